/*
 * Serves remote QuadroVagas requests by comparing the Entrada's function name with four fixed
 * strings. Each matching branch builds a new QuadroVagasBO for the request's session ID and unit,
 * calls one BO method with the typed parameter object, and wraps the result in a
 * RetornoOKQuadroVagas carrying a message code. A function name that matches no branch ends in
 * SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKQuadroVagas;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe que responde as requisições de QuadroVagas.
 */
public class QuadroVagasImpl extends SfingeManager implements IRemoteManager {
    
	/**Serializable*/
	private static final long serialVersionUID = 1L;
    
	/**
	 * Construtor Padrão da Classe
	 * @throws RemoteException
	 */
	public QuadroVagasImpl() throws RemoteException {
        super("QuadroVagasManager");
    }
    
	/**
	 * Método process
	 * @param entrada
	 * @return
	 * @throws RemoteException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * @throws SfingeHibernateException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		//Inicio area de definicao de atributos
		final String function=entrada.getFunction();
		// Declared final with no initializer, so each branch assigns it exactly once before
		// returning.
		final RetornoOKQuadroVagas retorno;
		// The unit comes from each request rather than from state held by this manager, so each BO
		// is scoped to the caller's unit.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora(); 
		//Fim area de definicao de atributos
        if (function.equals("SUB_LIST_QUADRO_VAGAS_PRI")){
        	/** SUB_LIST_QUADRO_VAGAS_PRI */
        	retorno = new RetornoOKQuadroVagas(5L);				    			    			
        	// The "cargo" parameter is cast directly, so an object of another type raises
        	// ClassCastException here, before the BO runs.
        	retorno.setLstQuadroVagas(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListQuadroVagas((Cargo)entrada.getParameterObject("cargo")));
        	return retorno;					
		}else if (function.equals("SUB_INCLUIR_QUADRO_VAGAS")){
        	/** SUB_INCLUIR_QUADRO_VAGAS */
        	retorno = new RetornoOKQuadroVagas(5L);
        	// The returned object is the one the DAO saved, and the BO has already committed it.
        	retorno.setQuadroVagas(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirQuadroVagas((QuadroVagas)entrada.getParameterObject("quadroVagas")));
        	return retorno;
        }else if (function.equals("SUB_ALTERAR_QUADRO_VAGAS")){
        	/** SUB_ALTERAR_QUADRO_VAGAS */
        	retorno = new RetornoOKQuadroVagas(4502L);
        	// This reply uses a different message code from the include branch, but the payload is
        	// set the same way.
        	retorno.setQuadroVagas(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarQuadroVagas((QuadroVagas)entrada.getParameterObject("quadroVagas")));
        	return retorno;
        }else if (function.equals("SUB_REMOVER_QUADRO_VAGAS")){
        	/** SUB_REMOVER_QUADRO_VAGAS */
        	getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).removerQuadroVagas((QuadroVagas)entrada.getParameterObject("quadroVagas"));
        	// The reply is built only after the removal returns, so a failed removal propagates
        	// its exception and no reply is created.
        	retorno = new RetornoOKQuadroVagas(51472L);
        	return retorno;
        }
        // Reached only when the function name matches no branch. A null function name fails
        // earlier, at the first equals call, with NullPointerException.
        throw new SfingeApplicationException(1305L);        
	}
	
	/**
	 * Método getNewInstanceBO
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private QuadroVagasBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora){	            
        // A new BO per request keeps its lazily created DAOs tied to that request's session ID.
        // Each BO method also closes the Hibernate session when it finishes.
        return new QuadroVagasBO(sessionID, identificadorUnidadeGestora);
    }
}
