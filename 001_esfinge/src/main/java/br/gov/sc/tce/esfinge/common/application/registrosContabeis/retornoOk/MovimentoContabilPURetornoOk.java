package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do movimento contábil do plano único: leva o registro gravado (nulo quando não informado).
 */
public class MovimentoContabilPURetornoOk extends RetornoOK {

	/**
	 * Typed MovimentoContabilPlanoUnico, so it does not take a MovimentoContabil, unlike
	 * MovimentocontabilRetornoOk's field of the same name.
	 */
	private MovimentoContabilPlanoUnico movimentocontabil;

	/**
	 * Forwards messageCode to RetornoOK; the field stays null until set.
	 */
	public MovimentoContabilPURetornoOk(long messageCode) {
		super(messageCode);
	}

	public MovimentoContabilPlanoUnico getMovimentocontabil() {
		return movimentocontabil;
	}

	public void setMovimentocontabil(MovimentoContabilPlanoUnico movimentocontabil) {
		this.movimentocontabil = movimentocontabil;
	}

}
