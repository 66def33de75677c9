/*
 * Swing form panel, hosted in a FrmGeneric, for entering or editing one pension beneficiary linked
 * to a given PensaoMorte. The constructor builds the whole layout once through lazily created
 * getters. postInitialize then shows the servant and the act taken from the PensaoMorte, and when
 * editing it calls carregarDados to copy the existing BeneficiarioPensao into the widgets.
 * getBeneficiarioPensao reads the widgets back into a new bean and runs its validation, and
 * posicionaFocus moves focus to the field that matches a validation error code. A second group of
 * fields (CPF, birth date, dependency type and its proof, other pensions) is built and used only
 * when isMaiorIgual2009() is true, and each method that touches them tests that same condition.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.beneficiarioPensao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Painel para cadastro de Beneficiario Pensao
 */
public class PnlCadBeneficiarioPensao extends PnlInner
{
	/**
	 * Outer panel that holds pnlCadastro; both panels are created lazily and only once, during
	 * construction.
	 */
	private JPanel pnlBeneficiarioPensao = null;
	private JPanel pnlCadastro = null;

	private JNumberTextField jtxtNumeroSequencialCota = null;
	private JTextArea jtxtServidor = null;
	private JLengthTextField jtxtAtoPessoal = null;
	private JLengthTextField jtxtFalecimento = null;
	private JNumberTextField jtxtPensaoMorte = null;
	private JLengthTextArea jtxtNomeBeneficiario = null;
	/**
	 * Date choosers are read through their component 0, which clearFields and
	 * getBeneficiarioPensao cast to JTextField to clear the date or to test whether it is empty.
	 */
	private PnlDateChooser pnlDataRequerimento = null;
	private JNumberTextField jtxtValorCota = null;
	private JTextField jtxtTipoDependenciaEconomica = null;
	private JButtonListSelection jbtnTipoDependenciaEconomica = null;
	private JLengthTextField jtxtComprovacaoDependenciaEconomica = null;
	/**
	 * Label whose text follows the chosen dependency type; it is rewritten by
	 * setComprovacaoDependenciaEconomicaLabel.
	 */
	private JLabel jlblComprovacaoDependenciaEconomica = null;

	private JRadioButton jrdbSim = null;
	private JRadioButton jrdbNao = null;
	private JTextArea jtxaDescricaoOutrasPensoes = null;
	private JTextArea jtxaNomeFontePagadoraOutraPensao = null;
	/**
	 * Groups Sim and Não so that at most one of them is selected; clearFields takes both out of
	 * the group for a moment so it can clear the selection.
	 */
	private ButtonGroup outrasPensoesGroup = null;
	private JFormattedTextField jtxtNumeroCPF;
	private PnlDateChooser pnlDataNascimento = null;
	/**
	 * Bean being edited, or a fresh empty one when the constructor received null, so
	 * getBeneficiarioPensao can read its id without a null check.
	 */
	public BeneficiarioPensao beneficiario = null;
	private PensaoMorte pensaoMorte = null;
	/**
	 * True when an existing beneficiary was passed in; it decides whether postInitialize loads
	 * data, and it is also handed to GenericPnlInit.
	 */
	private boolean isAlteracao;
	/**
	 * Current dependency-type choice, set from the selection list or from loaded data; it is null
	 * until one is chosen and is copied as is into the bean by getBeneficiarioPensao.
	 */
	private TipoDependenciaEconomica tipoDependenciaEconomica;
	/**
	 * Construtor de PnlCadBeneficiarioPensao
	 * 
	 * @param frame este parametro server como referencia para o frame atual
	 * @param beneficiario
	 * 
	 */
	public PnlCadBeneficiarioPensao(FrmGeneric frame, BeneficiarioPensao beneficiario, PensaoMorte pensaoMorte)
	{
		super(frame);
		this.pensaoMorte = pensaoMorte;
		// Default to an empty bean, replaced below when editing, so beneficiario is never null
		// after construction.
		this.beneficiario = new BeneficiarioPensao(); 
		if(beneficiario != null)
		{
			this.isAlteracao = true;
			this.beneficiario = beneficiario;
		}
		else 
		{
			this.isAlteracao = false;
		}	
		// Builds every widget now, so postInitialize and carregarDados can use the widget fields
		// directly without going through the getters.
		initialize();
	}
	
	private void initialize() 
	{
		add(getPnlBeneficiarioPensao());
	}
	
	/**
	 * Must run after construction with a PensaoMorte whose act and servant are set, because the
	 * getter chain is dereferenced without null checks. The servant is shown as registration
	 * number, " / ", then name; for example, registration 1234 gives "1234 / " followed by the
	 * name.
	 */
	public void postInitialize(){
		jtxtServidor.setText(new StringBuffer(String.valueOf(pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula())).append(" / ").append(pensaoMorte.getAtoPessoal().getServidor().getNomeServidor()).toString());
		// Puts the caret at the start so the wrapped, disabled text area shows the beginning of
		// the text.
		jtxtServidor.select(0, 0);
		jtxtAtoPessoal.setText(pensaoMorte.getAtoPessoal().getNumeroAto());
		if(isAlteracao)
		{
			// Data is loaded only after the header fields are filled; for a new beneficiary the
			// form stays blank.
			carregarDados();
		}	

	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() 
	{
		// Supplies the action keys for this screen together with isAlteracao; what the six boolean
		// flags mean is defined by GenericPnlInit.
		return new GenericPnlInit(true, true, true, false, true, true, 
				"INCLUIR_BENEFICIARIO_PENSAO", "ALTERAR_BENEFICIARIO_PENSAO", "EXCLUIR_BENEFICIARIO_PENSAO", "",
				"CANCELAR_BENEFICIARIO_PENSAO", "NOVO_BENEFICIARIO_PENSAO",isAlteracao);
	}	

	@Override
	public void enableComponents(boolean enable) 
	{	
	}

	@Override
	public void editableComponents(boolean editable) 
	{
	}	
	
	@Override
	public void clearFields() {

		this.getJtxtNomeBeneficiario().setText("");
		((JTextField)this.getPnlDataRequerimento().getComponent(0)).setText("");
		this.getJtxtValorCota().setText("");
		this.getJtxtNumeroSequencialCota().setText("");
		// The sequence field is enabled again so a new entry can type its number.
		this.getJtxtNumeroSequencialCota().setEnabled(true);
		
		// These widgets exist in the form only in this mode, because getPnlCadastro added them
		// under the same test.
		if (super.isMaiorIgual2009())
		{
			this.getJtxtNumeroCPF().setText("");
			this.getJtxtNumeroCPF().setEnabled(true);
			((JTextField)this.getPnlDataNascimento().getComponent(0)).setText("");
			this.getJtxtTipoDependenciaEconomica().setText("");
			// The selected type is also dropped, so getBeneficiarioPensao stores null for it until
			// the list is used again.
			this.tipoDependenciaEconomica = null;
			this.getJtxtComprovacaoDependenciaEconomica().setText("");
			this.getTxaDescricaoOutrasPensoes().setText("");
			this.getTxaNomeFontePagadoraOutraPensao().setText("");
			// A radio button inside a ButtonGroup cannot be unselected with setSelected(false).
			// Taking both buttons out, unselecting them and adding them back leaves neither
			// selected, and getBeneficiarioPensao then rejects the form with 51360 until one is
			// picked.
			this.getBgrpIndicativo().remove(this.getRdbSim());
			this.getBgrpIndicativo().remove(this.getRdbNao());
			this.getRdbSim().setSelected(false);
			this.getRdbNao().setSelected(false);
			this.getBgrpIndicativo().add(this.getRdbSim());
			this.getBgrpIndicativo().add(this.getRdbNao());
			this.jtxtNumeroCPF.setText("");
		}
	}
	
	@Override
	public void recieveObjectFromTable(IListTableObject object, String nameList)
	{
		// Only the dependency-type list is handled, and any other list name is ignored. The name
		// must match the one given to the button in getJbtnTipoDependenciaEconomica.
		if (nameList.equals("LIST_TIPO_DEPENDENCIA_ECONOMICA"))
		{
			this.getJtxtTipoDependenciaEconomica().setText(((TipoDependenciaEconomica)object).getCodigoFormatadoCompleto());
			// Caret to the start so the beginning of the formatted code stays visible in the
			// fixed-width field.
			this.getJtxtTipoDependenciaEconomica().select(0, 0);
			this.tipoDependenciaEconomica = (TipoDependenciaEconomica)object;
			// The label is updated after the field is stored, because the label method reads
			// tipoDependenciaEconomica.
			this.setComprovacaoDependenciaEconomicaLabel();
		}
	}
	

	@Override
	public void deselectObjectFromTable(String nameList)
	{
		if (super.isMaiorIgual2009())
		{
			if (nameList.equals("LIST_TIPO_DEPENDENCIA_ECONOMICA"))
			{
				this.getJbtnTipoDependenciaEconomica().setEnabled(true);
				// On deselection the field holds an empty TipoDependenciaEconomica instead of
				// null, so the label method reaches its switch with that object's code rather than
				// returning early.
				this.tipoDependenciaEconomica = new TipoDependenciaEconomica();
				this.getJtxtTipoDependenciaEconomica().setText("");
				this.getJtxtComprovacaoDependenciaEconomica().setText("");
				this.setComprovacaoDependenciaEconomicaLabel();
			}
		}
	}		
	
	private JPanel getPnlBeneficiarioPensao() 
	{
		if(pnlBeneficiarioPensao == null) 
		{
	    	pnlBeneficiarioPensao = new JPanel();
	    	pnlBeneficiarioPensao.setLayout(new GridBagLayout());
	    	pnlBeneficiarioPensao.add(getPnlCadastro());
		}
		return pnlBeneficiarioPensao;
	}

	private JPanel getPnlCadastro() 
	{
		if(pnlCadastro == null) 
		{
			// Label texts come from MessagesApplication keys. The labels are locals because only
			// the proof label is changed later.
			JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.1"));
			
			JLabel jlblAtoPessoal = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.2"));
			
			JLabel jlblNomeBeneficiario = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.5"));
	
			JLabel jlblDataRequerimento = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.6"));
	
			JLabel jlblValorCota = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.7"));
			
			JLabel jlblNumeroSequencialCota = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.8"));
			
			JLabel jlblNumeroCPF = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.14"));

			JLabel jlblDataNascimento = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.15"));

			JLabel jlblTipoDependenciaEconomica = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.9"));

			JLabel jlblIndicativoOutrasPensoes = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.11"));
			
			JLabel jlblDescricaoOutrasPensoes = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.12"));
			
			JLabel jlblNomeFontePagadoraOutraPensao = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.13"));
			
			// A single GridBagConstraints object is reused for every add. GridBagLayout copies the
			// constraints on each add, so each call only changes what differs, and anchor and
			// insets stay in force until they are set again.
			GridBagConstraints gridBagConstraints=new GridBagConstraints();

    	    pnlCadastro = new JPanel();
    	    pnlCadastro.setLayout(new GridBagLayout());

			// Row counter: each row puts its label in column 0 and its field from column 1 on.
			int gridy = 0;
			
//			TABELA SERVIDOR 
			gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    gridBagConstraints.anchor = GridBagConstraints.WEST;
    	    gridBagConstraints.insets = new Insets(5,5,5,5);
    	    pnlCadastro.add(jlblServidor,gridBagConstraints);

    	    // The servant text area goes inside a scrolling wrapper that spans two columns.
    	    JScrollPaneTab paneTab = new JScrollPaneTab(this.getJtxtServidor(),20,31);
    	    gridBagConstraints.gridx = 1;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 2;
    	    pnlCadastro.add(paneTab,gridBagConstraints);
    	    gridy++;	
    	    
//			TABELA ATO PESSOAL
    	    gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    pnlCadastro.add(jlblAtoPessoal,gridBagConstraints);

    	    gridBagConstraints.gridx = 1;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 2;
    	    pnlCadastro.add(this.getJtxtAtoPessoal(),gridBagConstraints);
    	    gridy++;	
	    	    
//			TABELA NUMERO SEQUENCIAL DA COTA
    	    gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    pnlCadastro.add(jlblNumeroSequencialCota,gridBagConstraints);
    	    
    	    gridBagConstraints.gridx = 1;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 2;
    	    pnlCadastro.add(this.getJtxtNumeroSequencialCota(),gridBagConstraints);
	    	gridy++;
	    	    
//			TABELA NOME DO BENEFICIARIO
    	    gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    pnlCadastro.add(jlblNomeBeneficiario,gridBagConstraints);

    	    JScrollPaneTab paneTab2 = new JScrollPaneTab(this.getJtxtNomeBeneficiario(),20,31);
    	    gridBagConstraints.gridx = 1;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 2;
    	    pnlCadastro.add(paneTab2,gridBagConstraints);
    	    gridy++;	    
    	    
//   		COTA PARTE - Data Requerimento
    	    gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    pnlCadastro.add(jlblDataRequerimento,gridBagConstraints);

    	    gridBagConstraints.gridx = 1;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 2;
    	    // The date chooser is added with tighter insets; the next row restores 5-pixel insets
    	    // before its label is placed.
    	    gridBagConstraints.insets = new Insets(0,0,0,5);
    	    pnlCadastro.add(this.getPnlDataRequerimento(),gridBagConstraints);
    	    gridy++;	    
    	    
//			TABELA COTA PARTE - Valor Cota
    	    gridBagConstraints.gridx = 0;
    	    gridBagConstraints.gridy = gridy;
    	    gridBagConstraints.gridwidth = 1;
    	    gridBagConstraints.insets = new Insets(5,5,5,5);
    	    pnlCadastro.add(jlblValorCota, gridBagConstraints);
    	    
    	    gridBagConstraints.gridx = 1;
    	    // Post-increment places the field on the current row and then advances gridy; the
    	    // increment after it advances gridy again, so the next row starts two rows further
    	    // down.
    	    gridBagConstraints.gridy = gridy++;
    	    gridBagConstraints.gridwidth = 2;
    	    pnlCadastro.add(this.getJtxtValorCota(),gridBagConstraints);
    	    gridy++;	    
    	    
    	    // The rows below are added to the form only in this mode. Every other method that uses
    	    // these widgets applies the same test.
    	    if (super.isMaiorIgual2009())
    	    {
    	    	//	   CPF do Beneficiario de Pensão
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridwidth = 1;
    	    	gridBagConstraints.insets = new Insets(5,5,5,5);
    	    	pnlCadastro.add(jlblNumeroCPF, gridBagConstraints);

    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridx = 1;
    			// The CPF field spans three columns, which reaches column 3, where the type search
    			// button sits two rows below.
    			gridBagConstraints.gridwidth = 3;
    	    	gridBagConstraints.insets = new Insets(5,5,5,5);
    	    	pnlCadastro.add(this.getJtxtNumeroCPF(), gridBagConstraints);	    	
    	    	gridy++;
    	    	
    	    	//	   Data de Nascimento do Beneficiario de Pensão
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 1;
    	    	pnlCadastro.add(jlblDataNascimento,gridBagConstraints);

    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 2;
    	    	gridBagConstraints.insets = new Insets(0,0,0,5);
    	    	pnlCadastro.add(this.getPnlDataNascimento(),gridBagConstraints);
    	    	gridy++;
    	    	
    	    	//	   Tipo Depend Economica
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridwidth = 1;
    	    	gridBagConstraints.insets = new Insets(5,5,5,5);
    	    	pnlCadastro.add(jlblTipoDependenciaEconomica, gridBagConstraints);

    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridx = 1;
    			gridBagConstraints.gridwidth = 2;
    	    	pnlCadastro.add(this.getJtxtTipoDependenciaEconomica(), gridBagConstraints);

    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridx = 3;
    			gridBagConstraints.gridwidth = 1;
    	    	// Search button in column 3 beside the type field; it opens the list whose choice
    	    	// comes back through recieveObjectFromTable.
    	    	pnlCadastro.add(this.getJbtnTipoDependenciaEconomica(), gridBagConstraints);
    	    	gridy++;

    	    	//	   Documento Comprovatorio de Dependencia Economica
    	    	this.jlblComprovacaoDependenciaEconomica = new JLabel(MessagesApplication.getString("PnlCadBeneficiarioPensao.10.0"));
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 1;
    	    	gridBagConstraints.insets = new Insets(5,5,5,5);
    	    	pnlCadastro.add(jlblComprovacaoDependenciaEconomica, gridBagConstraints);
    	    	
    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 1;
    	    	gridBagConstraints.anchor = GridBagConstraints.WEST;
    	    	pnlCadastro.add(this.getJtxtComprovacaoDependenciaEconomica(), gridBagConstraints);
    	    	gridy++;

    	    	//	   Outras Pensoes
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.anchor = GridBagConstraints.WEST;
    	    	gridBagConstraints.gridwidth = 1;
    	    	pnlCadastro.add(jlblIndicativoOutrasPensoes,gridBagConstraints);
    	    	
    	    	// Não and Sim sit in a nested panel. gridy is set to 0 for that panel's own grid
    	    	// and is set back to the outer row before the nested panel is placed.
    	    	JPanel outraPensaoJPanel = new JPanel();
    	    	outraPensaoJPanel.setLayout(new GridBagLayout());
    	    	
    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = 0;
    	    	gridBagConstraints.gridwidth = 1;
    	    	outraPensaoJPanel.add(getRdbNao(), gridBagConstraints);
    	    	
    	    	gridBagConstraints.gridx = 2;
    	    	gridBagConstraints.gridy = 0;
    	    	gridBagConstraints.gridwidth = 1;
    	    	outraPensaoJPanel.add(getRdbSim(), gridBagConstraints);
    	    	
    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 3;
    	    	gridBagConstraints.insets = new Insets(0,0,0,0);
    	    	pnlCadastro.add(outraPensaoJPanel,gridBagConstraints);

    	    	// Both buttons join the group after being placed, so selecting one deselects the
    	    	// other.
    	    	this.getBgrpIndicativo().add(this.getRdbSim());
    	    	this.getBgrpIndicativo().add(this.getRdbNao());
    	    	gridy++;
    	    	
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 1;
    	    	pnlCadastro.add(jlblDescricaoOutrasPensoes,gridBagConstraints);
    	    	
    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = gridy;
    			gridBagConstraints.gridwidth = 2;
    	    	gridBagConstraints.insets = new Insets(5,5,5,5);
    	    	gridBagConstraints.anchor = GridBagConstraints.WEST;
    	    	// Vertical-only scrolling together with line wrap makes long text wrap instead of
    	    	// scrolling sideways.
    	    	JScrollPane jscpDescricaoOutrasPensoes = new JScrollPane(this.getTxaDescricaoOutrasPensoes(),JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    	    	pnlCadastro.add(jscpDescricaoOutrasPensoes,gridBagConstraints);
    	    	this.getTxaDescricaoOutrasPensoes().setLineWrap(true);
    	    	gridy++;
    	    	
    	    	gridBagConstraints.gridx = 0;
    	    	gridBagConstraints.gridy = gridy;
    	    	gridBagConstraints.gridwidth = 1;
    	    	gridBagConstraints.anchor = GridBagConstraints.WEST;
    	    	pnlCadastro.add(jlblNomeFontePagadoraOutraPensao,gridBagConstraints);
    	    	
    	    	gridBagConstraints.gridx = 1;
    	    	gridBagConstraints.gridy = gridy;
    			gridBagConstraints.gridwidth = 2;
    	    	JScrollPane jscpNomeFontePagadoraOutraPensao= new JScrollPane(this.getTxaNomeFontePagadoraOutraPensao(),JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    	    	pnlCadastro.add(jscpNomeFontePagadoraOutraPensao,gridBagConstraints);
    	    	this.getTxaNomeFontePagadoraOutraPensao().setLineWrap(true);
    	    }
		} 

		return pnlCadastro;
	}

	public JFormattedTextField getJtxtNumeroCPF() 
	{
		if(this.jtxtNumeroCPF == null) 
		{
			jtxtNumeroCPF = new JFormattedTextField();
			try {
				// Mask of eleven digits with dots and a dash. MaskFormatter's default placeholder
				// is a space, so an empty field reads "   .   .   -  ", which trims to ".   .
				// -": the value that getBeneficiarioPensao and carregarDados treat as no CPF.
				MaskFormatter maskFormatter = new MaskFormatter("###.###.###-##");
				maskFormatter.install(this.jtxtNumeroCPF);
			}
			catch (ParseException pex) {
				// A ParseException here comes only from the mask string itself; it is printed and
				// the field is left without the mask.
				pex.printStackTrace();
			}
			this.jtxtNumeroCPF.setEnabled(true);
			this.jtxtNumeroCPF.setPreferredSize(new Dimension(120,20));
			this.jtxtNumeroCPF.setText("");
		}	
		return this.jtxtNumeroCPF;
	}

	public PnlDateChooser getPnlDataNascimento()
	{
		if(this.pnlDataNascimento == null)
		{
			this.pnlDataNascimento = new PnlDateChooser();
			// The birth date's text component is made focusable so posicionaFocus can send focus
			// there; the request date chooser does the opposite.
			this.pnlDataNascimento.getComponent(0).setFocusable(true);
		}
		return pnlDataNascimento;
	}
	public JTextField getJtxtTipoDependenciaEconomica() 
	{
		if(this.jtxtTipoDependenciaEconomica == null) 
		{
			// Shows the chosen type's formatted code only. getBeneficiarioPensao never parses this
			// text; it uses the tipoDependenciaEconomica field instead.
			jtxtTipoDependenciaEconomica = new JLengthTextField(100, false, new Dimension(370, 20));
			jtxtTipoDependenciaEconomica.setText("");
			jtxtTipoDependenciaEconomica.setColumns(50);
		}	
		return this.jtxtTipoDependenciaEconomica;
	}
	
	public JButtonListSelection getJbtnTipoDependenciaEconomica() 
	{
		if(this.jbtnTipoDependenciaEconomica == null) 
		{
			// The action listener comes from the base class for the named list; the same name is
			// checked in recieveObjectFromTable and deselectObjectFromTable.
			jbtnTipoDependenciaEconomica = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_DEPENDENCIA_ECONOMICA", new int[]{200,800}),"Pesquisa Tipo Dependência Econômica","LIST_TIPO_DEPENDENCIA_ECONOMICA");
		}	
		return jbtnTipoDependenciaEconomica;
	}
	
	public JLengthTextField getJtxtComprovacaoDependenciaEconomica() 
	{
		if(this.jtxtComprovacaoDependenciaEconomica == null) 
		{
			jtxtComprovacaoDependenciaEconomica = new JLengthTextField(50);
			jtxtComprovacaoDependenciaEconomica.setPreferredSize(new Dimension(350,20));
			jtxtComprovacaoDependenciaEconomica.setColumns(50);
			jtxtComprovacaoDependenciaEconomica.setText("");
		}	
		return this.jtxtComprovacaoDependenciaEconomica;
	}
	private JRadioButton getRdbSim() 
	{
		if(jrdbSim == null) 
		{
			jrdbSim = new JRadioButton(MessagesApplication.getString("PnlCadBeneficiarioPensao.11.1"));
			jrdbSim.setEnabled(true);
			jrdbSim.setSelected(false);
			jrdbSim.addMouseListener(new MouseListener() {

				// Clicking Sim enables both other-pension text areas, which start disabled.
				public void mouseClicked(MouseEvent arg0) {
					getTxaDescricaoOutrasPensoes().setEnabled(true);
					getTxaNomeFontePagadoraOutraPensao().setEnabled(true);
				}

				public void mouseEntered(MouseEvent arg0) {
				}

				public void mouseExited(MouseEvent arg0) {
				}

				public void mousePressed(MouseEvent arg0) {					
				}

				public void mouseReleased(MouseEvent arg0) {					
				}
				
			});
		}
		return jrdbSim;
	}

	private JRadioButton getRdbNao() 
	{
		if(jrdbNao == null) 
		{
			// The button is built with the selected flag true but then gets setSelected(false), so
			// Não starts unselected and the user has to choose.
			jrdbNao = new JRadioButton(MessagesApplication.getString("PnlCadBeneficiarioPensao.11.0"),true);
			jrdbNao.setEnabled(true);
			jrdbNao.setSelected(false);
			jrdbNao.addMouseListener(new MouseListener() {

				// Clicking Não clears and disables both other-pension areas. getBeneficiarioPensao
				// reads those areas only when Sim is selected.
				public void mouseClicked(MouseEvent arg0) {
					getTxaDescricaoOutrasPensoes().setText("");
					getTxaDescricaoOutrasPensoes().setEnabled(false);
					getTxaNomeFontePagadoraOutraPensao().setText("");
					getTxaNomeFontePagadoraOutraPensao().setEnabled(false);
				}

				public void mouseEntered(MouseEvent arg0) {				
				}

				public void mouseExited(MouseEvent arg0) {					
				}

				public void mousePressed(MouseEvent arg0) {					
				}

				public void mouseReleased(MouseEvent arg0) {					
				}
				
			});
		}
		return jrdbNao;
	}
	
	private JTextArea getTxaDescricaoOutrasPensoes() 
	{
		if(this.jtxaDescricaoOutrasPensoes == null) 
		{
			jtxaDescricaoOutrasPensoes = new JLengthTextArea(100);
			// The areas start disabled and are enabled either by clicking Sim or by carregarDados
			// when the loaded beneficiary has other pensions.
			jtxaDescricaoOutrasPensoes.setEnabled(false);
			jtxaDescricaoOutrasPensoes.setPreferredSize(new Dimension(350,20));
			jtxaDescricaoOutrasPensoes.setText("");
			jtxaDescricaoOutrasPensoes.setColumns(50);
			jtxaDescricaoOutrasPensoes.setLineWrap(true);
			jtxaDescricaoOutrasPensoes.setRows(2);
		}	
		return jtxaDescricaoOutrasPensoes;
	}

	private JTextArea getTxaNomeFontePagadoraOutraPensao() 
	{
		if(this.jtxaNomeFontePagadoraOutraPensao == null) 
		{
			jtxaNomeFontePagadoraOutraPensao = new JLengthTextArea(100);
			jtxaNomeFontePagadoraOutraPensao.setEnabled(false);
			jtxaNomeFontePagadoraOutraPensao.setPreferredSize(new Dimension(350,20));
			jtxaNomeFontePagadoraOutraPensao.setText("");
			jtxaNomeFontePagadoraOutraPensao.setColumns(50);
			jtxaNomeFontePagadoraOutraPensao.setLineWrap(true);
			jtxaNomeFontePagadoraOutraPensao.setRows(2);
		}	
		return jtxaNomeFontePagadoraOutraPensao;
	}

	private ButtonGroup getBgrpIndicativo()
	{
		// One group shared by getPnlCadastro, clearFields and the radio getters' users, created on
		// first use.
		if(this.outrasPensoesGroup == null)
		{
			this.outrasPensoesGroup = new ButtonGroup();
		}
		return this.outrasPensoesGroup;
	}

	public JTextArea getJtxtServidor() 
	{
		if(this.jtxtServidor == null) 
		{
			this.jtxtServidor = new JTextArea();
			// Read-only display, filled only by postInitialize.
			this.jtxtServidor.setEnabled(false);
			this.jtxtServidor.setColumns(50);
			this.jtxtServidor.setRows(2);
			this.jtxtServidor.setLineWrap(true);
			this.jtxtServidor.setText("");
		}	
		return this.jtxtServidor;
	}
	
	public JLengthTextField getJtxtAtoPessoal() 
	{
		if(this.jtxtAtoPessoal == null) 
		{
			jtxtAtoPessoal = new JLengthTextField(16);
			// The act number is shown disabled; postInitialize fills it from the PensaoMorte.
			jtxtAtoPessoal.setEnabled(false);
			jtxtAtoPessoal.setPreferredSize(new Dimension(120,20));
			jtxtAtoPessoal.setText("");
		}	
		return jtxtAtoPessoal;
	}

	public JLengthTextField getJtxtFalecimento() 
	{
		if(this.jtxtFalecimento == null) 
		{
			jtxtFalecimento = new JLengthTextField(255);
			jtxtFalecimento.setEnabled(false);
			jtxtFalecimento.setPreferredSize(new Dimension(150,20));
			jtxtFalecimento.setText("");
		}	
		return jtxtFalecimento;
	}

	public JNumberTextField getJtxtPensaoMorte() 
	{
		if(this.jtxtPensaoMorte == null) 
		{
			jtxtPensaoMorte = new JNumberTextField(4);
			jtxtPensaoMorte.setEnabled(false);
			jtxtPensaoMorte.setPreferredSize(new Dimension(150,20));
			jtxtPensaoMorte.setText("");
		}	
		return jtxtPensaoMorte;
	}

	public JNumberTextField getJtxtNumeroSequencialCota() 
	{
		if(this.jtxtNumeroSequencialCota == null) 
		{
			jtxtNumeroSequencialCota = new JNumberTextField(6, 2);
			jtxtNumeroSequencialCota.setHorizontalAlignment(JTextField.LEFT);
			jtxtNumeroSequencialCota.setEnabled(true);
			jtxtNumeroSequencialCota.setPreferredSize(new Dimension(120,20));
			jtxtNumeroSequencialCota.setText("");
		}	
		return jtxtNumeroSequencialCota;
	}

	public JLengthTextArea getJtxtNomeBeneficiario() 
	{
		if(this.jtxtNomeBeneficiario == null) 
		{
			jtxtNomeBeneficiario = new JLengthTextArea(100);
			jtxtNomeBeneficiario.setEnabled(true);
			jtxtNomeBeneficiario.setColumns(50);
			jtxtNomeBeneficiario.setRows(2);
			jtxtNomeBeneficiario.setLineWrap(true);
			jtxtNomeBeneficiario.setText("");
		}	
		return jtxtNomeBeneficiario;
	}
	
	public PnlDateChooser getPnlDataRequerimento()
	{
		if(pnlDataRequerimento == null) 
		{
			pnlDataRequerimento = new PnlDateChooser();
			// The request date's text component is not focusable, so keyboard focus skips it.
			pnlDataRequerimento.getComponent(0).setFocusable(false);
		}
		return pnlDataRequerimento;
	}

	public JNumberTextField getJtxtValorCota() 
	{
		if(this.jtxtValorCota == null) 
		{
			jtxtValorCota = new JNumberTextField(4);
			jtxtValorCota.setEnabled(true);
			jtxtValorCota.setPreferredSize(new Dimension(150,20));
			jtxtValorCota.setText("");
		}	
		return jtxtValorCota;
	}
	
	/**
	 * Funcao usada para validacao dos itens solicitados da tela para salvar no banco de dados
	 * 
	 * @throws SfingeValidateException
	 */
	public BeneficiarioPensao getBeneficiarioPensao(boolean isConsiste) throws SfingeValidateException
	{	
		// A new bean is always built instead of changing beneficiario. Only a non-zero id is
		// copied, so an edit keeps its identity while a new entry keeps the new bean's default id.
		BeneficiarioPensao beneficiarioPensao = new BeneficiarioPensao();

		if(beneficiario.getId() != 0)
		{
			beneficiarioPensao.setId(beneficiario.getId());
		}
		
		// A blank name is stored as an empty string rather than null; a non-blank name is stored
		// untrimmed.
		if(!this.jtxtNomeBeneficiario.getText().trim().equals("")) 
		{
			beneficiarioPensao.setNomeBeneficiario(this.jtxtNomeBeneficiario.getText());
		}
		else 
		{
			beneficiarioPensao.setNomeBeneficiario("");
		}
		
		if(!this.jtxtNumeroSequencialCota.getText().trim().equals("")) 
		{
			// If the number cannot be parsed, the stack trace is printed and the setter is
			// skipped, leaving the new bean's default value.
			try {
				beneficiarioPensao.setNumeroSequencialCota(this.jtxtNumeroSequencialCota.getNumber().intValue());
			} 
			catch (ParseException e) { e.printStackTrace(); }

		}
		else 
		{
			beneficiarioPensao.setNumeroSequencialCota(0);
		}
		
		// An empty date text becomes a null request date; otherwise the chooser's date is used.
		if(!((JTextField)this.pnlDataRequerimento.getComponent(0)).getText().trim().equals("")) 
		{
			beneficiarioPensao.setDataRequerimento(this.getPnlDataRequerimento().getDate());
		}
		else
		{
			beneficiarioPensao.setDataRequerimento(null);
		}
		
		if(!this.jtxtValorCota.getText().trim().equals("")) 
		{
			try 
			{
				// Same handling as the sequence number: the parsed Number is converted with
				// doubleValue, a parse failure skips the setter, and blank text stores 0.0.
				beneficiarioPensao.setValorCota(this.jtxtValorCota.getNumber().doubleValue());
			}
			catch (ParseException e) { e.printStackTrace(); }

		}
		else 
		{
			beneficiarioPensao.setValorCota(0.0d);
		}

		beneficiarioPensao.setPensaoMorte(pensaoMorte);
		// The competence is taken from the base class's released competence only when isConsiste
		// is true; otherwise it is not set.
		if(isConsiste)
		{
			beneficiarioPensao.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		}	
		
		// Base validation runs before the extra fields are read, so its errors come first and stop
		// the method before the CPF and radio checks.
		beneficiarioPensao.validate();
		if (super.isMaiorIgual2009())
		{
			String cpfStr = this.getJtxtNumeroCPF().getText();
			// For example "123.456.789-01" is trimmed, passed to Util.pegaInteiro, and the result
			// is parsed with Long.parseLong. A null text, blank text or the empty mask ".   .   -"
			// gives 0.
			beneficiarioPensao.setNumeroCPF(cpfStr != null && !cpfStr.trim().equals("") && !cpfStr.trim().equals(".   .   -") ? Long.parseLong(Util.pegaInteiro(cpfStr.trim())) : 0);

			// The birth date is null when its text component is blank.
			beneficiarioPensao.setDataNascimento(!((JTextField)this.pnlDataNascimento.getComponent(0)).getText().trim().equals("") ? this.getPnlDataNascimento().getDate() : null);

			beneficiarioPensao.setTipoDependenciaEconomica(this.tipoDependenciaEconomica);
			
			JRadioButton simRB = this.getRdbSim();
			JRadioButton naoRB = this.getRdbNao();
			// If neither radio button is selected, 51360 is thrown, which posicionaFocus maps to
			// the radio buttons; the bean built so far is discarded.
			if (!simRB.isSelected() && !naoRB.isSelected())
			{
				throw new SfingeValidateException(51360L);
			}
			
			String comprovacao = this.getJtxtComprovacaoDependenciaEconomica().getText();
			// The proof text is stored trimmed, and blank text becomes null.
			beneficiarioPensao.setComprovacaoDependenciaEconomica(comprovacao != null && !comprovacao.trim().equals("") ? comprovacao.trim() : null);
			
			boolean indicativoOutrasPensoes = simRB.isSelected();
			// When Não is selected, neither the indicator setter nor the other-pension setters are
			// called, so the bean keeps its defaults for them.
			if (indicativoOutrasPensoes)
			{
				beneficiarioPensao.setIndicativoOutrasPensoes(true);

				String text = this.getTxaDescricaoOutrasPensoes().getText();
				beneficiarioPensao.setDescricaoOutrasPensoes(text != null && !text.trim().equals("") ? text : null);
				
				text = this.getTxaNomeFontePagadoraOutraPensao().getText();
				beneficiarioPensao.setNomeFontePagadoraOutraPensao(text != null && !text.trim().equals("") ? text : null);
			}
			// Validation of the extra fields runs last, after all of them are set on the bean.
			beneficiarioPensao.validateMaiorIgual2009();
		}
	
		return beneficiarioPensao;
	}	
	

	/**
	 * Called from postInitialize in edit mode. It uses the widget fields directly, so the form
	 * must already be built, which the constructor ensures. A zero sequence number or value is
	 * shown blank, matching how getBeneficiarioPensao turns blank back into 0.
	 */
	public void carregarDados()
	{
		this.jtxtNomeBeneficiario.setText(beneficiario.getNomeBeneficiario());
		
		if(beneficiario.getNumeroSequencialCota() == 0)
		{
			this.jtxtNumeroSequencialCota.setText("");			
		}
		else
		{
			this.jtxtNumeroSequencialCota.setText(Integer.toString(beneficiario.getNumeroSequencialCota()));			
		}

		this.pnlDataRequerimento.setDate(beneficiario.getDataRequerimento());				
		
		if(beneficiario.getValorCota() == 0)
		{
			this.jtxtValorCota.setText("");
		}
		else
		{
			// The value is shown through Util.formataCurrency; reading it back uses getNumber on
			// the same field.
			this.jtxtValorCota.setText(Util.formataCurrency(beneficiario.getValorCota()));
		}
		
		if (super.isMaiorIgual2009())
		{
			// For a bean that has never been saved, both radio buttons are explicitly set
			// unselected.
			if(beneficiario.getId() == 0)
			{
				this.getRdbNao().setSelected(false);
				this.getRdbSim().setSelected(false);
			}
			long cpf = beneficiario.getNumeroCPF(); 
			// A CPF of 0 or less shows the empty-mask text, which getBeneficiarioPensao reads back
			// as 0.
			this.jtxtNumeroCPF.setText(cpf > 0 ? Util.pegaValorNumericoCPF(cpf).trim() : ".   .   -");
			
			this.pnlDataNascimento.setDate(beneficiario.getDataNascimento());
			
			TipoDependenciaEconomica tipoDependenciaEconomica = beneficiario.getTipoDependenciaEconomica();
			// With no stored type, the type text field and the tipoDependenciaEconomica field are
			// left as they were.
			if (tipoDependenciaEconomica != null)
			{
				jtxtTipoDependenciaEconomica.setText(tipoDependenciaEconomica.getCodigoFormatadoCompleto());
				jtxtTipoDependenciaEconomica.select(0, 0);
				this.tipoDependenciaEconomica = tipoDependenciaEconomica;
			}
			
			this.jtxtComprovacaoDependenciaEconomica.setText(beneficiario.getComprovacaoDependenciaEconomica());
			
			if (beneficiario.isIndicativoOutrasPensoes())
			{
				// Selecting Sim in the group deselects Não. setSelected does not fire the mouse
				// listener, so both areas are filled and enabled here explicitly.
				this.jrdbSim.setSelected(true);
				this.getTxaNomeFontePagadoraOutraPensao().setText(beneficiario.getNomeFontePagadoraOutraPensao());
				this.getTxaDescricaoOutrasPensoes().setText(beneficiario.getDescricaoOutrasPensoes());
				this.getTxaNomeFontePagadoraOutraPensao().setEnabled(true);
				this.getTxaDescricaoOutrasPensoes().setEnabled(true);
			}
			else
			{
				// Não is selected; the other-pension areas keep their state, which is disabled
				// from creation.
				this.jrdbNao.setSelected(true);
			}
			// The label is refreshed after tipoDependenciaEconomica has been stored.
			setComprovacaoDependenciaEconomicaLabel();
		}
	}
	
	/**
	 * Posiciona o foco no campo relacionado ao codigo de erro de validacao.
	 * 
	 * @param codigoErro
	 */
	public void posicionaFocus(long codigoErro)
	{
		// Each code is checked in its own if: 0 and 3907 go to the sequence field, 3903 to the
		// name, and 3908 to the value.
		if (codigoErro == 3907L ||
			codigoErro == 0)
		{
			this.getJtxtNumeroSequencialCota().requestFocus();
		}
		if (codigoErro == 3903L)
		{
			this.getJtxtNomeBeneficiario().requestFocus();
		}
		if (codigoErro == 3908L)
		{
			this.getJtxtValorCota().requestFocus();
		}
		
		if (super.isMaiorIgual2009())
		{
			if (codigoErro == 51360L)
			{
				// For 51360 both radio buttons receive a focus request; Sim is asked last.
				this.getRdbNao().requestFocus();
				this.getRdbSim().requestFocus();
			}	
			
			if (codigoErro == 3016L)
			{
				this.getPnlDataNascimento().requestFocus();
			}	
			this.getJtxtTipoDependenciaEconomica().requestFocus();
		}

	}
	
	@Override
	public void removeAll()
	{	
		// Base removal runs first, then listeners are removed from this panel and from each
		// widget, then each widget's children are removed.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
				
		// Each getter creates its widget if it has not been built yet, so every listed widget
		// exists before it is cleared.
		SwingUtils.removeAllListeners(this.getPnlBeneficiarioPensao());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtServidor());
		SwingUtils.removeAllListeners(this.getJtxtAtoPessoal());
		SwingUtils.removeAllListeners(this.getJtxtFalecimento());
		SwingUtils.removeAllListeners(this.getJtxtPensaoMorte());
		SwingUtils.removeAllListeners(this.getJtxtNomeBeneficiario());
		SwingUtils.removeAllListeners(this.getJtxtNumeroSequencialCota());
		SwingUtils.removeAllListeners(this.getPnlDataRequerimento());
		SwingUtils.removeAllListeners(this.getJtxtValorCota());
		// The extra widgets are handled only in this mode, matching where getPnlCadastro built
		// them.
		if (super.isMaiorIgual2009())
		{
			SwingUtils.removeAllListeners(this.getJtxtNumeroCPF());
			SwingUtils.removeAllListeners(this.getPnlDataNascimento());
			SwingUtils.removeAllListeners(this.getJtxtTipoDependenciaEconomica());
			SwingUtils.removeAllListeners(this.getTxaDescricaoOutrasPensoes());
			SwingUtils.removeAllListeners(this.getTxaNomeFontePagadoraOutraPensao());
			SwingUtils.removeAllListeners(this.getRdbSim());
			SwingUtils.removeAllListeners(this.getRdbNao());
		}
		
		this.getPnlBeneficiarioPensao().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtServidor().removeAll();
		this.getJtxtAtoPessoal().removeAll();
		this.getJtxtFalecimento().removeAll();
		this.getJtxtPensaoMorte().removeAll();
		this.getJtxtNomeBeneficiario().removeAll();
		this.getJtxtNumeroSequencialCota().removeAll();
		this.getPnlDataRequerimento().removeAll();
		this.getJtxtValorCota().removeAll();
		if (super.isMaiorIgual2009())
		{
			this.getJtxtNumeroCPF().removeAll();
			this.getPnlDataNascimento().removeAll();
			this.getJtxtTipoDependenciaEconomica().removeAll();
			this.getTxaDescricaoOutrasPensoes().removeAll();
			this.getTxaNomeFontePagadoraOutraPensao().removeAll();
			this.getRdbSim().removeAll();
			this.getRdbNao().removeAll();
		}
	}
	/**
	 * Maps the selected type's code to the proof label text: codes 1 and 2 use key 10.1, 3 uses
	 * 10.2, and 5 and 7 use 10.3. A null type, or any other code, keeps the default 10.0 text,
	 * because the label is reset first.
	 */
	private void setComprovacaoDependenciaEconomicaLabel()
	{
		// The label is created if it is missing, for example when the extra rows were not built,
		// so the method never dereferences a null label.
		if (this.jlblComprovacaoDependenciaEconomica == null)
		{
			this.jlblComprovacaoDependenciaEconomica = new JLabel();
		}
		this.jlblComprovacaoDependenciaEconomica.setText(MessagesApplication.getString("PnlCadBeneficiarioPensao.10.0"));
		if (this.tipoDependenciaEconomica == null)
		{
			return;
		}
		switch (this.tipoDependenciaEconomica.getCodigo())
		{
			case 1:
			case 2:
				this.jlblComprovacaoDependenciaEconomica.setText(MessagesApplication.getString("PnlCadBeneficiarioPensao.10.1"));
				break;
			case 3:
				this.jlblComprovacaoDependenciaEconomica.setText(MessagesApplication.getString("PnlCadBeneficiarioPensao.10.2"));
				break;
			case 5:
			case 7:
				this.jlblComprovacaoDependenciaEconomica.setText(MessagesApplication.getString("PnlCadBeneficiarioPensao.10.3"));
				break;
		}
	}

}
