/*
 * Holds a successful bidding-participant result as a raw List of participants, one
 * ParticipanteLicitacao, and a raw Map. Nothing is set by the constructor beyond the message code
 * passed to RetornoOK, so each payload is null until its setter is called.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * Retorno.
 * 
 */
public class RetornoOKParticipanteLicitacao extends RetornoOK {

    /**
     * Raw List, so readers cast each element; the setter stores the reference it is given.
     */
    private List lstParticipanteLicitacao;

    private ParticipanteLicitacao participanteLicitacao;

    /**
     * Raw Map with unchecked key and value types; the initializer to null matches the default.
     */
    private Map relacionamentoParticipanteLicitacao = null;

    public RetornoOKParticipanteLicitacao(long messageCode) {
        super(messageCode);
    }

    public List getLstParticipanteLicitacao() {
        return lstParticipanteLicitacao;
    }

    public void setLstParticipanteLicitacao(List lstParticipanteLicitacao) {
        this.lstParticipanteLicitacao = lstParticipanteLicitacao;
    }

    public ParticipanteLicitacao getParticipanteLicitacao() {
        return participanteLicitacao;
    }

    public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
        this.participanteLicitacao = participanteLicitacao;
    }

    public Map getRelacionamentoParticipanteLicitacao() {
        return relacionamentoParticipanteLicitacao;
    }

    public void setRelacionamentoParticipanteLicitacao(Map relacionamentoParticipanteLicitacao) {
        this.relacionamentoParticipanteLicitacao = relacionamentoParticipanteLicitacao;
    }
}
