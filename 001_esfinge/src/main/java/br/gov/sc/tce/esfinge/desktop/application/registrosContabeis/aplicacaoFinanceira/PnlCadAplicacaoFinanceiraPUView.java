/*
 * Builds a Swing entry form for a financial application on top of the current-accounts base panel.
 * It holds a read-only account text area, two month radio buttons and three numeric value fields,
 * laid out in two GridBagLayout columns. The constructor runs initialize, which creates the
 * labels, then the text components, then applies the read-only styling, and finally lays out
 * mainPanel and adds it to this panel; each step needs the components built by the one before it.
 * The month buttons are labelled from the released competence number. The inherited
 * setPnlContasCorrentes receives mainPanel with constraints for the row below the value fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCadBaseContasCorrentesPUView;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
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

public class PnlCadAplicacaoFinanceiraPUView extends PnlCadBaseContasCorrentesPUView {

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
	 * Third member of btngMesAno that is never added to mainPanel, so it is grouped with the month
	 * buttons but not displayed.
	 */
	private JRadioButton rbMesHidden = null;
	private ButtonGroup btngMesAno = null;
	private JPanel pnlCntBancaria = null;
	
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

	

	@Override
	protected void componentRule() {

		// The superclass rule runs first. The account area is then made read-only, with a white
		// background and the inherited colorGray text.
		super.componentRule();
		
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

		// panel com as contas correntes
		
		Insets ins = new Insets(0, 0, 0, 0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = ins;

		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		// rbMes1 and rbMes2 come from verificaMes and btngMesAno from initializeText, so
		// initializeText must run before this method. The group lets at most one of the three
		// buttons be selected.
		btngMesAno.add(rbMes1);
		btngMesAno.add(rbMes2);
		btngMesAno.add(this.rbMesHidden);

		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		mainPanel.add(lbl1, gridBagConstraints);

		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridx = 0;
		mainPanel.add(lbl2, gridBagConstraints);
		
		// Row 2 has no label in column 0 because rbMes2 on row 2 shares lbl2 with rbMes1 on row 1.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridx = 0;
		mainPanel.add(lbl3, gridBagConstraints);
		
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridx = 0;
		mainPanel.add(lbl4, gridBagConstraints);

		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridx = 0;
		mainPanel.add(lbl5, gridBagConstraints);
		
		// Column 1 holds the inputs, each level with the label on the same row. The same
		// constraints object is reused, so LINE_START and the 5-pixel left, right and bottom
		// insets apply to every cell.
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 1;
		mainPanel.add(this.jscpNomeConta, gridBagConstraints);

		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridx = 1;
		mainPanel.add(rbMes1, gridBagConstraints);
		
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridx = 1;
		mainPanel.add(rbMes2, gridBagConstraints);
		
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridx = 1;
		mainPanel.add(txtValorAplicado, gridBagConstraints);
		
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridx = 1;
		mainPanel.add(txtValorResgatado, gridBagConstraints);

		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridx = 1;
		mainPanel.add(txtValorRendimento, gridBagConstraints);

		// gridwidth is changed only here, after all other cells are added; set earlier, the reused
		// constraints would make those cells span five columns too.
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridwidth = 5;
		// The inherited method gets mainPanel and constraints for row 6, column 1, five columns
		// wide, below the value fields.
		super.setPnlContasCorrentes(mainPanel, gridBagConstraints);

				
		Insets insSec = new Insets(0, 0, 0, 0);
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;

		return mainPanel;

	}

	@Override
	protected void initializeText() {

		super.initializeText();
		
		// With line wrap on and a scroll pane that has a permanent vertical bar and no horizontal
		// bar, long text grows downward inside two visible rows of 46 columns.
		txtContaContabil = new JLengthTextArea(100);
		txtContaContabil.setRows(2);
		txtContaContabil.setColumns(46);
		txtContaContabil.setLineWrap(true);
		jscpNomeConta = new JScrollPane(txtContaContabil,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
	
		// Creates rbMes1 and rbMes2 with their month texts, so they exist before componentPosition
		// adds them to btngMesAno and mainPanel.
		verificaMes();
		
		rbMesHidden = new JRadioButton();
		btngMesAno = new ButtonGroup();
		
		txtValorAplicado = new JNumberTextField(7);
		txtValorResgatado = new JNumberTextField(7);
		txtValorRendimento = new JNumberTextField(7);

		// An explicit preferred size takes precedence over the width Swing would compute from
		// setColumns(20), so each field asks for 145 by 20 pixels.
		txtValorAplicado.setPreferredSize(new Dimension(145, 20));
		txtValorResgatado.setPreferredSize(new Dimension(145, 20));
		txtValorRendimento.setPreferredSize(new Dimension(145, 20));

		txtValorAplicado.setColumns(20);
		txtValorResgatado.setColumns(20);
		txtValorRendimento.setColumns(20);
		
	}

	@Override
	protected void initializeLabel() {

		super.initializeLabel();
		// Label texts come from the message keys PnlCadAplicacao.1 to PnlCadAplicacao.5, and
		// componentPosition places them on rows 0, 1, 3, 4 and 5.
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

		// Table selections are ignored, and the fields are not filled from the selected object.
		return;		
	}

	@Override
	public void deselectObjectFromTable(String command) {

	}

	@Override
	public void clearFields() {

		
	}	
	
	/**
	 * Maps a two-digit period code to two consecutive month names followed by the year: "01" gives
	 * Jan and Fev, and so on up to "06" for Nov and Dez. For example, ("03", "2024") sets rbMes1
	 * to "Mai / 2024" and rbMes2 to "Jun / 2024". Any other code leaves both texts as they were,
	 * and a null code throws NullPointerException from equals.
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
	
		// The competence number is read as decimal digits: the first four give the year and the
		// next two the period code, so 202403 gives "2024" and "03". A number with fewer than six
		// digits makes substring throw StringIndexOutOfBoundsException.
		String anoCompetencia = Integer.toString(getCompetenciaLiberada()
				.getNumeroCompetencia()).substring(0, 4);

		String mesCompetencia = Integer.toString(getCompetenciaLiberada()
				.getNumeroCompetencia()).substring(4, 6);

		
		// Each call creates new buttons; buttons already placed in mainPanel or btngMesAno are not
		// replaced there.
		rbMes1 = new JRadioButton("");
		rbMes2 = new JRadioButton("");
		
		addMesAno(mesCompetencia,anoCompetencia);
		
	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
	
		return null;
	}

	public PnlCadAplicacaoFinanceiraPUView(FrmGeneric frmGeneric) {
		super(frmGeneric);
		
		initialize();
	}


	@Override
	public void editableComponents(boolean yesOrNo) {

		
	}
	
	@Override
	public void enableComponents(boolean yesOrNo) {

		// Only the applied and redeemed fields and the two visible month buttons are toggled;
		// txtValorRendimento, the account area and rbMesHidden keep their state.
		txtValorAplicado.setEnabled(yesOrNo);
		txtValorResgatado.setEnabled(yesOrNo);
		
		rbMes1.setEnabled(yesOrNo);
		rbMes2.setEnabled(yesOrNo);
	}

	@Override
	public void postInitialize() {
		
	}

	public JScrollPane getJscpNomeConta() {
		return jscpNomeConta;
	}

}
