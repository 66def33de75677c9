/*
 * A listing frame for accounting accounts built on a PnlContaContabil panel. Its one working
 * method, reloadTableData, is called by FrmCadContaContabil with table 0 after each insert, alter
 * or delete.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmContaContabil extends FrmGeneric {
	public void reloadTableData(int nrTable) {
		innerPanel.updateTableData(nrTable);
	}

	protected PnlInner loadPnlInner() {
		return new PnlContaContabil(this);
	}

	public FrmContaContabil() {
		super("CONTA_CONTABIL", "FrmContaContabil");
		innerPanel = (PnlContaContabil) getPnlInner();
	}

	private PnlContaContabil innerPanel = null;

	public void loadAdditionalButtons() {}

	public void postInitialize() {}

	public void actionPerformed(ActionEvent ev) {}

}
