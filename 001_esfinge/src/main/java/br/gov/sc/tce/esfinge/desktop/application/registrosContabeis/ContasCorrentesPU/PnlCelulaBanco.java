/*
 * Swing panel that lays out the bank, agency, account and account-type fields of a bank current
 * account and hands their text to callers as a map. The constructor builds the labels, then the
 * fields, then applies componentRule, which needs the fields to exist. makeLayout must be called
 * afterwards. It uses makeLayoutBase to place the four label and field rows, then adds the
 * account-type list button. A subclass can swap labels through the label setters and override the
 * build methods, because the components are only added to the panel when the layout runs.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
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

public class PnlCelulaBanco extends JPanel implements IPnlContaCorrente {

	/**
	 * Listener shared by every list button of this panel; getListRequiredActionListener creates it
	 * on the first request.
	 */
	protected ListRequiredActionListener listRequiredActionListener;
	
	private JLabel cct_label1;
	private JTextField cct_txtCodBanco;
	private JLabel cct_label2 ;
	private JTextField cct_txtCodAgenciaBancaria;
	private JLabel cct_label3;
	private JTextField cct_txtCodContaBancaria;
	private JLabel cct_label4;
	private JTextField cct_txtTipoCodContaBancaria;
	private JButtonListSelection cct_btnTpCodContaBancaria;
	private PnlInner pnlInner;
	/**
	 * Reused map of field texts, refilled on each getInteiros call.
	 */
	private Map inteiros;
 
	public PnlCelulaBanco(PnlInner pnlInner) {
		super();
		this.pnlInner = pnlInner;
		initializeLabel();
		initializeText();
		componentRule();
		// Created last, after the build methods, so those methods must not call getInteiros.
		inteiros = new HashMap();
	}
	
	//--------------------------------------------------------------------------------------  
	// Method initializeLabel -  Atribuicoes de JLabel e propriedades
	//--------------------------------------------------------------------------------------
	protected void initializeLabel() {
		cct_label1 = new JLabel( MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.1")  );
		cct_label2 = new JLabel( MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.2")  );
		cct_label3 = new JLabel( MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.3")  );
		cct_label4 = new JLabel( MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.4")  );
	}
	//--------------------------------------------------------------------------------------
	// Method componentRule -  Atualiza o estado inicial dos componentes da tela 
	//--------------------------------------------------------------------------------------
	protected void componentRule() {
		
		cct_txtCodBanco.setEditable(true);
		cct_txtCodAgenciaBancaria.setEditable(true);
		cct_txtCodContaBancaria.setEditable(true);
		// The account-type field is disabled, so the user cannot type in it; the other three
		// fields accept input.
		cct_txtTipoCodContaBancaria.setEnabled(false);
	}
 
	//--------------------------------------------------------------------------------------
	// Method initializeText -  Atribuicoes de JTextField e propriedades
	//--------------------------------------------------------------------------------------
	protected void initializeText() {
		cct_txtCodBanco = new JNumberTextField( 6,4 );
		cct_txtCodBanco.setPreferredSize(new Dimension(70, 20));
		
		cct_txtCodAgenciaBancaria = new JNumberTextField( 6,6 );
		cct_txtCodAgenciaBancaria.setPreferredSize(new Dimension(70, 20));
		
		cct_txtCodContaBancaria = new JTextField();
		cct_txtCodContaBancaria.setPreferredSize(new Dimension(70, 20));
		cct_txtCodContaBancaria.setDocument( new LimitLengthDocument( 10 ) );

		cct_txtTipoCodContaBancaria = new JTextField();
		cct_txtTipoCodContaBancaria.setPreferredSize(new Dimension(150, 20));
		
		// Registers the column widths 200 and 800 for the LIST_TIPO_CONTA_BANCARIA list on the
		// shared listener and ties the button to that action key.
		cct_btnTpCodContaBancaria = new JButtonListSelection(getListRequiredActionListener( "LIST_TIPO_CONTA_BANCARIA", new int[]{200, 800} ), 
											  "PnlCadBaseContasCorrentesPUView.ContaBancaria.list.1.0","LIST_TIPO_CONTA_BANCARIA" );
	}

	//--------------------------------------------------------------------------------------  
	// Method makeLayout    -  Montagem do Panel
	//--------------------------------------------------------------------------------------
	public void makeLayout( int linha ) {
		// The linha argument is not used. Rows always start at 0, so the button at column 2, row 3
		// sits beside the account-type field that makeLayoutBase places in that row.
		GridBagConstraints gridBagConstraints = makeLayoutBase( 0 ); 

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;		 
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5);
		add(cct_btnTpCodContaBancaria, gridBagConstraints);
		
		setBorder( SwingUtils.getDefaultTitledBorder( "PnlContaContabilCadastro.border.5" ) );
	}
	//--------------------------------------------------------------------------------------
	protected  GridBagConstraints makeLayoutBase( int yInicial ) {
		// Places each label in column 0 and its field in column 1 on four consecutive rows
		// starting at yInicial. With 0 they occupy rows 0 to 3; with 1 they occupy rows 1 to 4.
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = yInicial;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		add(cct_label1, gridBagConstraints);
		
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = yInicial; 
		add(cct_txtCodBanco, gridBagConstraints);
        yInicial++;
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = yInicial; 
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label2, gridBagConstraints);
		
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = yInicial; 
		add(cct_txtCodAgenciaBancaria, gridBagConstraints);
		yInicial++;
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = yInicial; 
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);
		
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = yInicial; 
		add(cct_txtCodContaBancaria, gridBagConstraints);
		yInicial++;
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = yInicial; 
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label4, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = yInicial; 
		add(cct_txtTipoCodContaBancaria, gridBagConstraints);
		
        // The constraints are returned holding the last row's values, so the caller can reuse the
        // object for its extra components after setting gridx, gridy and insets.
        return gridBagConstraints;
}
	//--------------------------------------------------------------------------------------  
	// Method getInteiros - Devolve uma estrutura com os números
	//--------------------------------------------------------------------------------------   
	public Map getInteiros() {
		// Reads the current text on each call and overwrites the same map, so a map obtained
		// earlier also sees the new values. The account-type text is not included.
		inteiros.put("txtCodBanco", cct_txtCodBanco.getText() ); 
		inteiros.put("txtCodAgenciaBancaria", cct_txtCodAgenciaBancaria.getText() );
		inteiros.put("txtCodContaBancaria", cct_txtCodContaBancaria.getText() );
		
		return inteiros;
	} 
	//--------------------------------------------------------------------------------------  
	// Method getStrings - Devolve uma estrutura com as strings
	//--------------------------------------------------------------------------------------
	public Map getStrings() {
		// There are no string fields, and callers get null rather than an empty map.
		return null;
	}
	
	protected ListRequiredActionListener getListRequiredActionListener(
			String action, int[] columnSize) {

		// Created once and shared; each later call only adds the column widths for the given
		// action.
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(pnlInner);
		}

		listRequiredActionListener.addColumnSize(action, columnSize);

		return listRequiredActionListener;
	}

	/**
	 * Getters let a subclass change field state. The setters replace only the field reference, not
	 * a component already added to the panel.
	 */
	public JTextField getCct_txtCodAgenciaBancaria() {
		return cct_txtCodAgenciaBancaria;
	}

	public void setCct_txtCodAgenciaBancaria(JTextField cctTxtCodAgenciaBancaria) {
		cct_txtCodAgenciaBancaria = cctTxtCodAgenciaBancaria;
	}

	public JTextField getCct_txtCodBanco() {
		return cct_txtCodBanco;
	}

	public void setCct_txtCodBanco(JTextField cctTxtCodBanco) {
		cct_txtCodBanco = cctTxtCodBanco;
	}

	public JTextField getCct_txtCodContaBancaria() {
		return cct_txtCodContaBancaria;
	}

	public void setCct_txtCodContaBancaria(JTextField cctTxtCodContaBancaria) {
		cct_txtCodContaBancaria = cctTxtCodContaBancaria;
	}

	public JTextField getCct_txtTipoCodContaBancaria() {
		return cct_txtTipoCodContaBancaria;
	}

	public void setCct_txtTipoCodContaBancaria(
			JTextField cctTxtTipoCodContaBancaria) {
		cct_txtTipoCodContaBancaria = cctTxtTipoCodContaBancaria;
	}

	public JButtonListSelection getCct_btnTpCodContaBancaria() {
		return cct_btnTpCodContaBancaria;
	}

	public PnlInner getPnlInner() {
		return pnlInner;
	}

	/**
	 * The label setters let a subclass replace label text before makeLayout adds the labels to the
	 * panel.
	 */
	public void setCct_label1(JLabel cct_label1) {
		this.cct_label1 = cct_label1;
	}

	public void setCct_label2(JLabel cct_label2) {
		this.cct_label2 = cct_label2;
	}

	public void setCct_label3(JLabel cct_label3) {
		this.cct_label3 = cct_label3;
	}

	public void setCct_label4(JLabel cct_label4) {
		this.cct_label4 = cct_label4;
	}
	
}
