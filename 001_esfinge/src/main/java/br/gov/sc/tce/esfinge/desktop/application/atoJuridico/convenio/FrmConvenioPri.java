/*
 * Lists Convenio records with their participants and certificates, and lets other screens keep
 * those three tables in step after a save. Each table has the same three operations, reached
 * through the PnlConvenioPri panel. Insert adds the object and clears the selection and id field;
 * update changes the selected row in place or reloads the table when nothing is selected; remove
 * does the same for deletion. FrmCadConvenio calls the Convenio operations after looking this
 * frame up on the desktop by name.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmConvenioPri extends FrmGeneric {

	public FrmConvenioPri() {
		super("CONVENIO_PRI", "FrmConvenioPri");
	}
	public void loadAdditionalButtons() {
	}
	protected PnlInner loadPnlInner() {
		return new PnlConvenioPri(this);
	}

	public void postInitialize() {}

	public void actionPerformed(ActionEvent arg0) {}
	
	/**
	 * Public route to changeFrame, using the same true flag the edit screen passes.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
	
	
	/**
	 * The selected row is dropped from the selection by passing it as both ends of the interval.
	 * This frame passes 0 to limpaCampos for the Convenio table and 1 for the participant table.
	 */
	public void insertObjTableConvenio(Convenio convenio)	{
		((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().insertObject(convenio);
		((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().removeRowSelectionInterval(((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().getSelectedRow(),((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().getSelectedRow());
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdConvenio().setText("");
		((PnlConvenioPri) this.getPnlInner()).limpaCampos(0);
	}
	
	public void updateObjTableConvenio(Convenio convenio){
		// With no selection there is no row to update in place, so the whole table is reloaded
		// from the panel and the id field is cleared; otherwise only the selected row takes the
		// new object.
		if(((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblConvenio();
			((PnlConvenioPri) this.getPnlInner()).getJtxtIdConvenio().setText("");
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().updateObjectSelected(convenio);
		}
	}
	
	/**
	 * Detail fields are cleared before the row goes, and then the same selection test as in update
	 * chooses between removing the selected row and reloading everything.
	 */
	public void removeObjTableConvenio(){
		((PnlConvenioPri) this.getPnlInner()).limpaCampos(0);
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdConvenio().setText("");
		if(((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblConvenio();
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblConvenio().removeObjectSelected();
		}
	}
	
	
	/**
	 * Same steps as insertObjTableConvenio, applied to the participant table.
	 */
	public void insertObjTableParticipanteConvenio(ParticipanteConvenio participanteConvenio)	{
		((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().insertObject(participanteConvenio);
		((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().removeRowSelectionInterval(((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().getSelectedRow(),((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().getSelectedRow());
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdParticipantesConvenio().setText("");
		((PnlConvenioPri) this.getPnlInner()).limpaCampos(1);
	}
	
	public void updateObjTableParticipanteConvenio(ParticipanteConvenio participanteConvenio){
		if(((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblParticipantesConvenio();
			((PnlConvenioPri) this.getPnlInner()).getJtxtIdConvenio().setText("");
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().updateObjectSelected(participanteConvenio);
		}
	}
	
	public void removeObjTableParticipanteConvenio(){
		((PnlConvenioPri) this.getPnlInner()).limpaCampos(1);
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdParticipantesConvenio().setText("");
		if(((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblParticipantesConvenio();
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblParticipantesConvenio().removeObjectSelected();
		}
	}
	
	
	
	
	/**
	 * For certificates only the id field is cleared; neither this method nor the insert and update
	 * below call limpaCampos.
	 */
	public void removeObjTableCertidaoConveniado(){		
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdCertidaoConveniados().setText("");
		if(((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblCertidaoConveniados();
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().removeObjectSelected();
		}
	}
	
	public void updateObjTableCertidaoConveniado(CertidaoConveniado certidaoConveniado){
		if(((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().getSelectionModel().isSelectionEmpty()) {
			((PnlConvenioPri) this.getPnlInner()).populaTblCertidaoConveniados();
			((PnlConvenioPri) this.getPnlInner()).getJtxtIdCertidaoConveniados().setText("");
		} else {
			((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().updateObjectSelected(certidaoConveniado);
		}
	}
	
	
	public void insertObjTableCertidaoConveniado(CertidaoConveniado certidaoConveniado){
		((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().insertObject(certidaoConveniado);
		((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().removeRowSelectionInterval(((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().getSelectedRow(),((PnlConvenioPri) this.getPnlInner()).getJtblCertidaoConveniados().getSelectedRow());
		((PnlConvenioPri) this.getPnlInner()).getJtxtIdCertidaoConveniados().setText("");
	}
	
	
	

}
