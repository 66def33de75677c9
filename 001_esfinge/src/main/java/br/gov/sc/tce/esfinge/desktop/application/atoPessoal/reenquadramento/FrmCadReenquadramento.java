/*
 * Drives the form for including, altering and removing one reenquadramento. The parameters table
 * may carry an existing record under "reenquadramento"; postInitialize loads it into the
 * PnlCadReenquadramento panel and picks status ALTERACAO or NOVO. It then copies the released
 * competence into the panel and locks the action buttons when the record belongs to another
 * competence. Each save command in actionPerformed puts the record back into the parameters and
 * runs the framework action, then pushes the result to the FrmReenquadramentoPri list frame if
 * that frame is open on the desktop.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadReenquadramento extends FrmGeneric{

	private PnlCadReenquadramento pane = null;
	
	private Reenquadramento reenquadramento = null;
	
	public FrmCadReenquadramento(Hashtable parameters) {
		super(parameters, "FrmCadReenquadramento.1", "FrmCadReenquadramento");
	}
	@Override
	public void loadAdditionalButtons() {
		
	}
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadReenquadramento(this, parameters);
	}
	@Override
	public void postInitialize() {
		
		pane = (PnlCadReenquadramento) pnlInner;
		
		this.reenquadramento = (Reenquadramento) parameters.get("reenquadramento");
				
		if (reenquadramento != null) {
			pane.preencheDadosReenquadramento(reenquadramento);
			pane.setStatus("ALTERACAO");
			// For an existing record, when the panel's isMaiorIgual2006 check holds, the controls
			// from getJrdbCadServ, getJrdbSelServ and getJbtnNovoServidor are disabled so the
			// record's server choice stays fixed.
			if (super.getPnlInner().isMaiorIgual2006())
			{  
				((PnlCadReenquadramento) pnlInner).getJrdbCadServ().setEnabled(false);
				((PnlCadReenquadramento) pnlInner).getJrdbSelServ().setEnabled(false);
				((PnlCadReenquadramento) pnlInner).getJbtnNovoServidor().setEnabled(false);
			}
		} 
		else 
			pane.setStatus("NOVO");

		// carregaCompetencia must run first, since the comparison below reads the competence it
		// stores in the panel. A record whose act competence differs is left view-only: Nova stays
		// enabled, but include, alter, remove and cancel do not.
		if(carregaCompetencia()){
			if(reenquadramento != null && reenquadramento.getAtoPessoal().getCompetencia() != pane.getCompetencia()){
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			}
		}else{
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.showErrorDialog(1307L);
		}
		
	}

	/**
	 * Stores the number of the released competence in the panel and reports success.
	 */
	private boolean carregaCompetencia(){
		this.pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		String actionCmd = e.getActionCommand();
		
		if (actionCmd.equals("INCLUIR_REENQUADRAMENTO")) { //$NON-NLS-1$
			try {
				// The parameter is set before executeAction so the action works on the panel's
				// current data. The record the action returns replaces the field, which REMOVER
				// later sends.
				super.addParameter("reenquadramento", pane.getReenquadramento()); //$NON-NLS-1$
				reenquadramento = ((RetornoOKReenquadramento)super.executeAction(e)).getReenquadramento();
				super.buttIncluirClicked();
				// A missing list frame is only printed to the console; the save still counts as
				// done, and status turns to ALTERACAO so the next save is an alteration.
				try {
					FrmReenquadramentoPri frame = (FrmReenquadramentoPri) super.getFrameFromDesktop("FrmReenquadramentoPri"); //$NON-NLS-1$
					frame.insereObjTableReenquadramento(reenquadramento);
				} catch (FrameNotFoundException eFrame) {
					eFrame.printStackTrace();
				}
				pane.setStatus("ALTERACAO");
			} catch (SfingeValidateException e1) {
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				pane.setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.printStackTrace();
				pane.setFocusPosErro(e2.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_REENQUADRAMENTO")) { //$NON-NLS-1$
			try {
				super.addParameter("reenquadramento", pane.getReenquadramento()); //$NON-NLS-1$
				reenquadramento = ((RetornoOKReenquadramento)super.executeAction(e)).getReenquadramento();
				super.buttAlterarClicked();
				try {
					FrmReenquadramentoPri frame = (FrmReenquadramentoPri) super.getFrameFromDesktop("FrmReenquadramentoPri"); //$NON-NLS-1$
					frame.updateObjTableReenquadramento(reenquadramento);
				} catch (FrameNotFoundException eFrame) {
					eFrame.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(1593L); 
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				pane.setStatus("ALTERACAO");
			} catch (SfingeValidateException e1) {
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				pane.setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.printStackTrace();
				pane.setFocusPosErro(e2.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("REMOVER_REENQUADRAMENTO")) { //$NON-NLS-1$
			try {
				// Removal sends the last loaded or saved record kept in the field, not the panel's
				// current contents. It then clears the panel and drops the row from the list
				// frame.
				super.addParameter("reenquadramento", getReenquadramento()); //$NON-NLS-1$
				super.executeAction(e);
				super.buttRemoverClicked();
				pane.clearFields();
				try {
					FrmReenquadramentoPri frame = (FrmReenquadramentoPri) super.getFrameFromDesktop("FrmReenquadramentoPri"); //$NON-NLS-1$
					frame.removeObjTableReenquadramento();
				} catch (FrameNotFoundException eFrame) {
					eFrame.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(1594L); 
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeScreenException e2) {
				e2.printStackTrace();
				pane.setFocusPosErro(e2.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("CANCELAR")) { //$NON-NLS-1$
			super.buttCancelarClicked();
			pane.cancela();
		} else if (actionCmd.equals("NOVO")) { //$NON-NLS-1$
			super.buttNovaClicked();
			pane.setStatus("NOVO");
		} 
		
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true); 
	}
	
	public Reenquadramento getReenquadramento(){
		return reenquadramento;
	}
	
	public void setServidor(Servidor servidor) {
       ((PnlCadReenquadramento) pnlInner).setServidor(servidor);
    }
	
	
}
