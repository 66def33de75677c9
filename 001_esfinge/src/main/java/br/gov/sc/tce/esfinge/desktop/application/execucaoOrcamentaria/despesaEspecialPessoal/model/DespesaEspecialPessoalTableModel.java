/*
 * Supplies the table rows for special personnel expense records. Each row of the inherited data
 * list is cast to DespesaEspecialPessoal and read column by column. A row can also be returned
 * whole, or checked against the current competence period held by the superclass.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/*
 * Classe modelo DespesaEspecialPessoalTableModel que implementa um
 * modelo de dados da tabela
 */
public class DespesaEspecialPessoalTableModel extends AbstractListTableModelCompetencia {


	/**
	 * Both constructors pass the same four header keys in the same order, so changing one array
	 * without the other would give the two kinds of table different headers.
	 */
	public DespesaEspecialPessoalTableModel(long competenciaAtual) {
		super(
				new String[] {"DespesaEspecialPessoalTableModel.2", "DespesaEspecialPessoalTableModel.3", //$NON-NLS-1$ //$NON-NLS-2$
								"DespesaEspecialPessoalTableModel.0", "DespesaEspecialPessoalTableModel.1" }, competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public DespesaEspecialPessoalTableModel(
			List data, long competenciaAtual) {
		super(
				new String[] {"DespesaEspecialPessoalTableModel.2", "DespesaEspecialPessoalTableModel.3", //$NON-NLS-1$ //$NON-NLS-2$
								"DespesaEspecialPessoalTableModel.0", "DespesaEspecialPessoalTableModel.1" }, data, competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Columns 0 and 1 come from the linked empenho and are turned into text with String.valueOf,
	 * and column 3 is formatted as currency. Any index outside 0 to 3 yields an empty string
	 * instead of failing.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		DespesaEspecialPessoal despesaEspecialPessoal = (DespesaEspecialPessoal) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return String.valueOf(despesaEspecialPessoal.getEmpenho().getCodigoUnidadeOrcamentaria()); //$NON-NLS-1$
		case 1:
			return String.valueOf(despesaEspecialPessoal.getEmpenho().getNumeroEmpenho()); //$NON-NLS-1$
		case 2:
			return despesaEspecialPessoal.getDescricaoPeriodoCompetencia();
		case 3:
			return Util.formataCurrency(despesaEspecialPessoal.getValorPertencenteExercicioMovel()); //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}	
	
	public DespesaEspecialPessoal getDespesaEspecialPessoal(int rowIndex) {
		return (DespesaEspecialPessoal) data.get(rowIndex);
	}
	
	/**
	 * True when the row's competence matches competenciaAtual according to Competencia.isAtual;
	 * row must be a valid index into data, as with the other row accessors.
	 */
	public boolean isCompenteniciaAtual(int row) {
		DespesaEspecialPessoal despesaEspecialPessoal = (DespesaEspecialPessoal) data.get(row);
		return Competencia.isAtual(despesaEspecialPessoal.getCompetencia(), competenciaAtual);
	}

}
