/*
 * Result holder extending RetornoOK that pairs a message code with one ResultadoEtapa and a list
 * of them, each null until its setter runs and kept by reference.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKResultadoEtapa extends RetornoOK {

	private List lstResultadoEtapa;

	private ResultadoEtapa resultadoEtapa;

	public RetornoOKResultadoEtapa(long messageCode) {
		super(messageCode);
	}
	
	public List getLstResultadoEtapa() {
		return lstResultadoEtapa;
	}
	
	public void setLstResultadoEtapa(List lstResultadoEtapa) {
		this.lstResultadoEtapa = lstResultadoEtapa;
	}
	
	public ResultadoEtapa getResultadoEtapa() {
		return resultadoEtapa;
	}
	
	public void setResultadoEtapa(ResultadoEtapa resultadoEtapa) {
		this.resultadoEtapa = resultadoEtapa;
	}
}
