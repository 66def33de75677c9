/*
 * Lists personnel special expense records for the released competence and lets the user open one,
 * or a blank form, in a registration screen. The constructor builds the component tree through
 * lazy getters, so every field is filled once construction returns. The table model is loaded by
 * running the "PRI_LIST_DESPESA_ESPECIAL_PESSOAL" action. Selecting a row writes its commitment
 * number into the text field, and emptying the field drops the row selection. The open button
 * passes the selected record, if any, to the next screen, and populaTblDespesaEspecialPessoal
 * reloads the data behind a TableSorter.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal.model.DespesaEspecialPessoalTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlDespesaEspecialPessoalPri extends PnlInner {

	private JPanel pnlTabelas = null;
	
	private JPanel pnlContent = null;

	private JPanel pnlDespesaEspecialPessoal = null;

	private JLengthTextField jtxtIdDespesaEspecialPessoal = null;
	private JButton jbtnAbrirDespesaEspecialPessoal = null;
	private JTableCompetencia jtblDespesaEspecialPessoal = null;
	private JScrollPane scrlPneTblDespesaEspecialPessoal = null;
	
	private DespesaEspecialPessoalTableModel despesaEspecialPessoalTableModel = null;
	/**
	 * Field initializers run after the PnlInner constructor but before initialize(), so the
	 * competence number is set before the table model that needs it is built.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	
	public PnlDespesaEspecialPessoalPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		this.add(getPnlContent(), null);
	}

	private JPanel getPnlContent() {
		if (pnlContent == null){
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		
		return pnlContent;
	}

	private JPanel getPnlTabelas() {
		if (pnlTabelas == null){
			pnlTabelas = new JPanel();
			
			pnlTabelas.setLayout(new GridLayout(1, 2));
			pnlTabelas.add(getPnlDespesaEspecialPessoal());
		}
		
		return pnlTabelas;
	}
	
	private JPanel getPnlDespesaEspecialPessoal() {
		// A fresh constraints object is made on every call but is used only on the first build.
		// GridBagLayout copies constraints on add, so reusing this one object for all three
		// children is safe.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDespesaEspecialPessoal == null) {
			pnlDespesaEspecialPessoal = new JPanel();
			pnlDespesaEspecialPessoal.setLayout(new GridBagLayout());
			pnlDespesaEspecialPessoal.setBorder(SwingUtils.getDefaultTitledBorder("PnlDespesaEspecialPessoalPri.1"));

			// buildConstraints does not reset fill or anchor. The fill NONE set here carries over
			// to the button, and the table row overrides it with BOTH.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDespesaEspecialPessoal.add(getJtxtIdDespesaEspecialPessoal(), gbConstraints);

			// Equal weightx of 50 and 50 splits extra width evenly between the field and the
			// button. Weighty 0 here leaves the first row's height to the field's 20.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlDespesaEspecialPessoal.add(getJbtnAbrirDespesaEspecialPessoal(), gbConstraints);
			
			// Spans both columns. A weighty of 80 against the field's 20 gives the table about
			// four fifths of any extra height.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlDespesaEspecialPessoal.add(getScrlPneTblDespesaEspecialPessoal(), gbConstraints);
		}

		return pnlDespesaEspecialPessoal;
	}
	
	public JLengthTextField getJtxtIdDespesaEspecialPessoal() {
		if (jtxtIdDespesaEspecialPessoal == null) {
			jtxtIdDespesaEspecialPessoal = new JLengthTextField(255);
			jtxtIdDespesaEspecialPessoal.setPreferredSize(new Dimension(130, 20));
			jtxtIdDespesaEspecialPessoal.setEditable(true);
			
			jtxtIdDespesaEspecialPessoal.addKeyListener(new KeyListener() {

				@Override
				public void keyPressed(KeyEvent k) {					
				}

				@Override
				public void keyReleased(KeyEvent k) {
					// Fires after every key release. Once the field is empty, focus moves to the
					// table and its single selected row is deselected.
					if (jtxtIdDespesaEspecialPessoal.getText().equals("") || jtxtIdDespesaEspecialPessoal.getText() == null) {
						jtblDespesaEspecialPessoal.requestFocus();
						
						if (!jtblDespesaEspecialPessoal.getSelectionModel().isSelectionEmpty()) {
							// Single-selection mode means getSelectedRow is the only selected row,
							// so this one-row interval clears the whole selection.
							jtblDespesaEspecialPessoal.removeRowSelectionInterval(jtblDespesaEspecialPessoal.getSelectedRow(), jtblDespesaEspecialPessoal.getSelectedRow());
						}						
					}
				}

				@Override
				public void keyTyped(KeyEvent k) {					
				}
				
			});
		}

		return jtxtIdDespesaEspecialPessoal;
	}

	public JButton getJbtnAbrirDespesaEspecialPessoal() {
		if (jbtnAbrirDespesaEspecialPessoal == null) {
			jbtnAbrirDespesaEspecialPessoal = new JButton(MessagesApplication.getString("PnlDespesaEspecialPessoalPri.0"));
			jbtnAbrirDespesaEspecialPessoal.addActionListener( new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The key "despesaEspecialPessoal" is put only when the field has text and a
					// row is selected. In every other case the form opens with an empty table.
					Hashtable parametros = new Hashtable();
					DespesaEspecialPessoal despesaEspecialPessoal = null;

					if (jtxtIdDespesaEspecialPessoal.getText().trim().equals("")){
						despesaEspecialPessoal = null;
					} else if (!jtblDespesaEspecialPessoal.getSelectionModel().isSelectionEmpty()) {
						despesaEspecialPessoal = despesaEspecialPessoalTableModel.getDespesaEspecialPessoal(jtblDespesaEspecialPessoal.getSelectedRow());
						parametros.put("despesaEspecialPessoal", despesaEspecialPessoal);
					}

					((FrmDespesaEspecialPessoalPri) PnlDespesaEspecialPessoalPri.super.getFrmGeneric()).mudaTela(new FrmCadDespesaEspecialPessoal(parametros));
				}
			});
		}

		return jbtnAbrirDespesaEspecialPessoal;
	}

	private JScrollPane getScrlPneTblDespesaEspecialPessoal() {
		if (scrlPneTblDespesaEspecialPessoal == null) {
			scrlPneTblDespesaEspecialPessoal = new JScrollPane();
			scrlPneTblDespesaEspecialPessoal.setViewportView(getJtblDespesaEspecialPessoal());
			scrlPneTblDespesaEspecialPessoal.setPreferredSize(new Dimension(367,100));
		}

		return scrlPneTblDespesaEspecialPessoal;
	}

	private DespesaEspecialPessoalTableModel getDespesaEspecialPessoalTableModel() {
		if (despesaEspecialPessoalTableModel == null) {
			try {
				// The action's result is cast to RetornoOKDespesaEspecialPessoal. Only its record
				// list is kept, tagged with the current competence.
				List lstDespesaEspecialPessoal = ((RetornoOKDespesaEspecialPessoal) super.executeAction("PRI_LIST_DESPESA_ESPECIAL_PESSOAL")).getLstDespesaEspecialPessoal();
				despesaEspecialPessoalTableModel = new DespesaEspecialPessoalTableModel(lstDespesaEspecialPessoal, competenciaAtual);
			} catch (SfingeScreenException e) {
				// If the action raises SfingeScreenException, the model is built from the
				// competence alone, so the table still gets a model.
				despesaEspecialPessoalTableModel = new DespesaEspecialPessoalTableModel(competenciaAtual);
			}
		}

		return despesaEspecialPessoalTableModel;
	}
	
	public JTableCompetencia getJtblDespesaEspecialPessoal() {
		if (jtblDespesaEspecialPessoal == null) {
			// Building the table is what triggers the first data load, through
			// getDespesaEspecialPessoalTableModel.
			jtblDespesaEspecialPessoal = new JTableCompetencia(getDespesaEspecialPessoalTableModel());
			
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
	        // These column settings assume the model exposes at least four columns. Column 1 is
	        // right-aligned.
	        jtblDespesaEspecialPessoal.getColumnModel().getColumn(1).setCellRenderer(renderer);
	        
			jtblDespesaEspecialPessoal.getColumnModel().getColumn(0).setPreferredWidth(150);
			jtblDespesaEspecialPessoal.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblDespesaEspecialPessoal.getColumnModel().getColumn(2).setPreferredWidth(400);
			jtblDespesaEspecialPessoal.getColumnModel().getColumn(3).setPreferredWidth(250);
			
			// Single selection keeps getSelectedRow unambiguous for the key listener, the button
			// and the selection listener.
			jtblDespesaEspecialPessoal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDespesaEspecialPessoal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The field is filled once the selection has settled, so mouse and keyboard
					// selections both fill it.
					if (!e.getValueIsAdjusting() && !jtblDespesaEspecialPessoal.getSelectionModel().isSelectionEmpty()) {
						jtxtIdDespesaEspecialPessoal.setText(String.valueOf(despesaEspecialPessoalTableModel.getDespesaEspecialPessoal(jtblDespesaEspecialPessoal.getSelectedRow()).getEmpenho().getNumeroEmpenho()));
						// Collapsing the selection to the start leaves the new number
						// unhighlighted, so typing does not replace it by accident.
						jtxtIdDespesaEspecialPessoal.select(0, 0);
					}
				}
			});
		}
		
		return jtblDespesaEspecialPessoal;
	}

	/**
	 * Hooks required by PnlInner are left empty here, and getPnlInnerInit supplies no init object.
	 */
	public void postInitialize() { }

	public GenericPnlInit getPnlInnerInit() { return null; }

	public void enableComponents(boolean enable) { }

	public void editableComponents(boolean editable) { }

	public void clearFields() { }

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) { }

	public void deselectObjectFromTable(String command) { }
	
	/**
	 * Only position, span and weights are set; the int weights widen to double. Fill, anchor and
	 * insets keep whatever the caller last set.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Remove todos os objetos dessa tela
	 */
	public void removeAll() {
		// The panel is detached from its parent container first. Then listeners and children are
		// stripped from each inner container and control.
		super.removeAll();
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlDespesaEspecialPessoal());
		
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlDespesaEspecialPessoal().removeAll();
		
		SwingUtils.removeAllListeners(getJtxtIdDespesaEspecialPessoal());
		getJtxtIdDespesaEspecialPessoal().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirDespesaEspecialPessoal());
		getJbtnAbrirDespesaEspecialPessoal().removeAll();
		
		SwingUtils.removeAllListeners(getJtblDespesaEspecialPessoal());
		getJtblDespesaEspecialPessoal().removeAll();
		
		SwingUtils.removeAllListeners(getScrlPneTblDespesaEspecialPessoal());
		getScrlPneTblDespesaEspecialPessoal().removeAll();
		// Clearing the viewport detaches the table from the scroll pane; clearing the pane itself
		// does not do that.
		getScrlPneTblDespesaEspecialPessoal().getViewport().removeAll();
	}
	
	/**
	 * Reaches the components through their fields directly, so it relies on the constructor having
	 * built them.
	 */
	public void populaTblDespesaEspecialPessoal() {
		// Nulling the cached model makes the getter below run the list action again instead of
		// reusing the old data.
		despesaEspecialPessoalTableModel = null;
        // The selection is cleared before the model swap, so the selection listener never reads a
        // row from the discarded data.
        jtblDespesaEspecialPessoal.clearSelection();
        
        // The sorter wraps the freshly loaded model. The despesaEspecialPessoalTableModel field
        // still points at the raw model, not the sorter.
        TableSorter sorter = new TableSorter(getDespesaEspecialPessoalTableModel());
		
        jtxtIdDespesaEspecialPessoal.setText("");
        jtxtIdDespesaEspecialPessoal.setEnabled(true);
        jtblDespesaEspecialPessoal.setEnabled(true);
		jbtnAbrirDespesaEspecialPessoal.setEnabled(true);
        jtblDespesaEspecialPessoal.setModel(sorter);
        
        // Renderers are set after setModel, so they attach to the columns the table has after the
        // swap. Column 0 is left-aligned and column 1 right-aligned.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.LEFT);
        jtblDespesaEspecialPessoal.getColumnModel().getColumn(0).setCellRenderer(renderer);
        
        renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        jtblDespesaEspecialPessoal.getColumnModel().getColumn(1).setCellRenderer(renderer);
        
        jtblDespesaEspecialPessoal.repaint();
	}
	
}
