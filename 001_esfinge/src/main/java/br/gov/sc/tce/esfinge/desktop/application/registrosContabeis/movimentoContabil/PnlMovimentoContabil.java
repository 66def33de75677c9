/*
 * Shows a two-table screen for browsing accounting records: the left table lists accounts and the
 * right table lists the movements of the account picked on the left. Selecting an account row
 * stores it, reloads the right table through the "LIST_MOVIMENTO_CONTABIL" action and enables the
 * open button. Selecting a movement row shows its type description in the right panel's top text
 * field. The open button hands the chosen account and movement (or only the account) to the
 * enclosing frame to open the registration frame. Table number 0 means the account table and any
 * other number the movement table, a convention shared by loadTableData and createTableListener.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.MovimentoContabilTableModel;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlMovimentoContabil extends PnlInner{
	
	/**
	 * Field initializers run right after super(frmGeneric) returns and before initialize(), so the
	 * released competency is read once here and passed to every table model built later.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	
	private JPanel mainPanel = null;

	private PnlListBtnOpen pnl1Panel = null;

	private PnlListBtnOpen pnl2Panel = null;

	private JButton botAbrirMovimentoContabil = null;

	/**
	 * Current selection on each table, written by the row listeners and the open-button handler
	 * and passed on to FrmCadMovimentoContabil; null means nothing chosen on that table.
	 */
	private ContaContabil contacontabil = null;

	private MovimentoContabil movimentocontabil = null;
	
	/**
	 * Rebuilds only the right panel, using the data and listener that match nrTable, then clears
	 * its top text. The column widths and renderers of both tables are set again afterwards, which
	 * assumes the right model has at least four columns and the left one at least three.
	 */
	public void updateTableData(int nrTable, Object object) {
		this.pnl2Panel.rebuildTable(this.loadTableData(nrTable,object), this.createTableListener(nrTable));
		this.pnl2Panel.getTxtTopText().setText("");
		DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
		leftRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

		DefaultTableCellRenderer rightRenderer= new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

		DefaultTableCellRenderer centerRenderer= new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		
		
		//Ajusta a largura da tabela de contas contabeis
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		// Account table widths are 100/250/250, with the first column centred; the movement table
		// below uses 80/120/100/100 and right-aligns columns 2 and 3.
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(leftRenderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(leftRenderer);
		pnl1Panel.getTblDataViewCompetencia().repaint();
		
		//Ajusta a largura da tabela de movimento contabil
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(leftRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
		pnl2Panel.getTblDataViewCompetencia().repaint();
	}
	
	/**
	 * The form hooks from here to recieveObjectFromTable are left empty: the panel has no input
	 * fields of its own to clear, lock or fill.
	 */
	public void clearFields() {		
	}
	
	public void deselectObjectFromTable(final String command) {	
	}
	
	public void editableComponents(final boolean editable) {		
	}

	public void enableComponents(final boolean enable) {		
	}

	public void postInitialize() {		
	}
	
	public void recieveObjectFromTable(final IListTableObject listTableObject, final String command) {		
	}
	
	/**
	 * Handles selection changes on the movement table and skips the intermediate events fired
	 * while the selection is still being dragged.
	 */
	private void pnl2PanelRowSelected(ListSelectionEvent lse){
		try{
			if (!lse.getValueIsAdjusting()){
				MovimentoContabilTableModel tableModel; 
				tableModel = (MovimentoContabilTableModel) this.pnl2Panel.getTblModelCompetencia();
				// When the selection has just been cleared, getSelectedRow is -1; the text update
				// below is skipped in that case by the isSelectionEmpty check.
				movimentocontabil = (MovimentoContabil)tableModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
				if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
					// Any RuntimeException here, such as a movement without a type, is caught
					// below and only blanks the text field.
					pnl2Panel.getTxtTopText().setText(movimentocontabil.getTipomovimentocontabil().getDescricaotipomovimentocontabil());
					// Puts the caret at position 0 so a long description shows from its start.
					pnl2Panel.getTxtTopText().select(0,0);
				}
			}
		}
		catch (RuntimeException e) {
			this.pnl2Panel.getTxtTopText().setText("");
		}
	}
	
	/**
	 * Handles selection changes on the account table. It stores the chosen account and reloads the
	 * movement table for it, attaching a fresh movement listener. It then re-applies the right
	 * table's column layout. Any RuntimeException is swallowed, so a failed load leaves no
	 * message.
	 */
	private void pnl1PanelRowSelected(ListSelectionEvent lse){
		try{
			if (!lse.getValueIsAdjusting()){
				ContaContabilTableModel tableModel; 
				tableModel = (ContaContabilTableModel) this.pnl1Panel.getTblModelCompetencia();
				contacontabil = (ContaContabil)tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
				pnl2Panel.getTxtTopText().setText("");
				pnl2Panel.rebuildTable(this.loadTableData(1,contacontabil), this.createTableListener(1));
				// The open button stays disabled from initialize until the first account row is
				// chosen.
				pnl2Panel.getOpenButton().setEnabled(true);
				DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
				leftRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

				DefaultTableCellRenderer rightRenderer= new DefaultTableCellRenderer();
				rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

				DefaultTableCellRenderer centerRenderer= new DefaultTableCellRenderer();
				centerRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
				
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(leftRenderer);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
				pnl2Panel.getTblDataViewCompetencia().repaint();
			}
		}
		catch (RuntimeException e) {
		}
	}
	
	
	/**
	 * Maps 0 to a listener that calls pnl1PanelRowSelected and every other value to one that calls
	 * pnl2PanelRowSelected. Both funnel events into this panel's selection fields.
	 */
	private ListSelectionListener createTableListener(int nrTable){
		final int table = nrTable;
		switch(table){
			case 0:
				return new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent lse) {
						pnl1PanelRowSelected(lse);
					}
				};
			default:
				return new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent lse) {
						pnl2PanelRowSelected(lse);
					}
				};
		}
	}

	
	/**
	 * For 0 it lists all accounts and ignores object. For any other number it lists the movements
	 * of the account given in object. If the action throws SfingeScreenException, it returns a
	 * model built only from the competency instead of failing the screen.
	 */
	public TableModel loadTableData(int nrTable, Object object) {
		switch(nrTable){
			case 0:
				try{
					ListTableRetornoOK retorno = null;
					List lst = null;
					retorno = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL_INDICATIVO");
					lst = retorno.getListResults();
					return new ContaContabilTableModel(lst,this.competenciaAtual);
				}
				catch (SfingeScreenException sfex) {
					return new ContaContabilTableModel(this.competenciaAtual);
				}
			default:
				try{
					// The account must be registered as a parameter before executeAction runs,
					// because the movement listing is filtered by it.
					super.addParameter("contaContabil",object);
					ListTableRetornoOK retorno = null;
					List lst = null;
					retorno = (ListTableRetornoOK) super.executeAction("LIST_MOVIMENTO_CONTABIL");
					lst = retorno.getListResults();
					return new MovimentoContabilTableModel(lst,this.competenciaAtual);
				}
				catch (SfingeScreenException sfex) {
					return new MovimentoContabilTableModel(this.competenciaAtual);
				}
		}
	}
	
	/**
	 * Ao apertar o botao Abrir Movimento Contabil sera aberto o frame de cadastro de Movimento Contabil
	 * 
	 * @param e ActionEvent
	 */
	private void botAbrirMovimentoContabilPerformed(ActionEvent e){
		// A selected movement wins and keeps the account from the last account selection.
		// Otherwise the movement is set to null and the account row is read again. For example,
		// with account row 2 selected and no movement row, the frame opens with that account and a
		// null movement.
		if(!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
			MovimentoContabilTableModel tblModel = (MovimentoContabilTableModel)pnl2Panel.getTblModelCompetencia();
			movimentocontabil = (MovimentoContabil)tblModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
		}
		else{
			movimentocontabil=null;
			if(!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
				ContaContabilTableModel tblModel = (ContaContabilTableModel)pnl1Panel.getTblModelCompetencia();
				contacontabil = (ContaContabil)tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
			}
			else{
				contacontabil = null;
				//Para abrir um movimento contabil eh necessario ao menos uma conta contabil
				super.showErrorDialog(20155L);
				// With neither table selected, the error dialog has been shown and no frame is
				// opened.
				return;
			}
		}

		((FrmMovimentoContabil)super.getFrmGeneric()).changeFrame(new FrmCadMovimentoContabil(contacontabil,movimentocontabil), true);
	}

	
	/**
	 * Must run after initialize, since it dereferences the button created there.
	 */
	private void addEvents() {
		botAbrirMovimentoContabil.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				botAbrirMovimentoContabilPerformed(e);
			}
		});
	}

	/**
	 * Builds both list panels, places them side by side, disables the open button, attaches the
	 * row listeners and sets the initial column layout.
	 */
	private void initialize() {
		this.botAbrirMovimentoContabil = new JButton(MessagesApplication.getString("PnlMovimentoContabilPrincipal.1")); //$NON-NLS-1$
		// Only the right panel receives the open button; the left one gets null.
		this.pnl1Panel = new PnlListBtnOpen(((ContaContabilTableModel)this.loadTableData(0,null)),null,false,20,false,false,false,
				MessagesApplication.getString("PnlContaContabilPrincipal.0")); //$NON-NLS-1$
		// A blank ContaContabil is passed so the movement table starts with its columns even
		// before any account is chosen.
		this.pnl2Panel = new PnlListBtnOpen(((MovimentoContabilTableModel)this.loadTableData(1,new ContaContabil())),this.botAbrirMovimentoContabil,true,20,false,false,false,
				MessagesApplication.getString("PnlMovimentoContabilPrincipal.0")); //$NON-NLS-1$
		// One row with two columns puts the accounts on the left and the movements on the right,
		// each taking half the width.
		final GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(2);
		gridLayout.setRows(1);
		this.mainPanel = new JPanel(gridLayout);
		this.mainPanel.add(this.pnl1Panel, null);
		this.mainPanel.add(this.pnl2Panel, null);
		
		this.setLayout(new GridLayout());
		this.add(this.mainPanel, null);

		// Disabled until an account row is selected in pnl1PanelRowSelected.
		this.pnl2Panel.getOpenButton().setEnabled(false);
		// Listener 0 goes on the left table and listener 1 on the right; swapping them would cast
		// each model to the wrong type.
		this.pnl1Panel.addTableRowListener(this.createTableListener(0));
		this.pnl2Panel.addTableRowListener(this.createTableListener(1));
		this.pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent arg0) {
				
			}
			public void keyReleased(KeyEvent arg0) {
				// Once the user empties the description field, the movement row is deselected, so
				// a later click on the open button falls back to the account alone.
				if(pnl2Panel.getTxtTopText().getText().equals("") || pnl2Panel.getTxtTopText().getText() == null)
					pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(), pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
			}
			public void keyTyped(KeyEvent arg0) {
				
			}
		});
		
		
		//Define o alinhamento das colunas
		
		DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
		leftRenderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

		DefaultTableCellRenderer centerRenderer= new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		
		
		//Ajusta a largura da tabela de contas contabeis
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(leftRenderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(leftRenderer);
		pnl1Panel.getTblDataViewCompetencia().repaint();

		//Ajusta a largura da tabela de movimento contabil
		DefaultTableCellRenderer rightRenderer= new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(leftRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
		pnl2Panel.getTblDataViewCompetencia().repaint();

	}

	/**
	 * Returns a new default init object on every call.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit();
	}

	/**
	 * The superclass constructor runs first, and the field initializers depend on it. Then
	 * initialize creates the components and addEvents wires the button that initialize created.
	 */
	public PnlMovimentoContabil(final FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.initialize();
		this.addEvents();
	}
}
