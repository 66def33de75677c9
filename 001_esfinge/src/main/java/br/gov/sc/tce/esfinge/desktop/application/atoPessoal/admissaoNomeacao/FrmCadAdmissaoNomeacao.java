/*
 * Form for registering admissions by nomination, whose panel opens in edit mode when an
 * "admissaoNomeacao" bean arrives in the parameters. actionPerformed dispatches on the action
 * command: include, alter and delete send parameters to the server through executeAction, update
 * the toolbar and panel, then sync the list frame FrmAdmissaoNomeacaoPri if it is open on the
 * desktop. New and cancel reset the panel without a server call. Validation and application errors
 * show a dialog and move focus to the field tied to the error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Formulário de cadastro de admissões por nomeação.
 */
public class FrmCadAdmissaoNomeacao extends FrmGeneric
{
    private static final long serialVersionUID = 1L;

	/**
	 * Construtor padrão
	 */
    public FrmCadAdmissaoNomeacao()
	{
		super("MENU_CADASTRAR_ADMISSAO", "FrmCadAdmissaoNomeacao");
	}
    
    /**
     * Parameters given here are what loadPnlInner reads to choose between a new record and editing
     * an existing one.
     */
    public FrmCadAdmissaoNomeacao(Hashtable params)
    {
        super(params, "MENU_CADASTRAR_ADMISSAO", "FrmCadAdmissaoNomeacao");
    }
	
	/**
	 * Permite que uma classe filha adicione botões adicionais na ferramenta
	 */
	public void loadAdditionalButtons()
	{
	}

	/**
	 * Carrega o Panel contendo os componentes da interface com o usuário.
	 */
	protected PnlInner loadPnlInner()
	{
        boolean isAlteracao;
        AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao)parameters.get("admissaoNomeacao");
        // Edit mode follows from whether the "admissaoNomeacao" bean is present.
        if(admissaoNomeacao == null){
        	isAlteracao = false;
        }else{
        	isAlteracao = true;
        }
	    return new PnlCadAdmissaoNomeacao(this, admissaoNomeacao, isAlteracao);
	}
	
	/**
	 * Método chamado por FrmGeneric após a construção do objeto e sua configuração.
	 * Aqui se tem acesso a todos os componentes e dados.
	 */
	public void postInitialize()
	{
	    ((PnlCadAdmissaoNomeacao)pnlInner).obtemCompetencia();
	}
	
    /**
     * Chama a mudança de tela
     * @param newFrame
     */
    public void mudaTela(FrmGeneric newFrame)
    {
        super.changeFrame(newFrame, true);
    }		

    /**
     * Método que seta o objeto Servidor que se deseja carregar no formulário
     * @param servidor
     */
    public void setServidor(Servidor servidor){
    	((PnlCadAdmissaoNomeacao)pnlInner).setServidor(servidor) ;
    }

    /**
     * Processa os eventos dos botões do formulário.
     * @param e
     */
    public void actionPerformed(ActionEvent e)
    {
        // Commands not matched by any branch below are ignored.
        String actionCmd = e.getActionCommand();

        //botão incluir
        if (actionCmd.equals("INCLUIR_ADMISSAO_NOMEACAO"))
        {
            try{
            	AdmissaoNomeacao admissao = ((PnlCadAdmissaoNomeacao)pnlInner).getAdmissaoNomeacao();
    			// Both the bean and its atoPessoal are sent as separate parameters before
    			// executeAction.
    			super.addParameter("admissaoNomeacao", admissao);
    			super.addParameter("atoPessoal", admissao.getAtoPessoal());
    			// The bean returned by the server replaces the panel's bean after the toolbar and
    			// fields are updated below.
    			AdmissaoNomeacao admissaoNomeacao = ((RetornoOKAdmissaoNomeacao)super.executeAction(e)).getAdmissaoNomeacao();
    			// The toolbar changes state only after the server call succeeds; on an exception
    			// it stays as it was.
    			super.buttIncluirClicked();
    			((PnlCadAdmissaoNomeacao)pnlInner).desabilitaCampos();
    			((PnlCadAdmissaoNomeacao)pnlInner).setAdmissaoNomeacao(admissaoNomeacao);
    			((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
    			try {
    				// If the list frame is not open, FrameNotFoundException is printed and
    				// skipped; the record is already saved.
    				FrmAdmissaoNomeacaoPri frmAdmissaoNomeacaoPri = (FrmAdmissaoNomeacaoPri)super.getFrameFromDesktop("FrmAdmissaoNomeacaoPri");
    				frmAdmissaoNomeacaoPri.insereObjTableAdmissaoNomeacao(admissaoNomeacao);
    			} catch (FrameNotFoundException e3) {
    				e3.printStackTrace();
    			}
            }catch (SfingeValidateException e1){
            	// Validation errors carry message parameters for the dialog; application errors
            	// below use the code alone.
            	super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
            	((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeApplicationException e4) {
				super.showErrorDialog(e4.getErrorCode());
				((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusPosErro(e4.getErrorCode());
			} catch (SfingeScreenException e3){
				// A screen exception shows no dialog here; focus just goes back to the first
				// field.
				e3.fillInStackTrace();
				((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
            }
        }
        //botão alterar
        else if (actionCmd.equals("ALTERAR_ADMISSAO_NOMEACAO"))
        {
            //executa a chamada ao servidor
            try
            {
            	AdmissaoNomeacao admissao = ((PnlCadAdmissaoNomeacao)pnlInner).getAdmissaoNomeacao();
    			super.addParameter("admissaoNomeacao", admissao);
    			// Same parameters as inclusion, but fields are not disabled afterwards.
    			super.addParameter("atoPessoal", admissao.getAtoPessoal());
                AdmissaoNomeacao admissaoNomeacao = ((RetornoOKAdmissaoNomeacao)super.executeAction(e)).getAdmissaoNomeacao();
    			super.buttAlterarClicked();
                ((PnlCadAdmissaoNomeacao)pnlInner).setAdmissaoNomeacao(admissaoNomeacao);
                ((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
                try {
    				FrmAdmissaoNomeacaoPri frmAdmissaoNomeacaoPri = (FrmAdmissaoNomeacaoPri)super.getFrameFromDesktop("FrmAdmissaoNomeacaoPri");
    				// The list frame reloads its table when nothing is selected there; otherwise
    				// it replaces the selected row with the updated bean.
    				frmAdmissaoNomeacaoPri.atualizaObjTableAdmissaoNomeacao(admissaoNomeacao);
    			} catch (FrameNotFoundException e3) {
    				e3.printStackTrace();
    			}
            }catch (SfingeValidateException e1){
            	super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
            	((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
            } catch (SfingeApplicationException e4) {
				super.showErrorDialog(e4.getErrorCode());
				((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusPosErro(e4.getErrorCode());
			} catch (SfingeScreenException e3){
				e3.fillInStackTrace();
				((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
            }
        }
        //botão excluir
        else if (actionCmd.equals("EXCLUIR_ADMISSAO_NOMEACAO"))
        {
            try
            {
    			// For deletion only the id is sent, under the same "admissaoNomeacao" key.
    			super.addParameter("admissaoNomeacao", ((PnlCadAdmissaoNomeacao)pnlInner).getAdmissaoNomeacaoID());
                ((RetornoOKAdmissaoNomeacao)super.executeAction(e)).getAdmissaoNomeacao();
                super.buttRemoverClicked();
                ((PnlCadAdmissaoNomeacao)pnlInner).clearFields();
                ((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
                try {
    				FrmAdmissaoNomeacaoPri frmAdmissaoNomeacaoPri = (FrmAdmissaoNomeacaoPri) super.getFrameFromDesktop("FrmAdmissaoNomeacaoPri");
    				// The list frame removes its selected row, or reloads the table if nothing is
    				// selected, and clears its id field.
    				frmAdmissaoNomeacaoPri.excluiObjTableAdmissaoNomeacao();
    			} catch (FrameNotFoundException e3) {
    				e3.printStackTrace();
    			}
            }catch (SfingeValidateException e1){
				// Validation errors on deletion are printed with no dialog, and focus returns to
				// the first field.
				e1.printStackTrace();
				((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
            } catch (SfingeScreenException e3){
            	e3.fillInStackTrace();
            	((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
            }
        } 
        //botão limpar formulário
        else if (actionCmd.equals("NOVA_ADMISSAO_NOMEACAO"))
        {
            // Clears the form for a new record without contacting the server.
            super.buttNovaClicked();
            ((PnlCadAdmissaoNomeacao)pnlInner).clearFields();
            ((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
        } 
        //botão cancelar
        else if (actionCmd.equals("CANCELAR_ADMISSAO_NOMEACAO"))
        {
            super.buttCancelarClicked();
            ((PnlCadAdmissaoNomeacao)pnlInner).carregaDados();
            ((PnlCadAdmissaoNomeacao)pnlInner).pocisionaFocusInicial();
        }
    }
}
