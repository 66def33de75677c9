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

	/**
	 * Identificador da linha (o mesmo de getIdentificador).
	 */
	public long getId() {
		return getIdentificador();
	}

	public void setId(long id) {
		setIdentificador((int) id);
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
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getColumnNamesForTable() {
		return new String[] {"TabelaBasica.list.codigo", "TabelaBasica.list.descricao"};
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
