/*
 * Grid form that lists restos a pagar records in a PnlInscricaoRestos panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormGrid;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmInscricaoRestos extends AbstractFormGrid {

	public void reloadTableData(int nrTable, Object parentFrameId)
	{
		// parentFrameId is not used; only the table number is passed on to the panel.
		innerPanel.updateTableData(nrTable);	
	}
	
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlInscricaoRestos(this);
	}

	public FrmInscricaoRestos() {
		super("INCRICAO_RESTOS", "FrmInscricaoRestos");
		innerPanel = (PnlInscricaoRestos)getPnlInner(); 
	   }

	public void loadAdditionalButtons() {
	}

	/**
	 * This null initializer runs right after super(...) returns and before the constructor body
	 * assigns the panel, so it does not wipe out that assignment.
	 */
	private PnlInscricaoRestos innerPanel = null; 
	
	@Override
	public void postInitialize() {

	}

	public void actionPerformed(ActionEvent arg0) {
	}

}
