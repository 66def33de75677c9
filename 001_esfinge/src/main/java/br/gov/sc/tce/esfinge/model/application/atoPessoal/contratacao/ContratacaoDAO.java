/*
 * Reads, inserts, updates and deletes Contratacao records, and each query and delete is limited to
 * the identificadorUnidadeGestora passed by the caller. Most reads build native SQL by appending
 * the numeric arguments into the text, and Hibernate maps the aliased columns back to Contratacao
 * objects; one read uses a Criteria query instead. Deletes run an HQL query through the session
 * and remove whatever it returns. Every method works through getHibernateSession from
 * SfingeBusinessDAO and wraps HibernateException in SfingeApplicationException, with one code
 * shared by the reads and separate codes for insert, update and delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class ContratacaoDAO extends SfingeBusinessDAO {

	public ContratacaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getLstContratacao(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		List lstContratacao = null;
		try {
			StringBuffer strQuery = new StringBuffer();

			// The braces in {a.*} and {a} are Hibernate placeholders that expand the alias into
			// the mapped Contratacao columns, which is what lets createSQLQuery return entities
			// instead of raw rows.
			strQuery.append("SELECT {a.*} FROM Contratacao {a} ");
			strQuery.append(
					new StringBuffer(" where a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// No matching rows gives an empty list; lstContratacao stays null only on the
			// exception path, and that path throws instead of returning.
			lstContratacao = this.getHibernateSession()
					.createSQLQuery(strQuery.toString(), "a", Contratacao.class).list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lstContratacao;
	}

	public List getLstContratacaoPorCompetencia(long competencia,
			int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		
		List lstContratacao = null;
		try {
			StringBuffer strQuery = new StringBuffer();
			
			// Contratacao and AtoPessoal share the identificador key (incluirContratacao copies
			// the AtoPessoal id onto the Contratacao), so the join pairs each contract with its
			// personnel act in order to filter on the act's competencia.
			strQuery.append("SELECT {contratacao.*} FROM Contratacao contratacao, AtoPessoal atoPessoal ");
			strQuery.append("where contratacao.identificador = atoPessoal.identificador ");
		strQuery.append(new StringBuffer(
				"and atoPessoal.competencia = ").append(competencia).toString());
		strQuery.append(new StringBuffer(" and contratacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		// The unit filter is applied to both tables, so a pair is returned only when both rows
		// belong to the caller's unit.
		strQuery.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			lstContratacao = this.getHibernateSession()
					.createSQLQuery(strQuery.toString(), "contratacao", Contratacao.class).list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return lstContratacao;
	}

	public List getLstContratacao(long id, boolean isClose, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		List lstContratacao = null;
		try {
			StringBuffer strQuery = new StringBuffer();
			// Matches on identificadorResultadoConcurso, so one competition result can yield
			// several contracts.
			strQuery.append(new StringBuffer("SELECT {contratacao.*} ").append(
					"FROM Contratacao contratacao where identificadorResultadoConcurso = ").append(id).toString());
			strQuery.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			lstContratacao = this.getHibernateSession()
					.createSQLQuery(strQuery.toString(), "contratacao", Contratacao.class).list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return lstContratacao;
	}

	public Contratacao getContratacao(long id, int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer strQuery = new StringBuffer();
			strQuery.append(new StringBuffer("SELECT {contratacao.*} ").append(
					"FROM Contratacao contratacao where identificadorResultadoConcurso = ").append(id).toString());
			strQuery.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = this.getHibernateSession().createSQLQuery(strQuery.toString(), "contratacao", Contratacao.class);
			// Capping the fetch at one row keeps uniqueResult from failing when several contracts
			// share the identificadorResultadoConcurso; the result is whichever row the database
			// returns first, or null when none match.
			sqlQuery.setMaxResults(1);

			return (Contratacao) sqlQuery.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public void incluirContratacao(Contratacao contratacao) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The Contratacao takes its primary key from its AtoPessoal, which must already be
			// set; a null AtoPessoal throws NullPointerException, which this catch does not
			// convert.
			contratacao.setId(contratacao.getAtoPessoal().getId());
			this.getHibernateSession().save(contratacao);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}
	}

	public void alterarContratacao(Contratacao contratacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(contratacao,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}

	public void excluirContratacao(long idContratacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer strSQL = new StringBuffer();
			// This is HQL over the mapped entity (c.id), not native SQL; Session.delete(String)
			// loads every object the query returns and deletes each, so a query with no match
			// deletes nothing and raises no error.
			strSQL.append("SELECT c FROM Contratacao c ");
			strSQL.append(new StringBuffer("WHERE c.id = ").append(idContratacao).toString());
			strSQL.append(new StringBuffer(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			this.getHibernateSession().delete(strSQL.toString());

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Exclui as contratações vinculadas a um resultado de concurso.
	 */
	public void excluirPorResultadoConcurso(long idResultadoConcurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Removes every contract of the competition result within the unit, possibly several,
			// through the same query-then-delete path as excluirContratacao.
			String strSQL =  new StringBuffer("select contratacao from Contratacao ")
					.append("contratacao where identificadorResultadoConcurso = ")
					.append(idResultadoConcurso)
					.append(" and identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora)
					.toString();
			this.getHibernateSession().delete(strSQL);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}

	public List getLstContratacaoPorCargo(long idCargo,
			int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		
		List lstContratacao = null;
		try {
			StringBuffer strQuery = new StringBuffer();
			
			// Same join as getLstContratacaoPorCompetencia, but the filter is on the act's
			// identificadorCargo instead of its competencia.
			strQuery.append("SELECT {contratacao.*} FROM Contratacao contratacao, AtoPessoal atoPessoal ");
			strQuery.append("where contratacao.identificador = atoPessoal.identificador ");
		strQuery.append(new StringBuffer(
				"and atoPessoal.identificadorCargo = ").append(idCargo).toString());
		strQuery.append(new StringBuffer(" and contratacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		strQuery.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			lstContratacao = this.getHibernateSession()
					.createSQLQuery(strQuery.toString(), "contratacao", Contratacao.class).list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return lstContratacao;
	}
	
	public List getContratacaoporCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// The list starts empty, but the catch rethrows, so a caller only ever receives the list
		// from the query.
		List list = new ArrayList();
		try {
			StringBuffer query = new StringBuffer();
			
			// Unlike getLstContratacaoPorCompetencia, this reads competencia from the Contratacao
			// table itself, with no join to AtoPessoal; the unqualified column names resolve
			// against that single table.
			query.append("SELECT  {contratacao.*} FROM Contratacao contratacao");
			query.append(new StringBuffer(" WHERE competencia = ").append(competencia).toString());
			query.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			list = this.getHibernateSession().createSQLQuery(query.toString(), "contratacao", Contratacao.class).list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return list;
	}
	/**
	 * Caches the Contratacao Class for getLstContratacaoSemParecerControleInterno; it is
	 * package-visible and filled on first use.
	 */
	static Class contratacaoClass;
	
	public List getLstContratacaoSemParecerControleInterno(
			int numeroCompetencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		
		List lstContratacao = null;
		try {
			Class clazz = null;
			
			// The first call resolves the class by name and stores it, and later calls reuse it. A
			// missing class becomes NoClassDefFoundError, which the HibernateException handler
			// does not catch.
			clazz = contratacaoClass;
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				contratacaoClass = clazz;
			}
			
			// Criteria conditions: competencia at or above numeroCompetencia (5 matches 5 and 6
			// but not 4), the same unit, and no internal-control opinion recorded yet.
			lstContratacao = this.getHibernateSession()
					.createCriteria(clazz)
					.add(Expression.ge("competencia",new Integer(numeroCompetencia)))
					.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
					.add(Expression.isNull("indicativoParecerControleInterno")).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lstContratacao;
	}

}
