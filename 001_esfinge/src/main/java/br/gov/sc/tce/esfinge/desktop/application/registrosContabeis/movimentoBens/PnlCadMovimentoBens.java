/*
 * Form panel that moves one MovimentoBens between its widgets and an object for
 * FrmCadMovimentoBens. The frame hands in the account and, when editing, the record; setting a
 * record marks the panel as an alteration and fills the widgets. Before a save the frame calls
 * validateField, then loadFormToObject builds a fresh object from the widgets and the released
 * competence, and completeSaveProcess reloads the widgets from the saved result. The movement type
 * comes from a list window through recieveObjectFromTable, and error codes from validation are
 * mapped back to a widget by sendCursorToInvalidField.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressWarnings("serial")
public class PnlCadMovimentoBens extends PnlCadMovimentoBensView implements PanelObjectSave {

	@SuppressWarnings("unused")
	private void addEvents() {
	}

	/**
	 * Competence of the loaded record; 0 until a record has been shown.
	 */
	public long getCompetencia(){
		return competencia;
	}
	
	public Object getReferenceObject() {
		return null;
	}

	public void setReferenceObject(Object object) {
	}

	public void setMainObject(Object object) {
	}

	public Object getMainObject() {
		return null;
	}
	
	public ContaContabil getContacontabil() {
		return contacontabil;
	}

	/**
	 * A null account is ignored, keeping any earlier one.
	 */
	public void setContacontabil(ContaContabil contacontabil) {
		if (contacontabil != null) {
			this.contacontabil = contacontabil;
			this.oldContacontabil = contacontabil;	
			this.getTxaContaContabil().setText(contacontabil.getNomeconta());
		}
	}
	
	public MovimentoBens getMovimentoben() {
		return movimentoben;
	}

	/**
	 * A null record leaves alteracao false, so the form stays in new-entry mode; a non-null one
	 * sets it and fills the widgets.
	 */
	public void setMovimentoben(MovimentoBens movimentoben) {
		if (movimentoben != null) {
			this.movimentoben = movimentoben;
			this.oldMovimentoben = movimentoben;
			this.alteracao = true;
			this.loadObjectToForm();
		}
	}

	public void completeSaveProcess(Object object, long messageCode) {
		MovimentoBens movimentoben = (MovimentoBens)object;
		this.movimentoben = movimentoben;
		this.oldMovimentoben = movimentoben;
		this.loadObjectToForm();
	}

	/**
	 * Builds a new object each call; the loaded record's identifier is copied when one exists so
	 * the object refers to it.
	 */
	public Object loadFormToObject() {
		int anoMes = 0;
		MovimentoBens tmp = new MovimentoBens();
		if (this.movimentoben != null) 
			tmp.setIdentificador(this.movimentoben.getIdentificador());
		tmp.setContacontabil(this.contacontabil);
		tmp.setTipomovimentoben(this.tipomovimentoben);
		// The first radio takes the start of the released competence, the second its end; a date
		// in year Y and month 7 formats as yyyyMM and parses to the int Y*100+7.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMM");	
		if (this.getJrdoTipo()[0].isSelected()) {
			anoMes = Integer.parseInt(formatador.format(super.getCompetenciaLiberada().getInicioCompetencia()));
		} else {
			anoMes = Integer.parseInt(formatador.format(super.getCompetenciaLiberada().getFinalCompetencia()));
		}					
		tmp.setAnomes(anoMes);
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		try {
			tmp.setValormovimento(this.getTxtValorMovimento().getNumber().doubleValue());
		} catch (ParseException e) {
			// an unparseable value is stored as zero
			tmp.setValormovimento(0);
		}
		return tmp;
	}

	/**
	 * clearFields runs first, which also resets the radios and runs retiraTituloCompetencia on the
	 * title before formataTituloCompetencia is applied again below.
	 */
	public void loadObjectToForm() {
		this.clearFields();
		if (this.movimentoben != null) {
			this.getJrdoTipo()[0].setText(formataCompetencia(Util.getInicioCompetencia(this.movimentoben.getCompetencia())));	
			this.getJrdoTipo()[1].setText(formataCompetencia(Util.getFimCompetencia(this.movimentoben.getCompetencia())));	
			// Period choice and type button are locked for an existing record, so only the value
			// can be changed.
			this.getJrdoTipo()[0].setEnabled(false);	
			this.getJrdoTipo()[1].setEnabled(false);	
			this.tipomovimentoben = this.movimentoben.getTipomovimentoben();
			if (this.tipomovimentoben != null) {
				this.getTxtTpMovimento().setText(new StringBuffer(String.valueOf(this.tipomovimentoben.getCodigotipomovimentobens())).append(" - ").append(this.tipomovimentoben.getDescricaotipomovimentobens()).toString());
				this.getTxtTpMovimento().select(0,0);
				this.getBtnListTpMovimento().setEnabled(false);
			}
			// Selects the radio whose label matches the stored year-month; if neither label
			// matches, both stay unselected and validateField will report 20410.
			if (formataMesAno(this.movimentoben.getAnomes()).trim().equals(this.getJrdoTipo()[0].getText())) {
				this.getJrdoTipo()[0].setSelected(true);
			} else if (formataMesAno(this.movimentoben.getAnomes()).trim().equals(this.getJrdoTipo()[1].getText())){
				this.getJrdoTipo()[1].setSelected(true);
			}
			this.getTxtValorMovimento().setText(Util.formataCurrency(this.movimentoben.getValormovimento()));
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),this.movimentoben.getCompetencia()));
			this.competencia = this.movimentoben.getCompetencia();
		}
	}
	
	/**
	 * Both record fields are assigned together throughout this class, so reloading the current
	 * record restores the last saved state.
	 */
	public void loadOldToForm() {
		this.clearFields();
	    if (this.oldMovimentoben != null){
	    	this.tipomovimentoben = null;
			this.loadObjectToForm();
	    }
	}
	
	/**
	 * Codes 20410, 20420 and 20430 map to a widget; any other code, such as 20400 for a missing
	 * account, raises a screen exception that is caught here and only printed, so focus is left
	 * unchanged.
	 */
	public void sendCursorToInvalidField(long messageCode) {
		try {
			switch (new Long(messageCode).intValue()) {
					case 20410: this.getJrdoTipo()[0].requestFocus();
					break;
					case 20420: this.getBtnListTpMovimento().getComponent(0).requestFocus();
					break;
					case 20430: this.getTxtValorMovimento().requestFocus();
					break;
			default: throw new SfingeScreenException(new StringBuffer("Invalid object code to set focus: ").append(String.valueOf(messageCode)).append(". Imposible to set focus.").toString());	
			}
		    
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks run in order account, type, period and value, and the first failure throws its code;
	 * the method never returns false.
	 */
	public boolean validateField() throws SfingeValidateException {
		if (this.contacontabil == null ) {
			throw new SfingeValidateException(20400);
		}
		if (this.tipomovimentoben == null ) {
			throw new SfingeValidateException(20420);
		}
		if (this.getJrdoTipo()[0].isSelected() == false && this.getJrdoTipo()[1].isSelected() == false) {
			throw new SfingeValidateException(20410);
		}

		if (!Util.validateStrDouble(this.getTxtValorMovimento().getText())) {
			throw new SfingeValidateException(20430);
		}	
		
		return true;
		
	}
	
	/**
	 * Radios are taken out of the ButtonGroup before being unselected because a grouped radio
	 * cannot be turned off with setSelected(false), then put back so they stay mutually exclusive.
	 */
	public void clearFields() {
		this.tipomovimentoben = null;
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));	
		this.getTxtTpMovimento().setText("");
		this.getButtonGroup().remove(this.getJrdoTipo()[0]);
		this.getButtonGroup().remove(this.getJrdoTipo()[1]);
		this.getJrdoTipo()[0].setSelected(false);
		this.getJrdoTipo()[1].setSelected(false);
		this.getJrdoTipo()[0].setEnabled(true);	
		this.getJrdoTipo()[1].setEnabled(true);	
		this.getBtnListTpMovimento().setEnabled(true);
		this.getButtonGroup().add(this.getJrdoTipo()[0]);
		this.getButtonGroup().add(this.getJrdoTipo()[1]);
		this.getTxtValorMovimento().setText("");
	}

	/**
	 * Only the movement type list is handled; the type is shown as "code - description" and
	 * select(0,0) leaves the caret at the start of the text.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		if ( command.equals ("LIST_TIPO_MOVIMENTO_BENS")) {
			this.tipomovimentoben = (TipoMovimentoBens)listTableObject;
			this.getTxtTpMovimento().setText(new StringBuffer(String.valueOf(this.tipomovimentoben.getCodigotipomovimentobens())).append(" - ").append(this.tipomovimentoben.getDescricaotipomovimentobens()).toString());
			this.getTxtTpMovimento().select(0,0);
		}
		
	}

	public void deselectObjectFromTable(String command) {
		if ( command.equals ("LIST_TIPO_MOVIMENTO_BENS")) {
			this.tipomovimentoben = null;
			this.getTxtTpMovimento().setText("");
		}
	}

	/**
	 * The five command names are those dispatched by FrmCadMovimentoBens.actionPerformed;
	 * alteracao tells the framework whether a record is being edited.
	 */
	public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit("MOVIMENTO_BENS_INCLUIR", "MOVIMENTO_BENS_ALTERAR", "MOVIMENTO_BENS_EXCLUIR", "MOVIMENTO_BENS_CANCELAR", "MOVIMENTO_BENS_NOVO", this.alteracao);
    }

	
	public PnlCadMovimentoBens(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.addEvents();
	}
	
	private ContaContabil contacontabil = null;
	private ContaContabil oldContacontabil = null;
	private MovimentoBens movimentoben = null;
	private MovimentoBens oldMovimentoben = null;
	private TipoMovimentoBens tipomovimentoben = null;
	/**
	 * Set only when a record is loaded; read by the frame's postInitialize to decide on read-only
	 * mode.
	 */
	public  boolean alteracao = false;
	private int competencia = 0;
	
}
