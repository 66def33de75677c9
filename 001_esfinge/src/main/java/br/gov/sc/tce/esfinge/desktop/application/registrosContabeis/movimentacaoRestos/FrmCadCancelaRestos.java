/*
 * Form for CancelaRestos records under the parent FrmMovimentacaoRestos, supplying its five
 * command names, table number 2 and PnlCadCancelaRestos as inner panel. Its only setup step is the
 * panel's competencia check, and messages are shown by code as information text together with
 * their action.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Hashtable;

public class FrmCadCancelaRestos extends AbstractFormSave {

	public String getParentFormName() {
		return "FrmMovimentacaoRestos";
	}

	public String getInsertCommand() {
		return "CANCELA_RESTOS_INCLUIR";
	}

	public String getUpdateCommand() {
		return "CANCELA_RESTOS_ALTERAR";
	}

	public String getNewCommand() {
		return "CANCELA_RESTOS_NOVO";
	}

	public String getDeleteCommand() {
		return "CANCELA_RESTOS_EXCLUIR";
	}

	public String getCancelCommand() {
		return "CANCELA_RESTOS_CANCELAR";
	}

	public int getTableNumber() {
		return 2;
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadCancelaRestos(this);
	}

	public FrmCadCancelaRestos(Object object, Hashtable parameters) {
		super("CAD_CANCELA_RESTOS", "FrmCadCancelaRestos", object, parameters);
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
		((PnlCadCancelaRestos) super.getPnlInner()).verificaCompetencia();
	}

	public void exibirMensagem(long codigoMensagem) {
		// The message is looked up by its code, and both its text and its action are passed on
		// together.
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}
	
}
