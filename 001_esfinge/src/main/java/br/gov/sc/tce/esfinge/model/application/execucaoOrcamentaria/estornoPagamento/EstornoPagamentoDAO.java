/*
 * Reads and writes EstornoPagamento records through the Hibernate session supplied by
 * SfingeBusinessDAO, and restricts every query by management unit. List queries are native SQL
 * whose {alias.*} placeholder Hibernate expands into the entity's columns. Deletes hand a query
 * string to Session.delete, and updates stamp the unit id on the bean before storing it. Most
 * methods wrap HibernateException in SfingeApplicationException with an operation code, but
 * getLstEstornoPagamento and update pass it on. No method commits, so EstornoPagamentoBO owns the
 * transaction.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class EstornoPagamentoDAO extends SfingeBusinessDAO {

	public EstornoPagamentoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Example: payment id 42 and unit 7 give "where estorno.identificadorPagamentoEmpenho = 42 and
	 * estorno.identificadorUnidadeGestora = 7". The alias estorno passed to createSQLQuery must
	 * match the {estorno.*} placeholder.
	 */
	public List getLstEstornoPagamento(long idPagamento, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		StringBuffer sql = new StringBuffer();

		sql.append("select {estorno.*} ");
		sql.append("from EstornoPagamento estorno ");
		sql.append(new StringBuffer("where estorno.identificadorPagamentoEmpenho = ").append(idPagamento).toString());
		sql.append(new StringBuffer(" and  estorno.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

		return super.getHibernateSession().createSQLQuery(sql.toString(), "estorno", EstornoPagamento.class).list();
	}

	public EstornoPagamento incluirEstornoPagamento(EstornoPagamento estornoPagamento, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Storing is left to the base class's salvar, which is given the unit id; the same
			// instance is handed back to the caller.
			super.salvar(estornoPagamento, identificadorUnidadeGestora);

			return estornoPagamento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}

	public void excluirEstornoPagamentoPorPagEmp(long idPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("select estornopagamento from EstornoPagamento estornopagamento where IdentificadorPagamentoEmpenho = ").append(idPagamentoEmpenho).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			// deletes every object returned by the query
			super.getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	public EstornoPagamento alterarEstornoPagamento(EstornoPagamento estornoPagamento, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			update(estornoPagamento, identificadorUnidadeGestora);

			return estornoPagamento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
	}

	public void excluirEstornoPagamento(EstornoPagamento estornoPagamento, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Matches by the reversal's Identificador together with the unit, so a row of another
			// unit with that id is not removed.
			String sql = new StringBuffer("SELECT estornoPagamento FROM EstornoPagamento estornoPagamento WHERE Identificador = ").append(estornoPagamento.getId()).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			// Session.delete with a query string loads each matching object and deletes it.
			super.getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Same query as getLstEstornoPagamento under the alias e, but it takes the payment bean and
	 * wraps failures as code 1303 itself.
	 */
	public List getEstornoPagamentoPorPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("select {e.*} from EstornoPagamento e ");
			sql.append(new StringBuffer("where e.identificadorPagamentoEmpenho = ").append(pagamentoEmpenho.getId()).toString());
			sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(sql.toString(), "e", EstornoPagamento.class).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public List getListaEstornoPagamentoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("select {e.*} from EstornoPagamento e ");
			// The competencia value is compared as a plain number against the competencia column.
			sql.append(new StringBuffer("where e.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			return super.getHibernateSession().createSQLQuery(sql.toString(), "e", EstornoPagamento.class).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	/**
	 * uniqueResult yields null when nothing matches and throws when more than one row does, which
	 * reaches the caller as code 1303. The ids are boxed because Expression.eq takes Object
	 * values, and pagamentoEmpenho.id filters on the association's key.
	 */
	public EstornoPagamento getChaveUnica(Date dataEstorno, long identificadorPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			EstornoPagamento estornoPagamento = null;

			Session hibernateSession = super.getHibernateSession();
			estornoPagamento = (EstornoPagamento)hibernateSession.createCriteria(EstornoPagamento.class)
												.add(Expression.eq("dataEstorno", dataEstorno))
												.add(Expression.eq("pagamentoEmpenho.id", new Long(identificadorPagamentoEmpenho)))
												.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
												.uniqueResult();

			return estornoPagamento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	/**
	 * Sets the unit on the caller's object first, so the stored copy carries it. saveOrUpdateCopy
	 * copies the state onto the session's persistent instance with the same id, or saves a copy
	 * when none exists. The argument itself is not attached to the session, and the returned
	 * instance is dropped.
	 */
	public void update(IObjectIdentifier objeto, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		objeto.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		super.getHibernateSession().saveOrUpdateCopy(objeto);
	}
}
