/*
 * Table model for the payment reversal list, showing each EstornoPagamento as a formatted date and
 * a formatted currency value. Rows come from the list held in the inherited data field, and the
 * competence kept by the superclass is compared with each row's competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class EstornoPagamentoTableModel extends AbstractListTableModelCompetencia {
 
	/**
	 * Null data builds the empty model that the panel uses for its resets.
	 */
	public EstornoPagamentoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
    
	public EstornoPagamentoTableModel(List dados, long competenciaAtual) {
		super(new String[] {
				"EstornoPagamentoTableModel.0", "EstornoPagamentoTableModel.1" }, dados, competenciaAtual);
	}
 
	public Object getValueAt(int rowIndex, int columnIndex) {
		// The two column titles are message keys passed to the superclass; any column past 1
		// yields an empty string.
		EstornoPagamento estornoPag = (EstornoPagamento) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return DateUtils.formatDate(estornoPag.getDataEstorno());

		case 1:
			return Util.formataCurrency(estornoPag.getValorEstornoPagamento());
		default:
			return "";
		}
	}
 
	public EstornoPagamento getEstornoPagamento(int rowIndex) {
		// JTable's getSelectedRow returns -1 when nothing is selected, and that case yields null
		// here instead of an exception.
		if (rowIndex >= 0) {
			return (EstornoPagamento) data.get(rowIndex);
		} else {
			return null;
		}
 
	}

	public boolean isCompenteniciaAtual(int row) {
		// The row's competence is compared with the current one through Competencia.isAtual.
		EstornoPagamento estornoPag = (EstornoPagamento) data.get(row);
		return Competencia.isAtual(estornoPag.getCompetencia(), competenciaAtual);
	}
 
}
