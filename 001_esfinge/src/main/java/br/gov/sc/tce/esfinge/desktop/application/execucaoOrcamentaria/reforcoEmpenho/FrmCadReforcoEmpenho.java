/*
 * Form for including, altering and removing a reforço of an empenho, both received through the
 * parameters table. postInitialize reads those parameters into fields before calling the panel's
 * setStatus, which reads them back through the getters, and then sets button state by comparing
 * competências. actionPerformed routes each button command: the panel builds and validates the
 * reforço, executeAction runs it, the framework button handler updates the bar, and the open
 * FrmEmpenhoSubempenhoPri table is updated to match. Validation or screen errors move focus to the
 * field tied to the error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.reforcoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Manutenção de Reforço do Empenho Form.
 *
 */
public class FrmCadReforcoEmpenho extends FrmGeneric {

	/**
	 * These fields are shared with the panel: postInitialize fills them, PnlCadReforcoEmpenho
	 * reads them through the getters, and include or alter replace reforcoEmpenho with the saved
	 * result.
	 */
	PnlCadReforcoEmpenho pane = null;
	Empenho empenho = null;
	ReforcoEmpenho reforcoEmpenho = null;

	/**
	 * Construtor.
	 * 
	 * @param paramters - Parâmento passados para o form.
	 */
	public FrmCadReforcoEmpenho(Hashtable paramters) {
		super(paramters, "FrmCadReforcoEmpenho.1", "FrmCadReforcoEmpenho");
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadAdditionalButtons()
	 */
	public void loadAdditionalButtons() {
	}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadPnlInner()
	 */
	protected PnlInner loadPnlInner() {
		// A reforcoEmpenho parameter opens the panel in alteração mode; without one it opens for
		// inclusão.
		return new PnlCadReforcoEmpenho(this, parameters.get("reforcoEmpenho") != null);
	}

	/**
	 * Carrega o Empenho e o Reforço de Empenho dos parâmetros, preenche o Pnl de cadastro
	 * e habilita os botões conforme a competência.
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#postInitialize()
	 */
	public void postInitialize() {
		pane = (PnlCadReforcoEmpenho) this.pnlInner;
		this.empenho = (Empenho) parameters.get("empenho");
		this.reforcoEmpenho = (ReforcoEmpenho) parameters.get("reforcoEmpenho");
		// Must follow the two parameter reads, because setStatus dereferences getEmpenho() and,
		// when passed true, fills the fields from getReforcoEmpenho().
		pane.setStatus(this.reforcoEmpenho != null);
		if(this.carregaCompetencia()){
			// Editing a reforço from another competência locks include, alter, remove and cancel;
			// Nova stays enabled unless Util.isCompAnosDiferentes also reports different years.
			if (this.reforcoEmpenho != null && (this.reforcoEmpenho.getCompetencia() != pane.getCompetencia())) {
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				if(Util.isCompAnosDiferentes(this.reforcoEmpenho.getCompetencia(),pane.getCompetencia())){
					super.setNovaEnable(false);
				}
			}	
		} else {
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.showErrorDialog(1307L);
		}
		
	}

	public Empenho getEmpenho() {
		return this.empenho;
	}
	
	public ReforcoEmpenho getReforcoEmpenho(){
		return this.reforcoEmpenho;
	}
	
	private boolean carregaCompetencia(){
		// Copies the released competência number into the panel, which stamps it on each reforço
		// it builds and which postInitialize compares against the loaded reforço.
		this.pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return true;
	}
	
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_REFORCO_EMPENHO")) {
			try {
				// pane.getReforcoEmpenho builds the reforço from the fields and validates it, so a
				// SfingeValidateException can arise here before executeAction runs.
				super.addParameter("reforcoEmpenho",this.pane.getReforcoEmpenho());
				// The saved reforço returned by the action replaces the field, so later alter or
				// remove commands use it.
				this.reforcoEmpenho=((RetornoOKReforcoEmpenho) super.executeAction(e)).getReforcoEmpenho();
				super.buttIncluirClicked();
				
				try {
					//inseri o Reforco de Empenho na Table do Form Principal
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					// If the main form is not open, the exception is only printed and the include
					// still completes.
					frame.insereObjTableReforcoEmpenho(this.reforcoEmpenho);
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				// Switches the panel to alteração mode with the saved data, disabling the number
				// field.
				this.pane.setStatus(true);
			} catch (SfingeValidateException e2) {
				// A validation failure restores the buttons, shows the coded message and focuses
				// the field that the error code maps to.
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_REFORCO_EMPENHO")) {
			try {
				super.addParameter("reforcoEmpenho",this.pane.getReforcoEmpenho());
				this.reforcoEmpenho=((RetornoOKReforcoEmpenho) super.executeAction(e)).getReforcoEmpenho();
				super.buttAlterarClicked();
				
				try {
					//Altera o Reforco de Empenho na Table do Form Principal
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.alteraObjTableReforcoEmpenho(this.reforcoEmpenho);
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(51407);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
				this.pane.setStatus(true);
			} catch (SfingeValidateException e2) {
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("REMOVER_REFORCO_EMPENHO")) {
			try {
				// Removal sends the stored reforço instead of rebuilding it from the fields, so no
				// validation step runs and only screen errors are caught.
				super.addParameter("reforcoEmpenho",getReforcoEmpenho());
				super.executeAction(e);
				super.buttRemoverClicked();
				
				try {
					//Remove o Reforco de Empenho na Table do Form Principal
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri) super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.removeObjTableReforcoEmpenho();
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				MensagemErro msg = super.getMensagem(51408);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
				pane.clearFields();
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("CANCELAR")) {
			super.buttCancelarClicked();
			// cancela reruns setStatus with the panel's current mode, either refilling the fields
			// from the stored reforço or clearing them.
			pane.cancela();
		} else if (actionCmd.equals("NOVO")) {
			super.buttNovaClicked();
			// Clears the fields and re-enables the number field; with alteração mode off, the next
			// reforço the panel builds carries no id.
			pane.setStatus(false);
		}
	}
}
