/*
 * A Swing form panel for entering, loading and editing one Aposentadoria record together with the
 * AtoPessoal it points to. The constructor takes an existing record or a new empty one and builds
 * the widgets. postInitialize then fills them from the record through carregaDados. Lookup buttons
 * open list selections whose picks and clears come back through recieveObjectFromTable and
 * deselectObjectFromTable, which update shared fields such as servidor, cargo,
 * modalidadeAposentadoria and the ids. validateFields and getAposentadoria read the widgets back
 * into the beans, and pocisionaFocusPosErro moves focus to the widget tied to a validation code.
 * An extra block of widgets exists only when isMaiorIgual2009() returns true while the layout is
 * built, and later code that touches them depends on that same answer.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CausaInvalidez;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Extends PnlInner and uses its helpers: addParameter, executeAction, getCompetenciaLiberada,
 * getListRequiredActionListener and the set*Enable switches. Most widgets are created lazily by
 * getters, but the widgets added for isMaiorIgual2009() are created directly inside getPnlCadastro
 * and stay null when that check is false.
 */
public class PnlCadAposentadoria extends PnlInner {
  /**
   * Written only by getDataCompetencia and read by getAtoPessoal as the act's competencia. It
   * stays 0 on a new record unless getDataCompetencia has been called. getAtoPessoal turns it into
   * an int through Integer.parseInt, so a value outside the int range would throw
   * NumberFormatException.
   */
  public long numcompetencia;
  /**
   * Holds the same panel as pnlCadastro once getJPanel has run; initialize wraps it in the scroll
   * pane.
   */
  private JPanel jPanel = null;
  /**
   * getPnlCadastro creates a new panel each time it is called and has no null guard, so the
   * getJPanel cache is what keeps it to a single build.
   */
  private JPanel pnlCadastro = null;
  private JPanel pnlButtonServidor = null;
  /**
   * Created only in the isMaiorIgual2009() branch of getPnlCadastro. botaoAcumulaAction shows it
   * when the "acumula" yes radio is selected and hides it otherwise.
   */
  private JPanel pnlDadosCargoAcumulado;
  
  /**
   * The lookup text fields are disabled and show only the text of the picked item. validateFields
   * checks this text, not the ids, to decide whether a value was chosen.
   */
  private JTextField jtxtServidor = null;
  private JTextField jtxtEstadoCivil = null;
  private JTextField jtxtCargo = null;
  private JTextField jtxtGrupoCargo = null;
  private JTextField jtxtNumeroAto = null;
  private JTextField jtxtModAposentadoria = null;
  /**
   * getTxtNumeroCID chooses the maximum length: 50 when isMaiorIgual2009() is true and 16
   * otherwise.
   */
  private JLengthTextField jtxtNumeroCID = null;
  private JLengthTextArea jtxtDescricaoLotacao = null;
  private JLengthTextArea jtxtDescrFundamento = null;
  /**
   * For each PnlDateChooser, child 0 is used as a JTextField whose empty text means "no date", and
   * child 1 as the JButton that pocisionaFocusPosErro focuses.
   */
  private PnlDateChooser pnlDataIngressoCargo = null;
  private PnlDateChooser pnlDataRequerimento = null;
  private PnlDateChooser pnlDataInicioVigencia = null;
  /**
   * Public, like pnlDataLaudoInspecaoSaude, so code outside the panel can reach these two date
   * choosers directly.
   */
  public PnlDateChooser pnlDataPublicacao = null;
  public PnlDateChooser pnlDataLaudoInspecaoSaude = null;
  /**
   * The bean that the form edits. The constructor makes sure it is never null, and clearFields
   * swaps in a new empty one. Lookups for causa, tipo de texto and esfera write straight into it,
   * not into fields of this panel.
   */
  public Aposentadoria aposentadoria = null;
  /**
   * Chosen modality. dependenciasModalidade reads getCodigo from it to decide which invalidity
   * widgets are enabled. getAposentadoria copies it into the bean as it stands, so it can be null.
   */
  private ModalidadeAposentadoria modalidadeAposentadoria;
  /**
   * Created on demand by getAtoPessoal. clearFields sets it to null so the next save builds a
   * fresh act. getExcluirAtoPessoal returns it without reading the widgets.
   */
  private AtoPessoal atoPessoal = null;
  /**
   * Set by the constructor, the LIST_SERVIDOR pick and setServidor, and cleared by clearFields and
   * deselection. getAtoPessoal copies it into the act.
   */
  private Servidor servidor = null;
  
  private JButton jbtnNovoServidor = null;
  /**
   * Both servidor buttons sit in the same grid cell. The jrdbCadServ and jrdbSelServ listeners
   * keep exactly one of them visible.
   */
  private JButtonListSelection jbtnServidor = null;
  private JButtonListSelection jbtnEstadoCivil = null;
  private JButtonListSelection jbtnCargo = null;
  /**
   * Stays disabled until a cargo is known, because a group is picked for a cargo. It is enabled by
   * the LIST_CARGO pick and by carregaDados.
   */
  private JButtonListSelection jbtnGrupo = null;
  private JButtonListSelection jbtnModAposentadoria = null;
  
  /**
   * An id of 0 marks "nothing chosen" for idServidor, idEstadoCivil and idGrupoCargo.
   * getAposentadoria puts idEstadoCivil into a new EstadoCivil.
   */
  private long idServidor = 0;
  private long idEstadoCivil = 0;
  /**
   * Full Cargo object from the lookup or from the loaded act. getAtoPessoal copies it into the
   * act, and getDescCargo rebuilds the text from it.
   */
  private Cargo cargo;
  private long idGrupoCargo = 0;
  /**
   * Copied into the act by getAtoPessoal. Only the constructor, getVencimentoCargo and clearFields
   * change it. Picking a group row updates the text, idGrupoCargo and the parameters, but leaves
   * this field unchanged.
   */
  private VencimentoCargo vencimentoCargo;
  /**
   * True exactly when the constructor got an existing record. It is passed as the last argument of
   * GenericPnlInit.
   */
  private boolean isAlterar;
  /**
   * Set to true only by setServidor. Lookups, carregaDados and clearFields set it back to false.
   */
  private boolean isNovoServidor = false;
  
  /**
   * The jrdbCadServ/jrdbSelServ pair switches between the button that opens the servidor
   * registration screen and the servidor lookup button. bgrpServidor makes the two exclusive.
   */
  private JRadioButton jrdbCadServ = null;
  private JRadioButton jrdbSelServ = null;
  private ButtonGroup bgrpServidor = null;
  
  /**
   * Created only in the isMaiorIgual2009() branch. dependenciasModalidade enables the two buttons
   * for modality codes 3 and 4, and validateFields then requires one of them.
   */
  private JRadioButton jrdbCapacTrabalhaSim;
  private JRadioButton jrdbCapacTrabalhaNao;
  private ButtonGroup bgrpTrabalha;
  
  /**
   * These invalidity widgets exist only when isMaiorIgual2009() is true. dependenciasModalidade
   * decides, from the modality and the chosen cause, which ones can be edited.
   */
  private JTextField jtxtCausaInvalidez;
  private JButtonListSelection jbtnCausaInvalidez;
  private JTextArea jtxtDispositivoLegal;
  private JTextField jtxtProcessoAdm;
  private JTextArea jtxtNexoCausal;
  
  /**
   * Also created only in the isMaiorIgual2009() branch. The tipo de texto pick is stored on
   * aposentadoria, and the two dates are read in getAposentadoria.
   */
  private JTextField jtxtTipoAto;
  private JButtonListSelection jbtnTipoAto;
  private PnlDateChooser pnlDataAto;
  private PnlDateChooser pnlDataUltimoIngresso;
  
  /**
   * Yes/no pair for holding another cargo at the same time. Both buttons call botaoAcumulaAction,
   * which shows or clears pnlDadosCargoAcumulado.
   */
  private JRadioButton jrdbAcumulaSim;
  private JRadioButton jrdbAcumulaNao;
  
  /**
   * Inputs inside pnlDadosCargoAcumulado. clearCamposAcumulacao empties them, and getAposentadoria
   * copies them into the bean.
   */
  private JTextArea jtxtNomeCargo;
  private JTextField jtxtEsfera;
  private JTextField jtxtDescCargaHoraria;
  private JNumberTextField jtxtQuantCargaHoraria;
  private ButtonGroup bgrpAcumula;
  private JButtonListSelection jbtnEsfera;

  /**
   * With a null record it starts a blank form. Otherwise it caches the servidor, modality, act,
   * cargo and vencimento of the given record, so that later saves reuse those objects. The widgets
   * are only built here; they are filled later by postInitialize.
   */
  public PnlCadAposentadoria(FrmGeneric frmGeneric, Aposentadoria aposentadoria) {
    super(frmGeneric);
    // A new Aposentadoria has id 0 here, which sends carregaDados into clearFields.
    if (aposentadoria == null) {
      this.aposentadoria = new Aposentadoria();
      isAlterar = false;
    } else {
      this.aposentadoria = aposentadoria;
      // Every lookup below goes through getAtoPessoal() of the given record, so the constructor
      // expects that act to be present.
      servidor = aposentadoria.getAtoPessoal().getServidor();
      modalidadeAposentadoria = aposentadoria.getModalidadeAposentadoria();
      atoPessoal = aposentadoria.getAtoPessoal();
      cargo = aposentadoria.getAtoPessoal().getCargo();
      vencimentoCargo = aposentadoria.getAtoPessoal().getVencimentoCargo();
      isAlterar = true;
    }
    // Builds every widget, including the isMaiorIgual2009() ones. carregaDados and clearFields
    // write into them, so they can only run after this call.
    initialize();
  }
  
  /**
   * This method initializes this
   * 
   * @return void
   */
  private void initialize() {
    // Vertical scrolling only; the long text areas wrap lines rather than widen the form.
    this.add(new JScrollPane(getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
  }
  
  /**
   * Must run after the constructor, because carregaDados writes into the widgets that initialize
   * created.
   */
  public void postInitialize() {
    carregaDados();
  }
  
  @Override
  public GenericPnlInit getPnlInnerInit() {
    // isAlterar is the only argument that varies; the rest are fixed switches and the action
    // command names of this screen.
    return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_APOSENTADORIA", "ALTERAR_APOSENTADORIA", "EXCLUIR_APOSENTADORIA",
        "", "CANCELAR_APOSENTADORIA",
        "NOVO_APOSENTADORIA", isAlterar);
  }
  
  /**
   * This method and editableComponents have no body, so calls leave the widgets unchanged.
   * Enabling and editability are handled in clearFields, carregaDados and dependenciasModalidade.
   */
  public void enableComponents(boolean enable) {
  }
  
  public void editableComponents(boolean editable) {
  }
  
  /**
   * Returns the form to the state of a new record. It clears the date texts, the lookup texts and
   * ids, the shared lookup objects and the isMaiorIgual2009() block, and finally replaces the bean
   * and drops the act and servidor.
   */
  public void clearFields() {
    ((JTextField) pnlDataInicioVigencia.getComponent(0)).setText("");
    ((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
    ((JTextField) pnlDataIngressoCargo.getComponent(0)).setText("");
    ((JTextField) pnlDataRequerimento.getComponent(0)).setText("");
    ((JTextField) pnlDataLaudoInspecaoSaude.getComponent(0)).setText("");
    // The date choosers were cleared above through their child 0 text, because getAposentadoria
    // and validateFields treat empty text as "no date".
    isNovoServidor = false;
    this.jtxtServidor.setText("");
    this.jtxtEstadoCivil.setText("");
    this.jtxtCargo.setText("");
    this.jtxtGrupoCargo.setText("");
    this.jtxtNumeroAto.setText("");
    this.jtxtDescricaoLotacao.setText("");
    this.jtxtModAposentadoria.setText("");
    this.jtxtDescrFundamento.setText("");
    this.jtxtNumeroCID.setText("");
    idServidor = 0;
    idEstadoCivil = 0;
    cargo = null;
    idGrupoCargo = 0;
    vencimentoCargo = null;
    modalidadeAposentadoria = null;
    // The cargo was just cleared, so the group lookup is blocked until a new cargo is picked.
    jbtnGrupo.setEnabled(false);
    // carregaDados locks the act number while editing; a blank form has to allow typing it again.
    jtxtNumeroAto.setEnabled(true);
    jrdbCadServ.setEnabled(true);
    jrdbSelServ.setEnabled(true);
    
    jbtnNovoServidor.setVisible(true);
    jbtnNovoServidor.setEnabled(true);
    
    // Keeps the buttons consistent with jrdbCadServ, which is selected next.
    jbtnServidor.setVisible(false);
    
    // setSelected does not fire ActionEvent, so the visibility change that the jrdbCadServ
    // listener would make is done by hand above.
    jrdbCadServ.setSelected(true);
    jbtnNovoServidor.requestFocus();
    
    // Touches only the widgets that getPnlCadastro created under the same check; they are null
    // otherwise.
    if (isMaiorIgual2009()) {
      jrdbCapacTrabalhaNao.setSelected(false);
      jrdbCapacTrabalhaSim.setSelected(false);
      
      jtxtCausaInvalidez.setText("");
      jtxtDispositivoLegal.setText("");
      jtxtProcessoAdm.setText("");
      jtxtNexoCausal.setText("");
      jtxtTipoAto.setText("");
      pnlDataAto.clearDate();
      pnlDataUltimoIngresso.clearDate();
      // A ButtonGroup does not let setSelected(false) clear the selected member. Removing both
      // radios, deselecting them and adding them back leaves neither option chosen.
      bgrpAcumula.remove(jrdbAcumulaNao);
      bgrpAcumula.remove(jrdbAcumulaSim);
      
      jrdbAcumulaNao.setSelected(false);
      jrdbAcumulaSim.setSelected(false);
      
      bgrpAcumula.add(jrdbAcumulaNao);
      bgrpAcumula.add(jrdbAcumulaSim);
      
      // Same remove, deselect, re-add sequence, so that neither capacity option stays selected.
      bgrpTrabalha.remove(jrdbCapacTrabalhaSim);
      bgrpTrabalha.remove(jrdbCapacTrabalhaNao);
      
      jrdbCapacTrabalhaSim.setSelected(false);
      jrdbCapacTrabalhaNao.setSelected(false);
                  
      bgrpTrabalha.add(jrdbCapacTrabalhaSim);
      bgrpTrabalha.add(jrdbCapacTrabalhaNao);
      
      // Also sets tipoEsfera to null on the current bean, which is replaced right after.
      clearCamposAcumulacao();
    }
    
    // A fresh bean with id 0 and a null act make the next save build new objects instead of
    // changing the previous record.
    aposentadoria = new Aposentadoria();
    atoPessoal = null;
    this.servidor =  null;
  }
  
  /**
   * Callback for a row picked in a lookup list. The comand names the list, and the row is cast to
   * the matching type. Each branch writes display text such as "code / name" and stores the id or
   * object that later saves use.
   */
  public void recieveObjectFromTable(IListTableObject listTableObject, String comand) {
    if (comand.equals("LIST_SERVIDOR")) {
      // For matricula 123 and name X the field shows "123 / X".
      this.getTxtServidor().setText(new StringBuffer(String.valueOf(((Servidor) listTableObject).getNumeroMatricula())).append(" / ").append(
          ((Servidor) listTableObject).getNomeServidor()).toString());
      // Puts the caret at position 0 so a long text shows its start.
      getTxtServidor().select(0, 0);
      idServidor = ((Servidor) listTableObject).getId();
      isNovoServidor = false;
      servidor =  (Servidor) listTableObject;
    }
    if (comand.equals("LIST_ESTADO_CIVIL")) {
      this.getTxtEstadoCivil().setText(new StringBuffer(String.valueOf(((EstadoCivil) listTableObject).getCodigoEstadoCivil())).append(" - ").append(
          ((EstadoCivil) listTableObject).getDescricaoEstadoCivil()).toString());
      getTxtEstadoCivil().select(0, 0);
      idEstadoCivil = ((EstadoCivil) listTableObject).getId();
    }
    if (comand.equals("LIST_CARGO")) {
      this.getTxtCargo().setText(new StringBuffer(String.valueOf(((Cargo) listTableObject).getCodigoCargo())).append(" / ").append(
          ((Cargo) listTableObject).getNomeCargo()).toString());
      getTxtCargo().select(0, 0);
      // The whole Cargo is kept because getAtoPessoal stores it in the act, not just its id.
      cargo = (Cargo) listTableObject;
      // Registers idCargo with the panel parameters before the group button is enabled, so the
      // group list is opened after the cargo is known.
      super.addParameter("idCargo", cargo.getId());
      // A group belongs to a particular cargo, so any group chosen before is cleared.
      idGrupoCargo = 0;
      getTxtGrupoCargo().setText("");
      jbtnGrupo.setEnabled(true);
    }
    if (comand.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
      // The text order is grupo / nivel / referencia. For example, grupo 2, nivel 1, referencia 5
      // shows "2 / 1 / 5".
      this.getTxtGrupoCargo().setText(new StringBuffer(String.valueOf(((CargoGrupoReferenciaNivel) listTableObject).getCodigoGrupo())).append(" / ").append(
          ((CargoGrupoReferenciaNivel) listTableObject).getCodigoNivel()).append(" / ").append(
          ((CargoGrupoReferenciaNivel) listTableObject).getCodigoReferencia()).toString());
      getTxtGrupoCargo().select(0, 0);
      idGrupoCargo = ((CargoGrupoReferenciaNivel) listTableObject).getId();
      // The three codes are stored as separate parameters. vencimentoCargo itself is not updated
      // here.
      super.addParameter("codigoGrupo", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoGrupo());
      super.addParameter("codigoReferencia", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoReferencia());
      super.addParameter("codigoNivel", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoNivel());
    }
    if (comand.equals("LIST_MODALIDADE_APOSENTADORIA")) {
      this.getTxtModAposentadoria().setText(new StringBuffer(String.valueOf(((ModalidadeAposentadoria) listTableObject).getCodigoModalidade())).append(" - ").append(
          ((ModalidadeAposentadoria) listTableObject).getDescricaoModalidade()).toString());
      getTxtModAposentadoria().select(0, 0);
      // Stored before dependenciasModalidade runs, because that method reads this field to decide
      // which invalidity widgets are enabled.
      modalidadeAposentadoria = (ModalidadeAposentadoria) listTableObject;
      
      dependenciasModalidade();
    }
    if (comand.equals("LIST_TIPO_TEXTO_POR_COMPETENCIA")) {
      jtxtTipoAto.setText(new StringBuffer(String.valueOf(((TipoTextoJuridico) listTableObject).getCodigo())).append(" - ").append(
          ((TipoTextoJuridico) listTableObject).getDescricao()).toString());
      jtxtTipoAto.select(0, 0);
      // Written straight into the bean. clearFields replaces the bean, which drops this choice.
      aposentadoria.setTipoTextoJuridico((TipoTextoJuridico) listTableObject);
    }
    if (comand.equals("LIST_CAUSA_INVALIDEZ")) {
      jtxtCausaInvalidez.setText(new StringBuffer(String.valueOf(((CausaInvalidez) listTableObject).getCodigo())).append(" - ").append(
          ((CausaInvalidez) listTableObject).getDescricao()).toString());
      jtxtCausaInvalidez.select(0, 0);
      // A new cause changes which of the three invalidity text areas may be edited, so the rules
      // are applied again.
      aposentadoria.setCausaInvalidez((CausaInvalidez) listTableObject);
      
      dependenciasModalidade();
    }
    if (comand.equals("LIST_TIPOESFERA")) {
      // Only the description is shown for the esfera, without a code.
      jtxtEsfera.setText(((TipoEsfera) listTableObject).getDescricao());
      jtxtEsfera.select(0, 0);
      aposentadoria.setTipoEsfera((TipoEsfera) listTableObject);
    }
  }
  
  /**
   * Callback for a cleared lookup. The first five commands form an else-if chain and the last
   * three are separate ifs. A comand matches at most one branch either way.
   */
  public void deselectObjectFromTable(String comand) {
    if (comand.equals("LIST_SERVIDOR")) {
      this.getTxtServidor().setText("");
      idServidor = 0;
      servidor = null;
    } else {
      if (comand.equals("LIST_ESTADO_CIVIL")) {
        this.getTxtEstadoCivil().setText("");
        idEstadoCivil = 0;
      } else {
        // Clearing the cargo also clears the group and disables its button, as the cargo pick
        // does.
        if (comand.equals("LIST_CARGO")) {
          this.getTxtCargo().setText("");
          cargo = null;
          idGrupoCargo = 0;
          this.getTxtGrupoCargo().setText("");
          jbtnGrupo.setEnabled(false);
        } else {
          if (comand.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
            this.getTxtGrupoCargo().setText("");
            idGrupoCargo = 0;
          } else {
            // A null modality makes dependenciasModalidade clear the cause and the three
            // invalidity texts.
            if (comand.equals("LIST_MODALIDADE_APOSENTADORIA")) {
              this.getTxtModAposentadoria().setText("");
              modalidadeAposentadoria = null;
              
              dependenciasModalidade();
            }
          }
        }
      }
    }
    
    // These three lookups keep their value only in the bean, so clearing means setting the bean
    // property to null and emptying the text.
    if (comand.equals("LIST_TIPO_TEXTO_POR_COMPETENCIA")) {
      aposentadoria.setTipoTextoJuridico(null);
      jtxtTipoAto.setText("");
    }
    // Without a cause, dependenciasModalidade clears and locks the three invalidity text areas.
    if (comand.equals("LIST_CAUSA_INVALIDEZ")) {
      aposentadoria.setCausaInvalidez(null);
      jtxtCausaInvalidez.setText("");
      
      dependenciasModalidade();
    }
    if (comand.equals("LIST_TIPOESFERA")) {
      aposentadoria.setTipoEsfera(null);
      jtxtEsfera.setText("");
    }
  }
  
  /**
   * This method initializes jPanel
   * 
   * @return JPanel
   */
  private JPanel getJPanel() {
    // Built on first use only; getPnlCadastro runs once, through this getter.
    if (jPanel == null) {
      jPanel = getPnlCadastro();
    }
    return jPanel;
  }

  
  /**
   * This method initializes pnlCadastro
   * 
   * @return JPanel
   */
  private JPanel getPnlCadastro() {
    // linha counts grid rows and is increased once per row. A single GridBagConstraints is reused,
    // so every row sets gridx, gridwidth, anchor and insets again. Column 0 holds labels, columns
    // 1 to 3 hold fields and column 4 holds buttons. The isMaiorIgual2009() sections add extra
    // rows, which shift the rows below them.
    int linha = 0;
    pnlCadastro = new JPanel();
    pnlCadastro.setLayout(new GridBagLayout());
    // Labels take their text from MessagesApplication keys, not literals.
    JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.1"));
    JLabel jlblEstadoCivil = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.2"));
    JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.3"));
    JLabel jlblGrupoCargo = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.4"));
    JLabel jlblNumeroAto = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.5"));
    new JLabel(MessagesApplication.getString("PnlCadAposentadoria.6"));
    JLabel jlblDataVigencia = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.7"));
    JLabel jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.8"));
    JLabel jlblDescLotacao = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.9"));
    JLabel jlblModAposentadoria = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.10"));
    JLabel jlblDataCargoAtual = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.11"));
    JLabel jlblDescFundamentoLegal = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.12"));
    JLabel jlblDataRequerimento = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.13"));
    JLabel jlblNumeroCID = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.14"));
    new JLabel(MessagesApplication.getString("PnlCadAposentadoria.15"));
    JLabel jlblDataLaudoInspecaoSaude = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.16"));
    JLabel jlblMatricula = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.20"));
    
    JLabel jlblCapacTrabalho = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.21"));
    JLabel jlblCausaInvalidez = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.22"));
    JLabel jlblDispositivoLegal = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.23"));
    JLabel jlblProcessoAdm = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.24"));
    JLabel jlblNexoCausal = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.25"));
    JLabel jlblTipoAto = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.26"));
    JLabel jlblDataAto = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.27"));
    JLabel jlblUltimoIngresso = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.28"));
    JLabel jlblAcumulacaoCargo = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.29"));
        
    // This one constraints object is changed before every add; GridBagLayout stores its own copy
    // at each add, so the later changes do not move components already placed.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // Joins the two radios so that selecting one deselects the other.
    getBgrpServidor().add(getJrdbCadServ());
    getBgrpServidor().add(getJrdbSelServ());
    
    // Row 0: the label and the pair of radio buttons, spanning columns 1 to 4.
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblServidor, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
    // Zero insets, because the nested pnlButtonServidor already pads its radios.
    pnlCadastro.add(getPnlButtonServidor(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblMatricula, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtServidor(), gridBagConstraints);
    // The new-servidor button and the servidor lookup button share column 4 of this row. Only one
    // is visible at a time.
    gridBagConstraints.gridx = 4;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 8, 5);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    pnlCadastro.add(getJbtnNovoServidor(), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    // The wider right inset is used only for the lookup button that shares the cell.
    gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 40);
    pnlCadastro.add(getJbtnServidor(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblCargo, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtCargo(), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getJbtnCargo(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblGrupoCargo, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtGrupoCargo(), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getJbtnGrupo(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblNumeroAto, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtNumeroAto(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDataVigencia, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
    pnlCadastro.add(getPnlDataInicioVigencia(), gridBagConstraints);
    gridBagConstraints.gridx = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
    pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblEstadoCivil, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtEstadoCivil(), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getJbtnEstadoCivil(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDescLotacao, gridBagConstraints);
    // The lotação text area goes into a scroll pane with no horizontal bar and spans five columns.
    JScrollPaneTab jscpDescricaoLotacao = new JScrollPaneTab(getTxtDescricaoLotacao(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jscpDescricaoLotacao, gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblModAposentadoria, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtModAposentadoria(), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getJbtnModAposentadoria(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDataCargoAtual, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
    pnlCadastro.add(getPnlDataIngressoCargo(), gridBagConstraints);
    gridBagConstraints.gridx = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDataRequerimento, gridBagConstraints);
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
    pnlCadastro.add(getPnlDataRequerimento(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblNumeroCID, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(getTxtNumeroCID(), gridBagConstraints);
    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDataLaudoInspecaoSaude, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
    pnlCadastro.add(getPnlDataLaudoInspecaoSaude(), gridBagConstraints);

    // Uses the right-hand columns of the laudo row (linha is not increased) to place the capacity
    // label and its radios.
    if (isMaiorIgual2009()) {
      gridBagConstraints.gridx = 2;
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
      pnlCadastro.add(jlblCapacTrabalho, gridBagConstraints);

      // The yes/no texts come from the PnlCadastroExoneracao message keys.
      jrdbCapacTrabalhaSim = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.10"));
      jrdbCapacTrabalhaNao = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.11"));

      // A separate group, so the capacity answer does not interact with the servidor radios.
      bgrpTrabalha = new ButtonGroup();
      bgrpTrabalha.add(jrdbCapacTrabalhaSim);
      bgrpTrabalha.add(jrdbCapacTrabalhaNao);

      // A nested panel places the two radios side by side inside a single cell of the outer grid.
      JPanel panelCapac = new JPanel(new GridBagLayout());
      GridBagConstraints gridBagCapac = new GridBagConstraints();
      gridBagCapac.gridy = 0;
      gridBagCapac.gridx = 0;
      gridBagCapac.anchor = java.awt.GridBagConstraints.CENTER;
      gridBagCapac.insets = new java.awt.Insets(5, 0, 5, 10);
      panelCapac.add(jrdbCapacTrabalhaSim, gridBagCapac);
      gridBagCapac.gridx = 1;
      gridBagCapac.insets = new java.awt.Insets(5, 5, 5, 0);
      panelCapac.add(jrdbCapacTrabalhaNao, gridBagCapac);

      // The radios span columns 3 and 4, next to the label in column 2.
      gridBagConstraints.gridx = 3;
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.gridwidth = 2;
      pnlCadastro.add(panelCapac, gridBagConstraints);
    }

    
    gridBagConstraints.gridy = linha++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jlblDescFundamentoLegal, gridBagConstraints);
    JScrollPaneTab jscpDescricaoFundamento = new JScrollPaneTab(getTxtDescrFundamento(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    pnlCadastro.add(jscpDescricaoFundamento, gridBagConstraints);
    
    
    // Each block below adds its own row. These widgets are built here and not by lazy getters, so
    // they exist only when this check passes.
    if (isMaiorIgual2009()) {
      //Causa Invalidez
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(jlblCausaInvalidez, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 3;
      // Display-only text for the chosen cause; the value itself is stored on aposentadoria by the
      // LIST_CAUSA_INVALIDEZ pick.
      jtxtCausaInvalidez = new JLengthTextField(50, false, new Dimension(310, 20));
      pnlCadastro.add(jtxtCausaInvalidez, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridx++;
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 1;
      // The int array is passed as column widths for the list, in the same role as TAMANHO_COLUNAS
      // in the other lookups.
      jbtnCausaInvalidez = new JButtonListSelection(super.getListRequiredActionListener("LIST_CAUSA_INVALIDEZ", new int[] { 200, 800 }),
          "Pesquisa Tipo Licita\u00e7\u00e3o", "LIST_CAUSA_INVALIDEZ");
      pnlCadastro.add(jbtnCausaInvalidez, gridBagConstraints);

      //Disposit. Legal
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      pnlCadastro.add(jlblDispositivoLegal, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 4;
      // Limited to 100 characters. dependenciasModalidade switches it between editable and locked.
      jtxtDispositivoLegal = new JLengthTextArea("", 100);
      jtxtDispositivoLegal.setEnabled(true);
      jtxtDispositivoLegal.setText("");
      jtxtDispositivoLegal.setColumns(46);
      jtxtDispositivoLegal.setRows(2);
      jtxtDispositivoLegal.setLineWrap(true);
      pnlCadastro.add(new JScrollPane(jtxtDispositivoLegal, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),
          gridBagConstraints);

      //Processo Adm
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(jlblProcessoAdm, gridBagConstraints);
      gridBagConstraints.gridx++;
      jtxtProcessoAdm = new JLengthTextField(16, true, new Dimension(110, 20));
      pnlCadastro.add(jtxtProcessoAdm, gridBagConstraints);

      //Nexo Causal
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      pnlCadastro.add(jlblNexoCausal, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 4;
      jtxtNexoCausal = new JLengthTextArea("", 100);
      jtxtNexoCausal.setEnabled(true);
      jtxtNexoCausal.setText("");
      jtxtNexoCausal.setColumns(46);
      jtxtNexoCausal.setRows(2);
      jtxtNexoCausal.setLineWrap(true);
      pnlCadastro.add(new JScrollPane(jtxtNexoCausal, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),
          gridBagConstraints);

      //Tipo Ato
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(jlblTipoAto, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 3;
      jtxtTipoAto = new JLengthTextField(50, false, new Dimension(310, 20));
      pnlCadastro.add(jtxtTipoAto, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridx++;
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 1;
      jbtnTipoAto = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_TEXTO_POR_COMPETENCIA", new int[] { 200, 800 }),
          "Pesquisa Tipo Texto Juridico", "LIST_TIPO_TEXTO_POR_COMPETENCIA");
      pnlCadastro.add(jbtnTipoAto, gridBagConstraints);

      //Data Ato
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(jlblDataAto, gridBagConstraints);
      gridBagConstraints.gridx++;
      // Its text field cannot take focus, so the date is set through the chooser button.
      pnlDataAto = new PnlDateChooser();
      ((JTextField) pnlDataAto.getComponent(0)).setFocusable(false);
      pnlCadastro.add(pnlDataAto, gridBagConstraints);

      //Ultimo Ingresso
      gridBagConstraints.gridx++;
      pnlCadastro.add(jlblUltimoIngresso, gridBagConstraints);
      gridBagConstraints.gridx++;
      gridBagConstraints.gridwidth = 2;
      pnlDataUltimoIngresso = new PnlDateChooser();
      ((JTextField) pnlDataUltimoIngresso.getComponent(0)).setFocusable(false);
      pnlCadastro.add(pnlDataUltimoIngresso, gridBagConstraints);

      //Acumulação Cargo
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(jlblAcumulacaoCargo, gridBagConstraints);
      // Reuses the yes/no texts from the capacity question.
      jrdbAcumulaSim = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.10"));
      jrdbAcumulaNao = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.11"));
      bgrpAcumula = new ButtonGroup();
      bgrpAcumula.add(jrdbAcumulaSim);
      bgrpAcumula.add(jrdbAcumulaNao);
      // Both radios call the same handler, which reads the yes button's state and not the event
      // source.
      jrdbAcumulaNao.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          botaoAcumulaAction(e);
        }
      });

      jrdbAcumulaSim.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          botaoAcumulaAction(e);
        }
      });

      JPanel panelAcumulaCargo = new JPanel(new GridBagLayout());
      GridBagConstraints gridBag = new GridBagConstraints();
      gridBag.gridy = 0;
      gridBag.gridx = 0;
      gridBag.anchor = java.awt.GridBagConstraints.CENTER;
      gridBag.insets = new java.awt.Insets(5, 5, 5, 10);

      panelAcumulaCargo.add(jrdbAcumulaSim, gridBag);
      gridBag.gridx = 1;
      gridBag.insets = new java.awt.Insets(5, 5, 5, 5);
      panelAcumulaCargo.add(jrdbAcumulaNao, gridBag);

      gridBagConstraints.gridx = 1;
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints.gridwidth = 1;
      pnlCadastro.add(panelAcumulaCargo, gridBagConstraints);

      //Dados Cargo Acumulado
      pnlDadosCargoAcumulado = new JPanel(new GridBagLayout());
      pnlDadosCargoAcumulado.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "", javax.swing.border.TitledBorder.CENTER,
          javax.swing.border.TitledBorder.DEFAULT_POSITION));

      //Nome do Cargo
      gridBag.gridy = 0;
      gridBag.gridx = 0;
      gridBag.anchor = java.awt.GridBagConstraints.WEST;
      gridBag.insets = new java.awt.Insets(5, 5, 5, 5);
      JLabel jlblNomeCargo = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.30"));
      JLabel jlblEsfera = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.31"));
      JLabel jlblCargaHoraria = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.32"));
      JLabel jlblQuantidade = new JLabel(MessagesApplication.getString("PnlCadAposentadoria.33"));

      pnlDadosCargoAcumulado.add(jlblNomeCargo, gridBag);
      gridBag.gridx++;
      gridBag.gridwidth = 4;
      jtxtNomeCargo = new JLengthTextArea("", 100);
      jtxtNomeCargo.setEnabled(true);
      jtxtNomeCargo.setText("");
      jtxtNomeCargo.setColumns(46);
      jtxtNomeCargo.setRows(2);
      jtxtNomeCargo.setLineWrap(true);
      pnlDadosCargoAcumulado.add(new JScrollPane(jtxtNomeCargo, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),
          gridBag);

      //Esfera
      gridBag.gridy++;
      gridBag.gridx = 0;
      gridBag.gridwidth = 1;
      pnlDadosCargoAcumulado.add(jlblEsfera, gridBag);
      gridBag.gridx++;
      gridBag.gridwidth = 3;
      jtxtEsfera = new JLengthTextField(50, false, new Dimension(310, 20));
      pnlDadosCargoAcumulado.add(jtxtEsfera, gridBag);
      gridBag.gridx++;
      gridBag.gridx++;
      gridBag.gridx++;
      gridBag.gridwidth = 1;
      jbtnEsfera = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPOESFERA", new int[] { 200, 800 }),
          "Pesquisa Tipo de Esfera", "LIST_TIPOESFERA");
      pnlDadosCargoAcumulado.add(jbtnEsfera, gridBag);

      //Carga Horária
      gridBag.gridy++;
      gridBag.gridx = 0;
      gridBag.gridwidth = 1;
      pnlDadosCargoAcumulado.add(jlblCargaHoraria, gridBag);
      gridBag.gridx++;
      gridBag.gridwidth = 1;
      jtxtDescCargaHoraria = new JLengthTextField(20, true, new Dimension(110, 20));
      pnlDadosCargoAcumulado.add(jtxtDescCargaHoraria, gridBag);

      //Quantidade
      gridBag.gridx++;
      pnlDadosCargoAcumulado.add(jlblQuantidade, gridBag);
      gridBag.gridx++;
      gridBag.gridwidth = 2;
      // A numeric field. getAposentadoria parses its text with Integer.parseInt.
      jtxtQuantCargaHoraria = new JNumberTextField(6, true, new Dimension(110, 20));
      jtxtQuantCargaHoraria.setLength(7);
      pnlDadosCargoAcumulado.add(jtxtQuantCargaHoraria, gridBag);

      //Adiciona Painel
      gridBagConstraints.gridy = linha++;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridwidth = 5;
      pnlCadastro.add(pnlDadosCargoAcumulado, gridBagConstraints);
    }
    
    // With isMaiorIgual2009() false, the form ends at the fundamento legal row.
    return pnlCadastro;
  }

  
  /**
   * This method initializes jtxtServidor
   * 
   * @return JTextField
   */
  private JTextField getTxtServidor() {
    // The lookup text fields are disabled, so only the pick callbacks, carregaDados and
    // clearFields write them.
    if (jtxtServidor == null) {
      jtxtServidor = new JTextField();
      jtxtServidor.setEnabled(false);
      jtxtServidor.setPreferredSize(new Dimension(310, 20));
      jtxtServidor.setText("");
    }
    return jtxtServidor;
  }
  
  /**
   * Returns the displayed "matricula / name" text, not a Servidor object; the same holds for the
   * other public String getters.
   */
  public String getServidor() {
    return getTxtServidor().getText();
  }

  
  /**
   * This method initializes jtxtEstadoCivil
   * 
   * @return JTextField
   */
  private JTextField getTxtEstadoCivil() {
    if (jtxtEstadoCivil == null) {
      jtxtEstadoCivil = new JTextField();
      jtxtEstadoCivil.setEnabled(false);
      jtxtEstadoCivil.setPreferredSize(new Dimension(310, 20));
      jtxtEstadoCivil.setText("");
    }
    return jtxtEstadoCivil;
  }
  
  public String getEstadoCivil() {
    return getTxtEstadoCivil().getText();
  }

  
  /**
   * This method initializes jtxtCargo
   * 
   * @return JTextField
   */
  private JTextField getTxtCargo() {
    if (jtxtCargo == null) {
      jtxtCargo = new JTextField();
      jtxtCargo.setEnabled(false);
      jtxtCargo.setPreferredSize(new Dimension(310, 20));
      jtxtCargo.setText("");
    }
    return jtxtCargo;
  }
  
  public String getCargo() {
    return getTxtCargo().getText();
  }

  
  /**
   * This method initializes jtxtGrupoCargo
   * 
   * @return JTextField
   */
  private JTextField getTxtGrupoCargo() {
    if (jtxtGrupoCargo == null) {
      jtxtGrupoCargo = new JTextField();
      jtxtGrupoCargo.setEnabled(false);
      jtxtGrupoCargo.setPreferredSize(new Dimension(310, 20));
      jtxtGrupoCargo.setText("");
    }
    return jtxtGrupoCargo;
  }
  
  public String getGrupoCargo() {
    return getTxtGrupoCargo().getText();
  }

  
  /**
   * This method initializes jtxtNumeroAto
   * 
   * @return JTextField
   */
  private JTextField getTxtNumeroAto() {
    if (jtxtNumeroAto == null) {
      // The act number is limited to 16 characters. It is the only text field in the top rows that
      // the user can type into.
      jtxtNumeroAto = new JLengthTextField(16);
      jtxtNumeroAto.setEnabled(true);
      jtxtNumeroAto.setPreferredSize(new Dimension(110, 20));
      jtxtNumeroAto.setText("");
    }
    return jtxtNumeroAto;
  }
  
  public String getNumeroAto() {
    return getTxtNumeroAto().getText();
  }

  
  /**
   * This method initializes pnlDataInicioVigencia
   * 
   * @return PnlDateChooser
   */
  
  public PnlDateChooser getPnlDataInicioVigencia() {
    // Making the text child unfocusable keeps dates from being typed; they come from the chooser.
    if (pnlDataInicioVigencia == null) {
      pnlDataInicioVigencia = new PnlDateChooser();
      pnlDataInicioVigencia.getComponent(0).setFocusable(false);
    }
    return pnlDataInicioVigencia;
  }

  public PnlDateChooser getPnlDataPublicacao() {
    if (pnlDataPublicacao == null) {
      pnlDataPublicacao = new PnlDateChooser();
      pnlDataPublicacao.getComponent(0).setFocusable(false);
    }
    return pnlDataPublicacao;
  }

  public PnlDateChooser getPnlDataLaudoInspecaoSaude() {
    if (pnlDataLaudoInspecaoSaude == null) {
      pnlDataLaudoInspecaoSaude = new PnlDateChooser();
      pnlDataLaudoInspecaoSaude.getComponent(0).setFocusable(false);
    }
    return pnlDataLaudoInspecaoSaude;
  }

  
  /**
   * This method initializes jtxtDescricaoLotacao
   * 
   * @return JLengthTextArea
   */
  private JLengthTextArea getTxtDescricaoLotacao() {
    if (jtxtDescricaoLotacao == null) {
      jtxtDescricaoLotacao = new JLengthTextArea(100);
      jtxtDescricaoLotacao.setEnabled(true);
      jtxtDescricaoLotacao.setText("");
      jtxtDescricaoLotacao.setColumns(46);
      jtxtDescricaoLotacao.setRows(2);
      jtxtDescricaoLotacao.setLineWrap(true);
    }
    return jtxtDescricaoLotacao;
  }
  
  public String getDescricaoLotacao() {
    return getTxtDescricaoLotacao().getText();
  }

  
  /**
   * This method initializes jtxtModAposentadoria
   * 
   * @return JTextField
   */
  private JTextField getTxtModAposentadoria() {
    if (jtxtModAposentadoria == null) {
      jtxtModAposentadoria = new JTextField();
      jtxtModAposentadoria.setEnabled(false);
      jtxtModAposentadoria.setPreferredSize(new Dimension(310, 20));
      jtxtModAposentadoria.setText("");
    }
    return jtxtModAposentadoria;
  }
  
  public String getModAposentadoria() {
    return getTxtModAposentadoria().getText();
  }

  
  /**
   * This method initializes pnlDataIngressoCargo
   * 
   * @return PnlDateChooser
   */
  
  public PnlDateChooser getPnlDataIngressoCargo() {
    if (pnlDataIngressoCargo == null) {
      pnlDataIngressoCargo = new PnlDateChooser();
      pnlDataIngressoCargo.getComponent(0).setFocusable(false);
    }
    return pnlDataIngressoCargo;
  }

  
  /**
   * This method initializes jtxtDescrFundamento
   * 
   * @return JLengthTextArea
   */
  private JLengthTextArea getTxtDescrFundamento() {
    if (jtxtDescrFundamento == null) {
      jtxtDescrFundamento = new JLengthTextArea(255);
      jtxtDescrFundamento.setEnabled(true);
      jtxtDescrFundamento.setText("");
      jtxtDescrFundamento.setColumns(46);
      jtxtDescrFundamento.setRows(4);
      jtxtDescrFundamento.setLineWrap(true);
    }
    return jtxtDescrFundamento;
  }
  
  public String getDescrFundamento() {
    return getTxtDescrFundamento().getText();
  }

  
  /**
   * This method initializes pnlDataRequerimento
   * 
   * @return PnlDateChooser
   */
  
  public PnlDateChooser getPnlDataRequerimento() {
    if (pnlDataRequerimento == null) {
      pnlDataRequerimento = new PnlDateChooser();
      pnlDataRequerimento.getComponent(0).setFocusable(false);
    }
    return pnlDataRequerimento;
  }

  
  /**
   * This method initializes jtxtNumeroCID
   * 
   * @return JLengthTextField
   */
  private JLengthTextField getTxtNumeroCID() {
    // The CID field is 50 characters wide when isMaiorIgual2009() is true, 16 otherwise, and sized
    // to match.
    if (jtxtNumeroCID == null) {
      if (isMaiorIgual2009()){
        jtxtNumeroCID = new JLengthTextField(50);
        jtxtNumeroCID.setPreferredSize(new Dimension(310, 20));
      }else {
        jtxtNumeroCID = new JLengthTextField(16);
        jtxtNumeroCID.setPreferredSize(new Dimension(110, 20));
      }
      jtxtNumeroCID.setEnabled(true);
      jtxtNumeroCID.setText("");
    }
    return jtxtNumeroCID;
  }
  
  public String getNumeroCID() {
    return getTxtNumeroCID().getText();
  }

  
  /**
   * This method initializes jbtnServidor
   * 
   * @return JButtonListSelection
   */
  private JButtonListSelection getJbtnServidor() {
    // Starts hidden because jrdbCadServ starts selected, which shows the new-servidor button
    // instead.
    if (jbtnServidor == null) {
      jbtnServidor = new JButtonListSelection(super.getListRequiredActionListener("LIST_SERVIDOR", Servidor.TAMANHO_COLUNAS), "Pesquisa Servidor",
          "LIST_SERVIDOR");
      jbtnServidor.setVisible(false);
    }
    return jbtnServidor;
  }

  
  /**
   * This method initializes jbtnEstadoCivil
   * 
   * @return JButtonListSelection
   */
  private JButtonListSelection getJbtnEstadoCivil() {
    if (jbtnEstadoCivil == null) {
      jbtnEstadoCivil = new JButtonListSelection(super.getListRequiredActionListener("LIST_ESTADO_CIVIL", EstadoCivil.TAMANHO_COLUNAS),
          "Pesquisa Estado Civil", "LIST_ESTADO_CIVIL");
    }
    return jbtnEstadoCivil;
  }

  
  /**
   * This method initializes jbtnCargo
   * 
   * @return JButtonListSelection
   */
  private JButtonListSelection getJbtnCargo() {
    if (jbtnCargo == null) {
      jbtnCargo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO", Cargo.TAMANHO_COLUNAS), "Pesquisa Cargo", "LIST_CARGO");
    }
    return jbtnCargo;
  }

  
  /**
   * This method initializes jbtnGrupo
   * 
   * @return JButtonListSelection
   */
  private JButtonListSelection getJbtnGrupo() {
    // Created disabled; a cargo has to be chosen before its group.
    if (jbtnGrupo == null) {
      jbtnGrupo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO_GRUPO_REFERENCIA_NIVEL", CargoGrupoReferenciaNivel.TAMANHO_COLUNAS),
          "Pesquisa Grupo Referência Nível do Cargo", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
      jbtnGrupo.setEnabled(false);
    }
    return jbtnGrupo;
  }

  
  /**
   * This method initializes jbtnModAposentadoria
   * 
   * @return JButtonListSelection
   */
  private JButtonListSelection getJbtnModAposentadoria() {
    if (jbtnModAposentadoria == null) {
      jbtnModAposentadoria = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE_APOSENTADORIA",
          ModalidadeAposentadoria.TAMANHO_COLUNAS), "Pesquisa Modalidade Aposentadoria", "LIST_MODALIDADE_APOSENTADORIA");
    }
    return jbtnModAposentadoria;
  }

  /**
   * Side effect: sets numcompetencia from the released competencia, which getAtoPessoal later
   * uses. It returns that competencia's final date, formatted by Util.formataDataAAAAMMDD.
   * carregaDados sends the result as the dataCompetencia parameter.
   */
  public String getDataCompetencia() throws SfingeValidateException{
	  
	  String strData = "";

	  // This assignment is what later lets getAtoPessoal send a non-zero competencia.
	  numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
	  Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia());
	  // Only the end date of the competencia is formatted and returned.
	  strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	  
	  return strData;
	  
  }
  
  /**
   * Runs LIST_VENCIMENTO_CARGO and keeps only the first result in vencimentoCargo. It returns
   * false, leaving the field as it was, when the list is empty or the action throws
   * SfingeScreenException.
   */
  public boolean getVencimentoCargo() {
    List list = new ArrayList();
    try {
      ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
      java.util.Iterator it = retorno.getListResults().iterator();
      // An empty result is reported as false, not as an error.
      if (!it.hasNext()) {
        return false;
      }
      list.add(it.next());
      // Any further results are ignored.
      vencimentoCargo = (VencimentoCargo) list.get(0);
      return true;
    } catch (SfingeScreenException e) {
      e.printStackTrace();
      return false;
    }
  }
    
  /**
   * Moves focus to the widget tied to a validation code, such as 3405 for the servidor or 3407 for
   * the cargo. Lookups focus child 0 of the JButtonListSelection; date choosers focus their
   * button, child 1. Codes with no branch here, such as 5014, 3419 and 3420 from validateFields,
   * leave focus where it is.
   */
  public void pocisionaFocusPosErro(long codigoErro) {
    // Focuses whichever of the two servidor buttons is visible, as set by the radios.
    if (codigoErro == 3405) {
      if (jbtnServidor.isVisible()) {
        jbtnServidor.getComponent(0).requestFocus();
      } else {
        jbtnNovoServidor.requestFocus();
      }
    }
    if (codigoErro == 3406) {
      jbtnEstadoCivil.getComponent(0).requestFocus();
    }
    if (codigoErro == 3407) {
      jbtnCargo.getComponent(0).requestFocus();
    }
    if (codigoErro == 3408) {
      jbtnGrupo.getComponent(0).requestFocus();
    }
    // The date codes focus the chooser button because the text part is not focusable.
    if (codigoErro == 3435) {
      ((JButton) pnlDataInicioVigencia.getComponent(1)).requestFocus();
    }
    if (codigoErro == 3409) {
      ((JButton) pnlDataPublicacao.getComponent(1)).requestFocus();
    }
    if (codigoErro == 3410) {
      jtxtNumeroAto.requestFocus();
    }
    if (codigoErro == 3412) {
      jbtnModAposentadoria.getComponent(0).requestFocus();
    }
    if (codigoErro == 3418) {
      jtxtDescrFundamento.requestFocus();
    }
    if (codigoErro == 3436) {
      jtxtNumeroCID.requestFocus();
    }
    if (codigoErro == 3437) {
      ((JButton) pnlDataLaudoInspecaoSaude.getComponent(1)).requestFocus();
    }
    if (codigoErro == 1311) {
      ((JButton) pnlDataPublicacao.getComponent(1)).requestFocus();
    }
    // These date choosers exist only when isMaiorIgual2009() was true when the form was built.
    if (codigoErro == 51378 || codigoErro == 51361) {
      ((JButton) pnlDataAto.getComponent(1)).requestFocus();
    }
    if (codigoErro == 51402 || codigoErro == 51379) {
      ((JButton) pnlDataUltimoIngresso.getComponent(1)).requestFocus();
    }
    if (codigoErro == 51373) {
      jbtnCausaInvalidez.getComponent(0).requestFocus();
    }
    if (codigoErro == 51374) {
      jtxtDispositivoLegal.requestFocus();
    }
    if (codigoErro == 51375) {
      jtxtProcessoAdm.requestFocus();
    }
    if (codigoErro == 51376) {
      jtxtNexoCausal.requestFocus();
    }
    if (codigoErro == 51377) {
      jbtnTipoAto.getComponent(0).requestFocus();
    }
    if (codigoErro == 51372) {
      jrdbAcumulaNao.requestFocus();
    }
    if (codigoErro == 51380) {
      jtxtNomeCargo.requestFocus();
    }
    if (codigoErro == 51381) {
      jbtnEsfera.getComponent(0).requestFocus();
    }
    if (codigoErro == 51382) {
      jtxtDescCargaHoraria.requestFocus();
    }
    if (codigoErro == 51383) {
      jtxtQuantCargaHoraria.requestFocus();
    }
  }
  
  /**
   * Fetches the whole LIST_SERVIDOR result, scans it for the given id and writes "matricula /
   * name" for the first match. A SfingeScreenException is ignored and leaves the text unchanged.
   */
  public void getNomeServidor(long identificador) {
    List list = new ArrayList();
    try {
      ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_SERVIDOR");
      java.util.Iterator it = retorno.getListResults().iterator();
      while (it.hasNext()) {
        list.add(it.next());
      }
      for (int i = 0; i < list.size(); i++) {
        if (((Servidor) list.get(i)).getId() == identificador) {
          this.getTxtServidor().setText(new StringBuffer(String.valueOf(((Servidor) list.get(i)).getNumeroMatricula())).append(" / ").append(
              ((Servidor) list.get(i)).getNomeServidor()).toString());
          getTxtServidor().select(0, 0);
          // Setting i to the list size ends the loop after the first match.
          i = list.size();
        }
      }
    } catch (SfingeScreenException e) {
    }
  }
  
  /**
   * Same scan-by-id as getNomeServidor, on LIST_ESTADO_CIVIL, with "code - description" text.
   */
  public void getDescrEstadoCivil(long identificador) {
    List list = new ArrayList();
    try {
      ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_ESTADO_CIVIL");
      java.util.Iterator it = retorno.getListResults().iterator();
      while (it.hasNext()) {
        list.add(it.next());
      }
      for (int i = 0; i < list.size(); i++) {
        if (((EstadoCivil) list.get(i)).getId() == identificador) {
          this.getTxtEstadoCivil().setText(new StringBuffer(String.valueOf(((EstadoCivil) list.get(i)).getCodigoEstadoCivil())).append(" - ").append(
              ((EstadoCivil) list.get(i)).getDescricaoEstadoCivil()).toString());
          getTxtEstadoCivil().select(0, 0);
          i = list.size();
        }
      }
    } catch (SfingeScreenException e) {
    }
  }
  
  /**
   * Builds the text from the cargo field and registers idCargo again, as a cargo pick does, so a
   * loaded record has the same parameter in place.
   */
  public void getDescCargo(long identificador) {
    if (cargo != null) {
      this.getTxtCargo().setText(new StringBuffer(String.valueOf(cargo.getCodigoCargo())).append(" / ").append(cargo.getNomeCargo()).toString());
      getTxtCargo().select(0, 0);
      super.addParameter("idCargo", cargo.getId());
    }
  }
  
  /**
   * Runs LIST_VENCIMENTO_CARGO_POR_ID; carregaDados adds the identificador parameter just before
   * calling this. It writes jtxtGrupoCargo directly, so the widgets must already exist.
   */
  public void getDescGrupoCargo(long identificador) {
    try {
      RetornoOKVencimentoCargo retorno = (RetornoOKVencimentoCargo) super.executeAction("LIST_VENCIMENTO_CARGO_POR_ID");
      // This local shadows the vencimentoCargo field, which stays as the constructor set it.
      VencimentoCargo vencimentoCargo = retorno.getVencimentoCargo();
      // An id of 0 is treated as "not found": the text and the three code parameters stay
      // unchanged.
      if (vencimentoCargo.getId() != 0) {
        jtxtGrupoCargo.setText(new StringBuffer(String.valueOf(vencimentoCargo.getCodigoGrupo())).append(" / ").append(vencimentoCargo.getCodigoNivel()).append(" / ").append(
            vencimentoCargo.getCodigoReferencia()).toString());
        super.addParameter("codigoGrupo", vencimentoCargo.getCodigoGrupo());
        super.addParameter("codigoReferencia", vencimentoCargo.getCodigoReferencia());
        super.addParameter("codigoNivel", vencimentoCargo.getCodigoNivel());
      }
    } catch (SfingeScreenException e) {
    }
  }
  
  /**
   * Shows the text exactly as given. carregaDados passes the description alone, unlike the "code -
   * description" form of a lookup pick.
   */
  public void getDescModalidade(String texto) {
    this.getTxtModAposentadoria().setText(texto);
    getTxtModAposentadoria().select(0, 0);
  }
  
  /**
   * Fills the form from aposentadoria. A record with id 0 is treated as new and gets clearFields
   * instead. The order matters: the parameters are registered first, the lookups that run actions
   * come next, and dependenciasModalidade runs last.
   */
  public void carregaDados() {
    if (aposentadoria != null) {
      // A non-zero id marks a stored record, the same test getAnoCompetencia uses.
      if (aposentadoria.getId() != 0) {
        try {
          // Also sets numcompetencia as a side effect. A SfingeValidateException is printed and
          // loading continues without the parameter.
          super.addParameter("dataCompetencia", getDataCompetencia());
        } catch(SfingeValidateException e){
        	e.printStackTrace();
        }
        isNovoServidor = false;
        idServidor = aposentadoria.getAtoPessoal().getServidor().getId();
        idEstadoCivil = aposentadoria.getEstadoCivil().getId();
        // Taken from the act's vencimento, then passed as identificador for the
        // LIST_VENCIMENTO_CARGO_POR_ID call in getDescGrupoCargo.
        idGrupoCargo = aposentadoria.getAtoPessoal().getVencimentoCargo().getId();
        // Must be registered before getDescGrupoCargo runs further down.
        super.addParameter("identificador", idGrupoCargo);
        // The number is shown trimmed, and the field is locked a few lines below.
        this.jtxtNumeroAto.setText(aposentadoria.getAtoPessoal().getNumeroAto().trim());
        if (aposentadoria.getAtoPessoal().getDataInicioVigenciaCargo() != null) {
          pnlDataInicioVigencia.setDate(aposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
        } else {
          ((JTextField) pnlDataInicioVigencia.getComponent(0)).setText("");
        }
        if (aposentadoria.getDataLaudoInspecaoSaude() != null) {
          pnlDataLaudoInspecaoSaude.setDate(aposentadoria.getDataLaudoInspecaoSaude());
        } else {
          ((JTextField) pnlDataLaudoInspecaoSaude.getComponent(0)).setText("");
        }
        pnlDataPublicacao.setDate(aposentadoria.getAtoPessoal().getDataPublicacao());
        if (aposentadoria.getAtoPessoal().getDescricaoLotacao() != null) {
          this.jtxtDescricaoLotacao.setText(aposentadoria.getAtoPessoal().getDescricaoLotacao().trim());
        } else {
          this.jtxtDescricaoLotacao.setText("");
        }
        if (aposentadoria.getModalidadeAposentadoria() != null) {
          // Shows only the description. After a new pick the text becomes "code - description".
          getDescModalidade(aposentadoria.getModalidadeAposentadoria().getDescricao());
        } else {
          this.jtxtModAposentadoria.setText("");
        }
        
        pnlDataIngressoCargo.setDate(aposentadoria.getDataIngressoCargoAtual());
        if (aposentadoria.getDescricaoFundamentoLegal() != null) {
          this.jtxtDescrFundamento.setText(aposentadoria.getDescricaoFundamentoLegal().trim());
        } else {
          this.jtxtDescrFundamento.setText("");
        }
        pnlDataRequerimento.setDate(aposentadoria.getDataRequerimento());
        // Called without a null check, like the act number.
        this.jtxtNumeroCID.setText(aposentadoria.getNumeroCid().trim());
        // Each of these refreshes one lookup text: servidor and estado civil by scanning a list,
        // cargo from the field, and the group through an action.
        getNomeServidor(idServidor);
        getDescrEstadoCivil(idEstadoCivil);
        getDescCargo(0);
        getDescGrupoCargo(idGrupoCargo);
        // The cargo is already known for a stored record, so the group can be changed right away.
        jbtnGrupo.setEnabled(true);
        
        // The act number cannot be edited on a stored record; clearFields unlocks it.
        jtxtNumeroAto.setEnabled(false);
        
        //Dados 2009
        if (aposentadoria.getCompetencia() >= 200901){
          
          if (aposentadoria.isIndicativoIncapacidade()){
            // doClick fires the action listeners, unlike setSelected. The capacity radios have
            // none, but the acumula radios below do.
            jrdbCapacTrabalhaSim.doClick();
          }else{
            jrdbCapacTrabalhaNao.doClick();
          }
          
          jtxtDescrFundamento.setText(aposentadoria.getDescricaoFundamentoLegal());
          if (aposentadoria.getCausaInvalidez() != null){
            jtxtCausaInvalidez.setText(new StringBuffer(String.valueOf(aposentadoria.getCausaInvalidez().getCodigo())).append(" - ").append(aposentadoria.getCausaInvalidez().getDescricao()).toString());
          }
          if (aposentadoria.getDispositivoLegalDoenca() != null){
            jtxtDispositivoLegal.setText(aposentadoria.getDispositivoLegalDoenca());
          }
          jtxtProcessoAdm.setText(aposentadoria.getNumeroProcessoAdministrativo());
          jtxtNexoCausal.setText(aposentadoria.getNexoCausal());

          if (aposentadoria.getTipoTextoJuridico() != null){
            jtxtTipoAto.setText(new StringBuffer(String.valueOf(aposentadoria.getTipoTextoJuridico().getCodigo())).append(" - ").append(aposentadoria.getTipoTextoJuridico().getDescricao()).toString());           
          }
          pnlDataAto.setDate(aposentadoria.getDataDoAto());
          if (aposentadoria.getDataUltimoIngressoServPublico() != null){
            pnlDataUltimoIngresso.setDate(aposentadoria.getDataUltimoIngressoServPublico());
          }
          
          // These clicks run botaoAcumulaAction. For "no" it hides the box and clears its fields,
          // so the clicks must come before the fields are filled below.
          if (aposentadoria.isIndicativoAcumulacaoCargo()){
            jrdbAcumulaSim.doClick();
          }else{
            jrdbAcumulaNao.doClick();
          }
          if (aposentadoria.getTipoEsfera() != null){
            jtxtEsfera.setText(aposentadoria.getTipoEsfera().getDescricao());
          }
          // Filled after the acumula click so that clearing for "no" cannot undo these values.
          jtxtNomeCargo.setText(aposentadoria.getNomeCargoAcumulado());
          jtxtDescCargaHoraria.setText(aposentadoria.getDescricaoCargaHoraria()); 
          // A quantity of 0 or less leaves the field empty, the same empty text that
          // getAposentadoria turns back into 0.
          if (aposentadoria.getQuantidadeCargaHoraria() > 0)
            jtxtQuantCargaHoraria.setText(String.valueOf(aposentadoria.getQuantidadeCargaHoraria()));
          
        }
        
        // Runs last so that enabling matches the loaded modality and cause. It can also clear
        // loaded text: a modality other than 3 empties the dispositivo legal, and a null cause
        // empties all three invalidity text areas.
        dependenciasModalidade();        
      } else {
        this.clearFields();
      }
    }
  }
  
  /**
   * Creates the act on first use with tipo id 6. Later calls reuse and overwrite it from the
   * widgets. It depends on numcompetencia, which only getDataCompetencia sets.
   */
  public AtoPessoal getAtoPessoal() throws SfingeValidateException {
    // A stored record keeps the act object the constructor got; a new or cleared form builds one
    // here.
    if (atoPessoal == null) {
      atoPessoal = new AtoPessoal();
      TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
      // A fixed tipo id for every act built by this panel.
      tipoAtoPessoal.setId(6);
      atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
    }
    atoPessoal.setNumeroAto(this.getNumeroAto().trim());
    // An empty date text becomes null, not a parsed date.
    if (((JTextField) pnlDataInicioVigencia.getComponent(0)).getText().equals("")) {
      atoPessoal.setDataInicioVigenciaCargo(null);
    } else {
      atoPessoal.setDataInicioVigenciaCargo(getPnlDataInicioVigencia().getDate());
    }
    if (((JTextField) pnlDataPublicacao.getComponent(0)).getText().equals("")) {
      atoPessoal.setDataPublicacao(null);
    } else {
      atoPessoal.setDataPublicacao(getPnlDataPublicacao().getDate());
    }
    if (this.getDescricaoLotacao().trim().equals("")) {
      atoPessoal.setDescricaoLotacao(null);
    } else {
      atoPessoal.setDescricaoLotacao(this.getDescricaoLotacao().trim());
    }
    // numcompetencia goes through its decimal string into an int. For example, 42 becomes 42; a
    // new record that never called getDataCompetencia gets 0.
    atoPessoal.setCompetencia(Integer.parseInt(Long.toString(numcompetencia)));
    // These three are taken from fields that the lookups, setServidor and the constructor
    // maintain, not from the text.
    atoPessoal.setVencimentoCargo(vencimentoCargo);
    
    atoPessoal.setServidor(servidor);
    atoPessoal.setCargo(cargo);
    return atoPessoal;
  }
  
  /**
   * Copies the widgets into aposentadoria and calls its validate, which may throw
   * SfingeValidateException. Dates are stored through setters, through the public dt* fields, and
   * as raw text in the str* fields. It calls getAtoPessoal, so numcompetencia must be set first.
   */
  public Aposentadoria getAposentadoria() throws SfingeValidateException {
    // The estado civil is sent as a new object that holds only the id.
    EstadoCivil estadoCivil = new EstadoCivil();
    estadoCivil.setId(idEstadoCivil);
    if (((JTextField) pnlDataPublicacao.getComponent(0)).getText().equals("")) {
      // When the text is empty the date is null, not a parsed date.
      aposentadoria.dtPublicacao = null;
    } else {
      aposentadoria.dtPublicacao = getPnlDataPublicacao().getDate();
    }
    // The same date goes into both the setter and the public dtIngressoCargo field.
    if (((JTextField) pnlDataIngressoCargo.getComponent(0)).getText().equals("")) {
      aposentadoria.setDataIngressoCargoAtual(null);
      aposentadoria.dtIngressoCargo = null;
    } else {
      aposentadoria.setDataIngressoCargoAtual(getPnlDataIngressoCargo().getDate());
      aposentadoria.dtIngressoCargo = getPnlDataIngressoCargo().getDate();
    }
    if (((JTextField) pnlDataRequerimento.getComponent(0)).getText().equals("")) {
      aposentadoria.setDataRequerimento(null);
      aposentadoria.dtRequerimento = null;
    } else {
      aposentadoria.setDataRequerimento(getPnlDataRequerimento().getDate());
      aposentadoria.dtRequerimento = getPnlDataRequerimento().getDate();
    }
    if (this.getDescrFundamento().trim().equals("")) {
      aposentadoria.setDescricaoFundamentoLegal(null);
    } else {
      aposentadoria.setDescricaoFundamentoLegal(this.getDescrFundamento().trim());
    }
    if (!this.getNumeroCID().trim().equals("")) {
      aposentadoria.setNumeroCid(this.getNumeroCID().trim());
    } else {
      aposentadoria.setNumeroCid("");
    }
    aposentadoria.setEstadoCivil(estadoCivil);
    if (((JTextField) pnlDataPublicacao.getComponent(0)).getText().equals("")) {
      aposentadoria.dtPublicacao = null;
    } else {
      aposentadoria.dtPublicacao = getPnlDataPublicacao().getDate();
    }
    // Attaches the act rebuilt from the current widgets.
    aposentadoria.setAtoPessoal(getAtoPessoal());
    
    // The raw text is stored as typed, including an empty string for no date.
    aposentadoria.strDataRequerimento = ((JTextField) pnlDataRequerimento.getComponent(0)).getText();
    aposentadoria.strDataIngresso = ((JTextField) pnlDataIngressoCargo.getComponent(0)).getText();
    aposentadoria.strDataPublicacao = ((JTextField) pnlDataPublicacao.getComponent(0)).getText();
    // The text is trimmed before the emptiness check, unlike the other date fields.
    if (!((JTextField) getPnlDataLaudoInspecaoSaude().getComponent(0)).getText().trim().equals("")) {
      aposentadoria.setDataLaudoInspecaoSaude(this.getPnlDataLaudoInspecaoSaude().getDate());
    } else {
      aposentadoria.setDataLaudoInspecaoSaude(null);
    }
    aposentadoria.setModalidadeAposentadoria(modalidadeAposentadoria);

    // The fields below exist only when this same check was true at build time.
    if (isMaiorIgual2009()) {
      aposentadoria.setIndicativoIncapacidade(jrdbCapacTrabalhaSim.isSelected());
      aposentadoria.setDispositivoLegalDoenca(jtxtDispositivoLegal.getText());
      aposentadoria.setNumeroProcessoAdministrativo(jtxtProcessoAdm.getText());
      aposentadoria.setNexoCausal(jtxtNexoCausal.getText());
      // Read straight from the choosers, with no empty-text check.
      aposentadoria.setDataDoAto(pnlDataAto.getDate());
      aposentadoria.setDataUltimoIngressoServPublico(pnlDataUltimoIngresso.getDate());
      aposentadoria.setIndicativoAcumulacaoCargo(jrdbAcumulaSim.isSelected());
      aposentadoria.setNomeCargoAcumulado(jtxtNomeCargo.getText());
      aposentadoria.setDescricaoCargaHoraria(jtxtDescCargaHoraria.getText());
      
      
      // Empty text is stored as 0; otherwise the text is parsed, so "12" becomes 12.
      if (!jtxtQuantCargaHoraria.getText().equals("")){
        aposentadoria.setQuantidadeCargaHoraria(Integer.parseInt(jtxtQuantCargaHoraria.getText()));
      }else{
        aposentadoria.setQuantidadeCargaHoraria(0);
      }
      
    }
    
    // The bean's competencia comes from the released competencia, not from numcompetencia.
    aposentadoria.setCompetencia( super.getCompetenciaLiberada().getNumeroCompetencia() );
    
    // Validation runs after every field is copied, so the bean holds the current values even when
    // this throws.
    aposentadoria.validate();
    return aposentadoria;
  }
  
  /**
   * Returns the beans as they are, without reading the widgets, for a delete action.
   */
  public Aposentadoria getExcluirAposentadoria() {
    return aposentadoria;
  }
  
  public AtoPessoal getExcluirAtoPessoal() {
    return atoPessoal;
  }
  
  /**
   * For a stored record whose act belongs to another competencia, it disables the include, alter,
   * remove and cancel actions and returns false. New records and matching competencias return
   * true.
   */
  public boolean getAnoCompetencia() throws SfingeValidateException {
    if ((aposentadoria != null) && (aposentadoria.getId() != 0)) {
      // For example, an act with competencia 5 while 6 is released disables the four actions.
      if (aposentadoria.getAtoPessoal().getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
        super.setIncluirEnable(false);
        super.setAlterarEnable(false);
        super.setRemoverEnable(false);
        super.setCancelarEnable(false);
        return false;
      }
    }
    return true;
  }
  
  /**
   * Clears the panel, then detaches listeners and children from the main panel and from each
   * lazily created widget, reaching each one through its getter.
   */
  @Override
  public void removeAll() {
    super.removeAll();
    // SwingUtils.removeAllListeners is applied to the panel first, then to each listed widget.
    SwingUtils.removeAllListeners(this);
    SwingUtils.removeAllListeners(getTxtCargo());
    SwingUtils.removeAllListeners(getTxtDescrFundamento());
    SwingUtils.removeAllListeners(getTxtDescricaoLotacao());
    SwingUtils.removeAllListeners(getTxtEstadoCivil());
    SwingUtils.removeAllListeners(getTxtGrupoCargo());
    SwingUtils.removeAllListeners(getTxtModAposentadoria());
    SwingUtils.removeAllListeners(getTxtNumeroAto());
    SwingUtils.removeAllListeners(getTxtNumeroCID());
    SwingUtils.removeAllListeners(getTxtServidor());
    SwingUtils.removeAllListeners(getJbtnCargo());
    SwingUtils.removeAllListeners(getJbtnEstadoCivil());
    SwingUtils.removeAllListeners(getJbtnGrupo());
    SwingUtils.removeAllListeners(getJbtnModAposentadoria());
    SwingUtils.removeAllListeners(getJbtnServidor());
    SwingUtils.removeAllListeners(getJPanel());
    SwingUtils.removeAllListeners(getPnlDataInicioVigencia());
    SwingUtils.removeAllListeners(getPnlDataPublicacao());
    SwingUtils.removeAllListeners(getPnlDataIngressoCargo());
    SwingUtils.removeAllListeners(getPnlDataRequerimento());
    SwingUtils.removeAllListeners(getPnlDataLaudoInspecaoSaude());
    SwingUtils.removeAllListeners(getJbtnNovoServidor());
    SwingUtils.removeAllListeners(getJrdbSelServ());
    SwingUtils.removeAllListeners(getJrdbCadServ());
    SwingUtils.removeAllListeners(getPnlButtonServidor());
    // Child components are removed only after the listeners are detached.
    getJbtnNovoServidor().removeAll();
    getJrdbSelServ().removeAll();
    getJrdbCadServ().removeAll();
    getTxtCargo().removeAll();
    getTxtDescrFundamento().removeAll();
    getTxtDescricaoLotacao().removeAll();
    getTxtEstadoCivil().removeAll();
    getTxtGrupoCargo().removeAll();
    getTxtModAposentadoria().removeAll();
    getTxtNumeroAto().removeAll();
    getTxtNumeroCID().removeAll();
    getTxtServidor().removeAll();
    getJbtnCargo().removeAll();
    getJbtnEstadoCivil().removeAll();
    getJbtnGrupo().removeAll();
    getJbtnServidor().removeAll();
    getJbtnModAposentadoria().removeAll();
    getJPanel().removeAll();
    getPnlDataPublicacao().removeAll();
    getPnlDataInicioVigencia().removeAll();
    getPnlDataIngressoCargo().removeAll();
    getPnlDataRequerimento().removeAll();
    getPnlDataLaudoInspecaoSaude().removeAll();
    getPnlButtonServidor().removeAll();
  }
  
  /**
   * Starts selected, which matches jbtnServidor being created hidden. Its listener shows the
   * new-servidor button and hides the lookup.
   */
  public JRadioButton getJrdbCadServ() {
    if (jrdbCadServ == null) {
      jrdbCadServ = new JRadioButton(MessagesApplication.getString("PnlCadAposentadoria.17"));
      jrdbCadServ.setSelected(true);
      jrdbCadServ.setEnabled(true);
      // The listener uses the button fields, which getPnlCadastro creates before any click can
      // happen.
      jrdbCadServ.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          jbtnNovoServidor.setVisible(true);
          jbtnServidor.setVisible(false);
          jbtnNovoServidor.requestFocus();
        }
      });
      
    }
    return jrdbCadServ;
  }
  
  public JRadioButton getJrdbSelServ() {
    if (jrdbSelServ == null) {
      jrdbSelServ = new JRadioButton(MessagesApplication.getString("PnlCadAposentadoria.18"));
      jrdbSelServ.setEnabled(true);
      // Shows the lookup, hides the new-servidor button and focuses the inner button of the
      // lookup.
      jrdbSelServ.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          jbtnNovoServidor.setVisible(false);
          jbtnServidor.setVisible(true);
          ((JButton) jbtnServidor.getComponent(0)).requestFocus();
        }
      });
    }
    return jrdbSelServ;
  }
  
  public JButton getJbtnNovoServidor() {
    if (jbtnNovoServidor == null) {
      jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadAposentadoria.19"));
      jbtnNovoServidor.setVisible(true);
      jbtnNovoServidor.addActionListener(new java.awt.event.ActionListener() {
        // Casts the host frame to FrmCadAposentadoria, so this only works on that frame.
        // FrmCadServidor is handed the "FrmCadAposentadoria" string.
        public void actionPerformed(java.awt.event.ActionEvent e) {
          ((FrmCadAposentadoria)PnlCadAposentadoria.super.getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadAposentadoria"));
        }
      });
    }
    return jbtnNovoServidor;
  }
  
  /**
   * Called with a servidor that was just registered. The id, the new-servidor flag, the text and
   * the servidor field used by getAtoPessoal are updated.
   */
  public void setServidor(Servidor servidor) {
    this.servidor = servidor;
    this.idServidor = servidor.getId();
    this.isNovoServidor = true;
    // Same "matricula / name" text as a LIST_SERVIDOR pick.
    this.getTxtServidor().setText(new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append(" / ").append(servidor.getNomeServidor()).toString());
  }
  
  /**
   * Nested panel that puts the two servidor radios side by side in one cell of the form.
   */
  private JPanel getPnlButtonServidor() {
    if (pnlButtonServidor == null) {
      pnlButtonServidor = new JPanel();
      pnlButtonServidor.setLayout(new GridBagLayout());
      
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
      pnlButtonServidor.add(getJrdbCadServ(), gridBagConstraints);
      gridBagConstraints.gridx = 1;
      gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
      pnlButtonServidor.add(getJrdbSelServ(), gridBagConstraints);
      
    }
    return pnlButtonServidor;
  }
  
  /**
   * Created on first use. getPnlCadastro adds both servidor radios to it.
   */
  private ButtonGroup getBgrpServidor() {
    if (bgrpServidor == null) {
      bgrpServidor = new ButtonGroup();
    }
    return bgrpServidor;
  }
  
  /**
   * Checks the required fields in a fixed order and throws at the first failure, so the order
   * decides which code, and which focus target, the user sees. Lookups are checked by their
   * display text. It returns true when every check passes and throws otherwise.
   */
  public boolean validateFields() throws SfingeValidateException {
    // An empty servidor text gives 3405, which pocisionaFocusPosErro maps to the visible servidor
    // button.
    if ((getTxtServidor().getText() == null) || getTxtServidor().getText().equals("")) {
      throw new SfingeValidateException(3405);
    } else {
      if ((getTxtCargo().getText() == null) || getTxtCargo().getText().equals("")) {
        throw new SfingeValidateException(3407);
      } else {
        if ((getTxtGrupoCargo().getText() == null) || getTxtGrupoCargo().getText().equals("")) {
          throw new SfingeValidateException(3408);
        } else {
          if ((getTxtNumeroAto().getText() == null) || getTxtNumeroAto().getText().equals("")) {
            throw new SfingeValidateException(3410);
          } else {
            // A date counts as missing when its text child is empty.
            if ((((JTextField) getPnlDataInicioVigencia().getComponent(0)).getText() == null) || ((JTextField) getPnlDataInicioVigencia().getComponent(0)).getText().equals("")) {
              throw new SfingeValidateException(3435);
            } else {
              if ((((JTextField) getPnlDataPublicacao().getComponent(0)).getText() == null) || ((JTextField) getPnlDataPublicacao().getComponent(0)).getText().equals("")) {
                throw new SfingeValidateException(3409);
              } else {
                // validar se dt publicacao é nulo
                if (getPnlDataPublicacao().getDate() == null) {
                  // Non-empty text that still gives no date is reported with the same code, 3409.
                  throw new SfingeValidateException(3409L);
                }
                
                // validar se data publicacao esta dentro da competencia
                if(Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), getPnlDataPublicacao().getDate())){
                	// A publication date past the end of the released competencia, as judged by
                	// Util.isDataMaiorFimPeriodoCompetencia, gives 5014.
                	throw new SfingeValidateException(5014L);
                }

                // The estado civil is checked only after every date check on the publication field
                // has passed.
                if ((getTxtEstadoCivil().getText() == null) || getTxtEstadoCivil().getText().equals("")) {
                  throw new SfingeValidateException(3406);
                } else {
                  if ((getTxtEstadoCivil().getText() == null) || getTxtEstadoCivil().getText().equals("")) {
                    throw new SfingeValidateException(3406);
                  } else {
                    if ((getTxtModAposentadoria().getText() == null) || getTxtModAposentadoria().getText().equals("")) {
                      throw new SfingeValidateException(3412);
                    } else {
                      // Date.after is strict, so an ingress date equal to the publication date
                      // passes; one day later gives 3419.
                      if ((getPnlDataIngressoCargo().getDate() != null) && getPnlDataIngressoCargo().getDate().after(getPnlDataPublicacao().getDate())) {
                        throw new SfingeValidateException(3419);
                      } else {
                        // The same strict comparison for the requerimento date, giving 3420.
                        if ((getPnlDataRequerimento().getDate() != null) && getPnlDataRequerimento().getDate().after(getPnlDataPublicacao().getDate())) {
                          throw new SfingeValidateException(3420);
                        }
                                                
                        // Runs only when the capacity and acumula radios exist.
                        if (isMaiorIgual2009()){
                          // modalidadeAposentadoria is not null here only because the modality
                          // text check passed. For codes 3 and 4 one capacity answer is required.
                          if (((modalidadeAposentadoria.getCodigo() == 3) || (modalidadeAposentadoria.getCodigo() == 4))&&
                              (!jrdbCapacTrabalhaSim.isSelected()) &&
                              (!jrdbCapacTrabalhaNao.isSelected())){
                            throw new SfingeValidateException(51371L);
                          }

                          // An acumula answer is required for every modality.
                          if ((!jrdbAcumulaNao.isSelected()) &&
                            (!jrdbAcumulaSim.isSelected())){
                            throw new SfingeValidateException(51372L);
                          }
                          
                        }
                        
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when no check threw.
    return true;
  }
  
  /**
   * Reads the yes button's state instead of the event source. Yes shows the box; no hides it and
   * clears its fields.
   */
  private void botaoAcumulaAction(ActionEvent evt) {
    if (jrdbAcumulaSim.isSelected()) {
      pnlDadosCargoAcumulado.setVisible(true);
    } else {
      pnlDadosCargoAcumulado.setVisible(false);
      clearCamposAcumulacao();      
    }
  }
  
  /**
   * Clears the box's inputs and also the esfera choice stored on the current bean.
   */
  private void clearCamposAcumulacao() {
    jtxtNomeCargo.setText("");
    // The esfera value is kept only on the bean, so clearing the text alone would not remove it.
    aposentadoria.setTipoEsfera(null);
    jtxtEsfera.setText("");
    jtxtDescCargaHoraria.setText("");
    jtxtQuantCargaHoraria.setText("");    
  }

  /**
   * Runs after a modality or cause change and at the end of carregaDados. Codes 3 and 4 enable the
   * capacity radios. Only code 3 keeps the cause lookup enabled. The cause code then decides which
   * one of the three text areas can be edited.
   */
  private void dependenciasModalidade() {
    if (isMaiorIgual2009()) {
      // With no modality, the cause and the three texts are cleared; the enabled state of the
      // radios and the cause button is left as it was.
      if (modalidadeAposentadoria == null) {
        jtxtCausaInvalidez.setText("");
        aposentadoria.setCausaInvalidez(null);
        jtxtDispositivoLegal.setText("");
        jtxtProcessoAdm.setText("");
        jtxtNexoCausal.setText("");
      } else {
        // Codes 3 and 4 enable the capacity question; any other code disables both radios.
        if ((modalidadeAposentadoria.getCodigo() == 3) || (modalidadeAposentadoria.getCodigo() == 4)) {
          jrdbCapacTrabalhaNao.setEnabled(true);
          jrdbCapacTrabalhaSim.setEnabled(true);
        } else {
          jrdbCapacTrabalhaNao.setEnabled(false);
          jrdbCapacTrabalhaSim.setEnabled(false);
        }
        // For any code other than 3 the cause is dropped from the bean. The null check below then
        // clears and locks all three text areas.
        if (modalidadeAposentadoria.getCodigo() != 3) {
          aposentadoria.setCausaInvalidez(null);
          jtxtDispositivoLegal.setText("");
          jbtnCausaInvalidez.setEnabled(false);
        } else {
          jbtnCausaInvalidez.setEnabled(true);
        }
        // Read back from the bean, so it reflects a cause removed just above.
        CausaInvalidez causa = aposentadoria.getCausaInvalidez();
        if (causa == null) {
          jtxtDispositivoLegal.setText("");
          jtxtDispositivoLegal.setEditable(false);
          jtxtProcessoAdm.setText("");
          jtxtProcessoAdm.setEditable(false);
          jtxtNexoCausal.setText("");
          jtxtNexoCausal.setEditable(false);
        } else {
          // Cause code 1 allows only the processo administrativo, code 2 only the nexo causal, and
          // any other code only the dispositivo legal. The areas that are locked are also emptied.
          switch (causa.getCodigo()) {
            case 1:
              jtxtDispositivoLegal.setText("");
              jtxtDispositivoLegal.setEditable(false);
              jtxtNexoCausal.setText("");
              jtxtNexoCausal.setEditable(false);
              jtxtProcessoAdm.setEditable(true);
              break;
            // For example, with modality 3 and cause code 2 the radios and the cause button are
            // enabled and only the nexo causal can be edited.
            case 2:
              jtxtDispositivoLegal.setText("");
              jtxtDispositivoLegal.setEditable(false);
              jtxtNexoCausal.setEditable(true);
              jtxtProcessoAdm.setEditable(false);
              jtxtProcessoAdm.setText("");
              break;
            // Any other cause code leaves the dispositivo legal text as it is and makes it
            // editable.
            default:
              jtxtDispositivoLegal.setEditable(true);
              jtxtNexoCausal.setText("");
              jtxtNexoCausal.setEditable(false);
              jtxtProcessoAdm.setEditable(false);
              jtxtProcessoAdm.setText("");
              break;
          }
        }
      }
    }
  }
  

}
