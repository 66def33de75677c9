/*
 * Adapts a list of AfastamentoDisposicao beans to a three-column table: the row index picks a bean
 * from the inherited data list, and the column index picks the act number, the registration number
 * or the server name, all read through getAtoPessoal(). It can also say whether a row's competency
 * matches the competency number given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AfastamentoDisposicaoTableModel extends AbstractListTableModelCompetencia {
	
	public AfastamentoDisposicaoTableModel(long competenciaAtual) {
		// Passes null as the data list, so the superclass decides what an empty model holds.
		this(null, competenciaAtual);
	}
	
	public AfastamentoDisposicaoTableModel(List data, long competenciaAtual) {
		// The three strings are header keys, one per column, in the same order as the cases in
		// getValueAt.
		super(	new String[]{"AfastamentoDisposicaoTableModel.0",
							 "AfastamentoDisposicaoTableModel.1",							 	
							 "AfastamentoDisposicaoTableModel.2"}, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		AfastamentoDisposicao afastamentoDisposicao = (AfastamentoDisposicao) data.get(rowIndex);
		
		switch (columnIndex) {
		case 0:
			return afastamentoDisposicao.getAtoPessoal().getNumeroAto();
		case 1:
			return afastamentoDisposicao.getAtoPessoal().getServidor().getNumeroMatricula();
		case 2:	
			return afastamentoDisposicao.getAtoPessoal().getServidor().getNomeServidor();
		default:
			// Any column past 2 shows an empty string rather than failing.
			return "";
		}
	}
	
	public AfastamentoDisposicao getAfastamentoDisposicao(int rowIndex){
		return (AfastamentoDisposicao) data.get(rowIndex);		
	}

	public boolean isCompenteniciaAtual(int row) {
		AfastamentoDisposicao afastamento = (AfastamentoDisposicao)data.get(row);		
		// Checks the bean's own competency against the stored current one through
		// Competencia.isAtual.
		return Competencia.isAtual(afastamento.getCompetencia(), competenciaAtual);
	}
}
