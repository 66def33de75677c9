package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * Tela de CRUD de Prestações de Contas de Recursos Antecipados
 * @see PnlPrestacaoContasPri
 * 
 */

public class FrmPrestacaoContasPri extends FrmGeneric {
	
	public FrmPrestacaoContasPri() {
		super("MENU_PRESTACAO_CONTAS", "FrmPrestacaoContasPri");
	}

	@Override
	public void loadAdditionalButtons() {

	}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlPrestacaoContasPri(this);
	}

	@Override
	public void postInitialize() {

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {

	}
	
	/**
	 * Método para popular a tabela e o campo de prestação de contas
	 * do FrmPrestacaoContasPri, quando o usuário inserir uma nova prestação
	 * de contas
	 * 
	 * @param prestacaoContas
	 */
	public void insereObjTablePrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas) {
		//Insere o objeto no Swing
		((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().insertObject(prestacaoContas);
		((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().getSelectionModel().removeSelectionInterval(((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().getSelectedRow(), ((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().getSelectedRow());
		((PnlPrestacaoContasPri)pnlInner).getJtxtPrestacaoContas().setText("");		
	}
	
	/**
	 * With no selected row there is nothing to replace in place, so the whole table is reloaded
	 * and the text field cleared.
	 */
	public void updateObjTablePrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas) {
		if (((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().getSelectionModel().isSelectionEmpty()) {
			((PnlPrestacaoContasPri)pnlInner).populaTblPrestacaoContas();
			((PnlPrestacaoContasPri)pnlInner).getJtxtPrestacaoContas().setText("");
		} else {
			((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().updateObjectSelected(prestacaoContas);
		}
	}
	
	/**
	 * Same rule as update: remove the selected row if there is one, otherwise reload. The text
	 * field is cleared in both cases.
	 */
	public void removeObjTablePrestacaoContas() {
		//Se não tem nada selecionado, recarrega a tabela
		if (((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().getSelectionModel().isSelectionEmpty()) {
			((PnlPrestacaoContasPri)pnlInner).populaTblPrestacaoContas();
		} else {
			((PnlPrestacaoContasPri)pnlInner).getJtblPrestacaoContas().removeObjectSelected();
		}
		((PnlPrestacaoContasPri)pnlInner).getJtxtPrestacaoContas().setText("");		
	}

	/**
	 * Always passes true to changeFrame.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}	

}
