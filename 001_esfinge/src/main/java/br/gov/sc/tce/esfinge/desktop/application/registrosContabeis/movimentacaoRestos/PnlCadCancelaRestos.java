/*
 * Form logic for cancelling a restos a pagar entry. The reference RestosAPagar fills the read-only
 * identification fields, and the CancelamentoRestosAPagar main object moves between the form and
 * the entity through loadObjectToForm and loadFormToObject. validateField checks the inputs in a
 * fixed order and throws a numbered SfingeValidateException, which sendCursorToInvalidField maps
 * back to the field to focus. A second reference, kept as the old object, lets loadOldToForm
 * restore the last loaded or saved record. Once a record is loaded, alteracao switches the actions
 * to edit mode, and verificaCompetencia locks the form when the record belongs to a competência
 * other than the released one.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.util.Date;

public class PnlCadCancelaRestos extends PnlCadCancelaRestosView {
    /**
     * Objeto requerido, RestosAPagar.
     */
    public Object getReferenceObject() {
    	return restosapagar;
    }

    /**
     * Define o RestosAPagar de referência e exibe seus dados no formulário.
     */
    public void setReferenceObject(Object object) {
    	// A null argument clears the reference but leaves whatever the fields already show.
    	restosapagar = (RestosAPagar) object;
    	
    	if (restosapagar != null){
            getTxtOrgaoUnidade().setText(String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria()));
            getTxtAnoEmpenho().setText(String.valueOf(restosapagar.getAnoempenho()));
            
            // Uses the number from the linked Empenho and falls back to the entry's own number
            // when no Empenho object is attached.
            if(restosapagar.getEmpenho() != null) {
                getTxtNumeroEmpenho().setText(String.valueOf(restosapagar.getEmpenho().getNumeroEmpenho()));
            }
            else {
                getTxtNumeroEmpenho().setText(String.valueOf(restosapagar.getNumeroEmpenho()));
            }
    
            // A linked Subempenho takes precedence. Otherwise a stored number of 0 means there is
            // no subempenho, so the field shows empty text instead of 0.
            if(restosapagar.getSubempenho() != null) {
                getTxtNumeroSubempenho().setText(String.valueOf(restosapagar.getSubempenho().getNumeroSubempenho()));
            }   
            else if(restosapagar.getNumeroSubempenho() != 0)
                getTxtNumeroSubempenho().setText(String.valueOf(restosapagar.getNumeroSubempenho()));
            else
                getTxtNumeroSubempenho().setText("");
    	}
    }

    /**
     * Popula o objeto principal, CancelamentoRestosAPagar.
     */
    public void setMainObject(Object object) {
    	// A null object is ignored, so the previous record stays loaded.
    	if (object != null) {
        	cancelamentorestosapagar = (CancelamentoRestosAPagar)object;
        	// Stored as the old object so that loadOldToForm can restore it later; alteracao then
        	// marks the form as editing an existing record for getPnlInnerInit.
        	oldCancelamentorestosapagar = cancelamentorestosapagar;
        	alteracao = true;
        	loadObjectToForm();
    	}
    }

    /**
     * Retorna o objeto principal, CancelamentoRestosAPagar.
     */
    public Object getMainObject() {
        return cancelamentorestosapagar;
    }

    /**
     * Completa o save: recarrega o formulário com o objeto salvo e exibe a mensagem.
     */
    public void completeSaveProcess(Object object, long messageCode) {
        // The saved object becomes both the current and the old record, so a later loadOldToForm
        // returns to the saved state.
        cancelamentorestosapagar = (CancelamentoRestosAPagar) object;
        oldCancelamentorestosapagar = (CancelamentoRestosAPagar) object;
        loadObjectToForm();
        // Only positive codes produce a message. The frame must be a FrmCadCancelaRestos,
        // otherwise the cast throws ClassCastException.
        if (messageCode > 0)
            ((FrmCadCancelaRestos) super.getFrmGeneric()).exibirMensagem(messageCode);
    }
    
    /**
     * Seta objeto referente ao codigo no método validate.
     */
    public void sendCursorToInvalidField(long messageCode) {
        try {
            // Codes 1639 and 20920 both point at the date chooser and focus its child component at
            // index 1. Any other code, including 20910 from validateField, reaches the default
            // branch. That exception is caught at once, so it only prints a stack trace and no
            // field gets focus.
            switch (new Long(messageCode).intValue()) {
                case 1639:
                case 20920: // Data de Cancelamento Obrigatoria
                		   getPnlDataCancel().getComponent(1).requestFocus();
                       break;
                case 20950: // Motivo é obrigatorio
                    getTxaMotivoCancel().requestFocus();
                        break;
                case 20951: // Valor Não Processado é Obrigatorio
                    getTxtVlrCancelProc().requestFocus();
                        break;
            
                default:
                    throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(messageCode) + ". Imposible to set focus.");
            }
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * RN de Campo preechido em tela, primeiro validate.
     * RestosAPagar é obrigatorio. SfingeValidateException(20910).
     * Data de cancelamento é obrigatoria. SfingeValidateException(20920).
     * Data de cancelamento deve estar na competência liberada. SfingeValidateException(1639).
     * Se o valor processado for vazio ou zero, o valor não processado é obrigatorio. SfingeValidateException(20951).
     * Motivo do cancelamento é obrigatorio. SfingeValidateException(20950).
     */
    public boolean validateField() throws SfingeValidateException {
        // Checks run in order and the first failure throws, so a missing RestosAPagar is reported
        // before a missing date, and a missing motive is reported last.
        String verifica = "N";
        if (restosapagar == null) {
            throw new SfingeValidateException(20910);
        }
        if (getPnlDataCancel().getDate() == null) {
            throw new SfingeValidateException(20920);
        }
        if (getPnlDataCancel().getDate() != null) {
            DateUtils.verificarData(getPnlDataCancel().getDate(),"Cancelamento Restos a Pagar");
	        // The cancellation date must fall within the released competência number, as checked
	        // by Util.verificaPeriodoCompetencia.
	        int competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		      if (!Util.verificaPeriodoCompetencia(competencia, getPnlDataCancel().getDate())) {
		      	throw new SfingeValidateException(1639);
		      }
        }
        // verifica becomes S when the processed value is blank or zero, and then the non-processed
        // value must be present and non-zero. For example, a blank processed value with a
        // non-processed value of 0 throws 20951, while a processed value of 10 skips that check.
        try {
            if ( getTxtVlrCancelProc().getText().trim().equals("")) {
                verifica = "S";
            } else  if(getTxtVlrCancelProc().getNumber().doubleValue() == 0 ) {
                    verifica = "S";
            }
            if (verifica.equals("S")) {
            		if (getTxtVlrCancelNProc().getText().trim().equals("")) {
                throw new SfingeValidateException(20951);
              }
            		else if (getTxtVlrCancelNProc().getNumber().doubleValue() == 0) {
                throw new SfingeValidateException(20951);
              } 
            }
        } catch (ParseException e) {
            // A ParseException is only printed, so an unparsable value skips the rest of the value
            // check and validation goes on to the motive.
            e.printStackTrace();
        }
        if (getTxaMotivoCancel().getText().trim().equals("")) {
            throw new SfingeValidateException(20950);
        }
        return true;
    }

    /**
     * Carrega o objeto antigo.
     */
    public void loadOldToForm() {
        // Clears the form first, so with no old object the form is left empty.
        clearFields();
        if (oldCancelamentorestosapagar != null) {
        	cancelamentorestosapagar = oldCancelamentorestosapagar;
        	loadObjectToForm();
        }
    }
    /**
     * Limpa o form. Todos os campos.
     */
    public void clearFields() {
        getTxaMotivoCancel().setText("");
        getTxtVlrCancelNProc().setText("");
        getTxtVlrCancelProc().setText("");
        java.util.Date dt = null;
        getPnlDataCancel().setDate(dt);
        // Re-enables the date chooser that loadObjectToForm disables for an existing record.
        getPnlDataCancel().setEnabled(true);
        // The title goes through Util.retiraTituloCompetencia, so that loadObjectToForm can format
        // it again with the record's competência.
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
    }

    /**
     * Limpa o form adicionando um cancelamentorestosapagar.
     */
    public void loadObjectToForm() {
        // Starts from a cleared form, so with no current object every field stays empty and the
        // date chooser stays enabled.
        clearFields();
        if (cancelamentorestosapagar != null) {
            getPnlDataCancel().setDate(cancelamentorestosapagar.getDatacancelamento());
            // An existing cancellation keeps its date: the chooser is locked while the motive and
            // the values stay editable.
            getPnlDataCancel().setEnabled(false);
        	getTxaMotivoCancel().setText(cancelamentorestosapagar.getDescricaomotivocancelamento());
            getTxtVlrCancelNProc().setText(Util.formataCurrency(cancelamentorestosapagar.getValornaoprocessado()));
            getTxtVlrCancelProc().setText(Util.formataCurrency(cancelamentorestosapagar.getValorprocessado()));
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric()
	  	       .getTitle(),cancelamentorestosapagar.getCompetencia()));
        }
    }

    /**
     * Carrega o cancelamentorestosapagar do formulário gráfico. Sem mudar cancelamentorestosapagar já setado
     * no form. 
     */
    public Object loadFormToObject() {
        // Reuses the current object when there is one, so its fields are overwritten in place;
        // otherwise a new entity is built.
        CancelamentoRestosAPagar tmp = new CancelamentoRestosAPagar();
        if (cancelamentorestosapagar != null) {
            tmp = cancelamentorestosapagar;
        }
        tmp.setRestosapagar(restosapagar);        
        // The date must be set, since getTime is called on it; validateField guarantees this when
        // it runs first.
        tmp.setDatacancelamento(new Date((getPnlDataCancel().getDate()).getTime()));
        tmp.setDescricaomotivocancelamento(getTxaMotivoCancel().getText());
        try {
            // Blank text stores 0. Any exception while parsing makes the method return an empty
            // String instead of the entity, and any fields set before the failure stay written on
            // a reused object.
            if(getTxtVlrCancelNProc().getText().equals(""))
                tmp.setValornaoprocessado(0);
            else
        	tmp.setValornaoprocessado(Double.parseDouble((getTxtVlrCancelNProc().getNumber().toString()).trim()));
        } catch (Exception e) {
        	return "";
        }
        try {
            if(getTxtVlrCancelProc().getText().equals(""))
            	tmp.setValorprocessado(0);
            else
                tmp.setValorprocessado(Double.parseDouble((getTxtVlrCancelProc().getNumber().toString()).trim()));
        } catch (Exception e) {
            return "";
        }
	    // The competência always comes from the released one, not from the form.
	    tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        return tmp;
    }

    /**
     * Pega eventos
     */
    private void addEvents() {
    }

    public GenericPnlInit getPnlInnerInit() {
		
        // Action keys for this form. alteracao selects edit mode, and nothing in this class resets
        // it once setMainObject has loaded a record.
        return new GenericPnlInit( "CANCELA_RESTOS_INCLUIR",
        						   "CANCELA_RESTOS_ALTERAR",
        						   "CANCELA_RESTOS_EXCLUIR",
        						   "CANCELA_RESTOS_CANCELAR",
        						   "CANCELA_RESTOS_NOVO",
        						   alteracao );
    }
    
    /**
     * Verifica se o processamento está liberado para a data em questão
     */
    public void verificaCompetencia()  {
      // With no loaded record nothing changes. For example, a record from competência 3 while 4 is
      // released disables all five actions and the three editable fields, whereas matching
      // competências leave everything as it was.
      if (cancelamentorestosapagar != null) {
  	    if (cancelamentorestosapagar.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
								super.setNovaEnable(false);
				  		  super.setIncluirEnable(false);
							  super.setAlterarEnable(false);
			         	  super.setRemoverEnable(false);
			  		      super.setCancelarEnable(false);
			  			  getTxtVlrCancelProc().setEnabled(false);
			  			  getTxtVlrCancelNProc().setEnabled(false);
			  			  getTxaMotivoCancel().setEnabled(false);
	      }
      }
    }

	public PnlCadCancelaRestos(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// addEvents is empty, so construction only runs the parent's setup.
		addEvents();
}
	/**
	 * Current record that the form writes into; null until setMainObject or completeSaveProcess
	 * supplies one.
	 */
	private CancelamentoRestosAPagar cancelamentorestosapagar = null;
	/**
	 * Record restored by loadOldToForm; set whenever a record is loaded or saved.
	 */
	private CancelamentoRestosAPagar oldCancelamentorestosapagar = null;
	private RestosAPagar restosapagar = null;
	private boolean alteracao = false;

}
