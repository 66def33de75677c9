/*
 * Holds one report record of twenty-nine properties in a mutable, serializable bean that has no
 * behaviour beyond getters and setters. Most codes are long, one is int, and the amount, the
 * indicators and several reference numbers are strings, so any parsing, formatting or range check
 * is left to the code that builds or reads the bean. It can be made empty and filled through
 * setters, or filled in one call through the constructor, which takes every field in declaration
 * order.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioEmpenho implements Serializable {

	/**
	 * The only int field; every other numeric code here is long, so a value from a long source
	 * needs a cast before it fits.
	 */
	private int codigoUnidadeOrcamentaria = 0;
	/**
	 * Kept as a long, while numeroEmpenhoRegularizado is a String, so comparing the two requires
	 * converting one of them.
	 */
	private long numeroEmpenho = 0;
	private long codigoCategoriaEconomica = 0;
	private long codigoGrupoNatureza = 0;
	private long codigoModalidadeAplicacao = 0;
	/**
	 * Long here but int in RelatorioDespesaLiquidadaNaoEmpenhada, so copying from this bean to
	 * that one narrows the value.
	 */
	private long codigoElemento = 0;
	private long codigoIdUso = 0;
	private long codigoGrupoFontes = 0;
	private long codigoEspecificacaoFontes = 0;
	private String reservadoTC = null;
	private long tipoAcao = 0;
	private long numeroProjetoAtividade = 0;
	/**
	 * Held as text, so the bean does not parse or round it; sums or comparisons must convert it
	 * first.
	 */
	private String valorEmpenho = null;
	private long tipoEmpenho = 0;
	/**
	 * Stored and returned by reference with no copy, so callers share the same Date instance.
	 */
	private Date dataEmpenho = null;
	private String numeroProcessoLicitatorio = null;
	private String numeroContrato = null;
	private String numeroConvenio = null;
	private long tipoPessoaCredor = 0;
	private String descricaoHistorico = null;
	private String codigoCicCredor = null;
	private String nomeCredor = null;
	private String indicadorPrestacaoContas = null;
	private String indicadorRegularizacaoOrcamentaria = null;
	private String numeroEmpenhoRegularizado = null;
	/**
	 * These two fields have no initialiser, which for an object field still means null, the same
	 * default as the explicitly nulled fields around them.
	 */
	private String codigoDetalhamentoDestinacaoRecurso;
	private String codigoDetalhamentoElementoDespesa;
	private String numeroContratoSuperior = null;
	private String numeroConvenioSuperior = null;

	public RelatorioEmpenho() {
		super();
	}

	/**
	 * The parameters mirror the field declarations one for one. Long runs of neighbours share a
	 * type (nine longs in a row near the start, several Strings near the end), so arguments passed
	 * in the wrong place compile without error and only show up as wrong values.
	 */
	public RelatorioEmpenho(int codigoUnidadeOrcamentaria, long numeroEmpenho,
			long codigoCategoriaEconomica, long codigoGrupoNatureza,
			long codigoModalidadeAplicacao, long codigoElemento,
			long codigoIdUso, long codigoGrupoFontes,
			long codigoEspecificacaoFontes, String reservadoTC, long tipoAcao,
			long numeroProjetoAtividade, String valorEmpenho, long tipoEmpenho,
			Date dataEmpenho, String numeroProcessoLicitatorio,
			String numeroContrato, String numeroConvenio, long tipoPessoaCredor,
			String descricaoHistorico, String codigoCicCredor,
			String nomeCredor, String indicadorPrestacaoContas,
			String indicadorRegularizacaoOrcamentaria,
			String numeroEmpenhoRegularizado,
			String codigoDetalhamentoDestinacaoRecurso,
			String codigoDetalhamentoElementoDespesa,
			String numeroContratoSuperior, String numeroConvenioSuperior) {
		super();
		// Each argument is assigned directly with no checks, so nulls and zeros pass through
		// unchanged.
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.codigoCategoriaEconomica = codigoCategoriaEconomica;
		this.codigoGrupoNatureza = codigoGrupoNatureza;
		this.codigoModalidadeAplicacao = codigoModalidadeAplicacao;
		this.codigoElemento = codigoElemento;
		this.codigoIdUso = codigoIdUso;
		this.codigoGrupoFontes = codigoGrupoFontes;
		this.codigoEspecificacaoFontes = codigoEspecificacaoFontes;
		this.reservadoTC = reservadoTC;
		this.tipoAcao = tipoAcao;
		this.numeroProjetoAtividade = numeroProjetoAtividade;
		this.valorEmpenho = valorEmpenho;
		this.tipoEmpenho = tipoEmpenho;
		this.dataEmpenho = dataEmpenho;
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
		this.numeroContrato = numeroContrato;
		this.numeroConvenio = numeroConvenio;
		this.tipoPessoaCredor = tipoPessoaCredor;
		this.descricaoHistorico = descricaoHistorico;
		this.codigoCicCredor = codigoCicCredor;
		this.nomeCredor = nomeCredor;
		this.indicadorPrestacaoContas = indicadorPrestacaoContas;
		this.indicadorRegularizacaoOrcamentaria = indicadorRegularizacaoOrcamentaria;
		this.numeroEmpenhoRegularizado = numeroEmpenhoRegularizado;
		this.codigoDetalhamentoDestinacaoRecurso = codigoDetalhamentoDestinacaoRecurso;
		this.codigoDetalhamentoElementoDespesa = codigoDetalhamentoElementoDespesa;
		this.numeroContratoSuperior = numeroContratoSuperior;
		this.numeroConvenioSuperior = numeroConvenioSuperior;
	}

	public long getCodigoCategoriaEconomica() {
		return codigoCategoriaEconomica;
	}

	public void setCodigoCategoriaEconomica(long codigoCategoriaEconomica) {
		this.codigoCategoriaEconomica = codigoCategoriaEconomica;
	}

	public String getCodigoCicCredor() {
		return codigoCicCredor;
	}

	public void setCodigoCicCredor(String codigoCicCredor) {
		this.codigoCicCredor = codigoCicCredor;
	}

	public long getCodigoElemento() {
		return codigoElemento;
	}

	public void setCodigoElemento(long codigoElemento) {
		this.codigoElemento = codigoElemento;
	}

	public long getCodigoEspecificacaoFontes() {
		return codigoEspecificacaoFontes;
	}

	public void setCodigoEspecificacaoFontes(long codigoEspecificacaoFontes) {
		this.codigoEspecificacaoFontes = codigoEspecificacaoFontes;
	}

	public long getCodigoGrupoFontes() {
		return codigoGrupoFontes;
	}

	public void setCodigoGrupoFontes(long codigoGrupoFontes) {
		this.codigoGrupoFontes = codigoGrupoFontes;
	}

	public long getCodigoGrupoNatureza() {
		return codigoGrupoNatureza;
	}

	public void setCodigoGrupoNatureza(long codigoGrupoNatureza) {
		this.codigoGrupoNatureza = codigoGrupoNatureza;
	}

	public long getCodigoIdUso() {
		return codigoIdUso;
	}

	public void setCodigoIdUso(long codigoIdUso) {
		this.codigoIdUso = codigoIdUso;
	}

	public long getCodigoModalidadeAplicacao() {
		return codigoModalidadeAplicacao;
	}

	public void setCodigoModalidadeAplicacao(long codigoModalidadeAplicacao) {
		this.codigoModalidadeAplicacao = codigoModalidadeAplicacao;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it alters this bean's value.
	 */
	public Date getDataEmpenho() {
		return dataEmpenho;
	}

	public void setDataEmpenho(Date dataEmpenho) {
		this.dataEmpenho = dataEmpenho;
	}

	public String getDescricaoHistorico() {
		return descricaoHistorico;
	}

	public void setDescricaoHistorico(String descricaoHistorico) {
		this.descricaoHistorico = descricaoHistorico;
	}

	/**
	 * The indicator properties are Strings, not booleans, so whatever text they hold passes
	 * through unchecked and readers must interpret it.
	 */
	public String getIndicadorPrestacaoContas() {
		return indicadorPrestacaoContas;
	}

	public void setIndicadorPrestacaoContas(String indicadorPrestacaoContas) {
		this.indicadorPrestacaoContas = indicadorPrestacaoContas;
	}

	public String getIndicadorRegularizacaoOrcamentaria() {
		return indicadorRegularizacaoOrcamentaria;
	}

	public void setIndicadorRegularizacaoOrcamentaria(
			String indicadorRegularizacaoOrcamentaria) {
		this.indicadorRegularizacaoOrcamentaria = indicadorRegularizacaoOrcamentaria;
	}

	public String getNomeCredor() {
		return nomeCredor;
	}

	public void setNomeCredor(String nomeCredor) {
		this.nomeCredor = nomeCredor;
	}

	public String getNumeroContrato() {
		return numeroContrato;
	}

	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	/**
	 * Returns text even though numeroEmpenho is numeric, so matching one record to another through
	 * this value needs a conversion.
	 */
	public String getNumeroEmpenhoRegularizado() {
		return numeroEmpenhoRegularizado;
	}

	public void setNumeroEmpenhoRegularizado(String numeroEmpenhoRegularizado) {
		this.numeroEmpenhoRegularizado = numeroEmpenhoRegularizado;
	}

	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	public long getNumeroProjetoAtividade() {
		return numeroProjetoAtividade;
	}

	public void setNumeroProjetoAtividade(long numeroProjetoAtividade) {
		this.numeroProjetoAtividade = numeroProjetoAtividade;
	}

	public String getReservadoTC() {
		return reservadoTC;
	}

	public void setReservadoTC(String reservadoTC) {
		this.reservadoTC = reservadoTC;
	}

	public long getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(long tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public long getTipoEmpenho() {
		return tipoEmpenho;
	}

	public void setTipoEmpenho(long tipoEmpenho) {
		this.tipoEmpenho = tipoEmpenho;
	}

	public long getTipoPessoaCredor() {
		return tipoPessoaCredor;
	}

	public void setTipoPessoaCredor(long tipoPessoaCredor) {
		this.tipoPessoaCredor = tipoPessoaCredor;
	}

	public String getValorEmpenho() {
		return valorEmpenho;
	}

	public void setValorEmpenho(String valorEmpenho) {
		this.valorEmpenho = valorEmpenho;
	}

	/**
	 * The two detail codes are Strings while most other codes are long, so leading zeros or
	 * non-digit characters are kept as given.
	 */
	public String getCodigoDetalhamentoDestinacaoRecurso() {
		return codigoDetalhamentoDestinacaoRecurso;
	}

	public void setCodigoDetalhamentoDestinacaoRecurso(
			String codigoDetalhamentoDestinacaoRecurso) {
		this.codigoDetalhamentoDestinacaoRecurso = codigoDetalhamentoDestinacaoRecurso;
	}

	public String getCodigoDetalhamentoElementoDespesa() {
		return codigoDetalhamentoElementoDespesa;
	}

	public void setCodigoDetalhamentoElementoDespesa(
			String codigoDetalhamentoElementoDespesa) {
		this.codigoDetalhamentoElementoDespesa = codigoDetalhamentoElementoDespesa;
	}

	/**
	 * The two Superior properties are set independently of numeroContrato and numeroConvenio;
	 * nothing in this bean links or checks them against each other.
	 */
	public String getNumeroContratoSuperior() {
		return numeroContratoSuperior;
	}

	public void setNumeroContratoSuperior(String numeroContratoSuperior) {
		this.numeroContratoSuperior = numeroContratoSuperior;
	}

	public String getNumeroConvenioSuperior() {
		return numeroConvenioSuperior;
	}

	public void setNumeroConvenioSuperior(String numeroConvenioSuperior) {
		this.numeroConvenioSuperior = numeroConvenioSuperior;
	}
}
