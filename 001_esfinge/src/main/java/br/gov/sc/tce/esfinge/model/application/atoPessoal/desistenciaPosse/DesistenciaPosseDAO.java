/*
 * Persistence for DesistenciaPosse records, with each operation restricted to the unidade gestora
 * passed in. Writes go through the inherited salvar and update methods and through session delete.
 * Lookups use native SQL or a Criteria query. Every Hibernate failure is rethrown as
 * SfingeApplicationException with a code per operation: 1304 insert, 1310 update, 1309 delete,
 * 1303 reads. None of these methods commits or closes the session; DesistenciaPosseBO does that
 * after calling them.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DesistenciaPosseDAO extends SfingeBusinessDAO {
	/**
	 * Holds the DesistenciaPosse class for the query calls. Each use fills it on first need, and
	 * because it is static it is shared by all DAO instances.
	 */
	static Class desistenciaPosseClass;

	public DesistenciaPosseDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Saves through the inherited salvar with the unidade gestora and returns the same bean it
	 * received.
	 */
	public DesistenciaPosse incluirDesistenciaPosse(DesistenciaPosse desistenciaPosse, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(desistenciaPosse, identificadorUnidadeGestora);

			return desistenciaPosse;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}

	/**
	 * Updates through the inherited update with the unidade gestora; a Hibernate failure becomes
	 * 1310.
	 */
	public DesistenciaPosse alterarDesistenciaPosse(DesistenciaPosse desistenciaPosse, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(desistenciaPosse, identificadorUnidadeGestora);

			return desistenciaPosse;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
	}

	/**
	 * Passes an HQL select to Session.delete, which deletes every object the query returns. Both
	 * the identifier and the unidade gestora must match, so a record of another unidade gestora
	 * with that identifier is not removed. No match deletes nothing.
	 */
	public void excluirDesistenciaPosse(long idDesistenciaPosse, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("Select desistenciaposse from DesistenciaPosse desistenciaposse where Identificador = ").append(idDesistenciaPosse).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Same delete-by-query form, but removes all records of one ResultadoConcurso within the
	 * unidade gestora.
	 */
	public void excluiPorResultadoConcurso(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("select desistenciaposse from DesistenciaPosse desistenciaposse where IdentificadorResultadoConcurso = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Native SQL query. Hibernate expands the {desistenciaPosse.*} and {desistenciaPosse}
	 * placeholders to the mapped columns and table alias, and each row becomes a DesistenciaPosse
	 * entity. No match yields an empty list.
	 */
	public List getListaDesistenciaPosse(long idResultadoConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {desistenciaPosse.*} FROM DesistenciaPosse {desistenciaPosse} ");

			sql.append(new StringBuffer(" WHERE desistenciaPosse.identificadorResultadoConcurso = ").append(idResultadoConcurso).toString());

			sql.append(new StringBuffer(" and desistenciaPosse.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "desistenciaPosse", (desistenciaPosseClass == null ? (desistenciaPosseClass = br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse.class) : desistenciaPosseClass));

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Runs the same query as getListaDesistenciaPosse, filtering by ResultadoConcurso identifier
	 * and unidade gestora.
	 */
	public List getLstDesistenciaPosse(long id, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {desistenciaPosse.*} FROM DesistenciaPosse {desistenciaPosse} ");

			sql.append(new StringBuffer(" WHERE desistenciaPosse.identificadorResultadoConcurso = ").append(id).toString());

			sql.append(new StringBuffer(" and desistenciaPosse.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "desistenciaPosse", (desistenciaPosseClass == null ? (desistenciaPosseClass = br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse.class) : desistenciaPosseClass));

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Returns every record of the unidade gestora, regardless of ResultadoConcurso or competência.
	 */
	public List getListDesistenciaPosse(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {desistenciaPosse.*} FROM DesistenciaPosse {desistenciaPosse} ");

			sql.append(new StringBuffer(" where desistenciaPosse.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "desistenciaPosse", (desistenciaPosseClass == null ? (desistenciaPosseClass = br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse.class) : desistenciaPosseClass));

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Filters by both unidade gestora and the competencia column; this is the query behind
	 * DesistenciaPosseBO.getLstDesistenciaPosseCompetencia.
	 */
	public List getListDesistenciaPossePorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {desistenciaPosse.*} FROM DesistenciaPosse {desistenciaPosse} ");

			sql.append(new StringBuffer(" where desistenciaPosse.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			sql.append(new StringBuffer(" and desistenciaPosse.competencia = ").append(competencia).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "desistenciaPosse", (desistenciaPosseClass == null ? (desistenciaPosseClass = br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse.class) : desistenciaPosseClass));

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Criteria lookup by resultadoConcurso.id and unidade gestora. uniqueResult gives null when
	 * nothing matches and throws HibernateException when more than one row does, which surfaces
	 * here as 1303.
	 */
	public DesistenciaPosse getChaveUnica(long idResultadoConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			DesistenciaPosse desistenciaPosse = null;
			desistenciaPosse = (DesistenciaPosse) super.getHibernateSession()
					.createCriteria((desistenciaPosseClass == null ? (desistenciaPosseClass = br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse.class) : desistenciaPosseClass)).add(Expression.eq("resultadoConcurso.id", new Long(idResultadoConcurso))).add(
							Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();

			return desistenciaPosse;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
}
