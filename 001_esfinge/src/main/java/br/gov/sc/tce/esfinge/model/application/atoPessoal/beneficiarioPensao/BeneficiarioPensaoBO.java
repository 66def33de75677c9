/*
 * Business rules and transaction handling for pension beneficiaries of one management unit, set at
 * construction together with the session ID. Each public method delegates to a DAO that is created
 * on first use and reused, and every DAO call is scoped by that unit. The include, alter and list
 * operations commit or roll back and close the Hibernate session themselves. The import hooks and
 * the competency and relationship queries leave the transaction and session to the caller.
 * Exclusion can do either, depending on its flag.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class BeneficiarioPensaoBO extends SfingeBusinessBO {

    /**
     * Holds the DAO bound to this BO's session ID once getInstanceDAO has created it; null until
     * the first call.
     */
    private BeneficiarioPensaoDAO instanceBeneficiarioPensaoDAO;

    private PensaoMorte pensaoMorte;

	public BeneficiarioPensaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Creates the DAO on the first call and returns the same instance afterwards, so all calls on
	 * one BO share one DAO.
	 */
	public BeneficiarioPensaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceBeneficiarioPensaoDAO == null)
			this.instanceBeneficiarioPensaoDAO = new BeneficiarioPensaoDAO(super.getSessionID());
		return this.instanceBeneficiarioPensaoDAO;
	}

	/**
	 * A SfingeApplicationException from the DAO is rewrapped with code 1303. The finally block
	 * closes the session whether the query succeeds or fails.
	 */
	public List getListaBeneficiarioPensao(long idPensao) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return this.getInstanceDAO().getListaBeneficiarioPensao(idPensao, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Saves and then commits. A HibernateException caught here triggers a rollback and becomes
	 * 3901 when the superclass sees a unique-key violation. A SfingeApplicationException from the
	 * DAO is not caught and passes straight to the caller, and the session is still closed.
	 */
	public BeneficiarioPensao incluirBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			beneficiarioPensao = this.getInstanceDAO().incluirBeneficiarioPensao(beneficiarioPensao, super.getIdentificadorUnidadeGestora());
			super.commit();
			return beneficiarioPensao;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(3901L);
			}
			// Other Hibernate errors are reported as 1304 after rollback
			throw new SfingeApplicationException(1304L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Same commit, rollback and close sequence as inclusion, but every caught HibernateException
	 * becomes 1310 with no cause attached.
	 */
	public BeneficiarioPensao alterarBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			beneficiarioPensao = this.getInstanceDAO().alterarBeneficiarioPensao(beneficiarioPensao, super.getIdentificadorUnidadeGestora());
			super.commit();
			return beneficiarioPensao;
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Both dates are formatted as yyyyMMdd and parsed to longs, so calendar order becomes numeric
	 * order and the time of day is ignored. A request dated the day before publication gives the
	 * smaller number and throws 3904, while the same day gives equal numbers and passes. A null
	 * request date skips the check. When a request date is set, the linked pension, its act and
	 * the publication date must be reachable.
	 */
	public void tratarRegrasNegocio(BeneficiarioPensao beneficiarioPensao) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		if (beneficiarioPensao.getDataRequerimento() != null) {
            SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
			long dtRequerimento = Long.parseLong(formatador.format(beneficiarioPensao.getDataRequerimento()));
            long dtPublicacao = Long.parseLong(formatador.format(beneficiarioPensao.getPensaoMorte().getAtoPessoal().getDataPublicacao()));
			if (dtRequerimento < dtPublicacao)
				throw new SfingeBusinessException(3904L);
		}
	}

	/**
	 * With isCommit true this method commits, rolls back and closes the session itself. With false
	 * it leaves all three to the caller, so several deletions can share one transaction. Only the
	 * bean's id and this BO's unit reach the DAO, and the same bean is returned.
	 */
	public BeneficiarioPensao excluirBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			this.getInstanceDAO().excluirBeneficiarioPensao(beneficiarioPensao.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit)
				super.commit();
			return beneficiarioPensao;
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
	 * Has no finally block, so the Hibernate session stays open after the call; failures are
	 * rewrapped as 1303.
	 */
	public List getBeneficiarioPensaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return this.getInstanceDAO().getListaBeneficiarioPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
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
	 * Collects validation failures instead of throwing them: the SfingeValidateException's error
	 * code is copied into a SfingeBusinessException added to lstErro. Because validate throws
	 * first, the extra check for 2009 onward runs only when the basic validation passed, so one
	 * call adds at most one error.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		BeneficiarioPensao beneficiarioPensao = (BeneficiarioPensao) bean;
		try {
			beneficiarioPensao.validate();
			if (isMaiorIgual2009()) {
				beneficiarioPensao.validateMaiorIgual2009();
			}

		} catch (SfingeValidateException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode(), e));
		}
	}

	/**
	 * Inserts an imported bean without committing or closing the session. A unique-key failure
	 * becomes business error 3901, other application errors are rethrown unchanged, and an object
	 * that is not a BeneficiarioPensao gives 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		BeneficiarioPensao beneficiarioPensao;

		try {
			beneficiarioPensao = (BeneficiarioPensao) obj;
			beneficiarioPensao = this.getInstanceDAO().incluirBeneficiarioPensao(beneficiarioPensao, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(3901L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}

	/**
	 * Looks up the row with this quota sequence number and pension id in this unit; null when
	 * there is none.
	 */
	public BeneficiarioPensao getChaveUnica(int numeroSequencialCota, long idPensaoMorte) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(numeroSequencialCota, idPensaoMorte, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Throws 3901 when a row with the same quota number and pension already exists. The bean's
	 * pensaoMorte must be non-null.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		BeneficiarioPensao beneficiarioPensao;
		beneficiarioPensao = (BeneficiarioPensao) obj;

		if (this.getChaveUnica(beneficiarioPensao.getNumeroSequencialCota(), beneficiarioPensao.getPensaoMorte().getId()) != null)
			throw new SfingeUniqueKeyException(3901L);
	}

	/**
	 * Returns a one-entry map from the BeneficiarioPensao class to ExclusaoUtil's size of that
	 * pension's beneficiary list, computed inside the caller's open session.
	 */
	public Map countRelacionamentos(PensaoMorte pensaoMorte) throws SfingeApplicationException, SfingeHibernateException {
		Map retorno = new HashMap();
		List listaBeneficiarioPensao = null;

		listaBeneficiarioPensao = this.getInstanceDAO().getListaBeneficiarioPensao(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora());

		retorno.put(br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao.class, ExclusaoUtil.getTamanhoLista(listaBeneficiarioPensao));

		return retorno;
	}

}
