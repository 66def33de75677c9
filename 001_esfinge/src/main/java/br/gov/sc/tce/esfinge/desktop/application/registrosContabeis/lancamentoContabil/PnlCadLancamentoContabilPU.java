/*
 * A Swing form for entering or editing one accounting entry against a chart-of-accounts account,
 * built inside a base panel that also hosts two subpanels driven by facade objects. The
 * constructor reads the account and the released competence, creates the facades, and then builds
 * labels, fields and layout in that order. setLancamentoContabil loads an account and optionally
 * an existing entry into the form. validateField checks the inputs, and loadFormToObject turns the
 * form back into a new entry bean. When the competence number is 201301 or above, the form also
 * shows a reversal yes/no choice. For accounts whose system code is 'M', it adds a
 * financial/patrimonial choice that decides which current-account type the subpanel uses.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.FacedeManipuladorPnlCodigoContaReceitaDespesa;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesaView;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FacedeManipuladorPnlContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * Painel de cadastro de lançamento contábil do Plano Único.
 * @see PnlCadBaseCodigoContaReceitaDespesaView
 */
public class PnlCadLancamentoContabilPU extends PnlCadBaseCodigoContaReceitaDespesaView{
	
	/**
	 * Needed because the panel is Serializable through its Swing ancestors.
	 */
	private static final long serialVersionUID = 1L;
	
	/** LABELS. **/
	private JLabel lbl1 = null;
	/**
	 * Labels lbl1 to lbl10 go in grid rows 0 to 9 of column 0 in componentPosition, one beside
	 * each input row.
	 */
	private JLabel lbl2 = null;
	private JLabel lbl3 = null;
	private JLabel lbl4 = null;
	private JLabel lbl5 = null;
	private JLabel lbl6 = null;
	private JLabel lbl7 = null;
	private JLabel lbl8 = null;
	private JLabel lbl9 = null;
	private JLabel lbl10 = null;
	
	/** TEXTOS. **/
	private JTextArea txtContaContabil;
	/**
	 * Scroll pane wrapping the read-only account name area, with the vertical bar always shown.
	 */
	private JScrollPane jscpNomeConta;
	private JTextField  txtNumControle;
	private JTextField txtNumSequencial;
	private PnlDateChooser pnlDataLcto;
	private JTextField txtTpMovContabil;
	private JRadioButton rbDebito;
	private JRadioButton rbCredito;
	/**
	 * Never added to any panel: selecting it is how clearFields leaves both debit and credit
	 * unselected, since a ButtonGroup ignores setSelected(false) on its selected button.
	 */
	private JRadioButton rbDCHidden;
	private ButtonGroup btngDC;
	/**
	 * Created only when the competence number is 201301 or above, so code that touches it or its
	 * buttons must sit behind the same check.
	 */
	private ButtonGroup btngIndLCE;
	private JRadioButton rbIndLCESim;
	private JRadioButton rbIndLCENao;
	/**
	 * Hidden third member of the reversal group, selected by clearFields to clear the yes/no
	 * choice.
	 */
	private JRadioButton rbIndLCEHidden;
	/**
	 * Stays null unless the account given at construction has system code 'M'. loadObjectToForm
	 * tests it for null before hiding the two buttons.
	 */
	private ButtonGroup btngEspecClasseContas;
	private JRadioButton rbIndECCFinanceiro;
	private JRadioButton rbIndECCPatrimonial;
	private JNumberTextField txtValor;
	private JLengthTextArea txtHistorico;
	private JScrollPane jscpHistorico;
	
	
	/** FIELDS. **/
	private int competencia;	
	/**
	 * Movement type chosen from the list or loaded from an entry. validateField rejects the form
	 * while it is null.
	 */
	private Tipomovimentocontabil tipomovimentocontabil;
	private JButtonListSelection btnListTpMovContabil;
	private FacedeManipuladorPnlContasCorrentes facedePnlContasCorrentes;
	private FacedeManipuladorPnlCodigoContaReceitaDespesa facedePnlCodigoContaReceitaDespesa;
	private ContaContabilPlanoUnico contaContabil;
	/**
	 * Entry currently shown. Null for a new entry, and reset to null by clearFields. Its
	 * identifier is copied into the bean so an edit keeps the same record.
	 */
	private LancamentoContabilPlanoUnico lctoContabil;
	/**
	 * Copy of the reference passed to setLancamentoContabil, kept so loadOldToForm can reload it
	 * after clearFields has nulled lctoContabil.
	 */
	private LancamentoContabilPlanoUnico oldLctoContabil;
	private Tipolancamento tipoLcto;
	/**
	 * Written only by loadFormToObject inside the competence-201301 branch, so below that
	 * competence it stays null.
	 */
	private SistemaContas sistemaContas;
	
	
	/**
	 * Método construtor.
	 * Seta a conta contábil e as facades e chama o método initialize.
	 * @param newFrmGeneric FrmGeneric
	 */
	public PnlCadLancamentoContabilPU(FrmGeneric newFrmGeneric) {
		// The base constructor must run first because getCompetenciaLiberada, used just below,
		// comes from it.
		super(newFrmGeneric);
		Object objDados = newFrmGeneric.getObjDados();
		// The account comes from the frame's data object, and only when that object is a
		// ContaContabilPlanoUnico. Otherwise contaContabil stays null until setLancamentoContabil
		// supplies one.
		if (objDados != null && objDados instanceof ContaContabilPlanoUnico){
			contaContabil = (ContaContabilPlanoUnico) objDados;
		}
		
		// Competence and facades are set before initialize because the builders read
		// contaContabil. The radio listeners call into facedePnlContasCorrentes.
		competencia = getCompetenciaLiberada().getNumeroCompetencia();
		
		// Facedes utilizadas internamente
		facedePnlContasCorrentes = new FacedeManipuladorPnlContasCorrentes(this, competencia);
		facedePnlCodigoContaReceitaDespesa = new FacedeManipuladorPnlCodigoContaReceitaDespesa(this);
		
		// Must come after contaContabil is set: initializeText and componentPosition decide from
		// its system code whether to build and place the financial/patrimonial buttons.
		initialize();
	}
	
	
	
	/**
	 * Método inicializador.
	 * Inicia os labels, textos, configura os componentes e posiciona dentro do 
	 * painel instanciado.
	 */
	private void initialize(){
		// Labels and text components must exist before componentRule styles them and before
		// componentPosition places them in the grid.
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		
		// The grid panel is wrapped in a scroll pane that scrolls only vertically, so a narrow
		// frame never gets a horizontal bar.
		add(new JScrollPane(componentPosition(),
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
       			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
	}
	
	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#initializeLabel()
	 */
	@Override
	protected void initializeLabel(){
		// Label texts come from message keys, and lbl5 reuses a key from the movement panel.
		super.initializeLabel();
		lbl1 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.1"));
		lbl2 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.2"));
		lbl3 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.3"));
		lbl4 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.4"));
		lbl5 = new JLabel(MessagesApplication.getString("PnlMovimentoContabilCadastro.label.2"));
		lbl6 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.6")); //Débito/Crédito
		lbl7 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.7"));
		lbl8 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.8"));
		lbl9 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.11")); // Indicativo de Lançamento de Estorno
		lbl10 = new JLabel(MessagesApplication.getString("PnlLctoContabilCadastro.label.12"));
		
		// The reversal label (lbl9) and the financial/patrimonial label (lbl10) show only from
		// competence number 201301. With competence 201212, for example, both are hidden.
		// initializeText may still hide lbl10 when the account is not of type 'M'.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			lbl9.setVisible(true);
			lbl10.setVisible(true);	
		} 
		else {
			lbl9.setVisible(false);
			lbl10.setVisible(false);			
		}
	}
	
	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#initializeText()
	 */
	@Override
	protected void initializeText(){
		// Each field is built here. componentRule then adjusts editability and colours, and
		// componentPosition places them.
		super.initializeText();
		txtNumControle = new JLengthTextField(16);
		txtNumControle.setPreferredSize(new Dimension(145,20));
		txtNumControle.setEnabled(true);
		txtNumControle.setText("");
		txtNumControle.setHorizontalAlignment(JTextField.LEFT);
		
		txtNumSequencial = new JNumberTextField(6, 8); 
		txtNumSequencial.setPreferredSize(new Dimension(145,20));
		txtNumSequencial.setEnabled(true);
		txtNumSequencial.setText("");
		txtNumSequencial.setHorizontalAlignment(JTextField.RIGHT);
		
		pnlDataLcto = new PnlDateChooser();
		((JTextField)pnlDataLcto.getComponent(0)).setFocusable(false);
		
		// Shows the account name, filled by setContacontabil and made read-only in componentRule.
		txtContaContabil = new JLengthTextArea(100);
		txtContaContabil.setRows(2);
		txtContaContabil.setColumns(46);
		txtContaContabil.setLineWrap(true);
		jscpNomeConta = new JScrollPane(txtContaContabil, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		txtTpMovContabil = new JTextField();
		// Disabled because its text is filled only from the movement-type list button or from a
		// loaded entry.
		txtTpMovContabil.setEnabled(false);
		txtTpMovContabil.setPreferredSize(new Dimension(310,20));
		
		// Debit and credit share a group, so picking one clears the other.
		btngDC = new ButtonGroup();
		rbDebito = new JRadioButton();
		rbDebito.setText(MessagesApplication.getString("PnlLctoContabilCadastro.label.9"));
		btngDC.add(rbDebito);
		
		rbCredito = new JRadioButton();
		rbCredito.setText(MessagesApplication.getString("PnlLctoContabilCadastro.label.10"));
		btngDC.add(rbCredito);
		
		rbDCHidden = new JRadioButton();
		btngDC.add(rbDCHidden);
	
	    txtValor = new JNumberTextField(4);
	    txtValor.setPreferredSize(new Dimension(145,20));
	    txtValor.setColumns(20);
	    
	    txtHistorico = new JLengthTextArea(150);
		txtHistorico.setEnabled(true);
		txtHistorico.setText("");
		txtHistorico.setRows(3);
		txtHistorico.setColumns(50);
		txtHistorico.setLineWrap(true);
		
		jscpHistorico = new JScrollPane(txtHistorico, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		// Reversal and financial/patrimonial buttons are built only for competence 201301 or
		// later. Below that, rbIndLCESim and the related fields stay null.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			
			btngIndLCE = new ButtonGroup();
			rbIndLCESim = new JRadioButton();
			rbIndLCESim.setText(MessagesApplication.getString("Geral.sim"));
			btngIndLCE.add(rbIndLCESim);
			
			rbIndLCENao = new JRadioButton();
			rbIndLCENao.setText(MessagesApplication.getString("Geral.nao"));
			btngIndLCE.add(rbIndLCENao);
			
			rbIndLCEHidden = new JRadioButton();
			btngIndLCE.add(rbIndLCEHidden);
			
			rbIndECCFinanceiro = new JRadioButton();
			rbIndECCPatrimonial = new JRadioButton();
			// The financial/patrimonial pair gets a group, texts and listeners only when the
			// constructor-time account has system code 'M'. Otherwise both buttons exist but are
			// never placed, and lbl10 is hidden.
			if (contaContabil != null && contaContabil.getSistemaContas().getCodigoSistemaContas() == 'M'){
				btngEspecClasseContas = new ButtonGroup();
				rbIndECCFinanceiro.setText(MessagesApplication.getString("PnlLctoContabilCadastro.label.13"));
				btngEspecClasseContas.add(rbIndECCFinanceiro);
				rbIndECCPatrimonial.setText(MessagesApplication.getString("PnlLctoContabilCadastro.label.14"));
				btngEspecClasseContas.add(rbIndECCPatrimonial);
				
				
				// One listener is shared by both buttons. It also fires on doClick in
				// loadObjectToForm, so loading an entry re-points the current-account subpanel.
				ActionListener chammaExibeContaCorrente = new ActionListener(){
					public void actionPerformed(ActionEvent e) {
					  exibeContaCorrente();	
					}
				};
				
				//Quando usuário selecionar um dos botões ele irá exibir ou carregar os dados conforme necessário.
				rbIndECCFinanceiro.addActionListener(chammaExibeContaCorrente);
				rbIndECCPatrimonial.addActionListener(chammaExibeContaCorrente);
				
				
			}
			else {
				lbl10.setVisible(false);
			}
		}
		
		
		
		
		
		
		btngDC.add(rbDebito);
		rbCredito = new JRadioButton();
		rbCredito.setText(MessagesApplication.getString("PnlLctoContabilCadastro.label.10"));
		btngDC.add(rbCredito);
		
		
	}
	
	/**
	 * Quando usuário selecionar um dos botões ele irá exibir ou carregar os dados conforme necessário.
	 */
	private void exibeContaCorrente(){
		// Financial selects the account's normal current-account type, and any other case selects
		// the patrimonial type. Both use the panel's competence, not a loaded entry's. The facade
		// is then told to refresh which components it shows.
		if (rbIndECCFinanceiro.isSelected()){
			facedePnlContasCorrentes.setCodContaCorrente(contaContabil.getTipoContaCorrente(), competencia);			
			facedePnlContasCorrentes.visibleComponents();		
		}
		else {
			facedePnlContasCorrentes.setCodContaCorrente(contaContabil.getTipoContaCorrentePatrimonial(), competencia);
			facedePnlContasCorrentes.visibleComponents();
		}
	}
	

	/**
	 * Inicia os botões de lista.
	 */
	private void initializeOther()
	{
		// The list button calls back through the base class with the command string. That string
		// is matched in recieveObjectFromTable and deselectObjectFromTable to fill or clear the
		// movement-type field.
		btnListTpMovContabil = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_CONTABIL",new int[]{200,800}),
				MessagesApplication.getString("PnlMovimentoContabilCadastro.list.1.0"),
				"LIST_TIPO_MOVIMENTO_CONTABIL");
	}
	
	
	
	/**
	 * Seta os comportamentos dos componentes.
	 */
	@Override
	protected void componentRule() {
		// Base rules run first. The two display-only fields are then made non-editable but given a
		// white background and grey text so they look filled rather than disabled.
		super.componentRule();
		Color colorGray = new Color( 102, 102, 102 );
		
		txtContaContabil.setEditable(false);
		txtContaContabil.setBackground(Color.white);
		txtContaContabil.setForeground(colorGray);
		
		txtTpMovContabil.setEditable(false);
		txtTpMovContabil.setBackground(Color.white);
		txtTpMovContabil.setForeground(colorGray);
	}	
	
	
	/**
	 * Posiciona os componentes e labels no painel.
	 * @return JPanel
	 */
	private JPanel componentPosition()
	{
		// Column 0 holds labels and column 1 holds fields. Fields with gridwidth 2 span into
		// column 2, where only the movement-type list button sits on its own.
		JPanel mainPanel = new JPanel(new GridBagLayout());
		Insets ins = new Insets(0, 5, 5, 5);
		GridBagConstraints gridBag = new GridBagConstraints();
		
		gridBag.insets      = ins;
		gridBag.gridx       = 0;
		gridBag.gridy       = 0;
		gridBag.anchor = GridBagConstraints.WEST;		
		
		// Posiciona labels do lado esquerdo
		mainPanel.add(lbl1, gridBag);
		// lbl1 to lbl10 go in rows 0 to 9, which line up with the field rows placed below.
		gridBag.gridy ++;
		mainPanel.add(lbl2, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl3, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl4, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl5, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl6, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl7, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl8, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl9, gridBag);
		gridBag.gridy ++;
		mainPanel.add(lbl10, gridBag);
	
		// Posiciona textos e botões no centro da tela
		gridBag.gridy   = 0;
		gridBag.gridx ++;
		gridBag.gridwidth  = 2;
		mainPanel.add(txtNumControle, gridBag);
		gridBag.gridy ++;
		mainPanel.add(txtNumSequencial, gridBag);
		gridBag.gridy ++;
		mainPanel.add(pnlDataLcto, gridBag);
		gridBag.gridy ++;
		mainPanel.add(jscpNomeConta, gridBag);
		
		// The movement-type field takes one column so the list button fits beside it in column 2.
		gridBag.gridwidth = 1;
		gridBag.gridy ++;
		mainPanel.add(txtTpMovContabil, gridBag);
		gridBag.gridx ++;
		mainPanel.add(btnListTpMovContabil, gridBag);
		
		// Radio buttons 
		JPanel panelTipoLcto = new JPanel(new GridBagLayout());		
		GridBagConstraints gridBag2 = new GridBagConstraints();
		gridBag2.gridx = 0;
		gridBag2.gridy = 0;
		gridBag2.insets = new Insets(0, 0, 5, 20);
		gridBag2.anchor = GridBagConstraints.WEST;
		// Credit is placed left and debit right inside their own sub-grid, each padded 20 pixels
		// toward the other.
		panelTipoLcto.add(rbCredito, gridBag2);
		gridBag2.insets = new Insets(0, 20, 5, 0);
		gridBag2.gridx++;
		gridBag2.anchor = GridBagConstraints.EAST;
		panelTipoLcto.add(rbDebito, gridBag2);

		gridBag.gridy ++;
		// gridx must be reset to 1 because the previous step moved it to 2 for the list button.
		gridBag.gridx = 1;
		gridBag.gridwidth = 2;
		mainPanel.add(panelTipoLcto, gridBag);		
		
		// Posiciona campos direito da tela		
		gridBag.gridy ++;
		mainPanel.add(txtValor, gridBag);
		gridBag.gridy ++;
		// Extra top inset separates the history box from the value field. The inset also stays in
		// effect for every later row.
		gridBag.insets = new Insets(10, 5, 5, 5);
		mainPanel.add(jscpHistorico, gridBag);
		
		// The reversal row (8) and, for type 'M' accounts, the financial/patrimonial row (9) are
		// added only from competence 201301.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			
			JPanel panelIndicLanContEstorno = new JPanel(new GridBagLayout());		
			GridBagConstraints gridBag3 = new GridBagConstraints();
			gridBag3.gridx = 0;
			gridBag3.gridy = 0;
			gridBag3.insets = new Insets(0, 0, 5, 20);
			gridBag3.anchor = GridBagConstraints.WEST;
			panelIndicLanContEstorno.add(rbIndLCESim, gridBag3);
			gridBag3.insets = new Insets(0, 20, 5, 0);
			gridBag3.gridx++;
			gridBag3.anchor = GridBagConstraints.EAST;
			panelIndicLanContEstorno.add(rbIndLCENao, gridBag3);

			gridBag.gridy ++;
			gridBag.gridx = 1;
			gridBag.gridwidth = 2;
			mainPanel.add(panelIndicLanContEstorno, gridBag);
		
			// This test must match the one in initializeText, because only then do the buttons
			// have texts and listeners.
			if (contaContabil != null && contaContabil.getSistemaContas().getCodigoSistemaContas() == 'M'){
				JPanel panelEspecClasseContas = new JPanel(new GridBagLayout());		
				GridBagConstraints gridBag4 = new GridBagConstraints();
				gridBag4.gridx = 0;
				gridBag4.gridy = 0;
				gridBag4.insets = new Insets(0, 0, 5, 20);
				gridBag4.anchor = GridBagConstraints.WEST;
				panelEspecClasseContas.add(rbIndECCFinanceiro, gridBag4);
				gridBag4.insets = new Insets(0, 20, 5, 0);
				gridBag4.gridx++;
				gridBag4.anchor = GridBagConstraints.EAST;
				panelEspecClasseContas.add(rbIndECCPatrimonial, gridBag4);

				gridBag.gridy ++;
				gridBag.gridx = 1;
				gridBag.gridwidth = 2;
				mainPanel.add(panelEspecClasseContas, gridBag);				
				
			}
			
			
		}
		
		// Posiciona painel do código de conta receita
		gridBag.gridy++;
		super.setPnlCodigoContaReceitaDespesa(mainPanel, gridBag);
		
		// Posiciona painel da conta corrente
		gridBag.gridy++;
		super.setPnlContasCorrentes(mainPanel, gridBag);
		
		return mainPanel;
	}

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#clearFields()
	 */
	@Override
	public void clearFields() {
		
		// Dropping lctoContabil makes the next loadFormToObject build a bean with no identifier.
		// oldLctoContabil is kept so loadOldToForm can restore it.
		lctoContabil = null;
		tipomovimentocontabil = null;
		
		txtTpMovContabil.setText("");
		txtValor.setText("");
		txtNumControle.setText("");
		txtNumSequencial.setText("");
		txtHistorico.setText("");
		pnlDataLcto.clearDate();
		
		// The subpanels are cleared and re-enabled here, undoing the setEnabled(false) applied by
		// loadObjectToForm.
		facedePnlContasCorrentes.clearFields();
		clearPanelFields();
		
		facedePnlContasCorrentes.setEnabled(true);
		facedePnlCodigoContaReceitaDespesa.setEnabled(true);
		
		/** Reseta os botões **/
		rbDebito.setSelected(false);
		// These calls cannot unselect a grouped button. The hidden-button selection below is what
		// actually clears the choice.
		rbCredito.setSelected(false);
		btnListTpMovContabil.setEnabled(true);
		
		/** Radio button Hidden **/
		rbDCHidden.setSelected(true);
		// rbIndLCEHidden exists only from competence 201301, so this check must mirror the one in
		// initializeText.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			rbIndLCEHidden.setSelected(true);
		}
		
		// Removes the competence suffix that setLancamentoContabil adds to the title when an entry
		// is edited.
		super.getFrmGeneric().setTitle(Util
				.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
		
	}

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#editableComponents(boolean)
	 */
	@Override
	public void editableComponents(boolean editable) {
	}

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#enableComponents(boolean)
	 */
	@Override
	public void enableComponents(boolean enable) {
		// The control and sequence fields take the opposite of the flag: enabled when enable is
		// false and disabled when it is true. Both subpanels are then asked to refresh their
		// visibility.
		txtNumControle.setEnabled(!enable);
		txtNumSequencial.setEnabled(!enable);
		facedePnlContasCorrentes.visibleComponents();
		facedePnlCodigoContaReceitaDespesa.visibleComponents();
	}

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#getPnlInnerInit()
	 */
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Supplies the action command names for include, alter, delete, cancel and new on this
		// form, with the last constructor flag false.
		return new GenericPnlInit("LANCAMENTO_CONTABIL_INCLUIR_PU", "LANCAMENTO_CONTABIL_ALTERAR_PU",
				"LANCAMENTO_CONTABIL_EXCLUIR_PU", "LANCAMENTO_CONTABIL_CANCELAR_PU", "LANCAMENTO_CONTABIL_NOVO_PU", false);
	}

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#postInitialize()
	 */
	@Override
	public void postInitialize() {
		// Registers the end of the released competence as a parameter, formatted as four-digit
		// year, month and day joined by hyphens.
		super.addParameter("dataCompetencia", new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getFinalCompetencia()));		
	}
	
	
	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#deselectObjectFromTable(java.lang.String)
	 */
	@Override
	public void deselectObjectFromTable(String command) {
		// Only the movement-type command is handled locally. Every other command goes to both
		// facades, which must ignore commands that are not theirs.
		if(command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")){
			tipomovimentocontabil = null;
			this.txtTpMovContabil.setText("");
		}
		else{
			facedePnlContasCorrentes.deselectObjectFromTable(command);
			facedePnlCodigoContaReceitaDespesa.deselectObjectFromTable(command);
		}
	}
	

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	@Override
	public void recieveObjectFromTable(IListTableObject newObject,
			String command) {
		if(command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")){
			// The selected row is cast without a check, so this command must only ever deliver
			// Tipomovimentocontabil objects. The field shows "code - description".
			tipomovimentocontabil = (Tipomovimentocontabil)newObject;
			this.txtTpMovContabil.setText(tipomovimentocontabil.getCodigotipomovimentocontabil() + " - " 
					+ tipomovimentocontabil.getDescricaotipomovimentocontabil());
			// Puts the caret at the start so a long description shows its beginning.
			this.txtTpMovContabil.select(0,0);
		}
		else{
			facedePnlContasCorrentes.recieveObjectFromTable(newObject, command);
			facedePnlCodigoContaReceitaDespesa.recieveObjectFromTable(newObject, command);
		}
	}
	
	
	/**
	 * Método para setar o lançamento contábil. 
	 * Tanto para Inclusão quanto para Alteração de um lançamento.
	 * @param contacontabil ContaContabil
	 * @param lancamentoContabil LancamentoContabilPlanoUnico
	 */
	public void setLancamentoContabil(ContaContabilPlanoUnico contacontabil, LancamentoContabilPlanoUnico lancamentoContabil){
		boolean isAlteracao = false;
		if(lancamentoContabil != null) isAlteracao = true;			

		// A new entry uses the panel's competence for the current-account lookup, while an edited
		// entry uses its own stored competence.
		setContacontabil(contacontabil, lancamentoContabil, (lancamentoContabil == null) ? competencia : lancamentoContabil.getCompetencia() );
		
		if(lancamentoContabil != null){
			lctoContabil = lancamentoContabil;
			// Both fields point to the same object, so loadOldToForm later reloads exactly what
			// was passed in here.
			oldLctoContabil = lancamentoContabil;
			loadObjectToForm();
			if(isAlteracao)
				super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), lctoContabil.getCompetencia()));
		}
		else{
			// For a new entry, oldLctoContabil is also dropped, so loadOldToForm then only clears
			// the form.
			lctoContabil = null;
			oldLctoContabil = null;		
		}
	}
	
	
	/**
	 * Método para "carregar" o contacontabil no painel.
	 *
	 * @param contacontabil
	 * @param lctoContabil
	 * @param competenciaLcto
	 */
	private void setContacontabil(ContaContabilPlanoUnico contacontabil, LancamentoContabilPlanoUnico lctoContabil, int competenciaLcto)
	{
		// A null account leaves the form and the subpanels unchanged.
		if (contacontabil != null){
			contaContabil = contacontabil;
		
			txtContaContabil.setText(contacontabil.getNomeConta());
					
			// For a type 'M' account, the entry's own system code picks the current-account type.
			// 'F' or no entry gives the normal type, and 'P' gives the patrimonial type. An entry
			// with no system code leaves the code at 0, which also falls to the normal type. Other
			// accounts always use the normal type.
			char especClasseContasCC = contacontabil.getSistemaContas().getCodigoSistemaContas();
			if (especClasseContasCC == 'M'){
				char especClasseContasLcto = 0;
				if (lctoContabil != null && lctoContabil.getSistemaContas() != null){
					especClasseContasLcto = lctoContabil.getSistemaContas().getCodigoSistemaContas();
				}
				
				if (especClasseContasLcto == 'F'){
					facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrente(), competenciaLcto);
				}
				else if (especClasseContasLcto == 'P'){
					facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrentePatrimonial(), competenciaLcto);
				}
				else {
					facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrente(), competenciaLcto);
				}
			}
			else {
				facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrente(), competenciaLcto);
			}
			
			// Both subpanels must refresh visibility only after their codes are set, since what
			// they show depends on those codes.
			facedePnlContasCorrentes.visibleComponents();
			facedePnlCodigoContaReceitaDespesa.setCodContaContabilPlanoUnico(contacontabil);
			facedePnlCodigoContaReceitaDespesa.visibleComponents();
		}
	}
	
	
	/**
	 * Método para carregar o lançamento contábil no formulário.
	 */
	private void loadObjectToForm(){
		// Does nothing when no entry is loaded, which happens when loadOldToForm finds
		// oldLctoContabil null.
		if (lctoContabil != null){
			txtNumControle.setText(lctoContabil.getNumeroControle());
			txtNumSequencial.setText(String.valueOf(lctoContabil.getNumeroSequencial()));
			pnlDataLcto.setDate(lctoContabil.getDataLancamento());			
			setTipoMovimentoContabil(lctoContabil.getTipoMovimentoContabil());
		
			if (lctoContabil.getTipoLancamento() != null){
				// Type code 1 selects credit and any other code selects debit, the reverse of
				// loadFormToObject, which writes 1 for credit and 2 otherwise. With no type,
				// neither button is clicked.
				if (lctoContabil.getTipoLancamento().getCodigotipolancamento() == 1)
					rbCredito.doClick();
				else
					rbDebito.doClick();
			}
			
			txtValor.setText(Util.formataCurrency(lctoContabil.getValorLancamento()));
			txtHistorico.setText(lctoContabil.getHistorico());
			
			try {
				// A failure to load the current account is shown as an error dialog, and the rest
				// of the form still loads.
				facedePnlContasCorrentes.setContaCorrente(lctoContabil.getContaCorrente());
			} catch (SfingeApplicationException e) {
				super.showErrorDialog(e.getErrorCode());
			}
			// The subpanels are locked for a loaded entry. clearFields unlocks them.
			facedePnlContasCorrentes.setEnabled(false);

			facedePnlCodigoContaReceitaDespesa.setCodigoContaReceitaDespesa(lctoContabil.getCodigoContaReceitaDespesa());
			facedePnlCodigoContaReceitaDespesa.setEnabled(false);
			
			
			// From competence 201301, the reversal flag clicks Yes or No. Below that, lbl9 is
			// hidden, and the buttons are hidden only if they were built.
			if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
				if (lctoContabil.getIndicativoEstornoLancamento()){
					rbIndLCESim.doClick();
				}
				else {
					rbIndLCENao.doClick();
				}
			}
			else {
				lbl9.setVisible(false);
				if (btngIndLCE != null){
					rbIndLCESim.setVisible(false);
					rbIndLCENao.setVisible(false);
				}		
			}
			
			// This reads the current contaContabil, which setContacontabil may have replaced after
			// construction, while the button group reflects the account present at construction.
			if (contaContabil.getSistemaContas().getCodigoSistemaContas() != 'M'){
				lbl10.setVisible(false);
				if (btngEspecClasseContas != null){
					rbIndECCFinanceiro.setVisible(false);
					rbIndECCPatrimonial.setVisible(false);
				}
			}
			else if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301 && lctoContabil.getSistemaContas() != null){
				// System identifier 2 clicks financial and 3 clicks patrimonial, matching
				// SistemaContas(2) 'F' and SistemaContas(3) 'P' in loadFormToObject. Each doClick
				// also runs exibeContaCorrente through the listener.
				if (lctoContabil.getSistemaContas().getIdentificador() == 2){
					rbIndECCFinanceiro.doClick();
				}
				else if (lctoContabil.getSistemaContas().getIdentificador() == 3){
					rbIndECCPatrimonial.doClick();
				}								
			}
			
			}
	}
	
	/**
	 * Método para setar o tipo do lançamento contábil.
	 * @param tipoMov Tipomovimentocontabil
	 */
	private void setTipoMovimentoContabil(Tipomovimentocontabil tipoMov){
		// A null type clears the display field and leaves validateField to reject the form.
		tipomovimentocontabil = tipoMov;
		if(tipomovimentocontabil != null){
			this.txtTpMovContabil.setText(tipomovimentocontabil.getCodigotipomovimentocontabil() + " - " 
					+ tipomovimentocontabil.getDescricaotipomovimentocontabil());
			this.txtTpMovContabil.select(0,0);
		}
		else
			this.txtTpMovContabil.setText("");
	}
	
	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#validateField()
	 */
	public void validateField() throws SfingeValidateException {
		// Checks run in order, and the first failure throws with its message code. That code is
		// what sendCursorToInvalidField later receives.
		if(txtNumControle.getText().trim().equals("")) throw new SfingeValidateException(51420);
		// A sequence of "0" is rejected as well as a blank one.
		if(txtNumSequencial.getText().trim().equals("") || (Integer.parseInt(txtNumSequencial.getText())==0)) throw new SfingeValidateException(20320);
		if(((JTextField)pnlDataLcto.getComponent(0)).getText().trim().equals("")) throw new SfingeValidateException(20350);

			try {
				DateUtils.verificarData(DateUtils.formatDate(((JTextField)getPnlDataLcto().getComponent(0)).getText())
								, "Data do Lançamento Contábil");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		// The entered date must fall inside the released competence, as decided by
		// Util.verificaPeriodoCompetencia.
		if(!Util.verificaPeriodoCompetencia(getCompetenciaLiberada().getNumeroCompetencia(), pnlDataLcto.getDate())) throw new SfingeValidateException(20351); 
		
		if(contaContabil==null) throw new SfingeValidateException(20220); 
		if(tipomovimentocontabil==null) throw new SfingeValidateException(20230);
		// Either debit or credit must be chosen. Selecting the hidden button alone still fails
		// this check.
		if(!rbCredito.isSelected() && !rbDebito.isSelected()) throw new SfingeValidateException(20330);
		if(txtValor.getText().trim().equals("")) throw new SfingeValidateException(20360);
		if(txtHistorico.getText().trim().equals("")) throw new SfingeValidateException(51419); 
		

		// From competence 201301, a reversal choice is required. For type 'M' accounts, a
		// financial or patrimonial choice is required too.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			if (!rbIndLCESim.isSelected() && !rbIndLCENao.isSelected()){
				throw new SfingeValidateException(51485);
			}
			if (contaContabil != null && contaContabil.getSistemaContas().getCodigoSistemaContas() == 'M'){
				if (!rbIndECCFinanceiro.isSelected() && !rbIndECCPatrimonial.isSelected()){
					throw new SfingeValidateException(51486);
				}				
			}			
		}

		// The subpanels are validated last, so form-level errors are reported first.
		facedePnlContasCorrentes.validateField();
		facedePnlCodigoContaReceitaDespesa.validateField();
	}
	

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#sendCursorToInvalidField(long)
	 */
	public void sendCursorToInvalidField(long messageCode) {
			// Only codes 20230, 20240 and 20250 are handled here. Any other code is offered to the
			// revenue/expense subpanel first, and goes to the current-account subpanel only if
			// that one returns false.
			switch (new Long(messageCode).intValue()) {
			case 20230:
				// The list button's first child gets focus because the button is a composite
				// component.
				btnListTpMovContabil.getComponent(0).requestFocus();
				break;
			case 20240:
				rbCredito.requestFocus();
				break;
			case 20250:
				txtValor.requestFocus();
				break;
			default:
				if (!facedePnlCodigoContaReceitaDespesa.sendCursorToInvalidField(messageCode)){
					facedePnlContasCorrentes.sendCursorToInvalidField(messageCode);
				}				
				break;
			}
	}		
	

	/** (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa.PnlCadBaseCodigoContaReceitaDespesa#loadFormToObject()
	 * @return LancamentoContabilPlanoUnico
	 */
	public LancamentoContabilPlanoUnico loadFormToObject() {
		LancamentoContabilPlanoUnico bean = new LancamentoContabilPlanoUnico();
		
		// Copying the identifier makes the bean stand for the loaded entry. A new entry's bean has
		// no identifier set.
		if (lctoContabil != null)
			bean.setIdentificador(lctoContabil.getIdentificador());
		
		// The bean always takes the panel's competence, even when the loaded entry came with a
		// different one.
		bean.setCompetencia(competencia);
		bean.setContaContabilPlanoUnico(contaContabil);
		bean.setTipoMovimentoContabil(tipomovimentocontabil);
		
		// Any state other than credit, including neither being selected, produces debit type 2.
		// validateField must run first to rule out no selection.
		if(rbCredito.isSelected())
			this.tipoLcto = new Tipolancamento(1, 1);
		else
			this.tipoLcto = new Tipolancamento(2, 2);
		
		bean.setTipoLancamento(this.tipoLcto);
		
		bean.setNumeroControle(txtNumControle.getText());
		bean.setDataLancamento(pnlDataLcto.getDate());
		
		try{
			// A sequence text that cannot be parsed is stored as 0 instead of throwing.
			bean.setNumeroSequencial(Integer.parseInt(txtNumSequencial.getText()));
		}
		catch(NumberFormatException e){
			bean.setNumeroSequencial(0);
		}
		
		try {
			// If the value text cannot be parsed, the value is stored as 0.
			bean.setValorLancamento(txtValor.getNumber().doubleValue());	
		} catch (ParseException e) {
			bean.setValorLancamento(0);
		}
		
		bean.setHistorico(txtHistorico.getText());
		
		
		bean.setCodigoContaReceitaDespesa(facedePnlCodigoContaReceitaDespesa.getCodigoContaReceitaDespesa());
		bean.setContaCorrente(facedePnlContasCorrentes.getContaCorrente());
		
		// The reversal flag is set only from competence 201301. Below that the bean keeps its
		// default.
		if (super.getCompetenciaLiberada().getNumeroCompetencia() >= 201301){
			if (rbIndLCESim.isSelected()){
				bean.setIndicativoEstornoLancamento(new Boolean(true));
			}
			else {
				bean.setIndicativoEstornoLancamento(new Boolean(false));
			}
			
			// Financial gives system identifier 2 with code 'F', and patrimonial gives 3 with code
			// 'P', matching how loadObjectToForm maps them back.
			if (rbIndECCFinanceiro.isSelected()){
				sistemaContas = new SistemaContas(2);			
				sistemaContas.setCodigoSistemaContas('F');

			}
			else if (rbIndECCPatrimonial.isSelected()){
				sistemaContas = new SistemaContas(3);			
				sistemaContas.setCodigoSistemaContas('P');
			}
			else {
				System.out.println("ENTREI AQUI!!!!!! contaContabil = " + contaContabil + " \n\t sistemaContas = " + contaContabil.getSistemaContas());
			}
		}
		
		// sistemaContas is a field, so with neither button selected it keeps whatever value an
		// earlier call left. Below competence 201301 it is null.
		bean.setSistemaContas(sistemaContas);
		
		return bean;
	}
	
	
	/**
	 * @return LancamentoContabilPlanoUnico
	 */
	public LancamentoContabilPlanoUnico getLancamentoContabil(){
		// Returns the entry being edited, or null for a new or cleared form.
		return lctoContabil;
	}

	/**
	 * Método para carregar o lançamento contábil anterior.
	 */
	public void loadOldToForm(){
		// clearFields nulls lctoContabil and resets every field before the saved entry is
		// reloaded. If nothing was saved, the form is left empty.
		clearFields();
		if (oldLctoContabil != null)
		{
			lctoContabil = oldLctoContabil;
			loadObjectToForm();
		}
	}

	/**
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataLcto() {
		return pnlDataLcto;
	}

	/**
	 * @param pnlDataLcto PnlDateChooser
	 */
	public void setPnlDataLcto(PnlDateChooser pnlDataLcto) {
		// Replaces the field reference only. The chooser already placed in the layout stays there,
		// and validateField reads the new one.
		this.pnlDataLcto = pnlDataLcto;
	}			
	
}
