/*
 * Shows the salary scale entries (VencimentoCargo) in a single-selection table, with a text field
 * and a button that opens the edit screen. Each component is built lazily by its getter on first
 * call, and the chain starts in initialize. Selecting a row writes its group, level, reference and
 * start date into the text field. The button puts the selected entry into a Hashtable and hands it
 * to a new FrmCadVencimentoCargo through the owning FrmVencimentoPri. populaTblVencimentoCargo
 * reloads the data and needs the table, field and button to exist already, which the constructor
 * ensures.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.model.VencimentoCargoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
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
import java.text.SimpleDateFormat;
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

public class PnlVencimentoPri extends PnlInner {

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlVencimento = null;

	private JTextField jtxtVencimento = null;

	private JButton jbtnAbrirVencimento = null;

	private JTableCompetencia jtblVencimento = null;

	private JScrollPane scrlPneTblVencimento = null;

	private VencimentoCargoTableModel vencimentoCargoTableModel = null;
	
	/**
	 * Number of the released competencia, read once in initialize and passed to every table model
	 * this panel builds.
	 */
	private long competenciaAtual;

	/**
	 * Constructs the panel for the given frame
	 */
	public PnlVencimentoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Must run before getPnlContent, because that chain reaches getVencimentoCargoTableModel,
		// which reads competenciaAtual; run later, the first model would get 0.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.add(getPnlContent(), null);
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
			pnlTabelas.add(getPnlVencimento());

		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlVencimento
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlVencimento() {
		// One constraints object is reused for all three components; GridBagLayout copies the
		// constraints on add, so changing it afterwards only affects the next component.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlVencimento == null) {
			pnlVencimento = new JPanel();
			pnlVencimento.setLayout(new GridBagLayout());
			pnlVencimento.setBorder(SwingUtils.getDefaultTitledBorder("PnlVencimento.1"));
			// Text field in column 0 and button in column 1 split extra width 50/50, and weighty 0
			// keeps this row from growing vertically.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlVencimento.add(getJtxtVencimento(), gbConstraints);

			// fill stays NONE from the previous step, since buildConstraints does not reset fill
			// or anchor.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlVencimento.add(getJbtnAbrirVencimento(), gbConstraints);

			// The scroll pane spans both columns and is the only component with vertical weight,
			// so it takes all extra height; fill BOTH lets it stretch.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlVencimento.add(getScrlPneTblVencimento(), gbConstraints);
		}
		return pnlVencimento;
	}

	/**
	 * This method initializes jtxtVencimento
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtVencimento() {
		if (jtxtVencimento == null) {
			jtxtVencimento = new JTextField();
			jtxtVencimento.setPreferredSize(new java.awt.Dimension(130, 20));
			jtxtVencimento.setEditable(true);
		}
		return jtxtVencimento;
	}

	/**
	 * This method initializes jbtnAbrirVencimento
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirVencimento() {
		if (jbtnAbrirVencimento == null)
		{
			jbtnAbrirVencimento = new JButton(MessagesApplication.getString("PnlVencimento.0"));
			jbtnAbrirVencimento.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// Left empty when nothing qualifies, so the edit screen then gets no
					// "VencimentoCargo" key.
					Hashtable parametros = new Hashtable();
					VencimentoCargo vencimentoCargo = null;
					// The field is editable, so a user who blanks it opens the form without an
					// entry even while a row stays selected; both checks must pass for the entry
					// to be sent.
					if (jtxtVencimento.getText().trim().equals("") == false) {

						if (jtblVencimento.getSelectionModel().isSelectionEmpty() == false) {
							vencimentoCargo = vencimentoCargoTableModel.getVencimentoCargo(jtblVencimento.getSelectedRow());
							parametros.put("VencimentoCargo", vencimentoCargo);
						}
					}

					((FrmVencimentoPri) PnlVencimentoPri.super.getFrmGeneric()).mudaTela(new FrmCadVencimentoCargo(parametros));

				}
			});
		}
		return jbtnAbrirVencimento;
	}

	/**
	 * This method initializes scrlPneTblVencimento
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblVencimento() {
		if (scrlPneTblVencimento == null) {
			scrlPneTblVencimento = new JScrollPane();
			scrlPneTblVencimento.setViewportView(getJtblVencimento());
			scrlPneTblVencimento.setPreferredSize(new java.awt.Dimension(367, 100));
		}
		return scrlPneTblVencimento;
	}

	/**
	 * This method initializes vencimentoCargoTableModel
	 * 
	 * @return br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.model.VencimentoCargoTableModel
	 */
	private VencimentoCargoTableModel getVencimentoCargoTableModel() {

		// Cached after the first load; populaTblVencimentoCargo sets the field to null to force a
		// new fetch.
		if (vencimentoCargoTableModel == null) {
			try {
				// An empty result becomes null data; an SfingeScreenException gives the
				// single-argument constructor, which also passes null, so empty and failed loads
				// give the same empty model.
				List lstVencimento = ((RetornoOKVencimentoCargo) super.executeAction("PRI_LIST_VENCIMENTO_CARGO")).getLstVencimentoCargo();
				if (lstVencimento.size() == 0) {
					vencimentoCargoTableModel = new VencimentoCargoTableModel(null,competenciaAtual);
				} else {
					vencimentoCargoTableModel = new VencimentoCargoTableModel(lstVencimento,competenciaAtual);
				}

			} catch (SfingeScreenException sfingeScreenException) {
				vencimentoCargoTableModel = new VencimentoCargoTableModel(competenciaAtual);

			}
		}
		return vencimentoCargoTableModel;

	}

	/**
	 * This method initializes jtblVencimento
	 * 
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia
	 */
	public JTableCompetencia getJtblVencimento() {
		if (jtblVencimento == null) {
			
			// The column setup below assumes five columns, matching the five header keys of
			// VencimentoCargoTableModel.
			jtblVencimento = new JTableCompetencia(getVencimentoCargoTableModel());

			DefaultTableCellRenderer rendererCent = new DefaultTableCellRenderer();
			rendererCent.setHorizontalAlignment(SwingConstants.CENTER);
			// Columns 0 to 3 (group, level, reference, start date) are centered; the value in
			// column 4 is right-aligned.
			jtblVencimento.getColumnModel().getColumn(0).setCellRenderer(rendererCent);
			jtblVencimento.getColumnModel().getColumn(1).setCellRenderer(rendererCent);
			jtblVencimento.getColumnModel().getColumn(2).setCellRenderer(rendererCent);
			jtblVencimento.getColumnModel().getColumn(3).setCellRenderer(rendererCent);

			DefaultTableCellRenderer rendererRigh = new DefaultTableCellRenderer();
			rendererRigh.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblVencimento.getColumnModel().getColumn(4).setCellRenderer(rendererRigh);

			jtblVencimento.getColumnModel().getColumn(0).setPreferredWidth(200);
			jtblVencimento.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblVencimento.getColumnModel().getColumn(2).setPreferredWidth(170);
			jtblVencimento.getColumnModel().getColumn(3).setPreferredWidth(180);
			jtblVencimento.getColumnModel().getColumn(4).setPreferredWidth(250);

			// Single selection makes getSelectedRow name the one entry used by the listener and by
			// the button.
			jtblVencimento.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel rowSM = jtblVencimento.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Fills the field once the selection has settled, whether it was changed by
					// mouse, keyboard or code.
					if (!e.getValueIsAdjusting()) {
						if (!jtblVencimento.getSelectionModel().isSelectionEmpty()) {

							// The text becomes group / level / reference / start date, with the
							// date as dd/MM/yyyy, each part separated by " / ".
							SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
							String strVencimento = new StringBuffer(String.valueOf(
									vencimentoCargoTableModel.getVencimentoCargo(jtblVencimento.getSelectedRow()).getCodigoGrupo())).append(" / ").append(
									vencimentoCargoTableModel.getVencimentoCargo(jtblVencimento.getSelectedRow()).getCodigoNivel())
									.append(" / ").append(
											vencimentoCargoTableModel.getVencimentoCargo(jtblVencimento.getSelectedRow()).getCodigoReferencia())
									.append(" / ").append(
											formador.format(vencimentoCargoTableModel.getVencimentoCargo(jtblVencimento.getSelectedRow())
													.getDataInicioVigenciaVencimento())).toString();
							jtxtVencimento.setText(strVencimento);
							// Puts the caret at position 0 with nothing highlighted, so the start
							// of a long text stays visible.
							jtxtVencimento.select(0, 0);
						}
					}
				}
			});
		}
		return jtblVencimento;
	}

	/**
	 * Popula grid de Vencimentos de Cargo
	 * 
	 */
	public void populaTblVencimentoCargo() {

		// Dropping the cached model makes the getter below fetch the list again.
		vencimentoCargoTableModel = null;
		// Clearing the selection while the model field is null is harmless because the listener
		// returns early on an empty selection.
		jtblVencimento.clearSelection();
		TableSorter sorter = new TableSorter(this.getVencimentoCargoTableModel());
		jtxtVencimento.setText("");
		jtxtVencimento.setEnabled(true);
		jtblVencimento.setEnabled(true);
		jbtnAbrirVencimento.setEnabled(true);
		jtblVencimento.setModel(sorter);
		DefaultTableCellRenderer rendererCent = new DefaultTableCellRenderer();
		rendererCent.setHorizontalAlignment(SwingConstants.CENTER);
		// Column 1 is centered again after the sorter becomes the table's model.
		jtblVencimento.getColumnModel().getColumn(1).setCellRenderer(rendererCent);
		jtblVencimento.repaint();
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	public void enableComponents(boolean active) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	public void editableComponents(boolean active) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields() {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject,
	 *      java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject object, String methodName) {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String methodName) {

	}

	public void postInitialize() {

	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Returns no init object for the framework.
		return null;
	}

	/**
	 * Sets only grid position, span and weights; fill, anchor and insets keep whatever the reused
	 * object last held.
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
