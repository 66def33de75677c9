/*
 * Swing form for registering an AplicacaoFinanceira: one accounting account, a month inside the
 * released competence, and the applied, redeemed and yield amounts. A caller first supplies the
 * account and, when editing, an existing record through the setters; loadObjectToForm then shows
 * that record. On save, validateField checks the screen and loadFormToObject builds a fresh object
 * from the fields. completeSaveProcess stores the object the service returns and redraws the form.
 * Two radio buttons split the months: rbMes1 holds the odd months and rbMes2 the even ones, while
 * a hidden third button stands for no choice.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;

/**
 * Tela de cadastro de Aplicacao Financeira
 * 
 */
public class PnlCadAplicacaoFinanceira extends PnlCadAplicacaoFinanceiraView implements PanelObjectSave {
	// Competência do registro carregado na tela.
	private long					competencia	= 0;

	/**
	 * Account chosen for the record; validateField rejects the save while it is null.
	 */
	private ContaContabil			contaContabil;
	private ContaContabil			oldContaContabil;
	/**
	 * Record being edited, or null for a new one; its id is what turns a save into an update.
	 */
	private AplicacaoFinanceira		aplicacaoFinanceira;
	private AplicacaoFinanceira		oldAplicacaoFinanceira;
	/**
	 * Set to true only by setAplicacaoFinanceira, and handed to the standard button panel built in
	 * getPnlInnerInit.
	 */
	private boolean					alteracao;

	/**
	 * Construtor da classe.
	 * 
	 * @param frmGeneric
	 */
	public PnlCadAplicacaoFinanceira(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.contaContabil = null;
		this.oldContaContabil = null;
		this.aplicacaoFinanceira = null;
		this.oldAplicacaoFinanceira = null;
		alteracao = false;

		addEvents();
	}

	/**
	 * Nenhum objeto de referência é necessário.
	 */
	public Object getReferenceObject() {
		return null;
	}

	/**
	 * Essa tela não utiliza referência
	 */
	public void setReferenceObject(Object objeto) {
		
	}

	/**
	 * Essa tela não utiliza objeto principal.
	 */
	public void setMainObject(Object objeto) {

	}

	public Object getMainObject() {

		return null;
	}

	/**
	 * @return the contaContabil
	 */
	public ContaContabil getContaContabil() {
		return contaContabil;
	}

	/**
	 * @param contaContabil
	 *            the contaContabil to set
	 */
	public void setContaContabil(ContaContabil contaContabil) {
		// A null argument is ignored, so the account already chosen is kept; otherwise the current
		// and old fields both point to the same instance.
		if (contaContabil != null) {
			this.contaContabil = contaContabil;
			this.oldContaContabil = contaContabil;
			getTxtContaContabil().setText(contaContabil.getNomeconta());
		}
	}

	/**
	 * @return the aplicacaoFinanceira
	 */
	public AplicacaoFinanceira getAplicacaoFinanceira() {
		return aplicacaoFinanceira;
	}

	/**
	 * @param aplicacaoFinanceira
	 *            the aplicacaoFinanceira to set
	 */
	public void setAplicacaoFinanceira(AplicacaoFinanceira aplicacaoFinanceira) {
		// Null is ignored; a real record switches the screen into edit mode and fills the fields
		// at once.
		if (aplicacaoFinanceira != null) {
			this.aplicacaoFinanceira = aplicacaoFinanceira;
			this.oldAplicacaoFinanceira = aplicacaoFinanceira;
			alteracao = true;
			loadObjectToForm();
		}
	}

	/**
	 * Muda o valor do objeto aplicacaoFinanceira conforme o retorno do serviço.
	 */
	public void completeSaveProcess(Object objeto, long codigoMensagem) {
		// The cast throws ClassCastException for any other type; codigoMensagem is not used.
		AplicacaoFinanceira obj = (AplicacaoFinanceira) objeto;
		this.aplicacaoFinanceira = obj;
		this.oldAplicacaoFinanceira = obj;

		loadObjectToForm();
	}

	/**
	 * Recebe os dados da tela e popula no objeto que será utilizado para a RN
	 */
	public Object loadFormToObject() {
		AplicacaoFinanceira aplicacaoFinanceira = new AplicacaoFinanceira();
		
		// Year taken from the first four digits of the competence number, e.g. 201103 gives
		// "2011"; substring throws if the number has fewer than four digits.
		String anoCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4); 
		
		// Dados para atualização
		if (this.aplicacaoFinanceira != null) {
			aplicacaoFinanceira.setId(this.aplicacaoFinanceira.getId());
		}
		// The competence comes from the released competence on screen, not from the record that
		// was loaded.
		aplicacaoFinanceira.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		aplicacaoFinanceira.setContaContabil(contaContabil);
		try {
			// A field whose text cannot be parsed yields a null amount rather than failing, so an
			// empty field is sent as null.
			aplicacaoFinanceira.setValorAplicado(new Double(this.getTxtValorAplicado().getNumber().doubleValue()));
		} catch (ParseException e) {
			aplicacaoFinanceira.setValorAplicado(null);
		}
		try {
			aplicacaoFinanceira.setValorResgatado(new Double(this.getTxtValorResgatado().getNumber().doubleValue()));
		} catch (ParseException e) {
			aplicacaoFinanceira.setValorResgatado(null);
		}
		try {
			aplicacaoFinanceira.setValorRendimento(new Double(this.getTxtValorRendimento().getNumber().doubleValue()));
		} catch (ParseException e) {
			aplicacaoFinanceira.setValorRendimento(null);
		}

		// The first three letters of the button label pick an odd month appended to the year, e.g.
		// "Mar..." with year "2011" gives 201103. If no label matches, or neither button is
		// selected, anoMes keeps whatever default the new object has.
		if (this.getRbMes1().isSelected()) {
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jan")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("01").toString()));
			}
			else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mar")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("03").toString()));
			}
			else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mai")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("05").toString()));
			}
			else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jul")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("07").toString()));
			}
			else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Set")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("09").toString()));
			}
			else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Nov")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("11").toString()));
			}
		}
		else if (this.getRbMes2().isSelected()) {
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Fev")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("02").toString()));
			}
			else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Abr")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("04").toString()));
			}
			else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Jun")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("06").toString()));
			}
			else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Ago")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("08").toString()));
			}
			else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Out")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("10").toString()));
			}
			else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Dez")){
				aplicacaoFinanceira.setAnoMes(Integer.parseInt(new StringBuffer(String.valueOf(anoCompetencia)).append("12").toString()));
			}
		}
		
		
		
		return aplicacaoFinanceira;
	}

	/**
	 * Recebe os dados do objeto usado na RN e popula na tela
	 */
	public void loadObjectToForm() {
		// Clearing first re-enables the month buttons and strips the competence from the window
		// title, so the title update at the end of this method starts from a clean title.
		clearFields();
		boolean entrou = false;

		if (aplicacaoFinanceira != null) {
			
			competencia = aplicacaoFinanceira.getCompetencia();
			
			String anoCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4);
			String mesCompetencia = Integer.toString(getCompetenciaLiberada().getNumeroCompetencia()).substring(4,6);
			// anoMes as text, e.g. 201103 becomes "201103"; the checks below read single
			// characters from it.
			String mesAno = Integer.toString(aplicacaoFinanceira.getAnoMes());
			
			// Compares the second digit of the competence month with the first character of
			// mesAno. E.g. competence 201101 and anoMes 201101 give "1" and "2", which sets
			// entrou. Competence 201102 needs "3" or "4", so with anoMes 201103 the first
			// character is "2" and entrou stays false.
			if (mesCompetencia.substring(1, 2).equals("1") && (mesAno.substring(0, 1).equals("1") ||
					mesAno.substring(0, 1).equals("2"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1, 2).equals("2") && (mesAno.substring(0, 1).equals("3") ||
					mesAno.substring(0, 1).equals("4"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1, 2).equals("3") && (mesAno.substring(0, 1).equals("5") ||
					mesAno.substring(0, 1).equals("6"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1, 2).equals("4") && (mesAno.substring(0, 1).equals("7") ||
					mesAno.substring(0, 1).equals("8"))){
				entrou = true;
			}
			else if (mesCompetencia.substring(1, 2).equals("5") && mesAno.substring(0, 1).equals("9")){
				entrou = true;
			} 

			
			if (entrou){
				// substring(4) is the two-digit month: 10 and 12 go to the even button and 11 to
				// the odd one. For the other months the last digit decides, e.g. "201103" ends in
				// "3" and selects rbMes1.
				if (mesAno.substring(4).equals("10") || mesAno.substring(4).equals("12")){
					this.getRbMes2().setSelected(true);
				}
				else if (mesAno.substring(4).equals("11")){
					this.getRbMes1().setSelected(true);
				}
				else if (mesAno.substring(5).equals("2") || mesAno.substring(5).equals("4") ||
						mesAno.substring(5).equals("6") || mesAno.substring(5).equals("8")){
					getRbMes2().setSelected(true);
				}
				else if (mesAno.substring(5).equals("1") || mesAno.substring(5).equals("3") ||
						mesAno.substring(5).equals("5") || mesAno.substring(5).equals("7") ||
						mesAno.substring(5).equals("9")){
					getRbMes1().setSelected(true);
				}
			}
			
			if (!entrou){
				
				// Only a six-character anoMes is passed on to addMesAno, together with the code
				// from getCompetenciaFromMes and the year, e.g. "201107" gives ("04", "2011").
				if (mesAno.length() == 6){
					addMesAno(getCompetenciaFromMes(mesAno.substring(4,mesAno.length())), mesAno.substring(0,4));
				}
				
				// The month is parsed whatever the length, so an anoMes with no digits after
				// position four throws NumberFormatException. Even months select rbMes2 and odd
				// ones rbMes1, e.g. 07 selects rbMes1.
				int selecionar = Integer.parseInt(mesAno.substring(4,mesAno.length()));
	
				if (selecionar % 2 == 0) {
					this.getRbMes2().setSelected(true);
				}
				else {
					this.getRbMes1().setSelected(true);
				}
			}
			
			// The month of a loaded record cannot be changed; clearFields is the only place shown
			// that enables the buttons again.
			this.getRbMes1().setEnabled(false);
			this.getRbMes2().setEnabled(false);
			
			// Null amounts are set as null text; the others are formatted as currency by Util.
			this.getTxtValorAplicado().setText(aplicacaoFinanceira.getValorAplicado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorAplicado().doubleValue()) : null);
			this.getTxtValorResgatado().setText(aplicacaoFinanceira.getValorResgatado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorResgatado().doubleValue()) : null);
			this.getTxtValorRendimento().setText(aplicacaoFinanceira.getValorRendimento() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorRendimento().doubleValue()) : null);

			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), aplicacaoFinanceira.getCompetencia()));
		}
	}
	
	/**
	 * Maps a month to a two-digit code, one per pair of months: 01–02 give "01" and 11–12 give
	 * "06", e.g. "08" gives "04". A number outside 1–12 returns the input unchanged, and
	 * non-numeric text throws NumberFormatException.
	 */
	private String getCompetenciaFromMes(String mes){
		String mesCompetencia = mes;
		
		int numeroMes = Integer.parseInt(mes);
		
		switch (numeroMes){
		case 1:
		case 2:
			mesCompetencia = "01";
			break;
		case 3:
		case 4:
			mesCompetencia = "02";
			break;
		case 5:
		case 6:
			mesCompetencia = "03";
			break;
		case 7:
		case 8:
			mesCompetencia = "04";
			break;
		case 9:
		case 10:
			mesCompetencia = "05";
			break;
		case 11:
		case 12:	
			mesCompetencia = "06";
			break;
		default:
			break;
		}
		return mesCompetencia;	
	}

	/**
	 * Retorna os dados do objeto para os campos na tela
	 */
	public void loadOldToForm() {
		// Reloading goes through loadObjectToForm, which reads aplicacaoFinanceira rather than the
		// old field; every setter shown assigns both the same instance.
		clearFields();

		if (oldAplicacaoFinanceira != null) {
			loadObjectToForm();
		}
	}

	/**
	 * Coloca o cursor em um campo específico, informado no parâmetro
	 * objectCode.
	 * Utiliza o framework padrão de mensagem de ERROR
	 * 
	 * @param objectCode
	 *            Identifica o campo que deve receber o cursor
	 */
	public void sendCursorToInvalidField(long objectCode) {
		try {
			// 51268 and 51269 are the codes thrown by validateField for the month and the amounts.
			// Any other code, including 51270 for the account, reaches the default branch; that
			// exception is caught and printed, so no field gets focus.
			switch (new Long(objectCode).intValue()) {
			case 51268:
				getRbMes1().requestFocus();
				break;
			case 51269:
				getTxtValorAplicado().requestFocus();
				break;
			default:
				throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(objectCode)
						+ ". Imposible to set focus.");
			}
		} catch (SfingeScreenException eSS) {
			eSS.printStackTrace();
		}
	}

	/**
	 * Realiza todas as validações de campos em nível de tela, antes de enviar para RN
	 * 
	 * @return true, caso as regras tenham sidos atendidas.
	 *         Nunca retorna false, sempre gera exception.
	 */
	public boolean validateField() throws SfingeValidateException {
			
		
		// The checks run in a fixed order and stop at the first failure: account, then month, then
		// amounts. Only one error code is reported per attempt.
		if (this.contaContabil == null) {
			throw new SfingeValidateException(51270L);
		}
		if (!getRbMes1().isSelected() && !getRbMes2().isSelected()) {
			throw new SfingeValidateException(51268l);
		}
		// At least one of the three amount fields must have text; zero typed into one of them
		// passes.
		if (getTxtValorAplicado().getText().equals("") && getTxtValorResgatado().getText().equals("")
				&& this.getTxtValorRendimento().getText().equals("")) {
			throw new SfingeValidateException(51269l);
		}
		return true;
	}

	/**
	 * Não utilizado.
	 */
	public void recieveObjectFromTable(IListTableObject objeto, String command) {
	}

	/**
	 * Não utilizado.
	 */
	public void deselectObjectFromTable(String command) {
	}

	/**
	 * Limpa todos os componentes
	 */
	public void clearFields() {
		getTxtValorResgatado().setText("");
		getTxtValorAplicado().setText("");
		getTxtValorRendimento().setText("");
		// Month choice is cleared by selecting the hidden button rather than by deselecting the
		// two visible ones, which is what lets validateField detect that no month was picked.
		getRbMesHidden().setSelected(true);
		getRbMes1().setEnabled(true);
		getRbMes2().setEnabled(true);
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/**
	 * Método responsável por retornar o painel com botões padrões.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Action command names for the include, alter, delete, cancel and new buttons, in that
		// order, followed by the edit-mode flag.
		return new GenericPnlInit("INCLUIR_APLICACAO_FINANCEIRA", 
				                  "ALTERAR_APLICACAO_FINANCEIRA", 
				                  "EXCLUIR_APLICACAO_FINANCEIRA",
				                  "CANCELAR_APLICACAO_FINANCEIRA", 
				                  "NOVO_APLICACAO_FINANCEIRA",
				                  this.alteracao);
	}

	/**
	 * Adiciona eventos a tela
	 */
	private void addEvents() {

	}

	/**
	 * Competence of the record most recently shown by loadObjectToForm; it stays 0 until a record
	 * has been loaded.
	 */
	public long getCompetencia() {
		return competencia;
	}
	
	public void limpaObjetos()
	{
		// Only the record references are dropped; the account, the edit flag and the field
		// contents are left as they are.
		this.aplicacaoFinanceira     = null;
		this.oldAplicacaoFinanceira  = null;
	}
}
