/*
 * Builds a scrollable Swing form for recording or editing a reenquadramento: a Servidor, a
 * previous and a current Cargo, an act number, two dates and a legal-basis text. Lookup buttons
 * send a list command through the inherited list listener, and the chosen row comes back through
 * recieveObjectFromTable, which stores it in the fields servidor, cargoAnterior and cargoAtual and
 * the group, reference and level codes; deselectObjectFromTable clears them again.
 * getReenquadramento turns those fields and the text boxes into a validated Reenquadramento, and
 * preencheDadosReenquadramento does the reverse when editing. setStatus and cancela switch between
 * new and edit mode through isAlteracao, and setFocusPosErro moves focus to the control tied to a
 * validation error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadReenquadramento extends PnlInner{

	private JPanel jpnlDetalhe = null;
	private JScrollPane jscrDescricaoLotacao = null;
	private JScrollPane paneContent = null;
	private JTextField jtxtServidor = null;
	private JTextField jtxtCargoAnterior = null;
	private JTextField jtxtCargoAtual = null;
	private JTextField jtxtGrupoReferencia = null;
	private JTextField jtxtNumeroAto = null;
	private JButtonListSelection jbtnServidor = null;
	private JButtonListSelection jbtnCargoAnterior = null;
	private JButtonListSelection jbtnCargoAtual = null;
	private JButtonListSelection jbtnGrupoReferencia = null;
	private PnlDateChooser pdtDataInicioVigenciaCargo = null;
	private PnlDateChooser pdtDataPublicacao = null;
	private JTextArea jtxaDescricaoLotacao = null;
	/**
	 * The selected objects are kept next to their display text. getReenquadramento reads one only
	 * when its text field is not blank, so each object and its text must be set and cleared
	 * together.
	 */
	private Servidor servidor = null;
	private Cargo cargoAnterior = null;
	private Cargo cargoAtual = null;
	/**
	 * Set from outside through setCompetencia and copied into the AtoPessoal. The Reenquadramento
	 * itself takes its competência from getCompetenciaLiberada instead.
	 */
	private int competencia;
	/**
	 * Filled only by a LIST_CARGO_GRUPO_REFERENCIA_NIVEL selection, and reset to null whenever the
	 * current Cargo is chosen again or cleared, because they belong to that Cargo.
	 */
	private String codigoGrupo;
	private String codigoReferencia;
	private String codigoNivel;
	/**
	 * True when the constructor's parameters hold a "reenquadramento" entry. It drives
	 * getPnlInnerInit, the copying of existing ids in getReenquadramento, and the branch taken by
	 * cancela.
	 */
	private boolean isAlteracao = false;
	/**
	 * The two radio buttons are made exclusive by buttonGroup1 and choose which of two buttons
	 * fills the same grid cell: jrdbCadServ shows jbtnNovoServidor, jrdbSelServ shows the
	 * jbtnServidor lookup.
	 */
	private javax.swing.ButtonGroup buttonGroup1 = null;
	private javax.swing.JRadioButton jrdbCadServ = null;
	private javax.swing.JRadioButton jrdbSelServ = null;
	private javax.swing.JButton jbtnNovoServidor = null;
	/**
	 * Only the presence of the "reenquadramento" key is tested; its value is not read here. The
	 * whole form is built right away through getPaneContent, so every component field exists once
	 * the constructor returns.
	 */
	public PnlCadReenquadramento(FrmGeneric frmGeneric, Hashtable parameters){
		super(frmGeneric);
		if(parameters.get("reenquadramento") != null)
				isAlteracao = true;
		add(getPaneContent());
	}

	public void postInitialize(){}

	/**
	 * isAlteracao is read when this is called, so the result reflects the mode set by the
	 * constructor or by a later setStatus.
	 */
	public GenericPnlInit getPnlInnerInit(){
		return new GenericPnlInit(true,true,true,false,true,true,
		"INCLUIR_REENQUADRAMENTO",
		"ALTERAR_REENQUADRAMENTO",
		"REMOVER_REENQUADRAMENTO",""
		,"CANCELAR","NOVO",isAlteracao);
	}

	/**
	 * Habilita os Components
	 * @param enable boolean
	 */
	public void enableComponents(boolean enable){}

	/**
	 * Configura os Components
	 * @param editable boolean
	 */
	public void editableComponents(boolean editable){}

	/**
	 * Zera todos os campos
	 */
	public void clearFields(){
		// Brings the form back to its starting state. The date pickers are emptied through their
		// inner text field at component 0, because getReenquadramento tests that text, not the
		// picker's date, to decide whether a date was given.
		getJtxtServidor().setText("");
		servidor = null;
		getJtxtCargoAnterior().setText("");
		cargoAnterior = null;
		getJtxtCargoAtual().setText("");
		cargoAtual = null;
		getJtxtGrupoReferencia().setText("");
		getJbtnGrupoReferencia().setEnabled(false);
		codigoGrupo = null;
		codigoReferencia = null;
		codigoNivel = null;
		getJtxtNumeroAto().setText("");
		((JTextField)getPdtDataInicioVigenciaCargo().getComponent(0)).setText("");
		((JTextField)getPdtDataPublicacao().getComponent(0)).setText("");
		getJtxaDescricaoLotacao().setText("");
		
		// Restores the initial servidor mode: "new servidor" selected, its button shown and
		// focused, and the lookup hidden. These fields are used directly, so this relies on the
		// constructor having built the radio buttons.
		jrdbCadServ.setEnabled(true);
		jrdbSelServ.setEnabled(true);
		jrdbCadServ.setSelected(true);
		jrdbSelServ.setSelected(false);
		jbtnNovoServidor.setEnabled(true);
		jbtnNovoServidor.setVisible(true);
		jbtnServidor.setVisible(false);
		jbtnNovoServidor.requestFocus();
	}

	/**
	 * Recebe uma linha
	 * @param listTableObject IListTableObject
	 * @param listActionCommad String
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,String listActionCommad){

		// The display text is "matrícula / nome"; for example matrícula 1234 with name X shows
		// "1234 / X". select(0,0) leaves the caret at the start so the beginning of a long value
		// stays visible.
		if(listActionCommad.equals("LIST_SERVIDOR")){
			getJtxtServidor().setText(new StringBuffer().append(((Servidor)listTableObject).getNumeroMatricula()).append(" / ").append(((Servidor)listTableObject).getNomeServidor()).toString());
			getJtxtServidor().select(0,0);
			servidor = (Servidor)listTableObject;
			
			// Focus moves to the inner button (component 0) of the next lookup, which leads the
			// user through the fields in order.
			getJbtnCargoAnterior().getComponent(0).requestFocus();
		}
		else if(listActionCommad.equals("LIST_CARGO_ANTERIOR")){
			getJtxtCargoAnterior().setText(new StringBuffer().append(((Cargo)listTableObject).getCodigoCargo()).append(" / ").append(((Cargo)listTableObject).getNomeCargo()).toString());
			getJtxtCargoAnterior().select(0,0);
			cargoAnterior = (Cargo)listTableObject;
			
			getJbtnCargoAtual().getComponent(0).requestFocus();
		}
		else if(listActionCommad.equals("LIST_CARGO")){
			getJtxtCargoAtual().setText(new StringBuffer().append(((Cargo)listTableObject).getCodigoCargo()).append(" / ").append(((Cargo)listTableObject).getNomeCargo()).toString());
			getJtxtCargoAtual().select(0,0);
			cargoAtual = (Cargo)listTableObject;
			// The chosen Cargo's id is added to the inherited parameters as "idCargo". The old
			// group, reference and level codes are dropped because they belonged to the previous
			// Cargo.
			super.addParameter("idCargo",cargoAtual.getId());			
			codigoGrupo =null;
			codigoReferencia = null;
			codigoNivel = null;
			
		}
		else if(listActionCommad.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")){
			// The three codes are kept separately for getReenquadramento and joined for display;
			// group A, reference 01 and level 3 show as "A / 01 / 3".
			codigoGrupo = ((CargoGrupoReferenciaNivel)listTableObject).getCodigoGrupo();
			codigoReferencia = ((CargoGrupoReferenciaNivel)listTableObject).getCodigoReferencia();
			codigoNivel = ((CargoGrupoReferenciaNivel)listTableObject).getCodigoNivel();
			getJtxtGrupoReferencia().setText(new StringBuffer().append(codigoGrupo).append(" / ").append(codigoReferencia).append(" / ").append(codigoNivel).toString());			
			getJtxtNumeroAto().requestFocus();
		}
	}

	/**
	 * Remove todas as linhas do select
	 * @param listActionCommad String
	 */
	public void deselectObjectFromTable(String listActionCommad){
		// Each command clears only its own selection, except LIST_CARGO, which also clears the
		// group, reference and level codes and disables their lookup, since those depend on the
		// current Cargo.
		if(listActionCommad.equals("LIST_SERVIDOR")){
			getJtxtServidor().setText("");
			servidor = null;
		}
		else if(listActionCommad.equals("LIST_CARGO_ANTERIOR")){
			getJtxtCargoAnterior().setText("");
			cargoAnterior = null;
		}
		else if(listActionCommad.equals("LIST_CARGO")){
			getJtxtCargoAtual().setText("");
			cargoAtual = null;
			codigoGrupo =null;
			codigoReferencia = null;
			codigoNivel = null;
			getJtxtGrupoReferencia().setText("");
			getJbtnGrupoReferencia().setEnabled(false);			
		}
		else if(listActionCommad.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")){
			codigoGrupo = null;
			codigoReferencia =null;
			codigoNivel = null;
			getJtxtGrupoReferencia().setText("");
		}
	}


	/**
	 * Built once and cached. 20 and 30 are JScrollPane's VERTICAL_SCROLLBAR_AS_NEEDED and
	 * HORIZONTAL_SCROLLBAR_AS_NEEDED.
	 */
	private JScrollPane getPaneContent(){
		if (paneContent == null){
			paneContent = new JScrollPane(getJpnlDetalhe(),20, 30);
		}
		return paneContent;
	}
	
	/**
	 * Creates a new panel and replaces jpnlDetalhe on every call; it runs once, through the cached
	 * getPaneContent. Labels sit in column 0, inputs in column 1 and lookup buttons in column 2.
	 * One constraints object is reused, so each add must reset any gridwidth, insets or anchor
	 * left over from the add before it.
	 */
	private JPanel getJpnlDetalhe(){
		jpnlDetalhe = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridy = 0;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.1"),constraints);
		
		// A nested GridBag panel holds the two radio buttons side by side, with extra left inset
		// on the second.
		JPanel pnlRadioButton = new JPanel();
		pnlRadioButton.setLayout(new GridBagLayout());
		buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(getJrdbCadServ());
		buttonGroup1.add(getJrdbSelServ());
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(5,5,5,5);
		pnlRadioButton.add(getJrdbCadServ(),constraints);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.insets = new Insets(5,10,5,5);
		pnlRadioButton.add(getJrdbSelServ(),constraints);

		// The radio panel spans three columns in row 0. That gridwidth of 3 is still in effect for
		// the next label and is only reset to 1 before the servidor text field.
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 3;
		constraints.insets = new Insets(0,0,0,0);
		jpnlDetalhe.add(pnlRadioButton,constraints);
		
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.insets = new Insets(5,5,5,5);
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.13"),constraints);
		
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(5,5,5,5);
		jpnlDetalhe.add(getJtxtServidor(),constraints);
		// jbtnNovoServidor and jbtnServidor are both placed in cell (2,1). Only one is visible at
		// a time, so they appear to swap in place.
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.insets = new Insets(0,0,0,5);
		jpnlDetalhe.add(getJbtnNovoServidor(),constraints);
		
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.insets = new Insets(0,0,0,5);
		jpnlDetalhe.add(getJbtnServidor(),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridwidth = 1;
		constraints.gridy = 2;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.5"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridwidth = 2;
		constraints.gridy = 2;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtNumeroAto(),constraints);
		
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridwidth = 1;
		constraints.gridy = 3;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.7"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,0,0,5);
		constraints.gridwidth = 2;
		constraints.gridy = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(getPdtDataInicioVigenciaCargo(),constraints);
		
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(3,5,5,5);
		constraints.gridwidth = 1;
		constraints.gridy = 4;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.8"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,0,0,5);
		constraints.gridwidth = 2;
		constraints.gridy = 4;
		constraints.gridx = 1;
		jpnlDetalhe.add(getPdtDataPublicacao(),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridy = 5;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.3"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridy = 5;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtCargoAtual(),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,0,0,5);
		constraints.gridy = 5;
		constraints.gridx = 2;
		jpnlDetalhe.add(getJbtnCargoAtual(),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridy = 6;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.2"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		constraints.gridy = 6;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtCargoAnterior(),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,0,0,5);
		constraints.gridy = 6;
		constraints.gridx = 2;
		jpnlDetalhe.add(getJbtnCargoAnterior(),constraints);

		// NORTHWEST keeps this label level with the top of the four-row text area instead of its
		// vertical centre.
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(8,5,5,5);
		constraints.gridwidth = 1;
		constraints.gridy = 7;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadReenquadramento.9"),constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(3,5,5,5);
		constraints.gridwidth =2;
		constraints.gridy = 7;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJscrDescricaoLotacao(),constraints);

		return jpnlDetalhe;
	}

	/*
	 * Esse metodo cria dinamicamente um label e busca no MessagesApplication a
	 * propriedade do idLabel.
	 */
	private JLabel getJLabel(String idLabel){
		// The label text is looked up by key in MessagesApplication, so each key must exist there.
		return new JLabel(MessagesApplication.getString(idLabel));
	}

	/**
	 * This method initializes jbtnCargoAnterior
	 *
	 * @return javax.swing.JButtonListSelection
	 */
	public JButtonListSelection getJbtnCargoAnterior() {
		// Every lookup button shares the inherited list listener. The third argument is the
		// command that later comes back as listActionCommad in recieveObjectFromTable and
		// deselectObjectFromTable.
		if(jbtnCargoAnterior == null){
			jbtnCargoAnterior = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo Anterior","LIST_CARGO_ANTERIOR");
		}
		return jbtnCargoAnterior;
	}

	/**
	 * This method initializes jbtnCargoAtual
	 *
	 * @return javax.swing.JButtonListSelection
	 */
	public JButtonListSelection getJbtnCargoAtual() {
		if(jbtnCargoAtual == null){
			jbtnCargoAtual = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo Atual","LIST_CARGO");
		}
		return jbtnCargoAtual;
	}

	/**
	 * This method initializes jbtnGrupoReferencia
	 *
	 * @return javax.swing.JButtonListSelection
	 */
	public JButtonListSelection getJbtnGrupoReferencia() {
		if(jbtnGrupoReferencia == null){
			jbtnGrupoReferencia = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Grupo Referência Nível do Gargo Atual","LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			// Starts disabled. clearFields and deselecting the current Cargo disable it again.
			jbtnGrupoReferencia.setEnabled(false);
		}
		return jbtnGrupoReferencia;
	}

	/**
	 * This method initializes jbtnServidor
	 *
	 * @return javax.swing.JButtonListSelection
	 */
	public JButtonListSelection getJbtnServidor() {
		if(jbtnServidor == null){
			jbtnServidor = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Servidor","LIST_SERVIDOR");
			// Hidden at first because jrdbCadServ starts selected, which shows jbtnNovoServidor in
			// this same cell.
			jbtnServidor.setVisible(false);
		}
		return jbtnServidor;
	}	

	/**
	 * This method initializes jscrDescricaoLotacao
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJscrDescricaoLotacao() {
		if(jscrDescricaoLotacao == null){
			// The vertical bar is always shown and the horizontal bar never is; with line wrapping
			// on, long text grows downward and scrolls.
			jscrDescricaoLotacao = new JScrollPane(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrDescricaoLotacao.getViewport().add(getJtxaDescricaoLotacao());
		}
		return jscrDescricaoLotacao;
	}

	/**
	 * This method initializes jtxaDescricaoLotacao
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJtxaDescricaoLotacao() {
		if(jtxaDescricaoLotacao == null){
			jtxaDescricaoLotacao = new JLengthTextArea(255);
			jtxaDescricaoLotacao.setRows(4);
			jtxaDescricaoLotacao.setColumns(46);
			// Wrapping at word boundaries keeps the 46-column width fixed, which is why no
			// horizontal scroll bar is needed.
			jtxaDescricaoLotacao.setLineWrap(true);
			jtxaDescricaoLotacao.setWrapStyleWord(true);
			jtxaDescricaoLotacao.setEnabled(true);
			
			jtxaDescricaoLotacao.setText("");
		}
		return jtxaDescricaoLotacao;
	}

	/**
	 * This method initializes jtxtCargoAnterior
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtCargoAnterior() {
		if(jtxtCargoAnterior == null){
			jtxtCargoAnterior = new JTextField();
			jtxtCargoAnterior = new JLengthTextField(300);
			jtxtCargoAnterior.setPreferredSize(new Dimension(310,20));
			// Disabled so the user cannot type here; the text is only set by the lookup result,
			// which keeps it in step with cargoAnterior.
			jtxtCargoAnterior.setEnabled(false);
			jtxtCargoAnterior.setText("");
		}
		return jtxtCargoAnterior;
	}

	/**
	 * This method initializes jtxtCargoAtual
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtCargoAtual() {
		if(jtxtCargoAtual == null){
			jtxtCargoAtual = new JTextField();
			jtxtCargoAtual = new JLengthTextField(300);
			jtxtCargoAtual.setPreferredSize(new Dimension(310,20));
			jtxtCargoAtual.setEnabled(false);
			jtxtCargoAtual.setText("");
		}
		return jtxtCargoAtual;
	}

	/**
	 * This method initializes jtxtGrupoReferencia
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtGrupoReferencia() {
		if(jtxtGrupoReferencia == null){
			jtxtGrupoReferencia = new JTextField();
			jtxtGrupoReferencia.setPreferredSize(new Dimension(250,20));
			jtxtGrupoReferencia.setEnabled(false);
			jtxtGrupoReferencia.setText("");
		}
		return jtxtGrupoReferencia;
	}

	/**
	 * This method initializes jtxtNumeroAto
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtNumeroAto() {
		if(jtxtNumeroAto == null){
			// This field and the description area are the only free-text inputs.
			// setStatus("ALTERACAO") disables it, so an existing act number cannot be changed
			// while editing.
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setPreferredSize(new Dimension(120,20));
			jtxtNumeroAto.setEnabled(true);
			jtxtNumeroAto.setText("");
		}
		return jtxtNumeroAto;
	}

	/**
	 * This method initializes jtxtServidor
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtServidor() {
		if(jtxtServidor == null){
			jtxtServidor = new JTextField();
			jtxtServidor = new JLengthTextField(300);
			jtxtServidor.setPreferredSize(new Dimension(310,20));
			jtxtServidor.setEnabled(false);
			jtxtServidor.setText("");
		}
		return jtxtServidor;
	}

	/**
	 * This method initializes pdtDataInicioVigenciaCargo
	 *
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPdtDataInicioVigenciaCargo() {
		if(pdtDataInicioVigenciaCargo == null){
			pdtDataInicioVigenciaCargo = new PnlDateChooser();
			// The picker's inner text field (component 0) is made unfocusable, so keyboard focus
			// goes to its button (component 1). setFocusPosErro focuses that button.
			pdtDataInicioVigenciaCargo.getComponent(0).setFocusable(false);

		}
		return pdtDataInicioVigenciaCargo;
	}

	/**
	 * This method initializes pdtDataPublicacao
	 *
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPdtDataPublicacao() {
		if(pdtDataPublicacao == null){
			pdtDataPublicacao = new PnlDateChooser();
			pdtDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pdtDataPublicacao;
	}
	
	
	/**
	 * Recupera a competência
	 */
	public int getCompetencia(){
		return competencia;
	}	
	
	/**
	 * Seta a competencia
	 */
	public void setCompetencia(int competencia){
		this.competencia = competencia;
	}	

	/**
	 * Recupera um Reenquadramento preenchido
	 */
	public Reenquadramento getReenquadramento() throws SfingeValidateException{
		// Builds a new Reenquadramento from the form on every call and runs its validate() last,
		// so every value is set before the checks and any SfingeValidateException reaches the
		// caller.
		Reenquadramento reenquadramento = new Reenquadramento();
		AtoPessoal atoPessoal = new AtoPessoal();

		// These locals shadow the fields of the same name; the stored selections are reached
		// through "this.".
		Servidor servidor = null;
		Cargo cargoAnterior = null;
		Cargo cargoAtual = null;
		VencimentoCargo vencimentoCargo = null;
		
		// In edit mode the ids and act type of the record held by the frame are copied, so the
		// result carries the existing identifiers instead of blank ones.
		if(isAlteracao){
			FrmCadReenquadramento frame = (FrmCadReenquadramento)super.getFrmGeneric();
			atoPessoal.setId(frame.getReenquadramento().getAtoPessoal().getId());
			atoPessoal.setTipoAtoPessoal(frame.getReenquadramento().getAtoPessoal().getTipoAtoPessoal());
			reenquadramento.setId(frame.getReenquadramento().getId());
		}

		// A fresh Servidor is made with only id, name and matrícula copied from the stored
		// selection. A blank display text leaves it null for validate to handle.
		if(!getJtxtServidor().getText().trim().equals("")){
			servidor = new Servidor();
			servidor.setId(this.servidor.getId());
			servidor.setNomeServidor(this.servidor.getNomeServidor());
			servidor.setNumeroMatricula(this.servidor.getNumeroMatricula());
		}
		if(!getJtxtCargoAnterior().getText().trim().equals("")){
				cargoAnterior = new Cargo();
				cargoAnterior.setId(this.cargoAnterior.getId());
				cargoAnterior.setNomeCargo(this.cargoAnterior.getNomeCargo());
				cargoAnterior.setCodigoCargo(this.cargoAnterior.getCodigoCargo());
		}
		if(!getJtxtCargoAtual().getText().trim().equals("")){
				cargoAtual = new Cargo();
				cargoAtual.setId(this.cargoAtual.getId());
				cargoAtual.setNomeCargo(this.cargoAtual.getNomeCargo());
				cargoAtual.setCodigoCargo(this.cargoAtual.getCodigoCargo());
		}
		// The VencimentoCargo is created only when the group/reference/level text is shown, and it
		// carries only those three codes.
		if(!getJtxtGrupoReferencia().getText().trim().equals("")){
			vencimentoCargo = new VencimentoCargo();
			vencimentoCargo.setCodigoGrupo(codigoGrupo);
			vencimentoCargo.setCodigoReferencia(codigoReferencia);
			vencimentoCargo.setCodigoNivel(codigoNivel);
		}


		atoPessoal.setServidor(servidor);
		// The previous Cargo goes on the AtoPessoal, while the current Cargo is set on the
		// Reenquadramento itself further down.
		atoPessoal.setCargo(cargoAnterior);
		atoPessoal.setVencimentoCargo(vencimentoCargo);
		atoPessoal.setNumeroAto(getJtxtNumeroAto().getText().trim());
		// A date is set only when the picker's text is not blank; otherwise it stays unset on the
		// AtoPessoal.
		if(!((JTextField)getPdtDataInicioVigenciaCargo().getComponent(0)).getText().trim().equals(""))
			atoPessoal.setDataInicioVigenciaCargo(getPdtDataInicioVigenciaCargo().getDate());;
		if(!((JTextField)getPdtDataPublicacao().getComponent(0)).getText().trim().equals(""))
			atoPessoal.setDataPublicacao(getPdtDataPublicacao().getDate());
		atoPessoal.setCompetencia(competencia);
		reenquadramento.setCargo(cargoAtual);
		reenquadramento.setAtoPessoal(atoPessoal);
		reenquadramento.setDescricaoFundamentoLegal(getJtxaDescricaoLotacao().getText());
		// The competência comes from the inherited released competência, not from the competencia
		// field used for the AtoPessoal.
		reenquadramento.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

		reenquadramento.validate();
		
		return reenquadramento;
	}

	/**
	 * Preenchimento dos dados do Reenquadramento
	 * @param reenquadramento
	 */
	public void preencheDadosReenquadramento(Reenquadramento reenquadramento){
		// Loads an existing record into the controls and builds fresh copies of its Servidor and
		// both Cargos as the current selections. AtoPessoal, its Servidor and Cargo, and the
		// record's Cargo are used without null checks, so they must be present. The servidor text
		// shows only the matrícula, and the Cargo texts show only the name, unlike the "code /
		// name" form set by the lookups.
		getJtxtServidor().setText(reenquadramento.getAtoPessoal().getServidor().getNumeroMatricula());
		servidor = new Servidor();
		servidor.setId(reenquadramento.getAtoPessoal().getServidor().getId());
		servidor.setNomeServidor(reenquadramento.getAtoPessoal().getServidor().getNomeServidor());
		servidor.setNumeroMatricula(reenquadramento.getAtoPessoal().getServidor().getNumeroMatricula());
		getJtxtCargoAnterior().setText(reenquadramento.getAtoPessoal().getCargo().getNomeCargo());
		getJtxtCargoAnterior().select(0,0);
		cargoAnterior = new Cargo();
		cargoAnterior.setId(reenquadramento.getAtoPessoal().getCargo().getId());
		cargoAnterior.setNomeCargo(reenquadramento.getAtoPessoal().getCargo().getNomeCargo());
		cargoAnterior.setCodigoCargo(reenquadramento.getAtoPessoal().getCargo().getCodigoCargo());
		getJtxtCargoAtual().setText(reenquadramento.getCargo().getNomeCargo());
		getJtxtCargoAtual().select(0,0);
		cargoAtual = new Cargo();
		cargoAtual.setId(reenquadramento.getCargo().getId());
		cargoAtual.setNomeCargo(reenquadramento.getCargo().getNomeCargo());
		cargoAtual.setCodigoCargo(reenquadramento.getCargo().getCodigoCargo());
		getJtxtNumeroAto().setText(reenquadramento.getAtoPessoal().getNumeroAto());
		// Dates are applied only when present, so a missing date leaves the picker as it was.
		if(reenquadramento.getAtoPessoal().getDataInicioVigenciaCargo() != null)
			getPdtDataInicioVigenciaCargo().setDate(reenquadramento.getAtoPessoal().getDataInicioVigenciaCargo());
		if(reenquadramento.getAtoPessoal().getDataPublicacao() != null )
			getPdtDataPublicacao().setDate(reenquadramento.getAtoPessoal().getDataPublicacao());
		getJtxaDescricaoLotacao().setText(reenquadramento.getDescricaoFundamentoLegal());
	}

	/**
	 * "NOVO" clears the form and reopens the act number, and "ALTERACAO" locks it; any other
	 * string changes nothing.
	 */
	public void setStatus(String status){
		if(status.equals("NOVO")){
			clearFields();
			getJtxtNumeroAto().setEnabled(true);
			isAlteracao = false;
		}
		else if(status.equals("ALTERACAO")){
		    getJtxtNumeroAto().setEnabled(false);
			isAlteracao = true;
		}
	}

	/**
	 * Discards unsaved edits. A new record is cleared; a record being edited is reloaded from the
	 * copy held by the frame and locked back into edit mode.
	 */
	public void cancela(){
		if(!isAlteracao){
			setStatus("NOVO");
		}
		else{
			preencheDadosReenquadramento(((FrmCadReenquadramento)super.getFrmGeneric()).getReenquadramento());
			setStatus("ALTERACAO");
		}
	}
	
	/**
	 * Maps the code of a failed validation to the control the user must fix. For the servidor,
	 * focus goes to whichever of the two servidor buttons is visible. Any code not listed falls
	 * back to the servidor lookup button.
	 */
	public void setFocusPosErro(long codErro){
		if(codErro == 1567){
			//Servidor.nulo
			if (jbtnServidor.isVisible()){
				jbtnServidor.getComponent(0).requestFocus();
			}else{
				jbtnNovoServidor.requestFocus();
			}
		}
		else if(codErro == 1568){
			//cargoAnterior.nulo
			getJbtnCargoAnterior().getComponent(0).requestFocus();
		}
		else if(codErro == 1569){
			//cargoAtual.nulo
			getJbtnCargoAtual().getComponent(0).requestFocus();
		}
		else if(codErro == 1571){
			//Numero ato nulo
			getJtxtNumeroAto().requestFocus();
		}
		else if(codErro == 3714){
			//Data inicio Vigencia nulo
			((JButton)getPdtDataInicioVigenciaCargo().getComponent(1)).requestFocus();
		}
		else if(codErro == 1572){
			//dataPublicacao nulo
			((JButton)getPdtDataPublicacao().getComponent(1)).requestFocus();
		}
		else if(codErro == 3402){
			//Numero ato com valores invalidos
			getJtxtNumeroAto().requestFocus();
		}
		else if(codErro == 1573){
			//DescricaoFundamentoLegal nulo
			((JButton)getPdtDataPublicacao().getComponent(1)).requestFocus();
		}
		else{
			getJbtnServidor().getComponent(0).requestFocus();
		}
	}

	/**
	 * Calls the inherited removeAll first, then strips listeners and children from this panel, its
	 * scroll panes and each input. Several fields are used directly, so this must run only after
	 * the constructor has built the form.
	 */
	public void removeAll(){
		super.removeAll();

		// removendo todos os KeyListeners, ActionListeners, Mousedpter, ActionListener e ItemListener da aplicação
		SwingUtils.removeAllListeners(PnlCadReenquadramento.this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(jpnlDetalhe);
		SwingUtils.removeAllListeners(jscrDescricaoLotacao.getViewport());
		SwingUtils.removeAllListeners(jscrDescricaoLotacao);
		SwingUtils.removeAllListeners(jtxtServidor);
		SwingUtils.removeAllListeners(jtxtCargoAnterior);
		SwingUtils.removeAllListeners(jtxtCargoAtual);
		SwingUtils.removeAllListeners(jtxtNumeroAto);
		SwingUtils.removeAllListeners(jbtnServidor);
		SwingUtils.removeAllListeners(jbtnCargoAnterior);
		SwingUtils.removeAllListeners(jbtnCargoAtual);
		SwingUtils.removeAllListeners(pdtDataInicioVigenciaCargo);
		SwingUtils.removeAllListeners(pdtDataPublicacao);
		SwingUtils.removeAllListeners(jtxaDescricaoLotacao);
		
		SwingUtils.removeAllListeners(getJbtnNovoServidor());
		SwingUtils.removeAllListeners(getJrdbSelServ());
		SwingUtils.removeAllListeners(getJrdbCadServ());
		getJbtnNovoServidor().removeAll();
		getJrdbSelServ().removeAll();
		getJrdbCadServ().removeAll();
		
		
		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();

		jpnlDetalhe.removeAll();

		jscrDescricaoLotacao.getViewport().removeAll();
		jscrDescricaoLotacao.removeAll();

		jtxtServidor.removeAll();
		jtxtCargoAnterior.removeAll();
		jtxtCargoAtual.removeAll();
		jtxtNumeroAto.removeAll();

		jbtnServidor.removeAll();
		jbtnCargoAnterior.removeAll();
		jbtnCargoAtual.removeAll();

		pdtDataInicioVigenciaCargo.removeAll();
		pdtDataPublicacao.removeAll();

		jtxaDescricaoLotacao.removeAll();
	}

	/**
	 * This method initializes jrdbCadServ	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	public javax.swing.JRadioButton getJrdbCadServ() {
		if(jrdbCadServ == null){
			// Starts selected, matching jbtnNovoServidor visible and jbtnServidor hidden. The
			// listener uses both fields directly; clicks can only arrive after the form is built,
			// so both exist by then.
			jrdbCadServ = new javax.swing.JRadioButton(MessagesApplication.getString("PnlCadReenquadramento.10"));
			jrdbCadServ.setSelected(true);
			jrdbCadServ.setEnabled(true);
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
	
	/**
	 * This method initializes jrdbSelServ	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	public javax.swing.JRadioButton getJrdbSelServ() {
		if(jrdbSelServ == null){
			jrdbSelServ = new javax.swing.JRadioButton(MessagesApplication.getString("PnlCadReenquadramento.11"));
			jrdbSelServ.setEnabled(true);
			jrdbSelServ.addActionListener(new java.awt.event.ActionListener() {

				// The lookup's inner button (component 0) is cast to JButton and given focus so
				// the user can open the search at once.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					jbtnNovoServidor.setVisible(false);
					jbtnServidor.setVisible(true);
					((JButton)jbtnServidor.getComponent(0)).requestFocus();
				}

			});
		}
		return jrdbSelServ;
	}
	
	/**
	 * This method initializes jbtnNovoServidor	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public javax.swing.JButton getJbtnNovoServidor() {
		if(jbtnNovoServidor == null){
			jbtnNovoServidor = new javax.swing.JButton(MessagesApplication.getString("PnlCadReenquadramento.12"));
			jbtnNovoServidor.setVisible(true);
			jbtnNovoServidor.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {

					((FrmCadReenquadramento)PnlCadReenquadramento.super.getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadReenquadramento"));
				}

			});
		}
		return jbtnNovoServidor;
	}
	
	/**
	 * Preenche o servidor com os dados recebidos
	 * 
	 */
	public void setServidor(Servidor servidor){
		// Shows only the matrícula and keeps the given object itself as the selection;
		// getReenquadramento later copies its id, name and matrícula.
		getJtxtServidor().setText(servidor.getNumeroMatricula());
		this.servidor = servidor;
	}	

}
