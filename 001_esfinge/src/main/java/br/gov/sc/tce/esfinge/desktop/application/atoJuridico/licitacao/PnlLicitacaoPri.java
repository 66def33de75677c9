/*
 * Shows a procurement-process browser as four linked tables in a 2x2 grid: processes, their items,
 * their participants, and the quotations for one item and one participant. Choosing a process
 * fills the item and participant tables through executeAction calls. Choosing both an item and a
 * participant fills the quotation table. Each section has an "open" button that passes the current
 * selection in a Hashtable to a form shown through the owning FrmLicitacaoPri's mudaTela. The
 * model fields are shared between listeners, buttons and loaders: the populaTbl* methods null a
 * field and rebuild it through its lazy getter. Dependent sections stay disabled until
 * postInitialize or a selection changes them.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.cotacao.FrmCadastroCotacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.cotacao.model.CotacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.itemLicitacao.FrmCadItemLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.itemLicitacao.model.ItemLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.FrmCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.model.ParticipanteLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.FrmCadProcedimentoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.FrmCadProcessoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model.ProcessoLicitatorioTableModel;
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
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel Inner LicitacaoPri
 * 
 */
public class PnlLicitacaoPri extends PnlInner {
	/**
	 * Holds the 2x2 grid of the four sections. It is created once by getPnlTabelas and placed in
	 * the centre of pnlContent.
	 */
	private JPanel pnlTabelas = null;

	/**
	 * Root container added to this panel by initialize. It uses a BorderLayout whose centre is the
	 * grid.
	 */
	private JPanel pnlContent = null;

	private JPanel pnlLicitacoes = null;

	private JPanel pnlItensLicitacoes = null;

	private JPanel pnlParticipantesLicitacoes = null;

	private JPanel pnlCotacao = null;

	/**
	 * Public field showing the number of the selected process. Clearing it by keyboard drops the
	 * process selection and resets every dependent section.
	 */
	public JTextField jtxtIdLicitacoes = null;

	private JTextField jtxtIdItensLicitacoes = null;

	private JTextField jtxtIdParticipantesLicitacoes = null;

	private JTextField jtxtIdCotacao = null;

	private JButton jbtnAbrirLicitacoes = null;

	private JButton jbtnAbrirItensLicitacoes = null;

	private JButton jbtnAbrirParticipantesLicitacoes = null;

	private JButton jbtnAbrirCotacao = null;

	/**
	 * Process table, the only table that receives real data when it is built. Its selection drives
	 * loading of the item and participant tables.
	 */
	private JTableCompetencia jtblLicitacoes = null;

	private JTableCompetencia jtblItensLicitacoes = null;

	private JTableCompetencia jtblParticipantesLicitacoes = null;

	private JTableCompetencia jtblCotacao = null;

	private JScrollPane scrlPneTblLicitacoes = null;

	private JScrollPane scrlPneTblItensLicitacoes = null;

	private JScrollPane scrlPneTblParticipantesLicitacoes = null;

	private JScrollPane scrlPneTblCotacao = null;

	/**
	 * Model that listeners and buttons use to turn a selected row index into a
	 * ProcessoLicitatorio. populaTblLicitacoes nulls it and rebuilds it, and the table itself then
	 * shows it wrapped in a TableSorter.
	 */
	private ProcessoLicitatorioTableModel processoLicitatorioTableModel = null;

	/**
	 * Stays null until a process is selected and populaTblItensLicitacoes loads it. The empty
	 * model the item table starts with is a separate instance and is not stored here.
	 */
	private ItemLicitacaoTableModel itemLicitacaoTableModel = null;

	/**
	 * Loaded the same way as the item model, by populaTblParticipantesLicitacoes after a process
	 * is selected. Until then it is null.
	 */
	private ParticipanteLicitacaoTableModel participanteLicitacaoTableModel = null;

	/**
	 * Loaded by populaTblCotacao only once both an item and a participant are selected.
	 */
	private CotacaoTableModel cotacaoTableModel = null;

	/**
	 * Competencia number read once from the base class in initialize. It is passed to every table
	 * model this panel creates, both loaded and empty.
	 */
	private long competenciaAtual;

	/**
	 * @param frmGeneric
	 */
	public PnlLicitacaoPri(FrmGeneric frmGeneric) {
		// The base class must be set up first, because initialize reads getCompetenciaLiberada
		// from it.
		super(frmGeneric);
		initialize();
	}

	/**
	 * This method initializes this Panel
	 * @return void
	 */
	private void initialize() {
		// Must run before getPnlContent, since building the tables creates models that take this
		// value.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	
		// Building the content triggers the whole lazy chain: content, grid, four sections,
		// fields, buttons, scroll panes, tables and models. Only the process model fetches data at
		// this point.
		add(getPnlContent(), null);
	}

	/**
	 * This method initializes pnlContent
	 */

	private JPanel getPnlContent() {
		// Lazy getter: the first call builds the panel, and later calls, including those from
		// removeAll, return the same instance.
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	/**
	 * This method initializes pnlTabelas
	 */

	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// GridLayout fills row by row, so processes sit top-left, items top-right,
			// participants bottom-left and quotations bottom-right.
			pnlTabelas.setLayout(new GridLayout(2, 2));
			pnlTabelas.add(getPnlLicitacoes());
			pnlTabelas.add(getPnlItensLicitacoes());
			pnlTabelas.add(getPnlParticipantesLicitacoes());
			pnlTabelas.add(getPnlCotacao());
		}
		return pnlTabelas;
	}

	/**
	 * This method initializes pnlLicitacoes
	 */

	private JPanel getPnlLicitacoes() {
		// A fresh constraints object is made on every call but used only on the first build. It is
		// reused for all three children because buildConstraints overwrites position, span and
		// weights, while fill and anchor are set again before each add.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlLicitacoes == null) {
			pnlLicitacoes = new JPanel();
			pnlLicitacoes.setLayout(new GridBagLayout());
			pnlLicitacoes.setBorder(SwingUtils.getDefaultTitledBorder("PnlLicitacoesPrincipal.1"));
			// Row 0 splits extra width 40/60 between the text field and the button, and weighty 0
			// keeps that row at its preferred height. Row 1 spans both columns with weights
			// 100/100, so the table takes all remaining space.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 40, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlLicitacoes.add(getJtxtIdLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 60, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.EAST;
			pnlLicitacoes.add(getJbtnAbrirLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlLicitacoes.add(getScrlPneTblLicitacoes(), gbConstraints);
		}
		return pnlLicitacoes;
	}

	/**
	 * This method initializes pnlItensLicitacoes
	 */

	public JPanel getPnlItensLicitacoes() {
		// Same three-part layout as the process section, with the top row anchored NORTHWEST and
		// NORTHEAST instead of WEST and EAST.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlItensLicitacoes == null) {
			pnlItensLicitacoes = new JPanel();
			pnlItensLicitacoes.setLayout(new GridBagLayout());
			pnlItensLicitacoes.setBorder(SwingUtils.getDefaultTitledBorder("PnlLicitacoesPrincipal.2"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 40, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlItensLicitacoes.add(getJtxtIdItensLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 60, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlItensLicitacoes.add(getJbtnAbrirItensLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlItensLicitacoes.add(getScrlPneTblItensLicitacoes(), gbConstraints);
		}
		return pnlItensLicitacoes;
	}

	/**
	 * This method initializes pnlParticipantesLicitacoes
	 */

	public JPanel getPnlParticipantesLicitacoes() {
		// Same layout as the item section, holding the participant field, button and table.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlParticipantesLicitacoes == null) {
			pnlParticipantesLicitacoes = new JPanel();
			pnlParticipantesLicitacoes.setLayout(new GridBagLayout());
			pnlParticipantesLicitacoes.setBorder(SwingUtils.getDefaultTitledBorder("PnlLicitacoesPrincipal.3"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 40, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlParticipantesLicitacoes.add(getJtxtIdParticipantesLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 60, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlParticipantesLicitacoes.add(getJbtnAbrirParticipantesLicitacoes(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlParticipantesLicitacoes.add(getScrlPneTblParticipantesLicitacoes(), gbConstraints);
		}
		return pnlParticipantesLicitacoes;
	}

	/**
	 * This method initializes pnlCotacao
	 */

	public JPanel getPnlCotacao() {
		// Same layout again for the quotation field, button and table.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlCotacao == null) {
			pnlCotacao = new JPanel();
			pnlCotacao.setLayout(new GridBagLayout());
			pnlCotacao.setBorder(SwingUtils.getDefaultTitledBorder("PnlLicitacoesPrincipal.4"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 40, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlCotacao.add(getJtxtIdCotacao(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 60, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlCotacao.add(getJbtnAbrirCotacao(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlCotacao.add(getScrlPneTblCotacao(), gbConstraints);
		}
		return pnlCotacao;
	}

	/**
	 * This method initializes jtxtIdLicitacoes
	 */
	public JTextField getJtxtIdLicitacoes() {
		if (jtxtIdLicitacoes == null) {
			jtxtIdLicitacoes = new JTextField();
			// Preferred size is 130 by 20 pixels, the same for all four text fields.
			jtxtIdLicitacoes.setPreferredSize(new Dimension(100 + 30, 20));
			jtxtIdLicitacoes.setEditable(true);
			jtxtIdLicitacoes.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent e) {
				}
				public void keyReleased(KeyEvent e) {
					// Text that is empty or only spaces counts as blank. The selected row is then
					// removed from the selection, using it as both ends of the interval, and
					// limpaCampos(0) empties and disables the items, participants and quotations.
					if (jtxtIdLicitacoes.getText().trim().equals("")) {
						getJtblLicitacoes().removeRowSelectionInterval(getJtblLicitacoes().getSelectedRow(), getJtblLicitacoes().getSelectedRow());
						limpaCampos(0);
					}
				}
				public void keyTyped(KeyEvent e) {
				}
			});
		}
		return jtxtIdLicitacoes;
	}

	/**
	 * This method initializes jtxtIdItensLicitacoes
	 */
	public JTextField getJtxtIdItensLicitacoes() {
		if (jtxtIdItensLicitacoes == null) {
			jtxtIdItensLicitacoes = new JTextField();
			jtxtIdItensLicitacoes.setPreferredSize(new Dimension(100 + 30, 20));
			jtxtIdItensLicitacoes.setEditable(true);
			jtxtIdItensLicitacoes.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent e) {
				}
				public void keyReleased(KeyEvent e) {
					// Blanking the item text drops the item selection. limpaCampos(1) then resets
					// only the quotation section, leaving the participants loaded.
					if (jtxtIdItensLicitacoes.getText().trim().equals("")) {
						getJtblItensLicitacoes().removeRowSelectionInterval(getJtblItensLicitacoes().getSelectedRow(), getJtblItensLicitacoes().getSelectedRow());
						limpaCampos(1);
					}
				}
				public void keyTyped(KeyEvent e) {
				}
			});
		}
		return jtxtIdItensLicitacoes;
	}

	/**
	 * This method initializes jtxtIdParticipantesLicitacoes
	 */
	public JTextField getJtxtIdParticipantesLicitacoes() {
		if (jtxtIdParticipantesLicitacoes == null) {
			jtxtIdParticipantesLicitacoes = new JTextField();
			jtxtIdParticipantesLicitacoes.setPreferredSize(new Dimension(100 + 30, 20));
			jtxtIdParticipantesLicitacoes.setEditable(true);
			jtxtIdParticipantesLicitacoes.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent e) {
				}
				public void keyReleased(KeyEvent e) {
					// Blanking the participant text drops that selection and also calls
					// limpaCampos(1), so only the quotation section is reset.
					if (jtxtIdParticipantesLicitacoes.getText().trim().equals("")) {
						getJtblParticipantesLicitacoes().removeRowSelectionInterval(getJtblParticipantesLicitacoes().getSelectedRow(), getJtblParticipantesLicitacoes().getSelectedRow());
						limpaCampos(1);
					}
				}
				public void keyTyped(KeyEvent e) {
				}
			});
		}
		return jtxtIdParticipantesLicitacoes;
	}

	/**
	 * This method initializes jtxtIdCotacao
	 */
	public JTextField getJtxtIdCotacao() {
		if (jtxtIdCotacao == null) {
			jtxtIdCotacao = new JTextField();
			jtxtIdCotacao.setPreferredSize(new Dimension(100 + 30, 20));
			jtxtIdCotacao.setEditable(true);
			jtxtIdCotacao.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}
				public void keyReleased(KeyEvent k) {
					// Unlike the other fields, only untrimmed empty text triggers this, and no
					// section is reset. Focus is returned to the field, and a quotation row is
					// deselected only when one is selected.
					if (jtxtIdCotacao.getText().equals("") || jtxtIdCotacao.getText() == null) {
						jtxtIdCotacao.requestFocus();
						if (!jtblCotacao.getSelectionModel().isSelectionEmpty()) {
							jtblCotacao.removeRowSelectionInterval(jtblCotacao.getSelectedRow(), jtblCotacao.getSelectedRow());
						}
					}
				}
				public void keyTyped(KeyEvent k) {
				}
			});
		}
		return jtxtIdCotacao;
	}

	/**
	 * This method initializes jbtnAbrirLicitacoes
	 */

	public JButton getJbtnAbrirLicitacoes() {
		if (jbtnAbrirLicitacoes == null) {
			// All four buttons take their label from the same message key.
			jbtnAbrirLicitacoes = new JButton(MessagesApplication.getString("PnlLicitacoesPrincipal.0"));
			jbtnAbrirLicitacoes.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Raw Hashtable handed to the form constructor. Its keys depend on which
					// branch below runs.
					Hashtable params = new Hashtable();
					long idLicitacoes = 0;
					ProcessoLicitatorio processo = null;
					// Blank text means no process, so the id stays 0 and the process stays null.
					// Non-blank text with no selected row leaves the same values.
					if (jtxtIdLicitacoes.getText().trim().equals("")) {
						idLicitacoes = 0;
					} else if (!jtblLicitacoes.getSelectionModel().isSelectionEmpty()) {
						idLicitacoes = processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()).getId();
						processo = processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow());
					}
					// A process chosen with competencia at least 200901 opens
					// FrmCadProcedimentoLicitatorio with the whole object. A lower value, such as
					// 200900, opens FrmCadProcessoLicitatorio with only the id as a String under
					// idProcessoLicitatorio.
					if (processo != null) {
						if (processo.getCompetencia() >= 200901) {
							params.put("processoLicitatorio", processo);
							((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadProcedimentoLicitatorio(params));
						} else {
							params.put("idProcessoLicitatorio", Long.toString(idLicitacoes));
							((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadProcessoLicitatorio(params));
						}
					} else {
						// With no process chosen, the base class's isMaiorIgual2009 picks the
						// form. Only the FrmCadProcessoLicitatorio path puts an id, and that id is
						// the string "0".
						if (PnlLicitacaoPri.this.isMaiorIgual2009()) {
							((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadProcedimentoLicitatorio(params));
						} else {
							params.put("idProcessoLicitatorio", Long.toString(idLicitacoes));
							((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadProcessoLicitatorio(params));
						}
					}
				}
			});
		}
		return jbtnAbrirLicitacoes;
	}

	/**
	 * This method initializes jbtnAbrirItensLicitacoes
	 */

	public JButton getJbtnAbrirItensLicitacoes() {
		if (jbtnAbrirItensLicitacoes == null) {
			jbtnAbrirItensLicitacoes = new JButton(MessagesApplication.getString("PnlLicitacoesPrincipal.0"));
			jbtnAbrirItensLicitacoes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					ItemLicitacao itemLicitacao = null;
					// The process at the selected row of the process table is always sent. The
					// button is only enabled after a process selection has run
					// populaTblItensLicitacoes.
					params.put("processoLicitatorio", processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()));
					// The itemLicitacao key is added only when the field is non-blank and an item
					// row is selected. Otherwise the form receives just the process, which leads
					// to a new item.
					if (jtxtIdItensLicitacoes.getText().trim().equals("")) {
						itemLicitacao = null;
					} else if (!jtblItensLicitacoes.getSelectionModel().isSelectionEmpty()) {
						params.put("itemLicitacao", itemLicitacaoTableModel.getItemLicitacao(jtblItensLicitacoes.getSelectedRow()));
					}
					((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadItemLicitacao(params));
				}
			});
		}
		return jbtnAbrirItensLicitacoes;
	}

	/**
	 * This method initializes jbtnAbrirParticipantesLicitacoes
	 */

	public JButton getJbtnAbrirParticipantesLicitacoes() {
		if (jbtnAbrirParticipantesLicitacoes == null) {
			jbtnAbrirParticipantesLicitacoes = new JButton(MessagesApplication.getString("PnlLicitacoesPrincipal.0"));
			jbtnAbrirParticipantesLicitacoes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable params = new Hashtable();
					long idParticipantesLicitacoes = 0;
					// The participant id is boxed as a Long under idParticipante only when the
					// text is non-blank and a row is selected. With blank text no id key is sent.
					if (jtxtIdParticipantesLicitacoes.getText().trim().equals("")) {
						idParticipantesLicitacoes = 0;
					} else if (!jtblParticipantesLicitacoes.getSelectionModel().isSelectionEmpty()) {
						idParticipantesLicitacoes = participanteLicitacaoTableModel.getParticipanteLicitacao(jtblParticipantesLicitacoes.getSelectedRow()).getId();
						params.put("idParticipante", new Long(idParticipantesLicitacoes));
					}
					// The owning process is always sent, looked up from the process table's
					// selected row.
					params.put("processoLicitatorio", processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()));
					((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadastroParticipanteLicitacao(params));
				}
			});
		}
		return jbtnAbrirParticipantesLicitacoes;
	}

	/**
	 * This method initializes jbtnAbrirCotacao
	 */

	public JButton getJbtnAbrirCotacao() {
		if (jbtnAbrirCotacao == null) {
			jbtnAbrirCotacao = new JButton(MessagesApplication.getString("PnlLicitacoesPrincipal.0"));
			jbtnAbrirCotacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					long idCotacao = 0;
					Hashtable parameters = new Hashtable();
					// Each id is gathered on its own. The participant id comes from getId, the
					// item id from getIdentificador, and each is added only if that table has a
					// selection.
					if (!jtblParticipantesLicitacoes.getSelectionModel().isSelectionEmpty()) {
						long idParticipantesLicitacoes = participanteLicitacaoTableModel.getParticipanteLicitacao(jtblParticipantesLicitacoes.getSelectedRow()).getId();
						parameters.put("idParticipanteLicitacao", new Long(idParticipantesLicitacoes));
					}
					if (!jtblItensLicitacoes.getSelectionModel().isSelectionEmpty()) {
						long idItensLicitacoes = itemLicitacaoTableModel.getItemLicitacao(jtblItensLicitacoes.getSelectedRow()).getIdentificador();
						parameters.put("idItemLicitacao", new Long(idItensLicitacoes));
					}
					// The quotation id is sent under idCotacao only when the field is non-blank
					// and a quotation row is selected. The form gets no idCotacao key when the
					// field is blank.
					if (jtxtIdCotacao.getText().trim().equals("")) {
						idCotacao = 0;
					} else if (!jtblCotacao.getSelectionModel().isSelectionEmpty()) {
						idCotacao = cotacaoTableModel.getCotacao(jtblCotacao.getSelectedRow()).getId();
						parameters.put("idCotacao", new Long(idCotacao));
					}
					((FrmLicitacaoPri) PnlLicitacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadastroCotacao(parameters));
				}
			});
		}
		return jbtnAbrirCotacao;
	}

	/**
	 * This method initializes scrlPneTblLicitacoes
	 */

	private JScrollPane getScrlPneTblLicitacoes() {
		if (scrlPneTblLicitacoes == null) {
			scrlPneTblLicitacoes = new JScrollPane();
			scrlPneTblLicitacoes.setViewportView(getJtblLicitacoes());
			// Preferred size 367 by 150 pixels, shared by all four scroll panes.
			scrlPneTblLicitacoes.setPreferredSize(new Dimension(370 - 3, 150));
		}
		return scrlPneTblLicitacoes;
	}

	/**
	 * This method initializes scrlPneTblItensLicitacoes
	 */

	private JScrollPane getScrlPneTblItensLicitacoes() {
		if (scrlPneTblItensLicitacoes == null) {
			scrlPneTblItensLicitacoes = new JScrollPane();
			scrlPneTblItensLicitacoes.setViewportView(getJtblItensLicitacoes());
			scrlPneTblItensLicitacoes.setPreferredSize(new Dimension(370 - 3, 150));
		}
		return scrlPneTblItensLicitacoes;
	}

	/**
	 * This method initializes scrlPneTblParticipantesLicitacoes
	 */

	private JScrollPane getScrlPneTblParticipantesLicitacoes() {
		if (scrlPneTblParticipantesLicitacoes == null) {
			scrlPneTblParticipantesLicitacoes = new JScrollPane();
			scrlPneTblParticipantesLicitacoes.setViewportView(getJtblParticipantesLicitacoes());
			scrlPneTblParticipantesLicitacoes.setPreferredSize(new Dimension(370 - 3, 150));
		}
		return scrlPneTblParticipantesLicitacoes;
	}

	/**
	 * This method initializes scrlPneTblCotacao
	 */

	private JScrollPane getScrlPneTblCotacao() {
		if (scrlPneTblCotacao == null) {
			scrlPneTblCotacao = new JScrollPane();
			scrlPneTblCotacao.setViewportView(getJtblCotacao());
			scrlPneTblCotacao.setPreferredSize(new Dimension(370 - 3, 150));
		}
		return scrlPneTblCotacao;
	}

	/**
	 * This method initializes processoLicitatorioTableModel
	 */

	private ProcessoLicitatorioTableModel getProcessoLicitatorioTableModel() {
		if (processoLicitatorioTableModel == null) {
			try {
				// Fetches the process list through the base class's action mechanism. If
				// SfingeScreenException is thrown, a model built only from the competencia is used
				// instead, so the table still builds with no rows.
				RetornoOKProcessoLicitatorio retornoOK = (RetornoOKProcessoLicitatorio) super.executeAction("PRI_LIST_PROCESSO_LICITATORIO");
				List lstProcessoLicitatorio = retornoOK.getLstProcesso();
				processoLicitatorioTableModel = new ProcessoLicitatorioTableModel(lstProcessoLicitatorio, competenciaAtual);
			} catch (SfingeScreenException e) {
				processoLicitatorioTableModel = new ProcessoLicitatorioTableModel(competenciaAtual);
			}
		}
		return processoLicitatorioTableModel;
	}

	/**
	 * This method initializes itemLicitacaoTableModel
	 */

	private ItemLicitacaoTableModel getItemLicitacaoTableModel() {
		if (itemLicitacaoTableModel == null) {
			try {
				// The id of the selected process is passed under idLicitacao before the action
				// runs, so this is reached only after a process row is selected.
				super.addParameter("idLicitacao", processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()).getId());
				RetornoOKItemLicitacao retornoOK = (RetornoOKItemLicitacao) super.executeAction("PRI_LIST_ITEM_LICITACAO");
				List lstItemLicitacao = retornoOK.getLstItemLicitacao();
				itemLicitacaoTableModel = new ItemLicitacaoTableModel(lstItemLicitacao, competenciaAtual);
			} catch (SfingeScreenException e) {
				// Falls back to a model built only from the competencia when loading fails.
				itemLicitacaoTableModel = new ItemLicitacaoTableModel(competenciaAtual);
			}
		}
		return itemLicitacaoTableModel;
	}

	/**
	 * This method initializes participanteLicitacaoTableModel
	 */

	private ParticipanteLicitacaoTableModel getParticipanteLicitacaoTableModel() {
		if (participanteLicitacaoTableModel == null) {
			try {
				// Uses the same parameter name, idLicitacao, as the item loader, read from the
				// same selected process row.
				super.addParameter("idLicitacao", processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()).getId());
				RetornoOKParticipanteLicitacao retornoOK = (RetornoOKParticipanteLicitacao) super.executeAction("PRI_LIST_PARTICIPANTE_LICITACAO");
				List lstParticipanteLicitacao = retornoOK.getLstParticipanteLicitacao();
				participanteLicitacaoTableModel = new ParticipanteLicitacaoTableModel(lstParticipanteLicitacao, competenciaAtual);
			} catch (SfingeScreenException e) {
				participanteLicitacaoTableModel = new ParticipanteLicitacaoTableModel(competenciaAtual);
			}
		}
		return participanteLicitacaoTableModel;
	}

	/**
	 * This method initializes cotacaoTableModel
	 */

	private CotacaoTableModel getCotacaoTableModel() {
		if (cotacaoTableModel == null) {
			try {
				// Two parameters are sent: the selected participant's id and the selected item's
				// getId. populaTblCotacao, which reaches this, is called by the listeners only
				// when both tables have a selection.
				super.addParameter("idParticipante", participanteLicitacaoTableModel.getParticipanteLicitacao(jtblParticipantesLicitacoes.getSelectedRow()).getId());
				super.addParameter("idItem", itemLicitacaoTableModel.getItemLicitacao(jtblItensLicitacoes.getSelectedRow()).getId());
				RetornoOKCotacao retornoOK = (RetornoOKCotacao) super.executeAction("PRI_LIST_COTACAO");
				List lstCotacao = retornoOK.getListCotacao();
				cotacaoTableModel = new CotacaoTableModel(lstCotacao, competenciaAtual);
			} catch (SfingeScreenException e) {
				cotacaoTableModel = new CotacaoTableModel(competenciaAtual);
			}
		}
		return cotacaoTableModel;
	}

	/**
	 * This method initializes jtblLicitacoes
	 */

	public JTableCompetencia getJtblLicitacoes() {
		if (jtblLicitacoes == null) {
			// Creating the table with getProcessoLicitatorioTableModel is what triggers the
			// initial load. Widths 400/600 are preferred widths that the table scales to its
			// actual size.
			jtblLicitacoes = new JTableCompetencia(getProcessoLicitatorioTableModel());
			jtblLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
			jtblLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
			jtblLicitacoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblLicitacoes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				// Selection events may arrive while the user is still dragging or pressing keys.
				public void valueChanged(ListSelectionEvent e) {
					// Work is done only once the selection has stopped adjusting, so a mouse
					// drag or a keyboard move loads the chosen row once.
					if (!e.getValueIsAdjusting()) {
						// A non-empty selection shows the process number and moves the caret to
						// the start with nothing highlighted. desativaCampos then resets all
						// dependent sections before items and participants are reloaded, so
						// quotations stay disabled until both of those are picked.
						if (!jtblLicitacoes.getSelectionModel().isSelectionEmpty()) {
							jtxtIdLicitacoes.setText(processoLicitatorioTableModel.getProcessoLicitatorio(jtblLicitacoes.getSelectedRow()).getNumeroProcessoLicitatorio());
							jtxtIdLicitacoes.select(0, 0);
							desativaCampos();
							populaTblItensLicitacoes();
							populaTblParticipantesLicitacoes();
						}
					}
				}
			});
		}
		return jtblLicitacoes;
	}

	/**
	 * This method initializes jtblItensLicitacoes
	 */

	public JTableCompetencia getJtblItensLicitacoes() {
		if (jtblItensLicitacoes == null) {
			// Starts with an empty model and no data. populaTblItensLicitacoes swaps in the loaded
			// one.
			jtblItensLicitacoes = new JTableCompetencia(new ItemLicitacaoTableModel(competenciaAtual));
			jtblItensLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblItensLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(700);
			jtblItensLicitacoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblItensLicitacoes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						// Shows the chosen item's description in the field.
						if (!jtblItensLicitacoes.getSelectionModel().isSelectionEmpty()) {
							jtxtIdItensLicitacoes.setText(itemLicitacaoTableModel.getItemLicitacao(jtblItensLicitacoes.getSelectedRow()).getDescricaoItemLicitacao());
							jtxtIdItensLicitacoes.select(0, 0);
						}
						// Quotations load only when both an item and a participant are selected.
						// The participant listener makes the same check, so either selection order
						// works.
						if (!jtblItensLicitacoes.getSelectionModel().isSelectionEmpty()) {
							if (!jtblParticipantesLicitacoes.getSelectionModel().isSelectionEmpty()) {
								populaTblCotacao();
							}
						}
					}
				}
			});
		}
		return jtblItensLicitacoes;
	}

	/**
	 * This method initializes jtblParticipantesLicitacoes
	 */

	public JTableCompetencia getJtblParticipantesLicitacoes() {
		if (jtblParticipantesLicitacoes == null) {
			// Starts empty like the item table until a process is selected.
			jtblParticipantesLicitacoes = new JTableCompetencia(new ParticipanteLicitacaoTableModel(competenciaAtual));
			jtblParticipantesLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
			jtblParticipantesLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
			jtblParticipantesLicitacoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblParticipantesLicitacoes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						// Shows the chosen participant's name in the field.
						if (!jtblParticipantesLicitacoes.getSelectionModel().isSelectionEmpty()) {
							jtxtIdParticipantesLicitacoes.setText(participanteLicitacaoTableModel.getParticipanteLicitacao(jtblParticipantesLicitacoes.getSelectedRow()).getNomeParticipante());
							jtxtIdParticipantesLicitacoes.select(0, 0);
						}
						// Same check as the item listener, so the second of the two selections
						// loads the quotations.
						if (!jtblItensLicitacoes.getSelectionModel().isSelectionEmpty()) {
							if (!jtblParticipantesLicitacoes.getSelectionModel().isSelectionEmpty()) {
								populaTblCotacao();
							}
						}
					}
				}
			});
		}
		return jtblParticipantesLicitacoes;
	}

	/**
	 * This method initializes jtblCotacao
	 */
	public JTableCompetencia getJtblCotacao() {
		if (jtblCotacao == null) {
			// Three columns with preferred widths 125/150/125. populaTblCotacao and the reset
			// methods set these again whenever the model changes.
			jtblCotacao = new JTableCompetencia(new CotacaoTableModel(competenciaAtual));
			jtblCotacao.getColumnModel().getColumn(0).setPreferredWidth(125);
			jtblCotacao.getColumnModel().getColumn(1).setPreferredWidth(150);
			jtblCotacao.getColumnModel().getColumn(2).setPreferredWidth(125);
			jtblCotacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblCotacao.repaint();
			jtblCotacao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						if (!jtblCotacao.getSelectionModel().isSelectionEmpty()) {
							// The field shows the selected quotation's quantity, formatted by
							// Util.formataDouble, not an id.
							jtxtIdCotacao.setText(Util.formataDouble(cotacaoTableModel.getCotacao(jtblCotacao.getSelectedRow()).getQuantidadeItemCotado()));
						}
					}
				}
			});
		}
		return jtblCotacao;
	}

	/**
	 * This method populates jtblItensLicitacoes
	 * @return void
	 */
	public void populaTblItensLicitacoes() {
		// Nulling the field forces getItemLicitacaoTableModel to fetch again for the selected
		// process. Clearing the selection first fires a listener call with an empty selection,
		// which its guard ignores.
		this.itemLicitacaoTableModel = null;
		jtblItensLicitacoes.clearSelection();
		// The table shows a TableSorter around the model, while the field keeps the unwrapped
		// model for row lookups.
		TableSorter sorter = new TableSorter(getItemLicitacaoTableModel());
		jtxtIdItensLicitacoes.setText("");
		jtxtIdItensLicitacoes.setEnabled(true);
		jtblItensLicitacoes.setEnabled(true);
		jbtnAbrirItensLicitacoes.setEnabled(true);
		// Column widths are set again after setModel, as at creation.
		jtblItensLicitacoes.setModel(sorter);
		jtblItensLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblItensLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(700);
		jtblItensLicitacoes.repaint();
	}

	public void populaTblLicitacoes() {
		// Reloads the process list with the same null-then-reload steps as the item table. It does
		// not reset the dependent sections itself.
		this.processoLicitatorioTableModel = null;
		jtblLicitacoes.clearSelection();
		TableSorter sorter = new TableSorter(getProcessoLicitatorioTableModel());
		jtxtIdLicitacoes.setText("");
		jtxtIdLicitacoes.setEnabled(true);
		jtblLicitacoes.setEnabled(true);
		jbtnAbrirLicitacoes.setEnabled(true);
		jtblLicitacoes.setModel(sorter);
		jtblLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
		jtblLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
		jtblLicitacoes.repaint();
	}

	public void populaTblParticipantesLicitacoes() {
		// Reloads participants for the selected process, clears the name field and enables the
		// section.
		this.participanteLicitacaoTableModel = null;
		jtblParticipantesLicitacoes.clearSelection();
		TableSorter sorter = new TableSorter(getParticipanteLicitacaoTableModel());
		jtxtIdParticipantesLicitacoes.setText("");
		jtxtIdParticipantesLicitacoes.setEnabled(true);
		jtblParticipantesLicitacoes.setEnabled(true);
		jbtnAbrirParticipantesLicitacoes.setEnabled(true);
		jtblParticipantesLicitacoes.setModel(sorter);
		jtblParticipantesLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
		jtblParticipantesLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
		jtblParticipantesLicitacoes.repaint();
	}

	public void populaTblCotacao() {
		// Unlike the other loaders, this does not clear the table selection first. The field is
		// blanked before the new model is fetched.
		this.cotacaoTableModel = null;
		jtxtIdCotacao.setText("");
		TableSorter sorter = new TableSorter(getCotacaoTableModel());
		jtxtIdCotacao.setEnabled(true);
		jtblCotacao.setEnabled(true);
		jbtnAbrirCotacao.setEnabled(true);
		jtblCotacao.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		// 4 is SwingConstants.RIGHT, so the first two columns are right-aligned. The third keeps
		// the default renderer.
		rendere1.setHorizontalAlignment(4);
		jtblCotacao.getColumnModel().getColumn(0).setCellRenderer(rendere1);
		jtblCotacao.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblCotacao.getColumnModel().getColumn(0).setPreferredWidth(125);
		jtblCotacao.getColumnModel().getColumn(1).setPreferredWidth(150);
		jtblCotacao.getColumnModel().getColumn(2).setPreferredWidth(125);
		jtblCotacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jtblCotacao.repaint();
	}

	/** Post initialize method. */
	@Override
	public void postInitialize() {
	
		// Leaves only the process section usable until a process is selected.
		this.desativaCampos();
	}

	/**
	 * Limpa e desativa os campos e tabelas de itens, participantes e cotacoes.
	 */
	public void desativaCampos() {
		// Puts fresh empty models into the item, participant and quotation tables and disables
		// their fields and buttons. The model fields are left as they are, and the same widths as
		// at creation are reapplied.
		jtxtIdItensLicitacoes.setText("");
		jtxtIdItensLicitacoes.setEnabled(false);
		jbtnAbrirItensLicitacoes.setEnabled(false);
		jtblItensLicitacoes.setEnabled(false);
		if (jtblItensLicitacoes != null) {
			jtblItensLicitacoes.setModel(new ItemLicitacaoTableModel(competenciaAtual));
			jtblItensLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblItensLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(700);
			jtblItensLicitacoes.repaint();
		}
		jtxtIdParticipantesLicitacoes.setText("");
		jtxtIdParticipantesLicitacoes.setEnabled(false);
		jbtnAbrirParticipantesLicitacoes.setEnabled(false);
		jtblParticipantesLicitacoes.setEnabled(false);
		if (jtblParticipantesLicitacoes != null) {
			jtblParticipantesLicitacoes.setModel(new ParticipanteLicitacaoTableModel(competenciaAtual));
			jtblParticipantesLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
			jtblParticipantesLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
			jtblParticipantesLicitacoes.repaint();
		}
		jtxtIdCotacao.setText("");
		jtxtIdCotacao.setEnabled(false);
		jbtnAbrirCotacao.setEnabled(false);
		jtblCotacao.setEnabled(false);
		if (jtblCotacao != null) {
			jtblCotacao.setModel(new CotacaoTableModel(competenciaAtual));
			jtblCotacao.getColumnModel().getColumn(0).setPreferredWidth(125);
			jtblCotacao.getColumnModel().getColumn(1).setPreferredWidth(150);
			jtblCotacao.getColumnModel().getColumn(2).setPreferredWidth(125);
			jtblCotacao.repaint();
		}
	}

	/**
	 * Returns null. The other overrides below do nothing, because this panel drives its own
	 * controls through its listeners.
	 */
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
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	@Override
	public void deselectObjectFromTable(String command) {
	}

	/**
	 * @param gbc
	 * @param gx
	 * @param gy
	 * @param gw
	 * @param gh
	 * @param wx
	 * @param wy
	 * @return void
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		// Copies only grid position, span and weights. Fill, anchor and insets keep whatever the
		// constraints object already holds, so callers set them explicitly.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * This method removeAll components and listeners
	 * @return void
	 */
	public void removeAll() {
		// Detaches listeners and children from every container and control this panel built,
		// section panels first, then fields, buttons, tables, scroll panes and their viewports.
		// The lazy getters return existing instances here, since initialize has already built
		// them.
		super.removeAll();
		
		// Listeners are removed before the children are taken out of each section panel.
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlLicitacoes());
		SwingUtils.removeAllListeners(getPnlItensLicitacoes());
		SwingUtils.removeAllListeners(getPnlParticipantesLicitacoes());
		SwingUtils.removeAllListeners(getPnlCotacao());
	
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlLicitacoes().removeAll();
		getPnlItensLicitacoes().removeAll();
		getPnlParticipantesLicitacoes().removeAll();
		getPnlCotacao().removeAll();
	
		
		SwingUtils.removeAllListeners(getJtxtIdLicitacoes());
		SwingUtils.removeAllListeners(getJtxtIdItensLicitacoes());
		SwingUtils.removeAllListeners(getJtxtIdParticipantesLicitacoes());
		SwingUtils.removeAllListeners(getJtxtIdCotacao());
		
		getJtxtIdLicitacoes().removeAll();
		getJtxtIdItensLicitacoes().removeAll();
		getJtxtIdParticipantesLicitacoes().removeAll();
		getJtxtIdCotacao().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirLicitacoes());
		SwingUtils.removeAllListeners(getJbtnAbrirItensLicitacoes());
		SwingUtils.removeAllListeners(getJbtnAbrirParticipantesLicitacoes());
		SwingUtils.removeAllListeners(getJbtnAbrirCotacao());
		
		getJbtnAbrirLicitacoes().removeAll();
		getJbtnAbrirItensLicitacoes().removeAll();
		getJbtnAbrirParticipantesLicitacoes().removeAll();
		getJbtnAbrirCotacao().removeAll();
		
		
		// Removing the table listeners also detaches the selection handlers that trigger the
		// loaders.
		SwingUtils.removeAllListeners(getJtblLicitacoes());
		SwingUtils.removeAllListeners(getJtblItensLicitacoes());
		SwingUtils.removeAllListeners(getJtblParticipantesLicitacoes());
		SwingUtils.removeAllListeners(getJtblCotacao());
		
		getJtblLicitacoes().removeAll();
		getJtblItensLicitacoes().removeAll();
		getJtblParticipantesLicitacoes().removeAll();
		getJtblCotacao().removeAll();
		
		SwingUtils.removeAllListeners(getScrlPneTblLicitacoes());
		SwingUtils.removeAllListeners(getScrlPneTblItensLicitacoes());
		SwingUtils.removeAllListeners(getScrlPneTblParticipantesLicitacoes());
		SwingUtils.removeAllListeners(getScrlPneTblCotacao());
		
		
		getScrlPneTblLicitacoes().removeAll();
		getScrlPneTblItensLicitacoes().removeAll();
		getScrlPneTblParticipantesLicitacoes().removeAll();
		getScrlPneTblCotacao().removeAll();
		
		// The viewport is cleared on its own because it, not the scroll pane itself, holds each
		// table.
		getScrlPneTblLicitacoes().getViewport().removeAll();
		getScrlPneTblItensLicitacoes().getViewport().removeAll();
		getScrlPneTblParticipantesLicitacoes().getViewport().removeAll();
		getScrlPneTblCotacao().getViewport().removeAll();
		
	}
	
		
	public void limpaCampos(int campos){
		// Passing 0 empties and disables items and participants as well as quotations. Any other
		// value, such as the 1 sent by the item and participant fields, resets only the quotation
		// section below.
		if (campos == 0){
		jtxtIdItensLicitacoes.setText("");
		jtxtIdItensLicitacoes.setEnabled(false);
		jtblItensLicitacoes.setEnabled(false);
		jbtnAbrirItensLicitacoes.setEnabled(false);
		if (jtblItensLicitacoes != null) {
			jtblItensLicitacoes.setModel(new ItemLicitacaoTableModel(competenciaAtual));
			jtblItensLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblItensLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(700);
			jtblItensLicitacoes.repaint();
		}
		jtxtIdParticipantesLicitacoes.setText("");
		jtxtIdParticipantesLicitacoes.setEnabled(false);
		jtblParticipantesLicitacoes.setEnabled(false);
		jbtnAbrirParticipantesLicitacoes.setEnabled(false);
		if (jtblParticipantesLicitacoes != null) {
			jtblParticipantesLicitacoes.setModel(new ParticipanteLicitacaoTableModel(competenciaAtual));
			jtblParticipantesLicitacoes.getColumnModel().getColumn(0).setPreferredWidth(400);
			jtblParticipantesLicitacoes.getColumnModel().getColumn(1).setPreferredWidth(600);
			jtblParticipantesLicitacoes.repaint();
		}
		}
		// The quotation section is always reset, whatever value is passed.
		jtxtIdCotacao.setText("");
		jtxtIdCotacao.setEnabled(false);
		jtblCotacao.setEnabled(false);
		jbtnAbrirCotacao.setEnabled(false);
		if (jtblCotacao != null) {
			jtblCotacao.setModel(new CotacaoTableModel(competenciaAtual));
			jtblCotacao.getColumnModel().getColumn(0).setPreferredWidth(125);
			jtblCotacao.getColumnModel().getColumn(1).setPreferredWidth(150);
			jtblCotacao.getColumnModel().getColumn(2).setPreferredWidth(125);
			jtblCotacao.repaint();
		}
	}
}
