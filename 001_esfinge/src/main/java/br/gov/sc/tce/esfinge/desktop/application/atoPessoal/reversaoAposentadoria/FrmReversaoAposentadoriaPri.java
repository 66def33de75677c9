/*
 * Hosts the main reversão de aposentadoria list in PnlReversaoAposentadoriaPri. It exposes three
 * methods that FrmCadReversaoAposentadoria calls after a successful include, alter or delete to
 * keep the table and its text field in step. This frame adds no buttons and handles no actions of
 * its own.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmReversaoAposentadoriaPri extends FrmGeneric {

	public FrmReversaoAposentadoriaPri() {
		super("MENU_REVERSAOAPOSENTADORIA", "FrmReversaoAposentadoriaPri");
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		return new PnlReversaoAposentadoriaPri(this);
	}

	public void postInitialize() {

	}

	public void actionPerformed(ActionEvent e) {

	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	/**
	 * Inserts the object, shows its act number in the text field, then selects the last row, e.g.
	 * index 4 when the table has 5 rows. The object must carry an AtoPessoal for the text to be
	 * read.
	 */
	public void insereObjTableReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria) {
		((PnlReversaoAposentadoriaPri)getPnlInner()).getJtblReversaoAposentadoria().insertObject(reversaoAposentadoria);
		((PnlReversaoAposentadoriaPri)getPnlInner()).getJtxtReversaoAposentadoria().setText(reversaoAposentadoria.getAtoPessoal().getNumeroAto());
	    int numRows = ((PnlReversaoAposentadoriaPri)getPnlInner()).getJtblReversaoAposentadoria().getRowCount() - 1;
	    ((PnlReversaoAposentadoriaPri)getPnlInner()).getJtblReversaoAposentadoria().getSelectionModel().setSelectionInterval(numRows, numRows);
	}

	public void alteraObjTableReversaoAposentadoria(ReversaoAposentadoria reversaoAposentadoria) {
		((PnlReversaoAposentadoriaPri)getPnlInner()).getJtblReversaoAposentadoria().updateObjectSelected(reversaoAposentadoria);
	}

	/**
	 * Removes the selected row and blanks the text field that insert had filled.
	 */
	public void removeObjTableReversaoAposentadoria() {
		((PnlReversaoAposentadoriaPri)getPnlInner()).getJtblReversaoAposentadoria().removeObjectSelected();
		((PnlReversaoAposentadoriaPri)getPnlInner()).getJtxtReversaoAposentadoria().setText("");
	}

}
