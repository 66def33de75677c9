/*
 * Defines the FrmGeneric frame registered as APLICACAO_FINANCEIRA_PU, whose inner panel is a
 * PnlAplicacaoFinanceiraPU. It adds no buttons or actions, and reloadTableData just forwards a
 * table number and an object to that panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAplicacaoFinanceiraPU extends FrmGeneric {

    private PnlAplicacaoFinanceiraPU innerPanel = null;

    public void reloadTableData(int nrTable, Object object) {
	innerPanel.updateTableData(nrTable, object);
    }

    protected PnlInner loadPnlInner() {
	return new PnlAplicacaoFinanceiraPU(this);
    }

    public FrmAplicacaoFinanceiraPU() {
	super("APLICACAO_FINANCEIRA_PU", "FrmAplicacaoFinanceiraPU");
	// The cast relies on loadPnlInner returning a PnlAplicacaoFinanceiraPU.
	innerPanel = (PnlAplicacaoFinanceiraPU) this.getPnlInner();
    }

    public void loadAdditionalButtons() {
    }

    public void postInitialize() {
    }

    public void actionPerformed(ActionEvent arg0) {
    }

}
