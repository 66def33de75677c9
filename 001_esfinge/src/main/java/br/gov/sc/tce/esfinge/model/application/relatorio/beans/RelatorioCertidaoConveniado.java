/*
 * Holds one certificate record for a report row, keyed by numeroConvenio and
 * codigoCnpjParticipante, with a codigoTipoCertidao code, the certificate number and its two
 * dates. Unlike RelatorioCertidaoContratado, the full constructor writes the fields directly
 * rather than through the setters, so the two ways of filling the bean share no code.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioCertidaoConveniado implements Serializable {

	private String numeroConvenio = null;
	/**
	 * codigoCnpjParticipante has no initializer, but as an object field it still starts null,
	 * matching the explicitly null fields around it. codigoTipoCertidao starts at 0.
	 */
	private String codigoCnpjParticipante;
	private long codigoTipoCertidao;
	private String numeroCertidao = null;
	private Date dataEmissaoCertidao = null;
	private Date dataValidadeCertidao = null;

	public RelatorioCertidaoConveniado() {
	}

	/**
	 * Assigns the fields directly instead of calling the setters, so any check later put into a
	 * setter would not run for objects built here. Both arguments of type Date can be swapped
	 * without a compile error.
	 */
	public RelatorioCertidaoConveniado(String numeroConvenio, String codigoCnpjParticipante, long codigoTipoCertidao, String numeroCertidao, Date dataEmissaoCertidao, Date dataValidadeCertidao) {

		this.numeroConvenio = numeroConvenio;
		this.codigoCnpjParticipante = codigoCnpjParticipante;
		this.codigoTipoCertidao = codigoTipoCertidao;
		this.numeroCertidao = numeroCertidao;
		this.dataEmissaoCertidao = dataEmissaoCertidao;
		this.dataValidadeCertidao = dataValidadeCertidao;
	}

	public String getCodigoCnpjParticipante() {
		return codigoCnpjParticipante;
	}

	public void setCodigoCnpjParticipante(String codigoCnpjParticipante) {
		this.codigoCnpjParticipante = codigoCnpjParticipante;
	}

	public long getCodigoTipoCertidao() {
		return codigoTipoCertidao;
	}

	public void setCodigoTipoCertidao(long codigoTipoCertidao) {
		this.codigoTipoCertidao = codigoTipoCertidao;
	}

	public Date getDataEmissaoCertidao() {
		return dataEmissaoCertidao;
	}

	public void setDataEmissaoCertidao(Date dataEmissaoCertidao) {
		this.dataEmissaoCertidao = dataEmissaoCertidao;
	}

	/**
	 * Returns the same Date instance that was stored. Nothing here requires it to fall after
	 * dataEmissaoCertidao.
	 */
	public Date getDataValidadeCertidao() {
		return dataValidadeCertidao;
	}

	public void setDataValidadeCertidao(Date dataValidadeCertidao) {
		this.dataValidadeCertidao = dataValidadeCertidao;
	}

	public String getNumeroCertidao() {
		return numeroCertidao;
	}

	public void setNumeroCertidao(String numeroCertidao) {
		this.numeroCertidao = numeroCertidao;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

}
