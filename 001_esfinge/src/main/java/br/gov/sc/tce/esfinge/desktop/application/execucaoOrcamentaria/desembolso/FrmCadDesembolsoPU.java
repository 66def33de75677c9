/*
 * Works like FrmCadDesembolso but for DesembolsoPlanoUnico. The panel is reached only through
 * IPnlCadDesembolsoPU, so either of two panel classes can back the screen. loadPnlInner picks
 * PnlCadDesembolsoPU2009 or PnlCadDesembolsoPU from a competência value, and in each case passes
 * the payment, the Desembolso or nothing. Include, alter and exclude use commands ending in "_PU",
 * while NOVO_DESEMBOLSO and CANCELAR_DESEMBOLSO share the plain names. After include and after
 * exclude, postInitialize runs again, so button and field state follow the panel's alteracao flag.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolsoPU;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.FrmCadPagamentos;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FacedeManipuladorPnlContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadDesembolsoPU extends FrmGeneric {

	private PagamentoEmpenho pagamentoEmpenho;
	/**
	 * Holds the Desembolso being edited, or the one last returned by an include or alter action.
	 */
	private DesembolsoPlanoUnico desembolso;
	
	public FrmCadDesembolsoPU(){
		super("CAD_DESEMBOLSO");
	}
	
	public FrmCadDesembolsoPU(Hashtable parameters) {
		super(parameters, "CAD_DESEMBOLSO");
		
		
	}

	@Override
	public void loadAdditionalButtons() {

	}

	@Override
	protected PnlInner loadPnlInner() {
		
		this.pagamentoEmpenho = (PagamentoEmpenho)this.parameters.get("pagamentoEmpenho");
		this.desembolso = (DesembolsoPlanoUnico)this.parameters.get("desembolso");
		
		
		// An existing Desembolso supplies its own competência. Otherwise the value comes from the
		// currently released competência, including when only a payment was passed.
		int competencia = 0;
		if(this.desembolso == null){
			competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		} else {
			competencia = this.desembolso.getCompetencia();
		}
		// o painel usado depende da competência e da unidade gestora logada
		if(FacedeManipuladorPnlContasCorrentes.isAlteracao2009(competencia, getUnidadeGestoraLogado())){
			// Within either panel class, a payment wins over a Desembolso, as in FrmCadDesembolso.
			if(this.pagamentoEmpenho != null){
				PnlCadDesembolsoPU2009 pn = new PnlCadDesembolsoPU2009(this, this.pagamentoEmpenho);
				return pn;
			} else if (this.desembolso != null) {
				PnlCadDesembolsoPU2009 pn = new PnlCadDesembolsoPU2009(this, this.desembolso);
				return pn;
			} else {
				PnlCadDesembolsoPU2009 pn = new PnlCadDesembolsoPU2009(this);
				return pn;
			}
		} else {
			if(this.pagamentoEmpenho != null){
				return new PnlCadDesembolsoPU(this, this.pagamentoEmpenho);
			} else if (this.desembolso != null) {
				return new PnlCadDesembolsoPU(this, this.desembolso);
			} else {
				return new PnlCadDesembolsoPU(this);
			}
		}
	}
	
	
	@Override
	public void postInitialize(){
		
		 
		// Whatever loadPnlInner returns must implement IPnlCadDesembolsoPU, or this cast fails.
		if(((IPnlCadDesembolsoPU)pnlInner).isAlteracao()){
			((IPnlCadDesembolsoPU)pnlInner).enableComponents(false);
			this.setAlterarEnable(true);
			this.setIncluirEnable(false);
		} else {
			this.setAlterarEnable(false);
			this.setIncluirEnable(true);
		}
	}
	

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		if(actionCmd.equals("INCLUIR_DESEMBOLSO_PU")){
			try {
				if(((IPnlCadDesembolsoPU)this.pnlInner).validateField()){
					
					super.addParameter("desembolso", ((IPnlCadDesembolsoPU)this.pnlInner).getDesembolso());
					
					// The result must be a RetornoOKDesembolsoPU. The saved record replaces the
					// field and is pushed back into the panel.
					this.desembolso = ((RetornoOKDesembolsoPU)super.executeAction( e )).getDesembolso();
					
					super.buttIncluirClicked();
					
					((IPnlCadDesembolsoPU)this.pnlInner).setDesembolso(this.desembolso);
					((IPnlCadDesembolsoPU)this.pnlInner).setAlteracao(true);
					
					try {
						FrmCadPagamentos frmCadPagamentos = (FrmCadPagamentos)super.getFrameFromDesktop("FrmCadPagamentos");
						// A missing FrmCadPagamentos frame is only printed; the include still
						// finishes.
						frmCadPagamentos.insertObjTableDesembolso(this.desembolso);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					
					
					MensagemErro msg = super.getMensagem(51259);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
					
					// setAlteracao(true) has just run, so this call disables the panel and
					// switches the buttons to Alterar.
					this.postInitialize();
				}
			} catch (SfingeValidateException e1) {
				// Include and alter pass the exception's message parameters to the dialog;
				// exclusion shows only the error code.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusInicial();
			}
		} else if(actionCmd.equals("ALTERAR_DESEMBOLSO_PU")){
			try {
				if(((IPnlCadDesembolsoPU)this.pnlInner).validateField()){
					
					super.addParameter("desembolso", ((IPnlCadDesembolsoPU)this.pnlInner).getDesembolso());
					
					// Alter repeats the include steps but calls updateObjTableDesembolso and does
					// not rerun postInitialize.
					this.desembolso = ((RetornoOKDesembolsoPU)super.executeAction( e )).getDesembolso();
					
					super.buttAlterarClicked();
					
					((IPnlCadDesembolsoPU)this.pnlInner).setDesembolso(this.desembolso);
					((IPnlCadDesembolsoPU)this.pnlInner).setAlteracao(true);
					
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
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusInicial();
			}
						
		} else if(actionCmd.equals("EXCLUIR_DESEMBOLSO_PU")){
			
			try {
				
				// Exclusion runs the action without validateField first.
				super.addParameter("desembolso", ((IPnlCadDesembolsoPU)this.pnlInner).getDesembolso());
				super.executeAction( e );
				super.buttRemoverClicked();
				
				((IPnlCadDesembolsoPU)this.pnlInner).setAlteracao(false);
				((IPnlCadDesembolsoPU)this.pnlInner).clearFields();
				
				try {
					FrmCadPagamentos frmCadPagamentos = (FrmCadPagamentos)super.getFrameFromDesktop("FrmCadPagamentos");
					frmCadPagamentos.removeObjTableDesembolso();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(51260);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				
				((IPnlCadDesembolsoPU)this.pnlInner).clearFields();
				((IPnlCadDesembolsoPU)this.pnlInner).setAlteracao(false);
				((IPnlCadDesembolsoPU)this.pnlInner).setDesembolso(null);
				((IPnlCadDesembolsoPU)this.pnlInner).enableComponents(true);
				// With alteracao now false, this call turns Incluir on and Alterar off.
				this.postInitialize();
				
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				
			} catch (SfingeScreenException e2) {
				((IPnlCadDesembolsoPU)this.pnlInner).pocisionaFocusInicial();
			}
				
		} else if(actionCmd.equals("NOVO_DESEMBOLSO")){
			// The payment is saved before clearFields and restored after it, so the new record
			// keeps its payment link.
			this.pagamentoEmpenho = ((IPnlCadDesembolsoPU)this.pnlInner).getPagamentoEmpenho(); 
			((IPnlCadDesembolsoPU)this.pnlInner).clearFields();
			((IPnlCadDesembolsoPU)this.pnlInner).setAlteracao(false);
			((IPnlCadDesembolsoPU)this.pnlInner).setDesembolso(null);
			((IPnlCadDesembolsoPU)this.pnlInner).setPagamentoEmpenho(pagamentoEmpenho);
			((IPnlCadDesembolsoPU)this.pnlInner).enableComponents(true);
			super.buttNovaClicked();
			
		} else if(actionCmd.equals("CANCELAR_DESEMBOLSO")){
			((IPnlCadDesembolsoPU)this.pnlInner).carregarDados();
			super.buttCancelarClicked();
		}
		
	}

	
	
}
