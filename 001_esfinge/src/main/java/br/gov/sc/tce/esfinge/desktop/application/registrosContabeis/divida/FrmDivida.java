package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormGrid;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Grid form that lists debts and their movements; the child forms call reloadTableData with their
 * table index to refresh it.
 */
public class FrmDivida extends AbstractFormGrid  
{
	public void reloadTableData(int nrTable, Object object) 
	{
		innerPanel.updateTableData(nrTable, object);
	}
	
	protected PnlInner loadPnlInner() 
	{
		return new PnlDivida(this);
	}
	
	public FrmDivida()
	{
		// O primeiro parametro é o nome do formulario Grid...
		// O segundo é o nome da classe que implementa este formulario
		super("DIVIDA", "FrmDivida");
		// The superclass constructor builds the panel, so it can only be cached after super
		// returns; the field initializer to null runs before this line and does not overwrite it.
		innerPanel = (PnlDivida)getPnlInner();
	}
	
	private PnlDivida innerPanel = null;

	public void loadAdditionalButtons() {}

	public void postInitialize() { }

	public void actionPerformed(ActionEvent evt) {}

}
