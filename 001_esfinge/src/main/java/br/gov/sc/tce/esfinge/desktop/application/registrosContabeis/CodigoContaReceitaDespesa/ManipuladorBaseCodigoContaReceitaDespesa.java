package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Classe abstrata, criada para definir os itens necessários para uma classe que manipule proprias relações 
 * entre componentes para a conta corrente.<p>
 */
public abstract  class ManipuladorBaseCodigoContaReceitaDespesa {
	/**
	 * Painel base do código da conta
	 */
	protected PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCC;
	
	/**
	 * Construtor ManipuladorBaseCodigoContaReceitaDespesa
	 *
	 * @param pnlBaseCntC
	 */
	public ManipuladorBaseCodigoContaReceitaDespesa(PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCntC) {
		pnlBaseCC = pnlBaseCntC;
	}
	
	/**
	 * Recupera o código da conta da associação com determinados componentes<p>
	 *
	 * @return Integer
	 */
	public abstract Integer getCodigoContaReceitaDespesa();
	
	/**
	 * Seta um código para a associação de determinados componentes da tela<p> 
	 * 
	 * @param codigoContaReceitaDespesa
	 */
	public abstract void setCodigoContaReceitaDespesa(Integer codigoContaReceitaDespesa);
	
	/**
	 * Valida o campo da associação com determinados componentes da tela<p>
	 */
	public abstract void validateField() throws SfingeValidateException;
	
	/**
	 * Limpa os campos da associação com determinados componentes<p>
	 */
	public abstract void clearFields();
	
	/**
	 * Define os componentes que serão exibidos da associação com determinados componentes<p>
	 *
	 */
	public abstract void visibleComponents();
	
	/**
	 * Define os componentes habilitados da associação com determinados componentes<p>
	 *
	 * @param value
	 */
	public void setEnabled(boolean value) {
		// Both the panel and its inner fields are toggled; subclasses inherit this unless they
		// override it.
		pnlBaseCC.setEnabled(value);
		pnlBaseCC.enableFields(value);
	}
	
	/**
	 * Envia o cursor para um campo inválido, utilizando o argumento messageCode<p>
	 * 
	 * @param messageCode
	 * @return Boolean
	 */
	public boolean sendCursorToInvalidField(long messageCode){
		// Only message code 51315 is mapped to the panel focus; for any other code the method
		// returns false. The cast to int drops the high bits, so a long code outside int range
		// could wrap onto 51315.
		switch (new Long(messageCode).intValue()){
			case 51315:
				pnlBaseCC.sendFocus();
				return true;
		}
		return false;
	}

	/**
	 * Recebe o objeto da tabela<p>
	 * 
	 * @param listTableObject
	 * @param command
	 */
	public abstract void recieveObjectFromTable(IListTableObject listTableObject, String command);

	/**
	 * Desseleciona o objeto da tabela<p> 
	 * 
	 * @param command
	 */
	public abstract void deselectObjectFromTable(String command);
}
