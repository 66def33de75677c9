/*
 * Swing panel that lists the legal updates of one cargo and hands the chosen one, or a new
 * creation, to the cargo form. The constructor reads the open competência and then builds the
 * widget tree; building the table triggers the first load, so competenciaAtual must be set before
 * that. The list comes from the "LIST_PRI_ATUALIZACAO_CARGO" action, keyed by idCargo. Picking a
 * row fills the text field, and the button then switches the owning FrmAtualizacaoCargoPri to a
 * FrmCadCargo with matching parameters. The widgets are created lazily by their getters and shared
 * by the listeners, which expect them all to exist.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo.model.AtualizacaoCargoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCadCargo;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

/**
 * Painel principal das atualizações de um cargo em determinada data.
 */
public class PnlAtualizacaoCargoPri extends PnlInner {

	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlAtuCargo = null;
	private JTextField jtxtIdAtuCargo = null;
	private JButton jbtnAbrirAtuCargo = null;
	private JTableCompetencia jtblAtuCargo = null;
	private JScrollPane scrlPneTblAtuCargo = null;

	/**
	 * Loaded once by getAtualizacaoCargoTableModel; populaTblAtuCargo sets it back to null to
	 * force a reload from the server.
	 */
	private AtualizacaoCargoTableModel atualizacaoCargoTableModel = null;

	/**
	 * Starts true and is set to false while loading if any row is an extinção (tipo id 3); nothing
	 * in this class sets it back to true.
	 */
	private boolean addButtons = true;

	/**
	 * Competência number passed to every table model built here; it is read in initialize before
	 * the first model is built.
	 */
	private long competenciaAtual = 0;

	private Cargo cargo;
	private long idCargo = 0L;

	public PnlAtualizacaoCargoPri(FrmGeneric frmGeneric, Cargo cargo) {
		super(frmGeneric);
		this.cargo = cargo;
		// Only the id read below uses the substitute Cargo, so a null argument gives the
		// substitute's id while the cargo field keeps null.
		if (cargo == null) {
			cargo = new Cargo();
		}
		this.idCargo = cargo.getId();
		initialize();
	}

	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
		// Must run before getPnlContent, because building the table builds the model, which is
		// given this number.
		this.competenciaAtual = super.getCompetenciaLiberada()
				.getNumeroCompetencia();
		// Building pnlContent builds every nested widget and, through the table, runs the first
		// list request.
		this.add(getPnlContent(), null);
	}

	/**
	 * This method initializes pnlContent
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new javax.swing.JPanel();
			pnlContent.setLayout(new java.awt.BorderLayout());
			pnlContent.add(getPnlTabelas(), java.awt.BorderLayout.CENTER);
		}
		return pnlContent;
	}

	/**
	 * This method initializes pnlTabelas
	 * @return javax.swing.JPanel
	 */
	public javax.swing.JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new javax.swing.JPanel();
			pnlTabelas.setLayout(new java.awt.GridLayout(1, 1));

			pnlTabelas.add(getPnlAtuCargo());
		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlAtuCargo
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getPnlAtuCargo() {
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlAtuCargo == null) {
			pnlAtuCargo = new javax.swing.JPanel();
			pnlAtuCargo.setLayout(new GridBagLayout());
			pnlAtuCargo.setBorder(SwingUtils
					.getDefaultTitledBorder("PnlAtualizacaoCargoPrincipal.0"));

			// ROW 1
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			// The same GridBagConstraints is reused for all three cells and buildConstraints only
			// resets grid and weight values. Fill and anchor therefore carry over, so the button
			// cell below keeps fill NONE.
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlAtuCargo.add(this.getJtxtIdAtuCargo(), gbConstraints);

			// ROW 1
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlAtuCargo.add(this.getJbtnAbrirAtuCargo(), gbConstraints);

			// ROW 2
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlAtuCargo.add(getScrlPneTblAtuCargo(), gbConstraints);
		}
		return pnlAtuCargo;
	}

	/**
	 * This method initializes this jtxtIdAtuCargo
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdAtuCargo() {
		if (jtxtIdAtuCargo == null) {
			jtxtIdAtuCargo = new JTextField();
			jtxtIdAtuCargo.setPreferredSize(new Dimension(130, 20));
			jtxtIdAtuCargo.setEditable(true);
			jtxtIdAtuCargo.addKeyListener(new java.awt.event.KeyListener() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent k) {
				}

				@Override
				public void keyReleased(java.awt.event.KeyEvent k) {
					// Clearing the field acts as a deselect: it disables the field and the button
					// and removes the table's current row from the selection. The selection
					// listener re-enables them on the next pick.
					if (jtxtIdAtuCargo.getText().equals("")
							|| jtxtIdAtuCargo.getText() == null) {
						jtxtIdAtuCargo.setEnabled(false);
						jbtnAbrirAtuCargo.setEnabled(false);
						jtblAtuCargo.requestFocus();
						jtblAtuCargo.removeRowSelectionInterval(
								jtblAtuCargo.getSelectedRow(), jtblAtuCargo
										.getSelectedRow());
					}
				}

				@Override
				public void keyTyped(java.awt.event.KeyEvent k) {
				}
			});
		}
		return jtxtIdAtuCargo;
	}

	/**
	 * This method initializes this jbtnAbrirAtuCargo
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirAtuCargo() {
		if (jbtnAbrirAtuCargo == null) {
			jbtnAbrirAtuCargo = new JButton(MessagesApplication
					.getString("PnlAtualizacaoCargoPrincipal.1"));
			jbtnAbrirAtuCargo
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							AtualizacaoCargo ac = null;
							String strTitulo = null;
							Hashtable params = new Hashtable();
							// The text field decides the mode: blank text (after trim) means
							// create, otherwise the selected row is edited. After
							// populaTblAtuCargo the field is blank and the button enabled, so a
							// click there starts a creation.
							if (jtxtIdAtuCargo.getText().trim().equals("")) {
								// Insercao nova Atualizacao Cargo (basicamente
								// basta deixar os
								// campos limpidos para a inclusao ai)
								strTitulo = "CAD_CARGO_CRIACAO";
								params.put("idTipoAtualizacao", new Long(1));
								// A new creation only carries the panel's cargo and tipo 1; no
								// AtualizacaoCargo is passed.
								params.put("cargo", PnlAtualizacaoCargoPri.this.cargo);
							} else { // alteracao ou exclusao legal da Atualização
										// cargo
								if (!jtblAtuCargo.getSelectionModel()
										.isSelectionEmpty()) {
									ac = atualizacaoCargoTableModel
											.getAtualizacaoCargo(jtblAtuCargo
													.getSelectedRow());
									// Sets the panel's cargo on the row's object itself, so the
									// object held by the table model is changed as well.
									ac.setCargo(PnlAtualizacaoCargoPri.this.cargo);
									params.put("atualizacaoCargo", ac);

									// The row's tipo is mapped to the id passed on: 1, 2 and 3
									// keep their value. Any other tipo leaves strTitulo
									// null.
									if (ac.getTipoAtualizacao()
											.getTipoAtualizacao() == 1) { // criacao legal
										params.put("idTipoAtualizacao", new Long(1));
										strTitulo = "CAD_CARGO_CRIACAO";
									} else if (ac.getTipoAtualizacao()
											.getTipoAtualizacao() == 2) { // alteracao legal
										params.put("idTipoAtualizacao", new Long(2));
										strTitulo = "CAD_CARGO_ALTERACAO";
									} else if (ac.getTipoAtualizacao()
											.getTipoAtualizacao() == 3) { // extincao legal
										params.put("idTipoAtualizacao", new Long(3));
										strTitulo = "CAD_CARGO_EXTINCAO";
									}
								}
							}
							// MUDANÇA DE TELA PARA O CADASTRO DO CARGO
							((FrmAtualizacaoCargoPri) PnlAtualizacaoCargoPri.super
									.getFrmGeneric()).mudaTela(new FrmCadCargo(
									params, strTitulo));
						}
					});
		}
		return jbtnAbrirAtuCargo;
	}

	private JScrollPane getScrlPneTblAtuCargo() {
		if (scrlPneTblAtuCargo == null) {
			scrlPneTblAtuCargo = new JScrollPane();
			scrlPneTblAtuCargo.setViewportView(getJtblAtuCargo());
			// Preferred size only; the GridBag BOTH fill lets the scroll pane grow past it.
			scrlPneTblAtuCargo.setPreferredSize(new java.awt.Dimension(367, 100));
		}
		return scrlPneTblAtuCargo;
	}

	/**
	 * This method initializes this jtblAtuCargo
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblAtuCargo() {
		if (jtblAtuCargo == null) {
			// The first call to getAtualizacaoCargoTableModel happens here, so building the table
			// performs the first list request.
			jtblAtuCargo = new JTableCompetencia(getAtualizacaoCargoTableModel());

			DefaultTableCellRenderer rendere0 = new DefaultTableCellRenderer();
			rendere0.setHorizontalAlignment(SwingConstants.LEFT);
			// The renderer and width setup below assumes the model has at least five columns.
			// Columns 0 to 2 are left-aligned and columns 3 and 4 are centered.
			jtblAtuCargo.getColumnModel().getColumn(0).setCellRenderer(rendere0);

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.LEFT);
			jtblAtuCargo.getColumnModel().getColumn(1).setCellRenderer(rendere1);

			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere2.setHorizontalAlignment(SwingConstants.LEFT);
			jtblAtuCargo.getColumnModel().getColumn(2).setCellRenderer(rendere2);

			DefaultTableCellRenderer rendere3 = new DefaultTableCellRenderer();
			rendere3.setHorizontalAlignment(SwingConstants.CENTER);
			jtblAtuCargo.getColumnModel().getColumn(3).setCellRenderer(rendere3);

			DefaultTableCellRenderer rendere4 = new DefaultTableCellRenderer();
			rendere4.setHorizontalAlignment(SwingConstants.CENTER);
			jtblAtuCargo.getColumnModel().getColumn(4).setCellRenderer(rendere4);

			jtblAtuCargo.getColumnModel().getColumn(0).setPreferredWidth(200);
			jtblAtuCargo.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblAtuCargo.getColumnModel().getColumn(2).setPreferredWidth(300);
			jtblAtuCargo.getColumnModel().getColumn(3).setPreferredWidth(150);
			jtblAtuCargo.getColumnModel().getColumn(4).setPreferredWidth(150);

			// Single selection keeps getSelectedRow the only row that both listeners and the open
			// button read.
			jtblAtuCargo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblAtuCargo.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						@Override
						public void valueChanged(ListSelectionEvent e) {
							// The field is filled only when the event reports
							// getValueIsAdjusting() as false and a row is selected. Intermediate,
							// adjusting events of a selection change are ignored.
							if (!e.getValueIsAdjusting()
									&& !jtblAtuCargo.getSelectionModel().isSelectionEmpty()) {
								jtxtIdAtuCargo.setEnabled(true);
								jbtnAbrirAtuCargo.setEnabled(true);
								// Joins the row's legislation number, tipo description and cargo
								// start date with " / ". For example, law number 45 gives "45 / "
								// followed by the description and the date.
								jtxtIdAtuCargo
										.setText(new StringBuffer()
												.append(
														atualizacaoCargoTableModel
																.getAtualizacaoCargo(
																		jtblAtuCargo
																				.getSelectedRow())
																.getTextoJuridico()
																.getNumeroLegislacao())
												.append(" / ").append(
														atualizacaoCargoTableModel
																.getAtualizacaoCargo(
																		jtblAtuCargo
																				.getSelectedRow())
																.getTipoAtualizacao()
																.getDescricaoTipoAtualizacao())
												.append(" / ")
												.append(
														atualizacaoCargoTableModel
																.getAtualizacaoCargo(
																		jtblAtuCargo
																				.getSelectedRow())
																.getCargo()
																.getDataInicioVigenciaCargo())
												.toString());
								// Moves the caret to position 0 with nothing selected, so a long
								// text shows from its start.
								jtxtIdAtuCargo.select(0, 0);
							}
						}
					});
		}
		return jtblAtuCargo;
	}

	/**
	 * This method initializes atualizacaoCargoTableModel
	 * @return AtualizacaoCargoTableModel
	 */
	public AtualizacaoCargoTableModel getAtualizacaoCargoTableModel() {
		if (atualizacaoCargoTableModel == null) {
			try {
				// The list request sends the cargo id under the key "idAtualizacaoCargo".
				super.addParameter("idAtualizacaoCargo", this.getIdCargo());
				List lstAtualizacaoCargo = ((RetornoOKAtualizacaoCargo) super
						.executeAction("LIST_PRI_ATUALIZACAO_CARGO"))
						.getLstAtualizacaoCargo();
				atualizacaoCargoTableModel = new AtualizacaoCargoTableModel(
						lstAtualizacaoCargo, this.competenciaAtual);
				// Verifica se devem ser adicionados os botoes de alteração e
				// extinção do cargo
				long index = 0L;
				try {
					while (true) {
						AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) lstAtualizacaoCargo
								.get((int) index);
						if (atualizacaoCargo.getTipoAtualizacao().getId() == 3L) {
							this.setAddButtons(false);
							break;
						}
						index++;
					}
				} catch (IndexOutOfBoundsException e) {
				}
			} catch (SfingeScreenException e) {
				// If the request fails, the table still gets an empty model with the same
				// competência, so the widgets that depend on it can still be built.
				atualizacaoCargoTableModel = new AtualizacaoCargoTableModel(
						this.competenciaAtual);
			}
		}
		return atualizacaoCargoTableModel;
	}

	/**
	 * @return the addButtons
	 */
	public boolean isAddButtons() {
		return this.addButtons;
	}

	/**
	 * @param addButtons
	 *            the addButtons to set
	 */
	public void setAddButtons(boolean addButtons) {
		this.addButtons = addButtons;
	}

	/**
	 * Rotina responsavel por ativar ou desativar botoes de alteração e extinção
	 * legal de acordo com uma exclusão legal da mesma
	 * 
	 * @param status -
	 *            Ativa ou desativa os botões
	 */
	public void setStatusAddButtons(boolean status) {
		// Both buttons are looked up in the inner-panel framework by these fixed keys and toggled
		// together.
		this.getAdditionalButton("ALTERACAO_LEGAL")
				.setEnabled(status);
		this.getAdditionalButton("EXTINCAO_LEGAL")
				.setEnabled(status);
	}

	/**
	 * Runs after construction, so the field starts blank and disabled, with the button disabled,
	 * until a row is selected.
	 */
	@Override
	public void postInitialize() {
		this.desativaCampos();
	}

	/**
	 * This panel supplies no init object to the framework.
	 */
	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	@Override
	public void enableComponents(boolean status) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	@Override
	public void editableComponents(boolean status) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	@Override
	public void clearFields() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject,
	 *      java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject itemR, String command) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#deselectObjectFromTable(java.lang.String)
	 */
	@Override
	public void deselectObjectFromTable(String command) {
	}

	/* *** TRECHO RELACIONADO AO LAYOUT MANAGER *** */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
			int gh, int wx, int wy) {
		// The int weights widen to the double fields of GridBagConstraints; fill, anchor and
		// insets are not touched.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * The value sent as the list parameter on every load; a change through setIdCargo only takes
	 * effect on the next reload.
	 */
	public long getIdCargo() {
		return idCargo;
	}

	public void setIdCargo(long idCargoSelecionado) {
		this.idCargo = idCargoSelecionado;
	}

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	/**
	 * Desativa os campos do painel de atualizações do cargo.
	 */
	public void desativaCampos() {
		// Requires the widgets to exist, which the constructor ensures. The same blank, disabled
		// state is restored by the key listener when the field is emptied.
		jtxtIdAtuCargo.setText("");
		jtxtIdAtuCargo.setEnabled(false);
		jbtnAbrirAtuCargo.setEnabled(false);
	}

	public void populaTblAtuCargo() {
		// Dropping the cached model makes the getter below fetch the list again and recompute
		// addButtons.
		atualizacaoCargoTableModel = null;
		// Cleared before the model swap. The selection listener ignores an empty selection, so it
		// reads no row from the old data here.
		jtblAtuCargo.clearSelection();
		
		// The fresh model is wrapped in a TableSorter, and that sorter becomes the table's model.
		TableSorter sorter = new TableSorter(getAtualizacaoCargoTableModel());
		
		jtxtIdAtuCargo.setText("");
		// Leaves the field blank with the button enabled, so a click before any pick is handled as
		// a new creation.
		jtxtIdAtuCargo.setEnabled(true);
		jtblAtuCargo.setEnabled(true);
		jbtnAbrirAtuCargo.setEnabled(true);

		jtblAtuCargo.setModel(sorter);
		jtblAtuCargo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jtblAtuCargo.repaint();
	}

	/**
	 * Método responsável em limpar os componentes armazenados anteriormente
	 * para não gerar sobrecarga de memória quando o aplicativo não estiver em
	 * uso.
	 */
	public void removeAll() {
		// The getters below return the existing widgets because their fields are still set, so
		// nothing is rebuilt here.
		super.removeAll();

		// Listeners are stripped first, then children are removed, for each container and for each
		// leaf widget built by this panel.
		SwingUtils.removeAllListeners(this.getPnlTabelas());
		SwingUtils.removeAllListeners(this.getPnlContent());
		SwingUtils.removeAllListeners(this.getPnlAtuCargo());
		
		this.getPnlTabelas().removeAll();
		this.getPnlContent().removeAll();
		this.getPnlAtuCargo().removeAll();

		SwingUtils.removeAllListeners(this.getJtxtIdAtuCargo());
		this.getJtxtIdAtuCargo().removeAll();
		SwingUtils.removeAllListeners(this.getJbtnAbrirAtuCargo());
		this.getJbtnAbrirAtuCargo().removeAll();
		SwingUtils.removeAllListeners(this.getJtblAtuCargo());
		this.getJtblAtuCargo().removeAll();
		SwingUtils.removeAllListeners(this.getScrlPneTblAtuCargo());
		this.getScrlPneTblAtuCargo().removeAll();
	}
}
