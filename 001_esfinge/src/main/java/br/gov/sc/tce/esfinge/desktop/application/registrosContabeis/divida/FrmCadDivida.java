package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.DividaRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ITextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Map;

/**
 * Form for adding and editing a debt; its buttons send the DIVIDA_* commands below, and it also
 * implements the legal text callbacks.
 */
public class FrmCadDivida extends AbstractFormSave implements ITextoJuridico
{
    private String[] parametrosMensagens;
    
    /**
     * Nome do formulário PAI ao qual este formulário pertence.
     * 
     * @return String Nome do formulário PAI
     */
    public String getParentFormName()
    {
        return "FrmDivida";
    }
    
    /**
     * Nome do comando que o botão INCLUIR vai executar
     * 
     * @return String Nome do comando
     */
    public String getInsertCommand()
    {
        return "DIVIDA_INCLUIR";
    }
    
    /**
     * Nome do comando que o botão ALTERAR vai executar
     * 
     * @return String Nome do comando
     */
    public String getUpdateCommand()
    {
        return "DIVIDA_ALTERAR";
    }
    
    /**
     * Nome do comando que o botão NOVO vai executar
     * 
     * @return String Nome do comando
     */
    public String getNewCommand()
    {
        return "DIVIDA_NOVO";
    }
    
    /**
     * Nome do comando que o botão REMOVER vai executar
     * 
     * @return String Nome do comando
     */
    public String getDeleteCommand()
    {
        return "DIVIDA_EXCLUIR";
    }
    
    /**
     * Nome do comando que o botão CANCELAR vai executar
     * 
     * @return String Nome do comando
     */
    public String getCancelCommand()
    {
        return "DIVIDA_CANCELAR";
    }
    
    
    
    /**
     * Table index 0 in the parent FrmDivida; the movement form uses 1.
     */
    public int getTableNumber() {
    	return 0;
    }
    
    protected PnlInner loadPnlInner() 
    {
        // Panel que contém todos os componentes do formulário
        return new PnlCadDivida(this);
    }
    
    public FrmCadDivida(Object entidade) 
    {
        // O primeiro parametro é o nome do formulario...
        // O segundo é o nome da classe que implementa este formulario
		super("CAD_DIVIDA", "FrmCadDivida", entidade);
							
    }

    public void loadAdditionalButtons()
    {	
        // Extra button that sends INC_TEXTO_JURIDICO so a legal text can be created without
        // leaving this form.
        super.includeButton("PnlDividaCadastro.label.1.8", "", "INC_TEXTO_JURIDICO", "Inclui Novo Texto Jurídico", 'C', false);
    }

    /**
     * Must run after the panel has loaded its record, since it reads the panel's alteracao flag
     * and competence.
     */
    public void postInitialize()
    {
        // Bloqueia a edição quando o registro pertence a outra competência
        if (((PnlCadDivida)super.getPnlInner()).alteracao && ((PnlCadDivida)super.getPnlInner()).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())
        {
        	// All actions are switched off, Cancel and New included, so a record from a past
        	// competence is read-only until the form is closed.
        	super.setIncluirEnable(false);
        	super.setAlterarEnable(false);
        	super.setRemoverEnable(false);
        	super.setCancelarEnable(false);
        	super.setNovaEnable(false);
        	((PnlCadDivida)super.getPnlInner()).enableComponents(false);
        }
    }
    
    /**
     * Este método serve para concatenar valores na mensagem de confirmação da remoção quando o parâmetro da mensagem tiver o sufixo.
     */
    public String[] getRemoveMessageParameters()
    {
        try 
        {
	    	// The array is recreated on each call so that a failed lookup returns a null entry
	    	// instead of text left over from an earlier record.
	    	this.parametrosMensagens = new String[1];
	        super.addParameter("divida", ((PnlCadDivida)super.getPnlInner()).getMainObject());
	    	// Asks the server which records are related to this debt, so the delete confirmation
	    	// can list the movements that depend on it.
	    	DividaRetornoOk retornoOk = (DividaRetornoOk)super.executeAction("MAP_RELACIONAMENTO_DIVIDA");
	    	Map mapDivida = retornoOk.getRelacionamento();
	    	parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(MovimentoDivida.class, mapDivida);
		} 
        catch (SfingeScreenException e) 
		{
			// On failure the confirmation still opens, only without the related-record text.
			e.printStackTrace();
		}
        
        return this.parametrosMensagens;
    }
    
    /**
     * Este método serve para concatenar valores na mensagem de confirmação da remoção quando o parâmetro da mensagem não tiver o sufixo.
     */
    public String[] getRemoveMessage()
    {
    	return new String[]{"MSG_EXCLUIR_PARAM_MOVIMENTODIVIDA"};
    }    
    
    /**
     * Este método serve para alterar o sufixo do parâmetro da mensagem de exclusão.
     */
    public String[] getRemoveMessageParametersSufixo()
    {
    	return new String[]{"MSG_EXCLUIR_SUFIXO_DIVIDA"};
    }  
    
    // Metodo utilizado para exibir mensagens (avisos) para o usuario.
	public void exibirMensagem(long codigoMensagem) 
	{	
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}
    
    /**
     * Método chamado após a Inclusão do TextoJuridico
     */
    public void setInsereTextoJuridico(TextoJuridico textoJuridico)
    {
        // Once a legal text is created, Include is enabled again so the debt can be saved with it.
        super.setIncluirEnable(true);     
    }
    
    /**
     * Método chamado após a Atualização do TextoJuridico
     */
    public void setUpdateTextoJuridico(TextoJuridico textoJuridico)
    {
    }
    
    /**
     * Método chamado após a Remoção do TextoJuridico
     */
    public void setRemoveTextoJuridico()
    {    
    }
}
