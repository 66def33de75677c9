/*
 * Extends RetornoOK to carry EstornoPagamento results, either a list or a single record, together
 * with the message code passed to the superclass.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKEstornoPagamento extends RetornoOK{
	
	/**
	 * A raw List, so callers cast its elements; like the single record, it is null until set.
	 */
	private List lstEstornoPagamento;
	
	private EstornoPagamento estornoPagamento;
	
	public RetornoOKEstornoPagamento(long codeMessage){
		super(codeMessage);
	}

	public EstornoPagamento getEstornoPagamento() {
		return estornoPagamento;
	}

	public void setEstornoPagamento(EstornoPagamento estornoPagamento) {
		this.estornoPagamento = estornoPagamento;
	}

	public List getLstEstornoPagamento() {
		return lstEstornoPagamento;
	}

	public void setLstEstornoPagamento(List lstEstornoPagamento) {
		this.lstEstornoPagamento = lstEstornoPagamento;
	}

}
