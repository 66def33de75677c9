/*
 * Edit form for one asset movement record of an accounting account, opened from the
 * FrmMovimentoBens list frame. Button commands arrive in actionPerformed, which validates through
 * the inner PnlCadMovimentoBens panel and then calls insert, alter, delete, cancel or newRecord.
 * Insert and alter both go through save, which builds the record from the panel, submits it with
 * executeAction under the parameter "movimentoBens", and writes the returned record back into the
 * panel. After each insert, alter or delete the parent list frame reloads table 1 for the same
 * account and an information message is shown by its code.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentobenRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadMovimentoBens extends FrmGeneric implements FormObjectSave {

	/**
	 * Saves first, so the parent table is reloaded only after the action returned without
	 * throwing; a failure skips the reload and the success message 20380.
	 */
	public void alter(ActionEvent ev) throws SfingeScreenException  {
		this.save(ev);
		this.frmParent.reloadTableData(1, this.contacontabil);
		super.buttAlterarClicked();
		MensagemErro msg = super.getMensagem(20380);
		super.setInformationMessage(msg.getMensagem(),"");
    }

    /**
     * Restores the panel from its last saved record; with no record loaded the button bar goes to
     * the removal state, otherwise to the include state.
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
     * When no record is loaded nothing is sent, yet the fields are still cleared, the parent table
     * reloaded and message 20390 shown.
     */
    public void delete(ActionEvent ev) throws SfingeScreenException {
    	MovimentoBens movimentoben = this.innerPanel.getMovimentoben();
		if (movimentoben != null) {
			super.addParameter("movimentoBens", movimentoben);
			MovimentobenRetornoOk ok = (MovimentobenRetornoOk)super.executeAction(ev);
		}
		this.innerPanel.clearFields();
		this.frmParent.reloadTableData(1, this.contacontabil);
		super.buttRemoverClicked();		
		MensagemErro msg = super.getMensagem(20390);
		super.setInformationMessage(msg.getMensagem(),"");
    }

    /**
     * Same sequence as alter, but leaves the buttons in the include state and shows message 20370.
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
     * Shared by insert and alter; the returned record replaces both the panel's record and this
     * form's copy, so a later delete or alter works on the saved version.
     */
    public void save(ActionEvent ev) throws SfingeScreenException  {
    	MovimentoBens movimentoben = (MovimentoBens)this.innerPanel.loadFormToObject();
		if (movimentoben != null){
			super.addParameter("movimentoBens", movimentoben);
			MovimentobenRetornoOk r = (MovimentobenRetornoOk)super.executeAction(ev);
			this.innerPanel.completeSaveProcess(r.getMovimentoben(), r.getMessageCode());
			this.movimentoben = r.getMovimentoben();				
			super.buttIncluirClicked();
		}
    }

    /**
     * Supplies the inner panel for this form; the constructor later reads it back from pnlInner
     * and casts it to PnlCadMovimentoBens.
     */
    protected  PnlInner loadPnlInner() {
		return new PnlCadMovimentoBens(this);
	}
   
	public void loadAdditionalButtons() {
	}

	/**
	 * Makes the form read-only when an existing record belongs to a competence other than the one
	 * released, e.g. record competence 3 against released 4 disables all five buttons and the
	 * panel's inputs.
	 */
	public void postInitialize() {
		if (((PnlCadMovimentoBens)super.getPnlInner()).alteracao &&
		((PnlCadMovimentoBens)super.getPnlInner()).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				super.setNovaEnable(false);
				((PnlCadMovimentoBens)super.getPnlInner()).enableComponents(false);
		} 
	}

	/**
	 * Command names match the five given by PnlCadMovimentoBens.getPnlInnerInit; validateField
	 * either returns true or throws, so an invalid form never reaches insert or alter.
	 */
	public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
        try {
        	if (actionCmd.equals("MOVIMENTO_BENS_INCLUIR")) { 
        		if(this.innerPanel.validateField()) this.insert(ev);		
		    } else if (actionCmd.equals("MOVIMENTO_BENS_ALTERAR")) {			
		    	if (this.innerPanel.validateField()) this.alter(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_EXCLUIR")) {			
		    	this.delete(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_CANCELAR")) {			
		    	this.cancel(ev);
			} else if (actionCmd.equals("MOVIMENTO_BENS_NOVO")) {
				this.newRecord(ev);
	        }
		} catch (SfingeValidateException e) {
			// A validation code both opens an error dialog and moves focus to the field it names.
			super.showErrorDialog(e.getErrorCode());
			this.innerPanel.sendCursorToInvalidField(e.getErrorCode());
		} catch (SfingeScreenException e) {
			// Screen errors only move focus, using the code carried by the wrapped exception.
			this.innerPanel.sendCursorToInvalidField(e.getSfingeException().getErrorCode());
		}
	}
	
	/**
	 * A null record opens the form for a new entry; a non-null one is loaded into the panel and
	 * the buttons start in the include state.
	 */
	public FrmCadMovimentoBens(ContaContabil contacontabil, MovimentoBens movimentoben){
		super("CAD_MOVIMENTO_BENS", "FrmCadMovimentoBens");
		this.movimentoben = movimentoben;
		this.contacontabil = contacontabil;
		// Assigned here because the field initializer below runs only after the superclass
		// constructor returns.
		this.innerPanel = (PnlCadMovimentoBens)pnlInner;
		this.innerPanel.setContacontabil(this.contacontabil);
		this.innerPanel.setMovimentoben(this.movimentoben);
		if (movimentoben != null) super.buttIncluirClicked();
		// If the list frame is not open, frmParent stays null.
		try {
			this.frmParent = (FrmMovimentoBens)super.getFrameFromDesktop("FrmMovimentoBens");
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Account the record belongs to; passed to the parent on every table reload.
	 */
	private ContaContabil contacontabil = null;
	private MovimentoBens movimentoben = null;
	private PnlCadMovimentoBens innerPanel = null;
	private FrmMovimentoBens frmParent = null;

}
