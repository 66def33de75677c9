package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Business-layer contract for an estorno of an empenho; it links to its Empenho through
 * getEmpenho.
 */
public interface IEstornoEmpenho {

	/**
	 * Codes 5200 to 5208 skip 5202; the later codes jump to the 51xxx range.
	 */
	public static final long MSG_INSERIDO_SUCESSO = 5200L;
	public static final long MSG_ALTERADO_SUCESSO = 5201L;
	public static final long MSG_EXCLUIDO_SUCESSO = 5203L;
	public static final long MSG_ERRO_UNICIDADE = 5204L;
	public static final long MSG_NUMERO_ESTORNO_OBRIGATORIO = 5205L;
	public static final long MSG_DATA_ESTORNO_OBRIGATORIO = 5206L;
	/**
	 * Message for an estorno dated earlier than its empenho; the date stored on the estorno is
	 * compared against the linked empenho.
	 */
	public static final long MSG_DATA_ESTORNO_MENOR_DATA_EMPENHO = 5207L;
	public static final long MSG_VALOR_ESTORNO_OBRIGATORIO = 5208L;
	/**
	 * Uses a 51xxx code although the estorno codes above are 52xx.
	 */
	public static final long MSG_DATA_ESTORNO_FORA_COMPETENCIA = 51093L;
	public static final long MSG_DESCRICAO_ESTORNO_OBRIGATORIO = 51094L;

	/**
	 * Recupera o valor de competencia.
	 * 
	 * @return int
	 */
	int getCompetencia();

	/**
	 * Define o valor de competencia.
	 * 
	 * @param competencia
	 *            int.
	 */
	void setCompetencia(int competencia);

	/**
	 * Recupera o valor de dataEstorno.
	 * 
	 * @return Date
	 */
	Date getDataEstorno();

	/**
	 * Define o valor de dataEstorno.
	 * 
	 * @param dataEstorno
	 *            Date.
	 */
	void setDataEstorno(Date dataEstorno);

	/**
	 * Recupera o valor de descricaoMotivoEstorno.
	 * 
	 * @return String
	 */
	String getDescricaoMotivoEstorno();

	/**
	 * Define o valor de descricaoMotivoEstorno.
	 * 
	 * @param descricaoMotivoEstorno
	 *            String.
	 */
	void setDescricaoMotivoEstorno(String descricaoMotivoEstorno);

	/**
	 * Recupera o valor de empenho.
	 * 
	 * @return Empenho
	 */
	Empenho getEmpenho();

	/**
	 * Define o valor de empenho.
	 * 
	 * @param empenho
	 *            Empenho.
	 */
	void setEmpenho(Empenho empenho);

	/**
	 * Recupera o valor de id.
	 * 
	 * @return long
	 */
	long getId();

	/**
	 * Define o valor de id.
	 * 
	 * @param id
	 *            long.
	 */
	void setId(long id);

	/**
	 * Recupera o valor de numeroEstorno.
	 * 
	 * @return long
	 */
	long getNumeroEstorno();

	/**
	 * Define o valor de numeroEstorno.
	 * 
	 * @param numeroEstorno
	 *            long.
	 */
	void setNumeroEstorno(long numeroEstorno);

	/**
	 * Recupera o valor de valorEstorno.
	 * 
	 * @return double
	 */
	double getValorEstorno();

	/**
	 * Define o valor de valorEstorno.
	 * 
	 * @param valorEstorno
	 *            double.
	 */
	void setValorEstorno(double valorEstorno);
	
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

	/**
	 * Same identificador contract as the other bean interfaces in this package.
	 */
	public int getIdentificador();
	public void setIdentificador(int identificador);
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


	/**
	 * 
	 *             Valida estado atual dos atributos do bean
	 */
	void validate() throws SfingeValidateException;
}
