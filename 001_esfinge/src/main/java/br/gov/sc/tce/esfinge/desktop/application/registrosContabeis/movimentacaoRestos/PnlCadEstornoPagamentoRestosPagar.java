/*
 * Handles a reversal (estorno) of a payment write-off on a restos a pagar record.
 * setReferenceObject takes the write-off and shows its identifying data. setMainObject loads an
 * existing reversal for editing and marks the panel as being in change mode. validateField checks
 * the date and value, loadFormToObject turns the form into a bean for saving, and
 * completeSaveProcess reloads the saved bean and refreshes the reversal table in the write-off
 * frame. verificaCompetencia disables the action buttons when the record belongs to a competence
 * other than the one released.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.util.Date;

public class PnlCadEstornoPagamentoRestosPagar extends
		PnlCadEstornoPagamentoRestosPagarView {

	private EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = null;
	/**
	 * Refers to the same instance as estornoPagamentoRestosPagar, not a copy, so loadOldToForm
	 * redisplays that object as it currently stands.
	 */
	private EstornoPagamentoRestosPagar oldEstornoPagamentoRestosPagar = null;
	private RestosAPagar restosAPagar = null;
	private BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar = null;
	/**
	 * Becomes true only in setMainObject and is passed to GenericPnlInit to tell it whether the
	 * panel is editing an existing record.
	 */
	private boolean alteracao = false;
	
	public Object getReferenceObject() {
		return restosAPagar;
	}

	/**
	 * object must be a non-null BaixaPagamentoRestosAPagar, since its getRestosapagar is called
	 * before any check. Note that getReferenceObject returns the inner RestosAPagar rather than
	 * this write-off.
	 */
	public void setReferenceObject(Object object) {
		baixaPagamentoRestosAPagar = (BaixaPagamentoRestosAPagar) object;
		restosAPagar = baixaPagamentoRestosAPagar.getRestosapagar();
		
		if(restosAPagar != null){
			
			this.getTxtOrgaoUnidade().setText(String.valueOf(restosAPagar.getCodigoUnidadeOrcamentaria()));
			this.getTxtAnoEmpenho().setText(String.valueOf(restosAPagar.getAnoempenho()));
			// The commitment number comes from the linked Empenho when one exists and otherwise
			// from the number stored on the record itself; the sub-commitment below follows the
			// same rule.
			if(restosAPagar.getEmpenho() != null){
				this.getTxtNumeroEmpenho().setText(String.valueOf(restosAPagar.getEmpenho().getNumeroEmpenho()));	
			}else{
				this.getTxtNumeroEmpenho().setText(String.valueOf(restosAPagar.getNumeroEmpenho()));
			}
			
			if(restosAPagar.getSubempenho() != null){
				this.getTxtNumeroSubempenho().setText(String.valueOf(restosAPagar.getSubempenho().getNumeroSubempenho()));
			}else{
				// A stored sub-commitment number of 0 means there is none, so the field is left
				// blank; for example, 3 is shown as "3" and 0 is shown as "".
				if(restosAPagar.getNumeroSubempenho() != 0){
					this.getTxtNumeroSubempenho().setText(String.valueOf(restosAPagar.getNumeroSubempenho()));
				}else{
					this.getTxtNumeroSubempenho().setText("");
				}
			}
			
			if(this.mostrarNotaLiquidacao()){
				this.getTxtNotaLiquidacao().setText(baixaPagamentoRestosAPagar.getNotaLiquidacao());
			}
			this.getPnlDataBaixaPagam().setDate(baixaPagamentoRestosAPagar.getDatabaixa());
		}
	}

	/**
	 * A null argument is ignored, which leaves the form and the alteracao flag unchanged.
	 */
	public void setMainObject(Object object) {
		if(object != null) {
			estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)object;
			oldEstornoPagamentoRestosPagar = estornoPagamentoRestosPagar;
			alteracao = true;
			loadObjectToForm();
		}
	}

	public Object getMainObject() {
		return estornoPagamentoRestosPagar;
	}

	public void completeSaveProcess(Object object, long messageCode) {
		estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)object;
		oldEstornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)object;
		loadObjectToForm();
		try {
			// Refreshes the reversal list in the open write-off frame. If that frame isn't on the
			// desktop, the stack trace is printed and the save still completes.
			FrmCadBaixaRestos frmCadBaixaRestos = (FrmCadBaixaRestos)super.getFrameFromDesktop("FrmCadBaixaRestos");
			frmCadBaixaRestos.populaTblEstornoPagamentoRestosPagar();
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}
		
		
		if(messageCode > 0) {
			((FrmCadEstornoPagamentoRestosPagar)super.getFrmGeneric()).exibirMensagem(messageCode);
		}
	}

	/**
	 * Only codes 51276 (date) and 51277 (value) map to a field; any other code raises
	 * SfingeScreenException, which is caught here and printed.
	 */
	public void sendCursorToInvalidField(long messageCode) {
		try {

			switch(new Long(messageCode).intValue()) {
			case 51276:
				this.getPnlDataEstorno().getComponent(1).requestFocus();
				break;
			case 51277:
				this.getTxtValorEstorno().requestFocus();
				break;
			default:
				throw new SfingeScreenException("Invalid object code to set focus: "+String.valueOf(messageCode)+". Imposible to set focus.");
			}

		} catch(SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The checks run in order and stop at the first failure. The null-date test must come first
	 * because the next two checks call getDate().compareTo. A reversal dated one day before the
	 * payment write-off gives compareTo < 0 and fails with 51283; the same day passes.
	 */
	public boolean validateField() throws SfingeValidateException {
		
		if(this.getPnlDataEstorno().getDate() == null) {
			throw new SfingeValidateException(51276);
		}
		
		if(this.getTxtValorEstorno().getText().equals("")) {
			throw new SfingeValidateException(51277);
		}
		if(this.getPnlDataEstorno().getDate().compareTo(this.getPnlDataBaixaPagam().getDate()) < 0){
			throw new SfingeValidateException(51283);
		}
		
		if(!Util.verificaPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), this.getPnlDataEstorno().getDate())){
			throw new SfingeValidateException(51284);
		}
		
		return true;
	}
	
	public void loadOldToForm(){
		this.clearFields();
		if(this.oldEstornoPagamentoRestosPagar != null){
			this.estornoPagamentoRestosPagar = this.oldEstornoPagamentoRestosPagar;
			this.loadObjectToForm();
		}
	}	
	
	public void clearFields() {
		// A typed local is used so that setDate(null) resolves to a single overload.
		Date dt = null;
		this.getPnlDataEstorno().setDate(dt);
		this.getPnlDataEstorno().setEnabled(true);
		
		this.getTxtValorEstorno().setText("");

		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}
	
	/**
	 * Clearing first runs retiraTituloCompetencia on the title before formataTituloCompetencia is
	 * applied, so each load rebuilds the title from the cleared one. The date choosers are
	 * disabled so the stored dates are shown read-only.
	 */
	public void loadObjectToForm(){
		
		this.clearFields();
		
		if(estornoPagamentoRestosPagar != null) {
			this.getPnlDataBaixaPagam().setDate(this.estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getDatabaixa());
			this.getPnlDataBaixaPagam().setEnabled(false);
			
			this.getPnlDataEstorno().setDate(this.estornoPagamentoRestosPagar.getDataEstorno());
			this.getPnlDataEstorno().setEnabled(false);
			
			this.getTxtValorEstorno().setText(Util.formataCurrency(this.estornoPagamentoRestosPagar.getValorEstornoPagamentoRestosPagar()));

			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), this.estornoPagamentoRestosPagar.getCompetencia()));
		}
	}
	
	/**
	 * When editing, the existing bean is modified in place instead of a new one being created. The
	 * reversal date must be non-null here, which validateField checks, and the competence is
	 * always the currently released one, not the record's own.
	 */
	public Object loadFormToObject() {
		EstornoPagamentoRestosPagar bean = new EstornoPagamentoRestosPagar();
		
		if(estornoPagamentoRestosPagar != null) {
			bean = estornoPagamentoRestosPagar;
		}
		bean.setBaixaPagamentoRestosAPagar(baixaPagamentoRestosAPagar);
		bean.setDataEstorno(new Date(this.getPnlDataEstorno().getDate().getTime()));
		
		bean.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		
		try {
			bean.setValorEstornoPagamentoRestosPagar(this.getTxtValorEstorno().getNumber().doubleValue());
		} catch (ParseException e) {
			bean.setValorEstornoPagamentoRestosPagar(0.0);
		}
		
		return bean;
	}
	
	private void addEvents(){}

	/**
	 * Disables all five actions when the record's competence differs from the released one. When
	 * they match, nothing is changed, so this never re-enables buttons.
	 */
	public void verificaCompetencia(){
		if(estornoPagamentoRestosPagar != null){
			if(estornoPagamentoRestosPagar.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()){
				super.setNovaEnable(false);
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			}
		}
	}
	
	/**
	 * The five action keys appear in the order include, change, delete, cancel, new, followed by
	 * the edit-mode flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR",
								  "ALTERAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR",
								  "EXCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR",
								  "CANCELAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR",
								  "NOVO_ESTORNO_PAGAMENTO_RESTOS_PAGAR",
								  alteracao);
	}
	
	public PnlCadEstornoPagamentoRestosPagar(FrmGeneric frmGeneric) {
		super(frmGeneric);
		addEvents();
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
										String command) {}

	public void deselectObjectFromTable(String command) {}
}
