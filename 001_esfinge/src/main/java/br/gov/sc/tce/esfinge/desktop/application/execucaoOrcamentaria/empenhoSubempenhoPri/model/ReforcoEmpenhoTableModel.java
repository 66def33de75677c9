/*
 * Turns a list of ReforcoEmpenho beans into three text columns (reforco number, date and value)
 * and answers whether a row falls in the current competencia set at construction. All row access
 * goes by index into the inherited data list, and the current period comes from the inherited
 * competenciaAtual field.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Classe que representa e mapeia uma tabela de ReforcoEmpenho
 */
public class ReforcoEmpenhoTableModel extends
		AbstractListTableModelCompetencia {

	public ReforcoEmpenhoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public ReforcoEmpenhoTableModel(List dados, long competenciaAtual) {
		super(
				new String[] { "ReforcoEmpenhoTableModel.0",
						"ReforcoEmpenhoTableModel.1",
						"ReforcoEmpenhoTableModel.2" }, dados, competenciaAtual);

	}

	/**
	 * @see AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		ReforcoEmpenho bean = (ReforcoEmpenho) data.get(rowIndex);
		// A new SimpleDateFormat on every call keeps formatter state local; dates come out as
		// two-digit day, two-digit month and four-digit year, separated by slashes.
		SimpleDateFormat formadorData = new SimpleDateFormat("dd/MM/yyyy");
		// Any column index other than 0, 1 or 2 yields the empty string.
		switch (columnIndex) {
		case 0:
			return Long.toString(bean.getNumeroReforco());
		case 1:
			return formadorData.format(bean.getDataReforco());
		case 2:
			return Util.formataCurrency(bean.getValorReforco());
		}
		return "";
	}

	public ReforcoEmpenho getReforcoEmpenho(int rowIndex) {
		// There is no range check here, so a negative or too large row index throws from data.get.
		return (ReforcoEmpenho) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		// Compares this row's competencia with the period held since construction, through
		// Competencia.isAtual.
		ReforcoEmpenho bean = (ReforcoEmpenho) data.get(row);
		return Competencia.isAtual(bean.getCompetencia(), this.competenciaAtual);
	}

}
