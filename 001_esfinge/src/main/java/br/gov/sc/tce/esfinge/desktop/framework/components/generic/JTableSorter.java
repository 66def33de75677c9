package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Tabela de objetos que se ordena clicando no título de uma coluna (quando o seu modelo é um
 * TableSorter) e que inclui, troca e retira objetos do modelo de baixo.
 */
public class JTableSorter extends JTable
{
	public JTableSorter(AbstractListTableModel tableModel)
	{
		// The given model is always wrapped in a TableSorter; getTableModel returns the wrapped
		// list.
		super(new TableSorter(tableModel));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// The view column is mapped to the model column, so moved columns sort correctly.
				// Clicks past the last column give -1 and are ignored.
				int coluna = convertColumnIndexToModel(getColumnModel().getColumnIndexAtX(e.getX()));
				if (coluna >= 0 && getModel() instanceof TableSorter)
				{
					((TableSorter) getModel()).sortByColumn(coluna);
				}
			}
		});
	}

	/**
	 * O modelo de baixo, sem a ordenação.
	 */
	public TableModel getTableModel()
	{
		if (getModel() instanceof TableSorter)
		{
			return ((TableSorter) getModel()).getTableModel();
		}
		return getModel();
	}

	/**
	 * Linha do modelo de baixo que está na linha da tabela.
	 */
	protected int toModelRow(int row)
	{
		// -1 (no row) is passed through without mapping.
		if (row >= 0 && getModel() instanceof TableSorter)
		{
			return ((TableSorter) getModel()).modelIndex(row);
		}
		return row;
	}

	/**
	 * Linha selecionada, no modelo de baixo (-1 sem seleção).
	 */
	public int getJTableSelectedRow()
	{
		return toModelRow(getSelectedRow());
	}

	/**
	 * Sem linha (-1, nada selecionado) não há seleção a retirar.
	 */
	public void removeRowSelectionInterval(int index0, int index1)
	{
		if (index0 >= 0 && index1 >= 0)
		{
			super.removeRowSelectionInterval(index0, index1);
		}
	}

	public void insertObject(Object objeto)
	{
		((AbstractListTableModel) getTableModel()).insertObject(objeto);
	}

	public void updateObjectSelected(Object objeto)
	{
		// Update and remove act on the model row of the selection, not the view row; with no
		// selection they do nothing.
		int linha = getJTableSelectedRow();
		if (linha >= 0)
		{
			((AbstractListTableModel) getTableModel()).updateObject(linha, objeto);
		}
	}

	public void removeObjectSelected()
	{
		int linha = getJTableSelectedRow();
		if (linha >= 0)
		{
			// Selection is cleared before the row leaves the model, so it never points at the
			// removed index.
			clearSelection();
			((AbstractListTableModel) getTableModel()).removeObject(linha);
		}
	}

	/**
	 * Retira o objeto da linha (da tabela).
	 */
	public void removeObject(int row)
	{
		((AbstractListTableModel) getTableModel()).removeObject(toModelRow(row));
	}
}
