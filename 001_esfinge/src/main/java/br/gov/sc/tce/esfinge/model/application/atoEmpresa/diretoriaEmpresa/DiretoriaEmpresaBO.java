/*
 * Runs the business rules and transaction handling for company board records of one management
 * unit, between the request dispatcher and DiretoriaEmpresaDAO. Each instance is bound to the
 * session id and unit id given at construction, and every query and write passes that unit id down
 * to the DAOs. The DAOs are created lazily on first use and then reused by the instance. Writes
 * validate first, then call the DAO, then commit, and they roll back and turn Hibernate errors
 * into numbered application or business exceptions. The list, insert, update and delete methods
 * close the Hibernate session in a finally block, while the lookup, import and count methods leave
 * it open.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa.MembroDiretoriaEmpresaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class DiretoriaEmpresaBO extends SfingeBusinessBO {
    //******************
    //***** ATTR´s *****
    //******************	
    /**
     * DAO para realizar operações na tabela de diretorias da empresa.
     */
    private DiretoriaEmpresaDAO instanceDiretoriaEmpresaDAO = null;
    /**
     * DAO para realizar operações na tabela de membros da diretoria.
     */
    private MembroDiretoriaEmpresaDAO instanceMembroDiretoriaDAO = null;
    /**
     * Cached Class object for the member bean, filled on the first call to countRelacionamentos;
     * being static, it is shared by every instance once set.
     */
    static Class membroDiretoriaEmpresaClass = null;

    /**
     * Construtor
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public DiretoriaEmpresaBO(
        String sessionID,
        int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Instancia o DAO da diretoria.
     * @return DAO da diretoria.
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public DiretoriaEmpresaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Created on first use and kept for the life of this BO, so every call on one instance
        // uses a DAO built with the same session id.
        if (instanceDiretoriaEmpresaDAO == null) {
            instanceDiretoriaEmpresaDAO = new DiretoriaEmpresaDAO(super.getSessionID());
        }
        return instanceDiretoriaEmpresaDAO;
    }

    public MembroDiretoriaEmpresaDAO getInstanceMembroDiretoriaDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Built lazily like the board DAO and with the same session id; used here for the member
        // deletes and member counts.
        if (instanceMembroDiretoriaDAO == null) {
            instanceMembroDiretoriaDAO = new MembroDiretoriaEmpresaDAO(super.getSessionID());
        }
        return instanceMembroDiretoriaDAO;
    } 
    /**
     * Lista todas as diretorias da unidade gestora.
     * @return List<DiretoriaEmpresa>
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaDiretoriaEmpresa() throws SfingeApplicationException, SfingeHibernateException {
    	// Any SfingeApplicationException from the DAO is rewrapped as error 1303, and the session
    	// is closed whether or not the query succeeds.
    	try {
    		return getInstanceDAO().getListaDiretoriaEmpresa(super.getIdentificadorUnidadeGestora());
    	} catch (SfingeApplicationException e) {
    		throw new SfingeApplicationException(1303, e);    		
    	} finally {
    		closeHibernateSession();
    	}

    }

    public DiretoriaEmpresa incluirDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
        try {
        	// Validation runs before the insert, so a start date already covered by an existing
        	// board aborts with business error 51404 before anything is written.
        	validaDiretoria(diretoriaEmpresa);        	
            diretoriaEmpresa = getInstanceDAO().incluirDiretoriaEmpresa(diretoriaEmpresa, super.getIdentificadorUnidadeGestora());
            super.commit();
            return diretoriaEmpresa; 
        } catch (HibernateException e){
            super.rollback();
            /*
             * Verifica o tipo de error gerado na operação.
             */
            if (super.isForeignKeyError(e)) {
            	throw new SfingeApplicationException(1304);
            } else {
            	if (SfingeBusinessDAO.isUniqueError(e)) {
            		throw new SfingeBusinessException(2733);
            	} else {                
            		throw new SfingeApplicationException(1304);            		
            	}
            }           
        } finally {
            super.closeHibernateSession();
        }
    }
    
  private void validaDiretoria(DiretoriaEmpresa diretoriaEmpresa) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
	  // Finds boards whose management period contains the new start date; any hit, including a
	  // board with no end date, rejects the new one. The unit id comes from this BO, not from the
	  // bean.
	  List diretoriasExistentes = getInstanceDAO().getDiretoriaEmpresa(diretoriaEmpresa.getDataInicioGestao(), getIdentificadorUnidadeGestora()); 
	  if (diretoriasExistentes.size() > 0){
		  throw new SfingeBusinessException(51404);
	  }
	} 	

    /**
     * Same flow as the insert but without validaDiretoria, so an update is not checked against
     * other board periods. Errors map to 1310 instead of 1304, and unique key violations still map
     * to 2733.
     */
    public DiretoriaEmpresa alterarDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
    	try {
            diretoriaEmpresa = getInstanceDAO().alterarDiretoriaEmpresa(diretoriaEmpresa, super.getIdentificadorUnidadeGestora());
            super.commit();
            return diretoriaEmpresa;
    	} catch (HibernateException e){
    		super.rollback();
            /*
             * Verifica o tipo de error gerado na operação.
             */
            if (super.isForeignKeyError(e)) {
            	throw new SfingeApplicationException(1310);
            } else {
            	if (SfingeBusinessDAO.isUniqueError(e)){
            		throw new SfingeBusinessException(2733);
            	} else {                
            		throw new SfingeApplicationException(1310);
            	}
            }           
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * With isComit false the method neither commits, rolls back nor closes the session, so both
     * deletes stay in the transaction already open on the session. A failure is still reported as
     * error 1309.
     */
    public DiretoriaEmpresa excluirDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa, boolean isComit) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
    	try {
            // Member rows tied to this board's id are removed before the board row, so no member
            // is left referring to a deleted board. Both deletes are limited to this unit.
            getInstanceMembroDiretoriaDAO().excluirMembroDiretoriaEmpresaPorId(diretoriaEmpresa.getId(), super.getIdentificadorUnidadeGestora());
    		getInstanceDAO().excluirDiretoriaEmpresa(diretoriaEmpresa.getId(), super.getIdentificadorUnidadeGestora());
            if (isComit) {
                super.commit();
            }
    		return diretoriaEmpresa;            
        } catch (HibernateException e){
            if (isComit) {
                super.rollback();
            }
            throw new SfingeApplicationException(1309, e);
        } finally {
            if (isComit) {
            	super.closeHibernateSession();
            }
        }  
    }
    
    /**
     * Boards filed for the given competencia, with the same 1303 wrapping and session close as the
     * full list.
     */
    public List getLstDiretoriaEmpresaCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
    	try {
    		return getInstanceDAO().getLstDiretoriaEmpresaCompetencia(competencia, getIdentificadorUnidadeGestora());
    	} catch (SfingeApplicationException e) {
    		throw new SfingeApplicationException(1303, e);    		
    	} finally {
    		closeHibernateSession();
    	}
    }

	/**
	 * These hooks have empty bodies and verificarRegraIndividual returns false, so no removal,
	 * individual or import rule is checked for boards.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public boolean verificarRegraIndividual() {
		return false;
		
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,SfingeUniqueKeyException {
		/*
    	 * Verifica se a chave unica de Diretoria já existe
         */
		DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) obj;		
        // Unlike validaDiretoria, this matches the start date exactly rather than by period. It
        // throws SfingeUniqueKeyException 1659 when the unit already has a board with that date.
        if (getChaveUnica(diretoriaEmpresa.getDataInicioGestao()) != null) {
            throw new SfingeUniqueKeyException(1659);
        }
	}

	public void verificarRegraImportacao(Object bean, List lstErro) {
	}
	/**
	 * Returns null when no board in the unit has exactly this start date.
	 */
	public DiretoriaEmpresa getChaveUnica(Date dataInicioGestao) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(dataInicioGestao, super.getIdentificadorUnidadeGestora());
	}
	
    /**
     * Import path that validates and inserts like incluirDiretoriaEmpresa but neither commits nor
     * closes the session. A bean of the wrong type becomes business error 1312. A DAO failure
     * recognised as a unique key error becomes business error 1659, and other application errors
     * are rethrown unchanged.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
    	try { 
    		DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) obj;
    		validaDiretoria(diretoriaEmpresa);
    		diretoriaEmpresa = getInstanceDAO().incluirDiretoriaEmpresa(diretoriaEmpresa, super.getIdentificadorUnidadeGestora());
    	} catch (SfingeApplicationException e) {
    		if (SfingeBusinessDAO.isUniqueError(e)) {
    			throw new SfingeBusinessException(1659);
    		}
    		throw e;
    	} catch (ClassCastException e){
    		throw new SfingeBusinessException(1312, e);
    	}
	} 	
    
	/**
	 * Returns the first board whose period contains dataPosse, or null if none. The query sets no
	 * order, so when several periods contain the date the one returned is not fixed. The session
	 * is not closed here.
	 */
	public DiretoriaEmpresa getDiretoriaEmpresa(Date dataPosse) throws SfingeApplicationException, SfingeHibernateException {
		try{
		   List lstDiretoriaEmpresa = getInstanceDAO().getDiretoriaEmpresa(dataPosse, super.getIdentificadorUnidadeGestora());
		   if (lstDiretoriaEmpresa == null || lstDiretoriaEmpresa.size() == 0)
			   return null;
		   else
			   return (DiretoriaEmpresa) lstDiretoriaEmpresa.get(0);
		} catch (SfingeApplicationException e){
			throw new SfingeApplicationException(1303, e);
		} 
	}
	
	/**
	 * Builds a map from the member bean class to the number of members linked to this board, as
	 * counted by ExclusaoUtil.getTamanhoLista.
	 */
	public Map countRelacionamentos(DiretoriaEmpresa diretoriaEmpresa) throws SfingeApplicationException, SfingeHibernateException {
		Map retorno = new HashMap();
		
 	    List listaMembroDiretoriaEmpresa = null;
		listaMembroDiretoriaEmpresa =  getInstanceMembroDiretoriaDAO().getListaMembroDiretoriaEmpresa(diretoriaEmpresa.getId(), super.getIdentificadorUnidadeGestora());		
        // The class is resolved by name once and cached in the static field. A failed lookup is
        // rethrown as NoClassDefFoundError, an Error that bypasses the declared checked
        // exceptions.
        Class classe = membroDiretoriaEmpresaClass;
        if (classe == null) {
            try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }    
            membroDiretoriaEmpresaClass = classe;
        }
        retorno.put(classe, ExclusaoUtil.getTamanhoLista(listaMembroDiretoriaEmpresa));
		
		return retorno;
	}

}
