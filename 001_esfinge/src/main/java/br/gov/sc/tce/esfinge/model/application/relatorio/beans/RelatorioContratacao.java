package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe (VO) que transporta os dados de contratacao para a geracao dos relatorios.
 */
public class RelatorioContratacao implements Serializable {

	/**
	 * Fixed at 1L, so deserialization checks this value rather than one computed from the class
	 * members. Keep it while field changes stay compatible with instances already serialized, and
	 * change it when they do not.
	 */
	private static final long serialVersionUID = 1L;
	
	//atributos do VO
	private String numeroAto = null;
	/**
	 * These Date fields hold mutable java.util.Date objects. The constructor and setters keep the
	 * caller's instance and the getters return that same object, so changing it outside also
	 * changes this bean.
	 */
	private Date dataInicioVigenciaAto = null;
	private Date dataFimContrato = null;
	private Date dataPublicacao = null;
	private String descricaoFundamentoLegal = null;
	private String numeroMatricula = null;
	/**
	 * The codes are primitive long and cannot be null. 0 is both the default and what an unset
	 * code reads as, so a real code 0 cannot be told apart from "not set".
	 */
	private long codigoTipoQuadro = 0;
	private long codigoTipoCargo = 0;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private String descricaoLotacao = null;
	private String numeroCarteiraTrabalho = null;
	private String numeroSerieCarteiraTrabalho = null;
	private String codigoTipoEdital = null;
	/**
	 * This field has no initializer but still starts as null, the same as the fields set to null
	 * explicitly.
	 */
	private String numeroLegislacao;
	private String numeroInscricaoAprovado = null;
	private String descricaoCargoAnteriorOcupado = null;
	private Date dataDesligamentoCargoAnterior = null;
	
	/**
	 * This field, descrHabilitacaoEscolaridade, nomeCargoAcumulado and descrCargaHoraria start as
	 * an empty string, unlike the other text fields, which start as null. The constructor and
	 * setters overwrite that default with whatever is passed, null included. The amount is carried
	 * as text and is neither parsed nor formatted in this class.
	 */
	private String vlVencimento = "";
	/**
	 * Primitive int, so 0 is both the default and what an absent act type reads as.
	 */
	private int tpAto = 0;
	private Date dtAto = null;
	private String descrHabilitacaoEscolaridade = "";
	private Date dtLaudoSaude = null;
	/**
	 * The indicativo fields are plain strings. No set of allowed values is enforced here, and each
	 * one starts as null.
	 */
	private String indicativoAptidao = null;
	private String indicativoAcumulacaoCargo = null;
	private String nomeCargoAcumulado = "";
	/**
	 * Primitive int: an unset sphere code reads as 0, never null.
	 */
	private int codigoEsferaCargoAcumulado = 0;
	private String descrCargaHoraria = "";
	/**
	 * Boxed Integer, so it can be null. A caller that unboxes it to int gets a
	 * NullPointerException when no hours were set.
	 */
	private Integer qtdeCargaHoraria = null;
	private String indicativoQuitacaoEleitoral = null;
	private Date dtDeclaracaoBens = null;
	private String indicativoParecerCtInternoFavoravel = null;
	
	/**
	 * Leaves every field at its declared default: null for most references, "" for the four text
	 * fields noted above, and 0 for the numeric codes.
	 */
	public RelatorioContratacao() {
	}

	/**
	 * @param numeroAto
	 * @param dataInicioVigenciaAto
	 * @param dataFimContrato
	 * @param dataPublicacao
	 * @param descricaoFundamentoLegal
	 * @param numeroMatricula
	 * @param codigoTipoQuadro
	 * @param codigoTipoCargo
	 * @param dataInicioVigenciaCargo
	 * @param codigoGrupo
	 * @param codigoReferencia
	 * @param codigoNivel
	 * @param descricaoLotacao
	 * @param numeroCarteiraTrabalho
	 * @param numeroSerieCarteiraTrabalho
	 * @param codigoTipoEdital
	 * @param numeroLegislacao
	 * @param numeroInscricaoAprovado
	 * @param descricaoCargoAnteriorOcupado
	 * @param dataDesligamentoCargoAnterior
	 * @param vlVencimento
	 * @param tpAto
	 * @param dtAto
	 * @param descrHabilitacaoEscolaridade
	 * @param dtLaudoSaude
	 * @param indicativoAptidao
	 * @param indicativoAcumulacaoCargo
	 * @param nomeCargoAcumulado
	 * @param codigoEsferaCargoAcumulado
	 * @param descrCargaHoraria
	 * @param qtdeCargaHoraria
	 * @param indicativoQuitacaoEleitoral
	 * @param dtDeclaracaoBens
	 * @param indicativoParecerCtInternoFavoravel
	 */
	public RelatorioContratacao(String numeroAto, Date dataInicioVigenciaAto, Date dataFimContrato, Date dataPublicacao, String descricaoFundamentoLegal, String numeroMatricula, long codigoTipoQuadro, long codigoTipoCargo, Date dataInicioVigenciaCargo, String codigoGrupo, String codigoReferencia, String codigoNivel, String descricaoLotacao, String numeroCarteiraTrabalho, String numeroSerieCarteiraTrabalho, String codigoTipoEdital, String numeroLegislacao, String numeroInscricaoAprovado, String descricaoCargoAnteriorOcupado, Date dataDesligamentoCargoAnterior, String vlVencimento, int tpAto, Date dtAto, String descrHabilitacaoEscolaridade, Date dtLaudoSaude, String indicativoAptidao, String indicativoAcumulacaoCargo, String nomeCargoAcumulado, int codigoEsferaCargoAcumulado, String descrCargaHoraria, Integer qtdeCargaHoraria, String indicativoQuitacaoEleitoral, Date dtDeclaracaoBens, String indicativoParecerCtInternoFavoravel) {
		
		// The 34 parameters are positional and many share a type (long runs of String and Date).
		// Swapping two of them still compiles and silently fills the wrong fields. Values are
		// stored as given, with no checks and no copies, so passing null replaces the empty-string
		// defaults.
		this.numeroAto = numeroAto;
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.dataFimContrato = dataFimContrato;
		this.dataPublicacao = dataPublicacao;
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
		this.numeroMatricula = numeroMatricula;
		this.codigoTipoQuadro = codigoTipoQuadro;
		this.codigoTipoCargo = codigoTipoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.descricaoLotacao = descricaoLotacao;
		this.numeroCarteiraTrabalho = numeroCarteiraTrabalho;
		this.numeroSerieCarteiraTrabalho = numeroSerieCarteiraTrabalho;
		this.codigoTipoEdital = codigoTipoEdital;
		this.numeroLegislacao = numeroLegislacao;
		this.numeroInscricaoAprovado = numeroInscricaoAprovado;
		this.descricaoCargoAnteriorOcupado = descricaoCargoAnteriorOcupado;
		this.dataDesligamentoCargoAnterior = dataDesligamentoCargoAnterior;
		this.vlVencimento = vlVencimento;
		this.tpAto = tpAto;
		this.dtAto = dtAto;
		this.descrHabilitacaoEscolaridade = descrHabilitacaoEscolaridade;
		this.dtLaudoSaude = dtLaudoSaude;
		this.indicativoAptidao = indicativoAptidao;
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
		this.nomeCargoAcumulado = nomeCargoAcumulado;
		this.codigoEsferaCargoAcumulado = codigoEsferaCargoAcumulado;
		this.descrCargaHoraria = descrCargaHoraria;
		this.qtdeCargaHoraria = qtdeCargaHoraria;
		this.indicativoQuitacaoEleitoral = indicativoQuitacaoEleitoral;
		this.dtDeclaracaoBens = dtDeclaracaoBens;
		this.indicativoParecerCtInternoFavoravel = indicativoParecerCtInternoFavoravel;
	
	}

	/**
	 * @return Returns the codigoGrupo.
	 */
	public String getCodigoGrupo() {
		return codigoGrupo;
	}

	/**
	 * @param codigoGrupo The codigoGrupo to set.
	 */
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	/**
	 * @return Returns the codigoNivel.
	 */
	public String getCodigoNivel() {
		return codigoNivel;
	}

	/**
	 * @param codigoNivel The codigoNivel to set.
	 */
	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	/**
	 * @return Returns the codigoReferencia.
	 */
	public String getCodigoReferencia() {
		return codigoReferencia;
	}

	/**
	 * @param codigoReferencia The codigoReferencia to set.
	 */
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}

	/**
	 * @return Returns the codigoTipoCargo.
	 */
	public long getCodigoTipoCargo() {
		return codigoTipoCargo;
	}

	/**
	 * @param codigoTipoCargo The codigoTipoCargo to set.
	 */
	public void setCodigoTipoCargo(long codigoTipoCargo) {
		this.codigoTipoCargo = codigoTipoCargo;
	}

	/**
	 * @return Returns the codigoTipoEdital.
	 */
	public String getCodigoTipoEdital() {
		return codigoTipoEdital;
	}

	/**
	 * @param codigoTipoEdital The codigoTipoEdital to set.
	 */
	public void setCodigoTipoEdital(String codigoTipoEdital) {
		this.codigoTipoEdital = codigoTipoEdital;
	}

	/**
	 * @return Returns the codigoTipoQuadro.
	 */
	public long getCodigoTipoQuadro() {
		return codigoTipoQuadro;
	}

	/**
	 * @param codigoTipoQuadro The codigoTipoQuadro to set.
	 */
	public void setCodigoTipoQuadro(long codigoTipoQuadro) {
		this.codigoTipoQuadro = codigoTipoQuadro;
	}

	/**
	 * @return Returns the dataDesligamentoCargoAnterior.
	 */
	public Date getDataDesligamentoCargoAnterior() {
		return dataDesligamentoCargoAnterior;
	}

	/**
	 * @param dataDesligamentoCargoAnterior The dataDesligamentoCargoAnterior to set.
	 */
	public void setDataDesligamentoCargoAnterior(
			Date dataDesligamentoCargoAnterior) {
		this.dataDesligamentoCargoAnterior = dataDesligamentoCargoAnterior;
	}

	/**
	 * @return Returns the dataFimContrato.
	 */
	public Date getDataFimContrato() {
		return dataFimContrato;
	}

	/**
	 * @param dataFimContrato The dataFimContrato to set.
	 */
	public void setDataFimContrato(Date dataFimContrato) {
		this.dataFimContrato = dataFimContrato;
	}

	/**
	 * @return Returns the dataInicioVigenciaAto.
	 */
	public Date getDataInicioVigenciaAto() {
		// Returns the stored Date object itself; changes made to it reach this bean.
		return dataInicioVigenciaAto;
	}

	/**
	 * @param dataInicioVigenciaAto The dataInicioVigenciaAto to set.
	 */
	public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
	}

	/**
	 * @return Returns the dataInicioVigenciaCargo.
	 */
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}

	/**
	 * @param dataInicioVigenciaCargo The dataInicioVigenciaCargo to set.
	 */
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}

	/**
	 * @return Returns the dataPublicacao.
	 */
	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	/**
	 * @param dataPublicacao The dataPublicacao to set.
	 */
	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}

	/**
	 * @return Returns the descricaoCargoAnteriorOcupado.
	 */
	public String getDescricaoCargoAnteriorOcupado() {
		return descricaoCargoAnteriorOcupado;
	}

	/**
	 * @param descricaoCargoAnteriorOcupado The descricaoCargoAnteriorOcupado to set.
	 */
	public void setDescricaoCargoAnteriorOcupado(
			String descricaoCargoAnteriorOcupado) {
		this.descricaoCargoAnteriorOcupado = descricaoCargoAnteriorOcupado;
	}

	/**
	 * @return Returns the descricaoFundamentoLegal.
	 */
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}

	/**
	 * @param descricaoFundamentoLegal The descricaoFundamentoLegal to set.
	 */
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}

	/**
	 * @return Returns the descricaoLotacao.
	 */
	public String getDescricaoLotacao() {
		return descricaoLotacao;
	}

	/**
	 * @param descricaoLotacao The descricaoLotacao to set.
	 */
	public void setDescricaoLotacao(String descricaoLotacao) {
		this.descricaoLotacao = descricaoLotacao;
	}

	/**
	 * @return Returns the numeroAto.
	 */
	public String getNumeroAto() {
		return numeroAto;
	}

	/**
	 * @param numeroAto The numeroAto to set.
	 */
	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}

	/**
	 * @return Returns the numeroCarteiraTrabalho.
	 */
	public String getNumeroCarteiraTrabalho() {
		return numeroCarteiraTrabalho;
	}

	/**
	 * @param numeroCarteiraTrabalho The numeroCarteiraTrabalho to set.
	 */
	public void setNumeroCarteiraTrabalho(String numeroCarteiraTrabalho) {
		this.numeroCarteiraTrabalho = numeroCarteiraTrabalho;
	}

	/**
	 * @return Returns the numeroInscricaoAprovado.
	 */
	public String getNumeroInscricaoAprovado() {
		return numeroInscricaoAprovado;
	}

	/**
	 * @param numeroInscricaoAprovado The numeroInscricaoAprovado to set.
	 */
	public void setNumeroInscricaoAprovado(String numeroInscricaoAprovado) {
		this.numeroInscricaoAprovado = numeroInscricaoAprovado;
	}

	/**
	 * @return Returns the numeroLegislacao.
	 */
	public String getNumeroLegislacao() {
		return numeroLegislacao;
	}

	/**
	 * @param numeroLegislacao The numeroLegislacao to set.
	 */
	public void setNumeroLegislacao(String numeroLegislacao) {
		this.numeroLegislacao = numeroLegislacao;
	}

	/**
	 * @return Returns the numeroMatricula.
	 */
	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	/**
	 * @param numeroMatricula The numeroMatricula to set.
	 */
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	/**
	 * @return Returns the numeroSerieCarteiraTrabalho.
	 */
	public String getNumeroSerieCarteiraTrabalho() {
		return numeroSerieCarteiraTrabalho;
	}

	/**
	 * @param numeroSerieCarteiraTrabalho The numeroSerieCarteiraTrabalho to set.
	 */
	public void setNumeroSerieCarteiraTrabalho(
			String numeroSerieCarteiraTrabalho) {
		this.numeroSerieCarteiraTrabalho = numeroSerieCarteiraTrabalho;
	}

	/**
	 * @return the vlVencimento
	 */
	public String getVlVencimento() {
		return vlVencimento;
	}

	/**
	 * @param vlVencimento the vlVencimento to set
	 */
	public void setVlVencimento(String vlVencimento) {
		this.vlVencimento = vlVencimento;
	}

	/**
	 * @return the tpAto
	 */
	public int getTpAto() {
		return tpAto;
	}

	/**
	 * @param tpAto the tpAto to set
	 */
	public void setTpAto(int tpAto) {
		this.tpAto = tpAto;
	}

	/**
	 * @return the dtAto
	 */
	public Date getDtAto() {
		return dtAto;
	}

	/**
	 * @param dtAto the dtAto to set
	 */
	public void setDtAto(Date dtAto) {
		this.dtAto = dtAto;
	}

	/**
	 * @return the descrHabilitacaoEscolaridade
	 */
	public String getDescrHabilitacaoEscolaridade() {
		return descrHabilitacaoEscolaridade;
	}

	/**
	 * @param descrHabilitacaoEscolaridade the descrHabilitacaoEscolaridade to set
	 */
	public void setDescrHabilitacaoEscolaridade(String descrHabilitacaoEscolaridade) {
		this.descrHabilitacaoEscolaridade = descrHabilitacaoEscolaridade;
	}

	/**
	 * @return the dtLaudoSaude
	 */
	public Date getDtLaudoSaude() {
		return dtLaudoSaude;
	}

	/**
	 * @param dtLaudoSaude the dtLaudoSaude to set
	 */
	public void setDtLaudoSaude(Date dtLaudoSaude) {
		this.dtLaudoSaude = dtLaudoSaude;
	}

	/**
	 * @return the indicativoAptidao
	 */
	public String getIndicativoAptidao() {
		return indicativoAptidao;
	}

	/**
	 * @param indicativoAptidao the indicativoAptidao to set
	 */
	public void setIndicativoAptidao(String indicativoAptidao) {
		this.indicativoAptidao = indicativoAptidao;
	}

	/**
	 * @return the indicativoAcumulacaoCargo
	 */
	public String getIndicativoAcumulacaoCargo() {
		return indicativoAcumulacaoCargo;
	}

	/**
	 * @param indicativoAcumulacaoCargo the indicativoAcumulacaoCargo to set
	 */
	public void setIndicativoAcumulacaoCargo(String indicativoAcumulacaoCargo) {
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
	}

	/**
	 * @return the nomeCargoAcumulado
	 */
	public String getNomeCargoAcumulado() {
		return nomeCargoAcumulado;
	}

	/**
	 * @param nomeCargoAcumulado the nomeCargoAcumulado to set
	 */
	public void setNomeCargoAcumulado(String nomeCargoAcumulado) {
		this.nomeCargoAcumulado = nomeCargoAcumulado;
	}

	/**
	 * @return the codigoEsferaCargoAcumulado
	 */
	public int getCodigoEsferaCargoAcumulado() {
		return codigoEsferaCargoAcumulado;
	}

	/**
	 * @param codigoEsferaCargoAcumulado the codigoEsferaCargoAcumulado to set
	 */
	public void setCodigoEsferaCargoAcumulado(int codigoEsferaCargoAcumulado) {
		this.codigoEsferaCargoAcumulado = codigoEsferaCargoAcumulado;
	}

	/**
	 * @return the descrCargaHoraria
	 */
	public String getDescrCargaHoraria() {
		return descrCargaHoraria;
	}

	/**
	 * @param descrCargaHoraria the descrCargaHoraria to set
	 */
	public void setDescrCargaHoraria(String descrCargaHoraria) {
		this.descrCargaHoraria = descrCargaHoraria;
	}

	/**
	 * @return the qtdeCargaHoraria
	 */
	public Integer getQtdeCargaHoraria() {
		// May return null, unlike the int-typed getters in this class.
		return qtdeCargaHoraria;
	}

	/**
	 * @param qtdeCargaHoraria the qtdeCargaHoraria to set
	 */
	public void setQtdeCargaHoraria(Integer qtdeCargaHoraria) {
		// Accepts null, and keeps it as given.
		this.qtdeCargaHoraria = qtdeCargaHoraria;
	}

	/**
	 * @return the indicativoQuitacaoEleitoral
	 */
	public String getIndicativoQuitacaoEleitoral() {
		return indicativoQuitacaoEleitoral;
	}

	/**
	 * @param indicativoQuitacaoEleitoral the indicativoQuitacaoEleitoral to set
	 */
	public void setIndicativoQuitacaoEleitoral(String indicativoQuitacaoEleitoral) {
		this.indicativoQuitacaoEleitoral = indicativoQuitacaoEleitoral;
	}

	/**
	 * @return the dtDeclaracaoBens
	 */
	public Date getDtDeclaracaoBens() {
		return dtDeclaracaoBens;
	}

	/**
	 * @param dtDeclaracaoBens the dtDeclaracaoBens to set
	 */
	public void setDtDeclaracaoBens(Date dtDeclaracaoBens) {
		this.dtDeclaracaoBens = dtDeclaracaoBens;
	}

	/**
	 * @return the indicativoParecerCtInternoFavoravel
	 */
	public String getIndicativoParecerCtInternoFavoravel() {
		return indicativoParecerCtInternoFavoravel;
	}

	/**
	 * @param indicativoParecerCtInternoFavoravel the indicativoParecerCtInternoFavoravel to set
	 */
	public void setIndicativoParecerCtInternoFavoravel(
			String indicativoParecerCtInternoFavoravel) {
		this.indicativoParecerCtInternoFavoravel = indicativoParecerCtInternoFavoravel;
	}
	
}
