package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: recurso do crédito adicional.
 */
public class RecursoCreditoAdicional extends TabelaBasica implements IListTableObject {

	public RecursoCreditoAdicional() {
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		return new DecimalFormat("00").format(getCodigo());
	}

	/**
	 * Código formatado e descrição: "01 - descrição".
	 */
	public String getCodigoDescricaoFormatado() {
		// A null description is concatenated as the text "null" rather than left blank.
		return getCodigoFormatado() + " - " + getDescricao();
	}

	/**
	 * Uses two separate columns, not the combined "01 - descrição" text.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
