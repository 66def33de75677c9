/*
 * Runs the registration screen for one ResultadoConcurso: it reads the record and its
 * Especialidade from the call parameters, builds a PnlCadResultadoConcurso around them, and sends
 * the include, alter, delete, new and cancel commands to the server through executeAction. After
 * each successful server action it keeps the returned record in the form and in the panel, updates
 * the FrmConcursoPri list if that frame is open, and shows a confirmation message. It also builds
 * the texts for the delete confirmation from a server map of related records. Edit buttons are
 * disabled when the loaded record belongs to another competência.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadResultadoConcurso extends FrmGeneric
{
	/**
	 * Holds the record being edited; every successful include, alter or delete replaces it with
	 * the record the server returns, and getRemoveMessageParameters sends it to the server.
	 */
	private ResultadoConcurso resultadoConcurso 	= null;
	private Especialidade especialidade				= null;
	/**
	 * Recreated on every call to getRemoveMessageParameters.
	 */
	private String[] parametrosMensagens			= null;

	

	/**
	 * Construtor
	 * 
	 * @param aParameters
	 *            Parametros de chamada do frame
	 */
	public FrmCadResultadoConcurso(Hashtable aParameters)
	{
		super(aParameters, "CAD_RESULTADO_CONCURSO");

		// The same two parameters are read again in loadPnlInner, and the record again in
		// postInitialize, so each step uses the value present in the parameter table at that
		// moment.
		resultadoConcurso = (ResultadoConcurso)aParameters.get("ResultadoConcurso");	
		this.especialidade = (Especialidade) aParameters.get("Especialidade");		
	}		

	public void postInitialize() {

		// This runs after the panel exists, so the panel's competência date can be published as a
		// parameter for later actions.
		super.addParameter("dataCompetencia",
				((PnlCadResultadoConcurso) pnlInner).getDataCompetencia());
		
		this.resultadoConcurso = (ResultadoConcurso)this.parameters.get("ResultadoConcurso");	
		
		//Desabilita botoes de operacoes caso a competencia seja diferente da atual
		if( this.resultadoConcurso != null && ( ((PnlCadResultadoConcurso) pnlInner).numCompetencia != this.resultadoConcurso.getCompetencia())){
			// A null record means a new entry, so the buttons stay enabled; only an existing
			// record from another competência is locked.
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			
		}
	}	
	
	public void loadAdditionalButtons() {
		//Implementacao via Template que nao faz nada
	}

	/**
	 * Carrega o painel interno
	 * 
	 * @return PnlInner instancia do painel 
	 *		   interno
	 */
	protected PnlInner loadPnlInner()
	{
		resultadoConcurso = (ResultadoConcurso)this.parameters.get("ResultadoConcurso");		
		this.especialidade = (Especialidade) this.parameters.get("Especialidade");

		return new PnlCadResultadoConcurso(this, resultadoConcurso, especialidade);
	}

	/**
	 * Trata os botoes
	 * 
	 * @param e
	 *            evento de acao
	 */
	public void actionPerformed(ActionEvent e)
	{
		FrmConcursoPri frmConcursoPri = null;
		RetornoOKResultadoConcurso retornoOK = null;
		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_RESULTADO_CONCURSO"))
		{
			try
			{
				// The panel builds the bean from its fields; insert and alter pass true, while
				// delete passes false.
				super.addParameter("resultadoconcurso", ((PnlCadResultadoConcurso) pnlInner).getResultadoConcurso(true));
				retornoOK = (RetornoOKResultadoConcurso) super.executeAction(e);
				resultadoConcurso = retornoOK.getResultadoConcurso();
				((PnlCadResultadoConcurso) pnlInner).resultado = resultadoConcurso;
				// The button state changes only after the server call succeeds; on an exception
				// this line and the list update are skipped.
				super.buttIncluirClicked();

				try {
					// The list frame may not be open; a FrameNotFoundException is only printed, so
					// the save still ends with the confirmation message.
					frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.insereObjTableResultadoConcurso(resultadoConcurso);
					
					((PnlCadResultadoConcurso) pnlInner).carregarDados();					
				}
				catch (FrameNotFoundException exc) {
					exc.printStackTrace();
				}			
				
				((PnlCadResultadoConcurso)pnlInner).chave(false);
					
				//Inicia-se o focus no primeiro componente
				((PnlCadResultadoConcurso)pnlInner).posicionaFocus(0);

				// Each branch shows its own confirmation code: 4702 for include, 4703 for alter,
				// 4704 for delete.
				MensagemErro msg = super.getMensagem(4702);
				
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());					
			}							
			catch (SfingeScreenException exception)
			{
				// A screen exception only refocuses the first field and leaves the buttons as they
				// are.
				exception.fillInStackTrace();
				((PnlCadResultadoConcurso) pnlInner).posicionaFocus(0);
			}
			catch (SfingeValidateException exception)
			{
				// A validation failure restores the buttons, shows the error with its parameters
				// and moves focus to the field tied to the error code.
				super.resetButtons();
				super.showErrorDialog(exception.getErrorCode(), exception.getMessageParameters());
				((PnlCadResultadoConcurso)pnlInner).posicionaFocus(exception.getErrorCode());
			}
			
		}
		else if (actionCmd.equals("ALTERAR_RESULTADO_CONCURSO"))
		{
			try
			{
				super.addParameter("resultadoconcurso", ((PnlCadResultadoConcurso) pnlInner).getResultadoConcurso(true));
				retornoOK = (RetornoOKResultadoConcurso) super.executeAction(e);
				resultadoConcurso = retornoOK.getResultadoConcurso();
				((PnlCadResultadoConcurso) pnlInner).resultado = resultadoConcurso;
				
				super.buttAlterarClicked();

				try {
					frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.alteraObjTableResultadoConcurso(resultadoConcurso);
					((PnlCadResultadoConcurso) pnlInner).carregarDados();
				}
				catch (FrameNotFoundException exc) {
					exc.printStackTrace();
				}			
				
				//Inicia-se o focus no primeiro componente
				((PnlCadResultadoConcurso)pnlInner).posicionaFocus(0);

				MensagemErro msg = super.getMensagem(4703);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());					
				
			}			
			catch (SfingeScreenException exception)
			{
				exception.fillInStackTrace();
				((PnlCadResultadoConcurso) pnlInner).posicionaFocus(0);
			}
			catch (SfingeValidateException exception)
			{
				super.resetButtons();
				super.showErrorDialog(exception.getErrorCode(), exception.getMessageParameters());
				((PnlCadResultadoConcurso)pnlInner).posicionaFocus(exception.getErrorCode());
			}
		}
		else if (actionCmd.equals("EXCLUIR_RESULTADO_CONCURSO"))
		{
			try
			{
				super.addParameter("resultadoconcurso", ((PnlCadResultadoConcurso) pnlInner).getResultadoConcurso(false));
				retornoOK = (RetornoOKResultadoConcurso) super.executeAction(e);
				resultadoConcurso = retornoOK.getResultadoConcurso();
				
				// After a delete the panel is cleared rather than reloaded, and the list removes
				// its row without being given the record.
				super.buttRemoverClicked();
				((PnlCadResultadoConcurso) pnlInner).clearFields();
				
				try {
					frmConcursoPri = (FrmConcursoPri) super.getFrameFromDesktop("FrmConcursoPri");
					frmConcursoPri.removeObjTableResultadoConcurso();
				}
				catch (FrameNotFoundException exc) {
					exc.printStackTrace();
				}			
				
				MensagemErro msg = super.getMensagem(4704);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());		
			}							
			catch (SfingeScreenException exception)
			{
				exception.fillInStackTrace();
				((PnlCadResultadoConcurso) pnlInner).posicionaFocus(0);
			}
			catch (SfingeValidateException exception)
			{
				super.resetButtons();
				// Unlike include and alter, the delete branch shows the error without message
				// parameters.
				super.showErrorDialog(exception.getErrorCode());
				((PnlCadResultadoConcurso)pnlInner).posicionaFocus(exception.getErrorCode());
			}			
		}
		else if (actionCmd.equals("NOVO_RESULTADO_CONCURSO"))
		{
			((PnlCadResultadoConcurso) pnlInner).clearFields();
			((PnlCadResultadoConcurso) pnlInner).resultado = new ResultadoConcurso();
			// The panel now holds an empty ResultadoConcurso, so the next include starts from a
			// blank record.
			super.buttNovaClicked();
			// Inicia-se o focus no primeiro componente
			((PnlCadResultadoConcurso)pnlInner).posicionaFocus(0);
		}
		else if (actionCmd.equals("CANCELAR_RESULTADO_CONCURSO"))
		{
			// Cancel reloads the panel from its stored record, discarding unsaved edits.
			super.buttCancelarClicked();
			((PnlCadResultadoConcurso) pnlInner).carregarDados();
			((PnlCadResultadoConcurso)pnlInner).posicionaFocus(0);
		}		 		 	 	
	}

	/**
	 * Limpa os dados do frame
	 *  
	 */
	public void removeAll()
	{
		super.removeAll();
		// Besides removing the components, it detaches every listener registered on the frame.
		SwingUtils.removeAllListeners(this);
	}
	
	/**
	 * Retorna os parâmetros para as mensagens de confirmação de 
	 * exclusão, ou seja, mensagem do primeiro campo que possuir dados
	 */
	public String[] getRemoveMessageParameters()	{
				
		RetornoOKResultadoConcurso retornoOk = null;
		Map mapResultado = null;
		
		try{
			
			// If the server call fails, the caught exception is printed and the four slots stay
			// null.
			this.parametrosMensagens = new String[4];
			super.addParameter("resultadoConcurso",resultadoConcurso);
			
			retornoOk = (RetornoOKResultadoConcurso) super.executeAction("MAP_RELACIONAMENTO_RESULTADOCONCURSO");
			
			mapResultado = retornoOk.getRelacionamentoResultadoConcurso();		
			
			// The slot order must match getRemoveMessage: slot 0 pairs with the Contratacao key, 1
			// with AdmissaoNomeacao, 2 with DesistenciaPosse and 3 with AtoPessoal.
			this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(Contratacao.class, mapResultado);
			this.parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(AdmissaoNomeacao.class, mapResultado);
			this.parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem(DesistenciaPosse.class, mapResultado);
			this.parametrosMensagens[3] = ExclusaoUtil.getParametroMensagem(AtoPessoal.class, mapResultado);
		}
		catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		
		return this.parametrosMensagens;
	}

	/**
	 * Retorna mensagem de confirmação de exclusão somente para os casos que
	 * utilizam o validate via método remove
	 */
	public String[] getRemoveMessage()
	{

		// The message keys appear in the same positions as the parameters filled in
		// getRemoveMessageParameters.
		return new String[]{
				"MSG_EXCLUIR_PARAM_CONTRATACAO",
				"MSG_EXCLUIR_PARAM_ADMISSAONOMEACAO",
				"MSG_EXCLUIR_PARAM_DESISTENCIAPOSSE",
				"MSG_EXCLUIR_PARAM_ATOPESSOAL"
		};
	}	
	
	public String[] getRemoveMessageParametersSufixo()
	{
		// The only suffix key appended to the delete confirmation for this screen.
		return new String[]  {"MSG_EXCLUIR_SUFIXO_RESULTADOCONCURSO"};
	}
}
