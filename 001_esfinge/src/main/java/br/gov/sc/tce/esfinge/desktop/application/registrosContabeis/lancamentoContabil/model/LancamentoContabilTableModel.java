/*
 * Supplies table cells for a list of LancamentoContabil entries in four columns: slip number,
 * sequence number as text, type description and value formatted as currency. Header keys are
 * listed in the same order as the switch cases, and every read casts the list element to
 * LancamentoContabil, so the list must hold only that type.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class LancamentoContabilTableModel extends AbstractListTableModelCompetencia {

	public Object getValueAt(int rowIndex, int columnIndex) {
		LancamentoContabil lancamentocontabil = (LancamentoContabil) data.get(rowIndex);
		switch (columnIndex) {
			case 0: 
				return lancamentocontabil.getNumeroslip();
			case 1: 
				// The sequence number is turned into a String, so this column yields text rather
				// than a number.
				return String.valueOf(lancamentocontabil.getNumerosequencial());
			case 2: 
				return lancamentocontabil.getTipolancamento().getDescricaotipolancamento();
			case 3: 
				return  Util.formataCurrency(lancamentocontabil.getValorlancamento());
				default: 
					return "";
		}
	}
	
	public Object getValueAt(int rowIndex) {
		return (LancamentoContabil)data.get(rowIndex);
	}
	
	public LancamentoContabilTableModel(List data, long competenciaAtual) {
		super(new String[] {"PnlLancamentoContabilPrincipal.table.1", "PnlLancamentoContabilPrincipal.table.2", "PnlLancamentoContabilPrincipal.table.3", "PnlLancamentoContabilPrincipal.table.4"}, data, competenciaAtual);
	}
	  
	public LancamentoContabilTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		 LancamentoContabil lancamentocontabil = (LancamentoContabil) data.get(row);
		 return Competencia.isAtual(lancamentocontabil.getCompetencia(), competenciaAtual);
	}

}
