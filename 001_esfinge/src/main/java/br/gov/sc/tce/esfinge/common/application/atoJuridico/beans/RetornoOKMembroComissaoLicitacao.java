/*
 * Holds a successful committee-member result as a raw List and one MembroComissaoLicitacao, each
 * set after construction.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKMembroComissaoLicitacao extends RetornoOK {
	
	private List lstMembroComissaoLicitacao;
	
	private MembroComissaoLicitacao membroComissaoLicitacao;

	public RetornoOKMembroComissaoLicitacao(long messageCode) {
		super(messageCode);
	}

	

	public List getLstMembroComissaoLicitacao() {
		return lstMembroComissaoLicitacao;
	}


	public void setLstMembroComissaoLicitacao(List lstMembroComissoaLicitacao) {
		this.lstMembroComissaoLicitacao = lstMembroComissoaLicitacao;
	}



	/**
	 * Returns the membroComissaoLicitacao field, under the name getComissaoLicitacao. Its setter
	 * is setMembroComissaoLicitacao, so the getter and setter names differ.
	 */
	public MembroComissaoLicitacao getComissaoLicitacao() {
		return membroComissaoLicitacao;
	}

	public void setMembroComissaoLicitacao(
			MembroComissaoLicitacao membroComissaoLicitacao) {
		this.membroComissaoLicitacao = membroComissaoLicitacao;
	}


}
