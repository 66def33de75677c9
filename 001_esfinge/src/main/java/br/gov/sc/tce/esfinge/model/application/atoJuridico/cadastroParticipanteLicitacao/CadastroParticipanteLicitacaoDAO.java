/*
 * Reads and writes CadastroParticipanteLicitacao rows through the Hibernate session obtained from
 * the superclass. Every query, save, update and delete carries an identificadorUnidadeGestora, so
 * each call touches only that unit's rows. Lookups come in three styles: HQL strings run through
 * iterate, native SQL whose {iL.*} placeholder Hibernate expands into the mapped columns of alias
 * iL, and Criteria queries. No method commits; the calling BO owns the transaction and the
 * session. Most failures are wrapped as SfingeApplicationException with a numeric code, while the
 * remove and alter methods let HibernateException reach the caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class CadastroParticipanteLicitacaoDAO extends SfingeBusinessDAO
{
    // Bean class, loaded by name on first use and cached
    static Class classeCadastroParticipanteLicitacao;
    
    public CadastroParticipanteLicitacaoDAO(String session) throws SfingeApplicationException, SfingeHibernateException
    {
        super(session);
    }

    
    /**
     * Saves the bean through the superclass's salvar together with identificadorUnidadeGestora. A
     * HibernateException becomes code 1304, which the BO then tests for a unique-key clash.
     */
    public void incluirParticipanteLicitacao(CadastroParticipanteLicitacao cadastroParticipanteLicitacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException 
    {
        try {
                this.salvar(cadastroParticipanteLicitacao, identificadorUnidadeGestora);
            
            }
            catch (HibernateException e) 
            {
                throw new SfingeApplicationException(1304L, e);
            }
    }

    /**
     * Builds HQL by appending the two numbers. For example, id 42 and identificadorUnidadeGestora
     * 7 give "WHERE c.id = 42 and c.identificadorUnidadeGestora = 7". The iterator's results are
     * then copied into a new list, which is empty when nothing matches.
     */
    public List getCadastroParticipanteLicitacao(long idCadParticipante, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
    {

        List listCadastroParticipanteLicitacao = new ArrayList();
        
        try
        {
            StringBuffer sql = new StringBuffer();
            
            sql.append("SELECT c FROM CadastroParticipanteLicitacao c ");
            
            sql.append(new StringBuffer("WHERE c.id = ")
            .append(idCadParticipante)
            .append(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Iterator it = super.getHibernateSession().iterate(sql.toString());
            
            while (it.hasNext())
                listCadastroParticipanteLicitacao.add(it.next());
            
            return listCadastroParticipanteLicitacao;
                        
        } catch (HibernateException e)
        {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Same HQL pattern, but it filters on the id of the associated participanteLicitacao instead
     * of the record's own id, so several records of one participant can come back.
     */
    public List getCadastroParticipanteLicitacaoPorParticipante(long idParticipante,boolean isCommit,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
    {
        List listCadastroParticipanteLicitacao = new ArrayList();
        
        try
        {
            StringBuffer sql = new StringBuffer();
            
            sql.append("SELECT c FROM CadastroParticipanteLicitacao c ");        
            
            sql.append(new StringBuffer("WHERE c.participanteLicitacao.id = ")
            .append(idParticipante).toString());
        	
            sql.append(new StringBuffer(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            Iterator it = super.getHibernateSession().iterate(sql.toString());

            while (it.hasNext())
                listCadastroParticipanteLicitacao.add(it.next());
            
            return listCadastroParticipanteLicitacao;
                        
        }catch (HibernateException e)
        {  
           throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Hibernate's Session.delete(String) loads every object the query returns and deletes each
     * one. This removes all records of one participant within the given
     * identificadorUnidadeGestora; failures become 1309.
     */
    public void excluirPorParticipanteLicitacao(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
    {
        try
        {
            String sql = new StringBuffer("select cadastroParticipanteLicitacao from CadastroParticipanteLicitacao cadastroParticipanteLicitacao where ")
            .append("IdentificadorParticipanteLicitacao = ").append(identificador)
            .append(" and ").append("IdentificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
            
            this.getHibernateSession().delete(sql);
        }
        catch (HibernateException e)
        {  
            throw new SfingeApplicationException(1309L, e);
        }
    }
    
    /**
     * Deletes by the record's own id and identificadorUnidadeGestora, so an id stored under
     * another unit matches nothing and deletes nothing. HibernateException is left to the BO,
     * which decides on rollback and reports 1309.
     */
    public void removeCadastroParticipanteLicitacao(long id, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException
    {
        String sql = new StringBuffer("select c from CadastroParticipanteLicitacao c where ")
        .append("c.id = ").append(id)
        .append(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();            

        super.getHibernateSession().delete(sql);
    }
    
    
    /**
     * Delegates to the superclass's update with identificadorUnidadeGestora. HibernateException
     * propagates so the BO can roll back and test it for a unique-key clash.
     */
    public void alteraCadastroParticipanteLicitacao(CadastroParticipanteLicitacao cadastroParticipanteLicitacao, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException
    {
    	super.update(cadastroParticipanteLicitacao, identificadorUnidadeGestora);
    }
    
    
    /**
     * Native SQL lookup of the records of one participant in one competencia and
     * identificadorUnidadeGestora. The participant is matched by its getIdentificador value
     * against the identificadorParticipanteLicitacao column.
     */
    public List verificaExistenciaCadastroParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao, int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeApplicationException
    {
        List lista = new ArrayList();
         
        try
        {
            StringBuffer sql = new StringBuffer();
            
            sql.append("SELECT {iL.*} FROM CadastroParticipanteLicitacao iL ");        
            
            sql.append(new StringBuffer("WHERE   iL.competencia = ")
            .append(competencia)
            .append(" and iL.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        	
            sql.append(new StringBuffer(" and iL.identificadorParticipanteLicitacao = ").append(participanteLicitacao.getIdentificador()).toString());
            
            // createSQLQuery maps alias iL to the bean class, which is loaded by name only while
            // the static cache is still null. The resulting list holds
            // CadastroParticipanteLicitacao objects and is empty when nothing matches.
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "iL", (classeCadastroParticipanteLicitacao = classeCadastroParticipanteLicitacao == null ? Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : classeCadastroParticipanteLicitacao));
            lista = sqlQuery.list();
            
            return lista;
                        
        }catch (HibernateException e)
        {   e.printStackTrace();
          throw new SfingeApplicationException(1303L, e);
        }
        catch (ClassNotFoundException e)
        {
            // A failed load by name is rethrown as NoClassDefFoundError carrying the original
            // message; being an Error, it is not among the exceptions the method declares.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
     /**
      * Native SQL list of every record of one competencia within identificadorUnidadeGestora,
      * mapped to beans through alias iL and the cached class as above.
      */
     public List getListaCadastroParticipanteLicitacaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,
																														SfingeHibernateException
     {
          try
          {
              StringBuffer sql = new StringBuffer();
              
              sql.append("SELECT {iL.*} FROM CadastroParticipanteLicitacao iL ");        
              
              sql.append(new StringBuffer("WHERE   iL.competencia = ")
              .append(competencia)
              .append(" and iL.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
                         
              Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "iL", (classeCadastroParticipanteLicitacao = classeCadastroParticipanteLicitacao == null ? Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : classeCadastroParticipanteLicitacao));
              
              return sqlQuery.list();
          }
          catch (HibernateException e)
          {
        	  throw new SfingeApplicationException(1303L, e);
           }
          catch (ClassNotFoundException e)
          {
                throw new NoClassDefFoundError(e.getMessage());
          }
     }
     
      /**
       * Same native SQL style, selecting on the identificadorParticipanteLicitacao column instead
       * of competencia.
       */
      public List getListaCadastroParticipanteLicitacaoPorParticipante(long idParticipante, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException
      {
           try
           {
               StringBuffer sql = new StringBuffer();
               
               sql.append("SELECT {iL.*} FROM CadastroParticipanteLicitacao iL ");        
               
               sql.append(new StringBuffer("WHERE   iL.identificadorParticipanteLicitacao = ")
               .append(idParticipante)
               .append(" and iL.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
                          
               Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "iL", (classeCadastroParticipanteLicitacao = classeCadastroParticipanteLicitacao == null ? Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : classeCadastroParticipanteLicitacao));

               return sqlQuery.list();
           }
           catch (HibernateException e)
           {  
         	   throw new SfingeApplicationException(1303L, e);
            }
           catch (ClassNotFoundException e)
           {
                 throw new NoClassDefFoundError(e.getMessage());
           }
      }
      
      
      /**
       * Criteria lookup on four equalities: participanteLicitacao.id, nomeOrgaoEmisssor,
       * numeroCadastro and identificadorUnidadeGestora. The numbers are boxed as Long and Integer
       * because Expression.eq takes an Object.
       */
      public CadastroParticipanteLicitacao getChaveUnica(long idParticipanteLicitacao, String nomeOrgaoEmissor , String numeroCadastro,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    	  CadastroParticipanteLicitacao cadastroParticipanteLicitacao = null;
    	  try{
    	      Class classe = (classeCadastroParticipanteLicitacao = classeCadastroParticipanteLicitacao == null ?
    	            Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : classeCadastroParticipanteLicitacao);
    	      

    	      // uniqueResult returns null when no row matches and throws a HibernateException when
    	      // more than one does, which becomes 1303 here.
    	      cadastroParticipanteLicitacao = (CadastroParticipanteLicitacao)super.getHibernateSession()
    			  	.createCriteria(classe).add(Expression.eq("participanteLicitacao.id",new Long(idParticipanteLicitacao)))
    			  	.add(Expression.eq("nomeOrgaoEmisssor", nomeOrgaoEmissor))
    			  	.add(Expression.eq("numeroCadastro", numeroCadastro))
    			  	.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora))
    				).uniqueResult();
    	   }
    	   catch(HibernateException e){
            	    throw new SfingeApplicationException(1303L, e);

           }
    	   catch (ClassNotFoundException e)
    	   {
    	        throw new NoClassDefFoundError(e.getMessage());
    	   }
          
    	   // null here is the "no such key" answer that verificarChaveUnica in the BO relies on to
    	   // accept a new record.
    	   return cadastroParticipanteLicitacao;
      }
    /**
     * Criteria query that walks from the record to its participanteLicitacao and on to that
     * participant's processoLicitatorio. It returns the records of one competencia and
     * identificadorUnidadeGestora whose process id equals processoLicitatorio.getIdentificador().
     */
    public List verificaExistenciaCadastroProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio, int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeApplicationException
    {
        List lista = new ArrayList();
         
        try
        {
              Class classe = (classeCadastroParticipanteLicitacao = classeCadastroParticipanteLicitacao == null ?
                          Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : classeCadastroParticipanteLicitacao);

        	  // Each createCriteria call moves the following restrictions onto the joined entity.
        	  // So the id filter applies to processoLicitatorio, while competencia and
        	  // identificadorUnidadeGestora apply to the root. list still returns the root
        	  // CadastroParticipanteLicitacao objects.
        	  lista =   super.getHibernateSession().createCriteria(classe)
        	  				.add(Expression.eq("competencia",new Long(competencia)))
        	  				.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))

        	  				.createCriteria("participanteLicitacao")

        	  				.createCriteria("processoLicitatorio")
        	  				.add(Expression.eq("id",new Long(processoLicitatorio.getIdentificador())))
        	  				.list();
            
            return lista;
                        
        }catch (HibernateException e)
        {   e.printStackTrace();
          throw new SfingeApplicationException(1303L, e);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
      
     
}
