/*
 * Shows one table of records, fetched by the PRI_LIST_REINTEGRACAO_READIMISSAO action for a single
 * act type, and opens the FrmCadReintegracaoReadimissao form from it. The constructor stores the
 * type and the released competence number, then builds the component tree through lazy getters;
 * building the table is what loads its model. Picking a row copies that row's act number into the
 * id field, and the button reads the field and the selection to decide which record, if any, to
 * pass to the form. The type value 9, or any other value, chooses the border title, the idTipoAto
 * sent, the form command and the frame class the owner is cast to.
 * populaTblReintegracaoReadimissao reloads the data and resets the controls.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReintegracaoReadimissao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao.model.ReintegracaoReadimissaoTableModel;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlReintegracaoReadimissaoPri extends PnlInner {

	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlReintegracaoReadimissao = null;
	private JTextField jtxtIdReintegracaoReadimissao = null;
	private JButton jbtnAbrirReintegracaoReadimissao = null;
	private JTableCompetencia jtblReintegracaoReadimissao = null;
	private JScrollPane scrlPneTblReintegracaoReadimissao = null;
	/**
	 * Holds the loaded model itself, even after the table is switched to a TableSorter that wraps
	 * it; both listeners look up records here by the table's selected row.
	 */
	private ReintegracaoReadimissaoTableModel reintegracaoReadimissaoTableModel = null; 
	/**
	 * 9 gives title key .2's sibling .1, idTipoAto 9, command CAD_READMISSAO and a
	 * FrmReadimissaoPri owner; any other value gives title .2, idTipoAto 8, CAD_REINTEGRACAO and a
	 * FrmReintegracaoPri owner. It is also sent as the list action's parameter.
	 */
	private long tipoReintegracaoReadimissao;
	/**
	 * Passed to every table model this panel creates, in both the success and the failure branch
	 * of the load.
	 */
	private long competenciaAtual;
	
	public PnlReintegracaoReadimissaoPri(FrmGeneric frmGeneric, long tipoReintegracaoReadimissao){
		super(frmGeneric);
		this.tipoReintegracaoReadimissao = tipoReintegracaoReadimissao;
		// Both fields must be set before initialize, because initialize builds the table, which
		// loads the model using the type and this competence number.
		this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		initialize();
	}
	
	private void initialize() {
		this.add(getPnlContent(), null);
	}
	
	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// With a nonzero row count GridLayout ignores the column count and derives it: (1
			// component + 1 row - 1) / 1 row = 1 column, so the single panel takes the full width.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			pnlTabelas.add(getPnlReintegracaoReadimissao());
		}
		return pnlTabelas;
	}
	
	private JPanel getPnlReintegracaoReadimissao() {
		// One constraints object is reused for all three cells; buildConstraints overwrites only
		// position, span and weights, so fill and anchor carry over unless set again.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlReintegracaoReadimissao == null) {
			pnlReintegracaoReadimissao = new JPanel();
			pnlReintegracaoReadimissao.setLayout(new GridBagLayout());
			if (tipoReintegracaoReadimissao == 9L) {
				pnlReintegracaoReadimissao.setBorder(SwingUtils.getDefaultTitledBorder("PnlReintegracaoReadimissaoPrincipal.1"));
			} else {
				pnlReintegracaoReadimissao.setBorder(SwingUtils.getDefaultTitledBorder("PnlReintegracaoReadimissaoPrincipal.2"));
			}
			
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlReintegracaoReadimissao.add(this.getJtxtIdReintegracaoReadimissao(), gbConstraints);
			
			// fill is still NONE from the first cell, so the button keeps its preferred size in
			// the top-right corner.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlReintegracaoReadimissao.add(this.getJbtnAbrirReintegracaoReadimissao(), gbConstraints);
			
			// Spans both columns of row 1 and takes 80 of the 100 vertical weight, so extra height
			// goes mostly to the table.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlReintegracaoReadimissao.add(this.getScrlPneTblReintegracaoReadimissao(), gbConstraints);
		}
		return pnlReintegracaoReadimissao;
	}

	public JTextField getJtxtIdReintegracaoReadimissao() {
		if (jtxtIdReintegracaoReadimissao == null) {
			jtxtIdReintegracaoReadimissao = new JTextField();
			jtxtIdReintegracaoReadimissao.setPreferredSize(new Dimension(130, 20));
			jtxtIdReintegracaoReadimissao.setEditable(true);
		}
		return jtxtIdReintegracaoReadimissao;
	}
	
	public JButton getJbtnAbrirReintegracaoReadimissao() {
		if (jbtnAbrirReintegracaoReadimissao == null) {
			jbtnAbrirReintegracaoReadimissao = new JButton(MessagesApplication.getString("PnlReintegracaoReadimissaoPrincipal.0"));
			jbtnAbrirReintegracaoReadimissao.addActionListener(new ActionListener() {
				
				// Builds the parameters for the form; leaving out the record key makes the form
				// start without a record.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					ReintegracaoReadmissao reintegracaoReadimissao = null;
					
					// Empty id field opens the form for a new record
					if (jtxtIdReintegracaoReadimissao.getText().trim().equals("")) {
						reintegracaoReadimissao = null;
					} else {
						// A non-blank field with no selected row also leaves the record out. The
						// field's text is never parsed, only tested for blankness.
						if (!jtblReintegracaoReadimissao.getSelectionModel().isSelectionEmpty()) {							
							reintegracaoReadimissao = reintegracaoReadimissaoTableModel.getReintegracaoReadimissao(jtblReintegracaoReadimissao.getSelectedRow());
							parametros.put("reintegracaoReadmissao", reintegracaoReadimissao);
						}	
					}

					// getFrmGeneric must be the frame class matching the type, or the cast throws
					// ClassCastException.
					if (tipoReintegracaoReadimissao == 9L) {	
						parametros.put("idTipoAto", new Long(9L));
						((FrmReadimissaoPri) getFrmGeneric()).mudaTela(new FrmCadReintegracaoReadimissao("CAD_READMISSAO", parametros));
					} else {
						parametros.put("idTipoAto", new Long(8L));
						((FrmReintegracaoPri) getFrmGeneric()).mudaTela(new FrmCadReintegracaoReadimissao("CAD_REINTEGRACAO", parametros));
					}				
					
				}
			});
		}
		return jbtnAbrirReintegracaoReadimissao;
	}

	private JScrollPane getScrlPneTblReintegracaoReadimissao() {
		if (scrlPneTblReintegracaoReadimissao == null) {
			scrlPneTblReintegracaoReadimissao = new JScrollPane();
			scrlPneTblReintegracaoReadimissao.setViewportView(getJtblReintegracaoReadimissao());
			scrlPneTblReintegracaoReadimissao.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblReintegracaoReadimissao;
	}

	private ReintegracaoReadimissaoTableModel getReintegracaoReadimissaoTableModel() {
		if (reintegracaoReadimissaoTableModel == null) {
			try {
				// The parameter must be added before executeAction, which sends it with the list
				// request.
				super.addParameter("tipoReintegracaoReadmissao", this.tipoReintegracaoReadimissao);
				
				List lstReintegracaoReadimissao = ((RetornoOKReintegracaoReadimissao)super.executeAction("PRI_LIST_REINTEGRACAO_READIMISSAO")).getLstReintegracaoReadimissao();
				this.reintegracaoReadimissaoTableModel = new ReintegracaoReadimissaoTableModel(lstReintegracaoReadimissao, this.competenciaAtual);
			} catch (SfingeScreenException sfe) {
				this.reintegracaoReadimissaoTableModel = new ReintegracaoReadimissaoTableModel(this.competenciaAtual);
			}
		}
		return this.reintegracaoReadimissaoTableModel;
	}

	public JTableCompetencia getJtblReintegracaoReadimissao() {
		if (this.jtblReintegracaoReadimissao == null) {
			// Creating the table triggers the model load, which sets
			// reintegracaoReadimissaoTableModel before the selection listener can use it.
			this.jtblReintegracaoReadimissao = new JTableCompetencia(this.getReintegracaoReadimissaoTableModel());
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(JLabel.CENTER);
			// Columns 0 and 1 are centred; preferred widths 200, 200 and 600 give the third column
			// three fifths of the width.
			this.jtblReintegracaoReadimissao.getColumnModel().getColumn(0).setCellRenderer(renderer);
			this.jtblReintegracaoReadimissao.getColumnModel().getColumn(1).setCellRenderer(renderer);
			this.jtblReintegracaoReadimissao.getColumnModel().getColumn(0).setPreferredWidth(200);
			this.jtblReintegracaoReadimissao.getColumnModel().getColumn(1).setPreferredWidth(200);
			this.jtblReintegracaoReadimissao.getColumnModel().getColumn(2).setPreferredWidth(600);			
			// Single selection makes getSelectedRow name the one record that the button will pass
			// on.
			this.jtblReintegracaoReadimissao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.jtblReintegracaoReadimissao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The id field is filled once the selection has settled and a row is
					// selected. The act number of that row is copied into the field.
					if (e.getValueIsAdjusting() == false && ! jtblReintegracaoReadimissao.getSelectionModel().isSelectionEmpty()) {
						jtxtIdReintegracaoReadimissao.setText(reintegracaoReadimissaoTableModel.getReintegracaoReadimissao(jtblReintegracaoReadimissao.getSelectedRow()).getAtoPessoal().getNumeroAto());
						// select(0, 0) leaves the caret at the start with no text highlighted.
						jtxtIdReintegracaoReadimissao.select(0, 0);
					}
				}
			});
		}
		return this.jtblReintegracaoReadimissao;
	}

	/**
	 * These PnlInner hooks are left with no behaviour, and getPnlInnerInit returns null.
	 */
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
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
	}

	@Override
	public void deselectObjectFromTable(String command) {
	}
	
	/**
	 * Copies position, span and weights into gbc; fill, anchor and insets stay as the caller left
	 * them.
	 */
	void buildConstraints(GridBagConstraints gbc, int gridx, int gridy,
			int gridwidth, int gridheight, int weightx, int weighty) {
		
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
	}

	@Override
	public void removeAll() {
		super.removeAll();

		SwingUtils.removeAllListeners(this.getPnlTabelas());
		SwingUtils.removeAllListeners(this.getPnlContent());
		SwingUtils.removeAllListeners(this.getPnlReintegracaoReadimissao());
		this.getPnlTabelas().removeAll();
		this.getPnlContent().removeAll();
		this.getPnlReintegracaoReadimissao().removeAll();
		
		SwingUtils.removeAllListeners(this.getJtxtIdReintegracaoReadimissao());
		this.getJtxtIdReintegracaoReadimissao().removeAll();

		SwingUtils.removeAllListeners(this.getJbtnAbrirReintegracaoReadimissao());
		this.getJbtnAbrirReintegracaoReadimissao().removeAll();
		
		SwingUtils.removeAllListeners(this.getJtblReintegracaoReadimissao());
		this.getJtblReintegracaoReadimissao().removeAll();
		
		SwingUtils.removeAllListeners(this.getScrlPneTblReintegracaoReadimissao());
		this.getScrlPneTblReintegracaoReadimissao().removeAll();
		this.getScrlPneTblReintegracaoReadimissao().getViewport().removeAll();
	}
	
	/**
	 * Requires the table, id field and button to exist, which the constructor ensures through
	 * initialize.
	 */
	public void populaTblReintegracaoReadimissao() {
		// Clearing the cached model makes the getter below run the list action again instead of
		// reusing old data.
		this.reintegracaoReadimissaoTableModel = null;

		jtblReintegracaoReadimissao.clearSelection();
		// The sorter wraps the freshly loaded model; the listeners still read records from the
		// model field by the table's selected row.
		TableSorter sorter = new TableSorter(this.getReintegracaoReadimissaoTableModel());
		
		// The id field is emptied so the button opens a new record until a row is picked again.
		jtxtIdReintegracaoReadimissao.setText("");
		jtxtIdReintegracaoReadimissao.setEnabled(true);
		jtblReintegracaoReadimissao.setEnabled(true);
		jbtnAbrirReintegracaoReadimissao.setEnabled(true);
		
		this.jtblReintegracaoReadimissao.setModel(sorter);
		
		// Setting a new model on a JTable normally rebuilds its columns, so the centred renderer
		// is applied again to columns 0 and 1.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(JLabel.CENTER);
		this.jtblReintegracaoReadimissao.getColumnModel().getColumn(0).setCellRenderer(renderer);
		this.jtblReintegracaoReadimissao.getColumnModel().getColumn(1).setCellRenderer(renderer);
		
		this.jtblReintegracaoReadimissao.repaint();
	}
	
}
