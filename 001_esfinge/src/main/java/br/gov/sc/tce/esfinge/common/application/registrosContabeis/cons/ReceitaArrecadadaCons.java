/*
 * Holds numeric identifiers for one record type's insert, alter and delete results and its
 * required-field checks, running from 20440 to 20520 by tens with 20501 added. It also holds long
 * codes for missing month data, a general error, uniqueness, year-month and deduction-type checks.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class ReceitaArrecadadaCons {

	public static final int MSG_INSERTED_RECEITA_ARRECADADA = 20440;
	public static final int MSG_ALTERED_RECEITA_ARRECADADA = 20450;
	public static final int MSG_DELETED_RECEITA_ARRECADADA = 20460;
	public static final int MSG_REQUIRED_ESPECIFICACAO_RECEITA = 20470;
	public static final int MSG_REQUIRED_INDICADOR_USO = 20480;
	public static final int MSG_REQUIRED_ESPECIFICACAO_FONTE_RECURSO = 20490;
	public static final int MSG_REQUIRED_GRUPO_FONTE_RECURSO = 20500;
	/**
	 * 20501 sits one past 20500 and before 20510, off the step of ten used around it.
	 */
	public static final int MSG_REQUIRED_DETALHAMENTO_DESTINACAO_RECURSO = 20501;
	public static final int MSG_REQUIRED_DATA_MES_ANO = 20510;
	public static final int MSG_REQUIRED_VALOR_ARRECADADO = 20520;
	
	public static final long MSG_AUSENCIA_DADOS_MES = 20521;
	
	public static final long MSG_ERRO_RECEITA_ARRECADADA = 20522;
	
	public static final long MSG_UNICIDADE_REGISTRO = 1650;
	
	public static final long MSG_ANO_MES_INVALIDO = 51098;
	
	public static final long MSG_TIPO_DEDUCAO_RECEITA_OBRIGATORIO = 51314;
}
