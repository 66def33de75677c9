package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * Report row for an expense balance grouped by element; the amounts are double, so adding them up
 * can give binary rounding error.
 */
public class RelatorioBalanceteDespesaPorElemento implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the field list stays
	 * the same.
	 */
	private static final long serialVersionUID = 1360380046834710634L;

	private String cdDespesa;

	private String elementoDespesa;

	private double valorEmpenhado;

	private double valorLiquidacoes;

	private double valorPago;

	public RelatorioBalanceteDespesaPorElemento() {
		super();
	}

	/**
	 * Amounts go in the order empenhado, liquidacoes, pago; they all share the type double, so
	 * swapping two of them still compiles.
	 */
	public RelatorioBalanceteDespesaPorElemento(String cdDespesa, String elementoDespesa,
			double valorEmpenhado, double valorLiquidacoes,
			double valorPago) {
		super();
		this.cdDespesa = cdDespesa;
		this.elementoDespesa = elementoDespesa;
		this.valorEmpenhado = valorEmpenhado;
		this.valorLiquidacoes = valorLiquidacoes;
		this.valorPago = valorPago;
	}

	/**
	 * @return the cdDespesa
	 */
	public String getCdDespesa() {
		return cdDespesa;
	}

	/**
	 * @param cdDespesa
	 *            the cdDespesa to set
	 */
	public void setCdDespesa(String cdDespesa) {
		this.cdDespesa = cdDespesa;
	}

	/**
	 * @return the elementoDespesa
	 */
	public String getElementoDespesa() {
		return elementoDespesa;
	}

	/**
	 * @param elementoDespesa
	 *            the elementoDespesa to set
	 */
	public void setElementoDespesa(String elementoDespesa) {
		this.elementoDespesa = elementoDespesa;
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
