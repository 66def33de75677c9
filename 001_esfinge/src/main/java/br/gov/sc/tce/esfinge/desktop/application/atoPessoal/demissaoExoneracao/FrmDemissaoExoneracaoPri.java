/*
 * Opens the exoneration screen as a frame built on the same PnlDemissaoExoneracaoPri as
 * FrmDemissaoPri, but with 3L passed to the panel. Its insert, update and remove helpers keep the
 * panel's table and text field consistent after each change. Every helper casts getPnlInner to the
 * panel class, so it depends on loadPnlInner having created that panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmDemissaoExoneracaoPri extends FrmGeneric {

	public FrmDemissaoExoneracaoPri() {
        super("EXONERACAO_PRI", "FrmDemissaoExoneracaoPri");
    }

    @Override
	public void loadAdditionalButtons() {}

    @Override
    protected PnlInner loadPnlInner() {
        // 3L is the only argument that differs from the dismissal frame, which passes 4L to this
        // panel class.
        return new PnlDemissaoExoneracaoPri(this, 3L);
    }

    @Override
    public void postInitialize() {}

	public void actionPerformed(ActionEvent arg0) {}

	/**
	 * Inserts the new row, clears the current row selection and blanks the text field, in that
	 * order, so the next entry starts from an empty form.
	 */
	public void insertObjTableDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao) {
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().insertObject(demissaoExoneracao);
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeRowSelectionInterval(((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow(), ((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectedRow());
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
		
	}
	
	/**
	 * Switches to another frame through changeFrame, always passing true.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	public void updateObjTableDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao) {
		// When no row is selected the object is discarded and the table is rebuilt by
		// populaTblDemissaoDispensaExoneracao after the field is blanked; when a row is selected,
		// that row takes the new object.
		if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()){
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
			((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
		} else {
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().updateObjectSelected(demissaoExoneracao);
		}
	}

	public void removeObjTableDemissaoExoneracao() {
		((PnlDemissaoExoneracaoPri)getPnlInner()).getJtxtDispensaExoneracao().setText("");
		// The field is blanked before this check, so both paths end with it empty; without a
		// selection the table is reloaded instead of losing a row.
		if (((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().getSelectionModel().isSelectionEmpty()){
			((PnlDemissaoExoneracaoPri)getPnlInner()).populaTblDemissaoDispensaExoneracao();
		} else {
			((PnlDemissaoExoneracaoPri)getPnlInner()).getJtblExoneracao().removeObjectSelected();
		} 
	}
}
