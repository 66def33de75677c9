/*
 * Edit screen for a single AfastamentoLicenca, opened from the listing with an optional
 * "afastamentoLicenca" parameter: when one is present the screen edits it, and otherwise it starts
 * a new record. postInitialize reads that parameter, copies the released competency into the panel
 * and locks the toolbar when the record belongs to another competency. actionPerformed turns each
 * toolbar command into an executeAction call carrying the record as a parameter. After an include,
 * change or remove succeeds, it tells the open FrmAfastamentoLicencaPri to update its table.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadAfastamentoLicenca extends FrmGeneric {

	private PnlCadAfastamentoLicenca pane = null;
	/**
	 * Holds the record last loaded or saved; the remove command sends this one, not the panel's
	 * current field values.
	 */
	private AfastamentoLicenca afastamentoLicenca = null;

	public FrmCadAfastamentoLicenca(Hashtable parameters) {
		super(parameters, "FrmCadAfastamentoLicenca.1", "FrmCadAfastamentoLicenca");
	}

	public void loadAdditionalButtons() {		
	}

	protected PnlInner loadPnlInner() {
		// The panel learns at construction whether it is editing an existing record, based only on
		// whether the parameter is present.
		return new PnlCadAfastamentoLicenca(this, this.parameters.get("afastamentoLicenca") != null);
	}

	public void postInitialize() {
		this.pane = (PnlCadAfastamentoLicenca)this.pnlInner;
		this.afastamentoLicenca = (AfastamentoLicenca)this.parameters.get("afastamentoLicenca");

		// Status true means an existing record is shown and false means a new one; actions later
		// flip it as records are saved or started.
		this.pane.setStatus(this.afastamentoLicenca != null);
		
		if (carregaCompetencia()) {			
		    if (afastamentoLicenca != null) {
				// For competencies of 2006 or later, an existing record keeps its server, so the
				// controls for choosing or creating a server are disabled.
				if (super.getPnlInner().isMaiorIgual2006()){
					((PnlCadAfastamentoLicenca) this.pnlInner).getJrdbCadServ().setEnabled(false);
					((PnlCadAfastamentoLicenca) this.pnlInner).getJrdbSelServ().setEnabled(false);
					((PnlCadAfastamentoLicenca) this.pnlInner).getJbtnNovoServidor().setEnabled(false);							

				}
		        //se a competencia do ato nao for igual a competencia liberada desabilita a barra de ferramentas
		        if (this.afastamentoLicenca.getAtoPessoal().getCompetencia() != this.pane.getCompetencia()) {
		            // The panel competency was set by carregaCompetencia just above, so a record
		            // from a different competency opens with every editing button off.
		            super.setIncluirEnable(false);
		            super.setAlterarEnable(false);
		            super.setRemoverEnable(false);
		            super.setCancelarEnable(false);
		        }
		    }
		} else {	//desabilita o botao novo
		    // If no competency could be loaded, editing is blocked entirely and message 1307 is
		    // shown.
		    super.setNovaEnable(false);
		    super.setIncluirEnable(false);
		    super.setAlterarEnable(false);
		    super.setRemoverEnable(false);
		    super.setCancelarEnable(false);
		    super.showErrorDialog(1307L);
		}
	}
	
	private boolean carregaCompetencia() {
	    // Has to run before the competency comparison in postInitialize, which reads the value
	    // back through pane.getCompetencia(); on this path it returns true.
	    this.pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
	    return true;
	}

	public AfastamentoLicenca getAfastamentoLicenca() {
		return afastamentoLicenca;
	}

	public void actionPerformed(ActionEvent e) {
		// Dispatches on the action command string; a command that matches none of the branches is
		// ignored.
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_AFASTAMENTO_LICENCA")) {
			// Fields are validated first, so a SfingeValidateException skips the server call and
			// goes straight to resetting buttons, showing the error and focusing the faulty field.
			try {
				((PnlCadAfastamentoLicenca)this.pnlInner).validateFields();
				super.addParameter("afastamentoLicenca", this.pane.getAfastamentoLicenca());
				// The record returned by the action replaces the field, so a later change or
				// remove works on the saved version.
				this.afastamentoLicenca = ((RetornoOKAfastamentoLicenca)super.executeAction(e)).getAfastamentoLicenca();
				super.buttIncluirClicked();

				// The listing frame may not be on the desktop; then the error is only printed and
				// the include still counts as done.
				try {
					FrmAfastamentoLicencaPri frame = (FrmAfastamentoLicencaPri)super.getFrameFromDesktop("FrmAfastamentoLicencaPri");
					frame.insereObjTableAfastamentoLicenca(this.afastamentoLicenca);					
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}

				// After an include, the screen switches to editing the record that was just saved.
				this.pane.setStatus(true);
			} catch (SfingeValidateException e2) {
				super.resetButtons();				
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				this.pane.setFocusPosErro(e2.getErrorCode());				
			} catch (SfingeScreenException e3) {
				// Screen errors are printed and the focus moves to the field tied to the error
				// code, but the buttons are not reset as in the validation branch.
				e3.printStackTrace();
				this.pane.setFocusPosErro(e3.getSfingeException().getErrorCode());
			}	
		}else if (actionCmd.equals("ALTERAR_AFASTAMENTO_LICENCA")) {			
			try {
				((PnlCadAfastamentoLicenca)this.pnlInner).validateFields();
				// Same flow as include, except the listing replaces its selected row and message
				// 5101 is shown afterwards.
				super.addParameter("afastamentoLicenca", this.pane.getAfastamentoLicenca());
				this.afastamentoLicenca = ((RetornoOKAfastamentoLicenca)super.executeAction(e)).getAfastamentoLicenca();
				super.buttAlterarClicked();

				try {
					FrmAfastamentoLicencaPri frame = (FrmAfastamentoLicencaPri)super.getFrameFromDesktop("FrmAfastamentoLicencaPri");
					frame.updateObjTableAfastamentoLicenca(this.afastamentoLicenca);					
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}

				MensagemErro msg = super.getMensagem(5101L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				this.pane.setStatus(true);
			} catch (SfingeValidateException e2) {
				super.resetButtons();				
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				this.pane.setFocusPosErro(e2.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				this.pane.setFocusPosErro(e3.getSfingeException().getErrorCode());
			}
		}else if (actionCmd.equals("REMOVER_AFASTAMENTO_LICENCA")) {			
			try {
				// No field validation here: the stored record is sent as it was last loaded or
				// saved.
				super.addParameter("afastamentoLicenca", this.getAfastamentoLicenca());
				super.executeAction(e);
				super.buttRemoverClicked();

				try {
					FrmAfastamentoLicencaPri frame = (FrmAfastamentoLicencaPri)super.getFrameFromDesktop("FrmAfastamentoLicencaPri");
					// The listing drops its selected row, or reloads when nothing is selected, and
					// then clears its text field.
					frame.removeObjTableAfastamentoLicenca();
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}

				MensagemErro msg = super.getMensagem(5102L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				// The form is emptied because the record it showed was removed.
				this.pane.clearFields();
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				this.pane.setFocusPosErro(e3.getSfingeException().getErrorCode());
			}	
		}else if (actionCmd.equals("CANCELAR")) {			
			super.buttCancelarClicked();
			this.pane.cancela();
		}else if (actionCmd.equals("NOVO")) {			
			// Moves the screen into new-record mode with status false, which matches opening it
			// without a parameter.
			super.buttNovaClicked();
			this.pane.setStatus(false);
		}
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
	
	/**
	 * Passes a chosen server straight to the panel.
	 */
	public void setServidor(Servidor servidor){
		((PnlCadAfastamentoLicenca)this.pnlInner).setServidor(servidor);
	}
}
