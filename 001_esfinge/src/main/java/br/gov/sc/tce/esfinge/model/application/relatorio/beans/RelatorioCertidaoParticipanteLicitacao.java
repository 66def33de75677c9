/*
 * Holds one certificate record for a bidding participant in a report row: the process number, the
 * participant's type and cic value, the certificate type and number, and two dates. Fields are
 * filled either directly by the full constructor or through the setters after the empty one, and
 * the getters hand them back unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioCertidaoParticipanteLicitacao implements Serializable{

	private String numeroProcessoLicitatorio = null;
	/**
	 * Both type codes are plain longs that start at 0. No range is enforced, so any long,
	 * including 0 for an unset type, passes through to whoever reads the bean.
	 */
	private long tipoPessoaParticipante = 0;
	private String cicParticipante = null;
	private long tipoCertidao = 0;
	private String numeroCertidao = null;
	private Date dataEmissaoCertidao = null;
	private Date dataValidadeCertidao = null;

	public RelatorioCertidaoParticipanteLicitacao() {
	}

	/**
	 * Argument order matters because longs and Strings alternate with same-typed neighbours.
	 * Swapping tipoPessoaParticipante with tipoCertidao, or cicParticipante with numeroCertidao,
	 * still compiles and silently stores each value in the wrong field.
	 */
	public RelatorioCertidaoParticipanteLicitacao(String numeroProcessoLicitatorio, long tipoPessoaParticipante, String cicParticipante, long tipoCertidao, String numeroCertidao, Date dataEmissaoCertidao, Date dataValidadeCertidao) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
		this.tipoPessoaParticipante = tipoPessoaParticipante;
		this.cicParticipante = cicParticipante;
		this.tipoCertidao = tipoCertidao;
		this.numeroCertidao = numeroCertidao;
		this.dataEmissaoCertidao = dataEmissaoCertidao;
		this.dataValidadeCertidao = dataValidadeCertidao;
	}

	public String getCicParticipante() {
		return cicParticipante;
	}

	public void setCicParticipante(String cicParticipante) {
		this.cicParticipante = cicParticipante;
	}

	/**
	 * Hands out the stored Date reference, so changing the returned object also changes this
	 * record's emission date.
	 */
	public Date getDataEmissaoCertidao() {
		return dataEmissaoCertidao;
	}

	public void setDataEmissaoCertidao(Date dataEmissaoCertidao) {
		this.dataEmissaoCertidao = dataEmissaoCertidao;
	}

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

	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	public long getTipoCertidao() {
		return tipoCertidao;
	}

	public void setTipoCertidao(long tipoCertidao) {
		this.tipoCertidao = tipoCertidao;
	}

	public long getTipoPessoaParticipante() {
		return tipoPessoaParticipante;
	}

	public void setTipoPessoaParticipante(long tipoPessoaParticipante) {
		this.tipoPessoaParticipante = tipoPessoaParticipante;
	}

}
