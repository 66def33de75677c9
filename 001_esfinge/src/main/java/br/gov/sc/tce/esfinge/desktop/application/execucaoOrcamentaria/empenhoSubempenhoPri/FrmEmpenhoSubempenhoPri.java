/*
 * Window that hosts PnlEmpenhoSubempenhoPri and keeps its master-detail tables in step. The tables
 * hold empenhos, their estornos, subempenhos and subempenho estornos. Each insere, altera or
 * remove method casts the inner panel, changes one table and then clears or disables the tables
 * beneath it, so that no detail rows stay on screen from a parent that is no longer selected. On a
 * detail table, updates and removals act on the selected row; when nothing is selected, the table
 * is reloaded through the panel's populaTbl method instead. Reforço de empenho changes are passed
 * to the panel without extra handling.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EstornoEmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.SubempenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/** 
 * Master Detail:
 * 
 *       +------------------------------------+
 *       |    tblEmpenhos                     |
 *       |                                    |
 * +-----+------------------------------------+
 *       |    tblEstornosEmpenhos             |
 *       |                                    |
 * +-----+-------------------------+----------+
 *       |    tblSubEmpenhos            		|
 *       |                                    |
 *       +-------------------------+----------+
 *       |    tblEstornosSubEmpenhos          | 
 *       |                                    |
 *       +------------------------------------+	
 * 
 *
 * A tela de EmpenhoSubempenhoPri é onde acontecem todos
 * os procedimentos relativos ao Empenho e seus filhos.
 *
 */

public class FrmEmpenhoSubempenhoPri extends FrmGeneric {
	
	
	public FrmEmpenhoSubempenhoPri() {
		super("EMPENHO_SUBEMPENHO_PRI", "FrmEmpenhoSubempenhoPri");
	}

	/**
	 * Metodo para a inclusão dos botões na toolbar principal da janela. Esse
	 * método é herdado da classe Pai (FrmGeneric).
	 */
	public void loadAdditionalButtons() {
		
	}

	/**
	 * The inner panel is built with this frame as its owner; every method below reaches the tables
	 * through it by casting getPnlInner().
	 */
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlEmpenhoSubempenhoPri(this);
	}

	/**
	 * Métodos Herdados
	 * */
	public void postInitialize() {

	}

	/**
	 * Empty: this frame reacts to no action events itself.
	 */
	public void actionPerformed(ActionEvent e) {
	}
	
	/**
	 * Appends the new empenho, selects it and shows its number, then empties every detail table,
	 * because their rows belonged to the previously selected empenho.
	 */
	public void insereObjTableEmpenho(Empenho empenho){
		
		
		//Adiciona o empenho a tabela
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEmpenho().insertObject(empenho);
		
		//preenche formulario e seleciona o empenho recem adicionado
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtEmpenho().setText(String.valueOf(empenho.getNumeroEmpenho()));
		
		// The last row is selected on the assumption that insertObject appends at the end; with 3
		// rows before the insert the count becomes 4 and row 3 is selected.
		int linha = ((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEmpenho().getRowCount()-1;
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEmpenho().getSelectionModel().setSelectionInterval(linha, linha);
		
		//remove os dados apresentado para o empenhjo anterior
		removeAllObjTableEstornoEmpenho();
		removeAllObjTableSubmpenho();
		removeAllObjTableEstornoSubempenho();
		
		((PnlEmpenhoSubempenhoPri) pnlInner).verificaAlteracao(empenho);
		
		//habilita editar estorno do empenho
		((PnlEmpenhoSubempenhoPri) pnlInner).getJtxtEstornoEmpenho().setEnabled(true);
		((PnlEmpenhoSubempenhoPri) pnlInner).getJbtnAbrirEstornoEmpenho().setEnabled(true);
		
		
	}
	
	/**
	 * Replaces the object in the selected row in place; the selection and the detail tables are
	 * left as they are.
	 */
	public void alteraObjTableEmpenho(Empenho empenho){
		
		//muda conteudo da matriz de empenhos
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEmpenho().updateObjectSelected(empenho);
		
		((PnlEmpenhoSubempenhoPri) pnlInner).verificaAlteracao(empenho);
		
		
	} 
	/**
	 * Once the selected empenho is gone, the estorno and subempenho tables get fresh empty models
	 * for the panel's competencia and their inputs are disabled, since no empenho remains to own
	 * them.
	 */
	public void removeObjTableEmpenho(){
		//remove o empenho selecionado e limpa os dados dependentes
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEmpenho().removeObjectSelected();

		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtEmpenho().setText("");
		
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEstornoEmpenho().setModel(new EstornoEmpenhoTableModel(((PnlEmpenhoSubempenhoPri) getPnlInner()).getCompetenciaAtual()));
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblEstornoEmpenho().repaint();
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtEstornoEmpenho().setEnabled(false);
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtEstornoEmpenho().setText("");
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJbtnAbrirEstornoEmpenho().setEnabled(false);
		
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblSubempenho().setModel(new SubempenhoTableModel(((PnlEmpenhoSubempenhoPri) getPnlInner()).getCompetenciaAtual()));
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtblSubempenho().repaint();
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtSubempenho().setEnabled(false);
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJtxtSubempenho().setText("");
		((PnlEmpenhoSubempenhoPri) getPnlInner()).getJbtnAbrirSubempenho().setEnabled(false);
		
		((PnlEmpenhoSubempenhoPri) getPnlInner()).populaTblReforcoEmpenho();
		
		// Estornos de subempenho are cleared last, because they depend on the subempenho table
		// that was just reset.
		removeAllObjTableEstornoSubempenho();
	}
	
	/**
	 * Adds the estorno, then drops the old selection so the form is left blank for the next entry
	 * instead of showing a previous row; getSelectedRow is -1 when nothing is selected.
	 */
	public void insereObjTableEstornoEmpenho(EstornoEmpenho estornoEmpenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//Adiciona o estorno a tabela
		pnl.getJtblEstornoEmpenho().insertObject(estornoEmpenho);
		
		//deselecionar estornos antigos
		pnl.getJtblEstornoEmpenho().getSelectionModel().removeSelectionInterval(pnl.getJtblEstornoEmpenho()
				.getSelectedRow(),pnl.getJtblEstornoEmpenho().getSelectedRow());
										
		
		// The table is enabled so that the new row can be selected.
		pnl.getJtblEstornoEmpenho().setEnabled(true);
		
		//habilitar o formulario de estorno para digitação de novos dados
		pnl.getJtxtEstornoEmpenho().setEnabled(true);
		pnl.getJtxtEstornoEmpenho().setText("");
		
		
	}
	
	/**
	 * With no selection there is no row to update, so the whole table is reloaded from the panel
	 * and the field is cleared; otherwise the selected row is replaced and the field shows its
	 * estorno number.
	 */
	public void alteraObjTableEstornoEmpenho(EstornoEmpenho estornoEmpenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblEstornoEmpenho().getSelectionModel().isSelectionEmpty()){
			
			pnl.populaTblEstornoEmpenho();
			pnl.getJtxtEstornoEmpenho().setText("");
			
		}else{
		
			pnl.getJtblEstornoEmpenho().updateObjectSelected(estornoEmpenho);
			pnl.getJtxtEstornoEmpenho().setText(Long.toString(estornoEmpenho.getNumeroEstorno()));
		}
										
	}
	
	/**
	 * Removes the selected estorno, or reloads the table when nothing is selected; in both cases
	 * the field is cleared afterwards.
	 */
	public void removeObjTableEstornoEmpenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblEstornoEmpenho().getSelectionModel().isSelectionEmpty()){		
			
			pnl.populaTblEstornoEmpenho();
			
		}else{
			
			pnl.getJtblEstornoEmpenho().removeObjectSelected();
		}
		
		pnl.getJtxtEstornoEmpenho().setText("");
											
	}
	
	/**
	 * Adding a subempenho also empties the estornos de subempenho, because those rows belonged to
	 * the subempenho that was selected before.
	 */
	public void insereObjTableSubempenho(Subempenho subempenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//Adiciona o subempenho a tabela
		pnl.getJtblSubempenho().insertObject(subempenho);
		
		//deselecionar subempenhos antigos
		pnl.getJtblSubempenho().getSelectionModel().removeSelectionInterval(pnl.getJtblSubempenho()
				.getSelectedRow(),pnl.getJtblSubempenho().getSelectedRow());
										
		
		pnl.getJtblSubempenho().setEnabled(true);
		
		//habilitar o formulario de subempenho para digitação de novos dados
		pnl.getJtxtSubempenho().setEnabled(true);
		pnl.getJtxtSubempenho().setText("");
		
		//remover estornos anteriores
		removeAllObjTableEstornoSubempenho();
	}
	
	/**
	 * Reloading drops the selection that owned the shown estornos de subempenho, so they are
	 * cleared in that branch only; an in-place update keeps them.
	 */
	public void alteraObjTableSubempenho(Subempenho subempenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblSubempenho().getSelectionModel().isSelectionEmpty()){
			
			pnl.populaTblSubempenho();
			pnl.getJtxtSubempenho().setText("");
			
			//remover estornos anteriores
			removeAllObjTableEstornoSubempenho();
			
		}else{
		
			pnl.getJtblSubempenho().updateObjectSelected(subempenho);
			pnl.getJtxtSubempenho().setText(Long.toString(subempenho.getNumeroSubempenho()));
		}
										
	}
	
	/**
	 * Estornos de subempenho are cleared in both branches, because their owning subempenho is
	 * either removed or no longer selected.
	 */
	public void removeObjTableSubempenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblSubempenho().getSelectionModel().isSelectionEmpty()){
			
			pnl.populaTblSubempenho();
			
		}else{
			
			pnl.getJtblSubempenho().removeObjectSelected();
		}
		
		pnl.getJtxtSubempenho().setText("");
		
		//remover estornos
				removeAllObjTableEstornoSubempenho();
											
	}
	
	/**
	 * Follows the same steps as insereObjTableEstornoEmpenho on the estorno de subempenho table.
	 */
	public void insereObjTableEstornoSubempenho(EstornoSubempenho estornoSubempenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//Adiciona o estorno a tabela
		pnl.getJtblEstornoSubempenho().insertObject(estornoSubempenho);
		
		//deselecionar estornos antigos
		pnl.getJtblEstornoSubempenho().getSelectionModel().removeSelectionInterval(pnl.getJtblEstornoSubempenho()
				.getSelectedRow(),pnl.getJtblEstornoSubempenho().getSelectedRow());
										
		
		pnl.getJtblEstornoSubempenho().setEnabled(true);
		
		//habilitar o formulario de estorno para digitação de novos dados
		pnl.getJtxtEstornoSubempenho().setEnabled(true);
		pnl.getJtxtEstornoSubempenho().setText("");
		
		
		
	}
	
	/**
	 * With no selection the table is reloaded; otherwise the selected row is updated and its
	 * estorno number is shown.
	 */
	public void alteraObjTableEstornoSubempenho(EstornoSubempenho estornoSubempenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblEstornoSubempenho().getSelectionModel().isSelectionEmpty()){
			
			pnl.populaTblEstornoSubempenho();
			pnl.getJtxtEstornoSubempenho().setText("");
			
		}else{
		
			pnl.getJtblEstornoSubempenho().updateObjectSelected(estornoSubempenho);
			pnl.getJtxtEstornoSubempenho().setText(Long.toString(estornoSubempenho.getNumeroEstornoSubempenho()));
		}
										
	}
	
	/**
	 * Removes the selected estorno de subempenho, or reloads the table when nothing is selected.
	 */
	public void removeObjTableEstornoSubempenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		//sem selecao, recarrega a tabela
		if(pnl.getJtblEstornoSubempenho().getSelectionModel().isSelectionEmpty()){		
			
			pnl.populaTblEstornoSubempenho();
			
		}else{
			
			pnl.getJtblEstornoSubempenho().removeObjectSelected();
		}
		
		pnl.getJtxtEstornoSubempenho().setText("");
											
	}
	
	/**
	 * Disables the form and empties the table. The loop removes row 0 repeatedly, and the count is
	 * read once beforehand because each removal shifts the rows up: with 3 rows, row 0 is removed
	 * three times.
	 */
	public void removeAllObjTableEstornoSubempenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		pnl.getJtxtEstornoSubempenho().setText("");
		pnl.getJtxtEstornoSubempenho().setEnabled(false);
		pnl.getJbtnAbrirEstornoSubempenho().setEnabled(false);
		
		int max = pnl.getJtblEstornoSubempenho().getRowCount();
		
		for(int i=0;i<max;i++){
			pnl.getJtblEstornoSubempenho().removeObject(0);
		}
		pnl.getJtxtEstornoSubempenho().setText("");
		pnl.getJtblEstornoSubempenho().repaint();	
		
	}
	
	/**
	 * Same clearing as for estornos de subempenho, applied to the estorno de empenho table and its
	 * inputs.
	 */
	public void removeAllObjTableEstornoEmpenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		pnl.getJtxtEstornoEmpenho().setText("");		
		pnl.getJtxtEstornoEmpenho().setEnabled(false);
		pnl.getJbtnAbrirEstornoEmpenho().setEnabled(false);
		
		int max = pnl.getJtblEstornoEmpenho().getRowCount();
		
		for(int i=0;i<max;i++){
			pnl.getJtblEstornoEmpenho().removeObject(0);
		}
		
		pnl.getJtxtEstornoEmpenho().setText("");
		pnl.getJtblEstornoEmpenho().repaint();	
		
	}
	
	/**
	 * Same clearing applied to the subempenho table; it does not touch the estornos de subempenho
	 * beneath it.
	 */
	public void removeAllObjTableSubmpenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		
		pnl.getJtxtSubempenho().setText("");
		pnl.getJtxtSubempenho().setEnabled(false);
		pnl.getJbtnAbrirSubempenho().setEnabled(false);
		
		int max = pnl.getJtblSubempenho().getRowCount();
		
		for(int i=0;i<max;i++){
			pnl.getJtblSubempenho().removeObject(0);
		}
		pnl.getJtxtSubempenho().setText("");
		pnl.getJtblSubempenho().repaint();	
		
	}
	
	
	public void mudaTela(FrmGeneric frmName){
		
		super.changeFrame(frmName, true);	
	}
	
	/**
	 * Reforço de empenho changes are delegated entirely to the panel's insereObj, alteraObj and
	 * removeObj.
	 */
	public void insereObjTableReforcoEmpenho(ReforcoEmpenho reforcoEmpenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		pnl.insereObj(reforcoEmpenho);		
	}
	
	public void alteraObjTableReforcoEmpenho(ReforcoEmpenho reforcoEmpenho){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		pnl.alteraObj(reforcoEmpenho);		
	}
	
	public void removeObjTableReforcoEmpenho(){
		PnlEmpenhoSubempenhoPri pnl = ((PnlEmpenhoSubempenhoPri) getPnlInner());
		pnl.removeObj();		
	}

}
