/*
 * Remote entry point for ConvidadoLicitacao requests. It reads the function name from Entrada and
 * dispatches it to a new ConvidadoLicitacaoBO built from the request's session ID and unidade
 * gestora. The list functions return a ListTableRetornoOK holding the results. Include and alter
 * return a RetornoOKConvidadoLicitacao carrying the bean, and remove returns one without a bean. A
 * function name that matches no branch throws 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvidadoLicitacao;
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

public class ConvidadoLicitacaoImpl extends SfingeManager implements
		IRemoteManager {


	public ConvidadoLicitacaoImpl() throws RemoteException {
		// Registers this manager with SfingeManager under the name ConvidadoLicitacaoManager.
		super("ConvidadoLicitacaoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		if (function.equals("SUB_LIST_CONVIDADO_LICITACAO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = getNewInstanceBO(entrada.getSessionID(),
					identificadorUnidadeGestora).getListConvidadoLicitacao(
					entrada.getParameterLong("idProcessoLicitatorio"));
			retorno.setListResults(list);

			return retorno;
		} else if (function.equals("SUB_LIST_CONVIDADO_LICITACAO_POR_ID")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The id is read under the key idConvidadoLicitatacao, so callers must send that exact
			// key.
			List list = getNewInstanceBO(entrada.getSessionID(),
					identificadorUnidadeGestora)
					.getListConvidadoLicitacaoPorId(entrada
							.getParameterLong("idConvidadoLicitatacao"));

			retorno.setListResults(list);

			return retorno;
		} else if (function.equals("SUB_INCLUIR_CONVIDADO_LICITACAO")) {
			// The parameter is cast directly; an object of another type fails here with
			// ClassCastException.
			ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) entrada
					.getParameterObject("convidadoLicitacao");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.incluirConvidadoLicitacao(convidadoLicitacao);

			// Answers with message code 3005 and returns the same bean instance that was passed to
			// the BO.
			RetornoOKConvidadoLicitacao retorno = new RetornoOKConvidadoLicitacao(
					3005L);
			retorno.setConvidadoLicitacao(convidadoLicitacao);
			return retorno;

		} else if (function.equals("SUB_ALTERAR_CONVIDADO_LICITACAO")) {
			ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) entrada
					.getParameterObject("convidadoLicitacao");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.alteraConvidadoLicitacao(convidadoLicitacao);

			// Answers with message code 3219 and returns the altered bean.
			RetornoOKConvidadoLicitacao retorno = new RetornoOKConvidadoLicitacao(
					3219L);
			retorno.setConvidadoLicitacao(convidadoLicitacao);
			return retorno;

		} else if (function.equals("SUB_REMOVER_CONVIDADO_LICITACAO")) {
			// The BO uses only the id from this bean.
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.removeConvidadoLicitacao(
					(ConvidadoLicitacao)entrada.getParameterObject("convidadoLicitacao"));

			// Answers with message code 3218 and carries no bean.
			return new RetornoOKConvidadoLicitacao(
					3218L);
		}
		// Reached only when no branch matched the function string.
		throw new SfingeApplicationException(
				1305L);
	}

	/**
	 * A new BO per request, so each request builds its own DAO rather than sharing the cached one.
	 */
	private ConvidadoLicitacaoBO getNewInstanceBO(String sessionID,
												  int identificadorUnidadeGestora) {
		return new ConvidadoLicitacaoBO(sessionID, identificadorUnidadeGestora);
	}

}
