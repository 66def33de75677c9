/*
 * Builds the main screen for retirement reversals: a text field and an open button above a
 * single-selection table of the reversals returned by the LIST_PRI_REVERSAO_APOSENTADORIA action.
 * Each component is created lazily by its getter on first call. initialize starts the chain
 * content → tables → reversal panel → field, button, scroll pane → table → model, and each step
 * runs once. Picking a row copies its act number into the text field. The button hands the
 * selected reversal, if any, to a new FrmCadReversaoAposentadoria through the owning
 * FrmReversaoAposentadoriaPri.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria.model.ReversaoAposentadoriaTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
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

public class PnlReversaoAposentadoriaPri extends PnlInner {

	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;

	private JPanel pnlReversaoAposentadoria = null;

	private JTextField jtxtReversaoAposentadoria = null;
	private JButton jbtnAbrirReversaoAposentadoria = null;
	private JTableCompetencia jtblReversaoAposentadoria = null;
	private JScrollPane scrlPneTblReversaoAposentadoria = null;

	private ReversaoAposentadoriaTableModel reversaoAposentadoriaTableModel = null;
	private long reversaoAposentadoria;
	/**
	 * Number of the released competência, fixed in initialize and handed to the table model to
	 * mark rows of the current period.
	 */
	private long competenciaAtual;

	public PnlReversaoAposentadoriaPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		// Must run before getPnlContent, because building the panels ends in creating the table
		// model, which takes competenciaAtual; reversed, the model would get 0.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		add(getPnlContent(), null);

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
			pnlTabelas.setLayout(new GridLayout(1, 1));

			pnlTabelas.add(getPnlReversaoAposentadoria());
		}

		return pnlTabelas;
	}

	private JPanel getPnlReversaoAposentadoria() {
		// One constraints object is reused for all three cells. GridBagLayout copies the
		// constraints on each add, so later changes don't affect cells already placed.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlReversaoAposentadoria == null) {
			pnlReversaoAposentadoria = new JPanel();
			pnlReversaoAposentadoria.setLayout(new GridBagLayout());
			pnlReversaoAposentadoria.setBorder(SwingUtils.getDefaultTitledBorder("PnlReversaoAposentadoria.1"));

			// Row 0 splits width 50/50 between field and button and takes 20 of the 100 vertical
			// weight. Row 1 spans both columns and takes the other 80, so the table absorbs most
			// resizing.
			buildConstraints(gbConstraints, 0,0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlReversaoAposentadoria.add(getJtxtReversaoAposentadoria(), gbConstraints);

			// buildConstraints does not reset fill, so the button keeps NONE from the field above
			// and stays at its preferred size in the top-right corner.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlReversaoAposentadoria.add(getJbtnReversaoAposentadoria(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlReversaoAposentadoria.add(getScrlPneTblReversaoAposentadoria(), gbConstraints);
		}

		return pnlReversaoAposentadoria;
	}

	public JTextField getJtxtReversaoAposentadoria() {
		if (jtxtReversaoAposentadoria == null) {
			jtxtReversaoAposentadoria = new JTextField();
			jtxtReversaoAposentadoria.setPreferredSize(new Dimension(130, 20));
			jtxtReversaoAposentadoria.setEditable(true);
		}
		return jtxtReversaoAposentadoria;
	}

	public JButton getJbtnReversaoAposentadoria() {
		if (jbtnAbrirReversaoAposentadoria == null) {
			jbtnAbrirReversaoAposentadoria = new JButton(MessagesApplication.getString("PnlReversaoAposentadoria.0"));
			jbtnAbrirReversaoAposentadoria.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Hashtable parametros = new Hashtable();
					ReversaoAposentadoria reversaoAposentadoria = null;

					// An empty or blank field opens the form with no parameters. Otherwise the
					// selected row, if there is one, goes in under the key
					// "ReversaoAposentadoria". Text typed with no row selected also yields an
					// empty table.
					if (jtxtReversaoAposentadoria.getText().trim().equals("")) {
						reversaoAposentadoria = null;

					} else if (!jtblReversaoAposentadoria.getSelectionModel().isSelectionEmpty()) {
						reversaoAposentadoria = reversaoAposentadoriaTableModel.getReversaoAposentadoria(jtblReversaoAposentadoria.getSelectedRow());
						parametros.put("ReversaoAposentadoria", reversaoAposentadoria);
					}

					((FrmReversaoAposentadoriaPri) getFrmGeneric()).mudaTela(new FrmCadReversaoAposentadoria(parametros));
				}
			});
		}
		return jbtnAbrirReversaoAposentadoria;
	}


	/**
	 * This method initializes scrlPneTblReversaoAposentadoria
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblReversaoAposentadoria() {
		if (scrlPneTblReversaoAposentadoria == null) {
			scrlPneTblReversaoAposentadoria = new JScrollPane();
			scrlPneTblReversaoAposentadoria.setViewportView(getJtblReversaoAposentadoria());
			scrlPneTblReversaoAposentadoria.setPreferredSize(new Dimension(367, 100));
		}

		return scrlPneTblReversaoAposentadoria;
	}

	private ReversaoAposentadoriaTableModel getReversaoAposentadoriaTableModel() {
		if (reversaoAposentadoriaTableModel == null) {
			try {
				// If the list action fails with SfingeScreenException, an empty model with the
				// same competência is used, so the table and its three columns still exist for the
				// width settings below.
				List lstReversaoAposentadoria = ((RetornoOKReversaoAposentadoria) super.executeAction("LIST_PRI_REVERSAO_APOSENTADORIA")).getLstReversaoAposentadoria();
				reversaoAposentadoriaTableModel = new ReversaoAposentadoriaTableModel(lstReversaoAposentadoria, competenciaAtual);

			} catch (SfingeScreenException e) {
				reversaoAposentadoriaTableModel = new ReversaoAposentadoriaTableModel(competenciaAtual);

			}
		}

		return reversaoAposentadoriaTableModel;
	}

	/**
	 * This method initializes jtblReversaoAposentadoria
	 * 
	 * @return JTableSorter
	 */
	public JTableSorter getJtblReversaoAposentadoria() {
		if (jtblReversaoAposentadoria == null) {
			jtblReversaoAposentadoria = new JTableCompetencia(this.getReversaoAposentadoriaTableModel());
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			jtblReversaoAposentadoria.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Preferred widths 200/200/600 give act number and registration number a fifth each
			// and the server name three fifths. These indexes rely on the three columns the model
			// defines.
			jtblReversaoAposentadoria.getColumnModel().getColumn(0).setPreferredWidth(200);
			jtblReversaoAposentadoria.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblReversaoAposentadoria.getColumnModel().getColumn(2).setPreferredWidth(600);

			jtblReversaoAposentadoria.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					// Only reacts once the selection has settled, so selection changes made by
					// mouse, keyboard or code all update the text field.
					if (!e.getValueIsAdjusting()) {
						if (!jtblReversaoAposentadoria.getSelectionModel().isSelectionEmpty()) {
							
							// The row index from the table is used directly on the model. Clearing
							// the selection leaves the last number in the field.
							jtxtReversaoAposentadoria.setText(reversaoAposentadoriaTableModel.getReversaoAposentadoria(jtblReversaoAposentadoria.getSelectedRow()).getAtoPessoal().getNumeroAto());
						}
					}

				}
			});
		}

		return jtblReversaoAposentadoria;
	}

	/**
	 * The remaining hooks do nothing on this screen, and getPnlInnerInit supplies no init object.
	 */
	public void postInitialize() {

	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void enableComponents(boolean enable) {

	}

	public void editableComponents(boolean editable) {

	}

	public void clearFields() {

	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	public void deselectObjectFromTable(String command) {

	}

	/**
	 * Sets only grid position, span and weights; the int weights widen to double, and fill, anchor
	 * and insets keep whatever the object already held.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {

		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;

	}

}
