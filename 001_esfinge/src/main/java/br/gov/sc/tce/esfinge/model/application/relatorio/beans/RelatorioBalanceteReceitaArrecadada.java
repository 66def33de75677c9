/*
 * Carries one row of collected revenue: a revenue code and its description, a resource-destination
 * code and its description, the collected amount, and a deduction-type text. It is filled by the
 * six-argument constructor or by setters after the empty one, and the getters return what was
 * stored. No value is validated, parsed or derived from another.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioBalanceteReceitaArrecadada implements Serializable {

	/**
	 * Java serialization compares this identifier when reading, so changing it breaks
	 * deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = -5891699042464504754L;

	/**
	 * Codes are held as String rather than numbers, so leading zeros and separators survive
	 * exactly as supplied.
	 */
	private String cdReceita;

	private String especificacaoNaturezaReceita;

	private String cdDestinacaoRecursos;

	private String especificacaoDestinacaoRecursos;

	/**
	 * The only numeric field. As a double, it carries binary rounding into any sums callers build
	 * from it.
	 */
	private double valorArrecadado;

	/**
	 * Stored as free text. Nothing here restricts it to particular values or relates it to the
	 * amount.
	 */
	private String tipoDeducaoReceita;

	public RelatorioBalanceteReceitaArrecadada() {
		super();
	}

	/**
	 * The first four parameters are all String, so swapping a code with its description compiles
	 * and silently mislabels the row.
	 */
	public RelatorioBalanceteReceitaArrecadada(
			String cdReceita, String especificacaoNaturezaReceita,
			String cdDestinacaoRecursos,
			String especificacaoDestinacaoRecursos, double valorArrecadado,
			String tipoDeducaoReceita) {
		super();
		this.cdReceita = cdReceita;
		this.especificacaoNaturezaReceita = especificacaoNaturezaReceita;
		this.cdDestinacaoRecursos = cdDestinacaoRecursos;
		this.especificacaoDestinacaoRecursos = especificacaoDestinacaoRecursos;
		this.valorArrecadado = valorArrecadado;
		this.tipoDeducaoReceita = tipoDeducaoReceita;
	}
	
	/**
	 * @return the cdReceita
	 */
	public String getCdReceita() {
		return cdReceita;
	}

	/**
	 * @param cdReceita
	 *            the cdReceita to set
	 */
	public void setCdReceita(String cdReceita) {
		this.cdReceita = cdReceita;
	}

	/**
	 * @return the especificacaoNaturezaReceita
	 */
	public String getEspecificacaoNaturezaReceita() {
		return especificacaoNaturezaReceita;
	}

	/**
	 * @param especificacaoNaturezaReceita
	 *            the especificacaoNaturezaReceita to set
	 */
	public void setEspecificacaoNaturezaReceita(
			String especificacaoNaturezaReceita) {
		this.especificacaoNaturezaReceita = especificacaoNaturezaReceita;
	}

	/**
	 * @return the cdDestinacaoRecursos
	 */
	public String getCdDestinacaoRecursos() {
		return cdDestinacaoRecursos;
	}

	/**
	 * @param cdDestinacaoRecursos
	 *            the cdDestinacaoRecursos to set
	 */
	public void setCdDestinacaoRecursos(String cdDestinacaoRecursos) {
		this.cdDestinacaoRecursos = cdDestinacaoRecursos;
	}

	/**
	 * @return the especificacaoDestinacaoRecursos
	 */
	public String getEspecificacaoDestinacaoRecursos() {
		return especificacaoDestinacaoRecursos;
	}

	/**
	 * @param especificacaoDestinacaoRecursos
	 *            the especificacaoDestinacaoRecursos to set
	 */
	public void setEspecificacaoDestinacaoRecursos(
			String especificacaoDestinacaoRecursos) {
		this.especificacaoDestinacaoRecursos = especificacaoDestinacaoRecursos;
	}

	/**
	 * @return the valorArrecadado
	 */
	public double getValorArrecadado() {
		return valorArrecadado;
	}

	/**
	 * @param valorArrecadado
	 *            the valorArrecadado to set
	 */
	public void setValorArrecadado(double valorArrecadado) {
		this.valorArrecadado = valorArrecadado;
	}

	/**
	 * @return the tipoDeducaoReceita
	 */
	public String getTipoDeducaoReceita() {
		return tipoDeducaoReceita;
	}

	/**
	 * @param tipoDeducaoReceita
	 *            the tipoDeducaoReceita to set
	 */
	public void setTipoDeducaoReceita(String tipoDeducaoReceita) {
		this.tipoDeducaoReceita = tipoDeducaoReceita;
	}

}
