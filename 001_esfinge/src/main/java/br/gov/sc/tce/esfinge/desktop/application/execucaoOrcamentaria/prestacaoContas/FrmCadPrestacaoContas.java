/*
 * Drives the form that adds, edits and deletes a prestação de contas record linked to one
 * PagamentoEmpenho, turning the panel's button commands into backend actions. The frame keeps the
 * last saved record in prestacaoContas and an edit-mode flag in isAlteracao. Each command updates
 * both, so a later cancel or delete acts on the last persisted record rather than on what is typed
 * in the panel. After a successful insert, update or delete, the change is pushed to the
 * FrmPrestacaoContasPri list if that frame is found on the desktop.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Tela de CRUD de Prestações de Contas de Recursos Antecipados
 * @see PnlCadPrestacaoContas
 * 
 */

public class FrmCadPrestacaoContas extends FrmGeneric {

	/**
	 * Payment passed in the "pagamentoEmpenho" parameter; it is shown read-only in the panel by
	 * postInitialize.
	 */
	private PagamentoEmpenho pagamentoEmpenho = null;
	/**
	 * Last record loaded or saved, not the panel's current contents; cancel restores it and delete
	 * sends it.
	 */
	private PrestacaoContasRecursoAntecipado prestacaoContas = null;

	//Indica se é uma alteração ou inclusão de um registro
	private boolean isAlteracao;
	
	public FrmCadPrestacaoContas(Hashtable parametros) {
		super(parametros, "CAD_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", "FrmCadPrestacaoContas");
		
		//Recupera o pagamento de empenho recebido como parâmetro
		pagamentoEmpenho = (PagamentoEmpenho) parameters.get("pagamentoEmpenho");
		
		// isAlteracao is assigned in loadPnlInner, not in this constructor, so this branch only
		// sees true if loadPnlInner ran before this line.
		if (isAlteracao)
			prestacaoContas = (PrestacaoContasRecursoAntecipado) parameters.get("prestacaoContas");
	}

	@Override
	public void postInitialize() {
		((PnlCadPrestacaoContas)pnlInner).formataPagamentoEmpenho(pagamentoEmpenho);
		
		if (isAlteracao)
			((PnlCadPrestacaoContas)pnlInner).formataPrestacaoContas(prestacaoContas);
		
		((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
	}

	@Override
	public void loadAdditionalButtons() {

	}

	@Override
	protected PnlInner loadPnlInner() {
		// A non-null "prestacaoContas" parameter means an existing record was opened. The panel is
		// built in edit mode in that case and in insert mode otherwise.
		if (parameters.get("prestacaoContas") == null) {
			this.isAlteracao = false;
		} else {
			this.isAlteracao = true;
		}

		return new PnlCadPrestacaoContas(this, isAlteracao);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();		
		if (actionCmd.equals("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {

				// The panel builds the record from its fields; executeAction reads it from the
				// parameters and returns the saved copy with its id.
				super.addParameter("prestacaoContas", ((PnlCadPrestacaoContas)pnlInner).getPrestacaoContas());
				
				//Invoca a action "Incluir", passando como parâmetro o VO
				prestacaoContas = ((RetornoOKPrestacaoContasRecursoAntecipado) super.executeAction(e)).getPrestacaoContasRecursoAntecipado();
				// Switching to edit mode here makes a later cancel restore this saved record
				// instead of clearing the form.
				this.isAlteracao = true;
				super.buttIncluirClicked();
				((PnlCadPrestacaoContas)pnlInner).setIdPrestacaoContas(prestacaoContas.getId());
				((PnlCadPrestacaoContas)pnlInner).dataPrestacaoContas = ((PnlCadPrestacaoContas)pnlInner).getPrestacaoContas().getDataPrestacaoContas();
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();				
				
				// The list frame may not be open; in that case the save still stands and only the
				// stack trace is printed.
				try {
					FrmPrestacaoContasPri frmPrestacaoContasPri = (FrmPrestacaoContasPri) super.getFrameFromDesktop("FrmPrestacaoContasPri");
					frmPrestacaoContasPri.insereObjTablePrestacaoContas(prestacaoContas);					
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
							
			} catch (SfingeValidateException e1)  {
				//Exibe a mensagem de erro
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
			}
		} else if (actionCmd.equals("ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {

				//Só adiciona parâmetro e invoca a Action se a data
				//tiver sido alterada. Caso contrário não há necessidade
				
				if (!((PnlCadPrestacaoContas)pnlInner).dataPrestacaoContas.equals(((PnlCadPrestacaoContas)pnlInner).getPrestacaoContas().getDataPrestacaoContas())) {
					
					super.addParameter("prestacaoContas", ((PnlCadPrestacaoContas)pnlInner).getPrestacaoContas());
					
					//Invoca a action "Alterar", passando como parâmetro o VO
					prestacaoContas = ((RetornoOKPrestacaoContasRecursoAntecipado) super.executeAction(e)).getPrestacaoContasRecursoAntecipado();
					super.buttAlterarClicked();				
					((PnlCadPrestacaoContas)pnlInner).dataPrestacaoContas = ((PnlCadPrestacaoContas)pnlInner).getPrestacaoContas().getDataPrestacaoContas();
					((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();

					try {					
						FrmPrestacaoContasPri frmPrestacaoContasPri = (FrmPrestacaoContasPri) super.getFrameFromDesktop("FrmPrestacaoContasPri");
						frmPrestacaoContasPri.updateObjTablePrestacaoContas(prestacaoContas);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}

				}
				
							
			} catch (SfingeValidateException e1)  {
				//Exibe a mensagem de erro
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
			}			
		} else if (actionCmd.equals("EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {

				// Sends the stored record rather than the panel's fields, so the record deleted is
				// the one last saved or loaded.
				super.addParameter("prestacaoContas", prestacaoContas);
				
				//Invoca a action "Excluir", passando como parâmetro o VO
				super.executeAction(e);								
				// After deletion the form returns to insert mode with no current record, as after
				// NOVO.
				this.isAlteracao = false;
				prestacaoContas = null;
				super.buttRemoverClicked();
				((PnlCadPrestacaoContas)pnlInner).clearFields();
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
				
				try {					
					FrmPrestacaoContasPri frmPrestacaoContasPri = (FrmPrestacaoContasPri) super.getFrameFromDesktop("FrmPrestacaoContasPri");
					// No record is passed, because the list removes its selected row or reloads
					// when nothing is selected.
					frmPrestacaoContasPri.removeObjTablePrestacaoContas();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}				
				
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
			}						
		} else if (actionCmd.equals("CANCELAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			super.buttCancelarClicked();
			// In edit mode the fields are restored from the last saved record, discarding unsaved
			// edits; in insert mode they are emptied.
			if (this.isAlteracao) {
				((PnlCadPrestacaoContas)pnlInner).formataPrestacaoContas(prestacaoContas);
			} else {
				((PnlCadPrestacaoContas)pnlInner).clearFields();
			}
			((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();
		} else if (actionCmd.equals("NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			// Clears the current record so that the next INCLUIR creates a new one instead of
			// acting on the previous record.
			this.isAlteracao = false;
			prestacaoContas = null;
			super.buttNovaClicked();
			((PnlCadPrestacaoContas)pnlInner).clearFields();
			((PnlCadPrestacaoContas)pnlInner).posicionaFocusInicial();				
		}
	}

}
