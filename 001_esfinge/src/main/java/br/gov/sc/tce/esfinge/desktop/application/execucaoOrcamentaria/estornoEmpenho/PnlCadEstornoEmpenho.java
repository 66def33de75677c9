/*
 * Builds a Swing detail panel for entering or editing an EstornoEmpenho and converts between its
 * fields and that bean. The constructor lays out every field at once through getJpnlDetalhe.
 * setStatus reads the owning FrmCadEstornoEmpenho's empenho and stored bean. In edit mode it fills
 * the form from that bean; in insert mode it clears the form. getEstornoEmpenho reads the fields
 * back into a new bean and validates it, and setFocusErro moves focus to the field that matches an
 * error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadEstornoEmpenho extends PnlInner {
	private JPanel jpnlDetalhe = null;
	private JTextField jtxtEmpenho = null;
	private JLengthTextArea jtxtDescricaoMotivoEstorno = null;
	private JNumberTextField jtxtNumeroEstorno = null;
	private JNumberTextField jtxtValorEstorno = null;
	private JNumberTextField jtxtUnidadeOrcamentaria = null;
	private PnlDateChooser pdtcDataEstorno = null;
	/**
	 * Starts as the constructor argument and is passed to GenericPnlInit. setStatus overwrites it,
	 * so cancela replays whichever mode was applied last.
	 */
	private boolean isAlteracao = false;
	/**
	 * No component shows this value. It is set from outside through setCompetencia and copied
	 * unchanged into each bean that getEstornoEmpenho builds.
	 */
	private int competencia;

	/**
	 * Construtor de PnlCadEstornoEmpenho
	 * 
	 * @param frmGeneric
	 * @param isAlteracao
	 *            True - Alteracao, False - inclusao
	 */
	public PnlCadEstornoEmpenho(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);

		this.isAlteracao = isAlteracao;
		// Calling getJpnlDetalhe here creates every lazily built component, so the later methods
		// never see a null field.
		add(getJpnlDetalhe());
	}

	@Override
	public void postInitialize() {
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// The first six flags follow the order in the inline comments. The update action is off
		// and has an empty key, while the other actions get their keys in the same order.
		return new GenericPnlInit(true, // Botao Incluir
				true, // Botao Alterar
				true, // Botao Remover
				false, // Botao Atualizar
				true, // Botão Salvar
				true, // Botão Cancelar
				"INCLUIR_ESTORNO_EMPENHO",
				"ALTERAR_ESTORNO_EMPENHO",
				"REMOVER_ESTORNO_EMPENHO",
				"",
				"CANCELAR",
				"NOVO",
				this.isAlteracao);
	}

	@Override
	public void enableComponents(boolean enable) {
	}

	@Override
	public void editableComponents(boolean editable) {
	}

	@Override
	public void clearFields() {
		getJtxtNumeroEstorno().setText("");
		((JTextField) getPdtcDataEstorno().getComponent(0)).setText("");
		getJtxtDescricaoMotivoEstorno().setText("");
		getJtxtValorEstorno().setText("");
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	@Override
	public void deselectObjectFromTable(String command) {
	}

	public JPanel getJpnlDetalhe() {
		// The row index goes up after each use, so rows 0 to 5 are unit, empenho, number, date,
		// value and description, with labels in column 0 and inputs in column 1.
		int linha = 0;
		if (jpnlDetalhe == null) {
			/*
			 * Se a painel não estiver sido criado
			 */
			jpnlDetalhe = new JPanel(new GridBagLayout());

			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.6"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtUnidadeOrcamentaria(), constraints);

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.1"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtEmpenho(), constraints);

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 3, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.2"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 3, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtNumeroEstorno(), constraints);

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.3"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			// The date chooser gets zero top, left and bottom insets, unlike the 5-pixel insets on
			// the other inputs.
			constraints.insets = new Insets(0, 0, 0, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getPdtcDataEstorno(), constraints);

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.5"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtValorEstorno(), constraints);

			constraints.gridy = linha++;
			// The description text area goes inside a JScrollPaneTab, and that wrapper, not the
			// bare area, is what the panel adds.
			JScrollPaneTab jscpDescricao = new JScrollPaneTab(getJtxtDescricaoMotivoEstorno(), 22, 31);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(3, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadEstornoEmpenho.4"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(3, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(jscpDescricao, constraints);
		}
		return jpnlDetalhe;
	}

	private JLabel getJLabel(String idLabel) {
		return new JLabel(MessagesApplication.getString(idLabel));
	}

	/**
	 * @return o jtxtUnidadeOrcamentaria
	 */
	public JNumberTextField getJtxtUnidadeOrcamentaria() {
		if (jtxtUnidadeOrcamentaria == null) {
			jtxtUnidadeOrcamentaria = new JNumberTextField(6, 9);
			// Display only: setStatus fills it from the frame's empenho, and getEstornoEmpenho
			// never reads it back.
			jtxtUnidadeOrcamentaria.setEnabled(false);
			jtxtUnidadeOrcamentaria.setPreferredSize(new Dimension(145, 20));
			jtxtUnidadeOrcamentaria.setText("");
			jtxtUnidadeOrcamentaria.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return jtxtUnidadeOrcamentaria;
	}

	/**
	 * @return o jtxtDescricaoMotivoEstorno
	 */
	public JTextArea getJtxtDescricaoMotivoEstorno() {
		if (jtxtDescricaoMotivoEstorno == null) {
			jtxtDescricaoMotivoEstorno = new JLengthTextArea(255);
			jtxtDescricaoMotivoEstorno.setEnabled(true);
			jtxtDescricaoMotivoEstorno.setText("");
			jtxtDescricaoMotivoEstorno.setRows(4);
			jtxtDescricaoMotivoEstorno.setColumns(46);
			jtxtDescricaoMotivoEstorno.setLineWrap(true);
		}
		return jtxtDescricaoMotivoEstorno;
	}

	/**
	 * @return o jtxtEmpenho
	 */
	public JTextField getJtxtEmpenho() {
		if (jtxtEmpenho == null) {
			jtxtEmpenho = new JTextField();
			jtxtEmpenho.setPreferredSize(new Dimension(145, 20));
			// Display only, like the unit field; the bean takes the empenho object from the frame,
			// not this text.
			jtxtEmpenho.setEnabled(false);
			jtxtEmpenho.setText("");
		}
		return jtxtEmpenho;
	}

	/**
	 * @return o jtxtNumeroEstorno
	 */
	public JNumberTextField getJtxtNumeroEstorno() {
		if (jtxtNumeroEstorno == null) {
			jtxtNumeroEstorno = new JNumberTextField(6, 16);
			jtxtNumeroEstorno.setPreferredSize(new Dimension(145, 20));
			jtxtNumeroEstorno.setEnabled(true);
			jtxtNumeroEstorno.setText("");
			jtxtNumeroEstorno.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return jtxtNumeroEstorno;
	}

	/**
	 * @return o jtxtValorEstorno
	 */
	public JNumberTextField getJtxtValorEstorno() {
		if (jtxtValorEstorno == null) {
			jtxtValorEstorno = new JNumberTextField(4);
			jtxtValorEstorno.setPreferredSize(new Dimension(145, 20));
			jtxtValorEstorno.setEnabled(true);
			jtxtValorEstorno.setText("");
		}
		return jtxtValorEstorno;
	}

	/**
	 * @return o pdtcDataEstorno
	 */
	public PnlDateChooser getPdtcDataEstorno() {
		if (pdtcDataEstorno == null) {
			// The date text field is made unfocusable, so setStatus and setFocusErro send focus to
			// the chooser's button at index 1.
			pdtcDataEstorno = new PnlDateChooser();
			((JTextField) pdtcDataEstorno.getComponent(0)).setFocusable(false);
		}
		return pdtcDataEstorno;
	}

	/**
	 * @return o competencia
	 */
	public int getCompetencia() {
		return competencia;
	}

	/**
	 * @param competencia
	 *            o competencia para definir
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * @return o estornoEmpenho
	 * @throws SfingeValidateException 
	 */
	public EstornoEmpenho getEstornoEmpenho() throws SfingeValidateException {
		// The cast needs the owning frame to be a FrmCadEstornoEmpenho; any other FrmGeneric
		// throws ClassCastException here.
		FrmCadEstornoEmpenho frame = ((FrmCadEstornoEmpenho) super.getFrmGeneric());
		EstornoEmpenho estornoEmpenho = new EstornoEmpenho();

		// Only edit mode copies the id from the frame's stored bean, so an insert leaves the new
		// bean's id as EstornoEmpenho's constructor set it.
		if (isAlteracao) {
			estornoEmpenho.setId(frame.getEstornoEmpenho().getId());
		}

		estornoEmpenho.setEmpenho(frame.getEmpenho());
		estornoEmpenho.setCompetencia(competencia);

		estornoEmpenho.setDescricaoMotivoEstorno(getJtxtDescricaoMotivoEstorno().getText().trim());

		// If the number cannot be parsed, the ParseException is caught and the setter is not
		// called, so validate below gets a bean without a number.
		try {
			estornoEmpenho.setNumeroEstorno(getJtxtNumeroEstorno().getNumber().longValue());
		} catch (ParseException e) {
		}

		// The date is read only when the chooser's text field holds non-blank text, so a cleared
		// chooser never reaches getDate.
		if (!((JTextField) getPdtcDataEstorno().getComponent(0)).getText().trim().equals("")) {
			estornoEmpenho.setDataEstorno(getPdtcDataEstorno().getDate());
		}

		// Same as the number: if the value cannot be parsed, setValorEstorno is skipped.
		try {
			estornoEmpenho.setValorEstorno(getJtxtValorEstorno().getNumber().doubleValue());
		} catch (ParseException e) {
		}

		// Any SfingeValidateException from validate reaches the caller, so a bean is returned only
		// after it passes.
		estornoEmpenho.validate();

		return estornoEmpenho;
	}

	/**
	 * Used by setStatus in edit mode. The value is put back through Util.formataCurrency, and the
	 * number through Long.toString.
	 */
	public void preencheDadosEstornoEmpenho(EstornoEmpenho estornoEmpenho) {
		getJtxtNumeroEstorno().setText(Long.toString(estornoEmpenho.getNumeroEstorno()));
		getPdtcDataEstorno().setDate(estornoEmpenho.getDataEstorno());
		getJtxtDescricaoMotivoEstorno().setText(estornoEmpenho.getDescricaoMotivoEstorno());
		getJtxtValorEstorno().setText(Util.formataCurrency(estornoEmpenho.getValorEstorno()));
	}

	public void setStatus(boolean isAlteracao) {
		FrmCadEstornoEmpenho frame = ((FrmCadEstornoEmpenho) super.getFrmGeneric());

		// Runs in both modes. The frame must already hold an empenho, or the two lookups here
		// fail.
		getJtxtEmpenho().setText(String.valueOf(frame.getEmpenho().getNumeroEmpenho()));
		getJtxtUnidadeOrcamentaria().setText(String.valueOf(frame.getEmpenho().getCodigoUnidadeOrcamentaria()));

		// In edit mode the form is filled from the frame's stored bean and the number field is
		// locked. Insert mode clears the form and unlocks the number field for typing.
		if (isAlteracao) {
			preencheDadosEstornoEmpenho(frame.getEstornoEmpenho());
			getJtxtNumeroEstorno().setEnabled(false);
			((JButton) getPdtcDataEstorno().getComponent(1)).requestFocus();
		} else {
			clearFields();
			getJtxtNumeroEstorno().setEnabled(true);
			getJtxtNumeroEstorno().requestFocus();
		}

		// The mode is saved only after the form is updated, and getEstornoEmpenho then uses it to
		// decide whether to copy the id.
		this.isAlteracao = isAlteracao;
	}

	public void cancela() {
		// Re-applies the current mode. In edit mode this reloads the frame's stored bean and drops
		// unsaved edits; in insert mode it clears the form.
		setStatus(isAlteracao);
	}

	public void setFocusErro(long erro) {
		// Maps error codes to fields: 5204 or 5205 go to the number, 5206 or 5207 to the date
		// button, 51094 to the description and 5208 to the value. Any other code, including 0,
		// falls back to the number field.
		if (erro == 5205 || erro == 5204) {
			getJtxtNumeroEstorno().requestFocus();
		} else if (erro == 5206 || erro == 5207) {
			((JButton) getPdtcDataEstorno().getComponent(1)).requestFocus();
		} else if (erro == 51094) {
			getJtxtDescricaoMotivoEstorno().requestFocus();
		} else if (erro == 5208) {
			getJtxtValorEstorno().requestFocus();
		} else {
			getJtxtNumeroEstorno().requestFocus();
		}
	}

	@Override
	public void removeAll() {
		// The parent's removeAll runs first. Then listeners are removed and children cleared on
		// each component built in the constructor.
		super.removeAll();

		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(jpnlDetalhe);
		SwingUtils.removeAllListeners(jtxtEmpenho);
		SwingUtils.removeAllListeners(jtxtNumeroEstorno);
		SwingUtils.removeAllListeners(jtxtDescricaoMotivoEstorno);
		SwingUtils.removeAllListeners(jtxtValorEstorno);
		SwingUtils.removeAllListeners(pdtcDataEstorno);
		SwingUtils.removeAllListeners(jtxtUnidadeOrcamentaria);

		jpnlDetalhe.removeAll();
		jtxtEmpenho.removeAll();
		jtxtNumeroEstorno.removeAll();
		jtxtDescricaoMotivoEstorno.removeAll();
		jtxtValorEstorno.removeAll();
		pdtcDataEstorno.removeAll();
		jtxtUnidadeOrcamentaria.removeAll();
	}
}
