/*
 * Data access for EstornoSubempenho, working through the Hibernate session that SfingeBusinessDAO
 * binds to the given session ID. Lists are loaded with native SQL mapped to the entity through an
 * alias. The sum and the delete use Hibernate queries, and the unique-key lookup uses a Criteria;
 * every query is limited to the managing unit passed in. Writes go through the base class methods
 * salvar and update and never commit, so ending the transaction is up to the business layer. Most
 * readers wrap HibernateException as application exception 1303. The write methods and
 * getEstornoSubempenho let it propagate, so callers can roll back.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class EstornoSubempenhoDAO extends SfingeBusinessDAO {

	public EstornoSubempenhoDAO(String sessionID)
	throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getLstEstornoSubempenho(long idSubempenho, int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Hibernate expands {estornoSubempenho.*} into the entity's mapped columns for the
			// alias given as the second argument of createSQLQuery, so the two names must match.
			sql.append("SELECT {estornoSubempenho.*} FROM EstornoSubempenho estornoSubempenho ");
			sql.append(new StringBuffer("WHERE estornoSubempenho.identificadorSubempenho = ").append(idSubempenho).toString());
			sql.append(new StringBuffer(" AND  estornoSubempenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			return super.getHibernateSession().createSQLQuery(sql.toString(), "estornoSubempenho", br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho.class).list();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}
	}
	
	/**
	 * Runs the same query as getEstornoSubempenhoPorSubempenho, but a HibernateException reaches
	 * the caller unwrapped.
	 */
	public List getEstornoSubempenho(Subempenho subempenho, int
			identificadorUnidadeGestora) throws HibernateException, 
			SfingeHibernateException {

		StringBuffer sql = new StringBuffer();
		sql.append("select {e.*} ");
		sql.append("from EstornoSubempenho e ");
		sql.append(new StringBuffer("where e.identificadorSubEmpenho = ").append(subempenho.getId()).toString());
		sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		
		return getHibernateSession().createSQLQuery(sql.toString(), 
				"e", br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans
				.EstornoSubempenho.class).list();
		
	}
	
	
	public void incluiEstornoSubempenho(EstornoSubempenho estornoSubempenho, int identificadorUnidadeGestora)
	throws HibernateException, SfingeHibernateException {
		super.salvar(estornoSubempenho, identificadorUnidadeGestora);
	}

		
	
	public void alteraEstornoSubempenho(EstornoSubempenho estornoSubempenho, int identificadorUnidadeGestora)
	throws HibernateException, SfingeHibernateException {
		super.update(estornoSubempenho, identificadorUnidadeGestora);
	}

	
	
	public void removeEstornoSubempenho(long id, int identificadorUnidadeGestora)
	throws HibernateException, SfingeHibernateException {
		// The HQL selects at most the one entity with this id in this unit, so a record belonging
		// to another unit is never touched.
		String sql = new StringBuffer("select e from EstornoSubempenho e where e.id = ").append(id)
			.append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
		
		// Session.delete(String) loads every object the query returns and deletes each one. If
		// nothing matches, nothing is deleted and no error is raised.
		super.getHibernateSession().delete(sql);
	}
	
	
	public List getEstornoSubempenhoPorSubempenho(Subempenho subempenho, int
			identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{

		try{
			StringBuffer sql = new StringBuffer();
			sql.append("select {e.*} ");
			sql.append("from EstornoSubempenho e ");
			sql.append(new StringBuffer("where e.identificadorSubEmpenho = ").append(subempenho.getId()).toString());
			sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return getHibernateSession().createSQLQuery(sql.toString(), 
					"e", br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans
					.EstornoSubempenho.class).list();
		}catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}
	}	

	
	
	/**
	 * Returns the total reversed amount for one sub-commitment in this unit.
	 */
	public double getSomaValorEstornoSubempenhoPorSubEmpenho(Subempenho subempenho, int
			identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{

		try{
			StringBuffer sql = new StringBuffer();
			sql.append("select sum(e.valorEstornoSubempenho) ");
			sql.append("from EstornoSubempenho e ");
			// HQL navigates the association path e.subempenho.id instead of naming a column,
			// because iterate runs HQL, not native SQL.
			sql.append(new StringBuffer("where e.subempenho.id = ").append(subempenho.getId()).toString());
			sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Iterator it = this.getHibernateSession().iterate(sql.toString());
			if (it.hasNext()) {
				Object o = it.next();
				// Only a Double result is read. Anything else, including the null that sum gives
				// when no rows match, falls through to 0.
				if (o instanceof Double){
					return ((Double)o).doubleValue();
				}
			}

		}catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}
		return 0D;
	}
	
	
	public List getLstEstornoSubempenhoCompetencia(long numCompetencia, int
			identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("select {e.*} ");
			sql.append("from EstornoSubempenho e ");
			// Matches the competencia column exactly against numCompetencia, within the managing
			// unit.
			sql.append(new StringBuffer("where e.competencia = ").append(numCompetencia).toString());
			sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			return getHibernateSession().createSQLQuery(sql.toString(), 
					"e", br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans
					.EstornoSubempenho.class).list();
		}catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}
	}
	

	/**
	 * uniqueResult returns null when no row matches, which verificarChaveUnica treats as no
	 * duplicate. If more than one row matches, it throws a HibernateException, which surfaces here
	 * as 1303.
	 */
	public EstornoSubempenho getChaveUnica(long numeroEstornoSubempenho, long idSubempenho, int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		try {
			EstornoSubempenho estornoSubempenho = null;

			Session session = super.getHibernateSession();
			// Expression.eq takes objects, so the primitive keys are boxed. The path subempenho.id
			// compares the association's identifier.
			estornoSubempenho = (EstornoSubempenho)session
				.createCriteria(EstornoSubempenho.class)
				.add(Expression.eq("numeroEstornoSubempenho", new Long(numeroEstornoSubempenho)))	
				.add(Expression.eq("subempenho.id", new Long(idSubempenho)))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.uniqueResult();
			return estornoSubempenho;
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}
	}
}
