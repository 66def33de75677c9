/*
 * Plugs the unidade gestora check into the ICritica contract, built from a session ID and unidade
 * gestora like the other critica BOs. Both of its criticar methods return at once and touch no
 * log.
 */
package br.gov.sc.tce.esfinge.model.application.critica;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.critica.CriticaException;
import br.gov.sc.tce.esfinge.model.application.generico.critica.ICritica;
import br.gov.sc.tce.esfinge.model.application.generico.critica.ICriticaLog;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import net.sf.hibernate.HibernateException;

public class CriticaUGBO extends SfingeBusinessBO implements ICritica
{
	public CriticaUGBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * This overload takes no log and has no effect when called.
	 */
	public void criticar() throws CriticaException
	{
		
	}

	
	/**
	 * Callers get no log entries and no error from this call.
	 */
	public void criticar(ICriticaLog log) throws CriticaException, HibernateException, SfingeApplicationException, SfingeHibernateException 
	{
		
	}
}
