/*
 * Groups numeric identifiers for one record type's insert, alter and delete results and its
 * required-value and date checks as public static final constants, with no state or behaviour.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class CancelaRestosCons {

	public static final int MSG_INSERTED_CANCELA_RESTOS = 20880;
	public static final int MSG_ALTERED_CANCELA_RESTOS = 20890;
	public static final int MSG_DELETED_CANCELA_RESTOS = 20900;
	public static final int MSG_REQUIRED_RESTO_A_PAGAR = 20910;
	public static final int MSG_REQUIRED_DATA_DO_CANCELAMENTO = 20920;
	public static final int MSG_REQUIRED_VALOR_CANCELADO_DE_PROCESSADO = 20930;
	public static final int MSG_REQUIRED_VALOR_CANCELADO_DE_NAO_PROCESSADO = 20940;
	public static final int MSG_REQUIRED_MOTIVO_DO_CANCELAMENTO = 20950;
	public static final int MSG_REQUIRED_VALORES = 20951;
	
	public static final int MSG_CHAVE_UNICA_VIOLADA = 20002;	
	
	/**
	 * Declared long, unlike the int constants around it, so an int variable cannot take it without
	 * a cast.
	 */
	public static final long MSG_UNICIDADE_REGISTRO = 1637;
	public static final int MSG_DATA_DO_CANCELAMENTO_FORA_COMPETENCIA = 1639;
}
