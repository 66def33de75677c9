package br.gov.sc.tce.esfinge.model.application.generico.critica;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

import net.sf.hibernate.HibernateException;

/**
 * Crítica dos dados de uma área, que anota no log o que encontrar.
 */
public interface ICritica
{
	/**
	 * Findings go to log. HibernateException may escape directly as well as the Sfinge wrappers.
	 */
	public void criticar(ICriticaLog log) throws CriticaException, HibernateException, SfingeApplicationException, SfingeHibernateException;
}
