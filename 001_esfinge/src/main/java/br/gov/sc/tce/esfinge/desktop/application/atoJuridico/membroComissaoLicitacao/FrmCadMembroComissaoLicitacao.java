/*
 * Form that inserts, edits and removes one member of a comissão de licitação. It is built from a
 * Hashtable that must contain "comissaoLicitacao"; it may also contain "membroComissaoLicitacao",
 * and when that entry is absent the form starts in inclusion mode. postInitialize copies the
 * comissão data into the panel and, when a member is given, loads it and locks the form if the
 * member belongs to another competência. Each save action puts a member into the parameters, runs
 * executeAction and keeps the returned member in a field. If FrmComissaoPri is open, its member
 * table is then updated.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.membroComissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissao.FrmComissaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadMembroComissaoLicitacao extends FrmGeneric
{
    /**
     * The member currently shown: null in inclusion mode until the first successful INCLUIR. After
     * that it holds the object returned by the service, and REMOVER sends this field, not the
     * panel's values.
     */
    private MembroComissaoLicitacao membroComissaoLicitacao = null;

    /**
     * The parameters are handed to FrmGeneric; postInitialize and loadPnlInner later read them
     * through the inherited parameters field.
     */
    public FrmCadMembroComissaoLicitacao(Hashtable parameters)
    {
        super(parameters, "CAD_MEMBRO_COMISSAO_LICITACAO", "FrmCadMembroComissaoLicitacao");
    }

    /**
     * The "comissaoLicitacao" entry must be present; it is read several times without a null
     * check, so a missing entry throws NullPointerException here.
     */
    public void postInitialize()
    {
        // seta os dados da comissão; se houver membro informado, prepara a
        // edição. Senão será inclusão.
        PnlCadMembroComissaoLicitacao pnlDetalhe = (PnlCadMembroComissaoLicitacao) pnlInner;

        // Gives the panel the comissão id so that a member built by the panel is linked to this
        // comissão.
        pnlDetalhe.setIdComissaoLicitacao(((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                .getId());

        // The designation date is copied only when it is set; a null date leaves the date panel as
        // the panel built it.
        if (((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                .getDataDesignacaoComissao() != null)
        {
            pnlDetalhe
                    .getPnlDataDesignacaoComissao()
                    .setDate(
                            ((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                                    .getDataDesignacaoComissao());

        }
        // The rule for showing the sequential number depends on the year: for 2005 it is shown
        // only when the comissão has a designation end date, and for 2006 onward it is always
        // shown. If neither check holds, the field is left untouched.
        if (getPnlInner().is2005())
        {
            if (((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                    .getDataFimPrazoDesignacao() != null)
            {
                // String.valueOf converts the number to text for the field; the same conversion is
                // used in the 2006-onward branch below.
                pnlDetalhe.getJtxtNumeroSequencial().setText(
                        String.valueOf(((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                                .getNumeroSequencial()));
            }
        }
        else if (getPnlInner().isMaiorIgual2006())
        {
            pnlDetalhe.getJtxtNumeroSequencial().setText(
                    String.valueOf(((ComissaoLicitacao) parameters.get("comissaoLicitacao"))
                            .getNumeroSequencial()));
        }

        // A missing key gives null here, which selects inclusion mode and skips the block below.
        membroComissaoLicitacao = (MembroComissaoLicitacao) parameters.get("membroComissaoLicitacao");
                                                                                
        if (membroComissaoLicitacao != null)
        {
            // Fills the panel fields from the given member before the competência check decides
            // whether they may be edited.
            pnlDetalhe.preencheDadosMembroComissaoLicitacao(membroComissaoLicitacao);

            // coloca o número da competencia que está sendo visualizada
            setTitle(Util.formataTituloCompetencia(this.getTitle(), super.getCompetenciaLiberada()
                                .getNumeroCompetencia()));
                                                                                
            // Não habilita os controles se o membro for de competência
            // diferente da que está sendo cadastrada
            if (membroComissaoLicitacao.getCompetencia() != pnlDetalhe.obtemCompetencia())
            {
                // A member from a different competência than the panel's is shown read-only: all
                // five toolbar buttons are turned off here, and each input field is disabled
                // below.
                super.setNovaEnable(false);
                super.setIncluirEnable(false);
                super.setAlterarEnable(false);
                super.setRemoverEnable(false);
                super.setCancelarEnable(false);

                // Disables the fields one by one; a field added to the panel later must also be
                // disabled here, or it would stay editable on read-only members.
                pnlDetalhe.getPnlDataDesignacaoComissao().setEnabled(false);
                pnlDetalhe.getJtxtNumeroSequencial().setEnabled(false);
                pnlDetalhe.getJtxtCpfMembro().setEnabled(false);
                pnlDetalhe.getPnlDataInicioDesignacao().setEnabled(false);
                pnlDetalhe.getJtxtNomeMembro().setEnabled(false);
                pnlDetalhe.getJtxtNumPortariaDesignacao().setEnabled(false);
                pnlDetalhe.getPnlDataFimDesignacao().setEnabled(false);
                pnlDetalhe.getPnlDataHomologacaoPregoeiro().setEnabled(false);
                pnlDetalhe.getJrdbIndPresidenciaNao().setEnabled(false);
                pnlDetalhe.getJrdbIndPresidenciaSim().setEnabled(false);
            }
            else
            {
                // A member from the same competência opens in ALTERACAO status, so it can be
                // changed or removed right away.
                pnlDetalhe.setStatus("ALTERACAO");
            }
        }
    }

    /** Este formulário não possui botões adicionais. */
    public void loadAdditionalButtons()
    {

    }

    protected PnlInner loadPnlInner()
    {
        // The panel receives the same parameters the form was built with.
        return new PnlCadMembroComissaoLicitacao(this, parameters);
    }

    /**
     * Returns the member last loaded or saved; it is null before the first successful inclusion.
     */
    public MembroComissaoLicitacao getMembroComissaoLicitacao()
    {
        return membroComissaoLicitacao;
    }

    /**
     * Chooses the action by its command string; commands not listed below are ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        String actionCmd = e.getActionCommand();
        // The order matters: the panel's member is added to the parameters before executeAction
        // runs. The result is cast to RetornoOKMembroComissaoLicitacao, and its
        // getComissaoLicitacao value becomes the current member.
        if (actionCmd.equals("INCLUIR_MEMBRO_COMISSAO_LICITACAO"))
        {
            try
            {
                super.addParameter("membroComissaoLicitacao",
                        ((PnlCadMembroComissaoLicitacao) pnlInner).getMembroComissaoLicitacao());
                RetornoOKMembroComissaoLicitacao retorno = (RetornoOKMembroComissaoLicitacao) super
                        .executeAction(e);
                membroComissaoLicitacao = retorno.getComissaoLicitacao();
                super.buttIncluirClicked();

                // coloca o número da competencia que está sendo visualizada
                setTitle(Util.formataTituloCompetencia(this.getTitle(), super
                        .getCompetenciaLiberada().getNumeroCompetencia()));
                // FrmComissaoPri is updated only if it is open. A FrameNotFoundException is only
                // printed, so the save and the switch to ALTERACAO still take place.
                try
                {
                    FrmComissaoPri frmComissaoPri = (FrmComissaoPri) super
                            .getFrameFromDesktop("FrmComissaoPri");
                    frmComissaoPri.insertObjTableMembroComissaoLicitacao(membroComissaoLicitacao);
                }
                catch (FrameNotFoundException e3)
                {
                    e3.printStackTrace();
                }

                // coloca no status de ALTERAÇÃO após o INCLUIR para ativar os
                // botões
                // de alterar e remover para futuras ações
                ((PnlCadMembroComissaoLicitacao) pnlInner).setStatus("ALTERACAO");
            }
            catch (SfingeValidateException e1)
            { // Caso ocorra um erro de validação, o foco procura qual campo
                // On a validation error the buttons are reset, the error dialog is shown, and
                // focus moves to the field named by the error code.
                super.resetButtons(); // teve o problema e posiciona nele.
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadMembroComissaoLicitacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            }
            catch (SfingeScreenException e2)
            {
                // fillInStackTrace only refreshes the exception's trace; the visible response is
                // moving focus to the field for the wrapped error code.
                e2.fillInStackTrace();
                ((PnlCadMembroComissaoLicitacao) pnlInner).pocisionaFocusPosErro(e2
                        .getSfingeException().getErrorCode());
            }
        }
        else if (actionCmd.equals("ALTERAR_MEMBRO_COMISSAO_LICITACAO"))
        {
            // Follows the same steps as INCLUIR. On success, instead of changing the status, it
            // shows the information message fetched with code 2414.
            try
            {
                super.addParameter("membroComissaoLicitacao",
                        ((PnlCadMembroComissaoLicitacao) pnlInner).getMembroComissaoLicitacao());
                RetornoOKMembroComissaoLicitacao retorno = (RetornoOKMembroComissaoLicitacao) super
                        .executeAction(e);
                membroComissaoLicitacao = retorno.getComissaoLicitacao();
                super.buttAlterarClicked();
                try
                {
                    FrmComissaoPri frmComissaoPri = (FrmComissaoPri) super
                            .getFrameFromDesktop("FrmComissaoPri");
                    frmComissaoPri.updateObjTableMembroComissaoLicitacao(membroComissaoLicitacao);
                }
                catch (FrameNotFoundException e3)
                {
                    e3.printStackTrace();
                }
                MensagemErro msg = super.getMensagem(2414L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            }
            catch (SfingeValidateException e1)
            { // Caso ocorra um erro de validação, o foco procura qual campo
                super.resetButtons(); // teve o problema e posiciona nele.
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadMembroComissaoLicitacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            }
            catch (SfingeScreenException e2)
            {
                // Focus first goes to the portaria field and is then moved to the field for the
                // error code. The second request decides where focus ends up whenever it targets a
                // field.
                e2.fillInStackTrace();
                ((PnlCadMembroComissaoLicitacao) pnlInner).getJtxtNumPortariaDesignacao()
                        .requestFocus();
                ((PnlCadMembroComissaoLicitacao) pnlInner).pocisionaFocusPosErro(e2
                        .getSfingeException().getErrorCode());
            }
        }
        else if (actionCmd.equals("REMOVER_MEMBRO_COMISSAO_LICITACAO"))
        {
            // Sends the stored member rather than the panel's values. Only SfingeScreenException
            // is caught, so the fields are cleared only after executeAction returns normally.
            try
            {
                super.addParameter("membroComissaoLicitacao", membroComissaoLicitacao);
                super.executeAction(e);
                super.buttRemoverClicked();
                ((PnlCadMembroComissaoLicitacao) pnlInner).clearFields();
                try
                {
                    FrmComissaoPri frmComissaoPri = (FrmComissaoPri) super
                            .getFrameFromDesktop("FrmComissaoPri");
                    frmComissaoPri.removeObjTableMembroComissaoLicitacao();
                }
                catch (FrameNotFoundException e3)
                {
                    e3.printStackTrace();
                }
                // After the member is removed, the panel is cleared, the comissão table is updated
                // and the message fetched with code 2413 is shown.
                MensagemErro msg = super.getMensagem(2413L);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            }
            catch (SfingeScreenException e2)
            {
                e2.fillInStackTrace();
                ((PnlCadMembroComissaoLicitacao) pnlInner).getJtxtNumPortariaDesignacao()
                        .requestFocus();
            }
        }
        else if (actionCmd.equals("NOVO"))
        {
            // Resets the toolbar for a new entry and puts the panel in NOVO status.
            super.buttNovaClicked();
            ((PnlCadMembroComissaoLicitacao) pnlInner).setStatus("NOVO");
        }
        else if (actionCmd.equals("CANCELAR"))
        {
            // Lets FrmGeneric handle the cancel button, then has the panel undo its own edits
            // through cancela.
            super.buttCancelarClicked();
            ((PnlCadMembroComissaoLicitacao) pnlInner).cancela();
        }
    }
}
