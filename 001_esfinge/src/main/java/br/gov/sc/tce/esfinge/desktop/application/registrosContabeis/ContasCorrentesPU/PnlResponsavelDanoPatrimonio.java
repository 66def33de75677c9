/*
 * Builds a titled form section with three numeric entry fields, each preceded by a label whose
 * text comes from MessagesApplication, and hands their current text to callers through two maps.
 * The constructor creates the labels and fields, but nothing is placed on the panel until
 * makeLayout runs. makeLayout puts the pairs on grid rows 1 to 3, with labels in column 0 and
 * fields in column 1. getInteiros and getStrings read the fields at call time, so they return
 * whatever has been typed so far, as raw text.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlResponsavelDanoPatrimonio extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;

    protected ListRequiredActionListener listRequiredActionListener;

    private JLabel cct_label3;

    private JTextField cct_txtAno;

    private JLabel cct_label4;

    private JTextField cct_txtNumeroProcesso;

    private JLabel cct_label5;

    private JTextField cct_txtNumeroCpfCnpj;

    private PnlInner pnlInner;

    // Map responsável por manter os objetos textfield's inteiros
    private Map inteiros;
    /**
     * Holds the process-number text under txtNumeroProcesso. Like inteiros, it is a single map
     * reused across calls, so each getter call overwrites its keys and returns the same instance.
     */
    private Map strings;

    public PnlResponsavelDanoPatrimonio(PnlInner pnlInner) {
	this.pnlInner = pnlInner;
	initializeLabel();
	initializeText();
	inteiros = new HashMap();
	strings = new HashMap();
    }

    protected void initializeLabel() {
	cct_label3 = new javax.swing.JLabel(MessagesApplication.getString("PnlResponsavelDanoPatrimonio.label.1"));
	cct_label4 = new javax.swing.JLabel(MessagesApplication.getString("PnlResponsavelDanoPatrimonio.label.2"));
	cct_label5 = new javax.swing.JLabel(MessagesApplication.getString("PnlResponsavelDanoPatrimonio.label.3"));
    }

    protected void initializeText() {
	cct_txtAno = new JNumberTextField(6, 4);
	cct_txtAno.setPreferredSize(new Dimension(110, 20));

	cct_txtNumeroProcesso = new JNumberTextField(0, 16);
	cct_txtNumeroProcesso.setPreferredSize(new Dimension(110, 20));

	cct_txtNumeroCpfCnpj = new JNumberTextField(6, 14);
	cct_txtNumeroCpfCnpj.setPreferredSize(new Dimension(110, 20));
    }

    public void makeLayout(int linha) {
	setLayout(new GridBagLayout());
	GridBagConstraints gridBagConstraints = new GridBagConstraints();

	// insere os componentes ***************************************

	gridBagConstraints.gridx = 0;
	// Nothing is added at row 0. These settings only seed gridwidth 1, a WEST anchor and 5-pixel
	// insets, which every later add inherits because the same constraints object is reused and
	// GridBagLayout copies it on each add.
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 1;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	this.add(cct_label3, gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 1;
	this.add(cct_txtAno, gridBagConstraints);

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	this.add(cct_label4, gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 2;
	this.add(cct_txtNumeroProcesso, gridBagConstraints);

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	this.add(cct_label5, gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 3;
	this.add(cct_txtNumeroCpfCnpj, gridBagConstraints);

	// setando a borda
	this.setBorder(SwingUtils.getDefaultTitledBorder("PnlResponsavelDanoPatrimonio.label.0"));
    }

    public JTextField getCct_txtAno() {
	return cct_txtAno;
    }

    /**
     * Only swaps the reference. makeLayout adds whichever field is current when it runs, and
     * getInteiros reads the field held at the time of the call.
     */
    public void setCct_txtAno(JTextField cct_txtAno) {
	this.cct_txtAno = cct_txtAno;
    }

    public JTextField getCct_txtNumeroProcesso() {
	return cct_txtNumeroProcesso;
    }

    public void setCct_txtNumeroProcesso(JTextField cct_txtNumeroProcesso) {
	this.cct_txtNumeroProcesso = cct_txtNumeroProcesso;
    }

    public JTextField getCct_txtNumeroCpfCnpj() {
	return cct_txtNumeroCpfCnpj;
    }

    public void setCct_txtNumeroCpfCnpj(JTextField cct_txtNumeroCpfCnpj) {
	this.cct_txtNumeroCpfCnpj = cct_txtNumeroCpfCnpj;
    }

    public PnlInner getPnlInner() {
	return pnlInner;
    }

    public Map getInteiros() {
	// Stores raw field text, not a parsed number, under txtAno and txtNumeroCpfCnpj. The process
	// number goes to the strings map instead, even though its field is also a JNumberTextField.
	inteiros.put("txtAno", cct_txtAno.getText());
	inteiros.put("txtNumeroCpfCnpj", cct_txtNumeroCpfCnpj.getText());
	return inteiros;
    }

    public Map getStrings() {
	strings.put("txtNumeroProcesso", cct_txtNumeroProcesso.getText());
	return strings;
    }

}
