/*
 * Supplies table cells for a list of LancamentoContabilPlanoUnico entries: each row is one list
 * element, cast on every read, and each of six columns maps to one field, with the date formatted
 * and the entry type turned into a word. Column headers go to the superclass as message keys whose
 * order must match the switch in getValueAt. isCompenteniciaAtual compares a row's competencia
 * with the value given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class LancamentoContabilPUTableModel extends AbstractListTableModelCompetencia {

	public LancamentoContabilPUTableModel(List data, long competenciaAtual) {
		// The key order fixes the column order: the second header (table.6) sits over the sequence
		// number, case 1, not over the date.
		super(new String[] {	"PnlLctoContabilPUPrincipal.table.1", 
								"PnlLctoContabilPUPrincipal.table.6",
		 						"PnlLctoContabilPUPrincipal.table.2",
		 						"PnlLctoContabilPUPrincipal.table.3",
		 						"PnlLctoContabilPUPrincipal.table.4",
		 						"PnlLctoContabilPUPrincipal.table.5"}, data, competenciaAtual);
	}
	  
	public Object getValueAt(int rowIndex, int columnIndex) {
		LancamentoContabilPlanoUnico lctocontabil = (LancamentoContabilPlanoUnico) data.get(rowIndex);
		switch (columnIndex) {
			case 0: 
				return lctocontabil.getNumeroControle();
			case 1: 
				return lctocontabil.getNumeroSequencia();
			case 2: 
				return DateUtils.formatDate(lctocontabil.getDataLancamento());
			case 3: 
				// Type code 1 reads as crédito; any other code, 2 or 0 alike, reads as débito.
				return (lctocontabil.getTipoLancamento().getCodigo() == 1) ? "crédito" : "débito";
			case 4: 
				return lctocontabil.getCodigoContaReceitaDespesa();
			case 5: 
				return lctocontabil.getContaCorrenteFormatada();
				default : 
					return "";
		}
}
	
	public Object getValueAt(int rowIndex) {
		return (LancamentoContabilPlanoUnico)data.get(rowIndex);
	}

	public LancamentoContabilPUTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		LancamentoContabilPlanoUnico lctoContabil = (LancamentoContabilPlanoUnico) data.get(row);
		return Competencia.isAtual(lctoContabil.getCompetencia(), competenciaAtual);
	}

}
