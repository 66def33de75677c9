/*
 * Builds a Swing form panel of five labelled rows and hands the current text of its fields to
 * callers through two maps. The constructor creates the labels, then the fields and three
 * selection buttons, then decides which controls start editable or enabled. makeLayout is called
 * separately to place the components, so it must run before the panel is shown. The three buttons
 * share one listener built from the owning inner panel. getInteiros and getStrings read live field
 * text on every call.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlContratoConvenio extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;	

	/**
	 * Created lazily by getListRequiredActionListener and then shared by every selection button of
	 * this panel. It stays null until initializeText first asks for it.
	 */
	protected ListRequiredActionListener listRequiredActionListener;
   
    private JLabel cct_label3;
    private JTextField cct_txtAnoContratoConvenio;
    private JLabel cct_label2;
    private JTextField cct_txtTipoTextoJuridico;
    private JButtonListSelection cct_btnTipoTextoJuridico;
    private JLabel cct_label4;
    private JTextField cct_txtNumeroContrato;
    private JButtonListSelection cct_btnContrato;
    private JLabel cct_label5;
    private JTextField cct_txtNumeroConvenio;
    private JButtonListSelection cct_btnConvenio;
    private JLabel cct_label6;
    private JTextField cct_txtNumeroCpfCnpj;
    
    /**
     * Owning inner panel, passed to the shared listener, so it has to be set before initializeText
     * runs.
     */
    private PnlInner pnlInner;
    /**
     * Map returned by getInteiros. The same instance is refilled on each call, so a caller holding
     * an earlier result sees it change.
     */
    private Map inteiros;
    private Map strings;
    
    /**
     * Order matters: pnlInner is stored first because initializeText builds the listener from it,
     * and componentRule dereferences fields that initializeText creates. The maps are created
     * last, so getInteiros and getStrings work only once construction has finished.
     */
    public PnlContratoConvenio(PnlInner pnlInner){
    	super();
    	this.pnlInner = pnlInner;
        initializeLabel();
        initializeText();
        componentRule();
        inteiros = new HashMap();
        strings = new HashMap();
    }
   
    /**
     * Message keys label.1 to label.5 go, in that order, to the labels on rows 1 to 5 of
     * makeLayout, although the field names run from label2 to label6.
     */
    protected void initializeLabel(){
    	cct_label2 = new JLabel(MessagesApplication.getString("PnlContratoConvenio.label.1"));
    	cct_label3 = new JLabel(MessagesApplication.getString("PnlContratoConvenio.label.2"));
    	cct_label4 = new JLabel(MessagesApplication.getString("PnlContratoConvenio.label.3"));
    	cct_label5 = new JLabel(MessagesApplication.getString("PnlContratoConvenio.label.4"));
    	cct_label6 = new JLabel(MessagesApplication.getString("PnlContratoConvenio.label.5"));
    }
    
    protected void initializeText() {
        cct_txtAnoContratoConvenio = new JNumberTextField(6, 4);
        cct_txtAnoContratoConvenio.setPreferredSize(new java.awt.Dimension(110, 20));

        cct_txtTipoTextoJuridico = new JTextField();
        cct_txtTipoTextoJuridico.setPreferredSize(new java.awt.Dimension(200, 20));
        // Each button passes its own action key with column widths 200 and 800 to the one shared
        // listener. All three pass the same message key, so only the action key tells them apart.
        cct_btnTipoTextoJuridico = new JButtonListSelection(
        		getListRequiredActionListener("LIST_TIPO_TEXTO_CONTRATOCONVENIO", new int[] { 200, 800 }),
        		"PnlCadBaseContasCorrentesPU.Despesa.list.1.0", "LIST_TIPO_TEXTO_CONTRATOCONVENIO");
               
        cct_txtNumeroContrato = new JNumberTextField(0, 16);
        cct_txtNumeroContrato.setPreferredSize(new java.awt.Dimension(110, 20));
        cct_btnContrato = new JButtonListSelection(
        		getListRequiredActionListener("LIST_CONTRATO", new int[] { 200, 800 }),
        		"PnlCadBaseContasCorrentesPU.Despesa.list.1.0", "LIST_CONTRATO");
        
        cct_txtNumeroConvenio = new JNumberTextField(0, 16);
        cct_txtNumeroConvenio.setPreferredSize(new Dimension(110, 20));
        cct_btnConvenio = new JButtonListSelection(
        		getListRequiredActionListener("PRI_LIST_CONVENIO_OBRIG", new int[] { 200, 800 }),
        		"PnlCadBaseContasCorrentesPU.Despesa.list.1.0", "PRI_LIST_CONVENIO_OBRIG");
        
        cct_txtNumeroCpfCnpj = new JNumberTextField(6, 14);
        cct_txtNumeroCpfCnpj.setPreferredSize(new Dimension(110, 20));		
        
    }

    /**
     * Leaves cct_txtNumeroCpfCnpj as the only field that can be typed into; the other four are
     * read-only. cct_btnTipoTextoJuridico stays enabled, while the contract and agreement buttons
     * start disabled and are not enabled anywhere in this class.
     */
    protected void componentRule() {
    	getCct_txtAnoContratoConvenio().setEditable(false);
    	getCct_txtNumeroContrato().setEditable(false);
    	getCct_txtNumeroConvenio().setEditable(false);
    	getCct_txtTipoTextoJuridico().setEditable(false);
    	
    	cct_btnContrato.setEnabled(false);
    	cct_btnConvenio.setEnabled(false);
    	
    }

    /**
     * Places components on a three-column grid, all anchored west: labels in column 0, fields in
     * column 1 and selection buttons in column 2, on rows 1 to 5. It adds every component, so
     * initializeLabel and initializeText must already have run.
     */
    public void makeLayout(int linha) {
        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;

        // linha = 1
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label2, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(cct_txtAnoContratoConvenio, gridBagConstraints);

        // linha = 2
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label3, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        add(cct_txtTipoTextoJuridico, gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        // A button cell gets no top, bottom or left margin, only 5 pixels on the right, so the
        // button sits right next to its field.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(cct_btnTipoTextoJuridico, gridBagConstraints);
        
        // linha = 3
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // One constraints object is reused for every add. GridBagLayout copies it on each add, so
        // cells already added keep their own values. Each new row resets the insets to 5 on every
        // side because the button cell before it narrowed them.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label4, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        add(cct_txtNumeroContrato, gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(cct_btnContrato, gridBagConstraints);

     // linha = 4
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label5, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        add(cct_txtNumeroConvenio, gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(cct_btnConvenio, gridBagConstraints);
        
        // linha = 5
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label6, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        add(cct_txtNumeroCpfCnpj, gridBagConstraints);
        
        // The border is built from key PnlContratoConvenio.label.0, the only key with that prefix
        // that initializeLabel does not use.
        setBorder(SwingUtils.getDefaultTitledBorder("PnlContratoConvenio.label.0"));
    }

	public JTextField getCct_txtAnoContratoConvenio() {
		return cct_txtAnoContratoConvenio;
	}

	public void setCct_txtAnoContratoConvenio(JTextField cct_txtAnoContratoConvenio) {
		this.cct_txtAnoContratoConvenio = cct_txtAnoContratoConvenio;
	}

	public JTextField getCct_txtTipoTextoJuridico() {
		return cct_txtTipoTextoJuridico;
	}

	public void setCct_txtTipoTextoJuridico(JTextField cct_txtTipoTextoJuridico) {
		this.cct_txtTipoTextoJuridico = cct_txtTipoTextoJuridico;
	}

	public JButtonListSelection getCct_btnTipoTextoJuridico() {
		return cct_btnTipoTextoJuridico;
	}

	public JTextField getCct_txtNumeroContrato() {
		return cct_txtNumeroContrato;
	}

	public void setCct_txtNumeroContrato(JTextField cct_txtNumeroContrato) {
		this.cct_txtNumeroContrato = cct_txtNumeroContrato;
	}

	public JTextField getCct_txtNumeroConvenio() {
		return cct_txtNumeroConvenio;
	}

	public void setCct_txtNumeroConvenio(JTextField cct_txtNumeroConvenio) {
		this.cct_txtNumeroConvenio = cct_txtNumeroConvenio;
	}

	public JButtonListSelection getCct_btnContrato() {
		return cct_btnContrato;
	}

	public JButtonListSelection getCct_btnConvenio() {
		return cct_btnConvenio;
	}

	public JTextField getCct_txtNumeroCpfCnpj() {
		return cct_txtNumeroCpfCnpj;
	}

	public void setCct_txtNumeroCpfCnpj(JTextField cct_txtNumeroCpfCnpj) {
		this.cct_txtNumeroCpfCnpj = cct_txtNumeroCpfCnpj;
	}
	
	public PnlInner getPnlInner() {
		return this.pnlInner;
	}
	
	/**
	 * Creates the listener on first use only. Every call then passes action and columnSize to
	 * addColumnSize and returns that same instance, so all three buttons from initializeText hold
	 * one shared listener.
	 */
	protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize) {
        if (listRequiredActionListener == null) {
            listRequiredActionListener = new ListRequiredActionListener(this.pnlInner);
        }
        listRequiredActionListener.addColumnSize(action, columnSize);
        return listRequiredActionListener;
    }
	
	/**
	 * Writes the current text of the year and CPF/CNPJ fields into the reused map under fixed keys
	 * and returns the map. Values are stored as typed, without parsing. The method reads whatever
	 * component each field references at call time, so calling a setter changes the source.
	 */
	public Map getInteiros() {
		inteiros.put("txtAnoContratoConvenio", this.cct_txtAnoContratoConvenio.getText());
		inteiros.put("txtNumeroCpfCnpj",this.cct_txtNumeroCpfCnpj.getText());
		return inteiros;
	}

	/**
	 * Uses the same refresh-and-return pattern for the contract and agreement number fields. They
	 * go into the strings map even though both are JNumberTextField instances.
	 */
	public Map getStrings() {
		strings.put("txtNumeroContrato", this.cct_txtNumeroContrato.getText());
		strings.put("txtNumeroConvenio", this.cct_txtNumeroConvenio.getText());
		return strings;
	}


}
