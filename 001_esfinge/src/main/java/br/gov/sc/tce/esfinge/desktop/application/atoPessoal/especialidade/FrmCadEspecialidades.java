/*
 * Editing frame for one Especialidade tied to a Concurso. It reads both from its parameters, hands
 * them to PnlCadEspecialidades, and handles the include, alter, delete, new-record and cancel
 * commands. The include and alter commands validate the panel's fields, store the bean as the
 * "especialidade" parameter, run executeAction and update the button state. They then look up the
 * open FrmConcursoPri frame to mirror the change in its tables and show a numbered message. The
 * remove-confirmation methods supply message keys, and parameter strings built from a relationship
 * map fetched by a separate action.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEspecialidade;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadEspecialidades extends FrmGeneric {

    /**
     * Set from the parameters both by the Hashtable constructor and by loadPnlInner, which reads
     * the same keys from this.parameters itself.
     */
    private Especialidade especialidade = null;
    private Concurso concurso = null;
    //MENSAGEM DE REMOVER
    private String[] parametrosMensagens = null;

    public FrmCadEspecialidades() {
        super("CAD_ESPECIALIDADE");
    }

    public FrmCadEspecialidades(Hashtable parameters) {
        super(parameters, "CAD_ESPECIALIDADE");
        this.especialidade = (Especialidade) parameters.get("Especialidade");
        this.concurso = (Concurso) parameters.get("Concurso");
    }

    @Override
    public void postInitialize() {
        // Publishes the panel's competence date as the "dataCompetencia" parameter for actions run
        // later by this frame.
        super.addParameter("dataCompetencia", ((PnlCadEspecialidades) this.pnlInner).getDataCompetencia());
        PnlCadEspecialidades pnlDetalhe = (PnlCadEspecialidades) this.pnlInner;

        // A saved record (id not 0) for which testaCompetencia returns true gets all four edit
        // buttons disabled, making it read-only. A new record with id 0 keeps them enabled.
        if (((PnlCadEspecialidades) this.pnlInner).getEspecialidadeObjeto().getId() != 0 && ((PnlCadEspecialidades) this.pnlInner).testaCompetencia()) {
            super.setAlterarEnable(false);
            super.setRemoverEnable(false);
            super.setIncluirEnable(false);
            super.setCancelarEnable(false);
        }
    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        this.especialidade = (Especialidade) this.parameters.get("Especialidade");
        this.concurso = (Concurso) this.parameters.get("Concurso");

        return new PnlCadEspecialidades(this, this.especialidade, this.concurso);
    }

    /**
     * Dispatches on the action command string; a command matching none of the branches does
     * nothing.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        Especialidade especialidade = null;
        if (actionCmd.equals("INCLUIR_ESPECIALIDADE")) {
            try {
                ((PnlCadEspecialidades) this.pnlInner).validateFields();
                // Reached only if validateFields did not throw. A validation failure raises
                // SfingeValidateException and skips the server action entirely.
                super.addParameter("especialidade", ((PnlCadEspecialidades) this.pnlInner).getEspecialidade());

                // The bean returned by the action, not the one sent, is put into the panel and
                // passed to FrmConcursoPri.
                especialidade = ((RetornoOKEspecialidade) super.executeAction(e)).getEspecialidade();

                // Button state changes only after the action has succeeded.
                super.buttIncluirClicked();

                ((PnlCadEspecialidades) this.pnlInner).setEspecialidade(especialidade);
                ((PnlCadEspecialidades) this.pnlInner).protegeCampos();
                ((PnlCadEspecialidades) this.pnlInner).getJtxtDescricaoEspecialidade().requestFocus();
                // If FrmConcursoPri is not open, the exception is printed and success message 2544
                // is not shown, even though the record was already saved.
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    frmConcursoPri.insereObjTableEspecialidade(especialidade);
                    MensagemErro msg = super.getMensagem(2544L);
                    super.setInformationMessage(msg.getMensagem(), msg.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
            } catch (SfingeScreenException e1) {
                ((PnlCadEspecialidades) this.pnlInner).pocisionaFocusPosErro(e1.getSfingeException().getErrorCode());
                // Focus goes to the field named by the wrapped exception's error code, and the
                // buttons are reset so the user can try again.
                e1.printStackTrace();
                super.resetButtons();
            } catch (SfingeValidateException e2) {
                // Validation errors show a dialog and move focus, but the buttons are left as they
                // are.
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ((PnlCadEspecialidades) this.pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
            }
        } else if (actionCmd.equals("ALTERAR_ESPECIALIDADE")) {
            try {
                ((PnlCadEspecialidades) this.pnlInner).validateFields();
                super.addParameter("especialidade", ((PnlCadEspecialidades) this.pnlInner).getEspecialidade());
                // Same flow as the include branch, except that the fields are not protected
                // afterwards.
                especialidade = ((RetornoOKEspecialidade) super.executeAction(e)).getEspecialidade();
                super.buttAlterarClicked();
                ((PnlCadEspecialidades) this.pnlInner).setEspecialidade(especialidade);
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    frmConcursoPri.alteraObjTableEspecialidade(especialidade);
                    MensagemErro msg = super.getMensagem(2546L);
                    super.setInformationMessage(msg.getMensagem(), msg.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadEspecialidades) this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e3) {
                // Unlike the include branch, a screen failure here neither moves focus nor resets
                // the buttons.
                e3.fillInStackTrace();
            }
        } else if (actionCmd.equals("EXCLUIR_ESPECIALIDADE")) {
            try {
                // Deletion skips validateFields and sends getEspecialidadeObjeto rather than
                // getEspecialidade.
                super.addParameter("especialidade", ((PnlCadEspecialidades) this.pnlInner).getEspecialidadeObjeto());
                especialidade = ((RetornoOKEspecialidade) super.executeAction(e)).getEspecialidade();

                super.buttRemoverClicked();

                ((PnlCadEspecialidades) this.pnlInner).clearFields();
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    // Besides removing the selected especialidade row, every row of both result
                    // tables in FrmConcursoPri is cleared.
                    frmConcursoPri.removeObjTableEspecialidade();
                    frmConcursoPri.removeAllObjTableResultadoConcurso();
                    frmConcursoPri.removeAllObjTableResultadoEtapa();
                    MensagemErro msg = super.getMensagem(2547L);
                    super.setInformationMessage(msg.getMensagem(), msg.getAcao());
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
            } catch (SfingeScreenException e3) {
                e3.fillInStackTrace();
            }
        } else if (actionCmd.equals("NOVO_REGISTRO")) {
            // Only resets the screen for a fresh Especialidade; no server action is run.
            super.buttNovaClicked();
            ((PnlCadEspecialidades) this.pnlInner).setEspecialidade(new Especialidade());
            ((PnlCadEspecialidades) this.pnlInner).clearFields();
            ((PnlCadEspecialidades) this.pnlInner).desprotegeCampos();
            ((PnlCadEspecialidades) this.pnlInner).posicionaFocusInicial();
        } else if (actionCmd.equals("CANCELAR_ESPECIALIDADE")) {
            // Reloads the panel's data, discarding unsaved edits.
            super.buttCancelarClicked();
            ((PnlCadEspecialidades) this.pnlInner).carregarDados();
        }
    }

    @Override
    public void removeAll() {
        super.removeAll();
        // Listeners are stripped after the components are removed.
        SwingUtils.removeAllListeners(this);
    }

    public String[] getRemoveMessageParameters() {
        try {
            // A fresh two-slot array is made on each call. If the action fails, the exception is
            // printed and the array is returned with null entries.
            this.parametrosMensagens = new String[2];
            super.addParameter("especialidade", ((PnlCadEspecialidades) this.pnlInner).getEspecialidadeObjeto());
            // Runs the relationship lookup by name, using the "especialidade" parameter set just
            // above.
            RetornoOKEspecialidade retornoOk = (RetornoOKEspecialidade) super.executeAction("MAP_RELACIONAMENTO_ESPECIALIDADE");
            Map mapEspecialidade = retornoOk.getRelacionamentoEspecialidade();
            // Slot 0 covers ResultadoEtapa and slot 1 covers ResultadoConcurso, the same order as
            // the keys in getRemoveMessage.
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(ResultadoEtapa.class, mapEspecialidade);
            parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(ResultadoConcurso.class, mapEspecialidade);
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
        return parametrosMensagens;
    }

    public String[] getRemoveMessage() {
        // The order of these keys must match the slots filled by getRemoveMessageParameters.
        return new String[]{"MSG_EXCLUIR_PARAM_RESULTADOETAPA", "MSG_EXCLUIR_PARAM_RESULTADOCONCURSO"};
    }

    public String[] getRemoveMessageParametersSufixo() {
        return new String[]{"MSG_EXCLUIR_SUFIXO_ESPECIALIDADE"};
    }
}
