/*
 * Opens the dismissal screen as a frame whose inner panel is a PnlDemissaoExoneracaoPri, and lets
 * other code keep that panel's table and text field in step after an insert, update or removal.
 * Each helper casts getPnlInner to that panel class, so they rely on loadPnlInner having supplied
 * it. The methods mirror those of FrmDemissaoExoneracaoPri; the constant handed to the panel is
 * the only difference.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao.PnlDemissaoExoneracaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmDemissaoPri extends FrmGeneric {

	public FrmDemissaoPri() {
        super("MENU_DEMISSAO", "FrmDemissaoPri");
    }

    @Override
	public void loadAdditionalButtons() {}

    @Override
    protected PnlInner loadPnlInner() {
        // The panel receives this frame and 4L; FrmDemissaoExoneracaoPri builds the same panel
        // class with 3L instead.
        return new PnlDemissaoExoneracaoPri(this, 4L);
    }

    @Override
    public void postInitialize() {}

	public void actionPerformed(ActionEvent arg0) {}

	/**
	 * Appends the object as a new row, then deselects the row that is currently selected and
	 * empties the text field, leaving the form ready for the next entry.
	 */
	public void insertObjTableDemissao(DemissaoExoneracao demissaoExoneracao) {
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().insertObject(demissaoExoneracao);
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeRowSelectionInterval(((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow(), ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow());
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
		
	}
	
	/**
	 * Delegates to changeFrame with true, so callers can switch screens without reaching into the
	 * superclass.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	public void updateObjTableDemissao(DemissaoExoneracao demissaoExoneracao) {
		// With nothing selected, the given object is not written into the table; the field is
		// cleared and the whole table is reloaded from populaTblDemissaoDispensaExoneracao.
		// Otherwise only the selected row is replaced.
		if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()){
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
			((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
		} else {
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().updateObjectSelected(demissaoExoneracao);
		}
	}

	public void removeObjTableDemissao() {
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
		// The text field has already been cleared for both branches; an empty selection reloads
		// the table, a selection drops just that row.
		if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()){
			((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
		} else {
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeObjectSelected(); 
		} 
	}
}
