/*
 * Hosts the list panel of special personnel expense records and handles no actions of its own.
 * FrmCadDespesaEspecialPessoal calls its methods after each successful insert, update or delete to
 * keep the table in step. Each method reaches the table and the id text field through the
 * PnlDespesaEspecialPessoalPri panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmDespesaEspecialPessoalPri extends FrmGeneric {

	public FrmDespesaEspecialPessoalPri() {
		super("MENU_DESPESA_ESPECIAL_PESSOAL","FrmDespesaEspecialPessoalPri");
	}

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlDespesaEspecialPessoalPri(this);
	}

	@Override
	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent e) {
	}
	
	/**
	 * Adds the new bean as a row and deselects the selected row, passing its index as both ends of
	 * the interval. It then clears the id field.
	 */
	public void insertObjTableDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal){
		((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().insertObject(despesaEspecialPessoal);
		((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().removeRowSelectionInterval(((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().getSelectedRow(),((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().getSelectedRow());
		((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtxtIdDespesaEspecialPessoal().setText("");		
	}
	
	public void updateObjTableDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal){
		// With no row selected there is no row to replace, so the whole table is reloaded and the
		// id field cleared. Otherwise only the selected row takes the new bean.
		if(((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().getSelectionModel().isSelectionEmpty()){
			((PnlDespesaEspecialPessoalPri)getPnlInner()).populaTblDespesaEspecialPessoal();
			((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtxtIdDespesaEspecialPessoal().setText("");
		}else{
			((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().updateObjectSelected(despesaEspecialPessoal);
		}
	}

	public void removeObjTableDespesaEspecialPessoal(){
		((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtxtIdDespesaEspecialPessoal().setText("");		
		// This follows the same rule as update: with no selection the table is reloaded, otherwise
		// the selected row is dropped. The id field is cleared in both cases.
		if(((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().getSelectionModel().isSelectionEmpty()){
			((PnlDespesaEspecialPessoalPri)getPnlInner()).populaTblDespesaEspecialPessoal();
		}else{
			((PnlDespesaEspecialPessoalPri)getPnlInner()).getJtblDespesaEspecialPessoal().removeObjectSelected();			 
		}		
	}	
	
	public void mudaTela(FrmGeneric newFrame){
		super.changeFrame(newFrame,true);
	}	
}
