/*
 * Shows the rows a list request loaded, in the pane at the top of the window's split pane. It
 * narrows them to the rows whose value in the combo-chosen column contains the typed text, and
 * hands the selected row, or its loss, to the target panel along with the action command that
 * loaded them. setTableContents fills the unfiltered list todas and resets the filter; filtra
 * rebuilds the shown rows from todas on each text or combo change; the selection listener calls
 * entregaSelecao. The carregando flag is raised while this class itself clears the selection or
 * swaps the rows, so those changes are not reported to the panel.
 */
package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MainSplitPaneEffect;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MoveObject;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Lista de escolha da janela, no alto do JSplitPane: mostra as linhas que um botão de lista
 * trouxe, filtra pelo texto digitado na coluna escolhida e entrega a linha escolhida ao painel
 * (recieveObjectFromTable); desfeita a escolha, avisa o painel (deselectObjectFromTable).
 * Duplo clique escolhe a linha e fecha a lista.
 */
public class PnlList extends JPanel
{
	/**
	 * Modelo do combo das colunas do filtro; os itens são os nomes das colunas.
	 */
	public static class FilterCombo extends DefaultComboBoxModel
	{
		/**
		 * Clears the old items and adds one translated name per column, in column order. filtra
		 * uses the combo's selected index as the index into each row's values, so the item order
		 * must match the table's columns. A null array leaves the combo empty, and filtra then
		 * keeps every row.
		 */
		public void insertItems(String[] columns)
		{
			removeAllElements();
			if (columns != null)
			{
				for (int i = 0; i < columns.length; i++)
				{
					addElement(MessagesApplication.getString(columns[i]));
				}
			}
		}
	}

	/**
	 * Linhas da lista, já filtradas.
	 */
	private class ListModel extends AbstractTableModel
	{
		/**
		 * Column name keys, each translated when the header asks for it; starting empty means an
		 * empty list shows no columns.
		 */
		private String[] colunas = new String[0];

		/**
		 * Rows now shown, a subset of todas in the same order; view row i is linhas.get(i), which
		 * entregaSelecao relies on.
		 */
		private List linhas = new ArrayList();

		public int getRowCount()
		{
			return this.linhas.size();
		}

		public int getColumnCount()
		{
			return this.colunas.length;
		}

		public String getColumnName(int column)
		{
			return MessagesApplication.getString(this.colunas[column]);
		}

		public Object getValueAt(int row, int column)
		{
			String[] valores = ((IListTableObject) this.linhas.get(row)).getValuesForTable();
			// A row with fewer values than columns shows blanks: with two values, column 3 yields
			// an empty string.
			return valores == null || column >= valores.length ? "" : valores[column];
		}
	}

	private FrmGeneric frmGeneric = null;

	private JComboBox cmbColumns = null;

	private JTextField jtxtFiltro = null;

	private JButton jbtnFechar = null;

	private JTable jtblLista = null;

	private ListModel listModel = null;

	/**
	 * Every row of the last load, before filtering; filtra always starts from this list.
	 */
	private List todas = new ArrayList();

	private PnlInner pnlInnerDestino = null;

	private String actionCommand = null;

	/**
	 * True while this class changes the selection or the rows itself, so the selection listener
	 * ignores those events.
	 */
	private boolean carregando = false;

	public PnlList(FrmGeneric frmGeneric)
	{
		super(new BorderLayout());
		this.frmGeneric = frmGeneric;
		JPanel pnlFiltro = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		pnlFiltro.add(new JLabel(MessagesApplication.getString("PnlList.filtro")));
		pnlFiltro.add(getCmbColumns());
		pnlFiltro.add(getJtxtFiltro());
		pnlFiltro.add(getJbtnFechar());
		add(pnlFiltro, BorderLayout.NORTH);
		add(new JScrollPane(getJtblLista()), BorderLayout.CENTER);
	}

	public JComboBox getCmbColumns()
	{
		if (cmbColumns == null)
		{
			cmbColumns = new JComboBox(new FilterCombo());
			cmbColumns.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Choosing another column refilters at once, keeping the typed text.
					filtra();
				}
			});
		}
		return cmbColumns;
	}

	private JTextField getJtxtFiltro()
	{
		if (jtxtFiltro == null)
		{
			jtxtFiltro = new JTextField(20);
			// Every edit refilters, including the clear done by setTableContents.
			jtxtFiltro.getDocument().addDocumentListener(new DocumentListener()
			{
				public void insertUpdate(DocumentEvent e)
				{
					filtra();
				}

				public void removeUpdate(DocumentEvent e)
				{
					filtra();
				}

				public void changedUpdate(DocumentEvent e)
				{
					filtra();
				}
			});
		}
		return jtxtFiltro;
	}

	private JButton getJbtnFechar()
	{
		if (jbtnFechar == null)
		{
			jbtnFechar = new JButton(MessagesApplication.getString("PnlList.fechar"));
			jbtnFechar.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					fecha();
				}
			});
		}
		return jbtnFechar;
	}

	public JTable getJtblLista()
	{
		if (jtblLista == null)
		{
			listModel = new ListModel();
			jtblLista = new JTable(listModel);
			jtblLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblLista.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Only the final event of a selection change counts, and none raised while
					// carregando is set.
					if (!e.getValueIsAdjusting() && !carregando)
					{
						entregaSelecao();
					}
				}
			});
			jtblLista.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// The first click of a double click has already selected and delivered the
					// row, so the second only closes the list.
					if (e.getClickCount() == 2 && jtblLista.getSelectedRow() >= 0)
					{
						fecha();
					}
				}
			});
		}
		return jtblLista;
	}

	private void entregaSelecao()
	{
		// Before the first load there is no target to tell.
		if (pnlInnerDestino == null)
		{
			return;
		}
		int linha = getJtblLista().getSelectedRow();
		if (linha >= 0)
		{
			// The selected row indexes linhas directly, since the table has no sorter of its own.
			pnlInnerDestino.recieveObjectFromTable((IListTableObject) listModel.linhas.get(linha), actionCommand);
		}
		else
		{
			pnlInnerDestino.deselectObjectFromTable(actionCommand);
		}
	}

	/**
	 * Esconde a lista.
	 */
	private void fecha()
	{
		// Animates the split pane divider on a new thread, the same effect
		// ListRequiredActionListener uses to open the list, but with 0 as the end value.
		new Thread(new MainSplitPaneEffect(new MoveObject(frmGeneric.getJSplitPane(), 2, 0))).start();
	}

	public void setTableContents(Collection rows, PnlInner target, String actionCommand)
	{
		setTableContents(rows, target, actionCommand, null);
	}

	/**
	 * Mostra as linhas (IListTableObject) que o painel pediu pela ação.
	 */
	public void setTableContents(Collection rows, PnlInner target, String actionCommand, int[] columnSize)
	{
		// Raised first so the clearSelection and row swap below do not notify the previous or the
		// new target.
		this.carregando = true;
		this.pnlInnerDestino = target;
		this.actionCommand = actionCommand;
		// A copy, so later changes to the caller's collection do not reach the list; null loads as
		// empty.
		this.todas = rows == null ? new ArrayList() : new ArrayList(rows);
		String[] colunas = null;
		if (!this.todas.isEmpty())
		{
			// Column names come from the first row only, and every row is shown under them.
			colunas = ((IListTableObject) this.todas.get(0)).getColumnNamesForTable();
		}
		listModel.colunas = colunas == null ? new String[0] : colunas;
		// Clearing the text fires a document event that runs filtra against the new todas; the
		// assignment below then shows all rows anyway.
		getJtxtFiltro().setText("");
		getJtblLista().clearSelection();
		listModel.linhas = new ArrayList(this.todas);
		// A structure change rebuilds the table's columns, which discards their widths, so the
		// sizes are applied after it.
		listModel.fireTableStructureChanged();
		if (columnSize != null)
		{
			// Widths beyond the column count are ignored; if there are fewer widths than columns,
			// the remaining columns keep their default width.
			for (int i = 0; i < columnSize.length && i < getJtblLista().getColumnCount(); i++)
			{
				getJtblLista().getColumnModel().getColumn(i).setPreferredWidth(columnSize[i]);
			}
		}
		this.carregando = false;
	}

	/**
	 * Deixa só as linhas cujo valor na coluna do combo contém o texto do filtro.
	 */
	private void filtra()
	{
		if (listModel == null)
		{
			return;
		}
		// Case-insensitive substring match: text " ab " becomes "AB" and keeps a row whose value
		// is "Cabo".
		String texto = getJtxtFiltro().getText().trim().toUpperCase();
		int coluna = getCmbColumns().getSelectedIndex();
		List linhas = new ArrayList();
		for (int i = 0; i < todas.size(); i++)
		{
			String[] valores = ((IListTableObject) todas.get(i)).getValuesForTable();
			// Empty text or no chosen column keeps every row; otherwise a row lacking that value,
			// or holding null there, is dropped.
			if (texto.length() == 0 || coluna < 0 || (valores != null && coluna < valores.length && valores[coluna] != null && valores[coluna].toUpperCase().indexOf(texto) >= 0))
			{
				linhas.add(todas.get(i));
			}
		}
		// The selection is cleared silently, so a filter change does not tell the panel the row
		// was deselected.
		this.carregando = true;
		getJtblLista().clearSelection();
		listModel.linhas = linhas;
		listModel.fireTableDataChanged();
		this.carregando = false;
	}
}
