/*
 * Holds one chart-of-accounts row for a report: six String fields, five Long fields and one int.
 * There is no no-argument constructor, so every instance is created through the twelve-argument
 * constructor, and setters can only adjust fields afterwards. Nothing is validated or derived, and
 * getters return exactly what was stored, including null for any wrapper or String field.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioPlanoContas implements Serializable {

	private String codigoConta = null;
	private String nomeConta = null;
	/**
	 * The indicator and saldo codes are free Strings; the class accepts any value, including null,
	 * without checking it against a fixed set.
	 */
	private String indicativoContaAnalitica = null;
	private String codigoNaturezaSaldo = null;
	/**
	 * This is a String like codigoConta, but nothing in this class ties it to another instance, so
	 * hierarchy consistency depends on the data supplier.
	 */
	private String codigoContaSuperior = null;
	private String competencia = null;
	/**
	 * These Long wrappers may hold null; assigning one to a primitive long unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private Long numeroNivel = null;
	private Long codigoBanco = null;
	private Long codigoAgenciaBancaria = null;
	private Long codigoContaBancaria = null;
	private Long codigoTipoContaContabil = null;
	/**
	 * anoCriacao is a primitive int, so unlike the Long fields it can never be null and reads as 0
	 * when the caller passes 0.
	 */
	private int anoCriacao = 0;

	/**
	 * The first six parameters are Strings and the next five are Long, so arguments must match
	 * this order exactly. An int literal such as 5 does not compile in a Long slot, because Java
	 * will not widen and box in one step, so callers need 5L or Long.valueOf(5).
	 */
	public RelatorioPlanoContas(String codigoConta, String nomeConta, String indicativoContaAnalitica,
			                    String codigoNaturezaSaldo, String codigoContaSuperior, String competencia, 
			                    Long numeroNivel, Long codigoBanco, Long codigoAgenciaBancaria, 
			                    Long codigoContaBancaria, Long codigoTipoContaContabil, int anoCriacao) {
		this.codigoConta = codigoConta;
		this.nomeConta = nomeConta;
		this.indicativoContaAnalitica = indicativoContaAnalitica;
		this.codigoNaturezaSaldo = codigoNaturezaSaldo;
		this.codigoContaSuperior = codigoContaSuperior;
		this.competencia = competencia;
		this.numeroNivel = numeroNivel;
		this.codigoBanco = codigoBanco;
		this.codigoAgenciaBancaria = codigoAgenciaBancaria;
		this.codigoContaBancaria = codigoContaBancaria;
		this.codigoTipoContaContabil = codigoTipoContaContabil;
		this.anoCriacao = anoCriacao;
	}

	public Long getCodigoAgenciaBancaria() {
		return codigoAgenciaBancaria;
	}

	public void setCodigoAgenciaBancaria(Long codigoAgenciaBancaria) {
		this.codigoAgenciaBancaria = codigoAgenciaBancaria;
	}

	public Long getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(Long codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public String getCodigoConta() {
		return codigoConta;
	}

	public void setCodigoConta(String codigoConta) {
		this.codigoConta = codigoConta;
	}

	public Long getCodigoContaBancaria() {
		return codigoContaBancaria;
	}

	public void setCodigoContaBancaria(Long codigoContaBancaria) {
		this.codigoContaBancaria = codigoContaBancaria;
	}

	public String getCodigoContaSuperior() {
		return codigoContaSuperior;
	}

	public void setCodigoContaSuperior(String codigoContaSuperior) {
		this.codigoContaSuperior = codigoContaSuperior;
	}

	public String getCodigoNaturezaSaldo() {
		return codigoNaturezaSaldo;
	}

	public void setCodigoNaturezaSaldo(String codigoNaturezaSaldo) {
		this.codigoNaturezaSaldo = codigoNaturezaSaldo;
	}

	public Long getCodigoTipoContaContabil() {
		return codigoTipoContaContabil;
	}

	public void setCodigoTipoContaContabil(Long codigoTipoContaContabil) {
		this.codigoTipoContaContabil = codigoTipoContaContabil;
	}

	public String getCompetencia() {
		return competencia;
	}

	public void setCompetencia(String competencia) {
		this.competencia = competencia;
	}

	public String getIndicativoContaAnalitica() {
		return indicativoContaAnalitica;
	}

	public void setIndicativoContaAnalitica(String indicativoContaAnalitica) {
		this.indicativoContaAnalitica = indicativoContaAnalitica;
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public void setNomeConta(String nomeConta) {
		this.nomeConta = nomeConta;
	}

	public Long getNumeroNivel() {
		return numeroNivel;
	}

	public void setNumeroNivel(Long numeroNivel) {
		this.numeroNivel = numeroNivel;
	}

	/**
	 * @return the anoCriacao
	 */
	public int getAnoCriacao() {
		return anoCriacao;
	}

	/**
	 * @param anoCriacao the anoCriacao to set
	 */
	public void setAnoCriacao(int anoCriacao) {
		this.anoCriacao = anoCriacao;
	}

}
