/*
 * Lists advance-resource account renderings in a grid and hands table reloads to its inner panel,
 * which the constructor keeps in a typed field.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormGrid;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmPrestacaoContasAntecipado extends AbstractFormGrid {

    public void reloadTableData(int nrTable, Object command) {
        innerPanel.updateTableData(nrTable, command);
    }

	protected PnlInner loadPnlInner() {
		return new PnlPrestacaoContasAntecipado(this);
	}
	
	public FrmPrestacaoContasAntecipado() {
		super("CAD_PRESTACAO_CONTAS_ANTECIPADO","FrmPrestacaoContasAntecipado");
		// Field initializers run before this body, so the field's null initializer cannot undo
		// this assignment.
		innerPanel = (PnlPrestacaoContasAntecipado)getPnlInner();
	}

	private PnlPrestacaoContasAntecipado innerPanel = null;

	public void loadAdditionalButtons() {}

	public void postInitialize() {}

	public void actionPerformed(ActionEvent arg0) {}
}
