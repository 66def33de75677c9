/*
 * Data access for stage results, built on the Hibernate session that SfingeBusinessDAO holds for a
 * session ID. Reads use native SQL with the {resultadoEtapa.*} placeholder and the alias
 * resultadoEtapa, so Hibernate maps the columns to ResultadoEtapa objects. The unique-key lookup
 * uses a Criteria query on mapped properties. Deletes pass an HQL query string to Session.delete,
 * which loads the matches and deletes them. Every query filters on identificadorUnidadeGestora.
 * HibernateExceptions are rethrown as SfingeApplicationException with a code per operation, and no
 * method here commits.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

public class ResultadoEtapaDAO extends SfingeBusinessDAO
{

	public ResultadoEtapaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException
	{
		super(sessionID);
	}

	/**
	 * The query text is built by appending the ids as decimal numbers: ids 12 and 3 with unit 45
	 * give WHERE resultadoEtapa.identificadorEspecialidade = 12 AND
	 * resultadoEtapa.identificadorEtapaConcurso = 3 and resultadoEtapa.identificadorUnidadeGestora
	 * = 45. No match gives an empty list.
	 */
	public List getListaResultadoEtapa(long idEspecialidade, long idEtapaConcurso, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("SELECT {resultadoEtapa.*} FROM ResultadoEtapa {resultadoEtapa} ");
			stringBuffer.append(new StringBuffer(" WHERE resultadoEtapa.identificadorEspecialidade = ").append(idEspecialidade).toString());
			stringBuffer.append(new StringBuffer(" AND resultadoEtapa.identificadorEtapaConcurso = ").append(idEtapaConcurso).toString());
			stringBuffer.append(new StringBuffer(" and resultadoEtapa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			// The alias passed here must match the name in braces in the SQL, or Hibernate cannot
			// bind the columns to ResultadoEtapa.
			return super.getHibernateSession().createSQLQuery(stringBuffer.toString(), "resultadoEtapa", ResultadoEtapa.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

        /**
         * Same native-query approach as getListaResultadoEtapa, but filtering on the competencia
         * column and the unit.
         */
        public List getLitResultadoEtapa(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
        {
            try
            {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("SELECT {resultadoEtapa.*} FROM ResultadoEtapa {resultadoEtapa} ");
                stringBuffer.append(new StringBuffer(" WHERE resultadoEtapa.competencia = ").append(competencia).toString());
                stringBuffer.append(new StringBuffer(" and resultadoEtapa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
                return super.getHibernateSession().createSQLQuery(stringBuffer.toString(), "resultadoEtapa", ResultadoEtapa.class).list();
            }
            catch (HibernateException e)
            {
                throw new SfingeApplicationException(1303, e);
            }
        }

	/**
	 * Removes every result of a specialty in the unit. The string is HQL on mapped property names,
	 * not native SQL. Session.delete loads each match and deletes it, and zero matches is not an
	 * error.
	 */
	public void excluirResultadoEtapaPorEspec(long idEspecialidade, int identificadorUnidadeGestora) throws  SfingeHibernateException,SfingeApplicationException
	{
		try
		{
			String sql = new StringBuffer("select resultadoEtapa from ResultadoEtapa resultadoEtapa where identificadorEspecialidade = ")
			.append(idEspecialidade)
			.append(" and identificadorUnidadeGestora = ")
			.append(identificadorUnidadeGestora).toString();

			super.getHibernateSession().delete(sql);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Same as excluirResultadoEtapaPorEspec but keyed on the competition stage.
	 */
	public void excluirPorEtapaConcurso(long idEtapaConcurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			String sql = new StringBuffer("select resultadoEtapa from ResultadoEtapa resultadoEtapa where identificadorEtapaConcurso = ").append(idEtapaConcurso).
			append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			super.getHibernateSession().delete(sql);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}
	}

	public ResultadoEtapa incluirResultadoEtapa(ResultadoEtapa resultadoEtapa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			// salvar receives the unit along with the entity, and the same instance passed in is
			// returned.
			super.salvar(resultadoEtapa, identificadorUnidadeGestora);
			return resultadoEtapa;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1304, e);
		}
	}

	public ResultadoEtapa alterarResultadoEtapa(ResultadoEtapa resultadoEtapa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{			
			super.update(resultadoEtapa, identificadorUnidadeGestora);
			return resultadoEtapa;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1310, e);
		}
	}

	/**
	 * Deletes by primary key within the unit; an id belonging to another unit matches nothing and
	 * deletes nothing, without error.
	 */
	public void excluirResultadoEtapa(long idResultadoEtapa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("SELECT resultadoEtapa FROM ResultadoEtapa resultadoEtapa ");
			stringBuffer.append(new StringBuffer("WHERE resultadoEtapa.id = ").append(idResultadoEtapa).toString());
			stringBuffer.append(new StringBuffer(" and resultadoEtapa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			super.getHibernateSession().delete(stringBuffer.toString());
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}
	}

	public ResultadoEtapa getChaveUnica(long numeroInscricaoAprovado, long idEtapaConcurso, long idEspecialidade, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			ResultadoEtapa resultadoEtapa = null;

			// numeroInscricaoAprovado is narrowed to int before comparison, so a long beyond the
			// int range wraps: 4294967297 becomes 1. Stage and specialty are matched through their
			// id paths. uniqueResult gives null when nothing matches and throws a
			// HibernateException, rethrown as 1303, when more than one row matches.
			resultadoEtapa = (ResultadoEtapa) super.getHibernateSession().createCriteria(ResultadoEtapa.class)
			.add(Expression.eq("numeroInscricaoAprovado", new Integer((int) numeroInscricaoAprovado)))
			.add(Expression.eq("etapaConcurso.id", new Long(idEtapaConcurso)))
			.add(Expression.eq("especialidade.id", new Long(idEspecialidade)))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();

			return resultadoEtapa;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * etapaConcurso must be non-null; only its id is used in the filter.
	 */
	public List getListaResultadoEtapaPorEtapaConcurso(EtapaConcurso etapaConcurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer stringBuffer = new StringBuffer();

			stringBuffer.append("SELECT {resultadoEtapa.*}");
			stringBuffer.append(" FROM  ResultadoEtapa {resultadoEtapa} ");
			stringBuffer.append(new StringBuffer(" WHERE resultadoEtapa.identificadorEtapaConcurso  = ").append(etapaConcurso.getId()).toString());
			stringBuffer.append(new StringBuffer(" AND   resultadoEtapa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(stringBuffer.toString(), "resultadoEtapa", ResultadoEtapa.class).list();
		}

		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Mirror of the stage query, keyed on the specialty's id; especialidade must be non-null.
	 */
	public List getListaResultadoEtapaPorEspecialide(Especialidade especialidade, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer stringBuffer = new StringBuffer();

			stringBuffer.append("SELECT {resultadoEtapa.*}");
			stringBuffer.append(" FROM  ResultadoEtapa {resultadoEtapa} ");
			stringBuffer.append(new StringBuffer(" WHERE resultadoEtapa.identificadorEspecialidade  = ").append(especialidade.getId()).toString());
			stringBuffer.append(new StringBuffer(" AND   resultadoEtapa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(stringBuffer.toString(), "resultadoEtapa", ResultadoEtapa.class).list();
		}

		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}
}
