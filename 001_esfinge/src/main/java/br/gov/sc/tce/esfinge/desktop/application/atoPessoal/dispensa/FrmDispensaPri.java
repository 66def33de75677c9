/*
 * Frame that shows PnlDemissaoExoneracaoPri, created with type code 5L, as its inner panel. It
 * also offers methods that other frames call to keep that panel's table and text field in step
 * after an insert, update or removal. Each method reaches the panel by casting getPnlInner(), so
 * the inner panel must stay a PnlDemissaoExoneracaoPri.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.dispensa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao.PnlDemissaoExoneracaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmDispensaPri extends FrmGeneric {

    public FrmDispensaPri() {
        super("MENU_DISPENSA", "FrmDispensaPri");

    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        return new PnlDemissaoExoneracaoPri(this, 5L); //5 - Dispensa
    }

    @Override
    public void postInitialize() {
    }

    public void actionPerformed(ActionEvent arg0) {
    }

    /**
     * Adds the object to the table, then deselects the currently selected row by passing the same
     * index as both ends of the interval, and finally blanks the text field.
     */
    public void insertObjTableDispensa(DemissaoExoneracao demissaoExoneracao) {
        ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().insertObject(demissaoExoneracao);
        ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeRowSelectionInterval(((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow(), ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow());
        ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
    }

    public void mudaTela(FrmGeneric newFrame) {
        super.changeFrame(newFrame, true);
    }

    public void updateObjTableDispensa(DemissaoExoneracao demissaoExoneracao) {
        // With no row selected, there is no row to replace, so the field is cleared and the whole
        // table is reloaded from the panel. Otherwise only the selected row's object is swapped
        // for the given one.
        if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()) {
            ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
            ((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
        } else {
            ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().updateObjectSelected(demissaoExoneracao);
        }
    }    

    /**
     * The text field is cleared in both cases. Without a selection the table is reloaded instead
     * of a row being removed.
     */
    public void removeObjTableDispensa() {
        ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
        if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()) {
            ((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
        } else {
            ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeObjectSelected();
        }
    }
}
