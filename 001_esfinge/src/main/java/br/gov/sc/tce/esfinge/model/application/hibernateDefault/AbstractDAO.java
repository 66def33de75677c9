/*
 * Base for Hibernate-backed DAOs that runs each insert, update and delete of an IObjectIdentifier
 * in its own transaction on the session from SfingeBusinessDAO, then closes that session in a
 * finally block. A HibernateException from any of the three writes becomes a
 * SfingeApplicationException whose code is chosen by the same two checks. preencher copies mapped
 * properties between entities through Hibernate class metadata, and the static competence helpers
 * only forward to Util.
 */
package br.gov.sc.tce.esfinge.model.application.hibernateDefault;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.JDBCException;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.metadata.ClassMetadata;

public abstract class AbstractDAO extends SfingeBusinessDAO {

	public AbstractDAO(String sfingeSessionID) throws SfingeHibernateException {
		super(sfingeSessionID);
	}

	/**
	 * Copies the mapped property values of the row a findByPk read into the caller's object; with
	 * no row the object is left as it is.
	 */
	protected void preencher(Object destino, Object lido) throws HibernateException, SfingeHibernateException {
		if (lido != null) {
			ClassMetadata metadata = getHibernateSession().getSessionFactory().getClassMetadata(destino.getClass());
			metadata.setPropertyValues(destino, metadata.getPropertyValues(lido));
		}
	}

	/**
	 * Deletes inside a fresh transaction. On failure the code falls back to 1309 unless
	 * isUniqueError matches first (20002) or isThereReference matches next (20001), so a failure
	 * that meets both checks reports 20002.
	 */
	public void deleteData(Object object, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Transaction transaction = getHibernateSession().beginTransaction();
			super.delete((IObjectIdentifier) object, identificadorUnidadeGestora);
			transaction.commit();
		} catch (HibernateException e) {
			long idError = 1309;
			if (isUniqueError(e)) {
				idError = 20002;
			} else if (isThereReference(e)) {
				idError = 20001;
			}
			throw new SfingeApplicationException(idError, e);
		} finally {
			// Runs on success and on failure, so the session is closed after every call, whatever
			// the outcome.
			super.closeHibernateSession();
		}
	}

	public void saveData(Object object, int action, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// action 2 means insert; anything else is an update
		if (action == 2) {
			insertData(object, identificadorUnidadeGestora);
		} else {
			updateData(object, identificadorUnidadeGestora);
		}
	}

	/**
	 * Same transaction handling and error mapping as deleteData, with 1310 as the fallback code.
	 */
	private void updateData(Object object, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Transaction tr = getHibernateSession().beginTransaction();
			super.update((IObjectIdentifier) object, identificadorUnidadeGestora);
			tr.commit();
		} catch (HibernateException e) {
			long idError = 1310;
			if (isUniqueError(e)) {
				idError = 20002;
			} else if (isThereReference(e)) {
				idError = 20001;
			}
			throw new SfingeApplicationException(idError, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Same as updateData, but it saves through salvar and falls back to 1304.
	 */
	private void insertData(Object object, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Transaction tr = getHibernateSession().beginTransaction();
			super.salvar((IObjectIdentifier) object, identificadorUnidadeGestora);
			tr.commit();
		} catch (HibernateException e) {
			long idError = 1304;
			if (isUniqueError(e)) {
				idError = 20002;
			} else if (isThereReference(e)) {
				idError = 20001;
			}
			throw new SfingeApplicationException(idError, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * True only when the exception is a JDBCException whose SQL error code is -8. Any other
	 * HibernateException makes the cast throw, and that exception, like a missing SQLException, is
	 * caught and read as false.
	 */
	private boolean isThereReference(HibernateException e) {
		try {
			if (((JDBCException) e).getSQLException().getErrorCode() == -8) {
				return true;
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * Static pass-throughs to Util; the competence arithmetic lives there.
	 */
	public static long obtemCompetenciaAnterior(long competenciaAtual) {		
		return Util.obtemCompetenciaAnterior(competenciaAtual);
	}
	
	public static long obtemPrimeiraCompetenciaAno(long competenciaAtual) {		
		return Util.obtemPrimeiraCompetenciaAno(competenciaAtual);
	}
	
	public static int obtemAnoCompetencia(long competenciaAtual){
		return Util.obtemAnoCompetencia(competenciaAtual);
	}
}
