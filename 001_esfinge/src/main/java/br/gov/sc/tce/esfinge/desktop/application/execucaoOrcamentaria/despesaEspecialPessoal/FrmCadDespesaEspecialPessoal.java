/*
 * Runs the form that creates, edits and deletes a special personnel expense record, dispatching
 * button action commands in actionPerformed. The form keeps the current bean and an isAlteracao
 * flag, and together they decide whether the panel shows a saved record or blank fields. Each
 * action updates both before refreshing the PnlCadDespesaEspecialPessoal panel. Saving is handed
 * to executeAction, with the bean passed under the "despesaEspecialPessoal" parameter key. On
 * success, the open FrmDespesaEspecialPessoalPri list frame is told to insert, update or remove
 * its row.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadDespesaEspecialPessoal extends FrmGeneric {
	
	private DespesaEspecialPessoal despesaEspecialPessoal = null;
	/**
	 * This field has no initializer, so a value written during super() survives. An initializer
	 * would run after super() returns and reset it to false. The flag is true when the form shows
	 * a record that already exists.
	 */
	private boolean isAlteracao;

	/**
	 * A non-null "despesaEspecialPessoal" entry in the parameters opens the form in edit mode with
	 * that bean. Without it, the form opens empty for a new record.
	 */
	public FrmCadDespesaEspecialPessoal(Hashtable parametros) {
		super(parametros, "CAD_DESPESA_ESPECIAL_PESSOAL","FrmCadDespesaEspecialPessoal");
		// isAlteracao is set by loadPnlInner while the superclass is being constructed
		if(isAlteracao)
			despesaEspecialPessoal = (DespesaEspecialPessoal)parameters.get("despesaEspecialPessoal");
	}

	/**
	 * In edit mode the fields are first filled from the bean, and then the initial focus is placed
	 * for the current mode.
	 */
	public void postInitialize() {		
		if(isAlteracao)
		((PnlCadDespesaEspecialPessoal)pnlInner).formataDespesaEspecialPessoal(despesaEspecialPessoal);
		((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
	}

	@Override
	public void loadAdditionalButtons() {
	}

	@Override
	protected PnlInner loadPnlInner() {
		// The return below runs in both branches; only the flag assignment depends on the
		// condition.
		if(parameters.get("despesaEspecialPessoal") == null)
			isAlteracao = false;
		else
			isAlteracao = true;
			return new PnlCadDespesaEspecialPessoal(this,isAlteracao);	
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		// Insert sends the panel's field values as a bean. The returned bean, which carries the
		// new id, becomes the form's current record and switches the form to edit mode.
		if(actionCmd.equals("INCLUIR_DESPESA_ESPECIAL_PESSOAL")){
			try{
				super.addParameter("despesaEspecialPessoal",((PnlCadDespesaEspecialPessoal)pnlInner).getDespesaEspecialPessoal());
				despesaEspecialPessoal =((RetornoOKDespesaEspecialPessoal)super.executeAction(e)).getDespesaEspecialPessoal();
				isAlteracao = true;
				super.buttIncluirClicked();				
				((PnlCadDespesaEspecialPessoal)pnlInner).setIdDespesaEspecialPessoal(despesaEspecialPessoal.getId());
				((PnlCadDespesaEspecialPessoal)pnlInner).protegeCampos();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
			
				// Updating the list frame is best effort: if that frame is not open, the exception
				// is only printed and the saved record stands.
				try{
					FrmDespesaEspecialPessoalPri frmDespesaEspecialPessoalPri = (FrmDespesaEspecialPessoalPri)super.getFrameFromDesktop("FrmDespesaEspecialPessoalPri");
					frmDespesaEspecialPessoalPri.insertObjTableDespesaEspecialPessoal(despesaEspecialPessoal);
				}catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}			
			}catch(SfingeValidateException e1){
				// On a validation failure, the dialog for the error code is shown and focus moves
				// to the field tied to that code. The current bean and mode stay unchanged,
				// because executeAction threw before they were assigned.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
			}
		}else if(actionCmd.equals("ALTERAR_DESPESA_ESPECIAL_PESSOAL")){
			try{
				// Edit keeps isAlteracao true and replaces the current bean with the returned one,
				// so a later cancel redisplays these saved values.
				super.addParameter("despesaEspecialPessoal",((PnlCadDespesaEspecialPessoal)pnlInner).getDespesaEspecialPessoal());
				despesaEspecialPessoal =((RetornoOKDespesaEspecialPessoal)super.executeAction(e)).getDespesaEspecialPessoal();
				super.buttAlterarClicked();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
				
				try{
					FrmDespesaEspecialPessoalPri frmDespesaEspecialPessoalPri = (FrmDespesaEspecialPessoalPri)super.getFrameFromDesktop("FrmDespesaEspecialPessoalPri");
					frmDespesaEspecialPessoalPri.updateObjTableDespesaEspecialPessoal(despesaEspecialPessoal);
				}catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}			
				
			}catch(SfingeValidateException e1){
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
			}
		}else if(actionCmd.equals("EXCLUIR_DESPESA_ESPECIAL_PESSOAL")){
			try{
				// Delete sends the held bean rather than the panel's fields, so the record last
				// loaded or saved is the one removed. Afterwards the form returns to new-record
				// mode.
				super.addParameter("despesaEspecialPessoal",despesaEspecialPessoal);
				super.executeAction(e);
				isAlteracao = false;
				despesaEspecialPessoal = null;				
				super.buttRemoverClicked();
				((PnlCadDespesaEspecialPessoal)pnlInner).clearFields();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
				
				try{
					FrmDespesaEspecialPessoalPri  frmDespesaEspecialPessoalPri = (FrmDespesaEspecialPessoalPri)super.getFrameFromDesktop("FrmDespesaEspecialPessoalPri");
					frmDespesaEspecialPessoalPri.removeObjTableDespesaEspecialPessoal();
				}catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}			
			}catch(SfingeScreenException e2){
				e2.fillInStackTrace();
				((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
			}			
		}else if(actionCmd.equals("CANCELAR_DESPESA_ESPECIAL_PESSOAL")){
			// Cancel discards edits: in edit mode the last saved bean is shown again, otherwise
			// the fields are cleared.
			super.buttCancelarClicked();
			if(isAlteracao)
				((PnlCadDespesaEspecialPessoal)pnlInner).formataDespesaEspecialPessoal(despesaEspecialPessoal);
			else
				((PnlCadDespesaEspecialPessoal)pnlInner).clearFields();
			((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
		}else if(actionCmd.equals("NOVO_DESPESA_ESPECIAL_PESSOAL")){
			// New resets the form to insert mode, so the next INCLUIR creates a separate record
			// instead of touching the current one.
			isAlteracao = false;
			despesaEspecialPessoal = null;
			super.buttNovaClicked();
			((PnlCadDespesaEspecialPessoal)pnlInner).clearFields();
			((PnlCadDespesaEspecialPessoal)pnlInner).pocisionaFocusInicial(isAlteracao);
		}
	}
}
