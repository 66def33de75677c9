/*
 * A listing frame for the screen code CONTA_CONTABIL_PLANO_UNICO over a PnlContaContabilPU panel.
 * reloadTableData passes both a table number and an extra object to the panel. Its framework hooks
 * are empty, so it handles no commands itself.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmContaContabilPU extends FrmGeneric {
	private PnlContaContabilPU innerPanel = null;

	public void reloadTableData(int nrTable, Object object) {

		innerPanel.updateTableData(nrTable, object);
	}

	protected PnlInner loadPnlInner() {
		return new PnlContaContabilPU(this);
	}

	public FrmContaContabilPU() {
		super("CONTA_CONTABIL_PLANO_UNICO", "FrmContaContabilPU");
		innerPanel = (PnlContaContabilPU) getPnlInner();
	}

	@Override
	public void loadAdditionalButtons() {}
	
	@Override
	public void postInitialize() {}
	
	@Override
	public void actionPerformed(ActionEvent ev) {}

}
