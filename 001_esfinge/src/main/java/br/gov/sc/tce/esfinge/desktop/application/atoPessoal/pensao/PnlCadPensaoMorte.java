/*
 * Builds a scrollable Swing form for one death-pension record and moves data both ways between the
 * form and the PensaoMorte, AtoPessoal, Servidor, Falecimento, Cargo and TipoTextoJuridico beans.
 * Lookup buttons open list selections, and the chosen row comes back through
 * recieveObjectFromTable, which caches the bean in a field and shows a summary in a disabled text
 * field. carregaTela fills the widgets and cached beans from a stored record. validateFields
 * checks the required fields in a fixed order and throws a coded SfingeValidateException.
 * getPensaoMorte(true) then assembles a fresh bean graph from the widgets and cached beans.
 * postInitialize must run before records are built, because it sets the competence number that
 * getPensaoMorte writes into the AtoPessoal.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PanelRadioButton;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadPensaoMorte extends PnlInner{

	private JScrollPane paneContent = null;
	private JPanel pnlCadastro = null;
	private JPanel pnlPensaoMorte = null;
	private JTextField jtxtServidor = null;
	private JButtonListSelection jbtnPesqServidor = null;
	private JTextField jtxtCargo = null;
	private JButtonListSelection jbtnPesqCargo = null;
	private JTextField jtxtFalecimento = null;
	private JButtonListSelection jbtnPesqFalecimento = null;
	/**
	 * Numeric text for the act number, trimmed into AtoPessoal; disabled by carregaTela so a
	 * loaded record's number stays fixed, and re-enabled by clearFields.
	 */
	public JLengthTextField jtxtNumeroAto = null;
	private PnlDateChooser pnlDataInicioVigenciaCargo = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private JLengthTextField jtxtDescricaoLotacao = null;
	private JNumberTextField jtxtValorGlobalPensao = null;
	private JLengthTextArea jtxtDescricaoFundamentoLegal = null;
	/**
	 * This field and the two after it are only placed in the layout when isMaiorIgual2009() holds,
	 * and every method that reads them checks the same condition first.
	 */
	private PnlDateChooser pnlDataDoAto;
	private JTextField jtxtTipoTextoJuridico;
	private JButtonListSelection jbtnPesqTipoTextoJuridico;
    
	/**
	 * Competence number set by obtemCompetencia and copied into the built AtoPessoal; it stays 0
	 * until postInitialize has run.
	 */
	private int numCompetencia = 0;
    /**
     * Holds the codigo of the selected TipoTextoJuridico and is reset to 0 when that selection is
     * cleared.
     */
    private long idNumeroLegislacao = 0;
	
	/**
	 * Cached beans behind the lookup fields: lookups replace them with the selected list objects,
	 * deselection replaces them with new empty beans, and getPensaoMorte reads from them.
	 */
	private AtoPessoal atoPessoal;
	/**
	 * The record most recently loaded by carregaTela; obtemCompetencia compares its competence
	 * against the released one.
	 */
	private PensaoMorte pensaoMorte;
	private Servidor servidor;
	private Falecimento falecimento;
	private Cargo cargo;
	private TipoTextoJuridico tipoTextoJuridico;
	private String dataCompetencia = null;
	
	/**
	 * Passed to GenericPnlInit to say whether the panel opens for alteration or for inclusion.
	 */
	private boolean isAlteracao;
	
	/**
	 * Zero means a new record; any other value becomes the id of both the PensaoMorte and its
	 * AtoPessoal in getPensaoMorte.
	 */
	private long idPensaoMorte;

	private PanelRadioButton pnlParecerCI = null;
	

	/**
	 * Creates empty beans so that getPensaoMorte and carregaTela can call getters and setters on
	 * them without null checks. tipoTextoJuridico is only created under isMaiorIgual2009(), the
	 * same condition that guards every use of it in carregaTela and getPensaoMorte.
	 */
	public PnlCadPensaoMorte(FrmGeneric frmGeneric, boolean isAlteracao){
		super(frmGeneric);
		
		this.isAlteracao = isAlteracao;
		
		if(pensaoMorte == null){
			pensaoMorte = new PensaoMorte();
		}
		if(atoPessoal == null){
			atoPessoal = new AtoPessoal();
		}
		if(servidor == null){
			servidor = new Servidor();
		}
		if(falecimento == null){
			falecimento = new Falecimento();
		}
		if(cargo == null){
			cargo = new Cargo();
		}
		if(isMaiorIgual2009() && tipoTextoJuridico == null){
			tipoTextoJuridico = new TipoTextoJuridico();
		}
		idPensaoMorte = 0;
		// Builds the whole widget tree at once, because initialize reaches every lazy getter
		// through getPaneContent.
		initialize();
	}
	
	private void initialize(){
		this.add(getPaneContent());
	}
	
	/**
	 * Loads the released competence and may lock the action buttons; until this runs,
	 * numCompetencia is 0.
	 */
	public void postInitialize(){
		obtemCompetencia();
	}
	/**
	 * Supplies the command names for include, alter, remove, cancel and new, together with the
	 * alteration flag, to the surrounding frame.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(
				"INCLUIR_PENSAO_MORTE",
				"ALTERAR_PENSAO_MORTE",
				"EXCLUIR_PENSAO_MORTE",
				"CANCELAR_PENSAO_MORTE",
				"NOVO_PENSAO_MORTE",
				isAlteracao);
	}
	
	public void enableComponents(boolean enable) {}
	public void editableComponents(boolean editable) {}
	
	/**
	 * Returns the form to the new-record state. Date choosers are cleared by blanking the text
	 * field at component 0. Only widgets and idPensaoMorte are reset, so the cached servidor,
	 * falecimento and cargo beans keep their last values until a lookup or deselection replaces
	 * them.
	 */
	public void clearFields() {
		
		((JTextField)pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		((JTextField)pnlDataPublicacao.getComponent(0)).setText("");
		jbtnPesqServidor.setEnabled(true);
		jtxtServidor.setText("");
		jtxtFalecimento.setText("");
		jtxtNumeroAto.setText("");
		jtxtValorGlobalPensao.setText("");
		jtxtNumeroAto.setEnabled(true);
		// The falecimento lookup stays disabled until a servidor is chosen again.
		jbtnPesqFalecimento.setEnabled(false);
		jtxtDescricaoFundamentoLegal.setText("");
		
		if(isMaiorIgual2009()){
			((JTextField)pnlDataDoAto.getComponent(0)).setText("");
			jtxtTipoTextoJuridico.setText("");
			jbtnPesqTipoTextoJuridico.setEnabled(true);
		}		
		
		// Zero makes the next getPensaoMorte build a record with no id.
		idPensaoMorte = 0;
		
		// The internal-control opinion panel only exists in the layout under isMaiorIgual2011(),
		// so it is only reset under the same condition.
		if(isMaiorIgual2011()){
			getPnlParecerCI().clear();
			getPnlParecerCI().setEnabled(true);
		}
		
	}

	public void posicionaFocusInicial(){
		// Component 0 of a JButtonListSelection is the focusable part, the same one
		// setFocusPosErro targets.
		jbtnPesqServidor.getComponent(0).requestFocus();
	}
	
	/**
	 * Dispatches on the command string registered with each lookup button and casts the row to the
	 * matching bean type, so the command and the row type must agree. A Servidor row with
	 * matricula 1234 and name X shows as "1234 / X".
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command){
		if(command.equals("LIST_SERVIDOR_FALECIMENTO")){
			this.getJtxtServidor().setText(
					new StringBuffer(
							String.valueOf(((Servidor)listTableObject).getNumeroMatricula()))
								.append(" / ")
								.append(((Servidor)listTableObject).getNomeServidor())
								.toString());
			
			// Puts the caret at position 0 so the start of a long text is the part shown.
			getJtxtServidor().select(0,0);
			
			servidor = (Servidor)listTableObject;
			// Choosing a servidor enables the falecimento lookup and blanks its text, but the
			// falecimento bean keeps its value until a new certificate is chosen; the servidor id
			// is also registered as the idServidor parameter.
			jbtnPesqFalecimento.setEnabled(true);
			jtxtFalecimento.setText("");
			super.addParameter("idServidor", servidor.getId());
		}else if (command.equals("LIST_CARGO")){
			this.getJtxtCargo().setText(((Cargo)listTableObject).getNomeCargo());
			cargo = (Cargo)listTableObject;
			super.addParameter("idCargo", cargo.getId());
		}else if(command.equals("LIST_FALECIMENTO")){
			this.getJtxtFalecimento().setText(((Falecimento)listTableObject).getNumeroCertidaoObito());
			falecimento = (Falecimento)listTableObject;
			// The cargo comes from the falecimento's own AtoPessoal and replaces any cargo chosen
			// earlier through LIST_CARGO.
			cargo = ((Falecimento)listTableObject).getAtoPessoal().getCargo();
		}else if(isMaiorIgual2009() && command.equals("LIST_TIPO_TEXTO")){
			this.getJtxtTipoTextoJuridico().setText(((TipoTextoJuridico)listTableObject).getDescricaoTipoTexto());
			tipoTextoJuridico = (TipoTextoJuridico)listTableObject;
			idNumeroLegislacao = ((TipoTextoJuridico)listTableObject).getCodigo();
		}

	}
	
	/**
	 * Undoes a selection by blanking the text and putting a new empty bean in the cache. Clearing
	 * the servidor also drops the falecimento and disables its lookup, because that lookup is only
	 * enabled after a servidor is selected.
	 */
	public void deselectObjectFromTable(String command){
		if(command.equals("LIST_SERVIDOR_FALECIMENTO")){
			this.getJtxtServidor().setText("");
			servidor = new Servidor();
			jbtnPesqFalecimento.setEnabled(false);
			jtxtFalecimento.setText("");
			falecimento = new Falecimento();
			jtxtFalecimento.setText("");
		}else if (command.equals("LIST_CARGO")){
			this.getJtxtCargo().setText("");
			cargo = new Cargo();
		}else if(command.equals("LIST_FALECIMENTO")){
			this.getJtxtFalecimento().setText("");
			falecimento = new Falecimento();
		}else if(isMaiorIgual2009() && command.equals("LIST_TIPO_TEXTO")){
			// The tipo texto button is re-enabled here; the clearFields and carregaTela paths do
			// the same.
			jbtnPesqTipoTextoJuridico.setEnabled(true);
			tipoTextoJuridico = new TipoTextoJuridico();
			this.getJtxtTipoTextoJuridico().setText("");
			idNumeroLegislacao = 0;
		}
	}
	
	/**
	 * Lazily wraps the outer form panel in a scroll pane that shows scroll bars only when the form
	 * does not fit.
	 */
	private JScrollPane getPaneContent() {
		if (paneContent == null) {
			paneContent = new JScrollPane(getPnlPensaoMorte(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	/**
	 * Outer GridBagLayout holder; with one child and default constraints, it keeps the form at its
	 * preferred size, centred.
	 */
	private JPanel getPnlPensaoMorte() {
		if (pnlPensaoMorte == null) {
			pnlPensaoMorte = new JPanel();
			pnlPensaoMorte.setLayout(new GridBagLayout());
			pnlPensaoMorte.add(getPnlCadastro());
		}
		return pnlPensaoMorte;
	}
	
	/**
	 * Lays the form out one row per field. The label goes in column 0 with 5-pixel insets, the
	 * input spans columns 1 and 2, and any lookup button sits in column 3 with only a right inset.
	 * The base rows take gridy 0 to 6, the isMaiorIgual2009() rows take 7 and 8, and the opinion
	 * row takes 9, or 7 when the 2009 rows are absent.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			
			JLabel jlblServidor = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.1"));
			
			JLabel jlblFalecimento = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.3"));
			
			JLabel jlblNumeroAto = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.4"));
	
			JLabel jlblDataInicioVigenciaCargo = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.6"));
			
			JLabel jlblDataPublicacao = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.7"));
			
			JLabel jlblValorGlobalPensao = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.9"));
			
			JLabel jlblDescricaoFundamentoLegal = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.10"));
			
			JLabel jlblTipoTextoJuridico = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.12"));
	
			JLabel jlblDataDoAto = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.11"));
			
			JLabel jlblParecerControleInterno = new JLabel(MessagesApplication
					.getString("PnlCadPensaoMorte.13"));
			
			
			// One constraints object is reused for every add. GridBagLayout copies the constraints
			// when a component is added, so later changes don't move earlier components. Any
			// property not reset, such as anchor WEST, carries over to every later row.
			GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
			
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			int gridy = 0;			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblServidor, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtServidor(), gridBagConstraints);
			
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqServidor(), gridBagConstraints);
			
			gridy++;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroAto, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumeroAto(), gridBagConstraints);
			
			gridy++;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblFalecimento, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtFalecimento(), gridBagConstraints);
			
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqFalecimento(), gridBagConstraints);
	
			gridy++;
	
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataInicioVigenciaCargo, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataInicioVigenciaCargo(), gridBagConstraints);
	
			gridy++;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);
			
			gridy++;
	
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblValorGlobalPensao, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtValorGlobalPensao(), gridBagConstraints);
			
			gridy++;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescricaoFundamentoLegal, gridBagConstraints);	
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 3;
			// The legal-basis area spans three columns and scrolls only vertically; its line wrap
			// keeps long text from needing a horizontal bar.
			JScrollPaneTab jSrool = new JScrollPaneTab(
					getJtxtDescricaoFundamentoLegal(),
						JScrollPaneTab.VERTICAL_SCROLLBAR_ALWAYS,
						JScrollPaneTab.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jSrool, gridBagConstraints);		
			
			if(isMaiorIgual2009()){

				gridy++;
				
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblTipoTextoJuridico, gridBagConstraints);	
				
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 2;
				pnlCadastro.add(getJtxtTipoTextoJuridico(), gridBagConstraints);
				
				gridBagConstraints.gridx = 3;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
				pnlCadastro.add(getJbtnPesqTipoTextoJuridico(), gridBagConstraints);
				
				gridy++;
				
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblDataDoAto, gridBagConstraints);	
				
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
				pnlCadastro.add(getPnlDataDoAto(), gridBagConstraints);
			}
			
			if(isMaiorIgual2011()){
				
				gridy++;
				
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblParecerControleInterno, gridBagConstraints);	
				
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridwidth = 2;
				pnlCadastro.add(getPnlParecerCI(), gridBagConstraints);
			}
			
			
		}
		
		return pnlCadastro;
	}

	/**
	 * Starts disabled because it is only meaningful after a servidor has been chosen;
	 * recieveObjectFromTable and carregaTela enable it.
	 */
	public JButtonListSelection getJbtnPesqFalecimento() {
		if (jbtnPesqFalecimento == null) {
			jbtnPesqFalecimento = new JButtonListSelection(
					super.getListRequiredActionListener(
						"LIST_FALECIMENTO",
						new int[] { 200, 200, 640 }), 
							"Pesquisa Número da Certidão de Óbito",
							"LIST_FALECIMENTO");
			jbtnPesqFalecimento.setEnabled(false);
		}
		return jbtnPesqFalecimento;
	}

	/**
	 * Lookup for the legal text type; the selection arrives as LIST_TIPO_TEXTO and fills
	 * jtxtTipoTextoJuridico and idNumeroLegislacao.
	 */
	public JButtonListSelection getJbtnPesqTipoTextoJuridico() {
		if (jbtnPesqTipoTextoJuridico == null) {
			jbtnPesqTipoTextoJuridico = new JButtonListSelection(
					super.getListRequiredActionListener(
						"LIST_TIPO_TEXTO",
						new int[] { 200, 200, 640 }), 
							"Pesquisa Tipo de Texto Jurídico",
							"LIST_TIPO_TEXTO");
			jbtnPesqTipoTextoJuridico.setEnabled(true);
		}
		return jbtnPesqTipoTextoJuridico;
	}

	/**
	 * Uses the getListRequiredActionListener variant with no command or column widths, unlike the
	 * other lookup buttons.
	 */
	public JButtonListSelection getJbtnPesqCargo() {
		if (jbtnPesqCargo == null) {
			jbtnPesqCargo = new JButtonListSelection(
							super.getListRequiredActionListener(), 
							"Pesquisa Código do Cargo",
							"LIST_CARGO");
		}
		return jbtnPesqCargo;
	}

	/**
	 * Column widths for the servidor list come from Servidor.TAMANHO_COLUNAS, not from an inline
	 * array.
	 */
	public JButtonListSelection getJbtnPesqServidor() {
		if (jbtnPesqServidor == null) {
			jbtnPesqServidor = new JButtonListSelection(
					super.getListRequiredActionListener(
						"LIST_SERVIDOR_FALECIMENTO",
						Servidor.TAMANHO_COLUNAS), 
							"Pesquisa Número da Matricula",
							"LIST_SERVIDOR_FALECIMENTO");
		}
		return jbtnPesqServidor;
	}

	/**
	 * Its trimmed text becomes the AtoPessoal lotação description, or null when empty.
	 */
	public JLengthTextField getJtxtDescricaoLotacao() {
		if (jtxtDescricaoLotacao == null) {
			jtxtDescricaoLotacao = new JLengthTextField(255);
			jtxtDescricaoLotacao.setEnabled(true);
			jtxtDescricaoLotacao.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtDescricaoLotacao.setText("");
		}
		return jtxtDescricaoLotacao;
	}

	/**
	 * Disabled so the certificate number can only be set by the falecimento lookup or by
	 * carregaTela.
	 */
	public JTextField getJtxtFalecimento() {
		if (jtxtFalecimento == null) {
			jtxtFalecimento = new JLengthTextField(50);
			jtxtFalecimento.setEnabled(false);
			jtxtFalecimento.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtFalecimento.setText("");
		}
		return jtxtFalecimento;
	}

	/**
	 * Disabled so it only shows the description of the type picked through its lookup button.
	 */
	public JTextField getJtxtTipoTextoJuridico() {
		if (jtxtTipoTextoJuridico == null) {
			jtxtTipoTextoJuridico = new JLengthTextField(50);
			jtxtTipoTextoJuridico.setEnabled(false);
			jtxtTipoTextoJuridico.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtTipoTextoJuridico.setText("");
		}
		return jtxtTipoTextoJuridico;
	}
	
	public JLengthTextField getJtxtNumeroAto() {
		if (jtxtNumeroAto == null) {
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setEnabled(true);
			jtxtNumeroAto.setPreferredSize(new java.awt.Dimension(110, 20));
			jtxtNumeroAto.setText("");
		}
		return jtxtNumeroAto;
	}

	public JLengthTextArea getJtxtDescricaoFundamentoLegal() {
		if (jtxtDescricaoFundamentoLegal == null) {
			jtxtDescricaoFundamentoLegal = new JLengthTextArea(255);
			jtxtDescricaoFundamentoLegal.setEnabled(true);
			jtxtDescricaoFundamentoLegal.setColumns(46);
			jtxtDescricaoFundamentoLegal.setRows(4);
			jtxtDescricaoFundamentoLegal.setLineWrap(true);
			jtxtDescricaoFundamentoLegal.setText("");
		}
		return jtxtDescricaoFundamentoLegal;
	}

	/**
	 * Disabled so it only shows the "matricula / name" summary written by a servidor selection or
	 * by carregaTela.
	 */
	public JTextField getJtxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JLengthTextField(300);
			jtxtServidor.setEnabled(false);
			jtxtServidor.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtServidor.setText("");
		}
		return jtxtServidor;
	}

	public JTextField getJtxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}
	
	/**
	 * getPensaoMorte reads its value with getNumber, and carregaTela writes it formatted by
	 * Util.formataCurrency.
	 */
	public JNumberTextField getJtxtValorGlobalPensao() {
		if(jtxtValorGlobalPensao == null){
			jtxtValorGlobalPensao = new JNumberTextField(4);
			jtxtValorGlobalPensao.setEnabled(true);
			jtxtValorGlobalPensao.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtValorGlobalPensao.setText("");
		}
		return jtxtValorGlobalPensao;
	}
	
	/**
	 * Component 0 of a date chooser is its text field. It is made non-focusable, so focus after an
	 * error goes to component 1. Emptiness is judged from this text field, and the value comes
	 * from getDate.
	 */
	public PnlDateChooser getPnlDataInicioVigenciaCargo() {
		if (pnlDataInicioVigenciaCargo == null) {
			pnlDataInicioVigenciaCargo = new PnlDateChooser();
			pnlDataInicioVigenciaCargo.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigenciaCargo;
	}

	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
			pnlDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDataPublicacao;
	}
	
	public PnlDateChooser getPnlDataDoAto() {
		if (pnlDataDoAto == null) {
			pnlDataDoAto = new PnlDateChooser();
			pnlDataDoAto.getComponent(0).setFocusable(false);
		}
		return pnlDataDoAto;
	}
	
	/**
	 * If the stored record has a non-zero id and belongs to another competence than the released
	 * one, alter, include, remove and cancel are all disabled. For example, released 5 and record
	 * 4 disables all four. A new record never triggers this, so the check only acts after
	 * carregaTela has stored a loaded record.
	 */
	public void obtemCompetencia(){
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		if(pensaoMorte.getId() != 0)
			if(numCompetencia != pensaoMorte.getAtoPessoal().getCompetencia()){
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			}
	}

	public void setIdPensaoMorte(long idPensaoMorte) {
		this.idPensaoMorte = idPensaoMorte;
	}
	
	/**
	 * Tears the panel down: it removes its own children, strips listeners from each built
	 * component, then empties each container. Every widget is reached through its getter, so a
	 * component that was never built, such as the cargo lookup or the 2009 widgets, is created
	 * here only to be cleared.
	 */
	public void removeAll(){
		
		super.removeAll();	
				
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(getPnlPensaoMorte());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtServidor());
		SwingUtils.removeAllListeners(getJbtnPesqServidor());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJbtnPesqCargo());
		SwingUtils.removeAllListeners(getJtxtFalecimento());
		SwingUtils.removeAllListeners(getJbtnPesqFalecimento());
		SwingUtils.removeAllListeners(getJtxtNumeroAto());
		SwingUtils.removeAllListeners(getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(getPnlDataPublicacao());
		SwingUtils.removeAllListeners(getJtxtDescricaoLotacao());
		SwingUtils.removeAllListeners(getJtxtValorGlobalPensao());
		SwingUtils.removeAllListeners(getJtxtDescricaoFundamentoLegal());
		SwingUtils.removeAllListeners(getJtxtTipoTextoJuridico());
		SwingUtils.removeAllListeners(getJbtnPesqTipoTextoJuridico());
		
		this.getPaneContent().getViewport().removeAll();
		this.getPaneContent().removeAll();		
		this.getPnlPensaoMorte().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtServidor().removeAll();
		this.getJbtnPesqServidor().removeAll();
		this.getJtxtCargo().removeAll();
		this.getJbtnPesqCargo().removeAll();
		this.getJtxtFalecimento().removeAll();
		this.getJbtnPesqFalecimento().removeAll();
		this.getJtxtNumeroAto().removeAll();
		this.getPnlDataInicioVigenciaCargo().removeAll();;
		this.getPnlDataPublicacao().removeAll();;
		this.getJtxtDescricaoLotacao().removeAll();
		this.getJtxtValorGlobalPensao().removeAll();
		this.getJtxtDescricaoFundamentoLegal().removeAll();
		this.getJtxtTipoTextoJuridico().removeAll();
		this.getJbtnPesqTipoTextoJuridico().removeAll();
		this.getPnlParecerCI().removeAll();

	}

	/**
	 * Builds a new bean graph instead of handing out the cached beans. When isValidacao is false,
	 * the result holds only the ids, or nothing when idPensaoMorte is 0. When it is true, every
	 * field is filled from the widgets and caches and then validate() runs, which can throw
	 * SfingeValidateException.
	 */
	public PensaoMorte getPensaoMorte(boolean isValidacao) throws SfingeValidateException{
		
		PensaoMorte pensaoMorte = new PensaoMorte();
		AtoPessoal atoPessoal = new AtoPessoal();
		Servidor servidor = null;
		TipoAtoPessoal tipoAtoPessoal = null;
		Falecimento falecimento = null;
		TipoTextoJuridico tipoTextoJuridico = null;
		double valorGlobalPensao = 0;
		

		// The same id is given to the AtoPessoal and the PensaoMorte because the code treats them
		// as one record.
		if(idPensaoMorte != 0){
			atoPessoal.setId(idPensaoMorte);
			pensaoMorte.setAtoPessoal(atoPessoal);
			pensaoMorte.setId(idPensaoMorte);
		}
		
		if(isValidacao){
			
			// Copies the cached servidor into a new bean only when the field shows something; an
			// empty field leaves servidor null in the AtoPessoal.
			if(!this.getJtxtServidor().getText().trim().equals("")){
				servidor = new Servidor();
				servidor.setId(this.servidor.getId());
				servidor.setNumeroMatricula(this.servidor.getNumeroMatricula());
				servidor.setNomeServidor(this.servidor.getNomeServidor());
				servidor.setDataNascimento(this.servidor.getDataNascimento());
				servidor.setNomeMae(this.servidor.getNomeMae());
				servidor.setNomePai(this.servidor.getNomePai());
				servidor.setNumeroCpf(this.servidor.getNumeroCpf());
				servidor.setNumeroRegistroGeral(this.servidor.getNumeroRegistroGeral());
				servidor.setNumeroTituloEleitoral(this.servidor.getNumeroTituloEleitoral());
				servidor.setNumeroCertificadoReservista(this.servidor.getNumeroCertificadoReservista());
				servidor.setNumeroPisPasep(this.servidor.getNumeroPisPasep());
				servidor.setIdentificadorSexo(this.servidor.getIdentificadorSexo());
			}
			
			// The same rule applies to the falecimento: it is copied only when its text is
			// non-empty, otherwise it stays null.
			if(!this.getJtxtFalecimento().getText().trim().equals("")){
				falecimento = new Falecimento();
				falecimento.setId(this.falecimento.getId());
				falecimento.setNumeroCertidaoObito(this.falecimento.getNumeroCertidaoObito());
				falecimento.setDescricaoCausaMortis(this.falecimento.getDescricaoCausaMortis());
				falecimento.setValorRemuneracaoServidor(this.falecimento.getValorRemuneracaoServidor());
				falecimento.setIndicativoSituacaoAtivo(this.falecimento.getIndicativoSituacaoAtivo());
				
			}
			
			// Each optional text or date is trimmed, and an empty one becomes null rather than an
			// empty string.
			if(!this.getJtxtNumeroAto().getText().trim().equals("")){
				atoPessoal.setNumeroAto(this.getJtxtNumeroAto().getText().trim());
			}else{
				atoPessoal.setNumeroAto(null);
			}
			
			
			
			if(!((JTextField)this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText().trim().equals("")){
				atoPessoal.setDataInicioVigenciaCargo(this.getPnlDataInicioVigenciaCargo().getDate());
			}else{
				atoPessoal.setDataInicioVigenciaCargo(null);
			}
			
			
			if(!((JTextField)this.getPnlDataPublicacao().getComponent(0)).getText().trim().equals("")){
				atoPessoal.setDataPublicacao(this.getPnlDataPublicacao().getDate());
			}else{
				atoPessoal.setDataPublicacao(null);
			}
			
			if(!this.getJtxtDescricaoLotacao().getText().trim().equals("")){
				atoPessoal.setDescricaoLotacao(this.getJtxtDescricaoLotacao().getText().trim());
			}else{
				atoPessoal.setDescricaoLotacao(null);
			}			
			
			// Every record built here gets the fixed act-type id 13.
			tipoAtoPessoal = new TipoAtoPessoal();
			tipoAtoPessoal.setId(13);
			
			atoPessoal.setVencimentoCargo(null);
			// The AtoPessoal competence comes from numCompetencia, set in obtemCompetencia, while
			// the pension competence at the end is read again from getCompetenciaLiberada.
			atoPessoal.setCompetencia(this.numCompetencia);
			atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
			atoPessoal.setServidor(servidor);
			// The cargo is passed by reference, unlike servidor, falecimento and tipo texto, which
			// are copied into new beans.
			atoPessoal.setCargo(this.cargo);
			
			// The value stays 0 when the field is empty or getNumber throws ParseException, so ""
			// gives 0.0.
			if (!this.getJtxtValorGlobalPensao().getText().trim().equals("")){
				try {
					valorGlobalPensao = this.getJtxtValorGlobalPensao().getNumber().doubleValue();
				} catch (ParseException e) {}
			}
			
			pensaoMorte.setFalecimento(falecimento);
			pensaoMorte.setValorGlobalPensao(valorGlobalPensao);
			pensaoMorte.setDescricaoFundamentoLegal(this.getJtxtDescricaoFundamentoLegal().getText().trim());
			pensaoMorte.setAtoPessoal(atoPessoal);
			pensaoMorte.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

			// The legal text type is copied only under isMaiorIgual2009() and when its field is
			// non-empty. The act date is read only inside this branch, so without a tipo texto the
			// date is not sent.
			if(isMaiorIgual2009() && !this.getJtxtTipoTextoJuridico().getText().trim().equals("")){

				tipoTextoJuridico = new TipoTextoJuridico();
				tipoTextoJuridico.setId(this.tipoTextoJuridico.getId());
				tipoTextoJuridico.setCodigo(this.tipoTextoJuridico.getCodigo());
				tipoTextoJuridico.setDescricao(this.tipoTextoJuridico.getDescricao());
								
				pensaoMorte.setTipoTextoJuridico(tipoTextoJuridico);
				
				if(!((JTextField)this.getPnlDataDoAto().getComponent(0)).getText().trim().equals("")){
					pensaoMorte.setDataDoAto(this.getPnlDataDoAto().getDate());
				}else{
					pensaoMorte.setDataDoAto(null);
				}
			
			}
			
			// The opinion panel returns an Object that is cast to Boolean; it holds TRUE or FALSE
			// from the map built in getPnlParecerCI.
			if(isMaiorIgual2011()){
				
				pensaoMorte.setIndicativoParecerControleInterno((Boolean)this.getPnlParecerCI().getValue());
			}
			
			// Validation runs last, after the whole graph has been assembled.
			pensaoMorte.validate();
		
		}
		
		return pensaoMorte;
		
	}

	
	/**
	 * Moves focus to the input tied to an error code, using the codes validateFields throws; for
	 * example, 3704 focuses the falecimento lookup. Codes without a branch here, such as 5014,
	 * 51365, 51361 and 51433, leave focus unchanged. Code 1414 is only handled under
	 * isMaiorIgual2009().
	 */
	public void setFocusPosErro(long codErro){
		if(codErro == 3703 || codErro == 3706){
			getJbtnPesqServidor().getComponent(0).requestFocus();
		}else if(codErro == 3709){
			getJbtnPesqCargo().getComponent(0).requestFocus();
		}else if(codErro == 3704){
			getJbtnPesqFalecimento().getComponent(0).requestFocus();
		}else if(codErro == 3714){
			getPnlDataInicioVigenciaCargo().getComponent(1).requestFocus();	
		}else if(codErro == 3713){
			getPnlDataPublicacao().getComponent(1).requestFocus();	
		}else if(codErro == 3705){
			getJtxtNumeroAto().requestFocus();
		}else if(codErro == 3713){
			((JButton)getPnlDataPublicacao().getComponent(1)).requestFocus();
		}else if(isMaiorIgual2009()){
			if(codErro == 1414){
				getJbtnPesqTipoTextoJuridico().getComponent(0).requestFocus();
			}
		}		
		
	}

	/**
	 * Loads a stored record into the form. It copies the values into the cached beans in place, so
	 * after a lookup it overwrites fields of the list object that was selected. It requires the
	 * record's AtoPessoal, servidor, cargo and falecimento to be non-null. It uses widget fields
	 * directly, which the constructor's initialize call guarantees exist.
	 */
	public void carregaTela(PensaoMorte pensaoMorte){
		
		servidor.setId(pensaoMorte.getAtoPessoal().getServidor().getId());
		servidor.setNumeroMatricula(pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula());
		servidor.setNomeServidor(pensaoMorte.getAtoPessoal().getServidor().getNomeServidor());
		servidor.setDataNascimento(pensaoMorte.getAtoPessoal().getServidor().getDataNascimento());
		servidor.setNomeMae(pensaoMorte.getAtoPessoal().getServidor().getNomeMae());
		servidor.setNomePai(pensaoMorte.getAtoPessoal().getServidor().getNomePai());
		servidor.setNumeroCpf(pensaoMorte.getAtoPessoal().getServidor().getNumeroCpf());
		servidor.setNumeroRegistroGeral(pensaoMorte.getAtoPessoal().getServidor().getNumeroRegistroGeral());
		servidor.setNumeroTituloEleitoral(pensaoMorte.getAtoPessoal().getServidor().getNumeroTituloEleitoral());
		servidor.setNumeroCertificadoReservista(pensaoMorte.getAtoPessoal().getServidor().getNumeroCertificadoReservista());
		servidor.setNumeroPisPasep(pensaoMorte.getAtoPessoal().getServidor().getNumeroPisPasep());
		servidor.setIdentificadorSexo(pensaoMorte.getAtoPessoal().getServidor().getIdentificadorSexo());
		
		cargo.setId(pensaoMorte.getAtoPessoal().getCargo().getId());
		cargo.setCodigoCargo(pensaoMorte.getAtoPessoal().getCargo().getCodigoCargo());
		cargo.setNomeCargo(pensaoMorte.getAtoPessoal().getCargo().getNomeCargo());
		cargo.setDataInicioVigenciaCargo(pensaoMorte.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		cargo.setDataFimVigenciaCargo(pensaoMorte.getAtoPessoal().getCargo().getDataFimVigenciaCargo());
		cargo.setQuantidadeFixadaLei(pensaoMorte.getAtoPessoal().getCargo().getQuantidadeFixadaLei());
		cargo.setTipoCargo(pensaoMorte.getAtoPessoal().getCargo().getTipoCargo());
		cargo.setTipoQuadroPessoal(pensaoMorte.getAtoPessoal().getCargo().getTipoQuadroPessoal());
		cargo.setCompetencia(pensaoMorte.getAtoPessoal().getCargo().getCompetencia());
		
		falecimento.setId(pensaoMorte.getFalecimento().getId());
		falecimento.setNumeroCertidaoObito(pensaoMorte.getFalecimento().getNumeroCertidaoObito());
		falecimento.setDescricaoCausaMortis(pensaoMorte.getFalecimento().getDescricaoCausaMortis());
		falecimento.setValorRemuneracaoServidor(pensaoMorte.getFalecimento().getValorRemuneracaoServidor());
		falecimento.setIndicativoSituacaoAtivo(pensaoMorte.getFalecimento().getIndicativoSituacaoAtivo());		
		
		this.jtxtServidor.setText(
				new StringBuffer(String.valueOf(servidor.getNumeroMatricula()))
				.append(" / ")
				.append(servidor.getNomeServidor())
				.toString());

		this.jtxtFalecimento.setText(falecimento.getNumeroCertidaoObito());
		this.jtxtNumeroAto.setText(pensaoMorte.getAtoPessoal().getNumeroAto());
		
		
		// A null date blanks the chooser's text field, because setDate is only called with a real
		// date.
		if (pensaoMorte.getAtoPessoal().getDataInicioVigenciaCargo() == null) {
			((JTextField)pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		}else{
			pnlDataInicioVigenciaCargo.setDate(pensaoMorte.getAtoPessoal().getDataInicioVigenciaCargo());
		}
		
		if (pensaoMorte.getAtoPessoal().getDataPublicacao() == null){
			((JTextField)pnlDataPublicacao.getComponent(0)).setText("");
		}else{
			pnlDataPublicacao.setDate(pensaoMorte.getAtoPessoal().getDataPublicacao());
		}
		
		// A missing TipoTextoJuridico shows as an empty field and leaves the cached bean as it
		// was.
		if(isMaiorIgual2009()){
			
			TipoTextoJuridico ttj = pensaoMorte.getTipoTextoJuridico();        
			this.jtxtTipoTextoJuridico.setText(ttj != null ? ttj.getDescricaoTipoTexto() : "");
			if(ttj != null){
				tipoTextoJuridico.setId(pensaoMorte.getTipoTextoJuridico().getId());
				tipoTextoJuridico.setDescricao(pensaoMorte.getTipoTextoJuridico().getDescricao());
				tipoTextoJuridico.setCodigo(pensaoMorte.getTipoTextoJuridico().getCodigo());
			}

			Date dataDoAto = pensaoMorte.getDataDoAto();
			if (dataDoAto == null){
				((JTextField)pnlDataDoAto.getComponent(0)).setText("");
			}else{
				pnlDataDoAto.setDate(pensaoMorte.getDataDoAto());
			}
		
		}
		
		// Formats the stored double as currency; an unset value shows as the formatted zero.
		this.jtxtValorGlobalPensao.setText(Util.formataCurrency(pensaoMorte.getValorGlobalPensao()));
		this.jtxtDescricaoFundamentoLegal.setText(pensaoMorte.getDescricaoFundamentoLegal());
		this.getJtxtDescricaoFundamentoLegal().select(0,0);
		// Keeping the loaded id makes the next getPensaoMorte update this record instead of
		// creating one.
		this.setIdPensaoMorte(pensaoMorte.getId());
		
		// Locks the act number and enables the falecimento lookup, as a servidor is already known;
		// the servidor id is registered just as a lookup selection would do.
		jtxtNumeroAto.setEnabled(false);
		jbtnPesqFalecimento.setEnabled(true);
		super.addParameter("idServidor", servidor.getId());
		
		// Stored so that a later obtemCompetencia can compare this record's competence with the
		// released one.
		this.pensaoMorte = pensaoMorte;
		
		if(isMaiorIgual2011()){
			getPnlParecerCI().setEnabled(true);
			// A null opinion leaves the radio selection as it was.
			if(pensaoMorte.isIndicativoParecerControleInterno() != null){
				getPnlParecerCI().setValue(pensaoMorte.isIndicativoParecerControleInterno());
			}
			
		}
		
	}
	
	/**
	 * Checks the required fields in a fixed nested order, and the first failure decides the code:
	 * servidor 3703, act number 3705, falecimento 3704, start of validity 3714, publication 3713.
	 * Then, in turn, publication past the competence end gives 5014; under isMaiorIgual2009(),
	 * tipo texto 1414, act date 51365 and act date past the competence end 51361; under
	 * isMaiorIgual2011(), a missing opinion 51433. For example, a chosen servidor with an empty
	 * act number gives 3705 whatever else is empty.
	 */
	public void validateFields() throws SfingeValidateException {
		if((this.getJtxtServidor().getText() != null) && (!this.getJtxtServidor().getText().equals(""))) {
			if((this.getJtxtNumeroAto().getText() != null) && (!this.getJtxtNumeroAto().getText().equals(""))) {
				if((this.getJtxtFalecimento().getText() != null) && (!this.getJtxtFalecimento().getText().equals(""))) {
					if((((JTextField)this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText() != null)&&(!((JTextField)this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText().equals(""))) {
						if((((JTextField)this.getPnlDataPublicacao().getComponent(0)).getText() != null)&&(!((JTextField)this.getPnlDataPublicacao().getComponent(0)).getText().equals(""))) {
							// Text may be present but unparsable, so a null getDate is also
							// reported as 3713.
							if(this.getPnlDataPublicacao().getDate() == null){
								throw new SfingeValidateException(3713);
							}
							// Rejects a publication date after the end of the released
							// competence's period, as judged by
							// Util.isDataMaiorFimPeriodoCompetencia.
							if(Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(),this.getPnlDataPublicacao().getDate())){
								throw new SfingeValidateException(5014);
							}
							if(isMaiorIgual2009()){
								
								if((getJtxtTipoTextoJuridico().getText() == null)||(getJtxtTipoTextoJuridico().getText().equals("")))
									throw new SfingeValidateException(1414);	
								
								if((((JTextField)getPnlDataDoAto().getComponent(0)).getText() == null)||(((JTextField)getPnlDataDoAto().getComponent(0)).getText().equals("")))
									throw new SfingeValidateException(51365);	
								
								if(getPnlDataDoAto().getDate() == null)
									throw new SfingeValidateException(51365);	
								
								if(Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(),this.getPnlDataDoAto().getDate()))
									throw new SfingeValidateException(51361);	
							}
							
							if(isMaiorIgual2011()){
								if(getPnlParecerCI().getSelected() == null){
									throw new SfingeValidateException(51433);
								}
							}
							
							
						} else {
							throw new SfingeValidateException(3713);
						}
					} else {
						throw new SfingeValidateException(3714);
					}
				} else {
					throw new SfingeValidateException(3704);
				}
			} else {
				throw new SfingeValidateException(3705);
			}
		} else {
			throw new SfingeValidateException(3703);
		}
		
	}
	
	/**
	 * Lazily builds a two-option radio panel whose localized labels map to Boolean.TRUE and
	 * Boolean.FALSE; getSelected returns null until one is chosen, which validateFields rejects.
	 */
	public PanelRadioButton getPnlParecerCI() {

		if (pnlParecerCI == null) {
			Map parecerCI = new HashMap();
			parecerCI.put(MessagesApplication.getString("PnlCadPensaoMorte.14"), Boolean.TRUE);
			parecerCI.put(MessagesApplication.getString("PnlCadPensaoMorte.15"), Boolean.FALSE);
			pnlParecerCI = new PanelRadioButton(parecerCI);
		}
		return pnlParecerCI;
	}		

}
