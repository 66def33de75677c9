/*
 * Integer codes for the kind of unidade gestora, from PREFEITURA (1) to OUTRA (23). The values run
 * consecutively without gaps, so every code declared here lies in the range 1 to 23.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

public interface ITipoEspecificacaoUnidadeGestora {

	public static final int PREFEITURA = 1;
	public static final int CAMARA = 2;
	public static final int FUNDO_SAUDE = 3;
	public static final int FUNDO_ASS_SOCIAL = 4;
	public static final int FUNDO_INF_ADOLESC = 5;
	public static final int FUNDO_EDUCACAO = 6;
	/**
	 * Codes 7 through 20 carry the FUND_ prefix, while 3 through 6 use FUNDO_. Search both
	 * spellings when looking for a constant.
	 */
	public static final int FUND_AUTARQ_PREVID = 7;
	public static final int FUND_AUTARQ_ASS_SERV = 8;
	public static final int FUND_AUTARQ_HOSPITAL = 9;
	public static final int FUND_AUTARQ_CULTURA = 10;
	public static final int FUND_AGRIC_DES_RURAL = 11;
	public static final int FUND_ESPORT_DESPORTO = 12;
	public static final int FUND_MEIO_AMBIENTE = 13;
	public static final int FUND_VIGILANCIA = 14;
	public static final int FUND_TURISMO = 15;
	public static final int FUND_MELHOR_POLICIA = 16;
	public static final int FUND_HABITACAO = 17;
	public static final int FUND_AUTARQ_SANEAMENTO = 18;
	public static final int FUND_AUTARQ_TRANSITO = 19;
	public static final int FUND_AUTARQ_PLANEJ_URBANO = 20;
	public static final int EMPRESA_PUBLIC = 21;
	public static final int SOCIEDADE_ECONOMIA_MISTA = 22;
	public static final int OUTRA = 23;
}
