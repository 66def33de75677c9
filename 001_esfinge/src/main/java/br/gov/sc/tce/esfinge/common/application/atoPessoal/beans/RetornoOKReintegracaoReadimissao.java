/*
 * Result holder extending RetornoOK that carries a message code together with one
 * ReintegracaoReadmissao and a list of them, both left null until their setters run.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKReintegracaoReadimissao extends RetornoOK {

	private List lstReintegracaoReadimissao;

	/**
	 * The field is typed ReintegracaoReadmissao while the field and accessors are spelled
	 * ReintegracaoReadimissao. Callers must use the accessor names exactly as written.
	 */
	private ReintegracaoReadmissao reintegracaoReadimissao;
	
	
	public RetornoOKReintegracaoReadimissao(long messageCode) {
		super(messageCode);
	}

	public List getLstReintegracaoReadimissao() {
		return lstReintegracaoReadimissao;
	}

	public void setLstReintegracaoReadimissao(List lstReintegracaoReadimissao) {
		this.lstReintegracaoReadimissao = lstReintegracaoReadimissao;
	}

	public ReintegracaoReadmissao getReintegracaoReadimissao() {
		return reintegracaoReadimissao;
	}

	public void setReintegracaoReadimissao(ReintegracaoReadmissao reintegracaoReadimissao) {
		this.reintegracaoReadimissao = reintegracaoReadimissao;
	}

}
