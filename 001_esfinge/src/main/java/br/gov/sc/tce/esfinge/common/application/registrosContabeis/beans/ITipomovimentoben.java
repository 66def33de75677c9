/*
 * Asset-movement type lookup with its code, description, the movements of that type and a
 * Tipooperacao, plus table-rendering methods and long type codes.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipomovimentoben {
	
	/**
	 * A leading zero makes 01 to 07 octal literals in Java; they still equal 1 to 7. A literal
	 * like 08 or 09 would not compile, which is why 8 and 9 are written without the zero. Any new
	 * code should also be written without one.
	 */
	public static final long AQUISICOES = 01;
	public static final long ALIENACOES = 02;
	public static final long BAIXA_BENS_INSERVIVEIS = 03;
	public static final long REAVALIACAO = 04;
	public static final long DEPRECIACAO = 05;
	public static final long DEVOLUCAO = 06;
	public static final long DOACAO = 07;
	public static final long RECEBIMENTO_DOACAO = 8;
	public static final long INCORPORACAO = 9;
	public static final long OUTRAS_ENTRADAS_BENS = 98;
	public static final long OUTRAS_SAIDAS_BENS = 99;

	public static final long MSG_TIPO_MOVIMENTO_BENS_NAO_ENCONTRADO = 1644;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigotipomovimentobens();

	public void setCodigotipomovimentobens(int codigotipomovimentobens);

	public String getDescricaotipomovimentobens();

	public void setDescricaotipomovimentobens(String descricaotipomovimentobens);

	public Collection getMovimentobens();

	public void setMovimentobens(Collection movimentobens);

	public Tipooperacao getTipooperacao();

	public void setTipooperacao(Tipooperacao tipooperacao);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();
	
	public String getIdentificadorAttributeName();

}
