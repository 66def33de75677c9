/*
 * Shows the collected-revenue (ReceitaArrecadada) records for the released competence as a list
 * with an open button. The constructor runs initialize, which reads the competence, fetches rows
 * through the "LIST_RECEITA_ARRECADADA" action into a ReceitaArrecadadaTableModel, and builds the
 * layout around a PnlListBtnOpen. It then runs addEvents, which wires the button. Selecting a row
 * writes that row's formatted competence into the panel's top text field. The button replaces the
 * frame with a FrmCadReceitaArrecadada for the selected record, or for null if no row is selected.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada.model.ReceitaArrecadadaTableModel;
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
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlReceitaArrecadada extends PnlInner {

	/**
	 * A new listener is built for each call, because rebuildTable in updateTableData needs its own
	 * listener as well as the one added in initialize.
	 */
	private ListSelectionListener createTableListener() {
		return new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				try {
					// Events fired while the selection is still moving are ignored, so the text is
					// set once, for the final row.
					if (!event.getValueIsAdjusting()) {

						ReceitaArrecadadaTableModel tableModel = (ReceitaArrecadadaTableModel) pnl1Panel.getTblModelCompetencia();
						ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada) tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
						// For example, anomes 200703 is shown as "Mar/2007".
						pnl1Panel.getTxtTopText().setText(String.valueOf(formataCompetencia(receitaarrecadada.getAnomes())));
					}
				} catch (RuntimeException e) {
					// Any RuntimeException while reading the selected row blanks the field instead
					// of leaving stale text or reaching the Swing event thread.
					pnl1Panel.getTxtTopText().setText("");
				}
			}
		};
	}

	/**
	 * Reloads the rows, then applies the same renderers and widths as initialize; the two blocks
	 * must be kept identical or the columns change after a refresh.
	 */
	public void updateTableData(int nrTable) {
		pnl1Panel.rebuildTable(loadTableData(), createTableListener());
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		// Columns 0 and 1 (competence and deduction code) are centered; widths 100, 50, 150 and
		// 200 cover the model's four columns.
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(renderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(50);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(150);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(200);
		pnl1Panel.getTblDataViewCompetencia().repaint();

	}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#loadTableData()
	 */
	public TableModel loadTableData() {
		try {

			// The result is cast to ListTableRetornoOK, so the action is expected to return that
			// type for this command.
			ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_RECEITA_ARRECADADA");
			List lst = r.getListResults();

			return new ReceitaArrecadadaTableModel(lst, competenciaAtual);

		} catch (SfingeScreenException e) {
			// If the action fails, the table is built with a null list, so the screen still opens.
			return new ReceitaArrecadadaTableModel(competenciaAtual);
		}
	}

	/**
	 * Method to clear all fields
	 */
	public void clearFields() {
	}

	/**
	 * Method to enabling or disabling all components
	 * 
	 * @param enable
	 *            boolean
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * The chosen record is kept in the receitaarrecadada field and handed to the new frame; it is
	 * null when the table has no selection.
	 */
	private void botAbrirContaContabilPerformed(ActionEvent e) {

		if (!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty()) {
			ReceitaArrecadadaTableModel tblModel = (ReceitaArrecadadaTableModel) pnl1Panel.getTblModelCompetencia();
			this.receitaarrecadada = (ReceitaArrecadada) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());

		} else
			this.receitaarrecadada = null;

		((FrmReceitaArrecadada) super.getFrmGeneric()).changeFrame(new FrmCadReceitaArrecadada(this.receitaarrecadada), true);

	}

	private void addEvents() {
		botAbrirContaContabil.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				botAbrirContaContabilPerformed(e);
			}
		});
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}

	/**
	 * 
	 * This method initializes this
	 */
	private void initialize() {
		// Must run before loadTableData below, since the model is built with competenciaAtual.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		botAbrirContaContabil = new JButton(MessagesApplication.getString("PnlReceitaArrecadadaPrincipal.1")); //$NON-NLS-1$
		pnl1Panel = new PnlListBtnOpen((ReceitaArrecadadaTableModel) loadTableData(), botAbrirContaContabil, true, 20, false, false, false,
				MessagesApplication.getString("PnlReceitaArrecadadaPrincipal.0")); //$NON-NLS-1$
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(1);
		gridLayout.setRows(1);
		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);
		setLayout(new GridLayout());
		add(mainPanel, null);
		pnl1Panel.addTableRowListener(createTableListener());
		pnl1Panel.getTxtTopText().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent keyEvent) {
			}

			public void keyReleased(KeyEvent keyEvent) {
				// When the user empties the text field, the table row is deselected so the field
				// and the table agree again.
				if (pnl1Panel.getTxtTopText().getText().equals("") || pnl1Panel.getTxtTopText().getText() == null) {

					pnl1Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl1Panel.getTblDataViewCompetencia().getSelectedRow(),
							pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
					pnl1Panel.getTxtTopText().setText("");
				}

			}

			public void keyTyped(KeyEvent keyEvent) {
			}
		});

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(renderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(renderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(50);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(150);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(200);
		pnl1Panel.getTblDataViewCompetencia().repaint();

	}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit();
	}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() {

	}

	/**
	 * initialize must come before addEvents, because addEvents uses the button that initialize
	 * creates.
	 */
	public PnlReceitaArrecadada(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
		addEvents();
	}

	/**
	 * Competence released for editing, read in initialize and passed to every table model built
	 * here.
	 */
	private long competenciaAtual = 0;
	private JPanel mainPanel = null;
	private PnlListBtnOpen pnl1Panel = null;
	private JButton botAbrirContaContabil = null;
	/**
	 * Record picked when the open button was last pressed.
	 */
	private ReceitaArrecadada receitaarrecadada = null;

	/**
	 * Turns a yyyymm number into "Mon/yyyy" with Portuguese month abbreviations: the fifth and
	 * sixth digits pick the month and the first four give the year, so 200712 gives "Dez/2007". A
	 * month outside 01–12 leaves strMes null and gives "null/2007", and a value under six digits
	 * makes substring throw.
	 */
	public String formataCompetencia(long data) {

		String strMes = null;
		StringBuffer strCompetencia = null;
		String strData = String.valueOf(data);
		if (strData.substring(4, 6).trim().equals("01"))
			strMes = "Jan";
		else if (strData.substring(4, 6).trim().equals("02"))
			strMes = "Fev";
		else if (strData.substring(4, 6).trim().equals("03"))
			strMes = "Mar";
		else if (strData.substring(4, 6).trim().equals("04"))
			strMes = "Abr";
		else if (strData.substring(4, 6).trim().equals("05"))
			strMes = "Mai";
		else if (strData.substring(4, 6).trim().equals("06"))
			strMes = "Jun";
		else if (strData.substring(4, 6).trim().equals("07"))
			strMes = "Jul";
		else if (strData.substring(4, 6).trim().equals("08"))
			strMes = "Ago";
		else if (strData.substring(4, 6).trim().equals("09"))
			strMes = "Set";
		else if (strData.substring(4, 6).trim().equals("10"))
			strMes = "Out";
		else if (strData.substring(4, 6).trim().equals("11"))
			strMes = "Nov";
		else if (strData.substring(4, 6).trim().equals("12"))
			strMes = "Dez";

		strCompetencia = new StringBuffer(String.valueOf(strMes)).append("/");
		strCompetencia.append(strData.substring(0, 4));

		return strCompetencia.toString();
	}

}
