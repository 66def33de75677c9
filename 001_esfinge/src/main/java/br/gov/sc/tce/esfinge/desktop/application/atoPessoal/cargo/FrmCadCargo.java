/*
 * Runs a desktop form that adds, changes and deletes one cargo update record (AtualizacaoCargo),
 * one step per action command. The constructor reads the launch parameters to pick the mode: an
 * existing update to edit, a Cargo to prefill a new update, or neither, which selects FrmCargoPri
 * as the list to refresh. loadPnlInner builds the PnlCadCargo panel and postInitialize fills it.
 * actionPerformed sends each command through executeAction, keeps the returned update, mirrors it
 * into the opening list frame and shows a message. The fields atualizacaoCargo, cargo and
 * isAlteracao carry the state between these steps.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo.FrmAtualizacaoCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadCargo extends FrmGeneric {

	private static final long serialVersionUID = 5896453090173428061L;

	/**
	 * Type of update, compared with 1 to choose which fields and buttons are locked; taken from
	 * the passed update's type when one is given, otherwise from the "idTipoAtualizacao"
	 * parameter.
	 */
	long idTipoAtualizacao = 0L;
	
	/**
	 * True while the panel shows a stored update: set by loadPnlInner and a successful include,
	 * cleared by delete and NOVO_CARGO; CANCELAR_CARGO uses it to choose between reloading and
	 * clearing.
	 */
	boolean isAlteracao;

	/**
	 * When true, include, change and delete refresh FrmCargoPri; otherwise they refresh
	 * FrmAtualizacaoCargoPri and disable the new button.
	 */
	boolean isFrmCargoPri;
	
	/**
	 * The update on screen, replaced by each executeAction result and set to null after a delete
	 * or NOVO_CARGO.
	 */
	AtualizacaoCargo atualizacaoCargo = null;
	/**
	 * Cargo used to prefill a new update; reapplied by CANCELAR_CARGO when not in change mode.
	 */
	Cargo cargo = null;
	
	/** Constructor that will build the frame */
	public FrmCadCargo(Hashtable parametros, String titulo) {
		super(parametros, titulo, "FrmCadCargo");
		
		if (parameters.get("atualizacaoCargo") != null) {
			this.atualizacaoCargo = (AtualizacaoCargo) parameters.get("atualizacaoCargo");
			this.idTipoAtualizacao = atualizacaoCargo.getTipoAtualizacao().getId();
			this.isFrmCargoPri = false;
		} else {
			// Without "atualizacaoCargo", the "idTipoAtualizacao" parameter must be present, since
			// a null Long fails when unboxed to long.
			this.idTipoAtualizacao = (Long) parameters.get("idTipoAtualizacao");
			
			if (parameters.get("cargo") != null) {
				this.cargo = (Cargo) parameters.get("cargo");
				this.isFrmCargoPri = false;
			} else {
				this.isFrmCargoPri = true;
			}
		}
	}

	public void postInitialize() {
		// Publishes the panel's competence date as frame parameter "dataCompetencia".
		super.addParameter("dataCompetencia", ((PnlCadCargo)pnlInner).getDataCompetencia());
		((PnlCadCargo)pnlInner).setIdTipoAtualizacao(idTipoAtualizacao);
		
		if (atualizacaoCargo != null) {
			// When editing a stored update of type 1, the legal text button is turned off.
			if (idTipoAtualizacao == 1)
				getAdditionalButton("INC_TEXTO_JURIDICO").setEnabled(false);

			((PnlCadCargo)pnlInner).formataAtualizacaoCargo(atualizacaoCargo);
			((PnlCadCargo)pnlInner).setAtualizacaoCargo(atualizacaoCargo);
		} else if (cargo != null) {
			((PnlCadCargo)pnlInner).formataCargo(cargo);
			((PnlCadCargo)pnlInner).setCargo(cargo);
		}
		
		((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
		
		// The year is not kept; a validation failure here is only printed, so opening the form
		// still succeeds.
		try {
			((PnlCadCargo)pnlInner).getAnoCompetencia();
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the one extra button, whose command "INC_TEXTO_JURIDICO" is handled at the end of
	 * actionPerformed.
	 */
	public void loadAdditionalButtons() {
		super.includeButton("FrmCadCargo.1", "", "INC_TEXTO_JURIDICO", "Inclui Novo Texto Jurídico", 'C', false);
	}

	/**
	 * Uses the same test as the constructor, so change mode here matches a non-null
	 * atualizacaoCargo field there.
	 */
	protected PnlInner loadPnlInner() {
		if (parameters.get("atualizacaoCargo") == null) {
			isAlteracao = false;
			return new PnlCadCargo(this, isAlteracao);
		} else {
			isAlteracao = true;
			return new PnlCadCargo(this, isAlteracao, (AtualizacaoCargo) parameters.get("atualizacaoCargo"));
		}
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_CARGO")) {
			try {
				// The panel's values go out as parameter "atualizacaoCargo"; the
				// RetornoOKAtualizacaoCargo result replaces the field, so later change and delete
				// work on the stored version.
				super.addParameter("atualizacaoCargo", ((PnlCadCargo)pnlInner).getAtualizacaoCargo());

				atualizacaoCargo = ((RetornoOKAtualizacaoCargo) super.executeAction(e)).getAtualizacaoCargo();
				
				this.isAlteracao = true;

				super.buttIncluirClicked();
				((PnlCadCargo)pnlInner).setAtualizacaoCargo(atualizacaoCargo);
				
				// After an include, type 1 protects the cargo fields; other types only lock the
				// law search button.
				if (idTipoAtualizacao == 1)
					((PnlCadCargo)pnlInner).protegeCamposCargo();
				else
					((PnlCadCargo)pnlInner).getJbtnPesqNumeroLei().setEnabled(false);

				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);

				// A missing list frame is only printed, so the include still reports success
				// below.
				if (isFrmCargoPri) {
					try {
					FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
					frmCargoPri.insertObjTableCargo(atualizacaoCargo.getCargo());
					
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				} else {
					try {
					FrmAtualizacaoCargoPri frmAtualizacaoCargoPri = (FrmAtualizacaoCargoPri) super.getFrameFromDesktop("FrmAtualizacaoCargoPri");
					frmAtualizacaoCargoPri.insertObjTableAtuCargo(atualizacaoCargo);
					
					super.setNovaEnable(false);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}

				// Message 3306 confirms the include; change and delete use 3310 and 3311.
				MensagemErro msg = super.getMensagem(3306L);
				super.setInformationMessage(msg.getMensagem(), "");

				
			} catch (SfingeValidateException e1) {
				// Validation errors show the dialog with message parameters and move focus to the
				// field tied to the error code.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadCargo)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Screen errors show nothing here: fields keep their values and focus returns to
				// the start.
				e2.fillInStackTrace();
				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
			}
			
		} else if (actionCmd.equals("ALTERAR_CARGO")) {
			try {
				super.addParameter("atualizacaoCargo", ((PnlCadCargo)pnlInner).getAtualizacaoCargo());
				atualizacaoCargo = ((RetornoOKAtualizacaoCargo) super.executeAction(e)).getAtualizacaoCargo();
				
				super.buttAlterarClicked();
				
				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
				
				if (isFrmCargoPri) {
					
					try {
						FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
						frmCargoPri.updateObjTableCargo(atualizacaoCargo.getCargo());
						
						} catch (FrameNotFoundException e3) {
							e3.printStackTrace();
						}
					
				} else {
					
					try {
					FrmAtualizacaoCargoPri frmAtualizacaoCargoPri = (FrmAtualizacaoCargoPri) super.getFrameFromDesktop("FrmAtualizacaoCargoPri");
					frmAtualizacaoCargoPri.updateObjTableAtuCargo(atualizacaoCargo);
					
					super.setNovaEnable(false);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
				}
				
				MensagemErro msg = super.getMensagem(3310L);
				super.setInformationMessage(msg.getMensagem(), "");

			} catch (SfingeValidateException e1) {
				// Unlike the include branch, this dialog gets no message parameters.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadCargo)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
			}
			
		} else if (actionCmd.equals("EXCLUIR_CARGO")) {
			try {
				// Delete sends the stored update, not the panel's current values.
				super.addParameter("atualizacaoCargo", atualizacaoCargo);
				
				atualizacaoCargo = ((RetornoOKAtualizacaoCargo) super.executeAction(e)).getAtualizacaoCargo();
				
				this.isAlteracao = false;
				
				super.buttRemoverClicked();
				
				((PnlCadCargo)pnlInner).clearFields();
				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);

				// FrmCargoPri removes its selected row, while FrmAtualizacaoCargoPri is given the
				// deleted update.
				if (isFrmCargoPri) {
					try {
						FrmCargoPri frmCargoPri = (FrmCargoPri) super.getFrameFromDesktop("FrmCargoPri");
						frmCargoPri.removeObjTableCargo();
						
						} catch (FrameNotFoundException e3) {
							e3.printStackTrace();
						}
				} else {
					try {
						FrmAtualizacaoCargoPri frmAtualizacaoCargoPri = (FrmAtualizacaoCargoPri) super.getFrameFromDesktop("FrmAtualizacaoCargoPri");
						frmAtualizacaoCargoPri.removeObjTableAtuCargo(atualizacaoCargo);
						
						super.setNovaEnable(false);
						} catch (FrameNotFoundException e3) {
							e3.printStackTrace();
						}
				}
				
				// Cleared only after the list frame has used it for the removal.
				atualizacaoCargo = null;

				MensagemErro msg = super.getMensagem(3311L);
				super.setInformationMessage(msg.getMensagem(), "");

			} catch (SfingeScreenException e2) {
				// Delete catches only SfingeScreenException.
				e2.fillInStackTrace();
				((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
			}
		
		} else if (actionCmd.equals("CANCELAR_CARGO")) {
			super.buttCancelarClicked();
			
			// In change mode the last stored update is shown again; otherwise fields are cleared
			// and the prefill cargo, if any, reapplied.
			if (isAlteracao) {
				((PnlCadCargo)pnlInner).formataAtualizacaoCargo(atualizacaoCargo);
			} else {
				((PnlCadCargo)pnlInner).clearFields();
				if (cargo != null)
					((PnlCadCargo)pnlInner).formataCargo(cargo);
				
			}
			
			((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
			
		} else if (actionCmd.equals("NOVO_CARGO")) {
			// Resets all record state so the next include creates a new record; the panel then
			// receives an empty AtualizacaoCargo holding an empty Cargo.
			this.isAlteracao = false;
			this.atualizacaoCargo = null;
			this.cargo = null;
			
			super.buttNovaClicked();
			((PnlCadCargo)pnlInner).clearFields(idTipoAtualizacao);
			
			AtualizacaoCargo novoCargo = new AtualizacaoCargo();
			novoCargo.setCargo(new Cargo());
			((PnlCadCargo)pnlInner).setAtualizacaoCargo(novoCargo);
			((PnlCadCargo)pnlInner).formataCargo(novoCargo.getCargo());
			
			((PnlCadCargo)pnlInner).posicionaFocusInicial(isAlteracao);
			
		} else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
			// Opens the legal text form with "strTela" naming this form.
			Hashtable param = new Hashtable();
			param.put("strTela", "FrmCadCargo");
			super.changeFrame(new FrmCadTextoJuridico(param), true);
		}
	}
}
