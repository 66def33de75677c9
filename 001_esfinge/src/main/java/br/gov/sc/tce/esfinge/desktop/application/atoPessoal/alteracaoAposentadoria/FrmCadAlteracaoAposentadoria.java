/*
 * Form that includes, changes, deletes or cancels edits of one AlteracaoAposentadoria through a
 * PnlCadAlteracaoAposentadoria panel. The record arrives in the parameter table under
 * "AlteracaoAposentadoria". Its presence marks the form as editing an existing record rather than
 * creating one. Each action validates the panel (delete skips this), stores the record under
 * "alteracaoAposentadoria" and runs the action. It then updates the form's buttons and, when the
 * FrmAlteracaoAposentadoriaPri frame is open, its table. The isAlteracao and
 * alteracaoAposentadoria fields stay in step, so that cancel can choose between reloading the
 * saved record and clearing the fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadAlteracaoAposentadoria extends FrmGeneric
{
    /**
     * AlteracaoAposentadoria.
     */
    private AlteracaoAposentadoria alteracaoAposentadoria = null;

    /**
     * Indica que esta é uma tela de alteração.
     */
    private boolean isAlteracao;

    /**
     * Construtor.
     *
     */
    public FrmCadAlteracaoAposentadoria(Hashtable parametros)
    {
        // The parameter table is handed to the superclass, and the record is read back from it
        // through super.parameters.
        super(parametros, "CAD_ALTERACAO_APOSENTADORIA");

		// Null when opening for a new record; note the capitalised key, unlike the
		// "alteracaoAposentadoria" key written by the actions.
		alteracaoAposentadoria = (AlteracaoAposentadoria) super.parameters.get("AlteracaoAposentadoria");
    }

    /**
     * Metodo para definir se ao utilizar de heranca, fazer override neste metodo
     * nao sera preciso implementar a parte de visual (barra de navegacao,options
     * button, etc).
     */
    public void postInitialize()
    {
        // Only an existing record is loaded into the fields; when isMaiorIgual2006 is true the
        // servant search button is also disabled.
        if (alteracaoAposentadoria != null)
        {
            ((PnlCadAlteracaoAposentadoria)this.pnlInner).carregaTela(alteracaoAposentadoria);
            if (super.getPnlInner().isMaiorIgual2006()) ((PnlCadAlteracaoAposentadoria)this.pnlInner).getJbtnPesqServidor().setEnabled(false);
        }
        
        // Obtem a competencia atual e coloca no campo competencia
        ((PnlCadAlteracaoAposentadoria)this.pnlInner).obtemCompetencia();
        
        ((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
    }

    /**
     * Metodo para adicionar options buttons.
     */
    public void loadAdditionalButtons()
    {
    }

    /**
     * Metodo para retornar um objeto do tipo panel.
     *
     * @return pnlInner.
     */
    protected PnlInner loadPnlInner()
    {
        // Reads the parameter table directly: isAlteracao becomes true only when a record was
        // passed, and the panel is built with that flag.
        if (super.parameters.get("AlteracaoAposentadoria") == null)
        {
            this.isAlteracao = false;
        }
        else this.isAlteracao = true;
        
        return new PnlCadAlteracaoAposentadoria(this, isAlteracao);
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
        // A command matching none of the five branches below does nothing.
        String actionCmd = e.getActionCommand();

        // validateField runs first, so a SfingeValidateException stops the include before anything
        // is sent.
        if (actionCmd.equals("INCLUIR_ALTERACAO_APOSENTADORIA"))
        {
            try
            {
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).validateField();

                // Include, alter, delete and getRemoveMessageParameters all use this key, so each
                // call replaces the previous value. Include and alter pass true to
                // getAlteracaoAposentadoria, delete passes false.
                super.addParameter("alteracaoAposentadoria", ((PnlCadAlteracaoAposentadoria)this.pnlInner).getAlteracaoAposentadoria(true));

                // Keeps the returned record, not the panel's copy, so its id and any returned
                // values are what a later cancel reloads.
                alteracaoAposentadoria = ((RetornoOKAlteracaoAposentadoria)super.executeAction(e)).getAlteracaoAposentadoria();

                // After a successful include the form acts as editing that record: cancel now
                // reloads it instead of clearing.
                this.isAlteracao = true;
                super.buttIncluirClicked();
                
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).setIdAlteracaoAposentadoria(alteracaoAposentadoria.getId());
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).jtxtNumeroAto.setEnabled(false);
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();

                // Updating the list frame is best effort: if it is not open, the exception is only
                // printed and the include still counts as done.
                try
                {
                	FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
                	frmAlteracaoAposentadoriaPri.insereObjTableAlteracaoAposentadoria(alteracaoAposentadoria);
				}
				catch (FrameNotFoundException e1)
				{
					e1.printStackTrace();
				}
            }
            catch (SfingeValidateException validateException)
            {
                // Shows the error with its parameters and moves focus to the field tied to the
                // error code.
                super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).setFocusPosErro(validateException.getErrorCode());
            }
            catch (SfingeScreenException screenException)
            {
            	// fillInStackTrace only refreshes the trace; no dialog is shown here, and focus
            	// goes back to the first field.
            	screenException.fillInStackTrace();
            	((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
            }
        }
        else if (actionCmd.equals("ALTERAR_ALTERACAO_APOSENTADORIA"))
        {
            try
            {
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).validateField();

                super.addParameter("alteracaoAposentadoria", ((PnlCadAlteracaoAposentadoria)this.pnlInner).getAlteracaoAposentadoria(true));

                // The returned record replaces the field and the panel's record, so cancel after
                // an alter restores this saved version.
                alteracaoAposentadoria = ((RetornoOKAlteracaoAposentadoria)super.executeAction(e)).getAlteracaoAposentadoria();

                ((PnlCadAlteracaoAposentadoria)this.pnlInner).setAlteracaoAposentadoria(alteracaoAposentadoria);
                super.buttAlterarClicked();
                
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();

                try
                {
                	// As with include, a missing list frame is only printed.
                	FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
                	frmAlteracaoAposentadoriaPri.atualizaObjTableAlteracaoAposentadoria(alteracaoAposentadoria);
				}
				catch (FrameNotFoundException e1)
				{
					e1.printStackTrace();
				}
            }
            catch (SfingeValidateException validateException)
            {
                super.showErrorDialog(validateException.getErrorCode(), validateException.getMessageParameters());
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).setFocusPosErro(validateException.getErrorCode());
            }
            catch (SfingeScreenException screenException)
            {
            	screenException.fillInStackTrace();
            	((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
            }
        }
        else if (actionCmd.equals("EXCLUIR_ALTERACAO_APOSENTADORIA"))
        {
            try
            {
                // Delete sends the record without calling validateField.
                super.addParameter("alteracaoAposentadoria", ((PnlCadAlteracaoAposentadoria)this.pnlInner).getAlteracaoAposentadoria(false));
                super.executeAction(e);

                // Clearing both fields makes a later cancel clear the screen instead of reloading
                // a deleted record.
                this.isAlteracao = false;
                this.alteracaoAposentadoria = null;
                super.buttRemoverClicked();

                ((PnlCadAlteracaoAposentadoria)this.pnlInner).clearFields();
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();

                try
                {
                	FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
                	frmAlteracaoAposentadoriaPri.excluiObjTableAlteracaoAposentadoria();
				}
				catch (FrameNotFoundException e1)
				{
					e1.printStackTrace();
				}
            }
            catch (SfingeValidateException validateException)
            {
                // Unlike include and alter, the delete error dialog gets no message parameters.
                super.showErrorDialog(validateException.getErrorCode());
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).setFocusPosErro(validateException.getErrorCode());
            }
            catch (SfingeScreenException screenException)
            {
            	screenException.fillInStackTrace();
            	((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
            }
        }
        else if (actionCmd.equals("CANCELAR_ALTERACAO_APOSENTADORIA"))
        {
            super.buttCancelarClicked();
            // isAlteracao chooses the outcome: reload the last saved record, or empty the fields
            // for a new one.
            if (this.isAlteracao)
            {
                ((PnlCadAlteracaoAposentadoria)this.pnlInner).carregaTela(this.alteracaoAposentadoria);
            }
			else
			{
				((PnlCadAlteracaoAposentadoria)this.pnlInner).clearFields();
			}
			
			((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
        }
        else if (actionCmd.equals("NOVO_ALTERACAO_APOSENTADORIA"))
        {
            // Resets to creation mode, the same state as opening the form without a record.
            this.isAlteracao = false;
            this.alteracaoAposentadoria = null;

            super.buttNovaClicked();
            ((PnlCadAlteracaoAposentadoria)this.pnlInner).clearFields();

			((PnlCadAlteracaoAposentadoria)this.pnlInner).posicionaFocusInicial();
        }
    }    

    /**
     * Rebuilt on each call to getRemoveMessageParameters and returned from it.
     */
    private String[] parametrosMensagens = null;
    
    /**
     * Class objects filled on first use by Class.forName and then reused by every instance.
     */
    static Class atoPessoalClass;
    static Class proventosClass;
    static Class tempoServicoClass;

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#getRemoveMessageParameters()
     */
    public String[] getRemoveMessageParameters()
    {
    	try {
	  	    // A fresh array of three entries. If the action below throws SfingeScreenException,
	  	    // the trace is printed and the array is returned with null entries.
	  	    this.parametrosMensagens = new String[3];

	  	    // Sends the record held in the field, which is null after a delete or a new.
	  	    super.addParameter("alteracaoAposentadoria", alteracaoAposentadoria);

	  	    RetornoOKAlteracaoAposentadoria retornoOk = (RetornoOKAlteracaoAposentadoria) super.executeAction("MAP_RELACIONAMENTO_ALTERACAOAPOSENTADORIA");

	  	    Map mapAlteracao = retornoOk.getRelacionamentoAlteracaoAposentadoria();

	  	    // Entries 0, 1 and 2 follow the order of the keys in getRemoveMessage: AtoPessoal,
	  	    // Proventos, TempoServico. Each is read from the relationship map returned by the
	  	    // action.
	  	    this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem((atoPessoalClass != null) ? atoPessoalClass : (atoPessoalClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal")), mapAlteracao);
	  	    this.parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem((proventosClass != null) ? proventosClass : (proventosClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos")), mapAlteracao);
	  	    this.parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem((tempoServicoClass != null) ? tempoServicoClass : (tempoServicoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico")), mapAlteracao);
	    } catch (SfingeScreenException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			// A missing bean class is rethrown as the unchecked NoClassDefFoundError, keeping the
			// original message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	    
		return this.parametrosMensagens;
    }

    public String[] getRemoveMessage()
    {
        // Three message keys, matched by index with the entries of getRemoveMessageParameters.
        return new String[]{"MSG_EXCLUIR_PARAM_ATOPESSOAL", "MSG_EXCLUIR_PARAM_PROVENTOS", "MSG_EXCLUIR_PARAM_TEMPOSERVICO"};
    }

    public String[] getRemoveMessageParametersSufixo()
    {
        // A single suffix key for the delete message.
        return new String[]{"MSG_EXCLUIR_SUFIXO_ALTERACAOAPOSENTADORIA"};
    }
}
