/*
 * Serves remote requests for liquidation reversals by dispatching on the function name carried in
 * an Entrada. Each recognized name builds a new EstornoLiquidacaoBO from the request's session ID
 * and unit identifier, and runs one BO operation with beans taken from the request parameters. It
 * then returns a RetornoOKEstornoLiquidacao holding a message code and the result. Any other name
 * raises application error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class EstornoLiquidacaoImpl extends SfingeManager implements IRemoteManager {
	
	/**
	 * Metodo:EstornoLiquidacaoImpl
	 * 
	 * @throws RemoteException
	 */
	public EstornoLiquidacaoImpl() throws RemoteException {
		super("EstornoLiquidacaoManager");
	}


	/**
	 * Metodo:process
	 * @param entrada
	 * @return RetornoOK
	 * @throws RemoteException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * @throws SfingeHibernateException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// A null function name would fail at the first equals call, so every request must set one.
		String function                 = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
	

		if (function.equals("SUB_INCLUIR_ESTORNO_LIQUIDACAO")) {
			// Each branch passes its own fixed code to the return object and attaches the BO's
			// result to it.
			RetornoOKEstornoLiquidacao retorno = new RetornoOKEstornoLiquidacao(2549);
			retorno.setEstornoLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirEstornoLiquidacao((EstornoLiquidacao) entrada.getParameterObject("estornoLiquidacao"), (Liquidacao) entrada.getParameterObject("liquidacao") ));
			return retorno;
		}
		else if (function.equals("SUB_EXCLUIR_ESTORNO_LIQUIDACAO")) {
			RetornoOKEstornoLiquidacao retorno = new RetornoOKEstornoLiquidacao(2551);
			// Deletion needs only the reversal bean, and the one passed in is echoed back.
			retorno.setEstornoLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirEstornoLiquidacao((EstornoLiquidacao) entrada.getParameterObject("estornoLiquidacao")));
			return retorno;
		}
		else if (function.equals("SUB_ALTERAR_ESTORNO_LIQUIDACAO")) {
			RetornoOKEstornoLiquidacao retorno = new RetornoOKEstornoLiquidacao(2550);
			// The liquidation is read under the key "liquidacao" and passed along with the
			// reversal.
			retorno.setEstornoLiquidacao( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarEstornoLiquidacao((EstornoLiquidacao) entrada.getParameterObject("estornoLiquidacao"), (Liquidacao) entrada.getParameterObject("liquidacao") ));
			return retorno;	
		}	
		else if (function.equals("SUB_LIST_ESTORNOLIQ_POR_LIQUIDACAO")) {
			RetornoOKEstornoLiquidacao retorno = new RetornoOKEstornoLiquidacao(5);
			// This branch reads the liquidation under the key "Liquidacao", and the returned list
			// goes into the list field rather than the single-bean field.
			retorno.setLstEstornoLiquidacao( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEstornoLiquidacao((Liquidacao) entrada.getParameterObject("Liquidacao")));
			return retorno;	
		}	
		else
			throw new SfingeApplicationException(1305); //Năo existe essa funçăo !

	}		
		
	/**
	 * Metodo:getNewInstanceBO
	 * 
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return BO
	 */
	private EstornoLiquidacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		// A fresh BO is built for each request, so its lazily built DAO is never shared between
		// requests.
		return new EstornoLiquidacaoBO(sessionID, identificadorUnidadeGestora);
	}
}
