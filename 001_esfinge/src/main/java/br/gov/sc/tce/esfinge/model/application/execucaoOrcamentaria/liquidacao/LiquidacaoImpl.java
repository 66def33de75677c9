/*
 * Dispatches a remote request to a LiquidacaoBO according to the function name it carries. process
 * reads the function and unit id from the Entrada, casts the named parameter to the bean each
 * branch expects, and calls the matching BO method. It returns the result inside a return object
 * with a numeric code. An unrecognised function name raises application error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class LiquidacaoImpl extends SfingeManager implements IRemoteManager {

	/**
	 * The superclass receives the manager name LiquidacaoManager.
	 */
	public LiquidacaoImpl() throws RemoteException {
		super("LiquidacaoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		RetornoOKLiquidacao retorno;

		// The function must not be null, because equals is called on it, and the matching is exact
		// and case-sensitive.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_INCLUIR_LIQUIDACAO")) {
			retorno = new RetornoOKLiquidacao(5501);
			retorno.setLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirLiquidacao(
					(Liquidacao) entrada.getParameterObject("liquidacao")));
		} else if (function.equals("SUB_ALTERAR_LIQUIDACAO")) {
			retorno = new RetornoOKLiquidacao(5502);
			retorno.setLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarLiquidacao((Liquidacao) entrada
					.getParameterObject("liquidacao")));
		} else if (function.equals("SUB_EXCLUIR_LIQUIDACAO")) {
			// The delete branch returns early with a RetornoOKEtapaConcurso coded 5503 rather than
			// a RetornoOKLiquidacao, and it passes true as the BO's second argument.
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirLiquidacao(
					(Liquidacao) entrada.getParameterObject("liquidacao"), true);
			return new RetornoOKEtapaConcurso(5503);
		} else if (function.equals("SUB_LIST_LIQUIDACAO_EMPENHO")) {
			retorno = new RetornoOKLiquidacao(5);
			// The list and relationship branches all use code 5. Parameter keys are looked up
			// exactly as written, so this one must arrive as "Empenho" with a capital E, while the
			// next branch uses "subEmpenho".
			retorno.setLstLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLiquidacao(
					(Empenho) entrada.getParameterObject("Empenho")));
		} else if (function.equals("SUB_LIST_LIQUIDACAO_SUBEMPENHO_ISNULL")) {
			retorno = new RetornoOKLiquidacao(5);
			retorno.setLstLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLiquidacao(
					(Subempenho) entrada.getParameterObject("subEmpenho"), true));
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_LIQUIDACAO")) {
			Liquidacao liquidacao = (Liquidacao) entrada.getParameterObject("liquidacao");
			retorno = new RetornoOKLiquidacao(5);
			retorno.setRelacionamentoLiquidacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.countRelacionamentos(liquidacao));
		} else {
			// a funcao nao existe
			throw new SfingeApplicationException(1305);
		}
		return retorno;
	}

	/**
	 * Each request builds a new BO, bound to that request's session id and unit.
	 */
	private LiquidacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new LiquidacaoBO(sessionID, identificadorUnidadeGestora);
	}
}
