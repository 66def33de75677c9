/*
 * Hosts the list panel of liquidated but not committed expenses and handles no actions of its own.
 * It exposes three methods that the create form calls to keep the table in step after an insert,
 * update or delete. Each method reaches the table and the id text field through the inner panel.
 * Update and remove work on the selected row when there is one, and otherwise reload the whole
 * table through populaTblDespesaLiquidadaNaoEmpenhada.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Tela Pri
 */
public class FrmDespesaLiquidadaNaoEmpenhadaPri extends FrmGeneric {
	
	public FrmDespesaLiquidadaNaoEmpenhadaPri(){
		super("MENU_DESPESA_LIQUIDADA_NAO_EMPENHADA","FrmDespesaLiquidadaNaoEmpenhadaPri"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		return new PnlDespesaLiquidadaNaoEmpenhadaPri(this);
	}
	public void postInitialize() {
	}
	public void actionPerformed(ActionEvent arg0) {
	}
	
	/**
	 * Adds the new record to the table, then drops the current row selection, using the selected
	 * row as both ends of the interval, and clears the id field.
	 */
	public void insertObjTableDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada)
	{
		((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().insertObject(despesaLiquidadaNaoEmpenhada);
		((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().removeRowSelectionInterval(((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().getSelectedRow(),((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().getSelectedRow());
		((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtxtIdDespesaLiquidadaNaoEmpenhada().setText("");									 //$NON-NLS-1$
	}

	public void updateObjTableDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada)
	{
		// With no selected row there is nothing to overwrite, so the whole table is reloaded and
		// the id field cleared; otherwise only the selected row is replaced with the saved record.
		if (((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().getSelectionModel().isSelectionEmpty())
		{
			((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).populaTblDespesaLiquidadaNaoEmpenhada();
			((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtxtIdDespesaLiquidadaNaoEmpenhada().setText("");		 //$NON-NLS-1$
		}
		else
		{
			((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().updateObjectSelected(despesaLiquidadaNaoEmpenhada);
		}
	}

	/**
	 * The id field is cleared before either branch runs; then the selected row is removed in
	 * place, or the table is reloaded when nothing is selected.
	 */
	public void removeObjTableDespesaLiquidadaNaoEmpenhada()
	{
		((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtxtIdDespesaLiquidadaNaoEmpenhada().setText(""); //$NON-NLS-1$

		if (((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().getSelectionModel().isSelectionEmpty())
		{
			((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).populaTblDespesaLiquidadaNaoEmpenhada();
		}
		else
		{
			((PnlDespesaLiquidadaNaoEmpenhadaPri)this.getPnlInner()).getJtblDespesaLiquidadaNaoEmpenhada().removeObjectSelected();
		}
	}
	
 	public void mudaTela(FrmGeneric newFrame){
		super.changeFrame(newFrame,true);
	}
 	
}
