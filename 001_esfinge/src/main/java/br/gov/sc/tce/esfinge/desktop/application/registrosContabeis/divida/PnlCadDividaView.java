/*
 * Builds an abstract Swing form for entering a debt record: labels, text fields, two
 * list-selection buttons and a date chooser laid out in a two-column grid. The constructor calls
 * initialize. It creates the labels, then the text fields, then the remaining components, applies
 * the display rules and finally places everything. Each step uses objects made by the steps before
 * it. Subclasses reach the components through the getters and switch most inputs on or off
 * together with enableComponents, and the released competence number is captured once, at
 * construction, into competenciaAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

abstract public class PnlCadDividaView extends AbstractPanelSave  {

	/**
	 * Order matters: componentRule and componentPosition dereference the fields created by the
	 * three initialize calls, so moving either of them earlier would throw a NullPointerException.
	 */
	private void initialize() {

		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();

		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.setLayout(new BorderLayout());

		this.add(componentPosition(), BorderLayout.CENTER);
		// Read from the superclass after the layout is built; because this runs inside the
		// constructor, the value is the competence released when the panel is created and is not
		// refreshed later.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	}
	
	/**
	 * Positions the inner components
	 */
	private JPanel componentPosition() {
		
		// Labels go in column 0 on rows 0 to 6 and their inputs in column 1 on the same rows; one
		// constraints object is reused because GridBagLayout copies the constraints on each add,
		// so changing gridx and gridy afterwards does not move components already added.
		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);
        
        Insets ins = new Insets(0,0,0,0);
        ins.left = 5;
        ins.bottom = 5;
        ins.right = 5;
        ins.top = 0;
        
        GridBagConstraints c = new GridBagConstraints();
        c.insets = ins;
        // LINE_START keeps each component left-aligned in its cell instead of centred in the
        // column.
        c.anchor = GridBagConstraints.LINE_START;
		
        c.gridy = 0;
        c.gridx = 0;
        mainPanel.add(lbl1, c);
        
        c.gridy = 1;
        c.gridx = 0;
        mainPanel.add(lbl2, c);
        
        c.gridy = 2;
        c.gridx = 0;
        mainPanel.add(lbl3, c);
        
        c.gridy = 3;
        c.gridx = 0;
        mainPanel.add(lbl4, c);
        
        c.gridy = 4;
        c.gridx = 0;
        // Row 4 shows one of two label texts depending on the superclass's isMaiorIgual2011 check;
        // the input beside it, txtCNPJ, is the same in both cases.
        if (this.isMaiorIgual2011())
        	mainPanel.add(lbl5_2011, c);
        else
        	mainPanel.add(lbl5, c);
        
        c.gridy = 5;
        c.gridx = 0;
        mainPanel.add(lbl6, c);

        c.gridy = 6;
        c.gridx = 0;
        mainPanel.add(lbl7, c);

        
        /* Inner GridBag Constraints */
        Insets insSec = new Insets(0,0,0,0);
        insSec.left = 0;
        insSec.bottom = 0;
        insSec.right = 5;
        insSec.top = 0;

        // gridx and gridy keep their default RELATIVE, so each component added to an inner panel
        // lands to the right of the previous one, separated by a 5-pixel right inset.
        GridBagConstraints cSec = new GridBagConstraints();
        cSec.insets = insSec;


        //Numero Lei
        c.gridy = 0;
        c.gridx = 1;        
        // Row 0 combines the read-only contract number field and its selection button in one inner
        // panel, so the pair occupies a single grid cell.
        pnlNumeroLei.add(txtNrContratoDivida, cSec);
        pnlNumeroLei.add(btnListNumeroLei, cSec);
        mainPanel.add(pnlNumeroLei, c);
                
        c.gridy = 2;
        c.gridx = 1;
        mainPanel.add(txtNrNrLeiAtorizat, c);
        
        c.gridy = 4;
        c.gridx = 1;
        mainPanel.add(txtCNPJ, c);
        
        c.gridy = 5;
        c.gridx = 1;
        mainPanel.add(txtValorAutorizado, c);
        
        c.gridy = 6;
        c.gridx = 1;
        mainPanel.add(txtValorContratado, c);
        
        //Tipo Divida
        c.gridy = 1;
        // Rows are filled out of order here: row 1 gets the debt type field with its button, and
        // row 3 gets the date chooser.
        c.gridx = 1;
        pnlTpDivida.add(txtTpDivida, cSec);
        pnlTpDivida.add(btnListTpDivida, cSec);
        mainPanel.add(pnlTpDivida, c);
        
        c.gridy = 3;
        c.gridx = 1;
        mainPanel.add(pnlDataLeiAutorizat, c);
		
		return mainPanel;
	}

	/**
	 * Applies the components rules
	 */
	private void componentRule() {

		Color colorGray = new Color(102, 102, 102);

		// Txt Tipo Divida
		txtTpDivida.setEditable(false);
		// The field cannot be typed into; background and the gray (102, 102, 102) foreground are
		// set explicitly so its look does not depend on the look-and-feel's colors for
		// non-editable fields.
		txtTpDivida.setBackground(Color.white);
		txtTpDivida.setForeground(colorGray);
		
		// Txt Numero Contrato Divida
		txtNrContratoDivida.setEditable(false);
		txtNrContratoDivida.setBackground(Color.white);
		txtNrContratoDivida.setForeground(colorGray);
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public JPanel getCadPanel() {
		return cadPanel;
	}

	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public JButtonListSelection getBtnListTpDivida() {
		return btnListTpDivida;
	}

	public JButtonListSelection getBtnListNumeroLei() {
		return btnListNumeroLei;
	}

	public PnlDateChooser getPnlDataLeiAutorizat() {
		return pnlDataLeiAutorizat;
	}
	
	public JPanel getPnlTpDivida() {
		return pnlTpDivida;
	}

	public JPanel getPnlNumeroLei() {
		return pnlNumeroLei;
	}

	public JFormattedTextField getTxtCNPJ() {
		return txtCNPJ;
	}

	public JTextField getTxtNrContratoDivida() {
		return txtNrContratoDivida;
	}

	public JTextField getTxtNrNrLeiAtorizat() {
		return txtNrNrLeiAtorizat;
	}

	public JTextField getTxtTpDivida() {
		return txtTpDivida;
	}

	public JNumberTextField getTxtValorAutorizado() {
		return txtValorAutorizado;
	}

	public JNumberTextField getTxtValorContratado() {
		return txtValorContratado;
	}

	/**
	 * Toggles the directly typed inputs, the date chooser and the debt type button; the contract
	 * number field, its button and the debt type text field are left in whatever state they
	 * already have.
	 */
	public void enableComponents(boolean enable){
		
		getTxtCNPJ().setEnabled(enable);
		getTxtNrNrLeiAtorizat().setEnabled(enable);
		getPnlDataLeiAutorizat().setEnabled(enable);
		getTxtValorAutorizado().setEnabled(enable);
		getTxtValorContratado().setEnabled(enable);
		getBtnListTpDivida().setEnabled(enable);
		
	}
	
private void initializeOther() {
		
		pnlTpDivida = new JPanel(new GridBagLayout());
		pnlNumeroLei = new JPanel(new GridBagLayout());
		// Each button gets a listener from the superclass keyed by its command string, and the
		// same string is given to the button; both buttons share the message key
		// PnlDividaCadastro.list.1.0.
		btnListTpDivida = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_DIVIDA", new int[] {200, 800}), "PnlDividaCadastro.list.1.0", "LIST_TIPO_DIVIDA");
		btnListNumeroLei = new JButtonListSelection(super.getListRequiredActionListener("LIST_NUMERO_LEI", new int[] {200, 800}), "PnlDividaCadastro.list.1.0", "LIST_NUMERO_LEI");
		
		//Date Chooser Customizado
		Insets ins = new Insets(0,0,0,0);
        ins.left = 0;
        ins.bottom = 0;
        ins.right = 5;
        ins.top = 0;
		
		GridBagConstraints c = new GridBagConstraints();
	    c.insets = ins;
		// The date chooser receives constraints with a 5-pixel right inset, matching the spacing
		// used inside pnlTpDivida and pnlNumeroLei.
		pnlDataLeiAutorizat = new PnlDateChooser(c);
		
	}
	
	/**
	 * Creates the text fields
	 */
	private void initializeText() {
		
		/* Numero */
		txtNrContratoDivida = new JLengthTextField(16);
		// All inputs are 20 pixels high; widths are 310 for contract number and debt type, 110 for
		// the law number, 130 for the CNPJ and 145 for each amount.
		txtNrContratoDivida.setPreferredSize(new Dimension(310, 20));
			
		txtTpDivida = new JLengthTextField(50);
		txtTpDivida.setPreferredSize(new Dimension(310, 20));
			
		txtNrNrLeiAtorizat = new JLengthTextField(16);
		txtNrNrLeiAtorizat.setPreferredSize(new Dimension(110, 20));
			
		/* CNPJ */
		try {
			// MaskFormatter's constructor throws ParseException for an invalid mask pattern; in
			// that case formatoJuridica stays null.
			formatoJuridica = new MaskFormatter("##.###.###/####-##");
		} catch (ParseException e) {
		}
			
		txtCNPJ = new JFormattedTextField();
		txtCNPJ.setPreferredSize(new Dimension(130, 20));
			
		/* Valores */
		txtValorAutorizado = new JNumberTextField(4);
		txtValorAutorizado.setPreferredSize(new Dimension(145, 20));
			
		txtValorContratado = new JNumberTextField(4);
		txtValorContratado.setPreferredSize(new Dimension(145, 20));
			
	}

	/**
	 * Creates the labels
	 */
	private void initializeLabel() {
		// Texts come from the message bundle through MessagesApplication; both lbl5 and lbl5_2011
		// are created so componentPosition can pick one of them.
		lbl1 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.4"));
		lbl5 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.5"));
		lbl5_2011 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.5.2011"));
		lbl6 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.6"));
		lbl7 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.1.7"));
	}

	// Atributos
	private long competenciaAtual = 0;
	private long competencia = 0;

	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	private JPanel pnlTpDivida = null;
	private JPanel pnlNumeroLei = null;  
	private PnlDateChooser pnlDataLeiAutorizat = null;
	
	private JLabel lbl1 = null;	
	private JLabel lbl2 = null;	
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	private JLabel lbl5_2011 = null;
	private JLabel lbl6 = null;
	private JLabel lbl7 = null;
	
	private JTextField txtNrContratoDivida = null;     
	private JTextField txtTpDivida = null;
	private JTextField txtNrNrLeiAtorizat = null;
	private JFormattedTextField txtCNPJ = null;
	private JNumberTextField txtValorAutorizado = null;
	private JNumberTextField txtValorContratado = null;
	
	private JButtonListSelection btnListTpDivida = null;
	private JButtonListSelection btnListNumeroLei = null;
	
	public MaskFormatter formatoJuridica = null;

	/**
	 * Initialize the screen
	 * 
	 * @param frmGeneric
	 *            Frame reference
	 */	
	public PnlCadDividaView(FrmGeneric frmGeneric) {
		// super must complete first because initialize reads the released competence and the list
		// listeners from the superclass.
		super(frmGeneric);

		initialize();
	}

	public void postInitialize() {
	}
	
	public void editableComponents(boolean editable) {
	}

	@Override
	public Object getReferenceObject() {
		return null;
	}

	@Override
	public void setReferenceObject(Object object) {
	}

}
