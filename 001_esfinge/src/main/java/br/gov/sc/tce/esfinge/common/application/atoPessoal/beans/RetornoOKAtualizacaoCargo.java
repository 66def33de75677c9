/*
 * Holds one AtualizacaoCargo and a list beside the RetornoOK message code; nothing is validated,
 * copied or defaulted, so unset fields read back as null.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKAtualizacaoCargo entity.
 * 
 */
public class RetornoOKAtualizacaoCargo extends RetornoOK {

	/**
	 * Untyped list; its elements need casting when read.
	 */
	private List lstAtualizacaoCargo;
	private AtualizacaoCargo atualizacaoCargo;

    public RetornoOKAtualizacaoCargo(long messageCode) {
    	super(messageCode);
    }

	public AtualizacaoCargo getAtualizacaoCargo() {
		return atualizacaoCargo;
	}

	public void setAtualizacaoCargo(AtualizacaoCargo atualizacaoCargo) {
		this.atualizacaoCargo = atualizacaoCargo;
	}
	
	public List getLstAtualizacaoCargo() {
		return lstAtualizacaoCargo;
	}

	public void setLstAtualizacaoCargo(List lstAtualizacaoCargo) {
		this.lstAtualizacaoCargo = lstAtualizacaoCargo;
	}
}
