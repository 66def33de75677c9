/*
 * Swing form for creating or editing an Especialidade that belongs to a Concurso. The constructors
 * store the bean and the Concurso, and initialize builds the whole component tree through lazy
 * getters. postInitialize then fills the screen when the bean already has an id, and reads the
 * released competência. The list-selection buttons hand chosen Cargo or CargoGrupoReferenciaNivel
 * rows back through recieveObjectFromTable and deselectObjectFromTable, which keep the id fields
 * and the "idCargo" parameter in step with the visible text. validateFields checks the screen,
 * getEspecialidade builds a fresh bean from fields and that shared state, and
 * pocisionaFocusPosErro moves focus to the field named by an error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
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
import java.text.ParseException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadEspecialidades extends PnlInner {

	private JScrollPane paneContent = null;
	private JPanel jPanel = null; 
	private JTextField jtxtConcurso = null;
	private JTextField jtxtGrupoReferenciaNivel = null;
	private JButtonListSelection jbtnPesqCargoGrupoReferenciaNivel = null;
	private JButtonListSelection jbtnPesqCargo = null;
	private JTextField jtxtCodigoCargo = null;
	private PnlDateChooser pnlDataInicioVigenciaCargo = null;
	private JNumberTextField jtxtNumeroEspecialidade = null;
	private JLengthTextArea jtxtDescricaoEspecialidade = null;
	private JNumberTextField jtxtQtdeVagas = null;
	private PnlDateChooser pnlDataHomologacao = null;
	private JNumberTextField jtxtPrevisaoVencimento= null;
	private JLengthTextArea jtxtDescricaoHabilitacaoExigida = null;
	
	/**
	 * Released competência number, set by obtemCompetencia; it stays 0 until then, and both
	 * getEspecialidade and testaCompetencia read it.
	 */
	private long numCompetencia = 0;
	private String dataCompetencia = null;
	
		
	/**
	 * Holds the id of whichever row was chosen last: a Cargo id after LIST_CARGO, a
	 * CargoGrupoReferenciaNivel id after LIST_CARGO_GRUPO_REFERENCIA_NIVEL or preencheTela. It is
	 * 0 when nothing is chosen.
	 */
	private long idCodigoCargoGrupo = 0;
	/**
	 * The cargo, group, level and reference codes are kept apart from the display text, which
	 * joins them with " / ". getEspecialidade copies these fields, not the text, into the new
	 * bean.
	 */
	private String idCodigoCargo = new String();
	private String idCodigoGrupo = new String();
	private String idCodigoNivel = new String();
	private String idCodigoReferecia = new String();
	
	
	/**
	 * The bean being edited; a non-zero id means edit mode in postInitialize and carregarDados.
	 */
	private Especialidade especialidade = null;
	/**
	 * Only the second constructor sets this; getEspecialidade attaches it to every bean it builds.
	 */
	private Concurso concurso = null;
	
	/**
	 * Cargo name taken from the last LIST_CARGO selection and cleared on deselection; it becomes
	 * the nomeCargo of the built bean.
	 */
	private String descricaoCargo = null;
	
	/**
	 * Set by postInitialize and passed to GenericPnlInit, so getPnlInnerInit sees edit mode only
	 * if postInitialize ran first.
	 */
	boolean isAlterar;
	
	

	/**
	 * Constructor which instantiate the Frm for accept the business events.
	 * 
	 * @param frmGeneric
	 */
	
	
	public PnlCadEspecialidades(FrmGeneric frmGeneric) {
		// The field starts as null, so this constructor always works on a fresh, empty
		// Especialidade.
		super(frmGeneric);
		
		if(especialidade == null){
			especialidade = new Especialidade();
		}
				
		initialize();
	
	}
	
	/**
	 * Constructor which instantiate the Frm for accept the business events.
	 * 
	 * @param frmGeneric
	 */
	
	public PnlCadEspecialidades(FrmGeneric frmGeneric, Especialidade  _especialidade, Concurso _concurso ) {
		super(frmGeneric);
		
		// A null argument is replaced by a new bean, so the later getId calls need no null check;
		// a null _concurso is kept as is.
		especialidade = _especialidade;
		concurso = _concurso;
		
		if(especialidade == null){
			especialidade = new Especialidade();
		}	
		
		initialize();

	}

	
	/**
	 * Initialize the variables/objects.
	 */
	
	private void initialize() {
		
		// Starts "idCargo" at 0 before any cargo is chosen; the Cargo selection handlers and
		// preencheTela replace it.
		super.addParameter("idCargo", Long.valueOf(0));
		// Building the scroll pane builds every field through the getter chain, which is why
		// jtxtConcurso is no longer null when the next lines write to it.
		this.add(getPaneContent());
		if (concurso != null) {
			jtxtConcurso.setText(concurso.getTextoJuridico().getNumeroLegislacao());
		}
	}
	
	/**
	 * Load data on the form.
	 */
	
	public void postInitialize() {
		
		// Edit mode: the screen is filled and locked, and the stored codes are copied into the id
		// fields so that getEspecialidade sends them back unchanged. This needs the bean's
		// CargoGrupoReferenciaNivel and its Cargo to be non-null.
		if(especialidade.getId() != 0){
			carregarDados();
			idCodigoCargo = especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();
			idCodigoGrupo = especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo();
			idCodigoNivel = especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel();
			idCodigoReferecia  = especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia();
			isAlterar= true;
		} else{
			isAlterar = false;
		}
		// Runs in both modes, so numCompetencia is current before getEspecialidade or
		// testaCompetencia is called.
		obtemCompetencia();		
		
	}
	
	/**
	 * This method returns a object with settings for the buttons
	 * 
	 */
	
	public GenericPnlInit getPnlInnerInit(){
		
		 // Passes the command names for the panel buttons together with isAlterar, which comes
		 // from postInitialize.
		 return new GenericPnlInit(true,true,true,false,true,true, "INCLUIR_ESPECIALIDADE", "ALTERAR_ESPECIALIDADE", "EXCLUIR_ESPECIALIDADE", "", "CANCELAR_ESPECIALIDADE", "NOVO_REGISTRO",isAlterar);
	 }

	public void enableComponents(boolean enable) {
		
		
	}

	
	public void editableComponents(boolean enable) {
		
		
	}

	
	/**
	 * Resets the editable fields, the code fields and "idCargo". The Concurso text, descricaoCargo
	 * and the hidden start-of-vigência date are left as they are.
	 */
	public void clearFields() {
		jtxtGrupoReferenciaNivel.setText("");
		jtxtDescricaoEspecialidade.setText("");
		jtxtQtdeVagas.setText("");
		jtxtPrevisaoVencimento.setText("");
		jtxtDescricaoHabilitacaoExigida.setText("");
		jtxtCodigoCargo.setText("");
		jtxtNumeroEspecialidade.setText("");

		idCodigoCargoGrupo = 0;
		idCodigoCargo = new String();
		idCodigoGrupo = new String();
		idCodigoNivel = new String();
		idCodigoReferecia  = new String();
		((JTextField)pnlDataHomologacao.getComponent(0)).setText("");
		
		super.addParameter("idCargo", Long.valueOf(0));
	}
	
	
	/**
	 * The command string tells which search button produced the row, so listTableObject is cast to
	 * the matching type. Any other command is ignored.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

		if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			
			// Shows group, level and reference joined by " / ". For example, codes "A", "2" and
			// "3" display as "A / 2 / 3".
			getJtxtGrupoReferenciaNivel().setText(new StringBuffer(String.valueOf((
					(CargoGrupoReferenciaNivel) listTableObject).getCodigoGrupo())).append(" / ")
					.append(((CargoGrupoReferenciaNivel) listTableObject).getCodigoNivel()).append(" / ")
					.append(((CargoGrupoReferenciaNivel) listTableObject).getCodigoReferencia()).toString());
			// An empty selection at position 0 puts the caret at the start, so the field shows its
			// text from the beginning.
			getJtxtGrupoReferenciaNivel().select(0,0);
			idCodigoCargoGrupo = ((CargoGrupoReferenciaNivel) listTableObject).getId();
			idCodigoGrupo = ((CargoGrupoReferenciaNivel) listTableObject).getCodigoGrupo();
			idCodigoNivel = ((CargoGrupoReferenciaNivel) listTableObject).getCodigoNivel();
			idCodigoReferecia = ((CargoGrupoReferenciaNivel) listTableObject).getCodigoReferencia();
			// Copies the owning cargo's start-of-vigência date into the hidden date chooser, where
			// getEspecialidade reads it.
			getPnlDataInicioVigenciaCargo().setDate(((CargoGrupoReferenciaNivel) listTableObject).getCargo().getDataInicioVigenciaCargo());
			
		} else if(command.equals("LIST_CARGO")){

			getJtxtCodigoCargo().setText(new StringBuffer(String.valueOf((
					(Cargo) listTableObject).getCodigoCargo())).append(" / ")
					.append(((Cargo) listTableObject).getNomeCargo()).toString());
			getJtxtCodigoCargo().select(0,0);
			descricaoCargo = ((Cargo)listTableObject).getNomeCargo();
			idCodigoCargoGrupo = ((Cargo) listTableObject).getId();
			idCodigoCargo = ((Cargo) listTableObject).getCodigoCargo();
			// Publishes the chosen cargo's id as "idCargo" in the superclass parameters.
			super.addParameter("idCargo",((Cargo) listTableObject).getId());
			
			// A new cargo clears the group, level and reference, so that a level chosen under an
			// earlier cargo is not kept.
			getJtxtGrupoReferenciaNivel().setText("");
			idCodigoGrupo = "";
			idCodigoNivel = "";
			idCodigoReferecia = "";
		} 
		
	}

	/**
	 * Undoes a selection. Clearing the cargo also clears everything that depends on it, while
	 * clearing only the group/level/reference leaves the cargo and idCodigoCargoGrupo alone.
	 */
	public void deselectObjectFromTable(String command) {

		
		if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			getJtxtGrupoReferenciaNivel().setText("");
			idCodigoGrupo = "";
			idCodigoNivel = "";
			idCodigoReferecia = "";
		} 
		
		if (command.equals("LIST_CARGO")) {
			getJtxtCodigoCargo().setText("");
			descricaoCargo = null;
			super.addParameter("idCargo",Long.valueOf(0));
			getJtxtGrupoReferenciaNivel().setText("");
			idCodigoCargoGrupo = 0;
			idCodigoCargo = "";
			idCodigoGrupo = "";
			idCodigoNivel = "";
			idCodigoReferecia = "";
		}
		
		
	}
	
	private JScrollPane getPaneContent(){
		if(paneContent == null){
			 // Wraps the form in a scroll pane whose bars show only when the content outgrows the
			 // view.
			 paneContent = new JScrollPane(getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	private JPanel getJPanel(){
		
		if(jPanel==null){
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getPnlDetalhe());
			
		}
		
		return jPanel;
		
	}
	
	/**
	 * Lays out a label/field grid of rows 0 to 8, with search buttons in column 2. A single
	 * GridBagConstraints object is reused, so any property a block does not set keeps its earlier
	 * value: the WEST anchor from row 0 holds everywhere, and each gridwidth of 2 is reset to 1 by
	 * the block that follows. The start-of-vigência chooser is never added here.
	 */
	private JPanel getPnlDetalhe() {

		
		JLabel jlblConcurso = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.1"));
		JLabel jlblGrupoReferenciaNivelCargo = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.2"));
		JLabel jlblCodigoCargo = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.3"));
		JLabel jlblDataInicioVigenciaCargo = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.4"));
		JLabel jlblNumeroEspecialidade = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.5"));
		JLabel jlblDescricaoEspecialidade = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.6"));
		JLabel jlblQuantidadeVagas = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.7"));
		JLabel jlblDataHomologacao = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.8"));
		JLabel jlblPrevisaoVencimento = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.9"));
		JLabel jlblDescricaoHabilitacao = new JLabel(MessagesApplication.getString("PnlCadastroEspecialidades.10"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		JPanel pnlPrincipal = new JPanel();
		pnlPrincipal.setLayout(new GridBagLayout());

		// TOP
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(25, 10, 5, 5);
		pnlPrincipal.add(jlblConcurso, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(25, 10, 5, 5);
		pnlPrincipal.add(getJtxtConcurso(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblCodigoCargo, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(getJtxtCodigoCargo(), gridBagConstraints);

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		// Zero insets keep each search button tight against its text field.
		gridBagConstraints.insets = new Insets(0,0,0,0);
		pnlPrincipal.add(getJbtnPesqCargo(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblGrupoReferenciaNivelCargo, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(getJtxtGrupoReferenciaNivel(), gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0,0,0,0);
		pnlPrincipal.add(getJbtnPesqCargoGrupoReferenciaNivel(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblNumeroEspecialidade, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(getJtxtNumeroEspecialidade(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblDescricaoEspecialidade, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		// The text areas span columns 1 and 2, so they reach under the search-button column.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		JScrollPaneTab jscrDescricaoEspecialidade = new JScrollPaneTab(getJtxtDescricaoEspecialidade(), 22, 31);
		pnlPrincipal.add(jscrDescricaoEspecialidade, gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblQuantidadeVagas, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(getJtxtQtdeVagas(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblDataHomologacao, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 1;
		// Smaller insets here allow for the date chooser panel's own padding.
		gridBagConstraints.insets = new Insets(0,5,0,5);
		pnlPrincipal.add(getPnlDataHomologacao(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblPrevisaoVencimento, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(getJtxtPrevisaoVencimento(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		pnlPrincipal.add(jlblDescricaoHabilitacao, gridBagConstraints);
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5,10,5,5);
		JScrollPaneTab jscrDescricaoHabilitacao = new JScrollPaneTab(getJtxtDescricaoHabilitacao(), 22, 31);
		pnlPrincipal.add(jscrDescricaoHabilitacao, gridBagConstraints);
		
		

		return pnlPrincipal;
	}

	public JTextField getJtxtConcurso() {
		if (jtxtConcurso == null) {
			jtxtConcurso = new JTextField();
			// Always disabled; only initialize and preencheTela write the Concurso's legislation
			// number into it.
			jtxtConcurso.setEnabled(false);
			jtxtConcurso.setPreferredSize(new java.awt.Dimension(110, 20));
			jtxtConcurso.setText("");

		}
		return jtxtConcurso;
	}
	
	public JButtonListSelection getJbtnPesqCargoGrupoReferenciaNivel() {
		if (jbtnPesqCargoGrupoReferenciaNivel == null) {
			// The command string passed here is the one later handed back to
			// recieveObjectFromTable and deselectObjectFromTable.
			jbtnPesqCargoGrupoReferenciaNivel = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Codigo Cargo Grupo Referencia Nivel", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
		}
		return jbtnPesqCargoGrupoReferenciaNivel;
	}
	
	public JButtonListSelection getJbtnPesqCargo() {
		if (jbtnPesqCargo == null) {
			jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo", "LIST_CARGO");
		}
		return jbtnPesqCargo;
	}

	public JTextField getJtxtGrupoReferenciaNivel() {
		if (jtxtGrupoReferenciaNivel == null) {
			jtxtGrupoReferenciaNivel = new JTextField();
			// Disabled because its text comes only from list selections; validateFields tests this
			// text to know whether a group was chosen.
			jtxtGrupoReferenciaNivel.setEnabled(false);
			jtxtGrupoReferenciaNivel.setPreferredSize(new Dimension(310, 20));
			jtxtGrupoReferenciaNivel.setText("");

		}
		return jtxtGrupoReferenciaNivel;
	}
	
	public JTextField getJtxtCodigoCargo() {
		if (jtxtCodigoCargo == null) {
			jtxtCodigoCargo = new JTextField();
			jtxtCodigoCargo.setEnabled(false);
			jtxtCodigoCargo.setPreferredSize(new Dimension(310, 20));
			jtxtCodigoCargo.setText("");

		}
		return jtxtCodigoCargo;
	}

	/**
	 * This method initializes pnlDataInicioVigenciaCargo
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataInicioVigenciaCargo() {
		if (pnlDataInicioVigenciaCargo == null) {
			pnlDataInicioVigenciaCargo = new PnlDateChooser();
			
			// Not focusable and disabled, so the date can be set only by code, from the chosen
			// CargoGrupoReferenciaNivel.
			pnlDataInicioVigenciaCargo.getComponent(0).setFocusable(false);
			pnlDataInicioVigenciaCargo.setEnabled(false);
		}
		return pnlDataInicioVigenciaCargo;
	}
	
	public JNumberTextField getJtxtNumeroEspecialidade() {
		if (jtxtNumeroEspecialidade == null) {
			jtxtNumeroEspecialidade = new JNumberTextField(5,2);
			jtxtNumeroEspecialidade.setEnabled(true);
			jtxtNumeroEspecialidade.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroEspecialidade.setHorizontalAlignment(JTextField.LEFT);
			jtxtNumeroEspecialidade.setText("");
		}
		return jtxtNumeroEspecialidade;
	}
	
	public JLengthTextArea getJtxtDescricaoEspecialidade() {
		if (jtxtDescricaoEspecialidade == null) { 
			jtxtDescricaoEspecialidade = new JLengthTextArea(100);
			jtxtDescricaoEspecialidade.setEnabled(true);
			jtxtDescricaoEspecialidade.setRows(2);
			jtxtDescricaoEspecialidade.setColumns(46);
			jtxtDescricaoEspecialidade.setLineWrap(true);
			jtxtDescricaoEspecialidade.setText("");
			
		}
		
		return jtxtDescricaoEspecialidade;
	}
	
	public JNumberTextField getJtxtQtdeVagas() {
		if (jtxtQtdeVagas == null) {
			jtxtQtdeVagas = new JNumberTextField(5,6);
			jtxtQtdeVagas.setEnabled(true);
			jtxtQtdeVagas.setPreferredSize(new Dimension(110, 20));
			jtxtQtdeVagas.setHorizontalAlignment(JTextField.LEFT);
			jtxtQtdeVagas.setText("");
		}
		return jtxtQtdeVagas;
	}
	
	public PnlDateChooser getPnlDataHomologacao() {
		if (pnlDataHomologacao == null) {
			pnlDataHomologacao = new PnlDateChooser();
			
			// The first child is also read as a JTextField by clearFields, getEspecialidade and
			// validateFields, so this chooser's child order matters.
			pnlDataHomologacao.getComponent(0).setFocusable(false);
		}
		return pnlDataHomologacao;
	}
	
	public JNumberTextField getJtxtPrevisaoVencimento() {
		if (jtxtPrevisaoVencimento == null) {
			jtxtPrevisaoVencimento = new JNumberTextField(4);
			jtxtPrevisaoVencimento.setEnabled(true);
			jtxtPrevisaoVencimento.setPreferredSize(new Dimension(170, 20));
			jtxtPrevisaoVencimento.setText("");
		}
		return jtxtPrevisaoVencimento;
	}
	public JLengthTextArea getJtxtDescricaoHabilitacao() {
		if (jtxtDescricaoHabilitacaoExigida == null) { 
			jtxtDescricaoHabilitacaoExigida = new JLengthTextArea(255);
			jtxtDescricaoHabilitacaoExigida.setEnabled(true);
			jtxtDescricaoHabilitacaoExigida.setColumns(46);
			jtxtDescricaoHabilitacaoExigida.setRows(4);
			jtxtDescricaoHabilitacaoExigida.setLineWrap(true);
			jtxtDescricaoHabilitacaoExigida.setText("");
		}
		
		return jtxtDescricaoHabilitacaoExigida;
	}
	
	public void protegeCampos(){
		
		// Edit mode locks the especialidade number and both searches, so the record's key values
		// cannot be changed. These fields must already exist, which initialize ensures.
		jtxtNumeroEspecialidade.setEnabled(false);
		jbtnPesqCargoGrupoReferenciaNivel.setEnabled(false);
		jbtnPesqCargo.setEnabled(false);
		
	}
	
	public void desprotegeCampos(){

		jtxtNumeroEspecialidade.setEnabled(true);
		jbtnPesqCargoGrupoReferenciaNivel.setEnabled(true);
		jbtnPesqCargo.setEnabled(true);
		
	}
	
	
	/*******************************************************************
	 * 
	 * MÉTODOS PARA SETAR OS VALORES DA TELA
	 * 
	 *******************************************************************/
	
	
	public void carregarDados(){
		// With id 0 the fields are cleared instead, and the protection is not lifted.
		if(especialidade.getId() != 0){
			protegeCampos();
			preencheTela();
		}else{
			clearFields();
		}
	}
	
	public void preencheTela(){
		
		// Requires the bean's Concurso, its TextoJuridico, its CargoGrupoReferenciaNivel and that
		// row's Cargo all to be non-null.
		jtxtConcurso.setText(especialidade.getConcurso().getTextoJuridico().getNumeroLegislacao());
		
		jtxtGrupoReferenciaNivel.setText(new StringBuffer(String.valueOf(
				 especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ")
				.append( especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ")
				.append( especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString());
		jtxtGrupoReferenciaNivel.select(0,0);
		
		jtxtCodigoCargo.setText(new StringBuffer(String.valueOf(
				 especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo())).append(" / ")
				.append( especialidade.getCargoGrupoReferenciaNivel().getCargo().getNomeCargo()).toString());
		jtxtCodigoCargo.select(0,0);
		
		jtxtDescricaoEspecialidade.setText(especialidade.getDescricaoEspecialidade());
		
		// Numbers are written back as plain decimal text; the forecast value goes through
		// Util.formataCurrency, and getEspecialidade reads it again with getNumber.
		jtxtQtdeVagas.setText(Long.toString(especialidade.getQuantidadeVagasVencimento()));
		
		pnlDataHomologacao.setDate(especialidade.getDataHomologacao());
	
		jtxtPrevisaoVencimento.setText(Util.formataCurrency(especialidade.getValorPrevisaoVencimento()));
		
		getJtxtDescricaoHabilitacao().setText(especialidade.getDescricaoHabilitacaoExigida());
		getJtxtDescricaoHabilitacao().select(0,0);
		
		jtxtNumeroEspecialidade.setText(Long.toString(especialidade.getNumeroEspecialidade()));

		// Restores the selection state that a list pick would have set, so saving without choosing
		// again keeps the same row and "idCargo".
		idCodigoCargoGrupo = especialidade.getCargoGrupoReferenciaNivel().getId();
		super.addParameter("idCargo",especialidade.getCargoGrupoReferenciaNivel().getCargo().getId());
		
		// Focus goes to the description because the number and search fields are locked in edit
		// mode.
		jtxtDescricaoEspecialidade.requestFocus();
		
	}
	
		
	public void obtemCompetencia(){
		// Reads the released competência from the superclass; dataCompetencia holds its end date
		// as formatted by Util.formataDataAAAAMMDD.
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public String getDataCompetencia(){
		return dataCompetencia;
	}
	
	/**
	 * Builds a new bean on every call instead of changing the held one, copying only the id from
	 * the held bean so that an edit keeps its record id. Empty number fields become 0, empty text
	 * becomes "", and an empty date becomes null. A non-numeric number field makes Long.parseLong
	 * throw NumberFormatException. The bean's own validate runs last and may throw
	 * SfingeValidateException.
	 */
	public Especialidade getEspecialidade() throws SfingeValidateException{
		
		Especialidade especialidade = new Especialidade();
		
		if (this.especialidade != null) {
			especialidade.setId(this.especialidade.getId());
			
		}		
		
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		// The nested Cargo is built only from the fields set by the selection handlers or
		// postInitialize, not from the display text.
		cargoGrupoReferenciaNivel.setId(idCodigoCargoGrupo);
		
		cargoGrupoReferenciaNivel.setCargo(new Cargo());
		
		cargoGrupoReferenciaNivel.getCargo().setId(idCodigoCargoGrupo);
		cargoGrupoReferenciaNivel.getCargo().setCodigoCargo(idCodigoCargo);
		cargoGrupoReferenciaNivel.getCargo().setDataInicioVigenciaCargo(getPnlDataInicioVigenciaCargo().getDate());
		cargoGrupoReferenciaNivel.getCargo().setNomeCargo(descricaoCargo);
		if(idCodigoCargoGrupo != 0){
			cargoGrupoReferenciaNivel.setCodigoGrupo(String.valueOf(idCodigoCargoGrupo));
			
		}
		cargoGrupoReferenciaNivel.setCodigoGrupo(idCodigoGrupo);
		cargoGrupoReferenciaNivel.setCodigoNivel(idCodigoNivel);
		cargoGrupoReferenciaNivel.setCodigoReferencia(idCodigoReferecia);
		
		especialidade.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel);
		
		especialidade.setConcurso(concurso);
		
		if(!jtxtNumeroEspecialidade.getText().trim().equals("")){
			especialidade.setNumeroEspecialidade(Long.parseLong(jtxtNumeroEspecialidade.getText().trim()));
		}else{
			especialidade.setNumeroEspecialidade(0);
		}
		if(!jtxtDescricaoEspecialidade.getText().trim().equals("")){
			especialidade.setDescricaoEspecialidade(jtxtDescricaoEspecialidade.getText().trim());
		}else{
			especialidade.setDescricaoEspecialidade("");
		}
		if(!jtxtQtdeVagas.getText().trim().equals("")){
			especialidade.setQuantidadeVagasVencimento(Long.parseLong(jtxtQtdeVagas.getText().trim()));
		}else{
			especialidade.setQuantidadeVagasVencimento(0);
		}
		// The chooser's text field is checked, not getDate, so a blank entry is stored as null.
		if(!((JTextField)pnlDataHomologacao.getComponent(0)).getText().trim().equals("")){
			especialidade.setDataHomologacao(pnlDataHomologacao.getDate());
		}else{
			especialidade.setDataHomologacao(null);
		}
		if(!jtxtPrevisaoVencimento.getText().trim().equals("")){
			// If getNumber throws ParseException, the trace is printed and the value is left unset
			// rather than failing the build.
			try {
				especialidade.setValorPrevisaoVencimento(jtxtPrevisaoVencimento.getNumber().doubleValue());
			} catch (ParseException e) {
				
				e.printStackTrace();
			}
		}else{
			especialidade.setValorPrevisaoVencimento(0);
		}
		if(!jtxtDescricaoHabilitacaoExigida.getText().trim().equals("")){
			especialidade.setDescricaoHabilitacaoExigida(jtxtDescricaoHabilitacaoExigida.getText().trim());
		}else{
			especialidade.setDescricaoHabilitacaoExigida("");
		}
		
		// Stamps the bean with the current released competência; testaCompetencia compares the
		// held bean against this same number.
		especialidade.setCompetencia(numCompetencia);		
		
		especialidade.validate();
		return especialidade;
	}
	
	/**
	 * Maps the codes thrown by validateFields to the field that caused them. For example, 3301
	 * (empty cargo) focuses the cargo search button's first child, and 2573 (homologação after the
	 * end of the competência) focuses the date chooser's second child, cast to JButton. Codes not
	 * listed leave focus unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 3301) {
			jbtnPesqCargo.getComponent(0).requestFocus();
		}
		else if (codigoErro == 2545) {
			jtxtNumeroEspecialidade.requestFocus();
		}
		else if  (codigoErro == 2548) {
			jbtnPesqCargoGrupoReferenciaNivel.getComponent(0).requestFocus();
		}
		else if (codigoErro == 2555) {
			jtxtDescricaoEspecialidade.requestFocus();
		} else if (codigoErro == 2556) {
			jtxtQtdeVagas.requestFocus();
		} else if (codigoErro == 2573) {
			((JButton) pnlDataHomologacao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2558) {
			jtxtPrevisaoVencimento.requestFocus();
		} else if (codigoErro == 2559) {
			jtxtDescricaoHabilitacaoExigida.requestFocus();
		}
		
	}
	
	/**
     * Initialize the focus of this Component.
     */
	public void posicionaFocusInicial() {
		// Starts on the cargo search, because the group/level/reference search depends on a cargo
		// being chosen first.
		jbtnPesqCargo.getComponent(0).requestFocus();
	}
	
	@Override
	public void removeAll(){
		// The superclass removes its children first; listeners are then stripped from this panel,
		// the scroll pane and each field, before their own children go. The getters return the
		// instances already built by initialize.
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(getJtxtConcurso());
		SwingUtils.removeAllListeners(getJtxtGrupoReferenciaNivel());
		SwingUtils.removeAllListeners(getJbtnPesqCargoGrupoReferenciaNivel());
		SwingUtils.removeAllListeners(getJtxtCodigoCargo());
		
		SwingUtils.removeAllListeners(getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(getJtxtNumeroEspecialidade());
		SwingUtils.removeAllListeners(getJtxtDescricaoEspecialidade());
		SwingUtils.removeAllListeners(getPnlDataHomologacao());
		SwingUtils.removeAllListeners(getJtxtPrevisaoVencimento());
		SwingUtils.removeAllListeners(getJtxtDescricaoHabilitacao());
	
		SwingUtils.removeAllListeners(getJPanel());
		
		
		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		
		getJtxtGrupoReferenciaNivel().removeAll();
		getJbtnPesqCargoGrupoReferenciaNivel().removeAll();
		getJtxtCodigoCargo().removeAll();
		getPnlDataInicioVigenciaCargo().removeAll();
		getJtxtNumeroEspecialidade().removeAll();
		getJtxtDescricaoEspecialidade().removeAll();
		getPnlDataInicioVigenciaCargo().removeAll();
		getPnlDataHomologacao().removeAll();
		getJtxtPrevisaoVencimento().removeAll();
		getJtxtDescricaoHabilitacao().removeAll();
		
		getJPanel().removeAll();
	}
	
	public boolean testaCompetencia(){
		
		// True when the held bean's competência differs from the released one. For example, a
		// record stored with 3 while 4 is released returns true. It compares against 0 if
		// obtemCompetencia has not run.
		if (especialidade.getCompetencia() != numCompetencia) {
			return true;			
		} else {
			return false;
		}	
		
	}
	
	/**
	 * Replaces the held bean without repainting; carregarDados or preencheTela must be called to
	 * show it.
	 */
	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}
	
	/**
	 * Returns the held reference, unlike getEspecialidade, which builds and validates a new bean.
	 */
	public Especialidade getEspecialidadeObjeto() {
		return especialidade;
	}	
	
	/**
	 * Checks the screen in a fixed order and throws at the first gap, so only one code is
	 * reported. For example, an empty cargo together with an empty number yields 3301, not 2545.
	 */
	public void validateFields() throws SfingeValidateException{
		
		//Campo obrigatório.
		if(getJtxtCodigoCargo().getText().trim().equals("")){
			throw new SfingeValidateException(3301);
		}
		//Campo obrigatório.
		if (getJtxtGrupoReferenciaNivel().getText().trim().equals("")) {
			throw new SfingeValidateException(2548);
		}
		//Campo obrigatório
		if (getJtxtNumeroEspecialidade().getText().trim().equals("")) {
			throw new SfingeValidateException(2545);
		}
		//Campo obrigatório
		if (getJtxtDescricaoEspecialidade().getText().trim().equals("")) {
			throw new SfingeValidateException(2555);
		}
		//Campo obrigatório
		if (getJtxtQtdeVagas().getText().trim().equals("")) {
			throw new SfingeValidateException(2556);
		}
		//*Data final da competência
		int competencia = super.getCompetenciaLiberada().getNumeroCompetencia();				
		// The homologação date is optional; it is compared with the competência only when its text
		// is non-empty.
		if(!((JTextField)getPnlDataHomologacao().getComponent(0)).getText().trim().equals("")){
			int datacompetencia = Integer.parseInt(String.valueOf(competencia));
		    Date dataHomologacao = getPnlDataHomologacao().getDate();
			//Data homologação deve ser menor que a data final da competência. 
		    if(Util.isDataMaiorFimPeriodoCompetencia(datacompetencia,dataHomologacao)){
		    	throw new SfingeValidateException(2573);
		    }
		}
		// The forecast value is required, and it is checked only after the date test.
		if (getJtxtPrevisaoVencimento().getText().trim().equals("")) {
			throw new SfingeValidateException(2558);
		}
	}
}
