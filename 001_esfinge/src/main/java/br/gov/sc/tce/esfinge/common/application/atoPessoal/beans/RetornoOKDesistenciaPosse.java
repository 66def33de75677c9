/*
 * Holds one DesistenciaPosse and a list next to the message code that the constructor gives
 * RetornoOK; both fields are plain references, null until their setters run.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKDesistenciaPosse entity.
 * 
 */
public class RetornoOKDesistenciaPosse extends RetornoOK {

	/**
	 * Raw List, so element types are not checked at compile time.
	 */
	private List lstDesistenciaPosse;
	private DesistenciaPosse desistenciaPosse;

    public RetornoOKDesistenciaPosse(long codeMessage) {
    	super(codeMessage);
    }

	public DesistenciaPosse getDesistenciaPosse() {
		return desistenciaPosse;
	}

	public void setDesistenciaPosse(DesistenciaPosse desistenciaPosse) {
		this.desistenciaPosse = desistenciaPosse;
	}
	
	public List getLstDesistenciaPosse() {
		return lstDesistenciaPosse;
	}

	public void setLstDesistenciaPosse(List lstDesistenciaPosse) {
		this.lstDesistenciaPosse = lstDesistenciaPosse;
	}
}
