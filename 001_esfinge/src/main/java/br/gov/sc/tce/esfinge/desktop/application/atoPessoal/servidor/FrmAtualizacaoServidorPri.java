/*
 * Frame for the server-update screen. Its inner panel is PnlAtualizacaoServidorPri, and mudaTela
 * switches to other frames. The insert, update and remove callbacks keep the panel's server table
 * and text field in step with changes made elsewhere. They patch the selected row in place when
 * there is one, and reload the whole table otherwise.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAtualizacaoServidorPri extends FrmGeneric {

	
	public FrmAtualizacaoServidorPri() {
		super("MENU_ATUALIZAR_SERVIDOR", "FrmAtualizacaoServidorPri");
	}

	public void loadAdditionalButtons() {

	}

	protected PnlInner loadPnlInner() {
		return new PnlAtualizacaoServidorPri(this);
	}

	public void postInitialize() {

	}

	public void actionPerformed(ActionEvent e) {
		
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	/**
	 * Reloads the whole table instead of adding the given server, so the argument is not used.
	 */
	public void insertObjTableServidor(Servidor servidor) {
		((PnlAtualizacaoServidorPri) getPnlInner()).populaTblServidor();
	}

	public void updateObjTableServidor(Servidor servidor) {
		PnlAtualizacaoServidorPri pane = (PnlAtualizacaoServidorPri) pnlInner;

		// With no selection there is no row to patch, so the table is reloaded and the field
		// cleared. Otherwise the selected row is replaced and the field shows the server's
		// registration number.
		if (pane.getJtblServidor().getSelectionModel().isSelectionEmpty()) {

			pane.populaTblServidor();
			pane.getJtxtServidor().setText("");

		} else {
			pane.getJtblServidor().updateObjectSelected(servidor);
			pane.getJtxtServidor().setText(servidor.getNumeroMatricula());

		}
	}

	public void removeObjTableServidor() {
		PnlAtualizacaoServidorPri pane = (PnlAtualizacaoServidorPri) pnlInner;

		if (pane.getJtblServidor().getSelectionModel().isSelectionEmpty()) {

			pane.populaTblServidor();

		} else {

			pane.getJtblServidor().removeObjectSelected();
		}

		// The field is cleared in both branches, since after a removal no row is left to describe.
		pane.getJtxtServidor().setText("");
	}
}
