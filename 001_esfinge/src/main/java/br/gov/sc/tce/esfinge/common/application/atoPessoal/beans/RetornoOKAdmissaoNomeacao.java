/*
 * Holds one AdmissaoNomeacao and a list next to the message code that the constructor passes up to
 * RetornoOK; both fields are plain references that only the setters fill.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKAdmissaoNomeacao entity.
 * 
*/
public class RetornoOKAdmissaoNomeacao extends RetornoOK {

	/**
	 * Raw List, so its elements carry no compile-time type and readers must cast them; it is null
	 * until set.
	 */
	private List lstAdmissaoNomeacao;
	private AdmissaoNomeacao admissaoNomeacao;

    public RetornoOKAdmissaoNomeacao(long messageCode) {
    	super(messageCode);
    }

	public AdmissaoNomeacao getAdmissaoNomeacao() {
		return admissaoNomeacao;
	}

	public void setAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao) {
		this.admissaoNomeacao = admissaoNomeacao;
	}
	
	public List getLstAdmissaoNomeacao() {
		return lstAdmissaoNomeacao;
	}

	public void setLstAdmissaoNomeacao(List lstAdmissaoNomeacao) {
		this.lstAdmissaoNomeacao = lstAdmissaoNomeacao;
	}
}
