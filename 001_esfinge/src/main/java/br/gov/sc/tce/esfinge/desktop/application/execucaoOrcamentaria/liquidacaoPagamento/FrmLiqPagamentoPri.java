/*
 * Frame that hosts PnlLiqPagamentoPri and keeps its linked tables in step after a liquidacao,
 * pagamento or estorno is inserted, changed or removed. The update/altera and remove methods share
 * one pattern. When the target table has no selected row, it is reloaded from its parent
 * selection: the selected subempenho if there is one, else the empenho, or the selected liquidacao
 * or pagamento for the estorno tables. Otherwise only the selected row is replaced or removed.
 * Removing a liquidacao or pagamento also empties the matching estorno table.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.awt.event.ActionEvent;

public class FrmLiqPagamentoPri extends FrmGeneric {

	public FrmLiqPagamentoPri() {
		super("MENU_LIQUIDACAO_PAGAMENTO", "FrmLiqPagamentoPri");
	}

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		// The casts of pnlInner to PnlLiqPagamentoPri throughout this class assume the inner panel
		// is the one built here.
		return new PnlLiqPagamentoPri(this);
	}

	@Override
	public void postInitialize() {
	}
	
	/**
	 * Left empty, so action events sent to the frame itself do nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}
	
	// TABELA DE LIQUIDAÇÃO
	public void insereObjTableLiquidacao(Liquidacao liquidacao) {
		((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().insertObject(liquidacao);
		((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().getSelectionModel().removeSelectionInterval(((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().getSelectedRow(), ((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().getSelectedRow());
		((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtxtIdLiquidacao().setText("");		
	}
	
	/**
	 * With no liquidacao selected, the id field is cleared and the whole table is reloaded.
	 * Otherwise only the selected row is replaced by the given object.
	 */
	public void updateObjTableLiquidacao(Liquidacao liquidacao) {
		if (((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtxtIdLiquidacao().setText("");
			// A selected subempenho takes precedence over the empenho as the source of rows.
			if (!((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getJtblSubEmpenho().getSelectionModel().isSelectionEmpty())
				((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().populaTblLiquidacao(((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getSubEmpenhoSelecionado());
			else
				((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().populaTblLiquidacao(((PnlLiqPagamentoPri)pnlInner).getPnlEmpenho().getEmpenhoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().updateObjectSelected(liquidacao);
		}
	}
	
	/**
	 * Same reload-or-edit choice as the update method, except that the selected row is removed.
	 */
	public void removeObjTableLiquidacao() {
		if (((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().getSelectionModel().isSelectionEmpty()) {
			if (!((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getJtblSubEmpenho().getSelectionModel().isSelectionEmpty())
				((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().populaTblLiquidacao(((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getSubEmpenhoSelecionado());
			else
				((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().populaTblLiquidacao(((PnlLiqPagamentoPri)pnlInner).getPnlEmpenho().getEmpenhoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtblLiquidacao().removeObjectSelected();
		}
		// Runs on both paths, so the estorno liquidacao table is emptied even when the liquidacao
		// table was only reloaded.
		removeAllObjTableEstornoLiquidacao();
		((PnlLiqPagamentoPri)pnlInner).getPnlLiquidacao().getJtxtIdLiquidacao().setText("");
	}
	
	/**
	 * Clears every estorno liquidacao row, then disables that panel and repaints the table.
	 */
	public void removeAllObjTableEstornoLiquidacao(){
		// Liquidacao Estornada
		int sizeTblEstornoPref = ((PnlLiqPagamentoPri)pnlInner).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().getRowCount();
		// The count is taken before the loop and row 0 is removed each time. Removing by index i
		// would skip rows as later ones shift up: with 3 rows, i reaches 2 when only 1 row is
		// left.
		for (int i = 0; i < sizeTblEstornoPref; i++){
			((PnlLiqPagamentoPri)pnlInner).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().removeObject(0);
		}
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoLiquidacao().desabilitaEstornoLiquidacao();
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().repaint();
	}
	
	//TABELA DE ESTORNO LIQUIDACAO

	public void insereObjTableEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao) {
		// INSERIR O ESTORNO DE LIQUIDACAO COM A DATA NO CAMPO PARA VALIDAR REMOCAO
		((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().insertObject(estornoLiquidacao);
		((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtxtIdEstornoLiquidacao().setText(DateUtils.formatDate(estornoLiquidacao.getDataEstorno()));
		// Selects the last row after the insert. This insert therefore leaves a row selected,
		// while the liquidacao, estorno pagamento and pagamento inserts remove the current
		// selection.
		int numRows = ((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().getRowCount() - 1;
		((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().getSelectionModel().setSelectionInterval(numRows, numRows);
	}
	
	/**
	 * With no estorno selected, the id field is cleared and the estornos are reloaded from the
	 * selected liquidacao. Otherwise the selected row is replaced.
	 */
	public void alteraObjTableEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao) {
		if (((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtxtIdEstornoLiquidacao().setText("");
			((PnlLiqPagamentoPri)getPnlInner()).populaEstornoLiquidacao(((PnlLiqPagamentoPri)getPnlInner()).getPnlLiquidacao().getLiquidacaoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().updateObjectSelected(estornoLiquidacao);
		}
	}

	/**
	 * Reload-or-remove as in alteraObjTableEstornoLiquidacao; the id field is cleared on both
	 * paths.
	 */
	public void removeObjTableEstornoLiquidacao() {
		if (((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)getPnlInner()).populaEstornoLiquidacao(((PnlLiqPagamentoPri)getPnlInner()).getPnlLiquidacao().getLiquidacaoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtblEstornoLiquidacao().removeObjectSelected();
		}
		((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoLiquidacao().getJtxtIdEstornoLiquidacao().setText("");
	}
	
	//TABELA DE ESTORNO PAGAMENTO
	
	public void insereObjTableEstornoPagamento(EstornoPagamento estornoPagamento) {
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().insertObject(estornoPagamento);
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().getSelectionModel().removeSelectionInterval(((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().getSelectedRow(), ((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().getSelectedRow());
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtxtIdEstornoPagamento().setText("");
	}
	
	/**
	 * Mirrors alteraObjTableEstornoLiquidacao, but reloads from the selected pagamento.
	 */
	public void alteraObjTableEstornoPagamento(EstornoPagamento estornoPagamento) {
		if (((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtblEstornoPagamento().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtxtIdEstornoPagamento().setText("");
			((PnlLiqPagamentoPri)getPnlInner()).populaEstornoPagamento(((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getPagamentoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtblEstornoPagamento().updateObjectSelected(estornoPagamento);
		}
	}

	/**
	 * Mirrors removeObjTableEstornoLiquidacao for pagamento estornos.
	 */
	public void removeObjTableEstornoPagamento() {
		if (((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtblEstornoPagamento().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)getPnlInner()).populaEstornoPagamento(((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getPagamentoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtblEstornoPagamento().removeObjectSelected();
		}
		((PnlLiqPagamentoPri)getPnlInner()).getPnlEstornoPagamento().getJtxtIdEstornoPagamento().setText("");
	}
	// TABELA DE PAGAMENTO
	public void insereObjTablePagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getJtblPagamento().insertObject(pagamentoEmpenho);
		((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getJtblPagamento().removeRowSelectionInterval(((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getJtblPagamento().getSelectedRow(), ((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getJtblPagamento().getSelectedRow());
		((PnlLiqPagamentoPri)getPnlInner()).getPnlPagamento().getJtxtIdPagamento().setText("");
	}

	/**
	 * Same logic as updateObjTableLiquidacao, applied to the pagamento table.
	 */
	public void updateObjTablePagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		if (((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtblPagamento().getSelectionModel().isSelectionEmpty()) {
			((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtxtIdPagamento().setText("");
			// As with liquidacoes, a selected subempenho is preferred over the empenho.
			if (!((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getJtblSubEmpenho().getSelectionModel().isSelectionEmpty())
				((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().populaTblPagamento(((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getSubEmpenhoSelecionado());
			else
				((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().populaTblPagamento(((PnlLiqPagamentoPri)pnlInner).getPnlEmpenho().getEmpenhoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtblPagamento().updateObjectSelected(pagamentoEmpenho);
		}
	}
	
	/**
	 * Like removeObjTableLiquidacao, but afterwards every pagamento estorno is removed and the
	 * pagamento id field is cleared.
	 */
	public void removeObjTablePagamentoEmpenho() {
		if (((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtblPagamento().getSelectionModel().isSelectionEmpty()) {
			if (!((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getJtblSubEmpenho().getSelectionModel().isSelectionEmpty())
				((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().populaTblPagamento(((PnlLiqPagamentoPri)pnlInner).getPnlSubEmpenho().getSubEmpenhoSelecionado());
			else
				((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().populaTblPagamento(((PnlLiqPagamentoPri)pnlInner).getPnlEmpenho().getEmpenhoSelecionado());
		}
		else {
			((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtblPagamento().removeObjectSelected();
		}
		// Called whether the pagamento table was reloaded or its selected row removed.
		removeAllObjTableEstornoPagamento();
		((PnlLiqPagamentoPri)pnlInner).getPnlPagamento().getJtxtIdPagamento().setText("");
	}
	
	/**
	 * Empties the estorno pagamento table, disables that panel and repaints.
	 */
	public void removeAllObjTableEstornoPagamento(){
		// Pagamento Estornado
		int sizeTblEstornoPref = ((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().getRowCount();
		// Removes row 0 once per row counted before the loop, for the same index-shift reason as
		// in removeAllObjTableEstornoLiquidacao.
		for (int i = 0; i < sizeTblEstornoPref; i++){
			((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().removeObject(0);
		}
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().desabilitaEstornoPagamento();
		((PnlLiqPagamentoPri)pnlInner).getPnlEstornoPagamento().getJtblEstornoPagamento().repaint();
	}

}
