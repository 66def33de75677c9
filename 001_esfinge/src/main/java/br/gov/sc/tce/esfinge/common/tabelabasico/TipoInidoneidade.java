/*
 * Basic-table entry for ineligibility types that aliases the inherited code and description and
 * pads the code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de inidoneidade.
 */
public class TipoInidoneidade extends TabelaBasica implements IListTableObject {

	public TipoInidoneidade() {
	}

	public int getCodigoTipoInidoneidade() {
		return getCodigo();
	}

	public String getDescricaoTipoInidoneidade() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 7 gives "07", and 12 stays "12".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
