/*
 * Runs the Swing form that creates, edits and deletes one PagamentoEmpenho, and builds its
 * PnlCadPagamentos panel from the "empenho", "subEmpenho", "Pagamento" and "qtdeSubEmpenho"
 * parameters. Each command that saves or deletes puts the panel's payment into the
 * "pagamentoempenho" parameter, runs executeAction and keeps the returned payment. The payments
 * table in FrmLiqPagamentoPri is then updated to match, if that frame is on the desktop. The form
 * also builds the removal confirmation texts from a relationship map and exposes helpers that keep
 * the panel's desembolso table in step.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDesembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadPagamentos extends FrmGeneric {

    /**
     * Read from the "qtdeSubEmpenho" parameter and only passed on to the panel.
     */
    private Long qtdeSubempenho = null;

    private Empenho empenho = null;

    private Subempenho subempenho = null;

    /**
     * Current payment, replaced by the object the server returns after each include, alter or
     * delete; getRemoveMessageParameters sends it when building removal messages.
     */
    private PagamentoEmpenho pagamentos = null;

    /**
     * Two slots, filled in the same order as the keys returned by getRemoveMessage.
     */
    private String[] parametrosMensagens = null;

    /**
     * Hands the parameters and the two identifiers to FrmGeneric, which loads the panel through
     * loadPnlInner.
     */
    public FrmCadPagamentos(Hashtable parameters) {
        super(parameters, "CAD_PAGAMENTOS", "FrmCadPagamentos");
    }

    /**
     * Casts pnlInner to PnlCadPagamentos, so the panel must already exist when this runs.
     */
    @Override
    public void postInitialize() {
        // Publishes the panel's competence date so that later actions on this form receive it as a
        // parameter.
        super.addParameter("dataCompetencia", ((PnlCadPagamentos) pnlInner).getDataCompetencia());
        pagamentos = (PagamentoEmpenho) parameters.get("Pagamento");

        if (pagamentos != null) {
            // A payment from a different competence than the panel's numCompetencia is shown
            // read-only: the include, alter, remove and cancel buttons and the desembolso id field
            // and button are disabled.
            if (((PnlCadPagamentos) pnlInner).numCompetencia != pagamentos.getCompetencia()) {
                super.setIncluirEnable(false);
                super.setAlterarEnable(false);
                super.setRemoverEnable(false);
                super.setCancelarEnable(false);
                ((PnlCadPagamentos) pnlInner).getJtxtIdDesembolso().setEnabled(false);
                ((PnlCadPagamentos) pnlInner).getJbtnAbrirDesembolso().setEnabled(false);
                // When Util.isCompAnosDiferentes also reports a difference, the Nova button is
                // disabled too, so no new payment can be started from this form.
                if (Util.isCompAnosDiferentes((int) ((PnlCadPagamentos) pnlInner).numCompetencia, pagamentos.getCompetencia())) {
                    super.setNovaEnable(false);
                }
            }
        } else {
            ((PnlCadPagamentos) pnlInner).desabilitaCampos();
        }
    }

    @Override
    public void loadAdditionalButtons() {
    }

    /**
     * Copies the four parameters into fields before building the panel; pagamentos is read again
     * in postInitialize.
     */
    @Override
    protected PnlInner loadPnlInner() {
        empenho = (Empenho) parameters.get("empenho");
        subempenho = (Subempenho) parameters.get("subEmpenho");
        pagamentos = (PagamentoEmpenho) parameters.get("Pagamento");
        qtdeSubempenho = (Long) parameters.get("qtdeSubEmpenho");
        return new PnlCadPagamentos(this, pagamentos, subempenho, empenho, qtdeSubempenho);

    }

    /**
     * Chooses a branch by action command string; any other command is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();

        if (actionCmd.equals("INCLUIR_PAGAMENTOS")) {
            try {
                // Include and alter ask the panel for its payment with true, while delete passes
                // false.
                super.addParameter("pagamentoempenho", ((PnlCadPagamentos) pnlInner).getPagamentos(true));
                // The returned payment is stored both here and in the panel, so later edits and
                // removal messages use the persisted object.
                pagamentos = ((RetornoOKPagamentoEmpenho) executeAction(e)).getPagamentoEmpenho();
                ((PnlCadPagamentos) pnlInner).pagamentos = this.pagamentos;
                buttIncluirClicked();
                // If FrmLiqPagamentoPri is not open, the stack trace is printed and the table
                // update, reload and success message are skipped, but the panel is still unlocked
                // and refocused below.
                try {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri)
                            super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    frmLiqPagamentoPri.insereObjTablePagamentoEmpenho(pagamentos);
                    ((PnlCadPagamentos) pnlInner).carregarDados();
                    MensagemErro mens =
                            super.getMensagem(new Long(5802L));
                    super.setInformationMessage(mens.getMensagem(), mens.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                ((PnlCadPagamentos) pnlInner).chave(false);
                ((PnlCadPagamentos) pnlInner).habilitaCampos();
                ((PnlCadPagamentos) pnlInner).posicionaFocus(0L);
            } catch (SfingeScreenException e1) {
                // A screen exception leaves the buttons as they are and moves focus to the field
                // for the wrapped error code.
                e1.fillInStackTrace();
                ((PnlCadPagamentos) pnlInner).posicionaFocus(e1.getSfingeException().getErrorCode());
            } catch (SfingeValidateException e2) {
                // A validation failure resets the buttons before the dialog, so the user can
                // correct the fields and try again.
                super.resetButtons();
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ((PnlCadPagamentos) pnlInner).posicionaFocus(e2.getErrorCode());
            }
        } else if (actionCmd.equals("ALTERAR_PAGAMENTOS")) {
            try {
                super.addParameter("pagamentoempenho", ((PnlCadPagamentos) pnlInner).getPagamentos(true));
                // Same flow as include, but the parent table row is updated rather than inserted,
                // and the panel is not unlocked again.
                pagamentos = ((RetornoOKPagamentoEmpenho) executeAction(e)).getPagamentoEmpenho();
                ((PnlCadPagamentos) pnlInner).pagamentos = this.pagamentos;
                buttAlterarClicked();
                try {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri)
                            super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    frmLiqPagamentoPri.updateObjTablePagamentoEmpenho(pagamentos);
                    ((PnlCadPagamentos) pnlInner).carregarDados();
                    MensagemErro mens =
                            super.getMensagem(new Long(5803L));
                    super.setInformationMessage(mens.getMensagem(), mens.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                ((PnlCadPagamentos) pnlInner).posicionaFocus(0L);

            } catch (SfingeScreenException e1) {
                e1.fillInStackTrace();
                ((PnlCadPagamentos) pnlInner).posicionaFocus(e1.getSfingeException().getErrorCode());
            } catch (SfingeValidateException e2) {
                super.resetButtons();
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ((PnlCadPagamentos) pnlInner).posicionaFocus(e2.getErrorCode());
            }
        } else if (actionCmd.equals("EXCLUIR_PAGAMENTOS")) {
            try {
                super.addParameter("pagamentoempenho", ((PnlCadPagamentos) pnlInner).getPagamentos(false));
                // The panel is cleared and locked only after the server accepts the deletion.
                pagamentos = ((RetornoOKPagamentoEmpenho) executeAction(e)).getPagamentoEmpenho();
                buttRemoverClicked();
                ((PnlCadPagamentos) pnlInner).clearFields();
                ((PnlCadPagamentos) pnlInner).desabilitaCampos();
                try {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri)
                            super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    // Removes the parent table row, then shows the deletion confirmation from
                    // message 5804.
                    frmLiqPagamentoPri.removeObjTablePagamentoEmpenho();
                    MensagemErro mens = super.getMensagem(new Long(5804L));
                    super.setInformationMessage(mens.getMensagem(), mens.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

            } catch (SfingeScreenException e1) {
                // Unlike include and alter, focus goes back to the first field rather than to an
                // error-specific one.
                e1.fillInStackTrace();
                ((PnlCadPagamentos) pnlInner).posicionaFocus(0L);
            } catch (SfingeValidateException e2) {
                super.resetButtons();
                // The dialog here is shown without message parameters.
                super.showErrorDialog(e2.getErrorCode());
                ((PnlCadPagamentos) pnlInner).posicionaFocus(e2.getErrorCode());
            }
        } else if (actionCmd.equals("NOVO_PAGAMENTOS")) {
            ((PnlCadPagamentos) pnlInner).clearFields();
            ((PnlCadPagamentos) pnlInner).desabilitaCampos();
            ((PnlCadPagamentos) pnlInner).pagamentos = new PagamentoEmpenho();
            // The panel first gets a fresh empty PagamentoEmpenho, then the buttons switch to
            // new-record mode.
            buttNovaClicked();
            ((PnlCadPagamentos) pnlInner).posicionaFocus(0L);
        } else if (actionCmd.equals("CANCELAR_PAGAMENTOS")) {
            buttCancelarClicked();
            // When editing an existing payment, the stored data are reloaded to undo changes;
            // otherwise the fields are simply emptied.
            if (((PnlCadPagamentos) pnlInner).isAlteracao) {
                ((PnlCadPagamentos) pnlInner).carregarDados();
            } else {
                ((PnlCadPagamentos) pnlInner).clearFields();
            }
            ((PnlCadPagamentos) pnlInner).posicionaFocus(0L);
        }
    }

    @Override
    public void removeAll() {
        super.removeAll();
        // Detaches this frame's listeners after the superclass removes its components.
        SwingUtils.removeAllListeners(this);
    }

    /**
     * Sends the current payment as "pagamento", runs MAP_RELACIONAMENTO_PAGAMENTO and asks
     * ExclusaoUtil for one text per related type. On a SfingeScreenException the trace is printed
     * and the freshly allocated array is returned with null entries.
     */
    public String[] getRemoveMessageParameters() {
        try {
            this.parametrosMensagens = new String[2];
            super.addParameter("pagamento", this.pagamentos);
            RetornoOKPagamentoEmpenho retornoOk =
                    (RetornoOKPagamentoEmpenho) this.executeAction("MAP_RELACIONAMENTO_PAGAMENTO");
            Map mapPagamento = retornoOk.getRelacionamentoPagamentoEmpenho();

            // Index 0 covers EstornoPagamento and index 1 covers PrestacaoContasRecursoAntecipado,
            // matching the key order in getRemoveMessage.
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(EstornoPagamento.class, mapPagamento);
            parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(PrestacaoContasRecursoAntecipado.class, mapPagamento);

        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }

        return parametrosMensagens;
    }

    public void mudaTela(FrmGeneric newFrame) {
        super.changeFrame(newFrame, true);
    }

    /**
     * Message keys matched index by index with getRemoveMessageParameters.
     */
    public String[] getRemoveMessage() {
        return new String[]{"MSG_EXCLUIR_PARAM_ESTORNOPAGAMENTO", "MSG_EXCLUIR_PARAM_PRESTACAOCONTASRECURSOANTECIPADO"};
    }

    public String[] getRemoveMessageParametersSufixo() {
        return new String[]{"MSG_EXCLUIR_SUFIXO_PAGAMENTOEMPENHO"};
    }

    /**
     * With no row selected the table is only repopulated; otherwise the selected object is removed
     * first. In both cases the id field is cleared.
     */
    public void removeObjTableDesembolso() {
        if (((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().getSelectionModel().isSelectionEmpty()) {
            ((PnlCadPagamentos) this.getPnlInner()).populaTblDesembolso();
        } else {
            ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().removeObjectSelected();
            ((PnlCadPagamentos) this.getPnlInner()).populaTblDesembolso();
        }
        ((PnlCadPagamentos) this.getPnlInner()).getJtxtIdDesembolso().setText("");
    }

    /**
     * Inserts the desembolso, clears the selection from the row that is currently selected, then
     * empties the id field.
     */
    public void insertObjTableDesembolso(IDesembolso desembolso) {
        ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().
                insertObject(desembolso);
        ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().
                removeRowSelectionInterval(
                        ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().getSelectedRow(),
                        ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().getSelectedRow());
        ((PnlCadPagamentos) this.getPnlInner()).getJtxtIdDesembolso().setText("");
    }

    public void updateObjTableDesembolso(IDesembolso desembolso) {
        // With no selection the table is only repopulated; otherwise the selected row is replaced
        // by the given desembolso before the id field is cleared and the table repopulated.
        if (((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().getSelectionModel().isSelectionEmpty()) {
            ((PnlCadPagamentos) this.getPnlInner()).populaTblDesembolso();
        } else {
            ((PnlCadPagamentos) this.getPnlInner()).getJtblDesembolso().
                    updateObjectSelected(desembolso);
            ((PnlCadPagamentos) this.getPnlInner()).getJtxtIdDesembolso().setText("");
            ((PnlCadPagamentos) this.getPnlInner()).populaTblDesembolso();

        }
    }
}
