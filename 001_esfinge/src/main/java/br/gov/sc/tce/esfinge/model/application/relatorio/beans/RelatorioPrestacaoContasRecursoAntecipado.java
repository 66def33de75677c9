/*
 * Holds one report row made of three Long identifiers, two Dates and the
 * indicativoPrestacaoRestosAPagar String. The only constructor takes all six values, and setters
 * can change them afterwards. Getters return the stored values unchanged, with no checks.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioPrestacaoContasRecursoAntecipado implements Serializable {
	
	/**
	 * These identifiers are Long wrappers, so unlike the int and long fields of the same names in
	 * RelatorioPagamentoEmpenho, they can be null; unboxing a null one into a primitive throws
	 * NullPointerException.
	 */
	private Long unidadeOrcamentaria = null;
	private Long numeroEmpenho = null;
	private Long numeroSubempenho = null;
	private Date dataPagamento = null;
	private Date dataPrestacaoContas = null;
	/**
	 * The indicator is an unchecked String, so any value, including null, is accepted and returned
	 * as given.
	 */
	private String indicativoPrestacaoRestosAPagar = null;
	
	/**
	 * There is no no-argument constructor. The three leading Long parameters and the two following
	 * Dates are same-typed neighbours, so swapped arguments compile and are stored in the wrong
	 * fields.
	 */
	public RelatorioPrestacaoContasRecursoAntecipado(Long unidadeOrcamentaria, Long numeroEmpenho,
													Long numeroSubempenho, Date dataPagamento,
													Date dataPrestacaoContas, String indicativoPrestacaoRestosAPagar) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.dataPagamento = dataPagamento;
		this.dataPrestacaoContas = dataPrestacaoContas;
		this.indicativoPrestacaoRestosAPagar = indicativoPrestacaoRestosAPagar;
	}

	/*
	 * GETTERS AND SETTERS
	 */
	public Date getDataPagamento() {
		return dataPagamento;
	}
	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}
	public Date getDataPrestacaoContas() {
		return dataPrestacaoContas;
	}
	public void setDataPrestacaoContas(Date dataPrestacaoContas) {
		this.dataPrestacaoContas = dataPrestacaoContas;
	}
	public String getIndicativoPrestacaoRestosAPagar() {
		return indicativoPrestacaoRestosAPagar;
	}
	public void setIndicativoPrestacaoRestosAPagar(
			String indicativoPrestacaoRestosAPagar) {
		this.indicativoPrestacaoRestosAPagar = indicativoPrestacaoRestosAPagar;
	}
	public Long getNumeroEmpenho() {
		return numeroEmpenho;
	}
	public void setNumeroEmpenho(Long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	public Long getNumeroSubempenho() {
		return numeroSubempenho;
	}
	public void setNumeroSubempenho(Long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}
	public Long getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}
	public void setUnidadeOrcamentaria(Long unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}
	
}
