/*
 * Swing panel for entering and editing a RestosAPagar record on top of its view class. A record
 * passed to setMainObject (or returned by completeSaveProcess) fills the form through
 * loadObjectToForm. When creating a record, the user types an org unit and picks a year, which
 * enables the Empenho list. Picking an Empenho through recieveObjectFromTable fills the creditor
 * fields and the CIC mask. validateField checks the form in a fixed order, and loadFormToObject
 * builds a fresh RestosAPagar from it. The fields empenho, subempenho and tipoPessoa hold the
 * current selections; clearFields, the list callbacks and the key and combo listeners all reset
 * them.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JButton;

public class PnlCadInscricaoRestos extends PnlCadInscricaoRestosView {
	
	/**
	 * Record shown in the form; null while creating a new one, which also makes setAnosEmpenhos
	 * offer a range of years.
	 */
	private RestosAPagar restosapagar		= null;
	/**
	 * Record that loadOldToForm restores; set together with restosapagar on load and after a save.
	 */
	private RestosAPagar oldRestosapagar 	= null;
	private Empenho empenho 				= null;
 	private Subempenho subempenho			= null;	
	private TipoPessoa tipoPessoa			= null;

	/**
	 * Becomes true once a record is loaded through setMainObject and is passed to GenericPnlInit
	 * as its last argument.
	 */
	private boolean alteracao				= false;
	
	
	/**
	 * A null object leaves the form in creation mode, but the year combo is rebuilt in both cases.
	 */
	public void setMainObject(Object object) {
		if (object != null) {
			restosapagar 	 = (RestosAPagar) object;
			oldRestosapagar  = restosapagar;
			alteracao	 	 = true; 
			loadObjectToForm();
		}
		setAnosEmpenhos();
	}

	/**
	 * The year is chosen through the combo instead, so the plain text year field is hidden and
	 * disabled.
	 */
	public void postInitialize() {
		getTxtAnoEmpenho().setEnabled(false);
		getTxtAnoEmpenho().setVisible(false);		
	}
	
	/**
	 * Rebuilding the combo fires its action events, so the listener in addEvents is switched off
	 * around the rebuild to keep it from clearing the empenho selection.
	 */
	private void setAnosEmpenhos() {
		setEventoHabilitado(false);
		getJcmbAnoEmpenho().removeAllItems();
		if (restosapagar == null) {
			// The competence number is read as YYYYMM: month from digits 5-6 and year from digits
			// 1-4; e.g. 201006 gives month 6 and year 2010, while 201005 gives year 2009.
			int mesCompetencia = Integer.parseInt(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()).substring(4, 6));
			int anoAtual = Integer.parseInt(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()).substring(0, 4));
			if (mesCompetencia != 6) {
				anoAtual--;
			}
			int ano;
			if (isUGEstadualModular()) {
				ano = 2009;	
			}
			else {
				ano = 2005;
			}
			// i and ano rise together, so each item equals i; from 2005 with a last year of 2009
			// the combo gets 2005 to 2009. If the last year is below the start, the combo stays
			// empty and validateField stops at 20750.
			for (int i = ano; i <= anoAtual; i++) {
				getJcmbAnoEmpenho().addItem(String.valueOf(ano++));
			}
		}
		else {
			// When editing, only the year of the linked Empenho's date is offered, taken as the
			// first four characters of its AAAAMMDD form.
			String anoEmpenho = Util.formataDataAAAAMMDD(restosapagar.getEmpenho().getDataEmpenho()).substring(0,4);
			getJcmbAnoEmpenho().addItem(anoEmpenho);
		}
		setEventoHabilitado(true);
	}
	
	public Object getMainObject() {
		return restosapagar;
	}

	/**
	 * Both the current and the restore record become the saved object, so a later loadOldToForm
	 * returns to the saved state. A message is shown only for a positive code.
	 */
	public void completeSaveProcess(Object object, long messageCode) {
		restosapagar    = (RestosAPagar) object;
		oldRestosapagar = (RestosAPagar) object;
		loadObjectToForm();
		setAnosEmpenhos();
		if (messageCode > 0) {
			((FrmCadInscricaoRestos)super.getFrmGeneric()).exibirMensagem(messageCode);
		}
	}

	/**
	 * Maps each code that validateField can throw to the component to focus. An unknown code
	 * throws an exception that is caught and printed, so focus does not move.
	 */
	public void sendCursorToInvalidField(long messageCode) {
		try {
			switch (new Long(messageCode).intValue()) {
			case 1662:
				this.getTxtOrgaoUnidade().requestFocus();
				break;
			case 1663:
				this.getTxtCIC().requestFocus();
				break;
			// The list control is a container; focus goes to its first child, cast to JButton.
			case 20730:
				((JButton)this.getBtnListEmpenho().getComponent(0)).requestFocus();
				break;
			case 20750:
				this.getJcmbAnoEmpenho().requestFocus();
				break;
			case 20760:
				this.getRdBtnIndiContaSim().requestFocus();
				break;
			case 20770:
				this.getTxtNomeCredor().requestFocus();
				break;
			case 20780:
				((JButton)this.getBtnListTpPessoa().getComponent(0)).requestFocus();
				break;
			case 20790:
				this.getTxtCIC().requestFocus();
				break;
			case 20800:
				this.getTxtValorProc().requestFocus();
				break;
			case 20810:
				this.getTxtValorNaoProc().requestFocus();
				break;
			case 20811:
				this.getTxtValorProc().requestFocus();
				break;
			default:
				throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(messageCode) + ". Imposible to set focus.");
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks run in this order and the first failure decides the message code, which
	 * sendCursorToInvalidField then uses to place the cursor.
	 */
	public boolean validateField() throws SfingeValidateException {
		if(getTxtOrgaoUnidade().getText().trim().equals("") || Integer.parseInt(getTxtOrgaoUnidade().getText()) == 0) {
			throw new SfingeValidateException(1662);
		}
		if (getJcmbAnoEmpenho().getSelectedItem() == null) {
			throw new SfingeValidateException(20750);
		}
		if (empenho == null) {
			throw new SfingeValidateException(20730);
		}
		if (getRdBtnIndiContaSim().isSelected() == false && getRdBtnIndiContaNao().isSelected() == false) {
			throw new SfingeValidateException(20760);
		}
		if (getTxtNomeCredor().getText().trim().equals("")) {
			throw new SfingeValidateException(20770);
		}
		if (tipoPessoa == null) {
			throw new SfingeValidateException(20780);
		}		
		// A CPF check runs only for person type 1 and a CGC check only for type 2; any other type
		// accepts any non-zero CIC.
		if (Util.pegaInteiro(getTxtCIC().getText()).equals("0")) {
			throw new SfingeValidateException(20790);
		} else {
			if( tipoPessoa.getCodigoTipoPessoa() == 1 ) {
				if(!Util.validaCPF(Util.pegaValorNumericoCPF(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText()))))){
					throw new SfingeValidateException(1663);
				}
			} else if(tipoPessoa.getCodigoTipoPessoa() == 2){
				if(!Util.validaCGC(Util.pegaValorNumericoCGC(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText()))))){
					throw new SfingeValidateException(1663);
				}
			}							
		}
		// Each flag is true when its amount is blank or zero; only both together fail, so one
		// non-zero amount is enough.
		boolean valorProc = false;
		boolean valorNaoProc = false;		
		try {
			if (getTxtValorProc().getText().trim().equals("") || getTxtValorProc().getNumber().doubleValue() == 0) {
				valorProc = true;
			}
			if (getTxtValorNaoProc().getText().trim().equals("") || getTxtValorNaoProc().getNumber().doubleValue() == 0) {
				valorNaoProc = true;
			}			
			if(valorProc && valorNaoProc){
				throw new SfingeValidateException(20811);
			}
		}
		catch ( ParseException pe ) {}
		return true;
	}

	/**
	 * The three selections are nulled here, and loadObjectToForm sets them again from the restored
	 * record.
	 */
	public void loadOldToForm() {
		clearFields();
		if (oldRestosapagar != null) {
			empenho 	 	 = null;
			subempenho 	 	 = null;
			tipoPessoa		 = null;
			restosapagar 	 = oldRestosapagar;
			loadObjectToForm();
		}
	}

	/**
	 * clearFields runs first, so fields the record leaves empty do not keep earlier values.
	 */
	public void loadObjectToForm() {
		clearFields();
		if (restosapagar != null) {
            empenho = restosapagar.getEmpenho();
            if (empenho != null) {
            	getTxtEmpenho().setText(String.valueOf(empenho.getNumeroEmpenho()));
            	getTxtEmpenho().select(0,0);
            }
            subempenho = restosapagar.getSubempenho();
            if (subempenho != null) {
            	getTxtSubEmpenho().setText(String.valueOf(subempenho.getNumeroSubempenho()));
            	getTxtSubEmpenho().select(0,0);
            }
            tipoPessoa = restosapagar.getTipopessoa();
            if (tipoPessoa != null) {
            	getTxtTpPessoa().setText( new StringBuffer(String.valueOf(tipoPessoa.getCodigoTipoPessoa())).append(" - ").append(tipoPessoa.getDescricaoTipoPessoa()).toString() );
            	getTxtTpPessoa().select(0,0);
               	// Installing the mask blanks the CIC field, which is why the CIC text is only set
               	// afterwards.
               	formataMascaraCIC();
            }
            getTxtOrgaoUnidade().setText(String.valueOf(empenho.getCodigoUnidadeOrcamentaria()));
            getRdBtnIndiContaSim().setSelected(restosapagar.isIndicativoprestacaocontas());
             getRdBtnIndiContaNao().setSelected(!restosapagar.isIndicativoprestacaocontas());
             getTxtNomeCredor().setText(restosapagar.getNomecredor());
            getTxtCIC().setText(String.valueOf(restosapagar.getCodigocic()));
            getTxtValorProc().setText(Util.formataCurrency(restosapagar.getValorprocessado()));
            getTxtValorNaoProc().setText(Util.formataCurrency(restosapagar.getValornaoprocessado()));
            // The org unit of a loaded record cannot be edited.
            getTxtOrgaoUnidade().setEnabled(false);
            // The frame title gets the record's competence added; clearFields removes it again.
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle() , restosapagar.getCompetencia()));
		}
	}
	
	/**
	 * A record from any competence other than the released one becomes read-only: every action
	 * button and the editable fields are disabled.
	 */
	public void verificaCompetencia() {
		if (restosapagar != null ) {
			if (restosapagar.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
				super.setNovaEnable(false);
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				desabilitaCampos();
			}
		}
	}
	
	public void desabilitaCampos() {
		getRdBtnIndiContaSim().setEnabled(false);
		getRdBtnIndiContaNao().setEnabled(false);
		getTxtNomeCredor().setEnabled(false);
		getBtnListTpPessoa().setEnabled(false);
		getTxtCIC().setEnabled(false);
		getTxtValorProc().setEnabled(false);
		getTxtValorNaoProc().setEnabled(false);
	}

	/**
	 * Builds a new object on every call; the identifier is copied only when a record is loaded.
	 */
	public Object loadFormToObject() {

		RestosAPagar tmp = new RestosAPagar();
		
		if (restosapagar != null) {
			tmp.setIdentificador(restosapagar.getIdentificador()); 
		}
		tmp.setCodigoUnidadeOrcamentaria(Util.isInt(getTxtOrgaoUnidade().getText()));
		tmp.setEmpenho(empenho);
		tmp.setSubempenho(subempenho);
		tmp.setTipopessoa(tipoPessoa);
		
		tmp.setAnoempenho(Integer.parseInt((String)getJcmbAnoEmpenho().getSelectedItem()));
		tmp.setIndicativoprestacaocontas(getRdBtnIndiContaSim().isSelected());
		tmp.setNomecredor(getTxtNomeCredor().getText().trim());
		// pegaInteiro gives the digit string of the masked CIC, which is parsed as a long.
		tmp.setCodigocic(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText())));
		try {
			// A blank amount is stored as 0; a parse failure is printed and leaves the amount
			// unset.
			tmp.setValorprocessado(getTxtValorProc().getText().equals("") ? 0 : getTxtValorProc().getNumber().doubleValue());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			tmp.setValornaoprocessado(getTxtValorNaoProc().getText().equals("") ? 0 : getTxtValorNaoProc().getNumber().doubleValue());
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// The Empenho and Subempenho are linked through the objects set above, while both number
		// fields are set to 0.
		tmp.setNumeroEmpenho(0);
		tmp.setNumeroSubempenho(0);
		// The record always takes the released competence, not the one of a loaded record.
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return tmp;
	}

	public void clearFields() {
		empenho 	= null;
		subempenho	= null;
		tipoPessoa	= null;
		getTxtOrgaoUnidade().setText("");
		getTxtEmpenho().setText("");
		getTxtSubEmpenho().setText("");
		getTxtNomeCredor().setText("");
		getTxtValorProc().setText("");
		getTxtValorNaoProc().setText("");
		getTxtTpPessoa().setText("");
		// the buttons leave the group so both can be deselected
		getGrpIndConta().remove(getRdBtnIndiContaSim());
		getGrpIndConta().remove(getRdBtnIndiContaNao());		
		getRdBtnIndiContaSim().setSelected(false);
		getRdBtnIndiContaNao().setSelected(false);
		getGrpIndConta().add(getRdBtnIndiContaSim());
		getGrpIndConta().add(getRdBtnIndiContaNao());
		// All three masks are uninstalled before the CIC is blanked, so a later formataMascaraCIC
		// starts from no mask.
		this.getMascaraCGC().uninstall();
		this.getMascaraCPF().uninstall();
		this.getMascaraOutros().uninstall();
		getTxtCIC().setText("");
		// Restores the default enabled state of the fields each time the form is cleared.
		habilitaCampos();
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/**
	 * Receives the row picked from a list; the command string tells which list it came from.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_EMPENHO_UNIDADE_ORCAMENTARIA")) {
			// An Empenho is only accepted while an org unit is typed, and only then does the
			// Subempenho list become available.
			if (getTxtOrgaoUnidade().getText() != null && !getTxtOrgaoUnidade().getText().trim().equals("")) {				
				empenho	= (Empenho) listTableObject;
				getTxtEmpenho().setText(String.valueOf(empenho.getNumeroEmpenho()));
				getTxtEmpenho().select(0,0);		
				getBtnListSubEmpenho().setEnabled(true);
				setarCamposEmpenho(empenho);
				// The chosen Empenho is passed on as the "empenho" parameter.
				super.addParameter("empenho",empenho);
			}
		}
		else if (command.equals("LIST_SUBEMPENHO_UG")) {
			// A Subempenho is ignored unless an Empenho is already selected.
			if (empenho != null) {
				subempenho = (Subempenho) listTableObject;
				getTxtSubEmpenho().setText(String.valueOf(subempenho.getNumeroSubempenho()));
				getTxtSubEmpenho().select(0,0);
			}
		}
		else if (command.equals("LIST_TIPO_PESSOA")) {
			tipoPessoa = (TipoPessoa) listTableObject;
			getTxtTpPessoa().setText( new StringBuffer(String.valueOf(tipoPessoa.getCodigoTipoPessoa())).append(" - ").append(tipoPessoa.getDescricaoTipoPessoa()).toString() );
			getTxtTpPessoa().select(0,0);
			// Choosing a person type enables the CIC field and swaps in the matching mask, which
			// also blanks the CIC.
			getTxtCIC().setEnabled(true);
			this.getMascaraCGC().uninstall();
			this.getMascaraCPF().uninstall();
			this.getMascaraOutros().uninstall();
      		formataMascaraCIC();
		}
	}
	
	/**
	 * Copies the creditor data of the chosen Empenho into the form, including its person type,
	 * which becomes the tipoPessoa selection.
	 */
	private void setarCamposEmpenho(Empenho empenho) {
		if (empenho.isIndicativoPrestacaoContas() == true) {
			getRdBtnIndiContaSim().	setSelected(true);
		}
		else {
			getRdBtnIndiContaNao().	setSelected(true);
		}
		getTxtNomeCredor().setText(empenho.getNomeCredor());
		getTxtNomeCredor().select(0,0);
		getTxtTpPessoa().setText(new StringBuffer(String.valueOf(empenho.getTipoPessoa().getCodigoTipoPessoa())).append(" - ").append(empenho.getTipoPessoa().getDescricaoTipoPessoa()).toString() );
		getTxtTpPessoa().select(0,0);
		tipoPessoa = empenho.getTipoPessoa();
		this.getMascaraCGC().uninstall();
		this.getMascaraCPF().uninstall();
		this.getMascaraOutros().uninstall();
  		// The mask is installed before the CIC is filled, because formataMascaraCIC blanks the
  		// field.
  		formataMascaraCIC();
		if (empenho.getTipoPessoa().getCodigoTipoPessoa() == 1) {//CPF
			getTxtCIC().setText(String.valueOf(empenho.getCodigoCicCredor()));
		} else if (empenho.getTipoPessoa().getCodigoTipoPessoa() == 2) {//CGC
			getTxtCIC().setText(String.valueOf(empenho.getCodigoCicCredor()));
		} else {
			getTxtCIC().setText(String.valueOf(empenho.getCodigoCicCredor()));//OUTROS
		}
	}
	
	/**
	 * tipoPessoa must not be null here. Type 1 gets the CPF mask, type 2 the CGC mask and any
	 * other type the third mask. Callers uninstall the other masks first, and the field is left
	 * empty.
	 */
	public void formataMascaraCIC(){
      	if( tipoPessoa.getCodigoTipoPessoa() == 1 ) {
 			this.getMascaraCPF().install(getTxtCIC());
    	} else if(tipoPessoa.getCodigoTipoPessoa() == 2){
 			this.getMascaraCGC().install(getTxtCIC());
     	} else {
 			this.getMascaraOutros().install(getTxtCIC());
     	}
      	this.getTxtCIC().setText("");
	}

	/**
	 * Clearing the Empenho also drops the Subempenho that depends on it and disables its list.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_EMPENHO_UNIDADE_ORCAMENTARIA")) {
			empenho		= null;
			subempenho	= null;
			getTxtEmpenho().setText("");
			getTxtSubEmpenho().setText("");
			getBtnListSubEmpenho().setEnabled(false);
		}
		else if (command.equals("LIST_SUBEMPENHO_UG")) {
			subempenho	= null;
			getTxtSubEmpenho().setText("");
		}
		else if (command.equals("LIST_TIPO_PESSOA")) {
			// Without a person type the CIC has no mask, so the field is disabled and blanked.
			tipoPessoa = null;
			getTxtTpPessoa().setText("");
			getTxtCIC().setEnabled(false);
			this.getMascaraCGC().uninstall();
			this.getMascaraCPF().uninstall();
			this.getMascaraOutros().uninstall();
			getTxtCIC().setText("");
		}
	}
	
	/**
	 * Supplies the action keys for include, alter, remove, cancel and new, together with the
	 * alteracao flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return  new GenericPnlInit(
				"RESTOS_A_PAGAR_INCLUIR",
				"RESTOS_A_PAGAR_ALTERAR",
				"RESTOS_A_PAGAR_EXCLUIR_A",
				"RESTOS_A_PAGAR_CANCELAR",
				"RESTOS_A_PAGAR_NOVO",
				alteracao);
	}
	
	private void addEvents() {
		getTxtOrgaoUnidade().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent k){}
			public void keyTyped(KeyEvent k)  {}
			// Any key change to the org unit drops the selected Empenho and Subempenho. The
			// Empenho list is enabled, and its unit and year parameters are sent, only for a
			// non-zero unit with a year chosen.
			public void keyReleased(KeyEvent k) {
				empenho			= null;
				subempenho 	 	= null;
				getTxtEmpenho().setText("");
				getTxtSubEmpenho().setText("");
				getBtnListEmpenho().setEnabled(false);
				getBtnListSubEmpenho().setEnabled(false);
				if (!getTxtOrgaoUnidade().getText().trim().equals("") && Integer.parseInt(getTxtOrgaoUnidade().getText()) != 0) {
					if (getJcmbAnoEmpenho().getSelectedItem() != null) {
						getBtnListEmpenho().setEnabled(true);
						addParameter("unidadeOrcamentaria",Integer.valueOf(getTxtOrgaoUnidade().getText()));
						addParameter("anoEmpenho",(String)getJcmbAnoEmpenho().getSelectedItem());
					}
				}
			}
		});
		getJcmbAnoEmpenho().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ignored while setAnosEmpenhos rebuilds the items; otherwise a year change resets
				// the Empenho selection just as an org unit change does.
				if (isEventoHabilitado()) {
					empenho			= null;
					subempenho 	 	= null;
					getTxtEmpenho().setText("");
					getTxtSubEmpenho().setText("");
					getBtnListEmpenho().setEnabled(false);
					getBtnListSubEmpenho().setEnabled(false);
					String anoEmpenho = (String)getJcmbAnoEmpenho().getSelectedItem();
					if (anoEmpenho != null && !getTxtOrgaoUnidade().getText().trim().equals("") && Integer.parseInt(getTxtOrgaoUnidade().getText()) != 0) {
						getBtnListEmpenho().setEnabled(true);
						addParameter("anoEmpenho", anoEmpenho);
						addParameter("unidadeOrcamentaria",Integer.valueOf(getTxtOrgaoUnidade().getText()));
					}
				}
			}
		});
	}
	

   public  PnlCadInscricaoRestos(FrmGeneric frmGeneric) {
	   super(frmGeneric);
	   // The listeners are attached once, after the view components exist.
	   addEvents(); 
   }
   

   /**
    * When the Empenho list button is visible, Empenho and Subempenho come only from the lists, so
    * their text fields and both list buttons start disabled until a unit and year are given. The
    * creditor fields and CIC stay disabled until an Empenho or person type fills them.
    */
   public void habilitaCampos() {
	   getTxtOrgaoUnidade().setEnabled(true);
	   if (getBtnListEmpenho().isVisible()) {
		   getTxtEmpenho().setEnabled(false);
		    	getTxtSubEmpenho().setEnabled(false);		   	
		        getBtnListEmpenho().setEnabled(false);
			getBtnListSubEmpenho().setEnabled(false);		    			
	   	}
	   	else {
	   		getTxtEmpenho().setEnabled(true);
	    	getTxtSubEmpenho().setEnabled(true);
	   	}
	   	getTxtValorProc().setEnabled(true);
	   	getTxtValorNaoProc().setEnabled(true);
	   	getTxtNomeCredor().setEnabled(false); 
	   	getTxtTpPessoa().setEnabled(false);
	   	getBtnListTpPessoa().setEnabled(false);
	   	getTxtCIC().setEnabled(false); 
   }

}
