/*
 * Shows one panel listing dismissal/exoneration acts, with a text field, an open button and a
 * sortable table, all created lazily by their getters and cached in fields. The constructor fixes
 * the act type first, then initialize reads the released period and builds the component tree,
 * which in turn builds the table model from the PRI_LIST_DEMISSAO_EXONERACAO action. Picking a
 * table row copies that act's number into the text field. The button packs the type, and the
 * selected act when there is one, into a Hashtable and asks the owning frame to switch to
 * FrmCadExoneracao, with a label chosen by the type. populaTblDemissaoDispensaExoneracao reloads
 * the list, and removeAll strips listeners and children from every cached component.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissao.FrmDemissaoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao.model.DemissaoExoneracaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.dispensa.FrmDispensaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.exoneracao.FrmCadExoneracao;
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlDemissaoExoneracaoPri extends PnlInner {

	private JPanel pnlContent = null;

	private JPanel pnlTabelas = null;

	private JPanel pnlDemissaoDispensaExoneracao = null;

	private JPanel pnlLayout = null;

	private JTextField jtxtDemissaoDispensaExoneracao = null;

	private JButton jbtnAbrirDemissaoDispensaExoneracao = null;

	private JTableCompetencia jtblDemissaoDispensaExoneracao = null;

	private JScrollPane scrlPneTblDemissaoDispensaExoneracao = null;

	private DemissaoExoneracaoTableModel demissaoExoneracaoTableModel = null;

	/**
	 * Period number passed to every table model built here; set in initialize before any model is
	 * created.
	 */
	private long competenciaAtual;

	/**
	 * Act type used for the border title, the list query and the choice of edit screen; stays 0
	 * when neither year check holds.
	 */
	private long tipoDemissaoDispensaExoneracao;

	/**
	 * From 2006 on the type is always 16 (desligamento).
	 */
	public PnlDemissaoExoneracaoPri(FrmGeneric frmGeneric, 
			long tipoDemissaoDispensaExoneracao) {
		super(frmGeneric);

		// The type must be set before initialize runs, because the border, the list query and the
		// button all read it while the panel is being built.
		if (super.is2005()) {
			this.tipoDemissaoDispensaExoneracao = tipoDemissaoDispensaExoneracao;
		} else if (super.isMaiorIgual2006()) {
			this.tipoDemissaoDispensaExoneracao = 16L;
		}

		initialize();

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		// Read before getPnlContent so the table model, created further down the same call chain,
		// gets the right period.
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
	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			pnlTabelas.setLayout(new GridLayout(1, 2));
			pnlTabelas.add(getPnlDemissaoDispensaExoneracao());
		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlDemissaoDispensaExoneracao
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlDemissaoDispensaExoneracao() {
		// A single constraints object is reused for all three children, so a setting left by one
		// add carries into the next unless it is reset; here fill NONE from the text field also
		// applies to the button.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDemissaoDispensaExoneracao == null) {
			pnlDemissaoDispensaExoneracao = new JPanel();
			pnlDemissaoDispensaExoneracao.setLayout(new GridBagLayout());

			
			// Types 4 and 5 have fixed titles; any other type takes its title from the year check,
			// and with type 0 and neither check true the panel gets no border.
			if (tipoDemissaoDispensaExoneracao == 4L){
				pnlDemissaoDispensaExoneracao.setBorder(SwingUtils
						.getDefaultTitledBorder("PnlDemissaoDispensaExoneracaoPri.3"));
			} else if (tipoDemissaoDispensaExoneracao == 5L){
				pnlDemissaoDispensaExoneracao.setBorder(SwingUtils
						.getDefaultTitledBorder("PnlDemissaoDispensaExoneracaoPri.2"));
			} else {
				if (super.is2005()) {
					pnlDemissaoDispensaExoneracao.setBorder(SwingUtils
							.getDefaultTitledBorder("PnlDemissaoDispensaExoneracaoPri.1"));
				}
					
				if (super.isMaiorIgual2006()) {
					pnlDemissaoDispensaExoneracao.setBorder(SwingUtils
							.getDefaultTitledBorder("PnlDemissaoDispensaExoneracaoPri.4"));
				}
			}

			// Text field at column 0, row 0; weighty 20 against the table's 80 gives the table
			// most of the extra height.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDemissaoDispensaExoneracao.add(getJtxtDispensaExoneracao(),
					gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlDemissaoDispensaExoneracao.add(getJbtnAbrirDispensaExoneracao(),
					gbConstraints);

			// The table spans both columns (gridwidth 2) and fills both ways, so it grows with the
			// panel while the field and button keep their preferred size.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlDemissaoDispensaExoneracao.add(getScrlPneTblDispensaExoneracao(),
					gbConstraints);
		}
		return pnlDemissaoDispensaExoneracao;
	}

	/**
	 * This method initializes jtxtDemissaoDispensaExoneracao
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtDispensaExoneracao() {
		if (jtxtDemissaoDispensaExoneracao == null) {
			jtxtDemissaoDispensaExoneracao = new JTextField();
			jtxtDemissaoDispensaExoneracao.setPreferredSize(new Dimension(130,
					20));
			jtxtDemissaoDispensaExoneracao.setEditable(true);
		}

		return jtxtDemissaoDispensaExoneracao;
	}

	/**
	 * This method initializes jbtnAbrirDemissaoDispensaExoneracao
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirDispensaExoneracao() {
		if (jbtnAbrirDemissaoDispensaExoneracao == null) {
			jbtnAbrirDemissaoDispensaExoneracao = new JButton(MessagesApplication
					.getString("PnlDemissaoDispensaExoneracaoPri.0"));
			jbtnAbrirDemissaoDispensaExoneracao
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
							// params always carries the type as a Long; the chosen act is added
							// only in the branch below, so the edit screen gets one key for a new
							// act and two for an existing one.
							Hashtable params = new Hashtable();
							params.put("tipoDemissaoExoneracao",
									new Long(tipoDemissaoDispensaExoneracao));

							// The table is read only when the button is clicked, by which time
							// getPnlDemissaoDispensaExoneracao has already built it, even though
							// this listener is attached before the table exists.
							if (!jtxtDemissaoDispensaExoneracao.getText()
									.trim().equals("")
									&& !jtxtDemissaoDispensaExoneracao.getText()
											.equals(null)
									&& jtblDemissaoDispensaExoneracao.getSelectedRow() != -1) {
								// Runs only when the text field is non-blank and a table row is
								// selected. It reads the selected row of the model.
								demissaoExoneracao = demissaoExoneracaoTableModel.getExoneracao(jtblDemissaoDispensaExoneracao.getSelectedRow());
								params.put("demissaoExoneracao", demissaoExoneracao);
							} else {
								// Clearing the act here means the edit screen opens blank if the
								// field is empty or nothing is selected, even after a row was
								// chosen earlier.
								demissaoExoneracao = null;
							}

							// The cast must match the frame that actually holds this panel: types
							// 3 and 16 need FrmDemissaoExoneracaoPri, 4 needs FrmDemissaoPri and
							// every other value, 0 included, needs FrmDispensaPri, otherwise the
							// click throws ClassCastException.
							if (tipoDemissaoDispensaExoneracao == 3){
								((FrmDemissaoExoneracaoPri) getFrmGeneric())
								  .mudaTela(new FrmCadExoneracao(params,
									  							 "CAD_EXONERACAO_EXONERACAO"));
							} else if (tipoDemissaoDispensaExoneracao == 16){
								((FrmDemissaoExoneracaoPri) getFrmGeneric())
								  .mudaTela(new FrmCadExoneracao(params,
									  							 "CAD_EXONERACAO_DESLIGAMENTO"));								
							} else if (tipoDemissaoDispensaExoneracao == 4){
								((FrmDemissaoPri) getFrmGeneric())
										.mudaTela(new FrmCadExoneracao(params,
																	   "CAD_EXONERACAO_DEMISSAO"));
								} else {
								((FrmDispensaPri) getFrmGeneric())
										.mudaTela(new FrmCadExoneracao(params,
																	   "CAD_EXONERACAO_DISPENSA"));
							}
						}
					});
		}
		return jbtnAbrirDemissaoDispensaExoneracao;
	}

	/**
	 * This method initializes scrlPneTblDemissaoDispensaExoneracao
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblDispensaExoneracao() {
		if (scrlPneTblDemissaoDispensaExoneracao == null) {
			scrlPneTblDemissaoDispensaExoneracao = new JScrollPane();
			scrlPneTblDemissaoDispensaExoneracao.setViewportView(getJtblExoneracao());
			scrlPneTblDemissaoDispensaExoneracao.setPreferredSize(new Dimension(
					367, 100));
		}
		return scrlPneTblDemissaoDispensaExoneracao;
	}

	/**
	 * Loads the list only while the cached model is null, so a fresh query needs the field cleared
	 * first, as populaTblDemissaoDispensaExoneracao does.
	 */
	private DemissaoExoneracaoTableModel getDemissaoExoneracaoTableModel() {
		if (demissaoExoneracaoTableModel == null) {
			try {
				// The type is registered as a parameter before executeAction, so the list returned
				// is filtered by it.
				super.addParameter("tipoDemissaoDispensaExoneracao", tipoDemissaoDispensaExoneracao);
				
				List lstLdo = ((RetornoOKDemissaoExoneracao) super
						.executeAction("PRI_LIST_DEMISSAO_EXONERACAO"))
						.getLstExoneracao();

				// An empty result is handed to the model as null rather than as the empty list.
				if (lstLdo.size() == 0) {
					demissaoExoneracaoTableModel = new DemissaoExoneracaoTableModel(
							null, competenciaAtual);
				} else {
					demissaoExoneracaoTableModel = new DemissaoExoneracaoTableModel(
							lstLdo, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				// On a failed query the model is built from the period alone, so the table still
				// shows, without rows.
				demissaoExoneracaoTableModel = new DemissaoExoneracaoTableModel(competenciaAtual);
			}

		}
		return demissaoExoneracaoTableModel;
	}

	/**
	 * Builds the table once around the model; the renderers, widths and selection listener set
	 * here apply until populaTblDemissaoDispensaExoneracao replaces the model.
	 */
	public JTableSorter getJtblExoneracao() {
		if (jtblDemissaoDispensaExoneracao == null) {
			jtblDemissaoDispensaExoneracao = new JTableCompetencia(
					getDemissaoExoneracaoTableModel());

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(0)
					.setCellRenderer(rendere1);

			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere2.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(1)
					.setCellRenderer(rendere2);

			// Preferred widths 200, 200 and 600 share the table width in a 1:1:3 ratio, giving the
			// third column most of the room.
			jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(0)
					.setPreferredWidth(200);
			jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(1)
					.setPreferredWidth(200);
			jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(2)
					.setPreferredWidth(600);

			// Single selection keeps getSelectedRow pointing at the one row that the listener and
			// the button both read.
			jtblDemissaoDispensaExoneracao
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblDemissaoDispensaExoneracao.getSelectionModel()
					.addListSelectionListener(new ListSelectionListener() {
						public void valueChanged(final ListSelectionEvent e) {
							// Acts only once the selection has settled and is not empty, so
							// selection changes made by mouse, keyboard or code all fill the
							// field.
							if (!e.getValueIsAdjusting()
									&& !jtblDemissaoDispensaExoneracao.getSelectionModel()
											.isSelectionEmpty()) {
								// Copies the selected act's number into the text field, which is
								// what later lets the button send that act.
								jtxtDemissaoDispensaExoneracao.setText(demissaoExoneracaoTableModel.getExoneracao(
										jtblDemissaoDispensaExoneracao.getSelectedRow())
										.getAtoPessoal().getNumeroAto());
								// Moves the caret to the start of the field with nothing
								// highlighted.
								jtxtDemissaoDispensaExoneracao.select(0, 0);
								desativaCampos();

								// idExoneracao starts at 0 and takes the selected row's id only
								// when the selection is not empty.
								long idExoneracao = 0;
								Hashtable params = new Hashtable();

								if (!jtblDemissaoDispensaExoneracao
										.getSelectionModel().isSelectionEmpty()) {
									idExoneracao = demissaoExoneracaoTableModel.getExoneracao(jtblDemissaoDispensaExoneracao.getSelectedRow())
											.getId();
								}
							}
						}
					});
		}
		return jtblDemissaoDispensaExoneracao;
	}

	public void populaTblDemissaoDispensaExoneracao() {
		// Dropping the cached model forces the getter below to query the list again.
		demissaoExoneracaoTableModel = null;

		// Clearing the selection before the model is swapped means the selection event that fires
		// finds an empty selection and reads no rows.
		jtblDemissaoDispensaExoneracao.clearSelection();

		// The new model is wrapped in a TableSorter before being set on the table.
		TableSorter sorter = new TableSorter(
				getDemissaoExoneracaoTableModel());

		// Resets the field and re-enables field, table and button, so the panel comes back ready
		// for a new choice.
		jtxtDemissaoDispensaExoneracao.setText("");
		jtxtDemissaoDispensaExoneracao.setEnabled(true);
		jtblDemissaoDispensaExoneracao.setEnabled(true);
		jbtnAbrirDemissaoDispensaExoneracao.setEnabled(true);

		jtblDemissaoDispensaExoneracao.setModel(sorter);

		// setModel rebuilds the columns by default, so the renderers and widths set in
		// getJtblExoneracao are lost and have to be set again here.
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(0)
				.setCellRenderer(rendere1);

		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		rendere2.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(1).setCellRenderer(
				rendere2);

		// After a reload the first two columns prefer 30 each, and the third keeps its default
		// width.
		jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(0)
				.setPreferredWidth(30);
		jtblDemissaoDispensaExoneracao.getColumnModel().getColumn(1)
				.setPreferredWidth(30);

		jtblDemissaoDispensaExoneracao
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblDemissaoDispensaExoneracao.repaint();
	}

	/**
	 * Runs desativaCampos once after the panel is built, the same call the selection listener
	 * makes after each pick.
	 */
	public void postInitialize() {
		desativaCampos();
	}

	public void desativaCampos() {
		return;
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void enableComponents(boolean b) {
	}

	public void editableComponents(boolean b) {
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject objectTable,
			String actionLabel) {
	}

	public void deselectObjectFromTable(String actionLabel) {
	}

	/**
	 * Sets grid cell, span and weights on the given constraints; the int weights are widened to
	 * double, and fill and anchor are left as they were.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
			int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	/**
	 * super.removeAll runs first; each getter then returns the component it already cached, so
	 * none is rebuilt while its listeners and children are stripped.
	 */
	public void removeAll() {
		super.removeAll();
		
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlDemissaoDispensaExoneracao());
		
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlDemissaoDispensaExoneracao().removeAll();
		
		SwingUtils.removeAllListeners(getJtxtDispensaExoneracao());
		getJtxtDispensaExoneracao().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirDispensaExoneracao());
		getJbtnAbrirDispensaExoneracao().removeAll();
		
		SwingUtils.removeAllListeners(getJtblExoneracao());
		getJtblExoneracao().removeAll();
		
		SwingUtils.removeAllListeners(getScrlPneTblDispensaExoneracao());
		getScrlPneTblDispensaExoneracao().removeAll();
		// The table sits in the viewport, so the viewport is emptied as well as the scroll pane.
		getScrlPneTblDispensaExoneracao().getViewport().removeAll();
	}
}
