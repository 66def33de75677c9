/*
 * Carries one Concurso, a list and a map with the RetornoOK message code; all three start null and
 * change only through their setters.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * RetornoOKConcurso entity.
 * 
 */
public class RetornoOKConcurso extends RetornoOK {

	private List lstConcurso;
	private Concurso concurso;
	/**
	 * Raw Map without key or value types; reads need casts, and the setter keeps the caller's map
	 * rather than a copy.
	 */
	private Map relacionamentoConcurso;
	
    public Map getRelacionamentoConcurso() {
		return relacionamentoConcurso;
	}

	public void setRelacionamentoConcurso(Map relacionamentoConcurso) {
		this.relacionamentoConcurso = relacionamentoConcurso;
	}

	public RetornoOKConcurso(long messageCode) {
    	super(messageCode);
    }

	public Concurso getConcurso() {
		return concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}
	
	public List getLstConcurso() {
		return lstConcurso;
	}

	public void setLstConcurso(List lstConcurso) {
		this.lstConcurso = lstConcurso;
	}
}
