/*
 * Shows two tables side by side: the left lists accounting accounts fetched by the
 * LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA action, and the right lists the financial applications
 * of the chosen account, fetched by LIST_APLICACAO_FINANCEIRA. Choosing a left row reloads the
 * right table for that account and enables the open button. The button opens
 * FrmCadAplicacaoFinanceira through the parent frame, with either the chosen application or a null
 * application for the chosen account. The fields contaContabil and aplicacaoFinanceira hold the
 * latest selections and are passed to that form, and competenciaAtual is handed to every table
 * model built here.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira.model.AplicacaoFinanceiraTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.MovimentoContabilTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * 
 * <p>
 * Classe PnlAplicacaoFinanceira
 * </p>
 * 
 * 
 */
public class PnlAplicacaoFinanceira extends PnlInner {

	/**
	 * Competencia Atual
	 */
	private long competenciaAtual = super.getCompetenciaLiberada()
			.getNumeroCompetencia();

	/**
	 * Painel principal
	 */
	private JPanel mainPanel = null;
	/**
	 * Painel da esquerda
	 */
	private PnlListBtnOpen pnl1Panel = null;
	/**
	 * Painel da direita
	 */
	private PnlListBtnOpen pnl2Panel = null;
	/**
	 * botão para abrir o FrmCadAplicacaoFinanceira
	 */
	private JButton botaoAbrirAplicacaoFinanceira = null;

	/**
	 * Conta contábil 
	 */
	private ContaContabil contaContabil = null;
	/**
	 * Aplicação Financeira 
	 */
	private AplicacaoFinanceira aplicacaoFinanceira = null;
	
	/**
	 * Atualiza os dados das tabelas
	 *
	 */
	public void updateTableData(int nrTable, Object object) {
		// Rebuilds only the right table, whatever nrTable is; nrTable and object only pick the
		// data source and listener. Calling this with 0 would put the account list into the
		// right-hand panel.
		pnl2Panel.rebuildTable(loadTableData(nrTable,object),
				createTableListener(nrTable));	
		// Clears the filter text so the new rows are not shown through an old filter.
		pnl2Panel.getTxtTopText().setText("");
		javax.swing.table.DefaultTableCellRenderer dtcrLeft = new DefaultTableCellRenderer();
		dtcrLeft.setHorizontalAlignment(SwingConstants.LEFT);
	    DefaultTableCellRenderer dtcrRight = new DefaultTableCellRenderer();
	    dtcrRight.setHorizontalAlignment(SwingConstants.RIGHT);
	    DefaultTableCellRenderer dtcrCenter = new DefaultTableCellRenderer();
	    dtcrCenter.setHorizontalAlignment(SwingConstants.CENTER);
		 
		// Tabela do PnlListBtnOpen 1
	    pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		// Widths and alignments for both tables are set again on every update, matching the values
		// used in initialize, so both tables keep the same look after a reload.
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(dtcrCenter);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(dtcrLeft);
		
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(dtcrLeft);
		pnl1Panel.getTblDataViewCompetencia().repaint();
		 
		 // Tabela do PnlListBtnOpen 2
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(dtcrCenter);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(dtcrLeft);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(dtcrRight);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
		 pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(dtcrRight);
		 pnl2Panel.getTblDataViewCompetencia().repaint();
	}

	/**
	 * ListSelectionEvent 
	 *
	 */
	private void pnl2PanelRowSelected(javax.swing.event.ListSelectionEvent evt) {

		try {
			// Ignores intermediate selection events so the lookup runs once per finished
			// selection.
			if (!evt.getValueIsAdjusting()) {
				MovimentoContabilTableModel tableModel = (MovimentoContabilTableModel) (pnl2Panel
						.getTblModelCompetencia());
				// Stores the chosen row's object as the current application, which the open button
				// later passes to the edit form.
				aplicacaoFinanceira = (AplicacaoFinanceira) tableModel.getValueAt(pnl2Panel.getTblDataViewCompetencia()
						.getSelectedRow());
				if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel()
						.isSelectionEmpty()) {
					// Collapses any text selection in the filter field once a row is chosen.
					pnl2Panel.getTxtTopText().select(0, 0);
				}
			}
		} catch (RuntimeException e) {
			// Any runtime error during the lookup clears the filter text; the previous value of
			// aplicacaoFinanceira is kept.
			pnl2Panel.getTxtTopText().setText("");
		}

	}
	
	/**
	 * ListSelectionEvent 
	 * @param evt
	 */
	private void pnl1PanelRowSelected(javax.swing.event.ListSelectionEvent evt) {

		try {
			if (!evt.getValueIsAdjusting()) {
				ContaContabilTableModel tableModel = (ContaContabilTableModel) (pnl1Panel
						.getTblModelCompetencia());
				// Remembers the chosen account; the open button uses it when no application row is
				// selected.
				contaContabil = (ContaContabil) tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia()
						.getSelectedRow());
				pnl2Panel.getTxtTopText().setText("");
				// Reloads the right table with the applications of this account and a fresh
				// right-table listener.
				pnl2Panel.rebuildTable(loadTableData(1,contaContabil), createTableListener(1));
				// The open button starts disabled in initialize and is enabled only here, after an
				// account has been chosen.
				pnl2Panel.getOpenButton().setEnabled(true);

				DefaultTableCellRenderer dtcrLeft = new DefaultTableCellRenderer();
				dtcrLeft.setHorizontalAlignment(SwingConstants.LEFT);
				DefaultTableCellRenderer dtcrRight = new DefaultTableCellRenderer();
				dtcrRight.setHorizontalAlignment(SwingConstants.RIGHT);
				DefaultTableCellRenderer dtcrCenter = new DefaultTableCellRenderer();
				dtcrCenter.setHorizontalAlignment(SwingConstants.CENTER);
				// The right table's widths and alignments are set again after its rebuild, with
				// the same values as in updateTableData and initialize.
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(dtcrCenter);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(dtcrLeft);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(dtcrRight);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
				pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(dtcrRight);
				pnl2Panel.getTblDataViewCompetencia().repaint();
			}
		} catch (RuntimeException e) {

		}

	}
	
	/**
	 * Cria uma Table Listener para a tabela
	 * @return javax.swing.event.ListSelectionListener
	 */
	private javax.swing.event.ListSelectionListener createTableListener(int nrTable) {
		// Table 0 is the left account table; any other number, such as 1, gets the listener for
		// the right application table.
		switch (nrTable) {
		case 0:
			return new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
					pnl1PanelRowSelected(evt);
				}
			};	
		default:
			return new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
					pnl2PanelRowSelected(evt);
				}
			};	
		}
	}

	/**
	 * Obtem e carrega a tabela
	 * 
	 * @return TableModel
	 */
	public TableModel loadTableData(int nrTable, Object object) {
		// Index 0 loads the account list and ignores object; every other index loads the
		// applications of the account passed in object.
		switch (nrTable) {
		case 0:
			try {
				ListTableRetornoOK listTableRetornoOK = (ListTableRetornoOK) super
						.executeAction("LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA");
				List lista = listTableRetornoOK.getListResults();
				return new ContaContabilTableModel(lista, competenciaAtual);
			} catch (SfingeScreenException sexp) {
				// On a failed action an empty model is returned, so the panel still builds with an
				// empty table instead of failing.
				return new ContaContabilTableModel(competenciaAtual);
			}
		default:
			try {
				// The account parameter has to be registered before executeAction, which runs the
				// list action using it.
				super.addParameter("contaContabil",object);
				ListTableRetornoOK listTableRetornoOK = (ListTableRetornoOK) super
						.executeAction("LIST_APLICACAO_FINANCEIRA");
				List lista = listTableRetornoOK.getListResults();
				return new AplicacaoFinanceiraTableModel(lista, competenciaAtual);
			} catch (SfingeScreenException sexp) {
				// Same fallback as for the account list: an empty application model for the
				// current period.
				return new AplicacaoFinanceiraTableModel(competenciaAtual);
			}
		}
	}

	/**
	 * Ação do botão para chamar o FrmCadAplicacaoFinanceira
	 * @param e
	 */
	private void botaoAbrirAplicacaoFinanceiraPerformed(
			ActionEvent e) {
		// Three outcomes: an application row is selected, giving edit mode; only an account row is
		// selected, giving a new record; or nothing is selected, which shows error 20155 and opens
		// nothing.
		FrmGeneric frm = null;
		if (!pnl2Panel.getTblDataViewCompetencia().getSelectionModel()
				.isSelectionEmpty()) {
			AplicacaoFinanceiraTableModel aplicacaoFinanceiraTableModel  = (AplicacaoFinanceiraTableModel) (pnl2Panel
					.getTblModelCompetencia());
			// In this branch contaContabil is left as last set, normally by the most recent
			// left-table selection.
			aplicacaoFinanceira = (AplicacaoFinanceira) aplicacaoFinanceiraTableModel
					.getValueAt(pnl2Panel.getTblDataViewCompetencia()
							.getSelectedRow());
		} else {
			// A null application tells the form to start a new record for the account.
			aplicacaoFinanceira = null;
			if (pnl1Panel.getTblDataViewCompetencia().getSelectionModel()
					.isSelectionEmpty()) {
				contaContabil = null;
				// Without an account there is nothing to attach a new application to, so the
				// method stops here and no form is opened.
				super.showErrorDialog(20155L);
				return;
			} 
			ContaContabilTableModel contaContabilTableModel  = (ContaContabilTableModel) (pnl1Panel
					.getTblModelCompetencia());			
			contaContabil = (ContaContabil) contaContabilTableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia()
					.getSelectedRow());					
		}
		
		// The form is shown through the parent frame's changeFrame, which requires the parent
		// frame to be a FrmAplicacaoFinanceira.
		frm = new FrmCadAplicacaoFinanceira(contaContabil,aplicacaoFinanceira);
		((FrmAplicacaoFinanceira)super.getFrmGeneric()).changeFrame(frm,true);
	}

	// =========================================
	// Methods
	// =========================================
	/**
	 * Adiciona os eventos iniciais
	 */
	private void addEvents() {
		// Requires initialize to have created the button first; the constructor calls initialize
		// before addEvents.
		botaoAbrirAplicacaoFinanceira
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(
							java.awt.event.ActionEvent event) {
						botaoAbrirAplicacaoFinanceiraPerformed(event);
					}
				});
	}

	/**
	 * Inicializa os compomentes
	 */
	private void initialize() {
		botaoAbrirAplicacaoFinanceira = new JButton(MessagesApplication.getString("PnlMovimentoContabilPrincipal.1")); //$NON-NLS-1$ 
		// The left table is built with no button, from the account list; competenciaAtual is
		// already set here because field initializers run before the constructor body calls
		// initialize.
		pnl1Panel = new PnlListBtnOpen((ContaContabilTableModel)loadTableData(0, null),null, false,20,false,false,false,MessagesApplication.getString("PnlContaContabilPrincipal.0")); //$NON-NLS-1$
				
		// The right table starts from an empty ContaContabil, so at start-up it shows the list for
		// a blank account until a left row is chosen.
		pnl2Panel = new PnlListBtnOpen((AplicacaoFinanceiraTableModel)loadTableData(1, new ContaContabil()),botaoAbrirAplicacaoFinanceira, true,20,false,false,false,MessagesApplication.getString("PnlCadAplicacao.title.1"));  //$NON-NLS-1$
		
		
		// One row and two columns, so the account table sits on the left and the application table
		// on the right.
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(2);
		gridLayout.setRows(1);
		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);
		mainPanel.add(pnl2Panel, null);
		this.setLayout(new GridLayout());
		this.add(mainPanel, null);
		// Disabled until an account is chosen, which is done by pnl1PanelRowSelected.
		pnl2Panel.getOpenButton().setEnabled(false);		

		// Habilita a listagem
		pnl1Panel.addTableRowListener(createTableListener(0));
		// Listeners are added after both panels exist, because the left listener rebuilds the
		// right panel.
		pnl2Panel.addTableRowListener(createTableListener(1));

		/*
		 * Adiciona um KeyListener no txtFiltro para a tabela poder resetar o
		 * seu cursor
		 */
		pnl2Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// When the filter field is left empty after a key release, the current row
				// selection in the right table is removed so the cursor resets.
				if (pnl2Panel.getTxtTopText().getText().equals("")
						|| pnl2Panel.getTxtTopText().getText() == null)
					pnl2Panel
							.getTblDataViewCompetencia()
							.removeRowSelectionInterval(
									pnl2Panel.getTblDataViewCompetencia()
											.getSelectedRow(),
									pnl2Panel.getTblDataViewCompetencia()
											.getSelectedRow());
			}

			public void keyTyped(KeyEvent e) {
			}
		});
		// Ajustar a esquerda
		 javax.swing.table.DefaultTableCellRenderer dtcrLeft = new DefaultTableCellRenderer();
		 // The renderers made here are shared by the columns of both tables that use the same
		 // alignment.
		 dtcrLeft.setHorizontalAlignment(SwingConstants.LEFT);
		// Ajustar ao centro
		DefaultTableCellRenderer dtcrCenter = new DefaultTableCellRenderer();
		dtcrCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Tabela do PnlListBtnOpen1
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		// The left table is given 100, 250 and 250 for its three columns, centred then
		// left-aligned; updateTableData uses the same values.
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(dtcrCenter);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(dtcrLeft);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(dtcrLeft);
		
		pnl1Panel.getTblDataViewCompetencia().repaint();		
		// Ajustar a direita
		DefaultTableCellRenderer dtcrRight = new DefaultTableCellRenderer();
		// Right alignment is used only for the last two columns of the application table.
		dtcrRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// Tabela do PnlListBtnOpen2		
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(80);
		// The right table is given 80, 120, 100 and 100 for its four columns, the same values used
		// after every rebuild.
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(dtcrCenter);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(120);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(dtcrLeft);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(dtcrRight);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(100);
		pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(dtcrRight);
		pnl2Panel.getTblDataViewCompetencia().repaint();
		 
	}

	/**
	 * Carrega o painel de inicialização
	 */
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// A plain GenericPnlInit is returned, so this panel adds nothing of its own to that step.
		return new GenericPnlInit();
	}

	/**
	 * Construtor do painel
	 * @param frm
	 */
	public PnlAplicacaoFinanceira(FrmGeneric frm) {
		// The order is fixed: the superclass must be set up first, since field initializers such
		// as competenciaAtual call its methods, then components are built, then events are wired.
		super(frm);
		initialize();
		addEvents();

	}

	/**
	 * Métodos obrigatórios do painel
	 */
	public void clearFields() {
	}

	/**
	 * Left empty: this panel has no editable fields of its own.
	 */
	public void editableComponents(boolean b) {
	}

	public void enableComponents(boolean b) {
	}

	public void postInitialize() {
	}

	/**
	 * Left empty: row selection here is handled by the listeners from createTableListener and not
	 * through this callback.
	 */
	public void recieveObjectFromTable(IListTableObject iListTableObject,
			String tableModel) {
	}

	public void deselectObjectFromTable(String tableModel) {
	}

	
}
