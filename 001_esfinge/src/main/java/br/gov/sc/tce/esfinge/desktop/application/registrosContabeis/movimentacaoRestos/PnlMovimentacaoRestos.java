/*
 * Shows four linked tables in a 2x2 grid: a master list of RestosAPagar entries and three detail
 * lists of the transfers, cancellations and baixas recorded against the selected entry. Each
 * table's data comes from loadTableData, which runs a named list action and wraps the result in a
 * table model, or an empty model if anything fails. Selecting a master row reloads all three
 * detail tables and enables their text fields and open buttons. Selecting a detail row shows its
 * date in that panel's top text field. The open buttons hand the selected detail record, or null
 * for a new one, and the selected master to a registration frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.BaixaRestosTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.CancelaRestosTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.RestosaPagarTableModel;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.TransfNotProcessToProcessTableModel;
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

public class PnlMovimentacaoRestos extends PnlInner {

	public void clearFields() {

	}

	public void editableComponents(boolean enable) {

	}

	public void enableComponents(boolean enableComponents) {

	}

	/**
	 * Number of the released competência, read in initialize before any table is loaded, because
	 * every table model constructor in loadTableData receives it.
	 */
	private long competenciaAtual = 0;

	private JPanel mainPanel = null;

	/**
	 * Master table of RestosAPagar entries (table 0); it is built with no open button.
	 */
	private PnlListBtnOpen pnl1Panel = null;

	/**
	 * Detail table 1, transfers from não processado to processado for the selected master.
	 */
	private PnlListBtnOpen pnl2Panel = null;

	/**
	 * Detail table 2, cancellations for the selected master.
	 */
	private PnlListBtnOpen pnl3Panel = null;

	/**
	 * Detail table 3, baixas (payments) for the selected master.
	 */
	private PnlListBtnOpen pnl4Panel = null;

	private JButton botAbrirTransferenciaNaoProcessadoProcessado = null;

	private JButton botAbrirCancelamentoRestosAPagar = null;

	private JButton botAbrirBaixaPagamento = null;

	/**
	 * Master entry last read from the table 0 selection; generateHash passes it on to the
	 * registration frames.
	 */
	private RestosAPagar restosapagar = null;

	/**
	 * The three detail fields hold the row last selected in their tables; the open-button handlers
	 * set them to null when only the master is selected, which makes the opened frame start a new
	 * record.
	 */
	private TransferenciaNaoProcessadoProcessado transferencianaoprocessadoprocessado = null;

	private CancelamentoRestosAPagar cancelamentorestosapagar = null;

	private BaixaPagamentoRestosAPagar baixapagamentorestosapagar = null;

	/**
	 * Sets alignment and preferred widths for the table numbered 0 to 3; any other number does
	 * nothing. It works on the table's current columns, so callers run it again after every
	 * rebuildTable, once the new model is in place.
	 */
	public void estruturaTabela(int nrTable) {

		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();

		centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
		leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);

		switch (nrTable) {
		case 0:

			pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1)
					.setCellRenderer(centerRenderer);

			pnl1Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(0).setPreferredWidth(130);
			pnl1Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(1).setPreferredWidth(50);
			pnl1Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(2).setPreferredWidth(160);
			pnl1Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(3).setPreferredWidth(160);

			pnl1Panel.getTblDataViewCompetencia().repaint();
			break;

		case 1:

			pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0)
					.setCellRenderer(centerRenderer);
			pnl2Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);

			pnl2Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(0).setPreferredWidth(200);
			pnl2Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(1).setPreferredWidth(300);

			pnl2Panel.getTblDataViewCompetencia().repaint();
			break;

		case 2:

			pnl3Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0)
					.setCellRenderer(centerRenderer);
			pnl3Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);
			pnl3Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);

			pnl3Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(0).setPreferredWidth(100);
			pnl3Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(1).setPreferredWidth(200);
			pnl3Panel.getTblDataViewCompetencia().getColumnModel()
					.getColumn(2).setPreferredWidth(200);

			pnl3Panel.getTblDataViewCompetencia().repaint();
			break;

		case 3:

			// When the superclass's isMaiorIgual2011 check is true, the baixa table is laid out
			// with three columns, the middle one left-aligned; otherwise only the first two
			// columns are styled.
			if ( super.isMaiorIgual2011() ) {
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					0).setCellRenderer(centerRenderer);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					1).setCellRenderer(leftRenderer);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					2).setCellRenderer(rightRenderer);
				
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					0).setPreferredWidth(200);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					1).setPreferredWidth(300);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					2).setPreferredWidth(300);
			} else {
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					0).setCellRenderer(centerRenderer);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					1).setCellRenderer(rightRenderer);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					0).setPreferredWidth(200);
				pnl4Panel.getTblDataViewCompetencia().getColumnModel().getColumn(
					1).setPreferredWidth(300);
			}

			pnl4Panel.getTblDataViewCompetencia().repaint();
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces the data of one table with what loadTableData returns for the given object,
	 * attaches a fresh selection listener and reapplies the layout. For the detail tables the top
	 * text is also cleared, so it never shows a date from a row that no longer exists.
	 */
	public void updateTableData(int nrTable, Object object) {

		switch (nrTable) {
		case 0:
			pnl1Panel.rebuildTable(loadTableData(nrTable, object),
					createTableListener(nrTable));
			estruturaTabela(nrTable);
			break;
		case 1:
			pnl2Panel.rebuildTable(loadTableData(nrTable, object),
					createTableListener(nrTable));

			pnl2Panel.getTxtTopText().setText("");

			estruturaTabela(nrTable);

			break;
		case 2:
			pnl3Panel.rebuildTable(loadTableData(nrTable, object),
					createTableListener(nrTable));

			pnl3Panel.getTxtTopText().setText("");

			estruturaTabela(nrTable);

			break;
		case 3:
			pnl4Panel.rebuildTable(loadTableData(nrTable, object),
					createTableListener(nrTable));

			pnl4Panel.getTxtTopText().setText("");

			estruturaTabela(nrTable);

			break;

		default:
			break;
		}

	}

	@Override
	public void deselectObjectFromTable(String action) {

	}

	/**
	 * Shows the selected baixa's date as dd/MM/yyyy in the top text field and remembers the record
	 * for the open button.
	 */
	private void pnl4PanelRowSelected(ListSelectionEvent evt) {

		try {
			// Events fired while the selection is still changing are skipped, so the record is
			// read once the selection settles.
			if ( !evt.getValueIsAdjusting() ) {

				BaixaRestosTableModel tblModel = (BaixaRestosTableModel) pnl4Panel
						.getTblModelCompetencia();

				this.baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) tblModel
						.getValueAt(pnl4Panel.getTblDataViewCompetencia()
								.getSelectedRow());

				pnl4Panel.getTxtTopText().setText(
						new SimpleDateFormat("dd/MM/yyyy")
								.format(baixapagamentorestosapagar
										.getDatabaixa()));

			}

		} catch (RuntimeException e) {

			// Any runtime failure, such as SimpleDateFormat.format receiving a null date, leaves
			// the field empty instead of showing a stale date.
			pnl4Panel.getTxtTopText().setText("");

		}
	}

	/**
	 * Same pattern as the baixa handler, for cancellations and their cancellation date.
	 */
	private void pnl3PanelRowSelected(ListSelectionEvent evt) {

		try {
			if ( !evt.getValueIsAdjusting() ) {

				CancelaRestosTableModel tblModel = (CancelaRestosTableModel) pnl3Panel
						.getTblModelCompetencia();

				this.cancelamentorestosapagar = (CancelamentoRestosAPagar) tblModel
						.getValueAt(pnl3Panel.getTblDataViewCompetencia()
								.getSelectedRow());

				pnl3Panel.getTxtTopText().setText(
						new SimpleDateFormat("dd/MM/yyyy")
								.format(cancelamentorestosapagar
										.getDatacancelamento()));

			}

		} catch (RuntimeException e) {

			pnl3Panel.getTxtTopText().setText("");

		}
	}

	/**
	 * Same pattern for transfers, formatting the transfer date through Util.formataDataDDMMAAAA.
	 */
	private void pnl2PanelRowSelected(ListSelectionEvent evt) {

		try {
			if ( !evt.getValueIsAdjusting() ) {

				TransfNotProcessToProcessTableModel tblModel = (TransfNotProcessToProcessTableModel) pnl2Panel
						.getTblModelCompetencia();

				this.transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) tblModel
						.getValueAt(pnl2Panel.getTblDataViewCompetencia()
								.getSelectedRow());

				pnl2Panel.getTxtTopText().setText(
						Util.formataDataDDMMAAAA(transferencianaoprocessadoprocessado
								.getDatatransferencia()));

			}
		} catch (RuntimeException e) {

			pnl2Panel.getTxtTopText().setText("");

		}
	}

	// reloads the three detail tables for the selected entry and enables their buttons
	private void pnl1PanelRowSelected(ListSelectionEvent evt) {

		try {
			if ( !evt.getValueIsAdjusting() ) {

				RestosaPagarTableModel tblModel = (RestosaPagarTableModel) pnl1Panel
						.getTblModelCompetencia();

				this.restosapagar = (RestosAPagar) tblModel.getValueAt(pnl1Panel
						.getTblDataViewCompetencia().getSelectedRow());

				// Each detail table is handled in the same order: clear the old date, rebuild from
				// the new master with a new listener, enable the field and button, then restyle
				// the columns.
				pnl2Panel.getTxtTopText().setText("");
				pnl2Panel.rebuildTable(loadTableData(1, this.restosapagar),
						createTableListener(1));

				pnl2Panel.getTxtTopText().setEnabled(true);

				botAbrirTransferenciaNaoProcessadoProcessado
						.setEnabled(true);

				estruturaTabela(1);

				pnl3Panel.getTxtTopText().setText("");
				pnl3Panel.rebuildTable(loadTableData(2, this.restosapagar),
						createTableListener(2));

				pnl3Panel.getTxtTopText().setEnabled(true);

				botAbrirCancelamentoRestosAPagar.setEnabled(true);

				estruturaTabela(2);

				pnl4Panel.getTxtTopText().setText("");
				pnl4Panel.rebuildTable(loadTableData(3, this.restosapagar),
						createTableListener(3));

				pnl4Panel.getTxtTopText().setEnabled(true);

				botAbrirBaixaPagamento.setEnabled(true);

				estruturaTabela(3);

			}

		} catch (RuntimeException e) {
			// A failure here is only printed; detail tables rebuilt before the failure keep their
			// new data.
			e.printStackTrace();
		}
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// A fresh default GenericPnlInit is returned on every call.
		return new GenericPnlInit();
	}

	/**
	 * Builds the selection listener that routes table nrTable's events to its row handler; an
	 * unknown number gives null.
	 */
	private ListSelectionListener createTableListener(int nrTable) {

		switch (nrTable) {
		case 0:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					pnl1PanelRowSelected(event);
				}
			};

		case 1:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					pnl2PanelRowSelected(event);
				}
			};
		case 2:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					pnl3PanelRowSelected(event);
				}
			};
		case 3:
			return new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					pnl4PanelRowSelected(event);
				}
			};
		default:
			// Callers only pass 0 to 3, so this null is not reached from the code shown.
			return null;
		}

	}

	/**
	 * Returns the model for table nrTable. Table 0 ignores object and lists all entries. Tables 1
	 * to 3 need a master RestosAPagar, given directly or reached through the detail record's
	 * getRestosapagar. Failures of any kind produce an empty model, so a table can always be
	 * built.
	 */
	public TableModel loadTableData(int nrTable, Object object) {

		switch (nrTable) {
		case 0:
			// If the action fails or reports an error, the master table is shown empty rather than
			// leaving the screen unbuilt.
			try {

				// execute the action
				ListTableRetornoOK action = (ListTableRetornoOK) super
						.executeAction("LIST_RESTOS_A_PAGAR");

				// get the list results
				List resultList = action.getListResults();

				return new RestosaPagarTableModel(resultList, competenciaAtual);

			} catch (SfingeScreenException e) {
				// The one-argument constructor builds an empty model for the same competência.
				return new RestosaPagarTableModel(competenciaAtual);
			}
		case 1:
			try {

				// These empty-message exceptions are control flow only; each one is caught below
				// and turns into an empty table. For example, null, an unrelated type, or a
				// transfer whose getRestosapagar is null all end in an empty transfer table.
				if ( object == null )
					throw new SfingeScreenException("");

				RestosAPagar restosApagarAux = null;

				if ( object instanceof RestosAPagar ) {

					restosApagarAux = (RestosAPagar) object;

				} else if ( object instanceof TransferenciaNaoProcessadoProcessado ) {

					// When refreshing from a detail record, its own master is used, so the table
					// shows all siblings of that record.
					restosApagarAux = ((TransferenciaNaoProcessadoProcessado) object)
							.getRestosapagar();

				} else {

					throw new SfingeScreenException("");

				}

				if ( restosApagarAux == null ) {
					throw new SfingeScreenException("");
				}

				// The master is passed as the request parameter "restosaPagar" before the action
				// runs, which filters the list to that entry.
				super.addParameter("restosaPagar", restosApagarAux);

				// execute the action
				ListTableRetornoOK action = (ListTableRetornoOK) super
						.executeAction("LIST_NAO_PROCES_PARA_PROCES");

				// get the list results
				List resultList = action.getListResults();

				return new TransfNotProcessToProcessTableModel(resultList,
						competenciaAtual);

			} catch (SfingeScreenException e) {
				return new TransfNotProcessToProcessTableModel(
						competenciaAtual);
			} catch (RuntimeException e) {
				// Runtime failures, including a result that is not a ListTableRetornoOK, also give
				// an empty table.
				return new TransfNotProcessToProcessTableModel(
						competenciaAtual);
			}
		case 2:
			try {

				if ( object == null ) {
					throw new SfingeScreenException("");
				}

				RestosAPagar restosApagarAux = null;

				if ( object instanceof RestosAPagar ) {

					restosApagarAux = (RestosAPagar) object;

				} else if ( object instanceof CancelamentoRestosAPagar ) {

					restosApagarAux = ((CancelamentoRestosAPagar) object)
							.getRestosapagar();

				} else {

					throw new SfingeScreenException("");

				}

				// Same unwrap-and-validate steps as table 1, for cancellation records.
				if ( restosApagarAux == null ) {
					throw new SfingeScreenException("");
				}

				super.addParameter("restosaPagar", restosApagarAux);

				// execute the action
				ListTableRetornoOK action = (ListTableRetornoOK) super
						.executeAction("LIST_CANCELA_RESTOS");

				// get the list results
				List resultList = action.getListResults();

				return new CancelaRestosTableModel(resultList, competenciaAtual);

			} catch (SfingeScreenException e) {
				return new CancelaRestosTableModel(competenciaAtual);
			} catch (RuntimeException e) {
				return new CancelaRestosTableModel(competenciaAtual);
			}
		case 3:
			try {

				if ( object == null ) {
					throw new SfingeScreenException("");
				}

				RestosAPagar restosApagarAux = null;

				if ( object instanceof RestosAPagar ) {

					restosApagarAux = (RestosAPagar) object;

				} else if ( object instanceof BaixaPagamentoRestosAPagar ) {

					restosApagarAux = ((BaixaPagamentoRestosAPagar) object)
							.getRestosapagar();

				} else {

					throw new SfingeScreenException("");

				}

				// Same unwrap-and-validate steps as table 1, for baixa records.
				if ( restosApagarAux == null ) {
					throw new SfingeScreenException("");
				}

				super.addParameter("restosaPagar", restosApagarAux);

				// execute the action
				ListTableRetornoOK action = (ListTableRetornoOK) super
						.executeAction("LIST_BAIXA_RESTOS");

				// get the list results
				List resultList = action.getListResults();

				return new BaixaRestosTableModel(resultList, competenciaAtual);

			} catch (SfingeScreenException e) {
				return new BaixaRestosTableModel(competenciaAtual);
			} catch (RuntimeException e) {
				return new BaixaRestosTableModel(competenciaAtual);
			}
		default:
			// Callers only pass 0 to 3 here.
			return null;
		}
	}

	/**
	 * Builds the parameter table handed to the registration frames, with the current master under
	 * "objectReference"; this may be a stale value if restosapagar was not refreshed.
	 */
	private Hashtable generateHash() {
		Hashtable param = new Hashtable();
		param.put("objectReference", this.restosapagar);
		return param;
	}

	/**
	 * Returns true when a master row is selected and, as a side effect, refreshes restosapagar
	 * from that row so generateHash sends the current master.
	 */
	private boolean verifyReferenceSelection() {
		boolean sitemReferenciaSelecionado = false;
		if ( !pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() ) {
			RestosaPagarTableModel tblModel = (RestosaPagarTableModel) pnl1Panel
					.getTblModelCompetencia();
			this.restosapagar = (RestosAPagar) tblModel.getValueAt(pnl1Panel
					.getTblDataViewCompetencia().getSelectedRow());
			sitemReferenciaSelecionado = true;
		}
		return sitemReferenciaSelecionado;
	}

	/**
	 * Picks what the transfer frame opens with. A selected transfer row means editing that record;
	 * otherwise a selected master means a new record (null); with neither, nothing opens.
	 */
	private void botAbrirTransferenciaNaoProcessadoProcessadoPerformed(
			ActionEvent e) {
		if ( !pnl2Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() ) {
			TransfNotProcessToProcessTableModel tblModel = (TransfNotProcessToProcessTableModel) pnl2Panel
					.getTblModelCompetencia();
			this.transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) tblModel
					.getValueAt(pnl2Panel.getTblDataViewCompetencia()
							.getSelectedRow());
		} else if ( !verifyReferenceSelection() ) {
			// No master is selected, so there is nothing to attach a record to and the button does
			// nothing.
			this.transferencianaoprocessadoprocessado = null;
			return;
		} else {
			// Master selected but no transfer row, so the frame gets null and a new transfer is
			// created for the master.
			this.transferencianaoprocessadoprocessado = null;
		}
		((FrmMovimentacaoRestos) super.getFrmGeneric())
				.changeFrame(new FrmCadNaoProcesParaProces(
						this.transferencianaoprocessadoprocessado,
						generateHash()), true);

	}

	/**
	 * Same three-way choice as the transfer button, opening the cancellation frame.
	 */
	private void botAbrirCancelamentoRestosAPagarPerformed(ActionEvent e) {
		if ( !pnl3Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() ) {
			CancelaRestosTableModel tblModel = (CancelaRestosTableModel) pnl3Panel
					.getTblModelCompetencia();
			this.cancelamentorestosapagar = (CancelamentoRestosAPagar) tblModel
					.getValueAt(pnl3Panel.getTblDataViewCompetencia()
							.getSelectedRow());
		} else if ( !verifyReferenceSelection() ) {
			this.cancelamentorestosapagar = null;
			return;
		} else {
			this.cancelamentorestosapagar = null;
		}
		((FrmMovimentacaoRestos) super.getFrmGeneric())
				.changeFrame(
						new FrmCadCancelaRestos(this.cancelamentorestosapagar,
								generateHash()), true);
	}

	/**
	 * Same three-way choice, opening the baixa frame.
	 */
	private void botAbrirBaixaPagamentoProcessadoPerformed(ActionEvent e) {
		if ( !pnl4Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty() ) {
			BaixaRestosTableModel tblModel = (BaixaRestosTableModel) pnl4Panel
					.getTblModelCompetencia();
			this.baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) tblModel
					.getValueAt(pnl4Panel.getTblDataViewCompetencia()
							.getSelectedRow());
		} else if ( !verifyReferenceSelection() ) {
			this.baixapagamentorestosapagar = null;
			return;
		} else {
			this.baixapagamentorestosapagar = null;
		}
		((FrmMovimentacaoRestos) super.getFrmGeneric())
				.changeFrame(
						new FrmCadBaixaRestos(this.baixapagamentorestosapagar,
								generateHash()), true);
	}

	/**
	 * Wires the buttons and text fields created in initialize, so it must run after it, as the
	 * constructor does.
	 */
	private void addEvents() {
		botAbrirTransferenciaNaoProcessadoProcessado
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						botAbrirTransferenciaNaoProcessadoProcessadoPerformed(e);
					}
				});

		pnl2Panel.getTxtTopText()
				.addKeyListener(new java.awt.event.KeyListener() {
					public void keyPressed(java.awt.event.KeyEvent keyEvent) {
					}

					public void keyReleased(java.awt.event.KeyEvent keyEvent) {
						// When the date field is emptied by the user, the selected detail row is
						// deselected, so the open button then starts a new record instead of
						// editing the old one.
						if ( pnl2Panel.getTxtTopText().getText().equals("")
								|| pnl2Panel.getTxtTopText().getText() == null ) {
							pnl2Panel.getTxtTopText().requestFocus();
							if ( !pnl2Panel.getTblDataViewCompetencia()
									.getSelectionModel().isSelectionEmpty() ) {
								pnl2Panel.getTblDataViewCompetencia()
										.removeRowSelectionInterval(
												pnl2Panel
														.getTblDataViewCompetencia()
														.getSelectedRow(),
												pnl2Panel
														.getTblDataViewCompetencia()
														.getSelectedRow());
								// Deselecting fires the selection listener, which may write to the
								// field; clearing it again afterwards keeps it empty.
								pnl2Panel.getTxtTopText().setText("");
							}
						}
					}

					public void keyTyped(java.awt.event.KeyEvent keyEvent) {
					}
				});

		botAbrirCancelamentoRestosAPagar
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						botAbrirCancelamentoRestosAPagarPerformed(e);
					}
				});

		// Same empty-field deselect behaviour for the cancellation table.
		pnl3Panel.getTxtTopText().addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				if ( pnl3Panel.getTxtTopText().getText().equals("")
						|| pnl3Panel.getTxtTopText().getText() == null ) {
					pnl3Panel.getTxtTopText().requestFocus();
					if ( !pnl3Panel.getTblDataViewCompetencia()
							.getSelectionModel().isSelectionEmpty() ) {
						pnl3Panel.getTblDataViewCompetencia()
								.removeRowSelectionInterval(
										pnl3Panel.getTblDataViewCompetencia()
												.getSelectedRow(),
										pnl3Panel.getTblDataViewCompetencia()
												.getSelectedRow());
						pnl3Panel.getTxtTopText().setText("");
					}
				}
			}

			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		botAbrirBaixaPagamento
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						botAbrirBaixaPagamentoProcessadoPerformed(e);
					}
				});

		pnl4Panel.getTxtTopText()
				.addKeyListener(new java.awt.event.KeyListener() {
					public void keyPressed(java.awt.event.KeyEvent keyEvent) {
					}

					public void keyReleased(java.awt.event.KeyEvent keyEvent) {
						// Same empty-field deselect behaviour for the baixa table.
						if ( pnl4Panel.getTxtTopText().getText().equals("")
								|| pnl4Panel.getTxtTopText().getText() == null ) {
							pnl4Panel.getTxtTopText().requestFocus();
							if ( !pnl4Panel.getTblDataViewCompetencia()
									.getSelectionModel().isSelectionEmpty() ) {
								pnl4Panel.getTblDataViewCompetencia()
										.removeRowSelectionInterval(
												pnl4Panel
														.getTblDataViewCompetencia()
														.getSelectedRow(),
												pnl4Panel
														.getTblDataViewCompetencia()
														.getSelectedRow());
								pnl4Panel.getTxtTopText().setText("");
							}
						}
					}

					public void keyTyped(java.awt.event.KeyEvent keyEvent) {
					}
				});

	}

	/**
	 * Builds the four panels and their models, lays them out, attaches listeners and sets the
	 * starting enabled state.
	 */
	private void initialize() {

		// Read first because every loadTableData call below passes it to its model.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

		botAbrirTransferenciaNaoProcessadoProcessado = new JButton(
				MessagesApplication
				.getString("PnlMovimentacaoRestosPrincipal.3"));

		botAbrirCancelamentoRestosAPagar = new JButton(MessagesApplication
				.getString("PnlMovimentacaoRestosPrincipal.5"));

		botAbrirBaixaPagamento = new JButton(MessagesApplication
				.getString("PnlMovimentacaoRestosPrincipal.7"));

		// The master table is filled immediately; its object argument is ignored.
		pnl1Panel = new PnlListBtnOpen((RestosaPagarTableModel) loadTableData(0,
				null), null, false, 20, true, false, false,
				MessagesApplication.getString("PnlMovimentacaoRestosPrincipal.0"));

		// Detail tables start from a blank RestosAPagar, which goes through the same action path
		// as a real master.
		pnl2Panel = new PnlListBtnOpen(
				(TransfNotProcessToProcessTableModel) loadTableData(1,
						new RestosAPagar()),
						botAbrirTransferenciaNaoProcessadoProcessado, true, 20,
						true, false, false, MessagesApplication
						.getString("PnlMovimentacaoRestosPrincipal.2"));

		pnl3Panel = new PnlListBtnOpen(
				(CancelaRestosTableModel) loadTableData(2,
						new RestosAPagar()),
						botAbrirCancelamentoRestosAPagar, true, 20, true, false,
						false, MessagesApplication
						.getString("PnlMovimentacaoRestosPrincipal.4"));

		pnl4Panel = new PnlListBtnOpen((BaixaRestosTableModel) loadTableData(3,
				new RestosAPagar()), botAbrirBaixaPagamento, true, 20, true,
				false, false, MessagesApplication
				.getString("PnlMovimentacaoRestosPrincipal.6"));

		// GridLayout fills row by row, so the master sits top-left, transfers top-right,
		// cancellations bottom-left and baixas bottom-right.
		GridLayout layout = new GridLayout();
		layout.setColumns(2);
		layout.setRows(2);
		this.mainPanel = new JPanel(layout);

		mainPanel.add(pnl1Panel, null);
		mainPanel.add(pnl2Panel, null);
		mainPanel.add(pnl3Panel, null);
		mainPanel.add(pnl4Panel, null);

		this.setLayout(new java.awt.GridLayout());
		this.add(mainPanel, null);

		// Listeners are added after the panels exist; updateTableData and pnl1PanelRowSelected
		// pass new ones on each rebuild.
		pnl1Panel.addTableRowListener(createTableListener(0));
		pnl2Panel.addTableRowListener(createTableListener(1));
		pnl3Panel.addTableRowListener(createTableListener(2));
		pnl4Panel.addTableRowListener(createTableListener(3));

		// Detail fields and buttons stay disabled until a master row is selected;
		// pnl1PanelRowSelected enables them.
		pnl2Panel.getTxtTopText().setEnabled(false);
		pnl3Panel.getTxtTopText().setEnabled(false);
		pnl4Panel.getTxtTopText().setEnabled(false);

		botAbrirBaixaPagamento.setEnabled(false);
		botAbrirCancelamentoRestosAPagar.setEnabled(false);
		botAbrirTransferenciaNaoProcessadoProcessado.setEnabled(false);

		// Initial layout for all four tables, done after their models are loaded.
		estruturaTabela(0);
		estruturaTabela(1);
		estruturaTabela(2);
		estruturaTabela(3);

	}

	@Override
	public void postInitialize() {

	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	public PnlMovimentacaoRestos(FrmGeneric frmGeneric) {
		super(frmGeneric);

		// initialize must come first, since addEvents attaches listeners to the buttons and panels
		// it creates.
		initialize();
		addEvents();
	}

}
