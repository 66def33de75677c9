/*
 * Plano único variant of the accounting-entry form. It includes, alters, deletes and cancels edits
 * of a LancamentoContabilPlanoUnico under a ContaContabilPlanoUnico, making the server calls
 * inside actionPerformed itself. The account reaches the superclass constructor as objDados, and
 * loadPnlInner creates the panel there; the constructor then hands the panel the account and the
 * entry. The isAlteracao flag is set for an existing entry and after an include, cleared on delete
 * and new, and passed to the panel's enableComponents after every action and in postInitialize.
 * Each data change reloads the FrmLancamentoContabilPU list.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadLancamentoContabilPU extends FrmGeneric 
{
   private static final long serialVersionUID = 1L;
	
   private ContaContabilPlanoUnico contacontabil = null;

   private LancamentoContabilPlanoUnico lancamentoContabil = null;

   // sem inicializador: é atribuído em loadPnlInner(), chamado pelo construtor da superclasse
   private PnlCadLancamentoContabilPU innerPanel; 
      
   private FrmLancamentoContabilPU frmParent = null;
   
   /**
    * False by default; true when the frame was opened with an entry.
    */
   private boolean isAlteracao;
      
   public FrmCadLancamentoContabilPU(ContaContabilPlanoUnico contacontabil, LancamentoContabilPlanoUnico lancamentocontabil)
   {
          super("CAD_LANCAMENTO_CONTABIL", "FrmCadLancamentoContabilPU", contacontabil);

      this.lancamentoContabil = lancamentocontabil;
      // Needed because the = null initializer on contacontabil runs after the superclass
      // constructor returns, discarding the value loadPnlInner stored, so it is assigned again
      // here.
      this.contacontabil = contacontabil;
      
      if(lancamentocontabil != null)
      {
    	  isAlteracao = true;
      }
            
      try
      {
          // If the list frame is not found, only a stack trace is printed and frmParent stays
          // null.
          frmParent = (FrmLancamentoContabilPU) super.getFrameFromDesktop("FrmLancamentoContabilPU");
      }
      catch(FrameNotFoundException e)
      {
        e.printStackTrace();
      }
      
      // innerPanel is non-null here because loadPnlInner ran inside the superclass constructor.
      innerPanel.setLancamentoContabil(this.contacontabil, lancamentoContabil);
      
      if(isAlteracao)
      {
    	  super.buttIncluirClicked();
      }
      
      try
      {
          frmParent = (FrmLancamentoContabilPU) super.getFrameFromDesktop("FrmLancamentoContabilPU");
      }
      catch(FrameNotFoundException e)
      {
        e.printStackTrace();
      }  
   }

   protected PnlInner loadPnlInner()
   {
	 // Runs during the superclass constructor, before this class's field initializers and
	 // constructor body. Only objDados is available here, and anything assigned to a field that
	 // has an initializer is reset afterwards.
	 if (objDados != null && objDados instanceof ContaContabilPlanoUnico)
     {
       contacontabil = (ContaContabilPlanoUnico) objDados;
     }
      
     innerPanel = new PnlCadLancamentoContabilPU(this);
     
     return innerPanel;
   }
   
   public void actionPerformed(ActionEvent ev)
   {
      String actionCmd = ev.getActionCommand();
      LancamentoContabilPlanoUnico novoLcto = null;
      MensagemErro msg = null;
      
      try
      {
    	  if( actionCmd.equals("LANCAMENTO_CONTABIL_INCLUIR_PU") )
    	  {
    		  // The return value is not used; only an exception from validateField stops the
    		  // include.
    		  innerPanel.validateField();
    		  
    		  novoLcto = innerPanel.loadFormToObject();
    		  
    		  super.addParameter("lancamentoContabil", novoLcto);
    		  RetornoOK retorno = super.executeAction(ev);
    		  
    		  // The message comes from the code in the server's reply and is shown after the try
    		  // block.
    		  msg = getMensagem(retorno.getMessageCode());
    		  
    		  // The panel and this frame keep the object that was sent, not one read back from the
    		  // reply.
    		  innerPanel.setLancamentoContabil(contacontabil, novoLcto);
    		  this.lancamentoContabil =  novoLcto;			
    		  frmParent.reloadTableData();    		  
    		  buttIncluirClicked();
    		  
    		  // From here the frame counts as holding an entry, so the panel gets
    		  // enableComponents(true) at the end of this method.
    		  isAlteracao = true;
    	  }
    	  else if( actionCmd.equals("LANCAMENTO_CONTABIL_ALTERAR_PU") )
    	  {    		  
    		  innerPanel.validateField(); 
    		  
    		  novoLcto = innerPanel.loadFormToObject();  
    		  
    		  super.addParameter("lancamentoContabil", novoLcto);
    		  RetornoOK retorno = super.executeAction(ev);
    		  
    		  msg = getMensagem(retorno.getMessageCode());
    		  
    		  this.lancamentoContabil =  novoLcto;			
    		  frmParent.reloadTableData();
    		  super.buttAlterarClicked();
    	  }
    	  else if( actionCmd.equals("LANCAMENTO_CONTABIL_EXCLUIR_PU") )
    	  {
    		  LancamentoContabilPlanoUnico lancamentoContabil = innerPanel.getLancamentoContabil();

    		  if (lancamentoContabil != null) 
    		  {
    			  super.addParameter("lancamentoContabil", lancamentoContabil);
    			  super.executeAction(ev);
    			  
    			  // Message 20290 is set only when an entry was actually sent for deletion; the
    			  // form is cleared and the list reloaded in both cases.
    			  msg = super.getMensagem(20290);
    		  }

    		  innerPanel.clearFields();
    		  frmParent.reloadTableData();		
    		  buttRemoverClicked();
    		  
    		  isAlteracao = false;
    	  }
    	  else if( actionCmd.equals("LANCAMENTO_CONTABIL_CANCELAR_PU") )
    	  {
    		  innerPanel.loadOldToForm();
    		  
    		  if (innerPanel.getLancamentoContabil() == null) 
    		  {
    			  super.buttRemoverClicked();
    		  }
    		  else 
    		  {
    			  super.buttIncluirClicked();
    		  }
    	  }
    	  else if( actionCmd.equals("LANCAMENTO_CONTABIL_NOVO_PU") )
    	  {
    		  innerPanel.clearFields();
    		  isAlteracao = false;
    		  super.buttNovaClicked();
    	  }    	  
      }
      catch(SfingeValidateException e)
      {
    	  super.showErrorDialog(e.getErrorCode(), e.getMessageParameters());
    	  innerPanel.sendCursorToInvalidField(e.getErrorCode());
      }
      catch ( SfingeScreenException e )
      {
    	  // A screen error resets the buttons. If it arrived before msg was assigned, no message
    	  // is shown.
    	  resetButtons();
      }
      
      if( msg != null )
      {
    	  setInformationMessage(msg.getMensagem(), "");
      }
      
      // Runs after every command, including failed ones.
      pnlInner.enableComponents(isAlteracao);
   }
    
   public void loadAdditionalButtons()
   {

   }
   
   @Override
   public void postInitialize()
   {
	   innerPanel.enableComponents(isAlteracao);
	   
	   // Example: an entry from competence 5 opened while competence 6 is released loses the
	   // alter, include, remove and cancel buttons. Unlike FrmCadLancamentoContabil, this method
	   // does not touch the new-record button.
	   if( lancamentoContabil!=null && getCompetenciaLiberada().getNumeroCompetencia() != lancamentoContabil.getCompetencia() )
	   {
		   super.setAlterarEnable(false);
		   super.setIncluirEnable(false);
		   super.setRemoverEnable(false);
		   super.setCancelarEnable(false);  
	   }
   }
}
