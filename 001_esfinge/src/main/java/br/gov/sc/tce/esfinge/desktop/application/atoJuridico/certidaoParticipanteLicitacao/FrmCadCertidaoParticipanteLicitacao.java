/*
 * Screen for inserting, changing and removing a CertidaoParticipanteLicitacao tied to a
 * ProcessoLicitatorio and a ParticipanteLicitacao taken from the opening parameters. loadPnlInner
 * sets the mode from whether a certificate was passed, and postInitialize then fills the panel.
 * actionPerformed dispatches on command strings. Each saving path puts the panel's data into the
 * parameters, runs executeAction, keeps the returned certificate and updates the panel. It then
 * mirrors the change in the certificate table of the open FrmCadParticipanteLicitacao frame. The
 * certidaoParticipanteLicitacao and isAlteracao fields together record whether a saved record is
 * on screen, which is what cancel restores.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.FrmCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;

public class FrmCadCertidaoParticipanteLicitacao extends FrmGeneric{

	private CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = null;

	private ProcessoLicitatorio processoLicitatorio = null;
	
	private ParticipanteLicitacao participanteLicitacao = null;
	
	/**
	 * True while the form shows an already saved certificate. loadPnlInner sets it and the insert,
	 * remove and new actions change it. postInitialize and cancel read it to choose between
	 * loading the certificate and clearing the fields.
	 */
	private boolean isAlteracao;
	
	public FrmCadCertidaoParticipanteLicitacao(Hashtable parameters) {
		super(parameters, "CAD_CERTIDAO_PARTICIPANTE_LICITACAO");
		// Assigned only when present, so a form opened without a certificate keeps this field
		// null.
		if(parameters.get("certidaoParticipanteLicitacao") != null)
			certidaoParticipanteLicitacao = (CertidaoParticipanteLicitacao) parameters.get("certidaoParticipanteLicitacao");
		participanteLicitacao = (ParticipanteLicitacao) parameters.get("participanteLicitacao");
		processoLicitatorio = (ProcessoLicitatorio) parameters.get("processoLicitatorio");		
	}

	public void postInitialize() {
		// Puts the panel's dataCompetencia into the form parameters before the process and
		// participant data are formatted into the panel.
		super.addParameter("dataCompetencia", ((PnlCadCertidaoParticipanteLicitacao)pnlInner).getDataCompetencia());
		((PnlCadCertidaoParticipanteLicitacao)pnlInner).formataDados(processoLicitatorio, participanteLicitacao);
		// Only in edit mode is the passed certificate loaded into the panel.
		if(isAlteracao)
			((PnlCadCertidaoParticipanteLicitacao)pnlInner).formataCertidao(certidaoParticipanteLicitacao);
		
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// Edit mode means the caller supplied a certificate, and the panel is built with this
		// flag.
		if(parameters.get("certidaoParticipanteLicitacao") != null)
			isAlteracao = true;
		else
			isAlteracao = false;
		return new PnlCadCertidaoParticipanteLicitacao(this,isAlteracao);
	}

	public void setIdParticipanteLicitacao(long idParticipanteLicitacao) {
	}

	public CertidaoParticipanteLicitacao getCertidaoParticipanteLicitacao() {
		return certidaoParticipanteLicitacao;
	}

	public void setCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao certidaoParticipanteLicitacao) {
		this.certidaoParticipanteLicitacao = certidaoParticipanteLicitacao;
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		java.util.List<String> erros = new ArrayList<String>();
		
		// Insert: the panel's certificate and the process are sent through executeAction. The
		// RetornoOKCertidaoParticipanteLicitacao it returns holds the saved certificate, which
		// becomes the current one.
		if (actionCmd.equals("INCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO")) {
			 try 
			 {
				 super.addParameter("certidaoParticipanteLicitacao", ((PnlCadCertidaoParticipanteLicitacao)pnlInner).getCertidaoParticipanteLicitacao());
				 super.addParameter("processoLicitatorio", processoLicitatorio);
				 certidaoParticipanteLicitacao = ((RetornoOKCertidaoParticipanteLicitacao)super.executeAction(e)).getCertidaoParticipanteLicitacao();				 
				 // After a successful insert the form switches to edit mode, so a later cancel
				 // reloads this saved certificate instead of clearing the fields.
				 isAlteracao = true; 
				 super.buttIncluirClicked();			
				 ((PnlCadCertidaoParticipanteLicitacao)pnlInner).setIdCertidaoParticipanteLicitacao(certidaoParticipanteLicitacao.getId());
				 ((PnlCadCertidaoParticipanteLicitacao)pnlInner).getJtxtNumeroCertidao().setEnabled(false);
				 ((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
				 
				 // The participant frame may not be open. In that case its table is left untouched
				 // and only a stack trace is printed, while the insert itself has already
				 // succeeded.
				 try {
					 FrmCadastroParticipanteLicitacao frmCadastroParticipanteLicitacao =   (FrmCadastroParticipanteLicitacao) super.getFrameFromDesktop("FrmCadParticipanteLicitacao");
					 frmCadastroParticipanteLicitacao.insertObjTableCertidao(certidaoParticipanteLicitacao);
				 }
				 catch (FrameNotFoundException frameNotFoundException) {
					 frameNotFoundException.printStackTrace();
				 }
			} 
			 catch (SfingeValidateException validateException) 
			{
				// On a validation error a dialog shows the error code and focus moves to the field
				// tied to that code. The current certificate and mode stay as they were, because
				// the assignment above never ran.
				super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).pocisionaFocusPosErro(validateException.getErrorCode());
			} 
			 catch(SfingeScreenException screenException)
			{
				// Screen errors show no dialog here, and only the focus is reset.
				screenException.fillInStackTrace();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
			}			
		}
		else if (actionCmd.equals("ALTERAR_CERTIDAO_PARTICIPANTE_LICITACAO"))
		{
			try 
			{
				// Change: the same parameters as for insert are sent. The returned certificate
				// replaces the local copy, so a later cancel shows the values as saved.
				super.addParameter("certidaoParticipanteLicitacao", ((PnlCadCertidaoParticipanteLicitacao)pnlInner).getCertidaoParticipanteLicitacao());
				super.addParameter("processoLicitatorio", processoLicitatorio);
				certidaoParticipanteLicitacao = ((RetornoOKCertidaoParticipanteLicitacao)super.executeAction(e)).getCertidaoParticipanteLicitacao();	
				super.buttAlterarClicked();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
				
				 try {
					 // Updates the matching row in the participant frame's certificate table; the
					 // change is kept even when that frame is absent.
					 FrmCadastroParticipanteLicitacao frmCadastroParticipanteLicitacao =   (FrmCadastroParticipanteLicitacao) super.getFrameFromDesktop("FrmCadParticipanteLicitacao");
					 frmCadastroParticipanteLicitacao.updateObjTableCertidao(certidaoParticipanteLicitacao);
				 }
				 catch (FrameNotFoundException frameNotFoundException) {
					 frameNotFoundException.printStackTrace();
				 }
			} 
			catch (SfingeValidateException validateException) 
			{
				super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).pocisionaFocusPosErro(validateException.getErrorCode());
			} 
			catch(SfingeScreenException screenException)
			{
				screenException.fillInStackTrace();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
			}	
		}
		else if (actionCmd.equals("EXCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO"))
		{
			try 
			{
				// Remove sends the current field rather than the panel's values, so it acts on the
				// last saved or loaded certificate.
				super.addParameter("certidaoParticipanteLicitacao", certidaoParticipanteLicitacao);
				super.executeAction(e);
				// After removal the form returns to insert mode with no current certificate, and
				// the fields are cleared.
				isAlteracao = false;
				certidaoParticipanteLicitacao = null;
				super.buttRemoverClicked();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).clearFields();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
				
				try {
					 FrmCadastroParticipanteLicitacao frmCadastroParticipanteLicitacao =   (FrmCadastroParticipanteLicitacao) super.getFrameFromDesktop("FrmCadParticipanteLicitacao");
					 // removeObjTableCertidao takes no argument, so the row removed is chosen by
					 // the participant frame itself.
					 frmCadastroParticipanteLicitacao.removeObjTableCertidao();
				 }
				 catch (FrameNotFoundException frameNotFoundException) {
					 frameNotFoundException.printStackTrace();
				 }
			} 
			catch(SfingeScreenException screenException)
			{
				screenException.fillInStackTrace();
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
			}	
		}
		else if (actionCmd.equals("CANCELAR_CERTIDAO_PARTICIPANTE_LICITACAO"))
		{
			super.buttCancelarClicked();
			// Cancel reloads the last saved certificate in edit mode, or clears the fields when
			// nothing has been saved.
			if(isAlteracao)
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).formataCertidao(certidaoParticipanteLicitacao);
			else
				((PnlCadCertidaoParticipanteLicitacao)pnlInner).clearFields();
			((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
		}
		else if (actionCmd.equals("NOVO_CERTIDAO_PARTICIPANTE_LICITACAO"))
		{
			// New drops the current certificate and edit mode, so a following cancel clears the
			// fields instead of restoring an old record.
			isAlteracao = false;
			certidaoParticipanteLicitacao = null;
			super.buttNovaClicked();
			((PnlCadCertidaoParticipanteLicitacao)pnlInner).clearFields();
			((PnlCadCertidaoParticipanteLicitacao)pnlInner).posicionaFocusInicial();
		}
}
	public void removeAll()
	{
		super.removeAll();
		// After the superclass removes the components, the listeners registered on this frame are
		// detached as well.
		SwingUtils.removeAllListeners(this);
	}
}
