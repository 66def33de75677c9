package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * ResultadoConcurso entity.
 * 
 * @hibernate.class lazy="false" table="ATO_PSSL_RSTDO_CNCRSO"
 * 
 */
public class ResultadoConcurso implements Serializable,IListTableObject, IObjectIdentifier, IResultadoConcurso {

	private long id = 0;
	private long numeroInscricaoAprovado = 0;
	private long numeroCpfAprovado = 0;
	private String nomeAprovado = null;
	private long numeroClassificacaoAprovado = 0;
	private Date dataDesabilitacao = null;
	private boolean indicativoPortadorDeficiencia;
	private long competencia = 0;
	private Especialidade especialidade;
	private int identificadorUnidadeGestora = 0;
	
	/** Campo para exibição - Não é persistido */
	private Double notaFinal; 
	
	/**
	 * Método para obter o identificador do objeto
	 * 
	 * @return int
	 */
	public int getIdentificador() {
		// Narrows the long id to int, so ids above Integer.MAX_VALUE wrap; getId keeps the full
		// long value for persistence.
		return (int)this.id;
	}

	/**
	 * Método para obter o nome do atributo identificador do objeto
	 * 
	 * @return String
	 */
	public String getIdentificadorAttributeName() {
		// Must match the property name of the id mapping, since generic code looks the identifier
		// up by this name.
		return "id";
	}

	/**
	 * Método para obter identificadorUnidadeGestora.
	 * 
	 * @hibernate.property length="10" column="IDT_UNDDE_GSTRA"
	 * @return int
	 */
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}
	
	/**
	 * Método para definir o identificador do objeto
	 * 
	 * @param identificador
	 */
	public void setIdentificador(int identificador) {
		// Widens the int into the long id, so only ids that fit in an int can be set through this
		// path.
		this.id = identificador;
	}

	/**
	 * Método para definir o identificador da unidade gestora
	 * 
	 * @param identificadorUnidadeGestora
	 */
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	/**
	 * @hibernate.property length="12" column="num_cmptcia" not-null="true"
	 * @return
	 */
	public long getCompetencia() {
		return competencia;
	}

	/**
	 * @param competencia
	 */
	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	/**
	 * @hibernate.property length="8" column="dta_dsbltcao"
	 * @return
	 */
	public Date getDataDesabilitacao() {
		return dataDesabilitacao;
	}

	/**
	 * @param dataDesabilitacao
	 */
	public void setDataDesabilitacao(Date dataDesabilitacao) {
		this.dataDesabilitacao = dataDesabilitacao;
	}

	/**
	 * @hibernate.many-to-one  
	 *                        column="EPCLD_ID"
	 * @return
	 */
	public Especialidade getEspecialidade() {
		return especialidade;
	}

	/**
	 * @param especialidade
	 */
	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}

	/**
	 * @hibernate.id generator-class="sequence" column="RSTDO_CNCRSO_ID" type="long"
	 * @hibernate.generator-param name="sequence" value="SQ_ATO_PSSL_RSTDO_CNCRSO"
	 * @return
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @hibernate.property column="PPDC_DFCNA" type="java.lang.Boolean" not-null="false"
	 * @return boolean
	 */
	public boolean isIndicativoPortadorDeficiencia() {
		return indicativoPortadorDeficiencia;
	}

	/**
	 * @param indicativoPortadorDeficiencia
	 */
	public void setIndicativoPortadorDeficiencia(boolean indicativoPortadorDeficiencia) {
		this.indicativoPortadorDeficiencia = indicativoPortadorDeficiencia;
	}

	/**
	 * @hibernate.property length="60" column="NME_APRVO"
	 * @return
	 */
	public String getNomeAprovado() {
		return nomeAprovado;
	}

	/**
	 * @param nomeAprovado
	 */
	public void setNomeAprovado(String nomeAprovado) {
		this.nomeAprovado = nomeAprovado;
	}

	/**
	 * @hibernate.property length="12" column="num_clsfcao_aprvo"
	 * @return
	 */
	public long getNumeroClassificacaoAprovado() {
		return numeroClassificacaoAprovado;
	}

	/**
	 * @param numeroClassificacaoAprovado
	 */
	public void setNumeroClassificacaoAprovado(long numeroClassificacaoAprovado) {
		this.numeroClassificacaoAprovado = numeroClassificacaoAprovado;
	}

	/**
	 * @hibernate.property length="12" column="num_cfto_aprvo"
	 * @return
	 */
	public long getNumeroCpfAprovado() {
		return numeroCpfAprovado;
	}

	/**
	 * @param numeroCpfAprovado
	 */
	public void setNumeroCpfAprovado(long numeroCpfAprovado) {
		this.numeroCpfAprovado = numeroCpfAprovado;
	}

	/**
	 * @hibernate.property length="12" column="num_insrcao_aprvo"
	 * @return
	 */
	public long getNumeroInscricaoAprovado() {
		return numeroInscricaoAprovado;
	}

	/**
	 * @param numeroInscricaoAprovado
	 */
	public void setNumeroInscricaoAprovado(long numeroInscricaoAprovado) {
		this.numeroInscricaoAprovado = numeroInscricaoAprovado;
	}

	/**
	 * Labels are message keys in the same order as getValuesForTable: inscription, legislation,
	 * notice type, name.
	 */
	public String[] getColumnNamesForTable() {
		// Nº Inscrição, Legislação, Tipo de edital, Nome
		return new String[]{"ResultadoConcurso.2", "ResultadoConcurso.3", 
			"ResultadoConcurso.4", "ResultadoConcurso.1" };
	}

	/**
	 * Walks especialidade to concurso to textoJuridico and tipoEdital, so every link must be
	 * loaded and non-null or this throws NullPointerException.
	 */
	public String[] getValuesForTable() {
		// Nº Inscrição, Legislação, Tipo de edital, Nome
		return new String[]{Long.toString(getNumeroInscricaoAprovado()),
				getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao(), 
				getEspecialidade().getConcurso().getTipoEdital().getDescricaoTipoEdital(),
				getNomeAprovado() };
	}
	
	/**
	 * Validação
	 * @param isAlteracao
	 * @throws SfingeValidateException
	 */
	public void validate(boolean isAlteracao) throws SfingeValidateException {
		// Inscription number is only required on insert; on update (isAlteracao true) a zero is
		// accepted.
		if ((!isAlteracao) && (numeroInscricaoAprovado == 0)) {
			throw new SfingeValidateException(MSG_NUMERO_INSCRICAO_APROVADO_OBRIGATORIO);
		}
		// Zero is checked first so an unset CPF gets its own message before the digit check.
		if (numeroCpfAprovado == 0) {
			throw new SfingeValidateException(MSG_CPF_OBRIGATORIO);
		}
		// The CPF is held as a long, so leading zeros are lost before the string reaches
		// validaCPF.
		if (!Util.validaCPF(String.valueOf(numeroCpfAprovado))) {
			throw new SfingeValidateException(MSG_CPF_INVALIDO);
		}
		// Blank means null, empty or whitespace only.
		if (nomeAprovado == null || nomeAprovado.trim().equals("")) {
			throw new SfingeValidateException(MSG_NOME_APROVADO_OBRIGATORIO);
		}
		// Rules run in a fixed order and the first failure throws, so the caller sees one message
		// code at a time.
		if (numeroClassificacaoAprovado == 0) {
			throw new SfingeValidateException(MSG_NUMERO_CLASSIFICAO_APROVADO_OBRIGATORIO);
		}
		// The disabling date is optional; its checks run only when it is set.
		if (dataDesabilitacao != null) {		
			DateUtils.verificarData(dataDesabilitacao, "Desabilitação do participante");
			// The competence goes through a String to an int, so a value past int range throws
			// NumberFormatException rather than a validation exception.
			int dataCompetencia  =  Integer.parseInt(String.valueOf(competencia));
			// Rejects a disabling date later than the end of the competence period.
			if (Util.isDataMaiorFimPeriodoCompetencia(dataCompetencia, dataDesabilitacao)){
				throw new SfingeValidateException(MSG_DATA_DESABILITACAO_MAIOR_FIM_COMPETENCIA);
			}		
		}
	}

	/**
	 * @return the notaFinal
	 */
	public Double getNotaFinal() {
		// Display only and not mapped, so it is null after loading until set.
		return notaFinal;
	}

	/**
	 * @param notaFinal the notaFinal to set
	 */
	public void setNotaFinal(Double notaFinal) {
		this.notaFinal = notaFinal;
	}
	
}
