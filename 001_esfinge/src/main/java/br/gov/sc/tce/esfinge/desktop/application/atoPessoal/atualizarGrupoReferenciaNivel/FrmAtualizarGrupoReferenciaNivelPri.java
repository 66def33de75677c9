/*
 * Frame for the updates of a position group/reference/level record. loadPnlInner reads
 * "cargoGrupo" from the parameters and builds the inner panel. postInitialize then enables the
 * extinction button from the panel's add-button state. That button opens the registration frame
 * with the same object and update type 3. The insert, update and remove methods keep the panel's
 * table, fields and buttons in step with a given record. They then push the change to the
 * FrmCargoPri frame if it is open on the desktop. An update of type 3 turns adding off on insert
 * and back on when it is removed.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargoGrupoReferenciaNivel.FrmCadCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmAtualizarGrupoReferenciaNivelPri extends FrmGeneric {
	/**
	 * Holds the "cargoGrupo" parameter read in loadPnlInner, which is handed to the panel.
	 */
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
	
	public FrmAtualizarGrupoReferenciaNivelPri() {
		super("MENU_ATUALIZAR_GRUPO", "FrmAtualizarGrupoReferenciaNivelPri");
	}

	public FrmAtualizarGrupoReferenciaNivelPri(Hashtable params) {
		super(params, "MENU_ATUALIZAR_GRUPO", "FrmAtualizarGrupoReferenciaNivelPri");
	}

	public void loadAdditionalButtons() {
		// Registers the action command "EXTINCAO_LEGAL", which postInitialize and actionPerformed
		// look up.
		super.includeButton("FrmAtualizarGrupoReferenciaNivelPri.0", "", "EXTINCAO_LEGAL", "Extinção Legal", 'C', false);
	}

	/**
	 * Depends on pnlInner already being built, since the button state comes from the panel.
	 */
	public void postInitialize() {
		getAdditionalButton("EXTINCAO_LEGAL").setEnabled(((PnlAtualizarGrupoReferenciaNivelPri) pnlInner).isAddButtons());
	}

	/**
	 * If the parameters lack "cargoGrupo", both the field and the panel receive null.
	 */
	protected PnlInner loadPnlInner() {
		this.cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) parameters.get("cargoGrupo");
		return new PnlAtualizarGrupoReferenciaNivelPri(this,this.cargoGrupoReferenciaNivel);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();

		// Only "EXTINCAO_LEGAL" is handled, and any other command does nothing.
		Hashtable params = new Hashtable();
		if (actionCmd.equals("EXTINCAO_LEGAL")) {
			params.put("cargoGrupoReferenciaNivel", parameters.get("cargoGrupo"));
			// Type 3 marks the new record as an extinction, and the same code 3 drives the
			// add-button state in the insert and remove methods.
			params.put("idTipoAtualizacao", new Long(3));
			super.changeFrame(new FrmCadCargoGrupoReferenciaNivel(params,"CAD_CARGO_GRUPO_REFERENCIA_NIVEL_EXTINCAO"),true);
		}
	}

	/**
	 * Adds the record to the table, clears the current row selection and disables the panel
	 * fields.
	 */
	public void insertObjTableAtualizacaoCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().insertObject(atualizacaoCargoGrupoReferenciaNivel);
		((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().removeRowSelectionInterval(
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().getSelectedRow(),
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().getSelectedRow());
		((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).desativaCampos();
		// After an extinction is inserted, further additions are disabled and the record is kept
		// in the panel. FrmCargoPri's group table is then refreshed with it.
		if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getTipoAtualizacao() == 3) {
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).setStatusAddButtons(false);
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).setAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
			// If FrmCargoPri is not on the desktop, the exception is only printed and the local
			// table change stands.
			try {
				FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
				frmCargoPri.updateObjTableGrupo(atualizacaoCargoGrupoReferenciaNivel);
			} catch (FrameNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

	public void updateObjTableAtualizacaoCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {

		// With no row selected, the whole table is reloaded through the panel. Otherwise only the
		// selected row is replaced with the given record.
		if(((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().getSelectionModel().isSelectionEmpty()) {
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).populaTblAtualizacaoCargoGrupoReferenciaNivel();
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).desativaCampos();
		} else 	((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().updateObjectSelected(atualizacaoCargoGrupoReferenciaNivel);

		try {
			FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
			frmCargoPri.updateObjTableGrupo(atualizacaoCargoGrupoReferenciaNivel);
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The text field is cleared before the table changes, whichever branch runs.
	 */
	public void removeObjTableAtualizacaoCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) {
		((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtxtCargoGrupoReferenciaNivel().setText("");
		if(((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().getSelectionModel().isSelectionEmpty()) {
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).populaTblAtualizacaoCargoGrupoReferenciaNivel();
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).desativaCampos();
		} else 	((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJtblAtualizacaoCargoGrupoReferenciaNivel().removeObjectSelected();

		// Removing an extinction re-enables adding. Removing any other type disables both the add
		// buttons and the open button.
		if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getTipoAtualizacao() == 3) {
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).setStatusAddButtons(true);
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).setAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
		} else {
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).setStatusAddButtons(false);
			((PnlAtualizarGrupoReferenciaNivelPri) getPnlInner()).getJbtnAbrirCargoGrupoReferenciaNivel().setEnabled(false);
		} 

		// Unlike insert and update, FrmCargoPri is called here with no record argument.
		try {
			FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
			frmCargoPri.removeObjTableGrupo();
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the given frame through changeFrame with the same flag that actionPerformed uses for
	 * the extinction frame.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame,true);
	}
}
