/*
 * Builds the reenquadramento list screen: an act number field, an open button and a
 * single-selection table whose ReenquadramentoTableModel is filled by the LIST_PRI_REENQUADRAMENTO
 * action. Components are created lazily by their getters. initialize must set competenciaAtual
 * before adding the content panel, because building that panel also builds the table and its
 * model. Selecting a row copies its act number into the field, and the open button then switches
 * the frame to FrmCadReenquadramento, passing either the selected record or nothing.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReenquadramento;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento.model.ReenquadramentoTableModel;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PnlReenquadramentoPri extends PnlInner{

	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlReenquadramento = null;
	
	private JTextField jtxtIdReenquadramento = null;
	private JButton jbtnAbrirReenquadramento = null;
	
	/* JTable */
	private JTableCompetencia jtblReenquadramento = null;
	private JScrollPane scrlPneTblReenquadramento = null;
	
	private ReenquadramentoTableModel reenquadramentoTableModel = null;
	
	/**
	 * Number of the released competence, read once in initialize and handed to every table model
	 * built here.
	 */
	private long competenciaAtual;
	
	public PnlReenquadramentoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}
	
	private void initialize() {
		// Read before the panels are added, because the table model created along that chain
		// receives this value, which would still be 0 otherwise.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();  	
		add(getPnlContent(), null);
	}
	
	/**
	 * This method initializes pnlContent	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlContent() {
		if (pnlContent==null){
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}	
		return pnlContent;
	}
	public JPanel getPnlTabelas()
	{
		if(pnlTabelas == null){
			pnlTabelas = new JPanel();
			pnlTabelas.setLayout(new GridLayout(1, 1));
			pnlTabelas.add(getPnlReenquadramento());
		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlReenquadramento	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlReenquadramento() {
		// One constraints object is reused for all three cells. buildConstraints resets only
		// position, span and weight, so fill and anchor carry over unless set again, which is how
		// the button keeps fill NONE.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlReenquadramento == null) {
			pnlReenquadramento = new JPanel();
			pnlReenquadramento.setLayout(new GridBagLayout());
			pnlReenquadramento.setBorder(SwingUtils.getDefaultTitledBorder("PnlReenquadramentoPri.0")); //$NON-NLS-1$
			
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlReenquadramento.add(getJtxtIdReenquadramento(),gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlReenquadramento.add(getJbtnAbrirReenquadramento(),gbConstraints);

			// The table spans both columns of the second row and takes the larger vertical weight,
			// 80 against 20, so it gets most of the extra height.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlReenquadramento.add(getScrlPneTblReenquadramento(),gbConstraints);
		}
		return pnlReenquadramento;
	}
	public JTextField getJtxtIdReenquadramento(){
		if (jtxtIdReenquadramento == null) {
			jtxtIdReenquadramento = new JTextField();
			jtxtIdReenquadramento.setPreferredSize(new Dimension(130, 20));
			jtxtIdReenquadramento.setEditable(true);
		}
		return jtxtIdReenquadramento;
	}
	public JButton getJbtnAbrirReenquadramento(){
		if (jbtnAbrirReenquadramento == null) {
			jbtnAbrirReenquadramento = new JButton(MessagesApplication.getString("PnlReenquadramentoPri.1")); //$NON-NLS-1$	
			jbtnAbrirReenquadramento.addActionListener(new ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					@SuppressWarnings("unchecked") //$NON-NLS-1$
					Hashtable params = new Hashtable();
					// A record is passed only when a row is selected and the field is not blank,
					// and the record comes from the selected row, not from the typed text.
					// Otherwise the map stays empty and the form opens as NOVO. The qualified
					// super call reaches the panel's getFrmGeneric from inside this anonymous
					// listener, and mudaTela replaces the frame through changeFrame with true.
					if (!jtblReenquadramento.getSelectionModel().isSelectionEmpty() && 
							!getJtxtIdReenquadramento().getText().trim().equals("")) { //$NON-NLS-1$
						params.put("reenquadramento",reenquadramentoTableModel.getReenquadramento(jtblReenquadramento.getSelectedRow())); //$NON-NLS-1$
					}
					((FrmReenquadramentoPri) PnlReenquadramentoPri.super.getFrmGeneric()).mudaTela(new FrmCadReenquadramento(params));
				}
			});
		}
		return jbtnAbrirReenquadramento;
	}
	
	private JScrollPane getScrlPneTblReenquadramento()
	{
		if (scrlPneTblReenquadramento == null) {

			scrlPneTblReenquadramento = new JScrollPane();
			scrlPneTblReenquadramento.setViewportView(getJtblReenquadramento());
			scrlPneTblReenquadramento.setPreferredSize(new Dimension (367, 100));
		}
		return scrlPneTblReenquadramento;
	}
	
	public JTableSorter getJtblReenquadramento(){
		if (jtblReenquadramento == null) {
			jtblReenquadramento = new JTableCompetencia(getReenquadramentoTableModel());
			// Single selection keeps getSelectedRow pointing at the one row that the listener and
			// the open button read.
			jtblReenquadramento.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			jtblReenquadramento.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					// This reacts once the selection has settled, whether it was changed by
					// mouse, keyboard or code.
					if (!e.getValueIsAdjusting() && !jtblReenquadramento.getSelectionModel().isSelectionEmpty()) {
						jtxtIdReenquadramento.setText(reenquadramentoTableModel.getReenquadramento(
								jtblReenquadramento.getSelectedRow()).getAtoPessoal().getNumeroAto());
						// Places the caret at the start with nothing highlighted after the text is
						// replaced.
						jtxtIdReenquadramento.select(0, 0);
					}
				}
			});
		}
		// Widths are applied on every call, not just on creation, and they need the model to have
		// at least five columns or getColumn fails.
		jtblReenquadramento.getColumnModel().getColumn(0).setPreferredWidth(150);
		jtblReenquadramento.getColumnModel().getColumn(1).setPreferredWidth(150);
		jtblReenquadramento.getColumnModel().getColumn(2).setPreferredWidth(300);
		jtblReenquadramento.getColumnModel().getColumn(3).setPreferredWidth(200);
		jtblReenquadramento.getColumnModel().getColumn(4).setPreferredWidth(200);
		return jtblReenquadramento;
	}
	private ReenquadramentoTableModel getReenquadramentoTableModel(){
        if(reenquadramentoTableModel == null){ 
            try {
            	// The first call queries the server. If the action fails, a model built without a
            	// list keeps the panel usable with no rows.
            	List lstReenquadramento = ((RetornoOKReenquadramento) super.executeAction("LIST_PRI_REENQUADRAMENTO")).getLstReenquadramento(); //$NON-NLS-1$
            	reenquadramentoTableModel = new ReenquadramentoTableModel(lstReenquadramento,competenciaAtual);
            } catch (SfingeScreenException e) {
            	reenquadramentoTableModel = new ReenquadramentoTableModel(competenciaAtual);
            }
        }
        return reenquadramentoTableModel;
    }

	@Override
	public void postInitialize() {
		
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	@Override
	public void enableComponents(boolean enable) {
		
	}

	@Override
	public void editableComponents(boolean editable) {
		
	}

	@Override
	public void clearFields() {
		
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,String command) {
		
	}

	@Override
	public void deselectObjectFromTable(String command) {
		
	}
	
	/**
	 * Nulling the model forces getReenquadramentoTableModel to query the server again, and the new
	 * model is wrapped in a TableSorter before it is installed.
	 */
	public void populaJtblReenquadramento(){
		reenquadramentoTableModel = null;
		jtblReenquadramento.clearSelection();
		TableSorter sorter = new TableSorter(getReenquadramentoTableModel());
		jtxtIdReenquadramento.setText(""); //$NON-NLS-1$
		jtxtIdReenquadramento.setEnabled(true);
		jtblReenquadramento.setEnabled(true);
		jbtnAbrirReenquadramento.setEnabled(true);
		jtblReenquadramento.setModel(sorter);
		// setModel can rebuild the table's columns, so the widths are applied again afterward.
		jtblReenquadramento.getColumnModel().getColumn(0).setPreferredWidth(150);
		jtblReenquadramento.getColumnModel().getColumn(1).setPreferredWidth(150);
		jtblReenquadramento.getColumnModel().getColumn(2).setPreferredWidth(300);
		jtblReenquadramento.getColumnModel().getColumn(3).setPreferredWidth(200);
		jtblReenquadramento.getColumnModel().getColumn(4).setPreferredWidth(200);
		jtblReenquadramento.repaint();
	}
	
	/**
	 * Fills only the grid position, span and weight of the given constraints; fill, anchor and
	 * insets are left to the caller.
	 */
	void buildConstraints(
			GridBagConstraints gbc,
			int gx, int gy,
			int gw, int gh,
			int wx, int wy)
	{
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	/**
	 * After the default removal, strips listeners and children from each panel, the field, the
	 * button, the table and its scroll pane. The getters return the existing components here,
	 * because initialize already created them.
	 */
	@Override
	public void removeAll() {
		super.removeAll();
		
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlReenquadramento());
		this.getPnlTabelas().removeAll();
		this.getPnlContent().removeAll();
		this.getPnlReenquadramento().removeAll();
		
	    SwingUtils.removeAllListeners(getJtxtIdReenquadramento()); 
	    this.getJtxtIdReenquadramento().removeAll();  
		SwingUtils.removeAllListeners(getJbtnAbrirReenquadramento());
		this.getJbtnAbrirReenquadramento().removeAll();
		
		SwingUtils.removeAllListeners(getJtblReenquadramento());  
		this.getJtblReenquadramento().removeAll(); 
		SwingUtils.removeAllListeners(getScrlPneTblReenquadramento()); 
		this.getScrlPneTblReenquadramento().removeAll(); 
	}
}
