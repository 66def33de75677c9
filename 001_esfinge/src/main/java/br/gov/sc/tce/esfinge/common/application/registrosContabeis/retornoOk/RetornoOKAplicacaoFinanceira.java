package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso da aplicação financeira: leva o registro gravado (nulo quando não informado).
 */
public class RetornoOKAplicacaoFinanceira extends RetornoOK {

	/**
	 * Typed AplicacaoFinanceira, not AplicacaoFinanceiraPlanoUnico, so plan-único records do not
	 * fit.
	 */
	private AplicacaoFinanceira aplicacaoFinanceira;

	/**
	 * Forwards messageCode to RetornoOK; aplicacaoFinanceira stays null until set.
	 */
	public RetornoOKAplicacaoFinanceira(long messageCode) {
		super(messageCode);
	}

	public AplicacaoFinanceira getAplicacaoFinanceira() {
		return aplicacaoFinanceira;
	}

	public void setAplicacaoFinanceira(AplicacaoFinanceira aplicacaoFinanceira) {
		this.aplicacaoFinanceira = aplicacaoFinanceira;
	}

}
