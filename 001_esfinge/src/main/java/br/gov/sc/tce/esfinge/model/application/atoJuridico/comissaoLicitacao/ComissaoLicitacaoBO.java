package br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao.MembroComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao.MembroComissaoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Classe responsável por implementar as regras de negócio da entidade ComissaoLicitacao.
 */
public class ComissaoLicitacaoBO extends SfingeBusinessBO
{
    /**
     * Objeto do tipo ComissaoLicitacaoDAO.
     */
	private ComissaoLicitacaoDAO comissaoLicitacaoDAO;

    /**
	 * Objeto do tipo MembroComissaoLicitacaoDAO.
	 */
	private MembroComissaoLicitacaoDAO membroComissaoLicitacaoDAO = null;

    /**
	 * Objeto do tipo ProcessoLicitatorioDAO.
	 */
	private ProcessoLicitatorioDAO processoLicitatorioDAO = null;

    /**
	 * Objeto do tipo MembroComissaoLicitacaoBO.
	 */
	private MembroComissaoLicitacaoBO instanceMembroComissaoLicitacaoBO = null;

    /**
	 * Objeto do tipo ProcessoLicitatorioBO.
	 */
	private ProcessoLicitatorioBO instanceProcessoLicitatorioBO = null;

    /**
	 * Objeto do tipo CompetenciaBO.
	 */
	private CompetenciaBO competenciaBO = null;

	/**
	 * Objeto do tipo ValidacaoMensagemDAO.
	 */
	private ValidacaoMensagemDAO validacaoMensagemDAO;

    /** Construtor que inicializa a classe na sessão e unidade gestora. */
	public ComissaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

    /**
     * Método que obtém o objeto ComissaoLicitacaoDAO.
     *
     * @return <code>ComissaoLicitacaoDAO</code>
     */
	public ComissaoLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException  {
		// Created once per BO and reused, so every DAO call of this BO runs on the same session.
		if (this.comissaoLicitacaoDAO == null) {
			comissaoLicitacaoDAO = new ComissaoLicitacaoDAO(this.getSessionID());
		}
		return comissaoLicitacaoDAO;
	}

    /**
     * Método que obtém o objeto CompetenciaBO.
     *
     * @return <code>CompetenciaBO</code>
     */
	public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (competenciaBO == null) {
			competenciaBO = new CompetenciaBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
		}
		return competenciaBO;
	}

    /**
     * Método que obtém o objeto ProcessoLicitatorioDAO.
     *
     * @return <code>ProcessoLicitatorioDAO</code>
     */
	public ProcessoLicitatorioDAO getInstanceProcessoLicitatorioDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (processoLicitatorioDAO == null) {
			processoLicitatorioDAO = new ProcessoLicitatorioDAO(this.getSessionID());
		}
		return processoLicitatorioDAO;
	}

    /**
     * Método que obtém o objeto MembroComissaoLicitacaoDAO.
     *
     * @return <code>MembroComissaoLicitacaoDAO</code>
     */
	public MembroComissaoLicitacaoDAO getInstanceMembroComissaoLicitacaoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (membroComissaoLicitacaoDAO == null) {
			membroComissaoLicitacaoDAO = new MembroComissaoLicitacaoDAO(this.getSessionID());
		}
		return membroComissaoLicitacaoDAO;
	}

    /**
     * Método que obtém o objeto ProcessoLicitatorioBO.
     *
     * @return <code>ProcessoLicitatorioBO</code>
     */
	private ProcessoLicitatorioBO getInstanceProcessoLicitatorioBO() {
		if (instanceProcessoLicitatorioBO == null) {
			instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(this.getSessionID(),
					this.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoLicitatorioBO;
	}

    /**
     * Método que obtém o objeto MembroComissaoLicitacaoBO.
     *
     * @return <code>MembroComissaoLicitacaoBO</code>
     */
	private MembroComissaoLicitacaoBO getInstanceMembroComissaoLicitacaoBO() {
		if (instanceMembroComissaoLicitacaoBO == null) {
			instanceMembroComissaoLicitacaoBO = new MembroComissaoLicitacaoBO(this.getSessionID(),
					this.getIdentificadorUnidadeGestora());
		}

		return instanceMembroComissaoLicitacaoBO;
	}
	
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException 
	{
		if (validacaoMensagemDAO == null)
		{
			validacaoMensagemDAO = new ValidacaoMensagemDAO (this.getSessionID());
		}
		return validacaoMensagemDAO;
	}

    /**
     * Método que obtém a lista de comissões de licitação.
     *
     * @param idComissao Identificador da comissão de licitação
     *
     * @return <code>List</code>
     */
	public List getListComissaoLicitacao(long idComissao) throws SfingeApplicationException, SfingeHibernateException {

		// Application errors from the DAO are rewrapped as 1303, and the Hibernate session is
		// closed whether or not the query succeeds.
		try {
			return getInstanceDAO().getListComissaoLicitacao(idComissao, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			this.closeHibernateSession();
		}
	}

    /**
     * Método que obtém a lista de comissões de licitação.
     *
     * @return <code>List</code>
     */
	public List getListComissaoLicitacao() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListComissaoLicitacao(this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally { 
			this.closeHibernateSession();
		}
	}

    /**
     * Método que obtém a lista de comissões de licitação.
     *
     * @return <code>List</code>
     * @throws SfingeHibernateException Erro na interação com o SGBD
     * @throws SfingeApplicationException
     */
	public List getListaComissaoLicitacao() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListaComissaoLicitacao(getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			this.closeHibernateSession();
		}
	}

    /**
     * Método que inclui os dados da comissão de licitação.
     *
     * @param comissaoLicitacao <code>ComissaoLicitacao</code> a ser salvo
     *
     * @throws SfingeHibernateException Erro na interação com o SGBD
     * @throws SfingeBusinessException
     */
	public ComissaoLicitacao incluirComissaoLicitacao(ComissaoLicitacao comissaoLicitacao)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			
			// Checked before any write, so a designation date past the open competência rejects
			// the insert with nothing persisted.
			validarDatas(comissaoLicitacao);
			
			comissaoLicitacao = getInstanceDAO().incluirComissaoLicitacao(comissaoLicitacao,
					this.getIdentificadorUnidadeGestora());
			super.commit();
			return comissaoLicitacao;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(2701L);
			} else {
				throw new SfingeApplicationException(1304L, e);
			}
		} finally {
			this.closeHibernateSession();
		}
	}

    /**
     * Método que altera os dados da comissão de licitação.
     *
     * @param comissaoLicitacao <code>ComissaoLicitacao</code> a ser salvo
     *
     * @throws SfingeHibernateException Erro na interação com o SGBD
     * @throws SfingeBusinessException
     */
	public ComissaoLicitacao alterarComissaoLicitacao(ComissaoLicitacao comissaoLicitacao)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Unlike inclusion, the dates are not validated here, and every Hibernate failure maps to
		// 1310.
		try {
			comissaoLicitacao = getInstanceDAO().alterarComissaoLicitacao(comissaoLicitacao,
					this.getIdentificadorUnidadeGestora());
			super.commit();
			return comissaoLicitacao;
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L);
		} finally {
			this.closeHibernateSession();
		}
	}

    /**
     * Método que exclui os dados da comissão de licitação.
     *
     * @param comissaoLicitacao <code>ComissaoLicitacao</code> a ser excluída
     * @param isCommit Confirma transações pendentes na sessão
     *
     * @throws SfingeHibernateException Erro na interação com o SGBD
     * @throws SfingeBusinessException
     */
	public void excluirComissaoLicitacao(ComissaoLicitacao comissaoLicitacao, boolean isCommit)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Deletion cascades in a fixed order: first refuse if any linked empenho exists, then
		// delete the processos licitatórios, then the members, and the comissão last, so no child
		// row is left pointing at a removed parent.
		List lstProcessoLicitario = null;
		List lstMembroComissaoLicitacao = null;

		try {
			EmpenhoBO empenhoBO = getEmpenhoBO();
			ContratoBO contratoBO = getContratoBO();
			List lstEmpenho = null;
			List lstContrato = null;

			lstProcessoLicitario = getInstanceProcessoLicitatorioDAO().getProcessoLicitatorioPorComissaoLicitacao(comissaoLicitacao.getId(),
					false, this.getIdentificadorUnidadeGestora());

			// A comissão is blocked (2746) if an empenho references one of its processos either
			// directly or through a contrato of that processo.
			if (lstProcessoLicitario != null) {
				lstEmpenho = null;
				for (int i = 0; i < lstProcessoLicitario.size(); i++) {
					lstEmpenho = empenhoBO.getInstanceDAO().getEmpenhoPorProcessoLicitatorio(
							(ProcessoLicitatorio) lstProcessoLicitario.get(i), this.getIdentificadorUnidadeGestora());

					if (lstEmpenho != null && lstEmpenho.size() > 0) {
						throw new SfingeApplicationException(2746L);
					}

					lstContrato = null;
					lstEmpenho = null;
					lstContrato = contratoBO.getInstanceDAO().getContratoPorProcesso(
							((ProcessoLicitatorio) lstProcessoLicitario.get(i)).getId(), this.getIdentificadorUnidadeGestora());
					if (lstContrato != null) {
						for (int x = 0; x < lstContrato.size(); x++) {
							lstEmpenho = empenhoBO.getInstanceDAO().getEmpenhoPorContrato((Contrato) lstContrato.get(x),
									this.getIdentificadorUnidadeGestora());
							if (lstEmpenho != null && lstEmpenho.size() > 0) {
								throw new SfingeApplicationException(2746L);
							}
						}
					}
				}
			}

			// Fetched again instead of reusing the list above; the first list was only used for
			// the empenho check.
			lstProcessoLicitario = getInstanceProcessoLicitatorioDAO().getProcessoLicitatorioPorComissaoLicitacao(comissaoLicitacao.getId(),
					false, this.getIdentificadorUnidadeGestora());

			if (lstProcessoLicitario != null) {
				for (int i = 0; i < lstProcessoLicitario.size(); i++) {
					// Each processo is deleted with the caller's commit flag, so with isCommit false
					// those removals stay in the caller's transaction.
					getInstanceProcessoLicitatorioBO().excluirProcessoLicitatorio(
							(ProcessoLicitatorio) lstProcessoLicitario.get(i), isCommit);
				}
			}

			lstMembroComissaoLicitacao = getInstanceMembroComissaoLicitacaoDAO().getListaMembroComissaoLicitacao(
					comissaoLicitacao.getId(), false, this.getIdentificadorUnidadeGestora());

			if (lstMembroComissaoLicitacao != null) {
				for (int i = 0; i < lstMembroComissaoLicitacao.size(); i++) {
					getInstanceMembroComissaoLicitacaoBO().removeMembroComissaoLicitacao(
							(MembroComissaoLicitacao) lstMembroComissaoLicitacao.get(i), isCommit);
				}
			}

			getInstanceDAO().excluirComissaoLicitacao(comissaoLicitacao.getId(), this.getIdentificadorUnidadeGestora());

			// With isCommit false the caller owns the transaction: no commit, rollback or session
			// close happens here, so it can be chained inside a larger delete.
			if (isCommit) {
				super.commit();
			}

		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit) {
				this.closeHibernateSession();
			}
		}
	}

	/**
	 * Verifica se existe Comissão de Licitação. 
	 * 
	 * @param lstErro Lista que recebe os erros encontrados
	 */
	public void verificaExistenciaComissaoLicitacao(List lstErro) {
		
		try {
			List lstMembroComissaoLicitacao = this.getInstanceMembroComissaoLicitacaoDAO().verificaExistenciaMembroComissaoLicitacao(this.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
			
			// No member found for the open competência adds error 51237; any exception while
			// checking adds 51238 instead of propagating.
			if(lstMembroComissaoLicitacao.size() == 0){
				lstErro.add(new SfingeBusinessException(51237L,1));
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51238L,1));
		}
	}

    /**
     * Método que obtém o objeto EmpenhoBO.
     *
     * @return <code>EmpenhoBO</code>
     */
	public EmpenhoBO getEmpenhoBO() {
		// Unlike the cached helpers above, these return a new BO on every call.
		return new EmpenhoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
	}

    /**
     * Método que obtém o objeto ContratoBO.
     *
     * @return <code>ContratoBO</code>
     */
	public ContratoBO getContratoBO() {
		return new ContratoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
	}

    /**
     * Método que obtém a chave única da comissão de licitação.
     *
     * @param dataDesignacaoComissao Data de designação da comissão de licitação
     * @param numeroSequencial Um número sequencial
     *
     * @return <code>ComissaoLicitacao</code>
     */
	public ComissaoLicitacao getChaveUnica(Date dataDesignacaoComissao, int numeroSequencial) throws SfingeApplicationException,
			SfingeHibernateException {

		return getInstanceDAO().getChaveUnica(dataDesignacaoComissao, numeroSequencial,
				this.getIdentificadorUnidadeGestora());
	}

	/**
     * Método que obtém a lista de comissões de licitação pela competência.
     *
     * @param competencia A competência
     *
     * @return <code>List</code>
     */
	public List getComissaoLicitacaoPorCompetencia(long competencia) throws SfingeApplicationException,
			SfingeHibernateException {
		// No finally block here, so the Hibernate session is left open for the caller.
		try {
			return getInstanceDAO().getListComissaoLicitacaoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Empty on purpose for this entity; the per-record check does nothing and
	 * verificarRegraIndividual returns false.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
		verificaExistenciaComissaoLicitacao(lstErro);
	}

	/**
	 * Import reuses the same date rule as inclusion; a failure is collected in lstErro rather than
	 * thrown.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		try {
			validarDatas((ComissaoLicitacao) bean);
		} catch (SfingeSuperException e) {
			lstErro.add(e);
		}
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		ComissaoLicitacao comissaoLicitacao = (ComissaoLicitacao)obj;
		// Any existing comissão with the same designation date and sequence number counts as a
		// duplicate.
		if (getChaveUnica(comissaoLicitacao.getDataDesignacaoComissao(), comissaoLicitacao.getNumeroSequencial()) != null) {
			throw new SfingeUniqueKeyException(2701L);
		}
	}

	/**
	 * Writes without commit or session close; the import flow around this call is expected to
	 * handle the transaction.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().incluirComissaoLicitacao((ComissaoLicitacao)obj, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(2701L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}

	/**
	 * Conta os registros relacionados à comissão de licitação, agrupados pela classe da entidade.
	 *
	 * @param comissaoLicitacao Comissão de licitação
	 *
	 * @return <code>Map</code>
	 */
	public Map countRelacionamentos(ComissaoLicitacao comissaoLicitacao) throws SfingeApplicationException, SfingeHibernateException {
		Map retorno = new HashMap();

		int i;
		List listaProcessoLicitatorio = null;
		List listaMembroComissaoLicitacao = null;

		// Counts use this BO's own list query, while the delete path uses a different one with a
		// flag, so the two may not match exactly.
		listaProcessoLicitatorio = getInstanceProcessoLicitatorioDAO().getListProcessoLicitatorioPorComissao(comissaoLicitacao.getId(), this.getIdentificadorUnidadeGestora());
		retorno.put(ProcessoLicitatorio.class, ExclusaoUtil.getTamanhoLista(listaProcessoLicitatorio));

		if (listaProcessoLicitatorio != null) { 
			for (i = 0; i < listaProcessoLicitatorio.size(); i++) { 

				// Each processo's own dependent counts are merged into this map, keyed by entity
				// class.
				Map map = getInstanceProcessoLicitatorioBO().countRelacionamentos((ProcessoLicitatorio) listaProcessoLicitatorio.get(i));
				ExclusaoUtil.addMap(retorno, map);
			}
		}

		listaMembroComissaoLicitacao = getInstanceMembroComissaoLicitacaoBO().getListaMembroComissaoLicitacao(comissaoLicitacao.getId());
		retorno.put(MembroComissaoLicitacao.class, ExclusaoUtil.getTamanhoLista(listaMembroComissaoLicitacao));

		return retorno;
	}
	
	public void validarDatas (ComissaoLicitacao comissaoLicitacao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		// Dates are compared as yyyyMMdd numbers, e.g. 15 March 2024 becomes 20240315 and must not
		// exceed the end of the open competência.
		int competencia = this.getCompetenciaBO().getCompetenciaLiberada();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		
		// A null designation date makes format fail before the comparison.
		long dataDesginacao = Long.parseLong(simpleDateFormat.format(comissaoLicitacao.getDataDesignacaoComissao()));	
		long dataFimCompetencia = Util.getFimCompetencia(competencia);
		
		if(dataDesginacao > dataFimCompetencia){
			throw new SfingeBusinessException(51299L,0);
		}		
	}
}
