/*
 * Edit form for restos a pagar records. It gives the framework the command names for insert,
 * update, new, delete and cancel, builds its PnlCadInscricaoRestos panel, and has that panel check
 * the competência once initialization ends. Before a removal it runs the
 * MAP_RELACIONAMENTO_RESTOSAPAGAR action for the current record and turns the relationship map
 * into message parameters, one per related record type, which line up with the message keys from
 * getRemoveMessage.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RestosapagarRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Map;

public class FrmCadInscricaoRestos extends AbstractFormSave {
	
	private String[] parametrosMensagens;

	public String getParentFormName() {
		return "FrmInscricaoRestos";
	}
	
	public String getInsertCommand() {
		return "RESTOS_A_PAGAR_INCLUIR";
	}

	public String getUpdateCommand() {
		return "RESTOS_A_PAGAR_ALTERAR";
	}
	
	public String getNewCommand() {
		return "RESTOS_A_PAGAR_NOVO";
	}	
	
	@Override
	public String getDeleteCommand() {
		return "RESTOS_A_PAGAR_EXCLUIR_A";
	}
	
	@Override
	public String getCancelCommand() {
		return "RESTOS_A_PAGAR_CANCELAR";
	}
	
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadInscricaoRestos(this);
	}

	@Override
	public int getTableNumber() {
		return 0;
	}
	public FrmCadInscricaoRestos(Object parentFrameId) {
		super("CAD_INSCRICAO_RESTOS", "FrmCadInscricaoRestos", parentFrameId);
	}

	public void loadAdditionalButtons() {
		
	}

	@Override
	public void postInitialize() {
		((PnlCadInscricaoRestos)super.getPnlInner()).verificaCompetencia();
	}

	/**
	 * Looks up the MensagemErro for the code and shows its text and action as an information
	 * message.
	 */
	public void exibirMensagem(long codMsg) {
		MensagemErro msg = super.getMensagem(codMsg);
    	super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}

	@Override
	public String[] getRemoveMessageParameters() {
		try {
			// A fresh three-slot array is made on every call; if a call below throws, the slots
			// not yet filled stay null and that array is still returned.
			parametrosMensagens = new String[3];
			// The current record is added as parameter "restos" before the relationship action is
			// executed.
			super.addParameter("restos", ((PnlCadInscricaoRestos) super.getPnlInner()).getMainObject());
			RestosapagarRetornoOk retornoOk = (RestosapagarRetornoOk) super.executeAction("MAP_RELACIONAMENTO_RESTOSAPAGAR");
			Map mapRestos = retornoOk.getRelacionamento();
			// Order matters here: slots 0, 1 and 2 pair with the baixa de pagamento, cancelamento
			// and transferência keys of getRemoveMessage, in that order.
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar.class, mapRestos);
			parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar.class, mapRestos);
			parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado.class, mapRestos);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		return parametrosMensagens;
	}

	@Override
	public String[] getRemoveMessage() {
		return new String[] {"MSG_EXCLUIR_PARAM_BAIXAPAGAMENTO", "MSG_EXCLUIR_PARAM_CANCELAMENTORESTOS", "MSG_EXCLUIR_PARAM_TRANSFERENCIANAOPROCESSADA" };
	}

	@Override
	public String[] getRemoveMessageParametersSufixo() {
		return new String[] {"MSG_EXCLUIR_SUFIXO_RESTOSAPAGAR" };
	}
	
}
