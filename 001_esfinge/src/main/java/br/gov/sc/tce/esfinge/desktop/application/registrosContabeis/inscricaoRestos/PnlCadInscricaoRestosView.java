/*
 * Builds the Swing form for entering a restos inscription: ten labels, numeric and masked text
 * fields, a yes/no radio pair and three list-selection buttons, all wrapped in a scroll pane. The
 * constructor calls initialize, which creates the labels, then the text fields, then the radios
 * and list buttons, then applies componentRule and finally lays everything out through
 * getPnlScrollPane and componentPosition. That order matters because componentRule, habilitaCampos
 * and componentPosition all dereference fields that the earlier steps create. The public getters
 * expose each component to subclasses and other callers, and the three mask formatters are built
 * on first request.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Abstract Swing panel: concrete subclasses receive a fully built and laid-out form from the
 * constructor and reach its components through the getters below.
 */
public abstract class PnlCadInscricaoRestosView extends AbstractPanelSave {

    public JButtonListSelection getBtnListTpPessoa() {
        return btnListTpPessoa;
    }

    public JButtonListSelection getBtnListEmpenho() {
        return btnListEmpenho;
    }

    public JButtonListSelection getBtnListSubEmpenho() {
        return btnListSubEmpenho;
    }

    public JPanel getCadPanel() {
        return cadPanel;
    }

    /**
     * Returns the field's initial 0 unless something assigns it, and no code in this class does.
     */
    public long getCompetenciaAtual() {
        return competenciaAtual;
    }

    public ButtonGroup getGrpIndConta() {
        return grpIndConta;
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

    public JLabel getLbl10() {
        return lbl10;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JPanel getPnlIndiConta() {
        return pnlIndiConta;
    }

    public JRadioButton getRdBtnIndiContaNao() {
        return rdBtnIndiContaNao;
    }

    public JRadioButton getRdBtnIndiContaSim() {
        return rdBtnIndiContaSim;
    }

    public JTextField getTxtAnoEmpenho() {
        return txtAnoEmpenho;
    }

    public JFormattedTextField getTxtCIC() {
        return txtCIC;
    }

    public JTextField getTxtEmpenho() {
        return txtEmpenho;
    }

    public JTextArea getTxtNomeCredor() {
        return txtNomeCredor;
    }

    public JTextField getTxtSubEmpenho() {
        return txtSubEmpenho;
    }

    public JTextField getTxtTpPessoa() {
        return txtTpPessoa;
    }

    public JNumberTextField getTxtOrgaoUnidade() {
        return txtOrgaoUnidade;
    }

    public JNumberTextField getTxtValorNaoProc() {
        return txtValorNaoProc;
    }

    public JNumberTextField getTxtValorProc() {
        return txtValorProc;
    }

    public JComboBox getJcmbAnoEmpenho() {
        return jcmbAnoEmpenho;
    }

    private long competenciaAtual = 0;

    private JScrollPane pnlScrollPane = null;
    private JPanel mainPanel = null;

    private JPanel cadPanel = null;
    private JPanel pnlIndiConta = null;

    private JLabel lbl1 = null;
    private JLabel lbl2 = null;
    private JLabel lbl3 = null;
    private JLabel lbl4 = null;
    private JLabel lbl5 = null;
    private JLabel lbl6 = null;
    private JLabel lbl7 = null;
    private JLabel lbl8 = null;
    private JLabel lbl9 = null;
    private JLabel lbl10 = null;

    private JScrollPane jscpNomeCredor = null;

    private JTextField txtAnoEmpenho = null;
    private JTextArea txtNomeCredor = null;
    private JFormattedTextField txtCIC = null;

    private JNumberTextField txtOrgaoUnidade = null;
    private JNumberTextField txtValorProc = null;
    private JNumberTextField txtValorNaoProc = null;

    private JTextField txtEmpenho = null;
    private JTextField txtSubEmpenho = null;
    private JTextField txtTpPessoa = null;

    private ButtonGroup grpIndConta = null;

    private JRadioButton rdBtnIndiContaSim = null;
    private JRadioButton rdBtnIndiContaNao = null;

    private JButtonListSelection btnListEmpenho = null;
    private JButtonListSelection btnListSubEmpenho = null;
    private JButtonListSelection btnListTpPessoa = null;

    /**
     * Built lazily by their getters rather than at construction, so they stay null until first
     * requested.
     */
    private MaskFormatter mascaraCPF = null;
    private MaskFormatter mascaraCGC = null;
    private MaskFormatter mascaraOutros = null;
    private JComboBox jcmbAnoEmpenho = null;

    /**
     * Lazily builds an 11-digit mask in which each # accepts one digit and the dots and dash are
     * fixed, then returns that same instance on every later call. If the constructor threw
     * ParseException, the field would stay null, null would be returned, and the next call would
     * try again.
     */
    public MaskFormatter getMascaraCPF() {
        if (mascaraCPF == null) {
            try {
                mascaraCPF = new MaskFormatter("###.###.###-##");
            } catch (ParseException e) {
                // impossivel
            }
        }
        return mascaraCPF;
    }

    /**
     * Same lazy pattern as getMascaraCPF, but with a 14-digit mask grouped as 2.3.3/4-2.
     */
    public MaskFormatter getMascaraCGC() {
        if (mascaraCGC == null) {
            try {
                mascaraCGC = new MaskFormatter("##.###.###/####-##");
            } catch (ParseException e) {
                // impossivel
            }
        }
        return mascaraCGC;
    }

    /**
     * Lazy 14-digit mask with no separator characters, the same digit count as the CGC mask.
     */
    public MaskFormatter getMascaraOutros() {
        if (mascaraOutros == null) {
            try {
                mascaraOutros = new MaskFormatter("##############");
            } catch (ParseException e) {
                // impossivel
            }
        }
        return mascaraOutros;
    }

    /**
     * Must run after initializeOther, because the button group and both radios are created there.
     * Adding the radios to the group makes selecting one deselect the other.
     */
    protected void componentRule() {
        // grupo de regras de componentes.
        grpIndConta.add(rdBtnIndiContaSim);
        grpIndConta.add(rdBtnIndiContaNao);

        // Sets the initial enabled state once the components exist.
        habilitaCampos();
    }

    /**
     * Leaves every component unchanged whatever flag is passed.
     */
    public void editableComponents(boolean editable) {

    }

    /**
     * Also a no-op; the enabled state is set only through habilitaCampos.
     */
    public void enableComponents(boolean enable) {

    }

    /**
     * Lays out a four-column grid: labels in column 0, inputs in column 1, lbl2 in column 2 and
     * the year input in column 3. A single GridBagConstraints object is reused for every add, so
     * an insets or gridwidth change carries over to later adds until it is reset.
     */
    private JPanel componentPosition() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel(gridBagLayout);
        GridBagConstraints c = new GridBagConstraints();

        c.insets = new Insets(5, 5, 5, 5);
        c.anchor = GridBagConstraints.WEST;

        c.gridy = 0;
        c.gridx = 0;
        mainPanel.add(lbl1, c);

        c.gridy = 0;
        c.gridx = 2;
        // A 60-pixel left inset separates lbl2 from the unit field in column 1.
        c.insets = new Insets(5, 60, 5, 5);
        mainPanel.add(lbl2, c);

        c.gridy = 1;
        c.gridx = 0;
        c.insets = new Insets(5, 5, 5, 5);
        mainPanel.add(lbl3, c);

        c.gridy = 2;
        c.gridx = 0;
        mainPanel.add(lbl4, c);

        c.gridy = 3;
        c.gridx = 0;
        mainPanel.add(lbl5, c);

        c.gridy = 4;
        c.gridx = 0;
        mainPanel.add(lbl6, c);

        c.gridy = 5;
        c.gridx = 0;
        mainPanel.add(lbl7, c);

        c.gridy = 6;
        c.gridx = 0;
        mainPanel.add(lbl8, c);

        c.gridy = 7;
        c.gridx = 0;
        mainPanel.add(lbl9, c);

        c.gridy = 8;
        c.gridx = 0;
        mainPanel.add(lbl10, c);

        c.gridy = 0;
        c.gridx = 1;
        mainPanel.add(txtOrgaoUnidade, c);

        c.gridy = 0;
        c.gridx = 3;
        mainPanel.add(txtAnoEmpenho, c);
        // The year combo box goes into the same cell (row 0, column 3) as txtAnoEmpenho.
        c.gridy = 0;
        c.gridx = 3;
        mainPanel.add(jcmbAnoEmpenho, c);

        c.gridy = 1;
        c.gridx = 1;
        // From here the inputs span columns 1 to 3; this holds until gridwidth is reset to 1
        // before the radio buttons are added.
        c.gridwidth = 3;
        mainPanel.add(txtEmpenho, c);

        c.gridy = 1;
        c.gridx = 1;
        // The list button shares the text field's cell. Its 329-pixel left inset places it after
        // the field, which ends at 315 pixels (5-pixel inset plus 310-pixel preferred width).
        c.insets = new Insets(0, 329, 5, 0);
        mainPanel.add(btnListEmpenho, c);

        c.gridy = 2;
        c.gridx = 1;
        // Insets are reset so that the following text field is not pushed right by the button's
        // 329-pixel offset.
        c.insets = new Insets(5, 5, 5, 5);
        mainPanel.add(txtSubEmpenho, c);

        c.gridy = 2;
        c.gridx = 1;
        c.insets = new Insets(0, 329, 5, 0);
        mainPanel.add(btnListSubEmpenho, c);

        // The radios go into their own GridBagLayout panel, not mainPanel. Resetting gridwidth to
        // 1 keeps them in separate cells side by side.
        c.gridy = 0;
        c.gridx = 0;
        c.gridwidth = 1;
        c.insets = new Insets(5, 5, 5, 5);
        pnlIndiConta.add(rdBtnIndiContaSim, c);

        c.gridy = 0;
        c.gridx = 1;
        pnlIndiConta.add(rdBtnIndiContaNao, c);

        c.gridy = 3;
        c.gridx = 1;
        // The radio panel then spans columns 1 to 3 of mainPanel, like the other inputs.
        c.gridwidth = 3;
        mainPanel.add(pnlIndiConta, c);

        c.gridy = 4;
        c.gridx = 1;
        mainPanel.add(jscpNomeCredor, c);

        c.gridy = 5;
        c.gridx = 1;
        mainPanel.add(txtTpPessoa, c);

        c.gridy = 5;
        c.gridx = 1;
        // Uses the same 329-pixel offset trick as the empenho buttons, placing it after the
        // 310-pixel txtTpPessoa.
        c.insets = new Insets(0, 329, 5, 0);
        mainPanel.add(btnListTpPessoa, c);

        c.gridy = 6;
        c.gridx = 1;
        // Insets are restored so that the remaining fields line up under the other inputs.
        c.insets = new Insets(5, 5, 5, 5);
        mainPanel.add(txtCIC, c);

        c.gridy = 7;
        c.gridx = 1;
        mainPanel.add(txtValorProc, c);

        c.gridy = 8;
        c.gridx = 1;
        mainPanel.add(txtValorNaoProc, c);

        return mainPanel;
    }

    /**
     * Creates the radio pair and the three list buttons. Each button is given the action listener
     * that the superclass builds from a list key and a column-size constant, plus a caption and
     * the same key again.
     */
    private void initializeOther() {
        pnlIndiConta = new JPanel(new GridBagLayout());

        grpIndConta = new ButtonGroup();
        rdBtnIndiContaSim = new JRadioButton(MessagesApplication.getString("PnlContaContabilCadastro.radio.1"));
        rdBtnIndiContaNao = new JRadioButton(MessagesApplication.getString("PnlContaContabilCadastro.radio.2"));

        // Desabilitando os campos
        rdBtnIndiContaSim.setEnabled(false);
        rdBtnIndiContaNao.setEnabled(false);

        /* Botões de listagem de Empenho e Sub-Empenho */
        btnListEmpenho = new JButtonListSelection(super.getListRequiredActionListener(
                "LIST_EMPENHO_UNIDADE_ORCAMENTARIA", Empenho.TAMANHO_COLUNA),
                MessagesApplication.getString("PnlInscricaoRestosCadastro.list.1.0"),
                "LIST_EMPENHO_UNIDADE_ORCAMENTARIA");

        btnListSubEmpenho = new JButtonListSelection(super.getListRequiredActionListener("LIST_SUBEMPENHO_UG",
                Subempenho.TAMANHO_COLUNAS), MessagesApplication.getString("PnlInscricaoRestosCadastro.list.2.0"),
                "LIST_SUBEMPENHO_UG");

        /* Botões de listagem de TP Pessoa */

        btnListTpPessoa = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PESSOA",
                TipoPessoa.TAMANHO_COLUNAS), MessagesApplication.getString("PnlInscricaoRestosCadastro.list.3.0"),
                "LIST_TIPO_PESSOA");

    }

    /**
     * Creates the text inputs with fixed preferred sizes. The credit-name area shows 2 rows of 46
     * columns, wraps long lines and scrolls only vertically.
     */
    private void initializeText() {

        txtNomeCredor = new JLengthTextArea(100);
        txtNomeCredor.setRows(2);
        txtNomeCredor.setColumns(46);
        txtNomeCredor.setLineWrap(true);
        jscpNomeCredor = new JScrollPane(txtNomeCredor, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        txtCIC = new JFormattedTextField();
        txtCIC.setPreferredSize(new Dimension(130, 20));

        txtTpPessoa = new JTextField();
        txtTpPessoa.setPreferredSize(new Dimension(310, 20));

        // The unit field's second constructor argument depends on isMaiorIgual2008: 5 when it
        // returns true, 4 otherwise.
        if(isMaiorIgual2008()){
            txtOrgaoUnidade = new JNumberTextField(6, 5);
        }
        else{
            txtOrgaoUnidade = new JNumberTextField(6, 4);
        }
        
        txtOrgaoUnidade.setPreferredSize(new Dimension(110, 20));
        txtOrgaoUnidade.setHorizontalAlignment(JTextField.LEFT);

        txtAnoEmpenho = new JNumberTextField(6, 4);
        txtAnoEmpenho.setPreferredSize(new Dimension(110, 20));
        txtAnoEmpenho.setHorizontalAlignment(JTextField.LEFT);

        jcmbAnoEmpenho = new JComboBox();
        jcmbAnoEmpenho.setPreferredSize(new Dimension(110, 20));

        txtValorProc = new JNumberTextField(4);
        txtValorProc.setPreferredSize(new Dimension(155, 20));

        txtValorNaoProc = new JNumberTextField(4);
        txtValorNaoProc.setPreferredSize(new Dimension(155, 20));

        // Declared as JTextField but built as a JNumberTextField, so callers using the getter see
        // only the JTextField API.
        txtEmpenho = new JNumberTextField(6, 16);
        txtEmpenho.setPreferredSize(new Dimension(310, 20));
        txtEmpenho.setHorizontalAlignment(JTextField.LEFT);

        txtSubEmpenho = new JNumberTextField(6, 16);
        txtSubEmpenho.setPreferredSize(new Dimension(310, 20));
        txtSubEmpenho.setHorizontalAlignment(JTextField.LEFT);
    }

    /**
     * Each label text comes from MessagesApplication, looked up under a numbered key from 1 to 10.
     */
    private void initializeLabel() {

        lbl1 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.1"));
        lbl2 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.2"));
        lbl3 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.3"));
        lbl4 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.4"));
        lbl5 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.5"));
        lbl6 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.6"));
        lbl7 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.7"));
        lbl8 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.8"));
        lbl9 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.9"));
        lbl10 = new JLabel(MessagesApplication.getString("PnlInscricaoRestosCadastro.label.10"));

    }

    /**
     * Labels and text fields are created before initializeOther, and all three steps run before
     * componentRule and layout, which use every one of these fields.
     */
    private void initialize() {
        initializeLabel();
        initializeText();
        initializeOther();

        componentRule();
        // The first call to getPnlScrollPane triggers componentPosition, which builds mainPanel.
        this.add(getPnlScrollPane(), null);

    }

    /**
     * Builds the scroll pane and its grid only once. Later calls return the same pane without
     * laying out the components again.
     */
    private JScrollPane getPnlScrollPane() {
        if (pnlScrollPane == null) {
            pnlScrollPane = new JScrollPane(componentPosition(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        return pnlScrollPane;
    }

    /**
     * Always returns null.
     */
    public GenericPnlInit getPnlInnerInit() {
        return null;
    }

    /**
     * Enables the unit, value, credit-name, person-type and CIC inputs. If btnListEmpenho is
     * visible, the empenho and subempenho fields and both of their list buttons are disabled.
     * Otherwise only the two text fields are enabled, and the buttons keep whatever state they
     * had.
     */
    public void habilitaCampos() {

        txtOrgaoUnidade.enable(true);

        if (btnListEmpenho.isVisible()) {

            txtEmpenho.setEnabled(false);
            txtSubEmpenho.setEnabled(false);
            btnListEmpenho.setEnabled(false);
            btnListSubEmpenho.setEnabled(false);

        }
        else {

            txtEmpenho.setEnabled(true);
            txtSubEmpenho.setEnabled(true);
        }

        txtValorProc.setEnabled(true);
        txtValorNaoProc.setEnabled(true);

        txtNomeCredor.setEnabled(true);
        txtTpPessoa.setEnabled(true);
        btnListTpPessoa.setEnabled(true);
        txtCIC.setEnabled(true);

    }

    /**
     * Ignores its argument, so no reference object is stored.
     */
    public void setReferenceObject(Object object) {
        // nao utilizado
    }

    public Object getReferenceObject() {
        // nao utilizado
        return null;
    }

    /**
     * All component fields are null until initialize returns, so no getter here should be relied
     * on before the constructor finishes.
     */
    public PnlCadInscricaoRestosView(FrmGeneric frm) {
        super(frm);
        initialize();
    }

    /**
     * A flag that starts true and is only stored and returned here; nothing in this class reads
     * it.
     */
    private boolean eventoHabilitado = true;

    public boolean isEventoHabilitado() {
        return eventoHabilitado;
    }

    public void setEventoHabilitado(boolean eventoHabilitado) {
        this.eventoHabilitado = eventoHabilitado;
    }

}
