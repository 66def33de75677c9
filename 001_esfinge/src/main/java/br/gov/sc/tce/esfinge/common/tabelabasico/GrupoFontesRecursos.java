/*
 * Basic-table entry for resource-source groups that aliases the inherited code and description and
 * formats the code without padding, under two method names, for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: grupo de fontes de recursos.
 */
public class GrupoFontesRecursos extends TabelaBasica implements IListTableObject {

	public GrupoFontesRecursos() {
	}

	public int getCodigoGrupoFontesRecursos() {
		return getCodigo();
	}

	public String getDescricaoGrupoFontesRecursos() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Pattern "0" adds no leading zeros: 5 gives "5", 11 gives "11".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String getCodigoGrupoFontesRecursosFormatado() {
		// Second name for the same text, so both methods always return identical strings.
		return getCodigoFormatado();
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
