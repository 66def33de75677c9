/*
 * Single-plan list frame that hosts a PnlMovimentoBensPU and forwards table reload requests, such
 * as those from FrmCadMovimentoBensPU after a save or delete, to that panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmMovimentoBensPU extends FrmGeneric {

	/**
	 * Hands the table number and filter object to the panel's updateTableData unchanged.
	 */
	public void reloadTableData(int nrTable, Object object){
		this.innerPanel.updateTableData(nrTable,object);
	}
	
	protected  PnlInner loadPnlInner(){
        return new PnlMovimentoBensPU(this);
    }

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent ev) {
	}

	public FrmMovimentoBensPU() {
		super("MOVIMENTO_BENS_PU", "FrmMovimentoBensPU");
		// Assigned here since the field initializer runs only after the superclass constructor
		// returns.
		this.innerPanel = (PnlMovimentoBensPU)this.getPnlInner();
	}

	private PnlMovimentoBensPU innerPanel = null;

}
