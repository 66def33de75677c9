package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadPrestacaoContasAntecipado extends AbstractFormSave {

    public String getParentFormName() {
    	return "FrmPrestacaoContasAntecipado";
    }

	public String getInsertCommand() {
		return "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR";
	}

	public String getUpdateCommand() {
		return "PRESTACAO_CONTAS_ANTECIPADO_ALTERAR";
	}

	public String getNewCommand() {
		return "PRESTACAO_CONTAS_ANTECIPADO_NOVO";
	}

	public String getDeleteCommand() {
		return "PRESTACAO_CONTAS_ANTECIPADO_EXCLUIR";
	}

	public String getCancelCommand() {
		return "PRESTACAO_CONTAS_ANTECIPADO_CANCELAR";
	}

	public int getTableNumber() {
		return 1;
	}

	protected PnlInner loadPnlInner() {
		return new PnlCadPrestacaoContasAntecipado(this);
	}
	
	public FrmCadPrestacaoContasAntecipado(Object obj, Hashtable newArgs) {
		super("CAD_PRESTACAO_CONTAS_ANTECIPADO","FrmCadPrestacaoContasAntecipado", obj, newArgs);
	}

	/**
	 * The code is looked up in the message table and shown as an information message with its
	 * suggested action.
	 */
	public void exibirMensagem(long codigoMensagem){
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}

	public void loadAdditionalButtons() {}

	/**
	 * Locks the form first if the record belongs to another competencia. Then it snapshots the
	 * loaded date so alter can tell whether the user changed it.
	 */
	public void postInitialize() {
		PnlCadPrestacaoContasAntecipado pnl = ((PnlCadPrestacaoContasAntecipado)super.getPnlInner());
	
		pnl.verificaCompetencia();
	
		pnl.dataPrestacaoContas = pnl.getPnlDataPrestConta().getDate();
	}
	
	/**
	 * The snapshot is taken again from the included date, so an alter in the same window has one.
	 */
	public void insert(ActionEvent ev) throws SfingeScreenException {
		super.insert(ev);
		postInitialize();
	}

	/**
	 * Saves only when the date differs from the snapshot taken in postInitialize or after the
	 * include or the last alter. If the date is unchanged, the alter action does nothing.
	 */
	public void alter(ActionEvent ev) throws SfingeScreenException{
		if ( !((PnlCadPrestacaoContasAntecipado)super.getPnlInner()).dataPrestacaoContas.equals(
										((PnlCadPrestacaoContasAntecipado)super.getPnlInner()).getPnlDataPrestConta().getDate())){
												
			save(ev);
			super.buttAlterarClicked();
			postInitialize();
		}
	}
}
