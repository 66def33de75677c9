/*
 * Wraps an AfastamentoLicenca and a list around the message code passed to RetornoOK, storing and
 * returning the references as given without copying.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKAfastamentoLicenca entity.
 * 
 */
public class RetornoOKAfastamentoLicenca extends RetornoOK {

	private List lstAfastamentoLicenca;
	private AfastamentoLicenca afastamentoLicenca;

    public RetornoOKAfastamentoLicenca(long messageCode) {
    	super(messageCode);
    }

	public AfastamentoLicenca getAfastamentoLicenca() {
		return afastamentoLicenca;
	}

	public void setAfastamentoLicenca(AfastamentoLicenca afastamentoLicenca) {
		this.afastamentoLicenca = afastamentoLicenca;
	}
	
	public List getLstAfastamentoLicenca() {
		return lstAfastamentoLicenca;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to it are seen through
	 * the getter.
	 */
	public void setLstAfastamentoLicenca(List lstAfastamentoLicenca) {
		this.lstAfastamentoLicenca = lstAfastamentoLicenca;
	}
}
