/*
 * Business layer for AtualizacaoCargoGrupoReferenciaNivel records, scoped to one session ID and
 * one unit identifier. Queries go through a lazily created DAO and always pass the unit
 * identifier. The list queries close the Hibernate session in a finally block and rewrap
 * SfingeApplicationException as error 1303. Deletion can either commit by itself or leave the
 * transaction to the caller. As an import handler, it checks the unique key itself but hands
 * insertion to a lazily created CargoGrupoReferenciaNivelBO that shares the same session and unit.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Business de AtualizacaoCargoGrupoReferenciaNivel
 */
public class AtualizacaoCargoGrupoReferenciaNivelBO extends SfingeBusinessBO implements IImportacaoBO {

	private AtualizacaoCargoGrupoReferenciaNivelDAO instanceAtualizacaoCargoGrupoReferenciaNivelDAO;
	private CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO;
	
	public AtualizacaoCargoGrupoReferenciaNivelBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	/**
	 * Builds the DAO on first use and reuses it for the life of this BO. The DAO gets only the
	 * session ID, so the unit is passed on every call instead.
	 */
	public AtualizacaoCargoGrupoReferenciaNivelDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO == null) {
			this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO = new AtualizacaoCargoGrupoReferenciaNivelDAO(super.getSessionID());
		}
		return this.instanceAtualizacaoCargoGrupoReferenciaNivelDAO;
	}

	public CargoGrupoReferenciaNivelBO getInstanceCargoGrupoReferenciaNivelBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.cargoGrupoReferenciaNivelBO == null) {
			this.cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.cargoGrupoReferenciaNivelBO;
	}

	public List getLstAtualizacaoCargoGrupoReferenciaNivel(long pIdCargo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstAtualizacaoCargoGrupoReferenciaNivel(pIdCargo, true, super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException sfingeApplicationException) {
			// Only SfingeApplicationException is wrapped, with the original as its cause; a
			// SfingeHibernateException from the DAO propagates unchanged.
			throw new SfingeApplicationException(1303, sfingeApplicationException);
		} 
		finally {
			closeHibernateSession();
		}
	}

	public List getLstAtualizacaoCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstAtualizacaoCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel, super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException sfingeApplicationException) {
			throw new SfingeApplicationException(1303, sfingeApplicationException);
		} 
		finally {
			closeHibernateSession();
		}
	}	
	
	public List getAtualizacaoCargoGrupoReferenciaNivel(long pIdAtualizacaoCargoGrupo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getAtualizacaoCargoGrupoReferenciaNivel(pIdAtualizacaoCargoGrupo, super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException sfingeApplicationException) {
			throw new SfingeApplicationException(1303, sfingeApplicationException);
		} 
		finally {
			closeHibernateSession();
		}
	}

	/**
	 * With pIsCommit false, the caller owns the transaction: nothing is committed, rolled back or
	 * closed here, so several deletions can share one commit. Only the bean's id is sent to the
	 * DAO.
	 */
	public void excluirAtualizacaoCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel pAtualizacaoCargoGrupoReferenciaNivel, boolean pIsCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().excluirAtualizacaoCargoGrupoReferenciaNivel(pAtualizacaoCargoGrupoReferenciaNivel.getId(), super.getIdentificadorUnidadeGestora());
			if (pIsCommit) {
				super.commit();
			}
		} 
		catch (HibernateException hibernateException) {
			if (pIsCommit) {
				super.rollback();
			}
			// The HibernateException becomes error 1310 without being attached as the cause.
			throw new SfingeApplicationException(1310);
		} 
		finally {
			if (pIsCommit) {
				closeHibernateSession();
			}
		}
	}

	public void insereImportacao(Object cargoGrupoReferenciaNivel) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {
		
		// Insertion is delegated unchanged to CargoGrupoReferenciaNivelBO, so imported rows are
		// stored through that class, while the unique key check below uses this class's DAO.
		this.getInstanceCargoGrupoReferenciaNivelBO().insereImportacao(cargoGrupoReferenciaNivel);		
		
	}


	public AtualizacaoCargoGrupoReferenciaNivel getChaveUnica(long idTipoAtualizacao, long idTextoJuridico,long idCargoReferenciaNivel)  throws SfingeApplicationException, SfingeHibernateException{
		// Unlike the list queries, this neither rewraps exceptions nor closes the session, leaving
		// the session open for the caller.
		return this.getInstanceDAO().getChaveUnica(idTipoAtualizacao,idTextoJuridico,idCargoReferenciaNivel,super.getIdentificadorUnidadeGestora());

	}


	
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		
		// The object must be an AtualizacaoCargoGrupoReferenciaNivel with its tipo, texto juridico
		// and cargo grupo referencia nivel all set; otherwise the cast or the id getters throw.
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) obj;
		
		// The key is the triple of those three ids within this unit. Any existing match raises
		// error 2083, even when the match is the same record, because no id comparison is made.
		if (getChaveUnica(atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getId(),atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico().getId(),atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getId())!=null){
			throw new SfingeUniqueKeyException(2083);
		}	
		
	}

	/**
	 * The import and removal rule hooks below do nothing, and verificarRegraIndividual always
	 * returns false.
	 */
	public void verificarRegraImportacao(Object obj, List lstErro) {
		
	}


	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		
	}

	public boolean verificarRegraIndividual(){
		return false;
	}


	public void verificarRegraNegocioRem(List lstDados) {
		
	}

	public List getLstAtualizacaoCargoGrupoReferenciaNivelCompetencia(long pCompetencia) throws SfingeApplicationException, SfingeHibernateException {
		try{
			// Follows the same wrap-and-close pattern as the other list queries, filtered by
			// competence within the unit.
			return this.getInstanceDAO().getListAtualizacaoCargoGrupoReferenciaNivelPorCompetencia(pCompetencia,this.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException sfingeApplicationException) {
				throw new SfingeApplicationException(1303, sfingeApplicationException);
		}
		finally {
			super.closeHibernateSession();
		}

	}
	
	
}
