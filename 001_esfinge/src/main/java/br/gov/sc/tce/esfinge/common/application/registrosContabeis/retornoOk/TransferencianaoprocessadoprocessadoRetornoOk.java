package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.classUtil.AbstractSavedRetornoOk;

/**
 * Retorno de sucesso da transferência de restos não processados para processados: leva o objeto gravado e o mapa dos seus relacionamentos
 * (herdados de AbstractSavedRetornoOk), que a tela de cadastro lê após gravar.
 */
public class TransferencianaoprocessadoprocessadoRetornoOk extends AbstractSavedRetornoOk {

	/**
	 * Adds no state of its own. Only the class type sets this result apart from other
	 * AbstractSavedRetornoOk results.
	 */
	public TransferencianaoprocessadoprocessadoRetornoOk(long messageCode) {
		super(messageCode);
	}

}
