package br.gov.sc.tce.esfinge.desktop.framework.listener;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MainSplitPaneEffect;
import br.gov.sc.tce.esfinge.desktop.framework.effect.MoveObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * Ouvinte dos botões de lista (lupa): executa a ação do botão (o seu action command), que
 * devolve uma ListTableRetornoOK, e mostra as linhas na lista da janela (PnlList). A linha
 * escolhida volta ao painel por recieveObjectFromTable(objeto, ação).
 */
public class ListRequiredActionListener implements ActionListener
{
	/** Altura da lista aberta. */
	public static final int ALTURA_LISTA = 180;

	private PnlInner pnlInner = null;

	/**
	 * A Hashtable rejects null keys and values, which is why addColumnSize ignores them.
	 */
	private Map mapColumnSize = new Hashtable();

	public ListRequiredActionListener(PnlInner pnlInner)
	{
		this.pnlInner = pnlInner;
	}

	public PnlInner getPnlInner()
	{
		return this.pnlInner;
	}

	/**
	 * Larguras das colunas da lista da ação.
	 */
	public void addColumnSize(String action, int[] columnSize)
	{
		// Null arguments are ignored without error.
		if (action != null && columnSize != null)
		{
			this.mapColumnSize.put(action, columnSize);
		}
	}

	public Map getMapColumnSize()
	{
		return this.mapColumnSize;
	}

	/**
	 * Executa a ação do botão e devolve as linhas; nula se a ação falhou (o erro já foi
	 * mostrado).
	 */
	public Collection getData(ActionEvent e)
	{
		try
		{
			// The action must return a ListTableRetornoOK. Any other result throws
			// ClassCastException, which this catch does not handle.
			ListTableRetornoOK retorno = (ListTableRetornoOK) this.pnlInner.executeAction(e.getActionCommand());
			return retorno.getListResults();
		}
		catch (SfingeScreenException ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	public void executeThread(MainSplitPaneEffect effect)
	{
		new Thread(effect).start();
	}

	/**
	 * Põe as linhas na lista da janela, com os nomes das colunas do primeiro objeto.
	 */
	protected void loadData(Collection listTableObject, String actionCommand)
	{
		String[] columns = null;
		if (listTableObject != null && !listTableObject.isEmpty())
		{
			// Column names come from the first element only.
			columns = ((IListTableObject) listTableObject.toArray()[0]).getColumnNamesForTable();
		}
		else
		{
			columns = new String[0];
		}
		PnlList pnlList = getPnlInner().getFrmGeneric().getPnlList();
		((PnlList.FilterCombo) pnlList.getCmbColumns().getModel()).insertItems(columns);
		// Actions without registered widths keep the table's default widths.
		if (!getMapColumnSize().containsKey(actionCommand))
		{
			pnlList.setTableContents(listTableObject, getPnlInner(), actionCommand);
		}
		else
		{
			pnlList.setTableContents(listTableObject, getPnlInner(), actionCommand, (int[]) getMapColumnSize().get(actionCommand));
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		Collection list = getData(e);
		// A failed action gives 0, so the list slides closed instead of open.
		int finish = 0;
		if (list != null)
		{
			finish = ALTURA_LISTA;
		}
		// The animation runs on its own thread while loadData fills the list.
		executeThread(new MainSplitPaneEffect(new MoveObject(getPnlInner().getFrmGeneric().getJSplitPane(), 2, finish)));
		// Runs on failure too. A null list clears the combo and the table.
		loadData(list, e.getActionCommand());
	}
}
