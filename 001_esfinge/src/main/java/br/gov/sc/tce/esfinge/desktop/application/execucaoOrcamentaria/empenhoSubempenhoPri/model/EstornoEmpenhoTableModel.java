/*
 * Presents EstornoEmpenho beans as three text columns (number, date and value) and tells whether a
 * row's competencia matches the current period passed in at construction. getValueAt,
 * getEstornoEmpenho and isCompenteniciaAtual each read the row straight from the inherited data
 * list by index, with no bounds or null checks of their own.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Classe que representa e mapeia uma tabela de EstornoEmpenho
 */
public class EstornoEmpenhoTableModel extends
		AbstractListTableModelCompetencia {

	public EstornoEmpenhoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public EstornoEmpenhoTableModel(List dados, long competenciaAtual) {
		super(new String[] { "EstornoEmpenhoTableModel.0",
				"EstornoEmpenhoTableModel.1", "EstornoEmpenhoTableModel.2" },
				dados, competenciaAtual);

	}

	/**
	 * @see AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		EstornoEmpenho estornoEmpenho = (EstornoEmpenho) data.get(rowIndex);
		// A fresh formatter on each call means SimpleDateFormat's mutable state is never shared
		// between calls; the pattern prints a two-digit day and month and a four-digit year,
		// separated by slashes.
		SimpleDateFormat formadorData = new SimpleDateFormat("dd/MM/yyyy");
		// Only indexes 0, 1 and 2 produce a value; every other index returns the empty string.
		switch (columnIndex) {
		case 0:
			return Long.toString(estornoEmpenho.getNumeroEstorno());
		case 1:
			return formadorData.format(estornoEmpenho.getDataEstorno());
		case 2:
			return Util.formataCurrency(estornoEmpenho.getValorEstorno());
		}
		return "";
	}

	public EstornoEmpenho getEstornoEmpenho(int rowIndex) {
		// A row index outside the list makes data.get throw IndexOutOfBoundsException.
		return (EstornoEmpenho) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		// The result is whatever Competencia.isAtual decides for this row's competencia and the
		// period stored at construction.
		EstornoEmpenho estornoEmpenho = (EstornoEmpenho) data.get(row);
		return Competencia.isAtual(estornoEmpenho.getCompetencia(),
				this.competenciaAtual);
	}
}
