/*
 * Abstract panel holding the shared rows of an account cell: use indicator, resource source group,
 * source specification and, for competence numbers below 201001, destination detail. Each row has
 * a label, a disabled text field and a list-selection button. The constructor stores the PnlInner
 * and then runs initializeLabel, initializeText and componentRule in that order. Subclasses
 * override these hooks, so their code runs inside this constructor. All list buttons share one
 * lazily created ListRequiredActionListener, which records each button's column widths under its
 * action key. makeLayout sets no layout manager; its constraints only take effect when the panel
 * uses GridBagLayout, which PnlCelulaDeducao sets.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class PnlCelulaBase extends JPanel implements
		IPnlContaCorrente {

	/**
	 * Shared by every list button built through getListRequiredActionListener, including buttons a
	 * subclass creates. It stays null until the first call to either getter.
	 */
	protected ListRequiredActionListener listRequiredActionListener;

	private JTextField cct_txtIdUso = null;
	private JButtonListSelection cct_btnIdUso = null;
	private JTextField cct_txtGrupoFonte = null;
	private JButtonListSelection cct_btnGrupoFonte = null;
	private JTextField cct_txtEspecifFonte = null;
	private JButtonListSelection cct_btnEspecifFonte = null;
	private JTextField cct_txtDetalheDestinacao = null;
	private JButtonListSelection cct_btnDetalheDestinacao = null;
	private JLabel cct_label3 = null;
	private JLabel cct_label4 = null;
	private JLabel cct_label5 = null;
	private JLabel cct_label6 = null;

	/**
	 * Used both to construct the listener and, in makeLayout, to read the released competence that
	 * decides whether the destination-detail row is shown.
	 */
	private PnlInner pnlInner;

	public PnlCelulaBase(PnlInner pnlInner) {
		super();
		// Stored before the hooks run, because initializeText calls getListRequiredActionListener,
		// which builds the listener from pnlInner.
		this.pnlInner = pnlInner;
		initializeLabel();
		initializeText();
		// componentRule must come last because it disables the fields created by initializeText.
		// An override that disables its own fields likewise needs them created in its
		// initializeText override.
		componentRule();
	}

	protected void initializeText() {
		cct_txtDetalheDestinacao = new JTextField();
		cct_txtDetalheDestinacao.setPreferredSize(new Dimension(200, 20));

		cct_txtEspecifFonte = new JLengthTextField(170);
		cct_txtEspecifFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtGrupoFonte = new JLengthTextField(170);
		cct_txtGrupoFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtIdUso = new JLengthTextField(170);
		cct_txtIdUso.setPreferredSize(new Dimension(200, 20));

		// Each action key is used twice: registered with widths 200 and 800 in the shared
		// listener, then handed to the button, so the stored widths sit under the key the button
		// carries.
		cct_btnDetalheDestinacao = new JButtonListSelection(
				getListRequiredActionListener(
						"LIST_DETALHAMENTO_DESTINACAO_RECURSO", new int[] {
								200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.5.0",
				"LIST_DETALHAMENTO_DESTINACAO_RECURSO");

		cct_btnEspecifFonte = new JButtonListSelection(
				getListRequiredActionListener(
						"LIST_ESPECIFICACAO_FONTE_RECURSO", new int[] { 200,
								800 }), "PnlReceitaArrecadadaCadastro.list.3.0",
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

	/**
	 * Disabling the fields keeps users from typing into them directly.
	 */
	protected void componentRule() {
		cct_txtIdUso.setEnabled(false);
		cct_txtGrupoFonte.setEnabled(false);
		cct_txtEspecifFonte.setEnabled(false);
		cct_txtDetalheDestinacao.setEnabled(false);
	}

	protected void initializeLabel() {
		cct_label3 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.2"));
		cct_label4 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.4"));
		cct_label5 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.3"));
		cct_label6 = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.7"));
	}

	/**
	 * Adds rows at linha, linha+1 and linha+2, plus linha+3 when the competence number is below
	 * 201001. For example, linha 1 with competence 200912 fills rows 1 to 4, while 201001 fills
	 * rows 1 to 3 only.
	 */
	public void makeLayout(int linha) {

		// One constraints object is reused for every add, and GridBagLayout stores a copy on each
		// add, so later changes leave placed components alone. Values not reset between adds stay
		// in effect; for example, the label's 5-pixel insets carry over to the text field.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;

		// Indicador de uso
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = linha;
		add(cct_txtIdUso, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = linha;
		// The button gets only a 5-pixel right margin, unlike the label and field beside it.
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnIdUso, gridBagConstraints);

		// Grupo Fonte
		linha = linha + 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label4, gridBagConstraints);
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
		add(cct_label5, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = linha;
		add(cct_txtEspecifFonte, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = linha;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnEspecifFonte, gridBagConstraints);

		linha = linha + 1;
		// The competence is read when makeLayout runs, not at construction. The detail field and
		// button are created and disabled either way, and are simply not added when the number is
		// 201001 or higher.
		if (pnlInner.getCompetenciaLiberada().getNumeroCompetencia() < 201001) {
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			add(cct_label6, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			add(cct_txtDetalheDestinacao, gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			add(cct_btnDetalheDestinacao, gridBagConstraints);
		}
	}

	/**
	 * Creates the shared listener on first use; later calls return that same instance.
	 */
	protected ListRequiredActionListener getListRequiredActionListener() {
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(pnlInner);
		}
		return listRequiredActionListener;
	}

	/**
	 * Creates the listener lazily in the same way, then registers columnSize under action before
	 * returning it. Every button built through this method therefore holds one and the same
	 * listener.
	 */
	protected ListRequiredActionListener getListRequiredActionListener(
			String action, int[] columnSize) {
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(pnlInner);
		}
		listRequiredActionListener.addColumnSize(action, columnSize);
		return listRequiredActionListener;
	}

	public JTextField getCct_txtDetalheDestinacao() {
		return cct_txtDetalheDestinacao;
	}

	/**
	 * Replaces only the reference; the component already added by makeLayout is not swapped out on
	 * the panel.
	 */
	public void setCct_txtDetalheDestinacao(JTextField cct_txtDetalheDestinacao) {
		this.cct_txtDetalheDestinacao = cct_txtDetalheDestinacao;
	}

	public JTextField getCct_txtEspecifFonte() {
		return cct_txtEspecifFonte;
	}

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

	public JButtonListSelection getCct_btnDetalheDestinacao() {
		return cct_btnDetalheDestinacao;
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
