/*
 * Lists restos a pagar in a table and opens the registration form for the chosen row. The
 * constructor runs initialize, which reads the released competência, loads rows through the
 * LIST_RESTOS_A_PAGAR_A action and builds the PnlListBtnOpen table, and then addEvents, which
 * needs the button and table panel that initialize creates. Selecting a row copies its empenho
 * number into the top text field, and emptying that field clears the selection. updateTableData
 * reloads the rows and then reapplies the column layout from estruturaTabela.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos.model.InscricaoRestosTableModel;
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

public class PnlInscricaoRestos extends PnlInner {
	
	/**
	 * Released competência number, given to every table model this panel builds so each row can be
	 * compared against it.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private PnlListBtnOpen pnl1Panel = null;
	private JButton botAbrirRestoAPagarExercicio = null;
	private RestosAPagar restosapagar = null;
	
	// Número da competência liberada
	private int numCompetencia = 0; 
	private int dataCompetencia = 0;
	private int mesCompetencia = 0;

	

	/**
	 * PnlInner callbacks left empty; this panel only lists rows and forwards the selection.
	 */
	public void enableComponents(boolean bool) {}
	public void clearFields() {}
	public void editableComponents(boolean bool) {}
	public void deselectObjectFromTable(String tableIdent) {}
	public void recieveObjectFromTable(IListTableObject objListTable, String tableIdent) {}
	public void postInitialize() {}
	
	/**
	 * Run after every table build, because the formatting is applied to the current column model;
	 * it assumes the four columns that InscricaoRestosTableModel defines.
	 */
	public void estruturaTabela() {

		// Alinhamento dos números das colunas:
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // Columns 2 and 3 hold currency strings from Util.formataCurrency, so they are
        // right-aligned.
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(renderer);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(renderer);

		//Aumenta o tamanho das colunas
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(200);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(200);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(300);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(300);
		pnl1Panel.getTblDataViewCompetencia().repaint();
	}
	
	
	/**
	 * Mostra no campo de texto o numero do empenho da linha selecionada.
	 * @return
	 */
	private ListSelectionListener createTableListener() {
		// A new listener is created on each build and passed together with the new model.
		return new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				try{
					// Reacts only once the selection has settled, not at every intermediate step
					// of a drag.
					if(event.getValueIsAdjusting() == false){

						InscricaoRestosTableModel tableModel   = (InscricaoRestosTableModel)pnl1Panel.getTblModelCompetencia();
						RestosAPagar restosapagar  = (RestosAPagar)tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
						pnl1Panel.getTxtTopText().setText(String.valueOf(restosapagar.getEmpenho().getNumeroEmpenho()));

					}
				}catch(RuntimeException e){
					// Any runtime failure in the lookup clears the field instead of propagating.
					// One such case is an empty selection, where getSelectedRow gives -1.
					pnl1Panel.getTxtTopText().setText("");
				}
			}
		};
	}
	
	

	/**
	 * 
	 * @param nrTable
	 */
    public void updateTableData(int nrTable) {
		// The model is rebuilt from the server on each reload, and the field is then emptied so it
		// cannot show a number from the old rows.
		pnl1Panel.rebuildTable(loadTableData(), createTableListener());
		pnl1Panel.getTxtTopText().setText("");
		estruturaTabela();
	}
	
	public TableModel loadTableData() {
		try {
			
			// The cast assumes a successful action returns ListTableRetornoOK.
			ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_RESTOS_A_PAGAR_A");
			
			List lst = r.getListResults();
			
			return new InscricaoRestosTableModel(lst, competenciaAtual);
			
		} catch (SfingeScreenException e) {
			// If the action fails, the table is shown empty: the one-argument constructor passes a
			// null list.
			return new InscricaoRestosTableModel(competenciaAtual);
		}
	}

	/**
	 * Este metodo obtem o objeto selecionado na lista... e o envia ao FrmCadInscricaoRestos (caso tenha um)
	 * @param e
	 */
	private void botAbrirRestoAPagarExercicioPerformed(ActionEvent e) {
		// With no selection, restosapagar is set to null, so the form opens for a new entry. The
		// cast on the next call needs the owning frame to be FrmInscricaoRestos.
		if(!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()){
			InscricaoRestosTableModel tblModel = (InscricaoRestosTableModel) pnl1Panel.getTblModelCompetencia();
			restosapagar = (RestosAPagar)tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
		}else{
			restosapagar = null;
		}
		
		//envia o objeto (pode ser null) para o formularios de cadastro
		((FrmInscricaoRestos) super.getFrmGeneric()).changeFrame(new FrmCadInscricaoRestos(restosapagar), true);
	}

	/**
	 * Com o campo de texto vazio, limpa a selecao da tabela.
	 * @param k
	 */
	private void txtTopTextReleased(KeyEvent k) {
		// Runs on key release, so the text already reflects the keystroke. Removing the selection
		// also fires the row listener, which fails the lookup at row -1 and empties the field
		// again.
		if (pnl1Panel.getTxtTopText().getText().equals("")	|| pnl1Panel.getTxtTopText().getText() == null) {
			pnl1Panel.getTxtTopText().requestFocus();
			if (!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) {
				pnl1Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl1Panel.getTblDataViewCompetencia().getSelectedRow(), pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
				pnl1Panel.getTxtTopText().setText("");
			}
		}
	}
    
	
	private void addEvents() {
		botAbrirRestoAPagarExercicio.addActionListener(new ActionListener() {
			/**
			 * Chama o metodo que abre o formulario de cadastro
			 */
			public void actionPerformed(ActionEvent e) {
				botAbrirRestoAPagarExercicioPerformed(e);
			}
		});
		// Only keyReleased is used; the pressed and typed events are ignored.
		pnl1Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent k) {}
			public void keyReleased(KeyEvent k) {
				txtTopTextReleased(k);
			}
			public void keyTyped(KeyEvent k) {}
		});
	}

	
    private void initialize() {
    	// Must be set before loadTableData below, because the model is built with this value.
    	competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

    	obtemCompetencia(); // Pega o número da competência liberada no sistema.
    	
        this.botAbrirRestoAPagarExercicio = new JButton(MessagesApplication.getString("PnlInscricaoRestosPrincipal.1"));
        this.pnl1Panel = new PnlListBtnOpen(
				(InscricaoRestosTableModel) loadTableData(), 
				this.botAbrirRestoAPagarExercicio, 
				true, 
				20, 
				false, 
				false, 
				false, 
				MessagesApplication.getString("PnlInscricaoRestosPrincipal.0"));
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.setColumns(1);
        gridLayout1.setRows(1);
        this.mainPanel = new JPanel(gridLayout1);
        this.mainPanel.add(this.pnl1Panel, null);
        this.setLayout(new GridLayout());
        this.add(this.mainPanel, null);
        // The first table gets its listener here; later rebuilds pass one to rebuildTable.
        pnl1Panel.addTableRowListener(createTableListener());
        estruturaTabela();
        botAbrirRestoAPagarExercicio.setEnabled(true);
    }	
	
    public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit();
	}

    /**
     * 
     * @param frmGeneric
     */
    public PnlInscricaoRestos(FrmGeneric frmGeneric) {
        super(frmGeneric);
        // initialize must run first, because addEvents attaches listeners to the components it
        // creates.
        initialize();
        addEvents();
    }
    
    
    // Método para obter o valor da competência liberada
    public void obtemCompetencia() {
    	// The long is turned into an int through its text, so a value beyond int range throws
    	// NumberFormatException.
    	numCompetencia = Integer.parseInt(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()));
    	
    	// Keeps the fifth and sixth digits of the competência number, so 123456 yields "56", which
    	// becomes 56. A number shorter than six digits throws StringIndexOutOfBoundsException.
    	mesCompetencia = Integer.parseInt((String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia())).substring(4, 6));
    }
}
