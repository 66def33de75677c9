/*
 * Runs Hibernate (net.sf.hibernate) queries over the Divida entity through the session that
 * AbstractDAO provides for the session ID given to the constructor. Every query filters on a
 * management unit identifier. Most lookups build a Criteria from equality and range expressions,
 * while getDivida runs native SQL mapped back to Divida. Hibernate exceptions become
 * SfingeApplicationException with code 1303, which DividaBO catches and rewraps.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DividaDAO extends AbstractDAO {

	/**
	 * Static cache of the Divida class literal, filled by the ternary in each query on first use;
	 * a repeated assignment stores the same literal.
	 */
	static Class dividaClass;

	/**
	 * Looks up the debt by its identifier within the given unit.
	 */
	public void findByPk(Divida divida, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

	        		Criteria crt = this.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));
			crt.add(Expression.eq("identificador", new Integer(divida.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));

			// The mapped property values of the result are copied into the given instance.
			preencher(divida, crt.uniqueResult());
		} catch (HibernateException e) {
				throw new SfingeApplicationException(1303L ,e);
		}
	}


	public List getListDivida(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
	    	Criteria crt = this.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora)));

			List list = crt.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getListDividaPorTextoJuridico( long identificadorTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
        	Criteria crt = this.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));

            crt.add(Expression.eq("identificadorUnidadeGestora",  new Integer(identificadorUnidadeGestora) ));

            // Filters through the identifier property of the associated textoJuridico, not a
            // column on Divida.
            crt.add(Expression.eq("textoJuridico.id", new Long( identificadorTextoJuridico )));

            List list = crt.list();
			return list;
		} catch (HibernateException e) {
		      	throw new SfingeApplicationException(1303L, e);
		}
    }
	
	/**
	 * All four filters are added together, so a row must match the law number, the law date range
	 * and the contract number.
	 */
	public List getListDividaPor(String numLeiAutorizativa, Date dataLeiAutInferior, Date dataLeiAutSuperior, String numContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
	    	Criteria crt = this.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora)));

				crt.add(Expression.eq("numeroleiautorizativa",numLeiAutorizativa));

				// Lower bound inclusive and upper bound exclusive, so adjacent ranges such as
				// consecutive years do not overlap.
				crt.add(Expression.ge("dataleiautorizativa" ,dataLeiAutInferior));
				crt.add(Expression.lt("dataleiautorizativa" ,dataLeiAutSuperior));

				crt.add(Expression.eq("numerocontratodivida" ,numContrato));

			List list = crt.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L , e);
		}
	}

	/**
	 * Finds debts by contract number within one unit, returning a list rather than the single
	 * result getChaveUnica expects.
	 */
	public List getListDividaPor(String numContrato,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
	    	Criteria crt = this.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora)));

				crt.add(Expression.eq("numerocontratodivida",numContrato));

			List list = crt.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}


	public List getDivida(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		List list = new ArrayList();

        try {
        	StringBuffer sql = new StringBuffer();

        	// {divida.*} is expanded by Hibernate into the mapped columns of the alias "divida"
        	// registered in createSQLQuery below.
        	sql.append( "SELECT {divida.*} FROM Divida divida" );
            // Both values are numeric and appended as digits: competencia 12 and unit 3 give
            // "WHERE competencia = 12 AND identificadorUnidadeGestora = 3".
            sql.append( new StringBuffer( " WHERE competencia = " ).append( competencia ).toString() );
            sql.append( new StringBuffer( " AND identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );

           	Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "divida", dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));

            // The query result replaces the empty list created above.
            list = sqlQuery.list();

	    } catch (HibernateException e) {
	    	throw new SfingeApplicationException(1303L,e);
	    }

		return list;

  }
	/**
	 * The session ID is passed to AbstractDAO, which provides the Hibernate session for every
	 * query.
	 */
	public DividaDAO (String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	public Divida getChaveUnica(String numeroContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Divida divida = null;
			Criteria crt = super.getHibernateSession().createCriteria(dividaClass != null? dividaClass:(dividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida.class));
			crt.add(Expression.eq("numerocontratodivida",numeroContrato));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora)));

			// uniqueResult gives null when no row matches and raises HibernateException, reported
			// as 1303, when more than one does.
			divida = (Divida) crt.uniqueResult();

			return divida;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
