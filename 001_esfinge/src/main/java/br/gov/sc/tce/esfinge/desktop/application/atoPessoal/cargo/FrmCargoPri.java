/*
 * Runs a cargo list frame whose PnlCargoPri panel shows one table of cargos and one of groups
 * (AtualizacaoCargoGrupoReferenciaNivel). It handles no actions of its own; forms such as
 * FrmCadCargo call its public methods to add, update or remove rows after saving. Update and
 * remove use the table's selection: with a selected row they change that row in place, with none
 * they reload the table through populaTblCargo or populaTblGrupo. Removing a cargo or a group
 * first empties the group table and disables its open button and text field.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCargoPri extends FrmGeneric {
	
	public FrmCargoPri() {
		super("CARGO_PRI", "FrmCargoPri");
	}
	
	public void loadAdditionalButtons() {}
	
	protected PnlInner loadPnlInner() {
		return new PnlCargoPri(this);
	}
	
	public void postInitialize() {}
	
	public void actionPerformed(ActionEvent arg0) {}

	
	/**
	 * Lets other code replace this frame on the desktop, passing true to changeFrame as
	 * FrmCadCargo does.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
	

	/**
	 * Adds the cargo, deselects the selected row and clears the text field, so a later update or
	 * remove with no selection reloads the table.
	 */
	public void insertObjTableCargo(Cargo cargo) {
		((PnlCargoPri)this.getPnlInner()).getJtblCargo().insertObject(cargo);
		((PnlCargoPri)this.getPnlInner()).getJtblCargo().removeRowSelectionInterval( ((PnlCargoPri)this.getPnlInner()).getJtblCargo().getSelectedRow(),((PnlCargoPri)this.getPnlInner()).getJtblCargo().getSelectedRow());
		((PnlCargoPri)this.getPnlInner()).getJtxtCargo().setText("");
		
	}
	
	public void updateObjTableCargo(Cargo cargo) {
		// With no row selected the whole table is reloaded and the text cleared; otherwise the
		// selected row takes the given cargo.
		if (((PnlCargoPri)this.getPnlInner()).getJtblCargo().getSelectionModel().isSelectionEmpty()) {
			((PnlCargoPri)this.getPnlInner()).populaTblCargo();
			((PnlCargoPri)this.getPnlInner()).getJtxtCargo().setText("");
		} else {
			((PnlCargoPri)this.getPnlInner()).getJtblCargo().updateObjectSelected(cargo);
		}
	}

	public void updateObjTableGrupo(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		if (((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getSelectionModel().isSelectionEmpty()) {
			((PnlCargoPri)this.getPnlInner()).populaTblGrupo();
			((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setText("");
		} else {
			((PnlCargoPri)this.getPnlInner()).getJtblGrupo().updateObjectSelected(atualizacaoCargoGrupoReferenciaNivel);
		}
	}
	
	/**
	 * Empties the group table first, then drops the selected cargo row or, with nothing selected,
	 * reloads the cargo table.
	 */
	public void removeObjTableCargo() {
		((PnlCargoPri)this.getPnlInner()).getJtxtCargo().setText("");
		this.removeAllObjTableCargoGrupoReferenciaNivel();
		
		if (((PnlCargoPri)this.getPnlInner()).getJtblCargo().getSelectionModel().isSelectionEmpty()) {
			((PnlCargoPri)this.getPnlInner()).populaTblCargo();
		} else {
			((PnlCargoPri)this.getPnlInner()).getJtblCargo().removeObjectSelected();
		}
	}

	/**
	 * Also calls removeAllObjTableCargoGrupoReferenciaNivel, so the group table is emptied before
	 * the selection is tested; with none selected it is reloaded.
	 */
	public void removeObjTableGrupo() {
		((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setText("");
		this.removeAllObjTableCargoGrupoReferenciaNivel();
		
		if (((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getSelectionModel().isSelectionEmpty()) {
			((PnlCargoPri)this.getPnlInner()).populaTblGrupo();
		} else {
			((PnlCargoPri)this.getPnlInner()).getJtblGrupo().removeObjectSelected();
		}
	}
	
	public void insertObjTableGrupo(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		((PnlCargoPri)this.getPnlInner()).getJtblGrupo().insertObject(atualizacaoCargoGrupoReferenciaNivel);
		((PnlCargoPri)this.getPnlInner()).getJtblGrupo().removeRowSelectionInterval( ((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getSelectedRow(),((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getSelectedRow());
		((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setText("");		
	}
	
	/**
	 * Like removeObjTableGrupo but keeps the other group rows; the argument is not used.
	 */
	public void removerTableCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setText("");
		if (((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getSelectionModel().isSelectionEmpty()) {
			((PnlCargoPri)this.getPnlInner()).populaTblGrupo();
		} else {
			((PnlCargoPri)this.getPnlInner()).getJtblGrupo().removeObjectSelected();
		}
	}

	public void removeAllObjTableCargoGrupoReferenciaNivel() {
		((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setText("");
		// The count is read once and row 0 is removed that many times, so shifting indexes skip
		// nothing: with 3 rows, index 0 is removed three times.
		int max = ((PnlCargoPri)this.getPnlInner()).getJtblGrupo().getRowCount();
		for (int i = 0; i < max; i++) {
			((PnlCargoPri)this.getPnlInner()).getJtblGrupo().removeObject(0);
		}
			
		((PnlCargoPri)this.getPnlInner()).getJtblGrupo().repaint();
		((PnlCargoPri)this.getPnlInner()).getJbtnAbrirGrupo().setEnabled(false);
		((PnlCargoPri)this.getPnlInner()).getJtxtGrupo().setEnabled(false);

	}

}
