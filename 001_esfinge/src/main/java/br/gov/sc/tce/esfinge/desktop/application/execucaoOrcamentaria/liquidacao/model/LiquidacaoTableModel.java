/*
 * Table model that shows one Liquidacao per row, with columns chosen by the competencia given at
 * construction: from 201101 on there are three (date, nota, formatted value), before that two
 * (date, value). The constructor and getValueAt test the same threshold, so the column keys handed
 * to the superclass line up with the values returned.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class LiquidacaoTableModel extends AbstractListTableModelCompetencia{
	
	public LiquidacaoTableModel(long competenciaAtual){
		this(null, competenciaAtual);
	}
	
	public LiquidacaoTableModel(List dados, long competenciaAtual) {
		// Key order 0, 2, 1 means key 1 always labels the value column (index 2 in the
		// three-column layout, index 1 in the two-column one) and key 2 labels the nota column.
		super(competenciaAtual >= 201101 ? new String[] {"LiquidacaoTableModel.0","LiquidacaoTableModel.2","LiquidacaoTableModel.1"} : new String[] {"LiquidacaoTableModel.0", "LiquidacaoTableModel.1"}, dados, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Liquidacao liquidacao = (Liquidacao) data.get(rowIndex);
		// The currency text is built on every call, even when the requested column is the date.
		String valorLiquidacao = Util.formataCurrency(liquidacao.getValorLiquidacao());
		
		/**
		 * Caso a competência seja maior ou igual a 201101, é preenchida a tabela com
		 * a data da liquidação, o número e o valor. Caso contrário, a tabela
		 * continuerá com apenas a data e o valor.
		 */
		if(competenciaAtual >= 201101){
			switch (columnIndex) {
			case 0: return DateUtils.formatDate(liquidacao.getDataLiquidacao()); 
			case 1: return liquidacao.getNotaLiquidacao();
			case 2: return valorLiquidacao;
			default: return "";
			}
		}else{
			switch (columnIndex) {
			case 0: return DateUtils.formatDate(liquidacao.getDataLiquidacao()); 
			case 1: return valorLiquidacao;
			default: return "";
			}
		}
		
	}

	/**
	 * A negative row, such as -1 for no selection, yields null instead of an index error.
	 */
	public Liquidacao getLiquidacao(int rowIndex) {
		return rowIndex >= 0 ? (Liquidacao) data.get(rowIndex) : null;
	}

	/**
	 * Compares the row's own competencia with the one this model was built for.
	 */
	public boolean isCompenteniciaAtual(int row) {
		Liquidacao liquidacao = (Liquidacao) data.get(row);
		return Competencia.isAtual(liquidacao.getCompetencia(), competenciaAtual);
	}
}
