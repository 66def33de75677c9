/*
 * Base for inner edit panels. It ties a PnlInner built for its FrmGeneric frame to the
 * PanelObjectSave methods that AbstractFormSave calls.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

public abstract class AbstractPanelSave extends  PnlInner implements PanelObjectSave {

    
	public AbstractPanelSave(FrmGeneric frmGeneric) {
        super(frmGeneric);
    }
	
}
