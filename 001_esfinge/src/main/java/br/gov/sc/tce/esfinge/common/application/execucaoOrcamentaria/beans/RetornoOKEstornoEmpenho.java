/*
 * Extends RetornoOK to carry EstornoEmpenho results, either one record or a list, plus the message
 * code passed to the superclass.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKEstornoEmpenho extends RetornoOK {
	private EstornoEmpenho estornoEmpenho = null;
	/**
	 * A raw List that starts null explicitly, as does the single record.
	 */
	private List lstEstornoEmpenho = null;

	public RetornoOKEstornoEmpenho(long message){
		super(message);
	}

	public EstornoEmpenho getEstornoEmpenho() {
		return estornoEmpenho;
	}

	public void setEstornoEmpenho(EstornoEmpenho estornoEmpenho) {
		this.estornoEmpenho = estornoEmpenho;
	}

	public List getLstEstornoEmpenho() {
		return lstEstornoEmpenho;
	}

	public void setLstEstornoEmpenho(List lstEstornoEmpenho) {
		this.lstEstornoEmpenho = lstEstornoEmpenho;
	}
}
