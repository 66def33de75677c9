/*
 * Builds a bordered expense panel on top of PnlCelulaBase with seven labelled fields: two numeric
 * fields the user types into, and five code fields, each paired with a JButtonListSelection bound
 * to a list key. initializeLabel, initializeText and componentRule each set up their own
 * components first and then call the base class. componentRule and makeLayout use fields that
 * initializeText creates, so it must run before them. makeLayout places seven rows in a
 * GridBagLayout and then calls the base layout, and getInteiros returns the two numeric texts in a
 * map the panel keeps and reuses.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaDespesa extends PnlCelulaBase {

	/**
	 * The label numbers follow the row order in makeLayout: cct_label1 heads row 0 and cct_label7
	 * heads row 6.
	 */
	private JLabel cct_label1;
	private JTextField cct_txtUnidOrcamentaria;

	private JTextField cct_txtTipoAcao;
	private JButtonListSelection cct_btnTipoAcao;
	private JLabel cct_label2;

	private JLabel cct_label3;
	private JTextField cct_txtProjetoAtividade;

	private JTextField cct_txtCategoriaEconom;
	private JButtonListSelection cct_btnCategoriaEconom;
	private JLabel cct_label4;

	private JTextField cct_txtGrupoNatureza;
	private JButtonListSelection cct_btnGrupoNatureza;
	private JLabel cct_label5;

	private JTextField cct_txtModalidade;
	private JButtonListSelection cct_btnModalidade;
	private JLabel cct_label6;

	private JTextField cct_txtElementoDespesa;
	private JButtonListSelection cct_btnElementoDespesa;
	private JLabel cct_label7;
		
	/**
	 * The map is created once per panel and refilled by every getInteiros call, so a caller
	 * holding an earlier result sees it change; its values are the fields' text as String, not
	 * parsed numbers.
	 */
	private Map inteiros=new HashMap();

	public PnlCelulaDespesa(PnlInner pnlInner) {		
		super(pnlInner);
	}	

	// initializeLabel - cria e configura os JLabels
	@Override
	protected void initializeLabel() {
		// The base labels are built by the super call only after these seven message-key labels
		// exist.
		cct_label1 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.8"));
		cct_label2 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.9"));
		cct_label3 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.10"));
		cct_label4 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.11"));
		cct_label5 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.12"));
		cct_label6 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.13"));
		cct_label7 = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.14"));
		super.initializeLabel();
		
	}
	/**
	 * Every text field is dereferenced here, so calling this before initializeText throws
	 * NullPointerException. The five fields that have a selection button beside them are disabled,
	 * the two JNumberTextField fields stay editable, and the base rules run afterwards.
	 */
	protected void componentRule() {		
		cct_txtUnidOrcamentaria.setEditable(true);
		cct_txtTipoAcao.setEnabled(false);
		cct_txtProjetoAtividade.setEditable(true);
		cct_txtCategoriaEconom.setEnabled(false);
		cct_txtGrupoNatureza.setEnabled(false);
		cct_txtElementoDespesa.setEnabled(false);
		cct_txtModalidade.setEnabled(false);
		super.componentRule();
	}

	// initializeText - cria e configura os JTextField
	@Override
	protected void initializeText() {

		// The unit and project fields are JNumberTextField instances held in JTextField-typed
		// fields. Each list row below is built as a text field plus a button, and the same list
		// key goes both to getListRequiredActionListener and to the button, so the two strings
		// must be changed together.
		cct_txtUnidOrcamentaria = new JNumberTextField(6,5);
		cct_txtUnidOrcamentaria.setPreferredSize(new Dimension(110, 20));
		
		
		cct_txtTipoAcao = new JTextField();
		cct_txtTipoAcao.setPreferredSize(new Dimension(200, 20));
		cct_btnTipoAcao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_ACAO", new int[] {200,800}), "PnlCadBaseContasCorrentesPU.Despesa.list.1.0","LIST_TIPO_ACAO");
		
		cct_txtProjetoAtividade = new JNumberTextField(6,6);
		cct_txtProjetoAtividade.setPreferredSize(new Dimension(110, 20));
		
		
		cct_txtCategoriaEconom = new JTextField();
		cct_txtCategoriaEconom.setPreferredSize(new Dimension(200, 20));
		cct_btnCategoriaEconom = new JButtonListSelection(super.getListRequiredActionListener("LIST_CATEGORIA_ECONOMICA_LC", new int[] {200,800}), "PnlCadBaseContasCorrentesPU.Despesa.list.2.0","LIST_CATEGORIA_ECONOMICA_LC");
		
		cct_txtGrupoNatureza = new JTextField();
		cct_txtGrupoNatureza.setPreferredSize(new Dimension(200, 20));
		cct_btnGrupoNatureza = new JButtonListSelection(super.getListRequiredActionListener("LIST_GRUPO_NATUREZA_LC", new int[] {200,800}), "PnlCadBaseContasCorrentesPU.Despesa.list.3.0","LIST_GRUPO_NATUREZA_LC");
		
		cct_txtModalidade = new JTextField();
		cct_txtModalidade.setPreferredSize(new Dimension(200, 20));
		cct_btnModalidade = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE_LC", new int[] {200,800}), "PnlCadBaseContasCorrentesPU.Despesa.list.4.0","LIST_MODALIDADE_LC");
		
		cct_txtElementoDespesa = new JTextField();
		cct_txtElementoDespesa.setPreferredSize(new Dimension(200, 20));
		cct_btnElementoDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_ELEMENTO_DESPESA_LC", new int[] {200,800}), "PnlCadBaseContasCorrentesPU.Despesa.list.5.0","LIST_ELEMENTO_DESPESA_LC");
		super.initializeText();		
	}

	// makeLayout - cria e configura o layout do painel com os componentes
	public void makeLayout(int linha) {
		
		// Each row puts its label in column 0, its field in column 1 and, if it has one, its
		// button in column 2. One GridBagConstraints object is reused: add copies its values, so
		// later edits don't move earlier components, but each value stays in force for the next
		// add. That is why insets are reset to 5 on all sides before each label after a button row
		// narrows them to a right gap only.
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label1, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		add(cct_txtUnidOrcamentaria, gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label2, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		add(cct_txtTipoAcao, gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnTipoAcao, gridBagConstraints);
		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;	
		add(cct_txtProjetoAtividade,gridBagConstraints);
		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label4, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		add(cct_txtCategoriaEconom, gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnCategoriaEconom, gridBagConstraints);
		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label5, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		add(cct_txtGrupoNatureza, gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnGrupoNatureza, gridBagConstraints);
		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label6, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;			
		add(cct_txtModalidade,gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnModalidade, gridBagConstraints);
		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label7, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		add(cct_txtElementoDespesa,gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnElementoDespesa, gridBagConstraints);
		
		
		//setando layout da classe base
		super.makeLayout(7);
		// The base layout is given 7, the number of rows (0 to 6) filled above, and the titled
		// border is set last from a message key.
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.3"));	
	}
	
	public JTextField getCct_txtTipoAcao() {
		return cct_txtTipoAcao;
	}

	/**
	 * Setters only swap the stored reference: a component already added by makeLayout stays on
	 * screen, while componentRule and getInteiros act on the new one.
	 */
	public void setCct_txtTipoAcao(JTextField cctTxtTipoAcao) {
		cct_txtTipoAcao = cctTxtTipoAcao;
	}

	public JTextField getCct_txtUnidOrcamentaria() {
		return cct_txtUnidOrcamentaria;
	}

	/**
	 * Replacing this field changes what getInteiros reports under txtUnidOrcamentaria.
	 */
	public void setCct_txtUnidOrcamentaria(JTextField cctTxtUnidOrcamentaria) {
		cct_txtUnidOrcamentaria = cctTxtUnidOrcamentaria;
	}
	
	/**
	 * The buttons have getters but no setters, so they always remain the instances made in
	 * initializeText.
	 */
	public JButtonListSelection getCct_btnTipoAcao() {
		return cct_btnTipoAcao;
	}

	public JTextField getCct_txtCategoriaEconom() {
		return cct_txtCategoriaEconom;
	}

	public void setCct_txtCategoriaEconom(JTextField cctTxtCategoriaEconom) {
		cct_txtCategoriaEconom = cctTxtCategoriaEconom;
	}

	public JTextField getCct_txtProjetoAtividade() {
		return cct_txtProjetoAtividade;
	}

	public void setCct_txtProjetoAtividade(JTextField cctTxtProjetoAtividade) {
		cct_txtProjetoAtividade = cctTxtProjetoAtividade;
	}
	
	public JButtonListSelection getCct_btnCategoriaEconom() {
		return cct_btnCategoriaEconom;
	}

	public JTextField getCct_txtElementoDespesa() {
		return cct_txtElementoDespesa;
	}

	public void setCct_txtElementoDespesa(JTextField cctTxtElementoDespesa) {
		cct_txtElementoDespesa = cctTxtElementoDespesa;
	}

	public JTextField getCct_txtGrupoNatureza() {
		return cct_txtGrupoNatureza;
	}

	public void setCct_txtGrupoNatureza(JTextField cctTxtGrupoNatureza) {
		cct_txtGrupoNatureza = cctTxtGrupoNatureza;
	}

	public JTextField getCct_txtModalidade() {
		return cct_txtModalidade;
	}

	public void setCct_txtModalidade(JTextField cctTxtModalidade) {
		cct_txtModalidade = cctTxtModalidade;
	}

	public JButtonListSelection getCct_btnElementoDespesa() {
		return cct_btnElementoDespesa;
	}

	public JButtonListSelection getCct_btnGrupoNatureza() {
		return cct_btnGrupoNatureza;
	}

	public JButtonListSelection getCct_btnModalidade() {
		return cct_btnModalidade;
	}

	/**
	 * The current text of the two numeric fields is written under fixed keys into the shared map,
	 * and that same instance is returned; repeated calls overwrite the two entries, so the map
	 * never holds more than two.
	 */
	public Map getInteiros() {
		inteiros.put("txtUnidOrcamentaria", this.cct_txtUnidOrcamentaria.getText());
		inteiros.put("txtProjetoAtividade", this.cct_txtProjetoAtividade.getText());
		return inteiros;
	}

	/**
	 * Callers receive null rather than an empty map and must check before iterating.
	 */
	public Map getStrings() {
		return null;
	}
}
