/*
 * Holds one row identified by codigoUnidadeOrcamentaria, numeroEmpenho and numeroSubempenho,
 * together with its value, descricaoHistorico and dataEmissao. It is a serializable bean filled
 * either by the full constructor or by setters, and the getters return the values unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioSubEmpenho implements Serializable{
	/**
	 * The three numeric fields have no initializer and so start at 0; valorSubempenho likewise
	 * starts at null.
	 */
	private int codigoUnidadeOrcamentaria;
	private long numeroEmpenho;
	private long numeroSubempenho;
	/**
	 * The amount is text, so the getter returns it exactly as passed, with no numeric parsing or
	 * rounding.
	 */
	private String valorSubempenho;
	private String descricaoHistorico = null;
	private Date dataEmissao = null;
	
	public RelatorioSubEmpenho(){
		
	}
	
	/**
	 * The two long parameters sit side by side, so swapping them compiles unnoticed. For example,
	 * (10, 2, 7, ...) yields numeroEmpenho 2 and numeroSubempenho 7.
	 */
	public RelatorioSubEmpenho (int codigoUnidadeOrcamentaria, long numeroEmpenho, long numeroSubempenho, String valorSubempenho,
			String descricaoHistorico, Date dataEmissao){
		
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.valorSubempenho = valorSubempenho;
		this.descricaoHistorico = descricaoHistorico;
		this.dataEmissao = dataEmissao;
		
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public String getDescricaoHistorico() {
		return descricaoHistorico;
	}

	public void setDescricaoHistorico(String descricaoHistorico) {
		this.descricaoHistorico = descricaoHistorico;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

	public String getValorSubempenho() {
		return valorSubempenho;
	}

	public void setValorSubempenho(String valorSubempenho) {
		this.valorSubempenho = valorSubempenho;
	}
	
	
}
