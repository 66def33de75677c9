/*
 * Swing frame for including, changing and removing the DesistenciaPosse of a ResultadoConcurso;
 * both objects are read from the parameters Hashtable when the inner panel is built.
 * actionPerformed dispatches on the action command. For include, change and remove, it puts the
 * panel's record into the parameters under "desistenciaposse", runs executeAction, and mirrors the
 * result in the FrmConcursoPri table if that frame is open on the desktop. New and cancel only
 * reset the panel and the button state. Screen and validation errors move focus to the field that
 * matches the error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadDesistenciaPosse extends FrmGeneric {

	private ResultadoConcurso resultadoConcurso = null;
	private DesistenciaPosse desistenciaPosse = null;
		
	public FrmCadDesistenciaPosse(Hashtable parameters) {
		// "CAD_DESISTENCIA_POSSE" identifies this frame to FrmGeneric.
		super(parameters, "CAD_DESISTENCIA_POSSE");
	}
	
	public void postInitialize () {
		// The Nova button starts disabled and is enabled again only after a successful removal.
		super.setNovaEnable(false);
	}
	
	public void loadAdditionalButtons() {
	}
	
	protected PnlInner loadPnlInner() {
		// Hashtable.get returns null for an absent key, so either object reaches the panel as null
		// if the caller did not supply it.
		desistenciaPosse = (DesistenciaPosse)parameters.get("DesistenciaPosse");
		resultadoConcurso = (ResultadoConcurso)parameters.get("ResultadoConcurso");
		return new PnlCadDesistenciaPosse(this, desistenciaPosse, resultadoConcurso);
	}

	public void actionPerformed(ActionEvent e) { 
        String actionCmd = e.getActionCommand();
        DesistenciaPosse desistenciaposse = null;
        
        if (actionCmd.equals ("INCLUIR_DESISTENCIA_POSSE")) {
        	try {
        		// The flag passed to getDesistenciaPosse is true for include and change, and false
        		// for removal.
        		super.addParameter ("desistenciaposse", ((PnlCadDesistenciaPosse)pnlInner).getDesistenciaPosse(true));
        		// The action result must be a RetornoOKDesistenciaPosse, and the record it returns
        		// replaces the panel's record. That way the panel holds the saved state before
        		// buttIncluirClicked runs.
        		desistenciaposse = ((RetornoOKDesistenciaPosse)super.executeAction(e)).getDesistenciaPosse();        		
        		((PnlCadDesistenciaPosse)pnlInner).desistencia = desistenciaposse;
        		super.buttIncluirClicked();
        		
				try {
					// If FrmConcursoPri is not open, the exception is only printed. The save
					// stands, but carregarDados is skipped because it sits inside this try.
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");					
        			frmConcursoPri.insereObjTableDesistenciaPosse(desistenciaposse);
        			((PnlCadDesistenciaPosse)pnlInner).carregarDados();
        		} catch (FrameNotFoundException e3) {
        			e3.printStackTrace();
        		}  
        		super.setNovaEnable(false);
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus (0l);
		    } catch (SfingeScreenException e1) {
	            ((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e1.getSfingeException().getErrorCode());
	            e1.printStackTrace();    
	        } catch (SfingeValidateException e2) {
                // Validation errors show a dialog with message parameters. The removal branch
                // passes only the error code.
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e2.getErrorCode());
            } 
        }  else if (actionCmd.equals ("ALTERAR_DESISTENCIA_POSSE")) {
        	try {
        		// Same sequence as include, except that the concurso table row is updated in
        		// place.
        		super.addParameter ("desistenciaposse", ((PnlCadDesistenciaPosse)pnlInner).getDesistenciaPosse(true));
        		desistenciaposse = ((RetornoOKDesistenciaPosse)super.executeAction(e)).getDesistenciaPosse();            	
        		((PnlCadDesistenciaPosse)pnlInner).desistencia = desistenciaposse;
        		super.buttAlterarClicked();
        		
				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");					
        			frmConcursoPri.alteraObjTableDesistenciaPosse(desistenciaposse);
					((PnlCadDesistenciaPosse)pnlInner).carregarDados();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}  
        		super.setNovaEnable(false);
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus (0l);
        	} catch (SfingeScreenException e1) {
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e1.getSfingeException().getErrorCode());
        		e1.printStackTrace();
        	} catch (SfingeValidateException e2) {
        		super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e2.getErrorCode());
        	} 
        }  else if (actionCmd.equals ("EXCLUIR_DESISTENCIA_POSSE")) {
        	try {
        		super.addParameter ("desistenciaposse", ((PnlCadDesistenciaPosse)pnlInner).getDesistenciaPosse(false));
        		desistenciaposse = ((RetornoOKDesistenciaPosse)super.executeAction(e)).getDesistenciaPosse();        		
				((PnlCadDesistenciaPosse)pnlInner).clearFields();
				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");					
        			frmConcursoPri.removeObjTableDesistenciaPosse();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}  
				super.buttRemoverClicked();
	            // Enabling Nova only here lets the user start a new record once the existing one
	            // is gone.
	            super.setNovaEnable(true);				
        	} catch (SfingeScreenException e1) {
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e1.getSfingeException().getErrorCode());
        		e1.printStackTrace();
        	} catch (SfingeValidateException e2) {
        		super.showErrorDialog(e2.getErrorCode());
        		((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(e2.getErrorCode());
        	} 
        }  else if (actionCmd.equals ("NOVO_DESISTENCIA_POSSE")) {
        	((PnlCadDesistenciaPosse)pnlInner).clearFields();
        	((PnlCadDesistenciaPosse)pnlInner).desistencia = new DesistenciaPosse();
        	// The panel receives a fresh empty DesistenciaPosse before the frame switches into
        	// new-record mode.
        	super.buttNovaClicked();
        	super.setNovaEnable(false);
        	((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(0l);
        } else if (actionCmd.equals ("CANCELAR_DESISTENCIA_POSSE")) {
        	super.buttCancelarClicked();
        	super.setNovaEnable(false);
        	((PnlCadDesistenciaPosse)pnlInner).carregarDados();
        	((PnlCadDesistenciaPosse)pnlInner).posicionaFocus(0l);
        }
	}
	
	public void removeAll() {
		super.removeAll();
		// Besides removing the children, this also detaches every listener from the frame through
		// SwingUtils.
		SwingUtils.removeAllListeners(this);
	}
}
