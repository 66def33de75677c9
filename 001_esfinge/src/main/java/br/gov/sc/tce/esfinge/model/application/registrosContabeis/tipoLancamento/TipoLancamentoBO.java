/*
 * Business layer for entry types. The list read resolves the Tipolancamento class and passes it,
 * together with the competence loaded for this session and unit, to the base class's
 * getAvailableValores. Lookups by code go to a lazily created DAO.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoLancamento;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.List;

public class TipoLancamentoBO extends TabelaBasicaBO {

   
    public List getListTipoLancamento() throws SfingeApplicationException, SfingeHibernateException {

        // The Class object is resolved by name once and kept in a static field shared by all
        // instances. Concurrent first calls may each resolve it, but each stores the same Class.
        Class classe = classeCache;
        if (classe == null) {
            try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento");
            } catch (ClassNotFoundException e) {
                // A missing class is rethrown as an Error, so it falls outside the declared
                // checked exceptions.
                throw new NoClassDefFoundError(e.getMessage());
            }
            classeCache = classe;
            
        }
        return super.getAvailableValores(classe, MainRegistrosContabeis.loadCompetencia(super.getSessionID(),super.getIdentificadorUnidadeGestora()));
    }

    public TipoLancamentoBO(String sessionID) {
        super(sessionID, 2);
    }

 

    public Tipolancamento getChaveUnica(int codigoTipoLancamento) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(codigoTipoLancamento);
    }

    /**
     * Creates the DAO on the first call and returns the same one afterwards, bound to this BO's
     * session ID.
     */
    public TipoLancamentoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (tipoLancamentoDAO == null) {
            tipoLancamentoDAO = new TipoLancamentoDAO(super.getSessionID());
        }
        return tipoLancamentoDAO;
    }
    private TipoLancamentoDAO tipoLancamentoDAO = null;
    static Class classeCache;
}
