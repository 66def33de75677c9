/*
 * Drives the entry form for one accounting movement that belongs to an accounting account, turning
 * button commands into insert, alter, delete, cancel and new-record actions. actionPerformed
 * routes each command. Insert and alter first check the panel fields, then call save, which sends
 * the panel's object to the framework action and keeps the record that comes back. They then
 * refresh table 1 of the parent list form and show a message looked up by its code. All handlers
 * share the inner panel, this form's copy of the record and the parent form, which the constructor
 * sets before any command arrives.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentocontabilRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadMovimentoContabil extends FrmGeneric implements FormObjectSave{

	/**
	 * Account the movement belongs to; it is passed to the parent form on every table reload.
	 */
	private ContaContabil contacontabil = null;
	/**
	 * Record being edited; null when the form opens for a new entry, and replaced by the returned
	 * record after each save.
	 */
	private MovimentoContabil movimentocontabil = null;

	private PnlCadMovimentoContabil innerPanel = null;
	/**
	 * Stays null when no "FrmMovimentoContabil" frame is found on the desktop.
	 */
	private FrmMovimentoContabil frmParent = null;

	public void alter(ActionEvent ev) throws SfingeScreenException{
		this.save(ev);
		// Refreshes table 1 of the parent form from the account, so the list shows the altered
		// movement.
		frmParent.reloadTableData(1, this.contacontabil);
		super.buttAlterarClicked();

		MensagemErro msg = super.getMensagem(20200L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	public void cancel(ActionEvent ev){
		// Restores the values held before editing. If the panel still holds a record, the form
		// goes back to edit state; if not, its buttons are left as after a removal.
		innerPanel.loadOldToForm();
		if (innerPanel.getMovimentocontabil() == null) {
			super.buttRemoverClicked();
		} else {
			super.buttIncluirClicked();
		}
	}

	public void delete(ActionEvent ev) throws SfingeScreenException{
		MovimentoContabil movimentocontabil = innerPanel.getMovimentocontabil();
		// With no stored record nothing is sent to the action, but the fields are still cleared
		// and the list reloaded.
		if (movimentocontabil != null) {
			super.addParameter("movimentoContabil", movimentocontabil);
			MovimentocontabilRetornoOk ok = (MovimentocontabilRetornoOk)
					super.executeAction(ev);
		}
		innerPanel.clearFields();
		this.frmParent.reloadTableData(1, this.contacontabil);
		super.buttRemoverClicked();

		MensagemErro msg = super.getMensagem(20210L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	public void insert(ActionEvent ev) throws SfingeScreenException{
		this.save(ev);
		frmParent.reloadTableData(1, this.contacontabil);
		super.buttIncluirClicked();

		MensagemErro msg = super.getMensagem(20190L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	public void newRecord(ActionEvent ev){
	    innerPanel.clearFields();
	    innerPanel.limpaObjetos();
	    super.buttNovaClicked();
	}

	public void save(ActionEvent ev)  throws SfingeScreenException{

		MovimentoContabil movimentocontabil =
			(MovimentoContabil)this.innerPanel.loadFormToObject();
		// A null from the panel skips the action, the stored record and the button change.
		if (movimentocontabil != null) {
			super.addParameter("movimentoContabil", movimentocontabil);
			// The action receives the movement under the parameter name "movimentoContabil", and
			// its result must be a MovimentocontabilRetornoOk or the cast fails.
			MovimentocontabilRetornoOk r = (MovimentocontabilRetornoOk)
				super.executeAction(ev);

			this.innerPanel.completeSaveProcess(
					r.getMovimentocontabil(),
					r.getMessageCode());
			// Keeps the record returned by the action rather than the one read from the form.
			this.movimentocontabil = r.getMovimentocontabil();

			super.buttIncluirClicked();
		}
	}

	public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
	    try {
			if (actionCmd.equals("MOVIMENTO_CONTABIL_INCLUIR")) {
				// Insert and alter run only when the panel's field check passes; delete, cancel
				// and new skip that check.
				if (innerPanel.validateField() == true) this.insert(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_ALTERAR")) {
				if (innerPanel.validateField() == true) this.alter(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_EXCLUIR")) {
				this.delete(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_CANCELAR")) {
				this.cancel(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_NOVO")) {
				this.newRecord(ev);
			}

	    } catch (SfingeValidateException e) {
	        // A validation failure shows the error for its code and moves the cursor to the field
	        // the same code points to. Any other SfingeScreenException ends the action with no
	        // message.
	        super.showErrorDialog(e.getErrorCode());
	        innerPanel.sendCursorToInvalidField(e.getErrorCode());
	    } catch (SfingeScreenException e) {
	    }

	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadMovimentoContabil(this);
	}

	/**
	 * Build a new FrmCadMovimentoContabil for contacontabil
	 * with the store movimentocontabil
	 * @param contacontabil
	 * 			conta contabil which will support the movimentocontabil
	 * @param movimentocontabil
	 * 			movimentocontabil to be updated
	 */
	public FrmCadMovimentoContabil(ContaContabil contacontabil,
			MovimentoContabil movimentocontabil) {
		// pnlInner is read only after this call returns, and the cast below needs it to be the
		// PnlCadMovimentoContabil that loadPnlInner creates.
		super("CAD_MOVIMENTO_CONTABIL", "FrmCadMovimentoContabil");

		this.movimentocontabil = movimentocontabil;
		this.contacontabil = contacontabil;

		// Recovers the inner panel and pass the important data
		innerPanel = (PnlCadMovimentoContabil)this.pnlInner;
		innerPanel.setContacontabil(this.contacontabil);
		innerPanel.setMovimentocontabil(this.movimentocontabil);

		// In case of update set to edit state
		if (movimentocontabil != null) {
			// An existing record opens in edit state.
			super.buttIncluirClicked();
		}

		// A missing parent frame only prints the stack trace, leaving frmParent null.
		try {
			// Recovers the parent form from the desktop
			frmParent = (FrmMovimentoContabil)super.getFrameFromDesktop("FrmMovimentoContabil");
		} catch (FrameNotFoundException e) {
			// Without a parent form only the exception is traced.
			e.printStackTrace();
		}
	}

	public void loadAdditionalButtons() {
		// !!! This method is disabled.
		// No other button needed.
	}

	@Override
	public void postInitialize() {
		if (movimentocontabil != null) {
			// If an existing record's competence differs from the released competence number, the
			// form becomes read-only: every button and all panel components are disabled.
			if (((PnlCadMovimentoContabil)pnlInner).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
				this.setNovaEnable(false);
				this.setIncluirEnable(false);
				this.setAlterarEnable(false);
				this.setRemoverEnable(false);
		        this.setCancelarEnable(false);
		        ((PnlCadMovimentoContabil)pnlInner).enableComponents(false);
			}
		}
    }
}
