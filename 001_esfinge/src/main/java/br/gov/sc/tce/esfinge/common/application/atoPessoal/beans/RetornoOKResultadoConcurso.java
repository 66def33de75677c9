/*
 * Result holder extending RetornoOK for resultado de concurso operations. It carries a message
 * code and three independently set payloads: one ResultadoConcurso, a list of them and a
 * relationship map.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKResultadoConcurso extends RetornoOK {

	private List lstResultadoConcurso;

	private ResultadoConcurso resultadoConcurso;

	private Map relacionamentoResultadoConcurso;

	public Map getRelacionamentoResultadoConcurso() {
		return relacionamentoResultadoConcurso;
	}

	public void setRelacionamentoResultadoConcurso(
			Map relacionamentoResultadoConcurso) {
		this.relacionamentoResultadoConcurso = relacionamentoResultadoConcurso;
	}

	/**
	 * Only the message code is passed to RetornoOK. The list, the single result and the map all
	 * start null and are stored by reference when set.
	 */
	public RetornoOKResultadoConcurso(long messageCode) {
		super(messageCode);

	}
	
	public ResultadoConcurso getResultadoConcurso() {
		return resultadoConcurso;
	}
	
	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso) {
		this.resultadoConcurso = resultadoConcurso;
	}
	
	public List getLstResultadoConcurso() {
		return lstResultadoConcurso;
	}
	
	public void setLstResultadoConcurso( List lstResultadoConcurso) {
		this.lstResultadoConcurso = lstResultadoConcurso;
	}
	
}
