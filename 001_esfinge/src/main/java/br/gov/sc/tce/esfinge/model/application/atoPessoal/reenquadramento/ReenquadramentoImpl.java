/*
 * Dispatches remote requests for reenquadramento by the function name carried in Entrada. Each
 * call builds a fresh ReenquadramentoBO from the request's session id and unidade gestora and runs
 * one list, insert, update or remove on it. The result is wrapped in a RetornoOKReenquadramento
 * with a numeric code. Any other function name raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReenquadramento;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ReenquadramentoImpl extends SfingeManager implements IRemoteManager {
	/**
	 * Cria uma nova instância do gerenciador de Reenquadramento.
	 * @throws RemoteException
	 */
	public ReenquadramentoImpl() throws RemoteException {
		super("ReenquadramentoManager");
	}	
	
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        // The function is compared with equals, so a null function name throws
        // NullPointerException before any branch runs.
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
         
		if (function.equals("SUB_LIST_PRI_REENQUADRAMENTO")) {     
        	
        	RetornoOKReenquadramento retorno = new RetornoOKReenquadramento(5L);     
            retorno.setLstReenquadramento(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstReenquadramento());
            
            return retorno;
        } else if (function.equals("SUB_INCLUIR_REENQUADRAMENTO")) {
        	 
        	// The parameter is cast without a type check; another type makes process throw
        	// ClassCastException.
        	Reenquadramento reenquadramento = (Reenquadramento) entrada.getParameterObject("reenquadramento");
        	
        	getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluiReenquadramento(reenquadramento);
        	
        	RetornoOKReenquadramento retorno =  new RetornoOKReenquadramento(1566L);
        	// The same bean passed to the BO is returned, so the caller receives the ids that
        	// incluiReenquadramento set on it.
        	retorno.setReenquadramento(reenquadramento);
        	
        	return retorno;
        } else if (function.equals("SUB_ALTERAR_REENQUADRAMENTO")) {
        	
        	Reenquadramento reenquadramento = (Reenquadramento) entrada.getParameterObject("reenquadramento");
        	
        	getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alteraReenquadramento(reenquadramento);
        	
        	RetornoOKReenquadramento retorno =  new RetornoOKReenquadramento(1593L);
        	retorno.setReenquadramento(reenquadramento);
        	
        	return retorno;
        } else if (function.equals("SUB_REMOVER_REENQUADRAMENTO")) {
        	
        	Reenquadramento reenquadramento = (Reenquadramento) entrada.getParameterObject("reenquadramento");
        	
        	getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).removeReenquadramento(reenquadramento);
        	
        	// Only a code is returned; no bean is attached after removal.
        	return new RetornoOKReenquadramento(1594L);
        }
        throw new SfingeApplicationException(1305L);
	}
    
	/**
	 * Instancia uma nova classe ReenquadramentoBO.
	 * @param sessionID Identificador da sessão do usuário logado.
	 * @return Nova instância de ReenquadramentoBO.
	 */
	private ReenquadramentoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		// A new BO per request means the DAO and AtoPessoalBO it caches last only for that one
		// call.
		return new ReenquadramentoBO(sessionID,identificadorUnidadeGestora);
	}
}
