/*
 * Holds a successful result for objections to a reverse auction, either as a raw List or as one
 * ImpugnacaoPregao. Both start null until set.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKImpugnacaoPregao extends RetornoOK {
	/**
	 * Raw List, so elements must be cast by readers; the setter keeps the caller's reference.
	 */
	private List lstImpugnacaoPregao;
	private ImpugnacaoPregao impugnacaoPregao;
	
	public RetornoOKImpugnacaoPregao(long messageCode) {
		super(messageCode);
	}
	public ImpugnacaoPregao getImpugnacaoPregao() {
		return impugnacaoPregao;
	}
	public void setImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) {
		this.impugnacaoPregao = impugnacaoPregao;
	}
	public List getLstImpugnacaoPregao() {
		return lstImpugnacaoPregao;
	}
	public void setLstImpugnacaoPregao(List lstImpugnacaoPregao) {
		this.lstImpugnacaoPregao = lstImpugnacaoPregao;
	}

}
