/*
 * Plugs the ato pessoal check into the ICritica contract, built from a session ID and unidade
 * gestora like the other critica BOs. Its criticar returns at once without touching the log or
 * raising CriticaException.
 */
package br.gov.sc.tce.esfinge.model.application.critica;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.critica.CriticaException;
import br.gov.sc.tce.esfinge.model.application.generico.critica.ICritica;
import br.gov.sc.tce.esfinge.model.application.generico.critica.ICriticaLog;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import net.sf.hibernate.HibernateException;

public class CriticaAtoPessoalBO extends SfingeBusinessBO implements ICritica
{
	public CriticaAtoPessoalBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Callers get no log entries and no error from this call.
	 */
	public void criticar(ICriticaLog log) throws CriticaException, HibernateException, SfingeApplicationException, SfingeHibernateException
	{
		
	}
}
