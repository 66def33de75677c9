/*
 * Result holder extending RetornoOK for reversão de aposentadoria operations. The constructor
 * takes the message code, and a single ReversaoAposentadoria or a list of them can be attached
 * afterwards.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKReversaoAposentadoria extends RetornoOK{
	
	private List lstReversaoAposentadoria;
	
	private ReversaoAposentadoria reversaoAposentadoria;

	/**
	 * Both payload fields start null, so their getters return null until set.
	 */
	public RetornoOKReversaoAposentadoria(long messageCode){
		super(messageCode);
	}
	
	public ReversaoAposentadoria getReversaoAposentadoria() {
		return reversaoAposentadoria;
	}
	
	public void setReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria) {
		this.reversaoAposentadoria = reversaoAposentadoria;
	}
	
	public List getLstReversaoAposentadoria() {
		return lstReversaoAposentadoria;
	}
	
	public void setLstReversaoAposentadoria(List lstReversaoAposentadoria) {
		this.lstReversaoAposentadoria = lstReversaoAposentadoria;
	}	

}
