package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cadastrarEtapaConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEtapaConcurso;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

/**
 * Form for including, changing and removing one stage of a Concurso. The isAlteracao flag picks
 * the mode, and etapaConcurso holds the last saved stage. After a successful include the form
 * switches to change mode.
 */
public class FrmCadEtapaConcurso extends FrmGeneric {

	private EtapaConcurso etapaConcurso = null;
	private Concurso concurso = null;
	private ICompetencia competenciaAtual = null;
	private boolean isAlteracao;
	private String[] parametrosMensagens = null;

	public FrmCadEtapaConcurso() {
		super("CAD_ETAPA_CONCURSO");
	}
	
	/**
	 * Both entries are cast without checks. A null Concurso is only caught later, in
	 * postInitialize and carregaConcurso.
	 */
	public FrmCadEtapaConcurso(Hashtable parametros) {
		super(parametros, "CAD_ETAPA_CONCURSO");
		this.etapaConcurso = (EtapaConcurso)this.parameters.get("EtapaConcurso");
		this.concurso = (Concurso)this.parameters.get("Concurso");
	}
	
	/**
	 * The Concurso must be handed to the panel before anything reads it. A stage saved under
	 * another competencia opens read-only, with every action button turned off.
	 */
	public void postInitialize() {
		((PnlCadEtapaConcurso)pnlInner).setConcurso(this.concurso);
		competenciaAtual = getCompetenciaAtual();
		
		if (this.etapaConcurso != null) {
			// carregar os dados na tela 
			((PnlCadEtapaConcurso)pnlInner).carregaTela(this.etapaConcurso);
			// verifica se a competencia liberada esta diferente da ultima competencia
			// do registro buscado no banco
			if (competenciaAtual.getNumeroCompetencia() != this.etapaConcurso.getCompetencia()){
				// deixar as opcoes: Ok(incluir), Alterar, Remover e Cancelar DESABILITADOS
				setIncluirEnable(false);
				setAlterarEnable(false);
				setRemoverEnable(false);
				// Cancel is turned off as well, so a stage from an older competencia cannot be
				// reloaded or edited from this form.
				setCancelarEnable(false);
				// deixar todos os campos de cadastro DESABILITADOS
				((PnlCadEtapaConcurso)pnlInner).desabilitaCampos();
			}
		}
		((PnlCadEtapaConcurso)pnlInner).carregaConcurso(this.concurso);
		((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
	}
	
	public void loadAdditionalButtons() {
		
	}

	/**
	 * The mode is decided here from the raw parameter and passed to the panel constructor. The
	 * panel fixes its button mask from that value.
	 */
	protected PnlInner loadPnlInner() {
		if (this.parameters.get("EtapaConcurso") == null) {
			this.isAlteracao = false;
		} else {
			this.isAlteracao = true;
		}
		return new PnlCadEtapaConcurso(this, this.isAlteracao);
	}
	
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		
		// Every branch catches validation and screen errors and leaves the form in its previous
		// mode. State only changes after executeAction returns.
		if (actionCmd.equals("INCLUIR_ETAPA_CONCURSO")) {
			try {
				// adiciona Objeto ao DTO
				super.addParameter("etapaConcurso", ((PnlCadEtapaConcurso)pnlInner).getEtapaConcurso(true));
				// executa acao salvar
				this.etapaConcurso = ((RetornoOKEtapaConcurso)super.executeAction(e)).getEtapaConcurso();
				// mudar a opcao incluir para alterar para a proxima operacao
				this.isAlteracao = true;
				//seta o id da tabela 
				((PnlCadEtapaConcurso)pnlInner).setIdEtapaConcurso(this.etapaConcurso.getId());
				// desenabilitar o Numero da Etapa
				((PnlCadEtapaConcurso)pnlInner).getJtxtNumeroEtapa().setEnabled(false);
				// posiciona o cursor no campo inicial
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
			
				// pega instancia do frame do pnlConcurso
				try {
					// If the main Concurso frame is not open, the save still counts. Only the
					// table refresh is skipped.
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.insereObjTableEtapaConcurso(this.etapaConcurso);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// mensagem de sucesso
				MensagemErro msg = super.getMensagem(4614L);
				// This success message is shown only when executeAction succeeds. Failures jump
				// straight to the catch blocks.
				super.setInformationMessage(msg.getMensagem(), "");
				// habilita os botoes dependentes e devidos ao pnlConcurso
				super.buttIncluirClicked();	
			} catch (SfingeValidateException e1) {
				// The error code also picks which field gets focus, so the codes in
				// setFocusPosErro must match the ones validation raises.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadEtapaConcurso)pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
			}
		} else if (actionCmd.equals("ALTERAR_ETAPA_CONCURSO")) {
			// This branch assumes an included or loaded stage exists. The id is pushed to the
			// panel so the bean sent to the action keeps its key.
			try {
				//seta o id da tabela 
				((PnlCadEtapaConcurso)pnlInner).setIdEtapaConcurso(this.etapaConcurso.getId());
				// adiciona Objeto ao DTO
				super.addParameter("etapaConcurso", ((PnlCadEtapaConcurso)pnlInner).getEtapaConcurso(true));
				// executa acao salvar
				this.etapaConcurso = ((RetornoOKEtapaConcurso)super.executeAction(e)).getEtapaConcurso();
				// posiciona o cursor no campo inicial
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
				// pega instancia do frame do pnlConcurso
				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.alteraObjTableEtapaConcurso(this.etapaConcurso);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// mensagem de sucesso
				MensagemErro msg = super.getMensagem(4710L);
				super.setInformationMessage(msg.getMensagem(), "");
				// habilita os botoes dependentes e devidos ao pnlConcurso
				super.buttAlterarClicked();
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadEtapaConcurso)pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
			}
		} else if (actionCmd.equals("EXCLUIR_ETAPA_CONCURSO")) {
			// getEtapaConcurso(false) skips validation here, so only the concurso, the id and, in
			// change mode, the field values are sent.
			try {
				//seta o id da tabela 
				((PnlCadEtapaConcurso)pnlInner).setIdEtapaConcurso(this.etapaConcurso.getId());
				// adiciona Objeto ao DTO
				super.addParameter("etapaConcurso", ((PnlCadEtapaConcurso)pnlInner).getEtapaConcurso(false));
				// executa acao excluir
				super.executeAction(e);
				// mudar a opcao excluir para incluir para a proxima operacao
				this.isAlteracao = false;
				// Clearing the stage and the flag returns the form to include mode. A later cancel
				// then empties the fields instead of reloading a removed stage.
				this.etapaConcurso = null;
				// limpa os objetos(caixas de textos, botoes, etc)
				((PnlCadEtapaConcurso)pnlInner).clearFields();
				// posiciona o cursor no campo inicial
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
				// pega instancia do frame do pnlConcurso
				try {
					FrmConcursoPri frmConcursoPri = (FrmConcursoPri)super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.removeObjTableEtapaConcurso();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// mensagem de sucesso
				MensagemErro msg = super.getMensagem(4711L);
				super.setInformationMessage(msg.getMensagem(), "");
				// habilita os botoes dependentes e devidos ao pnlConcurso
				super.buttRemoverClicked();
			} catch (SfingeValidateException e1) {
				// Unlike include and change, this dialog passes no message parameters.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadEtapaConcurso)pnlInner).setFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
			}
		} else if (actionCmd.equals("CANCELAR_ETAPA_CONCURSO")) {
			// cancela
			super.buttCancelarClicked();
			// verifica se carrega uma nova etapa ou uma alterada
			if (this.isAlteracao) {
				((PnlCadEtapaConcurso)pnlInner).carregaTela(this.etapaConcurso);
			} else {
				((PnlCadEtapaConcurso)pnlInner).clearFields();
			}
			((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
		} else if (actionCmd.equals("NOVO_ETAPA_CONCURSO")) {
			// New resets to include mode, the same way a successful remove does.
			this.isAlteracao = false;
			this.etapaConcurso = null;
			// habilita os botoes dependentes e devidos ao pnlConcurso
			super.buttNovaClicked();
			// limpar os campos na tela
			((PnlCadEtapaConcurso)pnlInner).clearFields();
			((PnlCadEtapaConcurso)pnlInner).posicionaFocusInicial(this.isAlteracao);
		}
	}
	
	public ICompetencia getCompetenciaAtual() {
		ICompetencia comp = null;

		// pegando a competencia por intermedio do metodo do FrmGeneric
		comp = super.getCompetenciaLiberada();
				
		return comp;
	}
	
	/**
	 * Builds one parameter listing the records tied to the stage, for the removal confirmation. If
	 * the lookup fails, the array slot stays null.
	 */
	public String[] getRemoveMessageParameters() {
		try {
			// The array is rebuilt on each call, so a failed lookup never reuses the text from an
			// earlier one.
			this.parametrosMensagens = new String[1];
			// adiciona o objeto que se esta procurando o Mapa
			super.addParameter("etapaConcurso", this.etapaConcurso);
			// obtem o mapa com o objeto invocado
			RetornoOKEtapaConcurso retornoOk = (RetornoOKEtapaConcurso)super.executeAction("MAP_RELACIONAMENTO_ETAPACONCURSO");
			Map mapEtapa = retornoOk.getRelacionamentoEtapaConcurso();
			
			// pega a msg parametrizada com os objetos relacionados a Etapa de Concurso buscada
			this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(ResultadoEtapa.class,mapEtapa);
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		return this.parametrosMensagens;
	}
	
	public String[] getRemoveMessage() {
		return new String[] { "MSG_EXCLUIR_PARAM_RESULTADOETAPA" };
	}
	
	public String[] getRemoveMessageParametersSufixo() {
		return new String[] { "MSG_EXCLUIR_SUFIXO_ETAPACONCURSO" };
	}
	
}
