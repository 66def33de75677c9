/*
 * Drives the entry form for one single-plan accounting movement within its account, turning button
 * commands with the _PU suffix into insert, alter, delete, cancel and new-record actions.
 * actionPerformed routes each command. Insert and alter first check the panel fields, then call
 * save, which hands the panel's object to the framework action and keeps the record that comes
 * back. They then refresh table 1 of the parent FrmMovimentoContabilPU and show a message looked
 * up by its code. The inner panel, this form's copy of the record and the parent form are set in
 * the constructor and shared by all handlers.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentoContabilPURetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadMovimentoContabilPU extends FrmGeneric implements FormObjectSave{

	/**
	 * Account of the movement; it is passed to the parent form on every table reload.
	 */
	private ContaContabilPlanoUnico contacontabil = null;
	/**
	 * Record being edited; null for a new entry, and replaced by the returned record after each
	 * save.
	 */
	private MovimentoContabilPlanoUnico movimentocontabil = null;

	private PnlCadMovimentoContabilPU innerPanel = null;
	/**
	 * Stays null when no "FrmMovimentoContabilPU" frame is found on the desktop.
	 */
	private FrmMovimentoContabilPU frmParent = null;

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
		// returns to edit state; if not, its buttons are left as after a removal.
		innerPanel.loadOldToForm();
		if (innerPanel.getMovimentocontabil() == null) {
			super.buttRemoverClicked();
		} else {
			super.buttIncluirClicked();
		}
	}

	public void delete(ActionEvent ev) throws SfingeScreenException{
		MovimentoContabilPlanoUnico movimentocontabil = innerPanel.getMovimentocontabil();
		// With no stored record nothing is sent to the action, but the fields are still cleared
		// and the list reloaded.
		if (movimentocontabil != null) {
			super.addParameter("movimentoContabil", movimentocontabil);
			MovimentoContabilPURetornoOk ok = (MovimentoContabilPURetornoOk)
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

		MovimentoContabilPlanoUnico movimentocontabil =
			(MovimentoContabilPlanoUnico)this.innerPanel.loadFormToObject();
		// A null from the panel skips the action, the stored record and the button change.
		if (movimentocontabil != null) {
			super.addParameter("movimentoContabil", movimentocontabil);
			// The action receives the movement as "movimentoContabil", and its result must be a
			// MovimentoContabilPURetornoOk or the cast fails.
			MovimentoContabilPURetornoOk r = (MovimentoContabilPURetornoOk)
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
			if (actionCmd.equals("MOVIMENTO_CONTABIL_INCLUIR_PU")) {
				// Insert and alter run only when the panel's field check passes; delete, cancel
				// and new run without it.
				if (innerPanel.validateField() == true) this.insert(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_ALTERAR_PU")) {
				if (innerPanel.validateField() == true) this.alter(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_EXCLUIR_PU")) {
				this.delete(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_CANCELAR_PU")) {
				this.cancel(ev);
			}
			else if (actionCmd.equals("MOVIMENTO_CONTABIL_NOVO_PU")) {
				this.newRecord(ev);
			}

	    } catch (SfingeValidateException e) {
	        // Validation failures show the error for their code, filled with the exception's
	        // message parameters, and then move the cursor to the field named by that code. Any
	        // other SfingeScreenException ends the action with no message.
	        super.showErrorDialog(e.getErrorCode(), e.getMessageParameters());
	        innerPanel.sendCursorToInvalidField(e.getErrorCode());
	    } catch (SfingeScreenException e) {
	    }

	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadMovimentoContabilPU(this);
	}

	/**
	 * Build a new FrmCadMovimentoContabilPU for contacontabil
	 * with the store movimentocontabil
	 * @param contacontabil
	 * 			conta contabil which will support the movimentocontabil
	 * @param movimentocontabil
	 * 			movimentocontabil to be updated
	 */
	public FrmCadMovimentoContabilPU(ContaContabilPlanoUnico contacontabil,
			MovimentoContabilPlanoUnico movimentocontabil) {
		// pnlInner is read only after this call returns, and the cast below needs it to be the
		// PnlCadMovimentoContabilPU that loadPnlInner creates.
		super("CAD_MOVIMENTO_CONTABIL_PU", "FrmCadMovimentoContabilPU");

		this.movimentocontabil = movimentocontabil;
		this.contacontabil = contacontabil;

		// Recovers the inner panel and pass the important data
		innerPanel = (PnlCadMovimentoContabilPU)this.pnlInner;
		// Account and record reach the panel in one call. The panel components are then disabled
		// at every construction, whether the record is new or existing.
		innerPanel.setMovimentocontabilContacontabil(this.contacontabil, this.movimentocontabil);
		((PnlCadMovimentoContabilPU)pnlInner).enableComponents(false);

		// In case of update set to edit state
		if (movimentocontabil != null) {
			// An existing record opens in edit state.
			super.buttIncluirClicked();
		}

		// A missing parent frame only prints the stack trace, leaving frmParent null.
		try {
			// Recovers the parent form from the desktop
			frmParent = (FrmMovimentoContabilPU)super.getFrameFromDesktop("FrmMovimentoContabilPU");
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
			// If an existing record's competence differs from the released competence number,
			// every button is disabled as well, so the form cannot be used to change anything.
			if (((PnlCadMovimentoContabilPU)pnlInner).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
				this.setNovaEnable(false);
				this.setIncluirEnable(false);
				this.setAlterarEnable(false);
				this.setRemoverEnable(false);
		        this.setCancelarEnable(false);
		        ((PnlCadMovimentoContabilPU)pnlInner).enableComponents(false);
			}
		}
    }
}
