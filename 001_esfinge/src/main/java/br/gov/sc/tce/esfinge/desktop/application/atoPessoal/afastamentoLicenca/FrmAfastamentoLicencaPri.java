/*
 * Hosts the listing screen for AfastamentoLicenca records inside the generic frame, with
 * loadPnlInner supplying the PnlAfastamentoLicencaPri that holds the table and text field.
 * FrmCadAfastamentoLicenca looks this frame up after an include, change or remove and calls the
 * matching ...ObjTable method, so the listing follows the saved record. When no table row is
 * selected, change and remove reload the whole list through populaJtblAfastamentoLicenca instead
 * of patching one row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAfastamentoLicencaPri extends FrmGeneric {

	public FrmAfastamentoLicencaPri() {
		super("MENU_AFASTAMENTOLICENCA", "FrmAfastamentoLicencaPri");
	}

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlAfastamentoLicencaPri(this);
	}

	@Override
	public void postInitialize() {
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {

	}

	/**
	 * @param afastamentoLicenca
	 */
	public void insereObjTableAfastamentoLicenca(AfastamentoLicenca afastamentoLicenca) {
		((PnlAfastamentoLicencaPri)getPnlInner()).getJtblAfastamentoLicenca().insertObject(afastamentoLicenca);
		((PnlAfastamentoLicencaPri)getPnlInner()).getJtblAfastamentoLicenca().removeRowSelectionInterval(((PnlAfastamentoLicencaPri)getPnlInner()).getJtblAfastamentoLicenca().getSelectedRow(), ((PnlAfastamentoLicencaPri)getPnlInner()).getJtblAfastamentoLicenca().getSelectedRow());			
		((PnlAfastamentoLicencaPri)getPnlInner()).getJtxtAfastamentoLicenca().setText("");							
	}

	/**
	 * @param afastamentoLicenca
	 */
	public void updateObjTableAfastamentoLicenca(AfastamentoLicenca afastamentoLicenca) {
		PnlAfastamentoLicencaPri pane = (PnlAfastamentoLicencaPri)this.pnlInner;		
		// With no selected row there is no row to replace, so the list is rebuilt and the text
		// field emptied; otherwise only the selected row is swapped and the field shows the saved
		// act number.
		if (pane.getJtblAfastamentoLicenca().getSelectionModel().isSelectionEmpty()){
			pane.populaJtblAfastamentoLicenca();
			pane.getJtxtAfastamentoLicenca().setText("");
		}else{
			pane.getJtblAfastamentoLicenca().updateObjectSelected(afastamentoLicenca);
			pane.getJtxtAfastamentoLicenca().setText(afastamentoLicenca.getAtoPessoal().getNumeroAto());
		}
	}

	public void removeObjTableAfastamentoLicenca() {
		PnlAfastamentoLicencaPri pane = (PnlAfastamentoLicencaPri)this.pnlInner;
		
		// Same rule as updating: an empty selection means reload the list, and a selection means
		// drop just that row.
		if (pane.getJtblAfastamentoLicenca().getSelectionModel().isSelectionEmpty()) {
			pane.populaJtblAfastamentoLicenca();
		}else{
			pane.getJtblAfastamentoLicenca().removeObjectSelected();		
		}
		// The field is cleared in both branches because the removed record can no longer be
		// opened.
		pane.getJtxtAfastamentoLicenca().setText("");
	}
	
	/**
	 * Called by the panel's open button to replace this screen with the edit screen.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
}
