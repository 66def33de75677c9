package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Business-layer contract for a liquidacao. It links both to an Empenho and, optionally, to a
 * Subempenho.
 */
public interface ILiquidacao {

	/**
	 * These literals have no L suffix; they are int constants widened to long.
	 */
	public static final long MSG_LIQUIDACAO_CADASTRADA_SUCESSO = 5501;
	public static final long MSG_LIQUIDACAO_ALTERADA_SUCESSO = 5502;
	public static final long MSG_LIQUIDACAO_EXCLUIDA_SUCESSO = 5503;
	public static final long MSG_LIQUIDACAO_JA_CADASTRADA = 5504;
	public static final long MSG_DATA_LIQUIDACAO_OBRIGATORIO = 5505;
	public static final long MSG_DT_LIQUIDACAO_MENOR_DT_EMPENHO = 5506;
	public static final long MSG_VALOR_LIQUIDACAO_OBRIGATORIO = 5507;
	/**
	 * Message for a liquidacao that requires a selected subempenho.
	 */
	public static final long MSG_SELECAO_SUBEMPENHO_OBRIGATORIO = 5508;
	public static final long MSG_DATA_LIQUIDACAO_FORA_COMPETENCIA = 5509;
	public static final long MSG_LIQUIDACAO_NAO_ENCONTRADA = 5510;
	public static final long MSG_VERIFICA_LIQUIDACAO = 51136L;
	public static final long MSG_ERRO_VERIFICA_LIQUIDACAO = 51227L;
	/**
	 * Uses 5511 with an L suffix, continuing the 55xx series after 5510.
	 */
	public static final long MSG_DATA_MAIOR_COMPETENCIA = 5511L;
	public static final long MSG_NOTA_LIQUIDACAO_OBRIGATORIO = 51463L;
    /**
	 *
	 *
	 * Retorna o valor de #competencia
	 *
	 */
	int getCompetencia();

	/**
	 *
	 *
	 * Altera o valor de #competencia
	 *
	 * @param competencia
	 */
	void setCompetencia(int competencia);

	/**
	 *
	 *
	 * Retorna o valor de #dataLiquidacao
	 *
	 * @return Retorna A data de ocorrencia da liquidacao.
	 */
	Date getDataLiquidacao();

	/**
	 *
	 *
	 * Altera o valor de #dataLiquidacao
	 *
	 * @param dataLiquidacao
	 */
	void setDataLiquidacao(Date dataLiquidacao);

	/**
	 *
	 *
	 * Retorna o valor de #empenho
	 *
	 * @return Retorna um objeto empenho.
	 */
	Empenho getEmpenho();

	/**
	 *
	 *
	 * Altera o valor de #empenho
	 *
	 * @param empenho
	 */
	void setEmpenho(Empenho empenho);

	/**
	 *
	 *
	 * Retorna o valor de #id
	 *
	 */
	long getId();

	/**
	 *
	 *
	 * Altera o valor de #id
	 *
	 */
	void setId(long id);

	/**
	 *
	 *
	 * Retorna o valor de #subEmpenho
	 *
	 */
	Subempenho getSubEmpenho();

	/**
	 *
	 *
	 * Altera o valor de #subEmpenho
	 *
	 * @param subEmpenho
	 */
	void setSubEmpenho(Subempenho subEmpenho);

	/**
	 *
	 *
	 * Retorna o valor de #valorLiquidacao
	 *
	 * @return Retorna o valorLiquidacao.
	 */
	double getValorLiquidacao();

	/**
	 *
	 *
	 * Altera o valor de #valorLiquidacao
	 *
	 * @param valorLiquidacao
	 */
	void setValorLiquidacao(double valorLiquidacao);

	/**
	 * Same identificador contract as the other bean interfaces in this package.
	 */
	public int getIdentificador();
	public void setIdentificador(int identificador);
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


	/**
	 * Retorna um array com os valores do objeto.
	 * 
	 * @return array com os campos presentes na tabela.
	 */
	
	public String[] getValuesForTable();
	
	/**
	 * Retorna os nomes dos campos da tabela de liquidacao.
	 * 
	 * @return array com os nomes dos campos da tabela.
	 */
	public String[] getColumnNamesForTable();
	/**
	 *
	 *             Valida estado atual dos atributos do bean
	 */
	void validate(int tabela) throws SfingeValidateException;
}
