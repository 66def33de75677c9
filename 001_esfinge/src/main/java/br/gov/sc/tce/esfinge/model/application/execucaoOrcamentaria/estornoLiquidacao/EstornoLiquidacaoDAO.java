/*
 * Reads and writes liquidation reversal records through Hibernate, and restricts every query,
 * delete and save to the unit identifier passed in. Lookups use native SQL with an {alias.*}
 * placeholder mapped to the EstornoLiquidacao class, HQL serves deletes and sums, and Criteria
 * serves key and competence searches. Each method takes the current session from the superclass,
 * which was built from the session ID given to the constructor. Most methods wrap
 * HibernateException in a SfingeApplicationException with a fixed code; getLstEstornoLiquidacao
 * and update let it propagate.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class EstornoLiquidacaoDAO extends SfingeBusinessDAO {
	
	/**
	 * Holds the EstornoLiquidacao class literal, filled on first use by the ternary in each query
	 * and shared by all DAO instances. The queries pass it as the entity type that rows are mapped
	 * onto.
	 */
	static Class estornoLiquidacaoClass;
	
	/**
	 * Metodo:EstornoLiquidacaoDAO
	 * @param sessionID
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public EstornoLiquidacaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}
	
	
	/**
	 * Metodo:getLstEstornoLiquidacao
	 * 
	 * @param idLiquidacao
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public List getLstEstornoLiquidacao(long idLiquidacao, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		
	    StringBuffer sql = new StringBuffer();
		       
	    // Hibernate expands {estorno.*} into every mapped column of the entity bound to the alias
	    // "estorno" below, so the rows come back as EstornoLiquidacao objects. The ids are numbers
	    // appended directly and need no quoting.
	    sql.append("select {estorno.*} ");
	    sql.append("from EstornoLiquidacao estorno ");
	    sql.append("where estorno.identificadorLiquidacao = ").append(idLiquidacao);
	    sql.append(" and  estorno.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora);
	        
		Session	session = super.getHibernateSession();
		Query query = session.createSQLQuery(sql.toString(),"estorno", estornoLiquidacaoClass != null?estornoLiquidacaoClass:(estornoLiquidacaoClass = br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao.class));
		// HibernateException is not caught here; the BO translates it.
		return query.list();
	}
	
	/**
	 * Metodo:incluirEstornoLiquidacao
	 * 
	 * @param estornoLiquidacao
	 * @param identificadorUnidadeGestora
	 * 
	 * @return EstornoLiquidacao
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public EstornoLiquidacao incluirEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{ 
		try {					 			
			// salvar gets the unit identifier along with the bean, and the same instance is
			// returned to the BO.
			super.salvar(estornoLiquidacao, identificadorUnidadeGestora);
 
			return estornoLiquidacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}
	
	
	/**
	 * Metodo:alterarEstornoLiquidacao
	 * 
	 * @param estornoLiquidacao
	 * @param identificadorUnidadeGestora
	 * @return EstornoLiquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao alterarEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		
		try {			
			// Goes through this class's own update, which stamps the unit identifier first.
			update(estornoLiquidacao, identificadorUnidadeGestora );
			
			return  estornoLiquidacao;
					
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}	
	}
	
	
	/**
	 * Metodo:excluirEstornoLiquidacao
	 * 
	 * @param idEstornoLiquidacao
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirEstornoLiquidacao(long idEstornoLiquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		
		try {
			// This is an HQL select, not a delete statement. Session.delete(String) loads every
			// object the query matches and deletes each one, so an id with no row in this unit
			// deletes nothing and raises no error.
			String sql = "select estornoLiquidacao from EstornoLiquidacao estornoLiquidacao where identificador = " + idEstornoLiquidacao + " and identificadorUnidadeGestora = " + identificadorUnidadeGestora;
			
			super.getHibernateSession().delete(sql);
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	/**
	 * Metodo:excluirEstornoLiquidacaoPorLiquidacao
	 * 
	 * @param idLiquidacao id da liquidacao
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirEstornoLiquidacaoPorLiquidacao(long idLiquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		
		try {
			StringBuffer sql = new StringBuffer();
			// Uses the same load-then-delete mechanism as excluirEstornoLiquidacao, but matches
			// every reversal of the given liquidation in this unit, so zero, one or many rows can
			// be removed.
			sql.append("SELECT estornoLiquidacao FROM EstornoLiquidacao estornoLiquidacao");
			sql.append(" WHERE identificadorLiquidacao = ").append(idLiquidacao);
			sql.append(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora);
			
			super.getHibernateSession().delete(sql.toString());
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	/**
	 * Metodo:getRegistosEstornoLiquidacaoPorLiquidacao
	 * @param liquidacao
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getRegistosEstornoLiquidacaoPorLiquidacao(Liquidacao liquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		
		try {
			StringBuffer sql = new StringBuffer();
			// Same native query as getLstEstornoLiquidacao, but it takes the liquidation bean
			// instead of its id and wraps failures as 1303.
			sql.append("select {e.*} from EstornoLiquidacao e ");
			sql.append("where e.identificadorLiquidacao = ").append( liquidacao.getId() );
			sql.append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora);
			
			
			Session	session = super.getHibernateSession();
			Query query = session.createSQLQuery(sql.toString(), "e", estornoLiquidacaoClass != null?estornoLiquidacaoClass:(estornoLiquidacaoClass = br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao.class));
			return query.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	
	/**
	 * Metodo:getSomaValorEstornoLiquidacaoPorLiquidacao
	 * @param liquidacao
	 * @param identificadorUnidadeGestora
	 * @return double
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public double getSomaValorEstornoLiquidacaoPorLiquidacao(Liquidacao liquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		
		try {
			StringBuffer sql = new StringBuffer();
			// HQL sum over the reversal values of one liquidation in this unit; e.liquidacao.id
			// walks the mapped association rather than naming a column. Two reversals of 100.0 and
			// 50.5 yield 150.5.
			sql.append("select sum(e.valorEstornoLiquidacao) ");
			sql.append("from EstornoLiquidacao e ");
			sql.append("where e.liquidacao.id = ").append( liquidacao.getId() );
			sql.append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora);
			
			Iterator it = super.getHibernateSession().iterate(sql.toString());
			// An empty iterator also yields zero.
			if(!it.hasNext()) return 0;
			
			Object o = it.next();
			// With no matching reversal the sum comes back null, which fails the instanceof test,
			// so the method returns 0.0 instead of throwing.
			if(!(o instanceof java.lang.Double)) return 0.0D;
			
			return (((java.lang.Double)o).doubleValue());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	
	/**
	 * Metodo:getListEstornoLiquidacaoPorCompetencia
	 * @param competencia
	 * @param identificadorUnidadeGestora 
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListEstornoLiquidacaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			// Native query filtered on the competence column, with the same {e.*} mapping and unit
			// restriction as the other lookups.
			sql.append("select {e.*} from EstornoLiquidacao e ");
			sql.append("where e.competencia = ");
			sql.append(competencia);
			sql.append(" and  e.identificadorUnidadeGestora = ");
			sql.append(identificadorUnidadeGestora);


			Session	session = super.getHibernateSession();				

			Query query = session.createSQLQuery(sql.toString(),"e", estornoLiquidacaoClass != null?estornoLiquidacaoClass:(estornoLiquidacaoClass = br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao.class));
			return query.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Metodo: getChaveUnica
	 * 
	 * @return EstornoLiquidacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EstornoLiquidacao getChaveUnica(Date dataEstorno,long identificadorLiquidacao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			EstornoLiquidacao estornoLiquidacao =null;
			
			Session	session = super.getHibernateSession();
			// Criteria lookup by the exact reversal date, by the liquidation id through the
			// association, and by the unit; the numbers are boxed because Expression.eq takes
			// objects. uniqueResult gives null when nothing matches and throws HibernateException,
			// reported as 1303, when more than one row matches.
			estornoLiquidacao =(EstornoLiquidacao) session.createCriteria(estornoLiquidacaoClass != null?estornoLiquidacaoClass:(estornoLiquidacaoClass = br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao.class))
			.add(Expression.eq("dataEstorno", dataEstorno ))
			.add(Expression.eq("liquidacao.id", new Long(identificadorLiquidacao) ))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)) )
			                  .uniqueResult();
		
			return estornoLiquidacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Metodo:listEstornoLiquidacaoPorCompetencias
	 * 
	 * @param competencias
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	 public List listEstornoLiquidacaoPorCompetencias(List competencias, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		try {			
			Session	session = super.getHibernateSession();
			Criteria criteria = session.createCriteria(estornoLiquidacaoClass != null?estornoLiquidacaoClass:(estornoLiquidacaoClass = br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao.class));
			// Restricts the search to this unit and to any competence value contained in the list,
			// which becomes an SQL IN clause.
			criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			        .add(Expression.in("competencia", competencias));
			
			return criteria.list();
					
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}	 

	}
	
	/**
	 * Atualiza um objeto.
	 * 
	 * @param clazz
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 */
	public void update(IObjectIdentifier clazz, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		// The unit identifier is set on the bean before saving, so the stored record belongs to
		// the unit passed in. saveOrUpdateCopy copies the state onto a persistent instance,
		// inserting when the object is new and updating otherwise, and returns that copy. The
		// argument itself is not attached, and alterarEstornoLiquidacao returns the argument.
		clazz.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		super.getHibernateSession().saveOrUpdateCopy(clazz);
	}
}
