/*
 * Swing form panel that creates and edits an accounting account (ContaContabil). setContacontabil
 * and completeSaveProcess store an account and call loadObjectToForm, which first clears the form,
 * then fills it and locks some fields. Lookup values picked in list panels arrive through
 * recieveObjectFromTable and are kept in fields, not read back from their text boxes. On save,
 * validateField checks the inputs in a fixed order and throws a message code that
 * sendCursorToInvalidField turns into a focused component; loadFormToObject then builds a new
 * account from the inputs. The analytic radio buttons, the chosen type and the level field switch
 * the bank fields and the lookup buttons on and off.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

public class PnlCadContaContabil extends PnlCadContaContabilView implements PanelObjectSave {
  /**
   * Account shown in the form; loadFormToObject copies only its identificador into the object it
   * builds.
   */
  private ContaContabil contacontabil = null;
  /**
   * Restore point for loadOldToForm. It is given the same reference as contacontabil, so restoring
   * shows the object last loaded or saved.
   */
  private ContaContabil oldContacontabil = null;
  /**
   * The lookup selections live in these fields. Their text boxes only show labels, and
   * validateField and loadFormToObject read these fields instead.
   */
  private NaturezaSaldo naturezasaldo = null;
  private ContaContabil contasuperior = null;
  private Tipocontacontabil tipocontacontabil = null;
  private ElencoContaPadrao elencocontapadrao = null;
  /**
   * Set once an existing account is passed to setContacontabil. On each reload it keeps the code
   * and year fields locked, and getPnlInnerInit passes it on.
   */
  private boolean alteracao = false;
  /**
   * Taken from the loaded account and exposed by getCompetencia; loadFormToObject uses the
   * released competence from the superclass instead.
   */
  private long competencia = 0L;
  /**
   * Bank data as it was when the account was loaded, sent along with the new values. For an
   * account that was never loaded these stay 0, 0 and null.
   */
  private int codigoBancoAnterior;
  private int codigoAgenciaBancariaAnterior;
  private String codigoContaBancariaAnterior;
  
  /* Get and Set */
  public Object getReferenceObject() {
    return null;
  }
  /**
   * These PanelObjectSave members keep no state: the setters drop their argument and the getters
   * return null.
   */
  public void setReferenceObject(Object referenceObject) {  }
  public void setMainObject(Object mainObject) {  }
  public Object getMainObject() { return null; }
  
  /**
   * Clears the form first, so passing null leaves an empty form with code and year editable. A
   * non-null account switches the panel to edit mode, loads it, and locks its code and creation
   * year.
   */
  public void setContacontabil(ContaContabil cntCntabil) {
    clearFields();
    if( cntCntabil != null ) {
      contacontabil = cntCntabil;
      oldContacontabil = contacontabil;
      alteracao = true;
      loadObjectToForm();
      getTxtCodConta().setEnabled(false);
      getTxtAnoCriacao().setEnabled(false);
    }
  }
  
  public ContaContabil getContacontabil() {
    return contacontabil;
  }
  
  /**
   * Called with the saved account after a save; it becomes both the current object and the restore
   * point, then the form is reloaded. The message code is not used here.
   */
  public void completeSaveProcess(Object obj, long codigoMensagem ) {
    ContaContabil contacontabil = (ContaContabil) obj;
    this.contacontabil = contacontabil;
    oldContacontabil = contacontabil;
    loadObjectToForm();
  }
  
  /**
   * Maps each code thrown by validateField to the component to focus. For the lookup buttons,
   * focus goes to their first child component. Codes without a case, such as 20185, leave focus
   * where it is.
   */
  public void sendCursorToInvalidField(long messageType) {
    // The long code is narrowed to int for the switch; every listed code fits in an int.
    switch ( new Long(messageType).intValue() ) {
      case 20010: getTxtAnoCriacao().requestFocus();break;
      case 20015: getTxtAnoCriacao().requestFocus();break;
      case 20020: getTxtCodConta().requestFocus();break;
      case 20030: getTxaNomeConta().requestFocus();break;
      case 20040: getRdBtnIndiContaSim().requestFocus();break;
      case 20045: getRdBtnIndiContaSim().requestFocus();break;
      case 20060: getTxtNrNivel().requestFocus();break;
      case 20070: getBtnListNatSaldo().getComponent(0).requestFocus();break;
      case 20080: getBtnListTpCntContabil().getComponent(0).requestFocus();break;
      case 20090: getBtnListEleContaPadrao().getComponent(0).requestFocus();break;
      case 20100: getBtnListCntSuperior().getComponent(0).requestFocus();break;
      case 20110: getBtnListCntSuperior().getComponent(0).requestFocus();break;
      case 20120: getBtnListTpCntContabil().getComponent(0).requestFocus();break;
      case 20130: getTxtCodBanco().requestFocus(); break;
      case 20140: getTxtCodAgenciaBancaria().requestFocus(); break;
      case 20150: getTxtCodContaBancaria().requestFocus(); break;
      case 20187: getBtnListTpCntContabil().getComponent(0).requestFocus(); break;
      default : break;
    }
  }
  
  /* Validation */
  public boolean validateField() throws SfingeValidateException {
    // Checks run in this order and stop at the first failure, throwing SfingeValidateException
    // with its code; the method never returns false. The order matters: later checks parse text
    // that earlier checks proved to be an integer.
    if( !Util.validateStrInteger(getTxtAnoCriacao().getText()) ) {
      throw new SfingeValidateException(20010L);
    }
    if( getTxtCodConta().getText().trim().equals("") ) {
      throw new SfingeValidateException(20020L);
    }
    if( getTxaNomeConta().getText().trim().equals("") ) {
      throw new SfingeValidateException(20030L);
    }
    if( (!getRdBtnIndiContaNao().isSelected()) &&
        (!getRdBtnIndiContaSim().isSelected()) ) {
      throw new SfingeValidateException(20040L);
    }
    if( !Util.validateStrInteger(getTxtNrNivel().getText()) ) {
      throw new SfingeValidateException(20060L);
    }
    // Safe to parse because the check above passed. A level above 1 needs a parent account: level
    // "3" with no parent fails with 20100.
    if( Integer.parseInt(getTxtNrNivel().getText()) > 1 && contasuperior == null ) {
      throw new SfingeValidateException(20100L);
    }
    if (naturezasaldo == null) {
      throw new SfingeValidateException(20070L);
    }
    // An analytic account needs a standard-chart entry only when the application type is neither 7
    // nor 8 and the sphere type is not 1. That entry must itself be analytic, otherwise the code
    // is 20185.
    if ( getRdBtnIndiContaSim().isSelected() ) {
      TipoAplicacao tpAplicacao = new TipoAplicacao(super.getUnidadeGestoraLogado());
      if ( ( (tpAplicacao.getTipoAplicacao() != 7) &&
             (tpAplicacao.getTipoAplicacao() != 8) ) &&
            (super.getTipoEsferaLogado().getTipoEsfera() != 1) ) {
        if (elencocontapadrao == null) {
          throw new SfingeValidateException(20090L);
        } else if ( !elencocontapadrao.isIndicativocontaanalitica() ) {
          throw new SfingeValidateException(20185L);
        }
      }
    }
    
    // From here on tipocontacontabil is non-null.
    if (tipocontacontabil == null) {
      throw new SfingeValidateException(20080L);
    }
    
    // Type code 2 or identificador 1 requires the analytic (Sim) option; choosing Não fails with
    // 20187.
    if((tipocontacontabil.getCodigotipocontacontabil() == 2 ||
        tipocontacontabil.getIdentificador() == 1) &&
        (getRdBtnIndiContaNao().isSelected())) {
      throw new SfingeValidateException(20187L);
    }
    
    // For identificador 1 or 2, the bank, agency and account texts must not be blank.
    if (tipocontacontabil != null && (tipocontacontabil.getIdentificador() == 2 ||
                                      tipocontacontabil.getIdentificador() == 1) ) {
      if( getTxtCodBanco().getText().trim().equals("") ) {
        throw new SfingeValidateException(20130L);
      }
      if( getTxtCodAgenciaBancaria().getText().trim().equals("") ) {
        throw new SfingeValidateException(20140L);
      }
      if( getTxtCodContaBancaria().getText().trim().equals("") ) {
        throw new SfingeValidateException(20150L);
      }
    }
    
    // Type code 1 or 2 also needs bank and agency to be nonzero integers: bank "0" fails with
    // 20130. The bank account number is kept as free text and is not parsed.
    if(tipocontacontabil.getCodigotipocontacontabil() == 2 ||
        tipocontacontabil.getCodigotipocontacontabil() == 1 ) {
      if(!Util.validateStrInteger(getTxtCodBanco().getText()) ||
          Integer.parseInt(getTxtCodBanco().getText()) == 0) {
        throw new SfingeValidateException(20130L);
      }
      if (!Util.validateStrInteger(getTxtCodAgenciaBancaria().getText())||
          Integer.parseInt(getTxtCodAgenciaBancaria().getText()) == 0) {
        throw new SfingeValidateException(20140L);
      }
    }
    
    return true;
  }
  
  /* Buttons Handles */
  public void loadOldToForm() {
    // With no restore point the form is only cleared. Otherwise the snapshot becomes current and
    // is reloaded, lookups included.
    clearFields();
    if ( oldContacontabil == null ) {
      return;
    }
    this.naturezasaldo = null;
    this.contasuperior = null;
    this.tipocontacontabil = null;
    this.elencocontapadrao = null;
    this.contacontabil = oldContacontabil;
    loadObjectToForm();
  }
  
  /**
   * Resets the lookups and texts to the default state: bank fields disabled; code, year, level and
   * radios enabled; parent lookup disabled. It also strips the competence text from the frame
   * title.
   */
  public void clearFields() {
    this.naturezasaldo = null;
    this.contasuperior = null;
    this.tipocontacontabil = null;
    this.elencocontapadrao = null;
    
    getTxtAnoCriacao().setText("");
    getTxtCodAgenciaBancaria().setText("");
    getTxtCodBanco().setText("");
    getTxtCodConta().setText("");
    getTxtCodContaBancaria().setText("");
    getTxaDescricaoConta().setText("");
    getTxaNomeConta().setText("");
    getTxtNrNivel().setText("");
    getTxtCntSuperior().setText("");
    getTxtEleContaPadrao().setText("");
    getTxtNatSaldo().setText("");
    getTxtTpCntContabil().setText("");
    // The radios are taken out of their ButtonGroup before being deselected, because a ButtonGroup
    // ignores setSelected(false) on its selected button. They are added back afterwards.
    getGrpIndConta().remove(getRdBtnIndiContaNao());
    getGrpIndConta().remove(getRdBtnIndiContaSim());
    getRdBtnIndiContaNao().setSelected(false);
    getRdBtnIndiContaSim().setSelected(false);
    getGrpIndConta().add(getRdBtnIndiContaNao());
    getGrpIndConta().add(getRdBtnIndiContaSim());
    
    TipoAplicacao tpAplicacao = new TipoAplicacao(super.getUnidadeGestoraLogado());
    if( (tpAplicacao.getTipoAplicacao() != 7) && (tpAplicacao.getTipoAplicacao() != 8) ) {
      getBtnListEleContaPadrao().setEnabled(true);
    } else {
      getBtnListEleContaPadrao().setEnabled(false);
    }
    getBtnListCntSuperior().setEnabled(false);
    
    getTxtCodAgenciaBancaria().setEnabled(false);
    getTxtCodBanco().setEnabled(false);
    getTxtCodContaBancaria().setEnabled(false);
    
    getTxtCodConta().setEnabled(true);
    getTxtAnoCriacao().setEnabled(true);
    
    // Removes the competence text that loadObjectToForm adds, so repeated loads do not pile it up
    // in the title.
    super.getFrmGeneric().setTitle( Util.retiraTituloCompetencia( super.getFrmGeneric().getTitle() ) );
    
    getTxtNrNivel().setEnabled(true);
    getRdBtnIndiContaNao().setEnabled(true);
    getRdBtnIndiContaSim().setEnabled(true);
    getBtnListEleContaPadrao().setEnabled(false);
    
  }
  
  /**
   * Starts with clearFields, so a null account leaves a blank form. Otherwise it copies every
   * value and lookup from the account, then locks the level and the analytic radios, plus code and
   * year in edit mode.
   */
  public void loadObjectToForm() {
    clearFields();
    if ( contacontabil != null) {
      super.getFrmGeneric().setTitle(
          Util.formataTituloCompetencia( 
              super.getFrmGeneric().getTitle() 
              , contacontabil.getCompetencia() ) );
      this.competencia = contacontabil.getCompetencia();
      
      getTxtNrNivel().setText(Util.intToStringWithoutZero(contacontabil.getNumeronivel()));
      
      this.naturezasaldo = contacontabil.getNaturezasaldo();
      if( this.naturezasaldo != null ) {
        getTxtNatSaldo().setText(new StringBuffer(String.valueOf(naturezasaldo.getCodigonaturezasaldo())).append(" - ").append(naturezasaldo.getDescricaonaturezasaldo()).toString());
        // Collapses the selection to the start of the label.
        getTxtNatSaldo().select(0,0);
      }
      getRdBtnIndiContaSim().setSelected(contacontabil.isIndicativocontaanalitica());
      getRdBtnIndiContaNao().setSelected(!contacontabil.isIndicativocontaanalitica());
      
      // The standard-chart lookup is enabled only for analytic accounts when the application type
      // is neither 7 nor 8.
      if( getRdBtnIndiContaNao().isSelected() ) {
        getBtnListEleContaPadrao().setEnabled(false);
      } else {
        TipoAplicacao tpAplicacao = new TipoAplicacao(super.getUnidadeGestoraLogado());
        if( (tpAplicacao.getTipoAplicacao() != 7) && (tpAplicacao.getTipoAplicacao() != 8) ) {
          getBtnListEleContaPadrao().setEnabled(true);
        } else {
          getBtnListEleContaPadrao().setEnabled(false);
        }
      }
      
      this.elencocontapadrao = contacontabil.getElencocontapadrao();
      if( this.elencocontapadrao != null ) {
        getTxtEleContaPadrao().setText(elencocontapadrao.getNomeconta());
        getTxtEleContaPadrao().select(0,0);
      }
      
      getTxtAnoCriacao().setText(Util.intToStringWithoutZero(contacontabil.getDataanocriacao()));
      getTxtCodConta().setText(contacontabil.getCodigoconta());
      getTxaNomeConta().setText(contacontabil.getNomeconta());
      getTxaDescricaoConta().setText(contacontabil.getDescricaoconta());
      
      this.tipocontacontabil = contacontabil.getTipocontacontabil();
      if( this.tipocontacontabil != null ) {
        
        getTxtTpCntContabil().setText(new StringBuffer(String.valueOf(tipocontacontabil.getCodigotipocontacontabil())).append(" - ").append(tipocontacontabil.getDescricaotipocontacontabil()).toString());
        getTxtTpCntContabil().select(0,0);
        // Bank fields are editable only for type identificador 1 or 2; the bank values are filled
        // in below either way.
        if ((tipocontacontabil.getIdentificador() == 1) || (tipocontacontabil.getIdentificador() == 2)) {
          getTxtCodBanco().setEnabled(true);
          getTxtCodAgenciaBancaria().setEnabled(true);
          getTxtCodContaBancaria().setEnabled(true);
        } else {
          getTxtCodBanco().setEnabled(false);
          getTxtCodAgenciaBancaria().setEnabled(false);
          getTxtCodContaBancaria().setEnabled(false);
        }
      }
      getTxtCodBanco().setText(Util.intToStringWithoutZero(contacontabil.getCodigobanco()));
      getTxtCodAgenciaBancaria().setText(Util.intToStringWithoutZero(contacontabil.getCodigoagenciabancaria()));
      getTxtCodContaBancaria().setText(contacontabil.getCodigocontabancaria());
      
      this.contasuperior = contacontabil.getContasuperior();
      if( this.contasuperior != null ) {
        getTxtCntSuperior().setText(contasuperior.getNomeconta());
        getTxtCntSuperior().select(0,0);
      }
      
      // Stores the loaded bank values so loadFormToObject can send them next to any edited values.
      codigoBancoAnterior = contacontabil.getCodigobanco();
      codigoAgenciaBancariaAnterior = contacontabil.getCodigoagenciabancaria();
      codigoContaBancariaAnterior = contacontabil.getCodigocontabancaria();
      
      // This also records the form as the "contaContabil" parameter. For level 0 or 1 it drops the
      // parent that was just loaded.
      this.verificarCampoNumeroNivel();
      
      getTxtNrNivel().setEnabled(false);
      if( alteracao ) {
        getTxtCodConta().setEnabled(false);
        getTxtAnoCriacao().setEnabled(false);
      }
      getRdBtnIndiContaNao().setEnabled(false);
      getRdBtnIndiContaSim().setEnabled(false);
    }
  }
  
  /**
   * Builds a new ContaContabil on every call and never changes contacontabil. Numeric texts go
   * through Util.isInt; competence comes from the currently released competence, not from the
   * loaded account.
   */
  public Object loadFormToObject() {
    ContaContabil cntTmp = new ContaContabil();
    if( contacontabil != null ) {
      cntTmp.setIdentificador(contacontabil.getIdentificador());
    }
    
    cntTmp.setNumeronivel( Util.isInt( getTxtNrNivel().getText() ) );
    cntTmp.setNaturezasaldo(this.naturezasaldo);
    
    cntTmp.setIndicativocontaanalitica( getRdBtnIndiContaSim().isSelected() );
    
    cntTmp.setElencocontapadrao(this.elencocontapadrao);
    cntTmp.setDataanocriacao( Util.isInt( getTxtAnoCriacao().getText() ) );
    cntTmp.setCodigoconta( getTxtCodConta().getText() );
    cntTmp.setNomeconta( getTxaNomeConta().getText() );
    cntTmp.setDescricaoconta( getTxaDescricaoConta().getText() );
    
    cntTmp.setTipocontacontabil(tipocontacontabil);
    cntTmp.setCodigobanco( Util.isInt( getTxtCodBanco().getText() ) );
    cntTmp.setCodigoagenciabancaria( Util.isInt( getTxtCodAgenciaBancaria().getText() ) );
    cntTmp.setCodigocontabancaria( getTxtCodContaBancaria().getText() );
    
    cntTmp.setContasuperior(contasuperior);
    cntTmp.setCompetencia( super.getCompetenciaLiberada().getNumeroCompetencia() );
    
    cntTmp.setCodigoBancoAnterior( codigoBancoAnterior );
    cntTmp.setCodigoAgenciaBancariaAnterior( codigoAgenciaBancariaAnterior );    
    cntTmp.setCodigoContaBancariaAnterior( codigoContaBancariaAnterior );
    
    return cntTmp;
  }

  /* Special Methods */
  protected void txtNrNivelFocusLost(FocusEvent fe) {
    // Re-checks whether the parent lookup is allowed once the level field loses focus.
    this.verificarCampoNumeroNivel();
  }
  protected void txtNrNivelKeyListener(KeyEvent ke) {
    // Any key in the level field discards the chosen parent, so a parent picked for an earlier
    // level is not kept.
    getTxtCntSuperior().setText("");
    contasuperior = null;
    this.verificarCampoNumeroNivel();
  }
  protected void btnClearCntSuperiorPerformed(ActionEvent ae) {
    getTxtCntSuperior().setText("");
    contasuperior = null;
  }
  protected void btnClearEleContaPadraoPerformed(ActionEvent ae) {
    getTxtEleContaPadrao().setText("");
    elencocontapadrao = null;
  }
  protected void rdBtnIndiContaSimPerformed(ActionEvent ae) {
    // Enables the standard-chart lookup under the same application type and sphere conditions as
    // validateField.
    if( getRdBtnIndiContaSim().isSelected() ) {
      TipoAplicacao tpAplicacao = new TipoAplicacao(super.getUnidadeGestoraLogado());
      if( ( (tpAplicacao.getTipoAplicacao() != 7) && (tpAplicacao.getTipoAplicacao() != 8) ) &&
          (super.getTipoEsferaLogado().getTipoEsfera() != 1) ) {
        getBtnListEleContaPadrao().setEnabled(true);
      }
    }
    
    // Bank fields open only for type code 1 or 2 with Sim selected. Otherwise they are emptied and
    // disabled, so any typed bank data is lost.
    if(tipocontacontabil != null && 
       (tipocontacontabil.getCodigotipocontacontabil() == 2 ||
        tipocontacontabil.getCodigotipocontacontabil() == 1 ) && 
        (getRdBtnIndiContaSim().isSelected())
      ) {
      getTxtCodBanco().setEnabled(true);
      getTxtCodAgenciaBancaria().setEnabled(true);
      getTxtCodContaBancaria().setEnabled(true);
    } else {
      getTxtCodBanco().setText("");
      getTxtCodAgenciaBancaria().setText("");
      getTxtCodContaBancaria().setText("");
      getTxtCodBanco().setEnabled(false);
      getTxtCodAgenciaBancaria().setEnabled(false);
      getTxtCodContaBancaria().setEnabled(false);
    }
  }
  
  protected void rdBtnIndiContaNaoPerformed(ActionEvent ae) {
    // Non-analytic accounts carry no standard-chart entry, so it is cleared.
    if( getRdBtnIndiContaNao().isSelected() ){
      getBtnListEleContaPadrao().setEnabled(false);
      getTxtEleContaPadrao().setText("");
      elencocontapadrao = null;
    }

    // In the group, selecting Não deselects Sim, so this normally takes the else branch and clears
    // the bank fields.
    if( tipocontacontabil!=null && 
        (tipocontacontabil.getCodigotipocontacontabil() == 2 ||
         tipocontacontabil.getCodigotipocontacontabil() == 1 ) &&
        (getRdBtnIndiContaSim().isSelected())
      ) {
      getTxtCodBanco().setEnabled(true);
      getTxtCodAgenciaBancaria().setEnabled(true);
      getTxtCodContaBancaria().setEnabled(true);
    } else {
      getTxtCodBanco().setText("");
      getTxtCodAgenciaBancaria().setText("");
      getTxtCodContaBancaria().setText("");
      getTxtCodBanco().setEnabled(false);
      getTxtCodAgenciaBancaria().setEnabled(false);
      getTxtCodContaBancaria().setEnabled(false);
    }
  }
  
  public GenericPnlInit getPnlInnerInit() {
    // Passes five action key strings and the current edit flag to the generic panel setup.
    return new GenericPnlInit(
        "CONTA_CONTABIL_INCLUIR",
        "CONTA_CONTABIL_ALTERAR",
        "CONTA_CONTABIL_EXCLUIR",
        "CONTA_CONTABIL_CANCELAR",
        "CONTA_CONTABIL_NOVO",
        alteracao);
  }
  
  /* Constructor */
  public PnlCadContaContabil( FrmGeneric frmGeneric ) {
    super( frmGeneric );
  }
  
  public void recieveObjectFromTable(IListTableObject listTableObject, String pnlList) {
    // Dispatches on the list identifier and casts the picked row to that list's type; an unknown
    // identifier is ignored.
    if ( pnlList.equals("LIST_NATUREZA_SALDO") ) {
      this.naturezasaldo = (NaturezaSaldo) listTableObject;
      getTxtNatSaldo().setText(new StringBuffer(String.valueOf(naturezasaldo.getCodigonaturezasaldo())).append(" - ").append(naturezasaldo.getDescricaonaturezasaldo()).toString());
      getTxtNatSaldo().select(0,0);
    } else if ( pnlList.equals("LIST_ELENCO_CONTA_PADRAO") ) {
      this.elencocontapadrao = (ElencoContaPadrao) listTableObject;
      getTxtEleContaPadrao().setText(elencocontapadrao.getNomeconta());
      getTxtEleContaPadrao().select(0,0);
      
    } else if ( pnlList.equals("LIST_TIPO_CONTA_CONTABIL") ) {
      this.tipocontacontabil = (Tipocontacontabil) listTableObject;
      getTxtTpCntContabil().setText(new StringBuffer(String.valueOf(tipocontacontabil.getCodigotipocontacontabil())).append(" - ").append(  tipocontacontabil.getDescricaotipocontacontabil()).toString());
      getTxtTpCntContabil().select(0,0);
      // Same bank rule as the radio handlers. Type code 3 clears and disables the bank fields, and
      // so does code 1 while Não is selected.
      if( !(tipocontacontabil.getCodigotipocontacontabil() == 2 ||
            tipocontacontabil.getCodigotipocontacontabil() == 1 ) ||
        (!getRdBtnIndiContaSim().isSelected())
         ) {
        getTxtCodBanco().setText("");
        getTxtCodAgenciaBancaria().setText("");
        getTxtCodContaBancaria().setText("");
        getTxtCodBanco().setEnabled(false);
        getTxtCodAgenciaBancaria().setEnabled(false);
        getTxtCodContaBancaria().setEnabled(false);
      } else {
        getTxtCodBanco().setEnabled(true);
        getTxtCodAgenciaBancaria().setEnabled(true);
        getTxtCodContaBancaria().setEnabled(true);
      }
      
    } else if ( pnlList.equals("LIST_CONTA_CONTABIL_PARENT") ) {
      this.contasuperior = (ContaContabil) listTableObject;
      getTxtCntSuperior().setText(contasuperior.getNomeconta());
      getTxtCntSuperior().select(0,0);
    }
  }
  
  /**
   * Clears the lookup and its label for the given list. Dropping the type also clears and disables
   * the bank fields.
   */
  public void deselectObjectFromTable(String pnlList) {
    if ( pnlList.equals("LIST_NATUREZA_SALDO") ) {
      this.naturezasaldo = null;
      getTxtNatSaldo().setText("");
    } else if ( pnlList.equals("LIST_ELENCO_CONTA_PADRAO") ) {
      this.elencocontapadrao = null;
      getTxtEleContaPadrao().setText("");
    } else if ( pnlList.equals("LIST_TIPO_CONTA_CONTABIL") ) {
      this.tipocontacontabil = null;
      getTxtTpCntContabil().setText("");
      getTxtCodBanco().setText("");
      getTxtCodAgenciaBancaria().setText("");
      getTxtCodContaBancaria().setText("");
      getTxtCodBanco().setEnabled(false);
      getTxtCodAgenciaBancaria().setEnabled(false);
      getTxtCodContaBancaria().setEnabled(false);
    } else if ( pnlList.equals("LIST_CONTA_CONTABIL_PARENT") ) {
      this.contasuperior = null;
      getTxtCntSuperior().setText("");
    }
  }
  
  public long getCompetencia() {
    return competencia;
  }
  
  /**
   * Drops both the current account and the restore point, so a later loadOldToForm only clears the
   * form.
   */
  public void limpaObjetos() {
    contacontabil = null;
    oldContacontabil = null;
  }
  
  /**
   * First stores a snapshot of the form as the "contaContabil" parameter, built before any parent
   * is cleared. Level 0 or 1 then clears the parent and disables its lookup, while a higher level
   * enables it: "1" clears, "2" enables.
   */
  private void verificarCampoNumeroNivel() {
    super.addParameter("contaContabil", loadFormToObject() );    
    if( Util.isInt( getTxtNrNivel().getText() ) == 0  ||
        Util.isInt( getTxtNrNivel().getText() ) == 1 ) {
      this.contasuperior = null;
      getTxtCntSuperior().setText("");
      getBtnListCntSuperior().setEnabled(false);
    } else {
      getBtnListCntSuperior().setEnabled(true);
    }
  }
  
}
