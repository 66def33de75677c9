/*
 * Integer codes for the kind of ação. Odd codes 1, 3, 5 and 7 are Projeto and even codes 2, 4, 6
 * and 8 are Atividade, paired under the X, Y, W and Z prefixes, with 9 for Operacao Especial.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

public interface ITipoAcao {

	/** Projeto */	
	public static final int X_PROJETO = 1;
	/** Atividade */
	public static final int X_ATIVIDADE = 2;
	/** Projeto */
	public static final int Y_PROJETO = 3;
	/** Atividade */
	public static final int Y_ATIVIDADE = 4;
	/** Projeto */
	public static final int W_PROJETO = 5;
	/** Atividade */
	public static final int W_ATIVIDADE = 6;
	/** Projeto */
	public static final int Z_PROJETO = 7;
	/** Atividade */
	public static final int Z_ATIVIDADE = 8;
	/** Operacao Especial */
	public static final int OPERACAO_ESPECIAL = 9;
}
