package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Classe que verifica o tipo de conta corrente, instancia a respectiva classe para
 * manipular a conta corrente e redireciona os comandos para a respectiva classe.<p> 
 */
public class FacedeManipuladorPnlCodigoContaReceitaDespesa {

	/**
	 * Base PainelCodigoContaCorrente
	 */
	private PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCC;
	/**
	 * Manipulador da conta corrente
	 */
	ManipuladorBaseCodigoContaReceitaDespesa codigoContaReceitaDespesa = null;
	
	/**
	 * Construtor FacedeManipuladorPnlCodigoContaReceitaDespesa
	 *
	 * @param pnlBaseCntC
	 */
	public FacedeManipuladorPnlCodigoContaReceitaDespesa(PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCntC){
		pnlBaseCC = pnlBaseCntC;
	}
	
	/**
	 * Instancia o manipulador conforme o tipo da conta contábil<p>
	 *
	 * @param tipoContaContabilPlanoUnico
	 */
	public void setCodContaContabilPlanoUnico(ContaContabilPlanoUnico tipoContaContabilPlanoUnico){
		// Cleared first so that a null or unrecognised account leaves no manipulator from an
		// earlier account; every delegating method below then becomes a no-op.
		codigoContaReceitaDespesa = null;
		if (tipoContaContabilPlanoUnico != null) {
			// Only the three root codes 300000000, 400000000 and 900000000 select a manipulator;
			// any other code, including subaccounts such as 310000000, falls to default and leaves
			// the facade with no manipulator.
			switch (tipoContaContabilPlanoUnico.getCodigo()) {
			case 300000000 :
				codigoContaReceitaDespesa = new ManipuladorContaDespesa(pnlBaseCC);
				break;
			case 400000000 :
				codigoContaReceitaDespesa = new ManipuladorContaReceita(pnlBaseCC);
				break;
			case 900000000 :
				codigoContaReceitaDespesa = new ManipuladorContaDeducao(pnlBaseCC);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Recupera o código da conta da instância da interface corrente<p>
	 *
	 * @return Integer
	 */
	public Integer getCodigoContaReceitaDespesa(){
		// Null here means no manipulator was selected, not that the account code is empty.
		if (codigoContaReceitaDespesa == null) return null;
		return codigoContaReceitaDespesa.getCodigoContaReceitaDespesa();
	}
	
	/**
	 * Seta um código para instância da interface<p>
	 * 
	 * @param contaReceitaDespesa
	 */
	public void setCodigoContaReceitaDespesa(Integer contaReceitaDespesa){
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.setCodigoContaReceitaDespesa(contaReceitaDespesa);
	}
	
	/**
	 * Valida o campo da interface<p>
	 *
	 * @throws SfingeValidateException
	 */
	public void validateField() throws SfingeValidateException{
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.validateField();
	}
	
	/**
	 * Limpa os campos da interface<p>
	 */
	public void clearFields(){
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.clearFields();
	}
	
	/**
	 * Define os componentes que serão exibidos da interface<p>
	 */
	public void visibleComponents(){
		// All panel fields are hidden before delegating, so with no manipulator the panel ends up
		// with nothing visible instead of the previous account's fields.
		pnlBaseCC.setInvisibleAllCodigoContaReceitaDespesa();
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.visibleComponents();
	}
	
	/**
	 * Recebe o objeto da tabela<p>
	 *
	 * @param listTableObject
	 * @param command
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command){
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.recieveObjectFromTable(listTableObject, command);
	}

	/**
	 * Desseleciona o objeto da tabela da interface<p>
	 * 
	 * @param command
	 */
	public void deselectObjectFromTable(String command) {
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.deselectObjectFromTable(command);
	}
	
	/**
	 * Habilita os campos da conta<p>
	 * 
	 * @param value
	 */
	public void setEnabled(boolean value) {
		if (codigoContaReceitaDespesa == null) return;
		codigoContaReceitaDespesa.setEnabled(value);
	}

	/**
	 * Envia o cursor para um campo inválido, utilizando o argumento messageCode<p>
	 * 
	 * @param messageCode
	 * @return Boolean
	 */
	public boolean sendCursorToInvalidField(long messageCode){
		// Without a manipulator no field can take the focus, so false is returned and the caller
		// keeps looking elsewhere.
		if (codigoContaReceitaDespesa == null) return false;
		return codigoContaReceitaDespesa.sendCursorToInvalidField(messageCode);
	}
	
}
