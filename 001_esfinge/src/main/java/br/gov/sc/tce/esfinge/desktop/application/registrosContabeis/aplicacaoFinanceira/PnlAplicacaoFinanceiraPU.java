/*
 * Shows a two-pane browser: the left table lists ledger accounts from the
 * LIST_CONTA_CONTABIL_TIPO_APLICACAO_FINANCEIRA_PU action, and the right table lists the financial
 * applications of the selected account, fetched by LIST_APLICACAO_FINANCEIRA_PU with that account
 * passed as the contaContabil parameter. Selecting a left row reloads the right table, clears its
 * filter text and enables the open button. The open button hands the selected account, and the
 * selected application if any, to a new FrmCadAplicacaoFinanceiraPU through the host frame. The
 * fields contaContabil and aplicacaoFinanceira hold the selection shared by the listeners and the
 * button handler, and updateTablesView is rerun after each rebuild to reapply column widths and
 * alignment.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira.model.AplicacaoFinanceiraPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.MovimentoContabilTableModel;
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

public class PnlAplicacaoFinanceiraPU extends PnlInner {
    /**
     * Read once during construction, after the superclass constructor has run; both table models
     * are built with this period number, and later reloads reuse it.
     */
    private long             competenciaAtual          = super.getCompetenciaLiberada().getNumeroCompetencia();

    private JPanel              mainPanel             = null;

    private PnlListBtnOpen      pnl1Panel             = null;
    private PnlListBtnOpen      pnl2Panel             = null;

    /**
     * Created in initialize and handed to pnl2Panel, which shows it as that panel's open button.
     */
    private JButton             botaoAbrirAplicacaoFinanceira = null;

    /**
     * Current selection state, passed together to the edit frame when the open button is pressed;
     * the account stays set from the last left-table selection even after the right table is
     * reloaded.
     */
    private ContaContabilPlanoUnico          contaContabil             = null;
    private AplicacaoFinanceiraPlanoUnico    aplicacaoFinanceira    = null;

    /**
     * Reloads the right panel with data and a row listener chosen by the same nrTable, then clears
     * its filter text and reapplies the column layout.
     */
    public void updateTableData(int nrTable, Object pojoEmpregado) {
        pnl2Panel.rebuildTable(loadTableData(nrTable, pojoEmpregado),
            createTableListener(nrTable));
        pnl2Panel.getTxtTopText().setText("");
        updateTablesView();
    }

    private void pnl2PanelRowSelected(ListSelectionEvent event) {

        try {
            // Acts only once the selection has settled, so a drag or a multi-step selection change
            // is handled a single time.
            if (event.getValueIsAdjusting() == false) {
                MovimentoContabilTableModel tblmodel = (MovimentoContabilTableModel) pnl2Panel.getTblModelCompetencia();
                aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico)tblmodel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
                if (pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() == false)
                    pnl2Panel.getTxtTopText().select(0, 0);
            }
        } catch (RuntimeException e) {
            pnl2Panel.getTxtTopText().setText("");
        }

    }

    private void pnl1PanelRowSelected(ListSelectionEvent event) {
        try{
            if(event.getValueIsAdjusting() == false){
                ContaContabilPUTableModel tblmodel = (ContaContabilPUTableModel)pnl1Panel.getTblModelCompetencia();
                // A newly chosen account replaces the right table's contents: the account becomes
                // the contaContabil parameter for the reload, and the open button is enabled from
                // this point on.
                contaContabil = (ContaContabilPlanoUnico)tblmodel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
                pnl2Panel.getTxtTopText().setText("");
                pnl2Panel.rebuildTable(loadTableData(1, contaContabil),
                    createTableListener(1));
                pnl2Panel.getOpenButton().setEnabled(true);
                updateTablesView();
            }
        }catch (RuntimeException e) {
        }
    }

    /**
     * Maps a table number to its row handler: 0 drives the left account table, and every other
     * number, such as 1, drives the right application table.
     */
    private ListSelectionListener createTableListener(int nrTable) {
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
     * Builds the table model for one pane; when the action fails with SfingeScreenException, an
     * empty model carrying only the period is returned, so the panel still gets a model with
     * columns to lay out.
     */
    public TableModel loadTableData(int nrTable, Object pojoEmpregado) {
        ListTableRetornoOK resultObj;
        List resultList;

        switch (nrTable) {
        case 0: //Tabela de conta contábil
            try {
                resultObj = (ListTableRetornoOK)super.executeAction("LIST_CONTA_CONTABIL_TIPO_APLICACAO_FINANCEIRA_PU");
                resultList = resultObj.getListResults();
                return new ContaContabilPUTableModel(resultList,competenciaAtual);
            } catch (SfingeScreenException e) {
                return new ContaContabilPUTableModel(competenciaAtual);
            }

        default:   //Tabela de aplicação financeira
            try {
                // The parameter has to be registered before executeAction so the listing is
                // filtered by this account; for example, initialize calls with nrTable 1 and an
                // empty ContaContabilPlanoUnico, which reaches this branch.
                super.addParameter("contaContabil", pojoEmpregado);
                resultObj = (ListTableRetornoOK)super.executeAction("LIST_APLICACAO_FINANCEIRA_PU");
                resultList = resultObj.getListResults();
                return new AplicacaoFinanceiraPUTableModel(resultList, competenciaAtual);
            } catch (SfingeScreenException e) {
                return new AplicacaoFinanceiraPUTableModel(competenciaAtual);
            }
        }
    }

    /**
     * Chooses between editing an existing application and creating one: with a right-table row
     * selected, that application is edited under the stored account; otherwise a left-table
     * account is required and the application is null.
     */
    private void botaoAbrirAplicacaoFinanceiraPerformed(ActionEvent e) {

        if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) {
            AplicacaoFinanceiraPUTableModel model = (AplicacaoFinanceiraPUTableModel)pnl2Panel.getTblModelCompetencia();
                aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico)model.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
        } else {
            aplicacaoFinanceira = null;
            if (pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) {
                contaContabil = null;
                // With neither table selected there is nothing to open, so error message 20155 is
                // shown and no frame change happens.
                super.showErrorDialog(20155L);
                return;
            }else{
                ContaContabilPUTableModel model = (ContaContabilPUTableModel)pnl1Panel.getTblModelCompetencia();
                contaContabil = (ContaContabilPlanoUnico)model.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
            }
        }

        ((FrmAplicacaoFinanceiraPU)super.getFrmGeneric()).changeFrame(new FrmCadAplicacaoFinanceiraPU(contaContabil,aplicacaoFinanceira), true);
    }

    /**
     * Must run after initialize, since the button it wires is created there.
     */
    private void addEvents() {

        botaoAbrirAplicacaoFinanceira.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    botaoAbrirAplicacaoFinanceiraPerformed(e);
                }
            });
    }

    private void initialize() {
        botaoAbrirAplicacaoFinanceira = new JButton(MessagesApplication.getString("PnlMovimentoContabilPrincipal.1"));
        // The left panel gets no open button of its own; the right panel carries the single button
        // for both panes.
        pnl1Panel = new PnlListBtnOpen((ContaContabilPUTableModel)loadTableData(0,null),
                null, false, 20,
                false, false, false,
                MessagesApplication.getString("PnlContaContabilPrincipal.0"));
        pnl2Panel = new PnlListBtnOpen((AplicacaoFinanceiraPUTableModel)loadTableData(1,new ContaContabilPlanoUnico()),
                botaoAbrirAplicacaoFinanceira, true, 20,
                false, false, false,
                MessagesApplication.getString("PnlCadAplicacao.title.1"));

        // One row by two columns places the account table to the left of the application table, in
        // the order they are added.
        GridLayout layout = new GridLayout();
        layout.setColumns(2);
        layout.setRows(1);

        mainPanel = new JPanel(layout);

        mainPanel.add(pnl1Panel, null);
        mainPanel.add(pnl2Panel, null);

        this.setLayout(new GridLayout());
        add(mainPanel, null);
        // Disabled until an account is selected, because the first right-table load uses an empty
        // account and has nothing meaningful to open.
        pnl2Panel.getOpenButton().setEnabled(false);
        // Listeners are attached after both panels exist, because the left handler reloads the
        // right panel.
        pnl1Panel.addTableRowListener(createTableListener(0));
        pnl2Panel.addTableRowListener(createTableListener(1));

        pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {

            }

            // Emptying the filter text drops the current selection in the right table, so the open
            // button then falls back to creating an application for the selected account.
            public void keyReleased(KeyEvent e) {
                if (pnl2Panel.getTxtTopText().getText().equals("") ||
                pnl2Panel.getTxtTopText().getText()== null )
                    pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(),pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
            }

            public void keyTyped(KeyEvent e) {
            }

        });
        updateTablesView();
    }

    /**
     * Sets preferred widths and alignment for the first four columns of each table; both models
     * need at least four columns, and new renderer instances are created on every call.
     */
    private void updateTablesView() {

        DefaultTableCellRenderer rendererLeft = new DefaultTableCellRenderer();
        rendererLeft.setHorizontalAlignment(SwingConstants.LEFT);

        DefaultTableCellRenderer rendererRight = new DefaultTableCellRenderer();
        rendererRight.setHorizontalAlignment(SwingConstants.RIGHT);

        DefaultTableCellRenderer rendererCenter = new DefaultTableCellRenderer();
        rendererCenter.setHorizontalAlignment(SwingConstants.CENTER);

        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(130);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(rendererCenter);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(rendererLeft);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(90);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rendererCenter);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(70);
        pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rendererCenter);
        pnl1Panel.getTblDataViewCompetencia().repaint();

        // In the right table, columns 2 and 3 are right-aligned, while its first column is centred
        // and its second left-aligned.
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(rendererCenter);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(rendererLeft);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rendererRight);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
        pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rendererRight);
        pnl2Panel.getTblDataViewCompetencia().repaint();

    }

    /**
     * Supplies a new default init object on each call; this panel needs no custom start-up data.
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit();
    }

    /**
     * The table callbacks and field-state hooks below are left empty: this panel only lists
     * records and hands editing off to the edit frame.
     */
    public void deselectObjectFromTable(String pnlTableName) { }

    public void recieveObjectFromTable(IListTableObject listTableObject,
        String pnlTableName) {
    }

    public void enableComponents(boolean habilita) {    }

    public void clearFields() {}

    public void editableComponents(boolean editavel) {
    }

    /**
     * initialize runs before addEvents because the action listener is attached to the button that
     * initialize creates.
     */
    public PnlAplicacaoFinanceiraPU(FrmGeneric frmGeneric) {
        super(frmGeneric);
        initialize();
        addEvents();
    }

    /**
     * Nothing further is needed after construction, because initialize already loads and lays out
     * both tables.
     */
    public void postInitialize() {    }
}
