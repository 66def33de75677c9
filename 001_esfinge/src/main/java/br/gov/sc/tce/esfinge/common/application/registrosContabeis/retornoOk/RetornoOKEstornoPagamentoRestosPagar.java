package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.classUtil.AbstractSavedRetornoOk;

/**
 * Retorno de sucesso do estorno de pagamento de restos a pagar: leva o objeto gravado e o mapa dos seus relacionamentos
 * (herdados de AbstractSavedRetornoOk), que a tela de cadastro lê após gravar.
 */
public class RetornoOKEstornoPagamentoRestosPagar extends AbstractSavedRetornoOk {

	/**
	 * Adds no state of its own. Only the class type sets this result apart from other
	 * AbstractSavedRetornoOk results.
	 */
	public RetornoOKEstornoPagamentoRestosPagar(long messageCode) {
		super(messageCode);
	}

}
