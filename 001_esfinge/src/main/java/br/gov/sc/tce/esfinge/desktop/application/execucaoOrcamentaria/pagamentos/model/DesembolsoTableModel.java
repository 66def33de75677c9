/*
 * Table model that lists disbursement rows, each an IDesembolso taken from the inherited data
 * list. The columns shown depend on the model's competence. At 200801 or later the table shows the
 * account name, the current account and the formatted amount; before that it shows only the
 * account name and the amount. The constructor and getValueAt must use the same threshold, because
 * the header array sets the column count and getValueAt maps each index to a field.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDesembolso;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class DesembolsoTableModel extends AbstractListTableModelCompetencia {

	public DesembolsoTableModel(final long competenciaAtual) {
		// Delegates with no initial row list.
		this(null, competenciaAtual);
	}

	public DesembolsoTableModel(final List data, final long competenciaAtual) {
		super(new String[] {
				"PnlContaContabilCadastro.list.4.3",
				"PnlCadPagamentos.16"},
				data,
				competenciaAtual);
		
		// The base constructor first receives the two-column header, which is replaced here with
		// three keys when the competence is high enough. For example, 200801 gives three columns
		// and 200712 keeps two.
		if (competenciaAtual >= 200801) {
			this.columnNames = new String[]{
					"PnlContaContabilCadastro.list.4.3",
					"PnlCadAplicacaoPU.table.2",
					"PnlCadPagamentos.16"
					};
		}
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		final IDesembolso desembolso = (IDesembolso) this.data.get(rowIndex);

		switch (columnIndex) {
			case 0:
				return desembolso.getContaContabilComun().getNomeConta();
			case 1:
				// Column 1 depends on the model's competence, matching the header layout chosen
				// in the constructor.
				if (this.competenciaAtual >= 200801) {
					return desembolso.getContaCorrente();
				}
				// Tables before 200801 have only two columns, so column 1 holds the amount.
				return Util.formataCurrency(desembolso.getValorDesembolso());
			case 2:
				return Util.formataCurrency(desembolso.getValorDesembolso());
			// Any index past the last column yields an empty string rather than an error.
			default:
				return "";
		}
	}

	public IDesembolso getDesembolso(final int rowIndex) {
		return (IDesembolso) this.data.get(rowIndex);
	}
	
	/**
	 * Tells whether the row's competence counts as current against the model's competence, as
	 * decided by Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(final int row) {
		final IDesembolso desembolso = (IDesembolso) this.data.get(row);
		return Competencia.isAtual(desembolso.getCompetencia(), this.competenciaAtual);
	}
}
