/*
 * Edits a single accounting account (ContaContabil) through the paired PnlCadContaContabil panel.
 * Button commands go to new, insert, alter, delete and cancel handlers, which pass the account to
 * the framework's action execution under the "contaContabil" parameter. After that, the handlers
 * refresh table 0 of the parent FrmContaContabil and show an information message. The constructor
 * stores the given account, hands it to the panel and looks up the parent frame, so the handlers
 * depend on it having run. The form also supplies message keys and per-entity parameters for the
 * removal confirmation.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.ContacontabilRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Map;

public class FrmCadContaContabil extends FrmGeneric implements FormObjectSave {
	/**
	 * Rebuilt on each getRemoveMessageParameters call; its six slots match the keys of
	 * getRemoveMessage index for index.
	 */
	private String[] parametrosMensagens;

	public void newRecord(ActionEvent ev) {
		innerPanel.clearFields();
		innerPanel.limpaObjetos();
		super.buttNovaClicked();
	}

	public void save(java.awt.event.ActionEvent ev) throws SfingeScreenException {
		// A null result means the form could not produce an account, and then nothing is sent and
		// the button state is left unchanged.
		ContaContabil contacontabil = (ContaContabil) innerPanel.loadFormToObject();
		if (contacontabil != null) {
			super.addParameter("contaContabil", contacontabil);
			ContacontabilRetornoOk retorno = (ContacontabilRetornoOk) super.executeAction(ev);
			// The returned account replaces both the panel's copy and this form's field, so later
			// alter or delete calls work on it.
			innerPanel.completeSaveProcess(retorno.getContacontabil(), retorno.getMessageCode());
			this.contacontabil = retorno.getContacontabil();
			super.buttIncluirClicked();
		}
	}

	public void cancel(ActionEvent ev) {
		// With no account in the panel, the form goes back to the state used for a new record;
		// otherwise it goes back to the state of an existing record.
		innerPanel.loadOldToForm();
		if (innerPanel.getContacontabil() == null) {
			super.buttRemoverClicked();
		} else {
			super.buttIncluirClicked();
		}
	}

	public void delete(ActionEvent ev) throws SfingeScreenException {
		ContaContabil contacontabil = innerPanel.getContacontabil();
		if (contacontabil != null) {
			super.addParameter("contaContabil", contacontabil);
			ContacontabilRetornoOk retornoOk = (ContacontabilRetornoOk) super.executeAction(ev);
		}
		// These steps run whether or not an account was sent.
		innerPanel.clearFields();
		frmParent.reloadTableData(0);
		super.buttRemoverClicked();
		// Message codes 20160, 20170 and 20180 are fetched after insert, alter and delete
		// respectively.
		MensagemErro msg= super.getMensagem(20180L);
		super.setInformationMessage(msg.getMensagem(),"");
	}

	public void alter(ActionEvent ev) throws SfingeScreenException {
		// alter and insert both run the same save path and differ only in the button state and
		// message code that follow.
		save(ev);
		frmParent.reloadTableData(0);
		super.buttAlterarClicked();
		MensagemErro msg= super.getMensagem(20170L);
		super.setInformationMessage(msg.getMensagem(),"");
	}

	public void insert(ActionEvent ev) throws SfingeScreenException {
		save(ev);
		frmParent.reloadTableData(0);
		super.buttIncluirClicked();
		MensagemErro msg= super.getMensagem(20160L);
		super.setInformationMessage(msg.getMensagem(),"");
	}

	public void actionPerformed(ActionEvent ev) {
		String actionCmd = ev.getActionCommand();
		try {
			if (actionCmd.equals("CONTA_CONTABIL_INCLUIR")) {
				// Insert and alter run only when panel validation passes, and any command not
				// listed here is ignored.
				if (innerPanel.validateField()) {
					insert(ev);
				}
			} else if (actionCmd.equals("CONTA_CONTABIL_ALTERAR")) {
				if (innerPanel.validateField()) {
					alter(ev);
				}
			} else if (actionCmd.equals("CONTA_CONTABIL_EXCLUIR")) {
				delete(ev);
			} else if (actionCmd.equals("CONTA_CONTABIL_CANCELAR")) {
				cancel(ev);
			} else if (actionCmd.equals("CONTA_CONTABIL_NOVO")) {
				newRecord(ev);
			}
		} catch (SfingeValidateException e) {
			super.showErrorDialog(e.getErrorCode());
			innerPanel.sendCursorToInvalidField(e.getErrorCode());
		} catch (SfingeScreenException e) {
			innerPanel.sendCursorToInvalidField(e.getSfingeException().getErrorCode());
		}
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadContaContabil(this);
	}

	public FrmCadContaContabil(ContaContabil contacontabil) {
		super("CAD_CONTA_CONTABIL", "FrmCadContaContabil");
		this.contacontabil = contacontabil;
		// The inherited panel is cast once to the concrete type so the handlers can use its
		// account-specific methods.
		innerPanel = (PnlCadContaContabil) pnlInner;
		innerPanel.setContacontabil(this.contacontabil);
		// Opening an existing account puts the buttons straight into the state of an included
		// record.
		if (contacontabil != null) {
			super.buttIncluirClicked();
		}
		try {
			frmParent = (FrmContaContabil) super.getFrameFromDesktop("FrmContaContabil");
		} catch (FrameNotFoundException e) {
			// If the listing frame is not on the desktop, the trace is printed and frmParent stays
			// null.
			e.printStackTrace();
		}
	}

	/**
	 * These initializers run after the super constructor returns and before the constructor body,
	 * so a value assigned to these fields during super's construction would be reset to null.
	 */
	private ContaContabil contacontabil = null;
	private PnlCadContaContabil innerPanel = null;
	private FrmContaContabil frmParent = null;

	public void loadAdditionalButtons() {
	}

	/**
	 * A new record (null account) skips the lock, so it always stays editable at this point.
	 */
	public void postInitialize() {

		// Records outside the released competence are read-only
		if (contacontabil != null && ((PnlCadContaContabil) pnlInner).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
			setNovaEnable(false);
			setIncluirEnable(false);
			setAlterarEnable(false);
			setRemoverEnable(false);
			setCancelarEnable(false);
			((PnlCadContaContabil) pnlInner).enableComponents(false);
		}

		// Unit types 5 and 14 and sphere type 1 may not pick the standard account element
		if (super.getTipoUnidadeLogado().getCodigoTipoUnidade() == 5 || super.getTipoUnidadeLogado().getCodigoTipoUnidade() == 14
				|| super.getTipoEsferaLogado().getTipoEsfera() == 1L)
			((PnlCadContaContabil) pnlInner).getBtnListEleContaPadrao().setEnabled(false);
	}

	/**
	 * Runs the relationship-map action for the panel's account and turns it into one parameter per
	 * dependent entity type: accounting entries, asset movements, accounting movements, accounts,
	 * disbursements and financial investments, in that order.
	 */
	public String[] getRemoveMessageParameters() throws SfingeScreenException {
		parametrosMensagens = new String[6];
		super.addParameter("contaContabil",((PnlCadContaContabil)super.getPnlInner()).getContacontabil());
		ContacontabilRetornoOk retornoOk=(ContacontabilRetornoOk) super.executeAction("MAP_RELACIONAMENTO_CONTACONTABIL");
		Map mapConta = retornoOk.getRelacionamentosContaContabil();
		
		parametrosMensagens[0]=ExclusaoUtil.getParametroMensagem(LancamentoContabil.class, mapConta);
		parametrosMensagens[1]=ExclusaoUtil.getParametroMensagem(MovimentoBens.class, mapConta);
		parametrosMensagens[2]=ExclusaoUtil.getParametroMensagem(MovimentoContabil.class, mapConta);
		parametrosMensagens[3]=ExclusaoUtil.getParametroMensagem(ContaContabil.class, mapConta);
		parametrosMensagens[4]=ExclusaoUtil.getParametroMensagem(Desembolso.class, mapConta);
		parametrosMensagens[5]=ExclusaoUtil.getParametroMensagem(AplicacaoFinanceira.class, mapConta);		
		return parametrosMensagens;
	}

	@Override
	public String[] getRemoveMessage() {
		return new String[]{"MSG_EXCLUIR_PARAM_LANCAMENTOCONTABIL","MSG_EXCLUIR_PARAM_MOVIMENTOBENS","MSG_EXCLUIR_PARAM_MOVIMENTOCONTABIL","MSG_EXCLUIR_PARAM_CONTA_CONTABIL","MSG_EXCLUIR_PARAM_DESEMBOLSO","MSG_EXCLUIR_PARAM_APLICACAOFINANCEIRA"};
	}

	@Override
	public String[] getRemoveMessageParametersSufixo() {
		// A single suffix key is appended after the per-entity messages.
		return new String[]{"MSG_EXCLUIR_SUFIXO_CONTACONTABIL"};
	}
}
