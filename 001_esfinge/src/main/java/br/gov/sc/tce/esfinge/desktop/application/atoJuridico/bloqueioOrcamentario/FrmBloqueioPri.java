/*
 * Runs the list frame whose panel, PnlBloqueioPri, shows the blocks of the selected process; its
 * own actionPerformed does nothing. FrmBloqueioOrcamentario finds this frame on the desktop after
 * a successful add, change or delete and calls the matching table method, so the list follows the
 * saved data. When no block row is selected, the change and delete methods reload the whole table
 * instead of editing one row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;

public class FrmBloqueioPri extends FrmGeneric {

	public FrmBloqueioPri() {
		// The second argument matches the name FrmBloqueioOrcamentario passes to
		// getFrameFromDesktop.
		super("MENU_BLOQUEIO", "FrmBloqueioPri");
	}

	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlBloqueioPri(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent arg0) {
	}
	
	 /**
	  * Appends the saved record, then deselects the current row and empties the id field, so the
	  * panel's open button goes back to add mode.
	  */
	 public void insereObjTableBloqueio(BloqueioOrcamentario bloqueioOrcamentario) {
	        ((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().insertObject(bloqueioOrcamentario);
		    ((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().removeRowSelectionInterval
                (((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().getSelectedRow(), 
                 ((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().getSelectedRow());
            ((PnlBloqueioPri) getPnlInner()).jtxtIdBloqueio.setText("");
	    }
	    
	    public void atualizaObjTableBloqueio(BloqueioOrcamentario bloqueioOrcamentario) {
	        if (((PnlBloqueioPri) getPnlInner()).getJtblBloqueio()
                .getSelectionModel().isSelectionEmpty())
	            ((PnlBloqueioPri) getPnlInner()).populaTblBloqueio();
	        else {
	            ((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().updateObjectSelected(bloqueioOrcamentario);
	            // With a row selected, the id field shows the record's date as day/month/year,
	            // then " - ", then the value from Util.formataCurrency.
	            SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
	            ((PnlBloqueioPri) getPnlInner()).jtxtIdBloqueio.setText(new StringBuffer(String.valueOf(formatador.format(bloqueioOrcamentario.getDataBloqueio()))).append(" - ").
	                                                                      append(Util.formataCurrency(bloqueioOrcamentario.getValorBloqueado())).
	                                                                      toString());
	        }
	    }
	    
	    /**
	     * Drops the selected row, or refetches the table when nothing is selected; the id field is
	     * emptied in both cases.
	     */
	    public void removeObjTableBloqueio() {
	        if (((PnlBloqueioPri) getPnlInner()).getJtblBloqueio()
	                .getSelectionModel().isSelectionEmpty())
	            ((PnlBloqueioPri) getPnlInner()).populaTblBloqueio();
	        else
	            ((PnlBloqueioPri) getPnlInner()).getJtblBloqueio().removeObjectSelected();
	        ((PnlBloqueioPri) getPnlInner()).getJtxtIdBloqueio().setText("");
	    }

	/**
	 * Used by the open button in PnlBloqueioPri to show FrmBloqueioOrcamentario.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
}
