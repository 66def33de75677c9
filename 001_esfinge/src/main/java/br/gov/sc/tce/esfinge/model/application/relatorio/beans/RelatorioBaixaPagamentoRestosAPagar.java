/*
 * Carries one report record of eight values: a unit number, a commitment year, commitment and
 * sub-commitment numbers, a type code, two dates and an amount held as text. Values arrive through
 * the full constructor, or through the empty constructor followed by setters in any order. The
 * getters return them unchanged, and nothing is checked or computed.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioBaixaPagamentoRestosAPagar implements Serializable {

	/**
	 * Numeric fields start at zero and reference fields at null. The empty constructor keeps those
	 * defaults, so an unset number reads the same as an explicit zero.
	 */
	private int unidadeOrcamentaria = 0;
	private int anoEmpenho = 0;
	private long numeroEmpenho = 0;
	private long numeroSubEmpenho = 0;
	private int tipoRecursoAntecipado = 0;
	/**
	 * Both dates are stored by reference: the setter keeps the caller's Date object and the getter
	 * returns that same object, so changing it later changes this record.
	 */
	private Date dataLimitePrestacaoContas = null;
	private Date dataBaixaPagamentoRestosPagar = null;
	/**
	 * The amount is kept as a String, so no parsing, rounding or formatting happens here; readers
	 * get back exactly the text that was set.
	 */
	private String valorBaixaPagamentoRestosPagar = null;
	
	public RelatorioBaixaPagamentoRestosAPagar(){ }
	
	/**
	 * Arguments map by position. unidadeOrcamentaria, anoEmpenho and tipoRecursoAntecipado are all
	 * int, so swapping two of them still compiles and stores the values in the wrong fields.
	 */
	public RelatorioBaixaPagamentoRestosAPagar(int unidadeOrcamentaria,
			int anoEmpenho, long numeroEmpenho, long numeroSubEmpenho,
			int tipoRecursoAntecipado, Date dataLimitePrestacaoContas,
			Date dataBaixaPagamentoRestosPagar,
			String valorBaixaPagamentoRestosPagar) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.anoEmpenho = anoEmpenho;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubEmpenho = numeroSubEmpenho;
		this.tipoRecursoAntecipado = tipoRecursoAntecipado;
		this.dataLimitePrestacaoContas = dataLimitePrestacaoContas;
		this.dataBaixaPagamentoRestosPagar = dataBaixaPagamentoRestosPagar;
		this.valorBaixaPagamentoRestosPagar = valorBaixaPagamentoRestosPagar;
	}

	public int getAnoEmpenho() {
		return anoEmpenho;
	}

	public void setAnoEmpenho(int anoEmpenho) {
		this.anoEmpenho = anoEmpenho;
	}

	public Date getDataBaixaPagamentoRestosPagar() {
		return dataBaixaPagamentoRestosPagar;
	}

	public void setDataBaixaPagamentoRestosPagar(
			Date dataBaixaPagamentoRestosPagar) {
		this.dataBaixaPagamentoRestosPagar = dataBaixaPagamentoRestosPagar;
	}

	public Date getDataLimitePrestacaoContas() {
		return dataLimitePrestacaoContas;
	}

	public void setDataLimitePrestacaoContas(Date dataLimitePrestacaoContas) {
		this.dataLimitePrestacaoContas = dataLimitePrestacaoContas;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	public long getNumeroSubEmpenho() {
		return numeroSubEmpenho;
	}

	public void setNumeroSubEmpenho(long numeroSubEmpenho) {
		this.numeroSubEmpenho = numeroSubEmpenho;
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

	public String getValorBaixaPagamentoRestosPagar() {
		return valorBaixaPagamentoRestosPagar;
	}

	public void setValorBaixaPagamentoRestosPagar(
			String valorBaixaPagamentoRestosPagar) {
		this.valorBaixaPagamentoRestosPagar = valorBaixaPagamentoRestosPagar;
	}
}
