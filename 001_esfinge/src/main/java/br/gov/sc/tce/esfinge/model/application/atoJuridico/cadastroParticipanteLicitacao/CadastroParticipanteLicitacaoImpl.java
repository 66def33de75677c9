/*
 * Remote entry point for CadastroParticipanteLicitacao operations. process reads the function name
 * from an Entrada and builds a fresh BO from the request's session ID and
 * identificadorUnidadeGestora. It then calls the matching BO method and wraps the outcome in a
 * RetornoOK. The read functions return the BO's list in a ListTableRetornoOK. Include, alter and
 * remove return a RetornoOKCadastroParticipanteLicitacao carrying a message code. BO exceptions
 * are not caught here and reach the remote caller as thrown.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class CadastroParticipanteLicitacaoImpl extends SfingeManager implements IRemoteManager
{
    public CadastroParticipanteLicitacaoImpl() throws RemoteException
    {
        super("CadastroParticipanteLicitacaoManager");
    }
    
    public RetornoOK process(Entrada entrada)throws RemoteException,
                                                    SfingeApplicationException,
                                                    SfingeBusinessException,
                                                    SfingeHibernateException
    {
        // A null function name throws NullPointerException at the first equals call, before any BO
        // is built.
        String function = entrada.getFunction();
        
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        // This branch returns, so the next test is reached only on a mismatch, just as with the
        // else-if chain below.
        if (function.equals("SUB_GET_CADASTRO_PARTICIPANTE_LICITACAO"))
        {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // The value stored under idParticipante is handed to the lookup by the record's own id
            // (c.id), not to the lookup by participant.
            List list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getCadastroParticipanteLicitacao(entrada.getParameterLong("idParticipante"));
            
            retorno.setListResults(list);
            
            return retorno;
        }
        if (function.equals("SUB_GET_CADASTRO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE"))
        {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            List list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getCadastroParticipanteLicitacaoPorParticipante(entrada.getParameterLong("idParticipante"));
            
            retorno.setListResults(list);
            
            return retorno;
        }
        else if (function.equals("SUB_INCLUIR_REGISTRO_CADASTRAL"))
        {
            // The parameter object is cast without a check, so a value of another type fails with
            // ClassCastException before the BO is called.
            CadastroParticipanteLicitacao cadastroParticipanteLicitacao = (CadastroParticipanteLicitacao)entrada.getParameterObject("cadastroParticipanteLicitacao");
            
            this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirRegistroCadastral(cadastroParticipanteLicitacao);
            
            // The response carries code 3106 and the same bean object that was handed to the BO
            // for saving.
            RetornoOKCadastroParticipanteLicitacao retorno = new RetornoOKCadastroParticipanteLicitacao(3106L);
            
            retorno.setCadastroParticipanteLicitacao(cadastroParticipanteLicitacao);
        
            return retorno;
        }
        else if ( function.equals("SUB_ALTERAR_REGISTRO_CADASTRAL"))
        {
            CadastroParticipanteLicitacao cadastroParticipanteLicitacao = (CadastroParticipanteLicitacao)entrada.getParameterObject("cadastroParticipanteLicitacao");
            
            // The BO commits the alteration itself; a unique-key clash arrives here as
            // SfingeApplicationException 3107 and propagates.
            this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraCadastroParticipanteLicitacao(cadastroParticipanteLicitacao);
            
            RetornoOKCadastroParticipanteLicitacao retorno = new RetornoOKCadastroParticipanteLicitacao(3109L);
            
            retorno.setCadastroParticipanteLicitacao(cadastroParticipanteLicitacao);
        
            return retorno;
        }
        else if ( function.equals("SUB_REMOVER_REGISTRO_CADASTRAL"))
        {        	
            // Passing true makes the BO commit, roll back on failure and close the session itself,
            // since each request gets its own BO.
            this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).
            		removeCadastroParticipanteLicitacao(	(CadastroParticipanteLicitacao)entrada.getParameterObject("cadastroParticipanteLicitacao"),
            												true);
                        
            // Only the code 3108 is returned; unlike include and alter, the removed bean is not
            // placed in the response.
            RetornoOKCadastroParticipanteLicitacao retorno = new RetornoOKCadastroParticipanteLicitacao(3108L);
        
            return retorno;
        }
        else
        {
            // Any function name not matched above ends here, including case variants, since equals
            // is case-sensitive.
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * A new BO per request keeps the BO's lazily created DAO and its session ID from being shared
     * between requests.
     */
    private  CadastroParticipanteLicitacaoBO getNewInstanceBO(String sessionID , int identificadorUnidadeGestora)
    {
        return new CadastroParticipanteLicitacaoBO(sessionID , identificadorUnidadeGestora);
    }
}
