/*
 * Table model over a list of Divida rows: getValueAt turns each row into two display columns, and
 * isCompenteniciaAtual checks a row's competência against the competenciaAtual given at
 * construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class DividaTableModel extends AbstractListTableModelCompetencia {
	public DividaTableModel(List data, long competenciaAtual) {
		// Two header keys, matching the two columns that getValueAt handles.
		super(new String[] {
				"PnlDividaPrincipal.table.1", "PnlDividaPrincipal.table.2" }, data,
				competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {		
		Divida divida = (Divida) (data.get(rowIndex));
		switch (columnIndex) {
		case 0:
			return (divida.getNumerocontratodivida());
		case 1:					
			// The getNumerocnpjcontratado value is shown only after Util.formataCGC_CPF has
			// formatted it.
			return Util.formataCGC_CPF(divida.getNumerocnpjcontratado());			
		// Any column index other than 0 or 1 shows an empty string instead of raising an error.
		default:
			return ("");
		}
	}

	public Object getValueAt(int rowIndex) {
		return (Divida) (data.get(rowIndex));
	}

	public DividaTableModel(long competenciaAtual) {
		this(null, competenciaAtual);

	}
	public boolean isCompenteniciaAtual(int row) {
		Divida divida = (Divida)data.get(row) ;		
		return Competencia.isAtual(divida.getCompetencia(), competenciaAtual);
		
	}
	
	
}
