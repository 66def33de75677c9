/*
 * Debt-movement type lookup with code, description, the movimentodividas of that type and a
 * Tipooperacao, plus table-rendering methods and long type codes.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipomovimentodivida {

	public static final long INSCRICAO = 1;

	public static final long CORRECAO = 2;

	public static final long ENCAMPACAO = 3;

	public static final long BAIXA_PAGAMENTO = 4;

	public static final long BAIXA_CANCELAMENTO = 5;
	
	/**
	 * Code 7 is skipped between SALDO_INICIO_EXERCICIO and OUTRAS_INSCRICOES, so the codes are not
	 * contiguous and a lookup by code must not assume they are.
	 */
	public static final long SALDO_INICIO_EXERCICIO = 6;

	public static final long OUTRAS_INSCRICOES = 8;
	
	public static final long OUTRAS_BAIXAS = 9;

	public static final long MSG_TIPO_MOVIMENTO_DIVIDA_NAO_ENCONTRADO = 1647;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigotipomovimentodivida();

	public void setCodigotipomovimentodivida(int codigotipomovimentodivida);

	public String getDescricaotipomovimentodivida();

	public void setDescricaotipomovimentodivida(String descricaotipomovimentodivida);

	public Collection getMovimentodividas();

	public void setMovimentodividas(Collection movimentodividas);

	public Tipooperacao getTipooperacao();

	public void setTipooperacao(Tipooperacao tipooperacao);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	public String getIdentificadorAttributeName();

}
