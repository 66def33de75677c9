/*
 * Hosts the readmissão list panel and gives the registration form three hooks to keep that list in
 * step after an insert, alter or delete. Each hook works through the PnlReintegracaoReadimissaoPri
 * table and its id text field. When no row is selected, alter and delete reload the whole table
 * instead of touching a single row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmReadimissaoPri extends FrmGeneric
{
    /**
     * FrmCadReintegracaoReadimissao passes the second name, "FrmReadmissaoPri", to
     * getFrameFromDesktop to find this frame.
     */
    public FrmReadimissaoPri()
    {
        // Atribuir um título para o Frame, exibido na barra de título do Frame
        super("MENU_READMISSAO", //$NON-NLS-1$
                "FrmReadmissaoPri"); //$NON-NLS-1$
    }

    public void loadAdditionalButtons()
    {
    }

    protected PnlInner loadPnlInner()
    {
        // Type 9 is the same value that FrmCadReintegracaoReadimissao checks in idTipoAto to route
        // updates here.
        return new PnlReintegracaoReadimissaoPri(this, 9);
    }

    public void postInitialize()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
    }
    
    /**
     * Adds the saved record, then removes the currently selected row from the selection and clears
     * the id field.
     */
    public void insertObjTableReadmissao(ReintegracaoReadmissao readmissao)
    {
    	((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao().insertObject(readmissao );
    	 ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    		.removeRowSelectionInterval( ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    				.getSelectedRow(),  ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    				.getSelectedRow()); 
    	((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtxtIdReintegracaoReadimissao().setText(""); //$NON-NLS-1$
    }
       
    public void updateObjTableReadmissao(ReintegracaoReadmissao readmissao)
    {    	
    	// With no row selected, the table is refilled from scratch and the id field is cleared;
    	// otherwise only the selected row is replaced by the given record.
    	if(((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    			.getSelectionModel().isSelectionEmpty())
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).populaTblReintegracaoReadimissao();
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtxtIdReintegracaoReadimissao().setText(""); //$NON-NLS-1$
    	}
    	else
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).
    			getJtblReintegracaoReadimissao().updateObjectSelected(readmissao);
    	}
    		
    }
    
    /**
     * The id field is cleared in both cases, before the choice between a full reload and removing
     * just the selected row.
     */
    public void removeObjTableReadmissao()
    {
    	((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtxtIdReintegracaoReadimissao().setText(""); //$NON-NLS-1$
    	if(((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    			.getSelectionModel().isSelectionEmpty())
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).populaTblReintegracaoReadimissao();
    	}
    	else
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao().removeObjectSelected();
    	}    	
    }
        
    public void mudaTela(FrmGeneric newFrame)
    {
        super.changeFrame(newFrame, true);
    }
}
