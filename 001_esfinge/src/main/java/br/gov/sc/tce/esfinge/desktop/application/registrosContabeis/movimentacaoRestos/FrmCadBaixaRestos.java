/*
 * Form for BaixaRestos records under the parent form FrmMovimentacaoRestos, giving a command name
 * for each save action and PnlCadBaixaRestos as its inner panel. After setup it checks the
 * competencia, fills the table of EstornoPagamentoRestosPagar entries and enables the button that
 * opens them only when the panel reports an alteration. Before removal it runs an action that
 * returns the record's relationships and turns them into message parameters, paired by index with
 * the message keys from getRemoveMessage.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.BaixarestosRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Hashtable;
import java.util.Map;

public class FrmCadBaixaRestos extends AbstractFormSave {

	private String[] parametrosMensagens;

	public String getParentFormName() {
		return "FrmMovimentacaoRestos";
	}

	public String getInsertCommand() {
		return "BAIXA_RESTOS_INCLUIR";
	}

	public String getUpdateCommand() {
		return "BAIXA_RESTOS_ALTERAR";
	}

	public String getNewCommand() {
		return "BAIXA_RESTOS_NOVO";
	}

	public String getDeleteCommand() {
		return "BAIXA_RESTOS_EXCLUIR";
	}

	public String getCancelCommand() {
		return "BAIXA_RESTOS_CANCELAR";
	}

	public int getTableNumber() {
		// Each form naming FrmMovimentacaoRestos as parent returns its own number here: 1, 2, 3 or
		// 5.
		return 3;
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadBaixaRestos(this);
	}

	public FrmCadBaixaRestos(Object object, Hashtable parameters) {
		super("CAD_BAIXA_RESTOS", "FrmCadBaixaRestos", object, parameters);
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
		((PnlCadBaixaRestos) super.getPnlInner()).verificaCompetencia();
		((PnlCadBaixaRestos) super.getPnlInner()).populaTblEstornoPagamentoRestosPagar();
		// The button state follows isAlteracao alone: enabled when it is true, disabled otherwise.
		if (((PnlCadBaixaRestos) super.getPnlInner()).isAlteracao()) {
			((PnlCadBaixaRestos) super.getPnlInner()).getJbtnAbrirEstornoPagamentoRestosPagar().setEnabled(true);
		} else {
			((PnlCadBaixaRestos) super.getPnlInner()).getJbtnAbrirEstornoPagamentoRestosPagar().setEnabled(false);
		}
	}

	public String[] getRemoveMessageParameters() throws SfingeScreenException {
		parametrosMensagens = new String[2];
		// The main object is registered under baixaRestos before the action is executed, so it is
		// in place when the lookup runs.
		super.addParameter("baixaRestos", ((PnlCadBaixaRestos) super.getPnlInner()).getMainObject());
		BaixarestosRetornoOk retornoOk = (BaixarestosRetornoOk) super.executeAction("MAP_RELACIONAMENTO_BAIXARESTOS");
		Map mapBaixa = retornoOk.getRelacionamento();
		// Index 0 pairs with MSG_EXCLUIR_PARAM_PRESTACAOCONTAS and index 1 with
		// MSG_EXCLUIR_PARAM_ESTORNO_PAGAMENTO_RESTOS_PAGAR; swapping either side would put each
		// count under the wrong message.
		parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(PrestacaoContasRecursoAntecipado.class, mapBaixa);
		parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(EstornoPagamentoRestosPagar.class, mapBaixa);
		return parametrosMensagens;
	}

	public String[] getRemoveMessage() {
		return new String[] {"MSG_EXCLUIR_PARAM_PRESTACAOCONTAS", "MSG_EXCLUIR_PARAM_ESTORNO_PAGAMENTO_RESTOS_PAGAR"};
	}

	public String[] getRemoveMessageParametersSufixo() {
		return new String[] { "MSG_EXCLUIR_SUFIXO_BAIXARESTOS" };
	}
	
	public void exibirMensagem(long codigoMensagem) {
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}
	
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}
	
	public void populaTblEstornoPagamentoRestosPagar() {
		((PnlCadBaixaRestos) super.getPnlInner()).populaTblEstornoPagamentoRestosPagar();
	}
	
}
