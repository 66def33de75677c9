/*
 * Holds thirteen values for one report row: unidadeOrcamentaria, numeroEmpenho, numeroSubempenho,
 * tipoRecursoAntecipado, numeroOrdemBancaria, valorPagamento, four dates, codigoBanco,
 * codigoAgencia and numeroContaBancariaPagadora. Callers fill it in one of two ways: all at once
 * through the full constructor, or field by field through setters after the no-argument
 * constructor. No method computes, validates or converts anything, so each getter returns exactly
 * the value the last constructor or setter call stored.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable is implemented without a declared serialVersionUID, so the runtime derives one from
 * the class structure; adding, removing or retyping a field changes it and makes previously
 * serialized instances unreadable.
 */
public class RelatorioPagamentoEmpenho implements Serializable { 

	/**
	 * The numeric identifiers are primitives, so a value that was never set reads as 0 and cannot
	 * be told apart from a real 0.
	 */
	private int unidadeOrcamentaria = 0;
	private long numeroEmpenho = 0;
	private Date dataPagamento = null;
	private long numeroSubempenho = 0;
	private int tipoRecursoAntecipado = 0;
	private int numeroOrdemBancaria = 0;
	/**
	 * The amount is kept as a String and passed through untouched; no parsing, rounding or
	 * formatting happens here, so its format is whatever the caller supplied.
	 */
	private String valorPagamento = null;
	private Date dataExigibilidade = null;
	private Date dataPublicacaoJustificativa = null;
	private Date dataPrazoFinalPrestacaoContas = null;
	private int codigoBanco = 0;
	private int codigoAgencia = 0;
	/**
	 * The account is a String while codigoBanco and codigoAgencia are int, so leading zeros or
	 * separators survive in the account but cannot exist in the two codes.
	 */
	private String numeroContaBancariaPagadora = null;

	/**
	 * Leaves every field at its initializer default, 0 for numbers and null for Dates and Strings,
	 * until setters are called.
	 */
	public RelatorioPagamentoEmpenho() {
	}
	
	/**
	 * Arguments are taken in field declaration order, and several neighbours share a type
	 * (numeroEmpenho and numeroSubempenho around a Date, the three trailing Dates, codigoBanco and
	 * codigoAgencia), so swapping two of them still compiles and silently stores values in the
	 * wrong fields.
	 */
	public RelatorioPagamentoEmpenho(int unidadeOrcamentaria, long numeroEmpenho, Date dataPagamento, long numeroSubempenho, int tipoRecursoAntecipado, 
			                         int numeroOrdemBancaria, String valorPagamento, Date dataExigibilidade, Date dataPublicacaoJustificativa, 
			                         Date dataPrazoFinalPrestacaoContas, int codigoBanco, int codigoAgencia, String numeroContaBancariaPagadora) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.dataPagamento = dataPagamento;
		this.numeroSubempenho = numeroSubempenho;
		this.tipoRecursoAntecipado = tipoRecursoAntecipado;
		this.numeroOrdemBancaria = numeroOrdemBancaria;
		this.valorPagamento = valorPagamento;
		this.dataExigibilidade = dataExigibilidade;
		this.dataPublicacaoJustificativa = dataPublicacaoJustificativa;
		this.dataPrazoFinalPrestacaoContas = dataPrazoFinalPrestacaoContas;
		this.codigoBanco = codigoBanco;
		this.codigoAgencia = codigoAgencia;
		this.numeroContaBancariaPagadora = numeroContaBancariaPagadora;
	}


	public int getCodigoAgencia() {
		return codigoAgencia;
	}

	public void setCodigoAgencia(int codigoAgencia) {
		this.codigoAgencia = codigoAgencia;
	}

	public int getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(int codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	/**
	 * Date accessors share the same instance with the caller instead of copying it, so mutating a
	 * returned or passed-in Date also changes this bean's value.
	 */
	public Date getDataExigibilidade() {
		return dataExigibilidade;
	}

	public void setDataExigibilidade(Date dataExigibilidade) {
		this.dataExigibilidade = dataExigibilidade;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Date getDataPrazoFinalPrestacaoContas() {
		return dataPrazoFinalPrestacaoContas;
	}

	public void setDataPrazoFinalPrestacaoContas(
			Date dataPrazoFinalPrestacaoContas) {
		this.dataPrazoFinalPrestacaoContas = dataPrazoFinalPrestacaoContas;
	}

	public Date getDataPublicacaoJustificativa() {
		return dataPublicacaoJustificativa;
	}

	public void setDataPublicacaoJustificativa(Date dataPublicacaoJustificativa) {
		this.dataPublicacaoJustificativa = dataPublicacaoJustificativa;
	}

	public String getNumeroContaBancariaPagadora() {
		return numeroContaBancariaPagadora;
	}

	public void setNumeroContaBancariaPagadora(String numeroContaBancariaPagadora) {
		this.numeroContaBancariaPagadora = numeroContaBancariaPagadora;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	/**
	 * @return the numeroOrdemBancaria
	 */
	public int getNumeroOrdemBancaria() {
		return numeroOrdemBancaria;
	}

	/**
	 * @param numeroOrdemBancaria the numeroOrdemBancaria to set
	 */
	public void setNumeroOrdemBancaria(int numeroOrdemBancaria) {
		this.numeroOrdemBancaria = numeroOrdemBancaria;
	}

	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

	public int getTipoRecursoAntecipado() {
		return tipoRecursoAntecipado;
	}

	public void setTipoRecursoAntecipado(int tipoRecursoAntecipado) {
		this.tipoRecursoAntecipado = tipoRecursoAntecipado;
	}

	public int getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	public String getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(String valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

	
}
