/*
 * Serializable report row for one bank account: bank, agency and account type as int codes,
 * account number and name as strings. Every field is set only by the constructor and read through
 * getters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * Linha do relatório de contas bancárias.
 */
public class RelatorioContaBancaria implements Serializable {

	private int codigoBanco = 0;
	private int codigoAgenciaBancaria = 0;
	/**
	 * The account number is held as a String, while the bank and agency codes are ints.
	 */
	private String codigoContaBancaria = null;
	private String nomeConta = null;
	private int codigoTipoContaBancaria = 0;

	public RelatorioContaBancaria(int codigoBanco, int codigoAgenciaBancaria, String codigoContaBancaria,
			String nomeConta, int codigoTipoContaBancaria) {
		this.codigoBanco = codigoBanco;
		this.codigoAgenciaBancaria = codigoAgenciaBancaria;
		this.codigoContaBancaria = codigoContaBancaria;
		this.nomeConta = nomeConta;
		this.codigoTipoContaBancaria = codigoTipoContaBancaria;
	}

	public int getCodigoBanco() {
		return codigoBanco;
	}

	public int getCodigoAgenciaBancaria() {
		return codigoAgenciaBancaria;
	}

	public String getCodigoContaBancaria() {
		return codigoContaBancaria;
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public int getCodigoTipoContaBancaria() {
		return codigoTipoContaBancaria;
	}
}
