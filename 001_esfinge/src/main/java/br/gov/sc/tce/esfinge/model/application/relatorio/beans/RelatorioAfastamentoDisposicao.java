/*
 * Holds one report record of a disposição act as plain values, with fields for the act, the
 * servant's registration, the cargo, the two bodies involved and a convênio number. The full
 * constructor or the setters fill the fields, and the getters return them unchanged, with no
 * checks or conversions. Every field but tipoQuadro starts as null, so any value never supplied
 * reads back as null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no serialVersionUID, so the serialization runtime derives one from the class structure.
 * Adding, removing or retyping a field changes that value and makes previously serialized
 * instances unreadable.
 */
public class RelatorioAfastamentoDisposicao implements Serializable {

	private String numeroAto = null;
	private Date dataInicioVigenciaAto = null;
	private Date dataPublicacaoAto = null;
	private String descricaoFundamentoLegal = null;
	private String nomeServidor = null;
	private String numeroMatricula = null;
	/**
	 * tipoQuadro is a long here, while RelatorioAdmissaoNomeacao stores its tpQuadro as int. It is
	 * the only primitive field in this class, so it is the only one that can never read as null.
	 */
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataVigenciaCargo = null;
	private String descricaoLotacao = null;
	private String nomeOrgaoCedente = null;
	private String nomeOrgaoCessionario = null;
	private String indicativoOnusOrigem = null;
	private String numeroConvenio = null;
	private Date dataFimDisposicao = null;
	
	//construtor vazio
	public RelatorioAfastamentoDisposicao() { }
	
	//construtor que recebe todos os campos
	public RelatorioAfastamentoDisposicao(String numeroAto,					//1
			Date dataInicioVigenciaAto,		//2
			Date dataPublicacaoAto,			//3
			String descricaoFundamentoLegal,	//4
			String nomeServidor,				//5
			String numeroMatricula,			//6
			long tipoQuadro,					//7
			String codigoCargo,				//8
			Date dataVigenciaCargo,			//9
			String descricaoLotacao,			//10
			String nomeOrgaoCedente,			//11
			String nomeOrgaoCessionario,		//12
			String indicativoOnusOrigem,		//13
			Date dataFimDisposicao,
			String numeroConvenio){
		
		// Each argument is assigned directly, so a null stays null, and Date arguments remain
		// shared with the caller rather than copied. The parameter order departs from the field
		// order at the end: dataFimDisposicao is passed before numeroConvenio although it is
		// declared after it. Their different types make a swapped call fail to compile instead of
		// silently misplacing values.
		this.numeroAto 					= numeroAto;					//1
		this.dataInicioVigenciaAto 		= dataInicioVigenciaAto;		//2
		this.dataPublicacaoAto 			= dataPublicacaoAto;			//3
		this.descricaoFundamentoLegal 	= descricaoFundamentoLegal;		//4
		this.nomeServidor 				= nomeServidor;					//5
		this.numeroMatricula 			= numeroMatricula;				//6
		this.tipoQuadro 				= tipoQuadro;					//7
		this.codigoCargo 				= codigoCargo;					//8
		this.dataVigenciaCargo 			= dataVigenciaCargo;			//9
		this.descricaoLotacao 			= descricaoLotacao;				//10
		this.nomeOrgaoCedente 			= nomeOrgaoCedente;				//11
		this.nomeOrgaoCessionario 		= nomeOrgaoCessionario;			//12
		this.indicativoOnusOrigem 		= indicativoOnusOrigem;			//13
		this.dataFimDisposicao			= dataFimDisposicao;
		this.numeroConvenio				= numeroConvenio;
		
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public Date getDataFimDisposicao() {
		return dataFimDisposicao;
	}

	public void setDataFimDisposicao(Date dataFimDisposicao) {
		this.dataFimDisposicao = dataFimDisposicao;
	}

	public Date getDataInicioVigenciaAto() {
		return dataInicioVigenciaAto;
	}

	public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
	}

	public Date getDataPublicacaoAto() {
		return dataPublicacaoAto;
	}

	public void setDataPublicacaoAto(Date dataPublicacaoAto) {
		this.dataPublicacaoAto = dataPublicacaoAto;
	}

	public Date getDataVigenciaCargo() {
		return dataVigenciaCargo;
	}

	public void setDataVigenciaCargo(Date dataVigenciaCargo) {
		this.dataVigenciaCargo = dataVigenciaCargo;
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

	public String getIndicativoOnusOrigem() {
		return indicativoOnusOrigem;
	}

	public void setIndicativoOnusOrigem(String indicativoOnusOrigem) {
		this.indicativoOnusOrigem = indicativoOnusOrigem;
	}

	public String getNomeOrgaoCedente() {
		return nomeOrgaoCedente;
	}

	public void setNomeOrgaoCedente(String nomeOrgaoCedente) {
		this.nomeOrgaoCedente = nomeOrgaoCedente;
	}

	public String getNomeOrgaoCessionario() {
		return nomeOrgaoCessionario;
	}

	public void setNomeOrgaoCessionario(String nomeOrgaoCessionario) {
		this.nomeOrgaoCessionario = nomeOrgaoCessionario;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public void setNomeServidor(String nomeServidor) {
		this.nomeServidor = nomeServidor;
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

	public long getTipoQuadro() {
		return tipoQuadro;
	}

	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	/**
	 * Setters accept null and store it as is. Since null is also the initial state, a reader
	 * cannot tell an explicitly cleared value from one never set.
	 */
	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}



}
