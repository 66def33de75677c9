/*
 * Drives a desktop form for inserting, changing and removing one payment reversal linked to a
 * payment, with the fields held by a PnlCadEstornoPagamento panel. The constructor reads the
 * reversal and payment from the parameter map, and postInitialize then fills the panel and locks
 * buttons for records from another competência. actionPerformed dispatches each button command
 * through executeAction and keeps the held reversal in step with what the server returns. Each
 * successful insert, change or removal is also mirrored into the FrmLiqPagamentoPri table when
 * that frame is open. isAlteracao tracks whether the screen shows a saved record.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoPagamento;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadEstornoPagamento extends FrmGeneric {

	/**
	 * The saved reversal shown on screen, or null for a new one; replaced by the server's copy
	 * after insert or change and cleared on removal or Nova.
	 */
	private EstornoPagamento estornoPagamento = null;
	private PagamentoEmpenho pagamentoEmpenho = null;
	private ICompetencia competenciaAtual = null;
	/**
	 * True while a saved record is loaded; decides whether Cancelar reloads that record or empties
	 * the fields.
	 */
	private boolean isAlteracao;
	
	public FrmCadEstornoPagamento() {
		super("CAD_ESTORNO_PAGAMENTO");
	}

	/**
	 * The map may lack "estornoPagamento", leaving the field null and the form in insert mode.
	 */
	public FrmCadEstornoPagamento(Hashtable parametros) {
		super(parametros, "CAD_ESTORNO_PAGAMENTO");
		
		estornoPagamento = (EstornoPagamento) parameters.get("estornoPagamento");
		pagamentoEmpenho = (PagamentoEmpenho) parameters.get("pagamento");
	}
		
	@Override
	public void postInitialize() {
		((PnlCadEstornoPagamento)this.pnlInner).setPagamentoEmpenho(pagamentoEmpenho);
		
		competenciaAtual = this.getCompetenciaAtual();

		if (estornoPagamento != null) {
			
			((PnlCadEstornoPagamento)this.pnlInner).carregaTela(estornoPagamento);
			
			// A record from a competência other than the released one is read-only, so the edit
			// buttons are switched off. If Util.isCompAnosDiferentes also returns true for the two
			// numbers, Nova is switched off too.
			if (competenciaAtual.getNumeroCompetencia() != estornoPagamento.getCompetencia()) {
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				
				if(Util.isCompAnosDiferentes(competenciaAtual.getNumeroCompetencia(), (int) estornoPagamento.getCompetencia())){
					super.setNovaEnable(false);
				}
			}	
		}

		((PnlCadEstornoPagamento)this.pnlInner).carregaPagamentoEmpenho(pagamentoEmpenho);
				
		((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
	}
	
	@Override
	public void loadAdditionalButtons() {    	
    	
    }
	
	@Override
	protected PnlInner loadPnlInner() {
		// Mode is taken from the parameter map rather than the field, with any non-null
		// "estornoPagamento" meaning an existing record.
		if(parameters.get("estornoPagamento") == null)
			this.isAlteracao = false;
		else
			this.isAlteracao = true;
		
		return new PnlCadEstornoPagamento(this, this.isAlteracao);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		RetornoOKEstornoPagamento ret;
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_ESTORNO_PAGAMENTO")) {
			try {
				super.addParameter("estornoPagamento", ((PnlCadEstornoPagamento)this.pnlInner).getEstornoPagamento(true));
				
				// On success the returned reversal, which carries the id, replaces the local copy.
				// A SfingeValidateException skips every later step, shows the error code and moves
				// focus to the matching field.
				ret = (RetornoOKEstornoPagamento) super.executeAction(e);
				
				this.estornoPagamento = ret.getEstornoPagamento();
				
				// From here on the screen holds a saved record, so Cancelar reloads it instead of
				// clearing.
				isAlteracao = true;
				
				super.buttIncluirClicked();

				((PnlCadEstornoPagamento)this.pnlInner).setIdEstornoPagamento(estornoPagamento.getId());
				((PnlCadEstornoPagamento)this.pnlInner).desabilitaCampo();
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
				
				// Updating the listing frame is best-effort: if FrmLiqPagamentoPri is not open,
				// the exception is only printed and the saved reversal stays.
				try {
					FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
					frmLiqPagamentoPri.insereObjTableEstornoPagamento(estornoPagamento);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadEstornoPagamento)this.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Screen errors show no dialog here; focus just returns to the first field.
				e2.fillInStackTrace();
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
			}
		} else if (actionCmd.equals("ALTERAR_ESTORNO_PAGAMENTO")) {
			try {
				
				((PnlCadEstornoPagamento)this.pnlInner).setIdEstornoPagamento(estornoPagamento.getId());
				super.addParameter("estornoPagamento", ((PnlCadEstornoPagamento)this.pnlInner).getEstornoPagamento(true));
				
				ret = (RetornoOKEstornoPagamento) super.executeAction(e);
				
				this.estornoPagamento = ret.getEstornoPagamento();
				
				super.buttAlterarClicked();
				
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
				
				try {
					FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
					frmLiqPagamentoPri.alteraObjTableEstornoPagamento(estornoPagamento);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadEstornoPagamento)this.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
			}
		} else if (actionCmd.equals("EXCLUIR_ESTORNO_PAGAMENTO")) {
			try {
				((PnlCadEstornoPagamento)this.pnlInner).setIdEstornoPagamento(estornoPagamento.getId());
				// Removal also sends the panel's reversal with the id of the held record set.
				super.addParameter("estornoPagamento", ((PnlCadEstornoPagamento)this.pnlInner).getEstornoPagamento(false));
				
				super.executeAction(e);
				
				// After removal the form returns to the new-record state: fields cleared and
				// editable again.
				isAlteracao = false;
				
				estornoPagamento = null;
				super.buttRemoverClicked();
				((PnlCadEstornoPagamento)this.pnlInner).clearFields();
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
				((PnlCadEstornoPagamento)this.pnlInner).habilitaCampo();
				
				try {
					FrmLiqPagamentoPri frmLiqPagamentoPri = (FrmLiqPagamentoPri) super.getFrameFromDesktop("FrmLiqPagamentoPri");
					frmLiqPagamentoPri.removeObjTableEstornoPagamento();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadEstornoPagamento)this.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
			}
		} else if (actionCmd.equals("CANCELAR_ESTORNO_PAGAMENTO")) {			
			super.buttCancelarClicked();
			
			// For example, after a successful insert isAlteracao is true, so Cancelar restores the
			// last saved values rather than blank fields.
			if (isAlteracao)
				((PnlCadEstornoPagamento)this.pnlInner).carregaTela(estornoPagamento);
			else
				((PnlCadEstornoPagamento)this.pnlInner).clearFields();

			((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
		} else if (actionCmd.equals("NOVO_ESTORNO_PAGAMENTO")) {
			// Nova drops the held record so the next save is an insert.
			isAlteracao = false;
			estornoPagamento = null;
			super.buttNovaClicked();
			((PnlCadEstornoPagamento)this.pnlInner).clearFields();
			((PnlCadEstornoPagamento)this.pnlInner).habilitaCampo();
			((PnlCadEstornoPagamento)this.pnlInner).posicionaFocusInicial();
		}
	}
	
	/**
	 * The current competência is the one the base frame reports as released.
	 */
	public ICompetencia getCompetenciaAtual(){
		ICompetencia comp = null;
		
		comp = super.getCompetenciaLiberada();
		
		return comp;
	}	

}
