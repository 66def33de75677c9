/*
 * Runs the register screen for a Desembolso linked to a payment, around a PnlCadDesembolso panel.
 * loadPnlInner builds the panel from the incoming parameters: a PagamentoEmpenho, an existing
 * Desembolso, or neither. postInitialize then reads that panel, so pnlInner must already hold it.
 * actionPerformed handles each button command. Include and alter validate the panel, place its
 * Desembolso under the "desembolso" parameter and run the framework action. The saved Desembolso
 * is then written back into the panel and copied into the desembolso table of an open
 * FrmCadPagamentos frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolso;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.FrmCadPagamentos;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadDesembolso extends FrmGeneric {

	/**
	 * Payment taken from the "pagamentoEmpenho" parameter, and later re-read from the panel on
	 * NOVO_DESEMBOLSO.
	 */
	private PagamentoEmpenho pagamentoEmpenho;
	/**
	 * Last saved Desembolso, as returned by the framework action, or the one passed in to be
	 * edited.
	 */
	private Desembolso desembolso;
	
	public FrmCadDesembolso(){
		super("CAD_DESEMBOLSO");
	}
	
	/**
	 * The map is read in loadPnlInner under the keys "pagamentoEmpenho" and "desembolso".
	 */
	public FrmCadDesembolso(Hashtable parameters) {
		super(parameters, "CAD_DESEMBOLSO");
	}

	@Override
	public void loadAdditionalButtons() {

	}

	@Override
	protected PnlInner loadPnlInner() {
		
		// The casts throw ClassCastException if either key holds another type.
		this.pagamentoEmpenho = (PagamentoEmpenho)this.parameters.get("pagamentoEmpenho");
		this.desembolso = (Desembolso)this.parameters.get("desembolso");
		
		// A payment wins over a Desembolso. If both are present, the Desembolso is ignored and the
		// panel opens for a new record on that payment.
		if(this.pagamentoEmpenho != null){
			return new PnlCadDesembolso(this, this.pagamentoEmpenho);
		} else if (this.desembolso != null){
			return new PnlCadDesembolso(this, this.desembolso);
		}
		else {
			return new PnlCadDesembolso(this);
		}
	}
	
	
	@Override
	public void postInitialize(){
		
		// In edit mode the account list button is locked and only Alterar is on; otherwise only
		// Incluir is on.
		if(((PnlCadDesembolso)pnlInner).isAlteracao()){
			((PnlCadDesembolso)pnlInner).getBtnListContaContabil().setEnabled(false);
			this.setAlterarEnable(true);
			this.setIncluirEnable(false);
		} else {
			this.setAlterarEnable(false);
			this.setIncluirEnable(true);
		}
	}
	

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		if(actionCmd.equals("INCLUIR_DESEMBOLSO")){
			try {
				// A false result stops the command with no message. Failures arrive as
				// SfingeValidateException and are handled below.
				if(((PnlCadDesembolso)this.pnlInner).validateField()){
					
					// The panel's Desembolso is stored as a parameter before executeAction(e) runs
					// the action for this command.
					super.addParameter("desembolso", ((PnlCadDesembolso)this.pnlInner).getDesembolso());
					
					// The result must be a RetornoOKDesembolso. Its Desembolso replaces the field
					// and goes back to the panel, so a later alter works on the saved version.
					this.desembolso = ((RetornoOKDesembolso)super.executeAction( e )).getDesembolso();
					
					super.buttIncluirClicked();
					
					((PnlCadDesembolso)this.pnlInner).setDesembolso(this.desembolso);
					((PnlCadDesembolso)this.pnlInner).setAlteracao(true);
					
					try {
						// If FrmCadPagamentos is not open, the exception is only printed and the
						// save still counts as done.
						FrmCadPagamentos frmCadPagamentos = (FrmCadPagamentos)super.getFrameFromDesktop("FrmCadPagamentos");
						frmCadPagamentos.insertObjTableDesembolso(this.desembolso);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					
					
					MensagemErro msg = super.getMensagem(51259);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				}
			} catch (SfingeValidateException e1) {
				// Shows the error for the code, then moves focus to the field the panel ties to
				// that code.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusInicial();
			}
        	
		} else if(actionCmd.equals("ALTERAR_DESEMBOLSO")){
			try {
				if(((PnlCadDesembolso)this.pnlInner).validateField()){
					
					super.addParameter("desembolso", ((PnlCadDesembolso)this.pnlInner).getDesembolso());
					
					// Alter follows the same steps as include, but the paying frame updates its
					// table row instead of inserting one.
					this.desembolso = ((RetornoOKDesembolso)super.executeAction( e )).getDesembolso();
					
					super.buttAlterarClicked();
					
					((PnlCadDesembolso)this.pnlInner).setDesembolso(this.desembolso);
					((PnlCadDesembolso)this.pnlInner).setAlteracao(true);
					
					try {
						FrmCadPagamentos frmCadPagamentos = (FrmCadPagamentos)super.getFrameFromDesktop("FrmCadPagamentos");
						frmCadPagamentos.updateObjTableDesembolso(this.desembolso);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
						
					MensagemErro msg = super.getMensagem(51260);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusInicial();
			}
			
			
			
		} else if(actionCmd.equals("EXCLUIR_DESEMBOLSO")){
			
			try {
				
				// Exclusion skips validateField and sends the panel's current Desembolso straight
				// to the action.
				super.addParameter("desembolso", ((PnlCadDesembolso)this.pnlInner).getDesembolso());
				super.executeAction( e );
				super.buttRemoverClicked();
				
				((PnlCadDesembolso)this.pnlInner).setAlteracao(false);
				((PnlCadDesembolso)this.pnlInner).clearFields();
				
				try {
					FrmCadPagamentos frmCadPagamentos = (FrmCadPagamentos)super.getFrameFromDesktop("FrmCadPagamentos");
					// No Desembolso is passed to the paying frame here, only a remove call.
					frmCadPagamentos.removeObjTableDesembolso();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(51260);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((PnlCadDesembolso)this.pnlInner).pocisionaFocusInicial();
			}
				
		} else if(actionCmd.equals("NOVO_DESEMBOLSO")){
			// The payment is read before clearFields and set again after it, so the next new
			// record stays linked to the same payment.
			this.pagamentoEmpenho = ((PnlCadDesembolso)this.pnlInner).getPagamentoEmpenho(); 
			((PnlCadDesembolso)this.pnlInner).clearFields();
			((PnlCadDesembolso)this.pnlInner).setAlteracao(false);
			((PnlCadDesembolso)this.pnlInner).setDesembolso(null);
			((PnlCadDesembolso)this.pnlInner).setPagamentoEmpenho(pagamentoEmpenho);
			((PnlCadDesembolso)this.pnlInner).getBtnListContaContabil().setEnabled(true);
			super.buttNovaClicked();
			
		} else if(actionCmd.equals("CANCELAR_DESEMBOLSO")){
			((PnlCadDesembolso)this.pnlInner).carregarDados();
			// The panel reloads its data before the framework resets the buttons for cancel.
			super.buttCancelarClicked();
		}
		
	}

	
	
}
