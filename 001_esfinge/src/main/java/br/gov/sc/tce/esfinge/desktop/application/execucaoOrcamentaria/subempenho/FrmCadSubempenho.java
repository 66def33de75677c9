/*
 * Desktop frame for creating, altering and removing a subempenho of a given empenho.
 * postInitialize reads the "empenho" and "subempenho" parameters, fills the inner panel and turns
 * editing buttons off when the record's competence differs from the released one. actionPerformed
 * dispatches each button command through executeAction, keeps the returned subempenho and mirrors
 * the change in the FrmEmpenhoSubempenhoPri table when that frame is open. The remaining methods
 * supply the message keys and parameters used when confirming a removal.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

/**
 * Frame para cadastro de Subempenho
 *
 */
public class FrmCadSubempenho extends FrmGeneric {

	/**
	 * Inner panel, cast and cached in postInitialize; it stays null until then, so action handlers
	 * rely on postInitialize having run first.
	 */
	private PnlCadSubempenho pane = null;
	private Empenho empenho = null;
	/**
	 * Current record: taken from the parameters when editing, then replaced by the server's
	 * returned copy after each include or alter.
	 */
	private Subempenho subempenho = null;
	/**
	 * Rebuilt on every call to getRemoveMessageParameters.
	 */
	private String[] parametrosMensagens = null;
	
	/**
	 * Construtor
	 * @param parameters - Tabela hash
	 */
	public FrmCadSubempenho(Hashtable parameters){
		super(parameters,"FrmCadSubempenho.1","FrmCadSubempenho");
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadAdditionalButtons()
	 */
	
	@Override
	public void loadAdditionalButtons() {}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadPnlInner()
	 */
	protected PnlInner loadPnlInner(){
		// The panel is opened in edit mode only when a "subempenho" parameter was passed, and in
		// insert mode otherwise.
		return new PnlCadSubempenho(this, parameters.get("subempenho") != null);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#postInitialize()
	 */
	@Override
	public void postInitialize(){
		// Only valid after the framework has built pnlInner through loadPnlInner, because the cast
		// assumes that panel type.
		pane = (PnlCadSubempenho) this.pnlInner;

		empenho = (Empenho)parameters.get("empenho");
		subempenho = (Subempenho)parameters.get("subempenho");
		pane.preencheDadosEmpenho(empenho);
		pane.setStatus(subempenho != null);
		if(this.carregaCompetencia()){
			// A stored subempenho from another competence is read-only. Include, alter, remove and
			// cancel are turned off, and Novo is also turned off when Util.isCompAnosDiferentes
			// reports that the two competences fall in different years.
			if(subempenho != null && subempenho.getCompetencia() != pane.getCompetencia()){
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				//Controla o botão novo conforme validação da competência liberada
				if(Util.isCompAnosDiferentes(subempenho.getCompetencia(), pane.getCompetencia())){
					super.setNovaEnable(false);
				}
			}
		}else{
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.showErrorDialog(1307L);
		}
	}
	
	public Empenho getEmpenho(){
		return empenho;
	}
	
	public Subempenho getSubempenho(){
		return subempenho;
	}
	
	/**
	 * Método que carrega a competência.<br>
	 * 
	 * @return true -> carregou a competência false -> não carregou a competência
	 */
	private boolean carregaCompetencia(){
		// Copies the released competence number into the panel and always returns true, so
		// postInitialize takes the first branch.
		pane.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		return true;
	}
	
	
	/**
	 * Verifica a operação requisitada para o método Salvar.
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();
		
		if(actionCmd.equals("INCLUIR_SUBEMPENHO")){
			try{
				// The panel's current field values are sent as the "subempenho" parameter, and
				// executeAction reads them from there.
				super.addParameter("subempenho",pane.getSubempenho());
				//Retorna o subempenho
				subempenho =((RetornoOKSubempenho)super.executeAction(e)).getSubempenho();
				super.buttIncluirClicked();
				try{
					// A missing list frame only prints the stack trace, and the saved record is
					// kept either way.
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri)super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.insereObjTableSubempenho(subempenho);
				}catch(FrameNotFoundException e1){
					e1.printStackTrace();
				}
				
				pane.setStatus(true);
			}catch(SfingeValidateException e2) {
				// On a validation error the buttons go back to their prior state, and the panel
				// focuses the field tied to the error code.
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());
			}catch(SfingeScreenException e3){
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}	
		}else if(actionCmd.equals("ALTERAR_SUBEMPENHO")){
			try{
				super.addParameter("subempenho", pane.getSubempenho());
				//Retorna um subempenho
				subempenho = ((RetornoOKSubempenho)super.executeAction(e)).getSubempenho();
				super.buttAlterarClicked();
				try{
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri)super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.alteraObjTableSubempenho(subempenho);
				}catch(FrameNotFoundException e1){
					e1.printStackTrace();
				}
				// Message 5218 is shown as an information message after a successful alter.
				MensagemErro msg = super.getMensagem(5218L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
				pane.setStatus(true);
			}catch(SfingeValidateException e2) {
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				pane.setFocusErro(e2.getErrorCode());
			}catch(SfingeScreenException e3){
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}	
				
		}else if(actionCmd.equals("REMOVER_SUBEMPENHO")){
			try{
				// Removal sends the stored field rather than the panel contents, so the record
				// removed is the last one loaded or saved.
				super.addParameter("subempenho", getSubempenho());
				super.executeAction(e);
				super.buttRemoverClicked();	
				try{
					FrmEmpenhoSubempenhoPri frame = (FrmEmpenhoSubempenhoPri)super.getFrameFromDesktop("FrmEmpenhoSubempenhoPri");
					frame.removeObjTableSubempenho();
				}catch(FrameNotFoundException e1){
					e1.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(5219L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
				// After removal the form is emptied, because no current record is left to show.
				pane.clearFields();
			}catch(SfingeScreenException e3){
				e3.printStackTrace();
				pane.setFocusErro(e3.getSfingeException().getErrorCode());
			}
			
		}else if(actionCmd.equals("CANCELAR")){
			super.buttCancelarClicked();
			pane.cancela();
		}else if(actionCmd.equals("NOVO")){
			super.buttNovaClicked();
			pane.setStatus(false);
		}
	}

	public String[] getRemoveMessageParameters(){
		
		try {						
			// Allocated before the call, so if MAP_RELACIONAMENTO_SUBEMPENHO fails the method
			// still returns three null entries.
			this.parametrosMensagens = new String[3];
			super.addParameter("subempenho", this.subempenho);
			RetornoOKSubempenho retornoOk = (RetornoOKSubempenho)super.executeAction("MAP_RELACIONAMENTO_SUBEMPENHO");
			Map mapSubempenho = retornoOk.getRelacionamentoSubempenho();
			// Entries follow the key order of getRemoveMessage: payments, then liquidations, then
			// subempenho reversals.
			this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(PagamentoEmpenho.class, mapSubempenho);
			this.parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(Liquidacao.class, mapSubempenho);
			this.parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem(EstornoSubempenho.class, mapSubempenho);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		
		
		return parametrosMensagens;
		
		
	}
	
	public String[] getRemoveMessage(){		
		// Message keys whose placeholders are filled from the same-index entries of
		// getRemoveMessageParameters.
		return new String[]{"MSG_EXCLUIR_PARAM_PAGAMENTOEMPENHO", "MSG_EXCLUIR_PARAM_LIQUIDACAO", "MSG_EXCLUIR_PARAM_ESTORNOSUBEMPENHO"};
	}

	public String[] getRemoveMessageParametersSufixo(){
								
		// A single suffix key appended to the removal confirmation text.
		return new String[]{"MSG_EXCLUIR_SUFIXO_SUBEMPENHO"};
		
	}	
}
