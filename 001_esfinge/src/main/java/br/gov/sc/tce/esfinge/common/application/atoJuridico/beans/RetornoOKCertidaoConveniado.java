/*
 * Holds a successful result for certificates of agreement parties: a raw List for many records and
 * one CertidaoConveniado for a single record. Both are set after construction.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKCertidaoConveniado extends RetornoOK{
	
	/**
	 * Raw List, so nothing checks the element type; getLstCertidaoConveniados returns null until
	 * the setter is called.
	 */
	private List lstCertidaoConveniados;
	private CertidaoConveniado certidaoConveniado;
	
	public List getLstCertidaoConveniados() {
		return lstCertidaoConveniados;
	}
	public void setLstCertidaoConveniados(List lstCertidaoConveniados) {
		this.lstCertidaoConveniados = lstCertidaoConveniados;
	}

	public RetornoOKCertidaoConveniado(long messageCode) {
		super(messageCode);
		
	}

	public CertidaoConveniado getCertidaoConveniado() {
		return certidaoConveniado;
	}

	public void setCertidaoConveniado(CertidaoConveniado certidaoConveniado) {
		this.certidaoConveniado = certidaoConveniado;
	}
	

	
}
