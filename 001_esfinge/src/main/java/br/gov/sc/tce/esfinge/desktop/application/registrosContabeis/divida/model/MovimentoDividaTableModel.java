/*
 * Table model over a list of MovimentoDivida rows, showing each row's movement type description,
 * movement date and formatted amount, and reporting whether a row's competência matches the
 * competenciaAtual given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class MovimentoDividaTableModel extends AbstractListTableModelCompetencia   {
	public MovimentoDividaTableModel(List data, long competenciaAtual) {
		// Three header keys; the trailing comma after the last one adds no fourth element.
		super(new String[] {
				"PnlDividaPrincipal.table.7", "PnlDividaPrincipal.table.5","PnlDividaPrincipal.table.6",}, data,
				competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {		
		MovimentoDivida movimentodivida = (MovimentoDivida) (data.get(rowIndex));
		switch (columnIndex) {
		case 0:
			return (movimentodivida.getTipomovimentodivida().getDescricaotipomovimentodivida());
		case 1:					
			// A new formatter is built on each call, and it gives a two-digit day and month and a
			// four-digit year separated by slashes.
			return (new SimpleDateFormat("dd/MM/yyyy")).format(movimentodivida.getDataMovimento());  
		case 2:					
			return Util.formataCurrency(movimentodivida.getValorMovimentacao());
		// Any column index other than 0, 1 or 2 shows an empty string.
		default:
			return ("");
		}
	}

	public Object getValueAt(int rowIndex) {
		return (MovimentoDivida) (data.get(rowIndex));
	}

	public MovimentoDividaTableModel(long competenciaAtual) {
		this(null, competenciaAtual);

	}
	
	/**
	 * The row must hold a MovimentoDivida, or the cast throws ClassCastException.
	 */
	public boolean isCompenteniciaAtual(int row) {
		MovimentoDivida movimentoDivida = (MovimentoDivida)data.get(row) ;	
		
		return Competencia.isAtual(movimentoDivida.getCompetencia(), competenciaAtual);
	}
}
