/*
 * Extends RetornoOK to hand back Liquidacao results. The message code goes to the parent
 * constructor. Callers fill a raw List, one Liquidacao and a raw Map through setters and read them
 * back unchanged, and any field never set stays null.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKLiquidacao extends RetornoOK {

    private List lstLiquidacao;
    
    private Liquidacao liquidacao;
    
    /**
     * This Map has no type arguments, so callers must cast keys and values themselves.
     */
    private Map relacionamentoLiquidacao;

    public RetornoOKLiquidacao(long messageCode) {
        super(messageCode);
    }

    public Liquidacao getLiquidacao() {
        return liquidacao;
    }

    public void setLiquidacao(Liquidacao liquidacao) {
        this.liquidacao = liquidacao;
    }

    public List getLstLiquidacao() {
        return lstLiquidacao;
    }

    public void setLstLiquidacao(List lstLiquidacao) {
        this.lstLiquidacao = lstLiquidacao;
    }

	
	public Map getRelacionamentoLiquidacao() {
	    return relacionamentoLiquidacao;
	}

	
	public void setRelacionamentoLiquidacao(Map relacionamentoLiquidacao) {
	    this.relacionamentoLiquidacao = relacionamentoLiquidacao;
	}
}
