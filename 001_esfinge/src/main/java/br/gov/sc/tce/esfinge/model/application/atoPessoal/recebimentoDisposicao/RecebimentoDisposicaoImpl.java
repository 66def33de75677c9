/*
 * Remote entry point that dispatches each request by its function name to a new
 * RecebimentoDisposicaoBO, bound to the request's session ID and unit. It answers with a
 * RetornoOkRecebimentoDisposicao carrying a message code. Include and alter send back the same
 * bean they received. Remove returns only its code, and the list function returns the unit's
 * records with code 5. Exceptions from the BO pass straight through to the caller, and an
 * unrecognised function name ends in error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOkRecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Manager de RecebimentoDisposicao.
 */

public class RecebimentoDisposicaoImpl extends SfingeManager implements IRemoteManager{
	/**
	 * Construtor.
	 * @throws RemoteException
	 */
	public RecebimentoDisposicaoImpl ( )throws RemoteException{
		super( "RecebimentoDisposicaoManager" );
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(br.gov.sc.tce.esfinge.common.model.beans.Entrada)
	 */
	public RetornoOK process( Entrada entrada ) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		RetornoOK saida;
		// Names are matched with equals, so they must be exact and case-sensitive, and a null
		// function throws NullPointerException at the first comparison.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if( function.equals( "SUB_INCLUIR_RECEBIMENTO_DISPOSICAO" ) == true ){
			// The parameter must hold a RecebimentoDisposicao, or the cast throws
			// ClassCastException before the BO is reached.
			RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao)entrada.getParameterObject( "recebimentoDisposicao" );
			// A fresh BO per request keeps its cached DAO tied to this request's session ID. The
			// reply below is built only if the BO call returns without an exception.
			this.getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).incluiRecebimentoDisposicao( recebimentoDisposicao );
			saida = new RetornoOkRecebimentoDisposicao( 3600L );
			((RetornoOkRecebimentoDisposicao)saida).setRecebimentoDisposicao( recebimentoDisposicao );		
			return saida;
		}
    	else if( function.equals( "SUB_ALTERAR_RECEBIMENTO_DISPOSICAO" ) == true ){
    		RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao)entrada.getParameterObject( "recebimentoDisposicao" );
    		this.getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).alteraRecebimentoDisposicao( recebimentoDisposicao );
    		// Code 3607 confirms the update, and the updated bean is echoed back in the reply.
    		saida = new RetornoOkRecebimentoDisposicao(3607L);
    		((RetornoOkRecebimentoDisposicao)saida).setRecebimentoDisposicao(recebimentoDisposicao);
    		return saida;
    	}
    	else if( function.equals( "SUB_REMOVER_RECEBIMENTO_DISPOSICAO" ) == true ){
    		RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao)entrada.getParameterObject( "recebimentoDisposicao" );
    		this.getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).removeRecebimentoDisposicao( recebimentoDisposicao );
			// Code 3608 confirms the removal, and no bean is attached to the reply.
			return new RetornoOkRecebimentoDisposicao( 3608L );
		}
    	else if( function.equals( "SUB_PRI_LIST_RECEBIMENTO_DISPOSICAO" ) == true ){
    		// The list holds only records of the request's unit, because the BO passes its unit to
    		// the DAO query.
    		saida = new RetornoOkRecebimentoDisposicao( 5L );
			((RetornoOkRecebimentoDisposicao)saida).setLstRecebimentoDisposicao( this.getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).getListRecebimentoDisposicao() );
			return saida;
		}
		// Reached only when no branch above matched the function name.
		throw new SfingeApplicationException( 1305L );
	}
	/**
	 * Retorna uma nova instância de RecebimentoDisposicaoBO.
	 * @param sessionID
	 * @param identificadorUnidadeGestora 
	 * @return RecebimentoDisposicaoBO
	 */
	private RecebimentoDisposicaoBO getNewInstanceBO( String sessionID, int identificadorUnidadeGestora ){
		return  new RecebimentoDisposicaoBO( sessionID, identificadorUnidadeGestora );
	}
}
