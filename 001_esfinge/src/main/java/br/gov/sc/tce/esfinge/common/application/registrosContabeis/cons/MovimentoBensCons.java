/*
 * Defines numeric identifiers for one record type's insert, alter and delete results and its
 * required-field, year-month and account checks as public static final constants.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class MovimentoBensCons {

	public static final int MSG_INSERTED_MOVIMENTO_BENS = 20370;
	public static final int MSG_ALTERED_MOVIMENTO_BENS = 20380;
	public static final int MSG_DELETED_MOVIMENTO_BENS = 20390;
	public static final int MSG_REQUIRED_CONTA_CONTABIL = 20400;
	public static final int MSG_REQUIRED_DATA_MES_ANO = 20410;
	public static final int MSG_REQUIRED_TIPO_MOVIMENTO_BENS = 20420;
	public static final int MSG_REQUIRED_VALOR_MOVIMENTO = 20430;
	
	
	public static final long MSG_UNICIDADE_REGISTRO = 1645;
	public static final long MSG_ANO_MES_INVALIDO = 51097;
	public static final long MSG_CONTA_ANALITICA_FALSA = 51099;
	public static final long MSG_ANO_MES_FORA_COMPETENCIA = 51100;
	/**
	 * Holds 51102, the same value as ContaContabilCons.MSG_CONTA_NAO_ANALITICA, so the two compare
	 * equal wherever both are read.
	 */
	public static final long MSG_CONTA_ANALITICA_INVALIDA = 51102;
	
	public static final long MSG_VALOR_DEBITO_CREDITO_NULO = 51208;
}
