package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.classUtil.AbstractSavedRetornoOk;

/**
 * Retorno de sucesso do cancelamento de restos a pagar: leva o objeto gravado e o mapa dos seus relacionamentos
 * (herdados de AbstractSavedRetornoOk), que a tela de cadastro lê após gravar.
 */
public class CancelarestosRetornoOk extends AbstractSavedRetornoOk {

	/**
	 * Only forwards messageCode to AbstractSavedRetornoOk; this class adds no state of its own.
	 */
	public CancelarestosRetornoOk(long messageCode) {
		super(messageCode);
	}

}
