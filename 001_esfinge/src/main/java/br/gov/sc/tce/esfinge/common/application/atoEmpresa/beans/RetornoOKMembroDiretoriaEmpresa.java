/*
 * Carries a success result for board-member operations: RetornoOK receives the message code, and
 * this subclass adds either a raw list of members or a single MembroDiretoriaEmpresa. Both
 * payloads stay null until set.
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKMembroDiretoriaEmpresa extends RetornoOK
{
	private List lstMembroDiretoriaEmpresa;
	private MembroDiretoriaEmpresa membroDiretoriaEmpresa;



	/**
	 * Only the message code is passed to RetornoOK; neither payload is set here.
	 */
	public RetornoOKMembroDiretoriaEmpresa( long messageCode )
	{
		super( messageCode );
	}



	public List getLstMembroDiretoriaEmpresa()
	{
		return this.lstMembroDiretoriaEmpresa;
	}



	public void setLstMembroDiretoriaEmpresa( List lstMembroDiretoriaEmpresa )
	{
		this.lstMembroDiretoriaEmpresa = lstMembroDiretoriaEmpresa;
	}



	public MembroDiretoriaEmpresa getMembroDiretoriaEmpresa()
	{
		return this.membroDiretoriaEmpresa;
	}



	public void setMembroDiretoriaEmpresa( MembroDiretoriaEmpresa membroDiretoriaEmpresa )
	{
		this.membroDiretoriaEmpresa = membroDiretoriaEmpresa;
	}
}
