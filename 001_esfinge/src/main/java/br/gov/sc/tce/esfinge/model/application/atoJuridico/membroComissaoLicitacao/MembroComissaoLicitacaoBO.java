/*
 * Business rules and transaction handling for members of a bidding commission, scoped to one
 * session and one managing unit. Public operations check dates and the president flag, delegate
 * persistence to a lazily created DAO, then commit or roll back. Failures are translated into
 * numbered application or business exceptions. The import hooks collect validation errors into a
 * caller-supplied list instead of throwing, and they leave commit to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class MembroComissaoLicitacaoBO extends SfingeBusinessBO {

	/**
	 * Created on first use by getInstanceDAO and shared by every method of this BO instance.
	 */
	private MembroComissaoLicitacaoDAO instanceMembroComissaoLicitacaoDAO;

	public MembroComissaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The DAO is built once with this BO's session ID, so all later calls on the same BO reuse it.
	 */
	public MembroComissaoLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceMembroComissaoLicitacaoDAO == null)
			this.instanceMembroComissaoLicitacaoDAO = new MembroComissaoLicitacaoDAO(super.getSessionID());

		return instanceMembroComissaoLicitacaoDAO;
	}

	/**
	 * DAO failures are rewrapped with a fixed code, and the Hibernate session is closed whether
	 * the lookup succeeds or fails.
	 */
	public List getMembroComissaoLicitacao(long idMembroComissaoLicitacao) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getMembroComissaoLicitacao(idMembroComissaoLicitacao, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public void incluirMembroComissaoLicitacao(MembroComissaoLicitacao membroComissaoLicitacao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Both checks run before the insert, so a business rule violation stops the operation
			// before anything is written.
			verificaDataDesignacao(membroComissaoLicitacao);
			verificaIndicativoPresidencia(membroComissaoLicitacao, true);
			getInstanceDAO().incluirMembroComissaoLicitacao(membroComissaoLicitacao, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (SfingeApplicationException e) {
			super.rollback();
			throw e;
		} catch (HibernateException e) {
			super.rollback();
			// A unique-constraint violation from Hibernate becomes a business exception, and any
			// other Hibernate failure becomes an application exception. In both cases the
			// transaction has already been rolled back.
			if (SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(2412L);
			else
				throw new SfingeApplicationException(1304L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public List getListaMembroComissaoLicitacao(long idComissao) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The true flag is passed through to the DAO's list query unchanged.
			return getInstanceDAO().getListaMembroComissaoLicitacao(idComissao, true, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * When isCommit is false, the caller owns the transaction and the session: this method neither
	 * commits, rolls back nor closes anything.
	 */
	public void removeMembroComissaoLicitacao(MembroComissaoLicitacao membroComissaoLicitacao, boolean isCommit) throws SfingeHibernateException, SfingeApplicationException {
		try {
			getInstanceDAO().removeMembroComissaoLicitacao(membroComissaoLicitacao.getId(), super.getIdentificadorUnidadeGestora());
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
	}

	/**
	 * Same flow as inclusion, except the president check runs in update mode so the member being
	 * edited may keep its own flag.
	 */
	public void alteraMembroComissaoLicitacao(MembroComissaoLicitacao membroComissaoLicitacao) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			verificaDataDesignacao(membroComissaoLicitacao);
			verificaIndicativoPresidencia(membroComissaoLicitacao, false);
			getInstanceDAO().alteraMembroComissaoLicitacao(membroComissaoLicitacao, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(2412L);
			} else
				throw new SfingeApplicationException(1310L);
		} finally {
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Verifica data da designacão da comissão
	 * 
	 * @param membroComissaoLicitacao
	 * @throws SfingeBusinessException
	 */
	public void verificaDataDesignacao(MembroComissaoLicitacao membroComissaoLicitacao) throws SfingeBusinessException {
		// Each date is formatted as year, month and day digits and parsed to a long. A later day
		// then always gives a larger number, and the time of day is ignored.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		// The member's start date and the commission's designation date must be non-null, because
		// they are formatted without a check.
		long dtIniDesignacao = Long.parseLong(formatador.format(membroComissaoLicitacao.getDataInicioDesignacao()));
		long dtIniComissao = Long.parseLong(formatador.format(membroComissaoLicitacao.getComissaoLicitacao().getDataDesignacaoComissao()));
		// A missing end date becomes 0, which the checks below treat as open-ended.
		long dtFimDesignacao = membroComissaoLicitacao.getDataFimDesignacao() == null ? 0 : Long.parseLong(formatador.format(membroComissaoLicitacao.getDataFimDesignacao()));
		long dtFimComissao = membroComissaoLicitacao.getComissaoLicitacao().getDataFimPrazoDesignacao() == null ? 0 : Long.parseLong(formatador.format(membroComissaoLicitacao.getComissaoLicitacao().getDataFimPrazoDesignacao()));

		// The start day must be strictly before the end day, so the same day on both is rejected.
		if (dtFimDesignacao != 0 && dtIniDesignacao >= dtFimDesignacao)
			throw new SfingeBusinessException(2408L);
		if (dtIniDesignacao < dtIniComissao)
			throw new SfingeBusinessException(2409L);
		// This check applies only when both the member's end date and the commission's end date
		// are present.
		if (dtFimDesignacao != 0 && dtFimComissao != 0 && dtFimDesignacao > dtFimComissao)
			throw new SfingeBusinessException(2410L);
	}

	/**
	 * Only members flagged as president are checked. The DAO returns the flagged members already
	 * in the same commission for this managing unit.
	 */
	public void verificaIndicativoPresidencia(MembroComissaoLicitacao membroComissaoLicitacao, boolean isInclusao) throws SfingeHibernateException, SfingeBusinessException {
		if (membroComissaoLicitacao.isIndicativoPresidencia()) {
			List lisMembro = new ArrayList();
			try {
				lisMembro = (this.getInstanceDAO().verificaExistenciaMembroComissaoLicitacaoInd(membroComissaoLicitacao.getComissaoLicitacao().getId(), super.getIdentificadorUnidadeGestora()));
			} catch (SfingeApplicationException e) {
			} catch (SfingeHibernateException e) {
			}
			if (lisMembro.size() != 0) {
				// On inclusion, any existing president is a conflict. On update, only the first
				// member found is compared by ID, so re-saving the current president passes.
				if (isInclusao) {
					throw new SfingeBusinessException(2415L);
				} else if (((MembroComissaoLicitacao) lisMembro.get(0)).getId() != membroComissaoLicitacao.getId()) {
					throw new SfingeBusinessException(2415L);
				}
			}
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}

	/**
	 * Instead of throwing, this method adds each problem to lstErro, so one bean can report both a
	 * CPF error and a president conflict.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) bean;
		if (!Util.validaCPF(new StringBuffer(String.valueOf(membroComissaoLicitacao.getNumeroCpfMembro())).toString())) {
			lstErro.add(new SfingeBusinessException(2525L));
		}
		try {
			// Import is always checked as an inclusion. A Hibernate failure during the check is
			// reported under the same code as a president conflict.
			verificaIndicativoPresidencia(membroComissaoLicitacao, true);
		} catch (SfingeHibernateException e) {
			lstErro.add(new SfingeBusinessException(2415L, e));
		} catch (SfingeBusinessException e) {
			lstErro.add(e);
		}

	}

	public List getMembroComissaoLicitacaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstMembroComissaoLicitacaoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Inserts without committing or closing the session, leaving both to the import caller.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) obj;
			getInstanceDAO().incluirMembroComissaoLicitacao(membroComissaoLicitacao, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// A unique-key failure becomes a business exception, and other application failures
			// are rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(2412L);
			else
				throw e;
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}

	/**
	 * The unique key is the member's CPF, the commission ID and the designation start date. An
	 * existing match raises a unique-key exception.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) obj;
		if (this.getChaveUnica(membroComissaoLicitacao.getNumeroCpfMembro(), membroComissaoLicitacao.getComissaoLicitacao().getId(), membroComissaoLicitacao.getDataInicioDesignacao()) != null)
			throw new SfingeUniqueKeyException(2412L);
	}

	/**
	 * The lookup is also scoped to this BO's managing unit, and a null result means no clash.
	 */
	public MembroComissaoLicitacao getChaveUnica(long numeroCpfMembro, long idcomissaoLicitacao, Date dataInicioDesignacao) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroCpfMembro, idcomissaoLicitacao, dataInicioDesignacao, super.getIdentificadorUnidadeGestora());
	}

}
