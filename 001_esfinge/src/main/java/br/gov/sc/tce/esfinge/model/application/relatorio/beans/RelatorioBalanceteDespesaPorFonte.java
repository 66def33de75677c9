/*
 * Carries one report row that pairs a source description with three double amounts: committed,
 * liquidated and paid. It is filled by the four-argument constructor or by setters after the empty
 * one, and the getters return the stored values with no calculation.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioBalanceteDespesaPorFonte implements Serializable {

	/**
	 * Java serialization compares this identifier on read, so changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2781972061186464191L;

	private String especificacaoFonteRecursos;

	/**
	 * Amounts are binary doubles, so totals built from them follow floating-point rounding; for
	 * example, 0.1 + 0.2 yields 0.30000000000000004.
	 */
	private double valorEmpenhado;

	private double valorLiquidacoes;

	private double valorPago;

	public RelatorioBalanceteDespesaPorFonte() {
		super();
	}

	/**
	 * The three amounts are consecutive doubles, so passing them in the wrong order compiles and
	 * reports each value under another heading.
	 */
	public RelatorioBalanceteDespesaPorFonte(
			String especificacaoFonteRecursos, double valorEmpenhado,
			double valorLiquidacoes, double valorPago) {
		super();
		this.especificacaoFonteRecursos = especificacaoFonteRecursos;
		this.valorEmpenhado = valorEmpenhado;
		this.valorLiquidacoes = valorLiquidacoes;
		this.valorPago = valorPago;
	}

	/**
	 * @return the especificacaoFonteRecursos
	 */
	public String getEspecificacaoFonteRecursos() {
		return especificacaoFonteRecursos;
	}

	/**
	 * @param especificacaoFonteRecursos
	 *            the especificacaoFonteRecursos to set
	 */
	public void setEspecificacaoFonteRecursos(String especificacaoFonteRecursos) {
		this.especificacaoFonteRecursos = especificacaoFonteRecursos;
	}

	/**
	 * @return the valorEmpenhado
	 */
	public double getValorEmpenhado() {
		return valorEmpenhado;
	}

	/**
	 * @param valorEmpenhado
	 *            the valorEmpenhado to set
	 */
	public void setValorEmpenhado(double valorEmpenhado) {
		this.valorEmpenhado = valorEmpenhado;
	}

	/**
	 * @return the valorLiquidacoes
	 */
	public double getValorLiquidacoes() {
		return valorLiquidacoes;
	}

	/**
	 * @param valorLiquidacoes
	 *            the valorLiquidacoes to set
	 */
	public void setValorLiquidacoes(double valorLiquidacoes) {
		this.valorLiquidacoes = valorLiquidacoes;
	}

	/**
	 * @return the valorPago
	 */
	public double getValorPago() {
		return valorPago;
	}

	/**
	 * @param valorPago
	 *            the valorPago to set
	 */
	public void setValorPago(double valorPago) {
		this.valorPago = valorPago;
	}

}
