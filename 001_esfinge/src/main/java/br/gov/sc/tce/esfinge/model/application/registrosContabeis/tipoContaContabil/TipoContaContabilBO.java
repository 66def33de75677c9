/*
 * Business operations for tipo conta contábil records. Listing goes through the TabelaBasicaBO
 * base class, using the competência that MainRegistrosContabeis loads for the current session and
 * unidade gestora. Lookup by code goes through a TipoContaContabilDAO that each BO creates on
 * first use and binds to its own session ID. The bean class is held in a static field shared by
 * all instances.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.List;

public class TipoContaContabilBO extends TabelaBasicaBO {
    
    private TipoContaContabilDAO tipoContaContabil = null;
    // Bean class, resolved by name on first use and cached
    static Class beanClass;
    
    public List getListTipoContaContabil() throws SfingeApplicationException, SfingeHibernateException {
            Class clazz = beanClass;
                if (clazz == null) {
                    try {
                        clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil");
                    } catch (ClassNotFoundException e) {
                        // A missing bean class surfaces as an Error, so callers that declare only
                        // the Sfinge exceptions are not forced to handle it.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    beanClass = clazz;
                }
                return super.getAvailableValores(clazz, MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
    }
    
    public TipoContaContabilBO(String sessionID){
        super(sessionID, 2);
    }
    
    public Tipocontacontabil getChaveUnica(int codigoTipoContaContabil) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(codigoTipoContaContabil);
    }
    
    /**
     * Repeated calls on the same BO return the same DAO instance; only the first call builds it,
     * and that is the only call that can throw SfingeHibernateException from the DAO constructor.
     */
    public TipoContaContabilDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
    	if(tipoContaContabil == null) {
    		tipoContaContabil = new TipoContaContabilDAO(super.getSessionID());
    	}
        return tipoContaContabil;
    }
}
