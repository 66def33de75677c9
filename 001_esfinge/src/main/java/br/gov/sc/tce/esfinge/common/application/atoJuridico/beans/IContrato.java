/*
 * Declares what the header of an administrative contract must offer. It has a large set of long
 * constants and get/set pairs for the contractor, dates, amounts, the parent contract, the linked
 * bidding process and legal text, and identifiers. It also has the table-array pair and four
 * checks that throw SfingeValidateException. Unlike the other beans, its validate receives the
 * competência as a long, and the date and CPF/CGC checks are declared as separate public methods.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

/**
 * Bean que corresponde à classe de domínio Cabeçalho do Contrato Administrativo.
 * 
 * Gerencia os dados do cabeçalho de um contrato administrativo
 * 
 */
public interface IContrato {

	/**
	 * The codes mix several runs: 1548 to 1565, 1591 and 1592, 1025, 6800 to 6810, and several
	 * 51xxx values. Numeric position does not indicate which rule a code belongs to.
	 */
	public static final long MSG_NUMERO_CONTRATO_OBRIGATORIO = 1548L;

	public static final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 1549L;

	public static final long MSG_DATA_ASSINATURA_OBRIGATORIO = 1550L;

	public static final long MSG_DATA_VENCIMENTO_OBRIGATORIO = 1551L;

	public static final long MSG_NOME_CONTRATADO_OBRIGATORIO = 1553L;

	public static final long MSG_TIPO_PESSOA_OBRIGATORIO = 1554L;

	public static final long MSG_DATA_VENCIMENTO_MENOR_DATA_ASSINATURA_OBRIGATORIO = 1555L;

	public static final long MSG_CPF_CGC_INVALIDO = 1556L;

	public static final long MSG_INSERIDO_SUCESSO = 1558L;

	public static final long MSG_DATA_AUTORIZACAO_OBRIGATORIA = 1557L;

	public static final long MSG_ERRO_UNICIDADE = 1559L;

	public static final long MSG_DATA_ASSINATURA_MENOR_DATA_HOMOLOGACAO = 1560L;

	public static final long MSG_ERRO_INTEGRIDADE_PROCESSO_LICITATORIO = 1561L;

	public static final long MSG_ERRO_INTEGRIDADE_TEXTO_JURIDICO = 1562L;

	public static final long MSG_ERRO_INTEGRIDADE_CONTRATO_SUPERIOR = 1563L;

	public static final long MSG_ERRO_INTEGRIDADE_TIPO_PESSOA = 1564L;

	public static final long MSG_PROCESSO_LICITATORIO_ESCOLHIDO_DUPLAMENTE = 51325L;

	public static final long MSG_PROCESSO_LICITATORIO_OUTRA_UG_FORMATO_INVALIDO = 51326L;

	public static final long MSG_PROCESSO_LICITATORIO_OUTRA_UG_INVALIDA_UG = 51327L;

	public static final long MSG_DATA_AUTORIZACAO_MAIOR_DATA_ASSINATURA = 1565L;

	public static final long MSG_ALTERADO_SUCESSO = 1591L;

	public static final long MSG_EXCLUIDO_SUCESSO = 1592L;

	public static final long MSG_DESCRICAO_OBJETIVO_OBRIGATORIO = 6801L;

	public static final long MSG_NOME_RESPONSAVEL_JURIDICO_OBRIGATORIO = 6800L;

	public static final long MSG_NUMERO_AUTORIZACAO_ORGAO_ESTADUAL_OBRIGATORIO = 6802L;

	public static final long MSG_CGC_CPF_OBRIGATORIO = 6803L;

	public static final long MSG_CONTRATO_INTEGRIDADE_EMPENHO = 6804L;

	/**
	 * 1025 shares its constant name with IComissaoLicitacao's 1017. The value depends on which
	 * interface the name is read through.
	 */
	public static final long MSG_REGISTRO_NAO_ENCONTRADO = 1025L;

	public static final long MSG_AUSENCIA_DADOS_CERT_NEGATIVAS = 6809L;

	public static final long MSG_ERRO_VERIFICACAO_CONTRATO = 6810L;

	public static final long MSG_EXISTEM_CONTRATOS_ASSOCIADOS = 51214L;

	public static final long MSG_DATA_ASSINATURA_ATE_COMPETENCIA_ATUAL = 51461L;

	public static final long MSG_UNIDADE_ORCAMENTARIA_E_NUMERO_EDITAL_OBRIGATORIOS = 51470L;

	/*
	 * Código CIC (CPF/CGC) do contratado
	 */
	public long getCodigoCicContratado();

	/**
	 * CPF/CGC is stored as a long, so leading zeros are lost. For example, the digits 01234567890
	 * come back as 1234567890, ten digits long, and must be zero-padded to 11 for a CPF or 14 for
	 * a CGC before display or digit checks.
	 */
	public void setCodigoCicContratado(long codigoCicContratado);

	/*
	 * Exercicio
	 */
	public int getCompetencia();

	/**
	 * Competência is an int here, but validate below takes a long. Passing getCompetencia() widens
	 * automatically.
	 */
	public void setCompetencia(int competencia);

	/*
	 * Identificador do contrato superior de onde o contrato atual foi derivado
	 */
	public Contrato getContratoSuperior();

	/**
	 * The parent is another Contrato, so contracts can form a chain, with 1563 as its integrity
	 * code. The interface itself does nothing to prevent a contract from naming itself as its
	 * parent.
	 */
	public void setContratoSuperior(Contrato contratoSuperior);

	/*
	 * Data de assinatura do contrato
	 */
	public java.util.Date getDataAssinatura();

	public void setDataAssinatura(java.util.Date dataAssinatura);

	/*
	 * Data de autorização do órgão estadual
	 */
	public java.util.Date getDataAutorizacaoOrgaoEstadual();

	public void setDataAutorizacaoOrgaoEstadual(java.util.Date dataAutorizacaoOrgaoEstadual);

	/*
	 * Data de vencimento do contrato.
	 */
	public java.util.Date getDataVencimento();

	public void setDataVencimento(java.util.Date dataVencimento);

	/*
	 * Descrição do objetivo do contrato.
	 */
	public String getDescricaoObjetivo();

	public void setDescricaoObjetivo(String descricaoObjetivo);

	/*
	 * id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * Nome do contratado
	 */
	public String getNomeContratado();

	public void setNomeContratado(String nomeContratado);

	/*
	 * Nome do responsável jurídico
	 */
	public String getNomeResponsavelJuridico();

	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico);

	public String getNumeroAutorizacaoOrgaoEstadual();

	public void setNumeroAutorizacaoOrgaoEstadual(String numeroAutorizacaoOrgaoEstadual);

	public String getNumeroContrato();

	public void setNumeroContrato(String numeroContrato);

	public TextoJuridico getTextoJuridico();

	public void setTextoJuridico(TextoJuridico textoJuridico);

	public TipoPessoa getTipoPessoaContratado();

	public void setTipoPessoaContratado(TipoPessoa tipoPessoaContratado);

	/**
	 * Contract and guarantee amounts are doubles, so decimal values carry binary rounding.
	 * Comparisons against decimal literals should allow a tolerance rather than use ==.
	 */
	public double getValorContrato();

	public void setValorContrato(double valorContrato);

	public double getValorGarantiaExecucao();

	public void setValorGarantiaExecucao(double valorGarantiaExecucao);

	/*
	 * Processo Licitatório relacionado a esse contrato. Homologação
	 */
	public ProcessoLicitatorio getProcessoLicitatorio();

	/**
	 * The bidding process link has its own codes, 1561 and 51325 to 51327.
	 */
	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * The only validate among these beans that takes the competência as an argument, here a long,
	 * instead of reading it from the record.
	 */
	public void validate(long competencia) throws SfingeValidateException;

	/**
	 * The due-date versus signature check, the state authorisation check and the CPF/CGC check are
	 * separate public methods. Each can be run alone and reports failure only by throwing
	 * SfingeValidateException.
	 */
	public void verificaDataVencimentoContratoDataAssinaturaContrato() throws SfingeValidateException;

	public void verificaEnteDataAutorizacaoContrato() throws SfingeValidateException;

	public void verificaCGCCPF() throws SfingeValidateException;
	
}
