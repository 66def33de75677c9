package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.itemLicitacao.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Table of a licitação's items with two columns: sequence number and description. Rows are also
 * marked as belonging or not to the current competência.
 */
public class ItemLicitacaoTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Construtor do Model da Table.
	 * 
	 */
	public ItemLicitacaoTableModel( long competenciaAtual ) {
		super( new String[] {"ItemLicitacaoTableModel.0",
				"ItemLicitacaoTableModel.1"}, competenciaAtual);
	}

	/**
	 * Construtor do Model da Table.
	 * 
	 * @param data
	 *            irá servir como model.
	 */
	public ItemLicitacaoTableModel( List data, long competenciaAtual ) {
		super( new String[] {"ItemLicitacaoTableModel.0",
				"ItemLicitacaoTableModel.1"}, data, competenciaAtual);
	}

	/**
	 * Pega o valor na posição rowIndex e colIndex.
	 * 
	 * @param rowIndex
	 *            posição da linha
	 * @param columnIndex
	 *            posição da coluna
	 * @return o objeto na posição [rowIndex][columnIndex]
	 */
	public Object getValueAt( int rowIndex, int columnIndex ) {
		// Pega o objeto na posição rowIndex
		ItemLicitacao itemLicitacao = ( ItemLicitacao )data.get( rowIndex );

		// Any columnIndex other than 0 or 1 yields an empty string rather than an exception; a
		// rowIndex out of range throws from the list.
		switch( columnIndex ) {
			case 0:
				// Número sequencial do item
				return Long.toString(itemLicitacao.getNumeroSequencialItem());
			case 1:
				// Descrição
				return itemLicitacao.getDescricaoItemLicitacao();
				}
		return "";
	}

	/**
	 * Pega o item de licitação posicionado na Row informada.
	 * 
	 * @param indiceRow
	 *            indice da linha
	 * @return o item de licitação posicionado na linha.
	 */
	public ItemLicitacao getItemLicitacao( int indiceRow ) {
		return ( ItemLicitacao )data.get( indiceRow );
	}
	@Override
	public boolean isCompenteniciaAtual(int row) {
		ItemLicitacao itemLicitacao = (ItemLicitacao) data.get(row);
		// Decides per row whether the item's competência is the current one, using the
		// competenciaAtual given to the constructor.
		return Competencia.isAtual(itemLicitacao.getCompetencia(),competenciaAtual);
	}
}
