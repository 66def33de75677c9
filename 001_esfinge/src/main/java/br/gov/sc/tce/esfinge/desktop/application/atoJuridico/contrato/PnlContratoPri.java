/*
 * Shows a contract table and a certidão table for one competência year, with a year navigator
 * above the contracts. Contracts load through the inherited addParameter and executeAction, using
 * the year in the navigator's text field. Choosing a contract writes its number and description
 * into the text field and reloads the certidões for that contract's id. The two open buttons pass
 * a Hashtable of the selected objects to a new screen through the owning FrmContratoPri's
 * mudaTela. The navigator's buttons step the year and call populaContratos, which rebuilds the
 * contract model and empties the certidão side.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKContrato;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoContratado.FrmCadCertidaoContratado;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoContratado.model.CertidaoContratadoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato.model.ContratoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlNavegadorCompetencia;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Nearly every component is created lazily by its getter on first call, so the getters also build
 * the panel; fields stay null until then.
 */
public class PnlContratoPri extends PnlInner {

	private static final long serialVersionUID = -9142392318899350446L;

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlContratos = null;

	private JPanel pnlCertidoesdeContratados = null;

	private PnlNavegadorCompetencia pnlNavegadorCompetencia; 
	
	private JTextField jtxtIdContratos = null;

	private JTextField jtxtIdCertidoesdeContratados = null;

	private JButton jbtnAbrirContratos = null;

	private JButton jbtnAbrirCertidoesdeContratados = null;

	private JTableCompetencia jtblContratos = null;

	private JTableCompetencia jtblCertidoesdeContratados = null;

	private JScrollPane scrlPneTblContratos = null;

	private JScrollPane scrlPneTblCertidoesdeContratados = null;

	/**
	 * Holds the contracts last loaded; setting it to null makes getContratoTableModel load again.
	 * Listeners read contracts from it by the table's selected row.
	 */
	private ContratoTableModel contratoTableModel = null;

	/**
	 * Stays null until a contract is first selected, because the certidão table starts with its
	 * own empty model, not this field.
	 */
	private CertidaoContratadoTableModel certidaoContratadoTableModel = null;
	
	/**
	 * Read once in initialize; passed to every table model built here and used as the upper limit
	 * of the navigator's forward button.
	 */
	private long competenciaAtual;

	public PnlContratoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		// Must be set before the tree is built, because the navigator and the table models created
		// during getPnlContent read it.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia(); 
		
		// Building the content runs the whole chain of lazy getters down to getContratoTableModel,
		// so the contract list is loaded while the panel is being constructed.
		this.add(this.getPnlContent(), null);
	}

	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(this.getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// With rows fixed at 1, GridLayout takes its column count from the number of
			// components, so the contract panel alone fills the width and two panels split it in
			// half.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			pnlTabelas.add(this.getPnlContratos());
			// From 2011 on the certidões panel is built but not shown
			if (isMaiorIgual2011()){
				// Called only for its side effect: the certidão fields must be non-null because
				// listeners, limpaCampos and populaTblCertidoesdeContratados use them directly.
				this.getPnlCertidoesdeContratados();
			}else{
				pnlTabelas.add(this.getPnlCertidoesdeContratados());
			}
		}
		return pnlTabelas;
	}

	private JPanel getPnlContratos() {
		// One constraints object is reused for every cell; GridBagLayout copies it on add, but
		// fill and anchor carry over to the next cell unless set again.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlContratos == null) {
			pnlContratos = new JPanel();
			pnlContratos.setLayout(new GridBagLayout());
			pnlContratos.setBorder(SwingUtils
					.getDefaultTitledBorder("PnlContratosPrincipal.1"));
			// Row 0 holds the text field, navigator and button with weighty 20; row 1 is the
			// table, spanning all three columns with weighty 80.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 0, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			this.pnlContratos.add(this.getJtxtIdContratos(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTH;
			this.pnlContratos.add(getPnlNavegadorCompetencia(), gbConstraints);
			// buildConstraints does not touch fill, so this cell keeps NONE from the navigator's
			// cell.
			buildConstraints(gbConstraints, 2, 0, 1, 1, 0, 20);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			this.pnlContratos
					.add(this.getJbtnAbrirContratos(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 3, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			this.pnlContratos.add(this.getScrlPneTblContratos(),
					gbConstraints);
		}
		return pnlContratos;
	}

	public JPanel getPnlCertidoesdeContratados() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlCertidoesdeContratados == null) {
			pnlCertidoesdeContratados = new JPanel();
			pnlCertidoesdeContratados.setLayout(new GridBagLayout());
			pnlCertidoesdeContratados.setBorder(SwingUtils
					.getDefaultTitledBorder("PnlContratosPrincipal.2"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			this.pnlCertidoesdeContratados.add(this
					.getJtxtIdCertidoesdeContratados(), gbConstraints);
			// Weighty 0 here and fill still NONE from the previous cell; the button only anchors
			// to the top right.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			this.pnlCertidoesdeContratados
					.add(this.getJbtnAbrirCertidoesdeContratados(),
							gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			this.pnlCertidoesdeContratados.add(this
					.getScrlPneTblCertidoesdeContratados(), gbConstraints);
		}
		return pnlCertidoesdeContratados;
	}

	public JTextField getJtxtIdContratos() {
		if (jtxtIdContratos == null) {
			jtxtIdContratos = new JTextField();
			jtxtIdContratos.setPreferredSize(new Dimension(130, 20));
			jtxtIdContratos.setEditable(true);
			// Only keyReleased does anything, so the check sees the text after the key has changed
			// it.
			jtxtIdContratos.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {

				}

				public void keyReleased(KeyEvent k) {
					// Acts only when the field has been emptied, e.g. by deleting the whole
					// "number / description" text.
					if (jtxtIdContratos.getText().equals("")
							|| jtxtIdContratos.getText() == null) {
						jtxtIdContratos.requestFocus();
						if (!jtblContratos.getSelectionModel()
								.isSelectionEmpty()) {
							// With single selection, removing the interval from the selected row
							// to itself clears the whole selection. The table listener then sees
							// an empty selection and does nothing, so limpaCampos must empty the
							// certidão side here.
							jtblContratos.removeRowSelectionInterval(
									jtblContratos.getSelectedRow(),
									jtblContratos.getSelectedRow());
							limpaCampos();
						}
					}
				}

				public void keyTyped(KeyEvent k) {

				}
			});
		}
		return jtxtIdContratos;
	}

	public JTextField getJtxtIdCertidoesdeContratados() {
		if (jtxtIdCertidoesdeContratados == null) {
			jtxtIdCertidoesdeContratados = new JTextField();
			jtxtIdCertidoesdeContratados.setPreferredSize(new Dimension(130,
					20));
			jtxtIdCertidoesdeContratados.setEditable(true);
			jtxtIdCertidoesdeContratados.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {

				}

				// Same as the contract field, but clearing the certidão selection leaves the rest
				// of the screen alone.
				public void keyReleased(KeyEvent k) {
					if (jtxtIdCertidoesdeContratados.getText().equals("")
							|| jtxtIdCertidoesdeContratados.getText() == null) {
						jtxtIdCertidoesdeContratados.requestFocus();
						if (!jtblCertidoesdeContratados.getSelectionModel()
								.isSelectionEmpty()) {
							jtblCertidoesdeContratados
									.removeRowSelectionInterval(
											jtblCertidoesdeContratados
													.getSelectedRow(),
											jtblCertidoesdeContratados
													.getSelectedRow());
						}
					}
				}

				public void keyTyped(KeyEvent k) {

				}
			});
		}
		return jtxtIdCertidoesdeContratados;
	}

	public JButton getJbtnAbrirContratos() {
		if (jbtnAbrirContratos == null) {
			jbtnAbrirContratos = new JButton(MessagesApplication
					.getString("PnlContratosPrincipal.0"));
			jbtnAbrirContratos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// When the field is blank or no row is selected, the new screen receives an
					// empty Hashtable with no "Contrato" key.
					Hashtable parametes = new Hashtable();
					Contrato pContrato = null;
					if (jtxtIdContratos.getText().trim().equals("")) {
						pContrato = null;
					} else if (!jtblContratos.getSelectionModel()
							.isSelectionEmpty()) {
						pContrato = contratoTableModel
								.getContrato(jtblContratos
										.getSelectedRow());
						parametes.put("Contrato", pContrato);
					}
					((FrmContratoPri) PnlContratoPri.this.getFrmGeneric())
							.mudaTela(new FrmCadastroContrato(parametes));
				}
			});
		}
		return jbtnAbrirContratos;
	}

	public JButton getJbtnAbrirCertidoesdeContratados() {
		if (jbtnAbrirCertidoesdeContratados == null) {
			jbtnAbrirCertidoesdeContratados = new JButton(MessagesApplication
					.getString("PnlContratosPrincipal.0"));
			jbtnAbrirCertidoesdeContratados
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							Hashtable parameters = new Hashtable();
							// Always sends the contract of the selected contract row under
							// "contrato". This button is enabled by
							// populaTblCertidoesdeContratados, after a contract row is chosen, and
							// disabled by limpaCampos and desativaCampos.
							parameters.put("contrato", contratoTableModel
									.getContrato(jtblContratos
											.getSelectedRow()));
							// The certidão is added only when its field is not blank and one of
							// its rows is selected; otherwise only the contract is sent.
							if (!jtxtIdCertidoesdeContratados.getText().trim()
									.equals("")
									&& !jtblCertidoesdeContratados
											.getSelectionModel()
											.isSelectionEmpty()) {
								parameters.put("certidaoContratado",
										certidaoContratadoTableModel
												.getCertidaoContratado(jtblCertidoesdeContratados
														.getSelectedRow()));
							}
							((FrmContratoPri) PnlContratoPri.this.getFrmGeneric()).mudaTela(new FrmCadCertidaoContratado(parameters));
						}
					});
		}
		return jbtnAbrirCertidoesdeContratados;
	}

	private JScrollPane getScrlPneTblContratos() {
		if (scrlPneTblContratos == null) {
			scrlPneTblContratos = new JScrollPane();
			scrlPneTblContratos.setViewportView(this.getJtblContratos());
			scrlPneTblContratos.setPreferredSize(new Dimension(367, 280));
		}
		return scrlPneTblContratos;
	}

	private JScrollPane getScrlPneTblCertidoesdeContratados() {
		if (scrlPneTblCertidoesdeContratados == null) {
			scrlPneTblCertidoesdeContratados = new JScrollPane();
			scrlPneTblCertidoesdeContratados
					.setViewportView(this.getJtblCertidoesdeContratados());
			scrlPneTblCertidoesdeContratados.setPreferredSize(new Dimension(
					367, 280));
		}
		return scrlPneTblCertidoesdeContratados;
	}

	/**
	 * Returns the cached model until the field is set to null. A load failure reported as
	 * SfingeScreenException gives an empty model instead of an error.
	 */
	private ContratoTableModel getContratoTableModel() {
		if (contratoTableModel == null) {
			try {
				// The year comes from the navigator's text, not from competenciaAtual, so after
				// the year is stepped the reload follows the year on screen. The parameter is set
				// before the action that returns the list is run.
				super.addParameter("competencia", new Integer(getPnlNavegadorCompetencia().getJtxtAno().getText()));
				List lstContrato = ((RetornoOKContrato) super.executeAction("PRI_LIST_CONTRATO_P")).getLstContrato();
				contratoTableModel = new ContratoTableModel(lstContrato, competenciaAtual);
			} catch (SfingeScreenException e) {
				contratoTableModel = new ContratoTableModel(competenciaAtual);
			}
		}
		return contratoTableModel;
	}

	private CertidaoContratadoTableModel getCertidaoContratadoTableModel() {
		if (certidaoContratadoTableModel == null) {
			try {
				// Needs a selected contract row; it is reached through
				// populaTblCertidoesdeContratados, which the contract listener calls only when the
				// selection is not empty.
				super.addParameter("idContrato", contratoTableModel.getContrato(jtblContratos.getSelectedRow()).getId());
				List lstCertidaoContratado = ((RetornoOKCertidaoContratado) super.executeAction("PRI_LIST_CERTIDAO_CONTRATADO_P")).getLstCertidaoContratado();
				certidaoContratadoTableModel = new CertidaoContratadoTableModel(lstCertidaoContratado, competenciaAtual);
			} catch (SfingeScreenException e) {
				certidaoContratadoTableModel = new CertidaoContratadoTableModel(competenciaAtual);
			}
		}
		return certidaoContratadoTableModel;
	}

	public JTableCompetencia getJtblContratos() {
		if (jtblContratos == null) {
			jtblContratos = new JTableCompetencia(getContratoTableModel());
			jtblContratos.getColumnModel().getColumn(0).setPreferredWidth(180);
			jtblContratos.getColumnModel().getColumn(1).setPreferredWidth(320);
			// Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the only
			// selected row.
			jtblContratos.setSelectionMode(0);
			jtblContratos.repaint();
			jtblContratos.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							// Only settled events are handled, so the text fields and the
							// certidão table refresh once per selection change, whether made with
							// the mouse or the keyboard.
							if (!e.getValueIsAdjusting()) {
								if (!jtblContratos.getSelectionModel()
										.isSelectionEmpty()) {
									String nrContrato = contratoTableModel
											.getContrato(jtblContratos
													.getSelectedRow())
											.getNumeroContrato();
									String nrDescObj = contratoTableModel
											.getContrato(jtblContratos
													.getSelectedRow())
											.getDescricaoObjetivo();
									// A contract numbered "15" with description "Limpeza" shows as
									// "15 / Limpeza"; a null number or description shows as
									// "null".
									jtxtIdContratos.setText(new StringBuffer(
											String.valueOf(nrContrato)).append(
											" / ").append(nrDescObj)
											.toString());
									// Puts the caret at position 0, so a text longer than the
									// field is shown from its start.
									jtxtIdContratos.select(0, 0);
									populaTblCertidoesdeContratados();
								}
							}
						}
					});
		}
		return jtblContratos;
	}

	public JTableCompetencia getJtblCertidoesdeContratados() {
		if (jtblCertidoesdeContratados == null) {
			// A fresh empty model, not certidaoContratadoTableModel, so the table exists before
			// any contract is chosen.
			jtblCertidoesdeContratados = new JTableCompetencia(
					new CertidaoContratadoTableModel(competenciaAtual));
			jtblCertidoesdeContratados.getColumnModel()
					.getColumn(0).setPreferredWidth(250);
			jtblCertidoesdeContratados.getColumnModel()
					.getColumn(1).setPreferredWidth(250);
			jtblCertidoesdeContratados.setSelectionMode(0);
			jtblCertidoesdeContratados.repaint();
			jtblCertidoesdeContratados.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							// Same settled-only rule as the contract table: a selection made with
							// the mouse or the keyboard fills the text field.
							if (!e.getValueIsAdjusting()) {
								if (!jtblCertidoesdeContratados.getSelectionModel().isSelectionEmpty()) {
									// Reads from the certidaoContratadoTableModel field; the table
									// only gets rows after populaTblCertidoesdeContratados has set
									// that field and the table's model together.
									jtxtIdCertidoesdeContratados
											.setText(certidaoContratadoTableModel
													.getCertidaoContratado(jtblCertidoesdeContratados
															.getSelectedRow())
													.getNumeroCertidao());
								}
							}
						}
					});
		}
		return jtblCertidoesdeContratados;
	}

	public void populaTblCertidoesdeContratados() {
		// Nulling the field makes the getter load again for the contract selected now.
		certidaoContratadoTableModel = null;
		// Clearing first fires the selection listener with an empty selection, which it ignores,
		// so the old certidão number is not written back.
		jtblCertidoesdeContratados.clearSelection();
		TableSorter sorter = new TableSorter(getCertidaoContratadoTableModel());
		jtxtIdCertidoesdeContratados.setText("");
		jtxtIdCertidoesdeContratados.setEnabled(true);
		jtblCertidoesdeContratados.setEnabled(true);
		jbtnAbrirCertidoesdeContratados.setEnabled(true);
		// Setting a new model makes a standard JTable rebuild its columns, so the widths set at
		// creation are lost and have to be set again below.
		jtblCertidoesdeContratados.setModel(sorter);
		jtblCertidoesdeContratados.getColumnModel().getColumn(0)
				.setPreferredWidth(250);
		jtblCertidoesdeContratados.getColumnModel().getColumn(1)
				.setPreferredWidth(250);
		jtblCertidoesdeContratados.setSelectionMode(0);
		jtblCertidoesdeContratados.repaint();
	}

	public void populaTblContratos() {
		contratoTableModel = null;
		jtblContratos.clearSelection();
		// Same steps as for the certidões: null the cache, clear the selection, reload and wrap
		// the model in a TableSorter before swapping it in.
		TableSorter sorter = new TableSorter(getContratoTableModel());
		jtxtIdContratos.setText("");
		jtxtIdContratos.setEnabled(true);
		jtblContratos.setEnabled(true);
		jbtnAbrirContratos.setEnabled(true);
		jtblContratos.setModel(sorter);
		jtblContratos.getColumnModel().getColumn(0).setPreferredWidth(180);
		jtblContratos.getColumnModel().getColumn(1).setPreferredWidth(320);
		jtblContratos.setSelectionMode(0);
		jtblContratos.repaint();
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	@Override
	public void clearFields() {
	}

	/**
	 * The certidão side starts empty and disabled until a contract is selected.
	 */
	public void postInitialize() {
		desativaCampos();
	}

	public void desativaCampos() {
		jtxtIdCertidoesdeContratados.setEnabled(false);
		jbtnAbrirCertidoesdeContratados.setEnabled(false);
		jtblCertidoesdeContratados.setEnabled(false);
		if (jtblCertidoesdeContratados != null) {
			jtblCertidoesdeContratados
					.setModel(new CertidaoContratadoTableModel(competenciaAtual));
			jtblCertidoesdeContratados.getColumnModel().getColumn(0)
					.setPreferredWidth(250);
			jtblCertidoesdeContratados.getColumnModel().getColumn(1)
					.setPreferredWidth(250);
			jtblCertidoesdeContratados.repaint();
		}
	}

	@Override
	public void enableComponents(boolean b) {
	}

	@Override
	public void editableComponents(boolean b) {
	}

	@Override
	public void recieveObjectFromTable(IListTableObject oIListTableObject,
			String stControl) {
	}

	@Override
	public void deselectObjectFromTable(String stControl) {
	}

	/**
	 * Sets only grid position, span and weights; fill, anchor and insets keep whatever the caller
	 * set before. The int weights widen to double.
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
	 * Empties and disables the certidão side; used when the contract field is cleared or the year
	 * changes.
	 */
	public void limpaCampos() {
		// Only the table's model is replaced; the certidaoContratadoTableModel field keeps its
		// last value until populaTblCertidoesdeContratados nulls it.
		jtxtIdCertidoesdeContratados.setText("");
		jtxtIdCertidoesdeContratados.setEnabled(false);
		jtblCertidoesdeContratados.setEnabled(false);
		jbtnAbrirCertidoesdeContratados.setEnabled(false);
		if (jtblCertidoesdeContratados != null) {
			jtblCertidoesdeContratados
					.setModel(new CertidaoContratadoTableModel(competenciaAtual));
			jtblCertidoesdeContratados.getColumnModel().getColumn(0)
					.setPreferredWidth(250);
			jtblCertidoesdeContratados.getColumnModel().getColumn(1)
					.setPreferredWidth(250);
			jtblCertidoesdeContratados.repaint();
		}
	}

	@Override
	public void removeAll() {
		// Each getter returns the instance built during initialize, so these calls reach the live
		// components rather than creating new ones; listeners and children are stripped from every
		// panel, field, button, table and scroll pane.
		super.removeAll();
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlContratos());
		SwingUtils.removeAllListeners(getPnlCertidoesdeContratados());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlContratos().removeAll();
		getPnlCertidoesdeContratados().removeAll();
		SwingUtils.removeAllListeners(getJtxtIdContratos());
		SwingUtils.removeAllListeners(getJtxtIdCertidoesdeContratados());
		getJtxtIdContratos().removeAll();
		getJtxtIdCertidoesdeContratados().removeAll();
		SwingUtils.removeAllListeners(getJbtnAbrirContratos());
		SwingUtils.removeAllListeners(getJbtnAbrirCertidoesdeContratados());
		getJbtnAbrirContratos().removeAll();
		getJbtnAbrirCertidoesdeContratados().removeAll();
		SwingUtils.removeAllListeners(getJtblContratos());
		SwingUtils.removeAllListeners(getJtblCertidoesdeContratados());
		getJtblContratos().removeAll();
		getJtblCertidoesdeContratados().removeAll();
		SwingUtils.removeAllListeners(getScrlPneTblContratos());
		SwingUtils.removeAllListeners(getScrlPneTblCertidoesdeContratados());
		getScrlPneTblContratos().removeAll();
		getScrlPneTblCertidoesdeContratados().removeAll();
		// Emptying the viewports detaches the tables from their scroll panes.
		getScrlPneTblContratos().getViewport().removeAll();
		getScrlPneTblCertidoesdeContratados().getViewport().removeAll();
	}
		
	public PnlNavegadorCompetencia getPnlNavegadorCompetencia() {
		if (pnlNavegadorCompetencia == null){
			// The navigator gets competenciaAtual, so initialize must have set it before this
			// getter first runs.
			pnlNavegadorCompetencia = new PnlNavegadorCompetencia(getCompetenciaAtual(), this); 
			
			pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					// Steps back from the year now in the text field and writes the result back,
					// so getContratoTableModel will read the new year.
					int competencia = Util.getCompetenciaAterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					
					// Back is disabled once the year reaches or passes the navigator's first
					// competência; forward is always re-enabled, since a later year now exists.
					if (competencia <= pnlNavegadorCompetencia.getPrimeiraCompetencia().getNumeroCompetencia()){
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(false);
					}else{
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					}
					pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					populaContratos();
				}
			});
			
			pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					// Steps forward from the year in the text field and writes it back before
					// reloading.
					int competencia = Util.getCompetenciaPosterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					
					// Forward is disabled only when the new year equals competenciaAtual, cast to
					// int; back is always re-enabled after a step forward.
					if (competencia == (int) getCompetenciaAtual()){
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(false);
					}else{
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					}
					pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					populaContratos();
				}
			});
		}
		return pnlNavegadorCompetencia;
	}

	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public void setCompetenciaAtual(long competenciaAtual) {
		this.competenciaAtual = competenciaAtual;
	}
	
	/**
	 * Reloads contracts for the year now in the navigator and resets both text fields.
	 */
	public void populaContratos() {
		this.contratoTableModel = null;
		// Clearing the selection before swapping the model makes the selection listener see an
		// empty selection, so it neither writes the text field nor loads certidões.
		this.getJtblContratos().clearSelection(); 
		// Unlike populaTblContratos, the model is set directly without a TableSorter, and column
		// widths are not set again.
		this.getJtblContratos().setModel(this.getContratoTableModel());
		this.getJtxtIdContratos().setText("");
		// The certidão model is cleared, not reloaded, and the certidão side is emptied and
		// disabled until a contract is chosen again.
		if (this.certidaoContratadoTableModel != null) {
			this.certidaoContratadoTableModel.clear();
		}
		limpaCampos();
		this.getJtxtIdCertidoesdeContratados().setText("");
	}	
}
