/*
 * Shows debt contracts and the movements of the selected contract in two side-by-side lists, and
 * opens a registration frame for either one. Selecting a contract row reloads the movement list
 * through loadTableData with table number 1, which adds the contract as the "divida" parameter and
 * then runs the "LIST_MOVIMENTO_DIVIDA" action. The fields divida and movimentodivida hold the
 * last selection; the row listeners and the open-button handlers both read and write them. Each
 * open button switches the owning FrmDivida to a new frame, passing the selected object, or null
 * when a new record is to be created.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida.model.DividaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida.model.MovimentoDividaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlDivida extends PnlInner 
{
	//Variaveis de instancia
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	/**
	 * pnl1Panel lists contracts and is table number 0; pnl2Panel lists movements and is table
	 * number 1 in createTableListener, loadTableData and updateTableData.
	 */
	private PnlListBtnOpen pnl1Panel = null;
	private PnlListBtnOpen pnl2Panel = null;
	private JButton botAbrirDivida = null;
	private JButton botAbrirMovimentoDivida = null;
	
	/**
	 * The last contract chosen on the left. It is a fresh empty Divida when the left selection
	 * becomes empty, and it is null when a frame opens to create a new record.
	 */
	private Divida divida = null;
	private MovimentoDivida movimentodivida = null;

	/**
	 * Ignores events while the selection is still adjusting, then shows the type description of
	 * the selected movement in the right panel's top text. Any RuntimeException raised while
	 * reading the row or its type clears that text instead of propagating.
	 */
	private void pnl2PanelRowSelected(javax.swing.event.ListSelectionEvent event) 
	{
		try
		{
			if(!event.getValueIsAdjusting())
			{
				//Exibe a descricao do tipo de movimento selecionado
				MovimentoDividaTableModel tableModel = (MovimentoDividaTableModel)pnl2Panel.getTblModelCompetencia(); 
				movimentodivida = (MovimentoDivida)tableModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
				pnl2Panel.getTxtTopText().setText(movimentodivida.getTipomovimentodivida().getDescricaotipomovimentodivida());
			}
		}
		catch(RuntimeException e)
		{
			pnl2Panel.getTxtTopText().setText("");
		}
    }
    
    /**
     * Reacts to a settled contract selection by reloading the movement table for that contract and
     * re-enabling the movement open button.
     */
    private void pnl1PanelRowSelected(javax.swing.event.ListSelectionEvent event)
	{
    	try
    	{
    		if (!event.getValueIsAdjusting()) 
    		{
    			DividaTableModel tableModel = (DividaTableModel)pnl1Panel.getTblModelCompetencia();
    			
    			/*
    			 * Se a tabela estiver sem selecao, entao passar uma nova Divida
    			 */
    			if(pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) 
    			{
    				// An empty Divida is still non-null, so loadTableData runs the movement list
    				// action with it instead of returning an empty model.
    				divida = new Divida();
				}
				else
				{
					divida = (Divida)tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl1Panel.getTxtTopText().setText(divida.getNumerocontratodivida());
				}
    			
    			//Rebuilda table de movimentos de acordo com a divida selecionada
    			pnl2Panel.getTxtTopText().setText("");
    			// The renderers and column widths below are applied again after each rebuild,
    			// matching the setup in initialize.
    			pnl2Panel.rebuildTable(loadTableData(1, divida), createTableListener(1));
    			// The button is enabled on every settled event, including one where the contract
    			// selection became empty.
    			pnl2Panel.getOpenButton().setEnabled(true);
    			
    		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			    renderer.setHorizontalAlignment( SwingConstants.CENTER );
			    // The movement model needs at least three columns: column 1 is centred, column 2
			    // is right-aligned, and the widths are 150, 100 and 250.
			    pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(renderer);
			    DefaultTableCellRenderer rendererSec = new DefaultTableCellRenderer();
			    rendererSec.setHorizontalAlignment(SwingConstants.RIGHT);
			    pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rendererSec);
    			  
    			pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(150);
    			pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(100);
    			pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
    			pnl2Panel.getTblDataViewCompetencia().repaint();
			}
    	}
    	catch(RuntimeException e)
		{
    		// Failures are only printed, and the panel keeps whatever state it reached.
    		e.printStackTrace();
		}
	}

	/**
	 * Number 0 gives the contract-row listener, and any other number gives the movement-row
	 * listener. For example, updateTableData(1, x) passes 1 and gets the movement listener.
	 */
	private ListSelectionListener createTableListener(int nrTable)
	{
		switch(nrTable)
		{
			case 0:
			return new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent event) 
				{
					pnl1PanelRowSelected(event);
				}
			};
			
			default:
			return new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent event) 
				{
					pnl2PanelRowSelected(event);
				}
			};
		}
	}
	
	/*
	 * ACTION NAMES: "LIST_MOVIMENTO_DIVIDA", "LIST_DIVIDA"
	 * 
	 * 1. Chama metodo para adicionar parametros ao hashtable do FrameState; 
	 * 2. Executa a acao (listar registros).
	 * 
	 * Gera VO para Tabela Model e retorna o model para PnlListBtnOpen.
	 * 
	 * EXCECOES:
	 * 		=> SfingeScreenException - Falha na listagem ou objeto de referencia invalido - Retorna um model vazio;
	 * 		=> RuntimeException 	 	 - Retorna um MovimentoDividaTableModel vazio.
	 */
	public TableModel loadTableData(int nrTable, Object object) 
	{
		// Case 0 ignores object and lists every contract for competenciaAtual. Any failure there
		// yields an empty DividaTableModel.
		switch(nrTable)
		{
			case 0: //CONTRATO DE DIVIDA
			try
			{
				ListTableRetornoOK r = (ListTableRetornoOK)super.executeAction("LIST_DIVIDA");
				List lst = r.getListResults(); //GENERIC LIST OF ENTITIES
				return new DividaTableModel(lst, competenciaAtual);
			}
			catch(SfingeScreenException e)
			{
				return new DividaTableModel(competenciaAtual);
			}
			
			default: //MOVIMENTO DE DIVIDA
			try
			{
				// The target contract is resolved from object. A Divida is used as is, and a
				// MovimentoDivida gives its parent. Null, any other type, or a movement with no
				// contract leads to an empty movement model.
				if(object == null)
					throw new SfingeScreenException("");
				
				Divida d = null;
				
				if(object instanceof Divida)
					d = (Divida)object;
				else if(object instanceof MovimentoDivida)
					d = ((MovimentoDivida)object).getDivida();
				else
					throw new SfingeScreenException("");
				
				if(d == null)
					throw new SfingeScreenException("");
				
				// The parameter must be added before executeAction, because the list action is run
				// afterwards in this same step.
				super.addParameter("divida", d);
				
				ListTableRetornoOK r = (ListTableRetornoOK)super.executeAction("LIST_MOVIMENTO_DIVIDA");
				List lst = r.getListResults(); //GENERIC LIST OF ENTITIES
				return new MovimentoDividaTableModel(lst, competenciaAtual);
			}
			catch(SfingeScreenException e)
			{
				return new MovimentoDividaTableModel(competenciaAtual);
			}
			catch(RuntimeException e)
			{
				// Unlike case 0, the movement case also turns any RuntimeException, such as a
				// failed cast of the result, into an empty model.
				return new MovimentoDividaTableModel(competenciaAtual);
			}
		}
	}

	/**
	 * Reloading contracts also empties the movement table and both top texts, because the earlier
	 * contract selection no longer applies. Any other number reloads only the movements for
	 * object.
	 */
	public void updateTableData(int nrTable, Object object)
	{
		switch(nrTable)
		{
			case 0:
			pnl1Panel.rebuildTable(loadTableData(nrTable,object), createTableListener(nrTable));
			pnl1Panel.getTxtTopText().setText("");
			pnl2Panel.rebuildTable(new MovimentoDividaTableModel(competenciaAtual), createTableListener(1));
		    pnl2Panel.getTxtTopText().setText("");
			break;
			
			default:
			pnl2Panel.rebuildTable(loadTableData(nrTable,object), createTableListener(nrTable));
			pnl2Panel.getTxtTopText().setText("");
			break;
		}
	}

	/**
	 * Both callbacks do nothing in this panel.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command){}
	public void deselectObjectFromTable(String command) {}
	
	/**
	 * If no contract row is selected, divida is set to null so FrmCadDivida opens to create a
	 * contract. Otherwise the divida last set by the row listener is passed to it.
	 */
	private void botAbrirDividaPerformed(java.awt.event.ActionEvent e) 
	{
		//verificar se ha linha na tabela para gerar objeto para montagem da tela
		//(verifica a selecao feita pelo usuario)
		if(pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) // NENHUMA LINHA SELECIONADA
			divida = null; //Se for criação então passa null
				
	    // The cast requires that the owning frame be a FrmDivida; any other frame throws
	    // ClassCastException here.
	    FrmDivida frmPrinc = (FrmDivida)this.getFrmGeneric();
	    frmPrinc.changeFrame(new FrmCadDivida(divida), true);
	}	
	
	/**
	 * Decides what to pass to the movement frame. A selected movement is edited. With no movement
	 * selected, a new movement is created under the selected contract. With neither selected, an
	 * error is shown and the frame stays.
	 */
	private void botAbrirMovimentoDividaPerformed(java.awt.event.ActionEvent e)
	{
		//verificar se ha linha na tabela para gerar objeto para montagem da tela
		//(verifica a selecao feita pelo usuario)
		if(!pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) // LINHA SELECIONADA
		{	
			MovimentoDividaTableModel tblModel = (MovimentoDividaTableModel)pnl2Panel.getTblModelCompetencia();
			movimentodivida = (MovimentoDivida)tblModel.getValueAt(pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
		}
		else // NENHUMA LINHA SELECIONADA (Entao ir para a tela de cadastro de Cada Movimento Divida)
		{		
			movimentodivida = null; //Se for criação então passa null
			
			// Leaves without changing frame after the error dialog, so a new movement is never
			// created without a contract.
			if(pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() == true) 
			{
				divida = null; //Se for criação então passa null
				super.showErrorDialog(20625L);
				return;
			}
			else
			{
				DividaTableModel tblModel = (DividaTableModel)pnl1Panel.getTblModelCompetencia();
				divida = (Divida)tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
			}
		}
		
		// The contract is passed under "objectReference" even when an existing movement is opened.
		// In that case it is the divida kept from the last contract selection.
		Hashtable param = new Hashtable();
		param.put("objectReference", divida);
		
	    FrmDivida frmPrinc = (FrmDivida)this.getFrmGeneric();
	    frmPrinc.changeFrame(new FrmCadMovimentoDivida(movimentodivida,param), true);
	}
	
	/*
	 * Eventos
	 */
	private void addEvents()
	{
		// Each button forwards its event to the matching handler. The buttons must already exist,
		// which is why the constructor calls initialize first.
		botAbrirDivida.addActionListener(new java.awt.event.ActionListener() 
		{ 
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{    
				botAbrirDividaPerformed(e);
			}
		});
			
		botAbrirMovimentoDivida.addActionListener(new java.awt.event.ActionListener() 
		{ 
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{    
				botAbrirMovimentoDividaPerformed(e);
			}
		});
	}
	
	/*
	 * 1. Atribui o row-model para a tableView de acordo com o metodo de busca (listagem de registros);
	 * 2. Define o titulo para a tabela;
	 * 3. Desabilita botao de abertura dos movimentos ate a selecao de uma divida.
	 */
	private void initialize() 
	{
		//DEFINE AS COMPETENCIAS VIGENTES
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	       
		botAbrirDivida = new JButton(MessagesApplication.getString("PnlDividaPrincipal.1"));
		botAbrirMovimentoDivida = new JButton(MessagesApplication.getString("PnlDividaPrincipal.3"));
		// competenciaAtual must already be set here, because both models are built with it. The
		// movement table starts from an empty Divida, which passes the null check and runs the
		// list action.
		pnl1Panel = new PnlListBtnOpen((DividaTableModel)loadTableData(0,null),botAbrirDivida,true,20,false,false,false,MessagesApplication.getString("PnlDividaPrincipal.0"));
		pnl2Panel = new PnlListBtnOpen((MovimentoDividaTableModel)loadTableData(1,new Divida()),botAbrirMovimentoDivida,true,20,false,false,false,MessagesApplication.getString("PnlDividaPrincipal.2"));

	    // One row and two columns place the contracts on the left and the movements on the right.
	    GridLayout gridLayout = new GridLayout();
	    gridLayout.setColumns(2);
	    gridLayout.setRows(1);
	    mainPanel = new JPanel(gridLayout);
	    mainPanel.add(pnl1Panel,null);
	    mainPanel.add(pnl2Panel,null);
	    	    
	    setLayout(new GridLayout());
	    this.add(mainPanel,null);
	    
	    // The movement open button stays disabled until the first settled contract selection event
	    // enables it.
	    pnl2Panel.getOpenButton().setEnabled(false);
	    // The listeners are attached after both panels are built, so the initial loads above
	    // trigger no selection handling.
	    pnl1Panel.addTableRowListener(createTableListener(0));
	    pnl2Panel.addTableRowListener(createTableListener(1));
	    
		//Adicionando evento - remove a selecao quando o texto estiver vazio
		pnl1Panel.getTxtTopText().addKeyListener(new java.awt.event.KeyListener()
		{
			public void keyPressed(java.awt.event.KeyEvent k)
			{
				
			}
			
			public void keyReleased(java.awt.event.KeyEvent k)
			{								
				// When the contract search text is empty after a key is released, the selected row
				// is deselected. Both top texts are then cleared and the movement button is
				// disabled again.
				if(pnl1Panel.getTxtTopText().getText().equals("") || pnl1Panel.getTxtTopText().getText() == null)
				{
					pnl1Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl1Panel.getTblDataViewCompetencia().getSelectedRow(),pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl1Panel.getTxtTopText().setText("");
					pnl2Panel.getTxtTopText().setText(""); 
					botAbrirMovimentoDivida.setEnabled(false);
				}
			}
			
			public void keyTyped(java.awt.event.KeyEvent k)
			{
				
			}
		});
		
		//Adicionando evento - remove a selecao quando o texto estiver vazio
		pnl2Panel.getTxtTopText().addKeyListener(new java.awt.event.KeyListener()
		{
			public void keyPressed(java.awt.event.KeyEvent k)
			{
				
			}
			
			public void keyReleased(java.awt.event.KeyEvent k)
			{								
				// Does the same for the movement list, but leaves the movement button as it is.
				if(pnl2Panel.getTxtTopText().getText().equals("") || pnl2Panel.getTxtTopText().getText() == null)
				{
					pnl2Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl2Panel.getTblDataViewCompetencia().getSelectedRow(),pnl2Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl2Panel.getTxtTopText().setText("");
				}
			}
			
			public void keyTyped(java.awt.event.KeyEvent k)
			{
				
			}
		});
	
		/*
		 * Alinha as colunas da tabela de movimentos (coluna 1 no centro, coluna 2 a direita)
		 */

	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    renderer.setHorizontalAlignment( SwingConstants.CENTER );
	    // This is the same alignment and width setup that pnl1PanelRowSelected repeats after each
	    // rebuild.
	    pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(renderer);
	    DefaultTableCellRenderer rendererSec = new DefaultTableCellRenderer();
	    rendererSec.setHorizontalAlignment(SwingConstants.RIGHT);
	    pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(rendererSec);
	    
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(150);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
		pnl2Panel.getTblDataViewCompetencia().repaint();
	}

	public void postInitialize() {}
	
	public void editableComponents(boolean editavel) {}
	
	public void clearFields() {}
	
	/**
	 * Returns a default GenericPnlInit with no settings of its own.
	 */
	public GenericPnlInit getPnlInnerInit() 
	{
		return new GenericPnlInit();
	}

	public void enableComponents(boolean habilita)
	{
		
	}
	
	/**
	 * The order matters: the framework is set up first, then initialize builds the components, and
	 * only then does addEvents attach the button handlers.
	 */
	public PnlDivida(FrmGeneric frmGeneric) 
	{
		super(frmGeneric);
		initialize();   
		addEvents();
	}
}
