package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Contrato para representacao sobre o estorno de liquidacao na camada de negocio.
 */
public interface IEstornoLiquidacao {
	/**
	 * Estorno de liquidacao codes run from 2549 to 2568 with gaps; compare by constant, not by
	 * range.
	 */
	public static final long MSG_ESTORNO_LIQUIDACAO_INSERIDO_SUCESSO = 2549L;
	public static final long MSG_ESTORNO_LIQUIDACAO_ALTERADO_SUCESSO = 2550L;
	public static final long MSG_ESTORNO_LIQUIDACAO_EXCLUIDO_SUCESSO = 2551L;
	public static final long MSG_ESTORNO_LIQUIDACAO_ERRO_UNICIDADE = 2552L;
	public static final long MSG_DATA_ESTORNO_OBRIGATORIA = 2553L;
	/**
	 * Message for an estorno dated before its liquidacao; the check needs the linked Liquidacao to
	 * have a date.
	 */
	public static final long MSG_DATA_ESTORNO_MENOR_DATA_LIQUIDACAO = 2554L;
	public static final long MSG_VALOR_ESTORNO_LIQUIDACAO_OBRIGATORIO = 2560L;
	/**
	 * The motivo is mandatory for this estorno, unlike IEstornoPagamento, which has no motivo
	 * field.
	 */
	public static final long MSG_DESCRICAO_MOTIVO_OBRIGATORIA = 2566L;
	public static final long MSG_DATA_ESTORNO_LIQUIDACAO_FORA_COMPETENCIA = 2568L;

	/**
	 * Recupera o valor de competencia.
	 * @return int
	 */
	public int getCompetencia();
	
	/**
	 * Define o valor de competencia.
	 * @param competencia int.
	 */
	public void setCompetencia(int competencia);

	/**
	 * Recupera o valor de dataEstorno.
	 * @return Date
	 */
	public Date getDataEstorno();
	
	/**
	 * Define o valor de dataEstorno.
	 * @param dataEstorno Date.
	 */
	public void setDataEstorno(Date dataEstorno);

	/**
	 * Recupera o valor de descricaoMotivo.
	 * @return String
	 */
	public String getDescricaoMotivo();
	
	/**
	 * Define o valor de descricaoMotivo.
	 * @param descricaoMotivo String.
	 */
	public void setDescricaoMotivo(String descricaoMotivo);

	/**
	 * Recupera o valor de id.
	 * @return long
	 */
	public long getId();
	
	/**
	 * Define o valor de id.
	 * @param id long.
	 */
	public void setId(long id);

	/**
	 * Recupera o valor de liquidacao.
	 * @return Liquidacao
	 */
	public Liquidacao getLiquidacao();
	
	/**
	 * Define o valor de liquidacao.
	 * @param liquidacao Liquidacao.
	 */
	public void setLiquidacao(Liquidacao liquidacao);
	
	/**
	 * Recupera o valor de valorEstornoLiquidacao.
	 * @return double
	 */
	public double getValorEstornoLiquidacao();
	
	/**
	 * Define o valor de valorEstornoLiquidacao.
	 * @param valorEstornoLiquidacao double.
	 */
	public void setValorEstornoLiquidacao(double valorEstornoLiquidacao);
	
	/**
	 * Same identificador contract as the other bean interfaces in this package.
	 */
	public int getIdentificador();
	public void setIdentificador(int identificador);
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


	/**
	 * Valida estado atual dos atributos do bean.
	 */
	public void validate() throws SfingeValidateException;

	/**
	 * Retorna um array com os valores referentes ao objeto da sua entidade na mesma ordem
	 * retornada pelo metodo getColumnNamesForTable
	 * 
	 * @return valores
	 */
	public String[] getValuesForTable();
	
	/**
	 * Retorna um array com os nomes das colunas da tabela correspondente
	 * 
	 * @return nomes das colunas
	 */
	public String[] getColumnNamesForTable();
}
