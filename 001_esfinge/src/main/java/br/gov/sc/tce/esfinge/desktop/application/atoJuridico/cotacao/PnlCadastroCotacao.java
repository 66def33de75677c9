/*
 * A Swing form panel for entering one quotation for a bid participant and bid item. The
 * constructor builds the whole field grid inside a scroll pane. The caller supplies the
 * participant, item and competence ids through setters. getCotacao reads the numeric fields and
 * the winner/loser radio pair into a new Cotacao, attaches participant and item beans that carry
 * only ids, and validates it. clearFields resets the inputs for a new entry, posicionaFocusErro
 * moves focus to the field that matches an error code, and removeAll strips listeners and children
 * when the panel is discarded.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.cotacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class PnlCadastroCotacao extends PnlInner {

	private JScrollPane pnlCotacao = null;

	private JPanel paneDetalhe = null;
	
	private JTextField jtxtProcessoLicitatorio = null;

	private JTextArea jtxaParticipante = null;

	private JTextArea jtxaItemLicitacao = null;

	/**
	 * Created lazily by its getter; the focus listener attached there reads and rewrites this same
	 * field.
	 */
	JNumberTextField jnbrQtdeItemCotado = null;

	private JNumberTextField jnbrValorTotalItemCotado = null;

	private JNumberTextField jnbrNumeroOrdemClassificacao = null;
	
	private JRadioButton jrdbVencedor = null;
	
	private JRadioButton jrdbPerdedor = null;
	
	private ButtonGroup btnGroupResultado = null;

	/**
	 * These ids are not shown in any field; they are held here and copied into the bean by
	 * getCotacao.
	 */
	private long numeroCompetencia;

	private long idParticipanteLicitacao;

	private long idItemLicitacao;

	/**
	 * Zero means the quotation has no id yet; clearFields resets it to zero, and getCotacao only
	 * copies it when it is positive.
	 */
	private long idCotacao;
	
	private boolean alterar = false;
	
	public PnlCadastroCotacao(FrmGeneric frmGeneric, boolean alterar) {
		// All components are built here, before alterar is assigned, so getPnlInnerInit gives the
		// intended flag only after construction finishes.
		super(frmGeneric);
		this.add(getPnlCotacao(), null);
		this.alterar = alterar;
	}

	@Override
	public void postInitialize() {
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes the framework the action flags, the command names and alterar; the fourth action
		// has an empty command name and its flag is false.
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_COTACAO", 
				"ALTERAR_COTACAO", "EXCLUIR_COTACAO", "", 
				"CANCELAR_COTACAO", "NOVA_COTACAO", alterar);
	}

	@Override
	public void enableComponents(boolean enabled) {
	}

	@Override
	public void editableComponents(boolean editable) {
	}

	@Override
	public void clearFields() {
		getJnbrQtdeItemCotado().setText("");
		getJnbrValorTotalItemCotado().setText("");
		getJnbrNumeroOrdemClassificacao().setText("");
		// Calling setSelected(false) on a button that belongs to a ButtonGroup does not clear the
		// group's selection. So both buttons are taken out first, deselected, and then put back to
		// restore mutual exclusion. This relies on btnGroupResultado, which getPaneDetalhe creates
		// during construction.
		btnGroupResultado.remove(getJrdbVencedor());
		btnGroupResultado.remove(getJrdbPerdedor());
		getJrdbVencedor().setSelected(false);
		getJrdbPerdedor().setSelected(false);
		btnGroupResultado.add(getJrdbVencedor());
		btnGroupResultado.add(getJrdbPerdedor());
		// With the id back at zero, the next getCotacao builds a bean without an id.
		setIdCotacao(0);
		super.getFrmGeneric().setTitle(
				Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	@Override
	public void recieveObjectFromTable(IListTableObject object, String command) {
	}

	@Override
	public void deselectObjectFromTable(String command) {
	}

	private JScrollPane getPnlCotacao() {
		if (pnlCotacao == null) {
			pnlCotacao = new JScrollPane(
					getPaneDetalhe(), 
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return pnlCotacao;
	}

	private JPanel getPaneDetalhe() {
		// Builds a new panel on every call, unlike the lazy getters; it is reached only once,
		// through getPnlCotacao.
		paneDetalhe = new JPanel(new GridBagLayout());
		// A single constraints object is reused for every add. GridBagLayout copies the
		// constraints when a component is added, so each block resets every value it needs before
		// its add.
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 0;
		constraints.gridx = 0;
		// Only the label key for the first row depends on isMaiorIgual2011; the field beside it is
		// the same in both cases.
		if(isMaiorIgual2011()){
			paneDetalhe.add(getJLabel("LabelEditalProcessoLicitatorio"), constraints);
		}else{
			paneDetalhe.add(getJLabel("PnlCadastroCotacao.1"), constraints);
		}

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		// Labels sit in column 0, and inputs span columns 1 and 2, so inputs line up with the
		// two-column radio row at the bottom.
		constraints.gridwidth = 2;
		constraints.gridy = 0;
		constraints.gridx = 1;
		paneDetalhe.add(getJtxtProcessoLicitatorio(), constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 1;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.2"), constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridy = 1;
		constraints.gridx = 1;
		// The scroll pane always shows a vertical bar and never a horizontal one; together with
		// line wrap below, long participant text flows downward instead of widening the grid.
		JScrollPane jscpParticipante = new JScrollPane(
				getJtxaParticipante(), 
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		paneDetalhe.add(jscpParticipante, constraints);
		getJtxaParticipante().setLineWrap(true);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 2;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.4"),
				constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridy = 2;
		constraints.gridx = 1;
		JScrollPane jscpItemLicitacao = new JScrollPane(
				getJtxaItemLicitacao(), 
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		paneDetalhe.add(jscpItemLicitacao, constraints);
		getJtxaItemLicitacao().setLineWrap(true);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 3;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.5"), 
				constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridy = 3;
		constraints.gridx = 1;
		paneDetalhe.add(getJnbrQtdeItemCotado(), constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 4;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.6"), 
				constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridy = 4;
		constraints.gridx = 1;
		paneDetalhe.add(getJnbrValorTotalItemCotado(), constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 5;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.7"), 
				constraints);
		
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridy = 5;
		constraints.gridx = 1;
		paneDetalhe.add(getJnbrNumeroOrdemClassificacao(), constraints);
				
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 6;
		constraints.gridx = 0;
		paneDetalhe.add(getJLabel("PnlCadastroCotacao.8"), 
				constraints);
		
		// The group is created here, before the buttons are placed, and clearFields depends on it
		// existing.
		btnGroupResultado = new ButtonGroup();
		btnGroupResultado.add(getJrdbVencedor());
		btnGroupResultado.add(getJrdbPerdedor());
		
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 6;
		constraints.gridx = 1;
		paneDetalhe.add(getJrdbVencedor(), constraints);
		
		constraints.anchor = GridBagConstraints.WEST;
		// The larger left inset pushes the second radio button away from the first, in the same
		// row.
		constraints.insets = new Insets(5, 30, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridy = 6;
		constraints.gridx = 2;
		paneDetalhe.add(getJrdbPerdedor(), constraints);

		return paneDetalhe;
	}
	
	public JLabel getJLabel(String idLabel) {
		return new JLabel(MessagesApplication.getString(idLabel));
	}

	public JRadioButton getJrdbPerdedor() {
		if(jrdbPerdedor == null) {
			jrdbPerdedor = new JRadioButton(MessagesApplication.getString("PnlCadastroCotacao.10"));
		}
		return jrdbPerdedor;
	}

	public JRadioButton getJrdbVencedor() {
		if(jrdbVencedor == null) {
			jrdbVencedor = new JRadioButton(MessagesApplication.getString("PnlCadastroCotacao.9"));
		}
		return jrdbVencedor;
	}

	public JTextArea getJtxaItemLicitacao() {
		if (jtxaItemLicitacao == null) {
			// Disabled at creation, so the item text is display only and is filled from outside
			// this panel.
			jtxaItemLicitacao = new JLengthTextArea(100);
			jtxaItemLicitacao.setRows(2);
			jtxaItemLicitacao.setColumns(46);
			jtxaItemLicitacao.setText("");
			jtxaItemLicitacao.setEnabled(false);
		}
		return jtxaItemLicitacao;
	}

	public JNumberTextField getJnbrNumeroOrdemClassificacao() {
		if (jnbrNumeroOrdemClassificacao == null) {
			jnbrNumeroOrdemClassificacao = new JNumberTextField(6, 6);
			jnbrNumeroOrdemClassificacao.setPreferredSize(new Dimension(110, 20));
			jnbrNumeroOrdemClassificacao.setText("");
		}
		return jnbrNumeroOrdemClassificacao;
	}

	public JTextArea getJtxaParticipante() {
		if (jtxaParticipante == null) {
			jtxaParticipante = new JLengthTextArea(100);
			jtxaParticipante.setRows(2);
			jtxaParticipante.setColumns(46);
			jtxaParticipante.setText("");
			jtxaParticipante.setEnabled(false);
		}
		return jtxaParticipante;
	}

	public JTextField getJtxtProcessoLicitatorio() {
		if (jtxtProcessoLicitatorio == null) {
			jtxtProcessoLicitatorio = new JTextField();
			jtxtProcessoLicitatorio.setPreferredSize(new Dimension(310, 20));
			jtxtProcessoLicitatorio.setText("");
			// Display only; protegeCampos does not need to disable it because it is never enabled
			// here.
			jtxtProcessoLicitatorio.setEnabled(false);
		}
		return jtxtProcessoLicitatorio;
	}

	public JNumberTextField getJnbrQtdeItemCotado() {
		if (jnbrQtdeItemCotado == null) {
			// On losing focus, the parsed number is written back through Util.formataDouble with 4
			// decimals. If parsing throws ParseException, the text is left as typed.
			jnbrQtdeItemCotado = new JNumberTextField(2, 19, 4);
			jnbrQtdeItemCotado.setPreferredSize(new Dimension(155, 20));
			jnbrQtdeItemCotado.setText("");
			// reformat the quantity with 4 decimal places when leaving the field
			jnbrQtdeItemCotado.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					try {
						jnbrQtdeItemCotado.setText(
								Util.formataDouble(jnbrQtdeItemCotado
										.getNumber().doubleValue(), 4));
					} catch (ParseException e1) {
					}
				}
			});
		}
		return jnbrQtdeItemCotado;
	}

	public JNumberTextField getJnbrValorTotalItemCotado() {
		if (jnbrValorTotalItemCotado == null) {
			jnbrValorTotalItemCotado = new JNumberTextField(4);
			jnbrValorTotalItemCotado.setPreferredSize(new Dimension(155, 20));
			jnbrValorTotalItemCotado.setText("");
		}
		return jnbrValorTotalItemCotado;
	}
	
	public void setIdItemLicitacao(long idItemLicitacao) {
		this.idItemLicitacao = idItemLicitacao;
	}

	public void setIdParticipanteLicitacao(long idParticipanteLicitacao) {
		this.idParticipanteLicitacao = idParticipanteLicitacao;
	}

	public void setNumeroCompetencia(long numeroCompetencia) {
		this.numeroCompetencia = numeroCompetencia;
	}

	/**
	 * Only the id is set, which is all a delete needs from this panel; no field is read or
	 * validated.
	 */
	public Cotacao getCotacaoExclusao() {
		Cotacao cotacaoExclusao = new Cotacao();
		cotacaoExclusao.setId(idCotacao);
		return cotacaoExclusao;
	}

	public Cotacao getCotacao() throws SfingeValidateException {
		Cotacao cotacao = new Cotacao();
		ParticipanteLicitacao participanteLicitacao = new ParticipanteLicitacao();
		ItemLicitacao itemLicitacao = new ItemLicitacao();

		// A blank field is skipped, so the property stays unset on the bean. Non-blank text that
		// fails to parse also leaves it unset, because the exception is caught.
		if (!getJnbrQtdeItemCotado().getText().equals("")) {
			try {
				cotacao.setQuantidadeItemCotado(
						getJnbrQtdeItemCotado().getNumber()
						.doubleValue()
						);
			} catch (ParseException e) {

			}
		}

		if (!getJnbrValorTotalItemCotado().getText().equals("")) {
			try {
				cotacao.setValorTotalCotadoItem(
						getJnbrValorTotalItemCotado()
								.getNumber().doubleValue()
								);
			} catch (ParseException e) {

			}
		}
		
		if (!getJnbrNumeroOrdemClassificacao().getText().equals("")) {
			try {
				// intValue drops any fraction, so an entry such as 3.7 is stored as 3.
				cotacao.setNumeroOrdemClassificacao(
						getJnbrNumeroOrdemClassificacao()
								.getNumber().intValue()
								);
			} catch (ParseException e) {

			}
		}
		
		// The indicator is set to 1 for winner and 0 for loser only when one button is chosen;
		// with neither chosen it is left unset on the bean.
		if(getJrdbVencedor().isSelected() || getJrdbPerdedor().isSelected()) {
			cotacao.setIndicativoVencedor(getJrdbVencedor().isSelected() ? 1 : 0);
		}

		// The long competence is narrowed to int by a plain cast.
		cotacao.setCompetencia((int) numeroCompetencia);

		// The participant and item beans are new objects that carry only the ids set from outside.
		// No other data about them is loaded here.
		participanteLicitacao.setId(idParticipanteLicitacao);
		cotacao.setParticipanteLicitacao(participanteLicitacao);

		itemLicitacao.setId(idItemLicitacao);

		cotacao.setItemLicitacao(itemLicitacao);

		if (idCotacao > 0) {
			cotacao.setId(idCotacao);
		}

		// validate may throw SfingeValidateException, which propagates to the caller. In that case
		// no bean is returned.
		cotacao.validate();
		
		return cotacao;
	}

	public void posicionaFocusErro(long erro) {
		// Maps known error codes to the input that focus should go to. Two codes both lead to the
		// classification field, and any other code leaves focus where it is.
		if (erro == 1540L) {
			getJnbrQtdeItemCotado().requestFocus();
		} else if (erro == 1541L) {
			getJnbrValorTotalItemCotado().requestFocus();
		} else if (erro == 1542L || 
				erro == 1543L) {
			getJnbrNumeroOrdemClassificacao().requestFocus();
		} else if (erro == 1544L) {
			getJrdbVencedor().requestFocus();
		}
	}

	@Override
	public void removeAll() {
		// Clears listeners and children from the panel and from each component. It dereferences
		// every field directly, which works because the constructor has already created them all
		// through getPaneDetalhe.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(paneDetalhe);
		SwingUtils.removeAllListeners(jtxtProcessoLicitatorio);
		SwingUtils.removeAllListeners(jtxaParticipante);
		SwingUtils.removeAllListeners(jtxaItemLicitacao);
		SwingUtils.removeAllListeners(jnbrQtdeItemCotado);
		SwingUtils.removeAllListeners(jnbrValorTotalItemCotado);
		SwingUtils.removeAllListeners(jnbrNumeroOrdemClassificacao);
		SwingUtils.removeAllListeners(jrdbVencedor);
		SwingUtils.removeAllListeners(jrdbPerdedor);
		
		paneDetalhe.removeAll();
		jtxtProcessoLicitatorio.removeAll();
		jtxaParticipante.removeAll();
		jtxaItemLicitacao.removeAll();
		jnbrQtdeItemCotado.removeAll();
		jnbrValorTotalItemCotado.removeAll();
		jnbrNumeroOrdemClassificacao.removeAll();
		jrdbVencedor.removeAll();
		jrdbPerdedor.removeAll();
	}

	public long getIdCotacao() {
		return idCotacao;
	}

	public void setIdCotacao(long idCotacao) {
		this.idCotacao = idCotacao;
	}

	public long getNumeroCompetencia() {
		return numeroCompetencia;
	}
	
	/**
	 * Disables every editable input, including both radio buttons, leaving the form read-only. The
	 * three display fields are already disabled at creation.
	 */
	public void protegeCampos() {
		getJnbrQtdeItemCotado().setEnabled(false);
		getJnbrValorTotalItemCotado().setEnabled(false);
		getJnbrNumeroOrdemClassificacao().setEnabled(false);
		getJrdbVencedor().setEnabled(false);
		getJrdbPerdedor().setEnabled(false);
	}
}
