/*
 * Backs a Swing table with a list, one row per element, with column headers looked up as message
 * keys; subclasses still supply cell values through the two-argument getValueAt. Each mutator
 * changes the list first and then fires the matching table event, so attached views refresh.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic.model;

import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabela sobre uma lista de objetos, uma linha por objeto. Os nomes das colunas
 * são chaves de messages.properties.
 */
public abstract class AbstractListTableModel extends AbstractTableModel
{
	protected String[] columnNames = null;

	protected List data = null;

	public AbstractListTableModel(String[] columnNames, List data)
	{
		super();
		this.columnNames = columnNames;
		// A null list becomes an empty one, so the row count starts at zero instead of failing.
		this.data = data == null ? new ArrayList() : data;
	}

	public int getRowCount()
	{
		return this.data.size();
	}

	public int getColumnCount()
	{
		return this.columnNames.length;
	}

	public String getColumnName(int column)
	{
		return MessagesApplication.getString(this.columnNames[column]);
	}

	/**
	 * O objeto da linha.
	 */
	public Object getValueAt(int row)
	{
		return this.data.get(row);
	}

	public List getData()
	{
		return this.data;
	}

	public void insertObject(Object objeto)
	{
		this.data.add(objeto);
		// The added element is last: a list of three grows to four, and row 3 is reported.
		fireTableRowsInserted(this.data.size() - 1, this.data.size() - 1);
	}

	public void updateObject(int row, Object objeto)
	{
		this.data.set(row, objeto);
		fireTableRowsUpdated(row, row);
	}

	public void removeObject(int row)
	{
		this.data.remove(row);
		fireTableRowsDeleted(row, row);
	}

	public void clear()
	{
		this.data.clear();
		fireTableDataChanged();
	}
}
