/*
 * Basic-table row whose specification getters forward to TabelaBasica's codigo and descricao.
 * Lists and callers get the code padded to two digits.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: especificação da fonte de recursos.
 */
public class EspecificacaoFonteRecurso extends TabelaBasica implements IListTableObject {

	public EspecificacaoFonteRecurso() {
	}

	public int getCodigoEspecificacaoFonteRecurso() {
		return getCodigo();
	}

	public String getDescricaoEspecificacaoFonteRecurso() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 8 gives "08"; 100 prints as "100" without truncation.
		return new DecimalFormat("00").format(getCodigo());
	}

	public String getCodigoEspecificacaoFonteRecursoFormatado() {
		// Alias of getCodigoFormatado, so both names return the same padded text.
		return getCodigoFormatado();
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
