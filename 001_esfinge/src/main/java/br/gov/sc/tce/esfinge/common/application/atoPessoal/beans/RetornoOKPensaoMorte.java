/*
 * Result holder extending RetornoOK for pensão por morte operations. It carries a message code
 * plus three independently set payloads: one PensaoMorte, a list of them and a relationship map.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKPensaoMorte extends RetornoOK {

	private List lstPensaoMorte;

	private PensaoMorte pensaoMorte;

	private Map relacionamentoPensaoMorte;

	public Map getRelacionamentoPensaoMorte() {
		return relacionamentoPensaoMorte;
	}

	public void setRelacionamentoPensaoMorte(Map relacionamentoPensaoMorte) {
		this.relacionamentoPensaoMorte = relacionamentoPensaoMorte;
	}

	/**
	 * Only the message code reaches RetornoOK. Every payload getter returns null until its setter
	 * is called.
	 */
	public RetornoOKPensaoMorte(long codeMessage) {
		super(codeMessage);
	}

	public List getLstPensaoMorte() {
		return lstPensaoMorte;
	}

	public void setLstPensaoMorte(List lstPensaoMorte) {
		this.lstPensaoMorte = lstPensaoMorte;
	}

	public PensaoMorte getPensaoMorte() {
		return pensaoMorte;
	}

	public void setPensaoMorte(PensaoMorte pensaoMorte) {
		this.pensaoMorte = pensaoMorte;
	}
	
}
