/*
 * Carries one Aposentadoria, a list and a map with the message code that the constructor passes to
 * RetornoOK; each getter returns what its setter last stored.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * RetornoOKAposentadoria entity.
 * 
 */
public class RetornoOKAposentadoria extends RetornoOK {

	private List lstAposentadoria;
	private Aposentadoria aposentadoria;
	/**
	 * The field name starts with a capital letter while the setter parameter does not, so the
	 * setter's unqualified assignment reaches the field without this.
	 */
	private Map RelacionamentoAposentadoria = null; 
	
    public RetornoOKAposentadoria(long codeMessage) {
    	super(codeMessage);
    }

	public Aposentadoria getAposentadoria() {
		return aposentadoria;
	}

	public void setAposentadoria(Aposentadoria aposentadoria) {
		this.aposentadoria = aposentadoria;
	}
	
	public List getLstAposentadoria() {
		return lstAposentadoria;
	}

	public void setLstAposentadoria(List lstAposentadoria) {
		this.lstAposentadoria = lstAposentadoria;
	}

	public Map getRelacionamentoAposentadoria() {
		return RelacionamentoAposentadoria;
	}

	public void setRelacionamentoAposentadoria(Map relacionamentoAposentadoria) {
		RelacionamentoAposentadoria = relacionamentoAposentadoria;
	}
}
