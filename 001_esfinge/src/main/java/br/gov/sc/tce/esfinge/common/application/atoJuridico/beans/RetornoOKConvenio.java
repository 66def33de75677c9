/*
 * Holds a successful agreement result with a raw List of agreements, one Convenio, and a raw Map.
 * All three are filled by setters after construction.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * Retorno.
 * 
 */
public class RetornoOKConvenio extends RetornoOK {

    private List lstConvenio;

    private Convenio convenio;

    /**
     * The map starts null, so readers must handle a missing map; its key and value types are not
     * checked.
     */
    private Map relacionamentoConvenio = null;

    public RetornoOKConvenio(long messageCode) {
        super(messageCode);
    }

    public List getLstConvenio() {
        return lstConvenio;
    }

    public void setLstConvenio(List lstConvenio) {
        this.lstConvenio = lstConvenio;
    }

    public Convenio getConvenio() {
        return convenio;
    }

    public void setConvenio(Convenio convenio) {
        this.convenio = convenio;
    }

    public Map getRelacionamentoConvenio() {
        return relacionamentoConvenio;
    }

    public void setRelacionamentoConvenio(Map relacionamentoConvenio) {
        this.relacionamentoConvenio = relacionamentoConvenio;
    }
}
