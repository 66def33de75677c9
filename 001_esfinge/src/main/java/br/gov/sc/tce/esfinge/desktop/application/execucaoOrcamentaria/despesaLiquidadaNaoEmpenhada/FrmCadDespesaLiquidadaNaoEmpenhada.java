/*
 * Drives the create and edit form for liquidated but not committed expenses. It routes button
 * commands to the backend through executeAction and keeps the last saved record and an edit-mode
 * flag. After each successful save or delete it mirrors the change into the list frame, if that
 * frame is open on the desktop. The edit flag decides whether the panel is built for editing and
 * whether cancel restores the saved record or clears the fields. Records go to the backend as the
 * parameter despesaLiquidadaNaoEmpenhada and come back inside a
 * RetornoOKDespesaLiquidadaNaoEmpenhada.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Tela de cadastro
 */
public class FrmCadDespesaLiquidadaNaoEmpenhada extends FrmGeneric {

	/**
	 * Last record loaded or saved; it, not the panel contents, is what delete sends and what
	 * cancel restores in edit mode.
	 */
	private DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = null;
	private boolean isAlteracao;

	/**
	 * isAlteracao has no initializer and is set only by loadPnlInner and the action handler, so
	 * here it is true only if loadPnlInner already ran inside the superclass constructor. The
	 * record field is reset to null by its initializer after super returns, which is why it is
	 * read from the parameters again here.
	 */
	public FrmCadDespesaLiquidadaNaoEmpenhada(Hashtable param){
		super(param,"CAD_DESPESA_LIQUIDADA_NAO_EMPENHADA","FrmCadDespesaLiquidadaNaoEmpenhada"); //$NON-NLS-1$ //$NON-NLS-2$

		if (isAlteracao){
			despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada)parameters.get("despesaLiquidadaNaoEmpenhada"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Publishes the panel's competence date as a parameter, fills the panel from the stored record
	 * when editing, then sets the initial focus.
	 */
	public void postInitialize() {
		super.addParameter("dataCompetencia", ((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).getDataCompetencia()); //$NON-NLS-1$
		if (isAlteracao){
			((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).formataDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada);
		}
		((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
	}
	
	public void loadAdditionalButtons() {
	}
	
	/**
	 * Edit mode follows from the incoming parameters: a non-null record gives true, an absent one
	 * gives false, and the same flag is handed to the new panel.
	 */
	protected PnlInner loadPnlInner() {
		if (parameters.get("despesaLiquidadaNaoEmpenhada") == null){ //$NON-NLS-1$
			isAlteracao = false;
		} else {
			isAlteracao = true;
		}		 
		return new PnlCadDespesaLiquidadaNaoEmpenhada(this, isAlteracao);
	}
	
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		if (actionCmd.equals("INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA"))  //$NON-NLS-1$
		{
			// The panel's current contents go to the backend, and the returned record replaces the
			// local one. Later edits and deletes therefore act on the saved copy with its id, and
			// the form switches to edit mode.
			try
			{
				super.addParameter("despesaLiquidadaNaoEmpenhada", ((PnlCadDespesaLiquidadaNaoEmpenhada)this.pnlInner).getDespesaLiquidadaNaoEmpenhada());
				this.despesaLiquidadaNaoEmpenhada = ((RetornoOKDespesaLiquidadaNaoEmpenhada)super.executeAction(e)).getDespesaLiquidadaNaoEmpenhada(); 
				
				isAlteracao = true;
				super.buttIncluirClicked();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).setIdDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada.getId());				
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).protegeCampos();
				
				// Updating the list frame is best effort: if that frame is not open, the exception
				// is printed and the save still stands.
				try {
					FrmDespesaLiquidadaNaoEmpenhadaPri frmDespesaLiquidadaNaoEmpenhadaPri = (FrmDespesaLiquidadaNaoEmpenhadaPri)super.getFrameFromDesktop("FrmDespesaLiquidadaNaoEmpenhadaPri"); //$NON-NLS-1$
					frmDespesaLiquidadaNaoEmpenhadaPri.insertObjTableDespesaLiquidadaNaoEmpenhada(this.despesaLiquidadaNaoEmpenhada);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
			} catch (SfingeValidateException e1) {
				// A validation error shows a dialog for its error code and moves focus to the
				// field that code points to.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusPosErro(e1.getErrorCode());								
			} catch (SfingeScreenException e2) {
				// Screen errors only refresh the exception's stack trace and return focus to the
				// first field; nothing is shown to the user.
				e2.fillInStackTrace();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
			}						
		}
		else if (actionCmd.equals("ALTERAR_DESPESA_LIQUIDADA_NAO_EMPENHADA"))  //$NON-NLS-1$
		{
			try
			{
				// Same sequence as insert, except that the form stays in edit mode and the list
				// frame either updates its selected row or reloads.
				super.addParameter("despesaLiquidadaNaoEmpenhada", ((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).getDespesaLiquidadaNaoEmpenhada());
				this.despesaLiquidadaNaoEmpenhada = ((RetornoOKDespesaLiquidadaNaoEmpenhada)super.executeAction(e)).getDespesaLiquidadaNaoEmpenhada(); 
				
				super.buttAlterarClicked();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
				
				try {
					FrmDespesaLiquidadaNaoEmpenhadaPri frmDespesaLiquidadaNaoEmpenhadaPri = (FrmDespesaLiquidadaNaoEmpenhadaPri)super.getFrameFromDesktop("FrmDespesaLiquidadaNaoEmpenhadaPri"); //$NON-NLS-1$
					frmDespesaLiquidadaNaoEmpenhadaPri.updateObjTableDespesaLiquidadaNaoEmpenhada(this.despesaLiquidadaNaoEmpenhada);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}				

			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusPosErro(e1.getErrorCode());				
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
			}						
		}		
		else if (actionCmd.equals("EXCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA")) //$NON-NLS-1$
		{
			try {
				// Delete sends the stored record rather than the panel fields, so unsaved edits in
				// the panel do not change which record is removed.
				super.addParameter("despesaLiquidadaNaoEmpenhada", despesaLiquidadaNaoEmpenhada); //$NON-NLS-1$
				super.executeAction(e);
				// After a successful delete the form drops back to new-record mode with empty
				// fields and no stored record.
				isAlteracao = false;
				despesaLiquidadaNaoEmpenhada = null;				
				super.buttRemoverClicked();	
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).clearFields();				
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
				
				try {
					FrmDespesaLiquidadaNaoEmpenhadaPri frmDespesaLiquidadaNaoEmpenhadaPri = (FrmDespesaLiquidadaNaoEmpenhadaPri)super.getFrameFromDesktop("FrmDespesaLiquidadaNaoEmpenhadaPri"); //$NON-NLS-1$
					frmDespesaLiquidadaNaoEmpenhadaPri.removeObjTableDespesaLiquidadaNaoEmpenhada();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}				
				
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
			}			
		}		
		else if (actionCmd.equals("CANCELAR_DESPESA_LIQUIDADA_NAO_EMPENHADA")) //$NON-NLS-1$
		{
			// Cancel reverts the panel: in edit mode it refills from the last saved record,
			// otherwise it clears every field.
			super.buttCancelarClicked();
			if (isAlteracao){
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).formataDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada);
			} else {
				((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).clearFields();
			}
			((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();

		}
		else if (actionCmd.equals("NOVO_DESPESA_LIQUIDADA_NAO_EMPENHADA")) //$NON-NLS-1$
		{
			// Starts a fresh record; forgetting the stored one means a later cancel clears the
			// fields instead of restoring it.
			isAlteracao = false;
			despesaLiquidadaNaoEmpenhada = null;
			super.buttNovaClicked();
			((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).clearFields();
			((PnlCadDespesaLiquidadaNaoEmpenhada)pnlInner).posicionaFocusInicial();
		}
	}	
}
