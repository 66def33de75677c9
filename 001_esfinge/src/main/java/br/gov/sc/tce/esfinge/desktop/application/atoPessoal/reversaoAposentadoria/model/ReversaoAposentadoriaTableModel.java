/*
 * Table model for retirement reversals: it shows the act number, the server's registration number
 * and the server's name for each row. Values are read through the row's AtoPessoal and its
 * Servidor. Each row can be checked against the competência given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ReversaoAposentadoriaTableModel extends AbstractListTableModelCompetencia{

	public ReversaoAposentadoriaTableModel(long competenciaAtual){
		// Passes null as the row list; how an absent list is handled rests with
		// AbstractListTableModelCompetencia.
		this(null, competenciaAtual);
	}

	public ReversaoAposentadoriaTableModel(List data, long competenciaAtual) {
		// The three strings are column-title keys, in the same order as the cases in getValueAt.
		super(new String[] { "ReversaoAposentadoriaTableModel.0", "ReversaoAposentadoriaTableModel.1", "ReversaoAposentadoriaTableModel.2" },data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		ReversaoAposentadoria reversaoAposentadoria = (ReversaoAposentadoria) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return reversaoAposentadoria.getAtoPessoal().getNumeroAto();

		case 1:
			return reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula();

		case 2:
			return reversaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor();
		}

		// Any column index beyond 0–2 shows as an empty string rather than failing.
		return "";
	}

	public ReversaoAposentadoria getReversaoAposentadoria(int rowIndex) {
		return (ReversaoAposentadoria) data.get(rowIndex);
	}
	

	/**
	 * True when the row's own competência counts as current against competenciaAtual, per
	 * Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
		ReversaoAposentadoria reversaoAposentadoria = (ReversaoAposentadoria) data.get(row);
		return Competencia.isAtual(reversaoAposentadoria.getCompetencia(), competenciaAtual);
	}

	
}
