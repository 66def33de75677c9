/*
 * Table model that shows one DespesaLiquidadaNaoEmpenhada per row in four columns: month, sequence
 * number, creditor name and formatted value. Rows come from the inherited data list, and
 * isCompenteniciaAtual compares a row's competencia with the competenciaAtual the model was built
 * with.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 *         Coluna 0 - Mes<br>
 *         Coluna 1 - Sequencial<br>
 *         Coluna 2 - Credor<br>
 *         Coluna 3 - Valor<br>
 * 
 */
public class DespesaLiquidadaNaoEmpenhadaTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Builds an empty model with one header key per column; competenciaAtual is handed to the
	 * superclass, and isCompenteniciaAtual reads it back.
	 */
	public DespesaLiquidadaNaoEmpenhadaTableModel(long competenciaAtual) {
		super(new String[] { "DespesaLiquidaNaoEmpenhadaTableModel.0", "DespesaLiquidadaNaoEmpenhadaTableModel.1",
		   "DespesaLiquidadaNaoEmpenhadaTableModel.2",  "DespesaLiquidadaNaoEmpenhadaTableModel.3" }, competenciaAtual);
	}

	/**
	 * Same columns with an initial row list; every element must be a DespesaLiquidadaNaoEmpenhada,
	 * because the row methods below cast it.
	 */
	public DespesaLiquidadaNaoEmpenhadaTableModel(List data, long competenciaAtual) {
		super(new String[] { "DespesaLiquidadaNaoEmpenhadaTableModel.0", "DespesaLiquidadaNaoEmpenhadaTableModel.1",
				"DespesaLiquidadaNaoEmpenhadaTableModel.2", "DespesaLiquidadaNaoEmpenhadaTableModel.3" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// A row of another type fails here with ClassCastException, and an out-of-range rowIndex
		// fails in List.get.
		DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) data.get(rowIndex);

		String cicCredor = ""; 

		switch (columnIndex) {
		case 0:
			return despesaLiquidadaNaoEmpenhada.getAnoMesExibicao();
		case 1:
			// The sequence number is boxed as an Integer, because the table receives every cell as
			// an Object.
			return new Integer(despesaLiquidadaNaoEmpenhada.getSequencial());
		case 2:
			return despesaLiquidadaNaoEmpenhada.getNomeCredor(); 
		case 3:
			// The value is returned as text already formatted by Util.formataCurrency, not as a
			// number.
			return Util.formataCurrency(despesaLiquidadaNaoEmpenhada.getValorDespesa());
		// A column index past 3 gives an empty cell rather than an exception.
		default:
			return "";
		}
	}

	public DespesaLiquidadaNaoEmpenhada getDespesaLiquidadaNaoEmpenhada(int rowIndex) {
		return (DespesaLiquidadaNaoEmpenhada) data.get(rowIndex);
	}

	/**
	 * Lets callers tell rows of the current period from older ones: Competencia.isAtual compares
	 * this row's competencia with the value given at construction.
	 */
	public boolean isCompenteniciaAtual(int row) {
		DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) data.get(row);
		return Competencia.isAtual(despesaLiquidadaNaoEmpenhada.getCompetencia(), competenciaAtual);
	}
}
