/*
 * Lists restos a pagar records returned by the LIST_RESTOS_A_PAGAR_B action in a table inside a
 * PnlListBtnOpen, and opens a FrmCadInscricaoRestosAnteriores for the selected record through the
 * panel's button. The constructor runs initialize first. That reads the released competence,
 * builds the button and the table panel, wires the text-field and row listeners and formats the
 * columns; only then is the button's action listener added. Selecting a row copies its empenho
 * number into the top text field, and emptying that field drops the selection. updateTableData
 * reloads the data and reapplies the column layout.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores.model.InscricaoRestosAnterioresTableModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlInscricaoRestosAnteriores extends PnlInner
{
	/**
	 * Number of the released competence. It is read in initialize before the first data load,
	 * because every table model built here receives it.
	 */
	private long competenciaAtual = 0L;
	private JPanel mainPanel = null;
	PnlListBtnOpen pnl1Panel = null;
	private JButton botAbrirRestoAPagarExercicioAnterior = null;
	private RestosAPagar restosapagar = null;

	/**
	 * Column indices follow InscricaoRestosAnterioresTableModel: column 1 is the empenho year and
	 * is centered; columns 3 and 4 are the formatted currency amounts and are right-aligned.
	 */
	public void estruturaTabela()
	{
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(JLabel.CENTER);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(centerRenderer);

		DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(JLabel.RIGHT);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(4).setCellRenderer(rightRenderer);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(150);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(150);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(200);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(250);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(4).setPreferredWidth(250);

		pnl1Panel.getTblDataViewCompetencia().repaint();
	}

	/**
	 * Each call returns a new listener; updateTableData hands a fresh one to rebuildTable on every
	 * reload.
	 */
	private ListSelectionListener createTableListener()
	{
		return new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent event)
			{
				try
				{
					// Skips the intermediate events sent while the selection is still changing, so
					// the field is written once per final selection.
					if (!event.getValueIsAdjusting())
					{
						InscricaoRestosAnterioresTableModel tableModel = (InscricaoRestosAnterioresTableModel) pnl1Panel.getTblModelCompetencia();

						// A local variable; the field restosapagar is set only by the open button.
						RestosAPagar restosapagar = (RestosAPagar) tableModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());

						pnl1Panel.getTxtTopText().setText(String.valueOf(restosapagar.getNumeroEmpenho()));
					}
				}
				catch (RuntimeException e)
				{
					// Any RuntimeException from the lookup ends here and empties the field, for
					// example when the selection was cleared and getSelectedRow returned -1.
					pnl1Panel.getTxtTopText().setText("");
				}
			}
		};
	}

	public void updateTableData(int nrTable)
	{
		pnl1Panel.rebuildTable(loadTableData(), createTableListener());
		pnl1Panel.getTxtTopText().setText("");

		// Runs after rebuildTable so the renderers and widths are set on the table as it stands
		// after the rebuild.
		estruturaTabela();
	}

	public TableModel loadTableData()
	{
		try
		{
			ListTableRetornoOK r = (ListTableRetornoOK) super.executeAction("LIST_RESTOS_A_PAGAR_B");

			List lst = r.getListResults();

			return new InscricaoRestosAnterioresTableModel(lst, competenciaAtual);
		}
		catch (SfingeScreenException e)
		{
			// On a screen failure the table is built with the one-argument constructor, which
			// passes a null list along with the competence.
			return new InscricaoRestosAnterioresTableModel(competenciaAtual);
		}
	}

	public void postInitialize()
	{

	}

	public void clearFields()
	{

	}

	private void botAbrirRestoAPagarExercicioPerformed(ActionEvent e)
	{
		// With no row selected the edit form opens with null; otherwise it opens with the record
		// at the selected row.
		if (!pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty())
		{
			InscricaoRestosAnterioresTableModel tblModel = (InscricaoRestosAnterioresTableModel) pnl1Panel.getTblModelCompetencia();

			restosapagar = (RestosAPagar) tblModel.getValueAt(pnl1Panel.getTblDataViewCompetencia().getSelectedRow());
		}
		else
		{
			restosapagar = null;
		}

		((FrmInscricaoRestosAnteriores) super.getFrmGeneric()).changeFrame(new FrmCadInscricaoRestosAnteriores(restosapagar), true);
	}

	private void addEvents()
	{
		botAbrirRestoAPagarExercicioAnterior.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				botAbrirRestoAPagarExercicioPerformed(e);
			}
		});
	}

	private void initialize()
	{
		// Must come before loadTableData below, which passes this value to the table model.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

		botAbrirRestoAPagarExercicioAnterior = new JButton(MessagesApplication.getString("PnlInscricaoRestosAnterioresPrincipal.1"));

		String tituloBorda;

		// The border title depends on two superclass checks; the constructor repeats the same
		// condition to choose the frame title.
		if (isMaiorIgual2009() && !isUGEstadualModular())
		{

			tituloBorda = MessagesApplication.getString("INSCRICAO_RESTOS_OUTRA_UG");
		}
		else
		{
			tituloBorda = MessagesApplication.getString("PnlInscricaoRestosAnterioresPrincipal.0");
		}

		// The button must already exist, because it is handed to the list panel here.
		pnl1Panel = new PnlListBtnOpen((InscricaoRestosAnterioresTableModel) loadTableData(), botAbrirRestoAPagarExercicioAnterior, true, 20, false,
				false, false, tituloBorda);

		pnl1Panel.getTxtTopText().addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent keyEvent)
			{
				// When the user empties the text field while a row is selected, the row selection
				// is removed, and the row listener then runs on an empty selection.
				if ((pnl1Panel.getTxtTopText().getText() == null || pnl1Panel.getTxtTopText().getText().equals(""))
						&& !pnl1Panel.getTblDataViewCompetencia().getSelectionModel().isSelectionEmpty())
				{
					pnl1Panel.getTblDataViewCompetencia().removeRowSelectionInterval(pnl1Panel.getTblDataViewCompetencia().getSelectedRow(),
							pnl1Panel.getTblDataViewCompetencia().getSelectedRow());

					pnl1Panel.getTxtTopText().setText("");
				}
			}
		});

		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(1);
		gridLayout.setRows(1);

		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);

		setLayout(new GridLayout());
		add(mainPanel, null);

		// Added once the panel exists; the same kind of listener is passed to rebuildTable on each
		// reload.
		pnl1Panel.addTableRowListener(createTableListener());

		// Applied last, once the table holds its model.
		estruturaTabela();
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{

	}

	public void deselectObjectFromTable(String command)
	{

	}

	public void editableComponents(boolean enable)
	{

	}

	public void enableComponents(boolean enable)
	{

	}

	public GenericPnlInit getPnlInnerInit()
	{
		return new GenericPnlInit();
	}

	public PnlInscricaoRestosAnteriores(FrmGeneric frmGeneric)
	{
		super(frmGeneric);

		// initialize must come first because it creates the button that addEvents attaches its
		// listener to; addEvents on a null button would throw NullPointerException.
		initialize();
		
		if (isMaiorIgual2009() && !isUGEstadualModular())
		{
			frmGeneric.setTitle(MessagesApplication.getString("INSCRICAO_RESTOS_OUTRA_UG"));
		}
		addEvents();
	}
}
