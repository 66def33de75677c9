/*
 * Basic-table entry for a kind of earning or deduction: code and description come from
 * TabelaBasica, are exposed under the getter names ITipoProventosDesconto declares, and fill a
 * two-cell list-table row.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.interfaces.ITipoProventosDesconto;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de provento ou desconto.
 */
public class TipoProventosDesconto extends TabelaBasica implements IListTableObject, ITipoProventosDesconto {

	public TipoProventosDesconto() {
	}

	public int getCodigoTipoProventoDesconto() {
		return getCodigo();
	}

	public String getDescricaoTipoProventoDesconto() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// DecimalFormat("00") pads to at least two digits, so code 7 gives "07", while 123 stays
		// "123".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// The cells are in column order: the padded code, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
