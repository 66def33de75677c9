/*
 * Reads and writes Concurso beans through the net.sf.hibernate session inherited from
 * SfingeBusinessDAO. Reads are native SQL queries mapped onto Concurso under the alias concurso,
 * or a Criteria lookup for the unique key, and each is filtered by the unit identifier. Writes go
 * through the superclass's salvar and update, and deletions pass a query string to Session.delete.
 * Every HibernateException is rethrown as SfingeApplicationException with the cause kept, using
 * 1303 for reads, 1304 for insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

public class ConcursoDAO extends SfingeBusinessDAO {

	/**
	 * @param sessao
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public ConcursoDAO(String sessao) throws SfingeApplicationException, SfingeHibernateException {
		// The session string is handed to the superclass, which supplies getHibernateSession to
		// every method below.
		super(sessao);
	}
	
	/**
	 * Método responsável por localizar todos os concursos associados a unidade gestora, no repositório de dados.
	 */
	public List getListaConcurso(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			// {concurso.*} and {concurso} are Hibernate placeholders that expand to the Concurso
			// columns and table alias, matching the alias "concurso" given to createSQLQuery.
			sql.append("SELECT {concurso.*} FROM Concurso {concurso} ");
			// The unit identifier is appended as a number directly into the SQL text; the other
			// queries build their filters the same way.
			sql.append(new StringBuffer(" where concurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			// The Concurso Class is resolved by name once and cached in the static field shared by
			// all methods; a ClassNotFoundException becomes NoClassDefFoundError.
			Class classeConcurso = cacheClasseConcurso;
			if (classeConcurso == null) {
				try {
					classeConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cacheClasseConcurso = classeConcurso;
			}
			net.sf.hibernate.Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"concurso", classeConcurso);
			// All matching rows are returned; no match gives an empty list.
			return sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303,e);
		}
	}
	
	/**
	 * Método responsável por localizar todos os concurso associados a um texto jurídico , no repositório de dados.
	 */
	public List getListaConcursoPorTextoJuridico(long idTextoJuridico,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {concurso.*} FROM Concurso {concurso} ");
			// The filter is on the identificadorTextoJuridico column, combined with the unit
			// filter on the next line.
			sql.append(new StringBuffer(" WHERE concurso.identificadorTextoJuridico = ").append(idTextoJuridico).toString());
			sql.append(new StringBuffer(" and concurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class classeConcurso = cacheClasseConcurso;
			if (classeConcurso == null) {
				try {
					classeConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cacheClasseConcurso = classeConcurso;
			}
			net.sf.hibernate.Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"concurso", classeConcurso);
			return sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303,e);
		}
	}

	/**
	 * Método responsável por inserir um concurso no repositório de dados.
	 */
	public Concurso incluirConcurso(Concurso concurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {		
			// salvar also receives the unit identifier, and the same instance that was passed in
			// is returned.
			super.salvar(concurso , identificadorUnidadeGestora);
			return concurso;
		} catch (HibernateException e){
			throw new SfingeApplicationException(1304,e);
		}
	}
	
	/**
	 * Método responsável por alterar um concurso no repositório de dados.
	 */
	public Concurso alterarConcurso(Concurso concurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {
			// update receives the unit identifier as well; the argument is returned as is.
			super.update(concurso, identificadorUnidadeGestora);
			return concurso;
		} catch (HibernateException e){
			throw new SfingeApplicationException(1310,e);
		}
	}

	/**
	 * Método responsável por excluir um concurso do repositório de dados.
	 */
	public void excluirConcurso(Concurso concurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {
			// Session.delete with a query string deletes every object the query selects, so only
			// the concurso with this id inside the given unit is removed.
			String sql = new StringBuffer("select concurso from Concurso concurso where identificador = ").append(concurso.getId()).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			this.getHibernateSession().delete(sql);
		} catch (HibernateException e){
			throw new SfingeApplicationException(1309,e);
		}
	}
	
	/**
	 * Método responsável por excluir os concursos associados a um texto jurídico do repositório de dados.
	 */
	public void excluiConcursoPorTextoJuridico(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {
			// Deletes every concurso of the texto jurídico within the unit; when nothing matches,
			// nothing is deleted.
			String sql = new StringBuffer("select concurso from Concurso concurso where IdentificadorTextoJuridico = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			this.getHibernateSession().delete(sql);
		} catch (HibernateException e){
			throw new SfingeApplicationException(1309,e);
		}
	}
	
	public List getListaConcursoPorCompetencia(long competencia,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {concurso.*} FROM Concurso {concurso} ");
			// Filters on the competência column by exact number, within the unit.
			sql.append(new StringBuffer(" WHERE concurso.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and concurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class classeConcurso = cacheClasseConcurso;
			if (classeConcurso == null) {
				try {
					classeConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cacheClasseConcurso = classeConcurso;
			}
			net.sf.hibernate.Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"concurso", classeConcurso);
			return sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303,e);
		}
	} 
	
	/**
	 * Localiza o concurso pelo texto jurídico e pela unidade gestora, nunca sendo maior que 1 instância.
	 * @throws SfingeApplicationException 
	 */
	public Concurso getChaveUnica(long idTextoJuridico,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		Concurso concurso = null;
		try {
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			Class classeConcurso = cacheClasseConcurso;
			if (classeConcurso == null) {
				try {
					classeConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cacheClasseConcurso = classeConcurso;
			}
			// uniqueResult returns null when nothing matches. If more than one concurso shares the
			// texto jurídico and unit, it throws a HibernateException, which is reported as 1303.
			concurso = (Concurso) hibernateSession.createCriteria(classeConcurso).add( 
					Expression.eq("textoJuridico.id", new Long(idTextoJuridico))).add(
					Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))
				).uniqueResult();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
		
		return  concurso;
	}
	
	public List getListaConcurso(long idTipoEdital, long idTextoJuridico,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {concurso.*} FROM Concurso {concurso} ");
			sql.append(new StringBuffer(" WHERE concurso.identificadorTextoJuridico = ").append(idTextoJuridico).toString());
			// Adds the tipo de edital to the texto jurídico and unit filters; callers such as
			// ConcursoBO take the first row.
			sql.append(new StringBuffer(" and concurso.identificadorTipoEdital = ").append(idTipoEdital).toString());
			sql.append(new StringBuffer(" and concurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class classeConcurso = cacheClasseConcurso;
			if (classeConcurso == null) {
				try {
					classeConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cacheClasseConcurso = classeConcurso;
			}
			net.sf.hibernate.Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"concurso", classeConcurso);
			return sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303,e);
		}
	}
	
	/**
	 * Class cache shared by every ConcursoDAO instance and filled by whichever query runs first.
	 */
	static Class cacheClasseConcurso;
	 
	 
}
