/*
 * Basic-table entry for dismissal types that aliases the inherited code and description, also
 * implementing a dismissal-type interface, and pads the code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.interfaces.ITipoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de desligamento.
 */
public class TipoDesligamento extends TabelaBasica implements IListTableObject, ITipoDesligamento {

	public TipoDesligamento() {
	}

	public int getCodigoTipoDesligamento() {
		return getCodigo();
	}

	public String getDescricaoTipoDesligamento() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 6 gives "06", and 99 stays "99".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
