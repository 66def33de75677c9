/*
 * Applies the rules for TransferenciaNaoProcessadoProcessado records of one unit and hands reads
 * and writes to a NaoProcesParaProcesDAO that is created on first use and kept for the life of the
 * BO. Saves and imports turn a unique-key violation into code 1652. That is the same code
 * verificarChaveUnica raises when a transfer with the same RestosAPagar and date already exists.
 * The import check adds errors to the caller's list instead of throwing, and the two list methods
 * close the Hibernate session when they end.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NaoProcesParaProcesBO extends SfingeBusinessBO {
	public NaoProcesParaProcesBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		
	}
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}
	
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
		
	}

	/**
	 * Throws 1652 when getChaveUnica finds any stored transfer of this RestosAPagar identifier on
	 * this transfer date in the unit; a bean with no RestosAPagar fails with NullPointerException
	 * here.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		TransferenciaNaoProcessadoProcessado transferenciaNaoProcessadoProcessado = (TransferenciaNaoProcessadoProcessado)obj;
		RestosAPagar objRestosAPagar = transferenciaNaoProcessadoProcessado.getRestosapagar();
		
		if (this.getChaveUnica(objRestosAPagar.getIdentificador(), transferenciaNaoProcessadoProcessado.getDatatransferencia()) !=null)
			throw new SfingeUniqueKeyException(1652L);
	}
	
	public void verificarRegraImportacao(Object bean, List lstErro) {
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMM");	
		TransferenciaNaoProcessadoProcessado transferenciaNaoProcessadoProcessado = (TransferenciaNaoProcessadoProcessado)bean;
		CompetenciaBO competenciaBO=null;
		
		try{
			competenciaBO=new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());	
			// A transfer date outside the released competencia adds 51123; any exception raised
			// while creating CompetenciaBO or checking the period adds 51124 instead, while a bean
			// of the wrong type fails at the cast above, outside the try.
			if (!Util.verificaPeriodoCompetencia(competenciaBO.getCompetenciaLiberada(),transferenciaNaoProcessadoProcessado.getDatatransferencia()))	
				lstErro.add(new SfingeBusinessException(51123L));	
			
		}
		catch(Exception e) {
			lstErro.add(new SfingeBusinessException(51124L));			
		}	
	}
	
	/**
	 * Always returns true, so saveProcess always reaches the DAO.
	 */
	public boolean businessValidation(Object obj) throws SfingeValidateException {
		return true;
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
		getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());
	}
	/**
	 * boOperation reaches the DAO unchanged; a DAO error that isUniqueError recognises becomes
	 * 1652, and any other is rethrown as it is.
	 */
	public void saveProcess(Object object, int boOperation) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException {
		if (businessValidation(object)){
			try{
				
				getInstanceDAO().saveData(object, boOperation, super.getIdentificadorUnidadeGestora());
			}catch (SfingeApplicationException e) {
				if (super.isUniqueError(e)) {
					throw new SfingeApplicationException(1652L);
				} else {
					throw e;
				}
			 }
		}
	}

	public TransferenciaNaoProcessadoProcessado getChaveUnica(long idRestosAPagar, Date dataTransferencia) throws SfingeApplicationException, SfingeHibernateException{  
		return getInstanceDAO().getChaveUnica(idRestosAPagar,dataTransferencia, super.getIdentificadorUnidadeGestora());
	}
	
	public List getListTransferenciaNaoProcessadoProcessado(RestosAPagar restosAPagar) throws SfingeApplicationException, SfingeHibernateException {
		try {
		   
			return getInstanceDAO().getListTransferenciaNaoProcessadoProcessado(restosAPagar, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// The DAO already wraps Hibernate failures as 1303, so a failure here becomes 1303
			// wrapping 1303; the finally closes the session after success as well as failure.
			throw new SfingeApplicationException(1303L, e);
		} finally {			
			super.closeHibernateSession();
		}	
	}
	public List getListTransferenciaNaoProcessadoProcessoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
		   
			return getInstanceDAO().getListTransferenciaNaoProcessadoProcessoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {			
			super.closeHibernateSession();
		}	
	}

	
	/**
	 * Stamps the BO's unit on the bean before saving so the stored row belongs to it, then uses
	 * operation 2 when identificador is 0 and 0 otherwise; e.g. identificador 0 takes the first
	 * branch. Unique violations become SfingeBusinessException 1652 and a bean of another type
	 * 1312.
	 */
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException,SfingeBusinessException{
		
		try {		
			((TransferenciaNaoProcessadoProcessado)bean).setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());		
			if (((TransferenciaNaoProcessadoProcessado)bean).getIdentificador()==0){					
				getInstanceDAO().saveData(bean, 2, super.getIdentificadorUnidadeGestora());
			}else{					
				getInstanceDAO().saveData(bean, 0, super.getIdentificadorUnidadeGestora());
			}		
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {				
				throw new SfingeBusinessException(1652L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L,e);
		}	
	}
    
	
    /**
     * Creates the DAO with the BO's session ID on the first call and returns that same instance on
     * every later call.
     */
    public NaoProcesParaProcesDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
        if (naoProcesParaProcesDAO == null) {
        	naoProcesParaProcesDAO = new NaoProcesParaProcesDAO(super.getSessionID());
        }
        return naoProcesParaProcesDAO;
    }

    private NaoProcesParaProcesDAO naoProcesParaProcesDAO = null;

}
