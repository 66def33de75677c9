/*
 * Holds one Contratacao and a list beside the message code handed to RetornoOK, returning both
 * exactly as last set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKContratacao entity.
 * 
 */
public class RetornoOKContratacao extends RetornoOK {

	/**
	 * Raw List, null until setLstContratacao runs; its elements must be cast when read.
	 */
	private List lstContratacao;
	private Contratacao contratacao;

    public RetornoOKContratacao(long messageCode) {
    	super(messageCode);
    }

	public Contratacao getContratacao() {
		return contratacao;
	}

	public void setContratacao(Contratacao contratacao) {
		this.contratacao = contratacao;
	}
	
	public List getLstContratacao() {
		return lstContratacao;
	}

	public void setLstContratacao(List lstContratacao) {
		this.lstContratacao = lstContratacao;
	}
}
