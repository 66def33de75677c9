/*
 * Carries thirteen values describing one account for a report, among them anoCriacao, cdConta,
 * nrNivel, natSaldo, cdContaSintetica and the bank fields cdBanco, cdAgenciaBancaria and
 * cdContaBancaria. The full constructor forwards each argument to its setter in declaration order.
 * The no-argument constructor leaves the defaults below in place. Nothing is computed or
 * validated, so consistency between fields depends on the caller.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioContaContabil implements Serializable {

	/**
	 * Unlike the other beans here, String fields start as empty strings instead of null. An unset
	 * text value therefore reads as "" and can be concatenated or measured without a null check.
	 * The int fields start at 0.
	 */
	private int anoCriacao = 0;
	private String cdConta = "";
	private int tpConta = 0;
	private String nomeConta = "";
	private String descrConta = "";
	/**
	 * indContaAnalitica is a String, not a boolean, so whatever marker the caller uses is stored
	 * as it is. No value is checked against a fixed set.
	 */
	private String indContaAnalitica = "";
	private int nrNivel = 0;
	private int natSaldo = 0;
	private int seqContaPadrao = 0;
	private String cdContaSintetica = "";
	/**
	 * The bank codes are ints, so leading zeros are lost: a code written as 0012 is stored and
	 * returned as 12. cdContaBancaria is a String and keeps every character it was given.
	 */
	private int cdBanco = 0;
	private int cdAgenciaBancaria = 0;
	private String cdContaBancaria = "";

	public RelatorioContaContabil() {
	}

	/**
	 * Thirteen positional parameters mix ints and Strings. Adjacent ints such as nrNivel, natSaldo
	 * and seqContaPadrao, or cdBanco and cdAgenciaBancaria, can be swapped without a compile
	 * error. Passing null for any String replaces its empty-string default with null.
	 */
	public RelatorioContaContabil(int anoCriacao, String cdConta, int tpConta, String nomeConta, String descrConta, String indContaAnalitica, int nrNivel, int natSaldo, int seqContaPadrao, String cdContaSintetica, int cdBanco, int cdAgenciaBancaria, String cdContaBancaria) {
		setAnoCriacao(anoCriacao);
		setCdConta(cdConta);
		setTpConta(tpConta);
		setNomeConta(nomeConta);
		setDescrConta(descrConta);
		setIndContaAnalitica(indContaAnalitica);
		setNrNivel(nrNivel);
		setNatSaldo(natSaldo);
		setSeqContaPadrao(seqContaPadrao);
		setCdContaSintetica(cdContaSintetica);
		setCdBanco(cdBanco);
		setCdAgenciaBancaria(cdAgenciaBancaria);
		setCdContaBancaria(cdContaBancaria);
	}

	public int getAnoCriacao() {
		return anoCriacao;
	}

	public void setAnoCriacao(int anoCriacao) {
		this.anoCriacao = anoCriacao;
	}

	public int getCdAgenciaBancaria() {
		return cdAgenciaBancaria;
	}

	public void setCdAgenciaBancaria(int cdAgenciaBancaria) {
		this.cdAgenciaBancaria = cdAgenciaBancaria;
	}

	public int getCdBanco() {
		return cdBanco;
	}

	public void setCdBanco(int cdBanco) {
		this.cdBanco = cdBanco;
	}

	public String getCdContaBancaria() {
		return cdContaBancaria;
	}

	public void setCdContaBancaria(String cdContaBancaria) {
		this.cdContaBancaria = cdContaBancaria;
	}

	public String getCdContaSintetica() {
		return cdContaSintetica;
	}

	public void setCdContaSintetica(String cdContaSintetica) {
		this.cdContaSintetica = cdContaSintetica;
	}

	public String getDescrConta() {
		return descrConta;
	}

	public void setDescrConta(String descrConta) {
		this.descrConta = descrConta;
	}

	public String getIndContaAnalitica() {
		return indContaAnalitica;
	}

	public void setIndContaAnalitica(String indContaAnalitica) {
		this.indContaAnalitica = indContaAnalitica;
	}

	public int getNatSaldo() {
		return natSaldo;
	}

	public void setNatSaldo(int natSaldo) {
		this.natSaldo = natSaldo;
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public void setNomeConta(String nomeConta) {
		this.nomeConta = nomeConta;
	}

	public int getNrNivel() {
		return nrNivel;
	}

	public void setNrNivel(int nrNivel) {
		this.nrNivel = nrNivel;
	}

	public int getSeqContaPadrao() {
		return seqContaPadrao;
	}

	public void setSeqContaPadrao(int seqContaPadrao) {
		this.seqContaPadrao = seqContaPadrao;
	}

	public int getTpConta() {
		return tpConta;
	}

	public void setTpConta(int tpConta) {
		this.tpConta = tpConta;
	}

	public String getCdConta() {
		return cdConta;
	}

	/**
	 * Accepts null as well as any text. A null passed here overwrites the empty-string default, so
	 * readers of getCdConta cannot rely on a non-null result.
	 */
	public void setCdConta(String cdConta) {
		this.cdConta = cdConta;
	}

}
