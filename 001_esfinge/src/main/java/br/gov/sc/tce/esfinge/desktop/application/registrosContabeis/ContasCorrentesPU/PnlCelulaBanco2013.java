/*
 * Extends the 2009 bank cell panel with three more rows: use indicator, resource source group and
 * source specification. Each row has a label, a disabled text field and a list-selection button.
 * The constructor lets the superclass run first, then creates the labels, then the fields and
 * buttons, and finally disables the fields; that last step needs the fields to exist already.
 * makeLayout has the superclass lay out its rows and then appends these three rows six rows below
 * the starting row. Getters expose the fields and buttons so other code can fill or read them.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaBanco2013 extends PnlCelulaBanco2009 implements
		IPnlContaCorrente {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields are private to this class, so they are separate objects from any same-named
	 * private fields a superclass holds.
	 */
	private JTextField cct_txtIdUso = null;
	private JButtonListSelection cct_btnIdUso = null;
	private JTextField cct_txtGrupoFonte = null;
	private JButtonListSelection cct_btnGrupoFonte = null;
	private JTextField cct_txtEspecifFonte = null;
	private JButtonListSelection cct_btnEspecifFonte = null;
	private JLabel cct_label7 = null;
	private JLabel cct_label8 = null;
	private JLabel cct_label9 = null;

	public PnlCelulaBanco2013(PnlInner pnlInner) {
		super(pnlInner);
		// Order matters: componentRule2013 calls setEnabled on the text fields, which would throw
		// NullPointerException if initializeText2013 had not created them first.
		initializeLabel2013();
		initializeText2013();
		componentRule2013();
	}

	protected void initializeLabel2013() {
		// The message keys and their order match the use indicator, source group and source
		// specification rows in PnlCelulaBase.
		cct_label7 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.2"));
		cct_label8 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.4"));
		cct_label9 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.3"));
	}

	protected void componentRule2013() {
		// Disabled so the user cannot type into these fields directly.
		cct_txtIdUso.setEnabled(false);
		cct_txtGrupoFonte.setEnabled(false);
		cct_txtEspecifFonte.setEnabled(false);
	}

	protected void initializeText2013() {
		cct_txtEspecifFonte = new JLengthTextField(170);
		cct_txtEspecifFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtGrupoFonte = new JLengthTextField(170);
		cct_txtGrupoFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtIdUso = new JLengthTextField(170);
		cct_txtIdUso.setPreferredSize(new Dimension(200, 20));

		// The same action key goes both to getListRequiredActionListener, together with column
		// widths 200 and 800, and to the button, so the widths and the button share one key per
		// list.
		cct_btnEspecifFonte = new JButtonListSelection(
				getListRequiredActionListener("LIST_ESPECIFICACAO_FONTE_RECURSO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.3.0",
				"LIST_ESPECIFICACAO_FONTE_RECURSO");

		cct_btnGrupoFonte = new JButtonListSelection(
				getListRequiredActionListener("LIST_GRUPO_FONTE_RECURSO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.4.0",
				"LIST_GRUPO_FONTE_RECURSO");

		cct_btnIdUso = new JButtonListSelection(
				getListRequiredActionListener("LIST_INDICADOR_USO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.2.0", "LIST_INDICADOR_USO");
	}

	@Override
	public void makeLayout(int linha) {

		// The superclass places its rows starting at linha before any of this panel's rows are
		// added.
		super.makeLayout(linha);
		
		// With linha 0 the three rows below land on grid rows 6, 7 and 8. This offset has to agree
		// with the rows the superclass fills, or rows overlap or leave gaps.
		linha = linha + 6;
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;

		// Indicador de uso
		gridBagConstraints.gridy = linha;
		// The label and text field get 5-pixel insets on every side, and the button only a right
		// inset. The constraints object is reused, so insets carry over until changed, which is
		// why each row resets them first.
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label7, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = linha;
		add(cct_txtIdUso, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnIdUso, gridBagConstraints);

		// Grupo Fonte
		linha = linha + 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label8, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = linha;
		add(cct_txtGrupoFonte, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnGrupoFonte, gridBagConstraints);

		// Especificacao Fonte
		linha = linha + 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label9, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = linha;
		add(cct_txtEspecifFonte, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnEspecifFonte, gridBagConstraints);
	}

	public JTextField getCct_txtEspecifFonte() {
		return cct_txtEspecifFonte;
	}

	/**
	 * Replaces only the reference; a field already placed by makeLayout stays on the panel, and
	 * the new one is not added.
	 */
	public void setCct_txtEspecifFonte(JTextField cct_txtEspecifFonte) {
		this.cct_txtEspecifFonte = cct_txtEspecifFonte;
	}

	public JTextField getCct_txtGrupoFonte() {
		return cct_txtGrupoFonte;
	}

	public void setCct_txtGrupoFonte(JTextField cct_txtGrupoFonte) {
		this.cct_txtGrupoFonte = cct_txtGrupoFonte;
	}

	public JTextField getCct_txtIdUso() {
		return cct_txtIdUso;
	}

	public void setCct_txtIdUso(JTextField cct_txtIdUso) {
		this.cct_txtIdUso = cct_txtIdUso;
	}

	public JButtonListSelection getCct_btnEspecifFonte() {
		return cct_btnEspecifFonte;
	}

	public JButtonListSelection getCct_btnGrupoFonte() {
		return cct_btnGrupoFonte;
	}

	public JButtonListSelection getCct_btnIdUso() {
		return cct_btnIdUso;
	}

}
