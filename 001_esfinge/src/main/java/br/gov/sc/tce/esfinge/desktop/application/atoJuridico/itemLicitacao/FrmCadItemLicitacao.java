/*
 * Handles the screen for registering, editing and deleting one bid item (ItemLicitacao) of a
 * procurement process. loadPnlInner treats the presence of an "itemLicitacao" parameter as edit
 * mode and builds the panel. postInitialize then copies the process data into the panel, and in
 * edit mode it reloads the item, locking the screen when the item's competence differs from the
 * panel's. actionPerformed sends each command through executeAction, updates the panel and button
 * state, and mirrors the change in the FrmLicitacaoPri item table when that frame is open. The
 * remove-message methods query the item's relationships to build the deletion warning about
 * quotations.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.itemLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKItemLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.licitacao.FrmLicitacaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Map;

/**
 * Frame para o Cadastro de item de licitação.
 */
public class FrmCadItemLicitacao extends FrmGeneric {
	
	/**
	 * Set only in loadPnlInner and read by postInitialize, so postInitialize relies on
	 * loadPnlInner having run first.
	 */
	boolean isAlteracao;
	/**
	 * Rebuilt on each getRemoveMessageParameters call as a one-element array.
	 */
	private String[] parametrosMensagens = null;
	
	/**
	 * Construtor default
	 */
	public FrmCadItemLicitacao() {
		// Both constructors pass the same frame key to FrmGeneric.
		super("CAD_ITEM_LICITACAO");
	}
	
	/**
	 * Construtor para recepcao de parametros como a tabela hash.
	 * O ItemLicitacao, se presente, é usado pelo painel inner.
	 * 
	 * @param hmParameters
	 */
	public FrmCadItemLicitacao(Hashtable hmParameters) {
		// postInitialize needs a "processoLicitatorio" entry in this table; "itemLicitacao" is
		// optional and selects edit mode.
		super(hmParameters, "CAD_ITEM_LICITACAO");
	}

	/**
	 * Faz o procedimento necessário apos a inicialização do frame.
	 * Na alteração de item de outra competência, bloqueia a edição.
	 */	
	public void postInitialize() {
		((PnlCadItemLicitacao) pnlInner).setJtxtProcessoLicitatorio( ((ProcessoLicitatorio) parameters.get("processoLicitatorio")).getNumeroProcessoLicitatorio());
		((PnlCadItemLicitacao) pnlInner).setIdProcessoLicitatorio( ((ProcessoLicitatorio) parameters.get("processoLicitatorio")).getId());
		((PnlCadItemLicitacao) pnlInner).setProcessoLicitatorio( (ProcessoLicitatorio) parameters.get("processoLicitatorio") );
		// In edit mode the panel reloads the item by the id of the item that was passed in.
		if(isAlteracao)
		{
			((PnlCadItemLicitacao) pnlInner).obtemItemLicitacao(((ItemLicitacao) parameters.get("itemLicitacao")).getId());	
			// When the panel's competence differs from the item's, all five action buttons and the
			// six edit fields are disabled, leaving the record read-only.
			if(((PnlCadItemLicitacao) pnlInner).obtemCompetencia() != ((ItemLicitacao) parameters.get("itemLicitacao")).getCompetencia()){
				super.setNovaEnable(false);
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				((PnlCadItemLicitacao) pnlInner).getJtxtNumeroSeqItem().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).getJtxtDescricaoItem().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).getJtxtQuantidadeSolicitada().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).getPnlDataHomologacao().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).getJtxtNumeroLote().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).getJtxtValorEstimadoPorItem().setEnabled(false);
				
			}
		}
	}

	/**
	 * Este frame não possui botões adicionais.
	 */
	public void loadAdditionalButtons() {

	}

	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#loadPnlInner()
	 */
	protected PnlInner loadPnlInner() {
		
		// A null item means a new registration; any item means editing that item.
		ItemLicitacao itemLicitacao = (ItemLicitacao) parameters.get("itemLicitacao");
		
		if(itemLicitacao == null)
		{
			isAlteracao = false;
		}
		else
		{
			isAlteracao = true;
		}
		// The same flag is also handed to the panel constructor.
		return new PnlCadItemLicitacao(this, itemLicitacao, isAlteracao);
	}

	/**
	 * Intercepta os eventos disparados no Frame que são relacionados ao 
	 * frame.
	 * 
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands that match no branch below are ignored.
		String actionCmd = e.getActionCommand();
		/** Item Licitacao **/
		ItemLicitacao itemLicitacao=null;
		// Insert reads the panel fields into an item, which can throw validation or parse errors.
		// It runs the action and puts the returned item back into the panel.
		if (actionCmd.equals("INCLUIR_ITEM_LICITACAO")) {
			try
			{
				super.addParameter("itemLicitacao", ((PnlCadItemLicitacao) pnlInner).getItemLicitacao());
				itemLicitacao = ((RetornoOKItemLicitacao)super.executeAction(e)).getItemLicitacao();
				((PnlCadItemLicitacao) pnlInner).getJtxtNumeroSeqItem().setEnabled(false);
				((PnlCadItemLicitacao) pnlInner).setItemLicitacao(itemLicitacao);
				// Button state changes only after the action succeeds; any exception skips this
				// and later steps.
				super.buttIncluirClicked();
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
				// Updating the licitation frame is optional: if that frame is not open, the
				// exception is printed and the insert still stands.
				try {
					// Insere o objeto na tabela do frame de licitação.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri)
					super.getFrameFromDesktop("FrmLicitacaoPri");
					frmLicitacaoPri.insertObjTableItemLicitacao(itemLicitacao);
				} // end try
				catch (FrameNotFoundException e3) {
				// Frame não aberto! Não precisa atualizar.
					e3.printStackTrace();
				}
				
			} catch (SfingeValidateException e1) {
				// Validation failures show the coded message with its parameters, then move focus
				// to the field linked to that code.
				super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e3) {
				// Screen exceptions show no dialog; focus just returns to the first field.
				e3.fillInStackTrace();
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
			} catch (ParseException e4) {
				// A parse failure while reading the panel fields is only printed, and nothing
				// changes on screen.
				e4.printStackTrace();
			}
		} else if (actionCmd.equals("ALTERAR_ITEM_LICITACAO"))
		{
			try
			{
				super.addParameter("itemLicitacao", ((PnlCadItemLicitacao) pnlInner).getItemLicitacao());
				// Alter follows the insert flow but leaves the sequence-number field as it is.
				itemLicitacao = ((RetornoOKItemLicitacao)super.executeAction(e)).getItemLicitacao();
				((PnlCadItemLicitacao) pnlInner).setItemLicitacao(itemLicitacao);
				super.buttAlterarClicked();
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
				try {

					// Altera o objeto na tabela do frame de licitação.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri)
					super.getFrameFromDesktop("FrmLicitacaoPri");
					// The open licitation frame updates its listed item in place.
					frmLicitacaoPri.alteraObjTableItemLicitacao(itemLicitacao);
				} // end try
				catch (FrameNotFoundException e3) {
				// Frame não aberto! Não precisa atualizar.
					e3.printStackTrace();
				}
			}catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusPosErro((e1.getErrorCode()));
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
			} catch (ParseException e4) {
				e4.printStackTrace();
			}
		}
		else if (actionCmd.equals("EXCLUIR_ITEM_LICITACAO")) {
			try 
			{
				// Delete sends only the item id, so no field parsing happens and there is no
				// ParseException branch.
				super.addParameter("itemLicitacao", ((PnlCadItemLicitacao) pnlInner).getItemLicitacaoID());
				itemLicitacao = ((RetornoOKItemLicitacao)super.executeAction(e)).getItemLicitacao();
				((PnlCadItemLicitacao) pnlInner).getJtxtNumeroSeqItem().setEnabled(true);
				((PnlCadItemLicitacao) pnlInner).clearFields();
				// After a delete the fields are cleared and the sequence number is re-enabled, so
				// a new item can be typed.
				super.buttRemoverClicked();
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
				try {

					// Remove o objeto da tabela do frame de licitação.
					FrmLicitacaoPri frmLicitacaoPri = (FrmLicitacaoPri)
					super.getFrameFromDesktop("FrmLicitacaoPri");
					// The row is removed without passing the item.
					frmLicitacaoPri.removeObjTableItemLicitacao();
				} // end try
				catch (FrameNotFoundException e3) {
				// Frame não aberto! Não precisa atualizar.
					e3.printStackTrace();
				}
			}catch (SfingeScreenException e1) {
				((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
				e1.printStackTrace();
			} catch (SfingeValidateException e2) {
			// Unlike insert and alter, the dialog here gets only the error code, with no message
			// parameters.
			super.showErrorDialog(e2.getErrorCode());
			((PnlCadItemLicitacao) pnlInner).pocisionaFocusPosErro(e2.getErrorCode());
			}
		} else if (actionCmd.equals("NOVO_ITEM_LICITACAO")) {
			((PnlCadItemLicitacao) pnlInner).clearFields();
			((PnlCadItemLicitacao) pnlInner).getJtxtNumeroSeqItem().setEnabled(true);
			// "New" clears the panel and re-enables the sequence number before resetting the
			// buttons.
			super.buttNovaClicked();
			
			((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
		} else if (actionCmd.equals("CANCELAR_ITEM_LICITACAO")) {
			((PnlCadItemLicitacao) pnlInner).carregaDados();
			((PnlCadItemLicitacao) pnlInner).pocisionaFocusInicial();
			// Cancel reloads the panel's data before the button state is reset.
			super.buttCancelarClicked();
		}
	}
	
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#getRemoveMessageParameters()
	 */
	public String[] getRemoveMessageParameters() {
		try
		{
			this.parametrosMensagens = new String[1];
			
			// Encontra os relacionamentos
			ItemLicitacao iLicitacao = null;
			try {
				// If reading the item fails, the error is printed and a null item goes on to the
				// relationship query.
				iLicitacao = ((PnlCadItemLicitacao) pnlInner).getItemLicitacao();
			} catch (SfingeValidateException e1) {
				e1.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The key here is "ItemLicitacao" with a capital I, a different entry from the
			// "itemLicitacao" used by the actions.
			super.addParameter("ItemLicitacao",iLicitacao);
			// The action returns a map of the records related to this item.
			RetornoOKItemLicitacao retornoOk = (RetornoOKItemLicitacao)super.executeAction("MAP_RELACIONAMENTO_ITEMLICITACAO");
			Map mapItemLicitacao = retornoOk.getRelacionamentoItemLicitacao();
			
			// Only Cotacao relations are turned into message text, matching the single key in
			// getRemoveMessage.
			this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(Cotacao.class, mapItemLicitacao);
		
		
		}catch (SfingeScreenException e) {
			e.printStackTrace();
			
		}
		// On a screen exception the array is still returned, with its single slot left null.
		return this.parametrosMensagens;
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric#getRemoveMessage()
	 */	
	public String[] getRemoveMessage() {		
        // One message key, matching the single parameter built in getRemoveMessageParameters.
        return new String[] { "MSG_EXCLUIR_PARAM_COTACAO" };
	}    

	
	/**
	 * Retorna a string que irá compor o sufixo da mensagem de 
	 * bloqueio de exclusão.
	 *
	 */
	public String[] getRemoveMessageParametersSufixo() {
		// This key supplies the closing text of the message that blocks the deletion.
		return new String[]{"MSG_EXCLUIR_SUFIXO_ITEMLICITACAO"};
	}
	
}
