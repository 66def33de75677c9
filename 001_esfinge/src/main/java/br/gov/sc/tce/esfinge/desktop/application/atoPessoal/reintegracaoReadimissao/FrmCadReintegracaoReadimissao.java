/*
 * Drives the form that creates, alters, deletes and cancels a reintegração or readmissão through
 * the PnlCadReintegracaoReadimissao panel and the generic frame actions. loadPnlInner chooses edit
 * mode from whether a record was passed in the parameters, and the constructor and postInitialize
 * then load that record into the panel. Include and alter validate the panel, store its record
 * under "reintegracaoReadmissao" and run executeAction. Delete runs executeAction on the stored
 * record. All three then update the list frame: the readmissão list when idTipoAto is 9, otherwise
 * the reintegração list. The fields reintegracaoReadmissao and isAlteracao hold the last saved
 * record and the current mode, and cancel relies on both to restore the panel.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReintegracaoReadimissao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadReintegracaoReadimissao extends FrmGeneric
{
	/**
	 * Holds the last record loaded or saved. It is null in insert mode and after a delete, and
	 * cancel reloads the panel from it.
	 */
	ReintegracaoReadmissao reintegracaoReadmissao = null;
	
	/**
	 * Has no initializer, so a value assigned to it while the superclass constructor runs is not
	 * overwritten once that constructor returns.
	 */
	boolean isAlteracao;
	
	/**
	 * Holds the act type read from the "idTipoAto" parameter. A value of 9 routes list updates to
	 * the readmissão frame, and any other value routes them to the reintegração frame.
	 */
	long idTipoAto = 0;
	
	boolean isReintegracao = false;
	
    public FrmCadReintegracaoReadimissao(String titulo, Hashtable params)
    {
        // Atribuir um título para o Frame, exibido na barra de título do Frame
        super(params, titulo, "FrmCadReintegracaoReadimissao");
        // True only when the title equals "CAD_REINTEGRACAO", ignoring case; any other title
        // leaves it false.
        isReintegracao = titulo.equalsIgnoreCase("CAD_REINTEGRACAO");
        // The record is fetched only if isAlteracao is already true at this point. Otherwise
        // reintegracaoReadmissao stays null, because its initializer ran after the superclass
        // constructor, and postInitialize then skips loading.
        if(isAlteracao)
        {
        	this.reintegracaoReadmissao = (ReintegracaoReadmissao) parameters.get("reintegracaoReadmissao");        	
        }        
        // The cast result is unboxed into a long, so a missing "idTipoAto" entry throws
        // NullPointerException here.
        this.idTipoAto = (Long) parameters.get("idTipoAto");
    }

    public void postInitialize()
    {
    	// Makes the panel's competência date available under the "dataCompetencia" parameter.
    	super.addParameter("dataCompetencia", ( (PnlCadReintegracaoReadimissao) pnlInner).getDataCompetencia());
    	
    	( (PnlCadReintegracaoReadimissao) pnlInner).setIdTipoAto(this.idTipoAto);
    	
    	if(isReintegracao)
    	{
    		( (PnlCadReintegracaoReadimissao) pnlInner).alterarLabelDemissaoExoneracao(isReintegracao);
    	}
    	
        // Runs only when a record was passed in, and fills the panel from it. A validation failure
        // while formatting is only printed, and the form stays open.
        if(reintegracaoReadmissao !=null)
        {
            try
            {
                ( (PnlCadReintegracaoReadimissao) pnlInner).formataReintegracaoReadimissao(reintegracaoReadmissao);
            }
            catch (SfingeValidateException e)
            {
                e.printStackTrace();
            }
            
            
            // When the panel's isMaiorIgual2006 is true, jrdbCadServ, jrdbSelServ and
            // jbtnNovoServidor are disabled, so the servidor of a loaded record cannot be switched
            // from this form.
            if(super.getPnlInner().isMaiorIgual2006()){
            	( (PnlCadReintegracaoReadimissao) pnlInner).getJrdbCadServ().setEnabled(false);
            	( (PnlCadReintegracaoReadimissao) pnlInner).getJrdbSelServ().setEnabled(false);
            	( (PnlCadReintegracaoReadimissao) pnlInner).getJbtnNovoServidor().setEnabled(false);
            }
        }
        
        ( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
        
    }

    public void loadAdditionalButtons()
    {
    }

    public void mudaTela(FrmGeneric newFrame)
    {
        super.changeFrame(newFrame, true);
    }

    protected PnlInner loadPnlInner()
    {
       // Chooses edit mode whenever the caller supplied a "reintegracaoReadmissao" parameter, and
       // builds the panel with that flag.
       if ( parameters.get("reintegracaoReadmissao") == null )
       {
    	   isAlteracao = false;
       }
       else
       {
    	   isAlteracao = true;
       }
       
       return new PnlCadReintegracaoReadimissao(this, isAlteracao);
    }

    public void actionPerformed(ActionEvent e)
    {
        String actionCmd = e.getActionCommand();

        // Include validates the fields, sends the panel's record to executeAction, keeps the
        // record returned inside RetornoOKReintegracaoReadimissao, and switches the form to edit
        // mode so that later alter and delete act on it.
        if (actionCmd.equals("INCLUIR_REINTEGRACAO_READMISSAO"))
        {
            try
            {
                ( (PnlCadReintegracaoReadimissao) pnlInner).validateFields();
                super.addParameter("reintegracaoReadmissao", ( (PnlCadReintegracaoReadimissao) pnlInner)
                                .getReintegracaoReadimissao());
                reintegracaoReadmissao =  ( (RetornoOKReintegracaoReadimissao) super.executeAction(e)).getReintegracaoReadimissao();
                isAlteracao = true;
                // After buttIncluirClicked, the saved id and the ato pessoal id are copied into
                // the panel and the ato number field is locked.
                super.buttIncluirClicked();
            	((PnlCadReintegracaoReadimissao) pnlInner).setIdReintegracaoReadimissao(this.reintegracaoReadmissao.getId());
            	((PnlCadReintegracaoReadimissao) pnlInner).setIdAtoPessoal(this.reintegracaoReadmissao.getAtoPessoal().getId());
            	((PnlCadReintegracaoReadimissao) pnlInner).getJtxtNumeroAto().setEnabled(false);
                ( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
                
                // The value 9 matches the type that FrmReadimissaoPri gives its panel, and the
                // list frame is looked up by the name it registers, "FrmReadmissaoPri". If that
                // frame is not on the desktop, the exception is only printed and the saved record
                // still stands.
                if(idTipoAto==9)
                {
	                try {
	                	FrmReadimissaoPri frmReadmissaoPri = (FrmReadimissaoPri) super 
	                			.getFrameFromDesktop("FrmReadmissaoPri");
	                	frmReadmissaoPri.insertObjTableReadmissao(this.reintegracaoReadmissao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}
                }
                else{	                
	                try {
	                	FrmReintegracaoPri frmReintegracaoPri = (FrmReintegracaoPri) super 
	                			.getFrameFromDesktop("FrmReintegracaoPri");
	                	frmReintegracaoPri.insertObjTableReintegracao(this.reintegracaoReadmissao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}	                
                }                
            }
            catch (SfingeValidateException e1)
            {
            	// Shows the message for the error code and moves focus to the field tied to that
            	// code. When validateFields throws, executeAction is never reached.
            	super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());            	
            	((PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusPosErro(e1.getErrorCode());
            }
            catch (SfingeScreenException e2)
            {
				// Only refreshes the stack trace and returns focus. The mode is unchanged, because
				// isAlteracao is set only after executeAction returns.
				e2.fillInStackTrace();
				( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
            }
        }
        else if (actionCmd.equals("ALTERAR_REINTEGRACAO_READMISSAO"))
        {
            // Alter follows the same steps as include but stays in edit mode, and it replaces the
            // selected row in the list frame instead of adding a row.
            try
            {
                ( (PnlCadReintegracaoReadimissao) pnlInner).validateFields();
                super.addParameter("reintegracaoReadmissao",((PnlCadReintegracaoReadimissao) pnlInner)
                                .getReintegracaoReadimissao());
                reintegracaoReadmissao=  ( (RetornoOKReintegracaoReadimissao) super.executeAction(e)).getReintegracaoReadimissao();
                super.buttAlterarClicked();
                ( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
                
                if(idTipoAto==9)
                {
	                try {
	                	FrmReadimissaoPri frmReadmissaoPri = (FrmReadimissaoPri) super 
	                			.getFrameFromDesktop("FrmReadmissaoPri");
	                	frmReadmissaoPri.updateObjTableReadmissao(this.reintegracaoReadmissao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}
                }
                else{	                
	                try {
	                	FrmReintegracaoPri frmReintegracaoPri = (FrmReintegracaoPri) super 
	                			.getFrameFromDesktop("FrmReintegracaoPri");
	                	frmReintegracaoPri.updateObjTableReintegracao(this.reintegracaoReadmissao);
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}	                
                }                
            }
            catch (SfingeScreenException e1)
            {
            	( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
                e1.printStackTrace();
            }
            catch (SfingeValidateException e2)
            {
            	super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
            	((PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusPosErro(e2.getErrorCode());
            }
        }
        else if (actionCmd.equals("EXCLUIR_REINTEGRACAO_READMISSAO"))
        {
            // Delete sends the stored record rather than the panel contents and skips validation.
            // On success the form returns to insert mode with empty fields.
            try
            {
                super.addParameter("reintegracaoReadmissao", this.reintegracaoReadmissao);
                super.executeAction(e);
                this.reintegracaoReadmissao = null;
                isAlteracao = false;
                super.buttRemoverClicked();
                ( (PnlCadReintegracaoReadimissao) pnlInner).clearFields();
                ( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
                
                if(idTipoAto==9)
                {
	                try {
	                	FrmReadimissaoPri frmReadmissaoPri = (FrmReadimissaoPri) super 
	                			.getFrameFromDesktop("FrmReadmissaoPri");
	                	frmReadmissaoPri.removeObjTableReadmissao();
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}
                }
                else{	                
	                try {
	                	FrmReintegracaoPri frmReintegracaoPri = (FrmReintegracaoPri) super 
	                			.getFrameFromDesktop("FrmReintegracaoPri");
	                	frmReintegracaoPri.removeObjTableReintegracao();	                	
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();						
					}	                
                }
            }
            catch (SfingeScreenException e1)
            {
            	( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
                e1.printStackTrace();
            }
        }
        else if (actionCmd.equals("CANCELAR_REINTEGRACAO_READMISSAO"))
        {
        	super.buttCancelarClicked();
        	// In edit mode the panel is refilled from the last saved record, which discards any
        	// unsaved edits; in insert mode the fields are simply emptied.
        	if(isAlteracao)
        	{
		       try
		        {
		           ( (PnlCadReintegracaoReadimissao) pnlInner).formataReintegracaoReadimissao(reintegracaoReadmissao);
		        }
		        catch (SfingeValidateException e1)
		        {
		            e1.printStackTrace();
		        }
        	}
        	else
        	{
        		( (PnlCadReintegracaoReadimissao) pnlInner).clearFields();
        	}
        	( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
        }
        else if (actionCmd.equals("NOVO_REINTEGRACAO_READMISSAO"))
        {
        	// Drops the stored record and the edit flag, so the next save goes through include.
        	isAlteracao = false;
        	reintegracaoReadmissao = null;
        	super.buttNovaClicked();
        	( (PnlCadReintegracaoReadimissao) pnlInner).clearFields();
        	( (PnlCadReintegracaoReadimissao) pnlInner).posicionaFocusInicial();
        }
    }

	public boolean isReintegracao() {
		return isReintegracao;
	}

  
}
