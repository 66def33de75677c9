/*
 * Form that adds, edits and removes members of a company board, using a
 * PnlCadMembroDiretoriaEmpresa panel. loadPnlInner reads the member and the board from the form
 * parameters, keeps the board's two dates, and builds the panel; postInitialize then uses those
 * dates to fill the panel's date fields. actionPerformed sends the panel's data through
 * executeAction for include, alter and remove, puts the returned member back into the panel, and
 * then mirrors the change into the open FrmDiretoriaEmpresaPri table. New and cancel only reset
 * the panel, restoring the board's date of taking office as the default.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.membroDiretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Hashtable;

public class FrmCadMembroDiretoriaEmpresa extends FrmGeneric {
	private DiretoriaEmpresa diretoriaEmpresa;
	private MembroDiretoriaEmpresa membroDiretoriaEmpresa;
	private Date dataPosse;
	private Date dataInicioGestao;

	public FrmCadMembroDiretoriaEmpresa() {
		super("CAD_MEMBRO_DIRETORIA_EMPRESA");
	}

	public FrmCadMembroDiretoriaEmpresa(Hashtable parameters) {
		super(parameters, "CAD_MEMBRO_DIRETORIA_EMPRESA");
	}

	/**
	 * The start date always comes from the board; the date of taking office defaults to the
	 * board's date for an unsaved member (id 0) and keeps the member's own date otherwise.
	 */
	public void postInitialize() {

		((PnlCadMembroDiretoriaEmpresa) pnlInner).getPnlDataInicioGestao()
				.setDate(dataInicioGestao);
		PnlCadMembroDiretoriaEmpresa pnlDetalhe = ((PnlCadMembroDiretoriaEmpresa) pnlInner);

		if (((PnlCadMembroDiretoriaEmpresa) pnlInner).getMembroDiretoriaEmpresa()
				.getId() == 0L) {
			((PnlCadMembroDiretoriaEmpresa) pnlInner).getPnlDataPosse().setDate(dataPosse);
		} else {
			((PnlCadMembroDiretoriaEmpresa) pnlInner).getPnlDataPosse().setDate(
					membroDiretoriaEmpresa.getDataPosse());
		}

		if (((PnlCadMembroDiretoriaEmpresa) pnlInner).getMembroDiretoriaEmpresa()
				.getId() != 0L) {
			// For a saved member, when the panel's testaCompetencia returns true, the alter,
			// remove, include and cancel buttons are all disabled.
			if (((PnlCadMembroDiretoriaEmpresa) pnlInner).testaCompetencia()) {
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setIncluirEnable(false);
				super.setCancelarEnable(false);
			}
		}
	}

	public void loadAdditionalButtons() {

	}

	protected PnlInner loadPnlInner() {

		// These capitalised keys are read only here; the actions below add separate lowercase
		// keys, since Hashtable string keys are case-sensitive.
		this.membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) this.parameters
				.get("MembroDiretoriaEmpresa");

		this.diretoriaEmpresa = (DiretoriaEmpresa) this.parameters
				.get("DiretoriaEmpresa");

		// The board parameter must be present, because its dates are read here without a null
		// check.
		this.dataPosse = this.diretoriaEmpresa.getDataPosse();

		this.dataInicioGestao = this.diretoriaEmpresa.getDataInicioGestao();

		return new PnlCadMembroDiretoriaEmpresa(this, membroDiretoriaEmpresa,
				diretoriaEmpresa);
	}

	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();
		MembroDiretoriaEmpresa membroDir = null;

		// Sends both the member and its board, then replaces the panel's member with the one
		// returned, so later alter or remove actions work on the saved record.
		if (actionCmd.equals("INCLUIR_MEMBRO_DIRETORIA_EMPRESA")) {
			try {
				super.addParameter("membrodiretoriaempresa",
						((PnlCadMembroDiretoriaEmpresa) pnlInner)
								.getmembroDiretoriaEmpresa());

				super.addParameter("diretoriaempresa",
						((PnlCadMembroDiretoriaEmpresa) pnlInner)
								.getDiretoriaEmpresa());

				membroDir = ((RetornoOKMembroDiretoriaEmpresa) super
						.executeAction(e)).getMembroDiretoriaEmpresa();
				super.buttIncluirClicked();
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.setMembroDiretoriaEmpresa(membroDir);
				((PnlCadMembroDiretoriaEmpresa) pnlInner).protegeCampos();

				FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri;
				try {
					// If the main board frame is not open, the error is only printed and the
					// inclusion already made still stands.
					frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super.getFrameFromDesktop("FrmDiretoriaEmpresaPri");
					frmDiretoriaEmpresaPri.insereObjTableMembroDiretoria(membroDir);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeScreenException e1) {

				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.pocisionaFocusPosErro(e1.getSfingeException()
								.getErrorCode());
				e1.printStackTrace();

			} catch (SfingeValidateException e2) {

				// Validation errors are shown in a dialog before focus moves to the field that
				// matches the error code.
				super.showErrorDialog(e2.getErrorCode(), e2
						.getMessageParameters());
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.pocisionaFocusPosErro(e2.getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_MEMBRO_DIRETORIA_EMPRESA")) {

			try {
				super.addParameter("membrodiretoriaempresa",
						((PnlCadMembroDiretoriaEmpresa) pnlInner)
								.getmembroDiretoriaEmpresa());

				super.addParameter("diretoriaempresa",
						((PnlCadMembroDiretoriaEmpresa) pnlInner)
								.getDiretoriaEmpresa());

				// Same flow as inclusion, but the fields stay editable and the main table row is
				// updated rather than added.
				membroDir = ((RetornoOKMembroDiretoriaEmpresa) super
						.executeAction(e)).getMembroDiretoriaEmpresa();
				super.buttAlterarClicked();
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.setMembroDiretoriaEmpresa(membroDir);

				FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri;
				try {
					frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super.getFrameFromDesktop("FrmDiretoriaEmpresaPri");
					frmDiretoriaEmpresaPri.updateObjTableMembroDiretoriaEmpresa(membroDir);
					// Message 2541 is shown only when the main frame was found.
					MensagemErro msg = super.getMensagem(2541L);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

			} catch (SfingeScreenException e1) {
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.pocisionaFocusPosErro(e1.getSfingeException()
								.getErrorCode());
				e1.printStackTrace();

			} catch (SfingeValidateException e2) {
				super.showErrorDialog(e2.getErrorCode(), e2
						.getMessageParameters());
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.pocisionaFocusPosErro(e2.getErrorCode());
			}

		}

		// A separate if rather than else-if; the command strings differ, so at most one branch
		// runs per event.
		if (actionCmd.equals("EXCLUIR_MEMBRO_DIRETORIA_EMPRESA")) {

			try {
				// Removal sends only the member, not the board.
				super.addParameter("membrodiretoriaempresa",
						((PnlCadMembroDiretoriaEmpresa) pnlInner)
								.getMembroDiretoriaEmpresa());

				membroDir = ((RetornoOKMembroDiretoriaEmpresa) super
						.executeAction(e)).getMembroDiretoriaEmpresa();

				// After removal the panel returns to the board's default date of taking office and
				// the other fields are cleared.
				super.buttRemoverClicked();
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.getPnlDataPosse().setDate(dataPosse);
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
				.clearFields();

				FrmDiretoriaEmpresaPri frmDiretoriaEmpresaPri;
				try {
					frmDiretoriaEmpresaPri = (FrmDiretoriaEmpresaPri) super.getFrameFromDesktop("FrmDiretoriaEmpresaPri");
					frmDiretoriaEmpresaPri.removeObjTableMembroDiretoriaEmpresa();
					// Message 2542 is shown only when the main frame was found.
					MensagemErro msg = super.getMensagem(2542L);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

			} catch (SfingeScreenException e1) {
				((PnlCadMembroDiretoriaEmpresa) pnlInner)
						.pocisionaFocusPosErro(e1.getSfingeException()
								.getErrorCode());
				e1.printStackTrace();

			}

		} else if (actionCmd.equals("NOVO_REGISTRO")) {

			// Starts a blank member, unlocks the fields and prefills the board's date of taking
			// office.
			super.buttNovaClicked();
			((PnlCadMembroDiretoriaEmpresa) pnlInner)
					.setMembroDiretoriaEmpresa(new MembroDiretoriaEmpresa());
			((PnlCadMembroDiretoriaEmpresa) pnlInner).clearFields();
			((PnlCadMembroDiretoriaEmpresa) pnlInner).desprotegeCampos();
			((PnlCadMembroDiretoriaEmpresa) pnlInner).posicionaFocusInicial();
			((PnlCadMembroDiretoriaEmpresa) pnlInner).getPnlDataPosse().setDate(dataPosse);

		} else if (actionCmd.equals("CANCELAR_MEMBRO_DIRETORIA_EMPRESA")) {

			// Restores the default date, then has the panel reload its data.
			super.buttCancelarClicked();
			((PnlCadMembroDiretoriaEmpresa) pnlInner)
					.getPnlDataPosse().setDate(dataPosse);
			((PnlCadMembroDiretoriaEmpresa) pnlInner).carregarDados();
			((PnlCadMembroDiretoriaEmpresa) pnlInner).posicionaFocusInicial();
		}
	}

	/**
	 * Besides the container's children, drops the listeners that SwingUtils finds on this form.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
	}

}
