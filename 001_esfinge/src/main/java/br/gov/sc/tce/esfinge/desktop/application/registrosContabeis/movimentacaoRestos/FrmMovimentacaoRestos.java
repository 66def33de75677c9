/*
 * Grid form named MOVIMENTACAO_RESTOS whose inner panel is a PnlMovimentacaoRestos;
 * reloadTableData forwards a table number and an object to that panel's updateTableData.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormGrid;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmMovimentacaoRestos extends AbstractFormGrid {

	private PnlMovimentacaoRestos innerPanel = null;

	public void reloadTableData(int nrTable, Object object) {
		innerPanel.updateTableData(nrTable, object);
	}

	protected PnlInner loadPnlInner() {
		return new PnlMovimentacaoRestos(this);
	}

	public FrmMovimentacaoRestos() {
		super("MOVIMENTACAO_RESTOS", "FrmMovimentacaoRestos");
		// innerPanel stays null until this line runs, after the superclass constructor returns,
		// and reloadTableData relies on it being set.
		innerPanel = (PnlMovimentacaoRestos) getPnlInner();
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent event) {
	}

}
