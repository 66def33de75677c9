/*
 * Hosts the reintegração list panel and offers the registration form hooks that mirror each
 * insert, alter or delete in that list. The hooks act on the PnlReintegracaoReadimissaoPri table
 * and its id text field. When the table has no selected row, alter and delete repopulate it
 * entirely rather than changing one row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmReintegracaoPri extends FrmGeneric
{
    /**
     * The registered name "FrmReintegracaoPri" is the key that FrmCadReintegracaoReadimissao looks
     * up whenever idTipoAto is not 9.
     */
    public FrmReintegracaoPri()
    {
        // Atribuir um título para o Frame, exibido na barra de título do Frame
        super("MENU_REINTEGRACAO", //$NON-NLS-1$
                "FrmReintegracaoPri"); //$NON-NLS-1$
    }

    public void loadAdditionalButtons()
    {
    }

    protected PnlInner loadPnlInner()
    {
        // Type 8 marks the panel for reintegração. The registration form sends every idTipoAto
        // other than 9 to this frame, not only 8.
        return new PnlReintegracaoReadimissaoPri(this, 8);
    }

    public void postInitialize()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
    }
    
    /**
     * Appends the new record, then removes the selected row from the selection and empties the id
     * field.
     */
    public void insertObjTableReintegracao(ReintegracaoReadmissao reintegracao)
    {
    	((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao().insertObject(reintegracao );
    	 ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    		.removeRowSelectionInterval( ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    				.getSelectedRow(),  ((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    				.getSelectedRow()); 
    	((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtxtIdReintegracaoReadimissao().setText(""); //$NON-NLS-1$
    }
    
    public void updateObjTableReintegracao(ReintegracaoReadmissao reintegracao)
    {
    	// An empty selection triggers a full reload and clears the id field; otherwise the
    	// selected row is overwritten with the given record.
    	if(((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtblReintegracaoReadimissao()
    			.getSelectionModel().isSelectionEmpty())
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).populaTblReintegracaoReadimissao();
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).getJtxtIdReintegracaoReadimissao().setText(""); //$NON-NLS-1$
    	}
    	else
    	{
    		((PnlReintegracaoReadimissaoPri) this.getPnlInner()).
    			getJtblReintegracaoReadimissao().updateObjectSelected(reintegracao);
    	}
    }
    
    /**
     * The id field is emptied first in every case, and the method then either reloads the table or
     * removes only the selected row.
     */
    public void removeObjTableReintegracao()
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
