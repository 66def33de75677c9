/*
 * Business rules for accounts rendered on advance funds (PrestacaoContasRecursoAntecipado), each
 * bound to one session and management unit. Saving runs businessValidation first and reaches the
 * DAO only when no record with the same write-off, date and unit exists; deleting goes straight to
 * the DAO. The two list methods read through the DAO, rewrap application errors as code 1303 and
 * close the Hibernate session in a finally block. Every DAO call goes through one
 * PrestacaoContasAntecipadoDAO that is created on first use.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

public class PrestacaoContasAntecipadoBO extends SfingeBusinessBO {

	/**
	 * Created by getInstanceDAO with this object's session ID and reused for every later call on
	 * the same object.
	 */
	private PrestacaoContasAntecipadoDAO prestacaoContasAntecipadoDAO =null;

	public PrestacaoContasAntecipadoDAO getInstanceDAO() throws SfingeApplicationException,SfingeHibernateException{
	    	
    		if(prestacaoContasAntecipadoDAO == null){
    			prestacaoContasAntecipadoDAO = new PrestacaoContasAntecipadoDAO(super.getSessionID());
    		}
    		return prestacaoContasAntecipadoDAO;
    }

    public PrestacaoContasAntecipadoBO(String sessionID,int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

	/**
	 * Rejects the record with code 5918 when a record already exists with the same payment
	 * write-off, the same accounting date and the same management unit. If the lookup fails with a
	 * Hibernate or application error, that error is raised and the record does not pass.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException {
    	PrestacaoContasRecursoAntecipado prestacaocontasantecipado = (PrestacaoContasRecursoAntecipado) object;
    	// getBaixarestos() must not be null, because its identifier is read before the lookup.
    	PrestacaoContasRecursoAntecipado lancamentocontabilmanual = getInstanceDAO().getPrestacaocontasantecipado(prestacaocontasantecipado.getBaixarestos().getIdentificador(),prestacaocontasantecipado.getDataPrestacaoContas(),super.getIdentificadorUnidadeGestora());
    	if(lancamentocontabilmanual != null){
    		throw new SfingeValidateException(5918);
    	}
		return true;
    }

    /**
     * Metodo deleteProcess.
     * @param object
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
        // The management unit passed to deleteData is this object's own, not one taken from the
        // record.
        getInstanceDAO().deleteData(object,super.getIdentificadorUnidadeGestora());
    }
    
    public  void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException{
		// businessValidation either returns true or throws, so the save only happens when no
		// duplicate was found; action is passed through unchanged.
		if(businessValidation(object))
			getInstanceDAO().saveData(object, action,super.getIdentificadorUnidadeGestora());
    }

    public List getListPrestacaoContasRecursoAntecipado() throws SfingeApplicationException, SfingeHibernateException{
    	try {
    		return getInstanceDAO().getListPrestacaoContasRecursoAntecipado(super.getIdentificadorUnidadeGestora());
    	} catch (SfingeApplicationException e) {
    		// The original exception is kept as the cause under code 1303; a
    		// SfingeHibernateException is not caught here and propagates as it is.
    		throw new SfingeApplicationException(1303,e);
    	} finally{
    		// Runs on success and failure alike, so each list call ends with the Hibernate session
    		// closed.
    		super.closeHibernateSession();
    	}
    } 
    
    /**
     * Metodo getLstPrestacaoContasRecursoAntecipado.
     * @param baixarestos
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstPrestacaoContasRecursoAntecipado(BaixaPagamentoRestosAPagar baixarestos) throws SfingeApplicationException, SfingeHibernateException{
        try {
    		// baixarestos must not be null; its identifier selects the records, which are further
    		// limited to this object's management unit.
    		return getInstanceDAO().getPrestacaoContasPorBaixaRestos(baixarestos.getIdentificador(),super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303,e);
        } finally{
        	super.closeHibernateSession();
        }
    } 
}
