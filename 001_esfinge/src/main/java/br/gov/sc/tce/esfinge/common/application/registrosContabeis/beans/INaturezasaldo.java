/*
 * Lookup entry for the nature of an account balance: its code, its description and the accounts
 * that use it, plus methods that render it as table column names and values.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface INaturezasaldo {
	
    /**
     * These codes are long while getCodigonaturezasaldo returns int, so comparing the two widens
     * the int without loss.
     */
    public static final long DEVEDOR = 1;
    public static final long CREDOR = 2;
    public static final long MISTO = 3;

	public static final long MSG_NATUREZA_SALDO_NAO_ENCONTRADO = 1638;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigonaturezasaldo();

	public void setCodigonaturezasaldo(int codigonaturezasaldo);

	public Collection getContacontabils();

	public void setContacontabils(Collection contacontabils);

	public String getDescricaonaturezasaldo();

	public void setDescricaonaturezasaldo(String descricaonaturezasaldo);
	
	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	public String getIdentificadorAttributeName();

}
