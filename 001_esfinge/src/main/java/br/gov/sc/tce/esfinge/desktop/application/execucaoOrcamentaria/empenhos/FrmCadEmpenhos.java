/*
 * Desktop form for entering, changing and deleting an empenho, built around a PnlCadEmpenhos panel
 * that opens on the "Empenho" parameter when one is given. Each save or delete first puts the
 * panel's data into the "empenho" parameter and then runs the action through executeAction. It
 * then updates the panel, and, when the FrmEmpenhoSubempenhoPri window is open on the desktop,
 * mirrors the change in that window's table. The removal-message methods supply six message keys
 * and six matching parameters in the same order, the parameters coming from a relationship map
 * returned by a separate action.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadEmpenhos extends FrmGeneric {

    /**
     * Set from the "Empenho" parameter in loadPnlInner and replaced by the saved result after an
     * insert; alterations and deletions leave it unchanged. It is the object sent when building
     * removal message parameters.
     */
    private Empenho empenho;

    /**
     * Rebuilt as a six-element array on each getRemoveMessageParameters call; null until the first
     * call.
     */
    private String parametrosMensagens[] = null;

    /**
     * This is the default constructor
     */
    public FrmCadEmpenhos() {
        super("CAD_EMPENHOS");
    }

    public FrmCadEmpenhos(Hashtable parameters) {
        super(parameters, "CAD_EMPENHOS");
    }

    /**
     * Runs once the panel exists. It stores the panel's competence date as "dataCompetencia", and
     * if reading it fails it shows error 1303 and disables every button. When editing an empenho
     * whose competence differs from the panel's competence number, alter, include, remove and
     * cancel are turned off, while the new button keeps its state.
     */
    public void postInitialize() {
        try {
            super.addParameter("dataCompetencia", ((PnlCadEmpenhos) pnlInner).getDataCompetencia());
        } catch (SfingeValidateException e) {
            e.printStackTrace();
            super.showErrorDialog(1303L);
            desabilitaTodosBotoes();
        }
        if (((PnlCadEmpenhos) pnlInner).isAlteracao()){
            try {
                if (((PnlCadEmpenhos) pnlInner).getNumcompetencia() != ((PnlCadEmpenhos) pnlInner).getEmpenho().getCompetencia()){
                    setAlterarEnable(false);
                    setIncluirEnable(false);
                    setRemoverEnable(false);
                    setCancelarEnable(false);
               }
            } catch (SfingeValidateException e) {
            }
        }
    }

    public void loadAdditionalButtons() {
    }

    /**
     * Called by the base class to build the inner panel: with an "Empenho" parameter the panel
     * opens on that record, otherwise on a blank one. It also sets the empenho field as a side
     * effect.
     */
    protected PnlInner loadPnlInner() {
        empenho = (Empenho) parameters.get("Empenho");
        if (empenho != null) {
            return new PnlCadEmpenhos(this, empenho);
        } else {
            return new PnlCadEmpenhos(this);
        }
    }

    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        MensagemErro msg;

        // Insert path: the RetornoOKEmpenho result carries the empenho as saved. The panel
        // receives a clone of it, while the field and the list window receive the result object
        // itself.
        if (actionCmd.equals("INCLUIR_EMPENHO")) {
            try {
                super.addParameter("empenho", ((PnlCadEmpenhos) pnlInner).getEmpenho());
                //Chama o caso de uso para gravar o empenho
                Empenho retorno = ((RetornoOKEmpenho) super.executeAction(e)).getEmpenho();
                ((PnlCadEmpenhos) pnlInner).setAlteracao(true);
                ((PnlCadEmpenhos) pnlInner).setEmpenho((Empenho)retorno.clone());
                empenho = retorno;
                // After a successful insert the panel is in alteration mode, and the number, date
                // and budget unit fields are disabled so the saved key cannot be edited.
                super.buttIncluirClicked();
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().setEnabled(false);
                ((PnlCadEmpenhos) pnlInner).getPnlDataEmpenho().setEnabled(false);
                ((PnlCadEmpenhos) pnlInner).getTxtUnidadeOrcamentaria().setEnabled(false);
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
                // The list window may not be open; FrameNotFoundException is only printed, so the
                // save still stands and message 6701 is still shown.
                try {
                    FrmEmpenhoSubempenhoPri frmEmpenhoSubempenhoPri = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                    frmEmpenhoSubempenhoPri.insereObjTableEmpenho(retorno);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                msg = super.getMensagem(6701L);
                super.setInformationMessage(msg.getMensagem(), "");
            } catch (SfingeValidateException e1) {
                // Validation failure: show the error by its code, restore the buttons and let the
                // panel put focus on the field tied to that code.
                super.showErrorDialog(e1.getErrorCode());
                super.resetButtons();
                ((PnlCadEmpenhos) pnlInner).setFocusErro(e1.getErrorCode());
            }catch (SfingeScreenException e2) {
                e2.printStackTrace();
                super.resetButtons();
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
            }
        } else if (actionCmd.equals("ALTERAR_EMPENHO")) {
            // Alter path follows the insert steps but keeps the key fields as they are and leaves
            // the empenho field untouched; it shows success message 6702.
            try {
                super.addParameter("empenho", ((PnlCadEmpenhos) pnlInner).getEmpenho());
                //Chama o caso de uso para gravar o empenho
                Empenho retorno = ((RetornoOKEmpenho) super.executeAction(e)).getEmpenho();
                super.buttAlterarClicked();
                ((PnlCadEmpenhos) pnlInner).setEmpenho((Empenho)retorno.clone());
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
                try {
                    FrmEmpenhoSubempenhoPri frmEmpenhoSubempenhoPri = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                    frmEmpenhoSubempenhoPri.alteraObjTableEmpenho(retorno);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                msg = super.getMensagem(6702L);
                super.setInformationMessage(msg.getMensagem(), "");
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode());
                super.resetButtons();
                ((PnlCadEmpenhos) pnlInner).setFocusErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                e2.printStackTrace();
                super.resetButtons();
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
            }
        }else if (actionCmd.equals("EXCLUIR_EMPENHO")) {
            // Delete sends only the panel's id as the "empenho" parameter, not the whole object.
            // On success the panel is cleared and its key fields reopened for a new entry, and the
            // list window drops its entry through removeObjTableEmpenho, which takes no argument.
            try {
                super.addParameter("empenho", ((PnlCadEmpenhos) pnlInner).getId());
                //Chama o caso de uso para excluir o empenho
                ((RetornoOKEmpenho) super.executeAction(e)).getEmpenho();
                ((PnlCadEmpenhos) pnlInner).setEmpenho(null);
                ((PnlCadEmpenhos) pnlInner).clearFields();
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().setEnabled(true);
                ((PnlCadEmpenhos) pnlInner).getPnlDataEmpenho().setEnabled(true);
                ((PnlCadEmpenhos) pnlInner).getTxtUnidadeOrcamentaria().setEnabled(true);
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
                super.buttRemoverClicked();
                try {
                    FrmEmpenhoSubempenhoPri frmEmpenhoSubempenhoPri = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                    frmEmpenhoSubempenhoPri.removeObjTableEmpenho();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                msg = super.getMensagem(6703L);
                super.setInformationMessage(msg.getMensagem(), "");
            } catch (SfingeScreenException e1) {
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
                e1.printStackTrace();
            } catch (SfingeValidateException e2) {
                super.showErrorDialog(e2.getErrorCode());
                ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().requestFocus();
            }
        }else if (actionCmd.equals("NOVO")) {
            ((PnlCadEmpenhos) pnlInner).clearFields();            
            ((PnlCadEmpenhos) pnlInner).setAlteracao(false);
            ((PnlCadEmpenhos) pnlInner).setEmpenho(null);
            ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().setEnabled(false);
            ((PnlCadEmpenhos) pnlInner).getPnlDataEmpenho().setEnabled(false);
            ((PnlCadEmpenhos) pnlInner).getTxtUnidadeOrcamentaria().setEnabled(false);            
            ((PnlCadEmpenhos) pnlInner).getTxtNumeroEmpenho().setEnabled(true);
            ((PnlCadEmpenhos) pnlInner).getPnlDataEmpenho().setEnabled(true);
            ((PnlCadEmpenhos) pnlInner).getTxtUnidadeOrcamentaria().setEnabled(true);            
            // NOVO clears the panel and leaves alteration mode, so the next save runs as an
            // insert; the key fields end up enabled and focus goes to the budget unit field.
            super.buttNovaClicked();
            ((PnlCadEmpenhos) pnlInner).getTxtUnidadeOrcamentaria().requestFocus();
        } else if (actionCmd.equals("CANCELA")) {
            ((PnlCadEmpenhos) pnlInner).carregaDados();
            // CANCELA reloads the panel data through carregaDados before the base class restores
            // the buttons.
            super.buttCancelarClicked();            
        }
    }

    /**
     * Used when the competence date cannot be read. It turns off all five action buttons on the
     * generic panel, including new, which postInitialize's competence check leaves alone.
     */
    private void desabilitaTodosBotoes() {
        super.getPnlGeneric().setIncluirEnable(false);
        super.getPnlGeneric().setAlterarEnable(false);
        super.getPnlGeneric().setRemoverEnable(false);
        super.getPnlGeneric().setNovaEnable(false);
        super.getPnlGeneric().setCancelarEnable(false);
    }

    public Empenho getEmpenho() {
        return empenho;
    }

    /**
     * Runs the MAP_RELACIONAMENTO_EMPENHO action for the stored empenho and turns each related
     * type in the returned map into a message parameter with ExclusaoUtil. Index order matches
     * getRemoveMessage: subempenho, pagamento, liquidação, estorno, despesa especial pessoal,
     * empenho. If the action throws, the exception is printed and the array is returned with its
     * unfilled entries null.
     */
    public String[] getRemoveMessageParameters() {
        try {
            parametrosMensagens = new String[6];
            // The field set by loadPnlInner, or by the last insert in this window.
            super.addParameter("empenho", empenho);
            RetornoOKEmpenho retornoOk = (RetornoOKEmpenho) super.executeAction("MAP_RELACIONAMENTO_EMPENHO");
            Map mapEmpenho = retornoOk.getRelacionamentoEmpenho();
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(Subempenho.class, mapEmpenho);
            parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(PagamentoEmpenho.class, mapEmpenho);
            parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem(Liquidacao.class, mapEmpenho);
            parametrosMensagens[3] = ExclusaoUtil.getParametroMensagem(EstornoEmpenho.class, mapEmpenho);
            parametrosMensagens[4] = ExclusaoUtil.getParametroMensagem(DespesaEspecialPessoal.class, mapEmpenho);
            parametrosMensagens[5] = ExclusaoUtil.getParametroMensagem(Empenho.class, mapEmpenho);
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
        return parametrosMensagens;
    }

    /**
     * Message keys paired by index with the parameters from getRemoveMessageParameters, six in
     * both arrays.
     */
    public String[] getRemoveMessage() {
        return new String[]{"MSG_EXCLUIR_PARAM_SUBEMPENHO", "MSG_EXCLUIR_PARAM_PAGAMENTOEMPENHO",
                "MSG_EXCLUIR_PARAM_LIQUIDACAO", "MSG_EXCLUIR_PARAM_ESTORNOEMPENHO",
                "MSG_EXCLUIR_PARAM_DESPESAESPECIALPESSOAL", "MSG_EXCLUIR_PARAM_EMPENHO"};
    }

    /**
     * Single suffix message key used with the removal messages.
     */
    public String[] getRemoveMessageParametersSufixo() {
        return new String[]{"MSG_EXCLUIR_SUFIXO_EMPENHO"};
    }
}
