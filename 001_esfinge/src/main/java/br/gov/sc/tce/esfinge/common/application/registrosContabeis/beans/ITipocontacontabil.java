/*
 * Account-type lookup entry with code, description and the accounts of that type, plus
 * table-rendering methods. The long constants name the known type codes.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipocontacontabil {
	
    public static final long CONTA_BANCARIA_VINCULADA = 1;
	
    public static final long CONTA_BANCARIA_NAO_VINCULADA = 2;
    
	public static final long CONTA_DE_RECEITA = 3;
	
	public static final long CONTA_DE_DESPESA = 4;
	
	/**
	 * The codes skip 5 to 8, so they do not form a dense range and must not be used as array
	 * indexes.
	 */
	public static final long OUTRAS_CONTAS_CONTABEIS = 9;

	public static final long MSG_TIPO_CONTA_NAO_ENCONTRADO = 1634;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigotipocontacontabil();

	public void setCodigotipocontacontabil(int codigotipocontacontabil);

	public Collection getContacontabils();

	public void setContacontabils(Collection contacontabils);

	public String getDescricaotipocontacontabil();

	public void setDescricaotipocontacontabil(String descricaotipocontacontabil);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

    public String getIdentificadorAttributeName();
}
