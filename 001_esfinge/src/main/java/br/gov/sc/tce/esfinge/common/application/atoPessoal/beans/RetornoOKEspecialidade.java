/*
 * Result holder for especialidade operations built on RetornoOK. It carries a message code plus up
 * to three payloads: one Especialidade, a list and a relationship map, each filled independently
 * by its setter.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKEspecialidade extends RetornoOK {

	private List lstEspecialidade;

	private Especialidade especialidade;

	private Map relacionamentoEspecialidade;

	public Map getRelacionamentoEspecialidade() {
		return relacionamentoEspecialidade;
	}

	public void setRelacionamentoEspecialidade(Map relacionamentoEspecialidade) {
		this.relacionamentoEspecialidade = relacionamentoEspecialidade;
	}

	/**
	 * Passes only the message code up to RetornoOK. All three payload fields start null, so
	 * readers must check for null.
	 */
	public RetornoOKEspecialidade(long messageCode) {
		super(messageCode);

	}
	
	public Especialidade getEspecialidade() {
		return especialidade;
	}
	
	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}
	
	public List getLstEspecialidade() {
		return lstEspecialidade;
	}
	
	public void setLstEspecialidade( List lstEspecialidade) {
		this.lstEspecialidade = lstEspecialidade;
	}
	
}
