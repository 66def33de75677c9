/*
 * Routes one remote request on MovimentoBensPlanoUnico records by its function string: one list
 * query and three write functions (include, alter, delete). Each branch builds a MovimentoBensPUBO
 * from the request's session ID and unit identifier and delegates the work to it. The list returns
 * a ListTableRetornoOK, and each write returns a MovimentoBensPURetornoOk holding a per-function
 * code. SfingeValidateException from a write is rethrown as SfingeApplicationException, and any
 * unmatched function ends in error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentoBensPURetornoOk;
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

public class MovimentoBensPUImpl extends SfingeManager implements IRemoteManager {

	private MovimentoBensPUBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {

		// A new BO is built for each call, so every call runs under its own session ID and unit.
		return new MovimentoBensPUBO(sessionID, identificadorUnidadeGestora);

	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		// Read once and passed to every BO this call creates, so all work runs against the unit
		// named in the request.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// /////////////////////////////////////SUBFUNÇÕES
		if (entrada.getFunction().equals("SUB_LIST_MOVIMENTO_BENS_PU")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			// The account comes from the contaContabil parameter, and the BO's list is placed in
			// the reply as returned.
			ContaContabilPlanoUnico contacontabil = (ContaContabilPlanoUnico) entrada
					.getParameterObject("contaContabil");
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.getListMovimentoBens(contacontabil);
			retorno.setListResults(list);
			return retorno;
		} else {

			// Only the write branches are inside this try, so only they convert
			// SfingeValidateException.
			try {

				// -------- toda rotina necessita disto abaixo

				MovimentoBensPURetornoOk ok = null;

				// Fetched before any function is matched, so this cast also runs for unknown
				// functions that end in error 1305.
				MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico) entrada
						.getParameterObject("movimentoBens");

				// ////////////////////////////////////////// subfunção
				if (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_INCLUIR_PU")) {

					ok = new MovimentoBensPURetornoOk(20370L); // Grava

					// Include passes 2 and alter passes 0 as the second saveProcess argument;
					// apart from that and the reply code, the two branches match.
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentoben,
							2);
					// The bean given to saveProcess is the one placed in the reply.
					ok.setMovimentoben(movimentoben);

					return ok;

				}

				// ////////////////////////////////////////// subfunção
				if (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_ALTERAR_PU")) {

					ok = new MovimentoBensPURetornoOk(20380L);

					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentoben,
							0);
					ok.setMovimentoben(movimentoben);

					return ok;

				}

				// ////////////////////////////////////////// subfunção
				if (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_EXCLUIR_PU")) {

					ok = new MovimentoBensPURetornoOk(20390L);

					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(movimentoben);
					// A delete reply carries no bean, only its code.
					ok.setMovimentoben(null);

					return ok;
				}

			} catch (SfingeValidateException e) {

				// Only the error code is carried over; the caught exception is not chained as the
				// cause.
				throw new SfingeApplicationException(e.getErrorCode());

			}

		}

		// -------- Se passar por todas as subfunções, lança um erro.
		throw new SfingeApplicationException(1305L);

	}

	public MovimentoBensPUImpl() throws RemoteException {
		// The manager name string is passed to the SfingeManager constructor.
		super("MovimentoBensPUManager");
	}

}
