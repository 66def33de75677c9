package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno de sucesso do movimento de bens do plano único: leva o registro gravado (nulo quando não informado).
 */
public class MovimentoBensPURetornoOk extends RetornoOK {

	/**
	 * Same name as MovimentobenRetornoOk's field but typed MovimentoBensPlanoUnico, so the two are
	 * not interchangeable.
	 */
	private MovimentoBensPlanoUnico movimentoben;

	/**
	 * Forwards messageCode to RetornoOK; movimentoben stays null until set.
	 */
	public MovimentoBensPURetornoOk(long messageCode) {
		super(messageCode);
	}

	public MovimentoBensPlanoUnico getMovimentoben() {
		return movimentoben;
	}

	public void setMovimentoben(MovimentoBensPlanoUnico movimentoben) {
		this.movimentoben = movimentoben;
	}

}
