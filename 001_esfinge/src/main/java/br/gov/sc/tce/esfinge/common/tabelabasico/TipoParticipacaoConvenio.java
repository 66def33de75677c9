/*
 * Basic-table entry for agreement-participation types that aliases the inherited code and
 * description and pads the code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de participação no convênio.
 */
public class TipoParticipacaoConvenio extends TabelaBasica implements IListTableObject {

	public TipoParticipacaoConvenio() {
	}

	public int getCodigoTipoParticipacaoConvenio() {
		return getCodigo();
	}

	public String getDescricaoTipoParticipacaoConvenio() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 8 gives "08", and 15 stays "15".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
