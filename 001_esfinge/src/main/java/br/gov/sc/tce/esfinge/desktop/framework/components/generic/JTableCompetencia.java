/*
 * Sortable table that paints rows in grey when the model says they fall outside the current
 * competência. It does this with a renderer set for Object columns. View rows are mapped through
 * toModelRow before the model is asked, so the grey follows the data after sorting.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Tabela de objetos com competência: as linhas que não são da competência atual aparecem
 * em cinza.
 */
public class JTableCompetencia extends JTableSorter
{
	public static final Color COR_OUTRA_COMPETENCIA = Color.GRAY;

	public JTableCompetencia(AbstractListTableModelCompetencia tableModel)
	{
		super(tableModel);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer()
		{
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
			{
				Component celula = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				// Selected cells keep the default selection colour; otherwise the colour is set on
				// every call because one renderer component is reused for all cells.
				if (!isSelected)
				{
					celula.setForeground(isLinhaCompetenciaAtual(row) ? table.getForeground() : COR_OUTRA_COMPETENCIA);
				}
				return celula;
			}
		});
	}

	/**
	 * Modelo nulo: a tabela fica sem linhas.
	 */
	public void setModel(TableModel dataModel)
	{
		// A null model empties the existing underlying list model instead of replacing it, so the
		// sorter wrapper stays.
		if (dataModel == null)
		{
			((AbstractListTableModel) getTableModel()).clear();
		}
		else
		{
			super.setModel(dataModel);
		}
	}

	private boolean isLinhaCompetenciaAtual(int row)
	{
		TableModel modelo = getTableModel();
		if (modelo instanceof AbstractListTableModelCompetencia)
		{
			return ((AbstractListTableModelCompetencia) modelo).isCompenteniciaAtual(toModelRow(row));
		}
		// Models without competência information count every row as current.
		return true;
	}
}
