/*
 * Drives the add/edit form for an external bank account, holding the last saved ContaBancariaExt
 * and an edit-mode flag and reacting to the form's action commands. Include, alter and delete put
 * a bean into the frame parameters under "ContaBancariaExt", run the action through executeAction,
 * then update the inner PnlCadContaBancariaExt, refresh the FrmContaBancariaExt list if that frame
 * is open on the desktop, and show an information message. Cancel and new only reset the panel and
 * local state.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadContaBancariaExt extends FrmGeneric
{
	/**
	 * Last bean loaded from the parameters or returned by a save; null means no current record.
	 * Cancel restores the panel from it and delete sends it.
	 */
	private ContaBancariaExt contaBancariaExt = null;
	/**
	 * True while the form edits an existing record; set in loadPnlInner from the parameters and
	 * changed by include, delete and new.
	 */
	private boolean isAlteracao;
	
	public FrmCadContaBancariaExt(Hashtable parametros)
	{
		super(parametros, "CAD_CONTA_BANCARIA_EXT", "FrmCadContaBancariaExt");
		// An entry under "ContaBancariaExt" opens the form on that existing account; without one
		// the form starts empty.
		if (parameters.get("ContaBancariaExt") != null)
		{
			contaBancariaExt = (ContaBancariaExt) parameters.get("ContaBancariaExt");
		}
	}	
	public FrmCadContaBancariaExt()
	{
		super("CAD_CONTA_BANCARIA_EXT", "FrmCadContaBancariaExt");
	}
	/**
	 * Fills the panel with the account received in the parameters, if there was one.
	 */
	public void postInitialize()
	{
		if (contaBancariaExt != null)
		{
			((PnlCadContaBancariaExt) pnlInner).setContaBancariaExt(contaBancariaExt);
		}
		
	}
	
	public void loadAdditionalButtons()
    {
    	
    }

	protected PnlInner loadPnlInner() 
	{
		// The same parameter decides whether the panel is built in edit mode.
		if(parameters.get("ContaBancariaExt") == null){
			isAlteracao = false;
		}else{
			isAlteracao = true;
		}
		return new PnlCadContaBancariaExt(this, isAlteracao);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_CONTA_BANCARIA_EXT"))
		{
			try
			{
				// Sends the panel's current field values; the bean returned in
				// RetornoOKContaBancariaExt replaces the local one, so the identifier and
				// competency used below are those from the save.
				super.addParameter("ContaBancariaExt", ((PnlCadContaBancariaExt) pnlInner).getContaBancariaExt());
				contaBancariaExt =((RetornoOKContaBancariaExt) super.executeAction(e)).getContaBancariaExt();
				// After a successful include the form switches to edit mode, and the panel gets
				// the new identifier and flag.
				isAlteracao = true;
				super.buttIncluirClicked();
				((PnlCadContaBancariaExt) pnlInner).setIdentificadorContaBancariaExt(contaBancariaExt.getIdentificador());
				((PnlCadContaBancariaExt) pnlInner).setIsAlteracao(isAlteracao);
				try
				{
					// The list frame may not be open; FrameNotFoundException is only printed and
					// the success message still appears.
					FrmContaBancariaExt frmConsultaContaBancariaExt =(FrmContaBancariaExt) super.getFrameFromDesktop("FrmContaBancariaExt");
					frmConsultaContaBancariaExt.insereObjTableContaBancariaExt(contaBancariaExt);
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}

				MensagemErro msg = super.getMensagem(51343L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				// Appends the saved record's competency to the window title through
				// Util.formataTituloCompetencia.
				super.setTitle(Util.formataTituloCompetencia(super.getTitle(), contaBancariaExt.getCompetencia()));
			} catch (SfingeValidateException e3)
			{
				// A validation failure shows the error with its parameters and moves focus to the
				// field tied to that error code; nothing local changes.
				super.showErrorDialog(e3.getErrorCode(), e3.getMessageParameters());
				((PnlCadContaBancariaExt) pnlInner).posicionaFocusPosErro(e3.getErrorCode());
			} catch (SfingeScreenException e2)
			{
				e2.fillInStackTrace();
			}
			catch (NumberFormatException e1)
			{
				e1.printStackTrace();
			}
			catch (SfingeBusinessException e1)
			{
				e1.printStackTrace();
			}
		}
		
		else if (actionCmd.equals("ALTERAR_CONTA_BANCARIA_EXT"))
		{
			try
			{
				super.addParameter("ContaBancariaExt", ((PnlCadContaBancariaExt) pnlInner).getContaBancariaExt());
				// The bean returned by the alter action becomes the new restore point for cancel
				// and the object sent on delete.
				contaBancariaExt = ((RetornoOKContaBancariaExt) super.executeAction(e)).getContaBancariaExt();

				super.buttAlterarClicked();
				try
				{
					FrmContaBancariaExt frmConsultaContaBancariaExt =(FrmContaBancariaExt) super.getFrameFromDesktop("FrmContaBancariaExt");
					// Only the selected row of the list is refreshed when one is selected; see
					// updateObjTableContaBancariaExt.
					frmConsultaContaBancariaExt.updateObjTableContaBancariaExt(contaBancariaExt);
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}

				MensagemErro msg = super.getMensagem(51344L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeValidateException e1)
			{
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadContaBancariaExt) pnlInner).posicionaFocusPosErro(e1.getErrorCode());

			} catch (SfingeScreenException e2)
			{
				e2.fillInStackTrace();
			}
			catch (NumberFormatException e4)
			{
				e4.printStackTrace();
			}
			catch (SfingeBusinessException e5)
			{
				e5.printStackTrace();
			}
		} 
		
		else if (actionCmd.equals("EXCLUIR_CONTA_BANCARIA_EXT"))
		{
			
			try
			{
				// Delete sends the stored bean, not the panel's fields, so it removes the last
				// loaded or saved record.
				super.addParameter("ContaBancariaExt", contaBancariaExt);
				super.executeAction(e);
				// Once deleted, the form returns to include mode with no current record, cleared
				// fields and a reloaded list.
				isAlteracao = false;
				contaBancariaExt = null;
				super.buttRemoverClicked();
				((PnlCadContaBancariaExt) pnlInner).clearFields();
				try
				{
					FrmContaBancariaExt frmConsultaContaBancariaExt =(FrmContaBancariaExt) super.getFrameFromDesktop("FrmContaBancariaExt");
					frmConsultaContaBancariaExt.removeObjTableContaBancariaExt();
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}
 
				MensagemErro msg = super.getMensagem(51345L);
				super.setInformationMessage(msg.getMensagem(), msg.getAcao());
			} catch (SfingeScreenException e2)
			{
				e2.fillInStackTrace();
			}
		}
		
		else if (actionCmd.equals("CANCELAR_CONTA_BANCARIA_EXT"))
		{
			// Undoes unsaved edits by reloading the last saved bean, or clears the fields when
			// none exists.
			super.buttCancelarClicked();
			if (contaBancariaExt != null)
			{
				((PnlCadContaBancariaExt) pnlInner).setContaBancariaExt(contaBancariaExt);
			} 
			else
			{
				((PnlCadContaBancariaExt) pnlInner).clearFields();
			}
		} 
		else if (actionCmd.equals("NOVO_CONTA_BANCARIA_EXT"))
		{
			// Starts a fresh record: drops the current bean and edit mode before telling the panel
			// and clearing it.
			isAlteracao = false;
			contaBancariaExt = null;
			super.buttNovaClicked();
			((PnlCadContaBancariaExt) pnlInner).setAlteracao(isAlteracao);
			((PnlCadContaBancariaExt) pnlInner).clearFields();
		}
	}
}
