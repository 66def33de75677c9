/*
 * Basic-table entry for the usage indicator that aliases the inherited code and description and
 * gives the unpadded code under two method names.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: indicador de uso (IDUSO).
 */
public class IndicadorUso extends TabelaBasica implements IListTableObject {

	public IndicadorUso() {
	}

	public int getCodigoIndicadorUso() {
		return getCodigo();
	}

	public String getDescricaoIndicadorUso() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Pattern "0" adds no leading zeros: 2 gives "2", 15 gives "15".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String getCodigoIndicadorUsoFormatado() {
		// Delegates to the formatted code, so both names return the same string.
		return getCodigoFormatado();
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
