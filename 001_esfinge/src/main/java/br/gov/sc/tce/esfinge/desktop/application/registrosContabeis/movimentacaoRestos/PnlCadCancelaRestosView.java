/*
 * Builds a scrollable Swing form for cancelling a "restos" record, made of eight message-driven
 * labels in column 0 beside their inputs in column 1. The constructor calls initialize, which
 * first creates the labels, text fields and date chooser, then disables the four identifying
 * fields, and only then lays them out. getters expose every component so subclasses can fill and
 * read the form. The table-selection and enable/edit hooks required by AbstractPanelSave are left
 * empty here.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public abstract class PnlCadCancelaRestosView extends AbstractPanelSave {

	/**
	 * Starts at 0 and is only read through getCompetenciaAtual in this class.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	private JScrollPane pnlScrollPane = null;
	private PnlDateChooser pnlDataCancel = null;
	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	private JLabel lbl6 = null;
	private JLabel lbl7 = null;
	private JLabel lbl8 = null;
	private JTextField txtOrgaoUnidade = null;
	private JTextField txtAnoEmpenho = null;
	private JTextField txtNumeroEmpenho = null;
	private JTextField txtNumerosubempenho = null;
	private JNumberTextField txtVlrCancelProc = null;
	private JNumberTextField txtVlrCancelNProc = null;
	
	private JTextArea txaMotivoCancel = null;
	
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

	public JLabel getLbl5() {
		return lbl5;
	}

	public JLabel getLbl6() {
		return lbl6;
	}

	public JLabel getLbl7() {
		return lbl7;
	}

	public JLabel getLbl8() {
		return lbl8;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public PnlDateChooser getPnlDataCancel() {
		return pnlDataCancel;
	}

	public JTextField getTxtOrgaoUnidade() {
		return txtOrgaoUnidade;
	}

	public JTextField getTxtAnoEmpenho() {
		return txtAnoEmpenho;
	}

	public JTextField getTxtNumeroEmpenho() {
		return txtNumeroEmpenho;
	}

	public JTextField getTxtNumeroSubempenho() {
		return txtNumerosubempenho;
	}

	public JTextArea getTxaMotivoCancel() {
		return txaMotivoCancel;
	}

	public JNumberTextField getTxtVlrCancelNProc() {
		return txtVlrCancelNProc;
	}

	public JNumberTextField getTxtVlrCancelProc() {
		return txtVlrCancelProc;
	}

	/**
	 * Locks the organ/unit, year, commitment and sub-commitment fields so they show data but can't
	 * be typed into. It dereferences those fields, so it must run after initializeText.
	 */
	private void componentRule(){
		txtOrgaoUnidade.setEnabled(false);
		txtAnoEmpenho.setEnabled(false);
		txtNumeroEmpenho.setEnabled(false);
		txtNumerosubempenho.setEnabled(false);
	}
	
	/**
	 * Places each component by explicit gridx/gridy on one reused GridBagConstraints;
	 * GridBagLayout copies the constraints on each add, so changing c afterwards doesn't move
	 * components already added. Row 4 holds the date chooser and row 7 the scrolled reason area,
	 * while rows 5 and 6 hold the two value fields. The result is stored in mainPanel as well as
	 * returned.
	 */
	private JPanel componentPosition(){
		GridBagLayout gridBagLayout = new GridBagLayout();
		
		mainPanel = new JPanel(gridBagLayout);
		
		// Gives 5 pixels of space on the left, right and bottom and none on top, so stacked rows
		// are separated only by the bottom gap.
		Insets ins = new Insets(0,0,0,0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;

		ins.top = 0;
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		c.anchor = GridBagConstraints.WEST;
		
		c.gridy = 0;
		c.gridx = 0;
		mainPanel.add(lbl1,c);
		
		c.gridy = 1;
		c.gridx = 0;
		mainPanel.add(lbl2, c);
		
		c.gridy = 2;
		c.gridx = 0;
		mainPanel.add(lbl3,c);
		
		c.gridy = 3;
		c.gridx = 0;
		mainPanel.add(lbl4,c);
		
		c.gridy = 4;
		c.gridx = 0;
		mainPanel.add(lbl5,c);
		
		c.gridy = 5;
		c.gridx = 0;
		mainPanel.add(lbl6,c);
		
		c.gridy = 6;
		c.gridx = 0;
		mainPanel.add(lbl7,c);
		
		c.gridy = 7;
		c.gridx = 0;
		mainPanel.add(lbl8,c);
		
		c.gridy = 0;
		c.gridx = 1;
		mainPanel.add(txtOrgaoUnidade,c);
		
		c.gridy = 1;
		c.gridx = 1;
		mainPanel.add(txtAnoEmpenho,c);
		
		c.gridy = 2;
		c.gridx = 1;
		mainPanel.add(txtNumeroEmpenho,c);
		
		c.gridy = 3;
		c.gridx = 1;
		mainPanel.add(txtNumerosubempenho,c);
		
		c.gridy = 5;
		c.gridx = 1;
		mainPanel.add(txtVlrCancelProc,c);
		
		c.gridy = 6;
		c.gridx = 1;
		mainPanel.add(txtVlrCancelNProc,c);
		
		c.gridy = 7;
		c.gridx = 1;
		// The reason area always shows a vertical scrollbar and never a horizontal one. Together
		// with setLineWrap(true), long text wraps inside the 46 columns instead of widening the
		// form.
		JScrollPane jscpMotivoCancel = new JScrollPane(this.txaMotivoCancel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		mainPanel.add(jscpMotivoCancel,c);
		txaMotivoCancel.setLineWrap(true);
		
		c.gridy = 4;
		c.gridx = 1;
		mainPanel.add(pnlDataCancel,c);
		
		return mainPanel;
	}
	
	/**
	 * Builds the date chooser with its own constraints, which have only a 5-pixel right inset,
	 * unlike the 5/0/5/5 insets used for the main grid.
	 */
	private void initializeOther(){
		Insets ins = new Insets(0,0,0,0);
		ins.left = 0;
		ins.bottom = 0;
		ins.right = 5;

		ins.top = 0;
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		
		pnlDataCancel = new PnlDateChooser(c);
	}
	
	private void initializeText(){
		txtOrgaoUnidade = new JTextField();
		txtOrgaoUnidade.setPreferredSize(new Dimension(110,20));
		txtOrgaoUnidade.setEnabled(false);
		
		txtAnoEmpenho = new JTextField();
		txtAnoEmpenho.setPreferredSize(new Dimension(110,20));
		txtAnoEmpenho.setEnabled(false);
		
		txtNumeroEmpenho = new JTextField();
		txtNumeroEmpenho.setPreferredSize(new Dimension(110,20));
		txtNumeroEmpenho.setEnabled(false);
		
		txtNumerosubempenho = new JTextField();
		txtNumerosubempenho.setPreferredSize(new Dimension(110,20));
		txtNumerosubempenho.setEnabled(false);
		
		// Four visible rows by 46 columns set the preferred size of the scrolled reason area.
		txaMotivoCancel = new JLengthTextArea(255);
		txaMotivoCancel.setRows(4);
		txaMotivoCancel.setColumns(46);
		
		txtVlrCancelProc = new JNumberTextField(4);
		txtVlrCancelProc.setPreferredSize(new Dimension(155,20));
		
		txtVlrCancelNProc = new JNumberTextField(4);
		txtVlrCancelNProc.setPreferredSize(new Dimension(155,20));
	}
	
	/**
	 * Label texts come from MessagesApplication keys ending 2.1 to 2.8, in the same order as rows
	 * 0 to 7 of the grid.
	 */
	private void initializeLabel(){
		lbl1 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.4"));
		lbl5 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.5"));
		lbl6 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.6"));
		lbl7 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.7"));
		lbl8 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.2.8"));
	}
	
	/**
	 * The order matters: componentPosition, reached through getPnlScrollPane, adds the fields, so
	 * they must already exist, and componentRule needs them too.
	 */
	private void initialize() {
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		
		this.add(getPnlScrollPane(), null);
	}

	/**
	 * Built lazily so the layout runs once; later calls return the same scroll pane and do not
	 * rebuild mainPanel.
	 */
	private JScrollPane getPnlScrollPane() {
		if(pnlScrollPane == null) {
			pnlScrollPane = new JScrollPane(this.componentPosition(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
										  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		
		return pnlScrollPane;
	}
	
	
	public PnlCadCancelaRestosView(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}
	
	/**
	 * These framework callbacks do nothing in this view; a concrete subclass can override them.
	 */
	public void postInitialize(){}

	public void editableComponents(boolean editable) {}

	public void enableComponents(boolean enable) {}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {}

	public void deselectObjectFromTable(String command) {}
	
}
