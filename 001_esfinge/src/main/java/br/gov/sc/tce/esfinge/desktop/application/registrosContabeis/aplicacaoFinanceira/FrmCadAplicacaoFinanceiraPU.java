package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceiraPU;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.FormObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 * 
 * <p>
 * Classe FrmCadAplicacaoFinanceiraPU
 * </p>
 * 
 * 
 */
public class FrmCadAplicacaoFinanceiraPU extends FrmGeneric implements FormObjectSave {
	/**
	 * ContaContabil usada para recarregar a tabela do frame pai
	 */
	private ContaContabilPlanoUnico contaContabil=null;
	/**
	 * aplicacaoFinanceira para a realização das operações básicas na transação
	 */
	private AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira=null;
	/**
	 * Painel interno de cadastro da aplicação financeira
	 */
	private PnlCadAplicacaoFinanceiraPU innerPanel = null;
	/**
	 * FrmAplicacaoFinanceiraPU
	 */
	private FrmAplicacaoFinanceiraPU frmParent=null;

	/**
	 * Salva as alterações e atualiza o pai
	 * @param e
	 * @throws SfingeScreenException
	 */
	public void alter(ActionEvent e) throws SfingeScreenException {
		// Saving must run first so that the parent table reload below already sees the stored
		// record; if save throws, the reload, button state and message are all skipped.
		save(e);
		// Table 1 is the parent's financial application list, filtered by the accounting account
		// this form was opened with.
		frmParent.reloadTableData(1, contaContabil);
		super.buttAlterarClicked();						  
		MensagemErro msg = super.getMensagem(51272L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Restaura os valores anteriores sem salvar
	 * @param e
	 */
	public void cancel(ActionEvent e) {
		// The panel's previous values are restored first, so the null check below decides the
		// button state from the restored record rather than the edited one.
		innerPanel.loadOldToForm();		
		// With no record restored the form returns to the post-removal state; otherwise to the
		// post-insert state.
		if(innerPanel.getAplicacaoFinanceira()==null){
			super.buttRemoverClicked();
		}else{
			super.buttIncluirClicked();
		}
	}

	/**
	 * Exclui uma aplicação financeira, limpa os campos e atualiza o pai
	 * @param e
	 * @throws SfingeScreenException
	 */
	public void delete(ActionEvent e) throws SfingeScreenException{
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = innerPanel.getAplicacaoFinanceira();
		// With no record loaded, nothing is sent to the server, but the fields are still cleared,
		// the parent is reloaded and the removal message is shown.
		if(aplicacaoFinanceira!=null){
			super.addParameter("aplicacaoFinanceira", aplicacaoFinanceira);
			RetornoOKAplicacaoFinanceiraPU pu = (RetornoOKAplicacaoFinanceiraPU) super.executeAction(e);
		}
		innerPanel.clearFields();
		frmParent.reloadTableData(1, contaContabil);
		super.buttRemoverClicked();
		MensagemErro msg = super.getMensagem(51271L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Insere uma nova aplicação financeira
	 * @param e
	 * @throws SfingeScreenException
	 */
	public void insert(ActionEvent e) throws SfingeScreenException {
		save(e);
		frmParent.reloadTableData(1, contaContabil);
		super.buttIncluirClicked();
		MensagemErro msg = super.getMensagem(51273L);
		super.setInformationMessage(msg.getMensagem(), "");
	}

	/**
	 * Limpa os campos e objetos para um novo registro
	 * @param e
	 */
	public void newRecord(ActionEvent e) {
		innerPanel.clearFields();
		innerPanel.limpaObjetos();
		super.buttNovaClicked();
	}

	/**
	 * Salva as alterações feitas na aplicação financeira
	 */
	public void save(ActionEvent e) throws SfingeScreenException {
		// A null result from the panel means nothing is sent and the form state is left unchanged.
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico)innerPanel.loadFormToObject();
		if(aplicacaoFinanceira!=null){
			super.addParameter("aplicacaoFinanceira", aplicacaoFinanceira);
			RetornoOKAplicacaoFinanceiraPU retornoOKAplicacaoFinanceira = (RetornoOKAplicacaoFinanceiraPU) super.executeAction(e);
	        // The panel and this form both keep the record returned by the server, not the one
	        // read from the fields.
	        innerPanel.completeSaveProcess(retornoOKAplicacaoFinanceira.getAplicacaoFinanceira(),retornoOKAplicacaoFinanceira.getMessageCode());
	        this.aplicacaoFinanceira=retornoOKAplicacaoFinanceira.getAplicacaoFinanceira();
	        super.buttIncluirClicked();
		}	
	}

	/**
	 *Trata os eventos de click dos botões
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		String actionCmd=ev.getActionCommand();
		try{
			if(actionCmd.equals("INCLUIR_APLICACAO_FINANCEIRA_PU")){
				// Insert and alter run only after the panel validates; delete, cancel and new skip
				// validation.
				if(innerPanel.validateField())
					insert(ev);
			}else if(actionCmd.equals("ALTERAR_APLICACAO_FINANCEIRA_PU")){
				if(innerPanel.validateField())
					alter(ev);
			}else if(actionCmd.equals("EXCLUIR_APLICACAO_FINANCEIRA_PU")){
				delete(ev);
			}else if(actionCmd.equals("CANCELAR_APLICACAO_FINANCEIRA_PU")){
				cancel(ev);
			}else if(actionCmd.equals("NOVO_APLICACAO_FINANCEIRA_PU")){
				newRecord(ev);
			}
		}catch (SfingeValidateException e) {
			// A validation error is shown and the cursor moves to the field matching its error
			// code; screen errors are silently ignored and leave the form as the failed step left
			// it.
			super.showErrorDialog(e.getErrorCode(),e.getMessageParameters());
			innerPanel.sendCursorToInvalidField(e.getErrorCode());
		} catch (SfingeScreenException e) {
		}
	}
	
	

	/**
	 *Carrega o painel interno 
	 */
	@Override
	protected PnlInner loadPnlInner() {
		return new PnlCadAplicacaoFinanceiraPU(this);		
	}
	
	/**
	 * Construtor do frame
	 * @param contaContabil
	 * @param aplicacaoFinanceira
	 */
	public FrmCadAplicacaoFinanceiraPU(ContaContabilPlanoUnico contaContabil, AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira) {
		super("CAD_APLICACAO_FINANCEIRA_PU", "FrmCadAplicacaoFinanceiraPU");
		this.aplicacaoFinanceira=aplicacaoFinanceira;	
		this.contaContabil=contaContabil;
		// pnlInner is filled by the superclass constructor through loadPnlInner, so it can be cast
		// to the concrete panel here.
		this.innerPanel = (PnlCadAplicacaoFinanceiraPU)this.pnlInner;		
		this.innerPanel.setAplicacaoFinanceiraContaContabil(this.aplicacaoFinanceira, this.contaContabil);
		((PnlCadAplicacaoFinanceiraPU)pnlInner).enableComponents(false);
		if(aplicacaoFinanceira!=null){
			// An existing record opens in the post-insert button state; a new one keeps the
			// default state.
			super.buttIncluirClicked();
		}
		try {
			// If the parent frame is not on the desktop, frmParent stays null and later reloads
			// after insert, alter or delete will fail.
			this.frmParent = (FrmAplicacaoFinanceiraPU)super.getFrameFromDesktop("FrmAplicacaoFinanceiraPU");
		} catch (FrameNotFoundException e) {				 
			e.printStackTrace();
		}
	}

	public void loadAdditionalButtons() {
	}

	/**
	 * Desabilita os botões quando a competência da aplicação não é a liberada
	 */
	public void postInitialize() {
		// An existing record from a period other than the released one is read-only: every action
		// button is disabled. New records are never locked here.
		if(aplicacaoFinanceira!=null && ((PnlCadAplicacaoFinanceiraPU)pnlInner).getCompetencia()!=super.getCompetenciaLiberada().getNumeroCompetencia()){
			setNovaEnable(false);setIncluirEnable(false);setAlterarEnable(false);setRemoverEnable(false);setCancelarEnable(false);
		}		
	}
}
