/*
 * Swing panel that lists admission and nomination records in a table and opens a detail form for
 * the chosen one. The constructor reads the released competence number first, then builds the
 * nested panels through lazy getters, and those getters create the table model by running the
 * "LIST_ADMISSAO_NOMEACAO" action. Picking a table row copies that record's act number into the
 * text field. The button then passes the selected record, if any, to the next screen through the
 * frame's mudaTela. populaTblAdmissaoNomeacao drops the cached model so the list is fetched again,
 * and removeAll strips listeners and children from every component.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao.model.AdmissaoNomeacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlAdmissaoNomeacaoPri extends PnlInner {

    private static final long serialVersionUID = 1L;

    private JPanel pnlTabelas = null;
    private JPanel pnlContent = null;
    private JPanel pnlAdmissaoNomeacao = null;

    private JTextField jtxtIdAdmissaoNomeacao = null;
    private JButton jbtnAbrirAdmissaoNomeacao = null;
    private JTableCompetencia jtblAdmissaoNomeacao = null;
    private JScrollPane scrlPneTblAdmissaoNomeacao = null;

    private AdmissaoNomeacaoTableModel admissaoNomeacaoTableModel = null;

    /**
     * Number of the released competence. It is passed to each table model this panel creates.
     */
    private long competenciaAtual;

    public PnlAdmissaoNomeacaoPri(FrmGeneric frmGeneric) {
        super(frmGeneric);
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // This must run before getPnlContent. Building the content builds the table, and the
        // table's model constructor reads competenciaAtual, which would otherwise still be 0.
        this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        this.add(getPnlContent(), null);
    }

    /**
     * This method initializes pnlContent
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlContent() {
        if (this.pnlContent == null) {
            this.pnlContent = new JPanel();
            this.pnlContent.setLayout(new BorderLayout());
            this.pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
        }
        return this.pnlContent;
    }

    /**
     * This method initializes pnlTabelas
     *
     * @return javax.swing.JPanel
     */
    public JPanel getPnlTabelas() {
        if (this.pnlTabelas == null) {
            this.pnlTabelas = new JPanel();
            this.pnlTabelas.setLayout(new GridLayout(1, 1));
            this.pnlTabelas.add(getPnlAdmissaoNomeacao());
        }
        return this.pnlTabelas;
    }

    /**
     * The single gbConstraints object is reused for all three components. buildConstraints resets
     * only the grid and weight values, so fill and anchor carry over from one add to the next
     * unless set again.
     */
    private JPanel getPnlAdmissaoNomeacao() {
        final GridBagConstraints gbConstraints = new GridBagConstraints();
        if (this.pnlAdmissaoNomeacao == null) {
            this.pnlAdmissaoNomeacao = new JPanel();
            this.pnlAdmissaoNomeacao.setLayout(new GridBagLayout());
            this.pnlAdmissaoNomeacao.setBorder(SwingUtils
                    .getDefaultTitledBorder("PnlAdmissaoNomeacaoPrincipal.1"));

            // Cell (0,0) holds the text field. Its fill stays NONE so the field keeps its 130x20
            // preferred size instead of stretching.
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            this.pnlAdmissaoNomeacao.add(getJtxtIdAdmissaoNomeacao(),
                    gbConstraints);

            // Cell (1,0) holds the button. It inherits fill NONE from the text field's step, and
            // its weighty of 0 gives it no extra height.
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            this.pnlAdmissaoNomeacao.add(getJbtnAbrirAdmissaoNomeacao(),
                    gbConstraints);

            // The scroll pane spans both columns of row 1 and fills its cell. Its weighty of 80,
            // against 20 for the top row, gives the table most of the extra vertical space.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            this.pnlAdmissaoNomeacao.add(getScrlPneTblAdmissaoNomeacao(),
                    gbConstraints);
        }
        return this.pnlAdmissaoNomeacao;
    }

    /**
     * Sets only position, span and weights. Callers must set fill and anchor themselves after each
     * call.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh,
            int wx, int wy) {

        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;

        gbc.weightx = wx;
        gbc.weighty = wy;

    }

    public JTextField getJtxtIdAdmissaoNomeacao() {
        if (this.jtxtIdAdmissaoNomeacao == null) {
            this.jtxtIdAdmissaoNomeacao = new JTextField();
            this.jtxtIdAdmissaoNomeacao.setPreferredSize(new Dimension(130, 20));
            this.jtxtIdAdmissaoNomeacao.setEditable(true);
        }
        return this.jtxtIdAdmissaoNomeacao;
    }

    public JButton getJbtnAbrirAdmissaoNomeacao() {
        if (this.jbtnAbrirAdmissaoNomeacao == null) {
            this.jbtnAbrirAdmissaoNomeacao = new JButton(MessagesApplication
                    .getString("PnlAfastamentoPrincipal.0"));
            // With an empty or blank field, the parameter map stays empty. With text present, the
            // selected row's record is stored under "admissaoNomeacao", but only if a row is
            // actually selected. In every case the frame switches to FrmCadAdmissaoNomeacao with
            // whatever the map holds.
            this.jbtnAbrirAdmissaoNomeacao.addActionListener(new ActionListener() {

                @Override
                @SuppressWarnings("unchecked")
                public void actionPerformed(ActionEvent e) {
                    Hashtable parametros = new Hashtable();
                    AdmissaoNomeacao admissaoNomeacao = null;

                    if (PnlAdmissaoNomeacaoPri.this.jtxtIdAdmissaoNomeacao.getText().trim().equalsIgnoreCase("")) {
                        admissaoNomeacao = null;
                    } else {
                        if (!PnlAdmissaoNomeacaoPri.this.jtblAdmissaoNomeacao.getSelectionModel().isSelectionEmpty()) {
                            // Single-selection mode ensures getSelectedRow names the one chosen
                            // record.
                            admissaoNomeacao = PnlAdmissaoNomeacaoPri.this.admissaoNomeacaoTableModel.
                                getAdmissaoNomeacao(PnlAdmissaoNomeacaoPri.this.jtblAdmissaoNomeacao.getSelectedRow());

                            parametros.put("admissaoNomeacao", admissaoNomeacao);
                        }
                    }
                    ( (FrmAdmissaoNomeacaoPri) PnlAdmissaoNomeacaoPri.super.getFrmGeneric()).mudaTela(new FrmCadAdmissaoNomeacao(parametros));
                }
            });
        }
        return this.jbtnAbrirAdmissaoNomeacao;
    }

    public JTableSorter getJtblAdmissaoNomeacao() {
        if (this.jtblAdmissaoNomeacao == null) {
            // Columns 0 and 1 are centered at 200 pixels wide. Column 2 gets 600, so it takes the
            // largest share of the table width.
            this.jtblAdmissaoNomeacao = new JTableCompetencia(
                getAdmissaoNomeacaoTableModel());
            final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            this.jtblAdmissaoNomeacao.getColumnModel().getColumn(0).setCellRenderer(renderer);
            this.jtblAdmissaoNomeacao.getColumnModel().getColumn(1).setCellRenderer(renderer);
            this.jtblAdmissaoNomeacao.getColumnModel().getColumn(0).setPreferredWidth(200);
            this.jtblAdmissaoNomeacao.getColumnModel().getColumn(1).setPreferredWidth(200);
            this.jtblAdmissaoNomeacao.getColumnModel().getColumn(2).setPreferredWidth(600);
            // Only one row can be selected. Both the selection listener below and the button
            // handler rely on this to read a single record.
            this.jtblAdmissaoNomeacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            this.jtblAdmissaoNomeacao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // The field is filled once the selection has stopped adjusting and is not
                    // empty, so a row chosen with the mouse or the keyboard is shown.
                    if (!e.getValueIsAdjusting() && !PnlAdmissaoNomeacaoPri.this.jtblAdmissaoNomeacao.getSelectionModel().isSelectionEmpty()) {
                        PnlAdmissaoNomeacaoPri.this.jtxtIdAdmissaoNomeacao
                            .setText(PnlAdmissaoNomeacaoPri.this.admissaoNomeacaoTableModel
                                        .getAdmissaoNomeacao(
                                            PnlAdmissaoNomeacaoPri.this.jtblAdmissaoNomeacao
                                                    .getSelectedRow()).getAtoPessoal()
                                        .getNumeroAto());
                        // select(0,0) removes any highlight from the new text and puts the caret
                        // at the start of the field.
                        PnlAdmissaoNomeacaoPri.this.jtxtIdAdmissaoNomeacao.select(0, 0);
                    }
                }
            });
        }
        return this.jtblAdmissaoNomeacao;
    }

    /**
     * Rebuilds the table from fresh data and resets the controls to an enabled, empty state. It
     * must be called after construction, because it uses the table, field and button fields
     * directly rather than through their getters.
     */
    public void populaTblAdmissaoNomeacao() {
        // Setting the cached model to null forces getAdmissaoNomeacaoTableModel to run the list
        // action again.
        this.admissaoNomeacaoTableModel = null;
        // The selection is cleared before the model is replaced. This keeps the listener from
        // reading a row index that belongs to the old data.
        this.jtblAdmissaoNomeacao.clearSelection();
        final TableSorter sorter = new TableSorter(getAdmissaoNomeacaoTableModel());
        this.jtxtIdAdmissaoNomeacao.setText("");
        this.jtxtIdAdmissaoNomeacao.setEnabled(true);
        this.jtblAdmissaoNomeacao.setEnabled(true);
        this.jbtnAbrirAdmissaoNomeacao.setEnabled(true);
        this.jtblAdmissaoNomeacao.setModel(sorter);

        // Column 1 is centered again on the table's current column model after the model swap.
        // Column 0 gets no renderer at this step.
        final DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
        rendere1.setHorizontalAlignment(SwingConstants.CENTER);
        this.jtblAdmissaoNomeacao.getColumnModel().getColumn(1).setCellRenderer(rendere1);
        this.jtblAdmissaoNomeacao.repaint();
    }

    /**
     * Creates the model once and caches it. If the list action throws SfingeScreenException, the
     * model is built without a list, so the table still gets a model. Each model carries
     * competenciaAtual.
     */
    private AdmissaoNomeacaoTableModel getAdmissaoNomeacaoTableModel() {
		if (this.admissaoNomeacaoTableModel == null) {
            try {
                // The action's result is cast to RetornoOKAdmissaoNomeacao, and its list becomes
                // the table rows.
                final List lstAdmissaoNomeacao = ((RetornoOKAdmissaoNomeacao)super.executeAction("LIST_ADMISSAO_NOMEACAO")).getLstAdmissaoNomeacao();
                this.admissaoNomeacaoTableModel = new AdmissaoNomeacaoTableModel(lstAdmissaoNomeacao, this.competenciaAtual);
            } catch (SfingeScreenException e) {
                this.admissaoNomeacaoTableModel = new AdmissaoNomeacaoTableModel(this.competenciaAtual);
            }
        }
        return this.admissaoNomeacaoTableModel;
    }

    private JScrollPane getScrlPneTblAdmissaoNomeacao() {
        if (this.scrlPneTblAdmissaoNomeacao == null) {
            this.scrlPneTblAdmissaoNomeacao = new JScrollPane();
            // The table sits in the viewport, so its header and scrolling come from this pane.
            this.scrlPneTblAdmissaoNomeacao.setViewportView(getJtblAdmissaoNomeacao());
            this.scrlPneTblAdmissaoNomeacao.setPreferredSize(new Dimension(367, 100));
        }
        return this.scrlPneTblAdmissaoNomeacao;
    }

    public void postInitialize() {}

    /**
     * The parent's children are removed first. Then each panel and component loses its listeners
     * and children. Because construction already built them, the getters here return the existing
     * instances.
     */
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(getPnlTabelas());
        SwingUtils.removeAllListeners(getPnlContent());
        SwingUtils.removeAllListeners(getPnlAdmissaoNomeacao());

        getPnlTabelas().removeAll();
        getPnlContent().removeAll();
        getPnlAdmissaoNomeacao().removeAll();

        SwingUtils.removeAllListeners(getJtxtIdAdmissaoNomeacao());
        getJtxtIdAdmissaoNomeacao().removeAll();
        SwingUtils.removeAllListeners(getJbtnAbrirAdmissaoNomeacao());
        getJbtnAbrirAdmissaoNomeacao().removeAll();
        SwingUtils.removeAllListeners(getJtblAdmissaoNomeacao());
        getJtblAdmissaoNomeacao().removeAll();
        SwingUtils.removeAllListeners(getScrlPneTblAdmissaoNomeacao());
        getScrlPneTblAdmissaoNomeacao().removeAll();
        // The viewport is cleared separately because the table is its view, not a direct child of
        // the scroll pane.
        getScrlPneTblAdmissaoNomeacao().getViewport().removeAll();
    }

    @Override
    public GenericPnlInit getPnlInnerInit() {
        // This panel supplies no init object.
        return null;
    }

    /**
     * These hooks are left empty, so enabling, editing, clearing and table callbacks have no
     * effect on this panel.
     */
    public void enableComponents(boolean enable) {
    }

    public void editableComponents(boolean editable) {
    }

    public void clearFields() {
    }

    public void recieveObjectFromTable(IListTableObject listTableObject,
            String command) {
    }

    public void deselectObjectFromTable(String command) {
    }


}
