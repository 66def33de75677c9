/*
 * Lists numeric identifiers for one record type's insert, alter and delete results and its
 * required-value and movement-type checks as compile-time constants copied into their readers.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class MovimentoContabilCons {

	public static final int MSG_INSERTED_MOVIMENTO_CONTABIL = 20190;
	public static final int MSG_ALTERED_MOVIMENTO_CONTABIL = 20200;
	public static final int MSG_DELETED_MOVIMENTO_CONTABIL = 20210;
	public static final int MSG_REQUIRED_CONTA_CONTABIL = 20220;
	public static final int MSG_REQUIRED_TIPO_MOVIMENTO_CONTABIL = 20230;
	public static final int MSG_REQUIRED_DATA_MES_ANO = 20240;
	public static final int MSG_REQUIRED_VALOR_DEBITO_CREDITO = 20250;

	
	public static final int MSG_REQUIRED_VALOR_DEBITO_CREDITO_OBRIGATORIO = 20251;
	
	/**
	 * Takes 1044, far below the 20190 to 21100 range of the int values around it.
	 */
	public static final int MSG_REQUIRED_VALOR_CREDITO = 1044;
	
	public static final int MSG_FEATURE_NOT_ALLOWED = 21090;
	public static final int MSG_INVALID_TIPO_MOVIMENTO = 21100;
	 
	public static final long MSG_UNICIDADE_REGISTRO = 1646;
}
