/*
 * Constants for the single chart of accounts: top-level digits, numeric prefixes, expected
 * lengths, one message code, and three synthetic account codes built by string concatenation.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

public interface IContaContabilPlanoUnico {

	public static final int CONTA_DESPESA = 3;
	public static final int CONTA_RECEITA = 4;
    public static final int CONTA_DEDUCAO_RECEITA = 9;
    
    public static final int PREFIXO_CONTA_DESPESA_ORCAMENTARIA = 511;
    public static final int PREFIXO_CONTA_CREDITO_DISPONIVEL = 29211;
    public static final int PREFIXO_CONTA_CREDITO_EMPENHADO_A_LIQUIDAR = 2921301;

    public static final String MAX_SUFIX_CONTA_CONTABIL_SINTETICA = ".0.0.0.0.00.00";

    /**
     * The int is concatenated with the suffix, so 3 gives "3.0.0.0.0.00.00": 15 characters
     * (TAMANHO_CONTA_RECEITA_DESPESA_FORMATADA) and 9 digits (TAMANHO_CONTA_RECEITA_DESPESA).
     */
    public static final String CONTA_CONTABIL_PLANO_UNICO_DESPESA = CONTA_DESPESA+MAX_SUFIX_CONTA_CONTABIL_SINTETICA;
    public static final String CONTA_CONTABIL_PLANO_UNICO_RECEITA = CONTA_RECEITA+MAX_SUFIX_CONTA_CONTABIL_SINTETICA;
    /**
     * With 9 this gives "9.0.0.0.0.00.00", which has the same 15-character, 9-digit shape as the
     * other two.
     */
    public static final String CONTA_CONTABIL_PLANO_UNICO_DEDUCAO_RECEITA = CONTA_DEDUCAO_RECEITA+MAX_SUFIX_CONTA_CONTABIL_SINTETICA;
    public static final int TAMANHO_CONTA_RECEITA_DESPESA_FORMATADA = 15;
    
    public static final int TAMANHO_CONTA_RECEITA_DESPESA = 9;
    
  	public static final int MSG_CONTA_IMPROPRIA_OPERACAO_PLANO_UNICO = 51320;
    
}
