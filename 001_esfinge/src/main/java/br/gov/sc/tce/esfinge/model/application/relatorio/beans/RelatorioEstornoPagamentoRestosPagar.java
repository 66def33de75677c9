/*
 * Holds one reversal against a restos-a-pagar payment write-off. The budget unit, year, empenho
 * and sub-empenho numbers and the amount are kept as Strings, and the write-off and reversal dates
 * as Date. With no no-argument constructor, it can only be created with all seven values at once;
 * setters may replace them afterwards.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioEstornoPagamentoRestosPagar implements Serializable {
	
	private String unidadeOrcamentaria = null;   //UNI_ORC_BRA
	private String anoEmpenho = null;            //ANO_EMP
	private String numeroEmpenho = null;         //NR_EMP
	/**
	 * Identifiers are Strings, so leading zeros or non-digit text pass through unchanged, and null
	 * means not supplied.
	 */
	private String numeroSubempenho = null;
	private Date dataBaixaPagamentoRestosPagar = null; //DT_BPR
	private Date dataEstorno = null;                   //DT_EST
	private String valorEstorno = null;
	
	/**
	 * The write-off date comes before the reversal date in the parameter list. Both are Date, so
	 * swapping them compiles but stores each in the other field.
	 */
	public RelatorioEstornoPagamentoRestosPagar(String unidadeOrcamentaria,
									  String anoEmpenho,
									  String numeroEmpenho,
									  String numeroSubempenho,
									  Date dataBaixarPagamentoRestosPagar,
									  Date dataEstorno,
									  String valorEstorno) {
		
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.anoEmpenho = anoEmpenho;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.dataBaixaPagamentoRestosPagar = dataBaixarPagamentoRestosPagar;
		this.dataEstorno = dataEstorno;
		this.valorEstorno = valorEstorno;
	}
	public String getAnoEmpenho() {
		return anoEmpenho;
	}
	public void setAnoEmpenho(String anoEmpenho) {
		this.anoEmpenho = anoEmpenho;
	}
	/**
	 * Returns the stored Date reference; mutating it alters this row.
	 */
	public Date getDataBaixaPagamentoRestosPagar() {
		return dataBaixaPagamentoRestosPagar;
	}
	public void setDataBaixaPagamentoRestosPagar(Date dataBaixarPagamentoRestosPagar) {
		this.dataBaixaPagamentoRestosPagar = dataBaixarPagamentoRestosPagar;
	}
	public Date getDataEstorno() {
		return dataEstorno;
	}
	public void setDataEstorno(Date dataEstorno) {
		this.dataEstorno = dataEstorno;
	}
	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}
	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	public String getNumeroSubempenho() {
		return numeroSubempenho;
	}
	public void setNumeroSubempenho(String numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}
	public String getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}
	public void setUnidadeOrcamentaria(String unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}
	public String getValorEstorno() {
		return valorEstorno;
	}
	public void setValorEstorno(String valorEstorno) {
		this.valorEstorno = valorEstorno;
	}
}
