/*
 * Builds a four-row Swing form panel holding a year and number for an authorising law and a year
 * and number for a contract, and returns the fields' current text to callers through two maps. The
 * constructor creates the labels, the fields and one selection button, then locks three of the
 * fields. makeLayout is called separately to place them. getInteiros and getStrings read live
 * field text every time they are called.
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

public class PnlDividaFundada extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;	
   
	/**
	 * Lazily created by getListRequiredActionListener. In this panel only cct_btnLeiAutorizativa
	 * uses it.
	 */
	protected ListRequiredActionListener listRequiredActionListener;
	
    private JLabel cct_label3;
    private JTextField cct_txtAnoLeiAutorizativa;
    private JLabel cct_label4;
    private JTextField cct_txtNumeroLeiAutorizativa;
    private JButtonListSelection cct_btnLeiAutorizativa;
    private JLabel cct_label5;
    private JTextField cct_txtAnoContrato;
    private JLabel cct_label6;
    private JTextField cct_txtNumeroContrato;
        
    private PnlInner pnlInner;
    /**
     * Map returned by getInteiros. The same instance is refilled on each call, so earlier results
     * change too.
     */
    private Map inteiros;
    private Map strings;
    
    /**
     * pnlInner is stored before initializeText because the listener is built from it.
     * componentRule needs the fields that initializeText creates. The maps exist only after
     * construction ends.
     */
    public PnlDividaFundada(PnlInner pnlInner){
    	super();
    	this.pnlInner = pnlInner;
        initializeLabel();
        initializeText();
        componentRule();
        inteiros = new HashMap();
        strings = new HashMap();
    }
   
    /**
     * Keys label.1 to label.4 go, in order, to the labels on rows 1 to 4 of makeLayout.
     */
    protected void initializeLabel(){
    	cct_label3 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.1"));
    	cct_label4 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.2"));
    	cct_label5 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.3"));
    	cct_label6 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.4"));
    }
    
    protected void initializeText() {
    	cct_txtAnoLeiAutorizativa = new JNumberTextField(6, 4);
        cct_txtAnoLeiAutorizativa.setPreferredSize(new Dimension(110, 20));

        cct_txtNumeroLeiAutorizativa = new JNumberTextField(0, 16);
        cct_txtNumeroLeiAutorizativa.setPreferredSize(new Dimension(110, 20));
        // The button passes action key LIST_DIVIDA with column widths 200 and 800 to the shared
        // listener. It uses a DividaFundada message key rather than the Despesa key used by the
        // contract panel.
        cct_btnLeiAutorizativa = new JButtonListSelection(
        		getListRequiredActionListener("LIST_DIVIDA", new int[] { 200, 800 }),
        		"PnlCadBaseContasCorrentesPU.DividaFundada.list.1.0", "LIST_DIVIDA");
        
        cct_txtAnoContrato = new JNumberTextField(6, 4);
        cct_txtAnoContrato.setPreferredSize(new Dimension(110, 20));
        cct_txtNumeroContrato = new JNumberTextField(0, 16);
        cct_txtNumeroContrato.setPreferredSize(new Dimension(110, 20));
                
    }

    /**
     * Only cct_txtAnoLeiAutorizativa stays editable. The law number and both contract fields can't
     * be typed into, and the selection button stays enabled.
     */
    protected void componentRule() {
    	this.cct_txtNumeroLeiAutorizativa.setEditable(false);
    	this.cct_txtAnoContrato.setEditable(false);
    	this.cct_txtNumeroContrato.setEditable(false);
    }

    /**
     * Puts labels in column 0 and fields in column 1 on rows 1 to 4, all anchored west, with the
     * single button in column 2 of row 2.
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
        add(cct_label3, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(cct_txtAnoLeiAutorizativa, gridBagConstraints);
        
        // linha = 2
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label4, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        add(cct_txtNumeroLeiAutorizativa, gridBagConstraints);
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        // The button cell keeps only a 5-pixel right margin, so it sits next to the law number
        // field.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(cct_btnLeiAutorizativa, gridBagConstraints);
     
        // linha = 3
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Insets go back to 5 on every side because the reused constraints object still holds the
        // narrower button insets from row 2. GridBagLayout copies the constraints at each add, so
        // the button keeps its own margin.
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label5, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        add(this.cct_txtAnoContrato, gridBagConstraints);
        
        // linha = 4
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label6, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        add(cct_txtNumeroContrato, gridBagConstraints);
        

    
        setBorder(SwingUtils.getDefaultTitledBorder("PnlDividaFundada.label.0"));
    }

    
	public JTextField getCct_txtAnoLeiAutorizativa() {
		return cct_txtAnoLeiAutorizativa;
	}

	public void setCct_txtAnoLeiAutorizativa(JTextField cct_txtAnoLeiAutorizativa) {
		this.cct_txtAnoLeiAutorizativa = cct_txtAnoLeiAutorizativa;
	}

	public JTextField getCct_txtNumeroLeiAutorizativa() {
		return cct_txtNumeroLeiAutorizativa;
	}

	public void setCct_txtNumeroLeiAutorizativa(
			JTextField cct_txtNumeroLeiAutorizativa) {
		this.cct_txtNumeroLeiAutorizativa = cct_txtNumeroLeiAutorizativa;
	}

	public JButtonListSelection getCct_btnLeiAutorizativa() {
		return cct_btnLeiAutorizativa;
	}

	public JTextField getCct_txtAnoContrato() {
		return cct_txtAnoContrato;
	}

	public void setCct_txtAnoContrato(JTextField cct_txtAnoContrato) {
		this.cct_txtAnoContrato = cct_txtAnoContrato;
	}

	public JTextField getCct_txtNumeroContrato() {
		return cct_txtNumeroContrato;
	}

	public void setCct_txtNumeroContrato(JTextField cct_txtNumeroContrato) {
		this.cct_txtNumeroContrato = cct_txtNumeroContrato;
	}

	/**
	 * Builds the listener once, then passes the action's column widths to it on every call and
	 * returns that one instance.
	 */
	protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize) {
        if (listRequiredActionListener == null) {
            listRequiredActionListener = new ListRequiredActionListener(this.pnlInner);
        }
        listRequiredActionListener.addColumnSize(action, columnSize);
        return listRequiredActionListener;
    }
	
	public PnlInner getPnlInner() {
		return this.pnlInner;
	}
	
	/**
	 * Stores the unparsed text of the two year fields under fixed keys in the reused map and
	 * returns it.
	 */
	public Map getInteiros() {
		inteiros.put("txtAnoLeiAutorizativa", this.cct_txtAnoLeiAutorizativa.getText());
		inteiros.put("txtAnoContrato", this.cct_txtAnoContrato.getText());
		return inteiros;
	}

	/**
	 * Uses the same pattern for the law number and contract number fields, which go into the
	 * strings map.
	 */
	public Map getStrings() {
		strings.put("txtNumeroLeiAutorizativa", this.cct_txtNumeroLeiAutorizativa.getText());
		strings.put("txtNumeroContrato", this.cct_txtNumeroContrato.getText());
		return strings;
	}
	

            
}
