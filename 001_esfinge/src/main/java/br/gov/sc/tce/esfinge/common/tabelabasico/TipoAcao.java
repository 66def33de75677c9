/*
 * Basic-table entry for action types that aliases the inherited code and description and pads the
 * code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de ação.
 */
public class TipoAcao extends TabelaBasica implements IListTableObject {

	public TipoAcao() {
	}

	public int getTipoAcao() {
		// Returns the inherited code itself; the class keeps no separate type field.
		return getCodigo();
	}

	public String getDescricaoTipoAcao() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 2 gives "02".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
