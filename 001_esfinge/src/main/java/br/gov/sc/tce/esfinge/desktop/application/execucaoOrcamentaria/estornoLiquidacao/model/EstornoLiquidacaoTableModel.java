/*
 * Table model that shows a liquidation's reversals in two columns: the formatted reversal date and
 * the reversal value as currency. The header keys and the data list go to the base class, and each
 * row of the inherited data list is cast to EstornoLiquidacao.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class EstornoLiquidacaoTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Same as passing null data; the panel uses it for empty tables.
	 */
	public EstornoLiquidacaoTableModel(final long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public EstornoLiquidacaoTableModel(final List dados, final long competenciaAtual) {
		super(new String[] { "EstornoLiquidacaoTableModel.0", "EstornoLiquidacaoTableModel.1" }, dados, competenciaAtual);
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		final EstornoLiquidacao estornoLiq = (EstornoLiquidacao) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return DateUtils.formatDate(estornoLiq.getDataEstorno());
		case 1:
			return Util.formataCurrency(estornoLiq.getValorEstornoLiquidacao());
		}
		// Any other column index yields an empty string.
		return "";
	}

	public EstornoLiquidacao getEstornoLiquidacao(final int rowIndex) {
		return (EstornoLiquidacao) data.get(rowIndex);
	}

	/**
	 * Passes the row's competence and this model's competenciaAtual to Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(final int row) {
		final EstornoLiquidacao estornoLiq = (EstornoLiquidacao) data.get(row);
		return Competencia.isAtual(estornoLiq.getCompetencia(), competenciaAtual);
	}

}
