/*
 * Result holder extending RetornoOK that carries a message code with one VencimentoCargo and a
 * list of them. Each setter keeps the given reference, and each getter returns null until set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKVencimentoCargo extends RetornoOK {
	
	private List lstVencimentoCargo;
	
	private VencimentoCargo vencimentoCargo;
	
	
	public RetornoOKVencimentoCargo(long messageCode){
		super(messageCode);
	}

	public VencimentoCargo getVencimentoCargo() {
		return vencimentoCargo;
	}

	public void setVencimentoCargo(VencimentoCargo vencimentoCargo) {
		this.vencimentoCargo = vencimentoCargo;
	}	

	public List getLstVencimentoCargo() {
		return lstVencimentoCargo;
	}

	public void setLstVencimentoCargo(List lstVencimentoCargo) {
		this.lstVencimentoCargo = lstVencimentoCargo;
	}	

}
