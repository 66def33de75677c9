/*
 * Holds a successful result for agreement participants: a raw List of participants, one
 * ParticipanteConvenio, and a raw Map. The constructor only forwards the message code, and callers
 * then fill whichever payload they return.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * Retorno.
 * 
 */
public class RetornoOKParticipanteConvenio extends RetornoOK {

    /**
     * Read and written through getListParticipantesConvenio and setListParticipantesConvenio, not
     * through an Lst-named pair. Element types are not checked.
     */
    private List lstParticipantesConvenio;

    private ParticipanteConvenio participantesConvenio;

    /**
     * Null by default as well as by this initializer, so readers must expect null when no map was
     * set.
     */
    private Map relacionamentoParticipanteConvenio = null;

    public RetornoOKParticipanteConvenio(long messageCode) {
        super(messageCode);
    }

    public List getListParticipantesConvenio() {
        return lstParticipantesConvenio;
    }

    public void setListParticipantesConvenio(List lstParticipantesConvenio) {
        this.lstParticipantesConvenio = lstParticipantesConvenio;
    }

    public ParticipanteConvenio getParticipantesConvenio() {
        return participantesConvenio;
    }

    public void setParticipantesConvenio(ParticipanteConvenio participantesConvenio) {
        this.participantesConvenio = participantesConvenio;
    }

    public Map getRelacionamentoParticipanteConvenio() {
        return relacionamentoParticipanteConvenio;
    }

    public void setRelacionamentoParticipanteConvenio(Map relacionamentoParticipanteConvenio) {
        this.relacionamentoParticipanteConvenio = relacionamentoParticipanteConvenio;
    }
}
