package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadConcurso extends FrmGeneric {

    private Concurso concurso = null;
    private String[] parametrosMensagens = null;

    /**
     * Construtor
     * @param parameters Hashtable
     */
    public FrmCadConcurso(Hashtable parameters) {
        super(parameters, "CADASTRO_CONCURSO", "FrmCadConcurso");
        concurso = (Concurso) parameters.get("Concurso");
    }

    public FrmCadConcurso() {
        super("CADASTRO_CONCURSO", "FrmCadConcurso");
    }

    /**
     * Este método é chamado depois que o painel {@link PnlInner} apropriado
     * executou o seu método {@link PnlInner#postInitialize()}.
     * <p>Método responsável por:
     * <ul>
     * <li> Conferir se a tela está dentro da competencia do banco, e se estiver
     * fora desabilitar tudo</li>
     * <li> Setar o focus no primeiro campo do painel de cadastro</li>
     * </ul></p>
     */
    public void postInitialize() {
        // The competence date is stored as a frame parameter before the enable checks, so actions
        // run later from this screen can read it.
        super.addParameter("dataCompetencia", ((PnlCadConcurso) pnlInner).getDataCompetencia());
        // Outside the competence period only the "new" button stays active and the fields are
        // disabled, so no record can be included, changed, removed or cancelled.
        if (!((PnlCadConcurso) pnlInner).dentroCompetencia()) {
            super.setNovaEnable(true);
            super.setIncluirEnable(false);
            super.setAlterarEnable(false);
            super.setRemoverEnable(false);
            super.setCancelarEnable(false);
            ((PnlCadConcurso) pnlInner).desabilitaCampos();
        }
        ((PnlCadConcurso) pnlInner).pocisionaFocusInicial();
    }

    /**
     * Adiciona os bot?es JBButtons extras na barra de bot?es JBToolBar.
     * <br>
     * <b>Por padr?o este m?todo n?o faz nada.</b>
     * <br>
     * Para incluir bot?es em uma tela deve-se reescrever este m?todo.
     */
    public void loadAdditionalButtons() {
        super.includeButton("FrmCadConcurso.1", "",
                "INC_TEXTO_JURIDICO", "Inclui Novo Texto Jur\u00eddico", 'C', false);
    }

    /**
     * Carrega o painel da tela que conter? os componentes visuais relacionados
     * ? funcionalidade da tela em quest?o.
     */
    protected PnlInner loadPnlInner() {
        // Reads the "Concurso" parameter again because the superclass may call this before the
        // constructor assigns the field.
        concurso = (Concurso) parameters.get("Concurso");
        return new PnlCadConcurso(this, concurso);
    }

    /**
     * M?todo preparado para receber os ActionCommands especificados no arquivo de
     * propriedades da tela. Estas a??es podem ser de navega??o ou execu??o de
     * opera??es.
     * @param e ActionEvent.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        if (actionCmd.equals("INCLUIR_CONCURSO")) {
            try {
                super.addParameter("concurso", ((PnlCadConcurso) pnlInner).getConcurso());
                // The returned concurso replaces the one built from the panel, so the panel and
                // the list screen get whatever the action sent back.
                concurso = ((RetornoOKConcurso) super.executeAction(e)).getConcurso();
                // The button state changes only after executeAction returns; a validation or
                // screen exception skips this and every step after it.
                super.buttIncluirClicked();
                ((PnlCadConcurso) pnlInner).setConcurso(concurso);
                ((PnlCadConcurso) pnlInner).setAlteracao(true);
                ((PnlCadConcurso) pnlInner).carregaDados();
                // The list screen may be closed; a missing FrmConcursoPri only prints a trace and
                // the success message is still shown.
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    frmConcursoPri.insereObjTableConcurso(concurso);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(4806L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadConcurso) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                // Screen errors are not shown to the user here; only the focus goes back to the
                // first field.
                e2.fillInStackTrace();
                ((PnlCadConcurso) pnlInner).pocisionaFocusInicial();
            }
        } else if (actionCmd.equals("ALTERAR_CONCURSO")) {
            try {
                super.addParameter("concurso", ((PnlCadConcurso) pnlInner).getConcurso());
                // As with inclusion, the returned concurso, not the edited one, is shown and sent
                // to the list.
                concurso = ((RetornoOKConcurso) super.executeAction(e)).getConcurso();
                super.buttAlterarClicked();
                ((PnlCadConcurso) pnlInner).setConcurso(concurso);
                ((PnlCadConcurso) pnlInner).setAlteracao(true);
                ((PnlCadConcurso) pnlInner).carregaDados();
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    frmConcursoPri.alteraObjTableConcurso(concurso);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(4807L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadConcurso) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                e2.fillInStackTrace();
                ((PnlCadConcurso) pnlInner).pocisionaFocusInicial();
            }
        } else if (actionCmd.equals("EXCLUIR_CONCURSO")) {
            try {
                // Deletion takes its payload from getExcluiConcurso rather than getConcurso.
                super.addParameter("concurso", ((PnlCadConcurso) pnlInner).getExcluiConcurso());
                super.executeAction(e);
                super.buttRemoverClicked();
                ((PnlCadConcurso) pnlInner).setAlteracao(false);
                ((PnlCadConcurso) pnlInner).carregaDados();
                try {
                    FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
                    // Removes the row currently selected in the list, so that selection is assumed
                    // to be the deleted concurso.
                    frmConcursoPri.removeObjTableConcurso();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(4808L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeValidateException e1) {
                // Unlike inclusion and change, this error dialog is shown without message
                // parameters.
                super.showErrorDialog(e1.getErrorCode());
                ((PnlCadConcurso) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e2) {
                e2.fillInStackTrace();
                ((PnlCadConcurso) pnlInner).pocisionaFocusInicial();
            }
        } else if (actionCmd.equals("CANCELAR_CONCURSO")) {
            super.buttCancelarClicked();
            ((PnlCadConcurso) pnlInner).carregaDados();
        } else if (actionCmd.equals("NOVO_CONCURSO")) {
            super.buttNovaClicked();
            ((PnlCadConcurso) pnlInner).setAlteracao(false);
            ((PnlCadConcurso) pnlInner).carregaDados();
        } else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {

            // The legal-text screen is told which screen opened it through "strTela".
            Hashtable param = new Hashtable();
            param.put("strTela", "FrmCadConcurso");
            super.changeFrame(new FrmCadTextoJuridico(param), true);

        }
    }

    /* M?TODOS RELATIVOS AOS PAR?METROS DE MENSAGENS  */

    /**
     * Este m?todo sobrescreve o {@link FrmGeneric#getRemoveMessageParameters()}
     * para retornar um array de par?metros para a mensagem de erro de exclus?o.
     * @return String []
     */
    public String[] getRemoveMessageParameters() {
        try {
            // A new two-slot array is made on each call; if the action throws, the slots stay null
            // and that array is returned.
            parametrosMensagens = new String[2];
            // Asks for the relationships of the concurso held in the field, which is the last one
            // loaded or returned by an action.
            super.addParameter("concurso", concurso);
            RetornoOKConcurso retornoOk = (RetornoOKConcurso) super.executeAction("MAP_RELACIONAMENTO_CONCURSO");
            Map mapConcurso = retornoOk.getRelacionamentoConcurso();
            // Slot order must match getRemoveMessage: index 0 is EtapaConcurso, index 1 is
            // Especialidade.
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(EtapaConcurso.class, mapConcurso);
            parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(Especialidade.class, mapConcurso);
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }

        return this.parametrosMensagens;
    }

    /**
     * Este m?todo sobrescreve o {@link FrmGeneric#getRemoveMessage()}
     * para retornar um array com os atributos no qual o a string do atributo
     * da mensagem corresponde.
     * @return String []
     */
    public String[] getRemoveMessage() {
        // Keys are paired by index with the values from getRemoveMessageParameters.
        return new String[] { 
            "MSG_EXCLUIR_PARAM_ETAPACONCURSO", 
            "MSG_EXCLUIR_PARAM_ESPECIALIDADE" };
    }

    /**
     * Este m?todo sobrescreve o
     * {@link FrmGeneric#getRemoveMessageParametersSufixo()} para retornar um
     * array com os atributos no qual o a string do atributo da mensagem
     * corresponde.
     * @return String []
     */
    public String[] getRemoveMessageParametersSufixo() {
        return new String[] { "MSG_EXCLUIR_SUFIXO_CONCURSO" };
    }
}
