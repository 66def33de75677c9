/*
 * Two-column table model for EstornoPagamentoRestosPagar rows: the date from getDataEstorno as
 * dd/MM/yyyy, and the amount passed through Util.formataCurrency. Unlike the other models, it
 * exposes the raw row through getEstornoPagamentoRestosPagar instead of a one-argument getValueAt.
 * isCompenteniciaAtual compares the row's competence with the model's through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class EstornoPagamentoRestosPagarTableModel extends
		AbstractListTableModelCompetencia {

	/**
	 * Delegates with a null list to the two-argument constructor, which supplies the two column
	 * keys and the competence.
	 */
	public EstornoPagamentoRestosPagarTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	@SuppressWarnings("unchecked")
	public EstornoPagamentoRestosPagarTableModel(List data, long competenciaAtual) {
		super(new String[] { "PnlCadEstornoPagamentoRestosPagar.model.1",
				"PnlCadEstornoPagamentoRestosPagar.model.2" }, data, competenciaAtual);
	}

	public boolean isCompenteniciaAtual(int row) {
		EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) data.get(row);
		return Competencia.isAtual(estornoPagamentoRestosPagar.getCompetencia(), competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) data.get(rowIndex);
		// The formatter is built before the switch on every call, even when the date column is not
		// requested. Column indices other than 0 and 1 give an empty string.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		switch (columnIndex) {
		case 0:
			return sdf.format(estornoPagamentoRestosPagar.getDataEstorno());
		case 1:
			return String.valueOf(Util.formataCurrency(estornoPagamentoRestosPagar
					.getValorEstornoPagamentoRestosPagar()));
		default:
			return "";
		}
	}

	/**
	 * Casts the row to EstornoPagamentoRestosPagar, so the list must contain only that type.
	 */
	public EstornoPagamentoRestosPagar getEstornoPagamentoRestosPagar(int rowIndex) {
		return (EstornoPagamentoRestosPagar) data.get(rowIndex);
	}
}
