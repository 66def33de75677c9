/*
 * Business layer for CadastroParticipanteLicitacao records. Each method goes through one DAO bound
 * to the caller's session ID and passes the identificadorUnidadeGestora given at construction to
 * every DAO call. Hibernate and DAO failures are turned into numbered Sfinge exceptions. The
 * remote-facing methods commit on success, roll back on failure and close the Hibernate session in
 * a finally block. insereImportacao, getChaveUnica and verificarChaveUnica leave commit and
 * session closing to their caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class CadastroParticipanteLicitacaoBO extends SfingeBusinessBO {

    /**
     * Created lazily by getInstanceDAO and then reused, so every call made through this BO shares
     * one DAO and its session ID.
     */
    private CadastroParticipanteLicitacaoDAO cadastroParticipanteLicitacaoDAO;

    public CadastroParticipanteLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }
    
    
    /**
     * Builds the DAO from the session ID on the first call only; every later call returns that
     * same instance.
     */
    public CadastroParticipanteLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, 
                                                                        SfingeHibernateException 
    {
        if (this.cadastroParticipanteLicitacaoDAO == null) 
        {
            this.cadastroParticipanteLicitacaoDAO = new CadastroParticipanteLicitacaoDAO (
                                                                    super.getSessionID());
        }
        
        return this.cadastroParticipanteLicitacaoDAO;
    }

    
    /**
     * Saves the record under this BO's identificadorUnidadeGestora and commits. A failure rolls
     * back before the exception leaves, and the session is closed on every path.
     */
    public void incluirRegistroCadastral(CadastroParticipanteLicitacao cadastroParticipanteLicitacao) throws SfingeBusinessException, 
                                                                                          SfingeApplicationException, 
                                                                                          SfingeHibernateException
    {
        try
        {
            this.getInstanceDAO().incluirParticipanteLicitacao(cadastroParticipanteLicitacao,super.getIdentificadorUnidadeGestora());
            
            
            super.commit();
        }
        catch (HibernateException e)
        {
            super.rollback();
            // A raw HibernateException raised inside the try is reported as code 1304, with the
            // original as its cause.
            throw new SfingeApplicationException(1304L, e);
        }
        catch (SfingeApplicationException e) 
        {
             super.rollback();
             // The DAO reports save failures as SfingeApplicationException. After the rollback, a
             // unique-key clash among them becomes business error 3107 and any other one is
             // rethrown unchanged.
             if(SfingeBusinessDAO.isUniqueError(e))
             throw new SfingeBusinessException(3107L);
             else 
                 throw e;
        }
        finally
        {
            closeHibernateSession();
        }
    }
    
    
    /**
     * Returns the records whose own id equals idCadParticipante within this BO's
     * identificadorUnidadeGestora. Any DAO failure is re-wrapped as 1303 with the DAO exception as
     * cause, and the session is closed afterwards.
     */
    public List getCadastroParticipanteLicitacao(long idCadParticipante) 
                                           throws SfingeApplicationException, 
                                                  SfingeHibernateException 
    {
        try
        {
             return this.getInstanceDAO().getCadastroParticipanteLicitacao(idCadParticipante,super.getIdentificadorUnidadeGestora());
        }
        catch (SfingeApplicationException e) 
        {
             throw new SfingeApplicationException(1303L, e);
        }
        finally
        {
            closeHibernateSession();
        }
    }
    
    public List getCadastroParticipanteLicitacaoPorParticipante(long idParticipante) 
    throws SfingeApplicationException, 
           SfingeHibernateException 
    {
        try
        {
             // Selects every record whose participanteLicitacao has this id, limited to this BO's
             // identificadorUnidadeGestora; an empty list means there are none.
             return this.getInstanceDAO().getCadastroParticipanteLicitacaoPorParticipante(idParticipante,true,super.getIdentificadorUnidadeGestora());
        }
        catch (SfingeApplicationException e) 
        {
            throw new SfingeApplicationException(1303L, e);
        }
        finally
        {
            closeHibernateSession();
        }
    }
    
    /**
     * isCommit decides who owns the transaction. With true, this method commits, rolls back on a
     * HibernateException and closes the session. With false, all three are left to the caller, so
     * several removals can share one transaction.
     */
    public void removeCadastroParticipanteLicitacao(CadastroParticipanteLicitacao cadastroParticipanteLicitacao,boolean isCommit) throws SfingeHibernateException, 
                                                    SfingeApplicationException 
    {
        try 
        {
            this.getInstanceDAO().removeCadastroParticipanteLicitacao(cadastroParticipanteLicitacao.getId(),super.getIdentificadorUnidadeGestora());
            
            if (isCommit) super.commit();
        } 
        catch (HibernateException e) 
        {
            if (isCommit) 
            {
                super.rollback();
            }
            // The rollback happens only when this call owns the transaction; either way the
            // failure is reported as code 1309.
            throw new SfingeApplicationException(1309L);
        }
        finally
        {
            if (isCommit) 
            {
                super.closeHibernateSession();
            }
        }    
    }
    
    
    /**
     * Updates the record under this BO's identificadorUnidadeGestora and commits, closing the
     * session on every path.
     */
    public void alteraCadastroParticipanteLicitacao(CadastroParticipanteLicitacao cadastroParticipanteLicitacao ) 
    throws SfingeHibernateException, 
    	   SfingeApplicationException,
    	   SfingeBusinessException{

    		try 
    		{
    			this.getInstanceDAO().alteraCadastroParticipanteLicitacao(cadastroParticipanteLicitacao,super.getIdentificadorUnidadeGestora());
    			super.commit();
    		}
    		catch (HibernateException e) 
    		{
    			super.rollback();
    			// Unlike the insert path, a unique-key clash here is reported as
    			// SfingeApplicationException 3107 rather than as a business exception; any other
    			// Hibernate failure becomes 1310.
    			if(isUniqueError(e))
    				throw new SfingeApplicationException(3107L);
    			else 
    				throw new SfingeApplicationException(1310L);

    		}
    		finally
    		{
    			super.closeHibernateSession();
    		}

    	}
    
    
    
     /**
      * Lists the records of one competencia in this BO's identificadorUnidadeGestora through the
      * DAO's native SQL query. Failures become 1303, and the session is closed afterwards.
      */
     public List getListaCadastroParticipanteLicitacaoPorCompetencia(long competencia) 
     throws SfingeApplicationException, 
            SfingeHibernateException 
     {
          try {
        
        	  return getInstanceDAO().getListaCadastroParticipanteLicitacaoPorCompetencia(competencia,getIdentificadorUnidadeGestora());
          }
          catch (SfingeApplicationException e) 
          {
              throw new SfingeApplicationException(1303L, e);
          }
          finally
          {
              super.closeHibernateSession();
          }
     }   

    public void verificarRegraNegocioRem(Object bean, List lstErro) {

    }

    /**
     * Answers false on every call.
     */
    public boolean verificarRegraIndividual() {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {

    }

    public void verificarRegraImportacao(Object bean, List lstErro) {

    }

    
    /**
     * Insert step used by import. It neither commits nor closes the session, so the importing
     * caller controls the transaction across many records.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        try 
        {
            this.getInstanceDAO().incluirParticipanteLicitacao((CadastroParticipanteLicitacao)obj,super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e)
        {
            // Same mapping as incluirRegistroCadastral: a unique-key clash becomes business error
            // 3107, and other DAO errors pass through unchanged.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(3107L);
            } else {
                throw e;
            }
        } catch (ClassCastException e)
        {
            // An obj of any type other than CadastroParticipanteLicitacao is reported as business
            // error 1312, with the cast failure as cause.
            throw new SfingeBusinessException(1312L, e);
        }  
    } 
    
    /**
     * Returns the stored record matching this participant id, nomeOrgaoEmissor and numeroCadastro
     * in this BO's identificadorUnidadeGestora, or null when none matches; the session is left
     * open.
     */
    public CadastroParticipanteLicitacao getChaveUnica(long idParticipanteLicitacao, String nomeOrgaoEmissor, 
    		String numeroCadastro) throws SfingeApplicationException, SfingeHibernateException{
    	return this.getInstanceDAO().getChaveUnica(idParticipanteLicitacao,nomeOrgaoEmissor,numeroCadastro,super.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Throws SfingeUniqueKeyException 3223 when a stored record already has the same participant
     * id, nomeOrgaoEmisssor and numeroCadastro in this identificadorUnidadeGestora. For example, a
     * second bean for participant 10 with numeroCadastro "123" and the same nomeOrgaoEmisssor
     * fails. A bean whose participanteLicitacao is null throws NullPointerException before the
     * lookup.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
    	CadastroParticipanteLicitacao cadastro = (CadastroParticipanteLicitacao) obj;
    	if(this.getChaveUnica(	cadastro.getParticipanteLicitacao().getId(),
    							cadastro.getNomeOrgaoEmisssor(),
    							cadastro.getNumeroCadastro()) != null) 
    		throw new SfingeUniqueKeyException(3223L);
    }   
    
}
