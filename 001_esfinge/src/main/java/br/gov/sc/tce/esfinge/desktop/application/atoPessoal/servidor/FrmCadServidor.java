/*
 * Form for creating, changing and deleting one Servidor, driven by the action commands of the
 * framework's buttons. postInitialize passes the calling screen's name and the competence date to
 * the inner PnlCadServidor, then sets which buttons are enabled. Include and alter put the panel's
 * Servidor into the parameters as "servidor", run executeAction, and expect a RetornoOKServidor
 * back. With an empty screen name the result goes to the FrmAtualizacaoServidorPri table;
 * otherwise the Servidor is handed to the named act form and the desktop switches to it. The form
 * and the panel share state through the panel's public fields strNomeTela, servidor and
 * strDataCompetencia, which postInitialize fills before any action runs.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao.FrmCadAdmissaoNomeacao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao.FrmCadAfastamentoDisposicao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca.FrmCadAfastamentoLicenca;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.FrmCadAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria.FrmCadContratacaoTemporaria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.exoneracao.FrmCadExoneracao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento.FrmCadFalecimento;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento.FrmCadReenquadramento;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;

public class FrmCadServidor extends FrmGeneric {

	/**
	 * Last Servidor returned by the server on include or alter; it is copied into the panel so
	 * carregaDados reloads from the saved record.
	 */
	private Servidor servidor = null;
	/**
	 * Name of the form that opened this one. It stays empty when the Hashtable constructor is
	 * used, and an empty name makes include report back to the list table.
	 */
	private String strNomeTela = "";

	/**
	 * Used by an act form that needs a Servidor. The name chooses which form receives the record
	 * after include, and it disables the editing buttons in postInitialize.
	 */
	public FrmCadServidor(String strNomeTela) {
		super("CAD_SERVIDOR");
		this.strNomeTela = strNomeTela;
	}

	/**
	 * Used by the list panel. The parameters may hold an existing record under "Servidor", which
	 * loadPnlInner and postInitialize read.
	 */
	public FrmCadServidor(Hashtable parameters) {
		super(parameters, "CAD_SERVIDOR");
	}

    public void postInitialize() {
    	try {
			String strDataCompetencia = "";
			((PnlCadServidor)this.pnlInner).strNomeTela = this.strNomeTela;
			// If getDataCompetencia throws, the "dataCompetencia" parameter and the panel's date
			// are left unset and only the stack trace is printed. The screen name above is already
			// copied by then.
			strDataCompetencia = ((PnlCadServidor)this.pnlInner).getDataCompetencia();
			super.addParameter("dataCompetencia",strDataCompetencia);
			((PnlCadServidor)this.pnlInner).strDataCompetencia = strDataCompetencia;
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		}
		// This local hides the field. Removal is offered only when the form was opened with an
		// existing record.
		Servidor servidor = (Servidor)parameters.get("Servidor");
		if (servidor == null){
			super.setRemoverEnable(false);
		}else{
			super.setRemoverEnable(true);
		}
		// Runs after the removal check so that it can override it. For the eight act forms,
		// remove, new, cancel and alter are all switched off.
		if (
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadContratacaoTemporaria")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAdmissaoNomeacao")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAposentadoria")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadFalecimento")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadExoneracao")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadReenquadramento")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAfastamentoDisposicao")) ||
				(((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAfastamentoLicenca")))
		{
			super.setRemoverEnable(false);
			super.setNovaEnable(false);
			super.setCancelarEnable(false);
			super.setAlterarEnable(false);
		}
	}

    /**
     * This form adds no buttons beyond the framework's defaults.
     */
    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        // The record is null when the form opens for a new Servidor, and the panel starts with
        // empty fields.
        return new PnlCadServidor(this,(Servidor)parameters.get("Servidor"));
    }

	public void actionPerformed(java.awt.event.ActionEvent e) {
		String actionCmd = e.getActionCommand();
		ArrayList vtServidor = new ArrayList();
		boolean achou = false;
		if (actionCmd.equals("INCLUIR_SERVIDOR")) {
			try {
				// executeAction reads the record under "servidor"; the cast assumes the include
				// action answers with a RetornoOKServidor.
				super.addParameter("servidor",((PnlCadServidor)this.pnlInner).getServidor());
				this.servidor = ((RetornoOKServidor)super.executeAction(e)).getServidor();
				// The comparison is made without trim. An empty name means the form came from the
				// list, so the saved record updates the panel and is added to the list table.
				if (((PnlCadServidor)this.pnlInner).strNomeTela.equals("")){
					((PnlCadServidor)this.pnlInner).servidor = this.servidor;
					// alimenta a Table de Servidor
					try
					{
						// If the list frame is not on the desktop, the error is printed and the
						// confirmation message below still appears.
						FrmAtualizacaoServidorPri frmAtualizacaoServidorPri = (FrmAtualizacaoServidorPri) super.getFrameFromDesktop("FrmAtualizacaoServidorPri");
						frmAtualizacaoServidorPri.insertObjTableServidor(this.servidor);
						((PnlCadServidor)this.pnlInner).carregaDados();
					}
					catch (FrameNotFoundException e3)
					{
					  	e3.printStackTrace();
					}

					// Message 3012 is looked up by number from the framework's message table.
					MensagemErro msg = super.getMensagem(3012L);
					super.setInformationMessage(msg.getMensagem(),"");

				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadContratacaoTemporaria")){
					// Each act branch follows the same pattern: get the open frame by name, give
					// it the panel's current Servidor, and switch to that frame. A name that
					// matches no branch only updates the buttons.
					FrmCadContratacaoTemporaria frmCadContratacaoTemporaria;
					try {
						frmCadContratacaoTemporaria = (FrmCadContratacaoTemporaria)super.getFrameFromDesktop("FrmCadContratacaoTemporaria");
						// The record is built again from the panel's fields. It is not the copy
						// returned by the server.
						frmCadContratacaoTemporaria.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadContratacaoTemporaria);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAdmissaoNomeacao")){
					FrmCadAdmissaoNomeacao frmCadAdmissaoNomeacao;
					try {
						frmCadAdmissaoNomeacao = (FrmCadAdmissaoNomeacao)super.getFrameFromDesktop("FrmCadAdmissaoNomeacao");
						frmCadAdmissaoNomeacao.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadAdmissaoNomeacao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAposentadoria")){
					FrmCadAposentadoria frmCadAposentadoria;
					try {
						frmCadAposentadoria = (FrmCadAposentadoria)super.getFrameFromDesktop("FrmCadAposentadoria");
						frmCadAposentadoria.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadAposentadoria);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadFalecimento")){
					FrmCadFalecimento frmCadFalecimento;
					try {
						frmCadFalecimento = (FrmCadFalecimento)super.getFrameFromDesktop("FrmCadFalecimento");
						frmCadFalecimento.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadFalecimento);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadExoneracao")){
					FrmCadExoneracao frmCadExoneracao;
					try {
						frmCadExoneracao = (FrmCadExoneracao)super.getFrameFromDesktop("FrmCadExoneracao");
						frmCadExoneracao.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadExoneracao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAfastamentoLicenca")){
					FrmCadAfastamentoLicenca frmCadAfastamentoLicenca;
					try {
						frmCadAfastamentoLicenca = (FrmCadAfastamentoLicenca)super.getFrameFromDesktop("FrmCadAfastamentoLicenca");
						frmCadAfastamentoLicenca.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadAfastamentoLicenca);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadReenquadramento")){
					FrmCadReenquadramento frmCadReenquadramento;
					try {
						frmCadReenquadramento = (FrmCadReenquadramento)super.getFrameFromDesktop("FrmCadReenquadramento");
						frmCadReenquadramento.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadReenquadramento);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				else if (((PnlCadServidor)this.pnlInner).strNomeTela.trim().equals("FrmCadAfastamentoDisposicao")){
					FrmCadAfastamentoDisposicao frmCadAfastamentoDisposicao;
					try {
						frmCadAfastamentoDisposicao = (FrmCadAfastamentoDisposicao)super.getFrameFromDesktop("FrmCadAfastamentoDisposicao");
						frmCadAfastamentoDisposicao.setServidor(((PnlCadServidor)this.pnlInner).getServidor());
						super.changeFrame(frmCadAfastamentoDisposicao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				// These button changes run after any branch when executeAction succeeds. A thrown
				// exception jumps past them, so the buttons keep their state when a save fails.
				super.setIncluirEnable(false);
				super.setNovaEnable(true);
				super.setAlterarEnable(true);
			}
			catch (SfingeValidateException e1) {
				// Shows the validation message, then lets the panel move focus to the field that
				// matches that error code.
				super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());
				((PnlCadServidor)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				// executeAction has already shown the error's message; here the stack trace is only
				// refilled.
				e3.fillInStackTrace();
			}
		}
		else if (actionCmd.equals("ALTERAR_SERVIDOR")) {
			try {
				super.addParameter("servidor",((PnlCadServidor)this.pnlInner).getServidor());
				// Alter sends the record the same way as include. Whatever the screen name, it
				// always updates the list row and shows message 3019.
				this.servidor = ((RetornoOKServidor)super.executeAction(e)).getServidor();
				((PnlCadServidor)this.pnlInner).servidor = this.servidor;
				// alimenta a grid de Servidor
				try
				{
					FrmAtualizacaoServidorPri frmAtualizacaoServidorPri = (FrmAtualizacaoServidorPri) super.getFrameFromDesktop("FrmAtualizacaoServidorPri");
					frmAtualizacaoServidorPri.updateObjTableServidor(this.servidor);
					((PnlCadServidor)this.pnlInner).carregaDados();
				}
				catch (FrameNotFoundException e3)
				{
				  	e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(3019L);
				super.setInformationMessage(msg.getMensagem(),"");
			}
			catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());
				((PnlCadServidor)this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		}
		else if (actionCmd.equals("NOVO_SERVIDOR")) {
			((PnlCadServidor)this.pnlInner).servidor = new Servidor();
			// The panel gets a fresh, empty Servidor before the framework resets the buttons.
			// Removal stays off because the new record has not been saved yet.
			super.buttNovaClicked();
			super.setRemoverEnable(false);
			((PnlCadServidor)this.pnlInner).clearFields();
		}
		else if (actionCmd.equals("CANCELAR_SERVIDOR")) {
			// Restores the buttons and reloads the fields from the panel's servidor, which
			// discards unsaved edits.
			super.buttCancelarClicked();
			super.setRemoverEnable(false);
			((PnlCadServidor)this.pnlInner).carregaDados();
		}
		else if (actionCmd.equals("EXCLUIR_SERVIDOR")) {
			try {
				// The returned value is not read; only the absence of an exception counts as
				// success.
				super.addParameter("servidor",((PnlCadServidor)this.pnlInner).getServidor());
				RetornoOKServidor retornoOKServidor = (RetornoOKServidor)super.executeAction(e);
				// Buttons and fields are reset only when the delete call returns without throwing.
				// Delete errors are printed; executeAction shows the server's message and a
				// validation error is shown below.
				super.buttRemoverClicked();
				((PnlCadServidor)this.pnlInner).clearFields();
				// remove o registro da grid de Servidor
				try
				{
					FrmAtualizacaoServidorPri frmAtualizacaoServidorPri = (FrmAtualizacaoServidorPri) super.getFrameFromDesktop("FrmAtualizacaoServidorPri");
					// No record is passed, so the row to remove is chosen inside
					// FrmAtualizacaoServidorPri.
					frmAtualizacaoServidorPri.removeObjTableServidor();
				}
				catch (FrameNotFoundException e3)
				{
				  	e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				e1.printStackTrace();
				// Unlike include and alter, a delete validation error shows the dialog but does
				// not move the focus.
				super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());
			} catch (SfingeScreenException e1) {
				e1.printStackTrace();
			}

		}
	}

}
