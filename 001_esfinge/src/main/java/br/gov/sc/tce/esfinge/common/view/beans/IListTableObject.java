package br.gov.sc.tce.esfinge.common.view.beans;

/**
 * Objeto que aparece numa tabela de lista: as chaves dos títulos das colunas e os valores, na mesma ordem.
 */
public interface IListTableObject
{
	String[] getColumnNamesForTable();

	/**
	 * Must have the same length and order as getColumnNamesForTable.
	 */
	String[] getValuesForTable();
}
