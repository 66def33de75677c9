/*
 * List frame for asset movements that hosts a PnlMovimentoBens and forwards table reload requests,
 * such as those from FrmCadMovimentoBens after a save or delete, to that panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmMovimentoBens extends FrmGeneric {

	/**
	 * Passes the table number and filter object straight to the panel's updateTableData.
	 */
	public void reloadTableData(int nrTable, Object object){
		this.innerPanel.updateTableData(nrTable,object);
	}
	
	protected  PnlInner loadPnlInner(){
        return new PnlMovimentoBens(this);
    }

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent ev) {
	}

	public FrmMovimentoBens() {
		super("MOVIMENTO_BENS", "FrmMovimentoBens");
		// Set in the body because the field initializer runs after the superclass constructor.
		this.innerPanel = (PnlMovimentoBens)this.getPnlInner();
	}

	private PnlMovimentoBens innerPanel = null;

}
