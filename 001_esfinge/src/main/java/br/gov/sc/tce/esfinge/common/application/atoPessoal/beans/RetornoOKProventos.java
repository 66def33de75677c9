/*
 * Result holder extending RetornoOK that pairs a message code with a single Proventos and a list
 * of them, both null until set by the caller and stored by reference.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKProventos extends RetornoOK {
	
	private List lstProventos;
	
	private Proventos proventos;
	
	public RetornoOKProventos(long codeMessage) {
		super(codeMessage);
	}
	
	public List getLstProventos() {
		return lstProventos;
	}
	
	public void setLstProventos(List lstProventos) {
		this.lstProventos = lstProventos;
	}
	
	public Proventos getProventos() {
		return this.proventos;
	}
	
	public void setProventos( Proventos proventos) {
		this.proventos = proventos;
	}

}
