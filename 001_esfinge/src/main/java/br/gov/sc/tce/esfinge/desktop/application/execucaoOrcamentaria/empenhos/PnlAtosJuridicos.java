/*
 * Builds a Swing form panel with three rows (processo licitatório, contrato and convênio), each a
 * disabled text field next to a JButtonListSelection search button whose list comes from the
 * PegaButtonList passed in. The constructor stores that source and competencia, then initialize
 * nests pnlCadastro inside jPanel inside this panel. Each getter creates its component on the
 * first call and returns that same instance afterwards. competencia decides the first row's label
 * and, from 201101 up, adds two extra label/field pairs to that row, which start hidden.
 * clearFields empties the fields and hides those extras again, and removeAll clears the whole
 * component tree.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel com os campos de Atos Juridicos de Empenho.
 *
 */
public class PnlAtosJuridicos extends JPanel {

    private static final long serialVersionUID = 1249633525211187143L;
    /**
     * Source of the search lists behind all three buttons; it must be set before any button getter
     * runs.
     */
    private PegaButtonList pegaButton = null;
    private JPanel jPanel = null;
    private JPanel pnlCadastro = null;
    private JTextField jtxtProcessoLicitatorio = null;
    private JTextField jtxtContrato = null;
    private JTextField jtxtConvenio = null;
    private JNumberTextField jtxtUnidadeOrcamentariaOutraUG = null;
    private JTextField jtxtNumeroEditalOutraUG = null;

    private JButtonListSelection jbtnProcessoLicitatorio = null;
    private JButtonListSelection jbtnContrato = null;
    private JButtonListSelection jbtnConvenio = null;
    private JLabel jlblUnidadeOrcamentariaOutraUG;
    private JLabel jlblNumeroEditalOutraUG;
    /**
     * Compared against 201101 in the layout, in clearFields and in removeAll; at 201101 or more
     * the first row gets a different label and two extra hidden label/field pairs.
     */
    private int competencia;

    public PnlAtosJuridicos(PegaButtonList pegaButtonList, int competencia) {
        // Both fields are assigned before initialize because building the layout reads competencia
        // and the button getters call pegaButton.getButtonList; with the order reversed, those
        // getters would fail on a null pegaButton.
        this.pegaButton = pegaButtonList;
        this.competencia = competencia;
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Calling getJPanel here builds the whole form during construction, so every field that
        // clearFields uses directly already exists afterwards.
        this.add(getJPanel());
    }

    /**
     * Left empty; nothing in this class calls it.
     */
    public void postInitialize() {
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        // Built once; later calls return the same wrapper, which already holds pnlCadastro.
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.add(getPnlCadastro());
        }
        return jPanel;
    }

    /**
     * This method initializes pnlCadastro
     *
     * @return javax.swing.JPanel
     */
    public JPanel getPnlCadastro() {
        // Row counter for the grid: each gridy = linha++ takes the current value and then advances
        // it, so the three rows land at gridy 0, 1 and 2.
        int linha = 0;
        // The layout is built only on the first call; while pnlCadastro is non-null, later calls
        // return it unchanged, and setPnlCadastro(null) would make the next call build a fresh
        // one.
        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            pnlCadastro.setLayout(new GridBagLayout());
            GridBagConstraints gridBagConstraints;
            JLabel jlblProcessoLicitatorio;
            // The label text comes from MessagesApplication by key; for competencia 201101 the key
            // LabelEditalProcessoLicitatorio is used, and for 201012 the key PnlCadEmpenhos.19.
            if (this.competencia >= 201101) {
                jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
            } else {
                jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.19"));
            }
            JLabel jlblContrato = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.20"));
            JLabel jlblConvenio = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.21"));

            // the same constraints object is reused, so gridy carries over within a row
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(jlblProcessoLicitatorio, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(getTxtProcessoLicitatorio(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The search button gets no top or left inset, unlike the 5-pixel insets on its label
            // and field, so it sits tight against the field.
            gridBagConstraints.insets = new Insets(0, 0, 0, 5);
            pnlCadastro.add(getJbtnProcessoLicitatorio(), gridBagConstraints);
            // This uses the same threshold as the label choice: from 201101 up, columns 3 to 6 of
            // row 0 receive the extra unit and edital pairs. Those were created hidden, so the row
            // looks unchanged until they are made visible. Below the threshold these components
            // are never added here.
            if ((this.competencia >= 201101)) {
                gridBagConstraints.gridx = 3;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 5, 0, 5);
                pnlCadastro.add(this.getLblUnidadeOrcamentariaOutraUG(), gridBagConstraints);
                gridBagConstraints.gridx = 4;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 5, 0, 0);
                pnlCadastro.add(this.getTxtUnidadeOrcamentariaOutraUG(), gridBagConstraints);

                gridBagConstraints.gridx = 5;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 5, 0, 5);
                pnlCadastro.add(this.getLblNumeroEditalOutraUG(), gridBagConstraints);

                gridBagConstraints.gridx = 6;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.insets = new Insets(5, 5, 0, 0);
                pnlCadastro.add(this.getTxtNumeroEditalOutraUG(), gridBagConstraints);
            }
            // Rows 1 and 2 use only columns 0 to 2, so when row 0 has the extra pairs, the
            // contrato and convênio rows leave columns 3 to 6 empty.
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(jlblContrato, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(getTxtContrato(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 5);
            pnlCadastro.add(getJbtnContrato(), gridBagConstraints);
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(jlblConvenio, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 0, 5);
            pnlCadastro.add(getTxtConvenio(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 5);
            pnlCadastro.add(getJbtnConvenio(), gridBagConstraints);

        }
        return pnlCadastro;
    }

    /**
     * This method initializes jtxtNumeroEditalOutraUG
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtNumeroEditalOutraUG() {
        // Created hidden at 80 by 20 pixels; it appears only once something sets it visible, and
        // clearFields hides it again.
        if (jtxtNumeroEditalOutraUG == null) {
            jtxtNumeroEditalOutraUG = new JLengthTextField(10);
            jtxtNumeroEditalOutraUG.setPreferredSize(new Dimension(80, 20));
            jtxtNumeroEditalOutraUG.setVisible(false);
        }
        return jtxtNumeroEditalOutraUG;
    }

    /**
     * This method initializes jtxtProcessoLicitatorio
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtProcessoLicitatorio() {
        // The field is disabled, so the user does not type into it; it starts empty and
        // clearFields resets it to empty.
        if (jtxtProcessoLicitatorio == null) {
            jtxtProcessoLicitatorio = new JTextField();
            jtxtProcessoLicitatorio.setEnabled(false);
            jtxtProcessoLicitatorio.setPreferredSize(this.getDimensionDefault());
            jtxtProcessoLicitatorio.setText("");
        }
        return jtxtProcessoLicitatorio;
    }

    /**
     * This method initializes jtxtUnidadeOrcamentariaOutraUG
     *
     * @return JNumberTextField
     */
    public JNumberTextField getTxtUnidadeOrcamentariaOutraUG() {
        if (jtxtUnidadeOrcamentariaOutraUG == null) {
            // Narrower than the main fields at 60 pixels and hidden until made visible, like its
            // label from getLblUnidadeOrcamentariaOutraUG.
            jtxtUnidadeOrcamentariaOutraUG = new JNumberTextField(5, 5);
            jtxtUnidadeOrcamentariaOutraUG.setPreferredSize(new Dimension(60, 20));
            jtxtUnidadeOrcamentariaOutraUG.setVisible(false);
        }
        return jtxtUnidadeOrcamentariaOutraUG;
    }

    /**
     * This method initializes jtxtContrato
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtContrato() {
        // Same setup as the processo field: disabled, 200 by 20 from getDimensionDefault, empty
        // text.
        if (jtxtContrato == null) {
            jtxtContrato = new JTextField();
            jtxtContrato.setEnabled(false);
            jtxtContrato.setPreferredSize(this.getDimensionDefault());
            jtxtContrato.setText("");
        }
        return jtxtContrato;
    }

    /**
     * This method initializes jtxtConvenio
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtConvenio() {
        if (jtxtConvenio == null) {
            jtxtConvenio = new JTextField();
            jtxtConvenio.setEnabled(false);
            jtxtConvenio.setPreferredSize(this.getDimensionDefault());
            jtxtConvenio.setText("");
        }
        return jtxtConvenio;
    }

    /**
     * This method initializes jlblUnidadeOrcamentariaOutraUG
     *
     * @return javax.swing.JLabel
     */
    public JLabel getLblUnidadeOrcamentariaOutraUG() {
        // Hidden on creation; clearFields hides it again when competencia is 201101 or more.
        if (jlblUnidadeOrcamentariaOutraUG == null) {
            jlblUnidadeOrcamentariaOutraUG = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.37"));
            jlblUnidadeOrcamentariaOutraUG.setVisible(false);
        }
        return jlblUnidadeOrcamentariaOutraUG;
    }

    /**
     * This method initializes jlblNumeroEditalOutraUG
     *
     * @return javax.swing.JLabel
     */
    public JLabel getLblNumeroEditalOutraUG() {
        if (jlblNumeroEditalOutraUG == null) {
            jlblNumeroEditalOutraUG = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.38"));
            jlblNumeroEditalOutraUG.setVisible(false);
        }
        return jlblNumeroEditalOutraUG;
    }

    /**
     * Modifica o panel de cadastro.
     *
     * @param newPnlCadastro
     */
    public void setPnlCadastro(JPanel newPnlCadastro) {
        // Only replaces the reference; the panel already added to jPanel stays in place, so this
        // call does not display the new panel.
        pnlCadastro = newPnlCadastro;
    }

    /**
     * Overrides Container.removeAll. It first removes this panel's own children, then passes the
     * panel, the fields, the buttons and both inner panels to SwingUtils.removeAllListeners and
     * empties each of them. Because it goes through the getters, a component not yet created is
     * created here only to be cleared, for example the unit field when competencia is below
     * 201101.
     */
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(getTxtProcessoLicitatorio());
        SwingUtils.removeAllListeners(getTxtConvenio());
        SwingUtils.removeAllListeners(getTxtContrato());
        SwingUtils.removeAllListeners(getJbtnProcessoLicitatorio());
        SwingUtils.removeAllListeners(getJbtnConvenio());
        SwingUtils.removeAllListeners(getJbtnContrato());
        SwingUtils.removeAllListeners(getJPanel());
        SwingUtils.removeAllListeners(getPnlCadastro());
        getTxtProcessoLicitatorio().removeAll();
        getTxtConvenio().removeAll();
        getTxtContrato().removeAll();
        getTxtUnidadeOrcamentariaOutraUG().removeAll();
        getTxtNumeroEditalOutraUG().removeAll();
        getJbtnProcessoLicitatorio().removeAll();
        getJbtnContrato().removeAll();
        getJbtnConvenio().removeAll();
        getJPanel().removeAll();
        getPnlCadastro().removeAll();
        if ((this.competencia >= 201101)) {
            getTxtUnidadeOrcamentariaOutraUG().removeAll();
        }
    }

    public JButtonListSelection getJbtnProcessoLicitatorio() {
        if (jbtnProcessoLicitatorio == null) {
            // The list key is passed twice, once to fetch the list from pegaButton and once to the
            // button itself; the int array holds two numbers for this list, while the convênio
            // list uses three.
            jbtnProcessoLicitatorio = new JButtonListSelection(pegaButton.getButtonList("LIST_PROCESSO_LICITATORIO_EMPENHO",
                    new int[]{200, 800}), "Pesquisa Processo Licitatorio", "LIST_PROCESSO_LICITATORIO_EMPENHO");
        }
        return jbtnProcessoLicitatorio;
    }

    public JButtonListSelection getJbtnContrato() {
        if (jbtnContrato == null) {
            jbtnContrato = new JButtonListSelection(pegaButton.getButtonList("LIST_CONTRATO_EMPENHO",
                    new int[]{200, 800}), "Pesquisa Contrato", "LIST_CONTRATO_EMPENHO");
        }
        return jbtnContrato;
    }

    public JButtonListSelection getJbtnConvenio() {
        if (jbtnConvenio == null) {
            jbtnConvenio = new JButtonListSelection(pegaButton.getButtonList("PRI_LIST_CONVENIO_EMPENHO",
                    new int[]{100, 100, 800}), "Pesquisa Convênio", "PRI_LIST_CONVENIO_EMPENHO");
        }
        return jbtnConvenio;
    }

    /**
     * Always returns null, so any caller must cope with a null result.
     */
    public GenericPnlInit getPnlInnerInit() {
        return null;
    }

    /**
     * Uses the fields directly rather than through getters; this works because the constructor has
     * already built them through getPnlCadastro.
     */
    public void clearFields() {
        jtxtProcessoLicitatorio.setText("");
        jtxtConvenio.setText("");
        jtxtContrato.setText("");
        // The extra pairs are hidden and emptied only at 201101 or more, the same condition under
        // which they were placed in the layout.
        if ((this.competencia >= 201101)) {
            getLblUnidadeOrcamentariaOutraUG().setVisible(false);
            getTxtUnidadeOrcamentariaOutraUG().setVisible(false);
            getTxtUnidadeOrcamentariaOutraUG().setText("");

            getLblNumeroEditalOutraUG().setVisible(false);
            getTxtNumeroEditalOutraUG().setVisible(false);
            getTxtNumeroEditalOutraUG().setText("");
        }

    }

    /**
     * Returns a new Dimension on each call, so the fields never share one mutable size object.
     */
    private Dimension getDimensionDefault() {
        return new Dimension(200, 20);
    }

    private Dimension getDimensionOutraUG() {
        return new Dimension(150, 20);
    }

}
