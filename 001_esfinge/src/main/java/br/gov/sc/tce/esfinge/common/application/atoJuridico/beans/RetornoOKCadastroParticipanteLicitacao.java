/*
 * Carries the data of a successful participant-registration lookup. It holds a raw List for
 * several records and one CadastroParticipanteLicitacao for a single record. The caller builds it
 * with a message code, fills either field through its setter, and the receiver reads it back by
 * getter.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKCadastroParticipanteLicitacao extends RetornoOK { 

	
	/**
	 * Raw List, so element types are not checked at compile time and readers must cast each
	 * element; it stays null until the setter runs.
	 */
	private List lstCadastroParticipanteLicitacao;
	
	private CadastroParticipanteLicitacao cadastroParticipanteLicitacao;
	
	/**
	 * The message code is handed unchanged to the RetornoOK constructor.
	 */
	public RetornoOKCadastroParticipanteLicitacao(long messageCode) {
		super(messageCode);
	}
	public List getLstCadastroParticipanteLicitacao() {
		return lstCadastroParticipanteLicitacao;
	}
	public void setLstCadastroParticipanteLicitacao(
			List lstCadastroParticipanteLicitacao) {
		this.lstCadastroParticipanteLicitacao = lstCadastroParticipanteLicitacao;
	}
	public CadastroParticipanteLicitacao getCadastroParticipanteLicitacao() {
		return cadastroParticipanteLicitacao;
	}
	public void setCadastroParticipanteLicitacao(
			CadastroParticipanteLicitacao cadastroParticipanteLicitacao) {
		this.cadastroParticipanteLicitacao = cadastroParticipanteLicitacao;
	}
	
}
