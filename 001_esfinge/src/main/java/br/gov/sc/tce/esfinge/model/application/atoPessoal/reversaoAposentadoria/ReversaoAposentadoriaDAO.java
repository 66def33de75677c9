/*
 * Reads and writes reversal rows through the Hibernate session inherited from SfingeBusinessDAO.
 * Each read builds a native SQL string whose {reversaoAposentadoria.*} placeholder and the
 * "reversaoAposentadoria" alias are mapped to the ReversaoAposentadoria class. Every query filters
 * by the management unit, and joins with AtoPessoal filter both tables by it. A HibernateException
 * is wrapped in a SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for update and
 * 1309 for delete. Inserts take their key from the linked AtoPessoal, so that AtoPessoal must
 * already be persisted; the business class saves it first.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

public class ReversaoAposentadoriaDAO extends SfingeBusinessDAO{

	public ReversaoAposentadoriaDAO(String sessionID)throws SfingeApplicationException, SfingeHibernateException{
		super(sessionID);
	}

	public List getLstReversaoAposentadoria(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Hibernate expands the braces into the entity's mapped columns. It relies on the
			// alias given to createSQLQuery, so the alias in the FROM clause must keep the same
			// name.
			sql.append("SELECT {reversaoAposentadoria.*} ");
			sql.append("FROM ReversaoAposentadoria reversaoAposentadoria");
			// The int is appended as text; for example, unit 42 gives " where
			// identificadorUnidadeGestora = 42".
			sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );

			return super.getHibernateSession()
				.createSQLQuery( sql.toString(),
					"reversaoAposentadoria", 
					ReversaoAposentadoria.class)
				.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstReversaoAposentadoriaPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reversaoAposentadoria.*} ");
			sql.append("FROM   ReversaoAposentadoria reversaoAposentadoria, AtoPessoal atoPessoal ");
			// The join works because a reversal row stores its AtoPessoal's identificador as its
			// own key, as copied in incluirReversaoAposentadoria.
			sql.append("WHERE  reversaoAposentadoria.identificador = atoPessoal.identificador ");
			// The long competencia is appended as digits, so the filter matches exact numeric
			// values only.
			sql.append(new StringBuffer("AND    atoPessoal.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and reversaoAposentadoria.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			// The AtoPessoal side is filtered by the same unit as the reversal side, so only pairs
			// where both rows belong to that unit are returned.
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );

			return super.getHibernateSession()
				.createSQLQuery( sql.toString(),
					"reversaoAposentadoria", 
					ReversaoAposentadoria.class)
				.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public ReversaoAposentadoria getReversaoAposentadoriaPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// The parameter is matched against the IdentificadorAposentadoria column, not against
			// the reversal's own identificador key.
			sql.append(new StringBuffer("SELECT {reversaoAposentadoria.*} FROM ReversaoAposentadoria reversaoAposentadoria where IdentificadorAposentadoria = ").append(identificador).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			
			Query query = super.getHibernateSession()
				.createSQLQuery( sql.toString(),
					"reversaoAposentadoria", 
					ReversaoAposentadoria.class);
			// Limiting the query to one row lets uniqueResult return the first match, or null when
			// nothing matches, even if several rows share the value.
			query.setMaxResults(1);
			
			return (ReversaoAposentadoria) query.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	public ReversaoAposentadoria incluirReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The reversal shares its key with its AtoPessoal. getAtoPessoal() must be non-null
			// and already carry the id it received when it was saved.
			reversaoAposentadoria.setId(reversaoAposentadoria.getAtoPessoal().getId());
			// save only registers the object in the session. Nothing is committed here; the
			// caller's commit or rollback decides the outcome.
			super.getHibernateSession().save(reversaoAposentadoria);
			return reversaoAposentadoria;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}
	}
	public ReversaoAposentadoria alterarReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(reversaoAposentadoria, identificadorUnidadeGestora);
			return reversaoAposentadoria;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}
	public void excluirReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.delete(reversaoAposentadoria, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}
	
	/**
	 * Returns every reversal referring to the given retirement within the unit. The result is an
	 * empty list when none exist.
	 */
	public List getListaReversaoAposentadoriaPorAposentadoria(long idAposentadoria, int idUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reversaoAposentadoria.*} FROM ReversaoAposentadoria reversaoAposentadoria ");
			sql.append(new StringBuffer("WHERE reversaoAposentadoria.identificadorAposentadoria = ").append(idAposentadoria).toString());
			sql.append(new StringBuffer(" AND  reversaoAposentadoria.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());

			return super.getHibernateSession()
				.createSQLQuery( sql.toString(),
					"reversaoAposentadoria", 
					ReversaoAposentadoria.class)
				.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Recupera a listagem da reversao por cargo de um determinado atoPessoal.
	 * 
	 * @param idCargo id do Cargo.
	 * @param identificadorUnidadeGestora identificador da unidade gestora.
	 * @return listagem de reversao aposentadoria.
	 * @throws SfingeApplicationException.
	 * @throws SfingeHibernateException.
	 */
	public List getLstReversaoAposentadoriaPorCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reversaoAposentadoria.*} ");
			sql.append("FROM   ReversaoAposentadoria reversaoAposentadoria, AtoPessoal atoPessoal ");
			sql.append("WHERE  reversaoAposentadoria.identificador = atoPessoal.identificador ");
			// This filters by the cargo recorded on the AtoPessoal side of the join. The reversal
			// table is not checked for it.
			sql.append(new StringBuffer("AND    atoPessoal.identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" and reversaoAposentadoria.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );

			return super.getHibernateSession()
				.createSQLQuery( sql.toString(),
					"reversaoAposentadoria", 
					ReversaoAposentadoria.class)
				.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
