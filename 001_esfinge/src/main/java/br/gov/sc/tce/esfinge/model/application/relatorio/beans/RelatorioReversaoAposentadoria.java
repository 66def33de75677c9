/*
 * Holds the fields of one report row built around numeroAto as a plain serializable value object.
 * Its fourteen values are set either together through the full constructor or one by one through
 * setters, and the getters return them unchanged. No field is derived from another and nothing is
 * validated, so whoever fills the object must keep the three dates, the cargo codes and
 * valorVencimento consistent with one another.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioReversaoAposentadoria implements Serializable{
	
	private String numeroAto = null;
	private Date dataInicioVigenciaAto = null; 
	private Date dataPublicacaoAto = null;
	private String descricaoFundamentoLegal = null;
	private String numeroAtoAposentadoria = null;
	private String numeroMatricula = null;
	/**
	 * tipoQuadro starts at 0, so an object built with the no-argument constructor cannot be told
	 * apart from one whose tipoQuadro was explicitly set to 0.
	 */
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private String descricaoHabilitacao = null;
	/**
	 * valorVencimento is held as text rather than as a number, so this class does no parsing,
	 * rounding or summing; the getter returns the exact string passed in, formatting included.
	 */
	private String valorVencimento = null;
	
	public RelatorioReversaoAposentadoria(){
		
	}				
		
	/**
	 * Copies the arguments straight into the fields. With three Date and ten String parameters,
	 * the compiler catches few swaps: passing dataPublicacaoAto in the second position instead of
	 * the third makes getDataInicioVigenciaAto return the publication date.
	 */
	public RelatorioReversaoAposentadoria (String numeroAto, Date dataInicioVigenciaAto,	Date dataPublicacaoAto,		
											String descricaoFundamentoLegal, String numeroAtoAposentadoria, String numeroMatricula,		
											long tipoQuadro, String codigoCargo, Date dataInicioVigenciaCargo, 
											String codigoGrupo, String codigoReferencia, String codigoNivel,
											String descricaoHabilitacao, String valorVencimento){
		
		this.numeroAto = numeroAto;
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.dataPublicacaoAto = dataPublicacaoAto;
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
		this.numeroAtoAposentadoria = numeroAtoAposentadoria;
		this.numeroMatricula = numeroMatricula;
		this.tipoQuadro = tipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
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

	/**
	 * Returns the mutable Date instance held in the field, so changing it outside alters this row
	 * too; the same holds for the other two Date getters.
	 */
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

	public Date getDataPublicacaoAto() {
		return dataPublicacaoAto;
	}

	public void setDataPublicacaoAto(Date dataPublicacaoAto) {
		this.dataPublicacaoAto = dataPublicacaoAto;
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

	public String getNumeroAtoAposentadoria() {
		return numeroAtoAposentadoria;
	}

	public void setNumeroAtoAposentadoria(String numeroAtoAposentadoria) {
		this.numeroAtoAposentadoria = numeroAtoAposentadoria;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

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
