/*
 * Pairs one DiretoriaEmpresa with a list around the message code passed to RetornoOK; each getter
 * returns the reference its setter stored, with no copy or check.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKDiretoriaEmpresa entity.
 * 
 */
public class RetornoOKDiretoriaEmpresa extends RetornoOK {

	private List lstDiretoriaEmpresa;
	private DiretoriaEmpresa diretoriaEmpresa;

    public RetornoOKDiretoriaEmpresa(long messageCode) {
    	super(messageCode);
    }

	public DiretoriaEmpresa getDiretoriaEmpresa() {
		return diretoriaEmpresa;
	}

	public void setDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) {
		this.diretoriaEmpresa = diretoriaEmpresa;
	}
	
	public List getLstDiretoriaEmpresa() {
		return lstDiretoriaEmpresa;
	}

	/**
	 * The caller's list is kept as it is, so changes made to it later show through the getter.
	 */
	public void setLstDiretoriaEmpresa(List lstDiretoriaEmpresa) {
		this.lstDiretoriaEmpresa = lstDiretoriaEmpresa;
	}
}
