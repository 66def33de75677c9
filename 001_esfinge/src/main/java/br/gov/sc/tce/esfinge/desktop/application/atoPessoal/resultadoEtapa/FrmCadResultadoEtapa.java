/*
 * Drives the edit form for one stage result of a concurso. It opens either on an existing
 * ResultadoEtapa or on an empty form prefilled from the given Especialidade and EtapaConcurso.
 * Each saving command reads the entity from PnlCadResultadoEtapa, runs the superclass action,
 * keeps the returned object and mirrors the change into the FrmConcursoPri table when that frame
 * is open. The fields resultadoEtapa and isAlteracao hold what was last saved, and cancel uses
 * them to decide whether to reload or clear the form.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadResultadoEtapa extends FrmGeneric {

	private ResultadoEtapa resultadoEtapa = null;

	private Especialidade especialidade = null;
	
	private EtapaConcurso etapaConcurso = null;

	/**
	 * True while the form shows a persisted record; include sets it, delete and new clear it, and
	 * cancel reads it.
	 */
	private boolean isAlteracao;

	public FrmCadResultadoEtapa(Hashtable parametros) {
		super(parametros, "CAD_RESULTADO_ETAPA");

		this.resultadoEtapa = (ResultadoEtapa) parameters.get("ResultadoEtapa");
		this.especialidade = (Especialidade) parameters.get("Especialidade");
		this.etapaConcurso = (EtapaConcurso) parameters.get("EtapaConcurso");
	}

	@Override
	public void postInitialize() {
		// An existing record fills the form from itself, and otherwise the context objects prefill
		// the fields. Both paths then load the competencia and place the focus.
		if (this.resultadoEtapa != null) {
			((PnlCadResultadoEtapa) super.pnlInner).carregaTela(this.resultadoEtapa);
		} else { 
			((PnlCadResultadoEtapa) super.pnlInner).carregaCampos(this.especialidade, this.etapaConcurso);
		}
		((PnlCadResultadoEtapa) super.pnlInner).obtemCompetencia();
		((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// Edit mode is read from the parameters table directly, so it does not depend on the
		// resultadoEtapa field having been assigned yet.
		if (parameters.get("ResultadoEtapa") == null) {
			this.isAlteracao = false;
		} else {
			this.isAlteracao = true;
		}
		return new PnlCadResultadoEtapa(this, this.isAlteracao);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_RESULTADO_ETAPA")) {
			try {
				super.addParameter("resultadoEtapa", ((PnlCadResultadoEtapa) super.pnlInner).getResultadoEtapa(true));
				// The field is replaced only after executeAction returns, so a failed save leaves
				// the previous entity and mode untouched. The returned copy is kept because its id
				// is copied into the panel below.
				this.resultadoEtapa = ((RetornoOKResultadoEtapa) super.executeAction(e)).getResultadoEtapa();
				this.isAlteracao = true;

				super.buttIncluirClicked();

				((PnlCadResultadoEtapa) super.pnlInner).setIdResultadoEtapa(this.resultadoEtapa.getId());
				((PnlCadResultadoEtapa) super.pnlInner).jtxtNumeroInscricaoAprovado.setEnabled(false);
				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();

				// The save has already succeeded here, so a missing FrmConcursoPri is only printed
				// and the form stays in edit mode.
				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.insereObjTableResultadoEtapa(this.resultadoEtapa);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				// A validation failure shows the error code in a dialog, then passes the same code
				// to the panel to place the focus.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadResultadoEtapa) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Screen exceptions show nothing here; the stack trace is refilled and the focus
				// is reset.
				e2.fillInStackTrace();
				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
			}

		} else if (actionCmd.equals("ALTERAR_RESULTADO_ETAPA")) {
			try {
				super.addParameter("resultadoEtapa", ((PnlCadResultadoEtapa) super.pnlInner).getResultadoEtapa(true));
				this.resultadoEtapa = ((RetornoOKResultadoEtapa) super.executeAction(e)).getResultadoEtapa();

				super.buttAlterarClicked();

				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();

				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.alteraObjTableResultadoEtapa(this.resultadoEtapa);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadResultadoEtapa) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("EXCLUIR_RESULTADO_ETAPA")) {
			try {
				super.addParameter("resultadoEtapa", ((PnlCadResultadoEtapa) super.pnlInner).getResultadoEtapa(false));
				super.executeAction(e);
				// Clearing both fields after a delete makes a later cancel empty the form instead
				// of reloading the removed record.
				this.isAlteracao = false;
				this.resultadoEtapa = null;

				super.buttRemoverClicked();

				((PnlCadResultadoEtapa) super.pnlInner).clearFields();
				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();

				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.removeObjTableResultadoEtapa();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadResultadoEtapa) super.pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("CANCELAR_RESULTADO_ETAPA")) {
			super.buttCancelarClicked();

			// Cancel discards unsaved edits by reloading the last saved entity in edit mode; in
			// new mode the form is simply cleared.
			if (this.isAlteracao) {
				((PnlCadResultadoEtapa) super.pnlInner).carregaTela(this.resultadoEtapa);
			} else {
				((PnlCadResultadoEtapa) super.pnlInner).clearFields();
			}

			((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
		} else if (actionCmd.equals("NOVO_RESULTADO_ETAPA")) {
			this.isAlteracao = false;
			this.resultadoEtapa = null;

			super.buttNovaClicked();

			((PnlCadResultadoEtapa) super.pnlInner).clearFields();
			((PnlCadResultadoEtapa) super.pnlInner).pocisionaFocusInicial();
		}
	}

}
