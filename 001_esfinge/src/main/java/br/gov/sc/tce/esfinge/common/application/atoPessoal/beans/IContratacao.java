/*
 * Describes a temporary hire record: message codes for required fields, competence checks and
 * outcomes, plus accessors that link the hire to its AtoPessoal and ResultadoConcurso. It also
 * records contract and leave dates, the previous position, the legal basis, qualification and
 * work-card numbers. Callers fill the bean through setters and then call validate, which throws
 * SfingeValidateException when a rule fails. Only the identifier pair uses int; the record id is a
 * long.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public abstract interface IContratacao {
	
	/**
	 * Codes 5001 to 5014 cover the main outcomes and required fields. Related codes are scattered
	 * across 1570, 1653, 4509 and the range from 51364 to 51443, so check a new value against all
	 * of them.
	 */
	public static final long MSG_CONTRATACAO_TEMP_INCLUIDO_SUCESSO = 5001;
	public static final long MSG_CONTRATACAO_TEMP_ALTERADO_SUCESSO = 5002;
	public static final long MSG_CONTRATACAO_TEMP_EXCLUIDO_SUCESSO = 5003;
	public static final long MSG_CONTRATACAO_TEMP_NUMERO_ATO_OBRIGATORIO = 5004;
	public static final long MSG_CONTRATACAO_TEMP_SERVIDOR_OBRIGATORIO = 5005;
	public static final long MSG_CONTRATACAO_TEMP_CARGO_OBRIGATORIO = 5006;
	public static final long MSG_CONTRATACAO_TEMP_DATA_PUBLICACAO_OBRIGATORIO = 5007;
	public static final long MSG_CONTRATACAO_TEMP_GRUPO_CARGO_OBRIGATORIO = 1570;
	public static final long MSG_CONTRATACAO_TEMP_VENCIMENTO_CARGO_NAO_ENCONTRADO = 5011;
	public static final long MSG_CONTRATACAO_TEMP_UNIQUE_KEY = 5009;
	public static final long MSG_CONTRATACAO_TEMP_EXCLUSAO_NAO_PERMITIDA = 5010;
	public static final long MSG_CONTRATACAO_JA_CADASTRADA = 1653;
	public static final long MSG_CONTRATACAO_TEMP_DATA_INICIO_VIGENCIA_ATO_OBRIGATORIO = 5012;
	public static final long MSG_CONTRATACAO_TEMP_VENCIMENTO_CARGO_OBRIGATORIO = 5013;
	/**
	 * 5014 is also the value of MSG_REGISTRO_FORA_COMPETENCIA in IDemissaoExoneracao, so the
	 * number alone cannot tell the two apart.
	 */
	public static final long MSG_REQUIRED_DATA_PUBLICACAO_ANT_SUP_COMPETENCIA = 5014;
	public static final long MSG_GRUPO_OBRIGATORIO = 4509;
	public static final long MSG_DATA_ATO_OBRIGATORIO = 51365;
	public static final long MSG_DESC_HAB_ESCOLARIDADE_OBRIGATORIO = 51366;
	public static final long MSG_DATA_LAUDO_SAUDE_OBRIGATORIO = 51392;
	public static final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 51393;
	public static final long MSG_DATA_DECLA_BENS_OBRIGATORIO = 51394;
	public static final long MSG_NOME_CARGO_OBRIGATORIO = 51395;
	public static final long MSG_TIPO_ESFERA_OBRIGATORIO = 51396;
	public static final long MSG_DESC_CARGA_HORARIA_OBRIGATORIO = 51397;	
	public static final long MSG_QUANT_CARGA_HORARIA_OBRIGATORIO = 51364;
	
	/**
	 * These three SUP_COMPETENCIA codes match, by name, the required-date codes above: 51370 with
	 * MSG_DATA_ATO_OBRIGATORIO, 51368 with MSG_DATA_LAUDO_SAUDE_OBRIGATORIO and 51369 with
	 * MSG_DATA_DECLA_BENS_OBRIGATORIO.
	 */
	public static final long MSG_DATA_ATO_SUP_COMPETENCIA = 51370;
	public static final long MSG_DATA_LAUDO_SAUDE_SUP_COMPETENCIA = 51368;
	public static final long MSG_DATA_DECLA_BENS_SUP_COMPETENCIA = 51369;
	
	public static final long MSG_INDICATIVO_APTIDAO_OBRIGATORIA = 51390	;
	
	public static final long MSG_INDICATIVO_QUITACAO_ELEITORAL_OBRIGATORIA = 51391;
	
	public static final long MSG_INDICATIVO_ACUMULACAO_GARGO_OBRIGATORIA = 51372;
	
	public static final long MSG_IDADE_INVALIDA = 51427;
	
	/**
	 * The two internal-control opinion codes are separate: 51433 is for the indicator and 51443 is
	 * for a hire without an opinion.
	 */
	public static final long MSG_INDICATIVO_PARECER_CONTROLE_INTERNO_OBRIGATORIA = 51433;
	public static final long MSG_CONTRATACAO_SEM_PARECER_CONTROLE_INTERNO = 51443;

	
	public abstract int getIdentificador();
	
	public abstract String getIdentificadorAttributeName();
	
	public abstract int getIdentificadorUnidadeGestora();
	
	public abstract void setIdentificador(int identificador);
	
	public abstract void setIdentificadorUnidadeGestora(int IdentificadorUnidadeGestora);
	
	/**
	 * AtoPessoal and ResultadoConcurso are written with their full package name even though they
	 * share this package. The qualification is not needed for compilation.
	 */
	public abstract br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal getAtoPessoal();
	
	public abstract void setAtoPessoal(br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal atoPessoal);
	
	public abstract java.util.Date getDataContrato();
	
	public abstract void setDataContrato(java.util.Date dataContrato);
	
	public abstract java.util.Date getDataDesligamentoCargoAnterior();
	
	public abstract void setDataDesligamentoCargoAnterior(java.util.Date dataDesligamentoCargoAnterior);
	
	public abstract java.util.Date getDataFimContrato();
	
	public abstract void setDataFimContrato(java.util.Date dataFimContrato);
	
	public abstract String  getDescricaoCargoAnteriorOcupado();
	
	public abstract void setDescricaoCargoAnteriorOcupado(String descricaoCargoAnteriorOcupado);
	
	public abstract String getDescricaoFundamentoLegal();
	
	public abstract void setDescricaoFundamentoLegal(String descricaoFundamentoLegal);
	
	public abstract String getDescricaoHabilitacao();
	
	public abstract void setDescricaoHabilitacao(String descricaoHabilitacao);
	
	public abstract long getId();
	
	public abstract void setId(long id);
	
	/**
	 * The work-card number and series are Strings, so leading zeros and non-digit characters stay
	 * as entered.
	 */
	public abstract String getNumeroCarteiraTrabalho();
	
	public abstract void setNumeroCarteiraTrabalho(String numeroCarteiraTrabalho);
	
	public abstract String getNumeroSerieCarteiraTrabalho();
	
	public abstract void setNumeroSerieCarteiraTrabalho(String numeroSerieCarteiraTrabalho);
	
	public abstract br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso getResultadoConcurso();
	
	public abstract void setResultadoConcurso(br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso resultadoConcurso);
	
	/**
	 * Throws SfingeValidateException when a rule fails and returns normally otherwise.
	 */
	public  abstract void validate() throws SfingeValidateException;

}
