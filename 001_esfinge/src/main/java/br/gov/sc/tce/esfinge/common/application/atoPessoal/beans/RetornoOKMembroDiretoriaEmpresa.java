/*
 * Result holder extending RetornoOK for membro da diretoria de empresa operations. The constructor
 * records a message code, and a single MembroDiretoriaEmpresa or a list of them can be attached
 * afterwards through the setters.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKMembroDiretoriaEmpresa extends RetornoOK {

	private List lstMembroDiretoriaEmpresa;

	private MembroDiretoriaEmpresa membroDiretoriaEmpresa;

	/**
	 * Both payload fields stay null unless set.
	 */
	public RetornoOKMembroDiretoriaEmpresa(long messageCode) {
		super(messageCode);
	}

	public List getLstMembroDiretoriaEmpresa() {
		return lstMembroDiretoriaEmpresa;
	}

	public void setLstMembroDiretoriaEmpresa(List lstMembroDiretoriaEmpresa) {
		this.lstMembroDiretoriaEmpresa = lstMembroDiretoriaEmpresa;
	}

	public MembroDiretoriaEmpresa getMembroDiretoriaEmpresa() {
		return membroDiretoriaEmpresa;
	}

	public void setMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa) {
		this.membroDiretoriaEmpresa = membroDiretoriaEmpresa;
	}
}
