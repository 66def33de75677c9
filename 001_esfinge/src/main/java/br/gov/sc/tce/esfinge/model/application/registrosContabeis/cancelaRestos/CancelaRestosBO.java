/*
 * Business operations for cancellations of restos a pagar (CancelamentoRestosAPagar), each scoped
 * to the unidade gestora given at construction. All persistence goes through a CancelaRestosDAO
 * that is built on first use. A save with query type 2 first rejects a second cancellation of the
 * same restos a pagar on the same calendar day, while other types go straight to the DAO. The list
 * methods rewrap DAO errors as code 1303 and close the Hibernate session in a finally block, but
 * save, delete and key lookups leave the session open. The import methods collect rule failures
 * into an error list, then insert or update depending on whether the bean already has an
 * identifier.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CancelaRestosBO extends SfingeBusinessBO {

	/**
	 * Returns true for any object, so the check at the top of saveProcess never blocks a save.
	 */
	public boolean businessValidation(Object object)
			throws SfingeValidateException {

		return true;
	}

	public void deleteProcess(Object bean) throws SfingeApplicationException,
			SfingeHibernateException {
		// The current unidade gestora is passed with the bean, so the DAO deletes within that unit
		// only.
		getInstanceDAO().deleteData(bean, this.getIdentificadorUnidadeGestora());

	}

	public void saveProcess(Object bean, int typeOfQuery)
			throws SfingeValidateException, SfingeApplicationException,
			SfingeHibernateException {
		if (this.businessValidation(bean)) {
			// CancelaRestosImpl uses type 2 for inclusion and type 0 for alteration, so only new
			// records get the same-day duplicate check.
			if (typeOfQuery == 2) {

				// a new cancellation is rejected if one already exists on the same date
				List list = new ArrayList();
				SimpleDateFormat simpleDataFormat = new SimpleDateFormat(
						"yyyy-MM-dd");

				// The pattern drops the time of day, so the query compares cancellations by
				// calendar day alone.
				String data = simpleDataFormat
						.format(((CancelamentoRestosAPagar) bean)
								.getDatacancelamento());

				list = getInstanceDAO().getCancRestosPagarPorDataCancelamento(
						((CancelamentoRestosAPagar) bean).getRestosapagar()
								.getIdentificador(), data,
						this.getIdentificadorUnidadeGestora());
				// A null result is treated like an empty one and lets the save go on.
				if (list != null) {
					if (list.size() > 0) {
						throw new SfingeApplicationException(20002L);
					}
				}
			}

			// Reached for every query type once the checks pass, and typeOfQuery is handed to the
			// DAO unchanged.
			getInstanceDAO().saveData(bean, typeOfQuery,
					this.getIdentificadorUnidadeGestora());

		}

	}

	/**
	 * Returns every cancellation linked to the given restos a pagar bean within this unidade
	 * gestora.
	 */
	public List getListCancelamentoRestosaPagarPagar(
			RestosAPagar restosapagarBean) throws SfingeApplicationException,
			SfingeHibernateException {
		List cancelamentorestosapagarList;
		try {
			cancelamentorestosapagarList = getInstanceDAO()
					.getListCancelamentoRestosaPagarPagar(restosapagarBean,
							this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {

			// Any application error from the DAO is rethrown under code 1303, with the original
			// kept as the cause.
			throw new SfingeApplicationException(1303L,
					e);
		} finally {
			// Runs on both success and failure, so the session is closed before the list reaches
			// the caller.
			super.closeHibernateSession();
		}
		return cancelamentorestosapagarList;
	}

	/**
	 * Starts null and is created once by getInstanceDAO, then reused for the life of this BO.
	 */
	private CancelaRestosDAO cancelaRestosDAO = null;

	public CancelaRestosDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is bound to the session ID this BO was constructed with.
		if (this.cancelaRestosDAO == null)
			this.cancelaRestosDAO = new CancelaRestosDAO(super.getSessionID());
		return this.cancelaRestosDAO;
	}

	/**
	 * Filters by competencia number within the current unidade gestora, with the same error
	 * wrapping and session closing as the other list methods.
	 */
	public List getLstCancelamentoPorCompetencia(long competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		List cancelamentoRestos;
		try {
			cancelamentoRestos = getInstanceDAO()
					.getLstCancelamentoPorCompetencia(competencia,
							getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,
					e);
		} finally {
			super.closeHibernateSession();
		}
		return cancelamentoRestos;
	}

	/**
	 * Lists all cancellations of the current unidade gestora with no further filter.
	 */
	public List getLstCancelamento() throws SfingeApplicationException,
			SfingeHibernateException {
		List cancelamentoRestos;
		try {
			cancelamentoRestos = getInstanceDAO().getLstCancelamento(
					getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,
					e);
		} finally {
			super.closeHibernateSession();
		}
		return cancelamentoRestos;
	}

	/**
	 * Creates a new instance of CancelaRestosBO class.
	 * 
	 * @param sessionId
	 */
	public CancelaRestosBO(String sessionId, int identificadorUnidadeGestora) {
		super(sessionId, identificadorUnidadeGestora);
	}

	/**
	 * Applies no rules, and the error list is left unchanged.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	/**
	 * Returns false unconditionally.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}

	/**
	 * Throws SfingeUniqueKeyException 1637 when this unidade gestora already has a cancellation
	 * with the same restos a pagar identifier and the exact same datacancelamento, compared as a
	 * full Date rather than a day string.
	 */
	public void verificarChaveUnica(Object obj)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		CancelamentoRestosAPagar cancelarestos = (CancelamentoRestosAPagar) obj;
		if (this.getChaveUnica(cancelarestos.getRestosapagar()
				.getIdentificador(), cancelarestos.getDatacancelamento()) != null) {
			throw new SfingeUniqueKeyException(1637L);
		}
	}

	/**
	 * Problems are collected rather than thrown: each failed rule appends a
	 * SfingeBusinessException, so one bean can add both 20921 and 1639.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		CancelamentoRestosAPagar cancelamentoRestosAPagar = (CancelamentoRestosAPagar) bean;

		CompetenciaBO competenciaBO = null;

		// Only both values being exactly zero is rejected, so 0.0 processado with 100.0 não
		// processado passes.
		if (cancelamentoRestosAPagar.getValornaoprocessado() == 0.0
				&& cancelamentoRestosAPagar.getValorprocessado() == 0.0) {
			lstErro.add(new SfingeBusinessException(20921L));
		}

		try {
			competenciaBO = new CompetenciaBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());

			// The cancellation date must fall within the competencia currently released for this
			// unidade gestora, as decided by Util.verificaPeriodoCompetencia.
			if (!Util.verificaPeriodoCompetencia(competenciaBO
					.getCompetenciaLiberada(), cancelamentoRestosAPagar
					.getDatacancelamento())) {
				lstErro.add(new SfingeBusinessException(1639L));
			}

		} catch (Exception e1) {
			// Any failure while loading the competencia or checking the period is reported as the
			// same error 1639 instead of being propagated.
			lstErro.add(new SfingeBusinessException(1639L));
		}
	}

	/**
	 * Returns the single matching cancellation, or null when none exists.
	 */
	public CancelamentoRestosAPagar getChaveUnica(long identificador,
			Date dataCancelamento) throws SfingeApplicationException,
			SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(identificador, dataCancelamento,
				super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Unlike saveProcess, runs no same-day query, so duplicates surface only as save errors.
	 */
	public void insereImportacao(Object obj)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		try {

			List list = new ArrayList();
			SimpleDateFormat simpleDataFormat = new SimpleDateFormat(
					"yyyy-MM-dd");

			String data = simpleDataFormat
					.format(((CancelamentoRestosAPagar) obj)
							.getDatacancelamento());

			// identifier 0 means a record not yet stored
			if (((CancelamentoRestosAPagar) obj).getIdentificador() == 0) {
				// Type 2 is the same type CancelaRestosImpl uses for SUB_CANCELA_RESTOS_INCLUIR.
				getInstanceDAO().saveData(obj, 2,
						super.getIdentificadorUnidadeGestora());
			} else {
				// A bean that already has an identifier is saved with type 0, the type used for
				// SUB_CANCELA_RESTOS_ALTERAR.
				getInstanceDAO().saveData(obj, 0,
						super.getIdentificadorUnidadeGestora());
			}

		} catch (SfingeApplicationException e) {
			// Errors recognised by SfingeBusinessDAO.isUniqueError become business error 1637, and
			// any other application error is rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(
						1637L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			// An object that is not a CancelamentoRestosAPagar fails the cast and is reported as
			// business error 1312, with the cause attached.
			throw new SfingeBusinessException(1312L,
					e);
		}
	}
}
