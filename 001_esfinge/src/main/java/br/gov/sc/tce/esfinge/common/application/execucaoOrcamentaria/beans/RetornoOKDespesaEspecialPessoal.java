/*
 * Extends RetornoOK so a result can carry DespesaEspecialPessoal data, either as a list or as a
 * single record, along with the message code passed to the superclass constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKDespesaEspecialPessoal extends RetornoOK{

	/**
	 * A raw List, so callers cast its elements; it is null until setLstDespesaEspecialPessoal is
	 * called.
	 */
	private List lstDespesaEspecialPessoal;
	
	private DespesaEspecialPessoal despesaEspecialPessoal;
	
	public RetornoOKDespesaEspecialPessoal(long codeMessage){
		super(codeMessage);
	}

	public List getLstDespesaEspecialPessoal() {
		return lstDespesaEspecialPessoal;
	}

	public void setLstDespesaEspecialPessoal(List lstDespesaEspecialPessoal) {
		this.lstDespesaEspecialPessoal = lstDespesaEspecialPessoal;
	}

	public DespesaEspecialPessoal getDespesaEspecialPessoal() {
		return despesaEspecialPessoal;
	}

	public void setDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal) {
		this.despesaEspecialPessoal = despesaEspecialPessoal;
	}
}
