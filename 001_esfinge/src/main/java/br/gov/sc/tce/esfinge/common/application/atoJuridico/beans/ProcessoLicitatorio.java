/*
 * Holds the data of one bidding process as a serializable bean and checks it against rules that
 * change with its competencia value. Callers fill the fields through setters and then call
 * validate. validate throws SfingeValidateException with a message constant at the first rule that
 * fails, and returns normally when every rule passes. It picks one of three rule sets by comparing
 * competencia with 201101 and 200901. The set for values below 200901 also calls
 * verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica, which reads the three public string
 * date fields instead of the Date fields.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.util.Date;

/**
 * Object references start as null and primitives as zero, so validate treats a field that was
 * never set as missing; for the reference types, an id of zero counts as missing too.
 */
public class ProcessoLicitatorio implements Serializable, IListTableObject, IObjectIdentifier, 
                                            IProcessoLicitatorio {
	
	/**
	 * Fixed serialization version: if it changes, streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7846940553862728978L;
	public final static String SEM_LICITACAO = "Sem Licitação";
	public final static String LICITACAO_OUTRA_UG = "Licitação oriunda de outra UG";
	
	/**
	 * Stored as a long, but getIdentificador and setIdentificador read and write it as an int.
	 */
	private long id;
	private String numeroProcessoLicitatorio = null;
	private String numeroEdital = null;
	private Date dataLimiteEntregaPropostas = null;
	private String nomeResponsavelJuridico = null;
	private Date dataAprovacaoAcessoriaJuridica = null;
	private String descricaoObjetoLicitacao = null;
	/**
	 * validate requires a value above zero unless the modalidadeLicitacao id is 8 or 9, so zero or
	 * a negative amount counts as missing.
	 */
	private double valorTotalPrevisto;
	private Date dataAberturaCertame = null;
	private Date dataPlanilhaCustos = null;
	private Date dataPesquisa = null;
	private String descricaoOrgaoReferenciaPreco = null;
	private Date dataHomologacao = null;
	private double valorGarantiaProposta;
	/**
	 * Zero means no value. validate passes it to Util.validaCPF, as its decimal text, only when it
	 * is non-zero and competencia is below 200901.
	 */
	private long numeroCpfPregoeiro;
	/**
	 * Selects the rule set in validate: 201101 and above, 200901 up to but not including 201101,
	 * and below 200901. Within the first set, 201201 splits the situation-1 checks further.
	 */
	private int competencia;
	private TipoObjetoLicitacao tipoObjetoLicitacao = null;
	private TipoCotacao tipoCotacao = null;
	/**
	 * Its numeric id, not the object itself, drives most exemptions in validate (ids 2 to 9 appear
	 * there); an id of zero is rejected as missing.
	 */
	private ModalidadeLicitacao modalidadeLicitacao = null;
	/**
	 * Required with a non-zero id only when competencia is below 201101; the newer rule set never
	 * reads it.
	 */
	private TextoJuridico textoJuridico = null;
	/**
	 * Required by validate for modality ids 2, 3 and 5 when competencia is 200901 or later, and
	 * for every modality below 200901.
	 */
	private ComissaoLicitacao comissaoLicitacao = null;
	private TipoLicitacao tipoLicitacao = null;
	private Date dataHomologacaoPregoeiro;
	private boolean indicativoRegistroPreco;
	private boolean indicativoAmbitoInternacional;
	/**
	 * Read only by validate when competencia is from 200901 up to but not including 201101, where
	 * it must be non-null for modality ids 4, 6 and 7.
	 */
	private Responsavel responsavel;
	private int identificadorUnidadeGestora;
	/**
	 * Raw text read by verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica, which expects the
	 * day at characters 0 and 1, the month at 3 and 4 and the year at 6 to 9, or an empty string
	 * to skip. That method rewrites the field in place with the reordered digits.
	 */
	public String dtLimiteProposta;
	/**
	 * Used like dtLimiteProposta, but expected year first: year at characters 0 to 3, month at 5
	 * and 6, day at 8 and 9.
	 */
	public String dtPublicacao;
	/**
	 * Expected in the same day-first layout as dtLimiteProposta, and reordered in place the same
	 * way when it is non-empty.
	 */
	public String dtAprovacao;
	/**
	 * Required when competencia is 201101 or more; a codigo of 1 switches on the further date and
	 * responsible-party checks in that branch.
	 */
	private TipoSituacaoLicitacao tipoSituacaoLicitacao;
	/**
	 * This field and the three Boolean fields below are boxed, so null can mean never set, apart
	 * from true and false.
	 */
	private Boolean indicativoParecerJuridico;
	private Boolean indicativoProposituraRecurso;
	private Boolean indicativoProposituraImpugnacaoEdital;
	private Boolean indicativoRealizacaoDespesas;
	
	public TipoObjetoLicitacao getTipoObjetoLicitacao() {
		return tipoObjetoLicitacao;
	}

	public void setTipoObjetoLicitacao(TipoObjetoLicitacao tipoObjetoLicitacao) {
		this.tipoObjetoLicitacao = tipoObjetoLicitacao;
	}

	public TipoCotacao getTipoCotacao() {
		return tipoCotacao;
	}

	public void setTipoCotacao(TipoCotacao tipoCotacao) {
		this.tipoCotacao = tipoCotacao;
	}
	
	/**
	 * @return the modalidadeLicitacao
	 */
	public ModalidadeLicitacao getModalidadeLicitacao() {
		return modalidadeLicitacao;
	}

	/**
	 * @param modalidadeLicitacao the modalidadeLicitacao to set
	 */
	public void setModalidadeLicitacao(ModalidadeLicitacao modalidadeLicitacao) {
		this.modalidadeLicitacao = modalidadeLicitacao;
	}

	/**
	 * @return the textoJuridico
	 */
	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}

	/**
	 * @param textoJuridico the textoJuridico to set
	 */
	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}
	
	public ComissaoLicitacao getComissaoLicitacao() {
		return comissaoLicitacao;
	}

	public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		this.comissaoLicitacao = comissaoLicitacao;
	}
	
	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the numeroProcessoLicitatorio
	 */
	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	/**
	 * @param numeroProcessoLicitatorio the numeroProcessoLicitatorio to set
	 */
	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	/**
	 * @return the numeroEdital
	 */
	public String getNumeroEdital() {
		return numeroEdital;
	}

	/**
	 * @param numeroEdital the numeroEdital to set
	 */
	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	}

	/**
	 * @return the dataLimiteEntregaPropostas
	 */
	public Date getDataLimiteEntregaPropostas() {
		return dataLimiteEntregaPropostas;
	}

	/**
	 * @param dataLimiteEntregaPropostas the dataLimiteEntregaPropostas to set
	 */
	public void setDataLimiteEntregaPropostas(Date dataLimiteEntregaPropostas) {
		this.dataLimiteEntregaPropostas = dataLimiteEntregaPropostas;
	}

	/**
	 * @return the nomeResponsavelJuridico
	 */
	public String getNomeResponsavelJuridico() {
		return nomeResponsavelJuridico;
	}

	/**
	 * @param nomeResponsavelJuridico the nomeResponsavelJuridico to set
	 */
	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
		this.nomeResponsavelJuridico = nomeResponsavelJuridico;
	}

	/**
	 * @return the dataAprovacaoAcessoriaJuridica
	 */
	public Date getDataAprovacaoAcessoriaJuridica() {
		return dataAprovacaoAcessoriaJuridica;
	}

	/**
	 * @param dataAprovacaoAcessoriaJuridica the dataAprovacaoAcessoriaJuridica to set
	 */
	public void setDataAprovacaoAcessoriaJuridica(Date dataAprovacaoAcessoriaJuridica) {
		this.dataAprovacaoAcessoriaJuridica = dataAprovacaoAcessoriaJuridica;
	}

	/**
	 * @return the descricaoObjetoLicitacao
	 */
	public String getDescricaoObjetoLicitacao() {
		return descricaoObjetoLicitacao;
	}

	/**
	 * @param descricaoObjetoLicitacao the descricaoObjetoLicitacao to set
	 */
	public void setDescricaoObjetoLicitacao(String descricaoObjetoLicitacao) {
		this.descricaoObjetoLicitacao = descricaoObjetoLicitacao;
	}

	/**
	 * @return the valorTotalPrevisto
	 */
	public double getValorTotalPrevisto() {
		return valorTotalPrevisto;
	}

	/**
	 * @param valorTotalPrevisto the valorTotalPrevisto to set
	 */
	public void setValorTotalPrevisto(double valorTotalPrevisto) {
		this.valorTotalPrevisto = valorTotalPrevisto;
	}

	/**
	 * @return the dataAberturaCertame
	 */
	public Date getDataAberturaCertame() {
		return dataAberturaCertame;
	}

	/**
	 * @param dataAberturaCertame the dataAberturaCertame to set
	 */
	public void setDataAberturaCertame(Date dataAberturaCertame) {
		this.dataAberturaCertame = dataAberturaCertame;
	}

	/**
	 * @return the dataPlanilhaCustos
	 */
	public Date getDataPlanilhaCustos() {
		return dataPlanilhaCustos;
	}

	/**
	 * @param dataPlanilhaCustos the dataPlanilhaCustos to set
	 */
	public void setDataPlanilhaCustos(Date dataPlanilhaCustos) {
		this.dataPlanilhaCustos = dataPlanilhaCustos;
	}

	/**
	 * @return the dataPesquisa
	 */
	public Date getDataPesquisa() {
		return dataPesquisa;
	}

	/**
	 * @param dataPesquisa the dataPesquisa to set
	 */
	public void setDataPesquisa(Date dataPesquisa) {
		this.dataPesquisa = dataPesquisa;
	}

	/**
	 * @return the descricaoOrgaoReferenciaPreco
	 */
	public String getDescricaoOrgaoReferenciaPreco() {
		return descricaoOrgaoReferenciaPreco;
	}

	/**
	 * @param descricaoOrgaoReferenciaPreco the descricaoOrgaoReferenciaPreco to set
	 */
	public void setDescricaoOrgaoReferenciaPreco(
			String descricaoOrgaoReferenciaPreco) {
		this.descricaoOrgaoReferenciaPreco = descricaoOrgaoReferenciaPreco;
	}

	/**
	 * @return the dataHomologacao
	 */
	public Date getDataHomologacao() {
		return dataHomologacao;
	}

	/**
	 * @param dataHomologacao the dataHomologacao to set
	 */
	public void setDataHomologacao(Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}

	/**
	 * @return the valorGarantiaProposta
	 */
	public double getValorGarantiaProposta() {
		return valorGarantiaProposta;
	}

	/**
	 * @param valorGarantiaProposta the valorGarantiaProposta to set
	 */
	public void setValorGarantiaProposta(double valorGarantiaProposta) {
		this.valorGarantiaProposta = valorGarantiaProposta;
	}

	/**
	 * @return the numeroCpfPregoeiro
	 */
	public long getNumeroCpfPregoeiro() {
		return numeroCpfPregoeiro;
	}

	/**
	 * @param numeroCpfPregoeiro the numeroCpfPregoeiro to set
	 */
	public void setNumeroCpfPregoeiro(long numeroCpfPregoeiro) {
		this.numeroCpfPregoeiro = numeroCpfPregoeiro;
	}

	/**
	 * @return the competencia
	 */
	public int getCompetencia() {
		return competencia;
	}

	/**
	 * @param competencia the competencia to set
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
        
	public TipoLicitacao getTipoLicitacao() {
		return tipoLicitacao;
	}

	public void setTipoLicitacao(TipoLicitacao tipoLicitacao) {
		this.tipoLicitacao = tipoLicitacao;
	}
	
        /**
         * Casts the long id to int, which keeps only its low 32 bits, so the value round-trips
         * with setIdentificador only while id fits in an int.
         */
        public int getIdentificador() {
		return (int) this.id;
	}
	
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Returns the name of the field that getIdentificador and setIdentificador work on.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}
	
        public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Returns one key per column, in the same order as the values from getValuesForTable.
	 */
	public String[] getColumnNamesForTable() {
		return new String [] {"ProcessoLicitatorioTableModel.0","ProcessoLicitatorioTableModel.1"};
	}

	/**
	 * Process number first and object description second; either one is null if it was never set.
	 */
	public String[] getValuesForTable() {
		return new String[] {getNumeroProcessoLicitatorio(), getDescricaoObjetoLicitacao()};
	}
	
	/**
	 * Runs the optional date checks first, then exactly one rule chain chosen by competencia. Each
	 * chain is an else-if ladder, so only the first failing rule is reported and later rules rely
	 * on earlier ones having passed. For example, modalidadeLicitacao is already known to be
	 * non-null when its id is compared with 5.
	 */
	public void validate() throws SfingeValidateException{
		// Each date goes through DateUtils.verificarData, with a label naming the field, only when
		// it is set. A null date skips this step and is judged by the required-field rules below.
		if (this.dataPlanilhaCustos != null)
			DateUtils.verificarData(this.dataPlanilhaCustos, "Data planilha de custos");
		if (this.dataAprovacaoAcessoriaJuridica != null)
			DateUtils.verificarData(this.dataAprovacaoAcessoriaJuridica, "Data aprovação assessoria jurídica");
		if (this.dataLimiteEntregaPropostas != null)
			DateUtils.verificarData(this.dataLimiteEntregaPropostas, "Data limite entrega da proposta");
		if (this.dataAberturaCertame != null)
			DateUtils.verificarData(this.dataAberturaCertame, "Data abertura do certame");
		if (this.dataHomologacao != null)
			DateUtils.verificarData(this.dataHomologacao, "Data de homologação");
		
		// From 201101 on, the process number, modality, situation, type, quotation type, object
		// type, description and planned value are required in that order. Modality id 5 drops the
		// quotation rule, and ids 8 and 9 drop the value rule.
		if(this.competencia >= 201101){
			if(this.numeroProcessoLicitatorio == null || this.numeroProcessoLicitatorio.equals("") )
				throw new SfingeValidateException(MSG_EDITAL_OBRIGATORIO);
			else if(this.modalidadeLicitacao == null || this.modalidadeLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_MODALIDADE_OBRIGATORIO);
			else if(this.tipoSituacaoLicitacao == null)
				throw new SfingeValidateException(MSG_TIPO_SITUACAO_LICITACAO_OBRIGATORIO);
			else if(this.tipoLicitacao == null || this.tipoLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_TIPO_LICITACAO_OBRIGATORIO);
			else if((this.tipoCotacao == null || this.tipoCotacao.getId() == 0) && this.modalidadeLicitacao.getId() != 5)
				throw new SfingeValidateException(MSG_TIPO_COTACAO_OBRIGATORIO);
			else if(this.tipoObjetoLicitacao == null || this.tipoObjetoLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_TIPO_OBJETO_LICITACAO_OBRIGATORIO);
			else if(this.descricaoObjetoLicitacao == null || this.descricaoObjetoLicitacao.equals(""))
				throw new SfingeValidateException(MSG_DESC_OBJETO_LICITACAO_OBRIGATORIO);
			else if(this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9 && this.valorTotalPrevisto <= 0)
				throw new SfingeValidateException(MSG_VALOR_PREVISTO_OBRIGATORIO);
			
			// The extra checks run only when the situation codigo is 1; any other codigo ends
			// validation after the ladder above, which has already made sure tipoSituacaoLicitacao
			// is non-null.
			if(this.tipoSituacaoLicitacao.getCodigo() == 1){
				// Below 201201 only the cost-sheet date is needed, and it must not be after the
				// homologation date when that date is set. From 201201 the longer chain in the
				// else branch applies.
				if (this.competencia < 201201){
					if(this.dataPlanilhaCustos == null)
						throw new SfingeValidateException(MSG_DATA_PANILHA_OBRIGATORIO);
					else if(this.dataHomologacao != null && this.dataPlanilhaCustos.after(this.dataHomologacao))
						throw new SfingeValidateException(MSG_DATA_PLANILHA_CUSTOS_MENOR_DATA_HOMOLOGACAO);
				}
				else{
					// From 201201 the legal responsible name comes first. For modality ids other
					// than 8 and 9, the opening date and the proposal deadline are each required
					// and may not be after homologation. The homologation date itself is then
					// required.
					if(this.nomeResponsavelJuridico == null || this.nomeResponsavelJuridico.length() == 0)
						throw new SfingeValidateException(MSG_RESP_JURIDICO_OBRIGATORIO);
					else if(this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9 && this.dataAberturaCertame == null)
						throw new SfingeValidateException(MSG_ABERTURA_CERTAME_OBRIGATORIO);
					else if(this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9 && this.dataHomologacao != null && this.dataAberturaCertame.after(this.dataHomologacao))
						throw new SfingeValidateException(MSG_DATA_ABERTURA_CERTAME_MENOR_DATA_HOMOLOGACAO);
					else if(this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9 && this.dataLimiteEntregaPropostas == null)
						throw new SfingeValidateException(MSG_DATA_LIMITE_PROPOSTA_OBRIGATORIO);
					else if(this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9 && this.dataHomologacao != null && this.dataLimiteEntregaPropostas.after(this.dataHomologacao))
						throw new SfingeValidateException(MSG_DATA_LIMITE_MENOR_DATA_HOMOLOGACAO);
					else if(this.dataHomologacao == null)
						throw new SfingeValidateException(MSG_DATA_HOMOLOGACAO_OBRIGATORIO);
					else if(this.dataHomologacao != null){
						// Throws when Util.isDataMaiorFimPeriodoCompetencia returns true for this
						// competencia and homologation date.
						if(Util.isDataMaiorFimPeriodoCompetencia(this.competencia, this.dataHomologacao))
							throw new SfingeValidateException(MSG_DATA_HOMOLOGACAO_ATE_COMPETENCIA_ATUAL);	
					}
					// This is a separate if, so it runs after the ladder above passes: modality
					// ids 2, 3 and 5 need a commission with a non-zero id.
					if((this.modalidadeLicitacao.getId() == 3 || this.modalidadeLicitacao.getId() == 2 || this.modalidadeLicitacao.getId() == 5) 
						&& (this.comissaoLicitacao == null || this.comissaoLicitacao.getId() == 0))
						throw new SfingeValidateException(MSG_COMISSAO_OBRIGATORIO);
					else if(this.competencia < 201201 && this.indicativoParecerJuridico == null){
						throw new SfingeValidateException(MSG_INDICATIVO_PARECER_JURIDICO_OBRIGATORIO);
					}
				}
			}
		}else{
			// Below 201101 the process number, legal text, modality, type, object type,
			// description and legal responsible name are required. Then come the legal advice
			// approval date, the homologation date, and a cost-sheet date that may not be after
			// homologation.
			if(this.numeroProcessoLicitatorio == null || this.numeroProcessoLicitatorio.equals("") )
				throw new SfingeValidateException(MSG_PROCESSO_LICITATORIO_OBRIGATORIO);
			else if(this.textoJuridico == null || this.textoJuridico.getId() == 0 )
				throw new SfingeValidateException(MSG_NUM_TEXTO_JURIDICO_OBRIGATORIO);
			else if(this.modalidadeLicitacao == null || this.modalidadeLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_MODALIDADE_OBRIGATORIO);
			else if(this.tipoLicitacao == null || this.tipoLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_TIPO_LICITACAO_OBRIGATORIO);
			else if(this.tipoObjetoLicitacao == null || this.tipoObjetoLicitacao.getId() == 0 )
				throw new SfingeValidateException(MSG_TIPO_OBJETO_LICITACAO_OBRIGATORIO);
			else if(this.descricaoObjetoLicitacao == null || this.descricaoObjetoLicitacao.equals(""))
				throw new SfingeValidateException(MSG_DESC_OBJETO_LICITACAO_OBRIGATORIO);
			else if(this.nomeResponsavelJuridico == null || this.nomeResponsavelJuridico.equals(""))
				throw new SfingeValidateException(MSG_RESP_JURIDICO_OBRIGATORIO);
			else if(this.competencia < 201101 && this.dataAprovacaoAcessoriaJuridica == null)
				throw new SfingeValidateException(MSG_APROVACAO_ASSESSORIA_OBRIGATORIO);
			else if(this.dataHomologacao == null)
				throw new SfingeValidateException(MSG_DATA_HOMOLOGACAO_OBRIGATORIO);
			else if(this.dataPlanilhaCustos != null && this.dataPlanilhaCustos.after(this.dataHomologacao))
				throw new SfingeValidateException(MSG_DATA_PLANILHA_CUSTOS_MENOR_DATA_HOMOLOGACAO);
			else{
				// Before 200901, tipoCotacao and comissaoLicitacao are both required.
				if(this.competencia < 200901){
					// Besides those two fields, the notice number is required here too, and no
					// modality is exempt. After that the string dates are compared, and each Date
					// field that is set must not be after homologation, which the ladder above has
					// made non-null.
					if(this.tipoCotacao == null || this.tipoCotacao.getId() == 0)
						throw new SfingeValidateException(MSG_TIPO_COTACAO_OBRIGATORIO);
					else if(this.numeroEdital == null || this.numeroEdital.equals(""))
						throw new SfingeValidateException(MSG_NUMERO_EDITAL_OBRIGATORIO);
					else if(this.comissaoLicitacao == null || this.comissaoLicitacao.getId() == 0)
						throw new SfingeValidateException(MSG_COMISSAO_OBRIGATORIO);
					else{
						// Throws on its own before the Date comparisons run, and needs all three
						// public string date fields to be non-null.
						verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica();
						if(this.dataAberturaCertame != null && this.dataAberturaCertame.after(this.dataHomologacao))
							throw new SfingeValidateException(MSG_DATA_ABERTURA_CERTAME_MENOR_DATA_HOMOLOGACAO);
						else if(this.dataLimiteEntregaPropostas != null && this.dataLimiteEntregaPropostas.after(this.dataHomologacao))
							throw new SfingeValidateException(MSG_DATA_LIMITE_MENOR_DATA_HOMOLOGACAO);
						else if(this.dataPesquisa != null && this.dataPesquisa.after(this.dataHomologacao))
							throw new SfingeValidateException(MSG_DATA_PESQUISA_MENOR_DATA_HOMOLOGACAO);
						else if(this.numeroCpfPregoeiro != 0 && !br.gov.sc.tce.esfinge.common.Util.validaCPF(String.valueOf(this.numeroCpfPregoeiro)))
							throw new SfingeValidateException(MSG_CPF_PREGOEIRO_INVALIDO);
					}
				}else if(this.competencia >= 200901){
					// From 200901 up to 201101 the same fields depend on the modality id. Id 5
					// skips the quotation type; 8 and 9 skip the notice number, value, opening
					// date and deadline; 2, 3 and 5 need a commission; 4, 6 and 7 need a
					// responsavel. The cost-sheet date is required last for every modality.
					if((this.tipoCotacao == null || this.tipoCotacao.getId() == 0) && this.modalidadeLicitacao.getId() != 5)
						throw new SfingeValidateException(MSG_TIPO_COTACAO_OBRIGATORIO);
					else if((this.numeroEdital == null || this.numeroEdital.equals("")) && this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9)
						throw new SfingeValidateException(MSG_NUMERO_EDITAL_OBRIGATORIO);
					else if((this.comissaoLicitacao == null || this.comissaoLicitacao.getId() == 0) && (this.modalidadeLicitacao.getId() == 3 || this.modalidadeLicitacao.getId() == 2 || this.modalidadeLicitacao.getId() == 5) ) 
						throw new SfingeValidateException(MSG_COMISSAO_OBRIGATORIO);
					else if(this.valorTotalPrevisto <= 0 && this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9)
						throw new SfingeValidateException(MSG_VALOR_PREVISTO_OBRIGATORIO);
					else if(this.dataAberturaCertame == null && this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9)
						throw new SfingeValidateException(MSG_DATA_ABERTURA_OBRIGATORIO);
					else if(this.dataAberturaCertame != null && this.dataAberturaCertame.after(this.dataHomologacao))
						throw new SfingeValidateException(MSG_DATA_ABERTURA_CERTAME_MENOR_DATA_HOMOLOGACAO);
					else if(this.responsavel == null && (this.modalidadeLicitacao.getId() == 7 || this.modalidadeLicitacao.getId() == 6 || this.modalidadeLicitacao.getId() == 4))
						throw new SfingeValidateException(MSG_CPF_RESPONSAVEL_OBRIGATORIO);
					else if(this.dataLimiteEntregaPropostas == null && this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9)
						throw new SfingeValidateException(MSG_DATA_LIMITE_PROPOSTA_OBRIGATORIO);
					else if(this.dataLimiteEntregaPropostas != null && (this.modalidadeLicitacao.getId() != 8 && this.modalidadeLicitacao.getId() != 9) && 
							this.dataLimiteEntregaPropostas.after(this.dataHomologacao))
						throw new SfingeValidateException(MSG_DATA_LIMITE_MENOR_DATA_HOMOLOGACAO);
					else if(this.dataPlanilhaCustos == null)
						throw new SfingeValidateException(MSG_DATA_PANILHA_OBRIGATORIO);
				}
			}
		}
	}
	
	/**
	 * Turns the day-first and year-first strings into eight-digit year-month-day integers, so the
	 * numbers order the same way the dates do. For example, text laid out as 12/34/5678 becomes
	 * 56783412, and 5678-34-12 gives the same number. Throws MSG_DATA_LIMITE_MAIOR_DATA_PUBLICACAO
	 * when the deadline number is below the publication number.
	 */
	public void verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica() throws SfingeValidateException {
		
		// Zero stands for an empty string. A zero deadline skips the comparison, and a zero
		// publication number can never be above a positive deadline.
		int intDataLimiteProposta = 0;
		int intDataPublicacao = 0;
		
		// A non-empty string shorter than ten characters makes substring throw
		// StringIndexOutOfBoundsException, and non-digits at the picked positions make parseInt
		// throw NumberFormatException.
		if(!dtLimiteProposta.equals("")){
			dtLimiteProposta = new StringBuffer(String.valueOf(dtLimiteProposta.substring(6, 10))).append(dtLimiteProposta.substring(3, 5)).append(dtLimiteProposta.substring(0, 2)).toString();
			intDataLimiteProposta = Integer.parseInt(dtLimiteProposta);
		}

		if(!dtPublicacao.equals("")){
			dtPublicacao = new StringBuffer(String.valueOf(dtPublicacao.substring(0,4))).append(dtPublicacao.substring(5, 7)).append(dtPublicacao.substring(8, 10)).toString();
			intDataPublicacao = Integer.parseInt(dtPublicacao);
		}
		
		if(!dtAprovacao.equals("")){
			dtAprovacao = new StringBuffer(String.valueOf(dtAprovacao.substring(6, 10))).append(dtAprovacao.substring(3, 5)).append(dtAprovacao.substring(0, 2)).toString();
		}
			
		// Only the deadline and publication numbers take part in the comparison.
		if (intDataLimiteProposta != 0 && (intDataLimiteProposta < intDataPublicacao) ){
				throw new SfingeValidateException(MSG_DATA_LIMITE_MAIOR_DATA_PUBLICACAO);
			}
		if (intDataLimiteProposta != 0 && (intDataLimiteProposta < intDataPublicacao) )
			throw new SfingeValidateException(MSG_DATA_LIMITE_MAIOR_DATA_PUBLICACAO);
	}
	
	public Date getDataHomologacaoPregoeiro() {
		return dataHomologacaoPregoeiro;
	}

	public void setDataHomologacaoPregoeiro(Date dataHomologacaoPregoeiro) {
		this.dataHomologacaoPregoeiro = dataHomologacaoPregoeiro;
	}

	public boolean isIndicativoAmbitoInternacional() {
		return indicativoAmbitoInternacional;
	}

	public void setIndicativoAmbitoInternacional(boolean ambitoInternacional) {
		this.indicativoAmbitoInternacional = ambitoInternacional;
	}

	public boolean isIndicativoRegistroPreco() {
		return indicativoRegistroPreco;
	}

	public void setIndicativoRegistroPreco(boolean registroPreco) {
		this.indicativoRegistroPreco = registroPreco;
	}

	public Responsavel getResponsavel() {
		return responsavel;
	}

	public void setResponsavel(Responsavel responsavel) {
		this.responsavel = responsavel;
	}

	/**
	 * @return the indicativoParecerJuridico
	 */
	public Boolean getIndicativoParecerJuridico() {
		return indicativoParecerJuridico;
	}

	/**
	 * @param indicativoParecerJuridico the indicativoParecerJuridico to set
	 */
	public void setIndicativoParecerJuridico(Boolean indicativoParecerJuridico) {
		this.indicativoParecerJuridico = indicativoParecerJuridico;
	}

	/**
	 * @return the indicativoProposituraRecurso
	 */
	public Boolean getIndicativoProposituraRecurso() {
		return indicativoProposituraRecurso;
	}

	/**
	 * @param indicativoProposituraRecurso the indicativoProposituraRecurso to set
	 */
	public void setIndicativoProposituraRecurso(Boolean indicativoProposituraRecurso) {
		this.indicativoProposituraRecurso = indicativoProposituraRecurso;
	}

	/**
	 * @return the indicativoProposituraImpugnacaoEdital
	 */
	public Boolean getIndicativoProposituraImpugnacaoEdital() {
		return indicativoProposituraImpugnacaoEdital;
	}

	/**
	 * @param indicativoProposituraImpugnacaoEdital the indicativoProposituraImpugnacaoEdital to set
	 */
	public void setIndicativoProposituraImpugnacaoEdital(Boolean indicativoProposituraImpugnacaoEdital) {
		this.indicativoProposituraImpugnacaoEdital = indicativoProposituraImpugnacaoEdital;
	}
	/**
	 * @return the indicativoRealizacaoDespesas
	 */
	public Boolean getIndicativoRealizacaoDespesas() {
		return indicativoRealizacaoDespesas;
	}

	/**
	 * @param indicativoRealizacaoDespesas the indicativoRealizacaoDespesas to set
	 */
	public void setIndicativoRealizacaoDespesas(Boolean indicativoRealizacaoDespesas) {
		this.indicativoRealizacaoDespesas = indicativoRealizacaoDespesas;
	}
	
	/**
	 * For competencia 201101 and above, validate first checks that this is set, then reads its
	 * getCodigo to decide whether the situation-1 rules apply.
	 */
	public TipoSituacaoLicitacao getTipoSituacaoLicitacao() {
		return tipoSituacaoLicitacao;
	}

	public void setTipoSituacaoLicitacao(TipoSituacaoLicitacao tipoSituacaoLicitacao) {
		this.tipoSituacaoLicitacao = tipoSituacaoLicitacao;
	}
	
}
