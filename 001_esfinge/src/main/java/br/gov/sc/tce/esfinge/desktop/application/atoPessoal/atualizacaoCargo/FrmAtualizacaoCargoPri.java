/*
 * Shows the update history of one cargo, taken from the "cargo" parameter, in a
 * PnlAtualizacaoCargoPri panel, and adds two buttons that open FrmCadCargo: ALTERACAO_LEGAL with
 * update type 2 and EXTINCAO_LEGAL with type 3. The insert, update and remove methods refresh the
 * panel's table after an update is saved or deleted. For types other than 2 they also pass the
 * update's cargo back to the panel and to the FrmCargoPri frame, if that frame is open on the
 * desktop.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCadCargo;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmAtualizacaoCargoPri extends FrmGeneric {

	/**
	 * Holds the cargo read from the parameters in loadPnlInner; later actions use the panel's
	 * cargo, which the callbacks below can replace.
	 */
	Cargo cargo;
	
	public FrmAtualizacaoCargoPri() {
		super("MENU_ATUALIZACAOCARGO", "FrmAtualizacaoCargoPri");
	}
	
	public FrmAtualizacaoCargoPri(Hashtable parameters) {
		super(parameters, "MENU_ATUALIZACAOCARGO", "FrmAtualizacaoCargoPri");
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadAdditionalButtons
	 */
	@Override
	public void loadAdditionalButtons() {
		super.includeButton("FrmAtualizacaoCargoPrincipal.0", "",
				"ALTERACAO_LEGAL", "Altera\u00e7\u00e3o Legal", 'C', false);
		super.includeButton("FrmAtualizacaoCargoPrincipal.1", "",
				"EXTINCAO_LEGAL", "Extin\u00e7\u00e3o Legal", 'C', false);
		
	}

	/**
	 * Both extra buttons follow the panel's isAddButtons flag, so after creation they can be
	 * toggled only through setStatusAddButtons.
	 */
	@Override
	public void postInitialize() {
		getAdditionalButton("ALTERACAO_LEGAL").setEnabled(((PnlAtualizacaoCargoPri)pnlInner).isAddButtons());
		getAdditionalButton("EXTINCAO_LEGAL").setEnabled(((PnlAtualizacaoCargoPri)pnlInner).isAddButtons());
	}

	@Override
	protected PnlInner loadPnlInner() {
		cargo = (Cargo)parameters.get("cargo");
		return (new PnlAtualizacaoCargoPri(this, cargo));
	}

	public void actionPerformed(ActionEvent e) {
		
		String actionCmd = e.getActionCommand();
		 
		// A new Hashtable is built for each action, so FrmCadCargo gets only the type id and the
		// panel's current cargo.
		Hashtable params = new Hashtable();
		
		if (actionCmd.equals("ALTERACAO_LEGAL")) {
			
			// Type 2 is the one that updateObjTableAtuCargo excludes from pushing the cargo back
			// to the panel and FrmCargoPri.
			params.put("idTipoAtualizacao", new Long(2));
			params.put("cargo", ((PnlAtualizacaoCargoPri) pnlInner).getCargo());
			
			super.changeFrame(new FrmCadCargo(params, "CAD_CARGO_ALTERACAO"), true);
			
		} else if (actionCmd.equals("EXTINCAO_LEGAL")) {
			
			params.put("idTipoAtualizacao", new Long(3));
			params.put("cargo", ((PnlAtualizacaoCargoPri) pnlInner).getCargo());
			
			super.changeFrame(new FrmCadCargo(params, "CAD_CARGO_EXTINCAO"), true);
			
		} 

	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
	
	/**
	 * Adds the saved row, clears its selection and disables the fields; a type 3 (extinction)
	 * insert also disables the add buttons and refreshes the cargo row in FrmCargoPri.
	 */
	public void insertObjTableAtuCargo(AtualizacaoCargo atualizacaoCargo) {
		((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().insertObject(atualizacaoCargo);
		((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().removeRowSelectionInterval(((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().getSelectedRow(), ((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().getSelectedRow());
		((PnlAtualizacaoCargoPri)this.getPnlInner()).desativaCampos();
		
		if (atualizacaoCargo.getTipoAtualizacao().getTipoAtualizacao() == 3) {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setStatusAddButtons(false);
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setCargo(atualizacaoCargo.getCargo());
			
			// If FrmCargoPri is not open, the exception is only printed and the local table keeps
			// its change.
			try {
				FrmCargoPri frmCargoPri = (FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
				frmCargoPri.updateObjTableCargo(atualizacaoCargo.getCargo());
			} catch (FrameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
	}

	public void updateObjTableAtuCargo(AtualizacaoCargo atualizacaoCargo) {		
		// With no row selected, the whole table is reloaded from the panel; otherwise only the
		// selected row is replaced.
		if (((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().getSelectionModel().isSelectionEmpty()) {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).populaTblAtuCargo();
			((PnlAtualizacaoCargoPri)this.getPnlInner()).desativaCampos();
		} else {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtblAtuCargo().updateObjectSelected(atualizacaoCargo);
		}
		
		// Types 1 and 3 both reach this branch, for example; type 2 leaves the shown cargo as it
		// is.
		if (atualizacaoCargo.getTipoAtualizacao().getTipoAtualizacao() != 2) {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setCargo(atualizacaoCargo.getCargo());
		
			try {
				FrmCargoPri frmCargoPri = (FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
				frmCargoPri.updateObjTableCargo(atualizacaoCargo.getCargo());
			} catch (FrameNotFoundException e) {
				e.printStackTrace();			
			}
		} 

	}

	/**
	 * Clears the id, reloads the table and disables the fields. Removing a type 3 update
	 * re-enables the add buttons. Removing a type 1 update disables them, together with the open
	 * button and the id field.
	 */
	public void removeObjTableAtuCargo(AtualizacaoCargo atualizacaoCargo) {
		((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtxtIdAtuCargo().setText("");
		((PnlAtualizacaoCargoPri)this.getPnlInner()).populaTblAtuCargo();
		((PnlAtualizacaoCargoPri)this.getPnlInner()).desativaCampos();
		
		if (atualizacaoCargo.getTipoAtualizacao().getTipoAtualizacao() == 3) {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setStatusAddButtons(true);
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setCargo(atualizacaoCargo.getCargo());
		} else if (atualizacaoCargo.getTipoAtualizacao().getTipoAtualizacao() == 1) {
			((PnlAtualizacaoCargoPri)this.getPnlInner()).setStatusAddButtons(false);
			((PnlAtualizacaoCargoPri)this.getPnlInner()).getJbtnAbrirAtuCargo().setEnabled(false);
			((PnlAtualizacaoCargoPri)this.getPnlInner()).getJtxtIdAtuCargo().setEnabled(false);
		}
		
		try {
			FrmCargoPri frmCargoPri = (FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
			// For type 1, FrmCargoPri drops its cargo row with a call that takes no argument; for
			// every other type, the row is updated with the cargo instead.
			if (atualizacaoCargo.getTipoAtualizacao().getTipoAtualizacao() == 1) {
				frmCargoPri.removeObjTableCargo();
			} else {
				frmCargoPri.updateObjTableCargo(atualizacaoCargo.getCargo());
			}			
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

}
