/*
 * Four-column table model for RestosAPagar rows that shows getCodigoUnidadeOrcamentaria,
 * getAnoempenho, an empenho number and a subempenho number, all as strings. The two number columns
 * read from the objects linked through getEmpenho and getSubempenho. When no empenho is linked,
 * they fall back to the row's own numbers. isCompenteniciaAtual checks the row's competence
 * through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class RestosaPagarTableModel extends AbstractListTableModelCompetencia {

	@SuppressWarnings("unchecked")
	public RestosaPagarTableModel(List data, long competenciaAtual) {
		super(new String[] { "PnlInscricaoRestosPrincipal.table.1",
				"PnlInscricaoRestosPrincipal.table.5",
				"PnlInscricaoRestosPrincipal.table.2",
				"PnlInscricaoRestosPrincipal.table.6" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		RestosAPagar restosapagar = (RestosAPagar) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria());
		case 1:
			return String.valueOf(restosapagar.getAnoempenho());
		case 2:
			// With no linked empenho, the row's own getNumeroEmpenho is shown; otherwise the
			// number comes from the linked empenho.
			if (restosapagar.getEmpenho() == null)
				return String.valueOf(restosapagar.getNumeroEmpenho());
			else
				return String.valueOf(restosapagar.getEmpenho()
						.getNumeroEmpenho());
		case 3:
			// With no linked empenho, a stored number of 0 shows as blank, so 0 gives "" and 3
			// gives "3". With a linked empenho, a null subempenho shows as blank, so this column
			// never prints 0 for a missing subempenho.
			if (restosapagar.getEmpenho() == null) {
				return (restosapagar.getNumeroSubempenho() == 0) ? "" : String.valueOf(restosapagar.getNumeroSubempenho());
			}
			else
				return (restosapagar.getSubempenho() == null) ? "" : String.valueOf(restosapagar.getSubempenho()
						.getNumeroSubempenho());
		default:
			return "";
		}
	}

	public Object getValueAt(int rowIndex) {
		return (RestosAPagar) data.get(rowIndex);
	}

	public RestosaPagarTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public boolean isCompenteniciaAtual(int row) {
		RestosAPagar restosapagar = (RestosAPagar) data.get(row);
		return Competencia
				.isAtual(restosapagar.getCompetencia(), competenciaAtual);
	}
}
