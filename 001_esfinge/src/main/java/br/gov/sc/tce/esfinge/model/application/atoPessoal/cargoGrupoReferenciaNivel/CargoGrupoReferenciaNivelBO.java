/*
 * Manages records of a position with group, reference and level, together with the update records
 * that go with them, for the managing unit given at construction. Writes go through two lazily
 * built DAOs that share this object's session ID. Each write follows the same order: check keys,
 * write through the DAOs, commit, and roll back on a Hibernate failure. The Hibernate session is
 * closed in a finally block. Update type 1 creates a new base record before its update record is
 * saved; any other type must point at a base record that already exists. Through IImportacaoBO,
 * verificarChaveUnica runs the same key checks and insereImportacao writes without committing or
 * closing the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Every DAO call below passes the managing-unit identifier from the constructor, so lookups and
 * writes stay within that one unit.
 */
public class CargoGrupoReferenciaNivelBO extends SfingeBusinessBO implements IImportacaoBO{
   
    private CargoGrupoReferenciaNivelDAO instanceDAO;
    private AtualizacaoCargoGrupoReferenciaNivelDAO instanceAtualizacaoCargoGrupoReferenciaNivelDAO;
    private EspecialidadeDAO instanceEspecialidadeDAO;
    /**
     * A second instance of this same class, built on demand and used only for the key lookup in
     * incluirCargoGrupoReferenciaNivel.
     */
    private CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO;
    
    public CargoGrupoReferenciaNivelBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Builds the DAO on first use from the base class's session ID and reuses it afterwards, so
     * all calls on this object share one DAO and session.
     */
    public CargoGrupoReferenciaNivelDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceDAO == null) {
            this.instanceDAO = new CargoGrupoReferenciaNivelDAO(super.getSessionID());
        }
        return this.instanceDAO;
    }   

    /**
     * Lazily built in the same way as getInstanceDAO, with the same session ID, so update-record
     * writes join the same transaction as base-record writes.
     */
    public AtualizacaoCargoGrupoReferenciaNivelDAO getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO == null) {
            this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO = new AtualizacaoCargoGrupoReferenciaNivelDAO(super.getSessionID());
        }
        return this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO;
    }

    /**
     * Lazy like the other getters; used only by the delete path to find linked especialidade rows.
     */
    public EspecialidadeDAO getInstanceEspecialidadeDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceEspecialidadeDAO == null) {
            this.instanceEspecialidadeDAO = new EspecialidadeDAO(super.getSessionID());
        }
        return this.instanceEspecialidadeDAO;
    }
    
    /**
     * An application error is rewrapped as code 1303, and the session is closed in the finally
     * block on success and on failure alike.
     */
    public List getListCargoGrupoReferencia(long idCargo) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListCargoGrupoReferencia(idCargo, true, this.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            this.closeHibernateSession();
        }
    }

    /**
     * Unlike the keyed overload, this one neither wraps errors nor closes the session, so the
     * session stays open for the caller.
     */
    public List getListCargoGrupoReferencia() throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getListCargoGrupoReferencia(this.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Parameter order here is grupo, referencia, nivel. getChaveUnica takes nivel before
     * referencia, so check the order when moving calls between the two.
     */
    public List getListCargoGrupoReferenciaNivelPorUnique(String codigoGrupo, String codigoReferencia, String codigoNivel, long idCargo) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListCargoGrupoReferenciaNivelPorUnique(codigoGrupo, codigoReferencia, codigoNivel, idCargo, this.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            this.closeHibernateSession();
        }
    }
    
    /**
     * Created once with the same session ID and unit, so its lookups see the same data as this
     * object.
     */
    private CargoGrupoReferenciaNivelBO getInstanceCargoGrupoReferenciaNivelBO(){
        if (cargoGrupoReferenciaNivelBO == null)
            cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        return cargoGrupoReferenciaNivelBO;
    }
    
    public AtualizacaoCargoGrupoReferenciaNivel incluirCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        // getChaveUnica takes grupo, nivel, referencia, so the level code is passed second here.
        CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = getInstanceCargoGrupoReferenciaNivelBO().getChaveUnica(
                atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoGrupo(),
                atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoNivel(),
                atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoReferencia(),
                atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCargo().getId());
        
        // Four cases. A record is found and the type is 1: error 2045. Found and another type: the
        // stored record replaces the incoming one so its id is used below. Not found and type 1:
        // continue and create it. Not found and another type: error 51477.
        if (cargoGrupoReferenciaNivel != null) {
            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
                throw new SfingeUniqueKeyException(2045);
            } else {
                atualizacaoCargoGrupoReferenciaNivel.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel);
            }
        } else if(atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() != 1L){
            throw new SfingeUniqueKeyException(51477);
        }
                     
        // Second check: if the unit already has an update of this type for this record's id, error
        // 2083. For type 1 the id is still the one on the incoming object, because nothing was
        // attached above.
        if (getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().getChaveCargoGrupoReferenciaNivel(
                atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId(), 
                atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getId(), 
                this.getIdentificadorUnidadeGestora()) != null) {
            throw new SfingeUniqueKeyException(2083);
        }
        
        try {
            // Only type 1 inserts the base record first. The DAO's returned object replaces the
            // incoming one, so the update record saved next refers to the stored row.
            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
    
                try {
                    atualizacaoCargoGrupoReferenciaNivel.setCargoGrupoReferenciaNivel(getInstanceDAO().incluirCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel(), this.getIdentificadorUnidadeGestora()));
                } catch (SfingeApplicationException e) {
                    // Rolls back before rethrowing as 1304. This exception is not a
                    // HibernateException, so the outer catch does not see it, but the outer
                    // finally still closes the session.
                    super.rollback();
                    throw new SfingeApplicationException(1304, e);
                }
                
            }
            atualizacaoCargoGrupoReferenciaNivel = getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().incluirAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel, this.getIdentificadorUnidadeGestora());
            // Commits only after both inserts, so the base record and its update record become
            // visible together or not at all.
            super.commit();

        } catch (HibernateException e) {
            super.rollback();
            // A unique-key violation reported by the database is raised as the same 2045 used by
            // the pre-check.
            if (SfingeBusinessDAO.isUniqueError(e))
                throw new SfingeBusinessException(2045);
            else {
                // Other Hibernate errors are printed and then raised as 1304, the inclusion error.
                try {
                    throw e;
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
                throw new SfingeApplicationException(1304, e);
            }
        } finally {
            this.closeHibernateSession();   
        }
        return atualizacaoCargoGrupoReferenciaNivel;
    }
    
    /**
     * Has no key pre-check. It updates the base record and then the update record in one
     * transaction, and relies on the database's unique error for 2045. Other Hibernate failures
     * become 1310.
     */
    public AtualizacaoCargoGrupoReferenciaNivel alterarCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            getInstanceDAO().alterarCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel(), this.getIdentificadorUnidadeGestora());
            atualizacaoCargoGrupoReferenciaNivel = getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().alterarAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel, this.getIdentificadorUnidadeGestora());
            super.commit();
            
        } catch (HibernateException e) {
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e))
                throw new SfingeBusinessException(2045);
            else {
                try {
                    throw e;
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
                throw new SfingeApplicationException(1310, e);
            }
        } finally {
            this.closeHibernateSession();   
        }
        return atualizacaoCargoGrupoReferenciaNivel; 
    }
    
    public AtualizacaoCargoGrupoReferenciaNivel excluirCargoGrupoReferencia(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
    		// The list's emptiness decides which update types may be deleted. With rows present,
    		// type 1 is refused with 2053. With no rows, type 3 is refused with 2085.
    		List lstAtualizacaoCargoGrupo = getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().getLstAtualizacaoCargoGrupoExtincao(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getId(), false, this.getIdentificadorUnidadeGestora());
    		if (lstAtualizacaoCargoGrupo.size() > 0) {
	            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
	                throw new SfingeBusinessException(2053);
	            }
    		} else {
    			if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 3L) {
	                throw new SfingeBusinessException(2085);
	            }    				    			
    		}

            // For type 1, any especialidade found by this update record's own id blocks the delete
            // with 2084.
            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
                List lstEspecialidade = getInstanceEspecialidadeDAO().getLstEspecialidadePorCargoGrupo(atualizacaoCargoGrupoReferenciaNivel.getId(),this.getIdentificadorUnidadeGestora());
                if (lstEspecialidade.size() > 0) {
                    throw new SfingeBusinessException(2084);
                }
            }
            
            // The update record is removed first. For type 1 the base record is removed after it,
            // and one commit covers both.
            getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().excluirAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel.getId(), this.getIdentificadorUnidadeGestora());

            
            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
                getInstanceDAO().excluirCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getId(), this.getIdentificadorUnidadeGestora());
            }
            super.commit();
            
        } catch (HibernateException e) {
            // Only Hibernate failures are rolled back here: a unique error becomes 2045 and any
            // other becomes 1309. Business exceptions thrown above pass straight out, and the
            // finally block still closes the session.
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e))
                throw new SfingeBusinessException(2045);
            else {
                try {
                    throw e;
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
                throw new SfingeApplicationException(1309, e);
            }
        } finally {
            this.closeHibernateSession();   
        }
        return atualizacaoCargoGrupoReferenciaNivel; 
    }
    
    /**
     * When isCommit is true this method owns the transaction: it commits, rolls back on failure
     * and closes the session. When false it only issues the delete, so the call can join a
     * caller's larger transaction, which the caller must commit and close.
     */
    public void excluirCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupo, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            getInstanceDAO().excluirCargoGrupoReferenciaNivel(cargoGrupo.getId(), this.getIdentificadorUnidadeGestora());
            if (isCommit){
                super.commit();
            }
        } catch (HibernateException e) {
            if (isCommit){
                super.rollback();
            }
            // The Hibernate exception is not attached as the cause; only code 1309 reaches the
            // caller.
            throw new SfingeApplicationException(1309);
        } finally {
            if (isCommit){
                this.closeHibernateSession();        
            }
        }
    }
    
    /**
     * Callers treat a null result as "no record with these codes for this position in the unit".
     */
    public CargoGrupoReferenciaNivel getChaveUnica(String codigoGrupo, String codigoNivel, String codigoReferencia, long idCargo) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(codigoGrupo, codigoNivel, codigoReferencia, idCargo, this.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Import path. It runs no key checks; those are in verificarChaveUnica. It also leaves commit
     * and session close to the caller.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try{
            AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) obj;  
            if (atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId() == 1L) {
                atualizacaoCargoGrupoReferenciaNivel.setCargoGrupoReferenciaNivel(getInstanceDAO().incluirCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel(), this.getIdentificadorUnidadeGestora()));
            } 
            atualizacaoCargoGrupoReferenciaNivel = getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().incluirAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel, this.getIdentificadorUnidadeGestora());

            
        }catch(SfingeApplicationException e){
            // Application errors pass through unchanged, while a wrong object type is reported as
            // business error 1312.
            throw e;
        }catch (ClassCastException e) {
            throw new SfingeBusinessException(1312, e);
        }
    }
    
    /**
     * Repeats the checks of incluirCargoGrupoReferenciaNivel, with one difference: when a record
     * is found for a type other than 1, it is not attached. The 2083 lookup therefore uses the id
     * already on the incoming object.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // The cast is not guarded, so a wrong object type surfaces as a ClassCastException instead
        // of an Sfinge exception.
        AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargo = (AtualizacaoCargoGrupoReferenciaNivel) obj;  
        CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = atualizacaoCargo.getCargoGrupoReferenciaNivel();
        if (this.getChaveUnica(
                cargoGrupoReferenciaNivel.getCodigoGrupo(), 
                cargoGrupoReferenciaNivel.getCodigoNivel(),
                cargoGrupoReferenciaNivel.getCodigoReferencia(), 
                cargoGrupoReferenciaNivel.getCargo().getId()) != null) {
            if (atualizacaoCargo.getTipoAtualizacao().getId() == 1L) {
                throw new SfingeUniqueKeyException(2045);
            }
        } else if(atualizacaoCargo.getTipoAtualizacao().getId() != 1L){
            throw new SfingeUniqueKeyException(51477);
        }         
        if (getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().getChaveCargoGrupoReferenciaNivel(
                atualizacaoCargo.getTipoAtualizacao().getId(), 
                atualizacaoCargo.getCargoGrupoReferenciaNivel().getId(), 
                this.getIdentificadorUnidadeGestora()) != null) {
            throw new SfingeUniqueKeyException(2083);
        }
    }
    
    /**
     * Returns the first match, or null when the DAO gives null or an empty list. It wraps errors
     * as 1303 but, unlike getListCargoGrupoReferenciaNivelPorUnique, leaves the session open.
     */
    public CargoGrupoReferenciaNivel getListCargoGrupoReferenciaNivel(String codigoGrupo, String codigoReferencia, String codigoNivel, long idCargo) throws SfingeApplicationException, SfingeHibernateException {
        try {
            List lstCargo = getInstanceDAO().getListCargoGrupoReferenciaNivelPorUnique(codigoGrupo, codigoReferencia, codigoNivel, idCargo, this.getIdentificadorUnidadeGestora());
            if (lstCargo == null || lstCargo.size() == 0) {
                return null;
            }
            return (CargoGrupoReferenciaNivel) lstCargo.get(0);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }    
}
