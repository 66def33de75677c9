/*
 * Registration form for one afastamento por disposição, opened empty or with a bean passed in
 * under "AfastamentoDisposicao". Include, alter, delete, new and cancel are each chosen by the
 * button's action command. Each server action puts its beans into the frame parameters and runs
 * executeAction. It then keeps the returned bean in both frame and panel, asks the open
 * FrmAfastamentoDisposicaoPri to update its table and shows a success message. postInitialize
 * locks fields for an existing record and turns off editing when its competência is not the
 * released one.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Cadastro de Afastamento por Disposicao
 */
public class FrmCadAfastamentoDisposicao extends FrmGeneric
{
	
	/** Define o tipo do Ato */
	long idTipoAto = 0;
	
	/** Afastamento por disposicao */
	AfastamentoDisposicao afastamentoDisposicao = null;
	

	public FrmCadAfastamentoDisposicao()
	{
		super("CAD_AFASTAMENTO_DISPOSICAO", "FrmCadAfastamentoDisposicao");
	}
	
	
	public FrmCadAfastamentoDisposicao(Hashtable parameters)
	{
		super(parameters, "CAD_AFASTAMENTO_DISPOSICAO", "FrmCadAfastamentoDisposicao");
		// The no-argument constructor leaves this null, and postInitialize then treats the form as
		// a new record.
		afastamentoDisposicao = (AfastamentoDisposicao) (this.parameters.get("AfastamentoDisposicao"));
	}
	
	public void postInitialize()
	{
		if (afastamentoDisposicao != null)
		{
			((PnlCadAfastamentoDisposicao) this.pnlInner).getTxtNumeroAto().setEnabled(false);
		}
		// If any step here throws SfingeValidateException, the trace is printed and the remaining
		// locks are skipped, so the form stays editable.
		try
		{
			this.addParameter("dataCompetencia", ((PnlCadAfastamentoDisposicao) this.pnlInner).getDataCompetencia());
			if (afastamentoDisposicao != null)
			{
				// When the panel reports isMaiorIgual2006, the servidor of an existing record
				// cannot be changed: the CadServ and SelServ controls and the new-servidor button
				// are disabled.
				if (super.getPnlInner().isMaiorIgual2006())
				{
					((PnlCadAfastamentoDisposicao) this.pnlInner).getJrdbCadServ().setEnabled(false);
					((PnlCadAfastamentoDisposicao) this.pnlInner).getJrdbSelServ().setEnabled(false);
					((PnlCadAfastamentoDisposicao) this.pnlInner).getJbtnNovoServidor().setEnabled(false);
				}
				// The numbers are compared directly. For example, a record from competência 3
				// while 4 is released gets all four edit buttons disabled, so it becomes
				// read-only.
				if (afastamentoDisposicao.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())
				{
					this.setAlterarEnable(false);
					this.setIncluirEnable(false);
					this.setRemoverEnable(false);
					this.setCancelarEnable(false);
				}
			}
		}
		catch (SfingeValidateException exc)
		{
			exc.printStackTrace();
		}
	}
	
	
public void loadAdditionalButtons(){}

	/**
	 * Carrega o componete especifico do Frame.
	 * 
	 * @return
	 */
	protected PnlInner loadPnlInner()
	{
		return new PnlCadAfastamentoDisposicao(this, (AfastamentoDisposicao) parameters.get("AfastamentoDisposicao"));
	}

	/**
	 * Trata os eventos gerados pelos JButtons.
	 */
	public void actionPerformed(ActionEvent e)
	{
		RetornoOKAfastamentoDisposicao retornoOK;
		MensagemErro msg;
		String actionCmd = e.getActionCommand();
		if (actionCmd.equals("INCLUIR_AFASTAMENTO_DISPOSICAO"))
		{
			// validateFields runs first, so a failed check throws before any parameter is added or
			// any server call is made.
			try
			{
				// Valida Campos
				((PnlCadAfastamentoDisposicao) this.pnlInner).validateFields();
				// Adiciona OBJs ao Model
				super.addParameter("afastamentoDisposicao",
					((PnlCadAfastamentoDisposicao) this.pnlInner).getAfastamentoDisposicao());
				super.addParameter("atoPessoal", ((PnlCadAfastamentoDisposicao) this.pnlInner).getAtoPessoal());
				// Efetua Insercao
				retornoOK = (RetornoOKAfastamentoDisposicao) super.executeAction(e);
				// The returned bean replaces the copy in both frame and panel, so a later alter or
				// delete sends this returned bean.
				this.afastamentoDisposicao = retornoOK.getAfastamentoDisposicao();
				((PnlCadAfastamentoDisposicao) this.pnlInner).afastamentoDisposicao = this.afastamentoDisposicao;
				// Atualiza Table
				try
				{
					// If the list frame is not open, only the table refresh is skipped; the insert
					// has already been executed.
					FrmAfastamentoDisposicaoPri frmAfastamentoDisposicaoPri = (FrmAfastamentoDisposicaoPri) super.getFrameFromDesktop("FrmAfastamentoDisposicaoPri");
					frmAfastamentoDisposicaoPri.insereObjTableAfastamentoDisposicao(this.afastamentoDisposicao);
					((PnlCadAfastamentoDisposicao) this.pnlInner).carregaDados();
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}
				
				// Mensagem de Sucesso
				msg = super.getMensagem(2040l);
				((PnlCadAfastamentoDisposicao) this.pnlInner).getTxtNumeroAto().setEnabled(false);
				super.setInformationMessage(msg.getMensagem(), "");
				// The ato number was locked just above, matching how an existing record is shown.
				super.buttIncluirClicked();
			}
			catch (SfingeValidateException e1)
			{
				// The panel moves focus to the field tied to the error code.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadAfastamentoDisposicao) this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}
			catch (SfingeScreenException e2)
			{
				// This branch only refocuses the field; it shows no dialog of its own.
				e2.fillInStackTrace();
				((PnlCadAfastamentoDisposicao) this.pnlInner).pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());
			}
		}
		else if (actionCmd.equals("ALTERAR_AFASTAMENTO_DISPOSICAO"))
		{
			try
			{
				// Valida Campos
				((PnlCadAfastamentoDisposicao) this.pnlInner).validateFields();
				// Adiciona OBJs ao Model
				super.addParameter("afastamentoDisposicao",
					((PnlCadAfastamentoDisposicao) this.pnlInner).getAfastamentoDisposicao());
				super.addParameter("atoPessoal", ((PnlCadAfastamentoDisposicao) this.pnlInner).getAtoPessoal());
				// Efetua Alteracao
				retornoOK = (RetornoOKAfastamentoDisposicao) super.executeAction(e);
				// Same flow as include: validate, send both beans, then keep the returned bean.
				this.afastamentoDisposicao = retornoOK.getAfastamentoDisposicao();
				((PnlCadAfastamentoDisposicao) this.pnlInner).afastamentoDisposicao = this.afastamentoDisposicao;
				// Atualiza Table
				try
				{
					FrmAfastamentoDisposicaoPri frmAfastamentoDisposicaoPri = (FrmAfastamentoDisposicaoPri) super.getFrameFromDesktop("FrmAfastamentoDisposicaoPri");
					// On the list frame, an empty selection makes it reload the table instead of
					// replacing a row.
					frmAfastamentoDisposicaoPri.atualizaObjTableAfastamentoDisposicao(this.afastamentoDisposicao);
					((PnlCadAfastamentoDisposicao) this.pnlInner).carregaDados();
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}
				// Mensagem de Sucesso
				msg = super.getMensagem(2048l);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttAlterarClicked();
			}
			catch (SfingeValidateException e1)
			{
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadAfastamentoDisposicao) this.pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}
			catch (SfingeScreenException e3)
			{
				// Unlike include, a screen error here does not refocus any field.
				e3.fillInStackTrace();
			}
		}
		else if (actionCmd.equals("EXCLUIR_AFASTAMENTO_DISPOSICAO"))
		{
			try
			{
				// Adiciona OBJs ao Model
				super.addParameter("afastamentoDisposicao", this.afastamentoDisposicao);
				// Efetua Exclusao
				retornoOK = (RetornoOKAfastamentoDisposicao) super.executeAction(e);
				this.afastamentoDisposicao = retornoOK.getAfastamentoDisposicao();
				// Retira Objeto da Table
				try
				{
					FrmAfastamentoDisposicaoPri frmAfastamentoDisposicaoPri = (FrmAfastamentoDisposicaoPri) super.getFrameFromDesktop("FrmAfastamentoDisposicaoPri");
					// The list frame removes whichever row is selected there; it does not look the
					// row up by this bean.
					frmAfastamentoDisposicaoPri.excluiObjTableAfastamentoDisposicao();
				}
				catch (FrameNotFoundException e3)
				{
					e3.printStackTrace();
				}
				// Mensagem de Sucesso
				msg = super.getMensagem(2049l);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttRemoverClicked();
				((PnlCadAfastamentoDisposicao) this.pnlInner).clearFields();
			}
			catch (SfingeScreenException e1)
			{
				e1.printStackTrace();
			}
		}
		else if (actionCmd.equals("NOVO_AFASTAMENTO_DISPOSICAO"))
		{
			if (!((PnlCadAfastamentoDisposicao) this.pnlInner).getTxtNumeroAto().isEnabled())
			{
			}
			((PnlCadAfastamentoDisposicao) this.pnlInner).getTxtNumeroAto().setEnabled(true);
			((PnlCadAfastamentoDisposicao) this.pnlInner).afastamentoDisposicao = new AfastamentoDisposicao();
			// A blank bean is put in the panel and the ato number is enabled again before the
			// fields are cleared.
			super.buttNovaClicked();
			((PnlCadAfastamentoDisposicao) this.pnlInner).clearFields();
		}
		else if (actionCmd.equals("CANCELAR_AFASTAMENTO_DISPOSICAO"))
		{
			// Cancel restores the button state, then reloads the fields from the panel's current
			// bean.
			this.buttCancelarClicked();
			((PnlCadAfastamentoDisposicao) this.pnlInner).carregaDados();
		}
	}
	
	
	public void mudaTela(FrmGeneric newFrame)
	{
		super.changeFrame(newFrame, true);
	}
	
	
	public void setServidor(Servidor servidor)
	{
		((PnlCadAfastamentoDisposicao) this.pnlInner).setServidor(servidor);
	}
}
