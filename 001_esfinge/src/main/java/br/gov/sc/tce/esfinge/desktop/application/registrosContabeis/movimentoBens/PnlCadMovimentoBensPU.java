/*
 * Edits one asset movement record of the unified chart of accounts, using the layout built by
 * PnlCadMovimentoBensPUView. The caller sets the accounting account and, when editing, the
 * existing record. loadObjectToForm fills the widgets from that record. loadFormToObject builds a
 * fresh record from the widgets and from the period released by the parent frame. The movement
 * type arrives from a list dialog through recieveObjectFromTable, and validateField throws coded
 * exceptions whose codes sendCursorToInvalidField maps back to a widget.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PnlCadMovimentoBensPU extends PnlCadMovimentoBensPUView 
implements PanelObjectSave {

public long getCompetencia() {
	return competencia;
}
/**
 * Period number of the record last loaded into the form; it stays 0 while a new record is being
 * added.
 */
private int competencia = 0;

private ContaContabilPlanoUnico contacontabil =  null;
private ContaContabilPlanoUnico oldContacontabil = null;

private MovimentoBensPlanoUnico movimentoben =  null;
private MovimentoBensPlanoUnico oldMovimentoben = null;

private TipoMovimentoBens tipomovimentoben = null;

/**
 * Set once an existing record is supplied, and passed on to the frame through getPnlInnerInit.
 */
public boolean alteracao = false;

public Object getReferenceObject() {
	return null;
}

public void setReferenceObject(Object referenceObject) {
}

public void setMainObject(Object mainObject) {	
}
public Object getMainObject() {
	return null;
}

public ContaContabilPlanoUnico getContacontabil() {
	return contacontabil;
}
public void setContacontabil(ContaContabilPlanoUnico contacontabil) {
	// A null account is ignored, so the previous account and the text area content stay as they
	// were.
	if (contacontabil != null) {
		this.contacontabil = contacontabil;
		this.oldContacontabil = contacontabil;
		getTxaContaContabil().setText( contacontabil.getNomeConta());
	}
}
public MovimentoBensPlanoUnico getMovimentoben() {
	return movimentoben;
}
/**
 * A null record is ignored; otherwise the panel switches to editing and the widgets are filled
 * from the record.
 */
public void setMovimentoben(MovimentoBensPlanoUnico movimentoben) {
    if (movimentoben != null) {
    	this.movimentoben = movimentoben;
    	this.oldMovimentoben = movimentoben;
    	this.alteracao = true;
    	
    	loadObjectToForm();
    }
}
/**
 * After a save, the returned record replaces both the current and the saved copy, so loadOldToForm
 * later restores what was saved.
 */
public void completeSaveProcess(Object object, long messageCode) {
	MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico) object;
	this.movimentoben = movimentoben;
	this.oldMovimentoben = movimentoben;
	this.loadObjectToForm();
}
/**
 * Builds a new record instead of changing the loaded one, copying only the identifier from any
 * loaded record.
 */
public Object loadFormToObject() {
	int anoMes = 0;
	MovimentoBensPlanoUnico tmp = new MovimentoBensPlanoUnico();
	if (movimentoben != null) tmp.setIdentificador(movimentoben.getIdentificador());
	tmp.setContaContabilPlanoUnico(contacontabil);
	tmp.setTipoMovimentoBens(tipomovimentoben);
	SimpleDateFormat formatador = new SimpleDateFormat("yyyyMM");
	// The first radio takes the year and month of the released period's start date, the second
	// those of its end date; a start date in March 2024 formats as "202403" and is stored as
	// 202403.
	if(getJrdoTipo()[0].isSelected()){
		anoMes = Integer.parseInt( formatador.format(super.getCompetenciaLiberada().getInicioCompetencia()) );
	}else{
		anoMes = Integer.parseInt( formatador.format(super.getCompetenciaLiberada().getFinalCompetencia()) );			
	}
	tmp.setAnoMes(anoMes);
	tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
	
	try {
		tmp.setValorMovimento(getTxtValorMovimento().getNumber().doubleValue());
	} catch (ParseException e) {
		tmp.setValorMovimento((double) 0);
	}
	tmp.setContaCorrente( "" );
	return tmp;
}

/**
 * clearFields runs first, so a null record leaves an empty form.
 */
public void loadObjectToForm() {
	clearFields();
	if (movimentoben != null) {
		// The radio labels are recomputed from the record's own period rather than the released
		// one, then locked so the month cannot change while editing.
		getJrdoTipo()[0].setText(formataCompetencia(br.gov.sc.tce.esfinge.common.Util.getInicioCompetencia(movimentoben.getCompetencia())));
		getJrdoTipo()[1].setText(formataCompetencia(br.gov.sc.tce.esfinge.common.Util.getFimCompetencia(movimentoben.getCompetencia())));
		
		getJrdoTipo()[0].setEnabled(false);
		getJrdoTipo()[1].setEnabled(false);
		
		
		tipomovimentoben = movimentoben.getTipoMovimentoBens();
		if (tipomovimentoben != null){
			getTxtTpMovimento().setText(new StringBuffer().append( tipomovimentoben.getCodigotipomovimentobens() ).append( " - " ).append( tipomovimentoben.getDescricaotipomovimentobens()).toString() );
			getTxtTpMovimento().select(0, 0);
			getBtnListTpMovimento().setEnabled(false);
		}
		// Selects the radio whose label equals the record's year and month in the same "Mmm/yyyy"
		// form; if neither matches, no radio is selected.
		if(formataMesAno(movimentoben.getAnoMes()).trim().equals(getJrdoTipo()[0].getText())) {
			getJrdoTipo()[0].setSelected(true);
		}else if(formataMesAno(movimentoben.getAnoMes()).trim().equals(getJrdoTipo()[1].getText())) {
			getJrdoTipo()[1].setSelected(true);
		}		
		getTxtValorMovimento().setText( Util.formataCurrency(movimentoben.getValorMovimento()) );
		
		super.getFrmGeneric().setTitle( br.gov.sc.tce.esfinge.common.Util.formataTituloCompetencia( super.getFrmGeneric().getTitle(), movimentoben.getCompetencia()) );
		
		competencia = movimentoben.getCompetencia();		
	}
}

/**
 * Drops the chosen type and reloads from the current record; setMovimentoben and
 * completeSaveProcess set movimentoben and oldMovimentoben together.
 */
public void loadOldToForm() {
	clearFields();
	if (oldMovimentoben != null) {
		tipomovimentoben = null;
		loadObjectToForm();
	}
}

public void sendCursorToInvalidField(long messageCode) {
	try {
		// The cases match codes thrown by validateField. Code 20400, thrown when no account is
		// set, has no case here, so it reaches the default, whose exception is caught and printed
		// below.
		switch ((new Long(messageCode)).intValue()){
			case 20410 :
				getJrdoTipo()[0].requestFocus();
				break;
			case 20420 :
				// Focus goes to the first child component of the list button.
				getBtnListTpMovimento().getComponent(0).requestFocus();
				break;
			case 20430 :
				getTxtValorMovimento().requestFocus();
				break;
			default: throw new SfingeScreenException(new StringBuffer().append( "Invalid object code to set focus: " ).append(String.valueOf(messageCode)).append( ". Imposible to set focus." ).toString() );
		}
	}
	catch(SfingeScreenException e){
		e.printStackTrace();
	}
}


/**
 * The checks run in a fixed order and stop at the first failure: account, movement type, month
 * radio, then the value text.
 */
public boolean validateField() throws SfingeValidateException{
	if (	contacontabil == null)
		throw new SfingeValidateException(20400L);
	if (	tipomovimentoben == null)
		throw new SfingeValidateException(20420L);
	
	if (!getJrdoTipo()[0].isSelected() && !getJrdoTipo()[1].isSelected()) 
		throw new SfingeValidateException(20410L);
	
	if ( !Util.validateStrDouble(getTxtValorMovimento().getText()) )
		throw new SfingeValidateException(20430L);
	
	return true;
}


public void clearFields() {
	tipomovimentoben = null;
	super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	
	getTxtTpMovimento().setText("");
	// The radios leave the group while they are deselected and rejoin afterwards, so the form
	// starts with neither month chosen and the group again allows only one.
	super.getButtonGroup().remove(getJrdoTipo()[0]);
	super.getButtonGroup().remove(getJrdoTipo()[1]);
	getJrdoTipo()[0].setSelected(false);
	getJrdoTipo()[1].setSelected(false);
	getJrdoTipo()[0].setEnabled(true);
	getJrdoTipo()[1].setEnabled(true);
	getBtnListTpMovimento().setEnabled(true);
	super.getButtonGroup().add(getJrdoTipo()[0]);
	super.getButtonGroup().add(getJrdoTipo()[1]);
	getTxtValorMovimento().setText("");
	
	
}

public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	// The command string is the one the list button registers in the view; the selected row is
	// cast to the movement type.
	if (command.equals("LIST_TIPO_MOVIMENTO_BENS")) {
		this.tipomovimentoben = (TipoMovimentoBens) listTableObject;
		getTxtTpMovimento().setText(new StringBuffer().append(tipomovimentoben.getCodigotipomovimentobens()).append(" - ").append(tipomovimentoben.getDescricaotipomovimentobens()).toString());
		getTxtTpMovimento().select(0,0);
	}
}
public void deselectObjectFromTable(String command) {
	if (command.equals("LIST_TIPO_MOVIMENTO_BENS")) {
		tipomovimentoben = null;
		getTxtTpMovimento().setText("");
	}
}

public GenericPnlInit getPnlInnerInit() {
	return new GenericPnlInit("MOVIMENTO_BENS_INCLUIR_PU","MOVIMENTO_BENS_ALTERAR_PU","MOVIMENTO_BENS_EXCLUIR_PU","MOVIMENTO_BENS_CANCELAR_PU","MOVIMENTO_BENS_NOVO_PU", alteracao);
}


private void addEvents(){
}


/**
 * The superclass constructor builds all widgets before addEvents runs.
 */
public PnlCadMovimentoBensPU(FrmGeneric frmGeneric) {
	super(frmGeneric);
	addEvents();
}

}
