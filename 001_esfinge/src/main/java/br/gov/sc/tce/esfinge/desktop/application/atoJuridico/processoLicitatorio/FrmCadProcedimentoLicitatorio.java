/*
 * Registration form for a licitation procedure. It builds its inner panel from the
 * "processoLicitatorio" parameter and handles the panel's commands: include, alter, delete, new
 * and cancel. Include and alter store the panel's current object as a parameter and run
 * executeAction. They then copy the returned process into the FrmLicitacaoPri table and back into
 * the panel. For situation code 1 (for include, only when the released competence number is at
 * least 201101), a legal-text validation runs first, and the user may decline to save.
 * loadPnlInner sets painelPrincipal, which postInitialize and the command branches dereference, so
 * it has to run before them.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao.FrmLicitacaoPri;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;


public class FrmCadProcedimentoLicitatorio extends FrmGeneric {
	
	private static final long serialVersionUID = 3612186525678687102L;
	
	/**
	 * Assigned only in loadPnlInner and left null until that call.
	 */
	private PnlProcedimentoLicitatorio painelPrincipal;
	
	public FrmCadProcedimentoLicitatorio(Hashtable parameters) {
		super(parameters, "CAD_PROCESSO_LICITATORIO", "FrmCadProcedimentoLicitatorio");
	}
	
	/**
	 * The INC_TEXTO_JURIDICO command of this button is handled in actionPerformed by opening
	 * FrmCadTextoJuridico.
	 */
	public void loadAdditionalButtons(){
		super.includeButton(
				  "PnlCadProcessoLicitatorio.19"
				, ""
				, "INC_TEXTO_JURIDICO"
				, "Inclui Novo Texto Jurídico"
				, 'C'
, false
		);
	}

	protected PnlInner loadPnlInner() {
		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) parameters.get("processoLicitatorio");
		painelPrincipal = new PnlProcedimentoLicitatorio(this, processoLicitatorio);
		return painelPrincipal;
	}

	/**
	 * Publishes the start date of the released competence, formatted by formataDataAAAAMMDD, and
	 * two fixed identifier arrays as frame parameters for later actions and frames to read.
	 */
	public void postInitialize() { 
		String strDataCompetencia = Util.formataDataAAAAMMDD(
                super.getCompetenciaLiberada().getInicioCompetencia());
		super.addParameter("dataCompetencia", strDataCompetencia);
		super.addParameter("identificadoresTipoTexto", new int[]{ 4,12});
		super.addParameter("identificadoresTipoNatu", new int[]{ 10,15,16});
		
		setTitle(Util.formataTituloCompetencia(getTitle(),
				painelPrincipal.getCompetencia()));
		((PnlProcedimentoLicitatorio)pnlInner).validarCompetencia();
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		// Passes this frame's name under "strTela" to the legal-text form it opens.
		if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
			Hashtable param = new Hashtable();
			param.put("strTela", "FrmCadProcedimentoLicitatorio");
			super.changeFrame( new FrmCadTextoJuridico(param), true );
			
		} else if (actionCmd.equals("INCLUIR_PROCESSO_LICITATORIO")) {
			try {
				ProcessoLicitatorio processoLicitatorio = ((PnlProcedimentoLicitatorio)pnlInner).getProcessoLicitatorio();
				super.addParameter("processoLicitatorio", processoLicitatorio);
				// The validation gate needs both conditions: a competence number of 201012 skips
				// validation even when the situation code is 1.
				if ((super.getCompetenciaLiberada().getNumeroCompetencia() >= 201101) && 
						(processoLicitatorio.getTipoSituacaoLicitacao().getCodigo() == 1)) {
					// If validarTextoJuridico returns false, nothing is saved and no message is
					// shown.
					if (validarTextoJuridico()) {
						// The process returned by the action replaces the local one, so the list
						// frame and the panel receive the saved version.
						processoLicitatorio = ((RetornoOKProcessoLicitatorio) super.executeAction(e)).getProcesso();
						try {
							FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
							frmLicitacaoPri.insereObjTableLicitacao(processoLicitatorio);
							painelPrincipal.setProcessoLicitatorio(processoLicitatorio);
							painelPrincipal.setAlteracao(true);
							painelPrincipal.protegeCamposChave();
						} catch (FrameNotFoundException e3) {
							e3.printStackTrace();
						}
						MensagemErro msg  = super.getMensagem(2301L);
						super.setInformationMessage(msg.getMensagem(),"");
						super.buttIncluirClicked();
					}
				} else {  
					processoLicitatorio = ((RetornoOKProcessoLicitatorio) super.executeAction(e)).getProcesso();
					try {
						FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
						frmLicitacaoPri.insereObjTableLicitacao(processoLicitatorio);
						painelPrincipal.setProcessoLicitatorio(processoLicitatorio);
						painelPrincipal.setAlteracao(true);
						painelPrincipal.protegeCamposChave();
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					MensagemErro msg  = super.getMensagem(2301L);
					super.setInformationMessage(msg.getMensagem(),"");
					super.buttIncluirClicked();
				}
				
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlProcedimentoLicitatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
			
		} else if (actionCmd.equals("ALTERAR_PROCESSO_LICITATORIO")) {
			try {
				ProcessoLicitatorio processoLicitatorio = ((PnlProcedimentoLicitatorio)pnlInner).getProcessoLicitatorio();
				super.addParameter("processoLicitatorio", processoLicitatorio);
				// Unlike include, alter gates validation on the situation code alone, with no
				// competence threshold.
				if (processoLicitatorio.getTipoSituacaoLicitacao().getCodigo() == 1) {
					if (validarTextoJuridico()) {
						processoLicitatorio = ((RetornoOKProcessoLicitatorio) super.executeAction(e)).getProcesso();
						try {
							FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
							frmLicitacaoPri.atualizaObjTableLicitacao(processoLicitatorio);
							painelPrincipal.setProcessoLicitatorio(processoLicitatorio);
						} catch (FrameNotFoundException e3) {
							e3.printStackTrace();
						}
						MensagemErro msg  = super.getMensagem(2303L);
						super.setInformationMessage(msg.getMensagem(),"");
						super.buttAlterarClicked();
					}
				} else {
					processoLicitatorio = ((RetornoOKProcessoLicitatorio) super.executeAction(e)).getProcesso();
					try {
						FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
						frmLicitacaoPri.atualizaObjTableLicitacao(processoLicitatorio);
						painelPrincipal.setProcessoLicitatorio(processoLicitatorio);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					MensagemErro msg  = super.getMensagem(2303L);
					super.setInformationMessage(msg.getMensagem(),"");
					super.buttAlterarClicked();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlProcedimentoLicitatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
			
		} else if (actionCmd.equals("EXCLUIR_PROCESSO_LICITATORIO")) {
			try {
				ProcessoLicitatorio processoLicitatorio = ((PnlProcedimentoLicitatorio)pnlInner).getProcessoLicitatorio();
				// An id of 0 means the process was never saved, so delete does nothing and gives
				// no feedback.
				if ((processoLicitatorio.getId() != 0) ){
					try {
						super.addParameter("processoLicitatorio", processoLicitatorio);
						super.executeAction(e);
						((PnlProcedimentoLicitatorio) pnlInner).clearFields();
						FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
						frmLicitacaoPri.removeObjTableLicitacao();
						MensagemErro msg  = super.getMensagem(2304L);
						super.setInformationMessage(msg.getMensagem(), "");
						super.buttRemoverClicked();
					} catch (Exception e3) {
						e3.printStackTrace();
					}
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlProcedimentoLicitatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}
			
		} else if (actionCmd.equals("NOVO_PROCESSO_LICITATORIO")) {
			// Clears the edit flag that a successful include sets, before the fields are emptied.
			painelPrincipal.setAlteracao(false);
			painelPrincipal.clearFields();
			super.buttNovaClicked();
			
		} else if (actionCmd.equals("CANCELAR_PROCESSO_LICITATORIO")) {
			// Re-running the panel's postInitialize restores its initial state before the
			// superclass resets the buttons.
			painelPrincipal.postInitialize();
    		super.buttCancelarClicked();
			
		} else {
			// Commands with no matching branch are only logged to stderr.
			System.err.println(new StringBuffer("####### COMANDO NAO CONFIGURADO NA CLASSE: ").append(this.getName()).append(" ####### ").toString());
		}
	}
	
	/**
	 * Runs VALIDAR_TEXTO_JURIDICO and returns true when no errors come back. Otherwise it builds a
	 * message list: a header line, one line per error with its parameters substituted, then a
	 * closing question. It returns the user's answer from getShowHelpMessageDialog.
	 */
	private boolean validarTextoJuridico() throws SfingeScreenException {
		RetornoOKProcessoLicitatorio retorno = 
        	(RetornoOKProcessoLicitatorio) super.executeAction("VALIDAR_TEXTO_JURIDICO");
		
		if(retorno.getErro().size() > 0) {
			List error = new ArrayList();
			MensagemErro mensagemErro = new MensagemErro();
			error.add("A(s) CON(s) abaixo pode(m) ser impeditivas na emissão da remessa!\n");
			Iterator iterator = retorno.getErro().iterator();

			while(iterator.hasNext()) {
				SfingeBusinessException sfingeBusinessException = 
					(SfingeBusinessException) iterator.next();
				mensagemErro = 
                    this.getMensagem(sfingeBusinessException.getErrorCode());
				error.add(
					super.replaceMessageParameters(
						mensagemErro.getMensagem(),
						sfingeBusinessException.getMessageParameters()));
			}
			error.add("\nVocê terá que corrigir estes problemas antes de "+ 
					  "confirmar a remessa. Deseja finalizar o cadastro e corrigir o erro posteriormente?\n");
            return getShowHelpMessageDialog(error);
		}
		return true;
	}
	
	/**
	 * Option 2 shows help message 51446 and asks again; option 0 accepts; any other option
	 * declines. Each help request recurses, so every request adds a stack frame.
	 */
	private boolean getShowHelpMessageDialog(List error) {
		int opt = super.showHelpMessageDialog(error);
		if (opt == 2) {
			super.showHelperDialogV(51446L);
			return getShowHelpMessageDialog(error);
        }else if (opt == 0) {
        	return true;
        } else{
        	return false;
        }
	}

	
	
}
