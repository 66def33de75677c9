/*
 * Persists, deletes and looks up budget blocks (BloqueioOrcamentario) for one management unit.
 * Every query is restricted to the identificadorUnidadeGestora passed in. Inserts and updates go
 * through the inherited salvar and update, and deletes run an HQL select through the session's
 * query-based delete. Reads use either native SQL with {alias.*} column expansion or Criteria,
 * always on the session returned by the inherited getHibernateSession. A HibernateException is
 * rewrapped as a SfingeApplicationException with a numeric code chosen per operation, while other
 * exceptions pass through unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class BloqueioOrcamentarioDAO extends SfingeBusinessDAO {

	/**
	 * The session ID is only handed to SfingeBusinessDAO; the methods here never read it directly.
	 */
	public BloqueioOrcamentarioDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Realiza a persistencia de um bloqueio orï¿½amentario no banco de dados
	 *
	 * @param objBloqueioOrcamentario
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public BloqueioOrcamentario incluirBloqueioOrcamentario(
			BloqueioOrcamentario objBloqueioOrcamentario,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {

		try {
			// The caller gets back the very object it passed in, not a fresh copy loaded from the
			// database.
			super.salvar(objBloqueioOrcamentario, identificadorUnidadeGestora);
			return objBloqueioOrcamentario;
		} catch (HibernateException e) {
			// Code 1304 marks a failed insert; update uses 1310, both deletes use 1309 and every
			// lookup uses 1303.
			throw new SfingeApplicationException(1304, e);
		}
	}

	public BloqueioOrcamentario alterarBloqueioOrcamentario(
			BloqueioOrcamentario objBloqueioOrcamentario,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			super.update(objBloqueioOrcamentario, identificadorUnidadeGestora);
			return objBloqueioOrcamentario;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
	}

	public void excluirBloqueioOrcamentario(long identificador,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {

		// Session.delete(String) runs the HQL select and deletes each entity it returns, so a key
		// with no match removes nothing and raises no error; the deleted count it yields is
		// discarded.
		try {
			StringBuffer sql = new StringBuffer();

			sql
					.append("select bloqueioOrcamentario from BloqueioOrcamentario bloqueioOrcamentario ");

			// Both keys are appended as plain numbers, e.g. identificador 42 and unit 7 give "...
			// where Identificador = 42 and identificadorUnidadeGestora = 7".
			sql.append(new StringBuffer("where Identificador = ").append(
					identificador).toString());
			sql.append(new StringBuffer(
					" and identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			// Efetua DELETE
			getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Same delete as excluirBloqueioOrcamentario, but identificador is matched against
	 * IdentificadorProcessoLicitatorio, so every block of that process within the unit is removed
	 * in one call.
	 */
	public void excluirBloqueioOrcamentarioPorProcesso(long identificador,
			int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			StringBuffer sql = new StringBuffer();

			sql.append("select bloqueioOrcamentario from BloqueioOrcamentario bloqueioOrcamentario ");

			sql.append(new StringBuffer("where IdentificadorProcessoLicitatorio = ").append(
					identificador).toString());
			sql.append(new StringBuffer(
					" and identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			// Efetua DELETE
			getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Recupera os bloq's orï¿½amentarios de um determinado p.l.
	 *
	 * @param idBloqueioOrcamentario
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	public List getLstBloqueioOrcamentario(long idBloqueioOrcamentario,
			int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// In native SQL, Hibernate expands {bloqueioOrcamentario.*} into the columns mapped
			// for the class bound to that alias in createSQLQuery, so each row comes back as a
			// BloqueioOrcamentario entity.
			sql
					.append("SELECT {bloqueioOrcamentario.*} FROM BloqueioOrcamentario {bloqueioOrcamentario} ");
			// The parameter idBloqueioOrcamentario is compared with
			// identificadorProcessoLicitatorio, so the result holds the blocks of one process, or
			// is empty when it has none.
			sql
					.append(new StringBuffer(
							"WHERE bloqueioOrcamentario.identificadorProcessoLicitatorio = ")
							.append(idBloqueioOrcamentario).toString());
			sql
					.append(new StringBuffer(
							" and bloqueioOrcamentario.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			Session session = super.getHibernateSession();

			// The alias string must match the name inside the braces of the SQL text, or Hibernate
			// cannot bind the selected columns to the class.
			Query stmt = session
					.createSQLQuery(sql.toString(), "bloqueioOrcamentario",
							bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
									: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));
			return stmt.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Recupera os bloq's orï¿½amentarios em uma determinada competï¿½ncia
	 *
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	public List getLstBloqueioOrcamentarioPorCompetencia(long competencia,
			int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// The join to ProcessoLicitatorio keeps only blocks whose process row exists, and both
			// tables are filtered on the same unit, so a block linked to another unit's process is
			// left out.
			sql
					.append("SELECT {bloqueioOrcamentario.*} FROM BloqueioOrcamentario bloqueioOrcamentario, ProcessoLicitatorio processoLicitatorio ");
			sql
					.append("WHERE bloqueioOrcamentario.identificadorProcessoLicitatorio = processoLicitatorio.identificador ");
			sql
					.append(new StringBuffer("AND bloqueioOrcamentario.competencia = ")
							.append(competencia).toString());
			sql
					.append(new StringBuffer(
							" and bloqueioOrcamentario.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());
			sql
					.append(new StringBuffer(
							" and processoLicitatorio.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			Session session = super.getHibernateSession();

			Query stmt = session
					.createSQLQuery(sql.toString(), "bloqueioOrcamentario",
							bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
									: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));

			return stmt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Returns every block of the given process, unit and competence; an empty list means none
	 * exists. processoLicitatorio must not be null, since its getId is read while the SQL is
	 * built.
	 */
	public List verificaExistenciaBloqueioOrcamentario(
			ProcessoLicitatorio processoLicitatorio,
			int identificadorUnidadeGestora, int competencia)
			throws SfingeHibernateException, SfingeApplicationException {

		StringBuffer sql = new StringBuffer();

		try {
			sql.append("SELECT {bO.*} FROM BloqueioOrcamentario bO ");

			sql.append(new StringBuffer(
					"WHERE bO.identificadorProcessoLicitatorio = ").append(
					processoLicitatorio.getId()).toString());
			sql.append(new StringBuffer(" and bO.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and bO.competencia = ").append(
					competencia).toString());

			Session session = super.getHibernateSession();
			Query stmt = session
					.createSQLQuery(sql.toString(), "bO",
							bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
									: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));
			return stmt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Same filter as verificaExistenciaBloqueioOrcamentario without the process condition, so
	 * every block of the unit in that competence is returned.
	 */
	public List verificaClassificacaoTipicaDespesaBloqueioOrcamentario(
			int identificadorUnidadeGestora, int competencia)
			throws SfingeHibernateException, SfingeApplicationException {

		StringBuffer sql = new StringBuffer();

		try {
			sql.append("SELECT {bO.*} FROM BloqueioOrcamentario bO ");

			sql
					.append(new StringBuffer(
							"WHERE bO.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and bO.competencia = ").append(
					competencia).toString());

			Session session = super.getHibernateSession();
			Query stmt = session
					.createSQLQuery(sql.toString(), "bO",
							bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
									: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));
			return stmt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public BloqueioOrcamentario getChaveUnica(int numeroSequencial,
			long idProcessoLicitatorio, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			BloqueioOrcamentario bloqOrc = null;

			Session session = super.getHibernateSession();

			// Criteria binds the values as parameters instead of concatenating them into text, and
			// processoLicitatorio.id follows the mapped association to the process key.
			Criteria criteria = session
					.createCriteria(bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
							: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));
			// uniqueResult gives null when no block has this numeroSequencial, process and unit,
			// so callers must check for null.
			bloqOrc = (BloqueioOrcamentario) criteria.add(
					Expression.eq("numeroSequencial",
							new Integer(numeroSequencial))).add(
					Expression.eq("processoLicitatorio.id",
							new Long(idProcessoLicitatorio))).add(
					Expression.eq("identificadorUnidadeGestora",
							new Integer(identificadorUnidadeGestora)))
					.uniqueResult();

			return bloqOrc;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public List getLstBloqueioCompetencia(List competencias,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();

			Session session = super.getHibernateSession();

			Criteria criteria = session
					.createCriteria(bloqueioOrcamentarioClass != null ? bloqueioOrcamentarioClass
							: (bloqueioOrcamentarioClass = br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario.class));
			// Expression.in matches any value in competencias, so the result gathers the unit's
			// blocks across several competences in one query.
			criteria.add(
					Expression.eq("identificadorUnidadeGestora",
							new Integer(identificadorUnidadeGestora))).add(
					Expression.in("competencia", competencias));
			return criteria.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Cached Class of BloqueioOrcamentario, shared by all instances because it is static; each
	 * query method assigns it through the conditional expression on first use and reuses it
	 * afterwards.
	 */
	static Class bloqueioOrcamentarioClass;
}
