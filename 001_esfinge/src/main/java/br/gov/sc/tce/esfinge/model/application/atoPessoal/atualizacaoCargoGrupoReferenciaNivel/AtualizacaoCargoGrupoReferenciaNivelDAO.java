/*
 * Reads and writes AtualizacaoCargoGrupoReferenciaNivel records through the Hibernate session
 * inherited from SfingeBusinessDAO, which is tied to the session ID given to the constructor.
 * Every query and delete filters its rows by identificadorUnidadeGestora, so each result or
 * deletion stays within that one management unit. The list lookups build native SQL that maps an
 * alias back to the entity class, and the key lookups use Criteria. Any HibernateException is
 * rethrown as SfingeApplicationException with a numeric code. Only the insert opens and commits
 * its own transaction and then closes the session; the update and the deletes run on the current
 * session without one.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.expression.Expression;

public class AtualizacaoCargoGrupoReferenciaNivelDAO extends
		SfingeBusinessDAO {

	/**
	 * The session ID goes to the base class, which supplies the getHibernateSession used by every
	 * method below.
	 */
	public AtualizacaoCargoGrupoReferenciaNivelDAO(String sessionID) throws SfingeApplicationException,
	SfingeHibernateException {
		super(sessionID);
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa por Id do Cargo
	 * 
	 * @param idCargo
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAtualizacaoCargoGrupoReferenciaNivel(
			long idCargo, boolean isCommit,int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		List listAtualizacaoCargoGrupoReferenciaNivel = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {b.*} ");
			sql.append("FROM AtualizacaoCargoGrupoReferenciaNivel b ");
			// Works in two steps: the outer filter keeps update rows of the unit, and the subquery
			// finds that unit's CargoGrupoReferenciaNivel identifiers for idCargo. For example,
			// idCargo 10 and unit 4 give "... Where b.identificadorUnidadeGestora = 4 and
			// b.identificadorCargoGrupoReferenciaNivel in (select identificador from
			// CargoGrupoReferenciaNivel a where a.identificadorUnidadeGestora = 4 and
			// a.identificadorCargo = 10)".
			sql.append(new StringBuffer("Where b.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" and b.identificadorCargoGrupoReferenciaNivel in ");
			sql.append("   (select identificador from CargoGrupoReferenciaNivel a where ");
			sql.append(new StringBuffer(" a.identificadorUnidadeGestora  = ").append(identificadorUnidadeGestora).toString());
			// The subquery's closing parenthesis is appended here, so any condition added after
			// this line applies to the outer query, not the subquery.
			sql.append(new StringBuffer( " and a.identificadorCargo  = ").append(idCargo).append(")").toString());

			// Hibernate expands {b.*} into the columns of the entity mapped to alias b, which is
			// why the alias passed here must match the one written in the SQL text.
			listAtualizacaoCargoGrupoReferenciaNivel = this
					.getHibernateSession()
					.createSQLQuery(
							sql.toString(),
							"b",
							AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			// Any Hibernate failure during the read is rethrown with code 1303, the code every
			// lookup in this class uses.
			throw new SfingeApplicationException(1303L, e);
		} 
		return listAtualizacaoCargoGrupoReferenciaNivel;
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa por Id do Cargo
	 * 
	 * @param idCargo
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getAtualizacaoCargoGrupoReferenciaNivel(
			long idCargo, boolean isCommit,int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		List listAtualizacaoCargoGrupoReferenciaNivel = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {a.*} ");
			// Selects updates for a cargo like the subquery variant above, but as a join in which
			// each update row is paired with its CargoGrupoReferenciaNivel and both sides must
			// belong to the given unit.
			sql.append("FROM AtualizacaoCargoGrupoReferenciaNivel a, CargoGrupoReferenciaNivel c");
			sql.append(new StringBuffer(" Where c.identificadorCargo = ").append(idCargo).toString());
			// Without this join condition the comma-separated FROM would return the cross product
			// of the two tables.
			sql.append(" and a.identificadorCargoGrupoReferenciaNivel = c.identificador ");
			sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			listAtualizacaoCargoGrupoReferenciaNivel = this
					.getHibernateSession()
					.createSQLQuery(
							sql.toString(),
							"a",
							AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
		return listAtualizacaoCargoGrupoReferenciaNivel;
	}	

	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa por Cargo Grupo Refer&ecirc;ncia N&iacute;vel
	 * 
	 * @param cargoGrupoReferenciaNivel
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAtualizacaoCargoGrupoReferenciaNivel(
			CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel,int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List listAtualizacaoCargoGrupoReferenciaNivel = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {atualizacaoCargoGrupoReferenciaNivel.*} ");
			sql
					.append("FROM   AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel ");
			// Only getId() of the argument is read, so a null cargoGrupoReferenciaNivel throws
			// NullPointerException before any query runs, and that exception is not wrapped as
			// SfingeApplicationException.
			sql
					.append(new StringBuffer(
							"WHERE  atualizacaoCargoGrupoReferenciaNivel.identificadorCargoGrupoReferenciaNivel = ")
							.append(cargoGrupoReferenciaNivel.getId()).toString());
			sql
					.append(new StringBuffer(
							" and atualizacaoCargoGrupoReferenciaNivel.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			// The long alias in the SELECT braces has to be repeated verbatim as the alias
			// argument for Hibernate to map the columns.
			listAtualizacaoCargoGrupoReferenciaNivel = this
					.getHibernateSession()
					.createSQLQuery(
							sql.toString(),
							"atualizacaoCargoGrupoReferenciaNivel",
							AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
		return listAtualizacaoCargoGrupoReferenciaNivel;
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa de Atualiza&ccedil;&otilde;es de Extin&ccedil;&atilde;o de Grupo de Cargo
	 * 
	 * @param idCargoGrupo
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAtualizacaoCargoGrupoExtincao(
			long idCargoGrupo, boolean isClose,int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		List listAtualizacaoCargoGrupoReferenciaNivel = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			// The alias is also written in braces in the FROM clause, the native-SQL form
			// Hibernate uses to mark the table alias of the mapped entity.
			sql.append("SELECT {a.*} FROM AtualizacaoCargoGrupoReferenciaNivel {a} ");

			// The idCargoGrupo argument is compared with identificadorCargoGrupoReferenciaNivel.
			sql
					.append(new StringBuffer(
							"WHERE a.identificadorCargoGrupoReferenciaNivel = ")
							.append(idCargoGrupo).toString());
			// Keeps only rows whose identificadorTipoAtualizacao equals the fixed value 3. The
			// column is unqualified, which works because only one table is in the FROM clause.
			sql.append(" AND identificadorTipoAtualizacao = 3");
			sql
					.append(new StringBuffer(
							" and a.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			listAtualizacaoCargoGrupoReferenciaNivel = this
					.getHibernateSession()
					.createSQLQuery(
							sql.toString(),
							"a",
							AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
		return listAtualizacaoCargoGrupoReferenciaNivel;
	}

	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa por C&oacute;digo
	 * 
	 * @param idAtualizacaoCargoGrupo
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getAtualizacaoCargoGrupoReferenciaNivel(
			long idAtualizacaoCargoGrupo,int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {a.*} FROM AtualizacaoCargoGrupoReferenciaNivel {a} ");
			// Filters on the update's own identificador together with the unit, so the list is
			// empty when that id exists only under another unit.
			sql.append(new StringBuffer("WHERE a.identificador = ").append(
					idAtualizacaoCargoGrupo).toString());
			sql
					.append(new StringBuffer(
							" and a.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			return this.getHibernateSession().createSQLQuery(
					sql.toString(),
					"a",
					AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa de Atualiza&ccedil;&otilde;es de Cargo Grupo de Refer&ecirc;ncia por Compet&ecirc;ncia
	 * 
	 * @param competencia
	 * @return List de AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListAtualizacaoCargoGrupoReferenciaNivelPorCompetencia(
			long competencia,int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {a.*} FROM AtualizacaoCargoGrupoReferenciaNivel a ");
			// competencia is compared as a plain number, so the caller must pass it in the same
			// numeric form that the column stores.
			sql.append(new StringBuffer("WHERE a.competencia = ")
					.append(competencia).toString());
			sql
					.append(new StringBuffer(
							" and a.identificadorUnidadeGestora = ")
							.append(identificadorUnidadeGestora).toString());

			return this.getHibernateSession().createSQLQuery(
					sql.toString(),
					"a",
					AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	

	/**
	 * Met&oacute;do respons&aacute;vel pela inclus&atilde;o de Atualiza&ccedil;oes de Cargo Grupo Referencia Nivel
	 * 
	 * @param atualizacaoCargoGrupoReferenciaNivel
	 *            AtualizacaoCargoGrupoReferenciaNivel
	 * @return AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 */
	public AtualizacaoCargoGrupoReferenciaNivel incluirAtualizacaoCargoGrupoReferenciaNivel(
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel,int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The insert runs in its own transaction: salvar stores the entity with the unit
			// identifier and commit makes it permanent. If salvar throws, commit is never reached.
			Transaction transaction = this.getHibernateSession()
					.beginTransaction();
			this.salvar(atualizacaoCargoGrupoReferenciaNivel,identificadorUnidadeGestora);
			transaction.commit();
			// The same instance that was passed in is returned, so whatever salvar set on it is
			// visible to the caller.
			return atualizacaoCargoGrupoReferenciaNivel;
		} catch (HibernateException e) {
			// The inherited isUniqueError check separates uniqueness violations from other
			// failures, so a duplicate is reported with code 2083 and any other failure with 1304.
			if (isUniqueError(e)) {
				throw new SfingeApplicationException(2083L, e);				
			}
			throw new SfingeApplicationException(1304L, e);
		} finally {
			// The session is closed whether the insert succeeds or throws.
			this.closeHibernateSession();
		}
	}
	
	/**
	 * Met&oacute;do respons&aacute;vel pela altera&ccedil;&atilde;o de uma Atualiza&ccedil;&atilde;o de Cargo Grupo Referencia Nivel
	 * 
	 * @param atualizacaoCargoGrupoReferenciaNivel
	 *            AtualizacaoCargoGrupoReferenciaNivel
	 * @return AtualizacaoCargoGrupoReferenciaNivel
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AtualizacaoCargoGrupoReferenciaNivel alterarAtualizacaoCargoGrupoReferenciaNivel(
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel,int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			// Unlike the insert, no transaction is begun or committed here and the session is left
			// open. Failures from update are rethrown with code 1310.
			this.update(atualizacaoCargoGrupoReferenciaNivel,identificadorUnidadeGestora);
			return atualizacaoCargoGrupoReferenciaNivel;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		} 
	}

	/**
	 * M&eacute;todo respons&aacute;vel pela exclus&atilde;o de uma Atualiza&ccedil;&atilde;o de Cargo Grupo de Refer&ecirc;ncia
	 * 
	 * @param idAtualizacaoCargoGrupo
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirAtualizacaoCargoGrupoReferenciaNivel(
			long idAtualizacaoCargoGrupo,int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			// This is an HQL query over the entity, not native SQL. Hibernate's
			// Session.delete(String) loads each object the query returns and deletes it, so the
			// query selects whole entities by identificador and unit.
			sql
					.append("SELECT atualizacaoCargoGrupo FROM AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupo ");
			sql.append(new StringBuffer("WHERE identificador = ").append(
					idAtualizacaoCargoGrupo).toString());
			sql
					.append(new StringBuffer(
							" and identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).toString());

			// Runs on the current session with no transaction of its own; failures become code
			// 1309.
			this.getHibernateSession().delete(sql.toString());

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		} 
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela exclus&atilde;o de Atualiza&ccedil;&atilde;o de Cargo Grupo de Refer&ecirc;ncia de acordo com o Texto Jur&iacute;dico
	 * 
	 * @param identificador
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluiPorTextoJuridico(long identificador,int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			
			// Deletes every update linked to the given legal text within the unit, which may be
			// many rows, by the same select-then-delete mechanism as
			// excluirAtualizacaoCargoGrupoReferenciaNivel.
			String sql = new StringBuffer( "select atualizacaoCargoGrupo FROM AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupo where IdentificadorTextoJuridico = ")
				.append(identificador)
				.append(" and identificadorUnidadeGestora = ")
				.append(identificadorUnidadeGestora).toString();								

			this.getHibernateSession().delete(sql);

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		} 
	}
	
	/**
	 * Met&oacute;odo respons&aacute;vel pela seleção de Atualiza&ccedil;&otilde;es de Cargo por Grupo de Refer&ecirc;ncia a partir do text jur&iacute;dico
	 * 
	 * @param idTextoJuridico
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListaAtualizacaoCargoGrupoReferenciaNivelPorTextoJuridico(long idTextoJuridico,int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();	
			// Selects, through native SQL, the same rows that excluiPorTextoJuridico would delete
			// for that legal text and unit.
			sql.append("SELECT {a.*} FROM AtualizacaoCargoGrupoReferenciaNivel {a} ");
			sql.append(new StringBuffer(" WHERE a.identificadorTextoJuridico = ").append(idTextoJuridico).toString());
			sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			return this.getHibernateSession().createSQLQuery(
					sql.toString(),
					"a",
					AtualizacaoCargoGrupoReferenciaNivel.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}		
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa de uma Atualiza&ccedil;&atilde;o de Cargo Grupo de Refer&ecirc;ncia a partir de um c&oacute;digo &uacute;nico
	 * 
	 * @param tipoAtualizacao
	 * @param textoJuridico
	 * @param cargoGrupoReferenciaNivel
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AtualizacaoCargoGrupoReferenciaNivel getChaveUnica(long tipoAtualizacao, long textoJuridico, long cargoGrupoReferenciaNivel,int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException {
		try {
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = null;
			/** Pesquisa a entidade pela chave. */
			Criteria criteria = this.getHibernateSession().createCriteria(AtualizacaoCargoGrupoReferenciaNivel.class);
			// Matches on the id properties of the associated cargoGrupoReferenciaNivel,
			// tipoAtualizacao and textoJuridico, plus the unit; these four values together form
			// the key that is looked up.
			criteria.add(Expression.eq("cargoGrupoReferenciaNivel.id", new Long(cargoGrupoReferenciaNivel)));
			criteria.add(Expression.eq("tipoAtualizacao.id", new Long(tipoAtualizacao)));
			criteria.add(Expression.eq("textoJuridico.id", new Long(textoJuridico)));
			criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));

			/** Recebe null caso n&atilde;o exista a entidade. */
			atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) criteria
					.uniqueResult();

			// uniqueResult gives null when nothing matches. It throws a HibernateException,
			// rethrown here as 1303, when more than one row matches.
			return atualizacaoCargoGrupoReferenciaNivel;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
	}
	
	/**
	 * M&eacute;todo respons&aacute;vel pela Pesquisa de uma Atualiza&ccedil;&atilde;o de Cargo Grupo de Refer&ecirc;ncia a partir de um c&oacute;digo &uacute;nico
	 * 
	 * @param tipoAtualizacao
	 * @param cargoGrupoReferenciaNivel
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AtualizacaoCargoGrupoReferenciaNivel getChaveCargoGrupoReferenciaNivel(long tipoAtualizacao, long cargoGrupoReferenciaNivel,int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException {
		try {
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = null;
			/** Pesquisa a entidade pela chave. */
			Criteria criteria = this.getHibernateSession().createCriteria(AtualizacaoCargoGrupoReferenciaNivel.class);
			// Same lookup as getChaveUnica but without the legal text, so two updates of the same
			// type and CargoGrupoReferenciaNivel under different legal texts make uniqueResult
			// fail with 1303 instead of returning one of them.
			criteria.add(Expression.eq("cargoGrupoReferenciaNivel.id", new Long(cargoGrupoReferenciaNivel)));
			criteria.add(Expression.eq("tipoAtualizacao.id", new Long(tipoAtualizacao)));
			criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));

			/** Recebe null caso n&atilde;o exista a entidade. */
			atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) criteria
					.uniqueResult();

			return atualizacaoCargoGrupoReferenciaNivel;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
	}	 
}
