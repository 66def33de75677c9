/*
 * Remote manager registered as "AfastamentoDisposicaoManager", which answers list, insert, update
 * and delete requests. It routes each request by the Entrada function name to a new
 * AfastamentoDisposicaoBO built from that request's session ID and unidade gestora. The result is
 * wrapped in a RetornoOKAfastamentoDisposicao carrying a fixed code for each operation: 5, 2040,
 * 2048 or 2049. An unknown function name raises code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe respons&aacute;vel pela implementa&ccedil;&atilde;o do gerenciador de Afastamentos e Disposi&ccedil;&otilde;es do Sistema Esfinge.
 */

public class AfastamentoDisposicaoImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Construtor utilizado pela classe.
	 * @exception RemoteException
	 */
	 public AfastamentoDisposicaoImpl() throws RemoteException {
	 	super("AfastamentoDisposicaoManager");
	 }	
	
	/**
	 * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(Entrada)
	 */
	public RetornoOK process( Entrada entrada ) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		// Names are compared exactly and case-sensitively; a null function name would throw
		// NullPointerException at the first equals.
		String function = 	entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if(function.equals("SUB_LIST_AFASTAMENTO_DISPOSICAO")){
			RetornoOKAfastamentoDisposicao retorno = new RetornoOKAfastamentoDisposicao(5L);
			retorno.setLstAfastamentoDisposicao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstAfastamentoDisposicao() );
			return retorno;
		}
		else if( function.equals("SUB_INCLUIR_AFASTAMENTO_DISPOSICAO") ){
    		RetornoOKAfastamentoDisposicao retorno = new RetornoOKAfastamentoDisposicao(2040L);
    		// Parameters are read by the names "afastamentoDisposicao" and "atoPessoal" and cast;
    		// a parameter of the wrong type throws ClassCastException before the BO runs.
    		retorno.setAfastamentoDisposicao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirAfastamentoDisposicao((AfastamentoDisposicao)entrada.getParameterObject("afastamentoDisposicao"), (AtoPessoal)entrada.getParameterObject("atoPessoal")) );
    		return retorno;
		}
		else if( function.equals("SUB_ALTERAR_AFASTAMENTO_DISPOSICAO") ){
			RetornoOKAfastamentoDisposicao retorno = new RetornoOKAfastamentoDisposicao(2048L);    		
			retorno.setAfastamentoDisposicao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarAfastamentoDisposicao((AfastamentoDisposicao)entrada.getParameterObject("afastamentoDisposicao"), (AtoPessoal)entrada.getParameterObject("atoPessoal")));
			return retorno;
		}
		else if( function.equals("SUB_EXCLUIR_AFASTAMENTO_DISPOSICAO") ){
    		RetornoOKAfastamentoDisposicao retorno = new RetornoOKAfastamentoDisposicao(2049L);
    		// Passing true makes the BO commit, roll back and close the session itself, as the
    		// other operations here do.
    		retorno.setAfastamentoDisposicao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirAfastamentoDisposicao( (AfastamentoDisposicao)entrada.getParameterObject("afastamentoDisposicao"), true ) );
    		return retorno;			
		}
		else{
			throw new SfingeApplicationException( 1305L );
		}			
		
	}

	/**
	 * A fresh BO for each request keeps its lazily created DAOs and session ID tied to that one
	 * request.
	 */
	private AfastamentoDisposicaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		return new AfastamentoDisposicaoBO(sessionID, identificadorUnidadeGestora );
	}
}
