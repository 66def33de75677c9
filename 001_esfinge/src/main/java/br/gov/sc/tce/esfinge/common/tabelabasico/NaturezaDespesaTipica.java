package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: natureza de despesa típica.
 */
public class NaturezaDespesaTipica extends TabelaBasica implements IListTableObject {

	public NaturezaDespesaTipica() {
	}

	/**
	 * Código com 8 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// Eight-digit minimum: 3190 gives "00003190". Longer codes are not truncated.
		return new DecimalFormat("00000000").format(getCodigo());
	}

	/**
	 * The code column comes first and the description second.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
