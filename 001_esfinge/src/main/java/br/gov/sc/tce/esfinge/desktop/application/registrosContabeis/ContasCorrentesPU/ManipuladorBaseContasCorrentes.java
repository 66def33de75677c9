package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.util.Map;

/**
 * Base for the handlers of one account type; it keeps the panel, the competence and the last maps
 * given to it.
 */
public abstract class ManipuladorBaseContasCorrentes {
	
	protected PnlCadBaseContasCorrentesPUView pnlBaseCC;

	private Map inteiros;

	private int competencia;

	private Map strings;
	
	public ManipuladorBaseContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia){
		this.pnlBaseCC = pnlBaseCntC;
		this.competencia = competencia;
	}
	
	
	/**
	 * Retorna a conta corrente formatada de acordo com a 
	 * conta corrente atual
	 * @return
	 */
	public abstract String getContaCorrente();
	
	/**
	 * Seta uma conta corrente a partir de uma string
	 * formatada da conta corrente
	 * 
	 * @param strContaCorrente
	 * @throws SfingeApplicationException 
	 */
	public abstract void setContaCorrente(String strContaCorrente) throws SfingeApplicationException;
	
	/**
	 * Valida dos dados da conta corrente
	 * @throws SfingeValidateException
	 */
	public abstract void validateField() throws SfingeValidateException;

	/**
	 * Limpa todos os campos das contas correntes
	 *
	 */
	public abstract void clearFields();
	
	/**
	 * Deixa visivel os componentes de acordo 
	 * com a conta corrente selecionada.
	 *
	 */
	public abstract void visibleComponents();
	
	/**
	 * Recebe o elemento selecionado na griga de pesquisa
	 */
	public abstract void recieveObjectFromTable(IListTableObject listTableObject, String command);

	/**
	 * Deseleciona o elemento da linha da tabela.
	 */
	public abstract void deselectObjectFromTable(String command);

	public int getCompetencia() {
		return competencia;
	}
	
	/**
	 * Deixa disponivel os campos da tela
	 * @param value
	 */
	public void setEnabled(boolean value){
		// Enables the panel itself and then its fields; both calls are needed.
		this.pnlBaseCC.setEnabled(value);
		this.pnlBaseCC.enableFields(value);
	}
	
	/**
	 * Tras o cursor para cima do campo inválido
	 * de acordo com a mensagem
	 * @param messageCode
	 * @return
	 */
	public boolean sendCursorToInvalidField(long messageCode){
		// Only message 51315, the code thrown by validateField for a missing item, moves focus;
		// any other code returns false so the caller can handle it.
		switch (new Long(messageCode).intValue()) {
		case 51315:
			this.pnlBaseCC.sendFocus();
			return true;
		}
		return false;
	}
	
	/**
	 * Seta o mapa de inteiros da conta corrente
	 * @param inteiros
	 */
	public void setInteiros(Map inteiros) {
		// The map is stored before the hook runs, so atualizaInteiros can read it through
		// getInteiros.
		this.inteiros = inteiros;
		this.atualizaInteiros();
	}
	
	/**
	 * Atualiza os Inteiros.
	 */
	protected abstract void atualizaInteiros();
	
	/**
	 * Retorna o mapa de inteiros da conta corrente
	 * @return
	 */
	public Map getInteiros() {
		return this.inteiros;
	}
	
	/**
	 * Seta o mapa de strings da conta corrente
	 * @param strings
	 */
	public void setStrings(Map strings) {
		// The map is stored before the hook runs, so atualizaStrings can read it through
		// getStrings.
		this.strings = strings;
		this.atualizaStrings();
	}
	
	/**
	 * Atualiza os Strings.
	 */
	protected abstract void atualizaStrings();
	
	/**
	 * Retorna o mapa de strings da conta corrente
	 * @return
	 */
	public Map getStrings() {
		return this.strings;
	}
}
