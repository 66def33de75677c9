package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.entidades.ente.Ente;

/**
 * Unidade gestora para a qual o programa trabalha.
 */
public interface IUnidadeGestora
{
	long getId();

	/**
	 * This is the int form of the id. UnidadeGestora derives it from getId() by a cast.
	 */
	int getIdentificador();

	String getSiglaUnidade();

	int getCodigoUnidade();

	TipoUnidade getTipoUnidade();

	Ente getEnte();
}
