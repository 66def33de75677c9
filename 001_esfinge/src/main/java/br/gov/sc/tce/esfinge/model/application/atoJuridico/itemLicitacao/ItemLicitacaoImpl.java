/*
 * Routes remote requests for bid items to a business object, choosing the operation by the
 * request's function name and wrapping the result in a reply bean. Each call builds a fresh
 * ItemLicitacaoBO from the request's session ID and managing-unit identifier, so no state is kept
 * between requests. Lists and lookups come back as result lists, while writes return the affected
 * item together with a fixed reply code.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKItemLicitacao;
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

public class ItemLicitacaoImpl extends SfingeManager implements IRemoteManager {
	public ItemLicitacaoImpl() throws java.rmi.RemoteException {
		super("ItemLicitacaoManager");
	}

	/**
	 * Function names are matched exactly and are case-sensitive. The function must be non-null,
	 * because equals is called on it.
	 */
	public RetornoOK process(Entrada entrada) throws java.rmi.RemoteException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException {

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_GET_ITEM_LICITACAO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();

			// The item ID is read from the "idItemLicitacao" parameter, and the result list is
			// passed to the reply unchanged.
			List convenio = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getItemLicitacao(entrada.getParameterLong("idItemLicitacao"));

			retorno.setListResults(convenio);

			return retorno;
		} else if (function.equals("SUB_PRI_LIST_ITEM_LICITACAO")) {
			long idLicitacao = entrada.getParameterLong("idLicitacao");

			RetornoOKItemLicitacao retorno = new RetornoOKItemLicitacao(5L);

			retorno.setLstItemLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaItemLicitacao(idLicitacao));

			return retorno;
		} else if (function.equals("SUB_INCLUIR_ITEM_LICITACAO")) {
			// The include, update and delete branches each cast the "itemLicitacao" parameter to
			// ItemLicitacao. They differ only in the BO method they call and the code they pass to
			// the reply.
			RetornoOKItemLicitacao retorno = new RetornoOKItemLicitacao(2605L);
			retorno.setItemLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirItemLicitacao((ItemLicitacao) entrada.getParameterObject("itemLicitacao")));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_ITEM_LICITACAO")) {
			RetornoOKItemLicitacao retorno = new RetornoOKItemLicitacao(2610L);
			retorno.setItemLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarItemLicitacao((ItemLicitacao) entrada.getParameterObject("itemLicitacao")));
			return retorno;
		} else if (function.equals("SUB_EXCLUIR_ITEM_LICITACAO")) {
			RetornoOKItemLicitacao retorno = new RetornoOKItemLicitacao(2611L);
			// Unlike include and update, delete passes an extra true flag to the BO.
			retorno.setItemLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirItemLicitacao((ItemLicitacao) entrada.getParameterObject("itemLicitacao"), true));
			return retorno;
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_ITEMLICITACAO")) {
			// This branch reads the key "ItemLicitacao" with a capital I, so callers of this
			// function must use that exact spelling.
			ItemLicitacao itemLicitacao = (ItemLicitacao) entrada.getParameterObject("ItemLicitacao");

			RetornoOKItemLicitacao retorno = new RetornoOKItemLicitacao(5L);

			retorno.setRelacionamentoItemLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(itemLicitacao));
			return retorno;
		}
		// Any function name not matched above ends here.
		throw new SfingeApplicationException(1305L);

	}

	/**
	 * A new BO is created on every call rather than cached, so each request gets its own
	 * session-bound instance.
	 */
	private ItemLicitacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ItemLicitacaoBO(sessionID, identificadorUnidadeGestora);
	}
}
