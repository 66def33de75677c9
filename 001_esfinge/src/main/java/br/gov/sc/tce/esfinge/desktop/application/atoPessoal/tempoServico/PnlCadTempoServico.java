/*
 * Builds a Swing form, hosted by the PnlInner framework, for entering or editing one service-time
 * record (TempoServico) tied to a personnel act. The three constructors choose the mode: blank
 * inclusion, alteration of an existing record, or inclusion seeded from a pension, retirement or
 * retirement change, whose act fills the read-only servidor, cargo and ato fields. The lazy
 * getters build the component tree once, during initialize, and the fill methods then write those
 * fields directly, so initialize must run before any fill. The origin is picked through a list
 * button whose command string recieveObjectFromTable and deselectObjectFromTable test for.
 * getTempoServico then assembles and validates a new record from the form.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadTempoServico extends PnlInner{

    /**
     * Number of the released competence, written as a side effect of getDataCompetencia and read
     * through getNumcompetencia.
     */
    public long numcompetencia;

    private JPanel jPanel = null;

    private JPanel pnlCadastro = null;

    private JTextField jtxtServidor = null;

    private JTextField jtxtCargo = null;

    private JTextField jtxtAtoPessoal = null;

    private JTextField jtxtOrigemTempoServico = null;

    private JNumberTextField jtxtQuantidadeDias = null;

    /**
     * Record being edited; in alteration mode getTempoServico takes its id and act from here, so
     * it must be non-null there. clearFields sets it to null, and carregaDados then clears the
     * fields instead of filling them.
     */
    private TempoServico tempoServico = null;

    private PensaoMorte pensaoMorte = null;

    private Aposentadoria aposentadoria = null;

    private AlteracaoAposentadoria alteracaoAposentadoria = null;

    /**
     * Act used for a new record; set only through setAtoPessoal, which getDadPensaoMorte calls
     * with the act it loads, and read by getTempoServico when isAlteracao is false.
     */
    private AtoPessoal atoPessoal = null;

    private JButtonListSelection jbtnOrigemTempoServico = null;

    private JScrollPane scrollPanel = null;

    /**
     * Origin currently chosen; set by a list selection, getDadTempoServico or carregaDados,
     * cleared by a deselection or clearFields, and copied as-is into the record getTempoServico
     * builds.
     */
    private OrigemTempoServico origemTempoServico = null;

    /**
     * Decides how getTempoServico builds the record (id and act taken from tempoServico when
     * true), while isAlterar is what GenericPnlInit receives. The two constructors that take
     * records set both flags together; the inclusion constructor leaves both false.
     */
    private boolean isAlteracao;

    private boolean isAlterar = false;

    /**
     * Only stored here; nothing in this class reads it except its getter.
     */
    private boolean isErrCompetencia = false;

    /**
     * Ids of servidor, cargo and act copied from whichever record getDadTempoServico or
     * getDadPensaoMorte loaded; they stay 0 when nothing was loaded.
     */
    private long idServidor = 0;

    private long idCargo = 0;

    private long idAtoPessoa = 0;

    /**
     * Inclusion mode: all four records start as empty objects, both mode flags keep their false
     * default and no field is filled, so the form opens blank.
     */
    public PnlCadTempoServico(FrmGeneric frmGeneric) { //Inclusão
        super(frmGeneric);
        this.pensaoMorte = new PensaoMorte();
        this.tempoServico = new TempoServico();
        this.aposentadoria = new Aposentadoria();
        this.alteracaoAposentadoria = new AlteracaoAposentadoria();
        initialize();
    }

    public PnlCadTempoServico(FrmGeneric frmGeneric, TempoServico tempoServico, PensaoMorte pensaoMorte, Aposentadoria aposentadoria, AlteracaoAposentadoria alteracaoAposentadoria) { //Alteração
        super(frmGeneric);
        // initialize must come before getDadTempoServico, which writes to jtxtServidor and the
        // other fields directly and would meet null fields otherwise.
        initialize();
        this.tempoServico = tempoServico;
        this.pensaoMorte = pensaoMorte;

        this.aposentadoria = aposentadoria;
        this.alteracaoAposentadoria = alteracaoAposentadoria;

        // With both flags true, getTempoServico keeps the loaded record's id and act, and
        // GenericPnlInit receives isAlterar as true.
        setAlteracao(true);
        setAlterar(true);

        getDadTempoServico(tempoServico);
    }

    public PnlCadTempoServico(FrmGeneric frmGeneric, PensaoMorte pensaoMorte, Aposentadoria aposentadoria, AlteracaoAposentadoria alteracaoAposentadoria) { //Recebe Pensões/Aposentadorias/Alterações de Aposentadoria do Servidor
        super(frmGeneric);
        initialize();
        // Null arguments are replaced by empty objects in the fields, but getDadPensaoMorte below
        // receives the original arguments, so its null checks still see which ones were actually
        // given.
        if (pensaoMorte == null) {
            this.pensaoMorte = new PensaoMorte();
        } else {
            this.pensaoMorte = pensaoMorte;
        }
        if (aposentadoria == null) {
            this.aposentadoria = new Aposentadoria();
        } else {
            this.aposentadoria = aposentadoria;
        }
        if (alteracaoAposentadoria == null) {
            this.alteracaoAposentadoria = new AlteracaoAposentadoria();
        } else {
            this.alteracaoAposentadoria = alteracaoAposentadoria;
        }

        setAlteracao(false);
        setAlterar(false);

        // The first non-null argument, in the order pension, retirement, retirement change,
        // decides whose act fills the form; for example, passing null, a retirement and a change
        // loads the retirement's act.
        getDadPensaoMorte(pensaoMorte, aposentadoria, alteracaoAposentadoria);
    }

    /**
     * Adds the scroll pane, whose lazy getter builds the whole component tree, including every
     * text field and the origin button.
     */
    private void initialize() {
        this.add(getJScrollPanel(), null);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
     */
    public void postInitialize() {
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
     */
    public GenericPnlInit getPnlInnerInit() {
        // The flags and command names go to the framework unchanged; isAlterar is read at each
        // call, so its current value is the one sent.
        return new GenericPnlInit(
                true, true, true, false, true, true,
                "INCLUIR_TEMPO_SERVICO", "ALTERAR_TEMPO_SERVICO", "EXCLUIR_TEMPO_SERVICO", "",
                "CANCELA", "NOVO", this.isAlterar);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
     */
    public void enableComponents(boolean enable) {
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
     */
    public void editableComponents(boolean editable) {
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
     */
    public void clearFields() {

        // Only the editable part is cleared; servidor, cargo and ato texts and the recorded act
        // stay as they are.
        this.jtxtOrigemTempoServico.setText("");
        this.jtxtQuantidadeDias.setText("");
        this.origemTempoServico = null;
        // With tempoServico null, a later carregaDados clears the fields instead of filling them.
        this.tempoServico = null;

    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        // Other command strings are ignored; this one matches the command given to the origin
        // button in getJbtnOrigemTempoServico. The shown text is "code - description", so code 2
        // with description D gives "2 - D".
        if (command.equals("LIST_ORIGEM_TEMPO_SERVICO")) {
            this.origemTempoServico = (OrigemTempoServico) listTableObject;
            getTxtOrigemTempoServico().setText(new StringBuffer().append(((OrigemTempoServico) listTableObject).getCodigoOrigemTempoServico()).append(" - ").append(((OrigemTempoServico) listTableObject).getDescricaoOrigemTempoServico()).toString());
            // Puts the caret at position 0 with no selection, so the start of a long text is the
            // part shown.
            getTxtOrigemTempoServico().select(0, 0);
        }
    }

    /**
     * Undoes a selection made for the same command, clearing both the stored origin and its
     * displayed text.
     */
    public void deselectObjectFromTable(String command) {
        if (command.equals("LIST_ORIGEM_TEMPO_SERVICO")) {
            this.origemTempoServico = null;
            getTxtOrigemTempoServico().setText("");
        }
    }

    /**
     * This method designs tempo serviço panel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        // Wraps the form in a GridBagLayout panel with default constraints, which centres it in
        // the scroll viewport.
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());
            jPanel.add(getPnlCadastro());
        }
        return jPanel;
    }

    /**
     * This method designs the update panel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getPnlCadastro() {
        // Lays out five rows: labels in column 0, fields spanning columns 1 and 2, and the origin
        // search button in column 3 beside the origin field. Label texts come from
        // MessagesApplication keys.
        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            this.pnlCadastro.setLayout(new GridBagLayout());

            JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadTempoServico.1"));
            JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadTempoServico.2"));
            JLabel jlblAtoPessoal = new JLabel(MessagesApplication.getString("PnlCadTempoServico.3"));
            JLabel jlblOrigemTempoServico = new JLabel(MessagesApplication.getString("PnlCadTempoServico.4"));
            JLabel jlblQuantidadeDias = new JLabel(MessagesApplication.getString("PnlCadTempoServico.5"));

            // One constraints object is reused for every add; the layout copies it at each add, so
            // values not reassigned carry over, e.g. the button at column 3 keeps gridwidth 2 from
            // the field before it.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblServidor, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtServidor(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblCargo, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtCargo(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblAtoPessoal, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtAtoPessoal(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblOrigemTempoServico, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtOrigemTempoServico(), gridBagConstraints);

            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJbtnOrigemTempoServico(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 4;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblQuantidadeDias, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 4;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getTxtQuantidadeDias(), gridBagConstraints);

        }
        return pnlCadastro;
    }

    /**
     * This method initializes jtxtServidor
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtServidor() {
        // Disabled: the servidor text is written only by the fill methods, never typed by the
        // user.
        if (jtxtServidor == null) {
            jtxtServidor = new JTextField();
            jtxtServidor.setEnabled(false);
            jtxtServidor.setPreferredSize(new Dimension(310, 20));

            jtxtServidor.setText("");
        }
        return jtxtServidor;
    }

    public String getServidor() {
        return getTxtServidor().getText();
    }

    /**
     * This method initializes jtxtOrigemTempoServico
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtOrigemTempoServico() {
        // Disabled, so the origin can be set only through the list button or the fill methods.
        if (jtxtOrigemTempoServico == null) {
            jtxtOrigemTempoServico = new JTextField();
            jtxtOrigemTempoServico = new JTextField();
            jtxtOrigemTempoServico.setEnabled(false);
            jtxtOrigemTempoServico.setPreferredSize(new Dimension(310, 20));

            jtxtOrigemTempoServico.setText("");
        }
        return jtxtOrigemTempoServico;
    }

    /**
     * @param jtxtOrigemTempoServico The txtOrigemTempoServico to set.
     */
    public void setTxtOrigemTempoServico(JTextField jtxtOrigemTempoServico) {
        // Replacing the reference does not swap the component already placed in pnlCadastro; later
        // writes go to the new field while the old one stays on screen.
        this.jtxtOrigemTempoServico = jtxtOrigemTempoServico;
    }

    /**
     * This method initializes jtxtQuantidadeDias
     *
     * @return JNumberTextField
     */
    public JNumberTextField getTxtQuantidadeDias() {
        // The form's only enabled input field; getTempoServico parses its number for the day
        // count.
        if (jtxtQuantidadeDias == null) {
            jtxtQuantidadeDias = new JNumberTextField(6, 5);
            jtxtQuantidadeDias.setEnabled(true);
            jtxtQuantidadeDias.setPreferredSize(new Dimension(120, 20));

            jtxtQuantidadeDias.setHorizontalAlignment(JNumberTextField.LEFT);
            jtxtQuantidadeDias.setText("");
        }
        return jtxtQuantidadeDias;
    }

    /**
     * @param jtxtQuantidadeDias The txtQuantidadeDias to set.
     */
    public void setTxtQuantidadeDias(JNumberTextField jtxtQuantidadeDias) {
        this.jtxtQuantidadeDias = jtxtQuantidadeDias;
    }

    /**
     * @return Returns the scrollPanel.
     */
    public JScrollPane getScrollPanel() {
        return scrollPanel;
    }

    /**
     * @param scrollPanel The scrollPanel to set.
     */
    public void setScrollPanel(JScrollPane scrollPanel) {
        this.scrollPanel = scrollPanel;
    }

    /**
     * @param pensaoMorte The pensaoMorte to set.
     */
    public void setPensaoMorte(PensaoMorte pensaoMorte) {
        this.pensaoMorte = pensaoMorte;
    }

    /**
     * @param panel The jPanel to set.
     */
    public void setJPanel(JPanel panel) {
        jPanel = panel;
    }

    /**
     * @param pnlCadastro The pnlCadastro to set.
     */
    public void setPnlCadastro(JPanel pnlCadastro) {
        this.pnlCadastro = pnlCadastro;
    }

    /**
     * This method initializes jtxtCargo
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtCargo() {
        if (jtxtCargo == null) {
            jtxtCargo = new JTextField();
            // The plain JTextField is replaced at once by a JLengthTextField; the ato field below
            // follows the same pattern.
            jtxtCargo = new JLengthTextField(100);
            jtxtCargo.setEnabled(false);
            jtxtCargo.setPreferredSize(new Dimension(310, 20));

            jtxtCargo.setText("");
        }
        return jtxtCargo;
    }

    public String getCargo() {
        return getTxtCargo().getText();
    }

    /**
     * This method initializes jtxtAtoPessoal
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtAtoPessoal() {
        if (jtxtAtoPessoal == null) {
            jtxtAtoPessoal = new JTextField();
            jtxtAtoPessoal = new JLengthTextField(16);
            jtxtAtoPessoal.setEnabled(false);
            jtxtAtoPessoal.setPreferredSize(new Dimension(120, 20));

            jtxtAtoPessoal.setText("");
        }
        return jtxtAtoPessoal;
    }

    public String getAtoPessoal() {
        return getTxtAtoPessoal().getText();
    }

    /**
     * This method initializes jbtnOrigemTempoServico
     *
     * @return JButtonListSelection
     */
    public JButtonListSelection getJbtnOrigemTempoServico() {
        if (jbtnOrigemTempoServico == null) {
            // The command string given here is the one recieveObjectFromTable and
            // deselectObjectFromTable compare against; column sizes come from
            // TempoServico.TAMANHO_COLUNAS.
            this.jbtnOrigemTempoServico = new JButtonListSelection(
                    super.getListRequiredActionListener("LIST_ORIGEM_TEMPO_SERVICO", TempoServico.TAMANHO_COLUNAS), "Pesquisa Origem Tempo Servico", "LIST_ORIGEM_TEMPO_SERVICO");
        }
        return jbtnOrigemTempoServico;
    }

    /**
     * @param jbtnOrigemTempoServico The jbtnOrigemTempoServico to set.
     */
    public void setJbtnOrigemTempoServico(JButtonListSelection jbtnOrigemTempoServico) {
        this.jbtnOrigemTempoServico = jbtnOrigemTempoServico;
    }

    /**
     * @return Returns the scrollPanel.
     */
    private JScrollPane getJScrollPanel() {
        if (scrollPanel == null) {
            // No horizontal scrollbar is ever shown; the form scrolls only vertically.
            scrollPanel = new JScrollPane(this.getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }

    /**
     * Reads the released competence, stores its number in numcompetencia as a side effect and
     * returns its final date formatted by Util.formataDataAAAAMMDD; the declared
     * SfingeValidateException passes to the caller.
     */
    public String getDataCompetencia() throws SfingeValidateException {
        String strData = "";
        this.numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
        strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
        return strData;
    }

    public void setFocusErro(long codigoErro) {
        // Moves focus for two error codes: 3801 goes to the first child component of the origin
        // button and 3802 to the day-count field; any other code leaves focus unchanged.
        if (codigoErro == 3801) {
            this.jbtnOrigemTempoServico.getComponent(0).requestFocus();
        }
        if (codigoErro == 3802) {
            this.jtxtQuantidadeDias.requestFocus();
        }
    }

    /**
     * Fills every field from an existing record, whose act, servidor, cargo and origin must all be
     * non-null. Servidor text is "matricula / name", origin text "code - description", and the day
     * count is shown with Integer.toString, e.g. 365 as "365".
     */
    public void getDadTempoServico(TempoServico tempoServico) {
        this.idServidor = tempoServico.getAtoPessoal().getServidor().getId();
        this.idAtoPessoa = tempoServico.getAtoPessoal().getId();
        this.idCargo = tempoServico.getAtoPessoal().getCargo().getId();
        jtxtServidor.setText(new StringBuffer().append(tempoServico.getAtoPessoal().getServidor().getNumeroMatricula()).append(" / ").append(tempoServico.getAtoPessoal().getServidor().getNomeServidor()).toString());
        getTxtServidor().select(0, 0);
        jtxtCargo.setText(tempoServico.getAtoPessoal().getCargo().getNomeCargo());
        jtxtAtoPessoal.setText(tempoServico.getAtoPessoal().getNumeroAto());
        jtxtOrigemTempoServico.setText(new StringBuffer().append(tempoServico.getOrigemTempoServico().getCodigoOrigemTempoServico()).append(" - ").append(tempoServico.getOrigemTempoServico().getDescricaoOrigemTempoServico()).toString());
        getTxtOrigemTempoServico().select(0, 0);
        jtxtQuantidadeDias.setText(Integer.toString(tempoServico.getQuantidadeDias()));
        // Storing the origin lets getTempoServico send it back unchanged when no other one is
        // picked from the list.
        origemTempoServico = tempoServico.getOrigemTempoServico();
    }

    /**
     * Fills the read-only fields from the act of the first non-null argument and records that act
     * through setAtoPessoal for getTempoServico. When all three are null, no act is recorded and
     * only the clearing at the end runs.
     */
    public void getDadPensaoMorte(PensaoMorte pensaoMorte, Aposentadoria aposentadoria, AlteracaoAposentadoria alteracaoAposentadoria) {
        if (pensaoMorte != null) {
            this.idServidor = pensaoMorte.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = pensaoMorte.getAtoPessoal().getId();
            this.idCargo = pensaoMorte.getAtoPessoal().getCargo().getId();
            jtxtServidor.setText(new StringBuffer().append(pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula()).append(" / ").append(pensaoMorte.getAtoPessoal().getServidor().getNomeServidor()).toString());
            getTxtServidor().select(0, 0);
            jtxtCargo.setText(pensaoMorte.getAtoPessoal().getCargo().getNomeCargo());
            jtxtAtoPessoal.setText(pensaoMorte.getAtoPessoal().getNumeroAto());
            setAtoPessoal(pensaoMorte.getAtoPessoal());

        } else if (aposentadoria != null) {
            this.idServidor = aposentadoria.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = aposentadoria.getAtoPessoal().getId();
            this.idCargo = aposentadoria.getAtoPessoal().getCargo().getId();
            jtxtServidor.setText(new StringBuffer().append(aposentadoria.getAtoPessoal().getServidor().getNumeroMatricula()).append(" / ").append(aposentadoria.getAtoPessoal().getServidor().getNomeServidor()).toString());
            getTxtServidor().select(0, 0);
            jtxtCargo.setText(aposentadoria.getAtoPessoal().getCargo().getNomeCargo());
            // Only the retirement branch also moves the cargo field's caret to the start.
            jtxtCargo.select(0, 0);
            jtxtAtoPessoal.setText(aposentadoria.getAtoPessoal().getNumeroAto());
            setAtoPessoal(aposentadoria.getAtoPessoal());
        } else if (alteracaoAposentadoria != null) {
            this.idServidor = alteracaoAposentadoria.getAtoPessoal().getServidor().getId();
            this.idAtoPessoa = alteracaoAposentadoria.getAtoPessoal().getId();
            this.idCargo = alteracaoAposentadoria.getAtoPessoal().getCargo().getId();
            jtxtServidor.setText(new StringBuffer().append(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula()).append(" / ").append(alteracaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor()).toString());
            getTxtServidor().select(0, 0);
            jtxtCargo.setText(alteracaoAposentadoria.getAtoPessoal().getCargo().getNomeCargo());
            jtxtAtoPessoal.setText(alteracaoAposentadoria.getAtoPessoal().getNumeroAto());
            setAtoPessoal(alteracaoAposentadoria.getAtoPessoal());
        }
        // Origin text and day count are always cleared, but the origemTempoServico field itself is
        // not touched here.
        jtxtOrigemTempoServico.setText("");
        jtxtQuantidadeDias.setText("");
    }

    /**
     * Builds a new record from the form rather than editing tempoServico, so the loaded record
     * itself is left unchanged by this call.
     */
    public TempoServico getTempoServico() throws SfingeValidateException {
        TempoServico retorno = new TempoServico();

        // In alteration mode the id, and below the act, come from tempoServico, so the result
        // carries the loaded record's id; in inclusion mode the id stays whatever a new
        // TempoServico holds.
        if (isAlteracao) {
            retorno.setId(tempoServico.getId());
        }
        try {
            // A ParseException is swallowed and setQuantidadeDias is skipped, so the result keeps
            // the day count of a new TempoServico and validate() below is the remaining check.
            retorno.setQuantidadeDias(this.getTxtQuantidadeDias().getNumber().intValue());
        } catch (ParseException e) {
        }
        retorno.setOrigemTempoServico(origemTempoServico);

        if (isAlteracao) {
            retorno.setAtoPessoal(tempoServico.getAtoPessoal());
        } else {
            retorno.setAtoPessoal(atoPessoal);
        }
        // The competence comes from the framework's released competence at the moment of this
        // call, not from numcompetencia.
        retorno.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        // validate() may throw SfingeValidateException, which reaches the caller and no record is
        // returned.
        retorno.validate();
        return retorno;
    }

    public void setTempoServico(TempoServico tempoServico) {
        this.tempoServico = tempoServico;
    }

    /**
     * Tears the panel down: after the base removeAll, listeners are stripped from the panel and
     * each child, then each child's own children are removed. The lazy getters used here create
     * any component still missing before clearing it.
     */
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(this.getTxtCargo());
        SwingUtils.removeAllListeners(this.getTxtAtoPessoal());
        SwingUtils.removeAllListeners(this.getTxtOrigemTempoServico());
        SwingUtils.removeAllListeners(this.getTxtQuantidadeDias());
        SwingUtils.removeAllListeners(this.getTxtServidor());
        SwingUtils.removeAllListeners(this.getJbtnOrigemTempoServico());
        SwingUtils.removeAllListeners(this.getJPanel());
        SwingUtils.removeAllListeners(this.getJScrollPanel());
        SwingUtils.removeAllListeners(this.getPnlCadastro());

        this.getTxtCargo().removeAll();
        this.getTxtAtoPessoal().removeAll();
        this.getTxtOrigemTempoServico().removeAll();
        this.getTxtQuantidadeDias().removeAll();
        this.getTxtServidor().removeAll();
        this.getJbtnOrigemTempoServico().removeAll();
        this.getJPanel().removeAll();
        this.getJScrollPanel().removeAll();
        this.getPnlCadastro().removeAll();
    }

    /**
     * Returns the field as it is, unlike getTxtQuantidadeDias, which creates it when missing;
     * after any constructor both return the same object unless a setter replaced it.
     */
    public JNumberTextField getJtxtQuantidadeDias() {
        return jtxtQuantidadeDias;
    }

    /**
     * @param jtxtQuantidadeDias
     */
    public void setJtxtQuantidadeDias(JNumberTextField jtxtQuantidadeDias) {
        this.jtxtQuantidadeDias = jtxtQuantidadeDias;
    }

    /**
     * Fills the fields from the current tempoServico, or clears them when there is none.
     */
    public void carregaDados() {
        // Refills only the origin and day count, and tempoServico's origin must be non-null;
        // servidor, cargo and ato texts are left untouched. It also resets origemTempoServico to
        // the record's origin, dropping any list choice made since.
        if (tempoServico != null) {
            jtxtOrigemTempoServico.setText(new StringBuffer().append(tempoServico.getOrigemTempoServico().getCodigoOrigemTempoServico()).append(" - ").append(tempoServico.getOrigemTempoServico().getDescricaoOrigemTempoServico()).toString());
            getTxtOrigemTempoServico().select(0, 0);
            origemTempoServico = tempoServico.getOrigemTempoServico();
            jtxtQuantidadeDias.setText(Integer.toString(tempoServico.getQuantidadeDias()));
        } else {
            clearFields();
        }
    }

    public boolean isAlteracao() {
        return isAlteracao;
    }

    /**
     * @param isAlteracao
     */
    public void setAlteracao(boolean isAlteracao) {
        // Set by the constructors; changing it later switches where getTempoServico takes the id
        // and act from.
        this.isAlteracao = isAlteracao;
    }

    /**
     * @return Returns the isAlterar.
     */
    public boolean isAlterar() {
        return isAlterar;
    }

    /**
     * @param isAlterar The isAlterar to set.
     */
    public void setAlterar(boolean isAlterar) {
        // Read by getPnlInnerInit each time it builds its GenericPnlInit.
        this.isAlterar = isAlterar;
    }

    /**
     * @return Returns the origemTempoServico.
     */
    public OrigemTempoServico getOrigemTempoServico() {
        return origemTempoServico;
    }

    /**
     * @return the pensaoMorte
     */
    public PensaoMorte getPensaoMorte() {
        return pensaoMorte;
    }

    /**
     * Zero until getDataCompetencia has run at least once.
     */
    public long getNumcompetencia() {
        return numcompetencia;
    }

    public boolean isErrCompetencia() {
        return isErrCompetencia;
    }

    public void setErrCompetencia(boolean isErrCompetencia) {
        this.isErrCompetencia = isErrCompetencia;
    }

    public void setAtoPessoal(AtoPessoal atoPessoal) {
        // The act stored here is what a new record receives from getTempoServico when isAlteracao
        // is false; getDadPensaoMorte calls this with the act it loads.
        this.atoPessoal = atoPessoal;
    }

    /**
     * @return the alteracaoAposentadoria
     */
    public AlteracaoAposentadoria getAlteracaoAposentadoria() {
        return alteracaoAposentadoria;
    }

    /**
     * @param alteracaoAposentadoria the alteracaoAposentadoria to set
     */
    public void setAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria) {
        this.alteracaoAposentadoria = alteracaoAposentadoria;
    }

    /**
     * @return the aposentadoria
     */
    public Aposentadoria getAposentadoria() {
        // After the inclusion or the seeded constructor this is never null, since nulls are
        // replaced by empty objects; the alteration constructor stores whatever it is given.
        return aposentadoria;
    }

    /**
     * @param aposentadoria the aposentadoria to set
     */
    public void setAposentadoria(Aposentadoria aposentadoria) {
        this.aposentadoria = aposentadoria;
    }
}
