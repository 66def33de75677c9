/*
 * Holds one report row for one approved candidate: the edital number, the specialty and
 * inscription numbers, the quadro type, the cargo with its grouping codes and start date, the CPF
 * and name, the classification, a disqualification date and a disability indicator. Rows are built
 * with the fourteen-argument constructor or created empty and filled through setters, and each
 * accessor only reads or writes its own field. No value is checked, so fields not set keep null or
 * 0. The public no-argument constructor and the get/set pairs let bean-property tools create and
 * read rows by name. Because the class is Serializable, every field must stay a primitive, a
 * String or a Date.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioResultadoConcurso implements Serializable{
	
	private String numeroEdital = null;
	/**
	 * numeroEspecialidade, numeroInscricao and tipoQuadro are primitive long, so an unset value
	 * reads as 0 and cannot be told from a real 0.
	 */
	private long numeroEspecialidade = 0;
	private long numeroInscricao = 0;
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	/**
	 * The CPF is stored as text exactly as given, so any punctuation or leading zeros the caller
	 * includes are kept.
	 */
	private String numeroCPF = null;
	private String nomeAprovado = null;
	/**
	 * Another primitive long. A row whose classification was never set shows 0, not an empty
	 * value.
	 */
	private long numeroClassificacao = 0;
	/**
	 * This is the only field expected to stay null when there is nothing to record. The setter
	 * stores the caller's Date reference, and the getter returns that same object.
	 */
	private Date dataDesabilitacao = null;
	/**
	 * This is a String rather than a boolean, so whatever marker values the caller uses are passed
	 * through unchecked.
	 */
	private String indicativoPortadorDeficiencia = null;
	
	public RelatorioResultadoConcurso() {
		super();
	}
	/**
	 * Fourteen positional arguments. The longs numeroEspecialidade, numeroInscricao and tipoQuadro
	 * are adjacent, and codigoGrupo, codigoReferencia and codigoNivel are adjacent Strings, so a
	 * reordering within either group compiles silently.
	 */
	public RelatorioResultadoConcurso(String numeroEdital,
			long numeroEspecialidade, long numeroInscricao, long tipoQuadro,
			String codigoCargo, Date dataInicioVigenciaCargo,
			String codigoGrupo, String codigoReferencia, String codigoNivel,
			String numeroCPF, String nomeAprovado, long numeroClassificacao,
			Date dataDesabilitacao, String indicativoPortadorDeficiencia) {
		super();
		this.numeroEdital = numeroEdital;
		this.numeroEspecialidade = numeroEspecialidade;
		this.numeroInscricao = numeroInscricao;
		this.tipoQuadro = tipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.numeroCPF = numeroCPF;
		this.nomeAprovado = nomeAprovado;
		this.numeroClassificacao = numeroClassificacao;
		this.dataDesabilitacao = dataDesabilitacao;
		this.indicativoPortadorDeficiencia = indicativoPortadorDeficiencia;
	}
	public String getCodigoGrupo() {
		return codigoGrupo;
	}
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}
	public String getCodigoNivel() {
		return codigoNivel;
	}
	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}
	public String getCodigoCargo() {
		return codigoCargo;
	}
	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}
	public String getCodigoReferencia() {
		return codigoReferencia;
	}
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}
	public Date getDataDesabilitacao() {
		return dataDesabilitacao;
	}
	public void setDataDesabilitacao(Date dataDesabilitacao) {
		this.dataDesabilitacao = dataDesabilitacao;
	}
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	
	public String getIndicativoPortadorDeficiencia() {
		return indicativoPortadorDeficiencia;
	}
	public void setIndicativoPortadorDeficiencia(String indicativoPortadorDeficiencia) {
		this.indicativoPortadorDeficiencia = indicativoPortadorDeficiencia;
	}
	public String getNomeAprovado() {
		return nomeAprovado;
	}
	public void setNomeAprovado(String nomeAprovado) {
		this.nomeAprovado = nomeAprovado;
	}
	public long getNumeroClassificacao() {
		return numeroClassificacao;
	}
	public void setNumeroClassificacao(long numeroClassificacao) {
		this.numeroClassificacao = numeroClassificacao;
	}
	/**
	 * Under bean naming, the getter getNumeroCPF gives the property numeroCPF, keeping the
	 * uppercase CPF, which is the name templates must use.
	 */
	public String getNumeroCPF() {
		return numeroCPF;
	}
	public void setNumeroCPF(String numeroCPF) {
		this.numeroCPF = numeroCPF;
	}
	public String getNumeroEdital() {
		return numeroEdital;
	}
	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	}
	public long getNumeroEspecialidade() {
		return numeroEspecialidade;
	}
	public void setNumeroEspecialidade(long numeroEspecialidade) {
		this.numeroEspecialidade = numeroEspecialidade;
	}
	public long getNumeroInscricao() {
		return numeroInscricao;
	}
	public void setNumeroInscricao(long numeroInscricao) {
		this.numeroInscricao = numeroInscricao;
	}
	public long getTipoQuadro() {
		return tipoQuadro;
	}
	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}
	
	
}
