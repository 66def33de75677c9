package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do lançamento contábil: leva o registro gravado (nulo quando não informado).
 */
public class LancamentocontabilRetornoOk extends RetornoOK {

	/**
	 * Typed LancamentoContabil, so it does not take a LancamentoContabilPlanoUnico; it stays null
	 * until set.
	 */
	private LancamentoContabil lancamentocontabil;

	/**
	 * Forwards messageCode to RetornoOK and sets nothing else.
	 */
	public LancamentocontabilRetornoOk(long messageCode) {
		super(messageCode);
	}

	public LancamentoContabil getLancamentocontabil() {
		return lancamentocontabil;
	}

	public void setLancamentocontabil(LancamentoContabil lancamentocontabil) {
		this.lancamentocontabil = lancamentocontabil;
	}

}
