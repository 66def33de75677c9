/*
 * List frame that keeps two tables on PnlDiretoriaEmpresaPri, one for directorates and one for
 * members, in step after other forms run their actions. FrmCadDiretoriaEmpresa finds this frame on
 * the desktop by the name "FrmDiretoriaEmpresaPri", which the constructor also passes to the super
 * class. Update and removal follow one rule: with a row selected they change that row in place,
 * and with nothing selected they reload the whole table from the panel. The frame's own
 * actionPerformed does nothing.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;

public class FrmDiretoriaEmpresaPri extends FrmGeneric {
	
	public FrmDiretoriaEmpresaPri(){
		super("MENU_DIRETORIA_EMPRESA", "FrmDiretoriaEmpresaPri");
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		return new PnlDiretoriaEmpresaPri(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent e) {

	}
	
	public void insereObjTableDiretoria(DiretoriaEmpresa diretoriaEmpresa){
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().insertObject(diretoriaEmpresa);
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().removeRowSelectionInterval(((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().getSelectedRow(), ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().getSelectedRow());
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdDiretoria().setText("");
	}
	
	public void atualizaObjTableDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) {
        // Pattern for the posse date shown in the id field: two-digit day, two-digit month and
        // four-digit year, separated by slashes.
        SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
		// With no selection the table is rebuilt with populaTblDiretoria. Otherwise only the
		// selected row is replaced, and the id field shows the new posse date.
		if(((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().getSelectionModel().isSelectionEmpty()){
				 ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdDiretoria().setText("");
			     ((PnlDiretoriaEmpresaPri) this.getPnlInner()).populaTblDiretoria();
		 } else {
			     ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().updateObjectSelected(diretoriaEmpresa);
                 ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdDiretoria().setText(formador.format(diretoriaEmpresa.getDataPosse()));
		 }        
	}
	
	/**
	 * Clears the id field first; then it either drops the selected row or, with no selection,
	 * reloads the table. Last, it disables the panel's fields and clears the member id.
	 */
	public void removeObjTableDiretoriaEmpresa() {
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdDiretoria().setText("");
		if (((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().getSelectionModel().isSelectionEmpty()) {
			((PnlDiretoriaEmpresaPri) this.getPnlInner()).populaTblDiretoria();
		} else {
			((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblDiretoria().removeObjectSelected();
		}
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).desativaCampos();
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdMembro().setText("");
	}
	
	/**
	 * Mirrors insereObjTableDiretoria for the member table: it adds the bean, clears the selection
	 * at the selected row and empties the member id field.
	 */
	public void insereObjTableMembroDiretoria(MembroDiretoriaEmpresa membroDiretoriaEmpresa){
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().insertObject(membroDiretoriaEmpresa);
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().removeRowSelectionInterval(((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().getSelectedRow(), ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().getSelectedRow());
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdMembro().setText("");
	}

	public void updateObjTableMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa) {
		// An empty selection triggers a full reload with populaTblMembro instead of an in-place
		// replacement.
		if(((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().getSelectionModel().isSelectionEmpty()){
				 ((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdMembro().setText("");
			     ((PnlDiretoriaEmpresaPri) this.getPnlInner()).populaTblMembro();
		} else {
			((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().updateObjectSelected(membroDiretoriaEmpresa);
		}        
	}
	
	public void removeObjTableMembroDiretoriaEmpresa() {
		// With no member selected, the member table is reloaded rather than having a row removed.
		if (((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().getSelectionModel().isSelectionEmpty()) {
			((PnlDiretoriaEmpresaPri) this.getPnlInner()).populaTblMembro();
		} else {
			((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtblMembro().removeObjectSelected();
		}
		((PnlDiretoriaEmpresaPri) this.getPnlInner()).getJtxtIdMembro().setText("");
	}
	
	public void mudaTela(FrmGeneric newFrame) {
		// Passes true as the second argument to changeFrame when switching to newFrame.
		super.changeFrame(newFrame, true);
	}
}
