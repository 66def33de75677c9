/*
 * Holds a successful bid-item result in three forms: a raw List of items, a single ItemLicitacao,
 * and a raw Map. The constructor passes the message code to RetornoOK, and each payload is then
 * filled only through its own setter.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKItemLicitacao extends RetornoOK {
	
/**
 * Untyped list of items; it is null until setLstItemLicitacao is called, and it shares the
 * caller's list object.
 */
private List lstItemLicitacao;
	
	private ItemLicitacao itemLicitacao;
	
	/**
	 * Raw Map with unchecked keys and values, null until its setter runs.
	 */
	private Map relacionamentoItemLicitacao;

	public List getLstItemLicitacao() {
		return lstItemLicitacao;
	}

	public void setLstItemLicitacao(List lstItemLicitacao) {
		this.lstItemLicitacao = lstItemLicitacao;
	}

	public RetornoOKItemLicitacao(long messageCode) {
		super(messageCode);
	}
	
	/**
	 * @return the itemLicitacao
	 */
	public ItemLicitacao getItemLicitacao() {
		return itemLicitacao;
	}

	/**
	 * @param itemLicitacao the itemLicitacao to set
	 */
	public void setItemLicitacao(ItemLicitacao itemLicitacao) {
		this.itemLicitacao = itemLicitacao;
	}

	/**
	 * @return the relacionamentoItemLicitacao
	 */
	public Map getRelacionamentoItemLicitacao() {
		return relacionamentoItemLicitacao;
	}

	/**
	 * @param relacionamentoItemLicitacao the relacionamentoItemLicitacao to set
	 */
	public void setRelacionamentoItemLicitacao(Map relacionamentoItemLicitacao) {
		this.relacionamentoItemLicitacao = relacionamentoItemLicitacao;
	}

}
