/*
 * Looks up, lists and imports the responsible persons of the unit given to the constructor, always
 * through one lazily created ResponsavelDAO bound to this object's session. A CPF is treated as
 * unique within the unit: getChaveUnica returns the first match, and verificarChaveUnica rejects
 * any bean whose CPF already has one. insereImportacao saves and commits in one call.
 */
package br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Objeto de negócio dos responsáveis (pregoeiros e demais agentes) da unidade gestora.
 */
public class ResponsavelBO extends SfingeBusinessBO {

	/**
	 * Null until getInstanceDAO first runs; after that, every query of this object reuses this
	 * DAO.
	 */
	private ResponsavelDAO responsavelDAO;

	public ResponsavelBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Builds the DAO only once, with this object's session ID, so repeated lookups share one DAO.
	 */
	public ResponsavelDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (responsavelDAO == null) {
			responsavelDAO = new ResponsavelDAO(super.getSessionID());
		}
		return responsavelDAO;
	}

	/**
	 * Responsável do CPF na unidade gestora, ou null.
	 */
	public Responsavel getChaveUnica(long numeroCpf) throws SfingeApplicationException, SfingeHibernateException {
		// The DAO returns every row with this CPF in the unit; an empty list gives null, and if
		// there are several matches only the first is returned.
		List lista = this.getInstanceDAO().getChaveUnica(numeroCpf, super.getIdentificadorUnidadeGestora());
		return lista.isEmpty() ? null : (Responsavel) lista.get(0);
	}

	/**
	 * Responsáveis da unidade gestora.
	 */
	public List getListResponsavel() throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListResponsavel(super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Responsáveis informados na competência.
	 */
	public List getListResponsavelPorCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListResponsavelPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Lança SfingeUniqueKeyException quando o CPF do responsável já está na unidade gestora.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// Any existing row with the same CPF in this unit raises error 20002, including a row for
		// this same bean if it was already saved.
		if (this.getChaveUnica(((Responsavel) bean).getNumeroCpf()) != null) {
			throw new SfingeUniqueKeyException(20002);
		}
	}

	/**
	 * Grava o responsável importado.
	 */
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Saved under this object's unit identifier and committed at once, so each imported
			// responsible person is its own transaction.
			this.getInstanceDAO().salvar((Responsavel) bean, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			// The transaction is rolled back before the Hibernate failure is rethrown as
			// application error 1304.
			super.rollback();
			throw new SfingeApplicationException(1304, e);
		}
	}
}
