/*
 * Main list frame for VencimentoCargo records. It is registered under the name "FrmVencimentoPri",
 * which FrmCadVencimentoCargo uses to find it on the desktop. Its insert, update and delete hooks
 * all ignore the record passed and make PnlVencimentoPri reload the whole table. It handles no
 * actions of its own.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")   
public class FrmVencimentoPri extends FrmGeneric {

	public FrmVencimentoPri() {		
		super("MENU_VENCIMENTO", "FrmVencimentoPri");
	}
	
	public void loadAdditionalButtons() {		
	}

	protected PnlInner loadPnlInner() {		
		return new PnlVencimentoPri(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent arg0) {
		
	}
	
	/**
	 * The argument is unused; the table is rebuilt from its source instead of a single row being
	 * inserted.
	 */
	public void insereObjTableVencimentoCargo(VencimentoCargo vencimentoCargo) {
		((PnlVencimentoPri) getPnlInner()).populaTblVencimentoCargo();
	}

	public void atualizaObjTableVencimentoCargo(VencimentoCargo vencimentoCargo) {
			((PnlVencimentoPri) getPnlInner()).populaTblVencimentoCargo();
	}
	
	public void excluiObjTableVencimentoCargo() {
		((PnlVencimentoPri) getPnlInner()).populaTblVencimentoCargo();
	}
	
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
}
