/*
 * A desktop form for creating, changing and deleting a processo licitatório, and for keeping an
 * open FrmLicitacaoPri list in step with it. loadPnlInner reads the record id from the incoming
 * parameters and builds a PnlCadProcessoLicitatorio in new or edit mode. postInitialize then reads
 * that id, so it expects loadPnlInner to have run first. actionPerformed puts the panel's bean
 * into the parameter map, runs the server action, and stores the returned bean both here and in
 * the panel. The remaining methods refresh the panel's guest table and build the parallel key and
 * parameter arrays for the delete confirmation message.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao.FrmLicitacaoPri;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadProcessoLicitatorio extends FrmGeneric {

	private static final long serialVersionUID = -13615571584492426L;

	/**
	 * Competence date read from the panel in postInitialize and passed on as the "dataCompetencia"
	 * parameter.
	 */
	private String strDataCompetencia;

	/**
	 * Zero marks a record that is not saved yet. The value comes from the parameters in
	 * loadPnlInner, and is replaced by the id of the returned bean after an insert, alter or
	 * cancel.
	 */
	private long idProcessoLicitatorio;

	/**
	 * Bean returned by the most recent insert, alter or delete action.
	 */
	private ProcessoLicitatorio pLicitatorio = null;

	/**
	 * Filled by getRemoveMessageParameters; its six slots line up by index with the keys returned
	 * by getRemoveMessage.
	 */
	private String[] parametrosMensagens = null;

	// Classes usadas nas mensagens de exclusão
	static Class classParticipanteLicitacao;
	/**
	 * These static fields are loaded lazily by getRemoveMessageParameters and are shared by every
	 * instance once set.
	 */
	static Class classItemLicitacao;
	static Class classBloqueioOrcamentario;
	static Class classConvidadoLicitacao;
	static Class classContrato;
	static Class classImpugnacaoPregao;

	/**
	 * Construtor da classe FrmCadProcessoLicitatorio.
	 */
	public FrmCadProcessoLicitatorio() {
		super("CAD_PROCESSO_LICITATORIO", "FrmCadProcessoLicitatorio");
	}

	/**
	 * Construtor da classe FrmCadProcessoLicitatorio.
	 * 
	 * @param parameters
	 *            Parâmetros recebidos
	 * 
	 */
	public FrmCadProcessoLicitatorio(Hashtable parameters) {
		// The map must hold "idProcessoLicitatorio", because loadPnlInner reads it without a null
		// check.
		super(parameters, "CAD_PROCESSO_LICITATORIO",
				"FrmCadProcessoLicitatorio");
	}

	/**
	 * Post Initialize
	 */
	public void postInitialize() {
		((PnlCadProcessoLicitatorio) pnlInner).idProcessoLicitatorio = idProcessoLicitatorio;
		// "identificador" is refreshed again after each insert, alter and cancel, so it always
		// follows the current id.
		super.addParameter("identificador", idProcessoLicitatorio);
		// Passa parâmetro do tipo de texto jurídico ao abrir a tela de 
		// inclusão de texto jurídico
		super.addParameter("tipoTextoJuridico", 4);
		// The value is passed as a long, unlike the int used for tipoTextoJuridico.
		super.addParameter("tipoNatureza",10L);
		// With no saved record, the guest panel, table and open button stay disabled; after a
		// successful insert, actionPerformed calls habilitaConvidados.
		if (idProcessoLicitatorio == 0) {
			((PnlCadProcessoLicitatorio) pnlInner).getPnlConvidado()
					.setEnabled(false);
			((PnlCadProcessoLicitatorio) pnlInner).getJtblConvidado()
					.setEnabled(false);
			((PnlCadProcessoLicitatorio) pnlInner).getJbtnAbrirConvidado()
					.setEnabled(false);
		} else {
			((PnlCadProcessoLicitatorio) pnlInner).getNumProcessoLicitatorio();
			((PnlCadProcessoLicitatorio) pnlInner).jtxtIdProcessoLicitatorio
					.setText(Long.toString(idProcessoLicitatorio));
		}
		try {
			// If getDataCompetencia throws, "dataCompetencia" is not added and getAnoCompetencia
			// is skipped; the exception is only printed.
			strDataCompetencia = ((PnlCadProcessoLicitatorio) pnlInner)
					.getDataCompetencia();
			super.addParameter("dataCompetencia", strDataCompetencia);
			((PnlCadProcessoLicitatorio) pnlInner).getAnoCompetencia();
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Carrega o botão para inclusão de texto jurídico.
	 */
	public void loadAdditionalButtons() {
		// Adds the button whose command, INC_TEXTO_JURIDICO, actionPerformed handles by opening
		// FrmCadTextoJuridico.
		super.includeButton("PnlCadProcessoLicitatorio.19", "",
				"INC_TEXTO_JURIDICO", "Inclui Novo Texto Jurídico",
				'C', false);
	}

	/**
	 * Método para carregar o painel interno.
	 */
	protected PnlInner loadPnlInner() {
		// toString followed by parseLong accepts either a Long or a numeric String. A missing key
		// causes a NullPointerException, and non-numeric text causes a NumberFormatException.
		String strProcessoLicitatorio = parameters
				.get("idProcessoLicitatorio").toString();
		idProcessoLicitatorio = (Long.parseLong(strProcessoLicitatorio));
		super.addParameter("idProcessoLicitatorio", idProcessoLicitatorio);
		// For example, "42" parses to 42 and builds the panel with true, the edit mode; "0" builds
		// it with false.
		if (idProcessoLicitatorio != 0) {
			return new PnlCadProcessoLicitatorio(this, true);
		} else {
			return new PnlCadProcessoLicitatorio(this, false);
		}
	}

	/**
	 * ActionPerformed.
	 * 
	 * @param e
	 *            Ação que gerou o evento
	 */
	public void actionPerformed(ActionEvent e) {
		// Each branch is chosen by comparing the command string exactly; an unknown command does
		// nothing.
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_PROCESSO_LICITATORIO")) {
			try {
				// The bean must be in the parameter map before executeAction runs, because the
				// action receives only the event.
				super.addParameter("processoLicitatorio",
						((PnlCadProcessoLicitatorio) pnlInner)
								.getProcessoLicitatorio());
				// The cast assumes the action returns a RetornoOKProcessoLicitatorio; the bean
				// inside it carries the id assigned on save.
				pLicitatorio = ((RetornoOKProcessoLicitatorio) super
						.executeAction(e)).getProcesso();
				((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio = pLicitatorio;
				// Keeps the id in step with the saved record, so that a later cancel or
				// "identificador" lookup refers to it.
				idProcessoLicitatorio = pLicitatorio.getId();
				super.addParameter("identificador", idProcessoLicitatorio);
				
				// Carregado ObjTable de Licitação
				// Cast na variavel de tela, para métodos de exibição
				try {
					// The list frame may not be open. FrameNotFoundException is caught and
					// printed, so the save is still reported as successful.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.insereObjTableLicitacao(pLicitatorio);
					((PnlCadProcessoLicitatorio) pnlInner).getNumProcessoLicitatorio();
					((PnlCadProcessoLicitatorio) pnlInner).habilitaConvidados();
					((PnlCadProcessoLicitatorio) pnlInner).protegeCamposChave();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// The success message and the buttIncluirClicked state change are reached only
				// when executeAction returns without an exception.
				MensagemErro msg = super.getMensagem(2301L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttIncluirClicked();
			} catch (SfingeValidateException e1) {
				// A validation error shows the error dialog and moves focus to the field tied to
				// its code; the form stays in insert state.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadProcessoLicitatorio) pnlInner)
						.pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("ALTERAR_PROCESSO_LICITATORIO")) {
			try {
				// Same flow as the insert branch, but the list row is updated instead of added,
				// and message 2303 is used.
				super.addParameter("processoLicitatorio",
						((PnlCadProcessoLicitatorio) pnlInner)
								.getProcessoLicitatorio());
				pLicitatorio = ((RetornoOKProcessoLicitatorio) super
						.executeAction(e)).getProcesso();
				((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio = pLicitatorio;
				idProcessoLicitatorio = pLicitatorio.getId();
				super.addParameter("identificador", idProcessoLicitatorio);
				
				// Atualizado ObjTable de Licitação
				// Cast na variavel de tela, para métodos de exibição
				try {
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super
							.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.atualizaObjTableLicitacao(pLicitatorio);
					((PnlCadProcessoLicitatorio) pnlInner).getNumProcessoLicitatorio();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(2303L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttAlterarClicked();
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadProcessoLicitatorio) pnlInner)
						.pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("EXCLUIR_PROCESSO_LICITATORIO")) {
			try {
				// The delete uses the panel's getExcluirProcessoLicitatorio bean. Only
				// SfingeScreenException is caught here.
				super.addParameter("processoLicitatorio",
						((PnlCadProcessoLicitatorio) pnlInner)
								.getExcluirProcessoLicitatorio());
				pLicitatorio = ((RetornoOKProcessoLicitatorio) super
						.executeAction(e)).getProcesso();
				((PnlCadProcessoLicitatorio) pnlInner).clearFields();
				
				// Removido ObjTable de Licitação
				// Cast na variavel de tela, para métodos de exibição
				try {
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri) super
							.getFrameFromDesktop("FrmLicitacaoPri");
					// Removes the list frame's row without passing the deleted bean.
					frmLicitacaoPri.removeObjTableLicitacao();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// After the panel is cleared, message 2304 is shown and the remove state is
				// applied.
				MensagemErro msg = super.getMensagem(2304L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttRemoverClicked();
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("NOVO_PROCESSO_LICITATORIO")) {
			((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio = new ProcessoLicitatorio();
			((PnlCadProcessoLicitatorio) pnlInner).clearFields();
			// The panel gets a fresh empty bean before clearing, so later reads do not see the
			// previous record.
			super.buttNovaClicked();
		} else if (actionCmd.equals("CANCELAR_PROCESSO_LICITATORIO")) {
			// Cancel restores the id from the panel's bean when there is one; otherwise the
			// current id is kept.
			if (((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio != null) {
				idProcessoLicitatorio = ((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio
						.getId();
			}
			super.addParameter("identificador", idProcessoLicitatorio);
			((PnlCadProcessoLicitatorio) pnlInner).getNumProcessoLicitatorio();
			super.buttCancelarClicked();
		} else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
			// "strTela" tells FrmCadTextoJuridico which screen opened it.
			Hashtable param = new Hashtable();
			param.put("strTela", "FrmCadProcessoLicitatorio");
			super.changeFrame(new FrmCadTextoJuridico(param), true);
		}
	}

	/**
	 * MudaTela.
	 * 
	 * @param newFrame
	 *            Nova tela
	 */
	public void mudaTela(FrmGeneric newFrame) {
		// Passes true to changeFrame, the same flag used when opening FrmCadTextoJuridico.
		super.changeFrame(newFrame, true);
	}

	/**
	 * InsertObjTableConvidadoLicitacao.
	 * 
	 * @param convidadoLicitacao
	 *            Novo convidado licitacao
	 */
	public void insertObjTableConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao) {
		((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
				.insertObject(convidadoLicitacao);
		((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
				.removeRowSelectionInterval(
						((PnlCadProcessoLicitatorio) getPnlInner())
								.getJtblConvidado().getSelectedRow(),
						((PnlCadProcessoLicitatorio) getPnlInner())
								.getJtblConvidado().getSelectedRow());
		((PnlCadProcessoLicitatorio) getPnlInner()).getJtxtIdConvidado().setText("");
	}

	/**
	 * UpdateObjTableConvidadoLicitacao.
	 * 
	 * @param convidadoLicitacao
	 *            Convidado licitacao
	 */
	public void updateObjTableConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao) {
		// With no row selected, the whole guest table is reloaded and the text field cleared.
		// Otherwise only the selected row is replaced, and the field shows the guest's name.
		if (((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
				.getSelectionModel().isSelectionEmpty()) {
			((PnlCadProcessoLicitatorio) getPnlInner()).populaTblConvidado();
			((PnlCadProcessoLicitatorio) getPnlInner()).getJtxtIdConvidado().setText("");
		} else {
			((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
					.updateObjectSelected(convidadoLicitacao);
			((PnlCadProcessoLicitatorio) getPnlInner()).getJtxtIdConvidado()
			.setText(convidadoLicitacao.getNomeConvidado());
		}
	}

	/**
	 * Remove object table convidado licitacao
	 */
	public void removeObjTableConvidadoLicitacao() {
		// Removes only the selected row when there is one, else reloads the table; the id text
		// field is cleared in both cases.
		if (((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
				.getSelectionModel().isSelectionEmpty()) {
			((PnlCadProcessoLicitatorio) getPnlInner()).populaTblConvidado();
		} else {
			((PnlCadProcessoLicitatorio) getPnlInner()).getJtblConvidado()
					.removeObjectSelected();
		}
		((PnlCadProcessoLicitatorio) getPnlInner()).getJtxtIdConvidado().setText("");
	}

	/**
	 * Carrega a classe pelo nome, convertendo a falha em NoClassDefFoundError.
	 */
	private static Class carregaClasse(String nomeClasse) {
		// Turns the checked ClassNotFoundException into an Error, so callers need no throws
		// clause.
		try {
			return Class.forName(nomeClasse);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * getRemoveMessageParameters.
	 * 
	 * @return parametro da mensagem formatado
	 */
	public String[] getRemoveMessageParameters() {
		try {
			// A new array is made on each call. If the action fails, all six slots remain null,
			// but the array is still returned.
			this.parametrosMensagens = new String[6];
			// The key here is "ProcessoLicitatorio" with a capital P, unlike the
			// "processoLicitatorio" key used by the save actions.
			super.addParameter("ProcessoLicitatorio",
					((PnlCadProcessoLicitatorio) pnlInner).processoLicitatorio);
			// Asks the server for the map of records linked to this process; ExclusaoUtil reads it
			// once per related bean type.
			RetornoOKProcessoLicitatorio retornoOk = (RetornoOKProcessoLicitatorio) super
					.executeAction("MAP_RELACIONAMENTO_PROCESSOLICITATORIO");
			// Each slot below loads its bean class only while the static field is null, then
			// reuses it, and hands the class and map to ExclusaoUtil.
			Map mapProcessoLicitatorio = retornoOk
					.getRelacionamentoProcessoLicitatorio();
			// participanteLicitacao
			parametrosMensagens[0] = ExclusaoUtil
					.getParametroMensagem(
							classParticipanteLicitacao == null ? classParticipanteLicitacao = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao")
									: classParticipanteLicitacao,
							mapProcessoLicitatorio);
			// itemLicitacao
			parametrosMensagens[1] = ExclusaoUtil
					.getParametroMensagem(
							classItemLicitacao == null ? classItemLicitacao = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao")
									: classItemLicitacao,
							mapProcessoLicitatorio);
			// bloqueioOrcamentario
			parametrosMensagens[2] = ExclusaoUtil
					.getParametroMensagem(
							classBloqueioOrcamentario == null ? classBloqueioOrcamentario = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario")
									: classBloqueioOrcamentario,
							mapProcessoLicitatorio);
			// convidadoLicitacao
			parametrosMensagens[3] = ExclusaoUtil
					.getParametroMensagem(
							classConvidadoLicitacao == null ? classConvidadoLicitacao = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao")
									: classConvidadoLicitacao,
							mapProcessoLicitatorio);
			// contrato
			parametrosMensagens[4] = ExclusaoUtil
					.getParametroMensagem(
							classContrato == null ? classContrato = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato")
									: classContrato,
							mapProcessoLicitatorio);
			// ImpugnacaoPregao
			parametrosMensagens[5] = ExclusaoUtil
					.getParametroMensagem(
							classImpugnacaoPregao == null ? classImpugnacaoPregao = FrmCadProcessoLicitatorio
									.carregaClasse("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao")
									: classImpugnacaoPregao,
							mapProcessoLicitatorio);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		return this.parametrosMensagens;
	}

	/**
	 * getRemoveMessage.
	 * 
	 * @return array com a key da mensagem
	 */
	public String[] getRemoveMessage() {
		// The order must match getRemoveMessageParameters: index 0 is the participant key and
		// index 5 is the ImpugnacaoPregao key.
		return new String[] { 
				"MSG_EXCLUIR_PARAM_PARTICIPANTELICITACAO",
				"MSG_EXCLUIR_PARAM_ITEMLICITACAO",
				"MSG_EXCLUIR_PARAM_BLOQUEIOORCAMENTARIO",
				"MSG_EXCLUIR_PARAM_CONVIDADOLICITACAO",
				"MSG_EXCLUIR_PARAM_CONTRATO",
				"MSG_EXCLUIR_PARAM_IMPUGNACAOPREGAO" };
	}

	/**
	 * getRemoveMessageParametersSufixo.
	 * 
	 * @return array com a key da mensagem do sufixo
	 */
	public String[] getRemoveMessageParametersSufixo() {
		// A single suffix key is used for the whole delete confirmation, whichever related records
		// exist.
		return new String[] { "MSG_EXCLUIR_SUFIXO_PROCESSOLICITATORIO" };
	}

	
}
