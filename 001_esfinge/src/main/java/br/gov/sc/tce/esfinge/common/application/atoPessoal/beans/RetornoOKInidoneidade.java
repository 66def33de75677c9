/*
 * Result holder extending RetornoOK that carries a message code together with one Inidoneidade,
 * taken from the atoJuridico beans package, and an optional list of them. It has no relationship
 * map.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKInidoneidade extends RetornoOK {
	/**
	 * Fixed version number used by Java serialization.
	 */
	private static final long serialVersionUID = -3308657630254625451L;

	private List lstInidoneidade;

	private Inidoneidade inidoneidade;

	public RetornoOKInidoneidade(long messageCode) {
		super(messageCode);
	}
	
	public Inidoneidade getInidoneidade() {
		return inidoneidade;
	}
	
	public void setInidoneidade(Inidoneidade inidoneidade) {
		this.inidoneidade = inidoneidade;
	}
	
	public List getLstInidoneidade() {
		return lstInidoneidade;
	}
	
	public void setLstInidoneidade( List lstInidoneidade) {
		this.lstInidoneidade = lstInidoneidade;
	}
}
