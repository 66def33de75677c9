/*
 * A Swing panel lists the liquidacao records of an empenho or subempenho chosen on a calling
 * screen, and opens either a selected record or a blank record in FrmCadLiquidacao. The calling
 * PnlInner does three jobs here: it holds parameters, runs named list actions, and supplies the
 * released competence and the host frame. A populaTblLiquidacao call drops the cached
 * LiquidacaoTableModel, fetches a new one, installs it, and then sets the control state and the
 * column layout. Selecting a row fills the text field with that record's date and updates the
 * caller's reversal table, and the button then reads that selection.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao.model.LiquidacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlFrameLiquidacao  extends JPanel implements ActionListener, ListSelectionListener{

	private JScrollPane scrlPneTblLiquidacao = null;
	private JTableCompetencia jtblLiquidacao = null;
	/**
	 * Passed to every LiquidacaoTableModel this panel builds, including the empty models used on
	 * failure and on clearing.
	 */
	private long competenciaAtual;
	/**
	 * Calling screen. When its frame is named "FrmLiqPagamentoPri" it is cast to
	 * PnlLiqPagamentoPri to reach its empenho and subempenho panels.
	 */
	private PnlInner pnlChamador = null;	
	private JPanel pnlControle = null;  

	
	/**
	 * Cache of the installed model: null means the next getLiquidacaoTableModel call queries
	 * again. actionPerformed and valueChanged index it by the table's selected row, so it must
	 * always be the model the table shows.
	 */
	private LiquidacaoTableModel liquidacaoTableModel = null;
	
	
	private JLengthTextField jtxtIdLiquidacao = null;
	private JButton jbtnAbrirLiquidacao = null;	
	
	/**
	 * Liquidacao of the last selected row. The subempenho populate and limpaTblLiquidacao reset
	 * it, but the empenho populate and an emptied selection leave it unchanged.
	 */
	private Liquidacao liquidacaoSelecionado = null;
	
	
	
    
	public PnlFrameLiquidacao(long competenciaAtual, PnlInner painelChamador) {

		this.competenciaAtual = competenciaAtual;
		pnlChamador = painelChamador;
		
		// Builds the children through the lazy getters, so jtblLiquidacao exists before any
		// populate method reads the field directly.
		initialize();

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
	   this.setLayout(new BorderLayout());
	   
	   this.setBorder(SwingUtils.getDefaultTitledBorder("PnlFrameLiquidacao.1"));
	   this.add(this.getPnlControle(), BorderLayout.NORTH);
	   this.add(this.getScrlPneTblEmpenho(), BorderLayout.CENTER);
       
	}
	
	public JPanel getPnlControle() {
		
		// One constraints object is reused for all three cells, which works because GridBagLayout
		// copies the constraints on each add.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlControle == null) {
			pnlControle = new JPanel();
			pnlControle.setLayout(new GridBagLayout());
			this.buildConstraints(gbConstraints, 0, 0, 1, 1, 1, 1); 
			gbConstraints.anchor = GridBagConstraints.WEST;
			gbConstraints.fill = GridBagConstraints.NONE;
						
			pnlControle.add(this.getJtxtIdLiquidacao(), gbConstraints);			
			
			this.buildConstraints(gbConstraints, 1, 0, 1, 1, 1, 1); 
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;		
			// An 8-pixel gap cell between the text field and the button.
			pnlControle.add(Box.createHorizontalStrut(8), gbConstraints);
									
			this.buildConstraints(gbConstraints, 2, 0, 1, 1, 1, 1); 
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.EAST;			
			pnlControle.add(this.getJbtnAbrirLiquidacao(), gbConstraints);

		}
		return pnlControle;
	}
		
	
	/**
	 * This method initializes scrlPneTblLiquidacao
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getScrlPneTblEmpenho() {
		if (scrlPneTblLiquidacao == null) {
			scrlPneTblLiquidacao = new JScrollPane();
			scrlPneTblLiquidacao.getViewport().add(this.getJtblLiquidacao());
		}
		return scrlPneTblLiquidacao;
	}

	/**
	 * This method initializes jtblLiquidacao
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblLiquidacao() {
		if (jtblLiquidacao == null) {			

			// Starts with the competence-only (empty) model and disabled, so nothing can be
			// selected until a populate call enables it.
			jtblLiquidacao = new JTableCompetencia(new LiquidacaoTableModel(competenciaAtual));

			jtblLiquidacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblLiquidacao.setEnabled(false);
			jtblLiquidacao.getSelectionModel().addListSelectionListener(this);
		
		}
		return jtblLiquidacao;
	}
	
	
	
	
	/**
	 * Queries only when the cache is null. It puts the empenho under "Empenho", runs
	 * "LIST_LIQUIDACAO_EMPENHO", and wraps the returned list. An empty list gives a model built
	 * with null, and an SfingeScreenException gives the empty competence-only model, so the table
	 * always receives a model.
	 */
	private LiquidacaoTableModel getLiquidacaoTableModel(Empenho empenho){
		if(liquidacaoTableModel == null) {
			
			try {
				 							 							
				pnlChamador.addParameter("Empenho", empenho);
				List lstLiquidacao = ((RetornoOKLiquidacao)pnlChamador.executeAction(
						"LIST_LIQUIDACAO_EMPENHO")).getLstLiquidacao();
				
				if(lstLiquidacao.size() == 0) 
					 liquidacaoTableModel = new LiquidacaoTableModel(null, competenciaAtual);
				else {
					liquidacaoTableModel = new LiquidacaoTableModel(lstLiquidacao, competenciaAtual);					
				}
					
					
			} catch (SfingeScreenException e) {
				
				liquidacaoTableModel = new LiquidacaoTableModel(competenciaAtual);
			}	
			
		}
		return liquidacaoTableModel;
	}	
	
	/**
	 * Same flow as the Empenho variant, but it puts the parameter under "subEmpenho" and runs
	 * "LIST_LIQUIDACAO_SUBEMPENHO_ISNULL".
	 */
	private LiquidacaoTableModel getLiquidacaoTableModel(Subempenho subEmpenho){
		if(liquidacaoTableModel == null) {
			
			try {
				 							 							
				pnlChamador.addParameter("subEmpenho", subEmpenho);
				List lstLiquidacao = ((RetornoOKLiquidacao)pnlChamador.executeAction(
				"LIST_LIQUIDACAO_SUBEMPENHO_ISNULL")).getLstLiquidacao();
				
				if(lstLiquidacao.size() == 0) 
					 liquidacaoTableModel = new LiquidacaoTableModel(null, competenciaAtual);
				else {
					liquidacaoTableModel = new LiquidacaoTableModel(lstLiquidacao, competenciaAtual);					
				}
					
					
			} catch (SfingeScreenException e) {
				
				liquidacaoTableModel = new LiquidacaoTableModel(competenciaAtual);
			}	
			
		}
		return liquidacaoTableModel;
	}	
	
	
	
	/**
	 * The weights are ints. In getPnlControle all three cells get 1, so extra width is shared
	 * equally between the field, the gap and the button.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy,
			int gw, int gh, int wx, int wy)
	{
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	
	
	/**
	 * Order matters: the cache is nulled first so getLiquidacaoTableModel fetches for this empenho
	 * instead of returning the previous list. Clearing the selection can fire valueChanged with an
	 * empty selection, which clears the text field and the caller's reversal table.
	 */
	public void populaTblLiquidacao(Empenho empenho) {
		liquidacaoTableModel = null;		
		jtblLiquidacao.clearSelection();
		jtblLiquidacao.setEnabled(true);
		
		this.jtblLiquidacao.setModel(this.getLiquidacaoTableModel(empenho));	
		
		// Read once and used for both the year comparison and the column layout choice.
		int numeroCompetencia = pnlChamador.getCompetenciaLiberada().getNumeroCompetencia();

		// editing is only allowed when the released competence is in the same year as the empenho
		if(Util.isCompAnosDiferentes(numeroCompetencia,empenho.getCompetencia())){
			getJtxtIdLiquidacao().setEnabled(false);
			getJbtnAbrirLiquidacao().setEnabled(false);			
		}else{
			getJtxtIdLiquidacao().setEnabled(true);
			getJbtnAbrirLiquidacao().setEnabled(true);
		}
				
		
	    DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
	    DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
	    DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
	    
	    renderer1.setHorizontalAlignment(SwingConstants.CENTER);
	    renderer2.setHorizontalAlignment(SwingConstants.RIGHT);
	    renderer3.setHorizontalAlignment(SwingConstants.LEFT);
		
	    // At 201101 or above the layout sets up three columns, each 300 wide, with the middle one
	    // left-aligned and the last right-aligned. Below it, two columns are set up, 300 and 700
	    // wide, with the second right-aligned. For example, 201012 takes the two-column branch.
	    if (numeroCompetencia >= 201101) {
			this.jtblLiquidacao.getColumnModel().getColumn(0).
								setCellRenderer(renderer1);
			this.jtblLiquidacao.getColumnModel().getColumn(1).
								setCellRenderer(renderer3);	    
			this.jtblLiquidacao.getColumnModel().getColumn(2).
								setCellRenderer(renderer2);
			
			this.jtblLiquidacao.getColumnModel().getColumn(0).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(1).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(2).setPreferredWidth(300);
		    
	    }
	    else {
			this.jtblLiquidacao.getColumnModel().getColumn(0).
								setCellRenderer(renderer1);   
			this.jtblLiquidacao.getColumnModel().getColumn(1).
								setCellRenderer(renderer2);			
			
			this.jtblLiquidacao.getColumnModel().getColumn(0).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(1).setPreferredWidth(700);
	    	
	    }
	    jtblLiquidacao.repaint();
	}
	
	/**
	 * Subempenho variant of the empenho populate. It also forgets liquidacaoSelecionado, and it
	 * compares the subempenho's competence year with the released competence.
	 */
	public void populaTblLiquidacao(Subempenho subEmpenho) {
		liquidacaoTableModel = null;
		liquidacaoSelecionado = null;		
		jtblLiquidacao.clearSelection();
		jtblLiquidacao.setEnabled(true);
		
		this.jtblLiquidacao.setModel(this.getLiquidacaoTableModel(subEmpenho));	
		
		int numeroCompetencia = pnlChamador.getCompetenciaLiberada().getNumeroCompetencia();
		                              														
		if(Util.isCompAnosDiferentes(pnlChamador.getCompetenciaLiberada().getNumeroCompetencia(),subEmpenho.getCompetencia())){
			getJtxtIdLiquidacao().setEnabled(false);
			getJbtnAbrirLiquidacao().setEnabled(false);
		}else{
			getJtxtIdLiquidacao().setEnabled(true);
			getJbtnAbrirLiquidacao().setEnabled(true);
		}
		
	    DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
	    DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
	    DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
	    
	    renderer1.setHorizontalAlignment(SwingConstants.CENTER);
	    renderer2.setHorizontalAlignment(SwingConstants.RIGHT);
	    renderer3.setHorizontalAlignment(SwingConstants.LEFT);
		
	    if (numeroCompetencia >= 201101) {
			this.jtblLiquidacao.getColumnModel().getColumn(0).
								setCellRenderer(renderer1);
			this.jtblLiquidacao.getColumnModel().getColumn(1).
								setCellRenderer(renderer3);	    
			this.jtblLiquidacao.getColumnModel().getColumn(2).
								setCellRenderer(renderer2);
			
			this.jtblLiquidacao.getColumnModel().getColumn(0).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(1).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(2).setPreferredWidth(300);
		    
	    }
	    else {
			this.jtblLiquidacao.getColumnModel().getColumn(0).
								setCellRenderer(renderer1);   
			this.jtblLiquidacao.getColumnModel().getColumn(1).
								setCellRenderer(renderer2);			
			
			this.jtblLiquidacao.getColumnModel().getColumn(0).setPreferredWidth(300);
			this.jtblLiquidacao.getColumnModel().getColumn(1).setPreferredWidth(700);
	    	
	    }	    
	    jtblLiquidacao.repaint();
	}	
	
	

	
	/**
	 * Starts disabled. It is enabled by a populate whose competence years match, or on selection
	 * when the text field is enabled.
	 */
	public JButton getJbtnAbrirLiquidacao(){
		if(jbtnAbrirLiquidacao == null){
			jbtnAbrirLiquidacao = new JButton(MessagesApplication.getString("PnlFrameLiquidacao.0")); //$NON-NLS-1$
			jbtnAbrirLiquidacao.setEnabled(false);
			jbtnAbrirLiquidacao.addActionListener(this); 		
		}
		return jbtnAbrirLiquidacao;
	}

		
	public JLengthTextField getJtxtIdLiquidacao(){
		if(jtxtIdLiquidacao == null){
			jtxtIdLiquidacao =  new JLengthTextField(10);	
			jtxtIdLiquidacao.setPreferredSize(new Dimension(130, 20));	
			
			// Stays disabled until a populate call finds matching competence years.
			jtxtIdLiquidacao.setEnabled(false);
		}
		return jtxtIdLiquidacao;
	}	
	

	
	
	
	/**
	 * Acts only when the host frame is "FrmLiqPagamentoPri". The params always carry the
	 * subempenho row count, boxed as a Long, and the selected empenho. "subEmpenho" is added only
	 * when one is selected.
	 */
	public void actionPerformed(ActionEvent event) {
		Hashtable params = new Hashtable();
	
		if( pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri") ){
		
			params.put("qtdeSubEmpenho", 
						new Long(((PnlLiqPagamentoPri)pnlChamador).getPnlSubEmpenho().
									getJtblSubEmpenho().getModel().getRowCount()));			
			params.put("empenho", 
						((PnlLiqPagamentoPri)pnlChamador).getPnlEmpenho().getEmpenhoSelecionado());								
			
			if(((PnlLiqPagamentoPri)pnlChamador).getPnlSubEmpenho().getSubEmpenhoSelecionado() != null)			
				params.put("subEmpenho", 
							((PnlLiqPagamentoPri)pnlChamador).getPnlSubEmpenho().
								getSubEmpenhoSelecionado());
								
						
			// without a selected liquidacao the form opens for a new record
			if(getJtxtIdLiquidacao().getText().equals("") || 
						jtblLiquidacao.getSelectionModel().isSelectionEmpty())	
				pnlChamador.getFrmGeneric().changeFrame(new FrmCadLiquidacao(params),true);
			else{
					// Looked up through the cached model by the selected row, the same index
					// valueChanged used to fill the text field.
					params.put("liquidacao", 
								liquidacaoTableModel.getLiquidacao(this.jtblLiquidacao.getSelectedRow()));				
					
					pnlChamador.getFrmGeneric().changeFrame(new FrmCadLiquidacao(params), true);
			}			
			
		}
		
		
	}
	
	
	/**
	 * Ignores intermediate events while a selection is still being adjusted.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			if(!jtblLiquidacao.getSelectionModel().isSelectionEmpty()){

				if( pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri") ){
						// The text field shows the selected record's liquidacao date, and a
						// non-empty text plus a selection is what actionPerformed treats as
						// opening an existing record.
						getJtxtIdLiquidacao().setText(
								DateUtils.formatDate(liquidacaoTableModel.getLiquidacao(
										this.jtblLiquidacao.getSelectedRow()).getDataLiquidacao()));
						
						((PnlLiqPagamentoPri)pnlChamador).populaEstornoLiquidacao(
								liquidacaoTableModel.getLiquidacao(this.jtblLiquidacao.getSelectedRow()));	
						
						liquidacaoSelecionado = liquidacaoTableModel.getLiquidacao(
								this.jtblLiquidacao.getSelectedRow());						
						
						// Copies the text field's enabled state, so when the competence years
						// differ, selecting a row still leaves the button disabled.
						getJbtnAbrirLiquidacao().setEnabled(getJtxtIdLiquidacao().isEnabled());
				}
			}
			else{
				// On an emptied selection the caller's reversal table and the text field are
				// cleared, but liquidacaoSelecionado keeps its last value.
				if( pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri") ) {
					
					((PnlLiqPagamentoPri)pnlChamador).limpaTableEstornoLiquidacao();
					getJtxtIdLiquidacao().setText("");					
				}
			}
			// Puts the caret at the start and removes any text highlight after each update.
			getJtxtIdLiquidacao().select(0,0);
		}
		
	}

	public Liquidacao getLiquidacaoSelecionado() {
		return liquidacaoSelecionado;
	}
	
	/**
	 * Resets the panel to its initial state: an empty model, no cached model, no selection, and
	 * both controls disabled until the next populate call.
	 */
	public void limpaTblLiquidacao() {
		
		liquidacaoTableModel = null;		
		jtblLiquidacao.setModel(new LiquidacaoTableModel(competenciaAtual));
		liquidacaoSelecionado = null;
		getJtxtIdLiquidacao().setText("");		
		getJtxtIdLiquidacao().setEnabled(false);		
		getJbtnAbrirLiquidacao().setEnabled(false);		
	}
	
}
