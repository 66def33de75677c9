/*
 * Keeps one AtualizacaoCargoGrupoReferenciaNivel and a list next to the message code given to
 * RetornoOK. The constructor sets neither field, so both read back as null until their setters
 * run.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKAtualizacaoCargoGrupoReferenciaNivel entity.
 * 
 */
public class RetornoOKAtualizacaoCargoGrupoReferenciaNivel extends RetornoOK {

	/**
	 * Raw List, so no element type is checked at compile time.
	 */
	private List lstAtualizacaoCargoGrupoReferenciaNivel;
	private AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel;

    public RetornoOKAtualizacaoCargoGrupoReferenciaNivel(long messageCode) {
    	super(messageCode);
    }

	public List getLstAtualizacaoCargoGrupoReferenciaNivel() {
		return lstAtualizacaoCargoGrupoReferenciaNivel;
	}

	/**
	 * Keeps the given reference; afterwards the caller's list and this field are the same object.
	 */
	public void setLstAtualizacaoCargoGrupoReferenciaNivel(
			List lstAtualizacaoCargoGrupoReferenciaNivel) {
		this.lstAtualizacaoCargoGrupoReferenciaNivel = lstAtualizacaoCargoGrupoReferenciaNivel;
	}

	public AtualizacaoCargoGrupoReferenciaNivel getAtualizacaoCargoGrupoReferenciaNivel() {
		return atualizacaoCargoGrupoReferenciaNivel;
	}

	public void setAtualizacaoCargoGrupoReferenciaNivel(
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		this.atualizacaoCargoGrupoReferenciaNivel = atualizacaoCargoGrupoReferenciaNivel;
	}
}
