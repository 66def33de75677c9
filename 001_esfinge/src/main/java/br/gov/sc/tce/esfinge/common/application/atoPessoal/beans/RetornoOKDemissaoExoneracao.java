/*
 * Carries one DemissaoExoneracao, a list and a map with the message code passed to RetornoOK. The
 * list and map read back as null until set, but the DemissaoExoneracao getter never returns null.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * RetornoOKDemissaoExoneracao entity.
 * 
 */
public class RetornoOKDemissaoExoneracao extends RetornoOK {

	private List lstExoneracao;
	private DemissaoExoneracao exoneracao;
	private Map relacionamentoDemissaoExoneracao = null;
	
    public RetornoOKDemissaoExoneracao(long messageCode) {
    	super(messageCode);
    }

	public List getLstExoneracao() {
		return lstExoneracao;
	}

	public void setLstExoneracao(List lstExoneracao) {
		this.lstExoneracao = lstExoneracao;
	}

	/**
	 * Creates and keeps an empty DemissaoExoneracao on the first read when none is stored, so
	 * calling setExoneracao(null) and then reading yields a fresh object, not null.
	 */
	public DemissaoExoneracao getExoneracao() {
		if (exoneracao == null)
		    exoneracao = new DemissaoExoneracao();
		return exoneracao;
	}

	public void setExoneracao(DemissaoExoneracao exoneracao) {
		this.exoneracao = exoneracao;
	}

	public Map getRelacionamentoDemissaoExoneracao()
	{
		return this.relacionamentoDemissaoExoneracao;
	}

	public void setRelacionamentoDemissaoExoneracao(Map relacionamentoDemissaoExoneracao)
	{
		this.relacionamentoDemissaoExoneracao = relacionamentoDemissaoExoneracao;
	}
}
