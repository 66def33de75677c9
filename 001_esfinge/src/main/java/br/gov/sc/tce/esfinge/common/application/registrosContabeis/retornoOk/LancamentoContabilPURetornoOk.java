package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do lançamento contábil do plano único: leva o registro gravado (nulo quando não informado).
 */
public class LancamentoContabilPURetornoOk extends RetornoOK {

	/**
	 * Typed LancamentoContabilPlanoUnico, so it does not take a LancamentoContabil, unlike
	 * LancamentocontabilRetornoOk's field of the same name.
	 */
	private LancamentoContabilPlanoUnico lancamentocontabil;

	/**
	 * Forwards messageCode to RetornoOK; the field stays null until set.
	 */
	public LancamentoContabilPURetornoOk(long messageCode) {
		super(messageCode);
	}

	public void setLancamentocontabil(LancamentoContabilPlanoUnico lancamentocontabil) {
		this.lancamentocontabil = lancamentocontabil;
	}

}
