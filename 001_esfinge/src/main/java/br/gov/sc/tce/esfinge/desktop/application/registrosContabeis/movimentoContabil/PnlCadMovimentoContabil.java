/*
 * Swing form panel that creates and edits one accounting movement for a given account. Callers
 * hand it an account and, when editing, an existing movement; loadObjectToForm copies the movement
 * into the fields and locks the type and month controls. loadFormToObject builds a fresh movement
 * from the fields, the released competence and the two month radio buttons. validateField checks
 * that input first and throws coded exceptions, which sendCursorToInvalidField maps to the control
 * to focus. The current and old movement fields are set together by the setter, save completion
 * and limpaObjetos.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;

public class PnlCadMovimentoContabil extends PnlCadMovimentoContabilView implements PanelObjectSave {

	/**
	 * Copied from the loaded movement in loadObjectToForm and exposed through getCompetencia;
	 * stays 0 until a movement is loaded.
	 */
	private long competencia = 0L;

	private ContaContabil contacontabil = null;
	private ContaContabil oldContacontabil = null;
	private MovimentoContabil movimentocontabil = null;
	private MovimentoContabil oldMovimentocontabil = null;
	private Tipomovimentocontabil tipomovimentocontabil = null;
	
	/**
	 * Set to true by setMovimentocontabil and passed to GenericPnlInit; nothing shown here resets
	 * it.
	 */
	private boolean alteracao=false;
	
	/**
	 * Reference and main objects are not used by this panel: the getters return null and the
	 * setters ignore their argument.
	 */
	public Object getReferenceObject() {
		return null;
	}

	public void setReferenceObject(Object objetoReferencia_) {
		//descartado
	}

	public void setMainObject(Object objetoPrincipal_) {
		//descartado
	}

	public Object getMainObject() {
		return null;
	}

	public ContaContabil getContacontabil() {
		return contacontabil;
	}

	/**
	 * A null account is ignored, so the previous account and its displayed name remain.
	 */
	public void setContacontabil(ContaContabil contacontabil_) {
		if(contacontabil_ != null) {
			contacontabil = contacontabil_;
			oldContacontabil = contacontabil_;
			getTxtContaContabil().setText(contacontabil_.getNomeconta());
		}
	}

	public MovimentoContabil getMovimentocontabil() {
		return movimentocontabil;
	}

	/**
	 * Marks the panel as editing an existing record and fills the form; null is ignored and leaves
	 * the panel unchanged.
	 */
	public void setMovimentocontabil(MovimentoContabil movimentocontabil_) {
		if(movimentocontabil_ != null) {
			movimentocontabil = movimentocontabil_;
			oldMovimentocontabil = movimentocontabil_;
			alteracao=true;
			loadObjectToForm();
		}
	}

	/**
	 * The key argument is ignored; the saved object becomes both current and old, and reloading it
	 * locks type and month again.
	 */
	public void completeSaveProcess(Object movimentocontabil_, long chave_) {
		movimentocontabil = (MovimentoContabil) movimentocontabil_;
		oldMovimentocontabil = movimentocontabil;
		loadObjectToForm();		
	}

	/**
	 * Builds a new object rather than changing the current one, keeping only its identifier so an
	 * edit updates the same record.
	 */
	public Object loadFormToObject() {
		MovimentoContabil tmp = new MovimentoContabil();
		// The year is the first four digits of the released competence number, e.g. 202402 gives
		// "2024".
		String anoCompetencia=Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4);
		
		if(movimentocontabil != null) {
			tmp.setIdentificador(movimentocontabil.getIdentificador());
		}
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		tmp.setContacontabil(contacontabil);
		tmp.setTipomovimentocontabil(tipomovimentocontabil);
		
		System.out.println(this.getRbMes1().getText().toString().substring(0, 3));
		
		// rbMes1 holds odd months and rbMes2 even ones; the month is read from the first three
		// letters of the button text, so "Mar..." with year "2024" gives anomes 202403. Text
		// matching none of the listed prefixes leaves anomes unset.
		if (this.getRbMes1().isSelected()){
			
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jan"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("01").toString()));
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mar"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("03").toString()));
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mai"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("05").toString()));
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jul"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("07").toString()));
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Set"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("09").toString()));
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Nov"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("11").toString()));
			
		}else if (this.getRbMes2().isSelected()){
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Fev"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("02").toString()));
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Abr"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("04").toString()));
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Jun"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("06").toString()));
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Ago"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("08").toString()));
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Out"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("10").toString()));
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Dez"))
				tmp.setAnomes(Integer.parseInt(new StringBuffer(anoCompetencia).append("12").toString()));
		}
		
		// A value that cannot be parsed is stored as 0.0 instead of failing the save.
		try{
			tmp.setValorcredito(getTxtValorCredito().getNumber().doubleValue());
		}
		catch(ParseException e){
			tmp.setValorcredito(0.0);
		}
		
		try{
			tmp.setValordebito(getTxtValorDebito().getNumber().doubleValue());
		}
		catch(ParseException e){
			tmp.setValordebito(0.0);
		}
		
		return tmp;
	}
	
	public void loadObjectToForm(){
			
		// Clearing first re-enables the controls and drops the type, so a null movement leaves an
		// empty, editable form.
		clearFields();
		boolean entrou=false;
		
		if (movimentocontabil != null) {
			competencia = movimentocontabil.getCompetencia();
			
			tipomovimentocontabil=movimentocontabil.getTipomovimentocontabil();
			
			if (tipomovimentocontabil!=null){
				getTxtTpMovContabil().setText(new StringBuffer(String.valueOf(tipomovimentocontabil.getCodigotipomovimentocontabil())).append(" - ")
						.append(tipomovimentocontabil.getDescricaotipomovimentocontabil()).toString());
				getTxtTpMovContabil().select(0, 0);
				// An existing movement's type cannot be changed; only the list button and text are
				// disabled here, and clearFields enables the button again.
				getBtnListTpMovContabil().setEnabled(false);
				getTxtTpMovContabil().setEnabled(false);
			}
			
			// Characters 4 and 5 of the competence number are its two-digit period, e.g. 202402
			// gives "02"; its second digit picks the two months that period covers.
			String mesCompetencia=Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(4, 6);
			String mesAno=Integer.toString(movimentocontabil.getAnomes());
			
			// entrou becomes true only when the month of anomes belongs to the two-month period
			// of the competencia, as listed here. Otherwise the anomes month
			// is added as an option before selecting.
			if (mesCompetencia.substring(1, 2).equals("1") && (mesAno.substring(4).equals("01")||mesAno.substring(4).equals("02"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1,2).equals("2") && (mesAno.substring(4).equals("03")||mesAno.substring(4).equals("04"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1,2).equals("3") && (mesAno.substring(4).equals("05")||mesAno.substring(4).equals("06"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1,2).equals("4") && (mesAno.substring(4).equals("07")||mesAno.substring(4).equals("08"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1,2).equals("5") && (mesAno.substring(4).equals("09")||mesAno.substring(4).equals("10"))) {
				entrou = true;
			}
			else if (mesCompetencia.substring(1,2).equals("6") && (mesAno.substring(4).equals("11")||mesAno.substring(4).equals("12"))) {
				entrou = true;
			}
			// Handles months 10, 11 and 12, whose last digit alone does not decide parity in the
			// next block: 10 ends in "0" and matches nothing there.
			if (entrou){
				if (mesAno.substring(4).equals("10") || mesAno.substring(4).equals("12"))
					this.getRbMes2().setSelected(true);
				else if (mesAno.substring(4).equals("11"))
					this.getRbMes1().setSelected(true);				
			}
			
			// Picks the button by the last digit of anomes: 202404 ends in "4" and selects rbMes2;
			// 202411 ends in "1" and selects rbMes1.
			if (entrou){
				if (mesAno.substring(5).equals("2") || mesAno.substring(5).equals("4") 
						|| mesAno.substring(5).equals("6") || mesAno.substring(5).equals("8"))
					this.getRbMes2().setSelected(true);
				else if (mesAno.substring(5).equals("1") || mesAno.substring(5).equals("3") 
						|| mesAno.substring(5).equals("5") || mesAno.substring(5).equals("7")|| mesAno.substring(5).equals("9"))
					this.getRbMes1().setSelected(true);
			}
			// A month outside the competence period is first added as an option for its own period
			// and year, e.g. 202407 adds period "04" of "2024", then chosen by parity: 7 is odd,
			// so rbMes1.
			if(!entrou){
				if (mesAno.length()==6){
					addMesAno(getCompetenciaFromMes(mesAno.substring(4, mesAno.length())),mesAno.substring(0, 4));
				}
				int selecionar = Integer.parseInt(mesAno.substring(4, mesAno.length()));
				if (selecionar%2==0)
					this.getRbMes2().setSelected(true);
				else
					this.getRbMes1().setSelected(true);
			}
			
			// Month buttons stay disabled until clearFields, so the month of a saved movement
			// cannot be edited.
			getRbMes1().setEnabled(false);
			getRbMes2().setEnabled(false);
			
			getTxtValorCredito().setText(Util.formataCurrency(movimentocontabil.getValorcredito()));
			getTxtValorDebito().setText(Util.formataCurrency(movimentocontabil.getValordebito()));
			
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),movimentocontabil.getCompetencia()));
		}
	}
	
	
	/**
	 * Maps a two-digit month to its two-month period, e.g. "07" gives 7, then "04"; a number
	 * outside 1 to 12 returns the input unchanged.
	 */
	private String getCompetenciaFromMes(String mes) {
		 String mesCompetencia = mes;
		 int numeroMes = Integer.parseInt(mes);
		 switch (numeroMes) {
		 	case 1 : 
		 	case 2 : mesCompetencia = "01";break;
		 			
		 	case 3 : 
		 	case 4 : mesCompetencia = "02";break;
		 		
		 	case 5 : 
		 	case 6 : mesCompetencia = "03";break;
		 			
		 	case 7 : 
		 	case 8 : mesCompetencia = "04";break;
		 		
		 	case 9 : 
		 	case 10 : mesCompetencia = "05";break;
		 			
		 	case 11 : 
		 	case 12 : mesCompetencia = "06";break;
		 		
			default : break; 
		 }
		return mesCompetencia;
	}

	/**
	 * Redraws from the movement field, not from oldMovimentocontabil; the setter and
	 * completeSaveProcess always assign both to the same object.
	 */
	public void loadOldToForm() {
		clearFields();
		if(oldMovimentocontabil != null) {
			tipomovimentocontabil = null;
			loadObjectToForm();	
		}
	}
	
	public void sendCursorToInvalidField(long codigoErro) {
		try {
			
			// Codes match the exceptions thrown by validateField, except 20220 and 20251. Any
			// other code throws and is caught just below, so only a stack trace results.
			switch(new Long(codigoErro).intValue()) {
				case 20230: getBtnListTpMovContabil().getComponent(0).requestFocus();break;
				case 20240: this.getRbMes1().requestFocus();break;
				case 20250: this.getTxtValorDebito().requestFocus();break;
				case 1044: getTxtValorCredito().requestFocus();break;
			
					
				default: throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(codigoErro) + ". Imposible to set focus.");
			}
		}
		catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks run in order: account, type, month, then amounts; the first failure throws its code
	 * and stops the rest.
	 */
	public boolean validateField() throws SfingeValidateException {
		if (contacontabil == null){
			throw new SfingeValidateException(20220);
		}
		
		if (tipomovimentocontabil == null){
			throw new SfingeValidateException(20230);
		}
		
		if (!this.getRbMes1().isSelected() && !this.getRbMes2().isSelected() ){
			throw new SfingeValidateException(20240);
		}
						
		boolean valorDebito=false;
		boolean valorCredito=false;
		
		try{
			
			// An amount counts as missing when blank or zero; only both missing together fail with
			// 20251.
			if (this.getTxtValorDebito().getText().trim().equals("") || this.getTxtValorDebito().getNumber().doubleValue()==0)
				valorDebito=true;
			
			if (this.getTxtValorCredito().getText().trim().equals("") || this.getTxtValorCredito().getNumber().doubleValue()==0)
				valorCredito=true;
			
			if (valorDebito && valorCredito)
				throw new SfingeValidateException(20251);
			
			
		}catch(ParseException e){			
			
		}		

		return true;
	}

	/**
	 * Only selections from the movement-type list button are handled; other button names are
	 * ignored.
	 */
	public void recieveObjectFromTable(IListTableObject objetoSelecionado_, String nomeBotao_) {
		if(nomeBotao_.equals("LIST_TIPO_MOVIMENTO_CONTABIL")) { 
			tipomovimentocontabil = (Tipomovimentocontabil) objetoSelecionado_;
		
			getTxtTpMovContabil().setText(new StringBuffer(String.valueOf(tipomovimentocontabil.getCodigotipomovimentocontabil())).append(" - ")
					.append(tipomovimentocontabil.getDescricaotipomovimentocontabil()).toString());
			
			// Puts the caret at the start with nothing selected, so the beginning of the code and
			// description text shows.
			getTxtTpMovContabil().select(0, 0);
		}
	}

	public void deselectObjectFromTable(String nomeBotao_) {
		if(nomeBotao_.equals("LIST_TIPO_MOVIMENTO_CONTABIL")) { 
			tipomovimentocontabil = null;
			getTxtTpMovContabil().setText("");
		}
	}

	/**
	 * Resets the type and amounts and unlocks the controls but keeps the account and the current
	 * and old movements.
	 */
	public void clearFields() {
		this.tipomovimentocontabil=null;
		getTxtTpMovContabil().setText("");
		getTxtValorCredito().setText("");
		getTxtValorDebito().setText("");
		
		// Selects the hidden month option rather than turning rbMes1 and rbMes2 off one by one.
		getRbMesHidden().setSelected(true);
		
		
		getRbMes1().setEnabled(true);
		getRbMes2().setEnabled(true);
		getBtnListTpMovContabil().setEnabled(true);		
		// Removes the competence that loadObjectToForm appended to the frame title.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(
				"MOVIMENTO_CONTABIL_INCLUIR",
				"MOVIMENTO_CONTABIL_ALTERAR",
				"MOVIMENTO_CONTABIL_EXCLUIR",
				"MOVIMENTO_CONTABIL_CANCELAR",
				"MOVIMENTO_CONTABIL_NOVO",
				alteracao);		
	}
	
	private void addEvents() {
		
	}
	
	public PnlCadMovimentoContabil(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.addEvents();
	}
	
	public long getCompetencia() {
		return competencia;
	}
	
	/**
	 * Forgets the current and old movements but not the account, the form contents or the
	 * alteracao flag.
	 */
	public void limpaObjetos(){
		 movimentocontabil=null;
		 oldMovimentocontabil=null;		
	}
}
