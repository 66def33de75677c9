/*
 * Lists numeric identifiers for one record type: insert, alter and delete results in two sets
 * (20700 to 20720 and 1665 to 1667), required-field codes from 20730 to 20811, other codes from
 * 1628 to 1673, and long codes at 51290 and 51307. Every member is a public static final primitive
 * that the compiler copies into callers, so a changed value reaches them only after they are
 * rebuilt.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class RestosaPagarCons {

	public static final int MSG_INSERTED_RESTOS_A_PAGAR = 20700;
	public static final int MSG_ALTERED_RESTOS_A_PAGAR = 20710;
	public static final int MSG_DELETED_RESTOS_A_PAGAR = 20720;
	
	public static final int MSG_INSERTED_RESTOS_A_PAGAR_ANTERIOR = 1665;
	public static final int MSG_ALTERED_RESTOS_A_PAGAR_ANTERIOR = 1666;
	public static final int MSG_DELETED_RESTOS_A_PAGAR_ANTERIOR = 1667;

	public static final int MSG_REQUIRED_EMPENHO = 20730;
	public static final int MSG_REQUIRED_SUB_EMPENHO = 20740;
	public static final int MSG_REQUIRED_ANO_EMPENHO = 20750;
	public static final int MSG_REQUIRED_INDICATIVO_PRESTACAO_CONTAS = 20760;
	public static final int MSG_REQUIRED_NOME_CREDOR = 20770;
	public static final int MSG_REQUIRED_TIPO_PESSOA = 20780;
	public static final int MSG_REQUIRED_CIC_CREDOR = 20790;
	public static final int MSG_REQUIRED_VALOR_RESTOS_PROCESSADOS = 20800;
	public static final int MSG_REQUIRED_VALOR_RESTOS_NAO_PROCESSADOS = 20810;
	
	public static final int MSG_REQUIRED_VALORPROC_OU_VALORNOPROC = 20811;
	
	public static final long MSG_UNICIDADE_REGISTRO = 1628;
	public static final long MSG_RESTOS_A_PAGAR_NAO_ENCONTRADO = 1629;
	public static final int  MSG_REQUIRED_ORGAO_UNID_ORCAMENTARIA = 1662;
	public static final int	 MSG_INVALID_CIC_CREDOR = 1663; 
	public static final int  MSG_INVALID_ANO_EMPENHO = 1664 ;
	public static final int MSG_ANO_EMPENHO_MAIOR_IGUAL_COMPETENCIA = 1668;
	
	public static final int MSG_SOMA_VALOR_TRANSFERIDO_MAIOR_LIQUIDO = 1669;
	public static final int MSG_ERRO_RESTOS_PAGAR = 1670;
	
	public static final int MSG_VALOR_CANCELADO_PROCESSADO_MAIOR_ORIUNDO_EMPENHO = 1671;
	public static final int MSG_VALOR_CANCELADO_NAOPROCESSADO_MAIOR_ORIUNDO_EMPENHO = 1672;
	
	
	/**
	 * Shares its name with BaixaRestosCons.MSG_VERIFICA_CONSISTENCIA_BAIXA_PGTO but holds 1673 as
	 * an int, while that one holds 1675 as a long, so the two are not interchangeable.
	 */
	public static final int MSG_VERIFICA_CONSISTENCIA_BAIXA_PGTO = 1673;
	
	
	public static final long MSG_ERRO_ANO_EMPENHO_DEVE_SER_MENOR_INICIO_SISTEMA = 51290;
	
	public static final long MSG_ERRO_SUB_EMPENHO_JA_CADASTRADO = 51307;
}
