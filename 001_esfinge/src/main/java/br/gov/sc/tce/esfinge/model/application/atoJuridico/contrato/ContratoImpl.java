/*
 * Serves remote requests for contracts by reading the function name from an Entrada and
 * dispatching to a fresh ContratoBO, which is built with the session id and unit id of the same
 * request. List requests wrap their result in ListTableRetornoOK, while other requests return a
 * RetornoOKContrato created with a message code. Insertion first checks the unique key and only
 * inserts when no match exists. An unknown function name raises SfingeApplicationException with
 * code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKContrato;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Registered through the superclass under the name "ContratoManager".
 */
public class ContratoImpl extends SfingeManager implements IRemoteManager {

	public ContratoImpl() throws RemoteException {
		super("ContratoManager");
	}

	/**
	 * Executa a função informada na entrada.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		String function = entrada.getFunction();
		// The unit id is read once and passed to every ContratoBO created below, so all work in
		// one call targets the same unit.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_PRI_LIST_CONTRATO_P")) {

			// The "competencia" parameter must hold an Integer, and its int value is what this
			// branch passes to getLstContrato.
			Integer competencia = (Integer) entrada.getParameterObject("competencia");

			RetornoOKContrato retorno = new RetornoOKContrato(5L);

			retorno.setLstContrato(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.getLstContrato(competencia.intValue()));

			return retorno;

		} else if (function.equals("SUB_LIST_CONTRATO_EMPENHO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List lst = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.getListaContrato(entrada.getParameterLong("idProcessoLicitatorio"));

			retorno.setListResults(lst);

			return retorno;
		} else if ((function.equals("SUB_LIST_CONTRATO"))) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List lst = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstContrato();

			retorno.setListResults(lst);

			return retorno;

		} else if ((function.equals("SUB_INCLUIR_CONTRATO"))) {
			/**
			 * Inclui um novo registro. Verifica se o registro ja foi
			 * cadastrado, caso não tenha sido é cadastrado no sistema, caso já
			 * exista não faz nada gerando apenas uma mensagem.
			 */
			RetornoOKContrato retorno = new RetornoOKContrato(1558L);

			Contrato contrato = (Contrato) entrada
					.getParameterObject("contrato");

			// Uniqueness check on texto jurídico plus contrato superior. This check and the insert
			// below each build their own ContratoBO instance.
			if (this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getChaveUnica(
					contrato.getTextoJuridico().getId(),
					contrato.getContratoSuperior()) == null) {

				retorno.setContratocomissaoLicitacao(this
						.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluiContrato(contrato));

			} else {
				// When a contract already exists, code 1559 replaces 1558 and the returned
				// contract is null, so nothing is inserted.
				retorno
						.setMessageCode(1559L);

				retorno.setContratocomissaoLicitacao(null);
			}
			return retorno;

		} else if ((function.equals("SUB_ALTERAR_CONTRATO"))) {

			RetornoOKContrato retorno = new RetornoOKContrato(1591L);

			retorno.setContratocomissaoLicitacao(this
					.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.alterarContrato(
							(Contrato) entrada.getParameterObject("contrato") ));

			return retorno;

		} else if ((function.equals("SUB_EXCLUIR_CONTRATO"))) {

			RetornoOKContrato retorno = new RetornoOKContrato(1592L);

			// The result of excluirContrato, which is called with the flag true, is stored in the
			// return object.
			retorno
					.setContratocomissaoLicitacao(this
							.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
							.excluirContrato(
									(Contrato) entrada
											.getParameterObject("contrato"), true));

			return retorno;

		} else if ((function.equals("SUB_LIST_CONTRATO_SUPERIOR"))) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List lst = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstContratoSuperior();

			retorno.setListResults(lst);

			return retorno;

		} else if ((function
				.equals("SUB_MAP_RELACIONAMENTO_CONTRATO"))) {

			// This branch reads the parameter key "Contrato" with a capital C, unlike the other
			// branches, and keys are matched exactly as written.
			Contrato contrato = (Contrato) entrada
					.getParameterObject("Contrato");

			RetornoOKContrato retorno = new RetornoOKContrato(5L);

			retorno
					.setRelacionamentoContrato(this
							.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
							.countRelacionamentos(
									contrato));

			return retorno;
		}

		// Reached only when no function name matches.
		throw new SfingeApplicationException(1305L);
	}

	/**
	 * Nothing is cached here: each call creates a new ContratoBO.
	 */
	private ContratoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ContratoBO(sessionID, identificadorUnidadeGestora);
	}
}
