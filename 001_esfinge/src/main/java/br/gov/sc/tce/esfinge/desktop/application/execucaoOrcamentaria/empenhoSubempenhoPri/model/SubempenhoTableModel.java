/*
 * Shows Subempenho beans as three text columns (number, emission date and value) and reports
 * whether a row's competencia is the current one given at construction. Dates are formatted with
 * DateUtils.formatDate and values with Util.formataCurrency. All lookups read the inherited data
 * list by row index.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

/**
 * Classe que representa e mapeia uma tabela de Subempenho
 */
public class SubempenhoTableModel extends AbstractListTableModelCompetencia {

	public SubempenhoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public SubempenhoTableModel(List dados, long competenciaAtual) {
		super(new String[] { "SubempenhoTableModel.0",
				"SubempenhoTableModel.1", "SubempenhoTableModel.2" }, dados,
				competenciaAtual);

	}

	/**
	 * @see AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Subempenho subempenho = (Subempenho) data.get(rowIndex);
		// Column 0 prints the number with Long.toString, so 7 becomes "7"; indexes other than 0 to
		// 2 return "".
		switch (columnIndex) {
		case 0:
			return Long.toString(subempenho.getNumeroSubempenho());
		case 1:
			return DateUtils.formatDate(subempenho.getDataEmissao());
		case 2:
			return Util.formataCurrency(subempenho.getValorSubempenho());
		}
		return "";
	}

	public Subempenho getSubempenho(int rowIndex) {
		// Only a negative index, such as -1 with no selection, gives null; the list itself is not
		// checked, so index 0 on an empty list still reaches data.get.
		if (rowIndex >= 0)
			return (Subempenho) data.get(rowIndex);
		return null;
	}

	public boolean isCompenteniciaAtual(int row) {
		// The index must be valid for data, since the bean is read again here before
		// Competencia.isAtual is applied to it.
		Subempenho subempenho = (Subempenho) data.get(row);
		return Competencia.isAtual(subempenho.getCompetencia(), this.competenciaAtual);
	}

}
