/*
 * Drives the form for adding, changing and removing a single CertidaoConveniado, with
 * PnlCadCertidaoConveniados holding the field values. For include, change and delete,
 * actionPerformed first places the panel's data in the shared parameters map and then calls
 * executeAction. The result is then mirrored into the certificate table of the open FrmConvenioPri
 * frame, and the inherited button state and status message are updated. When the form opens on a
 * certificate from another competence, postInitialize locks the buttons and fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoConveniado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoConveniado;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio.FrmConvenioPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;

public class FrmCadCertidaoConveniados extends FrmGeneric {
	
	private Convenio convenio = new Convenio();
    private ParticipanteConvenio participanteConvenio = new ParticipanteConvenio();
    
	public FrmCadCertidaoConveniados() {
		super("CAD_CERTIDAO_CONVENIADOS"); //$NON-NLS-1$
	}
	
	public FrmCadCertidaoConveniados(Hashtable parameters) {		
		super(parameters, "CAD_CERTIDAO_CONVENIADOS");		 //$NON-NLS-1$
	}

	public void postInitialize() {
		// The competence date goes into parameters under "dataCompetencia", while an existing
		// certificate is read from the differently cased key "certidaoConveniado".
		super.addParameter("dataCompetencia",((PnlCadCertidaoConveniados)pnlInner).getDataCompetencia()); //$NON-NLS-1$
		((PnlCadCertidaoConveniados)pnlInner).getConvenio();
        if (parameters.get("certidaoConveniado") != null) { //$NON-NLS-1$
        	// a certificate from another competence is read-only
        	if (((CertidaoConveniado)parameters.get("certidaoConveniado")).getCompetencia() != (int) ((PnlCadCertidaoConveniados)pnlInner).getNumCompetencia()){ //$NON-NLS-1$
        		super.setNovaEnable(false);
        		super.setIncluirEnable(false);
        		super.setAlterarEnable(false);
        		super.setRemoverEnable(false);
        		super.setCancelarEnable(false);	
        		((PnlCadCertidaoConveniados)pnlInner).protegeCampos();		        		
        	}
        }
	}
	
	public void loadAdditionalButtons() {
	}
	
	protected PnlInner loadPnlInner() {
		return new PnlCadCertidaoConveniados(this, parameters);
	}	
	
	/**
	 * Commands are compared as exact strings, and a command matching none of the five branches
	 * does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		new ArrayList();
		CertidaoConveniado certidao = null;

		if (actionCmd.equals("INCLUIR_CERTIDAO_CONVENIADO")) { //$NON-NLS-1$
			try {
				// The certificate must be in parameters before executeAction runs, since the
				// action only receives the event. The returned object is cast to
				// RetornoOKCertidaoConveniado to get the saved certificate.
				super.addParameter("certidaoconveniado", ((PnlCadCertidaoConveniados)pnlInner).getcertidaoConveniados()); //$NON-NLS-1$
				certidao = ((RetornoOKCertidaoConveniado)super.executeAction(e)).getCertidaoConveniado();
				// If FrmConvenioPri is not open, FrameNotFoundException skips the table, panel,
				// button and message updates, even though the action has already been executed.
				FrmConvenioPri frmConvPri = (FrmConvenioPri) super.getFrameFromDesktop("FrmConvenioPri"); //$NON-NLS-1$
				frmConvPri.insertObjTableCertidaoConveniado(certidao);				
				((PnlCadCertidaoConveniados)pnlInner).setCertidaoConveniado(certidao);
				((PnlCadCertidaoConveniados)pnlInner).setIsAlterar(true);
				buttIncluirClicked();	
				MensagemErro msg = super.getMensagem(2507);
				super.setInformationMessage(msg.getMensagem(),""); //$NON-NLS-1$
				// Only an include appends the saved certificate's competence to the window title.
				super.setTitle(Util.formataTituloCompetencia(super.getTitle(), certidao.getCompetencia()));
			} catch (FrameNotFoundException frameNotFoundException) {
				frameNotFoundException.printStackTrace();
			} catch (SfingeScreenException screenException) {
                ((PnlCadCertidaoConveniados)pnlInner).posicionaFocusInicial();
		        screenException.printStackTrace();
		    } catch (SfingeValidateException validateException) {
		    	// A validation failure shows the error dialog for its code and parameters, then
		    	// moves focus to the field tied to that code. A screen exception only returns
		    	// focus to the initial field.
		    	super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
		    	((PnlCadCertidaoConveniados)pnlInner).pocisionaFocusPosErro(validateException.getErrorCode());
		    }
	     }
		else if (actionCmd.equals("ALTERAR_CERTIDAO_CONVENIADO")) { //$NON-NLS-1$
			try {
				super.addParameter("certidaoconveniado", ((PnlCadCertidaoConveniados)pnlInner).getcertidaoConveniados()); //$NON-NLS-1$
				certidao = ((RetornoOKCertidaoConveniado)super.executeAction(e)).getCertidaoConveniado();
				FrmConvenioPri frmConvPri = (FrmConvenioPri) super.getFrameFromDesktop("FrmConvenioPri"); //$NON-NLS-1$
				// Unlike the include branch, a change updates the existing table row and leaves
				// the title and change mode as they are.
				frmConvPri.updateObjTableCertidaoConveniado(certidao);
				((PnlCadCertidaoConveniados)pnlInner).setCertidaoConveniado(certidao);
			    buttAlterarClicked();	
			    MensagemErro msg = super.getMensagem(2534);
				super.setInformationMessage(msg.getMensagem(),""); //$NON-NLS-1$				
			} catch (FrameNotFoundException frameNotFoundException) {
				frameNotFoundException.printStackTrace();
			} catch (SfingeScreenException screenException) {
                ((PnlCadCertidaoConveniados)pnlInner).posicionaFocusInicial();
				screenException.printStackTrace();
		    } catch (SfingeValidateException validateException) {
		    	super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
		    	((PnlCadCertidaoConveniados)pnlInner).pocisionaFocusPosErro(validateException.getErrorCode());
		    }
	     }
		else if (actionCmd.equals("EXCLUIR_CERTIDAO_CONVENIADO") ) { //$NON-NLS-1$
			try {
				// A delete sends only the certificate id under "idCertidao". The fields are
				// cleared before the list frame is looked up, so a missing frame still leaves the
				// panel empty. This branch has no handler for validation errors.
				super.addParameter("idCertidao", ((PnlCadCertidaoConveniados)pnlInner).getIdCertidaoConveniadoExclusao()); //$NON-NLS-1$
				super.executeAction( e);
				((PnlCadCertidaoConveniados)pnlInner).clearFields();
				FrmConvenioPri frmConvPri = (FrmConvenioPri) super.getFrameFromDesktop("FrmConvenioPri"); //$NON-NLS-1$
				frmConvPri.removeObjTableCertidaoConveniado();
				buttRemoverClicked();	
				MensagemErro msg = super.getMensagem(2535);
				super.setInformationMessage(msg.getMensagem(),""); //$NON-NLS-1$
			} catch (FrameNotFoundException frameNotFoundException) {
				frameNotFoundException.printStackTrace();
			} catch (SfingeScreenException screenException) {
                ((PnlCadCertidaoConveniados)pnlInner).posicionaFocusInicial();
				screenException.printStackTrace();
		    }
	    }
		else if (actionCmd.equals("NOVO_CERTIDAO_CONVENIADO") ) { //$NON-NLS-1$
			(( PnlCadCertidaoConveniados ) pnlInner ).clearFields();
			// The button state is reset after the fields are cleared, and focus then goes to the
			// first child component of the certificate-type search control.
			buttNovaClicked();
			((PnlCadCertidaoConveniados)pnlInner).getJbtnPesqTipoCertidao().getComponent(0).requestFocus();
	    }
		else if (actionCmd.equals("CANCELAR_CERTIDAO_CONVENIADO") ) { //$NON-NLS-1$
			((PnlCadCertidaoConveniados)pnlInner).cancelaCertidaoConveniado();
			// Cancel restores the panel through cancelaCertidaoConveniado and then resets the
			// buttons, without calling executeAction.
			buttCancelarClicked();
	    }
	}

	public void removeAll() {
		super.removeAll();
        // After the superclass removes the components, SwingUtils also detaches the listeners
        // registered on this frame.
        SwingUtils.removeAllListeners( this );	
    
    }
	

}
