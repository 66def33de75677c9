/*
 * Pairs one AfastamentoDisposicao with a list on top of the RetornoOK message code; the getters
 * hand back whatever the setters stored, including null when nothing was set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKAfastamentoDisposicao entity.
 * 
 */
public class RetornoOKAfastamentoDisposicao extends RetornoOK {

	private List lstAfastamentoDisposicao;
	private AfastamentoDisposicao afastamentoDisposicao;

    /**
     * The message code goes straight to the RetornoOK constructor; no field is initialised here.
     */
    public RetornoOKAfastamentoDisposicao(long messageCode) {
    	super(messageCode);
    }

	public AfastamentoDisposicao getAfastamentoDisposicao() {
		return afastamentoDisposicao;
	}

	public void setAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao) {
		this.afastamentoDisposicao = afastamentoDisposicao;
	}
	
	public List getLstAfastamentoDisposicao() {
		return lstAfastamentoDisposicao;
	}

	public void setLstAfastamentoDisposicao(List lstAfastamentoDisposicao) {
		this.lstAfastamentoDisposicao = lstAfastamentoDisposicao;
	}
}
