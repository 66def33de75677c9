/*
 * Adapts a list of Empenho beans to a five-column table of display text and reports, per row,
 * whether the row's competencia is current against the period given at construction. The
 * one-argument constructor delegates with a null list. getValueAt converts one column of a row to
 * text, getEmpenho returns the bean behind a row, and isCompenteniciaAtual passes that row's
 * competencia and the inherited competenciaAtual to Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

/**
 * Classe que representa e mapeia uma tabela de Empenho
 */
public class EmpenhoTableModel extends AbstractListTableModelCompetencia {

	public EmpenhoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public EmpenhoTableModel(List dados,long competenciaAtual) {
		// Five header keys, one for each case handled in getValueAt.
		super(new String[] { "EmpenhoTableModel.4",
				"EmpenhoTableModel.0", "EmpenhoTableModel.1",
				"EmpenhoTableModel.2", "EmpenhoTableModel.3" }, dados,competenciaAtual);

	}

	/**
	 * @see AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Empenho empenho = (Empenho) data.get(rowIndex);
		// Numbers go through Long.toString, so 42 shows as "42" with no grouping; any index
		// outside 0 to 4 falls through to the empty string.
		switch (columnIndex) {
		case 0:
			return Long.toString(empenho.getCodigoUnidadeOrcamentaria());
		case 1:
			return Long.toString(empenho.getNumeroEmpenho());
		case 2:
			return DateUtils.formatDate(empenho.getDataEmpenho());
		case 3:
			return empenho.getTipoEmpenho().getDescricaoTipoEmpenho();
		case 4:
			return Util.formataCurrency(empenho.getValorEmpenho());
		}
		return "";
	}

	public Empenho getEmpenho(int rowIndex) {
		// Gives null for a negative index, such as the -1 a JTable reports when no row is
		// selected, and for a null or empty list; an index past the end of a non-empty list still
		// reaches data.get.
		if (rowIndex >= 0 && data != null && ! data.isEmpty())
			return (Empenho) data.get(rowIndex);
		return null;
	}

	public boolean isCompenteniciaAtual(int row) {
		Empenho empenho = (Empenho) data.get(row);
		return Competencia.isAtual(empenho.getCompetencia(), this.competenciaAtual);
		
	}
}
