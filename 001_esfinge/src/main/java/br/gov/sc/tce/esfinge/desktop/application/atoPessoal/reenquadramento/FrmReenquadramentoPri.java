/*
 * Hosts the reenquadramento list panel and exposes three methods that FrmCadReenquadramento calls
 * after a save or removal. These keep the list in step, patching the selected row in place when
 * there is one instead of reloading.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmReenquadramentoPri extends FrmGeneric {
	
	public FrmReenquadramentoPri() {
		super("MENU_REENQUADRAMENTO","FrmReenquadramentoPri"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlReenquadramentoPri(this);
	}

	@Override
	public void postInitialize() {
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
	}
	
	/**
	 * Appends the new record, drops the current row selection and clears the act number field, so
	 * no row stays tied to the open form.
	 */
	public void insereObjTableReenquadramento(Reenquadramento reenquadramento) {
		PnlReenquadramentoPri pane = (PnlReenquadramentoPri)pnlInner;
		pane.getJtblReenquadramento().insertObject(reenquadramento);
		pane.getJtblReenquadramento().getSelectionModel().removeSelectionInterval(pane.getJtblReenquadramento().getSelectedRow(), pane.getJtblReenquadramento().getSelectedRow());
		pane.getJtxtIdReenquadramento().setText(""); //$NON-NLS-1$
	}

	/**
	 * With no selected row there is nothing to replace in place, so the whole list is fetched
	 * again. Otherwise the selected row is swapped for the saved record and its act number is
	 * shown.
	 */
	public void updateObjTableReenquadramento(Reenquadramento reenquadramento) {
		PnlReenquadramentoPri pane = (PnlReenquadramentoPri)pnlInner;
		if (pane.getJtblReenquadramento().getSelectionModel().isSelectionEmpty()) {
			pane.populaJtblReenquadramento();
			pane.getJtxtIdReenquadramento().setText(""); //$NON-NLS-1$
		} else {
			pane.getJtblReenquadramento().updateObjectSelected(reenquadramento);
			pane.getJtxtIdReenquadramento().setText(reenquadramento.getAtoPessoal().getNumeroAto());
		}
	}

	public void removeObjTableReenquadramento() {
		PnlReenquadramentoPri pane = (PnlReenquadramentoPri)pnlInner;
		if (pane.getJtblReenquadramento().getSelectionModel().isSelectionEmpty()) {
			pane.populaJtblReenquadramento();
		} else {
			pane.getJtblReenquadramento().removeObjectSelected();
		}
		pane.getJtxtIdReenquadramento().setText(""); //$NON-NLS-1$
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true); 
	}
	
	
}
