/*
 * A serializable holder for the data of one retirement act. It covers the act number, dates and
 * legal basis, the retirement type, the registration number and posting, the position with its
 * group, reference and level codes, and the health-report and request dates. It has two ways in:
 * an empty constructor followed by setters, or one constructor that fills all eighteen fields at
 * once. Nothing is derived or validated, and each getter returns the stored value unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioAposentadoria implements Serializable{
	
	/**
	 * These explicit initializers equal Java's defaults. A default-built object therefore has
	 * every reference null and every number 0, and 0 cannot be told apart from an unset code.
	 */
	private String numeroAto = null;
	private Date dataInicioVigenciaAto = null;
	private Date dataPublicacaoAto = null;
	private String descricaoFundamentoLegal = null;
	private int codigoModalidadeAposentadoria = 0;	
	private String numeroMatricula = null;
	private String descricaoLotacao = null;	
	/**
	 * tipoQuadro is a long while the other numeric codes are ints. Setters and the constructor
	 * must be given matching types.
	 */
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private Date dataIngressoCargoAtual = null;
	private String numeroCid = null;
	private Date dataLaudoInspecaoSaude = null;
	private Date dataRequerimento = null;
	private int codigoEstadoCivil = 0;
	
	/**
	 * This constructor sets nothing, so all fields keep their declared null or 0 values until the
	 * setters are called.
	 */
	public RelatorioAposentadoria(){}
	
	/**
	 * The last two Date parameters come in the order dataRequerimento then dataLaudoInspecaoSaude,
	 * which is the reverse of the field declaration order. Both are Date, so swapping them at a
	 * call site compiles without error and silently exchanges the two dates.
	 */
	public RelatorioAposentadoria(String numeroAto, Date dataInicioVigenciaAto,	Date dataPublicacaoAto, 
			 					  String descricaoFundamentoLegal, int codigoModalidadeAposentadoria, 
			 					  String numeroMatricula, String descricaoLotacao, long tipoQuadro,
			 					  String codigoCargo, Date dataInicioVigenciaCargo, String codigoGrupo,
			 					  String codigoReferencia, String codigoNivel,
			 					  Date dataIngressoCargoAtual, String numeroCid,
			 					  Date dataRequerimento, Date dataLaudoInspecaoSaude, int codigoEstadoCivil){
		this.numeroAto = numeroAto;
		// The Date arguments are stored by reference, not copied. A caller that later mutates one
		// of these Date objects changes this bean as well.
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.dataPublicacaoAto = dataPublicacaoAto;
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
		this.codigoModalidadeAposentadoria = codigoModalidadeAposentadoria;		
		this.numeroMatricula = numeroMatricula;
		this.descricaoLotacao = descricaoLotacao;
		this.tipoQuadro = tipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.dataIngressoCargoAtual = dataIngressoCargoAtual;
		this.numeroCid = numeroCid;
		this.dataLaudoInspecaoSaude = dataLaudoInspecaoSaude;
		this.dataRequerimento = dataRequerimento;
		this.codigoEstadoCivil = codigoEstadoCivil;
	}
	public String getCodigoCargo() {
		return codigoCargo;
	}
	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}	
	public int getCodigoEstadoCivil() {
		return codigoEstadoCivil;
	}
	public void setCodigoEstadoCivil(int codigoEstadoCivil) {
		this.codigoEstadoCivil = codigoEstadoCivil;
	}
	public String getCodigoGrupo() {
		return codigoGrupo;
	}
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}
	public int getCodigoModalidadeAposentadoria() {
		return codigoModalidadeAposentadoria;
	}
	public void setCodigoModalidadeAposentadoria(int codigoModalidadeAposentadoria) {
		this.codigoModalidadeAposentadoria = codigoModalidadeAposentadoria;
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
	 * The Date getters return the stored object itself, so changing the returned Date changes the
	 * value held here.
	 */
	public Date getDataIngressoCargoAtual() {
		return dataIngressoCargoAtual;
	}
	public void setDataIngressoCargoAtual(Date dataIngressoCargoAtual) {
		this.dataIngressoCargoAtual = dataIngressoCargoAtual;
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
	public Date getDataLaudoInspecaoSaude() {
		return dataLaudoInspecaoSaude;
	}
	public void setDataLaudoInspecaoSaude(Date dataLaudoInspecaoSaude) {
		this.dataLaudoInspecaoSaude = dataLaudoInspecaoSaude;
	}
	public Date getDataPublicacaoAto() {
		return dataPublicacaoAto;
	}
	public void setDataPublicacaoAto(Date dataPublicacaoAto) {
		this.dataPublicacaoAto = dataPublicacaoAto;
	}
	public Date getDataRequerimento() {
		return dataRequerimento;
	}
	public void setDataRequerimento(Date dataRequerimento) {
		this.dataRequerimento = dataRequerimento;
	}
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	public String getDescricaoLotacao() {
		return descricaoLotacao;
	}
	public void setDescricaoLotacao(String descricaoLotacao) {
		this.descricaoLotacao = descricaoLotacao;
	}
	public String getNumeroAto() {
		return numeroAto;
	}
	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}
	public String getNumeroCid() {
		return numeroCid;
	}
	public void setNumeroCid(String numeroCid) {
		this.numeroCid = numeroCid;
	}
	public String getNumeroMatricula() {
		return numeroMatricula;
	}
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}
	/**
	 * The value is returned as stored and stays 0 when the default constructor is used and the
	 * setter is never called.
	 */
	public long getTipoQuadro() {
		return tipoQuadro;
	}
	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}	

}
