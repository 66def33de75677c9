/*
 * Looks up competences and the per-unit competence controls through the Hibernate session
 * inherited from SfingeBusinessDAO, and writes controls back into that same session. Each read
 * runs an HQL query with positional parameters and returns either the first row or null, or the
 * whole list. A HibernateException is wrapped in SfingeApplicationException with code 1303 on
 * reads and 1304 on the save. salvarControle only hands the object to the session, so the write
 * reaches the database when the caller's operation flushes or commits that session.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.competencia;

import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso à tabela de competências e ao controle das competências de cada unidade gestora.
 */
public class CompetenciaDAO extends SfingeBusinessDAO
{
	public CompetenciaDAO(String sessionID) throws SfingeHibernateException
	{
		super(sessionID);
	}

	/**
	 * A competência do número aaaaBB, ou null.
	 */
	public Competencia getCompetencia(long numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			List lista = getHibernateSession().find("from " + Competencia.class.getName() + " c where c.numeroCompetencia = ?", new Long(numeroCompetencia), Hibernate.LONG);
			// If several rows share the same number, the first one the query returns is used; the
			// query sets no order.
			return lista.isEmpty() ? null : (Competencia) lista.get(0);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * O controle da competência liberada da unidade gestora, ou null.
	 */
	public FrameworkControleCompetencia getControleLiberado(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// Only controls flagged as liberated match. If a unit has more than one flagged
			// control, the first row is returned, and no ordering is applied.
			List lista = getHibernateSession().find(
					"from " + FrameworkControleCompetencia.class.getName() + " c where c.identificadorUnidadeGestora = ? and c.indicativoLiberada = true",
					new Integer(identificadorUnidadeGestora), Hibernate.INTEGER);
			return lista.isEmpty() ? null : (FrameworkControleCompetencia) lista.get(0);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * O controle da competência aaaaBB da unidade gestora, ou null.
	 */
	public FrameworkControleCompetencia getControle(int identificadorUnidadeGestora, int numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			List lista = getHibernateSession().find(
					"from " + FrameworkControleCompetencia.class.getName() + " c where c.identificadorUnidadeGestora = ? and c.numeroCompetencia = ?",
					new Object[] { new Integer(identificadorUnidadeGestora), new Integer(numeroCompetencia) },
					new Type[] { Hibernate.INTEGER, Hibernate.INTEGER });
			return lista.isEmpty() ? null : (FrameworkControleCompetencia) lista.get(0);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Os controles das competências da unidade gestora no ano, em ordem de competência.
	 */
	public List getControlesAno(int identificadorUnidadeGestora, int ano) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// The bounds come from the year: ano * 100 + 1 and ano * 100 + 6, that is aaaa01
			// through aaaa06, both included because between is inclusive. Competences numbered
			// aaaa07 and above are not returned.
			return getHibernateSession().find(
					"from " + FrameworkControleCompetencia.class.getName() + " c where c.identificadorUnidadeGestora = ? and c.numeroCompetencia between ? and ? order by c.numeroCompetencia",
					new Object[] { new Integer(identificadorUnidadeGestora), new Integer(ano * 100 + 1), new Integer(ano * 100 + 6) },
					new Type[] { Hibernate.INTEGER, Hibernate.INTEGER, Hibernate.INTEGER });
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Grava o controle (novo ou alterado) na sessão; sem commit.
	 */
	public void salvarControle(FrameworkControleCompetencia controle) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// saveOrUpdate makes Hibernate decide between insert and update from the object's
			// identifier, so a new control and a changed one follow the same path.
			getHibernateSession().saveOrUpdate(controle);
		}
		catch (HibernateException e)
		{
			// Code 1304 separates a write failure from the 1303 read failures above.
			throw new SfingeApplicationException(1304L, e);
		}
	}
}
