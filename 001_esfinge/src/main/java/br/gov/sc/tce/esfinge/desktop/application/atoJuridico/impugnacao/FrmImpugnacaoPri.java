package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

	public class FrmImpugnacaoPri extends FrmGeneric {

	/**
	 * Construtor do formulário
	 */
	public FrmImpugnacaoPri() {
		super("MENU_IMPUGNACAO", "FrmImpugnacaoPri");
	}
	
	/**
	 * Cria a janela dos botões do formulário
	 */
	@Override
	public void loadAdditionalButtons() {
	}

	/**
	 * Cria a janela principal do FrmImpugnacaoPri
	 * 
	 * @return pnlImpugnacaoPri
	 */
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlImpugnacaoPri(this);		
	}
	
	/**
	 * Caso necessário, setar campos no frame principal depois que termina carregamento
	 */
	@Override
	public void postInitialize() {
	}

	/**
	 * Tratamento de eventos fora do publishData
	 */
	public void actionPerformed(ActionEvent e) {
		
	}

	/**
	 * Método para mudar lógica de tela
	 * 
	 * @param newFrame
	 */
	public void mudaTela(FrmGeneric newFrame) {
		// The second argument is passed as true to changeFrame.
		super.changeFrame(newFrame, true);
	}
	
	
	/**
	 * Insere um registro a tabela de impugnacao.
	 * 
	 * @param impugnacaoPregao
	 */
	public void insereObjTableImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) {
		((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().insertObject(impugnacaoPregao);
		((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().removeRowSelectionInterval(
				((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().getSelectedRow(),
				((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().getSelectedRow());
		((PnlImpugnacaoPri)getPnlInner()).getJtxtIdImpugnacao().setText("");
	}
	
	/**
	 * Altera um registro a tabela de impugnacao.
	 * 
	 * @param impugnacaoPregao
	 */
	public void alteraObjTableImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) {
		// Without a selection there is no row to update, so the table is reloaded instead.
		if (((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().getSelectionModel()
				.isSelectionEmpty()) {
			((PnlImpugnacaoPri)getPnlInner()).populaTblImpugnacao();
			((PnlImpugnacaoPri)getPnlInner()).getJtxtIdImpugnacao().setText("");
		} else {
			((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().updateObjectSelected(impugnacaoPregao);
		}
	}
	
	/**
	 * Remove um registro a tabela de impugnacao.
	 */
	public void removeObjTableImpugnacaoPregao() {
		// With a selected row only that row is removed; with none, the whole table is cleared and
		// reloaded from the selected bidding process.
		if (((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().getSelectedRowCount() > 0) {
			((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().removeObjectSelected();
		} else {
			removeAllObjTableImpugnacaoPregao();
			((PnlImpugnacaoPri)getPnlInner()).populaTblImpugnacao();
		}
		((PnlImpugnacaoPri)getPnlInner()).getJtxtIdImpugnacao().setText("");
	}
	
	/**
	 * Remove todos os registros a tabela de impugnacao.
	 */
	public void removeAllObjTableImpugnacaoPregao() {
		((PnlImpugnacaoPri)getPnlInner()).getJtxtIdImpugnacao().setText("");
		// The row count is read once before the loop and row 0 is removed each pass, because
		// indices shift down after every removal.
		int max = ((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().getRowCount();
		for (int i = 0; i < max; i++) {
			((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().removeObject(0);
		}
		((PnlImpugnacaoPri)getPnlInner()).getJtblImpugnacao().repaint();
	}
	

}
