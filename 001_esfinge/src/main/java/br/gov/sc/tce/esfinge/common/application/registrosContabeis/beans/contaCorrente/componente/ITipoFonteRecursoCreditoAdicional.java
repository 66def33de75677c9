/*
 * Integer codes 1 through 6 for the source of an additional credit, numbered consecutively from
 * SUPERAVIT_FINANCEIRO to CONVENIO.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

public interface ITipoFonteRecursoCreditoAdicional {

	public static final int SUPERAVIT_FINANCEIRO = 1;
	public static final int EXCESSO_ARRECADACAO = 2;
	public static final int ANULACAO_CREDITOS_ORDINARIOS = 3;
	public static final int OPERACOES_CREDITO = 4;
	public static final int ANULACAO_RESERVA_CONTINGENCIA = 5;
	public static final int CONVENIO = 6;
}
