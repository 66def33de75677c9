/*
 * Table model for CancelamentoRestosAPagar rows in three columns: the cancellation date as
 * dd/MM/yyyy, then getValorprocessado and getValornaoprocessado, each passed through
 * Util.formataCurrency. Cells are read by index from the inherited data list. isCompenteniciaAtual
 * checks a row's competence against the model's through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class CancelaRestosTableModel extends AbstractListTableModelCompetencia {

	@SuppressWarnings("unchecked")
	public CancelaRestosTableModel(List data, long competenciaAtual) {
		super(new String[] { "PnlMovimentacaoRestosPrincipal.table.3",
				"PnlMovimentacaoRestosPrincipal.table.4",
				"PnlMovimentacaoRestosPrincipal.table.5" }, data,
				competenciaAtual);
	}

	/**
	 * A column index outside 0 to 2 yields an empty string rather than an exception. A new
	 * SimpleDateFormat is built on each date request.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		CancelamentoRestosAPagar cancelamentorestosapagar = (CancelamentoRestosAPagar) data
				.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return new SimpleDateFormat("dd/MM/yyyy").format(
					cancelamentorestosapagar.getDatacancelamento());
		case 1:
			return Util
					.formataCurrency(cancelamentorestosapagar.getValorprocessado());
		case 2:
			return Util.formataCurrency(cancelamentorestosapagar
					.getValornaoprocessado());
		default:
			return "";
		}
	}

	/**
	 * Returns the raw record of a row for callers that need more than the formatted cells. The
	 * cast fails if the list holds another type.
	 */
	public Object getValueAt(int rowIndex) {
		return (CancelamentoRestosAPagar) data.get(rowIndex);
	}

	public CancelaRestosTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public boolean isCompenteniciaAtual(int row) {
		CancelamentoRestosAPagar cancelarestos = (CancelamentoRestosAPagar) data
				.get(row);
		return Competencia.isAtual(cancelarestos.getCompetencia(),
				competenciaAtual);
	}

}
