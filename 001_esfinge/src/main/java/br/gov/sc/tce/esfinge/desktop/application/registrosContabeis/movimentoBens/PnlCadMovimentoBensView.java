/*
 * Builds a display-style form for one goods movement: an account text area, a movement-type field
 * with a list-selection button, two radio buttons for the period's boundaries and a numeric value
 * field. The constructor runs initialize, which creates the labels and fields, styles them, lays
 * them out on a GridBagLayout and finally stores the released period number. The radio buttons and
 * their panel are created lazily by getJrdoTipo and getPnlRadio, which componentPosition triggers,
 * so both exist once construction ends. formataCompetencia and formataMesAno turn numeric dates
 * into "month abbreviation/year" labels, which the radio buttons display.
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

public class PnlCadMovimentoBensView extends PnlInner {

	/**
	 * Number of the released period, read from the inherited getCompetenciaLiberada at the end of
	 * initialize; it is 0 until then.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	private JPanel pnlTpMovimento = null;
	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JTextArea txaContaContabil = null;
	private JTextField txtTpMovimento = null;
	private JNumberTextField txtValorMovimento = null;
	private JButtonListSelection btnListTpMovimento = null;
	private JRadioButton[] jrdoTipo = null;
	private ButtonGroup buttonGroup = null;
	private JPanel jpnlRadio = null;
	private String mesAno = null;
	
	@Override
	public void clearFields() {
	}

	@Override
	public void editableComponents(boolean edit) {
	}

	/**
	 * Enables or disables the type-list button and the value field together, but both radio
	 * buttons are set disabled whatever the argument, so this method never lets the user pick the
	 * period.
	 */
	@Override
	public void enableComponents(boolean enable) {
		getBtnListTpMovimento().setEnabled(enable);		
		getTxtValorMovimento().setEnabled(enable);
		getJrdoTipo()[0].setEnabled(false);
		getJrdoTipo()[1].setEnabled(false);
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}
	
	@Override
	public void postInitialize() {
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String objectName) {
		
	}

	@Override
	public void deselectObjectFromTable(String objectName) {
		
	}
	
	public PnlCadMovimentoBensView(FrmGeneric parentWindow) {
		super(parentWindow);
		initialize();
	}	
	
	private void initializeLabel() {
		lbl1 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlMovimentoBensCadastro.label.4"));
	}
	
	private void initializeText() {
		// TEXTAREA
		txaContaContabil = new JTextArea();
		// The JLengthTextArea built with 100 replaces the plain JTextArea created just above; two
		// rows of 45 columns with line wrap make the account text wrap inside a pane that has no
		// horizontal scroll bar.
		txaContaContabil = new JLengthTextArea(100);
		txaContaContabil.setRows(2);
		txaContaContabil.setColumns(45);
		txaContaContabil.setLineWrap(true);
		// TEXTFIELD
		txtTpMovimento = new JTextField();
		txtTpMovimento.setPreferredSize(new Dimension(310, 20));
		txtValorMovimento = new JNumberTextField(4);
		txtValorMovimento.setPreferredSize(new Dimension(145, 20));
	}
	
	private void initializeOther() {
		// The list button is bound to the "LIST_TIPO_MOVIMENTO_BENS" action through the inherited
		// getListRequiredActionListener, which receives the pair {200, 800} as given;
		// pnlTpMovimento is only created here and is filled in componentPosition.
		pnlTpMovimento = new JPanel(new GridBagLayout());
		// BUTTON
		btnListTpMovimento = new JButtonListSelection(this
				.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_BENS",
						new int[] { 200, 800 }),"PnlMovimentoBensCadastro.list.1.0","LIST_TIPO_MOVIMENTO_BENS");	
		
	}
	
	/**
	 * Must run after initializeText, since it styles txaContaContabil and txtTpMovimento and would
	 * throw NullPointerException on unset fields. Both become non-editable with a white background
	 * and gray (102,102,102) text, so they read as display-only values.
	 */
	private void componentRule() {				
		Color colorGray = new Color(102, 102, 102);
		// TEXTAREA
		txaContaContabil.setEditable(false);
		txaContaContabil.setBackground(Color.white);
		txaContaContabil.setForeground(colorGray);
		// TEXTFIELD
		txtTpMovimento.setEditable(false);
		txtTpMovimento.setBackground(Color.white);
		txtTpMovimento.setForeground(colorGray);
	}
	
	/**
	 * Lays out two columns, labels in column 0 and inputs in column 1: row 0 lbl1 with the
	 * scrolled account area, row 1 lbl3 with the type field and button, row 2 lbl2 with the radio
	 * panel, row 3 lbl4 with the value field. The single constraints object c is mutated and
	 * reused, so every add must set gridx and gridy first.
	 */
	private JPanel componentPosition() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);
		// Layout principal
		Insets ins = new Insets(0, 0, 0, 0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		c.anchor = GridBagConstraints.LINE_START;
		// Labels
		c.gridy = 0;
		c.gridx = 0;
		mainPanel.add(lbl1, c);
		
		c.gridy = 2;
		c.gridx = 0;
		mainPanel.add(lbl2, c);
		
		c.gridy = 1;
		c.gridx = 0;
		mainPanel.add(lbl3, c);

		c.gridy = 3;
		c.gridx = 0;
		mainPanel.add(lbl4, c);
		// Conta contabil (TextArea)
		c.gridy = 0;
		c.gridx = 1;
		JScrollPane jscpContaContabil = new JScrollPane(txaContaContabil,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		mainPanel.add(jscpContaContabil, c);
		// Competencia (RadioButtons)
		c.gridy = 2;
		c.gridx = 1;
		mainPanel.add(getPnlRadio(), c);
		// Valor do movimento (TextField)
		c.gridy = 3;
		c.gridx = 1;
		mainPanel.add(txtValorMovimento, c);
		// Tipo de movimento: campo + botao de lista
		Insets insSec = new Insets(0, 0, 0, 0);
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;
		// cSec keeps the default RELATIVE grid position, so the type field and its button land one
		// after the other in the same row of pnlTpMovimento, each with 5 pixels on its right.
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;		
		// Containers
		c.gridy = 1;
		c.gridx = 1;	
		pnlTpMovimento.add(txtTpMovimento, cSec);
		pnlTpMovimento.add(btnListTpMovimento, cSec);
		mainPanel.add(pnlTpMovimento, c);	
		return mainPanel;
	}
	
	/**
	 * The steps must stay in this order: components are created before componentRule styles them
	 * and before componentPosition adds them. The BorderLayout set second replaces the FlowLayout,
	 * so the form fills the center.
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

	public JButtonListSelection getBtnListTpMovimento() {
		return btnListTpMovimento;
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
	 * Creates the two radio buttons on the first call and returns the same array afterwards: index
	 * 0 shows the start and index 1 the end of the released period, as given by
	 * Util.getInicioCompetencia and Util.getFimCompetencia and formatted by formataCompetencia.
	 */
	public JRadioButton[] getJrdoTipo() {				

		if (jrdoTipo == null) {
			jrdoTipo = new JRadioButton[2];
			

			jrdoTipo[0] = new JRadioButton(this.formataCompetencia(Util
			.getInicioCompetencia(this.getCompetenciaLiberada()					
							.getNumeroCompetencia())));
			jrdoTipo[1] = new JRadioButton(this.formataCompetencia(Util
							.getFimCompetencia(this.getCompetenciaLiberada()
							.getNumeroCompetencia())));
			
		}
		return jrdoTipo;
	
	}
	
	/**
	 * Reads the decimal digits of data as the year in positions 0-3 and the month in positions
	 * 4-5; for example, 20230315 yields "03", which maps to "Mar", and the year "2023", giving
	 * "Mar/2023". Fewer than six digits make substring throw StringIndexOutOfBoundsException.
	 */
	public String formataCompetencia(long data) {
		String strMes = null;
		String strData = String.valueOf(data);

		if (strData.substring(4, 6).trim().equals("01")) {
			strMes = "Jan";
		} else if (strData.substring(4, 6).trim().equals("02")) {
			strMes = "Fev";
		} else if (strData.substring(4, 6).trim().equals("03")) {
			strMes = "Mar";
		} else if (strData.substring(4, 6).trim().equals("04")) {
			strMes = "Abr";
		} else if (strData.substring(4, 6).trim().equals("05")) {
			strMes = "Mai";
		} else if (strData.substring(4, 6).trim().equals("06")) {
			strMes = "Jun";
		} else if (strData.substring(4, 6).trim().equals("07")) {
			strMes = "Jul";
		} else if (strData.substring(4, 6).trim().equals("08")) {
			strMes = "Ago";
		} else if (strData.substring(4, 6).trim().equals("09")) {
			strMes = "Set";
		} else if (strData.substring(4, 6).trim().equals("10")) {
			strMes = "Out";
		} else if (strData.substring(4, 6).trim().equals("11")) {
			strMes = "Nov";
		} else if (strData.substring(4, 6).trim().equals("12")) {
			strMes = "Dez";
		}

		return new StringBuffer(String.valueOf(strMes)).append("/").append(strData.substring(0, 4)).toString();
	}

	
	/**
	 * Pads a five-digit value with one leading zero, appends "01" as the day and formats the
	 * result; for example, 202303 becomes 20230301 and then "Mar/2023".
	 */
	public String formataMesAno(int mesAno) {
		String strData = String.valueOf(mesAno);

		if (strData.length() == 5) {
			strData = new StringBuffer("0").append(strData).toString();			
		}
		strData = new StringBuffer(String.valueOf(strData)).append("01").toString();		
		return formataCompetencia(Long.parseLong(strData));
	}
	
	/**
	 * Built once: the ButtonGroup makes the two radio buttons mutually exclusive, and
	 * buildConstraints places them in columns 0 and 1 of row 0, each with weightx 1 and 5-pixel
	 * insets. getJrdoTipo creates the buttons when needed and never returns null, so the check
	 * always passes.
	 */
	public JPanel getPnlRadio() {		
		if (jpnlRadio == null) {
			jpnlRadio = new JPanel(new GridBagLayout());
			buttonGroup = new ButtonGroup();
			GridBagConstraints constraints = new GridBagConstraints();			
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.NONE;
			int i = 0;

			if (this.getJrdoTipo() != null) {
				constraints.anchor = GridBagConstraints.WEST;
				buttonGroup.add(getJrdoTipo()[i]);
				this.buildConstraints(constraints, 0, 0, 1, 1, 1, 0);
				constraints.insets = new Insets(5, 5, 5, 5);
				jpnlRadio.add(getJrdoTipo()[i], constraints);
				constraints.anchor = GridBagConstraints.WEST;				
				buttonGroup.add(this.getJrdoTipo()[i + 1]);
				constraints.insets = new Insets(5, 5, 5, 5);
				this.buildConstraints(constraints, 1, 0, 1, 1, 1, 0);				
				jpnlRadio.add(getJrdoTipo()[i + 1], constraints);
			}
		}
		return jpnlRadio;
	}

	/**
	 * Writes grid position, span and weights onto gbc in place; the int weights are widened to
	 * double.
	 */
	void buildConstraints(GridBagConstraints gbc,int gx, int gy, int gw, int gh,int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Non-null after construction, because initialize reaches getPnlRadio through
	 * componentPosition.
	 */
	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}
	
	
}
