/*
 * Applies business rules and transaction handling to liquidation reversal records on top of
 * EstornoLiquidacaoDAO, and scopes every DAO call to the unit identifier given at construction.
 * Each write runs the DAO call and then commits. A HibernateException that reaches the BO rolls
 * back and becomes a SfingeApplicationException, whose code depends on whether the database
 * reported a foreign-key or unique-key violation. Import support validates beans, checks the
 * unique key of date plus liquidation, and saves records without committing.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class EstornoLiquidacaoBO extends SfingeBusinessBO {
	
	/**
	 * Built on first use by getInstanceDAO and reused for the rest of this BO's life, so all of
	 * the BO's calls share one DAO and session ID.
	 */
	private EstornoLiquidacaoDAO instanceEstornoLiquidacaoDAO;
	
	/**
	 * Metodo:EstornoLiquidacaoBO
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 */
	public EstornoLiquidacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Metodo:getInstanceDAO
	 * 
	 * @return EstornoLiquidacaoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceEstornoLiquidacaoDAO == null)
			instanceEstornoLiquidacaoDAO = new EstornoLiquidacaoDAO(super.getSessionID());
		return instanceEstornoLiquidacaoDAO;
	}

	/**
	 * Metodo:getLstEstornoLiquidacao
	 * 
	 * @param liq
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEstornoLiquidacao(Liquidacao liq) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The DAO lets HibernateException escape here; it is mapped to 1303 below, and the
			// finally block closes the session either way.
			return getInstanceDAO().getLstEstornoLiquidacao(liq.getId(), super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Metodo:incluirEstornoLiquidacao
	 * 
	 * @param estornoLiquidacao
	 * @param liquidacao
	 * 
	 * @return EstornoLiquidacao
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao incluirEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao, Liquidacao liquidacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			
			// Formatting both dates as yyyyMMdd and parsing the digits to a long compares calendar
			// days only and drops the time of day. A reversal on the 5th and a liquidation on the
			// 6th of the same month give numbers one apart, so the reversal counts as earlier; two
			// times on the same day give equal numbers and pass.
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
			// Both beans must carry a non-null date, since SimpleDateFormat.format throws
			// NullPointerException on null.
			long dtEstornoLiquidacao = Long.parseLong(formatador.format(estornoLiquidacao.getDataEstorno()));			
			long dtLiquidacao = Long.parseLong(formatador.format(liquidacao.getDataLiquidacao()));
					
			// A reversal dated before its liquidation is rejected with business error 2554. This
			// happens before anything is written, so no rollback runs, and the finally block still
			// closes the session.
			if (dtEstornoLiquidacao < dtLiquidacao){
				throw new SfingeBusinessException(2554);
			}

			estornoLiquidacao = getInstanceDAO().incluirEstornoLiquidacao(estornoLiquidacao, super.getIdentificadorUnidadeGestora());
			super.commit();			
			return estornoLiquidacao;

		} catch (HibernateException e) {
			super.rollback();

			// Foreign-key violations and any unclassified failure both end as 1304; only a
			// unique-key violation gets its own code, 2552, the same one verificarChaveUnica
			// raises.
			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1304);

			if (super.isUniqueError(e))
				throw new SfingeApplicationException(2552);
			
			throw new SfingeApplicationException(1304);

		} finally {
			super.closeHibernateSession();

		}
	}

	/**
	 * Metodo:alterarEstornoLiquidacao
	 * 
	 * @param estornoLiquidacao
	 * @param liquidacao
	 * @return EstornoLiquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao alterarEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao, Liquidacao liquidacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {

			// The DAO saves through saveOrUpdateCopy, so the bean is written whether or not it was
			// already persistent.
			estornoLiquidacao = getInstanceDAO().alterarEstornoLiquidacao(estornoLiquidacao, super.getIdentificadorUnidadeGestora());
			super.commit();
			return estornoLiquidacao;

		} catch (HibernateException e) {
			super.rollback();

			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1310);

			if (super.isUniqueError(e))
				throw new SfingeApplicationException(2552);

			throw new SfingeApplicationException(1310);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Metodo:excluirEstornoLiquidacao
	 * 
	 * @param estornoLiquidacao
	 * @return EstornoLiquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao excluirEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			
			
			// Only the id is sent, together with this BO's unit, so a record of another unit
			// matches nothing; the bean passed in is returned unchanged.
			getInstanceDAO().excluirEstornoLiquidacao(estornoLiquidacao.getId(), super.getIdentificadorUnidadeGestora());
			super.commit();			
			return estornoLiquidacao;

		} catch (HibernateException e) {
			super.rollback();

			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1309);

			// Every failure on delete maps to 1309, whatever constraint caused it.
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(1309);
			
			throw new SfingeApplicationException(1309);

		} finally {
			super.closeHibernateSession();

		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro){
    }
	public void verificarRegraNegocioRem(List lstErro){
		
	}
	
	public void verificarRegraImportacao(Object bean, List lstErro)
	{
		EstornoLiquidacao estornoLiquidacao = (EstornoLiquidacao)bean;
		try
		{
			// Validation failures are collected rather than thrown: the error code becomes a
			// SfingeBusinessException appended to lstErro, letting the caller gather every problem
			// of an import.
			estornoLiquidacao.validate();
		}
		catch(SfingeValidateException e)
		{
			lstErro.add(new SfingeBusinessException(e.getErrorCode()));
		}
	}

	public boolean verificarRegraIndividual(){
		return false;
	}
	
	/**
	 * Metodo:insereImportacao
	 * 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Imported records go through the DAO's update path, which inserts or updates via
			// saveOrUpdateCopy; this method neither commits nor closes the session.
			getInstanceDAO().alterarEstornoLiquidacao((EstornoLiquidacao) obj, super.getIdentificadorUnidadeGestora());
		} catch (ClassCastException e) {
			// The cast runs inside the try, so a wrong object type surfaces as business error 1312
			// instead of a raw ClassCastException.
			throw new SfingeBusinessException(1312, e);
		}

	}
	
	/**
	 * Metodo:getListEstornoLiquidacaoPorCompetencia
	 * @param competencia
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListEstornoLiquidacaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		List lst = getInstanceDAO().getListEstornoLiquidacaoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		// The session is closed once the list is in hand.
		super.closeHibernateSession();
		return lst;
	}
	/**
	 * Metodo: getChaveUnica
	 * 
	 * @return EstornoLiquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao getChaveUnica(Date dataEstorno,long identificadorLiquidacao) throws SfingeApplicationException, SfingeHibernateException{
		return getInstanceDAO().getChaveUnica(dataEstorno, identificadorLiquidacao, super.getIdentificadorUnidadeGestora());
	}	
	/**
	 * Método para Validação da Chave Única.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		EstornoLiquidacao estornoLiq = (EstornoLiquidacao) obj;
		// A match on date plus liquidation in this unit means the record would duplicate an
		// existing one, so it is refused with 2552. The bean's liquidacao must be set, since its
		// id is read here.
		if (getChaveUnica(estornoLiq.getDataEstorno(), estornoLiq.getLiquidacao().getId()) != null) {
			throw new SfingeUniqueKeyException(2552);
		}
	}
	/**
	 * Metodo:listEstornoLiquidacaoPorCompetencias
	 * 
	 * @param competencias
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List listEstornoLiquidacaoPorCompetencias(List competencias) throws SfingeApplicationException, SfingeHibernateException {
		List lst = getInstanceDAO().listEstornoLiquidacaoPorCompetencias(competencias, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return lst;
	}
	
}
