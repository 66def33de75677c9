/*
 * Declares the contract for a subempenho linked to an Empenho, carrying its own number, value,
 * emission date and history text. It also declares message codes, accessors, table-row methods and
 * a validate that throws SfingeValidateException on a broken rule.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface ISubempenho {

	/**
	 * final fixes only the array reference, not its two entries (both 500), so writing into the
	 * array changes it for every reader of the constant.
	 */
	public static final int[] TAMANHO_COLUNAS = { 500, 500 };


	
	public static final long MSG_INSERIDO_SUCESSO = 5217L;

	public static final long MSG_ALTERADO_SUCESSO = 5218L;

	public static final long MSG_EXCLUIDO_SUCESSO = 5219L;

	public static final long MSG_ERRO_UNICIDADE = 5220L;

	public static final long MSG_NUMERO_SUBEMPENHO_OBRIGATORIO = 5221L;

	public static final long MSG_VALOR_SUBEMPENHO_OBRIGATORIO = 5222L;

	public static final long MSG_DATA_EMISSAO_OBRIGATORIO = 5223L;

	public static final long MSG_DATA_EMISSAO_MENOR_DATA_EMPENHO = 5224L;

	public static final long MSG_INTEGRIDADE_LIQUIDACAO = 5225L;

	public static final long MSG_INTEGRIDADE_PAGAMENTO_EMPENHO = 5226L;

	public static final long MSG_EMPENHO_TIPO_EMPENHO_INVALIDO = 5227L;

	public static final long MSG_CAMPO_DESCRICAO_HISTORICO_OBRIGATORIO = 5229L;
	
	public static final long MSG_INTEGRIDADE_RESTOS_A_PAGAR = 5230L;
	
	public static final long MSG_DATA_EMISSAO_FORA_COMPETENCIA = 5233L;
	
	public static final long MSG_EMPENHO_LIQUIDACAO = 5234L;
	
	/**
	 * Code 1632 stands apart from the 52xx block the other constants use. 5228, 5231 and 5232 do
	 * not appear in this list.
	 */
	public static final long MSG_SUB_EMPENHO_NAO_ENCONTRADO = 1632L;
	
	public static final long MSG_EMPENHO_NAO_DEVE_SER_ORDINARIO = 5235L;
	

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataEmissao();

	public void setDataEmissao(Date dataEmissao);

	public String getDescricaoHistorico();

	public void setDescricaoHistorico(String descricaoHistorico);

	public Empenho getEmpenho();

	public void setEmpenho(Empenho empenho);

	public long getId();

	public void setId(long id);

	/**
	 * The number is a long, and PagamentoEmpenho.gerarChave appends it as the subempenho segment
	 * of the payment key.
	 */
	public long getNumeroSubempenho();

	public void setNumeroSubempenho(long numeroSubempenho);

	public double getValorSubempenho();

	public void setValorSubempenho(double valorSubempenho);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	public void validate() throws SfingeValidateException;

}
