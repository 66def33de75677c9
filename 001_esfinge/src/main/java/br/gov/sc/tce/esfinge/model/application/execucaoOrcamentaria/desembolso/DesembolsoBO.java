/*
 * Business layer for Desembolso records: each write method hands the bean to a DesembolsoDAO with
 * the management-unit identifier held by the superclass, commits on success, and on
 * HibernateException rolls back and rethrows a SfingeApplicationException with its own code. The
 * create, update, delete, get and list methods close the Hibernate session in a finally block. The
 * same BO instance keeps one session ID and unit, both fixed at construction. The IImportacaoBO
 * methods serve an import flow: verificarChaveUnica rejects a duplicate
 * pagamentoEmpenho/contaContabil pair, verificarRegraImportacao appends rule errors to a caller's
 * list, and insereImportacao saves through the DAO without committing or closing the session here.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Camada BO de Desembolso.
 * @see br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso
 */
public class DesembolsoBO extends SfingeBusinessBO implements IImportacaoBO 
{
    /**
     * Created on first use by getInstanceDesembolsoDAO and then reused, so every DAO call made by
     * this BO goes through one DAO built with the session ID given at construction.
     */
    private  DesembolsoDAO instanceDesembolsoDAO;
    
    /**
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public DesembolsoBO(String sessionID, int identificadorUnidadeGestora)
    {
        // The superclass keeps the session ID and unit identifier; the unit identifier is passed
        // to each DAO call below that takes one.
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * @param desembolso
     * @return Desembolso
     * @throws SfingeException
     */
    public Desembolso incluir (Desembolso desembolso)
        throws  SfingeApplicationException,
                SfingeHibernateException,
                SfingeBusinessException
    {
       
        try
        {
            // The DAO returns the same instance it saved, so this assignment leaves the caller's
            // reference unchanged.
            desembolso =
                getInstanceDesembolsoDAO().incluir(desembolso,
                super.getIdentificadorUnidadeGestora());
                
            super.commit();
        }
        catch (HibernateException e)
        {
            // The rollback comes before the exception is translated so the failed write is not
            // left pending, and the finally block then closes the session.
            super.rollback();
            // A unique-key violation maps to 51266, the same code verificarChaveUnica raises for a
            // duplicate pair; any other failure maps to 1304.
            if (super.isUniqueError(e))
                throw new SfingeApplicationException(51266);
            else
                throw new SfingeApplicationException(1304);
        }
        finally
        {
            // Runs on success and on failure alike, so each incluir call ends with the session
            // closed.
            super.closeHibernateSession();
        }
        return desembolso;
    }
    
    /**
     * @param desembolso
     * @return Desembolso
     * @throws SfingeException
     */
    public Desembolso alterar (Desembolso desembolso)
        throws  SfingeApplicationException,
                SfingeHibernateException,
                SfingeBusinessException
    {
        
        try
        {
            // Same commit and rollback sequence as incluir; only the generic failure code differs,
            // 1310 instead of 1304.
            desembolso =
                getInstanceDesembolsoDAO().alterar(desembolso,
                super.getIdentificadorUnidadeGestora());
            super.commit();
        }
        catch (HibernateException e)
        {
            super.rollback();
            if (super.isUniqueError(e))
                throw new SfingeApplicationException(51266);
            else
                throw new SfingeApplicationException(1310);
        }
        finally
        {
            super.closeHibernateSession();
        }
        
        return desembolso;
    }
    
    /**
     * @param desembolso
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public void excluir(Desembolso desembolso)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        
        try
        {
            getInstanceDesembolsoDAO().excluir(
            desembolso,
            super.getIdentificadorUnidadeGestora());
            super.commit();
        }
        catch (HibernateException e)
        {
            super.rollback();
            // Deletion has no unique-key branch: after rollback, every HibernateException caught
            // here becomes 1309.
            throw new SfingeApplicationException(1309);
        }
        finally
        {
            super.closeHibernateSession();
        }
        
    }
    
    public Desembolso get(int identificador)
        throws SfingeApplicationException,
               SfingeHibernateException 
    {
                                                    
        try
        {
            // Looks up by identificador alone, without the unit filter that listar and
            // getChaveUnica apply; the result is null when no row matches.
            return getInstanceDesembolsoDAO().get(identificador);
        }
        catch (SfingeApplicationException e)
        {
            // A DAO lookup failure is rewrapped with code 1303, and the DAO exception is kept as
            // the cause.
            throw new SfingeApplicationException(1303,e);
        }
        finally
        {
            super.closeHibernateSession();
        }
        
    }
    
    /**
     * @param competencia
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List listar(int competencia)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
                                                    
        try
        {
            // Returns the records of one competencia for this BO's unit; Criteria.list yields an
            // empty list when none match.
            return getInstanceDesembolsoDAO().listar(
                                                    competencia,
                                                    super.getIdentificadorUnidadeGestora());
                                                    
        }
        catch (SfingeApplicationException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
        finally
        {
            super.closeHibernateSession();
        }
        
    }
    
    /**
     * @param pagamentoEmpenho
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List listarPorPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
                                                    
        try
        {
            // Lists by pagamentoEmpenho within this unit; DesembolsoImpl calls this for
            // SUB_LIST_DESEMBOLSO.
            return getInstanceDesembolsoDAO().listarPorPagamentoEmpenho(
                                                    pagamentoEmpenho,
                                                    super.getIdentificadorUnidadeGestora());
                                                    
        }
        catch (SfingeApplicationException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
        finally
        {
            super.closeHibernateSession();
        }
        
    }
    
    /**
     * @param pagamentoEmpenho
     * @param contaContabil
     * @return Desembolso
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Desembolso getChaveUnica(PagamentoEmpenho pagamentoEmpenho, ContaContabil contaContabil)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        // Unlike get and the list methods, this does not close the session. It returns null when
        // no record in the unit has this pair, and uniqueResult failing on several matches reaches
        // the caller as 1303.
        return getInstanceDesembolsoDAO().getChaveUnica(
                                                        pagamentoEmpenho,
                                                        contaContabil,
                                                        super.getIdentificadorUnidadeGestora());
    }
    
    /**
     * @return DesembolsoDAO
     * @throws SfingeHibernateException
     */
    public DesembolsoDAO getInstanceDesembolsoDAO() throws SfingeHibernateException
    {
        // Deferred creation: the DAO constructor can throw SfingeHibernateException, which is why
        // this getter, not the BO constructor, declares it.
        if (instanceDesembolsoDAO == null)
        {
            instanceDesembolsoDAO = new DesembolsoDAO(super.getSessionID());
        }
        return instanceDesembolsoDAO;
    }
    
    /* (non-Javadoc)
      * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#insereImportacao(java.lang.Object)
      */
    public void insereImportacao(Object obj)
        throws  SfingeApplicationException,
                SfingeHibernateException,
                SfingeBusinessException
    {
        try
        {
            // A non-Desembolso object makes the cast throw ClassCastException, which the catch
            // below turns into SfingeBusinessException 1312 like any other failure.
            Desembolso desembolso = (Desembolso)obj;
            // The returned instance is the same object, so ignoring it loses nothing; no commit or
            // session close happens in this method.
            getInstanceDesembolsoDAO().incluir(desembolso,super.getIdentificadorUnidadeGestora());
        }
        catch(Exception ex)
        {
            throw new SfingeBusinessException(1312,ex);
        }
    }
    
    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarChaveUnica(java.lang.Object)
     */
    public void verificarChaveUnica(Object obj)
        throws SfingeApplicationException,
               SfingeHibernateException,
               SfingeUniqueKeyException
    {
        Desembolso desembolso = (Desembolso)obj;    
        // A non-null result means the pair already exists in this unit, so the bean is rejected
        // with the same code 51266 that incluir uses for unique violations.
        if (getChaveUnica(desembolso.getPagamentoEmpenho(),desembolso.getContaContabil()) != null)
        {
            throw new SfingeUniqueKeyException(51266);
        }
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraImportacao(java.lang.Object, java.util.List)
     */
    public void verificarRegraImportacao(Object bean, List lstErro)
        throws  SfingeHibernateException,
                SfingeApplicationException
    {
        Desembolso desembolso = (Desembolso)bean;      
        // Errors are collected, not thrown: each failed rule appends one SfingeBusinessException.
        // For example, a bean with value 0 and a non-analytic account adds two entries to lstErro.
        if (desembolso.getValorDesembolso() <= 0)
        {
            lstErro.add(new SfingeBusinessException(51286));
        }
        
        // A null account skips the analytic check; only a present account whose indicator is false
        // is reported.
        if(desembolso.getContaContabil() != null)
        {    
            if(desembolso.getContaContabil().isIndicativocontaanalitica() == false)
            {
            	lstErro.add(new SfingeBusinessException(51235));    
            }            
        }
    }

    public boolean verificarRegraIndividual()
    {
        // Returns a constant false whatever the state of this BO.
        return false;
    }


    /**
     * No removal rules exist for Desembolso; lstErro is left unchanged by both overloads.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro)
    {
    }

    public void verificarRegraNegocioRem(List lstErro)
    {
    }
}
