/*
 * Holds the six values of one participant row for a report: numeroConvenio, the participant's CNPJ
 * code and name, tipoParticipacao and two amounts. The full constructor sets all six, or the empty
 * constructor can be followed by setters. Getters return exactly what was stored, with no checks
 * or conversion.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioParticipanteConvenio implements Serializable {

	private String numeroConvenio = null;
	private String codigoCnpjParticipante = null;
	/**
	 * This is the only primitive field, so an unset value reads as 0, while every String field
	 * reads as null.
	 */
	private int tipoParticipacao = 0;
	private String nomeParticipante = null;
	/**
	 * Both amounts are Strings, so the number format, decimal separator and percent scale are
	 * decided by whoever builds the bean.
	 */
	private String valorParticipacao = null;
	private String valorPercentualParticipacao = null;

	public RelatorioParticipanteConvenio() {
	}

	/**
	 * The two leading String parameters and the last three String parameters sit side by side, so
	 * arguments must follow this exact order; a swapped pair compiles and lands in the wrong
	 * field.
	 */
	public RelatorioParticipanteConvenio(String numeroConvenio,	String codigoCnpjParticipante, int tipoParticipacao, String nomeParticipante, 
			             String valorParticipacao, String valorPercentualParticipacao) {
		this.numeroConvenio = numeroConvenio;
		this.codigoCnpjParticipante = codigoCnpjParticipante;
		this.tipoParticipacao = tipoParticipacao;
		this.nomeParticipante = nomeParticipante;
		this.valorParticipacao = valorParticipacao;
		this.valorPercentualParticipacao = valorPercentualParticipacao;
	}

	public String getCodigoCnpjParticipante() {
		return codigoCnpjParticipante;
	}

	public void setCodigoCnpjParticipante(String codigoCnpjParticipante) {
		this.codigoCnpjParticipante = codigoCnpjParticipante;
	}

	public String getNomeParticipante() {
		return nomeParticipante;
	}

	public void setNomeParticipante(String nomeParticipante) {
		this.nomeParticipante = nomeParticipante;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public int getTipoParticipacao() {
		return tipoParticipacao;
	}

	public void setTipoParticipacao(int tipoParticipacao) {
		this.tipoParticipacao = tipoParticipacao;
	}

	public String getValorParticipacao() {
		return valorParticipacao;
	}

	public void setValorParticipacao(String valorParticipacao) {
		this.valorParticipacao = valorParticipacao;
	}

	public String getValorPercentualParticipacao() {
		return valorPercentualParticipacao;
	}

	public void setValorPercentualParticipacao(String valorPercentualParticipacao) {
		this.valorPercentualParticipacao = valorPercentualParticipacao;
	}

}
