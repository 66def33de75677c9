package br.gov.sc.tce.esfinge.model.framework.entidades.ente;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

/**
 * DAO dos entes; usa a sessão Hibernate da requisição.
 */
public class EnteDAO extends SfingeBusinessDAO
{
	/**
	 * Only binds the DAO to the session identifier. It adds nothing to the base.
	 */
	public EnteDAO(String sessionID) throws SfingeHibernateException
	{
		super(sessionID);
	}
}
