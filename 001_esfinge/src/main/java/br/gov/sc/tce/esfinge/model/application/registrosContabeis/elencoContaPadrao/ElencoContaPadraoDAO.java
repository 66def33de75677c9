/*
 * Runs three Hibernate reads on ElencoContaPadrao using the session obtained from the superclass
 * for the session ID given at construction: a criteria list ordered by codigoconta, a criteria
 * lookup by numerosequencial, and an unordered native SQL select of every row. Each read turns a
 * HibernateException into SfingeApplicationException 1303 and does not close the session itself.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.elencoContaPadrao;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * <p>
 * <b>Title: DAO do ElencoContaPadraoImpl.</b>
 * </p>
 * <p>
 * Description: Specific methods for the group of access to the database at the
 * level of components <code>ElencoContaPadraoImpl</code>.
 * </p>
 */
public class ElencoContaPadraoDAO extends SfingeBusinessDAO {

	/**
	 * Contrutor do DAO. A classe pai recebe o sessionID.
	 */
	public ElencoContaPadraoDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Get a <code>List</code> de ElencoContaPadrao ordenada pelo codigo da conta
	 */
	public List getListElencoContaPadrao() throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = getHibernateSession();
			// Order.asc sorts ascending on the mapped property codigoconta, since Criteria works
			// with property names rather than column names.
			List elencoContaPadrao = hibernateSession.createCriteria(ElencoContaPadrao.class).addOrder(Order.asc("codigoconta")).list();
			return elencoContaPadrao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public ElencoContaPadrao getChaveUnica(int numeroSequencial) throws SfingeApplicationException, SfingeHibernateException {
		try {
			ElencoContaPadrao elencocontapadrao = null;

			Session hibernateSession = super.getHibernateSession();

			// uniqueResult returns null when no row matches and throws a HibernateException,
			// wrapped below, when more than one row does.
			elencocontapadrao = (ElencoContaPadrao) hibernateSession.createCriteria(ElencoContaPadrao.class).add(Expression.eq("numerosequencial", new Integer(numeroSequencial))).uniqueResult();

			return elencocontapadrao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getElencoContaPadrao() throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			// Hibernate expands {obj.*} into the columns mapped for the alias obj, which
			// createSQLQuery binds to ElencoContaPadrao; there is no ORDER BY, so row order is
			// left to the database.
			sql.append("SELECT {obj.*}");
			sql.append(" FROM ElencoContaPadrao obj");

			Session hibernateSession = super.getHibernateSession();

			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "obj", ElencoContaPadrao.class);

			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

}
