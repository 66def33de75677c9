/*
 * Reads TransferenciaNaoProcessadoProcessado rows for one unit through the Hibernate session from
 * AbstractDAO. findByPk copies a keyed row into the caller's bean.
 * getListTransferenciaNaoProcessadoProcessado and getChaveUnica use Criteria, while two other
 * methods run native SQL with numeric filters appended to the text. The entity class is resolved
 * once into the static transferenciaClass; a missing class becomes NoClassDefFoundError and a
 * HibernateException becomes SfingeApplicationException 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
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

public class NaoProcesParaProcesDAO extends AbstractDAO {

	/**
	 * Shared by all instances, and null until the first query fills it with Class.forName.
	 */
	static Class transferenciaClass;
	
	public void findByPk(TransferenciaNaoProcessadoProcessado transferenciaNaoProcessadoProcessado,int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try {
			Session hbSession = super.getHibernateSession();
			Criteria crt = null;
			crt = hbSession.createCriteria((transferenciaClass == null ? transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado") : transferenciaClass));
			// Keys on the bean's own identificador plus the unit, so the bean must carry its
			// identifier before the call.
			crt.add(Expression.eq("identificador", new Integer(transferenciaNaoProcessadoProcessado.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			// The mapped property values of the result are copied into the given instance.
			preencher(transferenciaNaoProcessadoProcessado, crt.uniqueResult());

		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	/**
	 * Hibernate binds the RestosAPagar association by its identifier; the result holds every
	 * transfer of that RestosAPagar in the unit, and is empty when there are none.
	 */
	public List getListTransferenciaNaoProcessadoProcessado(RestosAPagar restosAPagar, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try {
			Session hbSession = super.getHibernateSession();
			Criteria crt = null;
			crt = hbSession.createCriteria((transferenciaClass == null ? transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado") : transferenciaClass));
			crt.add(Expression.eq("restosapagar", restosAPagar));

			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			List result = crt.list();

			return result;
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public NaoProcesParaProcesDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}
	
	/**
	 * Hibernate expands {trans.*} to the mapped columns under the alias trans given to
	 * createSQLQuery; e.g. competencia 5 and unit 15 yield WHERE trans.competencia = 5 AND
	 * trans.identificadorUnidadeGestora = 15.
	 */
	public List getListTransferenciaNaoProcessadoProcessoPorCompetencia(long competencia	, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException{
		
		List listResults = new ArrayList();
		try{
			
		    StringBuffer sql = new StringBuffer();
		    sql.append("Select {trans.*} from TransferenciaNaoProcessadoProcessado trans");
			sql.append(new StringBuffer(" WHERE trans.competencia = ").append(competencia).toString());			
		    sql.append(new StringBuffer(" AND   trans.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
					
			Session session = super.getHibernateSession(); 
			 try {
		        Query sqlQuery = session.createSQLQuery(sql.toString(), "trans", (transferenciaClass == null ? transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado") : transferenciaClass));    
		        listResults = sqlQuery.list();				   
		     } catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
		    }	

		} catch (HibernateException e) {
		 	throw new SfingeApplicationException(1303L, e);
		}
		return listResults;			
	}
	
	/**
	 * Uses the same native-SQL pattern but filters on the identificadorRestosaPagar column rather
	 * than the association, so only the int id of the RestosAPagar is needed.
	 */
	public List getTransfNaoProcessadoPorRestosaPagar(int idRestosAPagar	, int idUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException{
		
		List listResults = new ArrayList();
		try{
			
		    StringBuffer sql = new StringBuffer();
		    sql.append("SELECT {trans.*} FROM TransferenciaNaoProcessadoProcessado trans");
			sql.append(new StringBuffer(" WHERE  trans.identificadorRestosaPagar = ").append(idRestosAPagar).toString());			
		    sql.append(new StringBuffer(" AND    trans.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
					
			Session session = super.getHibernateSession(); 
			 try {
		        Query sqlQuery = session.createSQLQuery(sql.toString(), "trans", (transferenciaClass == null ? transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado") : transferenciaClass));    
		        listResults = sqlQuery.list();				   
		     } catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
		    }	

		} catch (HibernateException e) {
		 	throw new SfingeApplicationException(1303L, e);
		}
		return listResults;			
	}
	
/**
 * Returns the transfer with this RestosAPagar id and date in the unit, or null; if more than one
 * row matches, uniqueResult throws, and that surfaces as 1303.
 */
public TransferenciaNaoProcessadoProcessado getChaveUnica(long idRestosAPagar, Date dataTransferencia, int identificadorUnidadeGestora)	throws SfingeApplicationException, SfingeHibernateException {
		try {
			TransferenciaNaoProcessadoProcessado transferenciaNaoProcessadoProcessado = null;
			Session session = super.getHibernateSession();
			transferenciaNaoProcessadoProcessado = (TransferenciaNaoProcessadoProcessado) session.createCriteria((transferenciaClass == null ? transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado") : transferenciaClass))
			.add(Expression.eq("restosapagar.id", new Integer((int)idRestosAPagar)))
			.add(Expression.eq("datatransferencia", dataTransferencia))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))) 
			.uniqueResult();
			return transferenciaNaoProcessadoProcessado;
			 
		} 
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
		catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
