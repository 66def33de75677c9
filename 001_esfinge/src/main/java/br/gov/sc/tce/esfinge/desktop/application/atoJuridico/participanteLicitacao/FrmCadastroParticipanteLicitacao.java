/*
 * Drives the screen for creating, editing and deleting a bidding participant, wrapping a
 * PnlCadastroParticipanteLicitacao that holds the fields. The optional "idParticipante" parameter
 * picks the mode: zero means inclusion, and any other value builds the panel with that id so
 * postInitialize loads the stored record. actionPerformed dispatches on the action command, sends
 * the bean through executeAction, keeps the returned bean in participanteLicitacao and mirrors
 * each change into the FrmLicitacaoPri table when that frame is open. The certidão and cadastro
 * child panels call back the insert, update and remove methods, and the remove-message methods
 * supply related-record parameters for the deletion prompt.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao.PnlFrameCertidao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao.FrmLicitacaoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral.PnlFrameCadastro;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

/**
 * Formulário destinado ao cadastro de participantes de licitação
 */
public class FrmCadastroParticipanteLicitacao extends FrmGeneric {

	/**
	 * True while the form shows a stored participant; loadPnlInner sets it and a successful
	 * inclusion turns it on, while deletion and NOVO clear it, and it decides whether CANCELAR
	 * reloads or clears and where focus lands.
	 */
	private boolean isAlteracao;

	private ProcessoLicitatorio processoLicitatorio = null;
	/**
	 * Bean of the stored participant, taken from the panel in postInitialize or from the result of
	 * a save; deletion and the relationship lookup use it rather than the screen fields, and it is
	 * null after deletion or NOVO.
	 */
	private ParticipanteLicitacao participanteLicitacao = null;
	/**
	 * Zero means no participant was passed in, which selects inclusion mode in loadPnlInner and
	 * postInitialize.
	 */
	private long idParticipanteLicitacao = 0;

	/**
	 * Construtor do Formulário. Opcionalmente recebe o id do participante a ser exibido.
	 * 
	 * @param parameters
	 */
	public FrmCadastroParticipanteLicitacao(Hashtable parameters) {

		super(parameters, "CAD_PARTICIPANTE_LICITACAO", "FrmCadParticipanteLicitacao");

		// se o id do participante foi passado como parâmetro
		if (this.parameters.get("idParticipante") != null) {
			// The parameter must hold a Long; any other type makes this cast throw
			// ClassCastException.
			idParticipanteLicitacao = (Long) this.parameters.get("idParticipante");
		}
	}

	/**
	 * Não tem nada especial para fazer aqui
	 */
	public void loadAdditionalButtons() {
	}

	/**
	 * Recupera o Painel específico para o cadastro de participante licitação
	 * 
	 * @return Painel onde estão os campos do participante
	 */
	protected PnlInner loadPnlInner() {
		// Re-reads the same parameter here, and this is where isAlteracao gets its initial value;
		// if "processoLicitatorio" is absent, null goes to the panel.
		if (parameters.get("idParticipante") != null) {
			idParticipanteLicitacao = (Long) parameters.get("idParticipante");
			isAlteracao = true;
		} else {
			isAlteracao = false;
		}

		processoLicitatorio = (ProcessoLicitatorio) parameters.get("processoLicitatorio");

		// The id picks the panel constructor: zero builds an empty panel, any other value one
		// bound to that participant id.
		if (idParticipanteLicitacao == 0)
			return (new PnlCadastroParticipanteLicitacao(this, processoLicitatorio, isAlteracao));
		else
			return (new PnlCadastroParticipanteLicitacao(this, processoLicitatorio, idParticipanteLicitacao, isAlteracao));
	}

	/**
	 * Caso tenha sido passado um código de participante, então esta tela é exibida com os dados do
	 * participante para alteração. Caso contrário, o usuário verá somente um formulário para inclusão
	 * de dados do participante.
	 */
	public void postInitialize() {

		// Quando o participante já existe,
		// portanto está no modo de alteração e consulta
		if (idParticipanteLicitacao != 0) {
			((PnlCadastroParticipanteLicitacao) pnlInner).carregaDados();
		}
		// quando está no modo de inclusão
		else {
			((PnlCadastroParticipanteLicitacao) pnlInner).inicializaParticipanteLicitacao();
		}

		// Read after loading or initialising, so it holds the bean the panel now displays.
		participanteLicitacao = ((PnlCadastroParticipanteLicitacao) pnlInner).getParticipante();

		((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
	}

	/**
	 * É solicitado aqui a criação, modificação, exclusão, cancelamento ou novo cadastro do participante
	 * de acordo com o comando solicitado pelo usuário. Caso o processo ocorra com sucesso o botão
	 * é habilitado de acordo com a nova situação.
	 */
	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();

		// **********************************************************************************************************
		if (actionCmd.equals("INCLUIR_PARTICIPANTE_LICITACAO")) {

			try {
				// The bean is built from the screen fields and handed to executeAction under the
				// "participanteLicitacao" key; the cast of the result expects a
				// RetornoOKParticipanteLicitacao.
				super.addParameter("participanteLicitacao", ((PnlCadastroParticipanteLicitacao) pnlInner).getParticipanteTela());
				participanteLicitacao = ((RetornoOKParticipanteLicitacao) super.executeAction(e)).getParticipanteLicitacao();

				// After a successful insert the form switches to edit mode, so a later CANCELAR
				// reloads this participant instead of clearing the fields.
				isAlteracao = true;

				super.buttIncluirClicked();
				((PnlCadastroParticipanteLicitacao) pnlInner).setParticipante(participanteLicitacao);
				((PnlCadastroParticipanteLicitacao) pnlInner).setParticipanteFrame(participanteLicitacao);
				((PnlCadastroParticipanteLicitacao) pnlInner).protegeCampos();
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);

				try {
					// Mirrors the new row in FrmLicitacaoPri; if that frame is not on the desktop,
					// the stack trace is printed and the insert already made stays in place.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.insertObjTableParticipanteLicitacao(participanteLicitacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				// Validation failures show the error code with its parameters and move focus to
				// the field tied to that code; mode and bean stay as before because every
				// assignment follows executeAction.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Screen failures only refresh the stack trace and put focus back; mode and held
				// bean are untouched.
				e2.fillInStackTrace();
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
			}
		}
		// **********************************************************************************************************
		else if (actionCmd.equals("ALTERAR_PARTICIPANTE_LICITACAO")) {

			try {
				super.addParameter("participanteLicitacao", ((PnlCadastroParticipanteLicitacao) pnlInner).getParticipanteTela());
				// The returned bean replaces the held one, so a later deletion targets the saved
				// version.
				participanteLicitacao = ((RetornoOKParticipanteLicitacao) super.executeAction(e)).getParticipanteLicitacao();
				super.buttAlterarClicked();
				((PnlCadastroParticipanteLicitacao) pnlInner).setParticipante(participanteLicitacao);
				((PnlCadastroParticipanteLicitacao) pnlInner).setParticipanteFrame(participanteLicitacao);
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);

				try {
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.updateObjTableParticipanteLicitacao(participanteLicitacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
			}
		}
		// **********************************************************************************************************
		else if (actionCmd.equals("EXCLUIR_PARTICIPANTE_LICITACAO")) {

			try {
				// Deletion sends the held bean, not the screen contents, so unsaved edits do not
				// change which record is removed.
				super.addParameter("participanteLicitacao", participanteLicitacao);
				super.executeAction(e);

				// Only after executeAction succeeds is the form reset to inclusion mode with no
				// participant.
				isAlteracao = false;
				participanteLicitacao = null;

				super.buttRemoverClicked();
				((PnlCadastroParticipanteLicitacao) pnlInner).clearFields();
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);

				try {
					// FrmLicitacaoPri is told to drop its row without being given the participant.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.removeObjTableParticipanteLicitacao();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
			}
		}
		// **********************************************************************************************************
		else if (actionCmd.equals("CANCELAR_PARTICIPANTE_LICITACAO")) {

			super.buttCancelarClicked();

			// In edit mode the stored data is reloaded, discarding edits; in inclusion mode the
			// fields are emptied.
			if (isAlteracao)
				((PnlCadastroParticipanteLicitacao) pnlInner).carregaDados();
			else
				((PnlCadastroParticipanteLicitacao) pnlInner).clearFields();

			((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
		}

		else if (actionCmd.equals("NOVO_PARTICIPANTE_LICITACAO")) {

			// Resets to inclusion mode without calling executeAction.
			isAlteracao = false;
			participanteLicitacao = null;
			super.buttNovaClicked();
			((PnlCadastroParticipanteLicitacao) pnlInner).clearFields();
			((PnlCadastroParticipanteLicitacao) pnlInner).posicionaFocusInicial(isAlteracao);
		}
		// **********************************************************************************************************
	}

	// ---------------------------------------------------------------------------------------------------------------------------------------
	// Métodos que podem ser chamados pelo PnlFrameCertidao para se comunicar com a entidade
	// principal (FrmCadastroParticipanteLicitacao)
	// ---------------------------------------------------------------------------------------------------------------------------------------
	public void insertObjTableCertidao(CertidaoParticipanteLicitacao certidaoParticipanteLicitacao) {

		PnlFrameCertidao pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCertidao();
		pane.getJtblCertidao().insertObject(certidaoParticipanteLicitacao);

		// After inserting, the selection on the currently selected row is cleared and the id field
		// emptied, leaving the child panel ready for the next certidão.
		pane.getJtblCertidao().removeRowSelectionInterval(pane.getJtblCertidao().getSelectedRow(), pane.getJtblCertidao().getSelectedRow());

		// zerando o id da certidão
		pane.getJtxtIdCertidao().setText("");
	}

	public void removeObjTableCertidao() {

		PnlFrameCertidao pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCertidao();

		// With no selected row the list is repopulated through the panel instead; otherwise only
		// the selected row is taken out of the table.
		if (pane.getJtblCertidao().getSelectionModel().isSelectionEmpty()) {
			pane.populaTblCertidaoParticipanteLicitacao();
		} else {
			pane.getJtblCertidao().removeObjectSelected();
		}
		// zerando o id da certidão
		pane.getJtxtIdCertidao().setText("");
	}

	public void updateObjTableCertidao(CertidaoParticipanteLicitacao certidaoParticipanteLicitacao) {

		PnlFrameCertidao pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCertidao();

		if (pane.getJtblCertidao().getSelectionModel().isSelectionEmpty()) {
			pane.populaTblCertidaoParticipanteLicitacao();
			// zerando o id da certidão
			pane.getJtxtIdCertidao().setText("");
		} else {
			// With a selection, the selected row is replaced and the id field shows the certidão
			// number.
			pane.getJtblCertidao().updateObjectSelected(certidaoParticipanteLicitacao);
			pane.getJtxtIdCertidao().setText(certidaoParticipanteLicitacao.getNumeroCertidao());
		}
	}
	// -----------------------------------------------------------------------------------------------------------------------------------
	// Métodos para permitir que o PnlFrameCadastro se comunique com a entidade
	// principal (FrmCadastroParticipanteLicitacao)
	// -----------------------------------------------------------------------------------------------------------------------------------

	public void insertObjTableCadastro(CadastroParticipanteLicitacao cadastroParticipanteLicitacao) {

		PnlFrameCadastro pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCadastro();
		pane.getJtblCadastro().insertObject(cadastroParticipanteLicitacao);

		// Same steps as for certidões: insert the row, clear the selection on the selected row,
		// empty the id field.
		pane.getJtblCadastro().removeRowSelectionInterval(pane.getJtblCadastro().getSelectedRow(), pane.getJtblCadastro().getSelectedRow());

		// zerando o id do cadastro
		pane.getJtxtIdCadastro().setText("");
	}

	public void removeObjTableCadastro() {

		PnlFrameCadastro pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCadastro();

		// No selection means the cadastro list is reloaded through the panel rather than a row
		// removed.
		if (pane.getJtblCadastro().getSelectionModel().isSelectionEmpty()) {
			pane.populaTblCadastroParticipanteLicitacao();
		} else {
			pane.getJtblCadastro().removeObjectSelected();
		}
		// zerando o id do cadastro
		pane.getJtxtIdCadastro().setText("");
	}

	public void updateObjTableCadastro(CadastroParticipanteLicitacao cadastroParticipanteLicitacao) {

		PnlFrameCadastro pane = ((PnlCadastroParticipanteLicitacao) getPnlInner()).getPnlFrameCadastro();

		if (pane.getJtblCadastro().getSelectionModel().isSelectionEmpty()) {
			pane.populaTblCadastroParticipanteLicitacao();
			// zerando o id do cadastro
			pane.getJtxtIdCadastro().setText("");
		} else {
			// The selected row is replaced and the id field shows the cadastro number.
			pane.getJtblCadastro().updateObjectSelected(cadastroParticipanteLicitacao);
			pane.getJtxtIdCadastro().setText(cadastroParticipanteLicitacao.getNumeroCadastro());
		}
	}

	// -----------------------------------------------------------------------------------------------------------------------------------
	// Métodos para retornar a mensagem de exclusão com os campos corretos
	// -----------------------------------------------------------------------------------------------------------------------------------
	static Class cotacaoBeanClass;
	/**
	 * Together with cotacaoBeanClass, these cache the Class objects resolved on first use by
	 * getRemoveMessageParameters and are shared by all instances of this form.
	 */
	static Class cadastroBeanClass;
	static Class certidaoBeanClass;
	/**
	 * Filled by getRemoveMessageParameters; index 0 is cotação, 1 cadastro, 2 certidão, matching
	 * the order of the keys in getRemoveMessage.
	 */
	private String[] parametrosMensagens = null;

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need
			// no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public String[] getRemoveMessageParameters() {
		RetornoOKParticipanteLicitacao retornoOk;

		try {
			this.parametrosMensagens = new String[3];
			// The participant goes under the "ParticipanteLicitacao" key for the relationship
			// lookup action.
			super.addParameter("ParticipanteLicitacao", participanteLicitacao);

			// recupera os relacionamentos
			retornoOk = (RetornoOKParticipanteLicitacao) super.executeAction("MAP_RELACIONAMENTO_PARTICIPANTELICITACAO");
			// Map of the participant's relationships; each ExclusaoUtil call below derives the
			// message parameter for one related bean class from it.
			Map mapParticipanteLicitacao = retornoOk.getRelacionamentoParticipanteLicitacao();

			// Verifica se tem vinculo com Cotacao, CadastroParticipanteLicitacao e CertidaoParticipanteLicitacao
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem((cotacaoBeanClass == null) ? cotacaoBeanClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao") : cotacaoBeanClass, mapParticipanteLicitacao);
			parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem((cadastroBeanClass == null) ? cadastroBeanClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao") : cadastroBeanClass, mapParticipanteLicitacao);
			parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem((certidaoBeanClass == null) ? certidaoBeanClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao") : certidaoBeanClass, mapParticipanteLicitacao);
		} catch (SfingeScreenException e) {
			// On a screen failure the fresh array is still returned, with any entries not yet set
			// left null.
			e.printStackTrace();
		}
		return this.parametrosMensagens;
	}

	public String[] getRemoveMessage() {
		// Message keys in the same order as the parameter array: cotação, cadastro, certidão.
		return new String[] { "MSG_EXCLUIR_PARAM_COTACAO", "MSG_EXCLUIR_PARAM_CADASTROPARTICIPANTELICITACAO", "MSG_EXCLUIR_PARAM_CERTIDAOPARTICIPANTELICITACAO" };
	}

	public String[] getRemoveMessageParametersSufixo() {
		// One suffix message key for the participant deletion prompt.
		return new String[] { "MSG_EXCLUIR_SUFIXO_PARTICIPANTELICITACAO" };
	}
}
