/*
 * Drives the form for creating, changing and deleting a death-pension record. The constructor
 * reads an optional PensaoMorte from the opening parameters, and loadPnlInner builds a
 * PnlCadPensaoMorte in new or edit mode. Each button command is then turned into panel validation,
 * a server call through executeAction, and a refresh of the FrmPensaoPri list frame when that
 * frame is open on the desktop. The pensaoMorte field and the isAlteracao flag hold the last saved
 * record and the mode, and cancel reads both to restore or blank the panel. The remove-message
 * methods pair four message keys with parameters built from the record's relationship map.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKPensaoMorte;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadPensaoMorte extends FrmGeneric {

    /**
     * Last record loaded or returned by the server, or null in new mode; cancel reloads it and
     * getRemoveMessageParameters sends it to query relationships.
     */
    private PensaoMorte pensaoMorte = null;
    private String[] parametrosMensagens = null;
    /**
     * True while the panel shows a saved record; a successful insert sets it, delete and new clear
     * it, and cancel reads it to choose between reloading and clearing.
     */
    private boolean isAlteracao;
    /**
     * These four Class objects are static, so they are shared by every instance of this form and
     * are filled lazily in getRemoveMessageParameters.
     */
    static Class classeBeneficiarioPensao;
    static Class classeAtoPessoal;
    static Class classeProventos;
    static Class classeTempoServico;

    public FrmCadPensaoMorte(Hashtable parametros) {
        super(parametros, "CAD_PENSAO_MORTE");
        // Null when the form opens for a new record; loadPnlInner checks the same "PensaoMorte"
        // key to pick the mode.
        this.pensaoMorte = (PensaoMorte) parameters.get("PensaoMorte");
    }

    public void postInitialize() {

        // Only an existing record is loaded into the panel; the competence lookup and initial
        // focus below run in both modes.
        if (pensaoMorte != null) {
            ((PnlCadPensaoMorte) this.pnlInner).carregaTela(pensaoMorte);
            // When the panel reports isMaiorIgual2006, the JbtnPesqServidor button is disabled for
            // the loaded record.
            if (super.getPnlInner().isMaiorIgual2006()) {
                ((PnlCadPensaoMorte) this.pnlInner).getJbtnPesqServidor().setEnabled(false);
            }
        }

        ((PnlCadPensaoMorte) this.pnlInner).obtemCompetencia();
        ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();
    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {

        if (parameters.get("PensaoMorte") == null) {
            isAlteracao = false;
        } else {
            isAlteracao = true;
        }
        // The mode is passed to the panel at construction and comes only from whether the
        // "PensaoMorte" parameter is present.
        return new PnlCadPensaoMorte(this, isAlteracao);
    }

    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();

        // Each branch matches one of five action commands; any other command falls through and
        // does nothing.
        if (actionCmd.equals("INCLUIR_PENSAO_MORTE")) {
            // Validation runs before the server call, so a SfingeValidateException skips
            // executeAction and shows the error dialog, with focus moved to the field tied to the
            // error code.
            try {
                ((PnlCadPensaoMorte) this.pnlInner).validateFields();

                // The panel's bean goes under the lowercase key "pensaoMorte" for executeAction;
                // the record returned by the server replaces the field, so the id set on the panel
                // below comes from the saved record.
                addParameter("pensaoMorte",
                        ((PnlCadPensaoMorte) this.pnlInner).getPensaoMorte(true));
                pensaoMorte = ((RetornoOKPensaoMorte) executeAction(e)).getPensaoMorte();

                // After a successful insert the form switches to edit mode, so a later cancel
                // reloads this record instead of clearing the panel.
                isAlteracao = true;
                super.buttIncluirClicked();
                ((PnlCadPensaoMorte) this.pnlInner).setIdPensaoMorte(pensaoMorte.getId());
                ((PnlCadPensaoMorte) this.pnlInner).jtxtNumeroAto.setEnabled(false);
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();


                // Refreshing the list frame is optional: if FrmPensaoPri is not on the desktop,
                // the FrameNotFoundException is printed and the success message is still shown.
                try {
                    FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
                    frmPensaoPri.insereObjTablePensaoMorte(pensaoMorte);

                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

                MensagemErro msg = super.getMensagem(3701L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (final SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadPensaoMorte) this.pnlInner).setFocusPosErro(e1.getErrorCode());

            } catch (SfingeScreenException e2) {
                // A screen error changes no state here; fillInStackTrace only refreshes the
                // exception's trace, and focus is reset.
                e2.fillInStackTrace();
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();
            }

        } else if (actionCmd.equals("ALTERAR_PENSAO_MORTE")) {
            try {
                ((PnlCadPensaoMorte) this.pnlInner).validateFields();

                addParameter("pensaoMorte",
                        ((PnlCadPensaoMorte) this.pnlInner).getPensaoMorte(true));
                pensaoMorte = ((RetornoOKPensaoMorte) executeAction(e)).getPensaoMorte();

                super.buttAlterarClicked();
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();


                try {
                    FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
                    frmPensaoPri.alteraObjTablePensaoMorte(pensaoMorte);

                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(3707L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (final SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadPensaoMorte) this.pnlInner).setFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                e2.fillInStackTrace();
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();
            }

        } else if (actionCmd.equals("EXCLUIR_PENSAO_MORTE")) {
            try {

                // Deletion skips validateFields and passes false to getPensaoMorte, whereas insert
                // and change pass true.
                addParameter("pensaoMorte",
                        ((PnlCadPensaoMorte) this.pnlInner).getPensaoMorte(false));
                executeAction(e);
                // State is cleared only after executeAction returns, so a failed delete keeps the
                // record and the mode.
                isAlteracao = false;
                pensaoMorte = null;
                super.buttRemoverClicked();
                ((PnlCadPensaoMorte) this.pnlInner).clearFields();
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();

                try {
                    FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
                    frmPensaoPri.removeObjTablePensaoMorte();

                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }

                MensagemErro msg = super.getMensagem(3708L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (final SfingeValidateException e1) {
                // Unlike insert and change, the delete error dialog receives only the error code,
                // without message parameters.
                super.showErrorDialog(e1.getErrorCode());
                ((PnlCadPensaoMorte) this.pnlInner).setFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                e2.fillInStackTrace();
                ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();
            }

        } else if (actionCmd.equals("CANCELAR_PENSAO_MORTE")) {
            // Cancel makes no server call: it restores the last saved record in edit mode, or
            // blanks the panel in new mode.
            super.buttCancelarClicked();
            if (isAlteracao) {

                ((PnlCadPensaoMorte) this.pnlInner).carregaTela(pensaoMorte);

            } else
            {
                ((PnlCadPensaoMorte) this.pnlInner).clearFields();
            }
            ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();

        } else if (actionCmd.equals("NOVO_PENSAO_MORTE")) {
            isAlteracao = false;
            pensaoMorte = null;
            super.buttNovaClicked();
            ((PnlCadPensaoMorte) this.pnlInner).clearFields();
            ((PnlCadPensaoMorte) this.pnlInner).posicionaFocusInicial();

        }

    }

    /**
     * Sends the current record with the MAP_RELACIONAMENTO_PENSAOMORTE action and builds one
     * parameter per related bean class from the returned map, in the same order as the keys from
     * getRemoveMessage. If that action throws SfingeScreenException, the trace is printed and the
     * array comes back with null entries.
     */
    public String[] getRemoveMessageParameters() {
        try {
            // A fresh four-slot array on each call, one slot per key in getRemoveMessage.
            this.parametrosMensagens = new String[4];

            addParameter("pensaoMorte", pensaoMorte);
            RetornoOKPensaoMorte retornoOk = (RetornoOKPensaoMorte) executeAction("MAP_RELACIONAMENTO_PENSAOMORTE");
            Map mapPensao = retornoOk.getRelacionamentoPensaoMorte();

            // bean classes are resolved by name once and cached in the static fields
            this.parametrosMensagens[0] =
			    ExclusaoUtil.getParametroMensagem(
			        classeBeneficiarioPensao != null ? 
			                classeBeneficiarioPensao : (classeBeneficiarioPensao = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao"))
			            ,mapPensao);
 
			this.parametrosMensagens[1] =
			    ExclusaoUtil.getParametroMensagem(
			        classeAtoPessoal != null ? 
			                classeAtoPessoal : (classeAtoPessoal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"))
			                    ,mapPensao);
			
			this.parametrosMensagens[2] =
			    ExclusaoUtil.getParametroMensagem(
			        classeProventos != null ? 
			                classeProventos : (classeProventos = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos"))
			                  ,mapPensao);
			
			this.parametrosMensagens[3] =
			    ExclusaoUtil.getParametroMensagem(
			        classeTempoServico != null ? 
			                classeTempoServico : (classeTempoServico = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico"))
			                 ,mapPensao);

        } catch (SfingeScreenException e) {
            e.printStackTrace(); 
        } catch (ClassNotFoundException e) {
            // A missing bean class is rethrown as NoClassDefFoundError, an Error, which the catch
            // blocks here do not handle.
            throw new NoClassDefFoundError(e.getMessage());
        }

        return this.parametrosMensagens;
    }

    public String[] getRemoveMessage() {

        String[] msg = {"MSG_EXCLUIR_PARAM_BENEFICIARIOPENSAO", "MSG_EXCLUIR_PARAM_ATOPESSOAL",
                        "MSG_EXCLUIR_PARAM_PROVENTOS", "MSG_EXCLUIR_PARAM_TEMPOSERVICO"};
        return msg;
    }

    /**
     * A single suffix key appended to the removal message.
     */
    public String[] getRemoveMessageParametersSufixo() {

        String[] msg = {"MSG_EXCLUIR_SUFIXO_PENSAOMORTE"};
        return msg;

    }
}
