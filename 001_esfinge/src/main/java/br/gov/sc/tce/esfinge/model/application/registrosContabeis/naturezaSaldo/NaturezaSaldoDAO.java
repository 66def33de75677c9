/*
 * Reads balance nature records through Hibernate for NaturezaSaldoBO: a lookup by code and a query
 * of every row. Both methods resolve the NaturezaSaldo class into one static field the first time
 * either runs, and then reuse it. Both turn a HibernateException into a SfingeApplicationException
 * with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naturezaSaldo;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class NaturezaSaldoDAO extends TabelaBasicaDAO {

	public NaturezaSaldoDAO(String sessionId) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Shared by all instances and set by whichever of the two methods runs first.
	 */
	static Class naturezaSaldoClass;	
	
	public NaturezaSaldo getChaveUnica(int codigoNaturezaSaldo) throws SfingeApplicationException,SfingeHibernateException {
		try {
			NaturezaSaldo naturezaSaldo=null;
				Session session = super.getHibernateSession();
				
				if (naturezaSaldoClass==null) {
					try {
						naturezaSaldoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
			
				// uniqueResult gives null when no row has the code, and it throws when more than
				// one does; that exception surfaces as code 1303.
				naturezaSaldo = (NaturezaSaldo) session.createCriteria(naturezaSaldoClass).add(Expression.eq("codigonaturezasaldo",new Integer(codigoNaturezaSaldo))).uniqueResult();
			return naturezaSaldo;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
	}
	
    public List getNaturezaSaldo() throws SfingeHibernateException, SfingeApplicationException {
		try {	
			StringBuffer sql = new StringBuffer();
			// Hibernate expands {obj.*} into the NaturezaSaldo columns under the alias obj given
			// to createSQLQuery below. There is no WHERE clause, so every row is returned.
			sql.append("SELECT {obj.*}");
			sql.append(" FROM NaturezaSaldo obj");
			Session session = super.getHibernateSession();
			
			if (naturezaSaldoClass==null) {
				try {
					naturezaSaldoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			Query sqlQuery = session.createSQLQuery(sql.toString(),"obj",naturezaSaldoClass);
			return sqlQuery.list();		
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
    }
}
