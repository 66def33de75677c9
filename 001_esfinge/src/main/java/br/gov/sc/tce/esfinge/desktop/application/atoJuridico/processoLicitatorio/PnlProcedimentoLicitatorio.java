/*
 * Builds and drives a Swing form for creating and editing a ProcessoLicitatorio: lookup buttons,
 * free-text fields, amounts, dates, yes/no radio panels and an invitee table. The constructor only
 * builds the widgets; postInitialize then either copies a loaded process into them or clears the
 * form through clearFields. Each lookup result comes back through recieveObjectFromTable, or is
 * removed through deselectObjectFromTable. Those methods keep the chosen object in a panel field,
 * show "code - description" text, and rerun the modality rules in habilitaCampos and formControl.
 * Which rows exist, which are visible and which labels are required depends on the inherited
 * isMaiorIgual2011 and isMaiorIgual2012 checks. getProcessoLicitatorio reads the widgets and
 * stored selections back into a new object, taking id and competência from the held process, and
 * calls validate on it.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PanelRadioButton;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convidadoLicitacao.FrmCadConvidadoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model.ConvidadoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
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
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Form panel hosted by a FrmGeneric parent. Some widgets are created inline in getPanelPrincipal
 * and others lazily by their getters. Later methods dereference the inline ones directly, so they
 * rely on the constructor having finished the layout.
 */
public class PnlProcedimentoLicitatorio extends PnlInner {
	
	private static final long serialVersionUID = 7184791800165711412L;
	
	/**
	 * Process being edited, or the blank one made by clearFields. getProcessoLicitatorio takes
	 * only its id and competência from it, and habilitaComissaoConvidados and botaoConvidados read
	 * it directly.
	 */
	private ProcessoLicitatorio processoLicitatorio;
	/**
	 * True while an existing process is being edited. It disables the situação button and the
	 * legal-text buttons, selects the alter branch in validarCompetencia and is passed to
	 * GenericPnlInit. clearFields resets it to false, and setAlteracao sets it from outside.
	 */
	private boolean isAlteracao;
	private JTextField jtxtNumProcesso;
	private JTextField jtxtModalidade;
	private JButtonListSelection jbtnModalidade;
	private JButtonListSelection jbtnNumTextoJuridico;
	private JButtonListSelection jbtnTipoCotacao;
	private JButtonListSelection jbtnTipoLicitacao;
	private JButtonListSelection jbtnObjLicitacao;
	private JButtonListSelection jbtnComissao;
	private JButton jbtnAbrirConvidado;
	private JTextField jtxtNumEdital;
	private JCheckBox jchkAmbito;
	private JCheckBox jchkRegistroPreco;

	private JTextField jtxtTipoLicitacao;
	private JTextField jtxtTipoCotacao;
	private JTextField jtxtObjLicitacao;
	private JTextArea txtDescricaoObjetoLicitacao;
	private JTextArea jtxtRespJuridico;
	private JTextField jtxtComissao;
	private JTextField jtxtConvidado;

	private JNumberTextField txtValorProposta;
	private JNumberTextField jtxtValorTotPrevisto;

	private PnlDateChooser pnlDataPlanilhaCusto;
	private PnlDateChooser pnlDataAprovacaoAssistenciaJuridica;
	private PnlDateChooser pnlDataAberturaCertame;
	private PnlDateChooser pnlDataLimiteProposta;
	private PnlDateChooser pnlDataHomologacao;
	private PnlDateChooser pnlDataPregoeiro;

	/**
	 * Shows the chosen responsible as formatted CPF plus name; the Responsavel object itself is
	 * kept in the responsavel field and is what gets saved.
	 */
	private JTextField txtCpfResponsavel;		
	private JButtonListSelection btnCpfResponsavel;

	/**
	 * Invitee table and its model. clearFields replaces the model, and the selection listener and
	 * botaoConvidados read the ConvidadoLicitacao of the selected row from it.
	 */
	private JTableCompetencia jtblConvidado;
	private ConvidadoTableModel model;

	/**
	 * Competência of the process on screen. It is taken from the given process in the constructor
	 * or from the released competência in clearFields, and exposed through getCompetencia.
	 */
	private long competencia;

	private JLabel lblValorProposta;
	private JLabel lblAprovacaoAssistenciaJuridica;
	private JLabel lblCpfResponsavel;
	private JLabel lblDataHomologacaoPregoeiro;

	private PanelRadioButton pnlParecerJuridico;
	private JLabel lblParecerJuridico;

	private PanelRadioButton pnlProposituraRecurso;
	private PanelRadioButton pnlProposituraImpugnacaoEdital;

	private JLabel lblProposituraRecurso;
	private JLabel lblProposituraImpugnacaoEdital;

	private PanelRadioButton pnlRealizacaoDespesas;
	private JLabel lblRealizacaoDespesas;
	
	private JLabel lblSituacaoProcesso;
	private JTextField txtSituacaoProcesso;
	private JButtonListSelection btnSituacaoProcesso;
	
	
	/**
	 * Package-visible labels built at the top of getPanelPrincipal, except jlblNumProcesso, which
	 * getLblEdital creates lazily. formControl toggles their visibility and required marks, and
	 * pocisionaFocusPosErro marks them in error.
	 */
	JLabel jlblNumProcesso, jlblNumEdital, jlblModalidade, jlblAmbito, jlblRegistroPreco, jlblTipoLicitacao,
			jlblTipoCotacao, jlblObjLicitacao, jlblDescLicitacao, jlblValorTotPrevisto, jlblPlanilhaCusto,
			jlblRespJuridico, jlblAberturaCertame, jlblDataLimProposta, jlblDataHomologacao,
			jlblNumeroComissao;
	
	JPanel panelConvidados;
	
	private JScrollPane jspResponsavelJuridico;
	/**
	 * Objects picked through the list buttons, or copied from the loaded process in
	 * postInitialize. getProcessoLicitatorio stores these, not the texts shown beside the buttons.
	 * For that reason each text change in recieveObjectFromTable and deselectObjectFromTable goes
	 * together with an update of the matching field.
	 */
	TextoJuridico textoJuridico;
	ModalidadeLicitacao modalidadeLicitacao;
	TipoSituacaoLicitacao tipoSituacaoLicitacao;
	Responsavel responsavel;
	ComissaoLicitacao comissaoLicitacao;
	TipoObjetoLicitacao tipoObjetoLicitacao;
	TipoCotacao tipoCotacao;
	TipoLicitacao tipoLicitacao;
	private JScrollPane jspDescricaoObjetoLicitacao;
	private JButton btnEditarTextoJuridico;

	/**
	 * A null process means a new record: competencia stays 0 and processoLicitatorio stays null
	 * until clearFields runs. Code that reads the held process, such as getProcessoLicitatorio,
	 * therefore depends on postInitialize having cleared or loaded the form first.
	 */
	public PnlProcedimentoLicitatorio(
		FrmGeneric pai, ProcessoLicitatorio processoLicitatorio) {
		
		super(pai);	
		
		if (processoLicitatorio == null) {
			isAlteracao = false;
		} else {
			isAlteracao = true;
			this.processoLicitatorio = processoLicitatorio;
			this.competencia = processoLicitatorio.getCompetencia();
		}

		// initialize must run before habilitaCampos-style rules, because
		// habilitaComissaoConvidados uses the invitee button, text field and table that
		// getPanelConvidados creates during layout. With a null process the modality is still null
		// here, so the call just disables those three controls.
		initialize();
		habilitaComissaoConvidados();
	}

	/**
	 * Wraps the whole form in a scroll pane that scrolls vertically when needed and never shows a
	 * horizontal bar.
	 */
	private void initialize() {
		add(new JScrollPane(getPanelPrincipal(),
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
		
	}
	
	/**
	 * Builds the form row by row on one GridBagLayout, with each row incrementing gridy and
	 * resetting gridx. A single GridBagConstraints instance is reused, so anchor, insets and
	 * gridwidth carry over from the previous cell unless set again; that is why most cells restate
	 * them. Rows guarded by isMaiorIgual2012 are only added, and only advance gridy, when that
	 * check is false, so later rows move up instead of leaving an empty row.
	 */
	private JPanel getPanelPrincipal(){

		JPanel principal = new JPanel(new GridBagLayout());

		// insetsPadrao pads ordinary cells by 5 pixels above and on both sides. insetsButton keeps
		// only 5 on the right, so a list button sits directly against the text field to its left.
		Insets insetsPadrao = new Insets(5, 5, 0, 5);
		Insets insetsButton = new Insets(0, 0, 0, 5);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		//JLabels
		jlblModalidade = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.2")); //$NON-NLS-1$
		jlblAmbito = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.37")); //$NON-NLS-1$
		jlblRegistroPreco = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.38")); //$NON-NLS-1$
		jlblTipoLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.27")); //$NON-NLS-1$
		jlblTipoCotacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.41")); //$NON-NLS-1$
		jlblObjLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.17"));//$NON-NLS-1$
		jlblDescLicitacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.3")); //$NON-NLS-1$
		jlblValorTotPrevisto = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.29")); //$NON-NLS-1$
		jlblPlanilhaCusto = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.45")); //$NON-NLS-1$
		jlblRespJuridico = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.6")); //$NON-NLS-1$
		jlblAberturaCertame = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.10")); //$NON-NLS-1$
		jlblDataLimProposta = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.7")); //$NON-NLS-1$
		jlblDataHomologacao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.5")); //$NON-NLS-1$
		jlblNumeroComissao = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.42")); //$NON-NLS-1$
		jlblNumEdital = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.40")); //$NON-NLS-1$
		
		//Linha 00
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(getLblEdital(), gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 2;
		jtxtNumProcesso = new JLengthTextField(50, false, new Dimension(310, 20));
		principal.add(jtxtNumProcesso,gridBagConstraints);
		
		// Text fields beside lookup buttons span two columns (gridx 1 and 2), which is why gridx
		// is advanced twice to put the button in column 3.
		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		// The list button runs the inherited list action named by the command string, passing the
		// array of ints with it. The same command string later arrives in recieveObjectFromTable
		// and deselectObjectFromTable to tell the lookups apart.
		jbtnNumTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener(
			"LIST_TEXTO_JURIDICO_POR_NATUREZAS", new int[] { 300, 300, 400 }), //$NON-NLS-1$		
				"Pesquisa Número do Edital/Procedimento Licitatório", "LIST_TEXTO_JURIDICO_POR_NATUREZAS"); //$NON-NLS-1$ //$NON-NLS-2$
		principal.add(jbtnNumTextoJuridico, gridBagConstraints);
	
		//botao editar
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		// The edit button is added into jbtnNumTextoJuridico itself, not into principal, with the
		// constraints prepared for column 4. Its final position depends on that component's own
		// layout.
		jbtnNumTextoJuridico.add(getBntEditarTextoJuridico(), gridBagConstraints);
		
		//Linha 01
		
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblModalidade,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth = 2;		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jtxtModalidade = new JLengthTextField(50,false,new Dimension(310,20));
		principal.add(jtxtModalidade,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsButton;
		jbtnModalidade = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE_LICITACAO", new int[] { 200, 800 }), "Pesquisa Modalidade Licitação", "LIST_MODALIDADE_LICITACAO"); //$NON-NLS-1$ //$NON-NLS-2$
		principal.add(jbtnModalidade,gridBagConstraints);

		//Linha 02 - Situação Processo
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth=1;
		gridBagConstraints.insets = insetsPadrao;		
		principal.add(getLblSituacaoProcesso(),gridBagConstraints);
		
		// This row sets gridx to absolute columns instead of incrementing, but ends with the same
		// pattern as the other lookup rows: label, two-column field, button in column 3.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth=2;
		principal.add(getTxtSituacaoProcesso(),gridBagConstraints);
		
		gridBagConstraints.gridx = 3;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		principal.add(getBtnSituacaoProcesso(),gridBagConstraints);
		
		//Linha 03
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridwidth=1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblNumEdital,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth=1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jtxtNumEdital = new JLengthTextField(16,true,new Dimension(130,20));
		principal.add(jtxtNumEdital,gridBagConstraints);
		
		//Linha 04
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridwidth=1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		principal.add(jlblAmbito,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth=1;
		jchkAmbito = new JCheckBox();
		principal.add(jchkAmbito,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth=1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		principal.add(jlblRegistroPreco,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth=1;		
		jchkRegistroPreco = new JCheckBox();		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		principal.add(jchkRegistroPreco,gridBagConstraints);
		
		
		//Linha 05
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		principal.add(jlblTipoLicitacao,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth=2;		
		jtxtTipoLicitacao = new JLengthTextField(50,false,new Dimension(310,20));		
		principal.add(jtxtTipoLicitacao,gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		jbtnTipoLicitacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TP_LICITACAO", new int[] { 200, 800 }), "Pesquisa Tipo Licitação", "LIST_TP_LICITACAO"); //$NON-NLS-1$ //$NON-NLS-2$		
		principal.add(jbtnTipoLicitacao,gridBagConstraints);
		
		//Linha 06
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblTipoCotacao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth=2;
		jtxtTipoCotacao = new JLengthTextField(50,false,new Dimension(310,20));					
		principal.add(jtxtTipoCotacao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		jbtnTipoCotacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_COTACAO", new int[] { 200, 800 }), "Pesquisa Tipo Cotação", "LIST_TIPO_COTACAO"); //$NON-NLS-1$ //$NON-NLS-2$
		principal.add(jbtnTipoCotacao,gridBagConstraints);
		
		//Linha 07
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblObjLicitacao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth=2;
		jtxtObjLicitacao = new JLengthTextField(50,false,new Dimension(310,20));					
		principal.add(jtxtObjLicitacao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;		
		jbtnObjLicitacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_OBJETO_LICITACAO", new int[] { 200, 800 }), "Pesquisa Tipo Objeto Licitacao", "LIST_TIPO_OBJETO_LICITACAO"); //$NON-NLS-1$			
		principal.add(jbtnObjLicitacao,gridBagConstraints);

		//Linha 08	
		gridBagConstraints.gridy++;			
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblDescLicitacao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth=3;
		principal.add(getJspDescricaoObjetoLicitacao(),gridBagConstraints);

		//Linha 09
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth=1;
		principal.add(jlblValorTotPrevisto,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		jtxtValorTotPrevisto = new JNumberTextField(4,true,new Dimension(155,20));
		principal.add(jtxtValorTotPrevisto,gridBagConstraints);
		
		// The cost-sheet date cell is only created and added when isMaiorIgual2012() is false;
		// otherwise pnlDataPlanilhaCusto stays null, which is why later uses are wrapped in the
		// same check.
		if (!isMaiorIgual2012()){
			
			gridBagConstraints.gridx++;	
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = insetsPadrao;
			principal.add(jlblPlanilhaCusto,gridBagConstraints);	
	
			gridBagConstraints.gridx++;			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = insetsPadrao;
			// Component 0 of a PnlDateChooser is cast to JTextField and made non-focusable, so
			// keyboard focus never lands in the date text. The same is done for each of the six
			// date panels in the form.
			pnlDataPlanilhaCusto = new PnlDateChooser();
			((JTextField) pnlDataPlanilhaCusto.getComponent(0)).setFocusable(false);		
			principal.add(pnlDataPlanilhaCusto,gridBagConstraints);	
			
		}
		//Linha 10
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(getLblValorProposta(), gridBagConstraints);
		
		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 3;
		principal.add(getTxtValorProposta(), gridBagConstraints);
		
		//Linha 11
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblRespJuridico, gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 3;
		principal.add(getJspResponsavelJuridico(), gridBagConstraints);
		//Linha 12
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 1;
		principal.add(getLblDataAprovacaoAssistenciaJuridica(), gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		principal.add(getPnlDataAprovacaoAssistenciaJuridica(), gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(jlblAberturaCertame, gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		pnlDataAberturaCertame = new PnlDateChooser();
		((JTextField) pnlDataAberturaCertame.getComponent(0)).setFocusable(false);
		principal.add(pnlDataAberturaCertame, gridBagConstraints);

		//Linha 13
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 1;
		principal.add(jlblDataLimProposta, gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		pnlDataLimiteProposta = new PnlDateChooser();
		((JTextField) pnlDataLimiteProposta.getComponent(0)).setFocusable(false);
		principal.add(pnlDataLimiteProposta, gridBagConstraints);


		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 1;
		principal.add(jlblDataHomologacao, gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		pnlDataHomologacao = new PnlDateChooser();
		((JTextField) pnlDataHomologacao.getComponent(0)).setFocusable(false);
		principal.add(pnlDataHomologacao, gridBagConstraints);

		//Linha 14
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;		
		principal.add(jlblNumeroComissao,gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		jtxtComissao = new JLengthTextField(50,false,new Dimension(310,20));
		principal.add(jtxtComissao,gridBagConstraints);

		gridBagConstraints.gridx++;					
		gridBagConstraints.gridx++;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsButton;
		jbtnComissao = new JButtonListSelection(super.getListRequiredActionListener("LIST_COMISSAO_LICITACAO", new int[] { 150, 200, 200, 450 }), "Pesquisa Comissão Licitação", "LIST_COMISSAO_LICITACAO"); //$NON-NLS-1$ //$NON-NLS-2$
		principal.add(jbtnComissao,gridBagConstraints);


		//Linha 15 (Cpf Responsavel)
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 1;
		principal.add(getLblCpfResponsavel(), gridBagConstraints);

		gridBagConstraints.gridx++;				
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 2;
		principal.add(getTxtCpfResponsavel(), gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.gridx++;
		gridBagConstraints.insets = insetsButton;
		gridBagConstraints.gridwidth = 1;
		principal.add(getBtnCpfResponsavel(), gridBagConstraints);
		
		//Linha 16
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = insetsPadrao;
		gridBagConstraints.gridwidth = 1;
		principal.add(getLblDataHomologacaoPregoeiro(), gridBagConstraints);

		gridBagConstraints.gridx++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = insetsPadrao;
		principal.add(getPnlDataHomologacaoPregoeiro(), gridBagConstraints);
		// Ties the label to the date panel, so the label's mnemonic and accessibility information
		// refer to that panel.
		this.lblDataHomologacaoPregoeiro.setLabelFor(getPnlDataHomologacaoPregoeiro());

		//Linha 17 (Parecer Juridico)
		if (!isMaiorIgual2012()) {
			gridBagConstraints.gridy++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getLblParecerJuridico(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getPnlParecerJuridico(), gridBagConstraints);
		}
		//Linha 18 (propositura recurso)
		if (!isMaiorIgual2012()) {
			gridBagConstraints.gridy++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getLblProposituraRecurso(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getPnlProposituraRecurso(), gridBagConstraints);
		}
		//Linha 19 (propositura impugnacao do edital)
		if (!isMaiorIgual2012()) {
			gridBagConstraints.gridy++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getLblProposituraImpugnacaoEdital(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getPnlProposituraImpugnacaoEdital(), gridBagConstraints);
		}
		//Linha 20 (realizacao das despesas)
		if (!isMaiorIgual2012()) {
			gridBagConstraints.gridy++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getLblRealizacaoDespesas(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			principal.add(getPnlRealizacaoDespesas(), gridBagConstraints);
		}


		//Ultima linha (convidados)
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;		
		gridBagConstraints.anchor = GridBagConstraints.CENTER;		
		gridBagConstraints.insets = insetsPadrao;
		// The invitee panel spans all four columns and is the only cell of principal anchored
		// CENTER.
		gridBagConstraints.gridwidth = 4;		
		principal.add(getPanelConvidados(),gridBagConstraints);

		// Final visibility pass. With isMaiorIgual2011() true, setVisibleCommonFields(false) hides
		// the approval date, CPF, guarantee amount, pregoeiro date and edital number, and shows
		// the legal-opinion, appeal, edital-challenge and situação controls. Four labels are then
		// marked required.
		if (isMaiorIgual2011()) {
			setVisibleCommonFields(false);
			setRequiredCommonFields(true);
		} else {
			setVisibleCommonFields(true);
		}

		return principal;
	}

	/**
	 * Lazily builds the icon-only button that opens FrmCadTextoJuridico in place of the current
	 * frame; protegeCamposChave disables it while an existing process is edited.
	 */
	private JButton getBntEditarTextoJuridico() {
		if (btnEditarTextoJuridico == null) {
			btnEditarTextoJuridico = SwingUtils.getDefaultIconOnlyJButton();
			btnEditarTextoJuridico.setIcon(SwingUtils.loadImageIcon("Edit16.gif")); //$NON-NLS-1$
			btnEditarTextoJuridico.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// The edit screen receives the legal text currently selected.
					// Without a selected legal text the frame opens without "textoLegal".
					Hashtable param = new Hashtable();
					// strTela names this screen for the legal-text form. textoLegal is added only
					// when a legal text has been picked, because a Hashtable rejects null values.
					param.put("strTela","FrmCadProcedimentoLicitatorio"); //$NON-NLS-1$ //$NON-NLS-2$
					if (textoJuridico != null) {
						param.put("textoLegal", textoJuridico); //$NON-NLS-1$
					}
					getFrmGeneric().changeFrame(new FrmCadTextoJuridico(param), true);
					
				}
			});
			btnEditarTextoJuridico.setToolTipText("Editar Texto Jurídico"); //$NON-NLS-1$
		}
		return btnEditarTextoJuridico;
	}
	
	private JScrollPane getJspResponsavelJuridico(){
		if (this.jspResponsavelJuridico == null){
			jspResponsavelJuridico = new JScrollPane(getTxtResponsavelJuridico(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jspResponsavelJuridico;
	}

	/**
	 * Free-text area for the legal responsible, built with 255 as its JLengthTextArea argument:
	 * two rows of 50 columns wrapping at word boundaries. getProcessoLicitatorio sends its trimmed
	 * text both as the responsible name and as the price-reference body description.
	 */
	private JTextArea getTxtResponsavelJuridico(){
		if (this.jtxtRespJuridico == null){
			jtxtRespJuridico = new JLengthTextArea(255);
			jtxtRespJuridico.setEnabled(true);
			jtxtRespJuridico.setRows(2);
			jtxtRespJuridico.setColumns(50);
			jtxtRespJuridico.setLineWrap(true);
			jtxtRespJuridico.setWrapStyleWord(true);
		}
		return jtxtRespJuridico;
	}

	/**
	 * The caption depends on isMaiorIgual2011() at the first call. The label is then cached, so
	 * later calls return the same caption. pocisionaFocusPosErro marks this label for errors 2703
	 * and 51440.
	 */
	private JLabel getLblEdital(){
		if (jlblNumProcesso == null){
			
			String label;
			if(isMaiorIgual2011()){
				label = MessagesApplication.getString("PnlCadProcessoLicitatorio.55"); //$NON-NLS-1$				
			}else{
				label = MessagesApplication.getString("PnlCadProcessoLicitatorio.1"); //$NON-NLS-1$
			}
			jlblNumProcesso = new JLabel(label);
		}
		
		return jlblNumProcesso;
	}
	
	/**
	 * Unlike the other lazy getters, this one reapplies the enabled state on every call. Any
	 * caller (layout, setVisibleCommonFields, enableComponents, pocisionaFocusPosErro) therefore
	 * resets the button to follow isAlteracao.
	 */
	private JButtonListSelection getBtnSituacaoProcesso(){
		if (this.btnSituacaoProcesso == null){
			btnSituacaoProcesso = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_SITUACAO_LICITACAO", new int[] { 300, 300, 400 }), //$NON-NLS-1$
			"Retorna os Tipos da Situação da Licitação", "LIST_TIPO_SITUACAO_LICITACAO"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// A situação só pode ser escolhida em um processo novo
		if( isAlteracao ){
			btnSituacaoProcesso.setEnabled(false);
		} else {
			btnSituacaoProcesso.setEnabled(true);
		}
		
		return btnSituacaoProcesso;
	}

	/**
	 * Disabled, so the situação is set only through the list button. It shows "formatted code -
	 * description", while the TipoSituacaoLicitacao itself lives in tipoSituacaoLicitacao.
	 */
	private JTextField getTxtSituacaoProcesso(){
		if (this.txtSituacaoProcesso == null){
			txtSituacaoProcesso = new JLengthTextField(50,true,new Dimension(310,20));
			txtSituacaoProcesso.setEnabled(false);
		}
		return txtSituacaoProcesso;
	}
	
	
	private JScrollPane getJspDescricaoObjetoLicitacao(){
		if (this.jspDescricaoObjetoLicitacao == null){
			jspDescricaoObjetoLicitacao = new JScrollPane(getTxtDescricaoObjetoLicitacao(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jspDescricaoObjetoLicitacao;
	}
	
	/**
	 * Object description area, with the same 255 argument and wrapping as the responsible area.
	 * recieveObjectFromTable fills it from the legal text's ementa when it is still empty.
	 */
	private JTextArea getTxtDescricaoObjetoLicitacao(){
		if (this.txtDescricaoObjetoLicitacao == null){
			txtDescricaoObjetoLicitacao = new JLengthTextArea(255);
			txtDescricaoObjetoLicitacao.setRows(2);
			txtDescricaoObjetoLicitacao.setColumns(50);
			txtDescricaoObjetoLicitacao.setLineWrap(true);
			txtDescricaoObjetoLicitacao.setWrapStyleWord(true);
		}
		return txtDescricaoObjetoLicitacao;
	}

	/**
	 * The field is assigned before the getter calls itself inside the branch, so that inner call
	 * returns the new panel instead of creating another one.
	 */
	private PnlDateChooser getPnlDataHomologacaoPregoeiro(){
		if (this.pnlDataPregoeiro == null){
			pnlDataPregoeiro = new PnlDateChooser();			
			((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setFocusable(false);
		}
		return pnlDataPregoeiro;
	}

	/**
	 * CPF lookup. habilitaCampos disables it, and clears the CPF text, for modalities whose
	 * getCodigo() is 2, 3 or 5.
	 */
	private JButtonListSelection getBtnCpfResponsavel(){
		if (this.btnCpfResponsavel == null){
			btnCpfResponsavel = new JButtonListSelection(super.getListRequiredActionListener("LIST_RESPONSAVEL", new int[] { 150,100,750 }), "Pesquisa Responsável", "LIST_RESPONSAVEL"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return btnCpfResponsavel;
	}

	private JTextField getTxtCpfResponsavel(){
		if (this.txtCpfResponsavel == null){
			txtCpfResponsavel = new JLengthTextField(70,false,new Dimension(310,20));						
		}
		return txtCpfResponsavel;
	}

	private PnlDateChooser getPnlDataAprovacaoAssistenciaJuridica(){
		if (this.pnlDataAprovacaoAssistenciaJuridica == null){
			pnlDataAprovacaoAssistenciaJuridica = new PnlDateChooser();			
			((JTextField) getPnlDataAprovacaoAssistenciaJuridica().getComponent(0)).setFocusable(false);
		}
		return pnlDataAprovacaoAssistenciaJuridica;
	}

	private JLabel getLblDataHomologacaoPregoeiro(){
		if (this.lblDataHomologacaoPregoeiro == null){
			lblDataHomologacaoPregoeiro = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.39")); //$NON-NLS-1$
		}
		return lblDataHomologacaoPregoeiro;
	}
	private JLabel getLblProposituraRecurso(){
		if (this.lblProposituraRecurso == null){
			lblProposituraRecurso = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.51")); //$NON-NLS-1$
		}
		return lblProposituraRecurso;
	}

	private JLabel getLblProposituraImpugnacaoEdital(){
		if (this.lblProposituraImpugnacaoEdital == null){
			lblProposituraImpugnacaoEdital = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.52")); //$NON-NLS-1$
		}
		return lblProposituraImpugnacaoEdital;
	}
	/**
	 * Starts hidden and is only made visible by formControl. Every caller runs formControl only
	 * when isMaiorIgual2011() is true, so otherwise the expense row never shows.
	 */
	private JLabel getLblRealizacaoDespesas(){
		if (this.lblRealizacaoDespesas == null){
			this.lblRealizacaoDespesas = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.53")); //$NON-NLS-1$
			this.lblRealizacaoDespesas.setVisible(false);
		}
		return lblRealizacaoDespesas;
	}	

	private JLabel getLblParecerJuridico(){
		if (this.lblParecerJuridico == null){
			lblParecerJuridico = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.46")); //$NON-NLS-1$
		}
		return lblParecerJuridico;
	}

	/**
	 * Marked required as soon as it is created; pocisionaFocusPosErro flags it for error 51441.
	 */
	private JLabel getLblSituacaoProcesso(){
		if( this.lblSituacaoProcesso == null ){
			this.lblSituacaoProcesso = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.54")); //$NON-NLS-1$
			setRequiredLabel(this.lblSituacaoProcesso,true);
		}
		return lblSituacaoProcesso;
	}
	
	private JLabel getLblCpfResponsavel(){
		if (this.lblCpfResponsavel == null){
			lblCpfResponsavel = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.44")); //$NON-NLS-1$
		}
		return lblCpfResponsavel;
	}

	private JLabel getLblDataAprovacaoAssistenciaJuridica(){
		if (this.lblAprovacaoAssistenciaJuridica == null){
			lblAprovacaoAssistenciaJuridica = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.8")); //$NON-NLS-1$
		}
		return lblAprovacaoAssistenciaJuridica;
	}

	/**
	 * Bid-guarantee amount. habilitaCampos empties and disables it for getCodigo() 8 and 9, and
	 * getProcessoLicitatorio stores 0.0 when it is empty.
	 */
	private JNumberTextField getTxtValorProposta(){
		if (this.txtValorProposta == null){
			txtValorProposta = new JNumberTextField(4,true,new Dimension(155,20));
		}
		return txtValorProposta;
	}

	private JLabel getLblValorProposta(){
		if (this.lblValorProposta == null){
			lblValorProposta = new JLabel(MessagesApplication.getString("PnlCadProcessoLicitatorio.4")); //$NON-NLS-1$
		}
		return lblValorProposta;
	}

	/**
	 * Builds the invitee box once: a name field, an open button and a single-selection table. When
	 * the modality has getCodigoModalidade() 1, the invitees of the held process are fetched with
	 * LIST_CONVIDADO_LICITACAO; otherwise the model starts empty. Both models receive the released
	 * competência number.
	 */
	private JPanel getPanelConvidados(){
		if (this.panelConvidados == null){
			panelConvidados = new JPanel(new GridBagLayout());
			panelConvidados.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadProcessoLicitatorio.18")); //$NON-NLS-1$

			GridBagConstraints gbConstraints = new GridBagConstraints();
			gbConstraints.gridx = 0;
			gbConstraints.gridy = 0;
			gbConstraints.insets = new Insets(5,5,5,5);
			gbConstraints.anchor = GridBagConstraints.WEST;

			jtxtConvidado = new JTextField();
			jtxtConvidado.setPreferredSize(new Dimension(130, 20));
			jtxtConvidado.setEditable(true);
			// Emptying the name field by keyboard drops the selected row. With an empty name,
			// botaoConvidados already opens the form without an invitee; clearing the selection
			// keeps the table in step with that.
			jtxtConvidado.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent e) {}

				public void keyReleased(KeyEvent e) {
					if(jtxtConvidado.getText().trim().equals("")  && jtblConvidado.getJTableSelectedRow() >= 0){ //$NON-NLS-1$
						jtblConvidado.removeRowSelectionInterval(jtblConvidado.getSelectedRow(), jtblConvidado.getSelectedRow());
					}
				}

				public void keyPressed(KeyEvent e) { /*NÃO UTILIZADO... */ }
			});
			panelConvidados.add(jtxtConvidado,gbConstraints);

			gbConstraints.gridx++;
			gbConstraints.anchor = GridBagConstraints.EAST;	
			jbtnAbrirConvidado = new JButton(MessagesApplication.getString("PnlCadProcessoLicitatorio.0")); //$NON-NLS-1$
			panelConvidados.add(jbtnAbrirConvidado,gbConstraints);
			jbtnAbrirConvidado.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					botaoConvidados(e);
				}

			});

			gbConstraints.gridx = 0;
			gbConstraints.gridy++;
			gbConstraints.gridwidth=2;	
			gbConstraints.anchor = GridBagConstraints.CENTER;	
			gbConstraints.insets = new Insets(0,5,5,5);

			//Se a Modalidade de Licitação for do tipo convite (1) verificar a existência de convidados
			if (modalidadeLicitacao == null && processoLicitatorio != null && processoLicitatorio.getModalidadeLicitacao() != null) {
				// Needed during construction: postInitialize has not yet copied the modality, so
				// the given process's own modality decides whether invitees are loaded.
				this.modalidadeLicitacao = processoLicitatorio.getModalidadeLicitacao(); 
			}
			if(modalidadeLicitacao != null && this.modalidadeLicitacao.getCodigoModalidade() == 1){
				List convidados = new ArrayList();
				try {
					// The held process's id is sent as the action parameter, and the rows of the
					// returned ListTableRetornoOK become the table's starting content.
					super.addParameter("idProcessoLicitatorio",this.processoLicitatorio.getId()); //$NON-NLS-1$
					ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_CONVIDADO_LICITACAO"); //$NON-NLS-1$
					convidados.addAll(retorno.getListResults());
				} catch (SfingeScreenException ex) {
					// A failed lookup is only printed; the table then opens with an empty invitee
					// list and building the screen continues.
					ex.printStackTrace();
				}
				model = new ConvidadoTableModel(convidados, super.getCompetenciaLiberada().getNumeroCompetencia());
				jtblConvidado = new JTableCompetencia(model);
			}
			else{
				model = new ConvidadoTableModel(super.getCompetenciaLiberada().getNumeroCompetencia());			
			}

			// The table is built from whichever model was chosen above. Column 0 gets 500 of the
			// 600-pixel viewport, and single selection matches the one-invitee edit flow in
			// botaoConvidados.
			jtblConvidado = new JTableCompetencia(model);
			jtblConvidado.getColumnModel().getColumn(0).setPreferredWidth(500);
			jtblConvidado.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			JScrollPane scrlPneTblConvidado = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblConvidado.setViewportView(jtblConvidado);
			scrlPneTblConvidado.setPreferredSize(new Dimension(600,60));
			panelConvidados.add(scrlPneTblConvidado,gbConstraints);

			jtblConvidado.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Only events once the selection has settled copy the name, so a selection
					// changed by mouse, keyboard or code fills the text.
					if(!e.getValueIsAdjusting() && jtblConvidado.getSelectedRow() >= 0)
					{
						jtxtConvidado.setText(model.getConvidado(jtblConvidado.getSelectedRow()).getNomeConvidado());
						jtxtConvidado.select(0,0);
					}
				}
			});
		}
		return panelConvidados;
	}

	/**
	 * Loads the form after construction. For an existing process it writes the stored values into
	 * the widgets, copies the referenced objects into the selection fields, and only then applies
	 * the modality rules. The order matters because habilitaCampos can erase what was just
	 * written: with a modality whose getCodigo() is 5, the cotação text is cleared and tipoCotacao
	 * is set to null. For a new record it delegates to clearFields.
	 */
	public void postInitialize() {
			
		if (isAlteracao) {
			
			jchkAmbito.setSelected(processoLicitatorio.isIndicativoAmbitoInternacional());
			jchkRegistroPreco.setSelected(processoLicitatorio.isIndicativoRegistroPreco());

			// Commission text is "sequential number - designada em formatted date", the same
			// format recieveObjectFromTable builds for a fresh pick.
			if (processoLicitatorio.getComissaoLicitacao() != null){
				jtxtComissao.setText(  processoLicitatorio.getComissaoLicitacao().getNumeroSequencial() + " - designada em " //$NON-NLS-1$
				+ DateUtils.formatDate(processoLicitatorio.getComissaoLicitacao().getDataDesignacaoComissao()));
			}
			
			txtDescricaoObjetoLicitacao.setText(processoLicitatorio.getDescricaoObjetoLicitacao());

			if (processoLicitatorio.getModalidadeLicitacao() != null){
				jtxtModalidade.setText(processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade() + " - " //$NON-NLS-1$
				+ processoLicitatorio.getModalidadeLicitacao().getDescricaoModalidade());
			}

			if (processoLicitatorio.getResponsavel() != null){
				String cpf = Util.formataCPF(processoLicitatorio.getResponsavel().getNumeroCpf());
				this.getTxtCpfResponsavel().setText( cpf + " - " + processoLicitatorio.getResponsavel().getNomeResponsavel()); //$NON-NLS-1$
			}
			
			if(processoLicitatorio.getNumeroEdital() != null){
				jtxtNumEdital.setText(processoLicitatorio.getNumeroEdital());
			}
			
			// Legal text, object type and bid type are read without null checks, so an edited
			// process has to carry all three.
			jtxtNumProcesso.setText(processoLicitatorio.getTextoJuridico().getNumeroLegislacao());
			jtxtObjLicitacao.setText(processoLicitatorio.getTipoObjetoLicitacao().getCodigoTipoObjetoLicitacao() + " - " //$NON-NLS-1$
			+ processoLicitatorio.getTipoObjetoLicitacao().getDescricaoTipoObjetoLicitacao());

			jtxtRespJuridico.setText(processoLicitatorio.getNomeResponsavelJuridico());

			if (processoLicitatorio.getTipoCotacao() != null){
				jtxtTipoCotacao.setText(processoLicitatorio.getTipoCotacao().getCodigoTipoCotacao() + " - " //$NON-NLS-1$
				+ processoLicitatorio.getTipoCotacao().getDescricaoTipoCotacao());
			}

			jtxtTipoLicitacao.setText(processoLicitatorio.getTipoLicitacao().getCodigoTipoLicitacao() + " - " //$NON-NLS-1$
			+ processoLicitatorio.getTipoLicitacao().getDescricaoTipoLicitacao());

			// Amounts are shown through Util.formataCurrency, and getProcessoLicitatorio parses
			// them back through JNumberTextField.getNumber.
			txtValorProposta.setText(Util.formataCurrency(processoLicitatorio.getValorGarantiaProposta()));
			jtxtValorTotPrevisto.setText(Util.formataCurrency(processoLicitatorio.getValorTotalPrevisto()));

			if (processoLicitatorio.getDataAberturaCertame() != null){
				pnlDataAberturaCertame.setDate(processoLicitatorio.getDataAberturaCertame());
			}

			if (processoLicitatorio.getDataAprovacaoAcessoriaJuridica() != null){
				this.getPnlDataAprovacaoAssistenciaJuridica().setDate(processoLicitatorio.getDataAprovacaoAcessoriaJuridica());
			}

			if (processoLicitatorio.getDataHomologacao() != null){
				pnlDataHomologacao.setDate(processoLicitatorio.getDataHomologacao());
			}

			if (processoLicitatorio.getDataLimiteEntregaPropostas() != null){
				pnlDataLimiteProposta.setDate(processoLicitatorio.getDataLimiteEntregaPropostas());
			}

			// The cost-sheet panel only exists when isMaiorIgual2012() is false, hence the extra
			// check before touching it.
			if (!isMaiorIgual2012() && processoLicitatorio.getDataPlanilhaCustos() != null) {
				pnlDataPlanilhaCusto.setDate(processoLicitatorio.getDataPlanilhaCustos());
			}

			if (processoLicitatorio.getDataHomologacaoPregoeiro() != null){
				this.getPnlDataHomologacaoPregoeiro().setDate(processoLicitatorio.getDataHomologacaoPregoeiro());
			}
			
			if (processoLicitatorio.getTipoSituacaoLicitacao() != null ){
				getTxtSituacaoProcesso().setText(processoLicitatorio.getTipoSituacaoLicitacao().getCodigoFormatado() + " - " + processoLicitatorio.getTipoSituacaoLicitacao().getDescricao()); //$NON-NLS-1$
			}

			// The four radio panels get their stored values even when their rows are not in the
			// layout, since the getters create them on demand.
			this.getPnlParecerJuridico().setValue(processoLicitatorio.getIndicativoParecerJuridico());
			this.getPnlProposituraRecurso().setValue(processoLicitatorio.getIndicativoProposituraRecurso());
			this.getPnlProposituraImpugnacaoEdital().setValue(processoLicitatorio.getIndicativoProposituraImpugnacaoEdital());
			this.getPnlRealizacaoDespesas().setValue(processoLicitatorio.getIndicativoRealizacaoDespesas());
			
			// These copies are what getProcessoLicitatorio sends back, so a lookup the user leaves
			// untouched keeps its original object.
			textoJuridico = processoLicitatorio.getTextoJuridico();
			modalidadeLicitacao = processoLicitatorio.getModalidadeLicitacao();
			tipoSituacaoLicitacao = processoLicitatorio.getTipoSituacaoLicitacao();
			responsavel = processoLicitatorio.getResponsavel();
			comissaoLicitacao = processoLicitatorio.getComissaoLicitacao();
			tipoObjetoLicitacao = processoLicitatorio.getTipoObjetoLicitacao();
			tipoCotacao = processoLicitatorio.getTipoCotacao();
			tipoLicitacao = processoLicitatorio.getTipoLicitacao();
			
			// Applies the per-modality enable and disable rules to the values just shown.
			habilitaCampos();
					
			// Order of the calls: modality, then object type, then situação. The situação call
			// runs last, so a situação with code 2 or 3 hides and clears the procedural fields
			// whatever the first two calls made visible.
			if( isMaiorIgual2011() ){
				formControl(processoLicitatorio.getModalidadeLicitacao());
				formControl(processoLicitatorio.getTipoObjetoLicitacao());
				formControl(processoLicitatorio.getTipoSituacaoLicitacao());
			}
			
			// Locks the legal-text lookup and edit buttons, because isAlteracao is true on this
			// path.
			protegeCamposChave();
			
		} else {
			clearFields();
		}
	}



	/**
	 * Hands the frame this panel's action command names (INCLUIR_, ALTERAR_, EXCLUIR_, an empty
	 * one, CANCELAR_ and NOVO_PROCESSO_LICITATORIO) together with the current isAlteracao flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true,true,true,false,true,true,"INCLUIR_PROCESSO_LICITATORIO", //$NON-NLS-1$
		"ALTERAR_PROCESSO_LICITATORIO", "EXCLUIR_PROCESSO_LICITATORIO", "", "CANCELAR_PROCESSO_LICITATORIO", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		"NOVO_PROCESSO_LICITATORIO",isAlteracao); //$NON-NLS-1$ 	
	}

	/**
	 * Switches the input widgets on or off together. It leaves the legal-text edit button to
	 * protegeCamposChave and does not touch the text fields beside the lookups, except the CPF
	 * field. Passing true also re-enables controls that habilitaCampos had switched off for the
	 * current modality.
	 */
	public void enableComponents(boolean enable) {
		this.jbtnNumTextoJuridico.setEnabled(enable);
		this.jbtnModalidade.setEnabled(enable);
		this.jtxtNumEdital.setEnabled(enable);
		this.jchkAmbito.setEnabled(enable);
		this.jchkRegistroPreco.setEnabled(enable);
		this.jbtnTipoLicitacao.setEnabled(enable);
		this.jbtnTipoCotacao.setEnabled(enable);
		this.jbtnObjLicitacao.setEnabled(enable);
		this.txtDescricaoObjetoLicitacao.setEnabled(enable);
		this.jtxtValorTotPrevisto.setEnabled(enable);
		// pnlDataPlanilhaCusto is null when isMaiorIgual2012() is true.
		if (!isMaiorIgual2012()) {
			this.pnlDataPlanilhaCusto.setEnabled(enable);
		}
		this.getTxtValorProposta().setEnabled(enable);
		this.jtxtRespJuridico.setEnabled(enable);
		this.getPnlDataAprovacaoAssistenciaJuridica().setEnabled(enable);
		this.pnlDataAberturaCertame.setEnabled(enable);
		this.pnlDataLimiteProposta.setEnabled(enable);			
		this.pnlDataHomologacao.setEnabled(enable);
		this.jbtnComissao.setEnabled(enable);
		this.getTxtCpfResponsavel().setEnabled(enable);
		this.getBtnCpfResponsavel().setEnabled(enable);
		this.getPnlDataHomologacaoPregoeiro().setEnabled(enable);		
		this.getPnlParecerJuridico().setEnabled(enable);
		this.getPnlProposituraRecurso().setEnabled(enable);
		this.getPnlProposituraImpugnacaoEdital().setEnabled(enable);

		// The invitee controls follow the flag here; callers that run habilitaComissaoConvidados
		// afterwards narrow them again.
		this.getPanelConvidados().setEnabled(enable);
		this.jtxtConvidado.setEnabled(enable);
		this.jbtnAbrirConvidado.setEnabled(enable);
		this.jtblConvidado.setEnabled(enable);

		// Even with enable true, the situação button stays off while an existing process is
		// edited.
		this.getBtnSituacaoProcesso().setEnabled(enable && !isAlteracao);
		getPnlRealizacaoDespesas().setEnabled(enable);
	}

	public void editableComponents(boolean editable) {
		

	}

	/**
	 * Resets the form to a blank new record. It creates a process stamped with the released
	 * competência, empties the fields and dates, drops the stored selections and gives the invitee
	 * table an empty model. When isMaiorIgual2011() is true, it also reruns formControl on blank
	 * instances so visibility and required marks go back to their no-selection state.
	 */
	public void clearFields() {

		// The panel's competencia and the new process both take the released competência, so
		// getCompetencia and the competência copied by getProcessoLicitatorio match it.
		competencia = super.getCompetenciaLiberada().getNumeroCompetencia();		
		processoLicitatorio = new ProcessoLicitatorio();
		processoLicitatorio.setCompetencia(getCompetenciaLiberada().getNumeroCompetencia());		
		jtxtNumProcesso.setText(""); //$NON-NLS-1$
		jtxtModalidade.setText(""); //$NON-NLS-1$
		jtxtNumEdital.setText(""); //$NON-NLS-1$
		jchkAmbito.setSelected(false);
		jchkRegistroPreco.setSelected(false);		
		txtDescricaoObjetoLicitacao.setText(""); //$NON-NLS-1$
		txtValorProposta.setText(""); //$NON-NLS-1$
		jtxtValorTotPrevisto.setText(""); //$NON-NLS-1$
		jtxtRespJuridico.setText(""); //$NON-NLS-1$
		if (!isMaiorIgual2012()) {
			pnlDataPlanilhaCusto.clearDate();
		}
		this.getPnlDataAprovacaoAssistenciaJuridica().clearDate();
		pnlDataAberturaCertame.clearDate();
		pnlDataLimiteProposta.clearDate();
		pnlDataHomologacao.clearDate();
		this.getPnlDataHomologacaoPregoeiro().clearDate();
		jtxtTipoLicitacao.setText(""); //$NON-NLS-1$
		jtxtTipoCotacao.setText(""); //$NON-NLS-1$
		jtxtObjLicitacao.setText(""); //$NON-NLS-1$
		jtxtComissao.setText(""); //$NON-NLS-1$
		this.getTxtCpfResponsavel().setText(""); //$NON-NLS-1$
		// Reset before enableComponents and protegeCamposChave, which both read it, so the
		// situação and legal-text buttons come back enabled.
		isAlteracao = false;
		getTxtSituacaoProcesso().setText(null);
		
		// Switches on every input, including the invitee controls that habilitaComissaoConvidados
		// turns off again at the end.
		enableComponents(true);
		
		// Dropping the references is what actually empties the saved selections, since
		// getProcessoLicitatorio builds from these fields and not from the texts.
		textoJuridico = null;
		modalidadeLicitacao = null;
		tipoSituacaoLicitacao = null;
		responsavel = null;
		comissaoLicitacao = null;
		tipoObjetoLicitacao = null;
		tipoCotacao = null;
		tipoLicitacao = null;
		
		protegeCamposChave();		
		
		// A fresh empty model replaces whatever invitees were shown; the table object itself is
		// kept.
		model = new ConvidadoTableModel(super.getCompetenciaLiberada().getNumeroCompetencia());
		jtblConvidado.setModel(model);
		
		if(isMaiorIgual2011()){			
			setVisibleCommonFields(false);
			getPnlParecerJuridico().clear();
			getPnlProposituraRecurso().clear();
			getPnlProposituraImpugnacaoEdital().clear();
			getPnlRealizacaoDespesas().clear();
			// Blank instances stand for no selection. If a blank modality reports code 0, the
			// modality branch of formControl takes the required marks off the total value,
			// opening-date, deadline and cotação labels.
			this.formControl(new ModalidadeLicitacao());
			this.formControl(new TipoObjetoLicitacao());
			this.formControl(new TipoSituacaoLicitacao());
		} else{
			setVisibleCommonFields(true);
		}
		
		// Runs last, so with the modality now null the invitee controls end up disabled.
		habilitaComissaoConvidados();
	}



	/**
	 * Keeps the legal-text choice fixed for an existing process: its lookup and edit buttons are
	 * enabled only for a new record. postInitialize and clearFields call it after setting
	 * isAlteracao.
	 */
	public void protegeCamposChave() {
		
		if( isAlteracao ){
			jbtnNumTextoJuridico.setEnabled(false);
			getBntEditarTextoJuridico().setEnabled(false);
		} else {
			jbtnNumTextoJuridico.setEnabled(true);
			getBntEditarTextoJuridico().setEnabled(true);
		}
		
	}


	/**
	 * Callback for a row chosen in a list dialog. command is the string given to that list button,
	 * and listTableObject is cast to the matching bean. Each branch stores the object, shows its
	 * text and, for modality, object type, commission and situação, reruns the rules that depend
	 * on it. An unknown command does nothing.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		
		if (command.equals("LIST_TEXTO_JURIDICO_POR_NATUREZAS")){ //$NON-NLS-1$
			
			textoJuridico = ((TextoJuridico)listTableObject);
			jtxtNumProcesso.setText(textoJuridico.getNumeroLegislacao());
			
			// The ementa is copied only into an empty description, so typed text is never
			// overwritten; even a single space in the description blocks the copy.
			if (getTxtDescricaoObjetoLicitacao().getText().length() == 0 && textoJuridico.getEmenta().length() > 0) {
				getTxtDescricaoObjetoLicitacao().setText(textoJuridico.getEmenta());
			}

		}
		else if (command.equals("LIST_MODALIDADE_LICITACAO")){ //$NON-NLS-1$
			
			this.modalidadeLicitacao = ((ModalidadeLicitacao)listTableObject);
			jtxtModalidade.setText(modalidadeLicitacao.getCodigoModalidade() + " - " //$NON-NLS-1$
			+ modalidadeLicitacao.getDescricaoModalidade());
			
			// formControl first sets visibility and required marks, then habilitaCampos enables or
			// disables inputs and may clear values. For example, picking a modality whose
			// getCodigo() is 5 empties the CPF text, the pregoeiro date and the cotação, and sets
			// tipoCotacao to null.
			if(isMaiorIgual2011()){
				formControl(this.modalidadeLicitacao);
			}
			
			habilitaCampos();
		}
		else if (command.equals("LIST_TP_LICITACAO")){ //$NON-NLS-1$
			
			this.tipoLicitacao = (TipoLicitacao) listTableObject;
			jtxtTipoLicitacao.setText(tipoLicitacao.getCodigoTipoLicitacao() + " - " //$NON-NLS-1$
			+ tipoLicitacao.getDescricaoTipoLicitacao());

		}
		else if (command.equals("LIST_TIPO_COTACAO")){ //$NON-NLS-1$
			
			this.tipoCotacao = (TipoCotacao) listTableObject;
			jtxtTipoCotacao.setText(tipoCotacao.getCodigoTipoCotacao() + " - " //$NON-NLS-1$
			+ tipoCotacao.getDescricaoTipoCotacao());

		}
		else if (command.equals("LIST_TIPO_OBJETO_LICITACAO")){ //$NON-NLS-1$
			
			this.tipoObjetoLicitacao = (TipoObjetoLicitacao) listTableObject;
			jtxtObjLicitacao.setText(tipoObjetoLicitacao.getCodigoTipoObjetoLicitacao() + " - " //$NON-NLS-1$
			+ tipoObjetoLicitacao.getDescricaoTipoObjetoLicitacao());

			if(isMaiorIgual2011()){
				formControl(this.tipoObjetoLicitacao);
			}
			
		}
		else if (command.equals("LIST_COMISSAO_LICITACAO")){ //$NON-NLS-1$
			this.comissaoLicitacao = (ComissaoLicitacao) listTableObject;
			jtxtComissao.setText( this.comissaoLicitacao.getNumeroSequencial()
									+ " - designada em " //$NON-NLS-1$
									+ DateUtils.formatDate(this.comissaoLicitacao.getDataDesignacaoComissao()));			
			
			// Reruns the invitee enabling rule, which depends on the modality id and the process
			// id rather than on the commission itself.
			habilitaComissaoConvidados();
		}
		
		else if( command.equals("LIST_RESPONSAVEL") ){ //$NON-NLS-1$
		
			this.responsavel = (Responsavel) listTableObject;
			
			// Shown as formatted CPF, " - ", name: the same format postInitialize uses for a
			// loaded responsible.
			String cpf = Util.formataCPF(this.responsavel.getNumeroCpf());
			
			this.getTxtCpfResponsavel().setText( cpf + " - " + this.responsavel.getNomeResponsavel());					 //$NON-NLS-1$
		}
		else if( command.equals("LIST_TIPO_SITUACAO_LICITACAO") ){ //$NON-NLS-1$
			
			// Only reachable for a new record, since the situação button is disabled while
			// isAlteracao is true.
			tipoSituacaoLicitacao = (TipoSituacaoLicitacao) listTableObject;
			
			this.getTxtSituacaoProcesso().setText(tipoSituacaoLicitacao.getCodigoFormatado() + " - " + tipoSituacaoLicitacao.getDescricao()); //$NON-NLS-1$
	
			if(isMaiorIgual2011()){
				formControl(tipoSituacaoLicitacao);
			}
			
		}		
	}

	/**
	 * Enables the invitee name field, open button and table only when the modality's getId() is 1
	 * and the held process's id is above 0; every other case disables all three. For example,
	 * modality id 1 with a process id of 0 disables them. Once a modality is set, the held process
	 * must be non-null, because its id is read.
	 */
	protected void habilitaComissaoConvidados(){
    	
		if(modalidadeLicitacao != null && modalidadeLicitacao.getId() == 1){
			if(processoLicitatorio.getId() > 0){
				jbtnAbrirConvidado.setEnabled(true);
		    	jtxtConvidado.setEnabled(true);
		    	jtblConvidado.setEnabled(true);
			}else{
				jbtnAbrirConvidado.setEnabled(false);
		    	jtblConvidado.setEnabled(false);
		    	jtxtConvidado.setEnabled(false);
			}
		}else{
			jbtnAbrirConvidado.setEnabled(false);
	    	jtblConvidado.setEnabled(false);
	    	jtxtConvidado.setEnabled(false);
		}
    }
	
	/**
	 * Per-modality enable rules keyed on getCodigo(). It first re-enables the CPF button,
	 * pregoeiro date, price-registry box, guarantee amount and cotação button, then each case
	 * switches some of them off and clears their values. With no modality stored, nothing changes.
	 * Example: code 8 empties and disables the guarantee amount, clears and disables the pregoeiro
	 * date and unticks and disables the price-registry box, while the CPF button stays enabled.
	 */
	private void habilitaCampos() {
		
		if(modalidadeLicitacao != null){
			
			this.getBtnCpfResponsavel().setEnabled(true);
			this.getPnlDataHomologacaoPregoeiro().setEnabled(true);
			this.jchkRegistroPreco.setEnabled(true);
			this.txtValorProposta.setEnabled(true);
			this.jbtnTipoCotacao.setEnabled(true);
			
			switch (modalidadeLicitacao.getCodigo()){
				//Concorrência
				case 3:
				
					// Setting the inner text to "" empties what the date panel shows, and
					// disabling the panel keeps it from being filled again.
					getTxtCpfResponsavel().setText("");						 //$NON-NLS-1$
					this.getBtnCpfResponsavel().setEnabled(false);
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$
						
					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);					
					break;
				
				//Pregão
				case 5:
	
					// Besides the CPF and pregoeiro date, this case clears the cotação selection
					// itself and not only its text, so getProcessoLicitatorio sends no
					// tipoCotacao.
					getTxtCpfResponsavel().setText("");						 //$NON-NLS-1$
					this.getBtnCpfResponsavel().setEnabled(false);
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$
						
					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);
					jchkRegistroPreco.setSelected(false);
					jchkRegistroPreco.setEnabled(false);
					this.jbtnTipoCotacao.setEnabled(false);					
					jtxtTipoCotacao.setText(""); //$NON-NLS-1$
					tipoCotacao = null;					
					break;
				
				//Convite
				case 1:
	
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$
					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);
					jchkRegistroPreco.setSelected(false);
					jchkRegistroPreco.setEnabled(false);
					
					// Reruns the invitee rule so the invitee controls follow this modality choice;
					// the CPF button stays enabled in this case.
					habilitaComissaoConvidados();
					break;
				
				//Concurso
				case 4:
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$
					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);					
					jchkRegistroPreco.setSelected(false);
					jchkRegistroPreco.setEnabled(false);
					break;
					
				//Tomada de Preços
				case 2:
				
					getTxtCpfResponsavel().setText("");						 //$NON-NLS-1$
					this.getBtnCpfResponsavel().setEnabled(false);
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$
	
					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);
					break;
					
				//Contratacao Direta por Dispensa de Licitacao
				case 8:
					txtValorProposta.setText(""); //$NON-NLS-1$
					this.txtValorProposta.setEnabled(false);
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$

					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);
					jchkRegistroPreco.setSelected(false);
					jchkRegistroPreco.setEnabled(false);
					break;
					
				//Contratacao Direta por Inexigibilidade de Licitacao
				case 9:
					txtValorProposta.setText(""); //$NON-NLS-1$
					this.txtValorProposta.setEnabled(false);
					((JTextField) getPnlDataHomologacaoPregoeiro().getComponent(0)).setText(""); //$NON-NLS-1$

					this.getPnlDataHomologacaoPregoeiro().setEnabled(false);
					jchkRegistroPreco.setSelected(false);
					jchkRegistroPreco.setEnabled(false);
					break;
					
				// Other codes keep everything the first block enabled.
				default:
					break;
			}
		}
	}
	
	/**
	 * Reverses recieveObjectFromTable for the given command: it empties the text, sets the stored
	 * object to null and reruns the dependent rules. habilitaCampos returns at once for a null
	 * modality, so inputs keep the enabled state left by the last modality.
	 */
	public void deselectObjectFromTable(String command) {
		
		if (command.equals("LIST_TEXTO_JURIDICO_POR_NATUREZAS")){ //$NON-NLS-1$
			jtxtNumProcesso.setText(""); //$NON-NLS-1$
			textoJuridico = null;
		}
		else if (command.equals("LIST_MODALIDADE_LICITACAO")){ //$NON-NLS-1$
			
			jtxtModalidade.setText(""); //$NON-NLS-1$
			modalidadeLicitacao = null;
			
			if (isMaiorIgual2011()) {
				this.formControl(new ModalidadeLicitacao());
			}
			
			habilitaCampos();
		}
		else if (command.equals("LIST_TP_LICITACAO")){ //$NON-NLS-1$
			
			jtxtTipoLicitacao.setText(""); //$NON-NLS-1$
			this.tipoLicitacao = null;

		}
		else if (command.equals("LIST_TIPO_COTACAO")){ //$NON-NLS-1$
			
			jtxtTipoCotacao.setText(""); //$NON-NLS-1$
			this.tipoCotacao = null;

		}
		else if (command.equals("LIST_TIPO_OBJETO_LICITACAO")){ //$NON-NLS-1$

			jtxtObjLicitacao.setText(""); //$NON-NLS-1$
			this.tipoObjetoLicitacao = null;
			
			if (isMaiorIgual2011()) {
				// mostrarRealizacaoDespesas consults the object type only when the modality code
				// is 3. For any other modality, clearing the object type cannot change the
				// expense-row visibility, so the rule is not rerun.
				if( this.modalidadeLicitacao != null && this.modalidadeLicitacao.getCodigoModalidade() == 3 ){
					this.formControl( new TipoObjetoLicitacao() );
				}
			}
			
		}
		else if (command.equals("LIST_COMISSAO_LICITACAO")){ //$NON-NLS-1$
			
			jtxtComissao.setText(""); //$NON-NLS-1$
			this.comissaoLicitacao = null;
			// Reruns the invitee enabling rule after the commission is dropped.
			habilitaComissaoConvidados();
		}
		else if( command.equals("LIST_RESPONSAVEL") ){ //$NON-NLS-1$
			
			getTxtCpfResponsavel().setText(""); //$NON-NLS-1$
			this.responsavel = null;
		}
		else if( command.equals("LIST_TIPO_SITUACAO_LICITACAO") ){ //$NON-NLS-1$
			// A blank TipoSituacaoLicitacao passed to formControl shows the procedural fields
			// again, unless its code is 2 or 3.
			tipoSituacaoLicitacao = null;
			getTxtSituacaoProcesso().setText("");  //$NON-NLS-1$
			if (isMaiorIgual2011()) {
				this.formControl(new TipoSituacaoLicitacao());
			}
		}
		
	}
	
	/**
	 * Builds a new ProcessoLicitatorio from the widgets and stored selections and calls validate,
	 * which throws SfingeValidateException on invalid data; the held process is left as it was. Id
	 * and competência come from the held process, so that process has to be set first, by the
	 * constructor or clearFields.
	 */
	@SuppressWarnings("deprecation")
	protected ProcessoLicitatorio getProcessoLicitatorio() throws SfingeValidateException {
		
		ProcessoLicitatorio processoLicitatorioRet = new ProcessoLicitatorio();
		
		processoLicitatorioRet.setId(this.processoLicitatorio.getId());
		processoLicitatorioRet.setCompetencia(processoLicitatorio.getCompetencia());
		
		// A blank edital number becomes null instead of an empty string.
		if (jtxtNumEdital.getText().trim().equals("")){ //$NON-NLS-1$
			processoLicitatorioRet.setNumeroEdital(null);
		} else {
			processoLicitatorioRet.setNumeroEdital(jtxtNumEdital.getText().trim());
		}

		processoLicitatorioRet.setDataAberturaCertame(pnlDataAberturaCertame.getDate());
		processoLicitatorioRet.setDataAprovacaoAcessoriaJuridica(this.getPnlDataAprovacaoAssistenciaJuridica().getDate());
		processoLicitatorioRet.setDataHomologacao(pnlDataHomologacao.getDate());
		processoLicitatorioRet.setDataLimiteEntregaPropostas(pnlDataLimiteProposta.getDate());
		if (!isMaiorIgual2012()) {
			processoLicitatorioRet.setDataPlanilhaCustos(pnlDataPlanilhaCusto.getDate());
		}
		processoLicitatorioRet.setDataHomologacaoPregoeiro(this.getPnlDataHomologacaoPregoeiro().getDate());		
		// Free text is trimmed. The legal-responsible text is written to two properties: the
		// responsible name and the price-reference body description.
		processoLicitatorioRet.setDescricaoObjetoLicitacao(txtDescricaoObjetoLicitacao.getText().trim());
		processoLicitatorioRet.setDescricaoOrgaoReferenciaPreco(jtxtRespJuridico.getText().trim());
		processoLicitatorioRet.setNomeResponsavelJuridico(jtxtRespJuridico.getText().trim());
		
		// When isMaiorIgual2011() is true, the edital-number field is hidden and this block
		// overwrites the edital number set above. For example, a legal text numbered "045" makes
		// both the process number and the edital number "045"; an empty field makes both null. The
		// number is not trimmed here.
		if (!jtxtNumProcesso.getText().equals("")) { //$NON-NLS-1$
			processoLicitatorioRet.setNumeroProcessoLicitatorio(jtxtNumProcesso.getText());
			if (isMaiorIgual2011()) {
				processoLicitatorioRet.setNumeroEdital(jtxtNumProcesso.getText());
			}
		} else {
			processoLicitatorioRet.setNumeroProcessoLicitatorio(null);
			if (isMaiorIgual2011()) {
				processoLicitatorioRet.setNumeroEdital(null);
			}
		}
		
		// Amounts go through getNumber() and back to text before Double.parseDouble. An empty
		// field and a ParseException both give 0.0, so a blank amount is stored as zero rather
		// than null.
		try {
			if( ! txtValorProposta.getText().equals("") ){ //$NON-NLS-1$
				processoLicitatorioRet.setValorGarantiaProposta(Double.parseDouble(txtValorProposta.getNumber().toString()));
			}
			else{
				processoLicitatorioRet.setValorGarantiaProposta(0.0);
			}
		}catch(ParseException ex){
			processoLicitatorioRet.setValorGarantiaProposta(0.0);
		}
		
		try {
			if( ! jtxtValorTotPrevisto.getText().equals("") ){ //$NON-NLS-1$
				processoLicitatorioRet.setValorTotalPrevisto(Double.parseDouble(jtxtValorTotPrevisto.getNumber().toString()));
			}
			else{
				processoLicitatorioRet.setValorTotalPrevisto(0.0);
			}
		}catch(ParseException ex){
			processoLicitatorioRet.setValorTotalPrevisto(0.0);
		}
		
		// Checkbox states are stored as they are. The four radio values are cast to Boolean from
		// PanelRadioButton.getValue().
		processoLicitatorioRet.setIndicativoAmbitoInternacional(this.jchkAmbito.isSelected());
		processoLicitatorioRet.setIndicativoRegistroPreco(this.jchkRegistroPreco.isSelected());
		
		processoLicitatorioRet.setIndicativoParecerJuridico((Boolean)this.getPnlParecerJuridico().getValue());
		processoLicitatorioRet.setIndicativoProposituraRecurso((Boolean)this.getPnlProposituraRecurso().getValue());
		processoLicitatorioRet.setIndicativoProposituraImpugnacaoEdital((Boolean)this.getPnlProposituraImpugnacaoEdital().getValue());
		processoLicitatorioRet.setIndicativoRealizacaoDespesas((Boolean)this.getPnlRealizacaoDespesas().getValue());
		
		// Stored references go in as they are, including null for any lookup left empty.
		processoLicitatorioRet.setTextoJuridico(this.textoJuridico);
		processoLicitatorioRet.setModalidadeLicitacao(this.modalidadeLicitacao);
		processoLicitatorioRet.setTipoSituacaoLicitacao(this.tipoSituacaoLicitacao);
		processoLicitatorioRet.setResponsavel(this.responsavel);
		processoLicitatorioRet.setComissaoLicitacao(this.comissaoLicitacao);
		processoLicitatorioRet.setTipoObjetoLicitacao(this.tipoObjetoLicitacao);
		processoLicitatorioRet.setTipoCotacao(this.tipoCotacao);
		processoLicitatorioRet.setTipoLicitacao(this.tipoLicitacao);
		
		// Validation runs last so it sees the fully built object; a failure propagates before
		// anything is returned.
		processoLicitatorioRet.validate();
		
		return processoLicitatorioRet;
	}


	/**
	 * Moves focus to the input tied to a validation error code and marks its label with
	 * setLabelError. Several codes share a field; for example, 2708, 2720 and 2747 all point to
	 * the proposal deadline. Codes not listed leave focus and labels unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		
		if (codigoErro == 2703) {
			jbtnNumTextoJuridico.requestFocusBotao();
			setLabelError(getLblEdital());
		}
		else if (codigoErro == 2704) {
			jbtnModalidade.requestFocusBotao();
			setLabelError(jlblModalidade);
		}
		else if (codigoErro == 2705) {
			txtDescricaoObjetoLicitacao.requestFocus();
			setLabelError(this.jlblDescLicitacao);
		}
		else if ((codigoErro == 2708) || (codigoErro == 2720) || (codigoErro == 2747)) {
			pnlDataLimiteProposta.requestFocusBotao();
			setLabelError(jlblDataLimProposta);
		}
		else if (codigoErro == 2709) {
			jtxtRespJuridico.requestFocus();
			setLabelError(jlblRespJuridico);
		}
		else if ((codigoErro == 2710) || (codigoErro == 2721)) {
			this.getPnlDataAprovacaoAssistenciaJuridica().requestFocusBotao();
			setLabelError(this.getLblDataAprovacaoAssistenciaJuridica());				
		}
		else if ((codigoErro == 2711) || (codigoErro == 2748)) {
			pnlDataAberturaCertame.requestFocusBotao();
			setLabelError(jlblAberturaCertame);
		}
		
		else if ((codigoErro == 51352) || (codigoErro ==  2712)|| (codigoErro == 2749)) {
			// This target exists only when isMaiorIgual2012() was false at layout time, because
			// pnlDataPlanilhaCusto is created only then.
			pnlDataPlanilhaCusto.requestFocusBotao();
			setLabelError(jlblPlanilhaCusto);
		}	
		else if (codigoErro == 2714) {
			this.getBtnCpfResponsavel().requestFocusBotao();
			setLabelError(this.getLblCpfResponsavel());
		} else if (codigoErro == 2728) {
			jtxtNumEdital.requestFocus();
			setLabelError(jlblNumEdital);
		} else if (codigoErro == 2717) {
			jbtnTipoCotacao.requestFocusBotao();
			setLabelError(jlblTipoCotacao);
		}else if (codigoErro == 2718) {
			jbtnObjLicitacao.requestFocusBotao();
			setLabelError(jlblObjLicitacao);
		}else if (codigoErro == 2719) {
			jbtnComissao.requestFocusBotao();
			setLabelError(jlblNumeroComissao);
		}else if (codigoErro == 2707) {
			pnlDataHomologacao.requestFocusBotao();
			setLabelError(jlblDataHomologacao);
		}else if (codigoErro == 2729) {
			jbtnTipoLicitacao.requestFocusBotao();
			setLabelError(jlblTipoLicitacao);
		}else if (codigoErro == 51340) {
			jtxtValorTotPrevisto.requestFocus();
			setLabelError(jlblValorTotPrevisto);
		}else if (codigoErro == 51441) {
			getBtnSituacaoProcesso().requestFocus();
			setLabelError(getLblSituacaoProcesso());
		}else if (codigoErro == 51439) {
			getPnlParecerJuridico().requestFocus();
			setLabelError(getLblParecerJuridico());
		}else if (codigoErro == 51440) {
			// Code 51440 targets the legal-text lookup as 2703 does, but through requestFocus
			// instead of requestFocusBotao.
			jbtnNumTextoJuridico.requestFocus();
			setLabelError(getLblEdital());
		}
	}

	/**
	 * Switches between new and existing mode from outside. It then re-enables all inputs (the
	 * situação button only when not editing) and reapplies the invitee rule.
	 */
	public void setAlteracao(boolean alteracao) {
		isAlteracao = alteracao;
		enableComponents(true);
		habilitaComissaoConvidados();
	}

	/**
	 * Opens the invitee form in place of this frame, passing the held process and this panel. It
	 * is an edit only when a row is selected and the name field is not blank; otherwise the
	 * parameters carry just the process.
	 */
	private void botaoConvidados(ActionEvent evt)
	{
		Hashtable parameters = new Hashtable();
		parameters.put("processoLicitatorio",this.processoLicitatorio); //$NON-NLS-1$

		//Se houver convidado selecionado e jtxtConvidado não estiver vazio = editar
		if(!jtblConvidado.getSelectionModel().isSelectionEmpty() && ! jtxtConvidado.getText().trim().equals("")) //$NON-NLS-1$
		{
			// The ConvidadoLicitacao is taken from the model at the selected row.
			parameters.put("convidadoLicitacao",model.getConvidado(jtblConvidado.getSelectedRow())); //$NON-NLS-1$
		}

		getFrmGeneric().changeFrame(new FrmCadConvidadoLicitacao(parameters,this), true);

	}
		
	/**
	 * Hands the invitee to the table's insertObject; nothing happens before the table exists.
	 */
	public void addConvidado(ConvidadoLicitacao convidado) {
		
		if (jtblConvidado != null) {
			jtblConvidado.insertObject(convidado);		
		}
		
	}

	/**
	 * With a selected row, replaces that row's object and shows the new name. With no selection,
	 * sets the table's model to null and empties the name field.
	 */
	public void updateConvidado(ConvidadoLicitacao convidado) {

		if (jtblConvidado != null) {

			if(jtblConvidado.getSelectionModel().isSelectionEmpty()){
				jtblConvidado.setModel(null);
				jtxtConvidado.setText(""); //$NON-NLS-1$
			}
			
			else{
				jtblConvidado.updateObjectSelected(convidado);
				jtxtConvidado.setText(convidado.getNomeConvidado());
			}
		}
	}

	/**
	 * Removes the selected row, or sets the model to null when nothing is selected.
	 */
	public void removeConvidado(ConvidadoLicitacao convidado) {
		
		if (jtblConvidado != null) {
			
			if (jtblConvidado.getSelectionModel().isSelectionEmpty()) {
				jtblConvidado.setModel(null);
				jtxtConvidado.setText(""); //$NON-NLS-1$
			}
			
			else {
				jtblConvidado.removeObjectSelected();
			}
		}

		// The name field is emptied in every case, including after a successful removal.
		jtxtConvidado.setText(""); //$NON-NLS-1$
	}

	/**
	 * Yes/no radio panel mapping the labels of messages PnlCadProcessoLicitatorio.47 and .48 to
	 * TRUE and FALSE. A HashMap keeps no insertion order, so the option order is whatever
	 * PanelRadioButton makes of it.
	 */
	public PanelRadioButton getPnlParecerJuridico(){
		if(pnlParecerJuridico == null){

			Map fields = new HashMap();
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.47"),Boolean.TRUE); //$NON-NLS-1$
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.48"),Boolean.FALSE); //$NON-NLS-1$
			pnlParecerJuridico = new PanelRadioButton(fields);
		}
		return pnlParecerJuridico;
	}

	public PanelRadioButton getPnlProposituraRecurso(){
		if(pnlProposituraRecurso == null){

			Map fields = new HashMap();
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.49"),Boolean.TRUE); //$NON-NLS-1$
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.50"),Boolean.FALSE);			 //$NON-NLS-1$
			pnlProposituraRecurso = new PanelRadioButton(fields);
		}
		return pnlProposituraRecurso;		
	}
	
	/**
	 * Uses the same two message labels as the appeal and edital-challenge panels. It starts
	 * hidden, and only formControl shows it.
	 */
	public PanelRadioButton getPnlRealizacaoDespesas(){
		if(this.pnlRealizacaoDespesas == null){

			Map fields = new HashMap();
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.49"),Boolean.TRUE); //$NON-NLS-1$
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.50"),Boolean.FALSE);			 //$NON-NLS-1$
			this.pnlRealizacaoDespesas = new PanelRadioButton(fields);
			this.pnlRealizacaoDespesas.setVisible(false);
		}
		return this.pnlRealizacaoDespesas;		
	}
	
	public PanelRadioButton getPnlProposituraImpugnacaoEdital(){
		if(this.pnlProposituraImpugnacaoEdital == null){
			
			Map fields = new HashMap();
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.49"),Boolean.TRUE); //$NON-NLS-1$
			fields.put(MessagesApplication.getString("PnlCadProcessoLicitatorio.50"),Boolean.FALSE);			 //$NON-NLS-1$
			pnlProposituraImpugnacaoEdital = new PanelRadioButton(fields);
		}
		return pnlProposituraImpugnacaoEdital;		
	}
	
	/**
	 * Switches between two field sets. true shows the approval date, CPF, guarantee amount,
	 * pregoeiro date and edital number, and hides the appeal, edital-challenge, legal-opinion and
	 * situação controls; false does the opposite. The expense row is left to formControl.
	 */
	private void setVisibleCommonFields(boolean visible) {
		
		this.getLblDataAprovacaoAssistenciaJuridica().setVisible(visible);
		this.getPnlDataAprovacaoAssistenciaJuridica().setVisible(visible);
		
		this.getLblCpfResponsavel().setVisible(visible);
		this.getTxtCpfResponsavel().setVisible(visible);
		this.getBtnCpfResponsavel().setVisible(visible);
		
		this.getLblValorProposta().setVisible(visible);
		this.getTxtValorProposta().setVisible(visible);
		
		this.getLblDataHomologacaoPregoeiro().setVisible(visible);
		this.getPnlDataHomologacaoPregoeiro().setVisible(visible);
		
		//propositura de recurso
		this.getLblProposituraRecurso().setVisible(!visible);
		this.getPnlProposituraRecurso().setVisible(!visible);
		
		//propositura da impugnacao do edital
		this.getLblProposituraImpugnacaoEdital().setVisible(!visible);
		this.getPnlProposituraImpugnacaoEdital().setVisible(!visible);
		
		this.getLblParecerJuridico().setVisible(!visible);
		this.getPnlParecerJuridico().setVisible(!visible);
				
		this.getLblSituacaoProcesso().setVisible(!visible);
		getTxtSituacaoProcesso().setVisible(!visible);
		this.getBtnSituacaoProcesso().setVisible(!visible);
		
		//Numero do Edital
		this.jlblNumEdital.setVisible(visible);
		this.jtxtNumEdital.setVisible(visible);
		
	}
	
	/**
	 * Only called with true, from getPanelPrincipal when isMaiorIgual2011() is true. formControl
	 * may later change the opening-date, deadline and commission marks per modality.
	 */
	private void setRequiredCommonFields(boolean required) {
		setRequiredLabel(this.getLblParecerJuridico(), required);
		setRequiredLabel(this.jlblAberturaCertame,required);
		setRequiredLabel(this.jlblDataLimProposta,required);
		setRequiredLabel(this.jlblNumeroComissao,required);
	}
	
	/*Tela para Edicao quando a competencia é diferente da do processo_licitatorio*/
	public void validarCompetencia() {

		// Editing a process whose competência differs from the released one makes the screen
		// read-only: all inputs and the alter, include, remove and cancel actions are disabled.
		// For example, a released competência of 5 with a process stored under 4 takes this
		// branch; 5 and 5 takes the next one.
		if (isAlteracao && (processoLicitatorio != null) && (super.getCompetenciaLiberada().getNumeroCompetencia() != this.processoLicitatorio.getCompetencia())) {
			enableComponents(false);
			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
		else if (isAlteracao) {
			// Same competência while editing: alter and remove on, include off; the cancel action
			// is left as it was.
			super.setAlterarEnable(true);
			super.setIncluirEnable(false);
			super.setRemoverEnable(true);
		} else {
			// New record: only include is on.
			super.setAlterarEnable(false);
			super.setIncluirEnable(true);
			super.setRemoverEnable(false);			
		}
		
	}
	
	/**
	 * Applies visibility and required-label rules for a modality, object type or situação, chosen
	 * by the runtime type of the argument; any other argument does nothing. Callers run it only
	 * when isMaiorIgual2011() is true and pass blank instances to reset a rule.
	 */
	private void formControl(Object object){
		
		if(object instanceof ModalidadeLicitacao){
			// This branch reads getCodigoModalidade(), while habilitaCampos switches on
			// getCodigo().
			int codigo = ((ModalidadeLicitacao)object).getCodigoModalidade();
			
			// Expense-row visibility by modality code: 1, 2, 6 and 7 show it, 3 shows it only with
			// object type 1 or 2, and any other code hides it. This is the same rule
			// mostrarRealizacaoDespesas computes from the stored fields.
			switch (codigo) {
				case 1: //CONVITE
				case 2: //TOMADA DE PRECOS
				case 6: //LEILAO
				case 7: //RDC
					getLblRealizacaoDespesas().setVisible(true);
					getPnlRealizacaoDespesas().setVisible(true);
					break;
				case 3: //CONCORRENCIA
					if( tipoObjetoLicitacao != null && (tipoObjetoLicitacao.getCodigoTipoObjetoLicitacao() == 1 || tipoObjetoLicitacao.getCodigoTipoObjetoLicitacao() == 2) ){
						getLblRealizacaoDespesas().setVisible(true);
						getPnlRealizacaoDespesas().setVisible(true);
					}else{
						getLblRealizacaoDespesas().setVisible(false);
						getPnlRealizacaoDespesas().setVisible(false);
					}
					break;
				default:
					getLblRealizacaoDespesas().setVisible(false);
					getPnlRealizacaoDespesas().setVisible(false);
					break;
			}
			
			// Se a modalidade for 8 (Dispensa de Licitacao) ou 9 (Inexigibilidade de Licitacao), os campos deixam de ser obrigatorios
			if( codigo == 8 || codigo == 9 || codigo == 0){
				// Codes 8, 9 and 0 make total value, certame opening and proposal deadline
				// optional; every other code makes them required. For example, code 5 leaves those
				// three required, takes the mark off the cotação label and puts one on the
				// commission label.
				setRequiredLabel(jlblValorTotPrevisto,false);
				setRequiredLabel(jlblAberturaCertame,false);
				setRequiredLabel(jlblDataLimProposta,false);
			} else {
				setRequiredLabel(jlblValorTotPrevisto,true);
				setRequiredLabel(jlblAberturaCertame,true);
				setRequiredLabel(jlblDataLimProposta,true);				
			}
			
			// Se a modalidade for 5 (Pregao)
			if (codigo == 5 || codigo == 0){
				setRequiredLabel(jlblTipoCotacao, false);				
			} else {
				setRequiredLabel(jlblTipoCotacao, true);				
			}
			
			// Se modalidade for 3 (Concorrencia), 2 (Tomada de Precos) ou 5 (Pregao)
			if (codigo == 3 || codigo == 2 || codigo == 5) {
				// Commission is required only for codes 2, 3 and 5. For every other code this
				// removes the mark setRequiredCommonFields put on at layout time.
				setRequiredLabel(this.jlblNumeroComissao, true);
			} else {
				setRequiredLabel(this.jlblNumeroComissao, false);				
			}
			
		} else if (object instanceof TipoObjetoLicitacao) {
			int codigo = ((TipoObjetoLicitacao)object).getCodigoTipoObjetoLicitacao();
			
			// Visibility follows mostrarRealizacaoDespesas(), which combines the modality with
			// the object type. deselectObjectFromTable only resets the rule when the modality is
			// Concorrência.
			switch(codigo) {
				case 1: //Obras
				case 2: //Alienacao de Bens Moveis e Imoveis
					getLblRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas());
					getPnlRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas());
					break;
			    default:
			    	getLblRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas());
					getPnlRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas());
			    	break;
			}
						
		} else if(object instanceof TipoSituacaoLicitacao) {
			// Situação uses getCodigo(): 2 and 3 hide the procedural labels and inputs, and any
			// other code shows them again.
			int codigo = ((TipoSituacaoLicitacao)object).getCodigo();
			
			//Validar Todos campos...
			if(codigo == 2 || codigo == 3) { //cancelado || suspenso
				
				jlblAmbito.setVisible(false);
				jlblRegistroPreco.setVisible(false);
				jlblPlanilhaCusto.setVisible(false);
				jlblRespJuridico.setVisible(false);
				jlblAberturaCertame.setVisible(false);
				jlblDataLimProposta.setVisible(false);
				jlblDataHomologacao.setVisible(false);
				jlblNumeroComissao.setVisible(false);
				getLblParecerJuridico().setVisible(false);
				getLblProposituraRecurso().setVisible(false);
				getLblProposituraImpugnacaoEdital().setVisible(false);
				getLblRealizacaoDespesas().setVisible(false);
				
				// Along with hiding, most inputs are emptied: checkboxes unticked, dates and
				// responsible text cleared, radios reset. The values getProcessoLicitatorio reads
				// from them are reset as well.
				jchkAmbito.setVisible(false);
				jchkAmbito.setSelected(false);
				
				jchkRegistroPreco.setVisible(false);
				jchkRegistroPreco.setSelected(false);
				
				if(!isMaiorIgual2012()){
					pnlDataPlanilhaCusto.setVisible(false);
					pnlDataPlanilhaCusto.clearDate();
				}
				
				getTxtResponsavelJuridico().setVisible(false);
				getTxtResponsavelJuridico().setText(null);
				getJspResponsavelJuridico().setVisible(false);
				
				pnlDataAberturaCertame.setVisible(false);
				pnlDataAberturaCertame.clearDate();
				pnlDataLimiteProposta.setVisible(false);
				pnlDataLimiteProposta.clearDate();
				pnlDataHomologacao.setVisible(false);
				pnlDataHomologacao.clearDate();
				
				jtxtComissao.setVisible(false);
				jtxtComissao.setText(null);
				
				jbtnComissao.setVisible(false);
				
				getPnlParecerJuridico().setVisible(false);
				getPnlParecerJuridico().clear();
				
				getPnlProposituraRecurso().setVisible(false);
				getPnlProposituraRecurso().clear();
				
				getPnlProposituraImpugnacaoEdital().setVisible(false);
				getPnlProposituraImpugnacaoEdital().clear();
				
				getPnlRealizacaoDespesas().setVisible(false);

				// The invitee panel and each of its parts are hidden together.
				getPanelConvidados().setVisible(false);
				jtxtConvidado.setVisible(false);
				jtblConvidado.setVisible(false);
				jbtnAbrirConvidado.setVisible(false);

				
			} else { //demais casos...
				// Computed once from the stored modality and object type, then used for both the
				// expense label and its panel.
				boolean mostrarRealizacaoDespesas = mostrarRealizacaoDespesas();
				
				jlblAmbito.setVisible(true);
				jlblRegistroPreco.setVisible(true);
				jlblPlanilhaCusto.setVisible(true);
				jlblRespJuridico.setVisible(true);
				jlblAberturaCertame.setVisible(true);
				jlblDataLimProposta.setVisible(true);
				jlblDataHomologacao.setVisible(true);
				jlblNumeroComissao.setVisible(true);
				getLblParecerJuridico().setVisible(true);
				getLblProposituraRecurso().setVisible(true);
				getLblProposituraImpugnacaoEdital().setVisible(true);
				getLblRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas);
				
				jchkAmbito.setVisible(true);
				jchkRegistroPreco.setVisible(true);
				
				// As elsewhere, the cost-sheet panel is touched only when it exists.
				if(!isMaiorIgual2012()){
					pnlDataPlanilhaCusto.setVisible(true);
				}
				
				getTxtResponsavelJuridico().setVisible(true);
				getJspResponsavelJuridico().setVisible(true);

				pnlDataAberturaCertame.setVisible(true);
				
				pnlDataLimiteProposta.setVisible(true);
				
				pnlDataHomologacao.setVisible(true);
				
				jtxtComissao.setVisible(true);
				
				jbtnComissao.setVisible(true);
				
				getPnlParecerJuridico().setVisible(true);
				
				getPnlProposituraRecurso().setVisible(true);
				
				getPnlProposituraImpugnacaoEdital().setVisible(true);
				
				getPnlRealizacaoDespesas().setVisible(mostrarRealizacaoDespesas);

				getPanelConvidados().setVisible(true);
				jtxtConvidado.setVisible(true);
				jtblConvidado.setVisible(true);
				jbtnAbrirConvidado.setVisible(true);
			}
			
		}// else if (para tipo de situacao da licitacao)
		
	}// formControl
	
	/**
	 * True for modality code 1, 2, 6 or 7, or for code 3 with object type 1 or 2. False otherwise,
	 * including when no modality is stored. For example, code 3 with no object type yet gives
	 * false, and choosing object type 2 afterwards makes it true.
	 */
	private boolean mostrarRealizacaoDespesas() {
		if (this.modalidadeLicitacao != null) {
			int codigoModalidade = this.modalidadeLicitacao.getCodigoModalidade();
			
			if (codigoModalidade == 1 || codigoModalidade == 2 || codigoModalidade == 6 || codigoModalidade == 7) {
				return true;
			}
			
			if (codigoModalidade == 3 && this.tipoObjetoLicitacao != null) {
				int codigoTipoObjetoLicitacao = this.tipoObjetoLicitacao.getCodigoTipoObjetoLicitacao();
				
				if (codigoTipoObjetoLicitacao == 1 || codigoTipoObjetoLicitacao == 2) {
					return true;
				}
			}
		}
		
		return false;
	}

	
	/**
	 * Replaces the held process without touching the widgets. It changes which id and competência
	 * getProcessoLicitatorio copies, and which process habilitaComissaoConvidados and
	 * botaoConvidados use.
	 */
	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
		this.processoLicitatorio = processoLicitatorio;
	}
	
	/**
	 * Competência of the process given to the constructor, or the released one after clearFields;
	 * 0 if neither has set it.
	 */
	public long getCompetencia() {
		return competencia;
	}
}
