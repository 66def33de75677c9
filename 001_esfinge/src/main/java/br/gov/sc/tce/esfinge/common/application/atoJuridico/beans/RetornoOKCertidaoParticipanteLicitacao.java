/*
 * Wraps a successful bidding-participant certificate result. It carries one
 * CertidaoParticipanteLicitacao and a raw List, and both are filled by setters after the
 * constructor passes the message code to RetornoOK.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKCertidaoParticipanteLicitacao  extends RetornoOK{
	private CertidaoParticipanteLicitacao certidaoParticipanteLicitacao;
	/**
	 * Elements are not typed, so callers cast what they take out; this is null if never set.
	 */
	private List lstCertidaoParticipanteLicitacao;
	
	/**
	 * The constructor sets no payload; the single record and the list both start null.
	 */
	public RetornoOKCertidaoParticipanteLicitacao(long messageCode) {
		super(messageCode);
	}

	public CertidaoParticipanteLicitacao getCertidaoParticipanteLicitacao() {
		return certidaoParticipanteLicitacao;
	}

	public void setCertidaoParticipanteLicitacao(
			CertidaoParticipanteLicitacao certidaoParticipanteLicitacao) {
		this.certidaoParticipanteLicitacao = certidaoParticipanteLicitacao;
	}

	public List getLstCertidaoParticipanteLicitacao() {
		return lstCertidaoParticipanteLicitacao;
	}

	public void setLstCertidaoParticipanteLicitacao(List lstCertidaoParticipanteLicitacao) {
		this.lstCertidaoParticipanteLicitacao = lstCertidaoParticipanteLicitacao;
	}

}
