/*
 * Shows the empenhos of one competência year and, as the user selects rows, loads the estornos,
 * reforços and subempenhos of the selected empenho and the estornos of the selected subempenho,
 * each list fetched through the superclass's addParameter and executeAction pair. Control flows
 * top-down: the navigator buttons call populaTblEmpenho, an empenho selection refills the estorno
 * and reforço tables and, for some empenho types, the subempenho table, and a subempenho selection
 * refills its estorno table. Every dependent model getter reads the parent table's selected row to
 * build its query parameter, so the parent selection must be settled before a child list is
 * loaded. Each "abrir" button packs the selected beans into a Hashtable and asks the owning
 * FrmEmpenhoSubempenhoPri to switch to the matching registration form. Components and models are
 * created lazily by getters and kept in fields that the listeners read directly.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EstornoEmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EstornoSubempenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.ReforcoEmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.SubempenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.FrmCadEmpenhos;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoEmpenho.FrmCadEstornoEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoSubEmpenho.FrmCadEstornoSubEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.reforcoEmpenho.FrmCadReforcoEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.subempenho.FrmCadSubempenho;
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
import java.util.ArrayList;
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

public class PnlEmpenhoSubempenhoPri extends PnlInner {

	/**
	 * Grid that holds the four fixed sections plus, when showReforco() holds, the reforço section.
	 */
	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlEmpenho = null;

	private JPanel pnlEstornoEmpenho = null;
	
	/**
	 * Built on every run, even when the reforço section is not placed on screen, because listeners
	 * and populaTblEmpenho use its field, table and button directly.
	 */
	private JPanel pnlReforcoEmpenho;

	private JPanel pnlSubempenho = null;

	private JPanel pnlEstornoSubempenho = null;

	/**
	 * Navigator whose year text field is the "competencia" parameter for every empenho reload.
	 */
	private PnlNavegadorCompetencia pnlNavegadorCompetencia;

	/**
	 * Shows the number of the selected empenho; the open button treats a blank value as a request
	 * for a new record.
	 */
	private JTextField jtxtEmpenho = null;

	private JTextField jtxtEstornoEmpenho = null;
	
	private JTextField jtxtReforcoEmpenho;

	private JTextField jtxtSubempenho = null;

	private JTextField jtxtEstornoSubempenho = null;

	private JButton jbtnAbrirEmpenho = null;

	private JButton jbtnAbrirEstornoEmpenho = null;
	
	private JButton jbtnAbrirReforco;

	private JButton jbtnAbrirSubempenho = null;

	private JButton jbtnAbrirEstornoSubempenho = null;

	private JTableCompetencia jtblEmpenho = null;

	private JTableCompetencia jtblEstornoEmpenho = null;
	
	private JTableCompetencia jtblReforcoEmpenho;

	private JTableCompetencia jtblSubempenho = null;

	private JTableCompetencia jtblEstornoSubempenho = null;

	private JScrollPane scrlPneTblEmpenho = null;

	private JScrollPane scrlPneTblEstornoEmpenho = null;

	private JScrollPane scrlPneTblSubempenho = null;

	private JScrollPane scrlPneTblEstornoSubempenho = null;
	
	private JScrollPane scrlPneTblReforcoEmpenho;

	/**
	 * Replaced on each reload; the listeners and buttons read this field, so they always see the
	 * most recent list.
	 */
	private EmpenhoTableModel empenhoTableModel = null;

	private EstornoEmpenhoTableModel estornoEmpenhoTableModel = null;

	/**
	 * Cached until populaTblSubempenho or verificaAlteracao replaces it; the subempenho listener
	 * reads rows from it.
	 */
	private SubempenhoTableModel subempenhoTableModel = null;

	private EstornoSubempenhoTableModel estornoSubempenhoTableModel = null;
	
	/**
	 * Overwritten by every call to getReforcoEmpenhoTableModel, which never reuses it.
	 */
	private ReforcoEmpenhoTableModel reforcoEmpenhoTableModel;

	/**
	 * Number of the released competência, read once at startup; it caps forward navigation and is
	 * the reference for the year checks that lock editing.
	 */
	private long competenciaAtual;

	/**
	 * This method initializes
	 * 
	 * @param frmGeneric
	 * 
	 */
	public PnlEmpenhoSubempenhoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// Runs after super(frmGeneric) so the released competência from the superclass is
		// available when the layout is built.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Must be set before the content is built: the navigator and all table models are created
		// with this value during getPnlContent.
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
			// Building the content cascades through the lazy getters, which creates every table
			// and runs the first empenho query.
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
			
			// A 3x2 grid leaves a fifth and sixth cell for the reforço section; 2x2 fits only the
			// four fixed sections.
			if(showReforco()) {
				pnlTabelas.setLayout(new GridLayout(3, 2));
			} else {
				pnlTabelas.setLayout(new GridLayout(2, 2));
			}

			// Order of adding sets the grid cells: empenho and its estornos on the first row,
			// subempenho and its estornos on the second.
			pnlTabelas.add(getPnlEmpenho());
			pnlTabelas.add(getPnlEstornoEmpenho());
			pnlTabelas.add(getPnlSubempenho());
			pnlTabelas.add(getPnlEstornoSubempenho());
			
			// Called outside the condition so the reforço components always exist, whether or not
			// the section is shown.
			JPanel painelReforco = getPnlReforcoEmpenho();
			
			if(showReforco()) {
				pnlTabelas.add(painelReforco);
			}
		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlEmpenho
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlEmpenho() {
		// One constraints object is reused for every cell; buildConstraints resets position, span
		// and weights, while fill and anchor are set again each time.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEmpenho == null) {
			pnlEmpenho = new JPanel();
			pnlEmpenho.setLayout(new GridBagLayout());
			pnlEmpenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlEmpenhoSubempenhoPri.1")); //$NON-NLS-1$

			// Row 0 holds the field at the left, the navigator in the middle with weightx 50 so it
			// takes the spare width, and the button at the right.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 0, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlEmpenho.add(getJtxtEmpenho(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTH;
			pnlEmpenho.add(getPnlNavegadorCompetencia(), gbConstraints);
			
			buildConstraints(gbConstraints, 2, 0, 1, 1, 0, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlEmpenho.add(getJbtnAbrirEmpenho(), gbConstraints);
			// Row 1 spans all three header columns and takes weighty 80, so the table gets most of
			// the section's height.
			buildConstraints(gbConstraints, 0, 1, 3, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEmpenho.add(getScrlPneTblEmpenho(), gbConstraints);
		}
		return pnlEmpenho;
	}

	/**
	 * This method initializes pnlEstornoEmpenho
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlEstornoEmpenho() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEstornoEmpenho == null) {
			pnlEstornoEmpenho = new JPanel();
			pnlEstornoEmpenho.setLayout(new GridBagLayout());
			pnlEstornoEmpenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlEmpenhoSubempenhoPri.2")); //$NON-NLS-1$

			// Two header columns of equal weight, then the table spanning both on row 1; the
			// subempenho and reforço sections use the same layout.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlEstornoEmpenho.add(getJtxtEstornoEmpenho(), gbConstraints);
			
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlEstornoEmpenho.add(getJbtnAbrirEstornoEmpenho(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEstornoEmpenho.add(getScrlPneTblEstornoEmpenho(), gbConstraints);
		}
		return pnlEstornoEmpenho;
	}

	/**
	 * This method initializes pnlSubempenho
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlSubempenho() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlSubempenho == null) {
			pnlSubempenho = new JPanel();
			pnlSubempenho.setLayout(new GridBagLayout());
			pnlSubempenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlEmpenhoSubempenhoPri.3")); //$NON-NLS-1$

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlSubempenho.add(getJtxtSubempenho(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlSubempenho.add(getJbtnAbrirSubempenho(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlSubempenho.add(getScrlPneTblSubempenho(), gbConstraints);
		}
		return pnlSubempenho;
	}

	/**
	 * This method initializes pnlEstornoSubempenho
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlEstornoSubempenho() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEstornoSubempenho == null) {
			pnlEstornoSubempenho = new JPanel();
			pnlEstornoSubempenho.setLayout(new GridBagLayout());
			pnlEstornoSubempenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlEmpenhoSubempenhoPri.4")); //$NON-NLS-1$

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlEstornoSubempenho.add(getJtxtEstornoSubempenho(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlEstornoSubempenho.add(getJbtnAbrirEstornoSubempenho(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEstornoSubempenho.add(getScrlPneTblEstornoSubempenho(), gbConstraints);
		}
		return pnlEstornoSubempenho;
	}

	/**
	 * This method initializes jtxtEmpenho
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtEmpenho() {
		if (jtxtEmpenho == null) {
			jtxtEmpenho = new JTextField();
			// With fill NONE the field keeps this preferred size of 120x20 inside the
			// GridBagLayout.
			jtxtEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtEmpenho.setEditable(true);
		}
		return jtxtEmpenho;
	}

	/**
	 * This method initializes jtxtEstornoEmpenho
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtEstornoEmpenho() {
		if (jtxtEstornoEmpenho == null) {
			jtxtEstornoEmpenho = new JTextField();
			jtxtEstornoEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtEstornoEmpenho.setEditable(true);
		}
		return jtxtEstornoEmpenho;
	}

	/**
	 * This method initializes jtxtSubempenho
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtSubempenho() {
		if (jtxtSubempenho == null) {
			jtxtSubempenho = new JTextField();
			jtxtSubempenho.setPreferredSize(new Dimension(120, 20));
			jtxtSubempenho.setEditable(true);
		}
		return jtxtSubempenho;
	}

	/**
	 * This method initializes jtxtEstornoSubempenho
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtEstornoSubempenho() {
		if (jtxtEstornoSubempenho == null) {
			jtxtEstornoSubempenho = new JTextField();
			jtxtEstornoSubempenho.setPreferredSize(new Dimension(120, 20));
			jtxtEstornoSubempenho.setEditable(true);
		}
		return jtxtEstornoSubempenho;
	}

	/**
	 * This method initializes jbtnAbrirEmpenho
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirEmpenho() {
		if (jbtnAbrirEmpenho == null) {
			// All open buttons share the same caption key PnlEmpenhoSubempenhoPri.0.
			jbtnAbrirEmpenho = new JButton(MessagesApplication.getString("PnlEmpenhoSubempenhoPri.0")); //$NON-NLS-1$
			jbtnAbrirEmpenho.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					Empenho empenho = null;

					// A blank field sends an empty Hashtable, opening the form without an empenho;
					// text without a selected row also sends nothing.
					if (jtxtEmpenho.getText().trim().equals("")) { //$NON-NLS-1$
						empenho = null;

					} else if (!jtblEmpenho.getSelectionModel().isSelectionEmpty()) {
						empenho = empenhoTableModel.getEmpenho(jtblEmpenho.getSelectedRow());

						// Key is "Empenho" with a capital E, unlike the lower-case "empenho" key
						// the other buttons send.
						params.put("Empenho", empenho);

					}

					((FrmEmpenhoSubempenhoPri) PnlEmpenhoSubempenhoPri.super.getFrmGeneric())
							.mudaTela(new FrmCadEmpenhos(params));
				}
			});
		}
		return jbtnAbrirEmpenho;
	}

	/**
	 * This method initializes jbtnAbrirEstornoEmpenho
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirEstornoEmpenho() {
		if (jbtnAbrirEstornoEmpenho == null) {
			jbtnAbrirEstornoEmpenho = new JButton(MessagesApplication.getString("PnlEmpenhoSubempenhoPri.0")); //$NON-NLS-1$
			jbtnAbrirEstornoEmpenho.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					// Nothing happens until the empenho model exists; the parent empenho always
					// comes from the empenho table's selected row.
					if (empenhoTableModel != null) {
						params.put("empenho", empenhoTableModel
								.getEmpenho(getJtblEmpenho().getSelectedRow()));

						// The estorno bean is passed only with both a selected row and a non-blank
						// field, so blanking the field turns the action into a new estorno for the
						// same empenho.
						if (!getJtblEstornoEmpenho().getSelectionModel().isSelectionEmpty()
								&& !getJtxtEstornoEmpenho().getText().trim().equals("")) { //$NON-NLS-1$
							params.put("estornoEmpenho", getEstornoEmpenhoTableModel()
									.getEstornoEmpenho(getJtblEstornoEmpenho().getSelectedRow()));
						}
						((FrmEmpenhoSubempenhoPri) getFrmGeneric())
								.mudaTela(new FrmCadEstornoEmpenho(params));
					}
				}
			});
		}
		return jbtnAbrirEstornoEmpenho;
	}

	/**
	 * This method initializes jbtnAbrirSubempenho
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirSubempenho() {
		if (jbtnAbrirSubempenho == null) {
			jbtnAbrirSubempenho = new JButton(MessagesApplication.getString("PnlEmpenhoSubempenhoPri.0")); //$NON-NLS-1$
			jbtnAbrirSubempenho.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					// Same pattern as the estorno button: the parent empenho always, the
					// subempenho only with a selected row and non-blank field.
					if (empenhoTableModel != null) {
						params.put("empenho", empenhoTableModel
								.getEmpenho(getJtblEmpenho().getSelectedRow()));

						if (!getJtblSubempenho().getSelectionModel().isSelectionEmpty()
								&& !getJtxtSubempenho().getText().trim().equals("")) { //$NON-NLS-1$
							params.put("subempenho", getSubempenhoTableModel()
									.getSubempenho(getJtblSubempenho().getSelectedRow()));
						}
						((FrmEmpenhoSubempenhoPri) getFrmGeneric())
								.mudaTela(new FrmCadSubempenho(params));
					}
				}
			});
		}
		return jbtnAbrirSubempenho;
	}

	/**
	 * This method initializes jbtnAbrirEstornoSubempenho
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirEstornoSubempenho() {
		if (jbtnAbrirEstornoSubempenho == null) {
			jbtnAbrirEstornoSubempenho = new JButton(MessagesApplication.getString("PnlEmpenhoSubempenhoPri.0")); //$NON-NLS-1$
			jbtnAbrirEstornoSubempenho.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					// The parent subempenho is read from the subempenho table's selection; this
					// button is enabled only by a subempenho selection or a non-empty estorno
					// list.
					params.put("subempenho", getSubempenhoTableModel()
							.getSubempenho(getJtblSubempenho().getSelectedRow()));

					// As with the other sections, blanking the field opens the form for a new
					// estorno of the selected subempenho.
					if (!getJtblEstornoSubempenho().getSelectionModel().isSelectionEmpty()
							&& !getJtxtEstornoSubempenho().getText().trim().equals("")) { //$NON-NLS-1$
						params.put("estornoSubempenho", getEstornoSubempenhoTableModel()
								.getEstornoSubempenho(getJtblEstornoSubempenho().getSelectedRow()));
					}
					((FrmEmpenhoSubempenhoPri) getFrmGeneric())
							.mudaTela(new FrmCadEstornoSubEmpenho(params));
				}
			});
		}
		return jbtnAbrirEstornoSubempenho;
	}

	private JScrollPane getScrlPneTblEmpenho() {
		if (scrlPneTblEmpenho == null) {
			scrlPneTblEmpenho = new JScrollPane();
			scrlPneTblEmpenho.setViewportView(getJtblEmpenho());
			// Preferred size 367x100 sets each table's starting area; the BOTH fill lets it grow
			// with the section.
			scrlPneTblEmpenho.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEmpenho;
	}

	private JScrollPane getScrlPneTblEstornoEmpenho() {
		if (scrlPneTblEstornoEmpenho == null) {
			scrlPneTblEstornoEmpenho = new JScrollPane();
			scrlPneTblEstornoEmpenho.setViewportView(getJtblEstornoEmpenho());
			scrlPneTblEstornoEmpenho.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEstornoEmpenho;
	}

	private JScrollPane getScrlPneTblSubempenho() {
		if (scrlPneTblSubempenho == null) {
			scrlPneTblSubempenho = new JScrollPane();
			scrlPneTblSubempenho.setViewportView(getJtblSubempenho());
			scrlPneTblSubempenho.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblSubempenho;
	}

	private JScrollPane getScrlPneTblEstornoSubempenho() {
		if (scrlPneTblEstornoSubempenho == null) {
			scrlPneTblEstornoSubempenho = new JScrollPane();
			scrlPneTblEstornoSubempenho.setViewportView(getJtblEstornoSubempenho());
			scrlPneTblEstornoSubempenho.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEstornoSubempenho;
	}

	/**
	 * Not cached: each call queries PRI_LIST_EMPENHO for the year typed in the navigator and
	 * replaces the field. Non-numeric text makes new Integer throw NumberFormatException, which is
	 * not caught here.
	 */
	private EmpenhoTableModel getEmpenhoTableModel() {
		try {
			super.addParameter("competencia", new Integer(getPnlNavegadorCompetencia().getJtxtAno().getText()));
			List lstEmpenho = ((RetornoOKEmpenho) super.executeAction("PRI_LIST_EMPENHO")).getLstEmpenho();
			// An empty result is handed to the model as null rather than as an empty list.
			if (lstEmpenho.size() == 0) {
				empenhoTableModel = new EmpenhoTableModel(null,competenciaAtual);

			} else {
				empenhoTableModel = new EmpenhoTableModel(lstEmpenho,competenciaAtual);

			}

		} catch (SfingeScreenException e) {
			// On a backend error the model is built from the competência alone, so the table still
			// has a model to show.
			empenhoTableModel = new EmpenhoTableModel(competenciaAtual);
		}

		return empenhoTableModel;
	}

	/**
	 * Cached: the stored model is returned until populaTblEstornoEmpenho sets the field to null to
	 * force a new query.
	 */
	private EstornoEmpenhoTableModel getEstornoEmpenhoTableModel() {
		if (estornoEmpenhoTableModel == null) {
			try {
				// idEmpenho is added only when a row is selected and holds a bean; otherwise the
				// action runs without that parameter being set here.
				int row = jtblEmpenho.getSelectedRow();
				if (row >= 0 && empenhoTableModel.getEmpenho(row) != null)
					super.addParameter("idEmpenho", empenhoTableModel.getEmpenho(row).getId());
				List lstEstornoEmpenho = ((RetornoOKEstornoEmpenho) super
						.executeAction("PRI_LIST_ESTORNO_EMPENHO")).getLstEstornoEmpenho();

				if (lstEstornoEmpenho.size() == 0) {
					estornoEmpenhoTableModel = new EstornoEmpenhoTableModel(null,competenciaAtual);
				} else {
					estornoEmpenhoTableModel = new EstornoEmpenhoTableModel(lstEstornoEmpenho,competenciaAtual);
					// A non-empty list clears the field and re-enables the controls that
					// desativaCampos turned off.
					jtxtEstornoEmpenho.setText("");
					jtxtEstornoEmpenho.setEnabled(true);
					jtblEstornoEmpenho.setEnabled(true);
					jbtnAbrirEstornoEmpenho.setEnabled(true);
				}
			} catch (SfingeScreenException e) {
				estornoEmpenhoTableModel = new EstornoEmpenhoTableModel(competenciaAtual);
			}
		}
		return estornoEmpenhoTableModel;
	}
	
	/**
	 * Unlike its siblings this getter never returns a stored model; every call either queries or
	 * builds an empty one.
	 */
	private ReforcoEmpenhoTableModel getReforcoEmpenhoTableModel() {
			try {
				List lista;
				int row = jtblEmpenho.getSelectedRow();
				// isRowSelected guards against a stale index; with no real selection no query is
				// made and an empty list results.
				if (row >= 0 && empenhoTableModel.getEmpenho(row) != null && jtblEmpenho.isRowSelected(row)) {
					super.addParameter("idEmpenho", empenhoTableModel.getEmpenho(row).getId());
					
					lista = ((RetornoOKReforcoEmpenho) super.executeAction("PRI_LIST_REFORCO_EMPENHO"))
							.getLstReforcoEmpenho();
				} else {
					lista = new ArrayList();
				}
				
				if (lista.size() == 0) {
					reforcoEmpenhoTableModel = new ReforcoEmpenhoTableModel(null, competenciaAtual);
				} else {
					// Same re-enabling as the estorno getter, but only when the query returned
					// rows.
					reforcoEmpenhoTableModel = new ReforcoEmpenhoTableModel(lista, competenciaAtual);
					jtxtReforcoEmpenho.setText("");
					jtxtReforcoEmpenho.setEnabled(true);
					jtblReforcoEmpenho.setEnabled(true);
					jbtnAbrirReforco.setEnabled(true);
				}
			} catch (SfingeScreenException e) {
				reforcoEmpenhoTableModel = new ReforcoEmpenhoTableModel(competenciaAtual);
			}
		return reforcoEmpenhoTableModel;
	}

	/**
	 * Cached like the estorno getter; populaTblSubempenho nulls the field to force a fresh query
	 * for the current empenho.
	 */
	private SubempenhoTableModel getSubempenhoTableModel() {
		if (subempenhoTableModel == null) {
			try {
				int row = jtblEmpenho.getSelectedRow();
				if (row >= 0 && empenhoTableModel.getEmpenho(row) != null)
					super.addParameter("idEmpenho", empenhoTableModel.getEmpenho(row).getId());
				List lstSubempenho = ((RetornoOKSubempenho) super.executeAction("PRI_LIST_SUBEMPENHO"))
						.getLstSubempenho();
				if (lstSubempenho.size() == 0) {
					subempenhoTableModel = new SubempenhoTableModel(null,competenciaAtual);
				} else {
					subempenhoTableModel = new SubempenhoTableModel(lstSubempenho,competenciaAtual);
					jtxtSubempenho.setText("");
					jtxtSubempenho.setEnabled(true);
					jtblSubempenho.setEnabled(true);
					jbtnAbrirSubempenho.setEnabled(true);
				}
			} catch (SfingeScreenException e) {
				subempenhoTableModel = new SubempenhoTableModel(competenciaAtual);
			}
		}
		return subempenhoTableModel;
	}

	private EstornoSubempenhoTableModel getEstornoSubempenhoTableModel() {
		if (estornoSubempenhoTableModel == null) {
			try {
				// No selected subempenho (-1) gives an empty model without any backend call.
				if (jtblSubempenho.getJTableSelectedRow() == -1) {
					estornoSubempenhoTableModel = new EstornoSubempenhoTableModel(null,competenciaAtual);
				} else {
					// The id comes from the stored subempenho model at the table's selected row,
					// so the subempenho table must have been filled first.
					super.addParameter("idSubempenho",subempenhoTableModel.getSubempenho(
							jtblSubempenho.getSelectedRow()).getId());
					List lstEstornoSubempenho = ((RetornoOKEstornoSubempenho) super
							.executeAction("PRI_LIST_ESTORNO_SUBEMPENHO")).getLstEstornoSubempenho();
					if (lstEstornoSubempenho.size() == 0) {
						estornoSubempenhoTableModel = new EstornoSubempenhoTableModel(null,competenciaAtual);
						// An empty estorno list leaves the field disabled, so the user cannot type
						// an estorno number for it.
						jtxtEstornoSubempenho.setEnabled(false);
					} else {
						estornoSubempenhoTableModel = new EstornoSubempenhoTableModel(
								lstEstornoSubempenho,competenciaAtual);
						jtxtEstornoSubempenho.setText("");
						jtblEstornoSubempenho.setEnabled(true);
						jbtnAbrirEstornoSubempenho.setEnabled(true);
					}
				}
			} catch (SfingeScreenException e) {
				estornoSubempenhoTableModel = new EstornoSubempenhoTableModel(competenciaAtual);
			}
		}

		return estornoSubempenhoTableModel;
	}

	/**
	 * First access builds the table from the first empenho query, which uses the navigator's year.
	 */
	public JTableCompetencia getJtblEmpenho() {
		if (jtblEmpenho == null) {
			if (empenhoTableModel == null) {
				empenhoTableModel = getEmpenhoTableModel();
			}
			jtblEmpenho = new JTableCompetencia(empenhoTableModel);
			ajustaColunas(jtblEmpenho);
			jtblEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblEmpenho.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {
					Empenho empenho = null;
					// Intermediate adjusting events are skipped so the dependent lists are queried
					// once per finished selection.
					if (!e.getValueIsAdjusting()) {
						int linha = jtblEmpenho.getSelectedRow();
						if (linha >= 0) {
							empenho = empenhoTableModel.getEmpenho(linha);

							if (empenho != null) {
								// select(0, 0) moves the caret to the start and leaves no text
								// highlighted.
								jtxtEmpenho.setText(String.valueOf(empenho.getNumeroEmpenho()));
								jtxtEmpenho.select(0, 0);
								// Dependent tables are wiped first, then the estorno and reforço
								// lists are loaded for the new empenho.
								desativaCampos();
								populaTblEstornoEmpenho();
								populaTblReforcoEmpenho();

								// When Util.isCompAnosDiferentes returns true for the empenho's
								// competência against the released one, estorno and reforço
								// editing is switched off. This must follow the reloads above,
								// which re-enable these controls whenever rows come back.
								if (Util.isCompAnosDiferentes(empenho.getCompetencia(),(int) getCompetenciaAtual())) {
									jbtnAbrirEstornoEmpenho.setEnabled(false);
									jtxtEstornoEmpenho.setEnabled(false);
									jbtnAbrirReforco.setEnabled(false);
									jtxtReforcoEmpenho.setEnabled(false);									
								} else {
									jbtnAbrirEstornoEmpenho.setEnabled(true);
									populaTblEstornoEmpenho();
									jtxtEstornoEmpenho.setEnabled(true);
									jbtnAbrirReforco.setEnabled(true);
									jtxtReforcoEmpenho.setEnabled(true);
								}

								// Subempenhos are loaded only for type codes 3 or 2, or when
								// isEsferaEstadual holds; for example code 1 outside that sphere
								// leaves the section empty and disabled by desativaCampos.
								if (empenho.getTipoEmpenho().getCodigoTipoEmpenho() == 3
										|| empenho.getTipoEmpenho().getCodigoTipoEmpenho() == 2
										|| isEsferaEstadual()) {
									populaTblSubempenho();
									// Same year check as above, here locking the subempenho field
									// and button.
									if (Util.isCompAnosDiferentes(empenho.getCompetencia(),(int) getCompetenciaAtual())) {
										jbtnAbrirSubempenho.setEnabled(false);
										jtxtSubempenho.setEnabled(false);
									} else {
										jbtnAbrirSubempenho.setEnabled(true);
										jtxtSubempenho.setEnabled(true);
									}
								}
							}
						}
					}
				}
			});
		}
		return jtblEmpenho;
	}

	public JTableCompetencia getJtblEstornoEmpenho() {
		if (jtblEstornoEmpenho == null) {
			// Starts with a model built from the competência alone; real rows arrive via
			// populaTblEstornoEmpenho inside a TableSorter.
			jtblEstornoEmpenho = new JTableCompetencia(new EstornoEmpenhoTableModel(competenciaAtual));
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
			// Columns 0 and 2 are right-aligned and column 1 centred; widths 300, 200 and 500 act
			// as relative shares of the table width.
			jtblEstornoEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			jtblEstornoEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblEstornoEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblEstornoEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblEstornoEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblEstornoEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);
			jtblEstornoEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblEstornoEmpenho.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					EstornoEmpenho estornoEmpenho = null;
					// No adjusting check here, so the handler can run on intermediate events;
					// errors from the row lookup are swallowed and leave the field as it was.
					if (!jtblEstornoEmpenho.getSelectionModel().isSelectionEmpty()) {
						try {
							estornoEmpenho = estornoEmpenhoTableModel.getEstornoEmpenho(jtblEstornoEmpenho
									.getSelectedRow());
							jtxtEstornoEmpenho.setText(Long.toString(estornoEmpenho.getNumeroEstorno()));
							jbtnAbrirEstornoEmpenho.setEnabled(true);
						} catch (Exception e1) {
						}
					}
				}
			});
		}
		return jtblEstornoEmpenho;
	}

	public JTableCompetencia getJtblSubempenho() {
		if (jtblSubempenho == null) {
			// Column widths are not set here, unlike the two estorno tables; populaTblSubempenho
			// sets them once real data arrives.
			jtblSubempenho = new JTableCompetencia(new SubempenhoTableModel(competenciaAtual));
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblSubempenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			jtblSubempenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblSubempenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblSubempenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblSubempenho.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					// Reacts only once the selection has settled, like the empenho table, so
					// keyboard or programmatic selection changes that arrive as one final event
					// also update the subempenho field.
					if (!e.getValueIsAdjusting() && jtblSubempenho.getSelectedRow() >= 0) {
						jtxtSubempenho.setText(String.valueOf(subempenhoTableModel.getSubempenho(
								jtblSubempenho.getSelectedRow()).getNumeroSubempenho()));
						populaTblEstornoSubempenho();

						// With a differing competência only the estorno-subempenho field and
						// button are locked; the subempenho button is still enabled below.
						if (Util.isCompAnosDiferentes(subempenhoTableModel.getSubempenho(jtblSubempenho.getSelectedRow()).getCompetencia(),(int) getCompetenciaAtual())) {
							jbtnAbrirEstornoSubempenho.setEnabled(false);
							jtxtEstornoSubempenho.setEnabled(false);
						} else {
							jbtnAbrirEstornoSubempenho.setEnabled(true);
							jtblEstornoSubempenho.setEnabled(true);
							jtxtEstornoSubempenho.setEnabled(true);
						}
						jbtnAbrirSubempenho.setEnabled(true);
					}
				}
			});
		}
		return jtblSubempenho;
	}

	public JTableCompetencia getJtblEstornoSubempenho() {
		if (jtblEstornoSubempenho == null) {
			jtblEstornoSubempenho = new JTableCompetencia(new EstornoSubempenhoTableModel(competenciaAtual));
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblEstornoSubempenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			jtblEstornoSubempenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblEstornoSubempenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblEstornoSubempenho.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblEstornoSubempenho.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblEstornoSubempenho.getColumnModel().getColumn(2).setPreferredWidth(500);
			jtblEstornoSubempenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblEstornoSubempenho.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					// Unlike the estorno-de-empenho table there is no try/catch, so a failed
					// lookup propagates out of the listener.
					if (!jtblEstornoSubempenho.getSelectionModel().isSelectionEmpty()) {

						jtxtEstornoSubempenho.setText(String
								.valueOf(estornoSubempenhoTableModel.getEstornoSubempenho(
										jtblEstornoSubempenho.getSelectedRow()).getNumeroEstornoSubempenho()));
						jbtnAbrirEstornoSubempenho.setEnabled(true);
					}
				}
			});
		}
		return jtblEstornoSubempenho;
	}

	public void populaTblEmpenho() {

		// Called by both navigator buttons after the year text changes, so the query uses the new
		// year.
		empenhoTableModel = getEmpenhoTableModel();

		jtblEmpenho.setModel(empenhoTableModel);
		
		// Reapplied because setModel rebuilds the columns, dropping the renderers and widths set
		// earlier.
		ajustaColunas(jtblEmpenho);		

		jtblEmpenho.repaint();
		getJtxtEmpenho().setText("");

		// limpa estorno subempenho
		getEstornoSubempenhoTableModel().clear();
		getJtxtEstornoSubempenho().setText("");

		// limpa subempenho
		getSubempenhoTableModel().clear();
		getJtxtSubempenho().setText("");

		// limpa estorno empenho
		getEstornoEmpenhoTableModel().clear();
		getJtxtEstornoEmpenho().setText("");

		// limpa reforco empenho
		jtxtReforcoEmpenho.setText("");
		// The reforço model is rebuilt; with no empenho row selected no query runs and the table
		// gets an empty model.
		getJtblReforcoEmpenho().setModel(getReforcoEmpenhoTableModel());
	}

	public void populaTblEstornoEmpenho() {
		// Nulling the field forces getEstornoEmpenhoTableModel to query again for the current
		// empenho selection.
		estornoEmpenhoTableModel = null;
		jtblEstornoEmpenho.clearSelection();
		// The model is wrapped in a TableSorter; setModel recreates the columns, so renderers and
		// widths are set again after it.
		TableSorter sorter = new TableSorter(getEstornoEmpenhoTableModel());
		jtblEstornoEmpenho.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblEstornoEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
		jtblEstornoEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblEstornoEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
		jtblEstornoEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblEstornoEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblEstornoEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);
		jtblEstornoEmpenho.repaint();
	}

	/**
	 * Same reload pattern as the estorno table: drop the cached model, clear selection, query,
	 * wrap, and restyle the columns.
	 */
	public void populaTblSubempenho() {
		subempenhoTableModel = null;
		jtblSubempenho.clearSelection();
		TableSorter sorter = new TableSorter(getSubempenhoTableModel());
		jtblSubempenho.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblSubempenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
		jtblSubempenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblSubempenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
		jtblSubempenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblSubempenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblSubempenho.getColumnModel().getColumn(2).setPreferredWidth(500);
		jtblSubempenho.repaint();
	}

	/**
	 * Reloads estornos for the selected subempenho; with nothing selected the getter yields an
	 * empty model without a query.
	 */
	public void populaTblEstornoSubempenho() {
		estornoSubempenhoTableModel = null;
		jtblEstornoSubempenho.clearSelection();
		TableSorter sorter = new TableSorter(getEstornoSubempenhoTableModel());
		jtblEstornoSubempenho.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblEstornoSubempenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
		jtblEstornoSubempenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblEstornoSubempenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
		jtblEstornoSubempenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblEstornoSubempenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblEstornoSubempenho.getColumnModel().getColumn(2).setPreferredWidth(500);
		jtblEstornoSubempenho.repaint();
	}

	public void postInitialize() {
		// Puts the screen in its starting state, with every dependent section disabled and empty.
		desativaCampos();
	}

	/**
	 * Disables and empties the estorno, subempenho and estorno-subempenho sections by swapping in
	 * fresh competência-only models; the reforço section is left as it is.
	 */
	public void desativaCampos() {
		jtxtEstornoEmpenho.setEnabled(false);
		jbtnAbrirEstornoEmpenho.setEnabled(false);
		jtblEstornoEmpenho.setEnabled(false);
		jtxtEstornoEmpenho.setText("");
		if (jtblEstornoEmpenho != null) {
			jtblEstornoEmpenho.setModel(new EstornoEmpenhoTableModel(competenciaAtual));
			jtblEstornoEmpenho.repaint();
		}

		jtxtSubempenho.setEnabled(false);
		jtxtSubempenho.setText("");
		jbtnAbrirSubempenho.setEnabled(false);
		jtblSubempenho.setEnabled(false);
		if (jtblSubempenho != null) {
			jtblSubempenho.setModel(new SubempenhoTableModel(competenciaAtual));
			jtblSubempenho.repaint();
		}

		jtxtEstornoSubempenho.setEnabled(false);
		jtxtEstornoSubempenho.setText("");
		jbtnAbrirEstornoSubempenho.setEnabled(false);
		jtblEstornoSubempenho.setEnabled(false);
		if (jtblEstornoSubempenho != null) {
			jtblEstornoSubempenho.setModel(new EstornoSubempenhoTableModel(competenciaAtual));
			jtblEstornoSubempenho.repaint();
		}
	}

	/**
	 * Returns no init object; this panel keeps its own state through its listeners.
	 */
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
	 * Sets only position, span and weights; fill, anchor and insets keep whatever the previous
	 * cell left, so callers set fill and anchor themselves.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	public void removeAll() {
		// After the superclass removal, listeners and then children are stripped from every panel,
		// field, button, table and scroll pane, including the viewports.
		super.removeAll();

		// The reforço section, its components and the navigator are not in these lists.
		SwingUtils.removeAllListeners(this.getPnlTabelas());
		SwingUtils.removeAllListeners(this.getPnlContent());
		SwingUtils.removeAllListeners(this.getPnlEmpenho());
		SwingUtils.removeAllListeners(this.getPnlEstornoEmpenho());
		SwingUtils.removeAllListeners(this.getPnlSubempenho());
		SwingUtils.removeAllListeners(this.getPnlEstornoSubempenho());

		this.getPnlTabelas().removeAll();
		this.getPnlContent().removeAll();
		this.getPnlEmpenho().removeAll();
		this.getPnlEstornoEmpenho().removeAll();
		this.getPnlSubempenho().removeAll();
		this.getPnlEstornoSubempenho().removeAll();

		SwingUtils.removeAllListeners(this.getJtxtEmpenho());
		SwingUtils.removeAllListeners(this.getJtxtEstornoEmpenho());
		SwingUtils.removeAllListeners(this.getJtxtSubempenho());
		SwingUtils.removeAllListeners(this.getJtxtEstornoSubempenho());
		
		this.getJtxtEmpenho().removeAll();
		this.getJtxtEstornoEmpenho().removeAll();
		this.getJtxtSubempenho().removeAll();
		this.getJtxtEstornoSubempenho().removeAll();
		
		SwingUtils.removeAllListeners(this.getJbtnAbrirEmpenho());
		SwingUtils.removeAllListeners(this.getJbtnAbrirEstornoEmpenho());
		SwingUtils.removeAllListeners(this.getJbtnAbrirSubempenho());
		SwingUtils.removeAllListeners(this.getJbtnAbrirEstornoSubempenho());
		
		this.getJbtnAbrirEmpenho().removeAll();
		this.getJbtnAbrirEstornoEmpenho().removeAll();
		this.getJbtnAbrirSubempenho().removeAll();
		this.getJbtnAbrirEstornoSubempenho().removeAll();
		
		SwingUtils.removeAllListeners(this.getJtblEmpenho());
		SwingUtils.removeAllListeners(this.getJtblEstornoEmpenho());
		SwingUtils.removeAllListeners(this.getJtblSubempenho());
		SwingUtils.removeAllListeners(this.getJtblEstornoSubempenho());
		
		this.getJtblEmpenho().removeAll();
		this.getJtblEstornoEmpenho().removeAll();
		this.getJtblSubempenho().removeAll();
		this.getJtblEstornoSubempenho().removeAll();
		
		SwingUtils.removeAllListeners(this.getScrlPneTblEmpenho());
		SwingUtils.removeAllListeners(this.getScrlPneTblEstornoEmpenho());
		SwingUtils.removeAllListeners(this.getScrlPneTblSubempenho());
		SwingUtils.removeAllListeners(this.getScrlPneTblEstornoSubempenho());

		this.getScrlPneTblEmpenho().removeAll();
		this.getScrlPneTblEstornoEmpenho().removeAll();
		this.getScrlPneTblSubempenho().removeAll();
		this.getScrlPneTblEstornoSubempenho().removeAll();

		// Viewports are emptied separately because the tables sit inside each scroll pane's
		// viewport, not directly in the scroll pane.
		this.getScrlPneTblEmpenho().getViewport().removeAll();
		this.getScrlPneTblEstornoEmpenho().getViewport().removeAll();
		this.getScrlPneTblSubempenho().getViewport().removeAll();
		this.getScrlPneTblEstornoSubempenho().getViewport().removeAll();
	}

	public void verificaAlteracao(Empenho empenho) {
		// Re-checks the empenho type: codes other than 3 and 2 empty and disable the subempenho
		// sections, while 3 or 2 reload and enable them. The isEsferaEstadual check from the
		// selection listener is not used here.
		if (empenho.getTipoEmpenho().getCodigoTipoEmpenho() != 3
				&& empenho.getTipoEmpenho().getCodigoTipoEmpenho() != 2) {
			jtxtSubempenho.setEnabled(false);
			jtxtSubempenho.setText("");
			jbtnAbrirSubempenho.setEnabled(false);
			jtblSubempenho.setEnabled(false);
			// A null list gives an empty subempenho model, then wrapped in a TableSorter like the
			// normal reload.
			subempenhoTableModel = new SubempenhoTableModel(null,competenciaAtual);
			jtblSubempenho.clearSelection();
			TableSorter sorter = new TableSorter(subempenhoTableModel);
			jtblSubempenho.setModel(sorter);
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblSubempenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			jtblSubempenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblSubempenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblEstornoSubempenho.repaint();

			// limpar o campo do estorno subempenho
			getJtxtEstornoSubempenho().setText("");
			getJtxtEstornoSubempenho().setEnabled(false);
			getJbtnAbrirEstornoSubempenho().setEnabled(false);

			// The row count is read once; removing row 0 that many times empties the table as rows
			// shift up, for example three removals for three rows.
			int max = getJtblEstornoSubempenho().getRowCount();

			for (int index = 0; index < max; index++)
				getJtblEstornoSubempenho().removeObject(0);

			getJtxtEstornoSubempenho().setText("");

			getJtblEstornoSubempenho().repaint();
		} else {
			// Reloads subempenhos for the current empenho selection before enabling the field and
			// button.
			populaTblSubempenho();
			jtxtSubempenho.setEnabled(true);
			jbtnAbrirSubempenho.setEnabled(true);
		}
	}

	/**
	 * @return competenciaAtual
	 */
	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	/**
	 * This method initializes pnlNavegadorCompetencia
	 * 
	 * @return PnlNavegadorCompetencia
	 */
	public PnlNavegadorCompetencia getPnlNavegadorCompetencia() {
		if (pnlNavegadorCompetencia == null) {
			// Navigator starts at the released competência, so forward navigation begins at its
			// upper bound.
			pnlNavegadorCompetencia = new PnlNavegadorCompetencia(this.getCompetenciaAtual(), this);
			pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Util.getCompetenciaAterior derives the previous competência from the year
					// text; the back button is disabled at or below the navigator's first
					// competência.
					int competencia = Util.getCompetenciaAterior(pnlNavegadorCompetencia.getJtxtAno()
							.getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					if (competencia <= pnlNavegadorCompetencia.getPrimeiraCompetencia().getNumeroCompetencia())
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(false);
					else
						pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					// Stepping back always leaves room to go forward again.
					pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					
					populaTblEmpenho();
				}
			});
			pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int competencia = Util.getCompetenciaPosterior(pnlNavegadorCompetencia.getJtxtAno()
							.getText().trim());
					pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
					// Forward is disabled only when the new value equals the released competência
					// exactly.
					if (competencia == (int) getCompetenciaAtual())
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(false);
					else
						pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
					pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
					
					populaTblEmpenho();
				}
			});
			
		}
		return pnlNavegadorCompetencia;
	}

	/**
	 * The parameter shadows the field of the same name, so the method styles whichever table it
	 * receives.
	 */
	private void ajustaColunas(JTableCompetencia jtblEmpenho) {
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere3 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		// Five columns: 0 right, 1 centred, 2 left, 3 right, 4 centred, with widths 100, 200, 200,
		// 180 and 320 as relative shares.
		jtblEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
		jtblEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		rendere3.setHorizontalAlignment(SwingConstants.LEFT);
		jtblEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere3);
		jtblEmpenho.getColumnModel().getColumn(3).setCellRenderer(rendere2);
		jtblEmpenho.getColumnModel().getColumn(4).setCellRenderer(rendere1);
		jtblEmpenho.getColumnModel().getColumn(0).setPreferredWidth(100);
		jtblEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(2).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(3).setPreferredWidth(180);
		jtblEmpenho.getColumnModel().getColumn(4).setPreferredWidth(320);
	}
	
	public JPanel getPnlReforcoEmpenho() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlReforcoEmpenho == null) {
			pnlReforcoEmpenho = new JPanel();
			pnlReforcoEmpenho.setLayout(new GridBagLayout());
			pnlReforcoEmpenho.setBorder(SwingUtils.getDefaultTitledBorder("PnlEmpenhoSubempenhoPri.5")); //$NON-NLS-1$
			
			// Field and button are created inline here rather than through separate lazy getters.
			jtxtReforcoEmpenho = new JTextField();
			jtxtReforcoEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtReforcoEmpenho.setEditable(true);
			
			jbtnAbrirReforco = new JButton(MessagesApplication.getString("PnlEmpenhoSubempenhoPri.0")); //$NON-NLS-1$
			// Starts disabled; an empenho selection in the current competência or a non-empty
			// reforço list enables it.
			jbtnAbrirReforco.setEnabled(false);
			jbtnAbrirReforco.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					
					// Nothing happens unless the selected empenho row resolves to a bean.
					if(empenhoTableModel.getEmpenho(getJtblEmpenho().getSelectedRow()) != null) {
						params.put("empenho", empenhoTableModel.getEmpenho(getJtblEmpenho().getSelectedRow()));
	
						// The reforço is passed only with both a selected row and a non-blank
						// field, so blanking the field opens the form for a new reforço.
						if (!getJtblReforcoEmpenho().getSelectionModel().isSelectionEmpty() && !jtxtReforcoEmpenho.getText().trim().equals("")) {
							params.put("reforcoEmpenho", 
									getReforcoEmpenhoTableModel().getReforcoEmpenho(getJtblReforcoEmpenho().getSelectedRow()));
						}
						
						((FrmEmpenhoSubempenhoPri) getFrmGeneric()).mudaTela(new FrmCadReforcoEmpenho(params));
					}
				}
			});

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlReforcoEmpenho.add(jtxtReforcoEmpenho, gbConstraints);
			
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlReforcoEmpenho.add(jbtnAbrirReforco, gbConstraints);
			
			scrlPneTblReforcoEmpenho = new JScrollPane();
			scrlPneTblReforcoEmpenho.setViewportView(getJtblReforcoEmpenho());
			scrlPneTblReforcoEmpenho.setPreferredSize(new Dimension(367, 100));
			
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlReforcoEmpenho.add(scrlPneTblReforcoEmpenho, gbConstraints);			
		}
		return pnlReforcoEmpenho;
	}

	protected JTableCompetencia getJtblReforcoEmpenho() {
		if (jtblReforcoEmpenho == null) {
			jtblReforcoEmpenho = new JTableCompetencia(new ReforcoEmpenhoTableModel(competenciaAtual));
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(SwingConstants.CENTER);
			rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblReforcoEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			jtblReforcoEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblReforcoEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblReforcoEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblReforcoEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblReforcoEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);
			jtblReforcoEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblReforcoEmpenho.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					ReforcoEmpenho bean = null;
					if (!jtblReforcoEmpenho.getSelectionModel().isSelectionEmpty()) {
						try {
							// Reads the field holding the most recent reload; lookup errors are
							// printed and the field keeps its old text.
							bean = reforcoEmpenhoTableModel.getReforcoEmpenho(jtblReforcoEmpenho.getSelectedRow());
							jtxtReforcoEmpenho.setText(Long.toString(bean.getNumeroReforco()));
							jbtnAbrirReforco.setEnabled(true);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			});
		}
		return jtblReforcoEmpenho;
	}
	
	public void populaTblReforcoEmpenho() {
		// No field reset is needed before the reload, since getReforcoEmpenhoTableModel always
		// queries again.
		jtblReforcoEmpenho.clearSelection();
		TableSorter sorter = new TableSorter(getReforcoEmpenhoTableModel());
		jtblReforcoEmpenho.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);
		jtblReforcoEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere2);
		jtblReforcoEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblReforcoEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere2);
		jtblReforcoEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblReforcoEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblReforcoEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);
		jtblReforcoEmpenho.repaint();
	}	
	
	private boolean showReforco() {		
		// The reforço section is shown only when both superclass predicates hold.
		if(isMaiorIgual2009() && isUGEstadualModular()) 
			return true;
		
		return false;
	}
	
	
	public void insereObj(ReforcoEmpenho obj) {
		// Adds the new reforço, removes a selection interval at the estorno-de-empenho table's
		// selected row, enables the table and blanks the number field.
		getJtblReforcoEmpenho().insertObject(obj);
		getJtblReforcoEmpenho().getSelectionModel().removeSelectionInterval(getJtblEstornoEmpenho().getSelectedRow(),
				getJtblEstornoEmpenho().getSelectedRow());
		getJtblReforcoEmpenho().setEnabled(true);
		getJtblReforcoEmpenho().setEnabled(true);
		jtxtReforcoEmpenho.setText("");
	}

	/**
	 * Altera objeto e limpa o(s) campo(s).
	 * @param obj
	 */
	public void alteraObj(ReforcoEmpenho obj) {
		// With no row selected the whole list is reloaded from the backend; with a selected row it
		// is updated in place and its number shown.
		if (getJtblReforcoEmpenho().getSelectionModel().isSelectionEmpty()) {
			populaTblReforcoEmpenho();
			jtxtReforcoEmpenho.setText("");
		} else {
			getJtblReforcoEmpenho().updateObjectSelected(obj);
			jtxtReforcoEmpenho.setText(Long.toString(obj.getNumeroReforco()));
		}
	}

	/**
	 * Remove objeto e limpa o(s) campo(s).
	 */
	public void removeObj() {
		// Same split as alteraObj: reload when nothing is selected, otherwise remove the selected
		// row; the field is blanked in both cases.
		if (getJtblReforcoEmpenho().getSelectionModel().isSelectionEmpty()) {
			populaTblReforcoEmpenho();
		} else {
			getJtblReforcoEmpenho().removeObjectSelected();
		}
		jtxtReforcoEmpenho.setText("");
	}
}
