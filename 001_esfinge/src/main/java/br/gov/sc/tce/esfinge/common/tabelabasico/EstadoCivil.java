/*
 * Basic-table entry for marital status that exposes the inherited code and description under
 * marital-status names, with an unpadded code for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.interfaces.IEstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: estado civil.
 */
public class EstadoCivil extends TabelaBasica implements IListTableObject, IEstadoCivil {

	public EstadoCivil() {
	}

	public int getCodigoEstadoCivil() {
		return getCodigo();
	}

	public String getDescricaoEstadoCivil() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Pattern "0" only makes sure at least one digit is printed: 3 gives "3", 12 gives "12", 0
		// gives "0".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
