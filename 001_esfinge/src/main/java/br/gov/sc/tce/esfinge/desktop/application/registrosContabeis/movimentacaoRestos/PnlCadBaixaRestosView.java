/*
 * Abstract Swing form for a restos a pagar movement. It creates labels, four read-only
 * identification fields, two date choosers, a value field, a settlement-note field and a
 * list-selection button, and lays them out in a two-column GridBagLayout inside a scroll pane. The
 * constructor runs the whole build through initialize, whose steps must keep their order because
 * later steps read components and competência data made by earlier ones. Subclasses supply the
 * payment-reversal panel through initializeEstornoPagamentoRestosPagar and may override
 * mostrarNotaLiquidacao to show or hide the settlement-note row.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.EstornoPagamentoRestosPagarTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public abstract class PnlCadBaixaRestosView extends AbstractPanelSave{
	
	/**
	 * Set by obtemCompetencia from the released competência number; it reads 0 until initialize
	 * has run.
	 */
	public long numCompetencia = 0;
    /**
     * End date of the released competência as yyyy-MM-dd text; initializeOther hands it to the
     * parent as the dataCompetencia parameter.
     */
    private String dataCompetencia = null;

	/**
	 * Tabela para Estorno de Pagamento de Restos a Pagar.
	 */
	protected JPanel pnlEstornoPagamentoRestosPagar =  null;					
	/**
	 * These reversal-table fields are left for subclasses to fill. Of them, componentPosition
	 * reads only pnlEstornoPagamentoRestosPagar, and only when isMaiorIgual2006 is true.
	 */
	protected JTextField jtxtIdEstornoPagamentoRestosPagar = null;
	
	protected JButton jbtnAbrirEstornoPagamentoRestosPagar = null;
    protected EstornoPagamentoRestosPagarTableModel estornoPagamentoRestosPagarTableModel = null;
	protected JScrollPane scrlPneTblEstornoPagamentoRestosPagar = null;
	protected JTableCompetencia jtblEstornoPagamentoRestosPagar = null;
	
	public JButtonListSelection getBtnListTpRecAntecip() {
		return btnListTpRecAntecip;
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

	public JLabel getLbl9() {
		return lbl9;
	}

	public JPanel getMainPanel() {
		return mainPanel;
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

	public PnlDateChooser getPnlDataBaixaPagam() {
		return pnlDataBaixaPagam;
	}

	public PnlDateChooser getPnlDataLimitePCont() {
		return pnlDataLimitePCont;
	}

	public JPanel getPnlTpRecAntecip() {
		return pnlTpRecAntecip;
	}

	public JTextField getTxtTpRecAntecip() {
		return txtTpRecAntecip;
	}

	public JNumberTextField getTxtVlrBaixaPagam() {
		return txtVlrBaixaPagam;
	}
	
	public JTextField getTxtNotaLiquidacao() {
		return txtNotaLiquidacao;
	}

	/**
	 * Disables the same four identification fields that initializeText already disabled, so they
	 * stay display-only whatever initializeOther did in between.
	 */
	private void componentRule(){
		txtOrgaoUnidade.setEnabled(false);
		txtAnoEmpenho.setEnabled(false);
		txtNumeroEmpenho.setEnabled(false);
		txtNumerosubempenho.setEnabled(false);
	}
	
	/**
	 * Places each label in column 0 and its component in column 1 of the same row. Without the
	 * settlement note the rows run from 0 to 7 and the reversal panel lands on row 8. With it,
	 * every row from lbl6 down shifts by one and the panel lands on row 9.
	 */
	private JPanel componentPosition() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel = new JPanel(gridBagLayout);

		// Outer-grid constraints: 5 pixels left, right and below and none above, anchored west so
		// that short fields line up on the left edge.
		Insets ins = new Insets(0,0,0,0);
		ins.left=5; ins.bottom=5; ins.right=5; ins.top=0;
		GridBagConstraints c = new GridBagConstraints();
		c.insets=ins;
		c.anchor = c.WEST;

		// Constraints for the resource-type sub-panel, keeping only a 5-pixel right gap between
		// its text field and its button.
		Insets insSec = new Insets(0,0,0,0);
		insSec.left=0; insSec.bottom=0; insSec.right=5; insSec.top=0;
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets=insSec;
		
		// Each pair sets gridy to linha for the label and then uses linha++ for the component, so
		// both share a row and the counter advances only after the component.
		int linha = 0;
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl1,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(txtOrgaoUnidade,c);
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl2,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(txtAnoEmpenho,c);
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl3,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(txtNumeroEmpenho,c);
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl4,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(txtNumerosubempenho,c);

			c.gridy=linha; c.gridx=0; mainPanel.add(lbl5,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(pnlDataBaixaPagam,c);
			
			// This row is optional. When it is added, linha grows by one more and all later rows
			// move down.
			if(mostrarNotaLiquidacao()){
				c.gridy=linha; c.gridx=0; mainPanel.add(lbl9,c);
				c.gridy=linha++; c.gridx=1; mainPanel.add(txtNotaLiquidacao,c);
			}
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl6,c);
			c.gridy=linha++; c.gridx=1;
			// The text field and its list button are packed into one sub-panel so that together
			// they fill the single column-1 cell of this row.
			pnlTpRecAntecip .add(txtTpRecAntecip,cSec);
			pnlTpRecAntecip .add(btnListTpRecAntecip,cSec);
			mainPanel.add(pnlTpRecAntecip,c); 
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl7,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(pnlDataLimitePCont,c);
			
			c.gridy=linha; c.gridx=0; mainPanel.add(lbl8,c);
			c.gridy=linha++; c.gridx=1; mainPanel.add(txtVlrBaixaPagam,c);
			
			// Spans both columns on the row after the last field; gridwidth is not reset because
			// nothing is added after it. The panel must already exist at this point, which is why
			// initialize calls the subclass hook before building the scroll pane.
			if (super.isMaiorIgual2006()) {
				c.gridy=linha;
				c.gridx=0;
				c.gridwidth=2;
				mainPanel.add(pnlEstornoPagamentoRestosPagar,c);
			}
		return mainPanel;
	}
	
	public String getDataCompetencia() {
		return dataCompetencia;
	}
	
	/**
	 * obtemCompetencia has to run first; otherwise getDataCompetencia would still return null when
	 * it is registered as the dataCompetencia parameter.
	 */
	private void initializeOther(){
		
		obtemCompetencia();
		super.addParameter("dataCompetencia", getDataCompetencia());
		
		pnlTpRecAntecip = new JPanel(new GridBagLayout());
		// The button's action comes from the parent's required-list listener under the
		// LIST_TIPO_RECURSO_ANTECIPADO key, which is also given as the button's own identifier.
		btnListTpRecAntecip = new JButtonListSelection 
		( super.getListRequiredActionListener("LIST_TIPO_RECURSO_ANTECIPADO", new int[]{200, 800}), MessagesApplication.getString("PnlMovimentacaoRestosCadastro.list.1.0"), "LIST_TIPO_RECURSO_ANTECIPADO");
		
	    Insets ins = new Insets(0,0,0,5);
	    GridBagConstraints c = new GridBagConstraints();
	    c.insets=ins;
		// Both date choosers receive the same constraints instance, which has a 5-pixel right
		// inset.
		pnlDataBaixaPagam = new PnlDateChooser(c);
		pnlDataLimitePCont = new PnlDateChooser(c);
		
	}

	/**
	 * Only the nota liquidação and value fields stay editable; the other five are disabled on
	 * creation. Each field gets a fixed preferred size so the grid columns keep a steady width.
	 */
	private void initializeText(){ 
		txtOrgaoUnidade = new JTextField(); txtOrgaoUnidade.setPreferredSize(new Dimension(110,20)); txtOrgaoUnidade.setEnabled(false);
		txtAnoEmpenho = new JTextField(); txtAnoEmpenho.setPreferredSize(new Dimension(110,20)); txtAnoEmpenho.setEnabled(false);
		txtNumeroEmpenho = new JTextField(); txtNumeroEmpenho.setPreferredSize(new Dimension(110,20)); txtNumeroEmpenho.setEnabled(false);
		txtNumerosubempenho = new JTextField(); txtNumerosubempenho.setPreferredSize(new Dimension(110,20)); txtNumerosubempenho.setEnabled(false);
		txtNotaLiquidacao = new JLengthTextField(12); txtNotaLiquidacao.setPreferredSize(new Dimension(110, 20));
		txtVlrBaixaPagam = new JNumberTextField(7); txtVlrBaixaPagam.setPreferredSize(new Dimension(155,20));
		txtTpRecAntecip = new JTextField(); txtTpRecAntecip.setPreferredSize(new Dimension(310,20)); txtTpRecAntecip.setEnabled(false);
	}//initializeText

	/**
	 * Inicializa a tabela de Estorno de Pagamento de Restos a Pagar.
	 */
	protected abstract void initializeEstornoPagamentoRestosPagar();

	private void initializeLabel(){
		lbl1 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.4"));
		lbl5 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.5"));
		lbl6 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.6"));
		lbl7 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.7"));
		lbl8 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.8"));
		lbl9 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.9"));
	}
	

	/**
	* This method initializes the entity components
	* @return void
	*/
	private void initialize(){
		// Order matters here. Labels and text fields must exist before initializeOther and
		// componentRule run, and the subclass hook must create the reversal panel before
		// getPnlScrollPane lays everything out.
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		// Runs from this class's constructor, so a subclass implementation executes before the
		// subclass's own field initializers and constructor body.
		initializeEstornoPagamentoRestosPagar();
 		add(getPnlScrollPane(),null);
	}

	/**
	 * Builds the layout only on the first call. Later calls return the same scroll pane instead of
	 * running componentPosition again, which would create a new mainPanel.
	 */
	private JScrollPane getPnlScrollPane() {
		if(pnlScrollPane == null){
			pnlScrollPane = new JScrollPane(componentPosition(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return pnlScrollPane;
	}
	

	/**
	* Constructor of the PnlCadBaixaRestosView
	*/
	public PnlCadBaixaRestosView( FrmGeneric fr ) {
		// The parent must be fully set up before initialize runs, because initializeOther and
		// componentPosition ask it for the released competência, list listeners and year checks.
		super( fr );
		initialize();
	}
	/**
	 * These fields and their null initializers take effect after super(fr) returns and before
	 * initialize, which then fills them.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private JPanel cadPanel = null;
	private JScrollPane pnlScrollPane = null;
	private JPanel pnlTpRecAntecip = null;
	private PnlDateChooser pnlDataBaixaPagam = null;
	private PnlDateChooser pnlDataLimitePCont = null;
	
	private JLabel lbl1 = null;
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	private JLabel lbl6 = null;
	private JLabel lbl7 = null;
	private JLabel lbl8 = null;
	private JLabel lbl9 = null;

	private JTextField txtOrgaoUnidade = null;
	private JTextField txtAnoEmpenho = null;
	private JTextField txtNumeroEmpenho = null;
	private JTextField txtNumerosubempenho = null;
	private JNumberTextField txtVlrBaixaPagam = null;
	private JTextField txtTpRecAntecip = null;
	private JTextField txtNotaLiquidacao = null;
	
	private JButtonListSelection btnListTpRecAntecip = null;
	
	/**
	 * True only when isMaiorIgual2011 holds and the logged sphere type equals 1L.
	 * componentPosition calls it during construction, so an override must not depend on subclass
	 * state that is set later.
	 */
	protected boolean mostrarNotaLiquidacao(){
		return isMaiorIgual2011() && getTipoEsferaLogado().getTipoEsfera() == 1L;
	}
	
	/**
	 * Left empty, so these framework callbacks change nothing on this panel.
	 */
	public void editableComponents(boolean editable){ }
	
	public void enableComponents(boolean enable) { }
	
	public void postInitialize(){ }
	
	/**
	 * Reads the parent's released competência twice: its number goes into numCompetencia, and its
	 * final date, formatted as yyyy-MM-dd, goes into dataCompetencia.
	 */
	public void obtemCompetencia() {
		// The number is turned into text and parsed back, which only widens it to long; for
		// example, 3 becomes 3L.
		this.numCompetencia = Long.parseLong(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()));
		this.dataCompetencia = new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
}
