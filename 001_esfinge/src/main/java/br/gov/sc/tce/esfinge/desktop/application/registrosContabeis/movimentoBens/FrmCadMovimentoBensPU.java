/*
 * Same edit form as FrmCadMovimentoBens, but for the single-plan types ContaContabilPlanoUnico and
 * MovimentoBensPlanoUnico, with the PnlCadMovimentoBensPU panel and the FrmMovimentoBensPU list
 * frame. actionPerformed dispatches commands carrying a "_PU" suffix to insert, alter, delete,
 * cancel or newRecord, validating first for insert and alter. Insert and alter go through save,
 * which sends the panel's record as "movimentoBens" through executeAction and writes the returned
 * record back into the panel. Each insert, alter or delete then reloads table 1 of the parent
 * frame for the same account and shows an information message by code.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentoBensPURetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadMovimentoBensPU  extends FrmGeneric implements FormObjectSave {

	/**
	 * Reload and message 20380 happen only if save returned without throwing.
	 */
	public void alter(ActionEvent ev) throws SfingeScreenException  {
		this.save(ev);
		this.frmParent.reloadTableData(1, this.contacontabil);
		super.buttAlterarClicked();
		MensagemErro msg = super.getMensagem(20380);
		super.setInformationMessage(msg.getMensagem(),"");
    }

    /**
     * Restores the last saved record; the button state depends on whether the panel holds a
     * record.
     */
    public void cancel(ActionEvent ev) {
    	this.innerPanel.loadOldToForm();
		if (this.innerPanel.getMovimentoben() == null) {
				super.buttRemoverClicked();
		} else {
			super.buttIncluirClicked();
		}
    }

    /**
     * With no record loaded nothing is sent, but the fields are still cleared, the table reloaded
     * and message 20390 shown.
     */
    public void delete(ActionEvent ev) throws SfingeScreenException {
    	MovimentoBensPlanoUnico movimentoben = this.innerPanel.getMovimentoben();
		if (movimentoben != null) {
			super.addParameter("movimentoBens", movimentoben);
			MovimentoBensPURetornoOk ok = (MovimentoBensPURetornoOk)super.executeAction(ev);
		}
		this.innerPanel.clearFields();
		this.frmParent.reloadTableData(1, this.contacontabil);
		super.buttRemoverClicked();		
		MensagemErro msg = super.getMensagem(20390);
		super.setInformationMessage(msg.getMensagem(),"");
    }

    /**
     * Mirrors alter, ending in the include state with message 20370.
     */
    public void insert(ActionEvent ev) throws SfingeScreenException {
    	this.save(ev);
    	this.frmParent.reloadTableData(1, this.contacontabil);    	
    	super.buttIncluirClicked();
    	MensagemErro msg = super.getMensagem(20370);
		super.setInformationMessage(msg.getMensagem(),"");   	
    }

	public void newRecord(ActionEvent ev) {
    	this.innerPanel.clearFields();
		super.buttNovaClicked();
    }

    /**
     * The record returned by the action replaces the panel's record and this form's copy, so later
     * actions use the saved version.
     */
    public void save(ActionEvent ev) throws SfingeScreenException  {
    	MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico)this.innerPanel.loadFormToObject();
		if (movimentoben != null){
			super.addParameter("movimentoBens", movimentoben);
			MovimentoBensPURetornoOk r = (MovimentoBensPURetornoOk)super.executeAction(ev);
			this.innerPanel.completeSaveProcess(r.getMovimentoben(), r.getMessageCode());
			this.movimentoben = r.getMovimentoben();				
			super.buttIncluirClicked();
		}
    }

    protected  PnlInner loadPnlInner() {
		return new PnlCadMovimentoBensPU(this);
	}
   
	public void loadAdditionalButtons() {
	}

	/**
	 * Locks the form when an existing record's competence differs from the released one, e.g.
	 * competence 3 against released 4 turns off all buttons and the panel's inputs.
	 */
	public void postInitialize() {
		if (((PnlCadMovimentoBensPU)super.getPnlInner()).alteracao &&
		((PnlCadMovimentoBensPU)super.getPnlInner()).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				super.setNovaEnable(false);
				((PnlCadMovimentoBensPU)super.getPnlInner()).enableComponents(false);
		} 
	}

	/**
	 * validateField either returns true or throws, so insert and alter run only on a valid form.
	 */
	public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
        try {
        	if (actionCmd.equals("MOVIMENTO_BENS_INCLUIR_PU")) { 
        		if(this.innerPanel.validateField()) this.insert(ev);		
		    } else if (actionCmd.equals("MOVIMENTO_BENS_ALTERAR_PU")) {			
		    	if (this.innerPanel.validateField()) this.alter(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_EXCLUIR_PU")) {			
		    	this.delete(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_CANCELAR_PU")) {			
		    	this.cancel(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_NOVO_PU")) {
				this.newRecord(ev);
	        }
		} catch (SfingeValidateException e) {
			// Unlike the other edit form, the dialog also receives the exception's message
			// parameters.
			super.showErrorDialog(e.getErrorCode(),e.getMessageParameters());
			this.innerPanel.sendCursorToInvalidField(e.getErrorCode());
		} catch (SfingeScreenException e) {
			// Screen errors only move focus to the field named by the wrapped exception's code.
			this.innerPanel.sendCursorToInvalidField(e.getSfingeException().getErrorCode());
		}
	}
	
	/**
	 * A non-null record opens the form for editing with the buttons in the include state; null
	 * opens it for a new entry.
	 */
	public FrmCadMovimentoBensPU(ContaContabilPlanoUnico contacontabil, MovimentoBensPlanoUnico movimentoben){
		super("CAD_MOVIMENTO_BENS_PU", "FrmCadMovimentoBensPU");
		this.movimentoben = movimentoben;
		this.contacontabil = contacontabil;
		// Read in the body because field initializers run only after the superclass constructor.
		this.innerPanel = (PnlCadMovimentoBensPU)pnlInner;
		this.innerPanel.setContacontabil(this.contacontabil);
		this.innerPanel.setMovimentoben(this.movimentoben);
		if (movimentoben != null) super.buttIncluirClicked();
		// frmParent stays null when the list frame is not found.
		try {
			this.frmParent = (FrmMovimentoBensPU)super.getFrameFromDesktop("FrmMovimentoBensPU");
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Account passed to the parent frame on each table reload.
	 */
	private ContaContabilPlanoUnico contacontabil = null;
	private MovimentoBensPlanoUnico movimentoben = null;
	private PnlCadMovimentoBensPU innerPanel = null;
	private FrmMovimentoBensPU frmParent = null;

}
