/*
 * Extends the RetornoOK result, whose message code goes to the superclass constructor, so it can
 * also carry Desembolso data: a list, one Desembolso and a map of related data. Every field starts
 * null until its setter is called.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDesembolso extends RetornoOK{
	
	/**
	 * Raw List and Map types, so callers must cast the elements they read.
	 */
	private List listaDesembolso;
	
	private Desembolso desembolso;
	
	private Map relacionamentoDesembolso;

	public RetornoOKDesembolso(long codeMessage) {
		super(codeMessage);
	}

	public Desembolso getDesembolso() {
		return desembolso;
	}

	public void setDesembolso(Desembolso desembolso) {
		this.desembolso = desembolso;
	}

	public List getListaDesembolso() {
		return listaDesembolso;
	}

	public void setListaDesembolso(List listaDesembolso) {
		this.listaDesembolso = listaDesembolso;
	}

	public Map getRelacionamentoDesembolso() {
		return relacionamentoDesembolso;
	}

	public void setRelacionamentoDesembolso(Map relacionamentoDesembolso) {
		this.relacionamentoDesembolso = relacionamentoDesembolso;
	}

}
