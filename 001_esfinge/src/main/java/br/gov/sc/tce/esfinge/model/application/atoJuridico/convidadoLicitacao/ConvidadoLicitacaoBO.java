/*
 * Business operations for ConvidadoLicitacao records, each delegating to one lazily created
 * ConvidadoLicitacaoDAO and scoped by the unidade gestora identifier kept in SfingeBusinessBO. The
 * list queries wrap DAO failures under code 1303 and close the Hibernate session in a finally
 * block. Include, alter and remove call the DAO, then commit, roll back on failure and close the
 * session. The import hooks check the modality rule, look up the unique key and insert without
 * committing or closing the session. The overridden rule hooks do nothing or return false.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class ConvidadoLicitacaoBO extends SfingeBusinessBO {

	/**
	 * Holds the DAO once it is built, so every call on one BO shares the DAO bound to the same
	 * session ID.
	 */
	private ConvidadoLicitacaoDAO instanceConvidadoLicitacaoDAO = null;

	public ConvidadoLicitacaoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public ConvidadoLicitacaoDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Builds the DAO on first use only; later calls reuse it.
		if (this.instanceConvidadoLicitacaoDAO == null) {
			this.instanceConvidadoLicitacaoDAO = new ConvidadoLicitacaoDAO(
					super.getSessionID());
		}
		return this.instanceConvidadoLicitacaoDAO;
	}

	public List getListConvidadoLicitacao(long idProcessoLicitatorio)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			return this.getInstanceDAO().getListConvidadoLicitacao(
					idProcessoLicitatorio,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException sfingeApplicationException) {
			// Wraps the DAO error under code 1303 and keeps it as the cause.
			throw new SfingeApplicationException(
					1303L,
					sfingeApplicationException);
		} finally {
			// Runs on success and on failure, so the session is closed before the list reaches the
			// caller.
			super.closeHibernateSession();
		}
	}

	public List getListConvidadoLicitacaoPorId(long idConvidadoLicitacao)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			return this.getInstanceDAO().getListConvidadoLicitacaoPorId(
					idConvidadoLicitacao,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException sfingeApplicationException) {
			throw new SfingeApplicationException(
					1303L,
					sfingeApplicationException);
		} finally {
			super.closeHibernateSession();
		}
	}

	public void incluirConvidadoLicitacao(
			ConvidadoLicitacao convidadoLicitacao)
			throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {
		try {
			this.getInstanceDAO().incluirConvidadoLicitacao(
					convidadoLicitacao, super.getIdentificadorUnidadeGestora());
			// Commits only after the DAO save returned without an exception.
			super.commit();

		} catch (HibernateException exception) {
			super.rollback();
			// A unique-key violation becomes business error 3006, which callers can show as a
			// duplicate; any other Hibernate failure becomes 1304 with its cause.
			if (SfingeBusinessDAO.isUniqueError(exception)) {
				throw new SfingeBusinessException(3006L);
			} else {
				throw new SfingeApplicationException(
						1304L,exception);
			}
		} catch (SfingeApplicationException sfingeApplicationException) {
			// The DAO wraps its own Hibernate failures as SfingeApplicationException 1304, so save
			// errors usually arrive here and are wrapped again under 1304.
			super.rollback();
			throw new SfingeApplicationException(
					1304L,sfingeApplicationException);

		} finally {
			super.closeHibernateSession();
		}
	}

	public void removeConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Only the bean's id is used; the DAO deletes by id and unidade gestora.
			this.getInstanceDAO().removeConvidadoLicitacao(
					   convidadoLicitacao.getId(),
					   super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException exception) {
			super.rollback();
			// Thrown as code 1309 after the rollback, without the Hibernate cause.
			throw new SfingeApplicationException(
					1309L);
		} finally {
			super.closeHibernateSession();
		}

	}

	public void alteraConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao)
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		try {
			this.getInstanceDAO().alteraConvidadoLicitacao(convidadoLicitacao,
					super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException exception) {
			super.rollback();
			
			// Unique-key violations map to 3006 and all other Hibernate failures to 1310, both as
			// application exceptions.
			if (isUniqueError(exception)){
				throw new SfingeApplicationException(3006L);
			} else {
				throw new SfingeApplicationException(1310L);
			}
		} finally {
			super.closeHibernateSession();
		}
	}
	
	/**
	 * 
	 * @param anoCompetenciaCompetencia
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstConvidadoLicitacaoCompetencia(long anoCompetenciaCompetencia) throws SfingeApplicationException,SfingeHibernateException{
		try{
			// Filters on the competencia value passed in, together with the current unidade
			// gestora.
			return this.getInstanceDAO().getListConvidadoLicitacaoPorCompetencia(anoCompetenciaCompetencia,getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	@Override
	public void verificarRegraNegocioRem(List lstErro) {

	}
	
	@Override
	public boolean verificarRegraIndividual() {
		// Always answers false.
		return false;
	}

	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		
	}
	/**
	 * Metodo verifica se a entidade ja existe no banco de dados utilizando a chave unica
	 * @param Object
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeUniqueKeyException
	 */
	@Override
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) obj;
		// The key is tipoPessoa id, processo id and CIC code, plus the unidade gestora added in
		// getChaveUnica. For example, with ids 1 and 50 and CIC 123, any stored row with those
		// four values throws 3223.
		if (getChaveUnica( convidadoLicitacao.getTipoPessoa().getId(), convidadoLicitacao.getProcessoLicitatorio().getId(), convidadoLicitacao.getCodigoCicConvidado()) != null) {
			throw new SfingeUniqueKeyException(3223L);
		}
		
	}
	/**
	 * Método que obtém um determinado ConvidadoLicitacao pela chave única.
	 * @param tipoPessoaId
	 * @param processoLicitatorioId
	 * @param codigoCicConvidado
	 * @return ConvidadoLicitacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ConvidadoLicitacao getChaveUnica(long tipoPessoaId,long processoLicitatorioId, long codigoCicConvidado) throws SfingeApplicationException, SfingeHibernateException {
		// Does not close the Hibernate session, so verificarChaveUnica leaves the session open as
		// well.
		return this.getInstanceDAO().getChaveUnica(tipoPessoaId, processoLicitatorioId, codigoCicConvidado,super.getIdentificadorUnidadeGestora());
	}
	/**
	 * Metodo verifica atributo processoLicitatorio/ModalidadeLicitacao/Codigo e retorna erro se Codigo for <> 1
	 * @param bean
	 * @param listErro
	 */
	public void verificarRegraImportacao(Object bean, List listErro) {
		ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao)bean;
		ProcessoLicitatorio processoLicitatorio = null;
		
		// Beans with no processo licitatório add no error.
		if( convidadoLicitacao.getProcessoLicitatorio() != null){
			processoLicitatorio = convidadoLicitacao.getProcessoLicitatorio();
			// Only modality code 1 passes. A code of 2 adds business error 51257 to listErro, and
			// nothing is thrown.
			if( processoLicitatorio.getModalidadeLicitacao().getCodigo() != 1L ){
				listErro.add(new SfingeBusinessException(51257L));
			}
		}
	}
	
	/**
	 * Metodo que insere o obj no banco de dados.
	 * @param obj
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		try {
			// No commit, rollback or session close happens here, so the insert stays in the open
			// transaction after the call.
			this.getInstanceDAO().incluirConvidadoLicitacao((ConvidadoLicitacao)obj
					, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e){
			// The DAO has already wrapped the Hibernate error, so the unique check runs on that
			// wrapper; a match gives 3223, the same code verificarChaveUnica uses.
			if (SfingeBusinessDAO.isUniqueError( e )){
				throw new SfingeBusinessException( 3223L );
			}else {
				throw e;
			}
		} catch (ClassCastException e) {
			// An obj that is not a ConvidadoLicitacao becomes business error 1312.
			throw new SfingeBusinessException(1312L, e);
		}
	}

}
