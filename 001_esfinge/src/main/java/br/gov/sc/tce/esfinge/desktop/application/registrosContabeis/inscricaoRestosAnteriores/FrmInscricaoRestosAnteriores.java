/*
 * Grid form listing earlier restos a pagar, with PnlInscricaoRestosAnteriores supplying the table.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormGrid;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmInscricaoRestosAnteriores extends AbstractFormGrid {

	/**
	 * Refreshing reloads everything through the panel; the returned object is not used.
	 */
	public void reloadTableData(int nrTable, Object ret) {
		((PnlInscricaoRestosAnteriores) super.getPnlInner()).updateTableData(nrTable);
	}
	
	protected PnlInner loadPnlInner() {
		PnlInner painel = new PnlInscricaoRestosAnteriores(this);
		return painel;
	}

	public FrmInscricaoRestosAnteriores() {
		super("INCRICAO_RESTOS_ANTERIORES", "FrmInscricaoRestosAnteriores");
	}

	public void loadAdditionalButtons() {}
	public void postInitialize() {}
	public void actionPerformed(ActionEvent arg0) {}	
	
}
