/*
 * Six long message codes for verification checks on accounting movements in the single chart of
 * accounts, numbered consecutively from 51328 to 51333.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

public interface IMovimentoContabilPlanoUnico {

	public static final long MSG_VERIFICA_APURACAO_RESULTADO_DESPESA_ORC = 51328L;
	public static final long MSG_VERIFICA_DOTACAO_EMPENHO_CONTABILIZADA_CREDITO_DISPONIVEL = 51329L;
	public static final long MSG_VERIFICA_DOTACAO_BLOQUEIO_CONTABILIZADA_CREDITO_DISPONIVEL = 51330L;
	public static final long MSG_VERIFICA_MOVIMENTO_CONTABIL_POSSUI_EMPENHO = 51331L;
	public static final long MSG_VERIFICA_CONTABILIZACAO_RESTOS_A_PAGAR = 51332L;
	public static final long MSG_VERIFICA_CONTABILIZACAO_DESPESA_EMPENHADA_NAO_LIQUIDADA = 51333L;
	
}
