/*
 * Returns a successful bidding-committee result in three forms: a raw List of committees, a single
 * ComissaoLicitacao, and a raw Map whose content is chosen by whoever calls the setter. Each field
 * starts null and has its own getter and setter pair.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKComissaoLicitacao extends RetornoOK{
	
	private List lstComissaoLicitacao;
	
	private ComissaoLicitacao comissaoLicitacao;
	
	/**
	 * Raw Map with unchecked key and value types; it holds whatever map the caller passes, by
	 * reference.
	 */
	private Map relacionamentoComissaoLicitacao;

	public List getLstComissaoLicitacao() {
		return lstComissaoLicitacao;
	}

	/**
	 * The parameter is spelled lstComissoaLicitacao but is stored in lstComissaoLicitacao.
	 */
	public void setLstComissaoLicitacao(List lstComissoaLicitacao) {
		this.lstComissaoLicitacao = lstComissoaLicitacao;
	}

	public RetornoOKComissaoLicitacao(long messageCode) {
		super(messageCode);
	}
	
	/**
	 * @return the comissaoLicitacao
	 */
	public ComissaoLicitacao getComissaoLicitacao() {
		return comissaoLicitacao;
	}

	/**
	 * @param comissaoLicitacao the comissaoLicitacao to set
	 */
	public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		this.comissaoLicitacao = comissaoLicitacao;
	}

	/**
	 * @return the relacionamentoComissaoLicitacao
	 */
	public Map getRelacionamentoComissaoLicitacao() {
		return relacionamentoComissaoLicitacao;
	}

	/**
	 * @param relacionamentoComissaoLicitacao the relacionamentoComissaoLicitacao to set
	 */
	public void setRelacionamentoComissaoLicitacao(Map relacionamentoComissaoLicitacao) {
		this.relacionamentoComissaoLicitacao = relacionamentoComissaoLicitacao;
	}

}
