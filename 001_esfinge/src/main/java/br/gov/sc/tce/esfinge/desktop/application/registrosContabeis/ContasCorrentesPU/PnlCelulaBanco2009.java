/*
 * Extends the bank-account panel with a picker button for an external bank-account list and a
 * read-only account-name field, and it relabels the inherited fields and makes them read-only. The
 * superclass constructor first builds the inherited components; this constructor then adds its own
 * labels and fields and adjusts their state. makeLayout shifts the inherited rows down by one, so
 * the picker occupies row 0 and the name field row 5.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaBanco2009 extends PnlCelulaBanco implements IPnlContaCorrente { 

	private static final long serialVersionUID = 1L;

	/**
	 * Declared again here, so this class's listener is separate from the one the superclass field
	 * would hold.
	 */
	protected ListRequiredActionListener listRequiredActionListener;
	private JLabel cct_label5;
	private JButtonListSelection cct_btnContaBancaria;
	private JLabel cct_label6;
	private JTextField cct_txtNomeContaBancaria;
 
	public PnlCelulaBanco2009(PnlInner pnlInner) {
		super(pnlInner);
		// Runs after the superclass has built and configured its components, so the relabelling
		// and field changes below take precedence.
		initializeLabel2009();
		initializeText2009();
		componentRule2009();
	}
	
	//--------------------------------------------------------------------------------------  
	// Method initializeLabel -  Atribuicoes de JLabel e propriedades
	//--------------------------------------------------------------------------------------
	protected void initializeLabel2009() {
		cct_label5 =    new JLabel( MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.0")  );
		cct_label6 =    new JLabel( MessagesApplication.getString("ContaBancariaExtTableModel.5")  );
		// Replaces the inherited labels before makeLayout adds them, so the panel shows these
		// texts instead of the base ones.
		setCct_label1(new JLabel( MessagesApplication.getString("ContaBancariaExtTableModel.2")  ));
		setCct_label2(new JLabel( MessagesApplication.getString("ContaBancariaExtTableModel.3")  ));
		setCct_label3(new JLabel( MessagesApplication.getString("ContaBancariaExtTableModel.4")  ));
		setCct_label4(new JLabel( MessagesApplication.getString("ContaBancariaExtTableModel.6")  ));
	}
	//--------------------------------------------------------------------------------------
	// Method componentRule -  Atualiza o estado inicial dos componentes da tela 
	//--------------------------------------------------------------------------------------
	protected void componentRule2009() {
		
		getCct_btnTpCodContaBancaria().setEnabled(true);
		// Bank, agency and account become read-only for the user. The type field is re-enabled but
		// is not editable either.
		getCct_txtCodBanco().setEditable(false);
		getCct_txtCodAgenciaBancaria().setEditable(false);
		getCct_txtCodContaBancaria().setEditable(false);
		getCct_txtTipoCodContaBancaria().setEnabled(true);
		getCct_txtTipoCodContaBancaria().setEditable(false);
		getCct_txtNomeContaBancaria().setEditable(false);
	}
 
	//--------------------------------------------------------------------------------------
	// Method initializeText -  Atribuicoes de JTextField, do botao de lista e propriedades
	//--------------------------------------------------------------------------------------
	protected void initializeText2009() {
		// Registers four column widths for LIST_CONTA_BANCARIA_EXT_LUPA on the listener and binds
		// the button to that action key.
		cct_btnContaBancaria = new JButtonListSelection(getListRequiredActionListener( "LIST_CONTA_BANCARIA_EXT_LUPA", new int[]{ 150, 150, 200, 300 } ), 
				  								"PnlCadBaseContasCorrentesPUView.ContaBancaria.list.1.0", 
				  								"LIST_CONTA_BANCARIA_EXT_LUPA" );
		cct_txtNomeContaBancaria = new JTextField();
		cct_txtNomeContaBancaria.setPreferredSize(new Dimension(200, 20));
		
		this.getCct_txtCodContaBancaria().setPreferredSize(new Dimension(150, 20));
		// Widens the account field and swaps its document for a LimitLengthDocument of 15, in
		// place of the base class's 10.
		this.getCct_txtCodContaBancaria().setDocument( new LimitLengthDocument( 15 ) );
	}

	//--------------------------------------------------------------------------------------  
	// Method makeLayout    -  Montagem do Panel
	//--------------------------------------------------------------------------------------
	public void makeLayout( int linha ) {
		// Starting the base rows at 1 leaves row 0 for the picker and puts bank at 1, agency at 2,
		// account at 3 and type at 4, with the name following at 5.
		GridBagConstraints gridBagConstraints = makeLayoutBase( 1 ); 
		gridBagConstraints.gridx = 0; 		
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5); 
		add(cct_label5, gridBagConstraints);
		
		gridBagConstraints.gridx = 1; 		
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5);		
		add(cct_btnContaBancaria, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(5,5, 5, 5);
		add(cct_label6, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(5,5,5, 5);
		add(cct_txtNomeContaBancaria, gridBagConstraints);

		setBorder( SwingUtils.getDefaultTitledBorder( "PnlContaContabilCadastro.border.5" ) );
	}

	//--------------------------------------------------------------------------------------  
	// Method getInteiros - Devolve uma estrutura com os números
	//--------------------------------------------------------------------------------------   
	public Map getInteiros() {
		// Returns the same map as the base class, so the name field's text is not part of it.
		return super.getInteiros();
	} 

	protected ListRequiredActionListener getListRequiredActionListener(
			String action, int[] columnSize) {

		// The superclass constructor calls initializeText, which reaches this override before this
		// constructor's body runs. This works because pnlInner is already assigned by then, and
		// this field, having no initializer, keeps the listener created at that moment.
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(super.getPnlInner());
		}

		listRequiredActionListener.addColumnSize(action, columnSize);

		return listRequiredActionListener;
	}

	public JTextField getCct_txtNomeContaBancaria() {
		return cct_txtNomeContaBancaria;
	}

	public JButtonListSelection getCct_btnContaBancaria() {
		return cct_btnContaBancaria;
	}

}
