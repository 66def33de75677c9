/*
 * Holds a successful contractor-certificate result, either as a raw List of records or as one
 * CertidaoContratado. Both fields start null and are filled only through their setters.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKCertidaoContratado extends RetornoOK {
	/**
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through this getter.
	 */
	private List lstCertidaoContratado;
	private CertidaoContratado certidaoContratado;

	public RetornoOKCertidaoContratado(long messageCode) {
		super(messageCode);
	}

	public List getLstCertidaoContratado() {
		return lstCertidaoContratado;
	}

	public void setLstCertidaoContratado(List lstCertidaoContratado) {
		this.lstCertidaoContratado = lstCertidaoContratado;
	}

	public CertidaoContratado getCertidaoContratado() {
		return certidaoContratado;
	}

	public void setCertidaoContratado(CertidaoContratado certidaoContratado) {
		this.certidaoContratado = certidaoContratado;
	}
	
}
