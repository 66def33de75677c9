/*
 * Reads Tipomovimentocontabil records through the Hibernate session of the AbstractDAO parent,
 * which is built from a session ID. There are two query styles: the list methods run native SQL
 * and map the columns onto the bean through the alias tipomovimentocontabil, while getChaveUnica
 * and get use a Criteria with a single equality filter and return one object or null. Every method
 * resolves the bean class through the shared static field and turns a HibernateException into
 * SfingeApplicationException 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TipoMovimentoContabilDAO extends AbstractDAO {
	// Bean class, resolved by name on first use
	static Class classeTipomovimentocontabil;

	/**
	 * Returns the rows that match both the identificador and the unidade gestora, mapped to
	 * Tipomovimentocontabil beans; an empty list means no row matched.
	 */
	public List getTipomovimentocontabil(long identificador,
			int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql
					.append("SELECT {tipomovimentocontabil.*} FROM Tipomovimentocontabil tipomovimentocontabil ");
			// Both numbers are appended as text rather than bound as parameters. For example,
			// identificador 15 and unidade gestora 3 give "... tipomovimentocontabil  WHERE
			// identificador = 15 AND   identificadorUnidadeGestora = 3".
			sql.append(new StringBuffer(
					" WHERE identificador = ").append(identificador)
					.toString());
			sql.append(new StringBuffer("" +
					" AND   identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());
			Session session = super.getHibernateSession();
			Class classe = classeTipomovimentocontabil;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipomovimentocontabil = classe;
			}
			// The alias must match the {tipomovimentocontabil.*} placeholder in the SQL, so
			// Hibernate can expand it into the bean's mapped columns.
			Query query = session.createSQLQuery(sql.toString(),
					"tipomovimentocontabil", classe);
			list = query.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Runs the same SQL select as above but with no WHERE clause, so it returns every row of the
	 * table as beans.
	 */
	public List getListaTipoMovimentoContabil(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql
					.append("SELECT {tipomovimentocontabil.*} FROM Tipomovimentocontabil tipomovimentocontabil ");
			
			Session session = super.getHibernateSession();
			Class classe = classeTipomovimentocontabil;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipomovimentocontabil = classe;
			}
			Query query = session.createSQLQuery(sql.toString(),
					"tipomovimentocontabil", classe);
			list = query.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public TipoMovimentoContabilDAO(String sessionId)
			throws SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Filters on the codigotipomovimentocontabil property; for example, code 7 becomes
	 * eq("codigotipomovimentocontabil", Integer 7), and the result is null if no row has that
	 * code.
	 */
	public Tipomovimentocontabil getChaveUnica(int codigoTipoMovimento)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			Tipomovimentocontabil tipomovimentocontabil = null;
			Session session = super.getHibernateSession();
			Class classe = classeTipomovimentocontabil;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipomovimentocontabil = classe;
			}
			Criteria criteria = session.createCriteria(classe);
			tipomovimentocontabil = (Tipomovimentocontabil) criteria
					.add(
							Expression.eq("codigotipomovimentocontabil",
									new Integer(codigoTipoMovimento)))
					.uniqueResult();
			return tipomovimentocontabil;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Same pattern as getChaveUnica, but matches the identificador property, boxed as an Integer
	 * from an int even though getTipomovimentocontabil takes the identificador as a long.
	 */
	public Tipomovimentocontabil get(int identificador)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			Tipomovimentocontabil tipomovimentocontabil = null;
			Session session = super.getHibernateSession();
			Class classe = classeTipomovimentocontabil;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipomovimentocontabil = classe;
			}
			Criteria criteria = session.createCriteria(classe);
			tipomovimentocontabil = (Tipomovimentocontabil) criteria.add(
					Expression.eq("identificador", new Integer(identificador)))
					.uniqueResult();
			return tipomovimentocontabil;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

}
