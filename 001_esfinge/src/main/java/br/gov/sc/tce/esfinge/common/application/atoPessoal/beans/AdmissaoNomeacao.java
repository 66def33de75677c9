/*
 * Holds the fields of an AdmissaoNomeacao record and checks them before use: setters fill the
 * object, then validate() runs a fixed chain of required-field and date checks and throws
 * SfingeValidateException with the first rule that fails. Some inputs live on the linked
 * AtoPessoal and others in public string and id fields, and validate() reads both. The competencia
 * value picks which extra rules apply: from 200901 it adds act-date, legal-text,
 * asset-declaration, period and accumulation checks, and 201101 is where the schooling,
 * health-report and workload rules change. The IObjectIdentifier methods are built on id and on
 * the linked UnidadeGestora.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AdmissaoNomeacao implements Serializable, IObjectIdentifier,IAdmissaoNomeacao {

    private static final long serialVersionUID = 1L;
    /**
     * Source of getIdentificadorUnidadeGestora; while it is null that method returns 0.
     */
    private UnidadeGestora      unidadeGestora = null;
    /**
     * Kept as a long; getId returns it whole, while getIdentificador narrows it to int.
     */
    private long id = 0;
    private Date dataPosse = null;
    private Date dataProrrogacaoPosse = null;
    private String descricaoCargoAnteriorOcupado = null;
    private Date dataDesligamentoCargoAnterior = null;
    /**
     * Compared as an int against 200901 and 201101 in validate and passed to
     * Util.isDataMaiorFimPeriodoCompetencia; the default 0 skips every competencia-gated rule.
     */
    private int    competencia                       = 0;
    /**
     * Public fields with no accessors, read directly by validate: idGrupo and idServidor must be
     * nonzero, numeroAto and dtPublicacao non-empty, and dataInicioVigenciaCargo is consulted only
     * when atoPessoal carries no start date.
     */
    public long idGrupo = 0;
    public long idServidor = 0;
    public String numeroAto = null;
    public String dtPublicacao = null;
    public String dataInicioVigenciaCargo = null;
	private ResultadoConcurso resultadoConcurso = null;
	private AtoPessoal atoPessoal = null;
	private double valorVencimento = 0;
	private TipoTextoJuridico tipoTextoJuridico = null;
	
	private Date datadoAto = null;
	private String descricaoHabilitacaoEscolaridade = null;
	private Date dataLaudoSaude = null;
	/**
	 * Boxed, so it can hold null besides true or false; validate does not read it.
	 */
	private Boolean indicativoAptidao  = null;
	private boolean indicativoQuitacaoEleitoral = false;
	private Date dataDeclaracaoBens = null;
	/**
	 * When true, validate also requires nomeCargoAcumulado and tipoEsfera, and below competencia
	 * 201101 the two workload fields as well.
	 */
	private boolean indicativoAcumulacaoCargo = false;
	private String nomeCargoAcumulado = null;
	private TipoEsfera tipoEsfera = null;
	private String descricaoCargaHoraria = null;
	private Integer quantidadeCargaHoraria = null;
	
	/**
	 * @return the indicativoParecerControleInterno
	 */
	public Boolean isIndicativoParecerControleInterno() {
		return indicativoParecerControleInterno;
	}

	/**
	 * Indica se o campo foi informado pelo usuario (true, false) ou não (null)
	 * 
	 * @param indicativoParecerControleInterno the indicativoParecerControleInterno to set
	 */
	public void setIndicativoParecerControleInterno(
			Boolean indicativoParecerControleInterno) {
		this.indicativoParecerControleInterno = indicativoParecerControleInterno;
	}

	private Boolean indicativoParecerControleInterno  = null;
	
	
    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia( int competencia ) {
        this.competencia = competencia;
    }
    
    /**
     * Narrows the long id to int, so an id above Integer.MAX_VALUE wraps to a different value on
     * this path.
     */
    public int getIdentificador() {
		return (int) id;
	}

    /**
     * Names the id property that getIdentificador and setIdentificador stand for.
     */
    public String getIdentificadorAttributeName() {
        return "id";
    }

    /**
     * Derived on each call from the linked UnidadeGestora rather than stored here.
     */
    public int getIdentificadorUnidadeGestora() {
        if (this.unidadeGestora == null){
            return 0;
        }else{
            return this.unidadeGestora.getIdentificador();
        }
    }
    
    /**
     * Widens the int into the long field, so setIdentificador and setId write the same value.
     */
    public void setIdentificador(int identificador) {
		this.id = identificador;

	}
	
	/**
	 * Leaves the object unchanged, because the unit id is always read from unidadeGestora; use
	 * setUnidadeGestora to change what getIdentificadorUnidadeGestora returns.
	 */
	public void setIdentificadorUnidadeGestora(int unidade){
        //Nada é feito aqui..........
    }
    
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	public Date getDataDesligamentoCargoAnterior() {
		return dataDesligamentoCargoAnterior;
	}
	/**
	 * The parameter name differs, but the value goes into dataDesligamentoCargoAnterior; validate
	 * does not check this field.
	 */
	public void setDataDesligamentoCargoAnterior(
			Date dataDesligamentoEmprego) {
		this.dataDesligamentoCargoAnterior = dataDesligamentoEmprego;
	}
	public Date getDataProrrogacaoPosse() {
		return dataProrrogacaoPosse;
	}
	public void setDataProrrogacaoPosse(Date dataProrrogacaoPosse) {
		this.dataProrrogacaoPosse = dataProrrogacaoPosse;
	}
	public String getDescricaoCargoAnteriorOcupado() {
		return descricaoCargoAnteriorOcupado;
	}
	public void setDescricaoCargoAnteriorOcupado(
			String descricaoEmpregoAnteriorOcupado) {
		this.descricaoCargoAnteriorOcupado = descricaoEmpregoAnteriorOcupado;
	}
	
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public ResultadoConcurso getResultadoConcurso() {
		return resultadoConcurso;
	}
	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso) {
		this.resultadoConcurso = resultadoConcurso;
	}
	
	public Date getDataPosse() {
		return dataPosse;
	}
	public void setDataPosse(Date dataPosse) {
		this.dataPosse = dataPosse;
	}
	/**
	 * Each rule throws on failure, so the order below decides which message the caller sees;
	 * atoPessoal must be set before calling, since the cargo check reads from it directly, and the
	 * message constants come from the implemented interfaces.
	 */
	public void validate() throws SfingeValidateException {
		if ( this.idServidor == 0  ){
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		if ( this.getAtoPessoal().getCargo() == null  ){
			throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
		}
		
		if ( this.idGrupo == 0 ){
			throw new SfingeValidateException(MSG_GRUPO_OBRIGATORIO);
		}
		if ( this.numeroAto == null || this.numeroAto.equals("")){
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		// The AtoPessoal start date takes precedence and is range-checked by
		// DateUtils.verificarData; only when it is absent does the public string become mandatory,
		// and then it is only tested for presence.
		if ( ( (this.atoPessoal != null) && ( this.atoPessoal.getDataInicioVigenciaCargo() != null ) ) ){
			DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(),"Início Vigência Ato");
		}else{
			if ((this.dataInicioVigenciaCargo == null)|| ( this.dataInicioVigenciaCargo.equals("") ) ){
				throw new SfingeValidateException(MSG_DATA_INICIO_VIGENCIA_ATO_OBRIGATORIO);
			}
		}
		
		// Optional: range-checked only when it was given.
		if (this.dataProrrogacaoPosse != null) {
			DateUtils.verificarData(this.dataProrrogacaoPosse,"Prorrogacao Posse");			
		}
		
		// The public string must be present, but the date that gets range-checked is the one on
		// AtoPessoal, and only when it exists.
		if ( this.dtPublicacao == null || this.dtPublicacao.equals("")  ){
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
		}else{
			if ( ( this.atoPessoal.getDataPublicacao() != null ) )
				DateUtils.verificarData(this.atoPessoal.getDataPublicacao(),"Publicação Ato");
		}
		
		
		// The posse date is mandatory for any competencia, including values below 200901.
		if ( this.dataPosse == null || this.dataPosse.equals("")){
			throw new SfingeValidateException(MSG_DATA_POSSE_OBRIGATORIO);
		}
		if ( this.dataPosse != null ){
			DateUtils.verificarData(this.dataPosse,"Data da Posse");
		}
		
		// The rest applies only from competencia 200901; for example 200812 stops after the posse
		// check and passes.
		if (this.competencia >= 200901){
			if ((this.datadoAto == null)
					|| (this.datadoAto.equals(""))) {
				throw new SfingeValidateException(MSG_DATA_ATO_OBRIGATORIO);
			}else{
				if ( this.datadoAto != null )
					DateUtils.verificarData(this.datadoAto,"Data do Ato");			
			}
			
			// From 201101 the schooling description is waived for cargo type code 2 and required
			// for any other code, which needs the cargo's tipoCargo to be set.
			if (this.competencia >= 201101){
				if (this.getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo() != 2){
					if ((this.descricaoHabilitacaoEscolaridade == null)
							|| (this.descricaoHabilitacaoEscolaridade
									.equals(""))) {
						throw new SfingeValidateException(MSG_DESC_HAB_ESCOLARIDADE_OBRIGATORIO);
					}
				}
			}else{
				// Between 200901 and 201100 the schooling description is required whatever the
				// cargo type.
				if ((this.descricaoHabilitacaoEscolaridade == null)
						|| (this.descricaoHabilitacaoEscolaridade
								.equals(""))) {
					throw new SfingeValidateException(MSG_DESC_HAB_ESCOLARIDADE_OBRIGATORIO);
				}			
			}
			
			// The health-report date is required only below 201101; for example 201005 requires
			// it, while 201101 accepts its absence.
			if (this.competencia < 201101){
				if ((this.dataLaudoSaude == null)
						|| (this.dataLaudoSaude.equals(""))) {
					throw new SfingeValidateException(MSG_DATA_LAUDO_SAUDE_OBRIGATORIO);
				}else{
					if ( this.dataLaudoSaude != null ){
						DateUtils.verificarData(this.dataLaudoSaude,"Laudo de Saúde");			
					}	
				}
			}	
			
			// The legal text type and the asset declaration date are required for every
			// competencia from 200901 on.
			if (this.tipoTextoJuridico == null) {
				throw new SfingeValidateException(MSG_TEXTO_JURIDICO_OBRIGATORIO);
			}
			if ((this.dataDeclaracaoBens == null)
					|| (this.dataDeclaracaoBens.equals(""))) {
				throw new SfingeValidateException(MSG_DATA_DECLA_BENS_OBRIGATORIO);
			}else{
				if ( this.dataDeclaracaoBens != null ){
					DateUtils.verificarData(this.dataDeclaracaoBens,"Declaração de Bens");			
				}		
			}
			
			// Each date is passed with competencia to Util.isDataMaiorFimPeriodoCompetencia, and a
			// true result throws the matching _SUP_COMPETENCIA message: the asset declaration
			// first, then the act date, then the health report.
			if (this.dataDeclaracaoBens != null){
				if(Util.isDataMaiorFimPeriodoCompetencia(this.competencia, this.dataDeclaracaoBens))
					throw new SfingeValidateException(MSG_DATA_DECLA_BENS_SUP_COMPETENCIA);
			}
			
			if (this.datadoAto != null){
				if(Util.isDataMaiorFimPeriodoCompetencia(this.competencia, this.datadoAto))
					throw new SfingeValidateException(MSG_DATA_ATO_SUP_COMPETENCIA);
			}
			
			// From 201101 the health-report date may be null, so this check runs only when one was
			// given.
			if (this.dataLaudoSaude != null){
				if(Util.isDataMaiorFimPeriodoCompetencia(this.competencia, this.dataLaudoSaude))
					throw new SfingeValidateException(MSG_DATA_LAUDO_SAUDE_SUP_COMPETENCIA);
			}
			
			// With accumulation flagged, the other post's name and the sphere are always required;
			// the workload description and quantity are required only below 201101.
			if (this.indicativoAcumulacaoCargo){
				if ((this.nomeCargoAcumulado == null)
						|| (this.nomeCargoAcumulado.equals(""))) {
					throw new SfingeValidateException(MSG_NOME_CARGO_OBRIGATORIO);
				}
				if (this.tipoEsfera == null) {
					throw new SfingeValidateException(MSG_TIPO_ESFERA_OBRIGATORIO);
				}
				if (this.competencia < 201101){			
					if ((this.descricaoCargaHoraria == null)
							|| (this.descricaoCargaHoraria.equals(""))) {
						throw new SfingeValidateException(MSG_DESC_CARGA_HORARIA_OBRIGATORIO);
					}
					if ((this.quantidadeCargaHoraria == null)
							|| (this.quantidadeCargaHoraria.equals(""))) {
						throw new SfingeValidateException(MSG_QUANT_CARGA_HORARIA_OBRIGATORIO);
					}
				}
			}

		}
		
	}

	/**
	 * @return the valorVencimento
	 */
	public double getValorVencimento() {
		return valorVencimento;
	}

	/**
	 * @param valorVencimento the valorVencimento to set
	 */
	public void setValorVencimento(double valorVencimento) {
		this.valorVencimento = valorVencimento;
	}

	/**
	 * @return the dataDeclaracaoBens
	 */
	public Date getDataDeclaracaoBens() {
		return dataDeclaracaoBens;
	}

	/**
	 * @param dataDeclaracaoBens the dataDeclaracaoBens to set
	 */
	public void setDataDeclaracaoBens(Date dataDeclaracaoBens) {
		this.dataDeclaracaoBens = dataDeclaracaoBens;
	}

	/**
	 * @return the datadoAto
	 */
	public Date getDatadoAto() {
		return datadoAto;
	}

	/**
	 * @param datadoAto the datadoAto to set
	 */
	public void setDatadoAto(Date datadoAto) {
		this.datadoAto = datadoAto;
	}

	/**
	 * @return the dataLaudoSaude
	 */
	public Date getDataLaudoSaude() {
		return dataLaudoSaude;
	}

	/**
	 * @param dataLaudoSaude the dataLaudoSaude to set
	 */
	public void setDataLaudoSaude(Date dataLaudoSaude) {
		this.dataLaudoSaude = dataLaudoSaude;
	}

	/**
	 * @return the descricaoCargaHoraria
	 */
	public String getDescricaoCargaHoraria() {
		return descricaoCargaHoraria;
	}

	/**
	 * @param descricaoCargaHoraria the descricaoCargaHoraria to set
	 */
	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}

	/**
	 * @return the descricaoHabilitacaoEscolaridade
	 */
	public String getDescricaoHabilitacaoEscolaridade() {
		return descricaoHabilitacaoEscolaridade;
	}

	/**
	 * @param descricaoHabilitacaoEscolaridade the descricaoHabilitacaoEscolaridade to set
	 */
	public void setDescricaoHabilitacaoEscolaridade(
			String descricaoHabilitacaoEscolaridade) {
		this.descricaoHabilitacaoEscolaridade = descricaoHabilitacaoEscolaridade;
	}

	/**
	 * @return the indicativoAcumulacaoCargo
	 */
	public boolean isIndicativoAcumulacaoCargo() {
		return indicativoAcumulacaoCargo;
	}

	/**
	 * @param indicativoAcumulacaoCargo the indicativoAcumulacaoCargo to set
	 */
	public void setIndicativoAcumulacaoCargo(boolean indicativoAcumulacaoCargo) {
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
	}

	/**
	 * @return the indicativoAptidao
	 */
	public Boolean isIndicativoAptidao() {
		return indicativoAptidao;
	}

	/**
	 * @param indicativoAptidao the indicativoAptidao to set
	 */
	public void setIndicativoAptidao(Boolean indicativoAptidao) {
		this.indicativoAptidao = indicativoAptidao;
	}

	/**
	 * @return the indicativoQuitacaoEleitoral
	 */
	public boolean isIndicativoQuitacaoEleitoral() {
		return indicativoQuitacaoEleitoral;
	}

	/**
	 * @param indicativoQuitacaoEleitoral the indicativoQuitacaoEleitoral to set
	 */
	public void setIndicativoQuitacaoEleitoral(boolean indicativoQuitacaoEleitoral) {
		this.indicativoQuitacaoEleitoral = indicativoQuitacaoEleitoral;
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
	 * @return the quantidadeCargaHoraria
	 */
	public Integer getQuantidadeCargaHoraria() {
		return quantidadeCargaHoraria;
	}

	/**
	 * @param quantidadeCargaHoraria the quantidadeCargaHoraria to set
	 */
	public void setQuantidadeCargaHoraria(Integer quantidadeCargaHoraria) {
		this.quantidadeCargaHoraria = quantidadeCargaHoraria;
	}

	/**
	 * @return the tipoEsfera
	 */
	public TipoEsfera getTipoEsfera() {
		return tipoEsfera;
	}

	/**
	 * @param tipoEsfera the tipoEsfera to set
	 */
	public void setTipoEsfera(TipoEsfera tipoEsfera) {
		this.tipoEsfera = tipoEsfera;
	}

	/**
	 * @return the tipoTextoJuridico
	 */
	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}

	/**
	 * @param tipoTextoJuridico the tipoTextoJuridico to set
	 */
	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}

	/**
	 * The only way to change what getIdentificadorUnidadeGestora returns.
	 */
	public void setUnidadeGestora( UnidadeGestora unidadeGestora ) {
		this.unidadeGestora = unidadeGestora;
	}

	public UnidadeGestora getUnidadeGestora() {
		return this.unidadeGestora;
	}
	

}
