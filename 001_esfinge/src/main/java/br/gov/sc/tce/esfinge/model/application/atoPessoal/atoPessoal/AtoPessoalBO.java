package br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Business layer for AtoPessoal. The uniqueness key depends on the year: for is2005 it is numero
 * do ato plus tipo; for isMaiorIgual2006 it also includes the servidor's matricula. Every lookup
 * is scoped to the caller's unidade gestora.
 */
public class AtoPessoalBO extends SfingeBusinessBO {
	private AtoPessoalDAO instanceDAO;

	public AtoPessoalBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Created lazily once per BO and reused, bound to this BO's session id.
	 */
	public AtoPessoalDAO getInstanceDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceDAO == null)
			instanceDAO = new AtoPessoalDAO(super.getSessionID());
		return instanceDAO;
	}

	/**
	 * Metodo que inclui um ato pessoal
	 * 
	 * @param atoPessoal
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public AtoPessoal incluirAtoPessoal(AtoPessoal atoPessoal)
			throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {
		// Inserts and commits in one step. The finally block closes the Hibernate session on
		// success and on failure.
		try {
			atoPessoal = this.getInstanceDAO().incluirAtoPessoal(atoPessoal,
					super.getIdentificadorUnidadeGestora());
			super.commit();

			return atoPessoal;
		} catch (HibernateException re) {
			super.rollback();

			throw new SfingeApplicationException(1304L, re);
		} catch (SfingeHibernateException he) {
			super.rollback();

			throw he;
		} catch (SfingeApplicationException ae) {
			super.rollback();

			// The DAO wraps save failures as SfingeApplicationException. A unique-key violation
			// among them becomes business error 3402; any other failure is rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(ae))
				throw new SfingeBusinessException(3402L);
			else
				throw ae;
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Metodo para verificar as regras de remuneracao
	 * 
	 * @param lstErro
	 */
	public void verificarRegraNegocioRem(List lstErro) {
	}

	/**
	 * Metodo verifica chave unica
	 * 
	 * @param atoPessoal
	 * @param novo
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeUniqueKeyException
	 */
	public void verificarChaveUnica(AtoPessoal atoPessoal, boolean novo)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		// The key lookup replaces the argument with the stored record, or null when none matches.
		if (super.is2005()) {
			atoPessoal = this.getChaveUnica(atoPessoal.getNumeroAto(),
					atoPessoal.getTipoAtoPessoal().getId());
		} else if (super.isMaiorIgual2006()) {
			atoPessoal = this.getChaveUnica(atoPessoal.getNumeroAto(),
					atoPessoal.getTipoAtoPessoal().getId(), atoPessoal
							.getServidor().getNumeroMatricula());
		}

		// Only a new record can trip the key check. For edits, the lookup result is ignored.
		if (novo && atoPessoal != null) {
			throw new SfingeUniqueKeyException(1304L);
		}
	}

	/**
	 * Metodo medoto que invoca o getChaveUnica do dao
	 * 
	 * @param numeroAto
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private AtoPessoal getChaveUnica(String numeroAto, long tipoAtoPessoal)
			throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(numeroAto, tipoAtoPessoal,
				super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Metodo medoto que invoca o getChaveUnica do dao 2006
	 * 
	 * @param numeroAto
	 * @param tipoAtoPessoal
	 * @param numeroMatricula
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private AtoPessoal getChaveUnica(String numeroAto, long tipoAtoPessoal,
			String numeroMatricula) throws SfingeApplicationException,
			SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(numeroAto, tipoAtoPessoal,
				numeroMatricula, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Método verifica chave única com JDBC
	 * 
	 * @param atoPessoal
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public boolean verificarChaveUnicaComJDBC(AtoPessoal atoPessoal)
			throws SfingeApplicationException, SfingeHibernateException {
		// Stays true when neither is2005 nor isMaiorIgual2006 holds, so the act is reported as
		// existing.
		boolean existe = true;

		if (super.is2005()) {
			existe = this.findJDBC(atoPessoal.getNumeroAto(), atoPessoal
					.getTipoAtoPessoal().getId());
		} else if (super.isMaiorIgual2006()) {
			existe = this.findJDBC(atoPessoal.getNumeroAto(), atoPessoal
					.getTipoAtoPessoal().getId(), atoPessoal.getServidor()
					.getNumeroMatricula());
		}

		return existe;
	}

	/**
	 * Método que invoca o find do DAO com JDBC
	 * 
	 * @param numeroAto
	 * @param tipoAtoPessoal
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private boolean findJDBC(String numeroAto, long tipoAtoPessoal)
			throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().findJDBC(numeroAto, tipoAtoPessoal,
				super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Método que invoca o findJDBC
	 * 
	 * @param numeroAto
	 * @param tipoAtoPessoal
	 * @param numeroMatricula
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private boolean findJDBC(String numeroAto, long tipoAtoPessoal,
			String numeroMatricula) throws SfingeApplicationException,
			SfingeHibernateException {
		return this.getInstanceDAO()
				.findJDBC(numeroAto, tipoAtoPessoal, numeroMatricula,
						super.getIdentificadorUnidadeGestora());
	}

	/**
	 * The parameter order here (numeroAto, numeroMatricula, tipo) differs from the private
	 * overloads. numeroMatricula is ignored for is2005, and the result is null when neither year
	 * check holds.
	 */
	public AtoPessoal getChaveUnica(String numeroAto, String numeroMatricula,
			long tipoAtoPessoal) throws SfingeApplicationException,
			SfingeHibernateException {
		AtoPessoal atoPessoal = null;

		if (super.is2005()) {
			atoPessoal = this.getChaveUnica(numeroAto, tipoAtoPessoal);
		} else if (super.isMaiorIgual2006()) {
			atoPessoal = this
					.getChaveUnica(numeroAto, tipoAtoPessoal, numeroMatricula);
		}

		return atoPessoal;
	}
}
