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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Abstract Swing view for the debt movement form: four labelled rows (debt, movement type with
 * list button, movement date, movement value). Every component is built in the constructor, so the
 * getters never return null except getCadPanel, which nothing here assigns.
 */
public abstract class PnlCadMovimentoDividaView extends AbstractPanelSave
{
	//Variaveis    
	private long competenciaAtual = 0;
	
    //Pannels
	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	
    private JPanel pnlTpMovDivida = null;
    private PnlDateChooser pnlDataMovimento = null;
    
    //Labels
	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	
	//TextFields
	private JTextField txtDivida = null;
		
	private JTextField txtTpMovDivida = null;
	
	private JNumberTextField txtValorMovimento = null;
	
	//Outros
	private JButtonListSelection btnListTpMovDivida = null;
	
	/**
	 * Must run after initializeText, since it dereferences txtDivida and txtTpMovDivida. Both
	 * fields are filled only by code, so they stay read-only but keep a white background, which is
	 * why they look unlike disabled fields.
	 */
	private void componentRule() 
	{
		Color colorGray = new Color(102,102,102);
		
		txtDivida.setEditable(false);
		txtDivida.setBackground(Color.white);
		txtDivida.setForeground(colorGray);
		
		txtTpMovDivida.setEditable(false);
		txtTpMovDivida.setBackground(Color.white);
		txtTpMovDivida.setForeground(colorGray);
	}

    /**
     * Must run after initializeLabel, initializeText and initializeOther; every add uses a field
     * those methods create, and adding a null component throws.
     */
    private JPanel componentPosition()
	{
		 //Grid Bag Layout #################################
		GridBagLayout gridBagLayout = new GridBagLayout();
		
		mainPanel = new JPanel(gridBagLayout);
		
		//Constraints / inset(espaçamento externo de cada componente) - as cordenadas x e y podem ser alteradas em tempo de execução
		Insets ins = new Insets(0,0,0,0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;
						
		//Constraints / atributos do componente - as cordenadas x e y podem ser alteradas em tempo de execução
	    GridBagConstraints c = new GridBagConstraints();
	    c.insets = ins;
	    // One constraints object is reused for every add; GridBagLayout copies it on add, so
	    // changing gridx/gridy between calls does not alter components already placed.
	    c.anchor=GridBagConstraints.LINE_START;
	    
	   //Labels
	    c.gridy = 0; c.gridx = 0;
	    mainPanel.add(lbl1, c);

	    c.gridy = 1; c.gridx = 0;
	    mainPanel.add(lbl2, c);
	    
	    c.gridy = 2; c.gridx = 0;
	    mainPanel.add(lbl3, c);
	    
	    c.gridy = 3; c.gridx = 0;
	    mainPanel.add(lbl4, c);
	    //Fim Labels

	    //Textos
	    c.gridy = 0; c.gridx = 1;
	    mainPanel.add(txtDivida, c);
	    
	    c.gridy = 3; c.gridx = 1;
	    mainPanel.add(txtValorMovimento, c);
	    
	    //Panel e Text Field do Tipo de Movimento
	    Insets insSec = new Insets(0,0,0,0);
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;
				
	    // The inner panel's constraints leave gridx/gridy at RELATIVE, so the text field and its
	    // button sit side by side in the order they are added.
	    GridBagConstraints cSec = new GridBagConstraints();
	    cSec.insets = insSec;
	    
	    // This sets row 1 only for the outer mainPanel add further down; cSec, not c, positions
	    // the two inner components.
	    c.gridy = 1; c.gridx = 1;
	    pnlTpMovDivida.add(txtTpMovDivida, cSec);
	    pnlTpMovDivida.add(btnListTpMovDivida, cSec);
	    mainPanel.add(pnlTpMovDivida, c);
	    //Fim do Panel e Text Field 
	    
	    //Date Panel
	    c.gridy = 2; c.gridx = 1;
	    mainPanel.add(pnlDataMovimento, c);
		//Fim Grid #########################################
		
	    return mainPanel;
	}

	private void initializeOther()
	{
		// Created here rather than in componentPosition because it has to exist before components
		// are added to it there.
		pnlTpMovDivida = new JPanel(new GridBagLayout());
		
		//Inicializando botao de lista de tipos de movimento
		btnListTpMovDivida = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_DIVIDA", new int[]{200,800}),"PnlDividaCadastro.list.2.0", "LIST_TIPO_MOVIMENTO_DIVIDA");
		
		//Constraints / inset(espaçamento externo de cada componente) - as cordenadas x e y podem ser alteradas em tempo de execução
		Insets ins = new Insets(0,0,0,0);
		ins.left = 0;
		ins.bottom = 0;
		ins.right = 5;
		ins.top = 0;
				
		//Constraints / atributos do componente - as cordenadas x e y podem ser alteradas em tempo de execução
	    GridBagConstraints c = new GridBagConstraints();
	    c.insets = ins;
	    
	    // The date chooser receives these constraints, giving it the same right-only 5 px spacing
	    // used for the movement type row.
	    pnlDataMovimento = new PnlDateChooser(c);
	}
	
	private void initializeText()
	{
		//Texto Divida
	    txtDivida = new JTextField();
	    txtDivida.setPreferredSize(new Dimension(310,20));
	    
	    //Texto Tipo Movimento
	    txtTpMovDivida = new JLengthTextField(50);
	    txtTpMovDivida.setPreferredSize(new Dimension(310,20));
		
	    //Texto Valor do Movimento
	    txtValorMovimento = new JNumberTextField(4);
	    txtValorMovimento.setPreferredSize(new Dimension(145,20));
	}
	
	private void initializeLabel()
	{
		//Labels
	    lbl1 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.2.1"));
	    lbl2 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.2.2"));
	    lbl3 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.2.3"));
	    lbl4 = new JLabel(MessagesApplication.getString("PnlDividaCadastro.label.2.4"));
	}
	
    
	/**
	 * The order matters: labels, texts and other components first, then componentRule, which
	 * configures the texts, then layout, which adds them all.
	 */
	private void initialize()
	{
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		
		//Deixa o Grid Bag Layout para o Tab
	    setLayout(new BorderLayout());
	    add(componentPosition(), java.awt.BorderLayout.CENTER);
	}
	
	public PnlCadMovimentoDividaView(FrmGeneric frmGeneric) 
	{
		super(frmGeneric);
		initialize();
	}

	public JButtonListSelection getBtnListTpMovDivida() {
		return btnListTpMovDivida;
	}

	public JPanel getCadPanel() {
		return cadPanel;
	}

	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public JLabel getLbl1() {
		return lbl1;
	}

	public JLabel getLbl2() {
		return lbl2;
	}

	public JLabel getLbl3() {
		return lbl3;
	}

	public JLabel getLbl4() {
		return lbl4;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public PnlDateChooser getPnlDataMovimento() {
		return pnlDataMovimento;
	}

	public JPanel getPnlTpMovDivida() {
		return pnlTpMovDivida;
	}

	public JTextField getTxtDivida() {
		return txtDivida;
	}

	public JTextField getTxtTpMovDivida() {
		return txtTpMovDivida;
	}

	public JNumberTextField getTxtValorMovimento() {
		return txtValorMovimento;
	}

	/**
	 * Intentionally empty; the read-only state of the two display fields is fixed once in
	 * componentRule.
	 */
	public void editableComponents(boolean editavel)
	{
		
	}

	/**
	 * txtTpMovDivida is left out, so the movement type can change only through btnListTpMovDivida.
	 */
	public void enableComponents(boolean habilita)
	{
		txtDivida.setEnabled(habilita);
		txtValorMovimento.setEnabled(habilita);
	    
		btnListTpMovDivida.setEnabled(habilita);
		pnlDataMovimento.setEnabled(habilita);
	}

	public void postInitialize() 
	{
	}
	
}
