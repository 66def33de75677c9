/*
 * Shows the accounting accounts of the released period in a table with an open button, and lets
 * the user open the selected account in a registration frame or open the frame with no account.
 * The constructor builds the table from the LIST_CONTA_CONTABIL action, then wires the button.
 * Each row selection copies the account code into the panel's top text field. Erasing that field
 * clears the row selection. updateTableData reloads the rows and reapplies the same four-column
 * layout that initialize sets.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil.model.ContaContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlContaContabil extends PnlInner
{
	/**
	 * Builds the row-selection handler, which reapplies the column layout, repaints, and writes
	 * the selected account's code into the top text field. A fresh instance is made for initialize
	 * and for each updateTableData rebuild.
	 */
	private ListSelectionListener createTableListener()
	{
		return new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				try
				{
					// Skips the intermediate events fired while a selection is still being
					// dragged, so the work runs once per finished selection change.
					if(!e.getValueIsAdjusting())
					{
						// Centralizar os números
						DefaultTableCellRenderer centro = new DefaultTableCellRenderer();
						centro.setHorizontalAlignment(SwingConstants.CENTER);
						DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
						esquerda.setHorizontalAlignment(SwingConstants.LEFT);
						
						// Same widths and alignments as initialize and updateTableData: code
						// column 0 centred at 100, then 180, 325 and 325, about 930 pixels of
						// preferred width in all.
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centro);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(180);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(esquerda);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(325);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(esquerda);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(325);
						pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(esquerda);
						
						pnl1Panel.getTblDataViewCompetencia().repaint();
						
						
						ContaContabilTableModel tblModel = (ContaContabilTableModel) pnl1Panel.getTblModelCompetencia();
						ContaContabil contacontabil = (ContaContabil) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
						// The code is copied only when a row is actually selected; select(0,0)
						// leaves the caret at the start with no text highlighted.
						if (!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty())
						{
							pnl1Panel.getTxtTopText().setText(contacontabil.getCodigoconta());
							pnl1Panel.getTxtTopText().select(0,0);
						}
					}
				}
				catch (RuntimeException e1)
				{
					// Any RuntimeException from the layout or the row lookup leaves the text field
					// blank instead of reaching the Swing event thread.
					pnl1Panel.getTxtTopText().setText("");
				}
			}
		};
	}
	
	/**
	 * nrTable is not used. The table is rebuilt with freshly loaded rows and a new selection
	 * listener, and the text field is cleared. The column layout is then set again so the rebuilt
	 * table matches the one built in initialize.
	 */
	public void updateTableData(int nrTable)
	{
		/*
		 * Atualiza tabela
		 */
		pnl1Panel.rebuildTable(loadTableData(), createTableListener());
		pnl1Panel.getTxtTopText().setText("");
		
		// Regras de alinhamento
		DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
		esquerda.setHorizontalAlignment(SwingConstants.LEFT);
		DefaultTableCellRenderer centro = new DefaultTableCellRenderer();
		centro.setHorizontalAlignment(SwingConstants.CENTER);																

		// Propriedades das colunas
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centro);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(180);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(esquerda);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(325);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(esquerda);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(325);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(esquerda);
		
		pnl1Panel.getTblDataViewCompetencia().repaint();
	}
	
	/*
	 * Devolve a tabela com os registros a serem apresentados no panel
	 */
	public TableModel loadTableData()
	{
		try
		{
			// Asks the framework for the account list; the result is cast to ListTableRetornoOK,
			// so any other return type fails here instead of being caught.
			ListTableRetornoOK result = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL");
			List results = result.getListResults();
			return new ContaContabilTableModel(results,competenciaAtual);
		}
		catch (SfingeScreenException e)
		{
			// A screen-level failure yields a model built only from the period number, so the
			// panel still opens instead of failing.
			return new ContaContabilTableModel(competenciaAtual);
		}
	}

	/**
	 * Passes the selected row's account to the registration frame, or null when no row is
	 * selected; the field is overwritten on every click.
	 */
	private void botAbrirContaContabilPerformed(ActionEvent e)
	{
		if (!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty())
		{
			ContaContabilTableModel tblModel = (ContaContabilTableModel) pnl1Panel.getTblModelCompetencia();
			contacontabil = (ContaContabil) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
		}
		else
		{
			contacontabil = null;  
		}

		((FrmContaContabil) super.getFrmGeneric()).changeFrame(new FrmCadContaContabil(contacontabil), true);
	}

	/**
	 * Field initializers run after the PnlInner constructor and before initialize, so the released
	 * period number is already set when the first load runs.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	
	private JPanel mainPanel = null;

	private PnlListBtnOpen pnl1Panel = null;
	
	private JButton botAbrirContaContabil = null;

	private void addEvents()
	{
		this.botAbrirContaContabil.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				botAbrirContaContabilPerformed(e);
			}
		});
		
	} 
	
	private void initialize()
	{
		// The button label comes from the message bundle; the button is created before pnl1Panel
		// because the list panel receives it as its open button.
		this.botAbrirContaContabil = new JButton(MessagesApplication.getString("PnlContaContabilPrincipal.1")); //$NON-NLS-1$

		// The first table content comes from the same loader that updateTableData uses, cast to
		// the concrete account model the list panel expects.
		pnl1Panel = new PnlListBtnOpen((ContaContabilTableModel)loadTableData(),this.botAbrirContaContabil,true,20,false,false,false, MessagesApplication.getString("PnlContaContabilPrincipal.0")); //$NON-NLS-1$
		pnl1Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}
			
			public void keyReleased(KeyEvent e) {
				// When the user empties the text field and the table has rows, the currently
				// selected row is deselected, undoing the link made by the selection listener.
				if ((pnl1Panel.getTxtTopText().getText().equals("") || pnl1Panel.getTxtTopText()
						.getText() == null) && pnl1Panel.getTblDataViewCompetencia().getRowCount() > 0) {
					pnl1Panel.getTblDataViewCompetencia().removeRowSelectionInterval(
							pnl1Panel.getTblDataViewCompetencia().getSelectedRow(), pnl1Panel
									.getTblDataViewCompetencia().getSelectedRow());

				}
			}

			public void keyTyped(KeyEvent e) {

			}
		});

		// A 1 by 1 grid, so the list panel fills the whole inner panel.
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(1);
		gridLayout.setRows(1);

		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);

		this.setLayout(new GridLayout());
		this.add(mainPanel, null);

		// The listener is attached after the layout is in place; it fires only on later selection
		// changes.
		pnl1Panel.addTableRowListener(createTableListener());
		
		DefaultTableCellRenderer centro = new DefaultTableCellRenderer();
		centro.setHorizontalAlignment(SwingConstants.CENTER);
		DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
		esquerda.setHorizontalAlignment(SwingConstants.LEFT);

		// Initial column layout; the selection listener and updateTableData reapply these same
		// values.
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centro);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(180);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(325);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(325);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().repaint();
	}
	
	@Override
	public void postInitialize()
	{
	}

	@Override
	public GenericPnlInit getPnlInnerInit()
	{
		return new GenericPnlInit();
	}
	
    /**
     * initialize must run before addEvents, because addEvents registers on the button that
     * initialize creates.
     */
    public PnlContaContabil(FrmGeneric frmGeneric)
    {
        super(frmGeneric);
		initialize();
		addEvents();
    }
	/**
	 * Account taken from the selected row at the last button click, or null.
	 */
	private ContaContabil contacontabil = null;

	@Override
	public void clearFields()
	{
	}

	@Override
	public void deselectObjectFromTable(String arg0)
	{
	}

	@Override
	public void editableComponents(boolean arg0)
	{
	}

	@Override
	public void enableComponents(boolean arg0)
	{
	}

	@Override
	public void recieveObjectFromTable(IListTableObject arg0, String arg1)
	{
	}

}
