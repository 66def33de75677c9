/*
 * Business layer for external bank accounts, bound at construction to one session ID and one
 * management unit, which every query and save is scoped to. Each operation hands the account to a
 * DAO that is created once per instance and shares the session. It then commits through the
 * superclass, turning a HibernateException into a SfingeApplicationException that carries a
 * message code. The include, alter and committing delete paths roll back and close the Hibernate
 * session themselves. The import hooks from IImportacaoBO reuse the same DAO insert and the
 * composite-key lookup.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class ContaBancariaExtBO extends SfingeBusinessBO implements IImportacaoBO {

    /**
     * Cached DAO, null until the first getInstanceDAO call; every later call in this instance
     * reuses it, so all operations share one DAO and its session.
     */
    private ContaBancariaExtDAO contaBancariaExtDAO = null;
        
    public ContaBancariaExtBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
    
    public List getListContaBancariaExt() throws SfingeHibernateException, SfingeApplicationException {
        return getInstanceDAO().getListContaBancariaExt(getIdentificadorUnidadeGestora());
    }
    
    /**
     * Lazily creates the DAO with the session ID passed to the constructor and returns the same
     * instance afterwards.
     */
    public ContaBancariaExtDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (contaBancariaExtDAO == null) {
        	contaBancariaExtDAO = new ContaBancariaExtDAO(super.getSessionID());
        }
        return contaBancariaExtDAO;
    }
    
    /**
     * Inserts, then commits. A HibernateException reaching this catch is rolled back and reported
     * as 51342 when the superclass sees a unique-constraint violation, otherwise as 1304. The
     * finally block closes the session on success and on failure, so the returned object is
     * detached from it.
     */
    public ContaBancariaExt incluirContaBancariaExt(ContaBancariaExt contaBancariaExt) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
    	try {
    		
    		contaBancariaExt = getInstanceDAO().incluirContaBancariaExt(contaBancariaExt, getIdentificadorUnidadeGestora());
            
    		super.commit();
        } catch (HibernateException e) {
            super.rollback();
            
            if (super.isUniqueError(e)) {
            	throw new SfingeApplicationException(51342);
            } else {
                throw new SfingeApplicationException(1304);
            }
        } finally {
        	closeHibernateSession();	
        }
        return contaBancariaExt;
    }
    
    /**
     * Same commit, rollback and close sequence as the insert, but any HibernateException becomes
     * 1310 with no unique-key check.
     */
    public ContaBancariaExt alterarContaBancariaExt(ContaBancariaExt contaBancariaExt) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            contaBancariaExt = getInstanceDAO().alterarContaBancariaExt(contaBancariaExt, getIdentificadorUnidadeGestora());
            
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            throw new SfingeApplicationException(1310);
        } finally {
        	closeHibernateSession();	
        }
        return contaBancariaExt;
    }
    
    /**
     * With isCommit false the caller owns the transaction: no commit, rollback or session close
     * happens here, so the delete can join a larger unit of work. With true this method commits,
     * rolls back on failure (1309) and closes the session.
     */
    public void excluirContaBancariaExt(ContaBancariaExt contaBancariaExt, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
    	@SuppressWarnings("unchecked")
		List listRespCI = null;
    	@SuppressWarnings("unchecked")
		List listRespUG = null;
    	
        try {
        	getInstanceDAO().deleteData(contaBancariaExt, getIdentificadorUnidadeGestora());
            
        	if (isCommit) {
        		super.commit();
        	}
        } catch (HibernateException e) {
        	if (isCommit) super.rollback();
            throw new SfingeApplicationException(1309);
        } finally {
        	if (isCommit) {
        		closeHibernateSession();
        	}
        }
    }
    
    /**
     * Import insert. A commit failure rolls back the Sfinge transaction and is rethrown as 1304.
     * That exception, and any from the DAO, reaches the outer catch, where a unique-key cause
     * becomes the business error 51342 and anything else propagates unchanged. An object that is
     * not a ContaBancariaExt becomes business error 1312.
     */
    @Override
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	getInstanceDAO().incluirContaBancariaExt((ContaBancariaExt) obj, getIdentificadorUnidadeGestora());
            try {
                super.commit();
            } catch (HibernateException e) {
                super.rollbackEsfingeTransaction();
                throw new SfingeApplicationException(1304, e);
            }
        } catch (SfingeApplicationException e) {
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(51342);
            } else {
                throw e;
            }
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312, e);
        }
    }
    
    /**
     * Rejects the object when an account with the same bank code, agency code and account number
     * already exists in this unit; a null lookup result means the key is free.
     */
    @Override
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
    	ContaBancariaExt contaBancariaExt = (ContaBancariaExt)obj;
        
    	if (getChaveUnica(contaBancariaExt.getCodigoBanco(), contaBancariaExt.getCodigoAgenciaBancaria(), contaBancariaExt.getCodigoContaBancaria()) != null)
    		throw new SfingeUniqueKeyException(51342);
    }
    
    public ContaBancariaExt getChaveUnica(int codigoBanco, int codigoAgenciaBancaria, String contaBancaria) throws SfingeHibernateException, SfingeApplicationException {
        return getInstanceDAO().getChaveUnica(codigoBanco, codigoAgenciaBancaria, contaBancaria, getIdentificadorUnidadeGestora());
    }
    
    /**
     * Like the unit-wide list, but also restricted to the given competencia value.
     */
    public List getListContaBancariaExt(long competenciaLiberada) throws SfingeHibernateException, SfingeApplicationException {
        return getInstanceDAO().getListContaBancariaExt(competenciaLiberada, getIdentificadorUnidadeGestora());
    }
    
}
