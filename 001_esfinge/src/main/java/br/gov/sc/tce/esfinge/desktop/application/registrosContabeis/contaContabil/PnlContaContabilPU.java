/*
 * Shows the unified-plan accounting accounts of the released period in a read-only table with no
 * open button. The constructor loads the rows once from the LIST_CONTA_CONTABIL_PU action and then
 * applies a seven-column layout. updateTableData reapplies that layout without fetching data
 * again.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil.model.ContaContabilPUTableFullModel;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PnlListBtnOpen;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PnlContaContabilPU extends PnlInner
{
	/**
	 * Set after the PnlInner constructor returns and before initialize, so the first load already
	 * has the period number.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
	
	private JPanel mainPanel = null;

	private PnlListBtnOpen pnl1Panel = null;
	
	private ContaContabilPlanoUnico contaContabil = null;
	
	/**
	 * Both arguments are ignored, and no data is fetched; only the column widths and alignments
	 * are applied again.
	 */
	public void updateTableData(int nrTable,Object obj)
	{
		updateTablesView();
	}
	
	public TableModel loadTableData(int nrTable,Object obj)
	{
		try
		{
			// Fetches the account list through the framework; only SfingeScreenException is
			// handled below.
			ListTableRetornoOK listTableRetornoOK = (ListTableRetornoOK) super.executeAction("LIST_CONTA_CONTABIL_PU");
			List lista = listTableRetornoOK.getListResults();
			return new ContaContabilPUTableFullModel(lista, competenciaAtual);
		}
		catch (SfingeScreenException e)
		{
			// On a screen failure the table starts from a model built only from the period number,
			// so the panel still opens.
			return new ContaContabilPUTableFullModel(competenciaAtual);
		}
	}

	private void initialize()
	{
		// The arguments (0, null) are ignored by loadTableData. A null button and false flag give
		// a list with no open action, unlike the main account panel.
		pnl1Panel = new PnlListBtnOpen((ContaContabilPUTableFullModel)loadTableData(0,null),null,false,20,false,false,false, MessagesApplication.getString("PnlContaContabilPrincipal.0")); //$NON-NLS-1$

		// With rows set to 1, GridLayout works out the column count from the components added, so
		// the single list panel takes the full width despite setColumns(2).
		GridLayout gridLayout = new GridLayout();
		gridLayout.setColumns(2);
		gridLayout.setRows(1);

		mainPanel = new JPanel(gridLayout);
		mainPanel.add(pnl1Panel, null);

		this.setLayout(new GridLayout());
		this.add(mainPanel, null);

		updateTablesView();
	}
	
	/**
	 * Sets preferred widths 100, 340, 90, 90, 55, 50 and 60 for columns 0 to 6, about 785 pixels
	 * in all. Columns 0, 3, 4 and 5 are centred and the others left-aligned. The table model must
	 * have at least seven columns.
	 */
	private void updateTablesView()
	{
		DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
		esquerda.setHorizontalAlignment(SwingConstants.LEFT);
		DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
		direita.setHorizontalAlignment(SwingConstants.RIGHT);
		DefaultTableCellRenderer centro = new DefaultTableCellRenderer();
		centro.setHorizontalAlignment(SwingConstants.CENTER);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setPreferredWidth(100);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(0).setCellRenderer(centro);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setPreferredWidth(340);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(1).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setPreferredWidth(90);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(2).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setPreferredWidth(90);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(3).setCellRenderer(centro);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(4).setPreferredWidth(55);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(4).setCellRenderer(centro);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(5).setPreferredWidth(50);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(5).setCellRenderer(centro);

		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(6).setPreferredWidth(60);
		pnl1Panel.getTblDataViewCompetencia().getColumnModel().getColumn(6).setCellRenderer(esquerda);
		pnl1Panel.getTblDataViewCompetencia().repaint();
	}

	@Override
	public void clearFields()
	{
	}

	@Override
	public void deselectObjectFromTable(String arg0)
	{
	}

	@Override
	public void editableComponents(boolean arg0)
	{
	}

	@Override
	public void enableComponents(boolean arg0)
	{
	}

	@Override
	public GenericPnlInit getPnlInnerInit()
	{
		return new GenericPnlInit();
	}

	@Override
	public void postInitialize()
	{
	}

	@Override
	public void recieveObjectFromTable(IListTableObject arg0, String arg1)
	{
	}
	
	/**
	 * Unlike the main account panel, no events are wired; the panel only displays the list.
	 */
	public PnlContaContabilPU(FrmGeneric frmGeneric)
    {
        super(frmGeneric);
		initialize();
    }
}
