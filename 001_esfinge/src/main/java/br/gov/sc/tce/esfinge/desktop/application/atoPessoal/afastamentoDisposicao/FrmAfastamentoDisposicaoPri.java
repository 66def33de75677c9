/*
 * Main list frame for afastamento por disposição. It builds a PnlAfastamentoDisposicaoPri as its
 * inner panel and offers methods that the registration frame calls after each server action, so
 * the panel's table stays in step. Insert adds the bean and clears the selected row. Update and
 * delete act on the selected row, or reload the whole table when no row is selected. All three
 * then clear the panel's id text field.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAfastamentoDisposicaoPri extends FrmGeneric
{
	
	public FrmAfastamentoDisposicaoPri()
	{
		super("AFASTAMENTO_POR_DISPOSICAO", "FrmAfastamentoDisposicaoPri");
	}
	
	@Override
	public void loadAdditionalButtons(){
		
	}
	
	@Override
	protected PnlInner loadPnlInner()
	{
		// Every cast to PnlAfastamentoDisposicaoPri in this class relies on getPnlInner returning
		// the panel built here.
		return new PnlAfastamentoDisposicaoPri(this);
	}
	
	@Override
	public void postInitialize()
	{}
	
	public void actionPerformed(ActionEvent arg0){}
	
	public void insereObjTableAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao)
	{
		((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().insertObject(afastamentoDisposicao);
		((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento()
			.removeRowSelectionInterval(
				((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().getSelectedRow(),
				((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().getSelectedRow());
		((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtxtIdAfastamentoDisposicao().setText("");
	}
	
	public void atualizaObjTableAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao)
	{
		// With no selected row there is no row to replace, so the panel reloads its table instead.
		if (((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().getSelectionModel()
			.isSelectionEmpty())
		{
			((PnlAfastamentoDisposicaoPri) this.getPnlInner()).populaTblAfastamentoDisposicao();
		}
		else
		{
			((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().updateObjectSelected(
				afastamentoDisposicao);
		}
		((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtxtIdAfastamentoDisposicao().setText("");
	}
	
	public void excluiObjTableAfastamentoDisposicao()
	{
		// Delete follows the same rule: it removes the selected row, and reloads the table only
		// when nothing is selected.
		if (((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().getSelectionModel()
			.isSelectionEmpty())
		{
			((PnlAfastamentoDisposicaoPri) this.getPnlInner()).populaTblAfastamentoDisposicao();
		}
		else
		{
			((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtblAfastamento().removeObjectSelected();
		}
		((PnlAfastamentoDisposicaoPri) this.getPnlInner()).getJtxtIdAfastamentoDisposicao().setText("");
	}
	
	public void mudaTela(FrmGeneric newFrame)
	{
		// Passes true to changeFrame; what that flag does is up to FrmGeneric.
		super.changeFrame(newFrame, true);
	}
	
}
