/*
 * Drives the form that includes, alters and deletes a Contrato through a PnlCadastroContrato. The
 * panel opens in edit mode when the frame parameters carry "Contrato", or in new mode otherwise.
 * postInitialize then fills the panel or loads the released competencia. actionPerformed routes on
 * the action command: it puts the panel's contract under "contrato", runs executeAction, keeps the
 * returned contract in both this frame and the panel, and mirrors the change into an open
 * FrmContratoPri table. The three getRemove methods supply the delete confirmation text, with
 * parameters taken from the contract's relationship map.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKContrato;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

/**
 * Frame que possui o casdastro de Contrato
 * 
 *  
 * @see FrmGeneric
 * 
 */
public class FrmCadastroContrato extends FrmGeneric {
    
    /**
     * Latest contract returned by an action or read from the panel; include, alter, delete and
     * getRemoveMessageParameters all overwrite it.
     */
    private Contrato contrato=null;
    
    /**
     * Rebuilt with a single entry on every getRemoveMessageParameters call.
     */
    private String[] parametrosMensagens=null;

    
    
    public FrmCadastroContrato(Hashtable parameters) {
        super(parameters, "FrmCadastroContrato.1", "FrmCadastroContrato");
    }

    public void loadAdditionalButtons() {
        // Adds a button whose command INC_TEXTO_JURIDICO is handled in the last branch of
        // actionPerformed.
        super.includeButton("FrmCadastroContrato.2", "", "INC_TEXTO_JURIDICO", "Inclui Novo Texto Jur\u00eddico", 'C', false);

    }

    protected PnlInner loadPnlInner() {

        // The presence of the "Contrato" parameter puts the panel in edit mode (true); without it
        // the panel starts a new entry.
        if (parameters.get("Contrato") != null) {

            return new PnlCadastroContrato(this, true);
        } else {
            return new PnlCadastroContrato(this, false);

        }
    }

    public void postInitialize() {

        try {
            super.addParameter("tipoTextoJuridico", 8);
            super.addParameter("tipoNatureza", 11L);
            // An existing contract fills the panel; a new one only receives the number of the
            // released competencia.
            if (parameters.get("Contrato") != null) {

                ((PnlCadastroContrato) pnlInner).preencheDadosContrato((Contrato) parameters.get("Contrato"));
            }else{
                buscaCompetencia();
                buscaEnte();
            }

           // Whenever the panel's getAnoCompetencia returns false, its fields are protected, both
           // for new and existing contracts.
           if(!( (PnlCadastroContrato) pnlInner).getAnoCompetencia()) {
               ( (PnlCadastroContrato) pnlInner).protegeCampos();
           }                       
        } catch (SfingeScreenException e) {
            e.printStackTrace();
            // Screen errors show dialog 1303, while validation errors are only printed.
            super.showErrorDialog(1303L);
        } catch (SfingeValidateException e) {

            e.printStackTrace();
        }
    }

    /**
     * Writes the released competencia's number straight into the panel's numcompetencia field.
     */
    private void buscaCompetencia() throws SfingeScreenException {
        ((PnlCadastroContrato) pnlInner).numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();     
    }

    private void buscaEnte() throws SfingeScreenException {

    }

    private void mudaTela() {
        try {
            // Reuses the FrmContratoPri already open on the desktop, or creates a new one when the
            // lookup throws.
            super.changeFrame((FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri"));
        } catch (FrameNotFoundException e) {
            super.changeFrame(new FrmContratoPri());
        }
    }


    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        if (actionCmd.equals("INCLUIR_CONTRATO")) {
            try {
                super.addParameter("contrato", ((PnlCadastroContrato) pnlInner).getContrato());
                // Runs the action named by the event's command using the parameter added above,
                // and casts the result to RetornoOKContrato.
                RetornoOKContrato retornoOKContrato = (RetornoOKContrato) super.executeAction(e);

                contrato = retornoOKContrato.getContratocomissaoLicitacao();
                
                // A null contract in the result means nothing was included, so only the returned
                // message code is shown and the panel stays as it was.
                if(contrato == null) {
                	super.setInformationMessage(String.valueOf(retornoOKContrato.getMessageCode()),"");
                }else {
                    ( (PnlCadastroContrato) pnlInner).contrato = contrato;
                    
                    // The list frame is updated only if it is open; when it is not, the exception
                    // is printed and the success message still follows.
                    try {                
                        FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");
                        frmContratoPri.insereObjTableContrato(contrato);
                        ((PnlCadastroContrato) pnlInner).preencheDadosContrato(contrato);
                    } catch (FrameNotFoundException e3) {
                        e3.printStackTrace();
                    }            
                    
                    MensagemErro msg = super.getMensagem(1558L);
                    super.setInformationMessage(msg.getMensagem(), "");
                    // After the include button handling, setAlterar(true) leaves the panel editing
                    // the saved contract, so Cancel reloads it instead of clearing.
                    super.buttIncluirClicked();
                    ( (PnlCadastroContrato) pnlInner).setAlterar(true);
                 }
            } catch (SfingeScreenException e1) {

				// Code 1303 from the server gives message 1559; any other code is handed to the
				// panel's trataErro.
				if (e1.getSfingeException().getErrorCode() == 1303L) {					
					MensagemErro msg = super.getMensagem(1559L);
					super.setInformationMessage(msg.getMensagem(), "");
				
				} else {
                e1.printStackTrace();
                ( (PnlCadastroContrato) pnlInner).trataErro(e1.getSfingeException().getErrorCode());}
            } catch (SfingeValidateException e2) {
                // Validation errors show a dialog with their parameters and move focus to the
                // field tied to the error code.
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
              ( (PnlCadastroContrato) pnlInner).posicionaFocusErro(e2.getErrorCode());

                
            }
        } else if (actionCmd.equals("ALTERAR_CONTRATO")) {
            // Alteration follows the inclusion flow, except that the list row is updated in place
            // and message 1591 is shown.
            try {
                super.addParameter("contrato", ( (PnlCadastroContrato) pnlInner).getContrato());
                contrato = ((RetornoOKContrato) super.executeAction(e)).getContratocomissaoLicitacao();
                ( (PnlCadastroContrato) pnlInner).contrato = contrato;
                
                try {                
                    FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");
                    frmContratoPri.atualizaObjTableContrato(contrato);
                    ((PnlCadastroContrato) pnlInner).preencheDadosContrato(contrato);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                
                MensagemErro msg = super.getMensagem(1591L);
                
                super.setInformationMessage(msg.getMensagem(), "");
                super.buttAlterarClicked();
                ( (PnlCadastroContrato) pnlInner).setAlterar(true);
            } catch (SfingeScreenException e1) {                
                    e1.printStackTrace();
                    ( (PnlCadastroContrato) pnlInner).trataErro(e1.getSfingeException().getErrorCode());
            } catch (SfingeValidateException e2) {
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ( (PnlCadastroContrato) pnlInner).posicionaFocusErro(e2.getErrorCode());
            }
        } else if (actionCmd.equals("EXCLUIR_CONTRATO")) {
            try {
                // Deletion sends getContratoExcluir and catches only SfingeScreenException; the
                // panel is cleared before the list is touched.
                super.addParameter("contrato", ( (PnlCadastroContrato) pnlInner).getContratoExcluir());
                contrato = ((RetornoOKContrato) super.executeAction(e)).getContratocomissaoLicitacao();            
                ( (PnlCadastroContrato) pnlInner).clearFields();
                
                try {                
                    FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");
                    frmContratoPri.removeObjTableContrato();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
                
                MensagemErro msg = super.getMensagem(1592L);
                super.setInformationMessage(msg.getMensagem(), "");
                // setAlterar(false) after deletion makes a later Cancel clear the fields instead
                // of reloading a deleted contract.
                super.buttRemoverClicked();
                ( (PnlCadastroContrato) pnlInner).setAlterar(false);
            } catch (SfingeScreenException e3) {
                e3.printStackTrace();
                ( (PnlCadastroContrato) pnlInner).trataErro(e3.getSfingeException().getErrorCode());
            }
        } else if (actionCmd.equals("NOVO_CONTRATO")) {
            ((PnlCadastroContrato) pnlInner).contrato = new Contrato();
            // A fresh Contrato is placed in the panel before the button state changes and the
            // fields are cleared.
            super.buttNovaClicked();
            ( (PnlCadastroContrato) pnlInner).clearFields();
            ( (PnlCadastroContrato) pnlInner).setAlterar(false);
        } else if (actionCmd.equals("CANCELAR_CONTRATO")) {
            super.buttCancelarClicked();
            // In edit mode Cancel reloads the panel's stored contract; otherwise it clears the
            // fields.
            if(( (PnlCadastroContrato) pnlInner).isAlterar()){
            	( (PnlCadastroContrato) pnlInner).preencheDadosContrato( ( (PnlCadastroContrato) pnlInner).getClasseContrato());
            }else{
            	 ( (PnlCadastroContrato) pnlInner).clearFields();
            }           
        } else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
            // Opens FrmCadTextoJuridico, telling it through strTela which screen it came from.
            Hashtable param = new Hashtable();
            param.put("strTela", "FrmCadastroContrato");
            super.changeFrame(new FrmCadTextoJuridico(param),true);
        }
    }

    /**
     * Retorna os parâmetros da mensagem de exclusão com a lista de
     * Objetos ligados ao contrato
     * @return String[]
     */
    public String[] getRemoveMessageParameters() {		

		try {
            
           
            	// If the relationship action fails, the single entry stays null and the array is
            	// still returned.
            	parametrosMensagens = new String[1];
				try {
					// A validation failure keeps the previous value of contrato, which is then
					// sent as "Contrato".
					contrato = ((PnlCadastroContrato) pnlInner).getContrato();
				} catch (SfingeValidateException e1) {

					e1.printStackTrace();
				}            
			
                super.addParameter("Contrato", contrato);
                // Fetches the contract's relationship map, which ExclusaoUtil turns into the
                // message parameter for CertidaoContratado links.
                RetornoOKContrato retornoOk = (RetornoOKContrato) super.executeAction("MAP_RELACIONAMENTO_CONTRATO");
                Map mapContrato = retornoOk.getRelacionamentoContrato();   
                parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(CertidaoContratado.class,mapContrato);
                                          
            }				
        catch (SfingeScreenException e) {
           e.printStackTrace();
        }
    	
        return parametrosMensagens;
	}
    /**
     * Retorna a chave da mensagem de exclusão
     * @return String[]
     */
	public String[] getRemoveMessage() {
		
		return new String[] { "MSG_EXCLUIR_PARAM_CERTIDAOCONTRATADO" };
	}
	
	/**
     * Define o sufixo da mensagem de remoção.
     */
	public String[] getRemoveMessageParametersSufixo() {
		
		return new String[] { "MSG_EXCLUIR_SUFIXO_CONTRATO" };	
	}
}
