/*
 * Reply bean: the message code goes to RetornoOK, and the bean carries whichever payload the
 * manager's branch set. That payload is a single account or an account list; the other fields stay
 * null. The relationship map is not filled by the manager's process.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKContaBancariaExt extends RetornoOK {

	/**
	 * Set by the list function of the manager; null for single-account replies.
	 */
	private List listContaBancariaExt;
	/**
	 * Set by the include, alter and load functions; it may hold null when a load finds no match.
	 */
	private ContaBancariaExt contaBancariaExt;
	private Map relacionamentoContaBancariaExt;
	
	public RetornoOKContaBancariaExt(long messageCode) {
		super(messageCode);
	}
	
	public ContaBancariaExt getContaBancariaExt() {
		return contaBancariaExt;
	}
	
	public void setContaBancariaExt(ContaBancariaExt contaBancariaExt) {
		this.contaBancariaExt = contaBancariaExt;
	}
	
	public List getListContaBancariaExt() {
		return listContaBancariaExt;
	}
	
	public void setListContaBancariaExt(List listContaBancariaExt) {
		this.listContaBancariaExt = listContaBancariaExt;
	}
	
	public Map getRelacionamentoContaBancariaExt() {
		return relacionamentoContaBancariaExt;
	}
	
	public void setRelacionamentoContaBancariaExt(Map relacionamentoContaBancariaExt) {
		this.relacionamentoContaBancariaExt = relacionamentoContaBancariaExt;
	}
	
}
