package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * List frame whose table the edit form refreshes through reloadTableData.
 */
public class FrmMovimentoContabil extends FrmGeneric {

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
		return new PnlMovimentoContabil(this);
	}

	/**
	 * innerPanel is set after super returns, so the field initializer to null has already run and
	 * does not erase it.
	 */
	public FrmMovimentoContabil() {
		super("MOVIMENTO_CONTABIL", "FrmMovimentoContabil");
		this.innerPanel = (PnlMovimentoContabil)getPnlInner();
	}

	private PnlMovimentoContabil innerPanel = null;

	public void loadAdditionalButtons() {
		// !!! This method is disabled.
		// No other button needed.
	}

	public void postInitialize() {
		// !!! This method is disabled.
	}

	public void actionPerformed(ActionEvent event) {
		// !!! This method is disabled.
		// No action for the FrmMovimentoContabil
	}

}
