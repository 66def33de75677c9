/*
 * Drives a form for creating, showing, changing and deleting a Cotacao linked to a
 * ParticipanteLicitacao and an ItemLicitacao. postInitialize picks a loading path by whether the
 * parameters hold "idCotacao". If they do, it fetches the saved record and locks it when its
 * competence differs from the released one. If not, it fills the panel from the participant and
 * item lookups. actionPerformed sends each button command through executeAction with the panel's
 * data, then updates the cotacao table of the FrmLicitacaoPri frame. All state lives in the
 * PnlCadastroCotacao built by loadPnlInner, which every method reaches by casting pnlInner.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.cotacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao.FrmLicitacaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Iterator;

public class FrmCadastroCotacao extends FrmGeneric {
    public FrmCadastroCotacao(Hashtable parameters) {
        super(parameters, "FrmCadastroCotacao.1");
    }
    
    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        // The flag tells the panel whether an existing record is being opened, using the same null
        // test on "idCotacao" that postInitialize makes.
        return new PnlCadastroCotacao(this, parameters.get("idCotacao") != null);
    }

    public void postInitialize() {        
        try {
            // In the edit branch buscaCompetencia must run before buscaCotacao, because
            // buscaCotacao compares the loaded record's competence with the number stored in the
            // panel here.
            if (parameters.get("idCotacao") != null) {
                buscaCompetencia();
                buscaCotacao();
            } else {
                buscaParticipanteLicitacao();
                buscaItemLicitacao();
                buscaCompetencia();
            }
        } catch (SfingeScreenException e) {
            // A failed lookup is only printed, so the form stays open with whatever fields were
            // filled before the failure.
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the user to the FrmLicitacaoPri frame after a failed lookup. If that frame is not on
     * the desktop, the exception is swallowed and this form stays active.
     */
    private void mudaTela() {
        try {
            super.changeFrame(
                (FrmLicitacaoPri)super.getFrameFromDesktop("FrmLicitacaoPri"));
        } catch (FrameNotFoundException e) {  }
    }

    private void buscaParticipanteLicitacao() 
        throws SfingeScreenException {
        
        RetornoOKParticipanteLicitacao retorno = null;
        
        // The id is registered as a parameter for the next executeAction. The cast assumes the
        // form was opened with a Long "idParticipanteLicitacao"; without it the unboxing throws.
        super.addParameter(
            "idParticipanteLicitacao",
            ((Long)parameters.get("idParticipanteLicitacao")).longValue());
        
        retorno = (RetornoOKParticipanteLicitacao)
            super.executeAction(
                "GET_PARTICIPANTE_LICITACAO_POR_ID");
        
        // Only the first participant in the returned list is used. An empty or null list counts as
        // not found.
        if ((retorno.getLstParticipanteLicitacao() != null) &&
                (!retorno.getLstParticipanteLicitacao().isEmpty())) {
            
            // The panel keeps the participant id for saving and shows its process number and name
            // as read-only context.
            ParticipanteLicitacao participanteLicitacao = 
                (ParticipanteLicitacao)
                    retorno.getLstParticipanteLicitacao().get(0);
            
            ((PnlCadastroCotacao)pnlInner).setIdParticipanteLicitacao(
                participanteLicitacao.getId());
            
            ((PnlCadastroCotacao)pnlInner).getJtxtProcessoLicitatorio().setText(
                participanteLicitacao.getProcessoLicitatorio()
                    .getTextoJuridico().getNumeroLegislacao());
            
            ((PnlCadastroCotacao)pnlInner).getJtxaParticipante().setText(
                participanteLicitacao.getNomeParticipante());
            
        } else {
            // Message 1545 is shown and the form switches away, leaving the participant fields
            // empty.
            super.showErrorDialog(1545);
            mudaTela();
        }
    }

    private void buscaItemLicitacao() throws SfingeScreenException {
        ListTableRetornoOK retorno = null;
        Iterator it = null;
        
        // Like the participant lookup, this assumes a Long "idItemLicitacao" parameter is present.
        super.addParameter(
            "idItemLicitacao", 
            ((Long)parameters.get("idItemLicitacao")).longValue());
        
        retorno = (ListTableRetornoOK)
            super.executeAction("GET_ITEM_LICITACAO");
        
        // Only the first result is taken; any further items in the list are ignored.
        it = retorno.getListResults().iterator();
        if (it.hasNext()) {
            ItemLicitacao itemLicitacao= (ItemLicitacao)it.next();
            
            ((PnlCadastroCotacao)pnlInner).setIdItemLicitacao(
                itemLicitacao.getId());
            
            ((PnlCadastroCotacao)pnlInner).getJtxaItemLicitacao().setText(
                itemLicitacao.getDescricaoItemLicitacao());            
        } else {
            // With no matching item, message 1546 is shown before leaving the form.
            super.showErrorDialog(1546);
            mudaTela();
        }
    }

    private void buscaCotacao() throws SfingeScreenException {
        RetornoOKCotacao retorno = null;
        
        // Also reached from CANCELAR_COTACAO, which first writes the panel's id into the
        // parameters so the record is reloaded from the server.
        super.addParameter("idCotacao",((Long)parameters.get("idCotacao")).longValue());
        
        retorno = (RetornoOKCotacao)
            super.executeAction("GET_COTACAO_POR_ID");
        
        if ((retorno.getListCotacao() != null) && 
                (!retorno.getListCotacao().isEmpty())) {
            // A record from a different competence than the released one becomes read-only. All
            // five action buttons are disabled and the panel protects its fields, but the data is
            // still displayed below.
            if (((Cotacao)retorno.getListCotacao().get(0))
                    .getCompetencia()!=
                ((PnlCadastroCotacao)pnlInner).getNumeroCompetencia()) {
                super.setIncluirEnable(false);
                super.setAlterarEnable(false);
                super.setRemoverEnable(false);
                super.setCancelarEnable(false);
                super.setNovaEnable(false);
            
                ((PnlCadastroCotacao)pnlInner).protegeCampos();
            }
        
            prencheDadosCotacao((Cotacao)retorno.getListCotacao().get(0));
            
        } else {
            super.showErrorDialog(1547);
            mudaTela();
        }
    }

    /**
     * Stores the currently released competence number in the panel. buscaCotacao and new records
     * rely on it.
     */
    private void buscaCompetencia() throws SfingeScreenException {
        ((PnlCadastroCotacao)pnlInner).setNumeroCompetencia(
            super.getCompetenciaLiberada().getNumeroCompetencia());
    }
    
    /**
     * Copies every field of a loaded Cotacao into the panel, including the ids needed later for
     * change and delete, and overwrites the competence set by buscaCompetencia.
     */
    private void prencheDadosCotacao(Cotacao cotacao) {
        PnlCadastroCotacao pnlDetalhe = (PnlCadastroCotacao)pnlInner;

        pnlDetalhe.setIdCotacao(cotacao.getId());
        
        pnlDetalhe.setIdParticipanteLicitacao(
            cotacao.getParticipanteLicitacao().getId());
        
        pnlDetalhe.setIdItemLicitacao(
            cotacao.getItemLicitacao().getId());
        
        pnlDetalhe.setNumeroCompetencia(cotacao.getCompetencia());
        
        pnlDetalhe.getJtxtProcessoLicitatorio().setText(
            cotacao.getParticipanteLicitacao().getProcessoLicitatorio()
                .getTextoJuridico().getNumeroLegislacao());
        
        pnlDetalhe.getJtxaParticipante().setText(
            cotacao.getParticipanteLicitacao()
                .getNomeParticipante());
        
        pnlDetalhe.getJtxaItemLicitacao().setText(
            cotacao.getItemLicitacao().getDescricaoItemLicitacao());
        
        // Numbers are formatted with Util so they match what the panel's numeric fields display.
        pnlDetalhe.getJnbrQtdeItemCotado().setText(
            Util.formataDouble(cotacao.getQuantidadeItemCotado()));
        
        pnlDetalhe.getJnbrValorTotalItemCotado().setText(
            Util.formataCurrency(cotacao.getValorTotalCotadoItem()));
        
        pnlDetalhe.getJnbrNumeroOrdemClassificacao().setText(
            Integer.toString(cotacao.getNumeroOrdemClassificacao()));
        
        // The window title is rebuilt from its current text plus the record's competence.
        super.setTitle(
            Util.formataTituloCompetencia(
                super.getTitle(), 
                cotacao.getCompetencia()));
        
        // Only the value 1 selects the winner button; any other value selects the loser button.
        if (cotacao.getIndicativoVencedor()== 1) {
            pnlDetalhe.getJrdbVencedor().setSelected(true);
        } else {
            pnlDetalhe.getJrdbPerdedor().setSelected(true);
        }
    }
    
    /**
     * Dispatches on the action command string. Each branch passes the same event to executeAction,
     * so the command itself selects the server operation.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        FrmLicitacaoPri frm = null;
        Cotacao cotacao = null;
        
        if (actionCmd.equals("INCLUIR_COTACAO")) {
            try {
                // The panel builds the Cotacao from its fields; a SfingeValidateException from
                // that build lands in the validation catch below.
                super.addParameter("cotacao",
                    ((PnlCadastroCotacao)pnlInner).getCotacao());
                RetornoOKCotacao retorno = (RetornoOKCotacao)
                    super.executeAction(e);
                frm = (FrmLicitacaoPri)super.
                    getFrameFromDesktop("FrmLicitacaoPri");
                // The saved Cotacao returned by the server, with its new id, is added to the
                // parent table. Its id is kept in the panel so later change, delete and cancel act
                // on this record.
                frm.insertObjTableCotacao(retorno.getCotacao());
                ((PnlCadastroCotacao)pnlInner).setIdCotacao(
                    retorno.getCotacao().getId());
                super.buttIncluirClicked();
                super.setTitle(
                    Util.formataTituloCompetencia(
                        super.getTitle(), 
                        retorno.getCotacao().getCompetencia()));
            } catch (SfingeScreenException ex) {
                // Focus goes first to the quantity field, then posicionaFocusErro may move it to
                // the field matching the error code.
                ex.printStackTrace();

                if ((ex.getSfingeException().getErrorCode() != 1545) &&
                        (ex.getSfingeException().getErrorCode() != 1546)) {
                    ex.getSfingeException().getErrorCode();
                }
                ((PnlCadastroCotacao)pnlInner).getJnbrQtdeItemCotado()
                    .requestFocus();
                ((PnlCadastroCotacao)pnlInner).posicionaFocusErro(
                    ex.getSfingeException().getErrorCode());
            } catch (SfingeValidateException exv) {
                // Validation failures show their own message and focus the offending field without
                // calling the server.
                super.showErrorDialog(exv.getErrorCode());
                ((PnlCadastroCotacao)pnlInner).posicionaFocusErro(
                    exv.getErrorCode());
            } catch (FrameNotFoundException ex) {
            }
        } else if (actionCmd.equals("ALTERAR_COTACAO")) {
            try {
                // The panel's object is kept in a local so the same instance that was sent can
                // update the parent table afterwards.
                cotacao = ((PnlCadastroCotacao)pnlInner).getCotacao();
                super.addParameter("cotacao", cotacao);
                RetornoOKCotacao retorno = (RetornoOKCotacao)
                    super.executeAction(e);
                frm = (FrmLicitacaoPri)super.
                    getFrameFromDesktop("FrmLicitacaoPri");
                // The table is updated with the object sent, not with the server's returned one.
                frm.atualizaObjTableCotacao(cotacao);
                super.buttAlterarClicked();
                MensagemErro msg = super.getMensagem(1589);                
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeScreenException ex) {
                ex.printStackTrace();
                // Unlike inclusion, a failed change restores the button states before reporting
                // the error.
                super.resetButtons();
                if ((ex.getSfingeException().getErrorCode() != 1545) &&
                        (ex.getSfingeException().getErrorCode() != 1546)) {
                    ex.getSfingeException().getErrorCode();
                }
                ((PnlCadastroCotacao)pnlInner).getJnbrQtdeItemCotado()
                    .requestFocus();
                ((PnlCadastroCotacao)pnlInner).posicionaFocusErro(
                    ex.getSfingeException().getErrorCode());
            } catch (SfingeValidateException exv) {
                super.resetButtons();
                super.showErrorDialog(exv.getErrorCode());
                ((PnlCadastroCotacao)pnlInner).posicionaFocusErro(
                    exv.getErrorCode());
            } catch (FrameNotFoundException ex) {
                // A missing parent frame after a successful save only resets the buttons; the
                // change is already stored.
                super.resetButtons();
            }
        } else if (actionCmd.equals("EXCLUIR_COTACAO")) {
            try {
                // getCotacaoExclusao supplies the object used for deletion, separate from the one
                // built for saving.
                super.addParameter("cotacao",
                    ((PnlCadastroCotacao)pnlInner).getCotacaoExclusao());
                super.executeAction(e);
                ((PnlCadastroCotacao)pnlInner).clearFields();
                frm = (FrmLicitacaoPri)super.
                    getFrameFromDesktop("FrmLicitacaoPri");
                // removeObjTableCotacao takes no argument, so which row it removes is decided by
                // FrmLicitacaoPri.
                frm.removeObjTableCotacao();
                super.buttRemoverClicked();
                MensagemErro msg = super.getMensagem(1590);
                super.setInformationMessage(msg.getMensagem(), msg.getAcao());
            } catch (SfingeScreenException ex ) {
            } catch (FrameNotFoundException ex) {
            }
        } else if (actionCmd.equals("CANCELAR_COTACAO")) {
            try {
                // An id above zero means the record was already saved, so cancelling reloads it
                // and reruns the competence lock check. Otherwise the unsaved input is simply
                // cleared.
                if (((PnlCadastroCotacao)pnlInner).getIdCotacao()>0) {
                    parameters.put("idCotacao",
                    new Long(((PnlCadastroCotacao)pnlInner).getIdCotacao()));
                    buscaCotacao();
                } else {
                    ((PnlCadastroCotacao)pnlInner).clearFields();
                }
                super.buttCancelarClicked();
            } catch (SfingeScreenException ex) {
                ex.printStackTrace();
            }
        } else if (actionCmd.equals("NOVA_COTACAO")) {
            ((PnlCadastroCotacao)pnlInner).clearFields();
            // Clears the panel and lets the base form reset its buttons for a fresh entry.
            super.buttNovaClicked();
        }
    }
}
