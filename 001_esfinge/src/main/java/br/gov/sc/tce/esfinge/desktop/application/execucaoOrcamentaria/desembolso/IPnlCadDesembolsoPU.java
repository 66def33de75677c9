/*
 * Defines the calls FrmCadDesembolsoPU makes on its inner panel, so loadPnlInner can return either
 * panel class behind one type. The frame uses them to read edit mode, validate, move a
 * DesembolsoPlanoUnico in and out, clear fields, set focus after errors and reload data on cancel.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import javax.swing.JTextField;

public interface IPnlCadDesembolsoPU {


	public GenericPnlInit getPnlInnerInit();
	
	/**
	 * Read by the frame's postInitialize to choose between edit buttons and include buttons.
	 */
	public boolean isAlteracao();
	
	public JTextField getJtxtCodigoContaContabil();
	public JNumberTextField getJtxtValorDesembolso();

	public JButtonListSelection getBtnListContaContabil();
	
	/**
	 * False locks the panel in edit mode; true unlocks it after new or exclude.
	 */
	public void enableComponents( boolean b );
	public void editableComponents( boolean b );
	
	public void clearFields();
	
	public void recieveObjectFromTable( IListTableObject objTable, String origem );
	
	public void deselectObjectFromTable( String origem );
	
	/**
	 * Returning false makes the frame stop the command with no message. A throw carries the error
	 * code later given to pocisionaFocusPosErro.
	 */
	public boolean validateField() throws SfingeValidateException;
	
	public void setDesembolso( DesembolsoPlanoUnico desembolso );
	public void setAlteracao( boolean alteracao);
	
	public PagamentoEmpenho getPagamentoEmpenho();
	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);
	
	/**
	 * May also throw, which the frame handles like a validation failure.
	 */
	public DesembolsoPlanoUnico getDesembolso()  throws SfingeValidateException;
	
	public void pocisionaFocusPosErro(long errorCode);
	
	public void pocisionaFocusInicial();
	
	/**
	 * Called on cancel, before the frame resets its buttons.
	 */
	public void carregarDados(); 
	public void postInitialize();

	
	
}
