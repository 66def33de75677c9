/*
 * Edits one ReceitaArrecadada record in a form window. actionPerformed routes each button command
 * to insert, alter, delete, cancel or newRecord. Those methods move data between the
 * PnlCadReceitaArrecadada panel and a server action through addParameter and executeAction. They
 * then reload table 0 of the FrmReceitaArrecadada list window found on the desktop and show a
 * coded message. The record passed to the constructor drives the initial button state, and
 * postInitialize locks the form when that record's competencia is not the released one.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.ReceitaarrecadadaRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * The Class FrmCadReceitaArrecadada.
 */
public class FrmCadReceitaArrecadada extends FrmGeneric implements FormObjectSave {
        
	/**
	 * New record.
	 * 
	 * @param ev
	 *            the ev
	 */
	public void newRecord(ActionEvent ev) {

		innerPanel.clearFields();

		// Drops the panel's saved previous record before a new one is typed.
		innerPanel.setOldReceitaarrecadada(null);
		
		super.buttNovaClicked();
	}

	/**
	 * Save.
	 * 
	 * @param ev
	 *            the ev
	 * 
	 * @throws SfingeScreenException
	 *             the sfinge screen exception
	 */
	public void save(ActionEvent ev) throws SfingeScreenException {

		ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada) innerPanel.loadFormToObject();

		// When the panel returns null, nothing is sent to the action; alter and insert still
		// reload the list and show their message afterwards.
		if (receitaarrecadada != null) {

			super.addParameter("receitaArrecadada", receitaarrecadada);

			// The reply carries the record as stored and a message code. Both are handed to the
			// panel, and the stored record is kept in this form.
			ReceitaarrecadadaRetornoOk r = (ReceitaarrecadadaRetornoOk) super.executeAction(ev);

			innerPanel.completeSaveProcess(r.getReceitaarrecadada(), r.getMessageCode());

			this.receitaarrecadada = r.getReceitaarrecadada();

			super.buttIncluirClicked();
		}
	}

	/**
	 * Cancel.
	 * 
	 * @param ev
	 *            the ev
	 */
	public void cancel(ActionEvent ev) {

		innerPanel.loadOldToForm();

		if (innerPanel.getReceitaarrecadada() == null) {

			super.buttRemoverClicked();

		} else {
			super.buttIncluirClicked();
		}
	}

	/**
	 * Delete.
	 * 
	 * @param ev
	 *            the ev
	 * 
	 * @throws SfingeScreenException
	 *             the sfinge screen exception
	 */
	public void delete(ActionEvent ev) throws SfingeScreenException {

		// Deletes the record the panel currently holds. The clearing, list reload and message that
		// follow run even when the panel holds none.
		ReceitaArrecadada receitaarrecadada = innerPanel.getReceitaarrecadada();

		if (receitaarrecadada != null) {

			super.addParameter("receitaArrecadada", receitaarrecadada);

			ReceitaarrecadadaRetornoOk ok = (ReceitaarrecadadaRetornoOk) super.executeAction(ev);
		}

		innerPanel.clearFields();
		
		frmParent.reloadTableData(0);

		super.buttRemoverClicked();

		// Message 20460 follows a delete; insert and alter use 20440 and 20450 in the same way.
		MensagemErro msg = super.getMensagem(20460L);
		super.setInformationMessage(msg.getMensagem(), "");
	}
	
	public void alter(ActionEvent ev) throws SfingeScreenException {
		
		save(ev);
		
		// The reload comes after save, so the list shows the saved state.
		frmParent.reloadTableData(0);
		
		super.buttAlterarClicked();

		MensagemErro msg = super.getMensagem(20450L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	public void insert(ActionEvent ev) throws SfingeScreenException {
		
		save(ev);
		
		frmParent.reloadTableData(0);
		
		super.buttIncluirClicked();
		
		MensagemErro msg = super.getMensagem(20440L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Action performed.
	 * 
	 * @param ev
	 *            the ev
	 */
	public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
		try {

			// Insert and alter run only when validateField passes; delete, cancel and new skip
			// validation.
			if (actionCmd.equals("RECEITA_ARRECADADA_INCLUIR")) {

				if (innerPanel.validateField()) {
					insert(ev);
				}

			} else if (actionCmd.equals("RECEITA_ARRECADADA_ALTERAR")) {

				if (innerPanel.validateField()) {
					alter(ev);
				}

			} else if (actionCmd.equals("RECEITA_ARRECADADA_EXCLUIR")) {

				delete(ev);

			} else if (actionCmd.equals("RECEITA_ARRECADADA_CANCELAR")) {

				cancel(ev);

			} else if (actionCmd.equals("RECEITA_ARRECADADA_NOVO")) {

				newRecord(ev);
			}

		} catch (SfingeValidateException e) {
			
			// A validation error shows its coded dialog and moves the cursor to the field it
			// names, while a screen error only moves the cursor.
			super.showErrorDialog(e.getErrorCode());
			
			innerPanel.sendCursorToInvalidField(e.getErrorCode());
		
		} catch (SfingeScreenException e) {
			
			innerPanel.sendCursorToInvalidField(e.getSfingeException().getErrorCode());
		}
	}

	/**
	 * Creates the inner panel.
	 * 
	 * @return the inner panel
	 */
	protected PnlInner loadPnlInner() {
		return new PnlCadReceitaArrecadada(this);
	}

	public FrmCadReceitaArrecadada(ReceitaArrecadada receitaarrecadada) {
		super("CAD_RECEITA_ARRECADADA", "FrmCadReceitaArrecadada");

		this.receitaarrecadada = receitaarrecadada;
		// This is assigned in the body because field initializers run only after the super
		// constructor, which provides pnlInner. The panel then receives the record passed in,
		// which is null for a new one.
		innerPanel = (PnlCadReceitaArrecadada) pnlInner;
		innerPanel.setReceitaarrecadada(this.receitaarrecadada);
		
		// An existing record starts in the button state used after an include.
		if (receitaarrecadada != null)
			super.buttIncluirClicked();

        try { 
            // If the list window is not on the desktop, the exception is printed and frmParent
            // stays null.
            frmParent = (FrmReceitaArrecadada) super.getFrameFromDesktop("FrmReceitaArrecadada");
        } catch (FrameNotFoundException e) { 
            e.printStackTrace(); 
        }

	}

	/** The receita arrecadada being edited. */
	private ReceitaArrecadada receitaarrecadada = null;

	private PnlCadReceitaArrecadada innerPanel = null;
	
	private FrmReceitaArrecadada frmParent = null;

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	public void postInitialize() {
		// Records from another competencia are read-only
		if (receitaarrecadada != null && ((PnlCadReceitaArrecadada) pnlInner).getReceitaarrecadada().getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
			super.setNovaEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setIncluirEnable(false);
			super.setCancelarEnable(false);
			
			((PnlCadReceitaArrecadada) pnlInner).desabilitaCampos();
		}
	}
}
