/*
 * Business rules for reenquadramento records, scoped to one session id and one unidade gestora.
 * Each reenquadramento is stored next to an AtoPessoal row and takes that row's id as its own. The
 * insert, update and remove methods write the AtoPessoal through AtoPessoalDAO and the
 * reenquadramento through ReenquadramentoDAO, then commit. On failure they roll back and rethrow
 * as SfingeApplicationException with a numeric code, and they close the Hibernate session in a
 * finally block. The DAO and the AtoPessoalBO are created lazily and reused. insereImportacao
 * writes the same pair of rows but neither commits nor closes the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal.TipoAtoPessoalBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal.TipoAtoPessoalDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class ReenquadramentoBO extends SfingeBusinessBO implements IImportacaoBO{	
	/**
	 * Created on first use by getInstanceDAO, bound to the session id given to the constructor,
	 * then reused by every method of this object.
	 */
	private ReenquadramentoDAO instanceReenquadramentoDAO;
	
	private AtoPessoalBO instanceAtoPessoalBO;
	
	/**
	 * @param sessionID
	 */
	public ReenquadramentoBO(String sessionID, int identificadorUnidadeGestora) {
		// The superclass keeps the session id and unidade gestora; every DAO built here and every
		// query filter reads them back from it.
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a instância do DAO referente ao Reenquadramento.
	 * @return ReenquadramentoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ReenquadramentoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceReenquadramentoDAO == null) {
			instanceReenquadramentoDAO = new ReenquadramentoDAO(super.getSessionID());
		}
		return instanceReenquadramentoDAO;
	}

	public List getLstReenquadramento() throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Only rows of this BO's unidade gestora are returned; the session is closed in
			// finally whether the query succeeds or fails.
			return getInstanceDAO().getLstReenquadramento(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public void incluiReenquadramento(Reenquadramento reenquadramento) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			new SimpleDateFormat("yyyy-MM-dd");
			// The type with id 15 is always fetched and set on the ato pessoal, replacing whatever
			// type the caller supplied; a null lookup raises 1304, which the catch below rethrows
			// as 1304.
			TipoAtoPessoal tipoAtoPessoal = this.getTipoAtoPessoalDAO().getTipoAtoPessoal(15L);
			if(tipoAtoPessoal == null) throw new SfingeApplicationException(1304L);			
			reenquadramento.getAtoPessoal().setTipoAtoPessoal(tipoAtoPessoal);			

			// The unique-key check runs before any row is written, so a duplicate leaves nothing
			// behind but the rollback.
			getInstanceAtoPessoalBO().verificarChaveUnica(reenquadramento.getAtoPessoal(),true);
			
			// The DAO returns the persisted AtoPessoal, and it replaces the bean's copy so its id
			// can be read on the next line.
			reenquadramento.setAtoPessoal(getAtoPessoalDAO().incluirAtoPessoal(reenquadramento.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
			
			// The reenquadramento shares its primary key with its AtoPessoal;
			// ReenquadramentoDAO.incluiReenquadramento assigns the same id again from the same
			// source.
			reenquadramento.setId(reenquadramento.getAtoPessoal().getId());
			reenquadramento.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			getInstanceDAO().incluiReenquadramento(reenquadramento);
			super.commit();	
		} catch (Exception e) {
			// Every exception is rolled back. Unique-key failures (NonUniqueResultException or
			// SfingeUniqueKeyException) become 1045 and all others become 1304, with the cause
			// dropped.
			super.rollback();	
			if(e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException)
				throw new SfingeApplicationException(1045L);
			throw new SfingeApplicationException(1304L);
		} finally{
			try {
				// A failure while closing the session is swallowed so it cannot replace the result
				// or the exception already thrown.
				super.closeHibernateSession();
			} catch (Exception e) {}
		}		
	}

	public void removeReenquadramento(Reenquadramento reenquadramento) throws SfingeHibernateException, SfingeApplicationException {		
		try {
			// The id is read before either delete, and the reenquadramento row is removed before
			// its AtoPessoal, the reverse of the insert order.
			long idAtoPessoal = reenquadramento.getAtoPessoal().getId();
			getInstanceDAO().removeReenquadramento(reenquadramento.getId(),super.getIdentificadorUnidadeGestora());
			getAtoPessoalDAO().excluirAtoPessoal(idAtoPessoal,super.getIdentificadorUnidadeGestora());
			super.commit();	
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1309L);
		} finally{
			try {
				super.closeHibernateSession();
			} catch (Exception e) {}
		}
	}

	public void alteraReenquadramento(Reenquadramento reenquadramento) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			new SimpleDateFormat("yyyy-MM-dd");			
			// Both rows are updated first and the unique-key check runs afterwards, so a duplicate
			// found there is undone by the rollback in the catch.
			getAtoPessoalDAO().alterarAtoPessoal(reenquadramento.getAtoPessoal(),super.getIdentificadorUnidadeGestora());
			getInstanceDAO().alteraReenquadramento(reenquadramento,super.getIdentificadorUnidadeGestora());	
			
			getInstanceAtoPessoalBO().verificarChaveUnica(reenquadramento.getAtoPessoal(),false);
			
			super.commit();	
		} catch (Exception e) {
			super.rollback();
			// NonUniqueResultException becomes 1045; any other exception becomes 1303 with the
			// cause kept.
			if(e instanceof NonUniqueResultException)
				throw new SfingeApplicationException(1045L);
			throw new SfingeApplicationException(1303L, e);
		}finally{
			try {
				super.closeHibernateSession();
			} catch (Exception e) {}
		}
	}

	private AtoPessoalDAO getAtoPessoalDAO() throws SfingeHibernateException, SfingeApplicationException{
		// Each call builds a new AtoPessoalBO with the same session id and unidade gestora and
		// returns its DAO; unlike getInstanceAtoPessoalBO, nothing is cached.
		return new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}
	
	/**
	 * Same pattern as getAtoPessoalDAO, applied to other entities.
	 */
	private VencimentoCargoDAO getVencimentoCargoDAO() throws SfingeHibernateException, SfingeApplicationException{
		return new VencimentoCargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}
	
	private TipoAtoPessoalDAO getTipoAtoPessoalDAO() throws SfingeHibernateException{
		return new TipoAtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}	
	
	private CargoDAO getCargoDAO() throws SfingeHibernateException, SfingeApplicationException{
		return new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}
	
	private ServidorDAO getServidorDAO() throws SfingeHibernateException, SfingeApplicationException{
		return new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	/**
	 * Import path: unlike incluiReenquadramento, it does not override the TipoAtoPessoal, runs no
	 * unique-key check, and does no commit, rollback or session close. Hibernate unique-constraint
	 * errors become SfingeBusinessException 3402, other Hibernate errors 1304, and a
	 * non-Reenquadramento argument 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			Reenquadramento reenquadramento = (Reenquadramento)obj;
			reenquadramento.setAtoPessoal(getAtoPessoalDAO().incluirAtoPessoal(reenquadramento.getAtoPessoal(),super.getIdentificadorUnidadeGestora()));
			reenquadramento.setId(reenquadramento.getAtoPessoal().getId());
			reenquadramento.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			getInstanceDAO().incluiReenquadramento(reenquadramento);
		} catch (HibernateException e) {
			if(SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(3402L);
			throw new SfingeApplicationException(1304L);
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	/**
	 * These rule hooks never add anything to lstErro.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {}
	
	public Reenquadramento getChaveUnica(String numeroAto,long idTipoAtoPessoal) throws SfingeApplicationException, SfingeHibernateException {
		// The DAO escapes single quotes in numeroAto and filters both tables by this BO's unidade
		// gestora.
		return getInstanceDAO().getChaveUnica(numeroAto,idTipoAtoPessoal,super.getIdentificadorUnidadeGestora());
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// The cast throws ClassCastException for other types; a true result from the JDBC check on
		// the ato pessoal is reported as SfingeUniqueKeyException 1045.
		if(getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(((Reenquadramento)obj).getAtoPessoal()))
			throw new SfingeUniqueKeyException(1045L);
	}
	
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}
	
	public List getLstReenquadramentoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
		try {
			// Matches on the competencia of the joined AtoPessoal, with both tables filtered by
			// unidade gestora; the session is closed in finally.
			return  getInstanceDAO().getLstReenquadramentoPorCompetencia(competencia,this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally{
			super.closeHibernateSession();
		}
	}

	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
		// Created once per BO and shared by incluiReenquadramento, alteraReenquadramento and
		// verificarChaveUnica.
		if (instanceAtoPessoalBO == null) {
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}
}
