/*
 * A serializable holder describing one text file attached to a report: a legal-text type, the
 * legal instrument number, the file name and an int nature code. It is filled either through the
 * four-argument constructor or through setters, and it stores values without validation.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioArquivoTexto implements Serializable{

	private long tipoTextoJuridico = 0;	
	private String numeroInstrumentoLegal = null;
	private String nomeArquivo = null;
	
	/**
	 * This field has no initializer, so it is 0 after the no-argument constructor.
	 */
	private int naturezaArquivoTexto;
	
	public RelatorioArquivoTexto() {}
	
	/**
	 * The last parameter, naturezaArquivo, is the value stored in naturezaArquivoTexto.
	 */
	public RelatorioArquivoTexto(long tipoTextoJuridico, String numeroInstrumentoLegal, String nomeArquivo, int naturezaArquivo){
		
		super();
		this.tipoTextoJuridico = tipoTextoJuridico;
		this.numeroInstrumentoLegal = numeroInstrumentoLegal;
		this.nomeArquivo = nomeArquivo;
		this.naturezaArquivoTexto = naturezaArquivo;
		
	}	
	public String getNomeArquivo() {
		return nomeArquivo;
	}
	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}
	public String getNumeroInstrumentoLegal() {
		return numeroInstrumentoLegal;
	}
	public void setNumeroInstrumentoLegal(String numeroInstrumentoLegal) {
		this.numeroInstrumentoLegal = numeroInstrumentoLegal;
	}
	public long getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}
	public void setTipoTextoJuridico(long tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}

	public int getNaturezaArquivoTexto() {
		return naturezaArquivoTexto;
	}

	public void setNaturezaArquivoTexto(int naturezaArquivoTexto) {
		this.naturezaArquivoTexto = naturezaArquivoTexto;
	}
}
