/*
 * Reads and writes ResultadoConcurso rows through the Hibernate session that SfingeBusinessDAO
 * supplies for the session ID given to the constructor. Most reads build native SQL by appending
 * numeric parameters into a StringBuffer. They pass it to createSQLQuery with an alias, and
 * Hibernate expands that alias's {alias.*} placeholder into the mapped columns. Other reads use
 * Criteria, and the deletes use HQL. Every query and delete is limited to one
 * identificadorUnidadeGestora, so a caller always works inside a single unit. HibernateException
 * is rethrown as SfingeApplicationException: all reads share one code, and insert, update and
 * delete each have their own.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class ResultadoConcursoDAO extends SfingeBusinessDAO {

	/**
	 * The constructor must succeed before any method is used, because each method takes its
	 * Hibernate session from the superclass.
	 */
	public ResultadoConcursoDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Lists the unit's results that no Contratacao, DesistenciaPosse or AdmissaoNomeacao row of
	 * the same unit references yet. For unit 42 the SQL reads WHERE rc.identificador not in
	 * (SELECT ct.identificadorResultadoConcurso FROM Contratacao ct where
	 * ct.identificadorUnidadeGestora = 42) AND the same for the other two tables AND
	 * rc.identificadorUnidadeGestora = 42. A result already used by any of those tables therefore
	 * drops out.
	 */
	public List getLstResultadoConcurso(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			// The alias rc in {rc.*} must match the alias passed to createSQLQuery below, which
			// maps it to ResultadoConcurso.
			sql.append("SELECT {rc.*} FROM ResultadoConcurso rc");
			// Each fragment starts with a space because the buffer adds no separator between
			// appends.
			sql.append(new StringBuffer(
					" WHERE rc.identificador not in " +
					"(SELECT ct.identificadorResultadoConcurso " +
					"FROM Contratacao ct where ct.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificador not in " +
					"(SELECT dp.identificadorResultadoConcurso FROM DesistenciaPosse dp where dp.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificador not in " +
					"(SELECT an.identificadorResultadoConcurso FROM AdmissaoNomeacao an where an.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "rc", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * Uses Criteria instead of SQL: it filters the root by unit, then joins especialidade and its
	 * Concurso to match the concurso id.
	 */
	public List getLstResultadoConcurso(int identificadorUnidadeGestora, int identificadorConcurso) throws SfingeApplicationException, SfingeHibernateException {
		List lista = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			
			 Criteria criteria = hibernateSession.createCriteria(ResultadoConcurso.class); 
			criteria = criteria.add(
				Expression.eq("identificadorUnidadeGestora", new Integer(	identificadorUnidadeGestora)));
			
			// Calling list() on the nested criteria still returns ResultadoConcurso roots, since
			// Hibernate subcriteria run the root query. A HibernateException is rethrown, so the
			// caller never receives the initial null.
			lista = criteria.createCriteria("especialidade").createCriteria("Concurso").add(Expression.eq("id", new Long(	identificadorConcurso))).list();
		
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
		return lista;
	}

	/**
	 * Applies the same exclusion filter as the unit-wide listing, but for a single identificador.
	 * The list is empty when that result belongs to another unit or is already referenced by any
	 * of the three tables.
	 */
	public List getLstResultadoConcursoID(long idResultadoConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {rc.*} FROM ResultadoConcurso rc");
			sql.append(new StringBuffer(" WHERE rc.identificador = ").append(idResultadoConcurso).toString());
			
			sql.append(new StringBuffer(
					" AND   rc.identificador not in " +
					"(SELECT ct.identificadorResultadoConcurso " +
					"FROM Contratacao ct where ct.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificador not in " +
					"(SELECT dp.identificadorResultadoConcurso FROM DesistenciaPosse dp where dp.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificador not in " +
					"(SELECT an.identificadorResultadoConcurso FROM AdmissaoNomeacao an where an.identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "rc", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * Lista os resultados de concurso pelo identificadorEspecialidade, não pelo identificador.
	 */	
	public List getListaResultadoConcurso(long idEspecialidade, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {resultadoConcurso.*} FROM ResultadoConcurso {resultadoConcurso} ");
			// No exclusion subqueries here, so every result of the especialidade in the unit is
			// returned, whether or not other tables reference it.
			sql.append(new StringBuffer(" WHERE resultadoConcurso.identificadorEspecialidade = ").append(idEspecialidade).toString());
			sql.append(new StringBuffer(" AND   resultadoConcurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "resultadoConcurso", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * <p><b>Método responsável por inserir, no Banco de Dados, um objeto "resultadoConcurso", passado como parâmetro.</b><br/> 
	 * <b>como saida ele retorna o próprio objeto "resultadoConcurso".
	 * @param resultadoConcurso
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public ResultadoConcurso incluirResultadoConcurso(ResultadoConcurso resultadoConcurso,  int identificadorUnidadeGestora)  throws SfingeHibernateException, SfingeApplicationException {
		try {
			// salvar receives the unit id together with the entity, and the caller gets back the
			// very object it passed in.
			super.salvar(resultadoConcurso, identificadorUnidadeGestora);
			return resultadoConcurso;
		}catch(HibernateException e) {
			throw new SfingeApplicationException(1304, e); 
		}
	}
	
	/**
	 * <p><b>Método responsável por alterar, no Banco de Dados, um objeto "resultadoConcurso", passado como parâmetro.</b><br/> 
	 * <b>como saida ele retorna o próprio objeto "resultadoConcurso".
	 * @param resultadoConcurso
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public ResultadoConcurso alterarResultadoConcurso(ResultadoConcurso resultadoConcurso, int identificadorUnidadeGestora)  throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Update failures carry a code distinct from the insert code, so the caller can tell
			// which write failed.
			super.update(resultadoConcurso, identificadorUnidadeGestora);
			return resultadoConcurso;
		} catch(HibernateException e ) {
			throw new SfingeApplicationException(1310, e);
		}
	}

	/**
	 * <p><b>Método responsável por excluir, no Banco de Dados, o "resultadoConcurso" com o identificador e a unidade gestora passados como parâmetros.</b>
	 * @param idResultadoConcurso
	 * @param identificadorUnidadeGestora
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirResultadoConcurso(long idResultadoConcurso, int identificadorUnidadeGestora)  throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The string is HQL, not SQL. Session.delete(String) loads every object the query
			// returns and deletes each one, so no match deletes nothing and raises no error. The
			// deleted count it returns is ignored.
			String sql = new StringBuffer(
					"Select resultadoconcurso from ResultadoConcurso resultadoconcurso where Identificador = ")
					.append(idResultadoConcurso).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			Session hibernateSession = super.getHibernateSession();
			hibernateSession.delete(sql);
		} catch(HibernateException e ) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	public void excluirResultadoConcursoPorEspec(long idEspecialidade, int identificadorUnidadeGestora)  throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Deletes every result of the especialidade within the unit in one call, with the same
			// load-then-delete behaviour as excluirResultadoConcurso.
			String sql = new StringBuffer("select resultadoConcurso from ResultadoConcurso resultadoConcurso where identificadorEspecialidade = ").append(idEspecialidade).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			Session hibernateSession = super.getHibernateSession();
			hibernateSession.delete(sql);
		} catch(HibernateException e ) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	/**
	 * Joins ResultadoConcurso with Especialidade to keep results of one competencia whose
	 * especialidade belongs to the given concurso. Both tables are filtered by unit, so an
	 * especialidade of another unit cannot match. With competencia 5, concurso 7 and unit 42, the
	 * clause is WHERE resultadoConcurso.competencia = 5 and the join condition and
	 * especialidade.identificadorconcurso = 7 AND both unit columns = 42.
	 */
	public List getListaResultadoConcursoPorCompetencia(long competencia, long idConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {resultadoConcurso.*} FROM ResultadoConcurso resultadoConcurso, Especialidade especialidade ");
			sql.append(new StringBuffer(" WHERE resultadoConcurso.competencia = ").append(competencia).toString());
			sql.append(" and resultadoConcurso.identificadorEspecialidade = especialidade.identificador");
			sql.append(new StringBuffer(" and especialidade.identificadorconcurso = ").append(idConcurso).toString());
			sql.append(new StringBuffer(" AND especialidade.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" AND resultadoConcurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "resultadoConcurso", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * Same as the previous query without the especialidade join, so results from every concurso in
	 * the competencia are returned.
	 */
	public List getListResultadoConcursoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {resultadoConcurso.*} FROM ResultadoConcurso {resultadoConcurso} ");
			sql.append(new StringBuffer(" WHERE resultadoConcurso.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   resultadoConcurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "resultadoConcurso", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
		
	/**
	 * Looks up one result by especialidade, registration number and unit. uniqueResult returns
	 * null when nothing matches. When more than one row matches it throws HibernateException,
	 * which is rethrown with the read code.
	 */
	public ResultadoConcurso getChaveUnica(long idEspecialidade, long numeroInscricao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			ResultadoConcurso resultadoConcurso = null;
			Session hibernateSession = super.getHibernateSession();
			
			resultadoConcurso = (ResultadoConcurso) hibernateSession.createCriteria(ResultadoConcurso.class)
					.add(Expression.eq("especialidade.id", new Long(idEspecialidade)))
					.add(Expression.eq("numeroInscricaoAprovado", new Long(numeroInscricao)))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(	identificadorUnidadeGestora)))
					.uniqueResult();
			return resultadoConcurso;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * Finds results with this registration number in any especialidade of the concurso, and the IN
	 * subquery limits the especialidades to the same unit.
	 */
	public List getResultadoConcursoAdmissaoNomeacao(long numeroInscricaoAprovado, long idConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {rc.*} FROM ResultadoConcurso rc");
			sql.append(new StringBuffer(" WHERE rc.numeroInscricaoAprovado = ").append(numeroInscricaoAprovado).toString());
			sql.append(" AND   rc.identificadorEspecialidade IN (");
			sql.append(" SELECT e.identificador FROM Especialidade e");
			sql.append(new StringBuffer(" WHERE  e.identificadorConcurso = ").append(idConcurso).toString());
			// The subquery's closing parenthesis is appended together with the unit id, so the
			// outer unit filter on the next line falls outside the subquery.
			sql.append(new StringBuffer(" AND    e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "rc", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}
	
	/**
	 * The same query as the previous method, narrowed further by numeroCpfAprovado, which is
	 * appended after the subquery is closed.
	 */
	public List getResultadoConcursoAdmissaoNomeacaoUnico(long numeroInscricaoAprovado, long idConcurso, int identificadorUnidadeGestora, long numeroCpfAprovado) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {rc.*} FROM ResultadoConcurso rc");
			sql.append(new StringBuffer(" WHERE rc.numeroInscricaoAprovado = ").append(numeroInscricaoAprovado).toString());
			sql.append(" AND   rc.identificadorEspecialidade IN (");
			sql.append(" SELECT e.identificador FROM Especialidade e");
			sql.append(new StringBuffer(" WHERE  e.identificadorConcurso = ").append(idConcurso).toString());
			sql.append(new StringBuffer(" AND    e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(")").toString());
			sql.append(new StringBuffer(" AND   rc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" AND   rc.numeroCpfAprovado = ").append(numeroCpfAprovado).toString());
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "rc", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}	
	
	/**
	 * Matches a single especialidade directly instead of all especialidades of a concurso.
	 */
	public List getResultadoConcursoEspecialidade(long numeroInscricaoAprovado, long idEspecialidade, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {rc.*} FROM ResultadoConcurso rc");
			sql.append(new StringBuffer(" WHERE rc.numeroInscricaoAprovado = ").append(numeroInscricaoAprovado).toString());
			sql.append(new StringBuffer(" AND   rc.identificadorEspecialidade = ").append(idEspecialidade).toString());
			sql.append(new StringBuffer(" AND   rc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
						
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "rc", ResultadoConcurso.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}		
	}

/**
 * Criteria listing filtered by unit and by numeroCpfAprovado equal to servidorNumeroServidor. A
 * concurso id of 0 skips the concurso join, so the CPF's results across every concurso of the unit
 * are returned.
 */
public List getLstResultadoConcurso(int identificadorUnidadeGestora, int identificadorConcurso, long servidorNumeroServidor) throws SfingeApplicationException, SfingeHibernateException {
	List lista = null;
	try {
		Session hibernateSession = super.getHibernateSession();
		
		Criteria criteria = hibernateSession.createCriteria(ResultadoConcurso.class); 
		criteria = criteria.add(
			Expression.eq("identificadorUnidadeGestora", new Integer(	identificadorUnidadeGestora)))
		.add( Expression.eq("numeroCpfAprovado", new Long(servidorNumeroServidor)));
			
	// Concurso igual a 0 lista os resultados de todos os concursos
	if(identificadorConcurso != 0){
			// The returned subcriteria is discarded, but createCriteria attaches the join and its
			// restriction to the root criteria, so criteria.list() below still applies them.
			criteria.createCriteria("especialidade").createCriteria("Concurso").add(Expression.eq("id", new Long(	identificadorConcurso)));
	}
	lista = criteria.list();
	} catch (HibernateException e) {
		throw new SfingeApplicationException(1303,e);
	}
	return lista;
}
	
}
