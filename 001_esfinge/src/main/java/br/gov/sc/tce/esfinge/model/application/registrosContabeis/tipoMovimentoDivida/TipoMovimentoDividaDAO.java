/*
 * Reads debt-movement type records through Hibernate Criteria queries, using the session the
 * superclass provides for this session ID. Both methods resolve the mapped class by name once and
 * cache it in a static field that all instances share. Any HibernateException, including a lookup
 * that matches more than one row, is rethrown as SfingeApplicationException code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TipoMovimentoDividaDAO extends SfingeBusinessDAO {

	public TipoMovimentoDividaDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	public List getListTipoMovimentoDivida() throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = getHibernateSession();
			Class c = tipoMovimentoDividaClass;
			// The class is looked up only while the cached field is still null; a missing class
			// becomes a NoClassDefFoundError rather than a checked exception.
			if (c == null)
				try {
					c = tipoMovimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			// The criteria has no restrictions, so it returns every mapped row, and an empty table
			// gives an empty list.
			Criteria crt = hibernateSession.createCriteria(c);
			List list = crt.list();
			return list;
		} catch (HibernateException exc) {
			throw new SfingeApplicationException(1303L, exc);
		}
	}

	public Tipomovimentodivida getChaveUnica(int codigoTipoDivida) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Tipomovimentodivida tipomovimentodivida = null;
			Session hibernateSession = super.getHibernateSession();
			Class c = tipoMovimentoDividaClass;
			if (c == null)
				try {
					c = tipoMovimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			// The int is boxed because the Criteria expression compares objects. uniqueResult
			// gives null when no row has this code and throws a HibernateException when more than
			// one row does.
			tipomovimentodivida = (Tipomovimentodivida) hibernateSession.createCriteria(c).add(Expression.eq("codigotipomovimentodivida", new Integer(codigoTipoDivida))).uniqueResult();
			return tipomovimentodivida;
		} catch (HibernateException exc) {
			throw new SfingeApplicationException(1303L, exc);
		}
	}

	/**
	 * This field is static and package-visible, so once one instance or method resolves the class,
	 * every instance reuses it.
	 */
	static Class tipoMovimentoDividaClass;
}
