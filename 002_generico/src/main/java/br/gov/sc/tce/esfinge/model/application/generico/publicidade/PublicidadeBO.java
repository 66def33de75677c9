/*
 * Business layer for the publications of a legal text, limited to the managing unit given at
 * construction. Every query and the import insert go through one PublicidadeDAO, created on first
 * use and bound to the same session ID, and the unit identifier is added to each DAO call.
 * verificarChaveUnica uses getListPublicidade to reject a second publication of the same text at
 * the same instant. insereImportacao commits the shared session, or rolls it back on failure.
 */
package br.gov.sc.tce.esfinge.model.application.generico.publicidade;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Objeto de negócio das publicações de um texto jurídico.
 */
public class PublicidadeBO extends SfingeBusinessBO {

	/**
	 * Null until getInstanceDAO first runs, then reused for the life of this object.
	 */
	private PublicidadeDAO publicidadeDAO;

	public PublicidadeBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public PublicidadeDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (publicidadeDAO == null) {
			publicidadeDAO = new PublicidadeDAO(super.getSessionID());
		}
		return publicidadeDAO;
	}

	/**
	 * Publicações do texto jurídico, da mais antiga para a mais recente.
	 */
	public List getListPublicidade(long idTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListPublicidade(idTextoJuridico, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Publicações do texto jurídico na primeira data em que foi publicado.
	 */
	public List getListMenorDataPublicidade(long idTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListMenorDataPublicidade(idTextoJuridico, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Publicações da unidade gestora com data no período da competência (AAAABB).
	 */
	public List getListPublicidadePorCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		// FrameworkCompetencia turns the AAAABB code into the period's first and last dates; the
		// DAO treats both as inclusive bounds.
		FrameworkCompetencia frameworkCompetencia = new FrameworkCompetencia(competencia);
		return this.getInstanceDAO().getListPublicidadePorPeriodo(frameworkCompetencia.getInicioCompetencia(), frameworkCompetencia.getFinalCompetencia(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Lança SfingeUniqueKeyException quando o texto jurídico já tem publicação nessa data.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		Publicidade publicidade = (Publicidade) bean;
		// A bean whose getTextoJuridico() is null fails here with NullPointerException before any
		// query runs.
		List lista = this.getListPublicidade(publicidade.getTextoJuridico().getId());
		for (int i = 0; i < lista.size(); i++) {
			// The times are compared in milliseconds, so two publications on the same day but at
			// different times do not match.
			if (((Publicidade) lista.get(i)).getDataPublicacao().getTime() == publicidade.getDataPublicacao().getTime()) {
				throw new SfingeUniqueKeyException(20002);
			}
		}
	}

	/**
	 * Grava a publicação importada.
	 */
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Commit comes only after salvar succeeds; on HibernateException the session is rolled
			// back and the cause is kept in error 1304.
			this.getInstanceDAO().salvar((Publicidade) bean, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1304, e);
		}
	}
}
