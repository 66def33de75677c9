/*
 * Listing panel for AfastamentoLicenca records: a text field and open button sit above a
 * single-selection table whose model is filled through the "LIST_PRI_AFASTAMENTO_LICENCA" action.
 * Selecting a row copies its act number into the text field. The button then opens
 * FrmCadAfastamentoLicenca, with that record only when the field is not blank and a row is
 * selected. Components are created lazily by their getters, and initialize must read the released
 * competency before building them, because the table model is created during that build and takes
 * the competency.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca.model.AfastamentoLicencaTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Empty overrides below satisfy PnlInner; this panel only lists records and opens the edit screen.
 */
public class PnlAfastamentoLicencaPri extends PnlInner {

	private javax.swing.JPanel pnlTabelas = null; 	
	private javax.swing.JPanel pnlContent = null; 	
	private javax.swing.JPanel pnlAfastamentoLicenca = null; 	
	private javax.swing.JTextField jtxtAfastamentoLicenca = null; 	
	private javax.swing.JButton jbtnAbrirAfastamentoLicenca = null;  	
	/**
	 * The table holds the record list; getJtblAfastamentoLicenca creates it with single selection,
	 * so getSelectedRow points to at most one record.
	 */
	private JTableCompetencia jtblAfastamentoLicenca = null; 
	private javax.swing.JScrollPane scrlPneTblAfastamentoLicenca = null; 	
	/**
	 * Set to null by populaJtblAfastamentoLicenca so the next getter call fetches a fresh list.
	 */
	private AfastamentoLicencaTableModel afastamentoLicencaTableModel = null;

	private long afastamentoLicenca;
	/**
	 * Released competency number, passed to every table model this panel builds.
	 */
	private long competenciaAtual;
	
	public PnlAfastamentoLicencaPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {	
		// Order matters: getPnlContent builds the table and its model, which read
		// competenciaAtual, so it has to be set first.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		this .add(getPnlContent(), null);
	}
	
	/**
	 * This method initializes pnlContent	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
			
		}
		return pnlContent;
	}
	
	/**
	 * This method initializes pnlTabelas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPnlTabelas() {
		if (pnlTabelas == null) {			
			pnlTabelas = new JPanel();
			pnlTabelas.setLayout(new GridLayout(1,1));
			pnlTabelas.add(getPnlAfastamentoLicenca());
		}
		return pnlTabelas;
	}
	
	/**
	 * This method initializes pnlAfastamentoLicenca	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlAfastamentoLicenca() {
		// One constraints object is reused for all three components; GridBagLayout copies it on
		// add, but fields left untouched carry over from the previous add.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		
		if (pnlAfastamentoLicenca == null) {
			pnlAfastamentoLicenca = new JPanel();
			pnlAfastamentoLicenca.setLayout(new GridBagLayout());
			pnlAfastamentoLicenca.setBorder(SwingUtils.getDefaultTitledBorder("PnlAfastamentoLicenca.1"));
						
			// Row 0: the text field sits top-left with half the width weight and 20 of the height
			// weight.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);			
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlAfastamentoLicenca.add(getJtxtAfastamentoLicenca(), gbConstraints);
			
			// The button keeps fill NONE from the step before and is anchored top-right in column
			// 1.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlAfastamentoLicenca.add(getJbtnAbrirAfastamentoLicenca(), gbConstraints);
						
			// Row 1: the table's scroll pane spans both columns, takes 80 of the height weight and
			// fills its cell both ways.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);			
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlAfastamentoLicenca.add(getScrlPneTblAfastamentoLicenca(), gbConstraints);
		}
		return pnlAfastamentoLicenca;
	}
	
	/**
	 * This method initializes jtxtAfastamentoLicenca	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtAfastamentoLicenca() {
		if (jtxtAfastamentoLicenca == null) {
			jtxtAfastamentoLicenca = new JTextField();
			jtxtAfastamentoLicenca.setPreferredSize(new java.awt.Dimension(130,20));
			// The field stays editable, but the open button only checks that it is not blank; the
			// record itself comes from the table selection.
			jtxtAfastamentoLicenca.setEditable(true);			
		}
		return jtxtAfastamentoLicenca;
	}
	
	/**
	 * This method initializes jbtnAbrirAfastamentoLicenca	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getJbtnAbrirAfastamentoLicenca() {
		if (jbtnAbrirAfastamentoLicenca == null) {
			jbtnAbrirAfastamentoLicenca = new JButton(MessagesApplication.getString("PnlAfastamentoLicenca.0"));
			jbtnAbrirAfastamentoLicenca.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					//abre o cadastro com o afastamento selecionado, se houver
					Hashtable parameters = new Hashtable();
					// Both a non-blank field and a selected row are needed to open an existing
					// record; otherwise the Hashtable stays empty and the edit screen starts a new
					// record, because its parameter lookup returns null.
					if (!jtxtAfastamentoLicenca.getText().trim().equals("") && !jtblAfastamentoLicenca.getSelectionModel().isSelectionEmpty() ){
						// The selected row index is used directly as the model index.
						parameters.put ("afastamentoLicenca", afastamentoLicencaTableModel.getAfastamentoLicenca(jtblAfastamentoLicenca.getSelectedRow()));
					}

					((FrmAfastamentoLicencaPri)PnlAfastamentoLicencaPri.super.getFrmGeneric()).mudaTela(new FrmCadAfastamentoLicenca(parameters));										
				}
			});
		}
		return jbtnAbrirAfastamentoLicenca;
	}

	/**
	 * This method initializes scrlPneTblAfastamentoLicenca	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScrlPneTblAfastamentoLicenca() {
		if (scrlPneTblAfastamentoLicenca == null) {
			scrlPneTblAfastamentoLicenca = new JScrollPane();
			scrlPneTblAfastamentoLicenca.setViewportView(getJtblAfastamentoLicenca());
			scrlPneTblAfastamentoLicenca.setPreferredSize(new java.awt.Dimension(367,100));
		}
		return scrlPneTblAfastamentoLicenca;
	}
	
	/**
	 * This method initializes afastamentoLicencaTableModel
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca.model.AfastamentoLicencaTableModel	
	 */
	private AfastamentoLicencaTableModel getAfastamentoLicencaTableModel() {
		// Lazy build: the list comes from the server action, and if that throws
		// SfingeScreenException the constructor without data is used, so the table still opens
		// without rows.
		if (afastamentoLicencaTableModel == null) {
			List lstAfastamentoLicenca = null;
			try {
				lstAfastamentoLicenca = ((RetornoOKAfastamentoLicenca)super.executeAction("LIST_PRI_AFASTAMENTO_LICENCA")).getLstAfastamentoLicenca();
				afastamentoLicencaTableModel = new AfastamentoLicencaTableModel(lstAfastamentoLicenca, competenciaAtual);
			} catch (SfingeScreenException e) {
				afastamentoLicencaTableModel = new AfastamentoLicencaTableModel(competenciaAtual);
			}
		}
		return afastamentoLicencaTableModel;
	}

	/**
	 * This method initializes jtblAfastamentoLicenca	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter
	 */
	public JTableSorter getJtblAfastamentoLicenca() {
		if (jtblAfastamentoLicenca == null) {
			// The table is built on the model getter, so the list fetch happens the first time the
			// table is requested.
			jtblAfastamentoLicenca = new JTableCompetencia(getAfastamentoLicencaTableModel());
							
	        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	        
	        // Preferred widths of 200, 200 and 600 give the third column, the server name in the
	        // related disposition model, three times the width of each of the others.
	        jtblAfastamentoLicenca.getColumnModel().getColumn(0).setPreferredWidth(200);
	        jtblAfastamentoLicenca.getColumnModel().getColumn(1).setPreferredWidth(200);
	        jtblAfastamentoLicenca.getColumnModel().getColumn(2).setPreferredWidth(600);

	        // Single selection keeps the text field, the open button and the frame's update or
	        // remove calls tied to one record.
	        jtblAfastamentoLicenca.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        jtblAfastamentoLicenca.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
				      // Reacts only once the selection has stopped adjusting, so a row chosen with
				      // the mouse or the keyboard is copied to the text field.
				      if (!e.getValueIsAdjusting() && !jtblAfastamentoLicenca.getSelectionModel().isSelectionEmpty()){
				    	  		// Reads through the model field, which
				    	  		// populaJtblAfastamentoLicenca may have replaced; the lookup is
				    	  		// done by the selected row index.
				    	  		AfastamentoLicenca afastamentoLicenca = afastamentoLicencaTableModel.getAfastamentoLicenca(jtblAfastamentoLicenca.getSelectedRow());
								jtxtAfastamentoLicenca.setText(afastamentoLicenca.getAtoPessoal().getNumeroAto());
								// Puts the caret at the start with nothing highlighted after the
								// text is set.
								jtxtAfastamentoLicenca.select(0, 0);
				    	  } 
				}
			});
		}
		return jtblAfastamentoLicenca;
	}
	
	@Override
	public void postInitialize() { }

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// This panel has no init data for the framework, so null is returned.
		return null;
	}
	
	@Override
	public void enableComponents(boolean enable) { }

	@Override
	public void editableComponents(boolean enable) { }
	
	
	/**
	 * 	Adjust the components of the window with the correct orientation,
	 * format and position of the fields.
	 * @param gbc Component
	 * @param gx X coordinate on the layout.
	 * @param gy Y coordinate on the layout.
	 * @param gw Width on the layout. 
	 * @param gh Height on the layout
	 * @param wx Usage of the space on X.
	 * @param wy Usage of the space on Y.
	 */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy){
        // Sets only grid position, span and weights; fill and anchor are left as they were, so
        // callers set them after this call.
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }
    public void populaJtblAfastamentoLicenca() {
    	// Clearing the model field forces the getter below to run the list action again.
    	this.afastamentoLicencaTableModel = null;
    	// The selection is cleared before the model is swapped, so no stale row stays selected
    	// against the new data.
    	this.jtblAfastamentoLicenca.clearSelection();
    	// The fresh model is wrapped in a TableSorter before being set on the table.
    	TableSorter sorter = new TableSorter(getAfastamentoLicencaTableModel());
    	jtxtAfastamentoLicenca.setText("");
    	// Relies on the text field, table and button already existing, since it uses the fields
    	// directly; initialize creates them through getPnlContent.
    	jtxtAfastamentoLicenca.setEnabled(true);
    	jtblAfastamentoLicenca.setEnabled(true);
    	jbtnAbrirAfastamentoLicenca.setEnabled(true);
	    jtblAfastamentoLicenca.setModel(sorter);   
	    jtblAfastamentoLicenca.repaint();
	}

	@Override
	public void clearFields() {
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String tableActionName) {
	}

	@Override
	public void deselectObjectFromTable(String tableActionName) {
	}
}
