package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractPanelSave;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * <p>Description: Componentes do cadastro de Prestação de Contas Antecipado</p>
 */
@SuppressWarnings( "serial" )
public abstract class PnlCadPrestacaoContasAntecipadoView extends AbstractPanelSave
{
	/**
	 * Competência Atual
	 */
	private long competenciaAtual = 0L;
	
	/**
	 * MainPanel do Panel, seria o panel com grid. Onde aparecerá os componentes
	 */
	private JPanel mainPanel = null;
	
	/**
	 * Panel com todos os campos do cadastro de Prestação de Contas Antecipado
	 */
	private JPanel cadPanel = null;
	
	/**
	 * ScrollPanel onde ficará o Panel com Grid.
	 */
	private JScrollPane pnlScrollPane = null;
	
	/**
	 * Calendário da data da prestação de contas
	 */
	private PnlDateChooser pnlDataPrestConta = null;
	
	/**
	 * Calendário da data do pagamento
	 */
	private PnlDateChooser pnlDataBaixaPagamento = null;
	
	/**
	 * Label Orgão da Unidade
	 */
	private JLabel lbl1 = null;
	
	/**
	 * Label ano do empenho
	 */
	private JLabel lbl2 = null;
	
	/**
	 * Label número do empenho
	 */
	private JLabel lbl3 = null;
	
	/**
	 * Label Sub-Empenho
	 */
	private JLabel lbl4 = null;
	
	/**
	 * Label data da prestação de contas
	 */
	private JLabel lbl5 = null;
	
	/**
	 * Label data do pagamento
	 */
	private JLabel lbl6 = null;
	
	/**
	 * Label NotaLiquidacao
	 */
	private JLabel lbl7 = null;
	
	
	/**
	 * Text Orgão da Unidade
	 */
	private JTextField txtOrgaoUnidade = null;
	
	/**
	 * Text do ano do empenho
	 */
	private JTextField txtAnoEmpenho = null;
	
	/**
	 * Text do número do Empenho
	 */
	private JTextField txtNumeroEmpenho = null;
	
	/**
	 * Text do número do Sub-Empenho
	 */
	private JTextField txtNumerosubempenho = null;
	
	/**
	 * Text da nota de liquidação
	 */
	private JTextField txtNotaLiquidacao = null;
	

	
	/**
	 * Método que desabilita alguns componentes
	 */
	private void componentRule()
	{
		// Runs after initializeText, so the four always-built fields exist; this repeats the
		// disable that initializeText already applied.
		txtOrgaoUnidade.setEnabled( false );
		txtAnoEmpenho.setEnabled( false );
		txtNumeroEmpenho.setEnabled( false );
		txtNumerosubempenho.setEnabled( false );
		// txtNotaLiquidacao is only built when mostrarNotaLiquidacao() is true, so this guard
		// keeps the call off a null field.
		if(mostrarNotaLiquidacao())
		{
			txtNotaLiquidacao.setEnabled( false );
		}
	}
	
	/**
	 * Método que coloca os componentes na Tela.<br>
	 * Será utilizado um GridBagLayout, label a esquerda e os campos a direita.
	 * 
	 * @return JPanel mainPanel
	 * 
	 * @see JPanel
	 */
	private JPanel componentPosition()
	{
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Labels go in column 1 and fields in column 2, and both loops count rows from 0, so each
		// label lines up with its field only while both sequences keep the same order and the same
		// conditions.
		mainPanel = new JPanel( gridBagLayout );
		
		Insets ins = new Insets( 0, 0, 0, 0 );
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		c.anchor = GridBagConstraints.WEST;
		
		int linha = 0;
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl1, c );
		}
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl2, c );
		}
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl3, c );
		}
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl4, c );
		}
		{
			// The payment date row (lbl6) comes before the accounts-rendering date row (lbl5),
			// even though lbl5 is created first; the field loop below follows the same order.
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl6, c );
		}
		// Has to test the same condition as the field loop and initializeText, or every later
		// label moves a row away from its field.
		if(mostrarNotaLiquidacao())
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl7, c );
		}
		{
			c.gridy = linha++; c.gridx = 1;
			mainPanel.add( lbl5, c );
		}

		
		// insSec and cSec are built but never used; the field loop reuses c, which still has the
		// label insets and the WEST anchor.
		Insets insSec = new Insets( 0, 0, 0, 0 );
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;
		
		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;
		
		// Reset so the fields start on the same row as the first label.
		linha = 0;
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( txtOrgaoUnidade, c);
		}
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( txtAnoEmpenho, c);
		}
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( txtNumeroEmpenho, c );
		}
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( txtNumerosubempenho, c );
		}
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( pnlDataBaixaPagamento, c );
		}
		// When this is false, pnlDataPrestConta moves up one row, matching lbl5's position in the
		// label loop.
		if(mostrarNotaLiquidacao())
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( txtNotaLiquidacao, c );
		}
		{
			c.gridy = linha++; c.gridx = 2;
			mainPanel.add( pnlDataPrestConta, c );
		}
		
		return mainPanel;
	}
	
	/**
	 * Método que adiciona novos componentes
	 */
	private void initializeOther()
	{
		Insets ins = new Insets( 0, 0, 0, 0 );
		ins.left = 0;
		ins.bottom = 0;
		ins.right = 5;
		ins.top = 0;
		
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		
		// Both choosers get the same constraints object and insets; if PnlDateChooser keeps the
		// reference instead of copying it, a change to c reaches both.
		pnlDataPrestConta = new PnlDateChooser( c );
		
		c.insets = ins;
		pnlDataBaixaPagamento = new PnlDateChooser( c );
		// The payment date is shown read-only; only the accounts-rendering date chooser stays
		// enabled.
		pnlDataBaixaPagamento.setEnabled( false );
	}
	
	/**
	 * Método que inicializa os TextField's do cadastro
	 */
	private void initializeText()
	{
		txtOrgaoUnidade = new JTextField();
		txtOrgaoUnidade.setPreferredSize( new Dimension( 110, 20 ) );
		txtOrgaoUnidade.setEnabled( false );
		
		txtAnoEmpenho = new JTextField();
		txtAnoEmpenho.setPreferredSize( new Dimension( 110, 20 ) );
		txtAnoEmpenho.setEnabled( false );
		
		txtNumeroEmpenho = new JTextField();
		txtNumeroEmpenho.setPreferredSize( new Dimension( 110, 20 ) );
		txtNumeroEmpenho.setEnabled( false );
		
		txtNumerosubempenho = new JTextField();
		txtNumerosubempenho.setPreferredSize( new Dimension( 110, 20 ) );
		txtNumerosubempenho.setEnabled( false );
		
		// When the condition is false, txtNotaLiquidacao stays null, and getTxtNotaLiquidacao()
		// returns null, so callers must test mostrarNotaLiquidacao() first.
		if(mostrarNotaLiquidacao())
		{
			txtNotaLiquidacao = new JTextField();
			txtNotaLiquidacao.setPreferredSize( new Dimension( 110, 20 ) );
			txtNotaLiquidacao.setEnabled( false );
		}
	}
	
	/**
	 * Método que inicializa os Label's do cadastro
	 */
	private void initializeLabel()
	{
		lbl1 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.1" ) );
		lbl2 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.2" ) );
		lbl3 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.3" ) );
		lbl4 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.4" ) );
		lbl5 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.5" ) );
		lbl6 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.6" ) );
		// lbl7 is always built, but it is only added to the layout when the liquidation note is
		// shown.
		lbl7 = new JLabel( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoCadastro.label.7" ) );
	}
	
	/**
	 * Método que Inicializa os objetos que compões a tela.
	 */
	private void initialize()
	{
		// Order matters: labels, fields and choosers must exist before componentRule and
		// componentPosition use them.
		initializeLabel();
		initializeText();
		initializeOther();
		
		componentRule();
			
		// getPnlScrollPane builds the grid on first call, so the layout is assembled here, after
		// all components exist.
		add( getPnlScrollPane(), null );
	}
	
	/**
	 * Verifica se o exercício é igual ou superior a 2011 e se a esfera logada é do tipo 1.
	 * @return Verdadeiro se as duas condições forem atendidas, caso contrário false.
	 */
	protected boolean mostrarNotaLiquidacao() {
		// Runs from the constructor through initialize, so isMaiorIgual2011 and
		// getTipoEsferaLogado must already work after super(frmGeneric). A null
		// getTipoEsferaLogado() here would throw.
		if(this.isMaiorIgual2011() && this.getTipoEsferaLogado().getTipoEsfera() == 1L)
			return true;
		else
			return false;
	}

	/**
	 * Método que retorna o ScrollPanel que ficará o Panel com Grid. Só conseguirá acessar depois estiver sido montado.
	 */
	private JScrollPane getPnlScrollPane()
	{
		// Lazy: componentPosition runs only once; later calls return the same scroll pane.
		if ( pnlScrollPane == null )
			pnlScrollPane = new JScrollPane( componentPosition(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		
		return pnlScrollPane;
	}
	
	/**
	 * Construtor:<br>
	 * Possui como parâmetro um FrmGeneric, que extende de um JInternalFrame. 
	 * 
	 * @param frmGeneric
	 *            Um Internal Frame, para que possa ser carregado dentro da
	 *            aplicação.
	 * @see FrmGeneric
	 */
	public PnlCadPrestacaoContasAntecipadoView( FrmGeneric frmGeneric )
	{
		super( frmGeneric );
		// Subclass fields are not initialized yet when this runs, because initialize is called
		// from this constructor; overrides of mostrarNotaLiquidacao must not depend on them.
		initialize();
	}
	
	////////////////////////////GETTERS
	
	/**
	 * Método que retorna o Panel que contem todos os componentes do cadastro
	 * 
	 * @return Panel que contem todos os componentes do cadastro
	 */
	public JPanel getCadPanel(){ return cadPanel; }

	/**
	 * Método que retorna a competência atual
	 * 
	 * @return Competência atual
	 */
	public long getCompetenciaAtual(){ return competenciaAtual; }

	/**
	 * Method responsible for returning the lbl1.
	 * 
	 * @return Returns the lbl1.
	 */
	public JLabel getLbl1() { return lbl1; }

	/**
	 * Method responsible for returning the lbl2.
	 * 
	 * @return Returns the lbl2.
	 */
	public JLabel getLbl2() { return lbl2; }

	/**
	 * Method responsible for returning the lbl3.
	 * 
	 * @return Returns the lbl3.
	 */
	public JLabel getLbl3() { return lbl3; }

	/**
	 * Method responsible for returning the lbl4.
	 * 
	 * @return Returns the lbl4.
	 */
	public JLabel getLbl4() { return lbl4; }

	/**
	 * Method responsible for returning the lbl5.
	 * 
	 * @return Returns the lbl5.
	 */
	public JLabel getLbl5() { return lbl5; }

	/**
	 * Method responsible for returning the lbl6.
	 * 
	 * @return Returns the lbl6.
	 */
	public JLabel getLbl6() { return lbl6; }
	
	/**
	 * Method responsible for returning the lbl7.
	 * 
	 * @return Returns the lbl7.
	 */
	public JLabel getLbl7() { return lbl7; }

	/**
	 * Method responsible for returning the mainPanel.
	 * 
	 * @return Returns the mainPanel.
	 */
	public JPanel getMainPanel() { return mainPanel; }

	/**
	 * Method responsible for returning the pnlDataPrestConta.
	 * 
	 * @return Returns the pnlDataPrestConta.
	 */
	public PnlDateChooser getPnlDataPrestConta() { return pnlDataPrestConta; }

	/**
	 * Method responsible for returning the pnlDataBaixaPagamento.
	 * 
	 * @return Returns the pnlDataBaixaPagamento.
	 */
	public PnlDateChooser getPnlDataBaixaPagamento() { return pnlDataBaixaPagamento; }

	/**
	 * Method responsible for returning the txtOrgaoUnidade.
	 * 
	 * @return Returns the txtOrgaoUnidade.
	 */
	public JTextField getTxtOrgaoUnidade() { return txtOrgaoUnidade; }

	/**
	 * Method responsible for returning the txtAnoEmpenho.
	 * 
	 * @return Returns the txtAnoEmpenho.
	 */
	public JTextField getTxtAnoEmpenho() { return txtAnoEmpenho; }

	/**
	 * Method responsible for returning the txtNumeroEmpenho.
	 * 
	 * @return Returns the txtNumeroEmpenho.
	 */
	public JTextField getTxtNumeroEmpenho() { return txtNumeroEmpenho; }

	/**
	 * Method responsible for returning the txtNumerosubempenho.
	 * 
	 * @return Returns the txtNumerosubempenho.
	 */
	public JTextField getTxtNumeroSubempenho() { return txtNumerosubempenho; }

	/**
	 * Method responsible for returning the txtNotaLiquidacao.
	 * 
	 * @return Returns the txtNotaLiquidacao.
	 */
	public JTextField getTxtNotaLiquidacao() { return txtNotaLiquidacao; }

	//////////////////// INTERFACE METHODS //////////////////////////
	/**
	 * Método que será chamado depois que os objetos forem instânciados.
	 */
	@ Override
	public void postInitialize()
	{}
	
	////////////////////////////GETTERS AND SETTERS
	
	/**
	 * Método que retorna o objeto associdado ao View. 
	 * Como nesse Panel tem Panel extendendo dele, ficaria complicado verificar qual o objeto.
	 * 
	 * @return null
	 */
	@ Override
	public Object getReferenceObject()
	{
		// Always null here; subclasses are expected to supply the real reference object.
		return null;
	}
	
	/**
	 * Método que seta o objeto no Panel. 
	 * Como nesse Panel tem Panel extendendo dele, ficaria complicado verificar qual o objeto.
	 * 
	 * @param Object object
	 */
	@ Override
	public void setReferenceObject( Object object )
	{}

	@Override
	public void enableComponents( boolean enable ){ }

	@Override
	public void editableComponents( boolean editable ){ }
}
