/*
 * Builds a form panel with six labels beside four text fields, a date chooser and a numeric field,
 * wraps it in a scroll pane and adds that pane to the inherited panel. The constructor runs
 * initialize, which creates the labels, then the text fields, then the date chooser, then disables
 * the four top text fields, and last builds the grid through getPnlScrollPane. Subclasses reach
 * every component through the public getters to fill or read values. The five table and state
 * callbacks at the end have empty bodies here.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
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
import javax.swing.JTextField;

public abstract class PnlCadNaoProcesParaProcesView extends AbstractPanelSave {
	
	private long competenciaAtual = 0;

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

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public PnlDateChooser getPnlDataTransfer() {
		return pnlDataTransfer;
	}

	public JTextField getTxtOrgaoUnidade() {
		return txtOrgaoUnidade;
	}

	public JTextField getTxtAnoEmpenho() {
		return txtAnoEmpenho;
	}

	public JTextField getTxtEmpenho() {
		return txtEmpenho;
	}

	public JTextField getTxtSubEmpenho() {
		return txtSubEmpenho;
	}

	public JNumberTextField getTxtValorTransfer() {
		return txtValorTransfer;
	}

	/**
	 * Each component stays null until initialize creates it in the constructor; mainPanel is
	 * created later than the others, inside componentPosition.
	 */
	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	private JScrollPane pnlScrollPane = null;
	private PnlDateChooser pnlDataTransfer = null;

	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	private JLabel lbl6 = null;

	private JTextField txtOrgaoUnidade = null;
	private JTextField txtAnoEmpenho = null;
	private JTextField txtEmpenho = null;
	private JTextField txtSubEmpenho = null;
	private JNumberTextField txtValorTransfer = null;

	/**
	 * Hands the owning frame to the superclass first, then builds and attaches the whole form, so
	 * a finished instance already holds every component.
	 */
	public PnlCadNaoProcesParaProcesView(FrmGeneric FrmGeneric) {
		super(FrmGeneric);
		initialize();
	}

	/**
	 * Disabled Swing text fields cannot be edited, so only the date chooser and the value field
	 * stay open to input. This must run after initializeText, or these calls would hit null
	 * fields.
	 */
	private void componentRule() {
		txtOrgaoUnidade.setEnabled(false);
		txtAnoEmpenho.setEnabled(false);
		txtEmpenho.setEnabled(false);
		txtSubEmpenho.setEnabled(false);
	}

	/**
	 * Puts each label in column 0 and its matching input in column 1 of rows 0 to 5, for example
	 * lbl5 at row 4 beside the date chooser. One constraints object is reused because
	 * GridBagLayout clones the constraints on each add, so changing gridx and gridy afterwards
	 * does not move components already added.
	 */
	private JPanel componentPosition() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);

		GridBagConstraints c = new GridBagConstraints();
		// Every cell gets a 5-pixel margin on each side, and components smaller than their cell
		// sit at its left edge.
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;

		c.gridy = 0;
		c.gridx = 0;
		mainPanel.add(lbl1, c);
		c.gridy = 1;
		c.gridx = 0;
		mainPanel.add(lbl2, c);
		c.gridy = 2;
		c.gridx = 0;
		mainPanel.add(lbl3, c);
		c.gridy = 3;
		c.gridx = 0;
		mainPanel.add(lbl4, c);
		c.gridy = 4;
		c.gridx = 0;
		mainPanel.add(lbl5, c);
		c.gridy = 5;
		c.gridx = 0;
		mainPanel.add(lbl6, c);

		c.gridy = 0;
		c.gridx = 1;
		mainPanel.add(txtOrgaoUnidade, c);
		c.gridy = 1;
		c.gridx = 1;
		mainPanel.add(txtAnoEmpenho, c);
		c.gridy = 2;
		c.gridx = 1;
		mainPanel.add(txtEmpenho, c);
		c.gridy = 3;
		c.gridx = 1;
		mainPanel.add(txtSubEmpenho, c);
		c.gridy = 4;
		c.gridx = 1;
		mainPanel.add(pnlDataTransfer, c);
		c.gridy = 5;
		c.gridx = 1;
		mainPanel.add(txtValorTransfer, c);

		return mainPanel;
	}

	/**
	 * The insets end up as 0 top, 0 left, 0 bottom and 5 right; of the four assignments only right
	 * changes a value, from 0 to 5. These constraints are handed to the date chooser.
	 */
	private void initializeOther() {
		Insets ins = new Insets(0, 0, 0, 0);
		ins.left = 0;
		ins.bottom = 0;
		ins.right = 5;
		ins.top = 0;

		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;

		pnlDataTransfer = new PnlDateChooser(c);
	}

	/**
	 * The four identifying fields get 110 by 20 pixels and the value field is wider at 155. All
	 * must exist before componentRule disables them and before componentPosition adds them.
	 */
	private void initializeText() {
		txtOrgaoUnidade = new JTextField();
		txtOrgaoUnidade.setPreferredSize(new Dimension(110, 20));

		txtAnoEmpenho = new JTextField();
		txtAnoEmpenho.setPreferredSize(new Dimension(110, 20));

		txtEmpenho = new JTextField();
		txtEmpenho.setPreferredSize(new Dimension(110, 20));

		txtSubEmpenho = new JTextField();
		txtSubEmpenho.setPreferredSize(new Dimension(110, 20));

		txtValorTransfer = new JNumberTextField(4);
		txtValorTransfer.setPreferredSize(new Dimension(155, 20));
	}

	/**
	 * Label texts come from MessagesApplication keys ending 1.1 to 1.6, one per grid row, in the
	 * same order as the inputs beside them.
	 */
	private void initializeLabel() {
		lbl1 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.1"));
		lbl2 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.2"));
		lbl3 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.3"));
		lbl4 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.4"));
		lbl5 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.5"));
		lbl6 = new JLabel(
				MessagesApplication
						.getString("PnlMovimentacaoRestosCadastro.label.1.6"));
	}

	/**
	 * The order is required: labels and fields must exist before componentRule touches them and
	 * before getPnlScrollPane lays them out. Only the scroll pane, not mainPanel, is added to this
	 * panel.
	 */
	private void initialize() {

		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		this.add(getPnlScrollPane(), null);
	}

	/**
	 * Creates the pane on the first call only, so componentPosition, and the new mainPanel it
	 * builds, runs once; later calls return the same pane. Scroll bars appear only when the form
	 * is larger than the visible area.
	 */
	private JScrollPane getPnlScrollPane() {
		if (pnlScrollPane == null)
			pnlScrollPane = new JScrollPane(componentPosition(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return pnlScrollPane;
	}

	/**
	 * These callbacks do nothing, so table selection, editability and enable requests leave this
	 * form unchanged.
	 */
	public void deselectObjectFromTable(String command) {
	}

	public void editableComponents(boolean editable) {
	}

	public void enableComponents(boolean enable) {
	}

	public void postInitialize() {
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
	}
}
