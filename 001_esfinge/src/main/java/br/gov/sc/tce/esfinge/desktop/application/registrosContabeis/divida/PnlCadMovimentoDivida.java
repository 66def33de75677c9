/*
 * Edits one movement of a debt. The parent Divida arrives through setReferenceObject, an existing
 * MovimentoDivida through setMainObject, and the movement type through the list-table callbacks.
 * loadObjectToForm copies the bean into the view fields, validateField checks the form in a fixed
 * order, and loadFormToObject writes the fields back into a bean stamped with the currently
 * released competence. After a save, completeSaveProcess keeps the returned bean as both the
 * current and the old state and reloads the form; loadOldToForm reverts to that old state.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.util.Date;

public class PnlCadMovimentoDivida extends PnlCadMovimentoDividaView {

	public long getCompetencia() {
		return competencia;
	}

	@Override
	public Object getReferenceObject() {
		return divida;
	}

	@Override
	public void setReferenceObject(Object object) {

		// A null object clears the reference but leaves the debt text field as it was, so the
		// previously shown number stays visible.
		divida = (Divida) object;

		if (divida != null) {
			getTxtDivida().setText(divida.getNumerocontratodivida());
		}
	}

	public void setMainObject(Object object) {

		if (object != null) {

			movimentodivida = (MovimentoDivida) object;
			// Holds the same object, not a copy; alteracao marks the panel as showing an existing
			// record, and getPnlInnerInit passes that flag on.
			oldMovimentodivida = movimentodivida;
			alteracao = true;

			this.loadObjectToForm();
		}
	}

	@Override
	public Object getMainObject() {
		return movimentodivida;
	}

	@Override
	public void completeSaveProcess(Object object, long messageCode) {

		movimentodivida = (MovimentoDivida) object;
		oldMovimentodivida = (MovimentoDivida) object;

		loadObjectToForm();

		if (messageCode > 0) {
			((FrmCadMovimentoDivida) super.getFrmGeneric())
					.exibirMensagem(messageCode);
		}
	}

	/**
	 * Moves the focus to the field related to the validation message
	 */
	@Override
	public void sendCursorToInvalidField(long messageCode) {

		try {
			// Only codes 20670, 20680 and 20690 have a target field; any other, such as 20660 or
			// 20691 from validateField, reaches the default branch, whose exception is caught
			// below and only printed, so focus stays where it was.
			switch (new Long(messageCode).intValue()) {

			case 20670:
				getBtnListTpMovDivida().getComponent(0).requestFocus();
				break;

			case 20680:
				getPnlDataMovimento().getComponent(1).requestFocus();
				break;

			case 20690:
				getTxtValorMovimento().requestFocus();
				break;

			default:
				throw new SfingeScreenException(
						"Invalid object code to set focus: "
								+ String.valueOf(messageCode)
								+ ". Imposible to set focus.");
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean validateField() throws SfingeValidateException {

		if (divida == null) {
			throw new SfingeValidateException(20660L);
		}

		if (tipomovimentodivida == null) {
			throw new SfingeValidateException(20670L);
		}

		if (getPnlDataMovimento().getDate() == null) {
			throw new SfingeValidateException(20680L);
		}

		// A movement dated before the debt's authorizing-law date is rejected; the next check uses
		// the same code 20691 for a date past the end of the released competence period.
		if (getPnlDataMovimento().getDate().compareTo(divida.getDataleiautorizativa()) < 0) {
			throw new SfingeValidateException(20691L);
		}
		
		if (Util.isDataMaiorFimPeriodoCompetencia(
				super.getCompetenciaLiberada().getNumeroCompetencia(), getPnlDataMovimento().getDate())) {
			throw new SfingeValidateException(20691L);
		}
		

		if (getPnlDataMovimento().getDate() != null)
			DateUtils.verificarData(getPnlDataMovimento().getDate(),"Movimento de Dívida");
		

		 String valorMovimento = getTxtValorMovimento().getText();
		 // A leading currency symbol is removed case-insensitively, e.g. "R$ 1.500,00" becomes
		 // "1.500,00", before Util.isDouble checks the text; a result of 0 from it is rejected
		 // with 20690.
		 if(valorMovimento.toUpperCase().startsWith("R$")){
			 valorMovimento = valorMovimento.substring(2).trim();
		 }
		 
		 if ((valorMovimento == null)
		 || (Util.isDouble(valorMovimento) == 0)) {
		 
		 throw new SfingeValidateException(20690L);
		 }

		return true;
	}

	/**
	 * Implemented to receive form in old fields and load the object
	 */
	@Override
	public void loadOldToForm() {

		// Clearing first also re-enables the type button and the date chooser and strips the
		// competence from the title; with no old movement the form is left empty.
		clearFields();

		if (oldMovimentodivida != null) {

			tipomovimentodivida = null;
			movimentodivida = oldMovimentodivida;

			loadObjectToForm();
		}
	}

	@Override
	public void clearFields() {

		tipomovimentodivida = null;
		getTxtTpMovDivida().setText("");
		getTxtValorMovimento().setText("");
		getBtnListTpMovDivida().setEnabled(true);
		getPnlDataMovimento().setEnabled(true);
		
		Date dt = null;

		getPnlDataMovimento().setDate(dt);

		// Removing the competence here keeps loadObjectToForm, which appends it again, from
		// stacking it in the title on repeated loads.
		super.getFrmGeneric().setTitle(
				Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	@Override
	public void loadObjectToForm() {

		this.clearFields();

		if (movimentodivida != null) {

			tipomovimentodivida = movimentodivida.getTipomovimentodivida();
			
			if (tipomovimentodivida != null) {
				// Shown as code, " - ", description; select(0,0) puts the caret at the start of
				// the text.
				getTxtTpMovDivida().setText(tipomovimentodivida.getCodigotipomovimentodivida() + " - "+ tipomovimentodivida.getDescricaotipomovimentodivida()
										);
				getTxtTpMovDivida().select(0,0);
				// Type and date are locked once a stored movement is shown, so only the value
				// stays editable; clearFields unlocks them.
				getBtnListTpMovDivida().setEnabled(false);

			}
			getPnlDataMovimento().setDate(movimentodivida.getDataMovimento());
			getPnlDataMovimento().setEnabled(false);
			getTxtValorMovimento().setText(Util.formataCurrency(movimentodivida.getValorMovimentacao()));
			super.getFrmGeneric().setTitle(
					Util.formataTituloCompetencia(
							super.getFrmGeneric().getTitle(),
							movimentodivida.getCompetencia()));
			
			
			// Kept for getCompetencia; the window title shows the same number.
			competencia = movimentodivida.getCompetencia();
		}
	}

	@Override
	public Object loadFormToObject() {

		MovimentoDivida tmp = new MovimentoDivida();

		if (movimentodivida != null) {
			// When editing, the loaded bean itself is modified, so oldMovimentodivida, pointing to
			// the same object, reflects these changes too.
			tmp = movimentodivida;
		}

		tmp.setDivida(divida);
		tmp.setTipomovimentodivida(tipomovimentodivida);
		// Relies on validateField having rejected a null date, since getDate() is dereferenced
		// here; the bean receives its own Date copy.
		tmp.setDataMovimento(new Date(getPnlDataMovimento().getDate().getTime()));		
		try {
			tmp.setValorMovimentacao(getTxtValorMovimento().getNumber().doubleValue());
		} catch (ParseException e) {
			// A value that cannot be parsed is stored as 0.0.
			tmp.setValorMovimentacao(0.0);
		}
		// Competence always comes from the one currently released, also when an existing movement
		// is updated.
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return tmp;
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		// Only the movement-type list is handled; other commands are ignored.
		if (command.equals("LIST_TIPO_MOVIMENTO_DIVIDA")) {
			tipomovimentodivida = (Tipomovimentodivida) listTableObject;
			getTxtTpMovDivida().setText(tipomovimentodivida.getCodigotipomovimentodivida() + " - "+ tipomovimentodivida.getDescricaotipomovimentodivida()
					);
			getTxtTpMovDivida().select(0,0);
		}		
	}

	@Override
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_MOVIMENTO_DIVIDA")) {
			tipomovimentodivida = null;
			getTxtTpMovDivida().setText("");
		}	
	}	

	/**
	 * Initialize map events
	 */
	private void addEvents() {
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes the command name for each form action together with whether an existing record is
		// loaded.
		return new GenericPnlInit("MOVIMENTO_DIVIDA_INCLUIR",
				"MOVIMENTO_DIVIDA_ALTERAR", "MOVIMENTO_DIVIDA_EXCLUIR",
				"MOVIMENTO_DIVIDA_CANCELAR", "MOVIMENTO_DIVIDA_NOVO", alteracao);
	}

	/**
	 * Initialize the screen
	 * 
	 * @param frmGeneric
	 *            Frame reference
	 */
	public PnlCadMovimentoDivida(FrmGeneric frmGeneric) {
		super(frmGeneric);

		addEvents();
	}

	// Atributos utilizado no loadObjectToForm e LoadFormToObject
	private MovimentoDivida movimentodivida = null;
	private MovimentoDivida oldMovimentodivida = null;
	private Divida divida = null;
	private Divida oldDivida = null;
	private Tipomovimentodivida tipomovimentodivida = null;
	private int competencia = 0;
	public boolean alteracao = false;

}
