/*
 * Carries a successful EstornoSubempenho result. The long code goes to the RetornoOK constructor.
 * The data travels as a raw List and a single EstornoSubempenho, and each stays null until its
 * setter runs.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKEstornoSubempenho extends RetornoOK {

    private List lstEstornoSubempenho;

    private EstornoSubempenho estornoSubempenho;

    /**
     * The code is handed unchanged to RetornoOK and is not read anywhere in this class.
     */
    public RetornoOKEstornoSubempenho(long codeMessage) {
        super(codeMessage);
    }

    public List getLstEstornoSubempenho() {
        return lstEstornoSubempenho;
    }

    public void setLstEstornoSubempenho(List lstEstornoSubempenho) {
        this.lstEstornoSubempenho = lstEstornoSubempenho;
    }

    public EstornoSubempenho getEstonroSubempenho() {
        return estornoSubempenho;
    }

    public void setEstornoSubempenho(EstornoSubempenho estornoSubempenho) {
        this.estornoSubempenho = estornoSubempenho;
    }

}
