/*
 * Links a numeroAto and numeroMatricula to an int codigoOrigemTempoServico and a day count, in a
 * small serializable bean with getters and setters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioTempoServico implements Serializable{
	private String numeroAto = null;
	private String numeroMatricula = null;
	private int codigoOrigemTempoServico = 0;
	/**
	 * quantidadeDias is a plain int with no range check, so negative or very large counts are
	 * stored as given. A total of many rows kept in an int wraps around above 2,147,483,647.
	 */
	private int quantidadeDias = 0;
	
	public RelatorioTempoServico () {}
	
	/**
	 * Assigns the four arguments directly. The two ints are adjacent, so passing quantidadeDias
	 * first still compiles but swaps the two values.
	 */
	public RelatorioTempoServico(String numeroAto, String numeroMatricula,	int codigoOrigemTempoServico, int quantidadeDias){
		this.numeroAto = numeroAto;
		this.numeroMatricula = numeroMatricula;
		this.codigoOrigemTempoServico = codigoOrigemTempoServico;
		this.quantidadeDias = quantidadeDias;
	}

	public int getCodigoOrigemTempoServico() {
		return codigoOrigemTempoServico;
	}

	public void setCodigoOrigemTempoServico(int codigoOrigemTempoServico) {
		this.codigoOrigemTempoServico = codigoOrigemTempoServico;
	}

	public String getNumeroAto() {
		return numeroAto;
	}

	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public int getQuantidadeDias() {
		return quantidadeDias;
	}

	public void setQuantidadeDias(int quantidadeDias) {
		this.quantidadeDias = quantidadeDias;
	}
	
}
