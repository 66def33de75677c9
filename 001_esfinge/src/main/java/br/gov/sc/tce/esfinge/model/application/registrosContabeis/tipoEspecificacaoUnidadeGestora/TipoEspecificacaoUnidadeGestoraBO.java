/*
 * Business layer for unit specification types: every public read goes through one DAO, created
 * lazily and tied to this object's session ID. The two list reads close the Hibernate session once
 * the rows are in hand, while getChaveUnica leaves it open. getCache turns the undated full list
 * into a map keyed by code.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoEspecificacaoUnidadeGestora;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaCompetenciaBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TipoEspecificacaoUnidadeGestoraBO extends TabelaBasicaCompetenciaBO {

    private TipoEspecificacaoUnidadeGestoraDAO tipoDeducaoDAO;
    private UnidadeGestoraBO unidadeGestoraBO;

    public TipoEspecificacaoUnidadeGestoraBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, 2, identificadorUnidadeGestora);
    }

    /**
     * Returns only the types in force on strDataCompetencia, using the DAO's inclusive date
     * bounds, and closes the session only after the DAO has copied every row into the list.
     */
    public List getTipoEspecificacaoUnidadeGestora (String strDataCompetencia) throws SfingeApplicationException, SfingeHibernateException{
        List list = getInstanceDAO().getTipoEspecificacaoUnidadeGestora(strDataCompetencia);
        super.closeHibernateSession();
        return list;
    }

    /**
     * Returns every type with no date filter; the session is closed after the DAO has returned the
     * full list.
     */
    public List getTipoEspecificacaoUnidadeGestora() throws SfingeApplicationException, SfingeHibernateException{
        List list = getInstanceDAO().getTipoEspecificacaoUnidadeGestora();
        super.closeHibernateSession();
        return list;
    }

    
    
    /**
     * Created at most once per BO, so later calls reuse the same DAO and therefore the same
     * session ID.
     */
    private TipoEspecificacaoUnidadeGestoraDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
        if (tipoDeducaoDAO == null){
            tipoDeducaoDAO = new TipoEspecificacaoUnidadeGestoraDAO(super.getSessionID());
        }
        return tipoDeducaoDAO;
    }


    public TipoEspecificacaoUnidadeGestora getChaveUnica(int codigoTipoEspecificacaoUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(codigoTipoEspecificacaoUnidadeGestora);
    }


    /**
     * Keys are the code as a decimal string, so code 7 is stored under "7"; a later bean with the
     * same code replaces an earlier one. Any failure, including a database error, yields null
     * instead of an exception, so callers must test for null before reading the map.
     */
    public HashMap getCache(int tipoEsfera) {

        HashMap hashMap = new HashMap();
        List lista = new ArrayList();

        try {
            lista = this.getTipoEspecificacaoUnidadeGestora();

            Iterator iter = lista.iterator();
            while (iter.hasNext()) {
                TipoEspecificacaoUnidadeGestora bean = (TipoEspecificacaoUnidadeGestora) iter.next();
                String chave = String.valueOf(bean.getCodigo());
                hashMap.put(chave, bean);
            }

            return hashMap;
        } catch (Exception e) {
            return null;
        }

    }

    
}
