/*
 * Defines the FrmGeneric frame registered as APLICACAO_FINANCEIRA, whose inner panel is a
 * PnlAplicacaoFinanceira. FrmCadAplicacaoFinanceira calls reloadTableData with table 1 after each
 * save or delete.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAplicacaoFinanceira extends FrmGeneric {

    private PnlAplicacaoFinanceira innerPanel = null;

    public void reloadTableData(int nrTable, Object object) {
	innerPanel.updateTableData(nrTable, object);
    }

    protected PnlInner loadPnlInner() {
	return new PnlAplicacaoFinanceira(this);
    }

    public FrmAplicacaoFinanceira() {
	super("APLICACAO_FINANCEIRA", "FrmAplicacaoFinanceira");
	// The cast relies on loadPnlInner returning a PnlAplicacaoFinanceira.
	innerPanel = (PnlAplicacaoFinanceira) this.getPnlInner();
    }

    public void loadAdditionalButtons() {
    }

    public void postInitialize() {
    }

    public void actionPerformed(ActionEvent arg0) {
    }

}
