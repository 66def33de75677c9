package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: categoria econômica da despesa.
 */
public class CategoriaEconomicaDespesa extends TabelaBasica implements IListTableObject {

	public CategoriaEconomicaDespesa() {
	}

	/**
	 * Identificador da linha (o mesmo de getIdentificador).
	 */
	public long getId() {
		return getIdentificador();
	}

	public void setId(long id) {
		setIdentificador((int) id);
	}

	public int getCodigoCategoriaEconomica() {
		return getCodigo();
	}

	public String getDescricaoCategoriaEconomica() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		return new DecimalFormat("0").format(getCodigo());
	}

	public String[] getColumnNamesForTable() {
		return new String[] {"TabelaBasica.list.codigo", "TabelaBasica.list.descricao"};
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
