/*
 * Basic-table entry for a kind of staff roster, showing its inherited code and description as a
 * two-cell list row.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de quadro de pessoal.
 */
public class TipoQuadroPessoal extends TabelaBasica implements IListTableObject {

	public TipoQuadroPessoal() {
	}

	public int getCodigoTipoQuadro() {
		return getCodigo();
	}

	public String getDescricaoTipoQuadro() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// With a pattern of two zeros, code 3 becomes "03", and codes of three or more digits
		// print in full.
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
