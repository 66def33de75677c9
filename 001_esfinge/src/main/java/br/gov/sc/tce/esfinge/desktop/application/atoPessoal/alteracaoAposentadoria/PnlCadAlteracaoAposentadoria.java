/*
 * Swing form, shown inside a scroll pane, for entering or editing an AlteracaoAposentadoria. The
 * servidor and the aposentadoria being altered are picked through lookup buttons, while the act
 * number, dates and free-text reasons are typed. Each lookup button carries a command string, and
 * the chosen row comes back through recieveObjectFromTable (or deselectObjectFromTable on cancel),
 * which stores it in the panel's bean fields and adds parameters such as idServidor through
 * addParameter. getAlteracaoAposentadoria builds a new bean from those fields and the screen, and
 * carregaTela does the reverse for an existing record. validateField and setFocusPosErro share
 * numeric error codes, so a failed check can move focus to the matching control. Extra rows for
 * modality, legal-text type and act date are built, cleared, loaded and locked only when
 * isMaiorIgual2009() returns true.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.IAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Widgets are created once by lazy getters, while the bean fields below are replaced as lookups
 * fire, get cancelled or a record is loaded.
 */
public class PnlCadAlteracaoAposentadoria extends PnlInner {

	private JScrollPane paneContent = null;
	
	private JPanel pnlCadastro = null;
	private JPanel pnlAlteracaoAposentadoria = null;	

	private JTextField jtxtServidor = null;
	private JButtonListSelection jbtnPesqServidor  = null;
	private JTextField jtxtCargo = null;
	private JButtonListSelection jbtnPesqCargo  = null;
	private JTextField jtxtGrupo = null;
	private JButtonListSelection jbtnPesqGrupo  = null;
	private JTextField jtxtAposentadoria = null;
	private JButtonListSelection jbtnPesqAposentadoria  = null;
	/**
	 * Enabled for new records; carregaTela disables it so an existing record keeps its act number,
	 * and clearFields enables it again.
	 */
	public JLengthTextField jtxtNumeroAto = null;

	private PnlDateChooser pnlDataInicioVigenciaCargo = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private PnlDateChooser pnlDataRegistroAposentadoriaTce = null;
	
	private JLengthTextField jtxtDescricaoLotacao = null;
	
	public JTextArea jtxaDescFundamentoLegal = null;
	private JScrollPane jscpDescFundamentoLegal = null;
	public JTextArea jtxaDescMotivoAlteracao = null;
	private JScrollPane jscpDescMotivoAlteracao = null;

	/**
	 * Released competence as an int, for example 200903; it stays 0 until obtemCompetencia runs,
	 * and validateField compares it with 200901.
	 */
	private int numCompetencia = 0;
	
	/**
	 * Record loaded by carregaTela, or a fresh bean; the legal-text type and modality lookups
	 * write straight into it, and getAlteracaoAposentadoria copies those two values out of it.
	 */
	private AlteracaoAposentadoria alteracaoAposentadoria;
	/**
	 * Beans chosen through lookups or copied in by carregaTela; cancelling a lookup replaces the
	 * matching one with an empty instance rather than null.
	 */
	private Aposentadoria aposentadoria;
	private AtoPessoal atoPessoal;
	private Cargo cargo;
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;
	private Servidor servidor;
        
	private VencimentoCargo vencimentoCargo;
	
	private String dataCompetencia = null;
	
	/**
	 * Only forwarded to GenericPnlInit in getPnlInnerInit.
	 */
	private boolean isAlteracao;
	/**
	 * Zero marks a new record; a non-zero value becomes the id of both the returned bean and its
	 * ato pessoal in getAlteracaoAposentadoria.
	 */
	private long idAlteracaoAposentadoria;
        
	private JTextField jtxtTipoTextoJuridico = null;
	private JButtonListSelection jbtnTipoTextoJuridico = null;
	private JTextField jtxtModalidadeAposentadoria = null;
	private JButtonListSelection jbtnModalidadeAposentadoria = null;    
	private PnlDateChooser pnlDatadoAto = null;
	
	public PnlCadAlteracaoAposentadoria(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		
		this.isAlteracao = isAlteracao;
		
		// Fills any bean field still null, because carregaTela calls setters on servidor, cargo,
		// aposentadoria and vencimentoCargo without null checks.
		if (alteracaoAposentadoria == null){
			alteracaoAposentadoria = new AlteracaoAposentadoria();
		}
		if (aposentadoria == null){
			aposentadoria = new Aposentadoria();
		}
		if (atoPessoal == null){
			atoPessoal = new AtoPessoal();
		}
		if (cargo == null){
			cargo = new Cargo();
		}
		if (cargoGrupoReferenciaNivel == null){
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		}
		if (servidor == null){
			servidor = new Servidor();
		}
		if (vencimentoCargo == null){
			vencimentoCargo = new VencimentoCargo();
		}
		// Starts as a new record until carregaTela or setIdAlteracaoAposentadoria supplies an id.
		idAlteracaoAposentadoria = 0;
		// Builds the whole layout here, so every widget the other methods reach through a field
		// exists once construction ends.
		initialize();
	}
	
	private void initialize() {
		add(getPaneContent());
	}
	
	/**
	 * Must run before validateField, which reads numCompetencia; the call order matters because
	 * obtemCompetencia is what sets it.
	 */
	public void postInitialize() {
		obtemCompetencia();
		// Passes the end date of the released competence, formatted as year, month and day, to the
		// framework as the dataCompetencia parameter.
		super.addParameter("dataCompetencia", Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia()));
	}	
	
	/**
	 * Inicializa todos os botoes da tela.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Action command names for include, alter, delete, cancel and new, in that order, with
		// isAlteracao passed as the last argument.
		return new GenericPnlInit("INCLUIR_ALTERACAO_APOSENTADORIA", "ALTERAR_ALTERACAO_APOSENTADORIA",
				"EXCLUIR_ALTERACAO_APOSENTADORIA", "CANCELAR_ALTERACAO_APOSENTADORIA", "NOVO_ALTERACAO_APOSENTADORIA", isAlteracao);		
	}
	
	/**
	 * Habilita ou desabilita os componentes
	 * 
	 * @param enable Indica se os componentes serao habilitados ou nao
	 */
	public void enableComponents(boolean enable) {		
	}
	
	/**
	 * Mantem o componentes editaveis ou nao
	 * 
	 * @param editable Indica se os componentes podem ser editados ou nao
	 */
	public void editableComponents(boolean editable) {
	}	

	/**
	 * Limpa os componentes da tela
	 */
	public void clearFields() {
		((JTextField) pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
		((JTextField) pnlDataRegistroAposentadoriaTce.getComponent(0)).setText("");
		// Re-enables the servidor lookup and empties the main text fields; the selected beans
		// themselves are left as they are.
		jbtnPesqServidor.setEnabled(true);
		jtxtServidor.setText("");
		jtxtAposentadoria.setText("");
		jtxtNumeroAto.setText("");
		getJtxaDescFundamentoLegal().setText("");
		getJtxaDescMotivoAlteracao().setText("");
		// The aposentadoria lookup stays off until a servidor is picked again, matching its
		// disabled start in getJbtnPesqAposentadoria.
		this.jbtnPesqAposentadoria.setEnabled(false);
		// Undoes the disabling done by carregaTela, so a new act number can be typed.
		this.jtxtNumeroAto.setEnabled(true);
		this.idAlteracaoAposentadoria = 0;
		// A fresh bean also drops any legal-text type and modality chosen earlier, since those are
		// stored only on this field.
		this.alteracaoAposentadoria = new AlteracaoAposentadoria();
        // Touches the optional rows only when they were added to the layout, and makes them
        // editable again after obtemCompetencia may have locked them.
        if (isMaiorIgual2009()) {
            this.getJtxtTipoTextoJuridico().setText("");
            this.getJtxtTipoTextoJuridico().setEditable(true);
            this.getJbtnTipoTextoJuridico().setEnabled(true);
            this.getJtxtModalidadeAposentadoria().setText("");
            this.getJtxtModalidadeAposentadoria().setEditable(true);
            this.getJbtnModalidadeAposentadoria().setEnabled(true);
            ((JTextField) this.getPnlDatadoAto().getComponent(0)).setText("");
            ((JTextField) this.getPnlDatadoAto().getComponent(0)).setEditable(true);
            this.getPnlDatadoAto().setEnabled(true);
        }
	}
	
	public void posicionaFocusInicial(){
		// JButtonListSelection is a container, so focus goes to its first child rather than to the
		// wrapper.
		jbtnPesqServidor.getComponent(0).requestFocus();		
	}	
	
	/** 
	 * Recebe os objetos das tabelas
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Shows the servidor as matricula and name joined by a slash, for example matricula 123
		// and name NOME give "123/NOME"; select(0, 0) moves the caret to the start so long text
		// shows its beginning.
		if (command.equals("LIST_SERVIDOR_APOSENTADORIA")) {
			this.getJtxtServidor().setText(new StringBuffer(String.valueOf(((Servidor) listTableObject).getNumeroMatricula())).append("/").append(((Servidor) listTableObject).getNomeServidor()).toString());
			this.getJtxtServidor().select(0, 0);
			servidor = (Servidor) listTableObject;
			// A new servidor invalidates any aposentadoria picked before, so the aposentadoria
			// lookup is opened and its text cleared.
			jbtnPesqAposentadoria.setEnabled(true);
			jtxtAposentadoria.setText("");
			// The id is added as a parameter so later lookups in this panel can use the chosen
			// servidor.
			super.addParameter("idServidor", servidor.getId());
		} else if (command.equals("LIST_CARGO")) {
			this.getJtxtCargo().setText(((Cargo) listTableObject).getCodigoCargo());
			cargo = (Cargo) listTableObject;
			// The group lookup needs a cargo first, so it is enabled only here and any previous
			// group text is cleared.
			jbtnPesqGrupo.setEnabled(true);
			jtxtGrupo.setText("");
			super.addParameter("idCargo", cargo.getId());
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			String strGrupo = null;
			cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) listTableObject;
			
			// Joins group, reference and level codes with slashes; codes 2, 5 and 1 become
			// "2/5/1".
			strGrupo = new StringBuffer(String.valueOf(cargoGrupoReferenciaNivel.getCodigoGrupo())).
			append("/").append(cargoGrupoReferenciaNivel.getCodigoReferencia()).append("/").
			append(cargoGrupoReferenciaNivel.getCodigoNivel()).toString();
			
			this.getJtxtGrupo().setText(strGrupo);
		} else if (command.equals("LIST_APOSENTADORIA_ALT")) {
			// The field shows the act number of the chosen aposentadoria, not an id.
			this.getJtxtAposentadoria().setText(((Aposentadoria) listTableObject).getAtoPessoal().getNumeroAto());
			this.getJtxtAposentadoria().select(0, 0);
			aposentadoria = (Aposentadoria) listTableObject;
			// Takes cargo and vencimentoCargo from the chosen aposentadoria, so
			// getAlteracaoAposentadoria later attaches that cargo to the new ato pessoal.
			cargo = aposentadoria.getAtoPessoal().getCargo();
			vencimentoCargo = aposentadoria.getAtoPessoal().getVencimentoCargo();
		} else if (command.equals("LIST_TIPO_TEXTO")) {
			// Stored directly on the panel's alteracaoAposentadoria, which is where
			// getAlteracaoAposentadoria reads it back from.
			this.alteracaoAposentadoria.setTipoTextoJuridico((TipoTextoJuridico) listTableObject);
			this.getJtxtTipoTextoJuridico().setText(alteracaoAposentadoria.getTipoTextoJuridico().getDescricao());
		} else if (command.equals("LIST_MODALIDADE_APOSENTADORIA")) {
			this.alteracaoAposentadoria.setModalidadeAposentadoria((ModalidadeAposentadoria) listTableObject);
			this.getJtxtModalidadeAposentadoria().setText(alteracaoAposentadoria.getModalidadeAposentadoria().getDescricao());
		}
	}
	
	/**
	 * Quando o usuario sair da table List sem escolher nenhum registro
	 */
	public void deselectObjectFromTable(String command) {
		// Clearing the servidor also clears the aposentadoria and closes its lookup, since an
		// aposentadoria is only chosen for a selected servidor.
		if (command.equals("LIST_SERVIDOR_APOSENTADORIA")) {
			this.getJtxtServidor().setText("");
			servidor = new Servidor();
			jbtnPesqAposentadoria.setEnabled(false);
			jtxtAposentadoria.setText("");
			aposentadoria = new Aposentadoria();
		} else if (command.equals("LIST_CARGO")) {
			// Clearing the cargo also clears the dependent group selection and closes the group
			// lookup.
			this.getJtxtCargo().setText("");
			cargo = new Cargo();
			jbtnPesqGrupo.setEnabled(false);
			jtxtGrupo.setText("");
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();
			this.getJtxtGrupo().setText("");
		} else if (command.equals("LIST_APOSENTADORIA_ALT")) {
			this.getJtxtAposentadoria().setText("");
			aposentadoria = new Aposentadoria(); 
		} else if (command.equals("LIST_TIPO_TEXTO")) {
            // Null, not an empty bean, so getAlteracaoAposentadoria passes null on for these two
            // values.
            this.alteracaoAposentadoria.setTipoTextoJuridico(null);
            this.getJtxtTipoTextoJuridico().setText("");
        } else if (command.equals("LIST_MODALIDADE_APOSENTADORIA")) {
            this.alteracaoAposentadoria.setModalidadeAposentadoria(null);
            this.getJtxtModalidadeAposentadoria().setText("");
        }
	}
	
	private JScrollPane getPaneContent(){
		if (paneContent == null){
			// Scroll bars appear only when the form is larger than the visible area.
			paneContent = new JScrollPane(getPnlAlteracaoAposentadoria(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	private JPanel getPnlAlteracaoAposentadoria(){
		if (pnlAlteracaoAposentadoria == null){
			pnlAlteracaoAposentadoria = new JPanel();
			// Wraps the form in a GridBagLayout panel with default constraints, which centres it
			// inside the scroll pane.
			pnlAlteracaoAposentadoria.setLayout(new GridBagLayout());
			pnlAlteracaoAposentadoria.add(getPnlCadastro());
		}
		return pnlAlteracaoAposentadoria;
	}	
	
	private JPanel getPnlCadastro(){
		if (pnlCadastro == null){
			JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.1")); 
			JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.2")); 
			JLabel jlblGrupo = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.3")); 
			JLabel jlblAposentadoria = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.4")); 
			JLabel jlblNumeroAto = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.5")); 
			JLabel jlblDataInicioVigenciaCargo = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.7")); 
			JLabel jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.8")); 
			JLabel jlblDescricaoLotacao = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.9")); 
			JLabel jlblDescricaoFundamentoLegal = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.10")); 
			JLabel jlblDescricaoMotivoAlteracao = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.11"));
			JLabel jlblDataRegistroAposentadoriaTce = new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.12"));
			
			// One constraints object is reused for every cell; GridBagLayout copies the
			// constraints when a component is added, so each add must first set every attribute it
			// depends on, because values such as anchor and insets carry over from the previous
			// cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			// Row 0 holds the servidor label, its read-only text and the lookup button; rows 1 to
			// 7 follow the same column 0 label pattern.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblServidor, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtServidor(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			// Buttons use tighter insets than labels and fields, with only a right margin.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;			
			pnlCadastro.add(getJbtnPesqServidor(), gridBagConstraints);
			
			// Row 1 keeps the (5, 5, 5, 5) insets set for its label when the act number field is
			// added.
			gridBagConstraints.anchor = GridBagConstraints.WEST;			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroAto, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJtxtNumeroAto(), gridBagConstraints);			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblAposentadoria, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;			
			pnlCadastro.add(getJtxtAposentadoria(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlCadastro.add(getJbtnPesqAposentadoria(), gridBagConstraints);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataInicioVigenciaCargo, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			// Date choosers span columns 1 and 2, taking the place of a text field plus its
			// button.
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataInicioVigenciaCargo(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataRegistroAposentadoriaTce, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataRegistroAposentadoriaTce(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescricaoMotivoAlteracao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			// The two text areas span four columns, which is wider than any other row.
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJscpjMotivoAlteracao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescricaoFundamentoLegal, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJscpjFundamentoLegal(), gridBagConstraints);

            // Rows 8 to 10 exist only when isMaiorIgual2009() is true; the getters for these
            // widgets are still callable otherwise and would create them outside the layout.
            if (isMaiorIgual2009()) {
                // Counter for the optional rows, starting right after row 7, so rows can be
                // reordered by moving blocks.
                int posYGrid = 8;
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.insets = new Insets(5, 5, 5, 5);

                pnlCadastro.add(new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.13")), gridBagConstraints);

                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = posYGrid;
                pnlCadastro.add(getJtxtModalidadeAposentadoria(), gridBagConstraints);

                gridBagConstraints.gridx = 2;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.insets = new Insets(0, 0, 0, 5);
                pnlCadastro.add(getJbtnModalidadeAposentadoria(), gridBagConstraints);

                posYGrid++;
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.insets = new Insets(5, 5, 5, 5);

                pnlCadastro.add(new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.14")), gridBagConstraints);

                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = posYGrid;
                pnlCadastro.add(getJtxtTipoTextoJuridico(), gridBagConstraints);

                gridBagConstraints.gridx = 2;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.insets = new Insets(0, 0, 0, 5);
                pnlCadastro.add(getJbtnTipoTextoJuridico(), gridBagConstraints);

                posYGrid++;
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.insets = new Insets(5, 5, 5, 5);

                pnlCadastro.add(new JLabel(MessagesApplication.getString("PnlCadAlteracaoAposentadoria.15")), gridBagConstraints);

                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = posYGrid;
                gridBagConstraints.gridwidth = 4;
                gridBagConstraints.insets = new Insets(0, 0, 0, 5);
                pnlCadastro.add(getPnlDatadoAto(), gridBagConstraints);
            }

        }
		return pnlCadastro;
	}
	
	public JButtonListSelection getJbtnPesqServidor(){
		if (jbtnPesqServidor == null){
			// The command string passed here must equal the one tested in recieveObjectFromTable
			// and deselectObjectFromTable; this button also passes the column widths of Servidor
			// for its list.
			jbtnPesqServidor = new JButtonListSelection(super.getListRequiredActionListener("LIST_SERVIDOR_APOSENTADORIA", Servidor.TAMANHO_COLUNAS), "Pesquisa N\u00FAmero da Matricula", "LIST_SERVIDOR_APOSENTADORIA");
		}
		return jbtnPesqServidor;
	}
	
	public JButtonListSelection getJbtnPesqCargo() {
		if (jbtnPesqCargo == null) {
			// Uses the listener variant without a command or column widths, unlike the servidor
			// and aposentadoria buttons.
			jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa C\u00F3digo do Cargo", "LIST_CARGO");
		}
		return jbtnPesqCargo;
	}
	
	public JButtonListSelection getJbtnPesqGrupo() {
		if (jbtnPesqGrupo == null) {
			jbtnPesqGrupo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa C\u00F3digo do Grupo, C\u00F3digo da Refer\u00eancia e C\u00F3digo do N\u00EDvel", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			// Starts disabled and is enabled only after a cargo is picked.
			jbtnPesqGrupo.setEnabled(false);
		}
		return jbtnPesqGrupo;
	}
	
	public JButtonListSelection getJbtnPesqAposentadoria() {
		if (jbtnPesqAposentadoria == null) {
			jbtnPesqAposentadoria = new JButtonListSelection(super.getListRequiredActionListener("LIST_APOSENTADORIA_ALT", IAposentadoria.TAMANHO_COLUNAS), "Pesquisa Descri\u00E7\u00E3o Fundamental Legal", "LIST_APOSENTADORIA_ALT");
			// Starts disabled; recieveObjectFromTable enables it after a servidor is chosen and
			// carregaTela enables it when a record is loaded.
			jbtnPesqAposentadoria.setEnabled(false);
		}
		return jbtnPesqAposentadoria;
	}	
	
	public JTextField getJtxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			// Disabled so the value can only come from the lookup, which keeps the text in step
			// with the servidor bean.
			jtxtServidor.setEnabled(false);
			jtxtServidor.setPreferredSize(new Dimension(310, 20));
			jtxtServidor.setText("");			
		}
		return jtxtServidor;
	}
	
	public JTextField getJtxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(150, 20));
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}
	
	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {
			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(150, 20));
			jtxtGrupo.setText("");			
		}
		return jtxtGrupo;
	}
	
	public JTextField getJtxtAposentadoria() {
		if (jtxtAposentadoria == null) {
			jtxtAposentadoria = new JTextField();
			jtxtAposentadoria.setEnabled(false);
			jtxtAposentadoria.setPreferredSize(new Dimension(310, 20));
			jtxtAposentadoria.setText("");			
		}
		return jtxtAposentadoria;
	}	
	
	public JLengthTextField getJtxtNumeroAto() {
		if (jtxtNumeroAto == null) {
			// JLengthTextField built with 16, whereas the lotacao field below uses 100.
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setEnabled(true);
			jtxtNumeroAto.setPreferredSize(new Dimension(120, 20));
			jtxtNumeroAto.setText("");
		}
		return jtxtNumeroAto;
	}
	
	public PnlDateChooser getPnlDataInicioVigenciaCargo() {
		if (pnlDataInicioVigenciaCargo == null) {
			pnlDataInicioVigenciaCargo = new PnlDateChooser();
			// Component 0 of each PnlDateChooser is handled in this class as its JTextField and
			// component 1 as its JButton; the text part is made non-focusable, so keyboard focus
			// reaches the chooser through its button.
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
	
	public PnlDateChooser getPnlDataRegistroAposentadoriaTce() {
		if (pnlDataRegistroAposentadoriaTce == null) {
			pnlDataRegistroAposentadoriaTce = new PnlDateChooser();
			pnlDataRegistroAposentadoriaTce.getComponent(0).setFocusable(false);
		}
		return pnlDataRegistroAposentadoriaTce;
	}	

	public JLengthTextField getJtxtDescricaoLotacao() {
		if (jtxtDescricaoLotacao == null) {
			jtxtDescricaoLotacao = new JLengthTextField(100);
			jtxtDescricaoLotacao.setEnabled(true);
			jtxtDescricaoLotacao.setPreferredSize(new Dimension(150, 20));
			jtxtDescricaoLotacao.setText("");
		}
		return jtxtDescricaoLotacao;
	}
	
	private JTextArea getJtxaDescFundamentoLegal() {
		if (jtxaDescFundamentoLegal == null) {
			// Four rows by 46 columns with line wrapping, built as a JLengthTextArea with 255.
			jtxaDescFundamentoLegal = new JLengthTextArea(255);
			jtxaDescFundamentoLegal.setRows(4);
			jtxaDescFundamentoLegal.setColumns(46);
			jtxaDescFundamentoLegal.setEditable(true);
			jtxaDescFundamentoLegal.setLineWrap(true);
			jtxaDescFundamentoLegal.setText("");
		}
		return this.jtxaDescFundamentoLegal;
	}
	
	private JScrollPane getJscpjFundamentoLegal() {
		if (jscpDescFundamentoLegal == null) {
			// Vertical bar always shown and horizontal never, so wrapped text grows downward only.
			jscpDescFundamentoLegal = new JScrollPane(getJtxaDescFundamentoLegal(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpDescFundamentoLegal;
	}		
	
	private JTextArea getJtxaDescMotivoAlteracao() {
		if (jtxaDescMotivoAlteracao == null) {
			jtxaDescMotivoAlteracao = new JLengthTextArea(255);
			jtxaDescMotivoAlteracao.setRows(4);
			jtxaDescMotivoAlteracao.setColumns(46);
			jtxaDescMotivoAlteracao.setEditable(true);
			jtxaDescMotivoAlteracao.setLineWrap(true);
			jtxaDescMotivoAlteracao.setText("");
		}
		return this.jtxaDescMotivoAlteracao;
	}
	
	
	private JScrollPane getJscpjMotivoAlteracao() {
		if (jscpDescMotivoAlteracao == null) {
			jscpDescMotivoAlteracao = new JScrollPane(getJtxaDescMotivoAlteracao(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpDescMotivoAlteracao;
	}		
    
    public PnlDateChooser getPnlDatadoAto() {
    	if (pnlDatadoAto == null) {
    		pnlDatadoAto = new PnlDateChooser();
    		pnlDatadoAto.getComponent(0).setFocusable(false);
    	}
    	return pnlDatadoAto;
    }    
    
    public JTextField getJtxtTipoTextoJuridico() {
    	if (jtxtTipoTextoJuridico == null) {
    		jtxtTipoTextoJuridico = new JTextField();
    		jtxtTipoTextoJuridico.setEnabled(false);
    		jtxtTipoTextoJuridico.setPreferredSize(new Dimension(250, 20));
    		jtxtTipoTextoJuridico.setText("");
    	}
    	return jtxtTipoTextoJuridico;
    }    
    
	public JButtonListSelection getJbtnTipoTextoJuridico() {
		if (jbtnTipoTextoJuridico == null) {
			jbtnTipoTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Tipo de Ato", "LIST_TIPO_TEXTO");
			// Enabled from the start, unlike the servidor-dependent lookups; obtemCompetencia may
			// disable it later.
			jbtnTipoTextoJuridico.setEnabled(true);
		}
		return jbtnTipoTextoJuridico;
	}    
	
    public JTextField getJtxtModalidadeAposentadoria() {
    	if (jtxtModalidadeAposentadoria == null) {
    		jtxtModalidadeAposentadoria = new JTextField();
    		jtxtModalidadeAposentadoria.setEnabled(false);
    		jtxtModalidadeAposentadoria.setPreferredSize(new Dimension(250, 20));
    		jtxtModalidadeAposentadoria.setText("");
    	}
    	return jtxtModalidadeAposentadoria;
    }    
	
	public JButtonListSelection getJbtnModalidadeAposentadoria() {
		if (jbtnModalidadeAposentadoria == null) {
			jbtnModalidadeAposentadoria = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Modalidade de Aposentadoria", "LIST_MODALIDADE_APOSENTADORIA");
			jbtnModalidadeAposentadoria.setEnabled(true);
		}
		return jbtnModalidadeAposentadoria;
	}    
	
	public void obtemCompetencia() {
		// Converts the long competence number to int through its decimal string; a value outside
		// the int range would throw NumberFormatException.
		numCompetencia = Integer.parseInt(Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia()));
		// A loaded record with a non-zero id that belongs to another competence than the released
		// one becomes read-only: the action buttons are turned off and the optional rows are
		// locked.
		if (alteracaoAposentadoria.getId() != 0 && numCompetencia != alteracaoAposentadoria.getAtoPessoal().getCompetencia()) {
			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
            if (isMaiorIgual2009()) {
                this.getJtxtTipoTextoJuridico().setEditable(false);
                this.getJbtnTipoTextoJuridico().setEnabled(false);
                this.getJtxtModalidadeAposentadoria().setEditable(false);
                this.getJbtnModalidadeAposentadoria().setEnabled(false);
                this.getPnlDatadoAto().setEnabled(false);
            }
		}
	}
	
	public void setIdAlteracaoAposentadoria(long idAlteracaoAposentadoria) {
		this.idAlteracaoAposentadoria = idAlteracaoAposentadoria;
	}	
	
	/**
	 * Calls super first, then strips listeners and children from each sub-component; calling the
	 * lazy getters here creates any widget not yet built.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(getPnlAlteracaoAposentadoria());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtServidor());
		SwingUtils.removeAllListeners(getJbtnPesqServidor());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJbtnPesqCargo());
		SwingUtils.removeAllListeners(getJtxtGrupo());
		SwingUtils.removeAllListeners(getJbtnPesqGrupo());
		SwingUtils.removeAllListeners(getJtxtAposentadoria());
		SwingUtils.removeAllListeners(getJbtnPesqAposentadoria());
		SwingUtils.removeAllListeners(getJtxtNumeroAto());
		SwingUtils.removeAllListeners(getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(getPnlDataPublicacao());
		SwingUtils.removeAllListeners(getJtxtDescricaoLotacao());
		SwingUtils.removeAllListeners(getJtxaDescFundamentoLegal());
		SwingUtils.removeAllListeners(getJtxaDescMotivoAlteracao());
		SwingUtils.removeAllListeners(getPnlDataRegistroAposentadoriaTce());		
		
		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		getPnlAlteracaoAposentadoria().removeAll();
		getPnlCadastro().removeAll();
		getJtxtServidor().removeAll();
		getJbtnPesqServidor().removeAll();
		getJtxtCargo().removeAll();
		getJbtnPesqCargo().removeAll();
		getJtxtGrupo().removeAll();
		getJbtnPesqGrupo().removeAll();
		getJtxtAposentadoria().removeAll();
		getJbtnPesqAposentadoria().removeAll();
		getJtxtNumeroAto().removeAll();
		getPnlDataInicioVigenciaCargo().removeAll();
		getPnlDataPublicacao().removeAll();
		getJtxtDescricaoLotacao().removeAll();
		getJtxaDescFundamentoLegal().removeAll();
		getJtxaDescMotivoAlteracao().removeAll();
		getPnlDataRegistroAposentadoriaTce().removeAll();
        // Handles the optional widgets only when they belong to the layout.
        if (isMaiorIgual2009()) {
            SwingUtils.removeAllListeners(getPnlDatadoAto());
            SwingUtils.removeAllListeners(getJtxtTipoTextoJuridico());
            SwingUtils.removeAllListeners(getJtxtModalidadeAposentadoria());
            getPnlDatadoAto().removeAll();
            getJtxtTipoTextoJuridico().removeAll();
            getJtxtModalidadeAposentadoria().removeAll();
        }
    }        
		
	public void setAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria) {
		this.alteracaoAposentadoria = alteracaoAposentadoria;
	}	
	
	/**
	 * With isValidacao false the result carries only the id, act date, legal-text type and
	 * modality; with true it is filled from the whole screen, checked for a publication date and
	 * validated before it is returned.
	 */
	public AlteracaoAposentadoria getAlteracaoAposentadoria(boolean isValidacao) throws SfingeValidateException {
		// These locals shadow the panel fields of the same names; every read of panel state below
		// therefore goes through this.
		AlteracaoAposentadoria alteracaoAposentadoria = new AlteracaoAposentadoria();
		Aposentadoria aposentadoria = null;
		AtoPessoal atoPessoal = new AtoPessoal(); 
		Cargo cargo = null;
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null; 
		Servidor servidor = null;
		TipoAtoPessoal tipoAtoPessoal = null;
		VencimentoCargo vencimentoCargo = null;
		
		double valorVencimento = 0;
		
		// Sets the id only for an existing record, so a new record keeps the bean's own default
		// id.
		if (idAlteracaoAposentadoria != 0) {
			atoPessoal.setId(idAlteracaoAposentadoria);
			alteracaoAposentadoria.setAtoPessoal(atoPessoal);
			alteracaoAposentadoria.setId(idAlteracaoAposentadoria);
		} 
        // The field is tested before its getter is called so the act date panel is not created
        // when the optional rows were never built; empty text gives a null date.
        if (pnlDatadoAto != null && (!((JTextField) this.getPnlDatadoAto().getComponent(0)).getText().equals(""))) {
			alteracaoAposentadoria.setDatadoAto(this.getPnlDatadoAto().getDate());
		} else {
			alteracaoAposentadoria.setDatadoAto(null);
		}        
		// Both values come from the panel's bean, where the lookups and carregaTela put them.
		alteracaoAposentadoria.setTipoTextoJuridico(this.alteracaoAposentadoria.getTipoTextoJuridico());
		alteracaoAposentadoria.setModalidadeAposentadoria(this.alteracaoAposentadoria.getModalidadeAposentadoria());

        
		if (isValidacao) {
			// The servidor is copied field by field into a new object, and only when its text
			// field is filled; otherwise the ato pessoal gets a null servidor.
			if (!this.getJtxtServidor().getText().trim().equals("")) {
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
			// Text values are trimmed, and blank text is stored as null rather than as an empty
			// string; the date fields below follow the same rule.
			if (!this.getJtxtNumeroAto().getText().trim().equals("")){
				atoPessoal.setNumeroAto(this.getJtxtNumeroAto().getText().trim());
			} else {
				atoPessoal.setNumeroAto(null);
			}
			if (!((JTextField) this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText().trim().equals("")) {
				atoPessoal.setDataInicioVigenciaCargo(this.getPnlDataInicioVigenciaCargo().getDate());
			} else {
				atoPessoal.setDataInicioVigenciaCargo(null);
			}
			if (!((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText().trim().equals("")) {
				atoPessoal.setDataPublicacao(this.getPnlDataPublicacao().getDate());
			} else {
				atoPessoal.setDataPublicacao(null);
			}			
			if (!this.getJtxtDescricaoLotacao().getText().trim().equals("")) {
				atoPessoal.setDescricaoLotacao(this.getJtxtDescricaoLotacao().getText().trim());
			} else {
    			atoPessoal.setDescricaoLotacao(null);
			}				
			// The ato pessoal type is fixed to id 14 for every record built here.
			tipoAtoPessoal = new TipoAtoPessoal();
			tipoAtoPessoal.setId(14);			
			// numCompetencia is the value set by obtemCompetencia, so it is 0 if that method has
			// not run.
			atoPessoal.setCompetencia(numCompetencia);
			atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
			atoPessoal.setServidor(servidor);
			// This is the cargo taken from the chosen aposentadoria in recieveObjectFromTable, or
			// copied in by carregaTela.
			atoPessoal.setCargo(this.cargo);
			
			if (!this.getJtxaDescFundamentoLegal().getText().trim().equals("")) {
				alteracaoAposentadoria.setDescricaoFundamentoLegal(this.getJtxaDescFundamentoLegal().getText().trim());
			} else {
				alteracaoAposentadoria.setDescricaoFundamentoLegal(null);
			}
			if (!this.getJtxaDescMotivoAlteracao().getText().trim().equals("")) {
				alteracaoAposentadoria.setDescricaoMotivoAlteracao(this.getJtxaDescMotivoAlteracao().getText().trim());
			} else {
				alteracaoAposentadoria.setDescricaoMotivoAlteracao(null);
			}
			// Unlike the other dates there is no else branch, so an empty field leaves this value
			// unset on the new bean.
			if (!((JTextField) this.getPnlDataRegistroAposentadoriaTce().getComponent(0)).getText().trim().equals("")) {
				alteracaoAposentadoria.setDataRegistroAposentadoriaTce(this.getPnlDataRegistroAposentadoriaTce().getDate());
			}
			
			alteracaoAposentadoria.setAtoPessoal(atoPessoal);
			// The panel's aposentadoria is attached only while its text field shows a value;
			// cleared text gives null.
			if (!this.getJtxtAposentadoria().getText().trim().equals("")) {
				alteracaoAposentadoria.setAposentadoria(this.aposentadoria);
			} else {
				alteracaoAposentadoria.setAposentadoria(null);
			}
			// The bean's competence comes straight from the released competence as a long, unlike
			// the ato pessoal, which uses numCompetencia.
			alteracaoAposentadoria.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());			
			
			// This check runs before validate(), so an empty publication date is reported with
			// code 4111, which setFocusPosErro maps to the publication date button.
			if (((JTextField) pnlDataPublicacao.getComponent(0)).getText().equals("")) {
				throw new SfingeValidateException(4111);
			}
			
			// Runs the bean's own validation, whose SfingeValidateException passes through to the
			// caller.
			alteracaoAposentadoria.validate();
		}
		return alteracaoAposentadoria;
	}	

	/**
	 * Obtem o vencimento do cargo que satisfaz os criterios da busca
	 */
	
	public VencimentoCargo obtemVencimentoCargo() {
		// Runs the LIST_VENCIMENTO_CARGO action and returns the first row of its results; an empty
		// list or a SfingeScreenException, which is printed, gives null.
		List comp = new ArrayList();
		try{
			
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
			Iterator it = retorno.getListResults().iterator();
			
			if (it.hasNext()){
				comp.add(it.next());
				return (VencimentoCargo) comp.get(0);
			}
			
		} catch (SfingeScreenException e){
			e.printStackTrace();			
		}
		return null;
	}
	
	/**
	 * Posiciona o cursor no campo de erro de acordo com o erro retornado
	 *
	 */
	public void setFocusPosErro(long codErro){
		// Maps an error code to the control to focus. 4603 is thrown by validateField for an empty
		// servidor, 4606 for an empty act number and 4605 for an empty aposentadoria, and 4111
		// comes from getAlteracaoAposentadoria. Codes not listed, such as 3435, 4618, 5014 and
		// 51361 from validateField, leave focus where it is. The first matching branch wins.
		if ((codErro == 4603) || ((codErro == 4602))) {
			getJbtnPesqServidor().getComponent(0).requestFocus();
		} else if ((codErro == 4604) || (codErro == 5011)) {			
			getJbtnPesqGrupo().getComponent(0).requestFocus();
		} else if (codErro == 4605) {
			getJbtnPesqAposentadoria().getComponent(0).requestFocus();
		} else if (codErro == 4606) {
			getJtxtNumeroAto().requestFocus();
		} else if (codErro == 5011) {
			((JButton) pnlDataPublicacao.getComponent(1)).requestFocus();
		} else if (codErro == 4111) {
			((JButton) this.getPnlDataPublicacao().getComponent(1)).requestFocus();
        } else if (codErro == 51365) {
			((JButton) this.getPnlDatadoAto().getComponent(1)).requestFocus();
        } else if (codErro == 51393) {
			this.getJtxtTipoTextoJuridico().requestFocus();
		}
	}
	
	/**
	 * Carrega os dados dentro dos componentes da tela
	 * 
	 * @param alteracaoAposentadoria alteracaoAposentadoria usado para preencher os campos com os valores
	 */
	public void carregaTela(AlteracaoAposentadoria alteracaoAposentadoria) {
		// Expects the record, its ato pessoal with servidor and cargo, and its aposentadoria with
		// its own ato pessoal to be non-null, since each is dereferenced without a check.
		String strGrupo = null;
		
		// Copies the servidor field by field into the panel's own bean, so the panel object stays
		// distinct from the record's.
		servidor.setId(alteracaoAposentadoria.getAtoPessoal().getServidor().getId());
		servidor.setNumeroMatricula(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());
		servidor.setNomeServidor(alteracaoAposentadoria.getAtoPessoal().getServidor().getNomeServidor());
		servidor.setDataNascimento(alteracaoAposentadoria.getAtoPessoal().getServidor().getDataNascimento());
		servidor.setNomeMae(alteracaoAposentadoria.getAtoPessoal().getServidor().getNomeMae());
		servidor.setNomePai(alteracaoAposentadoria.getAtoPessoal().getServidor().getNomePai());
		servidor.setNumeroCpf(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroCpf());
		servidor.setNumeroRegistroGeral(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroRegistroGeral());
		servidor.setNumeroTituloEleitoral(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroTituloEleitoral());
		servidor.setNumeroCertificadoReservista(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroCertificadoReservista());
		servidor.setNumeroPisPasep(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroPisPasep());
		servidor.setIdentificadorSexo(alteracaoAposentadoria.getAtoPessoal().getServidor().getIdentificadorSexo());
		
		// The cargo is copied the same way, so getAlteracaoAposentadoria later attaches the
		// panel's instance.
		cargo.setId(alteracaoAposentadoria.getAtoPessoal().getCargo().getId());
		cargo.setCodigoCargo(alteracaoAposentadoria.getAtoPessoal().getCargo().getCodigoCargo());
		cargo.setNomeCargo(alteracaoAposentadoria.getAtoPessoal().getCargo().getNomeCargo());
		cargo.setDataInicioVigenciaCargo(alteracaoAposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		cargo.setDataFimVigenciaCargo(alteracaoAposentadoria.getAtoPessoal().getCargo().getDataFimVigenciaCargo());
		cargo.setQuantidadeFixadaLei(alteracaoAposentadoria.getAtoPessoal().getCargo().getQuantidadeFixadaLei());
		cargo.setTipoCargo(alteracaoAposentadoria.getAtoPessoal().getCargo().getTipoCargo());
		cargo.setTipoQuadroPessoal(alteracaoAposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal());
		cargo.setCompetencia(alteracaoAposentadoria.getAtoPessoal().getCargo().getCompetencia());
		
    	// When the act has a vencimento, its group, reference and level codes plus the cargo id
    	// are added as parameters and then obtemCargoGrupo runs its lookup.
    	if (alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo() != null) {
    		CargoGrupoReferenciaNivel cargoGrupo = new CargoGrupoReferenciaNivel();
    		super.addParameter("codigoGrupo", alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
    		super.addParameter("codigoReferencia", alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
    		super.addParameter("codigoNivel", alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
    		super.addParameter("idCargo", alteracaoAposentadoria.getAtoPessoal().getCargo().getId());
    		cargoGrupo = obtemCargoGrupo();
    	}
		
		// The aposentadoria keeps the record's own ato pessoal object, which supplies the act
		// number shown below and the vencimento copied next.
		aposentadoria.setId(alteracaoAposentadoria.getAposentadoria().getId());
		aposentadoria.setDataIngressoCargoAtual(alteracaoAposentadoria.getAposentadoria().getDataIngressoCargoAtual());
		aposentadoria.setDescricaoFundamentoLegal(alteracaoAposentadoria.getAposentadoria().getDescricaoFundamentoLegal());
		aposentadoria.setDataRequerimento(alteracaoAposentadoria.getAposentadoria().getDataRequerimento());
		aposentadoria.setNumeroCid(alteracaoAposentadoria.getAposentadoria().getNumeroCid());
		aposentadoria.setModalidadeAposentadoria(alteracaoAposentadoria.getAposentadoria().getModalidadeAposentadoria());
		aposentadoria.setEstadoCivil(alteracaoAposentadoria.getAposentadoria().getEstadoCivil());
		aposentadoria.setAtoPessoal(alteracaoAposentadoria.getAposentadoria().getAtoPessoal());
		
    	// The vencimento is taken from the aposentadoria's act, not the alteration's, and is
    	// created first if the field is null.
    	if (alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getVencimentoCargo() != null){
    		VencimentoCargo vc = alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getVencimentoCargo();
    		if (vencimentoCargo == null){
    			vencimentoCargo = new VencimentoCargo();
    		}
    		vencimentoCargo.setId(vc.getId());
    		vencimentoCargo.setCodigoGrupo(vc.getCodigoGrupo());
    		vencimentoCargo.setCodigoNivel(vc.getCodigoNivel());
    		vencimentoCargo.setCodigoReferencia(vc.getCodigoReferencia());
    		vencimentoCargo.setDataInicioVigenciaVencimento(vc.getDataInicioVigenciaVencimento());
    		vencimentoCargo.setValorVencimento(vc.getValorVencimento());
    		vencimentoCargo.setIdentificadorUnidadeGestora(vc.getIdentificadorUnidadeGestora());
    	}
		
		// Fills the read-only fields with the same "matricula/name" format that the servidor
		// lookup produces.
		this.jtxtServidor.setText(new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append("/").append(servidor.getNomeServidor()).toString());
		this.jtxtServidor.select(0, 0);
		this.jtxtAposentadoria.setText(alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto());
		this.getJtxtAposentadoria().select(0, 0);
		this.jtxtNumeroAto.setText(alteracaoAposentadoria.getAtoPessoal().getNumeroAto());
		
		// A null date clears the chooser's text, so no value from an earlier record remains.
		if (alteracaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo() == null) {
			((JTextField) this.pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		} else {
			this.pnlDataInicioVigenciaCargo.setDate(alteracaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
		}
		
		// There is no else branch here, so a null registration date leaves whatever the chooser
		// already shows.
		if (alteracaoAposentadoria.getDataRegistroAposentadoriaTce() != null){
			this.getPnlDataRegistroAposentadoriaTce().setDate(alteracaoAposentadoria.getDataRegistroAposentadoriaTce());
		}
		if (alteracaoAposentadoria.getAtoPessoal().getDataPublicacao() == null) {
			((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
		} else {
			pnlDataPublicacao.setDate(alteracaoAposentadoria.getAtoPessoal().getDataPublicacao());
		}
		
		if (alteracaoAposentadoria.getDescricaoFundamentoLegal() == null) {
			this.jtxaDescFundamentoLegal.setText("");
		} else {
			this.jtxaDescFundamentoLegal.setText(alteracaoAposentadoria.getDescricaoFundamentoLegal());
		}
		this.jtxaDescFundamentoLegal.select(0, 0);
		
		if (alteracaoAposentadoria.getDescricaoMotivoAlteracao() == null) {
			this.jtxaDescMotivoAlteracao.setText("");
		} else {
			this.jtxaDescMotivoAlteracao.setText(alteracaoAposentadoria.getDescricaoMotivoAlteracao());
		}
		this.jtxaDescMotivoAlteracao.select(0, 0);
		
		// A non-zero id makes getAlteracaoAposentadoria build an update for this record rather
		// than a new one.
		this.setIdAlteracaoAposentadoria(alteracaoAposentadoria.getId());
		
		// Leaves the screen as if the servidor had just been picked, with the act number fixed.
		this.jbtnPesqAposentadoria.setEnabled(true);
		this.jtxtNumeroAto.setEnabled(false);
		// Adds the same parameters the servidor and cargo lookups add, so later lookups behave as
		// after a manual choice.
		super.addParameter("idServidor", servidor.getId());
		super.addParameter("idCargo", cargo.getId());
        // Loads the optional rows only when they exist; the act date is passed to setDate even
        // when it is null.
        if (isMaiorIgual2009()){
            if (alteracaoAposentadoria.getTipoTextoJuridico() != null) {
                this.getJtxtTipoTextoJuridico().setText(alteracaoAposentadoria.getTipoTextoJuridico().getDescricao());            	
				this.getJtxtTipoTextoJuridico().select(0, 0);
			} else {
				this.getJtxtTipoTextoJuridico().setText("");
			}
            
            if (alteracaoAposentadoria.getModalidadeAposentadoria() != null) {
                this.getJtxtModalidadeAposentadoria().setText(alteracaoAposentadoria.getModalidadeAposentadoria().getDescricao());            	
				this.getJtxtModalidadeAposentadoria().select(0, 0);
			} else {
				this.getJtxtModalidadeAposentadoria().setText("");
			}            
			this.pnlDatadoAto.setDate(alteracaoAposentadoria.getDatadoAto());
		}		
		
		// Stored last, so obtemCompetencia sees this record's id and competence and
		// getAlteracaoAposentadoria reads its type and modality.
		this.alteracaoAposentadoria = alteracaoAposentadoria;
		
	}
	
	/**
	 * Runs the LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE action and returns the first row of
	 * its results; an empty list or a caught SfingeScreenException, which is printed, gives null.
	 */
	public CargoGrupoReferenciaNivel obtemCargoGrupo() {
		List comp = new ArrayList();
		
		try{						
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE");
			Iterator it = retorno.getListResults().iterator();
			
			if (it.hasNext()){
				comp.add(it.next());
				
				return (CargoGrupoReferenciaNivel) comp.get(0);
			}

		} catch (SfingeScreenException e){		
			e.printStackTrace();			
		}
		return null;
	}
	
	/**
	 * Valida os campos obrigatorios da tela
	 */
	public void validateField() throws SfingeValidateException {
		// Checks run in order and the first failure throws, so an empty servidor is reported
		// before anything else; with the servidor filled and the act number empty the code is
		// 4606.
		if (this.getJtxtServidor().getText() == null || this.getJtxtServidor().getText().equals("")){
			throw new SfingeValidateException(4603);
		}
		if (this.getJtxtNumeroAto().getText() == null || this.getJtxtNumeroAto().getText().equals("")){
			throw new SfingeValidateException(4606);
		}
		if (this.getJtxtAposentadoria().getText() == null || this.getJtxtAposentadoria().getText().equals("")){
			throw new SfingeValidateException(4605);
		}
		if (((JTextField) this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText() == null || ((JTextField) this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText().equals("")){
			throw new SfingeValidateException(3435);
		}		
		if (((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText() == null || ((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText().equals("")){
			throw new SfingeValidateException(4618);
		}		
		// Non-empty text that still yields no date is reported with the same 4618 as empty text.
		if (this.getPnlDataPublicacao().getDate() == null){
			throw new SfingeValidateException(4618);
		}		
		// A publication date after the end of the released competence period fails with 5014.
		if (Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), this.getPnlDataPublicacao().getDate())){
			throw new SfingeValidateException(5014);
		}
		// This gate reads numCompetencia directly, so the three extra checks run only after
		// obtemCompetencia has set it to 200901 or more; 200812 skips them and 200901 applies
		// them.
		if (numCompetencia >= 200901){
            if (this.getJtxtTipoTextoJuridico().getText() == null || this.getJtxtTipoTextoJuridico().getText().equals("")){
                throw new SfingeValidateException(51393);
            }
            if ((JTextField) this.getPnlDatadoAto().getComponent(0) == null || ((JTextField) this.getPnlDatadoAto().getComponent(0)).getText().equals("")){
                throw new SfingeValidateException(51365);
            }
            if (Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), this.getPnlDatadoAto().getDate())){
                throw new SfingeValidateException(51361);
            }			
		}
	}
}
