package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de ato de pessoal.
 */
public class TipoAtoPessoal extends TabelaBasica implements IListTableObject {

	public TipoAtoPessoal() {
	}

	/**
	 * Returns the same value as getCodigo().
	 */
	public int getCodigoTipoAtoPessoal() {
		return getCodigo();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 4 gives "04". Values above 99 print in full.
		return new DecimalFormat("00").format(getCodigo());
	}

	/**
	 * Code, then description.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
