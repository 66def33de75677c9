/*
 * List screen for death records, whose table and act-number field live in PnlFalecimentoPri. It
 * handles no commands itself; FrmCadFalecimento finds it on the desktop and calls the insert,
 * update and remove methods after each successful save so the list follows the form.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Tela principal do Ato Pessoal -> Falecimento
 */
public class FrmFalecimentoPri extends FrmGeneric {

	public FrmFalecimentoPri() {
		super("FALECIMENTO_PRI", "FrmFalecimentoPri");
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		return new PnlFalecimentoPri(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent e) {
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	/**
	 * Reloads the whole table; the given record is not used.
	 */
	public void insereObjTableFalecimento(Falecimento falecimento) {
		((PnlFalecimentoPri) this.getPnlInner()).populaTblFalecimento();
	}
	
	public void updateObjTableFalecimento(Falecimento falecimento){
		// With no selected row, the table is reloaded and the id field cleared; otherwise only the
		// selected row is replaced and the field shows the record's act number, which needs
		// getAtoPessoal to be non-null.
		if (((PnlFalecimentoPri) this.getPnlInner()).getJtblFalecimento()
				.getSelectionModel().isSelectionEmpty()) {
			((PnlFalecimentoPri) this.getPnlInner()).populaTblFalecimento();
			((PnlFalecimentoPri) this.getPnlInner()).getJtxtIdFalecimento()
					.setText("");
		} else {
			((PnlFalecimentoPri) this.getPnlInner()).getJtblFalecimento()
					.updateObjectSelected(falecimento);
			((PnlFalecimentoPri) this.getPnlInner()).getJtxtIdFalecimento()
					.setText(falecimento.getAtoPessoal().getNumeroAto());
		}
	}
	
	public void removeObjTableFalecimento(){
		((PnlFalecimentoPri) this.getPnlInner()).getJtxtIdFalecimento()
		.setText("");
		// The id field is cleared in both cases; an empty selection forces a full reload instead
		// of removing a row.
		if (((PnlFalecimentoPri) this.getPnlInner()).getJtblFalecimento()
				.getSelectionModel().isSelectionEmpty()) {
			((PnlFalecimentoPri) this.getPnlInner()).populaTblFalecimento();			
		} else {
			((PnlFalecimentoPri) this.getPnlInner()).getJtblFalecimento()
					.removeObjectSelected();
		}
	}
	
}
