/*
 * Keeps numeric identifiers for one record type's insert, alter and delete results and its
 * required-field and date-range checks as compile-time constants that callers inline.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class NaoProcesParaProcesCons {

	public static final int MSG_INSERTED_NAO_PROCES_PARA_PROCES = 20820;
	public static final int MSG_ALTERED_NAO_PROCES_PARA_PROCES = 20830;
	public static final int MSG_DELETED_NAO_PROCES_PARA_PROCES = 20840;
	public static final int MSG_REQUIRED_RESTO_A_PAGAR = 20850;
	public static final int MSG_REQUIRED_DATA_DA_TRANSFERENCIA = 20860;
	public static final int MSG_REQUIRED_VALOR_DA_TRANSFERENCIA = 20870;
	
	public static final int MSG_DATA_DA_TRANSFERENCIA_FORA_COMPETENCIA = 20821;
	
	/**
	 * The only long member here; the rest are int.
	 */
	public static final long MSG_UNICIDADE_REGISTRO = 1652;
}
