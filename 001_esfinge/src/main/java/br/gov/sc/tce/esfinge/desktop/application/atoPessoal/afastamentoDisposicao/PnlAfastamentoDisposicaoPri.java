/*
 * Shows a table of "afastamento à disposição" records, a text field for the selected act number
 * and a button that opens the edit screen `FrmCadAfastamentoDisposicao`. The getters build each
 * component on first call, in a chain started from `initialize`: content, then tables panel, then
 * form panel, then field, button and scroll pane, then table, then model. The model runs the
 * `LIST_AFASTAMENTO_DISPOSICAO` action to load its rows. Selecting a row copies its act number
 * into the field, and the button reads both the field and the selection to decide which record to
 * pass on. `populaTblAfastamentoDisposicao` drops the cached model and reloads it, so it can only
 * run after the panel has been built.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao.model.AfastamentoDisposicaoTableModel;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlAfastamentoDisposicaoPri extends PnlInner {

    private javax.swing.JPanel pnlTabelas = null;

    private javax.swing.JPanel pnlContent = null;

    private javax.swing.JPanel pnlAfastamentoDisposicao = null;

    private javax.swing.JTextField jtxtIdAfastamentoDisposicao = null;

    private javax.swing.JButton jbtnAbrirAfastamentoDisposicao = null;

    private javax.swing.JScrollPane scrlPneTblAfastamentoDisposicao = null;

    /**
     * Cached table model; setting it to null makes the next `getAfastamentoDisposicaoTableModel`
     * call run the list action again and build a new model.
     */
    private AfastamentoDisposicaoTableModel afastamentoDisposicaoTableModel = null;

    private JTableCompetencia jtblAfastamentoDisposicao = null;

    /**
     * Number of the released competência, read once in `initialize` and handed to every table
     * model constructor.
     */
    private long competenciaAtual;

    /**
     * This is the default constructor
     */
    public PnlAfastamentoDisposicaoPri(FrmGeneric frmGeneric) {
        super(frmGeneric);
        // Runs after `super(frmGeneric)` so that `getCompetenciaLiberada` and `executeAction` from
        // the parent are available while the components are built.
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Must come before the `add` below, because `getPnlContent` leads down to the table model,
        // which reads `competenciaAtual`; in the other order the model would get 0.
        this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        this.add(getPnlContent(), null);
    }

    /**
     * This method initializes pnlContent
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlContent() {
        if (pnlContent == null) {
            pnlContent = new javax.swing.JPanel();
            pnlContent.setLayout(new BorderLayout());
            pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
        }
        return pnlContent;
    }

    /**
     * This method initializes pnlTabelas
     * 
     * @return javax.swing.JPanel
     */
    public javax.swing.JPanel getPnlTabelas() {
        if (pnlTabelas == null) {
            pnlTabelas = new javax.swing.JPanel();
            pnlTabelas.setLayout(new GridLayout(1, 1));

            pnlTabelas.add(getPnlAfastamentoDisposicao());
        }
        return pnlTabelas;
    }

    /**
     * This method initializes pnlAfastamentoDisposicao
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getPnlAfastamentoDisposicao() {
        // One constraints object is reused for all three children; `GridBagLayout` copies the
        // constraints on `add`, so later changes do not affect components already added.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlAfastamentoDisposicao == null) {
            pnlAfastamentoDisposicao = new javax.swing.JPanel();
            pnlAfastamentoDisposicao.setLayout(new GridBagLayout());
            pnlAfastamentoDisposicao.setBorder(SwingUtils.getDefaultTitledBorder("PnlAfastamentoDisposicaoPrincipal.1"));
            // Row 0 holds the field (weighty 20) and the button (weighty 0), and row 1 holds the
            // table (weighty 80), so extra height is split 20:80 between the rows. The field and
            // button share extra width 50:50.
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlAfastamentoDisposicao.add(getJtxtIdAfastamentoDisposicao(), gbConstraints);
            // `fill` is still `NONE` from the field, so the button keeps its preferred size and
            // sits in the north-east corner of its cell.
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlAfastamentoDisposicao.add(getJbtnAbrirAfastamentoDisposicao(), gbConstraints);
            // The table spans both columns (gridwidth 2) and fills its cell in both directions.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlAfastamentoDisposicao.add(getScrlPneTblAfastamentoDisposicao(), gbConstraints);
        }

        return pnlAfastamentoDisposicao;
    }

    /**
     * Auxiliary method for filling a <code>GridBagConstraints</code>.
     * 
     * @param gbc
     *            GridBagConstraints object.
     * @param gx
     *            An <code>int</code> value for grid x.
     * @param gy
     *            An <code>int</code> value for grid y.
     * @param gw
     *            An <code>int</code> value for grid width.
     * @param gh
     *            An <code>int</code> value for grid height.
     * @param wx
     *            An <code>int</code> value for grid weight x.
     * @param wy
     *            An <code>int</code> value for grid weight y.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
        // Sets only grid position, span and weights; `fill`, `anchor` and insets keep whatever the
        // caller set last, which is why each `add` above sets them again as needed.
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }

    /**
     * This method initializes jtxtIdAfastamentoDisposicao
     * 
     * @return javax.swing.JTextField
     */
    public javax.swing.JTextField getJtxtIdAfastamentoDisposicao() {
        if (jtxtIdAfastamentoDisposicao == null) {
            jtxtIdAfastamentoDisposicao = new javax.swing.JTextField();
            // A preferred size of 130×20 keeps the field small, because its cell uses `fill`
            // `NONE`.
            jtxtIdAfastamentoDisposicao.setPreferredSize(new java.awt.Dimension(130, 20));
            jtxtIdAfastamentoDisposicao.setEditable(true);
        }
        return jtxtIdAfastamentoDisposicao;
    }

    /**
     * This method initializes jbtnAbrirAfastamentoDisposicao
     * 
     * @return javax.swing.JButton
     */
    public javax.swing.JButton getJbtnAbrirAfastamentoDisposicao() {
        if (jbtnAbrirAfastamentoDisposicao == null) {
            jbtnAbrirAfastamentoDisposicao = new javax.swing.JButton(MessagesApplication.getString("PnlAfastamentoPrincipal.0"));
            jbtnAbrirAfastamentoDisposicao.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Built fresh on each click; when no record is chosen it stays empty and the
                    // edit screen gets no `AfastamentoDisposicao` entry. The owning frame must be
                    // a `FrmAfastamentoDisposicaoPri`, or the cast at the end throws
                    // `ClassCastException`.
                    Hashtable parametros = new Hashtable();
                    AfastamentoDisposicao afastamentoDisposicao = null;
                    // A blank field (also after `trim`) means no record is passed, even if a table
                    // row is still selected.
                    if (jtxtIdAfastamentoDisposicao.getText().trim().equals("")) {
                        afastamentoDisposicao = null;
                    }
                    else if (!jtblAfastamentoDisposicao.getSelectionModel().isSelectionEmpty()) {
                        // With single selection, `getSelectedRow` gives the one chosen row, and
                        // the matching bean is read from the cached model.
                        afastamentoDisposicao = afastamentoDisposicaoTableModel.getAfastamentoDisposicao(jtblAfastamentoDisposicao.getSelectedRow());
                        parametros.put("AfastamentoDisposicao", afastamentoDisposicao);
                    }
                    ((FrmAfastamentoDisposicaoPri) PnlAfastamentoDisposicaoPri.super.getFrmGeneric())
                            .mudaTela(new FrmCadAfastamentoDisposicao(parametros));
                }
            });
        }
        return jbtnAbrirAfastamentoDisposicao;
    }

    /**
     * This method initializes jtblAfastamentoDisposicao
     * 
     * @return JTableSorter
     */
    public JTableSorter getJtblAfastamento() {
        if (jtblAfastamentoDisposicao == null) {
            // The first call here creates the table model, which loads the data through
            // `executeAction`.
            jtblAfastamentoDisposicao = new JTableCompetencia(getAfastamentoDisposicaoTableModel());

            // One center-aligned renderer instance is shared by columns 0, 1 and 2.
            DefaultTableCellRenderer DefaultTableCellRenderer = new DefaultTableCellRenderer();
            DefaultTableCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            jtblAfastamentoDisposicao.getColumnModel().getColumn(0).setCellRenderer(DefaultTableCellRenderer);
            jtblAfastamentoDisposicao.getColumnModel().getColumn(1).setCellRenderer(DefaultTableCellRenderer);
            jtblAfastamentoDisposicao.getColumnModel().getColumn(2).setCellRenderer(DefaultTableCellRenderer);

            // Preferred widths 200, 200 and 600 give the third column three times the space of
            // each of the first two.
            jtblAfastamentoDisposicao.getColumnModel().getColumn(0).setPreferredWidth(200);
            jtblAfastamentoDisposicao.getColumnModel().getColumn(1).setPreferredWidth(200);
            jtblAfastamentoDisposicao.getColumnModel().getColumn(2).setPreferredWidth(600);
            // Single selection keeps exactly one row behind `getSelectedRow`, which both listeners
            // depend on.
            jtblAfastamentoDisposicao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblAfastamentoDisposicao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    // Reacts only to final (non-adjusting) events while a row is selected.
                    // Intermediate events flagged as still adjusting do not copy the
                    // number.
                    if (!e.getValueIsAdjusting() && !jtblAfastamentoDisposicao.getSelectionModel().isSelectionEmpty()) {
                        // Puts the selected record's act number (`getAtoPessoal().getNumeroAto()`)
                        // into the field; this is what lets the button's blank-field check pass
                        // when a row is picked.
                        jtxtIdAfastamentoDisposicao.setText(afastamentoDisposicaoTableModel.getAfastamentoDisposicao(
                                jtblAfastamentoDisposicao.getSelectedRow()).getAtoPessoal().getNumeroAto());
                        // Puts the caret at position 0 with nothing highlighted, instead of
                        // leaving the new text selected.
                        jtxtIdAfastamentoDisposicao.select(0, 0);
                    }

                }

            });
        }
        return jtblAfastamentoDisposicao;
    }

    /**
     * Popula a tabela de afastamentos à disposição.
     */
    public void populaTblAfastamentoDisposicao() {
        // Precondition: the table, field and button already exist, as they do once the constructor
        // has run. Nulling the model forces the `getAfastamentoDisposicaoTableModel` call below to
        // fetch the list again.
        afastamentoDisposicaoTableModel = null;
        // Clears the old selection before the model is replaced, so the selection listener does
        // not read a row from the discarded data.
        jtblAfastamentoDisposicao.clearSelection();
        // Wraps the reloaded model in a `TableSorter`, which then becomes the table's model below.
        TableSorter sorter = new TableSorter(this.getAfastamentoDisposicaoTableModel());

        // Clearing the field means the button passes no record until a row is selected again.
        jtxtIdAfastamentoDisposicao.setText("");
        jtxtIdAfastamentoDisposicao.setEnabled(true);
        jtblAfastamentoDisposicao.setEnabled(true);
        jbtnAbrirAfastamentoDisposicao.setEnabled(true);
        // `JTable` rebuilds its columns from a new model by default, so the renderer and widths
        // are set again after this call.
        jtblAfastamentoDisposicao.setModel(sorter);
        // Unlike the construction in `getJtblAfastamento`, only column 1 gets a centered renderer
        // here.
        DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
        rendere1.setHorizontalAlignment(SwingConstants.CENTER);
        jtblAfastamentoDisposicao.getColumnModel().getColumn(1).setCellRenderer(rendere1);

        jtblAfastamentoDisposicao.getColumnModel().getColumn(0).setPreferredWidth(200);
        jtblAfastamentoDisposicao.getColumnModel().getColumn(1).setPreferredWidth(200);
        jtblAfastamentoDisposicao.getColumnModel().getColumn(2).setPreferredWidth(600);
        jtblAfastamentoDisposicao.repaint();

    }

    /**
     * This method initializes afastamentoDisposicaoTableModel
     * 
     * @return AfastamentoDisposicaoTableModel
     */
    private AfastamentoDisposicaoTableModel getAfastamentoDisposicaoTableModel() {
        // If the list action fails with `SfingeScreenException`, the model is built from
        // `competenciaAtual` alone, with no list. A result of any other type fails the cast with
        // `ClassCastException`, which this `catch` does not handle.
        if (afastamentoDisposicaoTableModel == null) {

            try {
                List lstAfastamentoDisposicao = ((RetornoOKAfastamentoDisposicao) super.executeAction("LIST_AFASTAMENTO_DISPOSICAO")).getLstAfastamentoDisposicao();

                afastamentoDisposicaoTableModel = new AfastamentoDisposicaoTableModel(lstAfastamentoDisposicao, competenciaAtual);

            }
            catch (SfingeScreenException e) {
                afastamentoDisposicaoTableModel = new AfastamentoDisposicaoTableModel(competenciaAtual);
            }

        }
        return afastamentoDisposicaoTableModel;
    }

    /**
     * This method initializes scrlPneTblAfastamentoDisposicao
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getScrlPneTblAfastamentoDisposicao() {
        if (scrlPneTblAfastamentoDisposicao == null) {
            scrlPneTblAfastamentoDisposicao = new javax.swing.JScrollPane();
            // Calling `getJtblAfastamento` here is what first builds the table and loads its data.
            scrlPneTblAfastamentoDisposicao.setViewportView(getJtblAfastamento());
            // A preferred size of 367×100 is the scroll pane's starting size; the `BOTH` fill lets
            // it grow beyond that.
            scrlPneTblAfastamentoDisposicao.setPreferredSize(new java.awt.Dimension(367, 100));
        }
        return scrlPneTblAfastamentoDisposicao;
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
     */
    public void postInitialize() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#removeAll()
     */
    public void removeAll() {

        // Tears down the parent first, then removes listeners from each container and component
        // before emptying it. Every getter called here returns the existing instance, because all
        // of them were created during `initialize`.
        super.removeAll();

        SwingUtils.removeAllListeners(getPnlTabelas());
        SwingUtils.removeAllListeners(getPnlContent());
        SwingUtils.removeAllListeners(getPnlAfastamentoDisposicao());

        getPnlTabelas().removeAll();
        getPnlContent().removeAll();
        getPnlAfastamentoDisposicao().removeAll();

        SwingUtils.removeAllListeners(getJtxtIdAfastamentoDisposicao());
        getJtxtIdAfastamentoDisposicao().removeAll();

        SwingUtils.removeAllListeners(getJbtnAbrirAfastamentoDisposicao());
        getJbtnAbrirAfastamentoDisposicao().removeAll();

        SwingUtils.removeAllListeners(getJtblAfastamento());
        getJtblAfastamento().removeAll();

        SwingUtils.removeAllListeners(getScrlPneTblAfastamentoDisposicao());
        getScrlPneTblAfastamentoDisposicao().removeAll();
        // Emptying the viewport as well detaches the table from the scroll pane.
        getScrlPneTblAfastamentoDisposicao().getViewport().removeAll();
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
     */
    public GenericPnlInit getPnlInnerInit() {
        // Returns no init object to the framework.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
     */
    public void enableComponents(boolean isEnabled) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
     */
    public void editableComponents(boolean isEnabled) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
     */
    public void clearFields() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject,
     *      java.lang.String)
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

    }

    /**
     * Like the other framework callbacks here, it does nothing; row selection is handled only by
     * the table's own selection listener.
     */
    public void deselectObjectFromTable(String command) {

    }

}
