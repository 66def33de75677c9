/*
 * Basic-table entry for sex that aliases the inherited code and description and shows the code
 * unpadded in list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: sexo.
 */
public class Sexo extends TabelaBasica implements IListTableObject {

	public Sexo() {
	}

	public int getCodigoSexo() {
		return getCodigo();
	}

	public String getDescricaoSexo() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Pattern "0" prints the plain number: 1 gives "1".
		return new DecimalFormat("0").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
