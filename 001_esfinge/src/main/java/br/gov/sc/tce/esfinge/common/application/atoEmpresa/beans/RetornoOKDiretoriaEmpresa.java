/*
 * Carries a success result for board operations: RetornoOK receives the message code, and this
 * subclass adds optional payloads. These are a list of boards, a single board, and a map of board
 * relationships. Each payload stays null until its setter is called. The List and Map are raw
 * types, so their element types are not declared here.
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDiretoriaEmpresa extends RetornoOK
{
	private List lstDiretoriaEmpresa;
	private DiretoriaEmpresa diretoriaEmpresa;
	/**
	 * Raw Map; key and value types are fixed only by whoever fills it.
	 */
	private Map relacionamentoDiretoriaEmpresa;



	/**
	 * Only the message code is passed to RetornoOK; no payload is set here.
	 */
	public RetornoOKDiretoriaEmpresa( long messageCode )
	{
		super( messageCode );
	}



	public DiretoriaEmpresa getDiretoriaEmpresa()
	{
		return this.diretoriaEmpresa;
	}



	public void setDiretoriaEmpresa( DiretoriaEmpresa diretoriaEmpresa )
	{
		this.diretoriaEmpresa = diretoriaEmpresa;
	}



	public List getLstDiretoriaEmpresa()
	{
		return this.lstDiretoriaEmpresa;
	}



	public void setLstDiretoriaEmpresa( List lstDiretoriaEmpresa )
	{
		this.lstDiretoriaEmpresa = lstDiretoriaEmpresa;
	}

	
	public Map getRelacionamentoDiretoriaEmpresa()
	{
		return relacionamentoDiretoriaEmpresa;
	}


	
	public void setRelacionamentoDiretoriaEmpresa( Map relacionamentoDiretoriaEmpresa )
	{
		this.relacionamentoDiretoriaEmpresa = relacionamentoDiretoriaEmpresa;
	}
}
