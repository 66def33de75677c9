package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do movimento de bens: leva o registro gravado (nulo quando não informado).
 */
public class MovimentobenRetornoOk extends RetornoOK {

	/**
	 * Typed MovimentoBens, not MovimentoBensPlanoUnico.
	 */
	private MovimentoBens movimentoben;

	/**
	 * Forwards messageCode to RetornoOK; movimentoben stays null until set.
	 */
	public MovimentobenRetornoOk(long messageCode) {
		super(messageCode);
	}

	public MovimentoBens getMovimentoben() {
		return movimentoben;
	}

	public void setMovimentoben(MovimentoBens movimentoben) {
		this.movimentoben = movimentoben;
	}

}
