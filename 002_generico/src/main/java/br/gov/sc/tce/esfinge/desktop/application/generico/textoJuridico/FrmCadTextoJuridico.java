/*
 * Runs the legal-text registration screen. The frame builds a PnlCadTextoJuridico from the
 * "textoLegal" parameter and handles the five action commands that panel declares. Insert and
 * update first take a validated text and an optional publication from the panel and hand both to
 * the superclass action. On success they store the saved text back in the panel, switch it to
 * update mode and notify the optional ITextoJuridico listener. Deletion sends the panel's current
 * text and the opening screen's name, then clears the panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ITextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Cadastro do texto jurídico, aberto pelas telas que usam um (cargo, concurso, convênio, contrato,
 * processo licitatório, dívida...). Parâmetros: "strTela" (nome da tela que abriu, enviado na
 * exclusão), "iTextoJuridico" (avisado da inclusão, alteração e exclusão) e "textoLegal" (o texto
 * jurídico a alterar).
 */
public class FrmCadTextoJuridico extends FrmGeneric {

	private static final long serialVersionUID = 1L;

	/** Texto jurídico excluído (mensagem de TextoJuridicoImpl). */
	public static final long MSG_EXCLUIDO = 1422L;

	/** Texto jurídico incluído. */
	public static final long MSG_INCLUIDO = 7001L;

	/** Texto jurídico alterado. */
	public static final long MSG_ALTERADO = 7002L;

	public FrmCadTextoJuridico(Hashtable parameters) {
		super(parameters, "CADASTRO_TEXTO_JURIDICO", "FrmCadTextoJuridico");
	}

	/**
	 * Puts the cursor on the type search button once the frame is ready.
	 */
	public void postInitialize() {
		((PnlCadTextoJuridico) pnlInner).pocisionaFocusInicial();
	}

	public void loadAdditionalButtons() {
	}

	/**
	 * A null "textoLegal" gives an empty form in insert mode, because the panel picks its mode
	 * from the text's id.
	 */
	protected PnlInner loadPnlInner() {
		return new PnlCadTextoJuridico(this, (TextoJuridico) parameters.get("textoLegal"));
	}

	/**
	 * Tela avisada das mudanças do texto jurídico; nula se quem abriu não pediu aviso.
	 */
	private ITextoJuridico getITextoJuridico() {
		return (ITextoJuridico) parameters.get("iTextoJuridico");
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		PnlCadTextoJuridico pnlCadTextoJuridico = (PnlCadTextoJuridico) pnlInner;
		if (actionCmd.equals("INCLUIR_TEXTOJURIDICO") || actionCmd.equals("ALTERAR_TEXTOJURIDICO")) {
			// Insert and update share one path; only the button-state call, the message and the
			// listener method differ.
			boolean inclusao = actionCmd.equals("INCLUIR_TEXTOJURIDICO");
			try {
				// Validation happens here and in getPublicidade before executeAction, so a missing
				// field or a bad date never reaches the action. The text is checked first, so its
				// errors are reported before a date error.
				TextoJuridico textoJuridico = pnlCadTextoJuridico.getTextoJuridico();
				super.addParameter("textoJuridico", textoJuridico);
				super.addParameter("publicidade", pnlCadTextoJuridico.getPublicidade());
				super.executeAction(e);
				// Keeping the built text in the panel and setting update mode makes the next save
				// or delete target the same record, and lets Cancel reload it.
				pnlCadTextoJuridico.setTextoJuridico(textoJuridico);
				pnlCadTextoJuridico.setAlteracao(true);
				MensagemErro msg;
				if (inclusao) {
					super.buttIncluirClicked();
					msg = super.getMensagem(MSG_INCLUIDO);
					if (getITextoJuridico() != null) {
						getITextoJuridico().setInsereTextoJuridico(textoJuridico);
					}
				} else {
					super.buttAlterarClicked();
					msg = super.getMensagem(MSG_ALTERADO);
					if (getITextoJuridico() != null) {
						getITextoJuridico().setUpdateTextoJuridico(textoJuridico);
					}
				}
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				pnlCadTextoJuridico.pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.printStackTrace();
				pnlCadTextoJuridico.pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("EXCLUIR_TEXTOJURIDICO")) {
			try {
				super.addParameter("textoJuridico", pnlCadTextoJuridico.getTextoJuridicoAtual());
				super.addParameter("telaExclusao", parameters.get("strTela"));
				super.executeAction(e);
				super.buttRemoverClicked();
				// After deletion the panel drops its text and returns to insert mode, so Cancel
				// then clears the form instead of reloading it.
				pnlCadTextoJuridico.setAlteracao(false);
				pnlCadTextoJuridico.clearFields();
				if (getITextoJuridico() != null) {
					getITextoJuridico().setRemoveTextoJuridico();
				}
				MensagemErro msg = super.getMensagem(MSG_EXCLUIDO);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeScreenException e2) {
				e2.printStackTrace();
				pnlCadTextoJuridico.pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("CANCELAR_TEXTOJURIDICO")) {
			// Reloads the held text in update mode, or clears the form in insert mode.
			super.buttCancelarClicked();
			pnlCadTextoJuridico.carregaDados();
		} else if (actionCmd.equals("NOVO_TEXTOJURIDICO")) {
			super.buttNovaClicked();
			pnlCadTextoJuridico.setAlteracao(false);
			pnlCadTextoJuridico.clearFields();
			pnlCadTextoJuridico.pocisionaFocusInicial();
		}
	}
}
