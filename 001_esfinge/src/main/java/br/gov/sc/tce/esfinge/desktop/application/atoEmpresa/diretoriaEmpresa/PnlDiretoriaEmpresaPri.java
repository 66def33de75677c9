/*
 * Builds a screen with two side-by-side panels: a list of directorates on the left and the members
 * of the selected directorate on the right. The directorate table is filled once at construction
 * through the "PRI_LIST_DIRETORIA_EMPRESA" action. Choosing a directorate row writes its
 * inauguration date into the text field and reloads the member table through
 * "PRI_LIST_MEMBRO_DIRETORIA_EMPRESA", using that directorate's id as a parameter. The member side
 * stays disabled, with an empty model, until a directorate has been chosen. Each "open" button
 * places the selected objects in a Hashtable and asks the owning FrmDiretoriaEmpresaPri to switch
 * to the matching registration screen.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.model.DiretoriaEmpresaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.membroDiretoriaEmpresa.FrmCadMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.membroDiretoriaEmpresa.model.MembroDiretoriaEmpresaTableModel;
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

public class PnlDiretoriaEmpresaPri extends PnlInner {

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////// Console de componentes da interface grafica /////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	private JPanel pnlTabelas = null;
	/**
	 * Outer container, held in the BorderLayout centre of this panel; its getter and the other
	 * panel getters build their component only on the first call and cache it in these fields.
	 */
	private JPanel pnlContent = null;
	private JPanel pnlDiretoria = null;
	private JPanel pnlMembro = null;
	/**
	 * Read-only mirror of the selected directorate's date of office, formatted dd/MM/yyyy; it is
	 * cleared when a selected directorate has no date.
	 */
	private JTextField jtxtIdDiretoria = null;
	/**
	 * Holds the selected member's date of office. The member "open" button only passes a member
	 * when this field is non-blank, so clearing it in populaTblMembro also drops the member from
	 * the next open.
	 */
	private JTextField jtxtIdMembro = null;
	private JButton jbtnAbrirDiretoria = null;
	private JButton jbtnAbrirMembro = null;
	private JTableCompetencia jtblDiretoria = null;
	private JTableCompetencia jtblMembro = null;
	private JScrollPane scrlPneTblDiretoria = null;
	private JScrollPane scrlPneTblMembro = null;

	/**
	 * Model of the left table. The selection listeners look up a directorate by its row index
	 * here, and getMembroDiretoriaEmpresaTableModel also uses it to find the id of the selected
	 * directorate.
	 */
	private DiretoriaEmpresaTableModel diretoriaEmpresaTableModel = null;
	/**
	 * Model last loaded for the selected directorate. populaTblMembro sets it to null so the
	 * getter fetches it again. desativaCampos gives the table a fresh empty model without touching
	 * this field.
	 */
	private MembroDiretoriaEmpresaTableModel membroDiretoriaEmpresaTableModel = null;
	/**
	 * Number of the released competência, passed to every table model built on this screen.
	 */
	private long competenciaAtual;

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////// Construtores ////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Construtor pai da classe
	 * 
	 * @param frmGeneric
	 */
	public PnlDiretoriaEmpresaPri(FrmGeneric frmGeneric) {

		// The parent constructor has to run first: initialize reads the released competência from
		// it and calls executeAction while the tables are being built.
		super(frmGeneric);
		initialize();

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// //////////////////////// Metodos de inicializacao /////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Metodo inicializador da classe
	 */
	private void initialize() {

		// Must be set before getPnlContent runs, because building the tables creates models that
		// take this value. The competência number is turned into a string and parsed back into a
		// long.
		competenciaAtual = Long.parseLong(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()));

		// Building this panel builds the whole component tree in a cascade, including the
		// directorate query.
		this.add(getPnlContent(), null);

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// /////////////////// Metodos de inicializacao dos paineis //////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Metodo construtor principal onde serao incluidos todos os paineis
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlContent() {

		if (pnlContent == null) {

			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());

			// Only the tables panel is added, so it takes up all of the centre area.
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);

		}

		return pnlContent;

	}

	/**
	 * Metodo construtor do painel de tabelas
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlTabelas() {

		if (pnlTabelas == null) {

			pnlTabelas = new JPanel();
			// One row and two equal cells: the directorate panel goes in the left cell and the
			// member panel in the right, in the order they are added.
			pnlTabelas.setLayout(new GridLayout(1, 2));

			pnlTabelas.add(getPnlDiretoria());
			pnlTabelas.add(getPnlMembro());

		}

		return pnlTabelas;

	}

	/**
	 * Metodo construtor do painel de diretorias
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlDiretoria() {

		// A new constraints object is made on every call, but it is used only on the first call,
		// when the panel is still null.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDiretoria == null) {

			pnlDiretoria = new JPanel();
			pnlDiretoria.setLayout(new GridBagLayout());
			pnlDiretoria.setBorder(SwingUtils.getDefaultTitledBorder("PnlDiretoriaPrincipal.1"));

			// Row 0 gets a vertical weight of 20 and row 1 gets 80. Extra height is therefore
			// split about 20% to the field row and 80% to the table. Columns 0 and 1 each have a
			// weight of 50, so extra width is shared equally between them.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDiretoria.add(getJtxtIdDiretoria(), gbConstraints);

			// buildConstraints does not reset fill or anchor, so the button keeps fill NONE from
			// the line above. Only the anchor is changed.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlDiretoria.add(getJbtnAbrirDiretoria(), gbConstraints);

			// The table spans both columns and sets fill BOTH so it grows with the panel.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlDiretoria.add(getScrlPneTblDiretoria(), gbConstraints);

		}

		return pnlDiretoria;

	}

	/**
	 * Same layout as the directorate panel, with the same weights, but holding the member field,
	 * button and table.
	 */
	public JPanel getPnlMembro() {

		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlMembro == null) {

			pnlMembro = new JPanel();
			pnlMembro.setLayout(new GridBagLayout());
			pnlMembro.setBorder(SwingUtils.getDefaultTitledBorder("PnlDiretoriaPrincipal.2"));

			// Field on the left of row 0, weights 50/20. Fill NONE and the NORTHWEST anchor are
			// set after this call because buildConstraints leaves them untouched.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlMembro.add(getJtxtIdMembro(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlMembro.add(getJbtnAbrirMembro(), gbConstraints);

			// The member table spans both columns of row 1 and takes 80 of the vertical weight.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlMembro.add(getScrlPneTblMembro(), gbConstraints);

		}

		return pnlMembro;

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ////////////////////////// Public Get Fields //////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Metodo construtor do campo de texto da diretoria
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtIdDiretoria() {

		if (jtxtIdDiretoria == null) {

			jtxtIdDiretoria = new JTextField();
			// A fixed preferred size of 130 by 20 pixels; because fill is NONE the layout keeps
			// this size.
			jtxtIdDiretoria.setPreferredSize(new Dimension(130, 20));
			jtxtIdDiretoria.setEditable(true);

		}

		return jtxtIdDiretoria;

	}

	/**
	 * Metodo construtor do campo de texto do membro
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtIdMembro() {

		if (jtxtIdMembro == null) {

			jtxtIdMembro = new JTextField();
			jtxtIdMembro.setPreferredSize(new Dimension(130, 20));
			jtxtIdMembro.setEditable(true);

		}

		return jtxtIdMembro;

	}

	/**
	 * Metodo contrutor do botao abrir diretoria.
	 *  Caso o jtblDiretoria tenha uma linha selecionada, a diretoria
	 *  selecionada e passada para a tela de cadastro.
	 * @return JButton
	 */
	public JButton getJbtnAbrirDiretoria() {

		if (jbtnAbrirDiretoria == null) {

			// Both buttons read the same message key, so they show the same label.
			jbtnAbrirDiretoria = new JButton(MessagesApplication.getString("PnlDiretoriaPrincipal.0"));

			jbtnAbrirDiretoria.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// The raw Hashtable is the parameter bag handed to the registration frame
					// constructor. The selected directorate goes in under the key
					// "DiretoriaEmpresa".
					Hashtable parametros = new Hashtable();
					DiretoriaEmpresa diretoria = null;

					// With no row selected the registration screen opens with no directorate in
					// the parameters. The text field is not asked: it is empty for a selected
					// directorate without an inauguration date.
					if (jtblDiretoria.getSelectionModel().isSelectionEmpty()) {

						diretoria = null;

					} else {

						// The selected directorate goes to the registration screen.
						if (!jtblDiretoria.getSelectionModel().isSelectionEmpty()) {

							// The table's selected row index is used directly as the row of
							// diretoriaEmpresaTableModel.
							diretoria = diretoriaEmpresaTableModel.getDiretoriaEmpresa(jtblDiretoria.getSelectedRow());
							parametros.put("DiretoriaEmpresa", diretoria);

						}

					}

					((FrmDiretoriaEmpresaPri) PnlDiretoriaEmpresaPri.super.getFrmGeneric()).mudaTela(new FrmCadDiretoriaEmpresa(parametros));

				}

			});

		}

		return jbtnAbrirDiretoria;

	}

	public JButton getJbtnAbrirMembro() {

		if (jbtnAbrirMembro == null) {

			// The label key is the same as the directorate button's.
			jbtnAbrirMembro = new JButton(MessagesApplication.getString("PnlDiretoriaPrincipal.0"));

			jbtnAbrirMembro.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Member open: the selected directorate (if any) is always passed under
					// "DiretoriaEmpresa". The member is added under "MembroDiretoriaEmpresa" only
					// when the date field is non-blank and a member row is selected.
					Hashtable parametros = new Hashtable();
					DiretoriaEmpresa diretoriaEmpresa = null;
					MembroDiretoriaEmpresa membroDiretoriaEmpresa = null;

					// Adding the parent directorate does not depend on the member checks below.
					if (!jtblDiretoria.getSelectionModel().isSelectionEmpty()) {

						diretoriaEmpresa = diretoriaEmpresaTableModel.getDiretoriaEmpresa(jtblDiretoria.getSelectedRow());
						parametros.put("DiretoriaEmpresa", diretoriaEmpresa);

					}

					// A blank date field means no member is passed. This happens after
					// populaTblMembro, or before any member row has been selected.
					if (jtxtIdMembro.getText().trim().equals("")) {

						membroDiretoriaEmpresa = null;

					} else {

						if (!jtblMembro.getSelectionModel().isSelectionEmpty()) {

							// The row index is looked up in the member model currently held in the
							// field, which is the one loaded for the selected directorate.
							membroDiretoriaEmpresa = membroDiretoriaEmpresaTableModel.getMembroDiretoriaEmpresa(jtblMembro.getSelectedRow());
							parametros.put("MembroDiretoriaEmpresa", membroDiretoriaEmpresa);

						}

					}

					((FrmDiretoriaEmpresaPri) PnlDiretoriaEmpresaPri.super.getFrmGeneric()).mudaTela(new FrmCadMembroDiretoriaEmpresa(parametros));

				}

			});

		}

		return jbtnAbrirMembro;

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// //////////////////////////// Metodos de Apoio /////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Metodo construtor do ScrollPane
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getScrlPneTblDiretoria() {

		if (scrlPneTblDiretoria == null) {

			scrlPneTblDiretoria = new JScrollPane();
			scrlPneTblDiretoria.setViewportView(getJtblDiretoria());
			// The 367 by 100 preferred size gives GridBagLayout a starting size for the table cell
			// before the weights share out any extra space.
			scrlPneTblDiretoria.setPreferredSize(new Dimension(367, 100));

		}

		return scrlPneTblDiretoria;

	}

	private JScrollPane getScrlPneTblMembro() {

		if (scrlPneTblMembro == null) {

			scrlPneTblMembro = new JScrollPane();
			scrlPneTblMembro.setViewportView(getJtblMembro());
			scrlPneTblMembro.setPreferredSize(new Dimension(367, 100));

		}

		return scrlPneTblMembro;

	}

	/**
	 * Metodo construtor do modelo da tabela principal.
	 * 
	 * @return DiretoriaEmpresaTableModel
	 */
	private DiretoriaEmpresaTableModel getDiretoriaEmpresaTableModel() {

		// Lazy load. The first call runs the list action and casts the result to
		// RetornoOKDiretoriaEmpresa. populaTblDiretoria sets the field to null to force a reload.
		List lstDiretoriaEmpresa = null;

		if (diretoriaEmpresaTableModel == null) {

			try {

				// The action name is given to the inherited executeAction; the list is taken from
				// the returned RetornoOKDiretoriaEmpresa.
				lstDiretoriaEmpresa = ((RetornoOKDiretoriaEmpresa) super.executeAction("PRI_LIST_DIRETORIA_EMPRESA")).getLstDiretoriaEmpresa();

				diretoriaEmpresaTableModel = new DiretoriaEmpresaTableModel(lstDiretoriaEmpresa, competenciaAtual);

			} catch (SfingeScreenException e) {

				// When the action throws SfingeScreenException, the model is built with the
				// constructor that takes only the competência, so the screen still builds.
				diretoriaEmpresaTableModel = new DiretoriaEmpresaTableModel(competenciaAtual);

			}

		}

		return diretoriaEmpresaTableModel;

	}

	/**
	 * Needs a selected directorate row: its id is sent as the "idDiretoria" parameter before the
	 * action runs. The action runs from populaTblMembro, which the directorate selection listener
	 * calls.
	 */
	private MembroDiretoriaEmpresaTableModel getMembroDiretoriaEmpresaTableModel() {

		List lstMembroDiretoriaEmpresa = null;

		if (membroDiretoriaEmpresaTableModel == null) {

			try {
				// addParameter must come before executeAction so the list action receives the
				// directorate id.
				super.addParameter("idDiretoria", diretoriaEmpresaTableModel.getDiretoriaEmpresa(jtblDiretoria.getSelectedRow()).getId());

				lstMembroDiretoriaEmpresa = ((RetornoOKMembroDiretoriaEmpresa) super.executeAction("PRI_LIST_MEMBRO_DIRETORIA_EMPRESA"))
						.getLstMembroDiretoriaEmpresa();

				membroDiretoriaEmpresaTableModel = new MembroDiretoriaEmpresaTableModel(lstMembroDiretoriaEmpresa, competenciaAtual);

			} catch (SfingeScreenException e) {

				// If the action fails, the table gets the model built from the competência alone
				// and no list.
				membroDiretoriaEmpresaTableModel = new MembroDiretoriaEmpresaTableModel(competenciaAtual);

			}

		}

		return membroDiretoriaEmpresaTableModel;

	}

	/**
	 * Metodo construtor da tabela
	 * 
	 * @return JTable
	 */
	public JTableCompetencia getJtblDiretoria() {

		if (jtblDiretoria == null) {

			// Creating the table calls getDiretoriaEmpresaTableModel, which fires the directorate
			// query during construction.
			jtblDiretoria = new JTableCompetencia(getDiretoriaEmpresaTableModel());

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);

			// One centring renderer is shared by the two directorate columns. Both columns get a
			// preferred width of 500, so they start out equal.
			jtblDiretoria.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblDiretoria.getColumnModel().getColumn(1).setCellRenderer(renderer);
			jtblDiretoria.getColumnModel().getColumn(0).setPreferredWidth(500);
			jtblDiretoria.getColumnModel().getColumn(1).setPreferredWidth(500);

			// SINGLE_SELECTION ensures getSelectedRow names the only chosen directorate, which
			// both buttons and the listener rely on.
			jtblDiretoria.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblDiretoria.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {

					SimpleDateFormat formador;

					// Work only runs once the selection has settled (getValueIsAdjusting() is
					// false), so keyboard and finished mouse selections fill the text field and
					// reload the member table once.
					if (!e.getValueIsAdjusting()) {

						// Clearing the selection (for example in populaTblDiretoria) fires this
						// listener, but nothing is done when the selection is empty.
						if (!jtblDiretoria.getSelectionModel().isSelectionEmpty()) {

							// The pattern gives a two-digit day, a two-digit month and a
							// four-digit year, separated by slashes.
							formador = new SimpleDateFormat("dd/MM/yyyy");

							if (diretoriaEmpresaTableModel.getDiretoriaEmpresa(jtblDiretoria.getSelectedRow()).getDataPosse() != null)
								jtxtIdDiretoria.setText(formador.format(diretoriaEmpresaTableModel.getDiretoriaEmpresa(jtblDiretoria.getSelectedRow())
										.getDataPosse()));
							else
								jtxtIdDiretoria.setText("");

							// Puts the caret at position 0 with no selected text, so the start of
							// the date is what shows.
							jtxtIdDiretoria.select(0, 0);
							// Order matters: desativaCampos first disables the member side and
							// puts in an empty model, then populaTblMembro loads the new
							// directorate's members and enables the side again.
							desativaCampos();
							populaTblMembro();

						}

					}
				}
			});

		}

		return jtblDiretoria;

	}

	public JTableCompetencia getJtblMembro() {

		if (jtblMembro == null) {

			// Starts with a model built from the competência alone and no query, since no
			// directorate is chosen yet. The real model comes later from populaTblMembro.
			jtblMembro = new JTableCompetencia(new MembroDiretoriaEmpresaTableModel(competenciaAtual));
			// Column 1 is set to 350 here and then to 520 below; the later value is the one that
			// holds.
			jtblMembro.getColumnModel().getColumn(1).setPreferredWidth(350);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);

			jtblMembro.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblMembro.getColumnModel().getColumn(0).setPreferredWidth(280);
			jtblMembro.getColumnModel().getColumn(1).setPreferredWidth(520);
			jtblMembro.getColumnModel().getColumn(2).setPreferredWidth(200);

			jtblMembro.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Fills the member date field only after the selection has settled. This field is what
			// lets the member button pass the member on.
			jtblMembro.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {

					SimpleDateFormat formador;

					if (!e.getValueIsAdjusting()) {

						if (!jtblMembro.getSelectionModel().isSelectionEmpty()) {

							formador = new SimpleDateFormat("dd/MM/yyyy");
							// Row index into the field's model, the same model that was installed
							// (wrapped in TableSorter) by populaTblMembro.
							jtxtIdMembro.setText(formador.format(membroDiretoriaEmpresaTableModel.getMembroDiretoriaEmpresa(jtblMembro.getSelectedRow())
									.getDataPosse()));

						}

					}
				}
			});

		}

		return jtblMembro;

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////// Metodos acessorios ///////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////

	/**
	 * Metodo que popula a tabela
	 */
	public void populaTblMembro() {

		// Nulling the field makes getMembroDiretoriaEmpresaTableModel below run the member query
		// again for the directorate selected now.
		membroDiretoriaEmpresaTableModel = null;
		// The selection is cleared before the model is replaced, so no member row stays selected
		// for the new directorate.
		jtblMembro.clearSelection();
		final TableSorter sorter = new TableSorter(getMembroDiretoriaEmpresaTableModel());

		// An empty field means the member button will not pass a member until a new member row is
		// chosen.
		jtxtIdMembro.setText("");

		// Undoes desativaCampos, re-enabling the member field, table and button.
		jtxtIdMembro.setEnabled(true);
		jtblMembro.setEnabled(true);
		jbtnAbrirMembro.setEnabled(true);

		// After the model swap the column widths and the renderer are applied again below,
		// matching the values set in getJtblMembro.
		jtblMembro.setModel(sorter);

		jtblMembro.getColumnModel().getColumn(1).setPreferredWidth(350);

		// Alinhar centralizado as Colunas 0
		final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);

		jtblMembro.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblMembro.getColumnModel().getColumn(0).setPreferredWidth(280);
		jtblMembro.getColumnModel().getColumn(1).setPreferredWidth(520);
		jtblMembro.getColumnModel().getColumn(2).setPreferredWidth(200);

		jtblMembro.repaint();

	}

	public void populaTblDiretoria() {

		// Same pattern as populaTblMembro for the left table: drop the cached model, clear the
		// selection, query again, wrap the model in TableSorter, and apply the column settings
		// again.
		diretoriaEmpresaTableModel = null;
		jtblDiretoria.clearSelection();
		final TableSorter sorter = new TableSorter(getDiretoriaEmpresaTableModel());

		// The date field is cleared because the selection is cleared.
		jtxtIdDiretoria.setText("");

		jtxtIdDiretoria.setEnabled(true);
		jtblDiretoria.setEnabled(true);
		jbtnAbrirDiretoria.setEnabled(true);

		// Replacing the model does not call desativaCampos, so the member side keeps whatever it
		// showed before.
		jtblDiretoria.setModel(sorter);

		final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Same centred renderer and 500/500 widths as set in getJtblDiretoria.
		jtblDiretoria.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblDiretoria.getColumnModel().getColumn(1).setCellRenderer(renderer);
		jtblDiretoria.getColumnModel().getColumn(0).setPreferredWidth(500);
		jtblDiretoria.getColumnModel().getColumn(1).setPreferredWidth(500);

		jtblDiretoria.repaint();

	}

	/**
	 * Metodo que desativa os campos de membros e limpa a tabela de membros.
	 *  Os mesmos sao reativados por populaTblMembro().
	 */
	public void postInitialize() {

		// Runs after the screen is built, so the member side starts disabled until a directorate
		// is selected.
		desativaCampos();

	}

	/**
	 * Disables the member field, button and table, then installs a fresh model built from the
	 * competência alone so the previous directorate's members stop showing. The member model field
	 * is left as it was.
	 */
	public void desativaCampos() {

		jtxtIdMembro.setEnabled(false);

		jbtnAbrirMembro.setEnabled(false);
		jtblMembro.setEnabled(false);

		if (jtblMembro != null) {

			// The column 1 width is applied again after setModel; the renderer on column 0 is not
			// set again here.
			jtblMembro.setModel(new MembroDiretoriaEmpresaTableModel(competenciaAtual));
			jtblMembro.getColumnModel().getColumn(1).setPreferredWidth(350);
			jtblMembro.repaint();

		}

	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// ////////////////////////////// Metodos  /////////////////////////////////////
	// //////////////////////// Provenientes de PnlInner /////////////////////////////
	// //////////////////////////////////////////////////////////////////////////////

	/**
	 * Nao faz nada com estes objetos pois nao tem uso nesta tela
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	/**
	 * Nao faz nada com estes objetos pois nao tem uso nesta tela
	 */
	public void deselectObjectFromTable(String command) {
	}

	/**
	 * Nao faz nada com estes objetos pois nao ha comandos a serem executados
	 */
	public void clearFields() {
	}

	/**
	 * This screen has no editable state to switch, so the request is ignored.
	 */
	public void editableComponents(boolean editable) {
	}

	public void enableComponents(boolean enable) {
	}

	/**
	 * Returns null; this panel supplies no GenericPnlInit.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////
	// //////////////////////////////// Metodos  /////////////////////////////////////
	// ///////////////////////// Referentes a GridBagLayout //////////////////////////
	// //////////////////////////////////////////////////////////////////////////////

	/**
	 * Funcao facilitadora de construcao das paineis que utilizam o GridBagLayout
	 * 
	 * @param gbc
	 * @param gx
	 * @param gy
	 * @param gw
	 * @param gh
	 * @param wx
	 * @param wy
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		// The int weights are widened to double. Fill, anchor and insets are not touched, so
		// callers have to set them after each call when they need to.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Faz um Clear completo nos componentes de interface
	 */
	public void removeAll() {

		// The panel's own children are removed first. Then, for each inner container and
		// component, its listeners are stripped and then its children removed. The getters return
		// the cached instances, which exist because the constructor built them all.
		super.removeAll();

		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlDiretoria());
		SwingUtils.removeAllListeners(getPnlMembro());

		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlDiretoria().removeAll();
		getPnlMembro().removeAll();

		SwingUtils.removeAllListeners(getJtxtIdDiretoria());
		SwingUtils.removeAllListeners(getJtxtIdMembro());

		getJtxtIdDiretoria().removeAll();
		getJtxtIdMembro().removeAll();

		SwingUtils.removeAllListeners(getJbtnAbrirDiretoria());
		SwingUtils.removeAllListeners(getJbtnAbrirMembro());

		getJbtnAbrirDiretoria().removeAll();
		getJbtnAbrirMembro().removeAll();

		// Stripping the table listeners detaches the anonymous selection listeners, which hold
		// references to the models and fields of this panel.
		SwingUtils.removeAllListeners(getJtblDiretoria());
		SwingUtils.removeAllListeners(getJtblMembro());

		getJtblDiretoria().removeAll();
		getJtblMembro().removeAll();

		SwingUtils.removeAllListeners(getScrlPneTblDiretoria());
		SwingUtils.removeAllListeners(getScrlPneTblMembro());

		getScrlPneTblDiretoria().removeAll();
		getScrlPneTblMembro().removeAll();

		// The scroll panes' viewports are emptied as well, which detaches the two tables from
		// their scroll panes.
		getScrlPneTblDiretoria().getViewport().removeAll();
		getScrlPneTblMembro().getViewport().removeAll();

	}

}
