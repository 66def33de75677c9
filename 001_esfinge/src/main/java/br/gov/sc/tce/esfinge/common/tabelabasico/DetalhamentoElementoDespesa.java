/*
 * Basic-table row that belongs to an ElementoDespesa and to an esfera id. The list shows only this
 * row's own two-digit code.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: detalhamento do elemento de despesa.
 */
public class DetalhamentoElementoDespesa extends TabelaBasica implements IListTableObject {

	/**
	 * Parent element. getValuesForTable does not include its code, so equal detail codes under
	 * different elements look the same in the list.
	 */
	private ElementoDespesa elementoDespesa;

	private int identificadorTipoEsfera;

	public DetalhamentoElementoDespesa() {
	}

	public int getCodigoDetalhamentoElementoDespesa() {
		return getCodigo();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 5 gives "05"; three-digit codes print in full.
		return new DecimalFormat("00").format(getCodigo());
	}

	public ElementoDespesa getElementoDespesa() {
		return elementoDespesa;
	}

	public void setElementoDespesa(ElementoDespesa elementoDespesa) {
		this.elementoDespesa = elementoDespesa;
	}

	public int getIdentificadorTipoEsfera() {
		return identificadorTipoEsfera;
	}

	public void setIdentificadorTipoEsfera(int identificadorTipoEsfera) {
		this.identificadorTipoEsfera = identificadorTipoEsfera;
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
