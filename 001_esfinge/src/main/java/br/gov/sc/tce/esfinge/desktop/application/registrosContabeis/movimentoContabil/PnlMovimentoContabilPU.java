/*
 * Shows two linked tables side by side, accounts on the left and their accounting movements on the
 * right, and opens the movement form for the chosen pair. At construction the left table is filled
 * from the LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU action, and the right one starts with
 * the movements for an empty account. Choosing an account reloads the right table through
 * LIST_MOVIMENTO_CONTABIL_PU and enables the open button. The contacontabil and movimentocontabil
 * fields are shared between the selection listeners and the button handler. Every rebuild of the
 * right table is followed by updateTablesView so that column widths and alignment are applied
 * again.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.MovimentoContabilPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlMovimentoContabilPU extends PnlInner {
	
   /**
    * Field initializers run after super(frame) and before the constructor body, so this value is
    * already set when initialize() builds the table models. It stays fixed for the life of the
    * panel.
    */
   private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

	private JPanel mainPanel = null;
   
   private PnlListBtnOpen pnl1Panel = null;
   
   private PnlListBtnOpen pnl2Panel = null;
   
   private JButton botAbrirMovimentoContabil = null;
   	
   private ContaContabilPlanoUnico contacontabil = null;
   
   private MovimentoContabilPlanoUnico movimentocontabil = null;
  
   
   	/**
   	 * Whatever nrTable is, only the right-hand panel is rebuilt. The model and the listener both
   	 * come from nrTable, the description box is emptied, and the column layout is applied again.
   	 */
   	public void updateTableData(int nrTable, Object paramBase){
   		pnl2Panel.rebuildTable(loadTableData(nrTable, paramBase), createTableListener(nrTable));
		
      	//limpa o top text
      	pnl2Panel.getTxtTopText().setText("");
      	
      	updateTablesView();
   	}
   
   	private void updateTablesView(){
	    // Creates one renderer each for left, right and centre alignment. They are shared by every
	    // column that uses that alignment.
	    DefaultTableCellRenderer defCellRender = new DefaultTableCellRenderer();
	    defCellRender.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
		DefaultTableCellRenderer defCellRenderD = new DefaultTableCellRenderer();
		defCellRenderD.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		DefaultTableCellRenderer defCellRenderC = new DefaultTableCellRenderer();
		defCellRenderC.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		
		//Altera características da Tabela do Painel1
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(130);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(defCellRenderC);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(defCellRender);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(90);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(defCellRenderC);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(70);
	  	pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(defCellRenderC);
	  	pnl1Panel.getTblDataViewCompetencia().repaint();
	  	//Altera características da Tabela do Painel2
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(defCellRenderC);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(defCellRender);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(defCellRenderD);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
	  	pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(defCellRenderD);
	  	pnl2Panel.getTblDataViewCompetencia().repaint();
	}
   	
   	private void pnl2PanelRowSelected(ListSelectionEvent event) {
		try {
			// Skips the intermediate events fired while a selection is still changing, so the work
			// runs once per final selection.
			if (!event.getValueIsAdjusting()) {

				//tabela do grid 
				MovimentoContabilPUTableModel lstGrid = (MovimentoContabilPUTableModel) pnl2Panel.getTblModelCompetencia();
				// With no row selected, getSelectedRow is -1. Any RuntimeException from the lookup
				// falls into the catch below, which empties the description box.
				movimentocontabil = (MovimentoContabilPlanoUnico) lstGrid.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
				//Atualiza o componente topText
				if(!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
					// Copies the movement type's description into the text box above the right
					// table. select(0,0) sets the caret and selection to the start of the text.
					pnl2Panel.getTxtTopText().setText(movimentocontabil.getTipoMovimentoContabil().getDescricaotipomovimentocontabil());
					pnl2Panel.getTxtTopText().select(0,0);
				}
			}
		} catch (RuntimeException e) {			
			pnl2Panel.getTxtTopText().setText("");
		}

	}
   	
	private void pnl1PanelRowSelected(ListSelectionEvent event) {
		try {
			if (!event.getValueIsAdjusting()) {
	
				//tabela do grid 
				ContaContabilPUTableModel lstGrid = (ContaContabilPUTableModel) pnl1Panel.getTblModelCompetencia();
				// When the lookup fails, the exception skips the rest of this block. The right
				// table keeps its rows and the button keeps its state.
				contacontabil = (ContaContabilPlanoUnico) lstGrid.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
				//limpa o top text
		      	pnl2Panel.getTxtTopText().setText("");
		      	// Table number 1 loads movements, with the selected account passed as the action
		      	// parameter.
		      	pnl2Panel.rebuildTable(loadTableData(1, contacontabil), createTableListener(1));
				// The button starts disabled in initialize() and is turned on here once an account
				// has been chosen.
				pnl2Panel.getOpenButton().setEnabled(true);
				updateTablesView();
			}
		} catch (RuntimeException e) {			
			//ignora seleção de linha inválida
		}

	}
	
	/**
	 * Table 0 gets the account-selection handler, and any other number gets the movement-selection
	 * handler.
	 */
	private ListSelectionListener createTableListener(int nrTable){
		switch (nrTable){
	   		case 0:
	   			return new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent event){
						pnl1PanelRowSelected(event);
					}
				};
			default:
		   		return new ListSelectionListener() {
		   			public void valueChanged(ListSelectionEvent event){
		   				pnl2PanelRowSelected(event);
		   			}
		   		};
	   	}
	}
   	
   	/**
   	 * Returns a model for the left table when nrTable is 0, otherwise a movement model filtered by
   	 * paramBase. If the action throws SfingeScreenException, the result is an empty model of the
   	 * same type, so callers always get a usable model.
   	 */
   	public TableModel loadTableData(int nrTable, Object paramBase){
   		ListTableRetornoOK r;
   		List lst;
   		switch (nrTable){
   		 case 0: 
   			try {
   			   r = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU");
   			   lst = r.getListResults();
			   return new ContaContabilPUTableModel(lst, competenciaAtual);
			} catch (SfingeScreenException e) {
				return new ContaContabilPUTableModel(competenciaAtual);   
			}
   		 default: 
   			try {
   			   // The parameter has to be added before executeAction so that the listing action
   			   // receives the account.
   			   super.addParameter("contaContabil", paramBase);
   			   r = (ListTableRetornoOK) super.executeAction("LIST_MOVIMENTO_CONTABIL_PU");
			   lst = r.getListResults();
			   return new MovimentoContabilPUTableModel(lst, competenciaAtual);
			} catch (SfingeScreenException e) {
				return new MovimentoContabilPUTableModel(competenciaAtual);   
			}
   		} 	 
   	}
	
   	
   /**
    * A selected movement wins, and the account stays as the last one picked on the left. With no
    * movement but an account selected, the form opens with a null movement. With neither selected,
    * error 20155 is shown and nothing opens.
    */
   private void botAbrirMovimentoContabilPerformed(java.awt.event.ActionEvent e) {

   	//tabela do grid
   	if(!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
	   	MovimentoContabilPUTableModel tblModel = (MovimentoContabilPUTableModel) pnl2Panel.getTblModelCompetencia();
			movimentocontabil = (MovimentoContabilPlanoUnico) tblModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());			
   	}else{
   		movimentocontabil = null;
   		if(pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
   			contacontabil = null;
			super.showErrorDialog(20155L);	
			return;
		}else{
			ContaContabilPUTableModel tblModel = (ContaContabilPUTableModel) pnl1Panel.getTblModelCompetencia();
			contacontabil = (ContaContabilPlanoUnico) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());		
		}
   	}

    ((FrmMovimentoContabilPU) super.getFrmGeneric()).changeFrame(new FrmCadMovimentoContabilPU(contacontabil, movimentocontabil), true);
	
}
   
	private void addEvents() {
		botAbrirMovimentoContabil.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				botAbrirMovimentoContabilPerformed(e);
			}
		});
	}

	/**
	 * Builds both list panels and places them side by side. Only the right panel receives the open
	 * button. The layout is applied once at the end.
	 */
	private void initialize() {
		
		//definição do painel de cima		
		botAbrirMovimentoContabil = new JButton(MessagesApplication.getString("PnlMovimentoContabilPrincipal.1"));
		
		//Cria o PnlListBtnOpen
		pnl1Panel = new PnlListBtnOpen((ContaContabilPUTableModel) loadTableData(0, null), null, false, 20, false, false, false, MessagesApplication.getString("PnlContaContabilPrincipal.0"));
		//Cria o PnlListBtnOpen
		pnl2Panel = new PnlListBtnOpen((MovimentoContabilPUTableModel) loadTableData(1, new ContaContabilPlanoUnico()), botAbrirMovimentoContabil, true, 20, false, false, false, MessagesApplication.getString("PnlMovimentoContabilPrincipal.0"));
	    
		// One row by two columns gives the accounts and the movements equal halves of the panel.
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(2);
		gridLayout.setRows(1);
		mainPanel = new JPanel(gridLayout);		
		mainPanel.add(pnl1Panel, null);	
		mainPanel.add(pnl2Panel, null);

		this.setLayout(new GridLayout());
		this.add(mainPanel, null);
		
		//desabilita o botão no primeiro acesso
		pnl2Panel.getOpenButton().setEnabled(false);

		//adiciona os listeners de seleção das tabelas
		pnl1Panel.addTableRowListener(createTableListener(0));
		pnl2Panel.addTableRowListener(createTableListener(1));
				
		//remove a seleção da linha quando o top text fica vazio
		pnl2Panel.getTxtTopText().addKeyListener(new java.awt.event.KeyListener() {   
			 public void keyTyped(java.awt.event.KeyEvent keyEvent) {
				 
			 }  
			 public void keyPressed(java.awt.event.KeyEvent keyEvent) {
				 
		     }  
			 // Clearing the description box by typing also clears the selected movement row. The
			 // button handler then falls back to the selected account.
			 public void keyReleased(java.awt.event.KeyEvent keyEvent) {
				 if(pnl2Panel.getTxtTopText().getText().equals("") || pnl2Panel.getTxtTopText().getText() == null)
					 pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(), pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
			 }  
		});
		
		updateTablesView();
	}
	
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit();
	}
   
   /**
    * initialize() must run before addEvents(), because the button it wires is created in
    * initialize().
    */
   public PnlMovimentoContabilPU(FrmGeneric frame) {
		super(frame);
		initialize();
		addEvents();
	}

	/**
	 * These callbacks do nothing. State here is driven by the table listeners and the open button.
	 */
	public void clearFields() {
		
		}

	public void deselectObjectFromTable(String command) {		
		}

	public void editableComponents(boolean editable) {
		
			}

	public void enableComponents(boolean enable) {
		
			}

	public void postInitialize() {
		
			}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		
	}
   

	
}
