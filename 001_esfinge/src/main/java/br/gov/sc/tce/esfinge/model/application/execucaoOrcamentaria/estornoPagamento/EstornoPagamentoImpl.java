/*
 * Serves remote requests for payment reversals by reading the function name from an Entrada and
 * running the matching operation. Each branch builds a fresh EstornoPagamentoBO from the request's
 * session id and unit, and takes its bean by parameter name. It answers with a
 * RetornoOKEstornoPagamento that holds a result code and, where relevant, the reversal or list.
 * The BO handles commit and session close, so this class never touches the transaction, and an
 * unknown function raises code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoPagamento;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class EstornoPagamentoImpl extends SfingeManager implements IRemoteManager {
	public EstornoPagamentoImpl() throws RemoteException {
		super("EstornoPagamentoManager");

	}
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		RetornoOK retorno = null;
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_INCLUIR_ESTORNO_PAGAMENTO")) {
			Object _estornoPagamento = entrada.getParameterObject("estornoPagamento");
			EstornoPagamento estornoPagamento = (EstornoPagamento)_estornoPagamento;

			EstornoPagamentoBO estornoPagamentoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
			// The BO's return value is ignored. It is the same instance that was passed in,
			// because the DAO returns its argument, so the reply below carries the stored bean.
			estornoPagamentoBO.incluirEstornoPagamento(estornoPagamento);

			retorno = new RetornoOKEstornoPagamento(5610);
			((RetornoOKEstornoPagamento)retorno).setEstornoPagamento(estornoPagamento);

			return retorno;
		}
		else if (function.equals("SUB_LIST_ESTORNOPAGAMENTO_PAGAMENTO")) {
			retorno = new RetornoOKEstornoPagamento(5);

			EstornoPagamentoBO estornoPagamentoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
			Object _pagamento = entrada.getParameterObject("pagamento");
			PagamentoEmpenho pagamento = (PagamentoEmpenho)_pagamento;
			// The BO uses only the payment's id, together with the request's unit, to find its
			// reversals.
			List lstEstorno = estornoPagamentoBO.getLstEstornoPagamento(pagamento);
			((RetornoOKEstornoPagamento)retorno).setLstEstornoPagamento(lstEstorno);

			return retorno;
		}
		else if (function.equals("SUB_ALTERAR_ESTORNO_PAGAMENTO")) {
			Object _estornoPagamento = entrada.getParameterObject("estornoPagamento");
			EstornoPagamento estornoPagamento = (EstornoPagamento)_estornoPagamento;

			retorno = new RetornoOKEstornoPagamento(6023);

			EstornoPagamentoBO estornoPagamentoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
			// Reassigned with the BO's return value, which through the DAO is again the object
			// that was passed in.
			estornoPagamento = estornoPagamentoBO.alterarEstornoPagamento(estornoPagamento);
			((RetornoOKEstornoPagamento)retorno).setEstornoPagamento(estornoPagamento);

			return retorno;
		}
		else if (function.equals("SUB_EXCLUIR_ESTORNO_PAGAMENTO")) {
			Object _estornoPagamento = entrada.getParameterObject("estornoPagamento");
			EstornoPagamento estornoPagamento = (EstornoPagamento)_estornoPagamento;

			EstornoPagamentoBO estornoPagamentoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
			// Passing true makes the BO commit, roll back on failure and close the session itself.
			estornoPagamentoBO.excluirEstornoPagamento(estornoPagamento, true);
			retorno = new RetornoOKEstornoPagamento(6024);
			return retorno;
		}
		else {
			throw new SfingeApplicationException(1305);
		}
	}
	/**
	 * A new BO per request keeps its lazily built DAO tied to that request's session id, and no BO
	 * is shared across calls.
	 */
	private EstornoPagamentoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new EstornoPagamentoBO(sessionID, identificadorUnidadeGestora);
	}
}
