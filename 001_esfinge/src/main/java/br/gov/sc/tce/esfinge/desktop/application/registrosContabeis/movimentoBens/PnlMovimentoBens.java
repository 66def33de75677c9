/*
 * Shows a master-detail screen: the left list holds accounting accounts loaded with the
 * "LIST_CONTA_CONTABIL_ANALITICA" action, and the right list holds the goods movements of the
 * chosen account from "LIST_MOVIMENTO_BENS". Selecting a left row reloads the right table and
 * enables its open button; selecting a right row shows that movement's type description in the
 * right panel's top text field. The open button passes the chosen account and movement (null when
 * no movement is selected) to a new FrmCadMovimentoBens through the parent FrmMovimentoBens. The
 * row handlers and the open handler share contacontabil and movimentoben, and every table model is
 * built with the released period number.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model.ContaContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model.MovimentoBensTableModel;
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

public class PnlMovimentoBens extends PnlInner {

	/**
	 * Released period number, set in initialize before any table is loaded, because both table
	 * models are built with it.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private PnlListBtnOpen pnl1Panel = null;
	private PnlListBtnOpen pnl2Panel = null;
	private JButton botAbrirMovimentoBens = null;
	/**
	 * Last account and movement taken from the tables; the open-button handler refreshes them
	 * before passing them on.
	 */
	private ContaContabil contacontabil = null;
	private MovimentoBens movimentoben = null;

	@Override
	public void clearFields() {
	}
	@Override
	public void deselectObjectFromTable(String objectName) {

	}
	@Override
	public void editableComponents(boolean edit) {

	}
	@Override
	public void enableComponents(boolean enable) {

	}
	@Override
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit();
	}
	@Override
	public void postInitialize() {

	}
	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String objectName) {
	}
	/**
	 * initialize must run before addEvents, since addEvents attaches the listener to
	 * botAbrirMovimentoBens, which initialize creates.
	 */
	public PnlMovimentoBens(FrmGeneric parentWindow) {
		super(parentWindow);
		this.initialize();
		addEvents();
	}
	/**
	 * Rebuilds only the right panel, using loadTableData and the selection listener for the given
	 * table number, then reapplies alignment and widths to both tables. The same renderer and
	 * width settings also appear in initialize and pnl1PanelRowSelected, so any change to column
	 * styling has to be made in all three places.
	 */
	public void updateTableData(int nrTable, Object data) {
		pnl2Panel.rebuildTable(this.loadTableData(nrTable, data), this
				.createTableListener(nrTable));
		
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(
						renderer);
		
		DefaultTableCellRenderer renderer02 = new DefaultTableCellRenderer();
		renderer02.setHorizontalAlignment(SwingConstants.RIGHT);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(
						renderer02);
		
		DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
		renderer1.setHorizontalAlignment(SwingConstants.CENTER);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer1);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(50);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(225);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(225);

		pnl1Panel.getTblDataViewCompetencia().repaint();
		
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(200);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(200);
		
		pnl2Panel.getTblDataViewCompetencia().repaint();

	}
	/**
	 * Puts the selected movement's type description into the top text, and select(0,0) moves the
	 * caret to the start so the beginning of a long description shows. Any RuntimeException, such
	 * as a NullPointerException from a movement without a type, clears the text instead.
	 */
	private void pnl2PanelRowSelected(ListSelectionEvent event) {	
		try {
			/*evento de lista seja gerado apenas uma vez.*/
			if (!event.getValueIsAdjusting()) {						
				MovimentoBensTableModel tableModel = (MovimentoBensTableModel) pnl2Panel
						.getTblModelCompetencia();
				movimentoben = (MovimentoBens) tableModel
						.getValueAt(pnl2Panel.getTblDataViewCompetencia()
								.getSelectedRow());
				pnl2Panel.getTxtTopText().setText(movimentoben.getTipomovimentoben().getDescricaotipomovimentobens());		
				pnl2Panel.getTxtTopText().select(0,0);
			}			
		} catch (RuntimeException err) {
			pnl2Panel.getTxtTopText().setText("");
		}

	}
	/**
	 * Stores the chosen account, clears the movement text, reloads the right table with that
	 * account's movements and listener 1, enables the open button and restyles the right columns.
	 * A RuntimeException ends the handler silently, keeping whatever steps had already run.
	 */
	private void pnl1PanelRowSelected(ListSelectionEvent event) {
			try {
				/*evento de lista seja gerado apenas uma vez.*/
				if (!event.getValueIsAdjusting()){							
					ContaContabilTableModel tableModel = (ContaContabilTableModel) pnl1Panel
							.getTblModelCompetencia();
					contacontabil = (ContaContabil) tableModel
							.getValueAt(pnl1Panel.getTblDataViewCompetencia()
									.getSelectedRow());	
					pnl2Panel.getTxtTopText().setText("");
					pnl2Panel.rebuildTable(this.loadTableData(1, contacontabil), this
							.createTableListener(1));
					
					pnl2Panel.getOpenButton().setEnabled(true);
					
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
					renderer.setHorizontalAlignment(SwingConstants.CENTER);
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(
									renderer);
					
					DefaultTableCellRenderer renderer02 = new DefaultTableCellRenderer();
					renderer02.setHorizontalAlignment(SwingConstants.RIGHT);
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(
									renderer02);
					
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(200);
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(200);
					
					pnl2Panel.getTblDataViewCompetencia().repaint();
				}
			} catch (RuntimeException e) {
				/*NAO FAZ NADA*/
				return;
			}
		
	}
	/**
	 * Table 0 gets the account-row handler; any other number gets the movement-row handler.
	 */
	private ListSelectionListener createTableListener(int nrTable) {
		switch (nrTable) {
		
//	--------------------------------------- TABELA_1
	
		case 0:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					pnl1PanelRowSelected(e);

				}
			};
//	--------------------------------------- TABELA_2		
		default:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					pnl2PanelRowSelected(e);

				}
			};
		}

	}
	
	/**
	 * Table 0 lists the accounts from the action; any other number first registers data as the
	 * "contaContabil" parameter, which has to happen before executeAction, then lists that
	 * account's movements. On SfingeScreenException each branch returns a model built from the
	 * period alone, so the panel still gets a table.
	 */
	public TableModel loadTableData(int nrTable, Object data) {
		switch (nrTable) {			
//	--------------------------------------- TABELA_1
			case 0:		
				try {
					ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL_ANALITICA");
					List lst = r.getListResults();
					return new ContaContabilTableModel(lst,competenciaAtual);
				} catch (SfingeScreenException e) {
					return new ContaContabilTableModel(competenciaAtual);
				}
//	--------------------------------------- TABELA_2								
			default:			
				try {
					super.addParameter("contaContabil", data);
					ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_MOVIMENTO_BENS");
					List lst = r.getListResults();
					return new MovimentoBensTableModel(lst,competenciaAtual);
				} catch (SfingeScreenException e) {
					return new MovimentoBensTableModel(competenciaAtual);
				}			
			}
	}
	
	/**
	 * With a movement row selected, opens that movement with the account kept from the last left
	 * selection. Otherwise the movement is null: with no account selected either, the account is
	 * cleared, error 20155 is shown and nothing opens; else the selected account opens with no
	 * movement. The cast requires the parent frame to be a FrmMovimentoBens, else
	 * ClassCastException.
	 */
	private void botAbrirMovimentoBensPerformed(ActionEvent e) {
		if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel()
				.isSelectionEmpty()) {
			MovimentoBensTableModel tblModel = (MovimentoBensTableModel) pnl2Panel
					.getTblModelCompetencia();
			movimentoben = (MovimentoBens) tblModel
					.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
		} else {
			movimentoben = null;
			if (pnl1Panel.getTblDataViewCompetencia().getSelectionModel()
					.isSelectionEmpty()) {
				contacontabil = null;
				super.showErrorDialog(20155L);
				return;
			}
			ContaContabilTableModel tblModel = (ContaContabilTableModel) pnl1Panel
					.getTblModelCompetencia();
			contacontabil = (ContaContabil) tblModel
					.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
		}
		((FrmMovimentoBens) this.getFrmGeneric()).changeFrame(
				new FrmCadMovimentoBens(contacontabil, movimentoben), true);
	}
	
	private void addEvents() {
		// Botao para abertura do pnlInner Cadastro
		botAbrirMovimentoBens.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				botAbrirMovimentoBensPerformed(e);
			}
		});
	}
	
	/**
	 * Order matters: the button must exist before pnl2Panel receives it, and competenciaAtual must
	 * be set before loadTableData builds models. The first right table is loaded for a fresh
	 * ContaContabil, and its open button stays disabled until a left row is chosen.
	 */
	private void initialize() {
		botAbrirMovimentoBens = new JButton(MessagesApplication.getString("PnlMovimentoBensPrincipal.1"));
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		pnl1Panel = new PnlListBtnOpen((ContaContabilTableModel) this.loadTableData(0,null),
																	null,false,20,false,false,false,MessagesApplication.getString("PnlContaContabilPrincipal.0"));			
		pnl2Panel = new PnlListBtnOpen((MovimentoBensTableModel) this.loadTableData(1,new ContaContabil()),
											botAbrirMovimentoBens,true,20,false,false,false,MessagesApplication.getString("PnlMovimentoBensPrincipal.0"));
		// One row of two equal columns puts the account list on the left and the movement list on
		// the right.
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(2);
		gridLayout.setRows(1);
		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);
		mainPanel.add(pnl2Panel, null);
		this.setLayout(new GridLayout());
		this.add(mainPanel, null);		
		pnl2Panel.getOpenButton().setEnabled(false);
		pnl1Panel.addTableRowListener(this.createTableListener(0));
		pnl2Panel.addTableRowListener(this.createTableListener(1));
		
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(
						renderer);
		
		DefaultTableCellRenderer renderer02 = new DefaultTableCellRenderer();
		renderer02.setHorizontalAlignment(SwingConstants.RIGHT);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(
						renderer02);
		
		DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
		renderer1.setHorizontalAlignment(SwingConstants.CENTER);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer1);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(50);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(225);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(225);

		pnl1Panel.getTblDataViewCompetencia().repaint();
		
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(200);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(200);
		
		pnl2Panel.getTblDataViewCompetencia().repaint();

		
		// When a key release leaves the top text empty, the selected right row is removed from the
		// selection, so with no other row selected a following open works from the account alone.
		pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent k) {				
			}
			public void keyReleased(KeyEvent k) {
				if(pnl2Panel.getTxtTopText().getText().equals("") || pnl2Panel.getTxtTopText().getText() == null){
					pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(),
							pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl2Panel.getTxtTopText().setText("");
				}
			}			
			public void keyTyped(KeyEvent k) {
			}
		});

	}

}
