/*
 * Listing frame for precatorios that holds a PnlPrecatorioPri. FrmCadPrecatorio calls its hooks
 * after include, change and delete so the table reflects the result without the frame being
 * reopened. It runs no actions of its own: its action handler, postInitialize and extra-button
 * hook are empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmPrecatorioPri extends FrmGeneric {

	public FrmPrecatorioPri() {
		super("MENU_PRECATORIO","FrmPrecatorioPri");
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		return new PnlPrecatorioPri(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent arg0) {
	}
	
	/**
	 * Adds the new row, clears the selection interval at the currently selected row, and empties
	 * the id field.
	 */
	public void insertObjTablePrecatorio(Precatorio precatorio) {		
		((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().insertObject(precatorio);		
		((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().removeRowSelectionInterval(((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().getSelectedRow(),((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().getSelectedRow());
		((PnlPrecatorioPri)getPnlInner()).getJtxtIdPrecatorio().setText("");
	}
	
	public void updateObjTablePrecatorio(Precatorio precatorio) {
		// With no selection the whole table is reloaded through populaTblPrecatorio and the id
		// field is cleared. Otherwise only the selected row receives the updated object.
		if(((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().getSelectionModel().isSelectionEmpty()){
			((PnlPrecatorioPri)getPnlInner()).populaTblPrecatorio();
			((PnlPrecatorioPri)getPnlInner()).getJtxtIdPrecatorio().setText("");
		}else{
			((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().updateObjectSelected(precatorio);
		}
	}
	
	public void removeObjTablePrecatorio() {
		((PnlPrecatorioPri)getPnlInner()).getJtxtIdPrecatorio().setText("");
		// The id field is cleared first in both cases. The table is then either reloaded or has
		// just its selected row removed.
		if(((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().getSelectionModel().isSelectionEmpty()){
			((PnlPrecatorioPri)getPnlInner()).populaTblPrecatorio();
		}else{
			((PnlPrecatorioPri)getPnlInner()).getJtblPrecatorio().removeObjectSelected();
		}
	}
	
	/**
	 * Switches to another frame through changeFrame, passing true as the flag.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame,true);
	}
}
