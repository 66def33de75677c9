/*
 * Table model that shows a list of RestosAPagar rows in four columns. It hands four header
 * strings, the row list and the current competency to AbstractListTableModelCompetencia, which
 * keeps the list in data. getValueAt(row, column) turns each cell into display text, and
 * getValueAt(row) gives back the whole bean for the selected row.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.restosaPagar.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class RestosaPagarTableModel extends AbstractListTableModelCompetencia {
			
	public RestosaPagarTableModel(List data, long competenciaAtual) {
		super(
				new String[] {
						"PnlInscricaoRestosPrincipal.table.1",
						"PnlInscricaoRestosPrincipal.table.2",
						"PnlInscricaoRestosPrincipal.table.3",
						"PnlInscricaoRestosPrincipal.table.4"
					},
				data, competenciaAtual);
	}
	
	public RestosaPagarTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	/**
	 * Every row reports false, whatever competency it belongs to.
	 */
	public boolean isCompenteniciaAtual(int row) {
		return false;
	}
	

	public Object getValueAt(int rowIndex, int columnIndex) {
		RestosAPagar restosapagar = (RestosAPagar)data.get(rowIndex);
		
		switch (columnIndex) {
		case 0: 
			// A row without an empenho shows an empty cell instead of failing when it calls
			// getNumeroEmpenho.
			if (restosapagar.getEmpenho()==null)
				return "";
			else
				return String.valueOf(restosapagar.getEmpenho().getNumeroEmpenho());
		case 1: return restosapagar.getNomecredor();
		// Both money columns go through Util.formataCurrency, so the grid shows formatted text and
		// not raw numbers.
		case 2: return Util.formataCurrency(restosapagar.getValorprocessado());
		case 3: return Util.formataCurrency(restosapagar.getValornaoprocessado());
		
		default: return "";
		}
	}

	public Object getValueAt(int rowIndex) {
		return (RestosAPagar) data.get(rowIndex);
	}

}
