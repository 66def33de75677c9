/*
 * Business object for vinculo records; its only job here is to hand out a VinculoDAO tied to its
 * session ID.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.vinculo;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

public class VinculoBO extends SfingeBusinessBO
{
	private VinculoDAO vinculoDAO = null;

	public VinculoBO(String sessionID)
	{
		super(sessionID);
	}

	/**
	 * Creates the DAO on first call and returns that same instance on every later call.
	 */
	public VinculoDAO getInstanceDAO() throws SfingeHibernateException, SfingeApplicationException
	{
		if (vinculoDAO==null)
			vinculoDAO = new VinculoDAO(super.getSessionID());
		return vinculoDAO;
	}
}
