/*
 * Plain bean holding a person's CPF, name, registration, address and competence; it exposes its
 * long id through the int-based IObjectIdentifier methods and lists CPF, registration and name as
 * three table columns.
 */
package br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Responsável (pessoa identificada pelo CPF) de uma unidade gestora, informado por competência.
 */
public class Responsavel implements Serializable, IObjectIdentifier, IListTableObject
{
	/**
	 * Primary key; getIdentificador and setIdentificador read and write this same field.
	 */
	private long id = 0;

	private long numeroCpf = 0;

	private String nomeResponsavel = null;

	private String numeroMatricula = null;

	private boolean indicativoServidorEfetivo = false;

	private String descricaoLogradouro = null;

	private String numeroEdificacao = null;

	private String descricaoComplementoEndereco = null;

	private String descricaoBairro = null;

	/**
	 * Held as a number, so any leading zeros are not kept in this field.
	 */
	private long numeroCep = 0;

	private int competencia = 0;

	private int identificadorUnidadeGestora = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Narrows the long id to int, so the value survives a set and get only while it is within int
	 * range.
	 */
	public int getIdentificador() {
		return (int)id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Names the long id field, not the int view that getIdentificador returns.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public long getNumeroCpf() {
		return numeroCpf;
	}

	public void setNumeroCpf(long numeroCpf) {
		this.numeroCpf = numeroCpf;
	}

	public String getNomeResponsavel() {
		return nomeResponsavel;
	}

	public void setNomeResponsavel(String nomeResponsavel) {
		this.nomeResponsavel = nomeResponsavel;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public boolean isIndicativoServidorEfetivo() {
		return indicativoServidorEfetivo;
	}

	public void setIndicativoServidorEfetivo(boolean indicativoServidorEfetivo) {
		this.indicativoServidorEfetivo = indicativoServidorEfetivo;
	}

	public String getDescricaoLogradouro() {
		return descricaoLogradouro;
	}

	public void setDescricaoLogradouro(String descricaoLogradouro) {
		this.descricaoLogradouro = descricaoLogradouro;
	}

	public String getNumeroEdificacao() {
		return numeroEdificacao;
	}

	public void setNumeroEdificacao(String numeroEdificacao) {
		this.numeroEdificacao = numeroEdificacao;
	}

	public String getDescricaoComplementoEndereco() {
		return descricaoComplementoEndereco;
	}

	public void setDescricaoComplementoEndereco(String descricaoComplementoEndereco) {
		this.descricaoComplementoEndereco = descricaoComplementoEndereco;
	}

	public String getDescricaoBairro() {
		return descricaoBairro;
	}

	public void setDescricaoBairro(String descricaoBairro) {
		this.descricaoBairro = descricaoBairro;
	}

	public long getNumeroCep() {
		return numeroCep;
	}

	public void setNumeroCep(long numeroCep) {
		this.numeroCep = numeroCep;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public String[] getColumnNamesForTable() {
		// Three column keys that match, by position, the three values from getValuesForTable; a
		// change to one must be mirrored in the other.
		return new String[] { "Responsavel.0", "Responsavel.1", "Responsavel.2" };
	}

	/**
	 * CPF formatado, matrícula e nome do responsável.
	 */
	public String[] getValuesForTable() {
		// Only the CPF is formatted; a null registration or name passes through as null.
		return new String[] { Util.formataCPF(this.numeroCpf), this.numeroMatricula, this.nomeResponsavel };
	}
}
