/*
 * Lays out the reversal form for FrmCadEstornoSubEmpenho. It has three disabled fields identifying
 * the unit, empenho and subempenho, and four editable fields for number, date, value and reason.
 * setStatus refreshes the identification fields from the owning frame and either loads the frame's
 * stored reversal or clears the form. getEstornoSubempenho reads the fields back into a new
 * validated bean. Both methods read the frame's subempenho and, in alteration mode, its stored
 * reversal, so the frame must set those first. The isAlteracao flag controls whether the record id
 * is carried over and whether the number field can be edited.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoSubEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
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
import javax.swing.JTextField;

/**
 * Classe que faz a tela de cadastro de estorno de um subempenho
 * relacionado com um empenho PRI.
 */
public class PnlCadEstornoSubEmpenho extends PnlInner {


    /**
     * The components are created lazily by their getters and reused afterwards; jpnlDetalhe is
     * rebuilt on every getJpnlDetalhe call.
     */
    private JPanel jpnlDetalhe = null;
    private JTextField jtxtSubEmpenho = null;
    private JLengthTextArea  jtxtDescricaoMotivoEstorno = null;
    private JNumberTextField jtxtNumeroEstornoSubEmpenho = null;
    private JNumberTextField jtxtValorEstornoSubEmpenho = null;
    private JNumberTextField jnbrOrgUnidadeOrc = null;
    private JNumberTextField jnbrNumeroEmpenho = null;
    private PnlDateChooser pdtcDataEstorno = null;
    /**
     * Mode flag, true when editing an existing record. setStatus updates it, and getPnlInnerInit,
     * getEstornoSubempenho and cancela read it.
     */
    private boolean isAlteracao = false;
    /**
     * Competence supplied by the frame from the released competence and copied into every bean
     * getEstornoSubempenho builds.
     */
    private int competencia;

    /**
     * Contrutor do panel.
     * Com a informacao da situacao.
     * @param frmGeneric
     * @param isAlteracao
     */
    public PnlCadEstornoSubEmpenho(FrmGeneric frmGeneric, boolean isAlteracao) {
        super(frmGeneric);
        this.isAlteracao = isAlteracao;
        // Building the detail panel calls every lazy getter, so all component fields are non-null
        // once the constructor returns; removeAll relies on this.
        add(getJpnlDetalhe());
    }

    public void postInitialize() { }

    /**
     * Inicializa a barra de botoes.
     * @return GenericPnlInit
     */
    public GenericPnlInit getPnlInnerInit() {
    	// Button bar setup. The command strings must match the ones
    	// FrmCadEstornoSubEmpenho.actionPerformed tests, and the fourth button is turned off with
    	// an empty command.
    	return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_ESTORNO_SUB_EMPENHO",
    			"ALTERAR_ESTORNO_SUB_EMPENHO", "REMOVER_ESTORNO_SUB_EMPENHO", "", "CANCELAR", "NOVO", isAlteracao);
    }

    public void enableComponents(boolean enable) { }

    public void editableComponents(boolean editable) { }

    /**
     * Executa a limpeza os compoentes de tela.
     */
    public void clearFields() {
    	// The date chooser's child 0 is used as its text field and cleared directly. The disabled
    	// identification fields are left untouched.
    	getJtxtNumeroEstornoSubEmpenho().setText("");
    	((JTextField) getPdtcDataEstorno().getComponent(0)).setText("");
    	getJtxtDescricaoMotivoEstorno().setText("");
    	getJtxtValorEstornoSubEmpenho().setText("");
    }

    public void recieveObjectFromTable(IListTableObject listTableObject, String command) { }

    public void deselectObjectFromTable(String command) { }

    /**
     * Retorna o panel de detalhe.
     * @return javax.swing.JPanel
     */
    public JPanel getJpnlDetalhe() {
    	// Creates a new JPanel on each call and overwrites the field, while placing the same
    	// component instances inside it.
    	jpnlDetalhe = new JPanel(new GridBagLayout());

    	// One constraints object is reused, so each cell resets anchor, insets, gridx and gridy
    	// before it is added. Labels go in column 0 and inputs in column 1, over rows 0 to 6.
    	GridBagConstraints constraints = new GridBagConstraints();
    	constraints.anchor = GridBagConstraints.WEST;
    	constraints.insets = new Insets(0, 2, 5, 115);
    	constraints.gridy = 0;
    	constraints.gridx = 0;
    	jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.6"), constraints);

    	constraints.anchor = GridBagConstraints.WEST;
    	constraints.insets = new Insets(0, 5, 5, 0);
    	constraints.gridy = 0;
    	constraints.gridx = 1;
    	jpnlDetalhe.add(getJnbrOrgUnidadeOrc(), constraints);

    	// PnlCadEstornoSubEmpenho.7
    	constraints.anchor = GridBagConstraints.WEST;
    	constraints.insets = new Insets(0, 2, 5, 115);
    	constraints.gridy = 1;
    	constraints.gridx = 0;
    	jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.7"), constraints);

    	constraints.anchor = GridBagConstraints.WEST;
    	constraints.insets = new Insets(0, 5, 5, 0);
    	constraints.gridy = 1;
    	constraints.gridx = 1;
    	jpnlDetalhe.add(getJnbrNumeroEmpenho(), constraints);

         // PnlCadEstornoSubEmpenho.8
    	 constraints.anchor = GridBagConstraints.WEST;
    	 constraints.insets = new Insets(5, 5, 5, 5);
    	 constraints.gridy = 2;
    	 constraints.gridx = 0;
    	 jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.8"), constraints);

    	 constraints.anchor = GridBagConstraints.WEST;
    	 constraints.insets = new Insets(5, 5, 5, 5);
    	 constraints.gridy = 2;
    	 constraints.gridx = 1;
    	 jpnlDetalhe.add(getJtxtSubEmpenho(), constraints);

         // PnlCadEstornoSubEmpenho.2
         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(5, 5, 3, 5);
         constraints.gridy = 3;
         constraints.gridx = 0;
         jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.2"), constraints);

         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(5, 5, 3, 5);
         constraints.gridy = 3;
         constraints.gridx = 1;
         jpnlDetalhe.add(getJtxtNumeroEstornoSubEmpenho(), constraints);

         // PnlCadEstornoSubEmpenho.3
         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(5, 5, 5, 5);
         constraints.gridy = 4;
         constraints.gridx = 0;
         jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.3"), constraints);

         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(0, 0, 0, 5);
         constraints.gridy = 4;
         constraints.gridx = 1;
         jpnlDetalhe.add(getPdtcDataEstorno(), constraints);

         // PnlCadEstornoSubEmpenho.5
         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(5, 5, 5, 5);
         constraints.gridy = 5;
         constraints.gridx = 0;
         jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.5"), constraints);

         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(5, 5, 5, 5);
         constraints.gridy = 5;
         constraints.gridx = 1;
         jpnlDetalhe.add(getJtxtValorEstornoSubEmpenho(), constraints);

         // PnlCadEstornoSubEmpenho.4
         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(3, 5, 5, 5);
         constraints.gridy = 6;
         constraints.gridx = 0;
         jpnlDetalhe.add(getJLabel("PnlCadEstornoSubEmpenho.4"), constraints);

         constraints.anchor = GridBagConstraints.WEST;
         constraints.insets = new Insets(3, 5, 5, 5);
         constraints.gridy = 6;
         constraints.gridx = 1;
         // The reason area is wrapped in a JScrollPaneTab instead of being added directly.
         JScrollPaneTab jscpDescricao = new JScrollPaneTab(getJtxtDescricaoMotivoEstorno(), 22, 31);
         jpnlDetalhe.add(jscpDescricao, constraints);

        return jpnlDetalhe;
    }

    private JLabel getJLabel(String idLabel) {
    	// Label text is looked up by key through MessagesApplication.
    	return new JLabel(MessagesApplication.getString(idLabel));
    }

    public JLengthTextArea getJtxtDescricaoMotivoEstorno() {
    	if (jtxtDescricaoMotivoEstorno == null) {
    		// Reason field is three rows by 46 columns with line wrapping.
    		jtxtDescricaoMotivoEstorno = new JLengthTextArea(255);
    		jtxtDescricaoMotivoEstorno.setEnabled(true);
    		jtxtDescricaoMotivoEstorno.setText("");
    		jtxtDescricaoMotivoEstorno.setRows(3);
    		jtxtDescricaoMotivoEstorno.setColumns(46);
    		jtxtDescricaoMotivoEstorno.setLineWrap(true);
    	}
    	return jtxtDescricaoMotivoEstorno;
    }

    public JNumberTextField getJtxtNumeroEstornoSubEmpenho() {
    	if (jtxtNumeroEstornoSubEmpenho == null) {
    		// Number field. setStatus disables it in alteration mode so an existing reversal keeps
    		// its number.
    		jtxtNumeroEstornoSubEmpenho = new JNumberTextField(6, 16);
    		jtxtNumeroEstornoSubEmpenho.setPreferredSize(new Dimension(130, 20));
    		jtxtNumeroEstornoSubEmpenho.setEnabled(true);
    		jtxtNumeroEstornoSubEmpenho.setText("");
    		jtxtNumeroEstornoSubEmpenho.setHorizontalAlignment(JTextField.LEFT);
    	}
    	return jtxtNumeroEstornoSubEmpenho;
    }

    public JNumberTextField getJnbrNumeroEmpenho() {
    	if (jnbrNumeroEmpenho == null) {
    		// Display only, filled from the subempenho's empenho.
    		jnbrNumeroEmpenho = new JNumberTextField(6, 16);
    		jnbrNumeroEmpenho.setPreferredSize(new Dimension(130, 20));
    		jnbrNumeroEmpenho.setText("");
    		jnbrNumeroEmpenho.setEnabled(false);
    	}
    	return jnbrNumeroEmpenho;
    }

    public JNumberTextField getJnbrOrgUnidadeOrc() {
    	if (jnbrOrgUnidadeOrc == null) {
    		// Display only, showing the empenho's budget unit code.
    		jnbrOrgUnidadeOrc = new JNumberTextField(6, 9);
    		jnbrOrgUnidadeOrc.setPreferredSize(new Dimension(130, 20));
    		jnbrOrgUnidadeOrc.setText("");
    		jnbrOrgUnidadeOrc.setEnabled(false);
    	}
    	return jnbrOrgUnidadeOrc;
    }

    public JTextField getJtxtSubEmpenho() {
    	if (jtxtSubEmpenho == null) {
    		// Plain disabled text field showing the subempenho number.
    		jtxtSubEmpenho = new JTextField();
    		jtxtSubEmpenho.setPreferredSize(new Dimension(130, 20));
    		jtxtSubEmpenho.setEnabled(false);
        	jtxtSubEmpenho.setText("");
    	}
    	return jtxtSubEmpenho;
    }

    public JNumberTextField getJtxtValorEstornoSubEmpenho() {
    	if (jtxtValorEstornoSubEmpenho == null) {
    		// Value field. preencheDadosEstornoSubempenho fills it using Util.formataCurrency.
    		jtxtValorEstornoSubEmpenho = new JNumberTextField(4);
    		jtxtValorEstornoSubEmpenho.setPreferredSize(new Dimension(150, 20));
    		jtxtValorEstornoSubEmpenho.setEnabled(true);
    		jtxtValorEstornoSubEmpenho.setText("");
    	}
    	return jtxtValorEstornoSubEmpenho;
    }

    public PnlDateChooser getPdtcDataEstorno() {
    	if (pdtcDataEstorno == null) {
    		// The date text part is not focusable; code that needs focus on the date targets the
    		// button at child index 1 instead.
    		pdtcDataEstorno = new PnlDateChooser();
    		((JTextField) pdtcDataEstorno.getComponent(0)).setFocusable(false);
    	}
    	return pdtcDataEstorno;
    }

    public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
     * Recupera o Estorno Subempenho
     * da tela.
     * @return EstornoSubempenho
     * @throws SfingeValidateException
     */
    public EstornoSubempenho getEstornoSubempenho() throws SfingeValidateException  {
    	// Builds a new bean on every call. In alteration mode the id is copied from the frame's
    	// stored reversal, which must therefore be non-null.
    	FrmCadEstornoSubEmpenho frame = (FrmCadEstornoSubEmpenho) super.getFrmGeneric();
    	EstornoSubempenho estornoSubempenho = new EstornoSubempenho();
    	if (isAlteracao) {
    		estornoSubempenho.setId(frame.getEstornoSubempenho().getId());
    	}
    	estornoSubempenho.setSubempenho(frame.getSubempenho());
    	estornoSubempenho.setCompetencia(competencia);
    	// Non-empty text is trimmed, and empty text becomes "". Whitespace-only text passes the
    	// equals test but trims to "", so both cases store "".
    	if ((getJtxtDescricaoMotivoEstorno().getText() != null) &&
    		   (! getJtxtDescricaoMotivoEstorno().getText().equals("")) ) {
    		   estornoSubempenho.setDescricaoMotivoEstorno(getJtxtDescricaoMotivoEstorno().getText().trim());
    	} else {
    		estornoSubempenho.setDescricaoMotivoEstorno("");
    	}
    	try {
			// An unparsable number is ignored and leaves the bean's own default; the same applies
			// to the value below. Checking is left to validate().
			estornoSubempenho.setNumeroEstornoSubempenho(getJtxtNumeroEstornoSubEmpenho().getNumber().longValue());
		} catch (ParseException e) { }
		// The date is set only when the chooser's text is not blank.
		if (! ( (JTextField) getPdtcDataEstorno().getComponent(0)).getText().trim().equals("") ) {
    	    estornoSubempenho.setDataEstorno(getPdtcDataEstorno().getDate());
		}
    	try {
			estornoSubempenho.setValorEstornoSubempenho(getJtxtValorEstornoSubEmpenho().getNumber().doubleValue());
		} catch (ParseException e) { }
       	// validate() throws SfingeValidateException. The frame passes the exception's code to
       	// setFocusErro.
       	estornoSubempenho.validate();

    	return estornoSubempenho;
    }

    /**
     * Preenche as informacoes do estorno subempenho nos
     * input fields do panel de cadastro.
     * @param estornoSubempenho
     */
    public void preencheDadosEstornoSubempenho(EstornoSubempenho estornoSubempenho) {

    	// Expects a bean whose subempenho and empenho are both non-null, since the identification
    	// fields are read through them.
    	getJtxtNumeroEstornoSubEmpenho().setText(String.valueOf(estornoSubempenho.getNumeroEstornoSubempenho()));
    	getJtxtNumeroEstornoSubEmpenho().setHorizontalAlignment(JTextField.LEFT);
    	getPdtcDataEstorno().setDate(estornoSubempenho.getDataEstorno());
    	if (estornoSubempenho.getDescricaoMotivoEstorno() != null) {
    		getJtxtDescricaoMotivoEstorno().setText(estornoSubempenho.getDescricaoMotivoEstorno());
    	} else {
    		getJtxtDescricaoMotivoEstorno().setText("");
    	}
    	getJtxtValorEstornoSubEmpenho().setText(Util.formataCurrency(estornoSubempenho.getValorEstornoSubempenho()));
    	getJnbrOrgUnidadeOrc().setText(String.valueOf(estornoSubempenho.getSubempenho().getEmpenho().getCodigoUnidadeOrcamentaria()));
    	getJnbrOrgUnidadeOrc().setHorizontalAlignment(JTextField.LEFT);
    	getJnbrNumeroEmpenho().setText(String.valueOf(estornoSubempenho.getSubempenho().getEmpenho().getNumeroEmpenho()));
    	getJnbrNumeroEmpenho().setHorizontalAlignment(JTextField.LEFT);

    }

    /**
     * Atribui a situacao passada como
     * parametro.
     * Este metodo configura o panel para inclusao ou alteracao.
     * @param isAlteracao
     */
    public void setStatus(boolean isAlteracao) {
    	FrmCadEstornoSubEmpenho frame = (FrmCadEstornoSubEmpenho) super.getFrmGeneric();
    	// Refreshes the three identification fields from the frame's subempenho on every call,
    	// whichever mode is chosen.
    	getJtxtSubEmpenho().setText(String.valueOf(frame.getSubempenho().getNumeroSubempenho()));
    	getJnbrOrgUnidadeOrc().setText(String.valueOf(frame.getSubempenho().getEmpenho().getCodigoUnidadeOrcamentaria()));
    	getJnbrOrgUnidadeOrc().setHorizontalAlignment(JTextField.LEFT);
    	getJnbrNumeroEmpenho().setText(String.valueOf(frame.getSubempenho().getEmpenho().getNumeroEmpenho()));
    	getJnbrNumeroEmpenho().setHorizontalAlignment(JTextField.LEFT);
    	if (isAlteracao) {
    		// Alteration mode loads the frame's stored reversal, locks the number field and
    		// focuses the date button.
    		preencheDadosEstornoSubempenho(frame.getEstornoSubempenho());
    		getJtxtNumeroEstornoSubEmpenho().setEnabled(false);
    		((JButton) getPdtcDataEstorno().getComponent(1)).requestFocus();
    	} else {
    		// Inclusion mode clears the editable fields, unlocks the number field and focuses it.
    		clearFields();
    		getJtxtNumeroEstornoSubEmpenho().setEnabled(true);
    		getJtxtNumeroEstornoSubEmpenho().requestFocus();
    	}
    	// The flag is stored last, so cancela and later builds use the mode just applied.
    	this.isAlteracao = isAlteracao;
    }

    public void cancela() {
    	// Re-applies the current mode, discarding unsaved edits.
    	setStatus(isAlteracao);
    }

    public void setFocusErro(long erro) {
    	// Maps validation codes to the field to focus. For example, 5216 focuses the value field
    	// and 5228 the reason field; any unlisted code falls back to the number field.
    	if ( (erro == 5213) || (erro == 5212) )  {
    		getJtxtNumeroEstornoSubEmpenho().requestFocus();
    	}
    	else if ( (erro == 5214) || (erro == 5215) ) {
    		((JButton) getPdtcDataEstorno().getComponent(1)).requestFocus();
    	}
    	else if (erro == 5228) {
    		getJtxtDescricaoMotivoEstorno().requestFocus();
    	}
    	else if (erro == 5216) {
    		getJtxtValorEstornoSubEmpenho().requestFocus();
    	}
    	else {
    		getJtxtNumeroEstornoSubEmpenho().requestFocus();
    	}
    }

    public void removeAll() {
        // Removes the panel's children and listeners, then the children of each component field.
        // This depends on the constructor having created every component.
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(jpnlDetalhe);
        SwingUtils.removeAllListeners(jtxtSubEmpenho);
        SwingUtils.removeAllListeners(jtxtDescricaoMotivoEstorno);
        SwingUtils.removeAllListeners(jtxtNumeroEstornoSubEmpenho);
        SwingUtils.removeAllListeners(jtxtValorEstornoSubEmpenho);
        SwingUtils.removeAllListeners(pdtcDataEstorno);
        jpnlDetalhe.removeAll();
        jtxtSubEmpenho.removeAll();
        jtxtDescricaoMotivoEstorno.removeAll();
        jtxtNumeroEstornoSubEmpenho.removeAll();
        jtxtValorEstornoSubEmpenho.removeAll();
        pdtcDataEstorno.removeAll();
        jnbrOrgUnidadeOrc.removeAll();
        jnbrNumeroEmpenho.removeAll();
    }

}
