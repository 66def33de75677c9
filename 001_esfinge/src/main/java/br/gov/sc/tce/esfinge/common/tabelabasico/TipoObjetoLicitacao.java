/*
 * Basic-table entry for bidding-object types that aliases the inherited code and description and
 * pads the code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de objeto da licitação.
 */
public class TipoObjetoLicitacao extends TabelaBasica implements IListTableObject {

	public TipoObjetoLicitacao() {
	}

	public int getCodigoTipoObjetoLicitacao() {
		return getCodigo();
	}

	public String getDescricaoTipoObjetoLicitacao() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 2 gives "02", and 20 stays "20".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
