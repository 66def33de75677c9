/*
 * Hibernate data access for CancelamentoRestosAPagar records, with every query restricted to one
 * unidade gestora. Some lookups use the Criteria API with entity property names. Others run native
 * SQL against the CancelamentoRestosaPagar table, where Hibernate expands {canc.*} to the entity's
 * columns under the alias canc. Each method takes its session from AbstractDAO and turns any
 * HibernateException into SfingeApplicationException 1303. No method closes the session; callers
 * such as the list methods of CancelaRestosBO do that.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class CancelaRestosDAO extends AbstractDAO {

	/**
	 * Fills the given bean in place rather than returning a new one, looking it up by its own
	 * identificador together with the unidade gestora.
	 */
	public void findByPk(
			CancelamentoRestosAPagar cancelamentorestosa,
			int unidadeGestora) 
	throws SfingeApplicationException, SfingeHibernateException {

		try{
			Session session = getHibernateSession();
			Criteria c = session.createCriteria(CancelamentoRestosAPagar.class);
			
			c.add(Expression.eq("identificador",new Integer(cancelamentorestosa.getIdentificador())));
			c.add(Expression.eq("identificadorUnidadeGestora",new Integer(unidadeGestora)));
			
			// uniqueResult returns null when nothing matches and fails if more than one row does;
			// a found row's mapped properties are copied into cancelamentorestosa.
			preencher(cancelamentorestosa, c.uniqueResult());
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L,e);
		}
	}

	/**
	 * Compares the restosapagar association against an entity, so Hibernate matches on that bean's
	 * identifier.
	 */
	public List getListCancelamentoRestosaPagarPagar(
			RestosAPagar restosapagarBean,
			int unidadeGestora) 
	throws SfingeApplicationException, SfingeHibernateException {

		List cancelamentorestosapagarList;
		
		try{
			Session session = getHibernateSession();
			Criteria c = session.createCriteria(CancelamentoRestosAPagar.class);
			
			c.add(Expression.eq("restosapagar",restosapagarBean));
			c.add(Expression.eq("identificadorUnidadeGestora",new Integer(unidadeGestora)));
			
			cancelamentorestosapagarList = c.list();
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L,e);
		}

		return cancelamentorestosapagarList;
	}

	/**
	 * Narrows competencia to int before comparing, so a value above Integer.MAX_VALUE wraps:
	 * 2147483648 becomes -2147483648.
	 */
	public List getCancelamentoRestosaPagarPorCompetencia(
			long competencia,
			int unidadeGestora) 
	throws SfingeApplicationException, SfingeHibernateException {

		List cancelamentorestosapagarList;
		
		try{
			Session session = getHibernateSession();
			Criteria c = session.createCriteria(CancelamentoRestosAPagar.class);
			
			c.add(Expression.eq("competencia",new Integer((int)competencia)));
			c.add(Expression.eq("identificadorUnidadeGestora",new Integer(unidadeGestora)));
			
			cancelamentorestosapagarList = c.list();
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L,e);
		}

		return cancelamentorestosapagarList;
	}

	public CancelaRestosDAO(String sessionId)
	throws SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Native SQL form of the lookup by restos a pagar, in which both numeric ids are appended into
	 * the statement text.
	 */
	public List getCancRestosPagarPorRestosaPagar(int identificador,int unidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		List listaCanc = new ArrayList();
		try{
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("SELECT {canc.*} FROM CancelamentoRestosaPagar canc");
			
			strQuery.append(new StringBuffer(" WHERE  canc.identificadorRestosaPagar = ").append(identificador).toString());
			strQuery.append(new StringBuffer(" AND    canc.identificadorUnidadeGestora = ").append(unidadeGestora).toString());
			Session session = super.getHibernateSession();
			Query query = session.createSQLQuery(strQuery.toString(),"canc",CancelamentoRestosAPagar.class);
			
			listaCanc = query.list();
			return listaCanc;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * The day string, in the yyyy-MM-dd form that CancelaRestosBO.saveProcess produces, is bound
	 * as the only positional parameter.
	 */
	public List getCancRestosPagarPorDataCancelamento(int identificador,String dataCancelamento,int unidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		List listaCanc = new ArrayList();
		try{
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("SELECT {canc.*} FROM CancelamentoRestosaPagar canc");
			
			// This is the only placeholder in the statement, so setString(0, ...) below fills it.
			strQuery.append(" WHERE  canc.datacancelamento = ?");
			strQuery.append(new StringBuffer(" and  canc.identificadorRestosaPagar = ").append(identificador).toString());
			strQuery.append(new StringBuffer(" AND    canc.identificadorUnidadeGestora = ").append(unidadeGestora).toString());
			Session session = super.getHibernateSession();
			Query query = session.createSQLQuery(strQuery.toString(),"canc",CancelamentoRestosAPagar.class);
			query.setString(0, dataCancelamento);
			
			listaCanc = query.list();
			return listaCanc;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * numCompetencia goes into the SQL as a long without narrowing, unlike in
	 * getCancelamentoRestosaPagarPorCompetencia.
	 */
	public List getLstCancelamentoPorCompetencia(long numCompetencia, int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		try{
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("SELECT {canc.*} FROM CancelamentoRestosaPagar canc");
			
			strQuery.append(new StringBuffer(" WHERE canc.competencia = ").append(numCompetencia).toString());
			// The unqualified column name resolves to canc because the query reads a single table.
			strQuery.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session session = super.getHibernateSession();
			Query query = session.createSQLQuery(strQuery.toString(),"canc",CancelamentoRestosAPagar.class);
			
			return query.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}

	/**
	 * Returns every cancellation of the unidade gestora, or an empty list when there are none.
	 */
	public List getLstCancelamento(int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		try{
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("SELECT {canc.*} FROM CancelamentoRestosaPagar canc");
			strQuery.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session session = super.getHibernateSession();
			Query query = session.createSQLQuery(strQuery.toString(),"canc",CancelamentoRestosAPagar.class);
			return query.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Método que retorna o objeto CancelamentoRestosAPagar de acordo com o identificador de restos a pagar
	 * e data do cancelamento
	 * @param identificador
	 * @param dataCancelamento
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public CancelamentoRestosAPagar getChaveUnica(long identificador, Date dataCancelamento, int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		
		// Reaches the restos a pagar id through the association path restosapagar.id and compares
		// datacancelamento as a full Date, including time.
		try{
			CancelamentoRestosAPagar cancelarestos = null;
			Session session = super.getHibernateSession();
	        Criteria c = session.createCriteria(CancelamentoRestosAPagar.class);
	        
	        // identificador is narrowed from long to int for the comparison, and a second match
	        // ends as error 1303.
	        cancelarestos = (CancelamentoRestosAPagar)c.add(Expression.eq("restosapagar.id", new Integer((int)identificador)))
	                       					  .add(Expression.eq("datacancelamento", dataCancelamento))
											  .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
	                       					  .uniqueResult();
	        return cancelarestos;
		}
		catch(HibernateException e){
			throw new SfingeApplicationException(1303L,e);
		}
	}
}
