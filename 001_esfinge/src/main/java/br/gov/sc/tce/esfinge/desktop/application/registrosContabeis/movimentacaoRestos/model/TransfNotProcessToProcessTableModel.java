/*
 * Two-column table model for TransferenciaNaoProcessadoProcessado rows: the date from
 * getDatatransferencia through Util.formataDataDDMMAAAA, and the amount through
 * Util.formataCurrency. getValueAt(int) returns the raw row, and isCompenteniciaAtual asks
 * Competencia.isAtual whether the row's competence matches the model's.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class TransfNotProcessToProcessTableModel extends
		AbstractListTableModelCompetencia {
	@SuppressWarnings("unchecked")
	public TransfNotProcessToProcessTableModel(List data, long competenciaAtual) {
		super(new String[] { "PnlMovimentacaoRestosPrincipal.table.1",
				"PnlMovimentacaoRestosPrincipal.table.2" }, data,
				competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		TransferenciaNaoProcessadoProcessado transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) data
				.get(rowIndex);
		switch (columnIndex) {
		case 0:
			// Unlike the other date columns here, this one is formatted by a Util helper rather
			// than a local SimpleDateFormat.
			return Util.formataDataDDMMAAAA(transferencianaoprocessadoprocessado
					.getDatatransferencia());
		case 1:
			return Util
					.formataCurrency(transferencianaoprocessadoprocessado
							.getValortransferencia());
		default:
			return "";
		}
	}

	public Object getValueAt(int rowIndex) {
		return (TransferenciaNaoProcessadoProcessado) data.get(rowIndex);
	}

	/**
	 * Passes a null list up. Cells are read from the inherited data field, so it must hold rows of
	 * this type before they are requested.
	 */
	public TransfNotProcessToProcessTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public boolean isCompenteniciaAtual(int row) {
		TransferenciaNaoProcessadoProcessado transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) data
				.get(row);
		return Competencia.isAtual(transferencianaoprocessadoprocessado
				.getCompetencia(), competenciaAtual);
	}
}
