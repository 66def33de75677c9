/*
 * Swing form for entering and editing an admission/nomination record (AdmissaoNomeacao) together
 * with its AtoPessoal. Lazy getters build each widget once, and getPnlCadastro lays them all out
 * in a single GridBagLayout; which rows appear depends on the competencia through
 * isMaiorIgual2009() and isMaiorIgual2011(). Lookup buttons open lists: a pick arrives in
 * recieveObjectFromTable and a removal in deselectObjectFromTable. Both update shared state
 * (servidor, cargoSelecionado, grupo, resultadoConcurso, idConcurso, idGrupo) and the parameters
 * passed to the superclass with addParameter. populaTela copies a stored record into the widgets,
 * clearFields resets them for a new entry, and getAdmissaoNomeacao validates and then reads the
 * widgets back into a fresh object.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PanelRadioButton;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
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
import br.gov.sc.tce.esfinge.desktop.framework.utils.FieldSet;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * Extends PnlInner, which supplies the liberated competencia, the parameter map filled by
 * addParameter, executeAction for list queries, the list action listener and the
 * include/alter/remove/cancel button toggles used throughout this panel.
 */
public class PnlCadAdmissaoNomeacao extends PnlInner {

	/**
	 * Default serial version UID
	 */
	private static final long serialVersionUID = 1L;
	private JPanel pnlAdmissaoNomeacao = null;
	private JPanel pnlCadastro = null;
	private JScrollPane scrollPanel = null;
	private JTextField jtxtServidor = null;

	private JTextField jtxtCargo = null;

	private JTextField jtxtGrupo = null;
	private JTextField jtxtConcurso = null;
	private JTextField jtxtEditalConcurso = null;
	private JTextField jtxtTipoEdital = null;

	private JNumberTextField jtxtValorVencimento = null;
	private JLengthTextField jtxtNumeroAto = null;
	private JLengthTextArea jtxtLotacao = null;
	private JLengthTextArea jtxtDescCargoAnterior = null;
	private JButton jbtnNovoServidor = null;
	private JButtonListSelection jbtnPesqServidor = null;
	private JButtonListSelection jbtnPesqCargo = null;
	private JButtonListSelection jbtnPesqGrupo = null;
	private JButtonListSelection jbtnPesqConcurso = null;
	private JButtonListSelection jbtnPesqEdital = null;
	private PnlDateChooser pnlDataInicioVigenciaCargo = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private PnlDateChooser pnlDataPosse = null;
	private PnlDateChooser pnlDataProrrogacaoPosse = null;
	private PnlDateChooser pnlDataDesligamentoCargoAnt = null;
	private JRadioButton jrdbCadServ = null;
	private JRadioButton jrdbSelServ = null;
	private ButtonGroup buttonGroup1 = null;
	/**
	 * Preferred width in pixels for most single-line text fields; their height is always fixed at
	 * 20.
	 */
	private static final int TAM_JTXT = 250;
	/**
	 * Set once by the constructor. When true, getPnlCadastro calls desabilitaCampos after building
	 * the layout, and the group search button starts enabled instead of waiting for a cargo pick.
	 */
	private boolean isAlteracao = false;
	/**
	 * True only after a ResultadoConcurso has been picked from the list or loaded from the stored
	 * record; getAdmissaoNomeacao attaches resultadoConcurso to the output only when this flag is
	 * set.
	 */
	private boolean selConcurso = false;

	/**
	 * Numeric competencia that isMaiorIgual2011 compares with 201101L. It comes from the record
	 * when editing and from getCompetenciaLiberada() otherwise, and clearFields resets it to the
	 * liberated value.
	 */
	private long competencia = 0;
	/**
	 * Id of the loaded AtoPessoal. When nonzero, getAtoPessoal copies it onto the AtoPessoal it
	 * builds so the rebuilt act carries the stored id; clearFields sets it back to 0.
	 */
	private long idAtoPessoal = 0;
	/**
	 * Zero means nothing is chosen. After a result pick or populaTela it holds a ResultadoConcurso
	 * id, but after an edital pick (SUB_PRI_LIST_CONCURSO_LUPA) it holds a Concurso id.
	 */
	private long idConcurso = 0;
	/**
	 * Id of the chosen CargoGrupoReferenciaNivel, or 0. It is copied into the record's public
	 * idGrupo field on every getAtoPessoal and getAdmissaoNomeacao call.
	 */
	private long idGrupo = 0;
	/**
	 * Record being edited; the constructor replaces null with a new instance, so it is never null
	 * afterwards. It also keeps the TipoEsfera and TipoTextoJuridico picks until
	 * getAdmissaoNomeacao copies them to its output.
	 */
	private AdmissaoNomeacao admissaoNomeacao;
	/**
	 * Chosen group/reference/level. It is cleared whenever the cargo changes, and without it
	 * obtemVencimentoCargo returns null.
	 */
	private CargoGrupoReferenciaNivel grupo;
	private ResultadoConcurso resultadoConcurso = null;
	/**
	 * Server shown in jtxtServidor. getAtoPessoal stores it on the act, and its CPF is mirrored
	 * into the cpfServidor parameter.
	 */
	private Servidor servidor;
	private JTextField jtxtTipoTextoJuridico = null;
	private JButtonListSelection jbtnTipoTextoJuridico = null;
	private JTextField jtxtTipoEsfera = null;
	private JButtonListSelection jbtnTipoEsfera = null;
	private PnlDateChooser pnlDatadoAto = null;
	private PnlDateChooser pnlDataLaudoSaude = null;
	private PnlDateChooser pnlDataDeclaracaoBens = null;
	private JLabel jlblDescricaoHabilitacaoEscolaridade = null;
	private JLengthTextArea jtxtDescricaoHabilitacaoEscolaridade = null;
	private JLengthTextField jtxtNomeCargoAcumulado = null;
	private JLengthTextField jtxtDescricaoCargaHoraria = null;
	private JRadioButton jrdbAptidaoS = null;
	private JRadioButton jrdbAptidaoN = null;
	private ButtonGroup buttonGroupAptidao = null;
	private JRadioButton jrdbQuitacaoEleitoralS = null;
	private JRadioButton jrdbQuitacaoEleitoralN = null;
	private ButtonGroup buttonGroupQuitacaoEleitoral = null;
	private JRadioButton jrdbAcumulacaoCargoS = null;
	private JRadioButton jrdbAcumulacaoCargoN = null;
	private ButtonGroup buttonGroupAcumulacaoCargo = null;
	private JNumberTextField jtxtQuantidadeCargaHoraria = null;
	private JLabel jlblParecerControleInterno = null;
	private PanelRadioButton pnlParecerCI = null;
	/**
	 * Cargo picked from LIST_CARGO or loaded by populaTela. Its tipo drives which labels are
	 * marked required from 2011 onward.
	 */
	private Cargo cargoSelecionado = null;

	private JLabel lblDescricaoCargaHoraria;

	private JLabel lblQuantidadeCargaHoraria;

	private JLabel lblDataLaudoSaude;

	private JLabel lblAptidao;
	
	/**
	 * This method initializes
	 */
	
	public PnlCadAdmissaoNomeacao(FrmGeneric frmGeneric, AdmissaoNomeacao admissaoNomeacao, boolean isAlteracao) {
		// The superclass must be built first, because the new-record branch reads its liberated
		// competencia.
		super(frmGeneric);
		this.admissaoNomeacao = admissaoNomeacao;
		// A null record means a new entry: the form starts from an empty AdmissaoNomeacao and the
		// currently liberated competencia.
		if (this.admissaoNomeacao == null) {
			this.admissaoNomeacao = new AdmissaoNomeacao();
			competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		}
		else{
			competencia = admissaoNomeacao.getCompetencia();
		}
		// Both competencia and isAlteracao must be set before initialize, because the layout built
		// there chooses its rows and the initial enabled states from them.
		this.isAlteracao = isAlteracao;
		initialize();
	}
	
	/**
	 * Plain numeric comparison, e.g. competencia 201101 or 201203 returns true and 201012 returns
	 * false.
	 */
	public boolean isMaiorIgual2011(){
		if(competencia >= 201101L){ return true; } else{ return false;}
	}
	
	private void initialize(){

		// The idConcurso and cpfServidor parameters are registered with zero values before any
		// pick; list selections replace them later.
		idConcurso = 0;
		super.addParameter("idConcurso", idConcurso);
		super.addParameter("cpfServidor", 0L);
		// Asking for the scroll pane triggers the lazy chain getPnlAdmissaoNomeacao →
		// getPnlCadastro, which creates every widget the chosen layout uses.
		this.add(getJScrollPanel(), null);
	}

	private  JScrollPane getJScrollPanel(){
		if (scrollPanel == null) {
			// The form never scrolls sideways; a vertical bar appears only when the rows exceed
			// the visible height.
			scrollPanel = new JScrollPane(getPnlAdmissaoNomeacao(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPanel;
	}
	
	private  JPanel getPnlAdmissaoNomeacao(){
		if (pnlAdmissaoNomeacao == null) {
			pnlAdmissaoNomeacao = new JPanel();
			// The wrapper keeps JPanel's default FlowLayout, so the NORTH constraint has no effect
			// and the form sits centred at its preferred size.
			pnlAdmissaoNomeacao.add(getPnlCadastro(), BorderLayout.NORTH);
		}
		return pnlAdmissaoNomeacao;
	}
	
	private JPanel getPnlCadastro(){
		if (pnlCadastro == null) {

			// Panel de Admissão e Nomeação
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			// A single GridBagConstraints object is reused for every add. GridBagLayout copies it
			// at add time, but any property not reset (anchor, insets, gridwidth) carries over to
			// the next add, so each block sets what it needs.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;

			// Linha 0
			int linha = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.0"), gridBagConstraints);

			// Criando Sub-panel com os radio buttons
			JPanel pnlRadioButton = new FieldSet();
			// Sub-panel holding the two server-mode radios. It reuses the same constraints object
			// with its own 0-based grid, so gridx, gridy and insets are set again before the
			// sub-panel itself is added to pnlCadastro.
			pnlRadioButton.setLayout(new GridBagLayout());

			// Criando Button Group para 2 status(Cadastar, Selecionar)
			buttonGroup1 = new ButtonGroup();
			// Puts the "register new" and "select existing" server modes in one group so only one
			// can be selected; getJrdbCadServ selects the first by default.
			buttonGroup1.add(getJrdbCadServ());
			buttonGroup1.add(getJrdbSelServ());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 0);
			pnlRadioButton.add(getJrdbCadServ(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 10, 5, 5);
			pnlRadioButton.add(getJrdbSelServ(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(pnlRadioButton, gridBagConstraints);

			// Linha 1
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.16"), gridBagConstraints);

			// Criando o text field Servidor
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJtxtServidor(), gridBagConstraints);
			// The new-server button and the server search button share column 5 of this row. The
			// radio listeners show one and hide the other, so the cell holds one visible button at
			// a time; search starts hidden.
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJbtnNovoServidor(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJbtnPesqServidor(), gridBagConstraints);

			// Linha 2
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.4"), gridBagConstraints);

			// Criando o JTextField cargo
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJtxtCargo(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJbtnPesqCargo(), gridBagConstraints);

			// Linha 3
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.5"), gridBagConstraints);

			// Criando o JTextField Grupo
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJtxtGrupo(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJbtnPesqGrupo(), gridBagConstraints);

			// Linha 4
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.6"), gridBagConstraints);

			// Criando o text field número do ato
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJtxtNumeroAto(), gridBagConstraints);

			// Linha 5
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.8"), gridBagConstraints);

			// date chooser Data de Vigencia do Cargo
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			// Date chooser for the start of validity; the publication date shares this row further
			// right in column 3.
			pnlCadastro.add(getPnlDataInicioVigenciaCargo(), gridBagConstraints);

			// Criando panel para label e o date chooser da data de publicação
			JPanel pnlDataPublicacao = new JPanel();
			pnlDataPublicacao.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			// The label is right-aligned next to its chooser; the WEST anchor set a few lines
			// later then stays in effect for later adds until changed.
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlDataPublicacao.add(getJLabel("PnlCadAdmissaoNomeacao.9"), gridBagConstraints);

			// date chooser Data de Publicação
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlDataPublicacao.add(getPnlDataPublicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(pnlDataPublicacao, gridBagConstraints);
			
			// Linha 6
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.11"), gridBagConstraints);

			// Criando o Jtext field de concurso
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJtxtConcurso(), gridBagConstraints);
			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJbtnPesqConcurso(), gridBagConstraints);

			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.18"), gridBagConstraints);

			// Criando o Jtext field do edital do concurso
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJtxtEditalConcurso(), gridBagConstraints);

			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.17"), gridBagConstraints);

			// Criando o Jtext field do tipo de edital
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(getJtxtTipoEdital(), gridBagConstraints);

			linha++;

			// Criando a descrica da lotacao
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.10"), gridBagConstraints);

			// Criando o text area da descricao da lotacao
			JScrollPaneTab jscpDescricaoLotacao = new JScrollPaneTab(getJtxtLotacao(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			pnlCadastro.add(jscpDescricaoLotacao, gridBagConstraints);

			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.12"), gridBagConstraints);

			// date chooser Data de Posse
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlDataPosse(), gridBagConstraints);


			// This wrapper keeps JPanel's default FlowLayout, so the constraints passed for its
			// label and chooser do not position them; they flow left to right in insertion order.
			JPanel pnlDataProrrogacaoPosse = new JPanel();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlDataProrrogacaoPosse.add(getJLabel("PnlCadAdmissaoNomeacao.13"), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlDataProrrogacaoPosse.add(getPnlDataProrrogacaoPosse(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(pnlDataProrrogacaoPosse, gridBagConstraints);
			linha++;
			
			// Rows for the previous post and its leaving date are built only when
			// isMaiorIgual2009() is false. populaTela and clearFields touch these fields directly
			// only under the same condition, so the two branches must stay in step.
			if (!isMaiorIgual2009()) {
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);

				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.14"), gridBagConstraints);

				JScrollPaneTab jscpDescCargoAnterior = new JScrollPaneTab(getJtxtDescCargoAnterior(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				pnlCadastro.add(jscpDescCargoAnterior, gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.15"), gridBagConstraints);

				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlCadastro.add(getPnlDataDesligamentoCargoAnt(), gridBagConstraints);
				linha++;
			}
			// The salary (valor vencimento) row is present for every competencia.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.19"),gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(getJtxtValorVencimento(), gridBagConstraints);

			
			// Block built only when isMaiorIgual2009() is true: act type, act date, schooling,
			// health report, aptitude, electoral clearance, asset declaration, post accumulation
			// and working hours.
			if (isMaiorIgual2009()) {

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.20"), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				pnlCadastro.add(getJtxtTipoTextoJuridico(), gridBagConstraints);
				gridBagConstraints.gridx = 5;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(0, 5, 0, 0);
				pnlCadastro.add(getJbtnTipoTextoJuridico(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.21"), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlCadastro.add(getPnlDatadoAto(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getLblDescricaoHabilitacaoEscolaridade(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				pnlCadastro.add(getJtxtDescricaoHabilitacaoEscolaridade(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getLblDataLaudoSaude(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlCadastro.add(getPnlDataLaudoSaude(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor=GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				// Uses the cached label, because setRequiredCommonFields later changes this same
				// instance.
				pnlCadastro.add(getLblAptidao(), gridBagConstraints);

				// Sub-panel para exibição da Opção Aptidão

				// Criando Sub-panel com os radio buttons
				JPanel pnlRadioButtonAptidao = new JPanel();
				pnlRadioButtonAptidao.setLayout(new GridBagLayout());

				buttonGroupAptidao = new ButtonGroup();
				buttonGroupAptidao.add(getJrdbCadServ());
				buttonGroupAptidao.add(getJrdbSelServ());
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlRadioButtonAptidao.add(getJrdbAptidaoS(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 10, 0, 0);
				pnlRadioButtonAptidao.add(getJrdbAptidaoN(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(0, 5, 0, 0);
				pnlCadastro.add(pnlRadioButtonAptidao, gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.25"), gridBagConstraints);

				// Sub-panel para exibição da Opção Quitação Eleitoral
				// Criando Sub-panel com os radio buttons
				JPanel pnlRadioButtonQuitacaoEleitoral = new JPanel();
				pnlRadioButtonQuitacaoEleitoral.setLayout(new GridBagLayout());

				buttonGroupQuitacaoEleitoral = new ButtonGroup();
				buttonGroupQuitacaoEleitoral.add(getJrdbCadServ());
				buttonGroupQuitacaoEleitoral.add(getJrdbSelServ());
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlRadioButtonQuitacaoEleitoral.add(getJrdbQuitacaoEleitoralS(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 10, 0, 0);
				pnlRadioButtonQuitacaoEleitoral.add(getJrdbQuitacaoEleitoralN(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.gridwidth = 1;
				pnlCadastro.add(pnlRadioButtonQuitacaoEleitoral, gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.26"), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlCadastro.add(getPnlDataDeclaracaoBens(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.27"), gridBagConstraints);

				// Sub-panel para exibição da Opção Acumulação de Cargo
				// Criando Sub-panel com os radio buttons
				JPanel pnlRadioButtonAcumulacaoCargo = new JPanel();
				pnlRadioButtonAcumulacaoCargo.setLayout(new GridBagLayout());

				buttonGroupAcumulacaoCargo = new ButtonGroup();
				buttonGroupAcumulacaoCargo.add(getJrdbCadServ());
				buttonGroupAcumulacaoCargo.add(getJrdbSelServ());
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 0, 0, 0);
				pnlRadioButtonAcumulacaoCargo.add(getJrdbAcumulacaoCargoS(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.insets = new Insets(0, 10, 0, 0);
				pnlRadioButtonAcumulacaoCargo.add(getJrdbAcumulacaoCargoN(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(0, 5, 0, 0);
				pnlCadastro.add(pnlRadioButtonAcumulacaoCargo, gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.28"), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				pnlCadastro.add(getJtxtNomeCargoAcumulado(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJLabel("PnlCadAdmissaoNomeacao.29"), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				pnlCadastro.add(getJtxtTipoEsfera(), gridBagConstraints);
				gridBagConstraints.gridx = 5;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getJbtnTipoEsfera(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(4, 5, 4, 0);
				pnlCadastro.add(getLblDescricaoCargaHoraria(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				pnlCadastro.add(getJtxtDescricaoCargaHoraria(), gridBagConstraints);

				linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(5, 5, 0, 0);
				pnlCadastro.add(getLblQuantidadeCargaHoraria(), gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 4;
				gridBagConstraints.insets = new Insets(5, 5, 0, 0);
				pnlCadastro.add(getJtxtQuantidadeCargaHoraria(), gridBagConstraints);
			}

			// The internal-control opinion row is always added; only its visibility changes with
			// the competencia.
			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			pnlCadastro.add(getLblParecerControleInterno(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(4, 5, 4, 0);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlCadastro.add(getPnlParecerControleInterno(), gridBagConstraints);
			
			// From 2011 the opinion row is shown and the five common labels are optional; before
			// that it is hidden and those labels are marked required. For example, competencia
			// 201012 hides the row and marks the labels required.
			if(isMaiorIgual2011()){
				setVisibleCommonFields(true);
				setRequiredCommonFields(false);
			}
			else{
				setVisibleCommonFields(false);
				setRequiredCommonFields(true);
			}

			// desabilitaCampos uses the radio, button and act-number fields directly, so it must
			// run only after those widgets have been created above.
			if (isAlteracao) {
				desabilitaCampos();
			}
		}
		return pnlCadastro;
	}

	/**
	 * Labels whose required state can change are cached so that setRequiredLabel always alters the
	 * instance actually placed in the layout.
	 */
	private JLabel getLblAptidao() {
		if (lblAptidao == null) {
			lblAptidao = getJLabel("PnlCadAdmissaoNomeacao.24");
		}
		return lblAptidao;
	}

	private JLabel getLblDataLaudoSaude() {
		if (lblDataLaudoSaude == null) {
			lblDataLaudoSaude = getJLabel("PnlCadAdmissaoNomeacao.23");
		}
		return lblDataLaudoSaude;
	}

	private JLabel getLblQuantidadeCargaHoraria() {
		if (lblQuantidadeCargaHoraria == null) {
			lblQuantidadeCargaHoraria = getJLabel("PnlCadAdmissaoNomeacao.31");
		}
		return lblQuantidadeCargaHoraria;
	}

	private JLabel getLblDescricaoCargaHoraria() {
		if (lblDescricaoCargaHoraria == null) {
			lblDescricaoCargaHoraria = getJLabel("PnlCadAdmissaoNomeacao.30");
		}
		return lblDescricaoCargaHoraria;
	}

	/**
	 * Creates a new label on every call from the message key, so a label obtained this way cannot
	 * be found again later to change its required mark.
	 */
	private JLabel getJLabel(String idLabel) {
		return new JLabel(MessagesApplication.getString(idLabel));
	}
	
	/**
	 * This method initializes jtxtServidor
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtServidor(){
		// Display-only field, disabled for typing. Its text is set only by the server pick,
		// setServidor or populaTela, in the form "matricula/nome".
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			jtxtServidor.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtServidor.setEnabled(false);
			jtxtServidor.setText("");
		}
		return jtxtServidor;
	}

	/**
	 * Display-only; filled as "codigoCargo/nomeCargo" when a cargo is picked or loaded.
	 */
	public JTextField getJtxtCargo(){
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}
	
	public JTextField getJtxtTipoEsfera(){
		if (jtxtTipoEsfera == null) {
			jtxtTipoEsfera = new JTextField();
			jtxtTipoEsfera.setEnabled(false);
			jtxtTipoEsfera.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtTipoEsfera.setText("");
		}
		return jtxtTipoEsfera;
	}
	
	public JTextField getJtxtTipoTextoJuridico(){
		if (jtxtTipoTextoJuridico == null) {
			jtxtTipoTextoJuridico = new JTextField();
			jtxtTipoTextoJuridico.setEnabled(false);
			jtxtTipoTextoJuridico.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtTipoTextoJuridico.setText("");
		}
		return jtxtTipoTextoJuridico;
	}

	/**
	 * Display-only; filled as "grupo/nivel/referencia" from a CargoGrupoReferenciaNivel.
	 */
	public JTextField getJtxtGrupo(){
		if (jtxtGrupo == null) {
			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtGrupo.setText("");
		}
		return jtxtGrupo;
	}

	public JLengthTextField getJtxtNumeroAto(){
		if (jtxtNumeroAto == null) {
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setPreferredSize(new Dimension(120, 20));
			jtxtNumeroAto.setText("");
		}
		return jtxtNumeroAto;
	}
	
	public JLabel getLblDescricaoHabilitacaoEscolaridade() {
		if(jlblDescricaoHabilitacaoEscolaridade == null){
			jlblDescricaoHabilitacaoEscolaridade = getJLabel("PnlCadAdmissaoNomeacao.22");
		}
		return jlblDescricaoHabilitacaoEscolaridade;
	}

	public JLengthTextArea getJtxtDescricaoHabilitacaoEscolaridade() {
		if(jtxtDescricaoHabilitacaoEscolaridade == null){
			jtxtDescricaoHabilitacaoEscolaridade = new JLengthTextArea(100);
			jtxtDescricaoHabilitacaoEscolaridade.setText("");
			jtxtDescricaoHabilitacaoEscolaridade.setColumns(46);
			jtxtDescricaoHabilitacaoEscolaridade.setRows(2);
			jtxtDescricaoHabilitacaoEscolaridade.setLineWrap(true);
		}
		return jtxtDescricaoHabilitacaoEscolaridade;
	}

	public JLengthTextField getJtxtNomeCargoAcumulado() {
		if (jtxtNomeCargoAcumulado == null) {
        	jtxtNomeCargoAcumulado = new JLengthTextField(100);
            jtxtNomeCargoAcumulado.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtNomeCargoAcumulado.setText("");
		}
		return jtxtNomeCargoAcumulado;
	}

	public JLengthTextField getJtxtDescricaoCargaHoraria() {
		if (jtxtDescricaoCargaHoraria == null) {
			jtxtDescricaoCargaHoraria = new JLengthTextField(20);
			jtxtDescricaoCargaHoraria.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtDescricaoCargaHoraria.setText("");
		}
		return jtxtDescricaoCargaHoraria;
	}

	/**
	 * This method initializes jtxtLotacao
	 * 
	 * @return JLengthTextArea
	 */
	public JLengthTextArea getJtxtLotacao(){
		if(jtxtLotacao == null){
			jtxtLotacao = new JLengthTextArea(100);
			jtxtLotacao.setEnabled(true);
			jtxtLotacao.setText("");
			jtxtLotacao.setColumns(46);
			jtxtLotacao.setRows(2);
			jtxtLotacao.setLineWrap(true);
		}
		return jtxtLotacao;
	}

	/**
	 * Display-only; shows the approved candidate's registration number from the chosen
	 * ResultadoConcurso.
	 */
	public JTextField getJtxtConcurso(){
		if (jtxtConcurso == null) {
			jtxtConcurso = new JTextField();
			jtxtConcurso.setEnabled(false);
			jtxtConcurso.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtConcurso.setText("");
		}
		return jtxtConcurso;
	}

	/**
	 * Display-only; shows the number of the TextoJuridico of the chosen competition, filled by
	 * either concurso pick.
	 */
	public JTextField getJtxtEditalConcurso(){
		if (jtxtEditalConcurso == null) {
			jtxtEditalConcurso = new JTextField();
			jtxtEditalConcurso.setEnabled(false);
			jtxtEditalConcurso.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtEditalConcurso.setText("");
		}
		return jtxtEditalConcurso;
	}

	public JTextField getJtxtTipoEdital(){
		if (jtxtTipoEdital == null) {
			jtxtTipoEdital = new JTextField();
			jtxtTipoEdital.setEnabled(false);
			jtxtTipoEdital.setPreferredSize(new Dimension(PnlCadAdmissaoNomeacao.TAM_JTXT, 20));
			jtxtTipoEdital.setText("");
		}
		return jtxtTipoEdital;
	}

	public JLengthTextArea getJtxtDescCargoAnterior(){
		if(jtxtDescCargoAnterior == null){
			jtxtDescCargoAnterior = new JLengthTextArea(100);
			jtxtDescCargoAnterior.setEnabled(true);
			jtxtDescCargoAnterior.setText("");
			jtxtDescCargoAnterior.setColumns(46);
			jtxtDescCargoAnterior.setRows(2);
			jtxtDescCargoAnterior.setLineWrap(true);
		}
		return jtxtDescCargoAnterior;
	}

	public JNumberTextField getJtxtValorVencimento(){
		if(jtxtValorVencimento == null){
			jtxtValorVencimento = new JNumberTextField(4);
			jtxtValorVencimento.setEnabled(true);
			jtxtValorVencimento.setPreferredSize(new Dimension(160, 20));
			jtxtValorVencimento.setText("");
		}
		return jtxtValorVencimento;
	}

	/**
	 * This method initializes jbtnNovoServidor
	 * @return JButton
	 */
	public JButton getJbtnNovoServidor(){
		if (jbtnNovoServidor == null) {
			jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.3"));
			jbtnNovoServidor.setVisible(true);
			jbtnNovoServidor.addActionListener(new java.awt.event.ActionListener(){
				// Switches the owning frame to a new FrmCadServidor. The cast requires this panel
				// to be hosted by FrmCadAdmissaoNomeacao; any other frame would raise
				// ClassCastException.
				public void actionPerformed(ActionEvent e){
					((FrmCadAdmissaoNomeacao) PnlCadAdmissaoNomeacao.super.getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadAdmissaoNomeacao"));
				}
			});
		}
		return jbtnNovoServidor;
	}

	/**
	 * This method initializes jbtnPesqServidor
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqServidor(){
		if (jbtnPesqServidor == null) {
			// Its command LIST_SERVIDOR routes the chosen row to recieveObjectFromTable. The
			// button stays hidden until the "select existing" radio is chosen.
			jbtnPesqServidor = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Servidor", "LIST_SERVIDOR");
			jbtnPesqServidor.setVisible(false);
		}
		return jbtnPesqServidor;
	}

	
	/**
	 * This method initializes jbtnPesqCargo
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqCargo(){
		if (jbtnPesqCargo == null) {
			// Enabled from the start; a cargo pick in turn enables the group search.
			jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo", "LIST_CARGO");
			jbtnPesqCargo.setEnabled(true);
		}
		return jbtnPesqCargo;
	}
	
	public JButtonListSelection getJbtnTipoTextoJuridico(){
		if (jbtnTipoTextoJuridico == null) {
			jbtnTipoTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Tipo de Ato", "LIST_TIPO_TEXTO");
			jbtnTipoTextoJuridico.setEnabled(true);
		}
		return jbtnTipoTextoJuridico;
	}
	
	public JButtonListSelection getJbtnTipoEsfera(){
		if (jbtnTipoEsfera == null) {
			jbtnTipoEsfera = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Esfera Cargo Acumulado", "LIST_TIPOESFERA");
			jbtnTipoEsfera.setEnabled(true);
		}
		return jbtnTipoEsfera;
	}

	
	/**
	 * This method initializes jbtnPesqGrupo
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqGrupo(){
		if (jbtnPesqGrupo == null) {
			// When editing, a cargo is already loaded, so group search is available at once. For a
			// new entry it stays disabled until the LIST_CARGO pick enables it.
			jbtnPesqGrupo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Grupo Referência Nível do Cargo", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			if(isAlteracao){
				jbtnPesqGrupo.setEnabled(true);
			}
			else{
				jbtnPesqGrupo.setEnabled(false);
			}
		}
		return jbtnPesqGrupo;
	}
	
	/**
	 * This method initializes jbtnPesqConcurso
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqConcurso(){
		if (jbtnPesqConcurso == null) {
			// Starts disabled. setServidor, a LIST_SERVIDOR pick or populaTela enable it, and
			// deselecting the server or clearFields disable it again.
			jbtnPesqConcurso = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Resultado Concurso", "LIST_RESULTADO_CONCURSO_LUPA");
			jbtnPesqConcurso.setEnabled(false);
		}
		return jbtnPesqConcurso;
	}
	
	/**
	 * This method initializes jbtnPesqEdital
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqEdital(){
		if (jbtnPesqEdital == null) {
			jbtnPesqEdital = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Resultado Edital", "SUB_PRI_LIST_CONCURSO_LUPA");
		}
		return jbtnPesqEdital;
	}
	
	/**
	 * This method initializes pnlDataInicioVigenciaCargo
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataInicioVigenciaCargo(){
		if (pnlDataInicioVigenciaCargo == null) {
			pnlDataInicioVigenciaCargo = new PnlDateChooser();
			// Component 0 of a PnlDateChooser is the date text field and component 1 the calendar
			// button, as the casts elsewhere show. Making the text field non-focusable sends Tab
			// to the button, and emptiness checks read component 0's text.
			pnlDataInicioVigenciaCargo.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigenciaCargo;
	}
	
	/**
	 * This method initializes pnlDataPublicacao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataPublicacao(){
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
			pnlDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDataPublicacao;
	}
	
	/**
	 * This method initializes pnlDatadoAto
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDatadoAto(){
		if (pnlDatadoAto == null) {
			pnlDatadoAto = new PnlDateChooser();
			pnlDatadoAto.getComponent(0).setFocusable(false);
		}
		return pnlDatadoAto;
	}

	public PnlDateChooser getPnlDataLaudoSaude(){
		if (pnlDataLaudoSaude == null) {
			pnlDataLaudoSaude  = new PnlDateChooser();
			pnlDataLaudoSaude.getComponent(0).setFocusable(false);
		}
		return pnlDataLaudoSaude;
	}

	/**
	 * This method initializes pnlDataDeclaracaoBens
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataDeclaracaoBens(){
		if (pnlDataDeclaracaoBens == null) {
			pnlDataDeclaracaoBens = new PnlDateChooser();
			pnlDataDeclaracaoBens.getComponent(0).setFocusable(false);
		}
		return pnlDataDeclaracaoBens;
	}


	/**
	 * This method initializes pnlDataPosse
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataPosse(){
		if (pnlDataPosse == null) {
			pnlDataPosse = new PnlDateChooser();
			pnlDataPosse.getComponent(0).setFocusable(false);
		}
		return pnlDataPosse;
	}
	
	/**
	 * This method initializes pnlDataProrrogacaoPosse
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataProrrogacaoPosse(){
		if (pnlDataProrrogacaoPosse == null) {
			pnlDataProrrogacaoPosse = new PnlDateChooser();
			pnlDataProrrogacaoPosse.getComponent(0).setFocusable(false);
		}
		return pnlDataProrrogacaoPosse;
	}

	
	/**
	 * This method initializes pnlDataDesligamentoCargoAnt
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataDesligamentoCargoAnt(){
		if (pnlDataDesligamentoCargoAnt == null) {
			pnlDataDesligamentoCargoAnt = new PnlDateChooser();
			pnlDataDesligamentoCargoAnt.getComponent(0).setFocusable(false);
		}
		return pnlDataDesligamentoCargoAnt;
	}
	
	/**
	 * This method initializes jrdbCadServ
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbCadServ(){
		if (jrdbCadServ == null) {
			jrdbCadServ = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.1"));
			jrdbCadServ.setSelected(true);
			jrdbCadServ.setEnabled(true);
			jrdbCadServ.addActionListener(new ActionListener(){
				
				// Uses the button fields directly; they exist by the time a click can happen,
				// because getPnlCadastro creates them while building the layout.
				public void actionPerformed(ActionEvent e){
					jbtnNovoServidor.setVisible(true);
					jbtnPesqServidor.setVisible(false);
					jbtnNovoServidor.requestFocus();
				}
			});
		}
		return jrdbCadServ;
		}
	
	/**
	 * This method initializes jrdbSelServ
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbSelServ(){
		if (jrdbSelServ == null) {
			jrdbSelServ = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.2"));
			jrdbSelServ.setEnabled(true);
			jrdbSelServ.addActionListener(new ActionListener(){
				
				// Shows the search button in place of the new-server button and focuses the inner
				// JButton at component 0 of the JButtonListSelection.
				public void actionPerformed(ActionEvent e){
					jbtnNovoServidor.setVisible(false);
					jbtnPesqServidor.setVisible(true);
					((JButton)jbtnPesqServidor.getComponent(0)).requestFocus();
				}
			});
		}
		return jrdbSelServ;
	}
	
	public JRadioButton getJrdbAptidaoN() {
		if (jrdbAptidaoN == null) {
			jrdbAptidaoN = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.33"));
			jrdbAptidaoN.setSelected(false);
			jrdbAptidaoN.setEnabled(true);
			jrdbAptidaoN.addActionListener(new ActionListener() {

				// Exclusivity is kept by hand: selecting N clears S. clearFields can therefore
				// deselect both, which getAdmissaoNomeacao saves as a null aptitude.
				public void actionPerformed(ActionEvent e) {
					jrdbAptidaoN.setSelected(true);
					jrdbAptidaoS.setSelected(false);
				}
			});
		}
		return jrdbAptidaoN;
	}

	public JRadioButton getJrdbAptidaoS() {
		if (jrdbAptidaoS == null) {
			jrdbAptidaoS = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.32"));
			jrdbAptidaoS.setSelected(false);
			jrdbAptidaoS.setEnabled(true);
			jrdbAptidaoS.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					jrdbAptidaoS.setSelected(true);
					jrdbAptidaoN.setSelected(false);
				}
			});
		}
		return jrdbAptidaoS;
	}
	
	/**
	 * This method initializes jrdbQuitacaoEleitoralN
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbQuitacaoEleitoralN(){
			if (jrdbQuitacaoEleitoralN == null) {
				jrdbQuitacaoEleitoralN = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.33"));
				jrdbQuitacaoEleitoralN.setSelected(false);
				jrdbQuitacaoEleitoralN.setEnabled(true);
				jrdbQuitacaoEleitoralN.addActionListener(new ActionListener() {

					// Same hand-kept exclusivity as aptitude, but an unanswered state is saved as
					// false, because getAdmissaoNomeacao checks only the S button.
					public void actionPerformed(ActionEvent e) {
						jrdbQuitacaoEleitoralN.setSelected(true);
						jrdbQuitacaoEleitoralS.setSelected(false);
					}
				});
			}
			return jrdbQuitacaoEleitoralN;
	}
	
	/**
	 * This method initializes jrdbQuitacaoEleitoralS
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbQuitacaoEleitoralS(){
			if (jrdbQuitacaoEleitoralS == null) {
				jrdbQuitacaoEleitoralS = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.32"));
				jrdbQuitacaoEleitoralS.setSelected(false);
				jrdbQuitacaoEleitoralS.setEnabled(true);
				jrdbQuitacaoEleitoralS.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						jrdbQuitacaoEleitoralN.setSelected(false);
						jrdbQuitacaoEleitoralS.setSelected(true);
					}
				});
			}
			return jrdbQuitacaoEleitoralS;
	}
	/**
	 * This method initializes jrdbAcumulacaoCargoN
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbAcumulacaoCargoN(){
			if (jrdbAcumulacaoCargoN == null) {
				jrdbAcumulacaoCargoN = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.33"));
				jrdbAcumulacaoCargoN.setSelected(false);
				jrdbAcumulacaoCargoN.setEnabled(true);
				jrdbAcumulacaoCargoN.addActionListener(new ActionListener() {

					// Choosing "no accumulation" locks the accumulated-post fields and also wipes
					// their text and the record's TipoEsfera, so stale values cannot be saved;
					// getAdmissaoNomeacao blanks them again for N.
					public void actionPerformed(ActionEvent e) {
						jrdbAcumulacaoCargoN.setSelected(true);
						jrdbAcumulacaoCargoS.setSelected(false);
						getJtxtNomeCargoAcumulado().setEditable(false);
						getJbtnTipoEsfera().setEnabled(false);
						getJtxtTipoEsfera().setEditable(false);
						getJtxtDescricaoCargaHoraria().setEditable(false);
						getJtxtQuantidadeCargaHoraria().setEditable(false);
						getJtxtNomeCargoAcumulado().setText("");
						getJtxtTipoEsfera().setText("");
						admissaoNomeacao.setTipoEsfera(null);
						getJtxtDescricaoCargaHoraria().setText("");
						getJtxtQuantidadeCargaHoraria().setText("");
					}
				});
			}
			return jrdbAcumulacaoCargoN;
	}
	
	/**
	 * This method initializes jrdbAcumulacaoCargoS
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbAcumulacaoCargoS(){
			if (jrdbAcumulacaoCargoS == null) {
				jrdbAcumulacaoCargoS = new JRadioButton(MessagesApplication.getString("PnlCadAdmissaoNomeacao.32"));
				jrdbAcumulacaoCargoS.setSelected(false);
				jrdbAcumulacaoCargoS.setEnabled(true);
				jrdbAcumulacaoCargoS.addActionListener(new ActionListener() {

					// Choosing "yes" only unlocks the fields; values cleared earlier by N are not
					// restored.
					public void actionPerformed(ActionEvent e) {
						jrdbAcumulacaoCargoN.setSelected(false);
						jrdbAcumulacaoCargoS.setSelected(true);
						getJtxtNomeCargoAcumulado().setEditable(true);
						getJbtnTipoEsfera().setEnabled(true);
						getJtxtTipoEsfera().setEditable(true);
						getJtxtDescricaoCargaHoraria().setEditable(true);
						getJtxtQuantidadeCargaHoraria().setEditable(true);
					}
				});
			}
			return jrdbAcumulacaoCargoS;
	}
	
	public JNumberTextField getJtxtQuantidadeCargaHoraria(){
		if(jtxtQuantidadeCargaHoraria == null){
			jtxtQuantidadeCargaHoraria = new JNumberTextField(6, 7);
			jtxtQuantidadeCargaHoraria.setEnabled(true);
			jtxtQuantidadeCargaHoraria.setPreferredSize(new Dimension(160, 20));
			jtxtQuantidadeCargaHoraria.setText("");
		}
		return jtxtQuantidadeCargaHoraria;
	}
	
	public void postInitialize(){
		// A record with id 0 is new and has nothing to load.
		if(admissaoNomeacao.getId() != 0){
			carregaDados();
		}
	}
	
	public void setServidor(Servidor servidor){
		// The text is "matricula/nome", e.g. matricula 345 gives "345/NOME". select(0,0) puts the
		// caret at the start so the beginning of long text stays visible.
		this.servidor = servidor;
		getJtxtServidor().setText(new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append("/").append(servidor.getNomeServidor()).toString());
		getJtxtServidor().select(0,0);
		// Uses the field directly, so this must not be called before the layout has created the
		// concurso search button; setAdmissaoNomeacao relies on the same order.
		jbtnPesqConcurso.setEnabled(true);
		super.addParameter("cpfServidor", servidor.getNumeroCpf());
	}
	
	public void obtemCompetencia(){
		
		// A stored record whose competencia differs from the liberated one becomes read-only. For
		// example, a record from 201005 viewed while 201102 is liberated loses the alter, include,
		// remove and cancel actions, and every input is locked.
		if (admissaoNomeacao.getId() != 0 && super.getCompetenciaLiberada().getNumeroCompetencia() != admissaoNomeacao.getCompetencia()) {

			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);

			// Only the widgets of the layout variant actually built are locked; the getters would
			// otherwise create widgets that were never placed on screen.
			if (isMaiorIgual2009()) {

				getJtxtTipoTextoJuridico().setEditable(false);
				getJtxtTipoEsfera().setEditable(false);
				getPnlDatadoAto().setEnabled(false);
				getPnlDataLaudoSaude().setEnabled(false);
				getPnlDataDeclaracaoBens().setEnabled(false);
				getJtxtDescricaoHabilitacaoEscolaridade().setEditable(false);
				getJtxtNomeCargoAcumulado().setEditable(false);
				getJtxtDescricaoCargaHoraria().setEditable(false);
				getJtxtQuantidadeCargaHoraria().setEditable(false);
				
				getJrdbAptidaoS().setEnabled(false);
				getJrdbAptidaoN().setEnabled(false);

				getJrdbQuitacaoEleitoralS().setEnabled(false);
				getJrdbQuitacaoEleitoralN().setEnabled(false);

				getJrdbAcumulacaoCargoS().setEnabled(false);
				getJrdbAcumulacaoCargoN().setEnabled(false);

				getJbtnTipoTextoJuridico().setEnabled(false);
				getJbtnTipoEsfera().setEnabled(false);
			}
			else{
				getPnlDataDesligamentoCargoAnt().setEnabled(false);
			}	
			
			getJrdbCadServ().setEnabled(false);
			getJrdbSelServ().setEnabled(false);
			getJtxtServidor().setEditable(false);
			getJbtnNovoServidor().setEnabled(false);
			getJbtnPesqServidor().setEnabled(false);
			getJtxtCargo().setEditable(false);
			getJbtnPesqCargo().setEnabled(false);
			getJtxtGrupo().setEditable(false);
			getJbtnPesqGrupo().setEnabled(false);
			getJtxtNumeroAto().setEditable(false);
			getPnlDataInicioVigenciaCargo().setEnabled(false);
			getPnlDataPublicacao().setEnabled(false);
			getJtxtConcurso().setEditable(false);
			getJbtnPesqConcurso().setEnabled(false);
			getJtxtEditalConcurso().setEditable(false);
			getJtxtTipoEdital().setEditable(false);
			getPnlDataPosse().setEnabled(false);
			getPnlDataProrrogacaoPosse().setEnabled(false);
			getJtxtValorVencimento().setEditable(false);
			getJtxtLotacao().setEditable(false);
			// The opinion panel is visible only from 2011, so it is locked only then.
			if (isMaiorIgual2011()) {
				getPnlParecerControleInterno().setEnabled(false);
			}
		}
	}
	
	public VencimentoCargo obtemVencimentoCargo() throws SfingeApplicationException{
		
		List comp = new ArrayList();
		Iterator it = null;
		// Both a chosen group and a publication date are needed; without either, no query runs and
		// the method returns null.
		if(grupo != null && pnlDataPublicacao.getDate() != null){
			try {
				SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyy-MM-dd");
				super.addParameter("codigoGrupo", grupo.getCodigoGrupo());
				super.addParameter("codigoReferencia", grupo.getCodigoReferencia());
				super.addParameter("codigoNivel", grupo.getCodigoNivel());
				// Formatted as year-month-day, e.g. 15 March 2011 becomes "2011-03-15". It is
				// passed together with the three group codes read from grupo.
				super.addParameter("dtPublicacao", formatYyyyMmDd.format(pnlDataPublicacao.getDate())); 
				ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
				it = retorno.getListResults().iterator();
				// Only the first matching row is used. No rows gives error 5011, and a screen
				// failure is also converted to 5011, which pocisionaFocusPosErro handles by
				// focusing the group search.
				if(it.hasNext()){
					comp.add(it.next());
				}
				else{
					throw new SfingeApplicationException(5011);
				}
				return (VencimentoCargo) comp.get(0);
			}
			catch (SfingeScreenException e){
				e.printStackTrace();
				throw new SfingeApplicationException(5011);
			}
		}
		// getAtoPessoal stores this null as the act's VencimentoCargo when no group or date is
		// set.
		return null;
	}
	
	public void obtemResultadoConcurso() throws SfingeApplicationException {

		try {
			// Looks up the result by the current idConcurso. An empty answer stops the save with
			// 4504; a screen exception is only printed, so the save then continues.
			super.addParameter("idResultadoConcurso", idConcurso);
			ListTableRetornoOK retorno = (ListTableRetornoOK) super	.executeAction("LIST_RESULTADO_CONCURSO_ID");
			if (retorno.getListResults().isEmpty()) {
				throw new SfingeApplicationException(4504);
			}

		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	public CargoGrupoReferenciaNivel obtemCargoGrupoReferenciaNivel(){
		
		List comp = new ArrayList();
		Iterator it = null;
		try {
			// The codes come from the stored record's VencimentoCargo, so this is meaningful only
			// when that is non-null, which populaTela checks before calling.
			super.addParameter("codigoGrupo", admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
			super.addParameter("codigoReferencia", admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
			super.addParameter("codigoNivel", admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
			super.addParameter("idCargo", admissaoNomeacao.getAtoPessoal().getCargo().getId());
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE");
			it = retorno.getListResults().iterator();
			// Takes the first row of the unique-key lookup as the record's group. A screen
			// exception is printed and yields null.
			comp.add(it.next());
			return (CargoGrupoReferenciaNivel) comp.get(0);
		}
		catch (SfingeScreenException e){
			e.printStackTrace();
			return null;
		}
	}
 
	public GenericPnlInit getPnlInnerInit(){
		// Builds the panel's action setup: the boolean flags, then the command names for include,
		// alter, remove, an empty fourth entry, cancel and new, with isAlteracao passed through.
		return new GenericPnlInit( true, true, true, false, true, true, "INCLUIR_ADMISSAO_NOMEACAO", "ALTERAR_ADMISSAO_NOMEACAO", "EXCLUIR_ADMISSAO_NOMEACAO", "", "CANCELAR_ADMISSAO_NOMEACAO", "NOVA_ADMISSAO_NOMEACAO", isAlteracao);
	}
	
	public void enableComponents(boolean enable){
	}
	
	public void editableComponents(boolean editable){
	}
	
	public void desabilitaCampos(){
		// In edit mode the server cannot be changed: both mode radios are disabled, both server
		// buttons hidden, and the act number locked.
		jrdbCadServ.setEnabled(false);
		jrdbSelServ.setEnabled(false);
		jbtnNovoServidor.setVisible(false);
		jbtnPesqServidor.setVisible(false);
		jtxtNumeroAto.setEnabled(false);
	}
	
	public void carregaDados(){
		// Same test as postInitialize: a stored record is shown, and anything else resets the form
		// for a new entry.
		if(admissaoNomeacao.getId() != 0){
			populaTela();
		}
		else{
			clearFields();
		}
	}
	
	public void populaTela(){

		// Copies the ids and objects that the save path later reuses (act id, cargo, server)
		// before filling any widget, and registers idCargo for later list queries.
		idAtoPessoal = admissaoNomeacao.getAtoPessoal().getId();
		cargoSelecionado = admissaoNomeacao.getAtoPessoal().getCargo();
		servidor = admissaoNomeacao.getAtoPessoal().getServidor();
		super.addParameter("idCargo", cargoSelecionado.getId());
		// A record without VencimentoCargo has no group. The group lookup runs only when one
		// exists, because it reads that object's codes.
		if (admissaoNomeacao.getAtoPessoal().getVencimentoCargo() != null) {
			grupo = this.obtemCargoGrupoReferenciaNivel();
			// Display order is grupo/nivel/referencia, e.g. codes 10, 2 and 5 show as "10/2/5";
			// the LIST_CARGO_GRUPO_REFERENCIA_NIVEL pick uses the same order.
			getJtxtGrupo().setText(new StringBuffer(String.valueOf(grupo.getCodigoGrupo())).append("/").
					append(grupo.getCodigoNivel()).append("/").
					append(grupo.getCodigoReferencia()).toString());

			idGrupo = grupo.getId();
		}
		else{
			idGrupo = 0;
			getJtxtGrupo().setText(null);
		}
		getJtxtServidor().setText(new StringBuffer(String.valueOf(admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula())).append("/").append(admissaoNomeacao.getAtoPessoal().getServidor().getNomeServidor()).toString());
		getJtxtServidor().select(0, 0);
		
		jtxtCargo.setText(new StringBuffer(String.valueOf(admissaoNomeacao.getAtoPessoal().getCargo().getCodigoCargo())).append("/").append(admissaoNomeacao.getAtoPessoal().getCargo().getNomeCargo()).toString());
		jtxtCargo.select(0, 0);
		// These fields exist only in the 2009+ layout, so they are accessed through the fields
		// only under that condition.
		if (isMaiorIgual2009()) {
			if(admissaoNomeacao.getTipoTextoJuridico() != null){
				jtxtTipoTextoJuridico.setText(admissaoNomeacao.getTipoTextoJuridico().getDescricao());
				jtxtTipoTextoJuridico.select(0, 0);
			}
			else{
				jtxtTipoTextoJuridico.setText("");
			}
			
			pnlDatadoAto.setDate((admissaoNomeacao.getDatadoAto()));
			pnlDataLaudoSaude.setDate(admissaoNomeacao.getDataLaudoSaude());
			pnlDataDeclaracaoBens.setDate(admissaoNomeacao.getDataDeclaracaoBens());
			jtxtDescricaoHabilitacaoEscolaridade.setText(admissaoNomeacao.getDescricaoHabilitacaoEscolaridade());
			
			
			// Aptitude is a nullable Boolean: null leaves both buttons unselected, true selects S
			// and false selects N.
			if (admissaoNomeacao.isIndicativoAptidao() == null) {
				getJrdbAptidaoS().setSelected(false);
				getJrdbAptidaoN().setSelected(false);
			} else {

				if (admissaoNomeacao.isIndicativoAptidao()) {
					getJrdbAptidaoS().setSelected(true);
					getJrdbAptidaoN().setSelected(false);
				} else {
					getJrdbAptidaoS().setSelected(false);
					getJrdbAptidaoN().setSelected(true);
				}
			}
			
			// Electoral clearance is tested directly as a boolean, so a loaded record always shows
			// one of the two options selected.
			if (admissaoNomeacao.isIndicativoQuitacaoEleitoral()) {
				getJrdbQuitacaoEleitoralS().setSelected(true);
				getJrdbQuitacaoEleitoralN().setSelected(false);
			} else {
				getJrdbQuitacaoEleitoralS().setSelected(false);
				getJrdbQuitacaoEleitoralN().setSelected(true);
			}
			
			// Accumulation yes unlocks and fills the accumulated-post fields, and a null quantity
			// shows as empty. Accumulation no locks and empties them, mirroring the N listener.
			if (admissaoNomeacao.isIndicativoAcumulacaoCargo()) {
				getJrdbAcumulacaoCargoS().setSelected(true);
				getJrdbAcumulacaoCargoN().setSelected(false);
				getJtxtNomeCargoAcumulado().setEditable(true);
				getJbtnTipoEsfera().setEnabled(true);
				getJtxtTipoEsfera().setEditable(true);
				getJtxtDescricaoCargaHoraria().setEditable(true);
				getJtxtQuantidadeCargaHoraria().setEditable(true);
				
				if(admissaoNomeacao.getTipoEsfera() != null){
					getJtxtTipoEsfera().setText(admissaoNomeacao.getTipoEsfera().getDescricao());
					getJtxtTipoEsfera().select(0, 0);
				}
				else{
					getJtxtTipoEsfera().setText("");
				}
				
				
				getJtxtNomeCargoAcumulado().setText(admissaoNomeacao.getNomeCargoAcumulado());
				getJtxtDescricaoCargaHoraria().setText(admissaoNomeacao.getDescricaoCargaHoraria());

				if (admissaoNomeacao.getQuantidadeCargaHoraria() != null) {
					getJtxtQuantidadeCargaHoraria().setText(admissaoNomeacao.getQuantidadeCargaHoraria().toString());
				} else {
					getJtxtQuantidadeCargaHoraria().setText("");
				}

			}
			else{
				getJrdbAcumulacaoCargoS().setSelected(false);
				getJrdbAcumulacaoCargoN().setSelected(true);
				getJtxtNomeCargoAcumulado().setEditable(false);
				getJbtnTipoEsfera().setEnabled(false);
				getJtxtTipoEsfera().setEditable(false);
				getJtxtDescricaoCargaHoraria().setEditable(false);
				getJtxtQuantidadeCargaHoraria().setEditable(false);
				getJtxtTipoEsfera().setText("");
				getJtxtNomeCargoAcumulado().setText("");
				getJtxtDescricaoCargaHoraria().setText("");
				getJtxtQuantidadeCargaHoraria().setText("");
			}
		}
		jtxtNumeroAto.setText(admissaoNomeacao.getAtoPessoal().getNumeroAto());
		pnlDataInicioVigenciaCargo.setDate(admissaoNomeacao.getAtoPessoal().getDataInicioVigenciaCargo());
		pnlDataPublicacao.setDate(admissaoNomeacao.getAtoPessoal().getDataPublicacao());
		jtxtLotacao.setText(admissaoNomeacao.getAtoPessoal().getDescricaoLotacao());
		// The previous-post fields exist only in the pre-2009 layout. A missing leaving date
		// blanks the chooser's text field instead of calling setDate.
		if (!isMaiorIgual2009()) {
			jtxtDescCargoAnterior.setText(admissaoNomeacao.getDescricaoCargoAnteriorOcupado());
			if(admissaoNomeacao.getDataDesligamentoCargoAnterior() != null){
				pnlDataDesligamentoCargoAnt.setDate(admissaoNomeacao.getDataDesligamentoCargoAnterior());
			}
			else{
				((JTextField) pnlDataDesligamentoCargoAnt.getComponent(0)).setText(null);
			}
		}

		// A stored record already has a server, so concurso search is made available.
		getJbtnPesqConcurso().setEnabled(true);
		// A loaded result restores resultadoConcurso, idConcurso and selConcurso together, plus
		// the edital and edital-type texts from its Concurso. Without a result all three are
		// reset.
		if(admissaoNomeacao.getResultadoConcurso() != null){
			resultadoConcurso = admissaoNomeacao.getResultadoConcurso();
			idConcurso = resultadoConcurso.getId();
			selConcurso = true;
			jtxtConcurso.setText(String.valueOf(admissaoNomeacao.getResultadoConcurso().getNumeroInscricaoAprovado()));
			TipoEdital tipoEdital = admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital();
			getJtxtTipoEdital().setText(tipoEdital.getDescricaoTipoEdital());
			getJtxtTipoEdital().select(0, 0);
			TextoJuridico textoJuridico = admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico();
			getJtxtEditalConcurso().setText(textoJuridico.getNumeroLegislacao());
			getJtxtEditalConcurso().select(0, 0);
		}
		else{
			idConcurso = 0;
			resultadoConcurso = null;
			selConcurso = false;
			jtxtConcurso.setText(null);
		}
		// Null dates are shown by blanking the chooser's text component rather than by setDate.
		if(admissaoNomeacao.getDataProrrogacaoPosse() != null){
			pnlDataProrrogacaoPosse.setDate(admissaoNomeacao.getDataProrrogacaoPosse());
		}
		else{
			((JTextField) pnlDataProrrogacaoPosse.getComponent(0)).setText(null);
		}
		if(admissaoNomeacao.getDataPosse() != null){
			pnlDataPosse.setDate(admissaoNomeacao.getDataPosse());
		}
		else{
			((JTextField) pnlDataPosse.getComponent(0)).setText(null);
		}
		// Shown as formatted currency; getAdmissaoNomeacao reads it back through getNumber.
		getJtxtValorVencimento().setText(((Util.formataCurrency(admissaoNomeacao.getValorVencimento()))));
		super.addParameter("cpfServidor", servidor.getNumeroCpf());
		// The idConcurso parameter receives the Concurso identificador reached through the
		// result's Especialidade, while the idConcurso field keeps the ResultadoConcurso id.
		if(admissaoNomeacao.getResultadoConcurso() != null){
			super.addParameter("idConcurso", admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getIdentificador());
		}
		else{
			super.addParameter("idConcurso", 0);
		}
		if (isMaiorIgual2011()) {
			getPnlParecerControleInterno().setEnabled(true);
			// A null opinion leaves the panel as it is; otherwise the stored Boolean selects the
			// matching option.
			if (admissaoNomeacao.isIndicativoParecerControleInterno() != null) {
				getPnlParecerControleInterno().setValue(admissaoNomeacao.isIndicativoParecerControleInterno());
			}
		}
	}
	
	public void clearFields(){
		
		// Resets to the currently liberated competencia, so a new entry always belongs to it,
		// whatever record was shown before.
		competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		idConcurso = 0;
		idGrupo = 0;
		idAtoPessoal = 0;
		selConcurso = false;
		cargoSelecionado = null;
		jtxtServidor.setText("");
		jtxtCargo.setText("");
		jtxtGrupo.setText("");
		jtxtNumeroAto.setText("");
		jtxtLotacao.setText("");
		jtxtConcurso.setText("");
		
		// First unlocks everything a competencia lock in obtemCompetencia may have disabled; the
		// statements at the end then set the real starting state.
		getJrdbCadServ().setEnabled(true);
		getJrdbSelServ().setEnabled(true);
		getJtxtServidor().setEditable(true);
		getJbtnNovoServidor().setEnabled(true);
		getJbtnPesqServidor().setEnabled(true);
		getJtxtCargo().setEditable(true);
		getJbtnPesqCargo().setEnabled(true);
		getJtxtGrupo().setEditable(true);
		getJbtnPesqGrupo().setEnabled(true);
		getJtxtNumeroAto().setEditable(true);
		getPnlDataInicioVigenciaCargo().setEnabled(true);
		getPnlDataPublicacao().setEnabled(true);
		getJtxtConcurso().setEditable(true);
		getJbtnPesqConcurso().setEnabled(true);
		getJtxtEditalConcurso().setEditable(true);
		getJtxtTipoEdital().setEditable(true);
		getPnlDataPosse().setEnabled(true);
		getPnlDataProrrogacaoPosse().setEnabled(true);
		getJtxtValorVencimento().setEditable(true);
		getJtxtLotacao().setEditable(true);
		// Clears and unlocks the 2009+ widgets, including the text parts of their date choosers,
		// and leaves all three yes/no pairs unselected so the user must answer them.
		if (isMaiorIgual2009()) {

			jtxtTipoTextoJuridico.setText("");
			jtxtTipoTextoJuridico.setEditable(true);
			jtxtTipoEsfera.setText("");
			jtxtTipoEsfera.setEditable(true);
			((JTextField)pnlDatadoAto.getComponent(0)).setText("");
			((JTextField)pnlDatadoAto.getComponent(0)).setEditable(true);
			((JTextField)pnlDataLaudoSaude.getComponent(0)).setText("");
			((JTextField)pnlDataLaudoSaude.getComponent(0)).setEditable(true);
			((JTextField)pnlDataDeclaracaoBens.getComponent(0)).setText("");
			((JTextField)pnlDataDeclaracaoBens.getComponent(0)).setEditable(true);
			jtxtDescricaoHabilitacaoEscolaridade.setText("");
			jtxtDescricaoHabilitacaoEscolaridade.setEditable(true);
			jtxtNomeCargoAcumulado.setText("");
			jtxtNomeCargoAcumulado.setEditable(true);
			jtxtDescricaoCargaHoraria.setText("");
			jtxtDescricaoCargaHoraria.setEditable(true);

			getJtxtTipoTextoJuridico().setEditable(true);
			getJtxtTipoEsfera().setEditable(true);
			getPnlDatadoAto().setEnabled(true);
			getPnlDataLaudoSaude().setEnabled(true);
			getPnlDataDeclaracaoBens().setEnabled(true);
			getJtxtDescricaoHabilitacaoEscolaridade().setEditable(true);
			getJtxtNomeCargoAcumulado().setEditable(true);
			getJtxtDescricaoCargaHoraria().setEditable(true);
			getJtxtQuantidadeCargaHoraria().setEditable(true);

			getJrdbAptidaoS().setEnabled(true);
			getJrdbAptidaoN().setEnabled(true);
			getJrdbAptidaoS().setSelected(false);
			getJrdbAptidaoN().setSelected(false);

			getJrdbQuitacaoEleitoralS().setEnabled(true);
			getJrdbQuitacaoEleitoralN().setEnabled(true);
			getJrdbQuitacaoEleitoralS().setSelected(false);
			getJrdbQuitacaoEleitoralN().setSelected(false);

			getJrdbAcumulacaoCargoS().setEnabled(true);
			getJrdbAcumulacaoCargoN().setEnabled(true);
			getJrdbAcumulacaoCargoS().setSelected(false);
			getJrdbAcumulacaoCargoN().setSelected(false);

			getJbtnTipoTextoJuridico().setEnabled(true);
			getJbtnTipoEsfera().setEnabled(true);
		} else {
			jtxtDescCargoAnterior.setText("");
			((JTextField) pnlDataDesligamentoCargoAnt.getComponent(0)).setText("");
			getPnlDataDesligamentoCargoAnt().setEnabled(true);
		}

		((JTextField)pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
		((JTextField)pnlDataPublicacao.getComponent(0)).setText("");
		((JTextField)pnlDataProrrogacaoPosse.getComponent(0)).setText("");
		
		// These final settings override the generic re-enable above: group search is disabled
		// until a cargo is picked, and concurso search until a server is picked.
		jrdbCadServ.setEnabled(true);
		jrdbCadServ.setSelected(true);
		jrdbSelServ.setEnabled(true);
		jtxtNumeroAto.setEnabled(true);
		jbtnPesqCargo.setEnabled(true);
		jbtnPesqGrupo.setEnabled(false);
		jbtnNovoServidor.setEnabled(true);
		jbtnNovoServidor.setVisible(true);
		jbtnPesqServidor.setVisible(false);
		jtxtEditalConcurso.setText("");
		jtxtTipoEdital.setText("");
		jbtnPesqConcurso.setEnabled(false);

		// Resets both the field and the idConcurso parameter.
		idConcurso = 0;		
		super.addParameter("idConcurso", idConcurso);
		((JTextField)pnlDataPosse.getComponent(0)).setText("");
		getJtxtValorVencimento().setText("");
		getJtxtQuantidadeCargaHoraria().setText("");
		// Reapplies the opinion visibility and the required marks for the reset competencia.
		if (isMaiorIgual2011()) {
			setRequiredCommonFields(false);
			setVisibleCommonFields(true);
			getPnlParecerControleInterno().clear();
		}
		else{
			setRequiredCommonFields(true);
			setVisibleCommonFields(false);
		}
		// A fresh record drops the previous record's identity and its TipoEsfera and
		// TipoTextoJuridico picks, so the next save starts clean.
		admissaoNomeacao = new AdmissaoNomeacao();
	}
	
	/**
	 * Receives the row chosen in a lookup list; the command string names the list it came from and
	 * picks the branch.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, java.lang.String command){
		
		if (command.equals("LIST_SERVIDOR")) {
			getJtxtServidor().setText(new StringBuffer(String.valueOf(((Servidor)listTableObject).getNumeroMatricula())).append("/").append(((Servidor)listTableObject).getNomeServidor()).toString());
			getJtxtServidor().select(0, 0);
			// After a server pick, focus moves on to the cargo search, the CPF is registered as
			// cpfServidor, and concurso search becomes available.
			servidor = (Servidor) listTableObject;
			((JButton)getJbtnPesqCargo().getComponent(0)).requestFocus();
			super.addParameter("cpfServidor", servidor.getNumeroCpf());
			jbtnPesqConcurso.setEnabled(true);
		}
		else if (command.equals("LIST_CARGO")){
			// Groups belong to a cargo, so a new cargo pick drops any previous group and enables
			// the group search for the new idCargo.
			getJtxtGrupo().setText("");
			idGrupo = 0;
			grupo = null;
			jbtnPesqGrupo.setEnabled(true);
			cargoSelecionado = (Cargo) listTableObject;
			if (isMaiorIgual2011()) {
				// From 2011, every cargo tipo except code 2 makes the schooling label required,
				// and every tipo except code 1 makes the opinion label required.
				if(cargoSelecionado.getTipoCargo().getCodigoTipoCargo() != 2){
					setRequiredLabel(getLblDescricaoHabilitacaoEscolaridade(), true);
				}
				else{
					setRequiredLabel(getLblDescricaoHabilitacaoEscolaridade(), false);
				}
				if(cargoSelecionado.getTipoCargo().getCodigoTipoCargo() == 1){
					setRequiredLabel(getLblParecerControleInterno(), false);
				}
				else{
					setRequiredLabel(getLblParecerControleInterno(), true);
				}
			}
			getJtxtCargo().setText(new StringBuffer(String.valueOf(cargoSelecionado.getCodigoCargo())).append("/").append(cargoSelecionado.getNomeCargo()).toString());
			getJtxtCargo().select(0, 0);
			super.addParameter("idCargo", cargoSelecionado.getId());
			getJbtnPesqGrupo().getComponent(0).requestFocus();
			}
		else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")){
			// Stores the group object and its id; obtemVencimentoCargo uses the object's codes at
			// save time.
			grupo = (CargoGrupoReferenciaNivel) listTableObject;
			idGrupo = ((CargoGrupoReferenciaNivel) listTableObject).getId();
			getJtxtGrupo().setText(new StringBuffer(String.valueOf(grupo.getCodigoGrupo())).append("/").append(grupo.getCodigoNivel()).append("/").append(grupo.getCodigoReferencia()).toString());
			getJtxtNumeroAto().requestFocus();
		}
		else if ((command.equals("LIST_RESULTADO_CONCURSO_LUPA"))) {
			// A result pick fills the candidate, edital and edital-type texts from the
			// ResultadoConcurso and its Concurso, stores it, and sets idConcurso and selConcurso.
			// The idConcurso parameter is not changed here.
			getJtxtConcurso().setText(String.valueOf(((ResultadoConcurso) listTableObject).getNumeroInscricaoAprovado()));

			//Deixando preenchida a variavel resultadoConcurso 
			resultadoConcurso = (ResultadoConcurso) listTableObject;
			getJtxtEditalConcurso().setText(String.valueOf(resultadoConcurso.getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao()));
			getJtxtTipoEdital().setText(String.valueOf(resultadoConcurso.getEspecialidade().getConcurso().getTipoEdital().getDescricaoTipoEdital()));
			idConcurso = ((ResultadoConcurso) listTableObject).getId();
			selConcurso = true;
			((JButton)pnlDataProrrogacaoPosse.getComponent(1)).requestFocus();
		}
		else if ((command.equals("SUB_PRI_LIST_CONCURSO_LUPA"))) {
			// An edital pick stores the Concurso id in both the field and the parameter and drops
			// any chosen result, so only the edital texts remain filled.
			getJtxtEditalConcurso().setText(String.valueOf(((Concurso)listTableObject).getTextoJuridico().getNumeroLegislacao()));
			getJtxtTipoEdital().setText(String.valueOf(((Concurso)listTableObject).getTipoEdital().getDescricaoTipoEdital()));
			idConcurso = ((Concurso)listTableObject).getId();
			super.addParameter("idConcurso", idConcurso);
			((JButton)pnlDataProrrogacaoPosse.getComponent(1)).requestFocus();
			
			//Zerando a variavel resultadoConcurso
			getJtxtConcurso().setText("");
			resultadoConcurso = null;
		}
		else if ((command.equals("LIST_TIPOESFERA"))) {
			// Sphere and act-type picks are kept on the current record rather than in separate
			// fields; getAdmissaoNomeacao copies them from there.
			admissaoNomeacao.setTipoEsfera((TipoEsfera)listTableObject);
			getJtxtTipoEsfera().setText(admissaoNomeacao.getTipoEsfera().getDescricao());
		}
		else if ((command.equals("LIST_TIPO_TEXTO"))) {
			admissaoNomeacao.setTipoTextoJuridico((TipoTextoJuridico)listTableObject);
			getJtxtTipoTextoJuridico().setText(admissaoNomeacao.getTipoTextoJuridico().getDescricao());
		}
	}
	
	/**
	 * Undoes a pick for the named list, clearing the matching text and state.
	 */
	public void deselectObjectFromTable(java.lang.String command){
		if (command.equals("LIST_SERVIDOR")) {
			// Without a server the concurso search is disabled, and any chosen result and its
			// texts are dropped as well.
			getJtxtServidor().setText("");
			servidor = null;
			super.addParameter("cpfServidor", 0L);
			jbtnPesqConcurso.setEnabled(false);
			getJtxtConcurso().setText("");
			getJtxtEditalConcurso().setText("");
			getJtxtTipoEdital().setText("");
			resultadoConcurso = null; 
		}
		else if (command.equals("LIST_CARGO")){
			// Removing the cargo also removes its group and disables group search, mirroring the
			// LIST_CARGO pick.
			getJtxtGrupo().setText("");
			idGrupo = 0;
			grupo = null;
			jbtnPesqGrupo.setEnabled(false);
			getJtxtCargo().setText("");
			cargoSelecionado = null;
		}
		else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			getJtxtGrupo().setText("");
			grupo = null;
			idGrupo = 0;
		}
		else if ((command.equals("LIST_RESULTADO_CONCURSO"))) {
			getJtxtConcurso().setText("");
			resultadoConcurso = null;
            idConcurso = 0;
    		selConcurso = false;
		}
		else if ((command.equals("SUB_PRI_LIST_CONCURSO_LUPA"))) {
			getJtxtEditalConcurso().setText("");
			getJtxtTipoEdital().setText("");					
		}
		else if ((command.equals("LIST_RESULTADO_CONCURSO_LUPA"))) {
			getJtxtConcurso().setText("");
			getJtxtEditalConcurso().setText("");
			getJtxtTipoEdital().setText("");
			resultadoConcurso = null;
		}
		else if ((command.equals("LIST_TIPOESFERA"))) {
			admissaoNomeacao.setTipoEsfera(null);
			getJtxtTipoEsfera().setText("");
		}
		else if ((command.equals("LIST_TIPO_TEXTO"))) {
			admissaoNomeacao.setTipoTextoJuridico(null);
			getJtxtTipoTextoJuridico().setText("");
		}
	}
	
	/**
	 * Builds the AtoPessoal from the widgets; blank text and empty dates become null.
	 */
	public AtoPessoal getAtoPessoal() throws SfingeValidateException, SfingeApplicationException{
		
		TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
		AtoPessoal atoPessoal = new AtoPessoal();
		
		if(getJtxtNumeroAto().getText().trim().equals("")){
			atoPessoal.setNumeroAto(null);
		}
		else{
			atoPessoal.setNumeroAto(getJtxtNumeroAto().getText().trim());
		}
		if(((JTextField)pnlDataInicioVigenciaCargo.getComponent(0)).getText().equals("")){
			atoPessoal.setDataInicioVigenciaCargo(null);
		}
		else{
			atoPessoal.setDataInicioVigenciaCargo(pnlDataInicioVigenciaCargo.getDate());
		}
		if(((JTextField)pnlDataPublicacao.getComponent(0)).getText().equals("")){
			atoPessoal.setDataPublicacao(null);
		}
		else{
			atoPessoal.setDataPublicacao(pnlDataPublicacao.getDate());
		}
		if(getJtxtLotacao().getText().trim().equals("")){
			atoPessoal.setDescricaoLotacao(null);
		}
		else{
			atoPessoal.setDescricaoLotacao(getJtxtLotacao().getText().trim());
		}
		// competencia passes through its decimal text to fit an int, e.g. 201103 becomes the int
		// 201103. A value outside the int range would throw NumberFormatException.
		atoPessoal.setCompetencia(Integer.parseInt(Long.toString(competencia)));
		// Every act built here uses the TipoAtoPessoal with id 1.
		tipoAtoPessoal.setId(1);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
		atoPessoal.setCargo(cargoSelecionado);
		// May throw SfingeApplicationException 5011 when a group and date are set but no salary
		// row matches.
		atoPessoal.setVencimentoCargo(this.obtemVencimentoCargo());
		atoPessoal.setServidor(servidor);
		atoPessoal.setDataInicioVigenciaCargo(getPnlDataInicioVigenciaCargo().getDate());
		
		// These public fields are written on the panel's record, not on the returned act. They
		// hold the raw act-number and publication-date text.
		admissaoNomeacao.numeroAto = getJtxtNumeroAto().getText();
		admissaoNomeacao.dtPublicacao = ((JTextField)pnlDataPublicacao.getComponent(0)).getText();
		admissaoNomeacao.idGrupo = idGrupo;
		// idServidor is only a presence marker: 1 whenever the server field shows text, 0 when it
		// is blank, never the server's real id.
		if(getJtxtServidor().getText().trim().equals("")){
			admissaoNomeacao.idServidor = 0L;
		}
		else{
			admissaoNomeacao.idServidor = 1L;
		}
		// Only a loaded record has a nonzero idAtoPessoal, so new acts are returned without an id.
		if(idAtoPessoal != 0){
			atoPessoal.setId(idAtoPessoal);
		}
		return atoPessoal;
	}

	/**
	 * Validates the yes/no answers first, then builds a new record from the widgets and ends with
	 * the record's own validate(). The local variable shadows the field, which still holds the
	 * loaded record and the sphere and act-type picks.
	 */
	public AdmissaoNomeacao getAdmissaoNomeacao() throws SfingeValidateException, SfingeApplicationException{

        this.validateFields();
		AdmissaoNomeacao admissaoNomeacao = new AdmissaoNomeacao();
		admissaoNomeacao.setTipoTextoJuridico(this.admissaoNomeacao.getTipoTextoJuridico());
		// idAtoPessoal must be refreshed before getAtoPessoal is called, so that the rebuilt act
		// carries the stored id.
		if(this.admissaoNomeacao.getId() != 0){
			idAtoPessoal = this.admissaoNomeacao.getAtoPessoal().getId();
			admissaoNomeacao.setId(this.admissaoNomeacao.getId());
		}
		admissaoNomeacao.setAtoPessoal(getAtoPessoal());
		// When a result is selected and the loaded record's result id differs from idConcurso, the
		// result is checked again in the database and missing ones raise 4504.
		if(selConcurso){
			if(this.admissaoNomeacao.getResultadoConcurso() != null){
				if(this.admissaoNomeacao.getResultadoConcurso().getId() != idConcurso){
					this.obtemResultadoConcurso();
				}
			}
			admissaoNomeacao.setResultadoConcurso(resultadoConcurso);
		}
		else{
			admissaoNomeacao.setResultadoConcurso(null);
		}
		if(((JTextField)pnlDataProrrogacaoPosse.getComponent(0)).getText().equals("")){
			admissaoNomeacao.setDataProrrogacaoPosse(null);
		}
		else{
			admissaoNomeacao.setDataProrrogacaoPosse(pnlDataProrrogacaoPosse.getDate());
		}
		// The getter creates the area on demand, so in the 2009+ layout it reads an empty,
		// never-shown area and stores null.
		if(getJtxtDescCargoAnterior().getText().trim().equals("")){
			admissaoNomeacao.setDescricaoCargoAnteriorOcupado(null);
		}
		else{
			admissaoNomeacao.setDescricaoCargoAnteriorOcupado(getJtxtDescCargoAnterior().getText());
		}
		// Date panels that were never created because of the layout variant yield null. Created
		// ones yield null when their text is empty, else the chooser's date.
		if (pnlDataDesligamentoCargoAnt != null) {
			if (((JTextField) pnlDataDesligamentoCargoAnt.getComponent(0)).getText().equals("")) {
				admissaoNomeacao.setDataDesligamentoCargoAnterior(null);
			} else {
				admissaoNomeacao.setDataDesligamentoCargoAnterior(pnlDataDesligamentoCargoAnt.getDate());
			}
		} else {
			admissaoNomeacao.setDataDesligamentoCargoAnterior(null);
		}
		
		if(pnlDatadoAto != null){
			if (((JTextField) pnlDatadoAto.getComponent(0)).getText().equals("")) {
				admissaoNomeacao.setDatadoAto(null);
			} else {
				admissaoNomeacao.setDatadoAto(pnlDatadoAto.getDate());
			}
		} else {
			admissaoNomeacao.setDatadoAto(null);
		}
		
		if(pnlDataLaudoSaude != null){
			if (((JTextField) pnlDataLaudoSaude.getComponent(0)).getText().equals("")) {
				admissaoNomeacao.setDataLaudoSaude(null);
			} else {
				admissaoNomeacao.setDataLaudoSaude(pnlDataLaudoSaude.getDate());
			}
		} else {
			admissaoNomeacao.setDataLaudoSaude(null);
		}
		
		if(pnlDataDeclaracaoBens != null){
			if (((JTextField) pnlDataDeclaracaoBens.getComponent(0)).getText().equals("")) {
				admissaoNomeacao.setDataDeclaracaoBens(null);
			} else {
				admissaoNomeacao.setDataDeclaracaoBens(pnlDataDeclaracaoBens.getDate());
			}
		} else {
			admissaoNomeacao.setDataDeclaracaoBens(null);
		}

		// Same int conversion as in getAtoPessoal.
		admissaoNomeacao.setCompetencia(Integer.parseInt(Long.toString(competencia)));
		
		admissaoNomeacao.numeroAto = getJtxtNumeroAto().getText();
		admissaoNomeacao.dtPublicacao = ((JTextField)pnlDataPublicacao.getComponent(0)).getText();
		admissaoNomeacao.setDataPosse(getPnlDataPosse().getDate());
		admissaoNomeacao.dataInicioVigenciaCargo = ((JTextField)pnlDataInicioVigenciaCargo.getComponent(0)).getText();
		admissaoNomeacao.setDescricaoHabilitacaoEscolaridade(getJtxtDescricaoHabilitacaoEscolaridade().getText());
		admissaoNomeacao.idGrupo = idGrupo;
		if(getJtxtServidor().getText().trim().equals("")){
			admissaoNomeacao.idServidor = 0L;
		}
		else{
			admissaoNomeacao.idServidor = 1L;
		}
		// Aptitude is three-state: S gives true, N gives false, neither gives null. Before 2009
		// the buttons are never shown, so this is always null there.
		if (getJrdbAptidaoS().isSelected()) {
			admissaoNomeacao.setIndicativoAptidao(true);
		} else if (getJrdbAptidaoN().isSelected()) {
			admissaoNomeacao.setIndicativoAptidao(false);
		} else {
			admissaoNomeacao.setIndicativoAptidao(null);
		}
		// Electoral clearance is two-state: anything but S, including no answer, is saved as
		// false.
		if(getJrdbQuitacaoEleitoralS().isSelected()){
			admissaoNomeacao.setIndicativoQuitacaoEleitoral(true);
		}
		else{
			admissaoNomeacao.setIndicativoQuitacaoEleitoral(false);
		}
		// With accumulation the sphere comes from the loaded record's pick and the quantity from
		// the number field; an unparsable quantity is saved as null. Without accumulation the
		// sphere and quantity are null and both texts empty.
		if(getJrdbAcumulacaoCargoS().isSelected()){
			admissaoNomeacao.setIndicativoAcumulacaoCargo(true);
			admissaoNomeacao.setTipoEsfera(this.admissaoNomeacao.getTipoEsfera());
			try {
				admissaoNomeacao.setQuantidadeCargaHoraria(new Integer(getJtxtQuantidadeCargaHoraria().getNumber().intValue()));
			}
			catch (ParseException e) {
				e.printStackTrace();
				admissaoNomeacao.setQuantidadeCargaHoraria(null);
			}
			admissaoNomeacao.setNomeCargoAcumulado(getJtxtNomeCargoAcumulado().getText());
			admissaoNomeacao.setDescricaoCargaHoraria(getJtxtDescricaoCargaHoraria().getText());		
		}
		else{
			admissaoNomeacao.setIndicativoAcumulacaoCargo(false);
			admissaoNomeacao.setTipoEsfera(null);
			admissaoNomeacao.setQuantidadeCargaHoraria(null);
			admissaoNomeacao.setNomeCargoAcumulado("");
			admissaoNomeacao.setDescricaoCargaHoraria("");
		}
		// An unparsable or empty salary is saved as 0.0 rather than rejected.
		try {
			admissaoNomeacao.setValorVencimento(getJtxtValorVencimento().getNumber().doubleValue());
		}
		catch (ParseException e) {
			admissaoNomeacao.setValorVencimento(0.0);
		}
		// The cast requires the opinion panel's value to be a Boolean or null, which holds for the
		// true/false map it was built from.
		admissaoNomeacao.setIndicativoParecerControleInterno((Boolean) getPnlParecerControleInterno().getValue());
		admissaoNomeacao.validate();
		return admissaoNomeacao;	
	}

	public AdmissaoNomeacao getAdmissaoNomeacaoID() throws SfingeValidateException{
		
		// Carries only the stored id and AtoPessoal of the loaded record, without reading any
		// widget.
		AdmissaoNomeacao admissaoNomeacao = new AdmissaoNomeacao();
		admissaoNomeacao.setId(this.admissaoNomeacao.getId());
		admissaoNomeacao.setAtoPessoal(this.admissaoNomeacao.getAtoPessoal());
		return admissaoNomeacao;
	}	
	
	public void setAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao){
		// Replaces the record and shows its server. setServidor uses the concurso search field
		// directly, so the layout must already exist.
		this.admissaoNomeacao = admissaoNomeacao;
		setServidor(admissaoNomeacao.getAtoPessoal().getServidor());
	}

	public void pocisionaFocusInicial(){
		// A stored record starts at the cargo search, because the server cannot change when
		// editing; a new entry starts at the server-mode radio.
		if(admissaoNomeacao.getId() != 0){
			((JButton)jbtnPesqCargo.getComponent(0)).requestFocus();
		}
		else{
			jrdbCadServ.requestFocus();
		}
	}
	
	public void pocisionaFocusPosErro(long codigoErro){
		// Moves focus to the widget linked to an error code. 4504 and 5011 are the codes raised in
		// this panel; codes not listed, including those from validateFields, leave focus where it
		// is.
		if(codigoErro == 4506){
			// Error 4506 focuses whichever server button is currently shown, which depends on the
			// selected mode radio.
			if(jrdbCadServ.isSelected()){
				this.getJbtnNovoServidor().requestFocus();
			}
			else{
				((JButton)this.getJbtnPesqServidor().getComponent(0)).requestFocus();
			}
		}
		else if(codigoErro == 4507){
			((JButton)this.getJbtnPesqCargo().getComponent(0)).requestFocus();
		}
		else if(codigoErro == 4509){
			this.getJbtnPesqGrupo().getComponent(0).requestFocus();
		}
		else if(codigoErro == 4508){
			this.getJtxtNumeroAto().requestFocus();
		}
		else if(codigoErro == 4510){
			((JButton)this.pnlDataPublicacao.getComponent(1)).requestFocus();
		}
		else if(codigoErro == 4504){
			this.getJbtnPesqConcurso().getComponent(0).requestFocus();
		}
		else if(codigoErro == 5011){
			// 5011 comes from the salary lookup, which depends on the chosen group, so focus
			// returns to the group search.
			this.getJbtnPesqGrupo().getComponent(0).requestFocus();
		}
		else if(codigoErro == 51365){
			((JButton)this.pnlDatadoAto.getComponent(1)).requestFocus();
		}
		else if(codigoErro == 51366){
			this.getJtxtDescricaoHabilitacaoEscolaridade().requestFocus();
		}
		else if(codigoErro == 51392){
			((JButton)this.pnlDataLaudoSaude.getComponent(1)).requestFocus();
		}
		else if(codigoErro == 51394){
			((JButton)this.pnlDataDeclaracaoBens.getComponent(1)).requestFocus();
		}
		else if(codigoErro == 51393){
			this.getJtxtTipoTextoJuridico().requestFocus();
		}
		else if(codigoErro == 51395){
			this.getJtxtNomeCargoAcumulado().requestFocus();
		}
		else if(codigoErro == 51396){
			this.getJtxtTipoEsfera().requestFocus();
		}
		else if(codigoErro == 51397){
			this.getJtxtDescricaoCargaHoraria().requestFocus();
		}
		else if(codigoErro == 51364){
			this.getJtxtQuantidadeCargaHoraria().requestFocus();
		}
	}
	
	public void removeAll(){
		// Teardown: strips listeners and children from the panel and from every widget. Calling
		// the getters here creates any widget the layout variant never built, just to clear it.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getJrdbCadServ());
		SwingUtils.removeAllListeners(getJrdbSelServ());
		SwingUtils.removeAllListeners(getJrdbAptidaoS());
		SwingUtils.removeAllListeners(getJrdbAptidaoN());
		SwingUtils.removeAllListeners(getJrdbQuitacaoEleitoralS());
		SwingUtils.removeAllListeners(getJrdbQuitacaoEleitoralN());
		SwingUtils.removeAllListeners(getJrdbAcumulacaoCargoS());
		SwingUtils.removeAllListeners(getJrdbAcumulacaoCargoN());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJtxtTipoTextoJuridico());
		SwingUtils.removeAllListeners(getJtxtTipoEsfera());
		SwingUtils.removeAllListeners(getJtxtConcurso());
		SwingUtils.removeAllListeners(getJtxtDescCargoAnterior());
		SwingUtils.removeAllListeners(getJtxtGrupo());
		SwingUtils.removeAllListeners(getJtxtLotacao());
		SwingUtils.removeAllListeners(getJtxtNumeroAto());
		SwingUtils.removeAllListeners(getJtxtServidor());
		SwingUtils.removeAllListeners(getJbtnNovoServidor());
		SwingUtils.removeAllListeners(getJbtnPesqCargo());
		SwingUtils.removeAllListeners(getJbtnPesqConcurso());
		SwingUtils.removeAllListeners(getJbtnPesqGrupo());
		SwingUtils.removeAllListeners(getJbtnPesqServidor());
		SwingUtils.removeAllListeners(getPnlDatadoAto());
		SwingUtils.removeAllListeners(getPnlDataLaudoSaude());
		SwingUtils.removeAllListeners(getPnlDataDeclaracaoBens());
		SwingUtils.removeAllListeners(getPnlDataDesligamentoCargoAnt());
		SwingUtils.removeAllListeners(getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(getPnlDataProrrogacaoPosse());
		SwingUtils.removeAllListeners(getPnlDataPublicacao());
		SwingUtils.removeAllListeners(getJtxtValorVencimento());
		SwingUtils.removeAllListeners(getJtxtQuantidadeCargaHoraria());
		SwingUtils.removeAllListeners(getJtxtDescricaoHabilitacaoEscolaridade());
		SwingUtils.removeAllListeners(getJtxtNomeCargoAcumulado());
		SwingUtils.removeAllListeners(getJtxtDescricaoCargaHoraria());
		
		this.getJrdbCadServ().removeAll();
		this.getJrdbCadServ().removeAll();
		this.getJtxtCargo().removeAll();
		this.getJtxtTipoTextoJuridico().removeAll();
		this.getJtxtTipoEsfera().removeAll();
		this.getJtxtConcurso().removeAll();
		this.getJtxtDescCargoAnterior().removeAll();
		this.getJtxtGrupo().removeAll();
		this.getJtxtLotacao().removeAll();
		this.getJtxtNumeroAto().removeAll();
		this.getJtxtServidor().removeAll();
		this.getJbtnNovoServidor().removeAll();
		this.getJbtnPesqCargo().removeAll();
		this.getJbtnPesqConcurso().removeAll();
		this.getJbtnPesqGrupo().removeAll();
		this.getJbtnPesqServidor().removeAll();
		this.getPnlDataDesligamentoCargoAnt().removeAll();
		this.getPnlDatadoAto().removeAll();
		this.getPnlDataLaudoSaude().removeAll();
		this.getPnlDataDeclaracaoBens().removeAll();
		this.getPnlDataInicioVigenciaCargo().removeAll();
		this.getPnlDataProrrogacaoPosse().removeAll();
		this.getPnlDataPublicacao().removeAll();
		this.getJtxtValorVencimento().removeAll();
		this.getJtxtDescricaoHabilitacaoEscolaridade().removeAll();
		this.getJtxtNomeCargoAcumulado().removeAll();
		this.getJtxtDescricaoCargaHoraria().removeAll();
		this.getJtxtQuantidadeCargaHoraria().removeAll();
		this.getPnlParecerControleInterno().removeAll();		
	}
	
	public boolean validateFields() throws SfingeValidateException {
		// The yes/no pairs are checked only from 2009. Aptitude is required only before 2011; for
		// example 201005 needs it and 201103 does not. Electoral clearance and accumulation are
		// always required from 2009.
		if (isMaiorIgual2009()) {
			if (!isMaiorIgual2011() && (!getJrdbAptidaoS().isSelected() && !getJrdbAptidaoN().isSelected())) {
				throw new SfingeValidateException(51390);
			}
			if (!getJrdbQuitacaoEleitoralS().isSelected() && !getJrdbQuitacaoEleitoralN().isSelected()) {
				throw new SfingeValidateException(51391);
			}
			if (!getJrdbAcumulacaoCargoS().isSelected() && !getJrdbAcumulacaoCargoN().isSelected()) {
				throw new SfingeValidateException(51372);
			}
		}
		return true;
	}

	public PanelRadioButton getPnlParecerControleInterno(){
		if(pnlParecerCI == null){
			// The two options map message texts to true and false. PanelRadioButton receives them
			// in HashMap form, so the map itself guarantees no order.
			Map parecerCI = new HashMap();
			parecerCI.put(MessagesApplication.getString("PnlCadContratacaoTemporaria.44"), true);
			parecerCI.put(MessagesApplication.getString("PnlCadContratacaoTemporaria.45"), false);
			pnlParecerCI = new PanelRadioButton(parecerCI);
		}
		return pnlParecerCI;
	}
	
	public JLabel getLblParecerControleInterno() {
		if (jlblParecerControleInterno == null) {
			jlblParecerControleInterno = getJLabel("PnlCadAdmissaoNomeacao.39");
			// Starts optional; LIST_CARGO may mark it required from 2011, depending on the cargo
			// tipo.
			setRequiredLabel(jlblParecerControleInterno, false);
		}
		return jlblParecerControleInterno;
	}
	private void setVisibleCommonFields(boolean visible){
		// Shows or hides the opinion label and panel together.
		getLblParecerControleInterno().setVisible(visible);
		getPnlParecerControleInterno().setVisible(visible);
	}
	
	private void setRequiredCommonFields(boolean required){
		// Applies one required flag to the five labels whose requirement flips at 2011.
		// getPnlCadastro and clearFields pass the opposite of the visibility flag.
		setRequiredLabel(getLblAptidao(), required);
		setRequiredLabel(getLblDataLaudoSaude(), required);
		setRequiredLabel(getLblDescricaoCargaHoraria(), required);
		setRequiredLabel(getLblQuantidadeCargaHoraria(), required);
		setRequiredLabel(getLblDescricaoHabilitacaoEscolaridade(), required);
	}
}
