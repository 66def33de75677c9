/*
 * Builds the Swing form for registering a bidding process (processo licitatório) and converts it
 * in both directions between the screen and a ProcessoLicitatorio bean. Lookup buttons open list
 * dialogs through the inherited list actions; recieveObjectFromTable and deselectObjectFromTable
 * then fill or clear a "code - description" text field together with a hidden long id.
 * getNumProcessoLicitatorio loads a stored record into the widgets. getProcessoLicitatorio reads
 * the widgets back into a bean, fills the ids of the referenced entities and runs its validate().
 * The invitee (convidado) block shows a table of invitees and opens FrmCadConvidadoLicitacao; it
 * is only switched on when the chosen modality has id 1. Competência checks lock every input and
 * framework action when a stored record belongs to a competência other than the released one.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convidadoLicitacao.FrmCadConvidadoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model.ConvidadoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

/**
 * Widgets are built lazily: each getter creates its component on first call and returns the same
 * instance afterwards. The panel keeps two beans: processoLicitatorio holds the record loaded from
 * or reset by the screen, and procLicitatorio is filled from the widgets when the record is saved.
 */
public class PnlCadProcessoLicitatorio extends PnlInner {

    private JPanel jPanel = null;

    private JPanel pnlCadastro = null;

    private JPanel pnlConvidado = null;

    private JPanel pnlLabelDtAprov = null;

    /**
     * Public so other classes can read the process number. It shows the legal text number picked
     * through the LIST_TEXTO_JURIDICO lookup and is disabled, so the user cannot type into it.
     */
    public JTextField jtxtNumProcesso = null;

    private JTextField jtxtModalidade = null;

    private JTextArea jtxtDescLicitacao = null;

    private JNumberTextField jtxtValorProposta = null;

    private JNumberTextField jtxtValorTotPrevisto = null;

    private PnlDateChooser pnlDataHomologacao = null;

    private PnlDateChooser pnlDataLimiteProposta = null;

    private JTextArea jtxtRespJuridico = null;

    private PnlDateChooser pnlDataAprovAssesoria = null;

    private PnlDateChooser pnlDataAberturaCertame = null;

    private PnlDateChooser pnlDataPlanilhaCusto = null;

    private PnlDateChooser pnlDataPesquisa = null;

    private PnlDateChooser pnlDataDesignacao = null;

    private JTextArea jtxtDescOrgao = null;

    private JTextField jtxtTipoCotacao = null;

    private JTextField jtxtTipoLicitacao = null;

    private JTextField jtxtComissao = null;

    private JTextField jtxtTpLicitacao = null;

    private JTextField jtxtIdConvidado = null;

    private JTextField jtxtNumEdital = null;

    private JButtonListSelection jbtnModalidade = null;

    private JButtonListSelection jbtnNumTextoJuridico = null;

    private JButtonListSelection jbtnTipoCotacao = null;

    private JButtonListSelection jbtnTipoLicitacao = null;

    private JButtonListSelection jbtnComissao = null;

    private JButtonListSelection jbtnTpLicitacao = null;

    private JButton jbtnAbrirConvidado = null;

    private JScrollPane scrollPaneLicitacao = null;

    private JScrollPane scrollPaneDescOrgao = null;

    private JScrollPane scrollPaneResponsavel = null;

    private JScrollPane scrollPanel = null;

    public JScrollPane scrlPneTblConvidado = null;

    private JTableCompetencia jtblConvidado = null;

    /**
     * Record currently shown on the screen. An id of 0 means a record that is not stored yet.
     * protegeCamposChave and getAnoCompetencia decide what to lock by reading this id and its
     * competência.
     */
    public ProcessoLicitatorio processoLicitatorio;

    /**
     * Number of the released competência. It is read in initialize before any widget exists,
     * because the invitee table model is built with it while the layout is being created.
     */
    public long competenciaAtual;

    // identificador de modalidade de licitacao
    private long idModalidade = 0;

    // identificador de tipo cotacao
    private long idTipoCotacao = 0;

    // identificador de tipo de licitacao - OBJETO DE LICITACAO
    private long idTipoLicitacao = 0;

    // identificador de comissao de licitacao
    private long idComissao = 0;

    // identificador de tipo de licitacao
    private long idTpLicitacao = 0;

    // identificador do texto jurídico
    public long identificadorTextoJuridico = 0;

    /**
     * Unsorted model behind the invitee table. It is reused until populaTblConvidado sets it to
     * null to force a fresh LIST_CONVIDADO_LICITACAO query; row lookups by getConvidado go through
     * this instance.
     */
    private ConvidadoTableModel convidadoTableModel = null;

    /**
     * Id of the loaded record, or 0 for a new one. getProcessoLicitatorio copies it onto the
     * outgoing bean only when it is non-zero.
     */
    public long idProcessoLicitatorio;

    /**
     * Mask "###.###.###-##" that is installed on the CPF field. Its placeholder characters are
     * what getProcessoLicitatorio compares against to detect an empty CPF.
     */
    private MaskFormatter formatoCPF;

    private JFormattedTextField jtxtNumCPF = null;

    /**
     * Not placed in any layout here. It carries the loaded record's id as text, and the Abrir
     * Convidado action parses that text to pass the id to the invitee form.
     */
    public JNumberTextField jtxtIdProcessoLicitatorio = new JNumberTextField();

    /**
     * Publication date text cached by getDataPublicidade. It keeps its last value when a later
     * lookup finds nothing or fails, and getProcessoLicitatorio copies it into dtPublicacao.
     */
    private String strDataPublicacao = "";

    /**
     * Chooses between the insert and edit modes of the framework; it is passed to GenericPnlInit
     * as the last argument.
     */
    public boolean isAlterar;

    private Date dataPublicacao;
    
    /**
     * Bean filled from the widgets by getProcessoLicitatorio. It is reused across calls until
     * clearFields sets it to null, so a second save after an edit updates the same object.
     */
    private ProcessoLicitatorio procLicitatorio = null;

    /**
     * Reference to this panel for the anonymous listeners. The Abrir Convidado action hands it to
     * FrmCadConvidadoLicitacao so the invitee form gets this panel.
     */
    protected PnlInner este;

    /**
     * Cria o painel de cadastro do processo licitatório
     */
    public PnlCadProcessoLicitatorio(FrmGeneric frmGeneric, boolean isAlterar) {
	// The framework base class must be set up first, because initialize asks it for the released
	// competência.
	super(frmGeneric);
	this.isAlterar = isAlterar;
	// Starts with an empty bean whose id is 0. That way protegeCamposChave and getAnoCompetencia
	// treat the screen as a new record until getNumProcessoLicitatorio loads one.
	if (processoLicitatorio == null) {
	    processoLicitatorio = new ProcessoLicitatorio();
	}
	este = this;
	// Building the widgets here triggers the LIST_CONVIDADO_LICITACAO query through the invitee
	// table model, so the inherited action machinery must already work inside the constructor.
	initialize();
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
	// Must run before the scroll panel is built. The invitee table model created during layout
	// reads competenciaAtual, and it would get 0 if this line moved below the add call.
	this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	// The whole form sits inside one vertical scroll pane. Creating it cascades through getJPanel
	// and getPnlCadastro into every lazy getter.
	this.add(getJScrollPanel(), null);
    }

    /**
     * Called by the framework after construction. When the inherited isMaiorIgual2009 check holds,
     * the Novo action is switched off.
     */
    public void postInitialize() {
	if (isMaiorIgual2009()) {
	    setNovaEnable(false);
	}
    }

    /**
     * Sets up the framework actions. Six flags (true, true, true, false, true, true) go with six
     * command names in the same order: include, alter, delete, an empty fourth name, cancel and
     * new. isAlterar picks the starting mode.
     */
    public GenericPnlInit getPnlInnerInit() {
	return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_PROCESSO_LICITATORIO", "ALTERAR_PROCESSO_LICITATORIO",
		"EXCLUIR_PROCESSO_LICITATORIO", "", "CANCELAR_PROCESSO_LICITATORIO", "NOVO_PROCESSO_LICITATORIO", isAlterar);
    }

    public void enableComponents(boolean enable) {

    }

    public void editableComponents(boolean editable) {

    }

    /**
     * Resets the screen to a blank new record. It clears every text, date and id, and replaces
     * processoLicitatorio with an empty bean before calling protegeCamposChave, so that call sees
     * id 0 and unlocks the legal-text button and the notice number. procLicitatorio becomes null
     * so the next save builds a new bean.
     */
    public void clearFields() {
	this.jtxtNumProcesso.setText("");
	this.jtxtModalidade.setText("");
	this.jtxtDescLicitacao.setText("");
	this.jtxtValorProposta.setText("");
	this.jtxtValorTotPrevisto.setText("");
	this.jtxtRespJuridico.setText("");
	this.jtxtNumCPF.setText("");
	this.jtxtDescOrgao.setText("");
	this.jtxtTipoCotacao.setText("");
	this.jtxtTipoLicitacao.setText("");
	this.jtxtComissao.setText("");
	this.jtxtTpLicitacao.setText("");
	this.idModalidade = 0;
	this.identificadorTextoJuridico = 0;
	this.idTipoCotacao = 0;
	this.idTipoLicitacao = 0;
	this.idComissao = 0;
	this.idTpLicitacao = 0;
	this.idProcessoLicitatorio = 0;
	this.procLicitatorio = null;
	this.processoLicitatorio = new ProcessoLicitatorio();
	this.jtxtNumEdital.setText("");
	((JTextField) this.pnlDataLimiteProposta.getComponent(0)).setText("");
	((JTextField) this.pnlDataAprovAssesoria.getComponent(0)).setText("");
	((JTextField) this.pnlDataAberturaCertame.getComponent(0)).setText("");
	((JTextField) this.pnlDataPlanilhaCusto.getComponent(0)).setText("");
	((JTextField) this.pnlDataPesquisa.getComponent(0)).setText("");
	((JTextField) this.pnlDataHomologacao.getComponent(0)).setText("");
	((JTextField) this.pnlDataDesignacao.getComponent(0)).setText("");
	// Empties the invitee table and disables the invitee controls, because a blank record has no
	// invitees to show.
	this.desativaConvidados();
	jbtnNumTextoJuridico.setEnabled(true);
	jbtnComissao.setEnabled(true);
	jbtnTipoLicitacao.setEnabled(true);
	jbtnTpLicitacao.setEnabled(true);
	// With the fresh id-0 bean this enables the legal-text lookup button and the notice number
	// field.
	protegeCamposChave();
	// Passing false re-enables every input and framework action that a competência lock may have
	// disabled. This includes the modality and quotation lookup buttons, which the lines above do
	// not touch.
	this.protegerCamposCompetencia(false);
	((FrmCadProcessoLicitatorio) super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadProcessoLicitatorio) super.getFrmGeneric()).getTitle()));
    }

    /**
     * Callback from the list dialogs. The command names the lookup that produced the selected row.
     * Each branch writes "code - description" into the read-only field and keeps the row id for
     * getProcessoLicitatorio. For example, a modality with code 3 and description "Convite" shows
     * "3 - Convite". The checks are separate ifs, but each command string matches one branch at
     * most.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	if (command.equals("LIST_MODALIDADE_LICITACAO")) {
	    this.getTxtModalidade().setText(
		    new StringBuffer(String.valueOf(((ModalidadeLicitacao) listTableObject).getCodigoModalidade())).append(" - ").append(
			    ((ModalidadeLicitacao) listTableObject).getDescricaoModalidade()).toString());
	    this.idModalidade = ((ModalidadeLicitacao) listTableObject).getId();

	    // Component 1 of the invitee panel is the Abrir Convidado button, because getPnlConvidado
	    // adds it second. Picking the modality with id 1 enables the button; any other modality
	    // disables it.
	    if (this.idModalidade == 1) {
		getPnlConvidado().getComponent(1).setEnabled(true);
	    } else {
		getPnlConvidado().getComponent(1).setEnabled(false);
	    }
	}
	if (command.equals("LIST_TIPO_COTACAO")) {
	    this.getTxtTipoCotacao().setText(
		    new StringBuffer(String.valueOf(((TipoCotacao) listTableObject).getCodigoTipoCotacao())).append(" - ").append(
			    ((TipoCotacao) listTableObject).getDescricaoTipoCotacao()).toString());
	    this.idTipoCotacao = ((TipoCotacao) listTableObject).getId();
	}
	if (command.equals("LIST_TIPO_OBJETO_LICITACAO")) {
	    this.getTxtTipoLicitacao().setText(
		    new StringBuffer(String.valueOf(((TipoObjetoLicitacao) listTableObject).getCodigoTipoObjetoLicitacao())).append(" - ")
			    .append(((TipoObjetoLicitacao) listTableObject).getDescricaoTipoObjetoLicitacao()).toString());
	    this.idTipoLicitacao = ((TipoObjetoLicitacao) listTableObject).getId();
	}
	if (command.equals("LIST_TEXTO_JURIDICO")) {
	    // For the legal-text lookup the process number is the law number of the chosen text, and
	    // its id becomes identificadorTextoJuridico.
	    this.getTxtNumProcesso().setText(((TextoJuridico) listTableObject).getNumeroLegislacao());
	    this.identificadorTextoJuridico = ((TextoJuridico) listTableObject).getId();
	}
	if (command.equals("LIST_COMISSAO_LICITACAO")) {
	    // A commission lookup also fills the designation date from the chosen commission. That
	    // chooser is disabled, so this is the only way to set it.
	    this.getTxtComissao().setText(String.valueOf(((ComissaoLicitacao) listTableObject).getNumeroSequencial()));
	    this.getPnlDataDesignacao().setDate(((ComissaoLicitacao) listTableObject).getDataDesignacaoComissao());
	    this.idComissao = ((ComissaoLicitacao) listTableObject).getId();
	}
	if (command.equals("LIST_TP_LICITACAO")) {
	    this.getTxtTpLicitacao().setText(
		    new StringBuffer(String.valueOf(((TipoLicitacao) listTableObject).getCodigoTipoLicitacao())).append(" - ").append(
			    ((TipoLicitacao) listTableObject).getDescricaoTipoLicitacao()).toString());
	    this.idTpLicitacao = ((TipoLicitacao) listTableObject).getId();
	}

    }

    /**
     * Undoes recieveObjectFromTable for one lookup when its selection is cleared: it blanks the
     * text and sets the id to 0. The commission branch also blanks the designation date. Unlike
     * recieveObjectFromTable, it leaves the invitee button as it is when the modality is cleared.
     */
    public void deselectObjectFromTable(String command) {
	if (command.equals("LIST_MODALIDADE_LICITACAO")) {
	    this.getTxtModalidade().setText("");
	    this.idModalidade = 0;
	} else if (command.equals("LIST_TIPO_COTACAO")) {
	    this.getTxtTipoCotacao().setText("");
	    this.idTipoCotacao = 0;
	} else if (command.equals("LIST_TIPO_OBJETO_LICITACAO")) {
	    this.getTxtTipoLicitacao().setText("");
	    this.idTipoLicitacao = 0;
	} else if (command.equals("LIST_TEXTO_JURIDICO")) {
	    this.getTxtNumProcesso().setText("");
	    this.identificadorTextoJuridico = 0;
	} else if (command.equals("LIST_COMISSAO_LICITACAO")) {
	    this.getTxtComissao().setText("");
	    ((JTextField) this.pnlDataDesignacao.getComponent(0)).setText("");
	    this.idComissao = 0;
	} else if (command.equals("LIST_TP_LICITACAO")) {
	    this.getTxtTpLicitacao().setText("");
	    this.idTpLicitacao = 0;
	}
    }

    /**
     * Holder panel placed inside the outer scroll pane; the whole registration grid is its only
     * child.
     */
    private JPanel getJPanel() {
	if (jPanel == null) {
	    jPanel = new JPanel();
	    jPanel.add(getPnlCadastro(), BorderLayout.NORTH);
	}
	return jPanel;
    }

    /**
     * Lays out a label column (gridx 0) and field columns (gridx 1 to 3) in rows 0 to 16. One
     * GridBagConstraints object is changed and reused for every add call. GridBagLayout keeps its
     * own copy on each add, so reuse is allowed, but any field a block does not set keeps the
     * previous block's value.
     */
    private JPanel getPnlCadastro() {
	if (pnlCadastro == null) {
	    pnlCadastro = new JPanel();
	    pnlCadastro.setLayout(new GridBagLayout());

	    // Label texts come from the message bundle by key; the keys are not in display order.
	    JLabel jlblNumProcesso = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.1")); //$NON-NLS-1$
	    JLabel jlblNumEdital = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.26")); //$NON-NLS-1$
	    JLabel jlblTipoCotacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.15")); //$NON-NLS-1$
	    JLabel jlblComissao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.16")); //$NON-NLS-1$
	    JLabel jlblDataDesignacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.28")); //$NON-NLS-1$
	    JLabel jlblTipoLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.17")); //$NON-NLS-1$
	    JLabel jlblModalidade = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.2")); //$NON-NLS-1$
	    JLabel jlblTpLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.27")); //$NON-NLS-1$
	    JLabel jlblValorTotPrevisto = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.29")); //$NON-NLS-1$
	    JLabel jlblDescLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.3")); //$NON-NLS-1$
	    JLabel jlblDataLimProposta = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.7")); //$NON-NLS-1$
	    JLabel jlblAberturaCertame = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.10")); //$NON-NLS-1$
	    JLabel jlblPlanilhaCusto = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.9")); //$NON-NLS-1$
	    JLabel jlblDataPesquisa = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.11")); //$NON-NLS-1$
	    JLabel jlblDescOrgao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.13")); //$NON-NLS-1$
	    JLabel jlblDataHomologacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.5")); //$NON-NLS-1$
	    JLabel jlblValorProposta = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.4")); //$NON-NLS-1$
	    JLabel jlblRespJuridico = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.6")); //$NON-NLS-1$
	    JLabel jlblAprovacaoJuridica = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.8")); //$NON-NLS-1$
	    JLabel jlblNumCPF = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.12")); //$NON-NLS-1$
	    JLabel jlblConvidado = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.14")); //$NON-NLS-1$

	    // Row 0: the process number spans three columns, with the legal-text lookup button in
	    // column 3 and a 30-pixel left inset.
	    GridBagConstraints gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblNumProcesso, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtNumProcesso(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnNumTextoJuridico(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblNumEdital, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtNumEdital(), gridBagConstraints);

	    // Row 2: the quotation type field has no right inset (0), unlike the other lookup fields.
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;

	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblTipoCotacao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 2;

	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 0);
	    pnlCadastro.add(getTxtTipoCotacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 2;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnTipoCotacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblComissao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtComissao(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnComissao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 4;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDataDesignacao, gridBagConstraints);

	    // The date chooser uses a zero left inset, which lines its inner text field up with the
	    // text fields above. The same zero inset is used for every chooser in column 1.
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 4;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
	    pnlCadastro.add(getPnlDataDesignacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 5;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblTipoLicitacao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 5;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtTipoLicitacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 5;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnTipoLicitacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 6;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblModalidade, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 6;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtModalidade(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 6;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnModalidade(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 7;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblTpLicitacao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 7;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtTpLicitacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 7;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 30, 0, 5);
	    pnlCadastro.add(getJbtnTpLicitacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 8;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblValorTotPrevisto, gridBagConstraints);

	    // The estimated total value keeps a 5-pixel bottom inset. The later blocks set their own
	    // insets again, so it does not carry over.
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 8;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
	    pnlCadastro.add(getTxtValorTotPrevisto(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 9;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDescLicitacao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 9;

	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getJScrollPaneDescLicitacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 10;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDataLimProposta, gridBagConstraints);

	    // No gridwidth is set here, so it keeps the 3 from the description row above. The deadline
	    // chooser therefore spans columns 1 to 3 while the certame opening label and chooser are
	    // placed at columns 2 and 3 of the same row.
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 10;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
	    pnlCadastro.add(getPnlDataLimiteProposta(), gridBagConstraints);

	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 10;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblAberturaCertame, gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 10;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getPnlDataAberturaCertame(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 11;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblPlanilhaCusto, gridBagConstraints);

	    // gridwidth still holds 1 from the label block just above, so this chooser takes a single
	    // column. The same carry-over applies to the homologation and approval choosers further
	    // down.
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 11;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
	    pnlCadastro.add(getPnlDataPlanilhaCusto(), gridBagConstraints);

	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 11;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDataPesquisa, gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 11;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getPnlDataPesquisa(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 12;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDescOrgao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 12;
	    gridBagConstraints.gridwidth = 4;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getJScrollPaneDescOrgao(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 13;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblDataHomologacao, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 13;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
	    pnlCadastro.add(getPnlDataHomologacao(), gridBagConstraints);

	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 13;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 1, 0, 1);
	    pnlCadastro.add(jlblValorProposta, gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 13;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 1, 0, 1);
	    pnlCadastro.add(getTxtValorProposta(), gridBagConstraints);

	    // The label in row 14 sets no gridwidth and inherits 1 from the guarantee value block
	    // before it.
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 14;

	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblRespJuridico, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 14;
	    gridBagConstraints.gridwidth = 4;

	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getJScrollPaneResponsavel(), gridBagConstraints);

	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 15;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblAprovacaoJuridica, gridBagConstraints);

	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 15;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
	    pnlCadastro.add(getPnlDataAprovAssesoria(), gridBagConstraints);

	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 15;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(jlblNumCPF, gridBagConstraints);

	    gridBagConstraints.gridx = 3;
	    gridBagConstraints.gridy = 15;
	    gridBagConstraints.gridwidth = 2;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getTxtNumCPF(), gridBagConstraints);

	    // Last row: the invitee panel spans all five columns and stretches horizontally. fill is
	    // set only here, so none of the earlier components stretch.
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 16;
	    gridBagConstraints.gridwidth = 5;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	    pnlCadastro.add(getPnlConvidado(), gridBagConstraints);
	}
	return pnlCadastro;
    }

    // Número do Processo
    private JTextField getTxtNumProcesso() {
	// The field is disabled because its value only comes from the legal-text lookup or from a
	// loaded record. The JLengthTextField limit passed in is 50.
	if (jtxtNumProcesso == null) {
	    jtxtNumProcesso = new JLengthTextField(50);
	    jtxtNumProcesso.setEnabled(false);
	    jtxtNumProcesso.setPreferredSize(new Dimension(310, 20));
	    jtxtNumProcesso.setText("");
	}
	return jtxtNumProcesso;
    }

    public String getNumProcesso() {
	return getTxtNumProcesso().getText();
    }

    // Modalidade de Licitação
    private JTextField getTxtModalidade() {
	if (jtxtModalidade == null) {
	    jtxtModalidade = new JLengthTextField(50);
	    jtxtModalidade.setEnabled(false);
	    jtxtModalidade.setPreferredSize(new Dimension(310, 20));
	    jtxtModalidade.setText("");
	}
	return jtxtModalidade;
    }

    public String getModalidade() {
	return getTxtModalidade().getText();
    }

    // Descrição do Objeto da Licitação
    private JTextArea getTxtDescLicitacao() {
	if (jtxtDescLicitacao == null) {
	    // JLengthTextArea is given 255 as its limit. The area shows four rows of 46 columns and
	    // wraps at word boundaries inside a scroll pane that never scrolls horizontally.
	    jtxtDescLicitacao = new JLengthTextArea(255);
	    jtxtDescLicitacao.setEnabled(true);
	    jtxtDescLicitacao.setRows(4);
	    jtxtDescLicitacao.setColumns(46);
	    jtxtDescLicitacao.setLineWrap(true);
	    jtxtDescLicitacao.setWrapStyleWord(true);
	    jtxtDescLicitacao.setText("");
	    jtxtDescLicitacao.addKeyListener(new KeyListener() {
		public void keyPressed(KeyEvent e) {
		    // Tab moves focus straight to the button of the proposal deadline chooser (its
		    // component 1). The chooser's text field is not focusable, so this lands on the next
		    // control the user can use.
		    if (e.getKeyCode() == KeyEvent.VK_TAB) {
			((JButton) pnlDataLimiteProposta.getComponent(1)).requestFocus();
		    }
		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
	    });
	}
	return jtxtDescLicitacao;
    }

    public String getDescLicitacao() {
	return getTxtDescLicitacao().getText();
    }

    // valor estimado da Proposta
    private JNumberTextField getTxtValorTotPrevisto() {
	if (jtxtValorTotPrevisto == null) {
	    // JNumberTextField is given 4 as its argument. The value is read back through getNumber in
	    // getValorTotPrevisto, and getNumProcessoLicitatorio writes it with Util.formataCurrency.
	    jtxtValorTotPrevisto = new JNumberTextField(4);
	    jtxtValorTotPrevisto.setEnabled(true);
	    jtxtValorTotPrevisto.setPreferredSize(new Dimension(155, 20));
	    jtxtValorTotPrevisto.setText("");
	}
	return jtxtValorTotPrevisto;
    }

    // valor de Garantia
    private JNumberTextField getTxtValorProposta() {
	if (jtxtValorProposta == null) {
	    jtxtValorProposta = new JNumberTextField(4);
	    jtxtValorProposta.setEnabled(true);
	    jtxtValorProposta.setPreferredSize(new Dimension(140, 20));
	    jtxtValorProposta.setText("");
	}
	return jtxtValorProposta;
    }

    /**
     * Returns the guarantee value as the text of getNumber, or "" when getNumber throws or returns
     * null. getProcessoLicitatorio turns that "" into 0.
     */
    public String getValorProposta() {
	try {
	    return getTxtValorProposta().getNumber().toString();
	} catch (Exception ex) {
	    return "";
	}
    }

    /**
     * Same rule as getValorProposta for the estimated total value: any failure while reading the
     * number gives "", which is stored as 0.
     */
    public String getValorTotPrevisto() {
	try {
	    return getTxtValorTotPrevisto().getNumber().toString();
	} catch (Exception ex) {
	    return "";
	}
    }

    // Data da Homologação
    public PnlDateChooser getPnlDataHomologacao() {
	if (pnlDataHomologacao == null) {
	    pnlDataHomologacao = new PnlDateChooser();
	    ((JTextField) pnlDataHomologacao.getComponent(0)).setFocusable(false);
	}
	return pnlDataHomologacao;
    }

    // Data de designação da comissão
    public PnlDateChooser getPnlDataDesignacao() {
	if (pnlDataDesignacao == null) {
	    pnlDataDesignacao = new PnlDateChooser();
	    ((JTextField) pnlDataDesignacao.getComponent(0)).setFocusable(false);
	    // Disabled because the designation date belongs to the chosen commission and is filled by
	    // the commission lookup or by a loaded record.
	    pnlDataDesignacao.setEnabled(false);
	}
	return pnlDataDesignacao;
    }

    // Data Limite para entrega das propostas
    public PnlDateChooser getPnlDataLimiteProposta() {
	if (pnlDataLimiteProposta == null) {
	    pnlDataLimiteProposta = new PnlDateChooser();
	    ((JTextField) pnlDataLimiteProposta.getComponent(0)).setFocusable(false);
	}
	return pnlDataLimiteProposta;
    }

    // Data de aprovação pela assessoria jurídica
    public PnlDateChooser getPnlDataAprovAssesoria() {
	if (pnlDataAprovAssesoria == null) {
	    pnlDataAprovAssesoria = new PnlDateChooser();
	    ((JTextField) pnlDataAprovAssesoria.getComponent(0)).setFocusable(false);
	}
	return pnlDataAprovAssesoria;
    }

    // Data da abertura do certame licitatório
    public PnlDateChooser getPnlDataAberturaCertame() {
	if (pnlDataAberturaCertame == null) {
	    pnlDataAberturaCertame = new PnlDateChooser();
	    ((JTextField) pnlDataAberturaCertame.getComponent(0)).setFocusable(false);
	}
	return pnlDataAberturaCertame;
    }

    // Data do início da elaboração da planilha de custos
    public PnlDateChooser getPnlDataPlanilhaCusto() {
	if (pnlDataPlanilhaCusto == null) {
	    pnlDataPlanilhaCusto = new PnlDateChooser();
	    ((JTextField) pnlDataPlanilhaCusto.getComponent(0)).setFocusable(false);
	}
	return pnlDataPlanilhaCusto;
    }

    // Data inicial da pesquisa
    public PnlDateChooser getPnlDataPesquisa() {
	if (pnlDataPesquisa == null) {
	    pnlDataPesquisa = new PnlDateChooser();
	    ((JTextField) pnlDataPesquisa.getComponent(0)).setFocusable(false);
	}
	return pnlDataPesquisa;
    }

    // Responsável pela análise jurídica
    private JTextArea getTxtRespJuridico() {
	if (jtxtRespJuridico == null) {
	    // Limited to 100 characters. Tab jumps to the legal-approval date chooser button, which is
	    // the next control on the row below.
	    jtxtRespJuridico = new JLengthTextArea(100);
	    jtxtRespJuridico.setRows(2);
	    jtxtRespJuridico.setColumns(46);
	    jtxtRespJuridico.setLineWrap(true);
	    jtxtRespJuridico.setWrapStyleWord(true);
	    jtxtRespJuridico.setEnabled(true);
	    jtxtRespJuridico.setText("");
	    jtxtRespJuridico.addKeyListener(new KeyListener() {
		public void keyPressed(KeyEvent e) {
		    if (e.getKeyCode() == KeyEvent.VK_TAB) {
			((JButton) pnlDataAprovAssesoria.getComponent(1)).requestFocus();
		    }
		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
	    });
	}
	return jtxtRespJuridico;
    }

    public String getRespJuridico() {
	return getTxtRespJuridico().getText();
    }

    // Numero CPF
    private JFormattedTextField getTxtNumCPF() {
	if (jtxtNumCPF == null) {
	    try {
		// The mask has 11 digit slots. An untouched field reads "   .   .   -  " with the default
		// space placeholder, and getNumCPF trims that to ".   .   -".
		formatoCPF = new MaskFormatter("###.###.###-##"); //$NON-NLS-1$
	    } catch (ParseException excp) {
	    }

	    jtxtNumCPF = new JFormattedTextField();
	    formatoCPF.install(jtxtNumCPF);
	    jtxtNumCPF.setEnabled(true);
	    jtxtNumCPF.setPreferredSize(new Dimension(110, 20));
	    jtxtNumCPF.setText("");
	}
	return jtxtNumCPF;
    }

    /**
     * Trimmed so that an empty mask compares equal to ".   .   -" in getProcessoLicitatorio.
     */
    public String getNumCPF() {
	return getTxtNumCPF().getText().trim();
    }

    // Descrição do Órgão referência de Preço
    private JTextArea getTxtDescOrgao() {
	if (jtxtDescOrgao == null) {
	    // Limited to 100 characters, like the legal-responsible field.
	    jtxtDescOrgao = new JLengthTextArea(100);
	    jtxtDescOrgao.setRows(2);
	    jtxtDescOrgao.setColumns(46);
	    jtxtDescOrgao.setLineWrap(true);
	    jtxtDescOrgao.setWrapStyleWord(true);
	    jtxtDescOrgao.setEnabled(true);
	    jtxtDescOrgao.setText("");
	    // tab inteligente
	    jtxtDescOrgao.addKeyListener(new KeyListener() {
		public void keyPressed(KeyEvent e) {
		    if (e.getKeyCode() == KeyEvent.VK_TAB) {
			((JButton) pnlDataHomologacao.getComponent(1)).requestFocus();
		    }
		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
	    });
	}
	return jtxtDescOrgao;
    }

    public String getDescOrgao() {
	return getTxtDescOrgao().getText();
    }

    // Numero do Edital
    private JTextField getTxtNumEdital() {
	if (jtxtNumEdital == null) {
	    // Limited to 16 characters. protegeCamposChave disables it once the record is stored, so
	    // the notice number can only be set while inserting.
	    jtxtNumEdital = new JLengthTextField(16);
	    jtxtNumEdital.setEnabled(true);
	    jtxtNumEdital.setPreferredSize(new Dimension(130, 20));
	    jtxtNumEdital.setText("");
	}
	return jtxtNumEdital;
    }

    public String getNumEdital() {
	return getTxtNumEdital().getText();
    }

    // Tipo de Cotação
    private JTextField getTxtTipoCotacao() {
	if (jtxtTipoCotacao == null) {
	    jtxtTipoCotacao = new JLengthTextField(50);
	    jtxtTipoCotacao.setEnabled(false);
	    jtxtTipoCotacao.setPreferredSize(new Dimension(310, 20));
	    jtxtTipoCotacao.setText("");
	}
	return jtxtTipoCotacao;
    }

    public String getTipoCotacao() {
	return getTxtTipoCotacao().getText();
    }

    // Tipo de Objeto de Licitação
    private JTextField getTxtTipoLicitacao() {
	if (jtxtTipoLicitacao == null) {
	    jtxtTipoLicitacao = new JLengthTextField(50);
	    jtxtTipoLicitacao.setEnabled(false);
	    jtxtTipoLicitacao.setPreferredSize(new Dimension(310, 20));
	    jtxtTipoLicitacao.setText("");
	}
	return jtxtTipoLicitacao;
    }

    public String getTipoLicitacao() {
	return getTxtTipoLicitacao().getText();
    }

    // Comissão de Licitação
    private JTextField getTxtComissao() {
	if (jtxtComissao == null) {
	    jtxtComissao = new JLengthTextField(50);
	    jtxtComissao.setEnabled(false);
	    jtxtComissao.setPreferredSize(new Dimension(310, 20));
	    jtxtComissao.setText("");
	}
	return jtxtComissao;
    }

    public String getComissao() {
	return getTxtComissao().getText();
    }

    // Tipo de Licitacao
    private JTextField getTxtTpLicitacao() {
	if (jtxtTpLicitacao == null) {
	    jtxtTpLicitacao = new JLengthTextField(50);
	    jtxtTpLicitacao.setEnabled(false);
	    jtxtTpLicitacao.setPreferredSize(new Dimension(310, 20));
	    jtxtTpLicitacao.setText("");
	}
	return jtxtTpLicitacao;
    }

    /**
     * Each lookup button gets a list action named by its command and an array of column widths for
     * the list dialog. The command string is the same one that recieveObjectFromTable and
     * deselectObjectFromTable later switch on.
     */
    private JButtonListSelection getJbtnTpLicitacao() {
	if (jbtnTpLicitacao == null) {
	    jbtnTpLicitacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TP_LICITACAO", new int[] { 200, 800 }),
		    "Pesquisa Tipo Licitação", "LIST_TP_LICITACAO"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	return jbtnTpLicitacao;
    }

    private JButtonListSelection getJbtnModalidade() {
	if (jbtnModalidade == null) {
	    jbtnModalidade = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE_LICITACAO", new int[] { 200, 800 }),
		    "Pesquisa Modalidade Licitação", "LIST_MODALIDADE_LICITACAO");
	}
	return jbtnModalidade;
    }

    private JButtonListSelection getJbtnNumTextoJuridico() {
	if (jbtnNumTextoJuridico == null) {
	    // The legal-text list shows three columns with widths 300, 300 and 400; its command fills
	    // the process number field.
	    jbtnNumTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener("LIST_TEXTO_JURIDICO", new int[] { 300, 300, 400 }),
		    "Pesquisa Número do Processo Licitatório", "LIST_TEXTO_JURIDICO");
	}
	return jbtnNumTextoJuridico;
    }

    private JButtonListSelection getJbtnTipoCotacao() {
	if (jbtnTipoCotacao == null) {
	    jbtnTipoCotacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_COTACAO", new int[] { 200, 800 }),
		    "Pesquisa Tipo Cotação", "LIST_TIPO_COTACAO");
	}
	return jbtnTipoCotacao;
    }

    private JButtonListSelection getJbtnTipoLicitacao() {
	if (jbtnTipoLicitacao == null) {
	    jbtnTipoLicitacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_OBJETO_LICITACAO", new int[] { 200, 800 }),
		    "Pesquisa Tipo Objeto Licitacao", "LIST_TIPO_OBJETO_LICITACAO");
	}
	return jbtnTipoLicitacao;
    }

    private JButtonListSelection getJbtnComissao() {
	if (jbtnComissao == null) {
	    // The commission list has four columns (150, 200, 200, 450), one more than most lookups
	    // here.
	    jbtnComissao = new JButtonListSelection(super.getListRequiredActionListener("LIST_COMISSAO_LICITACAO", new int[] { 150, 200, 200, 450 }),
		    "Pesquisa Comissão Licitação", "LIST_COMISSAO_LICITACAO");
	}
	return jbtnComissao;
    }

    private JScrollPane getJScrollPaneDescLicitacao() {
	if (scrollPaneLicitacao == null) {
	    // The vertical scroll bar is always shown and horizontal scrolling is off, so the wrapped
	    // text area grows downward inside a fixed frame.
	    scrollPaneLicitacao = new JScrollPane(getTxtDescLicitacao(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}
	return scrollPaneLicitacao;
    }

    private JScrollPane getJScrollPaneDescOrgao() {
	if (scrollPaneDescOrgao == null) {
	    scrollPaneDescOrgao = new JScrollPane(getTxtDescOrgao(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}
	return scrollPaneDescOrgao;
    }

    private JScrollPane getJScrollPaneResponsavel() {
	if (scrollPaneResponsavel == null) {
	    scrollPaneResponsavel = new JScrollPane(getTxtRespJuridico(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}
	return scrollPaneResponsavel;
    }

    private JScrollPane getJScrollPanel() {
	if (scrollPanel == null) {
	    // Outer scroll pane for the whole form; the vertical bar appears only when the window is
	    // shorter than the grid.
	    scrollPanel = new JScrollPane(getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}
	return scrollPanel;
    }

    /*
     * Nome do Convidado
     */
    public JTextField getJtxtIdConvidado() {
	// Shows the name of the selected invitee; the table's selection listener fills it.
	if (jtxtIdConvidado == null) {
	    jtxtIdConvidado = new JTextField();
	    jtxtIdConvidado.setPreferredSize(new Dimension(130, 20));
	    jtxtIdConvidado.setEditable(true);
	    jtxtIdConvidado.addKeyListener(new KeyListener() {
		public void keyTyped(KeyEvent e) {

		}

		public void keyReleased(KeyEvent e) {

		    // Erasing the name while a row is selected drops the selection. With the selection
		    // empty, the Abrir Convidado action opens the invitee form without an existing
		    // invitee, so clearing the name switches it to creating a new one.
		    if (jtxtIdConvidado.getText().trim().equals("") && getJtblConvidado().getSelectedRow() >= 0) {

			getJtblConvidado().removeRowSelectionInterval(getJtblConvidado().getSelectedRow(), getJtblConvidado().getSelectedRow());

		    }
		}

		public void keyPressed(KeyEvent e) {

		}
	    });
	}
	return jtxtIdConvidado;
    }

    /* Botao Abrir Convidado */
    public JButton getJbtnAbrirConvidado() {
	if (jbtnAbrirConvidado == null) {
	    jbtnAbrirConvidado = new JButton(MessagesApplication.getString("PnlCadProcessoLicitatorio.0")); //$NON-NLS-1$
	    jbtnAbrirConvidado.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // The invitee form always receives the process id. Long.parseLong needs
		    // jtxtIdProcessoLicitatorio to hold digits, which getNumProcessoLicitatorio writes
		    // when a record loads; empty text makes the parse throw NumberFormatException before
		    // the form opens.
		    Hashtable parameters = new Hashtable();
		    parameters.put("idProcessoLicitatorio", new Long(Long.parseLong(jtxtIdProcessoLicitatorio.getText())));

		    // An existing invitee is passed only when a row is selected and the name field is not
		    // blank. Otherwise only the process id goes along and the invitee form starts empty.
		    if (jtblConvidado.getSelectionModel().isSelectionEmpty() || jtxtIdConvidado.getText().trim().equals("")) {
		    } else {

			parameters.put("convidadoLicitacao", convidadoTableModel.getConvidado(jtblConvidado.getSelectedRow()));
		    }

		    ((FrmCadProcessoLicitatorio) getFrmGeneric()).mudaTela(new FrmCadConvidadoLicitacao(parameters, este));

		}
	    });

	    // This runs once, when the button is created during the first layout. idModalidade is 0 at
	    // that point, so the button starts enabled; later modality changes toggle it through
	    // getPnlConvidado().getComponent(1).
	    if (this.idModalidade == 1) {
		jbtnAbrirConvidado.setEnabled(false);
	    } else {
		jbtnAbrirConvidado.setEnabled(true);
	    }

	}
	return jbtnAbrirConvidado;
    }

    /* Tabela Convidado - Modelo da Tabela */
    private ConvidadoTableModel getConvidadoTableModel() {
	// Builds the model lazily from the LIST_CONVIDADO_LICITACAO action. Its results are copied
	// into a new list that is handed to the model together with the current competência. If the
	// action throws SfingeScreenException, an empty model is created instead, so the table always
	// has a model.
	ListTableRetornoOK retorno;
	List list = new ArrayList();
	if (convidadoTableModel == null) {
	    try {

		retorno = (ListTableRetornoOK) super.executeAction("LIST_CONVIDADO_LICITACAO");
		Iterator it = retorno.getListResults().iterator();

		while (it.hasNext()) {

		    list.add(it.next());
		}
		convidadoTableModel = new ConvidadoTableModel(list, this.competenciaAtual);
	    } catch (SfingeScreenException e) {
		convidadoTableModel = new ConvidadoTableModel(this.competenciaAtual);

	    }
	}

	return convidadoTableModel;
    }

    /*
     * Tabela Convidado
     */
    public JTableCompetencia getJtblConvidado() {
	if (jtblConvidado == null) {
	    // The table is built on the cached unsorted model. Column 0 is left-aligned and 200 pixels
	    // wide, and only one row can be selected, which matches the single-row lookup in the Abrir
	    // Convidado action.
	    jtblConvidado = new JTableCompetencia(getConvidadoTableModel());

	    DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
	    rendere.setHorizontalAlignment(SwingConstants.LEFT);
	    jtblConvidado.getColumnModel().getColumn(0).setCellRenderer(rendere);
	    jtblConvidado.getColumnModel().getColumn(0).setPreferredWidth(200);
	    jtblConvidado.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	    jtblConvidado.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent e) {

		    // The name is copied once the selection has settled, whether it was changed by mouse,
		    // keyboard or code; the adjusting events of a mouse drag are ignored.
		    if (!e.getValueIsAdjusting()) {

			// Clearing the selection gives a row of -1. The name field is then left unchanged; it
			// is cleared only by the key listener, habilitaConvidados, desativaConvidados or
			// populaTblConvidado.
			if (jtblConvidado.getSelectedRow() >= 0) {
			    jtxtIdConvidado.setText(convidadoTableModel.getConvidado(jtblConvidado.getSelectedRow()).getNomeConvidado());
			    // Collapses the selection at position 0, so the copied name shows from its first
			    // character and is not highlighted.
			    jtxtIdConvidado.select(0, 0);

			}

		    }
		}

	    });
	}
	return jtblConvidado;
    }

    /*
     * Scroll Pane - Tabela Convidado
     */
    private JScrollPane getScrlPneTblConvidado() {
	if (scrlPneTblConvidado == null) {
	    // Vertical bar only when needed. The preferred size of 367 by 60 pixels leaves room for a
	    // few rows before scrolling starts.
	    scrlPneTblConvidado = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    scrlPneTblConvidado.setViewportView(getJtblConvidado());
	    scrlPneTblConvidado.setPreferredSize(new Dimension(367, 60));
	}
	return scrlPneTblConvidado;
    }

    /*
     * Painel Convidado
     */
    public JPanel getPnlConvidado() {

	// Child order matters to other methods. Index 0 is the name field, index 1 is the Abrir
	// Convidado button and index 2 is the table's scroll pane; recieveObjectFromTable and
	// getNumProcessoLicitatorio reach the button as component 1.
	GridBagConstraints gbConstraints = new GridBagConstraints();
	if (pnlConvidado == null) {
	    pnlConvidado = new JPanel();
	    pnlConvidado.setLayout(new GridBagLayout());
	    pnlConvidado.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadProcessoLicitatorio.18")); //$NON-NLS-1$

	    // Name field and button share row 0 with equal horizontal weight, 50 each. The table row
	    // below spans both columns, takes weight 100 by 80 and fills both directions, so it takes
	    // most of the extra space.
	    buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
	    gbConstraints.fill = GridBagConstraints.NONE;
	    gbConstraints.anchor = GridBagConstraints.NORTHWEST;
	    pnlConvidado.add(getJtxtIdConvidado(), gbConstraints);

	    buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
	    gbConstraints.anchor = GridBagConstraints.NORTHEAST;
	    pnlConvidado.add(getJbtnAbrirConvidado(), gbConstraints);

	    buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
	    gbConstraints.anchor = GridBagConstraints.NORTH;
	    gbConstraints.fill = GridBagConstraints.BOTH;
	    pnlConvidado.add(getScrlPneTblConvidado(), gbConstraints);
	}
	return pnlConvidado;
    }

    // Layout Constraints
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
	gbc.gridx = gx;
	gbc.gridy = gy;
	gbc.gridwidth = gw;
	gbc.gridheight = gh;
	gbc.weightx = wx;
	gbc.weighty = wy;
    }

    /**
     * Returns the bean loaded or reset on screen, not one built from the widgets, so a delete acts
     * on the stored record's data.
     */
    public ProcessoLicitatorio getExcluirProcessoLicitatorio() {
	return processoLicitatorio;
    }

    /*
     * Método para o tratamento das operações que envolvem a competência
     */
    public boolean getAnoCompetencia() throws SfingeValidateException {
	// Compares the shown record's competência with the released one. A stored record (id not 0)
	// from another competência locks the screen and gives false. A new record, or one from the
	// released competência, gives true without unlocking anything.
	long comp = super.getCompetenciaLiberada().getNumeroCompetencia();

	if ((processoLicitatorio != null && processoLicitatorio.getId() != 0) && (processoLicitatorio.getCompetencia() != comp)) {
	    protegerCamposCompetencia(true);
	    return false;
	}
	return true;
    }

    /*
     * Método para proteçao dos campos
     */
    private void protegerCamposCompetencia(boolean proteger) {
	// true disables, and false enables, the framework include, alter, remove and cancel actions
	// together with all six lookup buttons, every date chooser, both value fields, the three text
	// areas and the CPF field. The notice number field is not in this set; protegeCamposChave
	// controls it.
	super.setIncluirEnable(!proteger);
	super.setAlterarEnable(!proteger);
	super.setRemoverEnable(!proteger);
	super.setCancelarEnable(!proteger);
	this.getJbtnNumTextoJuridico().setEnabled(!proteger);
	this.getJbtnComissao().setEnabled(!proteger);
	this.getJbtnModalidade().setEnabled(!proteger);
	this.getJbtnTipoCotacao().setEnabled(!proteger);
	this.getJbtnTipoLicitacao().setEnabled(!proteger);
	this.getJbtnTpLicitacao().setEnabled(!proteger);
	this.getPnlDataAberturaCertame().setEnabled(!proteger);
	this.getPnlDataAprovAssesoria().setEnabled(!proteger);
	this.getPnlDataDesignacao().setEnabled(!proteger);
	this.getPnlDataHomologacao().setEnabled(!proteger);
	this.getPnlDataLimiteProposta().setEnabled(!proteger);
	this.getPnlDataPesquisa().setEnabled(!proteger);
	this.getPnlDataPlanilhaCusto().setEnabled(!proteger);
	this.getTxtValorTotPrevisto().setEnabled(!proteger);
	this.getTxtValorProposta().setEnabled(!proteger);
	this.getTxtDescLicitacao().setEnabled(!proteger);
	this.getTxtDescOrgao().setEnabled(!proteger);
	this.getTxtRespJuridico().setEnabled(!proteger);
	this.getTxtNumCPF().setEnabled(!proteger);
    }

    /*
     * Metodo para capturar a menor data de publicidade do texto jurídico
     * correspondente
     */
    public void getDataPublicidade(long idTextoJuridico) {

	// Asks the LIST_MENOR_DATA_PUBLICIDADE action for publication entries of the given legal text.
	// The first entry whose legal-text id matches is kept as the string form of its date, and
	// setting j to the list size ends the loop. With no match, or when the action throws,
	// strDataPublicacao keeps its earlier value ("" before any hit).
	ListTableRetornoOK retorno;
	List list = new ArrayList();
	try {
	    super.addParameter("idTextoJuridico", idTextoJuridico);
	    retorno = (ListTableRetornoOK) super.executeAction("LIST_MENOR_DATA_PUBLICIDADE");
	    Iterator it = retorno.getListResults().iterator();
	    while (it.hasNext()) {
		list.add(it.next());
	    }

	    for (int j = 0; j < list.size(); j++) {
		if (((Publicidade) list.get(j)).getTextoJuridico().getId() == idTextoJuridico) {
		    strDataPublicacao = ((Publicidade) list.get(j)).getDataPublicacao().toString();
		    j = list.size();
		}

	    }
	} catch (SfingeScreenException e) {

	}
    }

    /**
     * Protege campos chaves depois da criação do registro do processo
     * licitatório
     */
    public void protegeCamposChave() {
	// Quando a alteração do processo licitatório for para alteração
	if (processoLicitatorio != null && processoLicitatorio.getId() != 0) {
	    // A stored record may not change its legal text or notice number. Both stay editable only
	    // while the bean's id is 0.
	    this.jbtnNumTextoJuridico.setEnabled(false);
	    this.jtxtNumEdital.setEnabled(false);
	} else {
	    this.jbtnNumTextoJuridico.setEnabled(true);
	    this.jtxtNumEdital.setEnabled(true);
	}
    }

    /*
     * Carrega na tela o processo licitatório retornado pela ação
     * GET_PROCESSO_LICITATORIO
     */
    public void getNumProcessoLicitatorio() {
	// Runs GET_PROCESSO_LICITATORIO and branches on the answer. A null bean clears the screen. A
	// bean with id 0 shows error dialog 1306. Otherwise every widget, id field and cached
	// publication date is filled from the record. Screen exceptions are only printed, leaving the
	// screen as it was.
	RetornoOKProcessoLicitatorio retorno;
	try {
	    String strValorProposto = "";
	    retorno = (RetornoOKProcessoLicitatorio) super.executeAction("GET_PROCESSO_LICITATORIO");
	    processoLicitatorio = retorno.getProcesso();

	    if (processoLicitatorio != null) {
		if (processoLicitatorio.getId() != 0) {
		    this.idProcessoLicitatorio = processoLicitatorio.getId();
		    // Keeps the id as text as well, for the Abrir Convidado action that parses it when
		    // opening the invitee form.
		    jtxtIdProcessoLicitatorio.setText(Long.toString(processoLicitatorio.getId()));
		    jtxtNumProcesso.setText(processoLicitatorio.getNumeroProcessoLicitatorio());
		    jtxtModalidade.setText(new StringBuffer(String.valueOf(processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade())).append(" - ")
			    .append(processoLicitatorio.getModalidadeLicitacao().getDescricaoModalidade().trim()).toString());
		    this.idModalidade = processoLicitatorio.getModalidadeLicitacao().getId();
		    jtxtDescLicitacao.setText(processoLicitatorio.getDescricaoObjetoLicitacao().trim());
		    this.pnlDataHomologacao.setDate(processoLicitatorio.getDataHomologacao());
		    this.pnlDataAberturaCertame.setDate(processoLicitatorio.getDataAberturaCertame());
		    this.pnlDataAprovAssesoria.setDate(processoLicitatorio.getDataAprovacaoAcessoriaJuridica());
		    this.pnlDataLimiteProposta.setDate(processoLicitatorio.getDataLimiteEntregaPropostas());
		    this.pnlDataPesquisa.setDate(processoLicitatorio.getDataPesquisa());
		    this.pnlDataPlanilhaCusto.setDate(processoLicitatorio.getDataPlanilhaCustos());
		    jtxtRespJuridico.setText(processoLicitatorio.getNomeResponsavelJuridico().trim());

		    // A stored CPF of 0 means none was given, so the masked field is cleared instead of
		    // showing a formatted zero.
		    if (processoLicitatorio.getNumeroCpfPregoeiro() != 0) {
			jtxtNumCPF.setText(Util.pegaValorNumericoCPF(processoLicitatorio.getNumeroCpfPregoeiro()));
		    } else {
			jtxtNumCPF.setText("");
		    }

		    // The price-reference organ description may be null and is mapped to "". The other
		    // text fields are trimmed directly.
		    jtxtDescOrgao.setText(processoLicitatorio.getDescricaoOrgaoReferenciaPreco() == null ? "" : processoLicitatorio.getDescricaoOrgaoReferenciaPreco()
			    .trim());
		    this.jtxtNumEdital.setText(processoLicitatorio.getNumeroEdital().trim());
		    this.identificadorTextoJuridico = processoLicitatorio.getTextoJuridico().getId();

		    jtxtTipoCotacao.setText(new StringBuffer(String.valueOf(processoLicitatorio.getTipoCotacao().getCodigoTipoCotacao())).append(" - ").append(
			    processoLicitatorio.getTipoCotacao().getDescricaoTipoCotacao().trim()).toString());
		    this.idTipoCotacao = processoLicitatorio.getTipoCotacao().getId();
		    jtxtTipoLicitacao.setText(new StringBuffer(String.valueOf(processoLicitatorio.getTipoObjetoLicitacao().getCodigoTipoObjetoLicitacao())).append(" - ")
			    .append(processoLicitatorio.getTipoObjetoLicitacao().getDescricaoTipoObjetoLicitacao().trim()).toString());
		    this.idTipoLicitacao = processoLicitatorio.getTipoObjetoLicitacao().getId();
		    jtxtComissao
			    .setText(String.valueOf(processoLicitatorio.getComissaoLicitacao().getNumeroSequencial()).trim());
		    this.pnlDataDesignacao.setDate(processoLicitatorio
			    .getComissaoLicitacao().getDataDesignacaoComissao());
		    this.idComissao = processoLicitatorio.getComissaoLicitacao().getId();
		    jtxtTpLicitacao.setText(new StringBuffer(String.valueOf(processoLicitatorio.getTipoLicitacao().getCodigoTipoLicitacao())).append(" - ").append(
			    processoLicitatorio.getTipoLicitacao().getDescricaoTipoLicitacao().trim()).toString());
		    this.idTpLicitacao = processoLicitatorio.getTipoLicitacao().getId();

		    // controle de data
		    getDataPublicidade(processoLicitatorio.getTextoJuridico().getId());
		    this.identificadorTextoJuridico = processoLicitatorio.getTextoJuridico().getId();
		    // Both amounts are written through Util.formataCurrency. getValorProposta and
		    // getValorTotPrevisto read them back through getNumber when saving.
		    this.jtxtValorProposta.setText(Util.formataCurrency(processoLicitatorio.getValorGarantiaProposta()));
		    this.jtxtValorTotPrevisto.setText(Util.formataCurrency(processoLicitatorio.getValorTotalPrevisto()));
		    // The legal text is fixed for a loaded record. protegeCamposChave, called right after,
		    // applies the same rule and also locks the notice number.
		    jbtnNumTextoJuridico.setEnabled(false);
		    jbtnComissao.setEnabled(true);
		    jbtnTipoLicitacao.setEnabled(true);
		    jbtnTpLicitacao.setEnabled(true);

		    protegeCamposChave();
		    ((FrmCadProcessoLicitatorio) super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadProcessoLicitatorio) super.getFrmGeneric()).getTitle(),
		    processoLicitatorio.getCompetencia()));
		    
		    // Enables the Abrir Convidado button for modality id 1 and disables it otherwise,
		    // using the same rule as the modality lookup.
		    if (this.idModalidade == 1) {
			getPnlConvidado().getComponent(1).setEnabled(true);
		    } else {
			getPnlConvidado().getComponent(1).setEnabled(false);
		    }
		} else {
		    super.showErrorDialog(1306);
		}

	    } else {
		this.clearFields();
	    }
	} catch (SfingeScreenException e) {
	    e.printStackTrace();
	}

    }

    /**
     * Start date of the released competência, formatted by Util.formataDataAAAAMMDD.
     */
    public String getDataCompetencia() throws SfingeValidateException {
	return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
    }

    /**
     * Gera o objeto processo licitatório com as informações da tela.
     * 
     * @return ProcessoLicitatorio
     */
    public ProcessoLicitatorio getProcessoLicitatorio() throws SfingeValidateException {

	// Reuses the bean built by an earlier save until clearFields discards it. The id is copied
	// only when a record was loaded, so a new record keeps id 0.
	if(this.procLicitatorio == null){
	    this.procLicitatorio = new ProcessoLicitatorio();
	}

	if (this.idProcessoLicitatorio != 0) {
	    procLicitatorio.setId(this.idProcessoLicitatorio);
	}

	// Referenced entities are sent as beans that carry only the id picked in the lookups. An id of
	// 0 means nothing was chosen, which the bean's validate() is left to judge.
	TipoObjetoLicitacao tipoObjetoLicitacao = new TipoObjetoLicitacao();
	ComissaoLicitacao comissaoLicitacao = new ComissaoLicitacao();
	TipoLicitacao tipoLicitacao = new TipoLicitacao();
	TipoCotacao tipoCotacao = new TipoCotacao();
	ModalidadeLicitacao modalidadeLicitacao = new ModalidadeLicitacao();
	TextoJuridico textoJuridico = new TextoJuridico();

	tipoObjetoLicitacao.setId(this.idTipoLicitacao);
	comissaoLicitacao.setId(this.idComissao);
	tipoLicitacao.setId(this.idTpLicitacao);
	tipoCotacao.setId(this.idTipoCotacao);
	modalidadeLicitacao.setId(this.idModalidade);
	textoJuridico.setId(this.identificadorTextoJuridico);

	procLicitatorio.setTipoObjetoLicitacao(tipoObjetoLicitacao);
	procLicitatorio.setComissaoLicitacao(comissaoLicitacao);
	procLicitatorio.setTipoLicitacao(tipoLicitacao);
	procLicitatorio.setTipoCotacao(tipoCotacao);
	procLicitatorio.setModalidadeLicitacao(modalidadeLicitacao);
	procLicitatorio.setTextoJuridico(textoJuridico);
	// The record is always stamped with the released competência, whatever competência it was
	// loaded with.
	procLicitatorio.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

	// Número Edital
	if (getNumEdital().trim().equals(""))
	    procLicitatorio.setNumeroEdital(null);
	else
	    procLicitatorio.setNumeroEdital(getNumEdital().trim());

	// Número CPF Pregoeiro
	if (getNumCPF().trim().equals(".   .   -"))
	    procLicitatorio.setNumeroCpfPregoeiro(0);
	else
	    procLicitatorio.setNumeroCpfPregoeiro(Long.parseLong(Util.pegaInteiro(jtxtNumCPF.getText().trim())));

	// Valor da Garantia de Proposta
	if (getValorProposta().equals(""))
	    procLicitatorio.setValorGarantiaProposta(0);
	else
	    procLicitatorio.setValorGarantiaProposta(Double.parseDouble(getValorProposta()));

	// Valor Total Previsto
	if (getValorTotPrevisto().equals(""))
	    procLicitatorio.setValorTotalPrevisto(0);
	else
	    procLicitatorio.setValorTotalPrevisto(Double.parseDouble(getValorTotPrevisto()));

	// Data da Homologação
	if (((JTextField) pnlDataHomologacao.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataHomologacao(null);
	else
	    procLicitatorio.setDataHomologacao(getPnlDataHomologacao().getDate());

	// Descricao do orgao referencia preço
	if (getDescOrgao().trim().equals(""))
	    procLicitatorio.setDescricaoOrgaoReferenciaPreco(null);
	else
	    procLicitatorio.setDescricaoOrgaoReferenciaPreco(getDescOrgao().trim());

	// Data da pesquisa
	if (((JTextField) pnlDataPesquisa.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataPesquisa(null);
	else
	    procLicitatorio.setDataPesquisa(getPnlDataPesquisa().getDate());

	// Data da planilha de custo
	if (((JTextField) pnlDataPlanilhaCusto.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataPlanilhaCustos(null);
	else
	    procLicitatorio.setDataPlanilhaCustos(getPnlDataPlanilhaCusto().getDate());

	// Data da Abertura do Certame
	if (((JTextField) pnlDataAberturaCertame.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataAberturaCertame(null);
	else
	    procLicitatorio.setDataAberturaCertame(getPnlDataAberturaCertame().getDate());

	// Descricao do objeto
	if (getDescLicitacao().trim().equals(""))
	    procLicitatorio.setDescricaoObjetoLicitacao(null);
	else
	    procLicitatorio.setDescricaoObjetoLicitacao(getDescLicitacao().trim());

	// Data da aprovação jurídica
	if (((JTextField) pnlDataAprovAssesoria.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataAprovacaoAcessoriaJuridica(null);
	else
	    procLicitatorio.setDataAprovacaoAcessoriaJuridica(getPnlDataAprovAssesoria().getDate());

	// Nome do responsável jurídico
	if (getRespJuridico().trim().equals(""))
	    procLicitatorio.setNomeResponsavelJuridico(null);
	else
	    procLicitatorio.setNomeResponsavelJuridico(getRespJuridico().trim());

	// Data limite para entrega das propostas
	if (((JTextField) pnlDataLimiteProposta.getComponent(0)).getText().equals(""))
	    procLicitatorio.setDataLimiteEntregaPropostas(null);
	else
	    procLicitatorio.setDataLimiteEntregaPropostas(getPnlDataLimiteProposta().getDate());

	// Numero do Processo Licitatorio
	procLicitatorio.setNumeroProcessoLicitatorio(this.getNumProcesso().trim());

	// preenchendo atributos auxiliares para a classe procLicitatorio - data
	// aprovação
	procLicitatorio.dtAprovacao = ((JTextField) pnlDataAprovAssesoria.getComponent(0)).getText();

	// passando para o procLicitatorio o conteúdo do strDataPublicacao
	getDataPublicidade(identificadorTextoJuridico);
	// If the refresh found no matching publication, this copies whatever date an earlier lookup
	// left in strDataPublicacao.
	procLicitatorio.dtPublicacao = strDataPublicacao;
	procLicitatorio.dtLimiteProposta = ((JTextField) pnlDataLimiteProposta.getComponent(0)).getText();

	// Throws SfingeValidateException when a rule fails, so the bean is returned only after it
	// passes. The caller can hand the error code to pocisionaFocusPosErro.
	procLicitatorio.validate();

	return procLicitatorio;
    }

    /**
     * Pocisiona o focus apos erro do validate
     * 
     * @param codigoErro
     */
    public void pocisionaFocusPosErro(long codigoErro) {
	// Maps a validation error code to the widget to focus. Lookup fields are reached through the
	// button inside their JButtonListSelection (component 0), and dates through the chooser button
	// (component 1), because those text fields cannot take focus. The checks are independent ifs,
	// and an unknown code leaves focus where it is.
	if (codigoErro == 2703L) { // 2703L - Numero Processo Licitatorio
	    ((JButton) jbtnNumTextoJuridico.getComponent(0)).requestFocus();
	}
	if (codigoErro == 2704L) { // 2704L - Modalidade
	    ((JButton) jbtnModalidade.getComponent(0)).requestFocus();
	}
	if (codigoErro == 2705L) { // 2705L - Objeto Descricao
	    jtxtDescLicitacao.requestFocus();
	}
	if (codigoErro == 2708L) { // 2708L - Data Limite Proposta
	    ((JButton) pnlDataLimiteProposta.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2709L) { // 2709L - Responsavel Juridico
	    jtxtRespJuridico.requestFocus();
	}
	if (codigoErro == 2710L) { // 2710L - Data aprovação Procurador
	    ((JButton) pnlDataAprovAssesoria.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2711L) { // 2711L - Data de Abertura de Certame
	    ((JButton) pnlDataAberturaCertame.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2712L) { // 2712L - Data de Elaboração da Planilha de
				   // Custo
	    ((JButton) pnlDataPlanilhaCusto.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2714L) { // 2714L - Numero do CPF
	    jtxtNumCPF.requestFocus();
	}
	if (codigoErro == 2715L) { // 2715L - Orgão de Preço
	    jtxtDescOrgao.requestFocus();
	}
	if (codigoErro == 2728L) { // 2728L - Numero Edital
	    jtxtNumEdital.requestFocus();
	}
	if (codigoErro == 2717L) { // 2717L - Tipo Cotação
	    ((JButton) jbtnTipoCotacao.getComponent(0)).requestFocus();
	}
	if (codigoErro == 2718L) { // 2718L - Tipo Objeto Licitação
	    ((JButton) jbtnTipoLicitacao.getComponent(0)).requestFocus();
	}
	if (codigoErro == 2719L) { // 2719L - Comissão da Licitação
	    ((JButton) jbtnComissao.getComponent(0)).requestFocus();
	}
	// Codes 2721 and 2720 reuse the focus targets of the approval-date and proposal-deadline
	// errors above.
	if (codigoErro == 2721L) {
	    ((JButton) pnlDataAprovAssesoria.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2720L) {
	    ((JButton) pnlDataLimiteProposta.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2707L) { // 2707L - Data Homologacao
	    ((JButton) pnlDataHomologacao.getComponent(1)).requestFocus();
	}
	if (codigoErro == 2729L) { // 2729L - Tp Licitacao
	    ((JButton) jbtnTpLicitacao.getComponent(0)).requestFocus();
	}
    }

    /**
     * Habilita a aba convidados
     */
    public void habilitaConvidados() {
	// Clears the name and enables it. The button and the table are enabled only when the chosen
	// modality has id 1, matching the rule in recieveObjectFromTable.
	this.jtxtIdConvidado.setText("");
	this.jtxtIdConvidado.setEnabled(true);
	if (this.idModalidade == 1) {
	    this.jbtnAbrirConvidado.setEnabled(true);
	    this.jtblConvidado.setEnabled(true);
	} else {
	    this.jbtnAbrirConvidado.setEnabled(false);
	    this.jtblConvidado.setEnabled(false);
	}

    }

    /**
     * Desativa a aba convidados
     */
    public void desativaConvidados() {
	// Swaps in an empty model so no invitees of the previous record stay visible. The cached
	// convidadoTableModel field is not touched; populaTblConvidado resets it when it reloads.
	if (this.jtblConvidado != null) {
	    this.jtblConvidado.setModel(new ConvidadoTableModel(this.competenciaAtual));
	    this.jtblConvidado.repaint();
	}
	this.jtxtIdConvidado.setText("");
	this.jtxtIdConvidado.setEnabled(false);
	this.jbtnAbrirConvidado.setEnabled(false);
	this.jtblConvidado.setEnabled(false);
    }

    /**
     * Carrega todos os convidados associados
     */
    public void populaTblConvidado() {

	// Setting the cache to null makes getConvidadoTableModel query LIST_CONVIDADO_LICITACAO again,
	// so invitees added in the invitee form appear.
	this.convidadoTableModel = null;

	this.jtblConvidado.clearSelection();
	// The table shows a TableSorter that wraps the reloaded model, while convidadoTableModel keeps
	// the unwrapped one. Row lookups by getConvidado therefore use the model's own row order.
	TableSorter sorter = new TableSorter(getConvidadoTableModel());
	this.jtxtIdConvidado.setText("");
	this.jtxtIdConvidado.setEnabled(true);
	this.jtblConvidado.setEnabled(true);
	this.jbtnAbrirConvidado.setEnabled(true);
	// Setting a new model can rebuild the columns, so the left alignment, column width and
	// single-row selection are applied again below.
	jtblConvidado.setModel(sorter);
	DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
	rendere.setHorizontalAlignment(SwingConstants.LEFT);
	this.jtblConvidado.getColumnModel().getColumn(0).setCellRenderer(rendere);
	this.jtblConvidado.getColumnModel().getColumn(0).setPreferredWidth(200);
	this.jtblConvidado.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	this.jtblConvidado.repaint();
    }

    /**
     * funcao para remover todos os listeners e componentes relativos ao
     * processo licitatorio
     */
    public void removeAll() {
	// Tears down the panel when it is closed. It calls the inherited removeAll, strips listeners
	// from this panel and every widget, and then removes each widget's children. Each getter
	// creates its widget if it does not exist yet, so this runs lazy construction for any widget
	// never built, including the invitee table model query.
	super.removeAll();

	SwingUtils.removeAllListeners(this);
	SwingUtils.removeAllListeners(this.getTxtComissao());
	SwingUtils.removeAllListeners(this.getTxtDescLicitacao());
	SwingUtils.removeAllListeners(this.getTxtDescOrgao());
	SwingUtils.removeAllListeners(this.getTxtModalidade());
	SwingUtils.removeAllListeners(this.getTxtNumCPF());
	SwingUtils.removeAllListeners(this.getTxtNumProcesso());
	SwingUtils.removeAllListeners(this.getPnlCadastro());
	SwingUtils.removeAllListeners(this.getTxtRespJuridico());
	SwingUtils.removeAllListeners(this.getTxtTipoCotacao());
	SwingUtils.removeAllListeners(this.getTxtTipoLicitacao());
	SwingUtils.removeAllListeners(this.getJPanel());
	SwingUtils.removeAllListeners(this.getTxtValorProposta());
	SwingUtils.removeAllListeners(this.getTxtTpLicitacao());
	SwingUtils.removeAllListeners(this.getJbtnComissao());
	SwingUtils.removeAllListeners(this.getJbtnModalidade());
	SwingUtils.removeAllListeners(this.getJbtnNumTextoJuridico());
	SwingUtils.removeAllListeners(this.getJbtnTipoCotacao());
	SwingUtils.removeAllListeners(this.getJbtnTipoLicitacao());
	SwingUtils.removeAllListeners(this.getJbtnTpLicitacao());
	SwingUtils.removeAllListeners(this.getPnlDataAberturaCertame());
	SwingUtils.removeAllListeners(this.getPnlDataAprovAssesoria());
	SwingUtils.removeAllListeners(this.getPnlDataHomologacao());
	SwingUtils.removeAllListeners(this.getPnlDataDesignacao());
	SwingUtils.removeAllListeners(this.getPnlDataLimiteProposta());
	SwingUtils.removeAllListeners(this.getPnlDataPesquisa());
	SwingUtils.removeAllListeners(this.getPnlDataPlanilhaCusto());
	SwingUtils.removeAllListeners(this.getJScrollPaneDescLicitacao());
	SwingUtils.removeAllListeners(this.getJScrollPaneDescOrgao());
	SwingUtils.removeAllListeners(this.getJbtnAbrirConvidado());
	SwingUtils.removeAllListeners(this.getJScrollPanel());
	SwingUtils.removeAllListeners(this.getJtblConvidado());
	SwingUtils.removeAllListeners(this.getJtxtIdConvidado());
	SwingUtils.removeAllListeners(this.getPnlConvidado());
	SwingUtils.removeAllListeners(this.getScrlPneTblConvidado());
	SwingUtils.removeAllListeners(this.getTxtNumEdital());
	SwingUtils.removeAllListeners(this.getTxtValorTotPrevisto());

	this.getTxtComissao().removeAll();
	this.getTxtDescLicitacao().removeAll();
	this.getTxtDescOrgao().removeAll();
	this.getTxtModalidade().removeAll();
	this.getTxtNumCPF().removeAll();
	this.getTxtNumProcesso().removeAll();
	this.getPnlCadastro().removeAll();
	this.getTxtRespJuridico().removeAll();
	this.getTxtTipoCotacao().removeAll();
	this.getTxtTipoLicitacao().removeAll();
	this.getJPanel().removeAll();
	this.getTxtValorProposta().removeAll();
	this.getTxtTpLicitacao().removeAll();
	this.getJbtnComissao().removeAll();
	this.getJbtnModalidade().removeAll();
	this.getJbtnNumTextoJuridico().removeAll();
	this.getJbtnTipoCotacao().removeAll();
	this.getJbtnTipoLicitacao().removeAll();
	this.getJbtnTpLicitacao().removeAll();
	this.getPnlDataAberturaCertame().removeAll();
	this.getPnlDataAprovAssesoria().removeAll();
	this.getPnlDataHomologacao().removeAll();
	this.getPnlDataDesignacao().removeAll();
	this.getPnlDataLimiteProposta().removeAll();
	this.getPnlDataPesquisa().removeAll();
	this.getPnlDataPlanilhaCusto().removeAll();
	this.getJScrollPaneDescLicitacao().removeAll();
	this.getJScrollPaneDescOrgao().removeAll();
	this.getJbtnAbrirConvidado().removeAll();
	this.getJScrollPanel().removeAll();
	this.getJtblConvidado().removeAll();
	this.getJtxtIdConvidado().removeAll();
	this.getPnlConvidado().removeAll();
	this.getScrlPneTblConvidado().removeAll();
	this.getTxtNumEdital().removeAll();
	this.getTxtValorTotPrevisto().removeAll();
    }
}
