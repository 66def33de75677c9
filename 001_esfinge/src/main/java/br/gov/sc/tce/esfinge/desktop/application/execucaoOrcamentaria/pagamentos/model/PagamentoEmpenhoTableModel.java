/*
 * Table model for commitment payments, each row a PagamentoEmpenho from the inherited data list.
 * The header is chosen once, inside the constructor's super call, by competence. At 201101 or
 * later a liquidation-note column sits between the date and the amount, giving three columns;
 * earlier competences show the date and the amount only. getValueAt repeats the same test so that
 * column indexes line up with the chosen header.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class PagamentoEmpenhoTableModel extends AbstractListTableModelCompetencia {

	public PagamentoEmpenhoTableModel(final long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public PagamentoEmpenhoTableModel(final List dados, final long competenciaAtual) {
		// The header has to be picked inside the super call because that call must be the first
		// statement. At 201101 the keys appear in the order .0, .2, .1, so key .1, the column
		// holding the amount, stays last in both layouts.
		super((competenciaAtual >= 201101) ? new String[] {
				"PagamentoEmpenhoTableModel.0",
				"PagamentoEmpenhoTableModel.2",
				"PagamentoEmpenhoTableModel.1" } : new String[] {
				"PagamentoEmpenhoTableModel.0",
				"PagamentoEmpenhoTableModel.1" },
				dados,
				competenciaAtual);
	}

	public PagamentoEmpenho getPagamentoEmpenho(final int rowIndex) {
		// A negative index such as -1 returns null instead of reaching the list. Indexes at or
		// past the list size are not checked here.
		if (rowIndex >= 0) {
			return (PagamentoEmpenho) this.data.get(rowIndex);
		}
		return null;
	}
	
	public boolean isCompenteniciaAtual(final int row) {
		final PagamentoEmpenho pagamento = (PagamentoEmpenho) this.data.get(row);
		return Competencia.isAtual(pagamento.getCompetencia(), this.competenciaAtual);
	}
	
	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		final PagamentoEmpenho pagamento = (PagamentoEmpenho) this.data.get(rowIndex);
		// Example: with competence 201101, column 1 is the liquidation note and column 2 the
		// formatted value; with 201012, column 1 is already the value.
		if (this.competenciaAtual >= 201101) {
			switch (columnIndex) {
				case 0:
					return DateUtils.formatDate(pagamento.getDataPagamento());
				case 1:
					return pagamento.getNotaLiquidacao();
				case 2:
					return Util.formataCurrency(pagamento.getValorPagamento());
				default:
					return "";
			}
		}
		switch (columnIndex) {
			case 0:
				return DateUtils.formatDate(pagamento.getDataPagamento());
			case 1:
				return Util.formataCurrency(pagamento.getValorPagamento());
			default:
				return "";
		}

	}
}
