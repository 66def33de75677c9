/*
 * Hibernate Criteria queries for the Tipodivida bean: one lists the rows filtered by
 * identificadorUnidadeGestora, and the other looks up a single row by codigotipodivida. The
 * session comes from the SfingeBusinessDAO base class and is not closed here. The bean class is
 * cached in a static field shared by all instances, and any HibernateException raised while
 * querying becomes SfingeApplicationException with code 1303 and the original as cause.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TipoDividaDAO extends SfingeBusinessDAO {

	// Bean class, resolved by name on first use and cached
	static Class beanClass;    
    
	public TipoDividaDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Returns every Tipodivida row whose identificadorUnidadeGestora equals the argument, or an
	 * empty list if there are none.
	 */
	public List getListTipoDivida(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

			Session hibernateSession = getHibernateSession();
			Class clazz = beanClass;

			if (clazz == null) {
				try {
					clazz = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClass = clazz;
			}
			// The Criteria is created only after the class is resolved, so a missing bean class
			// fails with NoClassDefFoundError before any query is built.
			Criteria crt = hibernateSession.createCriteria(clazz);
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(
					identificadorUnidadeGestora)));
			List list = crt.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public Tipodivida getChaveUnica(int codigoTipoDivida)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

			Tipodivida tipodivida = null;

			Session hibernateSession = super.getHibernateSession();

			Class clazz = beanClass;
			if (clazz == null) {
				try {
					clazz = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClass = clazz;
			}
			// uniqueResult returns null when no row has this code and throws a HibernateException,
			// rethrown below with code 1303, when several do.
			tipodivida = (Tipodivida) hibernateSession
					.createCriteria(clazz).add(
							Expression.eq("codigotipodivida", new Integer(
									codigoTipoDivida))).uniqueResult();

			return tipodivida;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}   
}
