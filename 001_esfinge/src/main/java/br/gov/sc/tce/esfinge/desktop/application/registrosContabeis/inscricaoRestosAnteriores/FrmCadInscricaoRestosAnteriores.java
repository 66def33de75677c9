/*
 * Registration form for earlier restos a pagar. It binds the framework's include, alter, new,
 * delete and cancel actions to RESTOS_A_PAGAR commands and uses PnlCadInscricaoRestosAnteriores as
 * its panel. Before a deletion, getRemoveMessageParameters asks the server which related records
 * exist. It builds one parameter for each of the three message keys in getRemoveMessage, matched
 * by array index.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RestosapagarRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Map;

public class FrmCadInscricaoRestosAnteriores extends AbstractFormSave {

	/**
	 * Rebuilt on each call to getRemoveMessageParameters.
	 */
	private String[] parametrosMensagens;
	
	/**
	 * Classes carregadas sob demanda para as mensagens de exclusao
	 */
	static Class baixaPagamentoClass,  cancelamentoRestosClass, transferenciaClass;
	
	public String getParentFormName() {return "FrmInscricaoRestosAnteriores";}
	public String getInsertCommand() {return "RESTOS_A_PAGAR_INCLUIR";}
	public String getUpdateCommand() {return "RESTOS_A_PAGAR_ALTERAR";}
	public String getNewCommand() {return "RESTOS_A_PAGAR_NOVO";}
	public String getDeleteCommand() {return "RESTOS_A_PAGAR_EXCLUIR"; }
	public String getCancelCommand() {return "RESTOS_A_PAGAR_CANCELAR";}

	/**
	 * Number of the table that this form refreshes in its parent grid.
	 */
	public int getTableNumber() {
		return 0;
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadInscricaoRestosAnteriores(this);
	}

	/**
	 * 
	 * @param object
	 */
	public FrmCadInscricaoRestosAnteriores(Object object) {
		super("CAD_INSCRICAO_RESTOS_ANTERIORES", "FrmCadInscricaoRestosAnteriores", object);
	}

	public void loadAdditionalButtons() {}

	/**
	 * Lets the panel check the competência once the form has been built.
	 */
	public void postInitialize() {
		((PnlCadInscricaoRestosAnteriores) super.getPnlInner()).verificaCompetencia();
	}

	public String[] getRemoveMessageParameters() {
		 
		try {
			// If the action fails, the array is still returned, with the slots not yet filled left
			// null.
			this.parametrosMensagens = new String[3];
			// The main object must be added as a parameter before the action that reads it runs.
			super.addParameter("restos", ((PnlCadInscricaoRestosAnteriores) super.getPnlInner()).getMainObject());
			RestosapagarRetornoOk retornoOk = (RestosapagarRetornoOk) super.executeAction("MAP_RELACIONAMENTO_RESTOSAPAGAR") ;
			Map mapRestos = retornoOk.getRelacionamento();

			// Each class is loaded by name on first use and then cached in its static field for
			// later calls.
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem((baixaPagamentoClass != null) ? baixaPagamentoClass : (baixaPagamentoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar")), mapRestos);
			parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem((cancelamentoRestosClass != null) ? cancelamentoRestosClass : (cancelamentoRestosClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar")), mapRestos);
			parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem((transferenciaClass != null) ? transferenciaClass : (transferenciaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado")), mapRestos);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			// A missing bean class is rethrown as an Error instead of being caught.
			throw new NoClassDefFoundError(e.getMessage());
		}
		
		return parametrosMensagens;
	}
	
	/**
	 * Index 0, 1 and 2 match the parameters for baixa de pagamento, cancelamento and transferência
	 * built above.
	 */
	public String[] getRemoveMessage() {
		return new String[] { 
			"MSG_EXCLUIR_PARAM_BAIXAPAGAMENTO", 
			"MSG_EXCLUIR_PARAM_CANCELAMENTORESTOS",
			"MSG_EXCLUIR_PARAM_TRANSFERENCIANAOPROCESSADA"};
	}
	
	public String[] getRemoveMessageParametersSufixo() {
		return new String[] { 
		        "MSG_EXCLUIR_SUFIXO_RESTOSAPAGAR",} ; 	
	}
	
	/**
	 * 
	 * @param codigoMensagem
	 */
	public void exibirMensagem(long codigoMensagem) {
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(),msg.getAcao());
	}
}
