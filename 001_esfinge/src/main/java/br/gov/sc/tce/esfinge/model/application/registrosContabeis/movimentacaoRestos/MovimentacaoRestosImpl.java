/*
 * Remote entry point that routes each Entrada by its function string to a freshly built
 * MovimentacaoRestosBO. One function lists ContaContabil rows for the request's unit. Three others
 * save or delete the ContaContabil carried as parameter "contaContabil". The save and delete
 * replies are created with a numeric code before the BO runs, so an exception from the BO means no
 * reply is returned. Validation failures leave as a SfingeApplicationException carrying the same
 * error code.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.ContacontabilRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class MovimentacaoRestosImpl extends SfingeManager implements IRemoteManager 
{
	
	/**
	 * A new business object is created on every call, so each request uses its own session ID and
	 * unit.
	 */
	private MovimentacaoRestosBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) 
	{
	    return new MovimentacaoRestosBO(sessionID, identificadorUnidadeGestora);
	}
	
	public RetornoOK process(Entrada input) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException 
	{
	   	int identificadorUnidadeGestora = input.getIdentificadorUnidadeGestora();
		
		// The list branch reads no parameter object and sits outside the try, so its exceptions
		// pass through unchanged.
		if (input.getFunction().equals("SUB_LIST_CONTA_CONTABIL")) 
		{
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List tipoPessoa = this.getNewInstanceBO(input.getSessionID(), identificadorUnidadeGestora).getListContaContabil();
			retorno.setListResults(tipoPessoa);
			return retorno;
		}
		else 
		{
			try 
			{
				ContacontabilRetornoOk retorno = null;
				// The parameter is cast before the function is matched, so a parameter of another
				// type fails with ClassCastException even when the function is unrecognised.
				ContaContabil contaContabil = (ContaContabil) input.getParameterObject( "contaContabil" );
				
				if (input.getFunction().equals("SUB_CONTA_CONTABIL_INCLUIR")) 
				{
				    retorno = new ContacontabilRetornoOk(20160L);
				    // Apart from the reply code, the only difference between the two save branches
				    // is the action: 2 here and 0 below. The saved object itself is placed in the
				    // reply.
				    this.getNewInstanceBO(input.getSessionID(), identificadorUnidadeGestora).saveProcess( contaContabil, 2 );
				    retorno.setContacontabil( contaContabil );
				    return retorno;
				}
				else if (input.getFunction().equals("SUB_CONTA_CONTABIL_ALTERAR")) 
				{
				    retorno = new ContacontabilRetornoOk(20170L);
				    this.getNewInstanceBO(input.getSessionID(), identificadorUnidadeGestora).saveProcess( contaContabil, 0 );
				    retorno.setContacontabil( contaContabil );
				    return retorno;
				}
				else if (input.getFunction().equals("SUB_CONTA_CONTABIL_EXCLUIR")) 
				{
				    retorno = new ContacontabilRetornoOk(20180L);
				    this.getNewInstanceBO(input.getSessionID(), identificadorUnidadeGestora).deleteProcess( contaContabil );
				    retorno.setContacontabil( null );
				    return retorno;
				} 
				else 
				    throw new SfingeApplicationException(1305L);
			}
			catch( SfingeValidateException bex )
			{
			    // Only the error code is kept; the original exception is not attached as the
			    // cause.
			    throw new SfingeApplicationException( bex.getErrorCode() );
			}
		}
	}
	public MovimentacaoRestosImpl() throws RemoteException
	{
		super("ContaContabilManager");
	}
	}
