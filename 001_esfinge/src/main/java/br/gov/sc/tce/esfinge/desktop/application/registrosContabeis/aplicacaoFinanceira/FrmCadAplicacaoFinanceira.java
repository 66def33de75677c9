/*
 * Drives the edit form for one AplicacaoFinanceira belonging to a ContaContabil, with
 * actionPerformed dispatching button commands to insert, alter, delete, cancel and newRecord.
 * Saving reads the record from PnlCadAplicacaoFinanceira, sends it as the aplicacaoFinanceira
 * parameter through executeAction, and feeds the returned record back to the panel. After insert,
 * alter and delete, it refreshes table 1 of the FrmAplicacaoFinanceira frame found on the desktop.
 * It then sets the button state and shows an information message looked up by code.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * @see FrmAplicacaoFinanceira
 */
public class FrmCadAplicacaoFinanceira extends FrmGeneric implements FormObjectSave {

    private ContaContabil contaContabil = null;
    /**
     * The record being edited, null for a new one. It is replaced by the returned copy after each
     * save, and postInitialize reads it to decide whether the form may be locked.
     */
    private AplicacaoFinanceira aplicacaoFinanceira = null;
    
    private PnlCadAplicacaoFinanceira innerPanel = null;
    private FrmAplicacaoFinanceira frmParent = null;

    public void alter(ActionEvent ev) throws SfingeScreenException {
		save(ev);
		frmParent.reloadTableData(1, contaContabil);
		super.buttAlterarClicked();
		MensagemErro msg = super.getMensagem(51272L);
		super.setInformationMessage(msg.getMensagem(), "");
    }

    public void cancel(ActionEvent ev) {
		// Restores the previous values first, then sets the button state to match the panel: no
		// record gives the state after a removal, and an existing record gives the state after a
		// save.
		innerPanel.loadOldToForm();
		if(innerPanel.getAplicacaoFinanceira() == null){
		    super.buttRemoverClicked();
		} else {
		    super.buttIncluirClicked();
		}
    }

    public void delete(ActionEvent ev) throws SfingeScreenException {
	 // Deletar
		AplicacaoFinanceira aplicacaoFinanceira = innerPanel.getAplicacaoFinanceira();
		if
		   (aplicacaoFinanceira != null) {
			super.addParameter("aplicacaoFinanceira", 
					aplicacaoFinanceira);
				RetornoOKAplicacaoFinanceira financeira = (RetornoOKAplicacaoFinanceira) super.executeAction(ev);
	}
		// Clearing the fields, refreshing the parent and setting the removal state happen whether
		// or not a record was sent.
		innerPanel.clearFields();
		frmParent.reloadTableData(1, contaContabil);
		super.buttRemoverClicked();
		MensagemErro msg = super.getMensagem(51271L);
		super.setInformationMessage(msg.getMensagem(), "");
    }

    public void insert(ActionEvent ev) throws SfingeScreenException {
		save(ev);
		frmParent.reloadTableData(1, contaContabil);
		super.buttIncluirClicked();
		MensagemErro msg = super.getMensagem(51273L);
		super.setInformationMessage(msg.getMensagem(), "");
    }

    public void newRecord(ActionEvent ev) {
		innerPanel.clearFields();
		// Clears both the visible fields and the objects held by the panel.
		innerPanel.limpaObjetos();
		super.buttNovaClicked();
    }

    public void save(ActionEvent ev) throws SfingeScreenException{

		AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira) innerPanel.loadFormToObject();
		
		
		// A null result from the panel skips the action entirely and leaves the stored record
		// unchanged.
		if (aplicacaoFinanceira != null) {
		    super.addParameter("aplicacaoFinanceira", aplicacaoFinanceira); 
		    RetornoOKAplicacaoFinanceira retornoOKAplicacaoFinanceira = (RetornoOKAplicacaoFinanceira) super.executeAction(ev);
		    innerPanel.completeSaveProcess(retornoOKAplicacaoFinanceira.getAplicacaoFinanceira(), retornoOKAplicacaoFinanceira.getMessageCode());
	    
		    this.aplicacaoFinanceira = retornoOKAplicacaoFinanceira.getAplicacaoFinanceira();
		    super.buttIncluirClicked();
		}
	}
    
    public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
	
		try {
			if (actionCmd.equals("INCLUIR_APLICACAO_FINANCEIRA")) {	
			    // Insert and alter run only when the panel's field check passes. Delete, cancel
			    // and new skip that check, and an unknown command does nothing.
			    if (innerPanel.validateField()) {
			    	insert(ev);
			    }
			} else if (actionCmd.equals("ALTERAR_APLICACAO_FINANCEIRA")) {
			    	if (innerPanel.validateField()) { 
					alter(ev);
			    	}
			} else if (actionCmd.equals("EXCLUIR_APLICACAO_FINANCEIRA")) {
			    delete(ev);
			} else if (actionCmd.equals("CANCELAR_APLICACAO_FINANCEIRA")) {
			    cancel(ev);
			} else if (actionCmd.equals("NOVO_APLICACAO_FINANCEIRA")) {
			    newRecord(ev);
			}
		} catch (SfingeValidateException e) {
			// Validation failures are reported by error code, and the same code tells the panel
			// which field should get the cursor.
			super.showErrorDialog( e.getErrorCode() );
			this.innerPanel.sendCursorToInvalidField( e.getErrorCode() );
		} catch (SfingeScreenException e) {
		}
	}
    
    protected PnlInner loadPnlInner() {
	return new PnlCadAplicacaoFinanceira(this);
    }

    public FrmCadAplicacaoFinanceira(ContaContabil contaContabil, AplicacaoFinanceira aplicacaoFinanceira) {
	super("CAD_APLICACAO_FINANCEIRA", "FrmCadAplicacaoFinanceira");
	this.aplicacaoFinanceira = aplicacaoFinanceira;
	this.contaContabil = contaContabil;
	this.innerPanel = (PnlCadAplicacaoFinanceira) this.pnlInner;
	this.innerPanel.setContaContabil(this.contaContabil);
	this.innerPanel.setAplicacaoFinanceira(this.aplicacaoFinanceira);
	if (aplicacaoFinanceira != null) {
	    super.buttIncluirClicked();
	}
	try {
	    // If no frame with this name is on the desktop, the stack trace is printed and frmParent
	    // stays null.
	    this.frmParent = (FrmAplicacaoFinanceira) super.getFrameFromDesktop("FrmAplicacaoFinanceira");
	} catch (FrameNotFoundException e) {
	    e.printStackTrace();
	}
    }

    public void loadAdditionalButtons() {
    }

    public void postInitialize() {
        // Only an existing record can be locked. When the panel's competencia differs from the
        // number from getCompetenciaLiberada (for example, 3 against 4), all five buttons and the
        // panel's components are disabled. Equal values or a new record leave the form editable.
        if(this.aplicacaoFinanceira != null){
            if(((PnlCadAplicacaoFinanceira)this.pnlInner).getCompetencia() != 
                    super.getCompetenciaLiberada().getNumeroCompetencia() ){
                this.setNovaEnable(false);
                this.setIncluirEnable(false);
                this.setAlterarEnable(false);
                this.setRemoverEnable(false);
                this.setCancelarEnable(false);
                ((PnlCadAplicacaoFinanceira)this.pnlInner).enableComponents(false);
            }
        }
    }

}
