/*
 * Holds a successful contract result as a raw List of contracts, one Contrato, and a raw Map. The
 * constructor only forwards the message code, so callers set each payload they need afterwards.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * Retorno.
 * 
 */
public class RetornoOKContrato extends RetornoOK {

    private List lstContrato;

    /**
     * Holds the single contract. Its accessors are getContratocomissaoLicitacao and
     * setContratocomissaoLicitacao, which carry the field name as it stands.
     */
    private Contrato contratocomissaoLicitacao;

    /**
     * The explicit null has the same effect as the default; the map stays null until the setter is
     * called.
     */
    private Map relacionamentoContrato = null;

    public RetornoOKContrato(long messageCode) {
        super(messageCode);
    }

    public Contrato getContratocomissaoLicitacao() {
        return contratocomissaoLicitacao;
    }

    public void setContratocomissaoLicitacao(Contrato contratocomissaoLicitacao) {
        this.contratocomissaoLicitacao = contratocomissaoLicitacao;
    }

    public List getLstContrato() {
        return lstContrato;
    }

    public void setLstContrato(List lstContrato) {
        this.lstContrato = lstContrato;
    }

    public Map getRelacionamentoContrato() {
        return relacionamentoContrato;
    }

    public void setRelacionamentoContrato(Map relacionamentoContrato) {
        this.relacionamentoContrato = relacionamentoContrato;
    }
}
