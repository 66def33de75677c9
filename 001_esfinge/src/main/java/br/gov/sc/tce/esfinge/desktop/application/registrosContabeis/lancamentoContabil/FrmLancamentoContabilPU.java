/*
 * Frame for the PU variant of the accounting entry screen. It supplies a PnlLancamentoContabilPU
 * as its inner panel, keeps it typed, and reloadTableData makes that panel refresh its entries.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmLancamentoContabilPU extends FrmGeneric {
	
	private PnlLancamentoContabilPU innerPanel = null;
	
	public void reloadTableData() {
		this.innerPanel.atualizaLancamentos();
	}
	
	protected PnlInner loadPnlInner() {
		return new PnlLancamentoContabilPU(this);
	}
	
	public FrmLancamentoContabilPU() {
		super("LANCAMENTO_CONTABIL_PU", "FrmLancamentoContabilPU");
		// The cast succeeds only when the inner panel is a PnlLancamentoContabilPU, as
		// loadPnlInner creates; any other panel type throws ClassCastException here.
		this.innerPanel = (PnlLancamentoContabilPU)getPnlInner();
	}
	
	public void loadAdditionalButtons() {}
	public void postInitialize() {}
	public void actionPerformed(ActionEvent ev) {}
}
