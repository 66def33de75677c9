/*
 * Registers a demissão/exoneração record through a panel built from the frame's parameters, and
 * handles the insert, update, delete, new and cancel commands in actionPerformed. Insert, update
 * and delete copy values from the panel into parameters, run the action through executeAction,
 * update button state, then pass the returned record to a list frame chosen by tipoCadastro.
 * tipoCadastro starts from the "tipoDemissaoExoneracao" parameter and is read again from the panel
 * after each successful action. The getRemove* methods supply the message keys and parameters for
 * a removal confirmation, with matching indexes across the arrays.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.exoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissao.FrmDemissaoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao.FrmDemissaoExoneracaoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.dispensa.FrmDispensaPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadExoneracao extends FrmGeneric
{
    /**
     * Record taken from the "demissaoExoneracao" parameter when the panel is built;
     * getRemoveMessageParameters replaces it with the panel's current record.
     */
    private DemissaoExoneracao demissaoExoneracao = null;
	/**
	 * Type code that picks which list frame to refresh: 3 and 16 pick FrmDemissaoExoneracaoPri, 4
	 * picks FrmDemissaoPri, 5 picks FrmDispensaPri.
	 */
	private long tipoCadastro = 0;

	/**
	 * Rebuilt as a new two-element array on each getRemoveMessageParameters call.
	 */
	private String[] parametrosMensagens = null;

	/**
	 * Passes the fixed key "CAD_EXONERACAO" to FrmGeneric; the second constructor passes the
	 * caller's parameters and title instead.
	 */
	public FrmCadExoneracao() {
		super("CAD_EXONERACAO", "FrmCadExoneracao");
	}

	public FrmCadExoneracao(Hashtable parameters, String titulo) {
		super(parameters, titulo, "FrmCadExoneracao");
	}

	/**
	 * Publishes dataCompetencia for later actions. Only an existing record (id not 0) is locked:
	 * the servidor choice controls when isMaiorIgual2006 is true, and all four edit buttons when
	 * testaCompetencia returns true.
	 */
	public void postInitialize() {
		super.addParameter("dataCompetencia", ((PnlCadExoneracao)pnlInner).getDataCompetencia());		
		PnlCadExoneracao pnlDetalhe = ((PnlCadExoneracao)pnlInner);
		if (((PnlCadExoneracao)pnlInner).getdemissaoExoneracao().getId() != 0) {
			if (super.getPnlInner().isMaiorIgual2006()) {
				((PnlCadExoneracao)pnlInner).getJrdbNovoServidor().setEnabled(false);
				((PnlCadExoneracao)pnlInner).getJrdbSelServidor().setEnabled(false);
				((PnlCadExoneracao)pnlInner).getJbtnNovoServidor().setEnabled(false);
			}
			if (((PnlCadExoneracao)pnlInner).testaCompetencia()) {
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setIncluirEnable(false);
				super.setCancelarEnable(false);
			}
		}
	}

	public void loadAdditionalButtons() {
	}

	/**
	 * Called by FrmGeneric to build the panel; if "tipoDemissaoExoneracao" is absent, the cast
	 * yields null and longValue throws NullPointerException.
	 */
	protected PnlInner loadPnlInner() {
		demissaoExoneracao = (DemissaoExoneracao) parameters.get("demissaoExoneracao");

		tipoCadastro = ((Long)parameters.get("tipoDemissaoExoneracao")).longValue();
		return new PnlCadExoneracao(this, demissaoExoneracao, tipoCadastro);
	}
	
	public void setServidor(Servidor servidor){
		((PnlCadExoneracao)pnlInner).setServidor(servidor);
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		ArrayList al = new ArrayList();
		DemissaoExoneracao exonerado = null;
		// validateField runs first, so input that fails validation goes to the
		// SfingeValidateException handler and never reaches executeAction.
		if (actionCmd.equals("INCLUIR_DEMISSAO_EXONERACAO")) {
			try {
				((PnlCadExoneracao) pnlInner).validateField();
				super.addParameter("atoPessoal", ((PnlCadExoneracao)pnlInner).getAtoPessoal());
				super.addParameter("demissaoExoneracao", ((PnlCadExoneracao)pnlInner).getDemissaoExoneracao());
				// The result is cast to RetornoOKDemissaoExoneracao; the saved record replaces the
				// panel's record so later update or delete commands act on it.
				exonerado = ((RetornoOKDemissaoExoneracao) super.executeAction(e)).getExoneracao();
				super.buttIncluirClicked();
				((PnlCadExoneracao)pnlInner).setDemissaoExoneracao(exonerado);
			    ((PnlCadExoneracao)pnlInner).protegeCampos();
				// If the list frame cannot be found, FrameNotFoundException is only printed and
				// the save already done stands.
				try {
					tipoCadastro = ((PnlCadExoneracao) pnlInner).getTipoCadastro();
					// Any code other than 3, 16, 4 or 5 refreshes no list.
					if (tipoCadastro == 3 || tipoCadastro == 16) {
						FrmDemissaoExoneracaoPri frmDemissaoExoneracaoPri = (FrmDemissaoExoneracaoPri)super.getFrameFromDesktop("FrmDemissaoExoneracaoPri");
						frmDemissaoExoneracaoPri.insertObjTableDemissaoExoneracao(exonerado);
					} else if (tipoCadastro == 4) {
						FrmDemissaoPri frmDemissaoPri = (FrmDemissaoPri)super.getFrameFromDesktop("FrmDemissaoPri");
						frmDemissaoPri.insertObjTableDemissao(exonerado);
					} else if (tipoCadastro == 5) {
						FrmDispensaPri frmDispensaPri = (FrmDispensaPri)super.getFrameFromDesktop("FrmDispensaPri");
						frmDispensaPri.insertObjTableDispensa(exonerado);
					}
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeScreenException e1) {
                ((PnlCadExoneracao)pnlInner).pocisionaFocusPosErro(e1.getSfingeException().getErrorCode());
			    // A screen exception moves focus to the field that matches its error code, then
			    // resetButtons restores the buttons.
			    e1.printStackTrace();
			    super.resetButtons();
			} catch (SfingeValidateException e2) {
                // Validation errors show a dialog with the code and its parameters; the buttons
                // are left as they were.
                super.showErrorDialog(e2.getErrorCode(), e2.getMessageParameters());
                ((PnlCadExoneracao)pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_DEMISSAO_EXONERACAO")) {
			// Same steps as insert, with buttAlterarClicked and the update* methods of the list
			// frames.
			try {
				((PnlCadExoneracao) pnlInner).validateField();
				super.addParameter("atoPessoal", ((PnlCadExoneracao)pnlInner).getAtoPessoal());
				super.addParameter("demissaoExoneracao", ((PnlCadExoneracao)pnlInner).getDemissaoExoneracao());
				exonerado = ((RetornoOKDemissaoExoneracao) super.executeAction(e)).getExoneracao();
				super.buttAlterarClicked();
				((PnlCadExoneracao)pnlInner).setDemissaoExoneracao(exonerado);
				// Atualiza as tabelas das telas chamadoras
				try {
					tipoCadastro = ((PnlCadExoneracao) pnlInner).getTipoCadastro();
					// As on insert, types 3 and 16 share the demissao/exoneracao list screen.
					if (tipoCadastro == 3 || tipoCadastro == 16) {
						FrmDemissaoExoneracaoPri frmDemissaoExoneracaoPri = (FrmDemissaoExoneracaoPri)super.getFrameFromDesktop("FrmDemissaoExoneracaoPri");
						frmDemissaoExoneracaoPri.updateObjTableDemissaoExoneracao(exonerado);
					} else if (tipoCadastro == 4) {
						FrmDemissaoPri frmDemissaoPri = (FrmDemissaoPri)super.getFrameFromDesktop("FrmDemissaoPri");
						frmDemissaoPri.updateObjTableDemissao(exonerado);
					} else if (tipoCadastro == 5) {
						FrmDispensaPri frmDispensaPri = (FrmDispensaPri)super.getFrameFromDesktop("FrmDispensaPri");
						frmDispensaPri.updateObjTableDispensa(exonerado);
					}
					// Message 2538 is shown only after the frame lookup succeeds; a
					// FrameNotFoundException skips it.
					MensagemErro msg = super.getMensagem(2538L);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
                super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                ((PnlCadExoneracao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				// In this branch the screen exception is neither printed nor shown.
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("EXCLUIR_DEMISSAO_EXONERACAO")) {
			// Delete sends only the IDs from the panel and runs no validateField; the panel is
			// cleared after the action returns.
			try {
				super.addParameter("atoPessoal", ((PnlCadExoneracao)pnlInner).getAtoPessoalID());
				super.addParameter("demissaoExoneracao", ((PnlCadExoneracao)pnlInner).getDemissaoExoneracaoID());
				exonerado = ((RetornoOKDemissaoExoneracao) super.executeAction(e)).getExoneracao();
				super.buttRemoverClicked();
			    ((PnlCadExoneracao)pnlInner).clearFields();
				try {
					tipoCadastro = ((PnlCadExoneracao) pnlInner).getTipoCadastro();
					// Types 3 and 16 are tested separately but reach the same frame; the remove
					// methods receive no record.
					if (tipoCadastro == 3) {
						FrmDemissaoExoneracaoPri frmDemissaoExoneracaoPri = (FrmDemissaoExoneracaoPri)super.getFrameFromDesktop("FrmDemissaoExoneracaoPri");
						frmDemissaoExoneracaoPri.removeObjTableDemissaoExoneracao();
					} else if (tipoCadastro == 4) {
						FrmDemissaoPri frmDemissaoPri = (FrmDemissaoPri)super.getFrameFromDesktop("FrmDemissaoPri");
						frmDemissaoPri.removeObjTableDemissao();
					} else if (tipoCadastro == 5) {
						FrmDispensaPri frmDispensaPri = (FrmDispensaPri)super.getFrameFromDesktop("FrmDispensaPri");
						frmDispensaPri.removeObjTableDispensa();
					} else if (tipoCadastro == 16) {
						FrmDemissaoExoneracaoPri frmDemissaoExoneracaoPri = (FrmDemissaoExoneracaoPri)super.getFrameFromDesktop("FrmDemissaoExoneracaoPri");
						frmDemissaoExoneracaoPri.removeObjTableDemissaoExoneracao();
					}
					// Message 2539 confirms removal and, as on update, is skipped if the frame
					// lookup fails.
					MensagemErro msg = super.getMensagem(2539L);
					super.setInformationMessage(msg.getMensagem(), msg.getAcao());
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
                // Unlike the other branches, the dialog here is shown without message parameters.
                super.showErrorDialog(e1.getErrorCode());
                ((PnlCadExoneracao)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("NOVO_REGISTRO")) {
			// Starts a blank record: a new empty DemissaoExoneracao, cleared and unlocked fields,
			// focus on the first field.
			super.buttNovaClicked();
		    ((PnlCadExoneracao)pnlInner).setDemissaoExoneracao(new DemissaoExoneracao());
		    ((PnlCadExoneracao)pnlInner).clearFields();
		    ((PnlCadExoneracao)pnlInner).desprotegeCampos();
		    ((PnlCadExoneracao)pnlInner).posicionaFocusInicial();
			
		} else if (actionCmd.equals("CANCELAR_DEMISSAO_EXONERACAO")) {
			// Cancel reloads the panel's data through carregarDados, undoing edits shown on
			// screen.
			super.buttCancelarClicked();
		    ((PnlCadExoneracao)pnlInner).carregarDados();
		    ((PnlCadExoneracao)pnlInner).posicionaFocusInicial();
		}
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#removeAll()
	 */
	public void removeAll() {
		super.removeAll();
		// Listeners are removed after FrmGeneric's own cleanup.
		SwingUtils.removeAllListeners(this);
	}
    
    /**
     * Runs MAP_RELACIONAMENTO_DEMISSAOEXONERACAO for the current record and turns the returned
     * relationship map into two message parameters.
     */
    public String[] getRemoveMessageParameters() {
        try {
            parametrosMensagens = new String[2];
            try {
                // If the panel getter throws, the record already held in the field is sent
                // instead.
                demissaoExoneracao = ((PnlCadExoneracao)super.pnlInner).getDemissaoExoneracao();
            } catch (SfingeValidateException e1) {
                e1.printStackTrace();
            }
            // The key is "DemissaoExoneracao" with a capital D, a separate Hashtable key from
            // "demissaoExoneracao" used by the other actions.
            super.addParameter("DemissaoExoneracao", demissaoExoneracao);
            
            RetornoOKDemissaoExoneracao retornoOk = (RetornoOKDemissaoExoneracao) super.executeAction("MAP_RELACIONAMENTO_DEMISSAOEXONERACAO");
            Map mapDemissaoExoneracao = retornoOk.getRelacionamentoDemissaoExoneracao();
            // Index 0 covers AtoPessoal and index 1 ReintegracaoReadmissao, matching the order of
            // the keys in getRemoveMessage.
            parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(AtoPessoal.class, mapDemissaoExoneracao);
            parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem(ReintegracaoReadmissao.class, mapDemissaoExoneracao);
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
       // After a SfingeScreenException the array is still returned, with any entries not yet set
       // left null.
       return parametrosMensagens;
    }    
    
    public String[] getRemoveMessage() {
        // Keys line up by index with the parameters from getRemoveMessageParameters.
        return new String[]{"MSG_EXCLUIR_PARAM_ATOPESSOAL", "MSG_EXCLUIR_PARAM_REINTEGRACAOREADMISSAO"};
    }
    
    public String[] getRemoveMessageParametersSufixo() {
        // One suffix key ends the removal message.
        return new String[]{"MSG_EXCLUIR_SUFIXO_DEMISSAOEXONERACAO"};
    }
    
}
