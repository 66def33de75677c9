/*
 * Frame for the accounting entry screen. It builds its inner panel as a PnlLancamentoContabil,
 * keeps a typed reference to it, and passes table reloads to that panel by table number.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmLancamentoContabil extends FrmGeneric {
	
	public void reloadTableData(int nrTable, Object object) {
		this.innerPanel.updateTableData(nrTable, object);
	}
	
	protected PnlInner loadPnlInner() {
		return new PnlLancamentoContabil(this);
	}
	
	public FrmLancamentoContabil() {
		super("LANCAMENTO_CONTABIL", "FrmLancamentoContabil");
		// Field initializers such as innerPanel = null run right after super() returns and before
		// this line, so the typed reference set here is the one that stays.
		this.innerPanel = (PnlLancamentoContabil)this.pnlInner;
	}
	
	private PnlLancamentoContabil innerPanel = null;
	
	public void loadAdditionalButtons() {}
	public void postInitialize() {}
	public void actionPerformed(ActionEvent ev) {}
}
