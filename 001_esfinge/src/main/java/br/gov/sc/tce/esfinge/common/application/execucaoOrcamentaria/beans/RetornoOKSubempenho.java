/*
 * Extends RetornoOK to return Subempenho results as a raw List, one Subempenho and a raw Map. All
 * three are null until set and are returned by reference, and the message code reaches only the
 * parent constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKSubempenho extends RetornoOK {

    private List lstSubempenho;

    private Subempenho subempenho;

    private Map relacionamentoSubempenho;

    public Map getRelacionamentoSubempenho() {
	return relacionamentoSubempenho;
    }

    public void setRelacionamentoSubempenho(Map relacionamentoSubempenho) {
	this.relacionamentoSubempenho = relacionamentoSubempenho;
    }

    /**
     * This is the sole constructor, so a code is always required, and none of the getters or
     * setters touch it.
     */
    public RetornoOKSubempenho(long codeMessage) {
        super(codeMessage);
    }

    public List getLstSubempenho() {
        return lstSubempenho;
    }

    public void setLstSubempenho(List lstSubempenho) {
        this.lstSubempenho = lstSubempenho;
    }

    public Subempenho getSubempenho() {
        return subempenho;
    }

    public void setSubempenho(Subempenho subempenho) {
        this.subempenho = subempenho;
    }

}
