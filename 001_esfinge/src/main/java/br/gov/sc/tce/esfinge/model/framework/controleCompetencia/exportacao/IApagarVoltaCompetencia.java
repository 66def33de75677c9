package br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

/**
 * Remoção dos registros de uma competência na volta de competência.
 */
public interface IApagarVoltaCompetencia
{
	/**
	 * Apaga os registros da competência (AAAABB) da unidade gestora. Não faz commit.
	 */
	public void apagarCompetencia(int competencia) throws SfingeHibernateException, SfingeApplicationException;
}
