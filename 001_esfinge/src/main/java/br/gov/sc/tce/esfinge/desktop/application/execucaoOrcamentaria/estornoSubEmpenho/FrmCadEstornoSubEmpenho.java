/*
 * Registers, alters and removes a reversal tied to a Subempenho that the caller passes in the
 * parameters table, and optionally an existing reversal to edit. postInitialize reads both
 * parameters, puts the panel into inclusion or alteration mode, and then enables or disables
 * buttons by comparing competences. actionPerformed dispatches on the command string. For include
 * and alter it builds a validated bean from the panel, runs the action through the superclass, and
 * keeps the FrmEmpenhoSubempenhoPri table in step when that frame is open. Validation failures
 * come back as an error code, which is shown and then used to move focus to the offending field.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoSubEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Classe que faz o cadastro do Estorno empenho
 * relacionado com um Empenho Subempenho PRI.
 */
public class FrmCadEstornoSubEmpenho extends FrmGeneric {

    /**
     * Set in postInitialize and read back by the panel through the getters. A null
     * estornoSubempenho means inclusion mode. After a successful include or alter it is replaced
     * by the record the action returned.
     */
    PnlCadEstornoSubEmpenho pane = null;
    Subempenho subempenho = null;
    EstornoSubempenho estornoSubempenho = null;

    public FrmCadEstornoSubEmpenho(Hashtable paramters) {
        super(paramters, "FrmCadEstornoSubEmpenho.1", "FrmCadEstornoSubEmpenho");
    }

    public void loadAdditionalButtons() { }

    /**
     * Carrega o panel do frame de cadastro do estorno subempenho
     * @return PnlCadEstornoSubEmpenho
     */
    protected PnlInner loadPnlInner() {
        // The panel starts in alteration mode exactly when an "estornoSubempenho" parameter was
        // supplied, the same test postInitialize applies.
        return new PnlCadEstornoSubEmpenho(this, (parameters.get("estornoSubempenho") != null));
    }

    /**
     * Recupera as informacoes do frame
     * do empenho de sub empenho de tela.
     */
    public void postInitialize() {
        // pnlInner is the panel built by loadPnlInner. pane, subempenho and estornoSubempenho must
        // all be assigned before setStatus, because setStatus reads the last two back through this
        // frame's getters.
        pane = (PnlCadEstornoSubEmpenho) pnlInner;
        subempenho = (Subempenho) parameters.get("subempenho");
        estornoSubempenho = (EstornoSubempenho) parameters.get("estornoSubempenho");
        pane.setStatus(estornoSubempenho != null);
        if (carregaCompetencia()) {
            if (estornoSubempenho != null) {
                // When the stored reversal belongs to a competence other than the released one,
                // the edit buttons are turned off. Nova is also turned off when
                // Util.isCompAnosDiferentes reports that the two competences differ in year.
                if (estornoSubempenho.getCompetencia() != pane.getCompetencia() ) {
                    super.setIncluirEnable(false);
                    super.setAlterarEnable(false);
                    super.setRemoverEnable(false);
                    super.setCancelarEnable(false);
                    if( Util.isCompAnosDiferentes( estornoSubempenho.getCompetencia(), pane.getCompetencia() )) {
                        super.setNovaEnable(false);
                    }
                }
            }
        } else {
            // If no competence could be loaded, every button is disabled and message 1307 is
            // shown.
            super.setNovaEnable(false);
            super.setIncluirEnable(false);
            super.setAlterarEnable(false);
            super.setRemoverEnable(false);
            super.setCancelarEnable(false);
            super.showErrorDialog(1307L);
        }
    }

    public EstornoSubempenho getEstornoSubempenho() {
        return estornoSubempenho;
    }

    public Subempenho getSubempenho() {
        return subempenho;
    }

    private boolean carregaCompetencia() {
        // Copies the released competence number into the panel, which stamps it on every bean it
        // builds.
        pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        return true;
    }

    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();

        if (actionCmd.equals("INCLUIR_ESTORNO_SUB_EMPENHO")) {
            try {
                // The bean must be registered as a parameter before executeAction runs.
                // pane.getEstornoSubempenho validates the input and can throw before any action is
                // executed.
                super.addParameter("estornoSubempenho", pane.getEstornoSubempenho());
            	estornoSubempenho = ((RetornoOKEstornoSubempenho) super.executeAction(e)).getEstonroSubempenho();
                super.buttIncluirClicked();
                try {
                	// If the parent frame is not open, the table update is skipped and only the
                	// stack trace is printed; the save itself stands.
                	FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                	frame.insereObjTableEstornoSubempenho(estornoSubempenho);
                } catch (FrameNotFoundException e1) {
                	e1.printStackTrace();
                }
                // Switches the panel to alteration mode, showing the record just saved.
                pane.setStatus(true);
            } catch (SfingeValidateException e2) {
                // On a validation failure the buttons are reset, the error is shown, and focus
                // moves to the field mapped to that code.
                super.resetButtons();
                super.showErrorDialog(e2.getErrorCode());
                pane.setFocusErro(e2.getErrorCode());
            } catch (SfingeScreenException e3) {
            	// Screen errors produce no dialog, only a stack trace and a focus move.
            	e3.printStackTrace();
                pane.setFocusErro(e3.getSfingeException().getErrorCode());
            }
        } else if (actionCmd.equals("ALTERAR_ESTORNO_SUB_EMPENHO")) {
            try {
            	super.addParameter("estornoSubempenho", pane.getEstornoSubempenho());
            	estornoSubempenho = ((RetornoOKEstornoSubempenho) super.executeAction(e)).getEstonroSubempenho();
                super.buttAlterarClicked();
                try {
                	FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                	frame.alteraObjTableEstornoSubempenho(estornoSubempenho);
                } catch (FrameNotFoundException e1) {
                	e1.printStackTrace();
                }
                // Message 5210 confirms a successful alteration.
                MensagemErro msg = super.getMensagem(5210l);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
                pane.setStatus(true);
            } catch (SfingeValidateException e2) {
                super.resetButtons();
                super.showErrorDialog(e2.getErrorCode());
                pane.setFocusErro(e2.getErrorCode());
            } catch (SfingeScreenException e3) {
            	e3.printStackTrace();
                pane.setFocusErro(e3.getSfingeException().getErrorCode());
            }
        } else if (actionCmd.equals("REMOVER_ESTORNO_SUB_EMPENHO")) {
            try {
                // Removal sends the frame's stored reversal rather than the panel contents, so no
                // validation runs and no SfingeValidateException is caught here.
                super.addParameter("estornoSubempenho", getEstornoSubempenho());
                super.executeAction(e);
                super.buttRemoverClicked();
                try {
                	FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
                	frame.removeObjTableEstornoSubempenho();
                } catch (FrameNotFoundException e1) {
                	e1.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(5211l);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
                // Only the editable fields are cleared. The estornoSubempenho field still holds
                // the removed record.
                pane.clearFields();
            } catch (SfingeScreenException e3) {
            	e3.printStackTrace();
                pane.setFocusErro(e3.getSfingeException().getErrorCode());
            }
        } else if (actionCmd.equals("CANCELAR")) {
            super.buttCancelarClicked();
            // cancela re-runs setStatus in the panel's current mode, restoring the stored record
            // or clearing the fields.
            pane.cancela();
        } else if (actionCmd.equals("NOVO")) {
            super.buttNovaClicked();
            // Switches to inclusion mode; setStatus(false) clears the editable fields and unlocks
            // the number field.
            pane.setStatus(false);
        }
    }
}
