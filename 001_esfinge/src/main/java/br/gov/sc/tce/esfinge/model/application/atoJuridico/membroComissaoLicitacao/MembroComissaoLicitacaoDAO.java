/*
 * Reads and writes MembroComissaoLicitacao rows through the Hibernate session supplied by
 * SfingeBusinessDAO. Every query is filtered by the management unit identifier passed in. Lookups
 * use one of two forms: native SQL built by concatenating numeric values, with the
 * {membroComissaoLicitacao} alias mapped onto the bean, or Criteria restrictions on bean
 * properties. Inserts and updates are delegated to the inherited salvar and update.
 * HibernateException from the reads and the insert is wrapped as SfingeApplicationException, and a
 * missing bean class surfaces as NoClassDefFoundError.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * DAO de membros de comissão de licitação, onde são realizadas as consultas
 * Hibernate necessárias.
 * 
 * @see SfingeBusinessDAO
 */
public class MembroComissaoLicitacaoDAO extends SfingeBusinessDAO {

	/**
	 * Passes the session ID to SfingeBusinessDAO, which supplies the Hibernate session used by
	 * every method below.
	 */
	public MembroComissaoLicitacaoDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Looks up a member by its identificador column within one management unit and returns a list
	 * rather than a single object, which is empty when no row matches.
	 */
	public List getMembroComissaoLicitacao (
			long idMembroComissaoLicitacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();

			// The {membroComissaoLicitacao.*} placeholder lets Hibernate map each selected column
			// onto the bean class given to createSQLQuery, so the alias string passed there must
			// match this one.
			sql.append("SELECT {membroComissaoLicitacao.*} FROM MembroComissaoLicitacao {membroComissaoLicitacao} ");

			// Numeric values are appended as literals: for example, id 42 and unit 7 yield a WHERE
			// clause comparing identificador to 42 and identificadorUnidadeGestora to 7.
			sql.append(new StringBuffer(
					" where membroComissaoLicitacao.identificador  = ").append(
					idMembroComissaoLicitacao).toString());
			sql.append(new StringBuffer(
					" and membroComissaoLicitacao.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(),
					"membroComissaoLicitacao",
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));
			return sqlQuery.list();
		} catch (HibernateException e) {
			// Any Hibernate failure becomes SfingeApplicationException with code 1303, the code
			// shared by every read method here.
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e) {
			// A missing bean class is rethrown as an Error, so it escapes callers that catch only
			// the declared checked exceptions.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Saves a new member through the inherited salvar with the unit identifier. Failures become
	 * code 1304, which is distinct from the 1303 used by the reads.
	 */
	public void incluirMembroComissaoLicitacao(
			MembroComissaoLicitacao membroComissaoLicitacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			super.salvar(membroComissaoLicitacao, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1304L,
					e);
		}

	}

	/**
	 * Lists the members of the given committee within the unit. The isCommit flag is not read in
	 * this method.
	 */
	public List getListaMembroComissaoLicitacao (
			long idComissao, boolean isCommit, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();
 
			sql.append("SELECT {membroComissaoLicitacao.*} FROM MembroComissaoLicitacao {membroComissaoLicitacao} ");
 
			sql.append(new StringBuffer(
					" WHERE membroComissaoLicitacao.identificadorComissaoLicitacao = ").append(
					idComissao).toString());
			sql.append(new StringBuffer(
					" and membroComissaoLicitacao.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(),
					"membroComissaoLicitacao",
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

	/**
	 * Builds an HQL query over property names and passes it to Session.delete(String), which loads
	 * and deletes every object the query returns; when nothing matches, nothing is deleted.
	 * HibernateException is not wrapped here, unlike in the reads.
	 */
	public void removeMembroComissaoLicitacao (
			long id, int identificadorUnidadeGestora) throws HibernateException,
			SfingeHibernateException {

		String sql = new StringBuffer(
				"select m from MembroComissaoLicitacao m where m.id = ").append(	id).
				append(" and m.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

		super.getHibernateSession().delete(sql);
	}

	public void alteraMembroComissaoLicitacao (
			MembroComissaoLicitacao membroComissaoLicitacao, int identificadorUnidadeGestora)
			throws HibernateException, SfingeHibernateException {
		// HibernateException from the inherited update propagates unwrapped to the caller.
		super.update(membroComissaoLicitacao, identificadorUnidadeGestora);
	}

	/**
	 * Returns the members of the unit whose dataFimDesignacao is null, that is, designations with
	 * no end date recorded.
	 */
	public List verificaExistenciaMembroComissaoLicitacao (int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

			Criteria criteria = super.getHibernateSession().createCriteria(
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));

			// Criteria combines both restrictions with AND. The unit id is boxed as Integer for
			// the property comparison.
			criteria.add(Expression.isNull("dataFimDesignacao")).add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			List lista = criteria.list();

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e1) {
			throw new NoClassDefFoundError(e1.getMessage());
		}

	}
 
	/**
	 * Same active-in-competence rule as the two-argument overload, but additionally restricted to
	 * one committee by comparing the comissaoLicitacao association.
	 */
	public List verificaExistenciaMembroComissaoLicitacao (
			int identificadorUnidadeGestora, int numeroCompetencia, ComissaoLicitacao comissaoLicitacao)
			throws SfingeApplicationException, SfingeHibernateException {
		// The competence number is wrapped in FrameworkCompetencia only to obtain
		// getFinalCompetencia for the date comparison below.
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);

		try {

			Criteria criteria = super.getHibernateSession().createCriteria(
					Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));

			// A member is included if its designation has no end date, or if the end date is on or
			// after the competence's final date. For example, a designation ending exactly on that
			// final date is still returned.
			criteria.add(
					Expression.or(Expression.isNull("dataFimDesignacao"),
									Expression.ge("dataFimDesignacao",competencia.getFinalCompetencia()))).
								add(Expression.eq("identificadorUnidadeGestora",
								new Integer(identificadorUnidadeGestora))).
								add(Expression.eq("comissaoLicitacao", comissaoLicitacao));
			List lista = criteria.list();

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		} catch (ClassNotFoundException e1) {
			throw new NoClassDefFoundError(e1.getMessage());
		}

	}

	/**
	 * Returns the members of the unit active in the given competence across all committees, using
	 * the same date rule as the three-argument overload.
	 */
	public List verificaExistenciaMembroComissaoLicitacao (
			int identificadorUnidadeGestora, int numeroCompetencia)
			throws SfingeApplicationException, SfingeHibernateException {
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);

		try {

			Criteria criteria = super.getHibernateSession().createCriteria(
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));

			criteria.add(
					Expression.or(Expression.isNull("dataFimDesignacao"),
									Expression.ge("dataFimDesignacao",competencia.getFinalCompetencia()))).
								add(Expression.eq("identificadorUnidadeGestora", 
																new Integer(identificadorUnidadeGestora))) ;
			List lista = criteria.list();

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e1) {
			throw new NoClassDefFoundError(e1.getMessage());
		}

	}
	
	/**
	 * Matches rows whose competencia column equals the given number, rather than comparing
	 * designation dates as the overloads above do.
	 */
	public List getLstMembroComissaoLicitacaoCompetencia (
			long numCompetencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {membroComissaoLicitacao.*} FROM MembroComissaoLicitacao {membroComissaoLicitacao} ");

			sql
					.append(new StringBuffer(
							" WHERE membroComissaoLicitacao.competencia = ")
							.append(numCompetencia).toString());
			sql.append(new StringBuffer(
					" and membroComissaoLicitacao.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(
					sql.toString(),
					"membroComissaoLicitacao",
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Returns the members of one committee within the unit whose indicativoPresidencia is true;
	 * the result is a list, so more than one flagged member is returned as is.
	 */
	public List verificaExistenciaMembroComissaoLicitacaoInd (
			long idComissao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

			Criteria criteria = super.getHibernateSession().createCriteria(
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));

			criteria.add(
					Expression.eq("comissaoLicitacao.id",new Long(idComissao))).
						add(Expression.eq("indicativoPresidencia",new Boolean(true))).
						add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			 
			List lista = criteria.list();

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e1) {
			throw new NoClassDefFoundError(e1.getMessage());
		}

	}	

	/**
	 * Looks up a member by CPF, committee id and designation start date within the unit, and
	 * returns null when no row matches.
	 */
	public MembroComissaoLicitacao getChaveUnica(
			long numeroCpfMembro, long idcomissaoLicitacao, Date dataInicioDesignacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			MembroComissaoLicitacao membroComissaoLicitacao = null;
			Criteria criteria = super.getHibernateSession().createCriteria(
					Class
							.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao"));
			criteria.add(
					Expression.eq("numeroCpfMembro",new Long(numeroCpfMembro))
					).add(Expression.eq("comissaoLicitacao.id",new Long (idcomissaoLicitacao))).
					add(Expression.eq("dataInicioDesignacao",dataInicioDesignacao)).
					add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));

			// uniqueResult throws HibernateException when more than one row matches, and the catch
			// below turns that into code 1303.
			membroComissaoLicitacao = (MembroComissaoLicitacao) criteria.uniqueResult();

			return membroComissaoLicitacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L,
					e);
		} catch (ClassNotFoundException e1) {
			throw new NoClassDefFoundError(e1.getMessage());
		}
	}
}
