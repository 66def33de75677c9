/*
 * Shows the reversals of one liquidation in a single-selection table, with a date field and a
 * button above it that open the reversal editing frame. Data comes through the caller panel:
 * populaTblEstornoLiquidacao drops the cached table model, passes the liquidation as a parameter,
 * runs the list action and installs a fresh model. Selecting a row copies that reversal's date
 * into the field. The button builds a parameter table and swaps the current frame for
 * FrmCadEstornoLiquidacao. desabilitaEstornoLiquidacao and limpaTblEstornoLiquidacao put back an
 * empty model and disable the controls.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoLiquidacao;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao.model.EstornoLiquidacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlFrameEstornoLiquidacao extends JPanel implements ActionListener, ListSelectionListener {
	private JScrollPane scrlPneTblEstornoLiquidacao = null;

	private JTableCompetencia jtblEstornoLiquidacao = null;

	/**
	 * Passed to every table model this panel builds.
	 */
	private long competenciaAtual;

	/**
	 * Supplies parameters, actions, the released competence and the frame to switch.
	 * actionPerformed casts it to PnlLiqPagamentoPri, so it must be that type when the button is
	 * clicked.
	 */
	private PnlInner pnlChamador = null;

	private JPanel pnlControle = null;

	/**
	 * Cached model for the current liquidation; setting it to null makes the next
	 * getEstornoLiquidacaoTableModel call reload from the caller.
	 */
	private EstornoLiquidacaoTableModel estornoLiquidacaoTableModel = null;

	private EstornoLiquidacao estornoLiquidacaoSelecionado = null;

	private JLengthTextField jtxtIdEstornoLiquidacao = null;

	private JButton jbtnAbrirEstornoLiquidacao = null;

	/**
	 * The competence is stored before initialize, because building the table there already creates
	 * a model with it.
	 */
	public PnlFrameEstornoLiquidacao(final long competenciaAtual, final PnlInner painelChamador) {
		super();
		this.competenciaAtual = competenciaAtual;
		pnlChamador = painelChamador;
		initialize();
	}

	private void initialize() {
		setLayout(new BorderLayout());
		setBorder(SwingUtils.getDefaultTitledBorder("PnlFrameEstornoLiquidacao.1"));
		add(getPnlControle(), BorderLayout.NORTH);
		add(getScrlPneTblEstornoLiquidacao(), BorderLayout.CENTER);

	}

	/**
	 * This method initializes pnlControle
	 * 
	 * @return JPanel
	 */
	public JPanel getPnlControle() {
		// One constraints object serves all three cells, so each cell resets its grid values
		// through buildConstraints and sets fill and anchor again.
		final GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlControle == null) {
			pnlControle = new JPanel();
			pnlControle.setLayout(new GridBagLayout());

			/************* Adiciona jtxtIdEstornoLiquidacao ***********************/
			buildConstraints(gbConstraints, 0, 0, 1, 1, 1, 1);
			gbConstraints.anchor = GridBagConstraints.WEST;
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlControle.add(getJtxtIdEstornoLiquidacao(), gbConstraints);

			/**************** Adiciona Espaço **********************/
			buildConstraints(gbConstraints, 1, 0, 1, 1, 1, 1);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			pnlControle.add(javax.swing.Box.createHorizontalStrut(8), gbConstraints);

			/*********************** Adiciona jbtnAbrirEstornoLiquidacao *********************/
			buildConstraints(gbConstraints, 2, 0, 1, 1, 1, 1);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.EAST;

			pnlControle.add(getJbtnAbrirEstornoLiquidacao(), gbConstraints);

		}
		return pnlControle;
	}

	/**
	 * This method initializes scrlPneTblEstornoLiquidacao
	 * 
	 * @return JScrollPane
	 */
	public JScrollPane getScrlPneTblEstornoLiquidacao() {
		if (scrlPneTblEstornoLiquidacao == null) {
			scrlPneTblEstornoLiquidacao = new JScrollPane();
			scrlPneTblEstornoLiquidacao.getViewport().add(getJtblEstornoLiquidacao());
		}
		return scrlPneTblEstornoLiquidacao;
	}

	/**
	 * This method initializes jtblEstornoLiquidacao
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblEstornoLiquidacao() {
		if (jtblEstornoLiquidacao == null) {
			// Starts with an empty, disabled model until populaTblEstornoLiquidacao installs real
			// data.
			jtblEstornoLiquidacao = new JTableCompetencia(new EstornoLiquidacaoTableModel(competenciaAtual));
			jtblEstornoLiquidacao.setEnabled(false);
			jtblEstornoLiquidacao.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			// The panel listens to row selection so it can fill the date field.
			jtblEstornoLiquidacao.getSelectionModel().addListSelectionListener(this);
		}
		return jtblEstornoLiquidacao;
	}

	/**
	 * Only queries the caller when no model is cached. An empty list and a SfingeScreenException
	 * both end in a model with null data, the same as the one-argument constructor gives, so the
	 * table shows no rows and the error is not reported.
	 */
	private EstornoLiquidacaoTableModel getEstornoLiquidacaoTableModel(final Liquidacao liq) {
		if (estornoLiquidacaoTableModel == null) {
			try {
				pnlChamador.addParameter("Liquidacao", liq);
				// The action result is cast to RetornoOKEstornoLiquidacao, so any other result
				// type throws ClassCastException.
				final List lstEstornoLiquidacao = ((RetornoOKEstornoLiquidacao) pnlChamador
						.executeAction("LIST_ESTORNOLIQ_POR_LIQUIDACAO")).getLstEstornoLiquidacao();
				if (lstEstornoLiquidacao.size() == 0) {
					estornoLiquidacaoTableModel = new EstornoLiquidacaoTableModel(null, competenciaAtual);
				} else {
					estornoLiquidacaoTableModel = new EstornoLiquidacaoTableModel(lstEstornoLiquidacao, competenciaAtual);
				}
			} catch (final SfingeScreenException e) {
				estornoLiquidacaoTableModel = new EstornoLiquidacaoTableModel(competenciaAtual);
			}
		}
		return estornoLiquidacaoTableModel;
	}

	/**
	 * The int weights become GridBagConstraints' double weight fields.
	 */
	void buildConstraints(final GridBagConstraints gbc, final int gx, final int gy, final int gw, final int gh,
			final int wx, final int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Relies on the table already existing, which the constructor ensures through initialize.
	 */
	public void populaTblEstornoLiquidacao(final Liquidacao liq) {
		estornoLiquidacaoTableModel = null;
		// Clearing the selection fires valueChanged with an empty selection, which empties the
		// date field before the new rows appear.
		jtblEstornoLiquidacao.clearSelection();
		jtblEstornoLiquidacao.setEnabled(true);
		jtblEstornoLiquidacao.setModel(getEstornoLiquidacaoTableModel(liq));
		// When Util.isCompAnosDiferentes returns true for the released competence and the
		// liquidation's competence, the field and button are disabled and the list stays
		// read-only; otherwise both are enabled.
		if (Util.isCompAnosDiferentes(pnlChamador.getCompetenciaLiberada().getNumeroCompetencia(), liq.getCompetencia())) {
			getJbtnAbrirEstornoLiquidacao().setEnabled(false);
			getJtxtIdEstornoLiquidacao().setEnabled(false);
		} else {
			getJbtnAbrirEstornoLiquidacao().setEnabled(true);
			getJtxtIdEstornoLiquidacao().setEnabled(true);
		}

		// Renderers and widths are set after setModel, since a new model can rebuild the columns
		// and lose them. The date column is centred and the value column right-aligned, with
		// widths in a 300 to 700 ratio.
		final DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		final DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(SwingConstants.CENTER);
		rendere2.setHorizontalAlignment(SwingConstants.RIGHT);

		jtblEstornoLiquidacao.getColumnModel().getColumn(0).setCellRenderer(rendere1);
		jtblEstornoLiquidacao.getColumnModel().getColumn(1).setCellRenderer(rendere2);

		jtblEstornoLiquidacao.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblEstornoLiquidacao.getColumnModel().getColumn(1).setPreferredWidth(700);
		jtblEstornoLiquidacao.repaint();

	}

	/**
	 * This method initializes jbtnAbrirEstornoLiquidacao
	 * 
	 * @return JButton
	 */
	public JButton getJbtnAbrirEstornoLiquidacao() {
		if (jbtnAbrirEstornoLiquidacao == null) {
			// Disabled until populaTblEstornoLiquidacao enables it.
			jbtnAbrirEstornoLiquidacao = new JButton(MessagesApplication.getString("PnlFrameLiquidacao.0"));
			jbtnAbrirEstornoLiquidacao.setEnabled(false);
			jbtnAbrirEstornoLiquidacao.addActionListener(this);
		}
		return jbtnAbrirEstornoLiquidacao;
	}

	/**
	 * This method initializes jtxtIdEstornoLiquidacao
	 * 
	 * @return JLengthTextField
	 */
	public JLengthTextField getJtxtIdEstornoLiquidacao() {
		if (jtxtIdEstornoLiquidacao == null) {
			jtxtIdEstornoLiquidacao = new JLengthTextField(10);
			jtxtIdEstornoLiquidacao.setEnabled(false);
			jtxtIdEstornoLiquidacao.setPreferredSize(new java.awt.Dimension(130, 20));
		}
		return jtxtIdEstornoLiquidacao;
	}

	/**
	 * Uses the fields directly, so it needs the components built. It clears the field and shows an
	 * empty model.
	 */
	public void desabilitaEstornoLiquidacao() {
		jtxtIdEstornoLiquidacao.setEnabled(false);
		jbtnAbrirEstornoLiquidacao.setEnabled(false);
		jtblEstornoLiquidacao.setEnabled(false);
		jtxtIdEstornoLiquidacao.setText("");
		if (jtblEstornoLiquidacao != null) {
			jtblEstornoLiquidacao.setModel(new EstornoLiquidacaoTableModel(competenciaAtual));
			jtblEstornoLiquidacao.repaint();
		}
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// The liquidation is always passed. The selected reversal is added only when the field has
		// text and a row is selected; otherwise the frame opens with just the liquidation.
		final Hashtable params = new Hashtable();
		params.put("liquidacao", ((PnlLiqPagamentoPri) pnlChamador).getPnlLiquidacao().getLiquidacaoSelecionado());
		if (!getJtxtIdEstornoLiquidacao().getText().equals("")
				&& !jtblEstornoLiquidacao.getSelectionModel().isSelectionEmpty()) {
			params.put("estornoLiquidacao",
					estornoLiquidacaoTableModel.getEstornoLiquidacao(jtblEstornoLiquidacao.getSelectedRow()));
			pnlChamador.getFrmGeneric().changeFrame(new FrmCadEstornoLiquidacao(params), true);
		} else {
			pnlChamador.getFrmGeneric().changeFrame(new FrmCadEstornoLiquidacao(params), true);
		}
	}

	@Override
	public void valueChanged(final ListSelectionEvent event) {
		// Ignores the intermediate events fired while the selection is still changing.
		if (!event.getValueIsAdjusting()) {
			if (!jtblEstornoLiquidacao.getSelectionModel().isSelectionEmpty()) {
				// The date is filled only when the caller's frame is named FrmLiqPagamentoPri.
				if (pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")) {
					getJtxtIdEstornoLiquidacao().setText(DateUtils
							.formatDate(estornoLiquidacaoTableModel.getEstornoLiquidacao(jtblEstornoLiquidacao.getSelectedRow()).getDataEstorno()));
					// The button follows the field's enabled state, so a disabled competence keeps
					// it off even after a selection.
					getJbtnAbrirEstornoLiquidacao().setEnabled(getJtxtIdEstornoLiquidacao().isEnabled());
				}
			} else {
				// An empty selection clears the field but leaves the button as it was.
				getJtxtIdEstornoLiquidacao().setText("");
			}
		}
	}

	/**
	 * Unlike desabilitaEstornoLiquidacao, it also drops the cached model and the selected
	 * reversal, so the next population reloads.
	 */
	public void limpaTblEstornoLiquidacao() {
		estornoLiquidacaoTableModel = null;
		jtblEstornoLiquidacao.setModel(new EstornoLiquidacaoTableModel(competenciaAtual));
		this.estornoLiquidacaoSelecionado = null;
		getJtxtIdEstornoLiquidacao().setText("");
		getJtxtIdEstornoLiquidacao().setEnabled(false);
		getJbtnAbrirEstornoLiquidacao().setEnabled(false);
	}

	public EstornoLiquidacao getEstornoLiquidacaoSelecionado() {
		return estornoLiquidacaoSelecionado;
	}

}
