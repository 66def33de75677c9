package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do movimento contábil: leva o registro gravado (nulo quando não informado).
 */
public class MovimentocontabilRetornoOk extends RetornoOK {

	/**
	 * Typed MovimentoContabil, not MovimentoContabilPlanoUnico, so plan-único movements do not
	 * fit.
	 */
	private MovimentoContabil movimentocontabil;

	/**
	 * Forwards messageCode to RetornoOK; the field stays null until set.
	 */
	public MovimentocontabilRetornoOk(long messageCode) {
		super(messageCode);
	}

	public MovimentoContabil getMovimentocontabil() {
		return movimentocontabil;
	}

	public void setMovimentocontabil(MovimentoContabil movimentocontabil) {
		this.movimentocontabil = movimentocontabil;
	}

}
