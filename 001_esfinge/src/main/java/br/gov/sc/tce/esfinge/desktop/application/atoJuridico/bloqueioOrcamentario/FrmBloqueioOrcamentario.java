/*
 * Handles the add, change, delete, new and cancel commands for one BloqueioOrcamentario record,
 * which is edited in a PnlBloqueioOrcamentario built from the opening parameters. For add, change
 * and delete, actionPerformed puts the panel's object under "bloqueioOrcamentario" and runs the
 * command through executeAction. It then reads the stored object from the
 * RetornoOKBloqueioOrcamentario result, updates the matching row in the open FrmBloqueioPri table
 * and shows a success message. A validation error shows a dialog and moves focus to the field for
 * that error code, and nothing after the failed call runs.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKBloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmBloqueioOrcamentario extends FrmGeneric {
    
    /**
     * Holds the last object returned by executeAction; on add and change it is also copied into
     * the panel, so the panel edits the stored version.
     */
    BloqueioOrcamentario bloqueioOrcam = null;

	public FrmBloqueioOrcamentario(Hashtable parameters) {
		super(parameters, "CAD_BLOQUEIO_ORCAMENTARIO");
	}

	public void postInitialize() {
	}

	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		// Reads the four entries that PnlBloqueioPri puts in the parameters. dataCompetencia must
		// be present because toString is called on it, and isAlterar is true only when
		// PnlBloqueioPri passed a selected record.
		return new PnlBloqueioOrcamentario(this, (Boolean) parameters.get("isAlterar"),
                (ProcessoLicitatorio) parameters.get("ProcessoLicitatorio"), 
                (BloqueioOrcamentario) parameters.get("BloqueioOrcamentario"),
                parameters.get("dataCompetencia").toString());
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_BLOQUEIO_ORCAMENTARIO")) {
			try {
				super.addParameter("bloqueioOrcamentario", ((PnlBloqueioOrcamentario) pnlInner).getBloqueioOrcamentario());
				// The object is added as a parameter before executeAction runs the command, and
				// the object in the result then replaces the panel's copy.
				bloqueioOrcam = ((RetornoOKBloqueioOrcamentario) super.executeAction(e)).getBloqueioOrcamentario();
                ((PnlBloqueioOrcamentario) pnlInner).bloqueioOrcamentario = bloqueioOrcam;
				super.buttIncluirClicked();
                try {
                    // The list-frame update has its own try, so a missing FrmBloqueioPri is only
                    // logged and the success message still appears.
                    FrmBloqueioPri frmBloqueioPri = (FrmBloqueioPri) super.getFrameFromDesktop("FrmBloqueioPri");
                    // After the new row is added, the panel reloads and its sequence-number field
                    // is locked.
                    frmBloqueioPri.insereObjTableBloqueio(bloqueioOrcam);
                    ((PnlBloqueioOrcamentario) pnlInner).carregaDados();
                    ((PnlBloqueioOrcamentario) pnlInner).jtxtNumeroSequencial.setEnabled(false);
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
				MensagemErro msg = getMensagem(3214L);
				super.setInformationMessage(msg.getMensagem(), "");
			} catch (SfingeValidateException e1) {
				// A validation failure shows the error with its message parameters and focuses the
				// field for that error code; the panel and the list are left as they were.
				super.showErrorDialog(e1.getErrorCode(),
						e1.getMessageParameters());
				((PnlBloqueioOrcamentario) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
                // A screen error shows no dialog here; focus moves by the error code of the
                // wrapped exception.
                e2.fillInStackTrace();
				((PnlBloqueioOrcamentario) pnlInner).pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());
            }
		} else if (actionCmd.equals("ALTERAR_BLOQUEIO_ORCAMENTARIO")) {
			try {
				super.addParameter("bloqueioOrcamentario", ((PnlBloqueioOrcamentario) pnlInner).getBloqueioOrcamentario());
				// Follows the same order as adding: set the parameter, run executeAction, then
				// hand the returned object to the panel.
				bloqueioOrcam = ((RetornoOKBloqueioOrcamentario) super.executeAction(e)).getBloqueioOrcamentario();
				((PnlBloqueioOrcamentario) pnlInner).bloqueioOrcamentario = bloqueioOrcam;
				
				super.buttAlterarClicked();
                try {
                    FrmBloqueioPri frmBloqueioPri = (FrmBloqueioPri) super.getFrameFromDesktop("FrmBloqueioPri");
                    // Replaces the selected list row, or reloads the whole list if no row is
                    // selected.
                    frmBloqueioPri.atualizaObjTableBloqueio(bloqueioOrcam);
                    ((PnlBloqueioOrcamentario) pnlInner).carregaDados();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
				MensagemErro msg = getMensagem(3216L);
				super.setInformationMessage(msg.getMensagem(), "");
			} catch (SfingeScreenException e1) {
                e1.printStackTrace();
			} catch (SfingeValidateException e2) {
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				((PnlBloqueioOrcamentario) pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
            }
		} else if (actionCmd.equals("EXCLUIR_BLOQUEIO_ORCAMENTARIO")) {
			try {
				// Delete sends getBloqueioExclusao rather than the edited object, and the panel is
				// cleared only once the call succeeds.
				super.addParameter("bloqueioOrcamentario", ((PnlBloqueioOrcamentario) pnlInner).getBloqueioExclusao());
				bloqueioOrcam = ((RetornoOKBloqueioOrcamentario) super.executeAction(e)).getBloqueioOrcamentario();
				((PnlBloqueioOrcamentario) pnlInner).clearFields();
				
				try {
                    FrmBloqueioPri frmBloqueioPri = (FrmBloqueioPri) super.getFrameFromDesktop("FrmBloqueioPri");
                    // Here the list row is removed before buttRemoverClicked, the reverse of the
                    // order used when adding and changing.
                    frmBloqueioPri.removeObjTableBloqueio();
                } catch (FrameNotFoundException e3) {
                    e3.printStackTrace();
                }
				super.buttRemoverClicked();
                MensagemErro msg = getMensagem(3217L);
                super.setInformationMessage(msg.getMensagem(), "");
			} catch (SfingeScreenException e1) {
                e1.printStackTrace();
			} catch (SfingeValidateException e2) {
				// Unlike the other paths, this dialog gets only the error code and no message
				// parameters.
				super.showErrorDialog(e2.getErrorCode());
				((PnlBloqueioOrcamentario) pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
            }
		} else if (actionCmd.equals("NOVO_BLOQUEIO_ORCAMENTARIO")) {
            ((PnlBloqueioOrcamentario) pnlInner).clearFields();
			((PnlBloqueioOrcamentario) pnlInner).bloqueioOrcamentario = new BloqueioOrcamentario();
            // Runs only after the panel has been cleared and given a fresh, empty
            // BloqueioOrcamentario.
            super.buttNovaClicked();
		} else if (actionCmd.equals("CANCELAR_BLOQUEIO_ORCAMENTARIO")) {
            // Cancel lets the framework reset its buttons first, then reloads the panel with
            // carregaDados.
            super.buttCancelarClicked();
            ((PnlBloqueioOrcamentario) pnlInner).carregaDados();
        }
	}

}
