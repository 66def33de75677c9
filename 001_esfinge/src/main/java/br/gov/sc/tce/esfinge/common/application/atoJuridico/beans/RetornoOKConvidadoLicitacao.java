/*
 * Holds a successful result for those invited to a bid: a raw List and one ConvidadoLicitacao,
 * both set after construction.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKConvidadoLicitacao  extends RetornoOK {
	
	/**
	 * Stored under the name list but read and written through getLstConvidadoLicitacao and
	 * setLstConvidadoLicitacao.
	 */
	private List list;
	private ConvidadoLicitacao convidadoLicitacao;
	
	
	public List getLstConvidadoLicitacao() {
		return list;
	}
	public void setLstConvidadoLicitacao(List list) {
		this.list = list;
	}

	public RetornoOKConvidadoLicitacao(long messageCode) {
		super(messageCode);
		
	}

	public ConvidadoLicitacao getConvidadoLicitacao() {
		return convidadoLicitacao;
	}

	public void setConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao) {
		this.convidadoLicitacao = convidadoLicitacao;
	}
	
	

}
