/*
 * Builds a scrolling Swing form for a RecebimentoDisposicao record and moves data between the form
 * and that bean in both directions. The constructor lays out every widget through lazily created
 * getters. preencheDadosRecebimentoDisposicao copies a bean into the widgets, and
 * getRecebimentoDisposicao reads them back into a new bean. validateFields checks the widgets in a
 * fixed order and throws a SfingeValidateException carrying a numeric code at the first failure,
 * which setFocusErro can turn into focus on the matching widget. The isAlteracao flag decides
 * whether the record id comes from the owning frame and how cancela restores the form.
 * validateFields needs setDataCompetencia to have been called first.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlCadRecebimentoDisposicao extends PnlInner
{
	
	private JPanel jpnlDetalhe = null;
	private JScrollPane scrlPneRecebimentoDisposicao = null;
	private JFormattedTextField jfmtCpf = null;
	private JTextField jtxtNumeroAtoOrigem = null;
	private JTextField jtxtNumeroConvenio = null;
	private JTextField jtxtNumeroMatricula = null;
	private JLengthTextArea jtxaNomeOrgaoCedente = null;
	private JLengthTextArea jtxaNomeOrgaoCessionario = null;
	private JLengthTextArea jtxaDescricaoAtoDisposicao = null;
	private JLengthTextArea jtxaDescricaoLotacao = null;
	private JLengthTextArea jtxaNomeServidor = null;
	private JLengthTextArea jtxaDescricaoCargo = null;
	private JRadioButton jrdbSim = null;
	private JRadioButton jrdbNao = null;
	private PnlDateChooser pdtDataInicioDisposicao = null;
	private PnlDateChooser pdtDataFimDisposicao = null;
	private PnlDateChooser pdtDataPublicacaoAto = null;
	private ButtonGroup groupIndicativoOnusOrigem = null;
	/**
	 * Mask installed on the CPF field; kept as a field only because the lazy getter builds it
	 * before creating the text field.
	 */
	private MaskFormatter formato = null;
	/**
	 * Reference date of the competence period, expected as yyyy-MM-dd; validateFields slices it by
	 * fixed character positions and getRecebimentoDisposicao hands it to the bean's validate.
	 */
	private String dataCompetencia = null;
	/**
	 * Competence number copied into every bean built by getRecebimentoDisposicao.
	 */
	private int competencia;
	
	/**
	 * True while editing an existing record rather than creating one; it drives id copying in
	 * getRecebimentoDisposicao, the flag passed in getPnlInnerInit and the branch taken by
	 * cancela.
	 */
	private boolean isAlteracao = false;
	
	public PnlCadRecebimentoDisposicao(FrmGeneric frmGeneric, Hashtable parameters)
	{	
		super(frmGeneric);
		
		// Edit mode is chosen only by the presence of the "recebimentoDisposicao" key; its value
		// is not read here, because the record itself is later fetched from the owning
		// FrmCadRecebimentoDisposicao.
		if (parameters.get("recebimentoDisposicao") != null)
			isAlteracao = true;
		
		setLayout(new BorderLayout());
		// Building the scroll pane builds the whole detail panel, so every widget field is
		// non-null once the constructor returns, which removeAll relies on.
		add(getScrlPneRecebimentoDisposicao(), BorderLayout.CENTER);
		
	}
	
	public void postInitialize()
	{

		
	}

	public GenericPnlInit getPnlInnerInit()
	{
		// The command names and the current isAlteracao value are handed to the framework; the
		// value is read at call time, so calling this after setStatus reflects the new mode.
		return new GenericPnlInit(true, true,true,false,true,true ,"INCLUIR_RECEBIMENTO_DISPOSICAO", "ALTERAR_RECEBIMENTO_DISPOSICAO", "REMOVER_RECEBIMENTO_DISPOSICAO","", "CANCELAR", "NOVO", isAlteracao);
	}

	public void enableComponents(boolean status)
	{

	}
	
	public void editableComponents(boolean editable){
		
	}

	public void clearFields()
	{
		// Setting empty text on the masked field brings back the mask's blank placeholder, which
		// getRecebimentoDisposicao recognises as "no CPF".
		getJfmtCpf().setText("");
		((JTextField)getPdtDataInicioDisposicao().getComponent(0)).setText("");
		getJtxtNomeOrgaoCedente().setText("");
		getJtxtNomeOrgaoCessionario().setText("");
		
		// A ButtonGroup does not allow deselecting its buttons, so they are detached while cleared
		getGroupButtonIndicativoOnusOrigem().remove(getJrdbSim());
		getGroupButtonIndicativoOnusOrigem().remove(getJrdbNao());
		getJrdbSim().setSelected(false);
		getJrdbNao().setSelected(false);
		// The buttons are put back into the group so that later choices stay mutually exclusive;
		// after this neither is selected, which makes validateFields raise 6740 until the user
		// picks one.
		getGroupButtonIndicativoOnusOrigem().add(getJrdbSim());
		getGroupButtonIndicativoOnusOrigem().add(getJrdbNao());
		
		((JTextField)getPdtDataFimDisposicao().getComponent(0)).setText("");
		getJtxtNumeroAtoOrigem().setText("");
		((JTextField)getPdtDataPublicacaoAto().getComponent(0)).setText("");
		getJtxtDescricaoAtoDisposicao().setText("");
		getJtxtDescricaoLotacao().setText("");
		getJtxtNumeroConvenio().setText("");
		getJtxtNomeServidor().setText("");
		getJtxtNumeroMatricula().setText("");
		getJtxtDescricaoCargo().setText("");
		
	}

	public void recieveObjectFromTable(IListTableObject iListTableObject, String command)
	{
	
	}

	public void deselectObjectFromTable(String command)
	{
    	
	}
	
	private JScrollPane getScrlPneRecebimentoDisposicao()
	{
		if (scrlPneRecebimentoDisposicao == null)
		{
			scrlPneRecebimentoDisposicao = new JScrollPane();
			scrlPneRecebimentoDisposicao.setViewportView(getJpnlDetalhe());
			// The small preferred size lets the enclosing BorderLayout shrink the pane and show
			// scroll bars rather than forcing the full panel height.
			scrlPneRecebimentoDisposicao.setPreferredSize(new Dimension(367, 100));
	
		}
		return scrlPneRecebimentoDisposicao;
	}
	
	/**
	 * Builds a new panel on every call and stores it in jpnlDetalhe; the lazy scroll-pane getter
	 * calls it once, so the panel the user sees is the one removeAll later empties. Each row
	 * places a label in column 0 and its widget from column 1, with linha advancing gridy by one
	 * per row; the row order here is the visual order of the form, not the order in which
	 * validateFields checks the fields.
	 */
	public JPanel getJpnlDetalhe()
	{

		int linha=0;
		jpnlDetalhe = new JPanel(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		// gridy takes the current linha and then increments it, so the first row is 0 and each
		// later block starts a new row the same way.
		constraints.gridy = linha++;

		//CPF do Servidor
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.1"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 3, 5);
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		// gridwidth 2 lets the CPF field span columns 1 and 2, and the wider text areas below span
		// three columns.
		jpnlDetalhe.add(getJfmtCpf(),constraints);
		
		//	Data de Início da Disposição
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(2, 5, 3, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.2"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, 0, 0, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		jpnlDetalhe.add(getPdtDataInicioDisposicao(), constraints);
		
		//	Nome do Servidor
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.14"), constraints);
		// Each multi-line text area is wrapped in a JScrollPaneTab built with the arguments 22 and
		// 31; the wrapper, not the area itself, is what goes into the grid.
		final JScrollPaneTab jscpNomeServidor = new JScrollPaneTab(getJtxtNomeServidor(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpNomeServidor,constraints);
				
		
		//	Número de Matrícula
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.15"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtNumeroMatricula(),constraints);
		
		//	Número do Ato de Origem
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.9"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtNumeroAtoOrigem(), constraints);		
		
		
		//	Nome do Órgão Cedente
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(3, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.3"), constraints);
		final JScrollPaneTab jscpNomeOrcaoCedente = new JScrollPaneTab(getJtxtNomeOrgaoCedente(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(3, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpNomeOrcaoCedente,constraints);
		
		//	Nome do Órgão Cessionário
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.4"), constraints);
		final JScrollPaneTab jscpNomeOrcaoCessionario = new JScrollPaneTab(getJtxtNomeOrgaoCessionario(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpNomeOrcaoCessionario,constraints);
		
		//	Indicativo de Ônus
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(8, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.5"), constraints);
		// The radio buttons join the shared group here, so the group exists only once this panel
		// has been built; clearFields later detaches and reattaches the same two buttons.
		getGroupButtonIndicativoOnusOrigem().add(getJrdbSim());
		getGroupButtonIndicativoOnusOrigem().add(getJrdbNao());

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(8, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJrdbSim(),constraints);

		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		// Both radio buttons occupy the same cell (column 1, same row); the WEST anchor on the
		// first and CENTER on the second are what keep them from overlapping.
		jpnlDetalhe.add(getJrdbNao(),constraints);
		
		
		
		//	Data de Publicação do Ato
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.10"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 0, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		jpnlDetalhe.add(getPdtDataPublicacaoAto(), constraints);
		
		
		//	Data de Fim da Disposição
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(2, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.8"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, 0, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		jpnlDetalhe.add(getPdtDataFimDisposicao(), constraints);
	
		//	Descrição do Cargo
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.16"), constraints);
		final JScrollPaneTab jscpDescricaoCargo = new JScrollPaneTab(getJtxtDescricaoCargo(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpDescricaoCargo,constraints);
		
		
		//	Descrição da Lotação
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.12"), constraints);
		
		final JScrollPaneTab jscpDescricaoLotacao = new JScrollPaneTab(getJtxtDescricaoLotacao(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpDescricaoLotacao,constraints);
		
	
		
		//	Número do Convênio
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.13"), constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		jpnlDetalhe.add(getJtxtNumeroConvenio(), constraints);
		
		
		
		//	Descrição do Ato que Declarou a Disposição
		constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		jpnlDetalhe.add(getJLabel("PnlCadRecebimentoDisposicao.11"), constraints);
		
		final JScrollPaneTab jscpDescricaoAtoDisposicao = new JScrollPaneTab(getJtxtDescricaoAtoDisposicao(), 22,31);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		constraints.gridwidth = 3;
		constraints.gridx = 1;
		jpnlDetalhe.add(jscpDescricaoAtoDisposicao,constraints);
		
			
		return jpnlDetalhe;
	}
	
	public JLabel getJLabel(String idLabel)
	{
		// Every label text is looked up from MessagesApplication by key, so changing wording means
		// editing the message bundle, not this class.
		return new JLabel(MessagesApplication.getString(idLabel));
	}
	
	public JFormattedTextField getJfmtCpf()
	{
		if (jfmtCpf == null)
		{
	        try
			{
				// Each # accepts one digit, giving 11 digits in the pattern 000.000.000-00; an
				// empty field then reads as spaces with the dots and dash in place.
				formato = new MaskFormatter("###.###.###-##"); 
			}
			catch (ParseException e)
			{
				
			}
			
			jfmtCpf = new JFormattedTextField();
			// The mask is installed on an already created field instead of being passed to its
			// constructor, and the setText("") below starts it with the blank placeholder.
			formato.install(jfmtCpf);
			jfmtCpf.setPreferredSize(new Dimension(110, 20));
			jfmtCpf.setText("");
		}
		return jfmtCpf;
	}
	
	public JRadioButton getJrdbNao()
	{
		if (jrdbNao == null)
		{
			jrdbNao = new JRadioButton(MessagesApplication.getString("PnlCadRecebimentoDisposicao.7"));
		}
		return jrdbNao;
	}
	
	public JRadioButton getJrdbSim()
	{
		if (jrdbSim == null)
		{
			jrdbSim = new JRadioButton(MessagesApplication.getString("PnlCadRecebimentoDisposicao.6"));
			// Starts selected, so a brand-new form reports the "6" option until clearFields or
			// preencheDadosRecebimentoDisposicao changes it.
			jrdbSim.setSelected(true);		
		}
		return jrdbSim;
	}
	
	
	public JLengthTextArea getJtxtNomeOrgaoCedente(){
		if (jtxaNomeOrgaoCedente == null){
			// Every JLengthTextArea here is created with 100 except the act description, which
			// uses 255; rows and 46 columns set only the visible size, and line wrap keeps long
			// names inside that width.
			jtxaNomeOrgaoCedente = new JLengthTextArea(100);
			jtxaNomeOrgaoCedente.setText("");
			jtxaNomeOrgaoCedente.setRows(2);
			jtxaNomeOrgaoCedente.setColumns(46);
			jtxaNomeOrgaoCedente.setLineWrap(true);
		}
		return jtxaNomeOrgaoCedente;		
		
	}

	public JLengthTextArea getJtxtNomeOrgaoCessionario(){
		if (jtxaNomeOrgaoCessionario == null){
			jtxaNomeOrgaoCessionario = new JLengthTextArea(100);
			jtxaNomeOrgaoCessionario.setText("");
			jtxaNomeOrgaoCessionario.setRows(2);
			jtxaNomeOrgaoCessionario.setColumns(46);
			jtxaNomeOrgaoCessionario.setLineWrap(true);
		}
		return jtxaNomeOrgaoCessionario;		
		
	}
	
	/**
	 * This method initializes pdtDataFimDisposicao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPdtDataFimDisposicao()
	{
		if (pdtDataFimDisposicao == null)
		{
			pdtDataFimDisposicao = new PnlDateChooser();
			// The text part of the date chooser is made unfocusable, so the chooser's button at
			// component 1 is the focus target used by setFocusErro.
			pdtDataFimDisposicao.getComponent(0).setFocusable(false);
		}
		return pdtDataFimDisposicao;
	}
	
	
	/**
	 * This method initializes pdtDataInicioDisposicao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPdtDataInicioDisposicao()
	{
		if (pdtDataInicioDisposicao == null)
		{
			pdtDataInicioDisposicao = new PnlDateChooser();
			pdtDataInicioDisposicao.getComponent(0).setFocusable(false);
		}
		return pdtDataInicioDisposicao;
	}
	
	
	public JTextField getJtxtNumeroAtoOrigem()
	{
		if (jtxtNumeroAtoOrigem == null)
		{
			// The declared type is JTextField but the instance is a JLengthTextField built with
			// 16; the same pattern is used for the agreement and registration number fields.
			jtxtNumeroAtoOrigem = new JLengthTextField(16);
			jtxtNumeroAtoOrigem.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroAtoOrigem.setText("");
		}
		
		return jtxtNumeroAtoOrigem;		
   }
   
	public JLengthTextArea getJtxtDescricaoAtoDisposicao(){
		if (jtxaDescricaoAtoDisposicao == null){
			jtxaDescricaoAtoDisposicao = new JLengthTextArea(255);
			jtxaDescricaoAtoDisposicao.setText("");
			jtxaDescricaoAtoDisposicao.setRows(4);
			jtxaDescricaoAtoDisposicao.setColumns(46);
			jtxaDescricaoAtoDisposicao.setLineWrap(true);
		}
		return jtxaDescricaoAtoDisposicao;		
		
	}

	public JLengthTextArea getJtxtDescricaoLotacao(){
		if (jtxaDescricaoLotacao == null){
			jtxaDescricaoLotacao = new JLengthTextArea(100);
			jtxaDescricaoLotacao.setText("");
			jtxaDescricaoLotacao.setRows(2);
			jtxaDescricaoLotacao.setColumns(46);
			jtxaDescricaoLotacao.setLineWrap(true);
		}
		return jtxaDescricaoLotacao;		
		
	}

	
	public JTextField getJtxtNumeroConvenio()
	{
		if (jtxtNumeroConvenio == null)
		{
			jtxtNumeroConvenio = new JLengthTextField(16);
			jtxtNumeroConvenio.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroConvenio.setText("");
		}
		
		return jtxtNumeroConvenio;		
    }
	
	public JLengthTextArea getJtxtNomeServidor(){
		if (jtxaNomeServidor == null){
			jtxaNomeServidor = new JLengthTextArea(100);
			jtxaNomeServidor.setText("");
			jtxaNomeServidor.setRows(2);
			jtxaNomeServidor.setColumns(46);
			jtxaNomeServidor.setLineWrap(true);
		}
		return jtxaNomeServidor;		
		
	}
	
	public JTextField getJtxtNumeroMatricula()
	{
		if (jtxtNumeroMatricula == null)
		{
			jtxtNumeroMatricula = new JLengthTextField(16);
			jtxtNumeroMatricula.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroMatricula.setText("");
		}
		
		return jtxtNumeroMatricula;		
    }
	
	public JLengthTextArea getJtxtDescricaoCargo(){
		if (jtxaDescricaoCargo == null){
			jtxaDescricaoCargo = new JLengthTextArea(100);
			jtxaDescricaoCargo.setText("");
			jtxaDescricaoCargo.setRows(2);
			jtxaDescricaoCargo.setColumns(46);
			jtxaDescricaoCargo.setLineWrap(true);
		}
		return jtxaDescricaoCargo;		
		
	}
	
	public ButtonGroup getGroupButtonIndicativoOnusOrigem()
	{
		if(groupIndicativoOnusOrigem == null)
		{
			groupIndicativoOnusOrigem = new ButtonGroup();
		}
		return groupIndicativoOnusOrigem;		
	}

	/**
	 * This method initializes pdtDataPublicacaoAto	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPdtDataPublicacaoAto()
	{
		if (pdtDataPublicacaoAto == null)
		{
			pdtDataPublicacaoAto = new PnlDateChooser();
			pdtDataPublicacaoAto.getComponent(0).setFocusable(false);
		}
		return pdtDataPublicacaoAto;
	}

	public int getCompetencia()
	{
		return competencia;
	}

	public void setCompetencia(int competencia)
	{
		this.competencia = competencia;
	}

	public void setDataCompetencia(String dataCompetencia)
	{
		this.dataCompetencia = dataCompetencia;
	}
	
	
	/**
	 * Builds a new bean from the current widget contents, copying only fields that are not blank
	 * after trimming, so an empty widget leaves the bean's default value untouched. The bean's own
	 * validate runs last with dataCompetencia and may throw, in which case no bean is returned.
	 */
	public RecebimentoDisposicao getRecebimentoDisposicao() throws SfingeValidateException
	{
		RecebimentoDisposicao retorno = new RecebimentoDisposicao();

		
		if(isAlteracao)
		{
			// In edit mode the id comes from the record held by the owning frame, so the returned
			// bean replaces that record rather than creating a second one; the cast assumes the
			// frame is a FrmCadRecebimentoDisposicao.
			retorno.setId(((FrmCadRecebimentoDisposicao)super.getFrmGeneric()).getRecebimentoDisposicao().getId());
		}
		
		
		// This string is the mask's empty placeholder: three spaces, dot, three spaces, dot, three
		// spaces, dash, two spaces. Any other text, even a partly typed CPF, goes on to parsing.
		if (!getJfmtCpf().getText().equals("   .   .   -  "))
		{
			// The masked text goes through Util.pegaInteiro and is parsed as a long; for
			// "123.456.789-09" the stored number would lose the leading-zero formatting and later
			// reappear through Util.pegaValorNumericoCPF.
			retorno.setCodigoCpf(Long.parseLong(Util.pegaInteiro(getJfmtCpf().getText().trim())));
		}

		if (!((JTextField)getPdtDataInicioDisposicao().getComponent(0)).getText().trim().equals(""))
		{
			retorno.setDataInicioDisposicao(getPdtDataInicioDisposicao().getDate());
	    }
		
		
		if (!getJtxtNomeOrgaoCedente().getText().trim().equals(""))
		{
			retorno.setNomeOrgaoCedente(getJtxtNomeOrgaoCedente().getText().trim());
		}

		if (!getJtxtNomeOrgaoCessionario().getText().trim().equals(""))
		{
			retorno.setNomeOrgaoCessionario(getJtxtNomeOrgaoCessionario().getText().trim());
		}
		
		// The bean records separately whether a choice was made at all, so "no choice" is not
		// confused with the "7" option, which sets false.
		if(getJrdbSim().isSelected() || getJrdbNao().isSelected())
		{
			retorno.setIndicativoOnusPreenchido(true);
			if(getJrdbSim().isSelected())
			{
				retorno.setIndicativoOnusOrigem(true);
			}
			else
			{
				retorno.setIndicativoOnusOrigem(false);				
			}
		}
		else
		{
			retorno.setIndicativoOnusPreenchido(false);
		}

		if (!((JTextField)getPdtDataFimDisposicao().getComponent(0)).getText().trim().equals(""))
		{
			retorno.setDataFimDisposicao(getPdtDataFimDisposicao().getDate());
	    }
		if (!getJtxtNumeroAtoOrigem().getText().trim().equals(""))
		{
			retorno.setNumeroAtoOrigem(getJtxtNumeroAtoOrigem().getText().trim());
		}

		if (!((JTextField)getPdtDataPublicacaoAto().getComponent(0)).getText().trim().equals(""))
		{
			retorno.setDataPublicacaoAto(getPdtDataPublicacaoAto().getDate());
	    }
		if (!getJtxtDescricaoAtoDisposicao().getText().trim().equals(""))
		{
			retorno.setDescricaoAtoDisposicao(getJtxtDescricaoAtoDisposicao().getText().trim());
		}
		
		
		if (!getJtxtDescricaoLotacao().getText().trim().equals(""))
		{
			retorno.setDescricaoLotacao(getJtxtDescricaoLotacao().getText().trim());
		}

		if (!getJtxtNumeroConvenio().getText().trim().equals(""))
		{
			retorno.setNumeroConvenio(getJtxtNumeroConvenio().getText().trim());
		}

		if (!getJtxtNomeServidor().getText().trim().equals(""))
		{
			retorno.setNomeServidor(getJtxtNomeServidor().getText().trim());
		}

		if (!getJtxtNumeroMatricula().getText().trim().equals(""))
		{
			retorno.setNumeroMatricula(getJtxtNumeroMatricula().getText().trim());
		}

		if (!getJtxtDescricaoCargo().getText().trim().equals(""))
		{
			retorno.setDescricaoCargo(getJtxtDescricaoCargo().getText().trim());
		}
		
		
		// Competence is always set, even when zero, because it is a primitive int with no blank
		// state to skip.
		retorno.setCompetencia(this.competencia);
		retorno.validate(dataCompetencia);
		
		return retorno;
	}
	
	/**
	 * Copies each non-null field of the bean into its widget and leaves the widget as it was for
	 * null fields, so callers clear the form first when old values must not remain, as cancela
	 * does.
	 */
	public void preencheDadosRecebimentoDisposicao(RecebimentoDisposicao recebimentoDisposicao)
	{
		
		// A CPF of zero is treated as absent, matching getRecebimentoDisposicao, which only sets
		// the CPF when the mask is not blank.
		if(recebimentoDisposicao.getCodigoCpf() != 0l)
		{
			getJfmtCpf().setText(Util.pegaValorNumericoCPF(recebimentoDisposicao.getCodigoCpf()));	 
		}
		if(recebimentoDisposicao.getDataInicioDisposicao() != null)
		{
			getPdtDataInicioDisposicao().setDate(recebimentoDisposicao.getDataInicioDisposicao());	 
		}
		if(recebimentoDisposicao.getNomeOrgaoCedente() != null)
		{
			getJtxtNomeOrgaoCedente().setText(recebimentoDisposicao.getNomeOrgaoCedente());
		}
		if(recebimentoDisposicao.getNomeOrgaoCessionario() != null)
		{
			getJtxtNomeOrgaoCessionario().setText(recebimentoDisposicao.getNomeOrgaoCessionario());
		}

		// Unlike the other fields there is no "absent" branch: a bean whose indicator is false
		// selects the "7" button even if no choice was ever recorded.
		if(recebimentoDisposicao.isIndicativoOnusOrigem()){
			getJrdbSim().setSelected(true);
		}
		else
		{
			getJrdbNao().setSelected(true);
		}

		if(recebimentoDisposicao.getDataFimDisposicao() != null)
		{
			getPdtDataFimDisposicao().setDate(recebimentoDisposicao.getDataFimDisposicao());	 
		}
		if(recebimentoDisposicao.getNumeroAtoOrigem() != null)
		{
			getJtxtNumeroAtoOrigem().setText(recebimentoDisposicao.getNumeroAtoOrigem());
		}

		if(recebimentoDisposicao.getDataPublicacaoAto() != null)
		{
			getPdtDataPublicacaoAto().setDate(recebimentoDisposicao.getDataPublicacaoAto());	 
		}

		if(recebimentoDisposicao.getDescricaoAtoDisposicao() != null)
		{
			getJtxtDescricaoAtoDisposicao().setText(recebimentoDisposicao.getDescricaoAtoDisposicao());
		}
		if(recebimentoDisposicao.getDescricaoLotacao() != null)
		{
			getJtxtDescricaoLotacao().setText(recebimentoDisposicao.getDescricaoLotacao());
		}
		if(recebimentoDisposicao.getNumeroConvenio() != null)
		{
			getJtxtNumeroConvenio().setText(recebimentoDisposicao.getNumeroConvenio());
		}
		if(recebimentoDisposicao.getNomeServidor() != null)
		{
			getJtxtNomeServidor().setText(recebimentoDisposicao.getNomeServidor());
		}
		if(recebimentoDisposicao.getNumeroMatricula() != null)
		{
			getJtxtNumeroMatricula().setText(recebimentoDisposicao.getNumeroMatricula());
		}
		if(recebimentoDisposicao.getDescricaoCargo() != null)
		{
			getJtxtDescricaoCargo().setText(recebimentoDisposicao.getDescricaoCargo());
		}
}
	
	
	public void setStatus(String status)
	{
		// "NOVO" empties the form and returns to create mode; "ALTERACAO" keeps the current
		// contents and switches to edit mode; any other string changes nothing, and a null status
		// throws NullPointerException.
		if ( status.equals("NOVO") )
		{
			clearFields();
			getJfmtCpf().requestFocus();
			isAlteracao = false;
		} else if ( status.equals("ALTERACAO") )
		{
			getJfmtCpf().requestFocus();
			isAlteracao = true;
		}
		
	}
	
	public void cancela()
	{
		// In create mode cancelling just empties the form; in edit mode the form is cleared and
		// refilled from the frame's stored record, discarding unsaved edits.
		if (!isAlteracao)
			setStatus("NOVO");
		else
		{
			clearFields();
			preencheDadosRecebimentoDisposicao(
					((FrmCadRecebimentoDisposicao)super.getFrmGeneric()).getRecebimentoDisposicao());
			
			setStatus("ALTERACAO");
		}
	}
	
	// Moves the focus to the field related to the error code raised by validateFields
	public void setFocusErro(long erro)
	{
	 
		
		// This branch reads the jrdbNao field directly instead of its getter; the field is set by
		// the constructor's layout build.
		if (erro == 6740L)
			jrdbNao.requestFocus();

		if (erro == 3602L || 
				erro == 3603L)
			getJfmtCpf().requestFocus();
		
		// Both the missing start date and a start date later than the competence date send focus
		// to the start chooser's button, since its text part cannot take focus.
		if (erro == 3604L ||
				erro == 3605L)
			((JButton)getPdtDataInicioDisposicao().getComponent(1)).requestFocus();

		if (erro == 3606L)
			((JButton)getPdtDataFimDisposicao().getComponent(1)).requestFocus();
		
		if (erro == 6727L)
			getJtxtNomeOrgaoCedente().requestFocus();

		if (erro == 6728L)
			getJtxtNomeOrgaoCessionario().requestFocus();

		if (erro == 6729L)
			getJtxtNumeroAtoOrigem().requestFocus();

		if (erro == 6730L)
			((JButton)getPdtDataPublicacaoAto().getComponent(1)).requestFocus();

		if (erro == 6731L)
			getJtxtDescricaoCargo().requestFocus();

		if (erro == 6732L)
			getJtxtNomeServidor().requestFocus();

		// Codes not listed here, such as 4618 and 5014 from validateFields, leave focus where it
		// is.
		if (erro == 6733L)
			getJtxtNumeroMatricula().requestFocus();
	}
	
	/**
	 * Extends the container's removeAll so that, besides detaching this panel's children, every
	 * widget field also loses its listeners and its own children; each field is dereferenced
	 * directly, so this must only run after the constructor has built the layout.
	 */
	public void removeAll()
	{
        super.removeAll();
        
    	SwingUtils.removeAllListeners(this);
    	SwingUtils.removeAllListeners(jpnlDetalhe);
    	SwingUtils.removeAllListeners(scrlPneRecebimentoDisposicao);
    	SwingUtils.removeAllListeners(jfmtCpf);
    	SwingUtils.removeAllListeners(pdtDataInicioDisposicao);
    	SwingUtils.removeAllListeners(jtxaNomeOrgaoCedente);
    	SwingUtils.removeAllListeners(jtxaNomeOrgaoCessionario);
    	SwingUtils.removeAllListeners(jrdbSim);
    	SwingUtils.removeAllListeners(jrdbNao);
    	SwingUtils.removeAllListeners(pdtDataFimDisposicao);
    	SwingUtils.removeAllListeners(jtxtNumeroAtoOrigem);
    	SwingUtils.removeAllListeners(pdtDataPublicacaoAto);
    	SwingUtils.removeAllListeners(jtxaDescricaoAtoDisposicao);
    	SwingUtils.removeAllListeners(jtxaDescricaoLotacao);
    	SwingUtils.removeAllListeners(jtxtNumeroConvenio);
    	SwingUtils.removeAllListeners(jtxaNomeServidor);
    	SwingUtils.removeAllListeners(jtxtNumeroMatricula);
    	SwingUtils.removeAllListeners(jtxaDescricaoCargo);
		
   		jpnlDetalhe.removeAll();
   		
   		scrlPneRecebimentoDisposicao.removeAll();
   		jfmtCpf.removeAll();
   		pdtDataInicioDisposicao.removeAll();
   		jtxaNomeOrgaoCedente.removeAll();
   		jtxaNomeOrgaoCessionario.removeAll();
   		jrdbSim.removeAll();
   		jrdbNao.removeAll();
   		pdtDataFimDisposicao.removeAll();
   		jtxtNumeroAtoOrigem.removeAll();
   		pdtDataPublicacaoAto.removeAll();
   		jtxaDescricaoAtoDisposicao.removeAll();
   		jtxaDescricaoLotacao.removeAll();
   		jtxtNumeroConvenio.removeAll();
   		jtxaNomeServidor.removeAll();
   		jtxtNumeroMatricula.removeAll();
   		jtxaDescricaoCargo.removeAll();
	}

	/**
	 * Strips dashes, dots and spaces from the masked text: "123.456.789-09" becomes "12345678909"
	 * and the empty placeholder becomes "", which is how validateFields detects a blank CPF.
	 */
	protected String getCPFFromField(String cpf)
	{
		cpf = cpf.replaceAll("-", "");
		cpf = cpf.replaceAll("\\.", "");
		cpf = cpf.replaceAll("\\ ", "");
		return cpf;
	}

	/**
	 * Checks run in a fixed order and the first failure throws, so only one code is reported per
	 * call even when several fields are wrong. Most text checks compare the raw text with "", so
	 * text of spaces only passes here.
	 */
	public void validateFields() throws SfingeValidateException
	{
		String nomeServidor = this.getJtxtNomeServidor().getText();

		
		if (getJfmtCpf().getText() == null || getCPFFromField(getJfmtCpf().getText()).equals(""))
		{
			throw new SfingeValidateException(3602L);
		}
		// Reached only with a non-empty digit string; Util.validaCPF decides whether those digits
		// form an acceptable CPF, and code 3603 separates that case from a blank field.
		if (!Util.validaCPF(getCPFFromField(getJfmtCpf().getText())))
		{
			throw new SfingeValidateException(
				3603L);
		}
		
		String dataInicioDisposicao = ((JTextField)getPdtDataInicioDisposicao().getComponent(0)).getText();
		
		if(dataInicioDisposicao == null || dataInicioDisposicao.equals(""))
		{
			throw new SfingeValidateException(
			3604L);
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		
		// Formatting the date as yyyyMMdd and parsing it as an int makes numeric order equal
		// calendar order, for example 2010-04-01 becomes 20100401.
		int dtInicioDisposicao = Integer.parseInt(sdf.format(getPdtDataInicioDisposicao().getDate()));
		
		// dataCompetencia is expected as yyyy-MM-dd; rebuild it as yyyyMMdd for comparison
		String dtCompetencia = "";
		// Characters 0-3, 5-6 and 8-9 are the year, month and day of a yyyy-MM-dd string;
		// "2010-03-31" becomes "20100331". A null dataCompetencia throws NullPointerException
		// here, and a string shorter than 10 characters throws StringIndexOutOfBoundsException.
		dtCompetencia += dataCompetencia.substring(0,4);
		dtCompetencia += dataCompetencia.substring(5,7);
		dtCompetencia += dataCompetencia.substring(8,10);
		
		// With a competence date of 20100331, a start of 20100401 fails with 3605 while 20100331
		// itself passes, because only a strictly later date is rejected.
		if(dtInicioDisposicao > Integer.parseInt(dtCompetencia))
		{
			throw new SfingeValidateException(
					3605L);
		}
		
		if(nomeServidor == null || nomeServidor.equals(""))
		{
			throw new SfingeValidateException(
				6732L);			
		}

		if(getJtxtNumeroMatricula().getText() == null || getJtxtNumeroMatricula().getText().equals(""))
		{
			throw new SfingeValidateException(
		  6733L);					
		}

		if(getJtxtNumeroAtoOrigem().getText() == null || getJtxtNumeroAtoOrigem().getText().equals(""))
		{
			throw new SfingeValidateException(
		  6729L);					
		}


		if(getJtxtNomeOrgaoCedente().getText() == null || getJtxtNomeOrgaoCedente().getText().equals(""))
		{
			throw new SfingeValidateException(
		  6727L);					
		}
		if(getJtxtNomeOrgaoCessionario().getText() == null || getJtxtNomeOrgaoCessionario().getText().equals(""))
		{
			throw new SfingeValidateException(
		  6728L);					
		}

		
		
		// After clearFields neither button is selected, so this check fails until the user picks
		// one of them.
		if(!getJrdbSim().isSelected() && !getJrdbNao().isSelected())
		{
			throw new SfingeValidateException(
		  6740L);					
		}


		Date dataFimDisposicao = getPdtDataFimDisposicao().getDate();
		
		// An empty end date is allowed; Date.before is strict, so an end date equal to the start
		// date passes and only an earlier one fails with 3606.
		if(dataFimDisposicao != null && dataFimDisposicao.before(getPdtDataInicioDisposicao().getDate()))
		{
			throw new SfingeValidateException(
					3606L);	
		}
		
		
		String dataPublicacaoAto = ((JTextField)getPdtDataPublicacaoAto().getComponent(0)).getText();
		
		if(dataPublicacaoAto == null || dataPublicacaoAto.equals(""))
		{
			throw new SfingeValidateException(
		  6730L);									
		}

		
		// The text check above only ensures something is present; this second check fails with
		// 4618 when the chooser still yields no Date for that text.
		if (getPdtDataPublicacaoAto().getDate() == null)
		{
			throw new SfingeValidateException(4618L);
		}

		
		// The publication date is compared against the end of the released competence period
		// obtained from getCompetenciaLiberada, failing with 5014 when
		// Util.isDataMaiorFimPeriodoCompetencia reports it beyond that period.
		if(Util.isDataMaiorFimPeriodoCompetencia(this.getCompetenciaLiberada().getNumeroCompetencia(), getPdtDataPublicacaoAto().getDate()))
		{
			throw new SfingeValidateException(
				5014L);
		}
		
		
		// The position check is the last one, so a missing position is reported only after every
		// earlier field has passed.
		if(getJtxtDescricaoCargo().getText() == null || getJtxtDescricaoCargo().getText().equals(""))
		{
			throw new SfingeValidateException(
		  6731L);					
		}
		
	}
}
