/*
 * Provides the Swing form used to create, edit or view one budget block record
 * (BloqueioOrcamentario) tied to a ProcessoLicitatorio. The constructor builds the whole component
 * tree at once, and postInitialize then calls carregaDados. For a record whose id is not 0,
 * carregaDados fills the form by asking the framework (executeAction) for each lookup list and
 * matching by id. Otherwise it clears the form for a new entry. Lookup fields are filled only
 * through JButtonListSelection buttons, whose picks arrive in recieveObjectFromTable and
 * deselectObjectFromTable, so each read-only text field is paired with an id field.
 * getBloqueioOrcamentario turns those ids and the typed fields into a validated
 * BloqueioOrcamentario, and pocisionaFocusPosErro moves focus to the control that matches a
 * validation error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * Inherits from PnlInner the frame access, parameter passing (addParameter), action execution
 * (executeAction), the isMaiorIgual2007/2008/2010/2011 and isEsferaMunicipal checks, and the
 * toolbar enable setters used below.
 */
public class PnlBloqueioOrcamentario extends PnlInner {
	
	private static final long serialVersionUID = -3624237403271216877L;

	/**
	 * Outer scroll pane that wraps pnlCadastro and is the only child this panel adds to itself.
	 */
	private JScrollPane pnlBloqueioOrcamentario = null;
	
	/**
	 * Inner GridBagLayout panel that holds every label and input of the form.
	 */
	private JPanel pnlCadastro = null;
	
	/**
	 * Shows the number of the linked ProcessoLicitatorio; it is disabled, so its text only ever
	 * comes from getProcessoLicitatorio(long).
	 */
	private JTextField jtxtProcessoLicitatorio = null;
	
	/**
	 * Display text for the chosen economic category, written as "code - description"; the id
	 * actually saved is kept in idCategoriaEconomicaDespesa.
	 */
	private JTextField jtxtCategoriaEconomicaDespesa = null;
	
	/**
	 * Lookup button whose command LIST_CATEGORIA_ECONOMICA routes the picked row back to
	 * recieveObjectFromTable.
	 */
	private JButtonListSelection jbtnPesqCategoriaEconomicaDespesa = null;
	
	/**
	 * The grupo natureza, modalidade and elemento fields and buttons below are locked and filled
	 * automatically when the chosen category has code 9.
	 */
	private JTextField jtxtGrupoNatureza = null;
	
	private JButtonListSelection jbtnPesqGrupoNatureza = null;
	
	private JTextField jtxtModalidadeAplicacao = null;
	
	private JButtonListSelection jbtnPesqModalidadeAplicacao = null;
	
	private JTextField jtxtElementoDespesa = null;
	
	private JButtonListSelection jbtnPesqElementoDespesa = null;
	
	private JTextField jtxtTipoAcao = null;
	
	private JButtonListSelection jbtnPesqTipoAcao = null;
	
	private JTextField jtxtIndicadorUso = null;
	
	private JButtonListSelection jbtnPesqIndicadorUso = null;
	
	private JTextField jtxtGrupoFontesRecursos = null;
	
	private JButtonListSelection jbtnPesqGrupoFontesRecursos = null;
	
	private JTextField jtxtEspecificacaoFonteRecurso = null;
	
	private JButtonListSelection jbtnPesqEspecificacaoFonteRecurso = null;
	
	private JTextField jtxtDetalhamentoDestinacaoRecurso = null;
	
	private JButtonListSelection jbtnPesqDetalhamentoDestinacaoRecurso = null;
	
	/**
	 * Date chooser whose child 0 is cast to its JTextField and child 1 to its JButton elsewhere in
	 * this class, so both casts depend on PnlDateChooser keeping that child order.
	 */
	private PnlDateChooser pnlDataBloqueio = null;
	
	/**
	 * Typed block amount; getBloqueioOrcamentario reads it through getNumber(), which can throw
	 * ParseException.
	 */
	private JNumberTextField jtxtValorBloqueado = null;
	
	/**
	 * Sequence number of the block; public, enabled for new records and disabled once an existing
	 * record is loaded.
	 */
	public	JNumberTextField jtxtNumeroSequencial = null;
	
	/**
	 * Publication date found by getDataPublicidade; getBloqueioOrcamentario stores it on the
	 * record as a yyyyMMdd number.
	 */
	private Date dtPublicacao = null;

	/**
	 * Id of the linked ProcessoLicitatorio, set only inside carregaDados and copied into the
	 * record built by getBloqueioOrcamentario.
	 */
	private long idProcessoLicitatorio;
	
	/**
	 * Each id field below holds the selected lookup row's id, with 0 meaning no selection; these
	 * values, not the display text, are what get saved.
	 */
	private long idCategoriaEconomicaDespesa = 0;
	
	private long idGrupoNaturezaDespesa = 0;
	
	private long idModalidadeAplicacao = 0;
	
	private long idElementoDespesa = 0;
	
	private long idTipoAcao = 0;
	
	private long idIndicadorUso = 0;
	
	private long idGrupoFontesRecursos = 0;
	
	private long idEspecificacaoFonteRecurso = 0;

	private long idDetalhamentoDestinacaoRecurso = 0;
	
	/**
	 * Holds the category's code (not its id) from the last pick, so deselectObjectFromTable can
	 * tell whether the code-9 auto-fill must be undone.
	 */
	private long CodCategoriaEconomicaDespesa = 0;
	
	/**
	 * Passed as the last argument to GenericPnlInit, which decides the panel's toolbar setup.
	 */
	private boolean isAlterar;

	/**
	 * Output object built by getBloqueioOrcamentario and getBloqueioExclusao; it is created once
	 * and reused, so fields set by one call remain for the next.
	 */
	private BloqueioOrcamentario bloqueioOrc = null;
	
	/**
	 * The record being edited, or a fresh BloqueioOrcamentario for a new entry; carregaDados
	 * chooses its mode from whether this record's id is 0.
	 */
	public  BloqueioOrcamentario bloqueioOrcamentario = null;
	
	/**
	 * Process given to the constructor; it is the source of the process id and texto juridico when
	 * a new record is started.
	 */
	private ProcessoLicitatorio processoLicitatorio = null;

	/**
	 * Competence string handed to the framework as the "dataCompetencia" parameter in
	 * postInitialize.
	 */
	private String dataCompetencia = null;
	
	/**
	 * Budget unit code field; its JNumberTextField arguments depend on isMaiorIgual2008, see
	 * getJtxtUnidadeOrcamentaria.
	 */
	private JNumberTextField jtxtUnidadeOrcamentaria = null;

	/**
	 * Project/activity code field; its constructor arguments also depend on isMaiorIgual2008.
	 */
	private JNumberTextField jtxtProjetoAtividade = null;
	
	/**
	 * Stores the mode flag, competence and process, then builds the UI. A null bloqOrc means "new
	 * record"; a non-null one is adopted as the record to edit. processoLicitatorio must be
	 * non-null, because carregaDados reads its id in both branches.
	 */
	public PnlBloqueioOrcamentario(FrmGeneric frmGeneric, boolean isAlterar, ProcessoLicitatorio processoLicitatorio, BloqueioOrcamentario bloqOrc, String dataCompetencia){
		super(frmGeneric);
		this.isAlterar = isAlterar;
		this.dataCompetencia = dataCompetencia;
		this.processoLicitatorio = processoLicitatorio;
		this.bloqueioOrcamentario = new BloqueioOrcamentario();
		if(bloqOrc != null){
			// Replaces the blank record with the caller's record. The process is then attached so
			// carregaDados can read the process and its texto juridico from the record itself.
			this.bloqueioOrcamentario = bloqOrc;
			this.bloqueioOrcamentario.setProcessoLicitatorio(this.processoLicitatorio);
		}
		// Builds every component eagerly, so the fields that clearFields and carregaDados use
		// directly are already created when postInitialize runs.
		initialize();
	}

	private void initialize() {
		// Calls getPnlBloqueioOrcamentario, which in turn calls getPnlCadastro and so creates all
		// inputs and lookup buttons through their lazy getters.
		super.add(getPnlBloqueioOrcamentario());
	}

	
	/**
	 * Framework hook run after construction; the competence parameter is registered first, so it
	 * is already set when carregaDados issues its lookup actions.
	 */
	public void postInitialize() {
		super.addParameter("dataCompetencia", this.dataCompetencia);
		carregaDados();
	}
	
	/**
	 * Gives the framework the panel's toolbar setup: six flags, the command names for include,
	 * alter, delete, an unused slot (flag false, empty name) and cancel, then the "new" command
	 * and isAlterar.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true, 
				"INCLUIR_BLOQUEIO_ORCAMENTARIO", "ALTERAR_BLOQUEIO_ORCAMENTARIO", "EXCLUIR_BLOQUEIO_ORCAMENTARIO", "", "CANCELAR_BLOQUEIO_ORCAMENTARIO",
				"NOVO_BLOQUEIO_ORCAMENTARIO",isAlterar);
	}
	
	/**
	 * Resets the form for a new entry by emptying each display/typed field and zeroing the id that
	 * goes with it. It also re-enables the sequence number that carregaDados disables in edit
	 * mode, and removes the competence suffix that carregaDados adds to the frame title.
	 */
	public void clearFields() {
		
		((JTextField)this.pnlDataBloqueio.getComponent(0)).setText("");
		this.jtxtCategoriaEconomicaDespesa.setText("");
		this.idCategoriaEconomicaDespesa = 0;
		this.jtxtGrupoNatureza.setText("");
		this.idGrupoNaturezaDespesa = 0;
		this.jtxtModalidadeAplicacao.setText("");
		this.idModalidadeAplicacao = 0;
		this.jtxtElementoDespesa.setText("");
		this.idElementoDespesa = 0;
		this.jtxtTipoAcao.setText("");
		this.idTipoAcao = 0;
		this.jtxtIndicadorUso.setText("");
		this.idIndicadorUso = 0;
		this.jtxtGrupoFontesRecursos.setText("");
		this.idGrupoFontesRecursos = 0;
		this.jtxtEspecificacaoFonteRecurso.setText("");
		this.idEspecificacaoFonteRecurso = 0;
		// The detail field only exists when getPnlCadastro's layout condition built it, so both
		// the isMaiorIgual2007 check and the null check guard against touching a component that
		// was never created.
		if(super.isMaiorIgual2007() && this.jtxtDetalhamentoDestinacaoRecurso != null)
			this.jtxtDetalhamentoDestinacaoRecurso.setText("");
		this.jtxtValorBloqueado.setText("");
		this.jtxtNumeroSequencial.setText("");
		this.jtxtNumeroSequencial.setEnabled(true);
		this.jtxtUnidadeOrcamentaria.setText("");
		this.jtxtProjetoAtividade.setText("");
		// Util.retiraTituloCompetencia undoes the title change made by
		// Util.formataTituloCompetencia in carregaDados, so the title does not keep a stale
		// competence.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}
	
	/**
	 * Left empty, so framework requests to enable or disable components have no effect here;
	 * locking is done by protegeCampos and by the code-9 branch instead.
	 */
	public void enableComponents(boolean enable) {
	}
	
	public void editableComponents(boolean editable) {
	}

	/**
	 * Called with the row a lookup button returned and that button's command string; each branch
	 * casts the row to the type that command lists. It then writes "code - description" into the
	 * paired text field and stores the row's id for saving.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		
		if (command.equals("LIST_CATEGORIA_ECONOMICA")){			
			// select(0,0) after setText leaves the caret at position 0 with nothing selected, so
			// the field shows the start of the text; every lookup branch repeats this.
			this.getJtxtCategoriaEconomicaDespesa().setText(new StringBuffer(String.valueOf(((CategoriaEconomicaDespesa)listTableObject).getCodigoCategoriaEconomica())).append(" - ").append(((CategoriaEconomicaDespesa)listTableObject).getDescricaoCategoriaEconomica()).toString());
			this.getJtxtCategoriaEconomicaDespesa().select(0,0);
			this.idCategoriaEconomicaDespesa = ((CategoriaEconomicaDespesa)listTableObject).getId();
			// Both the id (saved with the record) and the numeric code (used for the code-9 rule
			// and its undo) are kept.
			this.CodCategoriaEconomicaDespesa = ((CategoriaEconomicaDespesa)listTableObject).getCodigo();

			try{
				// A category whose code is 9 fixes the next three classifications: each is fetched
				// with a GET_ action using the parameters 9, 99 and 99. Its first result fills the
				// field, and the buttons are disabled so the user cannot change them. Any other
				// code re-enables the buttons and clears grupo natureza and modalidade.
				if(((CategoriaEconomicaDespesa)listTableObject).getCodigo() == 9){
					/**
					 * preenche os dados para a categoria economica 9
					 */
					// Peguei a Grupo
					super.addParameter("idGrupoNaturezaDespesa", 9);
					ListTableRetornoOK listGrupoNatureza = (ListTableRetornoOK) super.executeAction("GET_GRUPO_NATUREZA");
					// get(0) expects the action to return at least one row; an empty list raises
					// IndexOutOfBoundsException, which the catch below, limited to
					// SfingeScreenException, does not handle.
					GrupoNaturezaDespesa gnd = (GrupoNaturezaDespesa)listGrupoNatureza.getListResults().get(0);
					this.getJtxtGrupoNatureza().setText(new StringBuffer(String.valueOf(gnd.getCodigoGrupoNatureza())).append(" - ").append(gnd.getDescricaoGrupoNatureza()).toString());
					this.getJtxtGrupoNatureza().select(0,0);
					this.idGrupoNaturezaDespesa = gnd.getId();
					// Peguei a Modalidade
					super.addParameter("idModalidadeAplicacao", 99);
					ListTableRetornoOK listModalidadeAplicacao = (ListTableRetornoOK) super.executeAction("GET_MODALIDADE_APLICACAO");
					ModalidadeAplicacao ma = (ModalidadeAplicacao)listModalidadeAplicacao.getListResults().get(0);
					this.getJtxtModalidadeAplicacao().setText(new StringBuffer(String.valueOf(ma.getCodigoModalidadeAplicacao())).append(" - ").append(ma.getDescricaoModalidadeAplicacao()).toString());
					this.getJtxtModalidadeAplicacao().select(0,0);
					this.idModalidadeAplicacao = ma.getId();
					// Peguei a Elemento
					super.addParameter("idElementoDespesa", 99);
					ListTableRetornoOK listElementoDespesa = (ListTableRetornoOK) super.executeAction("GET_ELEMENTO_DESPESA");
					ElementoDespesa ed = (ElementoDespesa)listElementoDespesa.getListResults().get(0);
					this.getJtxtElementoDespesa().setText(new StringBuffer(String.valueOf(ed.getCodigoElementoFormatado())).append(" - ").append(ed.getDescricaoElementoDespesa()).toString());
					this.getJtxtElementoDespesa().select(0,0);
					this.idElementoDespesa = ed.getId();
					
					// Disabling the three buttons is what keeps the auto-filled values in place
					// until the category is changed or deselected.
					this.jbtnPesqGrupoNatureza.setEnabled(false);
					this.jbtnPesqModalidadeAplicacao.setEnabled(false);
					this.jbtnPesqElementoDespesa.setEnabled(false);
				}else{
					this.jbtnPesqGrupoNatureza.setEnabled(true);
					this.jbtnPesqModalidadeAplicacao.setEnabled(true);
					this.jbtnPesqElementoDespesa.setEnabled(true);
					// Only grupo natureza and modalidade are cleared in this branch; the elemento
					// text and idElementoDespesa keep whatever they held before.
					this.getJtxtGrupoNatureza().setText("");
					this.idGrupoNaturezaDespesa = 0;
					this.getJtxtModalidadeAplicacao().setText("");
					this.idModalidadeAplicacao = 0;
				}
			} catch (SfingeScreenException e) {
				// On a failed action the stack trace is printed and the method returns normally;
				// the category and any fields filled before the failure stay set.
				e.printStackTrace();
			}
		}
		else if (command.equals("LIST_GRUPO_NATUREZA")){
			this.getJtxtGrupoNatureza().setText(new StringBuffer(String.valueOf(((GrupoNaturezaDespesa)listTableObject).getCodigoGrupoNatureza())).append(" - ").append(((GrupoNaturezaDespesa)listTableObject).getDescricaoGrupoNatureza()).toString());
			this.getJtxtGrupoNatureza().select(0,0);
			this.idGrupoNaturezaDespesa = ((GrupoNaturezaDespesa)listTableObject).getId();
		}
		else if (command.equals("LIST_MODALIDADE")){
			this.getJtxtModalidadeAplicacao().setText(new StringBuffer(String.valueOf(((ModalidadeAplicacao)listTableObject).getCodigoModalidadeAplicacao())).append(" - ").append(((ModalidadeAplicacao)listTableObject).getDescricaoModalidadeAplicacao()).toString());
			this.getJtxtModalidadeAplicacao().select(0,0);
			this.idModalidadeAplicacao = ((ModalidadeAplicacao)listTableObject).getId();
		}
		else if (command.equals("LIST_ELEMENTO_DESPESA")){
			this.getJtxtElementoDespesa().setText(new StringBuffer(String.valueOf(((ElementoDespesa)listTableObject).getCodigoElementoFormatado())).append(" - ").append(((ElementoDespesa)listTableObject).getDescricaoElementoDespesa()).toString());
			this.getJtxtElementoDespesa().select(0,0);
			this.idElementoDespesa = ((ElementoDespesa)listTableObject).getId();
		}
		else if (command.equals("LIST_TIPO_ACAO")){
			this.getJtxtTipoAcao().setText(new StringBuffer(String.valueOf(((TipoAcao)listTableObject).getCodigo())).append(" - ").append(((TipoAcao)listTableObject).getDescricaoTipoAcao()).toString());
			this.getJtxtTipoAcao().select(0,0);
			this.idTipoAcao = ((TipoAcao)listTableObject).getId();
		}
		else if (command.equals("LIST_INDICADOR_USO")){
			this.getJtxtIndicadorUso().setText(new StringBuffer(String.valueOf(((IndicadorUso)listTableObject).getCodigoIndicadorUso())).append(" - ").append(((IndicadorUso)listTableObject).getDescricaoIndicadorUso()).toString());
			this.getJtxtIndicadorUso().select(0,0);
			this.idIndicadorUso = ((IndicadorUso)listTableObject).getId();
		}
		else if (command.equals("LIST_GRUPO_FONTE_RECURSO")){
			this.getJtxtGrupoFontesRecursos().setText(new StringBuffer(String.valueOf(((GrupoFontesRecursos)listTableObject).getCodigoGrupoFontesRecursos())).append(" - ").append(((GrupoFontesRecursos)listTableObject).getDescricaoGrupoFontesRecursos()).toString());
			this.getJtxtGrupoFontesRecursos().select(0,0);
			this.idGrupoFontesRecursos = ((GrupoFontesRecursos)listTableObject).getId();
		}
		else if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")){
			this.getJtxtEspecificacaoFonteRecurso().setText(new StringBuffer(String.valueOf( (((EspecificacaoFonteRecurso)listTableObject).getCodigoEspecificacaoFonteRecursoFormatado()))).append(" - ").append(((EspecificacaoFonteRecurso)listTableObject).getDescricaoEspecificacaoFonteRecurso()).toString());
			this.getJtxtEspecificacaoFonteRecurso().select(0,0);
			this.idEspecificacaoFonteRecurso = ((EspecificacaoFonteRecurso)listTableObject).getId();
		}
		else if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")){
			this.getJtxtDetalhamentoDestinacaoRecurso().setText(new StringBuffer(String.valueOf( (((DetalhamentoDestinacaoRecurso)listTableObject).getCodigoDetalhamentoDestinacaoRecursoFormatado()))).append(" - ").append(((DetalhamentoDestinacaoRecurso)listTableObject).getDescricaoDetalhamentoDestinacaoRecurso()).toString());
			this.getJtxtDetalhamentoDestinacaoRecurso().select(0,0);
			this.idDetalhamentoDestinacaoRecurso = ((DetalhamentoDestinacaoRecurso)listTableObject).getId();
		}
	}
	
	/**
	 * Undoes a lookup selection for the given command by blanking the text field and zeroing its
	 * id, so an unselected field reaches the record as id 0.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_CATEGORIA_ECONOMICA")){
			// When the category being removed had code 9, the three auto-filled fields are cleared
			// as well and their buttons re-enabled. Otherwise they would stay locked with values
			// tied to a category that is no longer selected.
			if(this.CodCategoriaEconomicaDespesa == (long)9){
				// Se necess\u00e1rio, habilita para escolha
				this.jbtnPesqGrupoNatureza.setEnabled(true);
				this.jbtnPesqModalidadeAplicacao.setEnabled(true);
				this.jbtnPesqElementoDespesa.setEnabled(true);
				this.getJtxtGrupoNatureza().setText("");
				this.idGrupoNaturezaDespesa = 0;
				this.getJtxtModalidadeAplicacao().setText("");
				this.idModalidadeAplicacao = 0;
				this.getJtxtElementoDespesa().setText("");
				this.idElementoDespesa = 0;
			}
			this.getJtxtCategoriaEconomicaDespesa().setText("");
			this.idCategoriaEconomicaDespesa = 0;
		}
		else if (command.equals("LIST_GRUPO_NATUREZA")){
			this.getJtxtGrupoNatureza().setText("");
			this.idGrupoNaturezaDespesa = 0;
		}
		else if (command.equals("LIST_MODALIDADE")){
			this.getJtxtModalidadeAplicacao().setText("");
			this.idModalidadeAplicacao = 0;
		}
		else if (command.equals("LIST_ELEMENTO_DESPESA")){
			this.getJtxtElementoDespesa().setText("");
			this.idElementoDespesa = 0;
		}
		else if (command.equals("LIST_TIPO_ACAO")){
			this.getJtxtTipoAcao().setText("");
			this.idTipoAcao = 0;
		}
		else if (command.equals("LIST_INDICADOR_USO")){
			this.getJtxtIndicadorUso().setText("");
			this.idIndicadorUso = 0;
		}
		else if (command.equals("LIST_GRUPO_FONTE_RECURSO")){
			this.getJtxtGrupoFontesRecursos().setText("");
			this.idGrupoFontesRecursos = 0;
		}
		else if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")){
			this.getJtxtEspecificacaoFonteRecurso().setText("");
			this.idEspecificacaoFonteRecurso = 0;
		}
		else if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")){
			this.getJtxtDetalhamentoDestinacaoRecurso().setText("");
			this.idDetalhamentoDestinacaoRecurso = 0;
		}
	}
	
	private JScrollPane getPnlBloqueioOrcamentario() {
		if(this.pnlBloqueioOrcamentario == null){
			// Vertical scrolling is shown as needed and horizontal scrolling is turned off, so the
			// form scrolls down but never sideways.
			this.pnlBloqueioOrcamentario = new JScrollPane(getPnlCadastro(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.pnlBloqueioOrcamentario;
	}
	
	/**
	 * Builds the form once. A single GridBagConstraints is reused for every add; because
	 * GridBagLayout copies the constraints on each add, only the values changed before a call
	 * differ from the previous cell. Rows are counted by linhaY.
	 */
	private JPanel getPnlCadastro(){
		if(this.pnlCadastro == null){
			JLabel jlblProcessoLicitatorio = null;
			// The process label text comes from a different message key when isMaiorIgual2011
			// returns true.
			if(super.isMaiorIgual2011())
				jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
			else
				jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.1"));		
			JLabel jlblCategoriaEconomicaDespesa = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.2"));
			JLabel jlblGrupoNatureza = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.3"));
			JLabel jlblModalidadeAplicacao = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.4"));
			JLabel jlblElementoDespesa = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.5"));
			JLabel jlblTipoAcao = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.6"));
			JLabel jlblIndicadorUso = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.7"));
			JLabel jlblGrupoFontesRecursos = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.8"));
			JLabel jlblEspecificacaoFonteRecurso = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.9"));
			JLabel jlblDetalhamentoDestinacaoRecurso = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.15"));
			JLabel jlblDataBloqueio = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.10"));
			JLabel jlblValorBloqueio = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.11"));
			JLabel jlblNumeroSequencial = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.12"));
			JLabel jlblUnidadeOrcamentaria = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.13"));
			JLabel jlblProjetoAtividade = new JLabel(MessagesApplication.getString("PnlCadBloqueioOrcamentario.14"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			this.pnlCadastro = new JPanel();
			this.pnlCadastro.setLayout(new GridBagLayout());
			int linhaY = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblProcessoLicitatorio, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			// The text field spans four columns so its lookup button can sit at column 5; the
			// sequence number label and field then take columns 5 and 6 of this first row.
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtProcessoLicitatorio(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblNumeroSequencial, gridBagConstraints);
			gridBagConstraints.gridx = 6;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			this.pnlCadastro.add(getJtxtNumeroSequencial(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			this.pnlCadastro.add(jlblUnidadeOrcamentaria, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtUnidadeOrcamentaria(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblTipoAcao, gridBagConstraints);
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linhaY;
			// Tipo ação's text field spans five columns starting at column 3. Its button is added
			// to the same cell with a left inset of 320, which places it just past the field's
			// preferred width of 310.
			gridBagConstraints.gridwidth = 5;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtTipoAcao(), gridBagConstraints);
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(0, 320, 0, 0);
			this.pnlCadastro.add(getJbtnPesqTipoAcao(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			// gridwidth is reset to 1 here because the previous row left it at 5; every row start
			// resets it for the same reason.
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblProjetoAtividade, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtProjetoAtividade(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblIndicadorUso, gridBagConstraints);
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 5;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtIndicadorUso(), gridBagConstraints);
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(0, 320, 0, 0);
			this.pnlCadastro.add(getJbtnPesqIndicadorUso(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblGrupoFontesRecursos, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtGrupoFontesRecursos(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			// Lookup buttons use zero insets while labels and fields use 5 on each side, so the
			// buttons stay aligned with the four-column fields on their left.
			gridBagConstraints.insets = new Insets(0 , 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqGrupoFontesRecursos(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblEspecificacaoFonteRecurso, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtEspecificacaoFonteRecurso(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqEspecificacaoFonteRecurso(), gridBagConstraints);
			// The detail row exists only when isMaiorIgual2007 is true and not both
			// isMaiorIgual2010 and isEsferaMunicipal. carregaDados uses the same test, and
			// getBloqueioOrcamentario sends a fixed id of 1 for the excluded municipal case.
			if(super.isMaiorIgual2007() && !(super.isMaiorIgual2010() && super.isEsferaMunicipal())){
				linhaY++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linhaY;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				this.pnlCadastro.add(jlblDetalhamentoDestinacaoRecurso, gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linhaY;
				gridBagConstraints.gridwidth = 4;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				this.pnlCadastro.add(getJtxtDetalhamentoDestinacaoRecurso(), gridBagConstraints);
				gridBagConstraints.gridx = 5;
				gridBagConstraints.gridy = linhaY;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				this.pnlCadastro.add(getJbtnPesqDetalhamentoDestinacaoRecurso(), gridBagConstraints);
			}
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblCategoriaEconomicaDespesa, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtCategoriaEconomicaDespesa(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqCategoriaEconomicaDespesa(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblGrupoNatureza, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtGrupoNatureza(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqGrupoNatureza(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblModalidadeAplicacao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtModalidadeAplicacao(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqModalidadeAplicacao(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblElementoDespesa, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtElementoDespesa(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqElementoDespesa(), gridBagConstraints);
			linhaY++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDataBloqueio, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 2;
			// The date chooser gets zero insets and spans two columns, since it is itself a panel
			// that already contains spacing around its text field and button.
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getPnlDataBloqueio(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// The value label and value field share column 5 with a span of 3; anchoring them WEST
			// and EAST puts them at opposite ends of that shared cell.
			this.pnlCadastro.add(jlblValorBloqueio, gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linhaY;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			this.pnlCadastro.add(getJtxtValorBloqueado(), gridBagConstraints);
		}
		return this.pnlCadastro;
	}

	/**
	 * Lazily creates a disabled text field of preferred size 310x20; the other lookup text field
	 * getters below follow the same pattern, so their text is only set by code.
	 */
	public JTextField getJtxtProcessoLicitatorio() {
		if(this.jtxtProcessoLicitatorio == null){
			this.jtxtProcessoLicitatorio = new JTextField();
			this.jtxtProcessoLicitatorio.setEnabled(false);
			this.jtxtProcessoLicitatorio.setPreferredSize(new Dimension(310, 20));
			this.jtxtProcessoLicitatorio.setText("");
		}
		return this.jtxtProcessoLicitatorio;
	}
	
	public JTextField getJtxtCategoriaEconomicaDespesa() {
		if(this.jtxtCategoriaEconomicaDespesa == null){
			this.jtxtCategoriaEconomicaDespesa = new JTextField();
			this.jtxtCategoriaEconomicaDespesa.setEnabled(false);
			this.jtxtCategoriaEconomicaDespesa.setPreferredSize(new Dimension(310, 20));
			this.jtxtCategoriaEconomicaDespesa.setText("");
		}
		return this.jtxtCategoriaEconomicaDespesa;
	}
	
	public JButtonListSelection getJbtnPesqCategoriaEconomicaDespesa() {
		if(this.jbtnPesqCategoriaEconomicaDespesa == null){
			// The framework listener and the button both receive the command
			// LIST_CATEGORIA_ECONOMICA; recieveObjectFromTable and deselectObjectFromTable compare
			// against that same string, so the three must stay equal.
			this.jbtnPesqCategoriaEconomicaDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_CATEGORIA_ECONOMICA", new int[]{200,800}), "Pesquisa Categoria Econ\u00f4mica Despesa", "LIST_CATEGORIA_ECONOMICA");
		}		
		return this.jbtnPesqCategoriaEconomicaDespesa;
	}
	
	public JTextField getJtxtGrupoNatureza() {
		if(this.jtxtGrupoNatureza == null){
			this.jtxtGrupoNatureza = new JTextField();
			this.jtxtGrupoNatureza.setEnabled(false);
			this.jtxtGrupoNatureza.setPreferredSize(new Dimension(310, 20));
			this.jtxtGrupoNatureza.setText("");
		}
		return this.jtxtGrupoNatureza;
	}

	public JButtonListSelection getJbtnPesqGrupoNatureza() {
		if(this.jbtnPesqGrupoNatureza == null){
			// Each lookup button below is built the same way, with its own command string and the
			// same {200,800} array for the framework listener.
			this.jbtnPesqGrupoNatureza = new JButtonListSelection(super.getListRequiredActionListener("LIST_GRUPO_NATUREZA", new int[]{200,800}), "Pesquisa Grupo Natureza", "LIST_GRUPO_NATUREZA");
		}
		return this.jbtnPesqGrupoNatureza;
	}
	
	public JTextField getJtxtModalidadeAplicacao() {
		if(this.jtxtModalidadeAplicacao == null){
			this.jtxtModalidadeAplicacao = new JTextField();
			this.jtxtModalidadeAplicacao.setEnabled(false);
			this.jtxtModalidadeAplicacao.setPreferredSize(new Dimension(310, 20));
			this.jtxtModalidadeAplicacao.setText("");
		}
		return this.jtxtModalidadeAplicacao;
	}

	public JButtonListSelection getJbtnPesqModalidadeAplicacao() {
		if(this.jbtnPesqModalidadeAplicacao == null){
			this.jbtnPesqModalidadeAplicacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE", new int[]{200,800}), "Pesquisa Modalidade Aplica\u00e7\u00e3o", "LIST_MODALIDADE");
		}
		return this.jbtnPesqModalidadeAplicacao;
	}
	
	public JTextField getJtxtElementoDespesa() {
		if(this.jtxtElementoDespesa == null){
			this.jtxtElementoDespesa = new JTextField();
			this.jtxtElementoDespesa.setEnabled(false);
			this.jtxtElementoDespesa.setPreferredSize(new Dimension(310, 20));
			this.jtxtElementoDespesa.setText("");
		}
		return this.jtxtElementoDespesa;
	}

	public JButtonListSelection getJbtnPesqElementoDespesa() {
		if(this.jbtnPesqElementoDespesa == null){
			this.jbtnPesqElementoDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_ELEMENTO_DESPESA", new int[]{200,800}), "Pesquisa Elemento de Despesa", "LIST_ELEMENTO_DESPESA");
		}
		return this.jbtnPesqElementoDespesa;
	}
	
	public JTextField getJtxtTipoAcao() {
		if(this.jtxtTipoAcao == null){
			this.jtxtTipoAcao = new JTextField();
			this.jtxtTipoAcao.setEnabled(false);
			this.jtxtTipoAcao.setPreferredSize(new Dimension(310, 20));
			this.jtxtTipoAcao.setText("");
		}
		return this.jtxtTipoAcao;
	}

	public JButtonListSelection getJbtnPesqTipoAcao() {
		if(this.jbtnPesqTipoAcao == null){
			this.jbtnPesqTipoAcao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_ACAO", new int[]{200,800}), "Pesquisa Tipo A\u00e7\u00e3o", "LIST_TIPO_ACAO");
		}
		return this.jbtnPesqTipoAcao;
	}
	
	public JTextField getJtxtIndicadorUso() {
		if(this.jtxtIndicadorUso == null){
			this.jtxtIndicadorUso = new JTextField();
			this.jtxtIndicadorUso.setEnabled(false);
			this.jtxtIndicadorUso.setPreferredSize(new Dimension(310, 20));
			this.jtxtIndicadorUso.setText("");
		}
		return this.jtxtIndicadorUso;
	}

	public JButtonListSelection getJbtnPesqIndicadorUso() {
		if(this.jbtnPesqIndicadorUso == null){
			this.jbtnPesqIndicadorUso = new JButtonListSelection(super.getListRequiredActionListener("LIST_INDICADOR_USO", new int[]{200,800}), "Pesquisa Indicador de Uso", "LIST_INDICADOR_USO");
		}
		return this.jbtnPesqIndicadorUso;
	}
	
	public JTextField getJtxtGrupoFontesRecursos() {
		if(this.jtxtGrupoFontesRecursos == null){
			this.jtxtGrupoFontesRecursos = new JTextField();
			this.jtxtGrupoFontesRecursos.setEnabled(false);
			this.jtxtGrupoFontesRecursos.setPreferredSize(new Dimension(310, 20));
			this.jtxtGrupoFontesRecursos.setText("");
		}
		return this.jtxtGrupoFontesRecursos;
	}

	public JButtonListSelection getJbtnPesqGrupoFontesRecursos() {
		if(this.jbtnPesqGrupoFontesRecursos == null){
			this.jbtnPesqGrupoFontesRecursos = new JButtonListSelection(super.getListRequiredActionListener("LIST_GRUPO_FONTE_RECURSO", new int[]{200,800}), "Pesquisa Grupo Fontes Recursos", "LIST_GRUPO_FONTE_RECURSO");
		}
		return this.jbtnPesqGrupoFontesRecursos;
	}
	
	public JTextField getJtxtEspecificacaoFonteRecurso() {
		if(this.jtxtEspecificacaoFonteRecurso == null){
			this.jtxtEspecificacaoFonteRecurso = new JTextField();
			this.jtxtEspecificacaoFonteRecurso.setEnabled(false);
			this.jtxtEspecificacaoFonteRecurso.setPreferredSize(new Dimension(310, 20));
			this.jtxtEspecificacaoFonteRecurso.setText("");
		}
		return this.jtxtEspecificacaoFonteRecurso;
	}

	public JButtonListSelection getJbtnPesqEspecificacaoFonteRecurso() {
		if(this.jbtnPesqEspecificacaoFonteRecurso == null){
			this.jbtnPesqEspecificacaoFonteRecurso = new JButtonListSelection(super.getListRequiredActionListener("LIST_ESPECIFICACAO_FONTE_RECURSO", new int[]{200,800}), "Pesquisa Especifica\u00e7\u00e3o Fonte Recurso", "LIST_ESPECIFICACAO_FONTE_RECURSO");
		}
		return this.jbtnPesqEspecificacaoFonteRecurso;
	}
	
	public JTextField getJtxtDetalhamentoDestinacaoRecurso() {
		if(this.jtxtDetalhamentoDestinacaoRecurso == null){
			this.jtxtDetalhamentoDestinacaoRecurso = new JTextField();
			this.jtxtDetalhamentoDestinacaoRecurso.setEnabled(false);
			this.jtxtDetalhamentoDestinacaoRecurso.setPreferredSize(new Dimension(310, 20));
			this.jtxtDetalhamentoDestinacaoRecurso.setText("");
		}
		return this.jtxtDetalhamentoDestinacaoRecurso;
	}

	public JButtonListSelection getJbtnPesqDetalhamentoDestinacaoRecurso() {
		if(this.jbtnPesqDetalhamentoDestinacaoRecurso == null){
			this.jbtnPesqDetalhamentoDestinacaoRecurso = new JButtonListSelection(super.getListRequiredActionListener("LIST_DETALHAMENTO_DESTINACAO_RECURSO", new int[]{200,800}), "Pesquisa Detalhamento Destina\u00e7\u00e3o Recurso", "LIST_DETALHAMENTO_DESTINACAO_RECURSO");
		}
		return this.jbtnPesqDetalhamentoDestinacaoRecurso;
	}
	
	public PnlDateChooser getPnlDataBloqueio() {
		if(this.pnlDataBloqueio == null){
			// The date's text field is made unfocusable, so the date can only change through the
			// chooser or through setDate in carregaDados.
			this.pnlDataBloqueio= new PnlDateChooser();
			((JTextField)this.pnlDataBloqueio.getComponent(0)).setFocusable(false);
		}		
		return this.pnlDataBloqueio;
	}
	
	public JNumberTextField getJtxtValorBloqueado() {
		if(this.jtxtValorBloqueado == null){
			// Created enabled so the user can type the amount; getBloqueioOrcamentario treats
			// blank text as 0.0.
			this.jtxtValorBloqueado = new JNumberTextField(4);
			this.jtxtValorBloqueado.setEnabled(true);
			this.jtxtValorBloqueado.setPreferredSize(new Dimension(155, 20));
			this.jtxtValorBloqueado.setText("");
		}
		return this.jtxtValorBloqueado;
	}

	public JNumberTextField getJtxtNumeroSequencial() {
		if(this.jtxtNumeroSequencial == null){
			// Created enabled for new entries; carregaDados and protegeCampos disable it once an
			// existing record is shown.
			this.jtxtNumeroSequencial = new JNumberTextField(5,2);
			this.jtxtNumeroSequencial.setEnabled(true);
			this.jtxtNumeroSequencial.setPreferredSize(new Dimension(110, 20));
			this.jtxtNumeroSequencial.setText("");
		}
		return this.jtxtNumeroSequencial;
	}
	
	public Date getDtPublicacao() {
		return dtPublicacao;
	}

	public void setDtPublicacao(Date dtPublicacao) {
		this.dtPublicacao = dtPublicacao;
	}

	/**
	 * Builds the record used for deletion by reusing bloqueioOrc and copying over only the id of
	 * the record being edited when that id is not 0. Any fields set by an earlier
	 * getBloqueioOrcamentario call are still on the returned object.
	 */
	public BloqueioOrcamentario getBloqueioExclusao() throws SfingeValidateException {
		if(this.bloqueioOrc == null)
			bloqueioOrc = new BloqueioOrcamentario();
		if(bloqueioOrcamentario.getId() != 0)
			bloqueioOrc.setId(bloqueioOrcamentario.getId());
		return bloqueioOrc;
	}
	
	/**
	 * Fills dtPublicacao with the publication date whose texto juridico id matches
	 * idTextoJuridico. The id is passed as a parameter to LIST_PUBLICIDADE, the results are copied
	 * into a list, and the list is scanned for the first match.
	 */
	public void getDataPublicidade(long idTextoJuridico){
		List list = new ArrayList();
		try {
			super.addParameter("idTextoJuridico", idTextoJuridico);
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_PUBLICIDADE");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}
			for (int j = 0; j < list.size(); j++) {
				// Only the first matching Publicidade is used; setting j to the list size ends the
				// loop. With no match dtPublicacao keeps its earlier value.
				if (((Publicidade) list.get(j)).getTextoJuridico().getId() == idTextoJuridico) {
					this.dtPublicacao = ((Publicidade) list.get(j)).getDataPublicacao();
					j = list.size();
				}
			}
		} catch (SfingeScreenException e) {
		}
	}
	
	public JNumberTextField getJtxtUnidadeOrcamentaria() {
		if(this.jtxtUnidadeOrcamentaria == null){
			// The JNumberTextField arguments depend on isMaiorIgual2008: (6,5) when it returns
			// true, (6,4) otherwise.
			if(super.isMaiorIgual2008())
				this.jtxtUnidadeOrcamentaria = new JNumberTextField(6,5);
			else				
				this.jtxtUnidadeOrcamentaria = new JNumberTextField(6,4);
			
			this.jtxtUnidadeOrcamentaria.setEnabled(true);
			this.jtxtUnidadeOrcamentaria.setPreferredSize(new Dimension(110, 20));
			this.jtxtUnidadeOrcamentaria.setText("");
		}
		return this.jtxtUnidadeOrcamentaria;
	}
	
	public JNumberTextField getJtxtProjetoAtividade() {
		if(this.jtxtProjetoAtividade == null){
			// Same version switch as the budget unit field: (5,6) when isMaiorIgual2008 returns
			// true, (5,4) otherwise.
			if(super.isMaiorIgual2008())
				this.jtxtProjetoAtividade = new JNumberTextField(5,6);
			else
				this.jtxtProjetoAtividade = new JNumberTextField(5,4);
			this.jtxtProjetoAtividade.setEnabled(true);
			this.jtxtProjetoAtividade.setPreferredSize(new Dimension(110, 20));
			this.jtxtProjetoAtividade.setText("");
		}
		return this.jtxtProjetoAtividade;
	}
	
	/**
	 * Builds the record to save from the panel's ids and typed fields, then validates it. It keeps
	 * the edited record's id when that id is not 0, so a non-zero id marks an update and 0 a new
	 * insert.
	 */
	public BloqueioOrcamentario getBloqueioOrcamentario() throws SfingeValidateException {
		if(this.bloqueioOrc == null)
			this.bloqueioOrc = new BloqueioOrcamentario();
		
		// se for altera\u00e7\u00e3o
		if(bloqueioOrcamentario.getId() != 0)
			this.bloqueioOrc.setId(bloqueioOrcamentario.getId());
		
		// Fresh reference objects are made on each call and given only an id; the record carries
		// references by id, not the full lookup rows.
		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
		ElementoDespesa elementoDespesa= new ElementoDespesa();
		GrupoNaturezaDespesa grupoNaturezaDespesa = new GrupoNaturezaDespesa();
		GrupoFontesRecursos grupoFontesRecursos= new GrupoFontesRecursos();
		EspecificacaoFonteRecurso especificacaoFonteRecurso = new EspecificacaoFonteRecurso();
		DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso = new DetalhamentoDestinacaoRecurso();
		TipoAcao tipoAcao= new TipoAcao();
		IndicadorUso indicadorUso = new IndicadorUso();
		ModalidadeAplicacao modalidadeAplicacao= new ModalidadeAplicacao();
		CategoriaEconomicaDespesa categoriaEconomicaDespesa= new CategoriaEconomicaDespesa();
		
		/**
		 * Formata a data de publica\u00e7\u00e3o
		 */
		SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
		// Publication date, when known, is stored as the number produced by formatting with
		// yyyyMMdd: eight digits for year, month and day, parsed with Long.parseLong.
		if(this.dtPublicacao != null)
			this.bloqueioOrc.setDtPublicacao(Long.parseLong(formatYyyyMmDd.format(this.getDtPublicacao())));

		// Captura Ids
		processoLicitatorio.setId(this.idProcessoLicitatorio);
		elementoDespesa.setId(this.idElementoDespesa);
		grupoNaturezaDespesa.setId(this.idGrupoNaturezaDespesa);
		grupoFontesRecursos.setId(this.idGrupoFontesRecursos);
		// An empty especificação text sends a null reference instead of an object with id 0; the
		// other lookups always send an object, even with id 0.
		if("".equals(this.jtxtEspecificacaoFonteRecurso.getText().trim()))
			especificacaoFonteRecurso = null;
		else
			especificacaoFonteRecurso.setId(this.idEspecificacaoFonteRecurso);
		
		// Three cases for the detail reference. Before isMaiorIgual2007 it is null. When
		// isMaiorIgual2010 and isEsferaMunicipal both hold, the field was never built and id 1 is
		// sent. Otherwise the field's text decides between null and the selected id.
		if(super.isMaiorIgual2007()){
			if(super.isMaiorIgual2010() && super.isEsferaMunicipal())
				detalhamentoDestinacaoRecurso.setId(1);
			else
				if("".equals(this.jtxtDetalhamentoDestinacaoRecurso.getText().trim()))
					detalhamentoDestinacaoRecurso = null;
				else
					detalhamentoDestinacaoRecurso.setId((int)this.idDetalhamentoDestinacaoRecurso);
		}else
			detalhamentoDestinacaoRecurso = null;
		
		tipoAcao.setId(this.idTipoAcao);
		indicadorUso.setId(this.idIndicadorUso);
		modalidadeAplicacao.setId(this.idModalidadeAplicacao);
		categoriaEconomicaDespesa.setId(this.idCategoriaEconomicaDespesa);
		
		/**
		 * Seta a data de bloqueio
		 */
		if(((JTextField)pnlDataBloqueio.getComponent(0)).getText().equals(""))
			this.bloqueioOrc.setDataBloqueio(null);
		else
			this.bloqueioOrc.setDataBloqueio((getPnlDataBloqueio().getDate()));
		/**
		 * Seta o valor bloqueado
		 */
		if(getJtxtValorBloqueado().getText().trim().equals(""))
			this.bloqueioOrc.setValorBloqueado(0.0);
		else
			try {
				this.bloqueioOrc.setValorBloqueado(getJtxtValorBloqueado().getNumber().doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}

		/**
		 * Seta o numero sequencial do bloqueio
		 */
		if(getJtxtNumeroSequencial().getText().trim().equals(""))
			this.bloqueioOrc.setNumeroSequencial(0);
		else
			try{
				this.bloqueioOrc.setNumeroSequencial(Integer.parseInt(getJtxtNumeroSequencial().getText()));
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		
		this.bloqueioOrc.setProcessoLicitatorio(processoLicitatorio);
		this.bloqueioOrc.setElementoDespesa(elementoDespesa);
		this.bloqueioOrc.setGrupoNaturezaDespesa(grupoNaturezaDespesa);
		this.bloqueioOrc.setGrupoFontesRecursos(grupoFontesRecursos);
		this.bloqueioOrc.setEspecificacaoFonteRecurso(especificacaoFonteRecurso);
		this.bloqueioOrc.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
		this.bloqueioOrc.setTipoAcao(tipoAcao);
		this.bloqueioOrc.setIndicadorUso(indicadorUso);
		this.bloqueioOrc.setModalidadeAplicacao(modalidadeAplicacao);
		this.bloqueioOrc.setCategoriaEconomicaDespesa(categoriaEconomicaDespesa);
		// The competence saved with the record is the framework's currently released one, not the
		// competence the edited record was loaded with.
		this.bloqueioOrc.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		
		/**
		 * Seta o codigo da unidade orcamentaria
		 */
		if(getJtxtUnidadeOrcamentaria().getText().trim().equals(""))
			this.bloqueioOrc.setCodigoUnidadeOrcamentaria(0);
		else
			try{
				this.bloqueioOrc.setCodigoUnidadeOrcamentaria(Integer.parseInt(getJtxtUnidadeOrcamentaria().getText()));
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		
		/**
		 * Seta o codigo do projeto atividade
		 */
		if(getJtxtProjetoAtividade().getText().trim().equals(""))
			this.bloqueioOrc.setCodigoProjetoAtividade(0);
		else
			try{
				this.bloqueioOrc.setCodigoProjetoAtividade((Integer.parseInt(getJtxtProjetoAtividade().getText())));
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		
		// Validation runs only after every field is set, and any SfingeValidateException it throws
		// propagates to the caller.
		this.bloqueioOrc.validate();
		
		return this.bloqueioOrc;
	}
	
	/**
	 * Moves focus to the control that matches a validation error code. For lookups this is the
	 * JButton at child 0 of the JButtonListSelection, and for the date it is the chooser's button
	 * at child 1. Codes 3210 and 3213 both go to the date; codes not listed do nothing.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if(codigoErro == 3202)
			((JButton)this.jbtnPesqCategoriaEconomicaDespesa.getComponent(0)).requestFocus();
		else if(codigoErro == 3203)
			((JButton)this.jbtnPesqGrupoNatureza.getComponent(0)).requestFocus();
		else if(codigoErro == 3204)
			((JButton)this.jbtnPesqModalidadeAplicacao.getComponent(0)).requestFocus();
		else if(codigoErro == 3205)
			((JButton)this.jbtnPesqElementoDespesa.getComponent(0)).requestFocus();
		else if(codigoErro == 3206)
			((JButton)this.jbtnPesqTipoAcao.getComponent(0)).requestFocus();
		else if(codigoErro == 3207)
			((JButton)this.jbtnPesqIndicadorUso.getComponent(0)).requestFocus();
		else if(codigoErro == 3208)
			((JButton)this.jbtnPesqGrupoFontesRecursos.getComponent(0)).requestFocus();
		else if(codigoErro == 3209)
			((JButton)this.jbtnPesqEspecificacaoFonteRecurso.getComponent(0)).requestFocus();
		else if(codigoErro == 3210)
			((JButton)this.pnlDataBloqueio.getComponent(1)).requestFocus();
		else if(codigoErro == 3213)
			((JButton)this.pnlDataBloqueio.getComponent(1)).requestFocus();
		else if(codigoErro == 3211)
			this.jtxtValorBloqueado.requestFocus();
		else if(codigoErro == 3212)
			this.jtxtNumeroSequencial.requestFocus();		
		else if(codigoErro == 3220)
			this.jtxtUnidadeOrcamentaria.requestFocus();
		else if(codigoErro == 3221)
			this.jtxtProjetoAtividade.requestFocus();
	}
	
	/**
	 * Shows the category matching identificador by fetching the whole LIST_CATEGORIA_ECONOMICA
	 * list and scanning it. Only the text is set; the caller sets the id field. With no match the
	 * text stays as it was. The helpers below follow the same pattern for their own lists.
	 */
	private void getCategoriaEconomicaDespesa( long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_CATEGORIA_ECONOMICA");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}
			for (int i = 0; i < list.size(); i++) {
				if (((CategoriaEconomicaDespesa) list.get(i)).getId() == identificador) {
					this.jtxtCategoriaEconomicaDespesa.setText(new StringBuffer( String.valueOf( (((CategoriaEconomicaDespesa)list.get(i)).getCodigoCategoriaEconomica()))).append(" - ").append(((CategoriaEconomicaDespesa)list.get(i)).getDescricaoCategoriaEconomica()).toString());
					this.jtxtCategoriaEconomicaDespesa.select(0,0);
					// Setting i to the list size ends the loop after the first match, so duplicate
					// ids after it are ignored.
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			// A failed action is printed and the field keeps its previous text; carregaDados then
			// continues with the next lookup.
			e.printStackTrace();
		}
	}
	
	private void getGrupoNaturezaDespesa(long identificador){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_GRUPO_NATUREZA");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((GrupoNaturezaDespesa) list.get(i)).getId() == identificador) {
					this.jtxtGrupoNatureza.setText(new StringBuffer( String.valueOf( (((GrupoNaturezaDespesa)list.get(i)).getCodigoGrupoNatureza()))).append(" - ").append(((GrupoNaturezaDespesa)list.get(i)).getDescricaoGrupoNatureza()).toString() );
					this.jtxtGrupoNatureza.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	private void getModalidadeAplicacao(long identificador){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_MODALIDADE");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((ModalidadeAplicacao) list.get(i)).getId() == identificador) {
					this.jtxtModalidadeAplicacao.setText(new StringBuffer( String.valueOf( (((ModalidadeAplicacao)list.get(i)).getCodigoModalidadeAplicacao()))).append(" - ").append(((ModalidadeAplicacao)list.get(i)).getDescricaoModalidadeAplicacao()).toString());
					this.jtxtModalidadeAplicacao.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	private void getElementoDespesa(long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_ELEMENTO_DESPESA");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((ElementoDespesa) list.get(i)).getId() == identificador) {
					this.jtxtElementoDespesa.setText(new StringBuffer( String.valueOf( (((ElementoDespesa)list.get(i)).getCodigoElementoFormatado()))).append(" - ").append(((ElementoDespesa)list.get(i)).getDescricaoElementoDespesa()).toString());
					this.jtxtElementoDespesa.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	private void getTipoAcao(long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_TIPO_ACAO");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((TipoAcao) list.get(i)).getId() == identificador) {
					this.jtxtTipoAcao.setText(new StringBuffer( String.valueOf( (((TipoAcao)list.get(i)).getCodigo()))).append(" - ").append(((TipoAcao)list.get(i)).getDescricaoTipoAcao()).toString());
					this.jtxtTipoAcao.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	private void getGrupoFontesRecursos(long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_GRUPO_FONTE_RECURSO");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((GrupoFontesRecursos) list.get(i)).getId() == identificador) {
					this.jtxtGrupoFontesRecursos.setText(new StringBuffer( String.valueOf( (((GrupoFontesRecursos)list.get(i)).getCodigoGrupoFontesRecursos()))).append(" - ").append(((GrupoFontesRecursos)list.get(i)).getDescricaoGrupoFontesRecursos()).toString());
					this.jtxtGrupoFontesRecursos.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	private void getEspecificacaoFonteRecurso(long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_ESPECIFICACAO_FONTE_RECURSO");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((EspecificacaoFonteRecurso) list.get(i)).getId() == identificador) {
					this.jtxtEspecificacaoFonteRecurso.setText(new StringBuffer( String.valueOf( (((EspecificacaoFonteRecurso)list.get(i)).getCodigoEspecificacaoFonteRecursoFormatado()))).append(" - ").append(((EspecificacaoFonteRecurso)list.get(i)).getDescricaoEspecificacaoFonteRecurso()).toString());
					this.jtxtEspecificacaoFonteRecurso.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	private void getIndicadorUso(long identificador ){
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_INDICADOR_USO");
			for(Iterator it = retorno.getListResults().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((IndicadorUso) list.get(i)).getId() == identificador) {
					this.jtxtIndicadorUso.setText(new StringBuffer( String.valueOf( (((IndicadorUso)list.get(i)).getCodigoIndicadorUso()))).append(" - ").append(((IndicadorUso)list.get(i)).getDescricaoIndicadorUso()).toString());
					this.jtxtIndicadorUso.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	private void getProcessoLicitatorio(long identificador){
		List list = new ArrayList();
		try {
			// Unlike the other helpers, this one uses the PRI_LIST_PROCESSO_LICITATORIO action,
			// whose result type exposes getLstProcesso, and it shows only the process number.
			RetornoOKProcessoLicitatorio retorno = (RetornoOKProcessoLicitatorio)super.executeAction("PRI_LIST_PROCESSO_LICITATORIO");
			for(Iterator it = retorno.getLstProcesso().iterator(); it.hasNext();){
				list.add(it.next());
			}		
			for (int i = 0; i < list.size(); i++) {
				if (((ProcessoLicitatorio) list.get(i)).getId() == identificador) {
					this.jtxtProcessoLicitatorio.setText(((ProcessoLicitatorio)list.get(i)).getNumeroProcessoLicitatorio());
					this.jtxtProcessoLicitatorio.select(0,0);
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Fills the form from bloqueioOrcamentario. A non-zero id means edit mode: each lookup is
	 * resolved through the helpers and typed values are copied in. Otherwise the form is cleared
	 * and tied to the constructor's process. It reads component fields directly, so the component
	 * tree must already be built.
	 */
	public void carregaDados() {
		
		if (bloqueioOrcamentario != null) {
			
			if ( bloqueioOrcamentario.getId() != 0 ) {
				
				// The sequence number of an existing record cannot be changed in edit mode;
				// clearFields re-enables it for new entries.
				this.jtxtNumeroSequencial.setEnabled(false);
		
				// The process comes from the record itself (attached by the constructor), and its
				// id is kept for getBloqueioOrcamentario.
				this.idProcessoLicitatorio = bloqueioOrcamentario.getProcessoLicitatorio().getId();	
				this.getProcessoLicitatorio(this.idProcessoLicitatorio);
				
				//Carrega data publicacao
				if(bloqueioOrcamentario.getProcessoLicitatorio().getTextoJuridico() != null){
					this.getDataPublicidade(bloqueioOrcamentario.getProcessoLicitatorio().getTextoJuridico().getId());
					this.setDtPublicacao(dtPublicacao);
				}else
					this.setDtPublicacao(dtPublicacao);
					
				this.pnlDataBloqueio.setDate( bloqueioOrcamentario.getDataBloqueio());
				// The stored amount is shown through Util.formataCurrency, and
				// getBloqueioOrcamentario later reads it back with getNumber().
				this.jtxtValorBloqueado.setText(Util.formataCurrency(bloqueioOrcamentario.getValorBloqueado()));
				this.jtxtNumeroSequencial.setText(Integer.toString(bloqueioOrcamentario.getNumeroSequencial()));
				
				// Each id is set before its helper runs, because the helpers only write the
				// display text.
				this.idCategoriaEconomicaDespesa = bloqueioOrcamentario.getCategoriaEconomicaDespesa().getId();
				this.getCategoriaEconomicaDespesa(this.idCategoriaEconomicaDespesa);

				this.idGrupoNaturezaDespesa = bloqueioOrcamentario.getGrupoNaturezaDespesa().getId();
				this.getGrupoNaturezaDespesa(this.idGrupoNaturezaDespesa);
				
				this.idModalidadeAplicacao = bloqueioOrcamentario.getModalidadeAplicacao().getId();
				this.getModalidadeAplicacao(this.idModalidadeAplicacao);
				
				this.idElementoDespesa = bloqueioOrcamentario.getElementoDespesa().getId();
				this.getElementoDespesa(this.idElementoDespesa);
				
				this.idTipoAcao = bloqueioOrcamentario.getTipoAcao().getId();
				this.getTipoAcao(this.idTipoAcao);
				
				this.idIndicadorUso = bloqueioOrcamentario.getIndicadorUso().getId();
				this.getIndicadorUso(this.idIndicadorUso);

				this.idGrupoFontesRecursos = bloqueioOrcamentario.getGrupoFontesRecursos().getId();
				this.getGrupoFontesRecursos(this.idGrupoFontesRecursos);
				
				this.idEspecificacaoFonteRecurso = bloqueioOrcamentario.getEspecificacaoFonteRecurso().getId();
				this.getEspecificacaoFonteRecurso(this.idEspecificacaoFonteRecurso);
				
				// The detail is taken straight from the record's own object, with no list action,
				// and only when the detail row exists and the record has one.
				if(super.isMaiorIgual2007() && !(super.isMaiorIgual2010() && super.isEsferaMunicipal()) && bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso() != null){
					this.idDetalhamentoDestinacaoRecurso = bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso().getId();
					this.jtxtDetalhamentoDestinacaoRecurso.setText(new StringBuffer(String.valueOf( (this.bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecursoFormatado()))).append(" - ").append(this.bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso().getDescricaoDetalhamentoDestinacaoRecurso()).toString());
					this.jtxtDetalhamentoDestinacaoRecurso.select(0,0);
				}
				// Zero codes show as "0", since the int is converted directly and blank text is
				// never produced here.
				this.jtxtUnidadeOrcamentaria.setText(Integer.toString(bloqueioOrcamentario.getCodigoUnidadeOrcamentaria()));
				this.jtxtProjetoAtividade.setText(Integer.toString(bloqueioOrcamentario.getCodigoProjetoAtividade()));
				
				// The record's competence is added to the frame title; clearFields removes it
				// again.
				super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), bloqueioOrcamentario.getCompetencia()));
				
				// A record from a competence other than the released one is shown read-only: every
				// toolbar action is disabled and protegeCampos locks all inputs.
				if(this.bloqueioOrcamentario.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()){
					super.setNovaEnable(false);
					super.setIncluirEnable(false);
					super.setAlterarEnable(false);
					super.setRemoverEnable(false);
					super.setCancelarEnable(false);
					this.protegeCampos();
				}
			} else {
				// New-entry branch: the form is cleared, then the process id and publication date
				// come from the constructor's processoLicitatorio.
				this.clearFields();
				this.idProcessoLicitatorio = this.processoLicitatorio.getId();	
				this.getProcessoLicitatorio(this.idProcessoLicitatorio);
				if(this.processoLicitatorio.getTextoJuridico() != null)
					this.getDataPublicidade(this.processoLicitatorio.getTextoJuridico().getId());
				this.setDtPublicacao(dtPublicacao);
			}
		} 	
	}
	
	/**
	 * Disables every editable input and lookup button. It calls the getters rather than the
	 * fields, so any component not yet built is created before it is disabled.
	 */
	public void protegeCampos(){
		this.getJtxtNumeroSequencial().setEnabled(false);
		this.getJtxtUnidadeOrcamentaria().setEnabled(false);
		this.getJbtnPesqTipoAcao().setEnabled(false);
		this.getJtxtProjetoAtividade().setEnabled(false);
		this.getJbtnPesqIndicadorUso().setEnabled(false);
		this.getJbtnPesqGrupoFontesRecursos().setEnabled(false);
		this.getJbtnPesqEspecificacaoFonteRecurso().setEnabled(false);
		this.getJbtnPesqDetalhamentoDestinacaoRecurso().setEnabled(false);
		this.getJbtnPesqCategoriaEconomicaDespesa().setEnabled(false);
		this.getJbtnPesqGrupoNatureza().setEnabled(false);
		this.getJbtnPesqModalidadeAplicacao().setEnabled(false);
		this.getJbtnPesqElementoDespesa().setEnabled(false);
		this.getPnlDataBloqueio().setEnabled(false);
		this.getJtxtValorBloqueado().setEnabled(false);
	}
	
	/**
	 * Teardown: after the inherited removeAll, listeners are detached from this panel and each
	 * component, and then each container's children are removed. The getters used here create a
	 * component if it was never built, such as the detail lookup button, before cleaning it.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlBloqueioOrcamentario());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtValorBloqueado());
		SwingUtils.removeAllListeners(this.getJtxtNumeroSequencial());
		SwingUtils.removeAllListeners(this.getPnlDataBloqueio());
		SwingUtils.removeAllListeners(this.getJbtnPesqCategoriaEconomicaDespesa());
		SwingUtils.removeAllListeners(this.getJbtnPesqGrupoNatureza());
		SwingUtils.removeAllListeners(this.getJbtnPesqModalidadeAplicacao());
		SwingUtils.removeAllListeners(this.getJbtnPesqElementoDespesa());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoAcao());
		SwingUtils.removeAllListeners(this.getJbtnPesqIndicadorUso());
		SwingUtils.removeAllListeners(this.getJbtnPesqGrupoFontesRecursos());
		SwingUtils.removeAllListeners(this.getJbtnPesqEspecificacaoFonteRecurso());
		SwingUtils.removeAllListeners(this.getJbtnPesqDetalhamentoDestinacaoRecurso());
		SwingUtils.removeAllListeners(this.getJtxtUnidadeOrcamentaria());
		SwingUtils.removeAllListeners(this.getJtxtProjetoAtividade());
		this.getPnlBloqueioOrcamentario().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtValorBloqueado().removeAll();
		this.getJtxtNumeroSequencial().removeAll();
		this.getPnlDataBloqueio().removeAll();
		this.getJbtnPesqCategoriaEconomicaDespesa().removeAll();
		this.getJbtnPesqGrupoNatureza().removeAll();
		this.getJbtnPesqModalidadeAplicacao().removeAll();
		this.getJbtnPesqElementoDespesa().removeAll();
		this.getJbtnPesqTipoAcao().removeAll();
		this.getJbtnPesqIndicadorUso().removeAll();
		this.getJbtnPesqGrupoFontesRecursos().removeAll();
		this.getJbtnPesqEspecificacaoFonteRecurso().removeAll();
		this.getJbtnPesqDetalhamentoDestinacaoRecurso().removeAll();
		this.getJtxtUnidadeOrcamentaria().removeAll();
		this.getJtxtProjetoAtividade().removeAll();
		
	}
}
