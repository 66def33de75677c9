/*
 * Looks up one TipoMovimentoBens record through the Hibernate session that the TabelaBasicaDAO
 * parent holds for the given session ID. getChaveUnica builds a Criteria on the bean class,
 * filters on the codigotipomovimentobens property and returns the single match, or null when no
 * row matches. Any HibernateException is rethrown as SfingeApplicationException with code 1303.
 * The bean class is loaded by name only once and kept in a static field that all instances share.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TipoMovimentoBensDAO extends TabelaBasicaDAO {
	public TipoMovimentoBensDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public TipoMovimentoBens getChaveUnica(int codigoTipoMovimentoBens)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			TipoMovimentoBens tipoMovimentoBens = null;
			Session session = super.getHibernateSession();
			Class classe = classeTipoMovimentoBens;
			// The static field is copied to a local first, so the rest of the method works with
			// one value even if another thread sets the field meanwhile.
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens");
				} catch (ClassNotFoundException e) {
					// A missing bean class becomes an Error, which the HibernateException handler
					// below does not catch.
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipoMovimentoBens = classe;
			}
			Criteria criteria = session.createCriteria(classe);
			// The int code is boxed because Expression.eq takes an Object; uniqueResult yields
			// null for no match and throws a HibernateException for more than one.
			tipoMovimentoBens = (TipoMovimentoBens) criteria
					.add(Expression.eq("codigotipomovimentobens", new Integer(
							codigoTipoMovimentoBens))).uniqueResult();
			return tipoMovimentoBens;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	// Bean class, resolved by name on first use
	static Class classeTipoMovimentoBens;
}
