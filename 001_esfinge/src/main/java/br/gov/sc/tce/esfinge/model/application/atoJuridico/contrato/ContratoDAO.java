/*
 * Reads, inserts, updates and deletes Contrato records for one management unit
 * (identificadorUnidadeGestora), using the Hibernate session inherited from SfingeBusinessDAO.
 * Most reads build native SQL with createSQLQuery, which maps each row to a Contrato through the
 * alias "contrato". A few reads use HQL or Criteria instead. Deletes pass an HQL select to
 * Session.delete, and writes delegate to the inherited salvar and update methods. Each method
 * catches HibernateException and rethrows it as SfingeApplicationException: reads use code 1303,
 * insert 1304, update 1310 and deletes 1309.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

@SuppressWarnings("unchecked")
public class ContratoDAO extends SfingeBusinessDAO {

	/**
	 * Construtor. Requer que seja passado o ID da sessão.
	 * 
	 * @param sID
	 */
	public ContratoDAO(String sID) throws SfingeApplicationException,
			SfingeHibernateException {
		// The session id goes to the base class, and every method below relies on the session that
		// getHibernateSession returns from it.
		super(sID);

	}

	/**
	 * Carrega todos os Contratos da unidade gestora.
	 * 
	 * @return List
	 */
	public List getLstContrato(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sqlSelect = new StringBuffer();

			// In Hibernate native SQL, {contrato.*} and {contrato} are placeholders that expand to
			// the columns and table of the entity bound to the alias "contrato" in createSQLQuery
			// below.
			sqlSelect
					.append("SELECT {contrato.*} FROM Contrato {contrato} ");

			// The unit id is appended as a number, so unit 42 produces "... {contrato}  where
			// identificadorUnidadeGestora = 42".
			sqlSelect.append(new StringBuffer(
					" where identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			// Returns the Contrato entities that Hibernate built from the rows, or an empty list
			// when the unit has none.
			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Uses a Criteria query on the mapped property contratoSuperior, which is compared by equality
	 * with the given entity, so the result depends on the mapping and not on column names.
	 */
	public List getLstContratosFilhos(Contrato contratoSuperior, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			Criteria criteria = getHibernateSession().createCriteria(
					Contrato.class);

			criteria.add(Expression.eq("contratoSuperior", contratoSuperior));

			return criteria.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Busca os Contratos sem Contrato Superior.
	 * 
	 * @return List
	 * @param identificadorUnidadeGestora
	 */
	public List getLstContratoSuperior(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sqlSelect = new StringBuffer();

			sqlSelect
					.append("SELECT {contrato.*} FROM Contrato {contrato} ");

			sqlSelect.append(new StringBuffer(
					" where identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			// The null test on the superior column keeps only top-level contracts, that is, those
			// that are not children of another contract.
			sqlSelect.append(" and   identificadorContratoSuperior is null");
			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);
			return query.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos daquele processo.
	 * 
	 * @param idProcesso
	 *            identificador do processo
	 * @return List
	 */
	public List getListaContrato(long idProcesso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sqlSelect = new StringBuffer();

			// An idProcesso of 0 means "no process". In that case the else branch selects
			// contracts whose process column is null instead of matching the literal 0.
			if (idProcesso != 0) {

				sqlSelect
						.append("SELECT {contrato.*} FROM Contrato {contrato} ");

				sqlSelect
						.append(new StringBuffer(
								"where identificadorProcessoLicitatorio = ")
								.append(idProcesso).toString());

				sqlSelect.append(new StringBuffer(
						" and identificadorUnidadeGestora = ").append(
						identificadorUnidadeGestora).toString());

			} else {

				sqlSelect
						.append("SELECT {contrato.*} FROM Contrato {contrato} ");

				// No leading space is needed here, because the SELECT text above ends with one.
				// For idProcesso 0 and unit 5 the filter reads "where
				// identificadorProcessoLicitatorio is null and identificadorUnidadeGestora = 5".
				sqlSelect
						.append("where identificadorProcessoLicitatorio is null");

				sqlSelect.append(new StringBuffer(
						" and identificadorUnidadeGestora = ").append(
						identificadorUnidadeGestora).toString());
			}

			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			List retorno = query.list();

			List lst = new ArrayList();

			// A Contrato with only numeroContrato set to "Sem Contrato" is always placed at index
			// 0. If the query returns two contracts, the result has three items and the real ones
			// sit at indexes 1 and 2.
			Contrato opTodos = new Contrato();
			opTodos.setNumeroContrato("Sem Contrato");
			lst.add(opTodos);

			// Both branches return lst, so an empty or null result still yields a list with the
			// single placeholder.
			if (retorno != null) {
				for (int i = 0; i < retorno.size(); i++) {
					Contrato lstTodos = (Contrato) retorno.get(i);
					lst.add(lstTodos);
				}
			} else {
				return lst;
			}
			return lst;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos daquele processo.
	 * 
	 * @param idProcesso
	 *            identificador do processo
	 * @return List
	 */
	public List getListaContrato2011(long idProcesso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sqlSelect = new StringBuffer();

			// Builds the same query as getListaContrato, with the same zero-means-null rule for
			// the process id.
			if (idProcesso != 0) {

				sqlSelect
						.append("SELECT {contrato.*} FROM Contrato {contrato} ");

				sqlSelect
						.append(new StringBuffer(
								"where identificadorProcessoLicitatorio = ")
								.append(idProcesso).toString());

				sqlSelect.append(new StringBuffer(
						" and identificadorUnidadeGestora = ").append(
						identificadorUnidadeGestora).toString());

			} else {

				sqlSelect
						.append("SELECT {contrato.*} FROM Contrato {contrato} ");

				sqlSelect
						.append("where identificadorProcessoLicitatorio is null");

				sqlSelect.append(new StringBuffer(
						" and identificadorUnidadeGestora = ").append(
						identificadorUnidadeGestora).toString());
			}

			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			List retorno = query.list();

			List lst = new ArrayList();

			// Same placeholder at index 0 as in getListaContrato, so callers index results
			// identically with either method.
			Contrato opTodos = new Contrato();
			opTodos.setNumeroContrato("Sem Contrato");
			lst.add(opTodos);

			if (retorno != null) {
				for (int i = 0; i < retorno.size(); i++) {
					Contrato lstTodos = (Contrato) retorno.get(i);
					lst.add(lstTodos);
				}
			} else {
				return lst;
			}
			return lst;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com a HQL.
	 * 
	 * @return List
	 * @param idProcesso
	 *            id do processo.
	 */
	public List getListaContratoPorProcesso(long idProcesso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List lsRegistro = new ArrayList();

		StringBuffer strSql = new StringBuffer();

		try {

			// This is HQL, so the names are Contrato entity properties and not table columns.
			// Unlike getListaContrato, an idProcesso of 0 is compared literally here and not
			// treated as null.
			strSql.append("SELECT contrato FROM Contrato contrato ");

			strSql
					.append(new StringBuffer(
							"WHERE identificadorProcessoLicitatorio = ")
							.append(idProcesso).toString());

			strSql.append(new StringBuffer(
					" AND identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			// Session.iterate yields entities one by one, and they are copied into an ArrayList so
			// the caller receives a plain List.
			Iterator iteQuery = super.getHibernateSession().iterate(
					strSql.toString());

			while (iteQuery.hasNext()) {
				lsRegistro.add(iteQuery.next());
			}

			return lsRegistro;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com o numero do contrato
	 * 
	 * @return List
	 * @param numContrato
	 *            numero do contrato.
	 */
	public List getListaContratoPorNumero(String numContrato, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List lsRegistro = new ArrayList();

		StringBuffer strSql = new StringBuffer();

		try {

			strSql.append("SELECT contrato FROM Contrato contrato ");

			// The contract number is bound as a positional "?" parameter, typed as
			// Hibernate.STRING in the iterate call below, while the unit id is appended into the
			// text.
			strSql.append("WHERE numeroContrato = ?");

			strSql.append(new StringBuffer(
					" AND identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Iterator iteQuery = super.getHibernateSession().iterate(
					strSql.toString(), numContrato, Hibernate.STRING);

			while (iteQuery.hasNext()) {
				lsRegistro.add(iteQuery.next());
			}

			return lsRegistro;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Inclui um novo contrato
	 * 
	 * @param contrato
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @return Contrato
	 */
	public Contrato incluiContrato(Contrato contrato, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {

			// The inherited salvar also receives the unit id. The same instance passed in is
			// returned, so callers see any state that salvar set on it.
			this.salvar(contrato, identificadorUnidadeGestora);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1304L, e);

		}

		return contrato;
	}

	/**
	 * Altera os dados do contrato.
	 * 
	 * @param contrato
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @return Contrato
	 */
	public Contrato alterarContrato(Contrato contrato, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			// Delegates to the inherited update together with the unit id, and returns the
			// caller's own instance afterwards.
			this.update(contrato, identificadorUnidadeGestora);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1310L, e);
		}

		return contrato;
	}

	/**
	 * Exclui o Contrato selecionado.
	 * 
	 * @param identificador
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirContrato(long identificador,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {

		try {
			// Session.delete(String) runs this HQL select and deletes every object it returns, so
			// a non-matching id deletes nothing and raises no error.
			String consulta = new StringBuffer(
					"select contrato from Contrato contrato where Identificador = ")
					.append(identificador).append(
							" and identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).toString();

			this.getHibernateSession().delete(consulta);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com o Id.
	 * 
	 * @return List
	 * @param id
	 *            id do contrato.
	 */
	public List getContrato(long id, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer strSql = new StringBuffer();

			// Even though the lookup is by id, a List is returned, which is empty when nothing
			// matches in this unit.
			strSql.append("SELECT {contrato.*} FROM Contrato contrato ");

			strSql.append(new StringBuffer("WHERE contrato.identificador = ")
					.append(id).toString());

			strSql.append(new StringBuffer(
					" and contrato.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					strSql.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com a competencia.
	 * 
	 * @return List
	 * @param competencia
	 *            competencia do contrato.
	 */
	public List getContratoCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer strSql = new StringBuffer();

			strSql.append("SELECT {contrato.*} FROM Contrato contrato ");

			// competencia is matched with exact equality against the stored value.
			strSql.append(new StringBuffer(
					"WHERE contrato.competencia = ").append(
					competencia).toString());

			strSql.append(new StringBuffer(
					" and contrato.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					strSql.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);
			return query.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com o Processo Licitatorio
	 * 
	 * @return List
	 * @param id
	 *            id do processo.
	 */
	public List getContratoPorProcesso(long id, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer strSql = new StringBuffer();

			strSql.append("SELECT {contrato.*} FROM Contrato contrato ");

			// Same filter as getListaContratoPorProcesso but run as native SQL, so the result
			// comes from createSQLQuery and not from iterate.
			strSql.append(new StringBuffer(
					"WHERE IdentificadorProcessoLicitatorio = ").append(id)
					.toString());

			strSql.append(new StringBuffer(
					" and identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					strSql.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com o Contratos Superior
	 * 
	 * @return List
	 * @param id
	 *            id do contrato superior.
	 */
	public List getContratoPorContratoSuperior(long id, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer strSql = new StringBuffer();

			strSql.append("SELECT {contrato.*} FROM Contrato contrato ");

			strSql.append(new StringBuffer(
					"WHERE identificadorContratoSuperior = ").append(id)
					.toString());

			// Excludes the superior contract itself. With id 7, a row whose own id is 7 is dropped
			// even if its superior column is also 7.
			strSql.append(new StringBuffer(" AND identificador <> ").append(id)
					.toString());

			strSql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Query query = super.getHibernateSession().createSQLQuery(
					strSql.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			return query.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Exclui o Contrato exclusivamente daquele processo.
	 * 
	 * @param identificador
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirContratoPorProcesso(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			// Deletes every contract of the given process within the unit, not a single contract.
			String consulta = new StringBuffer(
					"select contrato from Contrato contrato where IdentificadorProcessoLicitatorio = ")
					.append(identificador).append(
							" and identificadorUnidadeGestora = ").append(
							identificadorUnidadeGestora).toString();

			this.getHibernateSession().delete(consulta);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Exclui o Contrato exclusivamente daquele Contrato Superior.
	 * 
	 * @param identificador
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirContratoPorContratoSuperior(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			// Deletes all children of the given superior contract in the unit. The superior
			// contract is kept unless its own superior column equals the same id.
			String consulta = new StringBuffer(
					"select contrato from Contrato contrato where IdentificadorContratoSuperior = ")
					.append(identificador).append(
							" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			this.getHibernateSession().delete(consulta);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Carrega todos os Contratos de acordo com o identificadorTextoJuridico.
	 * 
	 * @return List
	 * @param idTextoJuridico
	 *            identificador texto juridico
	 */
	public List getListaContratoPorTextoJuridico(long idTextoJuridico, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sqlSelect = new StringBuffer();

			sqlSelect
					.append("SELECT {contrato.*} FROM Contrato contrato ");

			// Leading space is harmless, since the SELECT text already ends with one.
			sqlSelect
					.append(new StringBuffer(
							" WHERE contrato.identificadorTextoJuridico = ")
							.append(idTextoJuridico).toString());

			sqlSelect.append(new StringBuffer(
					" and contrato.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Verifica se existe um Contrato na competencia.
	 * 
	 * @return List
	 * @param competencia
	 *            competencia do contrato.
	 */
	public List verificaExistenciaContrato(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		
		try {
			StringBuffer sqlSelect = new StringBuffer();

			// Same query as getContratoCompetencia, but the competencia is taken as an int.
			sqlSelect.append("SELECT {contrato.*} FROM Contrato contrato ");

			sqlSelect.append(new StringBuffer(
					" WHERE contrato.competencia = ").append(competencia)
					.toString());

			sqlSelect.append(new StringBuffer(
					" and contrato.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query = super.getHibernateSession().createSQLQuery(
					sqlSelect.toString(), "contrato",
					br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato.class);

			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Busca o Contrato pela chave única: texto jurídico, contrato superior e
	 * unidade gestora.
	 * 
	 * @param identificadorTextoJuridico
	 * @param contratoSuperior
	 */
	public Contrato getChaveUnica(long identificadorTextoJuridico,
			Contrato contratoSuperior, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			Contrato contrato = null;

			Long idContratoSuperior = null;
			// A null contratoSuperior switches the condition below to isNull, so the key also
			// matches top-level contracts.
			if (contratoSuperior != null) {
				idContratoSuperior = new Long(contratoSuperior.getId());
			}

			// Three conditions are combined: textoJuridico.id, contratoSuperior.id (or its null
			// test), and the unit. uniqueResult returns null when nothing matches and raises
			// HibernateException, rethrown as 1303, when more than one row matches.
			contrato = (Contrato) getHibernateSession().createCriteria(
					Contrato.class).add(
					Expression.eq("textoJuridico.id", new Long(
							identificadorTextoJuridico))).add(
					idContratoSuperior != null ? Expression.eq(
							"contratoSuperior.id", idContratoSuperior)
							: Expression.isNull("contratoSuperior.id")).add(
							Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();

			return contrato;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

}
