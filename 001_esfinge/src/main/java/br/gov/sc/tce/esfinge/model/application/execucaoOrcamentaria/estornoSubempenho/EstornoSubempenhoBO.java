/*
 * Business rules and transaction handling for EstornoSubempenho records, scoped to the managing
 * unit given at construction. Include and alter first check that the reversal date is not before
 * the sub-commitment's emission date. They then call the lazily created DAO and commit; on a
 * HibernateException they roll back and rethrow a coded application or business exception. Most
 * methods close the Hibernate session afterwards, but getChaveUnica and insereImportacao leave the
 * session and transaction to the caller. The import hooks report problems by adding to an error
 * list or by throwing, and never commit.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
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

import net.sf.hibernate.HibernateException;

public class EstornoSubempenhoBO extends SfingeBusinessBO {
	
	/**
	 * Created on first use and then reused by every method of this instance, so all calls share
	 * one DAO bound to this BO's session ID.
	 */
	private EstornoSubempenhoDAO instanceEstornoSubempenhoDAO;
	
	public EstornoSubempenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);		
	}
	
	public EstornoSubempenhoDAO getInstanceDAO()
	throws SfingeApplicationException, SfingeHibernateException {
		if (instanceEstornoSubempenhoDAO == null)
			instanceEstornoSubempenhoDAO = new EstornoSubempenhoDAO(super.getSessionID());
		return instanceEstornoSubempenhoDAO;
	}
	
	/**
	 * DAO failures arrive already wrapped and are rewrapped with code 1303. The finally block
	 * closes the session whether the query succeeded or not.
	 */
	public List getLstEstornoSubempenho(long idSubempenho)
	throws SfingeApplicationException, SfingeHibernateException {
		List lstEstornoSubempenho = null;
		
		try {
			lstEstornoSubempenho = this.getInstanceDAO().getLstEstornoSubempenho(idSubempenho, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException sae) {
			throw new SfingeApplicationException(1303, sae);
		} finally {
			this.closeHibernateSession();
		}
		
		return lstEstornoSubempenho;
	}
	
	/**
	 * The date check runs before the DAO call, so an early reversal date throws business exception
	 * 5215 before anything is saved and without a rollback. A unique-constraint violation becomes
	 * business exception 5212, and any other Hibernate error becomes application exception 1304.
	 * Errors while closing the session are ignored so they cannot hide the original outcome.
	 */
	public void incluiEstornoSubempenho(EstornoSubempenho estornoSubempenho)
	throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			
			this.dtEstornoSubempenhoMaiorIgualDtSubempenho(estornoSubempenho);
			this.getInstanceDAO().incluiEstornoSubempenho(estornoSubempenho, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException he) {
			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(he))
				throw new SfingeBusinessException(5212);
			throw new SfingeApplicationException(1304);
		} finally {
			try { 
				super.closeHibernateSession(); 
			} catch (Exception e) {}
		}
	}
	
	
	/**
	 * Follows the same order as incluiEstornoSubempenho, but every Hibernate failure maps to 1310,
	 * with no separate unique-key case.
	 */
	public void alteraEstornoSubempenho(EstornoSubempenho estornoSubempenho)
	throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			this.dtEstornoSubempenhoMaiorIgualDtSubempenho(estornoSubempenho);
			this.getInstanceDAO().alteraEstornoSubempenho(estornoSubempenho, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException he) {
			super.rollback();
			throw new SfingeApplicationException(1310);
		} finally {
			try { 
				super.closeHibernateSession(); 
			} catch (Exception e) {}
		}
	}
	
	
	/**
	 * With isCommit false, this method neither commits, rolls back nor closes the session, so the
	 * removal can join a larger transaction that the caller must finish. With isCommit true, it
	 * manages the transaction itself. A failure maps to 1309 in both modes.
	 */
	public void removeEstornoSubempenho(EstornoSubempenho estornoSubempenho, boolean isCommit)
	throws SfingeHibernateException, SfingeApplicationException {
		try {
			this.getInstanceDAO().removeEstornoSubempenho(estornoSubempenho.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit)
				super.commit();
		} catch (HibernateException he) {
			if (isCommit)
				super.rollback();
			throw new SfingeApplicationException(1309);
		} finally {
			try { 
				if (isCommit) {
					super.closeHibernateSession(); 
				}
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Formatting both dates as yyyyMMdd gives integers that sort like calendar days, so the time
	 * of day is ignored. A reversal on the same day as the emission passes even if its time is
	 * earlier. The bean must have its sub-commitment set.
	 */
	public void dtEstornoSubempenhoMaiorIgualDtSubempenho(EstornoSubempenho estornoSubempenho)
			throws SfingeBusinessException {
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		
		int dataEmissao = Integer.parseInt(sdf.format(estornoSubempenho.getSubempenho().getDataEmissao()));
		int dataEstorno = Integer.parseInt(sdf.format(estornoSubempenho.getDataEstorno()));
			
		if (dataEstorno < dataEmissao){
			throw new SfingeBusinessException(5215);
		}
	}

	public boolean verificarRegraIndividual() {
		return false;
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}
	
	public void verificarRegraNegocioRem(List lstErro) {
	}
	
	/**
	 * Unlike dtEstornoSubempenhoMaiorIgualDtSubempenho, this check compares full timestamps with
	 * after(). Both checks always run, so one bean can add two errors to lstErro. Validation
	 * errors keep their own code.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		EstornoSubempenho estornoSubempenho = (EstornoSubempenho)bean;
		
		Subempenho subempenho = estornoSubempenho.getSubempenho();		
		Date dataEstorno = estornoSubempenho.getDataEstorno();
		
		CompetenciaBO competenciaBO = null;
		
		if (subempenho.getDataEmissao().after(estornoSubempenho.getDataEstorno()))
			lstErro.add(new SfingeBusinessException(5215));

		try {
			estornoSubempenho.validate();
		} catch (SfingeValidateException sbe){
			lstErro.add(new SfingeBusinessException(sbe.getErrorCode()));
		}
	}
	
	/**
	 * Does not commit or close the session; the importing caller owns the transaction. A bean of
	 * the wrong type maps to 1312, and a Hibernate failure maps to 1304.
	 */
	public void insereImportacao(Object object)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			this.getInstanceDAO().incluiEstornoSubempenho((EstornoSubempenho)object, super.getIdentificadorUnidadeGestora());
		} catch (ClassCastException cce) {
			throw new SfingeBusinessException(1312, cce);
		} catch (HibernateException he) {
			throw new SfingeBusinessException(1304, he);
		}
	}
	
	/**
	 * Closes the session once the DAO returns the list.
	 */
	public List getLstEstornoSubempenhoCompetencia(long numCompetencia)
	throws SfingeApplicationException, SfingeHibernateException {
		List lstEstornoSubempenho = this.getInstanceDAO().getLstEstornoSubempenhoCompetencia(numCompetencia, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return lstEstornoSubempenho;
	}
	
	public EstornoSubempenho getChaveUnica(long numeroEstornoSubempenho, long idSubempenho)
	throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(numeroEstornoSubempenho, idSubempenho, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Reports a duplicate with the same code, 5212, that incluiEstornoSubempenho uses for a
	 * unique-constraint violation. A duplicate means a record with the same number exists for the
	 * same sub-commitment in this unit.
	 */
	public void verificarChaveUnica(Object dados)
	throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		EstornoSubempenho estornoSubempenho = (EstornoSubempenho)dados;
		if (this.getChaveUnica(estornoSubempenho.getNumeroEstornoSubempenho(), estornoSubempenho.getSubempenho().getId()) != null) {
			throw new SfingeUniqueKeyException(5212);
		}
	}
}
