/*
 * Holds one bidder row for a report: numeroProcessoLicitatorio, tipoPessoa, codigoCicParticipante,
 * tipoParticipacao, nomeParticipante, codigoCnpjConsorcio and dataValidadeProposta. The full
 * constructor routes every argument through the public setters, while the empty constructor leaves
 * defaults for later setter calls. No value is validated or derived.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioParticipanteLicitacao implements Serializable {

	private String numeroProcessoLicitatorio = null;
	/**
	 * tipoPessoa is declared long while tipoParticipacao is int; both are primitives, so an unset
	 * value reads as 0 rather than null.
	 */
	private long tipoPessoa = 0;
	/**
	 * Both identity codes are plain Strings with no format or length check, so any punctuation or
	 * leading zeros are kept as given.
	 */
	private String codigoCicParticipante = null;
	private int tipoParticipacao = 0;
	private String nomeParticipante = null;
	private String codigoCnpjConsorcio = null;
	/**
	 * The Date is stored and returned by reference, so a caller that mutates it afterwards changes
	 * this bean's value.
	 */
	private Date dataValidadeProposta = null;

	public RelatorioParticipanteLicitacao() {
	}

	/**
	 * The constructor calls the overridable public setters, so a subclass that overrides one runs
	 * that override during construction, before the subclass's own fields are initialized.
	 */
	public RelatorioParticipanteLicitacao(String numeroProcessoLicitatorio, long tipoPessoa, String codigoCicParticipante,
			                              int tipoParticipacao, String nomeParticipante, String codigoCnpjConsorcio, 
			                              Date dataValidadeProposta) {
		this.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
		this.setTipoPessoa(tipoPessoa);
		this.setCodigoCicParticipante(codigoCicParticipante);
		this.setTipoParticipacao(tipoParticipacao);
		this.setNomeParticipante(nomeParticipante);
		this.setCodigoCnpjConsorcio(codigoCnpjConsorcio);
		this.setDataValidadeProposta(dataValidadeProposta);
	}

	public String getCodigoCicParticipante() {
		return codigoCicParticipante;
	}

	public void setCodigoCicParticipante(String codigoCicParticipante) {
		this.codigoCicParticipante = codigoCicParticipante;
	}

	public String getCodigoCnpjConsorcio() {
		return codigoCnpjConsorcio;
	}

	public void setCodigoCnpjConsorcio(String codigoCnpjConsorcio) {
		this.codigoCnpjConsorcio = codigoCnpjConsorcio;
	}

	public Date getDataValidadeProposta() {
		return dataValidadeProposta;
	}

	public void setDataValidadeProposta(Date dataValidadeProposta) {
		this.dataValidadeProposta = dataValidadeProposta;
	}

	public String getNomeParticipante() {
		return nomeParticipante;
	}

	public void setNomeParticipante(String nomeParticipante) {
		this.nomeParticipante = nomeParticipante;
	}

	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	public int getTipoParticipacao() {
		return tipoParticipacao;
	}

	public void setTipoParticipacao(int tipoParticipacao) {
		this.tipoParticipacao = tipoParticipacao;
	}

	public long getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(long tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

}
