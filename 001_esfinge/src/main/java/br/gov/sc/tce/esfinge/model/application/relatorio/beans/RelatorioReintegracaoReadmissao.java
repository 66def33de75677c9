/*
 * Holds one report row of sixteen values about an act: its dates and legal basis, a registration
 * number, quadro type, cargo and its grouping codes, a decision-type code, several free-text
 * descriptions and an amount. Instances are either built with the positional constructor or
 * created empty and filled by setters, and every accessor only reads or writes its own field.
 * Nothing validates or relates the values, so a row can be partly filled. Reference fields stay
 * null and long fields stay 0 until set. The no-argument constructor and the get/set pairs let
 * bean-property tools populate and read rows by property name.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioReintegracaoReadmissao implements Serializable{

	private String numeroAto = null;
	private Date dataInicioVigenciaAto = null;
	private Date dataPublicacao = null;
	private String descricaoFundamentoLegal = null;
	private String numeroMatricula = null;
	/**
	 * tipoQuadro and codigoTipoDecisao are primitive long, so 0 stands for both "not set" and a
	 * real code of 0.
	 */
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	/**
	 * codigoGrupo, codigoReferencia and codigoNivel are Strings rather than numbers, so they are
	 * kept exactly as passed, for example "01" stays "01", unlike the long codes.
	 */
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private long codigoTipoDecisao = 0;
	private String descricaoFatorMotivador = null;
	private String descricaoCargoAnteriorOcupado = null;
	private String descricaoHabilitacao = null;
	/**
	 * valorVencimento is text. Any sum or numeric comparison must parse it first, because this
	 * class never does.
	 */
	private String valorVencimento = null;
	
	public RelatorioReintegracaoReadmissao() {
		super();
	}
	/**
	 * The sixteen arguments are positional and eleven of them are String, so passing, say,
	 * codigoNivel where codigoReferencia is expected compiles silently. The assignments below
	 * follow declaration order, which makes a mismatch easier to spot when adding a field.
	 */
	public RelatorioReintegracaoReadmissao(String numeroAto,
			Date dataInicioVigenciaAto, Date dataPublicacao,
			String descricaoFundamentoLegal, String numeroMatricula,
			long tipoQuadro, String codigoCargo,
			Date dataInicioVigenciaCargo, String codigoGrupo,
			String codigoReferencia, String codigoNivel, long codigoTipoDecisao,
			String descricaoFatorMotivador,
			String descricaoCargoAnteriorOcupado, String descricaoHabilitacao,
			String valorVencimento) {
		super();
		this.numeroAto = numeroAto;
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.dataPublicacao = dataPublicacao;
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
		this.numeroMatricula = numeroMatricula;
		this.tipoQuadro = tipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.codigoTipoDecisao = codigoTipoDecisao;
		this.descricaoFatorMotivador = descricaoFatorMotivador;
		this.descricaoCargoAnteriorOcupado = descricaoCargoAnteriorOcupado;
		this.descricaoHabilitacao = descricaoHabilitacao;
		this.valorVencimento = valorVencimento;
	}
	public String getCodigoCargo() {
		return codigoCargo;
	}
	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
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
	public String getCodigoReferencia() {
		return codigoReferencia;
	}
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}
	public long getCodigoTipoDecisao() {
		return codigoTipoDecisao;
	}
	public void setCodigoTipoDecisao(long codigoTipoDecisao) {
		this.codigoTipoDecisao = codigoTipoDecisao;
	}
	public Date getDataInicioVigenciaAto() {
		return dataInicioVigenciaAto;
	}
	public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
	}
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	public Date getDataPublicacao() {
		return dataPublicacao;
	}
	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}
	public String getDescricaoCargoAnteriorOcupado() {
		return descricaoCargoAnteriorOcupado;
	}
	public void setDescricaoCargoAnteriorOcupado(
			String descricaoCargoAnteriorOcupado) {
		this.descricaoCargoAnteriorOcupado = descricaoCargoAnteriorOcupado;
	}
	public String getDescricaoFatorMotivador() {
		return descricaoFatorMotivador;
	}
	public void setDescricaoFatorMotivador(String descricaoFatorMotivador) {
		this.descricaoFatorMotivador = descricaoFatorMotivador;
	}
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	public String getDescricaoHabilitacao() {
		return descricaoHabilitacao;
	}
	public void setDescricaoHabilitacao(String descricaoHabilitacao) {
		this.descricaoHabilitacao = descricaoHabilitacao;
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
	/**
	 * The property is tipoQuadro here, while RelatorioReenquadramento exposes the same kind of
	 * value as codigoTipoQuadro. A template shared between the two must use each name as it is.
	 */
	public long getTipoQuadro() {
		return tipoQuadro;
	}
	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}
	public String getValorVencimento() {
		return valorVencimento;
	}
	public void setValorVencimento(String valorVencimento) {
		this.valorVencimento = valorVencimento;
	}
	
	
}
