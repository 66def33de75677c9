/*
 * Result holder extending RetornoOK for reenquadramento operations. The message code comes from
 * the constructor, and one Reenquadramento and a list of them are each stored by reference and
 * null until set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKReenquadramento extends RetornoOK {

	private List lstReenquadramento;

	private Reenquadramento reenquadramento;
	
	
	public RetornoOKReenquadramento(long messageCode) {
		super(messageCode);
	}

	public List getLstReenquadramento() {
		return lstReenquadramento;
	}

	public void setLstReenquadramento(List lstReenquadramento) {
		this.lstReenquadramento = lstReenquadramento;
	}

	public Reenquadramento getReenquadramento() {
		return reenquadramento;
	}

	public void setReenquadramento(Reenquadramento reenquadramento) {
		this.reenquadramento = reenquadramento;
	}

}
