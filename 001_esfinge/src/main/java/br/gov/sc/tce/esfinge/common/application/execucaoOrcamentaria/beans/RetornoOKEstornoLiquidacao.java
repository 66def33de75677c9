/*
 * Extends RetornoOK to carry EstornoLiquidacao results, either one record or a raw list, plus the
 * message code given to the superclass constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKEstornoLiquidacao extends RetornoOK {

	private EstornoLiquidacao estornoLiquidacao;

	private List lstEstornoLiquidacao = null;

	public RetornoOKEstornoLiquidacao(long messageCode) {
		super(messageCode);
	}

	/**
	 * The record is created lazily, so this getter never returns null. A caller that never set one
	 * receives an empty EstornoLiquidacao, which is then kept for later calls.
	 */
	public EstornoLiquidacao getEstornoLiquidacao() {
		if (estornoLiquidacao == null)
			estornoLiquidacao = new EstornoLiquidacao();
		return estornoLiquidacao;
	}

	public void setEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao) {
		this.estornoLiquidacao = estornoLiquidacao;
	}

	public List getLstEstornoLiquidacao() {
		return lstEstornoLiquidacao;
	}

	public void setLstEstornoLiquidacao(List lstEstornoLiquidacao) {
		this.lstEstornoLiquidacao = lstEstornoLiquidacao;
	}

}
