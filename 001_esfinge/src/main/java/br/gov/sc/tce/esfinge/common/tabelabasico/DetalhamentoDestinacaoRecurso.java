/*
 * Basic-table row with a six-digit formatted code and an esfera link. The named getters and setter
 * are aliases of TabelaBasica's codigo and descricao.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: detalhamento da destinação de recursos.
 */
public class DetalhamentoDestinacaoRecurso extends TabelaBasica implements IListTableObject {

	/**
	 * Holds the esfera's id as a plain int, not a TipoEsfera object.
	 */
	private int identificadorTipoEsfera;

	public DetalhamentoDestinacaoRecurso() {
	}

	public int getCodigoDetalhamentoDestinacaoRecurso() {
		return getCodigo();
	}

	public String getDescricaoDetalhamentoDestinacaoRecurso() {
		return getDescricao();
	}

	/**
	 * Código com 6 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 42 gives "000042"; a code with more than six digits prints in full.
		return new DecimalFormat("000000").format(getCodigo());
	}

	public String getCodigoDetalhamentoDestinacaoRecursoFormatado() {
		return getCodigoFormatado();
	}

	/**
	 * Mesmo valor de getCodigo (propriedade só de leitura no mapeamento, usada nas consultas).
	 */
	public void setCodigoDetalhamentoDestinacaoRecurso(int codigoDetalhamentoDestinacaoRecurso) {
		// Writes TabelaBasica's codigo, so this name and getCodigo always share one value.
		setCodigo(codigoDetalhamentoDestinacaoRecurso);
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
