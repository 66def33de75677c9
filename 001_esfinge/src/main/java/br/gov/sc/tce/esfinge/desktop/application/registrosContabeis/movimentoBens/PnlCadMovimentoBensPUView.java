/*
 * Builds the Swing layout for the asset movement form and holds its widgets for the subclass. The
 * constructor runs initialize, which creates the labels, text fields and type list button, applies
 * read-only styling, then places everything in a four-row grid; the two month radio buttons and
 * their group are created lazily during placement. The radios are labelled with the first and last
 * month of the period released by the parent frame. formataCompetencia and formataMesAno turn
 * numeric dates into "Mmm/yyyy" labels with Portuguese month abbreviations; these labels are used
 * here and by the subclass to match a saved year-month to a radio. Several methods here have empty
 * bodies or return null, and four of them are overridden by PnlCadMovimentoBensPU.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

public class PnlCadMovimentoBensPUView extends PnlInner {

/**
 * Number of the released period, read at the end of initialize; getCompetenciaAtual returns 0
 * until then.
 */
private long competenciaAtual = 0;
private JPanel  mainPanel = null;
private JPanel  cadPanel = null;
private JPanel	pnlTpMovimento = null;

private JLabel lbl1 = null;
private JLabel lbl2 = null;
private JLabel lbl3 = null;
private JLabel lbl4 = null;

private JTextArea txaContaContabil = null;
private JTextField txtTpMovimento = null;
private JNumberTextField txtValorMovimento = null;

private JButtonListSelection btnListTpMovimento = null;

/**
 * Created on the first call to getJrdoTipo; index 0 holds the period's first month and index 1 its
 * last.
 */
private JRadioButton[] jrdoTipo = null;
private ButtonGroup buttonGroup = null;
private JPanel jpnlRadio = null;

private String mesAno = null;


public long getCompetenciaAtual() {
	return competenciaAtual;
}
public void editableComponents(boolean editable) {
	
}
/**
 * The radios are disabled whatever the argument, so the month choice can only be turned back on by
 * the subclass's clearFields, which re-enables them.
 */
public void enableComponents(boolean enable) {
	getBtnListTpMovimento().setEnabled(enable);   
	getTxtValorMovimento().setEnabled(enable);
	getJrdoTipo()[0].setEnabled(false);
	getJrdoTipo()[1].setEnabled(false);
}
public void postInitialize() {
	
}
public JButtonListSelection getBtnListTpMovimento() {
	return btnListTpMovimento;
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
public JPanel getMainPanel() {
	return mainPanel;
}
public JPanel getPnlTpMovimento() {
	return pnlTpMovimento;
}
public JTextArea getTxaContaContabil() {
	return txaContaContabil;
}
public JTextField getTxtTpMovimento() {
	return txtTpMovimento;
}
public JNumberTextField getTxtValorMovimento() {
	return txtValorMovimento;
}


/**
 * Must run after initializeText, which creates the two fields styled here; both are display-only
 * and get their text from code.
 */
private void componentRule() {
	Color colorGray = new Color(102,102,102);
	txaContaContabil.setEditable(false);
	txaContaContabil.setBackground(	Color.white);
	txaContaContabil.setForeground(	colorGray);
	
	txtTpMovimento.setEditable(false);	
	txtTpMovimento.setBackground(		Color.white);
	txtTpMovimento.setForeground(		colorGray);
}
private JPanel componentPosition() {
		
	GridBagLayout gridBagLayout = new GridBagLayout();
	mainPanel = new JPanel(gridBagLayout);
	Insets ins = new Insets(0, 0, 0, 0);
	ins.left = 5;
	ins.bottom = 5;
	ins.right = 5;
	ins.top = 0;
	// One constraints object is reused for every add; GridBagLayout stores a copy on each add, so
	// later changes do not move components already placed.
	GridBagConstraints c = new GridBagConstraints();
	c.insets = ins;	
	c.anchor = GridBagConstraints.LINE_START;
	
	// Labels go in column 0 and fields in column 1: lbl1 on the account row 0, lbl3 on the type
	// row 1, lbl2 on the radio row 2, and lbl4 on the value row 3.
	c.gridy = 0;
	c.gridx = 0;
	mainPanel.add(lbl1,c);
	
	c.gridy = 2;
	c.gridx = 0;
	mainPanel.add(lbl2,c);
	
	c.gridy = 1;
	c.gridx = 0;
	mainPanel.add(lbl3,c);
	
	c.gridy = 3;
	c.gridx = 0;
	mainPanel.add(lbl4,c);
	
	c.gridy = 0;
	c.gridx = 1;
	JScrollPane jscpContaContabil = new JScrollPane(txaContaContabil,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	mainPanel.add(jscpContaContabil,c);
	
	c.gridy = 2;
	c.gridx = 1;
	// Calling getPnlRadio here is what creates the button group that the subclass later uses.
	mainPanel.add(this.getPnlRadio(), c); 
	
	c.gridy = 3;
	c.gridx = 1;
	mainPanel.add(txtValorMovimento,c);
	
	Insets insSec = new Insets(0, 0, 0, 0);
	insSec.left = 0;
	insSec.bottom = 0;
	insSec.right = 5;
	insSec.top = 0;
	// The inner constraints leave gridx relative, so the type field and its button sit side by
	// side in one row of pnlTpMovimento.
	GridBagConstraints cSec = new GridBagConstraints();
	cSec.insets = insSec;
	
	c.gridy = 1;
	c.gridx = 1;
	
	pnlTpMovimento.add(txtTpMovimento,cSec);
	pnlTpMovimento.add(btnListTpMovimento,cSec);
	mainPanel.add(pnlTpMovimento,c);
	
	return mainPanel;
}

private void initializeOther(){
	pnlTpMovimento = new JPanel(new GridBagLayout());
	
	// The command string registered here is the one the subclass checks when a list row is picked
	// or cleared.
	btnListTpMovimento = new JButtonListSelection(
			super.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_BENS", new int[]{200,800}),
			"PnlMovimentoBensCadastro.list.1.0",
	"LIST_TIPO_MOVIMENTO_BENS");
}

private void initializeText(){
	txaContaContabil = new JTextArea();
	// The length-limited area built here, with 100 as its argument, is the one shown: two rows by
	// 45 columns with line wrap.
	txaContaContabil = new JLengthTextArea(100); 
	txaContaContabil.setRows(2);
	txaContaContabil.setColumns(45);
	txaContaContabil.setLineWrap(true);

	txtTpMovimento = new JTextField();
	txtTpMovimento.setPreferredSize(new Dimension(310, 20));

	txtValorMovimento = new JNumberTextField(4);
	txtValorMovimento.setPreferredSize(new Dimension(145, 20));
}

private void initializeLabel(){
	
	lbl1 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.1"));	
	lbl2 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.2"));
	lbl3 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.3"));	
	lbl4 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.4"));	
}

/**
 * Order matters: the components must exist before componentRule styles them and componentPosition
 * places them.
 */
private void initialize() {

	initializeLabel();	
	initializeText();
	initializeOther();
	componentRule();
    this.setLayout(new FlowLayout(FlowLayout.LEFT));
    this.setLayout(new BorderLayout());    
    this.add(componentPosition(), BorderLayout.CENTER);    
    competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia(); 
}


public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	
}
public void deselectObjectFromTable(String command) {
	
}
public void clearFields() {
	
}
public GenericPnlInit getPnlInnerInit() {
	return null;
}
public PnlCadMovimentoBensPUView(FrmGeneric frmGeneric) {
	super(frmGeneric);
	initialize();
}





/**
 * Built once. The labels come from the released period's start and end values passed through
 * formataCompetencia, so they describe that period even before a record is loaded.
 */
public JRadioButton[] getJrdoTipo() {
	if (jrdoTipo == null) {
		jrdoTipo = new JRadioButton[2];
		jrdoTipo[0] = new JRadioButton(formataCompetencia(br.gov.sc.tce.esfinge.common.Util.getInicioCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia())));
		jrdoTipo[1] = new JRadioButton(formataCompetencia(br.gov.sc.tce.esfinge.common.Util.getFimCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia())));
		
	}
	return jrdoTipo;
}

/**
 * Reads the decimal digits as the year (first four) and the month (fifth and sixth); for example,
 * 20240315 gives "Mar/2024". Fewer than six digits make substring throw, and a month outside 01 to
 * 12 leaves the month part null, which StringBuffer appends as the text null.
 */
public String formataCompetencia( long data ){
	String strMes = null;
	String strData = String.valueOf(data);
	if(strData.substring(4,6).trim().equals("01"))
		strMes = "Jan";
	else if(strData.substring(4,6).trim().equals("02"))
		strMes = "Fev";
	else if(strData.substring(4,6).trim().equals("03"))
		strMes = "Mar";
	else if(strData.substring(4,6).trim().equals("04"))
		strMes = "Abr";
	else if(strData.substring(4,6).trim().equals("05"))
		strMes = "Mai";
	else if(strData.substring(4,6).trim().equals("06"))
		strMes = "Jun";
	else if(strData.substring(4,6).trim().equals("07"))
		strMes = "Jul";
	else if(strData.substring(4,6).trim().equals("08"))
		strMes = "Ago";
	else if(strData.substring(4,6).trim().equals("09"))
		strMes = "Set";
	else if(strData.substring(4,6).trim().equals("10"))
		strMes = "Out";
	else if(strData.substring(4,6).trim().equals("11"))
		strMes = "Nov";
	else if(strData.substring(4,6).trim().equals("12"))
		strMes = "Dez";
	
	return new StringBuffer().append(strMes).append("/").append(strData.substring(0,4)).toString();
}

/**
 * Rebuilds a day-level number from a year-month integer so formataCompetencia can read it: 202403
 * becomes "20240301" and then "Mar/2024". A five-digit input first gets a leading zero.
 */
public String formataMesAno( int mesAno ){
	String strData = String.valueOf(mesAno);
	if(strData.length() == 5)
		strData = new StringBuffer().append("0").append(strData).toString();
	strData = new StringBuffer().append(strData).append("01").toString();
	return formataCompetencia(Long.parseLong(strData));
	
}

public JPanel getPnlRadio() {
	// Built once. The group is created only here, so getButtonGroup returns null until this runs;
	// initialize triggers it through componentPosition.
	if(jpnlRadio == null){
		jpnlRadio = new JPanel(new GridBagLayout());
		buttonGroup = new ButtonGroup();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill   = GridBagConstraints.NONE;
		if(getJrdoTipo() != null){
			constraints.anchor = GridBagConstraints.WEST;			
			buttonGroup.add(getJrdoTipo()[0]);
			// Both radios share row 0 with weightx 1, so they split spare width evenly;
			// buildConstraints leaves the anchor, fill and insets as already set.
			buildConstraints(constraints, 0, 0,1, 1, 1,   0 );			
			constraints.insets = new Insets(5,5,5,5);
			jpnlRadio.add(getJrdoTipo()[0], constraints);
			constraints.anchor = GridBagConstraints.WEST;
			buttonGroup.add(getJrdoTipo()[1]);	
			constraints.insets = new Insets(5,5,5,5);
			buildConstraints(constraints, 1, 0,1, 1, 1,   0 );
			jpnlRadio.add(getJrdoTipo()[1], constraints);	
		}		
	}
	return jpnlRadio;
}

/**
 * Sets only the position, span and weights on the given constraints and leaves the rest untouched.
 */
void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy)   {
	  gbc.gridx      = gx;
	  gbc.gridy      = gy;
	  gbc.gridwidth  = gw;
	  gbc.gridheight = gh;	  
	  gbc.weightx    = wx;
	  gbc.weighty    = wy;	  
}
public ButtonGroup getButtonGroup() {
	return buttonGroup;
}
}
