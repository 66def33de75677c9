/*
 * Desktop form that creates, edits and removes one registration record for a bid participant.
 * postInitialize reads the participant and an optional existing record from the launch parameters
 * into the panel, and makes the form read-only when that record's competencia differs from the
 * panel's. actionPerformed dispatches on the action command: it passes the record as a parameter,
 * runs the server action through executeAction, keeps the returned record, and mirrors the change
 * into the table of the open FrmCadParticipanteLicitacao frame. Validation failures reset the
 * buttons, show the error and move focus to the field at fault.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.FrmCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadRegistroCadastral extends FrmGeneric {

    /**
     * Last record loaded or saved; null until postInitialize finds one in the parameters or an
     * inclusion succeeds. Removal sends this field, not the panel contents.
     */
    private CadastroParticipanteLicitacao cadastroParticipanteLicitacao = null;

    private ParticipanteLicitacao participanteLicitacao = null;


    /**
     * Construtor padrao
     *
     * @param parameters
     */
    public FrmCadRegistroCadastral(Hashtable parameters) {
        super(parameters, "CAD_REGISTRO_CADASTRAL", "FrmCadRegistroCadastral");

    }

    public void postInitialize() {
        // pnlInner holds the panel built by loadPnlInner, so this cast matches it.
        PnlCadRegistroCadastral pane = (PnlCadRegistroCadastral) pnlInner;

        // Clearing first keeps values from an earlier use of the panel from surviving when no
        // record is passed.
        pane.clearFields();

        participanteLicitacao = (ParticipanteLicitacao) parameters.get("participanteLicitacao");
        cadastroParticipanteLicitacao = (CadastroParticipanteLicitacao) parameters.get("cadastroParticipanteLicitacao");

        pane.carregaParticipante(participanteLicitacao);

        // Without a record the form is left for a new entry and no status is set here.
        if (cadastroParticipanteLicitacao != null) {
            pane.preencheDadosCadastroParticipanteLicitacao(cadastroParticipanteLicitacao);
            pane.setStatus("ALTERACAO");

            // registro de outra competencia: somente leitura
            if (cadastroParticipanteLicitacao.getCompetencia() != pane.obtemCompetencia()) {
                // Disabling every toolbar action, Cancelar included, along with the four input
                // fields leaves the record for viewing only.
                super.setNovaEnable(false);
                super.setIncluirEnable(false);
                super.setAlterarEnable(false);
                super.setRemoverEnable(false);
                super.setCancelarEnable(false);

                pane.getJtxtNomeOrgaoEmissor().setEnabled(false);
                pane.getJtxtNumeroCadastro().setEnabled(false);
                pane.getPnlDataCadastro().setEnabled(false);
                pane.getPnlDataValidade().setEnabled(false);
            }
        }
    }

    public void loadAdditionalButtons() {
    }

    /**
     * Load the form panel
     */
    protected PnlInner loadPnlInner() {
        // Builds the panel that postInitialize and actionPerformed later cast pnlInner to.
        return new PnlCadRegistroCadastral(this, parameters);
    }

    /**
     * @return the cadastroParticipanteLicitacao
     */
    public CadastroParticipanteLicitacao getCadastroParticipanteLicitacao() {
        return cadastroParticipanteLicitacao;
    }

    /*
     * Event listener
     */
    public void actionPerformed(ActionEvent e) {
        PnlCadRegistroCadastral pane = (PnlCadRegistroCadastral) pnlInner;

        String actionCmd = e.getActionCommand();

        if (actionCmd.equals("INCLUIR_REGISTRO_CADASTRAL")) {
            try {
                // The action reads the record under this key, so it must be added before
                // executeAction runs.
                super.addParameter("cadastroParticipanteLicitacao", pane.getCadastroParticipanteLicitacao());

                // The cast assumes this command's action returns a
                // RetornoOKCadastroParticipanteLicitacao; keeping the returned record means later
                // changes and removal use the saved version.
                cadastroParticipanteLicitacao = ((RetornoOKCadastroParticipanteLicitacao) super.executeAction(e))
                        .getCadastroParticipanteLicitacao();

                // Reached only when the action succeeds; a validation failure jumps past it to
                // resetButtons.
                super.buttIncluirClicked();

                try {

                    FrmCadastroParticipanteLicitacao frame = (FrmCadastroParticipanteLicitacao) super
                            .getFrameFromDesktop("FrmCadParticipanteLicitacao");

                    // If the participant frame is not open, the exception is printed and the
                    // status still switches below.
                    frame.insertObjTableCadastro(cadastroParticipanteLicitacao);
                } catch (FrameNotFoundException frameNotFoundException) {
                    frameNotFoundException.printStackTrace();
                }
                // From here on the same record is saved through the ALTERAR command instead of
                // being included again.
                pane.setStatus("ALTERACAO");

            } catch (SfingeValidateException validateException) {
                super.resetButtons();
                super.showErrorDialog(validateException
                        .getErrorCode(), validateException
                        .getMessageParameters());

                // The error code picks which panel field gets focus.
                pane.pocisionaFocusPosErro(validateException.getErrorCode());

            } catch (SfingeScreenException screenException) {
                // Screen errors show no dialog and leave the buttons and stored record as they
                // were.
                screenException.fillInStackTrace();
            }


        } else if (actionCmd.equals("ALTERAR_REGISTRO_CADASTRAL")) {
            try {
                super.addParameter("cadastroParticipanteLicitacao", pane.getCadastroParticipanteLicitacao());

                cadastroParticipanteLicitacao = ((RetornoOKCadastroParticipanteLicitacao) super.executeAction(e))
                        .getCadastroParticipanteLicitacao();

                super.buttAlterarClicked();

                try {
                    FrmCadastroParticipanteLicitacao frame = (FrmCadastroParticipanteLicitacao) super
                            .getFrameFromDesktop("FrmCadParticipanteLicitacao");

                    frame.updateObjTableCadastro(cadastroParticipanteLicitacao);
                } catch (FrameNotFoundException frameNotFoundException) {
                    frameNotFoundException.printStackTrace();
                }

                // Fetches the stored confirmation message with this code and shows its text and
                // action as information.
                MensagemErro msg = super.getMensagem(3109L);

                super.setInformationMessage(msg.getMensagem(), msg
                        .getAcao());

                pane.setStatus("ALTERACAO");

            } catch (SfingeValidateException validateException) {
                super.resetButtons();
                super.showErrorDialog(validateException
                        .getErrorCode(), validateException
                        .getMessageParameters());

                pane.pocisionaFocusPosErro(validateException.getErrorCode());

            } catch (SfingeScreenException screenException) {
                screenException.fillInStackTrace();
            }


        } else if (actionCmd.equals("REMOVER_REGISTRO_CADASTRAL")) {
            try {
                // Sends the stored record, so unsaved edits in the panel have no effect on what is
                // removed. No validation catch exists for this command.
                super.addParameter("cadastroParticipanteLicitacao", getCadastroParticipanteLicitacao());

                super.executeAction(e);
                super.buttRemoverClicked();

                try {
                    FrmCadastroParticipanteLicitacao frame = (FrmCadastroParticipanteLicitacao) super
                            .getFrameFromDesktop("FrmCadParticipanteLicitacao");

                    // Takes no argument, so the participant frame decides which table row to drop.
                    frame.removeObjTableCadastro();
                } catch (FrameNotFoundException frameNotFoundException) {
                    frameNotFoundException.printStackTrace();
                }

                MensagemErro msg = super.getMensagem(3108L);

                super.setInformationMessage(msg.getMensagem(), msg
                        .getAcao());

                // Only the panel is cleared; the field still refers to the removed record.
                pane.clearFields();

            } catch (SfingeScreenException screenException) {
                screenException.fillInStackTrace();
            }

        } else if (actionCmd.equals("NOVO")) {

            super.buttNovaClicked();
            // Marks the panel for a new entry after the base frame updates its buttons.
            pane.setStatus("NOVO");

        } else if (actionCmd.equals("CANCELAR")) {
            super.buttCancelarClicked();

            // The base frame restores its buttons first, then the panel undoes its own edits.
            pane.cancela();
        }
    }

}
