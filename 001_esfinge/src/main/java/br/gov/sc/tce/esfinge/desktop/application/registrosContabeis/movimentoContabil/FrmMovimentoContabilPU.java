package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Plano Unico list frame refreshed by FrmCadMovimentoContabilPU through reloadTableData.
 */
public class FrmMovimentoContabilPU extends FrmGeneric {

	/**
	 * Reload the table that belong to the inner panel.
	 * @param nrTable
	 * 		number of the table that need to be updated
	 * @param object
	 * 		object  which its data support the table
	 */
	public void reloadTableData(int nrTable, Object object) {
		innerPanel.updateTableData(nrTable, object);
	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlMovimentoContabilPU(this);
	}

	/**
	 * innerPanel is set after super returns, so its null initializer does not overwrite it.
	 */
	public FrmMovimentoContabilPU() {
		super("MOVIMENTO_CONTABIL_PU", "FrmMovimentoContabilPU");
		this.innerPanel = (PnlMovimentoContabilPU)getPnlInner();
	}

	private PnlMovimentoContabilPU innerPanel = null;

	public void loadAdditionalButtons() {
		// !!! This method is disabled.
		// No other button needed.
	}

	public void postInitialize() {
		// !!! This method is disabled.
	}

	public void actionPerformed(ActionEvent event) {
		// !!! This method is disabled.
		// No action for the FrmMovimentoContabilPU
	}

}
