/*
 * Extends RetornoOK to return ReforcoEmpenho results as one ReforcoEmpenho and a raw List. Both
 * are explicitly initialised to null and exposed through plain getters and setters.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKReforcoEmpenho extends RetornoOK {

    /**
     * The field has the same name as its type. In the setter, the parameter of that name shadows
     * it, so the assignment needs this.
     */
    private ReforcoEmpenho ReforcoEmpenho = null;

    private List lstReforcoEmpenho = null;

    public RetornoOKReforcoEmpenho(long message) {
        super(message);
    }

    public ReforcoEmpenho getReforcoEmpenho() {
        return ReforcoEmpenho;
    }

    public void setReforcoEmpenho(ReforcoEmpenho ReforcoEmpenho) {
        this.ReforcoEmpenho = ReforcoEmpenho;
    }

    public List getLstReforcoEmpenho() {
        return lstReforcoEmpenho;
    }

    public void setLstReforcoEmpenho(List lstReforcoEmpenho) {
        this.lstReforcoEmpenho = lstReforcoEmpenho;
    }

}
