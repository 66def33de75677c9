/*
 * Hibernate persistence for Desembolso beans on top of SfingeBusinessDAO, which supplies the
 * session and the save, update and delete helpers that take the management-unit identifier. Write
 * methods wrap HibernateException in SfingeApplicationException with their own codes, and each
 * query wraps failures as 1303. Queries are Criteria objects with equality filters, mostly
 * including identificadorUnidadeGestora, so their results stay within one unit. None of these
 * methods commit or close the session; a caller such as DesembolsoBO does that.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Desembolso persistencia do Objeto Desembolso
 * @see br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso 
 */
public class DesembolsoDAO extends SfingeBusinessDAO 
{ 
    /**
     * @param sfingeSessionID
     * @throws SfingeHibernateException
     */
    public DesembolsoDAO(String sfingeSessionID) throws SfingeHibernateException
    {
        // Hands the session ID to SfingeBusinessDAO; this class adds no fields of its own.
        super(sfingeSessionID);
    }
    
    /**
     * @param desembolso
     * @param identificadorUnidadeGestora
     * @return Desembolso
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Desembolso incluir(Desembolso desembolso,
                              int identificadorUnidadeGestora)
        throws  SfingeHibernateException, SfingeApplicationException
    {
        try
        {
            // Returns the caller's own instance, which is why DesembolsoBO.incluir gets back the
            // object it passed in.
            super.salvar(desembolso,identificadorUnidadeGestora);
            return desembolso;
        }
        catch (HibernateException e)
        {
            // 1304 is the same generic failure code DesembolsoBO.incluir uses, so a failure reads
            // the same whichever layer reports it.
            throw new SfingeApplicationException(1304,e);
        }
    }
    
    /**
     * @param desembolso
     * @param identificadorUnidadeGestora
     * @return Desembolso
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Desembolso alterar(Desembolso desembolso, 
                              int identificadorUnidadeGestora)
        throws  SfingeHibernateException, SfingeApplicationException
    {
        try
        {
            // Update goes through the superclass with the unit identifier, the same pattern salvar
            // follows in incluir.
            super.update(desembolso,identificadorUnidadeGestora);
            return desembolso;
        }
        catch (HibernateException e)
        {
            // 1310 matches the code DesembolsoBO.alterar uses for a non-unique failure.
            throw new SfingeApplicationException(1310,e);
        }
    }
   
    /**
     * @param desembolso
     * @param identificadorUnidadeGestora
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void excluir(Desembolso desembolso, 
                        int identificadorUnidadeGestora)
        throws SfingeHibernateException,
               SfingeApplicationException
    {
        try
        {
            super.delete(desembolso,identificadorUnidadeGestora);
        }
        catch (HibernateException e)
        {
            // 1309 matches the code DesembolsoBO.excluir uses.
            throw new SfingeApplicationException(1309,e);
        }
    }

    


    public void excluirDesembolsoPorPagEmp(long idPagamentoEmpenho,int identificadorUnidadeGestora)
            throws SfingeHibernateException,
            SfingeApplicationException
    {
        try
        {
            StringBuffer strSQL = new StringBuffer();

            // Builds an HQL query over the Desembolso entity with both ids appended as numbers,
            // for example payment 42 and unit 7 give "... = 42 and identificadorUnidadeGestora =
            // 7".
            strSQL.append("Select desembolso from Desembolso desembolso" +
                          " where IdentificadorPagamentoEmpenho = ");
            strSQL.append(idPagamentoEmpenho);
            strSQL.append(" and identificadorUnidadeGestora = ");
            strSQL.append(identificadorUnidadeGestora);

            // In this Hibernate API, Session.delete(String) loads every object the query returns
            // and deletes each, so all desembolsos of that payment in the unit go. The returned
            // count is ignored and nothing is committed here.
            getHibernateSession().delete(strSQL.toString());
                
        }
        catch (HibernateException e)
        {
            throw new SfingeApplicationException(1309,e);
        }
        

    }


    /**
     * @param pagamentoEmpenho
     * @param contaContabil
     * @return Desembolso
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Desembolso getChaveUnica(PagamentoEmpenho pagamentoEmpenho, ContaContabil contaContabil, int identificadorUnidadeGestora)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        try
        {
            Desembolso desembolso = null;
            Session disSession = super.getHibernateSession();
        
            // Equality on both associations plus the unit; uniqueResult returns null when nothing
            // matches and throws when several rows match, which surfaces as 1303.
            desembolso = 
                ((Desembolso)disSession.createCriteria(Desembolso.class)
                .add(Expression.eq("pagamentoEmpenho", pagamentoEmpenho))
                .add(Expression.eq("contaContabil" , contaContabil))
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .uniqueResult());

            return desembolso;
                                        
        }
        catch(HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
    }
    
    /**
     * Recupera o objeto desembolso através do identificador
     * @param identificador
     * @return Desembolso
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Desembolso get(int identificador)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        Desembolso desembolso = null;
        try
        {
            Session diSession = super.getHibernateSession();

            // Matches on identificador only, with no unit filter; the int is boxed to Integer for
            // the Criteria expression.
            desembolso = 
                ((Desembolso) diSession.createCriteria(Desembolso.class)
                .add(Expression.eq("identificador", new Integer(identificador)))
                .uniqueResult());
                                                                                                                      
            return desembolso;
                             
        }
        catch (HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
    }
    
    /**
     * retorna os desembolsos da competencia
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List listar(int competencia, 
                       int identificadorUnidadeGestora)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        List resultado = null;
        try
        {
            Session diSession = super.getHibernateSession();
            
            // The two filters are combined with AND, and Criteria.list returns an empty list
            // rather than null when nothing matches.
            resultado = 
                diSession.createCriteria(Desembolso.class)
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .add(Expression.eq("competencia", new Integer(competencia)))                
                .list();
                                                                             
            return resultado;
            
        }
        catch (HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
    }
    
       
    /**
     * Lista os Desembolsos do Pagamento Empenho passado
     * @param pagamentoEmpenho 
     * @param identificadorUnidadeGestora
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List listarPorPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho, int identificadorUnidadeGestora)
        throws  SfingeApplicationException,
                SfingeHibernateException
    {
        List resultado = null;
        try
        {
            Session diSession = super.getHibernateSession();
            
            // Filters on the association object itself; DesembolsoBO passes the PagamentoEmpenho
            // it received unchanged.
            resultado = 
                diSession.createCriteria(Desembolso.class)
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .add(Expression.eq("pagamentoEmpenho", pagamentoEmpenho))                
                .list();
                                                                             
            return resultado;
            
        }
        catch (HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
    }
    
    public List getListDesembolso(ContaContabil contacontabil, int identificadorUnidadeGestora)
            throws  SfingeApplicationException,
                    SfingeHibernateException
    {
        try{
    
            Session disSession = getHibernateSession();
    
            // Selects every desembolso posted to one contaContabil within the unit; the list
            // returned holds Desembolso objects.
            Criteria crt = disSession.createCriteria(Desembolso.class);
            crt.add(Expression.eq("contaContabil",contacontabil));
            crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
    
    
            List contaContabil = crt.list();
            return contaContabil;
        }
        catch(HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }
    }
}
