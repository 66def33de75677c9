/*
 * Builds and drives a Swing form for one pension-style earnings or discount entry attached to a
 * personnel act, and turns the form back into a Proventos bean. In edit mode the constructor loads
 * an existing Proventos; in new mode it shows the server, cargo and act number from whichever of
 * PensaoMorte, Aposentadoria or AlteracaoAposentadoria is non-null. The entry type comes from a
 * lookup button whose selection returns through recieveObjectFromTable. validateFields checks the
 * inputs in a fixed order and throws numbered errors that setFocusErro maps back to fields.
 * getProventos then assembles the bean, taking the act and competência either from the stored
 * record or from atoPessoal and numcompetencia.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.interfaces.ITipoProventosDesconto;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

 /**
  * Inner panel of a FrmGeneric; most widgets are created lazily by their getters, so the first
  * getter call builds the component and later calls return the same instance.
  */
 public class PnlCadProventos extends PnlInner {

    /**
     * Assigned only by getDataCompetencia; until that runs it stays 0, and getProventos in new
     * mode copies it (cast to int) into the competência of the bean.
     */
    public  long numcompetencia;
    private JPanel jPanel = null;
    private JPanel pnlCadastro = null;

    private JTextField jtxtServidor = null;
    private JTextField jtxtCargo = null;
    private JTextField jtxtAtoPessoal = null;

    private JLengthTextField jtxtDescricaoProventosDesconto= null;
    private JLengthTextArea jtxtNomeProvento = null;
    private JLengthTextArea jtxtDescricaoProvento = null;
    private JFormattedTextField jtxtAnoMesReferencia = null;  
    private JNumberTextField jtxtValorProvento=null;
    private JNumberTextField jtxtSeqProventoDesconto=null;
    private JNumberTextField jtxtCodProventoDesconto=null;

    private MaskFormatter mskAnoMes;

    /**
     * Record being edited; in edit mode getProventos copies its id, act, competência and, when no
     * new type was picked, its type.
     */
    private Proventos proventos=null;
    private PensaoMorte pensaoMorte=null;
    private Aposentadoria aposentadoria=null;
    private AlteracaoAposentadoria alteracaoAposentadoria=null;
    /**
     * Act used by getProventos in new mode; set by getDadPensaoMorte from the chosen source bean
     * or through setAtoPessoal.
     */
    private AtoPessoal atoPessoal=null;
    private JButtonListSelection jbtnProventosDesconto = null;
    private JScrollPane scrollPanel = null;
    /**
     * Type picked through the lookup button; null means nothing picked, which in edit mode makes
     * getProventos keep the stored record's type.
     */
    private TipoProventosDesconto tipoProventosDesconto=null;
    /**
     * Chooses the getProventos path: true copies identity fields from proventos, false builds them
     * from atoPessoal and numcompetencia.
     */
    private boolean isAlteracao;
    /**
     * Passed as the last argument of GenericPnlInit in getPnlInnerInit; the constructors set it
     * together with isAlteracao.
     */
    private boolean isAlterar = false;
    private long idServidor = 0;
    private long idCargo = 0;
    private long idAtoPessoa = 0;
  /**
     * Construtor da Classe
     *
     * @param parent FrmGeneric
     */
    public PnlCadProventos(final FrmGeneric parent)  {
        super(parent);
        // No mode flags are set here, so isAlteracao and isAlterar keep their default false and
        // getProventos takes the new-record path.
        this.pensaoMorte = new PensaoMorte();
        this.proventos = new Proventos();
        this.aposentadoria = new Aposentadoria();
        this.alteracaoAposentadoria = new AlteracaoAposentadoria();
        initialize();
    }

    /**
     * Construtor da Classe
     * @param parent FrmGeneric
     * @param proventos Object tipo Proventos
     * @param pensaoMorte Object tipo PensaoMorte
     * @param aposentadoria Object tipo Aposentadoria
     * @param alteracaoAposentadoria Object tipo AlteracaoAposentadoria
     */

    public PnlCadProventos(
        final FrmGeneric parent,
        Proventos proventos,
        PensaoMorte pensaoMorte,
        Aposentadoria aposentadoria,
        AlteracaoAposentadoria alteracaoAposentadoria)  {

        super(parent);
        // The form is built before the beans are assigned; getDadProventos then fills the built
        // fields and needs proventos with act, server, cargo and type present, since each is
        // dereferenced without checks.
        initialize();
        this.proventos = proventos;
        this.pensaoMorte = pensaoMorte;
        this.aposentadoria = aposentadoria;
        this.alteracaoAposentadoria = alteracaoAposentadoria;
        // Edit mode: getProventos will reuse the stored id, act and competência, and the
        // inner-init object receives true.
        this.setAlteracao(true);
        this.setAlterar(true);
        getDadProventos(this.proventos );

    }


    /**
     * Construtor da Classe
     * @param parent FrmGeneric
     * @param pensaoMorte
     * @param aposentadoria
     * @param alteracaoAposentadoria
     */
    public PnlCadProventos(
        final FrmGeneric parent,
        PensaoMorte pensaoMorte,
        Aposentadoria aposentadoria,
        AlteracaoAposentadoria alteracaoAposentadoria
    )  {

        super(parent);
        initialize();
        // Null arguments are replaced by fresh beans, so the getters for these fields never return
        // null after this constructor.
        if (pensaoMorte == null)
            this.pensaoMorte = new PensaoMorte();
        else
            this.pensaoMorte = pensaoMorte;
        if (aposentadoria == null)
            this.aposentadoria = new Aposentadoria();
        else
            this.aposentadoria = aposentadoria;
        if (alteracaoAposentadoria == null)
            this.alteracaoAposentadoria = new AlteracaoAposentadoria();
        else
            this.alteracaoAposentadoria = alteracaoAposentadoria;
        // New-record mode: getProventos will take the act from atoPessoal, which getDadPensaoMorte
        // sets below.
        this.setAlteracao(false);
        this.setAlterar(false);
        // getDadPensaoMorte uses the first non-null of the three arguments to fill the read-only
        // header fields.
        getDadPensaoMorte(pensaoMorte, aposentadoria, alteracaoAposentadoria);

    }

/**
     * Inicializa componentes
     * @return void
     */
    private void initialize() {
        // The whole form is a scroll pane wrapping jPanel, which wraps pnlCadastro; calling
        // getJScrollPanel triggers the lazy creation of that whole chain.
        this.add(getJScrollPanel(), null);
    }

    public void postInitialize() {
    }

   public GenericPnlInit getPnlInnerInit() {
       // isAlterar is read at call time, so a change through setAlterar affects only inner-init
       // objects built afterwards.
       return
           new GenericPnlInit(true, true, true, false, true, true,
                   "INCLUIR_PROVENTOS",
                   "ALTERAR_PROVENTOS",
                   "EXCLUIR_PROVENTOS",
                   "",
                   "CANCELA",
                   "NOVO",
                   this.isAlterar
          );
    }

    public void enableComponents(boolean enabled) {
    }

    public void editableComponents(boolean editable) {
    }

    public void clearFields() {
        // Resets every editable field and the picked type, and re-enables the reference field and
        // lookup button that getDadProventos and carregaDados disable.
        this.jtxtDescricaoProventosDesconto.setText("");
        this.jtxtAnoMesReferencia.setText("");
        this.jtxtValorProvento.setText("");
        this.jtxtNomeProvento.setText("");
        this.jtxtDescricaoProvento.setText("");
        this.jtxtSeqProventoDesconto.setText("");
        this.jtxtCodProventoDesconto.setText("");
        this.jtxtAnoMesReferencia.setEnabled(true);
        this.jbtnProventosDesconto.setEnabled(true);
        this.tipoProventosDesconto = null;

        // Focus goes to the component at index 0 inside the lookup button, so the user starts a
        // new entry by picking its type.
        this.jbtnProventosDesconto.getComponent(0).requestFocus();
    }

    public void recieveObjectFromTable(IListTableObject obj, String command) {
        // The command string must match the one the lookup button was created with in
        // getJbtnProventosDesconto, otherwise the selection is ignored.
        if (command.equals("LIST_PROVENTOS_DESCONTO")) {
            this.tipoProventosDesconto = (TipoProventosDesconto)obj;
            // The type is shown as code then description, for example code 12 with description X
            // gives "12 - X"; focus then moves to the sequence field, the next input in the form.
            getJtxtDescricaoProventosDesconto().setText(((TipoProventosDesconto)obj).getCodigoTipoProventoDesconto()+" - "+((TipoProventosDesconto)obj).getDescricaoTipoProventoDesconto());
            getJtxtSeqProventoDesconto().requestFocus();
        }
    }

    public void deselectObjectFromTable(String command) {
        // Dropping the lookup selection clears both the stored type and its text, which later
        // makes validateFields fail on the empty type text.
        if (command.equals("LIST_PROVENTOS_DESCONTO")) {
            this.tipoProventosDesconto = null;
            getJtxtDescricaoProventosDesconto().setText("");
        }
    }

 /**
     * Adiciona JPanel
     * @return JPanel
     */
    private JPanel getJPanel() {
        // jPanel holds pnlCadastro in a single GridBag cell with default constraints, which keeps
        // the form at its preferred size centered in the scroll area.
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());

            jPanel.add(this.getPnlCadastro());
        }
        return jPanel;
    }

    /**
     * Adiciona JPanel
     * @return JPanel
     */
    private JPanel getPnlCadastro() {
        // Row counter for the grid; each label row takes the current value and increments it,
        // giving rows 0 to 9 from server down to value.
        int linha=0;
        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            pnlCadastro.setLayout(new GridBagLayout());

            //label servidor
            JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadProventos.1")); //$NON-NLS-1$
            //Label Cargo
            JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadProventos.2")); //$NON-NLS-1$
            //Label Ato
            JLabel jlblAtoPessoal = new JLabel(MessagesApplication.getString("PnlCadProventos.3")); //$NON-NLS-1$

            //Label Descricao Proventos Desconto
            JLabel jlblProventosDesconto = new JLabel(MessagesApplication.getString("PnlCadProventos.4")); //$NON-NLS-1$

            // Label Ano/Mes Referencia
            JLabel jlblDataAnoMesReferencia =  new JLabel(MessagesApplication.getString("PnlCadProventos.5")); //$NON-NLS-1$

            // Label Valor Proventos
            JLabel jlblValorProvento =  new JLabel(MessagesApplication.getString("PnlCadProventos.6")); //$NON-NLS-1$

            // Label Nome Proventos
            JLabel jlblNomeProvento =  new JLabel(MessagesApplication.getString("PnlCadProventos.7")); //$NON-NLS-1$

            // Label Descricao Proventos
            JLabel jlblDescricaoProvento =  new JLabel(MessagesApplication.getString("PnlCadProventos.8")); //$NON-NLS-1$

            // Label Seq. Proventos Desconto
            JLabel jlblSeqProventoDesconto =  new JLabel(MessagesApplication.getString("PnlCadProventos.9")); //$NON-NLS-1$

            // Label Cod. Proventos Desconto
            JLabel jlblCodProventoDesconto =  new JLabel(MessagesApplication.getString("PnlCadProventos.10")); //$NON-NLS-1$

            //Constraints
            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            // One GridBagConstraints object is reused for every add; GridBagLayout copies it on
            // add, so each assignment carries over to later components until reassigned, for
            // example fill HORIZONTAL set for the first field also applies to the labels that
            // follow.
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblServidor, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtServidor(), gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblCargo, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtCargo(), gridBagConstraints);

            // The act field spans one column, unlike server and cargo which span two, leaving the
            // third grid column empty on this row.
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblAtoPessoal, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtAtoPessoal(), gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblDataAnoMesReferencia, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJtxtAnoMesReferencia(), gridBagConstraints);


            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblProventosDesconto, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJtxtDescricaoProventosDesconto(), gridBagConstraints);

            // gridwidth is not reset here, so the lookup button keeps the value 2 set for the type
            // text field and starts in column 3 beside it; fill NONE keeps the button at its own
            // size.
            gridBagConstraints.gridx = 3;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJbtnProventosDesconto(), gridBagConstraints);


            // fill is still NONE from the button above when this label is added, and becomes
            // HORIZONTAL again only for the sequence field.
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblSeqProventoDesconto, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJtxtSeqProventoDesconto(), gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblCodProventoDesconto, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJtxtCodProventoDesconto(), gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblNomeProvento, gridBagConstraints);

            // The name and description areas are wrapped in scroll panes with no horizontal bar,
            // so long text wraps and grows vertically instead of widening the form.
            JScrollPaneTab jscpNomeProvento = new JScrollPaneTab(getJtxtNomeProvento(),
                                                                 JScrollPane.
                                                                 VERTICAL_SCROLLBAR_AS_NEEDED,
                                                                 JScrollPane.
                                                                 HORIZONTAL_SCROLLBAR_NEVER);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jscpNomeProvento, gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblDescricaoProvento, gridBagConstraints);

            JScrollPaneTab jscpDescricaoProvento = new JScrollPaneTab(getJtxtDescricaoProvento() , 
                                                                 JScrollPane.
                                                                 VERTICAL_SCROLLBAR_AS_NEEDED,
                                                                 JScrollPane.
                                                                 HORIZONTAL_SCROLLBAR_NEVER);


            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jscpDescricaoProvento, gridBagConstraints);

            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblValorProvento, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJtxtValorProvento(), gridBagConstraints);

           }
        return pnlCadastro;
    }


    /**
     * Getter para a Servidor JTextField
     * @return JTextField
     */
    private JTextField getTxtServidor() {
        // The server, cargo and act fields are disabled; their text is filled only from the loaded
        // act and is never edited by the user.
        if (jtxtServidor == null) {
            jtxtServidor = new JTextField();
            jtxtServidor.setEnabled(false);

            jtxtServidor.setPreferredSize(new Dimension(250, 20));
            jtxtServidor.setText("");
        }

        return jtxtServidor;
    }

    /**
     * Returns the displayed server name, not an id.
     */
    public String getServidor() {
        return this.getTxtServidor().getText();
    }

    public JScrollPane getScrollPanel() {
        return scrollPanel;
    }

    public void setScrollPanel(JScrollPane scrollPanel) {
        this.scrollPanel = scrollPanel;
    }

    public void setPensaoMorte(PensaoMorte pensaoMorte) {
        this.pensaoMorte = pensaoMorte;
    }

    public void setJPanel(JPanel panel) {
        jPanel = panel;
    }

    public void setPnlCadastro(JPanel pnlCadastro) {
        this.pnlCadastro = pnlCadastro;
    }

    /**
     * Getter para a Cargo JTextField
     * @return JTextField
     */
    private JTextField getTxtCargo() {
        if (jtxtCargo == null) {
            jtxtCargo = new JTextField();
            jtxtCargo.setEnabled(false);

            jtxtCargo.setPreferredSize(new Dimension(250, 20));
            jtxtCargo.setText("");
        }

        return jtxtCargo;
    }

    public String getCargo() {
        return this.getTxtCargo().getText();
    }



    /**
     * Getter para a Ato Pessoal JTextField
     * @return JTextField
     */
    private JTextField getTxtAtoPessoal() {
        if (jtxtAtoPessoal == null) {
            jtxtAtoPessoal = new JTextField();
            jtxtAtoPessoal.setEnabled(false);

            jtxtAtoPessoal.setPreferredSize(new Dimension(110, 20));
            jtxtAtoPessoal.setText("");
        }

        return jtxtAtoPessoal;
    }

    public String getAtoPessoal() {
        return this.getTxtAtoPessoal().getText();
    }


    /**
     * Adiciona JScrollPane
     * @return JScrollPane
     */
    private JScrollPane getJScrollPanel() {

        // Created once; getScrollPanel returns the field directly and is null until initialize has
        // run this getter.
        if (this.scrollPanel == null) {
        	scrollPanel = new JScrollPane(getJPanel(),
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }


    public String getDataCompetencia() throws SfingeValidateException {
        String strData = "";
        // Side effect: records the released competência number used later by getProventos in new
        // mode, so this must run before getProventos when isAlteracao is false.
        this.numcompetencia =  super.getCompetenciaLiberada().getNumeroCompetencia();
        String numcompetencia = Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia());
        // The returned string is the final date of the released competência, formatted by Util;
        // the competência number itself is not part of the result.
        strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
        return strData;
    }

    /**
     * Seta o Foco relativo a erros.
     * @param codigoErro
     */
    public void setFocusErro(long codigoErro) {
        // Each code here is one that validateFields throws, and the branch moves focus to the
        // field that code checks; unknown codes leave focus where it is.
        if (codigoErro == 4001) {
            this.jbtnProventosDesconto.getComponent(0).requestFocus();

        } else if (codigoErro == 4002 || codigoErro == 4007) {
            this.jtxtAnoMesReferencia.requestFocus();

        } else if (codigoErro == 4009) {
            this.jtxtValorProvento.requestFocus();

        } else if (codigoErro == 4010) {
            this.jtxtNomeProvento.requestFocus();
        } else if (codigoErro == 4008) {
            this.jtxtSeqProventoDesconto.requestFocus();
        }
    }


    public void getDadProventos(Proventos proventos){

        // The stored reference is an int in year-month order, for example 202403, and
        // formatarMesAno turns it into "032024", which the month/year mask shows as "03/2024".
        String mesAno = this.formatarMesAno(proventos.getAnoMesReferencia());

        this.idServidor = proventos.getAtoPessoal().getServidor().getId();
        this.idAtoPessoa = proventos.getAtoPessoal().getId();
        this.idCargo = proventos.getAtoPessoal().getCargo().getId();

        this.jtxtServidor.setText(proventos.getAtoPessoal().getServidor().getNomeServidor());
        this.getTxtServidor().select(0,0);
        this.jtxtCargo.setText(proventos.getAtoPessoal().getCargo().getNomeCargo());
        this.getTxtCargo().select(0,0);
        this.jtxtAtoPessoal.setText(proventos.getAtoPessoal().getNumeroAto());
        // Type text uses the same "code - description" layout as a lookup selection, so edit mode
        // and fresh picks look alike.
        this.jtxtDescricaoProventosDesconto.setText(proventos.getTipoProventosDesconto().getCodigoTipoProventoDesconto()+" - "+proventos.getTipoProventosDesconto().getDescricaoTipoProventoDesconto());
        this.getJtxtDescricaoProventosDesconto().select(0,0);
        this.jtxtAnoMesReferencia.setText(mesAno);
        this.jtxtValorProvento.setText(Util.formataCurrency(proventos.getValorProventoDesconto()));
        this.jtxtSeqProventoDesconto.setText(Long.toString(proventos.getSequencialProventoDesconto()));
        // A code of 0 is shown as a blank field; getProventos turns a blank field back into 0, so
        // the round trip keeps the value.
        if(proventos.getCodigoProventoDesconto()==0){
            this.jtxtCodProventoDesconto.setText("");
        }else{
            this.jtxtCodProventoDesconto.setText(Long.toString(proventos.getCodigoProventoDesconto()));
        }
        this.jtxtNomeProvento.setText(proventos.getNomeProventoDesconto());
        this.jtxtDescricaoProvento.setText(proventos.getDescricaoProventoDesconto());
        this.getJtxtDescricaoProvento().select(0,0);
        // In edit mode the type and reference month are locked, so only the remaining fields can
        // change.
        this.jbtnProventosDesconto.setEnabled(false);
        this.jtxtAnoMesReferencia.setEnabled(false);
    }

    public void getDadPensaoMorte(PensaoMorte pensaoMorte,Aposentadoria aposentadoria,AlteracaoAposentadoria alteracaoAposentadoria){

        // Only one source is used, checked in the order pension, retirement, alteration; the
        // chosen bean's act, server and cargo must be non-null since they are dereferenced
        // directly.
        if(pensaoMorte != null){
            idServidor = pensaoMorte.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = pensaoMorte.getAtoPessoal().getId();
            this.idCargo = pensaoMorte.getAtoPessoal().getCargo().getId();
            this.jtxtServidor.setText(pensaoMorte.getAtoPessoal().getServidor().getNomeServidor());
            this.getTxtServidor().select(0,0);
            this.jtxtCargo.setText(pensaoMorte.getAtoPessoal().getCargo().getNomeCargo());
            this.getTxtCargo().select(0,0);
            this.jtxtAtoPessoal.setText(pensaoMorte.getAtoPessoal().getNumeroAto());
            // Storing the act here is what lets getProventos fill the new bean's act in new-record
            // mode.
            this.setAtoPessoal(pensaoMorte.getAtoPessoal());
        }else if(aposentadoria != null){
            idServidor = aposentadoria.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = aposentadoria.getAtoPessoal().getId();
            this.idCargo = aposentadoria.getAtoPessoal().getCargo().getId();
            this.jtxtServidor.setText(aposentadoria.getAtoPessoal().getServidor().getNomeServidor());
            this.getTxtServidor().select(0,0);
            this.jtxtCargo.setText(aposentadoria.getAtoPessoal().getCargo().getNomeCargo());
            this.getTxtCargo().select(0,0);
            this.jtxtAtoPessoal.setText(aposentadoria.getAtoPessoal().getNumeroAto());
            this.setAtoPessoal(aposentadoria.getAtoPessoal());
        }else if(alteracaoAposentadoria != null){
            idServidor = alteracaoAposentadoria.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = alteracaoAposentadoria.getAtoPessoal().getId();
            this.idCargo = alteracaoAposentadoria.getAtoPessoal().getCargo().getId();
            this.jtxtServidor.setText(alteracaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor());
            this.getTxtServidor().select(0,0);
            this.jtxtCargo.setText(alteracaoAposentadoria.getAtoPessoal().getCargo().getNomeCargo());
            this.getTxtCargo().select(0,0);
            this.jtxtAtoPessoal.setText(alteracaoAposentadoria.getAtoPessoal().getNumeroAto());
            this.setAtoPessoal(alteracaoAposentadoria.getAtoPessoal());
        }
        // Entry fields are always cleared and the type lookup and reference month re-enabled,
        // whichever source was used.
        this.jtxtDescricaoProventosDesconto.setText("");
        this.jtxtAnoMesReferencia.setText("");
        this.jtxtValorProvento.setText("");
        this.jtxtNomeProvento.setText("");
        this.jtxtDescricaoProvento.setText("");
        this.jtxtSeqProventoDesconto.setText("");
        this.jtxtCodProventoDesconto.setText("");
        this.jtxtAnoMesReferencia.setEnabled(true);
        this.jbtnProventosDesconto.setEnabled(true);
    }

    public Proventos getId() throws SfingeValidateException {

        // Returns a new bean carrying only the stored record's id; every other field is left at
        // the bean's defaults.
        Proventos retorno = new Proventos();
        retorno.setId(this.proventos.getId());
        return retorno;
    }

    public Proventos getProventos() throws SfingeValidateException {

        Proventos retorno = new Proventos();

        // Edit mode keeps the stored identity and competência; new mode uses the act from
        // getDadPensaoMorte and the number captured by getDataCompetencia.
        if (this.isAlteracao){
            retorno.setId(this.proventos.getId());
            retorno.setAtoPessoal(this.proventos.getAtoPessoal());
            retorno.setCompetencia(this.proventos.getCompetencia());
        }else{
             retorno.setAtoPessoal(this.atoPessoal);
             retorno.setCompetencia((int)this.getNumcompetencia());
        }
        // A type picked in this session wins; in edit mode with no pick the stored type is kept,
        // and in new mode an unpicked type leaves the bean's type null.
        if(this.isAlteracao && this.tipoProventosDesconto == null){
            retorno.setTipoProventosDesconto(this.proventos.getTipoProventosDesconto());
        }else{
            retorno.setTipoProventosDesconto(this.tipoProventosDesconto);
        }
        // If the value text cannot be parsed the exception is swallowed and the bean keeps
        // whatever value it was created with.
        try{
            retorno.setValorProventoDesconto(this.getJtxtValorProvento().getNumber().doubleValue());
        }catch(ParseException e){

        }

        String strDataAnoMesReferencia = "";
        if (!getJtxtAnoMesReferencia().getText().trim().equals("")) {
            // Walks the trimmed text from the end and prepends every character that is not a slash
            // or space, for example "03/2024" becomes "032024"; an untouched mask whose
            // placeholders are spaces yields an empty string.
            for (int k = getJtxtAnoMesReferencia().getText().trim().length() -
                 1;
                 k >= 0; k--) {
                if (getJtxtAnoMesReferencia().getText().trim().charAt(k) != '/' &&
                    getJtxtAnoMesReferencia().getText().trim().charAt(k) !=
                    ' ') {
                    strDataAnoMesReferencia =
                            getJtxtAnoMesReferencia().getText().trim().
                            charAt(k) + strDataAnoMesReferencia;
                }
            }
        }
        if(strDataAnoMesReferencia != ""){
            // formatarAnoMes reorders "032024" into 202403; when the text was empty this call is
            // skipped and the reference is left unset.
            retorno.setAnoMesReferencia(this.formatarAnoMes(strDataAnoMesReferencia));
        }
        retorno.setNomeProventoDesconto(this.getJtxtNomeProvento().getText());
        retorno.setDescricaoProventoDesconto(this.getJtxtDescricaoProvento().getText());
        // Blank sequence and code fields become 0, matching how a stored code of 0 is displayed as
        // blank.
        if(this.getJtxtSeqProventoDesconto().getText().trim().equals("")){
            retorno.setSequencialProventoDesconto(0);
        }else{
            retorno.setSequencialProventoDesconto(Integer.parseInt(this.getJtxtSeqProventoDesconto().getText().trim()));
        }
        if(this.getJtxtCodProventoDesconto().getText().trim().equals("")){
            retorno.setCodigoProventoDesconto(0);
        }else{
            retorno.setCodigoProventoDesconto(Integer.parseInt(this.getJtxtCodProventoDesconto().getText().trim()));
        }
        // The assembled bean runs its own validation before being returned, so callers can receive
        // SfingeValidateException from here as well as from validateFields.
        retorno.validate();
        return retorno;
    }

    public void setProventos(Proventos proventos){
        this.proventos = proventos;
    }

    /**
     * Clears the panel, then detaches listeners from this panel and every child widget and empties
     * each of them; the getters are used, so any widget not yet built is created just to be
     * cleared.
     */
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(getTxtCargo());
        SwingUtils.removeAllListeners(getTxtAtoPessoal());
        SwingUtils.removeAllListeners(getJtxtDescricaoProventosDesconto());
        SwingUtils.removeAllListeners(getJtxtAnoMesReferencia());
        SwingUtils.removeAllListeners(getJtxtNomeProvento());
        SwingUtils.removeAllListeners(getJtxtDescricaoProvento());
        SwingUtils.removeAllListeners(getJtxtValorProvento());
        SwingUtils.removeAllListeners(getTxtServidor());
        SwingUtils.removeAllListeners(getJbtnProventosDesconto());
        SwingUtils.removeAllListeners(getJtxtSeqProventoDesconto());
        SwingUtils.removeAllListeners(getJtxtCodProventoDesconto());
        SwingUtils.removeAllListeners(getJPanel());
        SwingUtils.removeAllListeners(getJScrollPanel());
        SwingUtils.removeAllListeners(getPnlCadastro());
        getTxtCargo().removeAll();
        getTxtAtoPessoal().removeAll();
        getJtxtDescricaoProventosDesconto().removeAll();
        getJtxtAnoMesReferencia().removeAll();
        getJtxtNomeProvento().removeAll();
        getJtxtDescricaoProvento().removeAll();
        getJtxtValorProvento().removeAll();
        getTxtServidor().removeAll();
        getJbtnProventosDesconto().removeAll();
        getJtxtSeqProventoDesconto().removeAll();
        getJtxtCodProventoDesconto().removeAll();
        getJPanel().removeAll();
        getJScrollPanel().removeAll();
        getPnlCadastro().removeAll();
    }

    public boolean isAlteracao() {
        return isAlteracao;
    }

    public void setAlteracao(boolean isAlteracao) {
        this.isAlteracao = isAlteracao;
    }

      public boolean isAlterar() {
        return isAlterar;
    }

    public void setAlterar(boolean isAlterar) {
        this.isAlterar = isAlterar;
    }

    public JButtonListSelection getJbtnProventosDesconto() {
        if (this.jbtnProventosDesconto == null) {
            // The action is tied to the command "LIST_PROVENTOS_DESCONTO" and the column widths
            // from ITipoProventosDesconto; the chosen row comes back through
            // recieveObjectFromTable with that command.
            this.jbtnProventosDesconto = new JButtonListSelection(super.getListRequiredActionListener("LIST_PROVENTOS_DESCONTO", ITipoProventosDesconto.TAMANHO_COLUNAS), "Pesquisa Proventos Desconto","LIST_PROVENTOS_DESCONTO");
        }
        return this.jbtnProventosDesconto;
    }

    public void setJbtnProventosDesconto(JButtonListSelection jbtnProventosDesconto) {
        this.jbtnProventosDesconto = jbtnProventosDesconto;
    }

     /**
     * Adiciona JFormattedTextField Data Ano Mes Referencia
     * @return JFormattedTextField
     */
    public JFormattedTextField getJtxtAnoMesReferencia() {
        if (jtxtAnoMesReferencia == null) {
            try {
                // The mask accepts two digits, a fixed slash, then four digits, which is the shape
                // validateFields later checks with its regular expression.
                this.mskAnoMes = new MaskFormatter("##/####"); 
            } catch (ParseException e) {
            }

            jtxtAnoMesReferencia = new JFormattedTextField();
            // Installing the formatter ties it to this field, so setText values pass through the
            // mask, which is why formatarMesAno supplies digits only.
            this.mskAnoMes.install(jtxtAnoMesReferencia);

            jtxtAnoMesReferencia.setEnabled(true);
            jtxtAnoMesReferencia.setPreferredSize(new Dimension(110, 20));
            jtxtAnoMesReferencia.setText("");
        }

        return jtxtAnoMesReferencia;
    }

    public void setJtxtDataAnoMesReferencia(JFormattedTextField jtxtDataAnoMesReferencia) {
        this.jtxtAnoMesReferencia = jtxtDataAnoMesReferencia;
    }

    public JLengthTextArea getJtxtDescricaoProvento() {
        if (this.jtxtDescricaoProvento == null) {
            // The description area is four rows by 46 columns with line wrap; the name area below
            // uses the same width with two rows.
            this.jtxtDescricaoProvento = new JLengthTextArea(255);
            this.jtxtDescricaoProvento.setEnabled(true);
            this.jtxtDescricaoProvento.setText("");
            this.jtxtDescricaoProvento.setColumns(46);
            this.jtxtDescricaoProvento.setRows(4);
            this.jtxtDescricaoProvento.setLineWrap(true);
        }
        return this.jtxtDescricaoProvento;
    }

    public void setJtxtDescricaoProvento(JLengthTextArea jtxtDescricaoProvento) {
        this.jtxtDescricaoProvento = jtxtDescricaoProvento;
    }

    public JLengthTextArea getJtxtNomeProvento() {
        if (this.jtxtNomeProvento == null) {
            this.jtxtNomeProvento = new JLengthTextArea(100);
            this.jtxtNomeProvento.setEnabled(true);
            this.jtxtNomeProvento.setText("");
            this.jtxtNomeProvento.setColumns(46);
            this.jtxtNomeProvento.setRows(2);
            this.jtxtNomeProvento.setLineWrap(true);
        }
        return this.jtxtNomeProvento;
    }

    public void setJtxtNomeProvento(JLengthTextArea jtxtNomeProvento) {
        this.jtxtNomeProvento = jtxtNomeProvento;
    }

    public JLengthTextField getJtxtDescricaoProventosDesconto() {
        if (this.jtxtDescricaoProventosDesconto == null) {
            // Disabled because its text is set only from a lookup selection or a loaded record,
            // never typed.
            this.jtxtDescricaoProventosDesconto = new JLengthTextField(255);
            this.jtxtDescricaoProventosDesconto.setEnabled(false);

            this.jtxtDescricaoProventosDesconto.setPreferredSize(new Dimension(310, 20));
            this.jtxtDescricaoProventosDesconto.setText("");
        }

        return this.jtxtDescricaoProventosDesconto;
    }

    public void setJtxtDescricaoProventosDesconto(JLengthTextField jtxtDescricaoProventosDesconto) {
        this.jtxtDescricaoProventosDesconto = jtxtDescricaoProventosDesconto;
    }

    /**
     * Getter para a JTextField
     * @return JTextField
     */
    public JTextField getJtxtServidor() {
        // Shares the field with getTxtServidor, so whichever getter runs first creates the one
        // instance both return.
        if (jtxtServidor == null) {
            jtxtServidor = new JTextField();
            jtxtServidor.setEnabled(false);

            jtxtServidor.setPreferredSize(new Dimension(250, 20));
            jtxtServidor.setText("");
        }

        return jtxtServidor;
    }

    public void setJtxtServidor(JTextField jtxtServidor) {
        this.jtxtServidor = jtxtServidor;
    }

       /**
     * Getter para a JNumberTextField
     * @return JNumberTextField
     */
    public JNumberTextField getJtxtValorProvento() {
        if (jtxtValorProvento == null) {
            // Value field; getProventos reads it through getNumber, and getDadProventos fills it
            // with Util.formataCurrency output.
            jtxtValorProvento = new JNumberTextField(7);
            jtxtValorProvento.setEnabled(true);

            jtxtValorProvento.setPreferredSize(new Dimension(150, 20));
            jtxtValorProvento.setText("");
        }
        return jtxtValorProvento;
    }

    public void setJtxtValorProvento(JNumberTextField jtxtValorProvento) {
        this.jtxtValorProvento = jtxtValorProvento;
    }

    public JNumberTextField getJtxtSeqProventoDesconto() {
        if (this.jtxtSeqProventoDesconto == null) {
            // Sequence and code fields are left-aligned; both are read back with Integer.parseInt
            // after trimming.
            this.jtxtSeqProventoDesconto = new JNumberTextField(5,3);
            this.jtxtSeqProventoDesconto.setEnabled(true);
            this.jtxtSeqProventoDesconto.setPreferredSize(new Dimension(110, 20));
            this.jtxtSeqProventoDesconto.setText("");
            this.jtxtSeqProventoDesconto.setHorizontalAlignment(SwingConstants.LEFT);
        }
        return this.jtxtSeqProventoDesconto;
    }

    public JNumberTextField getJtxtCodProventoDesconto() {
        if (this.jtxtCodProventoDesconto == null) {
            this.jtxtCodProventoDesconto = new JNumberTextField(5,4);
            this.jtxtCodProventoDesconto.setEnabled(true);
            this.jtxtCodProventoDesconto.setPreferredSize(new Dimension(110, 20));
            this.jtxtCodProventoDesconto.setText("");
            this.jtxtCodProventoDesconto.setHorizontalAlignment(SwingConstants.LEFT);
        }
        return this.jtxtCodProventoDesconto;
    }

    public void carregaDados() {
        // Reloads the entry fields from the stored record without touching the server, cargo and
        // act header; with no record it falls back to clearFields.
        if(this.proventos != null){
            String mesAno = this.formatarMesAno(this.proventos.getAnoMesReferencia());

                // Unlike getDadProventos, this shows only the type description without its code.
                this.jtxtDescricaoProventosDesconto.setText(this.proventos.getTipoProventosDesconto().getDescricaoTipoProventoDesconto());
                // Setting the picked type to the stored one makes getProventos reuse it even when
                // isAlteracao is false.
                this.tipoProventosDesconto = this.proventos.getTipoProventosDesconto();
                this.jtxtAnoMesReferencia.setText(mesAno);
                this.jtxtValorProvento.setText(Util.formataCurrency(this.proventos.getValorProventoDesconto()));
                this.jtxtNomeProvento.setText(this.proventos.getNomeProventoDesconto());
                this.jtxtDescricaoProvento.setText(this.proventos.getDescricaoProventoDesconto());
                this.jtxtDescricaoProvento.select(0,0);
                this.jtxtSeqProventoDesconto.setText(Integer.toString(this.proventos.getSequencialProventoDesconto()));
                if(this.proventos.getCodigoProventoDesconto()==0){
                    this.jtxtCodProventoDesconto.setText("");
                }else{
                    this.jtxtCodProventoDesconto.setText(Integer.toString(this.proventos.getCodigoProventoDesconto()));
                }
                // Type and reference month are locked again and focus moves to the value field,
                // the first editable input left.
                this.jtxtAnoMesReferencia.setEnabled(false);
                this.jbtnProventosDesconto.setEnabled(false);
                this.jtxtValorProvento.requestFocus();
        }else{
            this.clearFields();
        }
    }

    public long getNumcompetencia() {
        return numcompetencia;
    }

    public void setAtoPessoal(AtoPessoal atoPessoal) {
        this.atoPessoal = atoPessoal;
    }

    public AlteracaoAposentadoria getAlteracaoAposentadoria() {
        return alteracaoAposentadoria;
    }

    public void setAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria) {
        this.alteracaoAposentadoria = alteracaoAposentadoria;
    }

    public Aposentadoria getAposentadoria() {
        return aposentadoria;
    }

    public void setAposentadoria(Aposentadoria aposentadoria) {
        this.aposentadoria = aposentadoria;
    }

    private String formatarMesAno(int anoMesReferencia){
        StringBuffer retorno = new StringBuffer();
        String anoMes = String.valueOf(anoMesReferencia);
        // Only six-digit values are reordered; anything else, such as 0 for an unset reference, is
        // returned unchanged as its decimal text, so 0 gives "0".
        if(anoMes.length() != 6){
            return anoMes;
        }
        // Moves the month digits in front of the year, for example 202403 becomes "03" plus
        // "2024", giving "032024".
        retorno.append(anoMes.substring(4,6)).append(anoMes.substring(0,4));
        return retorno.toString();
    }


    private int formatarAnoMes(String mesAnoReferencia){
        StringBuffer retorno = new StringBuffer();
        try{
            // Input of any length other than six is parsed as it stands, for example "0324" gives
            // 324; text that is not a number ends in the outer catch and returns 0.
            if(mesAnoReferencia.length() != 6){
                return Integer.parseInt(mesAnoReferencia);
            }
            // Moves the four year digits in front of the two month digits, so "032024" becomes
            // "202403" and parses to 202403.
            retorno.append(mesAnoReferencia.substring(2,6)).append(mesAnoReferencia.substring(0,2));
            try {
                return Integer.parseInt(retorno.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                return Integer.parseInt(mesAnoReferencia);
            }
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }

}
    public void validateFields() throws SfingeValidateException{

        // An untouched mask leaves only the slash and placeholder spaces, so removing the slash
        // and trimming detects an empty reference and raises 4002.
        if(this.getJtxtAnoMesReferencia().getText() == null ||
           this.getJtxtAnoMesReferencia().getText().replaceAll("\\/", "").trim().equals("") ) {
            throw new SfingeValidateException(4002L);
        }else{

            String anoMesRef = getJtxtAnoMesReferencia().getText().trim();


            // Strict month/year parsing rejects impossible months, for example "13/2024" passes
            // the digit pattern but fails the parse and raises 4007.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
            sdf.setLenient(false);
            // The pattern check runs first so text with placeholders left in, such as "03/20  ",
            // is rejected before parsing.
            if (!anoMesRef.matches("\\d{2}/\\d{4}")) {
                throw new SfingeValidateException(4007L);
            }

            try {
                sdf.parse(anoMesRef);
            }
            catch ( ParseException e ) {
                throw new SfingeValidateException(4007L);
            }
        }

          // Checks run in a fixed order, reference month, type, sequence, name, value, and stop at
          // the first failure, so setFocusErro always lands on the earliest missing field.
          if(this.getJtxtDescricaoProventosDesconto().getText() == null ||
             this.getJtxtDescricaoProventosDesconto().getText().equals("")){
              throw new SfingeValidateException(4001L);
         }
        // The sequence check uses the raw text without trim, while the name and value checks trim
        // first.
        if(this.getJtxtSeqProventoDesconto().getText()== null ||
           this.getJtxtSeqProventoDesconto().getText().equals("")){
              throw new SfingeValidateException(4008L);
         }
        if(this.getJtxtNomeProvento().getText() == null ||
           this.getJtxtNomeProvento().getText().trim().equals("")){
              throw new SfingeValidateException(4010L);
         }
        if(this.getJtxtValorProvento().getText()== null ||
           this.getJtxtValorProvento().getText().trim().equals("")){
              throw new SfingeValidateException(4009L);
         }
    }

}
