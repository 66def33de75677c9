package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Classe que possui a parte visual do Caso de Uso de Manter Lançamento Contabil.
 */
public abstract class PnlCadLancamentoContabilView extends PnlInner {

    /** Variável de competencia */
    private long competenciaAtual = 0;
	
    /** Objeto JPanel (mainPanel) da classe */
	private JPanel mainPanel = null;
	
	/** Objeto JPanel (cadPanel) da classe */
	private JPanel cadPanel = null;

	/** Objeto JPanel (pnlTpLancamento) da classe */
	private JPanel pnlTpLancamento = null;
	
	/** Objeto JPanel (pnlTpMovimento) da classe */
	private JPanel pnlTpMovimento = null;
	
	/** Objeto PnlDateChooser da classe */
	private PnlDateChooser pnlDataLancamento = null;
	
	/** Objeto JLabel da classe */
	private JLabel lbl1 = null;

	/** Objeto JLabel da classe */
	private JLabel lbl2 = null;

	/** Objeto JLabel da classe */
	private JLabel lbl3 = null;

	/** Objeto JLabel da classe */
	private JLabel lbl4 = null;

	/** Objeto JLabel da classe */
	private JLabel lbl5 = null;
	
	/** Objeto JLabel da classe */
	private JLabel lbl6 = null;
	
	/** Objeto JLabel da classe */
	private JLabel lbl7 = null;
	
	/** Objeto JTextField da classe (txtContaContabil) */
	private JTextField txtContaContabil = null;	

	/** Objeto JTextField da classe (txtNrSlip) */
	private JTextField txtNrSlip = null;
	
	/** Objeto JTextField da classe (txtNrSequencial) */
	private JTextField txtNrSequencial = null;

	/** Objeto JTextField da classe (txtTpLancamento) */
	private JTextField txtTpLancamento = null;

	/**	Objeto JTextField da classe (txtTpMovimento) */
	private JTextField txtTpMovimento = null;

	/** Objeto JNumberTextField da classe */
	private JNumberTextField txtValorLancamento = null;	
	
	/** Objeto JButtonListSelection da classe */
	private JButtonListSelection btnListTpLancamento = null;	
	
	/** Objeto JButtonListSelection da classe */
	private JButtonListSelection btnListTpMovimento = null;
	
	/**
	 * Retorna o valor do Obejto JButtonListSelection para o Tipo de Lançamento 
	 * 
	 * @return JButtonListSelection Convertido
	 */
	public JButtonListSelection getBtnListTpLancamento() {
		return btnListTpLancamento;
	}

	/**
	 * Retorna o valor do Obejto JButtonListSelection para o Tipo do Movimento 
	 * 
	 * @return JButtonListSelection Convertido
	 */
	public JButtonListSelection getBtnListTpMovimento() {
		return btnListTpMovimento;
	}

	/**
	 * Retorna o valor do Obejto JPanel para o CadPanel
	 * 
	 * @return JPanel Convertido
	 */
	public JPanel getCadPanel() {
		return cadPanel;
	}
	
	/**
	 * Retorna o valor do Obejto JLabel para o label 1 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl1() {
		return lbl1;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 2 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl2() {
		return lbl2;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 3 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl3() {
		return lbl3;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 4 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl4() {
		return lbl4;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 5 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl5() {
		return lbl5;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 6 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl6() {
		return lbl6;
	}

	/**
	 * Retorna o valor do Obejto JLabel para o label 7 
	 * 
	 * @return JLabel Convertido
	 */
	public JLabel getLbl7() {
		return lbl7;
	}

	/**
	 * Retorna o valor do Obejto JPanel para o mainPanel 
	 * 
	 * @return JPanel Convertido
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}

	/**
	 * Retorna o valor do Obejto PnlDateChooser para o PnlDataLancamento
	 * (Data de Lançamento Contábil) 
	 * 
	 * @return PnlDateChooser Convertido
	 */
	public PnlDateChooser getPnlDataLancamento() {
		return pnlDataLancamento;
	}

	/**
	 * Retorna o valor do Obejto JPanel para o Tipo de Lançamento 
	 * 
	 * @return JPanel Convertido
	 */
	public JPanel getPnlTpLancamento() {
		return pnlTpLancamento;
	}

	/**
	 * Retorna o valor do Obejto JPanel para o Tipo do Movimento 
	 * 
	 * @return JPanel Convertido
	 */
	public JPanel getPnlTpMovimento() {
		return pnlTpMovimento;
	}
	
	/**
	 * Retorna o valor do Obejto JTextField para o Campo Conta Contábil
	 * 
	 * @return JTextField The Campo Conta Contábil
	 */
	public JTextField getJtxtContaContabil() {
		return txtContaContabil;
	}
	
	/**
	 * Retorna o valor do Obejto JTextField para o Campo (detalhamento) Número Sequencial 
	 * 
	 * @return JTextField Campo (detalhamento) Número Sequencial
	 */
	public JTextField getTxtNrSequencial() {
		return txtNrSequencial;
	}

	/**
	 * Retorna o valor do Obejto JTextField para o Campo (detalhamento) Número Slip 
	 * 
	 * @return JTextField Campo (detalhamento) Número Slip
	 */
	public JTextField getTxtNrSlip() {
		return txtNrSlip;
	}

	/**
	 * Retorna o valor do Obejto JTextField para o Campo (detalhamento) Tipo de Lançamento 
	 * 
	 * @return JTextField Campo (detalhamento) Tipo de Lançamento
	 */
	public JTextField getTxtTpLancamento() {
		return txtTpLancamento;
	}

	/**
	 * Retorna o valor do Obejto JTextField para o Campo (detalhamento) Tipo de Movimento  
	 * 
	 * @return JTextField Campo (detalhamento) Tipo de Movimento
	 */
	public JTextField getTxtTpMovimento() {
		return txtTpMovimento;
	}

	/**
	 * @return JNumberTextField Convertido
	 */
	public JNumberTextField getTxtValorLancamento() {
		return txtValorLancamento;
	}

	/**
	 * Intentionally empty here; the concrete panel's clearFields does the clearing.
	 */
	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
	}
	
	public void enableComponents(boolean isEnable) {
		this.txtNrSlip.setEnabled(isEnable);	
    	this.txtNrSequencial.setEnabled(isEnable);
    	this.txtTpLancamento.setEnabled(isEnable);
    	this.txtTpMovimento.setEnabled(isEnable);
    	this.txtValorLancamento.setEnabled(isEnable);	
		this.btnListTpLancamento.setEnabled(isEnable);
		this.btnListTpMovimento.setEnabled(isEnable);
		// txtContaContabil is left out, so its state is never changed here.
		this.getPnlDataLancamento().setEnabled(isEnable);		
	}

	public void postInitialize() {
	}		

	/**
	 * Método utilizado para estabelecer regras de visualização nos componentes
	 * dentro da tela.
	 */
	private void componentRule() {
		Color colorGray = new Color(102, 102, 102);
		
		// Fields filled from selections are read-only and grey on white, so their text changes
		// only through the list buttons or setContacontabil.
		this.txtContaContabil.setEditable(false);
		this.txtContaContabil.setBackground(Color.white);
		this.txtContaContabil.setForeground(colorGray);
		this.txtTpMovimento.setEditable(false);
		this.txtTpMovimento.setBackground(Color.white);
		this.txtTpMovimento.setForeground(colorGray);
		this.txtTpLancamento.setEditable(false);
		this.txtTpLancamento.setBackground(Color.white);
		this.txtTpLancamento.setForeground(colorGray);
	}
	
	/**
	 * Método utilizado para posicionar os componentes na tela.
	 * 
	 * @return Painel gerado com os componentes já posicionados
	 */
	private JPanel componentPosition() {
    	// Criação do Layout do mainPanel
    	GridBagLayout gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel(gridBagLayout);

        // Define-se as Bordas
        Insets ins = new Insets(0, 0, 0, 0);
        ins.left = 5;
        ins.bottom = 5;
        ins.right = 5;
        ins.top = 0;
        
        // Criação do GridBagConstraints, que define a posição dos componentes
        GridBagConstraints c = new GridBagConstraints();
        // The same constraints object is reused for every add, so gridx and gridy must be set
        // before each one.
        c.insets = ins;
        c.anchor = GridBagConstraints.WEST;

        // Começa-se a posicionar no GridBag os Labels
        c.gridy = 0;
        c.gridx = 0;
        mainPanel.add(this.lbl1, c);
        c.gridy = 1;
        c.gridx = 0;
        mainPanel.add(this.lbl2, c);
        c.gridy = 2;
        c.gridx = 0;
        mainPanel.add(this.lbl3, c);
        c.gridy = 3;
        c.gridx = 0;
        mainPanel.add(this.lbl4, c);
        c.gridy = 4;
        c.gridx = 0;
        mainPanel.add(this.lbl5, c);
        c.gridy = 5;
        c.gridx = 0;
        mainPanel.add(this.lbl6, c);
        c.gridy = 6;
        c.gridx = 0;
        mainPanel.add(this.lbl7, c);
        
        // Começa-se a posicionar no GridBag os TextFields
        c.gridy = 0;
        c.gridx = 1;
        mainPanel.add(this.txtContaContabil, c);
        c.gridy = 1;
        c.gridx = 1;
        mainPanel.add(this.txtNrSlip, c);
        c.gridy = 2;
        c.gridx = 1;
        mainPanel.add(this.txtNrSequencial, c);
        // Row 6 holds the value field, while rows 3 to 5 get the panels added further down.
        c.gridy = 6;
        c.gridx = 1;
        mainPanel.add(this.txtValorLancamento, c);

        // Define-se as Bordas
        Insets insSec = new Insets(0, 0, 0, 0);
        insSec.left = 0;
        insSec.bottom = 0;
        insSec.right = 5;
        insSec.top = 0;

        // Define as posições para a tela
        GridBagConstraints cSec = new GridBagConstraints();
        cSec.insets = insSec;
        
        // Define a posição dos componentes que quem serão 
        // colocados primeiro no painel (pnlTpLancamento)
        c.gridy = 3;
        c.gridx = 1;
        this.pnlTpLancamento.add(this.txtTpLancamento, cSec);
        this.pnlTpLancamento.add(this.btnListTpLancamento, cSec);
        mainPanel.add(this.pnlTpLancamento, c);

        // Agora define a posição dos componentes que quem serão 
        // colocados primeiro no painel (pnlTpMovimento)
        c.gridy = 4;
        c.gridx = 1;
        this.pnlTpMovimento.add(this.txtTpMovimento, cSec);
        this.pnlTpMovimento.add(this.btnListTpMovimento, cSec);
        mainPanel.add(this.pnlTpMovimento, c);

        c.gridy = 5;
        c.gridx = 1;
        mainPanel.add(this.pnlDataLancamento, c);
        
        return mainPanel;
	}
	
	/**
	 * Método utilizado para inicializar as variáveis de Painel 
	 * e Botões.
	 */
	private void initializeOther() {
		this.pnlTpLancamento = new JPanel(new GridBagLayout());		
		this.pnlTpMovimento = new JPanel(new GridBagLayout());
		
		// The column widths 200 and 800 size the selection list; the command string must match
		// those in recieveObjectFromTable.
		this.btnListTpLancamento = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_LANCAMENTO", 
				                                                          new int [] { 200, 800 }), 
				                                            MessagesApplication.getString("PnlLancamentoContabilCadastro.list.1.0"), 
				                                            "LIST_TIPO_LANCAMENTO");
		this.btnListTpMovimento = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_MOVIMENTO_CONTABIL", 
         													 				 new int [] { 200, 800 }), 
         													 MessagesApplication.getString("PnlMovimentoContabilCadastro.list.1.0"), 
         													 "LIST_TIPO_MOVIMENTO_CONTABIL");

		Insets ins = new Insets(0,0,0,0);
		ins.left = 0;
        ins.bottom = 0;
        ins.right = 5;
        ins.top = 0;
        GridBagConstraints c = new GridBagConstraints();
        c.insets = ins;

        // The date chooser takes the constraints with a 5-pixel right inset for its own internal
        // layout.
        this.pnlDataLancamento = new PnlDateChooser(c);
	}
	
	/**
	 * Método utilizado para inicializar os campos de texto
	 */
	private void initializeText() {
		this.txtContaContabil = new JLengthTextField(100);
		this.txtContaContabil.setPreferredSize(new Dimension(310,20));
		this.txtContaContabil.select(0, 0);
		
		this.txtNrSlip = new JLengthTextField(16);
		this.txtNrSlip.setPreferredSize(new Dimension(310,20));
		
		// The value field is a JNumberTextField so loadFormToObject can read it through getNumber.
		this.txtValorLancamento = new JNumberTextField(4);
		this.txtValorLancamento.setPreferredSize(new Dimension(145,20));
		
		this.txtNrSequencial = new JNumberTextField(6, 8);
		this.txtNrSequencial.setPreferredSize(new Dimension(210,20));
		this.txtNrSequencial.setHorizontalAlignment(SwingConstants.LEFT);
		
		this.txtTpLancamento = new JLengthTextField(50);
		this.txtTpLancamento.setPreferredSize(new Dimension(310,20));
		
		this.txtTpMovimento = new JLengthTextField(50);
		this.txtTpMovimento.setPreferredSize(new Dimension(310,20));	
	}	
	
	/**
	 * Método utilizado para inicializar os Label utilizados no Look.
	 */
	private void initializeLabel() {
		this.lbl1 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.1"));
		this.lbl2 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.2"));
		this.lbl3 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.3"));
		this.lbl4 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.4"));
		this.lbl5 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.5"));
		this.lbl6 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.6"));
		this.lbl7 = new JLabel(MessagesApplication.getString("PnlLancamentoContabilCadastro.label.7"));
	}
	
	/**
	 * Método utilizado para inicializar todos os elementos da tela.
	 */
	private void initialize() {
		// Order matters: componentRule and componentPosition use the labels, fields and panels
		// built by the three init calls.
		initializeLabel();
		initializeText();
		initializeOther();
		componentRule();
		
		// Define a posição dos componentes na tela
		this.add(componentPosition(), null);
	}
	
	/**
	 * Devolve as informações de tela visualização.
	 * 
	 * @return GenericPnlInit
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}
	
	/**
	 * Construtor da classe. O construtor primeiro chama a classe pai PnlInner
	 * e depois initialize().
	 * 
	 * @param frmGeneric Frame gerado que irá receber este Inner
	 */
    public PnlCadLancamentoContabilView(FrmGeneric frmGeneric) {
        super(frmGeneric);
        // Runs after the PnlInner constructor, so the fields exist only once super has returned.
        initialize();
    }
}
