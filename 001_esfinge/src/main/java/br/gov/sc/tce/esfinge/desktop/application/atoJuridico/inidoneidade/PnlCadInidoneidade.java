/*
 * Form panel for one inidoneidade record: creditor name, person type and document number through
 * PnlCredor, publication date, end-of-period date, and a type chosen from a list. The alteracao
 * flag sets the mode. When true, setForm fills the widgets from the held inidoneidade and
 * protegeCamposChave locks the key fields; when false, the fields are cleared. getInidoneidade
 * builds a fresh, validated record from the widgets, copying the identifier only in alteration
 * mode. setFieldError maps validation error codes to the label to mark and the widget to focus.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.PegaButtonList;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.PnlCredor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlGenericListTable;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PnlCadInidoneidade extends PnlInner implements PegaButtonList {

    private static final long serialVersionUID = 2062166286597277115L;
    private JPanel mainPanel = null;
    private PnlDateChooser pnlDataPublicacao;
    private PnlCredor pnlCredor;
    private JLabel lblDataPublicacao = null;
    private JLabel lblFimPrazoInidoneidade = null;
    
    /**
     * Set in postInitialize from the released competence and stamped into every record
     * getInidoneidade builds; it stays 0 until postInitialize runs.
     */
    private int competencia;
    private Inidoneidade inidoneidade;
    private PnlDateChooser pnlDataFimPrazoInidoneidade;

    private JLabel lblTipoInidoneidade;
    private PnlGenericListTable pnlTipoInidoneidade;
    private TipoInidoneidade tipoInidoneidade;
    /**
     * True while the panel holds a stored record. It is passed to GenericPnlInit for the initial
     * button state and read by setForm, protegeCamposChave, getInidoneidade and
     * validarCompetencia.
     */
    private boolean alteracao;
    
    public PnlCadInidoneidade(FrmGeneric frmGeneric) {
        super(frmGeneric);
        add(getForm());
    }

    /**
     * setInidoneidade must run before setForm, which reads the held record when alteracao is true;
     * a null record gives alteracao false and an empty form.
     */
    public PnlCadInidoneidade(FrmGeneric frmGeneric, Inidoneidade inidoneidade) {
        this(frmGeneric);
        setInidoneidade(inidoneidade);
        alteracao = (inidoneidade != null);
        setForm();
    }

    public void postInitialize(){
        competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit("INCLUIR_INIDONEIDADE", "ALTERAR_INIDONEIDADE", "REMOVER_INIDONEIDADE",
                "CANCELAR_INIDONEIDADE", "NOVA_INIDONEIDADE", alteracao);
    }
    /**
     * The type list panel is not touched here and stays disabled as created.
     */
    public void enableComponents(boolean enable) {
        getPnlCredor().setEnabled(enable);
        getPnlDataPublicacao().setEnabled(enable);
        getPnlDataFimPrazoInidoneidade().setEnabled(enable);
    }

    public void editableComponents(boolean editable) {
    }

    /**
     * Also drops the held record, so after this call setForm must not be invoked with alteracao
     * true.
     */
    public void clearFields() {
        getPnlCredor().clearFields();
        setTipoInidoneidade(null);
        getPnlDataPublicacao().clearDate();
        getPnlDataFimPrazoInidoneidade().clearDate();
        getPnlCredor().getTxtNomeCredor().requestFocus();
        setInidoneidade(null);
    }
    
    /**
     * Keeps the chosen type for getInidoneidade and shows its description; a null type shows empty
     * text.
     */
    private void setTipoInidoneidade(TipoInidoneidade tipo) {
        tipoInidoneidade = tipo;
        if(tipo != null) {
            getPnlTipoInidoneidade().setValue(tipoInidoneidade.getDescricaoTipoInidoneidade());
        } else {
            getPnlTipoInidoneidade().setValue("");
        }
    }
    
    /**
     * "LIST_TIPO_PESSOA_EMPENHO" routes the choice to PnlCredor, and "LIST_TIPO_INIDONEIDADE"
     * routes it to the type field; any other command is ignored.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command){
        if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
            pnlCredor.setTipoPessoa((TipoPessoa)listTableObject);
        } else if(command.equals("LIST_TIPO_INIDONEIDADE")){
            setTipoInidoneidade((TipoInidoneidade)listTableObject);
        }
    }

    public void deselectObjectFromTable(String command){
        if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
            pnlCredor.setTipoPessoa(null);
        } else if(command.equals("LIST_TIPO_INIDONEIDADE")){
            setTipoInidoneidade(null);
        }
    }
    
    /**
     * Builds the grid once and returns the cached panel afterwards. Row 0 holds the creditor panel
     * spanning both columns; rows 1 to 3 hold a label in column 0 and its widget in column 1. The
     * insets are set after the first add, so the creditor panel has none and every later cell gets
     * 2,10,2,2.
     */
    private JPanel getForm() {
        int linha = 0;
        if (mainPanel == null) {
            mainPanel = new JPanel();
            mainPanel.setLayout(new GridBagLayout());
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor  = GridBagConstraints.WEST;
            mainPanel.add(getPnlCredor(), gridBagConstraints);
            gridBagConstraints.gridx = 0;
            linha++;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets  = new Insets(2,10,2,2);
            mainPanel.add(getLblDataPublicacao(), gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            mainPanel.add(getPnlDataPublicacao(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            linha++;
            gridBagConstraints.gridy = linha;
            mainPanel.add(getLblDataFimPrazoInidoneidade(), gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            
            mainPanel.add(getPnlDataFimPrazoInidoneidade(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            // gridy goes from 2 to 3 here, giving the type row.
            gridBagConstraints.gridy++;
            
            mainPanel.add(getLblTipoInidoneidade(), gridBagConstraints);
            gridBagConstraints.gridx = 1;
            mainPanel.add(getPnlTipoInidoneidade(), gridBagConstraints);
        }
        return mainPanel;
    }

    /**
     * In alteration mode this needs a non-null held record whose tipoPessoa is non-null, because
     * both are dereferenced without checks.
     */
    public void setForm() {
        if (alteracao == true) {
            tipoInidoneidade = inidoneidade.getTipoInidoneidade();
            getPnlCredor().getTxtNomeCredor().setText(inidoneidade.getNome());
            getPnlCredor().setTipoPessoa(inidoneidade.getTipoPessoa());
            // Person type code 1 is formatted with formataCPF and code 2 with formataCGC; any
            // other code shows the raw number, so 12345 becomes "12345".
            if (inidoneidade.getTipoPessoa().getCodigoTipoPessoa() == 1) {
                getPnlCredor().getTxtCicCredor().setText((Util.formataCPF(inidoneidade.getCodigoCicCredor())));
            } else if (inidoneidade.getTipoPessoa().getCodigoTipoPessoa() == 2) {
                getPnlCredor().getTxtCicCredor().setText(Util.formataCGC(inidoneidade.getCodigoCicCredor()));
            } else {
                getPnlCredor().getTxtCicCredor().setText(inidoneidade.getCodigoCicCredor() + "");
            }

            getPnlDataPublicacao().setDate(inidoneidade.getDataPublicacao());
            getPnlDataFimPrazoInidoneidade().setDate(inidoneidade.getDataFimPrazoInidoneidade());
            setTipoInidoneidade(inidoneidade.getTipoInidoneidade());
        } else {
            clearFields();
        }
        // Runs in both branches, so the lock state of the key fields always follows the current
        // mode.
        protegeCamposChave();
    }
    
    /**
     * In alteration mode the person type button and publication date are disabled. The document
     * number field is disabled in every mode, while the name and end date keep whatever
     * enableComponents set.
     */
    protected void protegeCamposChave() {
        boolean habilita = !alteracao;
        getPnlCredor().getJbtnTipoPessoa().setEnabled(habilita);
        getPnlCredor().getTxtCicCredor().setEnabled(false);
        getPnlDataPublicacao().setEnabled(habilita);
    }

    private JLabel getLblDataPublicacao() {
        if (lblDataPublicacao == null) {
            lblDataPublicacao = new JLabel(MessagesApplication.getString("Inidoneidade02"));
            setRequiredLabel(lblDataPublicacao, true);
        }
        return lblDataPublicacao;
    }

    private JLabel getLblDataFimPrazoInidoneidade() {
        if (lblFimPrazoInidoneidade == null) {
            lblFimPrazoInidoneidade = new JLabel(MessagesApplication.getString("Inidoneidade04"));
        }
        return lblFimPrazoInidoneidade;
    }
    
    /**
     * Compares the held record's competence with the released one, read directly from super so
     * that it works before postInitialize. For example, a record from competence 3 opened while 4
     * is released leaves only the Nova button enabled.
     */
    public void validarCompetencia(){
        int competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
        if ( alteracao == true  &&  inidoneidade.getCompetencia() != competencia){
            super.setNovaEnable(true);
            super.setAlterarEnable(false);
            super.setIncluirEnable(false);
            super.setCancelarEnable(false);
            super.setRemoverEnable(false);
        }
    }

    /**
     * Codes 51449 mark the name, 3001 the person type, 51448 and 51466 the document number, 51447
     * the publication date and 51450 the type; any other code marks nothing.
     */
    public void setFieldError(long codError){

        if ( codError == 51449L){
            setLabelError(getPnlCredor().getLblNomeCredor());
            getPnlCredor().getTxtNomeCredor().requestFocus();
        } else if (codError == 3001L) {
            setLabelError(getPnlCredor().getLblTipoPessoa());
            getPnlCredor().getJbtnTipoPessoa().requestFocusBotao();
        } else if (codError == 51448L || codError == 51466L){
                setLabelError(getPnlCredor().getJlblCicCredor());
            getPnlCredor().getTxtCicCredor().requestFocus();
        }else if ( codError == 51447L ){
                setLabelError(getLblDataPublicacao());
                getPnlDataPublicacao().requestFocusBotao();
        } else if ( codError == 51450L ){
            setLabelError(getLblTipoInidoneidade());
            getPnlTipoInidoneidade().requestFocusBotao();
        }
    }


    /**
     * Builds a new object on each call, so the held record is untouched until setInidoneidade.
     * validate throws before the return, which means an invalid record never reaches
     * executeAction.
     */
    public Inidoneidade getInidoneidade() throws SfingeValidateException, Exception {
        Inidoneidade inidoneidade = new Inidoneidade();
        if (alteracao == true) {
            inidoneidade.setIdentificador(this.inidoneidade.getIdentificador());
        }
        inidoneidade.setCodigoCicCredor(new Long(getPnlCredor().getLongCicCredor()));
        inidoneidade.setTipoPessoa(getPnlCredor().getTipoPessoa());
        inidoneidade.setNome(getPnlCredor().getTxtNomeCredor().getText());
        inidoneidade.setCompetencia(competencia);
        inidoneidade.setDataPublicacao(getPnlDataPublicacao().getDate());
        inidoneidade.setDataFimPrazoInidoneidade(getPnlDataFimPrazoInidoneidade().getDate());
        // Every record is tagged with the unidade gestora of the logged-in user, whatever the
        // mode.
        inidoneidade.setUnidadeGestora(super.getUnidadeGestoraLogado());
        inidoneidade.setTipoInidoneidade(tipoInidoneidade);
        inidoneidade.validate();
        return inidoneidade;
    }

    public void setInidoneidade(Inidoneidade inidoneidade) {
        this.inidoneidade = inidoneidade;
    }

    public void setAlteracao(boolean alteracao) {
        this.alteracao = alteracao;
    }

    public PnlCredor getPnlCredor() {
        if (pnlCredor == null) {
            pnlCredor = new PnlCredor(this);
        }
        return pnlCredor;
    }

    public PnlDateChooser getPnlDataPublicacao() {
        if (pnlDataPublicacao == null) {
            pnlDataPublicacao = new PnlDateChooser();
            // The chooser's first child component is taken out of the focus cycle; the same is
            // done for the end-date chooser below.
            pnlDataPublicacao.getComponent(0).setFocusable(false);
        }
        return pnlDataPublicacao;
    }

    public PnlDateChooser getPnlDataFimPrazoInidoneidade() {
        if (pnlDataFimPrazoInidoneidade == null) {
            pnlDataFimPrazoInidoneidade = new PnlDateChooser();
            pnlDataFimPrazoInidoneidade.getComponent(0).setFocusable(false);
        }
        return pnlDataFimPrazoInidoneidade;
    }
    
    private JLabel getLblTipoInidoneidade() {
        if (lblTipoInidoneidade == null) {
            lblTipoInidoneidade = new JLabel(MessagesApplication.getString("Inidoneidade05"));
            setRequiredLabel(lblTipoInidoneidade, true);
        }
        return lblTipoInidoneidade;
    }

    private PnlGenericListTable getPnlTipoInidoneidade() {
        if (pnlTipoInidoneidade == null) {
            // Opens the type list with column widths 300, 300 and 400. The panel is disabled from
            // creation, and in this class its text is set only through setTipoInidoneidade.
            pnlTipoInidoneidade = new PnlGenericListTable(super.getListRequiredActionListener( "LIST_TIPO_INIDONEIDADE" , new int[]{300, 300, 400}), "Retorna os Tipos de Inidoneidade",
                    "LIST_TIPO_INIDONEIDADE");
            pnlTipoInidoneidade.setEnabled(false);
        }
        return pnlTipoInidoneidade;
    }

    /**
     * Both overloads satisfy PegaButtonList by delegating to the inherited listener getters with
     * the same arguments.
     */
    public ListRequiredActionListener getButtonList (){
        return super.getListRequiredActionListener();
    }
    public ListRequiredActionListener getButtonList (String action,int[] columnSize){
        return super.getListRequiredActionListener(action,columnSize);
    }
}
