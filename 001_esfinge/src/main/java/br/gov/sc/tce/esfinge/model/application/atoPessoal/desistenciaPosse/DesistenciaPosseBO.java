/*
 * Business layer for DesistenciaPosse records linked to a ResultadoConcurso: it validates them,
 * passes them to DesistenciaPosseDAO and owns the transaction around each write. Every method
 * scopes data to the unidade gestora given at construction. Every method reaches the database
 * through one lazily created DAO bound to the session ID. Write methods call tratarRegrasNegocio
 * first, then the DAO, then commit; they roll back on Hibernate failure and close the Hibernate
 * session in finally. Import code uses verificarChaveUnica, verificarRegraImportacao and
 * insereImportacao, and verificarRegraImportacao gathers errors into a list instead of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class DesistenciaPosseBO extends SfingeBusinessBO {
	private DesistenciaPosseDAO instanceDesistenciaPosseDAO;

	private ResultadoConcurso resultadoConcurso;

	public DesistenciaPosseBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Creates the DAO on the first call and reuses it for the rest of this BO's life, so every
	 * method here shares one DAO bound to the session ID given at construction.
	 */
	public DesistenciaPosseDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDesistenciaPosseDAO == null) {
			instanceDesistenciaPosseDAO = new DesistenciaPosseDAO(super.getSessionID());
		}
		return instanceDesistenciaPosseDAO;
	}

	/**
	 * Validates, saves and commits in one transaction. A Hibernate failure rolls back and is
	 * reported as 4201 when it is a unique-key violation, otherwise as 1304. The session is closed
	 * whether or not the save succeeded.
	 */
	public DesistenciaPosse incluirDesistenciaPosse(DesistenciaPosse desistenciaPosse) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Runs before the DAO call, so an invalid date raises SfingeBusinessException 4204
			// without reaching the database.
			tratarRegrasNegocio(desistenciaPosse);
			desistenciaPosse = getInstanceDAO().incluirDesistenciaPosse(desistenciaPosse, super.getIdentificadorUnidadeGestora());
			super.commit();	
			return desistenciaPosse;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(4201);
			} else {
				throw new SfingeApplicationException(1304);
			}
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Same flow as inclusion but through an update; any Hibernate failure maps to 1310, with no
	 * unique-key distinction.
	 */
	public DesistenciaPosse alterarDesistenciaPosse(DesistenciaPosse desistenciaPosse) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			tratarRegrasNegocio(desistenciaPosse);

			desistenciaPosse = getInstanceDAO().alterarDesistenciaPosse(desistenciaPosse, super.getIdentificadorUnidadeGestora());
			super.commit();
			
			return desistenciaPosse;
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Rejects a desistance date on or before the day the contest result was homologated. Both
	 * dates are formatted as yyyyMMdd and parsed to long, so the comparison is by calendar day
	 * only. A desistance on the homologation day but at a later hour yields the same eight digits,
	 * counts as equal and fails with 4204. A null desistance date skips the check. The
	 * homologation date is reached through ResultadoConcurso, Especialidade and Concurso on the
	 * bean.
	 */
	public void tratarRegrasNegocio(DesistenciaPosse desistenciaPosse) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		if (desistenciaPosse.getDataDesistencia() != null) {
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
			long dtDesistencia = Long.parseLong(formatador.format(desistenciaPosse.getDataDesistencia()));
			long dtHomologacao = Long.parseLong(formatador.format(desistenciaPosse.getResultadoConcurso().getEspecialidade().getConcurso().getDataHomologacaoResultado()));

			if (dtDesistencia <= dtHomologacao) {
				throw new SfingeBusinessException(4204);
			}
		}
	}

	/**
	 * isCommit decides who owns the transaction. True commits, rolls back on failure and closes
	 * the session here. False leaves all three to the caller, so the delete can join a larger unit
	 * of work. Only the bean's id and this BO's unidade gestora select the row, and the bean is
	 * returned as received.
	 */
	public DesistenciaPosse excluirDesistenciaPosse(DesistenciaPosse desistenciaPosse, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().excluirDesistenciaPosse(desistenciaPosse.getId(), super.getIdentificadorUnidadeGestora());

			if (isCommit) {
				super.commit();	
			}
			
			return desistenciaPosse;
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309);
		} finally {
			if (isCommit) {
			super.closeHibernateSession();
			}
		}
	}

	/**
	 * Lists the records of one ResultadoConcurso in this unidade gestora, rewrapping a DAO failure
	 * as 1303 and closing the session afterwards.
	 */
	public List getListaDesistenciaPosse(long idResultadoConcurso) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListaDesistenciaPosse(idResultadoConcurso, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Returns the single record for the ResultadoConcurso in this unidade gestora, or null; unlike
	 * the list methods it does not close the Hibernate session.
	 */
	public DesistenciaPosse getChaveUnica(long idResultadoConcurso) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(idResultadoConcurso, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Import counterpart of incluirDesistenciaPosse, with the same validation, error codes and
	 * session handling, but the saved bean is not returned.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {

			tratarRegrasNegocio((DesistenciaPosse) obj);
			getInstanceDAO().incluirDesistenciaPosse((DesistenciaPosse) obj, super.getIdentificadorUnidadeGestora());
			super.commit();

		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(4201);
			} else {
				throw new SfingeApplicationException(1304);
			}
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Allows at most one record per ResultadoConcurso and unidade gestora: any existing match
	 * throws SfingeUniqueKeyException 4201, the same code a database unique violation gets on
	 * insert.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) obj;
		if (getChaveUnica(desistenciaPosse.getResultadoConcurso().getId()) != null) {
			throw new SfingeUniqueKeyException(4201);
		}
	}

	/**
	 * Import check that adds every rule failure to lstErro instead of stopping at the first, so
	 * one bean can yield both 2737 and 4204.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) bean;
		int competencia = 0;
		
		// If looking up the released competência throws, the trace is printed and competencia
		// stays 0 for the period check below.
		try {
			CompetenciaBO competenciaBO = new CompetenciaBO(sessionID, super.getIdentificadorUnidadeGestora());
			competencia = competenciaBO.getCompetenciaLiberada();
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
		
		Date dataDesistencia = desistenciaPosse.getDataDesistencia();
		
		/**
		 * Verifica erro 2737
		 * 
		 * Data de desistência é maior que a data final do período de competência.
		 */
		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dataDesistencia)) {
				lstErro.add(new SfingeBusinessException(2737));
		}

		// Repeats the day comparison from tratarRegrasNegocio, but adds error 4204 to the list
		// rather than throwing.
		if (dataDesistencia != null) {
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
			long dtDesistenciaLng = Long.parseLong(formatador.format(dataDesistencia));
			long dtHomologacao = Long.parseLong(formatador.format(desistenciaPosse.getResultadoConcurso().getEspecialidade().getConcurso().getDataHomologacaoResultado()));

			if (dtDesistenciaLng <= dtHomologacao) {
				lstErro.add(new SfingeBusinessException(4204));
			}
		}
	}

	/**
	 * No removal rules apply here; the list is left as given.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}

	/**
	 * Lists this unidade gestora's records for one competência value, rewrapping DAO failures as
	 * 1303 and closing the session.
	 */
	public List getLstDesistenciaPosseCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListDesistenciaPossePorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

}
