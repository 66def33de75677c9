/*
 * Basic-table entry for revenue specifications that reuses the inherited code and description,
 * adding named aliases and an eight-digit zero-padded code for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: especificação da receita.
 */
public class EspecificacaoReceita extends TabelaBasica implements IListTableObject {

	public EspecificacaoReceita() {
	}

	public int getCodigoEspecificacaoReceita() {
		return getCodigo();
	}

	public String getDescricaoEspecificacaoReceita() {
		return getDescricao();
	}

	/**
	 * Código com 8 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Padding only widens the code: 1234 gives "00001234", while a nine-digit code keeps all
		// nine digits.
		return new DecimalFormat("00000000").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
