/*
 * Hibernate queries for PrestacaoContasRecursoAntecipado records, each restricted to a management
 * unit that the caller passes in. It offers a lookup by id that hands the row to preencher, a list
 * of all records in a unit, a native SQL list by payment write-off identifier, and the
 * single-record lookup by write-off, date and unit. The business object uses that last lookup for
 * its duplicate check. Every method resolves the bean class into one static field on first use,
 * and every HibernateException is rethrown as a SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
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

public class PrestacaoContasAntecipadoDAO extends AbstractDAO {

	/**
	 * Filled by whichever method runs first and shared by all instances; a ClassNotFoundException
	 * becomes a NoClassDefFoundError.
	 */
	static Class prestacaoContasRecursoAntecipadoClass;
	
	public void findByPk(PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado,int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try {
			Session session = super.getHibernateSession();
			
			if (PrestacaoContasAntecipadoDAO.prestacaoContasRecursoAntecipadoClass==null) {
				try {
					prestacaoContasRecursoAntecipadoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
            Criteria crt = session.createCriteria(prestacaoContasRecursoAntecipadoClass);
            // Both the id and the management unit must match, so a record of another unit is not
            // found even when the id is right.
            crt.add(Expression.eq("id",new Long(prestacaocontasrecursoantecipado.getId())));
            crt.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
            // The unique result, or null when nothing matches, is passed to preencher along with
            // the given object. The method returns nothing, so the caller sees the outcome only
            // through what preencher does with that object.
            preencher(prestacaocontasrecursoantecipado, crt.uniqueResult());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
	}

	
	public List getListPrestacaoContasRecursoAntecipado(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        try {
			Session session = super.getHibernateSession();
			
			if (PrestacaoContasAntecipadoDAO.prestacaoContasRecursoAntecipadoClass==null) {
				try {
					prestacaoContasRecursoAntecipadoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
            Criteria crt = session.createCriteria(prestacaoContasRecursoAntecipadoClass);
            crt.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
            // Criteria.list gives an empty list, not null, when the unit has no records.
            List list = crt.list();
            return list;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
    }
	
	public PrestacaoContasAntecipadoDAO(String sessionId) throws SfingeHibernateException {
			super(sessionId);
	}
	
	
	public List getPrestacaoContasPorBaixaRestos(int IdBaixaRestos, int IdUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		List list = new ArrayList();
		try {	
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {prestacao.*}"); 
			sql.append(" FROM PrestacaoContasRecursoAntecipado prestacao");
			// Both identifiers are ints appended directly into the SQL text. For write-off 15 and
			// unit 3, the clauses read WHERE prestacao.identificadorBaixaPagamentoRestosaPagar =
			// 15 AND prestacao.identificadorUnidadeGestora = 3.
			sql.append(new StringBuffer(" WHERE  prestacao.identificadorBaixaPagamentoRestosaPagar = ").append(IdBaixaRestos).toString());
			sql.append(new StringBuffer(" AND    prestacao.identificadorUnidadeGestora = ").append(IdUnidadeGestora).toString());
	  		
			Session session = super.getHibernateSession();
			
			if (PrestacaoContasAntecipadoDAO.prestacaoContasRecursoAntecipadoClass==null) {
				try {
					prestacaoContasRecursoAntecipadoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
	        // The alias "prestacao" must match the {prestacao.*} placeholder, so that Hibernate
	        // can map the selected columns onto PrestacaoContasRecursoAntecipado.
	        Query sqlQuery = session.createSQLQuery(sql.toString(),"prestacao",prestacaoContasRecursoAntecipadoClass);
	        list = sqlQuery.list();			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
		// list starts as an empty ArrayList and is replaced by the query result when the query
		// succeeds.
		return list;
	}
	
	public PrestacaoContasRecursoAntecipado getPrestacaocontasantecipado(int identificadorBaixaPagamento,Date dataPrestacao,int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		PrestacaoContasRecursoAntecipado prestacaocontasantecipado = null;
		try {
			// Only the identifier is set on this new object; it is the value compared with the
			// baixarestos association, which Hibernate matches by identifier.
			BaixaPagamentoRestosAPagar restosAPagar = new BaixaPagamentoRestosAPagar();
			
			restosAPagar.setIdentificador(identificadorBaixaPagamento);
			
			Session session = super.getHibernateSession();
			
			if (PrestacaoContasAntecipadoDAO.prestacaoContasRecursoAntecipadoClass==null) {
				try {
					prestacaoContasRecursoAntecipadoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// All three conditions must match, and the result is null when no record does. More
			// than one match makes uniqueResult throw, which becomes code 1303 and, through
			// businessValidation, stops the save.
			prestacaocontasantecipado = (PrestacaoContasRecursoAntecipado) session.createCriteria(prestacaoContasRecursoAntecipadoClass)
																						 .add(Expression.eq("baixarestos",restosAPagar))
																						 .add(Expression.eq("dataPrestacaoContas",dataPrestacao))
																						 .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
																						 .uniqueResult();
			
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
		return prestacaocontasantecipado;
	}
	
}
