/*
 * Reads and writes DemissaoExoneracao records through the Hibernate session that the
 * SfingeBusinessDAO superclass provides for a given session ID. Most lookups assemble native SQL
 * in a StringBuffer and map rows back to DemissaoExoneracao through the alias passed to
 * createSQLQuery. One lookup uses the Criteria API instead. Every query is limited to a unit
 * (identificadorUnidadeGestora), and joins to AtoPessoal match on a shared identificador, which
 * works because insertion gives each record the id of its act. Each HibernateException is rethrown
 * as SfingeApplicationException with a numeric code that differs between reads, insert, update and
 * delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DemissaoExoneracaoDAO extends SfingeBusinessDAO {

	/**
	 * The session ID goes to the superclass, which supplies the getHibernateSession and update
	 * calls used by every method below.
	 */
	public DemissaoExoneracaoDAO(String sessionID) throws SfingeApplicationException,SfingeHibernateException{
		super(sessionID);		
	}
	
	/**
	 * Returns every record of the unit. The {demissaoExoneracao.*} placeholder only expands when
	 * its alias equals the alias argument to createSQLQuery. For example, unit 7 yields "... where
	 * demissaoExoneracao.identificadorUnidadeGestora = 7".
	 */
	public List getLstDemissaoExoneracao(int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		List resultado = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {demissaoExoneracao.*} FROM DemissaoExoneracao {demissaoExoneracao} ");
			sql.append(new StringBuffer(" where demissaoExoneracao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "demissaoExoneracao", DemissaoExoneracao.class);

			// list() returns the mapped DemissaoExoneracao objects, or an empty list when the unit
			// has none.
			resultado = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}

		return resultado;
	}

	/**
	 * Combines two restrictions with AND: the record's unit, and the server id of its linked act.
	 */
	public List getLstDemissaoExoneracaoPorTipo(int identificadorUnidadeGestora, long idServidor) throws SfingeApplicationException,SfingeHibernateException {
		List resultado = null;
		try {
			StringBuffer sql = new StringBuffer();

			
			Session hibernateSession = super.getHibernateSession();
			Criteria crit = hibernateSession.createCriteria(DemissaoExoneracao.class);
			// Expression.eq takes an Object, so the primitives are boxed to match the mapped
			// property types.
			crit.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			// The sub-criteria joins the atoPessoal association, so the restriction added to
			// atoCrit applies to the act. crit.list() still returns DemissaoExoneracao roots.
			Criteria atoCrit = crit.createCriteria("atoPessoal");
			atoCrit.add(Expression.eq("servidor.id",new Long(idServidor)));
			resultado = crit.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		return resultado;
	}

	/**
	 * Builds the same unit-only WHERE clause as getLstDemissaoExoneracao, so it returns all
	 * records of the unit.
	 */
	public List getLstDemissaoExoneracaoTipo(int identificadorUnidadeGestora, long identificador) throws SfingeApplicationException,SfingeHibernateException {
		List resultado = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {demissaoExoneracao.*} FROM DemissaoExoneracao {demissaoExoneracao} ");
			sql.append(new StringBuffer(" where demissaoExoneracao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "demissaoExoneracao",
					DemissaoExoneracao.class);

			resultado = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}

		return resultado;
	} 
	 
	 
	/**
	 * Joins each record to its act on the shared identificador and keeps acts whose type equals
	 * the first argument. The unit is checked on both tables. With type 2 and unit 7 the clause
	 * ends "...identificadorTipoAtoPessoal = 2 and demissaoExoneracao.identificadorUnidadeGestora
	 * = 7 and atoPessoal.identificadorUnidadeGestora = 7".
	 */
	public List getLstDemissaoDispensaExoneracao(long identificador, int identificadorUnidadeGestora)  throws SfingeApplicationException,SfingeHibernateException {

		List resultado = null;

		try {
			StringBuffer sql = new StringBuffer();
			// Only demissaoExoneracao is in braces, so only its columns are mapped. atoPessoal
			// serves purely as a filter.
			sql.append("SELECT {demissaoExoneracao.*} FROM DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal ");
			sql.append(new StringBuffer("WHERE demissaoExoneracao.identificador = atoPessoal.identificador AND atoPessoal.identificadorTipoAtoPessoal = ").append(identificador).toString());
			sql.append(new StringBuffer(" and demissaoExoneracao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "demissaoExoneracao",
					DemissaoExoneracao.class);

			resultado = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}

		return resultado;
	}
	
	/**
	 * Uses the same join and unit checks as the type lookup, but filters on the act's competencia.
	 */
	public List getLstDemissaoDispensaExoneracaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
 
		List resultado = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {demissaoExoneracao.*} FROM DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal ");
			sql.append(new StringBuffer("WHERE demissaoExoneracao.identificador = atoPessoal.identificador AND atoPessoal.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and demissaoExoneracao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "demissaoExoneracao",
					DemissaoExoneracao.class);

			resultado = sqlQuery.list();
		} catch (HibernateException e) {
        	
     	        throw new SfingeApplicationException(1303L,e);
		}

		return resultado;
	} 

	/**
	 * The act's id is copied into the record before saving, so both share one key, and the join
	 * queries depend on that. A record without an act fails with a NullPointerException, which
	 * this catch does not wrap.
	 */
	public DemissaoExoneracao incluirDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao)  throws SfingeHibernateException,SfingeApplicationException {
		try {
			demissaoExoneracao.setId(demissaoExoneracao.getAtoPessoal().getId());	
			super.getHibernateSession().save(demissaoExoneracao);			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}	
		return demissaoExoneracao;
	}

	/**
	 * Hands the update and the unit to the superclass. Only a HibernateException is translated,
	 * using the update code.
	 */
	public DemissaoExoneracao alterarDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException {
		try { 
			super.update(demissaoExoneracao, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
		return demissaoExoneracao;
	}

	/**
	 * Session.delete(String) runs the HQL query and deletes each object it returns. A record whose
	 * unit differs from the argument therefore stays in place. For id 42 and unit 7 the query
	 * reads "SELECT de FROM DemissaoExoneracao de WHERE identificador = 42 AND
	 * identificadorUnidadeGestora = 7".
	 */
	public void excluirDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException {
		try {		
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT de FROM DemissaoExoneracao de ");
			sql.append(new StringBuffer("WHERE identificador = ").append(demissaoExoneracao.getId()).toString());
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			super.getHibernateSession().delete(sql.toString());
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L,e);
		}	
	}


	/**
	 * Joins each record to its act and keeps those whose act has the given cargo id. The unit is
	 * checked on both tables. The alias "dem" must match the one given to createSQLQuery.
	 */
	public List getLstDemissaoExoneracaoPorCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
 
		List resultado = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {dem.*} FROM DemissaoExoneracao dem, AtoPessoal ato ");
			sql.append(new StringBuffer("WHERE dem.identificador = ato.identificador AND ato.identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" and dem.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString()); 	
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "dem", DemissaoExoneracao.class);
			resultado = sqlQuery.list();
		} catch (HibernateException e) {
     	     throw new SfingeApplicationException(1303L,e);
		}
		return resultado;
	}

	/**
	 * Filters on the record's own competencia and unit columns with no join. The initial empty
	 * list is replaced by the query result whenever the query succeeds.
	 */
	public List getDemissaoExoneracao(long anoCompetencia,int codigoUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		List lstAposentadoria = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {dem.*} FROM DemissaoExoneracao dem");
			sql.append(new StringBuffer(" WHERE competencia = ").append(anoCompetencia).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(), "dem",
					DemissaoExoneracao.class);

			lstAposentadoria   = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return lstAposentadoria;
	}	

	/**
	 * Finds one record by server registration number through a three-way join from record to act
	 * (shared identificador) and from act to server. Only acts of the listed types count, and the
	 * unit must match on all three tables.
	 */
	public DemissaoExoneracao getDemissaoExoneracaoAtoPessoal(String matricula, int codigoUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

		DemissaoExoneracao theDemissaoExoneracao   = null;
		try {
			// The type list is spliced as literal text into the IN clause, so changing which act
			// types qualify means editing this string.
			String tipoAtos     = "3, 4,5";

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {de.*} ");			
			sql.append(" FROM DemissaoExoneracao de, AtoPessoal ap, Servidor s ");
			sql.append(" where de.identificador = ap.identificador");
			sql.append(" and   ap.identificadorServidor = s.identificador");
			sql.append(" and   ap.identificadorTipoAtoPessoal IN (");
			sql.append(tipoAtos);
			sql.append(new StringBuffer(")").toString());
			// matricula is bound as a parameter instead of being concatenated into the SQL
			sql.append(" and   s.numeroMatricula = :numeroMatricula ");
			sql.append(new StringBuffer(" and   de.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			sql.append(new StringBuffer(" and   ap.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			sql.append(new StringBuffer(" and   s.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			
		    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    		sql.toString(), "de",
		            DemissaoExoneracao.class);			 
		    // The name must equal the :numeroMatricula placeholder in the SQL, or Hibernate
		    // rejects the query when it runs.
		    sqlQuery.setString("numeroMatricula", matricula);
		    sqlQuery.setMaxResults(1);
			// uniqueResult returns null when nothing matches, so callers receive null rather than
			// an exception.
			theDemissaoExoneracao= (DemissaoExoneracao) sqlQuery.uniqueResult();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		
		return theDemissaoExoneracao;
	}
	
	/**
	 * Finds the record for a server's registration number among acts of type 16 in the unit;
	 * returns null when nothing matches.
	 */
	public DemissaoExoneracao getDemissaoExoneracaoAtoPessoalDesligamento(String matricula, int codigoUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

		DemissaoExoneracao theDemissaoExoneracao   = null;
		try {			
			// The query matches getDemissaoExoneracaoAtoPessoal except for this single act type.
			String tipoAtos ="16";

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {de.*} ");			
			sql.append(" FROM DemissaoExoneracao de, AtoPessoal ap, Servidor s ");
			sql.append(" where de.identificador = ap.identificador");
			sql.append(" and   ap.identificadorServidor = s.identificador");
			sql.append(" and   ap.identificadorTipoAtoPessoal IN (");
			sql.append(tipoAtos);
			sql.append(new StringBuffer(")").toString());
			sql.append(" and   s.numeroMatricula = :numeroMatricula ");
			// The unit is checked on the record, the act and the server, so a registration number
			// that also exists in another unit cannot match there.
			sql.append(new StringBuffer(" and   de.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			sql.append(new StringBuffer(" and   ap.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			sql.append(new StringBuffer(" and   s.identificadorUnidadeGestora = ").append(codigoUnidadeGestora).toString());
			
		    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    		sql.toString(), "de",
		            DemissaoExoneracao.class);			 
		    sqlQuery.setString("numeroMatricula", matricula);
		    // With several acts for the same registration number, the first row is returned instead
		    // of uniqueResult throwing.
		    sqlQuery.setMaxResults(1);
			theDemissaoExoneracao= (DemissaoExoneracao) sqlQuery.uniqueResult();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		
		return theDemissaoExoneracao;
	}
	
   
}
