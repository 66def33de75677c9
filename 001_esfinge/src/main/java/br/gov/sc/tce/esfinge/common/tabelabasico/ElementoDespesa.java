/*
 * Basic-table row whose element getters forward to TabelaBasica's codigo and descricao. The list
 * gets the two-digit code.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: elemento de despesa.
 */
public class ElementoDespesa extends TabelaBasica implements IListTableObject {

	public ElementoDespesa() {
	}

	public int getCodigoElemento() {
		return getCodigo();
	}

	public String getDescricaoElementoDespesa() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 3 gives "03", 31 stays "31".
		return new DecimalFormat("00").format(getCodigo());
	}

	/**
	 * Alias kept so callers using this name get the same padded text as getCodigoFormatado.
	 */
	public String getCodigoElementoFormatado() {
		return getCodigoFormatado();
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
