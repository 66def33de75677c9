/*
 * Declares five int identifiers, stepping by ten from 21040 to 21080, for one record type's
 * insert, alter and delete results and two required-field checks.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class PrestacaoContasAntecipadoCons {

	public static final int MSG_INSERTED_PRESTACAO_CONTAS_ANTECIPADO = 21040;
	public static final int MSG_ALTERED_PRESTACAO_CONTAS_ANTECIPADO = 21050;
	public static final int MSG_DELETED_PRESTACAO_CONTAS_ANTECIPADO = 21060;
	public static final int MSG_REQUIRED_RESTO_A_PAGAR = 21070;
	public static final int MSG_REQUIRED_DATA_PRESTACAO_CONTAS = 21080;
}
