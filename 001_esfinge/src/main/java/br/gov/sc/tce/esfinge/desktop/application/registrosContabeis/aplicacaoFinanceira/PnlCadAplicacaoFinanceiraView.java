/*
 * Builds a Swing entry form for a financial application directly on PnlInner. It shows a read-only
 * account text area, two month radio buttons and three numeric value fields in two GridBagLayout
 * columns. The constructor calls initialize, which creates the labels, then the text components,
 * then styles the account area, and finally lays out mainPanel and adds it to this panel; each
 * step relies on components made by the previous one. The month buttons are labelled from the
 * released competence number. The table, clearing and editability callbacks do nothing.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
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

public class PnlCadAplicacaoFinanceiraView extends PnlInner {

	private long competenciaAtual = 0;
	
	private JPanel mainPanel = null;

	private JPanel cadPanel = null;
	
	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	public JTextArea txtContaContabil = null;
	private JScrollPane jscpNomeConta = null;
	private JNumberTextField txtValorAplicado = null;
	private JNumberTextField txtValorResgatado = null;
	private JNumberTextField txtValorRendimento = null;
	private JRadioButton rbMes1 = null;
	private JRadioButton rbMes2 = null;
	/**
	 * Grouped with rbMes1 and rbMes2 in btngMesAno, but never added to mainPanel, so it is not
	 * shown.
	 */
	private JRadioButton rbMesHidden = null;
	private ButtonGroup btngMesAno = null;
		
	public JPanel getCadPanel() {
		return this.cadPanel;
	}

	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public JLabel getLbl1() {
		return this.lbl1;
	}

	public JLabel getLbl2() {
		return this.lbl2;
	}

	public JLabel getLbl3() {
		return this.lbl3;
	}

	public JLabel getLbl4() {
		return this.lbl4;
	}

	public JLabel getLbl5() {
		return this.lbl5;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public JTextArea getTxtContaContabil() {
		return this.txtContaContabil;
	}

	public ButtonGroup getBtngMesAno() {
		return this.btngMesAno;
	}

	public JRadioButton getRbMes1() {
		return this.rbMes1;
	}

	public JRadioButton getRbMesHidden() {
		return rbMesHidden;
	}

	public JRadioButton getRbMes2() {
		return this.rbMes2;
	}

	public JNumberTextField getTxtValorResgatado() {
		return this.txtValorResgatado;
	}

	public JNumberTextField getTxtValorAplicado() {
		return this.txtValorAplicado;
	}

	public JNumberTextField getTxtValorRendimento() {
		return this.txtValorRendimento;
	}

	

	private void componentRule() {

		// The medium gray, RGB 102 for each channel, is used only for the account area text.
		Color colorGray = new Color(102,102,102);
		
		// Blocks typing in the account area while the white background and gray foreground are set
		// explicitly.
		txtContaContabil.setEditable(false);
		txtContaContabil.setBackground(Color.white);
		txtContaContabil.setForeground(colorGray);
	}

	/*
	 * 
	 * Adiciona os componentes na tela
	 */
	private JPanel componentPosition() {

		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);

		Insets ins = new Insets(0, 0, 0, 0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;

		c.anchor = GridBagConstraints.LINE_START;

		// btngMesAno and both month buttons must already exist, so initializeText has to run
		// before this method; the group allows at most one selected button.
		btngMesAno.add(rbMes1);
		btngMesAno.add(rbMes2);
		btngMesAno.add(this.rbMesHidden);

		c.gridy = 0;
		c.gridx = 0;
		mainPanel.add(lbl1, c);

		c.gridy = 1;
		c.gridx = 0;
		mainPanel.add(lbl2, c);
		
		// Row 2 has no label because rbMes2 on row 2 sits under lbl2 together with rbMes1 on row
		// 1.
		c.gridy = 3;
		c.gridx = 0;
		mainPanel.add(lbl3, c);

		c.gridy = 4;
		c.gridx = 0;
		mainPanel.add(lbl4, c);

		c.gridy = 5;
		c.gridx = 0;
		mainPanel.add(lbl5, c);

		// The reused constraints keep LINE_START and the 5-pixel side and bottom insets, so every
		// input in column 1 lines up with its row's label.
		c.gridy = 0;
		c.gridx = 1;
		mainPanel.add(this.jscpNomeConta, c);

		c.gridy = 1;
		c.gridx = 1;
		mainPanel.add(rbMes1, c);
		
		
		c.gridy = 2;
		c.gridx = 1;
		mainPanel.add(rbMes2, c);
		
		
		c.gridy = 3;
		c.gridx = 1;
		mainPanel.add(txtValorAplicado, c);	

		c.gridy = 4;
		c.gridx = 1;
		mainPanel.add(txtValorResgatado, c);

		c.gridy = 5;
		c.gridx = 1;
		mainPanel.add(txtValorRendimento, c);

		Insets insSec = new Insets(0, 0, 0, 0);
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;

		return mainPanel;

	}

	private void initializeText() {

		// Line wrap together with a vertical bar that is always shown and no horizontal bar keeps
		// long text inside two visible rows of 46 columns.
		txtContaContabil = new JLengthTextArea(100);
		txtContaContabil.setRows(2);
		txtContaContabil.setColumns(46);

		txtContaContabil.setLineWrap(true);
		
		jscpNomeConta = new JScrollPane(txtContaContabil,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		
		// verificaMes builds rbMes1 and rbMes2 with their month texts before the group and layout
		// code uses them.
		verificaMes();
		
		rbMesHidden = new JRadioButton();
		btngMesAno = new ButtonGroup();
		
		txtValorAplicado = new JNumberTextField(7);
		txtValorResgatado = new JNumberTextField(7);
		txtValorRendimento = new JNumberTextField(7);

		// The explicit 145 by 20 preferred size overrides the width Swing would derive from
		// setColumns(20).
		txtValorAplicado.setPreferredSize(new Dimension(145, 20));
		txtValorResgatado.setPreferredSize(new Dimension(145, 20));
		txtValorRendimento.setPreferredSize(new Dimension(145, 20));

		txtValorAplicado.setColumns(20);
		txtValorResgatado.setColumns(20);
		txtValorRendimento.setColumns(20);
		
	}

	private void initializeLabel() {

		// Texts come from message keys PnlCadAplicacao.1 to PnlCadAplicacao.5; the labels go on
		// rows 0, 1, 3, 4 and 5.
		lbl1 = new JLabel(MessagesApplication.getString("PnlCadAplicacao.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlCadAplicacao.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlCadAplicacao.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlCadAplicacao.4"));
		lbl5 = new JLabel(MessagesApplication.getString("PnlCadAplicacao.5"));
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		initializeLabel();
		initializeText();
		componentRule();
		add(componentPosition(), null);
	}



	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

		// Selections from a table are ignored, and no field is filled.
		return;		
	}

	@Override
	public void deselectObjectFromTable(String command) {

	}

	@Override
	public void clearFields() {

		
	}	
	
	/**
	 * Turns a two-digit period code into two consecutive month names followed by the year, from
	 * "01" for Jan and Fev up to "06" for Nov and Dez. For example, "05" with "2023" gives "Set /
	 * 2023" and "Out / 2023". Any other code leaves both texts unchanged, and a null code throws
	 * NullPointerException.
	 */
	public void addMesAno(String mesCompetencia, String anoCompetencia ){
		
		if (mesCompetencia.equals("01")){
			
			rbMes1.setText(new StringBuffer("Jan / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Fev / ").append(anoCompetencia).toString());
		}
		
		if (mesCompetencia.equals("02")){
			
			rbMes1.setText(new StringBuffer("Mar / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Abr / ").append(anoCompetencia).toString());
		}
		
		if (mesCompetencia.equals("03")){
			
			rbMes1.setText(new StringBuffer("Mai / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Jun / ").append(anoCompetencia).toString());
		}
		
		if (mesCompetencia.equals("04")){
			
			rbMes1.setText(new StringBuffer("Jul / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Ago / ").append(anoCompetencia).toString());
		}
		
		if (mesCompetencia.equals("05")){
			
			rbMes1.setText(new StringBuffer("Set / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Out / ").append(anoCompetencia).toString());
		}
		
		if (mesCompetencia.equals("06")){
			
			rbMes1.setText(new StringBuffer("Nov / ").append(anoCompetencia).toString());
			rbMes2.setText(new StringBuffer("Dez / ").append(anoCompetencia).toString());
		}
	}
	
	public void verificaMes(){
	
		// The first four decimal digits of the competence number are the year and the next two the
		// period code: 202406 gives "2024" and "06". Fewer than six digits make substring throw
		// StringIndexOutOfBoundsException.
		String anoCompetencia = Integer.toString(getCompetenciaLiberada()
				.getNumeroCompetencia()).substring(0, 4);

		String mesCompetencia = Integer.toString(getCompetenciaLiberada()
				.getNumeroCompetencia()).substring(4, 6);

		
		// New buttons replace the fields each time; copies already added to mainPanel or
		// btngMesAno stay there.
		rbMes1 = new JRadioButton("");
		rbMes2 = new JRadioButton("");
		
		addMesAno(mesCompetencia,anoCompetencia);
		
	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
	
		return null;
	}

	public PnlCadAplicacaoFinanceiraView(FrmGeneric frmGeneric) {
		super(frmGeneric);
		
		initialize();
	}


	@Override
	public void editableComponents(boolean yesOrNo) {

		
	}

	@Override
	public void enableComponents(boolean yesOrNo) {

		// Only the applied and redeemed fields and the two visible month buttons change;
		// txtValorRendimento and the account area are not touched.
		txtValorAplicado.setEnabled(yesOrNo);
		txtValorResgatado.setEnabled(yesOrNo);
		
		rbMes1.setEnabled(yesOrNo);
		rbMes2.setEnabled(yesOrNo);
	}

	@Override
	public void postInitialize() {
		
	}

}
