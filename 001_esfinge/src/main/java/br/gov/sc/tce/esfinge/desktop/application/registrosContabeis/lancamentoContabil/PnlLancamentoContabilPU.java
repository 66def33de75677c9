/*
 * Shows a master/detail screen for single-plan accounting records, with an account list on the
 * left and that account's entries on the right. Selecting an account row calls the remote action
 * "LIST_LANCAMENTO_CONTABIL_PU" with the account and the period in competenciaTela, then swaps in
 * a new entries table model. Selecting an entry writes its "control/sequence" key into the text
 * field. The period navigator's back and forward buttons move competenciaTela one period and
 * reload the entries for the account still selected. The open button passes the selected account,
 * and the entry if one is selected, to a registration frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.model.LancamentoContabilPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model.ContaContabilPUTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlNavegadorCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 *  Implementada conforme design da tela, utilizando funcionalidade de painéis de master/detail. <br>
 *  Tratando possíveis erros de validação no back-end
 *  
 */
public class PnlLancamentoContabilPU extends PnlInner {

	/**
	 * Opens the registration frame; it needs an account row selected, and the entry row is
	 * optional.
	 */
	private JButton botAbrirLancamentoContabil;

	/**
	 * Shows the key of the selected entry; typing into it while it is empty clears the entry
	 * selection.
	 */
	private JTextField jtxtLctoContabil;

	/**
	 * Left-hand list of accounts; its row selection drives what the entries table shows.
	 */
	private PnlListBtnOpen pnl1Panel;
	
	//Relativa ao plano unico
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	/**
	 * Period currently shown and sent with each entry request; only the navigator buttons change
	 * it, while competenciaAtual keeps the period read when the panel was built.
	 */
	private int competenciaTela = super.getCompetenciaLiberada().getNumeroCompetencia();
	
	/**
	 * Created lazily by getPnlNavegadorCompetencia, the first time initialize() lays out the top
	 * row.
	 */
	private PnlNavegadorCompetencia pnlNavegadorCompetencia;
	/**
	 * Entries table; atualizaLancamentos replaces its model each time it reloads.
	 */
	private JTableCompetencia tblLctos;

	/**
	 * Implementada conforme design da tela, utilizando funcionalidade de painéis de master/detail.
	 * <br> Tratando possíveis erros de validação no back-end
	 * 
	 * @param frmGeneric
	 */
	public PnlLancamentoContabilPU(final FrmGeneric frmGeneric) {
		// Field initializers run after this call returns, so competenciaAtual and competenciaTela
		// are read before initialize() uses them.
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		JPanel mainPanel = new JPanel();
		
		/**************************CONTA CONTABIL**********************************************/
		JPanel painelLctos = new JPanel(new GridBagLayout());		
		// Built from getTableModelContaContabil, which falls back to an empty model if the remote
		// call fails.
		this.pnl1Panel = new PnlListBtnOpen(getTableModelContaContabil(), null,
				false, 20, false, false, false, MessagesApplication
						.getString("PnlContaContabilPrincipal.0"));
		// Replaces the plain panel with a one-row, two-column grid: accounts on the left, entries
		// on the right.
		mainPanel = new JPanel(new GridLayout(1, 2));	

	

		mainPanel.add(this.pnl1Panel);

		/**************************LANCTOS CONTABIL**********************************************/
		painelLctos = new JPanel(new GridBagLayout());
		painelLctos.setBorder(SwingUtils
				.getDefaultTitledBorder("PnlLancamentoContabilPrincipal.0"));

		// One constraints object is reused for every component, so any value not reset below
		// carries over to the next add.
		GridBagConstraints gridBag = new GridBagConstraints();
		
		//Primeira linha
		gridBag.gridx = 0;
		gridBag.gridy = 0;
		gridBag.gridwidth = 1;
		gridBag.gridheight = 1;
		gridBag.insets = new Insets(0, 5, 0, 0);
		// The top row's horizontal weights are 40, 40 and 20, so the text field, the navigator and
		// the button share extra width in that ratio.
		gridBag.weightx = 40;
		gridBag.fill = GridBagConstraints.HORIZONTAL;
		gridBag.anchor = GridBagConstraints.NORTHWEST;

		this.jtxtLctoContabil = new JTextField();
		this.jtxtLctoContabil.setPreferredSize(new Dimension(120, 20));
		this.jtxtLctoContabil.setEditable(true);
		this.jtxtLctoContabil.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyTyped(KeyEvent e) {
				// keyTyped runs before the typed character is inserted, so getText() still holds
				// the old text. Typing into an empty field while an entry row is selected clears
				// the selection from row 0 to that row.
				if ( ( (PnlLancamentoContabilPU.this.jtxtLctoContabil.getText() == null) || 
					   (PnlLancamentoContabilPU.this.jtxtLctoContabil.getText().equals("")) ) && 
					   (PnlLancamentoContabilPU.this.tblLctos.getJTableSelectedRow() >= 0 )){
						PnlLancamentoContabilPU.this.tblLctos.removeRowSelectionInterval(0,
								PnlLancamentoContabilPU.this.tblLctos.getJTableSelectedRow());	
				}
			}

		});

		painelLctos.add(this.jtxtLctoContabil, gridBag);
		
		gridBag.gridx = 1;
		gridBag.fill = GridBagConstraints.HORIZONTAL;		
		gridBag.anchor = GridBagConstraints.CENTER;
		gridBag.weightx = 40;
		gridBag.insets = new Insets(0, 0, 0, 0);
		
		// getPnlNavegadorCompetencia builds the navigator and wires its buttons on this first
		// call.
		painelLctos.add(getPnlNavegadorCompetencia(), gridBag);
		
		this.botAbrirLancamentoContabil = new JButton(
				MessagesApplication.getString("PnlMovimentoContabilPrincipal.1"));
		
		gridBag.gridx = 2;
		gridBag.anchor = GridBagConstraints.NORTHEAST;
		gridBag.fill = GridBagConstraints.NONE;
		gridBag.weightx = 20;
		gridBag.insets = new Insets(0, 0, 0, 5);
		
		painelLctos.add(this.botAbrirLancamentoContabil, gridBag);
		this.botAbrirLancamentoContabil.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				PnlLancamentoContabilPU.this.botAbrirLancamentoContabilPerformed(e);
			}

		});

		//Segunda linha
		gridBag.gridx = 0;
		gridBag.gridy = 1;
		// The table row spans all three top-row columns and fills both ways; weighty 80 gives it
		// the extra vertical space, since the top row left weighty at 0.
		gridBag.gridwidth = 3;
		gridBag.gridheight = 1;
		gridBag.insets = new Insets(10, 5, 0, 5);
		gridBag.weightx = 100;
		gridBag.weighty = 80;
		gridBag.fill = GridBagConstraints.BOTH;
		gridBag.anchor = GridBagConstraints.NORTH;

		// Starts with an empty entries model, because a null account skips the remote call.
		this.tblLctos = new JTableCompetencia(getTableModelLctoContabil(null));
		this.tblLctos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		this.tblLctos.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent evt) {
						LancamentoContabilPlanoUnico lcto;
						// Ignores intermediate events while a selection is still changing, so the
						// field is filled once per final selection.
						if (!evt.getValueIsAdjusting()) {
							// The instanceof check keeps the cast below valid, and the row check
							// skips events fired when a selection is cleared.
							if ((PnlLancamentoContabilPU.this.tblLctos
									.getTableModel() instanceof LancamentoContabilPUTableModel)
									&& (PnlLancamentoContabilPU.this.tblLctos
											.getJTableSelectedRow() >= 0)) {
								LancamentoContabilPUTableModel tableModel = (LancamentoContabilPUTableModel) PnlLancamentoContabilPU.this.tblLctos
										.getTableModel();
								lcto = (LancamentoContabilPlanoUnico) tableModel
										.getValueAt(PnlLancamentoContabilPU.this.tblLctos
												.getSelectedRow());
								if (!(PnlLancamentoContabilPU.this.tblLctos.getSelectionModel()
										.isSelectionEmpty())) {
									// Writes the key as control number, a slash, then sequential
									// number; for example, control 12 with sequence 3 gives
									// "12/3".
									PnlLancamentoContabilPU.this.jtxtLctoContabil
											.setText(new StringBuffer().append(
													lcto.getNumeroControle()).append("/")
													.append(lcto.getNumeroSequencial())
													.toString());
									// Puts the caret at the start with nothing highlighted, so the
									// next keystroke does not overwrite the filled key.
									PnlLancamentoContabilPU.this.jtxtLctoContabil
											.select(0, 0);
								}
							}
						}
					}
				});
		JScrollPane scrlPneTbl = new javax.swing.JScrollPane();
		scrlPneTbl.setViewportView(this.tblLctos);
		painelLctos.add(scrlPneTbl, gridBag);

		mainPanel.add(painelLctos);

		this.add(mainPanel);
		// Every settled change of account selection reloads the entries table for the selected
		// account.
		this.pnl1Panel.addTableRowListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent evt) {
				ContaContabilPlanoUnico contacontabil;
				// Do nothing when there is a change going on.
				if (!evt.getValueIsAdjusting()) {
					// The left list's model is expected to be a ContaContabilPUTableModel, as
					// built by getTableModelContaContabil.
					ContaContabilPUTableModel tableModel = (ContaContabilPUTableModel) PnlLancamentoContabilPU.this.pnl1Panel
							.getTblModelCompetencia();
					contacontabil = (ContaContabilPlanoUnico) tableModel
							.getValueAt(PnlLancamentoContabilPU.this.pnl1Panel
									.getTblDataViewCompetencia().getSelectedRow());
					// atualizaLancamentos ignores a null account, leaving the current entries on
					// screen.
					atualizaLancamentos(contacontabil);
				}
			}
		});

	}

	public void clearFields() {

	}

	public void editableComponents(boolean b) {

	}

	public void enableComponents(boolean b) {

	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void postInitialize() {

	}

	public void deselectObjectFromTable(String type) {

	}

	public void recieveObjectFromTable(IListTableObject objectList,
			String acao) {

	}

	/**
	 * Loads all accounts through a remote action. On SfingeScreenException it returns an empty
	 * model tagged with competenciaTela, so the screen still opens.
	 */
	public ContaContabilPUTableModel getTableModelContaContabil() {
		try {
			// Realiza um executeAction (chamada remota) para buscar a lista
			// 'LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU'

			ListTableRetornoOK r = (ListTableRetornoOK) super
					.executeAction("LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU");
			List lst = r.getListResults();
			return new ContaContabilPUTableModel(lst, competenciaTela);
		}
		catch (SfingeScreenException s) {
			return new ContaContabilPUTableModel(competenciaTela);
		}
	}

	public LancamentoContabilPUTableModel getTableModelLctoContabil(
			ContaContabilPlanoUnico planoUnico) {
		try {
			// A null account returns an empty model without making any remote call; initialize()
			// relies on this to create the table.
			if (planoUnico == null) {
				return new LancamentoContabilPUTableModel(
						competenciaTela);
			}
			//Monta os parâmetros para executeAction na action 'LIST_LANCAMENTO_CONTABIL_PU'
			super.addParameter("competencia", competenciaTela);
			super.addParameter("contaContabil", planoUnico);
			
			ListTableRetornoOK r = (ListTableRetornoOK) super
					.executeAction("LIST_LANCAMENTO_CONTABIL_PU");
			List lst = r.getListResults();
			return new LancamentoContabilPUTableModel(lst, competenciaTela);
		}
		catch (SfingeScreenException s) {
			return new LancamentoContabilPUTableModel(competenciaTela);
		}
	}

	/**
	 * Sends the account and competenciaTela, then installs a new model tagged with
	 * competenciaAtual and clears the key field. On failure it shows the exception's error code
	 * and keeps the old model.
	 */
	private void atualizaLancamentos(ContaContabilPlanoUnico contaContabil) {
		if (contaContabil != null) {
			try {
				super.addParameter("contaContabil", contaContabil);
				super.addParameter("competencia", competenciaTela);
				ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_LANCAMENTO_CONTABIL_PU");
				List lst = r.getListResults();
				
				LancamentoContabilPUTableModel model = new LancamentoContabilPUTableModel(
						lst,competenciaAtual);
				this.tblLctos.setModel(model);
				// Notifies the table that the whole model has changed, right after setModel.
				model.fireTableDataChanged();
				// Clears the key field, since the previously selected entry is no longer in the
				// table.
				this.jtxtLctoContabil.setText("");
			}
			catch (SfingeScreenException s) {
				this.showErrorDialog(s.getSfingeException().getErrorCode());
			}
		}
	}
	
	/**
	 * Reloads the entries for whichever account row is selected; with no account selected it does
	 * nothing. The navigator buttons call it after changing the period.
	 */
	public void atualizaLancamentos() {
		if(pnl1Panel.getTblDataViewCompetencia().getJTableSelectedRow()>=0) {
			ContaContabilPUTableModel tableModel = (ContaContabilPUTableModel) PnlLancamentoContabilPU.this.pnl1Panel
					.getTblModelCompetencia();
			ContaContabilPlanoUnico contacontabil = (ContaContabilPlanoUnico) tableModel
					.getValueAt(PnlLancamentoContabilPU.this.pnl1Panel
							.getTblDataViewCompetencia().getSelectedRow());
			atualizaLancamentos(contacontabil);
		}
	}
	
	public PnlNavegadorCompetencia getPnlNavegadorCompetencia() {
		// Built once, and every later call returns the same instance, so the listeners are
		// attached only once.
		if (pnlNavegadorCompetencia == null) {
			pnlNavegadorCompetencia = new PnlNavegadorCompetencia(getCompetenciaLiberada()
					.getNumeroCompetencia(), this);

			pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(
					new java.awt.event.ActionListener() {

						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Computes the previous period from the year text field and writes it
							// back, so the field always shows the period being loaded.
							int competencia = Util
									.getCompetenciaAterior(pnlNavegadorCompetencia
											.getJtxtAno().getText().trim());
							pnlNavegadorCompetencia.getJtxtAno().setText(
									Integer.toString(competencia));

							// The back button is disabled once the period reaches or passes the
							// navigator's first period; moving back always re-enables forward.
							if (competencia <= pnlNavegadorCompetencia
									.getPrimeiraCompetencia()
									.getNumeroCompetencia()) {
								pnlNavegadorCompetencia.getJbtnVoltar()
										.setEnabled(false);
							}
							else {
								pnlNavegadorCompetencia.getJbtnVoltar()
										.setEnabled(true);
							}
							pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);
							// The new period must be stored before atualizaLancamentos, which
							// sends competenciaTela with the request.
							competenciaTela = competencia;
							atualizaLancamentos();
						}
					});

			pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(
					new java.awt.event.ActionListener() {

						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Computes the next period from the year text field and writes it back
							// into the field.
							int competencia = Util
									.getCompetenciaPosterior(pnlNavegadorCompetencia
											.getJtxtAno().getText().trim());
							pnlNavegadorCompetencia.getJtxtAno().setText(
									Integer.toString(competencia));

							// Forward stops exactly at the period returned by
							// getCompetenciaLiberada(); moving forward always re-enables back.
							if (competencia == getCompetenciaLiberada()
									.getNumeroCompetencia()) {
								pnlNavegadorCompetencia.getJbtnAvancar()
										.setEnabled(false);
							}
							else {
								pnlNavegadorCompetencia.getJbtnAvancar()
										.setEnabled(true);
							}
							pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);
							competenciaTela = competencia;
							atualizaLancamentos();
							
						}
					});

		}

		return pnlNavegadorCompetencia;
	}

	/**
	 * Requires an account selection. If none is selected it shows error 20155 and returns without
	 * opening anything.
	 */
	private void botAbrirLancamentoContabilPerformed(ActionEvent evt) {

		ContaContabilPlanoUnico contacontabil = null;
		LancamentoContabilPlanoUnico lcto = null;
		
		if( !pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() ) {
			
			ContaContabilPUTableModel tblModel = (ContaContabilPUTableModel)pnl1Panel.getTblModelCompetencia();
			contacontabil = (ContaContabilPlanoUnico)tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());

			// With no entry row selected, lcto stays null and the frame opens with the account
			// alone.
			if(tblLctos.getJTableSelectedRow()>=0 ) {
				LancamentoContabilPUTableModel lctoTableModel = (LancamentoContabilPUTableModel)tblLctos.getTableModel();
				lcto = (LancamentoContabilPlanoUnico)lctoTableModel.getValueAt(tblLctos.getSelectedRow());
			}
			
			((FrmLancamentoContabilPU) super.getFrmGeneric()).changeFrame(
					new FrmCadLancamentoContabilPU(contacontabil, lcto), true);
			
		} else {
			contacontabil = null;
			super.showErrorDialog(20155L);
			return;
		}
	}


	/**
	 * Table 0 loads the account list. Any other number loads entries for recievedObject, and only
	 * contaContabil is queued as a parameter there. Both branches tag models with competenciaAtual
	 * and return an empty model on SfingeScreenException.
	 */
	public TableModel loadTableData(int nrTable, Object recievedObject) {

		switch (nrTable) {
		case 0:
			try {
				// Realiza um executeAction (chamada remota) para buscar a lista
				// 'LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU'
				ListTableRetornoOK r = (ListTableRetornoOK) super
						.executeAction("LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU");
				List lst = r.getListResults();
				return new ContaContabilPUTableModel(lst, competenciaAtual);
			}
			catch (SfingeScreenException s) {
				return new ContaContabilPUTableModel(competenciaAtual);
			}
			default:
			try {
				//Monta os parâmetros para executeAction na action 'LIST_LANCAMENTO_CONTABIL_PU'			
				super.addParameter("contaContabil", recievedObject);
				ListTableRetornoOK r = (ListTableRetornoOK) super
						.executeAction("LIST_LANCAMENTO_CONTABIL_PU");
				List lst = r.getListResults();
				return new LancamentoContabilPUTableModel(lst,
						competenciaAtual);
			}
			catch (SfingeScreenException s) {
				return new LancamentoContabilPUTableModel(competenciaAtual);
			}
		}
	}
}
