/*
 * Builds the shared form layout for reversing a payment of a restos a pagar entry; concrete
 * subclasses supply the behaviour. The constructor runs initialize(), which creates the labels,
 * then the text fields, then the date choosers and competence data, disables the identifying
 * fields, and finally adds a scroll pane. The scroll pane's getter builds the grid, so every
 * component must exist before it is called. Subclasses read and fill the fields through the public
 * getters, and can override mostrarNotaLiquidacao() to decide whether the liquidation-note row is
 * shown.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public abstract class PnlCadEstornoPagamentoRestosPagarView extends AbstractPanelSave {
    private JPanel cadPanel = null;
    private JScrollPane pnlScrollPane = null;
    private PnlDateChooser pnlDataBaixaPagam = null;
    private JLabel lbl1 = null;
    private JLabel lbl2 = null;
    private JLabel lbl3 = null;
    private JLabel lbl4 = null;
    private JLabel lbl5 = null;
    private JLabel lbl6 = null;
    private JLabel lbl7 = null;
    private JLabel lbl8 = null;
    private JPanel mainPanel = null;
    private JTextField txtOrgaoUnidade = null;
    private JTextField txtAnoEmpenho = null;
    private JTextField txtNumeroEmpenho = null;
    private JTextField txtNumerosubempenho = null;
    private JTextField txtNotaLiquidacao = null;
    private PnlDateChooser pnlDataEstorno = null;
    private JNumberTextField txtValorEstorno = null;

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

    public JTextField getTxtNotaLiquidacao() {
        return txtNotaLiquidacao;
    }

    public PnlDateChooser getPnlDataBaixaPagam() {
        return pnlDataBaixaPagam;
    }

    public PnlDateChooser getPnlDataEstorno() {
        return pnlDataEstorno;
    }

    public void setPnlDataEstorno(PnlDateChooser pnlDataEstorno) {
        this.pnlDataEstorno = pnlDataEstorno;
    }

    public JNumberTextField getTxtValorEstorno() {
        return txtValorEstorno;
    }

    public void setTxtValorEstorno(JNumberTextField txtValorEstorno) {
        this.txtValorEstorno = txtValorEstorno;
    }

    /**
     * Disables the five identifying fields, which initializeText already disabled; only the
     * reversal date and reversal value stay editable, because initializeOther also disables the
     * payment-write-off date.
     */
    private void componentRule() {
        txtOrgaoUnidade.setEnabled(false);
        txtAnoEmpenho.setEnabled(false);
        txtNumeroEmpenho.setEnabled(false);
        txtNumerosubempenho.setEnabled(false);
        txtNotaLiquidacao.setEnabled(false);
    }

    /**
     * Lays out a two-column grid with the label at gridx 0 and the field at gridx 1. Each pair
     * shares a row because the label uses linha and the field uses linha++, which assigns the old
     * value and then advances it. For example, lbl1 and txtOrgaoUnidade both land on row 0, and
     * linha becomes 1. When the liquidation note is hidden its row is skipped with no gap, so lbl5
     * lands on row 4 instead of row 5.
     */
    private JPanel componentPosition() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel(gridBagLayout);
        // The top inset is 0 and the other sides are 5, so stacked rows are separated only by the
        // 5-pixel bottom margin.
        Insets ins = new Insets(0, 5, 5, 5);
        GridBagConstraints c = new GridBagConstraints();
        c.insets = ins;
        c.anchor = GridBagConstraints.WEST;
        int linha = 0;
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl1, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(txtOrgaoUnidade, c);
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl2, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(txtAnoEmpenho, c);
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl3, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(txtNumeroEmpenho, c);
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl4, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(txtNumerosubempenho, c);
        // This is called while the constructor is still running, so an override cannot rely on
        // subclass fields that are set after construction.
        if (mostrarNotaLiquidacao()) {
            c.gridy = linha;
            c.gridx = 0;
            mainPanel.add(lbl8, c);
            c.gridy = linha++;
            c.gridx = 1;
            mainPanel.add(txtNotaLiquidacao, c);
        }
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl5, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(pnlDataBaixaPagam, c);
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl6, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(pnlDataEstorno, c);
        c.gridy = linha;
        c.gridx = 0;
        mainPanel.add(lbl7, c);
        c.gridy = linha++;
        c.gridx = 1;
        mainPanel.add(txtValorEstorno, c);
        return mainPanel;
    }

    public String getDataCompetencia() {
        return dataCompetencia;
    }

    /**
     * obtemCompetencia must run before addParameter; otherwise the "dataCompetencia" parameter
     * would be registered with its initial null value.
     */
    private void initializeOther() {
        obtemCompetencia();
        super.addParameter("dataCompetencia", getDataCompetencia());
        Insets ins = new Insets(0, 0, 0, 5);
        GridBagConstraints c = new GridBagConstraints();
        c.insets = ins;
        pnlDataBaixaPagam = new PnlDateChooser(c);
        pnlDataEstorno = new PnlDateChooser(c);
        pnlDataBaixaPagam.setEnabled(false);
    }

    private void initializeText() {
        txtOrgaoUnidade = new JTextField();
        txtAnoEmpenho = new JTextField();
        txtNumeroEmpenho = new JTextField();
        txtNumerosubempenho = new JTextField();
        txtNotaLiquidacao = new JTextField();
        // Only the reversal value uses the numeric field type, and the argument 4 is passed
        // unchanged to JNumberTextField.
        txtValorEstorno = new JNumberTextField(4);
        txtOrgaoUnidade.setPreferredSize(new Dimension(110, 20));
        txtOrgaoUnidade.setEnabled(false);
        txtAnoEmpenho.setPreferredSize(new Dimension(110, 20));
        txtAnoEmpenho.setEnabled(false);
        txtNumeroEmpenho.setPreferredSize(new Dimension(110, 20));
        txtNumeroEmpenho.setEnabled(false);
        txtNumerosubempenho.setPreferredSize(new Dimension(110, 20));
        txtNumerosubempenho.setEnabled(false);
        txtNotaLiquidacao.setPreferredSize(new Dimension(110, 20));
        txtNotaLiquidacao.setEnabled(false);
        txtValorEstorno.setPreferredSize(new Dimension(110, 20));
    }

    private void initializeLabel() {
        lbl1 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.1"));
        lbl2 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.2"));
        lbl3 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.3"));
        lbl4 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.4"));
        lbl5 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.5"));
        lbl6 = new JLabel(MessagesApplication.getString("PnlCadEstornoPagamentoRestosPagar.1"));
        lbl7 = new JLabel(MessagesApplication.getString("PnlCadEstornoPagamentoRestosPagar.2"));
        lbl8 = new JLabel(MessagesApplication.getString("PnlMovimentacaoRestosCadastro.label.3.9"));
    }

    /**
     * The order is required: componentRule and componentPosition dereference the fields created by
     * the three initializers, and would throw NullPointerException if they ran earlier.
     */
    private void initialize() {
        initializeLabel();
        initializeText();
        initializeOther();
        componentRule();
        add(getPnlScrollPane(), null);
    }

    /**
     * Built lazily once; a second call returns the same pane instead of rebuilding the grid and
     * replacing mainPanel.
     */
    private JScrollPane getPnlScrollPane() {
        if (pnlScrollPane == null) {
            pnlScrollPane = new JScrollPane(componentPosition(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        return pnlScrollPane;
    }

    public PnlCadEstornoPagamentoRestosPagarView(FrmGeneric frmGeneric) {
        super(frmGeneric);
        initialize();
    }
    
    /**
     * Returns true only when isMaiorIgual2011() holds and the logged-in sphere type code equals 1.
     * In every other case the note field is created but never added to the panel.
     */
    protected boolean mostrarNotaLiquidacao(){
        if (isMaiorIgual2011() && getTipoEsferaLogado().getTipoEsfera() == 1){
            return true;
        }
        
        return false;
    }

    public void editableComponents(boolean editable) {
    }

    public void enableComponents(boolean enable) {
    }

    public void postInitialize() {
    }

    /**
     * Reads the released competence twice. The competence number goes through String.valueOf and
     * back to long, and the competence end date is formatted as yyyy-MM-dd, for example
     * 2011-06-30.
     */
    public void obtemCompetencia() {
        numCompetencia = Long.parseLong(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()));
        dataCompetencia = new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getFinalCompetencia());
    }
    public long numCompetencia = 0;
    private String dataCompetencia = null;
    private long competenciaAtual = 0;
}
