/*
 * Swing panel logic for entering or editing one accounting movement tied to a unified-plan
 * account. The caller passes the account and, optionally, an existing movement through
 * setMovimentocontabilContacontabil. An existing movement is shown with its type, month and
 * sub-panel fields locked, and loadFormToObject builds a fresh bean from the form for saving.
 * Months are chosen by bimester: rbMes1 stands for the odd month of a pair and rbMes2 for the even
 * one, and the month digits of a competencia number name the bimester. Table picks, validation and
 * focus for current accounts and revenue/expense codes are passed to two helper facades.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.FacedeManipuladorPnlCodigoContaReceitaDespesa;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FacedeManipuladorPnlContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;

public class PnlCadMovimentoContabilPU extends PnlCadMovimentoContabilPUView implements PanelObjectSave {
	/**
	 * Competencia of the loaded movement, or of the released competencia when there is none; it
	 * stays 0 until one of those is set, and it is handed to the current-account facade.
	 */
	private long competencia = 0;
	private ContaContabilPlanoUnico contacontabil = null;
	/**
	 * The old* fields are assigned only together with their current counterparts, so in this class
	 * each pair always refers to the same object.
	 */
	private ContaContabilPlanoUnico oldContacontabil = null;
	private MovimentoContabilPlanoUnico movimentocontabil = null;
	private MovimentoContabilPlanoUnico oldMovimentocontabil = null;
	private Tipomovimentocontabil tipomovimentocontabil = null;
	/**
	 * Becomes true once an existing movement is loaded; getPnlInnerInit passes it on so the frame
	 * starts in edit mode. Nothing in this class resets it to false.
	 */
	private boolean alteracao = false;
	/**
	 * Both facades receive this panel and drive the current-account and revenue/expense-code
	 * sub-panels that every load, clear, validate and table-pick call is forwarded to.
	 */
	private FacedeManipuladorPnlContasCorrentes facedePnlContasCorrentes = new FacedeManipuladorPnlContasCorrentes(this);
	private FacedeManipuladorPnlCodigoContaReceitaDespesa facedePnlCodigoContaReceitaDespesa= new FacedeManipuladorPnlCodigoContaReceitaDespesa(this);
	
	/**
	 * No-op members: the getters always return null and the setters ignore their argument.
	 */
	public Object getReferenceObject() { return null; }
	public void setReferenceObject(Object obj) {}
	public void setMainObject(Object obj) {}
	public Object getMainObject() { return null; }	
	
	public ContaContabilPlanoUnico getContacontabil() {
		return contacontabil;
	}
	
	/**
	 * Competencia must be set first, because setContacontabil passes getCompetencia() to the
	 * current-account facade. Example: with no movement and released competencia 202403, the
	 * facade gets 202403.
	 */
	public void setMovimentocontabilContacontabil(ContaContabilPlanoUnico contacontabil, MovimentoContabilPlanoUnico movimentocontabil) {
		if (movimentocontabil != null)
			setCompetencia(movimentocontabil.getCompetencia());
		else 
			setCompetencia(getCompetenciaLiberada().getNumeroCompetencia());
		setContacontabil(contacontabil);
		setMovimentocontabil(movimentocontabil);
	}
	
	/**
	 * A null account is ignored, so the earlier account and its sub-panel setup stay in place.
	 */
	private void setContacontabil(ContaContabilPlanoUnico contacontabil) {
		if (contacontabil != null) {
			this.contacontabil = contacontabil;
			this.oldContacontabil = contacontabil;
			getTxtContaContabil().setText(contacontabil.getNomeConta());
			facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrente(), getCompetencia());
			facedePnlContasCorrentes.visibleComponents();
			facedePnlCodigoContaReceitaDespesa.setCodContaContabilPlanoUnico(contacontabil);
			facedePnlCodigoContaReceitaDespesa.visibleComponents();
		}
	}
	
	public MovimentoContabilPlanoUnico getMovimentocontabil() {
		return movimentocontabil;
	}
	
	/**
	 * A null movement leaves the panel in insert mode with an empty form; a non-null one switches
	 * to edit mode and fills the form.
	 */
	private void setMovimentocontabil(MovimentoContabilPlanoUnico movimentocontabil) {
		if (movimentocontabil != null) {
			this.movimentocontabil = movimentocontabil;
			this.oldMovimentocontabil = movimentocontabil;
			alteracao = true;
			this.loadObjectToForm();
		}
	}
	
	/**
	 * Stores the saved movement as both current and old and redisplays it, which locks the fields
	 * again.
	 */
	public void completeSaveProcess(Object object, long messageCode) {
		MovimentoContabilPlanoUnico movimentocontabil = (MovimentoContabilPlanoUnico) object;
		this.movimentocontabil = movimentocontabil;
		this.oldMovimentocontabil = movimentocontabil;
		this.loadObjectToForm();
	}
	
	/**
	 * anoCompetencia is the first four digits of the released competencia, e.g. 202403 gives
	 * "2024". Competencia always comes from the released competencia, not from the competencia
	 * field.
	 */
	public Object loadFormToObject() {
		MovimentoContabilPlanoUnico bean = new MovimentoContabilPlanoUnico();
		String anoCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4);
		// Keeps the identifier of the loaded movement, so the bean refers to the same record when
		// editing.
		if (movimentocontabil != null) 
			bean.setIdentificador(movimentocontabil.getIdentificador());
		bean.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		bean.setContaContabilPlanoUnico(contacontabil);
		bean.setTipoMovimentoContabil(tipomovimentocontabil);
		
		System.out.println((getRbMes1().getText().toString().substring(0, 3)));
		
		// AnoMes comes from the selected radio's label prefix. Example: rbMes1 reads "Mar..." in
		// 2024, so AnoMes = 202403. If neither radio is selected or no prefix matches, AnoMes is
		// never set on the bean.
		if (getRbMes1().isSelected()){
			/* Se for bimestre de Janeiro e Fevereiro */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Jan"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "01"));
			/* Se for bimestre de Marco e Abril */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Mar"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "03"));
			/* Se for bimestre de Maio e Junho */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Mai"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "05"));
			/* Se for bimestre de Julho e Agosto */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Jul"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "07"));
			/* Se for bimestre de Setembro e Outubro */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Set"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "09"));
			/* Se for bimestre de Novembro e Dezembro */
			if (getRbMes1().getText().toString().substring(0, 3).equals("Nov"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "11"));
		}
		
		else if (getRbMes2().isSelected()){
			/* Se for bimestre de Janeiro e Fevereiro */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Fev"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "02"));
			/* Se for bimestre de Marco e Abril */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Abr"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "04"));
			/* Se for bimestre de Maio e Junho */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Jun"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "06"));
			/* Se for bimestre de Julho e Agosto */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Ago"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "08"));
			/* Se for bimestre de Setembro e Outubro */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Out"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "10"));
			/* Se for bimestre de Novembro e Dezembro */
			if (getRbMes2().getText().toString().substring(0, 3).equals("Dez"))
				bean.setAnoMes(Integer.parseInt(anoCompetencia + "12"));
		}
			
		
		try {
			// A value that fails to parse is stored as 0, not reported; validateField handles
			// empty values separately.
			bean.setValorCredito(getTxtValorCredito().getNumber().doubleValue());
		}
		catch(ParseException e) {
			bean.setValorCredito(0);
		}
		
		try {
			bean.setValorDebito(getTxtValorDebito().getNumber().doubleValue());		
		}
		catch(ParseException e) {
			bean.setValorDebito(0);
		}	

		// The sub-panel values are read last from the facades, which keep their own selections.
		bean.setCodigoContaReceitaDespesa(facedePnlCodigoContaReceitaDespesa.getCodigoContaReceitaDespesa());
		bean.setContaCorrente(facedePnlContasCorrentes.getContaCorrente());
		return bean;
	}
	
	/**
	 * Always clears the form first, so an empty movement leaves a blank, fully enabled form.
	 */
	public void loadObjectToForm() {
		clearFields();
		
		boolean entrou = false;
		
		if (movimentocontabil != null) {
			competencia = movimentocontabil.getCompetencia();
			this.tipomovimentocontabil = movimentocontabil.getTipoMovimentoContabil();
			if (this.tipomovimentocontabil != null) {
				getTxtTpMovContabil().setText(new StringBuffer(String.valueOf(this.tipomovimentocontabil.getCodigotipomovimentocontabil()))
			    .append(" - ").append(this.tipomovimentocontabil.getDescricaotipomovimentocontabil()).toString());
			    // select(0, 0) puts the caret at the start so the text shows from its beginning.
			    // The type can't be changed on an existing movement.
			    getTxtTpMovContabil().select(0, 0);
			    getBtnListTpMovContabil().setEnabled(false);
				getTxtTpMovContabil().setEnabled(false);
			}		
			// The month digits of the released competencia hold the bimester. Example: 202403
			// gives mesCompetencia "03", whose last digit 3 pairs with months 05 and 06.
			String anoCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4);
			String mesCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(4, 6);
			
			
			String mesAno = Integer.toString(movimentocontabil.getAnoMes());
		
			// entrou becomes true only when the last digit of the released competencia's month and
			// the month of the AnoMes string match one of these pairs; the two blocks below
			// act only in that case.
			if ((mesCompetencia.substring(1, 2).equals("1")) && ((mesAno.substring(4).equals("01")) || (mesAno.substring(4).equals("02"))))
				entrou = true;
			else if ((mesCompetencia.substring(1, 2).equals("2")) && ((mesAno.substring(4).equals("03")) || (mesAno.substring(4).equals("04"))))
				entrou = true;
			else if ((mesCompetencia.substring(1, 2).equals("3")) && ((mesAno.substring(4).equals("05")) || (mesAno.substring(4).equals("06"))))
				entrou = true;
			else if ((mesCompetencia.substring(1, 2).equals("4")) && ((mesAno.substring(4).equals("07")) || (mesAno.substring(4).equals("08"))))
				entrou = true;
			else if ((mesCompetencia.substring(1, 2).equals("5")) && ((mesAno.substring(4).equals("09")) || (mesAno.substring(4).equals("10"))))
				entrou = true;
			else if ((mesCompetencia.substring(1, 2).equals("6")) && ((mesAno.substring(4).equals("11")) || (mesAno.substring(4).equals("12"))))
				entrou = true;
			
			// Handles months 10 to 12 by their full two digits, because the last-digit test below
			// has no case for "0".
			if (entrou){
				/* Meses 10, 11 e 12 */
				if((mesAno.substring(4).equals("10")) || (mesAno.substring(4).equals("12")))			
					getRbMes2().setSelected(true);
				else if((mesAno.substring(4).equals("11")))
					getRbMes1().setSelected(true);
			}
				
			// Example: AnoMes 202404 ends in "4", so the even-month radio rbMes2 is selected. For
			// 12 and 11 this block repeats the choice made just above.
			if (entrou){
				/* Meses de 1 a 9, pelo ultimo digito */
				if((mesAno.substring(5).equals("2")) || (mesAno.substring(5).equals("4")) || (mesAno.substring(5).equals("6")) || (mesAno.substring(5).equals("8")))			
					getRbMes2().setSelected(true);
				else if((mesAno.substring(5).equals("1")) || (mesAno.substring(5).equals("3")) || (mesAno.substring(5).equals("5")) || (mesAno.substring(5).equals("7")) || (mesAno.substring(5).equals("9")))
					getRbMes1().setSelected(true);
			}
			
			// The movement lies outside the released bimester. Example: AnoMes 202407 calls
			// addMesAno("04", "2024"); 7 is odd, so rbMes1 is selected.
			if (!entrou){
				if (mesAno.length() == 6)
					addMesAno(getCompetenciaFromMes(mesAno.substring(4, mesAno.length())), mesAno.substring(0, 4));
				
				int selecionar = Integer.parseInt(mesAno.substring(4, mesAno.length()));
				/* Se o mes for par */
				if((selecionar%2)==0)
					getRbMes2().setSelected(true);
				/* Se o mes for impar */
				else
					getRbMes1().setSelected(true);
			}
			// Radios are locked after loading, so an existing movement's month can't be moved.
			getRbMes1().setEnabled(false);
			getRbMes2().setEnabled(false);
			
			getTxtValorCredito().setText(Util.formataCurrency(movimentocontabil.getValorCredito()));
			getTxtValorDebito().setText(Util.formataCurrency(movimentocontabil.getValorDebito()));	
			// Puts the movement's competencia into the frame title; clearFields removes it again.
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), movimentocontabil.getCompetencia()));
			
			// A failure to restore the current account shows an error dialog and loading
			// continues.
			try {
				facedePnlContasCorrentes.setContaCorrente(movimentocontabil.getContaCorrente());
			} catch (SfingeApplicationException e) {
				super.showErrorDialog(e.getErrorCode());										
			}
			facedePnlContasCorrentes.setEnabled(false);
			
			facedePnlCodigoContaReceitaDespesa.setCodigoContaReceitaDespesa(movimentocontabil.getCodigoContaReceitaDespesa());
			facedePnlCodigoContaReceitaDespesa.setEnabled(false);
		}
	}
	
	/**
	 * Maps a month to its bimester as two digits. Example: "07" gives "04". Numbers outside 1 to
	 * 12 are returned unchanged, and non-numeric text makes parseInt throw NumberFormatException.
	 */
	private String getCompetenciaFromMes(String mes) {
		String mesCompetencia = mes;
		int numeroMes = Integer.parseInt(mes);
		switch(numeroMes) {		
			case 1:
			case 2:	mesCompetencia = "01";	//Bimestre jan e fev
				break;		
			case 3:
			case 4: mesCompetencia = "02";	//Bimestre mar e abr
				break;
			case 5:
			case 6: mesCompetencia = "03";	//Bimestre mai e jun
				break;
			case 7:
			case 8: mesCompetencia = "04";	//Bimestre jul e ago
				break;
			case 9:
			case 10: mesCompetencia = "05";	//Bimestre set e out
				break;
			case 11:
			case 12: mesCompetencia = "06";	//Bimestre nov e dez
				break;
		}
		return mesCompetencia;
	}
	
	/**
	 * Redisplays movimentocontabil rather than oldMovimentocontabil; since the two are always
	 * assigned together, this restores the last loaded or saved movement. With none loaded, it
	 * just clears the form.
	 */
	public void loadOldToForm() {
		clearFields();
		if (oldMovimentocontabil != null) {
			this.tipomovimentocontabil = null;
			this.loadObjectToForm();
		}
	}
	
	/**
	 * Maps validation codes to the component to focus. 20230 focuses the first child of the type
	 * list button. Any other code goes to the revenue/expense facade first, and to the
	 * current-account facade only if that one returns false.
	 */
	public void sendCursorToInvalidField(long messageCode) {
		switch((int) messageCode) {		
			case 1044:	getTxtValorCredito().requestFocus();
				break;		
			case 20230: getBtnListTpMovContabil().getComponent(0).requestFocus();
				break;
			case 20240: getRbMes1().requestFocus();
				break;
			case 20250: getTxtValorDebito().requestFocus();
				break;
				
			default:	if (!facedePnlCodigoContaReceitaDespesa.sendCursorToInvalidField(messageCode))
							facedePnlContasCorrentes.sendCursorToInvalidField(messageCode);	
		}
	}
	
	/**
	 * Checks run in a fixed order and throw on the first failure: account, movement type, month
	 * radio, values, then each facade.
	 */
	public boolean validateField() throws SfingeValidateException {
		if (contacontabil == null)
			throw new SfingeValidateException(20220);
		if (tipomovimentocontabil == null)
			throw new SfingeValidateException(20230);
		
		if(!(getRbMes1().isSelected()) && !(getRbMes2().isSelected()))				
			throw new SfingeValidateException(20240);

		boolean valorDebito = false;
		boolean valorCredito = false;
		try {
			// A value counts as empty when it is blank or zero. The error is raised only when both
			// debit and credit are empty, so one side may be zero.
			if (getTxtValorDebito().getText().trim().equals("") || getTxtValorDebito().getNumber().doubleValue() == 0)
				valorDebito = true;
			if (getTxtValorCredito().getText().trim().equals("") || getTxtValorCredito().getNumber().doubleValue() == 0)
				valorCredito = true;
			if (valorDebito && valorCredito)
				throw new SfingeValidateException(20251);
		} catch(ParseException e) {}
		
		facedePnlContasCorrentes.validateField();
		facedePnlCodigoContaReceitaDespesa.validateField();
		return true;
	}
	
	/**
	 * Only the movement-type command is handled here. Any other command goes to both facades, and
	 * each decides whether it applies.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")) {
			tipomovimentocontabil = (Tipomovimentocontabil) listTableObject;
			getTxtTpMovContabil().setText(new StringBuffer(String.valueOf(this.tipomovimentocontabil.getCodigotipomovimentocontabil()))
			    .append(" - ").append(this.tipomovimentocontabil.getDescricaotipomovimentocontabil()).toString());
			getTxtTpMovContabil().select(0, 0);
		}
		else {
			facedePnlContasCorrentes.recieveObjectFromTable(listTableObject, command);
			facedePnlCodigoContaReceitaDespesa.recieveObjectFromTable(listTableObject, command);
		}
	}
	
	/**
	 * Mirrors recieveObjectFromTable: it clears the movement type, or lets both facades handle
	 * other commands.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")) {
			this.tipomovimentocontabil = null;
			getTxtTpMovContabil().setText("");
		}
		else {
			facedePnlContasCorrentes.deselectObjectFromTable(command);
			facedePnlCodigoContaReceitaDespesa.deselectObjectFromTable(command);
		}
	}
	
	/**
	 * Resets the form to insert mode: it drops the chosen type, empties the values, re-enables the
	 * radios, list button and sub-panels, and strips the competencia from the title.
	 */
	public void clearFields() {
		tipomovimentocontabil = null;
		getTxtTpMovContabil().setText("");
		getTxtValorCredito().setText("");
		getTxtValorDebito().setText("");
		facedePnlContasCorrentes.clearFields();
		clearPanelFields();
		facedePnlContasCorrentes.setEnabled(true);
		facedePnlCodigoContaReceitaDespesa.setEnabled(true);
		// Selects the hidden month option in place of the two visible ones, so nothing is chosen
		// until the user picks.
		getRbMesHidden().setSelected(true);
		getRbMes1().setEnabled(true);
		getRbMes2().setEnabled(true);
		getBtnListTpMovContabil().setEnabled(true); 
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}
	
	/**
	 * The five keys name the include, alter, delete, cancel and new actions; the last argument
	 * tells the frame whether it is editing.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("MOVIMENTO_CONTABIL_INCLUIR_PU", "MOVIMENTO_CONTABIL_ALTERAR_PU", "MOVIMENTO_CONTABIL_EXCLUIR_PU", "MOVIMENTO_CONTABIL_CANCELAR_PU", "MOVIMENTO_CONTABIL_NOVO_PU", alteracao);
	}	
	
	public PnlCadMovimentoContabilPU(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}
	
	public long getCompetencia() {
		return competencia;
	}

	/**
	 * Takes an int but stores it in the long field.
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Forgets the loaded movement but keeps the account, the form contents and the alteracao flag.
	 */
	public void limpaObjetos() {
		this.movimentocontabil = null;
		this.oldMovimentocontabil = null;
	}

	/**
	 * Re-applies each facade's visibility after enabling or disabling the panel itself.
	 */
	public void enableComponents(boolean enable) {
		super.setEnabled(enable);
		facedePnlContasCorrentes.visibleComponents();
		facedePnlCodigoContaReceitaDespesa.visibleComponents();
	}
}
