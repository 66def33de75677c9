package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de natureza do precatório.
 */
public class TipoNaturezaPrecatorio extends TabelaBasica implements IListTableObject {

	public TipoNaturezaPrecatorio() {
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Two-digit minimum: 7 gives "07".
		return new DecimalFormat("00").format(getCodigo());
	}

	/**
	 * The padded code comes first, then the description.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
