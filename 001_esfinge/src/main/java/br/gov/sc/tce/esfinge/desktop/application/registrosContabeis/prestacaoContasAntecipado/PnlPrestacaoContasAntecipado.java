package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.model.BaixaPagamentoRestosTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.model.PrestacaoContasAntecipadoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlPrestacaoContasAntecipado extends PnlInner {
	
	/**
	 * Competência Atual
	 */
	private long competenciaAtual = 0L;
	
	/**
	 * Panel principal de funcionalidade
	 */
	private JPanel mainPanel = null;
	
	/**
	 * Panel com a lista de restos a pagar
	 */
	private PnlListBtnOpen pnl1Panel = null;
	
	/**
	 * Panel com a lista de prestações de contas, com opção de abrir o detalhe do item
	 */
	private PnlListBtnOpen pnl2Panel = null;
	
	/**
	 * Botão para abrir o cadastro de prestação de contas
	 */
	private JButton botAbrirPrestacaoContas = null;
	
	/**
	 * Bean da prestação de contas selecionada na tabela
	 */
	private PrestacaoContasRecursoAntecipado prestacaocontasantecipado = null;
	/**
	 * Bean da baixa de restos a pagar selecionada na tabela
	 */
	private BaixaPagamentoRestosAPagar baixarestos = null;
	
	
	@ Override
	public void clearFields(){}

	@ Override
	public void enableComponents( boolean enable ){}
	
	@ Override
	public void editableComponents( boolean editable ){}

	/**
	 * Será chamado pela classe PnlInner depois da inicialização
	 */
	@ Override
	public void postInitialize(){}
	
	/**
	 * Column indexes and widths assume the column layout of each table model; nrTable 0 is the
	 * remains-to-pay list and 1 is the accounts-rendering list. Any other value does nothing.
	 */
	public void estruturaTabela(int nrTable)
	{
		
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );
				
		switch ( nrTable )
		{
			/**
			 * Tabela Lista de Restos a Pagar
		 	*/
			case 0:		
				
					// Centers column 1 of the remains-to-pay table; widths sum to 500, the same as
					// the single column of table 1.
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 1 ).setCellRenderer( centerRenderer );
					
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 0 ).setPreferredWidth( 90 );
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 1 ).setPreferredWidth( 50 );
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 2 ).setPreferredWidth( 130 );
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 3 ).setPreferredWidth( 130 );
					pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 4 ).setPreferredWidth( 100 );			

					pnl1Panel.getTblDataViewCompetencia().repaint();
										
				break;
			/**
			 * Tabela Lista de Prestação de Contas
		 	*/
			case 1:
				
					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 0 ).setCellRenderer( centerRenderer );

					pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn( 0 ).setPreferredWidth( 500 );

					pnl2Panel.getTblDataViewCompetencia().repaint();
				
				break;
		}
	}
	
	/**
	 * @param nrTable Table Number 
	 * @param objTable Objeto que será usado na lista da table
	 */
	public void updateTableData( int nrTable, Object objTable )
	{
		switch (nrTable)
		{
			case 0:
				// rebuildTable swaps the model, which resets column settings, so estruturaTabela
				// has to run again afterwards.
				pnl1Panel.rebuildTable( loadTableData( nrTable, objTable ), createTableListener( nrTable ) );
				estruturaTabela( nrTable );
				break;
			case 1:
				pnl2Panel.rebuildTable( loadTableData( nrTable, objTable ), createTableListener( nrTable ) );
				// Clears the date that was shown for a previously selected row of the old list.
				pnl2Panel.getTxtTopText().setText( "" );
				estruturaTabela( nrTable );
				break;
		}
	}
	
	/**
	 * Evento que é chamado ao selecionar uma linha na tabela
	 * 
	 * @param event
	 */
	private void pnl2PanelRowSelected( final ListSelectionEvent event )
	{
		try
		{
			// Skips the intermediate events of a drag so the date is set once the selection is
			// final.
			if ( !event.getValueIsAdjusting() )
			{
				PrestacaoContasAntecipadoTableModel tableModel = (PrestacaoContasAntecipadoTableModel) pnl2Panel.getTblModelCompetencia();
				
				// With no row selected, getSelectedRow is -1; the model lookup or the null date
				// then throws a RuntimeException, and the handler clears the text.
				PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado) tableModel.getValueAt( pnl2Panel.getTblDataViewCompetencia().getSelectedRow() );
					
				// A new SimpleDateFormat is made on each call, so no formatter is shared between
				// calls.
				pnl2Panel.getTxtTopText().setText( new SimpleDateFormat( "dd/MM/yyyy" ).format( prestacaocontasrecursoantecipado.getDataPrestacaoContas() ) );
			}
		}
		catch ( RuntimeException e )
		{
			pnl2Panel.getTxtTopText().setText("");
		}
	}

	/**
	 * Evento que é chamado ao selecionar uma linha na tabela
	 * 
	 * @param event
	 */
	private void pnl1PanelRowSelected( final ListSelectionEvent event )
	{
		try
		{
			if ( !event.getValueIsAdjusting() )
			{
				BaixaPagamentoRestosTableModel tableModel = (BaixaPagamentoRestosTableModel) pnl1Panel.getTblModelCompetencia();
				
				// Kept in a field because generateHash passes it to the detail frame as
				// objectReference.
				baixarestos = (BaixaPagamentoRestosAPagar) tableModel.getValueAt( pnl1Panel.getTblDataViewCompetencia().getSelectedRow() );
					
				pnl2Panel.getTxtTopText().setText("");
				// Reloads the accounts-rendering list for the chosen remains-to-pay entry, then
				// enables the search field and the open button, which start disabled in
				// initialize.
				pnl2Panel.rebuildTable( loadTableData( 1, baixarestos ), createTableListener( 1 ) );
				
				pnl2Panel.getTxtTopText().setEnabled(true);
				
				botAbrirPrestacaoContas.setEnabled(true);
				
				estruturaTabela( 1 );
			}
		}
		catch ( RuntimeException e )
		{
			// The exception is only printed; the controls on the right keep their state from
			// before.
			e.printStackTrace();
		}
	}
	
	/**
	 * Adiciona os eventos de acordo com numero de cada tabela
	 */
	private ListSelectionListener createTableListener( int nrTable )
	{
		switch (nrTable)
		{
			case 0:
				return new ListSelectionListener()
				{
					public void valueChanged( ListSelectionEvent event )
					{
						pnl1PanelRowSelected( event );
					}
				};
			case 1:
				return new ListSelectionListener()
				{
					public void valueChanged( ListSelectionEvent event )
					{
						pnl2PanelRowSelected( event );
					}
				};
		}
		// Any table number other than 0 or 1 gets no listener.
		return null;
	}
	
	/**
	 * Método que carrega os dados da tabela
	 */
	public TableModel loadTableData( int nrTable, Object objTable )
	{
		switch (nrTable)
		{
			case 0:
				try
				{
					// A failed action falls back to an empty model, so the screen still opens with
					// no rows.
					ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction( "LIST_BAIXA_RESTOS_PC" );
					@ SuppressWarnings("unchecked")
					List<BaixaPagamentoRestosAPagar> lst = (List<BaixaPagamentoRestosAPagar>) r.getListResults();
					return new BaixaPagamentoRestosTableModel( lst, competenciaAtual );
				}
				catch ( SfingeScreenException e )
				{
					return new BaixaPagamentoRestosTableModel( competenciaAtual );
				}
			case 1:
				try
				{
					
					// Null, an unknown type or a missing baixa all end in an empty list instead of
					// a server call; initialize relies on this by passing an empty
					// PrestacaoContasRecursoAntecipado.
					if ( objTable == null )
						throw new SfingeScreenException("");
					
					BaixaPagamentoRestosAPagar br;
					
					if(objTable instanceof BaixaPagamentoRestosAPagar)
					{
						br = (BaixaPagamentoRestosAPagar)objTable; 
					}
					else if (objTable instanceof PrestacaoContasRecursoAntecipado)
					{
						br = ((PrestacaoContasRecursoAntecipado)objTable).getBaixarestos(); 
					}
					else
					{
						throw new SfingeScreenException("");
					}
						
					if ( br == null )
						throw new SfingeScreenException("");
					
					// The parameter is set before the action runs, so the action receives the
					// chosen baixa.
					super.addParameter( "baixaRestos", br );				
					ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction( "LIST_PRESTACAO_CONTAS_ANTECIPADO_BR" );
					@ SuppressWarnings("unchecked")
					List<PrestacaoContasRecursoAntecipado> lst = (List<PrestacaoContasRecursoAntecipado>) r.getListResults();
					return new PrestacaoContasAntecipadoTableModel( lst, competenciaAtual );
				}
				catch ( SfingeScreenException e )
				{
					return new PrestacaoContasAntecipadoTableModel( competenciaAtual );
				}
				catch ( RuntimeException e )
				{
					return new PrestacaoContasAntecipadoTableModel( competenciaAtual );
				}
		}
		// Reached only for an unknown nrTable; the casts in initialize would then receive null.
		return null;
	}
	
	/**
	 * Método que gera o hash para ser chamado no open
	 */
	private Hashtable generateHash()
	{
		Hashtable param = new Hashtable();
		param.put( "objectReference", baixarestos );
		
		return param;
	}
	
	
	/**
	 * With no row selected, the frame opens with a null bean, but the hash still carries the
	 * selected baixa.
	 */
	private void botAbrirPrestacaoContasPerformed( ActionEvent e )
	{
		if ( !pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() )
		{
			PrestacaoContasAntecipadoTableModel tblModel = (PrestacaoContasAntecipadoTableModel)pnl2Panel.getTblModelCompetencia();
			prestacaocontasantecipado = (PrestacaoContasRecursoAntecipado)tblModel.getValueAt( pnl2Panel.getTblDataViewCompetencia().getSelectedRow() );
		}
		else
		{
			prestacaocontasantecipado = null;
		}
		
		( (FrmPrestacaoContasAntecipado)super.getFrmGeneric() ).changeFrame( new FrmCadPrestacaoContasAntecipado(prestacaocontasantecipado, generateHash()), true );
	}
	
	public void recieveObjectFromTable( IListTableObject listTableObject, String command ){ }

	public void deselectObjectFromTable( String command ){ }
	
	/**
	 * Adiciona todos os eventos de todos os botões da tela
	 */
	private void addEvents()
	{
		// ADICIONANDO EVENTOS
		// Botão de abertura
		botAbrirPrestacaoContas.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				botAbrirPrestacaoContasPerformed( e );
			}
		} );
		
		//Campo de busca
		pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
			
			public void keyTyped(KeyEvent k) {			}
			
			// The empty test runs before the null test, so a null text would throw before that
			// test is reached.
			public void keyReleased(KeyEvent k) {
				
				//Verifica se os campos estão vazios
				if(pnl2Panel.getTxtTopText().getText().equals("") ||
						pnl2Panel.getTxtTopText().getText() == null)
				{
					
					//Faz o focus voltar ao componente de busca
					pnl2Panel.getTxtTopText().requestFocus();
					//Verifica se a tabela está selecionada e a desmarca
					if(!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty())
						{
							// Clears only the single selected row, which then fires
							// pnl2PanelRowSelected and resets the text.
							pnl2Panel.getTblDataViewCompetencia().
							removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().
									getSelectedRow(), 
									pnl2Panel.getTblDataViewCompetencia().
									getSelectedRow());
							
							
							//Zera o campo de busca
							pnl2Panel.getTxtTopText().setText("");
						}
			    }
			}
			
			public void keyPressed(KeyEvent k) {			}
		});
	}
	/**
	 * Método responsável por montar todos os componentes da tela.
	 */
	private void initialize()
	{
		// Criando os componentes
		
		botAbrirPrestacaoContas = new JButton( MessagesApplication.getString( "PnlPrestacaoContasAntecipadoPrincipal.0" ) );
		
		// Get competência
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
				
		
		//Panels com a tabelas
		this.pnl1Panel = new PnlListBtnOpen( (BaixaPagamentoRestosTableModel)loadTableData( 0, null ), null, false, 20, true, false, false, MessagesApplication.getString( "PnlPrestacaoContasAntecipadoPrincipal.1" ) );
		// An empty bean has no baixa, so loadTableData returns an empty model without a server
		// call.
		this.pnl2Panel = new PnlListBtnOpen( (PrestacaoContasAntecipadoTableModel)loadTableData( 1, new PrestacaoContasRecursoAntecipado() ), botAbrirPrestacaoContas, true, 20, true, false, false, MessagesApplication.getString( "PnlPrestacaoContasAntecipadoPrincipal.2" ) );
		
		// Inicia o main panel que terá o grid layout
		final GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns( 2 );
		gridLayout.setRows( 1 );
		
		mainPanel = new JPanel( gridLayout );
		
		mainPanel.add( this.pnl1Panel, null );
		mainPanel.add( this.pnl2Panel, null );
		
		// Configura o GridLayout
		this.setLayout( new GridLayout() );
		this.add( mainPanel, null );
		
		// Listeners are added after construction, so the initial loads fire no selection handling.
		pnl1Panel.addTableRowListener( createTableListener( 0 ) );
		pnl2Panel.addTableRowListener( createTableListener( 1 ) );
		
		pnl2Panel.getTxtTopText().setEnabled( false );
		
		botAbrirPrestacaoContas.setEnabled( false );
		
		// Only table 0 is formatted here; table 1 is formatted when it is rebuilt after a
		// selection.
		estruturaTabela( 0 );
	}
	@ Override
	public GenericPnlInit getPnlInnerInit()
	{
		return new GenericPnlInit();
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
	public PnlPrestacaoContasAntecipado( FrmGeneric frmGeneric )
	{
		super( frmGeneric );
		// Must run before addEvents, which needs pnl2Panel and the button created in initialize.
		initialize();
		addEvents();
	}
}
