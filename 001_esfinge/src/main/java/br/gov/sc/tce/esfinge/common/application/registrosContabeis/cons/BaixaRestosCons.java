/*
 * Holds numeric identifiers as public compile-time constants, named for one record type's insert,
 * alter and delete results and its required-field and check outcomes. The compiler copies each
 * value into the code that reads it, so callers see a changed number only after they are
 * recompiled.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class BaixaRestosCons {

	public static final int MSG_INSERTED_BAIXA_RESTOS = 20960;
	public static final int MSG_ALTERED_BAIXA_RESTOS = 20970;
	public static final int MSG_DELETED_BAIXA_RESTOS = 20980;
	public static final int MSG_REQUIRED_RESTO_A_PAGAR = 20990;
	public static final int MSG_REQUIRED_DATA_DE_BAIXA_POR_PAGAMENTO = 21000;
	public static final int MSG_REQUIRED_VALOR_DE_BAIXA_POR_PAGAMENTO = 21010;
	public static final int MSG_REQUIRED_DATA_LIMITE_PARA_PRESTACAO_CONTAS = 21020;
	public static final int MSG_REQUIRED_TIPO_DO_RECURSO_ANTECIPADO = 21030;
	public static final int MSG_NOT_FOUND_BAIXA_PAGAMENTO = 21031;
	public static final int MSG_DATA_BAIXA_PAGAMENTO_FORA_COMPETENCIA = 21032;
	public static final int MSG_DATA_BAIXA_MENOR_DATA_LIMITE = 21033;
	
	/**
	 * Declared long, unlike most of its int neighbours, so an int variable cannot take it without
	 * a cast.
	 */
	public static final long MSG_UNICIDADE_REGISTRO = 1627;
	public static final int MSG_VERIFICA_ESTORNO_PAGAMENTO_RESTOS_PAGAR = 51282;

	public static final long MSG_VERIFICA_CONSISTENCIA_BAIXA_PGTO = 1675;
	
	public static final int MSG_NOTA_LIQUIDACAO_OBRIGATORIO = 51463;
}
