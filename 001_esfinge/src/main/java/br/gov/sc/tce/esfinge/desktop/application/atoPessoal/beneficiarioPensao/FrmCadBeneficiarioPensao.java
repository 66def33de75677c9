/*
 * Form that includes, changes and removes a pension beneficiary tied to a PensaoMorte.
 * loadPnlInner builds the panel from the "BeneficiarioPensao" and "PensaoMorte" parameters.
 * postInitialize adds a "dataCompetencia" parameter and locks the form for beneficiaries from
 * another competencia. actionPerformed sends the include, change and remove commands through the
 * same steps: put the panel's beneficiary in the "beneficiariopensao" parameter, run
 * executeAction, and store the returned beneficiary in this form and in the panel. It then updates
 * the button state and mirrors the change in the FrmPensaoPri table when that frame is on the
 * desktop.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.beneficiarioPensao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKBeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao.FrmPensaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadBeneficiarioPensao extends FrmGeneric{
	private PensaoMorte pensaoMorte = null;
	private BeneficiarioPensao beneficiarioPensao = null;
    
    public FrmCadBeneficiarioPensao(Hashtable parameters) {
    	super(parameters,"CAD_BENEFICIARIO_PENSAO"); //$NON-NLS-1$
    }
   
    public void postInitialize() {
    	// The released competencia supplies both the number compared below and the start date
    	// passed on as "dataCompetencia".
    	int competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
    	String strDataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
    	super.addParameter("dataCompetencia", strDataCompetencia);
    	
		beneficiarioPensao = (BeneficiarioPensao)parameters.get("BeneficiarioPensao"); //$NON-NLS-1$
		// A non-null parameter means an existing beneficiary is open, so its sequence number is
		// locked.
		if(beneficiarioPensao != null){
			((PnlCadBeneficiarioPensao)pnlInner).getJtxtNumeroSequencialCota().setEnabled(false);
			// Example: released competencia 5 and beneficiary competencia 4 turn off change,
			// include, remove and cancel, which leaves the record read-only.
			if(competenciaAtual != (beneficiarioPensao.getCompetencia())) {
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			} 
		}
	}

    public void loadAdditionalButtons() {
    		
    }     
    
    protected PnlInner loadPnlInner() {
		beneficiarioPensao = (BeneficiarioPensao)parameters.get("BeneficiarioPensao"); //$NON-NLS-1$
		pensaoMorte = (PensaoMorte)parameters.get("PensaoMorte");
		return new PnlCadBeneficiarioPensao(this, beneficiarioPensao, pensaoMorte);
	}
    
    public void actionPerformed(ActionEvent e) {
    	String actionCmd = e.getActionCommand();
    	if (actionCmd.equals("INCLUIR_BENEFICIARIO_PENSAO")) {
    		try {
    			// The panel's current contents become the request parameter, and the returned
    			// beneficiary replaces both the field and the panel's copy, so later actions use
    			// the saved state.
    			super.addParameter("beneficiariopensao", ((PnlCadBeneficiarioPensao) pnlInner).getBeneficiarioPensao(true)); //$NON-NLS-1$ //$NON-NLS-2$
				beneficiarioPensao = ((RetornoOKBeneficiarioPensao) super.executeAction(e)).getBeneficiarioPensao();
				((PnlCadBeneficiarioPensao) pnlInner).beneficiario = beneficiarioPensao;
				super.buttIncluirClicked();
					// carregarDados sits inside this try, so when FrmPensaoPri is not open the
					// panel is not reloaded. The include itself still stands and only a stack
					// trace is printed.
					try {
						FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
						frmPensaoPri.insereObjTableBeneficiarioPensao(beneficiarioPensao);
						((PnlCadBeneficiarioPensao) pnlInner).carregarDados();
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
			} catch (SfingeScreenException e1) {
				// A screen exception shows no dialog here and only sends focus back to the first
				// field.
				e1.fillInStackTrace();
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {
				// Validation failures restore the buttons, show the coded error with its
				// parameters and focus the field tied to that error code.
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(),e2.getMessageParameters());
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(e2.getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_BENEFICIARIO_PENSAO")) {
			try {
				super.addParameter("beneficiariopensao", ((PnlCadBeneficiarioPensao) pnlInner).getBeneficiarioPensao(true)); //$NON-NLS-1$ //$NON-NLS-2$
				beneficiarioPensao = ((RetornoOKBeneficiarioPensao) super.executeAction(e)).getBeneficiarioPensao();
				((PnlCadBeneficiarioPensao) pnlInner).beneficiario = beneficiarioPensao;
				super.buttAlterarClicked();
				try {
					FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
					frmPensaoPri.atualizaObjTableBeneficiarioPensao(beneficiarioPensao);
					((PnlCadBeneficiarioPensao) pnlInner).carregarDados();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
            
				// Message 3905 is shown as the confirmation after a successful change.
				MensagemErro msg = super.getMensagem(3905L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(),e2.getMessageParameters());
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(e2.getErrorCode());
			}
		} else if (actionCmd.equals("EXCLUIR_BENEFICIARIO_PENSAO")) {
			try {
				super.addParameter("beneficiariopensao", ((PnlCadBeneficiarioPensao) pnlInner).getBeneficiarioPensao(true)); //$NON-NLS-1$ //$NON-NLS-2$
				beneficiarioPensao = ((RetornoOKBeneficiarioPensao) super.executeAction(e)).getBeneficiarioPensao();
				((PnlCadBeneficiarioPensao) pnlInner).beneficiario = beneficiarioPensao;
				// After removal the panel is cleared, and the parent table drops its entry through
				// a call that takes no argument.
				super.buttRemoverClicked();
				((PnlCadBeneficiarioPensao) pnlInner).clearFields();
				try {
					FrmPensaoPri frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
					frmPensaoPri.excluiObjTableBeneficiarioPensao();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// Message 3906 is shown as the confirmation after a removal.
				MensagemErro msg = super.getMensagem(3906L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {
				super.resetButtons();
				// Unlike the include and change paths, the removal error dialog is shown without
				// message parameters.
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(e2.getErrorCode());
			}
		} else if (actionCmd.equals("NOVO_BENEFICIARIO_PENSAO")) {
			((PnlCadBeneficiarioPensao) pnlInner).clearFields();
			((PnlCadBeneficiarioPensao) pnlInner).beneficiario = new BeneficiarioPensao();
			// New makes no server call. It gives the panel a fresh BeneficiarioPensao so the next
			// include does not reuse the previous object.
			super.buttNovaClicked();
			((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
		} else if (actionCmd.equals("CANCELAR_BENEFICIARIO_PENSAO")) {
			// Cancel reloads the panel from the beneficiary it currently holds.
			super.buttCancelarClicked();
			((PnlCadBeneficiarioPensao) pnlInner).carregarDados();
			((PnlCadBeneficiarioPensao) pnlInner).posicionaFocus(0);
		}
	}
	
	/**
	 * Besides the superclass cleanup, all listeners registered on this form are removed.
	 */
	public void removeAll(){
		super.removeAll();
		SwingUtils.removeAllListeners(this);
	}
	
	 
}
