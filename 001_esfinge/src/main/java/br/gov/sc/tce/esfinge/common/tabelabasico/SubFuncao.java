/*
 * Basic-table entry for government subfunctions that aliases the inherited code and description
 * and pads the code to three digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: subfunção de governo.
 */
public class SubFuncao extends TabelaBasica implements IListTableObject {

	public SubFuncao() {
	}

	public int getCodigoSubFuncao() {
		return getCodigo();
	}

	public String getDescricaoSubFuncao() {
		return getDescricao();
	}

	/**
	 * Código com 3 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 7 gives "007", 45 gives "045", and 122 stays "122".
		return new DecimalFormat("000").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
