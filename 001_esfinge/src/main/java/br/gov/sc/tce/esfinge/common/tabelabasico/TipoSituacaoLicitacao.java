/*
 * Basic-table entry for a tender status, whose only own job is the two-cell list row of padded
 * code and description.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: situação da licitação.
 */
public class TipoSituacaoLicitacao extends TabelaBasica implements IListTableObject {

	public TipoSituacaoLicitacao() {
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// For example, code 9 prints as "09", and 10 prints as "10".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
