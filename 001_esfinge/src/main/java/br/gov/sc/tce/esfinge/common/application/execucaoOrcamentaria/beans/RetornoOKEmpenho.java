/*
 * Extends RetornoOK to carry Empenho results: a list, a single Empenho and a map of related data,
 * with the message code handed to the superclass constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKEmpenho extends RetornoOK{
	
	private List lstEmpenho;
	
	private Empenho empenho;
	
	/**
	 * A raw Map, so keys and values must be cast by the caller; it is null until set.
	 */
	private Map relacionamentoEmpenho;
	
	public Map getRelacionamentoEmpenho() {
		return relacionamentoEmpenho;
	}

	public void setRelacionamentoEmpenho(Map relacionamentoEmpenho) {
		this.relacionamentoEmpenho = relacionamentoEmpenho;
	}

	public RetornoOKEmpenho(long codeMessage){
		super(codeMessage);
	}

	public List getLstEmpenho() {
		return lstEmpenho;
	}

	public void setLstEmpenho(List lstEmpenho) {
		this.lstEmpenho = lstEmpenho;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}
	
	
}
