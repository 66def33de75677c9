/*
 * Result holder extending RetornoOK that carries a message code with one RecebimentoDisposicao and
 * a list of them, both explicitly initialised to null.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOkRecebimentoDisposicao extends RetornoOK{
	
	private RecebimentoDisposicao recebimentoDisposicao = null;
	private List lstRecebimentoDisposicao = null;
	
	
	/**
	 * Records only the message code. The setters attach payloads later and store the given
	 * references unchanged.
	 */
	public RetornoOkRecebimentoDisposicao(long message){
		super(message);
	}


	public List getLstRecebimentoDisposicao() {
		return lstRecebimentoDisposicao;
	}


	public void setLstRecebimentoDisposicao(List lstRecebimentoDisposicao) {
		this.lstRecebimentoDisposicao = lstRecebimentoDisposicao;
	}


	public RecebimentoDisposicao getRecebimentoDisposicao() {
		return recebimentoDisposicao;
	}


	public void setRecebimentoDisposicao(
			RecebimentoDisposicao recebimentoDisposicao) {
		this.recebimentoDisposicao = recebimentoDisposicao;
	}
	

}
