/*
 * Applies the business rules and transaction handling for EtapaConcurso records of one session and
 * managing unit, delegating storage to EtapaConcursoDAO and, for dependent results, to
 * ResultadoEtapaDAO. Write operations call the DAO, then commit, roll back on HibernateException
 * and close the Hibernate session in a finally block. Deletion can instead leave the transaction
 * to the caller when isCommit is false, and the import hooks never commit, so an outer transaction
 * can group several calls. Every DAO call passes the managing-unit identifier held by the
 * superclass.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Classe: EtapaConcursoBO <br>
 */

public class EtapaConcursoBO extends SfingeBusinessBO {
    /**
     * Created on first use by getInstanceDAO and reused afterwards; both DAO fields are built from
     * the same session ID.
     */
    private EtapaConcursoDAO instanceEtapaConcursoDAO;
    
    private ResultadoEtapaDAO instanceResultadoEtapaDAO;
    
    public EtapaConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

    public EtapaConcursoDAO getInstanceDAO() throws SfingeApplicationException,
            SfingeHibernateException {
        if (instanceEtapaConcursoDAO == null) {
            instanceEtapaConcursoDAO = new EtapaConcursoDAO(super.getSessionID());
        }
        
        return instanceEtapaConcursoDAO;
    }
    
    public ResultadoEtapaDAO getInstanceResultadoEtapaDAO() throws SfingeApplicationException,
    SfingeHibernateException {
    	if (instanceResultadoEtapaDAO == null) {
    		instanceResultadoEtapaDAO = new ResultadoEtapaDAO(super.getSessionID());
    	}
    	
    	return instanceResultadoEtapaDAO;
    }

    /**
     * Unlike getLstEtapaConcursoCompetencia, this read leaves the Hibernate session open.
     */
    public List getListaEtapaConcurso(long idConcurso)
            throws SfingeApplicationException, SfingeHibernateException {
        return this.getInstanceDAO().getListaEtapaConcurso(idConcurso, super.getIdentificadorUnidadeGestora());
    }
    
    public EtapaConcurso incluirEtapaConcurso(EtapaConcurso etapaConcurso)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            // DAO save failures arrive already wrapped as SfingeApplicationException, which the
            // catch below does not intercept; they propagate after the finally block closes the
            // session.
            etapaConcurso = this.getInstanceDAO().incluirEtapaConcurso(
                    etapaConcurso, super.getIdentificadorUnidadeGestora());
            
            // Commit runs only after the save has returned, so the stored bean is the one handed
            // back to the caller.
            super.commit();           
        } catch (HibernateException e) {
    		super.rollback();
    		
    		// Foreign-key errors map to 1304 and unique-key errors to 4712; any other
    		// HibernateException also ends as 1304.
    		if (super.isForeignKeyError(e)) {
    			throw new SfingeApplicationException(1304L);
    		} else {
    			if (super.isUniqueError(e)) {
    				throw new SfingeApplicationException(4712L);
    			}
    		}
    		
    		throw new SfingeApplicationException(1304L);    		
    	} finally {
    		// Runs on success and on failure, so the session never outlives this call.
    		super.closeHibernateSession();
    	}
        
        return etapaConcurso;
    }
    
    public EtapaConcurso alterarEtapaConcurso(EtapaConcurso etapaConcurso)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        try {
            etapaConcurso = this.getInstanceDAO().alterarEtapaConcurso(etapaConcurso, super.getIdentificadorUnidadeGestora());
            
            super.commit();           
        } catch (HibernateException e) {
            super.rollback();
            // Every HibernateException raised in the try becomes code 1310, after the rollback.
            throw new SfingeApplicationException(1310L);
        } finally {
        	super.closeHibernateSession();
        }
        
        return etapaConcurso;	
    }

    /**
     * With isCommit true this method owns the transaction; with false it neither commits, rolls
     * back nor closes the session, and only converts or rethrows errors for the caller.
     */
    public void excluirEtapaConcurso(EtapaConcurso etapaConcurso, boolean isCommit)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        try {
        	// Results for this stage's id are deleted before the stage itself, in the same
        	// transaction, so a failure in either step rolls back both when isCommit is true.
        	this.getInstanceResultadoEtapaDAO().excluirPorEtapaConcurso(etapaConcurso.getId(), 
        			super.getIdentificadorUnidadeGestora());
        	
            this.getInstanceDAO().excluirEtapaConcurso(etapaConcurso, super.getIdentificadorUnidadeGestora());
            
            if (isCommit) {
            	super.commit();
            }
        } catch (HibernateException e) {
        	if (isCommit) {       		
        		super.rollback();
        	}

        	throw new SfingeApplicationException(1309L);
        } catch (SfingeApplicationException e) {
        	if (isCommit) {
        		super.rollback();
        	}

        	throw e;
        } finally {
        	if (isCommit) {
        		super.closeHibernateSession();
        	}
        }
    }
    
    public EtapaConcurso getChaveUnica(int numeroSequencialEtapa, long idConcurso)
    		throws SfingeApplicationException, SfingeHibernateException {
    	return this.getInstanceDAO().getChaveUnica(numeroSequencialEtapa, idConcurso, super.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Saves without committing or closing the session, so the import caller controls the
     * transaction.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException,
    SfingeHibernateException, SfingeBusinessException {
    	this.getInstanceDAO().incluirEtapaConcurso((EtapaConcurso) obj, super.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Throws SfingeUniqueKeyException 4712 when this unit already has a stage with the same
     * sequence number in the same concurso.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
    SfingeHibernateException, SfingeUniqueKeyException {
    	EtapaConcurso etapaConcurso = (EtapaConcurso) obj;    	
    	
    	if (this.getChaveUnica(etapaConcurso.getNumeroSequencialEtapa(), etapaConcurso.getConcurso().getId()) != null) {
    		throw new SfingeUniqueKeyException(4712L);
    	} 
    }
    
    /**
     * Adds nothing to lstErro, so no rule errors are reported for this bean.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    /**
     * Returns false unconditionally.
     */
    public boolean verificarRegraIndividual() {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {
        return;
    }

    public List getLstEtapaConcursoCompetencia(long competencia)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            // A failure is rewrapped as a new SfingeApplicationException 1303 holding the original
            // as cause; the session is closed either way.
            return this.getInstanceDAO().getLstaEtapaConcurso(competencia, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Builds a map keyed by the dependent class; for a stage with three results the entry is
     * ResultadoEtapa.class mapped to the count ExclusaoUtil.getTamanhoLista returns for that list.
     */
    public Map countRelacionamentos(EtapaConcurso etapaConcurso) throws SfingeHibernateException, SfingeApplicationException {
    	Map retorno = new HashMap();
    	
    	List listaResultado = null;
    	    	
    	listaResultado = this.getInstanceResultadoEtapaDAO().getListaResultadoEtapaPorEtapaConcurso(etapaConcurso, super.getIdentificadorUnidadeGestora());

    	retorno.put(ResultadoEtapa.class, ExclusaoUtil.getTamanhoLista(listaResultado));
    	
        return retorno;
    }
}
