/*
 * Drives a form for creating, editing and deleting a bidding commission, dispatching on the
 * button's action command. Each write action puts the panel's commission into the shared
 * parameters under "comissaoLicitacao" and runs it through executeAction. On success it mirrors
 * the result into the FrmComissaoPri table when that frame is open on the desktop, then shows an
 * information message. The comissaoLicitacao and isAlteracao fields hold the last saved record and
 * whether the form is editing it; cancel and new read them to refill or clear the panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissao.FrmComissaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadComissaoLicitacao 
	extends FrmGeneric {
	
	/**
	 * Filled by getRemoveMessageParameters: slot 0 for linked processes, slot 1 for linked
	 * commission members, matching the key order of getRemoveMessage.
	 */
	private String [] parametrosMensagens = null;
	
	/**
	 * Last commission received from the caller or returned by insert or update; null after a
	 * delete or a new, and used by cancel to refill the panel.
	 */
	private ComissaoLicitacao comissaoLicitacao = null;

	/**
	 * Has no initializer, so a value assigned while the superclass constructor runs is not reset
	 * afterwards.
	 */
	private boolean isAlteracao;
	
	public FrmCadComissaoLicitacao(Hashtable parametros) {
		super(parametros, "CAD_COMISSAO_LICITACAO");
		
		if(isAlteracao){
			comissaoLicitacao = (ComissaoLicitacao) parameters.get("comissaoLicitacao");	
		}
		
		
	}
	
	
	public void postInitialize() {
		// Publishes the start of the released competence period as the "dataCompetencia" parameter
		// before the panel is filled.
		String strDataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
		super.addParameter("dataCompetencia", strDataCompetencia);
		
		if(isAlteracao){
			((PnlCadComissaoLicitacao)pnlInner).formataComissaoLicitacao(comissaoLicitacao);
		}
	}
	
	public void loadAdditionalButtons() {}

	protected PnlInner loadPnlInner() {
		// an existing commission passed in the parameters means edit mode
		if( parameters.get("comissaoLicitacao") == null){
			isAlteracao = false;
		}else{
			isAlteracao =  true;
		}
		
		// The panel gets the same mode flag, so it is built for either entry or editing.
		return new PnlCadComissaoLicitacao(this, isAlteracao);
	}
	
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		if (actionCmd.equals("INCLUIR_COMISSAO_LICITACAO")) { 
			try {
				// The commission is stored as a parameter before executeAction, which is how the
				// action receives the data to save.
				super.addParameter("comissaoLicitacao", ((PnlCadComissaoLicitacao)pnlInner).getComissaoLicitacao(true));
				RetornoOKComissaoLicitacao retornoOk = (RetornoOKComissaoLicitacao) super.executeAction(e);
				
				comissaoLicitacao = retornoOk.getComissaoLicitacao();
				
				// A successful insert switches to edit mode and hands the new id to the panel, so
				// later actions act on this record.
				isAlteracao = true;
				((PnlCadComissaoLicitacao)pnlInner).setIdComissaoLicitacao(comissaoLicitacao.getId());
				((PnlCadComissaoLicitacao)pnlInner).protegeCampos();
				((PnlCadComissaoLicitacao)pnlInner).pocisionaFocusInicial();
				
				FrmComissaoPri frmComissaoPri;
				try {
					// When FrmComissaoPri is not open, only a stack trace is printed and the
					// insert still counts as done.
					frmComissaoPri = (FrmComissaoPri) super.getFrameFromDesktop("FrmComissaoPri");
					frmComissaoPri.insertObjTableComissaoLicitacao(comissaoLicitacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(2726L);
		        super.setInformationMessage(msg.getMensagem(), "");
				
				// Button-state change comes last, after the fields and the message have been
				// updated.
				super.buttIncluirClicked();
			}catch (SfingeValidateException e1) {
				// On a validation error, executeAction threw before the fields were reassigned, so
				// the mode and saved record stay as they were.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadComissaoLicitacao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e2) {
				e2.printStackTrace();
			}			
		}else if (actionCmd.equals("ALTERAR_COMISSAO_LICITACAO")) { 
			try {
				super.addParameter("comissaoLicitacao", ((PnlCadComissaoLicitacao)pnlInner).getComissaoLicitacao(true));
				RetornoOKComissaoLicitacao retornoOk = (RetornoOKComissaoLicitacao) super.executeAction(e);
				comissaoLicitacao = retornoOk.getComissaoLicitacao();
				((PnlCadComissaoLicitacao)pnlInner).pocisionaFocusInicial();
				
				FrmComissaoPri frmComissaoPri;
				try {
					frmComissaoPri = (FrmComissaoPri) super.getFrameFromDesktop("FrmComissaoPri");
					frmComissaoPri.updateObjTableComissaoLicitacao(comissaoLicitacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(2738L);
		        super.setInformationMessage(msg.getMensagem(), "");
				
				super.buttAlterarClicked();
			}catch (SfingeValidateException e1) {
				
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				
				((PnlCadComissaoLicitacao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			}catch (SfingeScreenException e2) {
				e2.printStackTrace();
			}			
		}else if (actionCmd.equals("EXCLUIR_COMISSAO_LICITACAO")) {
			try {
				// After the delete succeeds, the form drops back to new mode with empty fields and
				// the row is removed from FrmComissaoPri.
				super.addParameter("comissaoLicitacao", ((PnlCadComissaoLicitacao)pnlInner).getComissaoLicitacao(false));
				super.executeAction(e);
				isAlteracao = false;
				
				comissaoLicitacao = null;
				((PnlCadComissaoLicitacao)pnlInner).clearFields();
				
				
				FrmComissaoPri frmComissaoPri;
				try {
					frmComissaoPri = (FrmComissaoPri) super.getFrameFromDesktop("FrmComissaoPri");
					frmComissaoPri.removeObjTableComissaoLicitacao();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				
				MensagemErro msg = super.getMensagem(2739L);
		        super.setInformationMessage(msg.getMensagem(), "");
		        
		        super.buttRemoverClicked();
			}catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadComissaoLicitacao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
			}
		}else if (actionCmd.equals("CANCELAR_COMISSAO_LICITACAO")) {
			super.buttCancelarClicked();
			// Edit mode refills the panel with the last saved record, discarding unsaved edits;
			// otherwise the fields are cleared.
			if(isAlteracao){
				((PnlCadComissaoLicitacao)pnlInner).formataComissaoLicitacao(comissaoLicitacao);
			}else{
				((PnlCadComissaoLicitacao)pnlInner).clearFields();
			}
		}else if (actionCmd.equals("NOVO_COMISSAO_LICITACAO")) {
			// Clears both state fields so a later cancel empties the panel instead of restoring a
			// previous record.
			isAlteracao = false; 
			comissaoLicitacao = null;
			super.buttNovaClicked();
			((PnlCadComissaoLicitacao)pnlInner).clearFields();		
		}
	}
	
	
	
    public String[] getRemoveMessageParameters() {
        try {
            parametrosMensagens = new String[2];
            super.addParameter("ComissaoLicitacao", comissaoLicitacao);
            // Asks the action for a map of records related to the current commission, which
            // ExclusaoUtil turns into one parameter per related type.
            RetornoOKComissaoLicitacao retornoOk = (RetornoOKComissaoLicitacao)super.executeAction("MAP_RELACIONAMENTO_COMISSAOLICITACAO");
            Map mapComissaoLicitacao = retornoOk.getRelacionamentoComissaoLicitacao();
            parametrosMensagens[0] =
                ExclusaoUtil.getParametroMensagem(ProcessoLicitatorio.class, mapComissaoLicitacao);
            parametrosMensagens[1] =
                ExclusaoUtil.getParametroMensagem(MembroComissaoLicitacao.class, mapComissaoLicitacao);
			
            
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
        // If the lookup throws, the stack trace is printed and the array is returned with both
        // slots still null.
        return parametrosMensagens;
    }
    
    
	/**
	 * Message keys in the same order as the parameter slots built above.
	 */
	public String[] getRemoveMessage() {
		return new String[] { "MSG_EXCLUIR_PARAM_PROCESSOLICITATORIO",
				"MSG_EXCLUIR_PARAM_MEMBROCOMISSAOLICITACAO" };
	}
	
	
	/**
	 * Single suffix key appended to the delete confirmation for a commission.
	 */
	public String[] getRemoveMessageParametersSufixo() {
	    return new String[] {"MSG_EXCLUIR_SUFIXO_COMISSAOLICITACAO"};
	}


}
