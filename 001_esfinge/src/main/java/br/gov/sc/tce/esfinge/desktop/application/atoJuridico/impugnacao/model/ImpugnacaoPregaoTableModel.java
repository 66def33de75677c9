/*
 * Adapts a list of ImpugnacaoPregao records to a two-column table that shows the challenge date
 * and the judgment date as dd/MM/yyyy text. The column header keys and the current competence
 * value are passed to the parent class. Each row is read by index from the inherited data list and
 * cast to ImpugnacaoPregao.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class ImpugnacaoPregaoTableModel extends AbstractListTableModelCompetencia {
	public ImpugnacaoPregaoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public ImpugnacaoPregaoTableModel(List data, long competenciaAtual) {
		super(new String[] { "ImpugnacaoPregaoTableModel.0",
				"ImpugnacaoPregaoTableModel.1" }, data,
				competenciaAtual);
	}
	
	/**
	 * Passes the row's competence and competenciaAtual to Competencia.isAtual; an index outside
	 * the list throws from data.get.
	 */
	public boolean isCompenteniciaAtual(int row) {
		ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao) data.get(row);
		return Competencia.isAtual(impugnacaoPregao.getCompetencia(), competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao) data.get(rowIndex);

		// Built on each call, so no formatter instance is shared between calls.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		switch(columnIndex) {
		case 0: return formatador.format(impugnacaoPregao.getDataImpugnacao());
		case 1: return formatador.format(impugnacaoPregao.getDataJulgamentoImpugnacao());
		// Any other column index yields an empty string instead of throwing.
		default: return "";
		}
	}
	
	/**
	 * Retorna objeto impugnacao pregao do model de acordo com a linha selecionada.
	 */
	public ImpugnacaoPregao getImpugnacaoPregao(int rowIndex) {
		// The cast throws ClassCastException if the list holds an element of another type.
		ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao) data.get(rowIndex);
		return impugnacaoPregao;
	}
}
