package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso da aplicação financeira do plano único: leva o registro gravado (nulo quando não informado).
 */
public class RetornoOKAplicacaoFinanceiraPU extends RetornoOK {

	/**
	 * Same name as RetornoOKAplicacaoFinanceira's field but typed AplicacaoFinanceiraPlanoUnico,
	 * so the two are not interchangeable.
	 */
	private AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira;

	/**
	 * Forwards messageCode to RetornoOK; aplicacaoFinanceira stays null until set.
	 */
	public RetornoOKAplicacaoFinanceiraPU(long messageCode) {
		super(messageCode);
	}

	public AplicacaoFinanceiraPlanoUnico getAplicacaoFinanceira() {
		return aplicacaoFinanceira;
	}

	public void setAplicacaoFinanceira(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira) {
		this.aplicacaoFinanceira = aplicacaoFinanceira;
	}

}
