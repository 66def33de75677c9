/*
 * Presents another table model sorted by one column without changing that model. The array indexes
 * maps each row here to a row of the wrapped model, and every cell read, write and editability
 * query goes through it. sortByColumn picks or flips the sort and reorders indexes with a stable
 * insertion sort. tableChanged listens to the wrapped model and either forwards cell updates in
 * place or rebuilds the map and re-sorts. The wrapped model must be non-null and is listened to
 * from construction.
 */
package br.gov.sc.tce.esfinge.desktop.framework.model;

import java.util.Date;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Modelo que mostra outro modelo em ordem de uma coluna, sem mudar o modelo de baixo.
 * A linha i deste modelo é a linha modelIndex(i) do modelo de baixo.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
	private TableModel tableModel = null;

	/**
	 * indexes[i] is the wrapped-model row shown at row i; its length is this model's row count.
	 */
	private int[] indexes = new int[0];

	/**
	 * -1 means unsorted, so rows appear in the wrapped model's order.
	 */
	private int sortColumn = -1;

	private boolean ascending = true;

	public TableSorter(TableModel tableModel)
	{
		super();
		this.tableModel = tableModel;
		this.tableModel.addTableModelListener(this);
		reallocateIndexes();
	}

	public TableModel getTableModel()
	{
		return this.tableModel;
	}

	private void reallocateIndexes()
	{
		// Resets to identity order before re-sorting, so every row added or removed in the wrapped
		// model is covered.
		int linhas = this.tableModel.getRowCount();
		this.indexes = new int[linhas];
		for (int i = 0; i < linhas; i++)
		{
			this.indexes[i] = i;
		}
		if (this.sortColumn >= 0)
		{
			sort();
		}
	}

	/**
	 * Linha do modelo de baixo que está na linha informada deste modelo.
	 */
	public int modelIndex(int row)
	{
		// row must be between 0 and getRowCount()-1, or the array access throws.
		return this.indexes[row];
	}

	/**
	 * Linha deste modelo onde está a linha informada do modelo de baixo (-1 se não houver).
	 */
	public int viewIndex(int modelRow)
	{
		// Linear search, run once per updated row in tableChanged.
		for (int i = 0; i < this.indexes.length; i++)
		{
			if (this.indexes[i] == modelRow)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Ordena pela coluna; a mesma coluna de novo inverte a ordem.
	 */
	public void sortByColumn(int column)
	{
		// Sorting column 2 twice gives ascending, then descending; a different column starts
		// ascending again.
		if (column == this.sortColumn)
		{
			this.ascending = !this.ascending;
		}
		else
		{
			this.sortColumn = column;
			this.ascending = true;
		}
		sort();
		fireTableDataChanged();
	}

	private void sort()
	{
		// Insertion sort is stable: rows that compare equal keep their current order, so the
		// previous sort breaks ties.
		for (int i = 1; i < this.indexes.length; i++)
		{
			int atual = this.indexes[i];
			int j = i - 1;
			while (j >= 0 && compare(this.indexes[j], atual) > 0)
			{
				this.indexes[j + 1] = this.indexes[j];
				j--;
			}
			this.indexes[j + 1] = atual;
		}
	}

	private int compare(int linha1, int linha2)
	{
		Object o1 = this.tableModel.getValueAt(linha1, this.sortColumn);
		Object o2 = this.tableModel.getValueAt(linha2, this.sortColumn);
		int resultado;
		if (o1 == null && o2 == null)
		{
			resultado = 0;
		}
		else if (o1 == null)
		{
			// Null sorts before any value when ascending.
			resultado = -1;
		}
		else if (o2 == null)
		{
			resultado = 1;
		}
		else if (o1 instanceof Number && o2 instanceof Number)
		{
			double d1 = ((Number) o1).doubleValue();
			double d2 = ((Number) o2).doubleValue();
			// Numbers compare by double value, so an Integer 3 and a Long 3 are equal.
			resultado = d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
		}
		else if (o1 instanceof Date && o2 instanceof Date)
		{
			resultado = ((Date) o1).compareTo((Date) o2);
		}
		else
		{
			resultado = compareTexto(o1.toString(), o2.toString());
		}
		// Descending only negates the result, so nulls then come last.
		return this.ascending ? resultado : -resultado;
	}

	/**
	 * Textos que são datas dd/MM/yyyy comparam pela data; os demais, sem distinguir maiúsculas.
	 */
	private int compareTexto(String s1, String s2)
	{
		if (s1.length() == 10 && s2.length() == 10 && s1.charAt(2) == '/' && s1.charAt(5) == '/' && s2.charAt(2) == '/' && s2.charAt(5) == '/')
		{
			// Reorders dd/MM/yyyy into yyyyMMdd: "31/12/2010" gives "20101231", which sorts before
			// "20110101" from "01/01/2011".
			String d1 = s1.substring(6) + s1.substring(3, 5) + s1.substring(0, 2);
			String d2 = s2.substring(6) + s2.substring(3, 5) + s2.substring(0, 2);
			return d1.compareTo(d2);
		}
		return s1.compareToIgnoreCase(s2);
	}

	public void tableChanged(TableModelEvent e)
	{
		// A cell update with an unchanged row count and a bounded range is forwarded row by row
		// through viewIndex without re-sorting, so an edited value in the sort column stays where
		// it was.
		if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() != TableModelEvent.HEADER_ROW
				&& this.indexes.length == this.tableModel.getRowCount() && e.getLastRow() != Integer.MAX_VALUE)
		{
			for (int i = e.getFirstRow(); i <= e.getLastRow(); i++)
			{
				int linha = viewIndex(i);
				if (linha >= 0)
				{
					fireTableRowsUpdated(linha, linha);
				}
			}
			return;
		}
		// A sort column that no longer exists after a structure change is dropped.
		if (this.sortColumn >= this.tableModel.getColumnCount())
		{
			this.sortColumn = -1;
		}
		reallocateIndexes();
		// HEADER_ROW marks a structure change, which listeners must see to rebuild their columns.
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
		{
			fireTableStructureChanged();
		}
		else
		{
			fireTableDataChanged();
		}
	}

	public int getRowCount()
	{
		return this.indexes.length;
	}

	public int getColumnCount()
	{
		return this.tableModel.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return this.tableModel.getColumnName(column);
	}

	public Class getColumnClass(int column)
	{
		return this.tableModel.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return this.tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column)
	{
		return this.tableModel.getValueAt(modelIndex(row), column);
	}

	public void setValueAt(Object valor, int row, int column)
	{
		// The wrapped model's own change event comes back through tableChanged.
		this.tableModel.setValueAt(valor, modelIndex(row), column);
	}
}
