/*
 * Handles contract requests by dispatching on the function name carried in an Entrada: list,
 * insert, update or delete. Each branch builds a new ContratacaoBO from the request's session ID
 * and unit identifier, passes the contract taken from the request parameter "contratacao" where
 * one is needed, and wraps the outcome in a RetornoOKContratacao with a code for each operation. A
 * function name that is not recognized raises SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKContratacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ContratacaoImpl extends SfingeManager implements IRemoteManager {
	public ContratacaoImpl() throws RemoteException {
		super("ContratacaoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		// A null function name throws NullPointerException at the first equals, before any BO is
		// created.
		String function = entrada.getFunction();
		RetornoOKContratacao retorno = null;
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_LIST_CONTRATACAO_PRI")) {
			// The list branch needs no parameter object; the unit goes to the BO's constructor,
			// not to the call.
			retorno = new RetornoOKContratacao(5L);
			retorno.setLstContratacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstContratacao());

		} else if (function.equals("SUB_INCLUIR_CONTRATACAO")) {
			retorno = new RetornoOKContratacao(5001L);
			Contratacao contratacao = (Contratacao) entrada.getParameterObject("contratacao");
			// The reply carries the contract returned by the BO, not the one received, so any
			// values the insert sets reach the caller.
			contratacao = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirContratacao(contratacao);
			retorno.setContratacao(contratacao);

		} else if (function.equals("SUB_ALTERAR_CONTRATACAO")) {
			Contratacao contratacao = (Contratacao) entrada.getParameterObject("contratacao");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarContratacao(contratacao);
			// For update and delete the reply is built only after the BO call returns, so a
			// failure propagates with no reply object.
			retorno = new RetornoOKContratacao(5002L);

		} else if (function.equals("SUB_EXCLUIR_CONTRATACAO")) {
			Contratacao contratacao = (Contratacao) entrada.getParameterObject("contratacao");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirContratacao(contratacao);
			retorno = new RetornoOKContratacao(5003L);

		} else {
			throw new SfingeApplicationException(1305L);
		}
		return retorno;
	}
	
	/**
	 * A new BO is built for each call, so nothing is kept between requests; the session ID and
	 * unit are fixed for that instance.
	 */
	private ContratacaoBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		return new ContratacaoBO(sessionID,identificadorUnidadeGestora);

	}
}
