/*
 * Basic-table row whose category getters forward to TabelaBasica's codigo and descricao.
 * getValuesForTable gives the list screen the formatted code and the description.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: categoria econômica da despesa.
 */
public class CategoriaEconomicaDespesa extends TabelaBasica implements IListTableObject {

	public CategoriaEconomicaDespesa() {
	}

	public int getCodigoCategoriaEconomica() {
		return getCodigo();
	}

	public String getDescricaoCategoriaEconomica() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// The pattern "0" sets no padding beyond one digit: 3 gives "3" and 12 gives "12".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
