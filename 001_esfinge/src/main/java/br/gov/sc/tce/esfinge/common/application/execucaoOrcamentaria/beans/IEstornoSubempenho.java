package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Business-layer contract for an estorno of a subempenho; it is tied to the Subempenho returned by
 * getSubempenho.
 */
public interface IEstornoSubempenho {
    public static final long MSG_INSERIDO_SUCESSO = 5209L;
    public static final long MSG_ALTERADO_SUCESSO = 5210L;
    public static final long MSG_EXCLUIDO_SUCESSO = 5211L;
    public static final long MSG_ERRO_UNICIDADE = 5212L;
    /**
     * Codes 5209 to 5216 are sequential; the motivo and competencia codes jump to 5228 and 5231.
     */
    public static final long MSG_NUMERO_ESTORNO_SUBEMPENHO_OBRIGATORIO = 5213L;
    public static final long MSG_DATA_ESTORNO_OBRIGATORIO = 5214L;
    /**
     * Message for an estorno dated before its subempenho, so the linked Subempenho must be set
     * before validation.
     */
    public static final long MSG_DATA_ESTORNO_MENOR_DATA_SUBEMPENHO = 5215L;
    public static final long MSG_VALOR_ESTORNO_SUBEMPENHO_OBRIGATORIO = 5216L;
    public static final long MSG_CAMPO_DESCRICAO_MOTIVO_ESTORNO_OBRIGATORIO = 5228L;
	/**
	 * This line is indented with a tab while the lines around it use spaces; the value still
	 * belongs to this interface's series.
	 */
	public static final long MSG_DATA_ESTORNO_FORA_COMPETENCIA = 5231L;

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
     * Retorna o valor de #dataEstorno
     *
     * @return Retorna A data de ocorrencia do estorno.
     */
    Date getDataEstorno();

    /**
     *
     *
     * Altera o valor de #dataEstorno
     *
     * @param dataEstorno
     */
    void setDataEstorno(Date dataEstorno);

    /**
     *
     *
     * Retorna o valor de #descricaoMotivoEstorno
     *
     * @return Motivo do estorno do subempenho.
     */
    String getDescricaoMotivoEstorno();

    /**
     *
     *
     * Altera o valor de #descricaoMotivoEstorno
     *
     * @param descricaoMotivoEstorno
     */
    void setDescricaoMotivoEstorno(String descricaoMotivoEstorno);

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
     * Retorna o valor de #numeroEstornoSubempenho
     *
     * @return Numero de ocorrencia do estornoSubempenho.
     */
    long getNumeroEstornoSubempenho();

    /**
     *
     *
     * Altera o valor de #numeroEstornoSubempenho
     *
     * @param numeroEstornoSubempenho
     */
    void setNumeroEstornoSubempenho(long numeroEstornoSubempenho);

    /**
     *
     *
     * Retorna o valor de #subempenho
     *
     */
    Subempenho getSubempenho();

    /**
     *
     *
     * Altera o valor de #subempenho
     *
     * @param subempenho
     */
    void setSubempenho(Subempenho subempenho);

    /**
     *
     *
     * Retorna o valor de #valorEstornoSubempenho
     *
     * @return Retorna o valorEstornoSubempenho.
     */
    double getValorEstornoSubempenho();

    /**
     *
     *
     * Altera o valor de #valorEstornoSubempenho
     *
     * @param valorEstornoSubempenho
     */
    void setValorEstornoSubempenho(double valorEstornoSubempenho);

    /**
     * Same identificador contract as the other bean interfaces in this package.
     */
    public int getIdentificador();
    public void setIdentificador(int identificador);
    public String getIdentificadorAttributeName();
    public int getIdentificadorUnidadeGestora();
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	/**
	 * Metodo responsavel por customizar a forma como os atributos
	 * serao apresentados em forma de tabela. Sendo os atributos
	 * representados por cada elemento do array de String.
	 * 
	 * @return Array com a ordem dos nomes dos atributos.
	 */
	public String[] getColumnNamesForTable();
	
	/**
	 * Metodo responsavel por customizar a forma como os valores
	 * dos atributos serao apresentados em forma de tabela. Sendo
	 * os valores dos atributos representados por cada elemento  
	 * do array de String. 
	 * 
	 * @return Array com os valores dos atributos.
	 */
	public String[] getValuesForTable();
	
	/**
	 * @throws SfingeValidateException Verifica se os atributos estao abaixo do nivel
	 *                        minimo de valor requerido.
	 */
	 void validate() throws SfingeValidateException;
}
