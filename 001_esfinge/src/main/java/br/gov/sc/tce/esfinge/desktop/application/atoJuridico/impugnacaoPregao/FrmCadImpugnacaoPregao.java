package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacaoPregao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao.FrmImpugnacaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Hashtable;

/**
 * Cadastro screen for ImpugnacaoPregao, driven by the action commands handled in actionPerformed.
 */
public class FrmCadImpugnacaoPregao extends FrmGeneric {

	private long identificadorProcessoLicitatorio;
	
	private Date dtImpugnacao;
	
	private Date dtJulgamentoImpugnacao;
	
	private boolean isAlteracao = false;	

	public FrmCadImpugnacaoPregao() {
		super("CADIMPUGNACAOPREGAO");
	}
	
	public FrmCadImpugnacaoPregao(Hashtable parameters) {
		super(parameters, "CADIMPUGNACAOPREGAO");
	}
	
	public void loadAdditionalButtons(){
	}

	public void postInitialize() {
		try {
			// The competência is added as a parameter before the processo licitatório is resolved
			// from the "processoLicitatorio" parameter.
			String strDataCompetencia = ((PnlCadImpugnacaoPregao) pnlInner).getCompetencia();
			super.addParameter("dataCompetencia", strDataCompetencia);
			
			((PnlCadImpugnacaoPregao)pnlInner).identificadorProcessoLicitatorio = ((ProcessoLicitatorio)    parameters.get("processoLicitatorio")).getId();
			((PnlCadImpugnacaoPregao)pnlInner).getProcessoLicitatorio();
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		}
	}

	protected PnlInner loadPnlInner() {
		// A null "impugnacaoPregao" parameter opens the screen for inclusion; any other value
		// opens it for alteração of that object.
		ImpugnacaoPregao impugnacao = (ImpugnacaoPregao) parameters.get("impugnacaoPregao");
		if (impugnacao == null) {
			this.isAlteracao =  false;
		} else {
			this.isAlteracao = true;
		}

		return new PnlCadImpugnacaoPregao(this, impugnacao, this.isAlteracao);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		/**Cadastro de Impugnação**/
		if (actionCmd.equals("INCLUIR_IMPUGNACAO_PREGAO")) {
			try {
				//obtem o objeto ImpugnacaoPregao através do get do PnlCadImpugnacaoPregao
	    		super.addParameter("impugnacaoPregao", ((PnlCadImpugnacaoPregao) pnlInner).getImpugnacaoPregao());
	    		//obtem o retorno do framework
				ImpugnacaoPregao impugnacaoPregao = ((RetornoOKImpugnacaoPregao)super.executeAction(e)).getImpugnacaoPregao();
				//desabilita o campo data impugnação da tela PnlCadImpugnacaoPregao
				((PnlCadImpugnacaoPregao) pnlInner).pnlDataImpugnacao.setEnabled(false);
				//adiciona o objeto ImpugnacaoPregao no PnlCadImpugnacaoPregao
				((PnlCadImpugnacaoPregao) pnlInner).setImpugnacaoPregao(impugnacaoPregao);
				// Reached only if executeAction returned without a validation error, so the
				// generic button state changes only after the save succeeds.
				super.buttIncluirClicked();
				
				//Obtem o frame FrmImpugnacaoPri e adiciona o objeto ImpugnacaoPregao na tabela
				try {
					// The list frame may be closed; in that case only its table is left stale and
					// the save is kept.
					FrmImpugnacaoPri frmImpugnacaoPri = (FrmImpugnacaoPri) super.getFrameFromDesktop("FrmImpugnacaoPri");
					frmImpugnacaoPri.insereObjTableImpugnacaoPregao(impugnacaoPregao);
				}
				catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
	    		// The title is rebuilt from the competência of the returned object, not from the
	    		// one typed in the panel.
	    		super.setTitle(Util.formataTituloCompetencia(
						super.getTitle(), impugnacaoPregao.getCompetencia()));

			} catch (SfingeValidateException e1) {
				// On validation errors the message is shown and focus moves to the field tied to
				// the error code.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadImpugnacaoPregao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		}
		
		/**Alteração da Impugnação**/
		else if (actionCmd.equals("ALTERAR_IMPUGNACAO_PREGAO")) {
			try {
				//obtem o objeto ImpugnacaoPregao através do get do PnlCadImpugnacaoPregao
				super.addParameter("impugnacaoPregao", ((PnlCadImpugnacaoPregao) pnlInner).getImpugnacaoPregao());
				//obtem o retorno do framework
	    		ImpugnacaoPregao impugnacaoPregao = ((RetornoOKImpugnacaoPregao)super.executeAction(e)).getImpugnacaoPregao();
				//adiciona o objeto ImpugnacaoPregao no PnlCadImpugnacaoPregao
	    		((PnlCadImpugnacaoPregao) pnlInner).setImpugnacaoPregao(impugnacaoPregao);
				super.buttAlterarClicked();
				
				//Obtem o frame FrmImpugnacaoPri e altera o objeto ImpugnacaoPregao na tabela
				try {
					FrmImpugnacaoPri frmImpugnacaoPri = (FrmImpugnacaoPri) super.getFrameFromDesktop("FrmImpugnacaoPri");
					frmImpugnacaoPri.alteraObjTableImpugnacaoPregao(impugnacaoPregao);
				}
				catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}	    	
	    		
	    		//Obtem a mensagem Padrão através do código
	    		MensagemErro msg = super.getMensagem(2029L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.setTitle(Util.formataTituloCompetencia(
						super.getTitle(), impugnacaoPregao.getCompetencia()));
			} catch (SfingeScreenException e1) {
				((PnlCadImpugnacaoPregao) pnlInner).posicionaFocusInicial();
				e1.printStackTrace();
			} catch (SfingeValidateException e2) {
				super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
				((PnlCadImpugnacaoPregao) pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
			}
		}
		
		/**Remoção da Impugnação**/
		else if (actionCmd.equals("EXCLUIR_IMPUGNACAO_PREGAO")) {
			try {
				//obtem o ID da ImpugnacaoPregao através do get do PnlCadImpugnacaoPregao
				super.addParameter("impugnacaoPregao", ((PnlCadImpugnacaoPregao) pnlInner).getImpugnacaoPregaoID());
				//executa a ação no framework
	    		((RetornoOKImpugnacaoPregao)super.executeAction(e)).getImpugnacaoPregao();
	    		//habilita o campo data impugnação da tela PnlCadImpugnacaoPregao
	    		((PnlCadImpugnacaoPregao) pnlInner).pnlDataImpugnacao.setEnabled(true);
	    		//limpa os campos da tela pnlCadImpugnacaoPregao
	    		((PnlCadImpugnacaoPregao) pnlInner).clearFields();
	    		//aciona o tratamento de remoção da FrmGeneric
	    		super.buttRemoverClicked();
	    		
	    		//Obtem o frame FrmImpugnacaoPri e remove o objeto ImpugnacaoPregao da tabela
	    		try {
					FrmImpugnacaoPri frmImpugnacaoPri = (FrmImpugnacaoPri) super.getFrameFromDesktop("FrmImpugnacaoPri");
					// No object is passed; the list frame removes its own current row.
					frmImpugnacaoPri.removeObjTableImpugnacaoPregao();
				}
				catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
	    		
	    		//Obtem a mensagem Padrão através do código
	    		MensagemErro msg = super.getMensagem(2030L);
				super.setInformationMessage(msg.getMensagem(), "");
			} catch (SfingeScreenException e1) {
				((PnlCadImpugnacaoPregao) pnlInner).posicionaFocusInicial();
				e1.printStackTrace();
			} catch (SfingeValidateException e2) {
				// Unlike the other branches, this call passes no message parameters.
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadImpugnacaoPregao) pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
            }
		}
		
		/**Limpa os campos da Impugnação para poder iniciar uma nova**/
		else if (actionCmd.equals("NOVA_IMPUGNACAO_PREGAO")) {
			((PnlCadImpugnacaoPregao) pnlInner).pnlDataImpugnacao.setEnabled(true);
			((PnlCadImpugnacaoPregao) pnlInner).clearFields();
			super.buttNovaClicked();
		}
		
		/**Retorna os dados conforme o ultimo carregado**/
		else if (actionCmd.equals("CANCELAR_IMPUGNACAO_PREGAO")) {
			((PnlCadImpugnacaoPregao) pnlInner).carregaDados();
			// The panel reloads the last loaded data before the generic cancel handling runs.
			super.buttCancelarClicked();
		}
	}
}
