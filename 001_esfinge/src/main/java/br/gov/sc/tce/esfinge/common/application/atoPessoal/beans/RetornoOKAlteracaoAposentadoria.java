/*
 * Extends RetornoOK with three slots that setters fill: one AlteracaoAposentadoria, a list and a
 * map. The constructor only forwards the message code, so every slot stays null until its setter
 * runs, and the getters return the stored references unchanged.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * RetornoOKAlteracaoAposentadoria entity.
 * 
*/
public class RetornoOKAlteracaoAposentadoria extends RetornoOK {

	private List lstAlteracaoAposentadoria;
	private AlteracaoAposentadoria alteracaoAposentadoria;
	/**
	 * Raw Map with no declared key or value types; whoever reads the entries must cast them.
	 */
	private Map relacionamentoAlteracaoAposentadoria;

    public Map getRelacionamentoAlteracaoAposentadoria() {
		return relacionamentoAlteracaoAposentadoria;
	}

	public void setRelacionamentoAlteracaoAposentadoria(
			Map relacionamentoAlteracaoAposentadoria) {
		this.relacionamentoAlteracaoAposentadoria = relacionamentoAlteracaoAposentadoria;
	}

	public RetornoOKAlteracaoAposentadoria(long codeMessage) {
    	super(codeMessage);
    }

	public AlteracaoAposentadoria getAlteracaoAposentadoria() {
		return alteracaoAposentadoria;
	}

	public void setAlteracaoAposentadoria(
			AlteracaoAposentadoria alteracaoAposentadoria) {
		this.alteracaoAposentadoria = alteracaoAposentadoria;
	}
	
	public List getLstAlteracaoAposentadoria() {
		return lstAlteracaoAposentadoria;
	}

	public void setLstAlteracaoAposentadoria(List lstAlteracaoAposentadoria) {
		this.lstAlteracaoAposentadoria = lstAlteracaoAposentadoria;
	}
}
