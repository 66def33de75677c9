package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.AbstractFormSave;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.util.Hashtable;

/**
 * Form for one debt movement; it shares the parent FrmDivida with the debt form, using table index
 * 1.
 */
public class FrmCadMovimentoDivida extends AbstractFormSave 
{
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
        return "MOVIMENTO_DIVIDA_INCLUIR";
    }
    
    /**
     * Nome do comando que o botão ALTERAR vai executar
     * 
     * @return String Nome do comando
     */
    public String getUpdateCommand()
    {
        return "MOVIMENTO_DIVIDA_ALTERAR";
    }
    
    /**
     * Nome do comando que o botão NOVO vai executar
     * 
     * @return String Nome do comando
     */
    public String getNewCommand()
    {
        return "MOVIMENTO_DIVIDA_NOVO";
    }
    
    /**
     * Nome do comando que o botão REMOVER vai executar
     * 
     * @return String Nome do comando
     */
    public String getDeleteCommand()
    {
        return "MOVIMENTO_DIVIDA_EXCLUIR";
    }
    
    /**
     * Nome do comando que o botão CANCELAR vai executar
     * 
     * @return String Nome do comando
     */
    public String getCancelCommand()
    {
        return "MOVIMENTO_DIVIDA_CANCELAR";
    }
    
    
    
    public int getTableNumber() {
    	return 1;
    }
    
    protected PnlInner loadPnlInner() 
    {
        // Panel que contém todos os componentes do formulário
        return new PnlCadMovimentoDivida(this);
    }
    
    /**
     * The Hashtable carries extra values from the parent to the superclass, such as the debt the
     * movement belongs to.
     */
    public FrmCadMovimentoDivida(MovimentoDivida entidade, Hashtable param) 
    {
        // O primeiro parametro é o nome do formulario...
        // O segundo é o nome da classe que implementa este formulario
    	super("CAD_MOVIMENTO_DIVIDA", "FrmCadMovimentoDivida", entidade, param);    	
    }
    
    public void loadAdditionalButtons()
    {
    }

    public void postInitialize()
    {
        // Bloqueia a edição quando o registro pertence a outra competência
        if (((PnlCadMovimentoDivida)super.getPnlInner()).alteracao && ((PnlCadMovimentoDivida)super.getPnlInner()).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())
        {
        	// Same lock as on the debt form: a movement from another competence can be viewed but
        	// not changed.
        	super.setIncluirEnable(false);
        	super.setAlterarEnable(false);
        	super.setRemoverEnable(false);
        	super.setCancelarEnable(false);
        	super.setNovaEnable(false);
        	((PnlCadMovimentoDivida)super.getPnlInner()).enableComponents(false);
        }
    }
    
    // Metodo utilizado para exibir mensagens (avisos) para o usuario.
	public void exibirMensagem(long codigoMensagem) 
	{	
		MensagemErro msg = super.getMensagem(codigoMensagem);
		super.setInformationMessage(msg.getMensagem(), msg.getAcao());
	}
    
}
