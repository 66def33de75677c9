/*
 * Form to insert, alter and remove a convidado of a processo licitatório. postInitialize fills the
 * inner panel from the parameters and makes records from another competencia read-only. Each save
 * action in actionPerformed follows the same steps: put the record in the parameters, call
 * executeAction, update the buttons, then pass the result on. The result goes to the owning
 * PnlProcedimentoLicitatorio if there is one, otherwise to the FrmCadProcessoLicitatorio frame
 * found on the desktop. The convidadoLicitacao field holds the record last loaded or saved, and
 * removal sends that record.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convidadoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.FrmCadProcessoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.PnlProcedimentoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadConvidadoLicitacao extends FrmGeneric {

	private ConvidadoLicitacao convidadoLicitacao = null;
	
	protected PnlInner pnlOwner;

	public FrmCadConvidadoLicitacao(Hashtable parameters) {
		super(parameters, "CAD_CONVIDADO_LICITACAO", "FrmCadConvidadoLicitacao");
	}

	public FrmCadConvidadoLicitacao(Hashtable parameters, PnlInner pnlOwner) {
		this(parameters);
		this.pnlOwner = pnlOwner;
	}

	public void postInitialize() {
		PnlCadConvidadoLicitacao pane = (PnlCadConvidadoLicitacao) pnlInner;

		// A ProcessoLicitatorio object takes precedence over the Long idProcessoLicitatorio
		// parameter. If neither is given, the id stays null.
		ProcessoLicitatorio processo = (ProcessoLicitatorio) parameters.get("processoLicitatorio");
		if (processo != null)
			pane.idProcessoLicitatorio = processo.getId();
		else
			pane.idProcessoLicitatorio = ((Long) parameters.get("idProcessoLicitatorio"));

		pane.getCompetencia();
		pane.getNumProcessoLicitatorio();

		convidadoLicitacao = (ConvidadoLicitacao) parameters.get("convidadoLicitacao");

		// Without a convidadoLicitacao parameter, the form keeps its initial state for a new
		// record.
		if (convidadoLicitacao != null) {
			pane.preencheDadosConvidadoLicitacao(convidadoLicitacao);
			// A record from the panel's competencia opens for editing. Any other competencia
			// disables every action button and the input fields, so the record can only be viewed.
			if (convidadoLicitacao.getCompetencia() == (pane.getNumcompetencia()))
				pane.setStatus("ALTERACAO");
			else {
				super.setNovaEnable(false);
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				pane.getJbtnTipoPessoa().setEnabled(false);
				pane.getJtxtCPFCGC().setEnabled(false);
				pane.getTxtNomeConvidado().setEnabled(false);
				pane.getPnlDataConvite().setEnabled(false);
			}

		}

	}

	public void loadAdditionalButtons() {

	}

	protected PnlInner loadPnlInner() {
		return new PnlCadConvidadoLicitacao(this, this.parameters);
	}

	public ConvidadoLicitacao getConvidadoLicitacao() {
		return convidadoLicitacao;
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_CONVIDADO_LICITACAO")) {
			try {
				super.addParameter("convidadoLicitacao", ((PnlCadConvidadoLicitacao) pnlInner).getConvidadoLicitacao());
				RetornoOKConvidadoLicitacao retorno = (RetornoOKConvidadoLicitacao) super.executeAction(e);
				// The record returned by the action replaces the field, so later alterations and
				// removals work on the saved version.
				convidadoLicitacao = retorno.getConvidadoLicitacao();
				super.buttIncluirClicked();

				try {
					// If the owner is not a PnlProcedimentoLicitatorio, including a null owner
					// from the one-argument constructor, the row is added through the
					// FrmCadProcessoLicitatorio frame instead.
					if (pnlOwner instanceof PnlProcedimentoLicitatorio) {
						((PnlProcedimentoLicitatorio) pnlOwner).addConvidado(convidadoLicitacao);
					} else {
						FrmCadProcessoLicitatorio frmCadProcessoLicitatorio = (FrmCadProcessoLicitatorio) super.getFrameFromDesktop("FrmCadProcessoLicitatorio");
						frmCadProcessoLicitatorio.insertObjTableConvidadoLicitacao(convidadoLicitacao);
					}

				} catch (FrameNotFoundException e3) {
					// If that frame is not open, only the stack trace is printed. The record is
					// already saved, and the form still switches to ALTERACAO below.
					e3.printStackTrace();
				}

				((PnlCadConvidadoLicitacao) pnlInner).setStatus("ALTERACAO");

			} catch (SfingeValidateException e1) {
				// On a validation error the buttons are reset, the error dialog is shown, and
				// focus moves to the field for that error code. The field keeps its previous
				// record.
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadConvidadoLicitacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				// Screen errors only print the stack trace and reset the buttons, with no dialog.
				e3.printStackTrace();
				super.resetButtons();
			}
		} else if (actionCmd.equals("ALTERAR_CONVIDADO_LICITACAO")) {
			try {
				super.addParameter("convidadoLicitacao", ((PnlCadConvidadoLicitacao) pnlInner).getConvidadoLicitacao());
				RetornoOKConvidadoLicitacao retorno = (RetornoOKConvidadoLicitacao) super.executeAction(e);
				convidadoLicitacao = retorno.getConvidadoLicitacao();
				super.buttAlterarClicked();

				try {
					if (pnlOwner instanceof PnlProcedimentoLicitatorio) {
						((PnlProcedimentoLicitatorio) pnlOwner).updateConvidado(convidadoLicitacao);
					} else {
						FrmCadProcessoLicitatorio frmCadProcessoLicitatorio = (FrmCadProcessoLicitatorio) super.getFrameFromDesktop("FrmCadProcessoLicitatorio");
						frmCadProcessoLicitatorio.updateObjTableConvidadoLicitacao(convidadoLicitacao);
					}

				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

				// mensagem de sucesso
				MensagemErro msg = super.getMensagem(3219L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.resetButtons();
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadConvidadoLicitacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				super.resetButtons();
			}
		} else if (actionCmd.equals("REMOVER_CONVIDADO_LICITACAO")) {
			try {
				// Removal sends the record held in the field, not the panel's current edits.
				super.addParameter("convidadoLicitacao", this.getConvidadoLicitacao());				
				super.executeAction(e);
				// The panel fields are cleared only after executeAction succeeds.
				super.buttRemoverClicked();
				((PnlCadConvidadoLicitacao) pnlInner).clearFields();
				
				try {
					if (pnlOwner instanceof PnlProcedimentoLicitatorio) {
						((PnlProcedimentoLicitatorio) pnlOwner).removeConvidado(convidadoLicitacao);
					} else {										
						FrmCadProcessoLicitatorio frmCadProcessoLicitatorio = (FrmCadProcessoLicitatorio) super.getFrameFromDesktop("FrmCadProcessoLicitatorio");
						// The frame variant removes without receiving the record, unlike the owner
						// panel call above.
						frmCadProcessoLicitatorio.removeObjTableConvidadoLicitacao();
					}
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				// Message 3218 is shown after removal, just as 3219 is shown after alteration.
				// This branch catches only SfingeScreenException.
				MensagemErro msg = super.getMensagem(3218L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeScreenException e3) {
				e3.printStackTrace();
				super.resetButtons();
			}
		} else if (actionCmd.equals("NOVO")) {
			// NOVO sets the panel status so the next save is treated as an insert.
			super.buttNovaClicked();
			((PnlCadConvidadoLicitacao) pnlInner).setStatus("NOVO");
		} else if (actionCmd.equals("CANCELAR")) {
			// The panel is cancelled after the button state changes.
			super.buttCancelarClicked();
			((PnlCadConvidadoLicitacao) pnlInner).cancela();
		}

	}

	/**
	 * The owner panel is null when the form was built with the one-argument constructor.
	 */
	public PnlInner getPnlOwner() {
		return pnlOwner;
	}
}
