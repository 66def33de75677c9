/*
 * Base for business objects. It holds the request's session ID and managing-unit id, and lazily
 * caches the unit and a CompetenciaBO. Answers about the unit (sphere, unit type, title) go
 * through carregarUnidadeGestora, which loads the unit once and then reuses it. The year checks
 * all derive from the released competence. Transaction methods look up the Hibernate session by
 * session ID, and the hook methods do nothing or return fixed values until a subclass overrides
 * them.
 */
package br.gov.sc.tce.esfinge.model.framework.business;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.sql.SQLException;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

/**
 * Base dos objetos de negócio. Guarda a sessão e a unidade gestora da requisição;
 * os DAOs criados com a mesma sessão partilham a sessão Hibernate sobre a qual
 * commit, rollback e closeHibernateSession agem.
 */
public class SfingeBusinessBO
{
	protected String sessionID = null;

	/**
	 * Stays 0 when the one-argument constructor is used, so unit and competence lookups then use
	 * id 0.
	 */
	private int identificadorUnidadeGestora = 0;

	/**
	 * Set by carregarUnidadeGestora after the first successful load; a failed load leaves it null,
	 * so the next call tries again.
	 */
	private IUnidadeGestora unidadeGestora = null;

	/**
	 * Created on the first getInstanceCompetencia call and reused, so every year check shares one
	 * CompetenciaBO.
	 */
	private CompetenciaBO competenciaBO = null;

	public SfingeBusinessBO(String sessionID)
	{
		this.sessionID = sessionID;
	}

	public SfingeBusinessBO(String sessionID, int identificadorUnidadeGestora)
	{
		this.sessionID = sessionID;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getSessionID()
	{
		return this.sessionID;
	}

	public int getIdentificadorUnidadeGestora()
	{
		return this.identificadorUnidadeGestora;
	}

	public IUnidadeGestora getUnidadeGestora()
	{
		try
		{
			// Any exception from loading, checked or not, is rethrown as IllegalStateException
			// with the unit id and the cause.
			return carregarUnidadeGestora();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Unidade gestora " + this.identificadorUnidadeGestora + " não encontrada", e);
		}
	}

	private IUnidadeGestora carregarUnidadeGestora() throws SfingeApplicationException, SfingeHibernateException
	{
		if (this.unidadeGestora == null)
		{
			this.unidadeGestora = new UnidadeGestoraBO(this.sessionID).get(this.identificadorUnidadeGestora);
		}
		return this.unidadeGestora;
	}

	/**
	 * 1 = estadual, 2 = municipal.
	 */
	public int getCodigoTipoEsfera() throws SfingeApplicationException, SfingeHibernateException
	{
		return carregarUnidadeGestora().getEnte().getTipoEsfera().getTipoEsfera();
	}

	public int getCodigoTipoUnidade() throws SfingeApplicationException, SfingeHibernateException
	{
		return carregarUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade();
	}

	public boolean isUGMunicipal() throws SfingeApplicationException, SfingeHibernateException
	{
		// A sphere code other than 1 or 2 makes both isUGMunicipal and isUGEstadual false.
		return getCodigoTipoEsfera() == 2;
	}

	public boolean isUGEstadual() throws SfingeApplicationException, SfingeHibernateException
	{
		return getCodigoTipoEsfera() == 1;
	}

	/**
	 * Unidade estadual que não representa o poder ou órgão (unidade de um módulo).
	 */
	public boolean isUGEstadualModular() throws SfingeApplicationException, SfingeHibernateException
	{
		// isUGEstadual is tested first, so for a municipal unit the representative flag is never
		// read.
		return isUGEstadual() && !carregarUnidadeGestora().getTipoUnidade().getIndicativoRepresentantePoderOrgao();
	}

	/**
	 * Título dos relatórios gerados pelo objeto de negócio: o nome da unidade gestora.
	 */
	public String getTitulo()
	{
		IUnidadeGestora ug = getUnidadeGestora();
		// A concrete UnidadeGestora gives its full name; any other IUnidadeGestora gives its
		// acronym.
		return ug instanceof UnidadeGestora ? ((UnidadeGestora) ug).getNomeUnidade() : ug.getSiglaUnidade();
	}

	public CompetenciaBO getInstanceCompetencia() throws SfingeHibernateException
	{
		if (this.competenciaBO == null)
		{
			this.competenciaBO = new CompetenciaBO(this.sessionID, this.identificadorUnidadeGestora);
		}
		return this.competenciaBO;
	}

	/**
	 * Ano da competência liberada da unidade gestora.
	 */
	private int getAnoCompetencia()
	{
		try
		{
			// The released competence is aaaaBB, so integer division by 100 drops the bimester:
			// 200703 / 100 = 2007.
			return getInstanceCompetencia().getCompetenciaLiberada() / 100;
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Competência liberada não encontrada", e);
		}
	}

	public boolean is2005()
	{
		// This check is exact equality, while the others are thresholds: a year of 2009 makes
		// isMaiorIgual2006 through isMaiorIgual2009 true and isMaiorIgual2010 through
		// isMaiorIgual2012 false.
		return getAnoCompetencia() == 2005;
	}

	public boolean isMaiorIgual2006()
	{
		return getAnoCompetencia() >= 2006;
	}

	public boolean isMaiorIgual2007()
	{
		return getAnoCompetencia() >= 2007;
	}

	public boolean isMaiorIgual2008()
	{
		return getAnoCompetencia() >= 2008;
	}

	public boolean isMaiorIgual2009()
	{
		return getAnoCompetencia() >= 2009;
	}

	public boolean isMaiorIgual2010()
	{
		return getAnoCompetencia() >= 2010;
	}

	public boolean isMaiorIgual2011()
	{
		return getAnoCompetencia() >= 2011;
	}

	public boolean isMaiorIgual2012()
	{
		return getAnoCompetencia() >= 2012;
	}

	private Session getSession() throws SfingeHibernateException
	{
		return SfingeBusinessDAO.getSession(this.sessionID);
	}

	/**
	 * Grava o trabalho da sessão Hibernate desta requisição.
	 */
	public void commit() throws HibernateException, SfingeHibernateException
	{
		Session session = getSession();
		// The flush sends pending Hibernate changes as SQL first; without it, the JDBC commit
		// would not include them.
		session.flush();
		try
		{
			session.connection().commit();
		}
		catch (SQLException e)
		{
			// A SQLException from the commit is wrapped with code 1304, the same code that
			// rollback uses.
			throw new SfingeHibernateException(1304, e);
		}
	}

	/**
	 * Desfaz o trabalho da sessão e esquece os objetos que ela carregou.
	 */
	public void rollback() throws SfingeHibernateException
	{
		// Does nothing when no session is open for this ID, so rollback can be called even if no
		// work was started.
		if (SfingeBusinessDAO.isSessionOpen(this.sessionID))
		{
			Session session = getSession();
			try
			{
				session.connection().rollback();
				// Clearing drops the loaded objects, whose in-memory state may no longer match the
				// rolled-back rows.
				session.clear();
			}
			catch (Exception e)
			{
				throw new SfingeHibernateException(1304, e);
			}
		}
	}

	public void closeHibernateSession() throws SfingeHibernateException
	{
		SfingeBusinessDAO.closeSession(this.sessionID);
	}

	public void startEsfingeTransaction() throws SfingeHibernateException
	{
		// Only calls getSession; no explicit begin is issued, because commit and rollback act on
		// the JDBC connection directly.
		getSession();
	}

	public void commitEsfingeTransaction() throws HibernateException, SfingeHibernateException
	{
		commit();
	}

	public void rollbackEsfingeTransaction() throws SfingeHibernateException
	{
		rollback();
	}

	public boolean isUniqueError(HibernateException e)
	{
		// These overloads only forward the error classification to SfingeBusinessDAO.
		return SfingeBusinessDAO.isUniqueError(e);
	}

	public boolean isUniqueError(SfingeApplicationException e)
	{
		return SfingeBusinessDAO.isUniqueError(e);
	}

	public boolean isForeignKeyError(HibernateException e)
	{
		return SfingeBusinessDAO.isForeignKeyError(e);
	}

	/**
	 * Ganchos da importação, da remessa e do cadastro genérico; cada objeto de negócio
	 * sobrescreve os que usa.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
	}

	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
	}

	public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
	}

	/**
	 * Returns false unless a subclass overrides it.
	 */
	public boolean verificarRegraIndividual()
	{
		return false;
	}

	public void saveProcess(Object bean, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
	}

	public boolean businessValidation(Object bean) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException
	{
		// By default every bean passes validation.
		return true;
	}

	public void deleteProcess(Object bean) throws SfingeApplicationException, SfingeHibernateException
	{
	}
}
