/*
 * Maps EstornoSubempenho beans to a three-column table of estorno number, estorno date and estorno
 * value, and checks whether a given row belongs to the current competencia. The constructors only
 * fix the three header keys, the row list and the current period. Every other method looks up its
 * bean by position in the inherited data list, so row indexes must match that list's order.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Classe que representa e mapeia uma tabela de EstornoSubempenho
 */
public class EstornoSubempenhoTableModel extends
		AbstractListTableModelCompetencia {

	public EstornoSubempenhoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public EstornoSubempenhoTableModel(List dados, long competenciaAtual) {
		super(new String[] { "EstornoSubempenhoTableModel.0",
				"EstornoSubempenhoTableModel.1",
				"EstornoSubempenhoTableModel.2" }, dados, competenciaAtual);

	}

	/**
	 * @see AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		EstornoSubempenho estornoSubempenho = (EstornoSubempenho) data
				.get(rowIndex);
		// Built per call so no formatter instance is shared; the date is printed with a two-digit
		// day and month and a four-digit year, joined by slashes.
		SimpleDateFormat formadorData = new SimpleDateFormat("dd/MM/yyyy");
		// Column 0 is the estorno number as plain digits, column 2 the value through
		// Util.formataCurrency; any other index returns "".
		switch (columnIndex) {
		case 0:
			return Long.toString(estornoSubempenho.getNumeroEstornoSubempenho());
		case 1:
			return formadorData.format(estornoSubempenho.getDataEstorno());
		case 2:
			return Util.formataCurrency(estornoSubempenho
					.getValorEstornoSubempenho());
		}
		return "";
	}

	public EstornoSubempenho getEstornoSubempenho(int rowIndex) {
		// Returns the bean at that position without any index check, so a row of -1 makes data.get
		// throw.
		return (EstornoSubempenho) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		// Looks the row up again in data, so the index must be valid for the current list.
		EstornoSubempenho estornoSubempenho = (EstornoSubempenho) data.get(row);
		return Competencia.isAtual(estornoSubempenho.getCompetencia(),
				this.competenciaAtual);
	}

}
