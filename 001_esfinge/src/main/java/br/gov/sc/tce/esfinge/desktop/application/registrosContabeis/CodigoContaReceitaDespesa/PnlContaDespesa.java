/*
 * Panel for an expense account code split into five parts (economic category, nature group,
 * modality, expense element and element detail), each a label, a disabled text field and a list
 * button. Every button sends its own LIST_ command through one shared ListRequiredActionListener
 * on which column widths are registered per command. The constructor creates labels, then fields
 * and buttons, then disables the fields; makeLayout places them in rows 1 to 5 and sets the titled
 * border. Getters and setters expose the fields to the code that fills them.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Not derived from PnlContaBase; it repeats the same listener helpers and construction order for
 * its five rows.
 */
public class PnlContaDespesa extends JPanel {

	/**
	 * Null until initializeText first asks for it; afterwards all five buttons share this
	 * instance.
	 */
	protected ListRequiredActionListener listRequiredActionListener;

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

	private JTextField cct_txtDetalheElemento;

	private JButtonListSelection cct_btnDetalheElemento;

	private JLabel cct_label8;
	
	/**
	 * Handed to the listener when it is created; PnlCadBaseCodigoContaReceitaDespesaView passes
	 * itself here.
	 */
	private PnlInner pnlInner;

	public PnlContaDespesa(PnlInner pnlInner) {
		this.pnlInner = pnlInner;
		initializeLabel();
		// Must run before componentRule, which disables these fields and would throw
		// NullPointerException on nulls.
		initializeText();
		componentRule();
	}

	protected void initializeLabel() {
		// Label order follows makeLayout rows: label4 category, label5 group, label6 modality,
		// label7 element, label8 detail.
		cct_label4 = new JLabel( MessagesApplication.getString("PnlCadEmpenhos.11") );			
		cct_label5 = new JLabel( MessagesApplication.getString("PnlCadEmpenhos.12") );
		cct_label6 = new JLabel( MessagesApplication.getString("PnlCadEmpenhos.13") );
		cct_label7 = new JLabel( MessagesApplication.getString("PnlCadEmpenhos.14") );		
		cct_label8 = new JLabel( MessagesApplication.getString("PnlCadEmpenhos.30") );		
	}

	/**
	 * All five fields are display-only, so their text changes only through code, for example after
	 * a list selection.
	 */
	protected void componentRule() {
		cct_txtCategoriaEconom.setEnabled( false );				
		cct_txtGrupoNatureza.setEnabled( false );				
		cct_txtElementoDespesa.setEnabled( false );				
		cct_txtModalidade.setEnabled( false );				
		cct_txtDetalheElemento.setEnabled( false );				
	}

	protected void initializeText() {		
		// Plain JTextField without the length-limited field used in the revenue panel.
		cct_txtCategoriaEconom = new JTextField();
		cct_txtCategoriaEconom.setPreferredSize(new Dimension(200, 20));
		// Each button call registers {200, 800} column widths under its command and passes the
		// same command string to the button; the two must stay equal.
		cct_btnCategoriaEconom = new JButtonListSelection( getListRequiredActionListener( "LIST_CATEGORIA_ECONOMICA", new int[] { 200, 800 } ), "PnlCadBaseContasCorrentesPU.Despesa.list.2.0", "LIST_CATEGORIA_ECONOMICA" );			
		cct_txtGrupoNatureza = new JTextField();
		cct_txtGrupoNatureza.setPreferredSize(new Dimension(200, 20));
		cct_btnGrupoNatureza = new JButtonListSelection( getListRequiredActionListener( "LIST_GRUPO_NATUREZA", new int[] { 200, 800 } ), "PnlCadBaseContasCorrentesPU.Despesa.list.3.0", "LIST_GRUPO_NATUREZA" );			
		cct_txtModalidade = new JTextField(); 
		cct_txtModalidade.setPreferredSize(new Dimension(200, 20));
		cct_btnModalidade = new JButtonListSelection( getListRequiredActionListener( "LIST_MODALIDADE", new int[] { 200, 800 } ), "PnlCadBaseContasCorrentesPU.Despesa.list.4.0", "LIST_MODALIDADE" );			
		cct_txtElementoDespesa = new JTextField();
		cct_txtElementoDespesa.setPreferredSize(new Dimension(200, 20));	
		// The element button's command is "LIST_ELEMENTO_DESPESA_EMPENHO", so code that reacts to
		// it must use that exact string.
		cct_btnElementoDespesa = new JButtonListSelection( getListRequiredActionListener( "LIST_ELEMENTO_DESPESA_EMPENHO", new int[] { 200, 800 } ), "PnlCadBaseContasCorrentesPU.Despesa.list.5.0", "LIST_ELEMENTO_DESPESA_EMPENHO" );			
		cct_txtDetalheElemento = new JTextField();
		cct_txtDetalheElemento.setPreferredSize(new Dimension(200, 20));		
		cct_btnDetalheElemento = new JButtonListSelection( getListRequiredActionListener( "LIST_DETALHE_ELEMENTO_DESPESA", new int[] { 200, 800 } ), "PnlCadBaseContasCorrentesPU.Despesa.list.6.0", "LIST_DETALHE_ELEMENTO_DESPESA" );			
	}


	/**
	 * Rows are fixed at 1 to 5 whatever linha holds; each row is label, field, button in columns
	 * 0, 1 and 2.
	 */
	public void makeLayout( int linha ) {
		setLayout( new GridBagLayout() );

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		// Anchor WEST and gridwidth 1 are never changed below, so every component is left-aligned
		// in one cell.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;			
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label4, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;			
		add( cct_txtCategoriaEconom, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;			
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnCategoriaEconom, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;			
		// Insets are reset before each label because the previous button left them at (0, 0, 0,
		// 5); the field then reuses the label's insets.
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label5, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;			
		add( cct_txtGrupoNatureza, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;			
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnGrupoNatureza, gridBagConstraints );
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;			
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label6, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;			
		add( cct_txtModalidade, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;			
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnModalidade, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;			
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label7, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;			
		add( cct_txtElementoDespesa, gridBagConstraints );

		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;			
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnElementoDespesa, gridBagConstraints );
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;			
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label8, gridBagConstraints );

		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;			
		add( cct_txtDetalheElemento, gridBagConstraints );

		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;			
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnDetalheElemento, gridBagConstraints );



		// The border is applied after the rows; the key selects its title from the application
		// messages.
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.10"));
	}

	public JTextField getCct_txtCategoriaEconom() {
		return cct_txtCategoriaEconom;
	}


	/**
	 * Replaces only the reference, not the component already added by makeLayout; the other
	 * setters behave the same.
	 */
	public void setCct_txtCategoriaEconom(JTextField cct_txtCategoriaEconom) {
		this.cct_txtCategoriaEconom = cct_txtCategoriaEconom;
	}


	public JButtonListSelection getCct_btnCategoriaEconom() {
		return cct_btnCategoriaEconom;
	}

	public JTextField getCct_txtElementoDespesa() {
		return cct_txtElementoDespesa;
	}

	public void setCct_txtElementoDespesa(JTextField cct_txtElementoDespesa) {
		this.cct_txtElementoDespesa = cct_txtElementoDespesa;
	}

	public JTextField getCct_txtGrupoNatureza() {
		return cct_txtGrupoNatureza;
	}

	public void setCct_txtGrupoNatureza(JTextField cct_txtGrupoNatureza) {
		this.cct_txtGrupoNatureza = cct_txtGrupoNatureza;
	}

	public JTextField getCct_txtModalidade() {
		return cct_txtModalidade;
	}

	public void setCct_txtModalidade(JTextField cct_txtModalidade) {
		this.cct_txtModalidade = cct_txtModalidade;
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

	protected ListRequiredActionListener getListRequiredActionListener() {
		// Without column sizes, this only creates or returns the shared listener.
		if ( listRequiredActionListener == null )
			listRequiredActionListener = new ListRequiredActionListener( pnlInner );
		return listRequiredActionListener;
	}

	protected ListRequiredActionListener getListRequiredActionListener( String action, int[] columnSize ) {
		if ( listRequiredActionListener == null )
			listRequiredActionListener = new ListRequiredActionListener( pnlInner );
		// Registration happens on every call, so each button's action gets its own column-width
		// entry on the same listener.
		listRequiredActionListener.addColumnSize( action, columnSize );
		return listRequiredActionListener;
	}		

	public JTextField getCct_txtDetalheElemento() {
		return cct_txtDetalheElemento;
	}


	public void setCct_txtDetalheElemento(JTextField cct_txtDetalheElemento) {
		this.cct_txtDetalheElemento = cct_txtDetalheElemento;
	}


	public JButtonListSelection getCct_btnDetalheElemento() {
		return cct_btnDetalheElemento;
	}

}
