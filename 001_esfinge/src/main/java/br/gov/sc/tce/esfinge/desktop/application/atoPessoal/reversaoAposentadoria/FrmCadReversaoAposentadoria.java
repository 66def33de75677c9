/*
 * Drives the edit form for one ReversaoAposentadoria record, opened either on an existing record
 * or empty for a new one. Include, alter and delete read the record from
 * PnlCadReversaoAposentadoria and run the superclass action. They then mirror the result into the
 * FrmReversaoAposentadoriaPri table when that frame is open. The fields reversaoAposentadoria and
 * isAlteracao track the last saved record, and cancel uses them to decide whether to reload or
 * clear the form.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadReversaoAposentadoria extends FrmGeneric {

	private ReversaoAposentadoria reversaoAposentadoria = null;

	/**
	 * True while the form shows a persisted record; include sets it, delete and new clear it, and
	 * cancel reads it.
	 */
	private boolean isAlteracao;

	public FrmCadReversaoAposentadoria(Hashtable parametros) {
		super(parametros, "CAD_REVERSAO_APOSENTADORIA");

		this.reversaoAposentadoria = (ReversaoAposentadoria) parameters.get("ReversaoAposentadoria");
	}

	@Override
	public void postInitialize() {
		if (this.reversaoAposentadoria != null){
			((PnlCadReversaoAposentadoria) super.pnlInner).carregaTela(this.reversaoAposentadoria);
			// For an existing record, the servidor search button is disabled when the panel's
			// isMaiorIgual2006 check holds; a new record keeps it enabled.
			if (super.getPnlInner().isMaiorIgual2006()){
				((PnlCadReversaoAposentadoria) super.pnlInner).getJbtnPesqServidor().setEnabled(false);
			}
		}
		((PnlCadReversaoAposentadoria) super.pnlInner).obtemCompetencia();
		((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
	}

	public void loadAdditionalButtons() {

	}

	protected PnlInner loadPnlInner() {
		// Edit mode is read from the parameters table directly, so it does not depend on the
		// reversaoAposentadoria field having been assigned yet.
		if (parameters.get("ReversaoAposentadoria") == null) {
			this.isAlteracao = false;
		} else {
			this.isAlteracao = true;
		}
		return new PnlCadReversaoAposentadoria(this, this.isAlteracao);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_REVERSAO_APOSENTADORIA")) {
			try {
				super.addParameter("reversaoAposentadoria", ((PnlCadReversaoAposentadoria) super.pnlInner).getReversaoAposentadoria(true));
				// The field is replaced only after executeAction returns, so a failed save leaves
				// the previous record and mode intact.
				this.reversaoAposentadoria = ((RetornoOKReversaoAposentadoria) super.executeAction (e)).getReversaoAposentadoria();
				this.isAlteracao = true;

				super.buttIncluirClicked();

				((PnlCadReversaoAposentadoria) super.pnlInner).setIdReversaoAposentadoria(this.reversaoAposentadoria.getId());
				((PnlCadReversaoAposentadoria) super.pnlInner).jtxtNumeroAto.setEnabled(false);

				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();

				// The record is already saved here, so a closed list frame is only printed and the
				// form stays in edit mode.
				try {
					FrmReversaoAposentadoriaPri frmReversaoAposentadoriaPri = (FrmReversaoAposentadoriaPri)super.getFrameFromDesktop("FrmReversaoAposentadoriaPri");
					frmReversaoAposentadoriaPri.insereObjTableReversaoAposentadoria(this.reversaoAposentadoria);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				// Include and alter pass the exception's message parameters to the dialog, while
				// delete shows the error code alone. The code then steers the panel's focus.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadReversaoAposentadoria) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Screen exceptions show nothing here; the stack trace is refilled and the focus
				// is reset.
				e2.fillInStackTrace();
				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
			}

		} else if (actionCmd.equals("ALTERAR_REVERSAO_APOSENTADORIA")) {
			try {
				super.addParameter("reversaoAposentadoria", ((PnlCadReversaoAposentadoria) super.pnlInner).getReversaoAposentadoria(true));
				this.reversaoAposentadoria = ((RetornoOKReversaoAposentadoria) super.executeAction (e)).getReversaoAposentadoria();

				super.buttAlterarClicked();

				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();

				try {
					FrmReversaoAposentadoriaPri frmReversaoAposentadoriaPri = (FrmReversaoAposentadoriaPri)super.getFrameFromDesktop("FrmReversaoAposentadoriaPri");
					frmReversaoAposentadoriaPri.alteraObjTableReversaoAposentadoria(this.reversaoAposentadoria);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadReversaoAposentadoria) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("EXCLUIR_REVERSAO_APOSENTADORIA")) {
			try {
				super.addParameter("reversaoAposentadoria", ((PnlCadReversaoAposentadoria) super.pnlInner).getReversaoAposentadoria(false));
				super.executeAction(e);
				// Clearing both fields after a delete makes a later cancel empty the form instead
				// of reloading the removed record.
				this.isAlteracao = false;
				this.reversaoAposentadoria = null;

				super.buttRemoverClicked();

				((PnlCadReversaoAposentadoria) super.pnlInner).clearFields();
				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();

				try {
					FrmReversaoAposentadoriaPri frmReversaoAposentadoriaPri = (FrmReversaoAposentadoriaPri)super.getFrameFromDesktop("FrmReversaoAposentadoriaPri");
					frmReversaoAposentadoriaPri.removeObjTableReversaoAposentadoria();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadReversaoAposentadoria) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
			}

		} else if (actionCmd.equals("CANCELAR_REVERSAO_APOSENTADORIA")) {
			super.buttCancelarClicked();

			// Cancel discards unsaved edits by reloading the last saved record in edit mode, or
			// clears the form for a new one.
			if (this.isAlteracao) {
				((PnlCadReversaoAposentadoria) super.pnlInner).carregaTela(this.reversaoAposentadoria);
			} else {
				((PnlCadReversaoAposentadoria) super.pnlInner).clearFields();
			}

			((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
		} else if (actionCmd.equals("NOVO_REVERSAO_APOSENTADORIA")) {
			// Starting a new record drops the reference to the saved one, so a cancel afterwards
			// only clears the form.
			this.isAlteracao = false;
			this.reversaoAposentadoria = null;

			super.buttNovaClicked();

			((PnlCadReversaoAposentadoria) super.pnlInner).clearFields();
			((PnlCadReversaoAposentadoria) super.pnlInner).pocisionaFocusInicial();
		}
	}
}
