/*
 * Remote entry point that dispatches an Entrada request by its function name to a new
 * EstornoSubempenhoBO, built from the request's session ID and managing unit. It handles four
 * names: list by sub-commitment, include, alter and remove. Each returns a
 * RetornoOKEstornoSubempenho carrying a numeric message code, and include and alter also return
 * the bean that was sent. Any other name raises application exception 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoSubempenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class EstornoSubempenhoImpl extends SfingeManager implements IRemoteManager {
	
	public EstornoSubempenhoImpl() throws RemoteException{
		super("EstornoSubempenhoManager");
	}
	
	public RetornoOK process(Entrada entrada)
	throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The function name must not be null, because equals is called on it.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if (function.equals("SUB_PRI_LIST_ESTORNO_SUBEMPENHO")){
			RetornoOKEstornoSubempenho retorno = new RetornoOKEstornoSubempenho(5);
			// The sub-commitment id is read from the idSubempenho parameter of the request.
			retorno.setLstEstornoSubempenho(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEstornoSubempenho(entrada.getParameterLong("idSubempenho")));
			return retorno;
		} else
		
		if (function.equals("SUB_INCLUIR_ESTORNO_SUB_EMPENHO")) {
			// The estornoSubempenho parameter must hold an EstornoSubempenho, or the cast throws
			// ClassCastException before the BO is reached.
			EstornoSubempenho estornoSubempenho = (EstornoSubempenho)entrada.getParameterObject("estornoSubempenho");
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluiEstornoSubempenho(estornoSubempenho);
			
			RetornoOKEstornoSubempenho retorno = new RetornoOKEstornoSubempenho(5209);
			retorno.setEstornoSubempenho(estornoSubempenho);
			return retorno;
		}else
		if (function.equals("SUB_ALTERAR_ESTORNO_SUB_EMPENHO")) {
			EstornoSubempenho estornoSubempenho = (EstornoSubempenho)entrada.getParameterObject("estornoSubempenho");
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraEstornoSubempenho(estornoSubempenho);
			
			RetornoOKEstornoSubempenho retorno = new RetornoOKEstornoSubempenho(5210);
			retorno.setEstornoSubempenho(estornoSubempenho);
			return retorno;
		}else
		if (function.equals("SUB_REMOVER_ESTORNO_SUB_EMPENHO")) {
			// Passing true makes the BO commit, roll back and close the session itself, because
			// this request is a transaction of its own.
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).removeEstornoSubempenho((EstornoSubempenho)entrada.getParameterObject("estornoSubempenho"), true);
			return new RetornoOKEstornoSubempenho(5211);
		}else {
			throw new SfingeApplicationException(1305);
		}
	}

	
	
	/**
	 * Each request gets a new BO, so the lazily created DAO is never shared between requests.
	 */
	private EstornoSubempenhoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new EstornoSubempenhoBO(sessionID, identificadorUnidadeGestora);
	}
}
