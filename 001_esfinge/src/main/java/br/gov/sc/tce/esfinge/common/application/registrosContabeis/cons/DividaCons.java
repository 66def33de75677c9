/*
 * Names numeric identifiers for one record type's insert, alter and delete results and its
 * required-field, date and not-found checks as public static final constants. They are inlined
 * where they are read, so callers pick up a changed value only after recompiling.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class DividaCons {

	public static final int MSG_INSERTED_DIVIDA = 20530;
	public static final int MSG_ALTERED_DIVIDA = 20540;
	public static final int MSG_DELETED_DIVIDA = 20550;
	public static final int MSG_REQUIRED_NUMERO_CONTRATO_DIVIDA = 20560;
	public static final int MSG_REQUIRED_TIPO_DIVIDA = 20570;
	public static final int MSG_REQUIRED_NUMERO_LEI_AUTORIZATIVA = 20580;
	public static final int MSG_REQUIRED_DATA_LEI_AUTORIZATIVA = 20590;
	public static final int MSG_REQUIRED_NUMERO_CNPJ_CONTRATADO = 20600;
	/**
	 * Follows 20600 by one rather than ten, so the values in this class are not all spaced ten
	 * apart.
	 */
	public static final int MSG_REQUIRED_NUMERO_CNPJ_CPF_CONTRATADO = 20601;
	public static final int MSG_REQUIRED_VALOR_AUTORIZADO = 20610;
	public static final int MSG_REQUIRED_VALOR_CONTRATADO = 20620;
	
	public static final int MSG_DATA_LEI_AUTORIZATIVA_MAIOR_COMPETENCIA = 20591;
	
	public static final int MSG_NOT_FOUND_DIVIDA = 20625;
	
	/**
	 * From here on the members are mostly long, so assigning one to an int variable needs a cast.
	 */
	public static final long MSG_UNICIDADE_REGISTRO = 1636;
	public static final long MSG_DIVIDA_NAO_ENCONTRADO = 1648;
	
	public static final long MSG_DATA_MAIOR_COMPETENCIA = 1426;
	public static final long MSG_TEXTO_JURIDICO_NAO_ENCONTRADO = 20592;
	
	public static final long MSG_CONTRATO_INEXISTENTE_DIVIDA = 51493;
	public static final long MSG_NUMERO_DIVIDA_NAO_INFORMADO = 51494;
}
