/*
 * Reads and writes AfastamentoLicenca beans through the Hibernate session obtained from
 * SfingeBusinessDAO for the session ID given at construction. Both queries build a Criteria on the
 * bean class, which is loaded by name once and kept in a static field, and filter by unidade
 * gestora. Writes delegate to the session or to the superclass update and delete, passing the unit
 * identifier along. The queries wrap a HibernateException as application error 1303, while the
 * write methods let it propagate so the calling BO can roll back.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class AfastamentoLicencaDAO extends SfingeBusinessDAO {

	// cached bean class, resolved on first use
	static Class afastamentoLicencaClass;
	

	public AfastamentoLicencaDAO( String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super( sessionID );
	}

	public List getLstAfastamentoLicenca( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = super.getHibernateSession();
			Class clazz = afastamentoLicencaClass;
			// On the first query the class is loaded and stored. A missing class becomes
			// NoClassDefFoundError, an Error that the HibernateException catch below does not
			// intercept.
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				afastamentoLicencaClass = clazz;
			}
			Criteria crt = hibernateSession.createCriteria(clazz);
			// Returns only the rows of the given unit, and an empty list when it has none.
			crt.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			return crt.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}}
	
	
	public void incluiAfastamentoLicenca( AfastamentoLicenca afastamentoLicenca ) throws HibernateException, SfingeHibernateException {
		// Copies the ato pessoal id again before saving, so the saved row shares its key even if
		// the caller did not set it.
		afastamentoLicenca.setId( afastamentoLicenca.getAtoPessoal().getId());
		super.getHibernateSession().save(afastamentoLicenca);
	}
	
	public void alteraAfastamentoLicenca( AfastamentoLicenca afastamentoLicenca, int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		super.update( afastamentoLicenca, identificadorUnidadeGestora );
	}

	public void removeAfastamentoLicenca( AfastamentoLicenca afastamentoLicenca, int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		super.delete( afastamentoLicenca, identificadorUnidadeGestora );
	}
	
	public List getListaAfastamentoLicencaPorCompetencia(int competencia , int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List lancamentoContabil;
		try {
			Session hibernateSession = super.getHibernateSession();
			Class clazz = afastamentoLicencaClass;
			// Uses the same one-time class lookup as getLstAfastamentoLicenca, sharing the static
			// field.
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				afastamentoLicencaClass = clazz;
			}
			Criteria crt = hibernateSession.createCriteria(clazz);
			// Both restrictions must hold; for example, competencia 5 with unit 42 returns only
			// rows that match both values.
			crt.add(Expression.eq("competencia", new Integer(competencia)));
			crt.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			lancamentoContabil = crt.list();
			return lancamentoContabil;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}
	
}
