/*
 * Result holder for etapa de concurso operations on top of RetornoOK. It carries a message code
 * and three independent payloads: one EtapaConcurso, a list of them and a relationship map.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKEtapaConcurso extends RetornoOK {

	private List lstEtapaConcurso;

	private EtapaConcurso etapaConcurso;

	private Map relacionamentoEtapaConcurso;

	public Map getRelacionamentoEtapaConcurso() {
		return relacionamentoEtapaConcurso;
	}

	public void setRelacionamentoEtapaConcurso(Map relacionamentoEtapaConcurso) {
		this.relacionamentoEtapaConcurso = relacionamentoEtapaConcurso;
	}

	/**
	 * Sets only the message code. The payloads remain null until their setters run, and each
	 * setter keeps the caller's reference rather than a copy.
	 */
	public RetornoOKEtapaConcurso(long messageCode) {
		super(messageCode);

	}
	
	public EtapaConcurso getEtapaConcurso() {
		return etapaConcurso;
	}
	
	public void setEtapaConcurso(EtapaConcurso etapaConcurso) {
		this.etapaConcurso = etapaConcurso;
	}
	
	public List getLstEtapaConcurso() {
		return lstEtapaConcurso;
	}
	
	public void setLstEtapaConcurso( List lstEtapaConcurso) {
		this.lstEtapaConcurso = lstEtapaConcurso;
	}
	
}
