/*
 * Builds a two-row Swing form panel for the year and number of an authorising law and hands the
 * fields' current text to callers through two maps. Unlike its sibling panels it has no selection
 * button and locks no field, so both fields stay editable. The constructor creates the labels and
 * fields, and makeLayout must then be called to place them.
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
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlDividaMobiliaria extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;	
   
	protected ListRequiredActionListener listRequiredActionListener;
	
    private JLabel cct_label1;
    private JTextField cct_txtAnoLeiAutorizativa;
    private JLabel cct_label2;
    private JTextField cct_txtNumeroLeiAutorizativa;
        
    private PnlInner pnlInner;
    private Map inteiros;
    private Map strings;
    
    /**
     * The constructor has no componentRule step, so neither field is set read-only. The maps are
     * created last, so getInteiros and getStrings work only after construction.
     */
    public PnlDividaMobiliaria(PnlInner pnlInner){
    	super();
    	this.pnlInner = pnlInner;
    	
        initializeLabel();
        initializeText();
        inteiros = new HashMap();
        strings = new HashMap();
    }
    
    /**
     * Reuses the PnlDividaFundada message keys label.1 and label.2, so these two rows show the
     * same label texts as the first two rows of that panel.
     */
    protected void initializeLabel(){
    	cct_label1 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.1"));
    	cct_label2 = new JLabel(MessagesApplication.getString("PnlDividaFundada.label.2"));
    }
    
protected void initializeText() {
    	cct_txtAnoLeiAutorizativa = new JNumberTextField(6, 4);
        cct_txtAnoLeiAutorizativa.setPreferredSize(new Dimension(110, 20));

        cct_txtNumeroLeiAutorizativa = new JNumberTextField(0, 16);
        cct_txtNumeroLeiAutorizativa.setPreferredSize(new Dimension(110, 20));
    }
    
    /**
     * Puts labels in column 0 and fields in column 1 on rows 1 and 2, anchored west with 5-pixel
     * insets. With no button there is no column 2.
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
        add(cct_label1, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(cct_txtAnoLeiAutorizativa, gridBagConstraints);
        
        // linha = 2
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(cct_label2, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        add(cct_txtNumeroLeiAutorizativa, gridBagConstraints);
        
        // Only the border uses a key with this class's own prefix.
        setBorder(SwingUtils.getDefaultTitledBorder("PnlDividaMobiliaria.label.0"));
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

	public PnlInner getPnlInner() {
		return this.pnlInner;
	}
	
	/**
	 * Puts the current unparsed text of the year field under key txtAnoLeiAutorizativa in the
	 * reused map and returns that same map instance.
	 */
	public Map getInteiros() {
		inteiros.put("txtAnoLeiAutorizativa", this.cct_txtAnoLeiAutorizativa.getText());
		return inteiros;
	}

	/**
	 * Does the same for the number field, under key txtNumeroLeiAutorizativa in the strings map.
	 */
	public Map getStrings() {
		strings.put("txtNumeroLeiAutorizativa", this.cct_txtNumeroLeiAutorizativa.getText());
		return strings;
	}
            
}
