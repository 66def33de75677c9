/*
 * Reads a unidade gestora by identifier for a caller holding a session identifier, delegating to
 * one UnidadeGestoraDAO made on the first call and reused afterwards; nothing here closes or
 * commits the session.
 */
package br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

/**
 * Objeto de negócio das unidades gestoras. Usa a sessão da requisição e não a fecha.
 */
public class UnidadeGestoraBO
{
	private String sessionID = null;

	private UnidadeGestoraDAO unidadeGestoraDAO = null;

	public UnidadeGestoraBO(String sessionID)
	{
		this.sessionID = sessionID;
	}

	private UnidadeGestoraDAO getInstanceDAO() throws SfingeHibernateException
	{
		// One DAO per BO, kept in the field after the first call.
		if (this.unidadeGestoraDAO == null)
		{
			this.unidadeGestoraDAO = new UnidadeGestoraDAO(this.sessionID);
		}
		return this.unidadeGestoraDAO;
	}

	public IUnidadeGestora get(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		return getInstanceDAO().get(identificadorUnidadeGestora);
	}
}
