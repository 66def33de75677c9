/*
 * Debt-type lookup entry holding code, description and the dividas of that type, with
 * table-rendering methods and four long type codes.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipodivida {
	
    /**
     * The codes are long while getCodigotipodivida returns int, so comparing them widens the int
     * to long with no loss.
     */
    public static final long FUNDADA_INTERNA = 1;
    public static final long FUNDADA_EXTERNA = 2;
    public static final long DEBITO_CONCOLIDADO = 3;
    public static final long ARO_ANTECIPACAO = 4;

	public static final long MSG_TIPO_DIVIDA_NAO_ENCONTRADO = 1635;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigotipodivida();

	public void setCodigotipodivida(int codigotipodivida);

	public String getDescricaotipodivida();

	public void setDescricaotipodivida(String descricaotipodivida);

	public Collection getDividas();

	public void setDividas(Collection dividas);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

    public String getIdentificadorAttributeName();
}
