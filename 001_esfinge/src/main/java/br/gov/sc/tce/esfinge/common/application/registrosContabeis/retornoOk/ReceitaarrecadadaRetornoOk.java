package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso da receita arrecadada: leva o registro gravado (nulo quando não informado).
 */
public class ReceitaarrecadadaRetornoOk extends RetornoOK {

	/**
	 * Typed ReceitaArrecadada; it stays null unless setReceitaarrecadada is called.
	 */
	private ReceitaArrecadada receitaarrecadada;

	/**
	 * Forwards messageCode to RetornoOK and sets nothing else; the record is attached afterwards.
	 */
	public ReceitaarrecadadaRetornoOk(long messageCode) {
		super(messageCode);
	}

	public ReceitaArrecadada getReceitaarrecadada() {
		return receitaarrecadada;
	}

	public void setReceitaarrecadada(ReceitaArrecadada receitaarrecadada) {
		this.receitaarrecadada = receitaarrecadada;
	}

}
