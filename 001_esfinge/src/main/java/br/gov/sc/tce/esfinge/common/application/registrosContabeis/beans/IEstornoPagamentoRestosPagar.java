/*
 * Integer message codes for payment-reversal operations, all in the range 51276 to 51284.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

public interface IEstornoPagamentoRestosPagar {

	/**
	 * EstornoPagamentoRestosPagar.validate throws with this code only after the amount code,
	 * because it tests the amount before the date.
	 */
	public static final int MSG_ESTORNO_PAGAMENTO_DATA_OBRIGATORIO = 51276;
	public static final int MSG_ESTORNO_PAGAMENTO_VALOR_OBRIGATORIO = 51277;
	public static final int MSG_ESTORNO_PAGAMENTO_DATA_ESTORNO_MENOR_DATA_BAIXA = 51283;
	public static final int MSG_ESTORNO_PAGAMENTO_DATA_ESTORNO_PERIODO_COMP = 51284;
	public static final int MSG_ESTORNO_PAGAMENTO_EXCLUIDO_SUCESSO = 51278;
	public static final int MSG_ESTORNO_PAGAMENTO_ALTERADO_SUCESSO = 51279;
	public static final int MSG_ESTORNO_PAGAMENTO_INSERIDO_SUCESSO = 51280;
	public static final int MSG_ESTORNO_PAGAMENTO_ERRO_UNICIDADE = 51281;
	
}
