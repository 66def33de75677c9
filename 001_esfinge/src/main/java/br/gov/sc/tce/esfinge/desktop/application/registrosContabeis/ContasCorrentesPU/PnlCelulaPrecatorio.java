/*
 * Builds a Swing form panel for a precatorio cell by filling the base class's text, label, rule
 * and layout hooks: five labels, three text fields the user types into, and two disabled type
 * fields, each with a list-selection button beside it, laid out in a five-row grid. initializeText
 * must run before componentRule and makeLayout, since both use the components it creates, and
 * initializeLabel must run before makeLayout adds the labels. getInteiros copies the number, year
 * and CPF/CNPJ text into one map kept on the instance; the origin and nature fields are not
 * included.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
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

public class PnlCelulaPrecatorio extends PnlCelulaBase{
	
	private JLabel cct_label1;
	private JTextField cct_txtNumeroPrecatorio;
	private JLabel cct_label2;
	private JNumberTextField cct_txtAno ;
	private JLabel cct_label3;
	private JTextField cct_txtTipoOrigemPrecatorio;
	private JButtonListSelection cct_btnTipoOrigemPrecatorio;
	private JLabel cct_label4;
	private JTextField cct_txtTipoNaturazaPrecatorio;
	private JButtonListSelection cct_btnTipoNaturazaPrecatorio;
	private JLabel cct_label5;
	private JTextField cct_txtCPFCNPJ;
	/**
	 * Shared across calls to getInteiros: the same map instance is returned each time and its
	 * three entries are overwritten with the current texts, so a map the caller kept from an
	 * earlier call changes too.
	 */
	private Map inteiros = new HashMap();

	public PnlCelulaPrecatorio(PnlInner pnlInner) {
		super(pnlInner);
		
	}
	
	protected void initializeText() {
		
		cct_txtTipoOrigemPrecatorio = new JLengthTextField(170);
		cct_txtTipoOrigemPrecatorio.setPreferredSize(new Dimension(200, 20));
		
		cct_txtTipoNaturazaPrecatorio= new JTextField();
		cct_txtTipoNaturazaPrecatorio.setPreferredSize( new Dimension(200, 20));
		
		// Each button passes the same list name twice, once to get its listener from the base
		// class and once as its own last argument.
		cct_btnTipoOrigemPrecatorio = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_ORIGEM_PRECATORIO", new int[]{200, 800}),
				"PnlTipoOrigemPrecatorio.list.1.0", "LIST_TIPO_ORIGEM_PRECATORIO");
		cct_btnTipoNaturazaPrecatorio = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_NATUREZA_PRECATORIO", new int[]{200, 800}),
				"PnlTipoNaturezaPrecatorio.list.1.0", "LIST_TIPO_NATUREZA_PRECATORIO");
		
		cct_txtCPFCNPJ = new JLengthTextField(14);
		cct_txtCPFCNPJ.setPreferredSize(new Dimension(180, 20));
		
		cct_txtAno = new JNumberTextField(6,4);
		cct_txtAno.setPreferredSize(new Dimension(110, 20));
		
		cct_txtNumeroPrecatorio = new JTextField();
		cct_txtNumeroPrecatorio.setDocument(new LimitLengthDocument(16));
		cct_txtNumeroPrecatorio.setPreferredSize(new Dimension(110, 20));
		
		super.initializeText();
		
	}
	
	protected void initializeLabel() {
		
		cct_label1 = new JLabel(MessagesApplication.getString("PnlCelulaPrecatorio.label.1")); 
		cct_label2 = new JLabel(MessagesApplication.getString("PnlCelulaPrecatorio.label.2")); 
		cct_label3 = new JLabel(MessagesApplication.getString("PnlCelulaPrecatorio.label.3")); 
		cct_label4 = new JLabel(MessagesApplication.getString("PnlCelulaPrecatorio.label.4")); 
		cct_label5 = new JLabel(MessagesApplication.getString("PnlCelulaPrecatorio.label.5"));
	
	super.initializeLabel();
}
	
	
	protected void componentRule() {
		
		// The two type fields are disabled so they cannot be typed into, while their list buttons
		// stay enabled. This uses fields set in initializeText, so calling it first throws a
		// NullPointerException.
		cct_txtTipoNaturazaPrecatorio.setEnabled(false);
		cct_txtTipoOrigemPrecatorio.setEnabled(false);
		
		super.componentRule();
	}
	
	/**
	 * Labels go in column 0, fields in column 1 and list buttons in column 2, over rows 0 to 4.
	 * Row 0 holds the year (cct_label2) and row 1 the number (cct_label1), so the label numbers do
	 * not follow row order. The linha argument is not read and super.makeLayout is not called, so
	 * this method places only these components.
	 */
	public void makeLayout(int linha) {
		
		setLayout( new GridBagLayout() );
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label2, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		add( cct_txtAno , gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label1, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		add( cct_txtNumeroPrecatorio , gridBagConstraints);
	
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label3, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		add( cct_txtTipoOrigemPrecatorio , gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
		add( cct_btnTipoOrigemPrecatorio , gridBagConstraints);
		
		// The constraints object is reused, so the tight insets set for the button above would
		// carry over; they are put back to 5 on every side before each label.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label4, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		add( cct_txtTipoNaturazaPrecatorio , gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
		add( cct_btnTipoNaturazaPrecatorio , gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		add(cct_label5, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		add( cct_txtCPFCNPJ , gridBagConstraints);
		// The border title is looked up by this message key, the same prefix used for the labels.
		setBorder(SwingUtils.getDefaultTitledBorder("PnlCelulaPrecatorio.label.0"));
	}
	
	
	
	public Map getInteiros() {
		// Keys are fixed strings the caller must match exactly; values are the raw field text, so
		// an empty field gives an empty string, not a missing entry.
		inteiros.put("txtNumeroPrecatorio", cct_txtNumeroPrecatorio.getText());
		inteiros.put("txtAno", cct_txtAno.getText());
		inteiros.put("txtCPF_CNPJ", cct_txtCPFCNPJ.getText());
		return inteiros;
	}

	/**
	 * Always returns null, so callers must check before using the result.
	 */
	public Map getStrings() {
		return null;
	}

	public JButtonListSelection getCct_btnTipoOrigemPrecatorio() {
		return cct_btnTipoOrigemPrecatorio;
	}

	/**
	 * Swapping the component here does not change the layout: after makeLayout the panel still
	 * shows the old button while this getter's partner returns the new one.
	 */
	public void setCct_btnTipoOrigemPrecatorio(
			JButtonListSelection cctBtnTipoOrigemPrecatorio) {
		this.cct_btnTipoOrigemPrecatorio = cctBtnTipoOrigemPrecatorio;
	}

	public JNumberTextField getCct_txtAno() {
		return cct_txtAno;
	}

	public JTextField getCct_txtCPFCNPJ() {
		return cct_txtCPFCNPJ;
	}

	public JTextField getCct_txtNumeroPrecatorio() {
		return cct_txtNumeroPrecatorio;
	}

	public JTextField getCct_txtTipoNaturazaPrecatorio() {
		return cct_txtTipoNaturazaPrecatorio;
	}

	/**
	 * Same rule as the button setter: a field replaced after makeLayout is not on screen, and
	 * componentRule will not have disabled it.
	 */
	public void setCct_txtTipoNaturazaPrecatorio(
			JTextField cctTxtTipoNaturazaPrecatorio) {
		this.cct_txtTipoNaturazaPrecatorio = cctTxtTipoNaturazaPrecatorio;
	}

	public JTextField getCct_txtTipoOrigemPrecatorio() {
		return cct_txtTipoOrigemPrecatorio;
	}

	public void setCct_txtTipoOrigemPrecatorio(JTextField cctTxtTipoOrigemPrecatorio) {
		this.cct_txtTipoOrigemPrecatorio = cctTxtTipoOrigemPrecatorio;
	}

}
