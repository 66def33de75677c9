/*
 * Business layer over MovimentacaoRestosDAO for ContaContabil rows. Saves, deletes and the list
 * read all go through one DAO, created lazily from the session ID, and each passes the management
 * unit fixed at construction. Only the list read closes the Hibernate session, in a finally block,
 * so the close runs on success and on failure alike.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

public class MovimentacaoRestosBO extends SfingeBusinessBO 
{
	private MovimentacaoRestosDAO contaContabilDAO = null;
	
	
	/**
	 * Accepts every object, so saveProcess never skips the save.
	 */
	public boolean businessValidation(Object obj) throws SfingeValidateException  
	{
	    return true;
	}
	public void deleteProcess(Object obj) throws SfingeApplicationException, SfingeHibernateException 
	{
	    this.getInstanceDAO().deleteData(obj,super.getIdentificadorUnidadeGestora());
	}
	public void saveProcess(Object obj, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException 
	{
		if (this.businessValidation(obj))
	    {
	    	this.getInstanceDAO().saveData(obj, action, super.getIdentificadorUnidadeGestora());
	    }
	}
	/**
	 * A SfingeApplicationException from the DAO, including the 1303 it already raises for
	 * Hibernate errors, is wrapped again under code 1303.
	 */
	public List getListContaContabil() throws SfingeApplicationException, SfingeHibernateException
	{
		try 
		{
			return this.getInstanceDAO().getListContaContabil(super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException ex) 
		{
			throw new SfingeApplicationException(1303L, ex);
		} 
		finally {super.closeHibernateSession();}
	}
	/**
	 * Built once per BO and then reused. The DAO receives only the session ID, so the unit is
	 * passed on each call instead.
	 */
	public MovimentacaoRestosDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
	    if(this.contaContabilDAO == null ) this.contaContabilDAO = new MovimentacaoRestosDAO(super.getSessionID());
	    return this.contaContabilDAO;
	}
	public MovimentacaoRestosBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);
	}
}
