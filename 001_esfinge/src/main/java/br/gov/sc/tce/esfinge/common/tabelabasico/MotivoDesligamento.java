/*
 * Basic-table entry for dismissal reasons that aliases the inherited code and description, pads
 * the code to two digits and is the one class here with a named setter for the description.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.interfaces.IMotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: motivo do desligamento.
 */
public class MotivoDesligamento extends TabelaBasica implements IListTableObject, IMotivoDesligamento {

	public MotivoDesligamento() {
	}

	public int getCodigoMotivoDesligamento() {
		return getCodigo();
	}

	public String getDescricaoMotivoDesligamento() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 8 gives "08", and 21 stays "21".
		return new DecimalFormat("00").format(getCodigo());
	}

	public void setDescricaoMotivoDesligamento(String descricaoMotivoDesligamento) {
		// Writes the inherited description, so getDescricao, the named getter and the table row
		// all show the new text.
		setDescricao(descricaoMotivoDesligamento);
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}
