/*
 * Shows the payment reversals recorded for one payment chosen in the calling panel, with a field
 * holding the selected reversal's date and a button that opens FrmCadEstornoPagamento. The caller
 * drives it: populaTblEstornoPagamento loads the rows through the caller's
 * "LIST_ESTORNOPAGAMENTO_PAGAMENTO" action, while limpaTblEstornoPagamento and
 * desabilitaEstornoPagamento reset it. Selecting a row fills the date field and records the
 * reversal, and the button reads both. The table model field is a cache that is set back to null
 * before each load, so each load fetches again.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoPagamento;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento.model.EstornoPagamentoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlFrameEstornoPagamento extends JPanel implements ActionListener,
		ListSelectionListener {

	// Scroll
	private JScrollPane scrlPneTblEstornoPagamento = null;

	// Tabela com Registros de Estorno de Pagamento
	private JTableCompetencia jtblEstornoPagamento = null;
	/**
	 * Competence handed to every EstornoPagamentoTableModel built here, including the empty ones
	 * used for resets.
	 */
	private long competenciaAtual;

	// Painel Chamador
	private PnlInner pnlChamador = null;

	// Painel de Controle
	private JPanel pnlControle = null;

	// Table Model
	private EstornoPagamentoTableModel estornoPagamentoTableModel = null;

	// Registro Selecionado
	private EstornoPagamento estornoPagamentoSelecionado = null;

	// Campo com a data do estorno selecionado
	private JLengthTextField jtxtIdEstornoPagamento = null;

	// Botão Abrir
	private JButton jbtnAbrirEstornoPagamento = null;

	/**
	 * initialize builds every component eagerly, so the fields used directly by
	 * populaTblEstornoPagamento and desabilitaEstornoPagamento are already set once construction
	 * ends.
	 */
	public PnlFrameEstornoPagamento(long competenciaAtual, PnlInner painelChamador) {
		super();
		this.competenciaAtual = competenciaAtual;
		pnlChamador = painelChamador;
		initialize();
	}

	private void initialize() {
		setLayout(new BorderLayout());
		setBorder(SwingUtils
				.getDefaultTitledBorder("PnlFrameEstornoPagamento.1"));

		// Adiciona o painel de Controle
		add(getPnlControle(), BorderLayout.NORTH);
		// Adiciona a tabela de estornos
		add(getScrlPneTblEstornoPagamento(), BorderLayout.CENTER);
	}

	public JPanel getPnlControle() {
		// One constraints object is reused for all three cells: buildConstraints overwrites grid
		// and weight values, and fill and anchor are set again where a cell needs something
		// different.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		// Inicializa o painel de controle
		if (pnlControle == null) {
			pnlControle = new JPanel();
			pnlControle.setLayout(new GridBagLayout());

			// Adiciona o campo do estorno
			buildConstraints(gbConstraints, 0, 0, 1, 1, 1, 1);
			gbConstraints.anchor = GridBagConstraints.WEST;
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlControle.add(getJtxtIdEstornoPagamento(), gbConstraints);

			// Separador
			buildConstraints(gbConstraints, 1, 0, 1, 1, 1, 1);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			pnlControle.add(Box.createHorizontalStrut(8), gbConstraints);

			// Botão de abrir
			buildConstraints(gbConstraints, 2, 0, 1, 1, 1, 1);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.EAST;
			pnlControle.add(getJbtnAbrirEstornoPagamento(), gbConstraints);
		}

		return pnlControle;
	}

	public JScrollPane getScrlPneTblEstornoPagamento() {
		if (scrlPneTblEstornoPagamento == null) {
			scrlPneTblEstornoPagamento = new JScrollPane();
			scrlPneTblEstornoPagamento.getViewport().add(
					getJtblEstornoPagamento());
		}
		return scrlPneTblEstornoPagamento;
	}

	/**
	 * Starts disabled with an empty model; single selection ensures getSelectedRow names exactly
	 * one reversal.
	 */
	public JTableCompetencia getJtblEstornoPagamento() {
		if (jtblEstornoPagamento == null) {
			jtblEstornoPagamento = new JTableCompetencia(
					new EstornoPagamentoTableModel(competenciaAtual));
			jtblEstornoPagamento.setEnabled(false);
			jtblEstornoPagamento
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblEstornoPagamento.getSelectionModel().addListSelectionListener(
					this);

		}
		return jtblEstornoPagamento;
	}

	/**
	 * Fetches only when the cache is null. The payment is passed to the caller as the "pagamento"
	 * parameter before the action runs. An empty result builds a model with null data, and a
	 * SfingeScreenException leaves an empty model without showing any message.
	 */
	@SuppressWarnings("unchecked")
	private EstornoPagamentoTableModel getEstornoPagamentoTableModel(
			PagamentoEmpenho pag) {

		// Monta o table Model
		if (estornoPagamentoTableModel == null) {
			try {

				pnlChamador.addParameter("pagamento", pag);

				RetornoOKEstornoPagamento ok = (RetornoOKEstornoPagamento) pnlChamador
						.executeAction("LIST_ESTORNOPAGAMENTO_PAGAMENTO");

				List lstEstornoPagamento = ok.getLstEstornoPagamento();

				if (lstEstornoPagamento.size() == 0) {
					estornoPagamentoTableModel = new EstornoPagamentoTableModel(
							null, competenciaAtual);
				} else {
					estornoPagamentoTableModel = new EstornoPagamentoTableModel(
							lstEstornoPagamento, competenciaAtual);
				}

			} catch (SfingeScreenException e) {
				estornoPagamentoTableModel = new EstornoPagamentoTableModel(
						competenciaAtual);

			}
		}
		return estornoPagamentoTableModel;
	}

	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
			int gh, int wx, int wy) {

		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	// Carrega as informações para uma tabela
	public void populaTblEstornoPagamento(PagamentoEmpenho pag) {

		// Dropping the cache forces a fresh fetch for this payment, and clearing the selection
		// first means the previous row index is never read against the new rows.
		estornoPagamentoTableModel = null;
		jtblEstornoPagamento.clearSelection();
		jtblEstornoPagamento.setEnabled(true);

		jtblEstornoPagamento.setModel(getEstornoPagamentoTableModel(pag));

		// When Util.isCompAnosDiferentes reports that the caller's released competence and the
		// payment's competence differ, the date field and button stay disabled; valueChanged later
		// copies the field's state onto the button.
		if (Util.isCompAnosDiferentes(pnlChamador.getCompetenciaLiberada().getNumeroCompetencia(), pag.getCompetencia())) {
			getJbtnAbrirEstornoPagamento().setEnabled(false);
			getJtxtIdEstornoPagamento().setEnabled(false);
		} else{
			getJbtnAbrirEstornoPagamento().setEnabled(true);
			getJtxtIdEstornoPagamento().setEnabled(true);
		}

		// Renderers and widths are applied again after setModel because JTable, by default,
		// rebuilds its columns when the model changes, which discards earlier settings.
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		rendere2.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

		jtblEstornoPagamento.getColumnModel().getColumn(0).setCellRenderer(
				rendere1);
		jtblEstornoPagamento.getColumnModel().getColumn(1).setCellRenderer(
				rendere2);

		// With these widths, a 1000-pixel table gives the date column 300 and the value column
		// 700.
		jtblEstornoPagamento.getColumnModel().getColumn(0).setPreferredWidth(
				300);
		jtblEstornoPagamento.getColumnModel().getColumn(1).setPreferredWidth(
				700);

		jtblEstornoPagamento.repaint();

	}

	/**
	 * Starts disabled; populaTblEstornoPagamento or a row selection enables it.
	 */
	public JButton getJbtnAbrirEstornoPagamento() {
		if (jbtnAbrirEstornoPagamento == null) {
			jbtnAbrirEstornoPagamento = new JButton(MessagesApplication
					.getString("PnlFramePagamento.0"));
			jbtnAbrirEstornoPagamento.setEnabled(false);
			jbtnAbrirEstornoPagamento.addActionListener(this);
		}
		return jbtnAbrirEstornoPagamento;
	}

	public JLengthTextField getJtxtIdEstornoPagamento() {
		if (jtxtIdEstornoPagamento == null) {
			jtxtIdEstornoPagamento = new JLengthTextField(10);
			jtxtIdEstornoPagamento.setPreferredSize(new Dimension(130, 20));
			jtxtIdEstornoPagamento.setEnabled(false);
		}
		return jtxtIdEstornoPagamento;
	}

	/**
	 * Unlike limpaTblEstornoPagamento, this keeps estornoPagamentoSelecionado and the cached
	 * model, and also disables the table.
	 */
	public void desabilitaEstornoPagamento() {
		jtxtIdEstornoPagamento.setEnabled(false);
		jbtnAbrirEstornoPagamento.setEnabled(false);
		jtblEstornoPagamento.setEnabled(false);
		jtxtIdEstornoPagamento.setText("");
		if (jtblEstornoPagamento != null) {
			jtblEstornoPagamento.setModel(new EstornoPagamentoTableModel(competenciaAtual));
			jtblEstornoPagamento.repaint();
		}
	}

	@SuppressWarnings("unchecked")
	public void actionPerformed(ActionEvent event) {
		// The payment comes from the caller's payment panel, so this cast requires the caller to
		// be a PnlLiqPagamentoPri.
		Hashtable params = new Hashtable();
		params.put("pagamento", ((PnlLiqPagamentoPri) pnlChamador)
				.getPnlPagamento().getPagamentoSelecionado());

		// With an empty date field or no selected row, the form receives only the payment;
		// otherwise it also receives the selected reversal, read from the cached model.
		if (getJtxtIdEstornoPagamento().getText().equals("")
				|| jtblEstornoPagamento.getSelectionModel().isSelectionEmpty()) {
			pnlChamador.getFrmGeneric().changeFrame(
					new FrmCadEstornoPagamento(params), true);
		} else {
			params.put("estornoPagamento",
					estornoPagamentoTableModel
							.getEstornoPagamento(jtblEstornoPagamento
									.getSelectedRow()));
			pnlChamador.getFrmGeneric().changeFrame(
					new FrmCadEstornoPagamento(params), true);
		}
	}

	public void valueChanged(ListSelectionEvent event) {
		// Events fired while the selection is still being adjusted are skipped, so the field is
		// written only once per change.
		if (!event.getValueIsAdjusting()) {

			if (!jtblEstornoPagamento.getSelectionModel().isSelectionEmpty()) {
				// Rows fill the field only when the caller's frame is named "FrmLiqPagamentoPri";
				// under any other frame, selecting a row changes nothing.
				if (pnlChamador.getFrmGeneric().getName().equals(
						"FrmLiqPagamentoPri")) {
					getJtxtIdEstornoPagamento().setText(
							DateUtils
									.formatDate(estornoPagamentoTableModel
											.getEstornoPagamento(
													jtblEstornoPagamento
															.getSelectedRow())
											.getDataEstorno()));
					estornoPagamentoSelecionado = estornoPagamentoTableModel
							.getEstornoPagamento(jtblEstornoPagamento
									.getSelectedRow());
					// The button follows the field's enabled state, so controls disabled for a
					// competence-year mismatch stay disabled after a selection.
					getJbtnAbrirEstornoPagamento().setEnabled(getJtxtIdEstornoPagamento().isEnabled());
				}
			} else {
				// An empty selection clears only the text; estornoPagamentoSelecionado and the
				// button keep their previous state.
				getJtxtIdEstornoPagamento().setText("");
			}

		}
	}

	/**
	 * Holds the last row selected; it is null before any selection and after
	 * limpaTblEstornoPagamento.
	 */
	public EstornoPagamento getEstornoPagamentoSelecionado() {
		return estornoPagamentoSelecionado;
	}

	public void limpaTblEstornoPagamento() {
		// Full reset: cache, model, selection, field and button, so the next
		// populaTblEstornoPagamento starts from nothing.
		estornoPagamentoTableModel = null;
		jtblEstornoPagamento.setModel(new EstornoPagamentoTableModel(competenciaAtual));
		estornoPagamentoSelecionado = null;
		getJtxtIdEstornoPagamento().setText("");
		getJtxtIdEstornoPagamento().setEnabled(false);
		getJbtnAbrirEstornoPagamento().setEnabled(false);
	}

}
