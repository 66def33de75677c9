/*
 * Builds a Swing form panel for a revenue cell with two disabled text fields, deduction type and
 * revenue specification, each beside a list-selection button. It overrides the base class's text,
 * label, rule and layout hooks and calls the super version at the end of each. initializeText
 * creates the components that componentRule and makeLayout later use, so it has to run first.
 * Neither getInteiros nor getStrings returns data.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaReceita extends PnlCelulaBase {
	
	private JTextField cct_txtTipoDeducao;
	private JButtonListSelection cct_btnTipoDeducao;
	private JTextField cct_txtEspecifReceita;
	private JButtonListSelection cct_btnEspecifReceita;
	
	private JLabel cct_label1;
	private JLabel cct_label2;
	
	
	

	public PnlCelulaReceita(PnlInner pnlInner)  {
		super(pnlInner);
		
	}
	
	protected void initializeText() {
		
		cct_txtEspecifReceita = new JLengthTextField(170);
		cct_txtEspecifReceita.setPreferredSize(new Dimension(200, 20));
		
		cct_txtTipoDeducao= new JTextField();
		cct_txtTipoDeducao.setPreferredSize( new Dimension(200, 20));
		
		// Each button passes the same list name twice, once to get its listener from the base
		// class and once as its own last argument.
		cct_btnEspecifReceita = new JButtonListSelection(super.getListRequiredActionListener("LIST_ESPECIFICACAO_RECEITA", new int[]{200, 800}),
				"PnlReceitaArrecadadaCadastro.list.1.0", "LIST_ESPECIFICACAO_RECEITA");
		cct_btnTipoDeducao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_DEDUCAO_RECEITA", new int[]{200, 800}),
				"PnlReceitaArrecadadaCadastro.list.6.0", "LIST_TIPO_DEDUCAO_RECEITA");
		
		super.initializeText();
		
	}
	
	protected void initializeLabel() {
		
		// cct_label1 belongs to the deduction type field in row 0 and cct_label2 to the
		// specification field in row 1, even though their message key numbers run the other way.
		cct_label1 = new JLabel(MessagesApplication.getString("PnlReceitaArrecadadaCadastro.label.9"));
		cct_label2 = new JLabel(MessagesApplication.getString("PnlReceitaArrecadadaCadastro.label.1"));
			
	super.initializeLabel();
}
	
	
	protected void componentRule() {
		
		// Both fields are disabled so they cannot be typed into. This uses fields set in
		// initializeText, so calling it first throws a NullPointerException.
		cct_txtTipoDeducao.setEnabled(false);
		cct_txtEspecifReceita.setEnabled(false);
		
		super.componentRule();
	}
	
	public void makeLayout(int linha) {
		
		setLayout( new GridBagLayout() );
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		// gridwidth and anchor are set once here and stay in force for every component added
		// below.
		gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0; gridBagConstraints.gridwidth = 1; 
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add( cct_label1 , gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		add( cct_txtTipoDeducao , gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
		add( cct_btnTipoDeducao , gridBagConstraints);
		
		
		// The insets for the button above were tightened on the shared constraints object, so they
		// are reset to 5 on every side before the next label.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label2, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		add( cct_txtEspecifReceita , gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
		add( cct_btnEspecifReceita , gridBagConstraints);
		
		// Rows 0 and 1 are taken by this panel, so 2 is passed to the base class layout as the
		// first free row. The linha argument itself is not read.
		super.makeLayout(2);
	
		// The border is set after the base layout runs, so it is the one the panel keeps.
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.1"));
	}

	/**
	 * Returns null, like getStrings, so this cell gives no values through either map.
	 */
	public Map getInteiros() {
		
		return null;
	}

	public Map getStrings() {
		
		return null;
	}

	
	

	public JTextField getCct_txtEspecifReceita() {
		return cct_txtEspecifReceita;
	}

	/**
	 * Replacing the field here does not update the layout or its disabled state: after makeLayout
	 * the panel still shows the old field.
	 */
	public void setCct_txtEspecifReceita(JTextField cctTxtEspecifReceita) {
		this.cct_txtEspecifReceita = cctTxtEspecifReceita;
	}

	public JTextField getCct_txtTipoDeducao() {
		return cct_txtTipoDeducao;
	}

	public void setCct_txtTipoDeducao(JTextField cctTxtTipoDeducao) {
		this.cct_txtTipoDeducao = cctTxtTipoDeducao;
	}

	public JButtonListSelection getCct_btnEspecifReceita() {
		return cct_btnEspecifReceita;
	}

	public JButtonListSelection getCct_btnTipoDeducao() {
		return cct_btnTipoDeducao;
	}


}
