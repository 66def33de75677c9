/*
 * Basic-table entry for government functions that aliases the inherited code and description and
 * pads the code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: função de governo.
 */
public class Funcao extends TabelaBasica implements IListTableObject {

	public Funcao() {
	}

	public int getCodigoFuncao() {
		return getCodigo();
	}

	public String getDescricaoFuncao() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 4 gives "04", and 10 stays "10".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
