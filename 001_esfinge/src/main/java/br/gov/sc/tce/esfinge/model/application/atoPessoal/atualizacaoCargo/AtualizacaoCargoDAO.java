/*
 * Reads, writes and deletes AtualizacaoCargo records for one managing unit through the Hibernate
 * session supplied by SfingeBusinessDAO. Most readers build native SQL with the {alias.*}
 * placeholder, which Hibernate expands into the mapped columns of AtualizacaoCargo; getChaveUnica
 * uses a Criteria query instead. Deletes pass an HQL query string to Session.delete, which removes
 * each object the query loads. Every query filters by identificadorUnidadeGestora, and each
 * HibernateException is rethrown as SfingeApplicationException with a code chosen by operation:
 * 1303 for reads, 1304 insert, 1310 update, 1309 delete. This class does not close the session;
 * AtualizacaoCargoBO does that after its reads.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

public class AtualizacaoCargoDAO extends SfingeBusinessDAO
{
	public AtualizacaoCargoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException
	{
		super(sessionID);
	}

	/**
	 * Compares the value with identificadorCargo, so the result is all update rows of that cargo
	 * in this unit.
	 */
	public List getLstAtualizacaoCargo(long idAtualizacaoCargo, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo {atualizacaoCargo} ");
			sql.append(new StringBuffer("WHERE atualizacaoCargo.identificadorCargo = ").append(idAtualizacaoCargo).toString());
			sql.append(new StringBuffer(" and atualizacaoCargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// The alias argument must equal the name inside the braces so Hibernate can map the
			// expanded columns back to AtualizacaoCargo.
			return super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getAtualizacaoCargo(long idAtualizacaoCargo, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo {atualizacaoCargo} ");
			// Compares with the row's own identificador, unlike getLstAtualizacaoCargo above,
			// which compares with the cargo.
			sql.append(new StringBuffer("WHERE atualizacaoCargo.identificador = ").append(idAtualizacaoCargo).toString());
			sql.append(new StringBuffer(" and atualizacaoCargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Type 3 is always included, and type 2 is added only when idTipoAtualizacao is 1. Example: 1
	 * yields "AND (identificadorTipoAtualizacao = 3 OR identificadorTipoAtualizacao = 2)", and any
	 * other value yields "AND (identificadorTipoAtualizacao = 3)".
	 */
	public List getAtualizacaoCargoPorCargo(long idCargo, long idTipoAtualizacao, boolean isCommit, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo {atualizacaoCargo} ");
			sql.append(new StringBuffer("WHERE atualizacaoCargo.identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" and atualizacaoCargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" AND (identificadorTipoAtualizacao = 3");

			if (idTipoAtualizacao == 1L) {
				sql.append(" OR identificadorTipoAtualizacao = 2");
			}
			// Closes the parenthesis opened above so the optional OR stays inside the AND with the
			// cargo and unit filters.
			sql.append(")");

			return super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}


	public AtualizacaoCargo incluirAtualizacaoCargo(AtualizacaoCargo atualizacaoCargo, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			// salvar receives the unit identifier along with the bean, and the same bean instance
			// is returned to the caller.
			super.salvar(atualizacaoCargo, identificadorUnidadeGestora);

			return atualizacaoCargo;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1304L, e);
		}
	}

	public AtualizacaoCargo alterarAtualizacaoCargo(AtualizacaoCargo atualizacaoCargo, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			// Same shape as the insert, but it goes through update and maps failures to 1310.
			super.update(atualizacaoCargo, identificadorUnidadeGestora);

			return atualizacaoCargo;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1310L, e);
		}
	}

	public void excluirAtualizacaoCargo(long idAtualizacaoCargo, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			// This is HQL, using the entity and its id property rather than table columns, because
			// Session.delete(String) runs a query and deletes each object it loads; if nothing
			// matches, nothing is deleted.
			sql.append("SELECT atualizacaoCargo FROM AtualizacaoCargo atualizacaoCargo ");
			sql.append(new StringBuffer("WHERE atualizacaoCargo.id = ").append(idAtualizacaoCargo).toString());
			sql.append(new StringBuffer(" and atualizacaoCargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			super.getHibernateSession().delete(sql.toString());
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309L, e);
		}
	}

	public void excluiAtualizacaoCargoPorTextoJuridico(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{    
			// Removes every update row linked to the given legal text in this unit, loading each
			// one through the query before deleting it.
			String sql = new StringBuffer("select atualizacaoCargo from AtualizacaoCargo atualizacaoCargo ")
			.append("where IdentificadorTextoJuridico = ").append(identificador)
			.append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			getHibernateSession().delete(sql);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309L, e);
		}
	}


	/**
	 * Returns all update rows of the unit with no other filter; AtualizacaoCargoBO only checks
	 * whether the list is empty.
	 */
	public List getListAtualizacaoCargo(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		List list = new ArrayList();
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo atualizacaoCargo ");
			sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			list = super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		return list;
	}

	public List getListAtualizacaoCargoPorCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		List list = new ArrayList();
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo atualizacaoCargo ");
			// Same filter as getLstAtualizacaoCargoCompetencia below, with a different alias.
			sql.append(new StringBuffer("WHERE competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			list = super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		return list;
	}

	/**
	 * Read counterpart of excluiAtualizacaoCargoPorTextoJuridico, matching the same legal text and
	 * unit.
	 */
	public List getListaAtualizacaoCargoPorTextoJuridico(long idTextoJuridico, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {atualizacaoCargo.*} FROM AtualizacaoCargo {atualizacaoCargo} ");
			sql.append(new StringBuffer(" WHERE atualizacaoCargo.identificadorTextoJuridico = ").append(idTextoJuridico).toString());
			sql.append(new StringBuffer(" and atualizacaoCargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"atualizacaoCargo", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public AtualizacaoCargo getChaveUnica(long tipoAtualizacao, long cargo, long textoJuridico, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			AtualizacaoCargo atualizacaoCargo = null;
			// Criteria names follow the mapped associations (cargo.id, tipoAtualizacao.id,
			// textoJuridico.id), not column names; the long and int keys are boxed to match the
			// property types.
			atualizacaoCargo = (AtualizacaoCargo)super.getHibernateSession().createCriteria(AtualizacaoCargo.class)
					.add(Expression.eq("cargo.id", new Long(cargo)))
					.add(Expression.eq("tipoAtualizacao.id", new Long(tipoAtualizacao)))
					.add(Expression.eq("textoJuridico.id", new Long(textoJuridico)))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.uniqueResult();
			// Null when nothing matches; more than one match makes uniqueResult throw, which
			// reaches the caller as 1303.
			return atualizacaoCargo;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstAtualizacaoCargoCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {a.*} FROM AtualizacaoCargo a ");
			sql.append(new StringBuffer(" WHERE   a.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND     a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// The alias "a" passed here must match the one in {a.*} for the columns to map onto
			// AtualizacaoCargo.
			return super.getHibernateSession().createSQLQuery(
					sql.toString(), 
					"a", 
					AtualizacaoCargo.class).list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
