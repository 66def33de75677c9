/*
 * Form for EstornoPagamentoRestosPagar records under the parent FrmMovimentacaoRestos, with
 * PnlCadEstornoPagamentoRestosPagar as inner panel. Setup only runs the panel's competencia check.
 * Unlike FrmCadBaixaRestos, it runs no lookup before removal: the remove message, its parameters
 * and its suffix are fixed one-element arrays. mudaTela hands a new frame to changeFrame with
 * true.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Hashtable;

public class FrmCadEstornoPagamentoRestosPagar extends AbstractFormSave {

	private String[] parametrosMensagens;

	public String getInsertCommand() {
		return "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR";
	}

	public String getUpdateCommand() {
		return "ALTERAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR";
	}

	public String getNewCommand() {
		return "NOVO_ESTORNO_PAGAMENTO_RESTOS_PAGAR";
	}

	public String getDeleteCommand() {
		return "EXCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR";
	}

	public String getCancelCommand() {
		return "CANCELAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR";
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadEstornoPagamentoRestosPagar(this);
	}

	public FrmCadEstornoPagamentoRestosPagar(Object object, Hashtable parameters) {
		super("CAD_ESTORNO_PAGAMENTO_RESTOS_PAGAR", "FrmCadEstornoPagamentoRestosPagar", object, parameters);
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
		((PnlCadEstornoPagamentoRestosPagar) super.getPnlInner()).verificaCompetencia();
	}

	public String[] getRemoveMessageParameters() throws SfingeScreenException {
		// The field is replaced on every call; the array keeps one entry so its length matches
		// getRemoveMessage and getRemoveMessageParametersSufixo.
		parametrosMensagens = new String[1];
		parametrosMensagens[0] = "";
		return parametrosMensagens;
	}

	public String[] getRemoveMessage() {
		return new String[] { "" };
	}

	public String[] getRemoveMessageParametersSufixo() {
		return new String[] { "" };
	}

	public void exibirMensagem(long codigoMensagem) {
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	public String getParentFormName() {
		return "FrmMovimentacaoRestos";
	}

	public int getTableNumber() {
		// Table number 5 here; the sibling forms use 1, 2 and 3.
		return 5;
	}
	
}
