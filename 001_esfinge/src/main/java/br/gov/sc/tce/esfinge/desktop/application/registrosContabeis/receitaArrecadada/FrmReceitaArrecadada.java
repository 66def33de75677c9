/*
 * A list window for ReceitaArrecadada records. Its only behaviour is to build PnlReceitaArrecadada
 * and pass table reload requests to it; FrmCadReceitaArrecadada calls reloadTableData(0) after
 * each change.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * The Class FrmReceitaArrecadada.
 */
public class FrmReceitaArrecadada extends FrmGeneric {
	
	/**
	 * Reload table data.
	 */
	public void reloadTableData(int nrTable) {
		innerPanel.updateTableData(nrTable);
	}
			
	/**
	 * Creates the inner panel.
	 * 
	 * @return the inner panel
	 */
	protected PnlInner loadPnlInner() {
		return new PnlReceitaArrecadada(this);
	}

	public FrmReceitaArrecadada() {
		super("RECEITA_ARRECADADA", "FrmReceitaArrecadada");
		
		// The cast relies on loadPnlInner returning a PnlReceitaArrecadada.
		innerPanel = (PnlReceitaArrecadada) getPnlInner();
	}
	
	/** The inner panel. */
	private PnlReceitaArrecadada innerPanel = null;

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	public void postInitialize() {
		
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		
	}
}
