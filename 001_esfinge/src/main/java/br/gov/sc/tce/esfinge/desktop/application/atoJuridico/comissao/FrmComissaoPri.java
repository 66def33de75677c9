/*
 * Hosts PnlComissaoPri and keeps its two tables, commissions and commission members, in step after
 * another screen inserts, edits or removes an object. An insert adds the object to the table,
 * deselects the selected row and clears the matching text field. Each update or remove checks the
 * table's selection: with no row selected the whole table is reloaded through the panel, otherwise
 * only the selected row is changed in place. The hook methods are empty, so the frame adds no
 * extra buttons or event handling of its own.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmComissaoPri extends FrmGeneric{

	public FrmComissaoPri(){
		// Registers the frame under the menu key and frame key passed to FrmGeneric.
		super("MENU_CONVENIOS","FrmComissaoPri");
	}
	
	public void loadAdditionalButtons(){
		 
	}
	
	/**
	 * Supplies the inner panel that every cast to PnlComissaoPri in this class depends on.
	 */
	protected PnlInner loadPnlInner(){
		return new PnlComissaoPri(this);
	}
	
	public void postInitialize(){
				
	}
	
	//funcao que intercepta os botoes da tela
	public void actionPerformed ( ActionEvent e ) {
	}
	
	/**
	 * Replaces this frame with the given one through the base class, with true as the second
	 * argument.
	 */
	public void mudaTela(FrmGeneric newFrame){
		super.changeFrame(newFrame, true);
	}
	
	/**
	 * Inclui um novo Objeto a tabela Comissao.
	 * 
	 * @param comissaoLicitacao
	 */
	public void insertObjTableComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().insertObject(comissaoLicitacao);
		((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().removeRowSelectionInterval(((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().getSelectedRow(),((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().getSelectedRow());
		((PnlComissaoPri)this.getPnlInner()).getJtxtIdComissoes().setText("");
	}
	
	/**
	 * Atualiza o Objeto selecionado na tabela .
	 * 
	 * @param comissaoLicitacao
	 */
	public void updateObjTableComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		// With no selected row there is nothing to update in place, so the commissions table is
		// reloaded and its field cleared; otherwise the selected row takes the new object and the
		// field is left as is.
		if(((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().getSelectionModel().isSelectionEmpty()){
			((PnlComissaoPri)this.getPnlInner()).populaTblComissoes();
			((PnlComissaoPri)this.getPnlInner()).getJtxtIdComissoes().setText("");
		}else{
			((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().updateObjectSelected(comissaoLicitacao);
		}
		
	}

	/**
	 * Remove o Objeto selecionado na tabela .
	 */
	public void removeObjTableComissaoLicitacao() {
		((PnlComissaoPri)this.getPnlInner()).limpaCampos();
		((PnlComissaoPri)this.getPnlInner()).getJtxtIdComissoes().setText("");
		// limpaCampos and the field reset run before the selection check; the table is then either
		// reloaded when nothing is selected or loses only its selected row.
		if(((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().getSelectionModel().isSelectionEmpty()){
			((PnlComissaoPri)this.getPnlInner()).populaTblComissoes();
		}else{
			((PnlComissaoPri)this.getPnlInner()).getJtblComissoes().removeObjectSelected();
		}
	}
	
	/**
	 * Inclui um novo Objeto a tabela .
	 * 
	 * @param membroComissaoLicitacao
	 */
	public void insertObjTableMembroComissaoLicitacao(MembroComissaoLicitacao membroComissaoLicitacao) {
		((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().insertObject(membroComissaoLicitacao);
		((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().removeRowSelectionInterval(((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().getSelectedRow(),((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().getSelectedRow());
		((PnlComissaoPri)this.getPnlInner()).getJtxtIdParticipantes().setText("");
	}	
	
	/**
	 * Atualiza o Objeto selecionado na tabela.
	 * 
	 * @param membroComissaoLicitacao
	 */
	public void updateObjTableMembroComissaoLicitacao(MembroComissaoLicitacao membroComissaoLicitacao) {
		// Same rule as for commissions, except that after an in-place update the field shows the
		// member's name.
		if(((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().getSelectionModel().isSelectionEmpty()){
			((PnlComissaoPri)this.getPnlInner()).populaTblParticipantes();
			((PnlComissaoPri)this.getPnlInner()).getJtxtIdParticipantes().setText("");
		}else{
			((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().updateObjectSelected(membroComissaoLicitacao);
			((PnlComissaoPri)this.getPnlInner()).getJtxtIdParticipantes().setText(membroComissaoLicitacao.getNomeMembro());
		}
		
	}

	/**
	 * Remove o Objeto selecionado na tabela .
	 */
	public void removeObjTableMembroComissaoLicitacao() {
		// The members' text field is cleared after either branch, unlike the update path, which
		// fills it with the name.
		if(((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().getSelectionModel().isSelectionEmpty()){
			((PnlComissaoPri)this.getPnlInner()).populaTblParticipantes();
		}else{
			((PnlComissaoPri)this.getPnlInner()).getJtblParticipantes().removeObjectSelected();
		}
		((PnlComissaoPri)this.getPnlInner()).getJtxtIdParticipantes().setText("");
	}
}
