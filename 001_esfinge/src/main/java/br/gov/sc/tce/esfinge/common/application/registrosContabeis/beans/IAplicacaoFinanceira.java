/*
 * Integer message codes for financial application records, grouped in the 512xx range noted in the
 * Javadoc; the values run from 51263 to 51274 and are not declared in numeric order.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

/**
 * 
 * Interface com os scripts de Mensagens
 * de AplicacaoFinanceira.
 * Faixa 512xx
 * 
 */

public interface IAplicacaoFinanceira {
	
	public static final int MSG_APLICACAO_FINANCEIRA_INSERIDO_SUCESSO = 51273;
	
	public static final int MSG_APLICACAO_FINANCEIRA_ALTERADO_SUCESSO = 51272;
	
	public static final int MSG_APLICACAO_FINANCEIRA_EXCLUIDO_SUCESSO = 51271;  
	
	public static final int MSG_ANO_MES_OBRIGATORIO = 51268;
	
	public static final int MSG_CODIGO_CONTA_OBRIGATORIO = 51263; 
	
	public static final int MSG_CAMPO_VALOR_OBRIGATORIO = 51269;
	
	public static final int MSG_CONTA_CONTABIL_OBRIGATORIO = 51270;
	
	public static final int MSG_APLICACAO_FINANCEIRA_ERRO_UNICIDADE = 51274;

}
