/*
 * Gathers numeric identifiers for one record type's insert, alter and delete results and its
 * required-field, date-range and cross-record comparison checks as public static final constants.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class MovimentoDividaCons {

	public static final int MSG_INSERTED_MOVIMENTO_DIVIDA = 20630;
	public static final int MSG_ALTERED_MOVIMENTO_DIVIDA = 20640;
	public static final int MSG_DELETED_MOVIMENTO_DIVIDA = 20650;
	public static final int MSG_REQUIRED_DIVIDA = 20660;
	public static final int MSG_REQUIRED_TIPO_MOVIMENTO_DIVIDA = 20670;
	public static final int MSG_REQUIRED_DATA_MOVIMENTO = 20680;
	public static final int MSG_REQUIRED_VALOR_MOVIMENTACAO = 20690;
	
	/**
	 * From here the values are long, while the block above is int, so these need a long variable
	 * or a cast to int.
	 */
	public static final long MSG_UNICIDADE_REGISTRO = 1649;
	public static final long MSG_REGISTRO_FORA_COMPETENCIA = 1311;
	
	public static final long MSG_DATA_MOVIMENTO_MAIOR_LEI_AUTORIZATIVA_ATE_COMPETENCIA_INVALIDA = 20691;
	
	public static final long MSG_MOVIMENTO_DIVIDA_DIFERE_MOVIMENTO_CONTABIL = 51275;
	public static final long MSG_MOVIMENTO_DIVIDA_DIFERE_MOVIMENTO_CONTABIL_MUNICIPIO_2008 = 51324;
}
