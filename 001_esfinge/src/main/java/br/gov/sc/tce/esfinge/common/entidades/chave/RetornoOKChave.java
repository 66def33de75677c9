package br.gov.sc.tce.esfinge.common.entidades.chave;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Resposta da volta de competência: o código da mensagem e a competência que ficou liberada.
 */
public class RetornoOKChave extends RetornoOK
{
	/**
	 * Stays null until setCompetencia is called, so a response without it returns null here.
	 */
	private ICompetencia competencia = null;

	public RetornoOKChave(long messageCode)
	{
		super(messageCode);
	}

	public ICompetencia getCompetencia()
	{
		return this.competencia;
	}

	public void setCompetencia(ICompetencia competencia)
	{
		this.competencia = competencia;
	}
}
