/*
 * Form that creates, updates and deletes one VencimentoCargo record by sending the panel's button
 * commands to the backend through executeAction. Each save builds a bean from
 * PnlCadVencimentoCargo and stores the returned bean back into the panel's vencimento, so its id
 * is reused on the next save. It then asks the open FrmVencimentoPri to reload its table. The
 * record to edit arrives in the parameters under "VencimentoCargo", and null means a new record. A
 * record from another competence opens with all edit buttons disabled.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

@SuppressWarnings({ "rawtypes", "serial" })
public class FrmCadVencimentoCargo extends FrmGeneric{
	private VencimentoCargo vencimentoCargo = null;
	
	public FrmCadVencimentoCargo(Hashtable parameters) {		
		super(parameters, "CAD_VENCIMENTO_CARGO");
	}

	public void postInitialize() {
		// Passes the competence end date that the panel cached in obtemCompetencia; it is null if
		// that has not run yet.
		super.addParameter("dataCompetencia", ((PnlCadVencimentoCargo)this.pnlInner).getDataCompetencia());
		vencimentoCargo = (VencimentoCargo)parameters.get("VencimentoCargo");
		
		// Locks the form when an existing record belongs to another competence, e.g. record
		// competence 5 while the current one is 6; a new record (null) is never locked.
		if(vencimentoCargo != null && ((PnlCadVencimentoCargo) this.pnlInner).numCompetencia != this.vencimentoCargo.getCompetencia()) {
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}	
	
	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// Read here because the panel is built from it; a null record makes the panel start in
		// insert mode.
		vencimentoCargo = (VencimentoCargo)parameters.get("VencimentoCargo");
		return new PnlCadVencimentoCargo(this, vencimentoCargo);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		// Holds the bean returned by the backend, not the panel's reusable input bean.
		VencimentoCargo vencimentocargo = null;
		
		// These command strings must match the ones the panel passes in getPnlInnerInit.
		if (actionCmd.equals("INCLUIR_VENCIMENTO_CARGO")) {
			try {
				// Validation runs inside getVencimentoCargo(true); a failure throws
				// SfingeValidateException before executeAction is reached.
				super.addParameter("vencimentocargo", ((PnlCadVencimentoCargo)this.pnlInner).getVencimentoCargo(true));			
				// The returned bean replaces the panel's vencimento so later saves carry its id
				// and Cancel reloads these values.
				vencimentocargo = ((RetornoOKVencimentoCargo) super.executeAction( e)).getVencimentoCargo();					
				((PnlCadVencimentoCargo)this.pnlInner).vencimento = vencimentocargo;
				// After the insert, chave(false) below locks the key fields and switches the panel
				// to update mode.
				super.buttIncluirClicked();
				try {
					// If the list frame is not open, the trace is printed and the form still
					// continues as saved.
					FrmVencimentoPri frmVencimentoPri = (FrmVencimentoPri) super.getFrameFromDesktop("FrmVencimentoPri");
					frmVencimentoPri.insereObjTableVencimentoCargo(vencimentocargo);						
					((PnlCadVencimentoCargo)this.pnlInner).carregarDados();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadVencimentoCargo)this.pnlInner).chave(false);
			} catch (SfingeScreenException e1) {
				// Screen errors move focus to the group field, since posicionaFocus maps 0 to it.
				e1.fillInStackTrace();
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(0L);				
			} catch (SfingeValidateException e2) {
				// The error code both selects the message and, through posicionaFocus, the field
				// that gets focus.
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(e2.getErrorCode());
			} 
		} else if (actionCmd.equals("ALTERAR_VENCIMENTO_CARGO")) {
			// Same flow as insert, but chave is not called because the panel is already in update
			// mode.
			try {
				super.addParameter("vencimentocargo", ((PnlCadVencimentoCargo)this.pnlInner).getVencimentoCargo(true));			
				vencimentocargo = ((RetornoOKVencimentoCargo) super.executeAction( e)).getVencimentoCargo();					
				((PnlCadVencimentoCargo)this.pnlInner).vencimento = vencimentocargo;
				super.buttAlterarClicked();
				try {
					FrmVencimentoPri frmVencimentoPri = (FrmVencimentoPri) super.getFrameFromDesktop("FrmVencimentoPri");
					frmVencimentoPri.atualizaObjTableVencimentoCargo(vencimentocargo);						
					((PnlCadVencimentoCargo)this.pnlInner).carregarDados();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(0L);				
			} catch (SfingeValidateException e2) {
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(e2.getErrorCode());
			} 
		} else if (actionCmd.equals("EXCLUIR_VENCIMENTO_CARGO")) {
			try {
				// Builds the bean without validation; it carries the id copied from vencimento.
				super.addParameter("vencimentocargo", ((PnlCadVencimentoCargo)this.pnlInner).getVencimentoCargo(false));			
				// clearFields below also re-enables the key fields and returns the panel to insert
				// mode.
				vencimentocargo = ((RetornoOKVencimentoCargo) super.executeAction( e)).getVencimentoCargo();		
				((PnlCadVencimentoCargo)this.pnlInner).clearFields();
				try {
					FrmVencimentoPri frmVencimentoPri = (FrmVencimentoPri) super.getFrameFromDesktop("FrmVencimentoPri");
					frmVencimentoPri.excluiObjTableVencimentoCargo();	
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}	
				super.buttRemoverClicked();				
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(0L);				
			} catch (SfingeValidateException e2) {
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(e2.getErrorCode());
			} 
		} else if (actionCmd.equals("NOVO_VENCIMENTO_CARGO")) {
			((PnlCadVencimentoCargo)this.pnlInner).clearFields();
			((PnlCadVencimentoCargo)this.pnlInner).vencimento = new VencimentoCargo();	
			// The empty bean set just above has id 0, so the next save is sent without an id.
			super.buttNovaClicked();
			((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(0);
		} else if (actionCmd.equals("CANCELAR_VENCIMENTO_CARGO")) {
			// Cancel restores the fields from the panel's vencimento and puts focus back on the
			// group field.
			super.buttCancelarClicked();
			((PnlCadVencimentoCargo)this.pnlInner).carregarDados();
			((PnlCadVencimentoCargo)this.pnlInner).posicionaFocus(0);
		}
	}

    public void removeAll(){    	
    	// Children are removed first, then this frame's listeners are detached.
    	super.removeAll();
        SwingUtils.removeAllListeners(this);
    }	
}
