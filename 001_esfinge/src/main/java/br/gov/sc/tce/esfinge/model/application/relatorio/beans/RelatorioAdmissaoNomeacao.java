/*
 * Carries one record of an appointment act for report output as a plain serializable holder.
 * Values go in through the all-field constructor or the paired setters and come back out through
 * the getters, with no checks, conversions or derived values in between. Fields start from fixed
 * defaults. An instance built with the no-argument constructor and never filled reports empty text
 * for most strings, zero for the primitive codes, and null for the dates, the indicativo fields
 * and the hour count. No method depends on another having run first, and instances share no state.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioAdmissaoNomeacao implements Serializable{

	/**
	 * Fixed at 1 so that serialized instances stay readable after edits to the class. Changing it
	 * makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	//Identificação do ato	
    private String numeroAto = "";
    /**
     * Dates are kept as the caller's own Date objects, with no copy on the way in or out. Mutating
     * a Date after passing it in, or after reading it from a getter, therefore changes what this
     * record holds.
     */
    private Date dtInicioVigenciaAto = null;
    private Date dtInicioPublicacaoAto = null;
    
    //Identificação do servidor
    private String nrMatricula = "";
    
    //Quadro do servidor
    private int tpQuadro = 0;
    
    //Vinculo
    private long codigoCargo = 0;
    private Date dtInicioVigenciaCargo = null;
    private String codigoGrupo = "";
    private String codigoReferencia = "";
    private String codigoNivel = "";
    private String descricaoLotacao = "";
    
    //dados do concurso
    private int tpEditalConc = 0;
    /**
     * Numeric fields here default to 0, so a reader cannot tell a record that never received an
     * edital type or applicant number from one given 0 explicitly.
     */
    private String numeroEdital = "";
    private long nrInscricaoAprovado = 0;//nrInscrição do concursado aprovado
    
    //Posse
    private Date dtPosse = null;
    private Date dtProrrogacaoPosse = null;
    
    //Exercício    
    private Date dtDesligamentoCargoAnterior = null;
    private String descrOcupacaoCargoAnterior = "";
    
    //valor base e vencimento
    private String vlVencimento = "";
    
    private int tpAto = 0;
    private Date dtAto = null;
    private String descrHabilitacaoEscolaridade = "";
    
    //Laudo de saúde
    private Date dtLaudoSaude = null;
    
	/**
	 * The indicativo fields start as null rather than empty text, unlike most other strings. A
	 * report reading a partly filled record must therefore handle null here.
	 */
	private String indicativoAptidao = null;
	
	private String indicativoAcumulacaoCargo = null;
	private String nomeCargoAcumulado = "";
	private int codigoEsferaCargoAcumulado = 0;
	private String descrCargaHoraria = "";
	/**
	 * Boxed Integer, so an absent hour count stays null rather than 0. Unboxing it into an int
	 * while it is null throws NullPointerException.
	 */
	private Integer qtdeCargaHoraria = null;
	
	private String indicativoQuitacaoEleitoral = null;
	
	private Date dtDeclaracaoBens = null;
	
	private String indicativoParecerCtInternoFavoravel = null;

    
	//construtor vazio
	public RelatorioAdmissaoNomeacao() { }
	
	//construtor que recebe todos os campos
	public RelatorioAdmissaoNomeacao(String numeroAto,					//1
									Date dtInicioVigenciaAto,			//2
									Date dtInicioPublicacaoAto,			//3
									String nrMatricula,					//4
									int tpQuadro,						//5
									long codigoCargo,					//6
									Date dtInicioVigenciaCargo,			//7
									String codigoGrupo,					//8
									String codigoReferencia,			//9
									String codigoNivel,					//10
									String descricaoLotacao,			//11
									int tpEditalConc,					//12
									String numeroEdital,				//13
									long nrInscricaoAprovado, 			//14
									Date dtPosse,						//15
									Date dtProrrogacaoPosse,			//16
									Date dtDesligamentoCargoAnterior,	//17
									String descrOcupacaoCargoAnterior,	//18
									String vlVencimento,  				//19
									int tpAto,							//20
									Date dtAto,							//21
									String descrHabilitacaoEscolaridade,//22
									Date dtLaudoSaude,					//23
									
									String indicativoAptidao,			//24
									
									String indicativoAcumulacaoCargo,	//25
									String nomeCargoAcumulado,			//26
									int codigoEsferaCargoAcumulado,		//27
									String descrCargaHoraria,			//28
									Integer qtdeCargaHoraria,			//29
									
									String indicativoQuitacaoEleitoral,	//30
									
									Date dtDeclaracaoBens,
									
									String indicativoParecerCtInternoFavoravel
			
			){
	
	// Every parameter is copied straight into the field of the same name, replacing its
	// initializer. For example, passing null for numeroAto leaves that field null, whereas the
	// no-argument constructor would have left it as empty text. Many neighbouring parameters share
	// a type, such as codigoGrupo, codigoReferencia and codigoNivel, which are all String.
	// Swapping two of them still compiles and silently stores values in the wrong fields, so
	// callers must follow the declared order.
	this.numeroAto 						= numeroAto;						//1
	this.dtInicioVigenciaAto 			= dtInicioVigenciaAto;				//2
	this.dtInicioPublicacaoAto 			= dtInicioPublicacaoAto;			//3
	this.nrMatricula 					= nrMatricula;						//4
	this.tpQuadro 						= tpQuadro;							//5
	// codigoCargo is a long here, whereas RelatorioAfastamentoDisposicao keeps its codigoCargo as
	// a String. Moving a value between the two needs an explicit conversion.
	this.codigoCargo 					= codigoCargo;						//6
	this.dtInicioVigenciaCargo 			= dtInicioVigenciaCargo;			//7
	this.codigoGrupo 					= codigoGrupo;						//8
	this.codigoReferencia 				= codigoReferencia;					//9
	this.codigoNivel 					= codigoNivel;						//10
	this.descricaoLotacao 				= descricaoLotacao;					//11
	this.tpEditalConc 					= tpEditalConc;						//12
	this.numeroEdital 					= numeroEdital;						//13
	this.nrInscricaoAprovado 			= nrInscricaoAprovado; 				//14
	this.dtPosse 						= dtPosse;							//15
	this.dtProrrogacaoPosse 			= dtProrrogacaoPosse;				//16
	this.dtDesligamentoCargoAnterior	= dtDesligamentoCargoAnterior;		//17
	this.descrOcupacaoCargoAnterior		= descrOcupacaoCargoAnterior;		//18
	this.vlVencimento 					= vlVencimento; 					//19
	
	this.tpAto 							= tpAto;							//20
	this.dtAto							= dtAto;							//21
	this.descrHabilitacaoEscolaridade	= descrHabilitacaoEscolaridade;		//22
	
	this.dtLaudoSaude					= dtLaudoSaude;						//23
	
	this.indicativoAptidao				= indicativoAptidao;				//24
	
	this.indicativoAcumulacaoCargo		= indicativoAcumulacaoCargo;		//25
	this.nomeCargoAcumulado				= nomeCargoAcumulado;				//26
	this.codigoEsferaCargoAcumulado		= codigoEsferaCargoAcumulado;		//27
	this.descrCargaHoraria				= descrCargaHoraria;				//28
	this.qtdeCargaHoraria				= qtdeCargaHoraria;					//29
	
	this.indicativoQuitacaoEleitoral	= indicativoQuitacaoEleitoral;		//30
	
	// These last two parameters carry no position number in the signature; in a call they come
	// right after the one marked 30.
	this.dtDeclaracaoBens	= dtDeclaracaoBens;
	this.indicativoParecerCtInternoFavoravel = indicativoParecerCtInternoFavoravel;
	}

	
	//Getters e Setters
	public long getCodigoCargo() {
		return codigoCargo;
	}


	/**
	 * Setters assign without any validation, so zero, negative or null values are stored exactly
	 * as given and reach the report that way.
	 */
	public void setCodigoCargo(long codigoCargo) {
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


	public String getDescricaoLotacao() {
		return descricaoLotacao;
	}


	public void setDescricaoLotacao(String descricaoLotacao) {
		this.descricaoLotacao = descricaoLotacao;
	}


	public String getDescrOcupacaoCargoAnterior() {
		return descrOcupacaoCargoAnterior;
	}


	public void setDescrOcupacaoCargoAnterior(String descrOcupacaoCargoAnterior) {
		this.descrOcupacaoCargoAnterior = descrOcupacaoCargoAnterior;
	}


	public Date getDtDesligamentoCargoAnterior() {
		return dtDesligamentoCargoAnterior;
	}


	public void setDtDesligamentoCargoAnterior(Date dtDesligamentoCargoAnterior) {
		this.dtDesligamentoCargoAnterior = dtDesligamentoCargoAnterior;
	}


	public Date getDtInicioPublicacaoAto() {
		return dtInicioPublicacaoAto;
	}


	public void setDtInicioPublicacaoAto(Date dtInicioPublicacaoAto) {
		this.dtInicioPublicacaoAto = dtInicioPublicacaoAto;
	}


	public Date getDtInicioVigenciaAto() {
		return dtInicioVigenciaAto;
	}


	public void setDtInicioVigenciaAto(Date dtInicioVigenciaAto) {
		this.dtInicioVigenciaAto = dtInicioVigenciaAto;
	}


	public Date getDtInicioVigenciaCargo() {
		return dtInicioVigenciaCargo;
	}


	public void setDtInicioVigenciaCargo(Date dtInicioVigenciaCargo) {
		this.dtInicioVigenciaCargo = dtInicioVigenciaCargo;
	}


	public Date getDtPosse() {
		return dtPosse;
	}


	public void setDtPosse(Date dtPosse) {
		this.dtPosse = dtPosse;
	}


	public Date getDtProrrogacaoPosse() {
		return dtProrrogacaoPosse;
	}


	public void setDtProrrogacaoPosse(Date dtProrrogacaoPosse) {
		this.dtProrrogacaoPosse = dtProrrogacaoPosse;
	}


	public long getNrInscricaoAprovado() {
		return nrInscricaoAprovado;
	}


	public void setNrInscricaoAprovado(long nrAprovado) {
		this.nrInscricaoAprovado = nrAprovado;
	}


	public String getNrMatricula() {
		return nrMatricula;
	}


	public void setNrMatricula(String nrMatricula) {
		this.nrMatricula = nrMatricula;
	}


	public String getNumeroAto() {
		return numeroAto;
	}


	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}


	public String getNumeroEdital() {
		return numeroEdital;
	}


	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	}


	public int getTpEditalConc() {
		return tpEditalConc;
	}


	public void setTpEditalConc(int tpEditalConc) {
		this.tpEditalConc = tpEditalConc;
	}


	public int getTpQuadro() {
		return tpQuadro;
	}


	public void setTpQuadro(int tpQuadro) {
		this.tpQuadro = tpQuadro;
	}


	public String getVlVencimento() {
		return vlVencimento;
	}


	/**
	 * The amount is taken as text, so whatever formatting the caller used, such as the decimal
	 * separator or a currency symbol, reaches the report unchanged. No parsing or rounding happens
	 * here.
	 */
	public void setVlVencimento(String vlVencimento) {
		this.vlVencimento = vlVencimento;
	}


	public int getTpAto() {
		return tpAto;
	}


	public void setTpAto(int tpAto) {
		this.tpAto = tpAto;
	}


	public Date getDtAto() {
		return dtAto;
	}


	public void setDtAto(Date dtAto) {
		this.dtAto = dtAto;
	}


	public String getDescrHabilitacaoEscolaridade() {
		return descrHabilitacaoEscolaridade;
	}


	public void setDescrHabilitacaoEscolaridade(String descrHabilitacaoEscolaridade) {
		this.descrHabilitacaoEscolaridade = descrHabilitacaoEscolaridade;
	}


	public Date getDtLaudoSaude() {
		return dtLaudoSaude;
	}


	public void setDtLaudoSaude(Date dtLaudoSaude) {
		this.dtLaudoSaude = dtLaudoSaude;
	}


	public String getIndicativoAptidao() {
		return indicativoAptidao;
	}


	public void setIndicativoAptidao(String indicativoAptidao) {
		this.indicativoAptidao = indicativoAptidao;
	}


	public String getIndicativoAcumulacaoCargo() {
		return indicativoAcumulacaoCargo;
	}


	public void setIndicativoAcumulacaoCargo(String indicativoAcumulacaoCargo) {
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
	}


	public String getNomeCargoAcumulado() {
		return nomeCargoAcumulado;
	}


	public void setNomeCargoAcumulado(String nomeCargoAcumulado) {
		this.nomeCargoAcumulado = nomeCargoAcumulado;
	}


	public int getCodigoEsferaCargoAcumulado() {
		return codigoEsferaCargoAcumulado;
	}


	public void setCodigoEsferaCargoAcumulado(int codigoEsferaCargoAcumulado) {
		this.codigoEsferaCargoAcumulado = codigoEsferaCargoAcumulado;
	}


	public String getDescrCargaHoraria() {
		return descrCargaHoraria;
	}


	public void setDescrCargaHoraria(String descrCargaHoraria) {
		this.descrCargaHoraria = descrCargaHoraria;
	}


	/**
	 * Returns the boxed value as stored. Callers must check for null before doing arithmetic,
	 * because an unset hour count comes back as null, not 0.
	 */
	public Integer getQtdeCargaHoraria() {
		return qtdeCargaHoraria;
	}


	public void setQtdeCargaHoraria(Integer qtdeCargaHoraria) {
		this.qtdeCargaHoraria = qtdeCargaHoraria;
	}


	public String getIndicativoQuitacaoEleitoral() {
		return indicativoQuitacaoEleitoral;
	}


	public void setIndicativoQuitacaoEleitoral(String indicativoQuitacaoEleitoral) {
		this.indicativoQuitacaoEleitoral = indicativoQuitacaoEleitoral;
	}


	public Date getDtDeclaracaoBens() {
		return dtDeclaracaoBens;
	}


	public void setDtDeclaracaoBens(Date dtDeclaracaoBens) {
		this.dtDeclaracaoBens = dtDeclaracaoBens;
	}


	public String getIndicativoParecerCtInternoFavoravel() {
		return indicativoParecerCtInternoFavoravel;
	}


	/**
	 * Like the other indicativo setters, this accepts null and stores it, which is also the
	 * field's initial state. An explicitly cleared value therefore looks the same as one never
	 * set.
	 */
	public void setIndicativoParecerCtInternoFavoravel(
			String indicativoParecerCtInternoFavoravel) {
		this.indicativoParecerCtInternoFavoravel = indicativoParecerCtInternoFavoravel;
	}



	
}
