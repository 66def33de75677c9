/*
 * Holds the numeric identifiers for one record type: insert, alter and delete results stepping by
 * ten from 20270, required-field codes, and a later block from 51143 to 51491 for balance,
 * control-number, sequence and account-class checks. Every member is a public static final
 * primitive. The values are therefore copied into callers at compile time, and the class has no
 * behaviour of its own.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.cons;

public class LancamentoContabilCons {

	public static final int MSG_INSERTED_LANCAMENTO_CONTABIL = 20270;
	public static final int MSG_ALTERED_LANCAMENTO_CONTABIL = 20280;
	public static final int MSG_DELETED_LANCAMENTO_CONTABIL = 20290;
	public static final int MSG_REQUIRED_CONTA_CONTABIL = 20300;
	public static final int MSG_REQUIRED_NUMERO_SLIP = 20310;
	public static final int MSG_REQUIRED_NUMERO_SEQUENCIAL = 20320;
	public static final int MSG_REQUIRED_TIPO_LANCAMENTO = 20330;
	public static final int MSG_REQUIRED_TIPO_MOVIMENTO = 20340;
	public static final int MSG_REQUIRED_DATA_LANCAMENTO = 20350;
	public static final int MSG_REQUIRED_DATA_LANCAMENTO_ANT_SUP_COMPETENCIA = 20351;
	public static final int MSG_REQUIRED_VALOR_LANCAMENTO = 20360;
	
	public static final int MSG_FEATURE_NOT_ALLOWED = 21110;
	public static final int MSG_INVALID_TIPO_MOVIMENTO = 21120;
	 
	public static final long MSG_UNICIDADE_REGISTRO = 1643;
	public static final long MSG_CONTA_CONTABIL_DEVE_SER_SINTETICA = 51235;
	public static final long MSG_MUNEROCONTROLE_USADO_EM_OUTRA_DATA = 51418;
	public static final int MSG_REQUIRED_HISTORICO_LANCAMENTO = 51419;
	public static final int MSG_REQUIRED_NUMERO_CONTROLE = 51420;
	public static final int MSG_SOMA_DEB_DIF_SOMA_CRED_PU = 51421;
	public static final int MSG_ERRO_VERIFICACAO_LANCAMENTO_CONTABIL_PU = 51143;
	public static final long MSG_VERIFICA_LANCAMENTO_CONTABIL_POSSUI_EMPENHO = 51422;
	/**
	 * Named for a sequence number at or below zero; it is declared int, while several constants in
	 * this same block are long.
	 */
	public static final int MSG_ERRO_NUMERO_SEQUENCIAL_MENOR_OU_IGUAL_A_ZERO = 51423; 
	public static final long MSG_VERIFICA_BALANCEAMENTO_LANCAMENTO_CONTABIL_ABERTURA_ENCERRAMENTO = 51424;
	public static final int MSG_VERIFICA_EXISTENCIA_LANCAMENTO = 51425;
	
	public static final int MSG_REQUIRED_INDICATIVO_ESTORNO_LANCAMENTO = 51485;
	public static final int MSG_REQUIRED_ESPECIFICACAO_CLASSE_CONTAS = 51486;
	public static final int MSG_ESPECIFICACAO_CLASSE_CONTAS_INVALIDA = 51487;
	
	public static final int MSG_CAMPO_CONTACONTABIL_NAO_INFORMADO = 51491;
}
