/*
 * A desktop form for adding, changing and removing a Liquidacao tied to an Empenho and,
 * optionally, a Subempenho. The form wraps a PnlCadLiquidacao panel and fills it in postInitialize
 * from the "empenho", "subEmpenho", "liquidacao" and "qtdeSubEmpenho" entries of the inherited
 * parameters map. actionPerformed turns each button command into a framework action, passing input
 * through addParameter and reading the RetornoOKLiquidacao that comes back. After each successful
 * change it copies the result into the panel and into an open FrmLiqPagamentoPri frame. The
 * liquidacao field carries the current record between these steps and into the removal-message
 * lookup.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadLiquidacao extends FrmGeneric {
    /**
     * Current record: set to the object returned by a successful include or alter, reset to an
     * empty Liquidacao after delete or "new", and sent as the key record when removal message
     * parameters are built.
     */
    private Liquidacao liquidacao = null;
    /**
     * Rebuilt as a one-element array on every call to getRemoveMessageParameters.
     */
    private String[] parametrosMensagens = null;

    public FrmCadLiquidacao() {
        super("CADASTRO_LIQUIDACAO", "FrmCadLiquidacao");
        // May be null when no "liquidacao" parameter was supplied, which means the form is
        // creating a new record.
        liquidacao = (Liquidacao) parameters.get("liquidacao");
    }

    public FrmCadLiquidacao(Hashtable params) {
        super(params, "CADASTRO_LIQUIDACAO", "FrmCadLiquidacao");
        // Same lookup as the no-argument constructor, but on the caller-supplied parameter table.
        liquidacao = (Liquidacao) parameters.get("liquidacao");
    }

    public void loadAdditionalButtons() {
    }

    /**
     * Reads the parameter again so that the panel's mode matches the current parameters when it is
     * built.
     */
    protected PnlInner loadPnlInner() {
        liquidacao = (Liquidacao) parameters.get("liquidacao");
        boolean isAlteracao;
        // A record passed in puts the panel into edit mode (isAlteracao true); a null record gives
        // insert mode.
        if (liquidacao != null) {
            isAlteracao = true;
        } else {
            isAlteracao = false;
        }
        return new PnlCadLiquidacao(this, liquidacao, isAlteracao);
    }

    public void postInitialize() {
        // "empenho" is required: if it is absent, the dereference on the next line throws
        // NullPointerException. The method also casts pnlInner, so the panel must already have
        // been built by loadPnlInner.
        Empenho empenho = (Empenho) parameters.get("empenho");

        ((PnlCadLiquidacao) pnlInner).setJtxtOrgUnidOrc(String.valueOf(empenho.getCodigoUnidadeOrcamentaria()));
        ((PnlCadLiquidacao) pnlInner).setEmpenho(empenho);
        ((PnlCadLiquidacao) pnlInner).setJtxtEmpenho(String.valueOf(empenho.getNumeroEmpenho()));
        ((PnlCadLiquidacao) pnlInner).setQtdeSubEmpenho((Long) parameters.get("qtdeSubEmpenho"));

        // The optional "subEmpenho" parameter decides the first hasSubEmpenho value, and the
        // branch below may override it.
        Subempenho subempenho = (Subempenho) parameters.get("subEmpenho");

        if (subempenho == null) {
            ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(false);
        } else {
            ((PnlCadLiquidacao) pnlInner).setSubEmpenhoSel(subempenho);
            ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(true);
        }


        // In insert mode the subempenho comes from the parameter. In edit mode it comes from the
        // record itself. So if an edited record has no subempenho, hasSubEmpenho ends false even
        // when a "subEmpenho" parameter was given.
        if (((Liquidacao) parameters.get("liquidacao")) == null) {
            if (subempenho != null) {
                ((PnlCadLiquidacao) pnlInner).setSubEmpenho(subempenho);
                ((PnlCadLiquidacao) pnlInner).setJtxtSubEmpenho(String.valueOf(subempenho.getNumeroSubempenho()));
                ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(true);
            } else {
                ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(false);
            }
        } else {
            if (((Liquidacao) parameters.get("liquidacao")).getSubEmpenho() != null) {
                ((PnlCadLiquidacao) pnlInner).setSubEmpenho(((Liquidacao) parameters.get("liquidacao")).getSubEmpenho());
                ((PnlCadLiquidacao) pnlInner).setJtxtSubEmpenho(String.valueOf(((Liquidacao) parameters.get("liquidacao")).getSubEmpenho().getNumeroSubempenho()));
                ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(true);
            } else {
                ((PnlCadLiquidacao) pnlInner).setHasSubEmpenho(false);
            }
        }

        ((PnlCadLiquidacao) pnlInner).obtemCompetencia();
        ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
    }

    /**
     * Delegates to the inherited changeFrame with its flag set to true.
     */
    public void mudaTela(FrmGeneric newFrame) {
        super.changeFrame(newFrame, true);
    }

    public void actionPerformed(ActionEvent e) {

        // Commands that match none of the five branches are ignored.
        String actionCmd = e.getActionCommand();
        if (actionCmd.equals("INCLUIR_LIQUIDACAO")) {
            try {
                // The panel's current values must be placed in the parameters before
                // executeAction, because the action reads its input from there under "liquidacao".
                super.addParameter("liquidacao", ((PnlCadLiquidacao) pnlInner).getLiquidacao());
                // The returned record replaces the field, so later alters and deletes work on what
                // the action returned, not on the raw panel input.
                liquidacao = ((RetornoOKLiquidacao) super.executeAction(e)).getLiquidacao();
                super.buttIncluirClicked();
                ((PnlCadLiquidacao) pnlInner).desabilitaCampos();
                ((PnlCadLiquidacao) pnlInner).setLiquidacao(this.liquidacao);
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();

                FrmLiqPagamentoPri frmLiqPagamentoPri;
                try {
                    // The list frame is updated only if it is open. When it is not,
                    // FrameNotFoundException is printed and the success message is still shown.
                    frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    frmLiqPagamentoPri.insereObjTableLiquidacao(this.liquidacao);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

                // Message code 5501 is looked up and shown as an information message after a
                // successful include.
                MensagemErro msg = super.getMensagem(5501L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                // Validation errors show their message parameters, then move focus to the field
                // linked to the error code.
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e3) {
                // A screen exception only refreshes its stack trace here, shows no dialog, and
                // returns focus to the first field.
                e3.fillInStackTrace();
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            } catch (SfingeApplicationException e5) {
                super.showErrorDialog(e5.getErrorCode());
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            }

        } else if (actionCmd.equals("ALTERAR_LIQUIDACAO")) {
            try {
                super.addParameter("liquidacao", ((PnlCadLiquidacao) pnlInner).getLiquidacao());
                liquidacao = ((RetornoOKLiquidacao) super.executeAction(e)).getLiquidacao();
                super.buttAlterarClicked();
                ((PnlCadLiquidacao) pnlInner).setLiquidacao(liquidacao);
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();

                FrmLiqPagamentoPri frmLiqPagamentoPri;
                try {
                    frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    frmLiqPagamentoPri.updateObjTableLiquidacao(this.liquidacao);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

                MensagemErro msg = super.getMensagem(5502L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                // Unlike the include branch, this dialog is shown without message parameters.
                super.showErrorDialog(e1.getErrorCode());
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e3) {
                e3.fillInStackTrace();
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            } catch (SfingeApplicationException e5) {
                super.showErrorDialog(e5.getErrorCode());
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            }

        } else if (actionCmd.equals("EXCLUIR_LIQUIDACAO")) {
            try {
                // Delete sends the object returned by getLiquidacaoID rather than the full panel
                // contents.
                liquidacao = ((PnlCadLiquidacao) pnlInner).getLiquidacaoID();
                super.addParameter("liquidacao", liquidacao);
                super.executeAction(e);
                super.buttRemoverClicked();
                // After deletion the form is reset exactly as for "new": blank record, cleared and
                // enabled date, empty value, and the note field only when mostrarNotaLiquidacao is
                // true.
                liquidacao = new Liquidacao();
                ((PnlCadLiquidacao) pnlInner).setLiquidacao(new Liquidacao());
                ((PnlCadLiquidacao) pnlInner).getPnlDataLiquidacao().clearDate();
                ((PnlCadLiquidacao) pnlInner).getJntxtValor().setText("");
                ((PnlCadLiquidacao) pnlInner).getPnlDataLiquidacao().setEnabled(true);
                if (((PnlCadLiquidacao) pnlInner).mostrarNotaLiquidacao()) {
                    ((PnlCadLiquidacao) pnlInner).getJtxtNotaLiquidacao().setText("");
                    ((PnlCadLiquidacao) pnlInner).getJtxtNotaLiquidacao().setEnabled(true);
                }
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();

                FrmLiqPagamentoPri frmLiqPagamentoPri;
                try {
                    frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
                    // The frame is told to remove a row, and no record is passed to it.
                    frmLiqPagamentoPri.removeObjTableLiquidacao();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

                MensagemErro msg = super.getMensagem(5503L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            } catch (SfingeScreenException e3) {
                e3.fillInStackTrace();
                ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
            }

        } else if (actionCmd.equals("NOVA_LIQUIDACAO")) {
            // "New" resets the form locally and runs no action, so nothing is sent to the
            // application.
            super.buttNovaClicked();
            liquidacao = new Liquidacao();
            ((PnlCadLiquidacao) pnlInner).setLiquidacao(new Liquidacao());
            ((PnlCadLiquidacao) pnlInner).getPnlDataLiquidacao().clearDate();
            ((PnlCadLiquidacao) pnlInner).getJntxtValor().setText("");
            ((PnlCadLiquidacao) pnlInner).getPnlDataLiquidacao().setEnabled(true);
            if (((PnlCadLiquidacao) pnlInner).mostrarNotaLiquidacao()) {
                ((PnlCadLiquidacao) pnlInner).getJtxtNotaLiquidacao().setText("");
                ((PnlCadLiquidacao) pnlInner).getJtxtNotaLiquidacao().setEnabled(true);
            }
            ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();

        } else if (actionCmd.equals("CANCELAR_LIQUIDACAO")) {
            // Cancel restores the panel through carregaDados, after the inherited cancel handling
            // has run.
            super.buttCancelarClicked();
            ((PnlCadLiquidacao) pnlInner).carregaDados();
            ((PnlCadLiquidacao) pnlInner).pocisionaFocusInicial();
        }

    }

    /**
     * Builds the single parameter for the removal confirmation. It sends the current record, runs
     * MAP_RELACIONAMENTO_LIQUIDACAO, and lets ExclusaoUtil turn the returned relationship map into
     * text for EstornoLiquidacao entries. If a SfingeScreenException occurs, the array is returned
     * with a null element.
     */
    public String[] getRemoveMessageParameters() {
        try {
            parametrosMensagens = new String[1];
            super.addParameter("liquidacao", liquidacao);
            RetornoOKLiquidacao retornoOk = (RetornoOKLiquidacao) super.executeAction("MAP_RELACIONAMENTO_LIQUIDACAO");
            Map mapLiquidacao = retornoOk.getRelacionamentoLiquidacao();
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(EstornoLiquidacao.class, mapLiquidacao);
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
        return parametrosMensagens;

    }

    public String[] getRemoveMessage() {
        // A message key paired with the parameter built above.
        return new String[]{"MSG_EXCLUIR_PARAM_ESTORNOLIQUIDACAO"};
    }

    public String[] getRemoveMessageParametersSufixo() {
        // A suffix message key appended to the removal confirmation.
        return new String[]{"MSG_EXCLUIR_SUFIXO_LIQUIDACAO"};
    }
}
