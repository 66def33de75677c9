/*
 * Declares what a bidder's registration record must offer. It has long constants numbered 3101 to
 * 3109, get/set pairs for the registration and validity dates, issuing body, registration number,
 * linked ParticipanteLicitacao and identifiers, and validate. Unlike the certidão beans, it also
 * exposes two String arrays named for table column names and values.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

/**
 * Bean que corresponde à classe de domínio CadastroParticipanteLicitacao.
 * 
 * Gerencia os dados de um cadastro de participante de licitação
 * 
 */
public interface ICadastroParticipanteLicitacao {

	public static final long MSG_PARTICIPANTE_OBRIGATORIO = 3101L;

	public static final long MSG_NOME_ORGAO_EMISSOR_OBRIGATORIO = 3102L;

	public static final long MSG_NUMERO_CADASTRO_OBRIGATORIO = 3103L;

	public static final long MSG_DATA_CADASTRO_OBRIGATORIO = 3104L;

	public static final long MSG_DATA_VALIDADE_OBRIGATORIO = 3105L;

	public static final long MSG_REGISTRO_CADASTRAL_INSERIDO_SUCESSO = 3106L;

	public static final long MSG_ERRO_UNICIDADE_TABELA = 3107L;

	public static final long MSG_EXCLUIDO_SUCESSO = 3108L;

	public static final long MSG_ALTERADO_SUCESSO = 3109L;

	/*
	 * Exercicio
	 */
	public long getCompetencia();

	/**
	 * Competência is a long here, while ICertidaoContratado, ICertidaoConveniado and
	 * IComissaoLicitacao use an int.
	 */
	public void setCompetencia(long competencia);

	/*
	 * DataCadastro
	 */
	public java.util.Date getDataCadastro();

	public void setDataCadastro(java.util.Date dataCadastro);

	/*
	 * DataValidade
	 */
	public java.util.Date getDataValidade();

	public void setDataValidade(java.util.Date dataValidade);

	/*
	 * id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * NomeOrgaoEmisssor
	 */
	public String getNomeOrgaoEmisssor();

	/**
	 * The property name is spelled exactly nomeOrgaoEmisssor. Name-based binding or reflection
	 * must use that spelling.
	 */
	public void setNomeOrgaoEmisssor(String nomeOrgaoEmisssor);

	/*
	 * NumeroCadastro
	 */
	public String getNumeroCadastro();

	public void setNumeroCadastro(String numeroCadastro);

	/*
	 * ParticipanteLicitacao
	 */
	public ParticipanteLicitacao getParticipanteLicitacao();

	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Named for table column headers. It is paired with getValuesForTable below, and the same pair
	 * appears in IComissaoLicitacao and IContrato.
	 */
	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * Takes no arguments, so the fields it checks must be set before the call; failure surfaces
	 * only as SfingeValidateException.
	 */
	public void validate() throws SfingeValidateException;
	
}
