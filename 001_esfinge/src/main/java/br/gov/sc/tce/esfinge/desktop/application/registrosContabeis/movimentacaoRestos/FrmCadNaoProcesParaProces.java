/*
 * Form for NaoProcesParaProces records under the parent FrmMovimentacaoRestos, giving its five
 * command names, table number 1 and PnlCadNaoProcesParaProces as inner panel. Setup is only the
 * panel's competencia check, no extra buttons are added, and messages are shown by code with their
 * action.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Hashtable;

public class FrmCadNaoProcesParaProces extends AbstractFormSave {

	public String getParentFormName() {
		return "FrmMovimentacaoRestos";
	}

	public String getInsertCommand() {
		return "NAO_PROCES_PARA_PROCES_INCLUIR";
	}

	public String getUpdateCommand() {
		return "NAO_PROCES_PARA_PROCES_ALTERAR";
	}

	public String getNewCommand() {
		return "NAO_PROCES_PARA_PROCES_NOVO";
	}

	public String getDeleteCommand() {
		return "NAO_PROCES_PARA_PROCES_EXCLUIR";
	}

	public String getCancelCommand() {
		return "NAO_PROCES_PARA_PROCES_CANCELAR";
	}

	public int getTableNumber() {
		// Number 1 among the forms under FrmMovimentacaoRestos, which use 1, 2, 3 and 5.
		return 1;
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadNaoProcesParaProces(this);
	}

	public FrmCadNaoProcesParaProces(Object object, Hashtable parameters) {
		super("CAD_NAO_PROCES_PARA_PROCES", "FrmCadNaoProcesParaProces", object, parameters);
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
		((PnlCadNaoProcesParaProces) super.getPnlInner()).verificaCompetencia();
	}

	public void exibirMensagem(long codigoMensagem) {
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}
	
}
