/*
 * Collects numeric identifiers for the outcomes of one record type's checks: required fields,
 * invalid values, insert, alter and delete results, lookups that find nothing, and rules tying a
 * record to a superior one or to bank data. The members hold no state and run no code. Each is a
 * compile-time constant that the compiler copies into the code that reads it. Some are int and
 * others long, so the declared type, not the size of the number, decides which variable can hold
 * one.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class ContaContabilCons {

	public static final int MSG_REQUIRED_DATA_ANO_CRIACAO = 20010;
	public static final int MSG_REQUIRED_CODIGO_CONTA = 20020;
	public static final int MSG_REQUIRED_NOME_CONTA = 20030;
	public static final int MSG_REQUIRED_INDICATIVO_CONTA_ANALITICA = 20040;
	public static final int MSG_REQUIRED_DESCRICAO_CONTA = 20050;
	public static final int MSG_REQUIRED_NUMERO_NIVEL = 20060;
	public static final int MSG_REQUIRED_NATUREZA_SALDO = 20070;
	public static final int MSG_REQUIRED_TIPO_CONTA_CONTABIL = 20080;
	public static final int MSG_REQUIRED_ELENCO_CONTA_PADRAO = 20090;
	public static final int MSG_REQUIRED_CONTA_SUPERIOR = 20100;

	public static final int MSG_REQUIRED_CODIGO_BANCO = 20130;
	public static final int MSG_REQUIRED_CODIGO_AGENCIA_BANCARIA = 20140;
	public static final int MSG_REQUIRED_CODIGO_CONTA_BANCARIA = 20150;

	public static final int MSG_INVALID_CONTA_SUPERIOR = 20110;
	public static final int MSG_INVALID_COMPETENCIA_TIPO_CONTA_CONTABIL = 20120;

	public static final int MSG_INSERTED_CONTA_CONTABIL = 20160;
	public static final int MSG_ALTERED_CONTA_CONTABIL = 20170;
	public static final int MSG_DELETED_CONTA_CONTABIL = 20180;

	/**
	 * Values off the step of ten, such as 20015 here and 20045 below, fall between neighbours like
	 * 20010 and 20020, so a new value has to be checked against the whole class rather than just
	 * the next free step.
	 */
	public static final int MSG_INVALID_DATA_ANO_CRIACAO = 20015;
	
		
	public static final int MSG_INVALID_INDICATIVO_CONTA_ANALITICA = 20045;
	
	public static final int MSG_NOT_FOUND_CONTA_CONTABIL = 20155;
	
	public static final int MSG_DELETED_ERROR_CONTA_FILHA_ASSOCIADA = 20181;
	public static final int MSG_DELETED_ERROR_REGISTRO_ASSOCIAD0 = 20182;
	
	public static final long MSG_UNICIDADE_REGISTRO = 1633;
	
	public static final long MSG_CONTA_CONTABIL_NAO_ENCONTRADO = 1640;
	
	public static final long MSG_CONTA_CONTABIL_DADOS_BANCARIOS_RELACIONADOS_PAGAMENTO_EMPENHO_ALTERACAO = 20183;
	public static final long MSG_CONTA_CONTABIL_DADOS_BANCARIOS_RELACIONADOS_PAGAMENTO_EMPENHO_EXCLUSAO = 20184;
	public static final int MSG_IND_CONTA_ANALITICA_POR_TIPO_CONTA_CONTABIL_INVALIDO = 20187;
	public static final long MSG_CONTA_CONTABIL_ELENCO_CONTA_PADRAO_ANALITICA = 20185;
	public static final long MSG_CONTA_CONTABIL_SUPERIOR_NAO_ENCONTRADO = 20186;
	public static final long MSG_CONTA_CONTABIL_SUPERIOR_MAIOR_QUE_ATUAL = 51122;
	public static final long MSG_CONTA_CONTABIL_SUPERIOR_DEVE_SER_SINTETICA = 20188;
	public static final int MSG_AUSENCIA_DADOS_PLANO_CONTABIL = 20191;
	public static final int MSG_ERRO_CONTA_CONTABIL = 20189;
	public static final long MSG_CONTA_NAO_ANALITICA_VINCULADA_NAO_VINCULADA = 51242;
	/**
	 * Holds 51102, the same value as MovimentoBensCons.MSG_CONTA_ANALITICA_INVALIDA, so the number
	 * alone does not show which of the two constants produced it.
	 */
	public static final long MSG_CONTA_NAO_ANALITICA = 51102;
}
