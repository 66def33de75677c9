/*
 * Extends RetornoOK for the plano único variant of desembolso. It carries a list, one
 * DesembolsoPlanoUnico and a map of related data, and passes the message code to the superclass
 * constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDesembolsoPU extends RetornoOK{
	
	/**
	 * The list and map are raw types, so element types are not checked and every field stays null
	 * until it is set.
	 */
	private List listaDesembolso;
	
	private DesembolsoPlanoUnico desembolso;
	
	private Map relacionamentoDesembolso;

	public RetornoOKDesembolsoPU(long codeMessage) {
		super(codeMessage);
	}

	public DesembolsoPlanoUnico getDesembolso() {
		return desembolso;
	}

	public void setDesembolso(DesembolsoPlanoUnico desembolso) {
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
