/*
 * Reads and writes reintegration/readmission records through the Hibernate session inherited from
 * SfingeBusinessDAO, which is opened for the session ID given to the constructor. Every query is
 * scoped to one management unit: the unit is checked on ReintegracaoReadmissao and, where a query
 * joins AtoPessoal, on that table too. The join always uses the shared identificador column,
 * because a record's id is copied from its AtoPessoal when it is inserted. Native SQL reads are
 * mapped back to ReintegracaoReadmissao objects through an alias and the lazily loaded class
 * reference. Each HibernateException is rethrown as a SfingeApplicationException with a numeric
 * code.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

public class ReintegracaoReadimissaoDAO extends SfingeBusinessDAO {

	/**
	 * Passes the session ID to the superclass, which gives the later getHibernateSession() calls
	 * their session.
	 */
	public ReintegracaoReadimissaoDAO(String sessionID) throws SfingeApplicationException,	SfingeHibernateException {
		super(sessionID);
	}

	
	/**
	 * Returns the records whose AtoPessoal has the given type, with both rows in the given unit.
	 * For type 5 and unit 12 the WHERE clause ends with "identificadorTipoAtoPessoal = 5 AND
	 * reintegracaoReadmissao.identificadorUnidadeGestora = 12 AND
	 * atoPessoal.identificadorUnidadeGestora = 12".
	 */
	public List getListaReintegracaoReadimissao(long tipoReintegracaoReadmissao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reintegracaoReadmissao.*} FROM ReintegracaoReadmissao reintegracaoReadmissao, AtoPessoal atoPessoal ");		
			sql.append(new StringBuffer("WHERE reintegracaoReadmissao.identificador = atoPessoal.identificador AND atoPessoal.identificadorTipoAtoPessoal = ")
										.append(tipoReintegracaoReadmissao).toString());			
			
			sql.append(new StringBuffer(" AND  reintegracaoReadmissao.identificadorUnidadeGestora = ") 
											.append(identificadorUnidadeGestora).toString());
			
			sql.append(new StringBuffer(" AND  atoPessoal.identificadorUnidadeGestora = ") 
					.append(identificadorUnidadeGestora).toString());			

			// The alias "reintegracaoReadmissao" must match the {reintegracaoReadmissao.*}
			// placeholder, so Hibernate can expand it into the entity's columns and build
			// ReintegracaoReadmissao instances.
			Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "reintegracaoReadmissao", getReintegracaoReadmissaoClass());
			
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public ReintegracaoReadmissao incluirReintegracaoReadmissao(ReintegracaoReadmissao reintegracaoReadmissao) throws SfingeHibernateException, SfingeApplicationException{
		
		try {			
		    // The record takes its AtoPessoal's id as its own key. This is what lets the other
		    // queries join on identificador. It requires getAtoPessoal() to be non-null.
		    reintegracaoReadmissao.setId(reintegracaoReadmissao.getAtoPessoal().getId());
		    // The same instance that was saved, now carrying the copied id, is handed back to the
		    // caller.
		    getHibernateSession().save(reintegracaoReadmissao);
			return reintegracaoReadmissao;
			
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}
	
	
	public ReintegracaoReadmissao alterarReintegracaoReadmissao(ReintegracaoReadmissao reintegracaoReadmissao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {	
			
			// The superclass update receives the unit, and the caller gets back the object it
			// passed in.
			super.update(reintegracaoReadmissao,identificadorUnidadeGestora);
			return reintegracaoReadmissao;
			
			
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
	}
	
	
	/**
	 * Deletes through the Hibernate 2 Session.delete(String) form. That form runs the HQL query
	 * and deletes each object it returns. A record whose id is not in the given unit matches
	 * nothing and is left in place.
	 */
	public void excluirReintegracaoReadmissao(ReintegracaoReadmissao reintegracaoReadmissao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try{
			StringBuffer sql = new StringBuffer();			
			sql.append("SELECT rr FROM ReintegracaoReadmissao rr ");			
			// Only getId() is read from the argument, so an object holding just the id is enough.
			sql.append(new StringBuffer ("WHERE identificador = ").append(reintegracaoReadmissao.getId()).toString());
			sql.append(new StringBuffer (" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			getHibernateSession().delete(sql.toString());
		
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}	
	
	/**
	 * Returns true when at least one record in the unit points to the given dismissal/exoneration
	 * id. The whole matching list is loaded and only its size is checked.
	 */
	public boolean verificaReintegracaoReadmissao(long idDemissaoExoneracao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		
		try{			 
			String sql = new StringBuffer("SELECT {reintegracaoReadmissao.*} FROM ReintegracaoReadmissao reintegracaoReadmissao WHERE identificadorDemissaoExoneracao = ")
					.append(idDemissaoExoneracao)
					.append(" and identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora)
					.toString();
			
			Query sqlQuery = getHibernateSession().createSQLQuery(sql, "reintegracaoReadmissao", getReintegracaoReadmissaoClass());
			
			if (sqlQuery.list().size() != 0){
				return true;
			}
			
			return false;
			
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Returns every record of the unit, with no join to AtoPessoal and so with no filter on the
	 * act.
	 */
	public List getLstReintegracaoReadimissao(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reintegracaoReadmissao.*} FROM ReintegracaoReadmissao reintegracaoReadmissao");		
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ") 
											.append(identificadorUnidadeGestora).toString());
			
			Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "reintegracaoReadmissao", getReintegracaoReadmissaoClass());
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}		
	}
	
	/**
	 * Uses the same filter as verificaReintegracaoReadmissao but returns the matching records
	 * rather than a flag.
	 */
	public List getListaReintegracaoReadimissaoPorDemissaoExoneracao(long idDemissaoExoneracao, int idUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reintegracaoReadmissao.*} FROM ReintegracaoReadmissao reintegracaoReadmissao");		
			sql.append(new StringBuffer(" WHERE identificadorDemissaoExoneracao = ") 
											.append(idDemissaoExoneracao).toString());
			
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ") 
					.append(idUnidadeGestora).toString());

			
			Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "reintegracaoReadmissao", getReintegracaoReadmissaoClass());
			
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}	
	
	/**
	 * Same join as getListaReintegracaoReadimissao, but filters on the act's cargo instead of its
	 * type.
	 */
	public List getListaReintegracaoReadimissaoPorCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reintegracaoReadmissao.*} FROM ReintegracaoReadmissao reintegracaoReadmissao, AtoPessoal atoPessoal ");		
			sql.append(new StringBuffer("WHERE reintegracaoReadmissao.identificador = atoPessoal.identificador AND atoPessoal.identificadorCargo = ")
										.append(idCargo).toString());			
			
			sql.append(new StringBuffer(" AND  reintegracaoReadmissao.identificadorUnidadeGestora = ") 
											.append(identificadorUnidadeGestora).toString());
			
			sql.append(new StringBuffer(" AND  atoPessoal.identificadorUnidadeGestora = ") 
			.append(identificadorUnidadeGestora).toString());
			

			Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "reintegracaoReadmissao", getReintegracaoReadmissaoClass());
			
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}	
	
//	Obter a lista de reintegração/readmissão pela competência do ato pessoal
	public List getLstReintegracaoReadmissaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select {r.*}");
			sql.append(" from ReintegracaoReadmissao r, AtoPessoal a");
			sql.append(" where r.identificador = a.identificador");
			sql.append(new StringBuffer(" and r.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and a.competencia = ").append(competencia).toString());
			
			
			// The alias here is "r", to match the {r.*} placeholder built above.
			Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "r", getReintegracaoReadmissaoClass());
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
		
		
	}
	
	/**
	 * Looks up the single record whose AtoPessoal has this act number and type, with both rows in
	 * the unit. The act number is bound as the named parameter :numeroAto, while the numeric
	 * values are concatenated into the text.
	 */
	public ReintegracaoReadmissao getChaveUnica(String numeroAto, long idTipoAtoPessoal, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {			
		    StringBuffer sql = new StringBuffer();
		    sql.append("select {r.*} ");
		    sql.append("from  ReintegracaoReadmissao r, AtoPessoal atoPessoal ");
		    sql.append("where r.identificador = atoPessoal.identificador");
		    sql.append(" and  atoPessoal.numeroAto = :numeroAto");
		    sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ")
		    		.append(idTipoAtoPessoal).toString());
		    sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ") 
					.append(identificadorUnidadeGestora).toString());
		    sql.append(new StringBuffer(" and  r.identificadorUnidadeGestora = ") 
					.append(identificadorUnidadeGestora).toString());
			
		    Query sqlQuery= getHibernateSession().createSQLQuery(sql.toString(), "r", getReintegracaoReadmissaoClass());
		    sqlQuery.setString("numeroAto", numeroAto);
		    // uniqueResult gives null when no row matches. It throws a HibernateException when
		    // more than one row matches, and that exception ends up as code 1303 here.
		    return (ReintegracaoReadmissao) sqlQuery.uniqueResult();
			
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1303);
		}	
	}
	
	
	/*
	 *  Obtem a referencia da classe ReintegracaoReadmissao
	 */
	static Class reintegracaoReadmissaoClass;
	/**
	 * Loads the ReintegracaoReadmissao class by name on the first call and keeps it in the static
	 * field for later calls. A missing class is turned into NoClassDefFoundError, an unchecked
	 * error, so the query methods need not declare ClassNotFoundException.
	 */
	private Class getReintegracaoReadmissaoClass()
	{
		if (reintegracaoReadmissaoClass == null) {
			try {
				reintegracaoReadmissaoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao");
			}catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return reintegracaoReadmissaoClass;
	}	
}
