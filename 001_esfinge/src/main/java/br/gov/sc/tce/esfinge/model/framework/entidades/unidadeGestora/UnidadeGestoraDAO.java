/*
 * Loads one UnidadeGestora row by primary key through the Hibernate session registered for the
 * session identifier on the current thread, turning Hibernate failures into
 * SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Leitura das unidades gestoras.
 */
public class UnidadeGestoraDAO extends SfingeBusinessDAO
{
	public UnidadeGestoraDAO(String sessionID) throws SfingeHibernateException
	{
		super(sessionID);
	}

	/**
	 * A unidade gestora do identificador, com o tipo e o ente; null se não existe.
	 */
	public IUnidadeGestora get(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// The int identifier is boxed as Long for the key; Session.get returns null when no
			// row has it.
			return (IUnidadeGestora) getHibernateSession().get(UnidadeGestora.class, new Long(identificadorUnidadeGestora));
		}
		catch (HibernateException e)
		{
			// 1303 is the data-access error code the DAOs use.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
