/*
 * Swing form panel that gathers and shows the data of a retirement reversal personal act. It lays
 * out a grid of read-only display fields with lookup buttons, an act-number field, two date
 * choosers, a salary field and two text areas. Lookup picks arrive in recieveObjectFromTable, and
 * clears arrive in deselectObjectFromTable; both update the cached beans and register query
 * parameters with the superclass, and each pick enables the lookup that depends on it. carregaTela
 * fills the beans and fields from a stored record. getReversaoAposentadoria builds a fresh bean
 * graph from the fields and cached beans, fetches the matching salary and validates the result,
 * and obtemCompetencia locks the actions for records from another competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.IServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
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
import java.awt.Insets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Keeps one cached bean per lookup, and all methods below share them. The selection callbacks and
 * carregaTela write these beans, and getReversaoAposentadoria copies from them, but only when the
 * matching display field has text.
 */
public class PnlCadReversaoAposentadoria extends PnlInner {
	private JScrollPane paneContent = null;
	private JPanel pnlCadastro = null;
	private JPanel pnlReversaoAposentadoria = null;
	private JTextField jtxtServidor = null;
	private JButtonListSelection jbtnPesqServidor = null;
	private JTextField jtxtCargo = null;
	private JButtonListSelection jbtnPesqCargo = null;
	private JTextField jtxtGrupo = null;
	private JButtonListSelection jbtnPesqGrupo = null;
	private JTextField jtxtAposentadoria = null;
	private JButtonListSelection jbtnPesqAposentadoria = null;
	/**
	 * Public, unlike the other components. carregaTela disables it so a loaded record keeps its
	 * act number, and clearFields enables it again.
	 */
	public JLengthTextField jtxtNumeroAto = null;
	private PnlDateChooser pnlDataInicioVigenciaCargo = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private JLengthTextField jtxtDescricaoLotacao = null;
	private JLengthTextArea jtxtDescricaoHabilitacao = null;
	private JLengthTextArea jtxtDescricaoFundamentoLegal = null;
	private JNumberTextField jtxtValorVencimento = null;
	
	/**
	 * Competence number read in obtemCompetencia. getReversaoAposentadoria stamps it on the built
	 * AtoPessoal.
	 */
	private int numCompetencia = 0;

	/**
	 * Beans holding the current lookup selections. They are replaced with empty instances on
	 * deselection, and carregaTela overwrites their fields in place.
	 */
	private Aposentadoria aposentadoria;
	private AtoPessoal atoPessoal;
	private Cargo cargo;
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;
	/**
	 * Record loaded by carregaTela. obtemCompetencia reads its id and competence to decide whether
	 * editing is locked.
	 */
	private ReversaoAposentadoria reversaoAposentadoria;
	private Servidor servidor;
	private VencimentoCargo vencimentoCargo;
	
	private String dataCompetencia = null;
	/**
	 * Passed to GenericPnlInit so the framework knows whether the panel opened for editing or for
	 * inclusion.
	 */
	private boolean isAlteracao;
	
	/**
	 * Zero marks a new record. A nonzero value is copied into both the reversal id and its
	 * AtoPessoal id when the bean is built. carregaTela sets it and clearFields resets it to zero.
	 */
	private long idReversaoAposentadoria;
	
	public PnlCadReversaoAposentadoria(FrmGeneric frmGeneric, boolean isAlteracao) {
	
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		
		// Each cached bean starts as an empty instance, so the getters called on them later in
		// getReversaoAposentadoria and carregaTela have an object to work on.
		if (aposentadoria == null)
			aposentadoria = new Aposentadoria();
		
		if (atoPessoal == null)
			atoPessoal = new AtoPessoal();
		
		if (cargo == null)
			cargo = new Cargo();
		
		if (cargoGrupoReferenciaNivel == null)
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		
		if (reversaoAposentadoria == null)
			reversaoAposentadoria = new ReversaoAposentadoria();
		
		if (servidor == null)
			servidor = new Servidor();
		
		if (vencimentoCargo == null)
			vencimentoCargo = new VencimentoCargo();
		
		idReversaoAposentadoria = 0;
		
		// Builds the whole component tree through the lazy getters, starting from the scroll pane.
		initialize();
	}
	
	private void initialize() {
		add(getPaneContent(), null);
	}

	@Override
	public void postInitialize() {
		// Runs after construction. The competence comes from the superclass through
		// getCompetenciaLiberada, so it is read here rather than in the constructor.
		obtemCompetencia();
	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Supplies the framework with the command names for the include, alter, remove, cancel and
		// new actions, plus the editing flag.
		return new GenericPnlInit("INCLUIR_REVERSAO_APOSENTADORIA", 
								  "ALTERAR_REVERSAO_APOSENTADORIA", 
								  "EXCLUIR_REVERSAO_APOSENTADORIA", 
								  "CANCELAR_REVERSAO_APOSENTADORIA", 
								  "NOVO_REVERSAO_APOSENTADORIA", 
								  isAlteracao);	}

	public void enableComponents(boolean b) {
		
	}

	public void editableComponents(boolean b) {
		
	}

	/**
	 * The date choosers are cleared through their first child, which is cast to JTextField.
	 * getReversaoAposentadoria treats that text being empty as "no date". The cached beans are not
	 * reset here; the emptied display fields are enough to keep them out of the next build,
	 * because getReversaoAposentadoria only copies a bean when its field has text.
	 */
	public void clearFields() {
		
		((JTextField) pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
		
		jbtnPesqServidor.setEnabled(true);
		jtxtServidor.setText("");
		jtxtCargo.setText("");
		jtxtGrupo.setText("");
		jtxtAposentadoria.setText("");
		jtxtNumeroAto.setText("");
		jtxtDescricaoHabilitacao.setText("");
		jtxtDescricaoFundamentoLegal.setText("");
		jtxtValorVencimento.setText("");
		// The group and retirement lookups are disabled again because they depend on a cargo and a
		// servidor being picked first. The servidor lookup is enabled, and the cargo lookup is
		// left as it is.
		jbtnPesqGrupo.setEnabled(false);
		jbtnPesqAposentadoria.setEnabled(false);
		
		jtxtNumeroAto.setEnabled(true);
		
		// Resetting the id makes the next built bean a new record instead of an update.
		idReversaoAposentadoria = 0;
	}

	public void pocisionaFocusInicial() {
		// Focus goes to the lookup button's first child component rather than to the button panel
		// itself.
		jbtnPesqServidor.getComponent(0).requestFocus();
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		
		// The command strings match the ones passed to each JButtonListSelection, so each branch
		// handles the pick from its own lookup.
		if (command.equals("LIST_SERVIDOR_APOSENTADORIA")) {
			servidor = (Servidor) listTableObject;
			jbtnPesqAposentadoria.setEnabled(true);
			// The retirement text is cleared because a previous retirement belonged to the old
			// servidor. With the field empty, getReversaoAposentadoria leaves the stale
			// aposentadoria bean out.
			jtxtAposentadoria.setText("");
			
			// The idServidor parameter is registered for later list actions, so it must be in
			// place before the retirement lookup is used.
			super.addParameter("idServidor", servidor.getId());
			
			String matricula = ((Servidor) listTableObject).getNumeroMatricula();
			// This local variable shadows the servidor field inside this block. The field was
			// already assigned above.
			String servidor = ((Servidor) listTableObject).getNomeServidor();
			
			// Shown as registration number and name joined by a slash; for example, 123 and X give
			// "123/X".
			this.getJtxtServidor().setText(matricula + "/" + servidor);
			// Putting the caret at position zero keeps the start of long text visible in the
			// fixed-width field.
			this.getJtxtServidor().select(0, 0);
		} else if (command.equals("LIST_CARGO")) {
			this.getJtxtCargo().setText(((Cargo) listTableObject).getCodigoCargo()+"/"+((Cargo) listTableObject).getNomeCargo());
			cargo = (Cargo) listTableObject;
			// A new cargo enables the group lookup and clears the group text, because the old
			// group was tied to the old cargo. The group bean itself is not reset; the empty text
			// keeps it out of getReversaoAposentadoria.
			jbtnPesqGrupo.setEnabled(true);
			jtxtGrupo.setText("");
			this.getJtxtCargo().select(0, 0);
			
			// The idCargo parameter is registered for the group lookup's list action.
			super.addParameter("idCargo", cargo.getId());
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			String strGrupo = null;
			cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) listTableObject;
			
			// Display order is group, level, reference; for example, codes G, N and R show as
			// "G/N/R".
			strGrupo = cargoGrupoReferenciaNivel.getCodigoGrupo()+"/"+cargoGrupoReferenciaNivel.getCodigoNivel()+"/"+cargoGrupoReferenciaNivel.getCodigoReferencia();

			this.getJtxtGrupo().setText(strGrupo);
			this.getJtxtGrupo().select(0, 0);
		} else if (command.equals("LIST_APOSENTADORIA")) {
			// The retirement is shown by the act number of its own AtoPessoal.
			this.getJtxtAposentadoria().setText(((Aposentadoria) listTableObject).getAtoPessoal().getNumeroAto());
			this.getJtxtAposentadoria().select(0, 0);
			
			aposentadoria = (Aposentadoria) listTableObject;
		}
	}
	
	@Override
	public void deselectObjectFromTable(String command) {
	
		// Mirrors recieveObjectFromTable: each cleared selection gets an empty bean, and its
		// dependent lookup is disabled and emptied.
		if (command.equals("LIST_SERVIDOR_APOSENTADORIA")) {
			this.getJtxtServidor().setText("");
			servidor = new Servidor();
			jbtnPesqAposentadoria.setEnabled(false);
			jtxtAposentadoria.setText("");
			aposentadoria = new Aposentadoria();
		} else if (command.equals("LIST_CARGO")) {
			this.getJtxtCargo().setText("");
			cargo = new Cargo();
			
			jbtnPesqGrupo.setEnabled(false);
			jtxtGrupo.setText("");

			// Clearing a cargo also drops the group bean, since a group only makes sense for the
			// cargo it came from.
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
			this.getJtxtGrupo().setText("");
		} else if (command.equals("LIST_APOSENTADORIA")) {
			this.getJtxtAposentadoria().setText("");
			aposentadoria = new Aposentadoria();
		}
	}

	/**
	 * This method initializes paneContent	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getPaneContent() {
		if (paneContent == null) {
			// Created once. Later calls, including the ones in removeAll, return the same
			// instance.
			paneContent = new JScrollPane(getPnlReversaoAposentadoria(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}

	/**
	 * This method initializes pnlReversaoAposentadoria	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlReversaoAposentadoria() {
		if (pnlReversaoAposentadoria == null) {
			pnlReversaoAposentadoria = new JPanel();
			pnlReversaoAposentadoria.setLayout(new GridBagLayout());
			// The form panel sits inside a GridBagLayout wrapper, so it keeps its preferred size
			// inside the scroll pane.
			pnlReversaoAposentadoria.add(getPnlCadastro());
		}
		return pnlReversaoAposentadoria;
	}
	
	/**
	 * This method initializes pnlCadastro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCadastro() {
		
		if (pnlCadastro == null) {
			// Label texts come from MessagesApplication by key rather than being written here.
			JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.1")); //$NON-NLS-1$
			JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.2")); //$NON-NLS-1$
			JLabel jlblGrupo = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.3")); //$NON-NLS-1$
			JLabel jlblAposentadoria = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.4")); //$NON-NLS-1$
			JLabel jlblNumeroAto = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.5")); //$NON-NLS-1$
			
			JLabel jlblDataInicioVigenciaCargo = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.7")); //$NON-NLS-1$
			JLabel jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.8")); //$NON-NLS-1$
			JLabel jlblDescricaoLotacao = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.9")); //$NON-NLS-1$
			JLabel jlblDescricaoHabilitacao = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.10")); //$NON-NLS-1$
			JLabel jlblDescricaoFundamentoLegal = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.12")); //$NON-NLS-1$
			JLabel jlblValorVencimento = new JLabel(MessagesApplication.getString("PnlCadReversaoAposentadoria.11")); //$NON-NLS-1$
			
			// One constraints object is reused for every add. GridBagLayout stores a copy for each
			// component, but values not reassigned carry over to the next add, such as anchor WEST
			// and the last insets.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			
			pnlCadastro.add(jlblServidor, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtServidor(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			// Lookup buttons get tighter insets, so each following label must reset the insets to
			// 5 on all sides, as the next rows do.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqServidor(), gridBagConstraints);
			
			// Posição em linha dos objetos Cargo
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCargo, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtCargo(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqCargo(), gridBagConstraints);
			
			// Posição em linha dos objetos Grupo
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblGrupo, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtGrupo(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqGrupo(), gridBagConstraints);
			
			// Posição em linha dos objetos Número do Ato
			gridBagConstraints.gridx = 0;
			// gridwidth is not reassigned for this label; it still holds 1 from the previous
			// button.
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroAto, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtNumeroAto(), gridBagConstraints);
			
			// Posição em linha dos objetos Aposentadoria
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblAposentadoria, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtAposentadoria(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqAposentadoria(), gridBagConstraints);
			
			// Posição em linha Data de Inicio da Vigencia do Cargo
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataInicioVigenciaCargo, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataInicioVigenciaCargo(), gridBagConstraints);
			
			// Posição em linha Data de Publicação
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);

			
			// Posição em linha Valor do Vencimento
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblValorVencimento, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtValorVencimento(), gridBagConstraints);
			
			// Posição em linha Descrição da Habilitação
			gridBagConstraints.gridx = 0;
			// Row 8 is skipped. GridBagLayout gives an empty row no height, so the text areas sit
			// directly under the salary row.
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescricaoHabilitacao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			// The text areas span four columns so they can be wider than the value column. The
			// next label sets gridwidth back to 1.
			gridBagConstraints.gridwidth = 4;
			// The scroll pane always shows a vertical bar and never a horizontal one, which suits
			// text that wraps at the area's width.
			JScrollPaneTab jrscDescricaoHabilitacao = new JScrollPaneTab(getJtxtDescricaoHabilitacao(), 
																		 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
																		 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jrscDescricaoHabilitacao, gridBagConstraints);
			
			// Posição em linha Descrição do Fundamento Legal
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescricaoFundamentoLegal, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.gridwidth = 4;
			JScrollPaneTab jrscDescricaoFundamentoLegal = new JScrollPaneTab(getJtxtDescricaoFundamentoLegal(), 
																			 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
																			 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jrscDescricaoFundamentoLegal, gridBagConstraints);
		}
		
		return pnlCadastro;
	}

	/**
	 * This method initializes jbtnPesqServidor	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqServidor() {
		if (jbtnPesqServidor == null) {
			// The superclass supplies the listener for the command, and the same command string is
			// given to the button so that the selection callbacks can tell which lookup answered.
			jbtnPesqServidor = new JButtonListSelection(super.getListRequiredActionListener("LIST_SERVIDOR_APOSENTADORIA", 
					IServidor.TAMANHO_COLUNAS), "Pesquisa Número da Matricula", "LIST_SERVIDOR_APOSENTADORIA");
		}
		return jbtnPesqServidor;
	}

	/**
	 * This method initializes jbtnPesqCargo	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqCargo() {
		if (jbtnPesqCargo == null) {
			jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO", 
					Cargo.TAMANHO_COLUNAS), "Pesquisa Código do Cargo", "LIST_CARGO");
			// The cargo lookup starts enabled because it depends on no earlier pick.
			jbtnPesqCargo.setEnabled(true);
		}
		return jbtnPesqCargo;
	}

	/**
	 * This method initializes jbtnPesqGrupo	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqGrupo() {
		if (jbtnPesqGrupo == null) {
			jbtnPesqGrupo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO_GRUPO_REFERENCIA_NIVEL", 
					CargoGrupoReferenciaNivel.TAMANHO_COLUNAS), "Pesquisa Código do Grupo, Código da Referência e Código do Nível", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			// Starts disabled until a cargo is chosen, because its list action needs the idCargo
			// parameter.
			jbtnPesqGrupo.setEnabled(false);
		}
		return jbtnPesqGrupo;
	}

	/**
	 * This method initializes jbtnPesqAposentadoria	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqAposentadoria() {
		if (jbtnPesqAposentadoria == null) {
			jbtnPesqAposentadoria = new JButtonListSelection(super.getListRequiredActionListener("LIST_APOSENTADORIA", 
					Aposentadoria.TAMANHO_COLUNAS), "Pesquisa Descrição Fundamental Legal", "LIST_APOSENTADORIA");
			// Starts disabled until a servidor is chosen, because its list action needs the
			// idServidor parameter.
			jbtnPesqAposentadoria.setEnabled(false);
		}
		return jbtnPesqAposentadoria;
	}

	/**
	 * This method initializes jtxtServidor	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			// Disabled so that only a lookup pick or carregaTela fills it. Its text being
			// non-empty is what getReversaoAposentadoria checks to include the servidor.
			jtxtServidor.setEnabled(false);
			jtxtServidor.setPreferredSize(new Dimension(310, 20));
			jtxtServidor.setText("");
		}
		return jtxtServidor;
	}

	/**
	 * This method initializes jtxtCargo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			// Same read-only pattern: cargo text is set only by the lookup or by carregaTela.
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310, 20));
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}

	/**
	 * This method initializes jtxtGrupo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {
			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(310, 20));
			jtxtGrupo.setText("");
		}
		return jtxtGrupo;
	}

	/**
	 * This method initializes jtxtAposentadoria	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtAposentadoria() {
		if (jtxtAposentadoria == null) {
			jtxtAposentadoria = new JTextField();
			jtxtAposentadoria.setEnabled(false);
			jtxtAposentadoria.setPreferredSize(new Dimension(310, 20));
			jtxtAposentadoria.setText("");
		}
		return jtxtAposentadoria;
	}

	/**
	 * This method initializes jtxtNumeroAto	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField	
	 */
	public JLengthTextField getJtxtNumeroAto() {
		if (jtxtNumeroAto == null) {
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setEnabled(true);
			jtxtNumeroAto.setPreferredSize(new Dimension(150, 20));
			jtxtNumeroAto.setText("");
		}
		return jtxtNumeroAto;
	}

	/**
	 * This method initializes pnlDataInicioVigenciaCargo	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataInicioVigenciaCargo() {
		if (pnlDataInicioVigenciaCargo == null) {
			pnlDataInicioVigenciaCargo = new PnlDateChooser();
			// The inner text field of the date chooser is made non-focusable. Other methods rely
			// on the child order: child 0 is read and cleared as the date text, and child 1 is
			// focused as a button in setFocusPosErro.
			pnlDataInicioVigenciaCargo.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigenciaCargo;
	}

	/**
	 * This method initializes pnlDataPublicacao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
			pnlDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDataPublicacao;
	}

	/**
	 * This method initializes jtxtDescricaoHabilitacao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea	
	 */
	public JLengthTextArea getJtxtDescricaoHabilitacao() {
		if (jtxtDescricaoHabilitacao == null) {
			// Four rows by 46 columns with line wrap, so long text grows vertically inside its
			// scroll pane.
			jtxtDescricaoHabilitacao = new JLengthTextArea(255);
			jtxtDescricaoHabilitacao.setEnabled(true);
			jtxtDescricaoHabilitacao.setRows(4);
			jtxtDescricaoHabilitacao.setColumns(46);
			jtxtDescricaoHabilitacao.setLineWrap(true);
			jtxtDescricaoHabilitacao.setText("");
		}
		return jtxtDescricaoHabilitacao;
	}

	/**
	 * This method initializes jtxtDescricaoFundamentoLegal	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea	
	 */
	public JLengthTextArea getJtxtDescricaoFundamentoLegal() {
		if (jtxtDescricaoFundamentoLegal == null) {
			jtxtDescricaoFundamentoLegal = new JLengthTextArea(255);
			jtxtDescricaoFundamentoLegal.setEnabled(true);
			jtxtDescricaoFundamentoLegal.setRows(4);
			jtxtDescricaoFundamentoLegal.setColumns(46);
			jtxtDescricaoFundamentoLegal.setLineWrap(true);
			jtxtDescricaoFundamentoLegal.setText("");
		}
		return jtxtDescricaoFundamentoLegal;
	}

	/**
	 * This method initializes jtxtValorVencimento	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField	
	 */
	public JNumberTextField getJtxtValorVencimento() {
		if (jtxtValorVencimento == null) {
			jtxtValorVencimento = new JNumberTextField(4);
			jtxtValorVencimento.setEnabled(true);
			jtxtValorVencimento.setPreferredSize(new Dimension(150, 20));
			jtxtValorVencimento.setText("");
		}
		return jtxtValorVencimento;
	}
	
	public void obtemCompetencia(){
		// The long competence number is converted to int by going through its decimal string.
		// Integer.parseInt throws NumberFormatException if the value is outside int range.
		this.numCompetencia = Integer.parseInt(Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia()));
		
		// Registros de outra competência não podem ser alterados
		if (this.reversaoAposentadoria.getId() != 0 && this.numCompetencia != this.reversaoAposentadoria.getAtoPessoal().getCompetencia()) {
			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}
	
	/**
	 * Called by carregaTela. A nonzero id makes the next built bean carry that id.
	 */
	public void setIdReversaoAposentadoria(long idReversaoAposentadoria){
		this.idReversaoAposentadoria = idReversaoAposentadoria;
	}
	
	public void removeAll() {
		// The panel's own children are detached first. Then every component, reached through its
		// getter, loses its listeners and children, so no references are left between parts of the
		// form.
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPaneContent().getViewport());
		SwingUtils.removeAllListeners(this.getPaneContent());
		SwingUtils.removeAllListeners(this.getPnlReversaoAposentadoria());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtServidor());
		SwingUtils.removeAllListeners(this.getJbtnPesqServidor());
		SwingUtils.removeAllListeners(this.getJtxtCargo());
		SwingUtils.removeAllListeners(this.getJbtnPesqCargo());
		SwingUtils.removeAllListeners(this.getJtxtGrupo());
		SwingUtils.removeAllListeners(this.getJbtnPesqGrupo());
		SwingUtils.removeAllListeners(this.getJtxtAposentadoria());
		SwingUtils.removeAllListeners(this.getJbtnPesqAposentadoria());
		SwingUtils.removeAllListeners(this.getJtxtNumeroAto());
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(this.getPnlDataPublicacao());
		SwingUtils.removeAllListeners(this.getJtxtDescricaoHabilitacao());
		SwingUtils.removeAllListeners(this.getJtxtDescricaoFundamentoLegal());
		SwingUtils.removeAllListeners(this.getJtxtValorVencimento());
		
		// The viewport is emptied before the scroll pane because it holds the form panel as its
		// view.
		this.getPaneContent().getViewport().removeAll();
		this.getPaneContent().removeAll();
		this.getPnlReversaoAposentadoria().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtServidor().removeAll();
		this.getJbtnPesqServidor().removeAll();
		this.getJtxtCargo().removeAll();
		this.getJbtnPesqCargo().removeAll();
		this.getJtxtGrupo().removeAll();
		this.getJbtnPesqGrupo().removeAll();
		this.getJtxtAposentadoria().removeAll();
		this.getJbtnPesqAposentadoria().removeAll();
		this.getJtxtNumeroAto().removeAll();
		this.getPnlDataInicioVigenciaCargo().removeAll();
		this.getPnlDataPublicacao().removeAll();
		this.getJtxtDescricaoHabilitacao().removeAll();
		this.getJtxtDescricaoFundamentoLegal().removeAll();
		this.getJtxtValorVencimento().removeAll();
	}
	
	/**
	 * Always returns a new bean graph; the cached beans are copied field by field rather than
	 * handed out. With isValidacao false, the result carries only the ids, and only when
	 * idReversaoAposentadoria is nonzero. With true, all fields are filled and validated, and
	 * SfingeValidateException is thrown on failure.
	 */
	public ReversaoAposentadoria getReversaoAposentadoria(boolean isValidacao) throws SfingeValidateException{
		Aposentadoria aposentadoria = null;
		AtoPessoal atoPessoal = new AtoPessoal();
		Cargo cargo = null;
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
		ReversaoAposentadoria reversaoAposentadoria = new ReversaoAposentadoria();
		Servidor servidor = null;
		TipoAtoPessoal tipoAtoPessoal = null;
		VencimentoCargo vencimentoCargo = null;
		double valorVencimento = 0;
		
		// The reversal and its AtoPessoal share the same id; for example, id 7 sets both ids to 7.
		if(this.idReversaoAposentadoria != 0){
			atoPessoal.setId(this.idReversaoAposentadoria);
			reversaoAposentadoria.setAtoPessoal(atoPessoal);
			reversaoAposentadoria.setId(this.idReversaoAposentadoria);
		}
	
		if (isValidacao) {
			// A non-empty display field is taken as proof that a servidor was picked, since the
			// field cannot be typed in. With no text, the servidor stays null and validate sees it
			// as missing.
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
			
			if(!this.getJtxtCargo().getText().trim().equals("")){
				cargo = new Cargo();
				cargo.setId(this.cargo.getId());
				cargo.setCodigoCargo(this.cargo.getCodigoCargo());
				cargo.setNomeCargo(this.cargo.getNomeCargo());
				cargo.setDataInicioVigenciaCargo(this.cargo.getDataInicioVigenciaCargo());
				cargo.setDataFimVigenciaCargo(this.cargo.getDataFimVigenciaCargo());
				cargo.setQuantidadeFixadaLei(this.cargo.getQuantidadeFixadaLei());
				cargo.setTipoCargo(this.cargo.getTipoCargo());
				cargo.setTipoQuadroPessoal(this.cargo.getTipoQuadroPessoal());
				cargo.setCompetencia(this.cargo.getCompetencia());
			}
			
			if(!this.getJtxtGrupo().getText().trim().equals("")){
				cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
				cargoGrupoReferenciaNivel.setId(this.cargoGrupoReferenciaNivel.getId());
				cargoGrupoReferenciaNivel.setCodigoGrupo(this.cargoGrupoReferenciaNivel.getCodigoGrupo());
				cargoGrupoReferenciaNivel.setCodigoReferencia(this.cargoGrupoReferenciaNivel.getCodigoReferencia());
				cargoGrupoReferenciaNivel.setCodigoNivel(this.cargoGrupoReferenciaNivel.getCodigoNivel());
				// Group fields are copied, including the cargo the group belongs to, and the group
				// is attached directly to the reversal rather than to the act.
				cargoGrupoReferenciaNivel.setCargo(this.cargoGrupoReferenciaNivel.getCargo());
				
				reversaoAposentadoria.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel);
			}
			
			// Blank input becomes null rather than an empty string, so validate treats it as
			// absent.
			if(!this.getJtxtNumeroAto().getText().trim().equals("")){
				atoPessoal.setNumeroAto(this.getJtxtNumeroAto().getText().trim());
			}else{
				atoPessoal.setNumeroAto(null);
			}
			
			// Presence of a date is judged from the chooser's text, and only then is getDate
			// called.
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
			
			// The lotação description is always set to null here.
			atoPessoal.setDescricaoLotacao(null);
			
			// The salary is looked up only when both a publication date and a group are present.
			// The mismatched cases are rejected after validate.
			if(atoPessoal.getDataPublicacao() != null && cargoGrupoReferenciaNivel != null){
				String data = ((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText().trim();
				
				// The date text is expected as dd/MM/yyyy: characters 6 to 9 are the year, 3 to 4
				// the month and 0 to 1 the day. Text shorter than 10 characters makes substring
				// throw StringIndexOutOfBoundsException.
				String dataAno = String.valueOf(data).substring(6,10);
				String dataMes = String.valueOf(data).substring(3,5);
				String dataDia = String.valueOf(data).substring(0,2);
				
				//Formata a data como yyyy-MM-dd (Ano - Mês - Dia)
				String dataPublicacao = dataAno + "-" + dataMes + "-" + dataDia;
				
				//Atualiza valor do vencimento cargo
				super.addParameter("codigoGrupo", cargoGrupoReferenciaNivel.getCodigoGrupo());
				// These parameters, together with dtPublicacao in yyyy-MM-dd form, must be
				// registered before obtemVencimentoCargo runs the list action that reads them.
				super.addParameter("codigoReferencia", cargoGrupoReferenciaNivel.getCodigoReferencia());
				super.addParameter("codigoNivel", cargoGrupoReferenciaNivel.getCodigoNivel());
				super.addParameter("dtPublicacao", dataPublicacao);
				
				// Null when no salary row matches or when the action fails. That null leads to
				// error 5011 below.
				atoPessoal.setVencimentoCargo(obtemVencimentoCargo());
			}else{
				atoPessoal.setVencimentoCargo(null);
			}
			
			tipoAtoPessoal = new TipoAtoPessoal();
			tipoAtoPessoal.setId(10L);

			// The act is stamped with the competence read in obtemCompetencia, while the reversal
			// itself gets the number from the superclass further down.
			atoPessoal.setCompetencia(this.numCompetencia);
			atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
			atoPessoal.setServidor(servidor);
			atoPessoal.setCargo(cargo);
			
			if(!this.getJtxtDescricaoHabilitacao().getText().trim().equals("")){
				reversaoAposentadoria.setDescricaoHabilitacao(this.getJtxtDescricaoHabilitacao().getText().trim());
			}else{
				reversaoAposentadoria.setDescricaoHabilitacao(null);
			}
			
			if(!this.getJtxtDescricaoFundamentoLegal().getText().trim().equals("")){
				reversaoAposentadoria.setDescricaoFundamentoLegal(this.getJtxtDescricaoFundamentoLegal().getText().trim());
			}else{
				reversaoAposentadoria.setDescricaoFundamentoLegal(null);
			}
			
			// An empty field leaves the value at 0. A parse failure is swallowed and also leaves
			// 0.
			if(!this.getJtxtValorVencimento().getText().trim().equals("")){
				try {
					valorVencimento = this.getJtxtValorVencimento().getNumber().doubleValue();
				} catch (ParseException e) {}
			}

			reversaoAposentadoria.setValorVencimento(valorVencimento);

			// The act is attached before the retirement branch, which links the same act object
			// into the copied retirement.
			reversaoAposentadoria.setAtoPessoal(atoPessoal);
			
			if(!this.getJtxtAposentadoria().getText().trim().equals("")){
				aposentadoria = new Aposentadoria();
				aposentadoria.setId(this.aposentadoria.getId());
				aposentadoria.setDataIngressoCargoAtual(this.aposentadoria.getDataIngressoCargoAtual());
				aposentadoria.setDescricaoFundamentoLegal(this.aposentadoria.getDescricaoFundamentoLegal());
				aposentadoria.setDataRequerimento(this.aposentadoria.getDataRequerimento());
				aposentadoria.setNumeroCid(this.aposentadoria.getNumeroCid());
				aposentadoria.setModalidadeAposentadoria(this.aposentadoria.getModalidadeAposentadoria());
				aposentadoria.setEstadoCivil(this.aposentadoria.getEstadoCivil());
				
				// The copied retirement points to the new reversal's AtoPessoal rather than to the
				// act of the retirement that was picked.
				aposentadoria.setAtoPessoal(atoPessoal);
				
				reversaoAposentadoria.setAposentadoria(aposentadoria);
			}else{
				reversaoAposentadoria.setAposentadoria(null);
			}

			reversaoAposentadoria.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
			
			// The bean's own validation runs first, and then three cross-field rules are checked
			// in order. A date without a group gives 4110, a group without a date gives 4111, and
			// a group and date with no salary found gives 5011.
			reversaoAposentadoria.validate();
			
			if(cargoGrupoReferenciaNivel == null && atoPessoal.getDataPublicacao() != null){
				throw new SfingeValidateException(4110L);
			}else if(cargoGrupoReferenciaNivel != null && atoPessoal.getDataPublicacao() == null){
				throw new SfingeValidateException(4111L);
			}else if(cargoGrupoReferenciaNivel != null && atoPessoal.getVencimentoCargo() == null){
				throw new SfingeValidateException(5011L);
			}
		}
		
		return reversaoAposentadoria;
	}
	
	public VencimentoCargo obtemVencimentoCargo(){
		// Runs the salary list action and returns only its first result. It returns null both when
		// the list is empty and when the action throws SfingeScreenException, whose stack trace is
		// printed.
		List comp = new ArrayList<>();
		
		try {
			// The cast assumes the action answered with a ListTableRetornoOK; any other result
			// type throws ClassCastException.
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
			Iterator it = retorno.getListResults().iterator();
			
			if(!it.hasNext()){
				return null;
			}
			
			comp.add(it.next());
			return (VencimentoCargo) comp.get(0);
			
		} catch (SfingeScreenException e1) {
			e1.printStackTrace();
			
			return null;
		}
	}
	
	public void setFocusPosErro(long codErro) {
		// Maps a validation error code to the control the user should fix. For example, 5011
		// focuses the group lookup. Codes not listed leave focus where it is.
		if (codErro == 4103L || codErro == 4102L)
			getJbtnPesqServidor().getComponent(0).requestFocus();
		else if (codErro == 4104L)
			getJbtnPesqCargo().getComponent(0).requestFocus();
		else if (codErro == 4110L || codErro == 5011L)
			getJbtnPesqGrupo().getComponent(0).requestFocus();
		else if (codErro == 4105L)
			getJbtnPesqAposentadoria().getComponent(0).requestFocus();
		else if (codErro == 4106L)
			getJtxtNumeroAto().requestFocus();
		else if (codErro == 4111L) 
			((JButton)this.pnlDataPublicacao.getComponent(1)).requestFocus();
	}
	
	
	/**
	 * Copies a stored record into the cached beans in place and into the display fields. The
	 * record must have an AtoPessoal with a servidor and a cargo, plus an aposentadoria with its
	 * own AtoPessoal, because each is read without a null check.
	 */
	public void carregaTela(ReversaoAposentadoria reversaoAposentadoria) {
		
		String strGrupo = null;
		servidor.setId(reversaoAposentadoria.getAtoPessoal().getServidor().getId());
		servidor.setNumeroMatricula(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());
		servidor.setNomeServidor(reversaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor());
		servidor.setDataNascimento(reversaoAposentadoria.getAtoPessoal().getServidor().getDataNascimento());
		servidor.setNomeMae(reversaoAposentadoria.getAtoPessoal().getServidor().getNomeMae());
		servidor.setNomePai(reversaoAposentadoria.getAtoPessoal().getServidor().getNomePai());
		servidor.setNumeroCpf(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroCpf());
		servidor.setNumeroRegistroGeral(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroRegistroGeral());
		servidor.setNumeroTituloEleitoral(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroTituloEleitoral());
		servidor.setNumeroCertificadoReservista(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroCertificadoReservista());
		servidor.setNumeroPisPasep(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroPisPasep());
		servidor.setIdentificadorSexo(reversaoAposentadoria.getAtoPessoal().getServidor().getIdentificadorSexo());
		
		cargo.setId(reversaoAposentadoria.getAtoPessoal().getCargo().getId());
		cargo.setCodigoCargo(reversaoAposentadoria.getAtoPessoal().getCargo().getCodigoCargo());
		cargo.setNomeCargo(reversaoAposentadoria.getAtoPessoal().getCargo().getNomeCargo());
		cargo.setDataInicioVigenciaCargo(reversaoAposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		cargo.setDataFimVigenciaCargo(reversaoAposentadoria.getAtoPessoal().getCargo().getDataFimVigenciaCargo());
		cargo.setQuantidadeFixadaLei(reversaoAposentadoria.getAtoPessoal().getCargo().getQuantidadeFixadaLei());
		cargo.setTipoCargo(reversaoAposentadoria.getAtoPessoal().getCargo().getTipoCargo());
		cargo.setTipoQuadroPessoal(reversaoAposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal());
		cargo.setCompetencia(reversaoAposentadoria.getAtoPessoal().getCargo().getCompetencia());
		
		// The group is not stored on the act. It is looked up again from the salary's group,
		// reference and level codes plus the cargo id, and when there is no salary the group text
		// is left empty.
		if(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo() != null){
			CargoGrupoReferenciaNivel cargoGrupo = new CargoGrupoReferenciaNivel();
			
			super.addParameter("codigoGrupo", reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
			super.addParameter("codigoReferencia", reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
			super.addParameter("codigoNivel", reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
			// idCargo is registered before the unique group query that reads it.
			super.addParameter("idCargo", reversaoAposentadoria.getAtoPessoal().getCargo().getId());

			// The initial empty instance is replaced by the query result, and its fields are then
			// copied into the cached group bean.
			cargoGrupo = obtemCargoGrupo();
			
			cargoGrupoReferenciaNivel.setId(cargoGrupo.getId());
			cargoGrupoReferenciaNivel.setCodigoGrupo(cargoGrupo.getCodigoGrupo());
			cargoGrupoReferenciaNivel.setCodigoReferencia(cargoGrupo.getCodigoReferencia());
			cargoGrupoReferenciaNivel.setCodigoNivel(cargoGrupo.getCodigoNivel());
			cargoGrupoReferenciaNivel.setCargo(cargoGrupo.getCargo());
			
			strGrupo = cargoGrupoReferenciaNivel.getCodigoGrupo()+"/"+cargoGrupoReferenciaNivel.getCodigoNivel()+"/"+cargoGrupoReferenciaNivel.getCodigoReferencia();
			this.jtxtGrupo.setText(strGrupo);
			this.jtxtGrupo.select(0, 0);
		}else{
			this.jtxtGrupo.setText("");
		}

		aposentadoria.setId(reversaoAposentadoria.getAposentadoria().getId());
		aposentadoria.setDataIngressoCargoAtual(reversaoAposentadoria.getAposentadoria().getDataIngressoCargoAtual());
		aposentadoria.setDescricaoFundamentoLegal(reversaoAposentadoria.getAposentadoria().getDescricaoFundamentoLegal());
		aposentadoria.setDataRequerimento(reversaoAposentadoria.getAposentadoria().getDataRequerimento());
		aposentadoria.setNumeroCid(reversaoAposentadoria.getAposentadoria().getNumeroCid());
		aposentadoria.setModalidadeAposentadoria(reversaoAposentadoria.getAposentadoria().getModalidadeAposentadoria());
		aposentadoria.setEstadoCivil(reversaoAposentadoria.getAposentadoria().getEstadoCivil());
		
		this.getJtxtServidor().setText(this.servidor.getNumeroMatricula()+"/"+this.servidor.getNomeServidor());
		this.getJtxtServidor().select(0, 0);
		this.jtxtCargo.setText(this.cargo.getCodigoCargo()+"/"+this.cargo.getNomeCargo());
		this.jtxtCargo.select(0, 0);
		// The retirement is displayed by its own act number, the same way recieveObjectFromTable
		// shows it.
		this.jtxtAposentadoria.setText(reversaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto());
		this.jtxtAposentadoria.select(0, 0);
		this.jtxtNumeroAto.setText(reversaoAposentadoria.getAtoPessoal().getNumeroAto());
		

		// A missing date clears the chooser's text field, because the text is what
		// getReversaoAposentadoria checks later.
		if (reversaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo() == null )
			((JTextField) this.pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		else {
			this.pnlDataInicioVigenciaCargo.setDate(reversaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
		}
		
		if (reversaoAposentadoria.getAtoPessoal().getDataPublicacao() == null)
			((JTextField) this.pnlDataPublicacao.getComponent(0)).setText("");
		else
			this.pnlDataPublicacao.setDate(reversaoAposentadoria.getAtoPessoal().getDataPublicacao());
		
		if (reversaoAposentadoria.getDescricaoHabilitacao() == null) 
			this.jtxtDescricaoHabilitacao.setText("");
		else
			this.jtxtDescricaoHabilitacao.setText(reversaoAposentadoria.getDescricaoHabilitacao());
		
		if (reversaoAposentadoria.getDescricaoFundamentoLegal() == null) 
			this.jtxtDescricaoFundamentoLegal.setText("");
		else
			this.jtxtDescricaoFundamentoLegal.setText(reversaoAposentadoria.getDescricaoFundamentoLegal());
		
		// The stored salary is shown through Util.formataCurrency and read back through getNumber
		// when the bean is built.
		this.jtxtValorVencimento.setText(Util.formataCurrency(reversaoAposentadoria.getValorVencimento()));
		
		// Keeping the id makes the next getReversaoAposentadoria call produce an update of this
		// record.
		this.setIdReversaoAposentadoria(reversaoAposentadoria.getId());
		
		// Both dependent lookups are enabled because a servidor and a cargo are now loaded. The
		// act number is locked until clearFields runs.
		this.jbtnPesqGrupo.setEnabled(true);
		this.jbtnPesqAposentadoria.setEnabled(true);
		
		this.jtxtNumeroAto.setEnabled(false);
		
		// Registers the ids for any lookup the user opens after loading, just as the selection
		// callbacks do.
		super.addParameter("idServidor", servidor.getId());
		super.addParameter("idCargo", cargo.getId());

		// Stored last so that obtemCompetencia can compare this record's competence with the
		// released one.
		this.reversaoAposentadoria = reversaoAposentadoria;
	}
	
	/**
	 * Runs the unique group query and returns its first result, or null when the action throws
	 * SfingeScreenException. Unlike obtemVencimentoCargo there is no empty check, so an empty
	 * result makes it.next() throw NoSuchElementException to the caller.
	 */
	public CargoGrupoReferenciaNivel obtemCargoGrupo(){
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;
		
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE");
			Iterator it = retorno.getListResults().iterator();
			
			List comp = new ArrayList<>();
			
			comp.add(it.next());
			cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) comp.get(0);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
			return null;
		}
		
		return cargoGrupoReferenciaNivel;
	}
}
