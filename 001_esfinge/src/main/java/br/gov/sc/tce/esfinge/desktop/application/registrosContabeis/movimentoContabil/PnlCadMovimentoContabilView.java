/*
 * Builds a Swing data-entry panel with a read-only account text area, a read-only movement-type
 * field with a list button, two radio buttons labelled with a pair of months, and debit and credit
 * number fields. The constructor runs initialize, which creates labels, then text fields and
 * radios, then the movement-type panel and button, applies read-only styling, and finally adds the
 * laid-out grid straight to this panel without a scroll pane. Each step reads fields set by an
 * earlier one, so that order must hold. The month pair comes from the released competence number
 * read at construction time.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadMovimentoContabilView extends PnlInner {

	
	private long competenciaAtual	= 0l;	
	
	
	
	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public JButtonListSelection getBtnListTpMovContabil() {
		return btnListTpMovContabil;
	}

	public JPanel getCadPanel() {
		return cadPanel;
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

	public JLabel getLbl5() {
		return lbl5;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public JPanel getPnlTpMovContabil() {
		return pnlTpMovContabil;
	}

	public JTextArea getTxtContaContabil() {
		return txtContaContabil;
	}

	public ButtonGroup getBtngMesAno() {
		return btngMesAno;
	}

	public JRadioButton getRbMes1() {
		return rbMes1;
	}

	public JRadioButton getRbMesHidden() {
		return rbMesHidden;
	}

	public JRadioButton getRbMes2() {
		return rbMes2;
	}

	public JTextField getTxtTpMovContabil() {
		return txtTpMovContabil;
	}

	public JNumberTextField getTxtValorCredito() {
		return txtValorCredito;
	}

	public JNumberTextField getTxtValorDebito() {
		return txtValorDebito;
	}

	
	private JPanel		mainPanel				= null;
	private JPanel		cadPanel				= null;
	private JPanel   	pnlTpMovContabil		= null;
	private JLabel		lbl1					= null;
	private JLabel		lbl2					= null;
	private JLabel		lbl3					= null;
	private JLabel		lbl4					= null;
	private JLabel		lbl5					= null;
	/**
	 * Public as well as reachable through its getter; enableComponents never toggles it, so it
	 * keeps the state componentRule gives it.
	 */
	public JTextArea 	txtContaContabil		= null;
	private JScrollPane jscpNomeConta			= null;
	private JTextField 	txtTpMovContabil		= null;
	private JNumberTextField txtValorDebito		= null;
	private JNumberTextField txtValorCredito	= null;
	private JRadioButton rbMes1					= null;
	private JRadioButton rbMes2					= null;
	/**
	 * Member of btngMesAno that is never placed on the panel; because a ButtonGroup keeps at most
	 * one button selected, selecting it clears either visible month.
	 */
	private JRadioButton rbMesHidden			= null;
	private ButtonGroup  btngMesAno				= null;
	private JButtonListSelection btnListTpMovContabil = null;		
	
	


	/**
	 * Needs initializeText to have created both fields. Non-editable fields with a white
	 * background and a gray (102,102,102) foreground read as display-only without the disabled
	 * look.
	 */
	private void componentRule() {
		java.awt.Color colorGray = new java.awt.Color(102,102,102);
		
		txtContaContabil.setEditable(false);
		txtContaContabil.setBackground(Color.white);
		txtContaContabil.setForeground(colorGray);
		
		txtTpMovContabil.setEditable(false);
		txtTpMovContabil.setBackground(Color.white);
		txtTpMovContabil.setForeground(colorGray);
	}
	

	
	/**
	 * Labels go in column 0 and inputs in column 1, reusing one constraints object and changing
	 * only gridx and gridy. It needs initializeText and initializeOther to have run, since it adds
	 * their components and fills btngMesAno.
	 */
	private JPanel componentPosition() {

		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);
		
		
		Insets ins = new Insets(0,0,0,0);
		ins.left 	= 5;
		ins.bottom 	= 5;
		ins.right 	= 5;
		ins.top 	= 0;

		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		c.anchor = GridBagConstraints.LINE_START;
		
		// Grouping makes the month radios mutually exclusive; the hidden one joins the group but
		// is never shown.
		btngMesAno.add(rbMes1);	
		btngMesAno.add(rbMes2);	
		btngMesAno.add(rbMesHidden);	
		
		//lbl
		c.gridy = 0;
		c.gridx = 0; 
		mainPanel.add(lbl1, c);
		
		c.gridy = 1;
		c.gridx = 0; 
		mainPanel.add(lbl2, c);
		
		c.gridy = 2;
		c.gridx = 0; 
		mainPanel.add(lbl3, c);
		
		// Row 3 has no label; lbl3 in row 2 is the only label for both radio rows 2 and 3.
		c.gridy = 4;
		c.gridx = 0; 
		mainPanel.add(lbl4, c);
		
		c.gridy = 5;
		c.gridx = 0; 
		mainPanel.add(lbl5, c);
				
		//TXT
	
		c.gridy = 0;
		c.gridx = 1; 
		mainPanel.add(this.jscpNomeConta, c);
		
		c.gridy = 2;
		c.gridx = 1; 
		mainPanel.add(this.rbMes1, c);
		
		c.gridy = 3;
		c.gridx = 1; 
		mainPanel.add(this.rbMes2, c);
		
		c.gridy = 4;
		c.gridx = 1; 
		mainPanel.add(this.txtValorDebito, c);
		
		c.gridy = 5;
		c.gridx = 1; 
		mainPanel.add(this.txtValorCredito, c);
		
		//agrupando txt e botão
		Insets insSec = new Insets(0,0,0,0);
		insSec.left 	= 0;
		insSec.bottom 	= 0;
		insSec.right 	= 5;
		insSec.top 		= 0;
		
		// cSec leaves gridx and gridy at RELATIVE, so the text field and list button sit side by
		// side, each with a 5-pixel right gap.
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;
		
		// Row 1 is filled last, but grid cells are fixed by gridy, not by add order, so it still
		// shows between the account area and the radios.
		c.gridy = 1;
		c.gridx = 1; 
		pnlTpMovContabil.add(this.txtTpMovContabil, cSec);
		pnlTpMovContabil.add(btnListTpMovContabil, cSec);
		mainPanel.add(pnlTpMovContabil, c);	
		
		
		return mainPanel;
	}
	
	/**
	 * Must run before componentPosition, which adds pnlTpMovContabil and this button to the grid.
	 */
	private void initializeOther(){
		pnlTpMovContabil = new JPanel(new GridBagLayout());
		btnListTpMovContabil = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_CONTABIL", new int[] { 200, 800 }), 
				MessagesApplication.getString("PnlMovimentoContabilCadastro.list.1.0"), "LIST_TIPO_MOVIMENTO_CONTABIL");
	}
	
	private void initializeText() {
		
		txtContaContabil =  new JLengthTextArea(100);
		txtContaContabil.setRows(2);
		txtContaContabil.setColumns(46);
		txtContaContabil.setLineWrap(true);	
				
		// Line wrapping, a permanent vertical scrollbar and no horizontal one keep the two-row
		// area at a fixed width, so long text wraps and scrolls down.
		jscpNomeConta = new JScrollPane(txtContaContabil, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS , JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		txtTpMovContabil = new JTextField();
		txtTpMovContabil.setPreferredSize(new Dimension(310,20));
		
		// Runs from the constructor, so the released competence must already be available from the
		// base class; the radios it creates exist before the hidden radio and group.
		verificaMes();
		
		//añadindo segundo radio hidden para criar ButtonGroup
		rbMesHidden = new JRadioButton();
		btngMesAno  = new ButtonGroup();
		
		txtValorDebito = new JNumberTextField(7);
		txtValorDebito.setPreferredSize(new Dimension(145,20));
		txtValorCredito = new JNumberTextField(7);
		txtValorCredito.setPreferredSize(new Dimension(145,20));
		txtValorDebito.setColumns(20);
		txtValorCredito.setColumns(20);
	}
	
	
	private void initializeLabel(){
		lbl1 	= new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.1"));
		lbl2 	= new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.2"));
		lbl3 	= new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.3"));
		lbl4 	= new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.4"));
		lbl5 	= new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.5"));
	}

	private void initialize() {
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		// The grid is added with a null constraint, so placement depends on this panel's own
		// layout manager.
		add(componentPosition(), null);
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		
	}

	public void deselectObjectFromTable(String command) {
		
	}		
	
	public void clearFields(){
	}
	
	
	/**
	 * Maps a two-digit code to two consecutive months: code n labels rbMes1 with month 2n-1 and
	 * rbMes2 with month 2n, plus " / " and the year. For example ("05", "2024") gives "Set / 2024"
	 * and "Out / 2024". Codes outside 01 to 06 leave both labels as they were, and a null code
	 * throws NullPointerException.
	 */
	public void addMesAno(String mesCompetencia, String anoCompetencia){	
			
		if(mesCompetencia.equals("01"))
		{
		 rbMes1.setText(new StringBuffer("Jan / ").append(anoCompetencia).toString());
	     rbMes2.setText(new StringBuffer("Fev / ").append(anoCompetencia).toString());
		}
	   if(mesCompetencia.equals("02"))
		{ 
		 rbMes1.setText(new StringBuffer("Mar / ").append(anoCompetencia).toString());
		 rbMes2.setText(new StringBuffer("Abr / ").append(anoCompetencia).toString());
		}
	   if(mesCompetencia.equals("03"))
	    {
		 rbMes1.setText(new StringBuffer("Mai / ").append(anoCompetencia).toString());
		 rbMes2.setText(new StringBuffer("Jun / ").append(anoCompetencia).toString());
		}
	   if(mesCompetencia.equals("04"))
		{
		 rbMes1.setText(new StringBuffer("Jul / ").append(anoCompetencia).toString());
		 rbMes2.setText(new StringBuffer("Ago / ").append(anoCompetencia).toString());
		}
	   if(mesCompetencia.equals("05"))
	    {
		 rbMes1.setText(new StringBuffer("Set / ").append(anoCompetencia).toString());
		 rbMes2.setText(new StringBuffer("Out / ").append(anoCompetencia).toString());
		}
	   if(mesCompetencia.equals("06") )
	    {
		 rbMes1.setText(new StringBuffer("Nov / ").append(anoCompetencia).toString());
		 rbMes2.setText(new StringBuffer("Dez / ").append(anoCompetencia).toString());
		}
		
	}
	/**
	 * Método que extrai o ano e o mes da competência liberada, cria os radios dos meses e seta a descrição de cada um.
	 */ 
	public void verificaMes()
	{
	 // The first four digits become the year and the fifth and sixth the code; 202401 gives "2024"
	 // and "01". Fewer than six digits makes substring throw StringIndexOutOfBoundsException.
	 String anoCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0,4);
	 String mesCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(4,6);
	 // Fresh buttons are created on each call, so this must run before componentPosition places
	 // them.
	 rbMes1 = new JRadioButton("");
	 rbMes2 = new JRadioButton("");
	 addMesAno(mesCompetencia,anoCompetencia);
	}
	
	@Override
	public void editableComponents(boolean editable) {
		
	}

	@Override
	public void enableComponents(boolean enable) {
		// Only the input controls are toggled; the account area keeps its read-only state.
		this.txtTpMovContabil.setEnabled(enable);
		this.txtValorDebito.setEnabled(enable);
		this.txtValorCredito.setEnabled(enable);
		this.rbMes1.setEnabled(enable);
		this.rbMes2.setEnabled(enable);
		this.btnListTpMovContabil.setEnabled(enable);
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	@Override
	public void postInitialize() {
		
	}
	
	/**
	 * initialize runs only after super(frame), so the inherited calls it makes, such as
	 * getCompetenciaLiberada and getListRequiredActionListener, see a constructed base class.
	 */
	public PnlCadMovimentoContabilView(FrmGeneric frame){
		super(frame);
		initialize();
	}
	
}
