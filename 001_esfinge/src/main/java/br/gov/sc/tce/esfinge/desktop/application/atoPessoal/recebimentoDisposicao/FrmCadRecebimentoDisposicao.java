package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOkRecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Edit form for one RecebimentoDisposicao; after each successful include, change or remove it
 * mirrors the result into the FrmRecebimentoDisposicaoPri table if that frame is open on the
 * desktop.
 */
public class FrmCadRecebimentoDisposicao extends FrmGeneric {
    
    //Pane da classe
    private PnlCadRecebimentoDisposicao pane = null;
    
    private RecebimentoDisposicao recebimentoDisposicao = null;
        
    public FrmCadRecebimentoDisposicao(Hashtable parameters) {
        super(parameters,"FrmCadRecebimentoDisposicao.1", "FrmCadRecebimentoDisposicao");
    }
    
    
    /**
     * Method override to set additional buttons
     */
	public void loadAdditionalButtons() {
	}

	/**
     * Method invoked by super to building inner panel
     */	
	protected PnlInner loadPnlInner() {		
		return new PnlCadRecebimentoDisposicao(this,this.parameters);
	}

	/**
     * Method invoked by super after building inner panel
     */

	public void postInitialize() {
		pane = ((PnlCadRecebimentoDisposicao)pnlInner);
		// The "recebimentoDisposicao" parameter is present only when the list screen had a row
		// selected and its text field filled; null means a new record.
		this.recebimentoDisposicao = (RecebimentoDisposicao) parameters.get("recebimentoDisposicao");
				
		if (recebimentoDisposicao != null){			       
		  pane.preencheDadosRecebimentoDisposicao(recebimentoDisposicao);
		  pane.setStatus("ALTERACAO");
		}else {
		  pane.setStatus("NOVO");
		 
		}
			
		//carrega a competencia selecionada no painel dos botoes da parte superior
		if (carregaCompetencia()) {
			// Objeto existente vindo da tabela: as operacoes so ficam habilitadas
			// se a competencia do objeto for igual a competencia atual
			if (this.recebimentoDisposicao != null ) {
				// desabilito os botoes se a competencia for diferente
				if (this.recebimentoDisposicao.getCompetencia() != pane.getCompetencia()) {
					// A record from another competencia is read only: include, change, remove and
					// cancel are switched off, while "NOVO" stays available.
					super.setIncluirEnable(false);
					super.setAlterarEnable(false);
					super.setRemoverEnable(false);
					super.setCancelarEnable(false);
				}
			}
		}
		else {
			// carregaCompetencia always returns true, so this branch is never reached by the shown
			// code.
			desabilitaTodosBotoes();
			super.showErrorDialog(1307L);
		}
	}

	// metodo para carregar a competencia atual disponivel no painel do painel dos botoes
		private boolean carregaCompetencia() {

			ICompetencia competencia = super.getCompetenciaLiberada();

			// The panel needs the current competencia before the comparison above, since
			// pane.getCompetencia() reads the value set here.
			pane.setCompetencia(competencia.getNumeroCompetencia());
			pane.setDataCompetencia(Util.formataDataAAAAMMDD(competencia.getFinalCompetencia()));

			return true;
		}
		
		// Metodo para desabilitar todos os botoes do painel da parte superior
		private void desabilitaTodosBotoes() {
			super.getPnlGeneric().setIncluirEnable(false);
			super.getPnlGeneric().setAlterarEnable(false);
			super.getPnlGeneric().setRemoverEnable(false);
			super.getPnlGeneric().setNovaEnable(false);
			super.getPnlGeneric().setCancelarEnable(false);
		}
		
		public RecebimentoDisposicao getRecebimentoDisposicao() {
			return recebimentoDisposicao;
		}

		/**
		 * Dispatches on the action command; commands not listed here are ignored.
		 */
		public void actionPerformed(ActionEvent e) {
			String actionCmd = e.getActionCommand();
			if(actionCmd.equals("INCLUIR_RECEBIMENTO_DISPOSICAO")){
				
				try{
				    
					//Valida formulario
					pane.validateFields();
						
					
					//Adciona o objeto como parametro
					super.addParameter("recebimentoDisposicao", pane.getRecebimentoDisposicao());
					
					
						//Executa acao
						recebimentoDisposicao = ((RetornoOkRecebimentoDisposicao)super.executeAction(e)).getRecebimentoDisposicao();
												
						//Habilita e desabilita botoes
						super.buttIncluirClicked();
					
						//Tenta inserir o objeto no frame pai
						try{
						    // The list screen may be closed; then only the stack trace is printed
						    // and the save still counts as done.
						    FrmRecebimentoDisposicaoPri frame = (FrmRecebimentoDisposicaoPri)super.getFrameFromDesktop("FrmRecebimentoDisposicaoPri");
						    frame.insertObjTableRecebimentoDisposicao(recebimentoDisposicao);
						}catch(FrameNotFoundException eFrame){
						    eFrame.printStackTrace();
						}
						
						// After a successful include the form switches to change mode on the same
						// record.
						pane.setStatus("ALTERACAO");
					
				}catch (SfingeValidateException e1) {
				    // Validation errors restore the buttons, show the coded message and focus the
				    // field tied to that error code.
				    super.resetButtons();	
					super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());					
					pane.setFocusErro(e1.getErrorCode());
				
				}catch(SfingeScreenException e2){
				    e2.printStackTrace();
				    // Screen errors only print the trace and move focus to the CPF field; the
				    // buttons are not reset.
				    pane.getJfmtCpf().requestFocus();
				}
			}else if(actionCmd.equals("ALTERAR_RECEBIMENTO_DISPOSICAO")){
					
			    try{				
					//Valida formulario
					pane.validateFields();
										
														

						//Adciona o objeto como parametro
						super.addParameter("recebimentoDisposicao", pane.getRecebimentoDisposicao());				
						
						//Executa acao
						recebimentoDisposicao = ((RetornoOkRecebimentoDisposicao)super.executeAction(e)).getRecebimentoDisposicao();					
						
						//Habilita e desabilita botoes
						super.buttAlterarClicked();
						
						//Tenta atualizar o objeto no frame pai
						try{
						    FrmRecebimentoDisposicaoPri frame = (FrmRecebimentoDisposicaoPri)super.getFrameFromDesktop("FrmRecebimentoDisposicaoPri");
						    frame.updateObjTableRecebimentoDisposicao(recebimentoDisposicao);
						}catch(FrameNotFoundException eFrame){
						    eFrame.printStackTrace();
						}
													
					    MensagemErro msg = super.getMensagem(3607L);
						super.setInformationMessage(msg.getMensagem(),msg.getAcao());
						pane.setStatus("ALTERACAO");					
					
					}catch (SfingeValidateException e1) {
				        super.resetButtons();
						super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());					
						pane.setFocusErro(e1.getErrorCode());
					
					}catch(SfingeScreenException e2){
					    e2.printStackTrace();
					    pane.getJfmtCpf().requestFocus();
					}
				}			
			 else if(actionCmd.equals("REMOVER_RECEBIMENTO_DISPOSICAO")){
				 
				try{
				    //Adciona o objeto como parametro
				    super.addParameter("recebimentoDisposicao", getRecebimentoDisposicao());
	
				    //Executa acao
						super.executeAction(e);
					
						//Habilita e desabilita botoes
						super.buttRemoverClicked();
						
						//Tenta remover o objeto do frame pai
						try{
						    FrmRecebimentoDisposicaoPri frame = (FrmRecebimentoDisposicaoPri)super.getFrameFromDesktop("FrmRecebimentoDisposicaoPri");
						    frame.removeObjTableRecebimentoDisposicao();
						}catch(FrameNotFoundException eFrame){
						    eFrame.printStackTrace();
						}
						
						//Joga mensagem de remocao de registro
					    MensagemErro msg = super.getMensagem(3608L);
						super.setInformationMessage(msg.getMensagem(),msg.getAcao());
					
						// Fields are cleared only after the list table has been updated.
						pane.clearFields();
						
				}catch(SfingeScreenException e2){
				    e2.printStackTrace();
				    pane.getJfmtCpf().requestFocus();
				}
			}					
			else if(actionCmd.equals("NOVO")){
				super.buttNovaClicked();
				pane.setStatus("NOVO");
			}
			else if(actionCmd.equals("CANCELAR")){
				super.buttCancelarClicked();	
				pane.cancela();
			}
		}
}
