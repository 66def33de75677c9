/*
 * Shows a two-table master/detail screen: the left table lists accounts loaded by the action
 * "LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_BENS_PU", and picking one reloads the right table with its
 * movements through "LIST_MOVIMENTO_BENS_PU". Picking a movement shows its type description in the
 * right panel's top text field. The open button hands the selected movement, or only the selected
 * account when no movement is chosen, to a new FrmCadMovimentoBensPU frame. The selected account
 * and movement are kept in fields shared by the selection handlers and the open action. The
 * constructor must run initialize before addEvents, and competenciaAtual must be set before any
 * table model is built.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model.MovimentoBensPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilPUTableModel;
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

/**
 * 
 * Painel que lista as Contas Contábeis e os Movimentos de Bens do Plano Único
 */
public class PnlMovimentoBensPU extends PnlInner {

	/**
	 * Period number read from the released competência in initialize and passed to every table
	 * model that loadTableData builds; it stays 0 until then.
	 */
	private long competenciaAtual = 0;

    private JPanel mainPanel = null;
    
    /**
     * Left list of accounts; its row listener drives the reload of the right list.
     */
    private PnlListBtnOpen pnl1Panel = null; 
    
    /**
     * Right list of movements for the chosen account; it also holds the open button and the top
     * text field.
     */
    private PnlListBtnOpen pnl2Panel = null; 
        
    private JButton botAbrirMovimentoBens = null;
    
    /**
     * Last account chosen, set by row selection or by the open action; set to null when the open
     * action finds no row selected in either table.
     */
    private ContaContabilPlanoUnico contacontabil = null;
    
    /**
     * Selected movement, or null when the open action should start from the account alone.
     */
    private  MovimentoBensPlanoUnico  movimentoben = null;


	/**
	 * @eshtml.utility name="GenericPnlInit"
	 * @eshtml.listeners          
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Returns a new default GenericPnlInit on each call, with nothing configured.
		GenericPnlInit pnlInit = new GenericPnlInit();		
		return pnlInit;		
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields() {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	public void editableComponents(boolean editable) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	public void enableComponents(boolean enable) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() {

	}

	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String command) {

	}

	
	


    /**
     * Construtor
     */
    public PnlMovimentoBensPU(FrmGeneric frmGeneric) {
        // The button that addEvents wires is created inside initialize, so reversing these two
        // calls would throw a NullPointerException.
        super(frmGeneric);		
        initialize();
        addEvents();
    }
    
    
    
    
    /**
     * 
     * @param nrTable
     * @param arg
     */
    public void updateTableData(int nrTable, Object arg){
    	// Only the right table is rebuilt whatever nrTable is; nrTable picks the query and the row
    	// listener, and arg is the account passed as the query parameter.
    	pnl2Panel.rebuildTable(
				loadTableData(nrTable, arg),
				createTableListener(nrTable)
		);        
		// Widths and renderers are applied again after each rebuild.
		updateTablesView();
    }
    
    private void updateTablesView(){
    	
    	// Right table: column 0, the formatted period, is centered and column 2, the currency
    	// value, is right-aligned.
    	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment( SwingConstants.CENTER );
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer);
        
        DefaultTableCellRenderer renderer02 = new DefaultTableCellRenderer();
        renderer02.setHorizontalAlignment( SwingConstants.RIGHT );
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(renderer02);
        
        DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
        renderer1.setHorizontalAlignment( SwingConstants.CENTER );
        
        // Left-aligned renderer, used for the wide second column of the account table.
        DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
        renderer3.setHorizontalAlignment(SwingConstants.LEFT);

        
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer1);

        // The account table gets widths 130/250/90/70, so its model must expose at least four
        // columns or getColumn throws.
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(130);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(renderer3);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(90);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(renderer);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(70);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(renderer);
        pnl1Panel.getTblDataViewCompetencia().repaint();

         	    
        // Movement table widths: 100 for the period, 200 each for description and value.
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(200);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(200);
        pnl2Panel.getTblDataViewCompetencia().repaint();
    
   }  
    

	
    
    /** Registra um MovimentoBensPlanoUnico selecionado.
     * @param e
     */
    private void pnl2PanelRowSelected(ListSelectionEvent e){
    	try{
    		// Skips the intermediate events fired while the selection is still changing, so the
    		// model is read once per final selection.
    		if (!e.getValueIsAdjusting()){
    			MovimentoBensPUTableModel tableModel = (MovimentoBensPUTableModel) pnl2Panel.getTblModelCompetencia();
    			// When the selection is cleared getSelectedRow gives -1 and the list lookup
    			// throws; the catch then blanks the top text.
    			movimentoben = (MovimentoBensPlanoUnico) tableModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
    			pnl2Panel.getTxtTopText().setText(movimentoben.getTipoMovimentoBens().getDescricaotipomovimentobens());
    			// Puts the caret at the start with nothing selected, so the beginning of a long
    			// description stays in view.
    			pnl2Panel.getTxtTopText().select(0,0);
    		}
    	}catch (RuntimeException ue){
    		pnl2Panel.getTxtTopText().setText("");
    	}

    	
    }    


    
    /** Registra um ContaContabilPlanoUnico selecionado.
     * @param e
     */
    private void pnl1PanelRowSelected(ListSelectionEvent e){
    	try{
    		if (!e.getValueIsAdjusting()){
    			ContaContabilPUTableModel tableModel = (ContaContabilPUTableModel) pnl1Panel.getTblModelCompetencia();
    			// Same -1 case as the movement handler: an exception here leaves the right table
    			// unchanged.
    			contacontabil = (ContaContabilPlanoUnico) tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
    			// The old movement description is cleared because the right table is about to be
    			// replaced with another account's movements.
    			pnl2Panel.getTxtTopText().setText("");
    			pnl2Panel.rebuildTable(
    					loadTableData(1, contacontabil),
    							createTableListener(1)
    			);
    			// The open button starts disabled and becomes usable once an account has been
    			// chosen.
    			pnl2Panel.getOpenButton().setEnabled(true);
    			updateTablesView();
    		}
    	}catch (RuntimeException ue){}
    	
    }    

    
    
    /** 
     * Método responsável por criar o listener de seleção de linha da tabela
     * @param nrTable
     * @return Return ListSelectionListener da tabela.
     */
    private ListSelectionListener createTableListener(int nrTable){
    	// 0 is the account table; any other number gets the movement handler.
    	switch (nrTable){
	    	case 0:
	    		return new ListSelectionListener() {
	    			public void valueChanged(ListSelectionEvent e) {
	    				pnl1PanelRowSelected(e);
	    			}
	    		};    
    		default:
    			return new ListSelectionListener() {
    				public void valueChanged(ListSelectionEvent e) {
    					pnl2PanelRowSelected(e);
    				}
    			};    
    	}    	
    }
    
    
    
    /** Carrega os dados das tabelas
     * @param nrTable
     * @param arg
     */
    public TableModel loadTableData(int nrTable, Object arg){
    	// Case 0 ignores arg; any other value sends arg as the account filter. Either way an
    	// SfingeScreenException yields a model built with no data, so the screen still builds.
    	switch (nrTable){
    	case 0:
    		try {
				ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_BENS_PU");
				List lst = r.getListResults();			
				return new ContaContabilPUTableModel(lst,competenciaAtual);  
			} catch (SfingeScreenException e) {
				return new ContaContabilPUTableModel(competenciaAtual);
			}    		
		default:
			try {
				// The parameter is registered before executeAction because the action reads it
				// from the panel's parameter set.
				super.addParameter("contaContabil", arg);
				ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_MOVIMENTO_BENS_PU");				
				List lst = r.getListResults();			
				return new MovimentoBensPUTableModel(lst,competenciaAtual);  
			} catch (SfingeScreenException e) {    			
				return new MovimentoBensPUTableModel(competenciaAtual);    			
			}    		    		
    	}

    }    
    
    
    
    /** Metodo responsavel por abrir os Movimento Bens
     * @param e
     */
    private void botAbrirMovimentoBensPerformed(ActionEvent e) {
        // A selected movement takes priority over an account; with neither selected, message 20155
        // is shown and no frame opens.
        if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
            ////////  MovimentoBens selecionado ////////
            MovimentoBensPUTableModel tblModel = (MovimentoBensPUTableModel) pnl2Panel.getTblModelCompetencia();
        	movimentoben = (MovimentoBensPlanoUnico) tblModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());    	
        }else{
            ////////  Conta Contábil selecionado ////////
        	movimentoben = null;
            if (pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
            	contacontabil = null;
            	super.showErrorDialog(20155L);
            	return;
            }
            ContaContabilPUTableModel tblModel = (ContaContabilPUTableModel) pnl1Panel.getTblModelCompetencia();            
        	// The account is re-read from the left table here so the new frame gets the row
        	// selected at click time.
        	contacontabil = (ContaContabilPlanoUnico) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
        }
  	
        // The cast requires this panel to be hosted by a FrmMovimentoBensPU.
        FrmMovimentoBensPU panel = (FrmMovimentoBensPU) super.getFrmGeneric();        
        panel.changeFrame(
        		new FrmCadMovimentoBensPU(contacontabil, 
        								  movimentoben), 
				true);
    }    
       
    
    
    /**
     * Registra os eventos dos componentes
     *
     */
    private void addEvents() {
        // Only the open button gets a listener here; table and key listeners are added in
        // initialize.
        botAbrirMovimentoBens.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                botAbrirMovimentoBensPerformed(e);
            }
        });  
    }    
        
        
	/**
	 * This method initializes 
	 * 
	 */
	private void initialize() {
        botAbrirMovimentoBens = new JButton(MessagesApplication.getString("PnlMovimentoBensPrincipal.1")); //$NON-NLS-1$
        // Read before the two loadTableData calls below, which pass it to their models.
        competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        pnl1Panel = new PnlListBtnOpen((ContaContabilPUTableModel) loadTableData(0, null), null, false, 20, false, false, false, MessagesApplication.getString("PnlContaContabilPrincipal.0")); //$NON-NLS-1$
        // Starts the right table from a blank ContaContabilPlanoUnico, since no account is chosen
        // yet; the button is handed in as the panel's open button.
        pnl2Panel = new PnlListBtnOpen((MovimentoBensPUTableModel) loadTableData(1, new ContaContabilPlanoUnico()), botAbrirMovimentoBens, true, 20, false, false, false, MessagesApplication.getString("PnlMovimentoBensPrincipal.0")); //$NON-NLS-1$
        // One row of two cells puts the account list and the movement list side by side with equal
        // width.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setColumns(2);
        gridLayout.setRows(1);
        mainPanel = new JPanel(gridLayout);
        mainPanel.add(pnl1Panel, null);
        mainPanel.add(pnl2Panel, null);
        this.setLayout(new GridLayout());           
        this.add(mainPanel, null);
        // Disabled until an account row is selected.
        pnl2Panel.getOpenButton().setEnabled(false);
		// Row listeners are attached after both tables exist so the first load fires no selection
		// handlers.
		pnl1Panel.addTableRowListener(createTableListener(0));
		pnl2Panel.addTableRowListener(createTableListener(1));		
		updateTablesView();
		
		
		// Clearing the top text by typing drops the right table's row selection, keeping the field
		// and the table in step.
		pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}
			
			public void keyReleased(KeyEvent e) {
				// The check runs on key release, after the edit has already changed the text.
				if(pnl2Panel.getTxtTopText().getText().equals("") || pnl2Panel.getTxtTopText().getText() == null){ //$NON-NLS-1$
					pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(), pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl2Panel.getTxtTopText().setText(""); //$NON-NLS-1$
				}
			}
			
			public void keyTyped(KeyEvent e) {}
			
		});		
	}  

}
