/*
 * Declares what a bidding committee record must offer. It has long constants mostly in 2701 to
 * 2751, plus 1017 and three 51xxx codes, and get/set pairs for designation and end dates, purpose
 * description, sequence number and identifiers. It also has the table-array pair, validate and a
 * separate date check that can throw SfingeValidateException. A caller sets the fields and then
 * calls validate.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

/**
 * Bean que corresponde à classe de domínio ComissaoLicitacao. 
 * 
 * Gerencia os dados cadastrais de uma comissão de licitação instalada em uma
 * unidade gestora
 * 
 */
public interface IComissaoLicitacao {

	/**
	 * The numbers are not consecutive. 2701 and 2702 are followed by 2722 to 2726, 2738, 2739,
	 * 2743, 2744, 2746 and 2751, and the order here does not follow numeric order.
	 */
	public static final long MSG_ERRO_UNICIDADE_TABELA = 2701L;

	public static final long MSG_ERRO_COMISSAO_EXPURGADA = 2702L;

	public static final long MSG_DATA_DESIGNACAO_COMISSAO_OBRIGATORIO = 2722L;

	public static final long MSG_DATA_FIM_PRAZO_DESIGNACAO_OBRIGATORIO = 2723L;

	public static final long MSG_TIPO_COMISSAO_OBRIGATORIO = 2724L;

	public static final long MSG_DATA_DESIGNACAO_MAIOR_DATA_EXTINCAO = 2725L;

	public static final long MSG_COMISSAO_LICITACAO_INSERIDO_SUCESSO = 2726L;

	public static final long MSG_COMISSAO_LICITACAO_ALTERADO_SUCESSO = 2738L;

	public static final long MSG_COMISSAO_LICITACAO_EXCLUIDO_SUCESSO = 2739L;

	public static final long MSG_COMISSAO_LICITACAO_SEQUENCIAL_OBRIGATORIO = 2743L;

	public static final long MSG_COMISSAO_LICITACAO_DESC_FINALIDADE_OBRIGATORIO = 2744L;

	public static final long MSG_COMISSAO_LICITACAO_TIPO_COMISSAO_EQUIPE_APOIO_OBRIGATORIO = 2751L;

	public static final long MSG_INTEGRIDADE_COMISSAO_LICITACAO_EMPENHO = 2746L;

	/**
	 * 1017 carries the same constant name as IContrato's 1025. Code that reads
	 * MSG_REGISTRO_NAO_ENCONTRADO through a specific interface gets different values.
	 */
	public static final long MSG_REGISTRO_NAO_ENCONTRADO = 1017L;

	public static final long MSG_VERIFICA_COMISSAO_LICITACAO = 51237L;

	public static final long MSG_ERRO_VERIFICA_COMISSAO_LICITACAO = 51238L;

	/**
	 * 51299 falls outside the 27xx run, like the two verification codes above it.
	 */
	public static final long MSG_DATA_DESIGNACAO_INVALIDA_PARA_COMPETENCIA = 51299L;

	/*
	 * DataDesignacaoComissao
	 */
	public java.util.Date getDataDesignacaoComissao();

	public void setDataDesignacaoComissao(java.util.Date dataDesignacaoComissao);

	/*
	 * Exercicio
	 */
	public int getCompetencia();

	/**
	 * Competência is an int here, matching IContrato and IBloqueioOrcamentario.
	 */
	public void setCompetencia(int competencia);

	/*
	 * DataFimPrazoDesignacao
	 */
	public java.util.Date getDataFimPrazoDesignacao();

	public void setDataFimPrazoDesignacao(java.util.Date dataFimPrazoDesignacao);

	/*
	 * id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * Identificado UG
	 */
	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * The column names and values are exposed as two separate String arrays. Nothing in this
	 * interface ties their lengths together.
	 */
	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * Takes no arguments. The date comparison between designation and end is declared as its own
	 * method below, so it can also be called on its own.
	 */
	public void validate() throws SfingeValidateException;

	/*
	 * Verifica se a data de designação da comissão é maior que a data de
	 * extinção. Obs: Método implementado no seu respectivo Bean responsável.
	 */
	public void VerificaDtDesignacaoMaiorDtExtincao() throws SfingeValidateException;

	/*
	 * DescricaoFinalidade
	 */
	public String getDescricaoFinalidade();

	public void setDescricaoFinalidade(String descricaoFinalidade);

	/**
	 * The sequence number is a primitive int, so an unset value reads as 0, not null. A required
	 * check cannot rely on null.
	 */
	public int getNumeroSequencial();

	public void setNumeroSequencial(int numeroSequencial);
	
}
