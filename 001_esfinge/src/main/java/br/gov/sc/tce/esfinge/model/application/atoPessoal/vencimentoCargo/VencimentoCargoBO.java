/*
 * Manages VencimentoCargo records for the management unit given to the constructor, and serves as
 * the import and remittance hook for that record type. Each operation goes through a DAO created
 * lazily on the session ID and passes the unit identifier from the superclass, so every read and
 * write is scoped to that unit. Reads close the Hibernate session in finally. Inserts, updates and
 * deletes commit, roll back on HibernateException and then close the session. Import methods leave
 * commit and session closing to the caller, and the remittance checks add errors to a list instead
 * of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class VencimentoCargoBO extends SfingeBusinessBO implements IImportacaoBO {

	/**
	 * Each collaborator field starts null and is built by its getter on first use, then reused for
	 * this object's lifetime, always on the session ID from the constructor.
	 */
	private VencimentoCargoDAO 			instanceVencimentoCargoDAO;
	private CompetenciaBO 				instanceCompetenciaBO;
	private UnidadeGestoraDAO 			instanceUnidadeGestoraDAO;
	private ValidacaoMensagemDAO 		instanceValidacaoMensagemDAO;

	public VencimentoCargoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceValidacaoMensagemDAO == null)
			this.instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(
					super.getSessionID());
		return this.instanceValidacaoMensagemDAO;
	}	
	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceUnidadeGestoraDAO == null)
			this.instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		return this.instanceUnidadeGestoraDAO;
	}
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceCompetenciaBO == null)
			this.instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		return this.instanceCompetenciaBO;
	}	
	
	public VencimentoCargoDAO getInstanceDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (instanceVencimentoCargoDAO == null)
			instanceVencimentoCargoDAO = new VencimentoCargoDAO(super.getSessionID());
		return instanceVencimentoCargoDAO;
	}
	
	/**
	 * Any SfingeApplicationException from the DAO is wrapped as error 1303 with its cause. The
	 * finally block closes the session on success as well as on failure, so each call is its own
	 * unit of work.
	 */
	public List getListVencimentoCargo(String codigoGrupo, String codigoReferencia, String codigoNivel, String dtPublicacao)  throws SfingeApplicationException, SfingeHibernateException   {
		try {
			return getInstanceDAO().getListVencimentoCargo(codigoGrupo, codigoReferencia, codigoNivel, dtPublicacao, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}		
	}	
	
	public List getListVencimentoCargo() throws SfingeApplicationException, SfingeHibernateException   {
		try {
			return getInstanceDAO().getListVencimentoCargo(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public List getListVencimentoCargoMenorData() throws SfingeApplicationException, SfingeHibernateException   {
		try {
			return getInstanceDAO().getListVencimentoCargoMenorData(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}
	}	
	
	public VencimentoCargo getVencimentoCargo(long identificador) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException   {
		try {
			return getInstanceDAO().getVencimentoCargo(identificador, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}		
	}
	
	public VencimentoCargo incluirVencimentoCargo(VencimentoCargo vencimentoCargo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException   {
		try {
			// Forcing the id to 0 discards any id the caller supplied. The object returned is the
			// one the DAO hands back, not necessarily the argument.
			vencimentoCargo.setId(0L);
			vencimentoCargo = (getInstanceDAO().incluirVencimentoCargo(vencimentoCargo, super.getIdentificadorUnidadeGestora()));
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// A unique-key violation becomes error 4401; any other Hibernate failure is rolled
			// back and raised as error 1304.
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(4401L);
			else
				throw new SfingeApplicationException(1304L, e);
		} finally {
			super.closeHibernateSession();
		}
		return vencimentoCargo;
	}
	
	/**
	 * Unlike insertion, every HibernateException here becomes error 1310 without the cause and
	 * without a unique-key check.
	 */
	public VencimentoCargo alterarVencimentoCargo(VencimentoCargo vencimentoCargo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException   {
		try {
			vencimentoCargo = (getInstanceDAO().alterarVencimentoCargo(vencimentoCargo, super.getIdentificadorUnidadeGestora()));
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L);
		} finally {
			super.closeHibernateSession();
		}
		return vencimentoCargo;
	}
	
	/**
	 * When isCommit is false the caller owns the transaction, so no commit, rollback or session
	 * close happens here and several deletions can share one transaction. Business-rule exceptions
	 * from the check below are not caught, so they propagate without a rollback.
	 */
	public VencimentoCargo excluirVencimentoCargo(VencimentoCargo vencimentoCargo,boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			tratarRegrasNegocio(vencimentoCargo);
			getInstanceDAO().excluirVencimentoCargo(vencimentoCargo.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit)
				super.commit();
		} catch (HibernateException e) {
			if (isCommit)
				super.rollback();
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit)
			super.closeHibernateSession();
		}
		return vencimentoCargo;
	}
	
	/**
	 * Blocks deletion while dependent rows exist. Error 4410 is raised if any
	 * CargoGrupoReferenciaNivel matches the record's group, reference and level, and error 4411 if
	 * any AtoPessoal matches its id. Both DAOs are built fresh on each call rather than cached.
	 */
	public void tratarRegrasNegocio(VencimentoCargo vencimentoCargo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		long id = vencimentoCargo.getId();
		String grupo = vencimentoCargo.getCodigoGrupo();
		String referencia = vencimentoCargo.getCodigoReferencia();
		String nivel = vencimentoCargo.getCodigoNivel();
		
		CargoGrupoReferenciaNivelDAO instanceCargoGrupoReferenciaNivelDAO = new CargoGrupoReferenciaNivelDAO(super.getSessionID());
		List cargoGrupo =  instanceCargoGrupoReferenciaNivelDAO.getListCargoGrupoReferenciaNivel (grupo,referencia , nivel, false,super.getIdentificadorUnidadeGestora());
		if (cargoGrupo.size() != 0)
			throw new SfingeBusinessException(4410L);
			
		AtoPessoalDAO instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		List atoPessoal = instanceAtoPessoalDAO.getListAtoPessoal(id, false, super.getIdentificadorUnidadeGestora());
		if (atoPessoal.size() != 0)
			throw new SfingeBusinessException(4411L);		
	}

	public void verificaExistenciaTabelaVencimentosImp(List lstErro){
		ICompetencia competencia = null;
		try{
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
			String strCompetencia = Long.toString(competencia.getNumeroCompetencia());
			// Tests the fifth and sixth digits of the released competence number: 202401 gives
			// "01" and the check continues. A number with fewer than six digits makes substring
			// throw, which the catch below turns into error 51218.
			if (strCompetencia.substring(4, 6).equals("01")){
				IUnidadeGestora unidadeGestora = this.getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
				// Only units whose type identifier is 1, 5, 6, 7, 8, 9 or 14 need an existing
				// salary table. For any other type, nothing is added to the list.
				if ((unidadeGestora.getTipoUnidade().getIdentificador() == 1) || (unidadeGestora.getTipoUnidade().getIdentificador() == 5) ||
				   (unidadeGestora.getTipoUnidade().getIdentificador() == 6) || (unidadeGestora.getTipoUnidade().getIdentificador() == 7) ||
				   (unidadeGestora.getTipoUnidade().getIdentificador() == 8) || (unidadeGestora.getTipoUnidade().getIdentificador() == 9) ||
				   (unidadeGestora.getTipoUnidade().getIdentificador() == 14)){
					List list = getInstanceDAO().getListVencimento(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0)
						lstErro.add(new SfingeBusinessException(51202L));				
				}
			}
		}
		catch(Exception e){
			// Any failure, whether loading the competence, the unit or the list, is recorded as
			// error 51218 and never thrown, so validation always continues.
			lstErro.add(new SfingeBusinessException(51218L));
		}
	}
	
	/**
	 * Same flow as the check above, but for unit types 2, 3 and 11. Both an empty table and any
	 * exception add the same error 51202 with argument 1, so a lookup failure is reported exactly
	 * like a missing table.
	 */
	public void verificaExistenciaTabelaVencimentosAle(List lstErro){
		ICompetencia competencia = null;
		try{
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
			String strCompetencia = Long.toString(competencia.getNumeroCompetencia());
			if (strCompetencia.substring(4, 6).equals("01")){
				IUnidadeGestora unidadeGestora = this.getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
				int identificadorUnidadeGestora = unidadeGestora.getTipoUnidade().getIdentificador();
				if ((identificadorUnidadeGestora == 2) || (identificadorUnidadeGestora == 3) || (identificadorUnidadeGestora == 11)){
					List list = getInstanceDAO().getListVencimento(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0)
						lstErro.add(new SfingeBusinessException(51202L, 1));				
				}
			}
		}
		catch(Exception e){
			lstErro.add(new SfingeBusinessException(51202L, 1));
		}
	}
	
	/**
	 * Does not commit or close the session; the calling import process must do that. A unique-key
	 * failure becomes business error 4401 and other application errors are rethrown unchanged. An
	 * object that is not a VencimentoCargo fails the cast and becomes error 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException,SfingeBusinessException {

		try {

			VencimentoCargo vencimentoCargo = (VencimentoCargo) obj;

			getInstanceDAO().incluirVencimentoCargo(vencimentoCargo,super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {

			if (SfingeBusinessDAO
					.isUniqueError(e)) {

				throw new SfingeBusinessException(4401L);
			} else {
				throw e;
			}

		} catch (ClassCastException e) {

			throw new SfingeBusinessException(1312L,
					e);
		}

	}
	public VencimentoCargo getChaveUnica(String codigoGrupo, String codigoReferencia,String codigoNivel,Date dataInicioVigenciaVencimento) throws SfingeApplicationException, SfingeHibernateException {

		// Looks up the record matching group, reference, level and validity start date within this
		// unit. It leaves the session open.
		return getInstanceDAO().getChaveUnica(codigoGrupo,codigoReferencia,codigoNivel,dataInicioVigenciaVencimento,super.getIdentificadorUnidadeGestora());

	}
	/**
	 * Throws error 3317 when a record with the same unique key already exists. A
	 * non-VencimentoCargo argument causes a ClassCastException, which is not caught here.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

		VencimentoCargo vencimentoCargo = (VencimentoCargo) obj;

		if (getChaveUnica(vencimentoCargo.getCodigoGrupo(),vencimentoCargo.getCodigoReferencia(),vencimentoCargo.getCodigoNivel(),vencimentoCargo.getDataInicioVigenciaVencimento()) != null) {

			throw new SfingeUniqueKeyException(3317L);

		}

	}	

	/**
	 * The per-bean import and remittance hooks below add no errors, and verificarRegraIndividual
	 * always answers false.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {

	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	/**
	 * The two checks cover disjoint sets of unit types, so at most one can report a missing table.
	 * If loading the competence fails, both run their catch blocks and the list gets 51202 and
	 * 51218.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		verificaExistenciaTabelaVencimentosAle(lstErro);
		verificaExistenciaTabelaVencimentosImp(lstErro);
	}
	
	/**
	 * Lists the records of the given competence for this unit, wrapping DAO errors as 1303 and
	 * closing the session in finally.
	 */
	public List getLstVencimentoCargoCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListVencimentoCargoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}
		
	}
	
	/**
	 * Unlike the other readers, this method has no finally block, so the session stays open after
	 * the JDBC-based lookup. Errors are still wrapped as 1303.
	 */
	public VencimentoCargo getVencimentoCargoAtoPessoal(String codigoGrupo, String codigoReferencia, String codigoNivel, Date dataInicioVigenciaAto) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			return getInstanceDAO().getVencimentoCargoAtoPessoalJDBC(codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}

}
