/*
 * Includes, alters, removes and cancels edits of a LancamentoContabil that belongs to a
 * ContaContabil. The constructor hands both objects to its PnlCadLancamentoContabil and finds the
 * FrmLancamentoContabil frame, whose table is reloaded after each include, alter or delete.
 * actionPerformed routes the LANCAMENTO_CONTABIL_* commands to insert, alter, delete, cancel and
 * newRecord. Insert and alter go through save, which sends the form's object to the server and
 * keeps the reply. postInitialize shows an existing entry from a competence other than the
 * released one as read-only.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.LancamentocontabilRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmCadLancamentoContabil extends FrmGeneric implements FormObjectSave
{
	private ContaContabil contacontabil = null;

	private LancamentoContabil lancamentocontabil = null;

	private PnlCadLancamentoContabil innerPanel = null;

	private FrmLancamentoContabil frmParent = null;
	
	
	public FrmCadLancamentoContabil(ContaContabil contacontabil, LancamentoContabil lancamentocontabil)
	{
		super("CAD_LANCAMENTO_CONTABIL", "FrmCadLancamentoContabil");

		this.lancamentocontabil = lancamentocontabil;
		this.contacontabil = contacontabil;

		// pnlInner is already set here, because the superclass constructor obtained it from
		// loadPnlInner.
		innerPanel = (PnlCadLancamentoContabil) pnlInner;
		innerPanel.setContacontabil(this.contacontabil);
		innerPanel.setLancamentocontabil(this.lancamentocontabil);

		
		// For an existing entry the buttons start in the state used after an include.
		if(lancamentocontabil != null)
		{
			super.buttIncluirClicked();
		}
				
	    try
	    {
	    	// If the list frame is not on the desktop, only a stack trace is printed and frmParent
	    	// stays null.
	    	frmParent = (FrmLancamentoContabil) super.getFrameFromDesktop("FrmLancamentoContabil");
	    }
	    catch(FrameNotFoundException e)
	    {
	      e.printStackTrace();
	    }	
	}

	protected PnlInner loadPnlInner()
	{
		return new PnlCadLancamentoContabil(this);
	}

	public void loadAdditionalButtons()
	{
	}

	public void postInitialize()
	{
		// Example: an existing entry whose panel reports competence 5 while competence 6 is
		// released gets every button and every panel component disabled; a new entry (null) skips
		// this check.
		if(lancamentocontabil != null  && ((PnlCadLancamentoContabil) pnlInner).getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())
		{	
			setNovaEnable(false);
			setIncluirEnable(false);
			setAlterarEnable(false);
			setRemoverEnable(false);
			setCancelarEnable(false);
			
			((PnlCadLancamentoContabil) pnlInner).enableComponents(false);
		}		
	}

	public void actionPerformed(ActionEvent ev)
    {
      String actionCmd = ev.getActionCommand();
      
      try
      {
         if( actionCmd.equals("LANCAMENTO_CONTABIL_INCLUIR") )
         {
            // Include and alter send nothing when validateField returns false.
            if( innerPanel.validateField() )
            {
          	this.insert(ev);
            }
         }
         else if( actionCmd.equals("LANCAMENTO_CONTABIL_ALTERAR") )
         {
            if( innerPanel.validateField() )
            {
               this.alter(ev);
            }
         }
         else if( actionCmd.equals("LANCAMENTO_CONTABIL_EXCLUIR") )
         {
          	this.delete(ev);
         }
         else if( actionCmd.equals("LANCAMENTO_CONTABIL_CANCELAR") )
         {
            this.cancel(ev);
         }
         else if( actionCmd.equals("LANCAMENTO_CONTABIL_NOVO") )
         {
            this.newRecord(ev);
         }
      }
      catch(SfingeValidateException e)
      {
        // A validation error shows its dialog and moves the cursor to the field named by the error
        // code.
        super.showErrorDialog(e.getErrorCode(), e.getMessageParameters());
        innerPanel.sendCursorToInvalidField(e.getErrorCode());
      }
      catch ( SfingeScreenException e )
      {
        // nothing to do
      }
    }

	/**
	 * Executa ação de incluir lancamentocontabil.
	 * 
	 * @param ev - evento do botao.
	 * @throws SfingeScreenException
	 */
	public void insert(ActionEvent ev) throws SfingeScreenException
	{
		this.save(ev);

		// Reloads the parent list for the same account, so the saved entry appears there.
		frmParent.reloadTableData(1, contacontabil);
						
		super.buttIncluirClicked();
		
		MensagemErro msg = super.getMensagem(20270);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Executa ação de alterar lancamentocontabil.
	 * 
	 * @param ev - evento do botao.
	 * @throws SfingeScreenException
	 */
	public void alter(ActionEvent ev) throws SfingeScreenException
	{
		this.save(ev);

		frmParent.reloadTableData(1, contacontabil);
		
		// Runs after the buttIncluirClicked inside save, so it is the last button-state change and
		// the buttons end in the alteration state.
		super.buttAlterarClicked();
		
		MensagemErro msg = super.getMensagem(20280);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Executa ação de excluir lancamentocontabil.
	 * 
	 * @param ev - evento do botao.
	 * @throws SfingeScreenException
	 */
	public void delete(ActionEvent ev) throws SfingeScreenException
	{
		LancamentoContabil lancamentocontabil = innerPanel.getLancamentocontabil();

		// Only an entry the panel holds is sent for deletion. In either case the form is cleared,
		// the list is reloaded and message 20290 is shown.
		if (lancamentocontabil != null) {
                    super.addParameter("lancamentoContabil", lancamentocontabil);
                    LancamentocontabilRetornoOk ok = (LancamentocontabilRetornoOk) super.executeAction(ev);
		}

		innerPanel.clearFields();
		
		frmParent.reloadTableData(1, contacontabil);
						
		super.buttRemoverClicked();
		
		MensagemErro msg = super.getMensagem(20290);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Restaura os dados anteriores no formulário.
	 * 
	 * @param ev - evento do botao.
	 */
	public void cancel(ActionEvent ev)
	{
		// Restores the values the panel kept before editing. The buttons then take the no-entry
		// state or the after-include state, depending on whether the panel still holds an entry.
		innerPanel.loadOldToForm();

		if (innerPanel.getLancamentocontabil() == null) {
		  super.buttRemoverClicked();
		}
		else {
		  super.buttIncluirClicked();
		}
	}

	/**
	 * Limpa dados de tela e prepara tela para inserção de um novo dado.
	 * 
	 * @param ev - evento do botao.
	 */
	public void newRecord(ActionEvent ev)
	{
		innerPanel.clearFields();
		innerPanel.limpaObjetos();
		
		super.buttNovaClicked();
	}

	/**
	 * Loads table data object with data from form and sends it to the server.
	 * 
	 * @param ev - evento do botao.
	 * @throws SfingeScreenException
	 */
	public void save(ActionEvent ev) throws SfingeScreenException
	{
		// When loadFormToObject returns null, nothing is sent and the button state is left
		// unchanged.
		LancamentoContabil lancamentocontabil = (LancamentoContabil) innerPanel.loadFormToObject();

		if (lancamentocontabil != null) {
                    super.addParameter("lancamentoContabil", lancamentocontabil);
                    // executeAction receives the event, whose action command is the one that
                    // actionPerformed dispatched.
                    LancamentocontabilRetornoOk r = (LancamentocontabilRetornoOk) super.executeAction(ev);
			
                    // Passes the server's copy and message code to the panel, then stores that
                    // same copy in this frame.
                    innerPanel.completeSaveProcess(r.getLancamentocontabil(), r.getMessageCode());

			//atualiza o obj com o retornado pelo servidor
			this.lancamentocontabil =  r.getLancamentocontabil();
			
			super.buttIncluirClicked();
		}
	} // ~ save(ev)
} // ~ FrmCadLancamentoContabil
