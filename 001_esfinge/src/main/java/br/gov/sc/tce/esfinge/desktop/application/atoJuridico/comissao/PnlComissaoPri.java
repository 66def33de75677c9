/*
 * Builds a two-column Swing panel: commissions on the left, and on the right the members of the
 * selected commission, each side with a text field, an open button and a table. The commission
 * list is fetched through the inherited executeAction when the commission table is first built.
 * Selecting a commission writes its designation date into the field, resets the member side, then
 * loads that commission's members through a second action keyed by its id. The open buttons pass
 * the chosen commission, and optionally the chosen member, to edit forms through the enclosing
 * FrmComissaoPri frame. The member side stays disabled until a commission is selected.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao.FrmCadComissaoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao.model.ComissaoLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.membroComissaoLicitacao.FrmCadMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.membroComissaoLicitacao.model.MembroComissaoLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio.model.ParticipantesConvenioTableModel;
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

/**
 * Esta classe define o painel externo para Comissões e Participantes.
 *
 */
public class PnlComissaoPri extends PnlInner {

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlComissoes = null;

	private JPanel pnlParticipantes = null;

	private JTextField jtxtIdComissoes = null;

	private JTextField jtxtIdParticipantes = null;

	private JButton jbtnAbrirComissoes = null;

	private JButton jbtnAbrirParticipantes = null;

	private JTableCompetencia jtblComissoes = null;

	private JTableCompetencia jtblParticipantes = null;

	private JScrollPane scrlPneTblComissoes = null;

	private JScrollPane scrlPneTblParticipantes = null;

	/**
	 * Holds the inner commission model, not what the table shows after populaTblComissoes, which
	 * wraps it in a TableSorter; the listeners index this field with the table's selected row.
	 * Setting it to null makes the next getter call fetch the list again.
	 */
	private ComissaoLicitacaoTableModel comissaoLicitacaoTableModel = null;

	/**
	 * Inner model of the member table, rebuilt on every commission selection; null until the first
	 * selection, so the member listeners only work after populaTblParticipantes has run.
	 */
	private MembroComissaoLicitacaoTableModel membroComissaoLicitacaoTableModel = null;

	/**
	 * Competence number read once at construction and passed to every table model the panel
	 * creates, including the empty ones used to reset the member table.
	 */
	private long competenciaAtual;


	/**
	 * Everything is built eagerly inside the constructor, so every lazy getter has already created
	 * its component by the time postInitialize or any listener runs.
	 */
	public PnlComissaoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}


	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Must be read before add(getPnlContent()) because building the commission table creates
		// its model with this value; read afterwards, the model would get zero.
		this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		add(getPnlContent(), null);
	}


	/**
	 * Este método inicializa o painel de Conteúdo
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlContent() {
		// Same lazy pattern as the other getters: the first call builds and caches the component,
		// and later calls return the cached one.
		if (this.pnlContent == null) {
			this.pnlContent = new JPanel();
			this.pnlContent.setLayout(new BorderLayout());
			this.pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return this.pnlContent;
	}


	/**
	 * Este método inicializa o painel de Tabelas
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlTabelas() {
		if (this.pnlTabelas == null) {
			this.pnlTabelas = new JPanel();
			// One row and two equal columns, so the commission panel always sits left and the
			// member panel right, each taking half the width.
			this.pnlTabelas.setLayout(new GridLayout(1, 2));
			this.pnlTabelas.add(getPnlComissoes());
			this.pnlTabelas.add(getPnlParticipantes());
		}
		return this.pnlTabelas;
	}


	/**
	 * Este método inicializa o painel de Comissões
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlComissoes() {
		// The constraints object is reused for the three children; because buildConstraints sets
		// only grid position, span and weights, fill and anchor carry over unless reset before
		// each add.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (this.pnlComissoes == null) {
			this.pnlComissoes = new JPanel();
			this.pnlComissoes.setLayout(new GridBagLayout());
			this.pnlComissoes.setBorder(SwingUtils.getDefaultTitledBorder("PnlComissoesPrincipal.1"));
			// Row 0 splits the width 50/50 between the field at column 0 and the button at column
			// 1; with weighty 0 this row keeps its preferred height.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			this.pnlComissoes.add(getJtxtIdComissoes(), gbConstraints);
			// Fill stays NONE from the previous child, so the button keeps its preferred size and
			// only the anchor moves it to the right edge.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			this.pnlComissoes.add(getJbtnAbrirComissoes(), gbConstraints);
			// Row 1 spans both columns, and weights 100/100 give the scroll pane all spare space;
			// with fill BOTH the table grows with the panel.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			this.pnlComissoes.add(getScrlPneTblComissoes(), gbConstraints);
		}
		return this.pnlComissoes;
	}


	/**
	 * Este método inicializa o painel de Participantes
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlParticipantes() {
		// Same layout as the commission panel, with the member field, button and table in place of
		// the commission ones.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (this.pnlParticipantes == null) {
			this.pnlParticipantes = new JPanel();
			this.pnlParticipantes.setLayout(new GridBagLayout());
			this.pnlParticipantes.setBorder(SwingUtils.getDefaultTitledBorder("PnlComissoesPrincipal.2"));
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			this.pnlParticipantes.add(getJtxtIdParticipantes(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			this.pnlParticipantes.add(getJbtnAbrirParticipantes(), gbConstraints);
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 100);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			this.pnlParticipantes.add(getScrlPneTblParticipantes(), gbConstraints);
		}
		return this.pnlParticipantes;
	}


	/**
	 * Este método inicializa o campo de Comissões
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdComissoes() {
		if (this.jtxtIdComissoes == null) {
			this.jtxtIdComissoes = new JTextField();
			// Fixed preferred size of 130 by 20 pixels; with fill NONE in the layout, the field
			// never stretches.
			this.jtxtIdComissoes.setPreferredSize(new Dimension(130, 20));
			this.jtxtIdComissoes.setEditable(true);
			this.jtxtIdComissoes.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent event) {
					// Empty implementation
				}


				public void keyReleased(KeyEvent event) {
					// Fires after each key release, so clearing the field by hand deselects the
					// current commission row and disables the whole member side, just as having no
					// commission selected would.
					if (PnlComissaoPri.this.jtxtIdComissoes.getText().trim().equals("")) {
						PnlComissaoPri.this.getJtblComissoes().removeRowSelectionInterval(
								PnlComissaoPri.this.getJtblComissoes().getSelectedRow(),
								PnlComissaoPri.this.getJtblComissoes().getSelectedRow());
						desativaCampos();
					}
				}


				public void keyTyped(KeyEvent event) {
					// Empty implementation
				}
			});
		}
		return this.jtxtIdComissoes;
	}


	/**
	 * Este método inicializa o campo de Participantes
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdParticipantes() {
		if (this.jtxtIdParticipantes == null) {
			this.jtxtIdParticipantes = new JTextField();
			this.jtxtIdParticipantes.setPreferredSize(new Dimension(130, 20));
			this.jtxtIdParticipantes.setEditable(true);
			this.jtxtIdParticipantes.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent event) {
					// Empty implementation
				}


				public void keyReleased(KeyEvent event) {
					// Unlike the commission field, clearing this one only deselects the member
					// row; the member table and button stay enabled, because a commission is still
					// selected.
					if (PnlComissaoPri.this.jtxtIdParticipantes.getText().trim().equals("")) {
						PnlComissaoPri.this.getJtblParticipantes().removeRowSelectionInterval(
								PnlComissaoPri.this.getJtblParticipantes().getSelectedRow(),
								PnlComissaoPri.this.getJtblParticipantes().getSelectedRow());
					}
				}


				public void keyTyped(KeyEvent event) {
					// Empty implementation
				}
			});
		}
		return this.jtxtIdParticipantes;
	}


	/**
	 * Este método inicializa o botão para abrir a tela de Comissões
	 *
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirComissoes() {
		if (this.jbtnAbrirComissoes == null) {
			// The same message key labels both open buttons, so they share one caption.
			this.jbtnAbrirComissoes = new JButton(MessagesApplication.getString("PnlComissoesPrincipal.0"));
			this.jbtnAbrirComissoes.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					ComissaoLicitacao comissaoLicitacao = null;
					Hashtable parametros = new Hashtable();

					// An empty field or no selected row leaves parametros empty, so the form opens
					// with no commission; a commission is passed only when both the text and a row
					// selection exist.
					if (PnlComissaoPri.this.jtxtIdComissoes.getText().trim().equals("")
							|| PnlComissaoPri.this.jtblComissoes.getSelectionModel().isSelectionEmpty()) {
					} else {
						if (!PnlComissaoPri.this.jtblComissoes.getSelectionModel().isSelectionEmpty()) {
							comissaoLicitacao = PnlComissaoPri.this.comissaoLicitacaoTableModel
									.getComissaoLicitacao(PnlComissaoPri.this.jtblComissoes.getSelectedRow());
							parametros.put("comissaoLicitacao", comissaoLicitacao);
						}
					}
					// Resets the caret and selection in the field to the start before the screen
					// is replaced.
					PnlComissaoPri.this.jtxtIdComissoes.select(0, 0);
					((FrmComissaoPri) PnlComissaoPri.super.getFrmGeneric())
							.mudaTela(new FrmCadComissaoLicitacao(parametros));
				}
			});
		}
		return this.jbtnAbrirComissoes;
	}


	/**
	 * Este método inicializa o botão para abrir a tela de Participantes
	 *
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirParticipantes() {
		if (this.jbtnAbrirParticipantes == null) {
			this.jbtnAbrirParticipantes = new JButton(MessagesApplication.getString("PnlComissoesPrincipal.0"));
			this.jbtnAbrirParticipantes.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					Hashtable parameters = new Hashtable();
					// The commission is taken from the selected commission row without a check;
					// the button is only enabled by populaTblParticipantes, which runs after a
					// commission row has been selected.
					parameters.put("comissaoLicitacao",
							PnlComissaoPri.this.comissaoLicitacaoTableModel.getComissaoLicitacao(PnlComissaoPri.this.jtblComissoes.getSelectedRow()));

					// A member is added only when the field has text and a member row is selected,
					// so with just the commission key the member form opens without a chosen
					// member.
					if (!PnlComissaoPri.this.jtxtIdParticipantes.getText().trim().equals("")
							&& !PnlComissaoPri.this.jtblParticipantes.getSelectionModel().isSelectionEmpty()) {
						parameters.put("membroComissaoLicitacao",
								PnlComissaoPri.this.membroComissaoLicitacaoTableModel
										.getMembroComissaoLicitacao(PnlComissaoPri.this.jtblParticipantes
												.getSelectedRow()));
					}
					((FrmComissaoPri) PnlComissaoPri.super.getFrmGeneric())
							.mudaTela(new FrmCadMembroComissaoLicitacao(parameters));
				}
			});
		}
		return this.jbtnAbrirParticipantes;
	}


	/**
	 * Este método inicializa o Scroll Pane da tabela de Comissões
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblComissoes() {
		if (this.scrlPneTblComissoes == null) {
			this.scrlPneTblComissoes = new JScrollPane();
			this.scrlPneTblComissoes.setViewportView(getJtblComissoes());
			// Preferred width of 367 pixels for the table's scroll area; the layout weights may
			// still stretch it.
			this.scrlPneTblComissoes.setPreferredSize(new Dimension(367, 100));
		}
		return this.scrlPneTblComissoes;
	}


	/**
	 * Este método inicializa o Scroll Pane da tabela de Participantes
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblParticipantes() {
		if (this.scrlPneTblParticipantes == null) {
			this.scrlPneTblParticipantes = new JScrollPane();
			this.scrlPneTblParticipantes.setViewportView(getJtblParticipantes());
			this.scrlPneTblParticipantes.setPreferredSize(new Dimension(367, 100));
		}
		return this.scrlPneTblParticipantes;
	}


	/**
	 * Este método inicializa a classe de modelo de Comissões
	 *
	 * @return ComissaoLicitacaoTableModel
	 */
	private ComissaoLicitacaoTableModel getComissaoLicitacaoTableModel() {

		// On an SfingeScreenException the list is dropped and an empty model is built, so the
		// table still gets a model with the right competence and just shows no rows.
		List lstComissaoLicitacao = null;
		if (this.comissaoLicitacaoTableModel == null) {

			try {
				// The returned object is cast to RetornoOKComissaoLicitacao, so this action is
				// expected to give that type; any other result type would throw ClassCastException
				// rather than fall into the catch.
				lstComissaoLicitacao = ((RetornoOKComissaoLicitacao) super.
						executeAction("PRI_LIST_COMISSOES_P")).getLstComissaoLicitacao();
				this.comissaoLicitacaoTableModel = new ComissaoLicitacaoTableModel(lstComissaoLicitacao,
						this.competenciaAtual);
			} catch (SfingeScreenException e) {
				this.comissaoLicitacaoTableModel = new ComissaoLicitacaoTableModel(this.competenciaAtual);
			}
		}
		return this.comissaoLicitacaoTableModel;
	}


	/**
	 * Este método inicia a classe de modelo de Participantes
	 *
	 * @return MembroComissaoLicitacaoTableModel
	 */
	private MembroComissaoLicitacaoTableModel getMembroComissaoLicitacaoTableModel() {

		List lstMembroComissaoLicitacao = null;

		if (this.membroComissaoLicitacaoTableModel == null) {

			try {
				// The commission id is placed as the idComissao parameter before the action runs,
				// so the member list is scoped to the commission at the table's selected row; this
				// assumes a commission row is selected.
				super.addParameter("idComissao",
						this.comissaoLicitacaoTableModel.getComissaoLicitacao(this.jtblComissoes.getSelectedRow())
								.getId());
				lstMembroComissaoLicitacao = ((RetornoOKMembroComissaoLicitacao) super
						.executeAction("PRI_LIST_MEMBRO_COMISSAO_P"))
						.getLstMembroComissaoLicitacao();
				// As with commissions, a failing action leaves an empty member model instead of
				// propagating the exception.
				this.membroComissaoLicitacaoTableModel = new MembroComissaoLicitacaoTableModel(
						lstMembroComissaoLicitacao, this.competenciaAtual);
			} catch (SfingeScreenException e) {
				this.membroComissaoLicitacaoTableModel = new MembroComissaoLicitacaoTableModel(this.competenciaAtual);
			}
		}
		return this.membroComissaoLicitacaoTableModel;
	}


	/**
	 * Este método inicializa a tabela de Comissões
	 *
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblComissoes() {
		if (this.jtblComissoes == null) {
			// Building the table triggers the first commission fetch through
			// getComissaoLicitacaoTableModel; this happens while the constructor runs.
			this.jtblComissoes = new JTableCompetencia(getComissaoLicitacaoTableModel());
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			// Centres columns 0 and 1; populaTblComissoes reapplies this because setModel rebuilds
			// the column model and drops these renderers.
			this.jtblComissoes.getColumnModel().getColumn(0).setCellRenderer(renderer);
			this.jtblComissoes.getColumnModel().getColumn(1).setCellRenderer(renderer);
			this.jtblComissoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.jtblComissoes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {
					// This reacts only to settled selection events, such as those fired when the
					// mouse is released or a key changes the selection. Events flagged as
					// adjusting leave the field and the participant table as they were.
					if (!e.getValueIsAdjusting() && !PnlComissaoPri.this.jtblComissoes.getSelectionModel().isSelectionEmpty()) {

						// The pattern gives a two-digit day, two-digit month and four-digit year,
						// separated by slashes.
						SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
						String mensTexto = null;
						String dtDesig = null;
						dtDesig = formador.format(PnlComissaoPri.this.comissaoLicitacaoTableModel.
								getComissaoLicitacao(PnlComissaoPri.this.jtblComissoes.getSelectedRow())
								.getDataDesignacaoComissao());

						// The field shows the designation date rather than an id; the buttons and
						// key listeners only test whether it is empty, never parse its content.
						PnlComissaoPri.this.jtxtIdComissoes.setText(dtDesig);
						PnlComissaoPri.this.jtxtIdComissoes.select(0, 0);
						// Reset comes first so the old member text and model are cleared;
						// populaTblParticipantes then re-enables the member side with the new
						// commission's members.
						desativaCampos();
						populaTblParticipantes();
					}
				}
			});
		}
		return this.jtblComissoes;
	}


	/**
	 * Este método inicializa a tabela de Participantes
	 *
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblParticipantes() {
		if (this.jtblParticipantes == null) {
			// Starts with an empty member model instead of the getter, since no commission is
			// selected while the panel is being built and the getter would need one.
			this.jtblParticipantes = new JTableCompetencia(new MembroComissaoLicitacaoTableModel(this.competenciaAtual));
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.CENTER);
			this.jtblParticipantes.getColumnModel().getColumn(1).setCellRenderer(renderer);
			// Widths of 500 and 200 give column 0 roughly two and a half times the width of column
			// 1; each later method that swaps in a model sets them again.
			this.jtblParticipantes.getColumnModel().getColumn(0).setPreferredWidth(500);
			this.jtblParticipantes.getColumnModel().getColumn(1).setPreferredWidth(200);
			this.jtblParticipantes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.jtblParticipantes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()
							&& !PnlComissaoPri.this.jtblParticipantes.getSelectionModel().isSelectionEmpty()) {
						// Only the member's name is copied into the field, and the caret is then
						// set to position 0.
						PnlComissaoPri.this.jtxtIdParticipantes.setText(PnlComissaoPri.this.membroComissaoLicitacaoTableModel
								.getMembroComissaoLicitacao(PnlComissaoPri.this.jtblParticipantes.getSelectedRow())
								.getNomeMembro());
						PnlComissaoPri.this.jtxtIdParticipantes.select(0, 0);
					}
				}
			});
		}
		return this.jtblParticipantes;
	}


	/**
	 * Este método é utilizado para popular a tabela de Comissões
	 */
	//TODO Re-escrever para eliminar a repetição
	public void populaTblComissoes() {

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		// Clearing the field forces the getter on the next line to run the list action again;
		// clearing the selection first keeps listeners from reading a row of the model being
		// replaced.
		this.comissaoLicitacaoTableModel = null;
		this.jtblComissoes.clearSelection();

		TableSorter sorter = new TableSorter(getComissaoLicitacaoTableModel());

		this.jtxtIdComissoes.setText("");
		this.jtxtIdComissoes.setEnabled(true);
		this.jtblComissoes.setEnabled(true);
		this.jbtnAbrirComissoes.setEnabled(true);
		// Replacing the model resets the column model, so the centring renderers, selection mode
		// and width below must be set again after this call.
		this.jtblComissoes.setModel(sorter);
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		this.jtblComissoes.getColumnModel().getColumn(0).setCellRenderer(renderer);
		this.jtblComissoes.getColumnModel().getColumn(1).setCellRenderer(renderer);
		this.jtblComissoes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Only the commission table gets this width, and only here; the table as first built in
		// getJtblComissoes keeps the default column widths.
		this.jtblComissoes.getColumnModel().getColumn(0).setPreferredWidth(200);

		this.jtblComissoes.repaint();
	}


	/**
	 * Este método é utilizado para popular a tabela de Participantes
	 */
	//TODO Re-escrever para eliminar a repetição
	public void populaTblParticipantes() {

		// The model is nulled so the getter fetches members for the commission now selected; the
		// getter reads jtblComissoes' selected row, so this must run while a commission is
		// selected.
		this.membroComissaoLicitacaoTableModel = null;
		this.jtblParticipantes.clearSelection();

		TableSorter sorter = new TableSorter(getMembroComissaoLicitacaoTableModel());

		this.jtxtIdParticipantes.setText("");
		// This is the only place that re-enables the member field, table and button after
		// desativaCampos or limpaCampos has disabled them.
		this.jtxtIdParticipantes.setEnabled(true);
		this.jtblParticipantes.setEnabled(true);
		this.jbtnAbrirParticipantes.setEnabled(true);
		this.jtblParticipantes.setModel(sorter);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		this.jtblParticipantes.getColumnModel().getColumn(1).setCellRenderer(renderer);
		this.jtblParticipantes.getColumnModel().getColumn(0).setPreferredWidth(500);
		this.jtblParticipantes.getColumnModel().getColumn(1).setPreferredWidth(200);

		this.jtblParticipantes.repaint();
	}


	@Override
	public void postInitialize() {
		// Runs after construction, so the member side starts disabled and empty until a commission
		// is chosen.
		desativaCampos();
	}


	/**
	 * Este método é utilizado para desabilitar os campos
	 */
	public void desativaCampos() {
		// Guards only the table; the field and button lines after it assume the components already
		// exist, which holds once the constructor has run.
		if (this.jtblParticipantes != null) {
			this.jtblParticipantes
					.setModel(new MembroComissaoLicitacaoTableModel(this.competenciaAtual));
			this.jtblParticipantes.getColumnModel().getColumn(0).setPreferredWidth(500);
			this.jtblParticipantes.getColumnModel().getColumn(1).setPreferredWidth(200);

			this.jtblParticipantes.repaint();
		}

		// Clearing the text here does not fire the key listener, so no deselection happens as a
		// side effect.
		this.jtxtIdParticipantes.setText("");

		this.jtxtIdParticipantes.setEnabled(false);

		this.jbtnAbrirParticipantes.setEnabled(false);

		this.jtblParticipantes.setEnabled(false);

	}


	/**
	 * Returns no init object; this and the four empty methods that follow fulfil the PnlInner
	 * contract without adding behaviour.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}


	public void enableComponents(boolean habilitar) {

	}


	public void editableComponents(boolean editable) {

	}


	public void clearFields() {

	}


	public void recieveObjectFromTable(IListTableObject objeto, String acao) {

	}


	public void deselectObjectFromTable(String acao) {

	}


	/**
	 * Este método é utilizado para configurar as propriedades de cada elemento
	 * de acordo com a posição em GridBagLayout
	 *
	 * @param gbc GridBagConstraints
	 * @param gx Coluna inicial
	 * @param gy Linha inicial
	 * @param gw Número de colunas ocupadas
	 * @param gh Número de linhas ocupadas
	 * @param wx Peso horizontal
	 * @param wy Peso vertical
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {

		// Sets only position, span and weights; the int weights become doubles, and callers set
		// fill and anchor themselves after calling this.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}


	/**
	 * Este método remove os listeners e os componentes filhos de todos os
	 * painéis, campos, botões, tabelas e scroll panes.
	 */
	@Override
	public void removeAll() {
		// Runs the inherited removal first, then strips listeners and children from every
		// sub-component through the getters; because all components were built in the constructor,
		// the getters here return them rather than create new ones.
		super.removeAll();

		//		PnlInner
		SwingUtils.removeAllListeners(this.getPnlTabelas());
		SwingUtils.removeAllListeners(this.getPnlContent());
		SwingUtils.removeAllListeners(this.getPnlComissoes());
		SwingUtils.removeAllListeners(this.getPnlParticipantes());
		this.getPnlTabelas().removeAll();
		this.getPnlContent().removeAll();
		this.getPnlComissoes().removeAll();
		this.getPnlParticipantes().removeAll();
		//		Textos
		SwingUtils.removeAllListeners(this.getJtxtIdComissoes());
		SwingUtils.removeAllListeners(this.getJtxtIdParticipantes());
		this.getJtxtIdComissoes().removeAll();
		this.getJtxtIdParticipantes().removeAll();
		//		Botões
		SwingUtils.removeAllListeners(this.getJbtnAbrirComissoes());
		SwingUtils.removeAllListeners(this.getJbtnAbrirParticipantes());
		this.getJbtnAbrirComissoes().removeAll();
		this.getJbtnAbrirParticipantes().removeAll();
		//		Tabelas
		SwingUtils.removeAllListeners(this.getJtblComissoes());
		SwingUtils.removeAllListeners(this.getJtblParticipantes());
		this.getJtblComissoes().removeAll();
		this.getJtblParticipantes().removeAll();
		//		Scroll Panes
		SwingUtils.removeAllListeners(this.getScrlPneTblComissoes());
		SwingUtils.removeAllListeners(this.getScrlPneTblParticipantes());
		this.getScrlPneTblComissoes().removeAll();
		this.getScrlPneTblParticipantes().removeAll();
		// The tables are removed from the scroll-pane viewports too, so no part of the view still
		// refers to them after teardown.
		this.getScrlPneTblComissoes().getViewport().removeAll();
		this.getScrlPneTblParticipantes().getViewport().removeAll();
	}


	/**
	 * Este método limpa os campos de Participantes, desabilitando-os no
	 * processo.
	 */
	public void limpaCampos() {
		if (this.jtblParticipantes != null) {
			// Resets the member table with a ParticipantesConvenioTableModel rather than the
			// member model that desativaCampos uses; only the column widths, 500 and 200, are
			// reapplied.
			this.jtblParticipantes.setModel(new ParticipantesConvenioTableModel(this.competenciaAtual));
			this.jtblParticipantes.getColumnModel().getColumn(0).setPreferredWidth(500);
			this.jtblParticipantes.getColumnModel().getColumn(1).setPreferredWidth(200);

			this.jtblParticipantes.repaint();
		}

		// Apart from that model, this ends the same way as desativaCampos: member text cleared and
		// the field, table and button disabled.
		this.jtxtIdParticipantes.setText("");

		this.jtxtIdParticipantes.setEnabled(false);

		this.jtblParticipantes.setEnabled(false);

		this.jbtnAbrirParticipantes.setEnabled(false);
	}
}
