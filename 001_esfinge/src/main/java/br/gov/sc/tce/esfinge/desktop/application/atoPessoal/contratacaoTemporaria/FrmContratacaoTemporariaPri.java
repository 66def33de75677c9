/*
 * Screen frame for the temporary hiring list. It supplies a PnlContratacaoTemporariaPri as its
 * inner panel and lets other code keep that panel's table in step after a record is inserted,
 * updated or removed. Each table method reaches the panel through getPnlInner and a cast, so it
 * relies on the inner panel being the one loadPnlInner built.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmContratacaoTemporariaPri extends FrmGeneric {

	public FrmContratacaoTemporariaPri( ) {
		super("CONTRATACAO_TEMPORARIA_PRI","FrmContratacaoTemporariaPri" ); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadAdditionalButtons()
	 */
	public void loadAdditionalButtons() {
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadPnlInner()
	 */
	protected PnlInner loadPnlInner() {
		// The panel receives this frame so that its open button can call mudaTela on it.
		return new PnlContratacaoTemporariaPri(this);
	}

	/**
	 * Troca a tela atual pela tela informada.
	 * 
	 * @param newFrame
	 */
	public void mudaTela(FrmGeneric newFrame) {
		// The panel's open button calls this to replace the list with the
		// FrmCadContratacaoTemporaria registration screen.
		super.changeFrame(newFrame, true);
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#postInitialize()
	 */
	public void postInitialize() { 
	}

	/**
	 * @param contratacao
	 */
	public void insertObjTableContratacao(Contratacao contratacao) { 
		((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().insertObject(contratacao);
		((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().removeRowSelectionInterval(((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().getSelectedRow(),((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().getSelectedRow()); 
		((PnlContratacaoTemporariaPri)getPnlInner()).getJtxtContratacao().setText(""); //$NON-NLS-1$ 
	}
	
	/**
	 * @param contratacao
	 */
	public void updateObjTableContratacao(Contratacao contratacao) { 
		// With no row selected there is nothing to update in place, so the whole table is reloaded
		// from the list action and the text field is emptied. Otherwise only the selected row is
		// replaced with the given object.
		if (((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().getSelectionModel().isSelectionEmpty()){
			((PnlContratacaoTemporariaPri)getPnlInner()).populaTblContratacao();
			((PnlContratacaoTemporariaPri)getPnlInner()).getJtxtContratacao().setText(""); //$NON-NLS-1$
		} else {
			((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().updateObjectSelected(contratacao);
		}				
	}	
	
	public void removeObjTableContratacao() { 
		// Makes the same choice as the update: with no selection the whole table is reloaded,
		// otherwise the selected row is dropped. The text field is cleared in both cases.
		if(((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().getSelectionModel().isSelectionEmpty()) {
			((PnlContratacaoTemporariaPri)getPnlInner()).populaTblContratacao();
		} else {
			((PnlContratacaoTemporariaPri)getPnlInner()).getJtblContratacao().removeObjectSelected();
		}			
		((PnlContratacaoTemporariaPri)getPnlInner()).getJtxtContratacao().setText(""); //$NON-NLS-1$
	}	
}
