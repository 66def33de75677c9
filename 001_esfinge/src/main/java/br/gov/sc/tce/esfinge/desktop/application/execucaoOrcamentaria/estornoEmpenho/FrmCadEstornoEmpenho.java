/*
 * Frame for adding, changing and removing an estorno of an empenho, opened with the parameters
 * "empenho" and, for an existing record, "estornoEmpenho". postInitialize puts the released
 * competência into the panel and disables editing when the estorno belongs to another competência.
 * actionPerformed dispatches on the action command; a successful server action is followed by the
 * base button handler and a matching update of an open FrmEmpenhoSubempenhoPri table. That update
 * is skipped with a printed trace when the frame is not on the desktop.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadEstornoEmpenho extends FrmGeneric {
	
	PnlCadEstornoEmpenho pane = null;
	Empenho empenho = null;
	EstornoEmpenho estornoEmpenho = null;
	
	public FrmCadEstornoEmpenho(Hashtable paramters) {
		super(paramters, "FrmCadEstornoEmpenho.1", "FrmCadEstornoEmpenho");
	}
	
	public void loadAdditionalButtons() {}
	
	protected PnlInner loadPnlInner() {
		// The flag tells the panel whether it opens on an existing estorno or a blank one.
		return new PnlCadEstornoEmpenho(this, parameters.get("estornoEmpenho") != null);
	}
	
	public void postInitialize(){
		pane = (PnlCadEstornoEmpenho)pnlInner;
		empenho = (Empenho)parameters.get("empenho");
		estornoEmpenho = (EstornoEmpenho)parameters.get("estornoEmpenho");
		pane.setStatus(estornoEmpenho != null);
		if (carregaCompetencia()) {
			// For an estorno from another competência, Incluir, Alterar, Remover and Cancelar are
			// disabled, and Nova too when the two competências fall in different years.
			if(estornoEmpenho != null && estornoEmpenho.getCompetencia() != pane.getCompetencia()){
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				if (Util.isCompAnosDiferentes(estornoEmpenho.getCompetencia(), pane.getCompetencia())) {
					super.setNovaEnable(false);
				}
			}
		} else {
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.showErrorDialog(1307L);
		}
	}

	public Empenho getEmpenho() {
		return empenho;
	}
	
	public EstornoEmpenho getEstornoEmpenho() {
		return estornoEmpenho;
	}
	
	private boolean carregaCompetencia() {
		// The base frame's released competência number is copied into the panel, and the check in
		// postInitialize compares against it.
		pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return true;
	}
	
	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();
		
		if (actionCmd.equals("INCLUIR_ESTORNO_EMPENHO")){
			try {				
				// The panel's estorno is sent, and the saved version returned replaces the field,
				// so later Alterar and Remover act on what the server holds.
				super.addParameter("estornoEmpenho", pane.getEstornoEmpenho());
				estornoEmpenho = ((RetornoOKEstornoEmpenho) super.executeAction(e)).getEstornoEmpenho();
				super.buttIncluirClicked();		
				
				try {		
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.insereObjTableEstornoEmpenho(estornoEmpenho);
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				pane.setStatus(true);
		
			} catch (SfingeValidateException e2) {
				
				// On a validation failure the buttons are reset, the error is shown with its
				// parameters and focus moves to the field tied to the error code.
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());	
				
			} catch (SfingeScreenException e3) {
				// Screen failures are only printed, apart from moving focus to the field for the
				// error code.
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}					
			
		} else if (actionCmd.equals("ALTERAR_ESTORNO_EMPENHO")) {				
			try {				
				super.addParameter("estornoEmpenho", pane.getEstornoEmpenho());
				estornoEmpenho  = ((RetornoOKEstornoEmpenho) super.executeAction(e)).getEstornoEmpenho();
				super.buttAlterarClicked();
				
				try {		
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.alteraObjTableEstornoEmpenho(estornoEmpenho);
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(5201L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				
				pane.setStatus(true);
				
			} catch (SfingeValidateException e2) {
				
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());
				
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
		
		} else if (actionCmd.equals("REMOVER_ESTORNO_EMPENHO")) {				
			try {
				// Removal sends the field last loaded or returned by the server, not the panel's
				// current content, then clears the panel.
				super.addParameter("estornoEmpenho",getEstornoEmpenho());
				super.executeAction(e);
				super.buttRemoverClicked();
				
				try {		
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.removeObjTableEstornoEmpenho();
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(5203L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				pane.clearFields();				
				
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
			
		} else if (actionCmd.equals("CANCELAR")) {
			// Cancelar restores the base button state and has the panel undo its pending edits.
			super.buttCancelarClicked();
			pane.cancela();
			
		} else if (actionCmd.equals("NOVO")) {
			super.buttNovaClicked();
			// Status false puts the panel into entry of a new estorno.
			pane.setStatus(false);
		} 
	}
	
}
