/*
 * Builds and runs the Swing form for entering or editing one sub-commitment (subempenho) under a
 * parent commitment (empenho). The constructor builds the whole component tree once: a scroll pane
 * holding a detail panel, which holds a seven-row grid of labels and fields. The owning
 * FrmCadSubempenho supplies the parent Empenho, shown in read-only fields through
 * preencheDadosEmpenho, and in edit mode the stored Subempenho. The isAlteracao flag picks the
 * mode, and setStatus switches it. In edit mode the form reloads the stored record, locks the
 * number field and copies the stored id into each record that getSubempenho builds.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Form panel that the generic frame hosts; it gets its frame from the PnlInner superclass and
 * casts that frame to FrmCadSubempenho wherever it needs the parent commitment or the stored
 * record.
 */
public class PnlCadSubempenho extends PnlInner {

    private JScrollPane paneContent = null;
    private JPanel jpnlDetalhe = null;
    private JPanel jpnlSubempenho = null;
    private JTextField jtxtEmpenho = null;
    private JTextField jtxtUnidadeOrcamentaria = null;
    private JLengthTextArea jtxtDescricaoHistorico = null;
    private JNumberTextField jnbrNumeroSubempenho = null;
    private JNumberTextField jnbrValorSubempenho = null;
    private PnlDateChooser pdtcDataEmissao = null;
    /**
     * Current mode. It is set at construction and replaced by setStatus, and getSubempenho,
     * cancela and setFocusErro read it.
     */
    private boolean isAlteracao = false;
    /**
     * Value copied as is into each Subempenho that getSubempenho builds; this panel only stores it
     * and never derives it.
     */
    private int competencia;

    private JLengthTextArea jtxtNomeCredor = null;

    public PnlCadSubempenho(FrmGeneric frmGeneric, boolean _isAlteracao) {
        super(frmGeneric);
        this.isAlteracao = _isAlteracao;
        // Adding the scroll pane triggers every lazy getter in turn, so after construction all
        // component fields are non-null, which removeAll relies on.
        add(getPaneContent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postInitialize() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GenericPnlInit getPnlInnerInit() {
        // Passes six flags, five action keys and the current mode to the framework; the flag
        // meanings are defined by GenericPnlInit.
        return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_SUBEMPENHO", "ALTERAR_SUBEMPENHO",
                "REMOVER_SUBEMPENHO", "", "CANCELAR", "NOVO", this.isAlteracao);
    }

    /**
     * {@inheritDoc}
     */
    public void enableComponents(boolean _enabled) {
    }

    /**
     * {@inheritDoc}
     */
    public void editableComponents(boolean _editable) {
    }

    /**
     * {@inheritDoc}
     */
    public void clearFields() {

        // Clears only the editable inputs. The commitment number, creditor and budget unit fields
        // keep the values from preencheDadosEmpenho, so a new entry stays linked to the same
        // parent.
        this.getJnbrNumeroSubempenho().setText("");
        this.getJnbrValorSubempenho().setText("");
        this.getJtxtDescricaoHistorico().setText("");
        ((JTextField) this.getPdtcDataEmissao().getComponent(0)).setText("");

    }

    /**
     * {@inheritDoc}
     */
    public void recieveObjectFromTable(IListTableObject _list, String _panelIdentifier) {
    }

    /**
     * {@inheritDoc}
     */
    public void deselectObjectFromTable(String _panelIdentifier) {
    }

    /**
     * Built lazily, so the tree is created on the first call (from the constructor) and later
     * calls, such as those in removeAll, return the same pane.
     */
    private JScrollPane getPaneContent() {
        if (paneContent == null) {
            paneContent = new JScrollPane(getJpnlDetalhe(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        return paneContent;
    }

    /**
     * This method initializes jpnlDetalhe
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJpnlDetalhe() {
        // Not lazy: each call makes a new panel and a new inner grid and replaces both fields. It
        // is called only once, through getPaneContent, so removeAll acts on the panels that are on
        // screen.
        jpnlDetalhe = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 0, 2, 0);
        constraints.gridy = 0;
        constraints.gridx = 0;
        jpnlDetalhe.add(this.getJpnlSubempenho(), constraints);
        return jpnlDetalhe;
    }

    /**
     * This method initializes jpnlSubempenho
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJpnlSubempenho() {

        // Row counter. Each section reads it with linha++ and so takes the next grid row, giving 0
        // budget unit, 1 commitment, 2 creditor, 3 number, 4 issue date, 5 value, 6 description.
        int linha = 0;

        jpnlSubempenho = new JPanel(new GridBagLayout());

        // One constraints object is reused for every cell; this works because GridBagLayout stores
        // its own copy of the constraints on each add, so later changes don't move earlier cells.
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridy = linha++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.9"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(this.getJtxtUnidadeOrcamentaria(), constraints);

        constraints.gridy = linha++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.1"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(this.getJtxtEmpenho(), constraints);

        constraints.gridy = linha++;
        // The creditor area goes in via a scroll wrapper, and the wrapper rather than the area is
        // added to the grid.
        JScrollPaneTab jscpNome = new JScrollPaneTab(getJtxtNomeCredor(), 22, 31);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.6"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(jscpNome, constraints);

        constraints.gridy = linha++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.2"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(this.getJnbrNumeroSubempenho(), constraints);

        constraints.gridy = linha++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.5"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        // Zero left inset on the date chooser only.
        constraints.insets = new java.awt.Insets(5, 0, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(this.getPdtcDataEmissao(), constraints);

        constraints.gridy = linha++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.3"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(this.getJnbrValorSubempenho(), constraints);

        constraints.gridy = linha++;
        JScrollPaneTab jscpDescricao = new JScrollPaneTab(getJtxtDescricaoHistorico(), 22, 31);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        jpnlSubempenho.add(this.getJLabel("PnlCadSubempenho.4"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new java.awt.Insets(5, 5, 5, 5);
        constraints.gridx = 1;
        jpnlSubempenho.add(jscpDescricao, constraints);

        return jpnlSubempenho;
    }

    /**
     * Label text is looked up from the application message bundle by key, so the keys passed in
     * here must exist there.
     */
    private JLabel getJLabel(String _label) {
        return new JLabel(MessagesApplication.getString(_label));
    }

    /**
     * This method initializes jnbrNumeroSubempenho
     * 
     * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField
     */
    public JNumberTextField getJnbrNumeroSubempenho() {
        if (jnbrNumeroSubempenho == null) {
            // Lazily created. setStatus enables it for new entries and disables it in edit mode,
            // so an existing record's number can't be changed.
            jnbrNumeroSubempenho = new JNumberTextField(6, 16);
            jnbrNumeroSubempenho.setPreferredSize(new java.awt.Dimension(145, 20));
            jnbrNumeroSubempenho.setText("");
            jnbrNumeroSubempenho.setEnabled(true);
            jnbrNumeroSubempenho.setHorizontalAlignment(SwingConstants.LEFT);
        }
        return jnbrNumeroSubempenho;
    }

    /**
     * This method initializes jnbrValorSubempenho
     * 
     * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField
     */
    public JNumberTextField getJnbrValorSubempenho() {
        if (jnbrValorSubempenho == null) {
            jnbrValorSubempenho = new JNumberTextField(4);
            jnbrValorSubempenho.setPreferredSize(new java.awt.Dimension(145, 20));
            jnbrValorSubempenho.setText("");
            jnbrValorSubempenho.setEnabled(true);
        }
        return jnbrValorSubempenho;
    }

    /**
     * This method initializes jtxtDescricaoHistorico
     * 
     * @return javax.swing.JTextArea
     */
    public JTextArea getJtxtDescricaoHistorico() {
        if (jtxtDescricaoHistorico == null) {
            // Multi-line input wrapped in a scroll pane by getJpnlSubempenho; getSubempenho trims
            // its text before storing it.
            jtxtDescricaoHistorico = new JLengthTextArea(255);
            jtxtDescricaoHistorico.setText("");
            jtxtDescricaoHistorico.setEnabled(true);
            jtxtDescricaoHistorico.setRows(4);
            jtxtDescricaoHistorico.setColumns(46);
            jtxtDescricaoHistorico.setLineWrap(true);
        }
        return jtxtDescricaoHistorico;
    }

    /**
     * This method initializes jtxtEmpenho
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getJtxtEmpenho() {
        if (jtxtEmpenho == null) {
            jtxtEmpenho = new JTextField();
            jtxtEmpenho.setPreferredSize(new java.awt.Dimension(145, 20));
            jtxtEmpenho.setText("");
            // Disabled display field, filled only by preencheDadosEmpenho.
            jtxtEmpenho.setEnabled(false);
        }
        return jtxtEmpenho;
    }

    /**
     * This method initializes jtxtNomeCredor
     * 
     * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea
     */
    public JLengthTextArea getJtxtNomeCredor() {
        if (jtxtNomeCredor == null) {
            jtxtNomeCredor = new JLengthTextArea(200);
            jtxtNomeCredor.setText("");
            jtxtNomeCredor.setEnabled(false);
            // select(0, 0) puts the caret at the start, so text longer than the visible area shows
            // from its beginning.
            jtxtNomeCredor.select(0, 0);
            jtxtNomeCredor.setRows(2);
            jtxtNomeCredor.setColumns(46);
            jtxtNomeCredor.setLineWrap(true);
        }
        return jtxtNomeCredor;
    }

    /**
     * This method initializes jtxtUnidadeOrcamentaria
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getJtxtUnidadeOrcamentaria() {
        if (jtxtUnidadeOrcamentaria == null) {
            jtxtUnidadeOrcamentaria = new JTextField();
            jtxtUnidadeOrcamentaria.setPreferredSize(new java.awt.Dimension(145, 20));
            jtxtUnidadeOrcamentaria.setText("");
            jtxtUnidadeOrcamentaria.setEnabled(false);
        }
        return jtxtUnidadeOrcamentaria;
    }

    /**
     * This method initializes pdtcDataEmissao
     * 
     * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser
     */
    public PnlDateChooser getPdtcDataEmissao() {
        // The chooser's child at index 0 is used as its text field and the child at index 1 as its
        // button, both here and in clearFields, getSubempenho and setFocusErro.
        if (pdtcDataEmissao == null) {
            pdtcDataEmissao = new PnlDateChooser();
            ((JTextField) pdtcDataEmissao.getComponent(0)).setFocusable(false);
        }
        return pdtcDataEmissao;
    }

    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    /**
     * Builds a new record from the current field values and then validates it, so a
     * SfingeValidateException reaches the caller and no record is returned. The id is copied only
     * in edit mode, so an inclusion yields a record without an id.
     */
    public Subempenho getSubempenho() throws SfingeValidateException {
        FrmCadSubempenho frame = (FrmCadSubempenho) super.getFrmGeneric();
        Subempenho subempenho = new Subempenho();
        if (isAlteracao) {
            subempenho.setId(frame.getSubempenho().getId());
        }
        try {
            // If the text can't be parsed, the exception is swallowed and the number stays at the
            // bean's default. validate() is then the only check on it. The value field below works
            // the same way.
            subempenho.setNumeroSubempenho(getJnbrNumeroSubempenho().getNumber().longValue());
        } catch (java.text.ParseException e) {
            // nada
        }
        try {
            subempenho.setValorSubempenho(getJnbrValorSubempenho().getNumber().doubleValue());
        } catch (java.text.ParseException e) {
            // nada
        }
        // The date is set only when the chooser's text is non-blank; an empty field leaves the
        // date unset for validate() to judge.
        if (!((JTextField) getPdtcDataEmissao().getComponent(0)).getText().trim().equals(""))
            subempenho.setDataEmissao(getPdtcDataEmissao().getDate());

        // The parent commitment always comes from the frame, not from the read-only text fields.
        subempenho.setEmpenho(frame.getEmpenho());
        subempenho.setCompetencia(competencia);

        // Null or empty text is stored as "". Any other text is trimmed, so "  abc " becomes "abc"
        // and text of only spaces also ends as "".
        if (getJtxtDescricaoHistorico().getText() == null || getJtxtDescricaoHistorico().getText().equals("")) {
            subempenho.setDescricaoHistorico("");
        } else {
            subempenho.setDescricaoHistorico(getJtxtDescricaoHistorico().getText().trim());
        }
        subempenho.validate();
        return subempenho;
    }

    /**
     * Shows the parent commitment in the disabled fields; setting the caret to 0 keeps the start
     * of each value in view.
     */
    public void preencheDadosEmpenho(Empenho empenho) {
        this.getJtxtEmpenho().setText(String.valueOf(empenho.getNumeroEmpenho()));
        this.getJtxtEmpenho().select(0, 0);
        this.getJtxtNomeCredor().setText(empenho.getNomeCredor());
        this.getJtxtNomeCredor().select(0, 0);
        // A budget unit code of 0 is not shown, and the field then keeps whatever text it already
        // had.
        if (empenho.getCodigoUnidadeOrcamentaria() != 0) {
            this.getJtxtUnidadeOrcamentaria().setText(Integer.toString(empenho.getCodigoUnidadeOrcamentaria()));
            this.getJtxtUnidadeOrcamentaria().select(0, 0);
        }
    }

    /**
     * Edit-mode loader. It reads the record held by the frame, so the frame must already hold one
     * when setStatus(true) is called.
     */
    private void preencheDadosSubempenho() {
        Subempenho subempenho = ((FrmCadSubempenho) super.getFrmGeneric()).getSubempenho();

        this.getJnbrNumeroSubempenho().setText(String.valueOf(subempenho.getNumeroSubempenho()));
        // The value is shown through Util.formataCurrency, so getSubempenho must parse that
        // formatted text back through the number field.
        this.getJnbrValorSubempenho().setText(Util.formataCurrency(subempenho.getValorSubempenho()));
        if (subempenho.getDescricaoHistorico() != null)
            this.getJtxtDescricaoHistorico().setText(subempenho.getDescricaoHistorico());
        else
            this.getJtxtDescricaoHistorico().setText("");
        // The date is passed straight to the chooser, including when the stored record has none.
        this.getPdtcDataEmissao().setDate(subempenho.getDataEmissao());
    }

    /**
     * Switches the mode. Edit mode loads the stored record, locks the number and focuses the
     * value; new mode clears the inputs, unlocks the number and focuses it. The flag is updated
     * last, after the fields have been loaded or cleared.
     */
    public void setStatus(boolean isAlt) {
        if (isAlt) {
            preencheDadosSubempenho();
            this.getJnbrNumeroSubempenho().setEnabled(false);
            this.getJnbrValorSubempenho().requestFocus();
        } else {
            clearFields();
            this.getJnbrNumeroSubempenho().setEnabled(true);
            this.getJnbrNumeroSubempenho().requestFocus();
        }
        this.isAlteracao = isAlt;
    }

    public void cancela() {
        // Re-applies the current mode: in edit mode it reloads the stored record over any changes,
        // and in new mode it clears the inputs.
        setStatus(isAlteracao);
    }

    public void setFocusErro(long cod_erro) {
        // Maps validation error codes to the field to focus, so the user lands on the input that
        // failed.
        if (cod_erro == 5221L || cod_erro == 5220L || cod_erro == 5227L) {
            this.getJnbrNumeroSubempenho().requestFocus();
        } else if (cod_erro == 5222L) {
            this.getJnbrValorSubempenho().requestFocus();
        } else if (cod_erro == 5229L) {
            this.getJtxtDescricaoHistorico().requestFocus();
        } else if (cod_erro == 5223L || cod_erro == 5224L) {
            ((JButton) this.getPdtcDataEmissao().getComponent(1)).requestFocus();

        } else {
            // Any code not listed above falls back to the first editable field of the current
            // mode: the value when editing, since the number is locked there, and the number
            // otherwise.
            if (isAlteracao) {
                this.getJnbrValorSubempenho().requestFocus();
            } else {
                this.getJnbrNumeroSubempenho().requestFocus();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeAll() {
        // After the superclass detaches this panel's children, listeners and children are stripped
        // from each container and field that is kept in a field. This relies on the constructor
        // having created all of them, since the fields are used directly, not through their
        // getters.
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(this.getPaneContent().getViewport());
        SwingUtils.removeAllListeners(this.getPaneContent());
        SwingUtils.removeAllListeners(jpnlDetalhe);
        SwingUtils.removeAllListeners(jpnlSubempenho);
        SwingUtils.removeAllListeners(jtxtEmpenho);
        SwingUtils.removeAllListeners(jtxtDescricaoHistorico);
        SwingUtils.removeAllListeners(jtxtUnidadeOrcamentaria);
        SwingUtils.removeAllListeners(jnbrNumeroSubempenho);
        SwingUtils.removeAllListeners(jnbrValorSubempenho);

        this.getPaneContent().getViewport().removeAll();
        this.getPaneContent().removeAll();
        jpnlDetalhe.removeAll();
        jpnlSubempenho.removeAll();
        jtxtEmpenho.removeAll();
        jtxtDescricaoHistorico.removeAll();
        jnbrNumeroSubempenho.removeAll();
        jnbrValorSubempenho.removeAll();
        jtxtUnidadeOrcamentaria.removeAll();
    }
}
