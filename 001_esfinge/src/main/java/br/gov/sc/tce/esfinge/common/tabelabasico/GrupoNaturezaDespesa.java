/*
 * Basic-table entry for expense-nature groups that aliases the inherited code and description and
 * shows the code unpadded in list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: grupo de natureza da despesa.
 */
public class GrupoNaturezaDespesa extends TabelaBasica implements IListTableObject {

	public GrupoNaturezaDespesa() {
	}

	public int getCodigoGrupoNatureza() {
		return getCodigo();
	}

	public String getDescricaoGrupoNatureza() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Pattern "0" prints the plain number: 3 gives "3", 0 gives "0".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
