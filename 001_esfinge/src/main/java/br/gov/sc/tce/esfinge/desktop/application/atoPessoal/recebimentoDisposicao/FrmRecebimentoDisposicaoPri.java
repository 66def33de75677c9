/*
 * Hosts the list panel of RecebimentoDisposicao records and keeps its table in step with
 * FrmCadRecebimentoDisposicao, which finds this frame on the desktop by name and calls the insert,
 * update and remove methods after its own action succeeds. Each of these methods works on the
 * panel's table and then refills or empties the CPF text field. When no row is selected, update
 * and remove rebuild the whole table by re-running the list action instead of patching a single
 * row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmRecebimentoDisposicaoPri extends FrmGeneric {
    	
	public FrmRecebimentoDisposicaoPri() {
	    super("MENU_RECEBIMENTODISPOSICAO", "FrmRecebimentoDisposicaoPri");
	}
	
		
	/**
	 * Method override to set additional buttons
	 */
	public void loadAdditionalButtons() {}	
	
	/**
	 * Method invoked by super to building inner panel
	 */
    protected PnlInner loadPnlInner() {
		return new PnlRecebimentoDisposicaoPri(this);
	}

	/**
	 * Method invoked by super after building inner panel
	 */
	public void postInitialize() {	
	}

	/**
	 * Required Method, but not used here
	 */
	public void actionPerformed(ActionEvent arg0) {}	
	
	/**
	 * Called by the panel's open button to show a FrmCadRecebimentoDisposicao in place of this
	 * frame.
	 */
	public void mudaTela(FrmGeneric newFrame) {		
		super.changeFrame(newFrame,true);		
	}
	
	
	/**
	 * After the row is added, the selected row is deselected and the CPF field emptied, so the
	 * open button will not pass a record until the user picks a row again.
	 */
	public void insertObjTableRecebimentoDisposicao(RecebimentoDisposicao recebimentoDisposicao) {
		PnlRecebimentoDisposicaoPri pane = (PnlRecebimentoDisposicaoPri)pnlInner;
		
		pane.getJtblRecebimentoDisposicao().insertObject(recebimentoDisposicao);
		pane.getJtblRecebimentoDisposicao().removeRowSelectionInterval(pane.getJtblRecebimentoDisposicao().getSelectedRow(),pane.getJtblRecebimentoDisposicao().getSelectedRow());
		pane.getJtxtRecebimentoDisposicao().setText("");

	}
	
	
	public void updateObjTableRecebimentoDisposicao(RecebimentoDisposicao recebimentoDisposicao) {
		PnlRecebimentoDisposicaoPri pane = (PnlRecebimentoDisposicaoPri)pnlInner;
		
		// With no selection there is no row to patch, so the table is rebuilt from a fresh list;
		// otherwise only the selected row changes and the field shows its formatted CPF.
		if (pane.getJtblRecebimentoDisposicao().getSelectionModel().isSelectionEmpty()) {
			pane.populaTblRecebimentoDisposicao();
			pane.getJtxtRecebimentoDisposicao().setText("");
		} else {
			pane.getJtblRecebimentoDisposicao().updateObjectSelected(recebimentoDisposicao);
			pane.getJtxtRecebimentoDisposicao().setText(pane.getCpfFormatado(recebimentoDisposicao.getCodigoCpf()));
		}
		
	}
	
	
	public void removeObjTableRecebimentoDisposicao() {
		PnlRecebimentoDisposicaoPri pane = (PnlRecebimentoDisposicaoPri)pnlInner;
		
		if (pane.getJtblRecebimentoDisposicao().getSelectionModel().isSelectionEmpty())	
			pane.populaTblRecebimentoDisposicao();
		else
			pane.getJtblRecebimentoDisposicao().removeObjectSelected();	
		pane.getJtxtRecebimentoDisposicao().setText("");	
	}
	
	
}
