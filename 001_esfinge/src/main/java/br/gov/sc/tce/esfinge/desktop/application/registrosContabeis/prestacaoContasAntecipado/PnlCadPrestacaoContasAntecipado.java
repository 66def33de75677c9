/*
 * Edits the date on which an advance-resource account rendering is made for a restos a pagar
 * payment write-off. The write-off fills the read-only identification fields, and the main record
 * holds the date being edited. An old record is kept so that cancel can reload it. validateField
 * checks the date, loadFormToObject builds a new bean to save, and completeSaveProcess makes the
 * saved bean both current and old. verificaCompetencia locks the form for records of another
 * competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.util.Date;

public class PnlCadPrestacaoContasAntecipado extends PnlCadPrestacaoContasAntecipadoView {

	public void setReferenceObject(Object obj) {
		// A null reference leaves the fields as they were. Numbers come from the linked empenho
		// and subempenho objects when present, and otherwise from the stored numbers. A stored
		// subempenho of 0 is shown blank.
		restosapagar = (BaixaPagamentoRestosAPagar)obj;

		if (restosapagar != null) {
			getTxtOrgaoUnidade().setText(String.valueOf(restosapagar.getRestosapagar().getCodigoUnidadeOrcamentaria()));
			getTxtAnoEmpenho().setText(String.valueOf(restosapagar.getRestosapagar().getAnoempenho()));
			if (restosapagar.getRestosapagar().getEmpenho() != null) {
				getTxtNumeroEmpenho().setText(String.valueOf(restosapagar.getRestosapagar().getEmpenho().getNumeroEmpenho()));
			} else {
				getTxtNumeroEmpenho().setText(String.valueOf(restosapagar.getRestosapagar().getNumeroEmpenho()));

			}
			if (restosapagar.getRestosapagar().getSubempenho() != null) {
				getTxtNumeroSubempenho().setText(String.valueOf(restosapagar.getRestosapagar().getSubempenho().getNumeroSubempenho()));
			} else if (restosapagar.getRestosapagar().getNumeroSubempenho() != 0){
				getTxtNumeroSubempenho().setText(String.valueOf(restosapagar.getRestosapagar().getNumeroSubempenho()));
			} else {
				getTxtNumeroSubempenho().setText("");
			}
			// The liquidation note is filled only when mostrarNotaLiquidacao allows it.
			if(mostrarNotaLiquidacao()){
				getTxtNotaLiquidacao().setText(restosapagar.getNotaLiquidacao());
			}
			getPnlDataBaixaPagamento().setDate(restosapagar.getDatabaixa());
	
		}
	}

	public Object getReferenceObject() {		
		return restosapagar;
	}

	public void setMainObject(Object obj) {
		// A null argument is ignored. Current and old point to the same bean. alteracao becomes
		// true and is passed on by getPnlInnerInit.
		if (obj != null) {
			prestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado)obj;
			oldPrestacaocontasrecursoantecipado = prestacaocontasrecursoantecipado;
			alteracao = true;

			loadObjectToForm();
		}
	}

	public Object getMainObject() {
		return prestacaocontasrecursoantecipado;
	}

	public void recieveObjectFromTable(IListTableObject obj,String str) {}
	public void deselectObjectFromTable(String str) {}

	public void completeSaveProcess(Object obj, long code) {
		prestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado)obj;
		oldPrestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado)obj;
		loadObjectToForm();
		// A message is shown only for a positive code, through the owning
		// FrmCadPrestacaoContasAntecipado.
		if (code > 0){
			((FrmCadPrestacaoContasAntecipado)super.getFrmGeneric()).exibirMensagem (code);
		}
	}

	public void sendCursorToInvalidField(long objectCode) {

		try {
			// 21080 is the code that validateField raises for a missing date, and it moves focus
			// to the date panel's second component. Any other code only prints a stack trace.
			switch (new Long(objectCode).intValue()) {
				case 21080: getPnlDataPrestConta().getComponent(1).requestFocus();break;
				default: throw new SfingeScreenException("Invalid object code to set focus: "+String.valueOf(objectCode)+". Imposible to set focus.");
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	public boolean validateField() throws SfingeValidateException {

		// This null check must come first, because the later checks call methods on the date.
		if (getPnlDataPrestConta().getDate() == null)
			throw new SfingeValidateException(21080L);

		// A date equal to the write-off date passes, and only an earlier one is rejected.
		if (getPnlDataPrestConta().getDate().before(getPnlDataBaixaPagamento().getDate()))
			throw new SfingeValidateException(5916L);
		
		if(Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), getPnlDataPrestConta().getDate())){
			throw new SfingeValidateException(5917L);
		}
		
		return true;
	}

	public void loadOldToForm() {

		clearFields();

		if (oldPrestacaocontasrecursoantecipado != null) {
			prestacaocontasrecursoantecipado = oldPrestacaocontasrecursoantecipado;
			loadObjectToForm();
		}
	}

	public void clearFields() {
		Date dt = null;
		getPnlDataPrestConta().setDate(dt);

		// Also strips the competence text from the window title through Util.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	public void loadObjectToForm() {
		
		clearFields();
		
		if (prestacaocontasrecursoantecipado != null) {
			getPnlDataPrestConta().setDate(prestacaocontasrecursoantecipado.getDataPrestacaoContas());			
		}
	}

	public Object loadFormToObject() {

		// A new bean is built on each call. The identificador is copied only when a record is
		// loaded, so a new record carries none.
		PrestacaoContasRecursoAntecipado tmp = new PrestacaoContasRecursoAntecipado();
		
		if (prestacaocontasrecursoantecipado != null) {
			tmp.setIdentificador(prestacaocontasrecursoantecipado.getIdentificador());
		}	   
		
		tmp.setBaixarestos(restosapagar);	   
		// This needs a non-null date, which validateField ensures, and copies it into a new Date.
		tmp.setDataPrestacaoContas(new Date(getPnlDataPrestConta().getDate().getTime()));
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());	
		tmp.setPagamentoEmpenho(null);
		tmp.setIndicativoPrestacaoRestosAPagar(true);		
		
	    return tmp;
	}

	private void addEvents(){
	}
	
	public void verificaCompetencia(){
		// A record from a competence other than the released one becomes read-only, with all five
		// action buttons and the date panel disabled.
		if(prestacaocontasrecursoantecipado != null && prestacaocontasrecursoantecipado.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()){

			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			
			
			getPnlDataPrestConta().setEnabled(false);							
		}			
	}
	

	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("PRESTACAO_CONTAS_ANTECIPADO_INCLUIR",
								  "PRESTACAO_CONTAS_ANTECIPADO_ALTERAR",
								  "PRESTACAO_CONTAS_ANTECIPADO_EXCLUIR",
								  "PRESTACAO_CONTAS_ANTECIPADO_CANCELAR",
								  "PRESTACAO_CONTAS_ANTECIPADO_NOVO",
								  alteracao);
	}

	public PnlCadPrestacaoContasAntecipado (FrmGeneric child) {
    	super(child);
        addEvents();
    }

	private PrestacaoContasRecursoAntecipado  prestacaocontasrecursoantecipado  = null;
	private PrestacaoContasRecursoAntecipado  oldPrestacaocontasrecursoantecipado  = null;
	private BaixaPagamentoRestosAPagar		  restosapagar					= null;
	private boolean alteracao = false;
	/**
	 * Holds a snapshot of the date, written by FrmCadPrestacaoContasAntecipado.postInitialize and
	 * compared in its alter to decide whether to save.
	 */
	protected Date dataPrestacaoContas;
}
