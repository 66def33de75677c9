/*
 * Groups seven double values for one row of the comparison report on availability-control
 * balances: the dfr amounts, their control counterparts, the financial asset and liability
 * balances and a financial result. Every value is supplied by the caller and nothing is derived
 * here. resultadoFinanceiro is therefore not computed from saldoAtivoFinanceiro and
 * saldoPassivoFinanceiro, and it need not agree with them.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * Classe reponsável por agrupar os valores do relatório de
 * "Comparativo de Saldos do Controle de Disponibilidade".
 *
 */
public class RelatorioComparativoSaldosControleDisponibilidade implements
		Serializable {

	/**
	 * Fixing serialVersionUID keeps serialized instances readable after compatible recompiles of
	 * the class. Changing it makes previously serialized forms fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2253666546196405812L;

	/**
	 * Double fields default to 0.0, so a bean from the no-argument constructor reports zero for
	 * every value until a setter replaces it.
	 */
	private double dfrUtilizarComprometida;
	private double controleDfr;
	private double dfrUtilizada;
	private double controleDfrUtilizada;
	private double saldoAtivoFinanceiro;
	private double saldoPassivoFinanceiro;
	private double resultadoFinanceiro;
	
	public RelatorioComparativoSaldosControleDisponibilidade() {
	}

	/**
	 * Seven double parameters in a row make the order easy to get wrong. For example, passing the
	 * liability balance where saldoAtivoFinanceiro is expected compiles and simply stores swapped
	 * values. Arguments are copied into the fields unchanged, with no rounding.
	 */
	public RelatorioComparativoSaldosControleDisponibilidade(
			double dfrUtilizarComprometida, double controleDfr,
			double dfrUtilizada, double controleDfrUtilizada,
			double saldoAtivoFinanceiro, double saldoPassivoFinanceiro,
			double resultadoFinanceiro) {
		super();
		this.dfrUtilizarComprometida = dfrUtilizarComprometida;
		this.controleDfr = controleDfr;
		this.dfrUtilizada = dfrUtilizada;
		this.controleDfrUtilizada = controleDfrUtilizada;
		this.saldoAtivoFinanceiro = saldoAtivoFinanceiro;
		this.saldoPassivoFinanceiro = saldoPassivoFinanceiro;
		this.resultadoFinanceiro = resultadoFinanceiro;
	}

	public double getDfrUtilizarComprometida() {
		return dfrUtilizarComprometida;
	}

	public void setDfrUtilizarComprometida(double dfrUtilizarComprometida) {
		this.dfrUtilizarComprometida = dfrUtilizarComprometida;
	}

	public double getControleDfr() {
		return controleDfr;
	}

	public void setControleDfr(double controleDfr) {
		this.controleDfr = controleDfr;
	}

	public double getDfrUtilizada() {
		return dfrUtilizada;
	}

	public void setDfrUtilizada(double dfrUtilizada) {
		this.dfrUtilizada = dfrUtilizada;
	}

	public double getControleDfrUtilizada() {
		return controleDfrUtilizada;
	}

	public void setControleDfrUtilizada(double controleDfrUtilizada) {
		this.controleDfrUtilizada = controleDfrUtilizada;
	}

	public double getSaldoAtivoFinanceiro() {
		return saldoAtivoFinanceiro;
	}

	public void setSaldoAtivoFinanceiro(double saldoAtivoFinanceiro) {
		this.saldoAtivoFinanceiro = saldoAtivoFinanceiro;
	}

	public double getSaldoPassivoFinanceiro() {
		return saldoPassivoFinanceiro;
	}

	public void setSaldoPassivoFinanceiro(double saldoPassivoFinanceiro) {
		this.saldoPassivoFinanceiro = saldoPassivoFinanceiro;
	}

	/**
	 * Returns the stored value as it was set. Any relation to the asset and liability balances is
	 * up to the code that filled the bean.
	 */
	public double getResultadoFinanceiro() {
		return resultadoFinanceiro;
	}

	public void setResultadoFinanceiro(double resultadoFinanceiro) {
		this.resultadoFinanceiro = resultadoFinanceiro;
	}

}
