/*
 * Builds a bordered Swing form with ten labelled inputs: one numeric text field and nine text
 * fields, each nine paired with a button that opens a selection list. The constructor creates the
 * labels, fields and buttons. The caller must then call makeLayout to place them on a three-column
 * grid. All list buttons share one lazily created ListRequiredActionListener, which is bound to
 * the enclosing PnlInner and stores column widths per action key. Callers reach the live
 * components through the getters. getInteiros copies the numeric field's current text into a map
 * that it keeps and returns.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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

public class PnlConsorcio extends JPanel implements IPnlContaCorrente {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds one listener for every list button. getListRequiredActionListener creates it on first
	 * use, and later calls only add column sizes under new action keys, so all nine buttons report
	 * to the same object.
	 */
	protected ListRequiredActionListener listRequiredActionListener;

	private JLabel cct_label1;
	/**
	 * This is the only numeric input, and the only field whose text getInteiros copies into a map.
	 */
	private JTextField cct_txtNumeroCnpj;

	private JLabel cct_label2;
	private JTextField cct_txtFuncao;
	/**
	 * Each list button is assigned once in initializeText, and no setter replaces it.
	 */
	private JButtonListSelection cct_btnFuncao = null;

	private JLabel cct_label3;
	private JTextField cct_txtSubFuncao;
	private JButtonListSelection cct_btnSubFuncao = null;

	private JLabel cct_label4;
	private JTextField cct_txtCategoria;
	private JButtonListSelection cct_btnCategoria = null;

	private JLabel cct_label5;
	private JTextField cct_txtGrupoNatureza;
	private JButtonListSelection cct_btnGrupoNatureza = null;

	private JLabel cct_label6;
	private JTextField cct_txtModalidadeAplicacao;
	private JButtonListSelection cct_btnModalidadeAplicacao = null;

	private JLabel cct_label7;
	private JTextField cct_txtElementoDespesa;
	private JButtonListSelection cct_btnElementoDespesa = null;

	private JLabel cct_label8;
	private JTextField cct_txtIdUso;
	private JButtonListSelection cct_btnIdUso = null;

	private JLabel cct_label9;
	private JTextField cct_txtGrupoFonte;
	private JButtonListSelection cct_btnGrupoFonte = null;

	private JLabel cct_label10;
	private JTextField cct_txtEspecifFonte;
	private JButtonListSelection cct_btnEspecifFonte = null;

	/**
	 * Passed to the shared listener's constructor and exposed through getPnlInner, so the buttons'
	 * listener and this panel refer to the same inner frame.
	 */
	private PnlInner pnlInner;
	/**
	 * Raw map, reused across calls. getInteiros overwrites its single key each time rather than
	 * building a new map.
	 */
	private Map inteiros;
	/**
	 * Created empty in the constructor and handed out unchanged by getStrings.
	 */
	private Map strings;

	public PnlConsorcio(PnlInner pnlInner) {

		super();

		// Must be assigned before initializeText runs, because building the buttons calls
		// getListRequiredActionListener, which passes pnlInner to the listener constructor; if
		// this assignment came later, the listener would get null.
		this.pnlInner = pnlInner;

		// Creates the components
		initializeLabel();
		// Labels and fields are only created here; nothing is added to the panel until makeLayout
		// is called.
		initializeText();

		// Creates the value maps
		inteiros = new HashMap();
		// The maps are created after the components, but nothing reads them during construction,
		// so this order is not required.
		strings = new HashMap();
	}

	/**
	 * Reads label texts from the message bundle under keys PnlConsorcio.label.1 to
	 * PnlConsorcio.label.10; key label.0 is reserved for the border title set in makeLayout.
	 */
	protected void initializeLabel() {

		cct_label1 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.1"));
		cct_label2 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.2"));
		cct_label3 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.3"));
		cct_label4 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.4"));
		cct_label5 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.5"));
		cct_label6 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.6"));
		cct_label7 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.7"));
		cct_label8 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.8"));
		cct_label9 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.9"));
		cct_label10 = new JLabel(MessagesApplication
				.getString("PnlConsorcio.label.10"));
	}

	protected void initializeText() {

		// Declared as JTextField but built as the framework's JNumberTextField, so the getter and
		// setter accept any JTextField even though this one is numeric.
		cct_txtNumeroCnpj = new JNumberTextField(6, 14);// INTEGER
		cct_txtNumeroCnpj.setPreferredSize(new Dimension(110, 20));
		cct_txtFuncao = new JLengthTextField(170);// STRING
		cct_txtFuncao.setPreferredSize(new Dimension(200, 20));
		cct_txtSubFuncao = new JLengthTextField(170);// STRING
		cct_txtSubFuncao.setPreferredSize(new Dimension(200, 20));
		cct_txtCategoria = new JLengthTextField(170);// STRING
		cct_txtCategoria.setPreferredSize(new Dimension(200, 20));

		// Creates the buttons with its list
		cct_btnFuncao = new JButtonListSelection(getListRequiredActionListener(
				"LIST_FUNCAO", new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.3.0", "LIST_FUNCAO");
		// Every button passes its action key twice: to register {200, 800} column sizes in the
		// shared listener and as the button's own action, so the two strings must match for the
		// listener to find the sizes. The message keys cycle through list.3.0, list.4.0 and
		// list.2.0 of another panel's bundle entries.
		cct_btnSubFuncao = new JButtonListSelection(
				getListRequiredActionListener("LIST_SUB_FUNCAO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.4.0", "LIST_SUB_FUNCAO");
		cct_btnCategoria = new JButtonListSelection(
				getListRequiredActionListener("LIST_CATEGORIA_ECONOMICA",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.2.0",
				"LIST_CATEGORIA_ECONOMICA");

		// Second group of fields. As above, each field gets a 200x20 preferred size so the grid
		// column keeps a fixed width.
		cct_txtGrupoNatureza = new JLengthTextField(170);// STRING
		cct_txtGrupoNatureza.setPreferredSize(new Dimension(200, 20));
		cct_txtModalidadeAplicacao = new JLengthTextField(170);// STRING
		cct_txtModalidadeAplicacao.setPreferredSize(new Dimension(200, 20));
		cct_txtElementoDespesa = new JLengthTextField(170);// STRING
		cct_txtElementoDespesa.setPreferredSize(new Dimension(200, 20));

		// Creates the buttons with its list
		cct_btnGrupoNatureza = new JButtonListSelection(
				getListRequiredActionListener("LIST_GRUPO_NATUREZA",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.3.0", "LIST_GRUPO_NATUREZA");
		cct_btnModalidadeAplicacao = new JButtonListSelection(
				getListRequiredActionListener("LIST_MODALIDADE",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.4.0", "LIST_MODALIDADE");
		cct_btnElementoDespesa = new JButtonListSelection(
				getListRequiredActionListener("LIST_ELEMENTO_DESPESA",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.2.0", "LIST_ELEMENTO_DESPESA");

		// Fields are created here in a different order from their rows; makeLayout places each one
		// by explicit grid coordinates, so creation order does not affect the layout.
		cct_txtEspecifFonte = new JLengthTextField(170);// STRING
		cct_txtEspecifFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtGrupoFonte = new JLengthTextField(170);// STRING
		cct_txtGrupoFonte.setPreferredSize(new Dimension(200, 20));

		cct_txtIdUso = new JLengthTextField(170);// STRING
		cct_txtIdUso.setPreferredSize(new Dimension(200, 20));

		// Creates the buttons with its list
		cct_btnEspecifFonte = new JButtonListSelection(
				getListRequiredActionListener(
						"LIST_ESPECIFICACAO_FONTE_RECURSO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.3.0",
				"LIST_ESPECIFICACAO_FONTE_RECURSO");
		// Same column sizes as every other list; this key and the specification key register
		// separately on the shared listener.
		cct_btnGrupoFonte = new JButtonListSelection(
				getListRequiredActionListener("LIST_GRUPO_FONTE_RECURSO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.4.0",
				"LIST_GRUPO_FONTE_RECURSO");
		cct_btnIdUso = new JButtonListSelection(
				getListRequiredActionListener("LIST_INDICADOR_USO", new int[] {
						200, 800 }), "PnlReceitaArrecadadaCadastro.list.2.0",
				"LIST_INDICADOR_USO");
	}

	/**
	 * This method creates the listener to the list buttons
	 * 
	 * @param action
	 *            the button action
	 * @param columnSize
	 *            an array with the columns' sizes
	 * @return the ListRequiredActionListener
	 */
	protected ListRequiredActionListener getListRequiredActionListener(
			String action, int[] columnSize) {

		// Lazy creation: the first of the nine calls from initializeText builds the listener, and
		// the other eight reuse it. After construction the listener holds nine action keys, each
		// mapped to {200, 800}.
		if (listRequiredActionListener == null) {

			listRequiredActionListener = new ListRequiredActionListener(
					pnlInner);
		}

		// Runs on every call, including the first, so the sizes are registered whether or not the
		// listener was just created.
		listRequiredActionListener.addColumnSize(action, columnSize);

		return listRequiredActionListener;
	}

	/**
	 * Places labels in column 0, fields in column 1 and list buttons in column 2, on rows 3 to 12
	 * of a GridBagLayout. One GridBagConstraints object is reused and only the changed properties
	 * are reset before each add, so the order of the assignments matters.
	 */
	public void makeLayout(int linha) {

		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;

		// No component is placed in rows 0 to 2, so row 3 is the first row shown; the numeric
		// field's row has no button, which leaves column 2 empty there.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label1, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		add(cct_txtNumeroCnpj, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		// Insets are restored for every label because the previous button set them to (0, 0, 0,
		// 5); without this reset each later label and field would lose its 5-pixel padding.
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label2, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		add(cct_txtFuncao, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		// Buttons sit closer to their fields, with only a 5-pixel right margin.
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnFuncao, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		add(cct_txtSubFuncao, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnSubFuncao, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label4, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		add(cct_txtCategoria, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnCategoria, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label5, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		add(cct_txtGrupoNatureza, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnGrupoNatureza, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label6, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		add(cct_txtModalidadeAplicacao, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnModalidadeAplicacao, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label7, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		add(cct_txtElementoDespesa, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnElementoDespesa, gridBagConstraints);

		// Rows 10 to 12 hold IdUso, GrupoFonte and EspecifFonte in that order, matching label8 to
		// label10 rather than the order used in initializeText.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label8, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		add(cct_txtIdUso, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnIdUso, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label9, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 11;
		add(cct_txtGrupoFonte, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnGrupoFonte, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label10, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		add(cct_txtEspecifFonte, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnEspecifFonte, gridBagConstraints);

		// The border title comes from key PnlConsorcio.label.0, so the panel appears framed under
		// that text once it is laid out.
		this.setBorder(SwingUtils.getDefaultTitledBorder("PnlConsorcio.label.0"));
	}

	/**
	 * @return the cct_txtNumeroCnpj
	 */
	public JTextField getCct_txtNumeroCnpj() {
		// Returns the live component, so callers read and write the displayed text directly.
		return cct_txtNumeroCnpj;
	}

	/**
	 * @param cct_txtNumeroCnpj
	 *            the cct_txtNumeroCnpj to set
	 */
	public void setCct_txtNumeroCnpj(JTextField cct_txtNumeroCnpj) {
		// Replaces only the field reference. If makeLayout has already run, the panel still shows
		// the old component, while getInteiros reads the new one.
		this.cct_txtNumeroCnpj = cct_txtNumeroCnpj;
	}

	/**
	 * @return the cct_txtFuncao
	 */
	public JTextField getCct_txtFuncao() {
		return cct_txtFuncao;
	}

	/**
	 * @param cct_txtFuncao
	 *            the cct_txtFuncao to set
	 */
	public void setCct_txtFuncao(JTextField cct_txtFuncao) {
		// Like the other setters, this leaves the component placed on the panel unchanged; call it
		// before makeLayout if the new field should be displayed.
		this.cct_txtFuncao = cct_txtFuncao;
	}

	/**
	 * @return the cct_txtSubFuncao
	 */
	public JTextField getCct_txtSubFuncao() {
		return cct_txtSubFuncao;
	}

	/**
	 * @param cct_txtSubFuncao
	 *            the cct_txtSubFuncao to set
	 */
	public void setCct_txtSubFuncao(JTextField cct_txtSubFuncao) {
		this.cct_txtSubFuncao = cct_txtSubFuncao;
	}

	/**
	 * @return the cct_txtCategoria
	 */
	public JTextField getCct_txtCategoria() {
		return cct_txtCategoria;
	}

	/**
	 * @param cct_txtCategoria
	 *            the cct_txtCategoria to set
	 */
	public void setCct_txtCategoria(JTextField cct_txtCategoria) {
		this.cct_txtCategoria = cct_txtCategoria;
	}

	/**
	 * @return the cct_txtGrupoNatureza
	 */
	public JTextField getCct_txtGrupoNatureza() {
		return cct_txtGrupoNatureza;
	}

	/**
	 * @param cct_txtGrupoNatureza
	 *            the cct_txtGrupoNatureza to set
	 */
	public void setCct_txtGrupoNatureza(JTextField cct_txtGrupoNatureza) {
		this.cct_txtGrupoNatureza = cct_txtGrupoNatureza;
	}

	/**
	 * @return the cct_txtModalidadeAplicacao
	 */
	public JTextField getCct_txtModalidadeAplicacao() {
		return cct_txtModalidadeAplicacao;
	}

	/**
	 * @param cct_txtModalidadeAplicacao
	 *            the cct_txtModalidadeAplicacao to set
	 */
	public void setCct_txtModalidadeAplicacao(
			JTextField cct_txtModalidadeAplicacao) {
		this.cct_txtModalidadeAplicacao = cct_txtModalidadeAplicacao;
	}

	/**
	 * @return the cct_txtElementoDespesa
	 */
	public JTextField getCct_txtElementoDespesa() {
		return cct_txtElementoDespesa;
	}

	/**
	 * @param cct_txtElementoDespesa
	 *            the cct_txtElementoDespesa to set
	 */
	public void setCct_txtElementoDespesa(JTextField cct_txtElementoDespesa) {
		this.cct_txtElementoDespesa = cct_txtElementoDespesa;
	}

	/**
	 * @return the cct_txtIdUso
	 */
	public JTextField getCct_txtIdUso() {
		return cct_txtIdUso;
	}

	/**
	 * @param cct_txtIdUso
	 *            the cct_txtIdUso to set
	 */
	public void setCct_txtIdUso(JTextField cct_txtIdUso) {
		this.cct_txtIdUso = cct_txtIdUso;
	}

	/**
	 * @return the cct_txtGrupoFonte
	 */
	public JTextField getCct_txtGrupoFonte() {
		return cct_txtGrupoFonte;
	}

	/**
	 * @param cct_txtGrupoFonte
	 *            the cct_txtGrupoFonte to set
	 */
	public void setCct_txtGrupoFonte(JTextField cct_txtGrupoFonte) {
		this.cct_txtGrupoFonte = cct_txtGrupoFonte;
	}

	/**
	 * @return the cct_txtEspecifFonte
	 */
	public JTextField getCct_txtEspecifFonte() {
		return cct_txtEspecifFonte;
	}

	/**
	 * @param cct_txtEspecifFonte
	 *            the cct_txtEspecifFonte to set
	 */
	public void setCct_txtEspecifFonte(JTextField cct_txtEspecifFonte) {
		this.cct_txtEspecifFonte = cct_txtEspecifFonte;
	}

	/**
	 * @return the cct_btnFuncao
	 */
	public JButtonListSelection getCct_btnFuncao() {
		// The list buttons have getters only; callers can configure a button but cannot swap it.
		return cct_btnFuncao;
	}

	/**
	 * @return the cct_btnSubFuncao
	 */
	public JButtonListSelection getCct_btnSubFuncao() {
		return cct_btnSubFuncao;
	}

	/**
	 * @return the cct_btnCategoria
	 */
	public JButtonListSelection getCct_btnCategoria() {
		return cct_btnCategoria;
	}

	/**
	 * @return the cct_btnGrupoNatureza
	 */
	public JButtonListSelection getCct_btnGrupoNatureza() {
		return cct_btnGrupoNatureza;
	}

	/**
	 * @return the cct_btnModalidadeAplicacao
	 */
	public JButtonListSelection getCct_btnModalidadeAplicacao() {
		return cct_btnModalidadeAplicacao;
	}

	/**
	 * @return the cct_btnElementoDespesa
	 */
	public JButtonListSelection getCct_btnElementoDespesa() {
		return cct_btnElementoDespesa;
	}

	/**
	 * @return the cct_btnIdUso
	 */
	public JButtonListSelection getCct_btnIdUso() {
		return cct_btnIdUso;
	}

	/**
	 * @return the cct_btnGrupoFonte
	 */
	public JButtonListSelection getCct_btnGrupoFonte() {
		return cct_btnGrupoFonte;
	}

	/**
	 * @return the cct_btnEspecifFonte
	 */
	public JButtonListSelection getCct_btnEspecifFonte() {
		return cct_btnEspecifFonte;
	}

	/**
	 * @return the pnlInner
	 */
	public PnlInner getPnlInner() {
		// Same instance given to the shared list listener at construction.
		return pnlInner;
	}

	/**
	 * @return the inteiros
	 */
	public Map getInteiros() {
		// Stores the field's current text, as a String, under the key "txtNumeroCnpj", replacing
		// any earlier value. Typing "12345678000190" and then calling this yields a map with that
		// single entry. Because the same map instance is returned each time, a caller holding a
		// previous result sees the update too.
		inteiros.put("txtNumeroCnpj", cct_txtNumeroCnpj.getText());
		return inteiros;
	}

	/**
	 * @return the strings
	 */
	public Map getStrings() {
		// Unlike getInteiros, this reads no field before returning; it hands back the map created
		// in the constructor, same instance every call.
		return strings;
	}
}
