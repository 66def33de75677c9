/*
 * Main retirement screen, holding a PnlAposentadoriaPri panel with three tables: aposentadoria,
 * tempo de serviço and proventos, each paired with an id text field. The public methods let other
 * frames keep those tables in step after a save, by inserting, updating or removing a row instead
 * of rebuilding the screen. FrmCadAposentadoria finds this frame on the desktop and calls these
 * methods after its actions succeed. Every method reaches the widgets by casting getPnlInner() to
 * PnlAposentadoriaPri.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmAposentadoriaPri extends FrmGeneric {
	
	public FrmAposentadoriaPri(){
		// The second string matches the name FrmCadAposentadoria passes to getFrameFromDesktop to
		// reach this frame.
		super("APOSENTADORIA_PRI", "FrmAposentadoriaPri");
	}

	public void loadAdditionalButtons() {}

	/**
	 * Every method below casts getPnlInner() to PnlAposentadoriaPri, so this method must keep
	 * returning that panel type.
	 */
	protected PnlInner loadPnlInner() {
		//passa para a tela Pnl AposentadoriaPri uma orientação a ser utilizada
		return new PnlAposentadoriaPri(this, 0L);
	}

	public void postInitialize() {}

	public void actionPerformed(ActionEvent e) {}
	
	//Metodo para atualizar a tabela de aposentadoria 
	public void insereObjTableAposentadoria(Aposentadoria aposentadoria) {
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().insertObject(aposentadoria);
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().removeRowSelectionInterval
			(((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().getSelectedRow(), 
			((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().getSelectedRow());
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdAposentadoria().setText("");
		((PnlAposentadoriaPri) super.getPnlInner()).desativaCampos();
	}
	
	public void atualizaObjTableAposentadoria(Aposentadoria aposentadoria){
		// With no row selected there is no row to update, so the whole table is refilled and the
		// form is reset. Otherwise only the selected row is replaced, and its act number is shown
		// in the id field.
		if(((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().getSelectionModel().isSelectionEmpty()){
			((PnlAposentadoriaPri) super.getPnlInner()).populaTblAposentadoria();
			((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdAposentadoria().setText("");
			((PnlAposentadoriaPri) super.getPnlInner()).desativaCampos();
		}else{
			((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().updateObjectSelected(aposentadoria);
			((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdAposentadoria().setText(aposentadoria.getAtoPessoal().getNumeroAto());
		}
	}
	
	public void removeObjTableAposentadoria(){
		
		// As in the update, a missing selection falls back to refilling the table. Both branches
		// then clear the id field and disable the fields.
		if(((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().getSelectionModel().isSelectionEmpty()){
			((PnlAposentadoriaPri) super.getPnlInner()).populaTblAposentadoria();
		}else{
			((PnlAposentadoriaPri) super.getPnlInner()).getJtblAposentadoria().removeObjectSelected();
		}
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdAposentadoria().setText("");
		((PnlAposentadoriaPri) super.getPnlInner()).desativaCampos();
	}
	
	//Metodo para atualizar a tabela de Tempo Servico
	public void insereObjTableTempoServico(TempoServico tempoServico){
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblTempoServico().insertObject(tempoServico);
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdTempoServico().setText(tempoServico.getAtoPessoal().getNumeroAto());
		// Selects the last row, for example index 2 when the table holds three rows after the
		// insert. That selection is the row that alteraObjTableTempoServico and
		// removeObjTableTempoServico then act on.
		int numRows = ((PnlAposentadoriaPri) super.getPnlInner()).getJtblTempoServico().getRowCount() - 1;
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblTempoServico().getSelectionModel().
		setSelectionInterval(numRows, numRows);
	}
	
	/**
	 * Acts on whichever row is selected, so it relies on the selection left by an earlier insert
	 * or by the user.
	 */
	public void alteraObjTableTempoServico(TempoServico tempoServico){
			((PnlAposentadoriaPri) super.getPnlInner()).getJtblTempoServico().updateObjectSelected(tempoServico);
	}	
	
	public void removeObjTableTempoServico(){
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblTempoServico().removeObjectSelected();
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdTempoServico().setText("");		
	}
	
	//Metodo para atualizar a tabela de Proventos
	public void insereObjTableProventos(Proventos proventos){
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblProventos().insertObject(proventos);
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdProventos().setText(proventos.getAtoPessoal().getNumeroAto());
		// Same last-row selection as for tempo de serviço: rowCount 4 selects index 3.
		int numRows = ((PnlAposentadoriaPri) super.getPnlInner()).getJtblProventos().getRowCount() - 1;
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblProventos().getSelectionModel().
		setSelectionInterval(numRows, numRows);
	}
	
	public void alteraObjTableProventos(Proventos proventos){
			((PnlAposentadoriaPri) super.getPnlInner()).getJtblProventos().updateObjectSelected(proventos);
	}	
	
	public void removeObjTableProventos(){
		((PnlAposentadoriaPri) super.getPnlInner()).getJtblProventos().removeObjectSelected();
		((PnlAposentadoriaPri) super.getPnlInner()).getJtxtIdProventos().setText("");		
	}
	
	/**
	 * Método para a definição do frame atual, sendo o acesso público para a abertura da próxima tela no
	 * momento da navegação por frames diferentes da atual.
	 * 
	 * @param newFrame
	 * nova tela a ser mostrada.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
}
