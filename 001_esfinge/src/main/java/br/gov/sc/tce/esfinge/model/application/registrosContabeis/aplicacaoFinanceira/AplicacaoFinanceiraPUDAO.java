/*
 * Runs the Hibernate queries and writes for financial application records. Writes go through the
 * superclass's salvar, update and delete with the unit identifier and return the bean they were
 * given. Each HibernateException is wrapped in a SfingeApplicationException whose code matches the
 * one the business object uses for that operation. Lookups build Criteria on the superclass's
 * session and never commit, roll back or close it, leaving that to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class AplicacaoFinanceiraPUDAO extends SfingeBusinessDAO {

	public AplicacaoFinanceiraPUDAO(String sfingeSessionID) throws SfingeHibernateException {
		super(sfingeSessionID);
	}

	
	
    // -----------------------------------------------------
    // ----MÉTODOS DE MANIPULAÇÃO DE DADOS ------------------
    // -----------------------------------------------------    
	public AplicacaoFinanceiraPlanoUnico incluir(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira, int identificadorUnidadeGestora) 
		throws SfingeHibernateException, SfingeApplicationException {

	try {	
		super.salvar(aplicacaoFinanceira, identificadorUnidadeGestora);
		// Returns the argument object itself, so whatever the save sets on it is visible to the
		// caller.
		return aplicacaoFinanceira;
	
	} catch (HibernateException e) {

		// Em caso de erro do Hibernate, emitimos uma exception.
		throw new SfingeApplicationException(1304L, e);
	}

}

	public AplicacaoFinanceiraPlanoUnico alterar(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira, int identificadorUnidadeGestora) 
		throws SfingeHibernateException, SfingeApplicationException {

	try {	
		super.update(aplicacaoFinanceira, identificadorUnidadeGestora);
		return aplicacaoFinanceira;
	
	} catch (HibernateException e) {

		// Em caso de erro do Hibernate, emitimos uma exception.
		throw new SfingeApplicationException(1310L, e);
	}
	
}

	public void excluir(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira, int identificadorUnidadeGestora) 
		throws SfingeHibernateException, SfingeApplicationException {
	
	try {	
		super.delete(aplicacaoFinanceira, identificadorUnidadeGestora);
	
	} catch (HibernateException e) {
		
		// Em caso de erro do Hibernate, emitimos uma exception.
		throw new SfingeApplicationException(1309L, e);
	}
	
}
	
	public AplicacaoFinanceiraPlanoUnico get(int identificador) throws SfingeApplicationException, SfingeHibernateException {
	
		try {
			Session hibernateSession = super.getHibernateSession();
			
			// uniqueResult returns null when no row matches. If several rows match it throws, and
			// the catch turns that into the lookup code.
			AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) hibernateSession.createCriteria(
					AplicacaoFinanceiraPlanoUnico.class)
					.add(Expression.eq("identificador",	new Integer(identificador))).uniqueResult();
			return aplicacaoFinanceira;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	
	
	// -----------------------------------------------------
	// --------- MÉTODOS DE BUSCA NO BD ------------------
	// -----------------------------------------------------
	public AplicacaoFinanceiraPlanoUnico getChaveUnica(ContaContabilPlanoUnico contaContabilPU, int anoMes, String contaCorrente, int identificadorUnidadeGestora) 
		throws SfingeApplicationException, SfingeHibernateException {

			try {
				AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = null;	
				
				// Query para seleção única pela chave formada por conta contábil, ano mês,
				// conta corrente (quando informada) e unidade gestora
				Session hibernateSession = super.getHibernateSession();
				// anoMes and the ledger account always filter. Conta corrente is added only when
				// non-null, so a null value matches records with any conta corrente, and
				// uniqueResult then throws if several match.
				Criteria criteria = hibernateSession.createCriteria(AplicacaoFinanceiraPlanoUnico.class)				
					.add(Expression.eq("anoMes", new Integer(anoMes)))
					.add(Expression.eq("contaContabilPlanoUnico", contaContabilPU));			
				
				if (contaCorrente != null) {
					criteria = criteria.add(Expression.eq("contaCorrente", contaCorrente));
				}

				// The unit condition keeps the key per unit: the same account, month and conta
				// corrente may exist in other units without matching here.
				aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) criteria
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.uniqueResult();

				return aplicacaoFinanceira;


			} catch (HibernateException e) {
				throw new SfingeApplicationException(1303L, e);
			}

}
	
	
	// Listar por competência e unidade gestora
	public List listar(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		List resultado = null;

		try {

			Session hibernateSession = super.getHibernateSession();

			// Both conditions are combined with AND. When nothing matches, the list is empty
			// rather than null.
			resultado = hibernateSession.createCriteria(AplicacaoFinanceiraPlanoUnico.class)
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.eq("competencia", new Integer(competencia))).list();

			return resultado;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

	}
	
	/**
	 * Listar por conta contábil
	 */
	public List listarPorContaContabil(ContaContabilPlanoUnico contaContabil, int identificadorUnidadeGestora) 
		throws SfingeApplicationException, SfingeHibernateException {
		
		List resultado = null;

		try {

			Session hibernateSession = super.getHibernateSession();
			// Compares the mapped account association with the given object and excludes records
			// of other units.
			resultado = hibernateSession.createCriteria(AplicacaoFinanceiraPlanoUnico.class)
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.eq("contaContabilPlanoUnico", contaContabil)).list();

			return resultado;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

}

	
	

}
