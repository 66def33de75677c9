/*
 * Shows accounting accounts and their entries side by side and lets the user open one entry, or
 * start from one account, in a detail screen. The constructor builds both tables through
 * loadTableData, which runs named backend actions through the superclass and wraps the results in
 * table models. Picking an account on the left reloads the right table with that account's
 * entries, and picking an entry shows its slip and sequence numbers in the right panel's top text
 * field. The contacontabil and lancamentocontabil fields carry the current selections from the row
 * handlers to the open button's handler, which hands them to FrmCadLancamentoContabil.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.model.LancamentoContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
* PnlLancamentoContabil
* <p>
* Descrição: painel de Lançamento Contábil
* <p>
*/

public class PnlLancamentoContabil extends PnlInner {

    /**
     * Runs after the superclass constructor and before initialize, so the period number is fixed
     * when the panel is built. Every table model built by loadTableData receives it.
     */
    private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

    /**
     * Grid container that holds the two list panels next to each other.
     */
    private JPanel mainPanel = null;
    /**
     * Left list of accounts; its row listener sets contacontabil and reloads pnl2Panel.
     */
    private PnlListBtnOpen pnl1Panel = null;
    /**
     * Right list of entries for the chosen account; it hosts the open button and the top text
     * field with the slip/sequence text.
     */
    private PnlListBtnOpen pnl2Panel = null;

    /**
     * Passed into pnl2Panel as its open button; initialize disables it and pnl1PanelRowSelected
     * enables it once an account is picked.
     */
    private JButton botAbrirLancamentoContabil = null;

    /**
     * Last account read from the left table, or null when the open action found no account
     * selected.
     */
    private ContaContabil contacontabil = null;
    /**
     * Last entry read from the right table; null tells FrmCadLancamentoContabil there is no
     * existing entry to show.
     */
    private LancamentoContabil lancamentocontabil = null;

    // Receptor de objetos
    @Override
    public void recieveObjectFromTable(IListTableObject listTableObject,
            String command) {
        // Both arguments are ignored; the only effect is one line written to standard output.
        System.out.println("tste");

    }

    // EOF Método receptor de objetos

    public void deselectObjectFromTable(String command) {
    }

    /**
     * This and the next three hooks have empty bodies, so framework calls to them leave the panel
     * as it is.
     */
    public void clearFields() {
    }

    public void editableComponents(boolean isEditable) {
    }

    public void enableComponents(boolean isEnable) {
    }

    public void postInitialize() {
    }

    /**
     * Atualiza os dados da tabela
     * 
     * @param nrTable
     */
    public void updateTableData(int nrTable, Object filter) {

        // Only the right table is rebuilt; nrTable picks both the loader and the listener, so
        // passing 1 with a ContaContabil filter lists that account's entries with the entry
        // handler attached.
        this.pnl2Panel
                .rebuildTable(this.loadTableData(nrTable, filter),
                        this.createTableListener(nrTable));

        // A rebuilt table has no selection, so the slip/sequence text of the old row is cleared.
        this.pnl2Panel.getTxtTopText().setText("");

        // Column widths and alignments are applied again after the rebuild, with the same values
        // initialize uses, so both tables keep one layout.
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        // Left table layout: column 0 is 100 wide and centred, columns 1 and 2 are 250 wide and
        // left-aligned.
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setPreferredWidth(100);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setCellRenderer(centerRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setPreferredWidth(250);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setCellRenderer(leftRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setPreferredWidth(250);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setCellRenderer(leftRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().repaint();

        // Only the right table's last column is right-aligned.
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        // Right table layout: columns 0 and 2 are 120 wide, column 1 is 60, all left-aligned;
        // column 3 is 230 wide.
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setPreferredWidth(120);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setPreferredWidth(60);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setPreferredWidth(120);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(3).setPreferredWidth(230);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(3).setCellRenderer(rightRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().repaint();

    }

    /**
     * Evento lancamento da conta contábil selecionada
     * 
     * @param event
     */
    private void pnl2PanelRowSelected(ListSelectionEvent event) {
        // A RuntimeException while reading the selected row or its fields ends in the catch, which
        // blanks the top text rather than leaving stale numbers.
        try {
            // The final selection event updates the text and the layout; intermediate events, sent
            // while the user is still dragging, only take the else branch.
            if (!event.getValueIsAdjusting()) {

                LancamentoContabilTableModel model = (LancamentoContabilTableModel) this.pnl2Panel
                        .getTblModelCompetencia();

                // Read before the emptiness check, so with no selection getSelectedRow gives -1
                // and the row lookup happens with that index.
                this.lancamentocontabil = ((LancamentoContabil) model
                        .getValueAt(this.pnl2Panel.getTblDataViewCompetencia()
                                .getSelectedRow()));

                if (!this.pnl2Panel.getTblDataViewCompetencia()
                        .getSelectionModel().isSelectionEmpty()) {
                    // Builds the text as slip number, slash, sequence number; slip 15 and sequence
                    // 3 give "15/3".
                    this.pnl2Panel.getTxtTopText().setText(
                            new StringBuffer().append(
                                    this.lancamentocontabil.getNumeroslip())
                                    .append("/").append(
                                            this.lancamentocontabil
                                                    .getNumerosequencial())
                                    .toString());
                    // Places the caret at the start so the new text is not shown highlighted.
                    this.pnl2Panel.getTxtTopText().select(0, 0);
                }

                // Same column layout as in updateTableData, applied again after each completed
                // selection.
                DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
                leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
                DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                centerRenderer
                        .setHorizontalAlignment(SwingConstants.CENTER);

                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setPreferredWidth(100);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setCellRenderer(centerRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setPreferredWidth(250);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setCellRenderer(leftRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setPreferredWidth(250);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setCellRenderer(leftRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().repaint();

                DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
                rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setPreferredWidth(120);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setPreferredWidth(60);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setPreferredWidth(120);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(3).setPreferredWidth(230);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(3).setCellRenderer(rightRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().repaint();

            } else {
                // Keeps lancamentocontabil following the row under the selection while it is still
                // changing, so the open button uses the current row.
                LancamentoContabilTableModel model = (LancamentoContabilTableModel) this.pnl2Panel
                        .getTblModelCompetencia();

                this.lancamentocontabil = ((LancamentoContabil) model
                        .getValueAt(this.pnl2Panel.getTblDataViewCompetencia()
                                .getSelectedRow()));

            }
        } catch (java.lang.RuntimeException exc) {
            this.pnl2Panel.getTxtTopText().setText("");
        }
    }

    /**
     * Evento conta contábil selecionada
     * 
     * @param event
     */
    private void pnl1PanelRowSelected(ListSelectionEvent event) {
        // Any RuntimeException from reading the account row or reloading entries is caught and
        // dropped, leaving both tables as they were at that point.
        try {
            if (!event.getValueIsAdjusting()) {

                ContaContabilTableModel model = (ContaContabilTableModel) this.pnl1Panel
                        .getTblModelCompetencia();

                // Stores the account that later goes to the entry loader and to
                // FrmCadLancamentoContabil.
                this.contacontabil = ((ContaContabil) model.getValueAt(this.pnl1Panel
                        .getTblDataViewCompetencia().getSelectedRow()));

                // Clears the previous entry's text, then the right table is rebuilt through
                // loadTableData(1, account) with a fresh entry listener, listing only that
                // account's entries.
                this.pnl2Panel.getTxtTopText().setText("");

                // Atualiza os lançamentos conforme a Conta Contábil selecionada
                this.pnl2Panel.rebuildTable(this.loadTableData(1,
                        this.contacontabil), this.createTableListener(1));

                // From here on the open button works; with no entry picked it opens the screen for
                // the account alone.
                this.pnl2Panel.getOpenButton().setEnabled(true);

                // The right table was just rebuilt, so both layouts are applied again.
                DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
                leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
                DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                centerRenderer
                        .setHorizontalAlignment(SwingConstants.CENTER);

                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setPreferredWidth(100);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setCellRenderer(centerRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setPreferredWidth(250);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setCellRenderer(leftRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setPreferredWidth(250);
                this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setCellRenderer(leftRenderer);
                this.pnl1Panel.getTblDataViewCompetencia().repaint();

                DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
                rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setPreferredWidth(120);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(0).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setPreferredWidth(60);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(1).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setPreferredWidth(120);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(2).setCellRenderer(leftRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(3).setPreferredWidth(230);
                this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                        .getColumn(3).setCellRenderer(rightRenderer);
                this.pnl2Panel.getTblDataViewCompetencia().repaint();

            }
        } catch (java.lang.RuntimeException exc) {

        }
        
    }

    /**
     * Devolve o event listener da tabela
     * 
     * @param nrTable
     */
    private ListSelectionListener createTableListener(int nrTable) {
        // Each call returns a new listener: 0 routes to the account handler, any other number to
        // the entry handler.
        switch (nrTable) {
        case 0:
            return new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent event) {
                    pnl1PanelRowSelected(event);
                }
            };
        default:
            return new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent event) {
                    pnl2PanelRowSelected(event);
                }
            };
        }
    }

    /**
     * Carrega os dados da tabela
     */
    public TableModel loadTableData(int nrTable, Object filter) {
        List lst;
        ListTableRetornoOK r;

        // Table 0 takes no filter and lists accounts; any other number lists entries for the
        // account given in filter.
        switch (nrTable) {
        case 0:
            try {
                // The result is cast to ListTableRetornoOK; only SfingeScreenException is handled
                // below.
                r = (ListTableRetornoOK) super
                        .executeAction("LIST_CONTA_CONTABIL_INDICATIVO");

                lst = r.getListResults();

                return new ContaContabilTableModel(lst, this.competenciaAtual);
            } catch (SfingeScreenException e) {
                // On a screen error the table gets a model built from the period alone, with no
                // result list, so the panel still opens.
                return new ContaContabilTableModel(this.competenciaAtual);
            }

        default:
            try {
                // The parameter must be set before executeAction so the entry action sees the
                // account; filter is passed as it is.
                super.addParameter("contaContabil", filter);
                r = (ListTableRetornoOK) super
                        .executeAction("LIST_LANCAMENTO_CONTABIL");
                lst = r.getListResults();

                return new LancamentoContabilTableModel(lst,
                        this.competenciaAtual);
            } catch (SfingeScreenException e) {
                // Same fallback as for accounts: a model with only the period, no result list.
                return new LancamentoContabilTableModel(this.competenciaAtual);
            }
        }

    }

    /**
     * This method initializes the panel
     * 
     */
    private void initialize() {

        // Created first because pnl2Panel receives it in its constructor and addEvents attaches
        // the listener to it.
        this.botAbrirLancamentoContabil = new JButton(MessagesApplication
                .getString("PnlLancamentoContabilPrincipal.1"));

        // Accounts are loaded once here; nothing else in this panel reloads the left table.
        this.pnl1Panel = new PnlListBtnOpen(
                (ContaContabilTableModel) this.loadTableData(0, null), null,
                false, 20, false, false, false, MessagesApplication
                        .getString("PnlContaContabilPrincipal.0"));

        // Before the user picks anything, the entry list is loaded with a new ContaContabil
        // instead of a selected account.
        this.pnl2Panel = new PnlListBtnOpen(
                (LancamentoContabilTableModel) this
                        .loadTableData(1, new ContaContabil()),
                this.botAbrirLancamentoContabil, true, 20, false, false, false,
                MessagesApplication.getString("PnlLancamentoContabilPrincipal.0"));

        // One row, two columns: accounts on the left, entries on the right, in equal shares of the
        // width.
        GridLayout layout = new GridLayout();
        layout.setColumns(2);
        layout.setRows(1);

        this.mainPanel = new JPanel(layout);

        this.mainPanel.add(this.pnl1Panel, null);
        this.mainPanel.add(this.pnl2Panel, null);

        // With no account chosen yet the button stays off until pnl1PanelRowSelected turns it on.
        this.pnl2Panel.getOpenButton().setEnabled(false);

        this.setLayout(new GridLayout());
        this.add(this.mainPanel, null);

        // Listeners are attached only after both panels exist, because each handler reads from
        // both.
        this.pnl1Panel.addTableRowListener(this.createTableListener(0));
        this.pnl2Panel.addTableRowListener(this.createTableListener(1));

        // First application of the column layout that updateTableData and both selection handlers
        // repeat.
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setPreferredWidth(100);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setCellRenderer(centerRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setPreferredWidth(250);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setCellRenderer(leftRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setPreferredWidth(250);
        this.pnl1Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setCellRenderer(leftRenderer);
        this.pnl1Panel.getTblDataViewCompetencia().repaint();

        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setPreferredWidth(120);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(0).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setPreferredWidth(60);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(1).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setPreferredWidth(120);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(2).setCellRenderer(leftRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(3).setPreferredWidth(230);
        this.pnl2Panel.getTblDataViewCompetencia().getColumnModel()
                .getColumn(3).setCellRenderer(rightRenderer);
        this.pnl2Panel.getTblDataViewCompetencia().repaint();

        // Lets the user drop the entry selection by deleting the slip/sequence text.
        this.pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {

            }

            // Acts on key release, when the text field already holds the edited text.
            public void keyReleased(KeyEvent e) {

                if (pnl2Panel.getTxtTopText().getText().equals("")
                        || (pnl2Panel.getTxtTopText().getText() == null)) {
                    // Removing the selected row's interval clears the selection, which fires
                    // pnl2PanelRowSelected through the listener set above.
                    pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(
                            pnl2Panel.getTblDataViewCompetencia()
                                    .getSelectedRow(),
                            pnl2Panel.getTblDataViewCompetencia()
                                    .getSelectedRow());
                }

            }

            public void keyTyped(KeyEvent e) {

            }

        });
    }

    // -------------------------------------
    // ----- EVENTOS DE GUI

    /**
     * Evento para abrir lancamento contabil
     * 
     * @param e
     */
    private void botAbrirLancamentoContabilPerformed(ActionEvent e) {

        // With an entry selected, it is opened, together with whatever account
        // pnl1PanelRowSelected last stored.
        if (!this.pnl2Panel.getTblDataViewCompetencia().getSelectionModel()
                .isSelectionEmpty()) {
            LancamentoContabilTableModel tblModel = (LancamentoContabilTableModel) this.pnl2Panel
                    .getTblModelCompetencia();

            this.lancamentocontabil = ((LancamentoContabil) tblModel
                    .getValueAt(this.pnl2Panel.getTblDataViewCompetencia()
                            .getSelectedRow()));
        } else {
            // No entry selected: the detail screen gets only the account, read from the left table
            // below.
            this.lancamentocontabil = null;

            if (this.pnl1Panel.getTblDataViewCompetencia().getSelectionModel()
                    .isSelectionEmpty()) {
                // Neither table has a selection, so an error dialog is shown and no screen is
                // opened.
                this.contacontabil = null;

                super.showErrorDialog(20155L);

                return;
            }

            ContaContabilTableModel tblModel = (ContaContabilTableModel) this.pnl1Panel
                    .getTblModelCompetencia();

            // Re-reads the account from the current left selection, so the value matches what is
            // highlighted.
            this.contacontabil = ((ContaContabil) tblModel.getValueAt(this.pnl1Panel
                    .getTblDataViewCompetencia().getSelectedRow()));

        }

        ((FrmLancamentoContabil) super.getFrmGeneric())
                .changeFrame(new FrmCadLancamentoContabil(this.contacontabil,
                        this.lancamentocontabil), true);

    }

    /**
     * Must run after initialize, which creates the button this listener is added to.
     */
    private void addEvents() {
        this.botAbrirLancamentoContabil.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                botAbrirLancamentoContabilPerformed(e);
            }
        });
    }

    // EOF EVENTOS DE GUI
    // --------------------------------

    public GenericPnlInit getPnlInnerInit() {
        // Each call returns a new GenericPnlInit.
        return new GenericPnlInit();
    }

    // ---------------------------------
    // ----- CONSTRUTORES
    public PnlLancamentoContabil(FrmGeneric frm) {
        // Order matters: the superclass setup comes first, initialize builds the button and
        // tables, then addEvents wires the button.
        super(frm);
        this.initialize();
        this.addEvents();
    }

    // EOF CONSTRUTORES
    // ---------------------------------

}
