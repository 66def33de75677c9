package br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

/**
 * Exportação dos dados de uma competência antes da volta de competência.
 */
public interface IExpVoltaCompetencia
{
	/**
	 * Escreve os arquivos da competência (AAAABB).
	 */
	public void exportarVoltaCompetencia(String usuario, int competencia) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException;
}
