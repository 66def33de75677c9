/*
 * Builds a Swing panel that lists Falecimento records in a table and opens FrmCadFalecimento for
 * one of them. Construction lazily builds nested panels, a text field, a button and the table. The
 * table model is loaded through the PRI_LIST_FALECIMENTO action and cached in a field until
 * populaTblFalecimento discards it and loads it again. Selecting a row copies its act number into
 * the text field. The button then passes the selected record, if any, to a new FrmCadFalecimento
 * shown through the owning FrmFalecimentoPri. removeAll strips listeners and children from the
 * components built here.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKFalecimento;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento.model.FalecimentoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**Classe: PnlFalecimentoPri
 * Pacote: br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento
 */
public class PnlFalecimentoPri extends PnlInner {

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlFalecimento = null;

	private JTextField jtxtIdFalecimento = null;

	private JButton jbtnAbrirFalecimento = null;

	private JTableCompetencia jtblFalecimento = null;

	private JScrollPane scrlPneTblFalecimento = null;

	/**
	 * Unwrapped model that the selection listener and the button read rows from; it is null until
	 * first requested, and populaTblFalecimento resets it to null to force a reload.
	 */
	private FalecimentoTableModel falecimentoTableModel = null;
	
	/**
	 * Evaluated as a field initializer, after the PnlInner constructor returns but before
	 * initialize() runs, so the table model built during construction already sees this value.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

	public PnlFalecimentoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize(){
		// Adding pnlContent triggers the whole lazy chain down to the table, which is where the
		// list is first fetched.
		this.add(this.getPnlContent(),null);
	}

	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new javax.swing.JPanel();
			pnlContent.setLayout(new java.awt.BorderLayout());
			pnlContent.add(this.getPnlTabelas(),
					java.awt.BorderLayout.CENTER);
		}
		return pnlContent;
	}

	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new javax.swing.JPanel();
			pnlTabelas.setLayout(new java.awt.GridLayout(1, 1));
			pnlTabelas.add(this.getPnlFalecimento());
		}
		return pnlTabelas;
	}

	private JPanel getPnlFalecimento() {
		// One constraints object is reused for all three components. GridBagLayout copies
		// constraints on add, and buildConstraints leaves fill and anchor as they were, so each
		// add changes only what differs.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlFalecimento == null) {
			pnlFalecimento = new JPanel();
			pnlFalecimento.setLayout(new GridBagLayout());
			pnlFalecimento.setBorder(SwingUtils
					.getDefaultTitledBorder("PnlFalecimentoPrincipal.1"));
			
			// Row 0 has weighty 20 against 80 for row 1, so the table gets four fifths of any
			// extra height; the two row-0 cells split extra width 50/50.
			this.buildConstraints(gbConstraints, 0,0,1,1,50,20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlFalecimento.add(this.getJtxtIdFalecimento(),gbConstraints);
			
			// fill is still NONE from the text field, so the button keeps its preferred size,
			// pinned to the top-right of its cell.
			this.buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlFalecimento.add(this.getJbtnAbrirFalecimento(),gbConstraints);
			
			// Spans both columns of row 1 and fills its cell, so the table grows with the panel
			// despite the scroll pane's small preferred size.
			this.buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlFalecimento.add(this.getScrlPneTblFalecimento(),gbConstraints);
		}
		return pnlFalecimento;
	}

	public JTextField getJtxtIdFalecimento(){
		if(jtxtIdFalecimento==null){
			jtxtIdFalecimento = new JTextField();
			jtxtIdFalecimento.setPreferredSize(new Dimension(130, 20));
			jtxtIdFalecimento.setEditable(true);
		}
		return jtxtIdFalecimento;
	}

	public JButton getJbtnAbrirFalecimento(){
		if(jbtnAbrirFalecimento==null){
			jbtnAbrirFalecimento = new JButton(MessagesApplication.getString("PnlFalecimentoPrincipal.0"));
    		jbtnAbrirFalecimento.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Holds only the key "Falecimento", and only when a record is chosen. The
					// owning frame must be a FrmFalecimentoPri, because it is cast to that type to
					// swap in a FrmCadFalecimento built from these parameters.
					Hashtable parametros = new Hashtable();
					Falecimento falecimento = null;
					
					// A blank field sends an empty parameter table. Otherwise the record comes
					// from the selected row, not from the typed text; with text but no selection,
					// the table is also sent empty.
					if(jtxtIdFalecimento.getText().trim().equals("")){
						falecimento = null;
					}else{
						if(!jtblFalecimento.getSelectionModel().isSelectionEmpty()){
							falecimento = falecimentoTableModel.getFalecimento(jtblFalecimento.getSelectedRow());
							parametros.put("Falecimento",falecimento);	
						}
					}
					
					
					((FrmFalecimentoPri)PnlFalecimentoPri.super.getFrmGeneric()).mudaTela(new FrmCadFalecimento(parametros));
					
				}
			});
		}
		return jbtnAbrirFalecimento;
	}

	private JScrollPane getScrlPneTblFalecimento() {
		if (scrlPneTblFalecimento == null) {
			scrlPneTblFalecimento = new javax.swing.JScrollPane();
			scrlPneTblFalecimento.setViewportView(getJtblFalecimento());
			scrlPneTblFalecimento.setPreferredSize(new java.awt.Dimension(37,
					100));

		}
		return scrlPneTblFalecimento;
	}

	private FalecimentoTableModel getFalecimentoTableModel() {
		if (falecimentoTableModel == null) {
			RetornoOKFalecimento retorno;
			List lstLdo;
			try {
				// If the action raises SfingeScreenException, the panel still gets a model with no
				// list, so the table can be built.
				retorno = (RetornoOKFalecimento) super.executeAction("PRI_LIST_FALECIMENTO");
				lstLdo = retorno.getLstFalecimento();
				falecimentoTableModel = new FalecimentoTableModel(lstLdo,competenciaAtual);
			} catch (SfingeScreenException e) {
				falecimentoTableModel = new FalecimentoTableModel(competenciaAtual);
			}
		}
		return falecimentoTableModel;
	}

	public void populaTblFalecimento(){
		// Dropping the cached model makes getFalecimentoTableModel fetch the list again below.
		falecimentoTableModel=null;
		// Clearing the selection first means the listener sees an empty selection and leaves the
		// text field alone before the model changes.
		jtblFalecimento.clearSelection();
		// The fresh model is wrapped in a TableSorter for display, while falecimentoTableModel
		// keeps the unwrapped one.
		TableSorter sorter = new TableSorter(getFalecimentoTableModel());
		
		// These fields are read directly, not through their getters, so this method must run only
		// after construction has built them.
		this.jtxtIdFalecimento.setText("");
		this.jtxtIdFalecimento.setEnabled(true);
		this.jtblFalecimento.setEnabled(true);
		this.jbtnAbrirFalecimento.setEnabled(true);
		
		// Renderer and widths are applied after setModel so that they land on the columns the
		// table holds for the new model. Column 1 ends at width 200, because the later call
		// overrides the 250.
		jtblFalecimento.setModel(sorter);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		
		jtblFalecimento.getColumnModel().getColumn(1).setPreferredWidth(250);
		
		jtblFalecimento.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblFalecimento.getColumnModel().getColumn(0).setPreferredWidth(200);
		jtblFalecimento.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblFalecimento.getColumnModel().getColumn(2).setPreferredWidth(600);
		jtblFalecimento.repaint();
	}
	/**
	 * @return jtblFalecimento
	 */
	public JTableCompetencia getJtblFalecimento() {
		if(jtblFalecimento == null){
		    // Built on the cached model, so during construction this is where the first fetch
		    // happens.
		    jtblFalecimento = new JTableCompetencia(this.getFalecimentoTableModel());
		    DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		    rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		    // Initial alignment is column 1 centered and column 2 right-aligned; after a reload,
		    // populaTblFalecimento centers only column 0.
		    jtblFalecimento.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		    
		    DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		    rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		    jtblFalecimento.getColumnModel().getColumn(2).setCellRenderer(rendere2);
		    
		    jtblFalecimento.getColumnModel().getColumn(0).setPreferredWidth(200);
		    jtblFalecimento.getColumnModel().getColumn(1).setPreferredWidth(200);
		    jtblFalecimento.getColumnModel().getColumn(2).setPreferredWidth(600);
		    // Single selection gives getSelectedRow one row for both the listener and the button.
		    jtblFalecimento.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				jtblFalecimento.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
					public void valueChanged(javax.swing.event.ListSelectionEvent e) {
						
						// Only the final event of a selection copies the number, so mouse and
						// keyboard selections both update the text field.
						if (!e.getValueIsAdjusting()) {
							if (!jtblFalecimento.getSelectionModel().isSelectionEmpty()){
								// Copies the selected record's act number; select(0,0) then leaves
								// the caret at the start with no text highlighted.
								jtxtIdFalecimento.setText(falecimentoTableModel.getFalecimento(jtblFalecimento.getSelectedRow()).getAtoPessoal().getNumeroAto());
								jtxtIdFalecimento.select(0,0);
                                
							}
						}
					}
				});

		}
		return jtblFalecimento;
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() {
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		// This panel supplies no GenericPnlInit.
		return null;
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	public void enableComponents(boolean enable) {		
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	public void editableComponents(boolean editable) {
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields() {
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
	 * Sets only grid cell, span and weights; fill, anchor and insets keep whatever the caller left
	 * in gbc.
	 */
	void buildConstraints (GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {  
	    gbc.gridx = gx;  
	    gbc.gridy = gy;   
	    gbc.gridwidth = gw;   
	    gbc.gridheight = gh;  
	    gbc.weightx = wx;  
	    gbc.weighty = wy;  
	}
	/**
	 * Each getter returns the component built during construction, so this tears down the existing
	 * tree rather than building a new one.
	 */
	public void removeAll(){
		super.removeAll();
		
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlFalecimento());
		
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlFalecimento().removeAll();
		
		SwingUtils.removeAllListeners(getJtxtIdFalecimento());
		getJtxtIdFalecimento().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirFalecimento());
		getJbtnAbrirFalecimento().removeAll();
		
		SwingUtils.removeAllListeners(getJtblFalecimento());
		getJtblFalecimento().removeAll();
		
		SwingUtils.removeAllListeners(getScrlPneTblFalecimento());
		getScrlPneTblFalecimento().removeAll();
		// The table sits in the viewport rather than directly in the scroll pane, so the viewport
		// is emptied as well.
		getScrlPneTblFalecimento().getViewport().removeAll();
		

	}

}
