/*
 * Runs create, update, delete and lookup of ImpugnacaoPregao records for one management unit,
 * through a DAO built on first use from the caller's session ID. Each write method calls the DAO
 * and then commits. On a HibernateException it rolls back and throws an SfingeApplicationException
 * carrying a numeric code, and it closes the session in finally. The unit given at construction is
 * passed to every DAO call. The import and unique-key methods use the same DAO but neither commit
 * nor close the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class ImpugnacaoPregaoBO extends SfingeBusinessBO
{

	/**
	 * Built on first use by getInstanceDAO and reused afterwards, so every call on this BO goes
	 * through one DAO and one session ID.
	 */
	private ImpugnacaoPregaoDAO instanceImpugnacaoPregaoDAO;

	public ImpugnacaoPregaoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public ImpugnacaoPregaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceImpugnacaoPregaoDAO == null)
		{
			instanceImpugnacaoPregaoDAO = new ImpugnacaoPregaoDAO(super.getSessionID());
		}

		return instanceImpugnacaoPregaoDAO;
	}

	public ImpugnacaoPregao incluirImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			impugnacaoPregao = getInstanceDAO().incluirImpugnacaoPregao(impugnacaoPregao, super.getIdentificadorUnidadeGestora());

			super.commit();

			return impugnacaoPregao;
		}
		catch (HibernateException e)
		{
			// Roll back first, then map the failure: a foreign-key error gives code 1304, a
			// unique-key error gives 2033, and any other Hibernate failure gives 1304 as well.
			super.rollback();
            
            if(super.isForeignKeyError(e)){
                throw new SfingeApplicationException(1304);
            }else if (super.isUniqueError(e)){
                throw new SfingeApplicationException(2033);
            }
            
			throw new SfingeApplicationException(1304);
		}
		finally
		{
			// Runs on success and on failure alike, so the session is not left open when this
			// method returns.
			super.closeHibernateSession();
		}
	}

	public ImpugnacaoPregao alterarImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		try
		{
			impugnacaoPregao = getInstanceDAO().alterarImpugnacaoPregao(impugnacaoPregao, super.getIdentificadorUnidadeGestora());

			super.commit();

			return impugnacaoPregao;
		}
		catch (HibernateException e)
		{
			// Same mapping as insert, but with code 1310 in place of 1304; a unique-key clash
			// still gives 2033.
			super.rollback();
            if(super.isForeignKeyError(e)){
                throw new SfingeApplicationException(1310);
            }else if (super.isUniqueError(e)){
                throw new SfingeApplicationException(2033);
            }
			throw new SfingeApplicationException(1310);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}

	public ImpugnacaoPregao excluirImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		try
		{
			// Only the ID is sent, and the DAO also filters by this BO's unit, so an ID from
			// another unit deletes nothing.
			getInstanceDAO().excluirImpugnacaoPregao(impugnacaoPregao.getId(), super.getIdentificadorUnidadeGestora());

			super.commit();
		}
		catch (HibernateException e)
		{
			super.rollback();
            
            if(super.isForeignKeyError(e)){
                throw new SfingeApplicationException(1309);
            }else if (super.isUniqueError(e)){
                throw new SfingeApplicationException(1309);
            }
			throw new SfingeApplicationException(1309);
		}
		finally
		{
			super.closeHibernateSession();
		}

		return impugnacaoPregao;
	}

	public List getLstImpugnacaoPregao(long idImpugnacaoPregao) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// The DAO compares this value with the identificadorProcessoLicitatorio column, so the
			// list holds the records of one process in this unit, or is empty.
			return getInstanceDAO().getLstImpugnacaoPregao(idImpugnacaoPregao, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			// A DAO failure, which already carries 1303, is wrapped again under 1303 with the
			// original kept as the cause.
			throw new SfingeApplicationException(1303, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
    
    public List getImpugnacaoPregaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
            // Like the list method above, the Hibernate session is closed in the finally block.
            return getInstanceDAO().getImpugnacaoPregaoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());  
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303, e);
		}	
		finally
		{
			closeHibernateSession();
		}
	}

	/**
	 * Returns false, and the three hooks below add nothing to lstErro, so rule checks for this
	 * entity report no errors.
	 */
	public boolean verificarRegraIndividual()
	{
		return false;
	}

	public void verificarRegraNegocioRem(Object obj, List lstErro)
	{
	}

	public void verificarRegraNegocioRem(List lstErro)
	{
	}

	public void verificarRegraImportacao(Object obj, List lstErro)
	{
	}
	/**
	 * Saves an imported record through the DAO without committing or closing the session. A
	 * unique-key clash becomes business code 2033, other DAO errors are rethrown as they are, and
	 * an object that is not an ImpugnacaoPregao becomes code 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        try
        {
     		getInstanceDAO().incluirImpugnacaoPregao ((ImpugnacaoPregao) obj, super.getIdentificadorUnidadeGestora());
        }
		catch (SfingeApplicationException e)
        {
			if (SfingeBusinessDAO.isUniqueError(e)){
                throw new SfingeBusinessException(2033);
            }
            throw e;
		}catch(ClassCastException e)
        {
            throw new SfingeBusinessException(1312,e);
        }
              
	}
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
    {
    	// The cast fails with ClassCastException for other types, and a record with no process
    	// fails with NullPointerException when its ID is read.
    	ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao) obj;
    	
        // A stored record with the same process and date in this unit counts as a duplicate.
        if (getChaveUnica(
        		impugnacaoPregao.getProcessoLicitatorio().getId(),
        		impugnacaoPregao.getDataImpugnacao()) != null)
        {
            throw new SfingeUniqueKeyException(2033);
        }
    }
    public br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao getChaveUnica(
    		long idProcessolicitatorio,
    		java.util.Date dataImpugnacao) 
    throws SfingeApplicationException, SfingeHibernateException
    {
        return 
        getInstanceDAO().getChaveUnica(
        		idProcessolicitatorio,
        		dataImpugnacao,
        		super.getIdentificadorUnidadeGestora());
    }

}
