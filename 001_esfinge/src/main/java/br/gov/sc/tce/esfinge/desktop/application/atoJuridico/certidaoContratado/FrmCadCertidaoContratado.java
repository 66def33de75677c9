/*
 * Screen for creating, editing and removing a contractor certificate that belongs to a contract.
 * postInitialize reads the required "contrato" and an optional "certidaoContratado" from the
 * parameters and fills the panel. It sets the mode to NOVO or ALTERACAO, and makes a certificate
 * from another competência read-only. actionPerformed dispatches on the action command and runs
 * the action through the superclass. It keeps the returned certificate in a field and updates the
 * buttons, then mirrors the change into the FrmContratoPri table when that frame is open.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoContratado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoContratado;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato.FrmContratoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadCertidaoContratado extends FrmGeneric {

	/**
	 * Taken from the parameters and dereferenced without a check, so callers must supply
	 * "contrato".
	 */
	private Contrato contrato = null;

	/**
	 * Null means a new certificate. It is replaced by the server's copy after each include or
	 * change, and removal sends this stored value.
	 */
	private CertidaoContratado certidaoContratado = null;

	public FrmCadCertidaoContratado(Hashtable parameters) {
		super(parameters, "CAD_CERTIDAO_CONTRATADO", "FrmCadCertidaoContratado");
	}

	@Override
	public void postInitialize() {
		// pnlInner is the panel created by loadPnlInner, which is why the cast holds.
		PnlCadCertidaoContratado pane = (PnlCadCertidaoContratado) pnlInner;
		contrato = (Contrato) parameters.get("contrato");
		certidaoContratado = (CertidaoContratado) parameters.get("certidaoContratado");
		pane.setIdContrato(contrato.getId());
		pane.setDataAssinatura(contrato.getDataAssinatura());
		pane.getJtxtNumeroContrato().setText(contrato.getNumeroContrato());
		if (certidaoContratado!=null){
			pane.formataCertidaoContratado(certidaoContratado);
			pane.setStatus("ALTERACAO");
			// Certidão de outra competência: somente leitura
			if (certidaoContratado.getCompetencia()!=pane.obtemCompetencia()){
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				super.setNovaEnable(false);				
				((PnlCadCertidaoContratado) pnlInner).protegeCampos();
			}
		}else
			pane.setStatus("NOVO");
	}

	/**
	 * Returns the certificate from the parameters or from the last successful save, or null before
	 * the first include.
	 */
	public CertidaoContratado getCertidaoContratado() {
		return certidaoContratado;
	}

	@Override
	public void loadAdditionalButtons() {}

	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadCertidaoContratado(this, parameters);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		PnlCadCertidaoContratado pane = ((PnlCadCertidaoContratado) pnlInner);
		if (actionCmd.equals("INCLUIR_CERTIDAO_CONTRATADO")) {
			try {
				// The panel builds the certificate from its fields. It must be added as a
				// parameter before executeAction so the action can read it.
				super.addParameter("certidaoContratado", pane.getCertidaoContratado());
				RetornoOKCertidaoContratado r = (RetornoOKCertidaoContratado) super.executeAction(e);
				// Keeping the returned object gives later title, change and removal steps the
				// saved version, including its competência.
				this.certidaoContratado = r.getCertidaoContratado();
				super.buttIncluirClicked();
				try {
					// If the contract frame is not open, the exception is only printed and the
					// include still counts as done.
					FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");					
					frmContratoPri.insertObjTableCertidaoContratado(this.certidaoContratado);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// Appends the saved record's competência to the window title.
				super.setTitle(Util.formataTituloCompetencia(super.getTitle(), this.certidaoContratado.getCompetencia()));
				// After a successful include the form switches to edit mode, so the next save goes
				// through ALTERAR_CERTIDAO_CONTRATADO.
				pane.setStatus("ALTERACAO");				
			} catch (SfingeValidateException e1) {
				// On a validation failure the buttons are reset, the error code is shown with its
				// parameters, and focus moves to the field tied to that code.
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				pane.pocisionaFocusPosErro(e1.getErrorCode());				
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				// Screen errors neither reset the buttons nor show a dialog here; they only move
				// focus by error code.
				pane.pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());				
			}
		} else if (actionCmd.equals("ALTERAR_CERTIDAO_CONTRATADO")) {
			try {
				super.addParameter("certidaoContratado", pane.getCertidaoContratado());
				RetornoOKCertidaoContratado r = (RetornoOKCertidaoContratado) super.executeAction(e);
				this.certidaoContratado = r.getCertidaoContratado();
				super.buttAlterarClicked();
				try {
					FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");
					frmContratoPri.updateObjTableCertidaoContratado(this.certidaoContratado);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// Shows catalogue message 2907 with its suggested action as an information
				// message.
				MensagemErro msg = super.getMensagem(2907L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				pane.setStatus("ALTERACAO");				
			} catch (SfingeValidateException e1) {
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				pane.pocisionaFocusPosErro(e1.getErrorCode());				
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				pane.pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());				
			}
		} else if (actionCmd.equals("REMOVER_CERTIDAO_CONTRATADO")) {
			try {
				// Removal sends the stored certificate rather than the panel fields, so unsaved
				// edits in the form are ignored.
				super.addParameter("certidaoContratado", this.getCertidaoContratado());
				super.executeAction(e);
				super.buttRemoverClicked();
				try {
					FrmContratoPri frmContratoPri = (FrmContratoPri) super.getFrameFromDesktop("FrmContratoPri");
					// The call takes no argument, so FrmContratoPri decides which row it drops.
					frmContratoPri.removeObjTableCertidaoContratado();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(2908L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				pane.clearFields();
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
			}
		} else if (actionCmd.equals("CANCELAR")) {
			super.buttCancelarClicked();
			// The superclass restores the buttons first, then the panel undoes its own field
			// state.
			pane.cancela();
		} else if (actionCmd.equals("NOVO")) {
			super.buttNovaClicked();
			// Only the buttons and the panel mode change; the stored certificate field keeps its
			// value.
			pane.setStatus("NOVO");		
		}
	}
}
