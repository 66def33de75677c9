/*
 * Builds a standalone bordered panel directly on JPanel, not PnlCelulaBase, holding four labelled
 * JNumberTextField inputs and reporting their text through getInteiros. The constructor runs
 * initializeLabel, initializeText and componentRule in that order, because componentRule touches
 * the fields initializeText creates, and only then creates the map. makeLayout is not called by
 * the constructor, so the owner must call it before the panel shows anything.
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

public class PnlCelulaEmpenho extends JPanel implements IPnlContaCorrente{

	//ATRIBUTOS
	protected ListRequiredActionListener listRequiredActionListener;
	
	private JLabel cct_label1;
	private JNumberTextField cct_txtUnidOrcamentaria;

	private JLabel cct_label2;
	private JNumberTextField cct_txtAno;

	private JLabel cct_label3;
	private JNumberTextField cct_txtEmpenho;

	private JLabel cct_label4;
	private JNumberTextField cct_txtSubEmpenho;

	private PnlInner pnlInner;
	
	private Map inteiros;

	public PnlCelulaEmpenho(PnlInner pnlInner) {
		
		this.pnlInner= pnlInner;		
		initializeLabel();
		initializeText();
		componentRule();
		inteiros=new HashMap();
	}	

	// initializeLabel - cria e configura os JLabels
	protected void initializeLabel() {
		
		cct_label1 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.1"));
		cct_label2 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.2"));
		cct_label3 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.3"));
		cct_label4 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.4"));
	}
	
	//componentRule - regras para os componentes
	protected void componentRule() {		

		// All four fields are left open for input, unlike PnlCelulaDespesa, where the list-backed
		// fields are disabled.
		cct_txtUnidOrcamentaria.setEditable(true);		
		cct_txtAno.setEditable(true);
		cct_txtEmpenho.setEditable(true);
		cct_txtSubEmpenho.setEnabled(true);
	}
		
		
	// initializeText - cria e configura os JTextField
	protected void initializeText() {

		// Fields are declared as JNumberTextField; the getters hand them out as JTextField while
		// the setters accept only JNumberTextField, so any replacement must still be that subtype.
		cct_txtUnidOrcamentaria = new JNumberTextField(6,5);		
		cct_txtUnidOrcamentaria.setPreferredSize(new Dimension(110, 20));		
		
		cct_txtAno = new JNumberTextField(6,4);
		cct_txtAno.setPreferredSize(new Dimension(110, 20));				
		
		cct_txtEmpenho =new JNumberTextField(6, 16);
		cct_txtEmpenho.setPreferredSize(new Dimension(110, 20));
		
		cct_txtSubEmpenho =new JNumberTextField(6, 16);
		cct_txtSubEmpenho.setPreferredSize(new Dimension(110, 20));
	}

	// makeLayout - cria e configura o layout do painel com os componentes
	public void makeLayout(int linha) {
		
		// Rows 0 to 3 each hold a label in column 0 and its field in column 1 with 5-pixel insets
		// on all sides. No base layout is appended, so these four rows make up the whole panel.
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
		add(cct_txtAno, gridBagConstraints);		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;	
		add(cct_txtEmpenho,gridBagConstraints);		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label4, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;	
		add(cct_txtSubEmpenho,gridBagConstraints);		
		
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.7"));
	}

	public JTextField getCct_txtUnidOrcamentaria() {
		return cct_txtUnidOrcamentaria;
	}

	/**
	 * Replacing a field after makeLayout leaves the old component displayed while getInteiros
	 * reads the new one.
	 */
	public void setCct_txtUnidOrcamentaria(JNumberTextField cctTxtUnidOrcamentaria) {
		cct_txtUnidOrcamentaria = cctTxtUnidOrcamentaria;
	}
	
	/**
	 * The four entries txtUnidOrcamentaria, txtAno, txtEmpenho and txtSubEmpenho are overwritten
	 * with the fields' current text, and the same map instance is returned each time. An earlier
	 * result therefore reflects later calls, and the map never exceeds four entries; the
	 * txtUnidOrcamentaria key matches the one PnlCelulaDespesa uses.
	 */
	public Map getInteiros() {
		inteiros.put("txtUnidOrcamentaria", this.cct_txtUnidOrcamentaria.getText());
		inteiros.put("txtAno", this.cct_txtAno.getText());
		inteiros.put("txtEmpenho", this.cct_txtEmpenho.getText());
		inteiros.put("txtSubEmpenho", this.cct_txtSubEmpenho.getText());
		return inteiros;
	}
	
	public JTextField getCct_txtAno() {
		return cct_txtAno;
	}

	public void setCct_txtAno(JNumberTextField cctTxtAno) {
		cct_txtAno = cctTxtAno;
	}

	public JTextField getCct_txtEmpenho() {
		return cct_txtEmpenho;
	}

	public void setCct_txtEmpenho(JNumberTextField cctTxtEmpenho) {
		cct_txtEmpenho = cctTxtEmpenho;
	}

	public JTextField getCct_txtSubEmpenho() {
		return cct_txtSubEmpenho;
	}

	public void setCct_txtSubEmpenho(JNumberTextField cctTxtSubEmpenho) {
		cct_txtSubEmpenho = cctTxtSubEmpenho;
	}

	/**
	 * No string-valued entries are reported here; callers receive null and must check for it.
	 */
	public Map getStrings() {
		return null;
	}
	
}
