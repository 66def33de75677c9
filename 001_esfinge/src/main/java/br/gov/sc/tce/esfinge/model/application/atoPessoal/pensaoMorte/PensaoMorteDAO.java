/*
 * Reads and writes PensaoMorte records through classic Hibernate (net.sf.hibernate), and every
 * query is restricted to one identificadorUnidadeGestora. Most lookups build native SQL whose
 * {pensaoMorte.*} placeholder Hibernate expands into the columns mapped for PensaoMorte. Two
 * lookups use Criteria queries on mapped properties instead. Writes go through the session
 * inherited from SfingeBusinessDAO: save for insert, the base update for changes, and an
 * HQL-driven delete. Each HibernateException is rethrown as SfingeApplicationException with a code
 * per operation: 1303 for reads, 1304 for insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class PensaoMorteDAO extends SfingeBusinessDAO {

	/**
	 * The session string goes to SfingeBusinessDAO, which supplies the Hibernate session that
	 * every method here gets from getHibernateSession.
	 */
	public PensaoMorteDAO(String sessione)
        throws SfingeApplicationException, SfingeHibernateException {
		 super(sessione);
	}

	/**
	 * Both ints are appended as SQL literals. For example, unit 42 and competencia 5 give "where
	 * pensaoMorte.identificadorUnidadeGestora = 42 and pensaoMorte.competencia = 5". The result is
	 * a raw List of PensaoMorte, empty when no row matches.
	 */
	public List getListaPensaoMorte(int identificadorUnidadeGestora, int competencia)
	  throws SfingeApplicationException, SfingeHibernateException{
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pensaoMorte.*} FROM PensaoMorte {pensaoMorte} ");
			sql.append(new StringBuffer(" where pensaoMorte.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and pensaoMorte.competencia = ").append(competencia).toString());
		    Session hibernateSession = super.getHibernateSession();

		    // The alias "pensaoMorte" and the entity class tell Hibernate how to expand
		    // {pensaoMorte.*} and how to map each row, so the alias must match the name inside the
		    // braces.
		    Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
			return sqlQuery.list();

		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * The identificador argument is matched against the IdentificadorFalecimento column, not the
	 * record's own key, so this is the same filter as getListPensaoMortePorFalecimento, reduced to
	 * one row.
	 */
	public PensaoMorte getPensaoMortePorId(long identificador, int identificadorUnidadeGestora)
	  throws SfingeApplicationException, SfingeHibernateException {

		try {

			StringBuffer sql = new StringBuffer();
			sql.append(new StringBuffer("SELECT {pensaoMorte.*} FROM PensaoMorte pensaoMorte where IdentificadorFalecimento = ").append(identificador).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		    Session hibernateSession = super.getHibernateSession();

		    Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
		    // Capping the result at one row means uniqueResult returns the first match instead of
		    // throwing when several rows share the falecimento. It returns null when none match.
		    sqlQuery.setMaxResults(1);
		    return (PensaoMorte) sqlQuery.uniqueResult();
           
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * This has the same WHERE clause as getPensaoMortePorId but returns every matching row.
	 */
	public List getListPensaoMortePorFalecimento(long idFalecimento, int idUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException{
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pensaoMorte.*} FROM PensaoMorte pensaoMorte ");
			sql.append(new StringBuffer("WHERE IdentificadorFalecimento = ").append(idFalecimento).toString());
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
		    Session hibernateSession = super.getHibernateSession();
		    
		    Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
		    return sqlQuery.list();
			
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}

	public PensaoMorte incluirPensaoMorte(PensaoMorte pensaoMorte)
		  throws SfingeHibernateException, SfingeApplicationException{
		try {
			// The PensaoMorte takes its id from its AtoPessoal, so both share one key. The joins
			// below rely on this through pensaoMorte.identificador = atoPessoal.identificador. A
			// null getAtoPessoal() raises NullPointerException, which the HibernateException catch
			// does not wrap.
			pensaoMorte.setId(pensaoMorte.getAtoPessoal().getId());
			getHibernateSession().save(pensaoMorte);
			return pensaoMorte;
		} catch (HibernateException e){
			throw new SfingeApplicationException(1304, e);
		}
	}

	public PensaoMorte alterarPensaoMorte(PensaoMorte pensaoMorte, int identificadorUnidadeGestora)
		  throws SfingeHibernateException, SfingeApplicationException{

		try {
			
			// Persisting is left to the base update, which also receives the unit id. The same
			// instance that was passed in is returned.
			super.update(pensaoMorte, identificadorUnidadeGestora);            
			return pensaoMorte;
           
		} catch (HibernateException e){
			throw new SfingeApplicationException(1310, e);
		}
	}

	public void excluirPensaoMorte(PensaoMorte pensaoMorte, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException{
		try {
			
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT b");
			sql.append(" FROM  PensaoMorte b");
			// Only the id of the argument and the given unit select what is deleted, so the
			// argument's other fields play no part.
			sql.append(new StringBuffer(" WHERE identificador = ").append(pensaoMorte.getId()).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
		    // Session.delete(String) runs this HQL query and deletes each object it loads; the
		    // count it returns is ignored.
		    getHibernateSession().delete(sql.toString());
			
		} catch (HibernateException e){
			throw new SfingeApplicationException(1309, e);
		}
	}

    /**
     * The competencia filter applies to AtoPessoal's column, not to PensaoMorte's own competencia
     * as in getListaPensaoMorte(int, int). Both tables are restricted to the same unit.
     */
    public List getListaPensaoMortePorCompetencia(long competencia, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException{
        try {

            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {pensaoMorte.*} FROM PensaoMorte pensaoMorte, AtoPessoal atoPessoal ");
            sql.append(new StringBuffer(" where atoPessoal.competencia = ").append(competencia).toString());
            sql.append(" and pensaoMorte.identificador = atoPessoal.identificador");
            sql.append(new StringBuffer(" and pensaoMorte.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Session hibernateSession = super.getHibernateSession();

            Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
            return sqlQuery.list();

        } catch (HibernateException e){
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * With the same join and no competencia filter, this returns every PensaoMorte of the unit
     * that has an AtoPessoal row with the same identificador.
     */
    public List getListaPensaoMorte(int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException{
        try {

            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {pensaoMorte.*} FROM PensaoMorte pensaoMorte, AtoPessoal atoPessoal ");
            sql.append(" where pensaoMorte.identificador = atoPessoal.identificador");
            sql.append(new StringBuffer(" and pensaoMorte.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Session hibernateSession = super.getHibernateSession();

            Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
            return sqlQuery.list();

        } catch (HibernateException e){
            throw new SfingeApplicationException(1303, e);
        }
    }

    public PensaoMorte getChaveUnica(long idFalecimento, int identificadorUnidadeGestora)
    	throws SfingeApplicationException, SfingeHibernateException {
        try {
            PensaoMorte pensaoMorte = null;
            Session hibernateSession = super.getHibernateSession();

            // Criteria works on mapped property paths ("falecimento.id"), not column names.
            // Expression.eq takes Objects, hence the Long and Integer wrappers. If more than one
            // row matches, uniqueResult throws HibernateException, which becomes code 1303; no
            // match gives null.
            pensaoMorte = (PensaoMorte)hibernateSession.createCriteria(PensaoMorte.class)
									            .add(Expression.eq("falecimento.id", new Long(idFalecimento)))
									            .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
									            .uniqueResult();
            return pensaoMorte;
        } catch (HibernateException e){
            throw new SfingeApplicationException(1303, e);
        }
    }
    
	
	/**
	 * The record is found through its AtoPessoal by numeroAto and type, both within the unit.
	 * uniqueResult gives null for no match and fails, as code 1303, when several match.
	 */
	public PensaoMorte getPensaoMortePorAtoPessoal(String numeroAto, long idTipoAtoPessoal, int identificadorUnidadeGestora)
	  throws SfingeHibernateException, SfingeApplicationException {
        
        try {
	      	StringBuffer sql = new StringBuffer();
	      	sql.append("select {pensaoMorte.*} ");
	    	sql.append("from  PensaoMorte pensaoMorte, AtoPessoal atoPessoal ");
	      	sql.append("where pensaoMorte.identificador = atoPessoal.identificador");
	      	// numeroAto is bound as a parameter, never concatenated into the SQL
	      	sql.append(" and  atoPessoal.numeroAto = :numeroAto");
	      	sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
	      	sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	        sql.append(new StringBuffer(" and  pensaoMorte.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	        
	        Session hibernateSession = super.getHibernateSession();
	        Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pensaoMorte", PensaoMorte.class);
	        sqlQuery.setString("numeroAto", numeroAto);
	        return (PensaoMorte) sqlQuery.uniqueResult();
	        
	    } catch (HibernateException he) {
	    	throw new SfingeApplicationException(1303);
	    }
	}
	
    public List getLstPensaoMorteSemParecerControleInterno(int numeroCompetencia,
                                                         int identificadorUnidadeGestora)
      throws SfingeHibernateException, SfingeApplicationException {

        try {

            Session hibernateSession = super.getHibernateSession();

            // This uses ge, not eq, so numeroCompetencia 5 returns the unit's records for
            // competencia 5 and later, but only those whose indicativoParecerControleInterno is
            // still null.
            return hibernateSession.createCriteria(PensaoMorte.class)
                                        .add(Expression.ge("competencia", new Integer(numeroCompetencia)))
                                        .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                                        .add(Expression.isNull("indicativoParecerControleInterno"))
                                        .list();

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }
}
