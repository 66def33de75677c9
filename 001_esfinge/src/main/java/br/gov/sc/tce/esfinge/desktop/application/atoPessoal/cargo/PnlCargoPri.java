/*
 * Shows two side-by-side tables, one of cargos and one of the grupo/referência/nível records of
 * the chosen cargo, and sends the user from each table to a create or update screen. Selecting a
 * cargo row stores its id in idCargo and calls populaTblGrupo, which discards the cached group
 * model so that getGrupoTableModel fetches the list again, with idCargo passed ahead of the
 * LIST_GRUPO_PRI action. Widgets are built lazily by their getters, starting from initialize.
 * Methods such as populaTblGrupo, desativaCampos and the key listeners read the widget fields
 * directly, so they must only run after the constructor has built the whole panel. The two buttons
 * pick their target screen from the text field and the table selection, then hand it to the owning
 * FrmCargoPri through mudaTela.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKCargo;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo.FrmAtualizacaoCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel.FrmAtualizarGrupoReferenciaNivelPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model.CargoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model.GrupoTableModel;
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
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlCargoPri extends PnlInner {

	private JPanel pnlContent = null;
	private JPanel pnlTabelas = null;
	private JPanel pnlCargo = null;
	private JPanel pnlGrupo = null;
	private JTextField jtxtCargo = null;
	private JTextField jtxtGrupo = null;
	private JButton jbtnAbrirCargo = null;
	private JButton jbtnAbrirGrupo = null;
	private JTableCompetencia jtblCargo = null;
	private JTableCompetencia jtblGrupo = null;
	private JScrollPane scrlPneTblCargo = null;
	private JScrollPane scrlPneTblGrupo = null;
	private CargoTableModel cargoTableModel = null;
	private GrupoTableModel grupoTableModel = null;
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
	private Cargo cargo = null;
	/**
	 * Read once in initialize and passed to every table model built here, including the models
	 * rebuilt by the repopulate methods.
	 */
	private long competenciaAtual ;
	/**
	 * Id of the selected cargo, used as the idCargo parameter when the group list is fetched; 0
	 * means no cargo is chosen, and the group list is then requested with 0.
	 */
	private long idCargo = 0;

	public PnlCargoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	/**
	 * This method initializes this
	 *            
	 */
	private void initialize() {
		// Must be set before getPnlContent runs, because building the tables creates their models,
		// and each model constructor takes this value.
		competenciaAtual = getCompetenciaLiberada().getNumeroCompetencia();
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
			// One row and two columns, so the cargo panel and the group panel share the width
			// equally.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			pnlTabelas.add(getPnlCargo());
			pnlTabelas.add(getPnlGrupo());
		}
		return pnlTabelas;
	}

	private JPanel getPnlCargo() {

		// One constraints object is reused for every cell. buildConstraints resets only position,
		// span and weights, so the fill NONE set for the text field also applies to the button
		// cell until the table cell changes it to BOTH.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlCargo == null) {
			pnlCargo = new JPanel();
			pnlCargo.setLayout(new GridBagLayout());
			pnlCargo.setBorder(SwingUtils.getDefaultTitledBorder("PnlCargoPri.1"));
			// Row 0 splits the width 50/50 between text field and button. Row 1 spans both columns
			// with weighty 80, so extra vertical space goes to the table.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlCargo.add(getJtxtCargo(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlCargo.add(getJbtnAbrirCargo(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlCargo.add(getScrlPneTblCargo(), gbConstraints);
		}
		return pnlCargo;
	}

	public JPanel getPnlGrupo() {
		// Same grid as the cargo panel: field and button in row 0, the group table spanning both
		// columns below them.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlGrupo == null) {
			pnlGrupo = new JPanel();
			pnlGrupo.setLayout(new GridBagLayout());
			pnlGrupo.setBorder(SwingUtils.getDefaultTitledBorder("PnlCargoPri.2"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlGrupo.add(getJtxtGrupo(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlGrupo.add(getJbtnAbrirGrupo(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlGrupo.add(getScrlPneTblGrupo(), gbConstraints);

		}
		return pnlGrupo;
	}

	public JTextField getJtxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			jtxtCargo.setPreferredSize(new Dimension(130, 20));
			jtxtCargo.setEditable(true);
			jtxtCargo.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}

				// Acts only once the field is empty. It drops the cargo selection, resets idCargo
				// and reloads the group table for id 0. desativaCampos must run after
				// populaTblGrupo, because populaTblGrupo re-enables the group button and
				// desativaCampos turns it off again.
				public void keyReleased(KeyEvent k) {
					if (jtxtCargo.getText().equals("") || jtxtCargo.getText() == null) {
						jtxtCargo.setEnabled(true);
						jbtnAbrirCargo.setEnabled(true);
						jbtnAbrirCargo.requestFocus();
						// Remove a seleção da tabela de cargo
						if (jtblCargo.getSelectedRow() >= 0) {
							// Clearing the selection does not reload the groups through the table
							// listener, which ignores empty selections, so the reload is done
							// explicitly below.
							jtblCargo.removeRowSelectionInterval(jtblCargo.getSelectedRow(), jtblCargo.getSelectedRow());
						}
						/** 
						 * Zera o ID do Cargo usado na listagem dos grupos
						 */
						idCargo = 0;
						/**
						 * Chama o metodo que obtém a lista e inicializa a tabela
						 * passando idCargo = 0.
						 */
						populaTblGrupo();
						/**
						 * Chama o metodo que desativa os campos de grupo do painel.
						 */
						desativaCampos();
					}
				}

				public void keyTyped(KeyEvent k) {
				}
			});
		}
		return jtxtCargo;
	}

	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {
			jtxtGrupo = new JTextField();
			jtxtGrupo.setPreferredSize(new Dimension(130, 20));
			jtxtGrupo.setEditable(true);
			jtxtGrupo.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}

				// Only clears the group selection when the field empties. Unlike the cargo field,
				// it does not reload any table.
				public void keyReleased(KeyEvent k) {
					if (jtxtGrupo.getText().equals("") || jtxtCargo.getText() == null) {
						jtxtGrupo.setEnabled(true);
						jbtnAbrirGrupo.setEnabled(true);
						jbtnAbrirGrupo.requestFocus();
						if (jtblGrupo.getSelectedRow() >= 0) {
							jtblGrupo.removeRowSelectionInterval(jtblGrupo.getSelectedRow(), jtblGrupo.getSelectedRow());
						}
					}
				}

				public void keyTyped(KeyEvent k) {
				}
			});
		}
		return jtxtGrupo;
	}

	public JButton getJbtnAbrirCargo() {
		if (jbtnAbrirCargo == null) {
			// Both buttons use the same message key, so they carry the same label.
			jbtnAbrirCargo = new JButton(MessagesApplication.getString("PnlCargoPri.0"));
			jbtnAbrirCargo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Local variable that shadows the cargo field; the field is used only by the
					// group button.
					Cargo cargo = null;
					Hashtable params = new Hashtable();
					/**
					 * Se o campo texto da tabela Cargo estiver em branco e ela não tiver item seleciondo ou
					 * se o campo texto da tabela Cargo não estiver em branco e nem tiver item selecionado ou
					 * se o campo texto da tabela Cargo for null
					 * então é criado um novo registro na tabela
					 */
					if ((jtxtCargo.getText().trim().equals("") && jtblCargo.getSelectionModel().isSelectionEmpty()) || (jtxtCargo.getText() == null) ||
							(!jtxtCargo.getText().trim().equals("") && jtblCargo.getSelectionModel().isSelectionEmpty())) {
						// Taken whenever the cargo table has no selection, whatever the field
						// holds. Typing a name without picking a row still opens creation with
						// idTipoAtualizacao 1.
						params.put("idTipoAtualizacao", new Long(1));
						((FrmCargoPri) getFrmGeneric()).mudaTela(new FrmCadCargo(params,"CAD_CARGO_CRIACAO"));
					/**
					 * Caso contrário, havendo um item selecionado na tabela Cargo,
					 * abre a tela para atualizar esse item
					 */
					} else {
						// This branch is reached only with a non-empty selection, so cargo is
						// always set before it goes into params.
						if (!jtblCargo.getSelectionModel().isSelectionEmpty()) {
							cargo = cargoTableModel.getCargo(jtblCargo.getSelectedRow());
						}

						/**
						 * Envia o cargo para o frame de atualização através dos
						 * parametros
						 */
						params.put("cargo", cargo);
						((FrmCargoPri) getFrmGeneric()).mudaTela(new FrmAtualizacaoCargoPri(params));
					}
						

				}
			});

		}
		return jbtnAbrirCargo;
	}

	public JButton getJbtnAbrirGrupo() {
		if (jbtnAbrirGrupo == null) {
			jbtnAbrirGrupo = new JButton(MessagesApplication.getString("PnlCargoPri.0"));
			jbtnAbrirGrupo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Both fields are replaced on every click, so nothing from an earlier click is
					// passed on.
					cargo = new Cargo();
					cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();

					Hashtable params = new Hashtable();
					/**
					 * Se o campo texto estiver em branco ou a tabela não tiver item selecionado
					 * Então cria um novo registro de grupo para o cargo
					 */
					if ((jtxtGrupo.getText().trim().equals("") || jtblGrupo.getSelectionModel().isSelectionEmpty())) {
						// Pegando o cargo selecionado na tela de cargos
						cargo = cargoTableModel.getCargo(jtblCargo.getSelectedRow());
						// Creation goes to the group screen together with the cargo of the current
						// cargo row and idTipoAtualizacao 1, the same creation flag the cargo
						// button uses.
						params.put("cargo", cargo);
						params.put("idTipoAtualizacao", new Long(1));
						((FrmCargoPri) getFrmGeneric()).mudaTela(new FrmCadCargoGrupoReferenciaNivel(params,"CAD_CARGO_GRUPO_REFERENCIA_NIVEL_CRIACAO"));
					/**
					 * Se o campo texto não estiver em branco e a tabela estiver selecionada
					 * Então obtém o grupo de referencia que vai ser passado como parametro para o proximo frame
					 */
					} else {
						// The update path sends only the selected row's CargoGrupoReferenciaNivel,
						// under the key cargoGrupo rather than cargo.
						cargoGrupoReferenciaNivel = grupoTableModel.getGrupo(jtblGrupo.getSelectedRow()).getCargoGrupoReferenciaNivel();
						params.put("cargoGrupo", cargoGrupoReferenciaNivel);
						((FrmCargoPri) getFrmGeneric()).mudaTela(new FrmAtualizarGrupoReferenciaNivelPri(params));
					}

				}
			});

			// Starts disabled. populaTblGrupo enables it once a cargo row is picked, and
			// desativaCampos disables it again.
			jbtnAbrirGrupo.setEnabled(false);
		}
		return jbtnAbrirGrupo;
	}

	private JScrollPane getScrlPneTblCargo() {
		if (scrlPneTblCargo == null) {
			scrlPneTblCargo = new JScrollPane();
			scrlPneTblCargo.setViewportView(getJtblCargo());
			scrlPneTblCargo.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblCargo;
	}

	private JScrollPane getScrlPneTblGrupo() {
		if (scrlPneTblGrupo == null) {
			scrlPneTblGrupo = new JScrollPane();
			scrlPneTblGrupo.setViewportView(getJtblGrupo());
			scrlPneTblGrupo.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblGrupo;
	}

	/**
	 * Gerencia o modele reponsável por atualizar a tabela CARGOS
	 * E executar a ação LIST_CARGO_PRI que popula a tabela
	 */
	private CargoTableModel getCargoTableModel() {
		if (cargoTableModel == null) {
			try {
				// Runs only while no model is cached. populaTblCargo sets the field to null to
				// force a new fetch.
				List lstLdo = ((RetornoOKCargo) executeAction("LIST_CARGO_PRI")).getLstCargo();

				if (lstLdo.size() == 0) {
					// An empty list is handed to the model as null rather than as the empty list.
					cargoTableModel = new CargoTableModel(null, competenciaAtual);
				} else {
					cargoTableModel = new CargoTableModel(lstLdo, competenciaAtual);
				}

			} catch (SfingeScreenException e) {
				// If the action fails, the table still gets a model, built from the period alone,
				// so the screen can open.
				cargoTableModel = new CargoTableModel(competenciaAtual);
			}
		}
		return cargoTableModel;
	}

	/**
	 * Gerencia o modele reponsável por atualizar a tabela Grupos
	 * popula a tabela
	 */
	private GrupoTableModel getGrupoTableModel() {
		if (grupoTableModel == null) {
			
			try {
				// The parameter is added before executeAction, so the list comes for the cargo
				// currently held in idCargo, which is 0 when none is chosen.
				addParameter("idCargo", this.idCargo);
				// The result is cast to the grupo-referência-nível return type; a different result
				// type would throw ClassCastException, which the catch below does not handle.
				List lstLdo = ((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) executeAction("LIST_GRUPO_PRI")).getLstAtualizacaoCargoGrupoReferenciaNivel();
							
				if (lstLdo.size() == 0) {
					grupoTableModel = new GrupoTableModel(null, competenciaAtual);
				} else {
					grupoTableModel = new GrupoTableModel(lstLdo, competenciaAtual);
				}

			} catch (SfingeScreenException e) {
				grupoTableModel = new GrupoTableModel(competenciaAtual);
			}

		}
		return grupoTableModel;
	}

	/**
	 * Ao selecionar uma linha da tabela CARGO seu item é automaticamente
	 * exibido no field adjacente
	 */
	public JTableCompetencia getJtblCargo() {
		if (jtblCargo == null) {
			// Building the table here also triggers the first LIST_CARGO_PRI fetch through
			// getCargoTableModel.
			jtblCargo = new JTableCompetencia(getCargoTableModel());

			DefaultTableCellRenderer renderer0 = new DefaultTableCellRenderer();
			renderer0.setHorizontalAlignment(SwingConstants.LEFT);
			jtblCargo.getColumnModel().getColumn(0).setCellRenderer(renderer0);

			DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
			renderer1.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblCargo.getColumnModel().getColumn(1).setCellRenderer(renderer1);

			DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
			renderer2.setHorizontalAlignment(SwingConstants.LEFT);
			jtblCargo.getColumnModel().getColumn(2).setCellRenderer(renderer2);

			DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
			renderer3.setHorizontalAlignment(SwingConstants.CENTER);
			jtblCargo.getColumnModel().getColumn(3).setCellRenderer(renderer3);

			// The widths follow the column order of the cargo model: 120, 260, 480 and 140 for
			// columns 0 to 3.
			jtblCargo.getColumnModel().getColumn(0).setPreferredWidth(120);
			jtblCargo.getColumnModel().getColumn(1).setPreferredWidth(260);
			jtblCargo.getColumnModel().getColumn(2).setPreferredWidth(480);
			jtblCargo.getColumnModel().getColumn(3).setPreferredWidth(140);

			// Single selection keeps getSelectedRow meaningful: one row yields one cargo and one
			// idCargo.
			jtblCargo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblCargo.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The listener only acts once the event is no longer adjusting and a row is
					// selected. Events that clear the selection are ignored here.
					if (!e.getValueIsAdjusting() && !jtblCargo.getSelectionModel().isSelectionEmpty()) {
						// Fills the field with the cargo name. select(0, 0) then collapses the
						// text selection to the start.
						jtxtCargo.setText(cargoTableModel.getCargo(jtblCargo.getSelectedRow()).getNomeCargo());
						jtxtCargo.select(0, 0);
						// Disables the group controls first; populaTblGrupo below enables them
						// again for the new cargo.
						desativaCampos();
						
						// Limpando o valor do Id Cargo para passar o novo valor (ou nenhum)
						idCargo = 0;
						// Se há linha selecionada
						if(!jtblCargo.getSelectionModel().isSelectionEmpty()) {
							// The outer test already ensures a selection, so idCargo always
							// receives the selected cargo's id here.
							idCargo = cargoTableModel.getCargo(jtblCargo.getSelectedRow()).getId();
						}
						// Reinicializando a tabela de grupo de referência com o ID Cargo 
						populaTblGrupo();
					}
				}

			});

		}
		return jtblCargo;
	}

	/**
	 * Ao selecionar uma linha da tabela GRUPO seu item é automaticamente
	 * exibido no field adjacente, no formato grupo / nivel / referencia
	 */
	public JTableCompetencia getJtblGrupo() {
		if (jtblGrupo == null) {
			// The first group fetch happens here, with idCargo still 0 because no cargo has been
			// selected yet.
			jtblGrupo = new JTableCompetencia(getGrupoTableModel());

			DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
			renderer1.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(0).setCellRenderer(renderer1);

			DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
			renderer2.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(1).setCellRenderer(renderer2);

			DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
			renderer3.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(2).setCellRenderer(renderer3);

			DefaultTableCellRenderer renderer4 = new DefaultTableCellRenderer();
			renderer4.setHorizontalAlignment(SwingConstants.LEFT);
			jtblGrupo.getColumnModel().getColumn(3).setCellRenderer(renderer4);

			// Widths for the group model's columns: 300, 280, 280 and 140.
			jtblGrupo.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblGrupo.getColumnModel().getColumn(1).setPreferredWidth(280);
			jtblGrupo.getColumnModel().getColumn(2).setPreferredWidth(280);
			jtblGrupo.getColumnModel().getColumn(3).setPreferredWidth(140);

			jtblGrupo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblGrupo.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting() && !jtblGrupo.getSelectionModel().isSelectionEmpty()) {
						// Built from the selected row's codes in the order grupo, nível,
						// referência. Codes 3, 2 and 1 would give "3 / 2 / 1".
						jtxtGrupo.setText(new StringBuffer(String.valueOf(grupoTableModel.getGrupo(jtblGrupo.getSelectedRow()).getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ").append(grupoTableModel.getGrupo(jtblGrupo.getSelectedRow()).getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ").append(grupoTableModel.getGrupo(jtblGrupo.getSelectedRow()).getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString());
						jtxtGrupo.select(0, 0);
					}

				}

			});

		}
		return jtblGrupo;
	}

	/**
	 * Recarrega a tabela de grupos de referência para o idCargo atual
	 * e reaplica a formatação das colunas
	 */

	public void populaTblGrupo() {

		// Nulling the cached model makes getGrupoTableModel below fetch again with the current
		// idCargo.
		grupoTableModel = null;
		// Cleared before the model is replaced, so no stale row index survives. The cleared
		// selection is ignored by the group listener, which needs a selected row.
		jtblGrupo.clearSelection();
		// The new model is wrapped in a TableSorter. The field keeps the unwrapped model, and the
		// group button and listener read rows from it.
		TableSorter cargoSorter = new TableSorter(getGrupoTableModel());
		jtxtGrupo.setText("");
		// Re-enables the group field, table and button after any earlier desativaCampos. A caller
		// that wants them off, such as the cargo key listener, must call desativaCampos
		// afterwards.
		jtxtGrupo.setEnabled(true);
		jtblGrupo.setEnabled(true);
		jbtnAbrirGrupo.setEnabled(true);

		// A plain JTable rebuilds its columns from the new model by default and drops renderers
		// and widths, which is why the formatting below repeats the one in getJtblGrupo.
		jtblGrupo.setModel(cargoSorter);

		DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
		renderer1.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(0).setCellRenderer(renderer1);

		DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
		renderer2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(1).setCellRenderer(renderer2);

		DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
		renderer3.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(2).setCellRenderer(renderer3);

		DefaultTableCellRenderer renderer4 = new DefaultTableCellRenderer();
		renderer4.setHorizontalAlignment(SwingConstants.LEFT);
		jtblGrupo.getColumnModel().getColumn(3).setCellRenderer(renderer4);

		jtblGrupo.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblGrupo.getColumnModel().getColumn(1).setPreferredWidth(280);
		jtblGrupo.getColumnModel().getColumn(2).setPreferredWidth(280);
		jtblGrupo.getColumnModel().getColumn(3).setPreferredWidth(140);

		jtblGrupo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Forces the table to redraw right away with the new model and formatting.
		jtblGrupo.repaint();
	}

	/**
	 * Leaves the group controls disabled at start, since no cargo is selected yet.
	 */
	public void postInitialize() {
		desativaCampos();
	}

	/**
	 * The cargo field stays enabled; only the group field and button are turned off, until a cargo
	 * is picked.
	 */
	public void desativaCampos() {
		jtxtCargo.setEnabled(true);
		jtxtGrupo.setEnabled(false);
		jbtnAbrirGrupo.setEnabled(false);
	}

	public GenericPnlInit getPnlInnerInit() {
		// Returns null: this panel supplies no GenericPnlInit.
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
	 * Sets only grid position, span and weights. Fill, anchor and insets are left as the caller
	 * last set them.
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
	 * Recarrega a tabela de cargos e reaplica a formatação das colunas
	 */
	public void populaTblCargo() {

		// Nulling the cached model forces a fresh LIST_CARGO_PRI call through getCargoTableModel.
		cargoTableModel = null;
		// Cleared first, so the cargo listener sees an empty selection and does not reload the
		// groups for a stale row.
		jtblCargo.clearSelection();
		TableSorter cargoSorter = new TableSorter(getCargoTableModel());
		jtxtCargo.setText("");
		jtxtCargo.setEnabled(true);
		jtblCargo.setEnabled(true);
		jbtnAbrirCargo.setEnabled(true);
		// Disables the group controls, because after the reload no cargo is selected.
		desativaCampos();

		// The new model is wrapped in a sorter, as in populaTblGrupo. cargoTableModel still holds
		// the unwrapped model that getCargo reads.
		jtblCargo.setModel(cargoSorter);

		DefaultTableCellRenderer renderer1 = new DefaultTableCellRenderer();
		renderer1.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(0).setCellRenderer(renderer1);

		DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
		renderer2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(1).setCellRenderer(renderer2);

		DefaultTableCellRenderer renderer3 = new DefaultTableCellRenderer();
		renderer3.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblGrupo.getColumnModel().getColumn(2).setCellRenderer(renderer3);

		DefaultTableCellRenderer renderer4 = new DefaultTableCellRenderer();
		renderer4.setHorizontalAlignment(SwingConstants.LEFT);
		jtblGrupo.getColumnModel().getColumn(3).setCellRenderer(renderer4);

		jtblGrupo.getColumnModel().getColumn(0).setPreferredWidth(120);
		jtblGrupo.getColumnModel().getColumn(1).setPreferredWidth(260);
		jtblGrupo.getColumnModel().getColumn(2).setPreferredWidth(480);
		jtblGrupo.getColumnModel().getColumn(3).setPreferredWidth(140);

		jtblGrupo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Only the cargo table is redrawn at the end.
		jtblCargo.repaint();
	}
	
	public void removeAll() {
		// Clears this panel through the superclass, then empties every nested container and widget
		// in turn.
		super.removeAll();
		// The getters return the widgets built in the constructor, so each call reaches an
		// existing component. A widget that was never built would be created here first.
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlCargo());
		SwingUtils.removeAllListeners(getPnlGrupo());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlCargo().removeAll();
		getPnlGrupo().removeAll();
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJtxtGrupo());
		getJtxtCargo().removeAll();
		getJtxtGrupo().removeAll();
		SwingUtils.removeAllListeners(getJbtnAbrirCargo());
		SwingUtils.removeAllListeners(getJbtnAbrirGrupo());
		getJbtnAbrirCargo().removeAll();
		getJbtnAbrirGrupo().removeAll();
		// Each table loses its listeners and children, as the text fields and buttons did above.
		SwingUtils.removeAllListeners(getJtblCargo());
		SwingUtils.removeAllListeners(getJtblGrupo());
		getJtblCargo().removeAll();
		getJtblGrupo().removeAll();
		SwingUtils.removeAllListeners(getScrlPneTblCargo());
		SwingUtils.removeAllListeners(getScrlPneTblGrupo());
		getScrlPneTblCargo().removeAll();
		getScrlPneTblGrupo().removeAll();
		// The scroll pane viewports are emptied as well, so each table is detached from its scroll
		// pane.
		getScrlPneTblCargo().getViewport().removeAll();
		getScrlPneTblGrupo().getViewport().removeAll();
	}

}
