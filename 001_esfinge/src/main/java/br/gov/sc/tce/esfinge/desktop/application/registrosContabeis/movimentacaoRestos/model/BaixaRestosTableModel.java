/*
 * Table model for BaixaPagamentoRestosAPagar rows that picks one of two column layouts from the
 * competence it is given. At 201101 or above, rows show the date, getNotaLiquidacao and the value;
 * below that, only the date and the value. isCompenteniciaAtual compares a row's competence with
 * the model's through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class BaixaRestosTableModel extends AbstractListTableModelCompetencia {
	
	@SuppressWarnings("unchecked")
	public BaixaRestosTableModel(List data, long competenciaAtual) {
		// The key array's length must match the columns getValueAt serves: 201012 gives two
		// columns (keys 6 and 7), while 201101 gives three, with key 8 in the middle.
		super(competenciaAtual >= 201101 ?
			new String[] {
					"PnlMovimentacaoRestosPrincipal.table.6",  
					"PnlMovimentacaoRestosPrincipal.table.8",
					"PnlMovimentacaoRestosPrincipal.table.7" }
			:
				new String[] {
					"PnlMovimentacaoRestosPrincipal.table.6", 
					"PnlMovimentacaoRestosPrincipal.table.7" }
			
			, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		BaixaPagamentoRestosAPagar baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) data
				.get(rowIndex);

		// Both strings are built on every call, whichever column is asked for;
		// SimpleDateFormat.format throws on a null date, so every row needs a date.
		String dataBaixa = new SimpleDateFormat("dd/MM/yyyy").format(baixapagamentorestosapagar.getDatabaixa());
		String valorBaixa = Util.formataCurrency(baixapagamentorestosapagar.getValorbaixa());
		
		// Uses the same threshold as the constructor so indices match the headers: at 201101 the
		// value is index 2, below it index 1.
		if (competenciaAtual >= 201101)
			
			switch (columnIndex) {
			case 0:
				return dataBaixa;
			case 1:
				return baixapagamentorestosapagar.getNotaLiquidacao();
			case 2:
				return valorBaixa;
			default:
				return "";
			}
		else
			switch (columnIndex) {
			case 0:
				return dataBaixa;
			case 1:
				return valorBaixa;
			default:
				return "";
			}
	}

	public Object getValueAt(int rowIndex) {
		return (BaixaPagamentoRestosAPagar) data.get(rowIndex);
	}

	public BaixaRestosTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	/**
	 * The cast requires the list to hold only BaixaPagamentoRestosAPagar objects.
	 */
	public boolean isCompenteniciaAtual(int row) {
		BaixaPagamentoRestosAPagar baixarestos = (BaixaPagamentoRestosAPagar) data
				.get(row);
		return Competencia.isAtual(baixarestos.getCompetencia(),
				competenciaAtual);
	}

}
