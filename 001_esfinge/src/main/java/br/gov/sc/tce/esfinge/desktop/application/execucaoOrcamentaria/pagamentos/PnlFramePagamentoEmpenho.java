/*
 * Shows the payments of a selected empenho or subempenho in a table inside a titled panel, with a
 * text field and a button above it. The caller calls populaTblPagamento with an Empenho or a
 * Subempenho; this runs a list action through the calling PnlInner, installs the result as the
 * table model, and enables the controls or not by comparing the released competência with the
 * record's. Selecting a row stores the payment, shows its date in the text field and passes it to
 * the caller. The button then opens FrmCadPagamentos, either for the selected payment or for a new
 * one. limpaTblPagamento returns everything to its empty, disabled state.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.model.PagamentoEmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlFramePagamentoEmpenho extends JPanel implements ActionListener,
        ListSelectionListener {

    /**
     * Holds the payment table. It is built lazily through getScrlPneTblPagamento.
     */
    private JScrollPane scrlPneTblPagamento = null;

    private JTableCompetencia jtblPagamento = null;

    /**
     * Passed to every PagamentoEmpenhoTableModel this panel creates, including the blank one shown
     * before any population.
     */
    private long competenciaAtual;

    /**
     * Source of the request parameters, the list actions, the released competência and the frame.
     * When its frame is named FrmLiqPagamentoPri, it is also cast to PnlLiqPagamentoPri.
     */
    private PnlInner pnlChamador = null;

    private JPanel pnlControle = null;

    /**
     * Caches the model currently shown in the table. valueChanged and actionPerformed read rows
     * from it, so it must always be the model set on jtblPagamento.
     */
    private PagamentoEmpenhoTableModel pagamentoTableModel = null;

    /**
     * Last payment picked in the table. It is reset only by populaTblPagamento and
     * limpaTblPagamento, not by clearing the selection.
     */
    private PagamentoEmpenho pagamentoSelecionado = null;

    private JLengthTextField jtxtIdPagamento = null;

    private JButton jbtnAbrirPagamento = null;

    /**
     * Both fields are assigned before initialize(), because building the table reads
     * competenciaAtual and the panel later relies on pnlChamador.
     */
    public PnlFramePagamentoEmpenho(long competenciaAtual, PnlInner painelChamador) {
        super();
        this.competenciaAtual = competenciaAtual;
        this.pnlChamador = painelChamador;
        initialize();
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // The control row goes on top and the scrollable table fills the centre.
        this.setLayout(new BorderLayout());
        this.setBorder(SwingUtils
                .getDefaultTitledBorder("PnlFramePagamento.1"));
        this.add(getPnlControle(), BorderLayout.NORTH);
        this.add(getScrlPneTblPagamento(), BorderLayout.CENTER);
    }

    public JPanel getPnlControle() {
        // A single constraints object is reused for all three cells. GridBagLayout copies the
        // constraints on add, so changing it after each add does not affect cells already placed.
        // Anchor and fill carry over unless they are reset, which is why each cell sets fill
        // again.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlControle == null) {
            pnlControle = new JPanel();
            pnlControle.setLayout(new GridBagLayout());
            buildConstraints(gbConstraints, 0, 0, 1, 1, 1, 1);
            gbConstraints.anchor = GridBagConstraints.WEST;
            gbConstraints.fill = GridBagConstraints.NONE;
            pnlControle.add(getJtxtIdPagamento(), gbConstraints);
            buildConstraints(gbConstraints, 1, 0, 1, 1, 1, 1);
            gbConstraints.fill = GridBagConstraints.HORIZONTAL;
            // An 8-pixel strut in column 1 separates the text field, anchored west, from the
            // button, anchored east.
            pnlControle.add(Box.createHorizontalStrut(8), gbConstraints);
            buildConstraints(gbConstraints, 2, 0, 1, 1, 1, 1);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.EAST;
            pnlControle.add(getJbtnAbrirPagamento(), gbConstraints);
        }
        return pnlControle;
    }

    /**
     * This method initializes scrlPneTblPagamento
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getScrlPneTblPagamento() {
        if (scrlPneTblPagamento == null) {
            scrlPneTblPagamento = new JScrollPane();
            scrlPneTblPagamento.getViewport().add(getJtblPagamento());
        }
        return scrlPneTblPagamento;
    }

    /**
     * This method initializes jtblPagamento
     * 
     * @return JTableCompetencia
     */
    public JTableCompetencia getJtblPagamento() {
        if (jtblPagamento == null) {
            // The table starts with a blank model and disabled. It becomes usable only after
            // populaTblPagamento enables it.
            jtblPagamento = new JTableCompetencia(
                    new PagamentoEmpenhoTableModel(competenciaAtual));
            jtblPagamento.setEnabled(false);
            // The listener sits on the selection model, and setModel keeps that model, so
            // selection events keep arriving after each model swap.
            jtblPagamento.getSelectionModel().addListSelectionListener(this);
        }
        return jtblPagamento;
    }

    /**
     * This method initializes pagamentoTableModel
     * 
     * @return PagamentoEmpenhoTableModel
     */
    private PagamentoEmpenhoTableModel getPagamentoTableModel(Empenho empenho) {
        // Returns the cached model if one exists. Callers set pagamentoTableModel to null first to
        // force a fresh fetch.
        if (pagamentoTableModel == null) {
            try {
                // The action reads its input from the parameter set on the caller, so the id must
                // be added before executeAction runs.
                pnlChamador.addParameter("idEmpenho", empenho.getId());
                RetornoOKPagamentoEmpenho retornoOk = (RetornoOKPagamentoEmpenho) pnlChamador
                        .executeAction("PRI_LIST_PAGAMENTOEMPENHO");
                List lstPagamento = retornoOk.getLstPagamentoEmpenho();
                // An empty result builds the model with a null list rather than the empty list.
                if (lstPagamento.size() == 0)
                    pagamentoTableModel = new PagamentoEmpenhoTableModel(
                            null, competenciaAtual);
                else
                    pagamentoTableModel = new PagamentoEmpenhoTableModel(
                            lstPagamento, competenciaAtual);

            } catch (SfingeScreenException e) {
                // If the action fails, the error is swallowed and a blank model takes its place,
                // so the table is still replaced.
                pagamentoTableModel = new PagamentoEmpenhoTableModel(
                        competenciaAtual);
            }
        }
        return pagamentoTableModel;
    }

    private PagamentoEmpenhoTableModel getPagamentoTableModel(
            Subempenho subEmpenho) {
        if (pagamentoTableModel == null) {
            try {
                // This variant passes the whole Subempenho object, not its id, and runs a
                // different list action. The caching and fallback rules are the same as in the
                // Empenho version.
                pnlChamador.addParameter("subEmpenho", subEmpenho);
                RetornoOKPagamentoEmpenho retornoOk = (RetornoOKPagamentoEmpenho) pnlChamador
                        .executeAction("LIST_PAGAMENTOSUBEMPENHO_ISNULL");
                List lstPagamento = retornoOk.getLstPagamentoEmpenho();
                if (lstPagamento.size() == 0)
                    pagamentoTableModel = new PagamentoEmpenhoTableModel(
                            null, competenciaAtual);
                else
                    pagamentoTableModel = new PagamentoEmpenhoTableModel(
                            lstPagamento, competenciaAtual);

            } catch (SfingeScreenException e) {
                pagamentoTableModel = new PagamentoEmpenhoTableModel(
                        competenciaAtual);
            }
        }
        return pagamentoTableModel;
    }

    /**
     * The int weights are widened into the double weight fields. With 1 for every cell, the extra
     * space is shared equally among the three columns.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
            int gh, int wx, int wy) {

        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }

    public void populaTblPagamento(Empenho empenho) {
        // Dropping the cache forces getPagamentoTableModel to fetch again. Clearing the selection
        // can fire valueChanged with an empty selection; that path does not touch
        // pagamentoTableModel, so it is harmless while the cache is null.
        pagamentoTableModel = null;
        pagamentoSelecionado = null;
        jtblPagamento.setEnabled(true);
        jtblPagamento.clearSelection();
        jtblPagamento.setModel(getPagamentoTableModel(empenho));
        int numeroCompetencia = pnlChamador.getCompetenciaLiberada()
                .getNumeroCompetencia();
        // When isCompAnosDiferentes is true for the released competência and the empenho's, both
        // controls are disabled, so the button can only open payments of a record that passes this
        // check.
        if (Util.isCompAnosDiferentes(numeroCompetencia, empenho
                .getCompetencia())) {
            this.getJbtnAbrirPagamento().setEnabled(false);
            this.getJtxtIdPagamento().setEnabled(false);
        } else {
            this.getJbtnAbrirPagamento().setEnabled(true);
            this.getJtxtIdPagamento().setEnabled(true);
        }
        DefaultTableCellRenderer col1Renderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer col2Renderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer col3Renderer = new DefaultTableCellRenderer();

        col1Renderer.setHorizontalAlignment(SwingConstants.CENTER);
        col2Renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        col3Renderer.setHorizontalAlignment(SwingConstants.LEFT);

        // The threshold chooses the column layout. For example, a released competência of 201105
        // gives three columns at 300 each (centre, left, right). A value of 201012 gives two
        // columns at 300 and 700 (centre, right).
        if (numeroCompetencia >= 201101) {
            // Renderers and widths are applied after setModel, so they attach to the columns of
            // the newly installed model.
            jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(
                    col1Renderer);
            jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(
                    col3Renderer);
            jtblPagamento.getColumnModel().getColumn(2).setCellRenderer(
                    col2Renderer);
            jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(2).setPreferredWidth(
                    300);

        } else {
            jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(
                    col1Renderer);
            jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(
                    col2Renderer);
            jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(
                    700);
        }
        jtblPagamento.repaint();
    }

    public void populaTblPagamento(Subempenho subEmpenho) {
        pagamentoTableModel = null;
        pagamentoSelecionado = null;
        // Same sequence as the Empenho version, except that the selection is cleared before the
        // table is enabled.
        jtblPagamento.clearSelection();
        jtblPagamento.setEnabled(true);

        jtblPagamento.setModel(getPagamentoTableModel(subEmpenho));
        int numeroCompetencia = pnlChamador.getCompetenciaLiberada()
                .getNumeroCompetencia();

        if (Util.isCompAnosDiferentes(numeroCompetencia, subEmpenho
                .getCompetencia())) {
            this.getJtxtIdPagamento().setEnabled(false);
            this.getJbtnAbrirPagamento().setEnabled(false);
        } else {
            this.getJtxtIdPagamento().setEnabled(true);
            this.getJbtnAbrirPagamento().setEnabled(true);
        }
        DefaultTableCellRenderer col1Renderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer col2Renderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer col3Renderer = new DefaultTableCellRenderer();

        col1Renderer.setHorizontalAlignment(SwingConstants.CENTER);
        col2Renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        col3Renderer.setHorizontalAlignment(SwingConstants.LEFT);

        if (numeroCompetencia >= 201101) {
            jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(
                    col1Renderer);
            jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(
                    col3Renderer);
            jtblPagamento.getColumnModel().getColumn(2).setCellRenderer(
                    col2Renderer);
            jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(2).setPreferredWidth(
                    300);

        } else {
            jtblPagamento.getColumnModel().getColumn(0).setCellRenderer(
                    col1Renderer);
            jtblPagamento.getColumnModel().getColumn(1).setCellRenderer(
                    col2Renderer);
            jtblPagamento.getColumnModel().getColumn(0).setPreferredWidth(
                    300);
            jtblPagamento.getColumnModel().getColumn(1).setPreferredWidth(
                    700);
        }
        jtblPagamento.repaint();

    }

    public JButton getJbtnAbrirPagamento() {
        if (jbtnAbrirPagamento == null) {
            jbtnAbrirPagamento = new JButton(MessagesApplication
                    .getString("PnlFramePagamento.0"));
            // Starts disabled. It is enabled by populaTblPagamento when the years match, and by
            // selecting a row while the years match.
            jbtnAbrirPagamento.setEnabled(false);
            // Clicks are handled in actionPerformed on this panel.
            jbtnAbrirPagamento.addActionListener(this);
        }
        return jbtnAbrirPagamento;
    }

    public JLengthTextField getJtxtIdPagamento() {
        if (jtxtIdPagamento == null) {
            // The constructor argument 10 is passed as is. The preferred size fixes the field at
            // 130 by 20 pixels, because GridBag gives it fill NONE.
            jtxtIdPagamento = new JLengthTextField(10);
            jtxtIdPagamento.setPreferredSize(new Dimension(130, 20));
            // Disabled until populaTblPagamento finds matching years. Its enabled state is later
            // copied to the button in valueChanged.
            jtxtIdPagamento.setEnabled(false);
        }
        return jtxtIdPagamento;
    }

    public void actionPerformed(ActionEvent event) {
        Hashtable params = new Hashtable();
        // Nothing happens unless the caller's frame is named FrmLiqPagamentoPri, because every
        // step below casts pnlChamador to PnlLiqPagamentoPri.
        if (pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")) {
            params
                    .put("qtdeSubEmpenho", new Long(
                            ((PnlLiqPagamentoPri) pnlChamador)
                                    .getPnlSubEmpenho().getJtblSubEmpenho()
                                    .getModel().getRowCount()));
            params.put("empenho", ((PnlLiqPagamentoPri) pnlChamador)
                    .getPnlEmpenho().getEmpenhoSelecionado());
            // subEmpenho is added only when one is selected, so FrmCadPagamentos may receive the
            // key or not.
            if (((PnlLiqPagamentoPri) pnlChamador).getPnlSubEmpenho()
                    .getSubEmpenhoSelecionado() != null)
                params.put("subEmpenho", ((PnlLiqPagamentoPri) pnlChamador)
                        .getPnlSubEmpenho().getSubEmpenhoSelecionado());
            // An empty text field or an empty selection opens the form without a Pagamento entry.
            // Otherwise the selected row's payment is added.
            if (getJtxtIdPagamento().getText().equals("")
                    || jtblPagamento.getSelectionModel().isSelectionEmpty()) {
                pnlChamador.getFrmGeneric().changeFrame(
                        new FrmCadPagamentos(params), true);
            } else {
                params.put("Pagamento", pagamentoTableModel
                        .getPagamentoEmpenho(jtblPagamento.getSelectedRow()));
                pnlChamador.getFrmGeneric().changeFrame(
                        new FrmCadPagamentos(params), true);
            }
        }
    }

    public void valueChanged(ListSelectionEvent event) {
        // Intermediate events sent while a selection is still being dragged are ignored, so only
        // the final selection is handled.
        if (!event.getValueIsAdjusting()) {
            if (!jtblPagamento.getSelectionModel().isSelectionEmpty()) {
                if (pnlChamador.getFrmGeneric().getName().equals(
                        "FrmLiqPagamentoPri")) {
                    // The selected row index is read directly from the cached model. This relies
                    // on pagamentoTableModel being the model currently in the table.
                    pagamentoSelecionado = pagamentoTableModel
                            .getPagamentoEmpenho(jtblPagamento
                                    .getSelectedRow());
                    // The text field shows the formatted payment date. A non-empty field is one of
                    // the two conditions actionPerformed checks before editing a payment.
                    getJtxtIdPagamento().setText(
                            DateUtils.formatDate(pagamentoSelecionado
                                    .getDataPagamento()));
                    ((PnlLiqPagamentoPri) pnlChamador)
                            .populaEstornoPagamento(pagamentoSelecionado);
                    // The button follows the text field's enabled state, so with a year mismatch
                    // from populaTblPagamento, selecting a row keeps it disabled.
                    getJbtnAbrirPagamento().setEnabled(
                            getJtxtIdPagamento().isEnabled());
                }
            } else {
                // When the selection is emptied, the caller's estorno table and the text field are
                // cleared, but pagamentoSelecionado keeps its last value.
                if (pnlChamador.getFrmGeneric().getName().equals(
                        "FrmLiqPagamentoPri")) {
                    ((PnlLiqPagamentoPri) pnlChamador)
                            .limpaTableEstornoPagamento();
                    getJtxtIdPagamento().setText("");
                }
            }

        }
    }

    /**
     * May return a payment that is no longer selected (see valueChanged). It is null after
     * populaTblPagamento or limpaTblPagamento.
     */
    public PagamentoEmpenho getPagamentoSelecionado() {
        return pagamentoSelecionado;
    }

    public void limpaTblPagamento() {
        // The cache is cleared and a blank model installed. The table's enabled flag is left as it
        // is, while both controls are disabled until the next populaTblPagamento.
        pagamentoTableModel = null;
        jtblPagamento.setModel(new PagamentoEmpenhoTableModel(
                competenciaAtual));
        pagamentoSelecionado = null;
        getJtxtIdPagamento().setText("");
        getJtxtIdPagamento().setEnabled(false);
        getJbtnAbrirPagamento().setEnabled(false);

    }

}
