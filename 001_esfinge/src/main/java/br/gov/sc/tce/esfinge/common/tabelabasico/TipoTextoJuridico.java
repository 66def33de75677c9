/*
 * Basic-table entry for a kind of legal text, giving its inherited code and description under
 * type-specific getter names and as a list row.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de texto jurídico.
 */
public class TipoTextoJuridico extends TabelaBasica implements IListTableObject {

	public TipoTextoJuridico() {
	}

	public int getTipoTextoJuridico() {
		return getCodigo();
	}

	public String getDescricaoTipoTexto() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Padding to two digits turns code 4 into "04" and keeps larger codes unchanged.
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
