package br.gov.sc.tce.esfinge.desktop.framework.model;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

/**
 * Ordenação de um modelo de tabela com competência.
 */
public class TableSorterCompetencia extends TableSorter
{
	public TableSorterCompetencia(AbstractListTableModelCompetencia tableModel)
	{
		super(tableModel);
	}

	/**
	 * Se a linha (nesta ordem) é da competência atual.
	 */
	public boolean isCompenteniciaAtual(int row)
	{
		// row is a position in the sorted view; modelIndex maps it to the model row, so the answer
		// follows what the user sees.
		return ((AbstractListTableModelCompetencia) getTableModel()).isCompenteniciaAtual(modelIndex(row));
	}
}
