/*
 * Hibernate data access for AlteracaoAposentadoria rows, with every read and write scoped by
 * identificadorUnidadeGestora. Reads use native SQL built by appending numeric ids to the text.
 * Hibernate expands the {alias.*} placeholder into the mapped columns of the class registered
 * under that alias by createSQLQuery. Inserts use the session's save, while updates and deletes go
 * through the inherited update and delete. Each HibernateException is rewrapped as a
 * SfingeApplicationException whose code follows the operation: 1303 for reads, 1304 for insert,
 * 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class AlteracaoAposentadoriaDAO extends SfingeBusinessDAO {

	public AlteracaoAposentadoriaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Returns every record of the given unit. The value is an int, so appending it puts only a
	 * number into the query text.
	 */
	public List getListaAlteracaoAposentadoria(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
            
            StringBuffer sql = new StringBuffer();
			// Efetua consulta SQL para trazer as AlteracaoAposentadoria
            sql.append("SELECT {alteracaoAposentadoria.*} FROM AlteracaoAposentadoria alteracaoAposentadoria "); 
            sql.append(new StringBuffer().append("where alteracaoAposentadoria.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            Session hibernateSession = super.getHibernateSession();
            String sqlString = sql.toString();
            Class classe = AlteracaoAposentadoria.class;
  		    // The alias passed here must match the one in {alteracaoAposentadoria.*} and the FROM
  		    // clause, or Hibernate cannot map the columns onto the class.
  		    Query sqlQuery = hibernateSession.createSQLQuery(sqlString, "alteracaoAposentadoria", classe);
            return sqlQuery.list();
		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(1303L, hEx);
		} 
	}
	
	/**
	 * Returns all rows whose identificadorAposentadoria column equals idAposentadoria within the
	 * given unit.
	 */
	public List getListaAlteracaoAposentadoriaPorAposentadoria(long idAposentadoria, int idUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			// Efetua consulta SQL para trazer as AlteracaoAposentadoria daquela aposentadoria
            sql.append("SELECT {alteracaoAposentadoria.*} FROM AlteracaoAposentadoria alteracaoAposentadoria "); 
            sql.append(new StringBuffer().append("WHERE alteracaoAposentadoria.identificadorAposentadoria = ").append(idAposentadoria).toString());
            sql.append(new StringBuffer().append(" AND  alteracaoAposentadoria.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
            
            Session hibernateSession = super.getHibernateSession();
            String sqlString = sql.toString();
            Class classe = AlteracaoAposentadoria.class;
  		    Query sqlQuery = hibernateSession.createSQLQuery(sqlString, "alteracaoAposentadoria", classe);
            return sqlQuery.list();
		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(1303L, hEx);
		} 
	}
	
	/**
	 * The identificador argument is compared with the IdentificadorAposentadoria column, as in
	 * getListaAlteracaoAposentadoriaPorAposentadoria, not with the record's primary key.
	 */
	public AlteracaoAposentadoria getAlteracaoAposentadoriaPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			
			StringBuffer sql = new StringBuffer();
			// Efetua consulta SQL para trazer o AlteracaoAposentadoria pelo identificador da aposentadoria
			sql.append(new StringBuffer().append("SELECT {alteracaoAposentadoria.*} FROM AlteracaoAposentadoria alteracaoAposentadoria where IdentificadorAposentadoria = ").append(identificador).toString());
			sql.append(new StringBuffer().append(" and alteracaoAposentadoria.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            Session hibernateSession = super.getHibernateSession();
            String sqlString = sql.toString();
            Class classe = AlteracaoAposentadoria.class;
  		    Query sqlQuery = hibernateSession.createSQLQuery(sqlString, "alteracaoAposentadoria", classe);
  		    // Capping the query at one row means uniqueResult returns the first match, or null
  		    // when none matches, instead of failing when several rows match.
  		    sqlQuery.setMaxResults(1);
  		    return (AlteracaoAposentadoria)sqlQuery.uniqueResult();
		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(1303L, hEx);
		}
	}
	
	/* Método para incluir uma alteração de aposentadoria na respectiva tabela 
	 * @param              alteracaoAposentadoria - Objeto a ser inserido na tabela AlteracaoAposentadoria
	 * @return	 AlteracaoAposentadoria – Objeto que foi inserido na tabela correspondente                 
	 */
	public AlteracaoAposentadoria incluirAlteracaoAposentadoria (AlteracaoAposentadoria alteracaoAposentadoria)throws SfingeHibernateException, SfingeApplicationException {
		
		try {
			// This record shares its primary key with its AtoPessoal, so the id is copied from the
			// act before saving. The act must already carry its id, and a null act fails here with
			// a NullPointerException.
			alteracaoAposentadoria.setId(alteracaoAposentadoria.getAtoPessoal().getId());
            super.getHibernateSession().save(alteracaoAposentadoria);
			return alteracaoAposentadoria;
		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(1304L, hEx);
		}
	}
	
	/*
	 * Método para alterar uma alteração de aposentadoria na respectiva tabela
	 * @param               AlteracaoAposentadoria - O objeto a ser persistido  
	 * @return    			AlteracaoAposentadoria - O objeto persistido
	 */
	public AlteracaoAposentadoria alterarAlteracaoAposentadoria (AlteracaoAposentadoria alteracaoAposentadoria, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
	     	try {
	     		// The inherited update also receives the unit identifier, and any
	     		// HibernateException it raises is reported as 1310.
	     		super.update(alteracaoAposentadoria, identificadorUnidadeGestora);
			} catch (HibernateException hEx) {
				throw new SfingeApplicationException(1310L, hEx);
			}
			return alteracaoAposentadoria;
		}
	
	public void excluirAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Only this row is removed; AlteracaoAposentadoriaBO deletes the related proventos,
			// tempos de serviço and AtoPessoal with separate calls.
			super.delete(alteracaoAposentadoria, identificadorUnidadeGestora);
		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(1309L, hEx);
		}	
	}
	
	/**
	 * Joins each record to its AtoPessoal through the shared identificador and keeps those whose
	 * act has the given competencia. Both tables are filtered by the unit, so a row from another
	 * unit cannot match.
	 */
	public List getListaAlteracaoAposentadoriaPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Efetua consulta SQL para buscar as alterações de aposentadoria da competência informada
            sql.append("select {alt.*} "); 
            sql.append("from alteracaoAposentadoria alt, AtoPessoal ato "); 
            sql.append("where alt.identificador = ato.identificador ");
            
            sql.append(new StringBuffer().append("and alt.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(" ").toString());
            sql.append(new StringBuffer().append("and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(" ").toString());
            sql.append(new StringBuffer().append("and ato.competencia = ").append(competencia).toString());
            
            Session hibernateSession = super.getHibernateSession();
            String sqlString = sql.toString();
            			
            Class classe = AlteracaoAposentadoria.class;
            // The alias here is alt, matching the {alt.*} placeholder and the FROM clause.
            Query sqlQuery = hibernateSession.createSQLQuery(sqlString, "alt", classe);
           
			return sqlQuery.list();

		} catch (HibernateException hEx) {
			throw new SfingeApplicationException(
					1303L, hEx);
		}
	}
}
