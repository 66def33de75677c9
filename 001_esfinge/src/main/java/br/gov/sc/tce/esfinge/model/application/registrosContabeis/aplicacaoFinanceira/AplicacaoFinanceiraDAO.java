/*
 * Hibernate persistence for financial-application records. Writes delegate to the inherited
 * salvar, update and delete with the unit identifier, and turn a HibernateException into an
 * application exception with the cause attached. None of the writes commits; that is left to the
 * caller. Queries build a Criteria on the bean class, which is resolved by name once and cached in
 * a static field shared by all instances, and they report Hibernate failures as code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class AplicacaoFinanceiraDAO extends SfingeBusinessDAO{



	/**
	 * Shared by every DAO instance. It starts null and is filled by the first query method that
	 * runs; concurrent first calls may each load the class, and each gets the same Class object.
	 */
	static Class classAplicacaoFinanceira;


	public AplicacaoFinanceiraDAO(String sfingeSessionID)throws SfingeHibernateException{
    	super(sfingeSessionID);
    }

	/**
     * <p>Método de inclusão de Aplicação Financeira<br>
     * esta fazendo insert nessa classe Aplicação Financeira</p>
     * @param  aplicacaoFinanceira objeto da classe Aplicação Financeira.
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public AplicacaoFinanceira incluir(AplicacaoFinanceira aplicacaoFinanceira, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
    	try{
    		// Only HibernateException is converted here, to 1304 with the cause attached; other
    		// exceptions propagate unchanged.
    		super.salvar(aplicacaoFinanceira, identificadorUnidadeGestora);
    		return aplicacaoFinanceira;
    	}
		catch(HibernateException e){
			throw new SfingeApplicationException(1304L,e);
		}
    }

    public AplicacaoFinanceira alterar(AplicacaoFinanceira aplicacaoFinanceira, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try{
			// Hibernate failures on update become 1310, the same code the BO uses for a failed
			// alteration.
			super.update(aplicacaoFinanceira, identificadorUnidadeGestora);
			return aplicacaoFinanceira;
		}
		catch(HibernateException e){
			throw new SfingeApplicationException(1310L,e);
		}
	}

 	public void excluir(AplicacaoFinanceira aplicacaoFinanceira, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try{
			// Hibernate failures on delete become 1309, matching the BO's delete code.
			super.delete(aplicacaoFinanceira, identificadorUnidadeGestora);
			return;
		}
		catch(HibernateException e){
			throw new SfingeApplicationException(1309L,e);
		}
	}

    /**
     * Looks up the single record for an account, anoMes and unit. uniqueResult gives null when
     * nothing matches, and a HibernateException, reported as 1303, when more than one row does.
     */
    public AplicacaoFinanceira getChaveUnica(ContaContabil contaContabil, int anoMes, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			AplicacaoFinanceira aplicacaoFinanceira = null;
			Session hibernateSession = super.getHibernateSession();

			Class clazz = classAplicacaoFinanceira;
			if(clazz == null){
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira");
				}
				catch(ClassNotFoundException e) {
					// ClassNotFoundException becomes the unchecked NoClassDefFoundError, which the
					// HibernateException handler below does not catch, so it reaches the caller as
					// is.
					throw new NoClassDefFoundError(e.getMessage());
				}
				classAplicacaoFinanceira = clazz;
			}
			// The three restrictions are combined with AND; the ints are boxed because
			// Expression.eq takes an Object.
			aplicacaoFinanceira = (AplicacaoFinanceira) hibernateSession.createCriteria(clazz)
				.add(Expression.eq("anoMes", new Integer(anoMes)))
				.add(Expression.eq("contaContabil", contaContabil))
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .uniqueResult();

			return aplicacaoFinanceira;
		}
		catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}

    /**
     * Looks up by identificador alone, with no unit restriction, and returns null when no row has
     * that identifier.
     */
    public AplicacaoFinanceira get (int identificador) throws SfingeApplicationException, SfingeHibernateException{
		AplicacaoFinanceira aplicacaoFinanceira = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			Class clazz = classAplicacaoFinanceira;
			if(clazz == null){
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classAplicacaoFinanceira = clazz;
			}

			aplicacaoFinanceira = (AplicacaoFinanceira) hibernateSession.createCriteria(clazz)
               .add(Expression.eq("identificador", new Integer(identificador)))
               .uniqueResult();
		}
		catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		return aplicacaoFinanceira;
	}

    /**
     * Returns every record of the unit for one competencia; Criteria.list gives an empty list, not
     * null, when nothing matches.
     */
    public List listar(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List resultado = null;

        try{
            Session hibernateSession = super.getHibernateSession();

            Class clazz = classAplicacaoFinanceira;
            if(clazz == null){
			    try {
				    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira");
                }
                catch(ClassNotFoundException e) {
				    throw new NoClassDefFoundError(e.getMessage());
			    }
    			classAplicacaoFinanceira = clazz;
		    }
            resultado = hibernateSession.createCriteria(clazz)
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .add(Expression.eq("competencia", new Integer(competencia))).list();
        }
        catch(HibernateException e){
            throw new SfingeApplicationException(1303L,e);
        }

        return resultado;
	}

    /**
     * Same as listar, but filtered by account instead of competencia.
     */
    public List listarPorContaContabil(ContaContabil contaContabil, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List resultado = null;

        try{
            Session hibernateSession = super.getHibernateSession();

            Class clazz = classAplicacaoFinanceira;
            if(clazz == null){
			    try {
				    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira");
                }
                catch(ClassNotFoundException e) {
				    throw new NoClassDefFoundError(e.getMessage());
			    }
    			classAplicacaoFinanceira = clazz;
		    }
            resultado = hibernateSession.createCriteria(clazz)
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.eq("contaContabil", contaContabil)).list();
        }
        catch(HibernateException e){
            throw new SfingeApplicationException(1303L,e);
        }

        return resultado;
    }
}
