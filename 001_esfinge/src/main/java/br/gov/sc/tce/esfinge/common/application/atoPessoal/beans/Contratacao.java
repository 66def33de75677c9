/*
 * Stores a hiring record through plain getters and setters, and validate() checks its required
 * fields and dates. validate() reads competencia first: below 200901 it checks nothing, and below
 * 201101 it also requires dataDeclaracaoBens and, for a cumulated post, the workload fields. Its
 * date checks call DateUtils.verificarData with a label naming the field, and
 * Util.isDataMaiorFimPeriodoCompetencia with competencia, so competencia must be set before
 * validate() runs. The linked AtoPessoal starts as a new instance, and validate() checks its two
 * dates when they are set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe Contratacao
 * 
 * 
 */
public class Contratacao implements	Serializable, IObjectIdentifier, IContratacao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Backs both getId and getIdentificador. The int view narrows it, so an id of 2147483648 comes
	 * back from getIdentificador as -2147483648.
	 */
	private long id = 0;
	private String numeroCarteiraTrabalho = null;
	private String numeroSerieCarteiraTrabalho = null;
	private Date dataFimContrato = null;
	private Date dataContrato = null;
	private String descricaoHabilitacao = null;
	private String descricaoCargoAnteriorOcupado = null;
	private Date dataDesligamentoCargoAnterior = null;
	private String descricaoFundamentoLegal = null;
	
	private ResultadoConcurso resultadoConcurso = null;
	/**
	 * Starts non-null, so getAtoPessoal returns an object until setAtoPessoal(null) is called.
	 * validate() tests for null before it reads the act's dates.
	 */
	private AtoPessoal atoPessoal = new AtoPessoal();
	/**
	 * With the default 0, validate() falls below every threshold and returns without checking
	 * anything, so callers must set this first.
	 */
	private int competencia = 0 ;
	/**
	 * A wrapper, so null means "not informed" and is kept apart from 0.0. validate() does not read
	 * it.
	 */
	private Double valorVencimento = null;
	
	private int identificadorUnidadeGestora = 0;
	/**
	 * idGrupo and grupo are set separately, and neither setter updates the other.
	 */
	private long idGrupo = 0;
	private CargoGrupoReferenciaNivel grupo;
	
	private TipoTextoJuridico tipoTextoJuridico = null;
	private Date datadoAto = null;
	private String descricaoHabilitacaoEscolaridade = null;
	private Date dataLaudoSaude = null;
	/**
	 * validate() does not read indicativoAptidao or indicativoQuitacaoEleitoral, so they default
	 * to false without error.
	 */
	private boolean indicativoAptidao = false ;
	private boolean indicativoQuitacaoEleitoral = false ;
	private Date dataDeclaracaoBens = null;
	/**
	 * When true, validate() requires nomeCargoAcumulado and tipoEsfera, and for competencia below
	 * 201101 also both workload fields. When false, it does not read those four fields.
	 */
	private boolean indicativoAcumulacaoCargo = false;
	private String nomeCargoAcumulado = null;
	private TipoEsfera tipoEsfera = null;
	private String descricaoCargaHoraria = null;
	/**
	 * Null is the "not informed" state that validate() rejects when the workload fields are
	 * required.
	 */
	private Integer quantidadeCargaHoraria = null;
	/**
	 * Three states: null, true and false. The is-getter returns the wrapper, so a caller that
	 * unboxes it must handle null first.
	 */
	private Boolean indicativoParecerControleInterno = null;
	
	/**
	 * @return the identificador
	 */
	public int getIdentificador() {
		// Narrows the long id, as noted on the field.
		return (int)id;
	}
	
	public String getIdentificadorAttributeName(){
		return "id";
	}
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	/**
	 * @param identificador the identificador to set
	 */
	public void setIdentificador(int identificador) {
		// Widens the int into the shared id field, so getId then returns the same value, negative
		// numbers included.
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	/**
	 * @return Returns the atoPessoal.
	 */
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	/**
	 * @param atoPessoal The atoPessoal to set.
	 */
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	/**
	 * @return Returns the dataContrato.
	 */
	public Date getDataContrato() {
		return dataContrato;
	}
	/**
	 * @param dataContrato The dataContrato to set.
	 */
	public void setDataContrato(Date dataContrato) {
		this.dataContrato = dataContrato;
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
	 * @return Returns the descricaoHabilitacao.
	 */
	public String getDescricaoHabilitacao() {
		return descricaoHabilitacao;
	}
	/**
	 * @param descricaoHabilitacao The descricaoHabilitacao to set.
	 */
	public void setDescricaoHabilitacao(String descricaoHabilitacao) {
		this.descricaoHabilitacao = descricaoHabilitacao;
	}
	/**
	 * @return Returns the id.
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(long id) {
		this.id = id;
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
	 * @return Returns the numeroSerieCarteiraTrabalho.
	 */
	public String getNumeroSerieCarteiraTrabalho() {
		return numeroSerieCarteiraTrabalho;
	}
	/**
	 * @param numeroSerieCarteiraTrabalho The numeroSerieCarteiraTrabalho to set.
	 */
	public void setNumeroSerieCarteiraTrabalho(String numeroSerieCarteiraTrabalho) {
		this.numeroSerieCarteiraTrabalho = numeroSerieCarteiraTrabalho;
	}
	/**
	 * @return Returns the resultadoConcurso.
	 */
	public ResultadoConcurso getResultadoConcurso() {
		return resultadoConcurso;
	}
	/**
	 * @param resultadoConcurso The resultadoConcurso to set.
	 */
	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso) {
		this.resultadoConcurso = resultadoConcurso;
	}
	
	/**
	 * Valida informações obrigatórias deste objeto
	 * @throws SfingeValidateException
	 */
	public void validate() throws SfingeValidateException{
			
		 // All checks sit inside this branch. A competencia of 200812 returns at once, while
		 // 200901 enforces everything below. Each failure throws immediately, so the order of the
		 // checks decides which message the user sees.
		 if (competencia >= 200901) {
			if((datadoAto==null) || (datadoAto.equals("")))				
				throw new SfingeValidateException(MSG_DATA_ATO_OBRIGATORIO);
			
			if((descricaoHabilitacaoEscolaridade == null)|| (descricaoHabilitacaoEscolaridade.equals("")))			
				throw new SfingeValidateException(MSG_DESC_HAB_ESCOLARIDADE_OBRIGATORIO);
			
			// This check runs before the verificarData call below, so that call always gets a
			// non-null date.
			if ((dataLaudoSaude==null) || (dataLaudoSaude.equals("")))				
				throw new SfingeValidateException(MSG_DATA_LAUDO_SAUDE_OBRIGATORIO);
			
			if (dataLaudoSaude!=null)
				DateUtils.verificarData(dataLaudoSaude,"Laudo de Saúde");
						
			// Only the type of the legal text is required here; no text object itself is checked.
			if (tipoTextoJuridico==null)
				throw new SfingeValidateException(MSG_TEXTO_JURIDICO_OBRIGATORIO);
			
			// Required only for earlier competencias. With competencia 201005 and no date this
			// throws. With 201101 and no date it passes, and the two checks that follow are
			// skipped because they need the date.
			if((this.competencia < 201101) && ((dataDeclaracaoBens==null) || (dataDeclaracaoBens.equals(""))))
			    throw new SfingeValidateException(MSG_DATA_DECLA_BENS_OBRIGATORIO);
			
			// A true result from the helper, given competencia and the date, rejects the date with
			// the SUP_COMPETENCIA message. This runs before verificarData for the same date.
			if((dataDeclaracaoBens!=null)&&(Util.isDataMaiorFimPeriodoCompetencia(competencia,dataDeclaracaoBens)))
				throw new SfingeValidateException(MSG_DATA_DECLA_BENS_SUP_COMPETENCIA);
			
			if (dataDeclaracaoBens!=null)
				DateUtils.verificarData(dataDeclaracaoBens,"Declaração de Bens");
			
			// The declaration date is checked before datadoAto. A record that fails both reports
			// the declaration message.
			if((datadoAto!=null)&&(Util.isDataMaiorFimPeriodoCompetencia(competencia,datadoAto)))
				throw new SfingeValidateException(MSG_DATA_ATO_SUP_COMPETENCIA);
			
			if (datadoAto!=null)
				DateUtils.verificarData(datadoAto,"Data do Ato");
			
			// The laudo date goes through the competencia check after datadoAto, even though it
			// was already checked for presence earlier.
			if((dataLaudoSaude!=null)&&(Util.isDataMaiorFimPeriodoCompetencia(competencia,dataLaudoSaude)))
				throw new SfingeValidateException(MSG_DATA_LAUDO_SAUDE_SUP_COMPETENCIA);
			
			if (dataLaudoSaude!=null)
				DateUtils.verificarData(dataLaudoSaude,"Laudo de Saúde");
	
			// Optional. It is checked on its own only, not against dataContrato or competencia.
			if (dataFimContrato != null)
				DateUtils.verificarData(dataFimContrato,"Fim Contrato");		
			
			// A null atoPessoal can only come from setAtoPessoal(null). Its publication and start
			// dates are optional and are checked only when present.
			if (atoPessoal!=null)
			{
				if (atoPessoal.getDataPublicacao()!=null)
					DateUtils.verificarData(atoPessoal.getDataPublicacao(),"Data Publicação");
					
				if (atoPessoal.getDataInicioVigenciaCargo()!=null)
					DateUtils.verificarData(atoPessoal.getDataInicioVigenciaCargo(),"Início Vigência Ato");
			}
				
			// Example: competencia 201005, flag true, name and esfera given, descricaoCargaHoraria
			// null: this throws MSG_DESC_CARGA_HORARIA_OBRIGATORIO. The same data with 201101
			// passes.
			if (indicativoAcumulacaoCargo) {
				if ((nomeCargoAcumulado==null)||(nomeCargoAcumulado.equals("")))
					throw new SfingeValidateException(MSG_NOME_CARGO_OBRIGATORIO);
				
				if (tipoEsfera==null)
					throw new SfingeValidateException(MSG_TIPO_ESFERA_OBRIGATORIO);
				
				// The workload pair is demanded only before 201101. From then on, only the name
				// and the esfera are required.
				if (this.competencia < 201101){
				if ((descricaoCargaHoraria==null)||(descricaoCargaHoraria.equals("")))
					throw new SfingeValidateException(MSG_DESC_CARGA_HORARIA_OBRIGATORIO);
				
				if ((quantidadeCargaHoraria==null)||(quantidadeCargaHoraria.equals("")))
					throw new SfingeValidateException(MSG_QUANT_CARGA_HORARIA_OBRIGATORIO);
				}
			}
		}	
	}

	/**
	 * @return Returns the competencia.
	 */
	public int getCompetencia() {
		return competencia;
	}
	/**
	 * @param competencia The competencia to set.
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	/**
	 * @return Retorna o idGrupo.
	 */
	public long getIdGrupo() {
		return idGrupo;
	}
	/**
	 * @param idGrupo O idGrupo a ser configurado.
	 */
	public void setIdGrupo(long idGrupo) {
		this.idGrupo = idGrupo;
	}
	/**
	 * @param grupo the grupo to set
	 */
	public void setGrupo(CargoGrupoReferenciaNivel grupo) {
		this.grupo = grupo;
	}
	/**
	 * @return the grupo
	 */
	public CargoGrupoReferenciaNivel getGrupo() {
		return grupo;
	}
	/**
	 * @return Returns the valorVencimento.
	 */
	public Double getValorVencimento() {
		return valorVencimento;
	}
	/**
	 * @param valorVencimento The valorVencimento to set.
	 */
	public void setValorVencimento(Double valorVencimento) {
		this.valorVencimento = valorVencimento;
	}

	public Date getDataDeclaracaoBens() {
		return dataDeclaracaoBens;
	}

	public void setDataDeclaracaoBens(Date dataDeclaracaoBens) {
		this.dataDeclaracaoBens = dataDeclaracaoBens;
	}

	public Date getDatadoAto() {
		return datadoAto;
	}

	public void setDatadoAto(Date datadoAto) {
		this.datadoAto = datadoAto;
	}

	public Date getDataLaudoSaude() {
		return dataLaudoSaude;
	}

	public void setDataLaudoSaude(Date dataLaudoSaude) {
		this.dataLaudoSaude = dataLaudoSaude;
	}

	public String getDescricaoCargaHoraria() {
		return descricaoCargaHoraria;
	}

	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}

	public String getDescricaoHabilitacaoEscolaridade() {
		return descricaoHabilitacaoEscolaridade;
	}

	public void setDescricaoHabilitacaoEscolaridade(
			String descricaoHabilitacaoEscolaridade) {
		this.descricaoHabilitacaoEscolaridade = descricaoHabilitacaoEscolaridade;
	}

	public boolean isIndicativoAcumulacaoCargo() {
		return indicativoAcumulacaoCargo;
	}

	public void setIndicativoAcumulacaoCargo(boolean indicativoAcumulacaoCargo) {
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
	}

	public boolean isIndicativoAptidao() {
		return indicativoAptidao;
	}

	public void setIndicativoAptidao(boolean indicativoAptidao) {
		this.indicativoAptidao = indicativoAptidao;
	}

	public boolean isIndicativoQuitacaoEleitoral() {
		return indicativoQuitacaoEleitoral;
	}

	public void setIndicativoQuitacaoEleitoral(boolean indicativoQuitacaoEleitoral) {
		this.indicativoQuitacaoEleitoral = indicativoQuitacaoEleitoral;
	}

	public String getNomeCargoAcumulado() {
		return nomeCargoAcumulado;
	}

	public void setNomeCargoAcumulado(String nomeCargoAcumulado) {
		this.nomeCargoAcumulado = nomeCargoAcumulado;
	}

	public Integer getQuantidadeCargaHoraria() {
		return quantidadeCargaHoraria;
	}

	public void setQuantidadeCargaHoraria(Integer quantidadeCargaHoraria) {
		this.quantidadeCargaHoraria = quantidadeCargaHoraria;
	}

	public TipoEsfera getTipoEsfera() {
		return tipoEsfera;
	}

	public void setTipoEsfera(TipoEsfera tipoEsfera) {
		this.tipoEsfera = tipoEsfera;
	}

	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}

	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}

	/**
	 * @return the {@link #indicativoParecerControleInterno}
	 */
	public Boolean isIndicativoParecerControleInterno() {
		// Returns the wrapper unchanged, null included.
		return this.indicativoParecerControleInterno;
	}

	/**
	 * @param indicativoParecerControleInterno the {@link #indicativoParecerControleInterno} to set
	 */
	public void setIndicativoParecerControleInterno(final Boolean indicativoParecerControleInterno) {
		this.indicativoParecerControleInterno = indicativoParecerControleInterno;
	}

}
