/*
 * List frame whose panel, PnlInidoneidadePri, holds the table of records; the edit frame calls its
 * two update methods after each saved or removed record. Each method first checks the table's
 * selection. With no row selected the table is reloaded through populaTblGrupo; otherwise only the
 * selected row is replaced or removed. The text field from getJtxtGrupo is cleared on every reload
 * and after every removal.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmInidoneidadePri extends FrmGeneric {

    private static final long serialVersionUID = 8193476836939388052L;

    public FrmInidoneidadePri() {
        super("MENU_INIDONEIDADE", "FrmInidoneidadePri");
    }

    public void actionPerformed(ActionEvent ec) {
    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        return new PnlInidoneidadePri(this);
    }

    public void postInitialize() {
    }

    public void mudaTela(FrmGeneric frmGeneric) {
        super.changeFrame(frmGeneric, true);
    }

    /**
     * After an include the edit frame clears the selection first, so this path reloads the table
     * and the new record appears.
     */
    public void updateObjTableInidoneidade(Inidoneidade inidoneidade) {
        if (((PnlInidoneidadePri)this.getPnlInner()).getTblInidoneidade().getSelectionModel().isSelectionEmpty()) {
            ((PnlInidoneidadePri)this.getPnlInner()).populaTblGrupo();
            ((PnlInidoneidadePri)this.getPnlInner()).getJtxtGrupo().setText("");
        } else {
            ((PnlInidoneidadePri)this.getPnlInner()).getTblInidoneidade().updateObjectSelected(inidoneidade);
        }
    }

    /**
     * Unlike the update method, this clears the getJtxtGrupo text in both branches, not only after
     * a reload.
     */
    public void removerObjTableInidoneidade() {
        if (((PnlInidoneidadePri)this.getPnlInner()).getTblInidoneidade().getSelectionModel().isSelectionEmpty()) {
            ((PnlInidoneidadePri)this.getPnlInner()).populaTblGrupo();
        } else {
            ((PnlInidoneidadePri)this.getPnlInner()).getTblInidoneidade().removeObjectSelected();
        }
        ((PnlInidoneidadePri)this.getPnlInner()).getJtxtGrupo().setText("");
    }
}
