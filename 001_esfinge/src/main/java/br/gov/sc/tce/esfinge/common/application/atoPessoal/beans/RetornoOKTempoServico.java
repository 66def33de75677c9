/*
 * Result holder extending RetornoOK that carries a message code plus one TempoServico and a list
 * of them, both null until the caller sets them and stored by reference.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKTempoServico extends RetornoOK {
	
	private List lstTempoServico;
	
	private TempoServico tempoServico;
	
	public RetornoOKTempoServico(long codeMessage) {
		super(codeMessage);
	}
	
	public List getLstTempoServico() {
		return lstTempoServico;
	}
	
	public void setLstTempoServico(List lstTempoServico) {
		this.lstTempoServico = lstTempoServico;
	}
	
	public TempoServico getTempoServico() {
		return this.tempoServico;
	}
	
	public void setTempoServico( TempoServico tempoServico) {
		this.tempoServico = tempoServico;
	}

}
