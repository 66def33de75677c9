/*
 * Carries one budget-block record of fifteen values. These are a sequence number, a process number
 * as text, a budget unit code, an action type, a project number, several numeric classification
 * codes, the block date, the blocked value as text and a detail text. Values come from the full
 * constructor, or from the empty constructor plus setters, and the getters return them as stored.
 * Nothing is validated or combined.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioBloqueioOrcamentario implements Serializable{
	
	/**
	 * Explicit initializers give numbers zero and references null. detalhamentoDestinacaoRecurso
	 * has no initializer but still starts null by Java's defaults.
	 */
	private int numeroSequencial = 0;
	private String numeroProcessoLicitatorio = null;
	private int codigoUnidadeOrcamentaria = 0;
	/**
	 * The only long field; the other codes are int. An int passed to its setter widens to long
	 * automatically.
	 */
	private long tipoAcao = 0;
	private int numeroProjetoAtividade = 0;
	private int iduso = 0;
	/**
	 * These classification codes are separate ints. Storing them as int drops leading zeros, so a
	 * code written "07" is held as 7.
	 */
	private int grupoFontesRecursos = 0;
	private int especificacaoFontes = 0;
	private int categoriaEconomica = 0;
	private int grupoNaturezaDespesa = 0;
	private int modalidadeAplicacao = 0;
	private int elemento = 0;
	/**
	 * Kept by reference: the getter returns the very Date object that was set.
	 */
	private Date dataBloqueio = null;
	/**
	 * The blocked value is held as text, so no arithmetic or rounding occurs here.
	 */
	private String valorBloqueio = null;	
	private String detalhamentoDestinacaoRecurso;

	public RelatorioBloqueioOrcamentario() { }

	
	/**
	 * After tipoAcao, nine int parameters follow in a row, and the last two parameters are both
	 * String. Reordering any of them compiles and silently stores values in the wrong fields.
	 */
	public RelatorioBloqueioOrcamentario(int numeroSequencial,
			String numeroProcessoLicitatorio, int codigoUnidadeOrcamentaria,
			long tipoAcao, int numeroProjetoAtividade, int iduso,
			int grupoFontesRecursos, int especificacaoFontes,
			int categoriaEconomica, int grupoNaturezaDespesa,
			int modalidadeAplicacao, int elemento, Date dataBloqueio,
			String valorBloqueio, String detalhamentoDestinacaoRecurso) {
		this.numeroSequencial = numeroSequencial;
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		this.tipoAcao = tipoAcao;
		this.numeroProjetoAtividade = numeroProjetoAtividade;
		this.iduso = iduso;
		this.grupoFontesRecursos = grupoFontesRecursos;
		this.especificacaoFontes = especificacaoFontes;
		this.categoriaEconomica = categoriaEconomica;
		this.grupoNaturezaDespesa = grupoNaturezaDespesa;
		this.modalidadeAplicacao = modalidadeAplicacao;
		this.elemento = elemento;
		this.dataBloqueio = dataBloqueio;
		this.valorBloqueio = valorBloqueio;
		this.detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecurso;
	}

	public int getCategoriaEconomica() {
		return categoriaEconomica;
	}

	public void setCategoriaEconomica(int categoriaEconomica) {
		this.categoriaEconomica = categoriaEconomica;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	public Date getDataBloqueio() {
		return dataBloqueio;
	}

	public void setDataBloqueio(Date dataBloqueio) {
		this.dataBloqueio = dataBloqueio;
	}

	public int getElemento() {
		return elemento;
	}

	public void setElemento(int elemento) {
		this.elemento = elemento;
	}

	public int getEspecificacaoFontes() {
		return especificacaoFontes;
	}

	public void setEspecificacaoFontes(int especificacaoFontes) {
		this.especificacaoFontes = especificacaoFontes;
	}

	public int getGrupoFontesRecursos() {
		return grupoFontesRecursos;
	}

	public void setGrupoFontesRecursos(int grupoFontesRecursos) {
		this.grupoFontesRecursos = grupoFontesRecursos;
	}

	public int getGrupoNaturezaDespesa() {
		return grupoNaturezaDespesa;
	}

	public void setGrupoNaturezaDespesa(int grupoNaturezaDespesa) {
		this.grupoNaturezaDespesa = grupoNaturezaDespesa;
	}

	public int getIduso() {
		return iduso;
	}

	public void setIduso(int iduso) {
		this.iduso = iduso;
	}

	public int getModalidadeAplicacao() {
		return modalidadeAplicacao;
	}

	public void setModalidadeAplicacao(int modalidadeAplicacao) {
		this.modalidadeAplicacao = modalidadeAplicacao;
	}

	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	public int getNumeroProjetoAtividade() {
		return numeroProjetoAtividade;
	}

	public void setNumeroProjetoAtividade(int numeroProjetoAtividade) {
		this.numeroProjetoAtividade = numeroProjetoAtividade;
	}

	public int getNumeroSequencial() {
		return numeroSequencial;
	}

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
	}

	public long getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(long tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public String getValorBloqueio() {
		return valorBloqueio;
	}

	public void setValorBloqueio(String valorBloqueio) {
		this.valorBloqueio = valorBloqueio;
	}


	/**
	 * Returns null unless the full constructor or the setter below supplied a value.
	 */
	public String getDetalhamentoDestinacaoRecurso() {
		return detalhamentoDestinacaoRecurso;
	}


	public void setDetalhamentodestinacaoRecurso(
			String detalhamentoDestinacaoRecurso) {
		this.detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecurso;
	}	
}
