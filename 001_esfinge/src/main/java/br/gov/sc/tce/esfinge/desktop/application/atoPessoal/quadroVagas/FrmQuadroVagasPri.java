/*
 * Main list frame for vacancy entries, built on a PnlQuadroVagasPri panel. It handles no actions
 * of its own and is the frame the edit frame calls back to keep its table in step. mudaTela
 * switches the desktop to another frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmQuadroVagasPri extends FrmGeneric {
    
    private static final long serialVersionUID = 1L;
    
    public FrmQuadroVagasPri() {
        super("MENU_QUADRO_VAGAS","FrmQuadroVagasPri");
    }
    
    public void actionPerformed(ActionEvent e) {
    }
    
    public void loadAdditionalButtons() {
    }
    
    protected PnlInner loadPnlInner() {
        return new PnlQuadroVagasPri(this);
    }
    
    public void postInitialize() {
    }

	public void mudaTela(FrmGeneric frmGeneric) {
		super.changeFrame(frmGeneric, true);
	}
	
    /**
     * With no row selected, the whole table is reloaded and the text field cleared; otherwise only
     * the selected row's object is replaced by the saved one.
     */
    public void updateObjTableQuadroVagas(QuadroVagas quadroVagas){
        if( ((PnlQuadroVagasPri)getPnlInner()).getJtblGrupo().getSelectionModel().isSelectionEmpty() ){
            ((PnlQuadroVagasPri)getPnlInner()).populaTblGrupo();
            ((PnlQuadroVagasPri)getPnlInner()).getJtxtGrupo().setText("");
        }
        else{
            ((PnlQuadroVagasPri)getPnlInner()).getJtblGrupo().updateObjectSelected(quadroVagas);
        }
    }
    
    /**
     * Same selection rule as the update, but here the text field is cleared in both cases.
     */
    public void removerObjTableQuadroVagas(){
        if( ((PnlQuadroVagasPri)getPnlInner()).getJtblGrupo().getSelectionModel().isSelectionEmpty() ){
            ((PnlQuadroVagasPri)getPnlInner()).populaTblGrupo();
        }
        else{
            ((PnlQuadroVagasPri)getPnlInner()).getJtblGrupo().removeObjectSelected();
        }
        ((PnlQuadroVagasPri)getPnlInner()).getJtxtGrupo().setText("");
    }   

}
