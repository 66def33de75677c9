package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Modelo de tabela para Alteração de Aposentadoria <br/>
 * 
 */
public class AlteracaoAposentadoriaTableModel extends AbstractListTableModelCompetencia {

	/**
	 * @param competenciaAtual
	 * 
	 */
	public AlteracaoAposentadoriaTableModel(long competenciaAtual) {
		// The three strings are message keys for the column headers, in the order getValueAt uses:
		// 0 act number, 1 registration number, 2 server name.
		super(new String[] {"AlteracaoAposentadoriaTableModel.0", "AlteracaoAposentadoriaTableModel.1", "AlteracaoAposentadoriaTableModel.2"}, competenciaAtual);
	}
	
	/**
	 * 
	 * @param dados
	 * @param competenciaAtual
	 */
	public AlteracaoAposentadoriaTableModel(List dados, long competenciaAtual) {
		super(new String[] {"AlteracaoAposentadoriaTableModel.0", "AlteracaoAposentadoriaTableModel.1", "AlteracaoAposentadoriaTableModel.2"}, dados, competenciaAtual);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// The cast assumes every element of data is an AlteracaoAposentadoria; any other type
		// throws ClassCastException here.
		AlteracaoAposentadoria alteracaoAposentadoria = (AlteracaoAposentadoria)data.get(rowIndex);
		switch(columnIndex){
			case 0:
				return alteracaoAposentadoria.getAtoPessoal().getNumeroAto();
			case 1:
				return alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula();
			case 2:
				return alteracaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor();
		}
		// Any column index outside 0..2 renders as an empty cell instead of throwing.
		return "";
	}

	/**
	 * Retorna a alteração de aposentadoria da linha informada
	 * @param rowIndex
	 * @return
	 */
	public AlteracaoAposentadoria getAlteracaoAposentadoria(int rowIndex) {
		return (AlteracaoAposentadoria)data.get(rowIndex);
	}

	/**
	 * verificar se a linha selecionada corresponde a competência atual
	 * 
	 * @param row
	 * @return
	 */
	public boolean isCompenteniciaAtual(int row){
		AlteracaoAposentadoria alteracaoAposentadoria = (AlteracaoAposentadoria)data.get(row);
		// Row access goes through getAtoPessoal(), so a row whose AtoPessoal is null fails here
		// and in getValueAt.
		return Competencia.isAtual(alteracaoAposentadoria.getAtoPessoal().getCompetencia(), competenciaAtual);
	}
	
}
