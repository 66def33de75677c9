/*
 * Entry-type lookup holding code, description and the lancamentocontabils of that type, with
 * table-rendering methods.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipolancamento {
	
    /**
     * Only two codes exist. CREDOR is 1 here, whereas INaturezasaldo uses 1 for DEVEDOR, so the
     * two code sets must not be mixed.
     */
    public static final long TIPO_LANCAMENTO_CREDOR = 1;
    public static final long TIPO_LANCAMENTO_DEVEDOR = 2;

	public static final long MSG_TIPO_LANCAMENTO_NAO_ENCONTRADO = 1641;

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public int getCodigotipolancamento();

	public void setCodigotipolancamento(int codigotipolancamento);

	public String getDescricaotipolancamento();

	public void setDescricaotipolancamento(String descricaotipolancamento);

	public Collection getLancamentocontabils();

	public void setLancamentocontabils(Collection lancamentocontabils);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();
	
	public String getIdentificadorAttributeName();

}
