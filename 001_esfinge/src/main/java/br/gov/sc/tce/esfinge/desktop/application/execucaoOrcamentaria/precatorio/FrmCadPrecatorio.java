/*
 * Registration frame for a precatorio. It builds a PnlCadPrecatorio as its inner panel, sends
 * button commands to the framework's executeAction, and keeps the panel and the listing frame
 * FrmPrecatorioPri in step with each result. For include, change and delete, the panel's object is
 * put in the frame parameters under "precatorio" before the action runs. After include or change,
 * the returned RetornoOKPrecatorio replaces the cached field; in each case the panel is reloaded
 * and the open listing frame, if found, gets the same change. The removal-message methods supply
 * the keys and parameters used before a delete.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrecatorio;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadPrecatorio extends FrmGeneric {

	/**
	 * Last precatorio known to the frame. It comes from the parameters at construction and in
	 * loadPnlInner, is replaced by each successful include or change, and is what
	 * getRemoveMessageParameters sends to the relationship query.
	 */
	private Precatorio precatorio = null;
	private String[] parametrosMensagens = null;
	
	public FrmCadPrecatorio(Hashtable parameters) {
		super(parameters,"CADASTRO_PRECATORIO","FrmCadPrecatorio");
		precatorio = (Precatorio) parameters.get("precatorio");
	}

	public void postInitialize() {
		// The panel's competence date is published as a frame parameter before the buttons are
		// adjusted.
		super.addParameter("dataCompetencia", ((PnlCadPrecatorio)pnlInner).getDataCompetencia());

		// Outside the current competence only the New button stays enabled, so include, change,
		// remove and cancel cannot be used on the shown record.
		if(!((PnlCadPrecatorio)pnlInner).dentroCompetencia()){
			super.setNovaEnable(true);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
		((PnlCadPrecatorio)pnlInner).pocisionaFocusInicial();
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// The panel is built around whatever the parameters hold under "precatorio", which is null
		// when the key is absent.
		precatorio = (Precatorio) parameters.get("precatorio");
		return new PnlCadPrecatorio(this,precatorio);

	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_PRECATORIO")) {
			try {
				super.addParameter("precatorio", ((PnlCadPrecatorio)pnlInner).getPrecatorio());
				// executeAction reads the "precatorio" parameter set on the line above. The
				// returned object, not the panel's copy, becomes the current record for both the
				// frame and the panel.
				precatorio = ((RetornoOKPrecatorio)super.executeAction(e)).getPrecatorio();
				super.buttIncluirClicked();
				((PnlCadPrecatorio)pnlInner).setPrecatorio(precatorio);
				((PnlCadPrecatorio)pnlInner).setAlteracao(true);
				((PnlCadPrecatorio)pnlInner).carregaDados();
				
				// A missing listing frame only prints a trace, so the save still counts and the
				// confirmation below is still shown.
				try{
					FrmPrecatorioPri frmPrecatorioPri = (FrmPrecatorioPri)super.getFrameFromDesktop("FrmPrecatorioPri");
					frmPrecatorioPri.insertObjTablePrecatorio(precatorio);
				}catch(FrameNotFoundException e3){
					e3.printStackTrace();
				}
				// Message 5601 is fetched only after a successful include; the change and delete
				// branches use 5602 and 5603 in the same way.
				MensagemErro msg = super.getMensagem(5601L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadPrecatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadPrecatorio)pnlInner).pocisionaFocusInicial();
			}
		}
		else if (actionCmd.equals("ALTERAR_PRECATORIO")) {
			try {
				super.addParameter("precatorio", ((PnlCadPrecatorio)pnlInner).getPrecatorio());
				precatorio = ((RetornoOKPrecatorio)super.executeAction(e)).getPrecatorio();
				super.buttAlterarClicked();
				((PnlCadPrecatorio)pnlInner).setPrecatorio(precatorio);
				((PnlCadPrecatorio)pnlInner).setAlteracao(true);
				((PnlCadPrecatorio)pnlInner).carregaDados();
				try{
					FrmPrecatorioPri frmPrecatorioPri = (FrmPrecatorioPri)super.getFrameFromDesktop("FrmPrecatorioPri");
					frmPrecatorioPri.updateObjTablePrecatorio(precatorio);
				}catch(FrameNotFoundException e3){
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(5602L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadPrecatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadPrecatorio)pnlInner).pocisionaFocusInicial();
			}
		}
		else if (actionCmd.equals("EXCLUIR_PRECATORIO")) {
			try {
				// Deletion sends getExcluiPrecatorio rather than getPrecatorio and ignores the
				// action's result. Afterwards the panel is put back out of alteration mode.
				super.addParameter("precatorio", ((PnlCadPrecatorio)pnlInner).getExcluiPrecatorio());
				super.executeAction(e);
				super.buttRemoverClicked();
				((PnlCadPrecatorio)pnlInner).setAlteracao(false);
				((PnlCadPrecatorio)pnlInner).carregaDados();
				try{
					FrmPrecatorioPri frmPrecatorioPri = (FrmPrecatorioPri)super.getFrameFromDesktop("FrmPrecatorioPri");
					frmPrecatorioPri.removeObjTablePrecatorio();
				}catch(FrameNotFoundException e3){
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(5603L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadPrecatorio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadPrecatorio)pnlInner).pocisionaFocusInicial();
			}
		}
		else if (actionCmd.equals("CANCELAR_PRECATORIO")) {
			// Cancel and New run no action. They only reset the buttons and reload the panel; New
			// also leaves alteration mode.
			super.buttCancelarClicked();
			((PnlCadPrecatorio)pnlInner).carregaDados();
		}
		else if (actionCmd.equals("NOVO_PRECATORIO")) {
			super.buttNovaClicked();
			((PnlCadPrecatorio)pnlInner).setAlteracao(false);
			((PnlCadPrecatorio)pnlInner).carregaDados();
		}
	}

	/**
	 * Builds the single parameter of the removal message. The cached precatorio is sent to
	 * MAP_RELACIONAMENTO_PRECATORIO, and ExclusaoUtil turns the returned relationship map for
	 * DespesaEspecialPessoal into text.
	 */
	public String[] getRemoveMessageParameters() {
		try {
			
			parametrosMensagens = new String[1];
			
			super.addParameter("precatorio", precatorio);
			RetornoOKPrecatorio retornoOk = (RetornoOKPrecatorio)super.executeAction("MAP_RELACIONAMENTO_PRECATORIO");
			Map mapPrecatorio = retornoOk.getRelacionamentoPrecatorio();
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(DespesaEspecialPessoal.class, mapPrecatorio);
				
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		} 
		return parametrosMensagens;
	}

	/**
	 * Main message key that goes with the parameters built above and the suffix key below.
	 */
	public String[] getRemoveMessage() {
		return new String[]{"MSG_EXCLUIR_PARAM_DESPESAESPECIALPESSOAL"};
	}

	public String[] getRemoveMessageParametersSufixo() {
		return new String[]{"MSG_EXCLUIR_SUFIXO_PRECATORIO"};
	}

}
