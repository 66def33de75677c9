/*
 * Form that creates, changes and removes a DiretoriaEmpresa through the generic frame's action
 * mechanism. For each action command it puts the panel's bean under the "diretoriaEmpresa"
 * parameter and runs the action with executeAction. It then hands the returned bean back to the
 * panel and asks the open FrmDiretoriaEmpresaPri frame to insert, update or remove the matching
 * table row. Last, it shows an information message and resets the button state. In the insert and
 * change paths, a SfingeValidateException shows an error dialog and moves focus to the field tied
 * to the error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadDiretoriaEmpresa extends FrmGeneric {
    /**
     * Holds the bean returned by the last insert, change or removal action; the insert and change
     * paths also place the same reference in the panel.
     */
    private DiretoriaEmpresa diretoriaEmpresa = null;
    /**
     * Rebuilt with exactly one slot on every call to getRemoveMessageParameters.
     */
    private String[] parametrosMensagens = null;

    // Construtor
    public FrmCadDiretoriaEmpresa() {
        super("CAD_DIRETORIA_EMPRESA");
    }

    /**
     * The parameters table supplies the bean that loadPnlInner reads under the key
     * "DiretoriaEmpresa", with a capital D.
     */
    public FrmCadDiretoriaEmpresa(Hashtable parameters) {
        super(parameters, "CAD_DIRETORIA_EMPRESA");
    }

    public void postInitialize() {

        // The date returned by the panel is discarded, and a validation failure is only printed,
        // so the form still opens.
        try {
            ((PnlCadDiretoriaEmpresa) pnlInner).getDataCompetencia();
        } catch (SfingeValidateException e) {
            e.printStackTrace();
        }

    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        // Gets null as its bean when the parameters hold nothing under "DiretoriaEmpresa".
        return new PnlCadDiretoriaEmpresa(this,
                (DiretoriaEmpresa) parameters.get("DiretoriaEmpresa"));
    }

    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();

        if (actionCmd.equals("INCLUIR_DIRETORIA_EMPRESA")) {
            try {
                super.addParameter("diretoriaEmpresa", ((PnlCadDiretoriaEmpresa)pnlInner).getDiretoriaEmpresa());
                // The panel takes the bean returned by the action, so later edits and reloads use
                // that result rather than the bean that was sent.
                diretoriaEmpresa = ((RetornoOKDiretoriaEmpresa)super.executeAction(e)).getDiretoriaEmpresa();
                ((PnlCadDiretoriaEmpresa)pnlInner).diretoriaEmpresa = diretoriaEmpresa;
                
                // A missing list frame is only printed here, so the message and button reset below
                // still run.
                try {
                	FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super
                            .getFrameFromDesktop("FrmDiretoriaEmpresaPri");
                	
                	frmDiretoriaEmpresaPri.insereObjTableDiretoria(diretoriaEmpresa);
                	
					((PnlCadDiretoriaEmpresa)pnlInner).carregaDados();
                	
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
                
                // Code 2732 is shown on a successful insert; every step from here on is skipped
                // when the action throws.
                MensagemErro msg = super.getMensagem(2732L);
                super.setInformationMessage(msg.getMensagem(), "");
                
                super.buttIncluirClicked();
            } catch (SfingeValidateException e1) {
                // The panel moves focus to the field that matches the error code, and the button
                // state stays unchanged so the user can correct the value and retry.
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadDiretoriaEmpresa)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e3) {
				e3.printStackTrace();
			}
        } else if (actionCmd.equals("ALTERAR_DIRETORIA_EMPRESA")) {
        	try {
                super.addParameter("diretoriaEmpresa", ((PnlCadDiretoriaEmpresa)pnlInner).getDiretoriaEmpresa());
                diretoriaEmpresa = ((RetornoOKDiretoriaEmpresa)super.executeAction(e)).getDiretoriaEmpresa();
                ((PnlCadDiretoriaEmpresa)pnlInner).diretoriaEmpresa = diretoriaEmpresa;
                
                try {
                	FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super
                            .getFrameFromDesktop("FrmDiretoriaEmpresaPri");
                	
                	// Replaces the selected row in the list, or reloads the whole list when
                	// nothing is selected there.
                	frmDiretoriaEmpresaPri.atualizaObjTableDiretoriaEmpresa(diretoriaEmpresa);
                	
                	((PnlCadDiretoriaEmpresa)pnlInner).carregaDados();
                	
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
                
                MensagemErro msg = super.getMensagem(2740L);
                super.setInformationMessage(msg.getMensagem(), "");
                
                super.buttAlterarClicked();
                
            } catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadDiretoriaEmpresa)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeScreenException e3) {
				e3.printStackTrace();
			}
        } else if (actionCmd.equals("EXCLUIR_DIRETORIA_EMPRESA")) {
        	try {
                // Removal sends the bean from getExcluirDiretoriaEmpresa rather than from
                // getDiretoriaEmpresa.
                super.addParameter("diretoriaEmpresa", ((PnlCadDiretoriaEmpresa)pnlInner).getExcluirDiretoriaEmpresa());
                diretoriaEmpresa = ((RetornoOKDiretoriaEmpresa)super.executeAction(e)).getDiretoriaEmpresa();
                
                try {
                	FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super
				                            .getFrameFromDesktop("FrmDiretoriaEmpresaPri");
                	
                	// Takes no argument: it removes whichever row is selected in the list and also
                	// clears and disables the list's fields.
                	frmDiretoriaEmpresaPri.removeObjTableDiretoriaEmpresa();
                	
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
                
				MensagemErro msg = super.getMensagem(2741L);
                super.setInformationMessage(msg.getMensagem(), "");
                
				// The panel's fields are cleared only after the button state is reset.
				super.buttRemoverClicked();
				
				((PnlCadDiretoriaEmpresa)pnlInner).clearFields();
			} catch ( SfingeScreenException e1 ){
				e1.printStackTrace();
			}
        } else if(actionCmd.equals("NOVO_DIRETORIA_EMPRESA")) {
        	((PnlCadDiretoriaEmpresa)pnlInner).diretoriaEmpresa = new DiretoriaEmpresa();
        	// The panel gets an empty bean before the buttons change, so a following insert sends
        	// a new object.
        	super.buttNovaClicked();
			((PnlCadDiretoriaEmpresa)pnlInner).clearFields();
        } else if(actionCmd.equals("CANCELAR_DIRETORIA_EMPRESA")) {
			// Cancel discards the edits by reloading the fields with carregaDados.
			super.buttCancelarClicked();
			((PnlCadDiretoriaEmpresa)pnlInner).carregaDados();
        }
    }
    
    public String[] getRemoveMessageParameters() {
		try {
			parametrosMensagens = new String[1];
			// Unlike the actions above, this call puts the bean under the key "DiretoriaEmpresa",
			// with a capital D.
			super.addParameter("DiretoriaEmpresa",
					((PnlCadDiretoriaEmpresa)pnlInner).getExcluirDiretoriaEmpresa());
			RetornoOKDiretoriaEmpresa retornoOk = (RetornoOKDiretoriaEmpresa) super
					.executeAction("MAP_RELACIONAMENTO_DIRETORIAEMPRESA");
			// ExclusaoUtil turns the relationship map into the one text parameter for
			// MembroDiretoriaEmpresa; if the action throws, the slot stays null.
			Map mapDiretoriaEmpresa = retornoOk.getRelacionamentoDiretoriaEmpresa();
			
				parametrosMensagens[0] = ExclusaoUtil
						.getParametroMensagem(MembroDiretoriaEmpresa.class,
								mapDiretoriaEmpresa);
			} catch (SfingeScreenException e) {
				e.printStackTrace();
			}
		return parametrosMensagens;
	}
	
	public String[] getRemoveMessage() {
		// Gives the message key for the removal confirmation; the values from
		// getRemoveMessageParameters fill it in.
		return new String[] { "MSG_EXCLUIR_PARAM_MEMBRODIRETORIAEMPRESA" };
	}
	
	public String[] getRemoveMessageParametersSufixo(){
		return new String []{"MSG_EXCLUIR_SUFIXO_DIRETORIAEMPRESA"};
	}


}
