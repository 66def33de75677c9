/*
 * Extends RetornoOK to return DespesaLiquidadaNaoEmpenhada results, either as a list or as one
 * record, next to the message code that goes to the superclass constructor.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKDespesaLiquidadaNaoEmpenhada extends RetornoOK {

	/**
	 * A raw List with no element type enforced; both fields stay null until their setters are
	 * called.
	 */
	private List lstDespesaLiquidadaNaoEmpenhada;

	private DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada;

	public RetornoOKDespesaLiquidadaNaoEmpenhada(long codeMessage) {
		super(codeMessage);
	}

	public List getLstDespesaLiquidadaNaoEmpenhada() {
		return lstDespesaLiquidadaNaoEmpenhada;
	}

	public void setLstDespesaLiquidadaNaoEmpenhada(List lstDespesaLiquidadaNaoEmpenhada) {
		this.lstDespesaLiquidadaNaoEmpenhada = lstDespesaLiquidadaNaoEmpenhada;
	}

	public DespesaLiquidadaNaoEmpenhada getDespesaLiquidadaNaoEmpenhada() {
		return despesaLiquidadaNaoEmpenhada;
	}

	public void setDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada) {
		this.despesaLiquidadaNaoEmpenhada = despesaLiquidadaNaoEmpenhada;
	}

}
