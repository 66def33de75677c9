/*
 * Listing frame for external bank accounts that the edit form calls back into after saves and
 * deletes, keeping the PnlContaBancariaExt table and its text field in step; it handles no action
 * commands itself.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmContaBancariaExt extends FrmGeneric
{
	public FrmContaBancariaExt()
	{
		super("MENU_CONTA_BANCARIA","FrmContaBancariaExt");
	}
	public void loadAdditionalButtons()
    {
    	
    }

	protected PnlInner loadPnlInner() {
		
		return new PnlContaBancariaExt(this);
	}

	public void postInitialize() {
		
	}
	
	public void actionPerformed(ActionEvent arg0)
	{

	}

	/**
	 * Reloads the whole table instead of adding the passed bean, then clears the text field.
	 */
	public void insereObjTableContaBancariaExt(ContaBancariaExt ContaBancariaExt)
	{
		PnlContaBancariaExt pane = (PnlContaBancariaExt)pnlInner;

		pane.populaJtblContaBancariaExt();
		
		pane.getJtxtContaBancariaExt().setText("");
		
	}
	public void updateObjTableContaBancariaExt(ContaBancariaExt ContaBancariaExt)
	{
		
		PnlContaBancariaExt pane = (PnlContaBancariaExt)pnlInner;
		
		// With no row selected there is nothing to replace, so the table is reloaded; otherwise
		// only the selected row's object is swapped and its account name shown.
		if(pane.getJtblContaBancariaExt().getSelectionModel().isSelectionEmpty())
		{		
			pane.populaJtblContaBancariaExt();
			pane.getJtxtContaBancariaExt().setText("");
		}
		else{
			pane.getJtblContaBancariaExt().updateObjectSelected(ContaBancariaExt);
			pane.getJtxtContaBancariaExt().setText(ContaBancariaExt.getNomeConta());
		}
	
	}
	
	public void removeObjTableContaBancariaExt()
	{
		
		PnlContaBancariaExt pane = (PnlContaBancariaExt)pnlInner;

		// Reloads the table so the deleted account disappears, and clears the text field.
		pane.populaJtblContaBancariaExt();
		pane.getJtxtContaBancariaExt().setText("");

	}
	
	/**
	 * Moves to another frame through changeFrame, passing true.
	 */
	public void mudaTela(FrmGeneric newFrame){
		super.changeFrame(newFrame, true);
	}
}
