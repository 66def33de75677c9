package br.gov.sc.tce.esfinge.generico.application.importacao.beans;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno da geração do pacote da remessa: o código da mensagem e a competência liberada da
 * unidade gestora.
 */
public class RetornoOkRemessa extends RetornoOK
{
	/**
	 * Null until setCompetencia is called, because the constructor only takes the code.
	 */
	private ICompetencia competencia;

	public RetornoOkRemessa(long messageCode) {
		super(messageCode);
	}

	public ICompetencia getCompetencia() {
		return competencia;
	}

	public void setCompetencia(ICompetencia competencia) {
		this.competencia = competencia;
	}
}
