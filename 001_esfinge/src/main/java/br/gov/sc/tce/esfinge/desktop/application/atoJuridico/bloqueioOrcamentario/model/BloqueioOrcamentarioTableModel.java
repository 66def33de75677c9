/*
 * Table model that lists budget blocks in two columns for the rows held in the inherited data
 * list. Column 0 shows the block date as dd/MM/yyyy and column 1 shows the blocked value as
 * currency. Each row is checked against the current competência passed to the constructor, through
 * Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BloqueioOrcamentarioTableModel extends AbstractListTableModelCompetencia {

	public BloqueioOrcamentarioTableModel(long competenciaAtual) {
		// The two header keys pair by position with columns 0 and 1 of getValueAt. The second
		// constructor repeats them in the same order.
		super(new String[] { "BloqueioOrcamentarioTableModel.1", "BloqueioOrcamentarioTableModel.0" }, competenciaAtual);
	}

	public BloqueioOrcamentarioTableModel(List data, long competenciaAtual) {
		super(new String[] { "BloqueioOrcamentarioTableModel.1", "BloqueioOrcamentarioTableModel.0" }, data, competenciaAtual);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		BloqueioOrcamentario bloqueioOrcamentario = (BloqueioOrcamentario) data.get(rowIndex);
		// Both formatters are built on every call. The currency format follows the JVM's default
		// locale for its symbol and separators.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		NumberFormat nFormatador = NumberFormat.getCurrencyInstance();
		switch (columnIndex) {
			case 0 :
				return formatador.format(bloqueioOrcamentario.getDataBloqueio());
			case 1 :
				return nFormatador.format(bloqueioOrcamentario.getValorBloqueado());
			default :
				// Any column index other than 0 or 1 yields an empty cell.
				return "";
		}
	}

	public BloqueioOrcamentario getBloqueioOrcamentario(int rowIndex) {
		return (BloqueioOrcamentario) data.get(rowIndex);
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		BloqueioOrcamentario bloqueioOrcamentario = (BloqueioOrcamentario) data.get(row);
		// Compares the row's competência with the competenciaAtual value kept by the superclass
		// from the constructor.
		return Competencia.isAtual(bloqueioOrcamentario.getCompetencia(), competenciaAtual);
	}
}
