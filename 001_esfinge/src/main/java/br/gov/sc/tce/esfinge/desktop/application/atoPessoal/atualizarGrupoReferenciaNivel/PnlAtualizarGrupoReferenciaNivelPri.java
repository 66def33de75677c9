/*
 * Builds a Swing panel that lists AtualizacaoCargoGrupoReferenciaNivel records, fetched through
 * the LIST_PRI_ATUALIZAR_GRUPO_REFERENCIA_NIVEL action for the held CargoGrupoReferenciaNivel, in
 * a single-selection table. Components are built lazily by their getters, and initialize starts
 * the whole chain: content panel, tables panel, grid panel, then the text field, button, scroll
 * pane, table and table model. Selecting a row copies its legislation number into the text field
 * and enables the open button. The button then switches the owning frame to
 * FrmCadCargoGrupoReferenciaNivel in extinction or creation mode, depending on the row's update
 * type. The listeners share the table model field, which
 * populaTblAtualizacaoCargoGrupoReferenciaNivel discards and refetches.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel.model.AtualizarGrupoReferenciaNivelTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargoGrupoReferenciaNivel.FrmCadCargoGrupoReferenciaNivel;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PnlAtualizarGrupoReferenciaNivelPri extends PnlInner {

	private JPanel pnlContent = null;

	private JPanel pnlTabelas = null;

	private JPanel pnlAtualizacaoGrupoReferenciaNivel = null;

	private JPanel pnlExtincaoLegal = null;

	private JTextField jtxtCargoGrupoReferenciaNivel = null;

	private JButton jbtnAbrirCargoGrupoReferenciaNivel = null;

	private JButton jbtnExtincaoLegal = null;

	private JTableCompetencia jtblAtualizacaoCargoGrupoReferenciaNivel = null;

	private JScrollPane scrlPneTblAtualizacaoCargoGrupoReferenciaNivel = null;

	private AtualizarGrupoReferenciaNivelTableModel atualizarGrupoReferenciaNivelTableModel = null;

	/**
	 * Flag exposed through isAddButtons; the table-model getter only ever clears it, when the
	 * fetched list holds an update of type 3.
	 */
	private boolean AddButtons = true;

	/**
	 * Number of the released competência, read once in initialize and handed to every table model
	 * built here.
	 */
	private long competenciaAtual = 0;

	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;

	private AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel;


	public PnlAtualizarGrupoReferenciaNivelPri(final FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	/**
	 * The record must be assigned before initialize runs, because building the table model sends
	 * it as the query parameter.
	 */
	public PnlAtualizarGrupoReferenciaNivelPri(final FrmGeneric frmGeneric,
			final CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) {
		super(frmGeneric);
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
		initialize();
	}

	/**
	 * competenciaAtual must be set before getPnlContent is called, since that call reaches the
	 * table-model getter, which builds the model with this value.
	 */
	private void initialize() {
		this.competenciaAtual = super.getCompetenciaLiberada()
				.getNumeroCompetencia();
		this.add(getPnlContent(), null);
	}

	private JPanel getPnlContent() {
		if (this.pnlContent == null) {
			this.pnlContent = new JPanel();
			this.pnlContent.setLayout(new BorderLayout());
			this.pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return this.pnlContent;
	}

	private JPanel getPnlTabelas() {
		if (this.pnlTabelas == null) {
			this.pnlTabelas = new JPanel();
			this.pnlTabelas.setLayout(new GridLayout(1, 1));
			this.pnlTabelas.add(getPnlAtualizarGrupoReferenciaNivel());
		}
		return this.pnlTabelas;
	}

	/**
	 * A single GridBagConstraints is reused for all three children; buildConstraints does not
	 * touch fill or anchor, so those carry over from one add to the next.
	 */
	private JPanel getPnlAtualizarGrupoReferenciaNivel() {

		final GridBagConstraints gbConstraints = new GridBagConstraints();

		if (this.pnlAtualizacaoGrupoReferenciaNivel == null) {
			this.pnlAtualizacaoGrupoReferenciaNivel = new JPanel();
			this.pnlAtualizacaoGrupoReferenciaNivel
					.setLayout(new GridBagLayout());
			this.pnlAtualizacaoGrupoReferenciaNivel
					.setBorder(SwingUtils
							.getDefaultTitledBorder("PnlAtualizarGrupoReferenciaNivelPri.0"));

			// Row 0 has weighty 20 and row 1 has 80, so extra height splits 20/80 and most of it
			// goes to the table.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			this.pnlAtualizacaoGrupoReferenciaNivel.add(
					getJtxtCargoGrupoReferenciaNivel(), gbConstraints);

			// fill is still NONE from the text field, so the button keeps its preferred size and
			// sits in the top-right corner of its cell.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			this.pnlAtualizacaoGrupoReferenciaNivel.add(
					getJbtnAbrirCargoGrupoReferenciaNivel(), gbConstraints);

			// The scroll pane spans both columns (gridwidth 2) and fills its cell in both
			// directions.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			this.pnlAtualizacaoGrupoReferenciaNivel.add(
					getScrlPneTblAtualizacaoCargoGrupoReferenciaNivel(),
					gbConstraints);
		}
		return this.pnlAtualizacaoGrupoReferenciaNivel;
	}

	public JTextField getJtxtCargoGrupoReferenciaNivel() {
		if (this.jtxtCargoGrupoReferenciaNivel == null) {
			this.jtxtCargoGrupoReferenciaNivel = new JTextField();
			this.jtxtCargoGrupoReferenciaNivel
					.setPreferredSize(new Dimension(130, 20));
			this.jtxtCargoGrupoReferenciaNivel.setEditable(true);
			this.jtxtCargoGrupoReferenciaNivel
					.addKeyListener(new KeyListener() {
						public void keyPressed(final KeyEvent k) {
						}

						// When the field is emptied, the button is disabled and any chosen row is
						// dropped, so a blank field never sits beside an active selection.
						public void keyReleased(final KeyEvent k) {
							if (PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
									.getText().equals("")
									|| PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
											.getText() == null) {
								PnlAtualizarGrupoReferenciaNivelPri.this.jbtnAbrirCargoGrupoReferenciaNivel
										.setEnabled(false);
								if (!PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
										.getSelectionModel()
										.isSelectionEmpty()) {
									// Passing the same index as both ends deselects just that row,
									// which is the only possible selection in single-selection
									// mode.
									PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
											.removeRowSelectionInterval(
													PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
															.getSelectedRow(),
													PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
															.getSelectedRow());
								}
							}
						}

						public void keyTyped(final KeyEvent k) {
						}
					});
		}
		return this.jtxtCargoGrupoReferenciaNivel;
	}

	public JButton getJbtnAbrirCargoGrupoReferenciaNivel() {
		if (this.jbtnAbrirCargoGrupoReferenciaNivel == null) {
			this.jbtnAbrirCargoGrupoReferenciaNivel = new JButton(
					MessagesApplication
							.getString("PnlAtualizarGrupoReferenciaNivelPri.1"));
			this.jbtnAbrirCargoGrupoReferenciaNivel.setEnabled(false);
			this.jbtnAbrirCargoGrupoReferenciaNivel
					.addActionListener(new ActionListener() {
						// Reads the row selected in the table, not the typed text; the text check
						// only blocks the action when the field is blank.
						public void actionPerformed(final ActionEvent e) {
							final Hashtable params = new Hashtable();
							AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = new AtualizacaoCargoGrupoReferenciaNivel();
							if (!PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
									.getText().trim().equals("")
									&& PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
											.getText() != null) {
								atualizacaoCargoGrupoReferenciaNivel = PnlAtualizarGrupoReferenciaNivelPri.this.atualizarGrupoReferenciaNivelTableModel
										.getAtualizacaoCargoGrupoReferenciaNivel(PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
												.getSelectedRow());
								// The target form receives the update both as the object itself
								// and as its type id, wrapped in a Long.
								params.put("idTipoAtualizacao", new Long(
										atualizacaoCargoGrupoReferenciaNivel
												.getTipoAtualizacao().getId()));
								params.put(
										"atualizacaoCargoGrupoReferenciaNivel",
										atualizacaoCargoGrupoReferenciaNivel);

								// Type id 3 opens the form with the command
								// CAD_CARGO_GRUPO_REFERENCIA_NIVEL_EXTINCAO; any other id, for
								// example 1, opens it with
								// CAD_CARGO_GRUPO_REFERENCIA_NIVEL_CRIACAO.
								if (atualizacaoCargoGrupoReferenciaNivel
										.getTipoAtualizacao().getId() == 3) {
									((FrmAtualizarGrupoReferenciaNivelPri) PnlAtualizarGrupoReferenciaNivelPri.this
											.getFrmGeneric())
											.mudaTela(new FrmCadCargoGrupoReferenciaNivel(
													params,
													"CAD_CARGO_GRUPO_REFERENCIA_NIVEL_EXTINCAO"));
								} else {
									((FrmAtualizarGrupoReferenciaNivelPri) PnlAtualizarGrupoReferenciaNivelPri.this
											.getFrmGeneric())
											.mudaTela(new FrmCadCargoGrupoReferenciaNivel(
													params,
													"CAD_CARGO_GRUPO_REFERENCIA_NIVEL_CRIACAO"));
								}

							}
						}
					});
		}
		return this.jbtnAbrirCargoGrupoReferenciaNivel;
	}

	private JScrollPane getScrlPneTblAtualizacaoCargoGrupoReferenciaNivel() {
		if (this.scrlPneTblAtualizacaoCargoGrupoReferenciaNivel == null) {
			this.scrlPneTblAtualizacaoCargoGrupoReferenciaNivel = new JScrollPane();
			this.scrlPneTblAtualizacaoCargoGrupoReferenciaNivel
					.setViewportView(getJtblAtualizacaoCargoGrupoReferenciaNivel());
			this.scrlPneTblAtualizacaoCargoGrupoReferenciaNivel
					.setPreferredSize(new Dimension(367, 100));
		}
		return this.scrlPneTblAtualizacaoCargoGrupoReferenciaNivel;
	}

	/**
	 * Built at most once per null field: the first call runs the backend action, and later calls
	 * return the cached model until populaTblAtualizacaoCargoGrupoReferenciaNivel sets it back to
	 * null.
	 */
	public AtualizarGrupoReferenciaNivelTableModel getAtualizarGrupoReferenciaNivelTableModel() {
		if (this.atualizarGrupoReferenciaNivelTableModel == null) {
			try {
				// The held record is passed as is, so with the one-argument constructor the
				// parameter is null here.
				super.addParameter("cargoGrupoReferenciaNivel",
						this.cargoGrupoReferenciaNivel);
				final List lstLdo = ((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) super
						.executeAction("LIST_PRI_ATUALIZAR_GRUPO_REFERENCIA_NIVEL"))
						.getLstAtualizacaoCargoGrupoReferenciaNivel();

				this.atualizarGrupoReferenciaNivelTableModel = new AtualizarGrupoReferenciaNivelTableModel(
						lstLdo, this.competenciaAtual);

				// Disables the extra buttons if any update is an extinction (type 3);
				// the loop ends when the list runs out.
				long index = 0;
				// Example: for types [1, 2, 3] the loop checks indexes 0 and 1, finds 3 at index 2
				// and clears the flag. For an empty list, get(0) throws at once and the flag is
				// left unchanged.
				try {
					do {
						final AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) lstLdo
								.get((int) index);
						if (atualizacaoCargoGrupoReferenciaNivel
								.getTipoAtualizacao().getId() == 3) {
							setAddButtons(false);
							break;
						}
						index++;
					} while (true);

				} catch (final IndexOutOfBoundsException ioob) {
				}
			} catch (final SfingeScreenException ex) {
				// On a failed fetch the table gets a model built without a list, and the type-3
				// scan is skipped, so the flag keeps its previous value.
				this.atualizarGrupoReferenciaNivelTableModel = new AtualizarGrupoReferenciaNivelTableModel(
						this.competenciaAtual);
			}
		}
		return this.atualizarGrupoReferenciaNivelTableModel;
	}

	/**
	 * Creating the table also creates, and for the first time fetches, the table model. The model
	 * must expose at least three columns, or the width calls below fail.
	 */
	public JTableCompetencia getJtblAtualizacaoCargoGrupoReferenciaNivel() {

		if (this.jtblAtualizacaoCargoGrupoReferenciaNivel == null) {
			this.jtblAtualizacaoCargoGrupoReferenciaNivel = new JTableCompetencia(
					getAtualizarGrupoReferenciaNivelTableModel());
			this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
					.getColumn(0).setPreferredWidth(250);
			this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
					.getColumn(1).setPreferredWidth(250);
			this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
					.getColumn(2).setPreferredWidth(500);
			this.jtblAtualizacaoCargoGrupoReferenciaNivel
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			this.jtblAtualizacaoCargoGrupoReferenciaNivel.getSelectionModel()
					.addListSelectionListener(new ListSelectionListener() {
						public void valueChanged(final ListSelectionEvent e) {
							// This only acts once getValueIsAdjusting() is false, so a selection
							// made with the mouse or the keyboard fills the field and enables the
							// button.
							if (!e.getValueIsAdjusting()
									&& !PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
											.getSelectionModel()
											.isSelectionEmpty()) {
								PnlAtualizarGrupoReferenciaNivelPri.this.jbtnAbrirCargoGrupoReferenciaNivel
										.setEnabled(true);
								// The text shown is the NumeroLegislacao of the selected update's
								// TextoJuridico, looked up in the table model field by the table's
								// selected row index.
								PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
										.setText(PnlAtualizarGrupoReferenciaNivelPri.this.atualizarGrupoReferenciaNivelTableModel
												.getAtualizacaoCargoGrupoReferenciaNivel(
														PnlAtualizarGrupoReferenciaNivelPri.this.jtblAtualizacaoCargoGrupoReferenciaNivel
																.getSelectedRow())
												.getTextoJuridico()
												.getNumeroLegislacao());
								// Moves the caret to the start with nothing highlighted, so the
								// beginning of the number is visible.
								PnlAtualizarGrupoReferenciaNivelPri.this.jtxtCargoGrupoReferenciaNivel
										.select(0, 0);
							}
						}
					});
		}
		return this.jtblAtualizacaoCargoGrupoReferenciaNivel;
	}

	public boolean isAddButtons() {
		return AddButtons;
	}

	public void setAddButtons(final boolean addButtons) {
		AddButtons = addButtons;
	}

	public void postInitialize() {
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void enableComponents(final boolean enable) {
	}

	/**
	 * Never returns null: an empty record is created and stored on first use.
	 */
	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() {
		if (this.cargoGrupoReferenciaNivel == null) {
			this.cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		}
		return this.cargoGrupoReferenciaNivel;
	}

	public void editableComponents(final boolean editable) {
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(final IListTableObject listTableObject,
			final String command) {
	}

	public void deselectObjectFromTable(final String command) {
	}

	/**
	 * Sets only grid position, span and weight; the caller sets fill and anchor where they need to
	 * change.
	 */
	void buildConstraints(final GridBagConstraints gbc, final int gx,
			final int gy, final int gw, final int gh, final int wx,
			final int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;

		gbc.gridwidth = gw;
		gbc.gridheight = gh;

		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Must run after the table has been built, because it uses the component fields directly.
	 * Nulling the model field makes the getter below run the list action again, which refetches
	 * the rows and rescans for type 3.
	 */
	public void populaTblAtualizacaoCargoGrupoReferenciaNivel() {
		this.atualizarGrupoReferenciaNivelTableModel = null;

		// The selection is cleared before the model is swapped, so the selection listener does not
		// act on a row of the old data.
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.clearSelection();
		// The fresh model is wrapped in a TableSorter, and the sorter, not the raw model, becomes
		// the table's model.
		final TableSorter sorter = new TableSorter(
				getAtualizarGrupoReferenciaNivelTableModel());

		this.jtxtCargoGrupoReferenciaNivel.setText("");
		this.jtxtCargoGrupoReferenciaNivel.setEnabled(true);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.setEnabled(true);
		this.jbtnAbrirCargoGrupoReferenciaNivel.setEnabled(true);

		// setModel can rebuild the table's columns from the new model, so the widths and selection
		// mode are applied again afterwards.
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.setModel(sorter);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
				.getColumn(0).setPreferredWidth(250);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
				.getColumn(1).setPreferredWidth(250);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.getColumnModel()
				.getColumn(2).setPreferredWidth(500);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.jtblAtualizacaoCargoGrupoReferenciaNivel.repaint();

	}

	/**
	 * Tears the panel down: after the superclass clears this panel, each child container and
	 * component is detached from its listeners and emptied, ending with the scroll pane's
	 * viewport.
	 */
	public void removeAll() {
		super.removeAll();

		// These getters create any component not yet built, so tearing down an unbuilt panel can
		// still run the table-model fetch.
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());

		SwingUtils.removeAllListeners(getPnlAtualizarGrupoReferenciaNivel());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlAtualizarGrupoReferenciaNivel().removeAll();

		SwingUtils.removeAllListeners(getJtxtCargoGrupoReferenciaNivel());
		getJtxtCargoGrupoReferenciaNivel().removeAll();
		SwingUtils.removeAllListeners(getJbtnAbrirCargoGrupoReferenciaNivel());
		getJbtnAbrirCargoGrupoReferenciaNivel().removeAll();
		SwingUtils
				.removeAllListeners(getJtblAtualizacaoCargoGrupoReferenciaNivel());
		getJtblAtualizacaoCargoGrupoReferenciaNivel().removeAll();
		SwingUtils
				.removeAllListeners(getScrlPneTblAtualizacaoCargoGrupoReferenciaNivel());
		getScrlPneTblAtualizacaoCargoGrupoReferenciaNivel().removeAll();
		getScrlPneTblAtualizacaoCargoGrupoReferenciaNivel().getViewport()
				.removeAll();

	}

	/**
	 * Requires the text field and button to have been built; it uses the fields directly and does
	 * not go through the getters.
	 */
	public void desativaCampos() {

		this.jtxtCargoGrupoReferenciaNivel.setText("");
		this.jbtnAbrirCargoGrupoReferenciaNivel.setEnabled(false);
	}

	public void setAtualizacaoCargoGrupoReferenciaNivel(
			final AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		this.atualizacaoCargoGrupoReferenciaNivel = atualizacaoCargoGrupoReferenciaNivel;

	}

	/**
	 * Enables or disables the extra button that the superclass registered under EXTINCAO_LEGAL,
	 * independently of the AddButtons flag.
	 */
	public void setStatusAddButtons(final boolean addButtons) {
		super.getAdditionalButton("EXTINCAO_LEGAL").setEnabled(addButtons);
	}
}
