/*
 * Result holder extending RetornoOK that carries a message code with one QuadroVagas and a list of
 * them, each stored by reference and null until set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKQuadroVagas extends RetornoOK {
	
	/**
	 * Fixed version number used by Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	
	private List lstQuadroVagas;
	private QuadroVagas quadroVagas;
	
	public RetornoOKQuadroVagas(long messageCode){
		super(messageCode);
	}

	public QuadroVagas getQuadroVagas() {
		return quadroVagas;
	}

	public void setQuadroVagas(QuadroVagas quadroVagas) {
		this.quadroVagas = quadroVagas;
	}

	public List getLstQuadroVagas() {
		return lstQuadroVagas;
	}

	public void setLstQuadroVagas(List lstQuadroVagas) {
		this.lstQuadroVagas = lstQuadroVagas;
	}

}
