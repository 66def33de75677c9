/*
 * Business layer for contracts (Contrato) belonging to one session and one managing unit, sitting
 * between callers and ContratoDAO. Read methods delegate to the DAO, rewrap
 * SfingeApplicationException as code 1303, and most close the Hibernate session in a finally
 * block. Insert and update first check the signing date against the bidding process's homologation
 * date, then call the DAO and commit, or roll back on HibernateException, turning unique-key
 * violations into code 1559. Deletion refuses contracts that have commitments (Empenho) or child
 * contracts, and removes their instruments (CertidaoContratado) before the contract row. The
 * isCommit flag lets a caller run the deletion inside its own transaction.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado.CertidaoContratadoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado.CertidaoContratadoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ContratoBO extends SfingeBusinessBO {

	/**
	 * Built on the first getInstanceDAO call and then reused, so every call on this BO goes
	 * through one DAO tied to the session ID given at construction.
	 */
	private ContratoDAO						instanceContratoDAO;

	private CertidaoContratadoDAO			instanceCertidaoContratadoDAO;

	private ValidacaoMensagemDAO			validacaoMensagemDAO;

	public ContratoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lazy creation means nothing touches the database until a method needs the DAO; later calls
	 * return the same instance.
	 */
	public ContratoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceContratoDAO == null) {
			instanceContratoDAO = new ContratoDAO(super.getSessionID());
		}
		return instanceContratoDAO;
	}

	/**
	 * Same lazy pattern as getInstanceDAO; countRelacionamentos and the certificate check use this
	 * DAO directly instead of going through a CertidaoContratadoBO.
	 */
	public CertidaoContratadoDAO getInstanceCertidaoContratadoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceCertidaoContratadoDAO == null) {
			instanceCertidaoContratadoDAO = new CertidaoContratadoDAO(super.getSessionID());
		}
		return instanceCertidaoContratadoDAO;
	}

	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (validacaoMensagemDAO == null) {
			validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return validacaoMensagemDAO;
	}

	/**
	 * Filters by the given competencia and this BO's unit. The finally block closes the session
	 * after both success and failure, so the DAO's work ends with each call.
	 */
	public List getLstContrato(int competencia) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getContratoCompetencia(competencia, super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Unlike the other readers, this one uses the unit passed in as an argument, not the one this
	 * BO was built with.
	 */
	public List getListContratoPorNumero(String numContrato, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListaContratoPorNumero(numContrato,
							identificadorUnidadeGestora);
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public List getLstContrato() throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getLstContrato(super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Same error wrapping (1303) and session closing as getLstContrato, scoped to this BO's unit.
	 */
	public List getLstContratoSuperior() throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getLstContratoSuperior(super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * The inherited isMaiorIgual2011 check picks the query: when it returns true,
	 * getListaContrato2011 runs; otherwise the older getListaContrato runs with the same
	 * arguments.
	 */
	public List getListaContrato(long idProcesso) throws SfingeApplicationException, SfingeHibernateException {

		try {
			if (isMaiorIgual2011()) {
				return getInstanceDAO().getListaContrato2011(idProcesso,
								super.getIdentificadorUnidadeGestora());
			} else {
				return getInstanceDAO().getListaContrato(idProcesso,
								super.getIdentificadorUnidadeGestora());
			}

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * The date validation runs before the try, so its business exceptions leave without a rollback
	 * or session close from this method.
	 */
	public Contrato incluiContrato(Contrato contrato) throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {

		verificaNumeroProcessoLicitatorioDataAssinaturaContrato(contrato);
		try {
			contrato = getInstanceDAO().incluiContrato(contrato,
							super.getIdentificadorUnidadeGestora());

			super.commit();
			return contrato;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(1559L);
			} else {
				throw new SfingeApplicationException(1304L, e);
			}

		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Mirrors incluiContrato step for step; only the generic failure code differs (1310 instead of
	 * 1304).
	 */
	public Contrato alterarContrato(Contrato contrato) throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {

		verificaNumeroProcessoLicitatorioDataAssinaturaContrato(contrato);

		try {
			contrato = getInstanceDAO().alterarContrato(contrato,
							super.getIdentificadorUnidadeGestora());

			super.commit();
			return contrato;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(1559L);
			} else {
				throw new SfingeApplicationException(1310L, e);
			}

		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * With isCommit false, this method never commits, rolls back or closes the session. The caller
	 * owns the transaction and must finish it.
	 */
	public Contrato excluirContrato(Contrato contrato, boolean isCommit) throws SfingeBusinessException,
			SfingeApplicationException, SfingeHibernateException {

		List lstCertidaoContratado = new ArrayList();
		try {

			List lstEmpenho;
			// valida se existem empenhos
			EmpenhoBO empenhoBO = getEmpenhoBO();
			lstEmpenho = empenhoBO.getInstanceDAO().getEmpenhoPorContrato(contrato,
							super.getIdentificadorUnidadeGestora());
			// A null list counts as no commitments. Any linked Empenho blocks deletion with 6804
			// before anything is removed.
			if ((lstEmpenho != null) && (lstEmpenho.size() > 0)) {
				throw new SfingeApplicationException(6804L);
			}

			// Nao permite excluir contrato que possua contratos filhos
			if (isContratoSuperior(contrato)) {
				throw new SfingeApplicationException(51214L);
			}

			// Faz a exclusao dos INSTRUMENTO(CertidaoContratado)
			CertidaoContratadoBO certidaoContratadoBO = getCertidaoContratadoBO();
			// Instruments are removed before the contract itself, so none is left pointing at a
			// deleted contract.
			certidaoContratadoBO.getInstanceDAO().excluirPorContrato(contrato.getId(),
							super.getIdentificadorUnidadeGestora());

			getInstanceDAO().excluirContrato(contrato.getId(), super.getIdentificadorUnidadeGestora());

			if (isCommit) {
				super.commit();
			}

			return contrato;
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309L, e);
		} finally {
			if (isCommit) {
				super.closeHibernateSession();
			}
		}
	}

	/**
	 * Metodo responsavel por retornar todos os contratos filhos referentes ao
	 * contrato passado como parametro.
	 * 
	 * @param contrato
	 * @return List
	 */
	public List getLstContratosFilhos(Contrato contrato) throws SfingeApplicationException, SfingeHibernateException {

		// This method has no finally closing the session. That lets excluirContrato call it
		// through isContratoSuperior in the middle of a deletion without ending its session.
		try {

			return getInstanceDAO().getLstContratosFilhos(contrato,
							super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Metodo que valida se o contrato passado como parametro possui algum
	 * contrato filho.
	 * 
	 * @param contrato
	 * @return boolean
	 */
	private boolean isContratoSuperior(Contrato contrato) throws SfingeApplicationException, SfingeHibernateException {

		// Returns true exactly when the DAO reports at least one child contract; an empty list
		// means the contract can be deleted as far as children go.
		List lstContratosFilhos = this.getLstContratosFilhos(contrato);
		if (lstContratosFilhos.size() > 0) {
			return true;
		}
		return false;
	}

	private void excluiContratosFilhos(Contrato contratoPai) throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {

		// Depth-first: each child's own descendants go first, then the child's instruments, its
		// commitments, and finally the child row. For a chain A→B→C called on A, C is fully
		// removed before B. Nothing here commits.
		List lstContrato = getInstanceDAO().getContratoPorContratoSuperior(
						contratoPai.getId(), super.getIdentificadorUnidadeGestora());
		for (int i = 0; i < lstContrato.size(); i++) {
			excluiContratosFilhos((Contrato) lstContrato.get(i));

			getInstanceCertidaoContratadoDAO().excluirPorContrato(((Contrato) lstContrato.get(i)).getId(),
							super.getIdentificadorUnidadeGestora());

			EmpenhoBO empenhoBO = getEmpenhoBO();
			List lstEmpenho = empenhoBO.getInstanceDAO().getEmpenhoPorContrato(
							(Contrato) lstContrato.get(i),
							super.getIdentificadorUnidadeGestora());

			for (int j = 0; j < lstEmpenho.size(); j++) {
				// The false flag passes to removeEmpenho, so the removal joins the surrounding
				// work rather than committing per commitment.
				empenhoBO.removeEmpenho((Empenho) lstEmpenho.get(j), false);
			}

			getInstanceDAO().excluirContrato(((Contrato) lstContrato.get(i)).getId(),
							super.getIdentificadorUnidadeGestora());
		}
	}

	/**
	 * Each reference is checked only when set. A missing target throws a distinct business code:
	 * process 1561, legal text 1562, superior contract 1563, person type 1564.
	 */
	private void verificaErroIntegridade(Contrato contrato) throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {

		List list = null;

		// Verifica se o processo licitatorio existe na base

		if (contrato.getProcessoLicitatorio() != null) {
			ProcessoLicitatorioDAO processoLicitatorioDAO = this.getProcessoLicitatorioDAO();
			list = processoLicitatorioDAO.getListProcessoLicitatorio(contrato.getProcessoLicitatorio().getId(),
							super.getIdentificadorUnidadeGestora());
			if (list.isEmpty()) {
				throw new SfingeBusinessException(1561L);
			}

		}

		// Verifica se o texto juridico existe na base
		if (contrato.getTextoJuridico() != null) {
			TextoJuridicoDAO textoJuridicoDAO = this.getTextoJuridicoDAO();
			list = textoJuridicoDAO.getTextoJuridico(contrato.getTextoJuridico().getId(),
							super.getIdentificadorUnidadeGestora());
			if (list.isEmpty()) {
				throw new SfingeBusinessException(1562L);
			}

		}

		// Verifica se o contrato superior existe na base
		if (contrato.getContratoSuperior() != null) {
			// Only this check wraps DAO errors as 1303 and closes the session in its finally
			// block, so any checks after it run after that close.
			try {
				list = getInstanceDAO().getContrato(contrato.getContratoSuperior().getId(),
								super.getIdentificadorUnidadeGestora());
				if (list.isEmpty()) {
					throw new SfingeBusinessException(1563L);
				}
			} catch (SfingeApplicationException e) {
				throw new SfingeApplicationException(1303L, e);
			} finally {
				super.closeHibernateSession();
			}
		}

		// Verifica se o tipoPessoa existe na base
		if (contrato.getTipoPessoaContratado() != null) {
			TipoPessoaDAO tipoPessoaDAO = getTipoPessoaDAO();
			// The person type is looked up by id alone, with no unit filter, unlike the other
			// references.
			list = tipoPessoaDAO.getTipoPessoa(contrato.getTipoPessoaContratado().getId());

			if (list.isEmpty()) {
				throw new SfingeBusinessException(1564L);
			}
		}
	}

	/**
	 * Builds a fresh ProcessoLicitatorioBO with the same session and unit on every call, just to
	 * borrow its DAO; the TextoJuridico and TipoPessoa helpers below work the same way.
	 */
	private ProcessoLicitatorioDAO getProcessoLicitatorioDAO() throws SfingeHibernateException,
			SfingeApplicationException {
		return new ProcessoLicitatorioBO(super.getSessionID(),
						super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	private TextoJuridicoDAO getTextoJuridicoDAO() throws SfingeHibernateException, SfingeApplicationException {
		return (new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora())).getInstanceDAO();
	}

	private TipoPessoaDAO getTipoPessoaDAO() throws SfingeHibernateException, SfingeApplicationException {
		return (new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora())).getInstanceDAO();
	}

	/**
	 * A new EmpenhoBO is created on each call, so excluiContratosFilhos makes one per child
	 * contract.
	 */
	private EmpenhoBO getEmpenhoBO() {
		return new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	private CertidaoContratadoBO getCertidaoContratadoBO() {
		return new CertidaoContratadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Skipped entirely when the contract has no bidding process. It also passes when the process
	 * has no homologation date.
	 */
	public void verificaNumeroProcessoLicitatorioDataAssinaturaContrato(Contrato contrato) throws SfingeBusinessException,
			SfingeApplicationException, SfingeHibernateException {
		// Verifica se o processo licitatorio existe na base

		if(contrato.getProcessoLicitatorio() != null){
			List list = this.getProcessoLicitatorioDAO().getListProcessoLicitatorio(
							contrato.getProcessoLicitatorio().getId(), super.getIdentificadorUnidadeGestora());
			if (list.isEmpty()) {
				throw new SfingeBusinessException(1561L);
			} else {
	
				// When the lookup returns several rows, only the first is used for the date check.
				ProcessoLicitatorio processo = (ProcessoLicitatorio) list.get(0);
				// Both dates are rendered as yyyyMMdd digits and parsed to long. Year, month, day
				// order makes numeric order match calendar order, and time of day is ignored, so
				// signing on the homologation day itself passes.
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				if (processo.getDataHomologacao() != null) {
					long dataAssContrato = Long.parseLong(format.format(contrato.getDataAssinatura()));
					long dataHomologacao = Long.parseLong(format.format(processo.getDataHomologacao()));
					if (dataAssContrato < dataHomologacao) {
						throw new SfingeBusinessException(1560L);
					}

				}
			}
		}
	}

	/**
	 * Collects problems in lstErro instead of throwing. Each contract of the released competencia
	 * whose contractor type code is 2 and that has no certificate adds a 6809 error with the
	 * contract number and contractor name.
	 */
	public void verificaExistenciaCertidoesNegativasContratos(List lstErro) {
		try {

			CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(),
							super.getIdentificadorUnidadeGestora());
			int competencia = competenciaBO.getCompetenciaLiberada();
			List lstContrato = getInstanceDAO().verificaExistenciaContrato(competencia,
							super.getIdentificadorUnidadeGestora());
			for (int i = 0; i < lstContrato.size(); i++) {
				Contrato contrato = (Contrato) lstContrato.get(i);
				if (contrato.getTipoPessoaContratado().getCodigoTipoPessoa() == 2) {
					List lstCertidaoContratado = getInstanceCertidaoContratadoDAO().verificaExistenciaCertidaoContratado(
									contrato, super.getIdentificadorUnidadeGestora());
					if (lstCertidaoContratado.size() == 0) {
						lstErro.add(new SfingeBusinessException(6809L, new String[] {
												contrato.getNumeroContrato(), contrato.getNomeContratado() }, 1));
					}
				}
			}

		} catch (Exception e) {
			// Any failure, including one halfway through the loop, stops the scan and adds a
			// single 6810 entry. Entries already added stay in lstErro.
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(6810L, 1));
		}
	}

	/**
	 * Returns the DAO result unchanged, with no error wrapping and no session close.
	 */
	public Contrato getChaveUnica(long identificadorTextoJuridico, Contrato contratoSuperior)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(identificadorTextoJuridico, contratoSuperior,
						super.getIdentificadorUnidadeGestora());

	}

	/**
	 * Same query as getLstContrato(int) but takes a long and leaves the session open.
	 */
	public List getContratoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getContratoCompetencia(competencia, super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Import path: it runs the same date check and insert as incluiContrato, but does no commit,
	 * rollback or session handling. A duplicate key becomes business error 1559, and a bean that
	 * is not a Contrato becomes 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		try {
			Contrato contrato = (Contrato) obj;
			verificaNumeroProcessoLicitatorioDataAssinaturaContrato(contrato);
			contrato = getInstanceDAO().incluiContrato(contrato, super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1559L);
			}
			throw e;
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}

	}

	/**
	 * Expects a Contrato with its legal text set. Any existing row with the same legal text and
	 * superior contract raises 1559.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {

		Contrato contrato = (Contrato) obj;

		if (this.getChaveUnica(contrato.getTextoJuridico().getId(), contrato.getContratoSuperior()) != null) {
			throw new SfingeUniqueKeyException(1559L);
		}

	}

	/**
	 * Per-bean check with an empty body: no contract rule is applied here.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// nao faz nada
	}

	/**
	 * Always returns false.
	 */
	public boolean verificarRegraIndividual() {

		return false;
	}

	/**
	 * The certificate scan runs only when isMaiorIgual2011 is false; otherwise nothing is added to
	 * lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) {

		if (!super.isMaiorIgual2011()) {
			this.verificaExistenciaCertidoesNegativasContratos(lstErro);
		}
	}

	/**
	 * Empty body: importing adds no extra rule checks to lstErro.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {

	}

	/**
	 * Verifica a existencia de relacionamentos para um contrato
	 * 
	 * @param contrato
	 * @return Map com dados para geracao de mensagem
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Map countRelacionamentos(Contrato contrato) throws SfingeApplicationException, SfingeHibernateException {

		// Atributos
		Map retorno = new HashMap();
		// The result map has one entry, keyed by the CertidaoContratado class, holding the size
		// that ExclusaoUtil.getTamanhoLista reports for this contract's instruments.
		List listaCertidaoContratado = null;

		// Executa a chamada de bd para a busca dos relacionamentos
		listaCertidaoContratado = getInstanceCertidaoContratadoDAO().getLstCertidaoContratado(
						contrato.getId(), super.getIdentificadorUnidadeGestora());

		// Adiciona o resultado no Map
		retorno.put(CertidaoContratado.class, ExclusaoUtil.getTamanhoLista(listaCertidaoContratado));

		// Retorna o Map
		return retorno;
	}
}
